// Replacement for an outside library class, written from its callers in this tree.
package oracle.ewt.tabPanel;

import java.util.EventObject;

import oracle.ewt.event.Cancelable;

/**
 * A tab panel changing (or having changed) its page: getPage is the page being selected,
 * getPreviousPage the one that was.
 */
public class TabPanelEvent extends EventObject implements Cancelable
{
    public static final int SELECTION_CHANGING = 1;
    public static final int SELECTION_CHANGED = 2;

    private final int m_id;
    private final TabPanelPage m_page;
    private final TabPanelPage m_previous;
    private boolean m_canceled;

    public TabPanelEvent(TabPanel source, int id, TabPanelPage page, TabPanelPage previous)
    {
        super(source);
        m_id = id;
        m_page = page;
        m_previous = previous;
    }

    public int getID()
    {
        return m_id;
    }

    public TabPanelPage getPage()
    {
        return m_page;
    }

    public TabPanelPage getPreviousPage()
    {
        return m_previous;
    }

    public void cancel()
    {
        m_canceled = true;
    }

    public boolean isCanceled()
    {
        return m_canceled;
    }
}
