/*
 * Undoes an upgrade as a single step. executeImpl connects as SYSDBA and removes EM configuration
 * unless a backup was recorded. It then stops the HA-registered or cluster database and the local
 * instance, deletes files the upgrade created, and runs the restore script when a backup was
 * recorded. After that it hands instance-entry and registration work to restoreSettings, which has
 * a non-OPS path that swaps the sid entry, password file and HA registration back to the old home,
 * and an OPS path that rebuilds the cluster configuration at the old version and re-adds per-node
 * entries. Every method casts the StepContext to CompManager and reads shared state from it and
 * its Database, and most failures are traced and skipped so the restore keeps going.
 */
package oracle.sysman.assistants.dbma.backend;

import java.io.IOException;
import java.text.MessageFormat;
import java.util.ResourceBundle;

import oracle.cluster.common.SoftwareModuleException;
import oracle.cluster.database.DatabaseException;
import oracle.cluster.database.ServiceException;
import oracle.cluster.install.InstallException;
import oracle.cluster.server.ServerException;
import oracle.cluster.util.AlreadyDowngradedException;
import oracle.cluster.util.AlreadyRunningException;
import oracle.cluster.util.AlreadyStoppedException;
import oracle.cluster.util.CompositeOperationException;
import oracle.cluster.util.NotExistsException;
import oracle.ops.mgmt.cluster.Cluster;
import oracle.ops.mgmt.cluster.Version;
import oracle.ops.mgmt.database.ConfigurationException;
import oracle.ops.mgmt.nodeapps.VIPAddress;
import oracle.ops.mgmt.trace.Trace;
import oracle.sysman.assistants.util.ClusterDatabaseUtils;
import oracle.sysman.assistants.util.ClusterUtils;
import oracle.sysman.assistants.util.InstanceAccessException;
import oracle.sysman.assistants.util.InstanceEntryManager;
import oracle.sysman.assistants.util.InstanceEntryManagerOPS;
import oracle.sysman.assistants.util.InstanceEntryManipulator;
import oracle.sysman.assistants.util.InstanceEntryManipulatorOPS;
import oracle.sysman.assistants.util.MessageHandler;
import oracle.sysman.assistants.util.Oradim;
import oracle.sysman.assistants.util.OradimOPS;
import oracle.sysman.assistants.util.Oratab;
import oracle.sysman.assistants.util.OratabOPS;
import oracle.sysman.assistants.util.OsUtils;
import oracle.sysman.assistants.util.OsUtilsBase;
import oracle.sysman.assistants.util.OsUtilsBaseOPS;
import oracle.sysman.assistants.util.RmanCopy;
import oracle.sysman.assistants.util.asm.ASMUtils;
import oracle.sysman.assistants.util.attributes.CommonAttributes;
import oracle.sysman.assistants.util.attributes.CommonOPSAttributes;
import oracle.sysman.assistants.util.attributes.InitParamAttributes;
import oracle.sysman.assistants.util.attributes.VariableFormatException;
import oracle.sysman.assistants.util.attributes.VariableNotFoundException;
import oracle.sysman.assistants.util.ha.HAService;
import oracle.sysman.assistants.util.hasi.HADatabaseUtils;
import oracle.sysman.assistants.util.hasi.HAUtils;
import oracle.sysman.assistants.util.sqlEngine.SQLFatalErrorException;
import oracle.sysman.assistants.util.step.BasicStep;
import oracle.sysman.assistants.util.step.StepContext;
import oracle.sysman.assistants.util.step.StepErrorHandler;
import oracle.sysman.assistants.util.step.StepExecutionException;
import oracle.sysman.assistants.util.step.StepFactory;
import oracle.sysman.assistants.util.step.StepID;
import oracle.sysman.assistants.util.step.StepSQLInterface;
import oracle.sysman.emcp.EMConfig;
import oracle.sysman.emcp.ParamsManager;
import oracle.sysman.emcp.exception.EMConfigException;

/*
 * RestoreDatabaseStep : This class represents a basic step which is required to perform a restore opertion
 * Basic Steps:
 * Shutdown the database
 * Run the restore script when a backup was taken
 * restoreSetttings
 */

public class RestoreDatabaseStep extends BasicStep
{

  // Step Log File to Log the execution of RestoreDatabaseStep
  public static final String LOG_FILENAME = "RestoreDatabaseStep.log";

  /**
   * Binds the step to its restore step id in the base class; the class keeps no instance state, so
   * each run reads everything it needs from the StepContext.
   */
  public RestoreDatabaseStep()
  {
    super(DBMAStepID.RESTORE_DATABASE_STEP);
  }

  /**
   * Returns the fixed log name; executeImpl passes it to the SQL engine for step logging before
   * spooling to getStepLogFile.
   */
  public String getStepLogFileName()
  {
    return LOG_FILENAME;
  }

