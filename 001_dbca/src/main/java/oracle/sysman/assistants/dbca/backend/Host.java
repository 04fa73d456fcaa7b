package oracle.sysman.assistants.dbca.backend;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileReader;
import java.io.FileWriter;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.PrintWriter;
import java.text.MessageFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Enumeration;
import java.util.Hashtable;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.ResourceBundle;
import java.util.TreeSet;
import java.util.Vector;

import oracle.cluster.util.NotExistsException;
import oracle.ops.mgmt.trace.Trace;
import oracle.sysman.assistants.dbca.DbcaCleanupHook;
import oracle.sysman.assistants.util.ClusterUtils;
import oracle.sysman.assistants.util.DatabaseValidator;
import oracle.sysman.assistants.util.MessageHandler;
import oracle.sysman.assistants.util.NetworkUtils;
import oracle.sysman.assistants.util.NetworkUtilsOPS;
import oracle.sysman.assistants.util.OsUtilsBase;
import oracle.sysman.assistants.util.RawDeviceException;
import oracle.sysman.assistants.util.attributes.CommonAttributes;
import oracle.sysman.assistants.util.attributes.CommonOPSAttributes;
import oracle.sysman.assistants.util.attributes.DBParameter;
import oracle.sysman.assistants.util.attributes.InitParamAttributes;
import oracle.sysman.assistants.util.attributes.StorageAttributes;
import oracle.sysman.assistants.util.attributes.Variable;
import oracle.sysman.assistants.util.attributes.VariableFormatException;
import oracle.sysman.assistants.util.attributes.VariableNotFoundException;
import oracle.sysman.assistants.util.ha.HAService;
import oracle.sysman.assistants.util.hasi.HADatabaseUtils;
import oracle.sysman.assistants.util.hasi.HAUtils;
import oracle.sysman.assistants.util.sqlEngine.SQLEngine;
import oracle.sysman.assistants.util.sqlEngine.SQLFatalErrorException;
import oracle.sysman.assistants.util.step.SQLScript;
import oracle.sysman.assistants.util.step.Step;
import oracle.sysman.assistants.util.step.StepContext;
import oracle.sysman.assistants.util.step.StepErrorHandler;
import oracle.sysman.assistants.util.step.StepExecutionException;
import oracle.sysman.assistants.util.step.StepFactory;
import oracle.sysman.assistants.util.step.StepID;
import oracle.sysman.assistants.util.step.StepProgressor;
import oracle.sysman.assistants.util.step.StepSQLInterface;
import oracle.sysman.assistants.util.step.dboption.DatabaseOption;
import oracle.sysman.vbo.VboAttributesObject;
import oracle.sysman.vbo.vbog.VbogControlfileAttributes;
import oracle.sysman.vbo.vbog.VbogControlfilePackage.VbogControlfileImage;
import oracle.sysman.vbo.vbog.VbogDatafileAttributes;
import oracle.sysman.vbo.vbog.VbogRedoLogGroupAttributes;
import oracle.sysman.vbo.vbog.VbogRedoLogGroupPackage.VbogRedoLogMember;
import oracle.sysman.vbo.vbog.VbogTablespaceAttributes;
import oracle.sysman.vbo.vbog.VbogTablespaceDatafileAttributes;

/**
 * The state and the work of one assistant session, shared by the pages and the steps (each step
 * gets the host as its StepContext). It turns the command line into state, loads the template,
 * hands out the attribute holders and helpers, builds and runs the steps of every selected
 * operation (mode) and ends the session. SilentHost and UIHost (with ProgressOnlyHost and
 * InteractiveHost) add the way the session talks to the user.
 *
 * Modes (bits, as the command line operation codes): 1 create a database from a template, 2
 * generate creation scripts, 4 save as template, 8 create a seed template, 16 create a template
 * from a database, 32 create a template from a template, 64 delete a template, 128 create a
 * database from a seed template, 256 configure a database, 2048 delete an instance, 4096 add an
 * instance, 8192 delete a database, 32768 manage services.
 */
public abstract class Host implements StepContext
{
  /** Arguments of the copyright line of the splash screen: first and current year. */
  protected static Object[] COPYRIGHT_VALUES = { "1996", String.valueOf(Calendar.getInstance().get(Calendar.YEAR)) };

  /** Run order of the modes when several are set. */
  private static final int[] MODE_ORDER = { 4, 32, 2, 1, 128, 8, 16, 64, 256, 2048, 4096, 8192, 32768 };

  /**
   * Class keys under which StorageAttributes keeps tablespaces, datafiles, control files and redo
   * log groups; getNames and getAttribute take them as the first argument.
   */
  private static final String TEMPLATE_ELEMENT_TBS = "oracle.sysman.assistants.dbca.backend.vbo.vbog.DBCAVbogTablespace";
  private static final String TEMPLATE_ELEMENT_DF = "oracle.sysman.assistants.dbca.backend.vbo.vbog.DBCAVbogDatafile";
  private static final String TEMPLATE_ELEMENT_CTL = "oracle.sysman.assistants.dbca.backend.vbo.vbog.DBCAVbogControlfile";
  private static final String TEMPLATE_ELEMENT_REDO = "oracle.sysman.assistants.dbca.backend.vbo.vbog.DBCAVbogRedoLogGroup";

  protected String m_oracleHome;
  protected CommandLineArguments m_cmdArgs;
  protected CommonAttributes m_commonAttr;
  protected CloneAttributes m_cloneAttr;

  /** Datafiles of the database being deleted, recorded by the shutdown step for the delete step. */
  public Vector m_datafilesList = new Vector();

  private InitParamAttributes m_initParamAttr;
  private StorageAttributes m_storageAttr;
  private DBOptionAttributes m_dbOptionAttr;
  private TemplateManager m_templateManager;
  private StepManager m_stepManager;
  private Verifier m_verifier;
  private ServerObjectFactory m_objectServer;
  private ClusterUtils m_clusterUtils;
  private NetworkUtils m_networkUtils;
  private StepErrorHandler m_errorHandler;
  private StepSQLInterface m_sqlEngine;
  private SQLScript m_sqlScript;
  /**
   * SYS and SYSTEM passwords held while mode 2 runs: set in prepareMode(2), put back in
   * finishMode(2).
   */
  private String[] m_savedPasswords;
  private DatabaseValidator m_dbValidator;

  // modes and context
  private int m_modes = 0;
  /**
   * 0 outside executeSteps; getCurrentMode() then derives the mode from the set bits.
   */
  private int m_currentMode = 0;
  private int m_contextOperation = 0;
  private int m_dataBaseType = 0;
  /**
   * Default 1, administrator managed; see getServerGroupOperation().
   */
  private int m_serverGroupOperation = 1;
  private int m_storageType = 0;
  private int m_exitStatus = 0;
  private boolean m_bDBCreationMode = false;
  private boolean m_bOPS = false;
  private boolean m_bDBCentric = true;
  private boolean m_bHARegistration = false;
  private boolean m_bHARunning = false;
  private boolean m_bDSRegistered = false;
  private boolean m_bDSRegistration = false;
  private boolean m_bConfigureOLSOID = false;
  private boolean m_bBounceDatabase = false;
  private boolean m_bSampleSchema = false;
  private boolean m_bOFAInTemplate = true;
  private boolean m_bRawDevices = false;
  private boolean m_bCmdLineSysPassword = false;
  /** Set when the components and parameters of the database to configure have been read. */
  private boolean m_bDBDetected = false;

  // credentials of an existing database
  private String m_credUser;
  private String m_credPw;
  private String m_credService;

  private String m_templateName;
  private String m_templateDesc;
  private String m_scriptsDestination;
  private String[] m_listeners;
  /**
   * Never null: the setter turns null into an empty array.
   */
  private String[] m_origRedoLogGrNames = new String[0];
  /**
   * Read once, when the host is made; later changes of the property are not seen here.
   */
  private String m_origNLSLang = System.getProperty("NLS_LANG");
  private List<String> m_selectedDiskGroups;
  /** Options the loaded seed template already holds; only options beyond these are installed. */
  private Vector<StepID> m_seedOptions = new Vector<StepID>();

  // execution control
  private final Object m_execLock = new Object();
  /**
   * The cancel flags and the running thread and step are volatile because cancelExecution() may
   * run on another thread than the steps.
   */
  private volatile boolean m_bCancelled = false;
  private volatile boolean m_bSuspended = false;
  private volatile Thread m_executionThread;
  private volatile Step m_currentStep;
  /**
   * The thread that called startOperation(); cleanup() compares against it while the wizard is
   * open.
   */
  private Thread m_startThread;
  /**
   * True between startOperation() and the first cleanup() on the starting thread, in wizard runs
   * only.
   */
  private boolean m_bAwaitUI = false;

  public Host(String oracleHome, CommandLineArguments cmdArgs)
  {
    // Without a home the ORACLE_HOME environment variable is used; it may be unset, leaving the
    // home null.
    if (oracleHome == null)
      oracleHome = System.getenv("ORACLE_HOME");
    m_oracleHome = oracleHome;
    m_cmdArgs = cmdArgs;
    m_commonAttr = newCommonAttributes(oracleHome);
    m_cloneAttr = new CloneAttributes();
    // The attribute holders and the template manager exist before initializeAttributes(), which
    // empties the clone lists and asks the step manager for the options of this home.
    m_templateManager = new TemplateManager(oracleHome, cmdArgs);
    initializeAttributes();
    // with no operation named, the wizard starts with the cluster pages when the home is on a cluster
    if (cmdArgs != null && cmdArgs.getOperationType() == 0)
    {
      try
      {
        // Any failure to tell leaves the session a single instance one.
        setOPS(m_commonAttr.getOracleHomeObject().isClusterInstalled(null));
      }
      catch (Exception e)
      {
        Trace.out(e);
      }
    }
    // Each host registers its own hook, run at JVM exit; the hook keeps a reference to this host
    // for the life of the JVM.
    Runtime.getRuntime().addShutdownHook(new Thread(new DbcaCleanupHook(this)));
  }

  // ---------------------------------------------------------------------------------------------
  // Objects whose classes come from the shared library: made in one place each.

  private static CommonAttributes newCommonAttributes(String oracleHome)
  {
    return new CommonAttributes(oracleHome);
  }

  private SQLEngine newSQLEngine()
  {
    // The engine is bound to the SID current when it is made; after a SID change
    // reinitializeSQLInterface() is needed for a new one.
    return new SQLEngine(m_commonAttr.getSID(), m_commonAttr.getOracleHomeObject());
  }

  private SQLScript newSQLScript() throws IOException
  {
    String dest = getScriptsDestination();
    // The folder must exist before the writer opens its files there; an existing folder is fine.
    new File(dest).mkdirs();
    return new SQLScript(dest, m_commonAttr.getSID());
  }

  // ---------------------------------------------------------------------------------------------
  // Life cycle

  /** Prepares the host for its kind of user interface. */
  public abstract void initialize();

  /** Runs the requested operation: the subclass checks it, validates and executes the steps. */
  protected abstract void performOperation();

  public abstract MessageHandler getMessageHandler();

  /**
   * Turns the command line into state (modes, template, names, options, credentials), loads the
   * template and runs the operation.
   */
  public void startOperation() throws InvalidCmdLineArgException
  {
    // Recorded for cleanup(), which must tell the starting thread's call from the wizard's.
    m_startThread = Thread.currentThread();
    // the wizard runs on the event thread after this method returns
    m_bAwaitUI = !m_cmdArgs.isSilent() && !m_cmdArgs.isProgressOnly() && !m_cmdArgs.isDeinstall();
    // Operation code 0 means no operation was named and the wizard chooses; only the presets it
    // may start with are taken.
    if (m_cmdArgs.getOperationType() != 0)
      applyCommandLine();
    else
      applyWizardPresets();
    performOperation();
  }

  /**
   * Ends the session's work: releases the SQL sessions and the downloaded datafile archives. In the
   * wizard the call that follows startOperation() on the starting thread comes while the wizard is
   * still open; it is skipped, and the wizard calls cleanup() itself when it closes.
   */
  public void cleanup()
  {
    // Skips only the first call from the starting thread and clears the flag, so the wizard's own
    // call and any later call do the work.
    if (m_bAwaitUI && Thread.currentThread() == m_startThread)
    {
      Trace.out("Host.cleanup: wizard still running, cleanup left to the wizard");
      m_bAwaitUI = false;
      return;
    }
    releaseSQLInterfaces();
    if (m_cloneAttr != null)
      m_cloneAttr.removeDownloadedJars();
  }

  /** Resets the session for another operation in the same wizard run. */
  public void reinitialize()
  {
    // Sessions end before the state they were made for is cleared. Cluster settings, credentials,
    // storage type and the scripts destination are kept for the next operation.
    releaseSQLInterfaces();
    m_modes = 0;
    m_currentMode = 0;
    m_contextOperation = 0;
    m_bDBCreationMode = false;
    m_exitStatus = 0;
    m_bCancelled = false;
    m_bSuspended = false;
    m_bBounceDatabase = false;
    m_bDSRegistered = false;
    m_bDSRegistration = false;
    m_bDBDetected = false;
    m_templateName = null;
    m_templateDesc = null;
    m_datafilesList.removeAllElements();
    m_commonAttr.initialize();
    m_listeners = null;
    // A new clone holder first: initializeAttributes() below empties the lists of whichever holder
    // is current.
    m_cloneAttr = new CloneAttributes();
    // read the templates folder again: templates made or deleted by the last operation
    m_templateManager = new TemplateManager(m_oracleHome, m_cmdArgs);
    initializeAttributes();
  }

  public int getExitStatus()
  {
    return m_exitStatus;
  }

  public void setExitStatus(int status)
  {
    m_exitStatus = status;
  }

  // ---------------------------------------------------------------------------------------------
  // Command line

  private void applyWizardPresets()
  {
    // The preset redo log size is only traced here.
    if (m_cmdArgs.m_redoLogFileSize > 0)
      Trace.out("Host: preset redo log size " + m_cmdArgs.m_redoLogFileSize);
    if (m_cmdArgs.m_datafileDest != null)
      m_commonAttr.setDatafileFolder(m_cmdArgs.m_datafileDest);
  }

