/*
 * Prepares the database for an upgrade and restores it afterwards through a pair of calls: execute
 * runs before the upgrade and postExecute(StepContext) after it, and the two share state through
 * the fields. If asked to, and the database is in ARCHIVELOG mode, execute forces a log switch,
 * mounts the database, can turn flashback off, sets NOARCHIVELOG and reopens it; postExecute
 * undoes this only if that change was made. With locking on, execute records the existing users
 * and postExecute locks every user added since, except those on the skip list. The no-argument
 * postExecute returns the same revert steps as SQL text.
 */
package oracle.sysman.assistants.dbma.backend;

import java.io.IOException;
import java.text.MessageFormat;
import java.util.ResourceBundle;
import java.util.Vector;

import oracle.ops.mgmt.trace.Trace;
import oracle.sysman.assistants.util.MessageHandler;
import oracle.sysman.assistants.util.PasswordConfiguration;
import oracle.sysman.assistants.util.sqlEngine.SQLFatalErrorException;
import oracle.sysman.assistants.util.step.ErrorListener;
import oracle.sysman.assistants.util.step.StepContext;
import oracle.sysman.assistants.util.step.StepErrorHandler;
import oracle.sysman.assistants.util.step.StepSQLInterface;

// System specific settings handler
/**
 * This class is responsible to disable archive logging during migration
 * and enable it back again. It also locks the users created during migration.
 */
