/*
 * Connects the step's SQL session as the SYSDBA user, using the password the common attributes
 * hold for that user name, so the statements of later directives run in that session. It returns
 * 0, so the list goes on with the next directive. When mode 4 is set it connects to nothing.
 */
package oracle.sysman.assistants.dbma.backend.component;

import java.io.IOException;

import oracle.ops.mgmt.trace.Trace;
import oracle.sysman.assistants.dbma.backend.CompManager;
import oracle.sysman.assistants.util.attributes.CommonAttributes;
import oracle.sysman.assistants.util.sqlEngine.SQLFatalErrorException;
import oracle.sysman.assistants.util.step.Step;
import oracle.sysman.assistants.util.step.StepContext;

/**
 * Makes the session of the following directives the SYSDBA user's
 * (ODMA_DIRECTIVE:CONNECT_AS_SYSDBA_USER:, and first of every component's list).
 */
class SYSDBAUserDirective implements Directive
{
  public SYSDBAUserDirective()
  {
  }

  public int processDirective(StepContext stepContext, Step step)
    throws SQLFatalErrorException, InterruptedException, IOException
  {
    // Mode 4 skips the connect but still returns 0, so the rest of the directive list is walked as
    // in a real run.
    if (((CompManager)stepContext).isModeSet(4))
      return 0; // dummy upgrade
    String user = CommonAttributes.SYSDBA_USER_NAME;
    Trace.out("SYSDBAUserDirective: connect as " + user + " as SYSDBA");
    // The third argument asks for the SYSDBA role, unlike the two-argument connect in
    // UserDirective; a failed connect leaves through the declared exceptions, so 0 is never
    // returned.
    stepContext.getStepSQLInterface().connect(user,
        stepContext.getCommonAttributes().getPassword(user), "SYSDBA");
    return 0;
  }

  public String toString()
  {
    return "SYSDBAUserDirective";
  }
}
