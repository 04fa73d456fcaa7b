package oracle.sysman.assistants.dbca.ui.vto.vtog;

import oracle.sysman.assistants.dbca.backend.Host;
import oracle.sysman.vbo.VboDBServerTemp;
import oracle.sysman.vbo.vbog.VbogControlfile;
import oracle.sysman.vdb.VdbCORBASession;
import oracle.sysman.vto.VtoCreationFailureException;
import oracle.sysman.vto.VtoDBPropertyPage;
import oracle.sysman.vto.vtog.VtogControlfile;
import oracle.sysman.vto.vtog.VtogControlfileGenPage;

/**
 * The control file of the database being created: its backend object is the DBCA control file
 * kept in the storage attributes, and its property sheet shows the DBCA control file pages (the
 * images, and the options the control file is created with).
 */
public class DBCAVtogControlfile extends VtogControlfile
{
  private Host m_host;

  public DBCAVtogControlfile(VdbCORBASession session, VboDBServerTemp objServer) throws VtoCreationFailureException
  {
    super(session, objServer);
  }

  public DBCAVtogControlfile(String name, VdbCORBASession session, int initFlags, VboDBServerTemp objServer)
    throws VtoCreationFailureException
  {
    super(name, session, initFlags, objServer);
  }

  /** The host whose database the control file belongs to (a cluster database adds no empty image row). */
  public void setHost(Host host)
  {
    m_host = host;
  }

  protected String getVboClassName()
  {
    return "oracle.sysman.assistants.dbca.backend.vbo.vbog.DBCAVbogControlfile";
  }

  protected VtogControlfileGenPage createGenPage(VbogControlfile obj)
  {
    return m_host == null ? new DBCAVtogControlfileGenPage(obj) : new DBCAVtogControlfileGenPage(obj, m_host);
  }

  protected VtoDBPropertyPage createOptionPage(VbogControlfile obj)
  {
    return new DBCAVtogControlfileOptionPage(obj);
  }
}
