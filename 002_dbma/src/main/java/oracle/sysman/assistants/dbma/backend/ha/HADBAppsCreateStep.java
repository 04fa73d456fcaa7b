/*
 * Converts a cluster database's registration into its HA form and can undo that conversion.
 * executeStepImpl runs createDbApplications, which first calls createParallelServer: it deletes
 * the existing non-RACHA registration, recreates it with the RACHA flag under the new home (with
 * an optional spfile and cluster-alias VIP) and re-adds every instance on its node.
 * createHAServices then deletes, modifies and creates services by state,
 * updateActiveInstanceCount(false) clears active_instance_count unless the database type is 1, and
 * updateServiceNames rewrites service_names. doCancel stops the database, deletes the HA
 * registration, recreates the non-RACHA one under the old home and restores active_instance_count
 * to 1. Each method after createParallelServer reuses the ClusterDatabaseUtils stored in the OPS
 * attributes, and all of them read fields that only executeStepImpl, cancel or setContext fill.
 */
package oracle.sysman.assistants.dbma.backend.ha;

import java.io.IOException;
import java.text.MessageFormat;
import java.util.ResourceBundle;
import java.util.Vector;

import oracle.ops.mgmt.database.ConfigurationException;
import oracle.ops.mgmt.database.DatabaseException;
import oracle.ops.mgmt.database.ServiceException;
import oracle.ops.mgmt.nodeapps.VIP;
import oracle.ops.mgmt.nodeapps.VIPAddress;
import oracle.ops.mgmt.nodeapps.VirtualIPException;
import oracle.ops.mgmt.trace.Trace;
import oracle.sysman.assistants.dbma.backend.BackendResource;
import oracle.sysman.assistants.dbma.backend.CompManager;
import oracle.sysman.assistants.dbma.backend.DBMAStepID;
import oracle.sysman.assistants.dbma.backend.Database;
import oracle.sysman.assistants.dbma.backend.SummarizableStep;
import oracle.sysman.assistants.util.ClusterDatabaseUtils;
import oracle.sysman.assistants.util.ClusterUtils;
import oracle.sysman.assistants.util.MessageHandler;
import oracle.sysman.assistants.util.attributes.CommonAttributes;
import oracle.sysman.assistants.util.attributes.CommonOPSAttributes;
import oracle.sysman.assistants.util.attributes.DBParameter;
import oracle.sysman.assistants.util.attributes.InitParamAttributes;
import oracle.sysman.assistants.util.attributes.VariableFormatException;
import oracle.sysman.assistants.util.attributes.VariableNotFoundException;
import oracle.sysman.assistants.util.ha.HAService;
import oracle.sysman.assistants.util.initParam.InitParameterFile;
import oracle.sysman.assistants.util.sqlEngine.SQLFatalErrorException;
import oracle.sysman.assistants.util.step.StepContext;
import oracle.sysman.assistants.util.step.StepErrorHandler;
import oracle.sysman.assistants.util.step.StepExecutionException;
import oracle.sysman.assistants.util.step.StepSQLInterface;

/**
 * Progress, status, error listening and summary details come from SummarizableStep; this class
 * supplies the conversion work, its undo and the log file name.
 */
public class HADBAppsCreateStep extends SummarizableStep
{
    // Attributes of the step
    public static final int PROGRESS_UNIT = 100;

    // Log file
    public static String LOG_FILENAME = "clustdbresources.log";
    private final String fileSeparator = CompManager.FILE_SEPARATOR;

    // m_compManager = component manager of dbma
    private CompManager m_compManager;


    /**
     * Used to show errors to the user during cancel, doCancel and deleteHAServices, and the
     * failure text in executeStepImpl.
     */
    private MessageHandler m_msgHandler = null;
    /**
     * Supplies the CREATE_DBAPPS_FAILURE text used whenever a failure has no message of its own.
     */
    private ResourceBundle m_msgBundle = null;


    /**
     * Constructor for this step
     */
    public HADBAppsCreateStep()
    {
        // Hands the superclass the step id, the display and operation names looked up by key, and
        // the progress total.
        super(DBMAStepID.HA_CREATE_DBAPPS,
            DBMAStepID.getString("CREATE_DBAPPS_NAME"),
            DBMAStepID.getString("CREATE_DBAPPS_OP_NAME"),
            PROGRESS_UNIT);
    }

    /**
     * Returns the name of the step log file
     *
     * @return String -- log file name
     */
    public String getStepLogFileName()
    {
        // Returns the shared static name, not a per-instance value.
        return LOG_FILENAME;
    }

    /**
     * executeStepImpl : executes step to create database HA resources
     *
     * @params stepContext -- information about backend
     * @exception StepExecutionException -- thrown by the called method
     * @exception InterruptedException -- thrown by the called method
     */

