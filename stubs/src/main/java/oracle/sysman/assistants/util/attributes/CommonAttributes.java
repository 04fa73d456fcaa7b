// Replacement for an outside library class, written from its callers in this tree.
package oracle.sysman.assistants.util.attributes;

import java.io.File;
import java.util.Hashtable;
import java.util.Locale;
import java.util.Vector;

import oracle.sysman.assistants.util.OracleHome;

/**
 * The settings that the jobs and their steps share: the Oracle home and base, the database's
 * names and SID, its folders (each also "in variables", i.e. with {ORACLE_BASE}, {DB_UNIQUE_NAME}
 * ... markers), the users' passwords, the variables that file names refer to and their
 * replacement, and the EM, security, XDB, Data Vault and cluster settings.
 */
public class CommonAttributes
{
    public static final String FILE_SEPARATOR = File.separator;
    public static final String LINE_SEPARATOR = System.getProperty("line.separator");
    /** The SYSDBA user that sessions connect as; the programs set it from the credentials given. */
    public static String SYSDBA_USER_NAME = "SYS";
    public static final String SYSMAN_USER_NAME = "SYSMAN";
    public static final String DBSNMP_USER_NAME = "DBSNMP";

    public static final String VAR_ORACLE_HOME = "ORACLE_HOME";
    public static final String VAR_ORACLE_BASE = "ORACLE_BASE";
    public static final String VAR_DB_NAME = "DB_NAME";
    public static final String VAR_DB_UNIQUE_NAME = "DB_UNIQUE_NAME";
    public static final String VAR_SID = "SID";

    private String m_oracleHome;
    private OracleHome m_oracleHomeObject;
    private String m_sourceOracleHome;
    private String m_oracleBase;
    private String m_loggingFolder;

    private String m_gdbName;
    private String m_dbName;
    private String m_dbDomain;
    private String m_dbUniqueName;
    private String m_sid;
    private String m_datafileFolderInVars;
    private String m_sysAuxTablespaceLoc;
    private String m_passwordFile;

    private final Hashtable<String, String> m_passwords = new Hashtable<String, String>();
    private final Vector m_variables = new Vector();

    private boolean m_ops;
    private CommonOPSAttributes m_opsAttributes;
    private boolean m_serverPoolCreationForced;

    // EM
    private boolean m_emConfigSelected;
    private boolean m_emCentralMode;
    private boolean m_emSwitchEnabled;
    private boolean m_oldEMConfigured;
    private boolean m_emRepAlreadyPresent;
    private boolean m_removeDBControl;
    private String m_emAgentHome;
    private String m_emCompletionMessage;
    private boolean m_emailNotification;
    private String m_emailAddress;
    private String m_smtpServer;
    private boolean m_automaticBackup;
    private String m_backupUserName;
    private String m_backupPassword;
    private int m_backupHour = 2;
    private int m_backupMinute = 0;
    private String m_asmsnmpPassword;
    private boolean m_autoMaintenance = true;

    // security
    private int m_secureMode;
    private boolean m_secureSetting = true;
    private boolean m_secureSettingSelected = false;
    private boolean m_oldSecureSettingEnabled;

    // XDB
    private boolean m_xdbConfigSelected;
    private boolean m_oldXDBConfiguration;
    private int m_xdbFtpPort = 0;
    private int m_xdbHttpPort = 0;

    // Data Vault
    private String m_dvOwnerName;
    private String m_dvOwnerPassword;
    private String m_dvAcctMgrName;
    private String m_dvAcctMgrPassword;

    // directory service login
    private String m_dirServiceUserName;
    private String m_dirServicePassword;

    // Windows service account
    private String m_osServiceUserName;
    private String m_osServicePassword;

    /** Settings for the Oracle home that ORACLE_HOME names (system property, else environment). */
    public CommonAttributes()
    {
        this(System.getProperty("ORACLE_HOME", System.getenv("ORACLE_HOME")));
    }

