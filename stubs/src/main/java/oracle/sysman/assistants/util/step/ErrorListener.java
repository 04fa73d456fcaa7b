// Replacement for an outside library class, written from its callers in this tree.
package oracle.sysman.assistants.util.step;

/**
 * Receives the SQL errors that a StepErrorHandler sees while its listener (normally the running
 * step) is registered.
 */
public interface ErrorListener
{
    /** An ignorable error was seen and skipped. */
    void gotError();

    /** An error that is neither ignorable nor fatal; true means ignore it and go on. */
    boolean handleNonIgnorableError(String[] error);

    /** A fatal error (or one that the listener refused to ignore) ends the statement. */
    void handleFatalError(String[] error);

    /** A sub step finished; skipped tells whether it was skipped. */
    void handleSubStep(boolean skippedStatus);

    /** Progress display of a sub step. */
    void showProgressSubStep(boolean skippedStatus);
}