    protected void executeStepImpl(StepContext stepContext)
    throws StepExecutionException, InterruptedException
    {
        Trace.out("Executing the step for creatiing database HA resources");

        // The cast assumes the backend passes a CompManager as context; any other StepContext
        // fails here with a ClassCastException before any work is done.
        m_compManager = (CompManager)stepContext;
        m_msgBundle = BackendResource.getBackendResource().getMessageResource();
        m_msgHandler = m_compManager.getMessageHandler();

        String dbName = m_compManager.getCommonAttributes().getDBName();

        try {
            // Errors left from an earlier run are cleared and this step is registered as the
            // listener, so only errors raised during this run are reported through it.
            StepErrorHandler errHandler = stepContext.getStepErrorHandler();

            Trace.out("clear all errors");
            errHandler.clearErrors();
            errHandler.setErrorListener( this );


            // create database cluster applications
            boolean dDbAppsStatus = createDbApplications();

            if(!dDbAppsStatus)
            {
                String args[] = new String[1];
                args[0] = dbName;

                // The same formatted message, with the database name as its single argument, is
                // shown to the user and recorded as a summary detail of the step.
                m_msgHandler.showMessage(MessageFormat.format(m_msgBundle.getString("CREATE_DBAPPS_FAILURE"), args));
                addDetail(MessageFormat.format(m_msgBundle.getString("CREATE_DBAPPS_FAILURE"), args));
            }
            else
            {
                // The RACHA mode flag on the HA component manager is set only after the whole
                // conversion succeeded.
                HACompManager haComp = m_compManager.getHACompManager();

                Trace.out("Setting RACHAMode=treue for network update");
                haComp.setRACHAMode(true);
            }
        }
        catch(InterruptedException e) {
            // An interruption keeps its type. A null or blank message is replaced with the generic
            // failure text; for example a message of "  " trims to "" and is replaced.
            Trace.out(e);

            // an empty message is replaced by the generic failure message
            if(e.getMessage() == null || e.getMessage().trim().equals(""))
            {
                String args[] = new String[1];
                args[0] = dbName;
                throw new InterruptedException(MessageFormat.format(m_msgBundle.getString("CREATE_DBAPPS_FAILURE"), args));
            }
            else
                throw e;
        }
        catch(StepExecutionException e) {
            // Same rule as for interruption: a StepExecutionException with a real message is
            // rethrown unchanged, otherwise a new one with the generic text is thrown.
            Trace.out(e);

            if(e.getMessage() == null || e.getMessage().trim().equals(""))
            {
                String args[] = new String[1];
                args[0] = dbName;
                throw new StepExecutionException(MessageFormat.format(m_msgBundle.getString("CREATE_DBAPPS_FAILURE"), args));
            }
            else
                throw e;
        }
        catch(Exception e) {
            // Any other exception, runtime ones included, is turned into a StepExecutionException.
            // Only its message is kept, so the stack trace survives only in the trace output.
            Trace.out(e);


            if(e.getMessage() == null || e.getMessage().trim().equals(""))
            {
                String args[] = new String[1];
                args[0] = dbName;
                throw new StepExecutionException(MessageFormat.format(m_msgBundle.getString("CREATE_DBAPPS_FAILURE"), args));
            }
            else
                throw new StepExecutionException(e.getMessage());
        }

    } // end of method executeStepImpl()


    /**
     * cancel : cancels the step.
     *
     */

    public void cancel(StepContext context)
    {
        Trace.out("Cancelling HA configuration repository for the database");

        // Cancel can be called on an instance that never executed, so the context and message
        // objects are taken again here before doCancel reads them.
        m_compManager = (CompManager)context;

        m_msgBundle = BackendResource.getBackendResource().getMessageResource();
        m_msgHandler = m_compManager.getMessageHandler();

        // A null status means the step has not run, so there is nothing to undo.
        String runStatus = getStatus();

        Trace.out("repository conversion status: " + runStatus);

        // if the step is not run, return quietly.
        if( runStatus == null )
        {
            return;
        }
        try
        {
            Trace.out("Performing cancel operation...");
            // Failures are shown to the user rather than thrown, so cancel never propagates an
            // exception. The boolean result of doCancel is not checked here.
            doCancel();
        }
        catch(StepExecutionException e)
        {
            Trace.out("Error performing cancel operation");
            Trace.out(e);
            m_msgHandler.showMessage(e.getMessage(), 1);
        }
        // if thread is interrupted, show the error to the user
        catch(InterruptedException e)
        {
            Trace.out("Error performing cancel operation");
            Trace.out(e);
            m_msgHandler.showMessage(e.getMessage(), 1);
        }

    } // end of method cancel()


    /**
     * <p>createDbApplications : method for creating DB applications.
     * Recreates the ParallelServer object as HA configuration, creates,
     * modifies and deletes the HA services and updates the
     * ACTIVE_INSTANCE_COUNT and service_names parameters.
     * @exception InterruptedException - exception throws if script halts
     *  execution
     * @exception StepExecutionException - throws "not executed" exception
     */

    public boolean createDbApplications() throws InterruptedException,StepExecutionException
    {
        // Order matters: createParallelServer stores the new RACHA ClusterDatabaseUtils in the OPS
        // attributes, and the service and parameter updates below reuse that stored object.
        Trace.out("Start of CREATE_DB_APPS Step ------------>");

        createParallelServer();

        // The runner thread's status is checked between phases, before the next change to the
        // cluster configuration starts.
        m_compManager.checkCurrentThreadStatus();
        Trace.out("Runner thread is OK");


        if (! createHAServices())
           return false;

        m_compManager.checkCurrentThreadStatus();
        Trace.out("Runner thread is OK");

        // These 20 and the 10 below add to the 70 reported inside createParallelServer to make the
        // full 100.
        progressByPercentage(20);

        // For database type 1 the active_instance_count parameter is left as it is. doCancel
        // applies the same test before restoring it.
        if(m_compManager.getHACompManager().getDatabaseType() != 1)
            updateActiveInstanceCount(false);

        // Runs for every database type; it returns early when service_names needs no change.
        updateServiceNames();

        progressByPercentage(10);


        Trace.out("End of CREATE_DB_APPS Step ------------->");

        return true;
    } // end of createDbApplications()

