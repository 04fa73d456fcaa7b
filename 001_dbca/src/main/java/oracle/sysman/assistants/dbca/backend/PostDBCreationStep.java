/*
 * Finishes a newly created database by running it as one step. It first sets up network and
 * directory-service entries, or in mode 2 appends their equivalents to the master SQL script. It
 * then connects as SYSDBA on the host's single SQL engine to run post-creation scripts, recompile
 * objects, optionally switch to archivelog mode, add redo threads for extra cluster instances and
 * build an spfile. Next it shuts the database down and restarts it with the chosen parameter file,
 * either directly, through HA resource commands, or through the HA API. After that it configures
 * EM and Data Vault and, for clusters in mode 2, generates per-instance copies of the creation
 * scripts for the other nodes. The m_ignoreConnError field links executeImpl to
 * handleNonIgnorableError so that one failed reconnect after an HA start is retried quietly.
 */
package oracle.sysman.assistants.dbca.backend;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileOutputStream;
import java.io.FileReader;
import java.io.IOException;
import java.io.PrintWriter;
import java.text.MessageFormat;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Enumeration;
import java.util.Hashtable;
import java.util.List;
import java.util.ResourceBundle;
import java.util.Vector;

import oracle.cluster.common.SoftwareModuleException;
import oracle.cluster.util.AlreadyEnabledException;
import oracle.cluster.util.AlreadyRunningException;
import oracle.cluster.util.NotExistsException;
import oracle.ops.mgmt.trace.Trace;
import oracle.sysman.assistants.util.InstanceAccessException;
import oracle.sysman.assistants.util.InstanceEntryManager;
import oracle.sysman.assistants.util.InstanceEntryManagerOPS;
import oracle.sysman.assistants.util.InstanceEntryManipulator;
import oracle.sysman.assistants.util.InstanceEntryManipulatorOPS;
import oracle.sysman.assistants.util.NetAPIException;
import oracle.sysman.assistants.util.NetworkUtils;
import oracle.sysman.assistants.util.NetworkUtilsOPS;
import oracle.sysman.assistants.util.OsUtils;
import oracle.sysman.assistants.util.OsUtilsBase;
import oracle.sysman.assistants.util.OsUtilsBaseOPS;
import oracle.sysman.assistants.util.OsUtilsOPS;
import oracle.sysman.assistants.util.attributes.CommonAttributes;
import oracle.sysman.assistants.util.attributes.CommonOPSAttributes;
import oracle.sysman.assistants.util.attributes.DBParameter;
import oracle.sysman.assistants.util.attributes.InitParamAttributes;
import oracle.sysman.assistants.util.attributes.StorageAttributes;
import oracle.sysman.assistants.util.attributes.VariableFormatException;
import oracle.sysman.assistants.util.attributes.VariableNotFoundException;
import oracle.sysman.assistants.util.em.EMConfiguration;
import oracle.sysman.assistants.util.hasi.HADatabaseUtils;
import oracle.sysman.assistants.util.initParam.BooleanFormatException;
import oracle.sysman.assistants.util.initParam.InitParameterFile;
import oracle.sysman.assistants.util.sqlEngine.SQLFatalErrorException;
import oracle.sysman.assistants.util.step.BasicStep;
import oracle.sysman.assistants.util.step.SQLScript;
import oracle.sysman.assistants.util.step.Step;
import oracle.sysman.assistants.util.step.StepContext;
import oracle.sysman.assistants.util.step.StepErrorHandler;
import oracle.sysman.assistants.util.step.StepExecutionException;
import oracle.sysman.assistants.util.step.StepFactory;
import oracle.sysman.assistants.util.step.StepID;
import oracle.sysman.assistants.util.step.StepSQLInterface;
import oracle.sysman.assistants.util.step.dboption.DBOptionStep;
import oracle.sysman.assistants.util.step.dboption.DataVaultConfig;
import oracle.sysman.emSDK.client.omsClient.Client;
import oracle.sysman.emSDK.client.omsClient.CredentialRegistry;
import oracle.sysman.emSDK.common.credentials.DatabaseCredentials;
import oracle.sysman.vbo.vbog.VbogRedoLogGroupImpl;

/**
 * Final step class; executeImpl registers this object as the SQL error listener, so every
 * non-ignorable SQL error raised during the step reaches handleNonIgnorableError below.
 */
public final class PostDBCreationStep extends Step
{
  /**
   * Progress weight handed to the Step constructor; executeImpl reports against it with two calls
   * of progressByPercentage(30), and each nested callStep is given a weight of 10.
   */
  protected static final int PROGRESS_UNIT = 300;
  /**
   * Name returned by getStepLogFileName and given to the SQL engine as the step log name.
   */
  private static final String LOG_FILE_NAME = "postDBCreation.log";
  /**
   * True only while the first SYSDBA connect after an HA or cluster start is in progress;
   * handleNonIgnorableError then suppresses ORA-12514 and ORA-12516 so the catch block can wait
   * and retry instead of showing an error.
   */
  private boolean m_ignoreConnError = false;

     /**
      * Registers the step under POST_DB_CREATION with its localized name, and copies every entry
      * of DBOptionStep.COMMON_IGNORABLE_ERRORS into a Vector that becomes this step's
      * ignorable-error list.
      */
     public PostDBCreationStep()
     {
       super(DBCAStepID.POST_DB_CREATION, DBCAStepID.getString("POST_DB_CREATION_NAME"), PROGRESS_UNIT);
       Vector errors = new Vector();
       for (int i = 0; i < DBOptionStep.COMMON_IGNORABLE_ERRORS.length; i++)
         errors.addElement(DBOptionStep.COMMON_IGNORABLE_ERRORS[i]);
       super.setIgnorableErrors(errors);
     }

     // **********************************************************
     //       STEP INSTANCE METHODS
     // **********************************************************

     /**
         Determines whether this step can be run without data loss.
         Is this is a long step should be able to pause and resume + redo
         @return true if the step can be done without data loss
     */
     public boolean done()
     {
       // Returns false unconditionally, whatever the step has done so far.
       return false;
     }

