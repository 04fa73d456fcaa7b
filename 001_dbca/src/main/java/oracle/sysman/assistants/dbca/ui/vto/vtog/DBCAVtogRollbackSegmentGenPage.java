/*
 * Adapts the rollback segment general page for the assistant. The tablespace choice is filled with
 * the tablespace names held in the host's storage attributes. On activation, help is pointed at
 * the host's provider with the rollback general topic.
 */
package oracle.sysman.assistants.dbca.ui.vto.vtog;

import oracle.sysman.assistants.dbca.ui.UIHost;
import oracle.sysman.assistants.dbca.ui.vto.DBCAPropertySheet;
import oracle.sysman.assistants.util.attributes.StorageAttributes;
import oracle.sysman.vbo.vbog.VbogRollbackSegment;
import oracle.sysman.vto.vtog.VtogRollbackSegmentGenPage;

public class DBCAVtogRollbackSegmentGenPage extends VtogRollbackSegmentGenPage
{
  public DBCAVtogRollbackSegmentGenPage(VbogRollbackSegment vboObj)
  {
    super(vboObj);
  }

  //We override this method to fill the tablespaces list with the
  //tablespaces known to the host's storage attributes.
  protected void fillTablespaces()
  {
    // When the sheet is not a DBCAPropertySheet, nothing is added, so the choice keeps whatever
    // the superclass put in it.
    if(getPS() instanceof DBCAPropertySheet)
    {
      DBCAPropertySheet propSheet = (DBCAPropertySheet)getPS();
      StorageAttributes storageAttrib = propSheet.getHost().getStorageAtributes();
      // Names are looked up by the fully qualified tablespace class name given as a string.
      String[] tablespaces = storageAttrib.getNames("oracle.sysman.assistants.dbca.backend.vbo.vbog.DBCAVbogTablespace");
      for (int i=0; i<tablespaces.length; i++)
      {
        tablespaceChoice.addItem(tablespaces[i]);
      }    
    }
  }
  
  public void onSetActive()
  {
    super.onSetActive();

    DBCAPropertySheet propSheet = (DBCAPropertySheet)getPS();
    getPS().setHelpBook(null);

    getPS().setHelpProvider(((UIHost)propSheet.getHost()).getHelpProvider());
    getPS().setHelpTopic("rollback_general_page");
  }
}
