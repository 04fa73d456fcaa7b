/*
 * Supplies the rows and columns of a rollback segment table. The constructor and populate pass the
 * storage attributes and a fully qualified class name to BaseProxyDS. getData reads one row from
 * the inherited m_attributes array and turns the requested column constant into display text.
 * getHeaderIds hands back the column header message ids in the same column order.
 */
package oracle.sysman.assistants.dbca.backend.vbo.vbog;

import java.awt.Image;

import oracle.sysman.assistants.util.attributes.StorageAttributes;
import oracle.sysman.emSDK.common.nls.ImageBundle;
import oracle.sysman.vbo.vbog.VbogRollbackSegmentAttributes;

public class RollbackSegmentsProxyDS extends BaseProxyDS
{

private Image[] statusImages;

// column identification
public static final int STATUS = 0;
public static final int NAME = 1;
public static final int TABLESPACE = 2;

private static ImageBundle m_imgBundle = ImageBundle.getImageBundle("Vta");
/**
 * Header message ids in column order: index 0 is STATUS, 1 is NAME and 2 is TABLESPACE.
 */
private static String[] m_msgid = {"5400", "5020", "5021"};
   
/**
 * Constructor
 */
public RollbackSegmentsProxyDS(StorageAttributes allStorages)
{
    super(allStorages, "oracle.sysman.assistants.dbca.backend.vbo.vbog.DBCAVbogRollbackSegment");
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
    // Uses the same class name as the constructor, so repopulated rows are cast the same way in
    // getData.
    super.populate(allStorages, "oracle.sysman.assistants.dbca.backend.vbo.vbog.DBCAVbogRollbackSegment");
}

/**
 * Fills images array.
 */
protected void createImageArray()
{
    statusImages = new Image[2];

    statusImages[0] = m_imgBundle.getImage("2210");
    statusImages[1] = m_imgBundle.getImage("2209");
}

/**
 * Overwrites abstract method.
 */
public Object getData(int columnIndex, int rowIndex)
{
    Object              data = null;

    // rowIndex must lie within m_attributes, and each element must be a
    // VbogRollbackSegmentAttributes or the cast throws ClassCastException.
    VbogRollbackSegmentAttributes attrib = (VbogRollbackSegmentAttributes)m_attributes[rowIndex];
    switch (columnIndex)
        {
        case STATUS:
            // The status column shows text, for example a segment with offLine true shows
            // "OFFLINE".
            if (attrib.offLine)
              return "OFFLINE";
            else
              return "ONLINE";
        case NAME:
            return attrib.name;
        case TABLESPACE:
            return attrib.tablespace;
    }
    // Reached only for a column index other than 0 to 2, which yields null.
    return data;
}
}
