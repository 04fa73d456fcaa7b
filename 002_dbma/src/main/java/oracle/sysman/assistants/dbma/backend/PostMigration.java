/*
 * Runs the post-upgrade step of a database upgrade. After the upgrade proper it reconnects as
 * SYSDBA, replays the deferred system-resource and settings work, updates network files and
 * directory registration, and creates an spfile or init.ora. It then re-registers the database
 * with the HA stack and, for OPS databases, rewrites instance ifiles and restarts the cluster
 * database. executeStepImpl drives this sequence and calls the private helpers in a fixed order;
 * most failures go through handleNonIgnorableError, which marks the step skipped and reports the
 * messages instead of ending the run. State is shared through the CompManager that the StepContext
 * arguments are cast to, and through the Database, CommonAttributes and InitParamAttributes
 * objects it hands out. cancel takes another path: it finishes the deferred SQL if the database
 * can be opened, otherwise writes that SQL to a log, and then offers a restore run behind a wait
 * dialog that is given this object as its WaitDialogProcess.
 */
package oracle.sysman.assistants.dbma.backend;

import java.io.File;
import java.io.IOException;
import java.text.MessageFormat;
import java.util.List;
import java.util.Map;
import java.util.ResourceBundle;
import java.util.Vector;

import oracle.cluster.common.SoftwareModuleException;
import oracle.cluster.database.DatabaseException;
import oracle.cluster.database.DatabaseOptionalArgs;
import oracle.cluster.install.InstallException;
import oracle.cluster.server.Server;
import oracle.cluster.server.ServerException;
import oracle.cluster.util.AlreadyExistsException;
import oracle.cluster.util.AlreadyRunningException;
import oracle.cluster.util.AlreadyUpgradedException;
import oracle.cluster.util.CompositeOperationException;
import oracle.cluster.util.NotExistsException;
import oracle.ops.mgmt.cluster.Version;
import oracle.ops.mgmt.database.ConfigurationException;
import oracle.ops.mgmt.database.ServiceException;
import oracle.ops.mgmt.has.ClusterUtilException;
import oracle.ops.mgmt.nodeapps.NodeException;
import oracle.ops.mgmt.nodeapps.VIP;
import oracle.ops.mgmt.nodeapps.VIPAddress;
import oracle.ops.mgmt.nodeapps.VirtualIPException;
import oracle.ops.mgmt.trace.Trace;
import oracle.sysman.assistants.dbma.ui.UICompManager;
import oracle.sysman.assistants.dbma.ui.UIResource;
import oracle.sysman.assistants.util.ClusterDatabaseUtils;
import oracle.sysman.assistants.util.ClusterUtils;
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
import oracle.sysman.assistants.util.WaitDialog;
import oracle.sysman.assistants.util.WaitDialogAlertHelper;
import oracle.sysman.assistants.util.WaitDialogProcess;
import oracle.sysman.assistants.util.asm.ASMUtils;
import oracle.sysman.assistants.util.attributes.CommonAttributes;
import oracle.sysman.assistants.util.attributes.CommonOPSAttributes;
import oracle.sysman.assistants.util.attributes.DBParameter;
import oracle.sysman.assistants.util.attributes.InitParamAttributes;
import oracle.sysman.assistants.util.attributes.VariableFormatException;
import oracle.sysman.assistants.util.attributes.VariableNotFoundException;
import oracle.sysman.assistants.util.ha.HAService;
import oracle.sysman.assistants.util.hasi.HADatabaseUtils;
import oracle.sysman.assistants.util.hasi.HAUtils;
import oracle.sysman.assistants.util.initParam.InitParameterFile;
import oracle.sysman.assistants.util.sqlEngine.SQLFatalErrorException;
import oracle.sysman.assistants.util.step.BasicStep;
import oracle.sysman.assistants.util.step.StepContext;
import oracle.sysman.assistants.util.step.StepErrorHandler;
import oracle.sysman.assistants.util.step.StepExecutionException;
import oracle.sysman.assistants.util.step.StepFactory;
import oracle.sysman.assistants.util.step.StepID;
import oracle.sysman.assistants.util.step.StepSQLInterface;

/**
 * Step registered under DBMAStepID.POST_MIG. It relies on callStep, addDetail, setStepSkipped and
 * getMessageHandler from its step superclasses. It implements WaitDialogProcess so that cancel can
 * hand this object to a WaitDialog for the restore.
 */
public class PostMigration extends SummarizableStep implements WaitDialogProcess
{
    /**
     * Progress weight passed to the superclass constructor for this step as a whole; the sub-steps
     * run through callStep are each given a weight of 10.
     */
    public static final int PROGRESS_UNIT = 100;
 
    /** Name of the log file */
    public static final String LOG_FILENAME = "PostUpgrade.log";
    /**
     * File name only; getPostMigSqlsLog joins it to the logging folder of the component manager
     * when cancel cannot open the database and has to write the deferred SQL out instead of
     * running it.
     */
    public static final String POSTMIG_SQLLOG_FILENAME = "PostUpgradeSqls.log";
    /**
     * Set only inside cancel. getPostMigSqlsLog, WriteToPostMigSqlLog and doProcessing all read
     * it, so they work only after cancel has stored the context here.
     */
    private UICompManager m_compMgr;
    /** whether user choose to cancel */
    private boolean m_bOnCancel = false;

    /**
     * Passes the step id, its display name and operation name from the DBMAStepID resources, and
     * the total progress weight.
     */
    public PostMigration()
    {
        super(DBMAStepID.POST_MIG,
            DBMAStepID.getString("POST_MIG_NAME"),
            DBMAStepID.getString("POST_MIG_OP_NAME"),
            PROGRESS_UNIT);
    }

    /**
     * Used both as the SQL step-log name given to the engine and, through the superclass, to
     * locate the spool file that getStepLogFile returns.
     */
    public String getStepLogFileName()
    {
        return LOG_FILENAME;
    }

