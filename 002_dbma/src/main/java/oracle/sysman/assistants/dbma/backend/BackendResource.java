package oracle.sysman.assistants.dbma.backend;

import java.util.ResourceBundle;

/**
 * Gives the backend's message and string bundles (MessageList, StringList of this package).
 */
public class BackendResource
{
  private static BackendResource s_instance;

  private ResourceBundle m_messages;
  private ResourceBundle m_strings;

  private BackendResource()
  {
    m_messages = ResourceBundle.getBundle("oracle.sysman.assistants.dbma.backend.MessageList");
    m_strings = ResourceBundle.getBundle("oracle.sysman.assistants.dbma.backend.StringList");
  }

  /**
   * The instance is created once, on first use. Synchronized, so concurrent first calls still make
   * one. Both bundles are loaded for the default locale at that moment.
   */
  public static synchronized BackendResource getBackendResource()
  {
    if (s_instance == null)
      s_instance = new BackendResource();
    return s_instance;
  }

  public ResourceBundle getMessageResource()
  {
    return m_messages;
  }

  public ResourceBundle getStringResource()
  {
    return m_strings;
  }
}
