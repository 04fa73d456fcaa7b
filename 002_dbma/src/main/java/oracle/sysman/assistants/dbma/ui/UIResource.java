package oracle.sysman.assistants.dbma.ui;

import java.util.ResourceBundle;

/**
 * Gives the string bundle of the wizard screens (StringList of this package).
 */
public class UIResource
{
  private static UIResource s_instance;

  private ResourceBundle m_strings;

  private UIResource()
  {
    m_strings = ResourceBundle.getBundle("oracle.sysman.assistants.dbma.ui.StringList");
  }

  /**
   * Synchronized so that concurrent first calls create a single instance. If the bundle is
   * missing, MissingResourceException propagates, s_instance stays null and the next call tries
   * again.
   */
  public static synchronized UIResource getUIResource()
  {
    if (s_instance == null)
      s_instance = new UIResource();
    return s_instance;
  }

  public ResourceBundle getResource()
  {
    return m_strings;
  }
}
