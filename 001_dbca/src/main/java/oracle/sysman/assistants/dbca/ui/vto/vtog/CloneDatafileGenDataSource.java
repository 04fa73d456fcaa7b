package oracle.sysman.assistants.dbca.ui.vto.vtog;

import oracle.ewt.dataSource.NullOneDDataSource;
import oracle.sysman.assistants.dbca.backend.CloneAttributes;
import oracle.sysman.assistants.dbca.backend.CloneDatafileAttributes;
import oracle.sysman.assistants.dbca.backend.CloneTempfileAttributes;
import oracle.sysman.assistants.dbca.backend.Host;
import oracle.sysman.assistants.util.SpreadTableDataSource;
import oracle.sysman.emSDK.common.nls.MessageBundle;

/**
 *	This class implements a table data source specifically for CloneDatafile Generation
 *
 */

public class CloneDatafileGenDataSource extends SpreadTableDataSource
{
	/**
	 *	Table column headers
	 */
	private String[]	m_colHeaders;

	/**
	 *	Table column indices
	 */
	public static final int NAME		= 0;
	public static final int FILEPATH	= 1;

	/**
	 * Storage for Clone related user input
	 */
	private CloneAttributes					m_cloneAttr;

	/**
	 * Indicates if Database in OMF mode
	 */
	private boolean m_bOMF;

	/**
	 * Message bundle containing context related messages
	 */
	private static MessageBundle m_msgBundle = new MessageBundle("Vtog");

	/**
	 * Constructs a CloneDatafileGenDataSource instance with the given data source.
	 * @param host host that contains CloneAttributes user input
	 * @param rowDataSource	NullOneDDataSource data source
	 */
	public CloneDatafileGenDataSource(Host host, NullOneDDataSource rowDataSource)
	{
		super(rowDataSource);
		// The attributes object is held by reference, so edits through setData change the host's
		// clone input directly. Row counts are read live from its lists on every call.
		m_cloneAttr = host.getCloneAttributes();
		// OMF mode is read once here, so a later change to the host's setting does not affect the
		// name placeholders.
		m_bOMF = host.getInitParamAttributes().isOMFMode();
	}

	/**
	 * Creates the header array.
	 */
	protected void createHeaderArray()
	{
		// The header count fixes the column count, so getColumnCount fails with a
		// NullPointerException until this has run.
		m_colHeaders = new String[2];
		// Name
		m_colHeaders[0] = m_msgBundle.getMessage("3033", false);
		// Filepath
		m_colHeaders[1] = m_msgBundle.getMessage("3080", false);
	}

	/**
	 * Returns the number of columns in the table.
	 * @return the number of columns in the table.
	 */
	public int getColumnCount()
	{
		return m_colHeaders.length;
	}


	/**
	 * Returns the number of rows in the table.
	 * @return the number of rows in the table.
	 */
	public int getRowCount()
	{
		// Return the number of rows
		return	m_cloneAttr.m_datafiles.size()
				+ m_cloneAttr.m_tempfiles.size()
				+ m_cloneAttr.m_transportableDatafiles.size();
	}


	/**
	 * Returns the data object in the given row and column.
	 * @param columnIndex the column index (0,1,2,...).
	 * @param rowIndex the row index (0,1,2,...).
	 * @return the data object in the given row and column.
	 * @see #setData
	 */
	public Object getData(int columnIndex, int rowIndex)
	{
		/* get the data object in the given row and column */
		Object data = null;

		// The tablespace is assigned only in the transportable branch and is never read or
		// returned.
		String tablespace = null;

		// Rows are laid out as all datafiles first, then tempfiles, then transportable datafiles.
		// With 3 datafiles and 2 tempfiles, row 4 is tempfile 1 and row 5 is transportable
		// datafile 0. setData uses the same bands, so both methods must change together.
		if (rowIndex < m_cloneAttr.m_datafiles.size())
		{
			// we are dealing with datafiles
			CloneDatafileAttributes datafile = (CloneDatafileAttributes) m_cloneAttr.m_datafiles.elementAt(rowIndex);

			if (columnIndex == CloneDatafileGenDataSource.NAME)
			{
				// In OMF mode the name cell shows a placeholder built from the tablespace rather
				// than the stored name. For tablespace USERS this gives "<OMF_USERS_DATAFILE>".
				if (m_bOMF)
					// generate OMF placeholder text
					data = "<OMF_" + datafile.m_tblSpace +"_DATAFILE>" ;
				else
					data = datafile.m_name ;
			}

			if (columnIndex == CloneDatafileGenDataSource.FILEPATH) 
				data = datafile.m_filepath;

		}
		else if (rowIndex < m_cloneAttr.m_datafiles.size() + m_cloneAttr.m_tempfiles.size())
		{
			//we are dealing with tempFiles
			CloneTempfileAttributes tempfile = (CloneTempfileAttributes)m_cloneAttr.m_tempfiles.elementAt(rowIndex - m_cloneAttr.m_datafiles.size());

			if(columnIndex == CloneDatafileGenDataSource.NAME)
			{
				if (m_bOMF)
					// generate OMF placeholder text
					data = "<OMF_" + tempfile.m_tblSpace + "_TEMPFILE>";
				else
					data = tempfile.m_name;
			}

			if(columnIndex == CloneDatafileGenDataSource.FILEPATH) 
				data = tempfile.m_filepath;
		}
		else
		{
			// we are dealing with transportable datafiles
			CloneDatafileAttributes datafile = (CloneDatafileAttributes) m_cloneAttr.m_transportableDatafiles.elementAt(rowIndex - (m_cloneAttr.m_datafiles.size() + m_cloneAttr.m_tempfiles.size()));

			if (columnIndex == CloneDatafileGenDataSource.NAME)
			{
				if (m_bOMF)
					// generate OMF placeholder text
					data = "<OMF_" + datafile.m_tblSpace +"_DATAFILE>" ;
				else
					data = datafile.m_name ;
			}

			if (columnIndex == CloneDatafileGenDataSource.FILEPATH) 
				data = datafile.m_filepath;
			
			tablespace = datafile.m_tblSpace;
			
		}

		// A column index other than NAME or FILEPATH leaves data null.
		return data;
	}

