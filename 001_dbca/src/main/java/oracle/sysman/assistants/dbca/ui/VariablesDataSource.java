/*
 * Adapts a Vector of Variable objects to a two-column spread table of names and values, reading
 * and writing the fields of those objects in place. Column headers come from resource-bundle
 * strings through the one-argument getData, which also serves as the item list for getItemCount.
 */
package oracle.sysman.assistants.dbca.ui;

import java.util.ResourceBundle;
import java.util.Vector;

import oracle.ewt.dataSource.NullOneDDataSource;
import oracle.sysman.assistants.util.SpreadTableDataSource;
import oracle.sysman.assistants.util.attributes.Variable;

public class VariablesDataSource extends SpreadTableDataSource
{
    private String[]        m_colHeaders;
    public final static int VARIABLE_NAME  = 0;
    public final static int VARIABLE_VALUE = 1;
    /**
     * Stored as given, so edits made through setData change the caller's Variable objects.
     */
    private Vector          m_variables;
    private NullOneDDataSource   m_rowDataSource;

    public VariablesDataSource( Vector variables, NullOneDDataSource rowDataSource)
    {
        super(rowDataSource);
        m_variables = variables;
        m_rowDataSource = rowDataSource;
    }

    protected void createHeaderArray()
    {
        ResourceBundle rbundle = UIResource.getUIResource().getResource();
        // getColumnCount and the header getData read this array, so this method must have run
        // before either of them is called.
        m_colHeaders = new String[2];
        m_colHeaders[VARIABLE_NAME] = rbundle.getString("VARIABLE_COL_HEADER");
        m_colHeaders[VARIABLE_VALUE] = rbundle.getString("VALUE_COL_HEADER");
    }

    public int getColumnCount()
    {
        return m_colHeaders.length;
    }

    public int getRowCount()
    {
        return m_variables.size();
    }

    public Object getData(int columnIndex, int rowIndex)
    {
        Object data = null;
        // A row index past the end gives null instead of an exception; a column other than 0 or 1
        // also gives null.
        if (rowIndex >= m_variables.size())
            return data;
        Variable variable = (Variable)m_variables.elementAt(rowIndex);
        if (columnIndex == VARIABLE_NAME)
            data = variable.m_name;
        else if (columnIndex == VARIABLE_VALUE) data = variable.m_value;
        return data;
    }

    public void setData(int columnIndex, int rowIndex, Object data)
    {
        // Unlike getData, there is no bounds check here, so a row index past the end makes
        // elementAt throw. The cell is invalidated even when the column index matches neither
        // field.
        Variable variable = (Variable)m_variables.elementAt(rowIndex);
        if (columnIndex == VARIABLE_NAME)
            variable.m_name = (String)data;
        else if (columnIndex == VARIABLE_VALUE) variable.m_value = (String)data;
        invalidateCell(columnIndex, rowIndex);
    }

    public int getItemCount()
    {
        return getColumnCount();
    }

    public Object getData(int index)
    {
        Object data;
        try
        {
            data = m_colHeaders[index];
        }
        catch (ArrayIndexOutOfBoundsException ex)
        {
            // An index outside the two headers yields an empty string; for example, index 2
            // returns "".
            data = new String("");
        }
        return data;
    }

    /**
     * Headers are read-only, so writes to them are ignored.
     */
    public void setData(int index, Object data)
    {
    }

}
