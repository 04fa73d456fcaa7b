// Replacement for an outside library class, written from its callers in this tree.
package oracle.sysman.vbo.vbog;

import oracle.sysman.vbo.VboAttributesObject;
import oracle.sysman.vbo.vbog.VbogRedoLogGroupPackage.VbogRedoLogMember;

/** Attributes of a redo log group: name is the group number, members its files, all of fileSize. */
public class VbogRedoLogGroupAttributes extends VboAttributesObject
{
    /** The ASM file template redo logs are created with unless another is chosen. */
    public static final String OSM_DEFAULT_TEMPLATE = "ONLINELOG";

    public VbogRedoLogMemberList members = new VbogRedoLogMemberList();
    public boolean bReuse = true;
    public int fileSize;
    public short fileSizeUnit = 2;
    public int threadNum = 1;

    public Object clone()
    {
        VbogRedoLogGroupAttributes copy = (VbogRedoLogGroupAttributes) super.clone();
        copy.members = new VbogRedoLogMemberList();
        for (int i = 0; i < members.size(); i++)
            copy.members.addMember((VbogRedoLogMember) members.memberAtIndex(i).clone());
        return copy;
    }
}
