/*
 * Builds a new database from a source database's files. The step optionally runs an
 * instance-creation step and starts an instance in nomount state. It then assembles a CREATE
 * CONTROLFILE ... RESETLOGS statement from the cloned datafiles and the default thread's redo log
 * groups, runs it twice around a shutdown and restart on a temporary pfile, and opens the database
 * with resetlogs. After that it renames the database, sets character sets, adds temp files,
 * unlocks accounts and runs the post-creation step. All SQL goes through the host's single
 * StepSQLInterface, so the order of connect, startup and shutdown calls matters. On clusters it
 * also creates per-instance undo tablespaces and copies the password file to other nodes, while
 * cancel shuts down the instance and deletes the files listed in the storage and clone attributes.
 */
package oracle.sysman.assistants.dbca.backend;

import java.io.File;
import java.io.IOException;
import java.util.Vector;

import oracle.ops.mgmt.trace.Trace;
import oracle.sysman.assistants.util.ClusterUtils;
import oracle.sysman.assistants.util.InstanceEntryManager;
import oracle.sysman.assistants.util.InstanceEntryManipulator;
import oracle.sysman.assistants.util.OsUtils;
import oracle.sysman.assistants.util.OsUtilsBase;
import oracle.sysman.assistants.util.OsUtilsBaseOPS;
import oracle.sysman.assistants.util.OsUtilsOPS;
import oracle.sysman.assistants.util.attributes.CommonAttributes;
import oracle.sysman.assistants.util.attributes.InitParamAttributes;
import oracle.sysman.assistants.util.attributes.StorageAttributes;
import oracle.sysman.assistants.util.attributes.VariableFormatException;
import oracle.sysman.assistants.util.attributes.VariableNotFoundException;
import oracle.sysman.assistants.util.initParam.InitParameterFile;
import oracle.sysman.assistants.util.sqlEngine.SQLFatalErrorException;
import oracle.sysman.assistants.util.step.BasicStep;
import oracle.sysman.assistants.util.step.Step;
import oracle.sysman.assistants.util.step.StepContext;
import oracle.sysman.assistants.util.step.StepErrorHandler;
import oracle.sysman.assistants.util.step.StepExecutionException;
import oracle.sysman.assistants.util.step.StepFactory;
import oracle.sysman.assistants.util.step.StepID;
import oracle.sysman.assistants.util.step.StepSQLInterface;
import oracle.sysman.vbo.VboInsufficientInitException;
import oracle.sysman.vbo.vbog.VbogControlfileAttributes;
import oracle.sysman.vbo.vbog.VbogControlfileImagesList;
import oracle.sysman.vbo.vbog.VbogControlfileImpl;
import oracle.sysman.vbo.vbog.VbogControlfilePackage.VbogControlfileImage;
import oracle.sysman.vbo.vbog.VbogRedoLogGroupImpl;
import oracle.sysman.vbo.vbog.VbogRedoLogGroupPackage.VbogRedoLogMember;

/**
 * The <code>CloneDBCreationStep</code> implements a step for creating a cloned database.
 */
public final class CloneDBCreationStep extends Step
{

    /*
     * Step Control Methods
     */

    /**
     * Clone Database Creation Step Constructor
     */
    public CloneDBCreationStep()
    {
        // Registers the step with 200 progress units. The weights used in executeImpl add up to
        // 100 when the instance-creation step runs: 10 for that step, then 10, 20, 20 and 20
        // through progressByPercentage, and 20 for the post-create scripts.
        super(DBCAStepID.CLONE_DB_CREATION, DBCAStepID.getString("CLONE_DB_CREATION"), PROGRESS_UNIT);

        // Currently hardcoding errors
        Vector ignorableErrors = new Vector();

        // IGNORABLE_ERRORS and FATAL_ERRORS are instance fields, and Java runs their initializers
        // right after the super call and before the rest of this body, so both arrays are already
        // filled when these loops read them.
        for (int i = 0; i < IGNORABLE_ERRORS.length; i++)
            ignorableErrors.addElement(IGNORABLE_ERRORS[i]);

        // Set ignorable errors
        super.setIgnorableErrors(ignorableErrors);

        // Currently hardcoding errors
        Vector fatalErrors = new Vector();

        // Same copy pattern, this time for the list handed to setFatalErrors.
        for (int i = 0; i < FATAL_ERRORS.length; i++)
            fatalErrors.addElement(FATAL_ERRORS[i]);

        // Set fatal errors
        super.setFatalErrors(fatalErrors);
    }

    /**
     * Returns <code>false</code> because this step is not complete.
     *
     * @return <code>false</code> because this step is not complete.
     */
    public boolean done()
    {
        return false;
    }