    /**
     * Runs the whole post-upgrade sequence. Each stage sits in its own try block, so a failure in
     * one stage is reported through handleNonIgnorableError and the next stage still runs. Only
     * SQLFatalErrorException and IOException that escape the stages are turned into a
     * StepExecutionException and end the step.
     */
    protected void executeStepImpl(StepContext stepContext)
        throws StepExecutionException, InterruptedException
    {
        try
        {
            BasicStep preStep = null; 
            ResourceBundle msgBundle =
                BackendResource.getBackendResource().getMessageResource();
            String summMsg = null;
            // The step framework hands in the component manager itself as the context; any other
            // StepContext implementation would fail this cast.
            CompManager compManager = (CompManager)stepContext;
            Database database = compManager.getDatabase();
            CommonAttributes comnAtr = stepContext.getCommonAttributes();
            StepErrorHandler errHandler = stepContext.getStepErrorHandler();
            InitParamAttributes initAttributes =
                stepContext.getInitParamAttributes();
            
            // With mode 4 set the step returns before connecting, clearing errors or touching any
            // file, so nothing below runs.
            if (compManager.isModeSet(4))
            {
                Trace.out("Post UPGRADE :: Dummy Upgrade .....................");
                return;
            }
            Trace.out("clear all errors before post upgrade");
            // Errors left from earlier steps are cleared so only this step's errors remain, and
            // this step is registered as the error listener for what follows.
            errHandler.clearErrors();
            errHandler.setErrorListener(this);
            StepSQLInterface engine = stepContext.getStepSQLInterface();
            CommonAttributes commAttr = stepContext.getCommonAttributes();
            
            // The first SYSDBA connection of the step; the OPS restart further down shuts the
            // instance, so the engine is reset and connected again there.
            engine.connect(commAttr.SYSDBA_USER_NAME,
                    commAttr.getPassword(commAttr.SYSDBA_USER_NAME),
                    "SYSDBA");            

            // Step logging, echo and spool are set before any SQL runs so the replayed resource
            // and settings work is captured in the step log.
            engine.setSqlStepLogging(getStepLogFileName());
            engine.setEchoOn();
            engine.setSpool(getStepLogFile());
            
            try
            {
                // Deferred system-resource work recorded before the upgrade is replayed now; if
                // none was recorded the getter returns null and the stage is skipped.
                if ( compManager.getMigSystemResource() != null)
                    compManager.getMigSystemResource().postExecute(stepContext);
            }
            catch (Exception e)
            {
                String errMessage =
                msgBundle.getString("POST_MIG_SYS_RESOURCE_ERROR");
             Trace.out(e);
             // Error arrays here hold the exception text first and the bundle message second;
             // handleNonIgnorableError joins them with newlines in that order.
             String[] error = new String[2];
                error[0] = e.getMessage();
                error[1] = errMessage;
                handleNonIgnorableError(error);
                
            }
            try
                {
                    // Deferred settings work is replayed after the system-resource work and has
                    // its own try block, so it still runs when the previous stage failed.
                    if (compManager.getMigSettings() != null)
                        compManager.getMigSettings().postExecute(stepContext);
                }
                catch (Exception e)
                {
                    String errMessage = 
                    msgBundle.getString("POST_MIG_SETTINGS_ERROR");
                    Trace.out(e);
                    String[] error = new String[2];
                    error[0] = e.getMessage();
                    error[1] = errMessage;
                    handleNonIgnorableError(error);
                }
            // For OPS databases the network files of both homes are backed up before
            // createHADatabaseConfig and the network update below change the configuration.
            if (database.isOPS()) 
            {
                // Backup network configuration for database
               Trace.out("Backup network config file");
               backupNetworkConfig(stepContext);
               try
               {
                   // Any exception from the HA reconfiguration is reported with only its message,
                   // as a one-element error array.
                   createHADatabaseConfig(stepContext);
               }
               catch(Exception e)
               {
                   String [] error = new String[1];
                   error[0] = e.getMessage();
                   handleNonIgnorableError(error);
               }

            }

            try
            {

                // Picks the single-instance or OPS variant of the network-file update step; the
                // OPS variant needs the listener list to be filled first.
                if (!database.isOPS())
                {
                    Trace.out("Updating network configuration");
                    preStep = StepFactory.getBasicStep(StepID.UPDATE_NET_FILES);
                }
                else {
                    Trace.out("Setting listeners to update");
                    // Fills the listener list that the OPS network step, updateNetworkAliases and
                    // the catch block below all read through getListenersToUpdate.
                    stepContext.setListenersToUpdate();
                    Trace.out("Updating network configuration for OPS");
                    preStep = StepFactory.getBasicStep(StepID.UPDATE_NET_FILES_OPS);
                }
                // Runs the chosen sub-step with a progress weight of 10; if it throws,
                // updateNetworkAliases below is skipped because it sits in the same try block.
                callStep(preStep, stepContext, 10);
                if (database.isOPS())
                {
                    Trace.out("Update Local listeners");
                    // updateNetworkAliases returns at once for non-OPS databases, so calling it
                    // only here keeps it after the OPS network files have been written.
                    updateNetworkAliases(stepContext);
                }
            }
            catch (Exception e)
            {
                String errMessage = msgBundle.getString("POST_MIG_NETWORK_CONF_ERROR");
                Trace.out(errMessage);
                e.printStackTrace();
                // The listeners are appended after the two messages; with 3 listeners the array
                // has 5 slots, slots 2 to 4 taking listeners 0 to 2.
                String[] msgs = stepContext.getListenersToUpdate();
                String[] error = new String[msgs.length + 2];
                error[0] = e.getMessage();
                error[1] = errMessage;
                for(int i=2; i < error.length; i++)
                {
                    error[i] = msgs[i-2];
                }
                handleNonIgnorableError(error);
            }

            try
            {
                // Directory Service register AND create TNS names entry.
                preStep = StepFactory.getBasicStep(StepID.DIR_SERVICE);
                // Registers with the directory service as its own stage, so a network-file failure
                // above does not stop this registration.
                callStep(preStep, stepContext, 10);
            }
            catch (Exception e)
            {
                String errMessage = msgBundle.getString("POST_MIG_DIRECTORY_SERVER_ERROR");
                Trace.out(errMessage);
                e.printStackTrace();
                String[] error = new String[2];
                error[0] = e.getMessage();
                error[1] = errMessage;
                handleNonIgnorableError(error);
                
            }
            
            if (database.isOPS())
            {
                try
                {
                    // The OPS flag in the attributes is cleared and cluster_database is set on the
                    // database object; a failure here is only traced and the step goes on.
                    CommonOPSAttributes opsAtr = comnAtr.getOPSAttributes();
                    Trace.out( "Setting OPS database to be non-OPS in 10g" );
                    opsAtr.setOPSDatabase(false);
                    Trace.out( "Set cluster_database = true" );
                    database.setParallelServer("true");
                }
                catch (Exception e)
                {
                   // not fatal, just trace the message
                   Trace.out(e.getMessage());
                }
            } // OPS
            
            // Records whether an spfile was created. It decides below whether OPS gets an
            // init.ora, and whether the RAC block writes spfile ifiles or copies the init.ora.
            boolean bSpfile = false;
            try
            {
                // Old parameters are applied inside the same try as spfile creation, so if this
                // throws no spfile is attempted and the catch falls back to init.ora for non-OPS.
                database.applyOldMigParameters(compManager.getMigParams());
                //Check if the clone was selected for the move of datafiles and the target database also uses ASM.
                //If so, the spfile is created on ASM as well, otherwise it is created on the file system.
                
                    boolean moveSPfileToASM = compManager.getCloneAttributes().getMoveDatabaseFiles() 
                                            && compManager.getCloneAttributes().m_databaseAttr.getUseASM();
                    
                    // When the clone moves files to ASM, the diskgroup spfile name is built from
                    // the unique name: with unique name orcl and a common location +DATA on a
                    // slash-separator system the result is +DATA/orcl/spfileorcl.ora.
                    if(moveSPfileToASM)
                    {                        
                         //Set the diskgroup spfile name used later by createDB_ASM_SPFile.
                            
                         String spfile = File.separator + 
                                         comnAtr.getDBUniqueName() +
                                         File.separator +
                                         "spfile" + comnAtr.getDBUniqueName() + ".ora";
                         
                             // A non-empty common file location wins; otherwise a non-empty OMF
                             // location is used; with neither, moving the spfile to ASM is dropped
                             // and the normal rules below apply.
                             if( compManager.getCloneAttributes().getCommonFileLocation() != null &&
                                  !compManager.getCloneAttributes().getCommonFileLocation().equals(""))
                            {
                                spfile =  compManager.getCloneAttributes().getCommonFileLocation()+ spfile ;
                                database.setDGSpfileName(spfile);
                            }
                            else
                            {
                                if( compManager.getCloneAttributes().getOMFFileLocation() != null &&
                                    !compManager.getCloneAttributes().getOMFFileLocation().equals(""))
                               {
                                   spfile =  compManager.getCloneAttributes().getOMFFileLocation() + spfile ;
                                   database.setDGSpfileName(spfile);
                               }
                                else 
                                   moveSPfileToASM = false;
                            }
                        
                    }
                    
                    // ASM databases, or an spfile moved to ASM, go through createDB_ASM_SPFile,
                    // which itself falls back to createSPFile when the spfile is not on a
                    // diskgroup. Non-OPS databases always get an spfile; OPS only when the
                    // attributes ask for one or the HA manager reports a new spfile.
                    if(database.isDBUsesASM() || moveSPfileToASM)
                    {
                        createDB_ASM_SPFile(stepContext);
                        bSpfile = true;
                    }
                    else
                    {
                        if (!database.isOPS())
                           {
                               createSPFile(stepContext);
                               bSpfile = true;
                           }
                           else
                           {
                               Trace.out("initAttributes.useSPFile()="+initAttributes.useSPFile()+" compManager.getHACompManager().isNewSPFile())="+compManager.getHACompManager().isNewSPFile());
                               if (initAttributes.useSPFile() || compManager.getHACompManager().isNewSPFile())
                               {
                                   createSPFile(stepContext);
                                   bSpfile = true;
                               }
                               
                           }
                       
                    }
            }
            catch (Exception e)
            {
                // Any failure while applying parameters or creating the spfile is reported, and
                // non-OPS databases get an init.ora instead so they still have a parameter file.
                String errMessage = msgBundle.getString("POST_MIG_SPFILE_ERROR");
                Trace.out(errMessage);
                String[] error = new String[2];
                error[0] = e.getMessage();
                error[1] = errMessage;
                handleNonIgnorableError(error);
                if (!database.isOPS())
                {
                    createInitFile(comnAtr, database, msgBundle);
                }
                
            }
            
            // OPS gets an init.ora unless an spfile was both created and requested. For example,
            // bSpfile true with useSPFile false still creates the init.ora, and bSpfile false
            // always does.
            if (database.isOPS() && !(bSpfile && initAttributes.useSPFile()))
            {
                // create the init.ora for RAC
                try
                {
                    Trace.out("Creating init.ora file for RAC");
                    String sid = comnAtr.getSID();
                    // The SID is swapped to the database name so the init file path and
                    // createInitFile both use init<dbname>.ora; the local SID is put back after
                    // the file is written.
                    comnAtr.setSID(comnAtr.getDBName());
                    String localNodeName = comnAtr.getOPSAttributes().
                        getLocalNodeName();
                    OsUtils osUtils = OsUtilsBase.getOsUtils();
                    InstanceEntryManipulator instanceEntryObj = 
                       InstanceEntryManager.
                             getInstanceEntryManipulator(comnAtr.getOracleHome());
                    String initFile = instanceEntryObj.getDatabaseDirectory()
                                      + CommonAttributes.FILE_SEPARATOR + "init" + comnAtr.getSID() + ".ora";
                    // The existing init file on the local node is backed up before createInitFile
                    // writes over that path.
                    compManager.backupFile(localNodeName, initFile);
                    createInitFile(comnAtr, database, msgBundle);
                    comnAtr.setSID(sid);
                    // Forcing this false makes the RAC block below copy the init.ora and create
                    // ifiles for it rather than writing SPFILE entries.
                    bSpfile = false;  // let us avoid creation of spfile during later stages
                }
                catch (Exception e1)
                {
                    Trace.out(e1);
                    String [] error = new String[2];
                    error[0] = msgBundle.getString("POST_MIG_PFILE_ERROR");
                    error[1] = e1.getMessage();
                    handleNonIgnorableError(error);
                }
            }

            // Revert the user account status
            Trace.out("Postupgrade: Reverting the user account status");
            // Account statuses changed for the upgrade are reverted here, after the parameter
            // files and before HA registration and the post-upgrade scripts.
            database.revertUserAccountStatus();

            // Conditions are evaluated left to right, so setPermissions runs only on Windows, for
            // non-OPS, with the admin-permission option set; a return of 0 is logged as success.
            if (OsUtilsBase.isWindows()
                && !database.isOPS() 
                && compManager.getCmdLineArgs().setFileAdminPermission()
                && setPermissions(stepContext) == 0)
            {
                Trace.out( "Succ in setting the Server Permissions on the db files" );
            }
            
            // HA registration here, after pfile creation
            if (!database.isOPS()&&
                !compManager.getCmdLineArgs().skipHARegistration())
            {
                // HA registration is for non-OPS databases only and can be switched off by the
                // skip option; OPS databases were registered earlier through
                // createHADatabaseConfig.
                HAUtils haUtils = HAUtils.getInstance();
                HADatabaseUtils haDBUtils = null;
                try
                {
                    // This is the spfile recorded by createSPFile or createDB_ASM_SPFile, if
                    // either ran, and is the value registered with the HA service below.
                    String spfile = database.getSpfile();
                    Trace.out("spfile for HAS registration " + spfile);

                    String instName = database.getSID();
                    Trace.out("instName for HAS registration " + instName);
                    // A database already registered as SIHA keeps its registration: it is upgraded
                    // to the new home, pointed at the new spfile and started. Other databases get
                    // a fresh registration.
                    if(database.isSIHADB())
                    {
                       String newOHome = compManager.getCommonAttributes().getOracleHome();
                       Trace.out("upgrade SIHA db to new Oracle Home: " + newOHome);
                       //upgrade database 
                       try
                       {
                        
                       Version version = new Version();
                       // The version currently registered for the unique name is read so
                       // HADatabaseUtils can address the registration made by the old release.
                       version = haUtils.getDatabaseVersion(compManager.getCommonAttributes().getDBUniqueName());
                       Trace.out("after get db version " + version.toString());
                       haDBUtils = new HADatabaseUtils(compManager.
                                                                  getCommonAttributes().getDBUniqueName(),version);
                       Trace.out("before save spfile ");
                       String oldSpfile ="";
                       Version oldVersion = null;
                       // The old spfile and version are saved on the database object before the
                       // upgrade changes them; when no spfile is registered the name stays empty
                       // and the version stays null.
                       try{
                         oldSpfile = haDBUtils.getSPFileName();
                         oldVersion = haDBUtils.getVersion();
                       }catch(NotExistsException e)
                       {
                           Trace.out("cannot get old spfile registered");
                           Trace.out(e.getMessage());
                           Trace.out(e);
                       }
                       Trace.out("save old spfile " + oldSpfile);
                       database.setOldSpfile(oldSpfile);
                       database.setOldVersion(oldVersion);
                       Trace.out("before upgrade siha db to new home " + newOHome);
                       // The order matters: the registration is first moved to the new home, then
                       // given the new spfile, then started from it.
                       haDBUtils.upgrade(newOHome);
                       
                       Trace.out("after upgrade siha db, new set spfile to " + spfile);
                       haDBUtils.modify(spfile);

                       //start database
                       try
                       { 
                          Trace.out("start si db using ha/crs");
                          // A database that is already running is not an error; only the trace
                          // records it.
                          haDBUtils.start();
                          Trace.out("Database started successfully");
                       }
                       catch(AlreadyRunningException e)
                       {
                        Trace.out("si db is already running ");
                       }
                       }
                       catch(DatabaseException e)
                       {
                        // Each upgrade failure is shown as a message and traced, and the step
                        // continues; none of these exceptions stop the run.
                        Trace.out("Exception while upgrade SIHA db " + e);
                        Trace.out(e.getMessage());
                        getMessageHandler().showMessage(e.getMessage(), 1);
                        
                       }
                       catch(ServerException e)
                       {
                        Trace.out("Exception while upgrade SIHA db " + e);
                        Trace.out(e.getMessage());
                        getMessageHandler().showMessage(e.getMessage(), 1);
                       }
                       catch(NotExistsException e)
                       {
                        Trace.out("Exception while upgrade SIHA db " + e);
                        Trace.out(e.getMessage());
                        getMessageHandler().showMessage(e.getMessage(), 1);
                       }
                       catch(AlreadyUpgradedException e)
                       {
                        Trace.out("Exception while upgrade SIHA db " + e);
                        Trace.out(e.getMessage());
                        getMessageHandler().showMessage(e.getMessage(), 1);
                       }
                       catch(CompositeOperationException e)
                       {
                        Trace.out("Exception while upgrade SIHA db " + e);
                        Trace.out(e.getMessage());
                        getMessageHandler().showMessage(e.getMessage(), 1);
                       }
                        
                    }
                    else
                    {
                    // With HAS installed, configured and running, the database is registered with
                    // no server groups and then started; CRS is tried only when HAS is not in that
                    // state.
                    if (haUtils.isHASInstalled() && haUtils.isHASConfigured() && haUtils.isHASRunning())
                    {
                        haDBUtils = new HADatabaseUtils(compManager.
                                                                getCommonAttributes().getDBUniqueName()
                                                                );
                        Trace.out("Creating database registry with HA Service, oracle home:=" +
                            compManager.getCommonAttributes().getOracleHome() + " spfile :=" + spfile);


                        haDBUtils.create(compManager.getCommonAttributes().getOracleHome(),
                                         instName, spfile, null);

                        Trace.out("Database successfully registered with HA service");

                        try
                        {
                            Trace.out("start si db using ha");
                            haDBUtils.start();
                            Trace.out("Database started successfully");
                        }
                        catch (AlreadyRunningException ae)
                        {
                            Trace.out("si is already runnning ");
                        }

                    }
                    else if (haUtils.isCRSInstalled() && haUtils.isCRSConfigured() && haUtils.isCRSRunning())
                    {
                        // Under CRS a server group named after the unique name is created on the
                        // local node alone before registration, and the database is registered
                        // into that group.
                        haDBUtils = new HADatabaseUtils(compManager.getCommonAttributes().getDBUniqueName());
                        // the server group is named after the database
                        String sgName = compManager.getCommonAttributes().getDBUniqueName();
                        Trace.out("sgName=", sgName);
                        
                        String[] sgNames = {sgName};
                        String hostName = "";
                        hostName = haUtils.getLocalNode();
                        Trace.out("hostName="+hostName);
                        String[] hostNames= {hostName};
                        Server[] servers = haUtils.getServerArray(hostNames);
                        Trace.out("after get server array");
                        // The server group is built from the local node's Server entry only, so
                        // the registration below is tied to the node this step runs on.
                        haUtils.createLegacyTypeServerGroup(sgName,1,1,1,null,servers);
                        Trace.out("after create legacy server group");
                       
                        Trace.out("Creating database registry with CRS Service as single instance db, oracle home:=" +
                            compManager.getCommonAttributes().getOracleHome() + " spfile :=" + spfile);


                        haDBUtils.create(compManager.getCommonAttributes().getOracleHome(),
                                         instName, spfile, sgNames);

                        Trace.out("Database successfully registered with CRS service as single instance db");

                        try
                        {
                            Trace.out("start si db using crs");
                            haDBUtils.start();
                            Trace.out("Database started successfully");
                        }
                        catch (AlreadyRunningException e)
                        {
                            Trace.out("si db is already running ");
                        }
                    }
                    }
                }
                catch (AlreadyExistsException ae1)
                {
                    // Registration failures are shown through the component manager's message
                    // handler and traced; HA registration problems never end the step.
                    Trace.out("Exception while registering with HAS " + ae1);
                    compManager.getMessageHandler().showMessage(ae1.getMessage(),
                                                                1);

                }
                catch (SoftwareModuleException se)
                {
                    Trace.out("Exception while registering with HAS " + se);
                    compManager.getMessageHandler().showMessage(se.getMessage(),
                                                                1);
                }
                catch (InstallException e1)
                {
                    Trace.out("Exception while registering with HAS " + e1);
                    compManager.getMessageHandler().showMessage(e1.getMessage(),
                                                                1);
                }
                catch (ServerException e2)
                {
                    Trace.out("Exception while registering with HAS " + e2);
                    compManager.getMessageHandler().showMessage(e2.getMessage(),
                                                                1);
                }
                catch (NodeException e3)
                {
                    Trace.out("Exception while registering with HAS " + e3);
                    compManager.getMessageHandler().showMessage(e3.getMessage(),
                                                                1);
                }
                catch (ClusterUtilException e4)
                {
                    Trace.out("Exception while registering with HAS " + e4);
                    compManager.getMessageHandler().showMessage(e4.getMessage(),
                                                                1);
                }
                catch (NotExistsException e5)
                {
                    Trace.out("Exception while registering with HAS " + e5);
                    compManager.getMessageHandler().showMessage(e5.getMessage(),
                                                                1);
                }

            }
            if (database.isOPS())
            {
                try
                {
                    // The RAC stage rewrites instance parameter files and restarts the database;
                    // any failure inside is reported through handleNonIgnorableError as one RAC
                    // error.
                    Trace.out("RAC specific operations ");
                    CommonOPSAttributes comnOPSAttr = comnAtr.getOPSAttributes();

                    String[] nodeNames = comnOPSAttr.getNodeNames();
                    String[] instNames = comnOPSAttr.getInstanceNames();
                    InstanceEntryManipulator instanceEntryObj =
                        InstanceEntryManager.
                        getInstanceEntryManipulator(comnAtr.getOracleHome());

                    InitParameterFile initFile = initAttributes.getInitParameterFile();
                    OsUtilsOPS osUtilsOPS = OsUtilsBaseOPS.getOsUtilsOPS();
                    // Whether the new home is shared across the cluster nodes decides below
                    // whether files are copied to each node or once on the shared path.
                    boolean bShared = ClusterUtils.isShared(comnAtr.getOracleHome(), nodeNames);
                    String localNodeName = comnOPSAttr.getLocalNodeName();
                    OsUtils osUtls = OsUtilsBase.getOsUtils();                    

                    Trace.out("shutdown local instance");
                    // The local instance is reconnected and shut down so the restart below reads
                    // the rewritten ifiles or init.ora.
                    engine.connect(comnAtr.SYSDBA_USER_NAME,
                        stepContext.getCommonAttributes().getPassword(comnAtr.SYSDBA_USER_NAME),
                        "SYSDBA");
                    engine.setEchoOn();
                    engine.shutdown(0);

                    InstanceEntryManipulatorOPS instanceEntryObjOPS =
                        InstanceEntryManagerOPS.
                        getInstanceEntryManipulator(comnAtr.getOracleHome(), bShared);

                    Trace.out("RAC on CFS? " + bShared);
                    String spFileName = null;

                    // With an spfile, a one-line ifile named after the database name holds
                    // SPFILE='<path>', using the spfile recorded on the database object.
                    if (bSpfile)
                    {
                        // write entry into ifile on the local host.
                        Trace.out("create SPFILE entry in IFile");
                        spFileName = instanceEntryObj.getIFileName(comnAtr.getDBName());
                        String spFileEntry = "SPFILE='"  + database.getSpfile() + "'";
                        Trace.out(spFileEntry);
                        Trace.out("spFileName=" + spFileName);
                        compManager.backupFile(localNodeName, spFileName);
                        osUtls.writeCommandIntoFile(spFileName, spFileEntry);
                    }

                    // Node and instance lists are used index by index: instance i runs on node i,
                    // so instNames must have at least as many entries as nodeNames.
                    for (int node = 0; node < nodeNames.length; node++)
                    {
                        if (bSpfile)
                        {
                            Trace.out("create ifile on remote node " + nodeNames[node]);
                            String f = instanceEntryObj.getIFileName(instNames[node]);
                            compManager.backupFile(nodeNames[node], f);
                            Trace.out("OracleHome shared? " + bShared);
                            // On a non-shared home the local spfile ifile is pushed to the node
                            // under the instance's ifile name; on a shared home a local copy under
                            // that name is enough.
                            if (!bShared)
                            {
                                // write the spfile entry on the remote node
                                osUtilsOPS.copyFileToNode(nodeNames[node],
                                                          spFileName,
                                                          instanceEntryObj.getIFileName(instNames[node]));
                            }
                            else
                            {
                                osUtls.copyFile(spFileName, instanceEntryObj.getIFileName(instNames[node]));
                            }
                        }
                        else
                        {

                            // copy init.ora file to remote node
                            // copy ifile file to remote node
                            Trace.out("initFile name= " + initFile.getName());
                            Trace.out("instName = " + instNames[node] + " on node=" + nodeNames[node]);
                            Trace.out("copy init.ora to remote node " + nodeNames[node]);
                            // Without an spfile the init.ora is backed up on each node, copied
                            // there when the home is not shared, and each instance gets an ifile
                            // that points at it.
                            String f = initFile.getName();
                            compManager.backupFile(nodeNames[node], f);
                            Trace.out("OracleHome shared? " + bShared);
                            if (!bShared)
                            {
                                osUtilsOPS.copyFileToNode(nodeNames[node], initFile.getName(),
                                                          initFile.getName());
                            }
                            // back up the existing ifile
                            
                            String f1 = instanceEntryObjOPS.getIFileName(instNames[node]);
                            if ( ( OsUtilsBase.isWindows() && !f1.equalsIgnoreCase(initFile.getName() ) ) || ( !OsUtilsBase.isWindows() && f1.equals(initFile.getName()) ) )
                            {
                                compManager.backupFile(nodeNames[node], f1);
                            }
                            Trace.out("create ifile on remote node " + nodeNames[node]);
                            // createIFile writes, for the named instance on the named node, an
                            // ifile that refers to the init.ora path.
                            instanceEntryObjOPS.createIFile(initFile.getName(),
                                                            instNames[node], nodeNames[node]);


                        }
                    }
                    // On Windows the local service for the SID is stopped and the thread then
                    // pauses up to 60000 ms (one minute) on a monitor nobody notifies; an
                    // interrupt ends the pause and is reported as a RAC error.
                    if (OsUtilsBase.isWindows())
                    {
                        String sid = comnAtr.getSID();
                        // stop the local "OracleService"
                        Trace.out("Stop the local OracleService" + sid);
                        osUtls.stopSidService(sid);
                        Object waitMonitor = new Object();
                        synchronized (waitMonitor)
                        {
                            waitMonitor.wait(60000);
                        }
                      
                    }
                    // start RAC using ha
                   


                     try
                     {
                         Trace.out("start TB rac db");

                         HADatabaseUtils haDBUtils = null;
                                                 haDBUtils =
                                                     new HADatabaseUtils(
                                                     comnAtr.getDBUniqueName());
                        // A database that is not DB-centric is started on every listed node; a
                        // DB-centric RAC One database only on the local node; any other DB-centric
                        // database with a plain start.
                        if (!haDBUtils.isDBCentricDatabase())
                          haDBUtils.start(nodeNames);
                        else
                        {
                          if (haDBUtils.isRACOneDatabase())
                            haDBUtils.start(new String[]{localNodeName});
                          else
                            haDBUtils.start();                          
                        }
                         Trace.out("Database started successfully");
                     }
                     catch(SoftwareModuleException e)
                             {
                                 Trace.out("Exception while starting db with TB CRS " + e);
                                 getMessageHandler().showMessage(e.getMessage(), 1);
                             }
                     
                     Trace.out("before start HA services");
                     //Start the Services with tb crs on 10g
                     if(database.isDBon10g())
                     {   
                         // Services are started only for 10g databases; the vector returned holds
                         // the services that did not start, and stays null if the call throws.
                         Vector v = null;
                         try
                         {
                         Trace.out("start TB rac db services");

                         HADatabaseUtils haDBUtils = null;
                                                 haDBUtils =
                                                     new HADatabaseUtils(
                                                     comnAtr.getDBUniqueName());

                         v = haDBUtils.startServices();

                                                 Trace.out("Database services started successfully");
                         }

                         catch(SoftwareModuleException e)
                         {
                                 Trace.out("Exception while starting db services with TB CRS " + e);

                                 getMessageHandler().showMessage(e.getMessage(), 1);
                         }
                         // Failed services are listed in one message: the vector's text is the
                         // first argument and the global unique name the second.
                         if(v!=null && v.size()!=0)
                         {
                             String [] args = new String [2];
                         
                                 args[0] = v.toString();
                                 args[1]=comnAtr.getGlobalDBUniqueName();
                                 String msg = MessageFormat.format(msgBundle.getString("START_SERVICE_FAILED"),(Object[])args);    
                                 getMessageHandler().showMessage(msg, 1);
                         }
                         else
                         {
                                 Trace.out("HA services started.");
                         }
                     }
                    
                }
                catch (Exception e)
                {
                   // Any exception in the RAC stage, including an interrupted wait, lands here and
                   // is reported as a RAC error; the reconnect below still runs.
                   String errMessage = msgBundle.getString("POST_MIG_RAC_ERROR");
                   Trace.out(e);
                   String[] error = new String[2];
                   error[0] = e.getMessage();
                   error[1] = errMessage;
                   handleNonIgnorableError(error);
                 }
                 Trace.out("Reconnect sqlEngine after bouncing rac db...");
                 // The instance was shut down and restarted, so the SQL interface is reset and
                 // connected again. The spool is reopened with true so the log continues rather
                 // than starting over.
                 stepContext.resetStepSQLInterface();
                 engine = stepContext.getStepSQLInterface();
                 engine.connect(CommonAttributes.SYSDBA_USER_NAME,
                      commAttr.getPassword(commAttr.SYSDBA_USER_NAME),
                      "SYSDBA");            
          
                 engine.setSqlStepLogging(getStepLogFileName());
                 engine.setEchoOn();
                 engine.setSpool(getStepLogFile(), true);
                 Trace.out("Reconnected.");
                    
            } // is OPS

            // execute the post upgrade scripts
            String scripts[] = compManager.getPostUpgradeScripts();
            // Post-upgrade scripts run on the current engine in array order; a null or empty array
            // runs nothing.
            if (scripts != null && scripts.length > 0)
            {
                for (int i = 0; i < scripts.length; i++)
                {
                    Trace.out("Executing PostUpgrade Script:=" + scripts[i]);
                    engine.executeScript(scripts[i]);
                }
            }
            
            // utlprp.sql under rdbms/admin of the new home is run with the CPU count from the
            // component manager as its argument.
            if(database.getStateUtlrp())
            {
                Trace.out( "Recompiling PL/SQL modules, Executing utlprp.sql" );
                String cpuCount = compManager.getCpuCount(); 
                engine.executeScript( stepContext.getCommonAttributes().getOracleHome() +
                                      CommonAttributes.FILE_SEPARATOR + "rdbms" +
                                      CommonAttributes.FILE_SEPARATOR + "admin" +
                                      CommonAttributes.FILE_SEPARATOR + "utlprp.sql" +
                                      " " + cpuCount);
            }
            
            // Each row comes back as comp_id|status for components whose status is not VALID; any
            // rows mark those components as failed on the component manager.
            String [] compIDs =   engine.executeQuery(
                "select comp_id||'|'||status from dba_server_registry where status != 'VALID';");

            if(compIDs != null && compIDs.length > 0)
            {
                compManager.setCompStatusFail(compIDs);
            }
            // Spooling stops only on the normal path; when one of the two exceptions below
            // escapes, spoolOff is not reached.
            engine.spoolOff();
        }
        catch (SQLFatalErrorException sqlfatal) {
            Trace.out(sqlfatal);
            throw new StepExecutionException(sqlfatal.getMessage());
        }
        catch (IOException ioe) {
            Trace.out(ioe);
            throw new StepExecutionException(ioe.getMessage());
        }
    }

