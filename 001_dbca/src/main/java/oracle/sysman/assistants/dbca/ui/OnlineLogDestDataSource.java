package oracle.sysman.assistants.dbca.ui;

import java.util.ResourceBundle;

import oracle.ewt.dataSource.NullOneDDataSource;
import oracle.sysman.assistants.util.SpreadTableDataSource;
import oracle.sysman.assistants.util.attributes.DBParameter;
import oracle.sysman.assistants.util.attributes.InitParamAttributes;

/**
 * Single-column table over the redo log destination parameters. Row i maps to the parameter named
 * by getRedoLogDestName(i).
 */
public class OnlineLogDestDataSource extends SpreadTableDataSource {
    private InitParamAttributes m_initParamAttrib;
    private String[] m_columnHeaders;

    public static final int VALUE = 0;

    /**
     * create an OnlineLogDestDataSource instance on an initParamAttrib object.
     * 
     * @param     rowDataSource       - NullOneDDataSource 
     * @param     initParamAttrib     - additional parameters
     */
    public OnlineLogDestDataSource(NullOneDDataSource rowDataSource, InitParamAttributes initParamAttrib) {
        super(rowDataSource);
        m_initParamAttrib = initParamAttrib;
    }

    protected void createHeaderArray() {
        ResourceBundle rbundle = (UIResource.getUIResource()).getResource();

        m_columnHeaders = new String[1];
        m_columnHeaders[VALUE] = rbundle.getString("DB_CREATE_ONLINE_LOG_DEST_LABEL");
    }

    /**
     * Returns the number of the column
     * @return the  number of the column
     */
    public int getColumnCount() {
        return m_columnHeaders.length;
    }

    /**
     * Returns the number of the row
     * @return the number of the row
     */
    public int getRowCount() {
        // The row count comes straight from the attributes, so every index below this count must
        // name a parameter that exists.
        return m_initParamAttrib.m_nTotalRedoLogDests;
    }

    /**
     * Returns the data at the given column in the given row
     * @param columnIndex the column index
     * @param rowIndex the row index
     * @return the data at the given data cell
     */    
    public Object getData(int columnIndex, int rowIndex) {
        Object data = null;
        DBParameter param = m_initParamAttrib.getDBParameter(InitParamAttributes.getRedoLogDestName(rowIndex));

        // the string to return
        if(param.isInclude()) 
            data = param.getStringValue();

        return data;
    }

    /**
     * Sets the value to the given column in the given row
     * @param columnIndex the column index
     * @param rowIndex the row index
     * @param data the value being set
     */
    public void setData(int columnIndex, int rowIndex, Object data) 
    {
        DBParameter param = m_initParamAttrib.getDBParameter(InitParamAttributes.getRedoLogDestName(rowIndex));
        String value = (String)data;
        
        // An empty string clears the value and excludes the parameter. Any other text is trimmed
        // and included, so "  " becomes an included empty value. A null value throws.
        if(value.equals(""))
            param.setValue("", false);
        else
            param.setValue(value.trim(), true);
    }

    public int getItemCount() {
        return getColumnCount();
    }

    /**
     * Header lookup for the row data source. An index out of range returns an empty string instead
     * of failing.
     */
    public Object getData(int index) {
        Object data;

        try {
            data = m_columnHeaders[index];
        }
        catch (ArrayIndexOutOfBoundsException e) {
            data = new String("");
        }

        return data;
    }

    public void setData(int index, Object data) {
    }

}
