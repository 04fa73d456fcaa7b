/*
 * Runs one database upgrade into a new home and holds the state the upgrade steps read and write
 * through StepContext. The calls have an order: initialize creates the log folder and reads the
 * command line, setSelectedDatabase creates the Database and a per-run log folder,
 * obtainDatabaseInformation fills the plan, components, warnings and parameter changes, validate
 * checks space and choices, setUpForOperation builds m_steps from those, and executeSteps runs
 * them. Each stage reads fields filled by the one before, such as m_database, m_components,
 * m_loggingFolder and m_requiredSpace. Subclasses supply performOperation and getMessageHandler
 * and may override isSilentMode, getInitfileName and handleParamWithEnvVariables. The summary
 * methods turn the same state into HTML.
 */
package oracle.sysman.assistants.dbma.backend;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileWriter;
import java.io.IOException;
import java.io.PrintWriter;
import java.text.MessageFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.Enumeration;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.ResourceBundle;
import java.util.Vector;

import oracle.ops.mgmt.trace.Trace;
import oracle.sysman.assistants.dbma.backend.component.Component;
import oracle.sysman.assistants.dbma.backend.component.SubComponent;
import oracle.sysman.assistants.dbma.backend.ha.HACompManager;
import oracle.sysman.assistants.dbma.backend.mep.MEPLoader;
import oracle.sysman.assistants.util.ClusterUtils;
import oracle.sysman.assistants.util.DatabaseValidator;
import oracle.sysman.assistants.util.MessageHandler;
import oracle.sysman.assistants.util.NetworkUtils;
import oracle.sysman.assistants.util.OracleHome;
import oracle.sysman.assistants.util.OsUtils;
import oracle.sysman.assistants.util.OsUtilsBase;
import oracle.sysman.assistants.util.SplashScreen;
import oracle.sysman.assistants.util.attributes.CloneDatabaseAttributes;
import oracle.sysman.assistants.dbma.backend.CloneDatabaseFileAttributes;
import oracle.sysman.assistants.dbca.backend.CloneDatafileAttributes;
import oracle.sysman.assistants.util.attributes.CloneControlfileAttributes;
import oracle.sysman.assistants.util.attributes.CommonAttributes;
import oracle.sysman.assistants.util.attributes.InitParamAttributes;
import oracle.sysman.assistants.util.ha.HAService;
import oracle.sysman.assistants.util.hasi.HAUtils;
import oracle.sysman.assistants.util.sqlEngine.SQLEngine;
import oracle.sysman.assistants.util.sqlEngine.SQLFatalErrorException;
import oracle.sysman.assistants.util.step.BasicStep;
import oracle.sysman.assistants.util.step.StepContext;
import oracle.sysman.assistants.util.step.StepErrorHandler;
import oracle.sysman.assistants.util.step.StepExecutionException;
import oracle.sysman.assistants.util.step.StepFactory;
import oracle.sysman.assistants.util.step.StepID;
import oracle.sysman.assistants.util.step.StepProgressor;
import oracle.sysman.assistants.util.step.StepSQLInterface;

import org.xml.sax.SAXException;

/**
 * The upgrade run: the state shared by the steps (the StepContext), the database selected for
 * upgrade with the facts read from it and the upgrade plan (MEP) made for it, and the life cycle
 * initialize, checkEnvironment, startOperation (performOperation of the subclass), validate,
 * setUpForOperation, executeSteps and cleanup.
 */
public abstract class CompManager implements StepContext
{
  /**
   * Separator used to build every path string in this class; it is not final, so a change affects
   * every path built after it.
   */
  public static String FILE_SEPARATOR = File.separator;

  /** Arguments of DBMA_COPYRIGHT: first and last year. */
  public static final Object[] COPYRIGHT_VALUES =
      { "1997", String.valueOf(Calendar.getInstance().get(Calendar.YEAR)) };

  /** Folder of the documentation under the Oracle home. */
  public static final String DBUA_DOC_DIR = "assistants" + File.separator + "dbua" + File.separator
                                            + "doc";

  /** Name of the pre-upgrade utility in rdbms/admin of the new home; it prints the plan. */
  public static final String PRE_UPGRADE_UTILITY = "utlu112i.sql";

  /**
   * Name of the file in the run's log folder that receives the spooled output of the pre-upgrade
   * utility, which MEPLoader then parses as the plan.
   */
  private static final String MEP_FILE = "upgrade.xml";
  /**
   * Written by createPreUpgradeResults into the run's log folder from getSummaryText(0).
   */
  private static final String PRE_UPGRADE_RESULTS = "PreUpgradeResults.html";
  /**
   * Written by checkRequiredSpace into the run's log folder on every check, whether or not space
   * is short.
   */
  private static final String SPACE_REPORT = "SpaceUsage.txt";
  /**
   * Kept under the base log folder in a sub-folder named after the SID, not in the numbered run
   * folder, so every run of that SID finds it.
   */
  private static final String WELCOME_FILE = "WelcomeToNewRelease.txt";

  /**
   * Parsed command line, read by almost every stage; when it only showed the usage, getExitStatus
   * reports 0.
   */
  protected CmdLineArgs m_cmdArgs;
  /**
   * Disposed and cleared by cleanup.
   */
  protected SplashScreen m_screen;

  /**
   * The new home: it holds the logs and the pre-upgrade utility, and it is the target of copied
   * files. It never changes after construction.
   */
  private String m_oracleHome;
  private CommonAttributes m_commonAttr;
  private InitParamAttributes m_initParamAttr;
  /**
   * Installed again on the session after each startup attempt in startDatabase; steps get it
   * through getStepErrorHandler.
   */
  private StepErrorHandler m_errorHandler = new StepErrorHandler();
  private NetworkUtils m_networkUtils;
  private DatabaseValidator m_dbValidator;
  /**
   * Null until setSelectedDatabase, which replaces it on each selection; most methods check it for
   * null first.
   */
  private Database m_database;
  /**
   * Created on first use by getHACompManager.
   */
  private HACompManager m_haCompManager;
  private CloneDatabaseAttributes m_cloneDbAttr;
  private CloneDatabaseFileAttributes m_cloneDbFileAttr;
  private CloneAttributes m_cloneAttr;
  private CloneValidator m_validator;

  /**
   * Starts at 1, so a run that stops before initialize finishes reports failure; initialize sets
   * it to 0 only at its end.
   */
  private int m_exitStatus = 1;
  /**
   * Bit set read by isModeSet: bit 1 is the default, initialize adds bit 4 for a dummy upgrade,
   * and setUpForOperation treats bit 2 without bit 1 as a run with only the ASM step.
   */
  private int m_modes = 1;
  private boolean m_bUpgrade = false;
  /**
   * First the base log folder; initialize sets it again, and setSelectedDatabase replaces it with
   * the numbered folder of the run.
   */
  private String m_loggingFolder;
  private String m_oracleBase;
  private String m_diagDest;
  private String m_behaviorDocLocation;
  private int m_contextOperation = 1;
  private int m_storageType = 0;
  /**
   * Null means not yet read; getListenersToUpdate fills it on first use.
   */
  private String[] m_listeners;
  private boolean m_bDSRegistrationSelected = false;
  private boolean m_bDSRegistered = false;
  private boolean m_bConfigureOLSOID = false;
  /**
   * True when oratab gave no home for the selected SID, even if the caller passed one.
   */
  private boolean m_bNoOratabEntry = false;
  /**
   * Set in setSelectedDatabase from the marker file; read through isUpgradeRerun.
   */
  private boolean m_bRerun = false;

  // the upgrade plan
  private String m_mep;
  /**
   * Empty rather than null, so the loops over components work before a plan is loaded.
   */
  private Component[] m_components = new Component[0];
  private MigParameter[] m_migParams = new MigParameter[0];
  private UpdateParameter[] m_updateParams = new UpdateParameter[0];
  private String[] m_nonHandledParams = new String[0];
  private String[] m_postUpgradeScripts = new String[0];
  /**
   * Stays null when the plan gives no time estimate.
   */
  private String[] m_upgradeTime;
  /**
   * Holds message texts: resource strings for the plan's warning keys, plus the missing-script
   * warning. checkWarnings shows them and the summaries list them.
   */
  private Vector m_warnings = new Vector();
  private MigSettings m_migSettings;
  private MigSystemResource m_migSystemResource;
  /**
   * Pairs {component id, status} added by setCompStatusFail; componentStatus checks them before
   * the step's own state.
   */
  private Vector m_failedComps = new Vector();

  // options
  private String m_cpuCount;
  /**
   * Whether the new home has newer time zone data; the UPGRADE_TZ step is added only when this and
   * the user's choice are both true.
   */
  private boolean m_bTZUpgrade = false;
  private boolean m_bTZUpgradeChoice = false;
  /**
   * 0 when the new home reports no time zone version.
   */
  private int m_newTZVersion = 0;
  private boolean m_bDisableArchiveLog = false;
  private boolean m_bLockNewUsers = false;
  private boolean m_bEMConfigured = false;
  private boolean m_bEMRepositoryCreated = false;
  private boolean m_bRestore = false;
  private boolean m_bToRestore = false;

  // files and space
  private Vector m_services = new Vector();
  /**
   * Distinct, trimmed file names; copyContextFiles copies them into the new home.
   */
  private Vector m_contextFiles = new Vector();
  /**
   * Entries {node, original path, copy path} added by backupFile, in the order the copies were
   * made.
   */
  private List<String[]> m_backedUpFiles = new ArrayList<String[]>();
  /**
   * Entries {path, Long size in MB, reason}; updateRequiredSpace keeps one entry per path and
   * reason.
   */
  private List<Object[]> m_requiredSpace = new ArrayList<Object[]>();

  /**
   * Filled by setUpForOperation and run in list order by executeSteps.
   */
  private List<BasicStep> m_steps = new ArrayList<BasicStep>();

  /**
   * Builds the attribute and clone objects only; no file or database is touched until initialize.
   * The CloneAttributes get the same clone database and file objects that the getters return, so
   * both see the same settings.
   */
  public CompManager(String oracleHome, CmdLineArgs cmdArgs)
  {
    m_oracleHome = oracleHome;
    m_cmdArgs = cmdArgs;
    m_commonAttr = new CommonAttributes(oracleHome);
    m_initParamAttr = new InitParamAttributes();
    m_loggingFolder = getBaseLogDir(oracleHome);
    m_cloneDbAttr = new CloneDatabaseAttributes();
    m_cloneDbFileAttr = new CloneDatabaseFileAttributes();
    m_cloneAttr = new CloneAttributes(cmdArgs, m_cloneDbAttr, m_cloneDbFileAttr);
    m_validator = new CloneValidator(this);
  }

  //----------------------------------------------------------------------------------------------
  // static helpers

  /** The folder under the home that holds the logs of all runs. */
  public static String getBaseLogDir(String oracleHome)
  {
    // For example the home /u01/new gives /u01/new/cfgtoollogs/dbua.
    return oracleHome + FILE_SEPARATOR + "cfgtoollogs" + FILE_SEPARATOR + "dbua";
  }

  /** Time stamp used in file names. */
  public static String getCurrentTimestamp()
  {
    // The pattern has no colons or spaces, so the stamp can be used inside a file name on any
    // platform.
    return new SimpleDateFormat("yyyy-MM-dd_HH-mm-ss").format(new Date());
  }

  //----------------------------------------------------------------------------------------------
  // life cycle

  /**
   * Prepares the run: the log folder, the SYSDBA credentials, modes and options from the command
   * line, and the database when the command line names one.
   */
  public boolean initialize()
  {
    ResourceBundle msgBundle = BackendResource.getBackendResource().getMessageResource();
    File base = new File(getBaseLogDir(m_oracleHome));
    // The base folder is created when missing; when that fails the run stops here and the exit
    // status stays 1.
    if (!base.isDirectory() && !base.mkdirs())
    {
      getMessageHandler().showMessage(MessageFormat.format(
          msgBundle.getString("COULD_NOT_CREATE_BASE_LOG_FOLDER"), new Object[] { base.getPath() }), 2);
      return false;
    }
    m_loggingFolder = base.getPath();
    m_commonAttr.setLoggingFolder(m_loggingFolder);

    // The upper-cased name goes into a static field that every CommonAttributes user shares, and
    // the password is stored under that name; with no name given the static default stays.
    if (m_cmdArgs.m_sysDBAUserName != null)
    {
      CommonAttributes.SYSDBA_USER_NAME = m_cmdArgs.m_sysDBAUserName.toUpperCase();
      m_commonAttr.setPassword(CommonAttributes.SYSDBA_USER_NAME, m_cmdArgs.m_sysDBAPassword);
    }
    // The modes are reset to bit 1 before the dummy flag adds bit 4, so calling initialize again
    // does not keep old bits.
    setModes(1);
    if (m_cmdArgs.m_bDummyUpgrade)
      setMode(4, true);
    if (m_cmdArgs.m_degreeOfParallelism != null)
      m_cpuCount = m_cmdArgs.m_degreeOfParallelism.trim();
    m_bDisableArchiveLog = m_cmdArgs.m_disableArchiveLogMode;
    m_bTZUpgradeChoice = m_cmdArgs.m_upgradeTimezone;
    m_oracleBase = m_cmdArgs.m_oracleBase;
    if (m_oracleBase != null)
      m_commonAttr.setOracleBase(m_oracleBase);
    m_diagDest = m_cmdArgs.m_diagDest;
    // This is a class-level call made before any database is read, so every query built later in
    // the run sees it.
    if (m_cmdArgs.m_skipAutoExtendChecks)
      DatabaseSQLList.dontUseDbaViews();
    setEMAttributes();
    // Called only to create the HA manager now.
    getHACompManager();

    // The database is selected here only when the command line names a SID; otherwise the subclass
    // selects it later. A failed selection returns false with the exit status still 1.
    if (m_cmdArgs.m_sid != null)
    {
      String oh = m_cmdArgs.m_sourceOracleHome;
      if (!setSelectedDatabase(oh, m_cmdArgs.m_sid))
        return false;
    }
    m_exitStatus = 0;
    return true;
  }

