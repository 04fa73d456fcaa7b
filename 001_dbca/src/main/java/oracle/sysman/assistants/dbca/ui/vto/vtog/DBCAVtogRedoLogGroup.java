package oracle.sysman.assistants.dbca.ui.vto.vtog;

import oracle.sysman.vbo.VboDBServerTemp;
import oracle.sysman.vbo.vbog.VbogRedoLogGroup;
import oracle.sysman.vdb.VdbCORBASession;
import oracle.sysman.vto.VtoCreationFailureException;
import oracle.sysman.vto.vtog.VtogRedoLogGroup;
import oracle.sysman.vto.vtog.VtogRedoLogGroupGenPage;

/**
 * A redo log group of the database being created: its backend object is the DBCA redo log group
 * kept in the storage attributes, and its property sheet shows the DBCA redo log group page.
 */
public class DBCAVtogRedoLogGroup extends VtogRedoLogGroup
{
  public DBCAVtogRedoLogGroup(VdbCORBASession session, VboDBServerTemp objServer) throws VtoCreationFailureException
  {
    super(session, objServer);
  }

  public DBCAVtogRedoLogGroup(String name, VdbCORBASession session, int initFlags, VboDBServerTemp objServer)
    throws VtoCreationFailureException
  {
    super(name, session, initFlags, objServer);
  }

  protected String getVboClassName()
  {
    return "oracle.sysman.assistants.dbca.backend.vbo.vbog.DBCAVbogRedoLogGroup";
  }

  protected VtogRedoLogGroupGenPage createGenPage(VbogRedoLogGroup obj)
  {
    return new DBCAVtogRedoLogGroupGenPage(obj);
  }
}