    public CommonAttributes(String oracleHome)
    {
        m_opsAttributes = new CommonOPSAttributes(oracleHome);
        setOracleHome(oracleHome);
        initialize();
    }

    /** Back to the settings of a new operation: names, passwords and options are cleared. */
    public void initialize()
    {
        m_gdbName = null;
        m_dbName = null;
        m_dbDomain = null;
        m_dbUniqueName = null;
        m_sid = null;
        m_datafileFolderInVars = null;
        m_sysAuxTablespaceLoc = null;
        m_passwordFile = null;
        m_passwords.clear();
        m_variables.removeAllElements();
        setBuiltIn(VAR_ORACLE_HOME, m_oracleHome);
        setBuiltIn(VAR_ORACLE_BASE, getOracleBase());
        setBuiltIn(VAR_DB_NAME, "");
        setBuiltIn(VAR_DB_UNIQUE_NAME, "");
        setBuiltIn(VAR_SID, "");
        m_emConfigSelected = false;
        m_emSwitchEnabled = false;
        m_secureMode = 0;
        m_secureSetting = true;
        m_secureSettingSelected = false;
        m_xdbConfigSelected = false;
    }

    // ------------------------------------------------------------------ homes and folders

    public String getOracleHome()
    {
        return m_oracleHome;
    }

    public void setOracleHome(String oracleHome)
    {
        m_oracleHome = oracleHome;
        m_oracleHomeObject = oracleHome == null ? null : new OracleHome(oracleHome);
        setBuiltIn(VAR_ORACLE_HOME, oracleHome);
        if (m_opsAttributes != null)
            m_opsAttributes.setOracleHome(oracleHome);
    }

    public OracleHome getOracleHomeObject()
    {
        return m_oracleHomeObject;
    }

    public String getSourceOracleHome()
    {
        return m_sourceOracleHome;
    }

    public void setSourceOracleHome(String home)
    {
        m_sourceOracleHome = home;
    }

    /** The Oracle base: as set, else ORACLE_BASE of the environment, else the home's parent folder. */
    public String getOracleBase()
    {
        if (m_oracleBase != null)
            return m_oracleBase;
        String base = System.getProperty("ORACLE_BASE", System.getenv("ORACLE_BASE"));
        if (base != null && base.length() > 0)
            return base;
        if (m_oracleHome != null && new File(m_oracleHome).getAbsoluteFile().getParent() != null)
            return new File(m_oracleHome).getAbsoluteFile().getParent();
        return m_oracleHome;
    }

    public void setOracleBase(String oracleBase)
    {
        m_oracleBase = oracleBase;
        setBuiltIn(VAR_ORACLE_BASE, getOracleBase());
    }

    public String getLoggingFolder()
    {
        if (m_loggingFolder != null)
            return m_loggingFolder;
        String base = getOracleBase();
        return base + FILE_SEPARATOR + "cfgtoollogs";
    }

    public void setLoggingFolder(String folder)
    {
        m_loggingFolder = folder;
    }

    /** Folder of the datafiles, ending with a separator, with variable markers. */
    public String getDatafileFolderInVars()
    {
        if (m_datafileFolderInVars != null)
            return m_datafileFolderInVars;
        return marker(VAR_ORACLE_BASE) + FILE_SEPARATOR + "oradata" + FILE_SEPARATOR + marker(VAR_DB_UNIQUE_NAME)
               + FILE_SEPARATOR;
    }

    public String getDatafileFolder()
    {
        return replaced(getDatafileFolderInVars());
    }

    public void setDatafileFolder(String folder)
    {
        if (folder != null && !folder.endsWith(FILE_SEPARATOR) && !folder.endsWith("/"))
            folder = folder + FILE_SEPARATOR;
        m_datafileFolderInVars = folder;
    }

