/*
 * Serves stored redo log group attributes as table rows with name and size columns, reading them
 * through the base class from the entries kept under the DBCAVbogRedoLogGroup class name.
 */
package oracle.sysman.assistants.dbca.backend.vbo.vbog;

import java.awt.Image;

import oracle.sysman.assistants.util.attributes.StorageAttributes;
import oracle.sysman.emSDK.common.nls.ImageBundle;
import oracle.sysman.vbo.vbog.VbogRedoLogGroupAttributes;

public class RedoLogGroupsProxyDS extends BaseProxyDS
{

  private Image[] statusImages;

  /**
   * Column indexes; m_msgid lists a header message for each, in the same order.
   */
  public static final int NAME = 0;
  public static final int SIZE = 1;

  private static ImageBundle m_imgBundle = ImageBundle.getImageBundle("Vta");
  private static String[] m_msgid = {"5010", "5014"};

  public RedoLogGroupsProxyDS(StorageAttributes allStorages)
  {
	  super( allStorages, "oracle.sysman.assistants.dbca.backend.vbo.vbog.DBCAVbogRedoLogGroup");
	  createImageArray();
  }

 protected String[] getHeaderIds()
 {
	 return m_msgid;
 }
	public void populate(StorageAttributes allStorages) {
		super.populate(allStorages, "oracle.sysman.assistants.dbca.backend.vbo.vbog.DBCAVbogRedoLogGroup");
	}
  
  protected void createImageArray()
  {
    // Holds one status image from the bundle; getData does not use it.
    statusImages = new Image[1];
	statusImages[0] = m_imgBundle.getImage("2204");
  }

  public Object getData(int columnIndex, int rowIndex)
  {
    Object data=null;
	VbogRedoLogGroupAttributes attrib = (VbogRedoLogGroupAttributes)m_attributes[rowIndex];
    
	switch(columnIndex)
    {
	case NAME:
	  return attrib.name; 

	case SIZE:
	  // Unit 4 is multiplied by 1024 and any other unit is shown as stored; e.g. 5 in unit 4 shows
	  // "5120".
	  return 
		String.valueOf((4 == attrib.fileSizeUnit) ? 
		attrib.fileSize * 1024 : 
		attrib.fileSize);
	} 
    
    // Columns other than NAME and SIZE give null.
    return data;
  }
   
}