  private void applyCommandLine() throws InvalidCmdLineArgException
  {
    ResourceBundle msgBundle = BackendResource.getBackendResource().getMessageResource();
    CommandLineArguments cmd = m_cmdArgs;
    int op = cmd.getOperationType();
    // Logged from the password-free form of the command line.
    Trace.out("Host: command line " + String.join(" ", cmd.getCmdLineWithoutPasswords()));

    if (cmd.m_logDir != null)
      new File(cmd.m_logDir).mkdirs();

    // cluster settings: a database to delete is a cluster database when the cluster has it registered
    setOPS(cmd.isOPS() || (op == 8192 && isClusterDatabase(cmd.m_sourceDB)));
    if (isOPS())
    {
      CommonOPSAttributes opsAttr = m_commonAttr.getOPSAttributes();
      if (cmd.getNodeinfo() != null)
        opsAttr.setNodeNames(cmd.getNodeinfo());
      // Server pools given: a policy managed database; operation 0 creates the pool, 2 uses the
      // existing ones. A cardinality of 0 or less is not passed on.
      if (cmd.m_serverPoolnames != null && cmd.m_serverPoolnames.length > 0)
      {
        opsAttr.setServerGroupNames(cmd.m_serverPoolnames);
        setIsDBCentric(false);
        setServerGroupOperation(cmd.m_createServerPool ? 0 : 2);
        if (cmd.m_cardinality > 0)
          opsAttr.setCardinality(cmd.m_cardinality);
      }
      else
      {
        // Without pools the database is administrator managed unless it is service centric;
        // operation 1.
        setIsDBCentric(!cmd.m_isServiceCentric);
        setServerGroupOperation(1);
      }
      m_commonAttr.setServerPoolCreationForced(cmd.m_forceServerPool);
      // 2 for a single node cluster database, else 1; a single instance database keeps type 0.
      setDataBaseType(cmd.m_isRACOneNode ? 2 : 1);
      if (cmd.m_RACOneNodeServiceName != null)
        opsAttr.setRACOneServiceName(cmd.m_RACOneNodeServiceName);
    }

    // credentials of an existing database
    if (cmd.m_sysDBAUserName != null)
    {
      setCredUser(cmd.m_sysDBAUserName);
      // SYSDBA_USER_NAME is static, so the new name holds for every CommonAttributes in this JVM.
      // It is set before the password below, which is stored under it.
      CommonAttributes.SYSDBA_USER_NAME = cmd.m_sysDBAUserName;
    }
    if (cmd.m_sysDBAPassword != null)
    {
      setCredPw(cmd.m_sysDBAPassword);
      m_commonAttr.setPassword(CommonAttributes.SYSDBA_USER_NAME, cmd.m_sysDBAPassword);
    }

    switch (op)
    {
      case 1:
      case 2:
      case 4:
      {
        // Saving as a template (4) reads the source seed template and names the new one with the
        // command line template name; creation and scripts read the command line template name.
        String template = (op == 4) ? cmd.m_sourceSeedTemplate : cmd.m_templateName;
        // A first guess from the flag or the extension, used to choose which kind to look up; the
        // loaded template decides below.
        boolean bClone = cmd.m_isCloneTemplate || (template != null && template.toLowerCase().endsWith(TemplateManager.CLONE_TEMPLATE_EXT));
        loadCommandLineTemplate(template, bClone, msgBundle);
        bClone = m_templateManager.getCurrentTemplate().isClone();
        // Scripts cannot be generated from a seed template.
        if (op == 2 && bClone)
        {
          throw new InvalidCmdLineArgException(MessageFormat.format(msgBundle.getString("GENERATE_SCRIPT_NOT_SUPPORTED"),
                                                                    new Object[] { template }));
        }
        if (op == 4)
        {
          setModes(4);
          setTemplateName(stripTemplateExtension(cmd.m_templateName));
        }
        else
        {
          // A creation from a seed template runs as mode 128, not 1.
          setModes(op == 2 ? 2 : (bClone ? 128 : 1));
          setDBCreationMode(op != 2);
        }
        applyDatabaseSettings(msgBundle);
        break;
      }
      case 8:
      {
        setModes(8);
        // The source database wins over the command line SID.
        String sid = cmd.m_sourceDB != null ? cmd.m_sourceDB : cmd.m_sid;
        m_commonAttr.setSID(sid);
        m_cloneAttr.m_sourceDB_SID = sid;
        // Null credentials become empty strings, which validate() takes as operating system
        // authentication.
        m_cloneAttr.m_sysUserName = getCredUser() == null ? "" : getCredUser();
        m_cloneAttr.m_sysPassword = getCredPw() == null ? "" : getCredPw();
        setTemplateName(stripTemplateExtension(cmd.m_templateName));
        if (cmd.m_datafilejarLoc != null)
          m_cloneAttr.m_jarFileLocation = withSeparator(cmd.m_datafilejarLoc);
        m_cloneAttr.m_jarFileName = CloneAttributes.getJarFileName(getTemplateName());
        // Maintaining the file locations means not using the standard layout.
        setOFAInTemplate(!cmd.m_bMaintainFileLocations);
        break;
      }
      case 16:
      {
        setModes(16);
        setTemplateName(stripTemplateExtension(cmd.m_templateName));
        setOFAInTemplate(!cmd.m_bMaintainFileLocations);
        // "sid" or "host:port:sid"
        String source = cmd.m_sourceDB;
        // A bare SID becomes localhost:<port>:<sid> with the home's listener port, 1521 when it
        // cannot be read; e.g. orcl gives localhost:1521:orcl. Only the bare form sets the
        // session's SID.
        if (source != null && source.indexOf(':') < 0)
        {
          m_commonAttr.setSID(source);
          source = "localhost:" + getListenerPort() + ":" + source;
        }
        setCredService(source);
        break;
      }
      case 256:
      case 8192:
      {
        setModes(op);
        // getDatabaseSid() also sets the global name and the SID; for a cluster the command line
        // SID then overrides it.
        String sid = getDatabaseSid(cmd.m_sourceDB);
        if (isOPS() && cmd.m_sid != null)
          sid = cmd.m_sid;
        m_commonAttr.setSID(sid);
        m_commonAttr.setGDBName(cmd.m_sourceDB);
        setContextOperation(1);
        // Null credentials become empty, which validate() takes as operating system
        // authentication.
        if (getCredUser() == null)
          setCredUser("");
        if (getCredPw() == null)
          setCredPw("");
        if (op == 256)
        {
          // what the database has now: components and parameters
          detectOption();
          applySecuritySettings();
          applyEMSettings();
          applyDirServiceSettings();
          applyDVSettings();
          if (cmd.m_listeners != null)
            setListenersToUpdate(cmd.m_listeners);
          // Named options are added to the detected ones; none is deselected.
          if (cmd.m_dboptions != null)
            selectOptions(cmd.m_dboptions);
        }
        break;
      }
      case 2048:
      case 4096:
      {
        setModes(op);
        m_commonAttr.setGDBName(cmd.m_gdbname);
        // An empty user is taken as sys.
        if (getCredUser() == null || getCredUser().length() == 0)
          setCredUser("sys");
        CommonOPSAttributes opsAttr = m_commonAttr.getOPSAttributes();
        if (cmd.m_instanceName != null)
          opsAttr.setModifiedInstanceName(cmd.m_instanceName);
        break;
      }
      default:
        // 64 (template deletion) has no flag; 65536 and other codes carry no work here
        setModes(op);
        break;
    }
  }

  /** Whether the cluster of this home has a cluster database of this name registered. */
  private boolean isClusterDatabase(String dbName)
  {
    try
    {
      // False for a null name without asking the cluster, and false on any error.
      return dbName != null && m_commonAttr.getOracleHomeObject().isClusterInstalled(null)
             && new HADatabaseUtils(dbName).isDataBaseExist() && new HADatabaseUtils(dbName).isClusteDB();
    }
    catch (Exception e)
    {
      Trace.out(e);
      return false;
    }
  }

  /** Selects the template named on the command line (a name, a file name or a full path). */
  private void loadCommandLineTemplate(String template, boolean bClone, ResourceBundle msgBundle)
    throws InvalidCmdLineArgException
  {
    // The command line template location comes first; an absolute template path below overrides
    // it.
    if (m_cmdArgs.m_templateLocation != null)
      m_templateManager.setDefaultTemplateLocation(withSeparator(m_cmdArgs.m_templateLocation));
    boolean found = false;
    if (template != null)
    {
      File file = new File(template);
      // Only an absolute path with a folder takes the folder from the path; a relative one is
      // looked up in the default location.
      if (file.getParent() != null && file.isAbsolute())
      {
        m_templateManager.setDefaultTemplateLocation(withSeparator(file.getParent()));
        found = m_templateManager.setCurrentTemplateFile(file.getName());
      }
      else if (template.toLowerCase().endsWith(TemplateManager.DEF_TEMPLATE_EXT)
               || template.toLowerCase().endsWith(TemplateManager.CLONE_TEMPLATE_EXT))
      {
        found = m_templateManager.setCurrentTemplateFile(template);
      }
      else
      {
        // A bare name is tried as the guessed kind, then as the other.
        found = m_templateManager.setCurrentTemplate(template, bClone)
                || m_templateManager.setCurrentTemplate(template, !bClone);
      }
    }
    if (!found)
    {
      // A missing name also ends here; the message then shows null.
      throw new InvalidCmdLineArgException(MessageFormat.format(msgBundle.getString("TEMPLATE_DOESNOT_EXIST"),
                                                                new Object[] { template }));
    }
    // names the template handlers look at while the template is read
    if (m_cmdArgs.m_gdbname != null)
      m_commonAttr.setGDBName(m_cmdArgs.m_gdbname);
    if (m_cmdArgs.m_sid != null)
      m_commonAttr.setSID(m_cmdArgs.m_sid);
    setNeedSampleSchema(!m_cmdArgs.m_noSampleSchema);
    // Drops any earlier loaded content so the file is read again.
    m_templateManager.clearLoadedTemplate();
    m_templateManager.loadCurrentTemplate(this);
    if (m_templateManager.getCurrentTemplate().isClone())
    {
      // After loading a seed, the options it selected are what the seed already holds;
      // buildSteps(128) installs only others.
      m_seedOptions.clear();
      StepID[] selected = m_dbOptionAttr.getSelectedOptionIds();
      m_seedOptions.addAll(Arrays.asList(selected));
    }
  }

  /** The settings of a new database that the command line may give. */
  private void applyDatabaseSettings(ResourceBundle msgBundle)
  {
    CommandLineArguments cmd = m_cmdArgs;
    InitParamAttributes initAttr = getInitParamAttributes();

    if (cmd.m_gdbname != null)
      m_commonAttr.setGDBName(cmd.m_gdbname);
    String sid = cmd.m_sid;
    // Without a command line SID the SID is the database name.
    if (sid == null && m_commonAttr.getDBName() != null)
      sid = m_commonAttr.getDBName();
    if (sid != null)
    {
      m_commonAttr.setSID(sid);
      // For a cluster the SID is the prefix of the instance names; createOPSConfiguration()
      // appends the numbers.
      if (isOPS())
        m_commonAttr.getOPSAttributes().setSidPrefix(sid);
    }

    // passwords of the new database
    if (cmd.m_sysPassword != null)
    {
      m_commonAttr.setPassword("SYS", cmd.m_sysPassword);
      // isCmdLineSysPasswordSet() reports this.
      m_bCmdLineSysPassword = true;
    }
    if (cmd.m_systemPassword != null)
      m_commonAttr.setPassword("SYSTEM", cmd.m_systemPassword);
    if (cmd.m_sysmanPassword != null)
      m_commonAttr.setPassword(CommonAttributes.SYSMAN_USER_NAME, cmd.m_sysmanPassword);
    if (cmd.m_dbsnmpPassword != null)
      m_commonAttr.setPassword(CommonAttributes.DBSNMP_USER_NAME, cmd.m_dbsnmpPassword);
    if (cmd.m_serviceUserName != null)
    {
      m_commonAttr.setOsServiceUserName(cmd.m_serviceUserName);
      // The service user's password is set with the name even when it was not given.
      m_commonAttr.setOsServicePassword(cmd.m_serviceUserPassword);
    }

    // character sets: unknown ones are reported and the template's stay
    if (cmd.m_characterSet != null)
    {
      // Case is ignored; a list that is neither an array nor a collection accepts any value (see
      // contains()).
      if (contains(initAttr.getCharacterSetList(), cmd.m_characterSet))
        initAttr.setCharacterSet(cmd.m_characterSet);
      else
        getMessageHandler().showMessage(msgBundle.getString("INVALID_CHARCTER_SET"));
    }
    if (cmd.m_nCharacterSet != null)
    {
      if (contains(initAttr.getNationalCharacterSetList(), cmd.m_nCharacterSet))
        initAttr.setNationalCharacterSet(cmd.m_nCharacterSet);
      else
        getMessageHandler().showMessage(msgBundle.getString("INVALID_N_CHARCTER_SET"));
    }

    // initialization parameters name=value
    for (Enumeration e = cmd.m_initParams.keys(); e.hasMoreElements();)
    {
      String name = (String) e.nextElement();
      String value = (String) cmd.m_initParams.get(name);
      DBParameter param = initAttr.getDBParameter(name);
      // A parameter the template lacks is added for all instances ("*") and looked up again before
      // its value is parsed.
      if (param == null)
      {
        initAttr.addOPSParameter("*", name, value);
        param = initAttr.getDBParameter(name);
      }
      param.parseNsetValue(value);
      // A named parameter is always included, whatever the template said.
      param.setInclude(true);
    }

    // template variables: a variables file first, then -variables
    applyVariables(cmd.getVariables());

    // storage
    String storage = cmd.m_storageType;
    // OSM is accepted as another name for ASM.
    if (storage != null && (storage.equalsIgnoreCase("ASM") || storage.equalsIgnoreCase("OSM")))
    {
      setStorageType(1);
      if (cmd.m_diskGroupName != null)
      {
        // With or without the leading +: DATA and +DATA both pass DATA on.
        String dg = cmd.m_diskGroupName.startsWith("+") ? cmd.m_diskGroupName : "+" + cmd.m_diskGroupName;
        updateASMStorageAttributes(new String[] { dg.substring(1) });
      }
      if (cmd.m_recoveryGroupName != null)
      {
        String rg = cmd.m_recoveryGroupName.startsWith("+") ? cmd.m_recoveryGroupName : "+" + cmd.m_recoveryGroupName;
        DBParameter fra = initAttr.getDBParameter("db_recovery_file_dest");
        if (fra != null)
        {
          // The recovery area parameter keeps the + form, e.g. +FRA.
          fra.setValue(rg);
          fra.setInclude(true);
        }
      }
      if (cmd.m_asmPassword != null)
        m_commonAttr.setASMSNMPPassword(cmd.m_asmPassword);
      Trace.out("Host: ASM disks " + cmd.m_diskList + " redundancy " + cmd.m_redundancy + " discovery " + cmd.m_diskString
                + " recovery disks " + cmd.m_recoveryDiskList + " redundancy " + cmd.m_recoveryRedundancy);
    }
    else
    {
      setStorageType(0);
      // Raw devices only with RAW; the storage type is 0, file system.
      m_bRawDevices = storage != null && storage.equalsIgnoreCase("RAW");
      if (cmd.m_datafileDest != null)
        m_templateManager.updateDatafileDestination(this, cmd.m_datafileDest);
    }
    // Runs after the storage settings: without the recovery area flag both parameters are left
    // out, a recovery disk group given above included.
    if (!cmd.m_bSetRecoveryArea)
    {
      DBParameter fra = initAttr.getDBParameter("db_recovery_file_dest");
      if (fra != null)
        fra.setInclude(false);
      DBParameter fraSize = initAttr.getDBParameter("db_recovery_file_dest_size");
      if (fraSize != null)
        fraSize.setInclude(false);
    }

    // seed datafiles somewhere else than the template says
    if (cmd.m_datafilejarLoc != null && m_templateManager.getCurrentTemplate().isClone())
      m_cloneAttr.m_jarFileLocation = withSeparator(cmd.m_datafilejarLoc);

    // components
    if (!m_templateManager.getCurrentTemplate().isClone())
      m_dbOptionAttr.setOptionSelected(!cmd.m_noSampleSchema, StepID.SAMPLE_SCHEMA);
    // Named options are added; none is deselected.
    if (cmd.m_dboptions != null)
      selectOptions(cmd.m_dboptions);

    if (cmd.m_listeners != null)
      setListenersToUpdate(cmd.m_listeners);
    applySecuritySettings();
    applyEMSettings();
    applyDirServiceSettings();
    applyDVSettings();

    // registration with the high availability services of a single instance
    setHARegistrationRequired(!isOPS() && cmd.m_bRegisterDBWithHA && getOracleRestartHome() != null);

    // scripts
    if (cmd.m_scriptsDest != null)
      setScriptsDestination(cmd.m_scriptsDest);
    if (cmd.m_scriptsLocation != null)
      resolveCustomScripts(cmd.m_scriptsLocation);
    if (cmd.m_continueOnNonFatalErrors)
      Trace.out("Host: non-fatal errors do not stop the run");
  }

  private void applyVariables(Hashtable variables)
  {
    // Null means no variables.
    if (variables == null)
      return;
    Vector current = m_commonAttr.getVariables();
    for (Enumeration e = variables.keys(); e.hasMoreElements();)
    {
      String name = (String) e.nextElement();
      String value = (String) variables.get(name);
      // Names match case sensitively; a known variable gets the new value in place, an unknown one
      // is appended.
      boolean found = false;
      for (int i = 0; i < current.size(); i++)
      {
        Variable var = (Variable) current.elementAt(i);
        if (name.equals(var.m_name))
        {
          var.m_value = value;
          found = true;
          break;
        }
      }
      if (!found)
        current.addElement(new Variable(name, value));
    }
  }

  private void selectOptions(String[] names)
  {
    for (int i = 0; i < names.length; i++)
    {
      // Tried upper-cased first, then as given; unknown names are only traced.
      StepID id = StepID.getStepID(names[i].trim().toUpperCase());
      if (id == null)
        id = StepID.getStepID(names[i].trim());
      if (id != null)
        m_dbOptionAttr.setOptionSelected(true, id);
      else
        Trace.out("Host: unknown database option " + names[i]);
    }
  }