    /** The database area (the default destination of database files). */
    public String getDatabaseAreaInVars()
    {
        return marker(VAR_ORACLE_BASE) + FILE_SEPARATOR + "oradata";
    }

    public String getRecoveryAreaInVars()
    {
        return marker(VAR_ORACLE_BASE) + FILE_SEPARATOR + "flash_recovery_area";
    }

    private String adminInVars()
    {
        return marker(VAR_ORACLE_BASE) + FILE_SEPARATOR + "admin" + FILE_SEPARATOR + marker(VAR_DB_UNIQUE_NAME);
    }

    public String getAdminFolder()
    {
        return replaced(adminInVars());
    }

    public String getADumpFolderInVars()
    {
        return adminInVars() + FILE_SEPARATOR + "adump";
    }

    public String getADumpFolder()
    {
        return replaced(getADumpFolderInVars());
    }

    public String getBDumpFolderInVars()
    {
        return adminInVars() + FILE_SEPARATOR + "bdump";
    }

    public String getBDumpFolder()
    {
        return replaced(getBDumpFolderInVars());
    }

    public String getCDumpFolderInVars()
    {
        return adminInVars() + FILE_SEPARATOR + "cdump";
    }

    public String getCDumpFolder()
    {
        return replaced(getCDumpFolderInVars());
    }

    public String getUDumpFolderInVars()
    {
        return adminInVars() + FILE_SEPARATOR + "udump";
    }

    public String getUDumpFolder()
    {
        return replaced(getUDumpFolderInVars());
    }

    public String getOFAPFileLocationInVars()
    {
        return adminInVars() + FILE_SEPARATOR + "pfile";
    }

    public String getOFAPFileLocation()
    {
        return replaced(getOFAPFileLocationInVars());
    }

    public String getDiagDestFolderInVars()
    {
        return marker(VAR_ORACLE_BASE);
    }

    public String getDiagDestFolder()
    {
        return replaced(getDiagDestFolderInVars());
    }

    /** The folder of the instance's parameter and password files in the home. */
    public String getDbsFolder()
    {
        boolean windows = File.separatorChar == '\\';
        return m_oracleHome + FILE_SEPARATOR + (windows ? "database" : "dbs");
    }

    public String getSysAuxTablespaceLoc()
    {
        return m_sysAuxTablespaceLoc;
    }

    public void setSysAuxTablespaceLoc(String location)
    {
        m_sysAuxTablespaceLoc = location;
    }

    /** The password file of the instance: as set, else orapw<SID> in the dbs folder. */
    public String getPasswordFile()
    {
        if (m_passwordFile != null)
            return m_passwordFile;
        boolean windows = File.separatorChar == '\\';
        return getDbsFolder() + FILE_SEPARATOR + (windows ? "PWD" + getSID() + ".ora" : "orapw" + getSID());
    }

    public void setPasswordFile(String file)
    {
        m_passwordFile = file;
    }

    /** A dispatchers value with the SID replaced by the {SID} marker. */
    public String getXDBDispatcherInVars(String dispatchers)
    {
        if (dispatchers == null || m_sid == null || m_sid.length() == 0)
            return dispatchers;
        StringBuilder sb = new StringBuilder();
        String lower = dispatchers.toLowerCase(Locale.ROOT), sid = m_sid.toLowerCase(Locale.ROOT);
        int from = 0, at;
        while ((at = lower.indexOf(sid, from)) >= 0)
        {
            sb.append(dispatchers, from, at).append(marker(VAR_SID));
            from = at + sid.length();
        }
        return sb.append(dispatchers.substring(from)).toString();
    }

    // ------------------------------------------------------------------ names

    /** Sets the global database name; the database name and domain are its parts. */
    public void setGDBName(String gdbName)
    {
        m_gdbName = gdbName;
        if (gdbName == null)
        {
            m_dbName = null;
            m_dbDomain = null;
        }
        else
        {
            int dot = gdbName.indexOf('.');
            m_dbName = dot < 0 ? gdbName : gdbName.substring(0, dot);
            m_dbDomain = dot < 0 ? "" : gdbName.substring(dot + 1);
        }
        setBuiltIn(VAR_DB_NAME, m_dbName);
        setBuiltIn(VAR_DB_UNIQUE_NAME, getDBUniqueName());
    }