    /**
     * Builds one array of data files followed by control files and asks OsUtils to set admin
     * permissions on all of them, returning its result code; 0 counts as success in the caller.
     */
    private int setPermissions(StepContext stepContext)
    {
        CompManager compManager = (CompManager)stepContext;
        Database database = compManager.getDatabase();
        OsUtils osUtls = OsUtilsBase.getOsUtils();
        Vector dataFilesList = database.getDataFileList();
        Vector controlFilesList = database.getControlFileList();
        // With 5 data files and 3 control files the array has 8 slots: copyInto fills 0 to 4 and
        // the loop fills 5 to 7 from control-file index i-5.
        String[] dbfFiles = new String[dataFilesList.size()+
                                      controlFilesList.size()];
        dataFilesList.copyInto(dbfFiles);
        for(int i = dataFilesList.size(); i< dbfFiles.length; i++)
        {
            dbfFiles[i] = (String)controlFilesList.elementAt(i-dataFilesList.size());
        }
        return osUtls.setAdminPermissions(dbfFiles);
    }

    /**
     * Creates the spfile on an ASM diskgroup, or reuses the diskgroup location of the old one. A
     * path that is not on a diskgroup is handed to createSPFile. Afterwards it writes an SPFILE
     * entry into the local ifile and, for non-OPS, restarts the database on it.
     */
    private void createDB_ASM_SPFile( StepContext stepContext )
            throws IOException,
            InterruptedException,
            SQLFatalErrorException,
            StepExecutionException,
            ConfigurationException,
            NotExistsException,
            DatabaseException,
            ServerException,
            SoftwareModuleException
    {
        Trace.out("****** Executing createDB_ASM_SPFile ********");
        ResourceBundle msgBundle =
           BackendResource.getBackendResource().getMessageResource();
        CompManager compManager = (CompManager)stepContext;
        Database database = compManager.getDatabase();
        CommonAttributes comnAtr = stepContext.getCommonAttributes();
        InitParamAttributes initParamAtr =
                                stepContext.getInitParamAttributes();
        StepSQLInterface engine = stepContext.getStepSQLInterface();
        OsUtils osUtls = OsUtilsBase.getOsUtils();
        InstanceEntryManipulator instanceEntryObj =
           InstanceEntryManager.
           getInstanceEntryManipulator(comnAtr.getOracleHome());
        // The current init file is the pfile the new spfile is created from, so it has to hold the
        // final parameters by now.
        String initFile = database.getInitFileName();
        
        boolean bMoveToASM = false;
        
        String spfile = database.getDGSpfileName();
        
        // Same test as in executeStepImpl: when the clone moves files to ASM, the diskgroup name
        // set there is used as is and the old-spfile handling below is skipped.
        if(compManager.getCloneAttributes().getMoveDatabaseFiles() 
           && compManager.getCloneAttributes().m_databaseAttr.getUseASM())
        bMoveToASM = true;
        /*
         * If the database files are not moved to ASM by the clone, check whether
         * the spfile is already on ASM and use that location, otherwise
         * create it on the file system.
         */
        
        if(!bMoveToASM)
        {
            
            // A name not starting with + is not a diskgroup path, so the spfile goes to the file
            // system through createSPFile and this method ends.
            if (spfile == null || !spfile.startsWith("+") ) {
                createSPFile(stepContext);
                return;
            } else {            
                try
                {
                   // The old release's spfile is dropped from its diskgroup so the new spfile can
                   // be created under the same name.
                   Trace.out("Drop the old release spfile on the diskgroup:=" + spfile);
                   compManager.getASMInstance().
                       dropFileOnDiskGroup(database.getDGNameOfSpfile(), spfile);
                }
                catch (Exception spfileExcp)
                {
                   // An error text containing ORA-15173 is taken to mean the file was already
                   // absent, and the name is kept; any other failure keeps the old file and moves
                   // the new spfile to a timestamped name.
                   String errString = spfileExcp.getMessage();
                   Trace.out("Unable to delete the orginal spfile from diskgroup because:="+errString);
                   if (errString != null && (errString == null || errString.indexOf("ORA-15173") >= 0))
                   {
                      Trace.out("The spfile " + spfile + " does not exist.");
                   }
                   else
                   {
                    // keep the original spfile and create a new one with a timestamped name
                    String newSpfileLocn = null;
                    // The directory part up to the last slash is kept: +DG/db/spfileold.ora with
                    // SID orcl becomes +DG/db/spfileorcl.ora_ plus the current timestamp. A name
                    // with no slash stays unchanged.
                    int index = spfile.lastIndexOf("/");
                    if (index != -1) {
                        newSpfileLocn = spfile.substring(0,index+1);
                        spfile = newSpfileLocn + "spfile" + database.getSID() + ".ora_"+ CompManager.getCurrentTimestamp();
                        Trace.out("new spfile name :=" + spfile);
                    }
                    
                   }
                }
            }
        }
        Trace.out("spfile to be created:="+spfile);
        
        // Connection is made here because this method can be reached on a fresh engine; the create
        // statement below needs SYSDBA.
        engine.connect(CommonAttributes.SYSDBA_USER_NAME,
                    comnAtr.getPassword(CommonAttributes.SYSDBA_USER_NAME),
                    "SYSDBA");
        engine.setEchoOn();
        
        /*if the spfile name has three dot-separated parts with a three character middle part, rename it to <first part><DB_UNIQUE_NAME>.ora */
        String [] words=spfile.split("\\.");
        
        // Only a name of exactly three dot-separated parts with a three-letter middle part is
        // rewritten: +DG/spfile.tmp.ora with unique name orcl becomes +DG/spfileorcl.ora.
        if(words.length==3 && words[1].length()==3){ //get the 3 words
          spfile = words[0] + comnAtr.getDBUniqueName() + ".ora";
          
          Trace.out("spfile = "+spfile);
        }
        
        
        // The new spfile is created from the init file; a SQL failure propagates to
        // executeStepImpl, which reports it and, for non-OPS, falls back to init.ora.
        engine.executeSql("create spfile='" + spfile +
                          "' FROM pfile='" + initFile + "'");
        
        Trace.out( "****** spfile created, now create ifile  ********" );
        // Recording the spfile here is what later HA registration and the RAC ifile entries read
        // through getSpfile.
        database.setSpfile(spfile);
        // For OPS the existing HA registration of the unique name is pointed at the new spfile at
        // once.
        if(database.isOPS()){
          //set spfile registered HAS
          String dbName = comnAtr.getDBUniqueName();
          HADatabaseUtils haDBUtils = new HADatabaseUtils(dbName);
          haDBUtils.modify(spfile);
        }

        // write entry into ifile on the local host.
            Trace.out("create SPFILE entry in IFile");
            // The local ifile is named after the current SID, and its only line is the SPFILE
            // entry, so the instance reads the diskgroup spfile through it.
            String iFileName = instanceEntryObj.getIFileName(comnAtr.getSID());
            String spFileEntry = "SPFILE='"  + spfile + "'";
            Trace.out("Entry: " + spFileEntry + " is made in spfile: " + iFileName);
            osUtls.writeCommandIntoFile(iFileName, spFileEntry);

            Trace.out( "****** ifile created ********" );
        // Non-OPS databases are restarted at once so they run on the spfile; OPS databases are
        // restarted later in the RAC stage of executeStepImpl.
        if (!database.isOPS())
        {
           Trace.out("Bounce the database so that the database "
                  + "starts up using the spfile");
           database.databaseShutdown(stepContext);
           engine.connect(CommonAttributes.SYSDBA_USER_NAME,
                          comnAtr.getPassword(CommonAttributes.SYSDBA_USER_NAME),
                          "SYSDBA");
           Trace.out("Starting DB");
           engine.startup(); 
           Trace.out("Database bounced successfully");
        }
            // The spfile path goes into the SPFILE_CREATED summary line shown in the step details.
            String summMsg = null;
           Object[] msgs = new String[1];
           msgs[0] = spfile;
            summMsg = MessageFormat.format(
                       msgBundle.getString("SPFILE_CREATED"),
                       msgs);
           addDetail( summMsg );
    }