  /**
   * Reverting the secure defaults (audit, password profile) or keeping them, as the security page
   * of the wizard does.
   */
  private void applySecuritySettings()
  {
    CommandLineArguments cmd = m_cmdArgs;
    // Any disable flag wins over the enable flag. audit_trail becomes none when audit is disabled,
    // db otherwise.
    if (cmd.m_disableSecureSettings || cmd.m_disableAudit || cmd.m_disablePasswordProfile)
    {
      m_commonAttr.setSecureSetting(false);
      m_commonAttr.setSecureMode(1, cmd.m_disableAudit);
      m_commonAttr.setSecureMode(2, cmd.m_disablePasswordProfile);
      m_commonAttr.setSecureSettingSelected(cmd.m_disableAudit || cmd.m_disablePasswordProfile);
      DBParameter auditTrail = getInitParamAttributes().getDBParameter("audit_trail");
      if (auditTrail != null)
        auditTrail.setValue(cmd.m_disableAudit ? "none" : "db");
    }
    else if (cmd.m_enableSecureSettings)
    {
      m_commonAttr.setSecureSetting(true);
      m_commonAttr.setSecureSettingSelected(true);
    }
  }

  private void applyEMSettings()
  {
    CommandLineArguments cmd = m_cmdArgs;
    // The skip flag wins over the configure flag; either way EM configuration is off.
    if (!cmd.m_bConfigureEM || cmd.m_skipEMConfiguration)
    {
      m_commonAttr.setEMConfigSelected(false);
      return;
    }
    m_commonAttr.setEMConfigSelected(true);
    m_commonAttr.setEMCentralMode(cmd.m_bCentralConfig);
    if (cmd.m_emAgentHome != null)
      m_commonAttr.setEMAgentHome(cmd.m_emAgentHome);
    m_commonAttr.setEmailNotificationSelected(cmd.m_bEmailSetup);
    if (cmd.m_bEmailSetup)
    {
      m_commonAttr.setEmailAddress(cmd.m_emailAddress);
      m_commonAttr.setSMTPServer(cmd.m_smtpServer);
    }
    m_commonAttr.setAutomaticBackupSelected(cmd.m_bAutoBackup);
    if (cmd.m_bAutoBackup)
    {
      m_commonAttr.setBackupUserName(cmd.m_hostUserName);
      m_commonAttr.setBackupPassword(cmd.m_hostUserPassword);
      if (cmd.m_backupSchedule != null)
      {
        // "hh:mm"
        String[] hm = cmd.m_backupSchedule.trim().split(":");
        try
        {
          m_commonAttr.setBackupHour(Integer.parseInt(hm[0].trim()));
          if (hm.length > 1)
            m_commonAttr.setBackupMinute(Integer.parseInt(hm[1].trim()));
        }
        catch (NumberFormatException e)
        {
          Trace.out("Host: backup schedule " + cmd.m_backupSchedule + " not understood");
        }
      }
    }
  }

  private void applyDirServiceSettings()
  {
    CommandLineArguments cmd = m_cmdArgs;
    if (cmd.m_regWithdirService || cmd.m_unregWithdirService || cmd.m_updateDirService || cmd.m_regenDBPassword)
    {
      setDSRegistration(true);
      // An unregistration marks the database as registered and leaves the OLS/OID configuration
      // off; every other request turns that configuration on.
      setDSRegistered(cmd.m_unregWithdirService);
      setConfigureOLSOID(!cmd.m_unregWithdirService);
      m_commonAttr.setDirServiceUserName(cmd.m_dirServiceUserName);
      m_commonAttr.setDirServicePassword(cmd.m_dirServicePassword);
      // Passwords appear in the trace only as given or not given.
      Trace.out("Host: directory service user " + cmd.m_dirServiceUserName + ", access " + cmd.m_ldapDirAccess
                + ", wallet password " + (cmd.m_walletPassword != null ? "given" : "not given")
                + ", directory password " + (cmd.m_dirServicePassword != null ? "given" : "not given"));
    }
  }

  /** Owner and account manager of the database vault, when given. */
  private void applyDVSettings()
  {
    CommandLineArguments cmd = m_cmdArgs;
    if (cmd.getDVUserName() != null)
    {
      m_commonAttr.setDVOwnerName(cmd.getDVUserName());
      m_commonAttr.setDVOwnerPassword(cmd.getDVUserPassword());
    }
    if (cmd.getDVAccountMgrName() != null)
    {
      m_commonAttr.setDVAcctMgrName(cmd.getDVAccountMgrName());
      m_commonAttr.setDVAcctMgrPassword(cmd.getDVAccountMgrPassword());
    }
  }

  /** Custom scripts named without a folder are taken from the given scripts location. */
  private void resolveCustomScripts(String location)
  {
    Vector scripts = m_dbOptionAttr.getCustomScripts();
    for (int i = 0; i < scripts.size(); i++)
    {
      String script = (String) scripts.elementAt(i);
      // Absolute paths and names with variables ({) stay as they are.
      if (!new File(script).isAbsolute() && script.indexOf('{') < 0)
        scripts.setElementAt(withSeparator(location) + script, i);
    }
  }

  private static boolean contains(Object list, String value)
  {
    if (list instanceof Object[])
      list = Arrays.asList((Object[]) list);
    if (list instanceof java.util.Collection)
    {
      for (Object o : (java.util.Collection) list)
        if (o != null && value.equalsIgnoreCase(o.toString()))
          return true;
      return false;
    }
    // A list of another type, null included, accepts every value.
    return true;
  }

  private static String stripTemplateExtension(String name)
  {
    if (name == null)
      return null;
    String lower = name.toLowerCase();
    if (lower.endsWith(TemplateManager.DEF_TEMPLATE_EXT) || lower.endsWith(TemplateManager.CLONE_TEMPLATE_EXT))
      return name.substring(0, name.length() - 4);
    return name;
  }

  private static String withSeparator(String folder)
  {
    // Adds the separator only when missing, so applying it twice does no harm.
    return folder.endsWith(CommonAttributes.FILE_SEPARATOR) ? folder : folder + CommonAttributes.FILE_SEPARATOR;
  }

  // ---------------------------------------------------------------------------------------------
  // Executing the steps

  /**
   * Builds the steps of every set mode and runs them in order, reporting to the progressor. A
   * failing step stops the run. Returns true when every step succeeded; then the completion
   * message is shown.
   */
  public boolean executeSteps(StepProgressor progressor)
  {
    ResourceBundle sbundle = BackendResource.getBackendResource().getStringResource();
    // Reset at the start so a cancel or suspend of an earlier run does not stop this one.
    m_bCancelled = false;
    m_bSuspended = false;
    // cancelExecution() interrupts this thread while the run lasts.
    m_executionThread = Thread.currentThread();

    // the plan: for each mode its steps
    Vector<Integer> modes = new Vector<Integer>();
    Vector<Vector<Step>> plan = new Vector<Vector<Step>>();
    Vector<String> names = new Vector<String>();
    int total = 0;
    // All steps of all set modes are built before any runs: a mode that cannot be built is
    // reported, sets exit status 1 and returns before the progressor starts.
    for (int i = 0; i < MODE_ORDER.length; i++)
    {
      int mode = MODE_ORDER[i];
      if (!isModeSet(mode))
        continue;
      Vector<Step> steps;
      try
      {
        steps = buildSteps(mode);
      }
      catch (StepExecutionException e)
      {
        Trace.out(e);
        getMessageHandler().showMessage(e.getMessage());
        setExitStatus(1);
        return false;
      }
      modes.addElement(Integer.valueOf(mode));
      plan.addElement(steps);
      for (Step step : steps)
      {
        names.addElement(step.getName());
        // Negative units count as 0 in the total.
        total += Math.max(0, step.getProgressUnits());
      }
    }

    progressor.setOperationName(getOperationTitle(sbundle));
    progressor.setOperationMessage(getOperationTitle(sbundle) + sbundle.getString("PROGRESS_SUFFIX"));
    progressor.setSteps(names.toArray(new String[names.size()]));
    progressor.setTotal(total);
    progressor.startProgressor();

    boolean bSuccess = true;
    Vector<Step> done = new Vector<Step>();
    try
    {
      for (int m = 0; m < modes.size() && bSuccess; m++)
      {
        int mode = modes.elementAt(m).intValue();
        setCurrentMode(mode);
        // Per mode: prepareMode() before its steps, finishMode() after them; a failure skips
        // finishMode() and every later mode.
        prepareMode(mode);
        for (Step step : plan.elementAt(m))
        {
          // Waits here while suspended and throws once cancelled, before the next step starts.
          checkCurrentThreadStatus();
          progressor.progressToNextStep(false);
          m_currentStep = step;
          Trace.out("Host: executing step " + step.getName());
          step.setStepProgressor(progressor);
          step.execute(this);
          // Only steps that returned normally are recorded.
          done.addElement(step);
        }
        finishMode(mode);
      }
    }
    catch (InterruptedException e)
    {
      Trace.out("Host: execution cancelled");
      bSuccess = false;
      setExitStatus(1);
      // The interrupted step is cancelled too, then every step before it, latest first.
      if (m_currentStep != null && !done.contains(m_currentStep))
        done.addElement(m_currentStep);
      for (int i = done.size() - 1; i >= 0; i--)
      {
        try
        {
          done.elementAt(i).cancel(this);
        }
        catch (Exception ce)
        {
          // A failing cancel is only traced so that the earlier steps still get theirs.
          Trace.out(ce);
        }
      }
    }
    catch (StepExecutionException e)
    {
      Trace.out(e);
      bSuccess = false;
      setExitStatus(1);
      // Marks the running step as failed on the progressor; an empty message is not shown.
      progressor.progressToNextStep(true);
      if (e.getMessage() != null && e.getMessage().length() > 0)
        getMessageHandler().showMessage(e.getMessage());
    }
    catch (Exception e)
    {
      Trace.out(e);
      bSuccess = false;
      setExitStatus(1);
      getMessageHandler().showMessage(e.getMessage() == null ? e.toString() : e.getMessage());
    }
    finally
    {
      // Cleared in any case so a later cancelExecution() does not interrupt this thread.
      m_currentStep = null;
      m_executionThread = null;
    }

    // endProgressor() only on success; the progressor is marked done either way.
    if (bSuccess)
      progressor.endProgressor();
    progressor.setProgressDone(true);
    if (bSuccess)
      showCompletionMessage();
    return bSuccess;
  }

  /** The steps of one mode, in order. */
  private Vector<Step> buildSteps(int mode) throws StepExecutionException
  {
    Vector<StepID> ids = new Vector<StepID>();
    boolean bRMAN = m_cmdArgs.useRMAN();
    switch (mode)
    {
      // Modes 1 and 2 have the same steps; in mode 2 they write scripts (see
      // getStepSQLInterface()).
      case 1:
      case 2:
        ids.addElement(DBCAStepID.DB_ENTRY);
        ids.addElement(DBCAStepID.DB_CREATE_FILES);
        ids.addElement(DBCAStepID.DB_CATALOG);
        ids.addAll(Arrays.asList(m_dbOptionAttr.getSelectedOptionIds()));
        if (isOPS())
          ids.addElement(DBCAStepID.CONFIGURE_SERVICES);
        ids.addElement(DBCAStepID.POST_DB_CREATION);
        if (m_dbOptionAttr.runCustomScripts())
          ids.addElement(DBCAStepID.CUSTOM_SCRIPT);
        break;
      case 128:
      {
        // With RMAN the seed's backup is restored, else its archive unpacked.
        ids.addElement(bRMAN ? DBCAStepID.CLONE_DB_CREATION_RMAN_RESTORE : DBCAStepID.CLONE_DB_CREATION_UNJAR);
        ids.addElement(DBCAStepID.CLONE_DB_CREATION);
        DatabaseOption sample = getStepManager().getOption(StepID.SAMPLE_SCHEMA);
        boolean bTransportable = sample != null && sample.isTransportable(m_oracleHome);
        StepID[] selected = m_dbOptionAttr.getSelectedOptionIds();
        for (int i = 0; i < selected.length; i++)
        {
          // Options the seed already holds are not installed again.
          if (m_seedOptions.contains(selected[i]))
            continue;
          // The sample schema is left out when its option is transportable for this home.
          if (selected[i] == StepID.SAMPLE_SCHEMA && bTransportable)
            continue;
          ids.addElement(selected[i]);
        }
        if (isOPS())
          ids.addElement(DBCAStepID.CONFIGURE_SERVICES);
        ids.addElement(DBCAStepID.POST_DB_CREATION);
        if (m_dbOptionAttr.runCustomScripts())
          ids.addElement(DBCAStepID.CUSTOM_SCRIPT);
        break;
      }
      case 4:
      case 32:
        // the template file is written when the mode starts; a seed also needs its datafiles
        if (isTemplateSourceClone())
          ids.addElement(DBCAStepID.COPY_JAR);
        break;
      case 8:
        ids.addElement(DBCAStepID.CLONE_DATA_GATHERING);
        ids.addElement(bRMAN ? DBCAStepID.CLONE_RMAN_COMPRESSION : DBCAStepID.CLONE_DATA_JARRING);
        ids.addElement(DBCAStepID.CLONE_TEMPLATE_GEN);
        break;
      case 16:
        ids.addElement(DBCAStepID.GEN_TEMPLATE_FROM_DB);
        break;
      case 256:
      {
        ids.addElement(DBCAStepID.PRE_DB_CONFIGURE);
        StepID[] selected = m_dbOptionAttr.getSelectedOptionIds();
        // Only options not configured in the database when it was detected.
        for (int i = 0; i < selected.length; i++)
          if (!m_dbOptionAttr.isCfgOptionSelected(selected[i]))
            ids.addElement(selected[i]);
        if (m_dbOptionAttr.runCustomScripts())
          ids.addElement(DBCAStepID.CUSTOM_SCRIPT);
        ids.addElement(DBCAStepID.POST_DB_CONFIGURE);
        break;
      }
      case 2048:
        ids.addElement(DBCAStepID.INSTANCE_DELETION_OPS);
        ids.addElement(DBCAStepID.POST_INSTANCE_MGMT);
        break;
      case 4096:
        ids.addElement(DBCAStepID.INSTANCE_ADDITION_OPS);
        ids.addElement(DBCAStepID.POST_INSTANCE_MGMT);
        break;
      case 8192:
        // Directory service first, then the shutdown, which records the datafiles the delete step
        // removes.
        if (isDSRegistrationSelected())
          ids.addElement(StepID.DIR_SERVICE);
        ids.addElement(DBCAStepID.SHUTDOWN_INSTANCE);
        ids.addElement(isOPS() ? DBCAStepID.DELETE_DATAFILES_OPS : DBCAStepID.DELETE_DATAFILES);
        break;
      default:
        break;
    }
    Vector<Step> steps = new Vector<Step>();
    for (StepID id : ids)
    {
      Object step;
      try
      {
        step = StepFactory.getStep(id);
      }
      catch (Exception e)
      {
        throw new StepExecutionException(e.getMessage());
      }
      // The factory must give a Step; anything else fails the run with the step id as message.
      if (!(step instanceof Step))
        throw new StepExecutionException(id.toString());
      steps.addElement((Step) step);
    }
    return steps;
  }

  /** Work done when a mode starts, before its steps. */
  private void prepareMode(int mode) throws Exception
  {
    switch (mode)
    {
      case 1:
      case 128:
        // Name parameters are set before folders or scripts use them.
        setNameParameters();
        createFolders();
        break;
      case 2:
        setNameParameters();
        writeMasterScript();
        // the generated scripts ask for the passwords instead of holding them
        m_savedPasswords = new String[] { m_commonAttr.getPassword("SYS"), m_commonAttr.getPassword("SYSTEM") };
        // setCurrentMode(2) came first, so getStepSQLInterface() gives the script writer here.
        m_commonAttr.setPassword("SYS", ((SQLScript) getStepSQLInterface()).getPasswordReference("SYS"));
        m_commonAttr.setPassword("SYSTEM", ((SQLScript) getStepSQLInterface()).getPasswordReference("SYSTEM"));
        break;
      case 4:
      case 32:
      {
        String fileName = getTemplateFileName();
        if (isTemplateSourceClone())
        {
          // The backup file name follows the new template name and is set before the template that
          // names it is written.
          m_cloneAttr.m_jarFileName = CloneAttributes.getJarFileName(getTemplateName());
          m_templateManager.createCloneTemplate(fileName, this);
        }
        else
        {
          m_templateManager.createTemplate(fileName, this);
        }
        break;
      }
      case 64:
        // Deletion happens here; mode 64 has no steps.
        m_templateManager.deleteTemplate(this);
        break;
      default:
        break;
    }
  }

