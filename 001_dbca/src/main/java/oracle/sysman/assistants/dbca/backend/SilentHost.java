package oracle.sysman.assistants.dbca.backend;

import java.awt.Frame;
import java.awt.Image;
import java.text.MessageFormat;
import java.util.List;
import java.util.ResourceBundle;

import oracle.cluster.common.SoftwareModuleException;
import oracle.cluster.install.InstallException;
import oracle.cluster.util.NotExistsException;
import oracle.ewt.graphics.ImageUtils;
import oracle.ops.mgmt.nodeapps.NodeException;
import oracle.ops.mgmt.trace.Trace;
import oracle.sysman.assistants.dbca.ui.CompletionDialog;
import oracle.sysman.assistants.util.InstallUtils;
import oracle.sysman.assistants.util.MessageHandler;
import oracle.sysman.assistants.util.OsUtils;
import oracle.sysman.assistants.util.OsUtilsBase;
import oracle.sysman.assistants.util.SilentMessageHandler;
import oracle.sysman.assistants.util.UIMessageHandler;
import oracle.sysman.assistants.util.attributes.CommonAttributes;
import oracle.sysman.assistants.util.attributes.CommonOPSAttributes;
import oracle.sysman.assistants.util.attributes.DBParameter;
import oracle.sysman.assistants.util.attributes.InitParamAttributes;
import oracle.sysman.assistants.util.hasi.HADatabaseUtils;
import oracle.sysman.assistants.util.hasi.HAUtils;
import oracle.sysman.assistants.util.step.StepProgressor;

/*
 * Host that runs the backend in silent mode and reports progress on stdout.
 */
public class SilentHost extends Host implements StepProgressor
{

  /**
   * Default name until initialize() runs; initialize() replaces it with a time-stamped path or
   * with null when logging goes to stdout, and cleanup() only copies and reports it while it is
   * non-null.
   */
  private static String     m_tempLogFile           = "silent.log";

  private MessageHandler    m_messageHandler;

  private String[]          m_steps;
  /**
   * Progress units expected for the whole run, set by setTotal(); progress() prints nothing while
   * this is zero or negative.
   */
  private int               m_total                 = 0;
  /**
   * Sum of every unit passed to progress(); it is never reset, so one host reports one run.
   */
  private int               m_currentTotal          = 0;
  /**
   * Index of the next entry of m_steps to print; it stops at m_steps.length and extra calls are
   * ignored.
   */
  private int               m_currentStep           = 0;
  /**
   * Highest percentage printed so far, so the same or a lower value is never printed twice.
   */
  private int               m_currentPercentage     = 0;

  /**
   * Constructor.
   * 
   * @param oracleHome
   * @param cmdArgs command line arguments
   */
  public SilentHost(String oracleHome, CommandLineArguments cmdArgs)
  {
    super(oracleHome, cmdArgs);
    // Handler without a log file, so messages shown before initialize() still have a handler;
    // initialize() always replaces it.
    m_messageHandler = new SilentMessageHandler(null);
  }

  /**
   * Any initializations needed for host go here.
   */
  @Override
  public void initialize()
  {
    OsUtilsBase.getOsUtils();

    if (m_cmdArgs.getLogToStdOut())
    {
      m_messageHandler = new SilentMessageHandler(null);
      // A null temp log file makes cleanup() skip both the copy to <dbname>.log and the report of
      // the log path.
      m_tempLogFile = null;
      Trace.out("SilentHost-> initialize: Log to StdOut");
    } else
    {
      m_tempLogFile = getLoggingFolder() + CommonAttributes.FILE_SEPARATOR
                      + InstallUtils.getTimeStampedLogFileName("silent.log");
      Trace.out("SilentHost-> initialize: m_tempLogFile = " + m_tempLogFile);
      m_messageHandler = new SilentMessageHandler(m_tempLogFile);
    }

    // Runs after the handler is chosen, so any messages raised here go to the log file selected
    // above.
    m_commonAttr.getOracleHomeObject().initOptions();

  }

