/*
 * Runs the post-creation configuration of a database as one step, using the attributes, SQL engine
 * and error handler taken from the Host passed in as the step context. After wiring logging and
 * error handling, it connects as SYSDBA with spooling to the step log and runs conditional actions
 * in a fixed order: lock LBACSYS for a newly selected OMS option, reconfigure XDB, apply the
 * secure-configuration scripts, cap autoextend sizes on raw devices, configure EM, set up a newly
 * selected Data Vault, and recompile invalid objects when options changed. On RAC, when the
 * database is to be bounced, it then copies the parameter file to the nodes and starts the
 * database and its services. IOException and SQLFatalErrorException are rethrown as
 * StepExecutionException carrying only the message.
 */
package oracle.sysman.assistants.dbca.backend;

import java.io.File;
import java.io.IOException;
import java.util.Vector;

import oracle.cluster.common.SoftwareModuleException;
import oracle.cluster.database.DatabaseException;
import oracle.cluster.database.ServiceException;
import oracle.cluster.util.AlreadyRunningException;
import oracle.cluster.util.NotExistsException;
import oracle.ops.mgmt.trace.Trace;
import oracle.sysman.assistants.util.OsUtilsBaseOPS;
import oracle.sysman.assistants.util.OsUtilsOPS;
import oracle.sysman.assistants.util.attributes.CommonAttributes;
import oracle.sysman.assistants.util.attributes.CommonOPSAttributes;
import oracle.sysman.assistants.util.attributes.InitParamAttributes;
import oracle.sysman.assistants.util.hasi.HADatabaseUtils;
import oracle.sysman.assistants.util.sqlEngine.SQLFatalErrorException;
import oracle.sysman.assistants.util.step.BasicStep;
import oracle.sysman.assistants.util.step.Step;
import oracle.sysman.assistants.util.step.StepContext;
import oracle.sysman.assistants.util.step.StepErrorHandler;
import oracle.sysman.assistants.util.step.StepExecutionException;
import oracle.sysman.assistants.util.step.StepFactory;
import oracle.sysman.assistants.util.step.StepID;
import oracle.sysman.assistants.util.step.StepSQLInterface;
import oracle.sysman.assistants.util.step.dboption.DataVaultConfig;

/**
 * done() always returns false, so the step never reports itself as already executed, and undo and
 * cancel release nothing.
 */
public final  class PostDBConfigureStep extends Step {
  
  
  protected static final int PROGRESS_UNIT = 50;
  /**
   * Returned by getStepLogFileName, which executeImpl hands to the engine for SQL step logging.
   */
  private static final String LOG_FILE_NAME = "postDBConfigure.log";

  /** Sets step name */
  public PostDBConfigureStep()
  {
    super(DBCAStepID.POST_DB_CONFIGURE,DBCAStepID.getString("POST_DB_CONFIGURE_NAME"),PROGRESS_UNIT);
  }

  /** @return true means the step has been executed and need not be repeated */
  @Override
  public boolean done()
  {
    return false;
  }