  /** Work done after the steps of a mode. */
  private void finishMode(int mode) throws IOException
  {
    // a seed's backup control file goes with its datafile backup
    if ((mode == 4 || mode == 32) && isTemplateSourceClone() && m_templateManager.getJarFileName() != null)
    {
      // The old control file sits beside the old backup file with .ctl as extension: /tmp/seed.dfb
      // gives /tmp/seed.ctl; a name with no dot, or only one at the start, just gets .ctl
      // appended.
      String oldJar = replace(m_templateManager.getJarFileName());
      int dot = oldJar.lastIndexOf('.');
      File oldCtl = new File((dot > 0 ? oldJar.substring(0, dot) : oldJar) + ".ctl");
      File newCtl = new File(replace(m_cloneAttr.getBackupControlfileName()));
      // Copied only when it exists and the new name differs; an existing target is replaced.
      if (oldCtl.exists() && !oldCtl.equals(newCtl))
        java.nio.file.Files.copy(oldCtl.toPath(), newCtl.toPath(), java.nio.file.StandardCopyOption.REPLACE_EXISTING);
    }
    if (mode == 2 && OsUtilsBase.isUnix())
    {
      File script = new File(getScriptName());
      // Executable for all users, not only the owner.
      script.setExecutable(true, false);
    }
    if (mode == 2)
    {
      // Reached only when every step of mode 2 succeeded.
      m_commonAttr.setPassword("SYS", m_savedPasswords[0]);
      m_commonAttr.setPassword("SYSTEM", m_savedPasswords[1]);
    }
    // Template modes drop the loaded content, so the next load reads the file.
    if (mode == 64 || mode == 4 || mode == 32 || mode == 8 || mode == 16)
      m_templateManager.clearLoadedTemplate();
  }

  /** db_name and db_domain of the new database, from its global name. */
  private void setNameParameters()
  {
    InitParamAttributes initAttr = getInitParamAttributes();
    if (m_commonAttr.getDBName() != null)
      initAttr.setDBName(m_commonAttr.getDBName());
    DBParameter domain = initAttr.getDBParameter("db_domain");
    if (domain != null)
    {
      String d = m_commonAttr.getDBDomain();
      // Always given a value, empty when there is no domain; included only for a non-empty domain.
      domain.setValue(d == null ? "" : d, d != null && d.length() > 0);
    }
  }

  private boolean isTemplateSourceClone()
  {
    Template current = m_templateManager.getCurrentTemplate();
    // False when no template is loaded.
    return current != null && current.isClone();
  }

  private String getOperationTitle(ResourceBundle sbundle)
  {
    // First match wins. Scripts alone give the script title; scripts together with a creation give
    // the creation title.
    if (isModeSet(2) && !isDBCreationMode())
      return sbundle.getString("SCRIPT_GEN_PROGRESS_MESSAGE");
    if (isModeSet(128))
      return sbundle.getString("CLONE_DB_CREATION_MESSAGE");
    if (isModeSet(1))
      return sbundle.getString("CREATION_PROGRESS_MESSAGE");
    if (isModeSet(8))
      return sbundle.getString("CLONE_TEMPLATE_GEN_MESSAGE");
    if (isModeSet(16))
      return sbundle.getString("CREATE_TEMPLATE_FROM_DB");
    if (isModeSet(256))
      return sbundle.getString("CONFIG_DATABASE");
    if (isModeSet(4096))
      return sbundle.getString("ADD_INSTANCE_PROGRESS_MESSAGE");
    if (isModeSet(2048))
      return sbundle.getString("DELETE_INSTANCE_MSG");
    if (isModeSet(8192))
      return sbundle.getString("DELETE_DATABASE_MSG");
    if (isModeSet(32768))
      return sbundle.getString("SERVICES_CONFIG_MESSAGE");
    return sbundle.getString("DATABASE_TEMPLATE");
  }

  /** Stops the run before the next step until resumeExecution(). */
  public void suspendExecution()
  {
    // Takes effect at the next checkCurrentThreadStatus(); a running step goes on until it calls
    // that.
    m_bSuspended = true;
  }

  /** Continues a suspended run. */
  public void resumeExecution()
  {
    synchronized (m_execLock)
    {
      m_bSuspended = false;
      // Wakes the waiting thread under the lock it waits on.
      m_execLock.notifyAll();
    }
  }

  /** Stops the run: the running step is interrupted and the steps done so far are undone. */
  public void cancelExecution()
  {
    synchronized (m_execLock)
    {
      m_bCancelled = true;
      // Clearing the suspension with the cancel lets a waiting thread leave its wait and see the
      // cancel.
      m_bSuspended = false;
      m_execLock.notifyAll();
    }
    Thread t = m_executionThread;
    // A call on the run's own thread is not interrupted; it sees the flag at its next check.
    if (t != null && t != Thread.currentThread())
      t.interrupt();
  }

  /**
   * Called by long running steps between units of work: waits while the run is suspended and
   * throws InterruptedException once it is cancelled.
   */
  public void checkCurrentThreadStatus() throws InterruptedException
  {
    synchronized (m_execLock)
    {
      // A loop, so a spurious or unrelated wake-up waits again.
      while (m_bSuspended && !m_bCancelled)
        m_execLock.wait();
    }
    if (m_bCancelled)
      throw new InterruptedException("cancelled");
  }

  // ---------------------------------------------------------------------------------------------
  // Completion

  public void showCompletionMessage()
  {
    String msg = getCompletionMessage();
    if (msg != null && msg.length() > 0)
      getMessageHandler().showMessage(msg);
  }

  /** The completion texts of the operations run, one per line. */
  public String getCompletionMessage()
  {
    ResourceBundle msgBundle = BackendResource.getBackendResource().getMessageResource();
    StringBuffer sb = new StringBuffer();
    String masked = "********";
    // With masking, the message shows ******** for SYS and SYSTEM.
    String sysPw = CommandLineArguments.isMaskPasswords() ? masked : m_commonAttr.getPassword("SYS");
    String systemPw = CommandLineArguments.isMaskPasswords() ? masked : m_commonAttr.getPassword("SYSTEM");
    // Texts follow MODE_ORDER, one line each.
    for (int i = 0; i < MODE_ORDER.length; i++)
    {
      int mode = MODE_ORDER[i];
      if (!isModeSet(mode))
        continue;
      String text = null;
      switch (mode)
      {
        case 1:
        case 128:
          // Arguments in order: log folder, global name, SID, SYS and SYSTEM passwords.
          text = MessageFormat.format(msgBundle.getString(mode == 1 ? "DB_CREATION_COMPLETE" : "CLONE_DB_CREATION_COMPLETE"),
                                      new Object[] { getLoggingFolder(), m_commonAttr.getGDBName(), m_commonAttr.getSID(),
                                                     sysPw, systemPw });
          if (m_commonAttr.isEMConfigSelected() && m_commonAttr.getEMCompletionMessage() != null)
            text += "\n" + m_commonAttr.getEMCompletionMessage();
          break;
        case 2:
          text = MessageFormat.format(msgBundle.getString("SCRIPT_GEN_COMPLETE"), new Object[] { getScriptName() });
          break;
        case 4:
        case 32:
        case 16:
          text = MessageFormat.format(msgBundle.getString("TEMPLATE_CREATION_COMPLETE"), new Object[] { getTemplateName() });
          break;
        case 8:
          text = MessageFormat.format(msgBundle.getString("CLONE_TEMPLATE_GEN_COMPLETE"), new Object[] { getTemplateName() });
          break;
        case 64:
          Template t = m_templateManager.getCurrentTemplate();
          text = MessageFormat.format(msgBundle.getString("TEMPLATE_DELETION_COMPLETE"),
                                      new Object[] { t == null ? getTemplateName() : t.getName() });
          break;
        case 256:
          // A restart note only when parameters were changed and the database was not restarted.
          text = msgBundle.getString(!bounceDatabase() && getInitParamAttributes().getNumOfConfigureDBParams() > 0
                                     ? "CONFIG_DB_COMPLETE_WITH_RESTART" : "CONFIG_DB_COMPLETE");
          break;
        case 8192:
          text = msgBundle.getString("DELETE_COMPLETE");
          break;
        case 32768:
          text = msgBundle.getString("SERVICES_CONFIG_COMPLETE");
          break;
        case 2048:
        case 4096:
        {
          ResourceBundle sbundle = BackendResource.getBackendResource().getStringResource();
          CommonOPSAttributes ops = m_commonAttr.getOPSAttributes();
          text = MessageFormat.format(sbundle.getString(mode == 4096 ? "INSTANCE_ADDITION" : "INSTANCE_DELETION"),
                                      new Object[] { ops.getModifiedInstanceName(), ops.getModifiedNodeName() })
                 + " " + sbundle.getString("POST_INSTANCE_MGMT_DESC");
          break;
        }
        default:
          break;
      }
      if (text != null)
      {
        if (sb.length() > 0)
          sb.append("\n");
        sb.append(text);
      }
    }
    return sb.toString();
  }

  // ---------------------------------------------------------------------------------------------
  // Validation

  /** Checks the operation's input before the steps run; problems are shown to the user. */
  public boolean validate()
  {
    ResourceBundle msgBundle = BackendResource.getBackendResource().getMessageResource();
    // Checked first: scripts cannot be generated from a seed template.
    if (isModeSet(2) && isTemplateSourceClone())
    {
      getMessageHandler().showMessage(MessageFormat.format(msgBundle.getString("GENERATE_SCRIPT_NOT_SUPPORTED"),
                                                           new Object[] { m_templateManager.getCurrentTemplate().getName() }));
      return false;
    }
    // The backup file of a seed: folder plus name, variables replaced, unchanged when they cannot
    // be.
    String jar = replace(m_cloneAttr.m_jarFileLocation + m_cloneAttr.m_jarFileName);
    // A URL is not checked here; a local backup must be a file.
    if (isModeSet(128) && !CloneAttributes.isURL(jar) && !new File(jar).isFile())
    {
      getMessageHandler().showMessage(MessageFormat.format(msgBundle.getString("CLONE_JAR_NOT_FOUND"), new Object[] { jar }));
      return false;
    }
    // A creation returns the verifier's full check; the checks below are not reached.
    if (isDBCreationMode())
      return getVerifier().validate();
    if (isModeSet(2))
      return getVerifier().validate(Verifier.CREATION_ITEMS) && getVerifier().validateTemplate();
    if (isModeSet(4096) || isModeSet(2048))
    {
      String dbName = m_commonAttr.getDBUniqueName();
      if (dbName == null || dbName.trim().length() == 0)
      {
        getMessageHandler().showMessage(msgBundle.getString("OPS_NAME_NULL"));
        return false;
      }
      return true;
    }
    if (isModeSet(16))
      return getVerifier().validateCredentials();
    if (isModeSet(8) || isModeSet(8192) || isModeSet(256))
    {
      // Empty user and password, blanks included, mean operating system authentication and no
      // credential check.
      boolean bOSAuth = isEmpty(getCredUser()) && isEmpty(getCredPw());
      if (!bOSAuth && !getVerifier().validateCredentials())
        return false;
      // a database whose state could not be read is not changed
      if (isModeSet(256))
        return m_bDBDetected && getVerifier().validate();
      return true;
    }
    if ((isModeSet(4) || isModeSet(32)) && isEmpty(getTemplateName()))
    {
      getMessageHandler().showMessage(msgBundle.getString("TEMPLATENAME_REQUIRED_MESSAGE"));
      return false;
    }
    return true;
  }

  private static boolean isEmpty(String s)
  {
    return s == null || s.trim().length() == 0;
  }

  // ---------------------------------------------------------------------------------------------
  // Modes and context

  /** Replaces all mode bits. */
  public void setModes(int modes)
  {
    m_modes = modes;
    // The creation flag follows bits 1 and 128 whenever all modes are replaced.
    m_bDBCreationMode = (modes & (1 | 128)) != 0;
  }

  public void setMode(int mode, boolean bSet)
  {
    if (bSet)
      m_modes |= mode;
    else
      m_modes &= ~mode;
    // The flag is recomputed only for modes 1 and 128, so a setDBCreationMode() survives changes
    // of other modes.
    if (mode == 1 || mode == 128)
      m_bDBCreationMode = (m_modes & (1 | 128)) != 0;
  }

  public boolean isModeSet(int mode)
  {
    return (m_modes & mode) != 0;
  }

  /** The mode whose steps run now (steps write scripts instead of running SQL when it is 2). */
  public int getCurrentMode()
  {
    // Outside a run, the first set mode in run order other than 4 and 32; 0 when only those are
    // set. E.g. modes 4 and 1 give 1.
    if (m_currentMode == 0)
    {
      for (int i = 0; i < MODE_ORDER.length; i++)
        if (isModeSet(MODE_ORDER[i]) && MODE_ORDER[i] != 4 && MODE_ORDER[i] != 32)
          return MODE_ORDER[i];
    }
    return m_currentMode;
  }

  public void setCurrentMode(int mode)
  {
    m_currentMode = mode;
  }

  public boolean isDBCreationMode()
  {
    return m_bDBCreationMode;
  }

  public void setDBCreationMode(boolean bCreate)
  {
    m_bDBCreationMode = bCreate;
  }

  public int getContextOperation()
  {
    return m_contextOperation;
  }

  public void setContextOperation(int operation)
  {
    m_contextOperation = operation;
  }

  public boolean isOPS()
  {
    return m_bOPS;
  }

  public void setOPS(boolean bOPS)
  {
    m_bOPS = bOPS;
    m_commonAttr.setOPS(bOPS);
    // The network helper depends on the cluster setting; it is made again on next use.
    m_networkUtils = null;
  }

  /** 0 single instance, 1 cluster database, 2 single node cluster database. */
  public int getDataBaseType()
  {
    return m_dataBaseType;
  }

  public void setDataBaseType(int type)
  {
    m_dataBaseType = type;
  }

  /** True for an administrator managed cluster database (instances fixed to nodes). */
  public boolean getIsDBCentric()
  {
    return m_bDBCentric;
  }

  public void setIsDBCentric(boolean bDBCentric)
  {
    m_bDBCentric = bDBCentric;
  }

  /** 0 create a server pool, 1 administrator managed, 2 use existing server pools. */
  public int getServerGroupOperation()
  {
    return m_serverGroupOperation;
  }

  public void setServerGroupOperation(int operation)
  {
    m_serverGroupOperation = operation;
  }

  /** 0 file system, 1 automatic storage management. */
  public int getStorageType()
  {
    return m_storageType;
  }

  public void setStorageType(int type)
  {
    m_storageType = type;
  }

  public boolean useRawDevices()
  {
    return m_bRawDevices;
  }

  public boolean isHARegistrationRequired()
  {
    return m_bHARegistration;
  }

  public void setHARegistrationRequired(boolean bRequired)
  {
    m_bHARegistration = bRequired;
  }

  public boolean isHARunning()
  {
    return m_bHARunning;
  }

  public void setIsHARunning(boolean bRunning)
  {
    m_bHARunning = bRunning;
  }

  public boolean isDSRegistered()
  {
    return m_bDSRegistered;
  }

  public void setDSRegistered(boolean bRegistered)
  {
    m_bDSRegistered = bRegistered;
  }

  public boolean isDSRegistrationSelected()
  {
    return m_bDSRegistration;
  }

  public void setDSRegistration(boolean bSelected)
  {
    m_bDSRegistration = bSelected;
  }

  public void setConfigureOLSOID(boolean bConfigure)
  {
    m_bConfigureOLSOID = bConfigure;
  }

  public boolean isConfigureOLSOID()
  {
    return m_bConfigureOLSOID;
  }

  /** True when a directory service is configured for this home (an ldap.ora exists). */
  public boolean isDirServiceInstalled()
  {
    String tnsAdmin = System.getenv("TNS_ADMIN");
    // TNS_ADMIN is looked at first, then the home's network/admin folder.
    if (tnsAdmin != null && new File(tnsAdmin, "ldap.ora").exists())
      return true;
    return m_oracleHome != null
           && new File(m_oracleHome + File.separator + "network" + File.separator + "admin", "ldap.ora").exists();
  }

  public boolean bounceDatabase()
  {
    return m_bBounceDatabase;
  }

  public void setBounceDatabase(boolean bBounce)
  {
    m_bBounceDatabase = bBounce;
  }

  /**
   * True when the configuration changes static parameters (those taking effect only after a
   * restart) of a database running without a server parameter file.
   */
  public boolean isMustBounce()
  {
    InitParamAttributes initAttr = getInitParamAttributes();
    // With a server parameter file no restart is needed.
    if (initAttr.useSPFile())
      return false;
    return initAttr.getNumOfConfigureDBParams() > 0 || initAttr.getOldMTSStatus() != initAttr.isMTSConfigured();
  }