  /**
   * Validates the request and runs the steps of the current operation.
   */
  @Override
  protected void performOperation()
  {
    // Retrieve the Message and String resources that may be needed for this
    // method
    ResourceBundle msgBundle = BackendResource.getBackendResource().getMessageResource();

    if (isOPS())
    {
      // Retrieve the Message and String resources that may be needed for this
      // method
      ResourceBundle sbundle = BackendResource.getBackendResource().getStringResource();

      if (isDBCreationMode() || isModeSet(2))
      {
        String[] nodes = m_cmdArgs.getNodeinfo();

        CommonOPSAttributes opsAttrib = m_commonAttr.getOPSAttributes();

        // Nodes from the command line take precedence; the node names already held in the cluster
        // attributes are only a fallback.
        if (nodes == null)
        {
          nodes = opsAttrib.getNodeNames();
        }
        Trace.out("NodeList length = " + nodes.length);
        
        // Check for accessible nodes
        // If pool nodes specified, then determine if all the nodes are
        // accessible or not. If any of the nodes are not accessible, set the
        // node list to those nodes that are accessible. If none are
        // accessible, the operation fails.
        if (m_cmdArgs.m_serverPoolnames != null && m_cmdArgs.m_serverPoolnames.length != 0)
        {
          // Only done when server pools are given; an empty result fails the run, otherwise the
          // list is narrowed to the nodes that answered.
          List accessibleNode = super.getVerifier().checkNodeAccessiblity(nodes);
          if(accessibleNode.size() == 0)
          {
            setExitStatus(1);
            return;
          }
          
          // there are some node which may not be accessible
          nodes = new String[accessibleNode.size()];
          accessibleNode.toArray(nodes);
          // Stored before createOPSConfiguration() so the configuration is built from the
          // accessible nodes only.
          opsAttrib.setNodeNames(nodes);
        }

        super.createOPSConfiguration();

        if (!super.validateVIPs(sbundle.getString("CREATION_PROGRESS_MESSAGE")))
        {
          setExitStatus(1);
          return;
        }

        Trace.out("NodeList length = " + nodes.length);

        if (!super.getVerifier().checkDaemons(nodes))
        {
          setExitStatus(1);
          return;
        }

        // check to see if datafileDest/recoveryAreaDest is an ACFS location
        if (getCommandLineArguments().m_datafileDest != null &&
            !super.getVerifier().checkIfACFS(getCommandLineArguments().m_datafileDest))
        {
          setExitStatus(1);
          return;
        }

        if (getCommandLineArguments().m_recoveryAreaDest != null &&
            !super.getVerifier().checkIfACFS(getCommandLineArguments().m_recoveryAreaDest))
       
        {
          setExitStatus(1);
          return;
        }
      }
      else if (isModeSet(4096) || isModeSet(2048))
      {
        // add (4096) or delete (2048) instance
        Trace.out("SilentHost->performOperation: add/delete instance");
        CommonOPSAttributes opsAttrib = m_commonAttr.getOPSAttributes();
        m_commonAttr.setGDBName(m_cmdArgs.m_gdbname);
        // The result is not kept; the call is made for its effect on the host state, using the
        // unique name derived from the global name set just above.
        super.getDatabaseSid(m_commonAttr.getGlobalDBUniqueName());
        setCredUser(m_cmdArgs.m_sysDBAUserName);
        setCredPw(m_cmdArgs.m_sysDBAPassword);

        if (!super.validate())
        {
          setExitStatus(1);
          return;
        }

        String localInstanceName = opsAttrib.getLocalInstanceName();
        Trace.out("localInstanceName = " + localInstanceName);

        HADatabaseUtils dbUtils = null;
        try
        {
          // Needed here only for the listener connect string; failing to build it ends the
          // operation.
          dbUtils = new HADatabaseUtils(m_commonAttr.getDBUniqueName());
        } catch (SoftwareModuleException e)
        {
          Trace.out(e);
          setExitStatus(1);
          return;
        }

        String credService = dbUtils.getDefaultListenerConnectString(true);
        Trace.out("setting connect service " + credService);
        if (credService == null)
        {
          Trace.out("Cred service was null, operation failed.");
          setExitStatus(1);
          return;
        }
        super.setCredService(credService);
        // Set globally before the password is stored, so later connections use the SYSDBA user
        // given on the command line.
        CommonAttributes.SYSDBA_USER_NAME = getCredUser();
        m_commonAttr.setPassword(getCredUser(), getCredPw());

        // an instance must be running on the local node
        if (localInstanceName == null || localInstanceName.trim().length() == 0)
        {
          String[] args = new String[3];
          if (isModeSet(4096))
          {
            args[0] = sbundle.getString("ADD_INSTANCE_PROGRESS_MESSAGE");
          } else if (isModeSet(2048))
          {
            args[0] = sbundle.getString("DELETE_INSTANCE_MSG");
          }
          args[1] = m_commonAttr.getDBUniqueName();
          args[2] = opsAttrib.getLocalNodeName();
          getMessageHandler().showMessage(MessageFormat.format(msgBundle.getString("LOCAL_INSTANCE_NULL"),
                                                               (Object[]) args));
          setExitStatus(1);
          return;
        }

        if (isModeSet(2048) && !super.isInstanceDeletable(m_cmdArgs.m_instanceName))
        {
          setExitStatus(1);
          return;
        }

        boolean bVerify = getVerifier().validateCredentials(getCredUser(), getCredPw(), "SYSDBA",
                                                            getCredService(), true);
        if (!bVerify)
        {
          Trace.out("Could not make JDBC connection to the database.  Operation failed.");
          setExitStatus(1);
          return;
        }

        // Only the first node given on the command line becomes the node to receive the new
        // instance.
        if (isModeSet(4096))
        {
          setContextOperation(4);
          opsAttrib.setModifiedNodeName(m_cmdArgs.m_nodeinfo[0]);

          if (!super.validateVIPs(sbundle.getString("ADD_INSTANCE_PROGRESS_MESSAGE")))
          {
            Trace.out("VIPs could not be validated, aborting operation.");
            setExitStatus(1);
            return;
          }

          if (!super.getVerifier().checkDaemons(m_cmdArgs.m_nodeinfo))
          {
            Trace.out("Verifier.checkDaemons failed, aborting operation.");
            setExitStatus(1);
            return;
          }

          super.createOPSConfiguration();

          // Checked after createOPSConfiguration(), which is expected to have set the modified
          // instance name being validated.
          String sidError = getVerifier().getSIDError(opsAttrib.getModifiedInstanceName());
          if (sidError != null)
          {
            Trace.out("sidError=" + sidError);
            getMessageHandler().showMessage(sidError);
            setExitStatus(1);
            return;
          }
        } else if (isModeSet(2048))
        {
          // find the node on which the instance to delete runs
          String[] nodeList = new String[1];
          try
          {
            HADatabaseUtils hadbUtils = new HADatabaseUtils(getCommonAttributes().getDBUniqueName());
            nodeList[0] = hadbUtils.getNode(m_cmdArgs.m_instanceName);
          } catch (SoftwareModuleException e)
          {
            Trace.out("Failed to retrieve node name for instance=" + m_cmdArgs.m_instanceName);
            getMessageHandler().showMessage(e.getMessage());
            setExitStatus(1);
            return;
          } catch (NotExistsException e)
          {
            Trace.out("Failed to retrieve node name for instance=" + m_cmdArgs.m_instanceName);
            getMessageHandler().showMessage(e.getMessage());
            setExitStatus(1);
            return;
          } catch (NodeException e)
          {
            Trace.out("Failed to retrieve node name for instance=" + m_cmdArgs.m_instanceName);
            getMessageHandler().showMessage(e.getMessage());
            setExitStatus(1);
            return;
          }

          if (!super.getVerifier().checkDaemons(nodeList))
          {
            Trace.out("Verifier.checkDaemons failed, aborting operation.");
            setExitStatus(1);
            return;
          }

          opsAttrib.setModifiedNodeName(nodeList[0]);
          opsAttrib.setModifiedInstanceName(m_cmdArgs.m_instanceName);
          // Set up from the local instance, which the earlier check required to be non-blank.
          super.setUpForInstanceMgmt(opsAttrib.getLocalInstanceName());
        }

        Trace.out("The instance/node/local instance to be operated on = "
                  + opsAttrib.getModifiedInstanceName() + "," + opsAttrib.getModifiedNodeName() + ","
                  + opsAttrib.getLocalInstanceName());
      }
    }
    
    // Runs after the node checks above have passed, and only for cluster creation or mode 2.
    if ((isDBCreationMode() || isModeSet(2)) && isOPS())
    {
      Trace.out("Checking DefaultListener in CRS Home and serverpool creation");
      try
      {
        HAUtils haUtils = HAUtils.getInstance();
        // Check for Default Listener is running or not
        boolean isDefaultListenerRunning = haUtils.isDefaultListenerRunningFromCRSHome();
        if (!isDefaultListenerRunning)
        {
          Trace.out("Default Listener is Not Running");
          String oracleRestartEnabledHome = null;
          try
          {
            oracleRestartEnabledHome = HAUtils.getInstance().getOracleRestartEnabledHome();
          } catch (InstallException e)
          {
            Trace.out(e.getMessage());
            Trace.out(e);
            getMessageHandler().showMessage(e.getMessage());
            setExitStatus(1);
            return ;
          }

          Object arguments[] = { oracleRestartEnabledHome };
          String msg = msgBundle.getString("RAC_DEF_LISTENER_NOT_RUNNING_WARNING");
          String message = MessageFormat.format(msg, arguments);
          
          // A stopped default listener always ends the run with status 1, even though the message
          // is shown with level 1.
          getMessageHandler().showMessage(message, 1);
          setExitStatus(1);
          return ;

        }

      } catch (Exception e)
      {
        Trace.out(e);
        getMessageHandler().showMessage(e.getMessage());
        setExitStatus(1);
        return ;
      }

      Trace.out("Defult Listener check completed successfully");
      
      //check the serverpool creation if param server pool creation supplied as false
      if(!m_commonAttr.isServerPoolCreationForced())
      {
        Trace.out("now cheking serverpool creation");
      }
      
      // Server pools are validated only when creation is not forced; forced creation skips the
      // check.
      if(!m_commonAttr.isServerPoolCreationForced()) 
      {
       //check the serverpool creation only when server pool creation is asked (not forced)
       //from command line, otherwise no need to check
       if(!getVerifier().validateServerPools())
       {
         setExitStatus(1);
         return;
       }
      }
    }
    
    if (isModeSet(4096))
    {
      // Setup for Add Instance related post configurations
      CommonOPSAttributes opsAttrib = m_commonAttr.getOPSAttributes();

      super.setUpForAddInstanceMgmt();

      // Get the init param attributes
      InitParamAttributes initParamAttrib = super.getInitParamAttributes();

      DBParameter param = initParamAttrib.getDBParameter("memory_target");
      // memory_target is held in bytes; dividing by 1024*1024 gives megabytes, e.g. 2147483648
      // becomes 2048.
      long defaultMemValue = param.getLongValue() / (1024 * 1024);

      Trace.out("Memory Target value of existing instance(s) " + defaultMemValue);

      // Set the node List and check for Memory availability only for Linux
      String[] nodes = new String[] { opsAttrib.getModifiedNodeName() };

      // The memory availability check is only done on Linux
      if (OsUtilsBase.isLinux())
      {
        // The new node is checked against the memory target of the existing instances, so it must
        // have room for the same value.
        boolean ret = MemoryCalculator.checkUnifiedMemoryAvailableOPS(nodes, defaultMemValue, this);

        if (!ret)
        {
          setExitStatus(1);
          return;
        }
      }

    }

    if (isDBCreationMode() || isModeSet(4096) || isModeSet(2))
    {
      boolean bValid = getVerifier().processRawConfigFile();
      Trace.out("processRawConfigFile=" + bValid);

      // Control file locations come from the raw device configuration only when that file is valid
      // and a new database is being created.
      if (bValid && useRawDevices() && isDBCreationMode())
      {
        InitParamAttributes initAttr = super.getInitParamAttributes();
        DBParameter param = initAttr.getDBParameter("control_files");
        param.setValue(super.getStorageAtributes().getControlFiles(), true);
      }

      bValid = getVerifier().validateTemplate();
      Trace.out("validateTemplate=" + bValid);

      if (!bValid)
      {
        setExitStatus(1);
        return;
      }
    }

    // add/delete instance were already validated above
    if (!isModeSet(4096) && !isModeSet(2048)
        && !validate())
    {
      setExitStatus(1);
    }
    else
      executeSteps(this);

  }

