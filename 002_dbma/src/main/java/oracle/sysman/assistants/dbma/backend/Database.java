package oracle.sysman.assistants.dbma.backend;

import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.io.PrintWriter;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Vector;

import oracle.cluster.common.SoftwareModuleException;
import oracle.cluster.util.NotExistsException;
import oracle.ops.mgmt.cluster.Version;
import oracle.ops.mgmt.database.ConfigurationException;
import oracle.ops.mgmt.trace.Trace;
import oracle.sysman.assistants.dbma.backend.storage.DBFreeSpacer;
import oracle.sysman.assistants.util.ClusterDatabaseUtils;
import oracle.sysman.assistants.util.SQLRunner;
import oracle.sysman.assistants.util.attributes.CommonAttributes;
import oracle.sysman.assistants.util.attributes.CommonOPSAttributes;
import oracle.sysman.assistants.util.ha.HAService;
import oracle.sysman.assistants.util.sqlEngine.SQLEngine;
import oracle.sysman.assistants.util.sqlEngine.SQLFatalErrorException;
import oracle.sysman.assistants.util.step.StepContext;
import oracle.sysman.assistants.util.step.StepErrorHandler;
import oracle.sysman.assistants.util.step.StepSQLInterface;

/**
 * The database being upgraded: its homes and SID, the facts read from it, its files and
 * initialization parameters, the backup settings and the SQL session bound to the home it runs
 * from. The session is made for the current home and replaced when the home changes.
 */
public class Database
{
  private CompManager m_compManager;

  private String m_sid;
  private String m_oldOracleHome;
  private String m_currentOracleHome;
  private SQLEngine m_engine;
  private boolean m_bResetSQL = false;

  // facts read from the database
  private String m_dbVersion;
  private String m_dbName;
  private String m_dbUniqueName;
  private String m_dbDomain;
  private boolean m_bOPS = false;
  private boolean m_bTBDB = false;
  private boolean m_bSIHADB = false;
  private boolean m_bUsesASM = false;
  private int m_tzVersion = 0;
  private String m_sysmanTbs;
  private String m_systemTbsLocation;
  private long m_dbSize = 0;
  private String m_recoveryArea;
  private long m_recoveryAreaSize = 0;
  private boolean m_bArchiveMode = false;
  private boolean m_bFlashback = false;
  private int m_grpCount = 0;
  private String m_cpuCount = "1";
  private boolean m_bOpen = false;

  // files
  private Vector m_dataFiles = new Vector();
  private Vector m_controlFiles = new Vector();
  private String m_initFileName;
  private String m_spfile;
  private boolean m_bNewSpfile = false;
  private String m_oldSpfile;
  private Version m_oldVersion;
  private String m_dgSpfileName;
  private String m_sysauxTbsLocation;
  private String m_sysauxSQL;

  // backup
  private String m_backupLocation;
  private boolean m_bBackupStatus = false;
  private String m_restoreFile;
  private long m_freeSpaceAvailable = 0;
  private long m_backupSpaceNeeded = 0;

  // initialization parameters, lower-case name to value as read from v$parameter
  private Map<String, String> m_params = new LinkedHashMap<String, String>();
  private List<String[]> m_paramChanges = new ArrayList<String[]>();
  private boolean m_bMigParamsApplied = false;
  private Vector m_setUpSqls = new Vector();
  private Vector m_redoLogs = new Vector();
  private List<String> m_unlockedUsers = new ArrayList<String>();
  private boolean m_bRunUtlrp = true;

  public Database(CompManager compManager, String oracleHome, String sid)
  {
    m_compManager = compManager;
    m_oldOracleHome = oracleHome;
    m_currentOracleHome = oracleHome;
    m_sid = sid;
  }

  //----------------------------------------------------------------------------------------------
  // sessions

  /** A new SQL session for the instance of the given home and SID. */
  public static SQLEngine getSQLEngine(String oracleHome, String sid) throws IOException
  {
    Trace.out("Database: new SQL session for home " + oracleHome + " SID " + sid);
    return new SQLEngine(oracleHome, sid);
  }

  /** True when a SYSDBA session opens for the SID without a password. */
  public static boolean isOSAuthentication(String oracleHome, String sid)
  {
    SQLEngine engine = null;
    try
    {
      engine = getSQLEngine(oracleHome, sid);
    }
    catch (IOException e)
    {
      return false;
    }
    boolean ret = isOSAuthentication(oracleHome, sid, engine);
    try
    {
      // The probe session is ended whatever the answer; an error while ending it is ignored.
      engine.done();
    }
    catch (Exception e)
    {
    }
    return ret;
  }

  public static boolean isOSAuthentication(String oracleHome, String sid, SQLEngine engine)
  {
    if (engine == null)
      return false;
    try
    {
      // An empty user and password as SYSDBA connect only through OS authentication. Any exception
      // counts as false.
      engine.connect("", "", "SYSDBA");
      return true;
    }
    catch (Exception e)
    {
      Trace.out("No OS authentication for " + sid + " in " + oracleHome + ": " + e.getMessage());
      return false;
    }
  }

  /** The session of the current home, connected as the SYSDBA user when it is made. */
  public SQLEngine getSQLEngine() throws IOException
  {
    // Unlike engine(), a missing session is reported as an IOException.
    SQLEngine engine = engine();
    if (engine == null)
      throw new IOException("No session to " + m_sid + " of " + m_currentOracleHome);
    return engine;
  }

  public StepSQLInterface getStepSQLInterface()
  {
    // Null when no session can be made.
    return engine();
  }

  private SQLEngine engine()
  {
    // Made at first use and stored only after connectSysdba succeeds. A failed attempt leaves
    // m_engine null, so the next call tries again. Errors are traced, not thrown.
    if (m_engine == null)
    {
      try
      {
        SQLEngine engine = getSQLEngine(m_currentOracleHome, m_sid);
        engine.setSQLErrorHandler(m_compManager.getStepErrorHandler());
        connectSysdba(engine);
        m_engine = engine;
      }
      catch (Exception e)
      {
        Trace.out("Database: could not open a session: " + e.getMessage());
      }
    }
    return m_engine;
  }

