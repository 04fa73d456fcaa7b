package oracle.sysman.assistants.dbca.ui;

import java.awt.BorderLayout;
import java.util.ResourceBundle;

import oracle.ewt.EwtComponent;
import oracle.sysman.assistants.dbca.backend.Host;
import oracle.sysman.assistants.util.tabPanel.TabPanelPageExt;

/**
 * Connection mode tab of the initialization parameters page: holds a DatabaseConnectionPanel
 * (dedicated or shared server) and passes initializing and saving on to it, as
 * DatabaseConnectionPage does in the configure flow.
 */
public class InitParamsDBConnectionTabPage extends TabPanelPageExt
{
  private Host m_host;

  private DatabaseConnectionPanel m_dbConnectionPanel;

  public InitParamsDBConnectionTabPage(Host host)
  {
    m_host = host;
    ResourceBundle rbundle = UIResource.getUIResource().getResource();
    setLabel(rbundle.getString("DB_CONN_PAGE_TITLE"));
  }

  protected void onCreatePage()
  {
    EwtComponent contentPanel = (EwtComponent) getContent();
    // This tab has no topic of its own and shares the database configuration page's topic.
    setHelpTopic(HelpID.DB_CONFIGURATION_PAGE);
    contentPanel.setLayout(new BorderLayout());

    m_dbConnectionPanel = new DatabaseConnectionPanel(m_host);
    contentPanel.add(m_dbConnectionPanel, BorderLayout.NORTH);
  }

  protected void initializePage()
  {
    // m_dbConnectionPanel is null until onCreatePage has run.
    m_dbConnectionPanel.initialize();
  }

  public boolean validate()
  {
    // The save result is the validation result, so the attributes are written each time the tab is
    // validated.
    return m_dbConnectionPanel.saveAttributes();
  }
}
