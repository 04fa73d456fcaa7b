// Replacement for an outside library class, written from its callers in this tree.
package oracle.sysman.vbo.vbog;

import oracle.sysman.vbo.VboDataSourceUpdateException;
import oracle.sysman.vbo.VboInsufficientInitException;
import oracle.sysman.vbo.VboValidateException;
import oracle.sysman.vbo.vbog.VbogControlfilePackage.VbogControlfileImage;

/** Hands the calls on the control file from its clients to the object. */
public class _tie_VbogControlfile implements VbogControlfile
{
    private final VbogControlfileImpl m_impl;

    public _tie_VbogControlfile(VbogControlfileImpl impl)
    {
        m_impl = impl;
    }

    public VbogControlfileImpl _delegate()
    {
        return m_impl;
    }

    public String getName() { return m_impl.getName(); }
    public void update() throws VboValidateException, VboDataSourceUpdateException, VboInsufficientInitException { m_impl.update(); }
    public void remove() throws VboDataSourceUpdateException { m_impl.removeFromDataSource(); }
    public String getRemoveWarning() { return m_impl.getRemoveWarning(); }
    public void setOMFMode(boolean omf) { m_impl.setOMFMode(omf); }
    public void setOSMMode(boolean osm) { m_impl.setOSMMode(osm); }
    public boolean isOMFMode() { return m_impl.isOMFMode(); }
    public boolean isOSMMode() { return m_impl.isOSMMode(); }
    public short getMaxDatafiles() throws VboInsufficientInitException { return m_impl.getMaxDatafiles(); }
    public short getMaxLogfiles() throws VboInsufficientInitException { return m_impl.getMaxLogfiles(); }
    public short getMaxLogMembers() throws VboInsufficientInitException { return m_impl.getMaxLogMembers(); }
    public short getMaxLogHistory() throws VboInsufficientInitException { return m_impl.getMaxLogHistory(); }
    public short getMaxInstances() throws VboInsufficientInitException { return m_impl.getMaxInstances(); }
    public void setMaxDatafiles(short n) throws VboInsufficientInitException { m_impl.setMaxDatafiles(n); }
    public void setMaxLogfiles(short n) throws VboInsufficientInitException { m_impl.setMaxLogfiles(n); }
    public void setMaxLogMembers(short n) throws VboInsufficientInitException { m_impl.setMaxLogMembers(n); }
    public void setMaxLogHistory(short n) throws VboInsufficientInitException { m_impl.setMaxLogHistory(n); }
    public void setMaxInstances(short n) throws VboInsufficientInitException { m_impl.setMaxInstances(n); }
    public VbogControlfileImage[] getControlfileImages() throws VboInsufficientInitException { return m_impl.getControlfileImages(); }
    public void addControlfileImage(VbogControlfileImage image) throws VboInsufficientInitException { m_impl.addControlfileImage(image); }
    public void removeControlfileImage(short index) throws VboInsufficientInitException { m_impl.removeControlfileImage(index); }
}