    /*
     * Executes the clone database creation step.
     * This method will generates progress information.
     */
    protected void executeImpl(StepContext context)
        throws StepExecutionException, InterruptedException
    {
        // Every checked failure from the storage objects, the SQL engine, file IO and variable
        // substitution is rethrown as a StepExecutionException that carries only the message.
        // InterruptedException passes through unchanged.
        try
        {
            // The context must be a Host; any other StepContext makes this cast throw
            // ClassCastException.
            Host host = (Host)context;

            BasicStep preStep = null;

            // Without RMAN, the instance-creation step runs first with a weight of 10, and the
            // cluster variant is used when isOPS is true. With RMAN, both this step and the
            // nomount startup below are skipped.
            if ( ! host.getCommandLineArguments().useRMAN())
            {
              if (host.isOPS())
              {
                  preStep = StepFactory.getBasicStep(DBCAStepID.INSTANCE_CREATION_OPS);
              }
              else
              {
                  preStep = StepFactory.getBasicStep(DBCAStepID.INSTANCE_CREATION);
              }
              callStep(preStep, host, 10);
            }

            StorageAttributes storageAtributes = host.getStorageAtributes();
            // Get common attributes
            CommonAttributes comnAtr = host.getCommonAttributes();
            StepSQLInterface engine = host.getStepSQLInterface();
            // The clone attributes expose m_datafiles, m_tempfiles and m_transportableDatafiles as
            // Vectors of attribute objects that are read directly as fields throughout this
            // method.
            CloneAttributes cloneAttr = host.getCloneAttributes();

            InitParamAttributes initAtributes = host.getInitParamAttributes();
            InitParameterFile paramFile = initAtributes.getInitParameterFile();
            // This is the main pfile's name. It is used for the first nomount startup and, when
            // getCurrentMode() is 2, as the target of the appended control_files line.
            String pfile = paramFile.getName();

            // Set up error handler
            StepErrorHandler errHandler = host.getStepErrorHandler();

            // Turn logging on
            engine.setSqlStepLogging(this.getStepLogFileName());

            // Enable logging on SQL Engine
            errHandler.setErrorListener(this);
            // The handler is attached before connect, so errors from the connection onward go
            // through it, with this step registered as the listener.
            engine.setSQLErrorHandler(errHandler);

            // Connect to the database
            engine.connect(CommonAttributes.SYSDBA_USER_NAME, comnAtr.getPassword(CommonAttributes.SYSDBA_USER_NAME),
                           "SYSDBA");

            // Turn on echo in order to log all errors
            engine.setEchoOn();
            // Echo plus spool sends statements and errors to this step's log file; echo is turned
            // off later around the password statements.
            engine.setSpool(this.getStepLogFile());

            //Starting the database in nomount state using new initdb.ora file
            // PLEASE LEAVE THIS METHOD INTACT FOR DB CENTRIC OF OPS
            if ( ! host.getCommandLineArguments().useRMAN())
            {
                // The pfile path is wrapped in double quotes so that a path containing spaces
                // stays a single argument of the startup command.
                engine.startup("nomount pfile=\"" + pfile + "\"");
            }

            //Creating control file
            // PLEASE LEAVE THIS METHOD INTACT FOR DB CENTRIC OF OPS
            StringBuffer createCtlFileSql = new StringBuffer("Create controlfile reuse set database \"" +
                                                             comnAtr.getDBName() + "\"" + CommonAttributes.LINE_SEPARATOR);

            //Fetching the image of the control file
            VbogControlfileImpl controlFile =
            (VbogControlfileImpl)
                host.getVboObjectImpl("oracle.sysman.assistants.dbca.backend.vbo.vbog.DBCAVbogControlfile",
                                      StorageAttributes.CONTROL_FILE_NAME);
            // The MAX* limits come from the control file definition held in the storage
            // attributes, not from a query against the source database.
            createCtlFileSql.append("MAXINSTANCES " + controlFile.getMaxInstances() +
                                    CommonAttributes.LINE_SEPARATOR);
            createCtlFileSql.append("MAXLOGHISTORY " +
                                    controlFile.getMaxLogHistory() + CommonAttributes.LINE_SEPARATOR);
            createCtlFileSql.append("MAXLOGFILES " + controlFile.getMaxLogfiles() +
                                    CommonAttributes.LINE_SEPARATOR);
            createCtlFileSql.append("MAXLOGMEMBERS " + controlFile.getMaxLogMembers() +
                                    CommonAttributes.LINE_SEPARATOR);
            createCtlFileSql.append("MAXDATAFILES " + controlFile.getMaxDatafiles() +
                                    CommonAttributes.LINE_SEPARATOR);
            // Each datafile is appended after this keyword as a new line followed by a comma, so
            // the list ends with a trailing comma that is removed below.
            createCtlFileSql.append("Datafile ");
            /*
             * Add datafiles from source database to the control file
             */
            int size = cloneAttr.m_datafiles.size();

            //cloneDB: store UndoTbsList for OPS
            Vector undoTbsList = new Vector();

            // Non-undo datafiles always go into the DATAFILE list. Undo datafiles also go in when
            // the host is not a cluster, or, on a cluster, when the file is an original file. All
            // other undo datafiles are kept in undoTbsList and created later as per-instance undo
            // tablespaces once the database is open.
            for (int i = 0; i < size; i++)
            {
              CloneDatafileAttributes dfAttr = (CloneDatafileAttributes)cloneAttr.m_datafiles.elementAt(i);

                if ( ! dfAttr.isUndo())
                {
                  createCtlFileSql.append(CommonAttributes.LINE_SEPARATOR + "'" + dfAttr.getName() + "'" + ",");
                }
                //DB-centric: put only orignal undo tbs
                else if ( ! host.isOPS() || (host.isOPS() && dfAttr.isOriginalFile()))
                {
                  Trace.out("a.createCtlFileSql = " + createCtlFileSql.toString());
                  createCtlFileSql.append(CommonAttributes.LINE_SEPARATOR + "'" + dfAttr.getName() +
                                          "'" + ",");
                  Trace.out("b.createCtlFileSql = " + createCtlFileSql.toString());
                }
                else
                {
                  undoTbsList.addElement(dfAttr);
                }
            }

            String createCtl = createCtlFileSql.toString();

            Trace.out("createCtl="+ createCtl);

            // Example: with files a and b the text ends with "'a',<newline>'b',", and cutting at
            // the last comma leaves it ending in 'b'. If no datafile was appended the text ends
            // with "Datafile " and nothing is removed.
            if(createCtl.trim().endsWith(","))
            {
                String crtCtl = createCtl.substring( 0, createCtl.lastIndexOf(","));

                Trace.out("crtCtl="+ crtCtl);
                createCtlFileSql = new StringBuffer(crtCtl);
           }

            // add the redo logs of the default thread to the control file
            StringBuffer redoLogs = null;

            // Only groups mapped to the default thread go into the control file. The map is keyed
            // by the thread number as a String, so thread 1 is looked up as "1".
            int threadID = host.getDefaultThreadNumber();

            // Redo log group names of the default thread
            String[] redoLogGrNames = (String[]) storageAtributes.getThreadToGroupMap().get(String.valueOf(threadID));

            // A missing map entry would leave redoLogGrNames null, so the default thread must have
            // groups defined in the storage attributes.
            Trace.out("Length of OriginalRedoLogsGrNames="+ redoLogGrNames.length);

            for (int i = 0; i < redoLogGrNames.length; i++)
            {
                VbogRedoLogGroupImpl redoLogGr =
                (VbogRedoLogGroupImpl)host.getVboObjectImpl("oracle.sysman.assistants.dbca.backend.vbo.vbog.DBCAVbogRedoLogGroup", redoLogGrNames[i]);

                // Each group contributes its name plus the member file specification clause
                // supplied by the group object.
                String redoLogText = "GROUP " + redoLogGr.getName() + " " + redoLogGr.filespecsClause();

                Trace.out(i + "th redoLogText = " + redoLogText);

                // The first group opens the clause with a new line and LOGFILE, and every later
                // group is prefixed by a comma and a new line. For groups named 1 and 2 this gives
                // LOGFILE GROUP 1 ...,<newline>GROUP 2 ....
                if (redoLogs != null)
                    redoLogs.append("," + CommonAttributes.LINE_SEPARATOR + redoLogText);
                else
                {
                    redoLogs = new StringBuffer(CommonAttributes.LINE_SEPARATOR + "LOGFILE ");
                    redoLogs.append(redoLogText);
                }
            }

            // The LOGFILE clause follows the datafile list directly, and RESETLOGS then ends the
            // statement.
            createCtlFileSql.append(redoLogs.toString());

            // recover the controlfile
            createCtlFileSql.append(" RESETLOGS;");

            // Placeholders in file names are expanded here, which can throw
            // VariableNotFoundException or VariableFormatException. The expanded text is kept and
            // executed a second time after the restart.
            String createCTLSql = comnAtr.replaceVariables(createCtlFileSql.toString());
            Trace.out("createCTLSql=" + createCTLSql);

            engine.executeSql(createCTLSql);

            String ctrlfileToDelete[] = null;

            if(initAtributes.isOMFMode())
            {
              // In OMF mode the control files just created are listed now, so that after the
              // restart they can be deleted with dbms_backup_restore.deleteFile before the control
              // file is created again.
              ctrlfileToDelete = engine.executeQuery("select name from v$controlfile;");
            }

            Trace.out("calling zerodbid");
            // zerodbid runs while the first control file is mounted. The shutdown that follows
            // means the second CREATE CONTROLFILE runs against files this call has already
            // touched.
            engine.executeSql("exec dbms_backup_restore.zerodbid(0);");

            //Shutdown the database before doing anything further.
            engine.shutdown(0);
            Trace.out("Shutdown database");

            // First 10 percent of the step's own share, reported once the first control file pass
            // is finished.
            progressByPercentage(10);

            //Creating a temporary pfile for startup
            InitParameterFile tempPfile = (InitParameterFile)paramFile.clone();

            // Only the clone loses the parameters in DEF_CHANGE_CHARSET_PARAMS; the main pfile
            // keeps them.
            for (int i = 0; i < DEF_CHANGE_CHARSET_PARAMS.length; i++)
              tempPfile.deleteParameter(DEF_CHANGE_CHARSET_PARAMS[i]);

            // set the required attributes in temp file
            String tempSPFName = host.getLoggingFolder() + CommonAttributes.FILE_SEPARATOR + "init" +
                                 host.getCommonAttributes().getSID()
                                 + "Temp.ora";

            // The name is the logging folder, then init, the SID and Temp.ora; SID orcl gives
            // initorclTemp.ora under the logging folder. It is set before save so that the write
            // goes to this name and not to the main pfile's.
            tempPfile.setName(tempSPFName);
            // These three settings exist only in the temporary pfile, which drives the restarts
            // inside this step.
            tempPfile.setParameter("_no_recovery_through_resetlogs", "true");

            //disable automatic maintanence
            tempPfile.setParameter("_enable_automatic_maintenance", 0);

            tempPfile.setParameter("_diag_hm_rc_enabled", "false");

            tempPfile.save();

            Trace.out("Startup ......nomount......");
            // The second nomount startup uses the temporary pfile, and the rest of the step up to
            // its deletion runs on that instance.
            engine.startup("nomount pfile=\"" + tempPfile.getName() + "\"");

            // The null check covers the non-OMF path, where no query ran and ctrlfileToDelete
            // stays null.
            if(initAtributes.isOMFMode() && ctrlfileToDelete != null)
            {
              for (int i = 0; i < ctrlfileToDelete.length; i++)
              {
                //delete dummy control files from catalog
                Trace.out("deleting dummy control file from v$controlfile: " + ctrlfileToDelete[i]);
                engine.executeSql("execute dbms_backup_restore.deleteFile('" + ctrlfileToDelete[i] + "');");
              }
            }

            // This runs the same expanded statement as the first pass, now on the instance started
            // from the temporary pfile.
            engine.executeSql(createCTLSql);

            Trace.out("Enabling restricted session.");

            // Restricted session is enabled before the open, so the database comes up accepting
            // only sessions with restricted-session privilege until it is disabled near the end.
            engine.executeSql("alter system enable restricted session;");


            //Last operation of the recover controlfile command was open reset logs
            Trace.out("alter database \"" + comnAtr.getDBName() + "\" open resetlogs;");
            // RESETLOGS in the control file statement requires the open to be done with resetlogs
            // as well.
            engine.executeSql("alter database \"" + comnAtr.getDBName() + "\" open resetlogs;");

            // The services named after the source database and its XDB counterpart are dropped
            // only when the new unique name differs. When the names are equal, those services
            // belong to the new database and are kept.
            if ( ! comnAtr.getDBUniqueName().equals(cloneAttr.m_sourceDBName))
            {
                Trace.out("Removing existing services from sourcedb " + cloneAttr.m_sourceDBName);

                engine.executeSql("exec dbms_service.delete_service('" + cloneAttr.m_sourceDBName + "');");
                engine.executeSql("exec dbms_service.delete_service('" + cloneAttr.m_sourceDBName + "XDB');");
            }

            // Renaming Global name
            Trace.out("Renaming globale_name");
            progressByPercentage(20);
            // The global name is set to the configured global database name, quoted so that its
            // case is kept.
            engine.executeSql("alter database rename global_name to \"" + comnAtr.getGDBName() + "\";");


            // In OMF mode record the control file names in the pfiles
            if (initAtributes.isOMFMode())
            {
                // When getCurrentMode() is not 2, the generated control file names are read back
                // and written into both pfiles so that later startups use them.
                if ( host.getCurrentMode() != 2)
                {
                    String ctrlfile[] = engine.executeQuery("select name from v$controlfile;");

					// save control files in OMF mode only if we are not in copy
                    String ctrlFiles = "(";
                    for (int i = 0; i < ctrlfile.length; i++)
                    {
                        Trace.out("control file from v$controlfile: " + ctrlfile[i]);
                        // An opening parenthesis alone marks the first element. For example, files
                        // a and b yield ("a", "b").
                        if(ctrlFiles.equals("("))
                            ctrlFiles = ctrlFiles + "\"" + ctrlfile[i] + "\"";
                        else
                            ctrlFiles = ctrlFiles + ", \"" + ctrlfile[i] + "\"";
                    }
                    ctrlFiles = ctrlFiles + ")";
                    Trace.out("controlfiles" + ctrlFiles);

                    //Setting controlfiles parameter
                    paramFile.setParameter("control_files", ctrlFiles);
                    paramFile.save();

                    //Setting Controlfiles parameter in temporary pfile
                    tempPfile.setParameter("control_files", ctrlFiles);
                    tempPfile.save(true);
                }
                else
                {
                    // When getCurrentMode() is 2, the names are not read into Java. Instead a
                    // SQL*Plus substitution variable ctl_files is filled from v$parameter and
                    // echoed onto the end of both pfiles through host commands. The replace turns
                    // a value of a, b into control_files='a','b'.
                    engine.executeSql("set linesize 2048");
                    engine.executeSql("column ctl_files NEW_VALUE ctl_files");
                    engine.executeSql("select concat('control_files=''', concat(replace(value, ', ', ''','''), '''')) ctl_files from v$parameter where name ='control_files'");
                    // On Windows the whole echo with its redirection is wrapped in double quotes
                    // for the host command; elsewhere it is passed unquoted.
                    if (OsUtilsBase.isWindows())
                    {

                        engine.executeSql("host \"echo &ctl_files >>" + pfile + "\"");
                        engine.executeSql("host \"echo &ctl_files >>" + tempPfile.getName() + "\"");

                    }
                    else
                    {
                        engine.executeSql("host echo &ctl_files >>" + pfile);
                        engine.executeSql("host echo &ctl_files >>" + tempPfile.getName());
                    }

                }

            }

           // Add the generated temp files to the temp tablespaces
            for (int i = 0; i < cloneAttr.m_tempfiles.size(); i++)
            {
                // Each stored tempfile is added to its tablespace, with placeholders in the
                // statement expanded first.
                CloneTempfileAttributes tempFileAttr = (CloneTempfileAttributes)cloneAttr.m_tempfiles.elementAt(i);

                Trace.out("Temp file to be added:=" + tempFileAttr.getName());
                Trace.out("Temp file size in KB:=" + tempFileAttr.getSize());

                // In OMF mode the statement names no file and lets the database create one.
                // Otherwise the stored name is given with REUSE. Both forms grow in 640K steps
                // with no size cap.
                if (initAtributes.isOMFMode())
                {
                    engine.executeSql(comnAtr.replaceVariables("ALTER TABLESPACE " + tempFileAttr.getTableSpace() +
                                                     " ADD TEMPFILE SIZE " + tempFileAttr.getSize() + "K" +
                                                     " AUTOEXTEND ON NEXT 640K MAXSIZE UNLIMITED"));
                }
                else
                {
                  engine.executeSql(comnAtr.replaceVariables("ALTER TABLESPACE " + tempFileAttr.getTableSpace() +
                                                             " ADD TEMPFILE '" + tempFileAttr.getName() +
                                                             "' SIZE " + tempFileAttr.getSize() + "K" +
                                                             " REUSE AUTOEXTEND ON NEXT 640K MAXSIZE UNLIMITED"));
                }

                //Establish the Users Tablespace as the Default Permanent Tablespace
                String userTbs[] = engine.executeQuery("select tablespace_name from dba_tablespaces where tablespace_name='USERS'; ");

                // This check sits inside the tempfile loop, so the default tablespace statement
                // runs once per tempfile, and never when there are no tempfiles.
                if(userTbs.length > 0)
                {
                  Trace.out("Establish USERS as the default permanent tablespace of the database");
                  engine.executeSql("ALTER DATABASE DEFAULT TABLESPACE \"USERS\"");
                }
            }

            //DB-CENTRIC : install sample schemas if required
            if (   (host.getStepManager().getOption(StepID.SAMPLE_SCHEMA).isTransportable(comnAtr.getOracleHome()))
				   && (host.getTemplateManager().isInstallTemplate())
                   && (host.needSampleSchema())
                   && (cloneAttr.m_transportableDatafiles.size() > 0))
            {
                // Sample schemas are plugged in only when all four conditions hold. Restricted
                // session is lifted for the script, and the block ends by bouncing the instance
                // back into restricted mode.
                engine.executeSql("alter system disable restricted session;");
                Trace.out("** INSTALL SAMPLE SCHEMA'S **");

                //get import dump
                String importFile = "example.dmp";

                OsUtilsBase.getOsUtils();

                //datafile backup
                String datafileBackup = "example01.dfb";

                //get dump path
         		String dumpPath =
                    comnAtr.getOracleHome() + CommonAttributes.FILE_SEPARATOR + TemplateManager.TEMPLATES_FOLDER +
                    CommonAttributes.FILE_SEPARATOR;

                //get sys connect
                String connectString = new StringBuilder().append("SYS").append("/").append(
                        comnAtr.getPassword("SYS")).append(" as ").append(
                                            "SYSDBA").toString();
                //need to get additional quote for unix OS
                String connectParam = "";

                // On Unix the connect string is wrapped as "\'SYS/<password> as SYSDBA\'" so the
                // inner quotes survive the shell; other platforms get "'SYS/<password> as
                // SYSDBA'".
                if (OsUtilsBase.isUnix())
                {
                    connectParam = "\"\\'" + connectString + "\\'\"";
                }
                else
                {
                    connectParam =  "\"'" + connectString + "'\"";
                }
                    // Only the first transportable datafile is used, with its name expanded before
                    // it is passed to the script.
                    CloneDatafileAttributes dfAttr = (CloneDatafileAttributes)cloneAttr.m_transportableDatafiles.elementAt(0);
                    String datafile = comnAtr.replaceVariables(dfAttr.getName());
                    Trace.out("Transportable datafile:=" + datafile);

                    //sample schema plug-in script
                    String script = comnAtr.getOracleHome() + CommonAttributes.FILE_SEPARATOR + "demo" +
                                    CommonAttributes.FILE_SEPARATOR + "schema" + CommonAttributes.FILE_SEPARATOR + "mkplug.sql";

                    Trace.out("Script to be Excecuted ::::=" + script);

                    File scriptFile = new File(script);

                    // If mkplug.sql is missing under the home's demo/schema folder, the plug-in is
                    // skipped, but the reconnect, shutdown and restricted restart below still run.
                    if(scriptFile.exists())
                    {
                      engine.connect(CommonAttributes.SYSDBA_USER_NAME, comnAtr.getPassword(CommonAttributes.SYSDBA_USER_NAME),
                                     "SYSDBA");

                      // The arguments are positional and separated by spaces: the SYS, HR, OE, PM,
                      // IX, SH and BI passwords, then the dump file, the datafile backup name, the
                      // datafile, the logging folder with a trailing separator, the dump path and
                      // the quoted connect string. A value that contains a space would shift all
                      // later positions.
                      engine.executeScript(script +
                                       " " + comnAtr.getPassword("SYS") +
                                       " " + comnAtr.getPassword("HR")   +
                  					   " " + comnAtr.getPassword("OE")   +
                  					   " " + comnAtr.getPassword("PM")   +
                  					   " " + comnAtr.getPassword("IX")   +
                  					   " " + comnAtr.getPassword("SH")   +
                  					   " " + comnAtr.getPassword("BI")   +
                                           " " + importFile +
                                           " " + datafileBackup +
                                           " " + datafile +
                                           " " + context.getLoggingFolder() +
                                           CommonAttributes.FILE_SEPARATOR +
                                           " " + dumpPath +
                                           " " + connectParam);
                    }

                    // The step reconnects, shuts down, reconnects and restarts in restrict mode on
                    // the temporary pfile, so the code after this block finds the same restricted
                    // state as when the block is skipped.
                    engine.connect(CommonAttributes.SYSDBA_USER_NAME, comnAtr.getPassword(CommonAttributes.SYSDBA_USER_NAME),
                                   "SYSDBA");
                    engine.shutdown(0);
                    engine.connect(CommonAttributes.SYSDBA_USER_NAME, comnAtr.getPassword(CommonAttributes.SYSDBA_USER_NAME),
                                   "SYSDBA");
                    engine.startup("restrict pfile=\"" + tempPfile.getName() + "\"");
            }

            //execute query
            String sidQuery =
                "select sid, program, serial#, username from v$session;";

            engine.executeQuery(sidQuery);

            // Change character set to the one set in the init.ora
            String defCharSet = initAtributes.getCharacterSet();

            // The step skips this when the init attributes hold no character set, whether null or
            // empty.
            if ((defCharSet != null) && ( ! defCharSet.equals("")))
            {

                engine.executeSql("alter database character set INTERNAL_CONVERT " + defCharSet);
            }

            progressByPercentage(20);

            defCharSet = initAtributes.getNationalCharacterSet();

            // Only change the national character set if it differs from the current one

			//pick up the current nchar set
   			String currNCharSet = null;

			// When getCurrentMode() is not 2, the current NCHAR set is read so that the national
			// set is altered only if it differs. For example, configured AL16UTF16 against a
			// current AL16UTF16 skips the statement. When the mode is 2, currNCharSet stays null
			// and any non-empty configured set is applied.
			if ( host.getCurrentMode() != 2)
			{
	      		//executequery
                String result[] =
                    engine.executeQuery("select VALUE from nls_database_parameters where PARAMETER = 'NLS_NCHAR_CHARACTERSET'");

                // An empty result leaves currNCharSet null, which counts as different from any
                // configured value.
                if(result.length > 0)
				{
					currNCharSet = result[0];
				}

				Trace.out("current NCHAR Set: " + currNCharSet);
		  	}

            if ((defCharSet != null) && ( ! defCharSet.equals("")) && ( ! defCharSet.equals(currNCharSet)))
            {
                engine.executeSql("alter database national character set INTERNAL_CONVERT " + defCharSet);
            }

            //reset NLS_LANG
            Trace.out("Reset Original NLS_LANG : " + host.getOrigNLSLangProperty());
            // The JVM NLS_LANG property is put back to the value the host saved. If none was
            // saved, the property is removed rather than set to null, which System.setProperty
            // would reject.
            if (host.getOrigNLSLangProperty() != null)
            {
                System.setProperty("NLS_LANG", host.getOrigNLSLangProperty());
            }
            else
            {
                System.getProperties().remove("NLS_LANG");
            }

            // Unlock sys and system password
            Trace.out("unlock sys");
            // Echo is off only around the two ALTER USER statements, so the passwords they contain
            // are not written to the spooled log.
            engine.setEchoOff();
            engine.executeSql("alter user sys account unlock identified by \"" +
                                  comnAtr.getPassword(CommonAttributes.SYSDBA_USER_NAME) + "\"");
            Trace.out("sys a/c unlocked");

            // Unlock system
            Trace.out("unlock system");
            engine.executeSql("alter user system account unlock identified by \"" +
                                 comnAtr.getPassword("SYSTEM") + "\"");
            Trace.out("system a/c unlocked");
            engine.setEchoOn();

            //reconnect unless in copy mode
        	if ( ! (host.getCurrentMode() == 2) )
            {
                // done followed by a new SYSDBA connect gives a fresh session after the account
                // changes. This is skipped when getCurrentMode() is 2.
                engine.done();

                engine.connect(CommonAttributes.SYSDBA_USER_NAME, comnAtr.getPassword(CommonAttributes.SYSDBA_USER_NAME),
                               "SYSDBA");
            }

            //Delete the Temp Pfile unless in copy mode
            if (host.getCurrentMode() != 2)
            {
                // The temporary pfile is kept when getCurrentMode() is 2, the same mode in which
                // control_files was appended to it by host echo.
                OsUtilsBase.getOsUtils().deleteFile(tempPfile.getName());
            }

            progressByPercentage(20);

            //Disable restricted session
            engine.executeSql("alter system disable restricted session;");

            //run the post creation scripts
            preStep = StepFactory.getBasicStep(DBCAStepID.CLONE_POST_CREATE_SCRIPTS);
            // The preStep variable is reused for the post-creation scripts step, which is weighted
            // 20, after restricted session has been disabled.
            callStep(preStep, host, 20);

            if (host.isOPS())
            {
                // The outer loop starts at index 1, so the first instance gets no undo tablespace
                // here. For each other instance, the first entry in undoTbsList whose instance
                // name matches, ignoring case, is created, and break moves on, so each instance
                // gets at most one.
                String [] instanceNames =
                  comnAtr.getOPSAttributes().getInstanceNames();

                //for each instance 2,3,....n
                for (int i = 1; i < instanceNames.length; i++)
                {
                  //for each undo tbs datafile in undoTbsList
                  for (int j = 0; j < undoTbsList.size(); j++)
                  {
                    CloneDatafileAttributes dfAttr = (CloneDatafileAttributes)undoTbsList.elementAt(j);

                    if (instanceNames[i].equalsIgnoreCase(dfAttr.getInstanceName()))
                    {
                      // Example outside OMF: tablespace U2, file f, size 1024 and autoextend give
                      // CREATE UNDO TABLESPACE "U2" DATAFILE 'f' SIZE 1024K REUSE AUTOEXTEND ON
                      // MAXSIZE UNLIMITED EXTENT MANAGEMENT LOCAL. In OMF mode both the file name
                      // and REUSE are left out.
                      StringBuffer createUndoTbsSql = new StringBuffer("CREATE UNDO TABLESPACE ");
                      createUndoTbsSql.append("\"" + dfAttr.m_tblSpace + "\" DATAFILE ");

                      if ( ! initAtributes.isOMFMode())
                      {
                        //Dont name a datafile in case of OMF
                        createUndoTbsSql.append("'" + dfAttr.getName() + "'");
                      }

                      createUndoTbsSql.append(" SIZE " + dfAttr.getSize() + "K ");

                      if ( ! initAtributes.isOMFMode())
                      {
                        createUndoTbsSql.append(" REUSE ");
                      }

                      if (dfAttr.m_autoextend)
                      {
                        createUndoTbsSql.append(" AUTOEXTEND ON MAXSIZE UNLIMITED ");
                      }

                      createUndoTbsSql.append(" EXTENT MANAGEMENT LOCAL");

                      String createUndoSql = comnAtr.replaceVariables(createUndoTbsSql.toString());
                      Trace.out("create undo tbs SQL=" + createUndoSql);
                      engine.executeSql(createUndoSql);
                      break;
                    }
                  }
                }

                //set spool off
                engine.spoolOff();

               //get node names
                String [] nodes =
                  comnAtr.getOPSAttributes().getNodeNames();

                // sharedPwdFile is computed only on Unix, by asking ClusterUtils whether the
                // password file's directory is shared across the nodes; on other platforms it
                // stays false.
                boolean sharedPwdFile = false;

                if (OsUtilsBase.isUnix())
                {
                    String pwdFile = comnAtr.getPasswordFile();
                    File rfpwd = new File(pwdFile);
                    String dir = rfpwd.getParent();

                    ClusterUtils cUtils = host.getClusterUtils();
                    sharedPwdFile = cUtils.isShared(dir, nodes);

                }

                boolean bSharedOH = host.validateShared();

                // copy the password file to the other nodes if it is not shared
                if ( !sharedPwdFile && !bSharedOH)
                {
                  // The file is copied only when neither the password file's directory nor the
                  // home is shared.
                  OsUtilsOPS osUtilsOPS = OsUtilsBaseOPS.getOsUtilsOPS();
                  String [] instances =
                    comnAtr.getOPSAttributes().getInstanceNames();
                  InstanceEntryManipulator instanceEntryObj = InstanceEntryManager.getInstanceEntryManipulator(comnAtr.getOracleHome());
                  String pwdFilename = comnAtr.getSID();
                  // When getDataBaseType() is not 2 and the host is DB-centric, file names come
                  // from instance names: the source uses instance 0 and each destination uses its
                  // own instance. Otherwise the SID is used on both ends. Node i always receives
                  // the file for instance i, so nodes needs at least as many entries as instances.
                  if(host.getDataBaseType() != 2 && host.getIsDBCentric())
                    pwdFilename = instances[0];
                  String srcPwdFile = instanceEntryObj.getPasswordFile(pwdFilename);

                  for (int i = 1; i < instances.length; i++)
                  {
                    String remoteSID = comnAtr.getSID();
					if(host.getDataBaseType() != 2 && host.getIsDBCentric())
                        remoteSID = instances[i];
					String dstPwdFile = instanceEntryObj.getPasswordFile(remoteSID);
                    osUtilsOPS.copyFileToNode(nodes[i], srcPwdFile, dstPwdFile);
                    Trace.out("srcFile=" + srcPwdFile + " dstFile=" + dstPwdFile + " dstNode=" + nodes[i]);
                  }
                }
            }


        }
        catch (VboInsufficientInitException e)
        {
            // Only the message is carried over; the original exception is not attached as a cause.
            throw new StepExecutionException(e.getMessage());
        }
        catch (SQLFatalErrorException e)
        {
            throw new StepExecutionException(e.getMessage());
        }
        catch (IOException e)
        {
            throw new StepExecutionException(e.getMessage());
        }
        catch (VariableNotFoundException e)
        {
            throw new StepExecutionException(e.getMessage());
        }
        catch (VariableFormatException e)
        {
            throw new StepExecutionException(e.getMessage());
        }
    }

