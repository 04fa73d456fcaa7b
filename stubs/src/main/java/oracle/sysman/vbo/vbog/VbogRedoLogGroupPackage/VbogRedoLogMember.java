// Replacement for an outside library class, written from its callers in this tree.
package oracle.sysman.vbo.vbog.VbogRedoLogGroupPackage;

/**
 * One member file of a redo log group: memberName in the folder filepath (or the whole path in
 * memberName), its ordinal in the group, whether it is still to be created; alias and diskgroup
 * for a member in ASM.
 */
public class VbogRedoLogMember implements Cloneable
{
    public short ordinal;
    public String memberName = "";
    public String filepath = "";
    public boolean isNew = true;
    public String alias;
    public String diskgroup = "";

    public Object clone()
    {
        try
        {
            return super.clone();
        }
        catch (CloneNotSupportedException e)
        {
            throw new IllegalStateException(e);
        }
    }
}