  /** EM settings given on the command line. */
  private void setEMAttributes()
  {
    // Nothing is recorded unless the EM option was given; when it was given as false, only the
    // "not selected" choice is stored.
    if (!m_cmdArgs.m_bConfigEMSet)
      return;
    m_commonAttr.setEMConfigSelected(m_cmdArgs.m_bConfigureEM);
    if (!m_cmdArgs.m_bConfigureEM)
      return;
    m_commonAttr.setEMCentralMode(m_cmdArgs.m_bCentralConfig);
    if (m_cmdArgs.m_emAgentHome != null)
      m_commonAttr.setEMAgentHome(m_cmdArgs.m_emAgentHome);
    m_commonAttr.setAutomaticBackupSelected(m_cmdArgs.m_bAutoBackup);
    m_commonAttr.setEmailNotificationSelected(m_cmdArgs.m_bEmailSetup);
    if (m_cmdArgs.m_bEmailSetup)
    {
      m_commonAttr.setSMTPServer(m_cmdArgs.m_smtpServer);
      m_commonAttr.setEmailAddress(m_cmdArgs.m_emailAddress);
    }
    if (m_cmdArgs.m_bAutoBackup)
    {
      m_commonAttr.setBackupUserName(m_cmdArgs.m_hostUserName);
      m_commonAttr.setBackupPassword(m_cmdArgs.m_hostUserPassword);
      String sched = m_cmdArgs.m_backupSchedule;
      // The schedule is read as HOUR:MINUTE. A null schedule, one without a colon or one starting
      // with a colon sets neither value; "02:30" gives hour 2 and minute 30.
      int colon = sched == null ? -1 : sched.indexOf(':');
      if (colon > 0)
      {
        m_commonAttr.setBackupHour(Database.toInt(sched.substring(0, colon)));
        m_commonAttr.setBackupMinute(Database.toInt(sched.substring(colon + 1)));
      }
    }
    // Each password replaces the stored one only when it was given.
    if (m_cmdArgs.m_dbsnmpPassword != null)
      m_commonAttr.setPassword(CommonAttributes.DBSNMP_USER_NAME, m_cmdArgs.m_dbsnmpPassword);
    if (m_cmdArgs.m_sysmanPassword != null)
      m_commonAttr.setPassword(CommonAttributes.SYSMAN_USER_NAME, m_cmdArgs.m_sysmanPassword);
    if (m_cmdArgs.m_asmPassword != null)
      m_commonAttr.setASMSNMPPassword(m_cmdArgs.m_asmPassword);
  }

  /**
   * Checks that this user can run the upgrade into the new home: the home exists and its dbs
   * folder (where the parameter and password files go) is writable.
   */
  public boolean checkEnvironment()
  {
    ResourceBundle msgBundle = BackendResource.getBackendResource().getMessageResource();
    File home = new File(m_oracleHome);
    File dbs = new File(home, "dbs");
    // When dbs exists it must be writable; when it does not, the home itself must be writable so
    // dbs can be made. A read-only home without dbs fails.
    if (!home.isDirectory() || !(dbs.isDirectory() ? dbs.canWrite() : home.canWrite()))
    {
      getMessageHandler().showMessage(msgBundle.getString("ORACLE_USER_ERROR1"), 2);
      return false;
    }
    return true;
  }

  public void setUpgrade(boolean bUpgrade)
  {
    m_bUpgrade = bUpgrade;
  }

  public boolean isUpgrade()
  {
    return m_bUpgrade;
  }

  public void startOperation()
  {
    Trace.out("CompManager: start operation, upgrade=" + m_bUpgrade);
    // Only traces the upgrade flag; all the work is done in the subclass.
    performOperation();
  }

  /** UI: the wizard; silent: the upgrade itself. */
  protected abstract void performOperation();

  public abstract MessageHandler getMessageHandler();

  /**
   * The base answer is false. When an override returns true, backOut uses the restore path and
   * hasSpaceForBackup always shows its message.
   */
  public boolean isSilentMode()
  {
    return false;
  }

  /** Releases the session and the splash window. */
  public void cleanup()
  {
    // The screen field is cleared after it is disposed, so a second cleanup skips it; the Database
    // object stays and only its session is reset.
    if (m_screen != null)
    {
      m_screen.dispose();
      m_screen = null;
    }
    if (m_database != null)
      m_database.resetSQLEngine();
  }

  /** 0 on success (and after only the usage was shown), 1 on failure, -1 when cancelled. */
  public int getExitStatus()
  {
    // Showing only the usage counts as success whatever m_exitStatus holds.
    if (m_cmdArgs.isUsageShown())
      return 0;
    return m_exitStatus;
  }

  public void setExitStatus(int status)
  {
    m_exitStatus = status;
  }

  //----------------------------------------------------------------------------------------------
  // the database

  /**
   * Selects the database to upgrade. Without a home, the home is taken from oratab.
   */
  public boolean setSelectedDatabase(String oracleHome, String sid)
  {
    ResourceBundle msgBundle = BackendResource.getBackendResource().getMessageResource();
    OsUtils osUtils = OsUtilsBase.getOsUtils();
    String tabHome = null;
    // A failed oratab lookup is only traced and counts the same as having no entry.
    try
    {
      tabHome = osUtils.getOracleHome(sid);
    }
    catch (Exception e)
    {
      Trace.out(e);
    }
    m_bNoOratabEntry = (tabHome == null);
    // A missing or blank home given by the caller is replaced by the one from oratab.
    if (oracleHome == null || oracleHome.trim().length() == 0)
      oracleHome = tabHome;
    if (oracleHome == null)
    {
      getMessageHandler().showMessage(MessageFormat.format(
          msgBundle.getString("NO_ORACLE_HOME_FOR_SID"), new Object[] { sid }), 2);
      return false;
    }
    if (!new File(oracleHome).isDirectory())
    {
      getMessageHandler().showMessage(MessageFormat.format(
          msgBundle.getString("NO_ORACLE_HOME_FOR_SID_EXISTS"), new Object[] { oracleHome, sid }), 2);
      return false;
    }
    Trace.out("Selected database " + sid + " in " + oracleHome);
    // sameDb is true when the SID and old home match the database selected before; it decides
    // whether the current log folder is kept.
    boolean sameDb = m_database != null && sid.equals(m_database.getSID())
                     && oracleHome.equals(m_database.getOldOracleHome());
    // The old session is reset before its Database object is replaced.
    if (m_database != null)
      m_database.resetSQLEngine();
    m_database = new Database(this, oracleHome, sid);
    m_commonAttr.setSID(sid);
    m_commonAttr.setOracleHome(oracleHome);

    // each run of a database gets its own log folder (kept when the same database is selected
    // again)
    File dbLogs = new File(getBaseLogDir(m_oracleHome), sid);
    // The loop picks the first name upgrade0, upgrade1, ... that does not exist yet under the
    // SID's folder; for example, when upgrade0 and upgrade1 exist it picks upgrade2. When sameDb
    // is true the current folder is kept and the loop body never runs.
    int n = 0;
    File folder = sameDb ? new File(m_loggingFolder) : null;
    while (folder == null || (!sameDb && folder.exists()))
      folder = new File(dbLogs, "upgrade" + (n++));
    if (!folder.isDirectory() && !folder.mkdirs())
    {
      getMessageHandler().showMessage(MessageFormat.format(
          msgBundle.getString("COULD_NOT_CREATE_BASE_LOG_FOLDER"), new Object[] { folder.getPath() }), 2);
      return false;
    }
    m_loggingFolder = folder.getPath();
    m_commonAttr.setLoggingFolder(m_loggingFolder);
    m_commonAttr.setSourceOracleHome(oracleHome);
    // a rerun is known when the database is selected: the marker of an earlier run that got as
    // far as starting the database from the new home is still there
    m_bRerun = new File(getWelcomeTo10gPath()).exists();
    if (m_bRerun)
    {
      Trace.out("Rerun of the upgrade: the database runs from " + m_oracleHome);
      // On a rerun the database is treated as running from the new home, so later sessions connect
      // from there.
      m_database.setCurrentOracleHome(m_oracleHome);
    }
    if (m_cmdArgs.m_backupLocation != null)
      m_database.setBackupLocation(m_cmdArgs.m_backupLocation);
    return true;
  }

  /** Points the manager at the database under a new SID (rename). */
  public void resetDatabase(String oracleHome, String sid)
  {
    // Unlike setSelectedDatabase, this keeps the log folder and the existing Database object and
    // changes only the names. The global name is read from the clone settings, so those must be
    // filled first.
    if (m_database == null)
      m_database = new Database(this, oracleHome, sid);
    m_database.setSID(sid);
    m_database.setCurrentOracleHome(oracleHome);
    m_commonAttr.setSID(sid);
    m_commonAttr.setGDBName(m_cloneAttr.getNewGlobalDatabaseName());
  }

  public Database getDatabase()
  {
    return m_database;
  }

  /**
   * Connects to the selected database and reads what the upgrade needs: its version and files,
   * the upgrade plan made by the pre-upgrade utility, the state of each component (their CEPs)
   * and the parameter changes. Returns false, after telling the user, when the database cannot
   * be upgraded.
   */
  public boolean obtainDatabaseInformation()
  {
    ResourceBundle msgBundle = BackendResource.getBackendResource().getMessageResource();
    MessageHandler mh = getMessageHandler();
    if (m_database == null)
    {
      mh.showMessage(msgBundle.getString("NO_SID"), 2);
      return false;
    }
    // The SID kept in the common attributes is preferred, with the Database's SID as the fallback.
    String sid = m_commonAttr.getSID() != null ? m_commonAttr.getSID() : m_database.getSID();
    // After a rerun this is the new home, because setSelectedDatabase set it.
    String home = m_database.getCurrentOracleHome();
    String pw = m_commonAttr.getPassword(CommonAttributes.SYSDBA_USER_NAME);
    if (pw == null || pw.length() == 0)
    {
      // no SYSDBA password: every session of the run connects "/ AS SYSDBA" (OS authentication)
      Trace.out("No SYSDBA password given; using operating system authentication");
      CommonAttributes.SYSDBA_USER_NAME = "";
    }
    try
    {
      // A null engine means no session could be made; the message differs on a rerun.
      StepSQLInterface engine = getStepSQLInterface();
      if (engine == null)
      {
        mh.showMessage(msgBundle.getString(isUpgradeRerun() ? "COULD_NOT_CONNECT_RERUN" : "COULD_NOT_CONNECT"), 2);
        return false;
      }
      // Each check returns false after its own message. The instance must be started before
      // loadDatabaseInfo, and the version used below is known only after it.
      if (!startDatabase(engine, sid, home))
        return false;
      if (!m_database.loadDatabaseInfo(engine))
      {
        mh.showMessage(msgBundle.getString("COULD_NOT_GET_SERVER_VERSION"), 2);
        return false;
      }
      if (!m_database.isDBOpenedAtLoad())
      {
        mh.showMessage(msgBundle.getString("DATABASE_NOT_OPEN"), 2);
        return false;
      }
      String dbVersion = m_database.getDBVersion();
      String current = getCurrentOracleVersion();
      Trace.out("Database version " + dbVersion + ", new home version " + current);
      // A database whose version compares equal to or higher than the new home's is refused,
      // except on a rerun, where it already runs from the new home. When the home's version cannot
      // be read, the check is skipped.
      if (!isUpgradeRerun() && current != null
          && OracleDBVersion.compareVersion(dbVersion, current) >= 0)
      {
        mh.showMessage(msgBundle.getString("SELECT_UPGRADED_DB"), 2);
        return false;
      }
      // A cluster database is refused when the old and new homes are the same folder.
      if (m_database.isOPS() && isInplaceUpgrade())
      {
        mh.showMessage(msgBundle.getString("RAC_INPLACE_NOT_SUPPORTED"), 2);
        return false;
      }
      m_commonAttr.setOPS(m_database.isOPS());
      m_initParamAttr.setDBName(m_database.getDBName());
      m_initParamAttr.setDBUniqueName(m_database.getDBUniqueName());
      String domain = m_database.getDBDomain();
      // The global name is DB_NAME plus "." and the domain when there is one; for example db1 with
      // domain dom gives db1.dom, and with no domain it gives db1.
      m_commonAttr.setGDBName(m_database.getDBName()
                              + (domain != null && domain.length() > 0 ? "." + domain : ""));
      // Without a given degree, the database's CPU count is used. A given degree may not be more
      // than the CPU count, which counts as at least 1: degree 8 on a 4-CPU database is refused,
      // and degree 1 on one reporting 0 is accepted.
      if (m_cpuCount == null)
        m_cpuCount = m_database.getCpuCount();
      else if (Database.toInt(m_cpuCount) > Math.max(1, Database.toInt(m_database.getCpuCount())))
      {
        mh.showMessage(MessageFormat.format(msgBundle.getString("INVALID_DEGREE_OF_PARALLELISM"),
            new Object[] { m_database.getCpuCount() }), 2);
        return false;
      }
      m_database.setStateUltrp(m_cmdArgs.m_recompile);
      try
      {
        // EM counts as configured when the repository query returns any row; a failed query counts
        // as not configured.
        m_bEMConfigured = engine.executeQuery(DatabaseSQLList.sCHECK_SYSMAN_REPOSITORY).length > 0;
      }
      catch (SQLFatalErrorException e)
      {
        m_bEMConfigured = false;
      }
      detectHARegistration();

      // The plan must be loaded before the component checks, which go through m_components. The
      // checks come before the parameter changes, which read each component's update parameters.
      // The parameters are settled before the variables in their values are resolved.
      if (!loadUpgradePlan(engine))
        return false;
      if (!runComponentChecks())
        return false;
      applyParameterChanges();
      if (!checkWarnings())
        return false;
      if (!checkNewHome())
        return false;
      if (!handleEnvVarParams())
        return false;
      // For a cluster database the HA manager must accept the database attributes, and a local
      // instance name from the command line is passed on to it.
      if (m_database.isOPS() && !getHACompManager().setDatabaseAttributes())
        return false;
      if (m_database.isOPS() && m_cmdArgs.m_localRacSid != null)
        getHACompManager().setLocalSid(m_database.getDBName(), m_cmdArgs.m_localRacSid);
      // the source of a move or rename: its names and files
      m_cloneDbAttr.m_sourceInstanceName = sid;
      m_cloneDbAttr.m_sourceDBName = m_database.getDBUniqueName();
      m_cloneDbAttr.setSID(sid);
      m_cloneDbAttr.setAttributes(m_commonAttr, m_initParamAttr);
      m_cloneAttr.initCloneAttributes();
      // A failure to read the database files matters only when a move, a rename or a map file
      // needs them; otherwise it is traced and the run goes on.
      try
      {
        m_cloneDbFileAttr.setDatabaseFileAttributes(this, true);
      }
      catch (SQLFatalErrorException e)
      {
        Trace.out("Files of the database not read: " + e.getMessage());
        if (m_cloneAttr.getMoveDatabaseFiles() || m_cloneAttr.getRenameDatabase()
            || m_cmdArgs.m_generateMapFile)
        {
          mh.showMessage(e.getMessage(), 2);
          return false;
        }
      }
      return true;
    }
    catch (Exception e)
    {
      // Any other failure is reported once, naming the SID, the home, the oratab file and the
      // exception text.
      Trace.out(e);
      mh.showMessage(MessageFormat.format(msgBundle.getString("DATABASE_NOT_AVAILABLE"),
          new Object[] { sid, home, oratabName(), e.getMessage() }) + "\n" + e.getMessage(), 2);
      return false;
    }
  }