  /*
   * Entry Point for this step
   */
  public void executeImpl(StepContext stepContext) throws StepExecutionException, InterruptedException
  {
    // Wraps the whole restore so that any Exception, including InterruptedException and
    // ClassCastException from the cast below, is traced at the end and the method returns
    // normally.
    try
    {
      CompManager compManager = (CompManager) stepContext;
      Database database = compManager.getDatabase();
      StepErrorHandler errHandler = stepContext.getStepErrorHandler();


      boolean bOPS = database.isOPS();

      ClusterUtils cUtils = compManager.getClusterUtils();

      // A non-null backup location counts as a backup having been taken; together with
      // getBackupStatus it decides whether EM removal runs and whether the restore script runs.
      boolean backupDonebyDBUA = database.getBackupLocation() != null;

      // Dummy upgrade mode
      if (compManager.isModeSet(4))
      {
        // Returns before errors are cleared or a connection is made, so nothing is changed in this
        // mode.
        Trace.out("Restore UPGRADE :: Dummy Upgrade .........");
        return;
      }

      Trace.out("clear all errors before restore operation");
      // Errors left from earlier steps are dropped before this step installs itself as the error
      // listener.
      errHandler.clearErrors();
      // Set the error listener to the step
      errHandler.setErrorListener(this);

      StepSQLInterface engine = stepContext.getStepSQLInterface();

      CommonAttributes commAttr = stepContext.getCommonAttributes();

      // Saves the handler's ignorable flag; it is forced to true for the connect, shutdown and
      // file deletion below and put back after the local shutdown call returns.
      boolean bIgnorableState = errHandler.isAnyErrorIgnorable();
      try
      {
        // With every error marked ignorable, a failed connect is swallowed by the empty catch and
        // the step goes on without a connection.
        errHandler.setAnyErrorIgnorable(true);
        //Connect to the database to perform the operations.
        engine.connect(CommonAttributes.SYSDBA_USER_NAME, commAttr.getPassword(CommonAttributes.SYSDBA_USER_NAME), "SYSDBA");
        engine.setEchoOn();
      }
      catch(Exception e)
      {
        // a failed connection is ignored
      }
      // Set the file name for logging the step
      engine.setSqlStepLogging(getStepLogFileName());
      // Spooling goes to the step's log file, so SQL output from the shutdown below is written
      // there too.
      engine.setSpool(getStepLogFile());

      OsUtils osUtls = OsUtilsBase.getOsUtils();

      // The file from getWelcomeTo10gPath is deleted first, whatever the backup state.
      osUtls.deleteFile(compManager.getWelcomeTo10gPath());
      

      // removeEm on the new oracle home
      if (!backupDonebyDBUA || (!database.getBackupStatus()))
        removeEMConfiguration(stepContext);
      

      ClusterDatabaseUtils cdbUtils = null;
      HADatabaseUtils hadbUtils = null;
      boolean tbdb = false;
      // For OPS databases, looks up the DB unique name through HADatabaseUtils; a
      // SoftwareModuleException is only traced and leaves tbdb false, so the cluster stop path
      // below is taken instead.
      if(bOPS)
      {
        try
        {
          hadbUtils = new HADatabaseUtils(commAttr.getDBUniqueName());
          if(hadbUtils != null)
          {
            if(hadbUtils.isDataBaseExist())
            {
              tbdb = true;
              Trace.out("tbdb = true");
            }
          }
        }
        catch(SoftwareModuleException smex)
        {
          Trace.out("cannot find registered tb db " + smex.getMessage());
        }
      }


      // A registered database is stopped through HADatabaseUtils; not-registered and
      // already-stopped outcomes are traced only, while a SoftwareModuleException message is also
      // shown to the user.
      if(tbdb)
      {
        try
        {
          Trace.out("before stop tbdb");
          hadbUtils.stop();
          Trace.out("stop tbdb successfully");
        }
        catch(SoftwareModuleException ser)
        {
          Trace.out(ser);
          String msg = ser.getMessage();
          if(msg != null)
          {
            Trace.out("shutdown falied" + msg);
            compManager.getMessageHandler().showMessage(msg);
          }
        }
        catch(NotExistsException ner)
        {
          Trace.out("db is not registerd" + ner.getMessage());
        }
        catch(AlreadyStoppedException ae)
        {
          Trace.out("db is already stopped" + ae.getMessage());
        }
      }
      else
      {
        try
        {
          // Only OPS databases are stopped here; a non-OPS database passes through this empty
          // branch and relies on the local shutdown further down.
          if (bOPS)
          {
            Trace.out("Shutdown the cluster database");
            cdbUtils = new ClusterDatabaseUtils(commAttr.getGlobalDBUniqueName(), stepContext.getClusterUtils());
            // The configuration version is read for the global unique name and set on the
            // utilities before credentials and stop; any failure is traced and its message shown,
            // not rethrown.
            Version version = Cluster.getParallelServerVersion(commAttr.getGlobalDBUniqueName());
            Trace.out("version=" + version.toString());
            cdbUtils.setVersion(version);
            database.setCredentialsToCDBUtils(cdbUtils);
            cdbUtils.stop();
          }
        }
        catch (Exception e)
        {
          Trace.out(e);
          // if the DB was not shutdown correctly, display an error message.
          String msg = e.getMessage();
          if (msg != null)
          {
            Trace.out("shutdown gave foll err:" + msg);
            compManager.getMessageHandler().showMessage(msg);
          }
        }
      }

      // Moved files are removed first, then the local instance is shut down; an exception from
      // either skips the rest of this block and its message is shown to the user.
      try
      {
        // Delete the moved database files when requested
        if (compManager.getCloneAttributes().getMoveDatabaseFiles())
        {
          // An InterruptedException from the RmanCopy deletion is dropped, so the shutdown still
          // runs after an interrupted delete.
          try
          {
            // Invoke RmanCopy to delete the database files from the new location
            RmanCopy.deleteDatabaseFiles(compManager);
          }
          catch (InterruptedException e)
          {
            // ignore;
          }
        }
        Trace.out("Shutdown the local instance");
        // shutdown the database
        database.databaseShutdown(stepContext, 1);
        // Restores the flag saved before the connect, so the caller's setting applies to the rest
        // of the step.
        errHandler.setAnyErrorIgnorable(bIgnorableState);
      }
      catch (Exception e)
      {
        Trace.out(e);
        // if the DB was not shutdown correctly, display an error message.
        String msg = e.getMessage();
        if (msg != null)
        {
          Trace.out("shutdown gave foll err:" + msg);
          compManager.getMessageHandler().showMessage(msg);
        }
      }


      // Delete the spfile if it is not on raw dev
      String spfile = database.getSpfile();
      // Null or blank spfile paths are skipped; a path that ClusterUtils reports as raw is kept
      // and any other path is deleted.
      if (spfile != null && !spfile.trim().equals(""))
      {
        if (!cUtils.isRaw(spfile))
        {
          Trace.out("Spfile deleted");
          osUtls.deleteFile(spfile);
        }
      }

      // The restore script runs only when a backup location exists and the backup status is true,
      // which is the exact opposite of the EM removal condition above.
      if(backupDonebyDBUA && database.getBackupStatus())
      {
        // execProg gets a one-element array holding only the restore file path.
        String[] progArray = new String[1];
        progArray[0] = database.getRestoreFile();
        Trace.out("Running the backup script" + progArray[0]);
        try
        {
          osUtls.execProg(progArray);
        }
        catch(IOException e)
        {
          Trace.out("exception during script execution:="+e.getMessage());
          // The error file path is the logging folder, a separator, then Restore_, the upper-cased
          // SID and _Error.err; for SID orcl the name is Restore_ORCL_Error.err.
          String scriptErrorPath = compManager.getLoggingFolder()+CompManager.FILE_SEPARATOR+"Restore_"+database.getSID().toUpperCase()+"_Error.err";
          osUtls.writeCommandIntoFile(scriptErrorPath,e.getMessage());
          ResourceBundle msgBundle = BackendResource.getBackendResource().getMessageResource();
          Object[] args = new String[1];
          args[0] =  scriptErrorPath;
          // The error file path fills the first placeholder of the RESTORE_ERROR_FILE message.
          compManager.getMessageHandler().showMessage(MessageFormat.format(msgBundle.getString("RESTORE_ERROR_FILE"), args));
        }
      }
      // Delete the sysaux tablespace if it is not on raw dev
      Trace.out("ResotoreDb: Removing the SYSAUX tablespace");
      // A null location skips the delete; this runs whether the restore script above ran, was
      // skipped or failed.
      String datafile = database.getSysauxTbsLocation();
      if (datafile != null)
      {
        if (!cUtils.isRaw(datafile))
        {
          osUtls.deleteFile(datafile);
        }
      }

      // Restore the oratab to the old oratab
      if (!compManager.noEntryinOratab())
      {
      // This block, and the lk/hc cleanup, run only when noEntryinOratab is false. restoreSettings
      // is skipped only for a non-OPS Windows database whose backup status is true, so a Unix
      // single-instance database always runs it. Its exceptions, including the
      // SQLFatalErrorException from the OPS path, are traced and the cleanup below still runs.
      try
      {
      // Restore the settings for the database
        if(!(database.getBackupStatus()) || !(OsUtilsBase.isWindows()) || (database.isOPS()) )
             restoreSettings(stepContext);
      }
      catch(Exception e)
      {
        Trace.out(e);
      }
      // delete lk<sid>, hc_<sid>.dat for non-RAC database only
      if (!database.isOPS())
      {
        // The lock file name uses the upper-cased SID while the hc file keeps the SID as given;
        // for SID orcl the files are dbs/lkORCL and dbs/hc_orcl.dat under the new home.
        String lkFile = compManager.getNewOracleHome() + CompManager.FILE_SEPARATOR + "dbs" + CompManager.FILE_SEPARATOR + "lk"
                        + database.getSID().toUpperCase();
        osUtls.deleteFile(lkFile);
        String hcFile = compManager.getNewOracleHome() + CompManager.FILE_SEPARATOR + "dbs" + CompManager.FILE_SEPARATOR + "hc_"
                        + database.getSID() + ".dat";
        osUtls.deleteFile(hcFile);
        // Sets the context operation to 1 and, when DS registration is selected, records whether
        // the DB unique name is registered, before calling the UPDATE_NET_FILES step with value
        // 10.
        stepContext.setContextOperation(1);

        if (stepContext.isDSRegistrationSelected())
        {
          stepContext.setDSRegistered(stepContext.getNetworkUtil().isDBRegistered(commAttr.getDBUniqueName()));
        }
        BasicStep preStep = StepFactory.getBasicStep(StepID.UPDATE_NET_FILES);
        callStep(preStep, stepContext, 10);
        
      }
      }
    
    }
    catch(Exception e)
    {
      // Anything thrown above ends the restore here without being rethrown.
      Trace.out(e);
      Trace.out("...Restore Opertion was not aborted due to the above error");
    }
  }