     /**
       Execute the step
       @param context StepContext instance
       @exception StepExecutionException if execution failed
       @exception InterruptedException if user canceled execution
     */
     protected void executeImpl(StepContext context) throws StepExecutionException, InterruptedException
     {
       // The context is always used as a Host; any other StepContext makes this cast throw
       // ClassCastException before any work starts.
       Host host = (Host) context;
       CommonAttributes comnAttr = host.getCommonAttributes();
       BasicStep preStep = null;

       // Used only by the cluster branch below, as the name under which net service entries are
       // created.
       String gdbUniqueName = comnAttr.getGlobalDBUniqueName();
       try
       {
          // Outside mode 2 the network, directory-service and OID steps run directly now; in mode
          // 2 this is replaced by appending host echo commands for the ifile entry to the master
          // SQL script.
          if (host.getCurrentMode() != 2)
          {
             if(comnAttr.isOPS())
             {
                  CommonOPSAttributes opsAttr = comnAttr.getOPSAttributes();
                  String[] nodeNames = opsAttr.getNodeNames();
                  // Assuming nodeName list has local node at first position
                  NetworkUtilsOPS netConfig = new NetworkUtilsOPS(nodeNames, comnAttr.getOracleHome(), context.validateShared());
                  // The node list goes to NetworkUtilsOPS for service entries on all nodes; the
                  // boolean is the negation of isMTSConfigured, so it is true when no
                  // shared-server setup is configured.
                  netConfig.createNetServiceEntries(gdbUniqueName, !context.getInitParamAttributes().isMTSConfigured());
             }
             else
             {
                  // Single-instance databases use the UPDATE_NET_FILES basic step instead of
                  // NetworkUtilsOPS; callStep runs it with a progress weight of 10.
                  preStep = StepFactory.getBasicStep(StepID.UPDATE_NET_FILES);
                  callStep(preStep, host, 10);
             }

             // DIR_SERVICE runs for both single-instance and cluster databases, after the net
             // files are in place.
             preStep = StepFactory.getBasicStep(StepID.DIR_SERVICE);
             callStep(preStep, host, 10);

             // OLS_OID_CONFIG runs only when the OMS database option was selected.
             if (host.getDBOptionAttributes().isOptionSelected(StepID.OMS))
             {
               preStep = StepFactory.getBasicStep(StepID.OLS_OID_CONFIG);
               callStep(preStep, host, 10);
             }
          }
          else
          {
             // Mode 2 branch: builds SPFILE='path' and IFILE='path' texts to echo into the
             // instance's ifile later, when the scripts run.
             InitParamAttributes initAtributes = host.getInitParamAttributes();
             InstanceEntryManipulator instanceEntryObj =
               InstanceEntryManager.getInstanceEntryManipulator(comnAttr.getOracleHome());

             StringBuffer spfileEntry = new StringBuffer();
             StringBuffer ifileEntry = new StringBuffer();
             // On Unix both entries are wrapped in double quotes, so the shell echo keeps the
             // single quotes; for an spfile path /d/sp.ora the entry becomes "SPFILE='/d/sp.ora'".
             if( OsUtilsBase.isUnix())
             {
               spfileEntry.append("\"");
               ifileEntry.append("\"");
             }

             // After setting up the database, the next line of code modifies the spfile
             // entry in Windows registry so that when instance is started automatically,
             // spfile is used.
             spfileEntry.append("SPFILE='");
             spfileEntry.append(comnAttr.replaceVariables(initAtributes.getSPFile()));
             spfileEntry.append("'");

             // If spfile is not defined, we still need to update registry so that we pick
             // pfile used during DB creation
             ifileEntry.append("IFILE='");
             ifileEntry.append((initAtributes.getInitParameterFile()).getName());
             ifileEntry.append("'");

             if( OsUtilsBase.isUnix())
             {
               spfileEntry.append("\"");
               ifileEntry.append("\"");
             }

             // A cluster names its entry file after the first instance, a single instance after
             // the SID; getIFileName maps that name to the file path the echo writes to.
             String sid = (host.isOPS()) ? comnAttr.getOPSAttributes().getInstanceNames()[0] : comnAttr.getSID();
             String ifileName = instanceEntryObj.getIFileName(sid);

             // Add "host echo spfileEntry > ifileName" command to the master sql script
             SQLScript sqlScript = (SQLScript)context.getStepSQLInterface();
             // The master script is opened in append mode, so these host commands are added after
             // its existing content instead of replacing it.
             PrintWriter masterSQLScriptWriter =
               new PrintWriter(new FileOutputStream(sqlScript.getMasterSQLScript(),true));

             // Now write to the sql script
             if( initAtributes.useSPFile())
             {
               if (!Host.isDefaultSpfile(comnAttr.replaceVariables(
                 initAtributes.getSPFile()), sid, comnAttr.getOracleHome()))
               {
                 // On Windows the whole echo command is quoted after host, giving host "echo
                 // SPFILE='p' > f"; on Unix the quotes are already inside the entry, giving host
                 // echo "SPFILE='p'" > f.
                 if( OsUtilsBase.isWindows())
                 {
                   masterSQLScriptWriter.println("host \"echo " + spfileEntry.toString() + " > " + ifileName + "\"");
                 }
                 else
                 {
                   masterSQLScriptWriter.println("host echo " + spfileEntry.toString() + " > " + ifileName);
                 }
               }
             }
             else
             {
               // Without an spfile the IFILE entry pointing at the creation-time init file is
               // always echoed into the ifile.
               if( OsUtilsBase.isWindows())
               {
                 masterSQLScriptWriter.println("host \"echo " + ifileEntry.toString() + " > " + ifileName + "\"");
               }
               else
               {
                 masterSQLScriptWriter.println("host echo " + ifileEntry.toString() + " > " + ifileName);
               }
             }
             // The writer is local to this branch and is flushed and closed at once, before the
             // engine is set up below.
             masterSQLScriptWriter.flush();
             masterSQLScriptWriter.close();
          }

          // Account locking runs only when the command-line arguments ask for it, before the
          // SYSDBA session is opened.
          if(host.getCommandLineArguments().lockUsers())
          {
             preStep = StepFactory.getBasicStep(DBCAStepID.ACCOUNT_LOCK);
             callStep(preStep, host, 10);
          }

          // The engine and error handler taken from the host are shared with createSPFile and
          // createRedos; logging, the error listener and the handler must be set before the first
          // connect so errors from it are routed here.
          InitParamAttributes initAtributes = host.getInitParamAttributes();
          StepSQLInterface engine = host.getStepSQLInterface();
          StepErrorHandler errHandler = host.getStepErrorHandler();
          engine.setSqlStepLogging(getStepLogFileName());
          errHandler.setErrorListener(this);
          engine.setSQLErrorHandler(errHandler);

          // connect as sysdba before executing any engine.execute statement
          engine.connect(CommonAttributes.SYSDBA_USER_NAME, host.getCommonAttributes().getPassword(CommonAttributes.SYSDBA_USER_NAME), "SYSDBA");
          // Echo and spooling to the step log file stay on for the rest of executeImpl, until
          // spoolOff near the end.
          engine.setEchoOn();
          engine.setSpool(getStepLogFile());

           // With secure-mode flag 1 set, undoaud.sql from ORACLE_HOME/rdbms/admin is run; flag 2
           // runs undopwd.sql; both can apply.
           if (comnAttr.isSecureModeSet(1))
           {
             String script =
               comnAttr.getOracleHome() + CommonAttributes.FILE_SEPARATOR +
                           "rdbms" + CommonAttributes.FILE_SEPARATOR +
                           "admin" + CommonAttributes.FILE_SEPARATOR +
                           "undoaud.sql";

             engine.executeScript(script);
           }

           if (comnAttr.isSecureModeSet(2))
           {
             String script =
               comnAttr.getOracleHome() + CommonAttributes.FILE_SEPARATOR +
                           "rdbms" + CommonAttributes.FILE_SEPARATOR +
                           "admin" + CommonAttributes.FILE_SEPARATOR +
                           "undopwd.sql";

             engine.executeScript(script);
           }

          // Disable auto maintenance task if user said "no"
          if(!host.getCommonAttributes().isAutoMaintenance())
          {
            // DBMS_AUTO_TASK_ADMIN.disable() runs only when auto maintenance was turned off in the
            // common attributes.
            Trace.out("before disable auto maintenance task");
            engine.executeSql("execute DBMS_AUTO_TASK_ADMIN.disable()");
            Trace.out("after disable auto maintenance task");
          }

          // catbundleapply.sql from ORACLE_HOME/rdbms/admin runs on every path that gets this far,
          // before recompilation.
          String catBundleScript =
              comnAttr.getOracleHome() + CommonAttributes.FILE_SEPARATOR +
                          "rdbms" + CommonAttributes.FILE_SEPARATOR +
                          "admin" + CommonAttributes.FILE_SEPARATOR +
                          "catbundleapply.sql";

              Trace.out("executing catbundleapply ");
              engine.executeScript(catBundleScript);
              Trace.out("after catbundleapply ");

           // write utl_recomp_begin and utl_recomp_end time
           Trace.out("before recomp_serial ");
           // The two selects bracket recomp_serial so the spooled log shows its start and end
           // times as HH:MI:SS strings.
           engine.executeSql("select 'utl_recomp_begin: ' || to_char(sysdate, 'HH:MI:SS') from dual");
           engine.executeSql("execute utl_recomp.recomp_serial()");
           engine.executeSql("select 'utl_recomp_end: ' || to_char(sysdate, 'HH:MI:SS') from dual");
           Trace.out("after recomp_serial ");

           // Only for clone templates: AWR data is cleaned up with cleanup_local set to FALSE,
           // then committed.
           if (host.getTemplateManager().getCurrentTemplate().isClone())
           {
             // cleanup AWR data in Seed database
             Trace.out("cleaning up AWR data");
             engine.executeSql("execute dbms_swrf_internal.cleanup_database(cleanup_local => FALSE)");
	     engine.executeSql("commit;");
             Trace.out("AWR cleanup is done");
           }

           progressByPercentage(30);

           InitParameterFile paramFile = initAtributes.getInitParameterFile();

           // Archive mode: the database is shut down, reconnected and restarted through
           // startupDBWithApprInitFile with no pfile clause, then switched to archivelog and
           // opened; with auto archive off the statement becomes "alter database archivelog
           // MANUAL".
           if (initAtributes.hasArchiveMode())
           {
             engine.shutdown(0);

             // start db for archivelog
             engine.connect(CommonAttributes.SYSDBA_USER_NAME, host.getCommonAttributes().getPassword(CommonAttributes.SYSDBA_USER_NAME), "SYSDBA");
             host.startupDBWithApprInitFile(null, engine, false);
             String archiveSQL = "alter database archivelog";
             if (!initAtributes.isAutoArchive())
                archiveSQL += " MANUAL";
             engine.executeSql(archiveSQL);
             engine.executeSql("alter database open");
             try
             {
               // A null value means log_archive_start is absent; a malformed value throws
               // BooleanFormatException, which is swallowed, so in both cases archive log start is
               // simply not issued.
               Boolean value = paramFile.getBooleanValue("log_archive_start");
               if ((value != null) && (value.booleanValue()))
               {
                 engine.executeSql("alter system archive log start");
               }
             }
             catch(BooleanFormatException e){}
           }

           // Filled only for clusters; stays null for a single instance.
           String instNames[] = null;
           /* In OPS mode: If more than one instances, we need to have additional redolog groups
                           to support instructions like:
                           alter database add logfile thread 2 GROUP 4  '...'
                           SIZE 51200K REUSE,
                                  GROUP 5  '...'
                           SIZE 51200K REUSE,
                                  GROUP 6  '...'
                           SIZE 51200K REUSE;
           */
           if (host.isOPS())
           {
              instNames = comnAttr.getOPSAttributes().getInstanceNames();
              // Extra redo threads are needed only when there is more than one instance;
              // createRedos also returns early when the thread map has at most one entry.
              if (instNames.length > 1)
                 createRedos(host);
              // Outside mode 2, cluster_database and, when defined, the first instance's thread
              // parameter are marked included and added to the param file; save writes the file
              // before createSPFile builds the spfile from it, so the spfile carries both values.
              if (host.getCurrentMode() != 2)
              {
                 // add the cluster_database parameter
                 DBParameter dbParam = initAtributes.getDBParameter("cluster_database");
                 dbParam.setInclude(true);
                 Trace.out("Setting " + dbParam.getName() + " = " + dbParam.getBooleanValue());
                 paramFile.addParameter(dbParam.getName(), dbParam.getBooleanValue());
                 // add the thread parameter
                 dbParam = initAtributes.getDBParameter(instNames[0], "thread");
                 if (dbParam != null)
                 {
                    dbParam.setInclude(true);
                    Trace.out("Setting " + dbParam.getInstance() + "." +
                                          dbParam.getName() + " = " + dbParam.getStringValue());

                    paramFile.addParameter(dbParam.getInstance(), dbParam.getName(), dbParam.getStringValue());
                 }
                 // force to update init file
                 paramFile.save();
              }

           }

           // Mode 2 cluster: instead of editing the file now, host echo commands append
           // cluster_database=true to the pfile, so for pfile /d/init.ora the engine runs "host
           // echo cluster_database=true >>/d/init.ora".
           if (host.getCurrentMode() == 2 && host.isOPS())
           {
                 // Update cluster_database and remote_listener if present as part of template
                 InitParamAttributes initAttributes = host.getInitParamAttributes();
                 InitParameterFile initFile = initAttributes.getInitParameterFile();
                 String pfile = initFile.getName();

                 StringBuilder parallelsrv = new StringBuilder();
                 parallelsrv.append("host echo ");
                 parallelsrv.append("cluster_database");
                 parallelsrv.append("=true >>" + pfile );
                 engine.executeSql(parallelsrv.toString());

                 DBParameter param = initAtributes.getDBParameter("remote_listener");
                 // remote_listener is appended only when the template defines it as included and
                 // not commented, using its string value, for example "host echo
                 // remote_listener=lsnr>>/d/init.ora".
                 if ((param != null) && param.isInclude() && !param.isCommented())
                 {
                   StringBuilder remlsnr = new StringBuilder();
                   remlsnr.append("host echo ");
                   remlsnr.append("remote_listener");
                   remlsnr.append("=" + param.getStringValue() + ">>" + pfile);
                   engine.executeSql(remlsnr.toString());
                 }
           }

           // createSPFile opens its own SYSDBA connection and must run while the database is still
           // up, before the shutdown that follows.
           if (initAtributes.useSPFile())
              createSPFile(host);

           // Stop the db so that it is restarted with the appropriate init file
           engine.shutdown(0);

           OsUtils osUtls = OsUtilsBase.getOsUtils();

           // Decides below whether init files and ifiles are copied to each node or written once
           // to the shared location.
           boolean bShared = host.validateShared();
           // if shared, do not copy init.ora file to remote node as remote node
           // can read it from shared filesystem
           Trace.out("PostDBCreationStep: bShared=" + bShared);

           InstanceEntryManipulator instanceEntryObj =
             InstanceEntryManager.getInstanceEntryManipulator(comnAttr.getOracleHome());

           // After setting up the database, the next line of code modifies the spfile
           // entry in Windows registry so that when instance is started automatically,
           // spfile is used.
           String spfileEntry = "SPFILE='" + comnAttr.replaceVariables(initAtributes.getSPFile()) + "'";

           // If spfile is not defined, we still need to update registry so that we pick
           // pfile used during DB creation
           String ifileEntry = "IFILE='" + (initAtributes.getInitParameterFile()).getName() + "'";

           // Same SID choice as in the mode 2 branch: the first instance name for a cluster,
           // otherwise the SID.
           String sid = (host.isOPS()) ? comnAttr.getOPSAttributes().getInstanceNames()[0] : comnAttr.getSID();
           String ifileName = instanceEntryObj.getIFileName(sid);
           // Parameter file handed to startup; it stays null for a single instance without an
           // spfile, where startupDBWithApprInitFile gets no pfile clause.
           String pfileClause = null;
           if (host.getCurrentMode() != 2)
           {
             // With a non-default spfile, an ifile holding SPFILE='path' is written and startup
             // uses that ifile; with the default spfile, startup is given the spfile path itself.
             if (initAtributes.useSPFile())
             {
               if (!Host.isDefaultSpfile(comnAttr.replaceVariables(
                 initAtributes.getSPFile()), sid, comnAttr.getOracleHome()))
               {
                 osUtls.writeCommandIntoFile(ifileName, spfileEntry);
                 pfileClause = comnAttr.replaceVariables(ifileName);
                 Trace.out("pfileClause=" + pfileClause);
               }
               else
               {
                 pfileClause = comnAttr.replaceVariables(initAtributes.getSPFile());
               }
             }
             else
             {
               // Without an spfile an ifile is created pointing at the init parameter file for the
               // local SID, and pfileClause stays null.
               instanceEntryObj.createIFile(
                 (initAtributes.getInitParameterFile()).getName(), sid);
             }
             // Cluster outside mode 2: the init file is copied to every node unless storage is
             // shared, then each remote instance gets its own ifile, copied from the local one for
             // an spfile or created fresh for a pfile.
             if (host.isOPS())
             {
                CommonOPSAttributes opsAttr = comnAttr.getOPSAttributes();
                String[] nodeNames = opsAttr.getNodeNames();
                String[] instNames1 = opsAttr.getInstanceNames();
                OsUtilsOPS osUtilsOPS = OsUtilsBaseOPS.getOsUtilsOPS();
                InstanceEntryManipulatorOPS instanceEntryObjOPS =
                 InstanceEntryManagerOPS.getInstanceEntryManipulator(comnAttr.getOracleHome(), bShared);

                // if not shared, copy initxxx.ora to each node
                if(!bShared)
                   osUtilsOPS.copyFileToNodes(nodeNames, paramFile.getName());

                // Starts at 1 because the local instance was handled above, and relies on node i
                // hosting instance i in the two parallel arrays.
                for (int node=1; node<nodeNames.length; node++)
                {
                  if (initAtributes.useSPFile())
                  {
                    // single write is enough
                    if(bShared)
                    {
                       osUtls.copyFile(ifileName, instanceEntryObj.getIFileName(instNames1[node]));
                    }
                    else
                    {
                       osUtilsOPS.copyFileToNode(nodeNames[node], ifileName,
                                                        instanceEntryObj.getIFileName(instNames1[node]));
                    }
                  }
                  else
                  {
                    Trace.out("instName = " +  instNames1[node] + " on node=" + nodeNames[node]);
                    if (bShared)
                    {
                         instanceEntryObj.createIFile(
                            (initAtributes.getInitParameterFile()).getName(), instNames1[node]);
                    }
                    else
                    {
                         instanceEntryObjOPS.createIFile(
                            (initAtributes.getInitParameterFile()).getName(), instNames1[node],
                             nodeNames[node]);
                    }
                  }
                }
                // For clusters this overrides any earlier choice, so startup always uses the local
                // instance's ifile, even with a default spfile.
                pfileClause = instanceEntryObj.getIFileName(sid);
             }
           }
           else
           {
              // the scripts write the ifile unless the spfile is the default one, which startup finds
              String spfile = comnAttr.replaceVariables(initAtributes.getSPFile());
              // Mode 2 picks the spfile path only when an spfile is used and it is the default
              // one; otherwise the ifile name, which the generated scripts fill.
              pfileClause = initAtributes.useSPFile() && Host.isDefaultSpfile(spfile, sid, comnAttr.getOracleHome()) ? spfile : ifileName;
           }

           String[] runningNodes = null;
           boolean haStartFailed = false;
           // Three cases: neither HA nor cluster starts the database directly with pfileClause;
           // mode 2 with HA or cluster issues enable and start commands through host; any other HA
           // or cluster case uses the HA API below.
           if (!host.isHARegistrationRequired() && !host.isOPS())
           {
            engine.connect(CommonAttributes.SYSDBA_USER_NAME,host.getCommonAttributes().getPassword(CommonAttributes.SYSDBA_USER_NAME), "SYSDBA");
            host.startupDBWithApprInitFile(pfileClause, engine);
           }
           else if (host.getCurrentMode() == 2 &&
                  (host.isHARegistrationRequired() || host.isOPS()))
           {
            HADatabaseUtils haDBUtils = null;
            try
            {
              // A SoftwareModuleException while building the HA helper is traced and turned into a
              // StepExecutionException, ending the step.
              haDBUtils = new HADatabaseUtils(host.getCommonAttributes().getDBUniqueName());
            }
            catch (oracle.cluster.common.SoftwareModuleException e)
            {
              Trace.out(e.getMessage());
              Trace.out(e);
              throw new StepExecutionException(e.getMessage());
            }
            String OH = host.getCommonAttributes().getOracleHome();
            // Enable the database resource and start it through host commands,
            // then connect as sysdba to execute the remaining sql commands.
            String enabledb = haDBUtils.enableDatabaseCmd(OH);
            String startdb = haDBUtils.startDatabaseCmd(OH);
            // Both commands run as host commands through the engine, and only afterwards is the
            // SYSDBA session reopened for the remaining SQL.
            engine.executeSql("host " + enabledb);
            engine.executeSql("host " + startdb);
            engine.connect(CommonAttributes.SYSDBA_USER_NAME, host.getCommonAttributes().getPassword(CommonAttributes.SYSDBA_USER_NAME), "SYSDBA");
           }
           else if (host.getCurrentMode() != 2)
           {
             InstanceEntryManipulatorOPS instanceEntryObjOPS =
                InstanceEntryManagerOPS.getInstanceEntryManipulator(comnAttr.getOracleHome(), bShared);

             // True on Windows when the database type is 2 or the database is not DB-centric; then
             // the local SID service is stopped and its entry removed before the HA resource takes
             // over.
             boolean isWindowsPolicyDB =  (OsUtilsBase.isWindows() &&
                 (host.getDataBaseType() == 2 ||
                  host.getIsDBCentric() == false)) ? true : false;
             String localNode = host.getCommonAttributes().getOPSAttributes().getLocalNodeName();

             Trace.out("isWindowsPolicyDB " + isWindowsPolicyDB);

             if(isWindowsPolicyDB)
             {
                 Trace.out("Stop and remove local sid service for node " + localNode + " sid " + sid);
                 try
                 {
                    boolean bStopStatus = instanceEntryObjOPS.stopSidService(sid, localNode);
                    Trace.out("Result of stopSidService " + bStopStatus);
                    instanceEntryObjOPS.removeEntry(host.getCommonAttributes().getDBUniqueName(), sid, localNode);
                 }
                 catch(InstanceAccessException e)
                 {
                    Trace.out(e.getMessage());
                    Trace.out(e);
                    // Failure to stop or remove the SID service ends the step with a
                    // StepExecutionException.
                    throw new StepExecutionException(e.getMessage());
                 }
             }

             // The engine is marked done before the HA calls; a new SYSDBA connection is opened
             // after the resource is started.
             engine.done();
             HADatabaseUtils haDBUtils = null;
             try
             {
                haDBUtils = new HADatabaseUtils(host.getCommonAttributes().getDBUniqueName());
             }
             catch (oracle.cluster.common.SoftwareModuleException e)
             {
                Trace.out(e.getMessage());
                Trace.out(e);
                throw new StepExecutionException(e.getMessage());
             }

             // Enable errors are only traced, so start is still tried; AlreadyRunningException is
             // traced, while SoftwareModuleException and NotExistsException are shown to the user
             // and execution continues.
             try
             {
                // Enable the database resource.
                Trace.out("Enable Database HA Resource");
                try
                {
                  haDBUtils.enable();
                }
                catch(AlreadyEnabledException e)
                {
                  Trace.out("Database is already running");
                }
                catch(SoftwareModuleException e)
                {
                  Trace.out("Exception while Enabling HA Database Resource " + e);
                }

                Trace.out("Starting Database HA Resource");
                haDBUtils.start();
                Trace.out("Database HA Resource successfully started");
             }
             catch(AlreadyRunningException e)
             {
                 Trace.out("Database is already running");
             }
             catch (SoftwareModuleException e)
             {
                 Trace.out("Exception while Starting with HA Database Resource " + e);
                 host.getMessageHandler().showMessage(e.getMessage(), 1);
             }
             catch (NotExistsException e)
             {
                 Trace.out("Exception while Starting with HA Database Resource " + e);
                 host.getMessageHandler().showMessage(e.getMessage(), 1);
             }

             // For clusters, if the resource reports running nodes, a non-null default-listener
             // connect string is given to the engine; if none run, the database is started locally
             // with engine.startup and haStartFailed makes sure it is shut down at the end.
             if(host.isOPS())
             {
                 runningNodes = haDBUtils.getRunningNodes();
                 if (runningNodes != null && runningNodes.length > 0)
                 {
                     //Try with default listener first, i.e The listener on VIP of runningNodes[0];
                     Trace.out("Trying with Default listener");
                     String connectString = haDBUtils.getDefaultListenerConnectString();
                     Trace.out("Service Centric DB. Updating SQLEngine connect string: "+connectString);
                     if(connectString != null)
                     {
                          // if connect string is null, let the SQL engine perform connect
                          engine.setRemoteConnectString(connectString);
                     }
                 }
                 else
                 {
                     Trace.out("Warning : DB resource startup failed. starting it localy using sqlplus to complete dbcreation");
                     engine.startup();
                     haStartFailed = true;
                 }
             }

             // We need to connect to database to execute rest of the commands even if it is OPS case.
             Trace.out("Connecting for SIHA/RAC...");
             // The flag is raised so that ORA-12514 or ORA-12516 from this connect is not shown;
             // if connect throws, the flag is cleared, the thread sleeps 5000 ms and connects once
             // more, and a second failure propagates.
             try
             {
                 m_ignoreConnError = true;
                 engine.connect(CommonAttributes.SYSDBA_USER_NAME, host.getCommonAttributes().getPassword(CommonAttributes.SYSDBA_USER_NAME), "SYSDBA");
                 m_ignoreConnError = false;
             }
             catch(Exception e)
             {
                 // retry once after a short wait
                 Trace.out("Error during db connection : " + e.getMessage());
                 Trace.out("Waiting for 5 second before reconnection");
                 Thread.sleep(5000);
                 m_ignoreConnError = false;
                 engine.connect(CommonAttributes.SYSDBA_USER_NAME, host.getCommonAttributes().getPassword(CommonAttributes.SYSDBA_USER_NAME), "SYSDBA");
             }

             // Make sure the database is present and accessible.
             // Otherwise we will not know if the resource start succeeded.
             String[] value=engine.executeQuery("select 'DB_RUNNING' from dual;");
             if (value.length > 0 && (value[0]).equals("DB_RUNNING"))
             {
                 Trace.out("Database is Running");
             }
           }

           EMConfiguration emConfig = null;
           // EM is configured only when selected; for a clone template outside mode 2 and not in
           // central mode, the repository state decides how it is created before emConfig.run.
           if (comnAttr.isEMConfigSelected())
           {
             emConfig = new EMConfiguration(host);

             // For a seed database, recreate the repository only if the
             // SYSMAN schema has already been used before.
             if (host.getCurrentMode() != 2 &&
                 host.getTemplateManager().getCurrentTemplate().isClone() &&
                 !comnAttr.isEMCentralMode())
             {
               Trace.out("Checking if EM repository exists");
               String sysmanStatus[] = engine.executeQuery(
                       host.getStepManager().getOption(StepID.EM_REPOSITORY).generateDetectOption());

               // A detect result of "1" means the SYSMAN schema exists, so MGMT_TARGETS is
               // counted; without it the repository is created with setCreateRepos(true, false).
               if (sysmanStatus != null && sysmanStatus.length > 0 &&
                   "1".equals(sysmanStatus[0]))
               {
                 Trace.out("sysmanStatus: " + sysmanStatus[0]);
                 String[] dbcStatus =
                   engine.executeQuery("SELECT count(*) FROM SYSMAN.MGMT_TARGETS");
                 if (dbcStatus != null && dbcStatus.length>0)
                 {
                   Trace.out("dbcStatus: " + dbcStatus[0]);
                   // The count is trimmed before comparing; a count of 1 keeps the seed
                   // repository, while any other value such as 3 calls setCreateRepos(true, true)
                   // to recreate it.
                   if ("1".equals(dbcStatus[0].trim()))
                   {
                     Trace.out("Seed database with empty SYSMAN schema. no need to create repos");
                   }
                   else
                   {
                     Trace.out("EMRepository already used before. Recreate it");
                     emConfig.setCreateRepos(true, true);
                   }
                 }
               }
               else // if SYSMAN user was not created
               {
                 Trace.out("EMRepository not there. Create it");
                 emConfig.setCreateRepos(true, false);
               }
             }
             emConfig.run();
           }

           // In mode 2 the EM configuration script is only run as a host command, and only when
           // getEMConfigScript(true) returns a script.
           if ((emConfig != null) && (host.getCurrentMode() == 2) &&
               (emConfig.getEMConfigScript(true) != null))
           {
              //Give execute sqlplus command here.
              engine.executeSql("host " + emConfig.getEMConfigScript(true));
           }

           // An EM error is shown and then Data Vault configuration is skipped; otherwise
           // DataVaultConfig runs only when DV and EM are selected, EM is not central and the
           // context operation is not 3.
           if (emConfig != null && emConfig.getEMConfigError() != null)
             host.getMessageHandler().showMessage(emConfig.getEMConfigError(), 1);
           else if (host.getDBOptionAttributes().isOptionSelected(StepID.DV) &&
               comnAttr.isEMConfigSelected() && !comnAttr.isEMCentralMode() &&
               context.getContextOperation() != 3)
           {
              // configure dv if em is configured
              DataVaultConfig dvConfig = new DataVaultConfig(host);
              dvConfig.run();
              if(dvConfig.getDVConfigError() != null)
              {
                host.getMessageHandler().showMessage(dvConfig.getDVConfigError(),
                      1);
              }
           }

           /*
            * If dv option is selected then run catmacpost.sql
            */
           if (host.getDBOptionAttributes().isOptionSelected(StepID.DV))
           {
             // catmacpost.sql gets, on one command line: the DV tablespace (SYSAUX if none), a
             // temp tablespace (SYSTEM if none), the SYS password, and the DV owner and account
             // manager names with their passwords.
             String tablespaceName = host.getStorageAtributes().getOptionTablespaceName(StepID.DV);
             if(tablespaceName == null)
             {
                tablespaceName = "SYSAUX";
               }
             String tempTablespaceName = host.getATempTablespace();
             if(tempTablespaceName == null)
             {
                tempTablespaceName = "SYSTEM";
               }
             String home = comnAttr.getOracleHome();
             Trace.out("run catmacpost");
             Trace.out("catmac dvownername :"+comnAttr.getDVOwnerName());
             Trace.out("getDVAcctMgrName() :"+comnAttr.getDVAcctMgrName());
             String catmacpostString =
                      home + CommonAttributes.FILE_SEPARATOR +
                    "rdbms" + CommonAttributes.FILE_SEPARATOR +
                    "admin" + CommonAttributes.FILE_SEPARATOR +
                    "catmacpost.sql "+ tablespaceName + " "+ tempTablespaceName + " " + comnAttr.getPassword("SYS")+ " " +  comnAttr.getDVOwnerName() + " " + comnAttr.getDVOwnerPassword()+ " " + comnAttr.getDVAcctMgrName() + " " + comnAttr.getDVAcctMgrPassword();
             // Echo is off only for this script, so the command line carrying the passwords is not
             // echoed into the spooled log; echo is restored right after.
             engine.setEchoOff();
             engine.executeScript(catmacpostString);
             engine.setEchoOn();
             Trace.out("end catmacpost");
             host.getCommandLineArguments().setShowPasswordDialog(false);
             Trace.out("end catmacpost");
             // A new SYSDBA connection is opened after catmacpost for the statements that follow.
             engine.connect(CommonAttributes.SYSDBA_USER_NAME, host.getCommonAttributes().getPassword(CommonAttributes.SYSDBA_USER_NAME), "SYSDBA");

           }

           progressByPercentage(30);

           // OPS support: generate the scripts for the instances on the other nodes
           if (host.isOPS() && host.getCurrentMode() == 2)
           {
              CommonOPSAttributes opsAttr = comnAttr.getOPSAttributes();
              String[] nodeNames = opsAttr.getNodeNames();
              String[] instNames1 = opsAttr.getInstanceNames();
              if (nodeNames.length > 1)
              {
                 // If shared, do not need to copy files to other nodes,
                 // because remote nodes should have already accessed
                 // the files.
                 OsUtilsOPS osUtilsOPS = OsUtilsBaseOPS.getOsUtilsOPS();
                 File scriptFile = new File(host.getScriptName());
                 String script1 = scriptFile.getCanonicalPath();
                 Trace.out("script1=" + script1);

                 SQLScript sqlScript = (SQLScript)engine;
                 File sqlScriptFile = new File(sqlScript.getMasterSQLScript());
                 String sqlscript1 =  sqlScriptFile.getCanonicalPath();
                 Trace.out("sqlscript1=" + sqlscript1);
                 if (!bShared)
                 {
                    // copy the other files of the script directory to the remote nodes
                    File scriptDir = new File(scriptFile.getParent());
                    // When storage is not shared, every other file in the script directory is
                    // copied to the remote nodes; the two master scripts are skipped because
                    // per-instance copies are generated for them.
                    String[] files = scriptDir.list();
                    for (int i=0; i<files.length; i++)
                    {
                       Trace.out("files[" + i + "]=" + files[i]);
                       if (!files[i].equals(scriptFile.getName()) &&
                           !files[i].equals(sqlScriptFile.getName()))
                       {
                          String[]remoteNodes = opsAttr.getRemoteNodeNames();
                          osUtilsOPS.copyFileToNodes(remoteNodes,
                                 scriptDir.getCanonicalPath() + CommonAttributes.FILE_SEPARATOR + files[i]);
                       }
                    }

                 }

                 String pwdUtil = comnAttr.getOracleHomeObject().getOrapwd();
                 Trace.out("pwdUtil=" + pwdUtil);

                 BufferedReader reader = null;
                 BufferedReader reader2 = null;
                 String comment;
                 // The prefix turns a generated line into a comment: "# " for Unix shell scripts,
                 // "REM " otherwise.
                 if( OsUtilsBase.isUnix())
                 {
                    comment = "# ";
                 }
                 else
                 {
                    comment = "REM ";
                 }

                 ResourceBundle msgBundle = BackendResource.getBackendResource().getMessageResource();
                 String args1[] = new String[1];
                 // args2 holds the master script path and the first node name for the
                 // RUN_SCRIPT_FROM_NODE2 message; args1 gets the current node name for
                 // RUN_SCRIPT_FROM_NODE1.
                 String args2[] = new String[2];
                 args2[0] = script1;
                 args2[1] = nodeNames[0];

                 for (int i=1; i<instNames1.length; i++)
                 {
                     // generate the new file name for instances on other nodes
                    String instScript = host.getScriptName(instNames1[i]);
                    // The SQL script name replaces the extension after the last dot, so
                    // /s/inst2.sh gives /s/inst2.sql; with no dot, or a dot only at index 0,
                    // ".sql" is appended, so .x gives .x.sql.
                    int pos = instScript.lastIndexOf(".");

                    // this is the name of the sql script file
                    String instSqlScript = null;
                    if (pos > 0)
                       instSqlScript = instScript.substring(0, pos) + ".sql";
                    else
                       instSqlScript = instScript + ".sql";


                    // Both master scripts are reopened for each instance because every pass reads
                    // them to the end.
                    reader = new BufferedReader(new FileReader(script1));
                    reader2 = new BufferedReader(new FileReader(sqlscript1));

                    // make sure they are in the canonical form
                    String script2 = new File(instScript).getCanonicalPath();
                    String sqlscript2 = new File(instSqlScript).getCanonicalPath();

                    Trace.out("instance=" + instNames1[i] + " script2=" + script2 + " sqlScript2=" + sqlscript2);

                    PrintWriter writer = new PrintWriter(new FileOutputStream(script2));
                    PrintWriter writer2 = new PrintWriter(new FileOutputStream(sqlscript2));

                    // log a message
                    if(bShared)
                    {
                         args1[0] = nodeNames[i];
                         writer.println(comment + MessageFormat.format(msgBundle.getString("RUN_SCRIPT_FROM_NODE1"), (Object [])args1));
                    }


                    String line;
                    while ((line = reader.readLine()) != null)
                    {
                       Trace.out("line=" + line);
                       // if file is shared, no create directory calls. Otherwise there will be duplicate messages while
                       // creating directories on remote nodes, which will be caused by shared instance
                       if (bShared && (line.indexOf("mkdir") >= 0 || line.indexOf("MKDIR") >= 0))
                       {
                          // write as a comment
                          writer.println(comment + line);
                       }
                       else if (line.indexOf("ORACLE_SID") >= 0)
                       {
                          if(OsUtilsBase.isUnix())
                          {
                            writer.println("ORACLE_SID=" + instNames1[i] + "; export ORACLE_SID");
                          }
                          else
                          {
                            writer.println("set ORACLE_SID=" + instNames1[i]);
                          }
                       }
                       else if (OsUtilsBase.isWindows() && line.indexOf(comnAttr.getOracleHomeObject().getOradim()) >= 0)
                       {
                           // replace instNames[0] with instNames[i]
                           int index = line.indexOf(instNames1[0].toUpperCase());
                           if (index < 0)
                           {
                              index = line.indexOf(instNames1[0]);
                           }

                           String line2 = line.substring(0, index);

                           line2 += instNames1[i].toUpperCase();
                           index += instNames1[0].length();
                           line2 += line.substring(index);
                           Trace.out("line2=" + line2);
                           writer.println(line2);
                       }
                       else if (line.indexOf(sqlScript.getMasterSQLScript()) >= 0)
                       {
                          // Everything up to and including the last @ is kept and the per-instance
                          // SQL path appended, so "sqlplus /nolog @/s/inst1.sql" becomes "sqlplus
                          // /nolog @" plus sqlscript2.
                          int pathIndex = line.lastIndexOf("@");

                          writer.println(line.substring(0, pathIndex + 1) + sqlscript2);
                       }
                       else
                       {
                           writer.println(line);
                       }
                    }

                    // close the streams

                    reader.close();
                    writer.flush();
                    writer.close();

                    // On Unix the generated shell script is made executable with chmod 755 through
                    // OsUtils.execProg.
                    if( OsUtilsBase.isUnix())
                    {
                       String[] cmd;
                       cmd = new String[3];
                       cmd[0] = "chmod";
                       cmd[1] = "755";
                       cmd[2] = script2;
                       osUtls.execProg(cmd);
                    }

                    // The password file is named after the instance when the database type is not
                    // 2 and the database is DB-centric; otherwise the SID is used.
                    String sidNameforPwdfile = comnAttr.getSID();

                    if(host.getDataBaseType() != 2 &&
                       host.getIsDBCentric() == true)
                    {
                         sidNameforPwdfile = instNames1[i];
                    }


                    while ((line = reader2.readLine()) != null)
                    {
                       Trace.out("line=" + line);
                       // Any orapwd line is replaced with one that recreates this instance's
                       // password file with force=y.
                       if (line.indexOf(pwdUtil) >= 0)
                       {
                           // get the password file for instance
                          String pwdFile = instanceEntryObj.getPasswordFile(sidNameforPwdfile);
                          Trace.out("pwdFile=" + pwdFile);
                          writer2.println("host " + pwdUtil + " file=" + pwdFile + " force=y");
                       }
                       else if (line.indexOf(ifileName) > 0)
                       {
                          // update registry entry
                          if( initAtributes.useSPFile())
                          {
                            if( OsUtilsBase.isWindows())
                            {
                              writer2.println("host \"echo " + spfileEntry + " > " +
                                  instanceEntryObj.getIFileName(instNames1[i]) + "\"");
                            }
                            else
                            {
                              writer2.println("host echo " + spfileEntry + " > " +
                                   instanceEntryObj.getIFileName(instNames1[i]));
                            }
                          }
                          else
                          {
                            if( OsUtilsBase.isWindows())
                            {
                              writer2.println("host \"echo " + ifileEntry + " > " +
                                  instanceEntryObj.getIFileName(instNames1[i]) + "\"");
                            }
                            else
                            {
                              writer2.println("host echo " + ifileEntry + " > " +
                                   instanceEntryObj.getIFileName(instNames1[i]));
                            }
                          }
                          writer2.println("host echo " +
                                MessageFormat.format(msgBundle.getString("RUN_SCRIPT_FROM_NODE2"), (Object[])args2 ));

                          // append "exit" to stop running so that below won't override
                          writer2.println("exit; ");
                       }
                       else if (line.startsWith("@"))
                       {
                          writer2.println("REM " + line);
                       }
                       else if (line.indexOf("srvctl") > 0)
                       {
                          writer2.println("REM " + line);
                       }
                       else
                       {
                          writer2.println(line);
                       }
                    }

                    // close the streams
                    reader2.close();
                    writer2.flush();
                    writer2.close();
                    // Without shared storage both generated scripts are copied to node i under the
                    // same path and the local copies deleted.
                    if(!bShared)
                    {
                       osUtilsOPS.copyFileToNode(nodeNames[i], script2, script2);
                       osUtls.deleteFile(script2);

                       osUtilsOPS.copyFileToNode(nodeNames[i], sqlscript2, sqlscript2);
                       osUtls.deleteFile(sqlscript2);
                    }
                  }
               }
           }

           // shutdown instance to reflect recent changes if
           // it was started localy due to resource start failure.
           if(haStartFailed)
           {
               Trace.out("Warning : shuting down db as it was started localy due to resource start failure");
               engine.shutdown(1);
           }
           engine.spoolOff();

           // On Windows outside mode 2 and with storage type 0, file permissions are set on the
           // database files; a nonzero result from setAdminPermissions is ignored.
           if (OsUtilsBase.isWindows() && host.getCurrentMode() != 2)
           {
             if(host.getStorageType() == 0)
             {
               if (setAdminPermissions(context) != 0)
               {
                 // failure to set permissions on the database files is ignored
               }
             }
           }
       }
       catch(NetAPIException e)
       {
          Trace.out("ERROR :" + e);
          throw new StepExecutionException(e.getMessage());
       }
       catch(IOException e)
       {
          throw new StepExecutionException(e.getMessage());
       }
       catch(SQLFatalErrorException e)
       {
          throw new StepExecutionException(e.getMessage());
       }
       catch(VariableFormatException e)
       {
          throw new StepExecutionException(e.getMessage());
       }
       catch(VariableNotFoundException e)
       {
          // A missing variable is only shown to the user, and executeImpl then returns normally.
          host.getMessageHandler().showMessage(e.getMessage());
       }
    } //end of excuteImpl