  private static String oratabName()
  {
    // The constant is read inside a catch of Throwable, so an error while loading Oratab falls
    // back to the plain name.
    try
    {
      return oracle.sysman.assistants.util.Oratab.ORATAB_FILE;
    }
    catch (Throwable t)
    {
      return "oratab";
    }
  }

  /**
   * Starts an idle instance (with the pfile the user names when the default one does not work).
   */
  private boolean startDatabase(StepSQLInterface engine, String sid, String home) throws Exception
  {
    // An instance that is already started is left as it is.
    if (m_database.isDBStarted(engine, m_errorHandler))
      return true;
    ResourceBundle msgBundle = BackendResource.getBackendResource().getMessageResource();
    Trace.out("Database " + sid + " is not started; starting it from " + home);
    try
    {
      // Startup runs with no error handler, and the finally puts m_errorHandler back whether
      // startup worked or not.
      engine.setSQLErrorHandler(null);
      engine.startup();
      return true;
    }
    catch (SQLFatalErrorException e)
    {
      Trace.out("Default startup failed: " + e.getMessage());
    }
    finally
    {
      engine.setSQLErrorHandler(m_errorHandler);
    }
    // The second try uses the parameter file from getInitfileName, which the base class never
    // gives. On success that file is recorded on the Database.
    String pfile = getInitfileName();
    if (pfile != null && pfile.trim().length() > 0)
    {
      try
      {
        engine.setSQLErrorHandler(null);
        engine.startup("pfile='" + pfile.trim() + "'");
        m_database.setInitFileName(pfile.trim());
        return true;
      }
      catch (SQLFatalErrorException e)
      {
        Trace.out("Startup with " + pfile + " failed: " + e.getMessage());
      }
      finally
      {
        engine.setSQLErrorHandler(m_errorHandler);
      }
    }
    // Both tries failed; the message names the SID, home, oratab file and the parameter file
    // tried, or an empty string.
    getMessageHandler().showMessage(MessageFormat.format(msgBundle.getString("DB_NOT_OPEN"),
        new Object[] { sid, home, oratabName(), pfile == null ? "" : pfile }), 2);
    return false;
  }

  /** Registration of the database with Oracle Restart or the cluster. */
  private void detectHARegistration()
  {
    // The command line can skip all HA detection.
    if (m_cmdArgs.skipHARegistration())
      return;
    try
    {
      HAUtils haUtils = HAUtils.getInstance();
      String name = m_database.getDBUniqueName();
      String[] dbs = haUtils.getDatabases();
      boolean registered = false;
      // The unique name is matched against the registered names without regard to case; a null
      // list means not registered.
      for (int i = 0; dbs != null && i < dbs.length; i++)
        if (dbs[i].equalsIgnoreCase(name))
          registered = true;
      // A cluster database gets its flag only when it is registered and isDBonTB is true; a single
      // instance is flagged by registration alone.
      if (m_database.isOPS())
        m_database.setTBDB(registered && m_database.isDBonTB());
      else
        m_database.setSIHADB(registered);
    }
    catch (Throwable e)
    {
      Trace.out("No HA registration found: " + e);
    }
  }

  /**
   * Runs the pre-upgrade utility of the new home against the database and loads the plan it
   * prints.
   */
  private boolean loadUpgradePlan(StepSQLInterface engine) throws Exception
  {
    ResourceBundle msgBundle = BackendResource.getBackendResource().getMessageResource();
    // The utility comes from rdbms/admin of the new home, not of the database's own home.
    String utility = m_oracleHome + FILE_SEPARATOR + "rdbms" + FILE_SEPARATOR + "admin"
                     + FILE_SEPARATOR + PRE_UPGRADE_UTILITY;
    if (!new File(utility).isFile())
    {
      getMessageHandler().showMessage(MessageFormat.format(
          msgBundle.getString("RDBMS_UTILITY_NOT_PRESENT"), new Object[] { utility }), 2);
      return false;
    }
    // The plan goes into this run's log folder, and the old copy is deleted first, so a failed
    // spool shows as a missing file instead of an earlier plan being read.
    m_mep = m_loggingFolder + FILE_SEPARATOR + MEP_FILE;
    new File(m_mep).delete();
    // Echo and spool are turned back in the finally, so a failing script does not leave the
    // session spooling into the plan file.
    engine.setSpool(m_mep, false);
    engine.setEchoOff();
    try
    {
      engine.executeScript(utility);
    }
    finally
    {
      engine.setEchoOn();
      engine.spoolOff();
    }
    MEPLoader loader = new MEPLoader(m_mep);
    try
    {
      loader.load();
    }
    catch (FileNotFoundException e)
    {
      getMessageHandler().showMessage(MessageFormat.format(
          msgBundle.getString("MEP_FILE_DOESNOT_EXIST"), new Object[] { m_mep }), 2);
      return false;
    }
    catch (SAXException e)
    {
      Trace.out(e);
      getMessageHandler().showMessage(MessageFormat.format(
          msgBundle.getString("UPGRADE_FILE_NOT_VALID"), new Object[] { m_mep }) + "\n"
          + e.getMessage(), 2);
      return false;
    }
    Component[] comps = loader.getComponents();
    m_components = comps == null ? new Component[0] : comps;
    Component server = null;
    // When several components have type SERVER_COMP, the last one is taken; with none, the plan is
    // rejected.
    for (int i = 0; i < m_components.length; i++)
      if (m_components[i].getType() == SubComponent.SERVER_COMP)
        server = m_components[i];
    if (server == null)
    {
      getMessageHandler().showMessage(MessageFormat.format(
          msgBundle.getString("NO_SERVER_COMP_FOUND"), new Object[] { "SERVER" }), 2);
      return false;
    }
    // The database version is checked only when the server component lists supported versions.
    if (server.getSupportedVers() != null
        && !server.getSupportedVers().isVersionSupported(m_database.getDBVersion()))
    {
      getMessageHandler().showMessage(MessageFormat.format(msgBundle.getString("NOT_SUPPORTED_DB"),
          new Object[] { SupportedVersions.toVersionMsg(m_database.getDBVersion()),
                         getCurrentOracleVersion() }) + "\n"
          + MessageFormat.format(msgBundle.getString("SUPPORTED_DB_VERSIONS"),
                                 new Object[] { server.getSupportedVers().toVersionMsg() }), 2);
      return false;
    }
    // A missing server script stops the run, while missing scripts of other components only add a
    // warning below.
    if (server.getComponentScript() != null && !new File(server.getComponentScript()).isFile())
    {
      getMessageHandler().showMessage(msgBundle.getString("RDBMS_UPGRADE_SCRIPT_NOT_PRESENT"), 2);
      return false;
    }
    // The names of components whose scripts are missing go into one warning, one name per line.
    StringBuffer missing = new StringBuffer();
    for (int i = 0; i < m_components.length; i++)
    {
      String script = m_components[i].getComponentScript();
      if (script != null && !new File(script).isFile())
        missing.append("\n").append(m_components[i].getName());
    }
    if (missing.length() > 0)
      m_warnings.addElement(msgBundle.getString("COMPONENT_SCRIPT_MISSING") + missing);

    // Every list the loader returns as null becomes an empty array, so later loops need no null
    // checks.
    m_migParams = nonNull(loader.getMigParameters(), new MigParameter[0]);
    List<UpdateParameter> updates = new ArrayList<UpdateParameter>();
    UpdateParameter[] u = loader.getUpdateParameters();
    for (int i = 0; u != null && i < u.length; i++)
      updates.add(u[i]);
    m_updateParams = updates.toArray(new UpdateParameter[updates.size()]);
    m_renameParams = nonNull(loader.getRenameParameters(), new RenameParameter[0]);
    m_removeParams = nonNull(loader.getRemoveParameters(), new String[0]);
    m_nonHandledParams = nonNull(loader.getNonHandledParameters(), new String[0]);
    m_postUpgradeScripts = nonNull(loader.getPostUpgradeScripts(), new String[0]);
    m_upgradeTime = loader.getUpgradeTime();
    // without a <SystemResource> part there is nothing to change but -autoextendFiles
    m_migSystemResource = loader.getMigSystemResource();
    if (m_migSystemResource == null)
      m_migSystemResource = new MigSystemResource(null, null, null);
    // Archiving is turned off when the command line or the plan asks for it. Flashback is turned
    // off only together with archiving, and only when it is on.
    boolean disableArchive = m_bDisableArchiveLog || loader.getArchiveLogMode();
    m_bLockNewUsers = loader.canLockUsers();
    m_migSettings = new MigSettings(disableArchive, m_bLockNewUsers, disableArchive
                                    && m_database.isFlashbackOn());
    // Each plan warning is a message key. Blank ones are skipped, and unknown keys add
    // INVALID_WARNING_ID once, however many there are.
    String[] warnings = loader.getWarnings();
    for (int i = 0; warnings != null && i < warnings.length; i++)
    {
      String w = warnings[i];
      if (w == null || w.trim().length() == 0)
        continue;
      try
      {
        m_warnings.addElement(msgBundle.getString(w.trim()));
      }
      catch (java.util.MissingResourceException e)
      {
        Trace.out("Unknown pre-upgrade warning " + w);
        if (!m_warnings.contains(msgBundle.getString("INVALID_WARNING_ID")))
          m_warnings.addElement(msgBundle.getString("INVALID_WARNING_ID"));
      }
    }
    return true;
  }

  /**
   * Filled by loadUpgradePlan and applied to the database in applyParameterChanges.
   */
  private RenameParameter[] m_renameParams = new RenameParameter[0];
  private String[] m_removeParams = new String[0];

  private static <T> T nonNull(T value, T def)
  {
    // Returns def only when value is null; an empty array is kept as it is.
    return value != null ? value : def;
  }

