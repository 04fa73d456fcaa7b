// Replacement for an outside library class, written from its callers in this tree.
package oracle.sysman.vbo.vbog;

import oracle.sysman.vbo.VboDataSourceUpdateException;
import oracle.sysman.vbo.VboInsufficientInitException;
import oracle.sysman.vbo.VboValidateException;

/** Hands the calls on a datafile from its clients to the object. */
public class _tie_VbogDatafile implements VbogDatafile
{
    private final VbogDatafileImpl m_impl;

    public _tie_VbogDatafile(VbogDatafileImpl impl)
    {
        m_impl = impl;
    }

    public VbogDatafileImpl _delegate()
    {
        return m_impl;
    }

    public String getName() { return m_impl.getName(); }
    public void update() throws VboValidateException, VboDataSourceUpdateException, VboInsufficientInitException { m_impl.update(); }
    public void remove() throws VboDataSourceUpdateException { m_impl.removeFromDataSource(); }
    public String getRemoveWarning() { return m_impl.getRemoveWarning(); }
    public void setOMFMode(boolean omf) { m_impl.setOMFMode(omf); }
    public void setOSMMode(boolean osm) { m_impl.setOSMMode(osm); }
    public String getTablespace() throws VboInsufficientInitException { return m_impl.getTablespace(); }
    public void setTablespace(String tablespace) throws VboInsufficientInitException { m_impl.setTablespace(tablespace); }
    public int getSize() throws VboInsufficientInitException { return m_impl.getSize(); }
    public short getSizeUnit() throws VboInsufficientInitException { return m_impl.getSizeUnit(); }
    public void setSize(int size, short unit) throws VboInsufficientInitException { m_impl.setSize(size, unit); }
}
