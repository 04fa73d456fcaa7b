/*
 * Moves a database's instance registration from its old Oracle home to the new one during an
 * upgrade, then restarts the database from the new home in UPGRADE mode. processDirective shuts
 * the database down with the old binaries and takes one of two paths. The single-instance path or
 * the cluster (OPS) path removes or renames the oratab entries or Windows services, records the
 * old password file paths and switches the current home. It then refreshes the SQL interface,
 * recreates the entries, applies the migration init parameters and copies the password files. A
 * shared tail then restarts Windows services, runs the ASM GID script, starts the database in
 * UPGRADE mode and creates SYSAUX when needed. Every InstanceAccessException goes through
 * handleInstanceAccessException, which lets the user either abort or continue.
 */
package oracle.sysman.assistants.dbma.backend.component;

import java.io.File;
import java.io.IOException;
import java.text.MessageFormat;
import java.util.Properties;
import java.util.ResourceBundle;

import oracle.cluster.common.SoftwareModuleException;
import oracle.cluster.server.ServerGroupException;
import oracle.cluster.util.NotExistsException;
import oracle.ops.mgmt.trace.Trace;
import oracle.sysman.assistants.dbma.backend.BackendResource;
import oracle.sysman.assistants.dbma.backend.CompManager;
import oracle.sysman.assistants.dbma.backend.Database;
import oracle.sysman.assistants.util.ClusterDatabaseUtils;
import oracle.sysman.assistants.util.ClusterUtils;
import oracle.sysman.assistants.util.InstanceAccessException;
import oracle.sysman.assistants.util.InstanceEntryManager;
import oracle.sysman.assistants.util.InstanceEntryManagerOPS;
import oracle.sysman.assistants.util.InstanceEntryManipulator;
import oracle.sysman.assistants.util.InstanceEntryManipulatorOPS;
import oracle.sysman.assistants.util.MessageHandler;
import oracle.sysman.assistants.util.OradimOPS;
import oracle.sysman.assistants.util.Oratab;
import oracle.sysman.assistants.util.OratabOPS;
import oracle.sysman.assistants.util.OsUtils;
import oracle.sysman.assistants.util.OsUtilsBase;
import oracle.sysman.assistants.util.OsUtilsBaseOPS;
import oracle.sysman.assistants.util.OsUtilsOPS;
import oracle.sysman.assistants.util.attributes.CommonAttributes;
import oracle.sysman.assistants.util.attributes.CommonOPSAttributes;
import oracle.sysman.assistants.util.hasi.HADatabaseUtils;
import oracle.sysman.assistants.util.hasi.HAUtils;
import oracle.sysman.assistants.util.sqlEngine.SQLFatalErrorException;
import oracle.sysman.assistants.util.step.Step;
import oracle.sysman.assistants.util.step.StepContext;
import oracle.sysman.assistants.util.step.StepSQLInterface;

/**
 * Has no fields, so each call works only on the StepContext and Step passed to processDirective;
 * the private helper turns instance-entry failures into a user prompt.
 */
class MigrateSidDirective implements Directive
{

  /**
   * Nothing to set up; the class keeps no state.
   */
  public MigrateSidDirective()
  {

  }

  /**
   * Migrates the SID to the new Oracle home, copies the password files
   * and starts the database from the new home in upgrade mode.
   */

