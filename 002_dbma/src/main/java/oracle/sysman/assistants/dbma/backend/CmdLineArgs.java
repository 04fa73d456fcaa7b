/*
 * Turns the argument array into the public settings fields of an upgrade run and checks the rules
 * that span several arguments. The constructor only pre-scans for -silent and -help, so that
 * isSilent() is right before process() runs. process() walks the arguments once, left to right: a
 * flag that takes a value reads it through value() and skips past it, and small helpers check and
 * convert bool, size, list, name=value and EM-mode values. After the loop it checks the rename
 * pair; in silent mode it requires a SID and prompts for missing passwords through
 * promptForPassword, which keeps one stdin reader across all prompts.
 */
package oracle.sysman.assistants.dbma.backend;

import java.io.BufferedReader;
import java.io.Console;
import java.io.IOException;
import java.io.InputStreamReader;
import java.text.MessageFormat;
import java.util.ArrayList;
import java.util.List;
import java.util.ResourceBundle;
import java.util.StringTokenizer;

import oracle.ops.mgmt.trace.Trace;
import oracle.sysman.assistants.util.MessageHandler;

/**
 * The command line of the Database Upgrade Assistant. The constructor only keeps the arguments;
 * process() reads them into the public fields, prompts for passwords that are needed but not given
 * (silent mode), prints the usage for -help and throws InvalidCmdLineArgException for an unknown
 * flag or a missing or bad value.
 */
public class CmdLineArgs
{
  /**
   * Never null once the constructor has run: a null array becomes an empty one, so getLength() and
   * both loops need no null check.
   */
  private String[] m_args;
  // one reader for all prompts, so that lines it has buffered from piped input are not lost
  private BufferedReader m_stdin;

  // database and homes
  public String m_sid;
  public String m_sourceOracleHome;
  public String m_oracleBase;
  public String m_diagDest;
  public String m_localRacSid;

  // credentials
  public String m_sysDBAUserName;
  public String m_sysDBAPassword;

  // upgrade options
  public String m_backupLocation;
  public String[] m_customScripts;
  public String[] m_initParams;
  /**
   * Defaults to true, so the only way to turn recompilation off is -recompileInvalidObjects false.
   */
  public boolean m_recompile = true;
  public String m_degreeOfParallelism;
  public boolean m_disableArchiveLogMode = false;
  public boolean m_upgradeTimezone = false;
  public boolean m_autoextendFiles = false;
  public boolean m_keepHiddenParams = false;

  // SYSAUX tablespace for sources older than 10g
  public String m_sysauxDatafile;
  public String m_sysauxDfSize;
  public String m_sysauxDfSizeNext;
  public String m_sysauxDfSizeMax;

  // Enterprise Manager
  public boolean m_bConfigureEM = false;
  /**
   * m_bConfigureEM is false both when -emConfiguration is absent and when it is NONE; this flag is
   * what tells those two cases apart.
   */
  public boolean m_bConfigEMSet = false;
  public boolean m_bCentralConfig = false;
  public boolean m_bAutoBackup = false;
  public boolean m_bEmailSetup = false;
  public String m_emAgentHome;
  public String m_backupSchedule;
  public String m_emailAddress;
  public String m_smtpServer;
  public String m_hostUserName;
  public String m_hostUserPassword;
  public String m_dbsnmpPassword;
  public String m_sysmanPassword;
  public String m_asmPassword;

  // rename and move
  public boolean m_renameDatabase = false;
  public String m_newGlobalDbName;
  public String m_newSid;
  public String m_commonFileLocation;
  public String m_omfFileLocation;
  public String m_mapFileLocation;
  public boolean m_useASM = false;
  public String m_newRecoveryArea;
  public String m_newRecoveryAreaSize;
  public boolean m_generateMapFile = false;
  public String m_apexAdminPassword;

  // switches
  private boolean m_bSilent = false;
  private boolean m_bSkipHARegistration = false;
  private boolean m_bFileAdminPermission = false;
  private boolean m_bRestore = false;
  /**
   * Set only on the -help path of process(), which is also the only path that returns false.
   */
  private boolean m_bUsageShown = false;
  public boolean m_bDummyUpgrade = false;
  public boolean m_runRegressions = false;
  public boolean m_skipAutoExtendChecks = false;

