// Replacement for an outside library class, written from its callers in this tree.
package oracle.sysman.vbo.vbog;

import oracle.sysman.vbo.VboDBObject;
import oracle.sysman.vbo.VboInitFailureException;
import oracle.sysman.vbo.VboInsufficientInitException;
import oracle.sysman.vbo.vbog.VbogRedoLogGroupPackage.VbogRedoLogMember;

/** The client side of a redo log group; _tie_VbogRedoLogGroup hands the calls to VbogRedoLogGroupImpl. */
public interface VbogRedoLogGroup extends VboDBObject
{
    void setOMFMode(boolean omf);
    void setOSMMode(boolean osm);
    int getThreadNum() throws VboInsufficientInitException;
    void setThreadNum(int thread) throws VboInsufficientInitException;
    int getFileSize() throws VboInsufficientInitException;
    short getFileSizeUnit() throws VboInsufficientInitException;
    void setFileSize(int size, short unit) throws VboInsufficientInitException;
    VbogRedoLogMember[] getMembers() throws VboInsufficientInitException;
    void addMember(VbogRedoLogMember member) throws VboInsufficientInitException;
    void removeMember(int index) throws VboInsufficientInitException;
    String getDefaultLogfilePath() throws VboInitFailureException;
    String getDefaultLogfileName() throws VboInitFailureException;
}
