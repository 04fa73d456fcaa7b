/*
 * Serves archive log destinations as a one-column table, with one row per destination counted by
 * m_nTotalArchiveDests. Each row reads and writes the DBParameter named by getArchiveDestName for
 * that row. getData removes the quoting and any prefix for display, and setData puts them back.
 * The one-argument getData and setData serve the column header labels from createHeaderArray.
 */
package oracle.sysman.assistants.dbca.ui;

import java.io.File;
import java.util.ResourceBundle;

import oracle.ewt.dataSource.NullOneDDataSource;
import oracle.sysman.assistants.util.SpreadTableDataSource;
import oracle.sysman.assistants.util.attributes.DBParameter;
import oracle.sysman.assistants.util.attributes.InitParamAttributes;

public class ArchiveDestDataSource extends SpreadTableDataSource
{
	private InitParamAttributes m_initParamAttrib;
	private String[] m_columnHeaders;

	public static final int VALUE = 0;

	public ArchiveDestDataSource( NullOneDDataSource rowDataSource,
							     InitParamAttributes initParamAttrib)

	{
		// call the parent
		super( rowDataSource );

		m_initParamAttrib = initParamAttrib;
	}

	protected void createHeaderArray()
	{
		ResourceBundle rbundle = UIResource.getUIResource().getResource();
		m_columnHeaders = new String[ 1 ];
		m_columnHeaders[ 0 ] = rbundle.getString("ARCHIVE_LOG_DEST_LABEL");
	}

	public int getColumnCount()
	{
		// Depends on createHeaderArray having filled m_columnHeaders first.
		return m_columnHeaders.length;
	}


	/**
     * Return the number of rows of data.
     * @return the number of archive destinations
     */
	public int getRowCount()
	{
		return m_initParamAttrib.m_nTotalArchiveDests;
	}

	public Object getData(int columnIndex, int rowIndex)
	{
		Object data = null;

		//PARAMETER VALUE
		{
			// columnIndex is ignored, because there is only the VALUE column.
			DBParameter param = m_initParamAttrib.getDBParameter(InitParamAttributes.getArchiveDestName(rowIndex));
			String dest = param.getStringValue();
			if (dest == null || dest.equals(""))
			{
				dest = "";
			}
			else
			{
				// A value that contains the platform path separator is parsed by
				// getArchDestinationFromParam. Any other value has its first and last characters
				// removed, so "'SERVICE=stby'" is shown as "SERVICE=stby".
				if (dest.indexOf(File.separator) != -1) // Check for file format only if / or \ is found
				{
					dest = InitParamAttributes.getArchDestinationFromParam(dest);
				}
				else
				{
					dest = dest.substring(1, dest.length() -1);
				}
			}
			data = dest;
		}


		return data;
	}

	public void setData(int columnIndex, int rowIndex, Object data)
	{
		DBParameter param = m_initParamAttrib.getDBParameter(InitParamAttributes.getArchiveDestName(rowIndex));
		String value = (String) data;
		// An empty string clears the parameter.
		if (value.equals(""))
		{
			param.setValue("", false);
		}
		else
		{
			// Input with no prefix gets LOCATION= and quotes, so "/arch" is stored as
			// "'LOCATION=/arch'". Input that already starts with SERVICE= or LOCATION= is only
			// trimmed and quoted. The prefix check is case-sensitive and runs on the value before
			// it is trimmed.
			if(!value.startsWith("SERVICE=") && !value.startsWith("LOCATION=")) //If user has not specified either the service name or location
				param.setValue("'LOCATION="+value.trim()+"'", true);
			else
				param.setValue("'"+value.trim()+"'", true);
		}
	}


	public int getItemCount()
	{
		// Header items correspond one to one with columns.
		return getColumnCount();
	}

	public Object getData(int index)
	{
		Object data = null;
		try
		{
			// An index outside the header array returns an empty label instead of throwing.
			data = m_columnHeaders[ index ];
		}
		catch (ArrayIndexOutOfBoundsException e)
		{
			data = new String("");
		}
		return data;
	}

	/**
	 * Header labels cannot be edited.
	 */
	public void setData(int index, Object data)
	{
		//do nothing
	}

}