    /**
     * Creates an spfile on the file system or, for OPS, at the resolved cluster spfile path, from
     * the current init file. It records the result on the database object and restarts non-OPS
     * databases on it. Exceptions from the SQL engine or file operations propagate to the caller.
     */
    private void createSPFile( StepContext stepContext )
            throws IOException,
            InterruptedException,
            SQLFatalErrorException,
            StepExecutionException
    {
        ResourceBundle msgBundle =
            BackendResource.getBackendResource().getMessageResource();
        // A silent rerun of an already completed upgrade returns before any connection or file
        // change.
        CompManager compManager = (CompManager)stepContext;
        // if the run was already completed skip this
        if (compManager.isUpgradeRerun() && compManager.isSilentMode())
            return;
        Database database = compManager.getDatabase();
        CommonAttributes comnAtr = stepContext.getCommonAttributes();
        InitParamAttributes initParamAtr =
                                stepContext.getInitParamAttributes();
        StepSQLInterface engine = stepContext.getStepSQLInterface();
        OsUtils osUtls = OsUtilsBase.getOsUtils();
        InstanceEntryManipulator instanceEntryObj =
           InstanceEntryManager.
           getInstanceEntryManipulator(comnAtr.getOracleHome());
        
        String initFile = database.getInitFileName();
        // Default path: database directory, separator, then spfile<SID>.ora; for SID orcl this
        // ends in spfileorcl.ora. OPS databases replace it below.
        String spfile = instanceEntryObj.getDatabaseDirectory()
              + CommonAttributes.FILE_SEPARATOR + "spfile" + comnAtr.getSID() + ".ora";
        if(database.isDBUsesASM() && !database.isOPS())
        {
        }
        // For non-OPS an existing spfile at that path is copied aside to .bak, or to a unique name
        // if .bak already exists, and then deleted. The change is noted in the step details.
        if (spfile != null && (new File(spfile)).exists() && !database.isOPS())
        {
           String copyOfspfile = spfile + ".bak";
           if((new File(copyOfspfile)).exists()) copyOfspfile =
                           osUtls.getUniqueFileName(copyOfspfile);      

           Object[] msgs = new String[1];
           msgs[0] = copyOfspfile;
           Trace.out(MessageFormat.format(msgBundle.getString("POST_MIG_SPFILE_EXIST"),msgs));
           addDetail(MessageFormat.format(msgBundle.getString("POST_MIG_SPFILE_EXIST"),msgs));
           osUtls.copyFile(spfile,copyOfspfile);
           osUtls.deleteFile(spfile);
        }
        // OPS path resolution: the configured spfile template is expanded with the database name
        // as SID; if expansion throws, the default path above stays.
        if (database.isOPS())
        {
            try
            {
                String localSID = comnAtr.getSID();
                comnAtr.setSID(database.getDBName());
                spfile =
                    comnAtr.replaceVariables(initParamAtr.getSPFile());
                comnAtr.setSID(localSID);
            }
            catch (Exception e)
            {
                Trace.out(e);
            }
      
            ClusterUtils cUtil = stepContext.getClusterUtils();
            // When the attributes do not ask for an spfile, the database's recorded spfile is used
            // and the attributes are switched to it. With none recorded the expanded template
            // stays.
            if (!initParamAtr.useSPFile())
            {
                String oldSPFile = spfile;
                spfile = database.getSpfile();
                if (spfile != null)
                {
                    initParamAtr.setSPFile(spfile);
                    initParamAtr.setUseSPFile(true);
                }
                else
                {
                    spfile = oldSPFile;
                }
            }
            else
            {
                // When an spfile is requested and the configured one is not a raw device, the
                // recorded spfile replaces it only if that one is raw. Otherwise the expanded
                // template is used.
                String oldSPFile = spfile;
                spfile = initParamAtr.getSPFile();
                if (spfile != null && !cUtil.isRaw(spfile))
                {
                    spfile = database.getSpfile();
                    if (spfile != null && cUtil.isRaw(spfile))
                    {
                        initParamAtr.setSPFile(spfile);
                        initParamAtr.setUseSPFile(true);
                    }
                    else
                    {
                        spfile = oldSPFile;
                    }
                }
                else
                {
                    spfile = oldSPFile;
                }
            }
        }

        Trace.out("spfile location:=" + spfile );

        engine.connect(CommonAttributes.SYSDBA_USER_NAME,
                    comnAtr.getPassword(CommonAttributes.SYSDBA_USER_NAME),
                    "SYSDBA");
        engine.setEchoOn();

        engine.executeSql("create spfile='" + spfile +
                          "' FROM pfile='" + initFile + "'");
        // On Windows, non-OPS, the new spfile gets the same admin permissions the data files can
        // get.
        if(OsUtilsBase.isWindows() && !database.isOPS())
            osUtls.setAdminPermissions(spfile);

        database.setSpfile( spfile );

        // The restart makes a non-OPS instance pick up the spfile now; for OPS the RAC stage
        // restarts all instances later.
        if (!database.isOPS())
        {
           Trace.out("Bounce the database so that the database "
                  + "starts up using the spfile");
           database.databaseShutdown(stepContext);
           engine.connect(CommonAttributes.SYSDBA_USER_NAME,
                          comnAtr.getPassword(CommonAttributes.SYSDBA_USER_NAME),
                          "SYSDBA");
           Trace.out("Starting DB");
           engine.startup();
           Trace.out("Database bounced successfully");
        }
            String summMsg = null;
           Object[] msgs = new String[1];
           msgs[0] = spfile;
            summMsg = MessageFormat.format(
                       msgBundle.getString("SPFILE_CREATED"),
                       msgs);
           addDetail( summMsg );
    }