public class  MigSettings
    implements ErrorListener
{
    /**
     * Set to false by either postExecute once the revert has been done or written out, so the
     * archive-log revert happens at most once.
     */
    private boolean m_disableArchiveLogMode;
    private boolean m_disableFlashbackMode;
    /**
     * Set only after execute has actually switched the database to NOARCHIVELOG. Both postExecute
     * methods revert only when it is true, so a database that was not in ARCHIVELOG mode is left
     * alone.
     */
    private boolean m_databaseAltered;
    private boolean m_bLockNewUsers;
    /**
     * User names taken by execute. It stays null when locking is off or execute never ran, and
     * then postExecute locks nobody.
     */
    private String[] m_OldUsers;
    /**
     * Upper-case names that are never locked, even when new; postExecute upper-cases each
     * candidate before checking this list.
     */
    private Vector     m_skipUsers = new Vector();
    private MessageHandler messageHandler;
    /**
     * The listener that was active before execute replaced it with this object. It is put back
     * after the log-mode change, or by handleFatalError.
     */
    private ErrorListener m_errorListener;
    private StepErrorHandler m_errHandler;
    /**
     * Set by handleNonIgnorableError from the user's answer and read by the log-switch loop in
     * execute to decide whether to run the statement again.
     */
    private boolean m_retry;

    /**
     *
     * Constructor
     * @param disableArchiveMode
     * @param bNewLockUsers
     * @param disableFlashbackMode
     */
    public MigSettings(boolean disableArchiveMode, boolean bNewLockUsers, boolean disableFlashbackMode) 
    {
      m_disableArchiveLogMode = disableArchiveMode;
      m_disableFlashbackMode = disableFlashbackMode;
      m_bLockNewUsers = bNewLockUsers;
      m_skipUsers.add("XS$NULL");
    }

    /**
     * Method to set the database in mount mode, change from archivelog to noarchivelog
     * archive lag current should be run before
     * disable flashback if m_disableFlashbackMode is true
     * run upgrade if upgrade mode is inplace
     *
     * @param stepContext: StepContext object to get sql interface object
     * @exception SQLFatalErrorException
     * @exception IOException
     * @exception InterruptedException
     */
    public void execute(StepContext stepContext) 
        throws IOException, InterruptedException, 
                SQLFatalErrorException
    {
        // Kept so that handleNonIgnorableError can show its dialog; it is null until execute runs.
        messageHandler = stepContext.getMessageHandler();

        Trace.out("Disable Archiving during Upgrade: "+m_disableArchiveLogMode);
        // disable archive log mode if requested

        Trace.out("Disable Flashback during Upgrade: "+m_disableFlashbackMode);

        if (m_disableArchiveLogMode)
        {
            StepSQLInterface stepsql = stepContext.getStepSQLInterface();
            // check the current log mode
            String logModeCmd = "select log_mode from v$database;";

            String results[] = stepsql.executeQuery(logModeCmd);

            // An empty result skips the whole log-mode change, and so does any mode other than
            // ARCHIVELOG (compared ignoring case).
            if (results.length > 0)
            {
                Trace.out("Database is in log_mode: "+results[0]);
                if (results[0].equalsIgnoreCase("ARCHIVELOG"))
                {
                    {
                        // Disable archiving if user has asked for same during
                        // dbupgrade
                        m_errHandler = stepContext.getStepErrorHandler();
                        Trace.out("clear all errors");
                        m_errorListener = m_errHandler.getErrorListener();
                        // This object now answers errors from the statements below, so a failed
                        // log switch can be retried.
                        m_errHandler.setErrorListener(this);

                        String sql = "alter system archive log current;";
                        CompManager compManager = (CompManager ) stepContext;
                        Database database = compManager.getDatabase();
                        boolean success = false;
                        // Runs the log switch again only while the user answers Retry; any other
                        // failure is logged and passed on to the caller so that the step fails.
                        while (!success) 
                        {
                          try
                          {
                            // Cleared before each attempt, so only an answer given during this
                            // attempt can cause another run.
                            m_retry = false;
                            stepsql.executeSql(sql);
                            success = true;
                          }
                          catch (SQLFatalErrorException e)
                          {
                            // log the failure; pass it on unless the user chose to retry
                            Trace.out(e);
                            if (!m_retry)
                              throw e;
                            // The listener is installed again before the retry, because
                            // handleFatalError may have put the earlier listener back.
                            m_errHandler.setErrorListener(this);
                          }
                        }
                        // The log switch runs first, while the database is still open. Only then
                        // is the database bounced to mount, where the flashback and log-mode
                        // changes are made.
                        database.bounceDBDuringMigration(stepContext, "mount");
                        Trace.out("Database startup in mount mode");
                        // disable flashback
                        if (m_disableFlashbackMode)
                        {
                          Trace.out("Disabling flashback mode");
                          sql = "alter database flashback off;";
                          stepsql.executeSql(sql);
                        }
                        sql = "alter database noarchivelog;";
                        stepsql.executeSql(sql);
                        // An in-place upgrade needs the database opened in upgrade mode; otherwise
                        // it is opened normally.
                        if (compManager.isInplaceUpgrade())
                            stepsql.executeSql("alter database open upgrade;");
                        else
                            stepsql.executeSql("alter database open;");
                        // Marks the change so the revert knows to undo it. If any statement above
                        // throws, this stays false and the listener is not restored here.
                        m_databaseAltered = true;
                        database.setDBinArchiveMode(false);
                        Trace.out("Database changed to NoArchiveLog mode");
                        // Reset the listener
                        if (m_errorListener != null)
                            m_errHandler.setErrorListener(m_errorListener);
                    }
                }
            }
        }
        Trace.out("LockNewUsers: "+m_bLockNewUsers);
        // Get list of all users
        if (m_bLockNewUsers)
        {
          PasswordConfiguration passwdConf = new PasswordConfiguration(stepContext);
          // The snapshot of existing users is taken after any log-mode change, so postExecute can
          // tell which accounts were created in between.
          m_OldUsers = passwdConf.getAllUsers();
          Trace.out("#Old user="+m_OldUsers.length);
          for (int i = 0; i < m_OldUsers.length; i++)
            Trace.out("Old user="+m_OldUsers[i]);
        }
   }

    /**
     * Method to reset the database in archivelog mode if it was changed
     * enable flashback if m_disableFlashbackMode is true
     *
     * @param stepContext: StepContext object to get sql interface object
     * @exception SQLFatalErrorException
     * @exception IOException
     * @exception InterruptedException
     */
    public void postExecute(StepContext stepContext)
        throws IOException, InterruptedException, 
                SQLFatalErrorException
    {
        // Enable back the archiving, if it was turned off during dbupgrade
        if (m_disableArchiveLogMode && m_databaseAltered)
        {
            Trace.out("Reverting Database to ArchiveLog mode");
            // Cleared first so that a later call to the no-argument postExecute writes no revert
            // SQL for a change already undone here.
            m_disableArchiveLogMode = false;
            StepSQLInterface stepsql = stepContext.getStepSQLInterface();

            CompManager compManager = (CompManager ) stepContext;
            Database database = compManager.getDatabase();
            // The database is bounced to mount because the archive-log and flashback settings are
            // changed there, and it is then opened normally.
            database.bounceDBDuringMigration(stepContext, "mount");

            String sql = "alter database archivelog;";
            stepsql.executeSql(sql);
            // enable flashback
            if (m_disableFlashbackMode)
            {
              Trace.out("Enabling flashback mode");
              sql = "alter database flashback on;";
              stepsql.executeSql(sql);
            }
            stepsql.executeSql("alter database open;");                
            m_databaseAltered = false;
            database.setDBinArchiveMode(true);
            Trace.out("Database changed to ArchiveLog mode");
       }
       if (m_bLockNewUsers)
       {
          PasswordConfiguration passwdConf = new PasswordConfiguration(stepContext);
          String newUsers[] = passwdConf.getAllUsers();
          Trace.out("#All user="+newUsers.length);
          Vector lockNewUsers = new Vector(); 
          String user;
          // With no snapshot from execute nothing is collected, and lockAccounts receives an empty
          // array.
          if (m_OldUsers != null)
          {
            for (int i = 0; i < newUsers.length; i++)
            {
              Trace.out("All user="+newUsers[i]);
              int j = 0;
              // A linear search that ignores case: j ends equal to the old-user count only when no
              // old name matches. With old users SYS and SCOTT, a current user NEWUSER leaves j at
              // 2 and becomes a lock candidate, while scott stops at j=1.
              while ((j< m_OldUsers.length) && (!newUsers[i].equalsIgnoreCase(m_OldUsers[j])))
                   j++;
              user = newUsers[i].toUpperCase();
              if (j == m_OldUsers.length)
              {
                // The skip list holds upper-case names, so the upper-cased form is checked, but
                // the account is locked under the name the database returned.
                if (!m_skipUsers.contains(user))
                  lockNewUsers.addElement(newUsers[i]);
                Trace.out("user to lock="+newUsers[i]);
              }
            }
          }        
          String[] users = new String[lockNewUsers.size()];
          lockNewUsers.copyInto(users);
          Trace.out("Lock users");
          passwdConf.lockAccounts(users);
          Trace.out("users Locked");
       }
    }

   /**
    * Prepare the logfile with information on bouncing the database
    */
   public String postExecute()
   {
     StringBuffer getSql = new StringBuffer();
     ResourceBundle sbundle = BackendResource.getBackendResource().getStringResource();

     // Produces the manual revert steps only when execute changed the log mode and it has not yet
     // been reverted. Both flags are then cleared, so the text is written only once.
     if (m_disableArchiveLogMode && m_databaseAltered)
     { 
          m_disableArchiveLogMode = false;    
          Object msg[] = new String[1];
          // Fills the single placeholder of the POST_MIG_STARTUPDB message.
          msg[0] = "mount";
          getSql.append("\n");
          getSql.append(MessageFormat.format(sbundle.getString("POST_MIG_STARTUPDB"), msg));
          getSql.append("\n");
          getSql.append("alter database archivelog;\n");
          getSql.append("alter database open;\n");     
          m_databaseAltered = false;
     }
     // Written as a template with the placeholder USERNAME, because the list of new users is not
     // worked out here.
     if (m_bLockNewUsers && (m_OldUsers !=  null))
     {
       getSql.append(sbundle.getString("POST_MIG_NEWUSER_LOCK")+"\n");
       getSql.append("alter user USERNAME password expire account lock;\n\n");
     }
     return getSql.toString();
   }

    /****************************************************************************/
   /*********************** error handling *************************************/
   /****************************************************************************/
   public void gotError() 
  {
  } 
 
   public void showProgressSubStep(boolean skippedstatus)
   {
   }

     
   /**
    * Called on a fatal error; puts back the listener that was active before execute, if one was
    * saved.
    */
   public void handleFatalError(String[] error)
   {
     // Reset the listener
     if (m_errorListener != null)
     {
        if (m_errHandler != null)
          m_errHandler.setErrorListener(m_errorListener);
     }
   }
   
   public void handleSubStep(boolean skippedStatus){}

   /**
    * Joins the error lines one per line and shows them in a dialog. It records whether the answer
    * was retry, for the loop in execute, and returns true only when the answer code is 2.
    */
   public boolean handleNonIgnorableError(String[] error)
   {
        StringBuffer msg = new StringBuffer();

        for (int i=0; i< error.length; i++)
         {
            msg.append(error[i] + "\n");
         }

        int choice = getMessageHandler().showMessage(msg.toString(),
                                                     1, 5,
                                                     2);

        // 6 is retry
        m_retry = choice == 6;
        if (choice == 2)
            return true;
        else
            return false;
   }
   protected MessageHandler getMessageHandler()
    {
       return messageHandler;
    }
 
    //
    // Main method for testing
    // ----------------------
    public static void main(String[] args)
    {
        String oracleHome = "D:\\oracle\\orant901";
        String oracleSid = "seed901";

        // A manual run against a fixed home and SID that calls execute and then postExecute on the
        // same MigSettings, so the database is altered and then reverted; any exception is only
        // printed.
        CmdLineArgs cmdArgs = new CmdLineArgs(args);
        CompManager context = new SilentCompManager(oracleHome,cmdArgs);

        context.initialize();
        context.setSelectedDatabase(oracleHome, oracleSid);

        try
        {
          Trace.out("CAUTION: ALTERING THE DATABASE");
          // alter database
          context.getMigSettings().execute(context);
          Trace.out("***********************************");
          Trace.out("CAUTION: REVERTING BACK THE DATABASE");
          context.getMigSettings().postExecute(context);
        }
        catch (Exception e)
        {
          Trace.out("Exception in MigSystemResource");
          e.printStackTrace();
        }
    }
}