    public String getGDBName()
    {
        return m_gdbName;
    }

    public String getDBName()
    {
        return m_dbName;
    }

    public String getDBDomain()
    {
        return m_dbDomain;
    }

    public void setDBUniqueName(String name)
    {
        m_dbUniqueName = name;
        setBuiltIn(VAR_DB_UNIQUE_NAME, getDBUniqueName());
    }

    /** The unique name: as set, else the database name. */
    public String getDBUniqueName()
    {
        return m_dbUniqueName != null && m_dbUniqueName.length() > 0 ? m_dbUniqueName : m_dbName;
    }

    /** The unique name with the domain. */
    public String getGlobalDBUniqueName()
    {
        String unique = getDBUniqueName();
        if (unique == null)
            return m_gdbName;
        return m_dbDomain != null && m_dbDomain.length() > 0 ? unique + "." + m_dbDomain : unique;
    }

    /** The service that the database registers with the listener. */
    public String getDBServiceName()
    {
        return getGlobalDBUniqueName();
    }

    public void setSID(String sid)
    {
        m_sid = sid;
        setBuiltIn(VAR_SID, sid);
    }

    public String getSID()
    {
        return m_sid;
    }

    // ------------------------------------------------------------------ passwords

    public void setPassword(String user, String password)
    {
        if (user == null)
            return;
        if (password == null)
            m_passwords.remove(user.toUpperCase(Locale.ROOT));
        else
            m_passwords.put(user.toUpperCase(Locale.ROOT), password);
    }

    public String getPassword(String user)
    {
        return user == null ? null : m_passwords.get(user.toUpperCase(Locale.ROOT));
    }

    public void clearPassword(String user)
    {
        if (user != null)
            m_passwords.remove(user.toUpperCase(Locale.ROOT));
    }

    public void clearAllPasswords()
    {
        m_passwords.clear();
    }

    // ------------------------------------------------------------------ variables

    public static String getVariableWithMarkers(String name)
    {
        return "{" + name + "}";
    }

    private static String marker(String name)
    {
        return getVariableWithMarkers(name);
    }

    /** The variables (a live list: the variables dialog replaces its elements). */
    public Vector getVariables()
    {
        return m_variables;
    }

    public String getVariable(String name)
    {
        Variable v = find(name);
        return v == null ? null : v.m_value;
    }

    /** Sets a variable; a new one is added as a user variable. */
    public void setVariable(String name, String value)
    {
        Variable v = find(name);
        if (v == null)
            m_variables.addElement(new Variable(name, value == null ? "" : value, true));
        else
            v.m_value = value == null ? "" : value;
    }

    private void setBuiltIn(String name, String value)
    {
        Variable v = find(name);
        if (v == null)
            m_variables.addElement(new Variable(name, value == null ? "" : value, false));
        else
            v.m_value = value == null ? "" : value;
    }

    private Variable find(String name)
    {
        if (name == null)
            return null;
        for (int i = 0; i < m_variables.size(); i++)
        {
            Variable v = (Variable) m_variables.elementAt(i);
            if (v.m_name != null && v.m_name.equalsIgnoreCase(name))
                return v;
        }
        return null;
    }

    /**
     * Replaces every {NAME} in the text with the value of that variable (values may themselves
     * refer to variables).
     */
    public String replaceVariables(String text) throws VariableNotFoundException, VariableFormatException
    {
        return replaceVariables(text, 0);
    }

    /**
     * Replaces the variables in the text; with upperCase, the values that go in are in upper case
     * (for names of database objects such as tablespaces).
     */
    public String replaceVariables(String text, boolean upperCase) throws VariableNotFoundException, VariableFormatException
    {
        return replaceVariables(text, 0, upperCase);
    }

