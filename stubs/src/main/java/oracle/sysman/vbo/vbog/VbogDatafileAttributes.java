// Replacement for an outside library class, written from its callers in this tree.
package oracle.sysman.vbo.vbog;

import oracle.sysman.vbo.VboAttributesObject;

/**
 * Attributes of a datafile. name is the file (a full path, or a file name in the folder
 * filepath); sizes go with their units (1 bytes, 2 KB, 4 MB); maxSize of -1 or 0 means
 * unlimited growth; status is 1 when the file is online.
 */
public class VbogDatafileAttributes extends VboAttributesObject
{
    public String filepath = "";
    public String tablespace = "";
    public String diskgroup = "";
    public boolean bTemp;
    public boolean bOnline = true;
    public int status = 1;
    public int size;
    public short sizeUnit = 2;
    public boolean bReuse = true;
    public boolean bAutoExtend;
    public int increment;
    public short incrementUnit = 2;
    public int maxSize = -1;
    public short maxSizeUnit = 2;

    /** The file's path: name when it already holds a folder, else name in the folder filepath. */
    public String fullPath()
    {
        String n = name == null ? "" : name;
        if (n.indexOf('/') >= 0 || n.indexOf('\\') >= 0)
            return n;
        return oracle.sysman.vbo.VboDBObjectImpl.joinPath(filepath, n);
    }
}