  /** Ends the session so the next request makes one for the current home. */
  public void resetSQLEngine()
  {
    if (m_engine != null)
    {
      try
      {
        m_engine.done();
      }
      catch (Exception e)
      {
        Trace.out(e);
      }
      // Cleared even when done() fails, so the next use always makes a new session.
      m_engine = null;
    }
  }

  void connectSysdba(StepSQLInterface engine) throws SQLFatalErrorException, IOException,
      InterruptedException
  {
    String user = CommonAttributes.SYSDBA_USER_NAME;
    String pw = m_compManager.getCommonAttributes().getPassword(user);
    // Without a stored password the connection relies on OS authentication.
    if (pw == null || pw.length() == 0)
      engine.connect("", "", "SYSDBA");
    else
      engine.connect(user, pw, "SYSDBA");
  }

  /**
   * Switches the database to the given home: the common attributes follow and the session is
   * replaced at its next use.
   */
  public void setCurrentOracleHome(String oracleHome)
  {
    // The home is set before the reset so the next session is made for the new home.
    m_currentOracleHome = oracleHome;
    m_compManager.getCommonAttributes().setOracleHome(oracleHome);
    resetSQLEngine();
  }

  public String getCurrentOracleHome()
  {
    return m_currentOracleHome;
  }

  /** Set while a cluster database is bounced, so the session is renewed after the bounce. */
  public void setResetSQL(boolean reset)
  {
    m_bResetSQL = reset;
  }

  //----------------------------------------------------------------------------------------------
  // facts

  /**
   * Reads the facts of the open database through the given session. Returns false when the
   * database does not answer.
   */
  boolean loadDatabaseInfo(StepSQLInterface engine) throws SQLFatalErrorException, IOException,
      InterruptedException
  {
    String[] r = engine.executeQuery(DatabaseSQLList.sCHECK_DB_OPEN);
    // Any status beginning with OPEN counts as open.
    m_bOpen = r.length > 0 && r[0].trim().toUpperCase().startsWith("OPEN");
    m_dbVersion = first(engine.executeQuery(DatabaseSQLList.sGetDBVersion), null);
    // Without a version nothing else is read and the caller gets false.
    if (m_dbVersion == null)
      return false;
    m_dbName = first(engine.executeQuery(DatabaseSQLList.sGetDBName), m_sid);
    m_dbUniqueName = first(engine.executeQuery(DatabaseSQLList.sGetDBUniqueName), m_dbName);
    m_dbDomain = first(engine.executeQuery(DatabaseSQLList.sGetDBDomain), "");
    // A database that is not open gets only its version and names. Files, parameters and the other
    // facts keep their earlier values.
    if (!m_bOpen)
      return true;

    m_dataFiles = toVector(engine.executeQuery(DatabaseSQLList.sGetDatafile8iUp));
    m_controlFiles = toVector(engine.executeQuery(DatabaseSQLList.sGetControlfile));
    String sp = first(opt(engine, DatabaseSQLList.sSpFileNameUsed), "");
    // A blank answer, or an error inside opt, leaves no old spfile. That null decides
    // getDGSpfileName and whether "spfile" is dropped from the parameters.
    m_oldSpfile = sp.trim().length() > 0 ? sp.trim() : null;
    m_cpuCount = first(opt(engine, DatabaseSQLList.sGET_CPU_COUNT), "1");
    m_bArchiveMode = "ARCHIVELOG".equalsIgnoreCase(
        first(opt(engine, DatabaseSQLList.sGET_ARCHIVE_LOG_MODE), ""));
    m_bFlashback = "YES".equalsIgnoreCase(first(opt(engine, DatabaseSQLList.sGET_FLASHBACK_MODE), ""));
    m_grpCount = toInt(first(opt(engine, DatabaseSQLList.sCHECK_GRPS_EXIST), "0"));
    // The parallel_server query is evaluated as an argument either way, but its answer is used
    // only when cluster_database gives no row. If neither answers, the value is FALSE.
    String cluster = first(opt(engine, String.format(DatabaseSQLList.sGET_INITPARAM_VALUE,
        "cluster_database")), first(opt(engine, DatabaseSQLList.sParallelServer), "FALSE"));
    m_bOPS = "TRUE".equalsIgnoreCase(cluster.trim());
    m_sysmanTbs = first(opt(engine, DatabaseSQLList.sGET_SYSMAN_TBSP), null);
    String sysDf = first(opt(engine, DatabaseSQLList.sGetSystemDatafile), null);
    // Falls back to the first data file when the system data file is not answered.
    if (sysDf == null && m_dataFiles.size() > 0)
      sysDf = (String)m_dataFiles.elementAt(0);
    if (sysDf != null)
      m_systemTbsLocation = parentOf(sysDf);
    String[][] sizes = engine.getResultFromQuery(DatabaseSQLList.sGET_DATABASE_FILES_SIZE);
    // Only the second column of the first row is used. A shorter answer leaves m_dbSize unchanged.
    if (sizes.length > 0 && sizes[0].length > 1)
      m_dbSize = toLong(sizes[0][1]);
    m_recoveryArea = first(opt(engine, String.format(DatabaseSQLList.sGET_INITPARAM_VALUE,
        "db_recovery_file_dest")), null);
    // A blank setting counts as no recovery area.
    if (m_recoveryArea != null && m_recoveryArea.trim().length() == 0)
      m_recoveryArea = null;
    m_recoveryAreaSize = toLong(first(opt(engine, String.format(
        DatabaseSQLList.sGET_INITPARAM_VALUE, "db_recovery_file_dest_size")), "0"));
    // One data file name starting with "+" marks the whole database as on ASM, and the loop stops
    // there.
    for (int i = 0; i < m_dataFiles.size() && !m_bUsesASM; i++)
      m_bUsesASM = ((String)m_dataFiles.elementAt(i)).startsWith("+");
    m_tzVersion = toInt(first(opt(engine, "select version from v$timezone_file"), "0"));
    // Must come after m_oldSpfile is read, because loadInitParams drops the "spfile" entry when
    // one is in use.
    loadInitParams(engine);
    return true;
  }

