package oracle.sysman.assistants.dbca.ui.vto.vtog;

import oracle.sysman.vbo.VboDBServerTemp;
import oracle.sysman.vbo.vbog.VbogTablespace;
import oracle.sysman.vdb.VdbCORBASession;
import oracle.sysman.vto.VtoCreationFailureException;
import oracle.sysman.vto.vtog.VtogTablespace;
import oracle.sysman.vto.vtog.VtogTablespaceExtentPage;
import oracle.sysman.vto.vtog.VtogTablespaceGenPage;

/**
 * A tablespace of the database being created: its backend object is the DBCA tablespace kept in
 * the storage attributes, and its property sheet shows the DBCA tablespace pages.
 */
public class DBCAVtogTablespace extends VtogTablespace
{
  public DBCAVtogTablespace(VdbCORBASession session, VboDBServerTemp objServer) throws VtoCreationFailureException
  {
    super(session, objServer);
  }

  public DBCAVtogTablespace(String name, VdbCORBASession session, int initFlags, VboDBServerTemp objServer)
    throws VtoCreationFailureException
  {
    super(name, session, initFlags, objServer);
  }

  protected String getVboClassName()
  {
    return "oracle.sysman.assistants.dbca.backend.vbo.vbog.DBCAVbogTablespace";
  }

  protected VtogTablespaceGenPage createGenPage(VbogTablespace obj)
  {
    return new DBCAVtogTablespaceGenPage(obj);
  }

  protected VtogTablespaceExtentPage createExtentPage(VbogTablespace obj, boolean createLike)
  {
    return new DBCAVtogTablespaceExtentPage(obj, createLike);
  }
}
