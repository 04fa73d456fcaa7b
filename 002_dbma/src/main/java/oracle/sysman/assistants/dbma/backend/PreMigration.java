/*
 * Runs the pre-upgrade step, which gets a database ready to be upgraded. executeStepImpl clears
 * old errors, makes this step the error listener and spools echoed SQL into PreUpgrade.log. It
 * then, in order, may stop the console, removes the HA registration, shuts down cluster instances,
 * writes init.ora, bounces the database, runs MigSettings.execute, alters the redo logs, unlocks
 * users and copies context files. SQL, I/O and configuration failures come out as a
 * StepExecutionException that carries the original message.
 */
package oracle.sysman.assistants.dbma.backend;

import java.io.IOException;
import java.text.MessageFormat;
import java.util.ResourceBundle;

import oracle.cluster.common.SoftwareModuleException;
import oracle.cluster.install.InstallException;
import oracle.cluster.server.ServerException;
import oracle.cluster.util.AlreadyRunningException;
import oracle.cluster.util.CompositeOperationException;
import oracle.cluster.util.NotExistsException;
import oracle.ops.mgmt.database.ConfigurationException;
import oracle.ops.mgmt.trace.Trace;
import oracle.sysman.assistants.util.OsUtilsBase;
import oracle.sysman.assistants.util.WaitDialogAlertHelper;
import oracle.sysman.assistants.util.hasi.HADatabaseUtils;
import oracle.sysman.assistants.util.hasi.HAUtils;
import oracle.sysman.assistants.util.sqlEngine.SQLFatalErrorException;
import oracle.sysman.assistants.util.step.StepContext;
import oracle.sysman.assistants.util.step.StepErrorHandler;
import oracle.sysman.assistants.util.step.StepExecutionException;
import oracle.sysman.assistants.util.step.StepSQLInterface;

public class PreMigration extends SummarizableStep
{
  /**
   * Progress units for this step, passed to the superclass; executeStepImpl reports part of them
   * after init.ora is written.
   */
  public static final int PROGRESS_UNIT = 100;      
  /**
   * The name returned by getStepLogFileName and used to set up this step's SQL logging.
   */
  public static final String LOG_FILENAME = "PreUpgrade.log";

