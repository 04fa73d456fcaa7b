/*
 * Holds one tempfile's clone data: its path split into folder and file name, id, tablespace,
 * tablespace contents and an optional size. getSize multiplies m_size by 1024 when the unit is 4
 * and otherwise parses it as a whole number.
 */
package oracle.sysman.assistants.dbca.backend;

import oracle.sysman.assistants.util.attributes.CommonAttributes;

public class CloneTempfileAttributes
{
    private String m_newName;
  public String m_name;
  public String m_ID;
  public String m_filepath;
  public String m_tblSpace;
  public String m_size;
  public short  m_sizeUnit = 4;
  public String m_tblSpaceContents;
  
  public CloneTempfileAttributes(String file, String tblSpace, String id)
  {
    m_ID = id;
    m_tblSpace = tblSpace;
    setName(file);
  }

  public CloneTempfileAttributes(String file, String tblSpace, String id, String size, String tblSpaceContents)
  {
    m_ID = id;
    m_tblSpace = tblSpace;
    setName(file);
    m_size = size;
    m_tblSpaceContents = tblSpaceContents;
  }

  public String getNewName()
  {
      return m_newName;
  }

  public void setNewName(String newName)
  {
      m_newName = newName;
  }

  public String getName()
  {
    return m_filepath + m_name;
  }

  /**
   * Splits at the last separator, keeping it with the path. For example, "/u01/t.dbf" gives
   * "/u01/" and "t.dbf". A string with no separator becomes the whole path with an empty name, so
   * getName still rebuilds it.
   */
  public void setName(String file)
  {
    int index = file.lastIndexOf(CommonAttributes.FILE_SEPARATOR);

    if (index != -1)
    {
      m_filepath = file.substring(0, index + 1);
      m_name = file.substring(index + 1);
    }
    else
    {
      m_filepath = file;
      m_name = "";
    }
  }

  public String getTableSpace()
  {
    return m_tblSpace;  
  }

  public String getTableSpaceContents()
  {
    return m_tblSpaceContents;  
  }

  /**
   * A null size gives 0. With unit 4, "1.5" gives 1536. A value that is not a number throws
   * NumberFormatException.
   */
  public long getSize()
  {
    long retVal = 0;
    if(m_size != null) 
    {
      if( m_sizeUnit == 4)
      {
        double doubleSize = new Double(m_size).doubleValue()*1024;
        retVal = (long)doubleSize;
      }
      else
        retVal = Long.parseLong(m_size);   
    }
    return retVal;
  }  
  
  public short getSizeUnit()
  {
    return m_sizeUnit;
  }
}
