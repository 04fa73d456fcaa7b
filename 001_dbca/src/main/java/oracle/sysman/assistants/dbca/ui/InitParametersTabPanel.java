/*
 * Supplies the pages of the initialization parameter tab panel, passing each page the host and,
 * for all but the connection page, the shared variables button.
 */
package oracle.sysman.assistants.dbca.ui;

import oracle.ewt.lwAWT.LWButton;
import oracle.sysman.assistants.dbca.backend.Host;
import oracle.sysman.assistants.util.tabPanel.TabPanelObject;
import oracle.sysman.assistants.util.tabPanel.TabPanelPageExt;

public class InitParametersTabPanel extends TabPanelObject
{
    private Host        m_host;
    private LWButton    m_variablesButton;
    
    protected InitParametersTabPanel(Host host, LWButton variablesButton)
    {
        m_host = host;
        m_variablesButton = variablesButton;
    }

    /**
     * A fixed page count, which InitParametersPage.initializePage compares in deciding whether the
     * wizard must finish.
     */
    public int getNumPages()
    {
        return 4;
    }

    /**
     * Builds a new page object on every call instead of caching one; an index with no matching
     * case returns null.
     */
    public TabPanelPageExt getPageAt(int index)
    {
        switch (index)
        {
            case 0:
                return new InitParamsMemoryTabPage(m_host, m_variablesButton);
            case 1:
                    return new InitParamsOptionsTabPage(m_host, m_variablesButton);
            case 2:
                    return new InitParamsCharSetTabPage(m_host, m_variablesButton);
            case 3:
                    return new InitParamsDBConnectionTabPage(m_host);
            case 4:
                return new InitParamsFileLocsTabPage(m_host, m_variablesButton);
        }
        return null;
    }
}
