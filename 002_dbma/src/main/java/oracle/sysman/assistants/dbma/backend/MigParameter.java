package oracle.sysman.assistants.dbma.backend;

/**
 * An initialization parameter that the upgrade plan (MEP <InitParams><Migration>) sets only while
 * the database is upgraded; the value it replaced is kept so PostMigration can put it back.
 */
public class MigParameter
{
  private String m_name;
  private String m_value;
  private String m_oldValue;

  public MigParameter(String name, String value)
  {
    m_name = name;
    m_value = value;
  }

  public String getName()
  {
    return m_name;
  }

  public String getValue()
  {
    return m_value;
  }

  /**
   * Value the parameter had before the migration value was applied; null when it was not set.
   */
  public String getOldValue()
  {
    return m_oldValue;
  }

  /**
   * The constructor leaves the old value null, so until this is called getOldValue cannot tell
   * "not yet read" from "was not set".
   */
  public void setOldValue(String oldValue)
  {
    m_oldValue = oldValue;
  }

  /**
   * Shows the migration value only; the old value is left out.
   */
  public String toString()
  {
    return m_name + "=" + m_value;
  }
}
