/*
 * Property sheet for a database object that applies the look-and-feel colors to itself and its
 * buttons and keeps the Host it was created with. addButtons adds the standard buttons only while
 * the object is being created, then recolors the push buttons in the button panel when
 * look-and-feel is enabled. saveContents commits pending edits, through the OK path for a new
 * object or through the data source update for an existing one, and clears the modified flag once
 * the save succeeds.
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
import oracle.sysman.vto.VtoDBPropertySheet;
import oracle.sysman.vtx.VtxGBPanel;
import oracle.sysman.vtx.VtxPSButtonPanel;

public class DBCAVtoPropertySheet extends VtoDBPropertySheet implements DBCAPropertySheet
{   
   private Host m_host ;  
      
   public DBCAVtoPropertySheet(ImageLoader imgLoader, Host host)
   {
      super(imgLoader) ;
      // apply the look-and-feel color scheme
      LAFUtils.setComponentTreeColorScheme(this);            
      m_host = host ;
   }
   
   /* Buttons are only added while creating the object.*/
   @Override
   protected void addButtons() 
   {
      // An existing object gets no buttons from the superclass, yet the recoloring below still
      // runs over whatever the panel holds.
      if (getObject().isCreating())
      {
         super.addButtons();
      }
      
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
            // Push buttons are looked for directly inside a group-box panel and one level deeper
            // inside a ButtonBar; both depths are recolored.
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
   
   public Host getHost()
   {
      return m_host;
   }
   
   /**
    * Returns true when nothing changed or the save went through, and false when the data source
    * update reports failure or throws.
    */
   public boolean saveContents()
   {
      boolean success = true;
      // Refreshes the modified flag from the sheet's current contents before it is tested.
      updateModified() ;
      if (isModified())
      {          
      if (getObject().isCreating())
      {
        // success stays true on this path, because onOK returns nothing to check.
        super.onOK();
      }
      else
      {
        try
        {                     
          // If an exception is thrown here, success becomes false, so the modified flag is kept.
          success = updateDataSource(true);          
        } 
        catch (Exception e)
        {
          e.printStackTrace();
          success = false;
        }
      }
      }
      if (success)
      {
         // Also reached when nothing was modified.
         resetModified();
      }   
      return success ;
   }
}