  /** Runs the CEP of every component; false when nothing is left to upgrade. */
  private boolean runComponentChecks() throws SQLFatalErrorException, InterruptedException,
      IOException
  {
    ResourceBundle msgBundle = BackendResource.getBackendResource().getMessageResource();
    int toUpgrade = 0;
    StepSQLInterface engine = getStepSQLInterface();
    // Every component's CEP runs, and those left in NEED_MIGRATION are counted.
    for (int i = 0; i < m_components.length; i++)
    {
      m_components[i].executeCEP(this);
      Trace.out("Component " + m_components[i].getName() + " state " + m_components[i].getState());
      if (m_components[i].getState() == SubComponent.NEED_MIGRATION)
        toUpgrade++;
    }
    // the CEPs ran as SYSDBA in a session of their own
    m_database.connectSysdba(engine);
    // When no component needs upgrading there is nothing to do, and the run ends with a message.
    if (toUpgrade == 0)
    {
      getMessageHandler().showMessage(MessageFormat.format(msgBundle.getString("NOTHING_TO_MIGRATE"),
          new Object[] { m_database.getDBName(), m_database.getOldOracleHome() }), 2);
      return false;
    }
    return true;
  }

  /** Applies the parameter changes of the plan and of the command line to the database. */
  private void applyParameterChanges()
  {
    // The changes are applied in this order: component updates, plan updates, renames, removals,
    // hidden parameters, then the command line, so command-line values are set last.
    for (int i = 0; i < m_components.length; i++)
    {
      UpdateParameter[] u = m_components[i].getAllUpdateParams();
      for (int j = 0; u != null && j < u.length; j++)
        m_database.setUpdateParameter(u[j]);
    }
    for (int i = 0; i < m_updateParams.length; i++)
      m_database.setUpdateParameter(m_updateParams[i]);
    for (int i = 0; i < m_renameParams.length; i++)
      m_database.renameParameter(m_renameParams[i]);
    for (int i = 0; i < m_removeParams.length; i++)
      m_database.removeParameter("OBSOLETE", m_removeParams[i]);
    // Unless asked to keep them, every parameter whose name starts with an underscore is marked
    // OBSOLETE. The names are collected first, so the map is not changed while it is iterated.
    if (!m_cmdArgs.m_keepHiddenParams)
    {
      List<String> hidden = new ArrayList<String>();
      for (Iterator<String> it = m_database.getInitParams().keySet().iterator(); it.hasNext();)
      {
        String name = it.next();
        if (name.startsWith("_"))
          hidden.add(name);
      }
      for (int i = 0; i < hidden.size(); i++)
        m_database.removeParameter("OBSOLETE", hidden.get(i));
    }
    // Each entry is split at its first "=" and both sides are trimmed: " processes = 300 " sets
    // processes to 300.
    String[] given = m_cmdArgs.m_initParams;
    for (int i = 0; given != null && i < given.length; i++)
    {
      int eq = given[i].indexOf('=');
      m_database.setParameter("UPDATE", given[i].substring(0, eq).trim(),
                              given[i].substring(eq + 1).trim());
    }
    // The diagnostic destination is settled after the other changes.
    updateDatabaseParameters();
  }

  /** Shows the warnings of the pre-upgrade checks; false when the user does not go on. */
  private boolean checkWarnings()
  {
    // With no warnings, nothing is asked.
    if (m_warnings.size() == 0)
      return true;
    ResourceBundle msgBundle = BackendResource.getBackendResource().getMessageResource();
    // The message is the header, each warning, a hint naming the log folder and the confirm
    // question, each part separated by a blank line.
    StringBuffer sb = new StringBuffer(MessageFormat.format(
        msgBundle.getString("PRE_CHECK_FAILED_CANNOT_MIGRATE"), new Object[] { m_database.getDBName() }));
    for (int i = 0; i < m_warnings.size(); i++)
      sb.append("\n\n").append(m_warnings.elementAt(i));
    sb.append("\n\n").append(MessageFormat.format(msgBundle.getString("IGNORED_WARNING_HINT"),
        new Object[] { m_loggingFolder }));
    sb.append("\n\n").append(msgBundle.getString("UPGRADE_CONFIRM"));
    // warning with yes/no (3); the default and silent answer is yes (4)
    return getMessageHandler().showMessage(sb.toString(), 1, 3, 4) == 4;
  }

  /** Options of the new home the database needs, and its time zone file. */
  private boolean checkNewHome() throws Exception
  {
    ResourceBundle msgBundle = BackendResource.getBackendResource().getMessageResource();
    OracleHome newHome = new OracleHome(m_oracleHome);
    PreMigrationCheck check = new PreMigrationCheck();
    // A non-null result is the text of a failed check.
    String msg = check.check(newHome);
    if (msg != null)
    {
      getMessageHandler().showMessage(msg, 2);
      return false;
    }
    // A non-null time zone result blocks the run unless it equals the home's own version string.
    String tz = check.checkTZVersion(newHome, m_database.getTZVersion());
    String homeTZ = newHome.getTZVersion();
    m_newTZVersion = homeTZ == null ? 0 : Database.toInt(homeTZ);
    if (tz != null && !tz.equals(homeTZ))
    {
      getMessageHandler().showMessage(tz, 2);
      return false;
    }
    // A time zone upgrade is possible only when the database reports a version above 0 and the
    // home's is higher: 4 against 14 qualifies, 14 against 14 does not. When it is not possible,
    // the user's choice is cleared so no time zone step is added.
    m_bTZUpgrade = m_database.getTZVersion() > 0 && m_newTZVersion > m_database.getTZVersion();
    if (!m_bTZUpgrade)
      m_bTZUpgradeChoice = false;
    return true;
  }

  /**
   * Parameters whose values use environment variables are resolved (by the user in the wizard,
   * from the environment in silent mode) before the parameter file is written.
   */
  private boolean handleEnvVarParams()
  {
    Vector withVars = new Vector();
    for (Iterator<Map.Entry<String, String>> it = m_database.getInitParams().entrySet().iterator();
         it.hasNext();)
    {
      Map.Entry<String, String> e = it.next();
      String v = e.getValue();
      // A value counts as using variables when it has any "$" or a %NAME% token.
      // "%ORACLE_BASE%/admin" and "$HOME/x" match, "50%" does not.
      if (v != null && (v.indexOf('$') >= 0 || v.matches(".*%[A-Za-z_](?:[A-Za-z0-9_]*[A-Za-z0-9])?%.*")))
        withVars.addElement(new String[] { e.getKey(), v });
    }
    if (withVars.size() == 0)
      return true;
    // The parameters are handed to the overridable resolver only when at least one was found.
    return handleParamWithEnvVariables(withVars);
  }

  /**
   * Resolves the environment variables of the listed parameters (String[] {name, value}) from
   * the environment of this process; overridden by the wizard, which asks the user.
   */
  protected boolean handleParamWithEnvVariables(Vector paramsWithVars)
  {
    ResourceBundle msgBundle = BackendResource.getBackendResource().getMessageResource();
    StringBuffer unresolved = new StringBuffer();
    for (int i = 0; i < paramsWithVars.size(); i++)
    {
      String[] p = (String[])paramsWithVars.elementAt(i);
      // Each value that resolves is set as an update parameter right away. Any parameter that does
      // not resolve is listed as name=value and blocks the run, while the resolved ones stay set.
      String v = expandEnv(p[1]);
      if (v == null)
        unresolved.append(p[0]).append("=").append(p[1]).append("\n");
      else
        m_database.setUpdateParameter(new UpdateParameter(p[0], v, 1, 1));
    }
    if (unresolved.length() > 0)
    {
      getMessageHandler().showMessage(MessageFormat.format(msgBundle.getString("PARAMS_WITH_ENV_VARS"),
          new Object[] { unresolved.toString() }), 2);
      return false;
    }
    return true;
  }

  /** $VAR, ${VAR} and %VAR% from the environment; null when one is not set. */
  static String expandEnv(String value)
  {
    // The three alternatives are ${NAME}, $NAME and %NAME%, and exactly one group matches each
    // time.
    java.util.regex.Matcher m = java.util.regex.Pattern
        .compile("\\$\\{([A-Za-z_][A-Za-z0-9_]*)\\}|\\$([A-Za-z_][A-Za-z0-9_]*)|%([A-Za-z_](?:[A-Za-z0-9_]*[A-Za-z0-9])?)%")
        .matcher(value);
    StringBuffer sb = new StringBuffer();
    while (m.find())
    {
      String name = m.group(1) != null ? m.group(1) : m.group(2) != null ? m.group(2) : m.group(3);
      // ORACLE_HOME is read from the system property first and the environment second; every other
      // name only from the environment.
      String v = "ORACLE_HOME".equals(name) ? System.getProperty("ORACLE_HOME", System.getenv(name))
                                            : System.getenv(name);
      // One unset variable makes the whole result null, so callers never get a partly expanded
      // value.
      if (v == null)
        return null;
      // quoteReplacement keeps "$" and "\" in the value literal. For example, "$ORACLE_BASE/diag"
      // with ORACLE_BASE=/u01/app gives /u01/app/diag.
      m.appendReplacement(sb, java.util.regex.Matcher.quoteReplacement(v));
    }
    m.appendTail(sb);
    return sb.toString();
  }

  /** Asks for the parameter file of a database that does not start; none in silent mode. */
  protected String getInitfileName()
  {
    // Returning null makes startDatabase skip its second try.
    return null;
  }

  //----------------------------------------------------------------------------------------------
  // validation, set-up and running of the steps

  /**
   * Checks the choices before the upgrade starts: rename and move settings, the scripts given,
   * the free space of the database and of the disks.
   */
  public boolean validate()
  {
    // Without mode bit 1, or without a database, nothing is checked and the run may go on.
    if (!isModeSet(1) || m_database == null)
      return true;
    ResourceBundle msgBundle = BackendResource.getBackendResource().getMessageResource();
    // The clone attributes are derived again before they are checked, since the choices may have
    // changed since obtainDatabaseInformation.
    m_cloneAttr.initCloneAttributes();
    // For a rename or move, the validators run in this order and the first failure stops
    // validation.
    if (m_cloneAttr.getRenameDatabase() || m_cloneAttr.getMoveDatabaseFiles())
    {
      if (m_cloneAttr.isXE() && !m_validator.isXERenameMoveValidated())
        return false;
      if (!m_validator.isDatabaseNameSidValidated())
        return false;
      if (!m_validator.isDatabaseFileLocationsValidated())
        return false;
      if (!m_validator.isDiskSpaceValidated())
        return false;
      if (!m_validator.isRecoveryAreaValidated())
        return false;
    }
    // Every custom script must be an existing file; a missing one is named in the message.
    String[] scripts = getCustomScripts();
    for (int i = 0; scripts != null && i < scripts.length; i++)
    {
      if (!new File(scripts[i]).isFile())
      {
        getMessageHandler().showMessage(MessageFormat.format(
            msgBundle.getString("MEP_FILE_DOESNOT_EXIST"), new Object[] { scripts[i] }), 2);
        return false;
      }
    }

    // The list is cleared, so repeated validation starts from nothing. The system resource check,
    // the SYSAUX file and the logs then fill it again.
    m_requiredSpace.clear();
    if (m_migSystemResource != null && !m_migSystemResource.validate(this))
      return false;
    if (m_database.getBackupLocation() != null && !hasSpaceForBackup(true))
      return false;
    // Only a database that is not on 10g needs a SYSAUX file. Its size comes from the command
    // line, or 500 MB by default.
    if (!m_database.isDBon10g())
    {
      String sql = m_database.getSysauxSQL();
      String file = m_database.getSysauxTbsLocation();
      if (file == null || file.length() == 0)
      {
        getMessageHandler().showMessage(msgBundle.getString("SYSAUX_FILE_NOT_SPECIFIED"), 2);
        return false;
      }
      Trace.out("SYSAUX: " + sql);
      updateRequiredSpace(file, sizeInMB(m_cmdArgs.m_sysauxDfSize, 500), (short)4,
                          msgBundle.getString("SPACE_SYSAUX_REASON"));
    }
    // The log folder is counted as needing 50 MB.
    updateRequiredSpace(m_loggingFolder, 50, (short)4, msgBundle.getString("SPACE_LOGFILE_REASON"));
    return checkRequiredSpace();
  }

  private static long sizeInMB(String size, long def)
  {
    if (size == null)
      return def;
    String s = size.trim().toUpperCase();
    // Sizes are in MB unless they end in G: "2G" gives 2048, "500M" gives 500 and "500" gives 500.
    long mult = s.endsWith("G") ? 1024 : 1;
    if (s.endsWith("K"))
      return Math.max(1, UpdateParameter.toNumber(s).longValue() / (1024 * 1024));
    if (s.endsWith("G") || s.endsWith("M"))
      s = s.substring(0, s.length() - 1);
    return Database.toLong(s) * mult;
  }