    /**
     * Writes a fresh init<SID>.ora in the database directory from the database object's
     * parameters. The new name is set before createInitOra so the file is written there; on
     * IOException the old name is restored and an error line goes to the summary instead.
     */
    private void createInitFile(CommonAttributes comnAtr, 
        Database database, ResourceBundle msgBundle)
        throws StepExecutionException
    {
        Trace.out( "Creating Init.ora in Postupgrade step" );
  
        OsUtils osUtils = OsUtilsBase.getOsUtils();
        InstanceEntryManipulator instanceEntryObj =
           InstanceEntryManager.
           getInstanceEntryManipulator(comnAtr.getOracleHome());
   
        String oldInitFile = database.getInitFileName();        
        String newInitFile =  instanceEntryObj.getDatabaseDirectory()
            + CommonAttributes.FILE_SEPARATOR + "init" + comnAtr.getSID() + ".ora";
           
        Trace.out( "old initFile location:=" + oldInitFile );        
        Trace.out( "new initFile location:=" + newInitFile );
            
        database.setInitFileName(newInitFile);
        Object[] msgs = new String[1];
        String summMsg = null;
        try
        {
            database.createInitOra();
            msgs[0] = newInitFile;
            summMsg = MessageFormat.format(
                                    msgBundle.getString("INITFILE_CREATED"),
                                    msgs);
         }
         catch(IOException ioe)
         {
            database.setInitFileName( oldInitFile );
            msgs[0] = oldInitFile;        
            summMsg = MessageFormat.format(
                                    msgBundle.getString("POST_MIG_INITFILE_ERROR"),
                                    msgs);
         }
         addDetail( summMsg );
    }
    
    /**
     * Adjusts listener parameters and net-service aliases for OPS databases; non-OPS returns at
     * once. Any exception is rethrown as StepExecutionException, which executeStepImpl reports as
     * a network configuration error.
     */
    public void updateNetworkAliases( StepContext stepContext )
            throws StepExecutionException
    {
        CompManager compMgr = (CompManager) stepContext;
        Database database = compMgr.getDatabase();

        if (!database.isOPS())
        {
            return;                 // update-network alias is NOT OPS rel.
        }

        CommonAttributes comnAtr = compMgr.getCommonAttributes();
        InitParamAttributes initAttr = compMgr.getInitParamAttributes();
        CommonOPSAttributes opsAttr = comnAtr.getOPSAttributes();
        String dbName = comnAtr.getDBName();
        String gDbName = comnAtr.getGDBName();
        String nodeNames[] = opsAttr.getNodeNames();
        String remoteNodes[] = opsAttr.getRemoteNodeNames();
        String instanceNames[] = opsAttr.getInstanceNames();
        ClusterDatabaseUtils clustdbUtils = opsAttr.getClustdbUtils();
        ClusterUtils clusterUtils = compMgr.getClusterUtils();
        DBParameter param = null;
        InitParameterFile initParam = initAttr.getInitParameterFile();
        HAUtils haUtils = HAUtils.getInstance();

        try{
            // For TB databases local_listener is excluded for every instance and remote_listener
            // is set to the SCAN EZConnect string alone; no listener aliases are added or copied.
            if(compMgr.getDatabase().isTBDB()){
                for (int i = 0; i < instanceNames.length;
                     i++)
                {
                    param = initAttr.getDBParameter(instanceNames[i],
                        "local_listener");
                    if (param != null)
                    {
                        param.setInclude(false);
                    }
                }
                String scanEZConnect = haUtils.getScanEZConnectString();
                //update REMOTE_LISTENER parameter in init.ora
                initParam.setParameter("remote_listener", scanEZConnect);
                return;
            }
            
            // The network helper works on all nodes, in shared mode when the home is shared, and
            // adds remote listener entries.
            NetworkUtilsOPS netUtilsOPS =
                    new NetworkUtilsOPS(nodeNames, comnAtr.getOracleHome(),
                                        ClusterUtils.isShared(
                comnAtr.getOracleHome(), nodeNames));
            netUtilsOPS.setRemoteListener(true);
            netUtilsOPS.setClustDbUtils(clustdbUtils);

            Trace.out("Try to get the Listeners to modify");
            // The listener list is filled on demand if no earlier stage filled it, so this method
            // also works when called on its own.
            String[] listeners = compMgr.getListenersToUpdate();
            if( listeners == null || listeners.length == 0 )
            {
                stepContext.setListenersToUpdate();
                listeners = compMgr.getListenersToUpdate();
                Trace.out(
                    "No. of listeners to update = " + listeners.length);
            }


            // Only the first node is checked; if it needs no local listener, none of the instances
            // are given local listener entries.
            boolean needLocalListener = netUtilsOPS.needLocalListener(listeners,
                nodeNames[0], false);
            Trace.out("needLocalListener = " + needLocalListener);
            if ((!needLocalListener))
            {
                Trace.out("Local listeners are not required");
                return;
            }

            Trace.out("initAttr.setLocalListenerEntry");
            // Turns on local_listener entries for all instances in the attributes before the loop
            // reads each one back.
            initAttr.setLocalListenerEntry(true, instanceNames);
            String initParamValue = null;
            
            //add the local listener item when required
           
            Vector aliases = new Vector(instanceNames.length + 1);
            // Instance i is assumed to run on node i, since nodeNames[i] is passed with
            // instanceNames[i]; each alias is added once to the list copied to the remote nodes.
            for (int i = 0; i < instanceNames.length;
                 i++)
            {
                param = initAttr.getDBParameter(instanceNames[i],
                                                   "local_listener");
                if (param != null && param.isInclude())
                {
                    initParamValue = initParam.getValue(instanceNames[i],"local_listener");
                    if (initParamValue == null)
                    {
                        Trace.out("init.ora does not have local_listener entryAdding one now");
                        // If the init.ora lacks local_listener for this instance, the attribute's
                        // quoted value is added, so the init.ora and the net entries agree.
                        initParam.addParameter(param.getInstance(), param.getName(), param.getFullQuotedValue());
                    }
                    Trace.out("Adding local listener entry for SID:" +
                              instanceNames[i]);
                    String listenerAlias = param.getStringValue();
                    Trace.out("listenerAlias="+listenerAlias);
                    // An empty alias adds no listener entry and no alias to copy.
                    if (!listenerAlias.equals(""))
                    {
                        netUtilsOPS.addLocalListenerEntry(listeners, listenerAlias, nodeNames[i], true);
                        if (!aliases.contains(listenerAlias))
                        {
                            aliases.addElement(listenerAlias);
                        }
                    }
                }
                // The dispatcher alias is added for every instance's node and kept once in the
                // alias list, however many instances share it.
                String mtsServerAlias = initAttr.getMtsServerAlias();
                Trace.out("mtsServerAlias = " + mtsServerAlias);
                Trace.out(
                    "addMtsDispatcherEntry = "
                    + netUtilsOPS.addMtsDispatcherEntry(
                    listeners, mtsServerAlias, nodeNames[i], true));
                if (!aliases.contains(mtsServerAlias))
                {
                    aliases.addElement(mtsServerAlias);
                }

                // Put it in the init.ora.
                DBParameter remoteLisParam = initAttr.getDBParameter(
                    "remote_listener");
                // When remote_listener already exists with a different value it is replaced by the
                // dispatcher alias and included; a matching value is left alone.
                if (remoteLisParam != null)
                {
                    if (!mtsServerAlias.equals(remoteLisParam.
                                               getStringValue()))
                    {
                        remoteLisParam.setValue(mtsServerAlias);
                        remoteLisParam.setInclude(true);
                        remoteLisParam.
                            setBasic(initAttr.isBasicParameter(
                            remoteLisParam.getName()));
                        remoteLisParam.
                            setCategory("4020");
                    }

                }
                else
                {
                    // remote listener not found, create it
                    remoteLisParam = new DBParameter(
                        "remote_listener",
                        mtsServerAlias, true);
                    remoteLisParam.
                        setBasic(initAttr.isBasicParameter(remoteLisParam.
                        getName()));
                    remoteLisParam.
                        setCategory("4020");
                    
                }
                //update REMOTE_LISTENER parameter in init.ora
                String scanEZConnect = haUtils.getScanEZConnectString();
                // The init.ora value combines both: alias A and SCAN string S give remote_listener
                // = A,S.
                initParam.setParameter("remote_listener", mtsServerAlias + "," + scanEZConnect);
                Trace.out("REMOTE_LISTENER = " + mtsServerAlias + " added");
                
            }

            // copy entries from master host to remote nodes
            String lsnrAliases[] = new String[aliases.size()];
            // The collected aliases are copied from the local node's configuration to each remote
            // node; the status of each copy is only traced.
            aliases.copyInto(lsnrAliases);
            Trace.out(
                "lsnrAliases.length = " + lsnrAliases.length);

            for (int i = 0; i < remoteNodes.length; i++)
            {
                Trace.out("copying alias entries to remote nodes");
                Trace.out("status = " +
                          netUtilsOPS.copyListenerEntries(lsnrAliases,
                    remoteNodes[i], false));
            }

        }
        catch (Exception e)
        {
            Trace.out(e);
            throw new StepExecutionException(e.getMessage());
        }
    }

