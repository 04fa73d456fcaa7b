/*
 * Property sheet for a sub-object shown under a VtoPSParent; it applies the look-and-feel colors
 * to itself and keeps the Host it was created with. Unlike DBCAVtoPropertySheet, addButtons always
 * adds the superclass buttons, and then, when look-and-feel is enabled, recolors push buttons
 * found in group-box panels, either directly or inside a ButtonBar.
 */
package oracle.sysman.assistants.dbca.ui.vto;

import java.awt.Component;
import java.awt.Container;

import oracle.ewt.EwtContainer;
import oracle.ewt.button.ButtonBar;
import oracle.ewt.button.PushButton;
import oracle.ewt.lwAWT.LWComponent;
import oracle.sysman.assistants.dbca.backend.Host;
import oracle.sysman.assistants.util.LAFUtils;
import oracle.sysman.emSDK.client.appContainer.ImageLoader;
import oracle.sysman.vto.VtoPSParent;
import oracle.sysman.vto.VtoSubObjectPropertySheet;
import oracle.sysman.vtx.VtxGBPanel;
import oracle.sysman.vtx.VtxPSButtonPanel;

public class DBCAVtoSubObjectPropertySheet extends VtoSubObjectPropertySheet implements DBCAPropertySheet
{
   private Host m_host ;
   
   public DBCAVtoSubObjectPropertySheet(Host host, ImageLoader imgLoader, VtoPSParent parent)
   {
      super(imgLoader, parent) ;       
      // Colors are applied after the superclass constructor has built the component tree.
      LAFUtils.setComponentTreeColorScheme(this);
      m_host = host;      
   }
   
   public Host getHost()
   {
      return m_host;
   }
   
   @Override
   protected void addButtons() 
   {
      // The recoloring below must follow this call, since it walks the buttons this call creates.
      super.addButtons();

      /* If LookAndFeel is enabled*/
      if(LAFUtils.isLookAndFeelEnabled())
      {
         //get handle for the buttons panel
         VtxPSButtonPanel    buttonsPanel = getButtonPanel();   
         Component[] comps = buttonsPanel.getComponents();
         //loop through the buttons panel sub-components and set the background
         //of the push buttons 
         for(int i=0; i<comps.length; i++)
         {
            // Only group-box panels are searched; a button placed anywhere else in the panel keeps
            // its default background.
            if (comps[i] instanceof VtxGBPanel)
            {
               Component[] buttons = ((EwtContainer)comps[i]).getComponents();            
               for(int j=0; j<buttons.length; j++)
               {
                  if (buttons[j] instanceof ButtonBar)
                  {
                     Component[] components = ((Container)buttons[j]).getComponents();  
                     for(int k=0; k<components.length; k++)
                     {
                        if (components[k] instanceof PushButton)
                        {
                           LAFUtils.setBackground((LWComponent)components[k]);                                
                        }
                     }
                  }
                  if (buttons[j] instanceof PushButton)
                  {
                     LAFUtils.setBackground((LWComponent)buttons[j]);                
                  }
               }
            }
         }
      }      
   }
}
