// Replacement for an outside library class, written from its callers in this tree.
package oracle.sysman.assistants.util;

/**
 * Shows messages to the user: in dialogs (UIMessageHandler) or in the log (SilentMessageHandler).
 * showMessage(message, type, buttons, defaultAnswer) returns the code of the answer; where nobody
 * can answer, the default answer is the answer. The codes, as the callers use them:
 * types 0 information, 1 warning, 2 error; answers 0 OK, 1 cancel, 2 ignore, 3 abort, 4 yes, 5 no,
 * 6 retry, 7 skip, 8 continue; button sets 0 OK/cancel, 1 OK, 2 abort/ignore, 3 yes/no,
 * 4 retry/abort, 5 retry/ignore, 6 ignore/abort/skip, 7 retry/continue, 8 continue/abort,
 * 11 skip/abort, 12 abort/retry/ignore.
 */
public interface MessageHandler
{
    int INFORMATION = 0;
    int WARNING = 1;
    int ERROR = 2;

    int OK = 0;
    int IGNORE = 2;
    int ABORT = 3;
    int YES = 4;
    int NO = 5;

    int OK_BUTTON = 1;
    int YES_NO = 3;
    int IGNORE_ABORT_SKIP = 6;

    void showMessage(String message);

    void showMessage(String message, int type);

    void showMessage(String message, String title, int type);

    int showMessage(String message, int type, int buttons, int defaultAnswer);

    /** Highest severity shown so far: 0 none or information, 1 warning, 2 error. */
    int getExitStatus();
}