  /**
   * Cleanup after all steps executed.
   */
  @Override
  public void cleanup()
  {
    // generic cleanup
    super.cleanup();

    // Now copy logfile from temp logfile to dbname.log and delete temp logfile
    OsUtils osUtils = OsUtilsBase.getOsUtils();
    String dbname = m_commonAttr.getDBName();

    if (dbname != null && (!dbname.equals("")))
    {
      // If database name is known, let's assigned logfile name
      String logfile = getLoggingFolder() + CommonAttributes.FILE_SEPARATOR + dbname + ".log";
      // Picks a name not yet taken, so an earlier log for the same database name is not
      // overwritten.
      logfile = osUtils.getUniqueFileName(logfile);

      // The temp log is deleted only after a successful copy, so a failed copy keeps the original
      // log and reports its path.
      if (m_tempLogFile != null && (osUtils.copyFile(m_tempLogFile, logfile) == true))
      {
        osUtils.deleteFile(m_tempLogFile);
        m_tempLogFile = logfile;
      }
    }

    // Report paths of the log files
    if (m_tempLogFile != null)
    {
      ResourceBundle rbundle = BackendResource.getBackendResource().getMessageResource();
      String[] values = new String[1];
      values[0] = m_tempLogFile;
      Trace.traceToStdOut(MessageFormat.format(rbundle.getString("SILENT_LOG_FILE"), values)
                          + "\n");
    }

    // This call ends the JVM, so nothing placed after cleanup() in the caller will run.
    if (getCommandLineArguments().m_exitWithWarnStatus)
      System.exit(getMessageHandler().getExitStatus());
    else
      System.exit(getExitStatus());
  }

