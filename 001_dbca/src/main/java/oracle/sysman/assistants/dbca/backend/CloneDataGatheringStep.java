/*
 * Connects as SYSDBA to a source database and copies its layout into the host's attribute objects:
 * installed options, redo log groups, non-default init parameters, archive mode, control files,
 * datafiles, tempfiles and spfile use. If a probe query gets no answer, the instance is started
 * first. When the OFA template setting is on, path-valued parameters and control file folders are
 * rewritten to variable-based folders from the common attributes. The database is then shut down,
 * directly through the SQL engine or, for OPS hosts, through HADatabaseUtils. Two flags record
 * whether this step started the instance and whether it got through the shutdown, and cancel reads
 * them to decide what to undo.
 */
package oracle.sysman.assistants.dbca.backend;

import java.io.File;
import java.io.IOException;

import oracle.cluster.common.SoftwareModuleException;
import oracle.cluster.database.DatabaseException;
import oracle.cluster.database.StopOptions;
import oracle.cluster.util.AlreadyStoppedException;
import oracle.cluster.util.CompositeOperationException;
import oracle.cluster.util.NotExistsException;
import oracle.ops.mgmt.trace.Trace;
import oracle.sysman.assistants.util.OsUtils;
import oracle.sysman.assistants.util.OsUtilsBase;
import oracle.sysman.assistants.util.attributes.CommonAttributes;
import oracle.sysman.assistants.util.attributes.DBParameter;
import oracle.sysman.assistants.util.attributes.InitParamAttributes;
import oracle.sysman.assistants.util.attributes.StorageAttributes;
import oracle.sysman.assistants.util.hasi.HADatabaseUtils;
import oracle.sysman.assistants.util.sqlEngine.SQLEngine;
import oracle.sysman.assistants.util.sqlEngine.SQLFatalErrorException;
import oracle.sysman.assistants.util.step.Step;
import oracle.sysman.assistants.util.step.StepContext;
import oracle.sysman.assistants.util.step.StepErrorHandler;
import oracle.sysman.assistants.util.step.StepExecutionException;
import oracle.sysman.assistants.util.step.StepSQLInterface;
import oracle.sysman.assistants.util.step.dboption.DBOptionStep;
import oracle.sysman.vbo.vbog.VbogControlfileAttributes;
import oracle.sysman.vbo.vbog.VbogControlfilePackage.VbogControlfileImage;
import oracle.sysman.vbo.vbog.VbogRedoLogGroupAttributes;
import oracle.sysman.vbo.vbog.VbogRedoLogGroupPackage.VbogRedoLogMember;

/**
 * Reports progress by calling progressByPercentage(20) four times as the redo, parameter, control
 * file and datafile phases finish.
 */
public final class CloneDataGatheringStep extends Step
{
  protected static final int PROGRESS_UNIT=100;

  //The name of the log file
  private static final String LOG_FILE_NAME = "CloneDataGathering.log";

  /**
   * Literal selected from dual by the probe query; getting it back shows the instance answers
   * queries.
   */
  private static final String DB_RUNNING = "database_running";
  
  /**
   * Set true only after the whole gather and shutdown succeed; cancel reconnects when either flag
   * is set, and shuts down only when this one is false.
   */
  private boolean m_bDBShutdown;
  /**
   * True once this step has issued startup, and false again after its shutdown, so cancel stops
   * only an instance this step started and did not yet stop.
   */
  private boolean m_bDBStarted;

  /**
   * Index of the file name in the array returned by getNamePath.
   */
  private static final int NAME = 0;
  /**
   * Index of the parent folder, with separator appended, in the same array.
   */
  private static final int PATH = 1;
  public CloneDataGatheringStep()
  {
    super(DBCAStepID.CLONE_DATA_GATHERING, DBCAStepID.getString("CLONE_DATA_GATHERING"),PROGRESS_UNIT);
  }
  /**
   * Always reports not done.
   */
  public boolean done()
  {
    return false;
  }