    /**
     * Collects redo members, data files, temp files and control files in a single UNION query,
     * which also removes duplicate names, and returns the status from OsUtils.setAdminPermissions
     * for that list.
     */
    private int setAdminPermissions(StepContext context)
      throws SQLFatalErrorException, InterruptedException
    {
      Host host        = (Host)context;
      StepSQLInterface engine = host.getStepSQLInterface();
      OsUtils osUtil = OsUtilsBase.getOsUtils();
      String[] dataFiles = engine.executeQuery("select member from v$logfile union select file_name from dba_data_files union select file_name from dba_temp_files union select name from v$controlfile");

      return osUtil.setAdminPermissions(dataFiles);
    }

    /** create redo logs in OPS case when number of instances are more than 1.
     */
    private void createRedos(Host host)
      throws IOException, InterruptedException, SQLFatalErrorException,
       VariableFormatException, VariableNotFoundException
    {
       // Adds redo log groups and enables a public thread for every thread in the storage thread
       // map other than thread 1; a map with one entry or none means all instances share one
       // thread and nothing is done.
       StorageAttributes storageAtributes = host.getStorageAtributes();
       StepSQLInterface engine = host.getStepSQLInterface();
       CommonAttributes comnAttr = host.getCommonAttributes();
       CommonOPSAttributes opsAttr = comnAttr.getOPSAttributes();
       opsAttr.getInstanceNames();

       Hashtable threadToGroupMap = storageAtributes.getThreadToGroupMap();

       Trace.out("threadToGroupMap size = " + threadToGroupMap.size());
       if (threadToGroupMap.size() <= 1) //if all instances are on same thread and there is only one entry in the map
          return;

       // this string is used for altering database redo logs in a thread
       StringBuffer redoLogs = null;

       // check whether the redo log group exists
       List existingRedoLogGrps = Arrays.asList(host.getOriginalRedoLogGrNames());

       // Hashtable keys come back in no fixed order, so threads are processed in an unspecified
       // order; thread numbers are strings and must parse as integers.
       Enumeration enumeration = threadToGroupMap.keys();

     while (enumeration.hasMoreElements())
     {
       String threadNum = (String)enumeration.nextElement();
       Trace.out("threadNum:" + threadNum);
       if(Integer.parseInt(threadNum) == 1)
          continue;

       String redoLogGrNames[] = (String[])threadToGroupMap.get(threadNum);

       // reset for each thread
       redoLogs = null;

       for(int i = 0; i < redoLogGrNames.length; i++)
       {
          VbogRedoLogGroupImpl redoLogGr =
            (VbogRedoLogGroupImpl)host.getVboObjectImpl("oracle.sysman.assistants.dbca.backend.vbo.vbog.DBCAVbogRedoLogGroup", redoLogGrNames[i]) ;
          // Each group contributes " GROUP name filespecs", where the filespec clause comes from
          // the redo group object looked up by name.
          String redoLogText = " GROUP " + redoLogGr.getName() + " " + redoLogGr.filespecsClause();

          // skip the creation of the redo group if the group is already there
          String result[] = engine.executeQuery("select group# from v$log where group# =" + redoLogGrNames[i]);
          // Both conditions must hold; a group that exists in v$log but not in the original list
          // is still added to the statement.
          if (result.length > 0 && existingRedoLogGrps.contains(redoLogGrNames[i]))
          {
              Trace.out("RedoLogGroup=" + redoLogGrNames[i] + " already exists. Drop it");
           }
           else
           {
             Trace.out(i + "th redoLogText = " + redoLogText);
             // The first new group starts the statement, and later ones are appended after a comma
             // and line separator, giving "ALTER DATABASE ADD LOGFILE THREAD 2 GROUP 4 ..., GROUP
             // 5 ...".
             if (redoLogs != null)  // other redologs exist in same thread
                redoLogs.append("," + CommonAttributes.LINE_SEPARATOR + redoLogText);
             else
             {
                redoLogs = new StringBuffer("ALTER DATABASE ADD LOGFILE THREAD " + threadNum);
                redoLogs.append(redoLogText);
             }
          }
       }

       if(redoLogs != null)
       {
          String createRedoLogSQLStr = redoLogs.toString();

          // This replaces redo log file names and size parameter with proper values
          createRedoLogSQLStr = comnAttr.replaceVariables(createRedoLogSQLStr);
          Trace.out(threadNum + ": RedoLog SQL=" +  createRedoLogSQLStr);

          // Create redo logs for respective thread
          engine.executeSql(createRedoLogSQLStr);
       }

       // create the redothread enable SQL string
       StringBuffer sbEnableRedo = new StringBuffer("ALTER DATABASE ENABLE PUBLIC THREAD ");

       sbEnableRedo.append(String.valueOf(threadNum));
       String enableRedoSQLStr = sbEnableRedo.toString();

       // Enable redo threads for respective instance
       enableRedoSQLStr = comnAttr.replaceVariables(enableRedoSQLStr);
          Trace.out(threadNum + ": RedoThread Enable SQL=" +  enableRedoSQLStr);

       engine.executeSql(enableRedoSQLStr);
    }
  }

