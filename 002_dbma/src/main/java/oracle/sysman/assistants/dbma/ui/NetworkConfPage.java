/*
 * Fills the page with the networking-options tab panel. onCreatePage builds a NetworkConfTabPanel
 * with the "network_files" and "dir_service" arguments, adds it under a BorderLayout and registers
 * it through setTabPanel. initializePage is empty and onSetActive only delegates to its
 * superclass, so the behavior comes from the tab panel and DBMATabPanelWizardPage.
 */
package oracle.sysman.assistants.dbma.ui;

import java.awt.BorderLayout;
import java.awt.Image;
import java.util.ResourceBundle;

import oracle.ewt.EwtComponent;
import oracle.ewt.graphics.ImageUtils;
import oracle.sysman.assistants.util.NetworkConfTabPanel;

/**
 * The "Networking Options" page.
 */
public class NetworkConfPage extends DBMATabPanelWizardPage
{
  private final Image IMAGE = ImageUtils.getImageResource(this.getClass(), "images/database_connection_options.gif");
  private NetworkConfTabPanel tabPanelObject;

  public NetworkConfPage()

  {
    super();
    ResourceBundle rbundle = UIResource.getUIResource().getResource();
    setLabel(rbundle.getString("NET_CONF_PAGE_TITLE"));
    setImage(IMAGE);
  }

  protected void onCreatePage()
  {
    EwtComponent contentPanel = (EwtComponent) getInteractiveArea();
    contentPanel.setLayout(new BorderLayout());
    tabPanelObject = new NetworkConfTabPanel(getUICompManager(),"network_files","dir_service");
    contentPanel.add(tabPanelObject.createTabPanel());
    setTabPanel(tabPanelObject);
    
  }

  @Override
  public void onSetActive()
  {
    super.onSetActive();
  }
  
  protected void initializePage()
  {
    
  }


}
