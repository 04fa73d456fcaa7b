package oracle.sysman.assistants.dbca.ui.vto.vtog;

import oracle.sysman.vbo.VboDBServerTemp;
import oracle.sysman.vbo.vbog.VbogRollbackSegment;
import oracle.sysman.vdb.VdbCORBASession;
import oracle.sysman.vto.VtoCreationFailureException;
import oracle.sysman.vto.vtog.VtogRollbackSegment;
import oracle.sysman.vto.vtog.VtogRollbackSegmentGenPage;
import oracle.sysman.vto.vtog.VtogRollbackSegmentStoragePage;

/**
 * A rollback segment of the database being created (manual undo): its backend object is the
 * DBCA rollback segment kept in the storage attributes, and its property sheet shows the DBCA
 * rollback segment pages.
 */
public class DBCAVtogRollbackSegment extends VtogRollbackSegment
{
  public DBCAVtogRollbackSegment(VdbCORBASession session, VboDBServerTemp objServer) throws VtoCreationFailureException
  {
    super(session, objServer);
  }

  public DBCAVtogRollbackSegment(String name, VdbCORBASession session, int initFlags, VboDBServerTemp objServer)
    throws VtoCreationFailureException
  {
    super(name, session, initFlags, objServer);
  }

  protected String getVboClassName()
  {
    return "oracle.sysman.assistants.dbca.backend.vbo.vbog.DBCAVbogRollbackSegment";
  }

  protected VtogRollbackSegmentGenPage createGenPage(VbogRollbackSegment obj)
  {
    return new DBCAVtogRollbackSegmentGenPage(obj);
  }

  protected VtogRollbackSegmentStoragePage createStoragePage(VbogRollbackSegment obj)
  {
    return new DBCAVtogRollbackSegmentStoragePage(obj);
  }
}
