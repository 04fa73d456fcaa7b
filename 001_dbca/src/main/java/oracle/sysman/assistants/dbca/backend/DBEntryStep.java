/*
 * Creates the new database: it runs the instance-creation step, connects as SYSDBA, starts the
 * instance NOMOUNT from the parameter file, then builds one CREATE DATABASE statement from the
 * storage objects held by the Host and executes it. The statement is assembled in a fixed order:
 * control file limits, SYSTEM and SYSAUX datafiles, optional temporary and undo tablespaces,
 * character sets, the default thread's redo log groups, and finally the SYS and SYSTEM passwords.
 * In OMF mode the control file names chosen by the database are written back into the parameter
 * file afterwards. cancel reverses the work when the current mode is not 2: it shuts the instance
 * down, cancels the instance-creation step and, on non-raw storage, deletes the redo log, control
 * file and SYSTEM datafiles. Every checked failure in executeImpl or in cancel's cleanup reaches
 * the caller as a StepExecutionException carrying only the original message.
 */
package oracle.sysman.assistants.dbca.backend;

import java.io.IOException;
import java.util.Vector;

import oracle.ops.mgmt.trace.Trace;
import oracle.sysman.assistants.util.OsUtils;
import oracle.sysman.assistants.util.OsUtilsBase;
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
import oracle.sysman.assistants.util.step.StepSQLInterface;
import oracle.sysman.vbo.VboInsufficientInitException;
import oracle.sysman.vbo.vbog.VbogControlfileAttributes;
import oracle.sysman.vbo.vbog.VbogControlfileImagesList;
import oracle.sysman.vbo.vbog.VbogControlfileImpl;
import oracle.sysman.vbo.vbog.VbogControlfilePackage.VbogControlfileImage;
import oracle.sysman.vbo.vbog.VbogRedoLogGroupImpl;
import oracle.sysman.vbo.vbog.VbogRedoLogGroupPackage.VbogRedoLogMember;
import oracle.sysman.vbo.vbog.VbogTablespaceImpl;
import oracle.sysman.vbo.vbog.VbogTablespacePackage.VbogDatafileItem;

/**
 *  DBEntryStep class 
 *  The DBEntryStep class starts the instance and runs CREATE DATABASE for the new DB
 */
public final class DBEntryStep extends Step
{

    /**
     * Progress units handed to the base Step constructor; executeImpl reports progress against
     * them in percentage slices.
     */
    protected static final int PROGRESS_UNIT = 100;

    /**
     * Name returned by getStepLogFileName, which executeImpl passes to the SQL engine for step
     * logging.
     */
    private static final String        LOG_FILE_NAME  = "CreateDB.log";

    /**
     * FATAL_ERRORS private field
     * the list of fatal errors for this step
     */
    private final String[]   FATAL_ERRORS =
        { "ORA-01501",
          "ORA-01092",
          "ORA-01034",
          "ORA-03114",
          "ORA-12560",
          "ORA-03113",
          "ORA-01031"};

    /**
     *  this constructor sets up the step and registers its fatal errors
     */
    public DBEntryStep()
    {
        // FATAL_ERRORS is an instance field, so it is initialised after this super call returns
        // and before the loop below reads it.
        super(DBCAStepID.DB_ENTRY, 
            DBCAStepID.getString("DB_ENTRY_NAME"),
            PROGRESS_UNIT);
        // The base class receives the fatal error codes as a Vector, so the array is copied into
        // one in order.
        Vector   errors = new Vector();

        for (int i = 0; i < FATAL_ERRORS.length; i++)
        {
            errors.addElement(FATAL_ERRORS[i]);
        }

        super.setFatalErrors(errors);
    }

    /**
     * done
     *  
     * @return boolean 
     */
    public boolean done()
    {
        // Returns false unconditionally.
        return false;
    }

