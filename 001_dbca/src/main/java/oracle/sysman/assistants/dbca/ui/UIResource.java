package oracle.sysman.assistants.dbca.ui;

import java.util.ResourceBundle;

/**
 * Gives the string bundle of the wizard screens and dialogs (StringList of this package, with
 * the locale variants beside it).
 */
public class UIResource
{
  private static final String STRING_BUNDLE = "oracle.sysman.assistants.dbca.ui.StringList";

  private static UIResource s_instance;

  private UIResource()
  {
  }

  public static synchronized UIResource getUIResource()
  {
    if (s_instance == null)
      s_instance = new UIResource();
    return s_instance;
  }

  /** The labels, titles and texts of the default locale. */
  public ResourceBundle getResource()
  {
    return ResourceBundle.getBundle(STRING_BUNDLE);
  }
}