    /**
     * Backs up the network file from the old and, when different, the new home before the OPS
     * reconfiguration; a failure to find the file names is shown and the backup is skipped.
     */
    private void backupNetworkConfig( StepContext context )
    {
        CompManager compMgr = (CompManager) context;
        Database database = compMgr.getDatabase();
        CommonAttributes comnAtr = compMgr.getCommonAttributes();
        CommonOPSAttributes opsAttr = comnAtr.getOPSAttributes();

        String nodeNames[] = opsAttr.getNodeNames();
        String localNodeName = opsAttr.getLocalNodeName();

        String oldOracleHome = database.getOldOracleHome();
        String newOracleHome = comnAtr.getOracleHome();

        String[] tnsFiles = null;
        String tnsFile1 = null;
        String tnsFile2 = null;

        try
        {
            NetworkUtils netConfig = 
                new NetworkUtils(oldOracleHome);
            // The same file index is asked of the helper for each home, so the two names are
            // comparable below.
            tnsFile1 =
                netConfig.getFilename(0);

            // Homes with the same path need only one lookup; tnsFile2 stays null.
            if (!oldOracleHome.equals(newOracleHome))
            {
                netConfig = 
                    new NetworkUtils(newOracleHome);
                tnsFile2 =
                    netConfig.getFilename(0);
            }
        }
        catch (Exception e)
        {
            Trace.out(e);
            getMessageHandler().showMessage(e.getMessage(), 
                1);
            return;
        }

        // Duplicates are dropped: the same file in both homes yields a one-element array, two
        // different files a two-element array.
        if (tnsFile2 == null || tnsFile1.equals(tnsFile2))
            tnsFiles = new String[]{tnsFile1};
        else
            tnsFiles = new String[]{tnsFile1, tnsFile2};

        for (int j = 0; j < tnsFiles.length; j++)
        {
            File f = new File(tnsFiles[j]);
            String tnsDir = f.getParent();

            // A file in a shared directory is backed up once on the local node; otherwise every
            // node backs up its own copy.
            if (context.getClusterUtils().isShared(tnsDir, nodeNames))
            {
                Trace.out(tnsFiles[j] + " is on shared path.");
                compMgr.backupFile(localNodeName,
                                   tnsFiles[j]);
            }
            else
            {
                Trace.out(tnsFiles[j] + " is NOT on shared path.");
                for (int i = 0; i < nodeNames.length; i++)
                {
                    compMgr.backupFile(nodeNames[i],
                                       tnsFiles[j]);
                }
            }
        }
    }
    private void deleteOldOHNetworkConfig( StepContext context )
    {
        CompManager compMgr = (CompManager) context;
        CommonAttributes comnAtr = compMgr.getCommonAttributes();
        CommonOPSAttributes opsAttr = comnAtr.getOPSAttributes();
        String dbName = comnAtr.getDBName();
        String gdbName = comnAtr.getGDBName();
        String gdbUniqueName = comnAtr.getGlobalDBUniqueName();
        Database database = compMgr.getDatabase();
        ClusterDatabaseUtils clustdbUtils = opsAttr.getClustdbUtils();
        String nodeNames[] = opsAttr.getNodeNames();
        String instanceNames[] = opsAttr.getInstanceNames();
        String
            oraListeners[] = (String[]) context.getListenersToUpdate();
        String oldOracleHome = database.getOldOracleHome();
        String listenerAliases[] = 
            context.getInitParamAttributes().getListenerAliases(instanceNames);
        NetworkUtilsOPS netConfig = null;

        Trace.out("deleteOldOHNetworkConfig: length of oraListeners=" +
                  oraListeners.length);
        Trace.out(
            "DeleteOldOHNetworkConfig: length of listenerAliases=" +
            listenerAliases.length);

        Trace.out("Deleting network config in OracleHome:" + oldOracleHome);
        try
        {
            context.getClusterUtils();
            netConfig =
                new NetworkUtilsOPS(nodeNames, oldOracleHome,
                                    ClusterUtils.isShared(oldOracleHome,
                nodeNames));
            netConfig.setClustDbUtils(clustdbUtils);

            netConfig.deleteNetServiceEntries(
                gdbName,
                gdbName.equals(gdbUniqueName) ? null : gdbUniqueName,
                instanceNames, listenerAliases);
        }
        catch (Exception e)
        {
            Trace.out(e);
            getMessageHandler().showMessage(e.getMessage(), 
                1);
            // not a fatal error
        }
    }
    