  /** Reads the parameters the database does not take by default. */
  private void loadInitParams(StepSQLInterface engine) throws SQLFatalErrorException,
      IOException, InterruptedException
  {
    m_params.clear();
    String[] names = engine.executeQuery("select name from v$parameter where isdefault='FALSE';");
    for (int i = 0; i < names.length; i++)
    {
      String name = names[i].trim().toLowerCase();
      // Names are lower-cased so getParameter lookups match. A repeated name keeps its first
      // value.
      if (name.length() == 0 || m_params.containsKey(name))
        continue;
      // One query per parameter. The value is trimmed, and a parameter without a row is stored as
      // "".
      String value = first(engine.executeQuery(String.format(
          DatabaseSQLList.sGET_INITPARAM_VALUE, name)), "");
      m_params.put(name, value);
    }
    // With an spfile in use, the "spfile" entry is dropped, so createInitOra never writes an
    // spfile line.
    if (m_oldSpfile != null)
      m_params.remove("spfile");
  }

  public boolean isDBOpenedAtLoad()
  {
    return m_bOpen;
  }

  public String getSID()
  {
    return m_sid;
  }

  /** The SID that a renamed database runs under; the session is replaced at its next use. */
  public void setSID(String sid)
  {
    // Set before the reset so the next session is made for the new SID.
    m_sid = sid;
    resetSQLEngine();
  }

  public String getDBName()
  {
    return m_dbName;
  }

  public void setDBName(String name)
  {
    m_dbName = name;
  }

  public String getDBUniqueName()
  {
    // Falls back to the database name while the unique name is unknown.
    return m_dbUniqueName != null ? m_dbUniqueName : m_dbName;
  }

  public String getDBDomain()
  {
    return m_dbDomain;
  }

  public String getDBVersion()
  {
    return m_dbVersion;
  }

  private boolean versionAtLeast(String v)
  {
    // An unknown version never compares as at least anything.
    return m_dbVersion != null && OracleDBVersion.compareVersion(m_dbVersion, v) >= 0;
  }

  /** The source is 10g or later (it has SYSAUX). */
  public boolean isDBon10g()
  {
    return versionAtLeast("10.0");
  }

  public boolean isDBon101()
  {
    return m_dbVersion != null && m_dbVersion.startsWith("10.1");
  }

  public boolean isDBon102()
  {
    return m_dbVersion != null && m_dbVersion.startsWith("10.2");
  }

  /** The source is 11.2 or later, whose cluster resources are kept by the HA stack. */
  public boolean isDBonTB()
  {
    return versionAtLeast("11.2");
  }

  /** An 11.2 cluster database with its resource already registered. */
  public boolean isTBDB()
  {
    return m_bTBDB;
  }

  void setTBDB(boolean b)
  {
    m_bTBDB = b;
  }

  /** A single-instance database registered with Oracle Restart. */
  public boolean isSIHADB()
  {
    return m_bSIHADB;
  }

  void setSIHADB(boolean b)
  {
    m_bSIHADB = b;
  }

  public boolean isOPS()
  {
    return m_bOPS;
  }

  void setOPS(boolean b)
  {
    m_bOPS = b;
  }

  public boolean isDBUsesASM()
  {
    return m_bUsesASM;
  }

  public boolean usesRawDevices()
  {
    for (int i = 0; i < m_dataFiles.size(); i++)
    {
      String f = (String)m_dataFiles.elementAt(i);
      try
      {
        // An error on one file is traced and the remaining files are still checked.
        if (m_compManager.getClusterUtils().isRaw(f))
          return true;
      }
      catch (Exception e)
      {
        Trace.out(e);
      }
    }
    return false;
  }

  /** Files on a cluster file system: shared by the nodes and neither raw nor ASM. */
  public boolean usesCFS()
  {
    // Raw or ASM storage rules CFS out, and only the directory of the first data file is tested
    // for sharing.
    if (!m_bOPS || m_bUsesASM || m_dataFiles.size() == 0)
      return false;
    try
    {
      CommonOPSAttributes opsAttr = m_compManager.getCommonAttributes().getOPSAttributes();
      return m_compManager.getClusterUtils().isShared(
          parentOf((String)m_dataFiles.elementAt(0)), opsAttr.getNodeNames()) && !usesRawDevices();
    }
    catch (Exception e)
    {
      Trace.out(e);
      return false;
    }
  }

  public int getTZVersion()
  {
    return m_tzVersion;
  }

  public String getSysmanTablespace()
  {
    return m_sysmanTbs;
  }

  public String getSystemTbsLocation()
  {
    return m_systemTbsLocation;
  }

  /** Size of the database files in MB. */
  public long getDatabaseSize()
  {
    return m_dbSize;
  }

  public String getRecoveryArea()
  {
    return m_recoveryArea;
  }

  /** Recovery area size in bytes. */
  public long getRecoveryAreaSize()
  {
    return m_recoveryAreaSize;
  }

  public String getCpuCount()
  {
    return m_cpuCount;
  }

  public boolean isArchiveMode()
  {
    return m_bArchiveMode;
  }

  public void setDBinArchiveMode(boolean b)
  {
    m_bArchiveMode = b;
  }

  public boolean isFlashbackOn()
  {
    return m_bFlashback;
  }

