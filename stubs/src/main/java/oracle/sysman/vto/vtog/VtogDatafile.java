// Replacement for an outside library class, written from its callers in this tree.
package oracle.sysman.vto.vtog;

import oracle.sysman.vbo.VboDBServerTemp;
import oracle.sysman.vbo.vbog.VbogDatafile;
import oracle.sysman.vdb.VdbCORBASession;
import oracle.sysman.vto.VtoCreationFailureException;
import oracle.sysman.vto.VtoObject;
import oracle.sysman.vto.VtoPropertyPage;

/**
 * Client side of a datafile: its general page (file, size, tablespace) and its storage (autoextend) page.
 * The page factories give the pages the sheet shows; a subclass returns its own pages
 * from them.
 */
public class VtogDatafile extends VtoObject
{
    /** A new datafile, to be created. */
    public VtogDatafile(VdbCORBASession session, VboDBServerTemp server) throws VtoCreationFailureException
    {
        super(session, server);
    }

    /** The existing datafile of that name. */
    public VtogDatafile(String name, VdbCORBASession session, int initFlags, VboDBServerTemp server)
        throws VtoCreationFailureException
    {
        super(name, session, initFlags, server);
    }

    /** A datafile that is a sub-object of another object (e.g. of a tablespace being edited). */
    public VtogDatafile(VbogDatafile obj)
    {
        super(obj);
    }

    protected String getVboClassName()
    {
        return "oracle.sysman.vbo.vbog.VbogDatafile";
    }

    public String getType()
    {
        return "oracle_sysman_datafile";
    }

    public VtoPropertyPage[] createPages()
    {
        VbogDatafile obj = (VbogDatafile)getBackendObj();
        return new VtoPropertyPage[] {createGenPage(obj), createExtentPage(obj)};
    }

    protected VtogDatafileGenPage createGenPage(VbogDatafile obj)
    {
        return new VtogDatafileGenPage(obj);
    }

    protected VtogDatafileExtentPage createExtentPage(VbogDatafile obj)
    {
        return new VtogDatafileExtentPage(obj);
    }
}