  /**
   * Adds up the space recorded by updateRequiredSpace per file system, writes the space report
   * to the log folder and warns when a file system has less free space than needed.
   */
  private boolean checkRequiredSpace()
  {
    ResourceBundle msgBundle = BackendResource.getBackendResource().getMessageResource();
    Map<String, long[]> byDisk = new LinkedHashMap<String, long[]>();
    StringBuffer report = new StringBuffer(msgBundle.getString("SPACE_FOR_UPGRADE_SUMM")).append("\n\n");
    for (int i = 0; i < m_requiredSpace.size(); i++)
    {
      Object[] req = m_requiredSpace.get(i);
      String path = (String)req[0];
      long mb = ((Long)req[1]).longValue();
      // Each path is mapped to its nearest existing folder and that folder's file system. Needs on
      // the same file system are added up, and its free space is read once, from the first path
      // seen there.
      File dir = existingDir(path);
      String mount = mountPoint(dir);
      long[] v = byDisk.get(mount);
      if (v == null)
        byDisk.put(mount, v = new long[] { 0, dir.getUsableSpace() / (1024 * 1024) });
      v[0] += mb;
      report.append(MessageFormat.format(msgBundle.getString("SPACE_USAGE_MSG_FOR_PATH"),
          new Object[] { req[2], path, String.valueOf(mb) }));
    }
    report.append(msgBundle.getString("SPACE_FOR_UPGRADE_REQD")).append("\n\n");
    // free ends as the smallest free space of any file system that is short, and need as the
    // largest need among those, so the two can come from different disks. For example, 500 MB for
    // SYSAUX and 50 MB for logs on one disk with 400 MB free gives need 550 and free 400.
    long free = Long.MAX_VALUE, need = 0;
    boolean enough = true;
    for (Iterator<Map.Entry<String, long[]>> it = byDisk.entrySet().iterator(); it.hasNext();)
    {
      Map.Entry<String, long[]> e = it.next();
      long[] v = e.getValue();
      report.append(MessageFormat.format(msgBundle.getString("SPACE_USAGE_MSG_FOR_DISK"),
          new Object[] { e.getKey(), String.valueOf(v[0]), String.valueOf(v[1]) }));
      if (v[1] < v[0])
      {
        enough = false;
        free = Math.min(free, v[1]);
        need = Math.max(need, v[0]);
      }
    }
    // The report is written even when space is enough; a write failure is only traced.
    String reportFile = m_loggingFolder + FILE_SEPARATOR + SPACE_REPORT;
    try
    {
      PrintWriter out = new PrintWriter(new FileWriter(reportFile));
      out.print(report);
      out.close();
    }
    catch (IOException e)
    {
      Trace.out(e);
    }
    Trace.out(report.toString());
    if (enough)
      return true;
    String msg = MessageFormat.format(msgBundle.getString("INSUFFICEINT_SPACE_FOR_UPGRADE"),
        new Object[] { String.valueOf(free), String.valueOf(need) }) + "\n\n"
        + MessageFormat.format(msgBundle.getString("SPACE_FOR_UPGRADE"), new Object[] { reportFile });
    // warning with abort/ignore (2); the default and silent answer is abort (3), ignore is 2
    return getMessageHandler().showMessage(msg, 1, 2, 3) == 2;
  }

  private static File existingDir(String path)
  {
    // The walk climbs to the nearest existing folder, because the file (for example a new
    // datafile) may not exist yet; it falls back to the file system root.
    File f = new File(path).getAbsoluteFile();
    while (f != null && !f.isDirectory())
      f = f.getParentFile();
    return f != null ? f : new File(File.separator);
  }

  /** The mount point of the file system holding the directory. */
  private static String mountPoint(File dir)
  {
    try
    {
      // The walk climbs the parents while they are on the same FileStore; the topmost such folder
      // names the file system. On error the folder's own path is the key, so such folders are
      // counted apart.
      java.nio.file.FileStore store = java.nio.file.Files.getFileStore(dir.toPath());
      java.nio.file.Path p = dir.toPath().toAbsolutePath();
      while (p.getParent() != null
             && java.nio.file.Files.getFileStore(p.getParent()).equals(store))
        p = p.getParent();
      return p.toString();
    }
    catch (IOException e)
    {
      return dir.getPath();
    }
  }

  /** Records space the upgrade needs under the path; unit 1 bytes, 4 MB, otherwise KB. */
  public void updateRequiredSpace(String path, long size, short unit, String reason)
  {
    // For example, unit 1 with 1073741824 bytes gives 1024 MB, and KB 2048 gives 2. Integer
    // division drops remainders, so 1048575 bytes gives 0.
    long mb = unit == 1 ? size / (1024 * 1024) : unit == 4 ? size : size / 1024;
    for (int i = 0; i < m_requiredSpace.size(); i++)
    {
      Object[] req = m_requiredSpace.get(i);
      // An entry with the same path and reason gets the new size instead of a second entry, so
      // checking again does not double the need.
      if (req[0].equals(path) && req[2].equals(reason))
      {
        req[1] = Long.valueOf(mb);
        return;
      }
    }
    m_requiredSpace.add(new Object[] { path, Long.valueOf(mb), reason });
  }

  /** Whether the backup location has room for the files of the database. */
  public boolean hasSpaceForBackup(boolean bQuiet)
  {
    if (m_database == null || m_database.getBackupLocation() == null)
      return true;
    BackupDatabase backup = new BackupDatabase(this);
    if (backup.hasSpaceForBackup())
      return true;
    // The message is shown when not quiet, and always in silent mode.
    if (!bQuiet || isSilentMode())
      backup.insufficientSpaceErrMessage(getMessageHandler());
    return false;
  }

  /** Whether the folder of the SYSAUX datafile has room for the given number of bytes. */
  public boolean validateSysauxFreeSpace(String file, long size)
  {
    ResourceBundle msgBundle = BackendResource.getBackendResource().getMessageResource();
    // The check uses the nearest existing parent of the file, and the size is also recorded in MB
    // for the space report.
    File dir = existingDir(new File(file).getAbsoluteFile().getParent());
    updateRequiredSpace(file, size / (1024 * 1024), (short)4, msgBundle.getString("SPACE_SYSAUX_REASON"));
    if (dir.getUsableSpace() >= size)
      return true;
    getMessageHandler().showMessage(MessageFormat.format(
        msgBundle.getString("INSUFFICEINT_SPACE_FOR_FILES"), new Object[] { file }), 1);
    return false;
  }

  /**
   * Builds the list of steps of the upgrade (see DBMAStepID) for the choices made.
   */
  protected boolean setUpForOperation()
  {
    // The list is cleared, so a repeated set-up does not add the steps twice.
    m_steps.clear();
    try
    {
      // Mode bit 2 without bit 1 gives a run with only the ASM step and the summary.
      if (isModeSet(2) && !isModeSet(1))
      {
        m_steps.add(StepFactory.getBasicStep(DBMAStepID.UPGRADE_ASM));
        m_steps.add(StepFactory.getBasicStep(DBMAStepID.GENERATE_SUMMARY));
        return true;
      }
      // This database type gets extra HA steps before and after the upgrade steps.
      if (getHACompManager().getDatabaseType() == HACompManager.RAC_GUARD_ONE)
        m_steps.add(StepFactory.getBasicStep(DBMAStepID.HA_HALT_PACKS_STEP));
      if (m_database.getBackupLocation() != null)
        m_steps.add(StepFactory.getBasicStep(DBMAStepID.BACKUP));
      // PRE_MIG comes before the component steps and POST_MIG after them; executeSteps uses
      // PRE_MIG's position to decide whether to back out.
      m_steps.add(StepFactory.getBasicStep(DBMAStepID.PRE_MIG));
      // Only components still needing migration become steps. Each is registered with the factory
      // under its own ID, so lookups by that ID return this component.
      for (int i = 0; i < m_components.length; i++)
        if (m_components[i].getState() == SubComponent.NEED_MIGRATION)
        {
          StepFactory.setBasicStep(m_components[i].getID(), m_components[i]);
          m_steps.add(m_components[i]);
        }
      m_steps.add(StepFactory.getBasicStep(DBMAStepID.POST_MIG));
      if (getHACompManager().getDatabaseType() == HACompManager.RAC_GUARD_ONE)
      {
        m_steps.add(StepFactory.getBasicStep(DBMAStepID.HA_CREATE_DBAPPS));
        m_steps.add(StepFactory.getBasicStep(DBMAStepID.HA_BOUNCE_DB_STEP));
      }
      if (m_bTZUpgradeChoice && m_bTZUpgrade)
        m_steps.add(StepFactory.getBasicStep(DBMAStepID.UPGRADE_TZ));
      // The clone steps come after the upgrade and the time zone step.
      if (m_cloneAttr.getRenameDatabase() || m_cloneAttr.getMoveDatabaseFiles())
      {
        m_steps.add(StepFactory.getBasicStep(DBMAStepID.CLONE_DATA_GATHERING));
        m_steps.add(StepFactory.getBasicStep(DBMAStepID.CLONE_INSTANCE));
        m_steps.add(StepFactory.getBasicStep(DBMAStepID.CLONE_RMAN_COPY));
        m_steps.add(StepFactory.getBasicStep(DBMAStepID.CLONE_DB_SWITCH));
        m_steps.add(StepFactory.getBasicStep(DBMAStepID.CLONE_POST_CLONING));
      }
      if (m_commonAttr.isEMConfigSelected())
      {
        // The repository step is added only for a local console with no existing repository.
        if (!m_commonAttr.isEMCentralMode() && !m_bEMConfigured)
          m_steps.add(StepFactory.getBasicStep(DBMAStepID.EM_REPOSITORY));
        m_steps.add(StepFactory.getBasicStep(DBMAStepID.EM_CONFIGURATION));
      }
      String[] scripts = getCustomScripts();
      if (scripts != null && scripts.length > 0)
        m_steps.add(StepFactory.getBasicStep(DBMAStepID.CUSTOM_SCRIPT));
      // The summary is always the last step.
      m_steps.add(StepFactory.getBasicStep(DBMAStepID.GENERATE_SUMMARY));
    }
    catch (RuntimeException e)
    {
      Trace.out(e);
      getMessageHandler().showMessage(e.getMessage(), 2);
      return false;
    }
    Trace.out("Upgrade steps: " + m_steps.size());
    return true;
  }

  /** The steps setUpForOperation built, in run order. */
  public List<BasicStep> getSteps()
  {
    return m_steps;
  }

  /**
   * Runs the steps in order, showing their progress. A failed (not skipped) step ends the run;
   * when the database was already changed, the changes are backed out (restore) as chosen.
   * Returns true when every step ran.
   */
  protected boolean executeSteps(StepProgressor progressor)
  {
    ResourceBundle msgBundle = BackendResource.getBackendResource().getMessageResource();
    String[] names = new String[m_steps.size()];
    int total = 0;
    // The progress total adds each step's units, with negative units counted as 0.
    for (int i = 0; i < names.length; i++)
    {
      BasicStep s = m_steps.get(i);
      names[i] = s.getOperationName();
      total += Math.max(0, s.getProgressUnits());
    }
    progressor.setOperationName(msgBundle.getString("MIGRATION_OPERATION_NAME"));
    progressor.setOperationMessage(MessageFormat.format(msgBundle.getString("MIGRATION_OPERATION_MESSAGE"),
        new Object[] { m_database.getDBName(), m_database.getDBVersion(), m_database.getOldOracleHome(),
                       getCurrentOracleVersion(), m_oracleHome }));
    progressor.setSteps(names);
    progressor.setTotal(total);
    progressor.startProgressor();

    boolean ok = true;
    int preMigIndex = -1;
    int failedAt = -1;
    for (int i = 0; i < m_steps.size(); i++)
    {
      BasicStep step = m_steps.get(i);
      // The position of PRE_MIG is recorded so that backing out happens only for failures after
      // it.
      if (step.getID().equals(DBMAStepID.PRE_MIG))
        preMigIndex = i;
      progressor.progressToNextStep(false);
      step.setStepProgressor(progressor);
      try
      {
        // The stop request is checked before each step starts.
        checkCurrentThreadStatus();
        step.execute(this);
        if (step.isStepSkipped())
          Trace.out("Step " + step.getName() + " was skipped");
      }
      catch (StepExecutionException e)
      {
        // An exception from a step marked as skipped is traced and the loop moves on to the next
        // step.
        if (step.isStepSkipped())
        {
          Trace.out("Step " + step.getName() + " skipped: " + e.getMessage());
          continue;
        }
        Trace.out("Step " + step.getName() + " failed: " + e.getMessage());
        // A message is shown only when the exception has text.
        if (e.getMessage() != null)
          getMessageHandler().showMessage(e.getMessage(), 2);
        ok = false;
        failedAt = i;
      }
      catch (InterruptedException e)
      {
        // clear the stop request so that backing out can still talk to the database
        Thread.interrupted();
        Trace.out("Upgrade stopped at step " + step.getName());
        ok = false;
        failedAt = i;
      }
      catch (RuntimeException e)
      {
        Trace.out(e);
        getMessageHandler().showMessage(String.valueOf(e.getMessage()), 2);
        ok = false;
        failedAt = i;
      }
      // The first failure ends the loop; later steps do not run.
      if (!ok)
        break;
    }
    if (!ok)
    {
      progressor.progressToNextStep(true);
      // Backing out happens only for a failure at a step after PRE_MIG. With BACKUP at 0, PRE_MIG
      // at 1 and a component at 2, a failure at 2 backs out and a failure at 1 does not.
      if (preMigIndex >= 0 && failedAt > preMigIndex)
        backOut();
    }
    // The progressor is always ended, whether the run worked or failed.
    progressor.endProgressor();
    return ok;
  }