  public CmdLineArgs(String[] args)
  {
    m_args = (args == null) ? new String[0] : args;
    // silent mode decides which manager is built, before process() runs; showing the usage
    // needs no window either
    for (int i = 0; i < m_args.length; i++)
      if ("-silent".equalsIgnoreCase(m_args[i]) || "-help".equalsIgnoreCase(m_args[i])
          || "-h".equalsIgnoreCase(m_args[i]))
        m_bSilent = true;
  }

  /** Whether process() only printed the usage. */
  public boolean isUsageShown()
  {
    return m_bUsageShown;
  }

  /** Number of arguments given. */
  public int getLength()
  {
    return m_args.length;
  }

  public boolean isSilent()
  {
    // Can be true before process() runs because the constructor pre-scans; -help and -h count as
    // silent too, so usage is printed without a window.
    return m_bSilent;
  }

  public boolean skipHARegistration()
  {
    return m_bSkipHARegistration;
  }

  /** Windows only: give the administrators group rights on the database files after upgrade. */
  public boolean setFileAdminPermission()
  {
    return m_bFileAdminPermission;
  }

  /** Whether a silent upgrade that fails is to restore the database from its backup. */
  public boolean getRestoreValue()
  {
    return m_bRestore;
  }

  /**
   * Reads the arguments. Returns false when the run is to stop without an error (usage shown).
   */
  public boolean process(MessageHandler messageHandler) throws InvalidCmdLineArgException
  {
    ResourceBundle msgBundle = BackendResource.getBackendResource().getMessageResource();
    Trace.out("CmdLineArgs->process: " + m_args.length + " arguments");

    // Flags with a value call value(i++, ...): value() gets the flag's index and reads the next
    // element, and the post-increment plus the loop's own increment skip that element. For
    // {"-sid","orcl","-silent"}: i=0 reads "orcl", i becomes 1, then 2.
    for (int i = 0; i < m_args.length; i++)
    {
      String arg = m_args[i];
      // Only the flag is lowercased for matching; values keep their case. A repeated flag simply
      // overwrites the earlier value.
      String a = arg.toLowerCase();
      // Arguments before -help have already been processed, so a bad one there throws before the
      // usage is printed; arguments after -help are never looked at.
      if (a.equals("-help") || a.equals("-h"))
      {
        displayUsage(msgBundle);
        m_bUsageShown = true;
        return false;
      }
      else if (a.equals("-silent"))
        m_bSilent = true;
      else if (a.equals("-sid"))
        m_sid = value(i++, msgBundle);
      else if (a.equals("-oraclehome"))
        m_sourceOracleHome = value(i++, msgBundle);
      else if (a.equals("-oraclebase"))
        m_oracleBase = value(i++, msgBundle);
      else if (a.equals("-diagnosticdest"))
        m_diagDest = value(i++, msgBundle);
      else if (a.equals("-localracsid"))
        m_localRacSid = value(i++, msgBundle);
      else if (a.equals("-sysdbausername"))
        m_sysDBAUserName = value(i++, msgBundle);
      else if (a.equals("-sysdbapassword"))
        m_sysDBAPassword = value(i++, msgBundle);
      else if (a.equals("-backuplocation"))
        m_backupLocation = value(i++, msgBundle);
      else if (a.equals("-customscripts"))
        m_customScripts = list(value(i++, msgBundle));
      else if (a.equals("-initparam"))
        m_initParams = initParams(arg, value(i++, msgBundle), msgBundle);
      else if (a.equals("-recompileinvalidobjects"))
        m_recompile = bool(arg, value(i++, msgBundle), msgBundle);
      else if (a.equals("-degreeofparallelism"))
      {
        m_degreeOfParallelism = value(i++, msgBundle);
        // -1 is a sentinel, so a value that does not parse (text, or a number too large for an
        // int) falls into the same rejection as zero or a negative number.
        int n = -1;
        try
        {
          n = Integer.parseInt(m_degreeOfParallelism.trim());
        }
        catch (NumberFormatException e)
        {
        }
        // "-2" reaches this point because value() only rejects a dash followed by a letter; it
        // parses to -2 and is rejected here. The stored field keeps the untrimmed original text.
        if (n < 1)
          throw invalidValue(m_degreeOfParallelism, arg, msgBundle);
      }
      else if (a.equals("-disablearchivelogmode"))
        m_disableArchiveLogMode = true;
      else if (a.equals("-upgradetimezone"))
        m_upgradeTimezone = true;
      else if (a.equals("-autoextendfiles"))
        m_autoextendFiles = true;
      else if (a.equals("-keephiddenparams"))
        m_keepHiddenParams = true;
      else if (a.equals("-sysauxdatafile"))
        m_sysauxDatafile = value(i++, msgBundle);
      else if (a.equals("-sysauxdfsize"))
        m_sysauxDfSize = size(arg, value(i++, msgBundle), msgBundle);
      else if (a.equals("-sysauxdfsizenext"))
        m_sysauxDfSizeNext = size(arg, value(i++, msgBundle), msgBundle);
      else if (a.equals("-sysauxdfsizemax"))
        m_sysauxDfSizeMax = size(arg, value(i++, msgBundle), msgBundle);
      else if (a.equals("-emconfiguration"))
        setupEMConfiguration(arg, value(i++, msgBundle), msgBundle);
      else if (a.equals("-dbsnmppassword"))
        m_dbsnmpPassword = value(i++, msgBundle);
      else if (a.equals("-sysmanpassword"))
        m_sysmanPassword = value(i++, msgBundle);
      else if (a.equals("-hostusername"))
        m_hostUserName = value(i++, msgBundle);
      else if (a.equals("-hostuserpassword"))
        m_hostUserPassword = value(i++, msgBundle);
      else if (a.equals("-backupschedule"))
        m_backupSchedule = value(i++, msgBundle);
      else if (a.equals("-smtpserver"))
        m_smtpServer = value(i++, msgBundle);
      else if (a.equals("-emailaddress"))
        m_emailAddress = value(i++, msgBundle);
      else if (a.equals("-centralagent"))
        m_emAgentHome = value(i++, msgBundle);
      else if (a.equals("-asmsnmppassword"))
        m_asmPassword = value(i++, msgBundle);
      else if (a.equals("-renamedatabase"))
        m_renameDatabase = true;
      else if (a.equals("-newglobaldbname"))
        m_newGlobalDbName = value(i++, msgBundle);
      else if (a.equals("-newsid"))
        m_newSid = value(i++, msgBundle);
      else if (a.equals("-commonfilelocation"))
        m_commonFileLocation = value(i++, msgBundle);
      else if (a.equals("-omffilelocation"))
        m_omfFileLocation = value(i++, msgBundle);
      else if (a.equals("-mapfilelocation"))
        m_mapFileLocation = value(i++, msgBundle);
      else if (a.equals("-useasm"))
        m_useASM = bool(arg, value(i++, msgBundle), msgBundle);
      else if (a.equals("-newrecoveryarea"))
        m_newRecoveryArea = value(i++, msgBundle);
      else if (a.equals("-newrecoveryareasize"))
        m_newRecoveryAreaSize = value(i++, msgBundle);
      else if (a.equals("-generatemapfile"))
        m_generateMapFile = true;
      else if (a.equals("-apexadminpassword"))
        m_apexAdminPassword = value(i++, msgBundle);
      else if (a.equals("-skipharegistration"))
        m_bSkipHARegistration = true;
      else if (a.equals("-upgradeasm"))
        throw new InvalidCmdLineArgException(msgBundle.getString("COMMAND_NOT_SUPPORTED"));
      // switches for testing and special setups, not shown in the usage
      else if (a.equals("-setfileadminpermission"))
        m_bFileAdminPermission = true;
      else if (a.equals("-restoreonfailure"))
        m_bRestore = true;
      else if (a.equals("-dummyupgrade"))
        m_bDummyUpgrade = true;
      else if (a.equals("-runregressions"))
        m_runRegressions = true;
      else if (a.equals("-skipautoextendchecks"))
        m_skipAutoExtendChecks = true;
      else
        throw new InvalidCmdLineArgException(MessageFormat.format(
            msgBundle.getString("INVALID_COMMAND"), new Object[] { arg }));
    }

    // Checked after the loop, so the flags may come in any order; it applies in interactive mode
    // too. If both names are missing, the message names newGlobalDbName.
    if (m_renameDatabase && (empty(m_newGlobalDbName) || empty(m_newSid)))
      throw new InvalidCmdLineArgException(MessageFormat.format(
          msgBundle.getString("VALUE_OF_ARG_NOT_SUPPLIED"),
          new Object[] { empty(m_newGlobalDbName) ? "newGlobalDbName" : "newSid" }));

    // In a non-silent run none of the checks and prompts below happen here.
    if (m_bSilent)
    {
      if (empty(m_sid))
        throw new InvalidCmdLineArgException(msgBundle.getString("NO_SID"));

      // A password is asked for only when a user name was given; with no user name the password
      // stays as given, possibly null.
      if (!empty(m_sysDBAUserName) && empty(m_sysDBAPassword))
        m_sysDBAPassword = promptForPassword(msgBundle, "SYSDBA_PASSWORD_PROMPT", "sysDBAPassword");

      // True only after -emConfiguration with a value other than NONE, so none of these EM checks
      // run without that flag.
      if (m_bConfigureEM)
      {
        // Each mode has its required companions: CENTRAL needs -centralAgent, backup modes need a
        // schedule and host user, email modes need an SMTP server and address.
        if (m_bCentralConfig && empty(m_emAgentHome))
          throw new InvalidCmdLineArgException(msgBundle.getString("RQD_OPTIONS_NOT_PROVIDED_FOR_COMMAND"));
        if (m_bAutoBackup && (empty(m_backupSchedule) || empty(m_hostUserName)))
          throw new InvalidCmdLineArgException(msgBundle.getString("RQD_OPTIONS_NOT_PROVIDED_FOR_COMMAND"));
        if (m_bEmailSetup && (empty(m_smtpServer) || empty(m_emailAddress)))
          throw new InvalidCmdLineArgException(msgBundle.getString("RQD_OPTIONS_NOT_PROVIDED_FOR_COMMAND"));
        if (empty(m_dbsnmpPassword))
          m_dbsnmpPassword = promptForPassword(msgBundle, "DBSNMP_PASSWORD_PROMPT", "dbsnmpPassword");
        // A central configuration is not asked for the sysman password.
        if (!m_bCentralConfig && empty(m_sysmanPassword))
          m_sysmanPassword = promptForPassword(msgBundle, "SYSMAN_PASSWORD_PROMPT", "sysmanPassword");
        if (m_bAutoBackup && empty(m_hostUserPassword))
          m_hostUserPassword = promptForPassword(msgBundle, "HOSTUSER_PASSWORD_PROMPT", "hostUserPassword");
        if (m_useASM && empty(m_asmPassword))
          m_asmPassword = promptForPassword(msgBundle, "ASMSYS_PASSWORD_PROMPT", "asmsnmpPassword");
      }
    }
    return true;
  }

