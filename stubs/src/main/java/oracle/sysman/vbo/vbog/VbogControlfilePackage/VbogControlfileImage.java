// Replacement for an outside library class, written from its callers in this tree.
package oracle.sysman.vbo.vbog.VbogControlfilePackage;

/** One image (copy) of the control file: file name in the folder filepath, or an ASM disk group. */
public class VbogControlfileImage implements Cloneable
{
    public String name = "";
    public String filepath = "";
    public String status = "";
    public String diskgroup = "";
    public String template = "";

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