    /**
     * Undoes the actions executed by <code>execute()</code>.
     *
     * @throws StepExecutionException when error occurs revoking.
     */
    public void undo()
        throws   StepExecutionException
    {
        System.out.println("CloneDBCreationStep.undo()...");
    }

    /**
     * Cancels the actions executed by <code>execute()</code>.
     *
     * @param context - A step context containing the database attributes.
     *
     * @throws StepExecutionException when error occurs cancelling.
     */
    public void cancel(StepContext context)
        throws StepExecutionException
    {
        Host host = (Host)context;
        CommonAttributes comnAtr = host.getCommonAttributes();
        CloneAttributes cloneAttr = host.getCloneAttributes();

        String[] nodeList = comnAtr.getOPSAttributes().getNodeNames();
        Trace.out("CloneDBCreationStep.cancel(): nodeList= " + nodeList);

        StepSQLInterface engine = null;

        try
        {
            // A null engine skips the shutdown and moves straight on to cancelling the instance
            // step and deleting files.
            engine = host.getStepSQLInterface();

            if (engine != null)
            {
                // Cancel opens its own SYSDBA connection before shutting down and does not rely on
                // any session left from executeImpl. It passes 1 to shutdown, whereas executeImpl
                // passes 0.
                engine.connect(CommonAttributes.SYSDBA_USER_NAME,
                               comnAtr.getPassword(CommonAttributes.SYSDBA_USER_NAME),
                               "SYSDBA");
                engine.shutdown(1);
            }
        }
        catch (SQLFatalErrorException sfee)
        {
            // ignore the exception because clean up will drop the database anyway
        }
        catch (InterruptedException ie)
        {
            // ignore the exception because clean up will drop the database anyway
        }

        host.getStepManager();

        BasicStep preStep = null;

        if (host.isOPS())
        {
          preStep = StepFactory.getBasicStep(DBCAStepID.INSTANCE_CREATION_OPS);
        }
        else
        {
          preStep = StepFactory.getBasicStep(DBCAStepID.INSTANCE_CREATION);
        }

        // The instance-creation step's cancel runs whichever variant isOPS selects, even when
        // executeImpl skipped that step under RMAN.
        preStep.cancel(host);

        // With raw devices no files are deleted at all.
        boolean bRaw = host.useRawDevices();
        Trace.out("CloneDBCreationStep.cancel(): bRaw=" + bRaw);

        // Only try to delete the files if not using raw storage
        if ( ! bRaw)
        {
            // Get the handle to the native operating system on which this application is running.
            OsUtils util = OsUtilsBase.getOsUtils();

            try
            {
                // Delete all of the datafiles
                for (int i = 0; i < cloneAttr.m_datafiles.size(); i++)
                {
                    // The try surrounds the whole loop, so a substitution error stops datafile
                    // deletion at that file while cancel goes on to the redo logs.
                    util.deleteFile(comnAtr.replaceVariables(((CloneDatafileAttributes)cloneAttr.
                                                                                  m_datafiles.
                                                                                  elementAt(i)).
                                                                                 getName()));
                }
            }
            catch (VariableNotFoundException e)
            {
                // This cannot happen
            }
            catch (VariableFormatException e)
            {
                // This cannot happen
            }

            // Delete all of the redo logs
            StorageAttributes storageAtributes = host.getStorageAtributes();
            // Unlike executeImpl, which used only the default thread's groups, this visits every
            // redo log group name held in storage.
            String[] vlist = storageAtributes.getNames(
                    "oracle.sysman.assistants.dbca.backend.vbo.vbog.DBCAVbogRedoLogGroup");

            for (int i = 0; i < vlist.length; i++)
            {
                try
                {
                    // Get the ith redo log group.
                    VbogRedoLogGroupImpl redoLogGr =
                    (VbogRedoLogGroupImpl)host.getVboObjectImpl("oracle.sysman.assistants.dbca.backend.vbo.vbog.DBCAVbogRedoLogGroup", vlist[i]);

                    // Get all of the members in the redo log group
                    VbogRedoLogMember[] members = redoLogGr.getMembers();

                    // Cycle through removing each redo log member
                    for (int j = 0; j < members.length; j++)
                    {
                        // filepath and memberName are joined with no separator added, so the
                        // stored path has to carry its own trailing separator.
                        util.deleteFile(comnAtr.replaceVariables(members[j].filepath +
                                                                 members[j].memberName));
                    }
                }
                catch (VboInsufficientInitException e)
                {
                    // Any error here ends cancel with a StepExecutionException and leaves the
                    // remaining groups and every control file image in place.
                    throw new StepExecutionException(e.getMessage());
                }
                catch (VariableNotFoundException e)
                {
                    throw new StepExecutionException(e.getMessage());
                }
                catch (VariableFormatException e)
                {
                    throw new StepExecutionException(e.getMessage());
                }
            }

            // Delete each image of the controlfile
            VbogControlfileAttributes attr =
            (VbogControlfileAttributes)storageAtributes.getAttribute("oracle.sysman.assistants.dbca.backend.vbo.vbog.DBCAVbogControlfile", StorageAttributes.CONTROL_FILE_NAME);
            // The images come from the stored control file definition, not from a query against
            // the database.
            VbogControlfileImagesList imageList = attr.images;

            try
            {
                for (int i = 0; i < imageList.size(); i++)
                {
                    VbogControlfileImage image = (VbogControlfileImage)imageList.elementAt(i);
                    // The path is built the same way as for redo members: filepath joined directly
                    // to name, with placeholders expanded.
                    util.deleteFile(comnAtr.replaceVariables(image.filepath + image.name));
                }
            }
            catch (VariableNotFoundException e)
            {
                throw new StepExecutionException(e.getMessage());
            }
            catch (VariableFormatException e)
            {
                throw new StepExecutionException(e.getMessage());
            }
        }
     }

