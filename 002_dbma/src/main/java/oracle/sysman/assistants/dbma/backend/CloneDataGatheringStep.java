/*
 * Collects a source database's settings for cloning. It connects as SYSDBA and starts the instance
 * if a probe query gets no answer. It copies non-default v$parameter values into the shared
 * InitParamAttributes, then rewrites the dump, archive, file-destination and buffer settings for
 * the target. It records archive mode, the source unique name and whether an spfile is used, and
 * shuts the database down: through the engine for a single instance, or through
 * ClusterDatabaseUtils after stopping HA services on a cluster. The flags m_bDBStarted and
 * m_bDBShutdown record how far execution got, so cancel shuts down only an instance this step
 * started and left running.
 */
package oracle.sysman.assistants.dbma.backend;

import java.io.File;
import java.io.IOException;

import oracle.ops.mgmt.database.DatabaseException;
import oracle.ops.mgmt.database.ServiceException;
import oracle.ops.mgmt.trace.Trace;
import oracle.sysman.assistants.util.ClusterDatabaseUtils;
import oracle.sysman.assistants.util.OsUtils;
import oracle.sysman.assistants.util.OsUtilsBase;
import oracle.sysman.assistants.util.attributes.CloneControlfileAttributes;
import oracle.sysman.assistants.util.attributes.CloneDatabaseAttributes;
import oracle.sysman.assistants.dbca.backend.CloneDatafileAttributes;
import oracle.sysman.assistants.util.attributes.CloneRedoLogGr;
import oracle.sysman.assistants.dbca.backend.CloneTempfileAttributes;
import oracle.sysman.assistants.util.attributes.CommonAttributes;
import oracle.sysman.assistants.util.attributes.DBParameter;
import oracle.sysman.assistants.util.attributes.InitParamAttributes;
import oracle.sysman.assistants.util.sqlEngine.SQLEngine;
import oracle.sysman.assistants.util.sqlEngine.SQLFatalErrorException;
import oracle.sysman.assistants.util.step.StepContext;
import oracle.sysman.assistants.util.step.StepErrorHandler;
import oracle.sysman.assistants.util.step.StepExecutionException;
import oracle.sysman.assistants.util.step.StepSQLInterface;

/**
 * The class to collect clone data.
 *
 */
public final class CloneDataGatheringStep extends SummarizableStep
{
  /** The progress unit of the step. */
  protected static final int PROGRESS_UNIT = 100;

  /**
   * Bare file name handed back by getStepLogFileName; the spool file used during execution comes
   * from getStepLogFile.
   */
  private static final String LOG_FILE_NAME = "CloneDataGatheringStep.log";
  /**
   * Literal selected from dual as a probe: getting it back as the first row shows the connected
   * instance answers queries.
   */
  private static final String DB_RUNNING = "database_running";

  /** Specifies whether database is shutdown. */
  private boolean m_bDBShutdown;

  /** Specifies whether database is started. */
  private boolean m_bDBStarted;

  /**
   * Indexes into the two-element array built by getNamePath: the file name first, then the parent
   * directory.
   */
  private static final int NAME = 0;
  private static final int PATH = 1;

  /**
   * Constructor.
   */
  public CloneDataGatheringStep()
  {
    // Registers the step id, its display string and a progress unit of 100; execution later
    // reports progress with two calls of 20 percent each.
    super(DBMAStepID.CLONE_DATA_GATHERING,
        DBMAStepID.getString("CLONE_DATA_GATHERING"),
        PROGRESS_UNIT);
  }


  /**
   * Returns whether the operation has been done successfully.
   * Note: just working on connection is not successful since the
   * connection might turn into failure in the middle.
   *
   * @return boolean whether or not the operation has been done successfully
   */
  public boolean done()
  {
    // Always false, so callers never treat this step as already completed.
    return false;
  }

