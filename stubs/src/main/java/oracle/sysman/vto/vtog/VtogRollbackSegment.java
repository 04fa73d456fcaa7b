// Replacement for an outside library class, written from its callers in this tree.
package oracle.sysman.vto.vtog;

import oracle.sysman.vbo.VboDBServerTemp;
import oracle.sysman.vbo.vbog.VbogRollbackSegment;
import oracle.sysman.vdb.VdbCORBASession;
import oracle.sysman.vto.VtoCreationFailureException;
import oracle.sysman.vto.VtoObject;
import oracle.sysman.vto.VtoPropertyPage;

/**
 * Client side of a rollback segment: its general page (name, tablespace, public, status) and its storage page.
 * The page factories give the pages the sheet shows; a subclass returns its own pages
 * from them.
 */
public class VtogRollbackSegment extends VtoObject
{
    /** A new rollback segment, to be created. */
    public VtogRollbackSegment(VdbCORBASession session, VboDBServerTemp server) throws VtoCreationFailureException
    {
        super(session, server);
    }

    /** The existing rollback segment of that name. */
    public VtogRollbackSegment(String name, VdbCORBASession session, int initFlags, VboDBServerTemp server)
        throws VtoCreationFailureException
    {
        super(name, session, initFlags, server);
    }

    protected String getVboClassName()
    {
        return "oracle.sysman.vbo.vbog.VbogRollbackSegment";
    }

    public String getType()
    {
        return "oracle_sysman_rollbackSegment";
    }

    public VtoPropertyPage[] createPages()
    {
        VbogRollbackSegment obj = (VbogRollbackSegment)getBackendObj();
        return new VtoPropertyPage[] {createGenPage(obj), createStoragePage(obj)};
    }

    protected VtogRollbackSegmentGenPage createGenPage(VbogRollbackSegment obj)
    {
        return new VtogRollbackSegmentGenPage(obj);
    }

    protected VtogRollbackSegmentStoragePage createStoragePage(VbogRollbackSegment obj)
    {
        return new VtogRollbackSegmentStoragePage(obj);
    }
}