    /**
     * Returns the log file name for the log file.
     *
     * @return <code>String</code> the log file name.
     */
    public String getStepLogFileName()
    {
        // The same constant names both the SQL step log set in executeImpl and the spool target.
        return LOG_FILE_NAME;
    }


	/**
     * Deletes all the trace files under the specified directory.
     *
     *@param dir - the directory containing the trace files
     *
     */

    private   void deleteTraceFiles(String dir)
    {
      // Each direct entry of the directory is passed to File.delete and the boolean result is
      // ignored. Nothing is recursed, so subdirectories go only if already empty.
      File delDir = new File(dir);
      if(delDir.exists())
      {
        Trace.out("deleting log files under " + dir);
        String[] fileList = delDir.list();
        for (int i = 0; i < fileList.length; i++)
        {
          File subFile = new File(delDir, fileList[i]);
      	  Trace.out("deleting  " +  subFile.getAbsolutePath());
          subFile.delete();
        }
      }
    }
	 /*
     * Protected
     */

    // Default number of progress units
    protected static final int  PROGRESS_UNIT               = 200;

    /*
     * Private
     */

    // Log file name
    private static final String LOG_FILE_NAME = "cloneDBCreation.log";

    /**
     * These codes are copied into the base class's ignorable list by the constructor.
     */
    private final String[] IGNORABLE_ERRORS =
    {
        "ORA-01109", //database not open
        "ORA-12712", //Character set ID <newcs> is not a superset of old character <oldcs>
        "ORA-00942", //table or view does not exit
        "ORA-04043", //object dbms_alert does not exist
        "ORA-44304", //Service 'SYS$BACKGROUND' is invalid in the context of this operation
        "ORA-44305", //Service 'SYS$USERS' is invalid in the context of this operation
        "ORA-06512", //at <line number>
        "ORA-06510", //PL/SQL:unhandled user_defined exception
        "ORA-01403" //no data found
    };


    /**
     * These codes are copied into the base class's fatal list by the constructor.
     */
    private final String[] FATAL_ERRORS =
    {
        "ORA-01503", //Create controlfile failed
        "ORA-01034", //ORACLE not available
        "ORA-01092", //ORACLE instance terminated. Disconnection
        "ORA-03113", //end of file on communication
        "ORA-03114", //not connected to oracle
        "ORA-19502", //write error
        "ORA-01219" //database not open for query only
    };

    /**
     * These parameters are deleted only from the temporary pfile clone, matched by name.
     */
    private static final String[] DEF_CHANGE_CHARSET_PARAMS = {"AQ_TM_PROCESSES",
                                                               "JOB_QUEUE_PROCESSES"};

}