  /**
   * Executes the step.
   *
   * @param context  the context content
   * @exception StepExecutionException Step execution exception
   * @exception java.lang.InterruptedException the exception due to interrupt
   */
  @Override
  protected void executeStepImpl(StepContext context) throws StepExecutionException, InterruptedException
  {
    // Fatal SQL errors and IO failures anywhere below are rethrown as StepExecutionException
    // carrying the same message.
    try
    {
      // The context must be a CompManager, and its SQL interface must be a SQLEngine, or these
      // casts throw ClassCastException.
      CompManager mgr = (CompManager)context;
      // Both flags are cleared on every run, so a later cancel never acts on the state of an
      // earlier run.
      m_bDBShutdown = false;
      m_bDBStarted = false;

      SQLEngine engine = (SQLEngine)(mgr.getStepSQLInterface());

      CloneAttributes cloneAttr = mgr.getCloneAttributes();
      // The clone target is initialized before the mode check, so this happens even when mode 4
      // returns early.
      cloneAttr.initDatabaseTarget(mgr);
      CommonAttributes comnAttr = mgr.getCommonAttributes();
      InitParamAttributes initAtributes = mgr.getInitParamAttributes();

      // With mode 4 set, the step returns before connecting and leaves both flags false, so cancel
      // then does nothing.
      if (mgr.isModeSet(4) )
      {
        Trace.out("CLONE_DATA_GATHERING :: Dummy Upgrade .....................");
        return;
      }

      OsUtils osUtil = OsUtilsBase.getOsUtils();

      // Starts the OS-level service for the SID only when isSidServiceStarted reports it is not
      // running, and does so before the connect below.
      if (! osUtil.isSidServiceStarted(comnAttr.getSID()))
      {
        osUtil.startSidService(comnAttr.getSID());
      }

      // The step error handler is installed with this step as its listener, so failures during
      // connect are routed through it.
      StepErrorHandler errHandler = (StepErrorHandler)mgr.getStepErrorHandler();
      errHandler.setErrorListener(this);
      engine.setSQLErrorHandler(errHandler);

      engine.connect
      (CommonAttributes.SYSDBA_USER_NAME,comnAttr.getPassword(CommonAttributes.SYSDBA_USER_NAME),"SYSDBA");
      engine.setEchoOn();
      engine.spoolOff();
      // With no handler installed, a failing probe surfaces as SQLFatalErrorException and is
      // caught below, and the database is then treated as not running.
      engine.setSQLErrorHandler(null);

      // check whether the database is already running
      boolean bDBRunning = false;
      try
      {
        // Example: a result of ["database_running"] sets bDBRunning to true, while an empty result
        // or a different first row leaves it false.
        String[] value = engine.executeQuery("select  '" + DB_RUNNING + "' from dual;");
        if( value.length > 0)
          if(value[0].equals(DB_RUNNING))
            bDBRunning = true;
      }catch (SQLFatalErrorException e)
      {
        //dont do anything...just continue!
      }
      // The handler and spooling are restored, so startup and all later statements report errors
      // and write their output to the step log.
      engine.setSQLErrorHandler(errHandler);
      engine.setSpool(this.getStepLogFile());

      if (!bDBRunning)
      {
        Trace.out("Starting instance="+comnAttr.getSID());
        engine.startup();
        // Set only when this step started the instance itself; cancel uses this to shut down only
        // what the step started.
        m_bDBStarted = true;
      }

      // detect RAC
      if (!mgr.isOPS())
      {
        // RAC detection runs only when the manager is not already in OPS mode.
        mgr.detectRAC(engine);
      }

      // The handler is removed again for the parameter queries; their fatal errors reach the outer
      // catch.
      engine.setSQLErrorHandler(null);
      // Control files and the spfile are left out because they are set separately below. The
      // comment inside marks the names that are kept out of the generated init.ora.
      String paramSql = "select name from v$parameter where isdefault='FALSE' and " +
      "name!='local_listener' and " +
      "name!='ifile' and " +
      "name!='spfile' and " +
      "name!='control_files' and " +

                        // these are excluded from the init.ora :
                        "name!='db_name' and " +
                        "name!='instance_name' and " +
                        "name!='service_names' and " +
                        "name!='db_domain' and " +
                        "name!='db_unique_name' and "+

                        "name!='event' "
      ;

      // In cluster mode remote_listener is excluded as well. The string already ends with a space,
      // so the appended clause stays valid SQL.
      if (mgr.isOPS())
        paramSql += "and name!='remote_listener'";

      // The terminating semicolon is appended last, so both variants end in exactly one statement.
      paramSql += ";" ;

      Trace.out("paramSql content = " + paramSql);

      String[] initParamNames = engine.executeQuery(paramSql);

      boolean bOFAEnabled = cloneAttr.isOFAEnabled();
      for (int i = 0; i < initParamNames.length; i++)
      {

        // Each name is looked up again one at a time, and the name is placed directly into the SQL
        // text.
        String[] initParamValue = engine.executeQuery("select value from v$parameter where name='" + initParamNames[i] + "';");
        Trace.out("Init param " + (i+1) + " Name: "+initParamNames[i] + " Value: "
            + (initParamValue.length > 0 ? initParamValue[0] : ""));
        // Names with no stored DBParameter are skipped. If the lookup returns exactly one row, the
        // value is parsed and included. Any other row count sets an empty value and leaves the
        // include flag unchanged.
        DBParameter storedParam = initAtributes.getDBParameter(initParamNames[i]);
        if(storedParam != null)
        {
          if(initParamValue.length == 1)
          {
            storedParam.parseNsetValue(initParamValue[0]);
            storedParam.setInclude(true);
          }
          else
          {
            storedParam.parseNsetValue("");
          }

          // The four dump and audit destinations are replaced by the target folders from
          // CommonAttributes, and those folders are created. This happens even when the value
          // lookup returned no row.
          if(initParamNames[i].equalsIgnoreCase("user_dump_dest"))
          {
            storedParam.setValue(comnAttr.getUDumpFolder());
            cloneAttr.createDir(mgr, comnAttr.getUDumpFolder());
          }
          else if (initParamNames[i].equalsIgnoreCase("background_dump_dest"))
          {
            storedParam.setValue(comnAttr.getBDumpFolder());
            cloneAttr.createDir(mgr, comnAttr.getBDumpFolder());
          }
          else if (initParamNames[i].equalsIgnoreCase("core_dump_dest"))
          {
            storedParam.setValue(comnAttr.getCDumpFolder());
            cloneAttr.createDir(mgr, comnAttr.getCDumpFolder());
          }
          else if (initParamNames[i].equalsIgnoreCase("audit_file_dest"))
          {
            storedParam.setValue(comnAttr.getADumpFolder());
            cloneAttr.createDir(mgr, comnAttr.getADumpFolder());
          }
        }
      }

      // db_block_buffers is assumed to exist. Example: when it is included, it is excluded, and
      // db_cache_size is included instead, with the value from getBufferCacheInMB and unit code 4.
      DBParameter param = initAtributes.getDBParameter("db_block_buffers");
      if (param.isInclude())
      {

        int buffCache = initAtributes.getBufferCacheInMB();
        // Unset  DB_BLOCK_BUFFER parameter and set DB_CACHE_SIZE
        param.setInclude(false);

        param = initAtributes.getDBParameter("db_cache_size");
        param.setUnit((short) 4);
        param.setValue(buffCache);
        param.setInclude(true);

      }

      // When MTS for XDB is configured, the dispatchers value is rewritten into its variable form
      // by CommonAttributes.
      if (initAtributes.isMTSForXDBConfigured())
      {
        DBParameter storedParam = (DBParameter)initAtributes.getDBParameter("dispatchers");
        String varDisp = comnAttr.getXDBDispatcherInVars(storedParam.getStringValue());
        storedParam.setValue(varDisp);
      }

      // Reset the LOG_ARCHIVE_DEST_X params.
      for (int i =0; i < initAtributes.m_nTotalArchiveDests; i++)
      {
        // Every archive destination up to m_nTotalArchiveDests is excluded, as are
        // log_archive_dest and log_archive_duplex_dest below. The generated parameters therefore
        // carry none of the source's archive destinations.
        param = initAtributes.getDBParameter(InitParamAttributes.getArchiveDestName(i));
        if (param != null && param.isInclude() == true )
        {
          param.setInclude(false);
        }
      }

      // reset the LOG_ARCHIVE_DEST too
      param = initAtributes.getDBParameter("log_archive_dest");
      if (param != null && param.isInclude() == true)
      {
        param.setInclude(false);
      }

      // reset the LOG_ACHIVE_DUPLEX_DEST too
      param = initAtributes.getDBParameter("log_archive_duplex_dest");
      if (param != null && param.isInclude() == true)
      {
        param.setInclude(false);
      }

      // Archive mode is true only if some returned row equals ARCHIVELOG exactly; an empty result
      // gives false.
      String[] result = engine.executeQuery("select log_mode from v$database;");
      boolean bArchMode = false;
      for (int i = 0; i < result.length; i++)
      {
        if (result[i].equals("ARCHIVELOG"))
        {
          bArchMode = true;
        }
      }
      initAtributes.setArchiveMode(bArchMode);

      // set the source db name here
      String[] dbName = engine.executeQuery("select value from v$parameter where name='db_unique_name'");
      // The source name is stored only when a row comes back; otherwise m_sourceDBName keeps its
      // earlier value.
      if (dbName.length > 0)
      {
        cloneAttr.m_databaseAttr.m_sourceDBName = dbName[0];
        Trace.out("Source db_unique_name: " + dbName[0]);
      }

      progressByPercentage(20);

      // control_files is assumed to exist. Its value comes from the clone file attributes rather
      // than the source, and the second argument forces it into the init.ora.
      param = initAtributes.getDBParameter("control_files");
      // set true to force the file names into the initOra
      param.setValue(cloneAttr.m_cloneDbFileAttr.getControlFilesValueForInitOra(), true);

      // omf destination
      param = initAtributes.getDBParameter("db_create_file_dest");
      // The OMF and recovery destinations are included only when their location is non-null and
      // non-empty, and their directories are created then. The recovery size below is only set.
      String dbArea = cloneAttr.getOMFFileLocation();
      if (param != null && dbArea != null && !dbArea.equals(""))
      {
        param.setValue(dbArea);
        param.setInclude(true);

        // Create the folders
        cloneAttr.createDir(mgr, dbArea);
      }

      // recovery file destination
      param = initAtributes.getDBParameter("db_recovery_file_dest");
      String recArea = cloneAttr.getRecoveryArea();
      if (param != null && recArea != null && !recArea.equals(""))
      {
        param.setValue(recArea);
        param.setInclude(true);

        // Create the folders
        cloneAttr.createDir(mgr, recArea);
      }

      // recovery file destination size
      param = initAtributes.getDBParameter("db_recovery_file_dest_size");
      String recAreaSize = cloneAttr.getRecoveryAreaSize();
      if (param != null && recAreaSize != null && !recAreaSize.equals(""))
      {
        param.setValue(recAreaSize);
        param.setInclude(true);
      }

      boolean bUseSpFile = false;
      String[] spfileName = engine.executeQuery("select value from v$parameter where name='spfile'");
      // A blank or missing spfile value means the source runs without an spfile, and init.ora is
      // used.
      if (spfileName.length > 0 && spfileName[0].trim().length()>0)
      {
        String name = CloneDatabaseAttributes.getSpFile(spfileName[0], comnAttr, bOFAEnabled);
        Trace.out("spfile name: " + name);
        // When the database is renamed, the spfile is not used even if the source has one;
        // bUseSpFile stays false.
        if (name != null && !cloneAttr.getRenameDatabase())
        {
          initAtributes.setSPFile(name);
          bUseSpFile = true;
        }
      }

      initAtributes.setUseSPFile(bUseSpFile);
      Trace.out("spfile used: " + bUseSpFile);

      if (!comnAttr.isOPS())
      {
        // The single-instance path shuts down through the engine itself.
        engine.shutdown(0);
      }
      else
      {
        ClusterDatabaseUtils clustdbUtils = null;

        clustdbUtils = comnAttr.getOPSAttributes().getClustdbUtils();

        // Shutdown the HA services first
        Trace.out("Shutting down the HA services");

        // Failures to stop HA services are only shown to the user, and the database shutdown is
        // still attempted.
        try
        {
          clustdbUtils.setCredentials
            (CommonAttributes.SYSDBA_USER_NAME, comnAttr.getPassword(CommonAttributes.SYSDBA_USER_NAME), "SYSDBA");

          boolean status = clustdbUtils.stopHAServices(context.getServices(comnAttr.getDBName()));

          Trace.out("Shutdown HA services status = " + status);
        }
        catch (DatabaseException ce)
        {
          Trace.out(ce);
          mgr.getMessageHandler().showMessage(ce.getMessage());
          // continue to attempt database shutdown
        }
        catch (ServiceException se)
        {
          mgr.getMessageHandler().showMessage(se.getMessage());
          // continue to attempt database shutdown
        }

        Trace.out("Shutting down the database");

        try
        {
          // A DatabaseException here aborts the step with m_bDBShutdown still false. If this step
          // started the instance, cancel will then reconnect and shut it down.
          boolean status = clustdbUtils.stop("immediate");

          Trace.out("Shutdown database status = " + status);

          engine.done();
        }
        catch (DatabaseException e)
        {
          Trace.out(e);

          throw new StepExecutionException(e.getMessage());
        }
      }

      // The init file path is built from the OFA pfile location in variable form, plus the
      // separator and init.ora.
      initAtributes.setInitFile
        (comnAttr.getOFAPFileLocationInVars() +
        CommonAttributes.FILE_SEPARATOR +
        "init.ora");

      // Once shutdown has succeeded, the flags show the instance is down. Cancel will then
      // reconnect but will not shut down again.
      m_bDBStarted = false;
      m_bDBShutdown = true;

      progressByPercentage(20);
    }
    catch (SQLFatalErrorException e)
    {
      throw new StepExecutionException(e.getMessage());
    }
    catch (IOException e)
    {
      throw new StepExecutionException(e.getMessage());
    }
  }