  public int getGRPCount()
  {
    return m_grpCount;
  }

  public String getUndoTablespace(StepSQLInterface engine) throws SQLFatalErrorException,
      IOException, InterruptedException
  {
    return first(engine.executeQuery(String.format(DatabaseSQLList.sGET_INITPARAM_VALUE,
        "undo_tablespace")), null);
  }

  public boolean isUndoManagementAuto(StepSQLInterface engine) throws SQLFatalErrorException,
      IOException, InterruptedException
  {
    return "AUTO".equalsIgnoreCase(first(engine.executeQuery(String.format(
        DatabaseSQLList.sGET_INITPARAM_VALUE, "undo_management")), ""));
  }

  /** Services of the database as known to the cluster configuration. */
  public HAService[] getHAService()
  {
    return m_compManager.getServices(getDBUniqueName());
  }

  /** Running instances of the cluster database (or the instance of a single-instance one). */
  public String[] getActiveInstances(String gdbName) throws ConfigurationException
  {
    List<String> active = new ArrayList<String>();
    try
    {
      if (m_bOPS)
      {
        CommonOPSAttributes opsAttr = m_compManager.getCommonAttributes().getOPSAttributes();
        ClusterDatabaseUtils cdb = opsAttr.getClustdbUtils();
        String[] insts = opsAttr.getInstanceNames();
        for (int i = 0; insts != null && i < insts.length; i++)
          if (cdb != null && cdb.isRunning(insts[i]))
            active.add(insts[i]);
      }
      else if (isDBStarted(engine(), null))
        active.add(m_sid);
    }
    catch (Exception e)
    {
      // Any failure, the session probe included, becomes a ConfigurationException carrying only
      // the message.
      throw new ConfigurationException(e.getMessage());
    }
    return active.toArray(new String[active.size()]);
  }

  //----------------------------------------------------------------------------------------------
  // homes and files

  public String getOldOracleHome()
  {
    return m_oldOracleHome;
  }

  public String getInitFileName()
  {
    // Computed once at first use, e.g. SID "orcl" gives <logging folder>/initorcl.ora. A later
    // setSID does not change it.
    if (m_initFileName == null)
      m_initFileName = m_compManager.getLoggingFolder() + CompManager.FILE_SEPARATOR + "init"
                       + m_sid + ".ora";
    return m_initFileName;
  }

  public void setInitFileName(String name)
  {
    m_initFileName = name;
  }

  public String getSpfile()
  {
    return m_spfile;
  }

  /** The spfile made for the new home; the instance starts from it from now on. */
  public void setSpfile(String spfile)
  {
    m_spfile = spfile;
    // A non-null spfile stops databaseStartup from adding the upgrade parameter file; null brings
    // it back.
    m_bNewSpfile = spfile != null;
  }

  public String getOldSpfile()
  {
    return m_oldSpfile;
  }

  public void setOldSpfile(String spfile)
  {
    m_oldSpfile = spfile;
  }

  public Version getOldVersion()
  {
    return m_oldVersion;
  }

  public void setOldVersion(Version version)
  {
    m_oldVersion = version;
  }

  /** Spfile of the database on a disk group ("+DG/..."), or null. */
  public String getDGSpfileName()
  {
    // Without an explicit name, an old spfile on a disk group stands in.
    if (m_dgSpfileName == null && m_oldSpfile != null && m_oldSpfile.startsWith("+"))
      return m_oldSpfile;
    return m_dgSpfileName;
  }

  public void setDGSpfileName(String name)
  {
    m_dgSpfileName = name;
  }

  /** Disk group part ("DG" of "+DG/db/spfile.ora") of the disk group spfile. */
  public String getDGNameOfSpfile()
  {
    String dg = getDGSpfileName();
    if (dg == null || !dg.startsWith("+"))
      return null;
    int slash = dg.indexOf('/');
    // "+DATA" with no slash gives "DATA".
    return slash > 0 ? dg.substring(1, slash) : dg.substring(1);
  }

  public Vector getDataFileList()
  {
    return m_dataFiles;
  }

  public void setDataFileList(Vector files)
  {
    m_dataFiles = files;
  }

  public Vector getControlFileList()
  {
    return m_controlFiles;
  }

  public void setControlFileList(Vector files)
  {
    m_controlFiles = files;
  }

  public String getSysauxTbsLocation()
  {
    return m_sysauxTbsLocation;
  }

  public void setSysauxTbsLocation(String location)
  {
    m_sysauxTbsLocation = location;
  }

  /** The statement creating SYSAUX for a source older than 10g. */
  public String getSysauxSQL()
  {
    // Built once. Defaults are 500M size, 10M next and UNLIMITED max. The file is sysaux01.dbf in
    // the system tablespace directory, or else the logging folder, so "/u01/db" gives
    // "/u01/db/sysaux01.dbf".
    if (m_sysauxSQL == null)
    {
      CmdLineArgs args = m_compManager.getCmdLineArgs();
      String file = args.m_sysauxDatafile;
      if (file == null || file.trim().length() == 0)
        file = (m_systemTbsLocation != null ? m_systemTbsLocation : m_compManager.getLoggingFolder())
               + CompManager.FILE_SEPARATOR + "sysaux01.dbf";
      String next = args.m_sysauxDfSizeNext != null ? args.m_sysauxDfSizeNext : "10M";
      String max = args.m_sysauxDfSizeMax != null ? args.m_sysauxDfSizeMax : "UNLIMITED";
      setSysauxSQL(file, args.m_sysauxDfSize != null ? args.m_sysauxDfSize : "500M",
                   "AUTOEXTEND ON NEXT " + next + " MAXSIZE " + max, false);
      // Holds the file path, not a directory.
      m_sysauxTbsLocation = file;
    }
    return m_sysauxSQL;
  }

