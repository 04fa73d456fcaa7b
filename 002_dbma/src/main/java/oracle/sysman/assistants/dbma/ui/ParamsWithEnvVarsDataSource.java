package oracle.sysman.assistants.dbma.ui;

import java.util.ResourceBundle;
import java.util.Vector;

import oracle.ewt.dataSource.NullOneDDataSource;
import oracle.sysman.assistants.util.SpreadTableDataSource;

/**
 * Table over the initialization parameters whose values use environment variables. Each element
 * of the vector is a String[2]: the parameter name and its value as found in the database. The
 * third column holds the value the user types in its place.
 */
public class ParamsWithEnvVarsDataSource extends SpreadTableDataSource
{
  public static final int INIT_PARAMETER = 0;
  public static final int ENV_VARIABLE = 1;
  public static final int VALUE = 2;

  private String[] m_colHeaders;
  private Vector m_params;
  private String[] m_newValues;

  public ParamsWithEnvVarsDataSource(Vector paramsWithVars)
  {
    // The row count is worked out inline because super must come first. A null vector gives zero
    // rows.
    super(new NullOneDDataSource(paramsWithVars == null ? 0 : paramsWithVars.size()));
    m_params = paramsWithVars == null ? new Vector() : paramsWithVars;
    // Typed values are kept in their own array, so the parameter vector is never changed. The
    // array is sized once, from the rows present at construction.
    m_newValues = new String[m_params.size()];
  }

  protected void createHeaderArray()
  {
    ResourceBundle rbundle = UIResource.getUIResource().getResource();
    m_colHeaders = new String[3];
    m_colHeaders[INIT_PARAMETER] = rbundle.getString("INIT_PARAMETER");
    m_colHeaders[ENV_VARIABLE] = rbundle.getString("ENV_VARIABLE");
    m_colHeaders[VALUE] = rbundle.getString("ENV_VARIABLE_VALUE");
  }

  public int getColumnCount()
  {
    return 3;
  }

  public int getRowCount()
  {
    return m_params == null ? 0 : m_params.size();
  }

  /** Name of the parameter shown in the given row. */
  public String getParamName(int row)
  {
    // row must be from 0 to getRowCount() - 1. Other values throw from Vector.elementAt.
    return ((String[])m_params.elementAt(row))[0];
  }

  /** Value, with its environment variables, of the named parameter; null when not listed. */
  public String getParamValue(String name)
  {
    for (int i = 0; i < getRowCount(); i++)
    {
      String[] p = (String[])m_params.elementAt(i);
      // Names match case-insensitively, and the first match wins. A null name matches nothing, so
      // null is returned.
      if (p[0].equalsIgnoreCase(name))
        return p[1];
    }
    return null;
  }

  public Object getData(int columnIndex, int rowIndex)
  {
    if (rowIndex < 0 || rowIndex >= getRowCount())
      return null;
    String[] p = (String[])m_params.elementAt(rowIndex);
    switch (columnIndex)
    {
      case INIT_PARAMETER: return p[0];
      case ENV_VARIABLE:   return p[1];
      case VALUE:          return m_newValues[rowIndex];
    }
    return null;
  }

  public void setData(int columnIndex, int rowIndex, Object data)
  {
    // Only the VALUE column can be edited. Other columns and rows outside the table are ignored.
    if (columnIndex == VALUE && rowIndex >= 0 && rowIndex < getRowCount())
    {
      // Stored as its toString() text, so the data is read back as a String.
      m_newValues[rowIndex] = data == null ? null : data.toString();
      invalidateCell(columnIndex, rowIndex);
    }
  }

  /**
   * The header source has one item per column, that is 3.
   */
  public int getItemCount()
  {
    return getColumnCount();
  }

  /** Header labels for the row data source; an index outside them gives an empty label. */
  public Object getData(int index)
  {
    // A call before createHeaderArray has run also gives an empty label.
    if (m_colHeaders == null || index < 0 || index >= m_colHeaders.length)
      return "";
    return m_colHeaders[index];
  }

  public void setData(int index, Object data)
  {
  }
}