  public boolean needSampleSchema()
  {
    return m_bSampleSchema;
  }

  public void setNeedSampleSchema(boolean bNeed)
  {
    m_bSampleSchema = bNeed;
  }

  /** True when a template made from a database uses the standard file locations. */
  public boolean isOFAInTemplateEnabed()
  {
    return m_bOFAInTemplate;
  }

  public void setOFAInTemplate(boolean bOFA)
  {
    m_bOFAInTemplate = bOFA;
  }

  public boolean noEntryinOratab()
  {
    return m_cmdArgs.m_noOratabEntry;
  }

  public boolean skipEMConfiguration()
  {
    return m_cmdArgs.m_skipEMConfiguration;
  }

  public boolean isCmdLineSysPasswordSet()
  {
    return m_bCmdLineSysPassword;
  }

  /** Silent and progress-only runs go on after a non-fatal error only with -continueOnNonFatalErrors true. */
  public boolean continueOnNonFatalErrors()
  {
    // && binds first: interactive runs always go on; silent and progress-only ones only with the
    // flag.
    return !m_cmdArgs.isSilent() && !m_cmdArgs.isProgressOnly() || m_cmdArgs.m_continueOnNonFatalErrors;
  }

  /** The listeners the database is registered with; by default all listeners of the home. */
  public String[] getListenersToUpdate()
  {
    // Filled on first use; a failure gives an empty list, which is then kept.
    if (m_listeners == null)
      setListenersToUpdate();
    return m_listeners;
  }

  /** Sets the listeners to update to all listeners of the home (of all nodes for a cluster). */
  public void setListenersToUpdate()
  {
    String[] listeners = null;
    try
    {
      listeners = getNetworkUtil().getAllListeners();
    }
    catch (Exception e)
    {
      Trace.out(e);
    }
    // Never null.
    m_listeners = listeners == null ? new String[0] : listeners;
  }

  public void setListenersToUpdate(String[] listeners)
  {
    m_listeners = listeners == null ? new String[0] : listeners;
  }

  /** NLS_LANG as it was when the session started. */
  public String getOrigNLSLangProperty()
  {
    return m_origNLSLang;
  }

  public String[] getOriginalRedoLogGrNames()
  {
    return m_origRedoLogGrNames;
  }

  public void setOriginalRedoLogGrNames(String[] names)
  {
    m_origRedoLogGrNames = names == null ? new String[0] : names;
  }

  // credentials of an existing database
  public String getCredUser()
  {
    return m_credUser;
  }

  public void setCredUser(String user)
  {
    m_credUser = user;
  }

  public String getCredPw()
  {
    return m_credPw;
  }

  public void setCredPw(String password)
  {
    m_credPw = password;
  }

  public String getCredService()
  {
    return m_credService;
  }

  public void setCredService(String service)
  {
    m_credService = service;
  }

  // template to write
  public String getTemplateName()
  {
    return m_templateName;
  }

  public void setTemplateName(String name)
  {
    m_templateName = name;
  }

  public String getTemplateDesc()
  {
    return m_templateDesc;
  }

  public void setTemplateDesc(String desc)
  {
    m_templateDesc = desc;
  }

  /** The file name of the template to write: the name with underscores and its extension. */
  public String getTemplateFileName()
  {
    if (m_templateName == null)
      return null;
    // The seed extension for mode 8, and for 4 or 32 when the source template is a seed.
    String ext = (isModeSet(8) || ((isModeSet(4) || isModeSet(32)) && isTemplateSourceClone()))
                 ? TemplateManager.CLONE_TEMPLATE_EXT : TemplateManager.DEF_TEMPLATE_EXT;
    // Trimmed and spaces made underscores: " My Seed " gives My_Seed plus the extension.
    return m_templateName.trim().replace(' ', '_') + ext;
  }

  /** The full path of the template to write, or null without a template name. */
  public String getFullTemplateFileName()
  {
    String fileName = getTemplateFileName();
    if (fileName == null)
      return null;
    // The default location is expected to end with a separator; withSeparator() sets it so.
    return m_templateManager.getDefaultTemplateLocation() + fileName;
  }

  // scripts
  public String getScriptsDestination()
  {
    // Made once with variables and kept: ORACLE_BASE, else the home, then admin/<unique
    // name>/scripts.
    if (m_scriptsDestination == null)
    {
      String base = m_commonAttr.getOracleBase();
      if (base == null)
        base = m_oracleHome;
      String db = m_commonAttr.getDBUniqueName();
      // Without a unique name the path holds an empty folder name, admin//scripts.
      m_scriptsDestination = base + File.separator + "admin" + File.separator + (db == null ? "" : db)
                             + File.separator + "scripts";
    }
    // Variables are replaced on every call, so they follow later changes.
    return replace(m_scriptsDestination);
  }

  public void setScriptsDestination(String dest)
  {
    m_scriptsDestination = dest;
  }

  /** The master shell script of the generated scripts, named after the SID. */
  public String getScriptName()
  {
    return getScriptName(m_commonAttr.getSID());
  }

  /** The shell script that starts an instance's part of the generated scripts. */
  public String getScriptName(String instance)
  {
    // .bat on Windows, .sh elsewhere.
    return getScriptsDestination() + File.separator + instance + (OsUtilsBase.isWindows() ? ".bat" : ".sh");
  }

  private String getMasterSQLScriptName() throws IOException
  {
    // Makes the script writer when it does not exist yet, which also makes the scripts folder.
    if (m_sqlScript == null)
      m_sqlScript = newSQLScript();
    return m_sqlScript.getMasterSQLScript();
  }

  /**
   * Writes the master shell script: the folders to make, the environment and the call of the
   * client on the master SQL script. The steps append their own lines.
   */
  private void writeMasterScript() throws IOException, VariableFormatException, VariableNotFoundException
  {
    String dest = getScriptsDestination();
    new File(dest).mkdirs();
    // The client is called by full path in the home.
    String sqlplus = m_oracleHome + File.separator + "bin" + File.separator + "sqlplus";
    PrintWriter out = new PrintWriter(new FileWriter(getScriptName()));
    try
    {
      String[] folders = getFolders(false, false);
      if (OsUtilsBase.isWindows())
      {
        for (int i = 0; i < folders.length; i++)
          out.println("mkdir \"" + folders[i] + "\"");
        out.println("set ORACLE_SID=" + m_commonAttr.getSID());
        out.println("set PATH=%ORACLE_HOME%\\bin;%PATH%");
        out.println(sqlplus + " /nolog @" + getMasterSQLScriptName());
      }
      else
      {
        out.println("#!/bin/sh");
        out.println();
        out.println("OLD_UMASK=`umask`");
        // Folders are made with umask 0027, so others get no access; the old umask is restored
        // right after.
        out.println("umask 0027");
        for (int i = 0; i < folders.length; i++)
          out.println("mkdir -p " + folders[i]);
        out.println("umask ${OLD_UMASK}");
        out.println("ORACLE_SID=" + m_commonAttr.getSID() + "; export ORACLE_SID");
        out.println("PATH=$ORACLE_HOME/bin:$PATH; export PATH");
        out.println(sqlplus + " /nolog @" + getMasterSQLScriptName());
      }
    }
    finally
    {
      // Closed even when the folder list or a name cannot be made.
      out.close();
    }
  }

  /**
   * The control files read from a database are kept under the one control file name that
   * templates use; their attributes get that name too.
   */
  void normalizeControlfileName()
  {
    VbogControlfileAttributes ctl = (VbogControlfileAttributes) getStorageAtributes().getAttribute(TEMPLATE_ELEMENT_CTL,
                                                                                                   StorageAttributes.CONTROL_FILE_NAME);
    // Nothing happens when no control file is stored under that name.
    if (ctl != null)
      ctl.name = StorageAttributes.CONTROL_FILE_NAME;
  }

  /** Makes the folders the new database's files go to. */
  private void createFolders() throws VariableFormatException, VariableNotFoundException
  {
    String[] folders = getFolders(false, false);
    for (int i = 0; i < folders.length; i++)
    {
      File f = new File(folders[i]);
      // A folder that cannot be made is only traced; the run goes on.
      if (!f.exists() && !f.mkdirs())
        Trace.out("Host: could not create " + folders[i]);
    }
    new File(getLoggingFolder()).mkdirs();
  }

  // ---------------------------------------------------------------------------------------------
  // Objects the host hands out

  public CommandLineArguments getCommandLineArguments()
  {
    return m_cmdArgs;
  }

  public String getOracleHome()
  {
    return m_oracleHome;
  }

  public CommonAttributes getCommonAttributes()
  {
    return m_commonAttr;
  }

  public InitParamAttributes getInitParamAttributes()
  {
    return m_initParamAttr;
  }

  public StorageAttributes getStorageAtributes()
  {
    return m_storageAttr;
  }

  public void setStorageAtributes(StorageAttributes storageAttr)
  {
    m_storageAttr = storageAttr;
    setObjectServer();
  }

  public DBOptionAttributes getDBOptionAttributes()
  {
    return m_dbOptionAttr;
  }

  public CloneAttributes getCloneAttributes()
  {
    return m_cloneAttr;
  }

  public TemplateManager getTemplateManager()
  {
    return m_templateManager;
  }

  public StepManager getStepManager()
  {
    // Made on first use and kept; initializeAttributes() calls it, so it exists from construction
    // on.
    if (m_stepManager == null)
      m_stepManager = new StepManager(m_commonAttr.getOracleHomeObject());
    return m_stepManager;
  }

  public Verifier getVerifier()
  {
    if (m_verifier == null)
      m_verifier = new Verifier(this);
    return m_verifier;
  }

  public ClusterUtils getClusterUtils()
  {
    if (m_clusterUtils == null)
      m_clusterUtils = ClusterUtils.getInstance();
    return m_clusterUtils;
  }

  public NetworkUtils getNetworkUtil()
  {
    // Kept until setOPS(), updateNodeList() or createOPSConfiguration() clears it.
    if (m_networkUtils == null)
    {
      if (isOPS())
      {
        // The database's selected nodes, else all cluster nodes.
        String[] nodes = getDatabaseNodeNames();
        boolean bShared = m_commonAttr.getOPSAttributes().isSharedOracleHome();
        try
        {
          m_networkUtils = new NetworkUtilsOPS(nodes, m_oracleHome, bShared);
        }
        catch (Exception e)
        {
          // the nodes' network configuration cannot be read: the local one is used
          Trace.out(e);
          m_networkUtils = new NetworkUtils(m_oracleHome);
        }
      }
      else
      {
        m_networkUtils = new NetworkUtils(m_oracleHome);
      }
    }
    return m_networkUtils;
  }

  public StepErrorHandler getStepErrorHandler()
  {
    if (m_errorHandler == null)
      m_errorHandler = new StepErrorHandler();
    return m_errorHandler;
  }

  /**
   * The SQL interface of the steps: the SQL engine of the database, or in script mode (2) the
   * script writer that puts the statements into the generated scripts.
   */
  public StepSQLInterface getStepSQLInterface()
  {
    // Chosen by the current mode at each call: a step running in mode 2 gets the writer, others
    // the engine.
    if (getCurrentMode() == 2)
    {
      if (m_sqlScript == null)
      {
        try
        {
          m_sqlScript = newSQLScript();
        }
        catch (IOException e)
        {
          Trace.out(e);
          // The IOException surfaces unchecked, with its message.
          throw new IllegalStateException(e.getMessage());
        }
      }
      return m_sqlScript;
    }
    // One engine for the session until reinitializeSQLInterface().
    if (m_sqlEngine == null)
      m_sqlEngine = newSQLEngine();
    return m_sqlEngine;
  }

  /** A separate SQL engine for the current SID; the caller ends it with done(). */
  public StepSQLInterface createStepSQLInterface() throws IOException
  {
    // Not kept by the host; each call makes another engine.
    return newSQLEngine();
  }

  /** Drops the SQL session of the steps; the next getStepSQLInterface() starts a new one. */
  public void resetStepSQLInterface()
  {
    reinitializeSQLInterface();
  }

  /** Checks on an existing database, for the shared pages and steps. */
  public DatabaseValidator getDatabaseValidator()
  {
    if (m_dbValidator == null)
      m_dbValidator = new DatabaseValidator(this);
    return m_dbValidator;
  }

  /** Ends the SQL session of the steps; the next getStepSQLInterface() starts a new one. */
  public void reinitializeSQLInterface()
  {
    if (m_sqlEngine != null)
    {
      try
      {
        // A failing done() is only traced; the reference is dropped anyway.
        m_sqlEngine.done();
      }
      catch (Exception e)
      {
        Trace.out(e);
      }
    }
    m_sqlEngine = null;
  }

  private void releaseSQLInterfaces()
  {
    reinitializeSQLInterface();
    // The script writer is ended too, so reinitialize() and cleanup() leave no open scripts.
    if (m_sqlScript != null)
    {
      try
      {
        m_sqlScript.done();
      }
      catch (Exception e)
      {
        Trace.out(e);
      }
      m_sqlScript = null;
    }
  }

  public ServerObjectFactory getObjectServer()
  {
    if (m_objectServer == null)
      setObjectServer();
    return m_objectServer;
  }

  /** Makes a new object server over the current attributes. */
  public void setObjectServer()
  {
    // Bound to the storage holder of this moment; setStorageAtributes() and initializeAttributes()
    // make a new one.
    m_objectServer = new ServerObjectFactory(m_commonAttr, m_storageAttr);
  }

  /** The storage object of a class key and name, initialized from the stored attributes. */
  public Object getVboObjectImpl(String className, String name)
  {
    try
    {
      // Any failure gives null.
      return getObjectServer().getExistingServerObjectImpl(className, name, 0);
    }
    catch (Exception e)
    {
      Trace.out(e);
      return null;
    }
  }

  /** Resets the attributes a template fills before a template is read. */
  public void initializeAttributes()
  {
    // New holders replace the old; callers holding the old ones keep the old contents.
    m_initParamAttr = new InitParamAttributes();
    m_storageAttr = new StorageAttributes();
    m_dbOptionAttr = new DBOptionAttributes();
    m_dbOptionAttr.initOptions(getStepManager().getAllOptions());
    // The clone lists are emptied in place in the current clone holder.
    m_cloneAttr.m_datafiles.removeAllElements();
    m_cloneAttr.m_tempfiles.removeAllElements();
    m_cloneAttr.m_transportableDatafiles.removeAllElements();
    m_cloneAttr.m_redoLogGrps.removeAllElements();
    // A new template has no seed options until loadCommandLineTemplate() records them.
    m_seedOptions.clear();
    // The object server is rebuilt over the new storage holder.
    setObjectServer();
  }

  // ---------------------------------------------------------------------------------------------
  // Folders

  /** The folder of the logs: -logDir, else ORACLE_BASE/cfgtoollogs/dbca. */
  public String getLoggingFolder()
  {
    String folder = m_cmdArgs.m_logDir;
    if (folder == null)
    {
      String base = m_commonAttr.getOracleBase();
      if (base == null)
        base = m_oracleHome;
      folder = base + File.separator + "cfgtoollogs" + File.separator + "dbca";
    }
    File f = new File(folder);
    // Made on each call when missing; a failure to make it is not reported.
    if (!f.exists())
      f.mkdirs();
    return folder;
  }

  /** The diagnostic destination of the database (diagnostic_dest, else ORACLE_BASE). */
  public String getDiagDest()
  {
    DBParameter param = getInitParamAttributes().getDBParameter("diagnostic_dest");
    // Only an included, non-empty diagnostic_dest counts; else ORACLE_BASE, else the home.
    if (param != null && param.isInclude() && param.getStringValue() != null && param.getStringValue().length() > 0)
      return replace(param.getStringValue());
    String base = m_commonAttr.getOracleBase();
    return base == null ? m_oracleHome : base;
  }

  /** The folder of the datafiles, with variables. */
  public String getDatafileFolder()
  {
    // The command line datafile destination wins; both forms may hold variables.
    if (m_cmdArgs.m_datafileDest != null)
      return m_cmdArgs.m_datafileDest;
    return m_commonAttr.getDatafileFolderInVars();
  }

  /** The datafile mapping file of raw devices: -datafileMappingLoc, else DBCA_RAW_CONFIG. */
  public String getRawConfigFile()
  {
    String file = m_cmdArgs.getDatafileMapping();
    if (file == null)
      file = System.getenv("DBCA_RAW_CONFIG");
    // Null when neither is set.
    return file;
  }

