package oracle.sysman.assistants.dbca.backend;

import java.io.File;
import java.io.IOException;
import java.text.MessageFormat;
import java.util.Hashtable;
import java.util.ResourceBundle;
import java.util.StringTokenizer;

import oracle.ops.mgmt.trace.Trace;

/**
 * Parsed form of the command line. process() walks m_cmdArgs once, left to right, and fills these
 * fields; for most string options a NO_VALUE value resets the field to null.
 */
public class CommandLineArguments
{
  private String[] m_cmdArgs;
  private short m_mode = 2;
  String m_gdbname;
  String m_datafilejarLoc;
  String m_datafileMappingLoc;
  String m_sid;
  String m_instanceName;
  public String m_datafileDest;
  public String m_recoveryAreaDest;
  /**
   * Stays true unless -recoveryAreaDestination is given NO_VALUE.
   */
  public boolean m_bSetRecoveryArea = true;
  String m_dirServiceUserName;
  String m_dirServicePassword;
  String m_walletPassword;
  private String m_sResponseFile;
  private long m_totalMemory;
  private boolean m_bAutomaticMemMgmt = true;
  private String m_dvUserName;
  private String m_dvPassword;
  private String m_dvAccountMgrName;
  private String m_dvAccountMgrPassword;
  String[] m_listeners;
  String[] m_dboptions;
  String m_variablesFile;
  private boolean m_bRetryOp;
  String m_sysDBAUserName;
  String m_sysDBAPassword;
  String m_sysPassword;
  String m_systemPassword;
  String m_sysmanPassword;
  String m_dbsnmpPassword;
  String m_hostUserName;
  String m_hostUserPassword;
  String m_characterSet;
  String m_nCharacterSet;
  String m_sourceDB;
  String m_sourceSeedTemplate;
  String m_templateName;
  String m_scriptsDest;
  String m_scriptsLocation;
  String m_logDir;
  String m_templateLocation;
  public String m_storageType;
  public String m_diskList;
  public String m_diskGroupName;
  public String m_diskString;
  public String m_redundancy;
  public String m_recoveryDiskList;
  public String m_recoveryGroupName;
  public String m_recoveryRedundancy;
  public String m_inventoryLoc = null;
  String m_serviceUserName;
  String m_serviceUserPassword;
  String m_RACOneNodeServiceName;
  boolean m_isCloneTemplate = false;
  boolean m_isServiceCentric = false;
  boolean m_isRACOneNode = false;
  boolean m_createServerPool = false;
  boolean m_forceServerPool = false;
  boolean m_continueOnNonFatalErrors = false;
  /**
   * Sample schemas stay off unless "-sampleSchema true" is given.
   */
  boolean m_noSampleSchema = true;
  boolean m_noOratabEntry = false;
  boolean m_useRMAN = true;
  int m_cardinality = 0;
  int m_operationType = 0;
  String[] m_nodeinfo;
  boolean m_regWithdirService = false;
  boolean m_unregWithdirService = false;
  boolean m_updateDirService = false;
  boolean m_regenDBPassword = false;
  String m_ldapDirAccess;
  boolean m_bMaintainFileLocations = false;
  boolean m_bEMCAInternal = false;
  String m_emAgentHome = null;
  String m_backupSchedule = null;
  String m_emailAddress = null;
  String m_smtpServer = null;
  String m_asmPassword = null;
  /**
   * Static, so it is shared across all instances of this class.
   */
  private static boolean m_maskPasswords = true;
  public boolean m_bRegisterDBWithHA = true;
  public boolean m_skipEMConfiguration = false;
  /**
   * Filled by parseListParams() from -initParams; 5 is only the initial capacity.
   */
  Hashtable m_initParams = new Hashtable<>(5);
  Hashtable m_variables = new Hashtable<>(5);
  String m_backupCtlFile = null;
  String m_seedDBName = null;
  public boolean m_networkConfOnly = false;
  public boolean m_exitWithWarnStatus = false;
  /**
   * Kept unless -databaseType is exactly "DATA_WAREHOUSING" or "OLTP".
   */
  public String m_databaseType = "MULTIPURPOSE";
  public int m_memPercentage = 0;
  public int m_redoLogFileSize;
  private String m_sVariable = null;
  private String m_sSection = null;
  private String m_sTypeExpected = null;
  private boolean m_bOPS = false;
  private boolean m_pwdDialog = true;
  private boolean m_completionDialog = true;
  private boolean m_lockUsers = true;
  private boolean m_obfuscated = false;
  private boolean m_LogToStdOut = false;
  private boolean m_internal = false;

