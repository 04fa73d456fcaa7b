// Replacement for an outside library class, written from its callers in this tree.
package oracle.sysman.vto.vtog;

import oracle.sysman.vbo.VboDBServerTemp;
import oracle.sysman.vbo.vbog.VbogControlfile;
import oracle.sysman.vdb.VdbCORBASession;
import oracle.sysman.vto.VtoCreationFailureException;
import oracle.sysman.vto.VtoDBPropertyPage;
import oracle.sysman.vto.VtoObject;
import oracle.sysman.vto.VtoPropertyPage;

/**
 * Client side of the control file: its general page (the control file images) and, when a
 * subclass gives one, an options page (the limits it is created with). The page factories give
 * the pages the sheet shows; a subclass returns its own pages from them.
 */
public class VtogControlfile extends VtoObject
{
    /** A new control file, to be created. */
    public VtogControlfile(VdbCORBASession session, VboDBServerTemp server) throws VtoCreationFailureException
    {
        super(session, server);
    }

    /** The existing control file of that name. */
    public VtogControlfile(String name, VdbCORBASession session, int initFlags, VboDBServerTemp server)
        throws VtoCreationFailureException
    {
        super(name, session, initFlags, server);
    }

    protected String getVboClassName()
    {
        return "oracle.sysman.vbo.vbog.VbogControlfile";
    }

    public String getType()
    {
        return "oracle_sysman_controlfile";
    }

    public VtoPropertyPage[] createPages()
    {
        VbogControlfile obj = (VbogControlfile)getBackendObj();
        VtoDBPropertyPage options = createOptionPage(obj);
        return options == null ? new VtoPropertyPage[] {createGenPage(obj)}
                               : new VtoPropertyPage[] {createGenPage(obj), options};
    }

    protected VtogControlfileGenPage createGenPage(VbogControlfile obj)
    {
        return new VtogControlfileGenPage(obj);
    }

    /** The options page; there is none unless a subclass gives one. */
    protected VtoDBPropertyPage createOptionPage(VbogControlfile obj)
    {
        return null;
    }
}