  public void setSysauxSQL(String file, String size, String autoextend, boolean reuse)
  {
    // The file name goes inside single quotes unchanged apart from trimming.
    m_sysauxSQL = "CREATE TABLESPACE SYSAUX DATAFILE '" + file.trim() + "' SIZE " + size
                  + (reuse ? " REUSE " : " ") + autoextend
                  + " EXTENT MANAGEMENT LOCAL SEGMENT SPACE MANAGEMENT AUTO";
  }

  public boolean checkExistingSysauxTbs()
  {
    try
    {
      return getSQLEngine().executeQuery(DatabaseSQLList.sCHECK_SYSAUX_TBS).length > 0;
    }
    catch (Exception e)
    {
      Trace.out(e);
      return false;
    }
  }

  /** True when the named file already belongs to a tablespace of the database. */
  public boolean checkDatafilePartOfTbs(String file)
  {
    for (int i = 0; i < m_dataFiles.size(); i++)
      if (new File((String)m_dataFiles.elementAt(i)).getAbsoluteFile()
          .equals(new File(file).getAbsoluteFile()))
        return true;
    return false;
  }

  //----------------------------------------------------------------------------------------------
  // backup

  public String getBackupLocation()
  {
    return m_backupLocation;
  }

  public void setBackupLocation(String location)
  {
    // A blank location is stored as null.
    m_backupLocation = (location != null && location.trim().length() == 0) ? null : location;
  }

  public boolean getBackupStatus()
  {
    return m_bBackupStatus;
  }

  public void setBackupStatus(boolean status)
  {
    m_bBackupStatus = status;
  }

  public String getRestoreFile()
  {
    return m_restoreFile;
  }

  public void setRestoreFile(String file)
  {
    m_restoreFile = file;
  }

  public void setFreeSpaceAvailable(long space)
  {
    m_freeSpaceAvailable = space;
  }

  public long getFreeSpaceAvailable()
  {
    return m_freeSpaceAvailable;
  }

  public void setBackupSpaceNeeded(long space)
  {
    m_backupSpaceNeeded = space;
  }

  public long getBackupSpaceNeeded()
  {
    return m_backupSpaceNeeded;
  }

  //----------------------------------------------------------------------------------------------
  // start and stop

  public boolean isDBOpen(StepSQLInterface engine, StepErrorHandler errHandler)
  {
    try
    {
      // The step error handler is taken off during the probe so a failing query does not reach it.
      // It is put back in finally, even on error.
      engine.setSQLErrorHandler(null);
      String[] r = engine.executeQuery(DatabaseSQLList.sCHECK_DB_OPEN);
      return r.length > 0 && r[0].trim().toUpperCase().startsWith("OPEN");
    }
    catch (Exception e)
    {
      return false;
    }
    finally
    {
      engine.setSQLErrorHandler(errHandler);
    }
  }

  public boolean isDBStarted(StepSQLInterface engine, StepErrorHandler errHandler)
  {
    try
    {
      engine.setSQLErrorHandler(null);
      String[] r = engine.executeQuery(DatabaseSQLList.sCHECK_DB_STARTED);
      // Started means the first row reads as a number above 0.
      return r.length > 0 && toInt(r[0]) > 0;
    }
    catch (Exception e)
    {
      return false;
    }
    finally
    {
      engine.setSQLErrorHandler(errHandler);
    }
  }

  /** Shuts the instance down (immediate) when it is started. */
  public void databaseShutdown(StepContext stepContext) throws SQLFatalErrorException,
      IOException, InterruptedException
  {
    databaseShutdown(stepContext, 0);
  }

  /** mode 0 shuts down immediate, any other value aborts. */
  public void databaseShutdown(StepContext stepContext, int mode) throws SQLFatalErrorException,
      IOException, InterruptedException
  {
    StepSQLInterface engine = stepContext.getStepSQLInterface();
    // Connects first so the check runs on a SYSDBA session. An instance already down is left
    // alone.
    connectSysdba(engine);
    if (!isDBStarted(engine, stepContext.getStepErrorHandler()))
    {
      Trace.out("Database " + m_sid + " is already down");
      return;
    }
    Trace.out("Shutting down " + m_sid + " from " + m_currentOracleHome);
    // Any mode other than 0 aborts.
    engine.shutdown(mode == 0 ? "immediate" : "abort");
  }

  /**
   * Starts the instance from the current home with the given clause ("UPGRADE", "mount", ...).
   * Away from the source home (and in place) the upgrade parameter file is used until the spfile
   * of the new home has been made.
   */
  public void databaseStartup(StepContext stepContext, String startupClause)
    throws SQLFatalErrorException, IOException, InterruptedException
  {
    StepSQLInterface engine = stepContext.getStepSQLInterface();
    connectSysdba(engine);
    String clause = startupClause == null ? "" : startupClause.trim();
    // The upgrade parameter file is used only until setSpfile records a new spfile. It is also
    // used only when the instance runs away from the source home or the upgrade is in place. A
    // start from the source home in an upgrade that is not in place adds no pfile clause.
    if (!m_bNewSpfile && (!m_currentOracleHome.equals(m_oldOracleHome) || m_compManager.isInplaceUpgrade()))
    {
      File init = new File(getInitFileName());
      // An existing file is kept as written; it is made here only when missing.
      if (!init.exists())
        createInitOra();
      clause = clause + " pfile='" + getInitFileName() + "'";
    }
    Trace.out("Starting " + m_sid + " from " + m_currentOracleHome + ": startup " + clause);
    engine.startup(clause.trim());
    // Whatever addSetUpSql registered runs again after every start, including each bounce.
    runSetUpSqls(stepContext);
  }