    /**
     * Rebuilds the cluster registration for the new home. Non-TB databases have their old
     * configuration and services deleted and are registered again with their services and tns
     * entries; TB databases have their existing registration upgraded. The spfile attributes are
     * temporarily overridden and restored at the end.
     */
    private void createHADatabaseConfig(StepContext stepContext)
    {
        CompManager compMgr = (CompManager)stepContext;
        compMgr.getHACompManager();
        CommonAttributes comnAttr = compMgr.getCommonAttributes();
        CommonOPSAttributes opsAttr = comnAttr.getOPSAttributes();
        InitParamAttributes initAttr = compMgr.getInitParamAttributes();
        Database database = compMgr.getDatabase();
        
        String newOHome = compMgr.getNewOracleHome();
        String dbName = comnAttr.getDBUniqueName();
        String gdbName = comnAttr.getGlobalDBUniqueName();
        String dbDomain = comnAttr.getDBDomain();
        
        ClusterDatabaseUtils cdbUtils = opsAttr.getClustdbUtils();
        ClusterUtils cUtils = compMgr.getClusterUtils();
        HAService[] haServices = null;
        VIPAddress dbCluVIPAddr = null;
        
        Trace.out("enter createHADatabaseConfig dbname " + dbName + " gdbName " + gdbName + " dbDomain " + dbDomain);
        
        //reset SPFILE information for database creation
        boolean bSPFileUsed = initAttr.useSPFile();
        // The original spfile settings are saved so they can be put back at the end; createSPFile
        // later reads them unchanged.
        String oldSPFile = initAttr.getSPFile();
        // When no spfile is requested, the database's recorded spfile, if any, is used for the
        // registration only.
        if (!bSPFileUsed) {
            String spFileToUse = database.getSpfile();
            if ( spFileToUse != null && spFileToUse.length() > 0) {
                Trace.out("Settig SPFile = " + spFileToUse + " for updating OCR config");
                initAttr.setSPFile(spFileToUse);
                initAttr.setUseSPFile(true);
            }
            
        }

        
        String nodeNames[] = null, instanceNames[] = null;

        boolean isTBDB = database.isTBDB();
        HADatabaseUtils haDBUtils = null;
        // TB databases reuse the HA helper kept in the OPS attributes; everything under the next
        // block is skipped for them.
        if(isTBDB){
          haDBUtils = opsAttr.getHAdbUtils();
        }
        
        if(!isTBDB)
        {
        // Without a cached cluster helper one is built for the global name and tagged with the
        // database release: not 10g maps to 9.2, then 10.1, 10.2, and anything later to 11.1.
        if (cdbUtils == null)
        {
            cdbUtils = new ClusterDatabaseUtils(gdbName, cUtils);
            if(!database.isDBon10g())
            {
                Trace.out("Database is 92, setting HA to false");
                cdbUtils.setVersion(Version.get92Version());
            }
            else if (database.isDBon101())
            {
                Trace.out("Database is 10.1, setting version to 10.1");
                cdbUtils.setVersion(Version.get101Version());
            }else if (database.isDBon102())
            {
                Trace.out("Database is 10.2, setting version to 10.2");
                cdbUtils.setVersion(Version.get102Version());
            }
            else
            {
            Trace.out("Database is 11.1, setting version to 11.1");
            cdbUtils.setVersion(Version.get111Version());
            }
            
            // The new helper is stored in the attributes and the node and instance lists are
            // refreshed from it before they are read below.
            opsAttr.setConfiguredAttributes(cdbUtils);
            stepContext.updateNodeList();
            stepContext.updateInstanceList();
           
        }
       
        
        haServices = database.getHAService();
        nodeNames = opsAttr.getNodeNames();
        instanceNames = opsAttr.getInstanceNames();
        
        Trace.out("Deleting old version of db resource from OCR");
        Trace.out("Removing the database object");
        // Services are removed before the database configuration; a failure to remove service
        // attractors is ignored, and a failure to delete services is shown.
        if (haServices != null && haServices.length > 0)
        {
            Trace.out ("Removing service attractors if any");
            
            try{
                cdbUtils.removeServiceAttractors();
                Trace.out("Service attractors removed");
            }
            catch(Exception sse){}
                
            try
            {
               if(cdbUtils.deleteHAServices()){
                       Trace.out("Database HA services are deleted successfully");
               }
            } 
            catch(ServiceException se)
            {
                Trace.out("Error deleting database HA services of " + gdbName);
                Trace.out(se);
                getMessageHandler().showMessage(se.getMessage(), 1);
            }

               

        }
       
        try
        {
         // The old release's configuration is deleted so the database can be registered again for
         // the new home; a failure is shown and registration is still tried.
         cdbUtils.delete();
        }
        catch(oracle.ops.mgmt.database.ConfigurationException ce)
        {
         Trace.out("Failed to remove configuration of the database:" + gdbName);
         getMessageHandler().showMessage(ce.getMessage(),1);
        }


        Trace.out("Creating HA database OCR configuration");
        // Before 10g, when the cluster supports aliases, a VIP is created once for the database
        // from its cluster alias; a VIP failure is shown and the method goes on.
        if (!database.isDBon10g() && cUtils.isClusterAliasSupported())
        {
            //retrieve cluster alias from interface
            String dbCluaAddr = null;

            Trace.out("Retrieving the database cluster alias");
            try
            {
                dbCluaAddr = cUtils.getDBClusterAlias(gdbName);
                Trace.out("dbCluaAddr = " + dbCluaAddr);

                // first time creation of database cluster resource needs VIP
                // we only need create a VIP resource based on cluster alias information
                // this configuration info is per database per cluster not per instance
                Trace.out("Creating VIP for the database: " + gdbName);
                VIP dbVIp = cUtils.createVIP(gdbName, newOHome, dbCluaAddr, null);
                dbCluVIPAddr = dbVIp.getVIPAddress();
                Trace.out("dbCluVIPAddr = " + dbCluVIPAddr);
            }
            catch( VirtualIPException vp )
            {
                Trace.out("Error in getting the database cluster alias");
                Trace.out(vp);
                getMessageHandler().showMessage(vp.getMessage(),1);
            }
        }
        }
        
        //replace variable for spfile especially for dba role
        String spFileName = null;
        // The spfile name is expanded with the current attributes. If the text has bad variable
        // markers or unknown variables, the unexpanded name is used as is.
        if (initAttr.useSPFile()){
            try{
                spFileName = comnAttr.replaceVariables(initAttr.getSPFile());
            }catch(VariableFormatException vfe){
                Trace.out("Marker variables not found");
                spFileName = initAttr.getSPFile();
            }catch(VariableNotFoundException vnfe){
                Trace.out("variable Format is unknown");
                spFileName = initAttr.getSPFile();
            }
        }
        
        //upgrade TB db to the new Oracle home
        if(isTBDB)
        {
            // The old spfile and version are stored on the database object before the upgrade. A
            // missing registered spfile leaves the name empty and the version unset.
            Trace.out("upgrade TB db to new Oracle Home: " + newOHome);
            String oldSpfile ="";
            try {
              try{
              oldSpfile = haDBUtils.getSPFileName();
              database.setOldVersion(haDBUtils.getVersion());
              } catch(NotExistsException e) {
                Trace.out("cannot get old spfile registered");
                Trace.out(e.getMessage());
                Trace.out(e);
              }
              
              //we get the old spfile name and store it in config object for later use
              database.setOldSpfile(oldSpfile);
              
              // The registration is moved to the new home first and then pointed at the resolved
              // spfile name; each failure is shown and the method continues.
              haDBUtils.upgrade(newOHome);               
              //set default spfile to new oracle home if it was using spfile
            
              haDBUtils.modify(spFileName);
              
            } catch (DatabaseException de)
            {
                Trace.out("Exception while upgrade db of TB CRS " + de);
                Trace.out(de.getMessage());
                getMessageHandler().showMessage(de.getMessage(), 1);
            }catch(ServerException se1)
            {
                Trace.out("Exception while upgrade db of TB CRS " + se1);
                Trace.out(se1.getMessage());
                getMessageHandler().showMessage(se1.getMessage(), 1);
            }catch(NotExistsException ne)
            {
                Trace.out("Exception while upgrade db of TB CRS " + ne);
                Trace.out(ne.getMessage());
                getMessageHandler().showMessage(ne.getMessage(), 1);
            }
            catch(AlreadyUpgradedException aue)
            {
                Trace.out("Exception while upgrade db of TB CRS " + aue);
                Trace.out(aue.getMessage());
                getMessageHandler().showMessage(aue.getMessage(), 1);
            }
            catch(CompositeOperationException coe)
            {
                Trace.out("Exception while upgrade db of TB CRS " + coe);
                Trace.out(coe.getMessage());
                getMessageHandler().showMessage(coe.getMessage(), 1);
            }
           
        }      
        // register database with TB CRS using ha
        if (!isTBDB)
        {
            try
            {
                // Non-TB databases get a server group named after the unique name on all cluster
                // nodes, then a registration with the options built below.
                HAUtils haUtils  = HAUtils.getInstance();
                
                Trace.out("spfile for TB CRS registration " + spFileName + " " + nodeNames + " " + gdbName);
                Server[] servers = haUtils.getServerArray(nodeNames);
                haUtils.createLegacyTypeServerGroup(dbName, 0, -1, 0, null, servers);
                DatabaseOptionalArgs dbOptArgs = new DatabaseOptionalArgs();
                // Only values that are present are put in the options: the spfile when resolved,
                // disk groups when storage type 1 yields any, and the domain when non-empty.
                if(spFileName != null)
                    dbOptArgs.setSPFile(spFileName);
                
                // The instance-to-node map is built from the two lists, again pairing entries by
                // position.
                Map instNodeMap = haUtils.getNodeMap(instanceNames, nodeNames);
                dbOptArgs.setInstanceNodeMap(instNodeMap);
                if(compMgr.getStorageType() == 1)
                {
                    List list = ASMUtils.getASMUtils().getDataBaseDiskGroups(dbName);
                    if(list != null && list.size() > 0)
                           dbOptArgs.setDiskGroupList(list);
        
                                    
                }
                
                if(dbDomain != null && dbDomain.length() > 0)
                    dbOptArgs.setDBDomain(dbDomain);

                haDBUtils = new HADatabaseUtils(dbName);
                
                Trace.out("Creating database registry with TB CRS, oracle home:="+
                     newOHome + " spfile :=" + spFileName );
                
                String[] sgs= new String[1];
                sgs[0] = dbName;
                // The database is registered from the new home into the single server group
                // created above.
                haDBUtils.create(newOHome, dbOptArgs, sgs, true);
                Trace.out("Database successfully registered with TB CRS");
            }
            catch(NodeException ne)
            {
                // Registration failures are formatted with RECREATE_DB_RSC_ERR and shown; the
                // service stage below still runs.
                Trace.out("Exception while recreating database resource " + ne);
                Object [] msgs = new String[1];
                msgs[0] = ne.getMessage();
                ResourceBundle msgBundle = BackendResource.getBackendResource().getMessageResource();
                getMessageHandler().showMessage(MessageFormat.format(msgBundle.getString("RECREATE_DB_RSC_ERR"), msgs), 1);
            }
            catch(AlreadyExistsException ae)
            {
                Trace.out("Exception while recreating database resource " + ae);
                Object[] msgs = new String[1];
                msgs[0] = ae.getMessage();
                ResourceBundle msgBundle = BackendResource.getBackendResource().getMessageResource();
                getMessageHandler().showMessage(MessageFormat.format(msgBundle.getString("RECREATE_DB_RSC_ERR"),msgs), 1);
            }
            catch(SoftwareModuleException se)
            {
                Trace.out("Exception while recreating database resource " + se);
                Object[] msgs = new String[1];
                msgs[0] = se.getMessage();
                ResourceBundle msgBundle = BackendResource.getBackendResource().getMessageResource();
                getMessageHandler().showMessage(MessageFormat.format(msgBundle.getString("RECREATE_DB_RSC_ERR"), msgs), 1);
            }
            catch(ServerException svre)
            {
                Trace.out("Exception while recreating database resource " + svre);
                Object[] msgs = new String[1];
                msgs[0] = svre.getMessage();
                ResourceBundle msgBundle = BackendResource.getBackendResource().getMessageResource();
                getMessageHandler().showMessage(MessageFormat.format(msgBundle.getString("RECREATE_DB_RSC_ERR"),msgs), 1);
            }
            catch(NotExistsException eae)
            {
                Trace.out("Exception while recreating database resource " + eae);
                Object[] msgs = new String[1];
                msgs[0] = eae.getMessage();
                ResourceBundle msgBundle = BackendResource.getBackendResource().getMessageResource();
                getMessageHandler().showMessage(MessageFormat.format(msgBundle.getString("RECREATE_DB_RSC_ERR"),msgs), 1);
            }

        //  create services for the database with TB CRS
            try
            {
                // Services that existed before the upgrade are registered again for the instances
                // and nodes, and then get tns entries in the new home.
                if (haServices != null && haServices.length > 0)
                {
                    Trace.out("Re-create the ha services..");
                    haDBUtils = new HADatabaseUtils(dbName);
                    Trace.out("database services TB CRS registration " + nodeNames + " " + dbName);
                    haDBUtils.createServices(haServices, instanceNames, nodeNames);

                    Trace.out("Database services successfully registered with TB CRS");
                    Trace.out("ha services created.");
                    
                    Trace.out("creating tns entries for ha services ...");
                    

                    // The services get dedicated-server entries unless MTS is configured in the
                    // parameters.
                    boolean bDedicated =
                        !stepContext.getInitParamAttributes().isMTSConfigured();

                    NetworkUtilsOPS netUtils =
                        new NetworkUtilsOPS(nodeNames, comnAttr.getOracleHome(),
                                            stepContext.validateShared());
                    netUtils.setClustDbUtils(cdbUtils);
                                        
                    // As in updateNetworkAliases, the listener list is filled on demand when
                    // empty.
                    String[] listeners = compMgr.getListenersToUpdate();
                    if( listeners == null || listeners.length == 0 )
                    {
                        stepContext.setListenersToUpdate();
                        listeners = compMgr.getListenersToUpdate();
                        Trace.out(
                            "No. of listeners to update = " + listeners.length);
                    }

                    netUtils.createHAServices(haServices, comnAttr.getDBDomain(), listeners, bDedicated);
                    
                    Trace.out("tns entries for ha services have been created.");

                }
            }
            catch(NodeException ne)
            {
                Trace.out("Exception while registering services with TB CRS " + ne);
                getMessageHandler().showMessage(ne.getMessage(), 1);
            }
            catch(AlreadyExistsException ae)
            {
                Trace.out("Exception while registering services with TB CRS " + ae);
                getMessageHandler().showMessage(ae.getMessage(), 1);
            }
            catch(SoftwareModuleException se)
            {
                Trace.out("Exception while registering services with TB CRS " + se);
                getMessageHandler().showMessage(se.getMessage(), 1);
            }
            catch(ServerException svre)
            {
                Trace.out("Exception while registering services with TB CRS " + svre);
                getMessageHandler().showMessage(svre.getMessage(), 1);
            }
            catch(NotExistsException eae)
            {
                Trace.out("Exception while registering services with TB CRS " + eae);
                getMessageHandler().showMessage(eae.getMessage(), 1);
            }
            catch(NetAPIException ne)
            {
                Trace.out("Failed to add services for the database to tnsnames.ora: " + gdbName);
                getMessageHandler().showMessage(ne.getMessage(), 1);
            }
            catch(CompositeOperationException coe)
            {
                Trace.out("Exception while registering services with TB CRS " + coe);
                getMessageHandler().showMessage(coe.getMessage(), 1);
            }
        }

        //set the new OracleHome
        comnAttr.setOracleHome(newOHome);
        // The new home becomes current only after the old configuration has been read and removed,
        // since the deletes above work against the old release's registration.
        opsAttr.setOracleHome(newOHome);

        //refresh the node and instance lists
        stepContext.updateNodeList();
        // Node and instance lists are refreshed again after the home change so later stages see
        // the lists for the new home.
        stepContext.updateInstanceList();

        //reset SPFILE 
        Trace.out("Resetting SPFILE for SPFILE creation");
        // Restores the spfile settings saved at the start, so the override above affects only the
        // registration.
        initAttr.setUseSPFile(bSPFileUsed);
        initAttr.setSPFile(oldSPFile);
    }
    
