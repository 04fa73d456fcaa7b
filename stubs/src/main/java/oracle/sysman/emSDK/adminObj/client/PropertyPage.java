// Replacement for an outside library class, written from its callers in this tree.
package oracle.sysman.emSDK.adminObj.client;

import oracle.ewt.EwtContainer;

/**
 * A page of a property sheet: a titled panel. onCreatePage() makes its components and
 * initializePage() fills them in; createPage() runs both once. A sheet calls onSetActive()
 * each time it shows the page. The page keeps whether the user changed something on it.
 */
public class PropertyPage extends EwtContainer
{
    private String m_title;
    private boolean m_created;
    private boolean m_modified;

    public PropertyPage(String title)
    {
        m_title = title;
    }

    public String getTitle()
    {
        return m_title;
    }

    public void setTitle(String title)
    {
        m_title = title;
    }

    /** Makes the page's components. */
    protected void onCreatePage()
    {
    }

    /** Fills the page's components with the current values. */
    protected void initializePage()
    {
    }

    /** Makes and fills the page, the first time only. */
    public void createPage()
    {
        if (m_created)
            return;
        m_created = true;
        onCreatePage();
        initializePage();
        revalidate();
    }

    public boolean isCreated()
    {
        return m_created;
    }

    /** The page is about to be shown. */
    public void onSetActive()
    {
    }

    public boolean isModified()
    {
        return m_modified;
    }

    public void setModified(boolean modified)
    {
        m_modified = modified;
    }
}