    private String replaceVariables(String text, int depth) throws VariableNotFoundException, VariableFormatException
    {
        return replaceVariables(text, depth, false);
    }

    private String replaceVariables(String text, int depth, boolean upperCase)
        throws VariableNotFoundException, VariableFormatException
    {
        if (text == null || text.indexOf('{') < 0)
            return text;
        if (depth > 10)
            throw new VariableFormatException(text);
        StringBuilder sb = new StringBuilder();
        int from = 0, open;
        while ((open = text.indexOf('{', from)) >= 0)
        {
            int close = text.indexOf('}', open);
            if (close < 0 || close == open + 1)
                throw new VariableFormatException(text);
            String name = text.substring(open + 1, close);
            Variable v = find(name);
            if (v == null || v.m_value == null)
                throw new VariableNotFoundException(name, text);
            String value = replaceVariables(v.m_value, depth + 1, upperCase);
            sb.append(text, from, open).append(upperCase ? value.toUpperCase(Locale.ROOT) : value);
            from = close + 1;
        }
        return sb.append(text.substring(from)).toString();
    }

    /** The text with its variables replaced, or the text as it is when that is not possible. */
    private String replaced(String text)
    {
        try
        {
            return replaceVariables(text);
        }
        catch (VariableNotFoundException | VariableFormatException e)
        {
            return text;
        }
    }

    // ------------------------------------------------------------------ cluster

    public boolean isOPS()
    {
        return m_ops;
    }

    public void setOPS(boolean ops)
    {
        m_ops = ops;
        m_opsAttributes.setOPSDatabase(ops);
    }

    public CommonOPSAttributes getOPSAttributes()
    {
        return m_opsAttributes;
    }

    public boolean isServerPoolCreationForced()
    {
        return m_serverPoolCreationForced;
    }

    public void setServerPoolCreationForced(boolean forced)
    {
        m_serverPoolCreationForced = forced;
    }

    // ------------------------------------------------------------------ EM

    public boolean isEMConfigSelected() { return m_emConfigSelected; }

    public void setEMConfigSelected(boolean b) { m_emConfigSelected = b; }

    public boolean isEMCentralMode() { return m_emCentralMode; }

    public void setEMCentralMode(boolean b) { m_emCentralMode = b; }

    public boolean isEMSwitchEnabled() { return m_emSwitchEnabled; }

    public void setEMSwitchEnabled(boolean b) { m_emSwitchEnabled = b; }

    public boolean isOldEMConfigured() { return m_oldEMConfigured; }

    public void setOldEMConfigured(boolean b) { m_oldEMConfigured = b; }

    public boolean isEMRepAlreadyPresent() { return m_emRepAlreadyPresent; }

    public void setEMRepAlreadyPresent(boolean b) { m_emRepAlreadyPresent = b; }

    public boolean isRemoveDBControl() { return m_removeDBControl; }

    public void setRemoveDBControl(boolean b) { m_removeDBControl = b; }

    public String getEMAgentHome() { return m_emAgentHome; }

    public void setEMAgentHome(String home) { m_emAgentHome = home; }

    public String getEMCompletionMessage() { return m_emCompletionMessage; }

    public void setEMCompletionMessage(String msg) { m_emCompletionMessage = msg; }

    public boolean isEmailNotificationSelected() { return m_emailNotification; }

    public void setEmailNotificationSelected(boolean b) { m_emailNotification = b; }

    public String getEmailAddress() { return m_emailAddress; }

    public void setEmailAddress(String s) { m_emailAddress = s; }

    public String getSMTPServer() { return m_smtpServer; }

    public void setSMTPServer(String s) { m_smtpServer = s; }

    public boolean isAutomaticBackupSelected() { return m_automaticBackup; }