    /**
     * PostMigration Step needs to handle error differently, so this method
     * overrides the parent class one
     *
     * @param error   Recoverable Error messages
     * @return true to ignore this error, false not to ignore
     */
    public boolean handleNonIgnorableError(String[] error)
    {
        // set step to be skipped
        setStepSkipped();
        
        // show error message regardless of silent or non-silent mode
        StringBuffer msg = new StringBuffer();
        // Each message is followed by a newline, in array order, so exception text comes first and
        // the bundle message under it.
        for(int i=0;i<error.length;i++) {
            msg.append(error[i] + "\n");
        }
         
        // During cancel the text is shown alone. Otherwise the POST_STEP_ERROR text is added, and
        // the errors go into the summary through SUMM_MIG_ERROR_IGNORE_MESSAGE, where a formatting
        // failure is ignored.
        if (m_bOnCancel)
        {
            getMessageHandler().showMessage(
                    msg.toString(),
                    1,
                    1, 1);
        }
        else
        {
            ResourceBundle msgBundle =
                BackendResource.getBackendResource().getMessageResource();
            getMessageHandler().showMessage(
                msg.toString()+ "\n" + msgBundle.getString("POST_STEP_ERROR"),
                1,
                1, 1);
              // add the post upgrade errors to the summary
              Object [] msgs = new String[1];
              msgs[0] = msg.toString();
              try {
              String summMsg = MessageFormat.format(msgBundle.getString(
                        "SUMM_MIG_ERROR_IGNORE_MESSAGE"),
                        msgs);
              addDetail( summMsg );
              } catch (Exception e) { // do nothing
              }
        }
        // The result is always true, so each reported error is treated as ignorable and the caller
        // continues; the step is only marked skipped.
        return true;
    }
    
    
    /**
     * Cancel method implementation.
     *
     * @param stepContext Step Context
     * @exception StepExecutionException
     */
    public void cancel(StepContext stepContext) throws StepExecutionException
    {
        try
        {
            // The superclass cancel runs first; in silent mode without a restore request nothing
            // else is done.
            super.cancel(stepContext);
            
            CompManager compManager = (CompManager)stepContext;
            // Nothing to be done in silent mode unless a restore is requested
            if(compManager.isSilentMode() && !compManager.toRestore())
            {
                return;
            }
            
            // Delete the welcome file
            File welcomeFile =
                new File(compManager.getWelcomeTo10gPath());
            // The welcome file for the new release is removed on cancel if it exists.
            if (welcomeFile.exists()) {
            Trace.out("Delete the 10g R2 Welcome File ");
            welcomeFile.delete();
            }

            // From here on errors are shown without the summary detail, and the UI manager is
            // stored for the helpers and the restore callback.
            m_bOnCancel = true;
            m_compMgr = (UICompManager)stepContext;
            Database database = m_compMgr.getDatabase();
            
            // A recorded backup location means a backup was taken, which changes both the early
            // return below and the restore prompt text.
            boolean backupDonebyDBUA =
                (database.getBackupLocation() != null);
            
            Trace.out("Cancel Operation, Was Backup done by DBUA:=" +
                backupDonebyDBUA);

            try
            {
                
                // execute the migration tasks without which the migration 
                // tasks will be left in dirty state.
                CommonAttributes comnAtr = stepContext.getCommonAttributes();
                StepSQLInterface engine = stepContext.getStepSQLInterface();
                StepErrorHandler errHandler = stepContext.getStepErrorHandler();
                // clear all errors in case of post upgrade errors
                errHandler.clearErrors();
                errHandler.setErrorListener(this);
                

                // The deferred SQL from the upgrade is run here; without it the settings would be
                // left half applied.
                engine.connect(CommonAttributes.SYSDBA_USER_NAME,
                        comnAtr.getPassword(comnAtr.SYSDBA_USER_NAME),
                        "SYSDBA");
                ResourceBundle msgBundle =
                    BackendResource.getBackendResource().getMessageResource();
                
                boolean dbOpen = true;
                
                // If a backup was taken but did not succeed, none of the deferred SQL or the OPS
                // restart runs; the restore prompt still follows.
                if(backupDonebyDBUA && !database.getBackupStatus())
                {
                    return;
                }
                
                // A closed database is started: non-OPS is shut down and restarted with the init
                // file named explicitly, OPS with a plain startup.
                if (!database.isDBOpen(engine, errHandler))
                {
                    Trace.out("Trying to startup the db to exectue post mig stuff");
                    try
                    {
                        if(!database.isOPS())
                        {
                            engine.shutdown(1);
                            engine.startup(" pfile=\""+ database.getInitFileName()+ "\"");
                        }
                        else
                        {
                             engine.startup("");
                        }

                    }
                    catch (Exception e)
                    {
                        Trace.out("Could not startup the database in cancel opn.");
                        dbOpen = false;
                        // If the database cannot be opened, the user is told which work was not
                        // done and where the SQL log will be, and the SQL is written there to run
                        // later.
                        Object[] msgs = new String[3];
                        msgs[0] = msgBundle.
                            getString("POST_MIG_SYS_RESOURCE_ERROR");
                        msgs[1] = msgBundle.getString("POST_MIG_SETTINGS_ERROR");
                        Object[] args = new String[1];
                                
                            args[0] = getPostMigSqlsLog();
                            
                        msgs[2] = MessageFormat.format
                            (msgBundle.getString("POST_MIG_SQL_LOCATION"),args);
                        
                        String errMessage = MessageFormat.format
                            (msgBundle.getString("POST_MIG_DB_NOT_OPEN"),msgs);
                        Trace.out(e);
                        String[] error = new String[2];
                        error[0] = e.getMessage();
                        error[1] = errMessage;
                        
                        handleNonIgnorableError(error);
                        
                        // Write the sqls to log file
                        Trace.out("Create the PostMigration SQLs log file");
                        WriteToPostMigSqlLog((String) args[0]);
                    }
                }

                // The deferred work runs only on an open database, in the same order as
                // executeStepImpl: system resources, settings, account status, then the OPS
                // restart.
                if (dbOpen)
                {
                    // these operations need the database to be open
                    if (m_compMgr.getMigSystemResource() != null)
                    {
                      (m_compMgr.getMigSystemResource()).postExecute(stepContext);
                    }
                    
                    if (m_compMgr.getMigSettings() != null)
                    {
                      (m_compMgr.getMigSettings()).postExecute(stepContext);
                    }
                    // Revert the user account status
                    Trace.out("Postupgrade: Reverting the user account status");
                    database.revertUserAccountStatus();
                    
                    if (database.isOPS())
                    {
                        Trace.out("Creating SPFile");
                        try
                        {
                            database.restartOPSDuringMigration(stepContext);
                        }
                        catch (Exception e1)
                        {
                            Trace.out(e1);
                            
                        }
                    }
                }
            }
            catch(Exception e1)
            {
                // Any failure in the finishing work is only traced, so the restore prompt is
                // always reached.
                Trace.out(e1);
            }

            ResourceBundle sbundle = BackendResource.getBackendResource().getStringResource();
            ResourceBundle rbundle = UIResource.getUIResource().getResource();
            ResourceBundle msgBundle =
                BackendResource.getBackendResource().getMessageResource();
            
            String restoreConfirm = null;
            
            // The prompt offers a full database restore when a backup was taken, otherwise a
            // restore of settings only.
            if(backupDonebyDBUA)
            {
                restoreConfirm=  sbundle.getString( "RESTORE_CONFIRMATION_DATABASE" );
            }
            else
            {
                restoreConfirm=  sbundle.getString( "RESTORE_CONFIRMATION_SETTINGS_ONLY" );
            }
            


            // A reply of 4 from the dialog starts the restore; any other reply only prints the
            // cancel text.
            if( m_compMgr.getMessageHandler().showMessage( restoreConfirm,
                    1, 3,
                    5 ) == 4 )
            {
                WaitDialog wdlg = new WaitDialog(m_compMgr.getTopLevelFrame(),
                        rbundle.getString("ORACLE_ALERT_TITLE"),
                        rbundle.getString("RESTORE_DB_INFO_MSG"), this);
                // The restore runs while the wait dialog is shown, with this object as the
                // process; the done message depends on whether a backup was taken.
                wdlg.waitForProcessing();

                String printOnConsole = null;
                if(backupDonebyDBUA)
                {
                    printOnConsole = msgBundle.getString("RESTORE_DB_DONE_MSG");
                }
                else
                {
                    printOnConsole = msgBundle.getString("RESTORE_SETTINGS_DONE_MSG");
                }
            
                m_compMgr.getMessageHandler().showMessage(printOnConsole);
                Trace.traceToStdOut(printOnConsole);
            } 
            else 
            {
                Trace.traceToStdOut( rbundle.getString( "CANCEL" ) );
            }
        }
        finally 
        {
            // Resetting in finally keeps later error reports normal even when cancel throws or
            // returns early.
            m_bOnCancel = false;
        }
  }

    /**
     * Joins the component manager's logging folder, its separator and POSTMIG_SQLLOG_FILENAME;
     * needs cancel to have set m_compMgr.
     */
    private String getPostMigSqlsLog() {
        String postMigSqlLog;
        postMigSqlLog = m_compMgr.getLoggingFolder()+UICompManager.FILE_SEPARATOR+PostMigration.POSTMIG_SQLLOG_FILENAME;
        return postMigSqlLog;
    }
    // write the sqls to a log file  
    private void WriteToPostMigSqlLog(String logFile)
    {
        // Tracks whether the log could be initialised; if not, the user is told and nothing is
        // written.
        boolean b_logFile = true;  
        ResourceBundle msgBundle = BackendResource.getBackendResource().getMessageResource();
        
        Database database = m_compMgr.getDatabase();
        
        try{
            LogFileMgr logFileMgr = LogFileMgr.getLogFileMgr();
            logFileMgr.initPostMigSqlFile(logFile);
        }catch(java.io.IOException ioe)
        {
            //Show the error message
            b_logFile = false;
            m_compMgr.getMessageHandler().
                showMessage(msgBundle.getString("CANNOT_CREATE_POSTMIGSQL_LOG"));
        }
        
        if(b_logFile == true)
        {
            
            // The SQL is gathered in the same order cancel would have run it: system resources,
            // settings, then the account status reverts, one statement per line.
            StringBuffer collectSqls = new StringBuffer();
            try{
                if (m_compMgr.getMigSystemResource() != null)
                {
                    // The no-argument postExecute returns the deferred statements as text instead
                    // of running them.
                    collectSqls.append(m_compMgr.getMigSystemResource().postExecute());
                }
                
                if (m_compMgr.getMigSettings() != null)
                {
                    collectSqls.append(m_compMgr.getMigSettings().postExecute());
                }
                
                String[] usrStatus = database.revertUserAccountStatusSqls();
                for( int i = 0; i < usrStatus.length; i++)
                {
                    collectSqls.append(usrStatus[i]+"\n");
                }
                // A final statement to drop the SYSAUX tablespace and its datafiles is added after
                // the account reverts.
                collectSqls.append("DROP TABLESPACE SYSAUX INCLUDING CONTENTS AND DATAFILES;\n");
                
                LogFileMgr logFileMgr = LogFileMgr.getLogFileMgr();
                logFileMgr.writeToPostMigSqlLog(collectSqls.toString());
            }catch(java.io.IOException ioe)
            {
                Object [] msg = new String[1];
                msg[0] = logFile;
                m_compMgr.getMessageHandler().
                    showMessage(MessageFormat.format(msgBundle.getString("CANNOT_WRITE_TO_POSTMIGSQL_LOG"),msg));
            }
        } 
    }    
    /**
     * Runs the restore step with a progress weight of 10 on the manager stored by cancel; a
     * failure or interruption is shown through a wait-dialog alert, not rethrown.
     */
    public void doProcessing()
    {
        try
        {
            BasicStep restoreStep = StepFactory.getBasicStep(DBMAStepID.RESTORE_DATABASE_STEP);
            callStep(restoreStep, m_compMgr, 10);
        }
        catch(StepExecutionException exp)
        {
            WaitDialogAlertHelper waitDlg = new WaitDialogAlertHelper(m_compMgr.getMessageHandler(),exp.getMessage());
            WaitDialogAlertHelper.displayMessage(waitDlg);
        }
        catch(InterruptedException exp)
        {
            WaitDialogAlertHelper waitDlg = new WaitDialogAlertHelper(m_compMgr.getMessageHandler(),exp.getMessage());
            WaitDialogAlertHelper.displayMessage(waitDlg);
        }
    }

    /**
     * Builds a UI component manager for fixed home and SID values, gives its database five data
     * files and three control files, and calls setPermissions on all eight; the trace lines only
     * mark the start and end.
     */
    public static void main(String[] args)
    {
        Trace.out("Checking for post sql log file");
        System.out.println("+++BEGIN++Checking for post sql log file++");
        PostMigration postMig = new PostMigration();
        String logFileName = "D:\\oracle\\orant901\\assistants\\PostMigSql.log";
        String oracleHome = "e:\\orant734";
        String oracleSid = "orcl";
        CmdLineArgs cmdArgs = new CmdLineArgs(args);
        
        CompManager context = new UICompManager("e:\\orant734", cmdArgs);
        context.initialize();
        context.setSelectedDatabase(oracleHome, oracleSid);
        Database database = context.getDatabase();
        Vector dfiles = new Vector(5);
        Vector cfiles = new Vector(3);
        String[] dfilesA = {"a","b","c","d","e"};
        String[] cfilesA = {"h","g","f"};
        for(int i=0;i<dfilesA.length;i++) dfiles.addElement(dfilesA[i]);
        for(int i=0;i<cfilesA.length;i++) cfiles.addElement(cfilesA[i]);
        database.setDataFileList(dfiles);
        database.setControlFileList(cfiles);
        postMig.setPermissions(context);

        Trace.traceToStdOut("\nSYSTEM OUT\n\n");
        Trace.traceToStdOut("ASdfsadf\n");
        Trace.traceToStdOut("+++END++Checking for post sql log file+ END ^%\n\n");
        Trace.out("adsf4234234234asdf");

    }
}