  public int processDirective(StepContext stepContext, Step step) throws SQLFatalErrorException, InterruptedException, IOException
  {
    // Initialize the local variables
    String sid = stepContext.getCommonAttributes().getSID();

    // The cast assumes the StepContext is a CompManager; any other implementation fails here with
    // ClassCastException before the database is shut down.
    CompManager compManager = (CompManager)stepContext;
    Database database = compManager.getDatabase();
    MessageHandler messgHandler = compManager.getMessageHandler();
    StepSQLInterface sqlEngine = stepContext.getStepSQLInterface();
    // The spool file name is captured from the interface tied to the old home, so it can be set
    // again on the interface fetched after the home switch (see 180 and 483).
    String spoolFile = sqlEngine.getSpoolFileName();
    OsUtils osUtls = OsUtilsBase.getOsUtils();
    // Stays null in the cluster branch until the tail refetches it at 621; b_isAutoStart defaults
    // to false, so the new entry gets autostart off if the read at 124 is skipped or fails.
    InstanceEntryManipulator instanceEntryObj = null;
    boolean b_isAutoStart = false;
    // Filled only in the cluster branch when the database is not handled by the policy-managed
    // path; indexed like instNames and nodeNames.
    String[] passwordFiles = null;

    // Check whether user choose the upgrade is a Dummy Run
    if (compManager.isModeSet(4))
    {
      Trace.out("MigrateSid Directive:: Dummy Upgrade .....................");
      // Returning 0 before the shutdown leaves the database, entries and password files unchanged.
      return 0;
    }

    // Bring the database down using the old Oracle home
    Trace.out("MigrateSid Directive::Shutdown the database");
    // Shutdown runs while the old home is still current, so the old binaries are used; every later
    // entry and service change relies on the instance being down.
    database.databaseShutdown(stepContext);

    // If not OPS
    if (!database.isOPS())
    {
      // The monitor is only a timed sleep: nothing calls notify on it, so each wait lasts the full
      // 60 * 1000 ms unless the thread is interrupted, and an InterruptedException then propagates
      // out of processDirective.
      Object waitMonitor = new Object(); // Used in case of windows
      // Check the OS type
      if (OsUtilsBase.isWindows())
      {
        // Stop the Service using old binaries
        osUtls.stopSidService(sid);
        // Wait for interim period
        synchronized (waitMonitor)
        {
          waitMonitor.wait(60 * 1000);
        }
        // If the service still runs after the wait, the user is prompted; a reply of 3 aborts with
        // SQLFatalErrorException, any other reply lets the migration go on.
        boolean retVal = osUtls.isSidServiceStopped(sid);
        if (!retVal)
        {
          Trace.out("Error in stopping oracle service :=" + retVal);
          ResourceBundle msgBundle = BackendResource.getBackendResource().getMessageResource();
          Object msgs[] = new String[1];
          msgs[0] = sid;
          String message = MessageFormat.format(msgBundle.getString("ORACLE_SERVICE_STOP_FAILED"), msgs);
          int retValue = messgHandler.showMessage(message, 2, 8, 3);
          if (retValue == 3)
          {
            throw new SQLFatalErrorException(message);
          }
        }
        else
        {
          Trace.out("Oracle Service is stopped:=" + sid);
        }
      }
      // Instantiate the instance manipulator object

      instanceEntryObj = InstanceEntryManager.getInstanceEntryManipulator(stepContext.getCommonAttributes().getOracleHome());

      // The old oratab entry is removed only on Unix, when the database has an oratab entry and
      // the upgrade is not in place; the cast to Oratab relies on the Unix manipulator being that
      // type.
      if (!compManager.noEntryinOratab() && OsUtilsBase.isUnix() && (compManager.isInplaceUpgrade() == false))
      {
        // Get the autostart field for sid
        // Remove the entry for the sid

        try
        {
          // The autostart flag must be read before removeEntry deletes the line it comes from; it
          // is reused at 209 when the entry is added under the new home.
          b_isAutoStart = ((Oratab) instanceEntryObj).isAutoStart(sid);
          instanceEntryObj.removeEntry(sid);
          instanceEntryObj.deleteSidFromRegistry(sid);
        }
        catch (InstanceAccessException e)
        {
          // A failure in any of the three calls skips the rest of the try; the handler either
          // throws or lets the migration continue without them.
          handleInstanceAccessException(e.getMessage(), messgHandler);
        }
      }
      // Check for the passwordfile prior to upgradation

      String passwordFile = instanceEntryObj.getPasswordFile(sid);
      // The path was looked up through the old home's manipulator before the switch, so it names
      // the source file; the same lookup on the new home's manipulator at 233 yields the target
      // path.
      Trace.out("++**PasswordFile: " + passwordFile + " for sid: " + sid);
      // Print the log messages that the oracle home is swapped
      Trace.out("Oracle Home is switched, OH now used is:= " + compManager.getNewOracleHome());

      // Set the oracle Home to new user defined oracle home
      compManager.getDatabase().setCurrentOracleHome(compManager.getNewOracleHome() );
      // Traced to confirm what the common attributes report as the home after
      // setCurrentOracleHome; later calls at 621 and 671 read the home from there.
      Trace.out("OH now in comm attr: " + stepContext.getCommonAttributes().getOracleHome());

      // Set or clear the TKUM_VARIABLES_SET property depending on regression runs

      Properties prop = System.getProperties();

      // For regression runs, stkumree.sh is run from the T_WORK directory; for example T_WORK=/w
      // gives /w plus the file separator plus stkumree.sh. An IOException is only shown to the
      // user and the property is still set.
      if (compManager.getCmdLineArgs().m_runRegressions)
      {

        String[] progArray = new String[1];

        progArray[0] = osUtls.getEnvironmentValue("T_WORK") + CommonAttributes.FILE_SEPARATOR + "stkumree.sh";
        Trace.out("Swapping back the Oracle and Sqlplus executable using restore script:=" + progArray[0]);
        try
        {
          osUtls.execProg(progArray);
        }
        catch (IOException e)
        {
          compManager.getMessageHandler().showMessage(e.getMessage());
        }

        Trace.out("**** Binaries Swapped , now set the TKUM property");

        prop.put("TKUM_VARIABLES_SET", "UNSET_TKUM_ENV_VARS");

      }
      else
      {
        // Removing the property on normal runs means a value left from an earlier regression run
        // does not carry into the steps that follow.
        prop.remove("TKUM_VARIABLES_SET");
      }

      // Apply the system properties

      System.setProperties(prop);

      // Create the New SQLEngine instance using the TargetOH
      Trace.out("Create New SQLEngine using the target OH");
      // Fetched again after the home switch so the interface in use matches the new home; the
      // spool captured at 63 is set again so SQL output keeps going to the same file.
      sqlEngine = stepContext.getStepSQLInterface();
      if (spoolFile != null)
      {
        sqlEngine.setSpool(spoolFile, true);
      }
      // Set the step as Error Listener
      stepContext.getStepErrorHandler().setErrorListener(step);

      // Get the instance manipulator for the new Oracle Home and recreate the sid entry
      instanceEntryObj = InstanceEntryManager.getInstanceEntryManipulator(compManager.getNewOracleHome());

      // Unlike the removal at 117 there is no Unix test here, so on Windows the service is renamed
      // under the new binaries instead of an oratab line being added.
      if (!compManager.noEntryinOratab() && (compManager.isInplaceUpgrade() == false))
      {
        Trace.out("*********** CREATE NEW SID *****");
        try
        {
          if (OsUtilsBase.isWindows())
          {
            // Rename the sid using new binaries
            Trace.out("Rename the sid using new binaries");
            // The sid is passed as both old and new name; a fresh monitor gives another fixed
            // 60-second wait before the registry update.
            instanceEntryObj.renameEntry(sid, sid, false, true, false, true);
            waitMonitor = new Object();
            synchronized (waitMonitor)
            {
              waitMonitor.wait(60 * 1000);
            }
          }
          else
          {
            // Recreates the oratab line using the autostart value read at 124.
            instanceEntryObj.addEntry(sid, true, b_isAutoStart);
          }
          // Add the sid to the registry
          Trace.out("Add new  sid to registry");
          // Runs on both platforms after the rename or add; an InstanceAccessException from any
          // call in this block goes to the same prompt.
          instanceEntryObj.addSidToRegistry(sid);
          Trace.out("Add SID Operation Complete");
        }
        catch (InstanceAccessException e)
        {
          handleInstanceAccessException(e.getMessage(), messgHandler);
        }
      }

      // Apply the migration init parameters
      compManager.getDatabase().applyMigInitParameters(stepContext);
      // Init parameters are applied after the new entry exists and before the password file copy,
      // while the database is still down.
      Trace.out("Mig Init Params Applied");

      // Copy the password file to target home
      if (compManager.isInplaceUpgrade() == false)
      {
        // The copy runs only when the old path was found and the file exists; a missing source is
        // skipped with no message. On Unix the target then gets chmod 4640, and any exception,
        // including from copyFile or execProg, goes through the instance-access prompt.
        try
        {
          if (passwordFile != null && (new File(passwordFile).exists()))
          {
            String newPasswordFile = instanceEntryObj.getPasswordFile(sid);
            Trace.out("New PasswordFile: " + newPasswordFile + " for sid: " + sid);
            Trace.out("Copy password file");
            osUtls.copyFile(passwordFile, newPasswordFile);
            if (OsUtilsBase.isUnix())
            {
              String[] cmd = new String[3];
              cmd[0] = "chmod";
              cmd[1] = "4640";
              cmd[2] = newPasswordFile;
              osUtls.execProg(cmd);
            }
          }
        }
        catch (Exception e)
        {
          handleInstanceAccessException(e.getMessage(), messgHandler);
        }
      }
      else
      {
        Trace.out("In place upgrade:password file copying is skipped");
      }
    }
    else
    {
      // *____________________________ OPS SECTION ______________________________________*/

      //Operate on the Common Attributes 
      CommonAttributes comnAtr = stepContext.getCommonAttributes();
      // nodeNames and instNames are read as parallel arrays: every loop below indexes both with
      // the same node index, so they must have equal length.
      CommonOPSAttributes opsAtr = comnAtr.getOPSAttributes();
      ClusterDatabaseUtils cdbUtils = opsAtr.getClustdbUtils();
      String[] nodeNames = opsAtr.getNodeNames();
      String[] instNames = opsAtr.getInstanceNames();
      String localNodeName = opsAtr.getLocalNodeName();

      // One autostart slot per configured node for the per-instance path; b_isAuto at 308 serves
      // the node list of the policy-managed path, which can differ.
      boolean[] b_isAutoStarts = new boolean[nodeNames.length];
      // Instantiate the instance manipulator object instanceEntryObjOPS.
      InstanceEntryManipulatorOPS instanceEntryObjOPS = InstanceEntryManagerOPS.getInstanceEntryManipulator(comnAtr
          .getOracleHome(), ClusterUtils.isShared(comnAtr.getOracleHome(), nodeNames));

      HADatabaseUtils hadbUtils = null;
      boolean isDBCentric = false;
      boolean isRACOne = false;

      // For TBDB databases the HA utilities set isDBCentric and isRACOne; if one of the three
      // caught exceptions is thrown, both stay false and the code proceeds as if neither applies.
      if (database.isTBDB())
      {
        hadbUtils = opsAtr.getHAdbUtils();

        try
        {
          isDBCentric = hadbUtils.isDBCentricDatabase();
          isRACOne = hadbUtils.isRACOneDatabase();
        }
        catch (SoftwareModuleException e)
        {
          Trace.out("cannot find rac tb db type");
          Trace.out(e.getMessage());
          Trace.out(e);
        }
        catch (NotExistsException e)
        {
          Trace.out("cannot find rac tb db type");
          Trace.out(e.getMessage());
          Trace.out(e);
        }
        catch (ServerGroupException e)
        {
          Trace.out("cannot find rac tb db type");
          Trace.out(e.getMessage());
          Trace.out(e);
        }
      }

      // nodes starts as the configured node list. For TBDB it becomes the nodes where the old home
      // is installed when not DB-centric, or the candidate servers when DB-centric and RACOne;
      // b_isAuto is resized whenever nodes is replaced. If the home lookup throws, nodes keeps
      // nodeNames.
      String[] nodes = nodeNames;
      boolean[] b_isAuto = new boolean[nodes.length];

      if (database.isTBDB())
      {
        if (!isDBCentric)
        {
          try
          {
            nodes = comnAtr.getOracleHomeObject().getNodeNames(null);
            b_isAuto = new boolean[nodes.length];
          }
          catch (Exception e)
          {
            Trace.out("cannot get nodes where the oh is installed");
            Trace.out(e.getMessage());
            Trace.out(e);
          }
        }
        else if (isRACOne)
        {
          nodes = hadbUtils.getCandidateServer();
          b_isAuto = new boolean[nodes.length];
        }
      }
      Object waitMonitor = new Object(); // Used in case of windows
      // On Windows each instance's service is stopped on its node, using the new home's
      // manipulator cast to OradimOPS but passing the old home path oh.
      if (OsUtilsBase.isWindows())
      {
        OradimOPS oradimOps = (OradimOPS) InstanceEntryManagerOPS.getInstanceEntryManipulator(compManager.getNewOracleHome(), ClusterUtils
            .isShared(compManager.getNewOracleHome(), nodeNames));
        String oh = comnAtr.getOracleHome();
        for (int node = 0; node < nodeNames.length; node++)
        {
          Trace.out("Stopping the service on " + nodeNames[node] + " for sid " + instNames[node] + "...");
          // A failed stop prompts the user; reply 3 aborts, and any other reply still traces
          // "Stopped." and moves on. One shared 60-second wait follows after all nodes.
          if (!oradimOps.stopSidService(instNames[node], nodeNames[node], oh))
          {
            String FAIL_STOP_SVC_MSG = "DBUA failed to stop OracleService{0} on node {1}. Please stop the service and click CONTINUE.";
            FAIL_STOP_SVC_MSG = MessageFormat.format(FAIL_STOP_SVC_MSG, (Object[]) new String[]
            { instNames[node], nodeNames[node] });
            int retValue = messgHandler.showMessage(FAIL_STOP_SVC_MSG, 1, 8, 3);
            if (retValue == 3)
            {
              throw new SQLFatalErrorException("User choose to abort due to failure of stopping windows service for sid " + instNames[node]
                  + " on node " + nodeNames[node]);
            }
          }
          Trace.out("Stopped.");
        }
        // Wait for the services to stop
        synchronized (waitMonitor)
        {
          waitMonitor.wait(60 * 1000);
        }
      }
      else
      {
        // Get the autostart for each sid
        // Remove the entry for the sid
        if (!compManager.isInplaceUpgrade())
        {
          // The policy-managed or RACOne case removes the entry by DB unique name with a null
          // instance on each node of nodes; otherwise each node/instance pair is removed. The
          // autostart value is read right after each removal and kept by node index for the re-add
          // at 500 or 526.
          if (database.isTBDB() && (!isDBCentric || isRACOne))
          {

            // A separate manipulator for the old home, with sharedness judged over nodes rather
            // than nodeNames, because the two lists may differ.
            InstanceEntryManipulatorOPS instanceEntryObjOPS1 = InstanceEntryManagerOPS.getInstanceEntryManipulator(comnAtr
                .getOracleHome(), ClusterUtils.isShared(comnAtr.getOracleHome(), nodes));
            for (int node = 0; node < nodes.length; node++)
            {
              try
              {
                instanceEntryObjOPS1.removeEntry(comnAtr.getDBUniqueName(), null, nodes[node]);
                // The autostart value is read from the instanceEntryObjOPS1 object that did the
                // removal.
                b_isAuto[node] = ((OratabOPS) instanceEntryObjOPS1).getIsAutoStartAfterRemoveEntryCall();
                Trace.out("Removed entry '" + comnAtr.getDBUniqueName() + "' from oratab file on " + "node " + nodes[node]
                    + " autoStart " + b_isAuto[node]);
              }
              catch (InstanceAccessException e)
              {
                Trace.out(e);
                handleInstanceAccessException(e.getMessage(), messgHandler);
              }
            }
          }
          else
          {
            for (int node = 0; node < nodeNames.length; node++)
            {
              try
              {
                instanceEntryObjOPS.removeEntry(comnAtr.getDBUniqueName(), instNames[node], nodeNames[node]);
                // The cast to OratabOPS holds only for the non-Windows manipulator, which is the
                // only case that reaches here.
                b_isAutoStarts[node] = ((OratabOPS) instanceEntryObjOPS).getIsAutoStartAfterRemoveEntryCall();
                Trace.out("Removed entry '" + comnAtr.getDBUniqueName() + "' from oratab file on " + "node " + nodeNames[node]
                    + " autoStart " + b_isAutoStarts[node]);
              }
              catch (InstanceAccessException e)
              {
                handleInstanceAccessException(e.getMessage(), messgHandler);
              }
            }
          }

        }
        else
        {
          Trace.out("In Place Upgrade: no remove old entry from oratab");
        }

      }

      // Check for the passwordfile prior to upgradation
      String passwordFile = null;

      // sidPrefix stays empty unless the local instance name contains '_', and is the part before
      // the last one. Example: local sid orcl_1 gives prefix orcl; the password file for orcl_1 is
      // tried first, then orcl. If neither exists, or the name has no '_', passwordFile is null
      // and no copy happens at 555.
      String sidPrefix = "";
      if (database.isTBDB() && (!isDBCentric || isRACOne))
      {
        String localSid = opsAtr.getLocalInstanceName();
        if (localSid != null)
        {
          int index = localSid.lastIndexOf('_');
          if (index != -1)
          {
            sidPrefix = localSid.substring(0, index);

            passwordFile = instanceEntryObjOPS.getPasswordFile(localSid);
            if (passwordFile == null || (!(new File(passwordFile).exists())))
            {
              passwordFile = instanceEntryObjOPS.getPasswordFile(sidPrefix);
              if (passwordFile == null || (!(new File(passwordFile).exists())))
              {
                passwordFile = null;
              }
            }
          }
          else
          {
            passwordFile = null;
          }
        }
        else
        {
          passwordFile = null;
        }
        Trace.out("local password file for policy managed db " + passwordFile);
        Trace.out("sid prefix " + sidPrefix);
      }
      else
      {
        // Otherwise one old password file path per instance, resolved under the old home because
        // the switch happens only at 476.
        passwordFiles = new String[instNames.length];
        for (int node = 0; node < instNames.length; node++)
        {
          passwordFiles[node] = instanceEntryObjOPS.getPasswordFile(instNames[node]);
          Trace.out("old password file on " + nodeNames[node] + ":" + passwordFiles[node]);
        }
      }
      //Operate on the Common Attributes 
      comnAtr = stepContext.getCommonAttributes();
      // The attributes are read again, and the loops from here on use these values of nodeNames
      // and instNames.
      opsAtr = comnAtr.getOPSAttributes();
      cdbUtils = opsAtr.getClustdbUtils();
      nodeNames = opsAtr.getNodeNames();
      instNames = opsAtr.getInstanceNames();
      localNodeName = opsAtr.getLocalNodeName();

      // Instantiate the instance manipulator object
      instanceEntryObjOPS = InstanceEntryManagerOPS.getInstanceEntryManipulator(compManager.getNewOracleHome(),
          ClusterUtils.isShared(compManager.getNewOracleHome(), nodeNames));
      OsUtilsOPS osUtilsOPS = OsUtilsBaseOPS.getOsUtilsOPS();
      boolean bShared = comnAtr.getOPSAttributes().isSharedOracleHome();

      Trace.out("RAC: Oracle Home is switched, OH now used is:= " + compManager.getNewOracleHome());
      // The cluster switch happens only after the old entries are removed and the old password
      // paths recorded, so both were resolved against the old home.
      compManager.getDatabase().setCurrentOracleHome(compManager.getNewOracleHome());
      Trace.out("RAC: OH now in comm attr: " + stepContext.getCommonAttributes().getOracleHome());

      Trace.out("RAC: setup sql interface as it was before");

      //Safe against possible changes in SQLengine - due to new Oracle Home 
      sqlEngine = stepContext.getStepSQLInterface();
      // The spool from 63 is set again on the interface fetched for the new home, as in the
      // single-instance path.
      if (spoolFile != null)
      {
        sqlEngine.setSpool(spoolFile, true);
      }

      // The re-add mirrors the removal split. Unix policy-managed uses nodes with b_isAuto. Every
      // other case loops over nodeNames: Windows renames the service and adds the registry entry,
      // otherwise the oratab line is added with b_isAutoStarts.
      if (compManager.isInplaceUpgrade() == false)
      {
        // Add entries to the oratab file, or rename the services on windows
        if (OsUtilsBase.isUnix() && database.isTBDB() && (!isDBCentric || isRACOne))
        {

          // Built from comnAtr.getOracleHome() read after the switch at 476, with sharedness
          // judged over nodes.
          InstanceEntryManipulatorOPS instanceEntryObjOPS1 = InstanceEntryManagerOPS.getInstanceEntryManipulator(comnAtr
              .getOracleHome(), ClusterUtils.isShared(comnAtr.getOracleHome(), nodes));
          for (int node = 0; node < nodes.length; node++)
          {
            try
            {
              instanceEntryObjOPS1.addEntry(comnAtr.getDBUniqueName(), null, nodes[node], b_isAuto[node]);
              Trace.out("Added new entry '" + comnAtr.getDBUniqueName() + "' in oratab on node " + nodes[node]);
            }
            catch (InstanceAccessException e)
            {
              Trace.out(e);
              handleInstanceAccessException(e.getMessage(), messgHandler);
            }
          }
        }
        else
        {
          for (int node = 0; node < nodeNames.length; node++)
          {
            try
            {
              if (OsUtilsBase.isWindows())
              {
                // Rename the sid using new binaries
                instanceEntryObjOPS.renameEntry(comnAtr.getDBUniqueName(), instNames[node], instNames[node], nodeNames[node]);
                Trace.out("Called renameEntry() for instance " + instNames[node] + " on node " + nodeNames[node]);
                // Add the sid to the windows registry
                instanceEntryObjOPS.addSidToRegistry(nodeNames[node], instNames[node]);
              }
              else
              {
                instanceEntryObjOPS.addEntry(comnAtr.getDBUniqueName(), instNames[node], nodeNames[node], b_isAutoStarts[node]);
                Trace.out("Added new entry '" + comnAtr.getDBUniqueName() + "' in oratab on node " + nodeNames[node]);
              }
            }
            catch (InstanceAccessException e)
            {
              handleInstanceAccessException(e.getMessage(), messgHandler);
            }
          }
        }
      }
      else
      {
        Trace.out("In Place Upgrade: no need to rename/create new winservice/oratab entry");
      }

      // Get the mig parameters
      Trace.out("Apply mig init params");
      // As in the single-instance path, init parameters are applied after the entries exist and
      // before the password files are copied.
      database.applyMigInitParameters(stepContext);

      // Copy all the password files

      if (compManager.isInplaceUpgrade() == false)
      {
        // Sharedness is recomputed over nodeNames; it decides whether each copy goes to a remote
        // node or is a local copy.
        bShared = ClusterUtils.isShared(comnAtr.getOracleHome(), nodeNames);

        Trace.out("Copy password files. OracleHome shared? " + bShared);
        if (database.isTBDB() && (!isDBCentric || isRACOne))
        {
          // Policy-managed: the single local source file goes to every node; the target path comes
          // from sidPrefix, so it is the same on each node. Any existing target on that node is
          // backed up first.
          if (passwordFile != null)
          {

            boolean bSh = ClusterUtils.isShared(comnAtr.getOracleHome(), nodes);
            Trace.out("Copy password files. OracleHome shared? " + bSh);
            for (int node = 0; node < nodes.length; node++)
            {
              String newPasswordFile = instanceEntryObjOPS.getPasswordFile(sidPrefix);
              Trace.out("new password file on " + nodes[node] + ":" + newPasswordFile);
              if ((new File(passwordFile).exists()))
              {
                compManager.backupFile(nodes[node], newPasswordFile);
                if (!bSh)
                {
                  osUtilsOPS.copyFileToNode(nodes[node], passwordFile, newPasswordFile);
                }
                else
                {
                  osUtls.copyFile(passwordFile, newPasswordFile);
                }
              }

            }
          }
        }
        else
        {

          for (int node = 0; node < nodeNames.length; node++)
          {
            String newPasswordFile = instanceEntryObjOPS.getPasswordFile(instNames[node]);
            Trace.out("new password file on " + nodeNames[node] + ":" + newPasswordFile);
            // No old password file for this instance, nothing to copy
            if (passwordFiles[node] == null)
            {
              continue;
            }
            // Each node's old file is pulled to a local temp path, for example /h/orapwx from node
            // n1 becomes /h/orapwx.n1; it is then backed up, copied and deleted. If the pull did
            // not produce the temp file, that node gets no copy.
            String tmpPasswordFile = passwordFiles[node].trim() + "." + nodeNames[node].trim();
            osUtilsOPS.copyFileFromNode(nodeNames[node], passwordFiles[node], tmpPasswordFile);
            if (passwordFiles[node] != null && (new File(tmpPasswordFile).exists()))
            {
              compManager.backupFile(nodeNames[node], newPasswordFile);
              if (!bShared)
              {
                osUtilsOPS.copyFileToNode(nodeNames[node], tmpPasswordFile, newPasswordFile);
              }
              else
              {
                osUtls.copyFile(tmpPasswordFile, newPasswordFile);
              }
              osUtls.deleteFile(tmpPasswordFile);
            }
          }
        }
      }
      else
      {
        Trace.out("In Place Upgrade: no need to copy password file");
      }
    }
    // Runs for both branches; step must be a SubComponent, or the cast fails after all migration
    // work is done.
    Trace.out("flag component to runMigSysResourcesWhenOpen");
    //  in prep for  migrating resources
    ((SubComponent) step).runMigSysResourcesWhenOpen();
    Trace.out("**Migrate Sid Operation Over **");
    if (database.isOPS())
    {
      // The cluster branch never sets instanceEntryObj, so it is fetched here for the current home
      // for use by the Windows start below.
      instanceEntryObj = InstanceEntryManager.getInstanceEntryManipulator(stepContext.getCommonAttributes().getOracleHome());
    }
    try
    {
      // Windows only: start mode is set to false, the service for the common-attributes SID is
      // started, and a fixed 60-second wait runs before the check; a failed start prompts the
      // user, and reply 3 aborts.
      if (OsUtilsBase.isWindows())
      {
        // Set the start mode and start the new service
        instanceEntryObj.editStartmodeEntry(sid, false);
        Trace.out("Start the new service");
        osUtls.startSidService(sid);
        Object waitMonitor = new Object();
        synchronized (waitMonitor)
        {
          waitMonitor.wait(60 * 1000);
        }
        boolean retVal = osUtls.isSidServiceStarted(sid);
        if (!retVal)
        {
          Trace.out("Error in starting oracle service :=" + retVal);
          ResourceBundle msgBundle = BackendResource.getBackendResource().getMessageResource();
          Object msgs[] = new String[1];
          msgs[0] = sid;
          String message = MessageFormat.format(msgBundle.getString("ORACLE_SERVICE_START_FAILED"), msgs);
          int retValue = messgHandler.showMessage(message, 2, 8, 3);
          if (retValue == 3)
          {
            throw new SQLFatalErrorException(message);
          }
        }
        // Only a single-instance database gets its start mode set back to true; for a cluster it
        // stays false.
        if (!database.isOPS())
        {
          instanceEntryObj.editStartmodeEntry(sid, true);
        }

      }
    }
    catch (InstanceAccessException e)
    {
      handleInstanceAccessException(e.getMessage(), messgHandler);

    }
    Trace.out("isInplaceUpgrade: " + compManager.isInplaceUpgrade() + "isWindows: " + OsUtilsBase.isWindows() + " ASM Storage Type: "
        + database.isDBUsesASM());
    // The ASM GID script runs only for non-in-place, non-Windows upgrades of ASM databases, with
    // arguments script path and "o=" plus the home's oracle value; any exception is traced and
    // ignored.
    if ((compManager.isInplaceUpgrade() == false) && (!OsUtilsBase.isWindows()) && (database.isDBUsesASM()))
    {
      // Run the ASM GID script for the new Oracle Home
      try
      {
        String[] args = new String[2];
        args[0] = HAUtils.getInstance().getASMGIDScript();
        args[1] = "o=" + stepContext.getCommonAttributes().getOracleHomeObject().getOracle();
        Trace.out("Executing " + args[0] + " " + args[1]);
        OsUtilsBase.getOsUtils().execProg(args);
      }
      catch (Exception e1)
      {
        Trace.out("Ignoring exception when calling getASMGIDScript: " + e1.getMessage());
      }
    }

    // Start the Database in upgrade mode
    Trace.out("Startup the Database in the NewOracleHome in UPGRADE mode.....");
    try
    {
      // The database is shut down again before the UPGRADE startup. A failure is rethrown
      // unchanged for a single instance; for a cluster it is rethrown with the
      // FAIL_START_RAC_UPGRADE text prefixed.
      database.databaseShutdown(stepContext);
      database.databaseStartup(stepContext, "UPGRADE");
    }
    catch (SQLFatalErrorException e)
    {
      if (database.isOPS())
      {
        ResourceBundle msgBundle = BackendResource.getBackendResource().getMessageResource();
        String msg = msgBundle.getString("FAIL_START_RAC_UPGRADE") + e.getMessage();
        throw new SQLFatalErrorException(msg);
      }
      else
      {
        throw e;
      }
    }

    // Create the SYSAUX tablespace in 10i Home as part of preq
    if (database.isDBon10g() == false)
    {
      // Runs only when the database is not on 10g. sqlEngine is the interface fetched after the
      // home switch; on failure a shutdown abort is sent through it before the fatal exception.
      Trace.out("create SYSAUX tbs with 10i binaries");
      try
      {
        sqlEngine.executeSql(database.getSysauxSQL());
      }
      catch (Exception e)
      {
        Trace.out("SYSAUX creation failed, Shutdown the database & come out" + e.getMessage());
        sqlEngine.executeSql("shutdown abort");
        throw new SQLFatalErrorException(e.getMessage());
      }
    }
    // The welcome file is written only if it is missing, and setToRestore runs only then; an
    // IOException is traced and ignored, so the step still returns 0.
    ResourceBundle msgBundle = BackendResource.getBackendResource().getMessageResource();
    OsUtils util = OsUtilsBase.getOsUtils();
    // Create the welcome file if it does not exist yet
    String welcomeTo10gR2Path = compManager.getWelcomeTo10gPath();
    try
    {
      if (!(new File(welcomeTo10gR2Path).exists()))
      {
        util.writeCommandIntoFile(welcomeTo10gR2Path, msgBundle.getString("WELCOME_TO_10G_R2"));

        compManager.setToRestore(compManager.getCmdLineArgs().getRestoreValue());

      }
    }
    catch (IOException e)
    {
      Trace.out("Could not create the 10g R2 Welcome File");
    }

    return 0;
  }

  /**
   * Builds MIG_SID_ERROR + error + a blank line + USER_CHOICE and shows it with options 1, 3, 5. A
   * null error is appended as the text "null".
   */
  private void handleInstanceAccessException(String error, MessageHandler messgHandler) throws SQLFatalErrorException, InterruptedException,
      IOException
  {
    ResourceBundle msgBundle = BackendResource.getBackendResource().getMessageResource();

    StringBuffer errBuf = new StringBuffer();        
    errBuf.append(msgBundle.getString("MIG_SID_ERROR"));
    errBuf.append(error);
    errBuf.append("\n\n");        
    errBuf.append(msgBundle.getString("USER_CHOICE"));        
    
    int retValue = messgHandler.showMessage(errBuf.toString(), 1, 3, 5);

    // A reply of 5 aborts with the same text; any other reply returns, and the caller goes on past
    // the failed entry operation.
    if (retValue == 5)
    {
      throw new SQLFatalErrorException(errBuf.toString());
    }
  }

}