  // Restore the settings
  // Remove the sids that come as a result of the upgrade from the oratab and restore the old oratab
  // delete the password file for the new sid
  private void restoreSettings(StepContext stepContext) throws SQLFatalErrorException, InterruptedException, IOException
  {
    String sid = stepContext.getCommonAttributes().getSID();
    String passwordFile = null;
    CompManager compManager = (CompManager) stepContext;
    Database database = compManager.getDatabase();
    InstanceEntryManipulator instanceEntryObj = null;
    MessageHandler messgHandler = compManager.getMessageHandler();
    String oldOracleHome = database.getOldOracleHome();

    boolean bOPS = compManager.getDatabase().isOPS();
    BasicStep preStep = null;

    // Both names start as the common SID; a renamed database uses the source instance name as
    // origSid and the clone's new sid as newSid, so the removal targets newSid and the re-add
    // targets origSid.
    String origSid = sid;
    String newSid = sid;
    // Carries the autostart flag from the removed new-sid entry to the re-added old-sid entry; it
    // stays false when the entry was absent or the Unix removal path did not run.
    boolean autoStart = false;

    if (compManager.getCloneAttributes().getRenameDatabase())
    {
      origSid = compManager.getCloneDatabaseAttributes().m_sourceInstanceName;
      newSid = compManager.getCloneAttributes().getNewSid();
    }

    // Delete the password file and remove the sid entry of the new sid for a non-RAC database
    OsUtils osUtls = OsUtilsBase.getOsUtils();
    if (!bOPS)
    {
      // For non-OPS, the new sid's service is stopped before its password file is deleted and its
      // entry removed.
      osUtls.stopSidService(newSid);
      instanceEntryObj = InstanceEntryManager.getInstanceEntryManipulator(compManager.getNewOracleHome());
      try
      {
        Trace.out("Delete the password file of the new sid");
        // The password file path is resolved by the manipulator for the new home, so the new sid's
        // file in that home is the one deleted.
        passwordFile = instanceEntryObj.getPasswordFile(newSid);
        osUtls.deleteFile(passwordFile);

        if (!compManager.noEntryinOratab())
        {
          // Entries are removed only on Unix for an upgrade that is not in place; the cast
          // requires the manipulator to be an Oratab, and isAutoStart is asked only when the sid
          // is present.
          if (OsUtilsBase.isUnix() && (!compManager.isInplaceUpgrade()))
          {
            Trace.out("remove new sid instance: " + newSid);
            autoStart = instanceEntryObj.isSIDPresent(newSid) && ((Oratab) instanceEntryObj).isAutoStart(newSid);
            instanceEntryObj.removeEntry(newSid);
            Trace.out("remove new sid from registry");
            instanceEntryObj.deleteSidFromRegistry(newSid);
            // Waits for the new sid to disappear; the result is ignored here, unlike the later
            // wait whose result gates the service start.
            waitForSidOperationComplete(instanceEntryObj, newSid, messgHandler, false);
          }
        }

      }
      catch (InstanceAccessException e)
      {
        // The manipulator's remove command text is shown to the user only on Windows; on other
        // systems the error is only traced.
        Trace.out(e);
        String removeCommand = instanceEntryObj.getRemoveEntryToScript(newSid);
        if (OsUtilsBase.isWindows()) handleInstanceAccessException(e.getMessage(), removeCommand);
      }

      // HA registration is undone only when the comp manager requires it: SIHA databases are
      // downgraded to the old home and version and given the old spfile, and other databases are
      // force-deleted.
      if (compManager.isHARegistrationRequired())
      {
        try
        {
          String dbUniqName;
          dbUniqName = compManager.getCommonAttributes().getDBUniqueName();
          HAUtils haUtils = HAUtils.getInstance();
          Version version;
          if (database.isSIHADB())
          {
            // retrive old version
            version = new Version();
            version = database.getOldVersion();
            HADatabaseUtils hadbUtils = new HADatabaseUtils(dbUniqName);
            Trace.out("downgrading SIHA registration");
            hadbUtils.downgrade(database.getOldOracleHome(), version);
            // modify the spfile
            hadbUtils.modify(database.getOldSpfile());
            Trace.out("downgraded SIHA registration");
          }
          else
          {
            HADatabaseUtils hadbUtils = new HADatabaseUtils(dbUniqName);
            Trace.out("removing SIHA registration");
            hadbUtils.deleteForce();

            // check if CRS is installed, configured and running
            // then only perform the group operation
            if (haUtils.isCRSInstalled() && haUtils.isCRSConfigured() && haUtils.isCRSRunning())
            {
              // delete servergroup
              haUtils.deleteServerGroup(dbUniqName);
            }
            Trace.out("removed SIHA registration");
          }
        }
        catch (NotExistsException nex)
        {
          // Each failure type from the HA calls is only traced, and none of them stops the sid
          // restoration below.
          Trace.out("cannot delete/downgrade HA DB resource - does not exists " + nex.getMessage());
        }
        catch (SoftwareModuleException smex)
        {
          Trace.out("cannot delete/downgrade HA DB resource - exception " + smex.getMessage());
        }
        catch (AlreadyRunningException arex)
        {
          Trace.out("cannot delete/downgrade HA DB resource - is running " + arex.getMessage());
        }
        catch (InstallException iex)
        {
          Trace.out("cannot delete/downgrade HA DB resource - exception " + iex.getMessage());
        }
        catch (ServerException sex)
        {
          Trace.out("cannot delete/downgrade HA DB resource - exception " + sex.getMessage());
        }
        catch (CompositeOperationException cex)
        {
          Trace.out("cannot delete/downgrade HA DB resource - exception " + cex.getMessage());
        }
        // the DB resource may already be downgraded
        catch (AlreadyDowngradedException adex)
        {
          Trace.out("cannot delete/downgrade HA DB resource - exception " + adex.getMessage());
        }
      }

      // Re-construct the old spec, remove the new spec and restore the old oratab
      instanceEntryObj = InstanceEntryManager.getInstanceEntryManipulator(oldOracleHome);
      try
      {

        // The manipulator now targets the old home; on Windows the cast to Oradim must succeed and
        // its home is set to the new home.
        if (OsUtilsBase.isWindows())
        {
          Oradim oradim = (Oradim) instanceEntryObj;
          oradim.setOradimHome(compManager.getNewOracleHome());
        }

        // An in-place upgrade renames and adds nothing, so the wait below only checks that origSid
        // is already present.
        if (!compManager.isInplaceUpgrade())
        {
          // On Windows with backup status false the existing entry is renamed; in every other case
          // the entry is added back with the autostart flag captured during removal and the sid is
          // registered.
          if (OsUtilsBase.isWindows() && (!database.getBackupStatus()))
          {
            Trace.out("Calling renameEntry() for instance " + origSid);
            instanceEntryObj.renameEntry(origSid, origSid, false, false, database.isDBon10g(), false);
            Trace.out("Finished");
          }
          else
          {
            Trace.out("Add back the old sid instance: " + origSid);
            instanceEntryObj.addEntry(origSid, false, autoStart);
            Trace.out("Add back the old sid to registry");
            instanceEntryObj.addSidToRegistry(origSid);
          }
        }

        // The old sid's service is started only if origSid appears within the wait window of about
        // two minutes.
        if ((waitForSidOperationComplete(instanceEntryObj, origSid, messgHandler, true)))
        {
          osUtls.startSidService(origSid);
        }

      }
      catch (InstanceAccessException e)
      {
        Trace.out(e);
        // Builds the rename command with the same arguments as the renameEntry call, for display
        // on Windows.
        String renameCmmd = instanceEntryObj.getRenameEntryToScript(origSid, origSid, false, false, database.isDBon10g(), false);
        if (OsUtilsBase.isWindows()) handleInstanceAccessException(e.getMessage(), renameCmmd);
      }
    } // !bOPS ends
    else // bOPS
    {
      // Any exception escaping the OPS path is traced and rethrown as SQLFatalErrorException with
      // its message; the inner try blocks trace and skip the failures they expect, so later steps
      // still run.
      try
      {
        // Context Objects
        CommonAttributes comnAttr = compManager.getCommonAttributes();
        InitParamAttributes initAttr = compManager.getInitParamAttributes();

        initAttr.getInitParameterFile();

        CommonOPSAttributes opsAttr = comnAttr.getOPSAttributes();

        // Fetch the allocation variables
        String dbName = comnAttr.getDBUniqueName();
        String gdbName = comnAttr.getGlobalDBUniqueName();
        String[] nodeNames = opsAttr.getNodeNames();
        String[] instNames = opsAttr.getInstanceNames();
        ClusterDatabaseUtils cdbUtils = opsAttr.getClustdbUtils();
        ClusterUtils cUtils = compManager.getClusterUtils();
        HAService[] haServices = null;
        VIPAddress dbCluVIPAddr = null;

        // isTBDB comes from the database record and selects the HADatabaseUtils held by the OPS
        // attributes; when it is false, tbdb is probed below by looking up the DB unique name
        // directly.
        boolean isTBDB = database.isTBDB();
        HADatabaseUtils hadbUtils = null;
        HAUtils haUtils = null;
        boolean tbdb = false;
        String oh = null;
        if (isTBDB)
        {
          hadbUtils = opsAttr.getHAdbUtils();
        }
        // For such a database the downgrade runs only when the backup status is false, while the
        // old spfile is always set again.
        if (isTBDB)
        {
          if (!database.getBackupStatus())
          {
            // Downgrades to the database's old version.
            hadbUtils.downgrade(oldOracleHome, database.getOldVersion());
          }
          hadbUtils.modify(database.getOldSpfile());
        }
        else
        {
          // haUtils is assigned before tbdb can become true, so the later deleteServerGroup call
          // on that path has an instance.
          try
          {
            hadbUtils = new HADatabaseUtils(dbName);
            haUtils = HAUtils.getInstance();
            if (hadbUtils != null)
            {
              if (hadbUtils.isDataBaseExist())
              {
                tbdb = true;
              }
            }
          }
          catch (SoftwareModuleException smex)
          {
            Trace.out("cannot find registered tb db " + smex.getMessage());
          }
        }


        // Collect the HA services and the cluster alias of the current configuration
        if (!isTBDB)
        {
          // Services and the cluster alias are read only when the backup status is false, because
          // only the recreate block below uses them and it runs under the same condition; for a
          // registered tb database only the services are read.
          if (tbdb)
          {
            if (!database.getBackupStatus())
            {
              try
              {
                haServices = hadbUtils.getServices();
                if (haServices != null && haServices.length > 0)
                {
                  Trace.out("HA services found for the tb database");
                  for (int i = 0; i < haServices.length; i++)
                  {
                    Trace.out((i + 1) + ". " + haServices[i].getString());
                  }
                }
              }
              catch (DatabaseException cex)
              {
                Trace.out("Failed to get HAServices");
                Trace.out(cex);
              }
              catch (ServiceException sex)
              {
                Trace.out("Failed to get HAServices");
                Trace.out(sex);
              }
              catch (NotExistsException nex)
              {
                Trace.out("there is no service ");
              }
            }
          }
          else
          {

            // Builds utilities for the global unique name when the OPS attributes held none.
            if (cdbUtils == null)
            {
              cdbUtils = new ClusterDatabaseUtils(gdbName, cUtils);
            }

            if (!database.getBackupStatus())
            {
              try
              {
                haServices = cdbUtils.getHAServices();
                if (haServices != null && haServices.length > 0)
                {
                  Trace.out("HA services found for the database");
                  for (int i = 0; i < haServices.length; i++)
                  {
                    Trace.out((i + 1) + ". " + haServices[i].getString());
                  }
                }
              }
              catch (oracle.ops.mgmt.database.ServiceException sex)
              {
                Trace.out("Failed to get HAServices");
                Trace.out(sex);
              }
              try
              {
                // The alias address is kept for the create call below; the trace joins its
                // interfaces with leading bars, so interfaces eth0 and eth1 appear as |eth0|eth1
                // after the netmask.
                dbCluVIPAddr = cdbUtils.getDBClusterAliasAddress();
                if (dbCluVIPAddr != null)
                {
                  String[] ifs = dbCluVIPAddr.getInterfaces();
                  String ifstr = "";
                  if (ifs != null)
                  {
                    for (int i = 0; i < ifs.length; i++)
                    {
                      ifstr += "|" + ifs[i];
                    }
                  }

                  Trace.out("db cluster alias exists: name=" + dbCluVIPAddr.getVIPName() + " " + dbCluVIPAddr.getAddressAsString() + "/" + dbCluVIPAddr.getNetmask()
                            + ifstr);
                }
              }
              catch (ConfigurationException cex)
              {
                Trace.out("Failed to get db cluster alias");
                Trace.out(cex);
              }
            }
          }
        }
        // A shared-home check across all nodes selects the OPS instance-entry manipulator for the
        // new home.
        boolean bNewOHShared = ClusterUtils.isShared(compManager.getNewOracleHome(), nodeNames);
        InstanceEntryManipulatorOPS instanceEntryObjOPS = InstanceEntryManagerOPS
            .getInstanceEntryManipulator(compManager.getNewOracleHome(), bNewOHShared);
        OsUtilsBaseOPS.getOsUtilsOPS();
        // Holds one autostart flag per node; flags are filled only on the non-Windows removal
        // path, read back when entries are re-added, and stay false on Windows.
        boolean[] isAutoStarts = new boolean[nodeNames.length];
        if (!compManager.isInplaceUpgrade())
        {
          // On Windows with backup status false, each node's service for the new home is stopped,
          // pairing nodeNames and instNames by index; a failed stop shows a message and the loop
          // moves on.
          if (OsUtilsBase.isWindows())
          {
            // For windows, stop the services for new home
            if (!database.getBackupStatus())
            {
              OradimOPS oradimOps = (OradimOPS) InstanceEntryManagerOPS.getInstanceEntryManipulator(compManager.getNewOracleHome(), bNewOHShared);
              oh = comnAttr.getOracleHome();
              for (int node = 0; node < nodeNames.length; node++)
              {
                Trace.out("Stopping the service on " + nodeNames[node] + " for sid " + instNames[node] + "...");
                if (!oradimOps.stopSidService(instNames[node], nodeNames[node], oh))
                {
                  String FAIL_STOP_SVC_MSG = "DBUA failed to stop OracleService{0} on node {1}. Please manually stop the service.";
                  FAIL_STOP_SVC_MSG = MessageFormat.format(FAIL_STOP_SVC_MSG, (Object[]) new String[]{instNames[node], nodeNames[node]});
                  messgHandler.showMessage(FAIL_STOP_SVC_MSG, 1, 1, 1);
                }
                Trace.out("Stopped.");
              }

              // Wait until the Oracle Service is really shut down.
              Object waitMonitor = new Object();
              // Waits a fixed 60 seconds; the monitor is local and never notified, so this acts as
              // a sleep that throws InterruptedException if the thread is interrupted.
              synchronized (waitMonitor)
              {
                waitMonitor.wait(60000);
              }
            }
          }
          else
          {
            // Remove SID/Instance entries for all the instances
            // for new home
            for (int node = 0; node < nodeNames.length; node++)
            {
              // Each node's entry is removed on its own and its autostart flag is read right after
              // the removal call, which requires an OratabOPS manipulator; a failure on one node
              // is traced and the next node is still processed.
              try
              {
                instanceEntryObjOPS.removeEntry(dbName, instNames[node], nodeNames[node]);
                isAutoStarts[node] = ((OratabOPS) instanceEntryObjOPS).getIsAutoStartAfterRemoveEntryCall();

              }
              catch (InstanceAccessException iae)
              {
                Trace.out(iae);
              }
            }
          }
        }

        int contextOperation = stepContext.getContextOperation();

        // old config overwrite params
        boolean bSPFileNew = compManager.getHACompManager().isNewSPFile();
        String spfile = null;
        // The spfile is taken from the init parameters only when an spfile is in use and the HA
        // comp manager reports no new spfile; variables are replaced, and on either variable error
        // the raw value is used. Otherwise spfile stays null.
        if (initAttr.useSPFile() && !bSPFileNew)
        {
          try
          {
            spfile = comnAttr.replaceVariables(initAttr.getSPFile());
          }
          catch (VariableFormatException vfe)
          {
            Trace.out("Marker variables not found");
            spfile = initAttr.getSPFile();
          }
          catch (VariableNotFoundException vnfe)
          {
            Trace.out("variable Format is unknown");
            spfile = initAttr.getSPFile();
          }
        }
        // End old config overwrite params

        // Restore the configuration
        if (!database.getBackupStatus())
        {
          // The cluster configuration is deleted and recreated only when the backup status is
          // false and the database is not isTBDB.
          if (!isTBDB)
          {
            stepContext.setContextOperation(contextOperation);

            // Delete the database first
            Trace.out("Deleting current database HA configuration");
            // For a registered tb database its services, registration and server group are
            // deleted; otherwise service attractors, HA services and then the configuration are
            // deleted. Failures are traced and creation still follows.
            if (tbdb)
            {
              try
              {
                hadbUtils.deleteServices();
                Trace.out("TB Database HA services are deleted successfully");
                hadbUtils.deleteForce();
                haUtils.deleteServerGroup(dbName);
                Trace.out("TB Database is deleted successfully");
              }
              catch (SoftwareModuleException se)
              {
                Trace.out("Error deleting database HA services");
                Trace.out(se);
              }
              catch (AlreadyRunningException ce)
              {
                Trace.out("Error deleting database configuration");
                Trace.out(ce);
              }
              catch (NotExistsException nex)
              {
                Trace.out("Error deleting database HA services");
                Trace.out(nex);
              }
            }
            else
            {
              try
              {
                // Now delete all service attractors, if any
                Trace.out("Removing service attractors if any");
                cdbUtils.removeServiceAttractors();
                Trace.out("Service attractors removed");

                if (cdbUtils.deleteHAServices())
                {
                  Trace.out("Database HA services are deleted successfully");
                }
                cdbUtils.delete();
              }
              catch (oracle.ops.mgmt.database.ServiceException se)
              {
                Trace.out("Error deleting database HA services");
                Trace.out(se);
              }
              catch (ConfigurationException ce)
              {
                Trace.out("Error deleting database configuration");
                Trace.out(ce);
              }
            }

            // Create database with old disposition

            Trace.out("Creating old database configuration");

            // The new utilities object gets the version of the old database: not 10g gives 9.2,
            // then 10.1 or 10.2 by flag, and anything else 11.1; a 10.2 database fails isDBon101
            // and matches isDBon102.
            cdbUtils = new ClusterDatabaseUtils(gdbName, cUtils);
            if (!database.isDBon10g())
            {
              Trace.out("Setting configuration version to 92");
              cdbUtils.setVersion(Version.get92Version());
            }
            else if (database.isDBon101())
            {
              Trace.out("Setting configuration version to 10.1");
              cdbUtils.setVersion(Version.get101Version());
            }
            else if (database.isDBon102())
            {
              Trace.out("Setting configuration version to 10.2");
              cdbUtils.setVersion(Version.get102Version());
            }
            else
            {
              Trace.out("Setting configuration version to 11.1");
              cdbUtils.setVersion(Version.get111Version());
            }
            try
            {
              if (spfile != null)
              {
                // Creates the configuration under the old home with the spfile chosen above, or
                // none, and the alias address captured earlier, which is null when none was found.
                cdbUtils.create(oldOracleHome, spfile, dbCluVIPAddr);
              }
              else
              {
                cdbUtils.create(oldOracleHome, null, dbCluVIPAddr);
              }
            }
            catch (ConfigurationException ce)
            {
              Trace.out("Error creating old database configuration");
              Trace.out(ce);
            }
            // Add back the instances
            try
            {
              // Instances are added by index, pairing instNames[i] with nodeNames[i]; the first
              // failure ends the loop, so later instances are not added.
              for (int i = 0; i < instNames.length; i++)
              {
                Trace.out("Adding instance: " + instNames[i] + " running on node: " + nodeNames[i]);
                cdbUtils.addInstance(instNames[i], nodeNames[i]);
              }
            }
            catch (ConfigurationException ce)
            {
              Trace.out("Error adding instance to database configuration");
              Trace.out(ce);
            }
            catch (oracle.ops.mgmt.database.DatabaseException de)
            {
              Trace.out("Error adding instance to database configuration");
              Trace.out(de);
            }


            try
            {
              // Services captured before deletion are recreated through the cluster utilities,
              // including those read through HADatabaseUtils; a null or empty list skips this.
              if (haServices != null && haServices.length > 0)
              {
                Trace.out("Re-create the ha services..");
                cdbUtils.createHAServices(haServices);
                Trace.out("ha services created.");
              }
            }
            catch (ConfigurationException e)
            {
              Trace.out("Failed to add services for the database: " + gdbName);
            }
            catch (oracle.ops.mgmt.database.ServiceException e)
            {
              Trace.out("Failed to add services for the database: " + gdbName);
            }

            // Service ends
          }
        }

        // Set up the cluster database utilities for the old version
        if (!isTBDB)
        {
          // Rebuilt with the same version choice whether or not the configuration was recreated,
          // and given SYSDBA credentials before the stop and start calls below.
          cdbUtils = new ClusterDatabaseUtils(gdbName, cUtils);
          if (!database.isDBon10g())
          {
            Trace.out("Setting configuration version to 92");
            cdbUtils.setVersion(Version.get92Version());
          }
          else if (database.isDBon101())
          {
            Trace.out("Setting configuration version to 10.1");
            cdbUtils.setVersion(Version.get101Version());
          }
          else if (database.isDBon102())
          {
            Trace.out("Setting configuration version to 10.2");
            cdbUtils.setVersion(Version.get102Version());
          }
          else
          {
            Trace.out("Setting configuration version to 11.1");
            cdbUtils.setVersion(Version.get111Version());
          }

          cdbUtils.setCredentials(CommonAttributes.SYSDBA_USER_NAME, compManager.getCommonAttributes().getPassword(CommonAttributes.SYSDBA_USER_NAME), "SYSDBA");
        }
        // Update context with old config values of attributes
        Trace.out("Setting Oraclehome to be:" + oldOracleHome);
        // From here the OPS and common attributes point at the old home, and the node and instance
        // lists are refreshed after the configured attributes are taken from cdbUtils.
        opsAttr.setOracleHome(oldOracleHome);

        // Old config overwrite params
        if (!isTBDB)
        {
          opsAttr.setConfiguredAttributes(cdbUtils);
        }

        stepContext.updateNodeList();
        stepContext.updateInstanceList();

        comnAttr.setOracleHome(oldOracleHome);
        // The database is stopped before the per-node entries are rewritten and started again
        // after the config files are restored, both only when the backup status is false; failures
        // are only traced.
        if (!database.getBackupStatus())
        {
          try
          {
            if (isTBDB)
            {
              hadbUtils.stop();
            }
            else
            {
              cdbUtils.stop();
            }
          }
          catch (Exception e)
          {
            Trace.out("Error shuttong down running instance");
            Trace.out(e);
          }
        }
        
        // A second manipulator is built for the old home, with its own shared-home check across
        // the nodes.
        instanceEntryObjOPS = InstanceEntryManagerOPS.getInstanceEntryManipulator(oldOracleHome,
                                                                                  ClusterUtils.isShared(oldOracleHome,
                                                                                                        nodeNames));

        // On Windows the Oradim home is set to the new home for the rename loop and switched to
        // the old home after it.
        if (OsUtilsBase.isWindows())
        {
          OradimOPS oradimOPS = (OradimOPS)instanceEntryObjOPS;
          oradimOPS.setOradimHome(compManager.getNewOracleHome());
        }
        if (!compManager.isInplaceUpgrade())
        {
          // Non-Windows systems always re-add entries with the saved autostart flags, while
          // Windows renames entries only when the backup status is false; a failure on one node is
          // traced and the loop continues.
          if ((!OsUtilsBase.isWindows()) || (!database.getBackupStatus()))
          {
            for (int node = 0; node < nodeNames.length; node++)
            {
              try
              {
                if (OsUtilsBase.isWindows())
                {
                  Trace.out("Calling renameEntry() for instance " + instNames[node] + " on node " + nodeNames[node]);
                  instanceEntryObjOPS.renameEntry(dbName, instNames[node], instNames[node], nodeNames[node]);
                  Trace.out("Finished");

                  // Start the service for 9.2 instances
                  if (!database.isDBon10g())
                  {
                    // On Windows, a pre-10g instance also has its service started from the old
                    // home after the rename.
                    Trace.out("Calling startSidService() for 92 instance " + instNames[node] + " on node " + nodeNames[node]);
                    ((OradimOPS) instanceEntryObjOPS).startSidService(instNames[node], nodeNames[node], oldOracleHome);
                    Trace.out("Finished.");
                  }
                }
                else
                {
                  instanceEntryObjOPS.addEntry(dbName, instNames[node], nodeNames[node], isAutoStarts[node]);
                }
              }
              catch (InstanceAccessException iae)
              {
                Trace.out("Exception caught: ");
                Trace.out(iae);
              }
            }
          }
        }

        if (OsUtilsBase.isWindows())
        {
          OradimOPS oradimOPS = (OradimOPS)instanceEntryObjOPS;
          oradimOPS.setOradimHome(oldOracleHome);
        }

        //
        // Restore the backed-up config files
        //
        Trace.out("Restore config files..");
        // Config files saved by the comp manager are put back before the database is started
        // again.
        restoreConfigFiles(stepContext);

        if (!database.getBackupStatus())
        {
          try
          {
            if (isTBDB)
            {
              hadbUtils.start();
            }
            else
            {
              cdbUtils.start();
            }
          }
          catch (Exception e)
          {
            Trace.out(e);
          }
        }
      }
      catch (Exception e)
      {
        Trace.out(e.getMessage());
        Trace.out(e);
        // Only the message of the original exception reaches the caller; executeImpl traces it and
        // goes on with the lk/hc cleanup.
        throw new SQLFatalErrorException(e.getMessage());
      }
    }
    return;
  }