  public PreMigration()
  {
    super(DBMAStepID.PRE_MIG,
          DBMAStepID.getString("PRE_MIG_NAME"),
          DBMAStepID.getString("PRE_MIG_OP_NAME"),
          PROGRESS_UNIT);
  }
  public String getStepLogFileName() {
    return LOG_FILENAME;
  }
  protected void executeStepImpl(StepContext stepContext)
    throws StepExecutionException, InterruptedException
  {
   try
   {
    StepErrorHandler errHandler = stepContext.getStepErrorHandler();
    Trace.out("PreMigration:: clear all errors");
    // Errors from earlier steps are cleared, so the listener sees only errors raised during this
    // step.
    errHandler.clearErrors();

    // Set the listener for error handling
    errHandler.setErrorListener(this);
    StepSQLInterface strSQL = stepContext.getStepSQLInterface();
    // setting up sql logging
    strSQL.setSqlStepLogging(getStepLogFileName());
    strSQL.setEchoOn();
    strSQL.setSpool(getStepLogFile());

    CompManager compManager = (CompManager ) stepContext;
    Database database = compManager.getDatabase();
    ResourceBundle msgBundle = BackendResource.getBackendResource().getMessageResource();

    Trace.out("isWindows "+OsUtilsBase.isWindows()+" isInplaceUpgrade "+compManager.isInplaceUpgrade());
    // When mode 4 is set on the manager, the step returns here without changing the database.
    if (compManager.isModeSet(4))
    {
       Trace.out("Pre UPGRADE :: Dummy Upgrade .....................");
       return;
    }

    // fail when dbconsole cannot be stopped and no backup location is set
    if ( (database.getBackupLocation() == null) && (compManager.stopDBControl() == false) )
       throw new StepExecutionException(msgBundle.getString("EM_STOP_FAILED"));
    
    // HA deregistration is skipped for cluster databases and when the command line asks to skip
    // it. Its failures are logged and shown to the user but do not stop the step.
    if (!database.isOPS() && !compManager.getCmdLineArgs().skipHARegistration())
    {
         HAUtils haUtils = HAUtils.getInstance(); 
         HADatabaseUtils haDBUtils = null;
        try
        {
               /*
                * Check if we are registered with HAS and if we are then delete ourself
                * a SIHA database is not deregistered
                */ 
                if (compManager.isHARegistrationRequired() && !database.isSIHADB())
                {
                    String sourceDbName = database.getDBUniqueName();
                    haDBUtils = new HADatabaseUtils(sourceDbName);

                    Trace.out("Deleting database registry with HA/CRS Service,");

                   // Deregistration is attempted only when the database is registered, and it is
                   // forced. The server group named after the unique name is removed only when CRS
                   // is installed, configured and running.
                   if (haDBUtils.isDataBaseExist())
                    {
                      Trace.out("Before deregistering with HA/CRS service");
                      // force the delete
                      haDBUtils.delete(true);
                      Trace.out("Database successfully deregistered with HA/CRS service");
 
                      // after deregister of database from HAS, also delete server group associate with database
                      if (haUtils.isCRSInstalled() && haUtils.isCRSConfigured() && haUtils.isCRSRunning())
                         haUtils.deleteServerGroup(sourceDbName); 
                    }
                }
            }
            catch(SoftwareModuleException e)
            {
                Trace.out("Exception while deregistering with HAS " + e);
                compManager.getMessageHandler().showMessage(e.getMessage(),1);
            }
            catch(AlreadyRunningException e)
            {
                Trace.out("Exception while deregistering with HAS " + e);
                compManager.getMessageHandler().showMessage(e.getMessage(),1);
            }
            catch(InstallException e)
            {
                Trace.out("Exception while deregistering with HAS " + e);
                compManager.getMessageHandler().showMessage(e.getMessage(),1);
            }
            catch(NotExistsException e)
            {
                Trace.out("Exception while deregistering with HAS " + e);
                compManager.getMessageHandler().showMessage(e.getMessage(),1);
            }
            catch(ServerException e)
            {
                Trace.out("Exception while deregistering with HAS " + e);
                compManager.getMessageHandler().showMessage(e.getMessage(),1);
            }
            catch (CompositeOperationException e)
            {
                Trace.out("Exception while deregistering with HAS " + e);
                compManager.getMessageHandler().showMessage(e.getMessage(),1);
            }
        }

    // stop the instances if it is RAC
    if (database.isOPS())
    {
       // Retries the cluster shutdown until it succeeds, the user aborts, the instance list cannot
       // be read, or no active instances are reported.
       boolean bLoop = true;
       String msgString;
       Object args[];
       String instanceArr[];
       short nTries = 0;

       while (bLoop)
       {
        try
        {
          Trace.out("Bounce the database in pre Upgrade");
          database.shutdownOPSDuringMigration();
          bLoop = false;
        }
        // if error accessing OCR, then throw exception
        catch (ConfigurationException ce)
        {
          Trace.out("Shutdown of OPS database has failed");
          instanceArr = null;
          try
          {
            // After a failed shutdown the active instances are read. If this also fails, bLoop is
            // cleared and the original shutdown exception is rethrown below.
            instanceArr = database.getActiveInstances(compManager.getCommonAttributes().getGDBName());
          }
          catch (ConfigurationException cce)
          {
            Trace.out("Error accessing OCR");
            bLoop = false;
          }

          args = new String[1]; 
          msgString = null;

          if (bLoop)
          {
            // A null or empty instance list ends the loop without an exception, so the step
            // carries on as though the shutdown had succeeded.
            if (instanceArr != null && (instanceArr.length != 0))
            {
              // Instance names are joined with commas for the message: inst1, inst2 and inst3 give
              // "inst1, inst2, inst3".
              args[0] = instanceArr[0];
              for (int i=1; i< instanceArr.length; i++)
                args[0] = (String) args[0] + ", " + instanceArr[i];
              // The first failure uses the RAC_SHUTDOWN_FAILED text; once the user has chosen to
              // continue at least once, the RAC_INSTANCES_ACTIVE text is used instead.
              if (nTries > 0)
                msgString = MessageFormat.format(msgBundle.getString("RAC_INSTANCES_ACTIVE"), args);
              else
                msgString = MessageFormat.format(msgBundle.getString("RAC_SHUTDOWN_FAILED"), args);
              msgString += "\n" + ce.getMessage();

              WaitDialogAlertHelper waitDlg = new WaitDialogAlertHelper(
                    compManager.getMessageHandler(), msgString, 1, 
                    4, 3);
              WaitDialogAlertHelper.displayMessage(waitDlg,1);
              // A result of 3 aborts by rethrowing the shutdown error. Any other answer counts a
              // try and loops back to attempt the shutdown again.
              if (waitDlg.getResultValue() == 3)
              {
                Trace.out("Abortiung upgrade");
                throw ce;
              }
              nTries++;
            }
            else
              bLoop = false;
          }
          else
            throw ce;
        }
       } // bLoop
    }

    Trace.out("Create init.ora in pre Upgrade");
    database.createInitOra();
    // For cluster databases the reset-SQL flag is on only while the database is bounced below, and
    // it is turned off right after.
    if (database.isOPS())
      database.setResetSQL(true);

    progressByPercentage(20);

    // An in-place upgrade bounces into UPGRADE mode; otherwise the bounce uses an empty mode.
    if ( !compManager.isInplaceUpgrade())
        database.bounceDBDuringMigration(stepContext, "");
    else
    {
        // bounce db in upgrade mode
        database.bounceDBDuringMigration(stepContext, "UPGRADE");  
    }

    if (database.isOPS())
      database.setResetSQL(false);

    // MigSettings runs after the bounce, so its log-mode change and user snapshot act on the
    // restarted database. It is skipped when no settings object exists.
    if (compManager.getMigSettings() != null)
      compManager.getMigSettings().execute(stepContext);

    try
    {
      // A redo-log failure does not end the step on its own: the user is asked, and only a result
      // of 3 turns it into a StepExecutionException.
      database.alterRedologs();
    }
    catch(SQLFatalErrorException e)
    {
        String msgString = msgBundle.getString("COULD_NOT_DROP_REDOLOG");
        Trace.out(e);
        // let the user continue or abort when the redo logs could not be dropped
        WaitDialogAlertHelper waitDlg = new WaitDialogAlertHelper(
                getMessageHandler(), msgString, 1, 
                8, 3);
        WaitDialogAlertHelper.displayMessage(waitDlg,1);

        if (waitDlg.getResultValue() == 3)
           throw new StepExecutionException(e.getMessage());
    }

    // Now, unlockUsers
    database.unlockUsers();

    compManager.copyContextFiles();
   }
   catch(SQLFatalErrorException e)
   {
      // Checked failures from every stage above, including the cluster shutdown error rethrown on
      // abort, are logged and rethrown as StepExecutionException with the same message.
      Trace.out(e);
      throw new StepExecutionException(e.getMessage());
   }
   catch(IOException e)
   {
     Trace.out(e);
     throw new StepExecutionException(e.getMessage());
   }
   catch(ConfigurationException ce)
   {
      Trace.out(ce);
      throw new StepExecutionException(ce.getMessage());
   }
  }
}
