// Replacement for an outside library class, written from its callers in this tree.
package oracle.sysman.assistants.util.wizard;

import java.awt.Component;

import oracle.ewt.wizard.WizardPage;

/**
 * A page of a WizardExt. When the page becomes the current one the wizard calls onCreatePage()
 * (the first time: it fills the interactive area), initializePage() (when an initialization is
 * due) and onSetActive(). Leaving it forward calls doNext() and then validate(); going back
 * calls doPrevious(). A page that is disabled (by name, through the wizard) or hidden is left
 * out of the wizard's sequence.
 */
public abstract class WizardPageExt extends WizardPage
{
    private boolean m_created;
    private boolean m_initNeeded = true;
    private boolean m_pageEnabled = true;

    protected WizardPageExt()
    {
        super();
    }

    /** Called once, before the page is first shown: builds the page's controls. */
    protected void onCreatePage()
    {
    }

    /** Called when the page is shown and an initialization is due (first time, after setInitNeeded()). */
    protected void initializePage()
    {
    }

    /** Called each time the page becomes the current page. */
    protected void onSetActive()
    {
    }

    /** Called when the user goes on from this page; false keeps the wizard on it. */
    public boolean doNext()
    {
        return true;
    }

    /** Called when the user goes back from this page; false keeps the wizard on it. */
    public boolean doPrevious()
    {
        return true;
    }

    /** Whether the page counts as a numbered step of the wizard. */
    protected boolean isStep()
    {
        return true;
    }

    boolean countsAsStep()
    {
        return isStep();
    }

    /** Makes initializePage() run again the next time the page is shown. */
    public void setInitNeeded()
    {
        m_initNeeded = true;
    }

    /** The area that the page fills with its controls. */
    public Component getInteractiveArea()
    {
        return getContent();
    }

    /** The wizard that holds the page (null before it is added to one). */
    public WizardExt getWizard()
    {
        return (WizardExt)super.getWizard();
    }

    void setPageEnabled(boolean enabled)
    {
        m_pageEnabled = enabled;
    }

    /** A disabled page counts as not visible: the wizard skips it. */
    public boolean isVisible()
    {
        return m_pageEnabled && super.isVisible();
    }

    /** Runs the creation and the due initialization, then the activation of the page. */
    void activate()
    {
        if (!m_created)
        {
            m_created = true;
            onCreatePage();
        }
        if (m_initNeeded)
        {
            m_initNeeded = false;
            initializePage();
        }
        onSetActive();
        getContent().revalidate();
        getContent().repaint();
    }
}