  /**
   * Handles OPS databases only: every instance name gets a local listener entry in the init
   * parameters before PostMigration updates the network aliases, and a failed alias update is
   * traced without throwing.
   */
  public void updateListenerAliases(StepContext stepContext) throws StepExecutionException
  {
    CompManager compMgr = (CompManager) stepContext;

    InitParamAttributes initAtr = compMgr.getInitParamAttributes();
    CommonAttributes comnAtr = compMgr.getCommonAttributes();
    CommonOPSAttributes opsAttr = comnAtr.getOPSAttributes();
    String[] sids = null;
    Database database = compMgr.getDatabase();

    if (!database.isOPS()) return;

    PostMigration postMig = null;

    // For pre10g, always local listeners are needed
    Trace.out("Need local listeners for pre-10g databases");
    sids = opsAttr.getInstanceNames();
    initAtr.setLocalListenerEntry(true, sids);
    postMig = new PostMigration();
    Trace.out("Updating Listener aliases for old Oracle home");
    try
    {
      postMig.updateNetworkAliases(stepContext);
    }
    catch (Exception e)
    {
      Trace.out("Failed to update listener aliases in Old Oracle home");
    }
  }

  // Restore the files backed up by the comp manager
  private void restoreConfigFiles(StepContext context)
  {
    // Delegates to the comp manager's restoreFilesBackedup; the context must be a CompManager.
    CompManager compMgr = (CompManager)context;
    compMgr.restoreFilesBackedup();
  }