  /** Restarts the instance with the given clause, in the home it currently runs from. */
  public void bounceDBDuringMigration(StepContext stepContext, String startupClause)
    throws SQLFatalErrorException, IOException, InterruptedException
  {
    if (m_bOPS)
    {
      try
      {
        shutdownOPSDuringMigration();
      }
      catch (ConfigurationException e)
      {
        // Cluster configuration errors reach the caller as SQLFatalErrorException.
        throw new SQLFatalErrorException(e.getMessage());
      }
    }
    else
      databaseShutdown(stepContext);
    // The step session is replaced between the stop and the start, so the start goes through a new
    // session.
    if (m_bResetSQL)
      m_compManager.resetStepSQLInterface();
    databaseStartup(stepContext, startupClause);
  }

  /**
   * Restarts the database in upgrade mode for the time zone data upgrade. (The cluster stack
   * errors are those of a database that the HA stack restarts.)
   */
  public void bounceDBForTZUpgrade(StepContext stepContext) throws SQLFatalErrorException,
      IOException, InterruptedException, SoftwareModuleException, NotExistsException
  {
    bounceDBDuringMigration(stepContext, "UPGRADE");
  }

  /** Restarts the database normally after the time zone data upgrade started. */
  public void bounceBackDBForTZUpgrade(StepContext stepContext) throws SQLFatalErrorException,
      IOException, InterruptedException, SoftwareModuleException, NotExistsException
  {
    bounceDBDuringMigration(stepContext, "");
  }

  /** Stops all the instances of the cluster database. */
  public void shutdownOPSDuringMigration() throws ConfigurationException
  {
    CommonOPSAttributes opsAttr = m_compManager.getCommonAttributes().getOPSAttributes();
    ClusterDatabaseUtils cdb = opsAttr.getClustdbUtils();
    // Without cluster utilities, the exception message is the unique name.
    if (cdb == null)
      throw new ConfigurationException(getDBUniqueName());
    try
    {
      setCredentialsToCDBUtils(cdb);
      if (cdb.isRunning())
        cdb.stop("immediate");
    }
    catch (Exception e)
    {
      throw new ConfigurationException(e.getMessage());
    }
  }

  /** Starts all the instances of the cluster database again. */
  public void restartOPSDuringMigration(StepContext stepContext) throws SQLFatalErrorException
  {
    CommonOPSAttributes opsAttr = m_compManager.getCommonAttributes().getOPSAttributes();
    ClusterDatabaseUtils cdb = opsAttr.getClustdbUtils();
    try
    {
      setCredentialsToCDBUtils(cdb);
      // A running database is stopped first, so start always begins from a stopped state.
      if (cdb.isRunning())
        cdb.stop("immediate");
      cdb.start();
    }
    catch (Exception e)
    {
      throw new SQLFatalErrorException(e.getMessage());
    }
    // The step session is replaced after the start.
    m_compManager.resetStepSQLInterface();
  }

  public void setCredentialsToCDBUtils(ClusterDatabaseUtils cdbUtils)
  {
    String user = CommonAttributes.SYSDBA_USER_NAME;
    cdbUtils.setCredentials(user, m_compManager.getCommonAttributes().getPassword(user), "SYSDBA");
  }

  /** Sets the cluster parameter for the next start of the cluster database. */
  public void setParallelServer(String value)
  {
    // parallel_server gives way to cluster_database. The change is not recorded in
    // getParamChanges.
    m_params.remove("parallel_server");
    m_params.put("cluster_database", value);
  }

  /** SQL that must run again each time the database is started during the upgrade. */
  public void addSetUpSql(SQLRunner sql)
  {
    // An entry equal to one already registered is not added again, so it runs once per start.
    if (!m_setUpSqls.contains(sql))
      m_setUpSqls.addElement(sql);
  }

  public void removeSetUpSql(SQLRunner sql)
  {
    m_setUpSqls.removeElement(sql);
  }

  private void runSetUpSqls(StepContext stepContext) throws SQLFatalErrorException,
      IOException, InterruptedException
  {
    for (int i = 0; i < m_setUpSqls.size(); i++)
      ((SQLRunner)m_setUpSqls.elementAt(i)).runSQL(stepContext.getStepSQLInterface(),
                                                     stepContext.getStepErrorHandler());
  }

  //----------------------------------------------------------------------------------------------
  // redo logs and users

  /** Redo log files (DBFreeSpacer.Redologs) to add before the upgrade. */
  public void storeRedoLogs(Vector redoLogs)
  {
    // Null means no redo logs to add.
    m_redoLogs = redoLogs == null ? new Vector() : redoLogs;
  }

  /**
   * Adds the redo logs asked for, then drops the groups that were there before and are smaller
   * than the new ones.
   */
  public void alterRedologs() throws SQLFatalErrorException, IOException, InterruptedException
  {
    if (m_redoLogs.size() == 0)
      return;
    StepSQLInterface engine = m_compManager.getStepSQLInterface();
    // The existing groups are read before any log is added, so the groups added below are never
    // dropped.
    String[] oldGroups = engine.executeQuery(DatabaseSQLList.sGetRedoLogGroup);
    long minBytes = Long.MAX_VALUE;
    for (int i = 0; i < m_redoLogs.size(); i++)
    {
      DBFreeSpacer.Redologs log = (DBFreeSpacer.Redologs)m_redoLogs.elementAt(i);
      long kb = DBFreeSpacer.toKbytes(log.getSize(), log.getUnit());
      // minBytes ends as the smallest requested size in bytes. If toKbytes gives 51200 for the
      // smallest log, minBytes is 52428800, and only old groups below that are dropped.
      minBytes = Math.min(minBytes, kb * 1024);
      engine.executeSql(String.format(DatabaseSQLList.sADD_REDOLOG_FILE, log.getName(), kb + "K"));
    }
    String[][] logs = engine.getResultFromQuery(DatabaseSQLList.sGET_REDOLOGS);
    for (int g = 0; g < oldGroups.length; g++)
    {
      String group = oldGroups[g].trim();
      long bytes = 0;
      // The size comes from the third column of the row whose first column is the group. With
      // several rows the last one wins. A group with no row counts as 0 bytes and is dropped.
      for (int i = 0; i < logs.length; i++)
        if (logs[i].length > 2 && logs[i][0].trim().equals(group))
          bytes = toLong(logs[i][2]);
      if (bytes >= minBytes)
        continue;
      // At most five rounds of log switch and checkpoint try to move the group off CURRENT or
      // ACTIVE. After the fifth, the drop is issued whatever the status.
      for (int n = 0; n < 5; n++)
      {
        String status = first(engine.executeQuery(String.format(DatabaseSQLList.sGET_STATUS_LOG_FILE,
            group)), "");
        if (!status.equalsIgnoreCase("CURRENT") && !status.equalsIgnoreCase("ACTIVE"))
          break;
        engine.executeSql(DatabaseSQLList.sSWITCH_LOGFILE);
        engine.executeSql(DatabaseSQLList.sCHKPOINT_LOGFILE);
      }
      engine.executeSql(String.format(DatabaseSQLList.sDROP_LOG_FILE, group));
    }
    // Emptied so that a second call adds and drops nothing.
    m_redoLogs = new Vector();
  }

