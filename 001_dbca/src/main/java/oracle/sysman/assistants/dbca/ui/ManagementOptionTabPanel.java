package oracle.sysman.assistants.dbca.ui;

import oracle.sysman.assistants.dbca.backend.Host;
import oracle.sysman.assistants.util.AutomatedMaintenanceTabPage;
import oracle.sysman.assistants.util.tabPanel.TabPanelObject;
import oracle.sysman.assistants.util.tabPanel.TabPanelPageExt;

public class ManagementOptionTabPanel
    extends TabPanelObject {
    private Host m_host;

    /**
     * Constructor.
     * @param host - The backend <code>Host</code> object
     */
    protected ManagementOptionTabPanel(Host host) {
        m_host = host;
    } 

    /**
     * Implementation of the TabPanelObject API. Returns the number of pages
     * that should be displayed in the tabbed panel. This value should not
     * change during a session.
     * @return the number of pages in this tabbed panel
     */
    public int getNumPages() {
        // When mode flag 256 is set, only the first page is shown and the automated maintenance
        // tab is left out.
        if (m_host.isModeSet(256))
            return (1);
        else
            return (2);
    } 

    /**
     * Implementation of the TabPanelObject API. Returns the tab panel page
     * object at the specified index.
     * @param         index - index of the page object to retrieve
     *                (0 =< index < PageCount value from <code>getNumPages</code>)
     * @return        the tab panel page object, or null for an unknown index
     */
    public TabPanelPageExt getPageAt(int index) {
        // Each call builds a new page object, so callers have to keep the instance they get rather
        // than calling again and expecting the same one.
        switch (index) {
        case 0:
            return new ManagementOptionsPage(m_host);

        case 1:
            return new AutomatedMaintenanceTabPage(m_host);

        default:
            return null;
        } 
    } 

}
