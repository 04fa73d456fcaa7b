/*
 * Table data source for database initialization parameters, with two views: basic parameters only,
 * or every parameter. The static column indices are set in the constructor according to whether
 * the host is OPS, and that adds a leading INSTANCE column. getData(int, int) and setData(int,
 * int, Object) resolve a row through the list of the current mode and read or change a
 * DBParameter. getItemCount and getData(int) let the same object serve the column headers.
 * setModeBasic adds or removes the extra rows when the view switches.
 */
package oracle.sysman.assistants.dbca.ui;

import java.util.ResourceBundle;
import java.util.Vector;

import oracle.ewt.dataSource.NullOneDDataSource;
import oracle.sysman.assistants.dbca.backend.Host;
import oracle.sysman.assistants.util.SpreadTableDataSource;
import oracle.sysman.assistants.util.attributes.DBParameter;
import oracle.sysman.assistants.util.attributes.InitParamAttributes;

public class AllInitParamsDataSource extends SpreadTableDataSource
{
  protected String []             m_colHeaders;
  /**
   * These are static and not final: createHeaderArray rewrites them for each host, so every
   * instance reads the layout set by the most recently built one.
   */
  public static int               PARAM_NAME  = 0,
                                  PARAM_VALUE = 1,
                                  INCLUDED    = 2,
                                  ISBASIC     = 3,
                                  CATEGORY    = 4,
                                  INSTANCE    = 5;
  protected InitParamAttributes   m_initParams;
  protected NullOneDDataSource    m_rowDataSource;
  /*
   * Whether spread table is display basic initialization parameter
   * or not.
   */
  public boolean                  m_bModeBasic = true;
  /*   Basic parameters */
  protected Vector                m_basicParams;

  public AllInitParamsDataSource(Host host, NullOneDDataSource rowDataSource)
  {
    super(rowDataSource);
    // The column indices must be set before getData is used, and m_initParams must be set before
    // m_basicParams is fetched.
    createHeaderArray(host.isOPS());
    initialize(host);
    m_basicParams       = m_initParams.getBasicParameters();
    m_rowDataSource     = rowDataSource;
  }

  /**
   * A subclass override must set m_initParams, because the constructor reads it right after this
   * call.
   */
  protected void initialize(Host host) {
    m_initParams        = host.getInitParamAttributes();
  }

  protected void createHeaderArray() {}
    
  protected void createHeaderArray(boolean bOPS)
  {
    ResourceBundle rbundle = UIResource.getUIResource().getResource();
    if (bOPS)
    {
      /*
       * Extra header is require if its OPS install.
       */
      INSTANCE    = 0;
      // OPS layout: six columns, with INSTANCE first and the others shifted right by one.
      PARAM_NAME  = 1;
      PARAM_VALUE = 2;
      INCLUDED    = 3;
      ISBASIC     = 4;
      CATEGORY    = 5;
      m_colHeaders = new String[6];
      m_colHeaders[INSTANCE]  = rbundle.getString("INIT_PARAMS_INSTANCE_LABEL");
    }
    else
    {
      PARAM_NAME  = 0;
      PARAM_VALUE = 1;
      INCLUDED    = 2;
      ISBASIC     = 3;
      CATEGORY    = 4;
      // INSTANCE is set to 5 here, which is outside the five-entry header array, so it is never a
      // shown column.
      INSTANCE    = 5;
      m_colHeaders = new String[5];
    }
    m_colHeaders[PARAM_NAME]  = rbundle.getString("INIT_PARAMS_NAME_LABEL");
    m_colHeaders[PARAM_VALUE] = rbundle.getString("INIT_PARAMS_VALUE_LABEL");
    m_colHeaders[INCLUDED]    = rbundle.getString("INIT_PARAMS_INCLUDED_YN_LABEL");
    m_colHeaders[ISBASIC]     = rbundle.getString("INIT_PARAMS_ISBASIC_LABEL");
    m_colHeaders[CATEGORY]    = rbundle.getString("INIT_PARAMS_CATEGORY_LABEL");
  }
  
  public int getColumnCount() { return m_colHeaders.length; }

