// Replacement for an outside library class, written from its callers in this tree.
package oracle.sysman.assistants.util.tabPanel;

import oracle.ewt.tabPanel.TabPanelPage;

/**
 * A page of a TabPanelObject. Its controls are built in onCreatePage() when the tab panel is
 * made; initializePage() runs when the page is shown and an initialization is due, then
 * onSetActive(). validate() checks (and takes) the page's input when the wizard page that holds
 * the tab panel is left. A page can be hidden (its tab taken out) and shown again.
 */
public abstract class TabPanelPageExt extends TabPanelPage
{
    private TabPanelObject m_owner;
    private boolean m_created;
    private boolean m_initNeeded = true;
    private boolean m_initialized;
    private boolean m_visible = true;

    protected TabPanelPageExt()
    {
        super();
    }

    /** Builds the page's controls in its content. */
    protected void onCreatePage()
    {
    }

    /** Fills the controls from the current settings. */
    protected void initializePage()
    {
    }

    /** Called each time the page is shown. */
    protected void onSetActive()
    {
    }

    /** Checks the page's input; false keeps the user on the page. */
    public boolean validate()
    {
        return true;
    }

    /** Makes initializePage() run again the next time the page is shown. */
    public void setInitNeeded()
    {
        m_initNeeded = true;
        m_initialized = false;
    }

    /** Shows the page's tab (true) or takes it out of the tab panel (false). */
    public void setVisible(boolean visible)
    {
        m_visible = visible;
        if (m_owner != null)
            m_owner.pageVisibilityChanged(this);
    }

    public boolean isVisible()
    {
        return m_visible;
    }

    void setOwner(TabPanelObject owner)
    {
        m_owner = owner;
    }

    void create()
    {
        if (!m_created)
        {
            m_created = true;
            onCreatePage();
        }
    }

    void activate()
    {
        create();
        if (m_initNeeded)
        {
            m_initNeeded = false;
            initializePage();
            m_initialized = true;
        }
        onSetActive();
        getContent().revalidate();
        getContent().repaint();
    }

    /** Whether the page's controls hold settings (it was initialized since the last reset). */
    boolean isInitialized()
    {
        return m_initialized;
    }
}