    /**
     * executeImpl
     *  
     * @param context
     * 
     * @throws StepExecutionException 
     * @throws InterruptedException 
     */
    protected void executeImpl(StepContext context) throws StepExecutionException, InterruptedException
    {              
        try
        {
            // The context must be a Host, or the cast throws ClassCastException before any work
            // starts.
            Host host = (Host) context;
            CommonAttributes comnAtr = host.getCommonAttributes();
            progressByPercentage(1);

            host.getStepManager();

            // The same choice between the OPS and single-instance creation steps is made again in
            // cancel, which undoes whichever ran here.
            BasicStep preStep = null;
            if(comnAtr.isOPS())
            {
                preStep = StepFactory.getBasicStep(DBCAStepID.INSTANCE_CREATION_OPS);
            }
            else
            {
                preStep = StepFactory.getBasicStep(DBCAStepID.INSTANCE_CREATION);
            }
            
            // The instance-creation step runs first because the connect and the NOMOUNT startup
            // below need the instance it sets up.
            this.callStep(preStep, host, 20);

            String dbname= comnAtr.getDBName();
            InitParamAttributes  initAtributes = host.getInitParamAttributes();            
            StorageAttributes storageAtributes = host.getStorageAtributes();
            InitParameterFile paramFile = initAtributes.getInitParameterFile();
            String pfile = paramFile.getName();

            StepSQLInterface engine = host.getStepSQLInterface();
            
            StepErrorHandler errHandler = host.getStepErrorHandler();
            // Logging, the error listener and the error handler are all wired before connect, so
            // errors from the connection itself go through this step's handler and its fatal error
            // list.
            engine.setSqlStepLogging(this.getStepLogFileName());
            errHandler.setErrorListener(this);
            engine.setSQLErrorHandler(errHandler);
            engine.connect(CommonAttributes.SYSDBA_USER_NAME,
                            comnAtr.getPassword(
                                CommonAttributes.SYSDBA_USER_NAME),
                            "SYSDBA");

            engine.setEchoOn();
            engine.setSpool(this.getStepLogFile());

            String  undoTbs = null;
            String undoMgmt = paramFile.getValue("undo_management");
            Trace.out("undoMgmt=" +undoMgmt);
            Trace.out("undoMgmt=" +initAtributes.getUndoManagement());
              
            // A missing undo_management value is treated the same as AUTO; any other value leaves
            // undoTbs null, and the undo clause is then left out of CREATE DATABASE.
            if(undoMgmt == null ||
               undoMgmt.equalsIgnoreCase("AUTO"))
            {
                if(comnAtr.isOPS())
                {
                    // For OPS only the first instance's undo tablespace goes into CREATE DATABASE;
                    // the instance names array must therefore hold at least one entry.
                    String[]  instances = comnAtr.getOPSAttributes().getInstanceNames();
                    undoTbs = storageAtributes.getUndoTablespace(instances[0]);
                }
                else
                {
                    undoTbs = paramFile.getValue("undo_tablespace");
                }
                Trace.out("undoTBS=" +undoTbs);
            }
            progressByPercentage(10);
            
            // The pfile path is wrapped in double quotes inside the NOMOUNT startup option.
            engine.startup("nomount pfile=\""  + pfile + "\"");

            progressByPercentage(10);
            
            // The database name is double-quoted, and every clause after it ends with
            // LINE_SEPARATOR so the clauses read one per line.
            StringBuffer  createDBSQL = new StringBuffer("CREATE DATABASE \"" + dbname + "\"" + 
                                                             CommonAttributes.LINE_SEPARATOR);
            // CONTROLFILE REUSE is added only when both OPS and raw devices are in use.
            if(comnAtr.isOPS() && host.useRawDevices())
                createDBSQL.append("CONTROLFILE REUSE" + CommonAttributes.LINE_SEPARATOR);
            
            // The control file object's limits become the MAXINSTANCES, MAXLOGHISTORY,
            // MAXLOGFILES, MAXLOGMEMBERS and MAXDATAFILES clauses, in that order.
            VbogControlfileImpl  controlFile = (VbogControlfileImpl)
                host.getVboObjectImpl("oracle.sysman.assistants.dbca.backend.vbo.vbog.DBCAVbogControlfile",
                                      StorageAttributes.CONTROL_FILE_NAME);
            createDBSQL.append("MAXINSTANCES " + controlFile.getMaxInstances() + 
                                  CommonAttributes.LINE_SEPARATOR);
            createDBSQL.append("MAXLOGHISTORY " + controlFile.getMaxLogHistory() + 
                                  CommonAttributes.LINE_SEPARATOR);
            createDBSQL.append("MAXLOGFILES " + controlFile.getMaxLogfiles() + 
                                  CommonAttributes.LINE_SEPARATOR);
            createDBSQL.append("MAXLOGMEMBERS " + controlFile.getMaxLogMembers() + 
                                  CommonAttributes.LINE_SEPARATOR);
            createDBSQL.append("MAXDATAFILES " + controlFile.getMaxDatafiles() + 
                                  CommonAttributes.LINE_SEPARATOR);

            VbogTablespaceImpl systemTablespace = (VbogTablespaceImpl)
                host.getVboObjectImpl("oracle.sysman.assistants.dbca.backend.vbo.vbog.DBCAVbogTablespace",
                                      "SYSTEM");

            VbogTablespaceImpl sysauxTablespace = (VbogTablespaceImpl)
                host.getVboObjectImpl("oracle.sysman.assistants.dbca.backend.vbo.vbog.DBCAVbogTablespace",
                                      "SYSAUX");
            
                // If either SYSTEM or SYSAUX is bigfile, both are marked bigfile, so the two agree
                // before their filespec clauses are generated.
                if(systemTablespace.isBigfile() || sysauxTablespace.isBigfile())
                {
                    systemTablespace.setBigfile(true);
                    sysauxTablespace.setBigfile(true);
                }

            // filespecsClause output is trimmed before it is appended, so the only break after
            // DATAFILE is the separator added here.
            String  dataFiles = "DATAFILE " + systemTablespace.filespecsClause(true, true).trim();
            createDBSQL.append(dataFiles + CommonAttributes.LINE_SEPARATOR);
            
            // EXTENT MANAGEMENT LOCAL depends only on the SYSTEM tablespace.
            if(systemTablespace.isLocal())
                createDBSQL.append("EXTENT MANAGEMENT LOCAL" + 
                                      CommonAttributes.LINE_SEPARATOR);
            String  sysauxDataFiles = "SYSAUX DATAFILE " + sysauxTablespace.filespecsClause(true, true).trim();
            createDBSQL.append(sysauxDataFiles + CommonAttributes.LINE_SEPARATOR);
            String  tempTblSpaceName = storageAtributes.getATempTablespace();
             
            // With no temporary tablespace in the storage attributes, no DEFAULT TEMPORARY
            // TABLESPACE clause is emitted.
            if(tempTblSpaceName != null)
            {
                VbogTablespaceImpl  tempTablespace = (VbogTablespaceImpl)
                                                       host.getVboObjectImpl("oracle.sysman.assistants.dbca.backend.vbo.vbog.DBCAVbogTablespace",
                                                                             tempTblSpaceName);
                // The BIGFILE or SMALLFILE keyword is written just ahead of DEFAULT TEMPORARY
                // TABLESPACE, giving for example "SMALLFILE DEFAULT TEMPORARY TABLESPACE TEMP
                // TEMPFILE ...".
                if(tempTablespace.isBigfile())
                    createDBSQL.append("BIGFILE ");
                else
                    createDBSQL.append("SMALLFILE ");

                createDBSQL.append( "DEFAULT TEMPORARY TABLESPACE " +
                                        tempTblSpaceName + 
                                        " TEMPFILE " +
                                        tempTablespace.filespecsClause(true, true).trim());
                createDBSQL.append(CommonAttributes.LINE_SEPARATOR);
            }

            if(undoTbs != null)
            {
                VbogTablespaceImpl tablespace = (VbogTablespaceImpl)
                                                    host.getVboObjectImpl("oracle.sysman.assistants.dbca.backend.vbo.vbog.DBCAVbogTablespace",
                                                                          undoTbs);
                try
                {
                    // The block size is set to -1 before the definition text is produced; a
                    // VboInsufficientInitException from this call is ignored so DDL generation
                    // still proceeds.
                    tablespace.setBlockSize(-1);
                }
                catch(VboInsufficientInitException ex)
                {
                    //do nothing
                }
                //////////get DDL from vbo update it then get accroding SQL
                
                String sqlStr = tablespace.getDefinitionText();
                // Only the variables are substituted here; passwords are not added to this text.
                Trace.out("undoTBS create SQL=" +sqlStr);
                String CREATE = "CREATE";
               
                sqlStr = comnAtr.replaceVariables(sqlStr); 
                // The text up to and including the first "CREATE" is dropped so the standalone DDL
                // fits inside CREATE DATABASE, e.g. "CREATE UNDO TABLESPACE UNDOTBS1 ..." becomes
                // "UNDO TABLESPACE UNDOTBS1 ...". If "CREATE" is absent, the text is appended
                // unchanged.
                int  index  = sqlStr.indexOf(CREATE);
                if(index != -1)
                {
                    sqlStr = sqlStr.substring(index + CREATE.length()).trim();	    
                }
                createDBSQL.append(sqlStr + CommonAttributes.LINE_SEPARATOR);
            }
            
           
            createDBSQL.append("CHARACTER SET ");
            createDBSQL.append(initAtributes.getCharacterSet() +
                                  CommonAttributes.LINE_SEPARATOR);
            createDBSQL.append("NATIONAL CHARACTER SET " );
            createDBSQL.append(initAtributes.getNationalCharacterSet() +
                                  CommonAttributes.LINE_SEPARATOR);
            // SET DEFAULT BIGFILE TABLESPACE follows the SYSTEM flag, which after the alignment
            // above is true whenever SYSTEM or SYSAUX was bigfile.
            if(systemTablespace.isBigfile())
            {
                createDBSQL.append("SET DEFAULT BIGFILE TABLESPACE ");
                createDBSQL.append(CommonAttributes.LINE_SEPARATOR);
            }
                
            StringBuffer  redoLogs = null;
            int           threadID = host.getDefaultThreadNumber();
            // The map is keyed by the thread number as a string, so thread 1 is looked up as "1";
            // only the default thread's groups go into CREATE DATABASE.
            String[]      redoLogGrNames = (String[])storageAtributes.getThreadToGroupMap().get(String.valueOf(threadID));
                
            for(int  i=0; i<redoLogGrNames.length; ++i)
            {
                VbogRedoLogGroupImpl redoLogGr = (VbogRedoLogGroupImpl)
                                                     host.getVboObjectImpl("oracle.sysman.assistants.dbca.backend.vbo.vbog.DBCAVbogRedoLogGroup",
                                                                           redoLogGrNames[i]);
                String  redoLogText = "GROUP " + redoLogGr.getName() +  " "
                                                 + redoLogGr.filespecsClause();
                Trace.out(i+ "th redoLogText = " + redoLogText);
                
                // The first group opens the clause with "LOGFILE " and each later group is
                // prefixed with a comma and separator, giving for example "LOGFILE GROUP 1 ...,"
                // then "GROUP 2 ...".
                if(redoLogs != null)
                {
                    redoLogs.append("," + CommonAttributes.LINE_SEPARATOR + redoLogText);
                }
                else
                {
                    redoLogs = new StringBuffer("LOGFILE ");
                    redoLogs.append(redoLogText);
                }
            }
	     
            createDBSQL.append(redoLogs.toString());

            // The statement is traced before the password clause is appended, so the trace holds
            // no SYS or SYSTEM password.
            Trace.out("CREATEDB without passwords = " + 
                         comnAtr.replaceVariables(createDBSQL.toString()));

            // The passwords are placed inside double quotes, after the LOGFILE clause.
            createDBSQL.append( CommonAttributes.LINE_SEPARATOR
                + "USER SYS IDENTIFIED BY \"" + comnAtr.getPassword(CommonAttributes.SYSDBA_USER_NAME) + "\""
                + " USER SYSTEM IDENTIFIED BY \"" + comnAtr.getPassword("SYSTEM") + "\"");

            String createDBSQLStr = createDBSQL.toString();
            // Variables are substituted once more over the whole statement, including the password
            // clause just appended.
            createDBSQLStr = comnAtr.replaceVariables(createDBSQLStr);

            
            // Echo is switched off only while the statement containing the passwords runs, then
            // switched back on for the rest of the spool.
            engine.setEchoOff();
            engine.executeSql(createDBSQLStr);
            engine.setEchoOn();
            // Under OMF the control file names are chosen by the database during CREATE DATABASE,
            // so they are read back afterwards and recorded in the parameter file.
            if(initAtributes.isOMFMode())
            {
                //If not pre-create mode, set control_files.
                //The pre-create=2 case set the resource of control_files later...
                if(host.getCurrentMode() != 2)
                {
                    // Each returned name is quoted and the names are joined by ", " inside
                    // parentheses; for names a and b the value becomes ("a", "b"). With no rows
                    // the value is "()".
                    String[] ctrlfile = engine.executeQuery("select name from v$controlfile;");
                    String   ctrlFiles = "(";

                    for (int i = 0; i < ctrlfile.length; i++) 
                    {
                        Trace.out("control file from v$controlfile: " + ctrlfile[i]);
                        if(ctrlFiles.equals("(")) 
                        {
                            ctrlFiles += "\"" +ctrlfile[i]+"\"";
                        }
                        else
                        {
                            ctrlFiles += ", \"" + ctrlfile[i] + "\"";
                        }
                    }//for
                    ctrlFiles +=")";
                    
                    Trace.out("controlfiles" + ctrlFiles);
                    // The parameter is saved to disk at once, so later restarts from this pfile
                    // find the control files.
                    paramFile.setParameter("control_files", ctrlFiles);
                    paramFile.save();
                
                }
                else
                {
                    // this code should execute when the pre-create mode is 2
                    engine.executeSql("set linesize 2048");
                    // NEW_VALUE puts the selected column into the SQL*Plus substitution variable
                    // ctl_files, which the host echo below expands.
                    engine.executeSql("column ctl_files NEW_VALUE ctl_files");
                    // Replacing ", " with ',' and wrapping the result in quotes turns a value "a,
                    // b" into control_files='a','b'.
                    engine.executeSql("select concat('control_files=''', concat(replace(value, ', ', ''','''), '''')) ctl_files from v$parameter where name ='control_files'");
                    // On Windows the whole echo command is quoted for the host shell; elsewhere it
                    // is passed bare. In both cases the line is appended to the pfile.
                    if(OsUtilsBase.isWindows())
                    {
                      engine.executeSql("host \"echo &ctl_files >>" + pfile + "\"");
                    }
                    else
                    {
                        engine.executeSql("host echo &ctl_files >>" + pfile);
                    }
                }
            }
               
             // Spooling is turned off only on the success path; when an exception is thrown, this
             // line is not reached.
             engine.spoolOff();

        }
        catch(VboInsufficientInitException  e)
        {
            // Each checked failure is rethrown as StepExecutionException with just its message;
            // the original exception object is not kept.
            throw  new StepExecutionException(e.getMessage());
        }
        catch(SQLFatalErrorException e)
        {
            throw new StepExecutionException(e.getMessage());
        }
        catch(IOException e) 
        {
            throw new StepExecutionException(e.getMessage());
        }
        catch(VariableNotFoundException e)
        {
            throw new StepExecutionException(e.getMessage());
        }
        catch(VariableFormatException e)
        {
            throw new StepExecutionException(e.getMessage());
        }
       
   }