  /**
   * Basic mode counts only the basic list, otherwise every parameter.
   */
  public int getRowCount()
  {
    if (!m_bModeBasic)
      return m_initParams.getNumOfParams();
    else
      return m_basicParams.size();
  }
  
  public Object getData(int columnIndex, int rowIndex)
  {
    Object data = null;
    DBParameter initParam = null;
    
    // rowIndex refers to the list of the current mode, so the same index can name different
    // parameters in the two modes.
    if (m_bModeBasic)
      initParam = (DBParameter)m_basicParams.elementAt(rowIndex);
    else
      initParam = m_initParams.getDBParameter(rowIndex);
    
    if (columnIndex == PARAM_NAME)
    {
      data = initParam.getName();
    }
    else if (columnIndex == PARAM_VALUE)
    {
      data = initParam.getFullValue();
    }
    else if (columnIndex == INCLUDED)
    {
      // Shown as included only if the parameter is included and not commented out.
      data = new Boolean(initParam.isInclude() && !initParam.isCommented());
    }
    else if (columnIndex == ISBASIC)
    {
      data = new Boolean(initParam.isBasic());
    }
    else if (columnIndex == CATEGORY)
    {
      data = InitParamAttributes.NLS_CATEGORY_BUNDLE.getMessage(initParam.getCategory(),false);
    }
    else if (columnIndex == INSTANCE)
    {
      data = initParam.getInstance();
    }
    return data;
  }

  public void setData(int columnIndex, int rowIndex, Object data)
  {
    // The parameter is looked up by name, because rowIndex here follows the mode while
    // getDBParameter(int) indexes all parameters.
    String paramName = (String)getData(PARAM_NAME,rowIndex);
    DBParameter initParam = m_initParams.getDBParameter(paramName);

    if (columnIndex == PARAM_VALUE)
    {
      String paramValue = (String)data;
      // if value does not change, return immediately
      if (initParam.getFullValue().equals(paramValue))
        return;

      // set the new value
      initParam.setValue(paramValue);
      /*
       * Now unit information is not known
       */
      initParam.setUnit((short) -1);
      /*
       * Refresh the included cell, whose display depends on the parameter.
       */
      invalidateCell(INCLUDED,rowIndex);
    }
    else if (columnIndex == INCLUDED)
    {
      // data must be a Boolean, or the cast throws ClassCastException.
      boolean include = ((Boolean)data).booleanValue();
      if (initParam.isInclude() == include)
        return;

      initParam.setInclude(include);
    }
    else if (columnIndex == INSTANCE)
    {
      String instance = (String)data;
      if (initParam.getInstance().equals(instance))
        return;
      initParam.setInstance(instance);
    }
    // The basic list is fetched again after a basic parameter changes. Any other column index
    // reaches this point without changing anything.
    if (initParam.isBasic())
    {
      m_basicParams  = m_initParams.getBasicParameters();
    }
    invalidateCell(columnIndex,rowIndex);
  }

  public int getItemCount()
  {
    return getColumnCount();
  }

  /**
   * Header text for a column; an index past the array, such as 5 in the non-OPS layout, yields an
   * empty string.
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
    /*
     * Not valid.
     */
  }
  /**
   * Returns whether only basic parameters are displayed.
   */
  public boolean isModeBasic() { return m_bModeBasic; }
    
  /**
   * This method is called when custom parameter list is selected.
   */
  public void setModeBasic(boolean modeBasic)
  {
    /*
     * If modeBasic is true then only basic parameters should be displayed
     * else all parameters should be displayed.
     */
    if (modeBasic)
    {
      // Rows past the basic list are removed or added, for example 20 basic of 200 total removes
      // or adds 180 rows starting at row 20.
      removeRows(m_basicParams.size(),m_initParams.getNumOfParams() - m_basicParams.size());
    }
    else
    {
      addRows(m_basicParams.size(),m_initParams.getNumOfParams() - m_basicParams.size());
    }
    m_bModeBasic = modeBasic;
  }
  
  public boolean sort(int index)
  {
    // On a successful sort the basic list is fetched again, so basic mode follows the new order.
    boolean bSort = m_initParams.sortParams(index);
    if (bSort)
      m_basicParams  = m_initParams.getBasicParameters();
    return bSort;
  }
}
