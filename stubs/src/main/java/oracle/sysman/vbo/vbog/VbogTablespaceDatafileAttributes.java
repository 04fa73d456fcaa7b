// Replacement for an outside library class, written from its callers in this tree.
package oracle.sysman.vbo.vbog;

/** A datafile as an entry of its tablespace's datafile list; id is the file number (-1 for a new file). */
public class VbogTablespaceDatafileAttributes extends VbogDatafileAttributes
{
    public int id = -1;

    public VbogTablespaceDatafileAttributes()
    {
    }

    /** An entry with all the attributes of the given datafile. */
    public VbogTablespaceDatafileAttributes(VbogDatafileAttributes df)
    {
        copyFrom(df);
    }

    /** Takes over every datafile attribute of df (the id stays). */
    public void copyFrom(VbogDatafileAttributes df)
    {
        name = df.name;
        OMFMode = df.OMFMode;
        OSMMode = df.OSMMode;
        filepath = df.filepath;
        tablespace = df.tablespace;
        diskgroup = df.diskgroup;
        bTemp = df.bTemp;
        bOnline = df.bOnline;
        status = df.status;
        size = df.size;
        sizeUnit = df.sizeUnit;
        bReuse = df.bReuse;
        bAutoExtend = df.bAutoExtend;
        increment = df.increment;
        incrementUnit = df.incrementUnit;
        maxSize = df.maxSize;
        maxSizeUnit = df.maxSizeUnit;
    }
}