  /**
   * Sets the operation name
   * 
   * @param name
   */
  @Override
  public void setOperationName(String name)
  {
    // nothing
  }

  /**
   * Sets the operation message
   * 
   * @param message
   */
  @Override
  public void setOperationMessage(String message)
  {
    // nothing
  }

  /**
   * Sets the steps in the progress status
   * 
   * @param steps
   */
  @Override
  public void setSteps(String[] steps)
  {
    m_steps = steps;
  }

  /**
   * Sets the total number of progress units
   * 
   * @param total
   */
  @Override
  public void setTotal(int total)
  {
    m_total = total;
  }

  /**
   * Shows and prints the description of the next step.
   * 
   * @param error
   */
  @Override
  public void progressToNextStep(boolean error)
  {

    // Extra calls beyond the listed steps, or calls made before setSteps(), print nothing.
    if (m_steps != null && m_steps.length > 0 && m_currentStep < m_steps.length)
    {
      getMessageHandler().showMessage(m_steps[m_currentStep]);
      Trace.traceToStdOut(m_steps[m_currentStep] + "\n");
      m_currentStep++;
    }
  }

  @Override
  public void startProgressor()
  {

  }

  /**
   * Reports 100% progress.
   */
  @Override
  public void endProgressor()
  {
    String[] values = new String[1];
    values[0] = "100%";
    Trace.traceToStdOut(MessageFormat.format(BackendResource.getBackendResource()
                                             .getMessageResource().getString("PERCENT_PROGRESS"),
                                             values)
                        + "\n");
    // Always reports 100%, even when progress() stopped below it because the last units reached or
    // passed the total.
    getMessageHandler().showMessage("DBCA_PROGRESS : 100%");
  }