  /** Get file name and path from the full name.
    *
    * @param fullName  full path file name
    * @return  name and path
    */
  public static String[] getNamePath(String fullName)
  {
    // Example: "/u01/data/system01.dbf" gives ["system01.dbf", "/u01/data" followed by
    // FILE_SEPARATOR].
    String[] namePath = new String[2];
    File file = new File(fullName);

    namePath[NAME] = file.getName();
    namePath[PATH] = file.getParent() + CommonAttributes.FILE_SEPARATOR;
    return namePath;
  }

  /** Undo the operations during the step. */
  public void undo() throws StepExecutionException
  {
    // Only prints a message; no gathered settings are reverted.
    System.out.println("CloneDataGatheringStep.undo()...");
  }
  /**
   * Cancel reconnects with the clone file credentials when either flag is set. It shuts down only
   * when the step started the instance and has not already shut it down.
   */
  @Override
  public void cancel(StepContext context) throws StepExecutionException
  {
    StepSQLInterface sqlEngine = null;

    // get CompManager in order to get the SQLEngine
    CompManager mgr = (CompManager)context;

    try
    {
      CloneAttributes cloneAttr = mgr.getCloneAttributes();
      sqlEngine = mgr.getStepSQLInterface();
      if (sqlEngine != null)
      {
        if (m_bDBShutdown || m_bDBStarted)
        {
          sqlEngine.connect
            (cloneAttr.m_cloneDbFileAttr.m_sysUserName,cloneAttr.m_cloneDbFileAttr.m_sysPassword,"SYSDBA");
        }
        if (!m_bDBShutdown && m_bDBStarted)
        {
          sqlEngine.shutdown();
        }
      }

      // The flags are cleared afterwards, so a repeated cancel neither reconnects nor shuts down.
      m_bDBShutdown = false;
      m_bDBStarted = false;
    }
    catch (SQLFatalErrorException e)
    {
      throw new StepExecutionException(e.getMessage());
    }
    catch (IOException e)
    {
      throw new StepExecutionException(e.getMessage());
    }
    catch (InterruptedException e)
    {
    }
  }