  /**
   * After a failure past the pre-upgrade step: the wizard offers the restore through the
   * post-upgrade step's cancel; silent mode restores from the backup when asked to.
   */
  private void backOut()
  {
    try
    {
      // Silent mode restores only when a restore was asked for and the backup reports success;
      // otherwise it calls the post-upgrade step's cancel. Errors are only traced, so executeSteps
      // still returns false normally.
      if (isSilentMode())
      {
        if (toRestore() && m_database.getBackupStatus())
        {
          BasicStep restore = StepFactory.getBasicStep(DBMAStepID.RESTORE_DATABASE_STEP);
          restore.execute(this);
          String done = BackendResource.getBackendResource().getMessageResource().getString("RESTORE_DB_DONE_MSG");
          getMessageHandler().showMessage(done);
          Trace.traceToStdOut(done + "\n");
        }
      }
      else
        StepFactory.getBasicStep(DBMAStepID.POST_MIG).cancel(this);
    }
    catch (Exception e)
    {
      Trace.out(e);
    }
  }

  /** Throws when the user stopped the run (the running thread was interrupted). */
  public void checkCurrentThreadStatus() throws InterruptedException
  {
    // isInterrupted does not clear the flag, which is why executeSteps clears it with
    // Thread.interrupted after catching the exception.
    if (Thread.currentThread().isInterrupted())
      throw new InterruptedException("Operation stopped");
  }

  //----------------------------------------------------------------------------------------------
  // summaries

  private static final String EOL = "\n";
  /**
   * Cell, table and title markup shared by every summary section.
   */
  private static final String TH = "<TH ALIGN=\"LEFT\" BGCOLOR=\"#cccc99\"><FONT FACE=\"ARIAL\" COLOR=\"#336699\" SIZE=\"2\">";
  private static final String TH_END = "</FONT></TH>" + EOL;
  private static final String TD = "<TD BGCOLOR=\"#f7f7e7\"><FONT FACE=\"ARIAL\" SIZE=\"2\">";
  private static final String TD_END = "</FONT></TD>" + EOL;
  private static final String TABLE = "<table BORDER=\"0\" WIDTH=\"100%\">" + EOL;
  private static final String TITLE = "<br><FONT FACE=\"ARIAL\" COLOR=\"#336699\" SIZE=\"4\">";
  private static final String TITLE_END = "</FONT><br>" + EOL;

  private static String html(String s)
  {
    if (s == null)
      return "";
    // "&" is replaced first, so the entities added for "<" and ">" are not escaped again: "a<b&c"
    // gives "a&lt;b&amp;c".
    return s.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;");
  }

  private static void row(StringBuffer sb, String[] cells, boolean header)
  {
    sb.append("<tr>");
    // Every cell is escaped; a header row uses TH cells and any other row uses TD cells.
    for (int i = 0; i < cells.length; i++)
      sb.append(header ? TH : TD).append(html(cells[i])).append(header ? TH_END : TD_END);
    sb.append("</tr>").append(EOL);
  }

  /**
   * The summary of the upgrade in HTML: mode 0 before it runs (wizard summary page), 1 after it
   * ran (results page, where the other sections are added separately).
   */
  public String getSummaryText(int mode)
  {
    ResourceBundle s = BackendResource.getBackendResource().getStringResource();
    StringBuffer sb = new StringBuffer();
    // Only mode 0 opens the html and body elements and closes them at the end; mode 1 returns a
    // fragment.
    if (mode == 0)
      sb.append("<html><body>").append(TITLE).append(s.getString("UPGRADE_SUMMARY_TITLE")).append(TITLE_END);
    // Without a database, only what was built so far is returned.
    if (m_database == null)
      return sb.toString();
    sb.append(TITLE).append(s.getString("DB_DETAIL_TITLE")).append(TITLE_END).append(TABLE);
    row(sb, new String[] { s.getString("DATABASE_NAME_LABEL"), m_database.getDBName() }, false);
    row(sb, new String[] { s.getString("CURR_OHOME_LABEL"), m_database.getOldOracleHome() }, false);
    row(sb, new String[] { s.getString("CURR_DB_VER_LABEL"), m_database.getDBVersion() }, false);
    row(sb, new String[] { s.getString("TARG_OHOME_LABEL"), m_oracleHome }, false);
    row(sb, new String[] { s.getString("TARG_DB_VER_LABEL"), getCurrentOracleVersion() }, false);
    if (m_database.getBackupLocation() != null)
      row(sb, new String[] { s.getString("BKUP_LOC_LABEL"), m_database.getBackupLocation() }, false);
    sb.append("</table>").append(EOL);

    sb.append(TITLE).append(s.getString(mode == 0 ? "MIGRATION_COMPONENTS" : "DATABASE_COMPONENTS"))
      .append(TITLE_END).append(TABLE);
    row(sb, new String[] { s.getString("NAME"), s.getString("VERSION_HEADER"), s.getString("STATUS") }, true);
    for (int i = 0; i < m_components.length; i++)
    {
      Component c = m_components[i];
      // Only components that need upgrading or must be upgraded by hand are listed.
      if (c.getState() != SubComponent.NEED_MIGRATION && c.getState() != SubComponent.MANUAL)
        continue;
      String status;
      // Manual components always show the manual text. Before the run the status is the step's
      // operation name, and after it the step's result.
      if (c.getState() == SubComponent.MANUAL)
        status = s.getString("MANUAL_MIGRATION");
      else if (mode == 0)
        status = c.getOperationName();
      else
        status = componentStatus(c, s);
      String version = c.getVersion();
      // After the run, a component that finished and was not skipped shows the new home's version
      // instead of its old one.
      if (mode == 1 && (c.isDone() || c.getRunState() == BasicStep.FINISHED) && !c.isStepSkipped())
        version = getCurrentOracleVersion();
      row(sb, new String[] { c.getName(), version, status }, false);
    }
    sb.append("</table>").append(EOL);

    if (m_warnings.size() > 0)
    {
      sb.append(TITLE).append(s.getString(mode == 0 ? "PRE_MIGRATION_CHECKS" : "POST_MIGRATION_CHECKS"))
        .append(TITLE_END);
      for (int i = 0; i < m_warnings.size(); i++)
        sb.append("<br>").append(html((String)m_warnings.elementAt(i))).append(EOL);
    }
    if (m_bTZUpgradeChoice && m_bTZUpgrade)
      sb.append("<br>").append(html(MessageFormat.format(s.getString("TZ_UPGRADE_SUMMARY"),
          new Object[] { String.valueOf(m_database.getTZVersion()), String.valueOf(m_newTZVersion) })))
        .append("<br>").append(EOL);
    // The parameter, rename, move, script and EM sections are added only to the summary before the
    // run.
    if (mode == 0)
    {
      sb.append(getParameterSummary(0));
      appendRenameDatabaseSummary(sb);
      appendMoveDatabaseFilesSummary(sb);
      appendCustomScriptSummary(sb, 0);
      appendEMSummary(sb);
      sb.append("</body></html>");
    }
    return sb.toString();
  }

  /** Result of the component's upgrade step: failed in the registry, skipped, done or failed. */
  private String componentStatus(Component c, ResourceBundle s)
  {
    // A registry failure, matched by id without regard to case, wins over the step state and shows
    // its status text as given.
    for (int i = 0; i < m_failedComps.size(); i++)
    {
      String[] f = (String[])m_failedComps.elementAt(i);
      if (f[0].equalsIgnoreCase(c.getComponentID()))
        return f[1];
    }
    if (c.isStepSkipped())
      return s.getString("STATUS_SKIPPED");
    if (c.isDone() || c.getRunState() == BasicStep.FINISHED)
      return s.getString("STATUS_SUCC");
    if (c.getRunState() == BasicStep.FAILED)
      return s.getString("STATUS_FAILED");
    return "";
  }

  /** The parameter changes in HTML; empty when there are none. */
  public String getParameterSummary(int mode)
  {
    ResourceBundle s = BackendResource.getBackendResource().getStringResource();
    if (m_database == null)
      return "";
    // The "_DONE" suffix picks the past-tense resource keys for mode 1.
    String done = mode == 0 ? "" : "_DONE";
    String[][] kinds = { { "ADD", "ADD_PARAMS" }, { "UPDATE", "UPDATE_PARAMS" },
                         { "RENAME", "RENAME_PARAMS" }, { "OBSOLETE", "OBSOLETE_PARAMS" } };
    StringBuffer sb = new StringBuffer();
    // Each change is {kind, name, old value, new value}, and the changes are grouped by kind in
    // the order of kinds.
    List<String[]> changes = m_database.getParamChanges();
    for (int k = 0; k < kinds.length; k++)
    {
      StringBuffer part = new StringBuffer();
      for (int i = 0; i < changes.size(); i++)
      {
        String[] c = changes.get(i);
        if (!c[0].equals(kinds[k][0]))
          continue;
        // A null old value shows the OLD_VALUE_CONTENT text.
        String oldValue = c[2] == null ? s.getString("OLD_VALUE_CONTENT") : c[2];
        row(part, new String[] { c[1], oldValue, c[3] == null ? "" : c[3] }, false);
      }
      // A kind with no rows gets no table and no heading.
      if (part.length() == 0)
        continue;
      sb.append("<br><b>").append(s.getString(kinds[k][1] + done)).append("</b>").append(TABLE);
      row(sb, new String[] { s.getString("NAME"), s.getString("OLD_VALUE"), s.getString("NEW_VALUE") }, true);
      sb.append(part).append("</table>").append(EOL);
    }
    // Parameters the plan does not handle are listed only when the database has a value for them.
    if (m_nonHandledParams.length > 0)
    {
      StringBuffer part = new StringBuffer();
      for (int i = 0; i < m_nonHandledParams.length; i++)
      {
        String v = m_database.getParameter(m_nonHandledParams[i]);
        if (v != null)
          row(part, new String[] { m_nonHandledParams[i], v }, false);
      }
      if (part.length() > 0)
      {
        sb.append("<br><b>").append(s.getString("UNHANDLED_PARAMS" + done)).append("</b>").append(TABLE);
        row(sb, new String[] { s.getString("NAME"), s.getString("VALUE") }, true);
        sb.append(part).append("</table>").append(EOL);
      }
    }
    // With no rows at all, the result is empty, with no title.
    if (sb.length() == 0)
      return "";
    return TITLE + s.getString("INIT_CHANGES_TITLE") + TITLE_END + "<br>"
           + s.getString(mode == 0 ? "INIT_CHANGES" : "INIT_CHANGES_DONE") + sb;
  }

  public void appendRenameDatabaseSummary(StringBuffer sb)
  {
    if (!m_cloneAttr.getRenameDatabase())
      return;
    ResourceBundle s = BackendResource.getBackendResource().getStringResource();
    sb.append(TITLE).append(s.getString("RENAME_DATABASE_NAME")).append(TITLE_END).append(TABLE);
    row(sb, new String[] { s.getString("SOURCE_DB_NAME"),
                           m_database != null ? m_database.getDBName() : "" }, false);
    row(sb, new String[] { s.getString("TARGET_DB_NAME"), m_cloneAttr.getNewGlobalDatabaseName() }, false);
    row(sb, new String[] { s.getString("SID_LABEL"), m_cloneAttr.getNewSid() }, false);
    sb.append("</table>").append(EOL);
  }

  public void appendMoveDatabaseFilesSummary(StringBuffer sb)
  {
    if (!m_cloneAttr.getMoveDatabaseFiles())
      return;
    ResourceBundle s = BackendResource.getBackendResource().getStringResource();
    sb.append(TITLE).append(s.getString("MOVE_DATABASE_FILES_NAME")).append(TITLE_END).append(TABLE);
    // Only the first non-empty of the common location, the OMF location and the map file is shown.
    if (nonEmpty(m_cloneAttr.getCommonFileLocation()))
      row(sb, new String[] { s.getString("DATABASE_FILE_LOCATION"), m_cloneAttr.getCommonFileLocation() }, false);
    else if (nonEmpty(m_cloneAttr.getOMFFileLocation()))
      row(sb, new String[] { s.getString("DB_CREATE_FILE_DEST_LABEL"), m_cloneAttr.getOMFFileLocation() }, false);
    else if (nonEmpty(m_cloneAttr.getMapFileLocation()))
      row(sb, new String[] { s.getString("MAP_FILE_LOCATION"), m_cloneAttr.getMapFileLocation() }, false);
    sb.append("</table>").append(EOL);
  }

  private static boolean nonEmpty(String s)
  {
    return s != null && s.trim().length() > 0;
  }

  public void appendCustomScriptSummary(StringBuffer sb, int mode)
  {
    String[] scripts = getCustomScripts();
    if (scripts == null || scripts.length == 0)
      return;
    ResourceBundle s = BackendResource.getBackendResource().getStringResource();
    sb.append("<br>").append(s.getString(mode == 0 ? "CUSTOM_SCRIPTS" : "POST_CUSTOM_SCRIPTS")).append(TABLE);
    row(sb, new String[] { s.getString("CUSTOM_SCRIPT_NAME_LABEL") }, true);
    for (int i = 0; i < scripts.length; i++)
      row(sb, new String[] { scripts[i] }, false);
    sb.append("</table>").append(EOL);
  }