  /**
   * Indicates the progress in percentage
   * 
   * @param progressUnit
   */
  @Override
  public void progress(int progressUnit)
  {
    m_currentTotal = m_currentTotal + progressUnit;

    // Nothing is printed once the sum reaches the total, so the final 100% line comes only from
    // endProgressor().
    if (m_total <= 0 || // to avoid division by 0
        m_currentTotal <= 0 || // special case dry run
        m_currentTotal >= m_total) /*
                                    * have this check because progress can be
                                    * called multiple times to compensate for
                                    * rounding errors
                                    */
    {
    } else
    {
      // Integer division truncates, e.g. 37 of 200 units gives 18%; m_currentTotal * 100 can
      // overflow an int once the sum passes about 21 million units.
      int currentPercentage = m_currentTotal * 100 / m_total;

      if (m_currentPercentage < currentPercentage)
      {
        m_currentPercentage = currentPercentage;

        // even in non-ui mode, print percentage progress on stdout.
        ResourceBundle rbundle = BackendResource.getBackendResource().getMessageResource();

        String[] values = new String[1];
        values[0] = currentPercentage + "%";
        Trace.traceToStdOut(MessageFormat.format(rbundle.getString("PERCENT_PROGRESS"), values)
                            + "\n");
        getMessageHandler().showMessage("DBCA_PROGRESS : " + m_currentTotal * 100 / m_total + "%");
      }
    }
  }