    /**
     * Creates the ParallelServer object for the database
     *
     * @exception StepExecutionException -- thrown if the OPS layer fails.
     */
    protected void createParallelServer()
    throws StepExecutionException,InterruptedException
    {
        // get Common attributes
        CommonAttributes commonAttr = m_compManager.getCommonAttributes();
        CommonOPSAttributes opsAttr = commonAttr.getOPSAttributes();


        String oracleHome = commonAttr.getOracleHome();
        m_compManager.getDatabase().getOldOracleHome();
        String newOHome = m_compManager.getNewOracleHome();
        commonAttr.getDBName();
        String gdbName = commonAttr.getGDBName();
        commonAttr.getDBDomain();

        ClusterDatabaseUtils cdbUtils = opsAttr.getClustdbUtils();
        InitParamAttributes initAttr = m_compManager.getInitParamAttributes();

        Trace.out("cdbUtils = "+cdbUtils);

        // If no ClusterDatabaseUtils has been stored yet, one is built for the global name in
        // non-RACHA mode and stored, so the delete below works on the existing registration.
        if(cdbUtils == null) {
            Trace.out("Setting OPS Attributes");
            cdbUtils = new ClusterDatabaseUtils( gdbName );
            cdbUtils.setRACHA(false);
            opsAttr.setConfiguredAttributes(cdbUtils);
        }

        // An already stored object may carry the RACHA flag; it is cleared so the delete acts on
        // the non-RACHA form of the registration.
        if(cdbUtils.isRACHA()) {
            cdbUtils.setRACHA(false);
        }

        Trace.out("cdbUtils.isRACHA() = "+cdbUtils.isRACHA());

        // get node names and instance names
        String nodeNames[] = opsAttr.getNodeNames();
        String instanceNames[] = opsAttr.getInstanceNames();


        Trace.out("cdbUtils.isRACHA() = "+cdbUtils.isRACHA());

        m_compManager.checkCurrentThreadStatus();
        Trace.out("Runner thread is OK");

        boolean bStatus = false;

        Trace.out("Deleting Version92 ParallelServer object from OCR");
        try {
            Trace.out("Removing the database object");
            // A failed delete aborts the step before anything new is created.
            cdbUtils.delete();
            bStatus = true;
            progressByPercentage(20);
        }
        catch(ConfigurationException e) {
             Trace.out("Failed to remove configuration of the database:"+gdbName);
             throw new StepExecutionException(e.getMessage());
        }

        // A ConfigurationException from getInstances is taken as proof that the registration is
        // gone. If the call succeeds, the count is only traced and the step goes on.
        Trace.out("Verifying if the delete was successfull");
        String instances[] = null;
        try {
            instances = cdbUtils.getInstances();
            Trace.out("No. of instances = "+instances.length);
        } catch(ConfigurationException e) {
            Trace.out(e.getMessage());
            Trace.out("Delete of "+gdbName+" from OCR is successful");
        }

        progressByPercentage(10);


        String spfileName = null;
        // Variables in the spfile path are substituted. If substitution fails with either
        // exception, the raw path is used instead of failing the step.
        if(initAttr.useSPFile()) {
            try {
                spfileName = commonAttr.replaceVariables(initAttr.getSPFile());
            } catch(VariableFormatException e) {
                Trace.out("Marker variables not found");
                spfileName = initAttr.getSPFile();
            } catch(VariableNotFoundException e) {
                Trace.out("variable Format is unknown");
                spfileName = initAttr.getSPFile();
            }
        }
        progressByPercentage(10);

        Trace.out("SP File name = "+spfileName);

        Trace.out("Creating new HA version of configuration for the database:"+gdbName);
        // A new object is built rather than reusing the deleted one, and it is given the RACHA
        // flag so the configuration is created in HA form.
        cdbUtils = new ClusterDatabaseUtils( gdbName );

        if(!cdbUtils.isRACHA()) {
            Trace.out("Setting cdbUtils.setRACHA() to true");
            cdbUtils.setRACHA(true);
        }

        Trace.out("cdbUtils.isRACHA() = "+cdbUtils.isRACHA());

        String dbCluaAddr = null;
        VIPAddress dbCluVIPAddr = null;
        ClusterUtils clusterUtils = ClusterUtils.getInstance();

        // A VIP is created only when cluster aliases are supported. Otherwise dbCluVIPAddr stays
        // null and create below receives a null address.
        if (clusterUtils.isClusterAliasSupported())
        {
            Trace.out("Retrieving the database cluster alias");
            try {
                dbCluaAddr = clusterUtils.getDBClusterAlias(gdbName);
                Trace.out("dbCluaAddr = "+dbCluaAddr);

                Trace.out("Creating VIP for the database: "+gdbName);
                // Builds the VIP from the cluster alias looked up for the global name, under the
                // home taken from the common attributes. A VirtualIPException aborts the step
                // before the new configuration exists.
                VIP dbVIp = clusterUtils.createVIP( gdbName, oracleHome, dbCluaAddr, null);
                dbCluVIPAddr = dbVIp.getVIPAddress();;
                Trace.out("dbCluVIPAddr = "+dbCluVIPAddr);

            } catch(VirtualIPException e) {
                Trace.out("Error in getting the database cluster alias");
                Trace.out(e);
                throw new StepExecutionException(e.getMessage());
            }
        }

        try {
            Trace.out("Creating ParallelServer object for RACHA");
            // Without an spfile the configuration is created with a null spfile argument. The new
            // home, not the one in the common attributes, is used here.
            if(spfileName != null)
                cdbUtils.create( newOHome, spfileName, dbCluVIPAddr);
            else
                cdbUtils.create( newOHome, null, dbCluVIPAddr);
        }
        catch(ConfigurationException e) {
             Trace.out("Failed to create RACHA configuration for the database:"+gdbName);
             throw new StepExecutionException(e.getMessage());
        }

        bStatus = true;
        progressByPercentage(10);


        Trace.out("Adding instances of the database : "+gdbName);
        try {
           Trace.out("Adding RACHA instances of database to OCR");
           // The loop stops at the first instance that cannot be added and ends the step with that
           // error message.
           for ( int i=0; i< instanceNames.length; i++ ) {
                Trace.out("Adding instance: "+instanceNames[i]
                         +" running on node: "+nodeNames[i]+" to OCR");
                cdbUtils.addInstance( instanceNames[i], nodeNames[i] );
           }
        }
        catch(ConfigurationException e) {
             Trace.out("Failed to add instances for the database:"+gdbName);
             throw new StepExecutionException(e.getMessage());
        }
        catch(DatabaseException e) {
             Trace.out("Failed to add instances for the database:"+gdbName);
             throw new StepExecutionException(e.getMessage());
        }

        bStatus = true;
        progressByPercentage(10);

        Trace.out("veryfying adding of instances");
        instances = null;
        // Unlike the check after the delete, failing to read the instances back here is treated as
        // an error.
        try {
            Trace.out("Reading the configuration of database instances");
            instances = cdbUtils.getInstances();
            for(int i = 0; i < instances.length; i++) {
                Trace.out("haInstances["+i+"] = "+instances[i]);
            }
            Trace.out("No. of instances (RACHA) = "+instances.length);
        } catch(ConfigurationException e) {
            Trace.out("Error in retrieving the database configuration");
            Trace.out(e);
            throw new StepExecutionException(e.getMessage());
        }

        // The RACHA object is stored so that createHAServices, updateActiveInstanceCount and
        // updateServiceNames pick it up from the OPS attributes.
        opsAttr.setConfiguredAttributes(cdbUtils);
        // Last of the six progress reports in this method, which add up to 70 percent.
        progressByPercentage(10);


    }

