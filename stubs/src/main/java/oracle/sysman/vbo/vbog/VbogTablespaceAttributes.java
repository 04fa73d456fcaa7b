// Replacement for an outside library class, written from its callers in this tree.
package oracle.sysman.vbo.vbog;

import java.util.Vector;

import oracle.sysman.vbo.VboAttributesObject;

/**
 * Attributes of a tablespace. Sizes go with their units (1 bytes, 2 KB, 4 MB). allocation is
 * ALLOCATION_AUTO or ALLOCATION_UNIFORM (extents of uniAllocSize) for a locally managed
 * tablespace; a dictionary managed one (bLocal false) has the default storage initSize,
 * increment, incrementPercent, minExtends, maxExtends (-1 unlimited) and minExtentSize.
 * blockSize -1 means the database block size. datafilesList holds
 * VbogTablespaceDatafileAttributes. instanceName is the instance that uses an undo tablespace.
 */
public class VbogTablespaceAttributes extends VboAttributesObject
{
    public static final int ALLOCATION_AUTO = 1;
    public static final int ALLOCATION_UNIFORM = 2;

    public boolean bOnline = true;
    public int offlineMode = 1;
    public boolean bReadOnly;
    public boolean bTemp;
    public boolean bDefaultTemp;
    public boolean bUndo;
    public boolean bLocal = true;
    public int blockSize = -1;
    public int allocation = ALLOCATION_AUTO;
    public int uniAllocSize = -1;
    public short uniAllocSizeUnit = 2;
    public int initSize;
    public short initSizeUnit = 2;
    public int increment;
    public short incrementUnit = 2;
    public int incrementPercent;
    public int minExtends = 1;
    public int maxExtends = -1;
    public int minExtentSize;
    public short minExtentSizeUnit = 2;
    public boolean logging = true;
    public boolean recoverable = true;
    public int maxFreeSpace;
    public boolean m_bAutoSegmentMgmt;
    public boolean bigfile;
    public String instanceName = "";
    public String defaultDiskgroup = "";
    public Vector datafilesList = new Vector();

    public Object clone()
    {
        VbogTablespaceAttributes copy = (VbogTablespaceAttributes) super.clone();
        copy.datafilesList = new Vector();
        for (Object df : datafilesList)
            copy.datafilesList.addElement(((VbogDatafileAttributes) df).clone());
        return copy;
    }
}
