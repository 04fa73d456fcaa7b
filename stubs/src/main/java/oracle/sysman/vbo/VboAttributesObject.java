// Replacement for an outside library class, written from its callers in this tree.
package oracle.sysman.vbo;

/**
 * The attributes of a storage object, as public fields. OMFMode means the files are named by the
 * server (Oracle-managed files: no file names in the DDL), OSMMode that they live in an ASM disk
 * group. clone() copies deeply where a subclass holds lists.
 */
public class VboAttributesObject implements Cloneable
{
    public String name = "";
    public boolean OMFMode;
    public boolean OSMMode;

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