    /**
     * Creates, modifies and deletes the HA services of the database
     * according to the state of each service.
     *
     */
    protected boolean createHAServices()
    throws InterruptedException, StepExecutionException
    {
        Trace.out("Creating HA Services");
        // get Common attributes
        CommonAttributes commonAttr = m_compManager.getCommonAttributes();
        CommonOPSAttributes opsAttr = commonAttr.getOPSAttributes();

        String dbName = commonAttr.getDBName();
        String gdbName = commonAttr.getGDBName();

        ClusterDatabaseUtils cdbUtils = opsAttr.getClustdbUtils();
        Trace.out("cdbUtils = "+cdbUtils);

        // Fallback when no object is stored: the OPS attributes build one from the global name and
        // it is read back.
        if(cdbUtils == null) {
            Trace.out("Settimg OPS attributes");
            opsAttr.setConfiguredAttributes(gdbName);
            cdbUtils = opsAttr.getClustdbUtils();
        }

        // Service changes are made against the HA form of the registration, so the flag is forced
        // on.
        if(!cdbUtils.isRACHA()) {
            Trace.out("Setting cdbUtils.setRACHA() to true");
            cdbUtils.setRACHA(true);
        }

        // Services are looked up by the plain database name, while the cluster registration uses
        // the global name.
        HAService haServices[] = m_compManager.getServices(dbName);

        Vector servicesToCreate = new Vector(0);
        Vector servicesToModify = new Vector(0);
        Vector servicesToDelete = new Vector(0);

        boolean bStatus = false;

        // sort the services by state: 200 create, 300 modify, 400 delete
        for( int i = 0; i < haServices.length; i++)
        {
            if(haServices[i].getState() == 200) {
                servicesToCreate.addElement(haServices[i]);
            } else if(haServices[i].getState() == 300) {
                servicesToModify.addElement(haServices[i]);
            } else if(haServices[i].getState() == 400) {
                servicesToDelete.addElement(haServices[i].getName());
            }
        }

        m_compManager.checkCurrentThreadStatus();
        Trace.out("Runner thread is OK");

        // Deletes run first, then modifies, then creates. Each group is skipped when it is empty,
        // and any exception stops the method and leaves the later groups unapplied.
        if(servicesToDelete.size() != 0) {

            Trace.out("Deleting existing HA Services");

            // Vector.copyInto needs an array at least as long as the vector, so each array is
            // sized from the list it receives.
            String deleteHAServices[] = new String[servicesToDelete.size()];
            servicesToDelete.copyInto(deleteHAServices);

            Trace.out("Deleting HA Services: "+servicesToDelete.toString()+" from the repository");
            try {
                bStatus = cdbUtils.deleteHAServices(deleteHAServices);
            } catch(ServiceException e) {
                Trace.out("Failed to delete HA services: "+servicesToDelete.toString()+" from the repository");
                throw new StepExecutionException(e.getMessage());
            }
        }

        if(servicesToModify.size() != 0) {

            Trace.out("Modifying existing HA Services");

            HAService modifyHAServices[] = new HAService[servicesToModify.size()];
            servicesToModify.copyInto(modifyHAServices);

            Trace.out("Modifying HA Services: "+servicesToModify.toString()+" in the repository");
            try {
                bStatus = cdbUtils.modifyHAServices(modifyHAServices);
            } catch(ConfigurationException e) {
                Trace.out("Failed to modify HA services: "+servicesToModify.toString()+" in the repository");
                throw new StepExecutionException(e.getMessage());
            } catch(ServiceException e) {
                Trace.out("Failed to modify HA services: "+servicesToModify.toString()+" in the repository");
                throw new StepExecutionException(e.getMessage());
            }
        }

        if(servicesToCreate.size() != 0) {

            Trace.out("Creating new HA Services");

            HAService createHAServices[] = new HAService[servicesToCreate.size()];
            servicesToCreate.copyInto(createHAServices);

            Trace.out("Creating HA Services: "+servicesToCreate.toString()+" in the repository");
            try {
                bStatus = cdbUtils.createHAServices(createHAServices);
            } catch(ConfigurationException e) {
                Trace.out("Failed to create HA services: "+servicesToCreate.toString()+" in the repository");
                throw new StepExecutionException(e.getMessage());
            } catch(ServiceException e) {
                Trace.out("Failed to create HA services: "+servicesToCreate.toString()+" in the repository");
                throw new StepExecutionException(e.getMessage());
            }
        }

        // Reached only when every non-empty group went through without an exception.
        return true;
    }

