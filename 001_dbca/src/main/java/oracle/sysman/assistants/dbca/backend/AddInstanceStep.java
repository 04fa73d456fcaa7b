/*
 * Adds one instance to a multi-instance database. It first runs the instance-creation step, then
 * connects as SYSDBA and creates undo tablespaces or rollback segments, adds and enables a redo
 * thread, and sets the instance's own parameters in either the server parameter file or a text
 * parameter file. After the SQL engine is closed, it writes the instance's parameter entry file:
 * locally when the Oracle Home is shared, otherwise on the new node. Progress advances in
 * ten-percent slices. Cancelling runs DeleteInstanceStep to remove a partly added instance.
 */
package oracle.sysman.assistants.dbca.backend;

import java.io.IOException;
import java.util.ResourceBundle;
import java.util.Vector;

import oracle.ops.mgmt.trace.Trace;
import oracle.sysman.assistants.util.InstanceEntryManagerOPS;
import oracle.sysman.assistants.util.InstanceEntryManipulatorOPS;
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
import oracle.sysman.assistants.util.initParam.InitParameterFile;
import oracle.sysman.assistants.util.sqlEngine.SQLEngine;
import oracle.sysman.assistants.util.sqlEngine.SQLFatalErrorException;
import oracle.sysman.assistants.util.step.BasicStep;
import oracle.sysman.assistants.util.step.Step;
import oracle.sysman.assistants.util.step.StepContext;
import oracle.sysman.assistants.util.step.StepErrorHandler;
import oracle.sysman.assistants.util.step.StepExecutionException;
import oracle.sysman.assistants.util.step.StepFactory;
import oracle.sysman.vbo.VboInsufficientInitException;
import oracle.sysman.vbo.vbog.VbogRedoLogGroupImpl;
import oracle.sysman.vbo.vbog.VbogRollbackSegmentImpl;
import oracle.sysman.vbo.vbog.VbogTablespaceImpl;

/**
 * This step adds a new instance from DBCA.
 */