  //----------------------------------------------------------------------------------------------

  private static boolean empty(String s)
  {
    // A value of only whitespace counts as empty, the same as null.
    return s == null || s.trim().length() == 0;
  }

  /** The value after argument i; a missing value or another flag in its place is an error. */
  private String value(int i, ResourceBundle msgBundle) throws InvalidCmdLineArgException
  {
    // && binds tighter than ||, so this fails when there is no next element, or when the next
    // element is a dash followed by a letter. "-sid -silent" fails, naming "sid" as typed; "-5"
    // and a lone "-" are accepted as values.
    if (i + 1 >= m_args.length || m_args[i + 1].startsWith("-") && m_args[i + 1].length() > 1
        && Character.isLetter(m_args[i + 1].charAt(1)))
      throw new InvalidCmdLineArgException(MessageFormat.format(
          msgBundle.getString("VALUE_OF_ARG_NOT_SUPPLIED"),
          new Object[] { m_args[i].substring(1) }));
    // Returned untrimmed; callers that need trimming, such as size(), do it themselves.
    return m_args[i + 1];
  }

  private static InvalidCmdLineArgException invalidValue(String value, String arg,
                                                         ResourceBundle msgBundle)
  {
    // The message gets the rejected value first and the flag as the user typed it second.
    return new InvalidCmdLineArgException(MessageFormat.format(
        msgBundle.getString("INVALID_VALUE_FOR_COMMAND"), new Object[] { value, arg }));
  }