    /**
     * Deletes the HA services of the database
     */
    protected boolean deleteHAServices()
    {
        // Removes every configured HA service through the no-argument delete. A ServiceException
        // is shown to the user instead of thrown, and the method then returns false.
        CommonAttributes commonAttr = m_compManager.getCommonAttributes();
        CommonOPSAttributes opsAttr = commonAttr.getOPSAttributes();

        commonAttr.getDBName();
        String gdbName = commonAttr.getGDBName();

        ClusterDatabaseUtils clustdbHA = opsAttr.getClustdbUtils();

        // Same fallback and RACHA forcing as in createHAServices, so the delete targets the HA
        // registration.
        if(clustdbHA == null) {
            Trace.out("Setting OPS attributes");
            opsAttr.setConfiguredAttributes(gdbName);
            clustdbHA = opsAttr.getClustdbUtils();
        }

        if(!clustdbHA.isRACHA()) {
            Trace.out("Setting clustdbHA.setRACHA() to true");
            clustdbHA.setRACHA(true);
        }

        Trace.out("clustdbHA.isRACHA() = "+clustdbHA.isRACHA());

        boolean bStatus = false;

        try {
            //Delete configured HA services
            Trace.out("Deleting configured HA services");
            bStatus = clustdbHA.deleteHAServices();
        }
        catch(ServiceException e) {
            Trace.out("Failed to delete HAServices for database :"+gdbName);
            m_msgHandler.showMessage(e.getMessage(), 1);
        }


        return bStatus;
    }


