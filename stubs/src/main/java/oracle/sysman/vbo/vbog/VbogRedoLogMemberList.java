// Replacement for an outside library class, written from its callers in this tree.
package oracle.sysman.vbo.vbog;

import java.util.Vector;

import oracle.sysman.vbo.vbog.VbogRedoLogGroupPackage.VbogRedoLogMember;

/** The member files of a redo log group, in order. */
public class VbogRedoLogMemberList extends Vector
{
    public VbogRedoLogMember memberAtIndex(int index)
    {
        return (VbogRedoLogMember) elementAt(index);
    }

    public void addMember(VbogRedoLogMember member)
    {
        addElement(member);
    }

    public void setMemberAt(VbogRedoLogMember member, int index)
    {
        setElementAt(member, index);
    }
}
