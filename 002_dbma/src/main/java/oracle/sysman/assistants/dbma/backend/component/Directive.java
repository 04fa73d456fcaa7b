package oracle.sysman.assistants.dbma.backend.component;

import java.io.IOException;

import oracle.sysman.assistants.util.NetAPIException;
import oracle.sysman.assistants.util.sqlEngine.SQLFatalErrorException;
import oracle.sysman.assistants.util.step.Step;
import oracle.sysman.assistants.util.step.StepContext;

/**
 * One instruction read from a component's CEP log. processDirective returns 0 to go on with the
 * next directive, 1 to restart the list and 2 to run the same directive again.
 */
public interface Directive
{
  /**
   * The implementations that follow all return 0. A directive returns 1 or 2 only when the list
   * must restart or this directive must run again.
   */
  int processDirective(StepContext stepContext, Step step)
    throws SQLFatalErrorException, InterruptedException, IOException, NetAPIException;
}
