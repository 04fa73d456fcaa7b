package oracle.sysman.assistants.dbma.backend.component;

import java.io.IOException;

import oracle.ops.mgmt.trace.Trace;
import oracle.sysman.assistants.dbma.backend.CompManager;
import oracle.sysman.assistants.util.sqlEngine.SQLFatalErrorException;
import oracle.sysman.assistants.util.step.Step;
import oracle.sysman.assistants.util.step.StepContext;

/**
 * Switches the session of the following directives to the named schema user
 * (ODMA_DIRECTIVE:CONNECT_AS_USER:user), with the password known for that user.
 */
class UserDirective implements Directive
{
  private String m_user;

  public UserDirective(String username)
  {
    // Trimmed so blanks around the name in the directive text do not become part of the user name.
    // A null name throws NullPointerException here, at construction.
    m_user = username.trim();
  }

  public int processDirective(StepContext stepContext, Step step)
    throws SQLFatalErrorException, InterruptedException, IOException
  {
    if (((CompManager)stepContext).isModeSet(4))
      return 0; // dummy upgrade
    Trace.out("UserDirective: connect as " + m_user);
    // Connects with no role, unlike SYSDBAUserDirective. The password is looked up under the
    // trimmed name.
    stepContext.getStepSQLInterface().connect(m_user,
        stepContext.getCommonAttributes().getPassword(m_user));
    return 0;
  }

  public String toString()
  {
    return "UserDirective[" + m_user + "]";
  }
}