  private static boolean bool(String arg, String value, ResourceBundle msgBundle)
    throws InvalidCmdLineArgException
  {
    // Case-insensitive; any other text, including "yes" or "1", is rejected.
    if ("true".equalsIgnoreCase(value))
      return true;
    if ("false".equalsIgnoreCase(value))
      return false;
    throw invalidValue(value, arg, msgBundle);
  }

  /** A size such as 500M or 10G. */
  private static String size(String arg, String value, ResourceBundle msgBundle)
    throws InvalidCmdLineArgException
  {
    // Digits with an optional K, M or G, with no range check: " 500m" becomes "500M" and "0" is
    // accepted, but "1.5G" and "500MB" are rejected.
    if (!value.trim().toUpperCase().matches("[0-9]+[KMG]?"))
      throw invalidValue(value, arg, msgBundle);
    return value.trim().toUpperCase();
  }

  private static String[] list(String value)
  {
    List<String> l = new ArrayList<String>();
    // Blank tokens are dropped, so ",a,,b ," gives {"a","b"}, and a value of only commas gives an
    // empty array, not null.
    StringTokenizer tok = new StringTokenizer(value, ",");
    while (tok.hasMoreTokens())
    {
      String s = tok.nextToken().trim();
      if (s.length() > 0)
        l.add(s);
    }
    return l.toArray(new String[l.size()]);
  }