  /**
   * The folders the new database needs: admin folders, diagnostic destination and the storage
   * folders; with bScripts also the scripts destination. Variables are replaced unless
   * bVariables; folders in disk groups (starting with "+") are left out.
   */
  public String[] getFolders(boolean bScripts, boolean bVariables) throws VariableFormatException, VariableNotFoundException
  {
    // A LinkedHashSet: each folder once, in the order first added.
    LinkedHashSet<String> folders = new LinkedHashSet<String>();
    addFolder(folders, m_commonAttr.getADumpFolderInVars(), bVariables);
    addFolder(folders, m_commonAttr.getDiagDestFolderInVars(), bVariables);
    DBParameter archive = getInitParamAttributes().getDBParameter("log_archive_dest");
    if (archive != null && archive.isInclude())
      addFolder(folders, archive.getStringValue(), bVariables);
    // The spfile's folder only when a server parameter file is used and named.
    if (getInitParamAttributes().useSPFile() && getInitParamAttributes().getSPFile() != null)
      addFolder(folders, new File(getInitParamAttributes().getSPFile()).getParent(), bVariables);
    folders.addAll(Arrays.asList(getStorageFolders(bVariables)));
    // With bVariables the destination is the stored form, which is null until
    // getScriptsDestination() or setScriptsDestination() has run; null is skipped.
    if (bScripts)
      addFolder(folders, bVariables ? m_scriptsDestination : getScriptsDestination(), false);
    return folders.toArray(new String[folders.size()]);
  }

  /** The folders of the datafiles, control files, redo log files and the recovery area. */
  public String[] getStorageFolders(boolean bVariables) throws VariableFormatException, VariableNotFoundException
  {
    LinkedHashSet<String> folders = new LinkedHashSet<String>();
    StorageAttributes storage = getStorageAtributes();
    // A seed creation takes the paths of the seed's datafiles, tempfiles and transportable
    // datafiles.
    if (isTemplateSourceClone() && isDBCreationMode())
    {
      Vector[] lists = { m_cloneAttr.m_datafiles, m_cloneAttr.m_tempfiles, m_cloneAttr.m_transportableDatafiles };
      for (int l = 0; l < lists.length; l++)
        for (int i = 0; i < lists[l].size(); i++)
        {
          Object o = lists[l].elementAt(i);
          // Entries other than datafile attributes are taken to be tempfile attributes.
          String path = (o instanceof CloneDatafileAttributes) ? ((CloneDatafileAttributes) o).m_filepath
                                                               : ((CloneTempfileAttributes) o).m_filepath;
          addFolder(folders, path, bVariables);
        }
    }
    else
    {
      String[] tbs = storage.getNames(TEMPLATE_ELEMENT_TBS);
      for (int i = 0; i < tbs.length; i++)
      {
        VbogTablespaceAttributes tbsAttr = (VbogTablespaceAttributes) storage.getAttribute(TEMPLATE_ELEMENT_TBS, tbs[i]);
        for (int j = 0; j < tbsAttr.datafilesList.size(); j++)
        {
          VbogTablespaceDatafileAttributes df = (VbogTablespaceDatafileAttributes) tbsAttr.datafilesList.elementAt(j);
          // Datafile names give their parent folder; control file images and redo members give
          // their file path as is.
          addFolder(folders, new File(df.name).getParent(), bVariables);
        }
      }
      String[] dfs = storage.getNames(TEMPLATE_ELEMENT_DF);
      for (int i = 0; i < dfs.length; i++)
        addFolder(folders, new File(dfs[i]).getParent(), bVariables);
    }
    VbogControlfileAttributes ctl = (VbogControlfileAttributes) storage.getAttribute(TEMPLATE_ELEMENT_CTL,
                                                                                     StorageAttributes.CONTROL_FILE_NAME);
    if (ctl != null)
    {
      for (int i = 0; i < ctl.images.size(); i++)
      {
        VbogControlfileImage image = ctl.images.imageAtIndex(i);
        addFolder(folders, image.filepath, bVariables);
      }
    }
    String[] redo = storage.getNames(TEMPLATE_ELEMENT_REDO);
    for (int i = 0; i < redo.length; i++)
    {
      VbogRedoLogGroupAttributes group = (VbogRedoLogGroupAttributes) storage.getAttribute(TEMPLATE_ELEMENT_REDO, redo[i]);
      for (int m = 0; m < group.members.size(); m++)
        addFolder(folders, group.members.memberAtIndex(m).filepath, bVariables);
    }
    DBParameter fra = getInitParamAttributes().getDBParameter("db_recovery_file_dest");
    // The recovery area only when included.
    if (fra != null && fra.isInclude())
      addFolder(folders, fra.getStringValue(), bVariables);
    return folders.toArray(new String[folders.size()]);
  }

  private void addFolder(LinkedHashSet<String> folders, String folder, boolean bVariables)
    throws VariableFormatException, VariableNotFoundException
  {
    // Null and blank are skipped.
    if (folder == null || folder.trim().length() == 0)
      return;
    String f = bVariables ? folder : m_commonAttr.replaceVariables(folder);
    // Disk group paths (+...) are skipped after variables are replaced, so without bVariables a
    // variable that expands to a disk group is skipped too.
    if (f.startsWith("+"))
      return;
    // Trailing separators are cut, a lone one kept: /u01/oradata/ gives /u01/oradata, / stays /.
    while (f.length() > 1 && (f.endsWith("/") || f.endsWith("\\")))
      f = f.substring(0, f.length() - 1);
    folders.add(f);
  }

  private String replace(String value)
  {
    if (value == null)
      return null;
    try
    {
      return m_commonAttr.replaceVariables(value);
    }
    catch (Exception e)
    {
      // Unreplaceable variables leave the value unchanged.
      return value;
    }
  }

  // ---------------------------------------------------------------------------------------------
  // Cluster

  /** The nodes of the cluster. */
  public String[] getNodeNames()
  {
    return nodesOf(null);
  }

  /** The nodes of the cluster database (the selected ones, else the cluster's). */
  private String[] getDatabaseNodeNames()
  {
    CommonOPSAttributes opsAttr = m_commonAttr.getOPSAttributes();
    return nodesOf(opsAttr == null ? null : opsAttr.getNodeNames());
  }

  private String[] nodesOf(String[] nodes)
  {
    // Null or empty means all cluster nodes; an error gives an empty array, never null.
    if (nodes == null || nodes.length == 0)
    {
      try
      {
        nodes = getClusterUtils().getNodes();
      }
      catch (Exception e)
      {
        Trace.out(e);
        nodes = new String[0];
      }
    }
    return nodes;
  }

  /** Refreshes the node list of the database from the cluster after a server pool change. */
  public void updateNodeList()
  {
    CommonOPSAttributes opsAttr = m_commonAttr.getOPSAttributes();
    try
    {
      String[] all = getClusterUtils().getNodes();
      opsAttr.setAvailableNodeNames(all);
      // A policy managed database runs on all nodes.
      if (!getIsDBCentric())
        opsAttr.setNodeNames(all);
      opsAttr.setRemoteNodeNames();
      opsAttr.setNodeListChanged(true);
    }
    catch (Exception e)
    {
      Trace.out(e);
    }
    // The network helper is made again for the new node list.
    m_networkUtils = null;
  }

  /** Refreshes the instance list of the database from the cluster resource. */
  public void updateInstanceList()
  {
    String db = m_commonAttr.getDBUniqueName();
    // Nothing without a unique name.
    if (db != null)
      m_commonAttr.getOPSAttributes().setConfiguredAttributes(db);
  }

  /**
   * Builds the cluster layout of the database: one instance per node (name = SID prefix and
   * number), its instance parameters, an undo tablespace and redo log groups per thread. In
   * instance addition mode (4096) only the new instance is laid out.
   */
  public void createOPSConfiguration()
  {
    CommonOPSAttributes opsAttr = m_commonAttr.getOPSAttributes();
    InitParamAttributes initAttr = getInitParamAttributes();
    String[] nodes = opsAttr.getNodeNames();
    // Nodes from the command line when none are selected; null is treated as none.
    if ((nodes == null || nodes.length == 0) && m_cmdArgs.getNodeinfo() != null)
    {
      nodes = m_cmdArgs.getNodeinfo();
      opsAttr.setNodeNames(nodes);
    }
    if (nodes == null)
      nodes = new String[0];

    if (isModeSet(4096))
    {
      String[] existing = opsAttr.getInstanceNames();
      // The new instance number is the count plus one: with two instances and database name orcl
      // the default is orcl3.
      int next = (existing == null ? 0 : existing.length) + 1;
      String inst = opsAttr.getModifiedInstanceName();
      if (inst == null || inst.trim().length() == 0)
      {
        inst = m_commonAttr.getDBName() + next;
        opsAttr.setModifiedInstanceName(inst);
      }
      setUpForAddInstanceMgmt();   // the database's storage read afresh, less what exists
      return;
    }

    String prefix = m_commonAttr.getSID();
    if (prefix == null)
      prefix = m_commonAttr.getDBName();
    opsAttr.setSidPrefix(prefix);
    // One instance for a single node cluster database; else one per node, at least one.
    int count = getDataBaseType() == 2 ? 1 : Math.max(nodes.length, 1);
    String[] instances = new String[count];
    for (int i = 0; i < count; i++)
    {
      // Single node or policy managed: prefix_n (orcl_1); administrator managed: prefix and number
      // (orcl1).
      if (getDataBaseType() == 2 || !getIsDBCentric())
        instances[i] = prefix + "_" + (i + 1);
      else
        instances[i] = prefix + (i + 1);
    }
    opsAttr.setInstanceNames(instances);
    opsAttr.setRemoteNodeNames();
    DBParameter cluster = initAttr.getDBParameter("cluster_database");
    if (cluster != null)
    {
      cluster.setValue("true");
      cluster.setInclude(true);
    }
    for (int i = 0; i < instances.length; i++)
      addInstanceLayout(instances[i], i + 1, i + 1);
    // Node and instance changes make the network helper stale.
    m_networkUtils = null;
  }

  /** Parameters, undo tablespace and redo log groups of one instance. */
  private void addInstanceLayout(String inst, int number, int thread)
  {
    InitParamAttributes initAttr = getInitParamAttributes();
    String undo = "UNDOTBS" + thread;
    // Instance specific parameters: number, thread and undo tablespace UNDOTBS<thread>.
    initAttr.addOPSParameter(inst, "instance_number", String.valueOf(number));
    initAttr.addOPSParameter(inst, "thread", String.valueOf(thread));
    initAttr.addOPSParameter(inst, "undo_tablespace", undo);

    StorageAttributes storage = getStorageAtributes();
    // undo tablespace: a copy of the first one
    if (thread > 1 && storage.getAttribute(TEMPLATE_ELEMENT_TBS, undo) == null)
    {
      VbogTablespaceAttributes first = (VbogTablespaceAttributes) storage.getAttribute(TEMPLATE_ELEMENT_TBS, "UNDOTBS1");
      if (first != null)
      {
        VbogTablespaceAttributes tbs = new VbogTablespaceAttributes();
        tbs.name = undo;
        tbs.bUndo = true;
        tbs.bLocal = first.bLocal;
        tbs.bOnline = first.bOnline;
        tbs.blockSize = first.blockSize;
        tbs.OMFMode = first.OMFMode;
        tbs.OSMMode = first.OSMMode;
        storage.addTablespace(tbs);
        for (int i = 0; i < first.datafilesList.size(); i++)
        {
          VbogTablespaceDatafileAttributes src = (VbogTablespaceDatafileAttributes) first.datafilesList.elementAt(i);
          VbogTablespaceDatafileAttributes df = new VbogTablespaceDatafileAttributes();
          // Case sensitive replacement: thread 3 turns .../undotbs01.dbf into .../undotbs03.dbf,
          // and UNDOTBS1 into UNDOTBS3.
          df.name = src.name.replace("undotbs01", "undotbs0" + thread).replace("UNDOTBS1", undo);
          df.size = src.size;
          df.sizeUnit = src.sizeUnit;
          df.bAutoExtend = src.bAutoExtend;
          df.increment = src.increment;
          df.incrementUnit = src.incrementUnit;
          df.maxSize = src.maxSize;
          df.maxSizeUnit = src.maxSizeUnit;
          // Copies reuse an existing file of the same name.
          df.bReuse = true;
          df.tablespace = undo;
          storage.addDatafile(df);
        }
      }
    }
    // An existing undo tablespace is also tied to the instance.
    VbogTablespaceAttributes own = (VbogTablespaceAttributes) storage.getAttribute(TEMPLATE_ELEMENT_TBS, undo);
    if (own != null)
      own.instanceName = inst;
    // redo log groups of the thread: as many as thread 1 has, numbered after the last group
    if (thread > 1 && !getThreadGroups(thread).iterator().hasNext())
    {
      Vector<VbogRedoLogGroupAttributes> firstGroups = getThreadGroups(1);
      int last = 0;
      String[] names = storage.getNames(TEMPLATE_ELEMENT_REDO);
      for (int i = 0; i < names.length; i++)
      {
        try
        {
          // Non-numeric group names are ignored when finding the highest number.
          last = Math.max(last, Integer.parseInt(names[i].trim()));
        }
        catch (NumberFormatException e)
        {
        }
      }
      for (VbogRedoLogGroupAttributes src : firstGroups)
      {
        // Numbers continue after the highest: thread 1 with groups 1, 2 and 3 gives thread 2
        // groups 4, 5 and 6.
        last++;
        VbogRedoLogGroupAttributes group = new VbogRedoLogGroupAttributes();
        group.name = String.valueOf(last);
        group.threadNum = thread;
        group.fileSize = src.fileSize;
        group.fileSizeUnit = src.fileSizeUnit;
        group.bReuse = src.bReuse;
        group.OMFMode = src.OMFMode;
        for (int m = 0; m < src.members.size(); m++)
        {
          VbogRedoLogMember from = src.members.memberAtIndex(m);
          VbogRedoLogMember member = new VbogRedoLogMember();
          member.ordinal = from.ordinal;
          member.filepath = from.filepath;
          // Group 4 gives redo04.log, its second member redo04_1.log; group 12 gives redo12.log.
          // Each member stays in the folder of the one it copies.
          member.memberName = "redo" + (last < 10 ? "0" : "") + last + (m > 0 ? "_" + m : "") + ".log";
          member.isNew = true;
          group.members.addMember(member);
        }
        storage.setAttribute(TEMPLATE_ELEMENT_REDO, group.name, group);
      }
    }
  }

  private Vector<VbogRedoLogGroupAttributes> getThreadGroups(int thread)
  {
    Vector<VbogRedoLogGroupAttributes> groups = new Vector<VbogRedoLogGroupAttributes>();
    StorageAttributes storage = getStorageAtributes();
    String[] names = storage.getNames(TEMPLATE_ELEMENT_REDO);
    for (int i = 0; i < names.length; i++)
    {
      VbogRedoLogGroupAttributes g = (VbogRedoLogGroupAttributes) storage.getAttribute(TEMPLATE_ELEMENT_REDO, names[i]);
      // A thread number of 0 or less counts as thread 1.
      int t = g.threadNum <= 0 ? 1 : g.threadNum;
      if (t == thread)
        groups.addElement(g);
    }
    return groups;
  }

  /** Removes what createOPSConfiguration() laid out for the present instance names. */
  public void destroyOPSConfiguration()
  {
    CommonOPSAttributes opsAttr = m_commonAttr.getOPSAttributes();
    String[] instances = opsAttr.getInstanceNames();
    StorageAttributes storage = getStorageAtributes();
    for (int i = 0; instances != null && i < instances.length; i++)
    {
      DBParameter[] params = getInitParamAttributes().getInstanceSpecificParams(instances[i]);
      for (int p = 0; params != null && p < params.length; p++)
        if (params[p] != null)
          params[p].setInclude(false);
      // Thread follows position as in createOPSConfiguration(); thread 1's undo and redo stay.
      int thread = i + 1;
      if (thread > 1)
      {
        storage.removeAttribute(TEMPLATE_ELEMENT_TBS, "UNDOTBS" + thread);
        for (VbogRedoLogGroupAttributes g : getThreadGroups(thread))
          storage.removeAttribute(TEMPLATE_ELEMENT_REDO, g.name);
      }
    }
    opsAttr.setInstanceNames(new String[0]);
  }

