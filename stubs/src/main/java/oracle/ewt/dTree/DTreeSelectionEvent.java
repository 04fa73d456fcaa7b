// Replacement for an outside library class, written from its callers in this tree.
package oracle.ewt.dTree;

import java.util.EventObject;

import oracle.ewt.event.Cancelable;

/** A tree's selection about to change (may be canceled) or changed; getItem is the item concerned. */
public class DTreeSelectionEvent extends EventObject implements Cancelable
{
    public static final int SELECTION_CHANGING = 1;
    public static final int SELECTION_CHANGED = 2;

    private final int m_id;
    private final DTreeSelection m_selection;
    private final DTreeItem m_item;
    private boolean m_canceled;

    public DTreeSelectionEvent(Object source, int id, DTreeSelection selection, DTreeItem item)
    {
        super(source);
        m_id = id;
        m_selection = selection;
        m_item = item;
    }

    public int getID()
    {
        return m_id;
    }

    public DTreeSelection getSelection()
    {
        return m_selection;
    }

    public DTreeItem getItem()
    {
        return m_item;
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
