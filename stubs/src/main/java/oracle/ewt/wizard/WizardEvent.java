// Replacement for an outside library class, written from its callers in this tree.
package oracle.ewt.wizard;

import java.util.EventObject;

import oracle.ewt.event.Cancelable;

/**
 * A wizard event: getPage is the page being (or just) selected, or the page the wizard is
 * finished or canceled on; getPreviousPage the page selected before a change.
 */
public class WizardEvent extends EventObject implements Cancelable
{
    public static final int SELECTION_CHANGING = 1;
    public static final int SELECTION_CHANGED = 2;
    public static final int FINISHING = 3;
    public static final int FINISHED = 4;
    public static final int CANCELING = 5;
    public static final int CANCELED = 6;

    private final int m_id;
    private final WizardPage m_page;
    private final WizardPage m_previous;
    private boolean m_canceled;

    public WizardEvent(Wizard source, int id, WizardPage page, WizardPage previous)
    {
        super(source);
        m_id = id;
        m_page = page;
        m_previous = previous;
    }

    public Wizard getWizard()
    {
        return (Wizard)getSource();
    }

    public int getID()
    {
        return m_id;
    }

    public WizardPage getPage()
    {
        return m_page;
    }

    public WizardPage getPreviousPage()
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
