/*
 * Runs Enterprise Manager configuration as one summarizable upgrade step. In dummy mode 4
 * executeStepImpl returns at once. Otherwise it removes the SQL_LOG_FILE system property, runs the
 * EM_CONFIG basic step through callStep, and puts the property back in a finally block. A
 * warning-level StepExecutionException still records the normal summary plus the warning text. Any
 * other exception marks the step skipped, sets upgrade status 1, and reports through
 * handleNonIgnorableError. EMConfigMessage writes the summary detail, adds 10% progress and sets
 * status 2.
 */
package oracle.sysman.assistants.dbma.backend;

import java.text.MessageFormat;
import java.util.Properties;
import java.util.ResourceBundle;

import oracle.ops.mgmt.trace.Trace;
import oracle.sysman.assistants.util.UtilResource;
import oracle.sysman.assistants.util.attributes.CommonAttributes;
import oracle.sysman.assistants.util.step.BasicStep;
import oracle.sysman.assistants.util.step.StepContext;
import oracle.sysman.assistants.util.step.StepExecutionException;
import oracle.sysman.assistants.util.step.StepFactory;
import oracle.sysman.assistants.util.step.StepID;

/*
 *  Configures Enterprise Manager
 */

public class EMConfigStep extends SummarizableStep
{
  public static final int PROGRESS_UNIT  = 100;
  public static final String LOG_FILENAME = "emConfigUpgrade.log";

  public EMConfigStep()
  {
    super( DBMAStepID.EM_REPOSITORY,
           DBMAStepID.getString("EM_CONFIG_UPGRADE_NAME"),
           DBMAStepID.getString("EM_CONFIG_UPGRADE_OP_NAME"),
           PROGRESS_UNIT );
  }

  public String getStepLogFileName()
  {
    return LOG_FILENAME;
  }

  protected void executeStepImpl( StepContext stepContext )
    throws StepExecutionException, InterruptedException
  {
    CompManager compManager   = (CompManager)stepContext;
    compManager.getDatabase();
    BasicStep preStep         = null;
    BackendResource.getBackendResource().getMessageResource();
    String sqlLogProperty = null;
    Properties prop = null;
    try
    {
      // mode 4: dummy upgrade
      if(compManager.isModeSet(4))
      {
        Trace.out("EM Configuration :: Dummy Upgrade .................");
        return;
      }
      //Remove the system property to turn off SQL logging for this step.
      sqlLogProperty = System.getProperty("SQL_LOG_FILE");
      Trace.out("Turn of sql logging for :=" +sqlLogProperty );
      prop = System.getProperties();
      // Removing the key from the live System properties object turns off SQL logging while the
      // nested EM_CONFIG step runs.
      prop.remove("SQL_LOG_FILE");

      Trace.out( "Executing EM Configuration" );
      preStep   = StepFactory.getBasicStep( StepID.EM_CONFIG );
      callStep( preStep, stepContext, 10);
      EMConfigMessage(stepContext);
    }
    catch(Exception e)
    {
      // A warning is treated like success: the same summary and status 2 as the normal path, plus
      // the warning message as an extra detail.
      if( e instanceof StepExecutionException && ((StepExecutionException)e).isWarning())
      {
        EMConfigMessage(stepContext);
        addDetail( e.getMessage());
      }
      else
      {
        setStepSkipped();
        setUpgradeStatus(1);
        ResourceBundle utilMsgBundle = UtilResource.getUtilResource().getMessageResource();
        String errMessage = utilMsgBundle.getString("EM_CONFIG_INCOMPLETE");
        e.printStackTrace();
        String error[] = {errMessage,e.getMessage()};
        handleNonIgnorableError(error);
      }
    }
    finally{
      //Restore the SQL_LOG_FILE property back to its original value.
      if(sqlLogProperty != null && !sqlLogProperty.trim().equals(""))
    	  prop.put("SQL_LOG_FILE", sqlLogProperty);
    }
    Trace.out( "EM Configuration Step Complete.." );
  }

  private void EMConfigMessage(StepContext stepContext) {
    CommonAttributes comnAtr = stepContext.getCommonAttributes();
    ResourceBundle sbundle = BackendResource.getBackendResource().getStringResource();
    String summMsg = null;

    // There are three summary outcomes. An existing EM configuration gives EM_CONFIG_UPGRADED;
    // otherwise central mode picks grid control over db control.
    if(!comnAtr.isOldEMConfigured())
    {
      if(comnAtr.isEMCentralMode())
      {
        summMsg = sbundle.getString("EM_CONFIG_GRID_CONTROL");
      }
      else{
        summMsg = sbundle.getString("EM_CONFIG_DB_CONTROL");
      }
    }
    else{
      summMsg = sbundle.getString("EM_CONFIG_UPGRADED");
    }
    addDetail(summMsg);

    // The extra completion message is added only for a new setup that is not in central mode.
    if(!comnAtr.isEMCentralMode() && !comnAtr.isOldEMConfigured())
    {
      addDetail(comnAtr.getEMCompletionMessage());
    }

    progressByPercentage(10);
    setUpgradeStatus(2);
  }

  /**
   * Joins the error lines with newlines and shows them with POST_STEP_ERROR appended. It then
   * formats the same text into SUMM_MIG_ERROR_IGNORE_MESSAGE as a summary detail, ignoring any
   * exception from that part, and returns true in every case that reaches the end.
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
        Trace.out("EMConfig Error:="+summMsg);
      }catch(Exception e){}
    return true;
  }
}
