// Replacement for an outside library class, written from its callers in this tree.
package oracle.sysman.vto.vtog;

import oracle.sysman.vbo.VboDBServerTemp;
import oracle.sysman.vbo.vbog.VbogTablespace;
import oracle.sysman.vdb.VdbCORBASession;
import oracle.sysman.vto.VtoCreationFailureException;
import oracle.sysman.vto.VtoObject;
import oracle.sysman.vto.VtoPropertyPage;

/**
 * Client side of a tablespace: its general page (name, type, status, datafiles) and its storage (extent) page.
 * The page factories give the pages the sheet shows; a subclass returns its own pages
 * from them.
 */
public class VtogTablespace extends VtoObject
{
    /** A new tablespace, to be created. */
    public VtogTablespace(VdbCORBASession session, VboDBServerTemp server) throws VtoCreationFailureException
    {
        super(session, server);
    }

    /** The existing tablespace of that name. */
    public VtogTablespace(String name, VdbCORBASession session, int initFlags, VboDBServerTemp server)
        throws VtoCreationFailureException
    {
        super(name, session, initFlags, server);
    }

    protected String getVboClassName()
    {
        return "oracle.sysman.vbo.vbog.VbogTablespace";
    }

    public String getType()
    {
        return "oracle_sysman_tablespace";
    }

    public VtoPropertyPage[] createPages()
    {
        VbogTablespace obj = (VbogTablespace)getBackendObj();
        return new VtoPropertyPage[] {createGenPage(obj), createExtentPage(obj, false)};
    }

    protected VtogTablespaceGenPage createGenPage(VbogTablespace obj)
    {
        return new VtogTablespaceGenPage(obj);
    }

    /** createLike: the tablespace is made like an existing one, so its extent management may change. */
    protected VtogTablespaceExtentPage createExtentPage(VbogTablespace obj, boolean createLike)
    {
        return new VtogTablespaceExtentPage(obj, createLike);
    }
}
