/*
 * Executes one stored statement through the step's SQL interface, in whatever session the connect
 * directives before it opened, then returns 0 so the next directive follows; with mode 4 set
 * nothing is run.
 */
package oracle.sysman.assistants.dbma.backend.component;

import java.io.IOException;

import oracle.ops.mgmt.trace.Trace;
import oracle.sysman.assistants.dbma.backend.CompManager;
import oracle.sysman.assistants.util.sqlEngine.SQLFatalErrorException;
import oracle.sysman.assistants.util.step.Step;
import oracle.sysman.assistants.util.step.StepContext;

/**
 * Runs one statement that a CEP asked for (ODMA_DIRECTIVE:SQL:statement:).
 */
class SqlDirective implements Directive
{
  private String m_sql;

  public SqlDirective(String sql)
  {
    // Kept exactly as given, untrimmed, unlike the user name in UserDirective.
    m_sql = sql;
  }

  public int processDirective(StepContext stepContext, Step step)
    throws SQLFatalErrorException, InterruptedException, IOException
  {
    if (((CompManager)stepContext).isModeSet(4))
      return 0; // dummy upgrade
    Trace.out("SqlDirective: " + m_sql);
    // A failing statement leaves through the declared exceptions, so 0 is returned only after the
    // statement ran.
    stepContext.getStepSQLInterface().executeSql(m_sql);
    return 0;
  }

  public String toString()
  {
    return "SqlDirective[" + m_sql + "]";
  }
}