	/**
	 * Associates the given data object in the given table row and column.
	 * <p>Throws a ClassCastException if the object is an invalid type
	 * for the given row and column.
	 * @param columnIndex the column index (0,1,2,...).
	 * @param rowIndex the row index (0,1,2,...).
	 * @param data the new data object.
	 * @see #getData
	 */
	public void setData(int columnIndex, int rowIndex, Object data)
	{
		// Any row index at or past the end of the first two bands is taken as a transportable
		// datafile, so an index beyond the total row count fails in elementAt.
		if (rowIndex < m_cloneAttr.m_datafiles.size() )
		{
			// we are dealing with datafiles
			CloneDatafileAttributes datafile = (CloneDatafileAttributes) m_cloneAttr.m_datafiles.elementAt(rowIndex);

			// A non-String value throws ClassCastException and a null value throws
			// NullPointerException before any field is changed. Stored values are trimmed, so a
			// cell that held only spaces becomes an empty string.
			if (columnIndex == CloneDatafileGenDataSource.NAME) 
				datafile.m_name = ((String) data).trim();

			if (columnIndex == CloneDatafileGenDataSource.FILEPATH) 
				datafile.m_filepath = ((String) data).trim();
		}
		else if (rowIndex < m_cloneAttr.m_datafiles.size() + m_cloneAttr.m_tempfiles.size())
		{
			// we are dealing with tempfiles
			CloneTempfileAttributes tempfile = (CloneTempfileAttributes)m_cloneAttr.m_tempfiles.elementAt(rowIndex - m_cloneAttr.m_datafiles.size());
			
			if (columnIndex == CloneDatafileGenDataSource.NAME) 
				tempfile.m_name = ((String) data).trim();
			
			if (columnIndex == CloneDatafileGenDataSource.FILEPATH) 
				tempfile.m_filepath = ((String) data).trim();
		}
		else
		{
			// we are dealing with transportable datafiles
			CloneDatafileAttributes datafile = (CloneDatafileAttributes) m_cloneAttr.m_transportableDatafiles.elementAt(rowIndex - (m_cloneAttr.m_datafiles.size() + m_cloneAttr.m_tempfiles.size()));

			if (columnIndex == CloneDatafileGenDataSource.NAME) 
				datafile.m_name = ((String) data).trim();
			
			if (columnIndex == CloneDatafileGenDataSource.FILEPATH) 
				datafile.m_filepath = ((String) data).trim();
		}

		/* notify listeners that the cell changed */
		invalidateCell(columnIndex, rowIndex);
	}


	/**
	 * Returns the number of items in the data source.
	 * @return the number of items in the data source.
	 */
	public int getItemCount()
	{
		// The item count of this one-dimensional source is the number of column headers, not the
		// number of rows.
		return getColumnCount();
	}

	/**
	 * Returns the data for the given column.
	 * @return the data for the given column.
	 */
	public Object getData(int index)
	{
		Object data;

		try
		{
		  // An index outside the header array yields an empty string instead of an exception.
		  data = m_colHeaders[index];
		}
		catch(ArrayIndexOutOfBoundsException e)
		{
		  data = new String("");
		}

		return data; 
	}

	/**
	 * Changes the data in the data source for the given column.
	 */
	public void setData(int index, Object data)
	{
	  // No implementation as this data is read-only
	}

}