  /*
   * Waits up to about two minutes for a single instance sid to be added or removed
   */
  public static boolean waitForSidOperationComplete(InstanceEntryManipulator instanceEntryObj, String sid, MessageHandler messgHandler, boolean bSidAddedOp) throws InstanceAccessException,
      InterruptedException
  {
    // Polls for presence when bSidAddedOp is true and for absence otherwise: one 5-second wait,
    // then up to 12 checks, each followed by a 10-second wait, about 125 seconds in all. For a sid
    // removed after 23 seconds, the checks at 5 and 15 seconds still see it, the check at 25
    // seconds does not, and true is returned.
    Object waitMonitor = new Object();

    Trace.out("WaitForSidOperationComplete, max for 2 minutes");

    // wait for 5 secs before checking for whether sid has been added or removed
    int i = 0;
    // The monitor is local, so wait works as a timed sleep, and an interrupt raises
    // InterruptedException to the caller.
    synchronized (waitMonitor)
    {
      waitMonitor.wait(5000L);
    }

    while (i < 12 && (bSidAddedOp ? (!instanceEntryObj.isSIDPresent(sid)) : (instanceEntryObj.isSIDPresent(sid))))
    {
      synchronized (waitMonitor)
      {
        waitMonitor.wait(10000L);
        i++;
      }
    }
    // Reaching 12 returns false without checking again after the last wait.
    if (i == 12) return false;
    return true;
  }

