/*
 * Runs the database time zone upgrade through the DBMS_DST package. It prepares against the target
 * version from the CompManager, restarts the database for the upgrade, begins the upgrade, brings
 * the database back, then upgrades the affected data and ends the upgrade in one PL/SQL block. A
 * failure before preparation ends marks the step skipped with a failure detail. A failure after
 * that point throws a StepExecutionException. Success adds a summary detail with two version
 * numbers. In dummy-upgrade mode only a trace line is written and no SQL runs.
 */
package oracle.sysman.assistants.dbma.backend;

import java.io.IOException;
import java.text.MessageFormat;
import java.util.ResourceBundle;

import oracle.cluster.common.SoftwareModuleException;
import oracle.cluster.util.NotExistsException;
import oracle.ops.mgmt.trace.Trace;
import oracle.sysman.assistants.util.sqlEngine.SQLFatalErrorException;
import oracle.sysman.assistants.util.step.StepContext;
import oracle.sysman.assistants.util.step.StepErrorHandler;
import oracle.sysman.assistants.util.step.StepExecutionException;
import oracle.sysman.assistants.util.step.StepSQLInterface;

public class UpgradeTimezoneStep extends SummarizableStep
{

  /**
   * Progress weight handed to the SummarizableStep constructor for this step.
   */
  public static final int PROGRESS_UNIT = 100;

  public static final String LOG_FILENAME = "UpgradeTimezone.log";

  public UpgradeTimezoneStep() {
    super( DBMAStepID.UPGRADE_TZ,
           DBMAStepID.getString("UPGRADE_TZ_NAME"),
           DBMAStepID.getString("UPGRADE_TZ_OP_NAME"),
           PROGRESS_UNIT);
  }

  /**
   * The same name is given to the SQL engine as its step logging name in executeStepImpl.
   */
  public String getStepLogFileName() { return LOG_FILENAME; }

