/*
 * Creates the Enterprise Manager repository as a summarizable upgrade step. It clears the
 * context's step error handler and registers itself as listener, then returns early in dummy mode
 * 4. Otherwise it runs the EM_REPOSITORY step through callStep, adds 30% progress, sets status 2,
 * and marks the repository as created on the CompManager. On a StepExecutionException it marks the
 * step skipped with status 1 and turns off EM configuration in the common attributes. It then
 * reports the error with suggestions naming the emreposcre.sql script and the emca tool under the
 * Oracle home.
 */
package oracle.sysman.assistants.dbma.backend;

import java.text.MessageFormat;
import java.util.ResourceBundle;

import oracle.ops.mgmt.trace.Trace;
import oracle.sysman.assistants.util.UtilResource;
import oracle.sysman.assistants.util.attributes.CommonAttributes;
import oracle.sysman.assistants.util.step.BasicStep;
import oracle.sysman.assistants.util.step.StepContext;
import oracle.sysman.assistants.util.step.StepErrorHandler;
import oracle.sysman.assistants.util.step.StepExecutionException;
import oracle.sysman.assistants.util.step.StepFactory;
import oracle.sysman.assistants.util.step.StepID;

/**
 * Step that creates the EM Repository.
 */
public class EMRepositoryStep extends SummarizableStep
{
  public static final int PROGRESS_UNIT  = 100;
  public static final String LOG_FILENAME = "emRepository.log";

  public EMRepositoryStep()
  {
    super( DBMAStepID.EM_REPOSITORY,
           DBMAStepID.getString("EM_CONFIGURATION_NAME"),
           DBMAStepID.getString("EM_CONFIGURATION_OP_NAME"),
           PROGRESS_UNIT );
  }

  public String getStepLogFileName()
  {
    return LOG_FILENAME;
  }

  protected void executeStepImpl( StepContext stepContext )
        throws  InterruptedException
  {
    CompManager compManager   = (CompManager)stepContext;
    compManager.getDatabase();
    BasicStep preStep         = null;
    BackendResource.getBackendResource().getMessageResource();
    CommonAttributes comnAtr = stepContext.getCommonAttributes();

    try
    {
      // The handler is reset before the dummy-mode check, so even a dummy run starts with an empty
      // error list and this step as listener.
      StepErrorHandler errHandler = stepContext.getStepErrorHandler();
      errHandler.clearErrors();
      errHandler.setErrorListener(this);

      // mode 4: dummy upgrade
      if(compManager.isModeSet(4))
      {
        Trace.out("EM Repository :: Dummy Upgrade .....................");
        return;
      }
      Trace.out( "Creating EM Repository" );
      preStep   = StepFactory.getStep( StepID.EM_REPOSITORY );
      callStep( preStep, stepContext, 10);
      progressByPercentage(30);
      setUpgradeStatus(2);
      // Reached only when callStep returns without throwing.
      compManager.setEMRepositoryCreated(true);
    }
    catch( StepExecutionException e )
    {
      setStepSkipped();
      setUpgradeStatus(1);
      //Disable EM Configuration as EM Repository creation failed.
      comnAtr.setEMConfigSelected(false);
      ResourceBundle utilMsgBundle = UtilResource.getUtilResource().getMessageResource();
      String errMessage = utilMsgBundle.getString("EM_REPOSITORY_FAILURE");
      Trace.out(errMessage);
      e.printStackTrace();
      // Four lines in order: the exception text, the failure message, the repository script
      // suggestion and the emca suggestion.
      String error[]    = new String[4];
      error[0]   = e.getMessage();
      error[1]   = errMessage;
      // Builds ORACLE_HOME/sysman/admin/emdrep/sql/emreposcre.sql with the platform separator as
      // argument {0}. The same one-slot array is then reused for the ORACLE_HOME/bin/emca path.
      Object[] values = {(comnAtr.getOracleHome() + CommonAttributes.FILE_SEPARATOR + "sysman" +
                              CommonAttributes.FILE_SEPARATOR + "admin" + CommonAttributes.FILE_SEPARATOR
                              + "emdrep" + CommonAttributes.FILE_SEPARATOR +
                              "sql" + CommonAttributes.FILE_SEPARATOR + "emreposcre.sql")};
      error[2] = MessageFormat.format(utilMsgBundle.getString("EMCA_REPOSITORY_SUGGESTION"),values);
      values[0] = (comnAtr.getOracleHome() + CommonAttributes.FILE_SEPARATOR + "bin" + CommonAttributes.FILE_SEPARATOR + "emca");
      error[3] = MessageFormat.format(utilMsgBundle.getString("EMCA_SCRIPT_SUGGESTION"),values);
      handleNonIgnorableError(error);
    }
  }

  /**
   * Joins the error lines with newlines and shows them with POST_STEP_ERROR appended. It then adds
   * that text, formatted into SUMM_MIG_ERROR_IGNORE_MESSAGE, as a summary detail, and any
   * exception from the formatting is ignored. It returns true whenever it reaches the end.
   */
  public boolean handleNonIgnorableError(String error[])
  {
    StringBuffer msg = new StringBuffer();
    for(int i=0;i<error.length;i++) msg.append(error[i]+"\n");
    ResourceBundle msgBundle = BackendResource.getBackendResource().getMessageResource();
    getMessageHandler().showMessage( msg.toString() + "\n"+
                                       msgBundle.getString("POST_STEP_ERROR"),
                                       1,
                                       1,
                                       1 );
    Object[] msgs = {msg.toString()};
    try{
       String summMsg = MessageFormat.format(msgBundle.getString("SUMM_MIG_ERROR_IGNORE_MESSAGE"),msgs);
       addDetail(summMsg);
    }
    catch(Exception e){}
    return true;
  }
}