  /** Unlocks the locked schemas of the installed components for the upgrade. */
  public void unlockUsers() throws SQLFatalErrorException, IOException, InterruptedException
  {
    StepSQLInterface engine = m_compManager.getStepSQLInterface();
    String[] users;
    try
    {
      users = engine.executeQuery("select username from dba_users where account_status like "
          + "'%LOCKED%' and username in (select schema from dba_registry);");
    }
    catch (SQLFatalErrorException e)
    {
      // When the locked users cannot be read, nothing is unlocked and nothing is recorded.
      Trace.out("Locked users not read: " + e.getMessage());
      return;
    }
    for (int i = 0; i < users.length; i++)
    {
      String user = users[i].trim();
      // Blank rows and names already unlocked are skipped, so revertUserAccountStatus locks each
      // account once.
      if (user.length() == 0 || m_unlockedUsers.contains(user))
        continue;
      // Double quotes are removed from the name before it is placed in double quotes.
      engine.executeSql("alter user \"" + user.replace("\"", "") + "\" account unlock;");
      // Recorded only after the unlock returned; a failing unlock throws before this.
      m_unlockedUsers.add(user);
    }
  }

  /** Locks again the accounts that unlockUsers opened. */
  public void revertUserAccountStatus() throws IOException
  {
    StepSQLInterface engine = m_compManager.getStepSQLInterface();
    String[] sqls = revertUserAccountStatusSqls();
    for (int i = 0; i < sqls.length; i++)
    {
      // Each lock is tried on its own. A failure is traced and the rest still run.
      try
      {
        engine.executeSql(sqls[i]);
      }
      catch (Exception e)
      {
        Trace.out(e);
      }
    }
    // Emptied even when some locks failed.
    m_unlockedUsers.clear();
  }

  public String[] revertUserAccountStatusSqls()
  {
    String[] sqls = new String[m_unlockedUsers.size()];
    for (int i = 0; i < sqls.length; i++)
      sqls[i] = "alter user \"" + m_unlockedUsers.get(i).replace("\"", "") + "\" account lock;";
    return sqls;
  }

  //----------------------------------------------------------------------------------------------
  // recompile

  public void setStateUltrp(boolean run)
  {
    m_bRunUtlrp = run;
  }

  public boolean getStateUtlrp()
  {
    return m_bRunUtlrp;
  }

  //----------------------------------------------------------------------------------------------
  // initialization parameters

  public Map<String, String> getInitParams()
  {
    return m_params;
  }

  /** Parameter changes made for the upgrade: {kind, name, old value, new value}. */
  public List<String[]> getParamChanges()
  {
    return m_paramChanges;
  }

  public String getParameter(String name)
  {
    return m_params.get(name.toLowerCase());
  }

  /** Sets a parameter and records the change under the given kind (UPDATE, ADD, RENAME ...). */
  void setParameter(String kind, String name, String value)
  {
    String key = name.toLowerCase();
    String old = m_params.get(key);
    m_params.put(key, value);
    // When the parameter had no value, the change is recorded as ADD whatever kind was given.
    m_paramChanges.add(new String[] { old == null ? "ADD" : kind, key, old, value });
  }

  void removeParameter(String kind, String name)
  {
    String key = name.toLowerCase();
    String old = m_params.remove(key);
    // Nothing is recorded for a name that was not set.
    if (old != null)
      m_paramChanges.add(new String[] { kind, key, old, null });
  }

  /** Applies an update of the upgrade plan (or a value the user gave) to the parameters. */
  public void setUpdateParameter(UpdateParameter param)
  {
    // getNewValue sees the current value, which may be null. A null answer leaves the parameter as
    // it is.
    String newValue = param.getNewValue(getParameter(param.getName()));
    if (newValue != null)
      setParameter("UPDATE", param.getName(), newValue);
  }

  /** Leaves the parameter out of the new parameter files. */
  public void setObsoleteParameter(String name)
  {
    removeParameter("OBSOLETE", name);
  }

  void renameParameter(RenameParameter param)
  {
    String old = m_params.remove(param.getOldName().toLowerCase());
    // A parameter that is not set is not renamed and nothing is recorded.
    if (old == null)
      return;
    // Without a new value, the old one moves to the new name. The record's fourth element is
    // "newname=value", e.g. {"RENAME", "a", "1", "b=1"}.
    String value = param.getNewValue() != null ? param.getNewValue() : old;
    m_params.put(param.getNewName().toLowerCase(), value);
    m_paramChanges.add(new String[] { "RENAME", param.getOldName().toLowerCase(), old,
                                      param.getNewName().toLowerCase() + "=" + value });
  }

