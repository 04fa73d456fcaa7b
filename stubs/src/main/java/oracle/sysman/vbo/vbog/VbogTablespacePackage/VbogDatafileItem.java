// Replacement for an outside library class, written from its callers in this tree.
package oracle.sysman.vbo.vbog.VbogTablespacePackage;

/** A datafile of a tablespace as a file: filepath (folder with its separator) + name, and its size. */
public class VbogDatafileItem
{
    public String name = "";
    public String filepath = "";
    public int size;
    public short sizeUnit;
}
