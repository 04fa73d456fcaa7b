/*
 * Holds one datafile's description for cloning: its path split into directory and name, tablespace
 * details, size and unit, autoextend and block size, and flags for cloned and original copies.
 * setName and getName keep the split path consistent, getSize turns the size string into
 * kilobytes, and an instance name is kept only for undo tablespace files.
 */
package oracle.sysman.assistants.dbca.backend;

import oracle.sysman.assistants.util.attributes.CommonAttributes;

/**
 * Attributes for a datafile.
 */
public class CloneDatafileAttributes implements Cloneable
{
    private String m_newName;

    public String m_name;        
    public String m_ID;
    public String m_filepath;
    public String m_size;
    public String m_blocksize;
    /**
     * Unit code 4 means m_size is in megabytes; getSize reads any other code as kilobytes.
     */
    public short m_sizeUnit = 4;
    public String m_tblSpace;
    public String m_tblSpaceContents;

    public static final String UNDO_TABLESPACE = "UNDO";

    private String m_instanceName;
    private boolean m_bCloned;
    public boolean m_autoextend;
    private boolean m_bOriginal;
    
    public CloneDatafileAttributes(String file, String id)
    {
        m_ID = id;
        m_bCloned = false;
        // New instances start as not cloned; clone() is what marks copies as cloned.
        setName(file);
    }
    public CloneDatafileAttributes(String file, String tblSpace, String id, String size, 
    								String tblSpaceContents)
    {
    	this(file, id);
        m_tblSpace = tblSpace;
        m_size = size;
        m_tblSpaceContents = tblSpaceContents;
    }

    public CloneDatafileAttributes(String file, String tblSpace, String id, String size,
    								String tblSpaceContents, boolean autoextend, 
    								String blocksize)
    {
        this(file, id);
        m_tblSpace = tblSpace;
        m_size = size;
        m_tblSpaceContents = tblSpaceContents;
        m_autoextend = autoextend;
        m_blocksize = blocksize;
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

    public void setName(String file) 
    {
        // With / as the separator, "/u01/oradata/users01.dbf" becomes path "/u01/oradata/" and
        // name "users01.dbf". A string with no separator is kept whole as the path with an empty
        // name, so getName still returns it unchanged.
        int index = file.lastIndexOf (CommonAttributes.FILE_SEPARATOR);
        if (index != -1)
        {
            m_filepath = file.substring(0, index+1);
            m_name = file.substring(index+1);
        }
        else
        {
            m_filepath = file;
            m_name = "";
        }
    }

    public long getSize()
    {
        long retVal = 0;
        if (m_size != null)
        {
            if ( m_sizeUnit == 4 )
            {
                // A megabyte size may be fractional: "1.5" gives 1536 KB, and the cast drops any
                // fraction of a kilobyte.
                double doubleSize = ( new Double(m_size)).doubleValue();

                doubleSize *= 1024;  // Convert from Megabytes to Kilobytes

                retVal = (long)doubleSize;
            }
            else
            {
                // Other units need a whole-number string, since Long.parseLong rejects a decimal
                // point.
                retVal = Long.parseLong(m_size);
            }
        }
        return retVal;   // in Kilobytes
    }

    public short getSizeUnit()
    {
        return m_sizeUnit;
    }
    /**
    *  Determine if the existing tablespace is an UNDO tablespace by checking
    *  the tablespace content type field
    *
    *  @return  True if this datafile is to be part of the undo tablespace. Otherwise false
    */
    public boolean isUndo()
    {
        // The comparison ignores case and gives false when the contents type is null.
        if( UNDO_TABLESPACE.equalsIgnoreCase( m_tblSpaceContents ) )
            return true;
        else
            return false;
    }

    public void setInstanceName(String instName) {
        // Only undo datafiles record an instance name; for all other datafiles the call is
        // ignored.
        if (isUndo()) {
            m_instanceName = instName;
        }
    }

    public String getInstanceName() {
        if (isUndo()) {
            return m_instanceName;
        } else {
            return null;
        }
    }
    
    public void setCloned(boolean bCloned) 
    {
        m_bCloned = bCloned;
    }

    public boolean isCloned() 
    {
        return m_bCloned;
    }

    public boolean isOriginalFile()
    {
        return m_bOriginal;
    }
    
    public void setIsOriginalFile(boolean original)
    {
        m_bOriginal = original;
    }

    public Object clone() 
    {
        CloneDatafileAttributes dfAttrs;
        
		try{
			  // super.clone already copies every field, including m_newName and m_instanceName;
			  // the copy is then flagged as cloned and not original.
			  dfAttrs = (CloneDatafileAttributes)super.clone();
			  dfAttrs.m_name = m_name;
			  dfAttrs.m_ID = m_ID; 
			  dfAttrs.m_filepath = m_filepath;
			  dfAttrs.m_size = m_size;
			  dfAttrs.m_sizeUnit = m_sizeUnit;
			  dfAttrs.m_tblSpace = m_tblSpace;
			  dfAttrs.m_tblSpaceContents = m_tblSpaceContents;
			  dfAttrs.m_bCloned = true;
			  dfAttrs.m_autoextend = m_autoextend;
			  dfAttrs.m_blocksize = m_blocksize;
			  dfAttrs.m_bOriginal = false;
		  } catch (CloneNotSupportedException e)	{
		  	dfAttrs = null;
      }
		  return dfAttrs;
    }

}
