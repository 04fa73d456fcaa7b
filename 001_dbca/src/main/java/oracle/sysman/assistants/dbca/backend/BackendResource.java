package oracle.sysman.assistants.dbca.backend;

import java.util.ResourceBundle;

/**
 * Access to the message and string bundles of the backend package (MessageList and StringList,
 * with the locale variants beside them).
 */
public class BackendResource
{
    private static final String MESSAGE_BUNDLE = "oracle.sysman.assistants.dbca.backend.MessageList";
    private static final String STRING_BUNDLE = "oracle.sysman.assistants.dbca.backend.StringList";

    private static BackendResource s_instance;

    private BackendResource()
    {
    }

    /**
     * Synchronized so that two threads asking at once still share one instance; it is made on
     * first use.
     */
    public static synchronized BackendResource getBackendResource()
    {
        if (s_instance == null)
            s_instance = new BackendResource();
        return s_instance;
    }

    /** The messages (errors, prompts, usage texts) of the default locale. */
    public ResourceBundle getMessageResource()
    {
        // The bundle is looked up on every call, so it follows the default locale as it stands at
        // that moment.
        return ResourceBundle.getBundle(MESSAGE_BUNDLE);
    }

    /** The names and labels (step names, summary texts, template names) of the default locale. */
    public ResourceBundle getStringResource()
    {
        return ResourceBundle.getBundle(STRING_BUNDLE);
    }
}
