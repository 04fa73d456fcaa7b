// Replacement for an outside library class, written from its callers in this tree.
package oracle.sysman.vbo.vbog;

import oracle.sysman.vbo.VboDataSourceUpdateException;
import oracle.sysman.vbo.VboInitFailureException;
import oracle.sysman.vbo.VboInsufficientInitException;
import oracle.sysman.vbo.VboValidateException;

/** Hands the calls on a tablespace from its clients to the object. */
public class _tie_VbogTablespace implements VbogTablespace
{
    private final VbogTablespaceImpl m_impl;

    public _tie_VbogTablespace(VbogTablespaceImpl impl)
    {
        m_impl = impl;
    }

    public VbogTablespaceImpl _delegate()
    {
        return m_impl;
    }

    public String getName() { return m_impl.getName(); }
    public void update() throws VboValidateException, VboDataSourceUpdateException, VboInsufficientInitException { m_impl.update(); }
    public void remove() throws VboDataSourceUpdateException { m_impl.removeFromDataSource(); }
    public String getRemoveWarning() { return m_impl.getRemoveWarning(); }
    public void setOMFMode(boolean omf) { m_impl.setOMFMode(omf); }
    public void setOSMMode(boolean osm) { m_impl.setOSMMode(osm); }
    public void setDefaultDiskgroup(String diskgroup) { m_impl.setDefaultDiskgroup(diskgroup); }
    public boolean isTemp() throws VboInsufficientInitException { return m_impl.isTemp(); }
    public boolean isUndo() throws VboInsufficientInitException { return m_impl.isUndo(); }
    public boolean isLocal() throws VboInsufficientInitException { return m_impl.isLocal(); }
    public boolean isBigfile() throws VboInsufficientInitException { return m_impl.isBigfile(); }
    public String getDefinitionText() throws VboInsufficientInitException { return m_impl.getDefinitionText(); }
    public VbogDatafile createDatafile() throws VboInitFailureException { return m_impl.createDatafile(); }
    public void addDatafile(VbogDatafile datafile) throws VboInsufficientInitException { m_impl.addDatafile(datafile); }
    public void removeDatafile(String name) throws VboInsufficientInitException { m_impl.removeDatafile(name); }
}
