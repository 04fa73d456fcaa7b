package oracle.sysman.assistants.dbca.backend;

import java.io.File;

import oracle.ops.mgmt.trace.Trace;
import oracle.sysman.assistants.util.step.Step;
import oracle.sysman.assistants.util.step.StepContext;
import oracle.sysman.assistants.util.step.StepExecutionException;

/**
 * Last step of a seed template creation: writes the seed template file (.dbc) from what the
 * gathering and backup steps put into the host (options, parameters, datafiles, control files,
 * redo log groups, backup file location). Cancel removes the file again.
 */
public final class CloneTemplateGenStep extends Step
{
  protected final static int PROGRESS_UNIT = 10;
  private final static String LOG_FILE_NAME = "CloneTemplateGen.log";

  public CloneTemplateGenStep()
  {
    super(DBCAStepID.CLONE_TEMPLATE_GEN, DBCAStepID.getString("CLONE_TEMPLATE_FILE_GEN"), PROGRESS_UNIT);
  }

  public boolean done()
  {
    return false;
  }

  protected void executeImpl(StepContext context) throws StepExecutionException, InterruptedException
  {
    Host host = (Host) context;
    try
    {
      // Built from the template name with spaces made underscores; with mode 8 set it carries the
      // seed extension.
      String fileName = host.getTemplateFileName();
      Trace.out("CloneTemplateGenStep: writing " + fileName);
      progressByPercentage(20);
      // Reads what the gathering and backup steps left in the host, so this step runs after them
      // (see the mode 8 steps of Host.buildSteps).
      host.getTemplateManager().createCloneTemplate(fileName, host);
      // 20 and 80 make up the whole step.
      progressByPercentage(80);
    }
    catch (Exception e)
    {
      Trace.out(e);
      throw new StepExecutionException(e.getMessage());
    }
  }

  public void undo() throws StepExecutionException
  {
  }

  public void cancel(StepContext context) throws StepExecutionException
  {
    Host host = (Host) context;
    // Null without a template name; then there is nothing to remove. A file that is already gone
    // is no error.
    String file = host.getFullTemplateFileName();
    if (file != null)
      new File(file).delete();
  }

  public String getStepLogFileName()
  {
    return LOG_FILE_NAME;
  }
}