    /**
        Step post-failure restore routine.
        Make every necessary attempt to undo the step, but complete
        silently failures during undo().
        Make sure you can't get an infinite loop undoing undo, etc.
    */
    public void undo() throws StepExecutionException
    {
        // Only prints a line to standard output; nothing done by the step is rolled back here.
        System.out.println("DBEntryStrp.undo()...");
    }

    /**
        Undo any results of this step.
        @param context StepContext instance
        @exception StepExecutionException failed to cancel
        @see Step#cancel
     */
    public void cancel(StepContext context) throws StepExecutionException
    {
      Host host = (Host)context;
      CommonAttributes comnAttr = host.getCommonAttributes();
      BasicStep preStep = null;

      // Clusters cancel UPDATE_NET_FILES_OPS and single instances UPDATE_NET_FILES; DIR_SERVICE is
      // cancelled only when directory-service registration was selected.
      if (comnAttr.isOPS())
      {
        preStep = StepFactory.getBasicStep(StepID.UPDATE_NET_FILES_OPS);
      }
      else
      {
        preStep = StepFactory.getBasicStep(StepID.UPDATE_NET_FILES);
      }
      preStep.cancel(host);

      if (host.isDSRegistrationSelected())
      {
         preStep = StepFactory.getBasicStep(StepID.DIR_SERVICE);
         preStep.cancel(host);
      }

      // The following code removes the password file entry added by DBAStudio when the
      // database is created
      File dbaStudioFile = new File(host.getCommonAttributes().getOracleHome() +
               CommonAttributes.FILE_SEPARATOR + "sysman" + CommonAttributes.FILE_SEPARATOR +
               "config");

      // Only when ORACLE_HOME/sysman/config exists: the standalone credential store is loaded, the
      // entry keyed by the global database name with the default domain appended is removed, and
      // the store is saved; a NetAPIException is shown instead of rethrown.
      if (dbaStudioFile.isDirectory())
      {
          Client client = new Client(null);
          CredentialRegistry registry = client.getStandaloneStore();

          try
          {
            NetworkUtils netConfig = host.getNetworkUtil();

            String alias = netConfig.appendDefaultDomain(host.getCommonAttributes().getGDBName());

            registry.load();
            registry.removeDBCredential(alias);
            registry.save();
          }
          catch(NetAPIException e)
          {
                host.getMessageHandler().showMessage(e.getMessage());
          }
      }

    }

