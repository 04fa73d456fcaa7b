// Replacement for an outside library class, written from its callers in this tree.
package oracle.sysman.vbo.vbog;

import oracle.sysman.vbo.VboAttributesObject;
import oracle.sysman.vbo.VboDBObjectImpl;
import oracle.sysman.vbo.VboInitFailureException;
import oracle.sysman.vbo.VboInsufficientInitException;
import oracle.sysman.vbo.VboObject;

/** A rollback segment. */
public class VbogRollbackSegmentImpl extends VboDBObjectImpl
{
    protected VbogRollbackSegmentAttributes _current;
    protected VbogRollbackSegmentAttributes _original;

    public VbogRollbackSegmentImpl()
    {
    }

    public VboAttributesObject getCurrent() { return _current; }
    protected void setCurrent(VboAttributesObject obj) { _current = (VbogRollbackSegmentAttributes) obj; }
    protected VboAttributesObject getOriginal() { return _original; }
    protected void setOriginal(VboAttributesObject obj) { _original = (VbogRollbackSegmentAttributes) obj; }
    protected VboAttributesObject createAttributes() { return new VbogRollbackSegmentAttributes(); }
    protected VboObject createTieObject() { return new _tie_VbogRollbackSegment(this); }

    private VbogRollbackSegmentAttributes attr() throws VboInsufficientInitException
    {
        checkInit(-1);
        return _current;
    }

    public String getTablespace() throws VboInsufficientInitException { return attr().tablespace; }
    public void setTablespace(String tablespace) throws VboInsufficientInitException { attr().tablespace = tablespace; }

    /**
     * The statements that create the segment, one a line ("\n"), e.g.
     * CREATE PUBLIC ROLLBACK SEGMENT "RBS0" TABLESPACE "RBS" STORAGE (INITIAL 512K NEXT 512K
     * MINEXTENTS 2 MAXEXTENTS UNLIMITED) and, unless it stays offline,
     * ALTER ROLLBACK SEGMENT "RBS0" ONLINE.
     */
    public String getDefinitionText() throws VboInsufficientInitException
    {
        VbogRollbackSegmentAttributes a = attr();
        StringBuilder sb = new StringBuilder("CREATE ");
        if (a.publicOwned)
            sb.append("PUBLIC ");
        sb.append("ROLLBACK SEGMENT ").append(ident(a.name));
        if (a.tablespace != null && a.tablespace.length() > 0)
            sb.append(" TABLESPACE ").append(ident(a.tablespace));
        StringBuilder st = new StringBuilder();
        if (a.iniExtent > 0)
            st.append("INITIAL ").append(sizeText(a.iniExtent, a.iniExtentUnit)).append(' ');
        if (a.nextExtent > 0)
            st.append("NEXT ").append(sizeText(a.nextExtent, a.nextExtentUnit)).append(' ');
        if (a.optimalExtent > 0)
            st.append("OPTIMAL ").append(sizeText(a.optimalExtent, a.optimalExtentUnit)).append(' ');
        if (a.minExtent > 0)
            st.append("MINEXTENTS ").append(a.minExtent).append(' ');
        if (a.maxExtentUnlimited)
            st.append("MAXEXTENTS UNLIMITED");
        else if (a.maxExtent > 0)
            st.append("MAXEXTENTS ").append(a.maxExtent);
        if (st.length() > 0)
            sb.append(" STORAGE (").append(st.toString().trim()).append(')');
        if (!a.offLine)
            sb.append("\nALTER ROLLBACK SEGMENT ").append(ident(a.name)).append(" ONLINE");
        return sb.toString();
    }

    /** Reads the rollback segment of that name. Sizes are kept in KB. */
    protected void initFromDataSource(int initFlags) throws VboInitFailureException
    {
        VbogRollbackSegmentAttributes a = _current;
        String[][] r = query("SELECT owner, tablespace_name, status, initial_extent, next_extent, min_extents,"
                             + " max_extents FROM sys.dba_rollback_segs WHERE segment_name = ?", a.name);
        if (r.length == 0)
            throw notFound();
        String[] s = r[0];
        a.publicOwned = "PUBLIC".equalsIgnoreCase(s[0]);
        a.tablespace = s[1];
        a.offLine = !"ONLINE".equalsIgnoreCase(s[2]);
        a.status = a.offLine ? 0 : 1;
        a.iniExtent = (int) (toLong(s[3]) / 1024);
        a.nextExtent = (int) (toLong(s[4]) / 1024);
        a.iniExtentUnit = a.nextExtentUnit = a.optimalExtentUnit = UNIT_KB;
        a.minExtent = (int) toLong(s[5]);
        long max = toLong(s[6]);
        a.maxExtentUnlimited = max <= 0 || max >= 2147483645L;
        a.maxExtent = a.maxExtentUnlimited ? 0 : (int) max;
        setInit(initFlags);
    }
}
