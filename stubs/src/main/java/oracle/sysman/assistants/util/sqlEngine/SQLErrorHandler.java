// Replacement for an outside library class, written from its callers in this tree.
package oracle.sysman.assistants.util.sqlEngine;

import java.util.Hashtable;

/**
 * Decides about the errors that a SQL session meets. handleError returns true when the session
 * may ignore the error and go on; false makes the session throw SQLFatalErrorException.
 */
public interface SQLErrorHandler
{
    boolean handleError(String error);

    boolean handleError(String[] errorLines);

    /** Error codes (e.g. "ORA-00942") that are skipped; may be null. */
    Hashtable getIgnorableErrors();

    /** Error codes that always end the statement with a fatal error; may be null. */
    Hashtable getFatalErrors();

    void handleSubStep(boolean skippedStatus);
}
