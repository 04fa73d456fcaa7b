/*
 * Shows a one-column spread table listing the custom script names held in the Vector from the
 * host's DBOptionAttributes. The row count and every cell are read live from that Vector. Edits
 * replace or insert entries in it, and the header comes from the UI resource bundle.
 */
package oracle.sysman.assistants.dbca.ui;

import java.util.ResourceBundle;
import java.util.Vector;

import oracle.ewt.dataSource.NullOneDDataSource;
import oracle.sysman.assistants.dbca.backend.DBOptionAttributes;
import oracle.sysman.assistants.dbca.backend.Host;
import oracle.sysman.assistants.util.SpreadTableDataSource;

public class CustomScriptDataSource extends SpreadTableDataSource
{
  private String[] m_colHeaders;
  public static final int SCRIPT_NAME = 0;
  private DBOptionAttributes m_commAttr;
  private NullOneDDataSource m_rowDataSource;

  // Member functions
  public CustomScriptDataSource(Host host, NullOneDDataSource rowDataSource)
  {
    super(rowDataSource);
    // The attributes object is captured once here, and every later call goes through this
    // reference.
    m_commAttr = host.getDBOptionAttributes();
    m_rowDataSource = rowDataSource;
  }

  // Implementation
  protected void createHeaderArray()
  {
    ResourceBundle rbundle = UIResource.getUIResource().getResource();

    m_colHeaders = new String[1];
    m_colHeaders[SCRIPT_NAME] = rbundle.getString("CUSTOM_SCRIPT_NAME");
  }

  public int getColumnCount()
  {
    return m_colHeaders.length;
  }

  @Override
  public int getRowCount()
  {
    return m_commAttr.getCustomScripts().size();
  }

  @Override
  public Object getData(int columnIndex, int rowIndex)
  {
    Object data = null;

    // An empty list returns null for any row rather than indexing into it.
    if (columnIndex == SCRIPT_NAME && m_commAttr.getCustomScripts().size() > 0)
    {
      data = m_commAttr.getCustomScripts().elementAt(rowIndex);
    }

    return data;
  }

  public void setData(int columnIndex, int rowIndex, Object data)
  {
    Vector scripts = m_commAttr.getCustomScripts();

    if (columnIndex == SCRIPT_NAME)
    {
      // An existing row is replaced: the old element is removed, and the new one goes in at the
      // same index. A rowIndex equal to the size appends instead. Data in any other column is
      // ignored.
      if (rowIndex < scripts.size())
      {
        scripts.removeElementAt(rowIndex);
      }

      scripts.insertElementAt(data, rowIndex);
    }

    invalidateCell(columnIndex, rowIndex);
  }

  public int getItemCount()
  {
    return getColumnCount();
  }

  /**
   * Returns the header text; an index out of range yields an empty string.
   */
  public Object getData(int index)
  {
    Object data;

    try
    {
      data = m_colHeaders[index];
    }
    catch (ArrayIndexOutOfBoundsException e)
    {
      data = new String("");
    }

    return data;
  }

  public void setData(int index, Object data)
  {
  }
}
