package oracle.sysman.assistants.dbma.backend;

import oracle.ops.mgmt.trace.Trace;
import oracle.sysman.assistants.util.step.StepContext;
import oracle.sysman.assistants.util.step.StepExecutionException;

/**
 * The ASM upgrade step (mode 2), named by DBMAStepID.UPGRADE_ASM. ASM is no longer upgraded by
 * this assistant, so the step fails with the message that points to the storage tool.
 */
public class UpgradeASMStep extends SummarizableStep
{
  public static final String LOG_FILENAME = "UpgradeASM.log";

  public UpgradeASMStep()
  {
    super(DBMAStepID.UPGRADE_ASM, DBMAStepID.getString("UPGRADE_ASM_NAME"),
          DBMAStepID.getString("UPGRADE_ASM_OP_NAME"), 100);
  }

  public String getStepLogFileName()
  {
    return LOG_FILENAME;
  }

  protected void executeStepImpl(StepContext stepContext)
    throws StepExecutionException, InterruptedException
  {
    // In mode 4 the step returns without error, so a dummy upgrade never reaches the failure
    // below.
    if (((CompManager)stepContext).isModeSet(4))
      return; // dummy upgrade
    String msg = BackendResource.getBackendResource().getMessageResource()
        .getString("COMMAND_NOT_SUPPORTED");
    Trace.out("UpgradeASMStep: " + msg);
    // The message is recorded as a detail before the throw, so it stays with the step even though
    // execution stops here.
    addDetail(msg);
    throw new StepExecutionException(msg);
  }
}