  // executeStepImpl(StepContext stepContext)
  protected void executeStepImpl(StepContext stepContext)
    throws StepExecutionException, InterruptedException
  {
    ResourceBundle msgBundle = BackendResource.getBackendResource().getMessageResource();
    ResourceBundle strBundle = BackendResource.getBackendResource().getStringResource();
    // The step context must be a CompManager, or this cast throws ClassCastException before any
    // work is done.
    CompManager compManager = (CompManager) stepContext;
    Database database = compManager.getDatabase();
    compManager.getMessageHandler();
    boolean btzupgrdStatus = false;
    // Outcome flags for the decision after the try block: the status turns true only when every
    // statement has run, and skippable stays true only until END_PREPARE completes.
    boolean skippable = true;

    if (compManager.isModeSet(4))  //dummyUpgrade

    {
      Trace.out("Upgrade TZ :: Dummy Upgrade .....................");
    }

    else
    {

        try
        {
          StepErrorHandler errHandler = stepContext.getStepErrorHandler();
          Trace.out("clear all errors before upgrade TZ operation");
          // Errors left from earlier steps are cleared, and this step is registered as listener,
          // so errors raised by the SQL below are reported against this step.
          errHandler.clearErrors();
          errHandler.setErrorListener(this);
          StepSQLInterface engine = stepContext.getStepSQLInterface();
          // Statements are echoed and spooled into this step's log file before any DBMS_DST call
          // runs.
          engine.setSqlStepLogging(getStepLogFileName());
          engine.setEchoOn();
          engine.setSpool(getStepLogFile());
          // The target version is concatenated straight into the statement text, so it must be the
          // integer the CompManager returns.
          String stmt = "exec DBMS_DST.BEGIN_PREPARE(" + compManager.getNewTZVersion()+ ")";
          engine.executeSql(stmt);
          String stmt1 = "exec DBMS_DST.FIND_AFFECTED_TABLES";
          engine.executeSql(stmt1);
          stmt1 = "exec DBMS_DST.END_PREPARE";
          engine.executeSql(stmt1);
          // from here on a failure can no longer be skipped
          skippable= false;

          // The database restart comes between the preparation window and begin_upgrade, and
          // bounceBackDBForTZUpgrade follows it, so begin_upgrade runs on the restarted database.
          database.bounceDBForTZUpgrade(stepContext);

          stmt = "exec dbms_dst.begin_upgrade(" + compManager.getNewTZVersion()+")";
          engine.executeSql(stmt);
          database.bounceBackDBForTZUpgrade(stepContext);

          // One anonymous block runs upgrade_database and then end_upgrade with the same failure
          // counter, printing the counter after each call. The trailing slash ends the block for
          // the SQL engine.
          stmt = " declare  num_of_failures number;  begin  dbms_dst.upgrade_database(num_of_failures);  dbms_output.put_line(num_of_failures);" +
          "  dbms_dst.end_upgrade(num_of_failures);  dbms_output.put_line(num_of_failures);  end; \n / ";
          Trace.out("stmt "+stmt);
          engine.executeSql(stmt);

          Trace.out("TZ upgrade succeeded");

          btzupgrdStatus = true;
        }
        catch (SoftwareModuleException ex)
        {
          // All four handlers do the same thing: trace the exception, show its message to the user
          // at level 1, and leave the status false. Exceptions of other types, such as
          // StepExecutionException, propagate without reaching the decision below.
          Trace.out ("Exception while upgrading TZ " + ex);
          Trace.out(ex.getMessage());
          compManager.getMessageHandler().showMessage(ex.getMessage(),
                                                  1);
          btzupgrdStatus = false;
        }
        catch (NotExistsException ex)
        {
          Trace.out ("Exception while upgrading TZ " + ex);
          Trace.out(ex.getMessage());
          compManager.getMessageHandler().showMessage(ex.getMessage(),
                                                  1);
          btzupgrdStatus = false;
        }
        catch (SQLFatalErrorException ex)
        {
          Trace.out ("Exception while upgrading TZ " + ex);
          Trace.out(ex.getMessage());
          compManager.getMessageHandler().showMessage(ex.getMessage(),
                                                  1);
          btzupgrdStatus = false;
        }
       catch (IOException ex)
        {
          Trace.out ("Exception while upgrading TZ " + ex);
          Trace.out(ex.getMessage());
          compManager.getMessageHandler().showMessage(ex.getMessage(),
                                                  1);
          btzupgrdStatus = false;
        }
        // Example: a failure in FIND_AFFECTED_TABLES leaves skippable true, so the step is only
        // marked skipped. A failure in begin_upgrade happens after skippable is false, so the step
        // throws instead.
        if (!btzupgrdStatus && skippable)
        {
          setStepSkipped();
          try
          {

            addDetail(msgBundle.getString("UPGRADE_TZ_FAILURE"));
          }
          catch(Exception e)
          {
            // A failure to add the detail is only traced, so the skipped step still completes
            // without throwing.
            Trace.out(e);
          }
        }
        else if (!btzupgrdStatus && !skippable)
          {
          throw new StepExecutionException(msgBundle.getString("UPGRADE_TZ_FAILURE"));
        }
       else
        {

         Object msgs[] = new String[2];
         // The first slot is the version the Database object reports and the second is the target
         // version. They fill the two placeholders of the summary label when it is formatted.
         msgs[0] = new Integer(database.getTZVersion()).toString();
         msgs[1] = new Integer(compManager.getNewTZVersion()).toString();
         Trace.out("tz upgrade version:"+msgs[0]+" "+msgs[1]);
         if (msgs[0] != null  && !msgs[0].equals("")) {
           addDetail(MessageFormat.format(strBundle.getString("UPGRADE_TZ_SUMMARY_LABEL"),
             msgs));
         }

        }

    }//end-else-of-dummyUpgrade

  }

}
