// Replacement for an outside library class, written from its callers in this tree.
package oracle.sysman.assistants.util.sqlEngine;

/**
 * A SQL error that the session's error handler did not let it ignore (or any error, when the
 * session has no handler). The message holds the error lines.
 */
public class SQLFatalErrorException extends Exception
{
    private final String[] m_errorLines;

    public SQLFatalErrorException(String message)
    {
        super(message);
        m_errorLines = new String[] { message };
    }

    public SQLFatalErrorException(String[] errorLines)
    {
        super(String.join("\n", errorLines));
        m_errorLines = errorLines.clone();
    }

    public String[] getErrorLines()
    {
        return m_errorLines.clone();
    }
}