  /**
   * The order matters: connect, probe and maybe start up, detect options, read storage and
   * parameters, then shut down. Later steps such as the control_files update rely on attributes
   * set by earlier ones.
   */
  protected void executeImpl(StepContext context) throws StepExecutionException,InterruptedException
  {
    Host host = (Host)context;
    SQLEngine engine = null;
    try
    {
      // Both flags are cleared at entry, so a rerun does not inherit the state of an earlier
      // attempt.
      m_bDBShutdown = false;
      m_bDBStarted = false;
      CloneAttributes cloneAttr = host.getCloneAttributes();
      DBOptionAttributes optionAttr = host.getDBOptionAttributes();
      StorageAttributes storageAttr = host.getStorageAtributes();

      // The clone collections are emptied so that a second run does not append duplicates of the
      // files gathered before.
      cloneAttr.m_redoLogGrps.removeAllElements();
      cloneAttr.m_datafiles.removeAllElements();
      cloneAttr.m_tempfiles.removeAllElements();
      cloneAttr.m_controlfiles.removeAllElements();

      // Clearing the option attributes means every option's selected state below comes from this
      // run's detection alone.
      optionAttr.clear();
      engine = (SQLEngine)host.getStepSQLInterface();
      CommonAttributes comnAttr = host.getCommonAttributes();
      OsUtils osUtil = OsUtilsBase.getOsUtils();
      if (!osUtil.isSidServiceStarted(comnAttr.getSID()))
		osUtil.startSidService(comnAttr.getSID());

      // This step becomes the error listener and the handler is given to the engine, so SQL errors
      // are routed through it.
      StepErrorHandler errHandler = host.getStepErrorHandler();
      errHandler.setErrorListener(this);
      engine.setSQLErrorHandler(errHandler);

      // set default NLS_LANG while querying the source database
      Trace.out("Setting NLS_LANG to AMERICA.AL32UTF8");
      // NLS_LANG is forced while querying; the finally block puts back the host's original value,
      // or removes the property if there was none.
      System.setProperty("NLS_LANG", "AMERICAN_AMERICA.AL32UTF8");


      // Outside mode 2 any earlier engine session is closed before connecting; the finally block
      // closes the engine again under the same condition.
      if (host.getCurrentMode() != 2)
        engine.done();

      engine.connect(cloneAttr.m_sysUserName, cloneAttr.m_sysPassword,"SYSDBA");
      engine.setEchoOn();
      engine.spoolOff();
      // The handler is detached for the probe, so a failed query raises SQLFatalErrorException,
      // which is swallowed and leaves bDBRunning false.
      engine.setSQLErrorHandler(null);
      boolean bDBRunning=false;
      try
      {
        // If the instance is not open the query fails or returns nothing, and startup is issued
        // below.
        String [] value = engine.executeQuery("select  'database_running' from dual;");

        if (value.length > 0 && value[0].equals(DB_RUNNING))
          bDBRunning=true;
      }
      catch (SQLFatalErrorException e)
      {
      }

      engine.setSQLErrorHandler(errHandler);
      // The probe ran with spooling off; from here on the output goes to the step log file.
      engine.setSpool(getStepLogFile());
      if (!bDBRunning) 
      {
        Trace.out("Starting instance=" + comnAttr.getSID());
        engine.startup();
        // Recorded so that cancel can shut down an instance this step brought up.
        m_bDBStarted = true;
      }
      InitParamAttributes initAtributes=host.getInitParamAttributes();
      // RAC detection runs only when the host is not already marked OPS.
      if(!host.isOPS())
        host.detectRAC(engine);
      DBOptionStep[] dbOptions = (DBOptionStep[])host.getStepManager().getAllOptions();

      engine.setSQLErrorHandler(errHandler);
      // For each option, the handler takes that option's ignorable and fatal errors. Any first
      // result other than "0" marks the option selected, and an empty result marks it not
      // selected. clearErrors stops one option's errors from carrying into the next.
      for(int i = 0;i< dbOptions.length;i++)
      {
        //set the ignorables and fadal errors
        errHandler.setIgnorableErrors(dbOptions[i].getIgnorableErrors());
        errHandler.setFatalErrors(dbOptions[i].getFatalErrors());

        //Execute the detection string for the option.
        String [] result=engine.executeQuery(dbOptions[i].generateDetectOption());

        //Determine if it is installed and mark the option installed state in OptionAttribute.
        if(result.length>0 && !result[0].equals("0"))
          optionAttr.setOptionSelected(true,dbOptions[i].getID());
        else
          optionAttr.setOptionSelected(false,dbOptions[i].getID());
        errHandler.clearErrors();
      }
      // The remaining gathering queries run with no step error handler set on the engine.
      engine.setSQLErrorHandler(null);
      //Get the redologroup information for the select instance from the source database.

      String[] groupName=engine.executeQuery("select distinct group# from v$log order by group#;");
      // Each distinct group number becomes a VbogRedoLogGroupAttributes, registered in storageAttr
      // under that number.
      for(int i =0;i<groupName.length;i++)
      {
        VbogRedoLogGroupAttributes redoAttr = new VbogRedoLogGroupAttributes();
        redoAttr.name=groupName[i];

	    // On OPS the group's thread comes from the first row of v$log for that group.
	    if(comnAttr.isOPS()){
           //get the thread number for the group
          String [] threadNum=engine.executeQuery("select thread# from v$log where group#='" + groupName[i] + "';");
          Trace.out("group#="+groupName[i]+" belongs to thread#="+threadNum[0]);
          redoAttr.threadNum=Integer.parseInt(threadNum[0]);
        }
    	//Get the members of the group
        String[] members=engine.executeQuery("select member from v$logfile where group#='"+groupName[i]+"';");
        for(int j=0;j<members.length;j++)
        {
          // Each member path is split into folder and file name by getNamePath.
          String[] namePath=getNamePath(members[j]);
          VbogRedoLogMember member = new VbogRedoLogMember();
          member.filepath=namePath[PATH];
          member.memberName=namePath[NAME];
          member.isNew=false;
          redoAttr.members.addMember(member);
        }
        //Get the file size
        String[] sizeInBytes=engine.executeQuery("select bytes from v$log where group#='"+groupName[i]+"';");
        if(sizeInBytes.length>0)
        {
          try
          {
            // Bytes are divided by 1024 with integer division, so 52428800 bytes becomes 51200.
            redoAttr.fileSize=(int)(new Long(sizeInBytes[0]).longValue()/1024);//convert to k
          }
          catch(NumberFormatException e)
          {
            // Fallback of 50*1024 = 51200, the same unit as the computed size; used when the value
            // does not parse or no row comes back.
            redoAttr.fileSize=50*1024; //In case we can not get the file size, the default will be 50M
          }
        }
        else
          redoAttr.fileSize=50*1024; //In case we can not get the file size, the default will be 50M
        redoAttr.fileSizeUnit = 2;

        storageAttr.setAttribute("oracle.sysman.assistants.dbca.backend.vbo.vbog.DBCAVbogRedoLogGroup",redoAttr.name,redoAttr);
      }
      progressByPercentage(20);
      //Get the initialization parameters from source database
      //As the init.ora may be from several locations with the difference in
      //case sensitive, we will get the parameters from v$parameter and update
      //them in initAtributes
      String paramSql="select name from v$parameter where "
                      + "isdefault='FALSE' and name!='local_listener' and name!='ifile' and name!='spfile' "+
                       "and name!='control_files' and name!='db_name' and name!='instance_name' "+
                       "and name!='service_names' and name!='db_domain' "+
                       "and name!='db_unique_name' "+
                       "and name!='event' and name!='cluster_interconnects' ";
      if (host.isOPS())
        paramSql += "and name!='remote_listener'";

      paramSql += ";";
      Trace.out("paramSql ="+paramSql);
      String [] initParamNames=engine.executeQuery(paramSql);
      String [] initParamValue;
      boolean bOFAEnabled = host.isOFAInTemplateEnabed();
      for(int i=0;i<initParamNames.length;i++)
      {
        // Values are fetched one name at a time. Names unknown to initAtributes are skipped, and
        // when the query returns no row or several rows the parameter gets an empty string.
        initParamValue=engine.executeQuery("select value from v$parameter where name='"+initParamNames[i]+"';");
        DBParameter storedParam = initAtributes.getDBParameter(initParamNames[i]);
        if (storedParam != null)
        {
          if (initParamValue.length == 1)
            storedParam.parseNsetValue(initParamValue[0]);
          else
            storedParam.parseNsetValue("");
          // With OFA the dump destinations are overwritten with variable-based folders, replacing
          // the value parsed just above; diagnostic_dest is tested separately, but the names
          // differ, so at most one branch matches.
          if (bOFAEnabled)
          {
            if (initParamNames[i].equalsIgnoreCase("user_dump_dest"))
              storedParam.setValue(comnAttr.getUDumpFolderInVars());
            else if (initParamNames[i].equalsIgnoreCase("background_dump_dest"))
              storedParam.setValue(comnAttr.getBDumpFolderInVars());
            else if (initParamNames[i].equalsIgnoreCase("core_dump_dest"))
              storedParam.setValue(comnAttr.getCDumpFolderInVars());
            else if (initParamNames[i].equalsIgnoreCase("audit_file_dest"))
              storedParam.setValue(comnAttr.getADumpFolderInVars());
            if (initParamNames[i].equalsIgnoreCase("diagnostic_dest"))
              storedParam.setValue(comnAttr.getDiagDestFolderInVars());
          }
        }
      }
      // replace db_block_buffers with db_cache_size
      DBParameter param = initAtributes.getDBParameter("db_block_buffers");
      if (param.isInclude())
      { int buffCache = initAtributes.getBufferCacheInMB();
        param.setInclude(false);
        param = initAtributes.getDBParameter("db_cache_size");
        param.setUnit((short) 4);
        param.setValue(buffCache);
        param.setInclude(true);
      }
      // When MTS for XDB is configured, the dispatchers value is rewritten through
      // getXDBDispatcherInVars.
      if (initAtributes.isMTSForXDBConfigured())
      {
        DBParameter storedParam = initAtributes.getDBParameter("dispatchers");
        String varDisp = comnAttr.getXDBDispatcherInVars(storedParam.getStringValue());
        storedParam.setValue(varDisp);
      }

      if (bOFAEnabled)
      {
        // Each included archive destination keeps only the last component of its location under
        // the datafile folder variable; for example LOCATION=/u01/arch becomes 'LOCATION=' plus
        // the folder plus "arch'".
        for (int i=0; i < initAtributes.m_nTotalArchiveDests; i++)
        { DBParameter ad = initAtributes.getDBParameter(InitParamAttributes.getArchiveDestName(i));
          if (ad != null && ad.isInclude())
          { String value = InitParamAttributes.getArchDestinationFromParam(ad.getStringValue());
            if (value != null)
            { File dir = new File(value);
              ad.setValue("'LOCATION=" + comnAttr.getDatafileFolderInVars() + dir.getName() + "'");
            }
          }
        }
        // log_archive_dest and log_archive_duplex_dest likewise keep only their last path
        // component, appended to the datafile folder variable.
        param = initAtributes.getDBParameter("log_archive_dest");
        if (param != null && param.isInclude())
        { File dir = new File(param.getStringValue());
          param.setValue(comnAttr.getDatafileFolderInVars() + dir.getName());
        }
        param = initAtributes.getDBParameter("log_archive_duplex_dest");
        if (param != null && param.isInclude())
        { File dir = new File(param.getStringValue());
          param.setValue(comnAttr.getDatafileFolderInVars() + dir.getName());
        }
        // db_create_file_dest and db_recovery_file_dest are replaced whole by the database area
        // and recovery area variables; the old path is not used.
        param = initAtributes.getDBParameter("db_create_file_dest");
        if (param != null && param.isInclude())
        { File dir = new File(param.getStringValue());
          param.setValue(comnAttr.getDatabaseAreaInVars());
        }
        param = initAtributes.getDBParameter("db_recovery_file_dest");
        if (param != null && param.isInclude())
        { File dir = new File(param.getStringValue());
          param.setValue(comnAttr.getRecoveryAreaInVars());
        }
      }

      // Archive mode is true if any returned row equals ARCHIVELOG exactly.
      String [] result=engine.executeQuery("select LOG_MODE from v$database");
      boolean bArchMode=false;
      for(int i=0;i<result.length;i++)
      {
        if(result[i].equals("ARCHIVELOG"))
          bArchMode=true;
      }


      initAtributes.setArchiveMode(bArchMode);
      progressByPercentage(20);
      //Get the control file information from the source database

      String[] controlFiles=engine.executeQuery("select name from v$controlfile;");
      VbogControlfileAttributes ctlAttr= new VbogControlfileAttributes();

      ctlAttr.name = StorageAttributes.CONTROL_FILE_NAME; //set the control file name
      String fileDestination = comnAttr.getDatafileFolderInVars();
      String ctlFiledest = fileDestination;
      String recoveryDestination = comnAttr.getRecoveryAreaInVars() + CommonAttributes.FILE_SEPARATOR +
         "{" + "DB_UNIQUE_NAME" + "}";
      // With OFA, odd-indexed control files go to the recovery area's {DB_UNIQUE_NAME} folder and
      // even-indexed ones to the datafile folder; three files give datafile, recovery, datafile.
      // Without OFA the source folder is kept. File names are always kept.
      for (int i=0;i<controlFiles.length;i++)
      {
        String [] namePath=getNamePath(controlFiles[i]);
        VbogControlfileImage image=new VbogControlfileImage();
        if (i%2 != 0)
           ctlFiledest = recoveryDestination;
        else
           ctlFiledest = fileDestination;
        image.filepath= ((bOFAEnabled)?ctlFiledest:namePath[PATH]);
        image.name=namePath[NAME];
        image.status="";
        ctlAttr.images.addImage(image);
      }
      // The control file limits come from cloneAttr, not from the source database.
      ctlAttr.maxDatafiles=cloneAttr.m_maxdatafiles;
      ctlAttr.maxInstances=cloneAttr.m_maxinstances;
      ctlAttr.maxLogHistory=cloneAttr.m_maxloghistory;
      ctlAttr.maxLogfiles=cloneAttr.m_maxlogfiles;
      ctlAttr.maxLogMembers=cloneAttr.m_maxlogmembers;

      storageAttr.setAttribute("oracle.sysman.assistants.dbca.backend.vbo.vbog.DBCAVbogControlfile",ctlAttr.name,ctlAttr);
      InitParamAttributes  initAttr = host.getInitParamAttributes();
      param = initAttr.getDBParameter("control_files");

      // control_files is built from storageAttr, so the control file attributes have to be
      // registered with setAttribute before this call.
      param.setValue(storageAttr.getControlFiles(), true);
      progressByPercentage(20);

      //Get database name from v$parameter
      String [] dbName=engine.executeQuery("select value from v$parameter where name='db_name'");
      // The source name is set only when a row comes back; otherwise the earlier value stays.
      if(dbName.length>0)
        cloneAttr.m_sourceDBName=dbName[0];
      //Get the datafile information from the source database.
      String[] dataFiles=engine.executeQuery("select file_name FROM sys.dba_data_files order by file_id;");
      String[] dataFileIds=engine.executeQuery("select file_id FROM sys.dba_data_files order by file_id;");
      String[] size=engine.executeQuery("select bytes/(1024*1024) FROM sys.dba_data_files order by file_id;");
      String[] tablespace=engine.executeQuery("select tablespace_name FROM sys.dba_data_files order by file_id;");
      String[] autoextend=engine.executeQuery("select autoextensible FROM sys.dba_data_files order by file_id;");
      String[] blocksize=engine.executeQuery("select block_size FROM sys.dba_tablespaces, sys.dba_data_files where sys.dba_tablespaces.tablespace_name = sys.dba_data_files.tablespace_name order by file_id;");
      String[] tablespaceContents =null; //variable for tablespace contents
      for(int i=0;i<dataFiles.length;i++)
      {
        // The tablespace's CONTENTS comes from the first row; autoextend counts only for "YES", in
        // any case.
        tablespaceContents=engine.executeQuery("select CONTENTS from  sys.dba_tablespaces where TABLESPACE_NAME='"+tablespace[i]+"';");
        boolean b_autoextend = false;
        if (autoextend[i].equalsIgnoreCase("YES"))
            b_autoextend = true;
        cloneAttr.m_datafiles.addElement(new CloneDatafileAttributes(dataFiles[i], tablespace[i], dataFileIds[i], size[i],tablespaceContents[0],b_autoextend,blocksize[i]));
      }
      int currIndex = dataFiles.length;
      String[] tempFiles=engine.executeQuery("select file_name FROM sys.dba_temp_files order by file_id;");
      String[] tempFileIds=engine.executeQuery("select file_id FROM sys.dba_temp_files order by file_id;");
      String[] tempsize=engine.executeQuery("select bytes/(1024*1024) FROM sys.dba_temp_files order by file_id;");
      String[] tempTblSpaces = engine.executeQuery("select tablespace_name from dba_temp_files order by file_id;");

      // Tempfiles are paired by index the same way, without autoextend or block size.
      for(int j=0;j<tempFiles.length;j++)
      {
        tablespaceContents=engine.executeQuery("select CONTENTS from  sys.dba_tablespaces where TABLESPACE_NAME='"+tempTblSpaces[j]+"';");
        cloneAttr.m_tempfiles.addElement(new CloneTempfileAttributes(tempFiles[j],tempTblSpaces[j],tempFileIds[j],tempsize[j],tablespaceContents[0]));
      }

      progressByPercentage(20);
      //Parameter information checking, to determine if spfile is used.
      boolean bUseSpFile=false;
      // The spfile is used only when the value is non-blank and getSpFile returns a name;
      // otherwise setUseSPFile gets false.
      String [] spfileName=engine.executeQuery("select value from v$parameter where name='spfile'");
      if(spfileName.length>0 && spfileName[0].trim().length()>0)
      { String name = DatabaseAttributes.getSpFile(spfileName[0], comnAttr, bOFAEnabled);
        if (name != null)
        { initAttr.setSPFile(name);
          bUseSpFile=true;
        }
      }
      initAttr.setUseSPFile(bUseSpFile);
      // Now shutdown the database.
      if(!comnAttr.isOPS()) {
    	  engine.shutdown(0);
      }
      else {
    	  // stop the services and the database through HA
    	  try {
    		  HADatabaseUtils haDatabaseUtils = new HADatabaseUtils(comnAttr.getDBUniqueName());
    		  Trace.out("Shutting down the HA services");
    		  String[] serviceNames = null;
    		  // If listing the services fails, the message is shown to the user and stopService is
    		  // still called, with serviceNames left null.
    		  try {
    			  serviceNames = haDatabaseUtils.getServicesNames();
    		  }
    		  catch(DatabaseException e) {
    			  Trace.out(e);
    			  // show message to user
    			  host.getMessageHandler().showMessage(e.getMessage());
    		  }
    		  // stopService returns a message to show to the user, or null when there is none.
    		  String message = haDatabaseUtils.stopService(serviceNames);
    		  if(message != null) {
    			  host.getMessageHandler().showMessage(message);
    		  }
    		  Trace.out("Shutting down the database");
    		  StopOptions[] stopoptions = new StopOptions[1];
    		  stopoptions[0] = StopOptions.IMMEDIATE;
    		  // The stop status is only traced; a false status does not fail the step.
    		  boolean status = haDatabaseUtils.stop(stopoptions, false);
    		  Trace.out("Shutdown database status = " + status);
    		  engine.done();
    	  }
    	  catch(SoftwareModuleException e) {
    		  Trace.out(e);
    		  throw new StepExecutionException(e.getMessage());
    	  }
    	  catch(NotExistsException e) {
    		  Trace.out(e);
    		  throw new StepExecutionException(e.getMessage());
    	  }
    	  catch(AlreadyStoppedException e) {
    		  Trace.out(e);
    	  }
    	  catch(CompositeOperationException e) {
    		  Trace.out(e);
    		  throw new StepExecutionException(e.getMessage());
    	  }
      }
      // After a full run the init file sits under the OFA pfile folder, and the flags leave cancel
      // able to reconnect but not to shut down again.
      initAttr.setInitFile(comnAttr.getOFAPFileLocationInVars() + CommonAttributes.FILE_SEPARATOR + "init.ora");
      m_bDBStarted = false;
      m_bDBShutdown = true;
    }
    catch (SQLFatalErrorException e)
    {
      throw new StepExecutionException(e.getMessage());
    }
    catch(IOException e)
    {
      throw new StepExecutionException(e.getMessage());
    }
    finally
    {
       // Runs on success and on failure, so NLS_LANG never stays forced after the step.
       Trace.out("Reset Original NLS_LANG : "+host.getOrigNLSLangProperty());
       if (host.getOrigNLSLangProperty() != null) 
       {
         System.setProperty("NLS_LANG", host.getOrigNLSLangProperty());
       }
       else
       {
         System.getProperties().remove("NLS_LANG");
       }
       // The engine is closed outside mode 2 when it was obtained; an IOException is only traced,
       // so cleanup cannot mask the step's own exception.
       if (host.getCurrentMode() != 2 && engine != null)
       {
         try 
         {
           engine.done();
         }
         catch(IOException e) 
         {
           Trace.out(e.getMessage());
         }
       }
    }
  }