    /**
     * doCancel: removes the HA configuration of the database and
     * restores its old configuration.
     *
     * @exception StepExecutionException - thrown if the operation
     * to cancel fails
     */
    public boolean doCancel()
    throws InterruptedException,StepExecutionException
    {

        // Undo path: stop the database, remove the HA registration, then rebuild the non-RACHA
        // registration under the old home and restore active_instance_count.
        Trace.out("Start of CREARTE_DB_APPS CANCEL Step --------->");

        CommonAttributes commonAttr = m_compManager.getCommonAttributes();
        CommonOPSAttributes opsAttr = commonAttr.getOPSAttributes();
        ClusterDatabaseUtils cdbUtils = opsAttr.getClustdbUtils();

        commonAttr.getOracleHome();
        String oldOHome = m_compManager.getDatabase().getOldOracleHome();
        m_compManager.getNewOracleHome();
        commonAttr.getDBName();
        String gdbName = commonAttr.getGDBName();
        commonAttr.getDBDomain();

        InitParamAttributes initAttr = m_compManager.getInitParamAttributes();

        // A cancel can come from a fresh context where nothing is stored yet, so the object is
        // built from the global name.
        if(cdbUtils == null) {
            Trace.out("Setting OPS attributes");
            opsAttr.setConfiguredAttributes(gdbName);
            cdbUtils = opsAttr.getClustdbUtils();
        }

        // The stop and delete below must act on the HA registration, so the flag is forced on.
        if(!cdbUtils.isRACHA()) {
            Trace.out("Setting cdbUtils.setRACHA() to true");
            cdbUtils.setRACHA(true);
        }

        Trace.out("Check if CRS database resources are running");
        try
        {
            // If the first stop fails, stop("none") is tried once more. A second failure is only
            // shown to the user and the undo continues.
            if(cdbUtils.isRunning() )
            {
                Trace.out("Stopping the deatabase");
                cdbUtils.stop("none");
            }
        }
        catch(DatabaseException e)
        {
            Trace.out("Error stopping the database");
            Trace.out(e);
            Trace.out("Trying to stop only the CRS resources of database");
            try
            {
                cdbUtils.stop("none");
            }
            catch (DatabaseException de)
            {
                Trace.out("Error stopping the database resources");
                Trace.out(de);
                m_msgHandler.showMessage(de.getMessage(), 1);
            }
        }

        String nodeNames[] = opsAttr.getNodeNames();
        String instanceNames[] = opsAttr.getInstanceNames();

        Trace.out("Deleting the HA configuration for the database:"+gdbName);

        Trace.out("cdbUtils.isRACHA() = "+cdbUtils.isRACHA());

        try
        {
            Trace.out("Checking if the cluster database is up");
            // A second check-and-stop before the delete. Its failure is also shown but does not
            // end the cancel.
            if(cdbUtils.isRunning() )
            {
                Trace.out("Stopping the database: "+gdbName);
                cdbUtils.stop("none");
            }
        }
        catch(DatabaseException e)
        {
            Trace.out("Error stopping database: "+gdbName);
            Trace.out(e);
            m_msgHandler.showMessage(e.getMessage(), 1);
        }

        try
        {
            Trace.out("Removing HA configuration for the database:"+gdbName);
            // A failed delete is tolerated because cancel may run after the step failed before the
            // HA registration was created.
            cdbUtils.delete();
        }
        catch(ConfigurationException e)
        {
             Trace.out("Failed to remove the HA version of configuration for the database:"+gdbName);
             Trace.out("Maybe HA configuration was never created");
        }

        Trace.out("Verifying if the delete was successfull");
        String instances[] = null;
        // As in createParallelServer, an exception here is read as the registration being gone,
        // and a successful read is only traced.
        try {
            instances = cdbUtils.getInstances();
            Trace.out("No. of HA instances = "+instances.length);
        } catch(ConfigurationException e) {
            Trace.out(e.getMessage());
            Trace.out("Delete of "+gdbName+" from OCR is successful");
        }

        String spfileName = null;
        // Resolved the same way as during creation, falling back to the raw path when substitution
        // fails.
        if(initAttr.useSPFile()) {
            try {
                spfileName = commonAttr.replaceVariables(initAttr.getSPFile());
            } catch(VariableFormatException e) {
                Trace.out("Marker variables not found");
                spfileName = initAttr.getSPFile();
            } catch(VariableNotFoundException e) {
                Trace.out("variable Format is unknown");
                spfileName = initAttr.getSPFile();
            }
        }

        Trace.out("SP File name = "+spfileName);

        Trace.out("Restoring the old configuration of the database:"+gdbName);
        // A fresh object with the RACHA flag cleared recreates the registration in its non-HA
        // form.
        cdbUtils = new ClusterDatabaseUtils( gdbName );

        cdbUtils.setRACHA(false);

        if(cdbUtils.isRACHA()) {
            Trace.out("Setting cdbUtils.setRACHA() to false");
            cdbUtils.setRACHA(false);
        }

        Trace.out("cdbUtils.isRACHA() = "+cdbUtils.isRACHA());

        Trace.out("Old Oracle Home = "+oldOHome);
        try
        {
            Trace.out("Creating 92Version of configuration for the database:"+gdbName);
            // The old home is used here, and no VIP address is passed, unlike the HA create.
            if(spfileName != null)
                cdbUtils.create( oldOHome, spfileName);
            else
                cdbUtils.create( oldOHome);
        }
        catch(ConfigurationException e) {
             // If the old registration cannot be rebuilt, the error is shown, false is returned,
             // and neither the instances nor active_instance_count are restored.
             Trace.out("Failed to restore old configuration of the database:"+gdbName);
             Trace.out(e);

             m_msgHandler.showMessage(e.getMessage(), 2);

             return false;
        }

        Trace.out("Adding instances of the database:"+gdbName);
        try
        {
           // Same index pairing of instance and node names as during creation; the first failure
           // is shown and false is returned.
           for ( int i=0; i< instanceNames.length; i++ )
           {
                Trace.out("Adding instance: "+instanceNames[i]
                         +" running on node: "+nodeNames[i]+" to OCR");
                cdbUtils.addInstance( instanceNames[i], nodeNames[i] );
           }
        }
        catch(ConfigurationException e)
        {
             Trace.out("Failed to add instances of the database:"+gdbName);
             Trace.out(e);

             m_msgHandler.showMessage(e.getMessage(), 2);

             return false;
        }
        catch(DatabaseException e)
        {
             Trace.out("Failed to add instances of the database:"+gdbName);
             Trace.out(e);

             m_msgHandler.showMessage(e.getMessage(), 2);

             return false;
        }

        Trace.out("veryfying adding of instances");
        instances = null;
        // Here a failed read-back is only traced and the undo still counts as done.
        try {
            Trace.out("Reading the information added database instances");
            instances = cdbUtils.getInstances();
            for(int i = 0; i < instances.length; i++) {
                Trace.out("haInstances["+i+"] = "+instances[i]);
            }
            Trace.out("No. of instances (non RACHA) = "+instances.length);
        } catch(ConfigurationException e) {
            Trace.out(e.getMessage());
            Trace.out("Error in retrieving the number of instances");
        }

        // The restored non-RACHA object replaces the HA one in the OPS attributes.
        opsAttr.setConfiguredAttributes(cdbUtils);

        // Uses the same database-type test as createDbApplications, so only databases whose
        // parameter was cleared get it set back to 1.
        if(m_compManager.getHACompManager().getDatabaseType() != 1)
            updateActiveInstanceCount(true);

        Trace.out("******** End of CREARTE_DB_APPS CANCEL Step **********");

        return true;
    }


