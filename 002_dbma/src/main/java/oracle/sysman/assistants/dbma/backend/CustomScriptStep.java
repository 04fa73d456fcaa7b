/*
 * A migration step that runs each custom SQL script from the manager in order, reconnecting as
 * SYSDBA before each one, with SQL logging and spooling directed to the step's log file. A
 * SQLFatalErrorException from one script is reported and the loop goes on to the next script. An
 * IOException ends the remaining scripts. Both go through handleNonIgnorableError, which shows the
 * error and adds it to the step summary.
 */
package oracle.sysman.assistants.dbma.backend;

import java.io.IOException;
import java.text.MessageFormat;
import java.util.ResourceBundle;

import oracle.ops.mgmt.trace.Trace;
import oracle.sysman.assistants.util.attributes.CommonAttributes;
import oracle.sysman.assistants.util.sqlEngine.SQLFatalErrorException;
import oracle.sysman.assistants.util.step.StepContext;
import oracle.sysman.assistants.util.step.StepErrorHandler;
import oracle.sysman.assistants.util.step.StepExecutionException;
import oracle.sysman.assistants.util.step.StepSQLInterface;

/**
 * Step that runs the user's custom scripts.
 */
public class CustomScriptStep extends SummarizableStep
{
  // constants
  public static final int PROGRESS_UNIT = 100;
  /**
   * Returned by getStepLogFileName and handed to the SQL engine as its step log name.
   */
  public static final String LOG_FILENAME = "CustomScript.log";
  

  /*
   * Constructor.
   */
  public CustomScriptStep()
  {
    // Id and both display names come from DBMAStepID; PROGRESS_UNIT is this step's progress
    // weight.
    super(DBMAStepID.CUSTOM_SCRIPT, DBMAStepID.getString("CUSTOM_SCRIPT_NAME"),
        DBMAStepID.getString("CUSTOM_SCRIPT_OP_NAME"), PROGRESS_UNIT);
  }
  
  public String getStepLogFileName() 
  {
    return LOG_FILENAME;
  }


  /*
   * Runs each custom script connected as SYSDBA.
   *
   *@param stepContext  the step context
   */
  protected void executeStepImpl(StepContext stepContext)
                       throws StepExecutionException,
                              InterruptedException
  {
    // The context must be a CompManager, because the script list is read only from it.
    CompManager compManager = (CompManager)stepContext;

    CommonAttributes commAttr = stepContext.getCommonAttributes();    
    
    String[] customScripts = compManager.getCustomScripts();

    BackendResource br = BackendResource.getBackendResource();
    ResourceBundle transRbundle     = br.getStringResource();

    try
    {
      // A null or empty list only traces, and nothing is connected or logged.
      if(customScripts != null && customScripts.length > 0)
      {
      Trace.out("Executing Customized Scripts");
      
      
      StepErrorHandler errHandler = stepContext.getStepErrorHandler();
      errHandler.clearErrors();
      // Clears errors left over from earlier steps and makes this step the listener, so errors
      // raised while these scripts run are routed back to it.
      errHandler.setErrorListener(this);

      StepSQLInterface engine = stepContext.getStepSQLInterface();
      engine.setSqlStepLogging(getStepLogFileName());
      engine.setSpool(getStepLogFile());

      for (int i = 0; i < customScripts.length; i++)
      {
        try{
          
          // connect is called before every script rather than once, so each script runs after its
          // own SYSDBA login.
          engine.connect(CommonAttributes.SYSDBA_USER_NAME, 
              commAttr.getPassword(CommonAttributes.SYSDBA_USER_NAME),  "SYSDBA");
          Trace.out("Executing Script:=" + customScripts[i]);

          engine.executeScript(customScripts[i]);
        
          }catch(SQLFatalErrorException e)
            {
               Trace.out(e);
               e.printStackTrace();
               String[] error = new String[1];
               error[0] = e.getMessage();
               handleNonIgnorableError(error);
            }
      }
        }else
        {
          Trace.out("No custom scripts to execute" );
        }
    }      
    catch(IOException e)
      {
        Trace.out(e);
        String[] error = new String[1];
        error[0] = e.getMessage();
        handleNonIgnorableError(error);
      }
  }

  /**
   * Joins the error lines with a newline after each, so {"ORA-1","x"} becomes "ORA-1\nx\n". That
   * text is shown with POST_STEP_ERROR appended and is also placed into
   * SUMM_MIG_ERROR_IGNORE_MESSAGE as {0} for the summary. A formatting failure only drops the
   * summary detail. The method always returns true.
   */
  public boolean handleNonIgnorableError(String[] error)
  {
    StringBuffer msg = new StringBuffer();
    for(int i=0; i<error.length; i++)
      msg.append(error[i]+"\n");

    ResourceBundle msgBundle  = BackendResource.getBackendResource().getMessageResource();

    getMessageHandler().showMessage(msg.toString() + "\n" + msgBundle.getString("POST_STEP_ERROR"), 1, 1, 1);

    Object[] msgs = new String[1];
    msgs[0]=msg.toString();
    try
    {
      String summMsg = java.text.MessageFormat.format (msgBundle.getString("SUMM_MIG_ERROR_IGNORE_MESSAGE"), msgs);
      addDetail(summMsg);
    }
    catch(Exception e)
    {
      // ignored
    }
    return true;

  }

}