  /**
   * Joins the error lines with a newline after each, traces and shows them, and always returns
   * true.
   */
  public boolean handleNonIgnorableError(String[] error)
  {
    StringBuffer msg = new StringBuffer();
    for(int i=0; i< error.length; i++)
    {
      msg.append(error[i] + "\n");
    }
    Trace.out("ignore the error: " + msg.toString());
    getMessageHandler().showMessage(msg.toString(), 1, 1, 1);
    return true;
  }


  /**
   * Sets global ParamsManager parameters and flags and then runs EMConfig, but only when EM was
   * configured before or EM configuration is selected; the database is named by SID for a single
   * instance and by DB unique name for OPS.
   */
  private void removeEMConfiguration(StepContext stepContext)
  {
    CompManager compManager = (CompManager) stepContext;

    CommonAttributes comnAttr = compManager.getCommonAttributes();
    String dbToDelete = comnAttr.getSID();
    boolean bOPS = compManager.getDatabase().isOPS();
    boolean bPeformEM = false;

    if (bOPS)
    {
      dbToDelete = comnAttr.getDBUniqueName();
    }
    // Remove the DB instances from EM
    if (comnAttr.isOldEMConfigured() || comnAttr.isEMConfigSelected())
    {
      bPeformEM = true;
      ParamsManager.setParam("SRC_OH", comnAttr.getSourceOracleHome());
      ParamsManager.setFlag("db", true);
      if (bOPS)
      {
        ParamsManager.setParam("DB_UNIQUE_NAME", dbToDelete);
      }
      else
      {
        ParamsManager.setParam("SID", dbToDelete);
      }
    }// end if DB delete

    if (bPeformEM) // EM Configuration
    {
      // ASM storage
      if (stepContext.getStorageType() == 1)
      {
        // The ASM SID and home come from the ASMUtils instance.
        ASMUtils asmInstance = ASMUtils.getASMUtils();
        ParamsManager.setFlag("asm", true);
        ParamsManager.setParam("ASM_SID", asmInstance.getSID());
        ParamsManager.setParam("ASM_OH", asmInstance.getASMOracleHome());
      }

      // The cluster flag is set on every EM run, false for a single instance, before EMConfig is
      // created; an EMConfigException is traced and the restore continues.
      ParamsManager.setFlag("-cluster", bOPS);
      EMConfig emConfig = new EMConfig();
      try
      {
        emConfig.perform();
      }
      catch (EMConfigException ec)
      {
        Trace.out(ec);
      }

    }

  }

  /**
   * Shows the RESTORE_SID_FAIL text and the error, a blank line, then the RESTORE_SID_COMMAND text
   * and the command; callers pass the remove or rename command text built by the manipulator, and
   * only on Windows.
   */
  private void handleInstanceAccessException(String error, String command)
  {
    ResourceBundle msgBundle = BackendResource.getBackendResource().getMessageResource();
    StringBuffer errBuf = new StringBuffer();
    errBuf.append(msgBundle.getString("RESTORE_SID_FAIL"));
    errBuf.append(error);
    errBuf.append("\n\n");
    errBuf.append(msgBundle.getString("RESTORE_SID_COMMAND"));
    errBuf.append(command);
    Trace.out("Restore Database Service Exception: " + errBuf.toString());
    getMessageHandler().showMessage(errBuf.toString());
  }

} // Restore Step ends
