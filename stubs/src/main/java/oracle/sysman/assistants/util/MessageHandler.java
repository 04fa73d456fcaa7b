// Replacement for an outside library class, written from its callers in this tree.
package oracle.sysman.assistants.util;

/**
 * Shows messages to the user: in dialogs (UIMessageHandler) or in the log (SilentMessageHandler).
 * showMessage(message, type, buttons, defaultButton) returns the code of the answer; where nobody
 * can answer, the default button is the answer. The codes, as the callers use them: type
 * 0 information, 1 warning, 2 error; buttons 1 OK, 3 yes/no, 5 and 6 ignore/abort; answers
 * 1 OK, 2 ignore, 3 abort, 4 no, 5 yes.
 */
public interface MessageHandler
{
    int INFORMATION = 0;
    int WARNING = 1;
    int ERROR = 2;

    int OK_BUTTON = 1;
    int YES_NO = 3;
    int IGNORE_ABORT = 6;

    int OK = 1;
    int IGNORE = 2;
    int ABORT = 3;
    int NO = 4;
    int YES = 5;

    int showMessage(String message);

    int showMessage(String message, int type);

    int showMessage(String message, String title, int type);

    int showMessage(String message, int type, int buttons, int defaultButton);

    /** 0 when nothing went wrong; otherwise the status that the worst message shown calls for. */
    int getExitStatus();
}