  public void appendEMSummary(StringBuffer sb)
  {
    if (!m_commonAttr.isEMConfigSelected())
      return;
    ResourceBundle s = BackendResource.getBackendResource().getStringResource();
    sb.append(TITLE).append(s.getString("EM_CONFIGURATION_LABEL")).append(TITLE_END);
    // The text shows that EM was already configured, central mode, or a local console, in that
    // order of checks.
    sb.append(html(s.getString(m_bEMConfigured ? "EM_CONFIG_UPGRADED"
                   : m_commonAttr.isEMCentralMode() ? "EM_CONFIG_GRID_CONTROL" : "EM_CONFIG_DB_CONTROL")))
      .append("<br>").append(EOL);
  }

  /** Writes the summary and the warnings the user chose to ignore, before the upgrade runs. */
  public void createPreUpgradeResults()
  {
    // The file is written again on each call, and a failure is only traced.
    if (m_database == null || m_loggingFolder == null)
      return;
    String file = m_loggingFolder + FILE_SEPARATOR + PRE_UPGRADE_RESULTS;
    try
    {
      PrintWriter out = new PrintWriter(new FileWriter(file));
      out.print(getSummaryText(0));
      out.close();
      Trace.out("Pre-upgrade results written to " + file);
    }
    catch (IOException e)
    {
      Trace.out(e);
    }
  }

  public boolean isAnyCompSkipped()
  {
    // Any registry failure counts as a skipped component.
    if (m_failedComps.size() > 0)
      return true;
    for (int i = 0; i < m_components.length; i++)
      if (m_components[i].getState() == SubComponent.NEED_MIGRATION && m_components[i].isStepSkipped())
        return true;
    return false;
  }

  /** Components that must be upgraded by hand (SubComponent). */
  public Enumeration getManualUpgradableComps()
  {
    Vector v = new Vector();
    for (int i = 0; i < m_components.length; i++)
      if (m_components[i].getState() == SubComponent.MANUAL)
        v.addElement(m_components[i]);
    return v.elements();
  }

  /** The document that tells how to upgrade the component by hand. */
  public String getManualString(SubComponent comp)
  {
    String manual = comp.getManual();
    if (manual != null && manual.trim().length() > 0)
      return manual;
    return BackendResource.getBackendResource().getStringResource()
        .getString("DEFAULT_MIGRATION_MANUAL_DOC");
  }

  /** Components left not VALID after the upgrade, as "COMP_ID|STATUS". */
  public void setCompStatusFail(String[] compStatus)
  {
    for (int i = 0; compStatus != null && i < compStatus.length; i++)
    {
      // Entries with no "|", or starting with it, are dropped; "C1|INVALID" gives {C1, INVALID}.
      int bar = compStatus[i].indexOf('|');
      if (bar <= 0)
        continue;
      m_failedComps.addElement(new String[] { compStatus[i].substring(0, bar).trim(),
                                               compStatus[i].substring(bar + 1).trim() });
    }
  }

  //----------------------------------------------------------------------------------------------
  // files of the database and the homes

  /** Stops Database Control of the database from the old home; true when it is not running. */
  public boolean stopDBControl()
  {
    // Nothing is stopped under mode bit 4 or with no database.
    if (isModeSet(4) || m_database == null)
      return true;
    String emctl = m_database.getOldOracleHome() + FILE_SEPARATOR + "bin" + FILE_SEPARATOR
                   + (OsUtilsBase.isWindows() ? "emctl.bat" : "emctl");
    // When EM is not configured, or the old home has no emctl, there is nothing to stop.
    if (!m_bEMConfigured || !new File(emctl).isFile())
      return true;
    ResourceBundle msgBundle = BackendResource.getBackendResource().getMessageResource();
    try
    {
      // emctl of the old home runs with that home, the SID and the unique name set, its output
      // goes to emctl.log in the log folder, and the call waits for it; exit code 0 counts as
      // stopped.
      ProcessBuilder pb = new ProcessBuilder(emctl, "stop", "dbconsole");
      pb.environment().put("ORACLE_HOME", m_database.getOldOracleHome());
      pb.environment().put("ORACLE_SID", m_database.getSID());
      pb.environment().put("ORACLE_UNQNAME", m_database.getDBUniqueName());
      pb.redirectErrorStream(true);
      pb.redirectOutput(new File(m_loggingFolder, "emctl.log"));
      int rc = pb.start().waitFor();
      if (rc == 0)
        return true;
    }
    catch (Exception e)
    {
      Trace.out(e);
    }
    // The message key depends on whether the database is a cluster database and, if so, on the
    // platform.
    String key = m_database.isOPS() ? (OsUtilsBase.isWindows() ? "STOP_DBCONSOLE_WARNING_OPS_NT"
                                                                 : "STOP_DBCONSOLE_WARNING_OPS")
                                     : "DBCONSOLE_STOP_FAILED";
    // warning with continue/abort (8); the default and silent answer is abort (3)
    return getMessageHandler().showMessage(msgBundle.getString(key), 1, 8, 3) == 8;
  }

  /** Files (named by CEP COPY_FILE directives) to carry over from the old home. */
  public void storeContextFiles(String file)
  {
    // Blank names and duplicates are ignored; names are stored trimmed.
    if (file != null && file.trim().length() > 0 && !m_contextFiles.contains(file.trim()))
      m_contextFiles.addElement(file.trim());
  }

  /** Copies the stored files from the old home to the same place in the new home. */
  public void copyContextFiles()
  {
    // With the same home for old and new there is nothing to copy.
    if (m_database == null || isInplaceUpgrade())
      return;
    OsUtils osUtils = OsUtilsBase.getOsUtils();
    String oldHome = m_database.getOldOracleHome();
    for (int i = 0; i < m_contextFiles.size(); i++)
    {
      String f = (String)m_contextFiles.elementAt(i);
      // Relative names are taken under the old home. A path under the old home keeps its relative
      // place in the new one, and any other path goes to the new home's top folder under its file
      // name: with old /o/h1 and new /o/h2, "network/admin/x.ora" goes to
      // /o/h2/network/admin/x.ora and "/etc/x" to /o/h2/x.
      String src = new File(f).isAbsolute() ? f : oldHome + FILE_SEPARATOR + f;
      String dst = src.startsWith(oldHome) ? m_oracleHome + src.substring(oldHome.length())
                                            : m_oracleHome + FILE_SEPARATOR + new File(src).getName();
      // Sources that do not exist are skipped without a message.
      if (!new File(src).exists())
        continue;
      new File(dst).getParentFile().mkdirs();
      Trace.out("Copy " + src + " to " + dst);
      osUtils.copyFile(src, dst);
    }
  }

  /**
   * Keeps a copy of a file the upgrade is about to change (init, password, network files), so
   * restore can put it back. The node is where the file lives (null or the local node: here).
   */
  public void backupFile(String node, String file)
  {
    if (file == null || !new File(file).exists())
      return;
    // Each original path is saved once; later calls for it keep the first copy.
    for (int i = 0; i < m_backedUpFiles.size(); i++)
      if (m_backedUpFiles.get(i)[1].equals(file))
        return;
    File dir = new File(m_loggingFolder, "backup");
    dir.mkdirs();
    // The list size is appended so that files with the same name from different folders do not
    // overwrite each other: init.ora.0, init.ora.1.
    String copy = new File(dir, new File(file).getName() + "." + m_backedUpFiles.size()).getPath();
    // An entry is recorded only when the copy succeeded, so restore never copies from a file that
    // was not made.
    if (OsUtilsBase.getOsUtils().copyFile(file, copy))
      m_backedUpFiles.add(new String[] { node, file, copy });
  }

  /** Deletes the copies (the upgrade is kept). */
  public void removeBackupFiles()
  {
    for (int i = 0; i < m_backedUpFiles.size(); i++)
      new File(m_backedUpFiles.get(i)[2]).delete();
    m_backedUpFiles.clear();
  }

  /** Puts back the files saved by backupFile. */
  public void restoreFilesBackedup()
  {
    OsUtils osUtils = OsUtilsBase.getOsUtils();
    for (int i = 0; i < m_backedUpFiles.size(); i++)
    {
      String[] b = m_backedUpFiles.get(i);
      Trace.out("Restore " + b[1] + " from " + b[2]);
      osUtils.copyFile(b[2], b[1]);
    }
  }

  /** Puts the Oracle base and diagnostic destination chosen into the parameters. */
  public boolean updateDatabaseParameters()
  {
    if (m_database == null)
      return false;
    // diagnostic_dest takes the given destination, or else the Oracle base, and is set only when
    // that differs from its current value.
    String diag = m_diagDest;
    if ((diag == null || diag.length() == 0) && m_oracleBase != null && m_oracleBase.length() > 0)
      diag = m_oracleBase;
    if (diag != null && diag.length() > 0 && !diag.equals(m_database.getParameter("diagnostic_dest")))
      m_database.setParameter("UPDATE", "diagnostic_dest", diag);
    return true;
  }

  /** Reads from the given session whether the database is a cluster database. */
  public void detectRAC(SQLEngine engine)
  {
    try
    {
      // The cluster_database parameter is read, and only a first row of TRUE, in any case, counts
      // as a cluster.
      String[] r = engine.executeQuery(String.format(DatabaseSQLList.sGET_INITPARAM_VALUE,
                                                     "cluster_database"));
      boolean rac = r.length > 0 && r[0].trim().equalsIgnoreCase("TRUE");
      m_commonAttr.setOPS(rac);
      if (m_database != null)
        m_database.setOPS(rac);
    }
    catch (Exception e)
    {
      Trace.out(e);
    }
  }

  /** The ASM instance of this node, for work on its disk groups. */
  public ASMInstance getASMInstance()
  {
    return new ASMInstance();
  }

  /** A SYSASM session on the local ASM instance (the "+ASM" entry of oratab). */
  public class ASMInstance
  {
    public void dropFileOnDiskGroup(String diskGroup, String file) throws Exception
    {
      OsUtils osUtils = OsUtilsBase.getOsUtils();
      // When several SIDs start with "+ASM", the last one listed is used.
      String[] sids = osUtils.enumerateSIDs();
      String asmSid = null;
      for (int i = 0; sids != null && i < sids.length; i++)
        if (sids[i].startsWith("+ASM"))
          asmSid = sids[i];
      if (asmSid == null)
        throw new IOException("No ASM instance on this node");
      SQLEngine engine = Database.getSQLEngine(osUtils.getOracleHome(asmSid), asmSid);
      try
      {
        // The session is opened with an empty user and password as SYSASM, and the finally ends it
        // whether the drop worked or not.
        engine.connect("", "", "SYSASM");
        engine.executeSql("alter diskgroup " + diskGroup + " drop file '" + file + "'");
      }
      finally
      {
        engine.done();
      }
    }
  }

  //----------------------------------------------------------------------------------------------
  // plain state

  public CmdLineArgs getCmdLineArgs()
  {
    return m_cmdArgs;
  }

  public CloneAttributes getCloneAttributes()
  {
    return m_cloneAttr;
  }

  public CloneDatabaseAttributes getCloneDatabaseAttributes()
  {
    return m_cloneDbAttr;
  }

  public CloneDatabaseFileAttributes getCloneDatabaseFileAttributes()
  {
    return m_cloneDbFileAttr;
  }

  /** The control files (or else the datafiles) of a move, {name read from the database, new name} each. */
  public String[][] getFilesToMove(boolean controlfiles)
  {
    // Each entry pairs the file name read from the database with its new name.
    Vector<String[]> v = new Vector<String[]>();
    if (controlfiles)
      for (CloneControlfileAttributes f : m_cloneDbFileAttr.getControlfileAttributes())
        v.addElement(new String[] { f.getName(), f.getNewName() });
    else
      for (CloneDatafileAttributes f : m_cloneDbFileAttr.getDatafileAttributes())
        v.addElement(new String[] { f.getName(), f.getNewName() });
    return v.toArray(new String[0][]);
  }

  public CloneValidator getValidator()
  {
    return m_validator;
  }

  public HACompManager getHACompManager()
  {
    // Created on first use and then shared by every caller.
    if (m_haCompManager == null)
      m_haCompManager = new HACompManager(this);
    return m_haCompManager;
  }

  public MigSettings getMigSettings()
  {
    return m_migSettings;
  }

  public MigSystemResource getMigSystemResource()
  {
    return m_migSystemResource;
  }

  public MigParameter[] getMigParams()
  {
    return m_migParams;
  }

  public UpdateParameter[] getUpdateParams()
  {
    return m_updateParams;
  }

  public String[] getPostUpgradeScripts()
  {
    return m_postUpgradeScripts;
  }

  /** Estimated time of the upgrade {from, to, unit}, or null. */
  public String[] getUpgradeTime()
  {
    return m_upgradeTime;
  }

  /** The upgrade plan file. */
  public String getMEP()
  {
    return m_mep;
  }

  public String[] getCustomScripts()
  {
    return m_cmdArgs.m_customScripts;
  }

  /** Number of components the upgrade runs. */
  public int getComponentCount()
  {
    // Only components in NEED_MIGRATION are counted, the same ones setUpForOperation turns into
    // steps.
    int n = 0;
    for (int i = 0; i < m_components.length; i++)
      if (m_components[i].getState() == SubComponent.NEED_MIGRATION)
        n++;
    return n;
  }