  /** The redo threads of the database's storage, sorted. */
  public String[] getSortedThreadIDsAsStrings()
  {
    // Sorted as numbers: 1, 2, 10, not 1, 10, 2; threads of 0 or less count as 1.
    TreeSet<Integer> threads = new TreeSet<Integer>();
    StorageAttributes storage = getStorageAtributes();
    String[] names = storage.getNames(TEMPLATE_ELEMENT_REDO);
    for (int i = 0; i < names.length; i++)
    {
      VbogRedoLogGroupAttributes g = (VbogRedoLogGroupAttributes) storage.getAttribute(TEMPLATE_ELEMENT_REDO, names[i]);
      threads.add(Integer.valueOf(g.threadNum <= 0 ? 1 : g.threadNum));
    }
    String[] result = new String[threads.size()];
    int i = 0;
    for (Integer t : threads)
      result[i++] = t.toString();
    return result;
  }

  /** The thread the database is created with: the lowest of its redo threads. */
  public int getDefaultThreadNumber()
  {
    String[] threads = getSortedThreadIDsAsStrings();
    // 1 when there are no redo groups.
    return threads.length == 0 ? 1 : Integer.parseInt(threads[0]);
  }

  /**
   * True when every node of the operation is a member of the cluster, so its virtual address is
   * managed by the cluster; otherwise the missing nodes are reported.
   */
  public boolean validateVIPs(String operationName)
  {
    if (!isOPS())
      return true;
    // An instance addition checks only the new node.
    String[] nodes = isModeSet(4096) ? new String[] { m_commonAttr.getOPSAttributes().getModifiedNodeName() }
                                     : m_commonAttr.getOPSAttributes().getNodeNames();
    ResourceBundle msgBundle = BackendResource.getBackendResource().getMessageResource();
    if (nodes == null || nodes.length == 0 || nodes[0] == null)
    {
      getMessageHandler().showMessage(operationName + ": " + msgBundle.getString("NO_NODE_SELECTED"));
      return false;
    }
    List<String> missing = getNodesOutsideCluster(nodes);
    if (missing.size() > 0)
    {
      // The missing nodes are shown in list form, e.g. [node3].
      getMessageHandler().showMessage(operationName + ": " + missing);
      return false;
    }
    return true;
  }

  /** True when some node of the operation is unknown to the cluster, so its address must be given. */
  public boolean isIPsReqdFromUser()
  {
    String[] nodes = m_commonAttr.getOPSAttributes().getNodeNames();
    // A null node list means nothing is required.
    return nodes != null && getNodesOutsideCluster(nodes).size() > 0;
  }

  private List<String> getNodesOutsideCluster(String[] nodes)
  {
    List<String> missing = new ArrayList<String>();
    List<String> cluster;
    try
    {
      cluster = Arrays.asList(getClusterUtils().getNodes());
    }
    catch (Exception e)
    {
      Trace.out(e);
      // When the cluster cannot be read every given node counts as missing.
      cluster = new ArrayList<String>();
    }
    for (int i = 0; i < nodes.length; i++)
      if (nodes[i] != null && !cluster.contains(nodes[i]))
        missing.add(nodes[i]);
    return missing;
  }

  /**
   * The SID of a database: for a cluster database the configuration of its resource is read and
   * the local instance returned; a single instance database's SID is its name. Either is kept as
   * the session's SID, and the database's name as the session's database name.
   */
  public String getDatabaseSid(String dbName)
  {
    // Null gives null and changes nothing.
    if (dbName == null)
      return null;
    m_commonAttr.setGDBName(dbName);
    if (isOPS())
    {
      CommonOPSAttributes opsAttr = m_commonAttr.getOPSAttributes();
      try
      {
        opsAttr.setConfiguredAttributes(dbName);
        String local = opsAttr.getLocalInstanceName();
        // A found local instance becomes the SID; otherwise the name is returned and the SID is
        // left as it was.
        if (local != null && local.length() > 0)
        {
          m_commonAttr.setSID(local);
          return local;
        }
      }
      catch (Exception e)
      {
        Trace.out(e);
      }
    }
    else
      m_commonAttr.setSID(dbName);
    return dbName;
  }

  /**
   * True when the operating system user is in the OSDBA group of this home (the group named in
   * rdbms/lib/config.c, "dba" by default), so that it may connect as SYSDBA without a password.
   */
  public boolean isUserInOraDBAGroup(String sid)
  {
    // Always false on Windows.
    if (OsUtilsBase.isWindows())
      return false;
    String dbaGroup = "dba";
    File config = new File(m_oracleHome + File.separator + "rdbms" + File.separator + "lib", "config.c");
    if (config.exists())
    {
      try (BufferedReader r = new BufferedReader(new FileReader(config)))
      {
        String line;
        while ((line = r.readLine()) != null)
        {
          int idx = line.indexOf("SS_DBA_GRP");
          // A #define line naming SS_DBA_GRP after its start; the quoted text is the group, and a
          // later match wins.
          if (line.startsWith("#define") && idx > 0)
          {
            int q1 = line.indexOf('"', idx);
            int q2 = line.indexOf('"', q1 + 1);
            if (q1 > 0 && q2 > q1)
              dbaGroup = line.substring(q1 + 1, q2);
          }
        }
      }
      catch (IOException e)
      {
        Trace.out(e);
      }
    }
    try
    {
      // The user's groups by name from id -Gn, first line, split on white space; the group must
      // match exactly.
      Process p = new ProcessBuilder("id", "-Gn").redirectErrorStream(true).start();
      String out;
      try (BufferedReader r = new BufferedReader(new InputStreamReader(p.getInputStream())))
      {
        out = r.readLine();
      }
      p.waitFor();
      return out != null && Arrays.asList(out.trim().split("\\s+")).contains(dbaGroup);
    }
    catch (Exception e)
    {
      Trace.out(e);
      // Any failure, a missing id command included, means not in the group.
      return false;
    }
  }

  /**
   * Checks that an instance may be deleted: it belongs to the database, is not the local instance
   * and is not the last one.
   */
  public boolean isInstanceDeletable(String instance)
  {
    ResourceBundle msgBundle = BackendResource.getBackendResource().getMessageResource();
    CommonOPSAttributes opsAttr = m_commonAttr.getOPSAttributes();
    // Checked in this order: given, known, not local, not the last.
    if (instance == null || instance.trim().length() == 0)
    {
      getMessageHandler().showMessage(msgBundle.getString("INSTANCE_DELETE_NAME_NULL"));
      return false;
    }
    String[] instances = opsAttr.getInstanceNames();
    if (instances == null || !Arrays.asList(instances).contains(instance))
    {
      getMessageHandler().showMessage(MessageFormat.format(msgBundle.getString("INSTANCE_NOT_EXIST"), new Object[] { instance }));
      return false;
    }
    if (instance.equals(opsAttr.getLocalInstanceName()))
    {
      getMessageHandler().showMessage(MessageFormat.format(msgBundle.getString("LOCAL_INSTANCE_DELETE_WARNING"),
                                                           new Object[] { instance }));
      return false;
    }
    if (instances.length <= 1)
    {
      getMessageHandler().showMessage(msgBundle.getString("LAST_INSTANCE_DELETION_ERROR"));
      return false;
    }
    return true;
  }

  /**
   * Reads the parameters and the storage of the running database through the local instance, for
   * an instance operation.
   */
  public void setUpForInstanceMgmt(String localInstance)
  {
    CommonOPSAttributes opsAttr = m_commonAttr.getOPSAttributes();
    // A given local instance becomes the session's SID for the connection.
    if (localInstance != null)
    {
      opsAttr.setLocalInstanceName(localInstance);
      m_commonAttr.setSID(localInstance);
    }
    initializeAttributes();
    setOFAInTemplate(false);   // keep the database's own file locations
    DatabaseAttributes dbAttr = new DatabaseAttributes(getObjectServer(), this);
    dbAttr.setRole("SYSDBA");
    try
    {
      // Without a connection nothing is read; the finally block still releases and rebuilds the
      // object server.
      if (!dbAttr.getConnection())
        return;
      dbAttr.getInitParamAttributes();
      dbAttr.updateSPFileInfo();
      // the instances of a cluster database share the database's spfile, not one per local SID
      String spfile = getInitParamAttributes().getSPFile();
      if (spfile != null)
        getInitParamAttributes().setSPFile(spfile.replace("{SID}", "{DB_UNIQUE_NAME}"));
      dbAttr.getControlfileAttributes();
      dbAttr.getTablespaceAttributes();
      dbAttr.getUndoTablespaceAttributes();
      dbAttr.getDatafileAttributes();
      dbAttr.getRollbackSegmentAttributes();
      dbAttr.getRedoLogGroupAttributes();
      normalizeControlfileName();
      // The redo groups as read, before any layout is added.
      setOriginalRedoLogGrNames(getStorageAtributes().getNames(TEMPLATE_ELEMENT_REDO));
    }
    catch (Exception e)
    {
      Trace.out(e);
      // What was read before a failure stays in the attributes.
      getMessageHandler().showMessage(e.getMessage());
    }
    finally
    {
      dbAttr.releaseSession();
      // The object server is rebuilt over the attributes just read.
      setObjectServer();
    }
  }

  /** Reads the running database and lays out the storage and parameters of the new instance. */
  public void setUpForAddInstanceMgmt()
  {
    CommonOPSAttributes opsAttr = m_commonAttr.getOPSAttributes();
    setUpForInstanceMgmt(opsAttr.getLocalInstanceName());
    String inst = opsAttr.getModifiedInstanceName();
    if (inst != null)
    {
      String[] existing = opsAttr.getInstanceNames();
      // Number and thread are each the count plus one: with threads 1 and 2 the new instance gets
      // thread 3.
      int number = (existing == null ? 0 : existing.length) + 1;
      int thread = getSortedThreadIDsAsStrings().length + 1;
      addInstanceLayout(inst, number, thread);
      // the instance step creates what the storage holds: keep only the new undo and redo thread
      StorageAttributes storage = getStorageAtributes();
      // Only the new thread's undo and redo groups remain; everything else read from the database
      // is dropped.
      for (String name : storage.getNames(TEMPLATE_ELEMENT_TBS))
        if (!name.equals("UNDOTBS" + thread))
          storage.removeTablespace(name);
      for (String name : storage.getNames(TEMPLATE_ELEMENT_REDO))
        if (((VbogRedoLogGroupAttributes) storage.getAttribute(TEMPLATE_ELEMENT_REDO, name)).threadNum != thread)
          storage.removeAttribute(TEMPLATE_ELEMENT_REDO, name);
    }
  }

  /** The services of a database, or none when they cannot be read. */
  public HAService[] getServices(String dbName)
  {
    try
    {
      HAService[] services = new HADatabaseUtils(dbName).getServices();
      // Never null.
      return services == null ? new HAService[0] : services;
    }
    catch (Exception e)
    {
      Trace.out(e);
      return new HAService[0];
    }
  }

  /** Stops and removes the services of the selected database (before a template is taken). */
  public void removeServices()
  {
    String db = m_commonAttr.getDBUniqueName();
    // Nothing without a unique name; failures are only traced.
    if (db == null)
      return;
    try
    {
      HAService[] services = getServices(db);
      if (services.length > 0)
        m_commonAttr.getOPSAttributes().getClustdbUtils().stopHAServices(services);
    }
    catch (Exception e)
    {
      Trace.out(e);
    }
  }

  /** True when the cluster software is of a version this home can use; otherwise it is reported. */
  public boolean checkCRSVersion()
  {
    try
    {
      if (HAUtils.getInstance().checkCRSVersion())
        return true;
      showGIVersionMessage();
      return false;
    }
    catch (Exception e)
    {
      Trace.out(e);
      getMessageHandler().showMessage(e.getMessage());
      return false;
    }
  }

  /**
   * True when the active version of the cluster software is at least the version of this home
   * (compared by release and version number); otherwise it is reported.
   */
  public boolean checkCRSActiveVersion()
  {
    try
    {
      String crs = HAUtils.getInstance().getGridInfrastructureVersion();
      String home = m_commonAttr.getOracleHomeObject().getVersion();
      if (compareVersions(crs, home) >= 0)
        return true;
      showGIVersionMessage();
      return false;
    }
    catch (Exception e)
    {
      Trace.out(e);
      getMessageHandler().showMessage(e.getMessage());
      return false;
    }
  }

  private void showGIVersionMessage()
  {
    // The cluster version may show as null when it cannot be read.
    String crs = null;
    try
    {
      crs = HAUtils.getInstance().getGridInfrastructureVersion();
    }
    catch (Exception e)
    {
      Trace.out(e);
    }
    Object[] args = { crs, m_commonAttr.getOracleHomeObject().getVersion() };
    getMessageHandler().showMessage(MessageFormat.format(
        oracle.sysman.assistants.util.UtilResource.getUtilResource().getMessageResource().getString("INVALID_GI_ACTIVE_VERSION"), args));
  }

  /** Compares the first two numbers of two dotted versions. */
  private static int compareVersions(String a, String b)
  {
    if (a == null || b == null)
      return a == null ? (b == null ? 0 : -1) : 1;
    String[] pa = a.trim().split("\\.");
    String[] pb = b.trim().split("\\.");
    for (int i = 0; i < 2; i++)
    {
      int va = i < pa.length ? parseInt(pa[i]) : 0;
      int vb = i < pb.length ? parseInt(pb[i]) : 0;
      if (va != vb)
        return va < vb ? -1 : 1;
    }
    return 0;
  }

  private static int parseInt(String s)
  {
    try
    {
      // Digits up to the first non-digit: 3-beta gives 3; a part starting with a non-digit gives
      // 0.
      return Integer.parseInt(s.replaceAll("[^0-9].*$", ""));
    }
    catch (NumberFormatException e)
    {
      return 0;
    }
  }

  private String getOracleRestartHome()
  {
    try
    {
      return HAUtils.getInstance().getOracleRestartEnabledHome();
    }
    catch (Exception e)
    {
      // Any failure means no Oracle Restart home.
      return null;
    }
  }

  /**
   * Warns when ORACLE_BASE of the environment differs from the one of the installation.
   */
  public void displayOracleBaseWarning()
  {
    String env = System.getenv("ORACLE_BASE");
    String install = OsUtilsBase.getOsUtils().getOracleBase(m_oracleHome);
    // No warning when either is unknown; the paths are compared as absolute files.
    if (env != null && install != null && !new File(env).getAbsoluteFile().equals(new File(install).getAbsoluteFile()))
    {
      ResourceBundle msgBundle = BackendResource.getBackendResource().getMessageResource();
      getMessageHandler().showMessage(MessageFormat.format(msgBundle.getString("ORACLE_BASE_WARNING"),
                                                           new Object[] { env, install }));
    }
  }

  /**
   * Checks the locations of a cluster database for sharing across its nodes.
   */
  public boolean validateShared()
  {
    return validateShared(true);
  }

  public boolean validateShared(boolean bShowMessage)
  {
    // Single instance and ASM storage need no check.
    if (!isOPS() || getStorageType() == 1)
      return true;
    try
    {
      String[] folders = getStorageFolders(false);
      String[] nodes = getDatabaseNodeNames();
      // No folders or fewer than two nodes: nothing to share.
      if (folders.length == 0 || nodes.length < 2)
        return true;
      boolean bShared = ClusterUtils.isShared(folders, nodes);
      if (!bShared && bShowMessage)
      {
        ResourceBundle msgBundle = BackendResource.getBackendResource().getMessageResource();
        getMessageHandler().showMessage(msgBundle.getString("FILE_SYSTEM_NOT_ALLOWED"));
      }
      return bShared;
    }
    catch (Exception e)
    {
      Trace.out(e);
      if (bShowMessage)
        getMessageHandler().showMessage(e.getMessage());
      // An error counts as not shared.
      return false;
    }
  }

  /**
   * True when the raw device holds at least the given size (unit 1 bytes, 2 KB, 4 MB); otherwise
   * the shortage is reported.
   */
  public boolean validateRawDeviceSize(String file, long size, short unit) throws RawDeviceException
  {
    // Unit 4 is MB and 2 KB; any other unit is taken as bytes: 100 MB is 104857600 bytes.
    long required = size * (unit == 4 ? 1024L * 1024L : unit == 2 ? 1024L : 1L);
    long actual;
    try
    {
      actual = OsUtilsBase.getOsUtils().getRawDeviceSize(m_commonAttr.getOracleHomeObject().getRawUtlCmd(), file);
    }
    catch (RawDeviceException e)
    {
      // Raw device errors pass unchanged; other errors are wrapped.
      throw e;
    }
    catch (Exception e)
    {
      throw new RawDeviceException(e.getMessage());
    }
    if (actual < required)
    {
      ResourceBundle msgBundle = BackendResource.getBackendResource().getMessageResource();
      ResourceBundle strBundle = BackendResource.getBackendResource().getStringResource();
      getMessageHandler().showMessage(MessageFormat.format(msgBundle.getString("CANNOT_VALIDATE_RAW_DEVICE"),
                                                           new Object[] { strBundle.getString("DATAFILE"), file,
                                                                          actual + " < " + required }));
      return false;
    }
    return true;
  }

