/*
 * Supplies the rows and columns of a tablespace table. Construction and populate pass the storage
 * attributes and a class name to BaseProxyDS. getData then reads a VbogTablespaceAttributes row
 * from the inherited m_attributes array and builds text for a column. For the SIZE column it adds
 * up the sizes of all the datafiles in the tablespace. getHeaderIds gives the header message ids
 * in the order NAME, TYPE, EXTMGMT, SIZE.
 */
package oracle.sysman.assistants.dbca.backend.vbo.vbog;

import java.awt.Image;

import oracle.sysman.assistants.util.attributes.StorageAttributes;
import oracle.sysman.emSDK.common.nls.ImageBundle;
import oracle.sysman.vbo.vbog.VbogTablespaceAttributes;
import oracle.sysman.vbo.vbog.VbogTablespaceDatafileAttributes;

public class TablespacesProxyDS extends BaseProxyDS
{

private Image[] statusImages;

/**
 * Column indetification.
 * 
 */
public static final int NAME = 0;
public static final int TYPE = 1;
public static final int EXTMGMT = 2;
public static final int SIZE = 3;


private static ImageBundle m_imgBundle = ImageBundle.getImageBundle("Vta");
/**
 * Must stay in the same order as the column constants above.
 */
private static String[] m_msgid = {"5030", "5034", "5035", "5032"};
   
/**
 * Constructor
 */
public TablespacesProxyDS(StorageAttributes allStorages)
{
    super(allStorages, "oracle.sysman.assistants.dbca.backend.vbo.vbog.DBCAVbogTablespace");
    createImageArray();
}

/**
 * Overwrites abstract method.
 * 
 * @return string array contains column header ids.
 */
protected String[] getHeaderIds()
{
    return m_msgid;
}

/**
 * Loads attributes vector from the storage attributes object.
 * 
 * @param allStorages Storage attributes object.
 */
public void populate(StorageAttributes allStorages)
{
    super.populate(allStorages, "oracle.sysman.assistants.dbca.backend.vbo.vbog.DBCAVbogTablespace");
}

/**
 * Fills images array.
 */
protected void createImageArray()
{
    statusImages = new Image[3];

    statusImages[0] = m_imgBundle.getImage("2207");
    statusImages[1] = m_imgBundle.getImage("2208");
    statusImages[2] = m_imgBundle.getImage("2207");
}

/**
 * Overwrites abstract method.
 */

public Object getData(int columnIndex, int rowIndex)
{
    Object              data = null;
    // rowIndex must be within m_attributes; a row of another type throws ClassCastException.
    VbogTablespaceAttributes attrib = (VbogTablespaceAttributes)m_attributes[rowIndex];
    switch (columnIndex)
        {
        case NAME:
            return attrib.name;
              
        case TYPE:
            // bTemp is tested first, so a tablespace with both bTemp and bUndo set shows
            // "TEMPORARY".
            if (attrib.bTemp)
                return "TEMPORARY";
            else if (attrib.bUndo)
                return "UNDO";
            else
                return "PERMANENT";
            
        case EXTMGMT:
            if (attrib.bLocal)
                return "LOCAL";
            else
                return "DICTIONARY";
            
        case SIZE:
            {
                // Sum over all datafiles, for example 2048 in unit 2 plus 100 in another unit
                // gives 2 + 100 = "102". The int sum drops fractions, so 1500 in unit 2 adds only
                // 1, and an empty datafile list gives "0".
                int nSize = 0;
                for (int i = 0; i < attrib.datafilesList.size(); i++)
                {
                    VbogTablespaceDatafileAttributes datafileAtr = (VbogTablespaceDatafileAttributes)attrib.datafilesList.elementAt(i);
                    // size unit 2 is scaled down by 1024
                    if (2 == datafileAtr.sizeUnit)
                        nSize += datafileAtr.size/1024;
                    else
                        nSize += datafileAtr.size;
                }
                
                return String.valueOf(nSize);
            }
    }
    // Only an unknown column index gets here, and it returns null.
    return data;
}
}
