// Replacement for an outside library class, written from its callers in this tree.
package oracle.sysman.vbo.vbog;

import oracle.sysman.vbo.VboDataSourceUpdateException;
import oracle.sysman.vbo.VboInsufficientInitException;
import oracle.sysman.vbo.VboValidateException;

/** Hands the calls on a rollback segment from its clients to the object. */
public class _tie_VbogRollbackSegment implements VbogRollbackSegment
{
    private final VbogRollbackSegmentImpl m_impl;

    public _tie_VbogRollbackSegment(VbogRollbackSegmentImpl impl)
    {
        m_impl = impl;
    }

    public VbogRollbackSegmentImpl _delegate()
    {
        return m_impl;
    }

    public String getName() { return m_impl.getName(); }
    public void update() throws VboValidateException, VboDataSourceUpdateException, VboInsufficientInitException { m_impl.update(); }
    public void remove() throws VboDataSourceUpdateException { m_impl.removeFromDataSource(); }
    public String getRemoveWarning() { return m_impl.getRemoveWarning(); }
    public String getTablespace() throws VboInsufficientInitException { return m_impl.getTablespace(); }
    public void setTablespace(String tablespace) throws VboInsufficientInitException { m_impl.setTablespace(tablespace); }
    public String getDefinitionText() throws VboInsufficientInitException { return m_impl.getDefinitionText(); }
}