  /**
   * Checks the file the seed's datafile backup goes to: a folder of that name is refused, an
   * existing file only replaced when the user agrees.
   */
  public boolean validateCloneJar()
  {
    ResourceBundle msgBundle = BackendResource.getBackendResource().getMessageResource();
    String path = replace(m_cloneAttr.m_jarFileLocation + m_cloneAttr.m_jarFileName);
    File jar = new File(path);
    Object[] values = { path, getTemplateName() };
    if (jar.isDirectory())
    {
      getMessageHandler().showMessage(MessageFormat.format(msgBundle.getString("CLONE_DATAFILE_JAR_AS_DIR_EXISTS"), values));
      return false;
    }
    if (jar.exists())
    {
      int answer = getMessageHandler().showMessage(MessageFormat.format(msgBundle.getString("CLONE_DATAFILE_JAR_EXISTS"), values),
                                                   0, 3, 5);
      // An answer of 5 keeps the file and stops; any other answer marks it for replacement.
      if (answer == 5)
        return false;
      m_cloneAttr.m_bReplace = true;
    }
    return true;
  }

  /**
   * The seed template's datafiles by id (a String): the file (filepath and name, with variables).
   */
  public Hashtable getClonejarFiles()
  {
    Hashtable files = new Hashtable();
    for (int i = 0; i < m_cloneAttr.m_datafiles.size(); i++)
    {
      CloneDatafileAttributes df = (CloneDatafileAttributes) m_cloneAttr.m_datafiles.elementAt(i);
      // Datafiles without an id are skipped; a repeated id keeps the last file.
      if (df.m_ID != null)
        files.put(df.m_ID, df.getName());
    }
    return files;
  }

  /**
   * The backup pieces of the seed template's datafiles: each piece file (the template's backup
   * file, with the block size in its name for datafiles of a non-default block size) maps to the
   * Vector of the ids of the datafiles it holds.
   */
  public Hashtable getClonejarFileMapping() throws VariableNotFoundException, VariableFormatException
  {
    Hashtable pieces = new Hashtable();
    // Unlike replace(), an unknown or malformed variable fails the call.
    String jar = m_commonAttr.replaceVariables(m_cloneAttr.m_jarFileLocation + m_cloneAttr.m_jarFileName);
    int defaultBlockSize = getInitParamAttributes().getDefaultBlockSize();
    for (int i = 0; i < m_cloneAttr.m_datafiles.size(); i++)
    {
      CloneDatafileAttributes df = (CloneDatafileAttributes) m_cloneAttr.m_datafiles.elementAt(i);
      if (df.m_ID == null)
        continue;
      int blockSize = defaultBlockSize;
      // No block size means the default one; one that cannot be read parses as 0.
      if (df.m_blocksize != null && df.m_blocksize.trim().length() > 0)
        blockSize = parseInt(df.m_blocksize.trim());
      String piece = CloneAttributes.getCompressedFileName(jar, blockSize, this);
      Vector ids = (Vector) pieces.get(piece);
      if (ids == null)
      {
        ids = new Vector();
        pieces.put(piece, ids);
      }
      // Ids keep the datafiles' order within each piece.
      ids.addElement(df.m_ID);
    }
    return pieces;
  }

  // ---------------------------------------------------------------------------------------------
  // Storage helpers

  /** A temporary tablespace of the database. */
  public String getATempTablespace()
  {
    return getStorageAtributes().getATempTablespace();
  }

  /** The disk groups the database's files are in. */
  public List getSelectedDiskGroups() throws NotExistsException
  {
    // Set by updateASMStorageAttributes(); otherwise derived anew on each call.
    if (m_selectedDiskGroups != null)
      return m_selectedDiskGroups;
    LinkedHashSet<String> groups = new LinkedHashSet<String>();
    try
    {
      String[] folders = getStorageFoldersRaw();
      for (int i = 0; i < folders.length; i++)
        if (folders[i].startsWith("+"))
        {
          String dg = folders[i].substring(1);
          int sep = dg.indexOf('/');
          // +DATA/orcl/datafile gives DATA; a path without / gives the whole name.
          groups.add(sep > 0 ? dg.substring(0, sep) : dg);
        }
    }
    catch (Exception e)
    {
      // On failure the groups found so far are returned.
      Trace.out(e);
    }
    return new ArrayList<String>(groups);
  }

  private String[] getStorageFoldersRaw() throws VariableFormatException, VariableNotFoundException
  {
    // Datafile names, the included recovery area and the datafile destination, variables replaced;
    // a failing replacement fails the call.
    Vector<String> all = new Vector<String>();
    StorageAttributes storage = getStorageAtributes();
    String[] dfs = storage.getNames(TEMPLATE_ELEMENT_DF);
    for (int i = 0; i < dfs.length; i++)
      all.add(m_commonAttr.replaceVariables(dfs[i]));
    DBParameter fra = getInitParamAttributes().getDBParameter("db_recovery_file_dest");
    if (fra != null && fra.isInclude() && fra.getStringValue() != null)
      all.add(m_commonAttr.replaceVariables(fra.getStringValue()));
    String dest = getDatafileFolder();
    if (dest != null)
      all.add(m_commonAttr.replaceVariables(dest));
    return all.toArray(new String[all.size()]);
  }

  /** Puts the database's files into the given disk groups (the first one holds them). */
  public void updateASMStorageAttributes(String[] diskGroups)
  {
    // Null or empty changes nothing.
    if (diskGroups == null || diskGroups.length == 0)
      return;
    m_selectedDiskGroups = new ArrayList<String>();
    for (int i = 0; i < diskGroups.length; i++)
      m_selectedDiskGroups.add(diskGroups[i].startsWith("+") ? diskGroups[i].substring(1) : diskGroups[i]);
    setStorageType(1);
    // The first group becomes the datafile destination, with the +.
    String dest = "+" + m_selectedDiskGroups.get(0);
    m_commonAttr.setDatafileFolder(dest);
    // The template's files follow only when a template is loaded.
    if (m_templateManager.getCurrentTemplate() != null)
      m_templateManager.updateDatafileDestination(this, dest);
    StorageAttributes storage = getStorageAtributes();
    String[] tbs = storage.getNames(TEMPLATE_ELEMENT_TBS);
    for (int i = 0; i < tbs.length; i++)
    {
      VbogTablespaceAttributes t = (VbogTablespaceAttributes) storage.getAttribute(TEMPLATE_ELEMENT_TBS, tbs[i]);
      // Every tablespace is marked for ASM.
      t.OSMMode = true;
    }
  }

  /** Makes undo tablespaces for the instances that have none yet (automatic undo management). */
  public void createUndoAttributes()
  {
    InitParamAttributes initAttr = getInitParamAttributes();
    if (isOPS())
    {
      String[] instances = m_commonAttr.getOPSAttributes().getInstanceNames();
      // A cluster database gets the layout of every instance; a single instance gets UNDOTBS1
      // below.
      for (int i = 0; instances != null && i < instances.length; i++)
        addInstanceLayout(instances[i], i + 1, i + 1);
    }
    DBParameter undo = initAttr.getDBParameter("undo_tablespace");
    // Parameters are set only when the template has them.
    if (undo != null && !isOPS())
    {
      undo.setValue("UNDOTBS1");
      undo.setInclude(true);
    }
    DBParameter mgmt = initAttr.getDBParameter("undo_management");
    if (mgmt != null)
    {
      mgmt.setValue("AUTO");
      mgmt.setInclude(true);
    }
  }

  /** The autoextensible datafiles and tempfiles of the connected database. */
  public void getAutoExtendDatafiles(Vector datafiles, Vector tempfiles)
  {
    try
    {
      // Appends to the caller's lists; if the second query fails, the datafiles found stay.
      StepSQLInterface engine = getStepSQLInterface();
      String[] df = engine.executeQuery("select file_name from dba_data_files where autoextensible='YES';");
      datafiles.addAll(Arrays.asList(df));
      String[] tf = engine.executeQuery("select file_name from dba_temp_files where autoextensible='YES';");
      tempfiles.addAll(Arrays.asList(tf));
    }
    catch (Exception e)
    {
      Trace.out(e);
    }
  }

  /** Limits the growth of the given datafiles and tempfiles to the size of their raw devices. */
  public void setMaxSize(String[] datafiles, String[] tempfiles)
  {
    StepSQLInterface engine = getStepSQLInterface();
    String[][] lists = { datafiles, tempfiles };
    String[] kinds = { "datafile", "tempfile" };
    for (int k = 0; k < 2; k++)
    {
      for (int i = 0; lists[k] != null && i < lists[k].length; i++)
      {
        try
        {
          long bytes = OsUtilsBase.getOsUtils().getRawDeviceSize(m_commonAttr.getOracleHomeObject().getRawUtlCmd(), lists[k][i]);
          // Quotes in the name are doubled for the SQL literal: a'b becomes 'a''b'. Bytes become
          // whole KB, rounding down: 1048575 bytes give 1023K.
          engine.executeSql("alter database " + kinds[k] + " '" + lists[k][i].replace("'", "''") + "' autoextend on maxsize "
                            + (bytes / 1024) + "K;");
        }
        catch (Exception e)
        {
          // A failing file is traced and the next one tried.
          Trace.out(e);
        }
      }
    }
  }

  /** Starts the database, opened, from the given parameter file (see the three-argument form). */
  public void startupDBWithApprInitFile(String initFile, StepSQLInterface engine)
    throws SQLFatalErrorException, IOException, InterruptedException
  {
    startupDBWithApprInitFile(initFile, engine, true);
  }

  /**
   * Starts the database from the given parameter file: without one (or with the default server
   * parameter file) from the default files, or from the creation parameter file while there are
   * none; a server parameter file elsewhere through a small parameter file naming it. Without
   * bOpen the database is only mounted.
   */
  public void startupDBWithApprInitFile(String initFile, StepSQLInterface engine, boolean bOpen)
    throws SQLFatalErrorException, IOException, InterruptedException
  {
    String mount = bOpen ? "" : "mount ";
    String sid = m_commonAttr.getSID();
    String dbs = OsUtilsBase.getOsUtils().getIFileFolder(m_oracleHome);
    // No file given and neither spfile<sid>.ora nor init<sid>.ora in the default folder: the
    // creation parameter file's name is used.
    if (initFile == null && !new File(dbs, "spfile" + sid + ".ora").exists() && !new File(dbs, "init" + sid + ".ora").exists())
      initFile = getInitParamAttributes().getInitParameterFile().getName();
    // The default server parameter file needs no pfile argument; the instance finds it.
    if (initFile == null || isDefaultSpfile(initFile, sid, m_oracleHome))
    {
      if (bOpen)
        engine.startup();
      else
        engine.startup("mount");
      return;
    }
    String pfile = initFile;
    // A name starting with spfile (case ignored) is a server parameter file outside the default
    // place; startup needs a pfile that names it.
    if (new File(initFile).getName().toLowerCase().startsWith("spfile"))
    {
      // A unique name in the log folder, e.g. initSpfileorcl.ora holding
      // SPFILE='/u01/x/spfileorcl.ora'.
      pfile = OsUtilsBase.getOsUtils().getUniqueFileName(getLoggingFolder() + File.separator + "initSpfile" + sid + ".ora");
      PrintWriter out = new PrintWriter(new FileWriter(pfile));
      out.println("SPFILE='" + initFile + "'");
      out.close();
    }
    // mount goes before pfile when the database is only to be mounted.
    engine.startup(mount + "pfile=\"" + pfile + "\"");
  }

  /** True when the file is the server parameter file the instance finds without being told. */
  public static boolean isDefaultSpfile(String path, String sid, String oracleHome)
  {
    // Any null argument gives false.
    if (path == null || sid == null || oracleHome == null)
      return false;
    File def;
    // Windows: database\SPFILE<SID>.ORA, compared ignoring case; elsewhere dbs/spfile<sid>.ora,
    // compared exactly.
    if (OsUtilsBase.isWindows())
      def = new File(oracleHome + File.separator + "database", "SPFILE" + sid.toUpperCase() + ".ORA");
    else
      def = new File(oracleHome + File.separator + "dbs", "spfile" + sid + ".ora");
    File given = new File(path);
    try
    {
      // Canonical paths, so links and relative parts resolve; on an I/O error the absolute paths
      // are compared.
      return OsUtilsBase.isWindows() ? given.getCanonicalPath().equalsIgnoreCase(def.getCanonicalPath())
                                     : given.getCanonicalPath().equals(def.getCanonicalPath());
    }
    catch (IOException e)
    {
      return given.getAbsolutePath().equals(def.getAbsolutePath());
    }
  }

  // ---------------------------------------------------------------------------------------------
  // Existing databases

  /**
   * Connects to the selected database and finds out which components are installed and how its
   * parameters are set, for a configuration.
   */
  public boolean detectOption()
  {
    StepSQLInterface engine = null;
    try
    {
      // A separate engine, ended in the finally block whatever happens; the steps' engine is not
      // touched.
      engine = createStepSQLInterface();
      // No user given: the SYSDBA user name; no password: empty.
      String user = isEmpty(getCredUser()) ? CommonAttributes.SYSDBA_USER_NAME : getCredUser();
      engine.connect(user, getCredPw() == null ? "" : getCredPw(), "SYSDBA");
      DBOptionAttributes optionAttr = getDBOptionAttributes();
      DatabaseOption[] options = getStepManager().getAllOptions();
      for (int i = 0; i < options.length; i++)
      {
        String query = options[i].generateDetectOption();
        boolean bInstalled = false;
        if (query != null && query.length() > 0)
        {
          String[] result = engine.executeQuery(query);
          // Installed when the query gives a first row other than 0; an option without a query
          // counts as not installed.
          bInstalled = result.length > 0 && !result[0].trim().equals("0");
        }
        optionAttr.setOptionSelected(bInstalled, options[i].getID());
        // Selected and configured start equal, so buildSteps(256) adds only options selected
        // later.
        optionAttr.setCfgOptionSelected(bInstalled, options[i].getID());
      }
      // The detected state is the unmodified baseline.
      optionAttr.setModified(false);
      // the database's own tablespaces, offered as homes for the options
      optionAttr.setTablespaceNames(engine.executeQuery(DatabaseSQLList.sGetPermTablespace));
      // Parameters are read only through a live SQL engine.
      if (engine instanceof SQLEngine)
        getInitParamAttributes().loadDBParams((SQLEngine) engine, isOPS());
      // Set only when everything above succeeded; validate() for mode 256 requires it.
      m_bDBDetected = true;
      return true;
    }
    catch (Exception e)
    {
      Trace.out(e);
      getMessageHandler().showMessage(e.getMessage());
      return false;
    }
    finally
    {
      try
      {
        if (engine != null)
          engine.done();
      }
      catch (Exception e)
      {
        Trace.out(e);
      }
    }
  }

  /**
   * Marks the session as a cluster one when the connected source database is a cluster database.
   */
  public void detectRAC(SQLEngine engine)
  {
    try
    {
      String[] result = engine.executeQuery("select value from v$parameter where name='cluster_database';");
      boolean bCluster = result.length > 0 && "TRUE".equalsIgnoreCase(result[0].trim());
      // Only ever switches cluster mode on, never off.
      if (bCluster)
      {
        setOPS(true);
        String db = m_commonAttr.getDBUniqueName();
        if (db != null)
          m_commonAttr.getOPSAttributes().setConfiguredAttributes(db);
      }
    }
    catch (Exception e)
    {
      Trace.out(e);
    }
  }

  /** The port of the home's listener (the first of those the database registers with), else 1521. */
  private int getListenerPort()
  {
    try
    {
      String[] listeners = getListenersToUpdate();
      if (listeners.length > 0)
      {
        String port = getNetworkUtil().getPortNum(listeners);
        if (port != null && port.trim().length() > 0)
          return Integer.parseInt(port.trim());
      }
    }
    catch (Exception e)
    {
      Trace.out(e);
    }
    // 1521 when there are no listeners, no port, or a port that is not a number.
    return 1521;
  }
}
