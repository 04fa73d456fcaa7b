/*
 * Produces the upgrade summary by calling the inherited genSummaryAfterDone. Any exception is only
 * traced, so a summary failure never leaves executeStepImpl.
 */
package oracle.sysman.assistants.dbma.backend;

import oracle.ops.mgmt.trace.Trace;
import oracle.sysman.assistants.util.step.StepContext;
import oracle.sysman.assistants.util.step.StepExecutionException;

/**
 * Step that generates the summary once the upgrade is done.
 */
public class GenerateSummaryStep extends SummarizableStep
{
  public static final int PROGRESS_UNIT  = 100;
  public static final String LOG_FILENAME = "generateSummary.log";

  public GenerateSummaryStep()
  {
    super( DBMAStepID.GENERATE_SUMMARY,
           DBMAStepID.getString("GENERATE_SUMMARY_NAME"),
           DBMAStepID.getString("GENERATE_SUMMARY_OP_NAME"),
           PROGRESS_UNIT );
  }

  public String getStepLogFileName()
  {
    return LOG_FILENAME;
  }
  protected void executeStepImpl( StepContext stepContext )
    throws StepExecutionException, InterruptedException
  {
    try {
      genSummaryAfterDone();
    }
    catch(Exception e){Trace.out(e);}
  }
}
