/*
 * Supplies a three-column spread table of database accounts with a password and a confirm-password
 * column. Names and the two password arrays are parallel, indexed by row. Cells show passwords
 * masked as asterisks of the same length, and edits are accepted only in the two password columns.
 * Callers read entered values back by user name through getPassword and getConfirmPassword.
 */
package oracle.sysman.assistants.dbca.ui;

import java.util.ResourceBundle;

import oracle.sysman.assistants.util.SpreadTableDataSource;
import oracle.sysman.assistants.util.UtilResource;

public class CredentialsDatasource extends SpreadTableDataSource
{
  protected String[] m_colHeaders;  // accounts, password and password again(confirm)
  protected static int DB_USER = 0;
  protected static int PASSWORD = 1;
  protected static int CONFIRM_PASS = 2;

  protected String[] m_usersNames;
  protected String[] m_passwords;
  protected String[] m_confPasswords;

  // Member functions
  public CredentialsDatasource(String[] usersNames)
  {
    // No row data source is passed; rows come from m_usersNames.
    super(null);
    setUsers(usersNames);
  }

  /**
   * Replaces the users and starts both password arrays fresh, all null, so any passwords entered
   * before are lost. A null array throws NullPointerException at the length read.
   */
  public void setUsers(String[] usersNames)
  {
    m_usersNames = usersNames;
    m_passwords = new String[usersNames.length];
    m_confPasswords = new String[usersNames.length];
  }

  /**
   * The search is case-insensitive and runs from the end, so with duplicate names the last match
   * wins. It returns -1 when the name is absent.
   */
  private int getUserIndex(String userName)
  {
    for (int i = m_usersNames.length - 1; i > -1; i--)
    {
      if (m_usersNames[i].equalsIgnoreCase(userName))
      {
        return i;
      }
    }

    return -1;
  }

  /**
   * An index out of range returns null instead of throwing.
   */
  public String getUserName(int index)
  {
    try
    {
      return m_usersNames[index];
    }
    catch (ArrayIndexOutOfBoundsException e)
    {
      return null;
    }
  }

  public String getPassword(String userName)
  {
    int index;

    if ((index = getUserIndex(userName)) != -1)
    {
      return m_passwords[index];
    }

    return null;
  }

  public String getConfirmPassword(String userName)
  {
    int index;

    if ((index = getUserIndex(userName)) != -1)
    {
      return m_confPasswords[index];
    }

    return null;
  }

  // Implementation

  protected void createHeaderArray()
  {
    ResourceBundle rbundle = UtilResource.getUtilResource().getStringResource();

    m_colHeaders = new String[3];  // 3. accounts, password and password again(confirm)
    m_colHeaders[DB_USER] = rbundle.getString("DB_USER");
    m_colHeaders[PASSWORD] = rbundle.getString("PASSWORD_HEADER");
    m_colHeaders[CONFIRM_PASS] = rbundle.getString("USER_PSWD_CONF");
  }

  public int getColumnCount()
  {
    return m_colHeaders.length;
  }

  @Override
  public int getRowCount()
  {
    return m_usersNames.length;
  }

  @Override
  public Object getData(int columnIndex, int rowIndex)
  {
    Object data = null;

    if (columnIndex == DB_USER)
    {
      data = m_usersNames[rowIndex];
    }
    else if (columnIndex == PASSWORD)
    {
      // The mask keeps only the length: "abc" shows as "***". A null password stays null, so an
      // unset cell stays blank.
      if (m_passwords[rowIndex] != null)
      {
        data = getAsterstikString(m_passwords[rowIndex].length());
      }
      else
      {
        data = m_passwords[rowIndex];
      }
    }
    else if (columnIndex == CONFIRM_PASS)
    {
      if (m_confPasswords[rowIndex] != null)
      {
        data = getAsterstikString(m_confPasswords[rowIndex].length());
      }
      else
      {
        data = m_confPasswords[rowIndex];
      }
    }

    return data;
  }

  public void setData(int columnIndex, int rowIndex, Object data)
  {
    try
    {
      // The user-name column is not editable; writes to it are ignored. Non-String data hits the
      // caught ClassCastException and is dropped, yet the cell is still invalidated below.
      if (columnIndex == PASSWORD)
      {
        m_passwords[rowIndex] = (String)data;
      }
      else if (columnIndex == CONFIRM_PASS)
      {
        m_confPasswords[rowIndex] = (String)data;
      }
    }
    catch (ClassCastException e)
    {
    }

    invalidateCell(columnIndex, rowIndex);
  }

  public int getItemCount()
  {
    return getColumnCount();
  }

  /**
   * Returns the column header for index; an index out of range yields an empty string.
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

  private String getAsterstikString(int len)
  {
    StringBuffer str = new StringBuffer();

    for (int i=0; i<len; i++)
    {
      str.append('*');
    }

    return str.toString();
  }
}
