/*
 * Adapts the generic redo log group general page for the assistant. After the page is built it
 * applies the look-and-feel colors, and on activation it points the sheet's help at the host's
 * help provider. Its diskgroup and template choices are filled from the shared ASMUtils instance.
 * Diskgroup names are handed out with a leading "+", and getTemplates(String) strips that
 * character off again, so the two formats must stay in step. Every template list it builds starts
 * with OSM_DEFAULT_TEMPLATE.
 */
package oracle.sysman.assistants.dbca.ui.vto.vtog;

import java.awt.Component;
import java.awt.Container;
import java.util.ArrayList;
import java.util.List;

import oracle.ewt.EwtContainer;
import oracle.ewt.lwAWT.LWChoice;
import oracle.ewt.lwAWT.LWComponent;
import oracle.ewt.toolBar.ToolBar;
import oracle.sysman.assistants.dbca.ui.UIHost;
import oracle.sysman.assistants.dbca.ui.vto.DBCAPropertySheet;
import oracle.sysman.assistants.util.LAFUtils;
import oracle.sysman.assistants.util.asm.ASMUtils;
import oracle.sysman.assistants.util.asm.DiskGroup;
import oracle.sysman.vbo.vbog.VbogRedoLogGroup;
import oracle.sysman.vbo.vbog.VbogRedoLogGroupAttributes;
import oracle.sysman.vto.vtog.VtogRedoLogGroupGenPage;

public class DBCAVtogRedoLogGroupGenPage extends VtogRedoLogGroupGenPage
{

  public DBCAVtogRedoLogGroupGenPage(VbogRedoLogGroup vboObj)
  {
    super(vboObj);
  }

  protected void onCreatePage()
  {
    super.onCreatePage();
    // Colors and backgrounds are changed only when the look and feel is enabled; otherwise the
    // page keeps the superclass appearance.
    if (LAFUtils.isLookAndFeelEnabled())
    {
      LAFUtils.setComponentTreeColorScheme(this);
      /* 
       *  Setting Background for the ToolBar manually
       */
      Component components[] = this.getComponents();
      // Only direct children are checked for ToolBar, and the choice search goes exactly two
      // EwtContainer levels deep, so an LWChoice nested any deeper keeps its default background.
      for(int i=0; i<components.length; i++)
      {
        if(components[i] instanceof ToolBar)
        {
          LAFUtils.setBackground((LWComponent)components[i]);
        }
        /*
         * The code below searches the nested containers, finds the 
         * choice elements and sets their background
         */
       if(components[i] instanceof EwtContainer)
       {
         Component containerChoice[] = ((Container)components[i]).getComponents();  
         for(int j=0; j<containerChoice.length; j++)
         {
           if(containerChoice[j] instanceof EwtContainer)
           {
             Component componentsChoice[] = ((Container)containerChoice[j]).getComponents();  
             for(int k=0; k<componentsChoice.length; k++)
             {
              if(componentsChoice[k] instanceof LWChoice)
              {
                LAFUtils.setBackground((LWComponent)componentsChoice[k]);
              }
             }
           }           
         }            
       }
      }
    }
  }
  
  public void onSetActive()
  {
    super.onSetActive();

    DBCAPropertySheet propSheet = (DBCAPropertySheet)getPS();
    // The help book is cleared before the host's provider and the page topic are set.
    getPS().setHelpBook(null);
    
    getPS().setHelpProvider(((UIHost)propSheet.getHost()).getHelpProvider());
    getPS().setHelpTopic("redo_log_general");
  }

  /**
  * We override this method to get diskgroup list
  */
  protected String[] getDiskgroups()
  {
    DBCAPropertySheet propSheet = (DBCAPropertySheet)getPS();
    ASMUtils utils = ASMUtils.getASMUtils();
    List diskgroups = utils.getDiskgroups();

    // The array is sized from the list, so an empty diskgroup list gives an empty array.
    String diskgroupList[] = new String[diskgroups.size()];

    for (int i=0; i<diskgroups.size(); i++)
    {
      // A diskgroup named DATA becomes "+DATA", the same form getDefaultDiskgroup returns.
      diskgroupList[i] = "+"+((DiskGroup)diskgroups.get(i)).getDiskGroupName();
    }
    return (diskgroupList);
  }

  /**
  * We override this method to get template list
  */
  protected String[] getTemplates()
  {
    List templates = new ArrayList();
    DBCAPropertySheet propSheet = (DBCAPropertySheet)getPS();
    ASMUtils utils = ASMUtils.getASMUtils();
    
    // In this class, only this method calls loadDiskGroups before the templates are read.
    utils.loadDiskGroups();
    templates = utils.getTemplates();
    
    // There is one extra slot because index 0 holds the default template and the ASM templates
    // shift up by one; for example, two templates give an array of three.
    String templateList[] = new String[templates.size()+1];
    
    templateList[0] = VbogRedoLogGroupAttributes.OSM_DEFAULT_TEMPLATE;

    for (int i=0; i<templates.size(); i++)
    {
      templateList[i+1] =  (String)templates.get(i);
    }
    return (templateList);
  }

  protected String getDefaultDiskgroup()
  {
     DBCAPropertySheet propSheet = (DBCAPropertySheet)getPS();
     ASMUtils utils = ASMUtils.getASMUtils();
     // The "+" prefix matches the entries built by getDiskgroups.
     return("+"+utils.getBestDiskgroup());
  }

  protected void getTemplates(String dg)
  {
     // Old entries are removed first, so switching diskgroups does not pile up templates from the
     // previous one.
     _templateChoice.removeAll();
     List templates = new ArrayList();
     DBCAPropertySheet propSheet = (DBCAPropertySheet)getPS();
     ASMUtils utils = ASMUtils.getASMUtils();

     // strip the leading '+' from the diskgroup name
     templates = utils.getTemplates(dg.substring(1));

     // The default entry goes first, in the same order that getTemplates() uses.
     _templateChoice.addItem(VbogRedoLogGroupAttributes.OSM_DEFAULT_TEMPLATE);

     for (int i=0; i<templates.size(); i++)
     {
         _templateChoice.addItem((String)templates.get(i));
     }
  }
}
