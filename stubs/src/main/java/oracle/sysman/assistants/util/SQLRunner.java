// Replacement for an outside library class, written from its callers in this tree.
package oracle.sysman.assistants.util;

import java.io.IOException;

import oracle.sysman.assistants.util.sqlEngine.SQLFatalErrorException;
import oracle.sysman.assistants.util.step.StepErrorHandler;
import oracle.sysman.assistants.util.step.StepSQLInterface;

/**
 * A list of statements with the errors that may be ignored, and those that are fatal, while they
 * run. It can be run again (for instance after each restart of the database).
 */
public class SQLRunner
{
    private final String[] m_sql;
    private final String[] m_ignorable;
    private final String[] m_fatal;

    public SQLRunner(String[] sql, String[] ignorableErrors, String[] fatalErrors)
    {
        m_sql = sql == null ? new String[0] : sql.clone();
        m_ignorable = ignorableErrors == null ? new String[0] : ignorableErrors.clone();
        m_fatal = fatalErrors == null ? new String[0] : fatalErrors.clone();
    }

    /**
     * Runs the statements in the session, with this runner's errors added to the handler for the
     * time of the run (and taken out again afterwards).
     */
    public void runSQL(StepSQLInterface engine, StepErrorHandler handler)
        throws SQLFatalErrorException, IOException, InterruptedException
    {
        java.util.Vector addedIgnorable = new java.util.Vector();
        java.util.Vector addedFatal = new java.util.Vector();
        if (handler != null)
        {
            for (int i = 0; i < m_ignorable.length; i++)
                if (m_ignorable[i] != null && !handler.getIgnorableErrors().containsKey(m_ignorable[i]))
                {
                    handler.addIgnorableError(m_ignorable[i]);
                    addedIgnorable.addElement(m_ignorable[i]);
                }
            for (int i = 0; i < m_fatal.length; i++)
                if (m_fatal[i] != null && !handler.getFatalErrors().containsKey(m_fatal[i]))
                {
                    handler.addFatalError(m_fatal[i]);
                    addedFatal.addElement(m_fatal[i]);
                }
            engine.setSQLErrorHandler(handler);
        }
        try
        {
            for (int i = 0; i < m_sql.length; i++)
                if (m_sql[i] != null)
                    engine.executeSql(m_sql[i]);
        }
        finally
        {
            if (handler != null)
            {
                handler.removeIgnorableErrors(addedIgnorable);
                for (int i = 0; i < addedFatal.size(); i++)
                    handler.getFatalErrors().remove(addedFatal.elementAt(i));
            }
        }
    }
}