    /**
     * setContext : Set the CompManager instance
     *
     * @param stepContext -- Component manager instance pased by dbma
     */
    public void setContext(StepContext stepContext)
    {
        Trace.out("Setting context for executing methods...");

        // Fills the same three fields as executeStepImpl, so a caller can run doCancel or
        // createDbApplications directly without executing the step.
        m_compManager = (CompManager)stepContext;

        m_msgBundle = BackendResource.getBackendResource().getMessageResource();
        m_msgHandler = m_compManager.getMessageHandler();
    }


    /**
     * Restores (bSet true) or unsets (bSet false) the
     * ACTIVE_INSTANCE_COUNT parameter and updates the parameter files.
     *
     * @param bSet - true to restore the parameter, false to unset it
     */
    public boolean updateActiveInstanceCount(boolean bSet)
    throws InterruptedException,StepExecutionException
    {
        if(bSet)
            Trace.out("Restore setting of ACTIVE_INSTANCE_COUNT parameter");
        else
            Trace.out("Unset ACTIVE_INSTANCE_COUNT parameter");

        CommonAttributes commonAttr = m_compManager.getCommonAttributes();
        CommonOPSAttributes opsAttr = commonAttr.getOPSAttributes();
        InitParamAttributes initAttr = m_compManager.getInitParamAttributes();

        commonAttr.getDBName();
        String gdbName = commonAttr.getGDBName();
        Database database = m_compManager.getDatabase();

        String paramName = "active_instance_count";
        StepSQLInterface sqlEngine = null;

        // May be null when the parameter is not among the known init parameters; both modes below
        // handle that case.
        DBParameter dbParam = initAttr.getDBParameter(paramName);

        ClusterDatabaseUtils cdbUtils = opsAttr.getClustdbUtils();

        Trace.out("dbParam = "+dbParam);

        // Without a stored object, restoring builds a non-RACHA one and stores it, while clearing
        // has one built from the global name. With a stored object, only the RACHA flag is
        // switched to match the mode.
        if(cdbUtils == null) {
            Trace.out("Setting OPS attrobutes");
            if(bSet) {

                Trace.out("Restoring of ACTIVE_INSTANCE_COUNT for 9iR2");
                cdbUtils = new ClusterDatabaseUtils( gdbName );
                cdbUtils.setRACHA(false);

                opsAttr.setConfiguredAttributes(cdbUtils);
            } else  {

                Trace.out("Resetting of ACTIVE_INSTANCE_COUNT for HA");
                opsAttr.setConfiguredAttributes(gdbName);
                cdbUtils = opsAttr.getClustdbUtils();
            }
        } else {
            if(bSet) {
                cdbUtils.setRACHA(false);
            } else {
                cdbUtils.setRACHA(true);
            }
        }

        Trace.out("cdbUtils.isRACHA() = "+cdbUtils.isRACHA());

        // Restoring always ends with value 1 and the parameter included. A missing parameter is
        // added to the init parameter file and a new DBParameter "1" is made for the spfile
        // update.
        if(bSet) {
            InitParameterFile initFile = null;
            if(dbParam == null) {
                initFile = initAttr.getInitParameterFile();
                initFile.addParameter(paramName, 1);
                dbParam = new DBParameter(paramName, "1");
            } else {
                dbParam.setValue(1);
            }
            dbParam.setInclude(true);
        } else {
            // Clearing only excludes an existing parameter. If it is absent, dbParam stays null,
            // the spfile loop below does not run, and only the pfile path still rewrites the file.
            if(dbParam != null)
                dbParam.setInclude(false);
        }

        if(dbParam != null)
            Trace.out("ACTIVE_INSTANCE_COUNT="+dbParam.getIntValue());


        // The local instance is started if it is not running before the parameter files are
        // updated. A start failure ends the method with a StepExecutionException.
        String localSid = opsAttr.getLocalInstanceName();
        try {
            if(!cdbUtils.isRunning(localSid) ) {
                Trace.out("Local Sid is not running. Starting it now");
                cdbUtils.startInstance(localSid);
            } else {
                Trace.out("Local instance is already running");
            }
        } catch(DatabaseException e) {
            Trace.out("Error starting local instance for update");
            Trace.out(e);
            throw new StepExecutionException(e.getMessage());
        }

        String sids[] = opsAttr.getInstanceNames();

        try {
            sqlEngine = database.getStepSQLInterface();
            if(initAttr.useSPFile()) {
                DBParameter paramToSet[] = new DBParameter[1];
                paramToSet[0] = dbParam;
                // Each instance's spfile entry is written with the same single parameter. The null
                // guard keeps the loop from running when there is no parameter to write.
                for(int i = 0; dbParam != null && i < sids.length; i++) {
                    initAttr.updateSpFile(sqlEngine,sids[i],paramToSet);
                }
            } else {
                // With a pfile, one rewrite covers every instance.
                initAttr.updateInitFile();
            }

            return true;
        }
        catch(SQLFatalErrorException e) {
            Trace.out("Error updating ACTIVE_INSTANCE_COUNT");
            Trace.out(e);
            throw new StepExecutionException(e.getMessage());
        }
        catch(InterruptedException e) {
            Trace.out("Error updating ACTIVE_INSTANCE_COUNT");
            Trace.out(e);
            throw e;
        }
        catch(IOException e) {
            Trace.out("Error updating ACTIVE_INSTANCE_COUNT");
            Trace.out(e);
            throw new StepExecutionException(e.getMessage());
        }
    }

