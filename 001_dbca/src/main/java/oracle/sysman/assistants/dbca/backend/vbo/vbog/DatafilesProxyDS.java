/*
 * Serves stored datafile attributes as table rows with name, tablespace and size columns, reading
 * them through the base class from the entries kept under the DBCAVbogDatafile class name.
 */
package oracle.sysman.assistants.dbca.backend.vbo.vbog;

import java.awt.Image;

import oracle.sysman.assistants.util.attributes.StorageAttributes;
import oracle.sysman.emSDK.common.nls.ImageBundle;
import oracle.sysman.vbo.vbog.VbogDatafileAttributes;

public class DatafilesProxyDS extends BaseProxyDS
{

  private Image[] statusImages;

  /**
   * Column indexes; m_msgid gives the header message for each of the three in the same order.
   */
  public static final int NAME = 0;
  public static final int TABLESPACE = 1;
  public static final int SIZE = 2;
	
  private static ImageBundle m_imgBundle = ImageBundle.getImageBundle("Vta");
  private static String[] m_msgid = {"5000","5001","5003"};

  public DatafilesProxyDS(StorageAttributes allStorages)
  {
	  super(allStorages, "oracle.sysman.assistants.dbca.backend.vbo.vbog.DBCAVbogDatafile");
	  createImageArray();
  }

 protected String[] getHeaderIds()
 {
	 return m_msgid;
 }

	public void populate(StorageAttributes allStorages) {
		super.populate(allStorages, "oracle.sysman.assistants.dbca.backend.vbo.vbog.DBCAVbogDatafile");
	}
  

  protected void createImageArray()
  {
    statusImages = new Image[1];
	statusImages[0] = m_imgBundle.getImage("2204");
  }


  public Object getData(int columnIndex, int rowIndex)
  {
    Object data=null;
	// m_attributes comes from the base class; rowIndex must be within it.
	VbogDatafileAttributes attrib = (VbogDatafileAttributes)m_attributes[rowIndex];
    
	switch(columnIndex)
    {
		case NAME:
			return attrib.name; 

		case TABLESPACE:
			return attrib.tablespace;

		case SIZE: 
		{
			int size = attrib.size;
		    // Size unit 2 is shown divided by 1024 with integer division; e.g. 2048 shows "2" and
		    // 1500 shows "1".
		    if (2 == attrib.sizeUnit)
		    {
				size = attrib.size / 1024;
			}
		    return String.valueOf(size);
		}
	}
    // Column indexes other than the three constants give null.
    return data;
  }
}