  /**
   * Sets the parameters the upgrade itself needs (MEP Migration section), keeping the old values,
   * and writes the parameter file.
   */
  public void applyMigInitParameters(StepContext stepContext) throws IOException
  {
    // Applies once, and again only after applyOldMigParameters has cleared the flag.
    if (m_bMigParamsApplied)
      return;
    MigParameter[] migParams = m_compManager.getMigParams();
    for (int i = 0; migParams != null && i < migParams.length; i++)
    {
      // The old value is kept in the MigParameter itself, so applyOldMigParameters must get the
      // same objects to restore it. These changes are not recorded in getParamChanges.
      migParams[i].setOldValue(getParameter(migParams[i].getName()));
      m_params.put(migParams[i].getName().toLowerCase(), migParams[i].getValue());
    }
    m_bMigParamsApplied = true;
    createInitOra();
  }

  public boolean areMigParamsApplied()
  {
    return m_bMigParamsApplied;
  }

  /** Puts back the values the migration parameters replaced and rewrites the parameter file. */
  public void applyOldMigParameters(MigParameter[] migParams) throws IOException
  {
    if (!m_bMigParamsApplied)
      return;
    for (int i = 0; migParams != null && i < migParams.length; i++)
    {
      String key = migParams[i].getName().toLowerCase();
      // A parameter that had no value before is removed rather than left with the migration value.
      if (migParams[i].getOldValue() == null)
        m_params.remove(key);
      else
        m_params.put(key, migParams[i].getOldValue());
    }
    m_bMigParamsApplied = false;
    createInitOra();
  }

  /** Writes the parameters to the parameter file (getInitFileName()). */
  public void createInitOra() throws IOException
  {
    File f = new File(getInitFileName());
    if (f.getParentFile() != null)
      f.getParentFile().mkdirs();
    // Any existing file is overwritten.
    PrintWriter out = new PrintWriter(new FileWriter(f));
    try
    {
      out.println("# Parameter file of " + m_sid + " written by the Database Upgrade Assistant");
      // Written in map order: the order read from v$parameter, then names added later. A new value
      // for an existing name keeps its place.
      for (Iterator<Map.Entry<String, String>> it = m_params.entrySet().iterator(); it.hasNext();)
      {
        Map.Entry<String, String> e = it.next();
        // A null value leaves the parameter out of the file while its key stays in the map.
        if (e.getValue() == null)
          continue;
        out.println(e.getKey() + "=" + formatValue(e.getValue()));
      }
    }
    finally
    {
      out.close();
    }
    // PrintWriter reports write errors by flag, not by exception. checkError after close turns a
    // failed write into an IOException naming the file.
    if (out.checkError())
      throw new IOException(f.getPath());
    Trace.out("Parameter file written: " + f.getPath());
  }

  /** Quotes each element of a value that needs it, as a parameter file wants. */
  static String formatValue(String value)
  {
    String v = value.trim();
    // A value that already begins with a quote is written as it stands, with no splitting or
    // further quoting.
    if (v.startsWith("'") || v.startsWith("\""))
      return v;
    // Splits on a comma plus any whitespace after it, but not on a comma inside parentheses. A
    // comma stays when the text after it reaches a ")" before any "(". So "/u01/a, /u01/b" gives
    // two parts, and "(x,y),z" gives "(x,y)" and "z".
    String[] parts = v.split(",\\s*(?![^(]*\\))");
    StringBuffer sb = new StringBuffer();
    for (int i = 0; i < parts.length; i++)
    {
      if (i > 0)
        sb.append(",");
      String p = parts[i].trim();
      // A part made only of letters, digits and _ $ # . + - is written bare. Anything else,
      // including an empty part, is single-quoted with inner quotes doubled. So "/u01/a, /u01/b"
      // becomes '/u01/a','/u01/b', AUTO stays AUTO, an empty value becomes '' and it's becomes
      // 'it''s'.
      sb.append(p.matches("[A-Za-z0-9_$#.+-]*") && p.length() > 0 ? p
                : "'" + p.replace("'", "''") + "'");
    }
    return sb.toString();
  }

  //----------------------------------------------------------------------------------------------

  /** A query whose answer is optional: an error gives no rows. */
  private static String[] opt(StepSQLInterface engine, String sql) throws IOException,
      InterruptedException
  {
    try
    {
      return engine.executeQuery(sql);
    }
    catch (SQLFatalErrorException e)
    {
      Trace.out("Query not answered: " + sql + ": " + e.getMessage());
      return new String[0];
    }
  }

  private static String first(String[] r, String def)
  {
    // Only null, no rows or a null first row give the default; a blank row gives "".
    return (r != null && r.length > 0 && r[0] != null) ? r[0].trim() : def;
  }

  private static Vector toVector(String[] r)
  {
    Vector v = new Vector();
    // Blank rows are dropped and the others trimmed.
    for (int i = 0; r != null && i < r.length; i++)
      if (r[i] != null && r[i].trim().length() > 0)
        v.addElement(r[i].trim());
    return v;
  }

  static int toInt(String s)
  {
    try
    {
      // Unlike toLong, a decimal such as "12.0" gives 0 here, as do null and unparsable text.
      return Integer.parseInt(s.trim());
    }
    catch (Exception e)
    {
      return 0;
    }
  }

  static long toLong(String s)
  {
    try
    {
      // Parsing through double accepts answers such as "2048.0" or "1.5E9". Fractions are cut off,
      // and null or unparsable text gives 0.
      return (long)Double.parseDouble(s.trim());
    }
    catch (Exception e)
    {
      return 0;
    }
  }

  static String parentOf(String file)
  {
    int i = Math.max(file.lastIndexOf('/'), file.lastIndexOf('\\'));
    // Cuts at the last / or \, so "+DATA/db/system01.dbf" gives "+DATA/db". With no separator, or
    // only a leading one as in "/x", the whole string comes back.
    return i > 0 ? file.substring(0, i) : file;
  }
}
