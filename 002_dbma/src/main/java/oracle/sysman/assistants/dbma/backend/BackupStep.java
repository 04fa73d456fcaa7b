/*
 * Upgrade step that backs up the database before the upgrade proceeds. executeStepImpl takes the
 * CompManager out of the shared step context and stops Database Control. It routes SQL logging and
 * spooling to Backup.log and hands the work to BackupDatabase when a backup location is
 * configured. The outcome is recorded on the Database object and in the step summary. On failure
 * the user is asked how to proceed, and only choice 3 aborts the step with an exception.
 */
package oracle.sysman.assistants.dbma.backend;

import java.io.IOException;
import java.text.MessageFormat;
import java.util.ResourceBundle;

import oracle.ops.mgmt.database.ConfigurationException;
import oracle.ops.mgmt.trace.Trace;
import oracle.sysman.assistants.util.MessageHandler;
import oracle.sysman.assistants.util.sqlEngine.SQLFatalErrorException;
import oracle.sysman.assistants.util.step.StepContext;
import oracle.sysman.assistants.util.step.StepErrorHandler;
import oracle.sysman.assistants.util.step.StepExecutionException;
import oracle.sysman.assistants.util.step.StepSQLInterface;

/**
 * This Step Backs up the database.
 */
public
class BackupStep
extends SummarizableStep
{
  //-------------------------------------------------------------------------
  // Static Constants
  //-------------------------------------------------------------------------
  public final static int    PROGRESS_UNIT =  100;

  public static final String LOG_FILENAME  = "Backup.log";


    /**
     * Class Constructor.
     */
    public BackupStep()
    {
      super(DBMAStepID.BACKUP, DBMAStepID.getString("BACKUP_NAME"),
            DBMAStepID.getString("BACKUP_OP_NAME"), PROGRESS_UNIT);
    }

    public String getStepLogFileName()
    {
        return LOG_FILENAME;
    }

    /**
     * Execute this step.
     * @param   stepContext   A StepContext instance for storing information shared
     *                between successive Steps.
     * @exception  StepExecutionException Thrown on an error.
     * @exception  InterruptedException Thrown when this method is interrupted.
     */
    protected
    void executeStepImpl(StepContext stepContext)
     throws StepExecutionException, InterruptedException
    {
        ResourceBundle msgBundle = BackendResource.getBackendResource().getMessageResource();
        ResourceBundle strBundle = BackendResource.getBackendResource().getStringResource();
        // The step context must be the CompManager itself; any other StepContext fails this cast
        // with a ClassCastException.
        CompManager compManager  = (CompManager) stepContext;
        Database database = compManager.getDatabase();
        MessageHandler messgHandler = compManager.getMessageHandler();
        boolean bkupStatus = false;

        // dummy upgrade mode: skip the backup
        if (compManager.isModeSet(4))
        {
          Trace.out("Backup :: Dummy Upgrade .....................");
          return;
        }

        /*
         * stop Database Control
         */
        if (!compManager.stopDBControl())
          throw new StepExecutionException(msgBundle.getString("EM_STOP_FAILED"));

        try
        {
         // prepare the StepErrorHandler and the StepSQLInterface
          StepErrorHandler errHandler = stepContext.getStepErrorHandler();
          Trace.out("clear all errors before backup operation");
          // Errors left from earlier steps are cleared so that only errors raised during the
          // backup reach this step as error listener.
          errHandler.clearErrors();
          errHandler.setErrorListener(this);
          StepSQLInterface engine = stepContext.getStepSQLInterface();
          // Logging, echo and spool are set before the location check, so even a skipped backup
          // has its SQL engine pointed at Backup.log.
          engine.setSqlStepLogging(getStepLogFileName());
	  engine.setEchoOn();
          engine.setSpool(getStepLogFile());

          // no backup location means no backup is wanted
          String bkupLocation = database.getBackupLocation();
          // A null, empty or all-blank location returns without a backup and without calling
          // setBackupStatus.
          if( (bkupLocation == null) || (bkupLocation.trim().equals("")))
          {
            return;
          }

          // create the Backup object
          BackupDatabase bkup = new BackupDatabase(stepContext, this);

          // take the backup
          bkupStatus = bkup.takeBackup();

          if (!bkupStatus)
          {
            // A failed backup marks the step skipped and sets upgrade status 1 before prompting.
            // The summary detail is best effort, since an exception from addDetail is only traced.
            database.setBackupStatus(false);
            this.setStepSkipped();
            setUpgradeStatus(1);

            try
            {
              this.addDetail(msgBundle.getString("BACKUP_FAILURE"));
            }
            catch (Exception e)
            {
              Trace.out(e);
            }

            int result = messgHandler.showMessage(msgBundle.getString("BACKUP_FAILURE"),
                  2, 2, 3);
            // Only result 3 throws, with the console failure message formatted around the logging
            // folder. Any other answer falls out of the switch and the step ends normally, so the
            // upgrade continues without a backup.
            switch(result)
            {
             case 3:
             {
               Object []msgs      = {compManager.getLoggingFolder()};
               throw new StepExecutionException(MessageFormat.format(strBundle.getString("DB_UP_MSG_FAILURE_CONSOLE"), msgs));
             }
            }
          }
          else
          {
            database.setBackupStatus(true);

            // add the restore script to the summary
            Object []msgs = {database.getRestoreFile()};
            Trace.out("Restore script:" + msgs[0]);
            // The restore script line is added to the summary only when getRestoreFile returns a
            // non-null, non-empty value.
            if( (msgs[0] != null) && (!msgs[0].equals("")) )
            {
              addDetail(MessageFormat.format(strBundle.getString("BKUP_SUMMARY_LABEL"), msgs));
            }
          }
        }
        catch(SQLFatalErrorException e)
        {
          Trace.out(e);
          // Fatal SQL and configuration errors are not offered to the user; they abort the step
          // with the original message.
          throw new StepExecutionException(e.getMessage());
        }
        catch(ConfigurationException e)
        {
          Trace.out(e);
          throw new StepExecutionException(e.getMessage());
        }
        catch(IOException e)
        {
          Trace.out(e);

          // An I/O error gets the same prompt as a failed backup, but the backup status and step
          // state are left as they were.
          int result = messgHandler.showMessage(msgBundle.getString("BACKUP_FAILURE"),
                  2, 2, 3);
          switch(result)
          {
            case 3:
            {
              Object []msgs      = {compManager.getLoggingFolder()};
              throw new StepExecutionException(MessageFormat.format(strBundle.getString("DB_UP_MSG_FAILURE_CONSOLE"), msgs));
            }
          }
        }
    }
}