  /**
   * Parses the command-line arguments into the fields of this object.
   *
   * @return the result of the final argument validation
   * @throws InvalidCmdLineArgException if an argument or its value is invalid
   */
  public boolean process() throws InvalidCmdLineArgException
  {
    // Get the message resource bundle
    ResourceBundle msgBundle = BackendResource.getBackendResource().
        getMessageResource();

    int loop = 0;
    int _numArgs = m_cmdArgs.length;
    int scriptMode = 0;
    Trace.out("CommandLineArguments->process: number of arguments = " +
              _numArgs);
    if (_numArgs == 0)
    {
      // With no arguments, nothing is parsed or validated and every field keeps its initial value.
      return true;
    }

    String _clineParams[] = new String[2];
    // Both arrays are reused as MessageFormat arguments for every error and are filled just before
    // each throw.
    String _clineArg[] = new String[1];
    /*
     * One or two option/value pairs made up only of the datafile options
     * and -redoLogFileSize need no operation and are handled here.
     */
    if (_numArgs == 2 || _numArgs == 4)
    {
      boolean foundOperationFreeCommand = false;
      // Steps by two because the pre-scan treats the arguments strictly as option/value pairs.
      // With a count of 2 or 4, preloop + 1 is always in range.
      for (int preloop = 0; preloop < _numArgs; preloop += 2)
      {
        /*
         * "-datafileNames" is the older name of "-datafileMappingLoc"
         * and is still accepted.
         */
        if (m_cmdArgs[preloop].equalsIgnoreCase("-datafileNames") ||
            m_cmdArgs[preloop].equalsIgnoreCase("-datafileMappingLoc") ||
            m_cmdArgs[preloop].equalsIgnoreCase("-datafileDestination"))
        {
          Trace.out(
              "CommandLineArguments->process: datafileNames condition");
          // The NO_VALUE sentinel is matched exactly and case-sensitively by compareTo, so
          // "no_value" is taken as a literal value.
          if (m_cmdArgs[preloop + 1].compareTo("NO_VALUE") == 0)
          {
            Trace.out("CommandLineArguments->process: datafileNames, No value has been provided");
            m_datafileMappingLoc = null;
          }
          else
          {
            // Processing -datafileNames and -datafileMappingLoc
            if (m_cmdArgs[preloop].equalsIgnoreCase("-datafileNames") ||
                m_cmdArgs[preloop].equalsIgnoreCase("-datafileMappingLoc"))
            {
              _clineArg[0] = m_cmdArgs[preloop+1];
              File mapLoc = new File(_clineArg[0]);
              if (!mapLoc.exists())
              {
                throw new InvalidCmdLineArgException(MessageFormat.format(
                    msgBundle.getString("DATAFILE_MAPPING_LOC_DOESNOT_EXIST"),
                    (Object[]) _clineArg));
              }
              else if (!mapLoc.canRead())
              {
                throw new InvalidCmdLineArgException(MessageFormat.format(
                    msgBundle.getString("CANNOT_READ_DATAFILE_MAPPING_LOC"),
                    (Object[]) _clineArg));

              }
              else
              {
                m_datafileMappingLoc = _clineArg[0];
                Trace.out("CommandLineArguments: m_datafileMappingLoc = " +
                          m_datafileMappingLoc);
              }
            }
            else
            {
              // datafileDest is there
              _clineArg[0] = m_cmdArgs[preloop + 1];
              // Unlike the mapping location, the datafile destination is stored without checking
              // that the path exists.
              m_datafileDest= _clineArg[0];
              Trace.out("CommandLineArguments: m_datafileDestination = " +
                        m_datafileDest);
            }
          }
          foundOperationFreeCommand = true;
        }
        else if (m_cmdArgs[preloop].equalsIgnoreCase("-redoLogFileSize"))
        {
          Trace.out("CommandLineArguments->process: redoLogFileSize condition");
          if (m_cmdArgs[preloop + 1].compareTo("NO_VALUE") == 0)
          {
            m_redoLogFileSize = 0;
          }
          else
          {
            try
            {
              // A value that is not an int, such as "50M", lands in the catch. The error then
              // names the option as lacking a value rather than showing the bad value.
              m_redoLogFileSize = Integer.parseInt(m_cmdArgs[preloop + 1]);
            }
            catch (Exception e)
            {
              _clineArg[0] = m_cmdArgs[preloop];
              throw new InvalidCmdLineArgException(MessageFormat.format(
                  msgBundle.getString("VALUE_OF_ARG_NOT_SUPPLIED"),
                  (Object[])_clineArg));
            }
          }

          Trace.out("CommandLineArguments: m_redoLogFileSize = " +
                m_redoLogFileSize);
          foundOperationFreeCommand = true;
        }
      }

      if (foundOperationFreeCommand)
      {
        // Once any pair in this pre-scan has matched, the method returns here. The main loop, the
        // response file and validateArguments() are all skipped, and a pair not recognised by the
        // pre-scan is neither checked nor stored.
        return true;
      }
    }

    // Full parse of all arguments
    while (loop < _numArgs)
    {
      // Every token reached here must be an option, because values are consumed by their option's
      // loop += 2. A stray value, such as a word after a flag option that takes none, is reported
      // as an invalid command.
      if (!(m_cmdArgs[loop].startsWith("-")))
      {
        Trace.out(
            "CommandLineArguments->process: Error at invalid command");
        _clineArg[0] = m_cmdArgs[loop];
        throw new InvalidCmdLineArgException(MessageFormat.format(
            msgBundle.getString("INVALID_COMMAND"),
            (Object[]) _clineArg));
      }

      if (m_cmdArgs[loop].equalsIgnoreCase("-silent"))
      {
        if (isProgressOnly())
        {
          Trace.out(
              "CommandLineArguments->process: Error at is progress only condition");
          throw new InvalidCmdLineArgException(msgBundle.getString(
              "SILENT_PROGRESS_ARE_EXCLUSIVE"));
        }
        // -silent takes no value and sets no field here; it is only checked against -progressOnly.
        loop++;
      }
      else if (m_cmdArgs[loop].equalsIgnoreCase("-oui_internal"))
      {
        m_internal = true;
        loop++;
      }
      else if (m_cmdArgs[loop].equalsIgnoreCase("-logToStdOut"))
      {
        m_LogToStdOut=true;
        loop++;
      }
      else if (m_cmdArgs[loop].equalsIgnoreCase("-progressOnly") ||
               m_cmdArgs[loop].equalsIgnoreCase("-progress_only"))
      {
        if (isSilent())
        {
          Trace.out("CommandLineArguments->process: Error at is silent condition");
          throw new InvalidCmdLineArgException(msgBundle.getString(
              "SILENT_PROGRESS_ARE_EXCLUSIVE"));
        }
        loop++;
      }
      else if (m_cmdArgs[loop].equalsIgnoreCase("-customCreate") ||
               m_cmdArgs[loop].equalsIgnoreCase("-custom_create"))
      {
        // Accepted and otherwise ignored; no field is set.
        loop++;
      }
      else if (m_cmdArgs[loop].equalsIgnoreCase("-reTry"))
      {
        Trace.out(
            "CommandLineArguments->process: Create Database argument is specified");
        m_bRetryOp = true;
        loop++;
      }
      else if (m_cmdArgs[loop].equalsIgnoreCase("-createDatabase"))
      {
        Trace.out(
            "CommandLineArguments->process: Create Database argument is specified");
        // Each operation option overwrites m_operationType rather than combining with it, so when
        // several operations are given the last one wins. The values used (1, 2, 4, 8, 16, 256,
        // 2048, 4096, 8192, 65536) are distinct powers of two.
        m_operationType = 1;
        loop++;
      }
      else if (m_cmdArgs[loop].equalsIgnoreCase("-configureDatabase"))
      {
        Trace.out(
            "CommandLineArguments->process: Configure Database argument is specified");
        m_operationType = 256;
        loop++;
      }
      else if (m_cmdArgs[loop].equalsIgnoreCase("-deleteDatabase"))
      {

        Trace.out(
            "CommandLineArguments->process: Delete Database argument is specified");
        m_operationType = 8192;
        loop++;
      }
      else if (m_cmdArgs[loop].equalsIgnoreCase("-generateScripts"))
      {

        Trace.out(
            "CommandLineArguments->process: Generate Script argument is specified");
        m_operationType = 2;
        loop++;
      }
      else if (m_cmdArgs[loop].equalsIgnoreCase("-createTemplateFromDB"))
      {
        Trace.out(
            "CommandLineArguments->process: Create Template From DB argument is specified");
        m_operationType = 16;
        loop++;
      }
      else if (m_cmdArgs[loop].equalsIgnoreCase("-createCloneTemplate"))
      {
        Trace.out(
            "CommandLineArguments->process: Create Clone Template argument is specified");
        m_operationType = 8;
        loop++;
      }
      else if (m_cmdArgs[loop].equalsIgnoreCase("-configureASM"))
      {
        Trace.out(
            "CommandLineArguments->process: configureASM argument is specified");
        // -configureASM is always rejected, whatever follows it.
        throw new InvalidCmdLineArgException(MessageFormat.format(
            msgBundle.getString("ASM_COMMAND_NOT_SUPPORTED"),
            (Object[]) _clineArg));
      }
      else if (m_cmdArgs[loop].equalsIgnoreCase("-addInstance"))
      {
        Trace.out(
            "CommandLineArguments->process: Add instance argument" +
            "is specified");
        m_operationType = 4096;
        m_bOPS = true;
        loop++;
      }
      else if (m_cmdArgs[loop].equalsIgnoreCase("-deleteInstance"))
      {
        Trace.out(
            "CommandLineArguments->process: Delete instance argument is specified");
        m_operationType = 2048;
        m_bOPS = true;
        loop++;
      }
      else if (m_cmdArgs[loop].equalsIgnoreCase("-skipEMConfiguration"))
      {
        Trace.out(
            "CommandLineArguments->process: skip EMConfiguration is specified");
        m_skipEMConfiguration = true;
        loop++;
      }
      else if (m_cmdArgs[loop].equalsIgnoreCase("-copySeed"))
      {
        Trace.out(
            "CommandLineArguments->process: copy seed argument is specified");
        m_operationType = 4;
        loop++;
      }
      else if (m_cmdArgs[loop].equalsIgnoreCase("-nodelist") ||
             m_cmdArgs[loop].equalsIgnoreCase("-nodeInfo"))
      {
        Trace.out(
            "CommandLineArguments->process: Node list argument is specified");
        // Only a missing trailing value is caught here. The next token is taken as the value
        // whatever it is, even one starting with "-", so "-nodelist -gdbName" uses "-gdbName" as
        // the node list.
        if (m_cmdArgs.length == loop + 1)
        {
          _clineArg[0] = m_cmdArgs[loop];
          throw new InvalidCmdLineArgException(MessageFormat.format(
              msgBundle.getString("VALUE_OF_ARG_NOT_SUPPLIED"),
              (Object[])_clineArg));

        }
        if (m_cmdArgs[loop + 1].compareTo("NO_VALUE") == 0)
        {
          Trace.out("CommandLineArguments:process: No Value is set for nodelist");
          m_nodeinfo = null;
        }
        else
        {
          Trace.out("The arg is "+ m_cmdArgs[loop + 1] );
          // Adding an instance takes the node value as a single entry
          if (m_operationType == 4096)
          {
            m_nodeinfo = new String[1];
            m_nodeinfo[0] = m_cmdArgs[loop + 1];
          }
          else
            loadNodeinfo(m_cmdArgs[loop + 1]);
        }
        // Giving a node list, even NO_VALUE, sets the database back to admin-managed, even after
        // an earlier -policyManaged.
        m_isServiceCentric = false;
        loop += 2;
      }
      else if (m_cmdArgs[loop].equalsIgnoreCase("-opsDemo"))
      {
        m_operationType = 65536;
        // -opsDemo also puts m_mode back to 2, which is its initial value.
        m_mode = 2;
        loop++;
      }
      else if (m_cmdArgs[loop].equalsIgnoreCase("-templateName"))
      {
        Trace.out(
            "CommandLineArguments->process: template Name argument is specified");
        if (m_cmdArgs.length == loop + 1)
        {
          _clineArg[0] = m_cmdArgs[loop];
          throw new InvalidCmdLineArgException(MessageFormat.format(
              msgBundle.getString("VALUE_OF_ARG_NOT_SUPPLIED"),
              (Object[]) _clineArg));

        }
        m_templateName = m_cmdArgs[loop + 1];
        loop += 2;
      }
      else if (m_cmdArgs[loop].equalsIgnoreCase("-sourceSeed"))
      {
        Trace.out(
            "CommandLineArguments->process: sourceSeed argument is specified");
        if (m_cmdArgs.length == loop + 1)
        {
          _clineArg[0] = m_cmdArgs[loop];
          throw new InvalidCmdLineArgException(MessageFormat.format(
              msgBundle.getString("VALUE_OF_ARG_NOT_SUPPLIED"),
              (Object[]) _clineArg));

        }
        m_sourceSeedTemplate = m_cmdArgs[loop + 1];
        loop += 2;
      }
      else if (m_cmdArgs[loop].equalsIgnoreCase("-cloneTemplate"))
      {
        m_isCloneTemplate = true;
        loop++;
      }
      else if (m_cmdArgs[loop].equalsIgnoreCase("-RACOneNode"))
      {
        Trace.out(
            "CommandLineArguments->process: Database type argument is specified");
        if (m_cmdArgs.length == loop + 1)
        {
          _clineArg[0] = m_cmdArgs[loop];
          throw new InvalidCmdLineArgException(MessageFormat.format(
              msgBundle.getString("VALUE_OF_ARG_NOT_SUPPLIED"),
              (Object[]) _clineArg));

        }
        else
        {
          m_isRACOneNode = true;
        }
        loop++;
      }
      else if (m_cmdArgs[loop].equalsIgnoreCase("-RACOneNodeServiceName"))
      {
        Trace.out(
            "CommandLineArguments->process: RACOneNode Service Name argument is specified");
        if (m_cmdArgs.length == loop + 1)
        {
          _clineArg[0] = m_cmdArgs[loop];
          throw new InvalidCmdLineArgException(MessageFormat.format(
              msgBundle.getString("VALUE_OF_ARG_NOT_SUPPLIED"),
              (Object[]) _clineArg));

        }
        else
        {
          m_RACOneNodeServiceName = m_cmdArgs[loop + 1];
        }
        loop = loop + 2;
      }
      else if (m_cmdArgs[loop].equalsIgnoreCase("-policyManaged") ||
               m_cmdArgs[loop].equalsIgnoreCase("-adminManaged"))
      {
        Trace.out(
            "CommandLineArguments->process: Database configuration type argument is specified");
        if (m_cmdArgs.length == loop + 1)
        {
          _clineArg[0] = m_cmdArgs[loop];
          throw new InvalidCmdLineArgException(MessageFormat.format(
              msgBundle.getString("VALUE_OF_ARG_NOT_SUPPLIED"),
              (Object[]) _clineArg));

        }
        if (m_cmdArgs[loop].equalsIgnoreCase("-policyManaged"))
        {
          m_isServiceCentric = true;
        }
        else
        {
          m_isServiceCentric = false;
        }
        loop++;
      }
      else if (m_cmdArgs[loop].equalsIgnoreCase("-createServerPool"))
      {
        Trace.out(
            "CommandLineArguments->process: Policy Managed argument is specified");
        if (m_cmdArgs.length == loop + 1)
        {
          _clineArg[0] = m_cmdArgs[loop];
          throw new InvalidCmdLineArgException(MessageFormat.format(
              msgBundle.getString("VALUE_OF_ARG_NOT_SUPPLIED"),
              (Object[]) _clineArg));

        }
        else
        {
          m_createServerPool = true;
        }
        loop++;
      }
      else if (m_cmdArgs[loop].equalsIgnoreCase("-force"))
      {
        Trace.out(
            "CommandLineArguments->process: Server Pool creation force flag specified");
        if (m_cmdArgs.length == loop + 1)
        {
          _clineArg[0] = m_cmdArgs[loop];
          throw new InvalidCmdLineArgException(MessageFormat.format(
              msgBundle.getString("VALUE_OF_ARG_NOT_SUPPLIED"),
              (Object[]) _clineArg));

        }
        else
        {
          m_forceServerPool = true;
        }
        loop++;
      }
      else if (m_cmdArgs[loop].equalsIgnoreCase("-serverPoolName"))
      {
        Trace.out(
            "CommandLineArguments->process: Policy argument is specified");
        if (m_cmdArgs.length == loop + 1)
        {
          _clineArg[0] = m_cmdArgs[loop];
          throw new InvalidCmdLineArgException(MessageFormat.format(
              msgBundle.getString("VALUE_OF_ARG_NOT_SUPPLIED"),
              (Object[]) _clineArg));

        }
        String serverPools = m_cmdArgs[loop + 1];
        // Only a single server pool may be given when creating one
        if (serverPools.contains(",") && m_createServerPool)
        {
          // The value goes in slot 0 and the option name in slot 1; every
          // INVALID_VALUE_FOR_COMMAND message here uses that order.
          _clineParams[0] = m_cmdArgs[loop + 1];
          _clineParams[1] = m_cmdArgs[loop];
          throw new InvalidCmdLineArgException(MessageFormat.format(
              msgBundle.getString("INVALID_VALUE_FOR_COMMAND"),
              (Object[])_clineParams) +
              msgBundle.getString("REFER_MANUAL"));
        }
        loadServerPoolinfo(serverPools);
        loop += 2;
      }
      else if (m_cmdArgs[loop].equalsIgnoreCase("-cardinality"))
      {
        Trace.out(
            "CommandLineArguments->process: cardinality argument is specified");
        if (m_cmdArgs.length == loop + 1)
        {
          _clineArg[0] = m_cmdArgs[loop];
          throw new InvalidCmdLineArgException(MessageFormat.format(
              msgBundle.getString("VALUE_OF_ARG_NOT_SUPPLIED"),
              (Object[]) _clineArg));

        }
        String cardinality = m_cmdArgs[loop + 1];
        try
        {
          // Only a non-numeric value is rejected. Zero and negative counts are stored as parsed.
          m_cardinality = Integer.parseInt(cardinality);
        }
        catch (NumberFormatException nfe)
        {
          throw new InvalidCmdLineArgException(
              "A number is expected for Cardinality");
        }
        loop += 2;
      }
      else if (m_cmdArgs[loop].equalsIgnoreCase("-gdbName"))
      {
        Trace.out(
            "CommandLineArguments->process: db name argument is specified");
        if (m_cmdArgs.length == loop + 1)
        {
          _clineArg[0] = m_cmdArgs[loop];
          throw new InvalidCmdLineArgException(MessageFormat.format(
              msgBundle.getString("VALUE_OF_ARG_NOT_SUPPLIED"),
              (Object[]) _clineArg));

        }
        m_gdbname = m_cmdArgs[loop + 1];
        loop += 2;
      }
      else if (m_cmdArgs[loop].equalsIgnoreCase("-scriptDest"))
      {
        Trace.out(
            "CommandLineArguments->process: script destination argument is specified");
        if (m_cmdArgs.length == loop + 1)
        {
          _clineArg[0] = m_cmdArgs[loop];
          throw new InvalidCmdLineArgException(MessageFormat.format(
              msgBundle.getString("VALUE_OF_ARG_NOT_SUPPLIED"),
              (Object[]) _clineArg));

        }
        else
        {
          if (m_cmdArgs[loop + 1].compareTo("NO_VALUE") == 0)
          {
            m_scriptsDest = null;
          }
          else
          {
            m_scriptsDest = m_cmdArgs[loop + 1];
          }
        }
        loop += 2;
      }
      else if (m_cmdArgs[loop].equalsIgnoreCase("-scriptsWorkDir"))
      {
        Trace.out(
            "CommandLineArguments->process: script work dir argument is specified");
        if (m_cmdArgs.length == loop + 1)
        {
          _clineArg[0] = m_cmdArgs[loop];
          throw new InvalidCmdLineArgException(MessageFormat.format(
              msgBundle.getString("VALUE_OF_ARG_NOT_SUPPLIED"),
              (Object[]) _clineArg));

        }
        else
        {
          if (m_cmdArgs[loop + 1].compareTo("NO_VALUE") == 0)
          {
            m_scriptsLocation = null;
          }
          else
          {
            m_scriptsLocation = m_cmdArgs[loop + 1];
          }
        }
        Trace.out("Scripts to be executed from location :=" +
                  m_scriptsLocation);
        loop += 2;
      }
      else if (m_cmdArgs[loop].equalsIgnoreCase("-logDir"))
      {
        if (m_cmdArgs.length == loop + 1)
        {
          _clineArg[0] = m_cmdArgs[loop];
          throw new InvalidCmdLineArgException(MessageFormat.format(
              msgBundle.getString("VALUE_OF_ARG_NOT_SUPPLIED"),
              (Object[]) _clineArg));

        }
        else
        {
          if (m_cmdArgs[loop + 1].compareTo("NO_VALUE") == 0)
          {
            m_logDir = null;
          }
          else
          {
            m_logDir = m_cmdArgs[loop + 1];
          }
        }
        Trace.out("Default LOG directory :=" +
                  m_logDir);
        loop += 2;
      }
      else if (m_cmdArgs[loop].equalsIgnoreCase("-addDBOption"))
      {
        if (m_cmdArgs.length == loop + 1)
        {
          _clineArg[0] = m_cmdArgs[loop];
          throw new InvalidCmdLineArgException(MessageFormat.format(
              msgBundle.getString("VALUE_OF_ARG_NOT_SUPPLIED"),
              (Object[]) _clineArg));

        }
        // StringTokenizer skips empty tokens: "a,,b" gives two entries and "," gives an empty
        // array. Each -addDBOption replaces the array from an earlier one.
        StringTokenizer st = new StringTokenizer(m_cmdArgs[loop + 1], ",");
        m_dboptions = new String[st.countTokens()];
        for (int i = 0; i < m_dboptions.length; i++)
        {
          m_dboptions[i] = st.nextToken();
        }
        loop += 2;
      }
      else if (m_cmdArgs[loop].equalsIgnoreCase("-portsFile") ||
               m_cmdArgs[loop].equalsIgnoreCase("-PORTS_FILE"))
      {
        Trace.out(
            "CommandLineArguments->process: portsFile argument is specified");
        if (m_cmdArgs.length == loop + 1)
        {
          _clineArg[0] = m_cmdArgs[loop];
          throw new InvalidCmdLineArgException(MessageFormat.format(
              msgBundle.getString("VALUE_OF_ARG_NOT_SUPPLIED"),
              (Object[]) _clineArg));

        }
        else
        {
          if (m_cmdArgs[loop + 1].compareTo("NO_VALUE") != 0)
          {
            Trace.out("PORTS_FILE:" + m_cmdArgs[loop + 1]);
            // System.setProperty is process-wide, so every later reader in this JVM sees the new
            // value. NO_VALUE leaves any existing property as it was.
            System.setProperty("PORTS_FILE", m_cmdArgs[loop + 1]);
          }

        }
        loop += 2;
      }
      else if (m_cmdArgs[loop].equalsIgnoreCase("-oracleHostName") ||
               m_cmdArgs[loop].equalsIgnoreCase("-ORACLE_HOSTNAME"))
      {
        Trace.out(
            "CommandLineArguments->process: oracleHostName argument is specified");
        if (m_cmdArgs.length == loop + 1)
        {
          _clineArg[0] = m_cmdArgs[loop];
          throw new InvalidCmdLineArgException(MessageFormat.format(
              msgBundle.getString("VALUE_OF_ARG_NOT_SUPPLIED"),
              (Object[]) _clineArg));

        }
        else
        {
          if (m_cmdArgs[loop + 1].compareTo("NO_VALUE") != 0)
          {
            Trace.out("ORACLE_HOSTNAME:" + m_cmdArgs[loop + 1]);
            System.setProperty("ORACLE_HOSTNAME", m_cmdArgs[loop + 1]);
          }

        }
        loop += 2;
      }

      else if (m_cmdArgs[loop].equalsIgnoreCase("-oratabLocation"))
      {
        Trace.out(
            "CommandLineArguments->process: oratabLocation argument is specified");
        if (m_cmdArgs.length == loop + 1)
        {
          _clineArg[0] = m_cmdArgs[loop];
          throw new InvalidCmdLineArgException(MessageFormat.format(
              msgBundle.getString("VALUE_OF_ARG_NOT_SUPPLIED"),
              (Object[]) _clineArg));

        }
        else
        {
          if (m_cmdArgs[loop + 1].compareTo("NO_VALUE") != 0)
          {
            Trace.out("ORATAB_FILE:" + m_cmdArgs[loop + 1]);
            System.setProperty("ORATAB_FILE", m_cmdArgs[loop + 1]);
          }

        }
        loop += 2;
      }
      else if (m_cmdArgs[loop].equalsIgnoreCase("-noOratabEntry"))
      {

        m_noOratabEntry = true;
        loop++;
      }
      else if (m_cmdArgs[loop].equalsIgnoreCase("-networkConfOnly"))
      {
        Trace.out("networkConfOnly = true");
        m_networkConfOnly = true;
        loop++;
      }
      else if (m_cmdArgs[loop].equalsIgnoreCase("-backupControlFile"))
      {
        Trace.out(
            "CommandLineArguments->process: backupControlFile argument is specified");
        if (m_cmdArgs.length == loop + 1)
        {
          _clineArg[0] = m_cmdArgs[loop];
          throw new InvalidCmdLineArgException(MessageFormat.format(
              msgBundle.getString("VALUE_OF_ARG_NOT_SUPPLIED"),
              (Object[]) _clineArg));

        }
        else
        {
          if (m_cmdArgs[loop + 1].compareTo("NO_VALUE") != 0)
          {
            m_backupCtlFile = m_cmdArgs[loop + 1];
          }

        }
        loop += 2;
      }
      else if (m_cmdArgs[loop].equalsIgnoreCase("-seedDBName"))
      {
        Trace.out(
            "CommandLineArguments->process: seedDBName argument is specified");
        if (m_cmdArgs.length == loop + 1)
        {
          _clineArg[0] = m_cmdArgs[loop];
          throw new InvalidCmdLineArgException(MessageFormat.format(
              msgBundle.getString("VALUE_OF_ARG_NOT_SUPPLIED"),
              (Object[]) _clineArg));

        }
        else
        {
          if (m_cmdArgs[loop + 1].compareTo("NO_VALUE") != 0)
          {
            m_seedDBName = m_cmdArgs[loop + 1];
          }

        }
        loop += 2;
      }
      else if (m_cmdArgs[loop].equalsIgnoreCase("-inventoryLoc"))
      {
        if (m_cmdArgs.length == loop + 1)
        {
          _clineArg[0] = m_cmdArgs[loop];
          throw new InvalidCmdLineArgException(MessageFormat.format(
              msgBundle.getString("VALUE_OF_ARG_NOT_SUPPLIED"),
              (Object[]) _clineArg));

        }
        else
        {
          if (m_cmdArgs[loop + 1].compareTo("NO_VALUE") == 0)
          {
            m_inventoryLoc = null;
          }
          else
          {
            m_inventoryLoc = m_cmdArgs[loop + 1];
          }

        }
        Trace.out("CommandLineArguments->process: custom inventory " +
                  "location has been specified: " + m_inventoryLoc);
        loop += 2;
      }
      else if (m_cmdArgs[loop].equalsIgnoreCase("-useRMAN"))
      {
        if (m_cmdArgs.length == loop + 1)
        {
          _clineArg[0] = m_cmdArgs[loop];
          throw new InvalidCmdLineArgException(MessageFormat.format(
              msgBundle.getString("VALUE_OF_ARG_NOT_SUPPLIED"),
              (Object[]) _clineArg));

        }
        else
        {
          String value = m_cmdArgs[loop + 1];
          if (value.equalsIgnoreCase("true"))
          {
            m_useRMAN = true;
          }
          else if (value.equalsIgnoreCase("false"))
          {
            m_useRMAN = false;
          }
          else
          {
            _clineParams[0] = m_cmdArgs[loop + 1];
            _clineParams[1] = m_cmdArgs[loop];
            throw new InvalidCmdLineArgException(MessageFormat.format(
                msgBundle.getString("INVALID_VALUE_FOR_COMMAND"),
                (Object[])_clineParams) +
                msgBundle.getString("REFER_MANUAL"));
          }

        }
        loop += 2;
      }
      else if (m_cmdArgs[loop].equalsIgnoreCase("-datafileJarLocation"))
      {
        if (m_cmdArgs.length == loop + 1)
        {
          _clineArg[0] = m_cmdArgs[loop];
          throw new InvalidCmdLineArgException(MessageFormat.format(
              msgBundle.getString("VALUE_OF_ARG_NOT_SUPPLIED"),
              (Object[]) _clineArg));

        }
        else
        {
          if (m_cmdArgs[loop + 1].compareTo("NO_VALUE") == 0)
          {
            m_datafilejarLoc = null;
          }
          else
          {
            m_datafilejarLoc = m_cmdArgs[loop + 1];
          }

        }
        loop += 2;
      }
      else if (m_cmdArgs[loop].equalsIgnoreCase("-templateLocation"))
      {
        if (m_cmdArgs.length == loop + 1)
        {
          _clineArg[0] = m_cmdArgs[loop];
          throw new InvalidCmdLineArgException(MessageFormat.format(
              msgBundle.getString("VALUE_OF_ARG_NOT_SUPPLIED"),
              (Object[]) _clineArg));

        }
        else
        {
          if (m_cmdArgs[loop + 1].compareTo("NO_VALUE") == 0)
          {
            m_templateLocation = null;
          }
          else
          {
            m_templateLocation = m_cmdArgs[loop + 1];
          }

        }
        loop += 2;
      }
      else if (m_cmdArgs[loop].equalsIgnoreCase("-datafileNames") ||
               m_cmdArgs[loop].equalsIgnoreCase("-datafileMappingLoc"))
      {
        Trace.out(
            "CommandLineArguments->process: datafileNames condition");
        if (m_cmdArgs.length == loop + 1)
        {
          _clineArg[0] = m_cmdArgs[loop];
          throw new InvalidCmdLineArgException(MessageFormat.format(
              msgBundle.getString("VALUE_OF_ARG_NOT_SUPPLIED"),
              (Object[]) _clineArg));

        }
        else
        {
          if (m_cmdArgs[loop + 1].compareTo("NO_VALUE") == 0)
          {
            Trace.out("CommandLineArguments->process: datafileNames, No value has been provided");
            m_datafileMappingLoc= null;
          }
          else
          {
            _clineArg[0] = m_cmdArgs[loop + 1];
            File mapLoc = new File(_clineArg[0]);
            if (!mapLoc.exists())
            {
              throw new InvalidCmdLineArgException(MessageFormat.format(
                  msgBundle.getString("DATAFILE_MAPPING_LOC_DOESNOT_EXIST"),
                  (Object[]) _clineArg));
            }
            else if (!mapLoc.canRead())
            {
              throw new InvalidCmdLineArgException(MessageFormat.format(
                  msgBundle.getString("CANNOT_READ_DATAFILE_MAPPING_LOC"),
                  (Object[]) _clineArg));

            }
            else
            {
              m_datafileMappingLoc = _clineArg[0];
              Trace.out("CommandLineArguments: m_datafileMappingLoc = " +
                        m_datafileMappingLoc);
            }
          }
        }
        loop += 2;
      }
      else if (m_cmdArgs[loop].equalsIgnoreCase("-sid"))
      {
        if (m_cmdArgs.length == loop + 1)
        {
          _clineArg[0] = m_cmdArgs[loop];
          throw new InvalidCmdLineArgException(MessageFormat.format(
              msgBundle.getString("VALUE_OF_ARG_NOT_SUPPLIED"),
              (Object[]) _clineArg));

        }
        else
        {
          if (m_cmdArgs[loop + 1].compareTo("NO_VALUE") == 0)
          {
            m_sid = null;
          }
          else
          {
            m_sid = m_cmdArgs[loop + 1];
          }

        }
        loop += 2;
      }
      else if (m_cmdArgs[loop].equalsIgnoreCase("-instanceName"))
      {
        if (m_cmdArgs.length == loop + 1)
        {
          _clineArg[0] = m_cmdArgs[loop];
          throw new InvalidCmdLineArgException(MessageFormat.format(
              msgBundle.getString("VALUE_OF_ARG_NOT_SUPPLIED"),
              (Object[]) _clineArg));

        }
        else
        {
          if (m_cmdArgs[loop + 1].compareTo("NO_VALUE") == 0)
          {
            m_instanceName = null;
          }
          else
          {
            m_instanceName = m_cmdArgs[loop + 1];
          }

        }
        loop += 2;
      }
      else if (m_cmdArgs[loop].equalsIgnoreCase("-sysPassword"))
      {
        if (m_cmdArgs.length == loop + 1)
        {
          _clineArg[0] = m_cmdArgs[loop];
          throw new InvalidCmdLineArgException(MessageFormat.format(
              msgBundle.getString("VALUE_OF_ARG_NOT_SUPPLIED"),
              (Object[]) _clineArg));

        }
        else
        {
          if (m_cmdArgs[loop + 1].compareTo("NO_VALUE") == 0)
          {
            m_sysPassword = null;
          }
          else
          {
            m_sysPassword = m_cmdArgs[loop + 1];
          }

        }
        loop += 2;
      }
      else if (m_cmdArgs[loop].equalsIgnoreCase("-systemPassword"))
      {
        if (m_cmdArgs.length == loop + 1)
        {
          _clineArg[0] = m_cmdArgs[loop];
          throw new InvalidCmdLineArgException(MessageFormat.format(
              msgBundle.getString("VALUE_OF_ARG_NOT_SUPPLIED"),
              (Object[]) _clineArg));

        }
        else
        {
          if (m_cmdArgs[loop + 1].compareTo("NO_VALUE") == 0)
          {
            m_systemPassword = null;
          }
          else
          {
            m_systemPassword = m_cmdArgs[loop + 1];
          }

        }
        loop += 2;
      }
      else if (m_cmdArgs[loop].equalsIgnoreCase("-emConfiguration"))
      {
        if (m_cmdArgs.length == loop + 1)
        {
          _clineArg[0] = m_cmdArgs[loop];
          throw new InvalidCmdLineArgException(MessageFormat.format(
              msgBundle.getString("VALUE_OF_ARG_NOT_SUPPLIED"),
              (Object[]) _clineArg));

        }

        setupEMConfigurationParams(m_cmdArgs[loop + 1]);
        loop += 2;
      }
      else if (m_cmdArgs[loop].equalsIgnoreCase(
          "-disableSecurityConfiguration"))
      {
        if (m_cmdArgs.length == loop + 1)
        {
          _clineArg[0] = m_cmdArgs[loop];
          throw new InvalidCmdLineArgException(MessageFormat.format(
              msgBundle.getString("VALUE_OF_ARG_NOT_SUPPLIED"),
              (Object[]) _clineArg));

        }

        setupSecureSettings(m_cmdArgs[loop + 1]);
        loop += 2;
      }
      else if (m_cmdArgs[loop].equalsIgnoreCase(
          "-enableSecurityConfiguration"))
      {

        if (m_cmdArgs.length == loop + 1)
        {
          _clineArg[0] = m_cmdArgs[loop];
          throw new InvalidCmdLineArgException(MessageFormat.format(
              msgBundle.getString("VALUE_OF_ARG_NOT_SUPPLIED"),
              (Object[]) _clineArg));

        }

        setupEnableSecureSettings(m_cmdArgs[loop + 1]);
        loop += 2;
      }
      else if (m_cmdArgs[loop].equalsIgnoreCase("-maskPasswords"))
      {
        if (m_cmdArgs.length == loop + 1)
        {
          _clineArg[0] = m_cmdArgs[loop];
          throw new InvalidCmdLineArgException(MessageFormat.format(
                                                msgBundle.getString(
                                                    "VALUE_OF_ARG_NOT_SUPPLIED"),
                                                (Object[])_clineArg));
        }

        // Values other than TRUE or FALSE leave the setting unchanged
        String cmdValue = m_cmdArgs[loop + 1].trim().toUpperCase();
        // m_maskPasswords is static, so this setting is shared by every instance and stays in
        // effect after process() returns.
        if (cmdValue.equals("TRUE"))
          m_maskPasswords = true;
        else if (cmdValue.equals("FALSE"))
          m_maskPasswords = false;
        loop += 2;
      }
      else if (m_cmdArgs[loop].equalsIgnoreCase("-dvUserName"))
      {
        if (m_cmdArgs.length == loop + 1)
        {
          _clineArg[0] = m_cmdArgs[loop];
          throw new InvalidCmdLineArgException(MessageFormat.format(
                                                msgBundle.getString(
                                                    "VALUE_OF_ARG_NOT_SUPPLIED"),
                                                (Object[])_clineArg));
        }
        {
          // Unlike most string options, "NO_VALUE" is not treated as a reset here and is stored as
          // given.
          m_dvUserName = m_cmdArgs[loop + 1];
        }
        loop += 2;
      }
      else if (m_cmdArgs[loop].equalsIgnoreCase("-dvUserPassword"))
      {
        if (m_cmdArgs.length == loop + 1)
        {
          _clineArg[0] = m_cmdArgs[loop];
          throw new InvalidCmdLineArgException(MessageFormat.format(
                                                msgBundle.getString(
                                                    "VALUE_OF_ARG_NOT_SUPPLIED"),
                                                (Object[])_clineArg));
        }
        {
          m_dvPassword = m_cmdArgs[loop + 1];
        }
        loop += 2;
      }
      else if (m_cmdArgs[loop].equalsIgnoreCase("-dvAccountManagerName"))
      {
        if (m_cmdArgs.length == loop + 1)
        {
          _clineArg[0] = m_cmdArgs[loop];
          throw new InvalidCmdLineArgException(MessageFormat.format(
                                                msgBundle.getString(
                                                    "VALUE_OF_ARG_NOT_SUPPLIED"),
                                                (Object[])_clineArg));
        }
        {
          m_dvAccountMgrName = m_cmdArgs[loop + 1];
        }
        loop += 2;
      }
      else if (m_cmdArgs[loop].equalsIgnoreCase("-dvAccountManagerPassword"))
      {
        if (m_cmdArgs.length == loop + 1)
        {
          _clineArg[0] = m_cmdArgs[loop];
          throw new InvalidCmdLineArgException(MessageFormat.format(
                                                msgBundle.getString(
                                                    "VALUE_OF_ARG_NOT_SUPPLIED"),
                                                (Object[])_clineArg));
        }
        {
          m_dvAccountMgrPassword = m_cmdArgs[loop + 1];
        }
        loop += 2;
      }
      else if (m_cmdArgs[loop].equalsIgnoreCase("-sysmanPassword"))
      {
        if (m_cmdArgs.length == loop + 1)
        {
          _clineArg[0] = m_cmdArgs[loop];
          throw new InvalidCmdLineArgException(MessageFormat.format(
              msgBundle.getString("VALUE_OF_ARG_NOT_SUPPLIED"),
              (Object[]) _clineArg));

        }
        else
        {
          if (m_cmdArgs[loop + 1].compareTo("NO_VALUE") == 0)
          {
            m_sysmanPassword = null;
          }
          else
          {
            m_sysmanPassword = m_cmdArgs[loop + 1];
          }

        }
        loop += 2;
      }
      else if (m_cmdArgs[loop].equalsIgnoreCase("-dbsnmpPassword"))
      {
        if (m_cmdArgs.length == loop + 1)
        {
          _clineArg[0] = m_cmdArgs[loop];
          throw new InvalidCmdLineArgException(MessageFormat.format(
              msgBundle.getString("VALUE_OF_ARG_NOT_SUPPLIED"),
              (Object[]) _clineArg));

        }
        else
        {
          if (m_cmdArgs[loop + 1].compareTo("NO_VALUE") == 0)
          {
            m_dbsnmpPassword = null;
          }
          else
          {
            m_dbsnmpPassword = m_cmdArgs[loop + 1];
          }

        }
        loop += 2;
      }

      else if (m_cmdArgs[loop].equalsIgnoreCase("-hostUserName"))
      {
        if (m_cmdArgs.length == loop + 1)
        {
          _clineArg[0] = m_cmdArgs[loop];
          throw new InvalidCmdLineArgException(MessageFormat.format(
              msgBundle.getString("VALUE_OF_ARG_NOT_SUPPLIED"),
              (Object[]) _clineArg));

        }
        else
        {
          if (m_cmdArgs[loop + 1].compareTo("NO_VALUE") == 0)
          {
            m_hostUserName = null;
          }
          else
          {
            m_hostUserName = m_cmdArgs[loop + 1];
          }

        }
        loop += 2;
      }
      else if (m_cmdArgs[loop].equalsIgnoreCase("-hostUserPassword"))
      {
        if (m_cmdArgs.length == loop + 1)
        {
          _clineArg[0] = m_cmdArgs[loop];
          throw new InvalidCmdLineArgException(MessageFormat.format(
              msgBundle.getString("VALUE_OF_ARG_NOT_SUPPLIED"),
              (Object[]) _clineArg));

        }
        else
        {
          if (m_cmdArgs[loop + 1].compareTo("NO_VALUE") == 0)
          {
            m_hostUserPassword = null;
          }
          else
          {
            m_hostUserPassword = m_cmdArgs[loop + 1];
          }

        }
        loop += 2;
      }
      else if (m_cmdArgs[loop].equalsIgnoreCase("-backupSchedule"))
      {
        if (m_cmdArgs.length == loop + 1)
        {
          _clineArg[0] = m_cmdArgs[loop];
          throw new InvalidCmdLineArgException(MessageFormat.format(
              msgBundle.getString("VALUE_OF_ARG_NOT_SUPPLIED"),
              (Object[]) _clineArg));

        }
        else
        {
          if (m_cmdArgs[loop + 1].compareTo("NO_VALUE") == 0)
          {
            m_backupSchedule = null;
          }
          else
          {
            m_backupSchedule = m_cmdArgs[loop + 1];
          }

        }
        loop += 2;
      }
      else if (m_cmdArgs[loop].equalsIgnoreCase("-centralAgent"))
      {
        if (m_cmdArgs.length == loop + 1)
        {
          _clineArg[0] = m_cmdArgs[loop];
          throw new InvalidCmdLineArgException(MessageFormat.format(
              msgBundle.getString("VALUE_OF_ARG_NOT_SUPPLIED"),
              (Object[]) _clineArg));

        }
        else
        {
          if (m_cmdArgs[loop + 1].compareTo("NO_VALUE") == 0)
          {
            m_emAgentHome = null;
          }
          else
          {
            m_emAgentHome = m_cmdArgs[loop + 1];
          }

        }
        loop += 2;
      }
      else if (m_cmdArgs[loop].equalsIgnoreCase("-smtpServer"))
      {
        if (m_cmdArgs.length == loop + 1)
        {
          _clineArg[0] = m_cmdArgs[loop];
          throw new InvalidCmdLineArgException(MessageFormat.format(
              msgBundle.getString("VALUE_OF_ARG_NOT_SUPPLIED"),
              (Object[]) _clineArg));

        }
        else
        {
          if (m_cmdArgs[loop + 1].compareTo("NO_VALUE") == 0)
          {
            m_smtpServer = null;
          }
          else
          {
            m_smtpServer = m_cmdArgs[loop + 1];
          }

        }
        loop += 2;
      }
      else if (m_cmdArgs[loop].equalsIgnoreCase("-emailAddress"))
      {
        if (m_cmdArgs.length == loop + 1)
        {
          _clineArg[0] = m_cmdArgs[loop];
          throw new InvalidCmdLineArgException(MessageFormat.format(
              msgBundle.getString("VALUE_OF_ARG_NOT_SUPPLIED"),
              (Object[]) _clineArg));

        }
        else
        {
          if (m_cmdArgs[loop + 1].compareTo("NO_VALUE") == 0)
          {
            m_emailAddress = null;
          }
          else
          {
            m_emailAddress = m_cmdArgs[loop + 1];
          }

        }
        loop += 2;
      }

      else if (m_cmdArgs[loop].equalsIgnoreCase("-serviceUserName"))
      {
        if (m_cmdArgs.length == loop + 1)
        {
          _clineArg[0] = m_cmdArgs[loop];
          throw new InvalidCmdLineArgException(MessageFormat.format(
              msgBundle.getString("VALUE_OF_ARG_NOT_SUPPLIED"),
              (Object[]) _clineArg));

        }
        else
        {
          if (m_cmdArgs[loop + 1].compareTo("NO_VALUE") == 0)
          {
            m_serviceUserName = null;
          }
          else
          {
            m_serviceUserName = m_cmdArgs[loop + 1];
          }

        }
        loop += 2;
      }
      else if (m_cmdArgs[loop].equalsIgnoreCase("-serviceUserPassword"))
      {
        if (m_cmdArgs.length == loop + 1)
        {
          _clineArg[0] = m_cmdArgs[loop];
          throw new InvalidCmdLineArgException(MessageFormat.format(
              msgBundle.getString("VALUE_OF_ARG_NOT_SUPPLIED"),
              (Object[]) _clineArg));

        }
        else
        {
          if (m_cmdArgs[loop + 1].compareTo("NO_VALUE") == 0)
          {
            m_serviceUserPassword = null;
          }
          else
          {
            m_serviceUserPassword = m_cmdArgs[loop + 1];
          }

        }
        loop += 2;
      }
      else if (m_cmdArgs[loop].equalsIgnoreCase("-datafileDestination"))
      {
        if (m_cmdArgs.length == loop + 1)
        {
          _clineArg[0] = m_cmdArgs[loop];
          throw new InvalidCmdLineArgException(MessageFormat.format(
              msgBundle.getString("VALUE_OF_ARG_NOT_SUPPLIED"),
              (Object[]) _clineArg));

        }
        else
        {
          if (m_cmdArgs[loop + 1].compareTo("NO_VALUE") == 0)
          {
            m_datafileDest = null;
          }
          else
          {
            m_datafileDest = m_cmdArgs[loop + 1];
          }
        }
        loop += 2;
      }
      else if (m_cmdArgs[loop].equalsIgnoreCase("-recoveryAreaDestination"))
      {
        if (m_cmdArgs.length == loop + 1)
        {
          _clineArg[0] = m_cmdArgs[loop];
          throw new InvalidCmdLineArgException(MessageFormat.format(
              msgBundle.getString("VALUE_OF_ARG_NOT_SUPPLIED"),
              (Object[]) _clineArg));

        }
        else
        {
          if (m_cmdArgs[loop + 1].compareTo("NO_VALUE") == 0)
          {
            m_recoveryAreaDest = null;
            // NO_VALUE also clears m_bSetRecoveryArea, and no branch in this method sets it back
            // to true.
            m_bSetRecoveryArea = false;
          }
          else
          {
            m_recoveryAreaDest = m_cmdArgs[loop + 1];
          }

        }
        loop += 2;
      }
      else if (m_cmdArgs[loop].equalsIgnoreCase("-listeners"))
      {
        if (m_cmdArgs.length == loop + 1)
        {
          _clineArg[0] = m_cmdArgs[loop];
          throw new InvalidCmdLineArgException(MessageFormat.format(
              msgBundle.getString("VALUE_OF_ARG_NOT_SUPPLIED"),
              (Object[]) _clineArg));

        }
        else
        {
          if (m_cmdArgs[loop + 1].compareTo("NO_VALUE") == 0)
          {
            m_listeners = null;
          }
          else
          {
            // Initialise entire listeners string array depending on input parameter
            loadListeners(m_cmdArgs[loop + 1]);
          }

        }
        loop += 2;
      }
      else if (m_cmdArgs[loop].equalsIgnoreCase("-variablesFile"))
      {
        if (m_cmdArgs.length == loop + 1)
        {
          _clineArg[0] = m_cmdArgs[loop];
          throw new InvalidCmdLineArgException(MessageFormat.format(
              msgBundle.getString("VALUE_OF_ARG_NOT_SUPPLIED"),
              (Object[]) _clineArg));

        }
        else
        {
          if (m_cmdArgs[loop + 1].compareTo("NO_VALUE") == 0)
          {
            m_variablesFile = null;
          }
          else
          {
            m_variablesFile = m_cmdArgs[loop + 1];
            loadVariables();
          }

        }
        loop += 2;
      }
      else if (m_cmdArgs[loop].equalsIgnoreCase("-variables"))
      {
        if (m_cmdArgs.length == loop + 1)
        {
          _clineArg[0] = m_cmdArgs[loop];
          throw new InvalidCmdLineArgException(MessageFormat.format(
              msgBundle.getString("VALUE_OF_ARG_NOT_SUPPLIED"),
              (Object[]) _clineArg));

        }
        else
        {
          if (m_cmdArgs[loop + 1].compareTo("NO_VALUE") == 0)
          {
            if (m_variablesFile != null)
              m_variables.clear();
          }
          else if (!parseListParams(m_cmdArgs[loop + 1], m_variables))
          {
            // A list that parseListParams() rejects is reported as a missing value for the option.
            _clineArg[0] = m_cmdArgs[loop];
            throw new InvalidCmdLineArgException(MessageFormat.format(
                msgBundle.getString("VALUE_OF_ARG_NOT_SUPPLIED"),
                (Object[]) _clineArg));
          }

        }
        loop += 2;
      }

      else if (m_cmdArgs[loop].equalsIgnoreCase("-initParams"))
      {
        if (m_cmdArgs.length == loop + 1)
        {
          _clineArg[0] = m_cmdArgs[loop];
          throw new InvalidCmdLineArgException(MessageFormat.format(
              msgBundle.getString("VALUE_OF_ARG_NOT_SUPPLIED"),
              (Object[]) _clineArg));

        }
        else
        {
          if (m_cmdArgs[loop + 1].compareTo("NO_VALUE") == 0)
          {
            // NO_VALUE empties the table, discarding entries from any earlier -initParams.
            m_initParams.clear();
          }
          else if (!parseListParams(m_cmdArgs[loop + 1], m_initParams))
          {
            _clineArg[0] = m_cmdArgs[loop];
            throw new InvalidCmdLineArgException(MessageFormat.format(
                msgBundle.getString("VALUE_OF_ARG_NOT_SUPPLIED"),
                (Object[]) _clineArg));
          }

        }
        loop += 2;
      }
      else if (m_cmdArgs[loop].equalsIgnoreCase("-memoryPercentage"))
      {
        if (m_cmdArgs.length == loop + 1)
        {
          _clineArg[0] = m_cmdArgs[loop];
          throw new InvalidCmdLineArgException(MessageFormat.format(
              msgBundle.getString("VALUE_OF_ARG_NOT_SUPPLIED"),
              (Object[]) _clineArg));

        }
        else
        {
          // Processing of "memoryPercentage" condition
          try
          {
            m_memPercentage = Integer.parseInt(m_cmdArgs[loop + 1]);
          }
          catch (Exception e)
          {
            _clineArg[0] = m_cmdArgs[loop];
            throw new InvalidCmdLineArgException(MessageFormat.format(
                msgBundle.getString("VALUE_OF_ARG_NOT_SUPPLIED"),
                (Object[]) _clineArg));

          }
          // Values above 100 fall back to 0
          if (m_memPercentage > 100)
          {
            // For example, 150 becomes 0. Zero and negative numbers are kept as parsed.
            m_memPercentage = 0;
          }
        }
        loop += 2;
      }
      else if (m_cmdArgs[loop].equalsIgnoreCase("-totalMemory"))
      {
        if (m_cmdArgs.length == loop + 1)
        {
          _clineArg[0] = m_cmdArgs[loop];
          throw new InvalidCmdLineArgException(MessageFormat.format(
              msgBundle.getString("VALUE_OF_ARG_NOT_SUPPLIED"),
              (Object[]) _clineArg));

        }
        else
        {
          // Processing of "totalMemory" condition
          try
          {
            // Parsed as a long; a value that does not parse is reported as a missing value for the
            // option.
            m_totalMemory = Long.parseLong(m_cmdArgs[loop + 1]);

          }
          catch (Exception e)
          {
            _clineArg[0] = m_cmdArgs[loop];
            throw new InvalidCmdLineArgException(MessageFormat.format(
                msgBundle.getString("VALUE_OF_ARG_NOT_SUPPLIED"),
                (Object[]) _clineArg));

          }
        }
        loop += 2;
      }
      else if (m_cmdArgs[loop].equalsIgnoreCase("-databaseType"))
      {
        if (m_cmdArgs.length == loop + 1)
        {
          _clineArg[0] = m_cmdArgs[loop];
          throw new InvalidCmdLineArgException(MessageFormat.format(
              msgBundle.getString("VALUE_OF_ARG_NOT_SUPPLIED"),
              (Object[]) _clineArg));

        }
        else
        {
          // Any other value keeps the default database type
          if (m_cmdArgs[loop + 1].compareTo("DATA_WAREHOUSING") == 0)
          {
            // Matching is exact and case-sensitive, so "oltp" or "Oltp" leaves the type at
            // "MULTIPURPOSE".
            m_databaseType = "DATA_WAREHOUSING";
          }
          else if (m_cmdArgs[loop + 1].compareTo("OLTP") == 0)
          {
            m_databaseType = "OLTP";
          }
        }
        loop += 2;
      }
      else if (m_cmdArgs[loop].equalsIgnoreCase("-nationalCharacterSet"))
      {
        if (m_cmdArgs.length == loop + 1)
        {
          _clineArg[0] = m_cmdArgs[loop];
          throw new InvalidCmdLineArgException(MessageFormat.format(
              msgBundle.getString("VALUE_OF_ARG_NOT_SUPPLIED"),
              (Object[]) _clineArg));

        }
        else
        {
          if (m_cmdArgs[loop + 1].compareTo("NO_VALUE") == 0)
          {
            m_nCharacterSet = null;
          }
          else
          {
            m_nCharacterSet = m_cmdArgs[loop + 1];
          }

        }
        loop += 2;
      }
      else if (m_cmdArgs[loop].equalsIgnoreCase("-characterSet"))
      {
        if (m_cmdArgs.length == loop + 1)
        {
          _clineArg[0] = m_cmdArgs[loop];
          throw new InvalidCmdLineArgException(MessageFormat.format(
              msgBundle.getString("VALUE_OF_ARG_NOT_SUPPLIED"),
              (Object[]) _clineArg));

        }
        else
        {
          if (m_cmdArgs[loop + 1].compareTo("NO_VALUE") == 0)
          {
            m_characterSet = null;
          }
          else
          {
            m_characterSet = m_cmdArgs[loop + 1];
          }

        }
        loop += 2;
      }
      else if (m_cmdArgs[loop].equalsIgnoreCase("-redoLogFileSize"))
      {
        if (m_cmdArgs.length == loop + 1)
        {
          _clineArg[0] = m_cmdArgs[loop];
          throw new InvalidCmdLineArgException(MessageFormat.format(
              msgBundle.getString("VALUE_OF_ARG_NOT_SUPPLIED"),
              (Object[]) _clineArg));

        }
        else
        {
          if (m_cmdArgs[loop + 1].compareTo("NO_VALUE") == 0)
          {
            m_redoLogFileSize = 0;
          }
          else
          {
            try
            {
              m_redoLogFileSize = Integer.parseInt(m_cmdArgs[loop + 1]);
            }
            catch (Exception e)
            {
              _clineArg[0] = m_cmdArgs[loop];
              throw new InvalidCmdLineArgException(MessageFormat.format(
                  msgBundle.getString("VALUE_OF_ARG_NOT_SUPPLIED"),
                  (Object[])_clineArg));
            }
          }
        }
        loop += 2;
      }
      else if (m_cmdArgs[loop].equalsIgnoreCase("-sourceDB") ||
               m_cmdArgs[loop].equalsIgnoreCase("-sourceSID"))
      {
        if (m_cmdArgs.length == loop + 1)
        {
          _clineArg[0] = m_cmdArgs[loop];
          throw new InvalidCmdLineArgException(MessageFormat.format(
              msgBundle.getString("VALUE_OF_ARG_NOT_SUPPLIED"),
              (Object[]) _clineArg));

        }
        else
        {
          if (m_cmdArgs[loop + 1].compareTo("NO_VALUE") == 0)
          {
            m_sourceDB = null;
          }
          else
          {
            // -sourceDB and -sourceSID are interchangeable and set the same field.
            m_sourceDB = m_cmdArgs[loop + 1];
          }

        }
        loop += 2;
      }
      else if (m_cmdArgs[loop].equalsIgnoreCase("-sysDBAUserName"))
      {
        if (m_cmdArgs.length == loop + 1)
        {
          _clineArg[0] = m_cmdArgs[loop];
          throw new InvalidCmdLineArgException(MessageFormat.format(
              msgBundle.getString("VALUE_OF_ARG_NOT_SUPPLIED"),
              (Object[]) _clineArg));

        }
        else
        {
          if (m_cmdArgs[loop + 1].compareTo("NO_VALUE") == 0)
          {
            m_sysDBAUserName = null;
          }
          else
          {
            m_sysDBAUserName = m_cmdArgs[loop + 1];
          }

        }
        loop += 2;
      }
      else if (m_cmdArgs[loop].equalsIgnoreCase("-sysDBAPassword"))
      {
        if (m_cmdArgs.length == loop + 1)
        {
          _clineArg[0] = m_cmdArgs[loop];
          throw new InvalidCmdLineArgException(MessageFormat.format(
              msgBundle.getString("VALUE_OF_ARG_NOT_SUPPLIED"),
              (Object[]) _clineArg));

        }
        else
        {
          if (m_cmdArgs[loop + 1].compareTo("NO_VALUE") == 0)
          {
            m_sysDBAPassword = null;
          }
          else
          {
            m_sysDBAPassword = m_cmdArgs[loop + 1];
          }

        }
        loop += 2;
      }
      else if (m_cmdArgs[loop].equalsIgnoreCase("-maintainFileLocations"))
      {
        if (m_cmdArgs.length == loop + 1)
        {
          _clineArg[0] = m_cmdArgs[loop];
          throw new InvalidCmdLineArgException(MessageFormat.format(
              msgBundle.getString("VALUE_OF_ARG_NOT_SUPPLIED"),
              (Object[]) _clineArg));

        }
        else
        {
          String value = m_cmdArgs[loop + 1];
          if (value.equalsIgnoreCase("true"))
          {
            m_bMaintainFileLocations = true;
          }
          else if (value.equalsIgnoreCase("false"))
          {
            m_bMaintainFileLocations = false;
          }
          else
          {
            _clineParams[0] = m_cmdArgs[loop + 1];
            _clineParams[1] = m_cmdArgs[loop];
            throw new InvalidCmdLineArgException(MessageFormat.format(
                msgBundle.getString("INVALID_VALUE_FOR_COMMAND"),
                (Object[])_clineParams) +
                msgBundle.getString("REFER_MANUAL"));
          }

        }
        loop += 2;
      }
      // Whether the passwords given on the command line are obfuscated
      else if (m_cmdArgs[loop].equalsIgnoreCase("-obfuscatedPasswords"))
      {
        if (m_cmdArgs.length == loop + 1)
        {
          _clineArg[0] = m_cmdArgs[loop];
          throw new InvalidCmdLineArgException(MessageFormat.format(
              msgBundle.getString("VALUE_OF_ARG_NOT_SUPPLIED"),
              (Object[]) _clineArg));
        }
        else
        {
          String value = m_cmdArgs[loop + 1];
          if (value.equalsIgnoreCase("true"))
          {
            // Only the flag is recorded; in this method the password fields keep the strings
            // exactly as given.
            m_obfuscated = true;
          }
          else if (value.equalsIgnoreCase("false"))
          {
            m_obfuscated = false;
          }
          else
          {
            _clineParams[0] = m_cmdArgs[loop + 1];
            _clineParams[1] = m_cmdArgs[loop];
            throw new InvalidCmdLineArgException(MessageFormat.format(
                msgBundle.getString("INVALID_VALUE_FOR_COMMAND"),
                (Object[])_clineParams) +
                msgBundle.getString("REFER_MANUAL"));
          }
        }
        loop += 2;
      }
      else if (m_cmdArgs[loop].equalsIgnoreCase("-registerWithDirService") ||
               m_cmdArgs[loop].equalsIgnoreCase("-unregisterWithDirService") ||
               m_cmdArgs[loop].equalsIgnoreCase("-updateDirService") ||
               m_cmdArgs[loop].equalsIgnoreCase("-regenerateDBPassword"))
      {
        if (m_cmdArgs.length == loop + 1)
        {
          _clineArg[0] = m_cmdArgs[loop];
          throw new InvalidCmdLineArgException(MessageFormat.format(
              msgBundle.getString("VALUE_OF_ARG_NOT_SUPPLIED"),
              (Object[]) _clineArg));

        }
        else
        {
          String value = m_cmdArgs[loop + 1];
          if (value.equalsIgnoreCase("true"))
          {
            // With "true", all four flags are reassigned from the option name, so only the flag
            // for this option is set. When several of these options are true, the last one wins.
            m_regWithdirService = (m_cmdArgs[loop].equalsIgnoreCase(
                "-registerWithDirService") ? true : false);
            m_unregWithdirService = (m_cmdArgs[loop].equalsIgnoreCase(
                "-unregisterWithDirService") ? true : false);
            m_updateDirService = (m_cmdArgs[loop].equalsIgnoreCase(
                "-updateDirService") ? true : false);
            m_regenDBPassword = (m_cmdArgs[loop].equalsIgnoreCase(
                "-regenerateDBPassword") ? true : false);
          }
          else if (value.equalsIgnoreCase("false"))
          {
            m_regWithdirService = false;
            m_unregWithdirService = false;
            m_regenDBPassword = false;
          }
          else
          {
            _clineParams[0] = m_cmdArgs[loop + 1];
            _clineParams[1] = m_cmdArgs[loop];
            throw new InvalidCmdLineArgException(MessageFormat.format(
                msgBundle.getString("INVALID_VALUE_FOR_COMMAND"),
                (Object[])_clineParams) +
                msgBundle.getString("REFER_MANUAL"));
          }

        }
        loop += 2;
      }
      else if (m_cmdArgs[loop].equalsIgnoreCase("-dirServiceUserName"))
      {
        if (m_cmdArgs.length == loop + 1)
        {
          _clineArg[0] = m_cmdArgs[loop];
          throw new InvalidCmdLineArgException(MessageFormat.format(
              msgBundle.getString("VALUE_OF_ARG_NOT_SUPPLIED"),
              (Object[]) _clineArg));

        }
        else
        {
          if (m_cmdArgs[loop + 1].compareTo("NO_VALUE") == 0)
          {
            m_dirServiceUserName = null;
          }
          else
          {
            m_dirServiceUserName = m_cmdArgs[loop + 1];
          }

        }
        loop += 2;
      }
      else if (m_cmdArgs[loop].equalsIgnoreCase("-dirServicePassword"))
      {
        if (m_cmdArgs.length == loop + 1)
        {
          _clineArg[0] = m_cmdArgs[loop];
          throw new InvalidCmdLineArgException(MessageFormat.format(
              msgBundle.getString("VALUE_OF_ARG_NOT_SUPPLIED"),
              (Object[]) _clineArg));

        }
        else
        {
          if (m_cmdArgs[loop + 1].compareTo("NO_VALUE") == 0)
          {
            m_dirServicePassword = null;
          }
          else
          {
            m_dirServicePassword = m_cmdArgs[loop + 1];
          }

        }
        loop += 2;
      }
      else if (m_cmdArgs[loop].equalsIgnoreCase("-walletPassword"))
      {
        if (m_cmdArgs.length == loop + 1)
        {
          _clineArg[0] = m_cmdArgs[loop];
          throw new InvalidCmdLineArgException(MessageFormat.format(
              msgBundle.getString("VALUE_OF_ARG_NOT_SUPPLIED"),
              (Object[]) _clineArg));

        }
        else
        {
          if (m_cmdArgs[loop + 1].compareTo("NO_VALUE") == 0)
          {
            m_walletPassword = null;
          }
          else
          {
            m_walletPassword = m_cmdArgs[loop + 1];
          }
        }
        loop += 2;
      }
      // FS and CFS map to "FS"; OSM and ASM map to "ASM"
      else if (m_cmdArgs[loop].equalsIgnoreCase("-storageType"))
      {
        if (m_cmdArgs.length == loop + 1)
        {
          _clineArg[0] = m_cmdArgs[loop];
          throw new InvalidCmdLineArgException(MessageFormat.format(
              msgBundle.getString("VALUE_OF_ARG_NOT_SUPPLIED"),
              (Object[]) _clineArg));

        }
        else
        {
          String value = m_cmdArgs[loop + 1];
          if (value.equalsIgnoreCase("FS") ||
              value.equalsIgnoreCase("CFS"))
          {
            m_storageType = "FS";
          }
          else if (value.equalsIgnoreCase("OSM") ||
                   value.equalsIgnoreCase("ASM"))
          {
            m_storageType = "ASM";
          }
          else
          {
            _clineParams[0] = m_cmdArgs[loop + 1];
            _clineParams[1] = m_cmdArgs[loop];
            throw new InvalidCmdLineArgException(MessageFormat.format(
                msgBundle.getString("INVALID_VALUE_FOR_COMMAND"),
                (Object[])_clineParams) +
                msgBundle.getString("REFER_MANUAL"));
          }
        }
        loop += 2;
      }
      else if (m_cmdArgs[loop].equalsIgnoreCase("-diskList"))
      {
        if (m_cmdArgs.length == loop + 1)
        {
          _clineArg[0] = m_cmdArgs[loop];
          throw new InvalidCmdLineArgException(MessageFormat.format(
              msgBundle.getString("VALUE_OF_ARG_NOT_SUPPLIED"),
              (Object[]) _clineArg));

        }
        else
        {
          if (m_cmdArgs[loop + 1].compareTo("NO_VALUE") == 0)
          {
            m_diskList = null;
          }
          else
          {
            m_diskList = m_cmdArgs[loop + 1];
          }

        }
        loop += 2;
      }
      else if (m_cmdArgs[loop].equalsIgnoreCase("-redundancy"))
      {
        if (m_cmdArgs.length == loop + 1)
        {
          _clineArg[0] = m_cmdArgs[loop];
          throw new InvalidCmdLineArgException(MessageFormat.format(
              msgBundle.getString("VALUE_OF_ARG_NOT_SUPPLIED"),
              (Object[]) _clineArg));

        }
        else
        {
          if (m_cmdArgs[loop + 1].compareTo("NO_VALUE") == 0)
          {
            m_redundancy = null;
          }
          else
          {
            m_redundancy = m_cmdArgs[loop + 1];
          }
        }
        loop += 2;
      }

      else if (m_cmdArgs[loop].equalsIgnoreCase("-diskGroupName"))
      {
        if (m_cmdArgs.length == loop + 1)
        {
          _clineArg[0] = m_cmdArgs[loop];
          throw new InvalidCmdLineArgException(MessageFormat.format(
              msgBundle.getString("VALUE_OF_ARG_NOT_SUPPLIED"),
              (Object[]) _clineArg));

        }
        else
        {
          if (m_cmdArgs[loop + 1].compareTo("NO_VALUE") == 0)
          {
            m_diskGroupName = null;
          }
          else
          {
            // The name is stored trimmed and upper-cased, so " data " becomes "DATA".
            m_diskGroupName = m_cmdArgs[loop + 1].trim().toUpperCase();
          }
        }
        loop += 2;
      }

      else if (m_cmdArgs[loop].equalsIgnoreCase("-recoveryDiskList"))
      {
        if (m_cmdArgs.length == loop + 1)
        {
          _clineArg[0] = m_cmdArgs[loop];
          throw new InvalidCmdLineArgException(MessageFormat.format(
              msgBundle.getString("VALUE_OF_ARG_NOT_SUPPLIED"),
              (Object[]) _clineArg));

        }
        else
        {
          if (m_cmdArgs[loop + 1].compareTo("NO_VALUE") == 0)
          {
            m_recoveryDiskList = null;
          }
          else
          {
            m_recoveryDiskList = m_cmdArgs[loop + 1];
          }
        }
        loop += 2;
      }

      else if (m_cmdArgs[loop].equalsIgnoreCase(
          "-recoveryGroupRedundancy"))
      {
        if (m_cmdArgs.length == loop + 1)
        {
          _clineArg[0] = m_cmdArgs[loop];
          throw new InvalidCmdLineArgException(MessageFormat.format(
              msgBundle.getString("VALUE_OF_ARG_NOT_SUPPLIED"),
              (Object[]) _clineArg));

        }
        else
        {
          if (m_cmdArgs[loop + 1].compareTo("NO_VALUE") == 0)
          {
            m_recoveryRedundancy = null;
          }
          else
          {
            m_recoveryRedundancy = m_cmdArgs[loop + 1];
          }
        }
        loop += 2;
      }

      else if (m_cmdArgs[loop].equalsIgnoreCase("-recoveryGroupName"))
      {
        if (m_cmdArgs.length == loop + 1)
        {
          _clineArg[0] = m_cmdArgs[loop];
          throw new InvalidCmdLineArgException(MessageFormat.format(
              msgBundle.getString("VALUE_OF_ARG_NOT_SUPPLIED"),
              (Object[]) _clineArg));

        }
        else
        {
          if (m_cmdArgs[loop + 1].compareTo("NO_VALUE") == 0)
          {
            m_recoveryGroupName = null;
          }
          else
          {
            String recoveryGroupName = m_cmdArgs[loop + 1];
            m_recoveryGroupName = recoveryGroupName.trim().toUpperCase();
            // Default the recovery area to the disk group if none was given
            if (m_recoveryAreaDest == null)
            {
              // Uses the value as typed, before trimming and upper-casing. So "-recoveryGroupName
              // fra" stores the group "FRA" but the destination "+fra". This applies only when no
              // destination is set yet; a later -recoveryAreaDestination still replaces it.
              m_recoveryAreaDest = "+" + recoveryGroupName;
            }
          }
        }
        loop += 2;
      }

      else if (m_cmdArgs[loop].equalsIgnoreCase("-deleteASM"))
      {
        Trace.out(
            "CommandLineArguments->process: Delete ASM argument is specified");
        // -deleteASM is always rejected, whatever follows it.
        throw new InvalidCmdLineArgException(MessageFormat.format(
            msgBundle.getString("ASM_COMMAND_NOT_SUPPORTED"),
            (Object[]) _clineArg));

      }
      else if (m_cmdArgs[loop].equalsIgnoreCase("-skipHARegistration"))
      {
        Trace.out(
            "CommandLineArguments->process: without HA argument is specified");
        m_bRegisterDBWithHA = false;
        loop++;
      }

      else if (m_cmdArgs[loop].equalsIgnoreCase("-exitWithWarningStatus"))
      {
        Trace.out(
            "CommandLineArguments->process: Exist with Warning status is specified");
        m_exitWithWarnStatus = true;
        loop++;
      }

      else if (m_cmdArgs[loop].equalsIgnoreCase("-diskString"))
      {
        if (m_cmdArgs.length == loop + 1)
        {
          _clineArg[0] = m_cmdArgs[loop];
          throw new InvalidCmdLineArgException(MessageFormat.format(
              msgBundle.getString("VALUE_OF_ARG_NOT_SUPPLIED"),
              (Object[]) _clineArg));

        }
        else
        {
          if (m_cmdArgs[loop + 1].compareTo("NO_VALUE") == 0)
          {
            m_diskString = null;
          }
          else
          {
            m_diskString = m_cmdArgs[loop + 1];
          }
        }
        loop += 2;
      }
      else if (m_cmdArgs[loop].equalsIgnoreCase("-asmsnmpPassword") ||
               m_cmdArgs[loop].equalsIgnoreCase("-asmSysPassword") ||
               m_cmdArgs[loop].equalsIgnoreCase("-asmPassword"))
      {
        if (m_cmdArgs.length == loop + 1)
        {
          _clineArg[0] = m_cmdArgs[loop];
          throw new InvalidCmdLineArgException(MessageFormat.format(
              msgBundle.getString("VALUE_OF_ARG_NOT_SUPPLIED"),
              (Object[]) _clineArg));

        }
        else
        {
          if (m_cmdArgs[loop + 1].compareTo("NO_VALUE") == 0)
          {
            m_asmPassword = null;
          }
          else
          {
            // All three ASM password options write the same field, so the last one given wins.
            m_asmPassword = m_cmdArgs[loop + 1];
          }
        }
        loop += 2;
      }
      else if (m_cmdArgs[loop].equalsIgnoreCase(
          "-continueOnNonFatalErrors"))
      {
        if (m_cmdArgs.length == loop + 1)
        {
          _clineArg[0] = m_cmdArgs[loop];
          throw new InvalidCmdLineArgException(MessageFormat.format(
              msgBundle.getString("VALUE_OF_ARG_NOT_SUPPLIED"),
              (Object[]) _clineArg));

        }
        else
        {
          String value = m_cmdArgs[loop + 1];
          if (value.equalsIgnoreCase("true"))
          {
            m_continueOnNonFatalErrors = true;
          }
          else if (value.equalsIgnoreCase("false"))
          {
            m_continueOnNonFatalErrors = false;
          }
          else
          {
            _clineParams[0] = m_cmdArgs[loop + 1];
            _clineParams[1] = m_cmdArgs[loop];
            throw new InvalidCmdLineArgException(MessageFormat.format(
                msgBundle.getString("INVALID_VALUE_FOR_COMMAND"),
                (Object[])_clineParams) +
                msgBundle.getString("REFER_MANUAL"));
          }

        }
        loop += 2;
      }
      else if (m_cmdArgs[loop].equalsIgnoreCase("-sampleSchema"))
      {
        if (m_cmdArgs.length == loop + 1)
        {
          _clineArg[0] = m_cmdArgs[loop];
          throw new InvalidCmdLineArgException(MessageFormat.format(
              msgBundle.getString("VALUE_OF_ARG_NOT_SUPPLIED"),
              (Object[]) _clineArg));

        }
        else
        {
          String value = m_cmdArgs[loop + 1];
          if (value.equalsIgnoreCase("true"))
          {
            // The option is stored inverted: "true" clears m_noSampleSchema. A later
            // -noSampleSchema sets it again, so the last of the two wins.
            m_noSampleSchema = false;
          }
          else if (value.equalsIgnoreCase("false"))
          {
            m_noSampleSchema = true;
          }
          else
          {
            _clineParams[0] = m_cmdArgs[loop + 1];
            _clineParams[1] = m_cmdArgs[loop];
            throw new InvalidCmdLineArgException(MessageFormat.format(
                msgBundle.getString("INVALID_VALUE_FOR_COMMAND"),
                (Object[])_clineParams) +
                msgBundle.getString("REFER_MANUAL"));
          }

        }
        loop += 2;
      }
      else if (m_cmdArgs[loop].equalsIgnoreCase(
          "-automaticMemoryManagement"))
      {
        if (m_cmdArgs.length == loop + 1)
        {
          _clineArg[0] = m_cmdArgs[loop];
          throw new InvalidCmdLineArgException(MessageFormat.format(
              msgBundle.getString("VALUE_OF_ARG_NOT_SUPPLIED"),
              (Object[]) _clineArg));

        }
        else
        {
          String value = m_cmdArgs[loop + 1];
          if (value.equalsIgnoreCase("true"))
          {
            m_bAutomaticMemMgmt = true;
          }
          else if (value.equalsIgnoreCase("false"))
          {
            m_bAutomaticMemMgmt = false;
          }
          else
          {
            _clineParams[0] = m_cmdArgs[loop + 1];
            _clineParams[1] = m_cmdArgs[loop];
            throw new InvalidCmdLineArgException(MessageFormat.format(
                msgBundle.getString("INVALID_VALUE_FOR_COMMAND"),
                (Object[])_clineParams) +
                msgBundle.getString("REFER_MANUAL"));
          }

        }
        loop += 2;
      }

      else if (m_cmdArgs[loop].equalsIgnoreCase("-noSampleSchema"))
      {
        // -noSampleSchema takes no value, unlike -sampleSchema.
        m_noSampleSchema = true;
        loop++;
      }
      else if (m_cmdArgs[loop].equalsIgnoreCase("-responseFile"))
      {
        if (m_cmdArgs.length == loop + 1)
        {
          _clineArg[0] = m_cmdArgs[loop];
          throw new InvalidCmdLineArgException(MessageFormat.format(
              msgBundle.getString("VALUE_OF_ARG_NOT_SUPPLIED"),
              (Object[]) _clineArg));

        }
        else
        {
          String value = m_cmdArgs[loop + 1];
          if (value.compareTo("NO_VALUE") == 0)
          {
            // NO_VALUE drops an earlier -responseFile, so no response file is read after the loop.
            m_sResponseFile = null;
          }
          else
          {
            _clineArg[0] = value;
            File resFile;
            try
            {
              resFile = new File(value);
              // The canonical path is absolute, so the stored path does not depend on the working
              // directory later. _clineArg still holds the value as typed, and error messages show
              // that.
              value = resFile.getCanonicalPath();
            }
            catch (IOException e)
            {
              throw new InvalidCmdLineArgException(MessageFormat.format(
                  msgBundle.getString("RESPONSE_FILE_DOESNOT_EXIST"),
                  (Object[]) _clineArg));
            }

            resFile = new File(value);
            // Existence is checked on the canonical path; readability is not checked here.
            if (!resFile.exists())
            {
              throw new InvalidCmdLineArgException(MessageFormat.format(
                  msgBundle.getString("RESPONSE_FILE_DOESNOT_EXIST"),
                  (Object[]) _clineArg));
            }
            else
              m_sResponseFile = value;

          }

        }
        loop += 2;
      }
      else if (m_cmdArgs[loop].equalsIgnoreCase("-emca_internal"))
      {
        m_bEMCAInternal = true;
        // A flag with no value; the loop advances by one.
        loop++;
      }
      else if (m_cmdArgs[loop].equalsIgnoreCase("-passwordDialog"))
      {
        if (m_cmdArgs.length == loop + 1)
        {
          _clineArg[0] = m_cmdArgs[loop];
          throw new InvalidCmdLineArgException(MessageFormat.format(
                                                msgBundle.getString(
                                                    "VALUE_OF_ARG_NOT_SUPPLIED"),
                                                (Object[])_clineArg));
        }
        else
        {
          String value = m_cmdArgs[loop + 1];
          if (value.equalsIgnoreCase("true"))
          {
            m_pwdDialog = true;
          }
          else if (value.equalsIgnoreCase("false"))
          {
            m_pwdDialog = false;
          }
          else
          {
            _clineParams[0] = m_cmdArgs[loop + 1];
            _clineParams[1] = m_cmdArgs[loop];
            throw new InvalidCmdLineArgException(MessageFormat.format(
                msgBundle.getString("INVALID_VALUE_FOR_COMMAND"),
                (Object[])_clineParams) +
                msgBundle.getString("REFER_MANUAL"));
          }
        }
        loop += 2;
      }
      else if (m_cmdArgs[loop].equalsIgnoreCase("-completionDialog"))
      {
        if (m_cmdArgs.length == loop + 1)
        {
          _clineArg[0] = m_cmdArgs[loop];
          throw new InvalidCmdLineArgException(MessageFormat.format(
                                                msgBundle.getString(
                                                    "VALUE_OF_ARG_NOT_SUPPLIED"),
                                                (Object[])_clineArg));
        }
        else
        {
          String value = m_cmdArgs[loop + 1];
          if (value.equalsIgnoreCase("true"))
          {
            m_completionDialog = true;
          }
          else if (value.equalsIgnoreCase("false"))
          {
            m_completionDialog = false;
          }
          else
          {
            _clineParams[0] = m_cmdArgs[loop + 1];
            _clineParams[1] = m_cmdArgs[loop];
            throw new InvalidCmdLineArgException(MessageFormat.format(
                msgBundle.getString("INVALID_VALUE_FOR_COMMAND"),
                (Object[])_clineParams) +
                msgBundle.getString("REFER_MANUAL"));
          }
        }
        loop += 2;
      }
      else if (m_cmdArgs[loop].equalsIgnoreCase("-lockUsers"))
      {
        if (m_cmdArgs.length == loop + 1)
        {
          _clineArg[0] = m_cmdArgs[loop];
          throw new InvalidCmdLineArgException(MessageFormat.format(
                                                msgBundle.getString(
                                                    "VALUE_OF_ARG_NOT_SUPPLIED"),
                                                (Object[])_clineArg));
        }
        else
        {
          String value = m_cmdArgs[loop + 1];
          if (value.equalsIgnoreCase("true"))
          {
            m_lockUsers = true;
          }
          else if (value.equalsIgnoreCase("false"))
          {
            m_lockUsers = false;
          }
          else
          {
            _clineParams[0] = m_cmdArgs[loop + 1];
            _clineParams[1] = m_cmdArgs[loop];
            throw new InvalidCmdLineArgException(MessageFormat.format(
                msgBundle.getString("INVALID_VALUE_FOR_COMMAND"),
                (Object[])_clineParams) +
                msgBundle.getString("REFER_MANUAL"));
          }
        }
        loop += 2;
      }
      else if (m_cmdArgs[loop].equalsIgnoreCase("-ldap_directory_access"))
      {
        if (m_cmdArgs.length == loop + 1)
        {
          _clineArg[0] = m_cmdArgs[loop];
          throw new InvalidCmdLineArgException(MessageFormat.format(
              msgBundle.getString("VALUE_OF_ARG_NOT_SUPPLIED"),
              (Object[]) _clineArg));

        }
        else
        {
          if (m_cmdArgs[loop + 1].compareTo("NO_VALUE") == 0)
          {
            m_ldapDirAccess = null;
          }
          else
          {
            m_ldapDirAccess = m_cmdArgs[loop + 1];
          }

        }
        loop += 2;
      }
      else
      {
        // Any other token starting with "-", including a misspelt option, fails with
        // INVALID_COMMAND. Option names are matched case-insensitively; values mostly are not.
        _clineArg[0] = m_cmdArgs[loop];
        throw new InvalidCmdLineArgException(MessageFormat.format(
            msgBundle.getString("INVALID_COMMAND"),
            (Object[]) _clineArg));
      }

    }

    if (m_sResponseFile != null)
    {
      // The response file is read only after the whole command line is parsed, wherever
      // -responseFile appeared. The error below is built from m_sVariable, m_sSection and
      // m_sTypeExpected, which this method never sets, so they carry whatever
      // processResponseFile() left in them.
      if (!processResponseFile())
      {
        String[] _errorData = new String[4];
        _errorData[0] = m_sVariable;
        _errorData[1] = m_sSection;
        _errorData[2] = m_sResponseFile;
        // Slot order matters: the message arguments are variable, section, file and expected type,
        // in that order.
        _errorData[3] = m_sTypeExpected;
        throw new InvalidCmdLineArgException(MessageFormat.format(
            msgBundle.getString("RESPONSE_FILE_ARGUMENT_ERROR"),
            (Object[]) _errorData));
      }

    }
    // The result of validateArguments() becomes the result of process(). Only the empty-argument
    // and pre-scan paths return true without it.
    return validateArguments();
  }

}
