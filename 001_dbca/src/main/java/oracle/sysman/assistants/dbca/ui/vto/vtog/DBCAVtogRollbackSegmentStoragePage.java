/*
 * Adapts the rollback segment storage page so that, when activated, it clears the help book and
 * uses the host's help provider with the rollback storage topic.
 */
package oracle.sysman.assistants.dbca.ui.vto.vtog;

import oracle.sysman.assistants.dbca.ui.UIHost;
import oracle.sysman.assistants.dbca.ui.vto.DBCAPropertySheet;
import oracle.sysman.vbo.vbog.VbogRollbackSegment;
import oracle.sysman.vto.vtog.VtogRollbackSegmentStoragePage;

public class DBCAVtogRollbackSegmentStoragePage extends VtogRollbackSegmentStoragePage
{
  public DBCAVtogRollbackSegmentStoragePage(VbogRollbackSegment vboObj)
  {
    super(vboObj);
  }

  public void onSetActive()
  {
      super.onSetActive();

      DBCAPropertySheet propSheet = (DBCAPropertySheet)getPS();
      getPS().setHelpBook(null);
      
      getPS().setHelpProvider(((UIHost)propSheet.getHost()).getHelpProvider());
      getPS().setHelpTopic("rollback_storage_page");
  }
}