  /** Execute this step */
  @Override
  protected void executeImpl(StepContext context) throws StepExecutionException, InterruptedException
  {
      try
      {
        //get states that determine if there is anything to be done at this point.
        Host host                  = (Host)context;
        InitParamAttributes initAtributes = host.getInitParamAttributes();
        CommonAttributes comnAtr   = host.getCommonAttributes();
        StepSQLInterface engine        = host.getStepSQLInterface();
        StepErrorHandler errHandler    = host.getStepErrorHandler();
        // The log, the error listener and the engine's error handler are all set before any SQL
        // runs, so errors from every later statement are routed through this step.
        engine.setSqlStepLogging(this.getStepLogFileName());
        errHandler.setErrorListener(this);
        engine.setSQLErrorHandler(errHandler);

        // lock the LBACSYS account when the OMS option has just been selected
        if( !host.getDBOptionAttributes().isCfgOptionSelected(StepID.OMS) && host.getDBOptionAttributes().isOptionSelected(StepID.OMS))
        {
          // Runs only when OMS is selected now but not in the configured set, i.e. newly added; it
          // needs its own SYSDBA connection because the general connection is opened only
          // afterwards.
          engine.connect(CommonAttributes.SYSDBA_USER_NAME,host.getCommonAttributes().getPassword(CommonAttributes.SYSDBA_USER_NAME),"SYSDBA");
          engine.executeSql("alter user LBACSYS password expire account lock");
        }

        // Reconnects whether or not the OMS branch ran, then turns echo on and spools to the step
        // log file for all later scripts.
        engine.connect(CommonAttributes.SYSDBA_USER_NAME,host.getCommonAttributes().getPassword(CommonAttributes.SYSDBA_USER_NAME),"SYSDBA");
        engine.setEchoOn();
        engine.setSpool(getStepLogFile());

        // reconfigure XDB if its selection has changed
        if( comnAtr.isOldXDBConfiguration() != comnAtr.isXDBConfigSelected() )
        {
          // Runs only when the XDB selection differs from the old configuration; the FTP and HTTP
          // ports are passed as script arguments, and the step skips the script silently if the
          // file is absent.
          String script = comnAtr.getOracleHome() + CommonAttributes.FILE_SEPARATOR +
            "rdbms" + CommonAttributes.FILE_SEPARATOR +
            "admin" + CommonAttributes.FILE_SEPARATOR + "catxdbdbca.sql";
          File scriptFile = new File(script);
          if( scriptFile.exists() )
          {
            engine.executeScript(script + " " + comnAtr.getXDBFtpPort() + " " + comnAtr.getXDBHttpPort());
          }
        }

        // apply the secure configuration settings
        if( comnAtr.isSecureSetting() && comnAtr.isSecureSettingSelected() )
        {
          // secconf.sql runs only when the secure setting is both available and selected.
          String script = comnAtr.getOracleHome() + CommonAttributes.FILE_SEPARATOR +
            "rdbms" + CommonAttributes.FILE_SEPARATOR +
            "admin" + CommonAttributes.FILE_SEPARATOR + "secconf.sql";
          engine.executeScript(script);
          Trace.out(" secconf script executed ");
        }

        // Modes 1 and 2 are checked independently, so both undoaud.sql and undopwd.sql may run, in
        // that order.
        if( comnAtr.isSecureModeSet(1) )
        {
          String script = comnAtr.getOracleHome() + CommonAttributes.FILE_SEPARATOR +
            "rdbms" + CommonAttributes.FILE_SEPARATOR +
            "admin" + CommonAttributes.FILE_SEPARATOR + "undoaud.sql";
          engine.executeScript(script);
          Trace.out(" undoaud script executed ");
        }

        if( comnAtr.isSecureModeSet(2) )
        {
          String script = comnAtr.getOracleHome() + CommonAttributes.FILE_SEPARATOR +
            "rdbms" + CommonAttributes.FILE_SEPARATOR +
            "admin" + CommonAttributes.FILE_SEPARATOR + "undopwd.sql";
          engine.executeScript(script);
          Trace.out(" undopwd script executed ");
        }

        // limit the size of autoextensible files on raw devices
        if( host.useRawDevices() )
        {
          // The vectors are filled by getAutoExtendDatafiles and then copied into arrays, because
          // setMaxSize takes String arrays.
          Vector dfList = new Vector();
          Vector tfList = new Vector();
          host.getAutoExtendDatafiles(dfList, tfList);
          String[] datafiles = new String[dfList.size()];
          String[] tempfiles = new String[tfList.size()];
          dfList.copyInto(datafiles);
          tfList.copyInto(tempfiles);
          host.setMaxSize(datafiles, tempfiles);
        }

        // configure EM
        if( comnAtr.isEMSwitchEnabled() || ( !comnAtr.isOldEMConfigured() && comnAtr.isEMConfigSelected() ) )
        {
          // EM is configured through a nested basic step when the EM switch is enabled or EM is
          // newly selected.
          BasicStep preStep = StepFactory.getBasicStep(StepID.EM_CONFIG);
          callStep(preStep, host, 10);
        }

        //get DV tablespace_name from db option or db storage to use in script
        if( !host.getDBOptionAttributes().isCfgOptionSelected(StepID.DV) && host.getDBOptionAttributes().isOptionSelected(StepID.DV))
        {
          /*
           * if tablespaceName is not set, default to SYSAUX
           */
          String tablespaceName;
            // Data Vault setup runs only when DV is newly selected; a null option tablespace falls
            // back to SYSAUX.
            tablespaceName = host.getStorageAtributes().getOptionTablespaceName(StepID.DV);

            if (tablespaceName == null)
            {
              tablespaceName = "SYSAUX";
            }

            // A null temporary tablespace falls back to SYSTEM.
            String tempTablespaceName = host.getATempTablespace();
            if (tempTablespaceName == null)
            {
              tempTablespaceName = "SYSTEM";
            }
          
          String home = comnAtr.getOracleHome();

          String catmacpostString;

          Trace.out("run catmacpost");
          Trace.out("calling catmac dvownername :" + comnAtr.getDVOwnerName());
          Trace.out(" catmac getDVAcctMgrName() :" + comnAtr.getDVAcctMgrName());
          //run catmacpost.sql with the tablespaces and the DV owner and account manager
          catmacpostString  = home + CommonAttributes.FILE_SEPARATOR +
                                    "rdbms" + CommonAttributes.FILE_SEPARATOR +
                                    "admin" + CommonAttributes.FILE_SEPARATOR + "catmacpost.sql"
                                    + " " + tablespaceName
                                    + " " + tempTablespaceName
                                    + " " + comnAtr.getPassword("SYS")
                                    + " " + comnAtr.getDVOwnerName()
                                    + " " + comnAtr.getDVOwnerPassword()
                                    + " " + comnAtr.getDVAcctMgrName()
                                    + " " + comnAtr.getDVAcctMgrPassword();
          // Echo is off while catmacpost runs, because its command line carries the SYS, owner and
          // account manager passwords; echo is restored right after.
          engine.setEchoOff();
          engine.executeScript(catmacpostString);
          engine.setEchoOn();

          Trace.out("end catmacpost");

          // configure DV in EM unless EM runs in central mode
          if( ( comnAtr.isEMConfigSelected() || comnAtr.isOldEMConfigured() ) && !comnAtr.isEMCentralMode() )
          {
            // DataVaultConfig runs inline, and any error string it reports fails the whole step.
            DataVaultConfig dvConfig = new DataVaultConfig( host);
            dvConfig.run();
            if( dvConfig.getDVConfigError() != null )
            {
              throw new StepExecutionException(dvConfig.getDVConfigError());
            }
          }
        }

        // Recompilation is considered only when the option selection was modified; it reconnects
        // as SYSDBA first.
        if( host.getDBOptionAttributes().isModified() )
        {
          // invoke utlrp.sql to recompile all invalid packages in the database
          engine.connect(CommonAttributes.SYSDBA_USER_NAME,host.getCommonAttributes().getPassword(CommonAttributes.SYSDBA_USER_NAME),"SYSDBA");
          Trace.out("Running utlrp");

          //check if we need to run the utlrp script
          String[] result = engine.executeQuery("select count(*) from all_objects where status='INVALID';");
          // The script runs only when the first result is not "0": for example {"12"} runs
          // utlrp.sql, while {"0"} or an empty result skips it.
          if (result.length > 0)
          {
        	  if (!result[0].equals("0"))
              {
            	String script = comnAtr.getOracleHome() + CommonAttributes.FILE_SEPARATOR +
                  "rdbms" + CommonAttributes.FILE_SEPARATOR +
                  "admin" + CommonAttributes.FILE_SEPARATOR + "utlrp.sql";
            	engine.executeScript(script);
              }
          }
        }

        // Restart handling applies only to RAC databases that are to be bounced.
        if( host.isOPS() && host.bounceDatabase() )
        {
          CommonOPSAttributes opsAttr = comnAtr.getOPSAttributes();

          //copy init file if not using SPFile
          if( ! initAtributes.useSPFile() )
          {
            // Without an SPFILE each node needs its own copy of the init parameter file, so it is
            // copied to every node listed in the OPS attributes.
            String [] nodeNames    =  opsAttr.getNodeNames();
            OsUtilsOPS osUtilsOPS  = OsUtilsBaseOPS.getOsUtilsOPS();
            osUtilsOPS.copyFileToNodes(nodeNames,initAtributes.getInitParameterFile().getName());
          }

          // Start the database and its services.
          HADatabaseUtils hadbUtils = null;
          // Start failures are shown to the user but do not fail the step; an already running
          // database is only traced.
          try
          {
            hadbUtils = new HADatabaseUtils(comnAtr.getDBUniqueName());
            hadbUtils.start();
          }
          catch (SoftwareModuleException e)
          {
            Trace.out(e);
            host.getMessageHandler().showMessage(e.getMessage());
          }
          catch (NotExistsException e)
          {
            Trace.out(e);
            host.getMessageHandler().showMessage(e.getMessage());
          }
          catch (AlreadyRunningException e)
          {
            Trace.out(e.getMessage());
          }

          try
          {
            // hadbUtils is null only when its constructor threw, so services are still attempted
            // after start() itself failed.
            if( hadbUtils != null )
            {
              hadbUtils.startServices();
            }

          }
          catch(DatabaseException se)
          {
            Trace.out(se);
            host.getMessageHandler().showMessage(se.getMessage());
          }
          catch(ServiceException se)
          {
            Trace.out(se);
            host.getMessageHandler().showMessage(se.getMessage());
          }
          catch (NotExistsException se)
          {
            Trace.out(se);
            host.getMessageHandler().showMessage(se.getMessage());
          }

        }
      }
      catch (IOException e)
      {
        // The original exception type and stack are dropped; only the message is carried over.
        throw new StepExecutionException(e.getMessage());
      }
      catch (SQLFatalErrorException e)
      {
        throw new StepExecutionException(e.getMessage());
      }
  }
  /** This will undo what this step has done so that
   *  currently database won't be affected by this step
   */
  @Override
  public void undo() throws StepExecutionException
  {
    // Prints a line only; nothing the step did is rolled back.
    System.out.println("DBEntryStrp.undo()...");
  }

  // no resources allocated by this module to cleanup for force exit
  @Override
  public void cancel(StepContext context) throws StepExecutionException
  {
  }

  public String getStepLogFileName()
  {
    return LOG_FILE_NAME;
  }

}