public class AddInstanceStep
        extends Step
{
    /** the progress unit */
    protected static final int PROGRESS_UNIT = 100;//%

    /** Name of the log file */
    private static final String LOG_FILE_NAME = "AddInstance.log";

    /** The message bundle */
    private ResourceBundle m_msgBundle = null;

    /**
     * Constructor
     * 
     */
    public AddInstanceStep()
    {
        // PROGRESS_UNIT of 100 is the whole budget that the progressByPercentage calls below
        // divide into ten-percent slices.
        super(DBCAStepID.INSTANCE_ADDITION_OPS, DBCAStepID.getString("ADD_INSTANCE_PROGRESS_MESSAGE"), PROGRESS_UNIT);

        m_msgBundle = BackendResource.getBackendResource().getMessageResource();

    }

    /**
     * Returns true, if the execution of this step is completed.
     * 
     * @return True, if the execution of this step is completed, false otherwise
     */
    public boolean done()
    {
        // Reports the step as not finished; no field tracks completion here.
        return false;
    }

    /**
     * Executes this step.
     * 
     * @param context
     *            the step context, a Host.
     * @throws StepExecutionException
     *             thrown, if the step execution fails.
     * @throws InterruptedException
     *             thrown, if step execution is interrupted.
     */
    protected void executeImpl(StepContext context)
            throws StepExecutionException, InterruptedException
    {

        Host host = (Host)context;
        try {
            // The instance-creation step runs first, weighted at 10, so the new instance exists
            // before its undo space, redo thread and parameters are added to the database.
            BasicStep preStep = StepFactory.getBasicStep(DBCAStepID.INSTANCE_CREATION_OPS);

            callStep(preStep, host, 10);
            Trace.out("AddInstanceStep: executed pre-requisite steps");

            CommonAttributes comnAttr = host.getCommonAttributes();

            CommonOPSAttributes opsAttr = comnAttr.getOPSAttributes();
            String dbUniqName = comnAttr.getDBUniqueName();
            String instanceName = opsAttr.getModifiedInstanceName();
            Trace.out("New Instance name=" + instanceName);
            String nodeName = opsAttr.getModifiedNodeName();
            InitParamAttributes initAttributes = host.getInitParamAttributes();
            Trace.out("initAttributes=" + initAttributes);
            StorageAttributes storageAtributes = host.getStorageAtributes();
            SQLEngine engine = (SQLEngine)host.getStepSQLInterface();

            StepErrorHandler errHandler = host.getStepErrorHandler();
            // Registering this step as listener routes SQL errors seen by the shared handler back
            // to this step.
            errHandler.setErrorListener(this);
            engine.setSQLErrorHandler(errHandler);

            // Connects with the host's credentials as SYSDBA, which the ALTER DATABASE and ALTER
            // SYSTEM statements below need.
            engine.connect(host.getCredUser(), host.getCredPw(), "SYSDBA");
            Trace.out("Connected to the database " + dbUniqName);

            engine.setEchoOn();
            engine.setSpool(getStepLogFile());

            progressByPercentage(10);

            // With automatic undo management each named tablespace is created from its definition
            // text; otherwise rollback segments are built instead.
            if (host.getInitParamAttributes().getUndoManagement()) {
                String[] tablespaceNames = storageAtributes.getNames("oracle.sysman.assistants.dbca.backend.vbo.vbog.DBCAVbogTablespace");

                for (int i = 0; i < tablespaceNames.length; i++) {
                    VbogTablespaceImpl tablespace = (VbogTablespaceImpl)host
                            .getVboObjectImpl("oracle.sysman.assistants.dbca.backend.vbo.vbog.DBCAVbogTablespace", tablespaceNames[i]);

                    // Variables in the stored definition are replaced before execution; an unknown
                    // or malformed variable raises an exception that is wrapped into
                    // StepExecutionException below.
                    String sqlStr = comnAttr.replaceVariables(tablespace.getDefinitionText());

                    Trace.out("Undo tablespace SQL = " + sqlStr);
                    engine.executeSql(sqlStr);
                }
            }
            else {
                Vector rbsVec = new Vector();
                String[] rollbackSegsNames = storageAtributes.getNames("oracle.sysman.assistants.dbca.backend.vbo.vbog.DBCAVbogRollbackSegment");

                Trace.out("Rollback Segment names length=" + rollbackSegsNames.length);
                String EOL = CommonAttributes.LINE_SEPARATOR;

                int spaceIndx = -1;

                for (int i = 0; i < rollbackSegsNames.length; i++) {
                    VbogRollbackSegmentImpl rollbackSeg = (VbogRollbackSegmentImpl)host.getVboObjectImpl(
                            "oracle.sysman.assistants.dbca.backend.vbo.vbog.DBCAVbogRollbackSegment", rollbackSegsNames[i]);

                    String sql = rollbackSeg.getDefinitionText();

                    StringBuffer sqlToRun = new StringBuffer();

                    // Splits the definition on the platform line separator and appends ';' after
                    // every line but the last, e.g. "A" EOL "B" becomes "A;" EOL "B".
                    do // end each line of the definition with a ';'
                    {
                        spaceIndx = sql.indexOf(EOL);

                        if (spaceIndx != -1) {
                            sqlToRun.append(sql.substring(0, spaceIndx));
                            sqlToRun.append(";" + EOL);
                            sql = sql.substring(spaceIndx + EOL.length());
                        }
                        else {
                            sqlToRun.append(sql);
                        }
                    }
                    while (spaceIndx != -1);

                    sql = comnAttr.replaceVariables(sqlToRun.toString());
                    Trace.out("Rollback segment creation=" + sql);
                    // All rollback definitions are built and substituted before any is executed,
                    // so a substitution failure stops the step before the first rollback SQL runs.
                    rbsVec.addElement(sql);
                }

                rbsVec.trimToSize();

                for (int i = 0; i < rbsVec.size(); i++) {
                    engine.executeSql((String)rbsVec.elementAt(i));
                }
            }

            progressByPercentage(10);

            StringBuffer redoLogs = new StringBuffer();

            String[] redoLogGrNames = storageAtributes.getNames("oracle.sysman.assistants.dbca.backend.vbo.vbog.DBCAVbogRedoLogGroup");

            Trace.out("redoLogGrNames length=" + redoLogGrNames.length);

            String threadNum = null;

            // Joins the groups into one clause, e.g. " GROUP 3 ...," EOL " GROUP 4 ...", so that
            // every group of the thread is added by a single ALTER DATABASE statement.
            for (int i = 0; i < redoLogGrNames.length; i++) {
                VbogRedoLogGroupImpl redoLogGr = (VbogRedoLogGroupImpl)host
                        .getVboObjectImpl("oracle.sysman.assistants.dbca.backend.vbo.vbog.DBCAVbogRedoLogGroup", redoLogGrNames[i]);
                String redoLogText = " GROUP " + redoLogGr.getName() + " " + redoLogGr.filespecsClause();

                if (i == 0) {
                    redoLogs.append(redoLogText);
                    try {
                        // Only the first group decides the thread number; if that group lacks it,
                        // the instance number set for the new instance is used instead.
                        threadNum = String.valueOf(redoLogGr.getThreadNum());
                    }
                    catch (VboInsufficientInitException e) {
                        threadNum = opsAttr.getModifiedInstanceNumber();
                    }
                }
                else {
                    redoLogs.append("," + CommonAttributes.LINE_SEPARATOR + redoLogText);
                }
            }

            StringBuffer redoThreadSQL = new StringBuffer("ALTER DATABASE ADD LOGFILE THREAD ");
            redoThreadSQL.append(threadNum);
            redoThreadSQL.append(redoLogs.toString());

            String redoThreadSQLStr = comnAttr.replaceVariables(redoThreadSQL.toString());

            Trace.out("redo thread creation SQL=" + redoThreadSQLStr);
            engine.executeSql(redoThreadSQLStr);

            progressByPercentage(10);

            // The new redo thread must be enabled as public after its log files exist, so that the
            // new instance can use it.
            engine.executeSql("ALTER DATABASE ENABLE PUBLIC THREAD " + threadNum);

            progressByPercentage(10);
            Trace.out("New threadNum=" + threadNum);
            InitParameterFile paramFile = null;

            String pfile = null;

            if (!initAttributes.useSPFile()) {
                paramFile = initAttributes.getInitParameterFile();
                Trace.out("paramFile=" + paramFile);

                // No parameter file is loaded yet, so a fresh one is built at the OFA pfile
                // location as init<instance>.ora, e.g. initorcl3.ora for instance orcl3.
                if (paramFile == null) {
                    // no init parameter file yet: build one at the OFA pfile location.
                    String tempInitFile = comnAttr.replaceVariables(comnAttr.getOFAPFileLocation())
                            + CommonAttributes.FILE_SEPARATOR + "init" + instanceName + ".ora";
                    //clear prior ifile reference.
                    DBParameter ifileparam = initAttributes.getDBParameter("ifile");

                    if (ifileparam != null) {
                        // Excluding any ifile parameter keeps the rebuilt file from carrying an
                        // earlier include reference.
                        ifileparam.setInclude(false);
                    }

                    initAttributes.createInitFile(tempInitFile, comnAttr); //do a fresh rebuild.
                    paramFile = initAttributes.getInitParameterFile();
                }

                pfile = paramFile.getName();
                Trace.out("Pfile=" + pfile);
            }

            progressByPercentage(10);

            //Set the instance specific parameters of the new instance

            String[] sidParams = initAttributes.getInstanceSpecificParams();

            // Each instance-specific parameter defined and included for the new instance is
            // written with a SID qualifier in the server parameter file, or under the instance
            // name in the text file; paramFile is non-null in that case because it was loaded or
            // built above.
            for (int i = 0; i < sidParams.length; i++) {
                DBParameter param = initAttributes.getDBParameter(instanceName, sidParams[i]);
                Trace.out("param=" + param);
                if (param != null && param.isInclude()) {
                    if (initAttributes.useSPFile()) {
                        String paramName = param.getName();

                        // Names starting with an underscore are wrapped in double quotes, e.g.
                        // _foo becomes "_foo", because SQL does not accept them as bare
                        // identifiers.
                        if (paramName.startsWith("_")) {
                            paramName = "\"" + paramName + "\"";
                        }

                        String sql = "ALTER SYSTEM SET " + paramName + " = " + param.getStringValue() + " SCOPE=SPFILE SID = '"
                                + instanceName + "'";
                        Trace.out("SQL=" + sql);
                        engine.executeSql(sql);
                    }
                    else
                        paramFile.setParameter(instanceName, (param.getName()), (param.getStringValue()));
                }
            }

            progressByPercentage(10);

            // The spool and the engine are closed before the file work below, which needs no
            // database session.
            engine.spoolOff();

            engine.done();
            // Write the instance's parameter file entry, on the new node
            // when the Oracle Home is not shared.
            OsUtilsOPS osUtilsOPS = OsUtilsBaseOPS.getOsUtilsOPS();
            boolean bShared = comnAttr.getOPSAttributes().isSharedOracleHome();
            Trace.out("AddInstanceStep: bShared = " + bShared);

            InstanceEntryManipulatorOPS instanceEntryObj = InstanceEntryManagerOPS.getInstanceEntryManipulator(comnAttr
                    .getOracleHome(), bShared);

            // With a server parameter file, the instance's entry file holds only an SPFILE='path'
            // line. That line is first written under a temporary SID of dbname_node, then copied
            // to the instance's entry file name, locally or on the new node, and the temporary
            // file is deleted.
            if (initAttributes.useSPFile()) {
                String tmpSIDName = comnAttr.getDBName() + "_" + nodeName;
                String spFileName = instanceEntryObj.getIFileName(tmpSIDName);
                String spFileEntry = "SPFILE='" + comnAttr.replaceVariables(initAttributes.getSPFile()) + "'";
                Trace.out("SPFILE entry =" + spFileEntry);

                OsUtils osUtls = OsUtilsBase.getOsUtils();

                osUtls.writeCommandIntoFile(spFileName, spFileEntry);

                if (bShared)
                    osUtls.copyFile(spFileName, instanceEntryObj.getIFileName(instanceName));
                else {
                    osUtilsOPS.copyFileToNode(nodeName, spFileName, instanceEntryObj.getIFileName(instanceName));
                }

                osUtls.deleteFile(spFileName);
            }
            else {
                // The text parameter file is saved with the new instance's values before it is
                // copied to the new node or referenced by an entry file.
                paramFile.save(true);
                progressByPercentage(10);

                comnAttr.getOPSAttributes().getNodeNames();

                // With a shared Oracle Home one local entry file pointing at the pfile is enough;
                // otherwise the pfile is copied to the same path on the new node and the entry
                // file is created there.
                if (bShared)
                    instanceEntryObj.createIFile(pfile, instanceName);
                else {
                    /* It is not shared home, write the pfile on a remote node. */
                    osUtilsOPS.copyFileToNode(nodeName, pfile, pfile);
                    Trace.out("AddInstance: try to create IFile on new node");
                    instanceEntryObj.createIFile(pfile, instanceName, nodeName);
                    String localNode = comnAttr.getOPSAttributes().getLocalNodeName();
                    Trace.out("localNode = " + localNode);

                    // The local copy of the pfile is deleted only when the new node differs,
                    // ignoring case, from a known local node; if the local node is unknown, the
                    // file is kept.
                    if (localNode != null)
                        if (!nodeName.equalsIgnoreCase(localNode))
                            OsUtilsBase.getOsUtils().deleteFile(pfile);
                } //end if
            } //end if

            Trace.out("AddInstanceStep: set credentials");

            progressByPercentage(10);

        }
        catch (VboInsufficientInitException e) {
            Trace.out(e);
            throw new StepExecutionException(e.getMessage());
        }
        catch (SQLFatalErrorException e) {
            Trace.out(e);
            throw new StepExecutionException(e.getMessage());
        }
        catch (IOException e) {
            Trace.out(e);
            throw new StepExecutionException(e.getMessage());
        }
        catch (VariableNotFoundException e) {
            Trace.out(e);
            throw new StepExecutionException(e.getMessage());
        }
        catch (VariableFormatException e) {
            Trace.out(e);
            throw new StepExecutionException(e.getMessage());
        }
    }

    /**
     * Undoes this step; only traces the call.
     */
    public void undo()
            throws StepExecutionException
    {
        Trace.out("AddInstanceStep.undo()...");
    }

    /**
     * This is used to cancel this step.
     */
    public void cancel(StepContext context)
            throws StepExecutionException
    {
        Host host = (Host)context;
        try {
            // remove the partially added instance
            host.setModes(2048);
            host.setCurrentMode(2048);
            context.setContextOperation(5);
            DeleteInstanceStep deleteInstance = new DeleteInstanceStep();
            deleteInstance.executeImpl(context);
        } catch (Exception e) {
            Trace.out("Exception while doing cleanup");
            Trace.out(e);
        }

        host.setModes(4096);
        host.setCurrentMode(4096);
        context.setContextOperation(4);
    }

    /**
     * It returns the step log file name
     * 
     * @return String the log file name
     */
    public String getStepLogFileName()
    {
        return LOG_FILE_NAME;
    }
}
