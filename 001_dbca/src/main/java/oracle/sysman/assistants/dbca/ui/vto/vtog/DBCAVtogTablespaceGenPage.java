package oracle.sysman.assistants.dbca.ui.vto.vtog;

import java.util.ResourceBundle;

import oracle.ewt.EwtContainer;
import oracle.ewt.toolBar.ToolBar;
import oracle.sysman.assistants.dbca.ui.UIHost;
import oracle.sysman.assistants.dbca.ui.UIResource;
import oracle.sysman.assistants.dbca.ui.vto.DBCAPropertySheet;
import oracle.sysman.assistants.dbca.ui.vto.DBCAVtoSubObjectPropertySheet;
import oracle.sysman.assistants.util.LAFUtils;
import oracle.sysman.assistants.util.attributes.CommonAttributes;
import oracle.sysman.emSDK.client.appContainer.ImageLoader;
import oracle.sysman.vbo.vbog.VbogDatafile;
import oracle.sysman.vbo.vbog.VbogTablespace;
import oracle.sysman.vto.VtoPSParent;
import oracle.sysman.vto.VtoSubObjectPropertySheet;
import oracle.sysman.vto.vtog.VtogDatafile;
import oracle.sysman.vto.vtog.VtogTablespaceGenPage;

public class DBCAVtogTablespaceGenPage extends VtogTablespaceGenPage
{
  public DBCAVtogTablespaceGenPage(VbogTablespace vboObj)
  {
    super(vboObj);
  }
  
  protected void onCreatePage()
  {
   super.onCreatePage();
   if (LAFUtils.isLookAndFeelEnabled()) 
   {
       LAFUtils.setComponentTreeColorScheme(this);

   
     // The DataFileSpreadTable contains a toolbar that needs a background color set
     // to fit in with the propertysheet
     
     EwtContainer contnr = (EwtContainer)_datafilesSpreadTable.getParent().getParent();
     //get second child of the container
     ToolBar toolBar = (ToolBar)contnr.getComponent(1);
     LAFUtils.setBackground(toolBar);
    
   }
  }
  /*
   * We override this method to return the default datafile folder
   * kept in the host's common attributes.
   */
  protected String getDefaultDatafilePath()
  {
    // The cast assumes the page is hosted in a DBCAPropertySheet and throws ClassCastException
    // otherwise.
    DBCAPropertySheet propSheet = (DBCAPropertySheet)getPS();
    CommonAttributes commonAttrib = propSheet.getHost().getCommonAttributes();

    return (commonAttrib.getDatafileFolder());
  }

  /*
   * We override these methods to make Datafile dialog -> DBCAVtoSubObjectPropertySheet and 
   * Datafile vtog -> DBCAVtogDatafile
   */
  protected VtogDatafile getVtogDatafile(VbogDatafile vbodatafile)
  {
    // Datafile pages opened from this page are created as DBCAVtogDatafile.
    return new DBCAVtogDatafile(vbodatafile);
  }
  protected VtoSubObjectPropertySheet getVtoSubObjectPropertySheet(ImageLoader imgLoader, VtoPSParent parent)
  {
    DBCAPropertySheet propSheet = (DBCAPropertySheet)getPS();
    propSheet.getHost().getStorageAtributes();
    // The datafile dialog is built on the same host as this property sheet.
    return new DBCAVtoSubObjectPropertySheet(propSheet.getHost(), imgLoader, parent);
  } 
  
  /*
   * The two dialog titles are read from the DBCA resource bundle.
   */
  protected String getEditFileTitle()
  {
    // getString throws MissingResourceException if the key is not in the bundle.
    ResourceBundle rbundle = UIResource.getUIResource().getResource();
    return rbundle.getString("EDIT_DATA_FILE_DLG_TITLE");
  }
  
  protected String getAddFileTitle()
  {
    ResourceBundle rbundle = UIResource.getUIResource().getResource();
    return rbundle.getString("ADD_DATA_FILE_DLG_TITLE"); 
  }
  
  // This method hides column 5 of the datafiles SpreadTable.
  protected void initializePage()
  {
    super.initializePage();
    // Column indexes are zero-based, so 5 is the sixth column; it is hidden only after the
    // superclass has initialized the table.
    _datafilesSpreadTable.setColumnVisible(5, false);
  }  
  
  public void onSetActive()
  {
    super.onSetActive();
    DBCAPropertySheet propSheet = (DBCAPropertySheet)getPS();
    getPS().setHelpBook(null);

    getPS().setHelpProvider(((UIHost)propSheet.getHost()).getHelpProvider());
    getPS().setHelpTopic("tablespaces_general_page"); 
  }
}