  public Component[] getComponents()
  {
    return m_components;
  }

  /** Version of the new home. */
  public String getCurrentOracleVersion()
  {
    try
    {
      // Null when the home cannot be read; obtainDatabaseInformation then skips its version
      // comparison.
      return new OracleHome(m_oracleHome).getVersion();
    }
    catch (Exception e)
    {
      Trace.out(e);
      return null;
    }
  }

  public String getNewOracleHome()
  {
    return m_oracleHome;
  }

  public String getLoggingFolder()
  {
    return m_loggingFolder;
  }

  /** Marker written once the database runs from the new home; its presence means a rerun. */
  public String getWelcomeTo10gPath()
  {
    // The SID comes from the Database when one is selected, else from the common attributes; the
    // marker sits in the SID's folder above the numbered run folders.
    String sid = m_database != null ? m_database.getSID() : m_commonAttr.getSID();
    return getBaseLogDir(m_oracleHome) + FILE_SEPARATOR + sid + FILE_SEPARATOR + WELCOME_FILE;
  }

  public String getDefaultBackupDir()
  {
    // The base is the chosen Oracle base, else the one the OS utilities report for the home, else
    // the home itself. Base /u01/app with unique name db1 gives /u01/app/admin/db1/backup.
    String base = m_oracleBase;
    if (base == null || base.length() == 0)
    {
      try
      {
        base = OsUtilsBase.getOsUtils().getOracleBase(m_oracleHome);
      }
      catch (Exception e)
      {
        base = null;
      }
    }
    if (base == null || base.length() == 0)
      base = m_oracleHome;
    String name = m_database != null && m_database.getDBUniqueName() != null
                  ? m_database.getDBUniqueName() : String.valueOf(m_commonAttr.getSID());
    return base + FILE_SEPARATOR + "admin" + FILE_SEPARATOR + name + FILE_SEPARATOR + "backup";
  }

  public String getOracleBase()
  {
    return m_oracleBase;
  }

  public void setOracleBase(String base)
  {
    m_oracleBase = base;
    m_commonAttr.setOracleBase(base);
  }

  public void setDiagDest(String dest)
  {
    m_diagDest = dest;
  }

  public String getDefaultBehaviorChangesDocLocation()
  {
    return m_behaviorDocLocation;
  }

  public void setDefaultBehaviorChangesDocLocation(String location)
  {
    m_behaviorDocLocation = location;
  }

  public boolean isModeSet(int mode)
  {
    // Tests a bit: modes 5 answer true for 1 and 4 and false for 2.
    return (m_modes & mode) != 0;
  }

  public void setModes(int modes)
  {
    m_modes = modes;
  }

  public void setMode(int mode, boolean on)
  {
    // Sets or clears one bit: from 1, setMode(4, true) gives 5 and then setMode(1, false) gives 4.
    m_modes = on ? (m_modes | mode) : (m_modes & ~mode);
  }

  /** Degree of parallelism of the recompilation. */
  public String getCpuCount()
  {
    // Falls back to "1" when no degree was given or read.
    return m_cpuCount != null ? m_cpuCount : "1";
  }

  public void setCpuCount(String count)
  {
    m_cpuCount = count;
  }

  public boolean runUtlrp()
  {
    // Before a database is selected, the command-line choice is returned.
    return m_database != null ? m_database.getStateUtlrp() : m_cmdArgs.m_recompile;
  }

  /** Whether the new home has newer time zone data than the database. */
  public boolean getTZUpgrade()
  {
    return m_bTZUpgrade;
  }

  public boolean getTZUpgrdChoice()
  {
    return m_bTZUpgradeChoice;
  }

  public void setTZUpgrdChoice(boolean choice)
  {
    m_bTZUpgradeChoice = choice;
  }

  public int getNewTZVersion()
  {
    return m_newTZVersion;
  }

  /** Log mode of the database: ARCHIVELOG or NOARCHIVELOG; null before it was read. */
  public String getArchiveLogMode()
  {
    // Null before a database was read, since the log mode is known only after loadDatabaseInfo.
    if (m_database == null || m_database.getDBVersion() == null)
      return null;
    return m_database.isArchiveMode() ? "ARCHIVELOG" : "NOARCHIVELOG";
  }

  public boolean getFlashbackMode()
  {
    return m_database != null && m_database.isFlashbackOn();
  }

  /**
   * Number of guaranteed restore points; when there are some and the database archives its logs,
   * the user is warned that the archive log location needs room.
   */
  public int getGRPCount()
  {
    int n = m_database != null ? m_database.getGRPCount() : 0;
    // Each call shows the warning again when restore points exist and the database archives its
    // logs.
    if (n > 0 && m_database.isArchiveMode())
      getMessageHandler().showMessage(BackendResource.getBackendResource().getMessageResource()
          .getString("GUARANTEED_RESTORE_POINT_EXISTS"), 1);
    return n;
  }

  /** Turns archiving (and flashback) off for the upgrade. */
  public void disableArchiveLogMode(boolean disable)
  {
    m_bDisableArchiveLog = disable;
    // The settings are rebuilt only once a plan made them; before that, only the flag is kept.
    if (m_migSettings != null)
      m_migSettings = new MigSettings(disable, m_bLockNewUsers, disable && getFlashbackMode());
  }

  public void setEMRepositoryCreated(boolean created)
  {
    m_bEMRepositoryCreated = created;
  }

  public boolean isEMRepositoryCreated()
  {
    return m_bEMRepositoryCreated;
  }

  /** Set once the database was restored (results dialog). */
  public void setRestore(boolean restore)
  {
    m_bRestore = restore;
  }

  public boolean isRestore()
  {
    return m_bRestore;
  }

  public void setToRestore(boolean restore)
  {
    m_bToRestore = restore;
  }

  /** Whether a failed silent upgrade restores the database. */
  public boolean toRestore()
  {
    return m_bToRestore;
  }

  public boolean isOPS()
  {
    return m_database != null ? m_database.isOPS() : m_commonAttr.isOPS();
  }

  public boolean isInplaceUpgrade()
  {
    if (m_database == null)
      return false;
    try
    {
      // Canonical paths make links and different spellings of the same folder compare equal; when
      // they cannot be made, the plain strings are compared.
      return new File(m_database.getOldOracleHome()).getCanonicalPath()
             .equals(new File(m_oracleHome).getCanonicalPath());
    }
    catch (IOException e)
    {
      return m_database.getOldOracleHome().equals(m_oracleHome);
    }
  }

  /** Whether an earlier run of this upgrade already started the database from the new home. */
  public boolean isUpgradeRerun()
  {
    // Also false when no database is selected, even if the flag is left over.
    return m_database != null && m_bRerun;
  }

  public boolean noEntryinOratab()
  {
    return m_bNoOratabEntry;
  }

  /** Whether the database is to be registered with Oracle Restart or the cluster. */
  public boolean isHARegistrationRequired()
  {
    // The command line can turn registration off, and any error while asking HA counts as not
    // required.
    if (m_cmdArgs.skipHARegistration())
      return false;
    try
    {
      HAUtils haUtils = HAUtils.getInstance();
      return haUtils.isHASConfigured() || haUtils.isCRSConfigured();
    }
    catch (Throwable e)
    {
      Trace.out("HA registration not possible: " + e);
      return false;
    }
  }

  /** A cluster database older than 10g has no virtual IPs; the user must give them. */
  public boolean isIPsReqdFromUser()
  {
    return isOPS() && m_database != null && !m_database.isDBon10g();
  }

  /** Whether the new home is set up for a directory service (ldap.ora). */
  public boolean isDirServiceInstalled()
  {
    // TNS_ADMIN, when set, is used instead of network/admin of the new home.
    String admin = System.getenv("TNS_ADMIN");
    if (admin == null)
      admin = m_oracleHome + FILE_SEPARATOR + "network" + FILE_SEPARATOR + "admin";
    return new File(admin, "ldap.ora").isFile();
  }

  public boolean isEMAlreadyConfigured()
  {
    return m_bEMConfigured;
  }

  public boolean useRawDevices()
  {
    return m_database != null && m_database.usesRawDevices();
  }

  public HAService[] getServices(String dbName)
  {
    // Returns a new array of every service added, in the order they were added.
    HAService[] s = new HAService[m_services.size()];
    m_services.copyInto(s);
    return s;
  }

  public void addService(HAService service)
  {
    m_services.addElement(service);
  }

  //----------------------------------------------------------------------------------------------
  // StepContext

  public CommonAttributes getCommonAttributes()
  {
    return m_commonAttr;
  }

  public InitParamAttributes getInitParamAttributes()
  {
    return m_initParamAttr;
  }

  /** The session of the database being upgraded, for the home it runs from. */
  public StepSQLInterface getStepSQLInterface() throws IOException
  {
    // Null when no database is selected; obtainDatabaseInformation treats null as a failed
    // connection.
    return m_database != null ? m_database.getStepSQLInterface() : null;
  }

  public void resetStepSQLInterface()
  {
    if (m_database != null)
      m_database.resetSQLEngine();
  }

  public StepErrorHandler getStepErrorHandler()
  {
    return m_errorHandler;
  }

  public String getOracleHome()
  {
    // This is the home from the common attributes, which setSelectedDatabase sets to the
    // database's own home, not the new home that getNewOracleHome returns.
    return m_commonAttr.getOracleHome();
  }

  public NetworkUtils getNetworkUtil()
  {
    // Created on first use for the new home.
    if (m_networkUtils == null)
      m_networkUtils = new NetworkUtils(m_oracleHome);
    return m_networkUtils;
  }

  public ClusterUtils getClusterUtils()
  {
    return ClusterUtils.getInstance();
  }

  public DatabaseValidator getDatabaseValidator()
  {
    if (m_dbValidator == null)
      m_dbValidator = new DatabaseValidator(this);
    return m_dbValidator;
  }

  /** 0 file system, 1 ASM. */
  public int getStorageType()
  {
    return m_storageType;
  }

  public void setStorageType(int type)
  {
    m_storageType = type;
  }

  /** 1 normal operation, 3 restore. */
  public int getContextOperation()
  {
    return m_contextOperation;
  }

  public void setContextOperation(int operation)
  {
    m_contextOperation = operation;
  }

  /** Listeners the database is registered with; by default all listeners of the new home. */
  public String[] getListenersToUpdate()
  {
    // Read on first use. A failed read leaves an empty array, so it is not tried again.
    if (m_listeners == null)
      setListenersToUpdate();
    return m_listeners;
  }

  /** Listeners of the new home (for a cluster database, those of all its nodes). */
  public void setListenersToUpdate()
  {
    String[] l = null;
    try
    {
      l = getNetworkUtil().getAllListeners();
    }
    catch (Exception e)
    {
      Trace.out(e);
    }
    m_listeners = l != null ? l : new String[0];
  }

  public void setListenersToUpdate(String[] listeners)
  {
    m_listeners = listeners != null ? listeners : new String[0];
  }

  public boolean isDSRegistrationSelected()
  {
    return m_bDSRegistrationSelected;
  }

  public void setDSRegistrationSelected(boolean selected)
  {
    m_bDSRegistrationSelected = selected;
  }

  public boolean isDSRegistered()
  {
    return m_bDSRegistered;
  }

  public void setDSRegistered(boolean registered)
  {
    m_bDSRegistered = registered;
  }

  public void setConfigureOLSOID(boolean configure)
  {
    m_bConfigureOLSOID = configure;
  }

  public boolean isConfigureOLSOID()
  {
    return m_bConfigureOLSOID;
  }

  /** Whether the new home is shared by the nodes of the cluster. */
  public boolean validateShared()
  {
    if (!isOPS())
      return false;
    try
    {
      // Only a cluster database is checked, against the node names in its cluster attributes; any
      // error counts as not shared.
      return ClusterUtils.isShared(m_oracleHome, m_commonAttr.getOPSAttributes().getNodeNames());
    }
    catch (Exception e)
    {
      Trace.out(e);
      return false;
    }
  }

  /** Takes the node list of the cluster database from the cluster. */
  public void updateNodeList()
  {
    if (!isOPS())
      return;
    try
    {
      String[] nodes = getClusterUtils().getNodes();
      // The node list is replaced only when the cluster returns at least one node; errors are only
      // traced.
      if (nodes != null && nodes.length > 0)
        m_commonAttr.getOPSAttributes().setNodeNames(nodes);
    }
    catch (Exception e)
    {
      Trace.out(e);
    }
  }

  /** Takes the instance list of the cluster database from its configuration. */
  public void updateInstanceList()
  {
    if (!isOPS())
      return;
    try
    {
      oracle.sysman.assistants.util.ClusterDatabaseUtils cdb =
          m_commonAttr.getOPSAttributes().getClustdbUtils();
      if (cdb != null)
      {
        String[] insts = cdb.getInstances();
        // The instance list is replaced only when the configuration returns at least one instance.
        if (insts != null && insts.length > 0)
          m_commonAttr.getOPSAttributes().setInstanceNames(insts);
      }
    }
    catch (Exception e)
    {
      Trace.out(e);
    }
  }
}