  /**
   * Gets the step log file name without path.
   *
   * @return step log file name without path
   *
   */
  public String getStepLogFileName()
  {
      // Returns the constant name without any directory part.
      return LOG_FILE_NAME;
  }

  /**
   * Manual driver that runs the step against a fixed home and SID and prints what the clone and
   * parameter attributes hold afterwards.
   */
  public static void main(String[] args)
  {
    CmdLineArgs cmdArgs = new CmdLineArgs(args);
    String OH = "/usr/lib/oracle/xe/app/oracle/product/10.2.0/server";
    String sid = "XE";
    String user = "sys";
    String passwd = "oracle";

    // These second assignments replace the first set of values before they are used.
    OH = "/scratch/oracle/v10201";
    sid = "v10201";
    user = "sys";
    passwd = "oracle";
    CompManager mgr = new SilentCompManager(OH,cmdArgs);
    CommonAttributes comnAtr = mgr.getCommonAttributes();
    mgr.getCloneAttributes();
    comnAtr.setOracleHome(OH);
    comnAtr.setSID(sid);
    comnAtr.setPassword(CommonAttributes.SYSDBA_USER_NAME,passwd);
    CloneDataGatheringStep step = new CloneDataGatheringStep();
    try
    {
      System.out.println("BEGIN");
      mgr.setSelectedDatabase(OH,comnAtr.getSID());
      System.out.println("Selected database");
      StepSQLInterface engine = mgr.getStepSQLInterface();
      System.out.println("Got engine");
      // Connects before execute; executeStepImpl connects again on its own.
      engine.connect(CommonAttributes.SYSDBA_USER_NAME,comnAtr.getPassword(CommonAttributes.SYSDBA_USER_NAME),"SYSDBA");
      System.out.println("Connected database");
      step.execute(mgr);

      String[] tbs = mgr.getCloneAttributes().m_cloneDbFileAttr.getTablespaceNames();
      for (int i = 0; i < tbs.length; i++)
      {
        System.out.println("Tablespace " + (i+1) + ": " + tbs[i]);
      }

      CloneDatafileAttributes[] dfAttrs = mgr.getCloneAttributes().m_cloneDbFileAttr.getDatafileAttributes();
      for (int i = 0; i < dfAttrs.length; i++)
      {
        System.out.println("Datafile " + (i+1) + ": " + dfAttrs[i].getName());
      }

      CloneControlfileAttributes[] cfAttrs = mgr.getCloneAttributes().m_cloneDbFileAttr.getControlfileAttributes();
      for (int i = 0; i < cfAttrs.length; i++)
      {
        System.out.println("Control file " + (i+1) + ": " + cfAttrs[i].getName());
      }

      CloneTempfileAttributes[] tfAttrs = mgr.getCloneAttributes().m_cloneDbFileAttr.getTempfileAttributes();
      for (int i = 0; i < tfAttrs.length; i++)
      {
        System.out.println("Tempfile " + (i+1) + ": " + tfAttrs[i].getName());
      }

      CloneRedoLogGr[] logAttrs = mgr.getCloneAttributes().m_cloneDbFileAttr.getRedoLogGrAttributes();
      for (int i = 0; i < logAttrs.length; i++)
      {
        CloneRedoLogGr grp = logAttrs[i];
        System.out.println("Log group " + (i+1) + ": " + grp.getName());
        // Each redo log group's members are listed beneath the group.
        for (int j = 0; j < grp.countMembers(); j++)
          System.out.println("    Member " + (j+1) + ": " + grp.memberAt(j));
      }

      InitParamAttributes initAtributes = mgr.getInitParamAttributes();
      // Every parameter held by InitParamAttributes is printed, whether or not it is included.
      int num = initAtributes.getNumOfParams();
      for (int i = 0; i < num; i++)
      {
        DBParameter param = initAtributes.getDBParameter(i);
        System.out.println("Parameter " + param.getName() + ": " + param.getStringValue());
      }
      System.out.println("ENDED");
      // The engine is released only after everything has printed; an exception skips this and only
      // prints the stack trace.
      engine.done();
    }
    catch(Exception e)
    {
      e.printStackTrace();
    }
  }
}
