/*
 * Drops an existing database as one step of a larger assistant run. For a clustered host it first
 * deletes the database's HA services and, for a DB-centric database, their server groups, then may
 * point the SQL engine at the default listener. It then connects as SYSDBA, checks whether the
 * instance answers a query, starts it if needed, loads its parameters, records every log, data,
 * temp and control file in the host's file list and, when clustered, turns cluster_database off.
 * In the finally blocks it removes any EM configuration, shuts the instance down, remounts it in
 * restricted mode and runs DROP DATABASE, then removes any Windows instance entry it created. The
 * locals engine, sid, bDBRunning and isLocalServiceCreated carry state between these phases.
 */
package oracle.sysman.assistants.dbca.backend;

import java.io.File;
import java.io.IOException;
import java.text.MessageFormat;
import java.util.ArrayList;
import java.util.ResourceBundle;
import java.util.Vector;

import oracle.cluster.common.SoftwareModuleException;
import oracle.cluster.database.DatabaseException;
import oracle.cluster.database.StopOptions;
import oracle.cluster.server.ServerGroupException;
import oracle.cluster.util.NotExistsException;
import oracle.ops.mgmt.trace.Trace;
import oracle.sysman.assistants.util.InstanceAccessException;
import oracle.sysman.assistants.util.InstanceEntryManager;
import oracle.sysman.assistants.util.InstanceEntryManipulator;
import oracle.sysman.assistants.util.OsUtils;
import oracle.sysman.assistants.util.OsUtilsBase;
import oracle.sysman.assistants.util.attributes.CommonAttributes;
import oracle.sysman.assistants.util.attributes.DBParameter;
import oracle.sysman.assistants.util.attributes.InitParamAttributes;
import oracle.sysman.assistants.util.attributes.VariableFormatException;
import oracle.sysman.assistants.util.attributes.VariableNotFoundException;
import oracle.sysman.assistants.util.hasi.HADatabaseUtils;
import oracle.sysman.assistants.util.hasi.HAUtils;
import oracle.sysman.assistants.util.initParam.InitParameterFile;
import oracle.sysman.assistants.util.sqlEngine.SQLEngine;
import oracle.sysman.assistants.util.sqlEngine.SQLFatalErrorException;
import oracle.sysman.assistants.util.step.Step;
import oracle.sysman.assistants.util.step.StepContext;
import oracle.sysman.assistants.util.step.StepErrorHandler;
import oracle.sysman.assistants.util.step.StepExecutionException;
import oracle.sysman.emcp.EMConfig;
import oracle.sysman.emcp.ParamsManager;

/**
 * Shuts down the database instance, removes its EM configuration
 * and drops the database.
 */
public final class ShutdownInstanceStep extends Step
{


    // progress percentage unit, total is 100
    protected static final int PROGRESS_UNIT = 100;

    /**
     * Step log file name, returned by getStepLogFileName.
     */
    private final static String LOG_FILE_NAME = "ShutdownInst.log";

    // error message constants
    private final String[] FATAL_ERRORS =
    {
        "ORA-01017", "ORA-01031"
    };

    // database running flag
    private static final String DB_RUNNING = "database_running";

    /**
     * Registers the step with its id, its localized display name and PROGRESS_UNIT as the total
     * progress weight the percentage calls report against.
     */
    public ShutdownInstanceStep()
    {
        // call base class constructor
        super(DBCAStepID.SHUTDOWN_INSTANCE,
              DBCAStepID.getString("SHUTDOWN_INSTANCE"), PROGRESS_UNIT);

        // register the fatal errors specific to this step
        // so that step error handler will work ok
        Vector errors = new Vector();

        for (int i = 0; i < FATAL_ERRORS.length; i++)
        {
            errors.addElement(FATAL_ERRORS[i]);
        }

        // The base class receives the error codes as plain strings, in the order the array lists
        // them.
        super.setFatalErrors(errors);
    } // constructor

    /**
     * Returns false unconditionally, whether or not executeImpl has run.
     */
    public boolean done()
    {
        return false;
    }

