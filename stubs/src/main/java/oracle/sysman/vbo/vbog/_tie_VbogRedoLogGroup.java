// Replacement for an outside library class, written from its callers in this tree.
package oracle.sysman.vbo.vbog;

import oracle.sysman.vbo.VboDataSourceUpdateException;
import oracle.sysman.vbo.VboInitFailureException;
import oracle.sysman.vbo.VboInsufficientInitException;
import oracle.sysman.vbo.VboValidateException;
import oracle.sysman.vbo.vbog.VbogRedoLogGroupPackage.VbogRedoLogMember;

/** Hands the calls on a redo log group from its clients to the object. */
public class _tie_VbogRedoLogGroup implements VbogRedoLogGroup
{
    private final VbogRedoLogGroupImpl m_impl;

    public _tie_VbogRedoLogGroup(VbogRedoLogGroupImpl impl)
    {
        m_impl = impl;
    }

    public VbogRedoLogGroupImpl _delegate()
    {
        return m_impl;
    }

    public String getName() { return m_impl.getName(); }
    public void update() throws VboValidateException, VboDataSourceUpdateException, VboInsufficientInitException { m_impl.update(); }
    public void remove() throws VboDataSourceUpdateException { m_impl.removeFromDataSource(); }
    public String getRemoveWarning() { return m_impl.getRemoveWarning(); }
    public void setOMFMode(boolean omf) { m_impl.setOMFMode(omf); }
    public void setOSMMode(boolean osm) { m_impl.setOSMMode(osm); }
    public int getThreadNum() throws VboInsufficientInitException { return m_impl.getThreadNum(); }
    public void setThreadNum(int thread) throws VboInsufficientInitException { m_impl.setThreadNum(thread); }
    public int getFileSize() throws VboInsufficientInitException { return m_impl.getFileSize(); }
    public short getFileSizeUnit() throws VboInsufficientInitException { return m_impl.getFileSizeUnit(); }
    public void setFileSize(int size, short unit) throws VboInsufficientInitException { m_impl.setFileSize(size, unit); }
    public VbogRedoLogMember[] getMembers() throws VboInsufficientInitException { return m_impl.getMembers(); }
    public void addMember(VbogRedoLogMember member) throws VboInsufficientInitException { m_impl.addMember(member); }
    public void removeMember(int index) throws VboInsufficientInitException { m_impl.removeMember(index); }
    public String getDefaultLogfilePath() throws VboInitFailureException { return m_impl.getDefaultLogfilePath(); }
    public String getDefaultLogfileName() throws VboInitFailureException { return m_impl.getDefaultLogfileName(); }
}
