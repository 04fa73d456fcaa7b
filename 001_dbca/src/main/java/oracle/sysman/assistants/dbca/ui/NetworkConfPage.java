/*
 * Shows a wizard page holding the network configuration tab panel, and sets the second tab's
 * visibility from host mode bits and the number of listeners to update. The listener list is
 * cached in initializePage and reused on later activations. doNext marks one of two database
 * option pages for reinitialization when directory service registration is chosen.
 */
package oracle.sysman.assistants.dbca.ui;

import java.awt.BorderLayout;
import java.awt.Image;
import java.util.ResourceBundle;

import oracle.ewt.EwtComponent;
import oracle.ewt.graphics.ImageUtils;
import oracle.ops.mgmt.trace.Trace;
import oracle.sysman.assistants.dbca.backend.Host;
import oracle.sysman.assistants.util.NetworkConfTabPanel;

public class NetworkConfPage extends DBCATabPanelWizardPage{
   private final Image IMAGE =  ImageUtils.getImageResource(getClass(), "images/database_connection_options.gif");
   private NetworkConfTabPanel tabPanelObject;
   boolean m_isHA = false;
   /**
    * Cached by initializePage so that onSetActive uses the same list on every visit.
    */
   String[] m_listeners = null;

   public NetworkConfPage() {
      ResourceBundle rbundle = UIResource.getUIResource().getResource();

      setLabel(rbundle.getString("NET_CONF_PAGE_TITLE"));
      setImage(IMAGE);
   }

   protected void onCreatePage()
   {
      UIResource.getUIResource().getResource();

      EwtComponent contentPanel = (EwtComponent)getInteractiveArea();

      contentPanel.setLayout(new BorderLayout());

      tabPanelObject = new NetworkConfTabPanel(getHost(), "network_files", "dir_service");

      contentPanel.add(tabPanelObject.createTabPanel());
      setTabPanel(tabPanelObject);
   }

   @Override
   public void onSetActive()
   {
      super.onSetActive();

      // Hidden first for these modes; the block below may show the tab again when it applies.
      if(getHost().isModeSet(256) || getHost().isModeSet(8192))
        tabPanelObject.getPageAt(1).setVisible(false);

      if(getHost().isModeSet(1) || getHost().isModeSet(128))
      {
        String[] listeners = null;

        if(m_listeners != null)
          listeners = m_listeners;
        else
          listeners = getHost().getListenersToUpdate();

        // Example: a non-cluster host with one listener shows the tab. A cluster host, or a
        // non-cluster host with no listeners, hides it.
        if((!getHost().isOPS()) && (listeners.length >= 1))
          tabPanelObject.getPageAt(1).setVisible(true);
        else if((listeners.length <= 1) || (getHost().isOPS()))
        {
          Trace.out("Listener Registration page set visible false");
          tabPanelObject.getPageAt(1).setVisible(false);
        }
      }
    }

    protected void initializePage()
    {
      if(getHost().isModeSet(1) || getHost().isModeSet(128))
         m_listeners = getHost().getListenersToUpdate();
    }

    public boolean doNext()
    {
      Host host = getHost();

      if(host.isDSRegistrationSelected())
      {
        // Mode 256 uses the page registered as "DatabaseCfgOptionPage"; every other mode uses
        // "DatabaseOptionPage".
        if(host.isModeSet(256))
          ((DatabaseOptionPage)getWizard().getWizardObject().get("DatabaseCfgOptionPage")).setInitNeeded();
        else
          ((DatabaseOptionPage)getWizard().getWizardObject().get("DatabaseOptionPage")).setInitNeeded();

      }

      return true;
    }
}