    /**
     * The context must be a Host, or the cast throws ClassCastException. Progress adds up as
     * follows: a non-cluster host that gets through the file query reports 10 + 5 × (100/10) = 60,
     * and a cluster host whose resource lookup succeeds adds 20, for 80.
     */
    protected void executeImpl(StepContext context) throws StepExecutionException, InterruptedException
    {
        // get the SQL engine from the host
        Host host = (Host) context;
        // This engine is used for the whole step; it may be replaced by a fresh one from the host
        // when no SID is known before the drop.
        SQLEngine engine = (SQLEngine) host.getStepSQLInterface();
        CommonAttributes comnAttr = host.getCommonAttributes();
        // Stays null until the cluster path sets the local instance name or the fallback below
        // reads the SID from the common attributes.
        String sid = null;
        String connectString = null;
        HADatabaseUtils  haDatabaseUtils = null;
        // Gates both the cluster cleanup and the connect string switch, and is false for any host
        // that is not clustered.
        boolean dbResourceExist = false;
        if (host.isOPS())
        {
            try
            {
                StopOptions[] stopoptions = new StopOptions[1];
                stopoptions[0] = StopOptions.IMMEDIATE;
                // Keyed on the DB unique name and kept so the finally block can stop and disable
                // the same cluster resource later.
                haDatabaseUtils = new HADatabaseUtils(comnAttr.getDBUniqueName());
                dbResourceExist = haDatabaseUtils.isDataBaseExist();
                if (dbResourceExist)
                {

                    // The DB-centric flag and the server group list are both read before
                    // deleteServices runs. The removal loop below works from this captured list
                    // and does not query again.
                    boolean isDBCentric = haDatabaseUtils.isDBCentricDatabase();
                    ArrayList<String> serviceSG = null;
                    Trace.out("Getting Servergroup used by HA services");
                    serviceSG = haDatabaseUtils.getServicesServergroup();
                    // Deleting services of HA
                    try
                    {
                        // A failure to delete services is shown to the user and traced, but it
                        // does not stop the step.
                        haDatabaseUtils.deleteServices();
                    }
                    catch (DatabaseException e)
                    {
                        Trace.out(e);
                        host.getMessageHandler().showMessage(e.getMessage());
                    }
                    HAUtils haUtils = HAUtils.getInstance();
                    // Server groups are removed only for a DB-centric database. Each failed
                    // removal is traced and skipped, so the remaining groups are still tried.
                    if (serviceSG != null && isDBCentric)
                    {
                        for (String serviceName : serviceSG)
                        {
                            try
                            {
                                Trace.out("removing servergroup " + serviceName);
                                haUtils.deleteServerGroup(serviceName);
                            }
                            catch (Exception e)
                            {
                                Trace.out(e.getMessage());
                            }
                        }
                    }
                }
                // Reported for every cluster host whose lookup succeeds, whether or not the
                // resource exists.
                progressByPercentage(20);
            }
            catch (SoftwareModuleException e)
            {
                Trace.out(e);
                // Any of these three exceptions aborts the step before any connection is made,
                // carrying the original message.
                throw new StepExecutionException(e.getMessage());
            }
            catch (NotExistsException e)
            {
                Trace.out(e);
                throw new StepExecutionException(e.getMessage());
            }
            catch (ServerGroupException e)
            {
                Trace.out(e);
                throw new StepExecutionException(e.getMessage());
            }
            // Reached only when the resource exists; otherwise sid stays null here and falls back
            // below.
            if ((host.isOPS()) && (haDatabaseUtils != null) && dbResourceExist)
            {
                // If the cluster reports no local instance name, sid stays null and the fallback
                // to getSID applies.
                sid = comnAttr.getOPSAttributes().getLocalInstanceName();
                // Getting running nodes of database resource
                String[] runningNodes = haDatabaseUtils.getRunningNodes();
                // The engine's target is switched only when at least one node runs the resource
                // and a default listener connect string is found. Otherwise the engine keeps its
                // existing target.
                if ((runningNodes != null)&&(runningNodes.length > 0))
                {
                   //Trying with Default listener
                  Trace.out( "Trying with Default listener" );
                  connectString = haDatabaseUtils.getDefaultListenerConnectString();
                        Trace.out( "Updating SQLEngine connect string: " +
                               connectString );
                   if (connectString != null)
                   {
                          engine.setRemoteConnectString(connectString);// Setting connect String to default connect string
                        }
                }
            }
        }
        // For a non-cluster host this is the only source of the SID.
        if (sid == null)
        {
            sid = comnAttr.getSID();
        }
        Trace.out("ShutdownInstanceStep: Local instance SID=" + sid);
        Trace.out("host is OPS " + host.isOPS());

        // A non-cluster host with a null or blank SID skips everything below, so the step ends
        // without connecting; for example, a SID of "  " trims to empty and is skipped. Cluster
        // hosts always enter, even with a null sid.
        if (host.isOPS() ||
            (sid != null && sid.trim().length() != 0))
        {
            OsUtils osUtil = OsUtilsBase.getOsUtils();
            // The null check matters for cluster hosts, which can reach here with no SID; in that
            // case no OS service is started.
            if (sid != null && !osUtil.isSidServiceStarted(sid))
            {
                osUtil.startSidService(sid);
            }
            // update progress percentage
            progressByPercentage(10);

            // check if db is running
            boolean bDBRunning = false;
            // The step becomes the error listener, and the handler is installed on the engine so
            // that errors from the connect are checked against this step's fatal error list.
            StepErrorHandler errHandler = host.getStepErrorHandler();
            errHandler.setErrorListener(this);
            engine.setSQLErrorHandler(errHandler);

            try
            {
                // connect to the database.
                Trace.out("Trying to connect to database instance ="+engine.getSID());
                // Any SQLFatalErrorException from the connect is reported with the localized
                // invalid user/password message, whatever its actual cause.
                engine.connect(host.getCredUser(), host.getCredPw(), "SYSDBA");
                Trace.out("Connected to the database");
            }
            catch (SQLFatalErrorException e)
            {
                ResourceBundle msgBundle =
                BackendResource.getBackendResource().getMessageResource();
                String msg = msgBundle.getString("INVALID_USERIDPWD");
                throw new StepExecutionException(msg);
            }

            // update progress percentage
            progressByPercentage(PROGRESS_UNIT / 10);

            // check if db is running
            try
            {
                engine.setEchoOn();
                engine.spoolOff();
                // The handler is removed so that the probe query can fail quietly. A fatal error
                // here is swallowed and leaves bDBRunning false, which makes the next block start
                // the instance.
                engine.setSQLErrorHandler(null); // set error handler temporarily

                String[] value = engine.executeQuery(
                                 "select 'database_running' from dual;");

                // The query returns the literal only when the instance can answer it. For example,
                // a result of ["database_running"] sets the flag, while an empty array or a
                // different first row leaves it false.
                if (value.length > 0 && value[0].equals(DB_RUNNING))
                {
                    bDBRunning = true;
                }
            }
            catch (SQLFatalErrorException e)
            {
                ;
            }
            catch (IOException e)
            {
                throw new StepExecutionException(e.getMessage());
            }

            // update progress percentage
            progressByPercentage(PROGRESS_UNIT / 10);

            // Becomes true only when the Windows instance entry is added successfully, so the last
            // finally block removes only an entry this step created.
            boolean isLocalServiceCreated = false;

            // Get the database to a mounted state and delete it.
            // The database is shut down and dropped at the end
            try
            {
                // startup engine
                if (!bDBRunning)
                {
                    Trace.out("Trying to startup the database instance = "+engine.getSID());
                    // Marking the instance as running after startup is what makes the finally
                    // block later shut it down and drop it.
                    engine.startup();
                    Trace.out("Started the database instance = "+engine.getSID());
                    bDBRunning = true;
                }

                // update progress percentage
                progressByPercentage(PROGRESS_UNIT / 10);

                // retrieve params from server
                InitParamAttributes initAttributes = host.getInitParamAttributes();
                // Loads the parameters from the live instance. The getDBParameter and useSPFile
                // calls below depend on this load.
                initAttributes.loadDBParams(engine, host.isOPS());
                // set the datafiletype for the verifier
                host.getVerifier().setDatafileType();

                // generate output file
                engine.setEchoOn();
                // Spooling to the step log records the file query below and the statements that
                // follow it.
                engine.setSpool(getStepLogFile());

                // update progress percentage
                progressByPercentage(PROGRESS_UNIT / 10);

                // query the log, data, temp and control files of the database
                String[] files = engine.executeQuery(
                                 "select member from v$logfile " +
                                 "union select file_name from dba_data_files " +
                                 "union select file_name from dba_temp_files " +
                                 "union select name from v$controlfile");

                // collect all the file names
                host.m_datafilesList = new Vector(files.length);

                for (int i = 0; i < files.length; i++)
                {
                    host.m_datafilesList.addElement(files[i]);
                }

                // update progress percentage
                progressByPercentage(PROGRESS_UNIT / 10);

                // handle opsattr
                if (host.isOPS())
                {
                    // cluster_database is turned off here so that the mount in the finally block
                    // comes up with it disabled.
                    DBParameter param = initAttributes.getDBParameter("cluster_database");
                    // make sure cluster database is false
                    if (initAttributes.useSPFile())
                    {
                        // With an spfile, SCOPE = SPFILE defers the change to the next startup,
                        // which is the mount at the drop stage.
                        engine.executeSql("ALTER SYSTEM SET " + param.getName() + " = false SCOPE = SPFILE");
                    }
                    else
                    {
                        // With a pfile the parameter is commented out, not set, and the file is
                        // saved before the drop stage restarts the instance.
                        InitParameterFile paramFile = initAttributes.getInitParameterFile();
                        // load or create the pfile only if it isn't loaded yet
                        if (paramFile == null)
                        {
                            Trace.out("Reloading parameter file...");
                            // replaceVariables can throw VariableNotFoundException or
                            // VariableFormatException. Both are caught below and turned into a
                            // StepExecutionException.
                            String file = comnAttr.replaceVariables(initAttributes.getInitFile());

                            // An existing pfile is loaded; otherwise a new one is created from the
                            // common attributes. Either way, the parameter file object is read
                            // again afterwards, because it was null on entry.
                            if ((new File(file)).exists())
                            {
                                Trace.out("loading existing pfile...");
                                initAttributes.loadInitFile(file);
                            }
                            else
                            {
                                Trace.out("creating a new pfile");
                                initAttributes.createInitFile(file, comnAttr);
                            }

                            paramFile = initAttributes.getInitParameterFile();
                        }

                        Trace.out("pfile =" + paramFile.getName());
                        // Only the cluster_database line is commented out; the rest of the file is
                        // saved as loaded or created.
                        paramFile.commentParameter(param.getName());
                        paramFile.save();
                    }

                    // no SID: write the init file pointing to the spfile
                    if (sid == null)
                    {
                        // sid can be null here only on a cluster host where both the local
                        // instance name and getSID gave null. A one-line init file named for the
                        // DB unique name is then written, pointing to the resolved spfile path.
                        OsUtils osUtls = OsUtilsBase.getOsUtils();
                        InstanceEntryManipulator instanceEntryObj1 =  InstanceEntryManager.getInstanceEntryManipulator
                                                                     (comnAttr.getOracleHome());

                        String spfileEntry =
                        "SPFILE='" +
                        comnAttr.replaceVariables(initAttributes.getSPFile())+ "'";
                        String dbUniqueName = comnAttr.getDBUniqueName();
                        
                        String ifileName = instanceEntryObj1.getIFileName(dbUniqueName);
                        Trace.out("creating initfile with name " +ifileName);
                        osUtls.writeCommandIntoFile(ifileName, spfileEntry);
                        // On Windows an instance entry is registered under the DB unique name. If
                        // addEntry fails, the flag stays false and the failure is only traced.
                        if(OsUtilsBase.isWindows())
                        {
                                try 
                                {
                                instanceEntryObj1.addEntry(dbUniqueName, false);
                                isLocalServiceCreated = true;
                                }
                                catch(InstanceAccessException e)
                                {
                                  Trace.out(e.getMessage()); 
                                }
                                // After starting the service, the wait on a private monitor gives
                                // it a fixed 60 × 1000 = 60000 ms pause, since nothing else can
                                // notify that monitor. An interrupt during the wait leaves
                                // executeImpl, but only after both finally blocks run.
                                if(!osUtil.isSidServiceStarted(dbUniqueName))
                                {
                                   osUtil.startSidService(dbUniqueName);
                                   Object waitMonitor = new Object();
                                   synchronized(waitMonitor){
                                    waitMonitor.wait(60*1000);
                                   }
                                  Trace.out("Oracle Service is started:=" + sid);
                                }
                        }
                    }
                }
            }
            catch (SQLFatalErrorException e)
            {
                // A fatal SQL error while preparing the drop asks the user whether to go on
                // deleting without shutting down. Only {0} is filled: the DB unique name on a
                // cluster, the sid otherwise.
                ResourceBundle msgBundle =
                    BackendResource.getBackendResource().getMessageResource();
                String message = null;
                String values[] = new String[2];
                if (host.isOPS())
                {
                    values[0] = comnAttr.getDBUniqueName() ;
                    message = msgBundle.getString("DELETE_WITHOUT_SHUTTINGDOWN_DB_OPS");
                }
                else
                {
                    values[0] = sid ;
                    message = msgBundle.getString("DELETE_WITHOUT_SHUTTINGDOWN_DB");
                }

                // A reply of 1 cancels the step with the localized cancel message. Any other reply
                // falls through to the finally block, which still deconfigures EM and drops the
                // database if it is running.
                if (host.getMessageHandler().showMessage(
                    MessageFormat.format(message, (Object[])values),
                                         1,
                                         0,
                                         0) == 1)
                {
                    throw new StepExecutionException(
                        msgBundle.getString("CANCEL_DELETE"));
                }
            }
            catch (IOException e)
            {
                // This and the two variable errors below abort the step. Because the cleanup is a
                // finally block, the EM removal and the drop still run before the exception leaves
                // the method.
                Trace.out(e);
                throw new StepExecutionException(e.getMessage());
            }
            catch (VariableNotFoundException e)
            {
                Trace.out(e);
                throw new StepExecutionException(e.getMessage());
            }
            catch (VariableFormatException e)
            {
                Trace.out(e);
                throw new StepExecutionException(e.getMessage());
            }
            finally
            {
                try
                {
                    // EM Initialization
                    boolean bEMConfigured = false;
                    // ParamsManager holds static settings, so it is cleared first; this keeps
                    // flags from an earlier run out of this one. The EM lookup is keyed by the DB
                    // unique name on a cluster and by sid otherwise.
                    EMConfig emConfig = new EMConfig();
                    ParamsManager.clearParams();
                    ParamsManager.setFlag("-cluster",host.isOPS());
                    ParamsManager.setFlag("db",true);
                    if (host.isOPS())
                    {
                        bEMConfigured = emConfig.isEMConfigured(comnAttr.getDBUniqueName());
                    }
                    else
                    {
                        bEMConfigured = emConfig.isEMConfigured(sid);
                    }
                    Trace.out("bEMConfigured = "+bEMConfigured);
                    // if instance is not registered for some reason then ignore
                    if (bEMConfigured)
                    {
                        Trace.out("Removing EM Config: "+comnAttr.getDBUniqueName()+" sid: "+sid);
                        if (host.isOPS())
                        {
                            ParamsManager.setDeconfigureRACDB(comnAttr.getDBUniqueName());
                        }
                        else
                        {
                            ParamsManager.setDeconfigureDB(comnAttr.getDBUniqueName(),sid);
                        }
                        ParamsManager.setFlag("-deleteDB",true);
                        emConfig.perform();
                    }
                }
                catch(Exception ec)
                {
                    Trace.out(ec);
                }
                Trace.out("ShutdownInstanceStep: bDBRunning="+bDBRunning);
                try
                {
                    // delete db if requested
                    {
                        // True either because the probe query answered or because startup
                        // succeeded. If startup failed, nothing is shut down or dropped, and only
                        // engine.done runs.
                        if (bDBRunning)
                        {
                            // After the shutdown, a cluster resource that is still running is
                            // force-stopped and then disabled. Failures in that part are traced
                            // and do not stop the drop.
                            engine.shutdown(0);
                            // Disable database resource
                            if(host.isOPS())
                            {
                                if(haDatabaseUtils != null)
                                {
                                    try
                                    {
                                        if(haDatabaseUtils.isRunning())
                                        {
                                            Trace.out("Stopping database resource ");
                                            haDatabaseUtils.stopForce();
                                        }
                                        haDatabaseUtils.disable();
                                        Trace.out("Disabled database resource ");
                                    }
                                    catch(Exception e)
                                    {
                                        Trace.out(e.getMessage());
                                    }
                                }
                            }
                           // Resetting remote connect string
                           Trace.out("resetting SQLEngine");
                           // The default listener connect string is cleared so that the reconnect
                           // below targets the local instance and not the listener chosen earlier.
                           engine.setRemoteConnectString(null);
                           // With no SID, the SID becomes the DB unique name, matching the init
                           // file and instance entry created earlier. The SQL interface is then
                           // rebuilt, and the local engine is replaced with the new one.
                           if (sid == null)
                           {
                               comnAttr.setSID(comnAttr.getDBUniqueName());
                               host.reinitializeSQLInterface();
                               engine = (SQLEngine)host.getStepSQLInterface();
                           }
                           // The drop sequence is: reconnect as SYSDBA, mount, enable restricted
                           // session, then DROP DATABASE, all in that order.
                           engine.connect(host.getCredUser(),host.getCredPw(), "SYSDBA");
                           engine.startup("mount");
                           Trace.out("Enabling restricted session.");
                           engine.executeSql("alter system enable restricted session;");
                           Trace.out("DROPPING DATABASE");
                           engine.executeSql("DROP DATABASE");
                        }
                        // Runs after a successful drop and also when the instance was never
                        // running.
                        engine.done();
                    }
                }
                catch (SQLFatalErrorException e)
                {
                    // On a failed drop the message is shown and a shutdown is tried; a failure of
                    // that shutdown is only traced. None of these exceptions is rethrown, so the
                    // step ends normally after a failed drop.
                    Trace.out(e);
                    host.getMessageHandler().showMessage(e.getMessage());

                    try{
                        engine.shutdown(1);
                    }
                    catch(Exception ec)
                    {
                        Trace.out(e.getMessage());
                    }
                }
                catch (InterruptedException ie)
                {
                    Trace.out(ie);
                    Trace.out(ie.getMessage());
                }
                catch (IOException ie)
                {
                    Trace.out(ie);
                    Trace.out(ie.getMessage());
                }
                finally
                {
                    // The sid is read again from the common attributes; after the no-SID path it
                    // equals the DB unique name, which is the name the entry was added under. A
                    // failed removal is only traced.
                    if(isLocalServiceCreated)
                    {
                        InstanceEntryManipulator instanceEntryObj =  InstanceEntryManager.getInstanceEntryManipulator
                                                                     (comnAttr.getOracleHome());
                        sid = comnAttr.getSID();
                        try
                        {
                            if (instanceEntryObj.isSIDPresent(sid))
                            {
                                instanceEntryObj.removeEntry(sid);
                            }
                        }
                        catch(InstanceAccessException e)
                        {
                            Trace.out(e.getMessage());
                        }
                    }
                }
            }
        }// sid specified
    }


    /**
     * @see Step#undo() for details on what to do in this method
     * when user tries to undo this step
     */
    public void undo() throws StepExecutionException
    {
        // Only prints a line to standard output; nothing the step did is reversed.
        System.out.println("ShutdownInstanceStep.undo()...");
    }

    /**
     * Returns the fixed name held in LOG_FILE_NAME.
     */
    public String getStepLogFileName()
    {
        return LOG_FILE_NAME;
    }
} // end ShutdownInstanceStep