  /**
   * Get the message handler for the host.
   * 
   * @return MessageHandler object
   * @see oracle.sysman.assistants.dbca.backend.Host#getMessageHandler()
   */
  @Override
  public MessageHandler getMessageHandler()
  {
    return m_messageHandler;
  }

  /**
   * Shows the completion dialog when the password dialog is requested on the command line
   * for modes 128 and 1; otherwise shows the default completion message.
   */
  @Override
  public void showCompletionMessage()
  {
    int currentMode = getCurrentMode();

    // Modes 128 and 1 with the password dialog requested switch to a UI handler, so later messages
    // also go through dialogs.
    if (getCommandLineArguments().showPasswordDialog() &&
        (currentMode == 128 || currentMode == 1))
    {
      Frame parent = new Frame();
      Image icon = ImageUtils.getImageResource(getClass(),
                                               "../ui/images/progress_dialog_icon.gif");
      parent.setIconImage(icon);

      // The UI MessageHandler is need to show the
      // Message.
      ResourceBundle rbundle = BackendResource.getBackendResource().getMessageResource();
      m_messageHandler = new UIMessageHandler(parent, rbundle.getString("DBCA_MESSAGE_TITLE"));
      CompletionDialog complDlg = new CompletionDialog(parent, this);
      complDlg.setVisible(true);
      // The dialog is shown before dispose(), so dispose() runs only after setVisible(true)
      // returns.
      complDlg.dispose();
    } else
      super.showCompletionMessage();
  }

  @Override
  public void setProgressDone(boolean done)
  {

  }

}
