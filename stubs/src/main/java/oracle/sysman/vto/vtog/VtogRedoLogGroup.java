// Replacement for an outside library class, written from its callers in this tree.
package oracle.sysman.vto.vtog;

import oracle.sysman.vbo.VboDBServerTemp;
import oracle.sysman.vbo.vbog.VbogRedoLogGroup;
import oracle.sysman.vdb.VdbCORBASession;
import oracle.sysman.vto.VtoCreationFailureException;
import oracle.sysman.vto.VtoObject;
import oracle.sysman.vto.VtoPropertyPage;

/**
 * Client side of a redo log group: its general page (group number, file size, members).
 * The page factories give the pages the sheet shows; a subclass returns its own pages
 * from them.
 */
public class VtogRedoLogGroup extends VtoObject
{
    /** A new redo log group, to be created. */
    public VtogRedoLogGroup(VdbCORBASession session, VboDBServerTemp server) throws VtoCreationFailureException
    {
        super(session, server);
    }

    /** The existing redo log group of that name. */
    public VtogRedoLogGroup(String name, VdbCORBASession session, int initFlags, VboDBServerTemp server)
        throws VtoCreationFailureException
    {
        super(name, session, initFlags, server);
    }

    protected String getVboClassName()
    {
        return "oracle.sysman.vbo.vbog.VbogRedoLogGroup";
    }

    public String getType()
    {
        return "oracle_sysman_redologgroup";
    }

    public VtoPropertyPage[] createPages()
    {
        VbogRedoLogGroup obj = (VbogRedoLogGroup)getBackendObj();
        return new VtoPropertyPage[] {createGenPage(obj)};
    }

    protected VtogRedoLogGroupGenPage createGenPage(VbogRedoLogGroup obj)
    {
        return new VtogRedoLogGroupGenPage(obj);
    }
}
