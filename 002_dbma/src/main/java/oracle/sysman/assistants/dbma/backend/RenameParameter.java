package oracle.sysman.assistants.dbma.backend;

/**
 * Class to store necessary data for rename of parameter value.
 */
public class RenameParameter
{
  /**
   * Values are fixed at construction and have no setters, so an instance never changes after it is
   * built.
   */
  private String m_oldName;

  private String m_newName;

  private String m_newValue;

  /**
   * Constructor.
   * <p>
   * 
   * @param oldName
   *          old name of parameter.
   * @param newName
   *          new name of parameter.
   * @param newValue
   *          new value of parameter.
   * @throws IllegalArgumentException
   *           if oldName or newName is null.
   */
  public RenameParameter(String oldName, String newName, String newValue) throws
      IllegalArgumentException
  {
    // Both names are required because a rename needs a source and a target. The new value may be
    // null.
    if (oldName == null || newName == null)
    {
      throw new IllegalArgumentException();
    }

    m_oldName = oldName;
    m_newName = newName;
    m_newValue = newValue;
  }

  /**
   * Get old name of parameter.
   * <p>
   * 
   * @return old name.
   */
  public String getOldName()
  {
    return m_oldName;
  }

  /**
   * Get new name of parameter.
   * <p>
   * 
   * @return new name.
   */
  public String getNewName()
  {
    return m_newName;
  }

  /**
   * Get new value of parameter.
   * <p>
   * 
   * @return new value.
   */
  public String getNewValue()
  {
    return m_newValue;
  }
}