  /** name=value,name=value */
  private static String[] initParams(String arg, String value, ResourceBundle msgBundle)
    throws InvalidCmdLineArgException
  {
    String[] params = list(value);
    for (int i = 0; i < params.length; i++)
    {
      int eq = params[i].indexOf('=');
      // eq of -1 (no '=') and 0 (nothing before '=') are both rejected, so "=5" fails while "x="
      // passes. Because the list is split on commas first, a parameter value cannot itself contain
      // a comma.
      if (eq <= 0)
        throw invalidValue(params[i], arg, msgBundle);
    }
    return params;
  }

  private void setupEMConfiguration(String arg, String value, ResourceBundle msgBundle)
    throws InvalidCmdLineArgException
  {
    // Uppercased, so "local" and "Local" match as well.
    String v = value.toUpperCase();
    m_bConfigEMSet = true;
    m_bConfigureEM = !v.equals("NONE");
    m_bCentralConfig = v.equals("CENTRAL");
    // ALL turns on both backup and email, NOEMAIL only backup, NOBACKUP only email; LOCAL and
    // CENTRAL turn on neither.
    m_bAutoBackup = v.equals("ALL") || v.equals("NOEMAIL");
    m_bEmailSetup = v.equals("ALL") || v.equals("NOBACKUP");
    // The mode flags above are assigned before this check, so they hold whatever an unknown value
    // produced when the exception leaves.
    if (!(v.equals("NONE") || v.equals("LOCAL") || v.equals("CENTRAL") || v.equals("ALL")
          || v.equals("NOBACKUP") || v.equals("NOEMAIL")))
      throw invalidValue(value, arg, msgBundle);
  }

  /** Asks up to three times on the console for a password that is needed and not given. */
  private String promptForPassword(ResourceBundle msgBundle, String promptKey, String argName)
    throws InvalidCmdLineArgException
  {
    String prompt = msgBundle.getString(promptKey);
    // System.console() is null when there is no interactive terminal, for example when input is
    // piped; in that case plain stdin lines are read instead.
    Console console = System.console();
    try
    {
      // Created once and kept in the field, so the second and later prompts read from the same
      // buffer and do not lose piped lines already read ahead.
      if (console == null && m_stdin == null)
        m_stdin = new BufferedReader(new InputStreamReader(System.in));
      BufferedReader in = console == null ? m_stdin : null;
      // A blank answer uses up a try; after three blanks the loop ends and the exception below
      // names argName. A null answer (end of input) stops retrying at once.
      for (int n = 0; n < 3; n++)
      {
        String pw;
        if (console != null)
        {
          // The console path reads without echoing; the "%s" format keeps any '%' in the prompt
          // text from being taken as a format directive.
          char[] c = console.readPassword("%s", prompt);
          pw = c == null ? null : new String(c);
        }
        else
        {
          System.out.print(prompt);
          System.out.flush();
          // readLine() returns null at end of stream, which ends the tries at once.
          pw = in.readLine();
        }
        if (pw == null)
          break;
        // The password is returned as typed; only the emptiness check trims it.
        if (pw.trim().length() > 0)
          return pw;
      }
    }
    catch (IOException e)
    {
      // An I/O failure while reading is turned into an argument error carrying the I/O message.
      throw new InvalidCmdLineArgException(e.getMessage());
    }
    throw new InvalidCmdLineArgException(MessageFormat.format(
        msgBundle.getString("VALUE_OF_ARG_NOT_SUPPLIED"), new Object[] { argName }));
  }

  private static void usage(ResourceBundle b, String flag, String key)
  {
    // For "-sid" and "SID_CMD_DESC" this prints a tab then "[-sid <description>]"; with a null key
    // only "[-sid]" is printed.
    System.out.println("\t[" + flag + (key == null ? "" : " <" + b.getString(key).trim() + ">") + "]");
  }

  private static void usageSwitch(ResourceBundle b, String flag, String key)
  {
    // Switches take no value, so the description follows the bracket after a tab instead of
    // sitting inside angle brackets.
    System.out.println("\t[" + flag + "]\t" + b.getString(key).trim());
  }