    public String getStepLogFileName()
    {
        // The same constant for every instance, so the step log always has this file name.
        return LOG_FILE_NAME;
    }

    /**
     * Creates the spfile from the current pfile on the shared engine; on Windows with storage type
     * 0 the spfile also gets admin permissions; fatal SQL errors become StepExecutionException.
     */
    protected void createSPFile(Host host) throws StepExecutionException,
      InterruptedException, VariableNotFoundException, VariableFormatException
    {
      CommonAttributes comnAtr = host.getCommonAttributes();
      InitParamAttributes initAttributes = host.getInitParamAttributes();
      InitParameterFile initFile = initAttributes.getInitParameterFile();
      String spfile = comnAtr.replaceVariables(initAttributes.getSPFile());

      StepSQLInterface engine = host.getStepSQLInterface();

      try{
            engine.connect(CommonAttributes.SYSDBA_USER_NAME, comnAtr.getPassword(CommonAttributes.SYSDBA_USER_NAME), "SYSDBA");
            engine.setEchoOn();
            engine.executeSql("create spfile='" + spfile + "' FROM pfile='" +
              initFile.getName() + "'");
            if (OsUtilsBase.isWindows())
            {
               if(host.getStorageType() == 0)
               {
                  OsUtils osUtils = OsUtilsBase.getOsUtils();
                  osUtils.setAdminPermissions(spfile);
               }
            }

            // Outside mode 2 the init file is renamed to a backup and initFile takes the new name,
            // so later code that reads it, such as the copy to cluster nodes, uses the backup
            // file.
            if(host.getCurrentMode() != 2)
            {
                // rename the init file to a unique backup name
                File file = new File(initFile.getName());
                if(file.exists())
                {
                   Calendar calndr = Calendar.getInstance();
                   OsUtils osUtils = OsUtilsBase.getOsUtils();
                   // The suffix joins zero-based month, day, year, hour, minute and second as
                   // plain numbers with no padding or separators; getUniqueFileName is then asked
                   // for a free name based on it.
                   String newName = osUtils.getUniqueFileName (initFile.getName()+"."+calndr.get(Calendar.MONTH)+
                                                                    calndr.get(Calendar.DAY_OF_MONTH)+calndr.get(Calendar.YEAR)+
                                                                    calndr.get(Calendar.HOUR_OF_DAY)+
                                                                    calndr.get(Calendar.MINUTE)+calndr.get(Calendar.SECOND));

                   file.renameTo(new File(newName));
                   initFile.setName(newName);
                }
            }
          } catch(SQLFatalErrorException e) {
            throw new StepExecutionException(e.getMessage());
          }
     }

