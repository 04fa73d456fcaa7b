// Replacement for an outside library class, written from its callers in this tree.
package oracle.sysman.assistants.util;

import java.util.ResourceBundle;

/**
 * The texts of this library: messages (oracle.sysman.assistants.util.MessageList), strings
 * (oracle.sysman.assistants.util.StringList) and the button labels of message boxes (in the
 * strings), for the default locale.
 */
public class UtilResource
{
    private static UtilResource s_instance;

    private final ResourceBundle m_messages;
    private final ResourceBundle m_strings;

    private UtilResource()
    {
        m_messages = ResourceBundle.getBundle("oracle.sysman.assistants.util.MessageList");
        m_strings = ResourceBundle.getBundle("oracle.sysman.assistants.util.StringList");
    }

    public static synchronized UtilResource getUtilResource()
    {
        if (s_instance == null)
            s_instance = new UtilResource();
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

    /** Labels of the buttons of message boxes (okLabel, yesLabel, noLabel, ...). */
    public ResourceBundle getLocalizedMessageBoxResource()
    {
        return m_strings;
    }
}