  //Split filename and path
  private String[] getNamePath(String fullName)
  {
    // For example "/u01/oradata/redo01.log" gives NAME "redo01.log" and PATH "/u01/oradata"
    // followed by FILE_SEPARATOR.
    String namePath[]=new String[2];
    File file=new File(fullName);
    namePath[NAME]= file.getName();
    namePath[PATH]=file.getParent()+CommonAttributes.FILE_SEPARATOR;
    return namePath;

  }
  /**
   * Undo only prints a line; nothing gathered is rolled back.
   */
  public void undo() throws StepExecutionException
  {
    System.out.println("CloneDataGatheringStep.undo()...");
  }

  /**
   * Reconnects if either flag is set, and shuts down only when this step started the instance and
   * had not finished its shutdown. Both flags are then cleared, and an InterruptedException is
   * ignored.
   */
  public void cancel(StepContext context)throws StepExecutionException
  {
    StepSQLInterface sqlEngine=null;
    Host host = (Host)context;
    try
    {
      CloneAttributes cloneAttr = host.getCloneAttributes();
      sqlEngine = host.getStepSQLInterface();
      if(sqlEngine != null)
      {
	    if (m_bDBShutdown || m_bDBStarted)
		sqlEngine.connect(cloneAttr.m_sysUserName, cloneAttr.m_sysPassword,
				  "SYSDBA");
        if (!m_bDBShutdown && m_bDBStarted)
          sqlEngine.shutdown();
      }
      m_bDBShutdown = false;
      m_bDBStarted = false;
    }
    catch(SQLFatalErrorException e)
    {
      throw new StepExecutionException(e.getMessage());
    }
    catch(InterruptedException e)
    {
    }
  }
  /**
   * Fixed log name for this step.
   */
  public String getStepLogFileName()
  {
    return LOG_FILE_NAME;
  }

}