    /**
     * Needs the home path as args[0]; when its sysman/config directory exists, adds an "ALIAS"
     * entry with empty Normal credentials to the standalone store and saves it.
     */
    public static void main(String[] args)
    {

        File dbaStudioFile = new File(args[0] +
                   CommonAttributes.FILE_SEPARATOR + "sysman" + CommonAttributes.FILE_SEPARATOR + "config");

        if (dbaStudioFile.isDirectory())
        {
            Client client = new Client(null);
            CredentialRegistry registry = client.getStandaloneStore();

            DatabaseCredentials cred = new DatabaseCredentials("", "", "Normal");
            String alias = "ALIAS";
            registry.addDBCredential(alias, cred);
            registry.save();
        }
    }

    /**
     * Joins the error lines with newlines; when m_ignoreConnError is set and the text has
     * ORA-12514 or ORA-12516 it returns false without showing anything, otherwise it shows the
     * message and returns true.
     */
    public boolean handleNonIgnorableError(String[] error)
    {
      StringBuffer msg = new StringBuffer();
      for(int i=0; i<error.length; i++)
          msg.append(error[i] + "\n");

      if(m_ignoreConnError && (msg.indexOf("ORA-12514")>-1 || msg.indexOf("ORA-12516")>-1))
        return false;

      getMessageHandler().showMessage(msg.toString(), 1, 1, 1);

      return true;
    }
}