  /** Prints the flags with their descriptions from the message bundle. */
  private void displayUsage(ResourceBundle b)
  {
    // Flags are printed in mixed case for reading; process() matches them in any case.
    System.out.println("dbua [-silent] [<options>]\n" + b.getString("USAGE_TEXT"));
    System.out.println("\t[-help | -h]\t" + b.getString("HELP_USAGE"));
    usage(b, "-sid", "SID_CMD_DESC");
    usage(b, "-oracleHome", "ORACLE_HOME_CMD_DESC");
    usage(b, "-oracleBase", "ORACLE_BASE_CMD_DESC");
    usage(b, "-diagnosticDest", "DIAG_DEST_CMD_DESC");
    usage(b, "-sysDBAUserName", "SYS_DBA_USER_USAGE");
    usage(b, "-sysDBAPassword", "SYS_DBA_PSWD_USAGE");
    usage(b, "-backupLocation", "BACKUP_LOCATION_DESC");
    usage(b, "-customScripts", "CUSTOM_SCRIPTS_DESC");
    usage(b, "-initParam", "INITPARAM_VALUE_DESC");
    // A few entries have no bundle text and are printed literally.
    System.out.println("\t[-recompileInvalidObjects <true | false>]");
    usage(b, "-degreeOfParallelism", "DEGREE_OF_PARALLELISM_DESC");
    usageSwitch(b, "-disableArchiveLogMode", "ARCHIVE_LOG_MODE_DESC");
    System.out.println("\t[-upgradeTimezone]");
    usageSwitch(b, "-autoextendFiles", "AUTOEXTEND_FILES_DESC");
    usageSwitch(b, "-keepHiddenParams", "KEEP_HIDDEN_PARAMS_USAGE");
    usage(b, "-sysauxDatafile", "SYSAUX_DATAFILE_DESC");
    usage(b, "-sysauxDfSize", "SYSAUX_DF_SIZE_DESC");
    usage(b, "-sysauxDfSizeNext", "SYSAUX_DF_SIZE_NEXT_DESC");
    usage(b, "-sysauxDfSizeMax", "SYSAUX_DF_SIZE_MAX_DESC");
    // The EM options are printed as one nested group over several lines because they only make
    // sense together with -emConfiguration.
    System.out.println("\t[-emConfiguration <CENTRAL|LOCAL|ALL|NOBACKUP|NOEMAIL|NONE>");
    System.out.println("\t\t-dbsnmpPassword <password> -sysmanPassword <password>");
    System.out.println("\t\t[-hostUserName <user> -hostUserPassword <password> -backupSchedule <hh:mm>]");
    System.out.println("\t\t[-smtpServer <server> -emailAddress <address>]");
    System.out.println("\t\t[-centralAgent <agent home>] [-asmsnmpPassword <password>]]");
    usageSwitch(b, "-renameDatabase", "RENAME_DATABASE_DESC");
    usage(b, "-newGlobalDbName", "NEW_GLOBAL_DB_NAME_DESC");
    usage(b, "-newSid", "NEW_SID_DESC");
    usage(b, "-commonFileLocation", "COMMON_FILE_LOCATION_DESC");
    usage(b, "-omfFileLocation", "OMF_FILE_LOCATION_DESC");
    usage(b, "-mapFileLocation", "MAP_FILE_LOCATION_DESC");
    System.out.println("\t[-useASM <true | false>]\t" + b.getString("USE_ASM_DESC"));
    usage(b, "-newRecoveryArea", "NEW_RECOVERY_AREA_DESC");
    usage(b, "-newRecoveryAreaSize", "NEW_RECOVERY_AREA_SIZE_DESC");
    usageSwitch(b, "-generateMapFile", "GENERATE_MAP_FILE_DESC");
    usage(b, "-apexAdminPassword", "APEX_ADMIN_PASSWORD_DESC");
    usage(b, "-localRacSid", "LOCAL_RAC_SID_USAGE");
    System.out.println("\t[-skipHARegistration]");
    System.out.println();
    // The example messages are filled with a sample SID and a matching sample command line.
    System.out.println(MessageFormat.format(b.getString("EXMAPLE_USAGE"),
        new Object[] { "orcl", "dbua -sid orcl" }));
    System.out.println(MessageFormat.format(b.getString("SILENT_EXMAPLE_USAGE"),
        new Object[] { "orcl", "dbua -silent -sid orcl" }));
  }
}