    public void setAutomaticBackupSelected(boolean b) { m_automaticBackup = b; }

    public String getBackupUserName() { return m_backupUserName; }

    public void setBackupUserName(String s) { m_backupUserName = s; }

    public String getBackupPassword() { return m_backupPassword; }

    public void setBackupPassword(String s) { m_backupPassword = s; }

    public int getBackupHour() { return m_backupHour; }

    public void setBackupHour(int h) { m_backupHour = h; }

    public int getBackupMinute() { return m_backupMinute; }

    public void setBackupMinute(int m) { m_backupMinute = m; }

    public String getASMSNMPPassword() { return m_asmsnmpPassword; }

    public void setASMSNMPPassword(String pw) { m_asmsnmpPassword = pw; }

    public boolean isAutoMaintenance() { return m_autoMaintenance; }

    public void setAutoMaintenance(boolean b) { m_autoMaintenance = b; }

    // ------------------------------------------------------------------ security

    /** Sets or clears one bit of the secure mode (1 disable audit, 2 disable password profile). */
    public void setSecureMode(int mode, boolean set)
    {
        m_secureMode = set ? m_secureMode | mode : m_secureMode & ~mode;
    }

    public boolean isSecureModeSet(int mode)
    {
        return (m_secureMode & mode) == mode && mode != 0;
    }

    public boolean isSecureSetting() { return m_secureSetting; }

    public void setSecureSetting(boolean b) { m_secureSetting = b; }

    public boolean isSecureSettingSelected() { return m_secureSettingSelected; }

    public void setSecureSettingSelected(boolean b) { m_secureSettingSelected = b; }

    public boolean isOldSecureSettingEnabled() { return m_oldSecureSettingEnabled; }

    public void setOldSecureSettingEnabled(boolean b) { m_oldSecureSettingEnabled = b; }

    // ------------------------------------------------------------------ XDB

    public boolean isXDBConfigSelected() { return m_xdbConfigSelected; }

    public void setXDBConfigSelected(boolean b) { m_xdbConfigSelected = b; }

    public boolean isOldXDBConfiguration() { return m_oldXDBConfiguration; }

    public void setOldXDBConfiguration(boolean b) { m_oldXDBConfiguration = b; }

    public int getXDBFtpPort() { return m_xdbFtpPort; }

    public void setXDBFtpPort(int port) { m_xdbFtpPort = port; }

    public int getXDBHttpPort() { return m_xdbHttpPort; }

    public void setXDBHttpPort(int port) { m_xdbHttpPort = port; }

    // ------------------------------------------------------------------ Data Vault

    public String getDVOwnerName() { return m_dvOwnerName; }

    public void setDVOwnerName(String s) { m_dvOwnerName = s; }

    public String getDVOwnerPassword() { return m_dvOwnerPassword; }

    public void setDVOwnerPassword(String s) { m_dvOwnerPassword = s; }

    public String getDVAcctMgrName() { return m_dvAcctMgrName; }

    public void setDVAcctMgrName(String s) { m_dvAcctMgrName = s; }

    public String getDVAcctMgrPassword() { return m_dvAcctMgrPassword; }

    public void setDVAcctMgrPassword(String s) { m_dvAcctMgrPassword = s; }

    // ------------------------------------------------------------------ directory service

    public String getDirServiceUserName() { return m_dirServiceUserName; }

    public void setDirServiceUserName(String s) { m_dirServiceUserName = s; }

    public String getDirServicePassword() { return m_dirServicePassword; }

    public void setDirServicePassword(String s) { m_dirServicePassword = s; }

    // ------------------------------------------------------------------ Windows service

    public String getOsServiceUserName() { return m_osServiceUserName; }

    public void setOsServiceUserName(String s) { m_osServiceUserName = s; }

    public String getOsServicePassword() { return m_osServicePassword; }

    public void setOsServicePassword(String s) { m_osServicePassword = s; }
}