    /**
     * Sets the service_names INIT parameter for the database.
     *
     * @exception InterruptedException - thrown if methos halts execution
     * @exception StepExecutionException - thrown if starting the local
     *  instance or updating the pfile or spfile fails
     */
    private boolean updateServiceNames()
    throws InterruptedException,StepExecutionException
    {
        Trace.out("Set service_names INIT parameter");

        CommonAttributes commonAttr = m_compManager.getCommonAttributes();
        CommonOPSAttributes opsAttr = commonAttr.getOPSAttributes();
        InitParamAttributes initAttr = m_compManager.getInitParamAttributes();

        String dbName = commonAttr.getDBName();
        String gdbName = commonAttr.getGDBName();
        Database database = m_compManager.getDatabase();

        StepSQLInterface sqlEngine = null;

        String paramName =              "service_names";
        DBParameter dbParam = initAttr.getDBParameter(paramName);

        ClusterDatabaseUtils cdbUtils = opsAttr.getClustdbUtils();

        // Fallback builds and stores the object from the global name. Unlike
        // updateActiveInstanceCount, the RACHA flag is left as found.
        if(cdbUtils == null) {
            Trace.out("Setting OPS attributes");
            opsAttr.setConfiguredAttributes(gdbName);
            cdbUtils = opsAttr.getClustdbUtils();
        }

        Trace.out("dbParam = "+dbParam);
        String serviceName = "service_names";
        String serviceNameValue = (dbParam != null) ? dbParam.getStringValue() : null;

        // A missing or empty service_names parameter leaves nothing to change.
        if(serviceNameValue == null || serviceNameValue.length() == 0) {
            Trace.out("Nothing to set for SERVICE_NAMES parameter");
            return true;
        }

        // The value is trimmed and compared without case to the global and plain names. For
        // example, with global name "db1.dom" and name "db1", " DB1 " is kept, while "db1,svc1" is
        // replaced by "db1.dom".
        if(serviceNameValue.trim().equalsIgnoreCase(gdbName) ) {
            Trace.out("Nothing to set for SERVICE_NAMES parameter");
            return true;
        } else if(serviceNameValue.trim().equalsIgnoreCase(dbName) ) {
            Trace.out("Nothing to set for SERVICE_NAMES parameter");
            return true;
        } else {
            // The whole value is replaced with the global name, so any other service names listed
            // in the parameter are dropped from it.
            serviceNameValue = gdbName;
            dbParam.setValue(serviceNameValue);
        }

        Trace.out("serviceNameValue = "+serviceNameValue);

        String sids[] = opsAttr.getInstanceNames();
        String localSid = opsAttr.getLocalInstanceName();

        Trace.out("SERVICE_NAMES = "+serviceNameValue);
        try {
            // As in updateActiveInstanceCount, the local instance is started first and a start
            // failure ends the method.
            if(!cdbUtils.isRunning(localSid) ) {
                Trace.out("Starting the local sid for parameter update");
                cdbUtils.startInstance(localSid);
            } else {
                Trace.out("Local Sid is already running");
            }
        } catch(DatabaseException e) {
            Trace.out("Error starting database update");
            Trace.out(e);
            throw new StepExecutionException(e.getMessage());
        }

        try {
            sqlEngine = database.getStepSQLInterface();
            if(initAttr.useSPFile()) {
                DBParameter paramToSet[] = new DBParameter[1];
                paramToSet[0] = dbParam;
                // No null guard is needed here, because this point is reached only when dbParam
                // held a non-empty value.
                for(int i = 0; i < sids.length; i++) {
                    Trace.out("Updating SPFILE parameter 'service_names' for instance: "+sids[i]);
                    initAttr.updateSpFile(sqlEngine,sids[i],paramToSet);
                }
            } else {
                initAttr.updateInitFile();
            }
            return true;
        }
        catch(SQLFatalErrorException e) {
            Trace.out("Error occured updating service_names");
            Trace.out(e);
            throw new StepExecutionException(e.getMessage());
        }
        catch(InterruptedException e) {
            Trace.out("Error occured updating service_names");
            Trace.out(e);
            throw e;
        }
        catch(IOException e) {
            Trace.out("Error occured updating service_names");
            Trace.out(e);
            throw new StepExecutionException(e.getMessage());
        }

    }



} // class end
