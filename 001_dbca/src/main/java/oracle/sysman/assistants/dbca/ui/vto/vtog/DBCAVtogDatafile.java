package oracle.sysman.assistants.dbca.ui.vto.vtog;

import oracle.sysman.vbo.VboDBServerTemp;
import oracle.sysman.vbo.vbog.VbogDatafile;
import oracle.sysman.vdb.VdbCORBASession;
import oracle.sysman.vto.VtoCreationFailureException;
import oracle.sysman.vto.vtog.VtogDatafile;
import oracle.sysman.vto.vtog.VtogDatafileExtentPage;
import oracle.sysman.vto.vtog.VtogDatafileGenPage;

/**
 * A datafile of the database being created (or of a tablespace being edited): its backend
 * object is the DBCA datafile kept in the storage attributes, and its property sheet shows the
 * DBCA datafile pages.
 */
public class DBCAVtogDatafile extends VtogDatafile
{
  public DBCAVtogDatafile(VdbCORBASession session, VboDBServerTemp objServer) throws VtoCreationFailureException
  {
    super(session, objServer);
  }

  public DBCAVtogDatafile(String name, VdbCORBASession session, int initFlags, VboDBServerTemp objServer)
    throws VtoCreationFailureException
  {
    super(name, session, initFlags, objServer);
  }

  /** A datafile of a tablespace being edited (a sub-object of the tablespace's sheet). */
  public DBCAVtogDatafile(VbogDatafile obj)
  {
    super(obj);
  }

  protected String getVboClassName()
  {
    return "oracle.sysman.assistants.dbca.backend.vbo.vbog.DBCAVbogDatafile";
  }

  protected VtogDatafileGenPage createGenPage(VbogDatafile obj)
  {
    return new DBCAVtogDatafileGenPage(obj);
  }

  protected VtogDatafileExtentPage createExtentPage(VbogDatafile obj)
  {
    return new DBCAVtogDatafileExtentPage(obj);
  }
}