    /**
     * undo
     *  
     * 
     * @throws StepExecutionException 
     */
   public void undo() throws StepExecutionException
   {
       // Only prints a message; it does nothing to the database or its files.
       System.out.println("DBEntryStrp.undo()...");
   }

    /**
     * cancel
     *  
     * @param context
     * 
     * @throws StepExecutionException 
     */
   public void cancel(StepContext context)throws StepExecutionException
   {
      // The context must be a Host, as in executeImpl.
      Host host = (Host)context;
      CommonAttributes comnAtr = host.getCommonAttributes();
      String[]      nodeList = comnAtr.getOPSAttributes().getNodeNames();

      Trace.out("DBEntryStep.cancel(): nodeList= " + nodeList);
      StepSQLInterface engine = null;
     
      // In mode 2 nothing is shut down, cancelled or deleted.
      if(host.getCurrentMode() != 2)
      {
          try
          {
              // Connect and shutdown failures are swallowed so the step cancellation and file
              // deletion below still run.
              engine = host.getStepSQLInterface();
              if (engine != null)
              {
                  engine.connect(CommonAttributes.SYSDBA_USER_NAME, 
                                 comnAtr.getPassword(CommonAttributes.SYSDBA_USER_NAME),
                                 "SYSDBA");
                  engine.shutdown(1);
              }
          }
          catch (SQLFatalErrorException e)
          {
              //do nothing
          }
          catch (InterruptedException e)
          {
              //do nothing
          }

          try
          {
              BasicStep preStep = null;
              // Picks the same kind of creation step as executeImpl, though here the OPS flag is
              // read from host rather than from the common attributes.
              if(host.isOPS())
              {
                  preStep = StepFactory.getBasicStep(DBCAStepID.INSTANCE_CREATION_OPS);
              }
              else
              {
                  preStep = StepFactory.getBasicStep(DBCAStepID.INSTANCE_CREATION);
              }

              // The instance-creation step is cancelled before any files are deleted.
              preStep.cancel(host);

              boolean bRaw = host.useRawDevices();
              Trace.out("DBEntryStep.cancel(): bRaw=" + bRaw);
              
              // Files are deleted only on non-raw storage; with raw devices the cleanup ends once
              // the instance-creation step is cancelled.
              if(!bRaw)
              {
                  StorageAttributes storageAtributes = host.getStorageAtributes();
                  OsUtils           util = OsUtilsBase.getOsUtils();
                                                   
                  // Unlike executeImpl, this takes every redo log group name in the storage
                  // attributes, not only those of the default thread.
                  String[]  redoLogGrNames = 
                      storageAtributes.getNames("oracle.sysman.assistants.dbca.backend.vbo.vbog.DBCAVbogRedoLogGroup");

              
                  for(int  i=0; i<redoLogGrNames.length; ++i)
                  {
                      VbogRedoLogGroupImpl redoLogGr = (VbogRedoLogGroupImpl)
                                                           host.getVboObjectImpl("oracle.sysman.assistants.dbca.backend.vbo.vbog.DBCAVbogRedoLogGroup",
                                                                                 redoLogGrNames[i]);
                      VbogRedoLogMember[] members = redoLogGr.getMembers();
                      for(int j=0; j<members.length; j++)
                      {
                          // Each path is the stored directory concatenated directly with the
                          // member name, with variables then substituted.
                          util.deleteFile(comnAtr.replaceVariables(members[j].filepath +
                                                                       members[j].memberName));
                      }
                      
                  }
                  // Delete control files
                  VbogControlfileAttributes attr = (VbogControlfileAttributes) storageAtributes.getAttribute(
                      "oracle.sysman.assistants.dbca.backend.vbo.vbog.DBCAVbogControlfile",
                      StorageAttributes.CONTROL_FILE_NAME);
                  // Each control file image's path is built the same way: its filepath and name
                  // joined, then substituted.
                  VbogControlfileImagesList imageList = attr.images;

                  for (int i = 0; i < imageList.size(); i++)
                  {
                      VbogControlfileImage   image = (VbogControlfileImage) imageList.elementAt(i);
                      util.deleteFile(comnAtr.replaceVariables(image.filepath + image.name));
                  }

                  // Delete datafiles
                  VbogTablespaceImpl systemTablespace = (VbogTablespaceImpl)
                      host.getVboObjectImpl("oracle.sysman.assistants.dbca.backend.vbo.vbog.DBCAVbogTablespace",
                          "SYSTEM");
                  // Only the SYSTEM tablespace's datafiles are deleted here.
                  VbogDatafileItem[] datafileItems = systemTablespace.getAllDatafileItems();
                  for (int i = 0; i < datafileItems.length; i++)
                  {
                      util.deleteFile(comnAtr.replaceVariables(datafileItems[i].filepath + datafileItems[i].name));
                  }
              }
          }
          catch(VboInsufficientInitException  e)
          {
              throw  new StepExecutionException(e.getMessage());
          }
          catch(VariableNotFoundException e)
          {
              throw new StepExecutionException(e.getMessage());
          }
          catch(VariableFormatException e)
          {
              throw new StepExecutionException(e.getMessage());
          }
      }
   }
   

    /**
     * getStepLogFileName
     *  
     * @return String 
     */
    public String getStepLogFileName()
    {
        // Returns the constant log name that executeImpl hands to the SQL engine for step logging.
        return LOG_FILE_NAME;
    }
}
