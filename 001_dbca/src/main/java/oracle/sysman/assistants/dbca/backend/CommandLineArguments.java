package oracle.sysman.assistants.dbca.backend;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.PushbackInputStream;
import java.text.MessageFormat;
import java.util.Arrays;
import java.util.Enumeration;
import java.util.Hashtable;
import java.util.Properties;
import java.util.ResourceBundle;
import java.util.StringTokenizer;

import oracle.ops.mgmt.trace.Trace;
import oracle.security.misc.Checksum;
import oracle.sysman.assistants.util.INIFile;
import oracle.sysman.assistants.util.OracleHome;

/**
 * Command-line argument holder for the database configuration assistant:
 * the run mode, the option fields and the accessors for those options.
 */
public class CommandLineArguments {
	
	// DBCA Modes
	private static final short SILENT = 0;
	/**
	 * These mode codes are the values getMode() returns. Only the constructor and the -opsDemo
	 * branch of process() assign m_mode, so isSilent(), isProgressOnly() and the other mode tests
	 * can be trusted as soon as the object exists.
	 */
	private static final short PROGRESS_ONLY = 1;
	private static final short INTERACTIVE = 2;
	private static final short CUSTOM_CREATE = 3;
	private static final short DEINSTALL =4;

	// Holder of command line arguments
	private String[] m_cmdArgs;
	
	/**
	 * The constructor sets this from the first of -silent or -copySeed, -progressOnly or
	 * -progress_only, -customCreate or -custom_create, or -deinstall it finds. With none of them
	 * the value stays INTERACTIVE. process() only reads it, except that -opsDemo puts it back to
	 * INTERACTIVE.
	 */
	private short    m_mode              = INTERACTIVE;       // mode of operation; interactive by default
	
	// Basic attributes
	String           m_gdbname;                    // Global database name
	String           m_datafilejarLoc;                    // Seed datafile location
	String           m_datafileMappingLoc;        // location of datafile mapping
	/**
	 * Filled by -sid, or, for createDatabase and generateScripts, by the createDatabase section's
	 * sid key when the command line left it null. NO_VALUE on the command line clears it back to
	 * null.
	 */
	String           m_sid;                       // System identifier 
	String           m_instanceName;              // Instance name

    /**
     * Set by -datafileDestination. For createDatabase and generateScripts it can also come from
     * the response file's dataFileDestination key, which is read only while this is still null.
     */
    public  String           m_datafileDest;              // location where all datafiles are created
    public  String           m_recoveryAreaDest;          // location to be set as the default recovery area
    /**
     * -recoveryAreaDestination NO_VALUE is the only thing that clears this, and it nulls
     * m_recoveryAreaDest in the same step. No other branch sets it back to true.
     */
    public boolean           m_bSetRecoveryArea = true;   // whether the recovery area is to be set (default true)

	// Security attributes
	String           m_dirServiceUserName;
	String           m_dirServicePassword;
	String           m_walletPassword;
    /**
     * Holds the canonical path of a response file whose existence was checked at parse time. A
     * non-null value makes process() call processResponseFile() after the argument loop. NO_VALUE
     * resets it to null, so no response file is read.
     */
    private String          m_sResponseFile;
    /**
     * A value of 0 means not given. processResponseFile reads totalMemory only while this is still
     * 0, so an explicit -totalMemory 0 cannot stop the file from setting it.
     */
    private long            m_totalMemory;
    /**
     * Starts true. Either -automaticMemoryManagement false or the response file's
     * automaticMemoryManagement key can turn it off. The key is read only while this is still
     * true, so the file never turns it back on.
     */
    private boolean         m_bAutomaticMemMgmt = true;
    // dvUserName : Database Vault Owner user name
    // dvPassword : Database Vault Owner password
    // dvAccountMgrName : Database Vault Account Manager name
    // dvAccountMgrPassword : Database Vault Account manager password
    private String          m_dvUserName;
    /**
     * In a silent or progress-only createDatabase run, giving a DV owner name without this
     * password triggers a console prompt. The DV account manager password follows the same rule
     * with its own name field.
     */
    private String          m_dvPassword;
    private String          m_dvAccountMgrName;
    private String          m_dvAccountMgrPassword;
	
	// Miscellenous attributes
	String[]         m_listeners;
	/**
	 * Filled from the -addDBOption value, split at commas. StringTokenizer drops empty pieces, so
	 * "a,,b" gives two entries. NO_VALUE is not special for this option and is stored as one
	 * entry.
	 */
	String[]         m_dboptions;
	/**
	 * Naming the file on the command line loads its properties into m_variables straight away.
	 * When the name comes from the response file, only the name is stored; the file's contents are
	 * not loaded.
	 */
	String           m_variablesFile;
	/**
	 * Set by -reTry and read back through isRetryOperation(). No parsing or validation step
	 * depends on it.
	 */
	private boolean  m_bRetryOp;


	/**
	 * validateArguments sets this to "sys" for addInstance and deleteInstance when it is missing.
	 * For createCloneTemplate, deleteDatabase and configureDatabase, a missing name or password
	 * turns both credentials into empty strings.
	 */
	String           m_sysDBAUserName;       // user connecting as sysdba
	String           m_sysDBAPassword;       // password for above

	String           m_sysPassword;          // new SYS password
	String           m_systemPassword;       // new SYSTEM password
	String           m_sysmanPassword;       // password for the SYSMAN
	String           m_dbsnmpPassword;       // password for the DBSNMP user 

	/**
	 * createDatabase and generateScripts require this whenever EM automatic backup is on, that is
	 * after -emConfiguration ALL or NOEMAIL. configureDatabase has its own check that also
	 * involves this field.
	 */
	String           m_hostUserName;          // user/domain name on the host machine
	String           m_hostUserPassword;

	String           m_characterSet;         // character set for the database
	String           m_nCharacterSet;         // NCHAR character set for the database
	/**
	 * This is the database that createTemplateFromDB, createCloneTemplate, deleteDatabase and
	 * configureDatabase work on. Both -sourceDB and -sourceSID fill it, and each of those
	 * operations' response-file sections has a sourceDB key.
	 */
	String           m_sourceDB;             // source database for cloning
	String           m_sourceSeedTemplate;   // source template for createSeedDBTemplate and createTemplate
	String           m_templateName;         // name of the created template
	String           m_scriptsDest;          // destination for the created scripts
    String           m_scriptsLocation;	    // Source location for all the scripts/pfile mentioned by the user
    String           m_logDir;                        // log directory
	String           m_templateLocation;          // location of the seed template data files.
    /**
     * The command line stores only "FS" or "ASM" here. The response file stores its storageType
     * text exactly as written, which is the only way this field can hold RAW for the raw-storage
     * checks.
     */
    public  String          m_storageType;            // storage type.
    public String   m_diskList;    //Disk list.
    /**
     * -diskGroupName stores its value trimmed and upper-cased. The response file's diskGroupName
     * is upper-cased but not trimmed.
     */
    public String  m_diskGroupName; //diskgroupname
    public String m_diskString;
    public String  m_redundancy;    //redundancy
    public String   m_recoveryDiskList; //recovery Disk list.
    /**
     * Both the command line and the response file store the upper-cased name here. When no
     * recovery destination was set before, they also set m_recoveryAreaDest to "+" followed by the
     * name as given.
     */
    public String  m_recoveryGroupName; //recovery diskgroupname
    public String  m_recoveryRedundancy; //recovery redundancy
    /**
     * Holds the inventory location.
     */
    public String m_inventoryLoc = null;
    
    // RAC related attribures
	String           m_serviceUserName;       // Operating system user for RAC operations

	String           m_serviceUserPassword;   // password for m_serviceUserName

    /**
     * validateArguments requires this for createDatabase and generateScripts whenever
     * m_isRACOneNode is set, reporting the missing option as RACOneNodeServiceName.
     */
    String           m_RACOneNodeServiceName;
    boolean          m_isCloneTemplate = false;
    /**
     * -policyManaged sets this and -adminManaged clears it, but a later -nodelist or -nodeInfo
     * clears it again. The order of the arguments therefore decides the result.
     */
    boolean          m_isServiceCentric = false; // whether service centric setup is created for RAC
    boolean          m_isRACOneNode = false;  // whether RAC One node flag has been specified
    /**
     * When -createServerPool comes before -serverPoolName, a pool list that contains a comma is
     * refused. If it comes after, the comma list is accepted.
     */
    boolean          m_createServerPool=false;  // whether a serverPool (for specified database) must be created for RAC
    boolean          m_forceServerPool=false;  // whether a given serverPool will be forcefully(destructive) created or not for RAC.
    /**
     * Set by -continueOnNonFatalErrors true or false. Other values are refused, and the response
     * file never sets it.
     */
    boolean          m_continueOnNonFatalErrors=false;  // whether a given DB creation should continue despite of NON-FATAL Errors.
    /**
     * Sample schemas stay off unless "-sampleSchema true" is given; starts true, so they are
     * also left out unless the response file turns them on.
     */
    boolean          m_noSampleSchema = true;
    /**
     * Only the -noOratabEntry switch sets this. There is no way to clear it again, whether from
     * the command line or from the response file.
     */
    boolean          m_noOratabEntry = false;  // if false (default), add an entry to oratab

    boolean          m_useRMAN = true;        // whether to use RMAN as the backup/restore product
    /**
     * A command-line value that is not an integer is an error. In the response file, 0 also means
     * unset, and a bad value is traced and falls back to 0.
     */
    int              m_cardinality = 0;       // RAC cardinality for policy managed RAC deployments
    /**
     * Holds one code at a time: 1 createDatabase, 2 generateScripts, 4 copySeed, 8
     * createCloneTemplate, 16 createTemplateFromDB, 256 configureDatabase, 2048 deleteInstance,
     * 4096 addInstance, 8192 deleteDatabase, 65536 opsDemo. Each operation flag assigns rather
     * than combines, so with two flags the later one wins. 0 means none was given, which
     * validateArguments refuses.
     */
    int              m_operationType = 0;     // type of operation to perform
    int              m_scriptMode = 0;        // Mode of output for initialization script creation
    String[]         m_nodeinfo;              // list of nodes on which the database has to span.

    /**
     * Filled by loadServerPoolinfo from -serverPoolName or the serverPoolName key. Any non-empty
     * list also sets m_bOPS.
     */
    public String[]  m_serverPoolnames = null;

    // Directory service related fields start
    boolean          m_regWithdirService = false;        // option to register database in directory service
    boolean          m_unregWithdirService = false;      // option to unregister database from directory service
    boolean          m_updateDirService = false;         // option to update register database in directory
    boolean          m_regenDBPassword = false;          // option to regenerate the db users password

    /**
     * Holds the raw -ldap_directory_access value; NO_VALUE leaves it null. Nothing here reads it
     * from the response file.
     */
    String           m_ldapDirAccess;

	/**
	 * Set only by -maintainFileLocations true or false. Any other value is refused as invalid for
	 * that option.
	 */
	boolean          m_bMaintainFileLocations = false;   // If file locations have to be maintained during cloning from seed template
	boolean          m_bEMCAInternal = false;
	/**
	 * setupEMConfigurationParams always assigns these four EM flags together from a single
	 * keyword. A later -emConfiguration, or the response file's emConfiguration key, therefore
	 * replaces an earlier choice completely.
	 */
	boolean          m_bConfigureEM = false;             // Configure Enterprise Manager Agent
	boolean          m_bCentralConfig = false;           // Configure a centralized database type Enterprise Manager
	boolean          m_bAutoBackup = false;              // Configure automatic backup
	boolean          m_bEmailSetup = false ;             // Configure email setup
    String           m_emAgentHome = null;               // EM Agent Home location
    String           m_backupSchedule = null;            // Automatic Backup schedule
    String           m_emailAddress = null;              // Email Address for email setup
    String           m_smtpServer = null;                // Smtp Server for email setup
    String           m_asmPassword = null;               // sysdba/sysoper password of a remote ASM instance to be used for EM Config

    /**
     * setupSecureSettings sets this whenever AUDIT or PASSWORD_PROFILE is disabled, so it means
     * that some security setting was disabled. The response file reads
     * disableSecurityConfiguration only while this is still false.
     */
    boolean          m_disableSecureSettings = false;    // disable security settings that occur after database creation
    
    /**
     * Only the words TRUE or FALSE, in any case and after trimming, change this. For
     * configureDatabase the response file can also set it, while it is still false.
     */
    boolean          m_enableSecureSettings = false;     // enable security settings when creating a new database
    
    boolean          m_disableAudit = false;             // disable audit option when creating a new database
    
    /**
     * Because this is static, -maskPasswords on any one instance changes masking for every
     * instance and for the static isMaskPasswords(). getPassword starts its masking thread only
     * while this is true.
     */
    private static boolean m_maskPasswords = true;
    
    boolean          m_disablePasswordProfile = false;             // disable password profile when creating a new database
    public boolean    m_bDeleteASM = false; // whether to delete ASM instance during delete the database.
    /**
     * -skipHARegistration is the only switch that clears this. Nothing in this class ever sets it
     * back to true.
     */
    public boolean    m_bRegisterDBWithHA = true;
    
    public boolean    m_skipEMConfiguration = false; // whether to skip EM configuration

	/**
	 * Filled by parseListParams() from -initParams; 5 is only the initial capacity.
	 * processResponseFile fills each of these maps only while it is still empty.
	 */
	Hashtable   m_initParams = new Hashtable (5);   // Storage for initalization parameters
	/**
	 * Filled by -variablesFile, -variables and the response file's variables key. Hashtable.put
	 * replaces existing keys, so the most recent source wins for each name.
	 */
	Hashtable   m_variables = new Hashtable (5);    // Storage for variables

	/**
	 * Unlike most string options, NO_VALUE here leaves any earlier value in place instead of
	 * clearing it. The same holds for m_seedDBName.
	 */
	String      m_backupCtlFile = null;             // Backup Control File
	String      m_seedDBName = null;                // Seed Template Name for Cloning
	/**
	 * Set by the -networkConfOnly switch. Nothing in parsing or validation clears it or checks it.
	 */
	public boolean      m_networkConfOnly = false;          // install listeners only & return
	/**
	 * Set by the -exitWithWarningStatus switch. Nothing in this class reads it.
	 */
	public boolean      m_exitWithWarnStatus = false;          // exit with a warning status if warnings exist
	/**
	 * Kept unless -databaseType is exactly "DATA_WAREHOUSING" or "OLTP".
	 * processResponseFile reads databaseType only while this still holds this default.
	 */
	public  String	   m_databaseType = "MULTIPURPOSE";	//$NON-NLS-1$
	/**
	 * 0 means unset. The command line turns values above 100 into 0, and the response file reads
	 * memoryPercentage and databaseType only while this is still 0.
	 */
	public  int 		   m_memPercentage = 0;                // Percentage of memory to be allocated to the database
	/**
	 * -redoLogFileSize NO_VALUE gives 0. A value that is not an integer is refused with the
	 * VALUE_OF_ARG_NOT_SUPPLIED message naming the option.
	 */
	public  int              m_redoLogFileSize;		
	    
	// Response File Support
	private String 	   m_sVariable = null;		// For xml parser
	private String 	   m_sSection = null;		// For XMl parser
	private String 	   m_sTypeExpected = null;// For XMl parser
	
	/**
	 * These are type names for the response-file error message only. processResponseFile sets
	 * m_sTypeExpected to STRING once and never changes it.
	 */
	private String     STRING = "String";//$NON-NLS-1$
	private String     BOOLEAN = "Boolean";//$NON-NLS-1$
	private String     NUMBER = "Number";//$NON-NLS-1$
	private String     STRING_LIST = "StringList";//$NON-NLS-1$

	/**
	 * This is the cluster flag. The -help path sets it from the Oracle home, -addInstance and
	 * -deleteInstance set it, and any non-empty node list or server pool list sets it. It adds the
	 * RAC lines to displayUsage and turns on the edition check for multi-node createDatabase in
	 * validateArguments.
	 */
	private boolean    m_bOPS = false;
	/**
	 * The constructor turns off both the password and completion dialogs for silent mode, which
	 * -silent or -copySeed selects. -passwordDialog and -completionDialog in process() run later
	 * and can turn them back on.
	 */
	private boolean    m_pwdDialog = true;
	private boolean    m_completionDialog = true;
	/**
	 * Set by -lockUsers true or false. Any other value is refused, and the response file never
	 * touches it.
	 */
	private boolean    m_lockUsers = true;
	/**
	 * When true, validateArguments replaces each non-null password field with Misc.d of its value.
	 * The response file can set this flag for createDatabase, generateScripts, addInstance and
	 * deleteInstance, but cannot clear it.
	 */
	private boolean    m_obfuscated = false;
	// Flag to log to stdout.
	private boolean    m_LogToStdOut = false;
	/**
	 * Set by -oui_internal. With it on, promptForPassword prints the prompt key itself instead of
	 * looking the key up in the message bundle.
	 */
	private boolean    m_internal = false;

    private static BufferedReader m_br = null;

	private static final String DATAFILE_MAPPING_NOT_SPECIFIED = "Datafile mapping must be specified for databases using Raw storage.";//$NON-NLS-1$

	
	/**
	 * Parses command line arguments.
	 * 
	 * DBCA can be launched in several ways:
	 * 1. No command line arguments are specified at all. In this case the command is launched in interactive mode.
	 * 2. A single command line argument giving the mode of operation - interactive, silent or progressonly
	 * 3. Several command line argument giving the different attributes specified.
	 * Default mode of operation is interactive
	 * 
	 * @param cmdArgs An array of command line arguments in String format. 
	 */
	public CommandLineArguments(String[] cmdArgs) {  
				   
        // The message bundle is needed here only for the usage text printed by the -help path.
        ResourceBundle msgBundle =  BackendResource.getBackendResource().getMessageResource();
             
        m_cmdArgs = cmdArgs;
        
        int n = 0; ;
    
        // Help is honoured only when it is the sole argument. In that case the cluster check
        // decides which usage sections print, and the JVM exits with status 0 before any other
        // parsing.
        if ((m_cmdArgs != null) && m_cmdArgs.length == 1 && 
        	(m_cmdArgs[0].equalsIgnoreCase("-help") ||  m_cmdArgs[0].equalsIgnoreCase("-h"))) {
        	
        	try {
               // Checks the Oracle home named by the ORACLE_HOME system property. Any failure is
               // only traced, which leaves m_bOPS false and hides the cluster-only usage lines.
               OracleHome oracleHome = new OracleHome(System.getProperty("ORACLE_HOME"));
               m_bOPS = oracleHome.isClusterInstalled(null);   	       
        	}
        	catch (Exception e) {
        		Trace.out(e);
        	}
        	
            displayUsage(msgBundle);
            // The process ends here, so a help request never reaches process().
            System.exit(0);
        }     
        
        // The scan stops at the first mode flag. With "-silent ... -progressOnly" the mode becomes
        // SILENT, and process() later refuses that pair because it checks the mode while walking
        // the arguments again.
        for (int i = 0; i < m_cmdArgs.length; i++)    // Ignore case and check for the mode
            if (m_cmdArgs[i].equalsIgnoreCase("-silent") || 
                m_cmdArgs[i].equalsIgnoreCase("-copySeed"))
            {
                // -copySeed counts as silent here as well as being an operation code in process().
                // Silent mode also turns off both dialogs, though later options may turn them back
                // on.
                m_mode = SILENT;
                m_pwdDialog = false;
                m_completionDialog = false;
                break;
            }
            else if (m_cmdArgs[i].equalsIgnoreCase("-progressOnly")||m_cmdArgs[i].equalsIgnoreCase("-progress_only"))
            {
                m_mode = PROGRESS_ONLY;
                // Progress-only mode also sets the SET_LAF system property to true for the whole
                // JVM.
                System.setProperty("SET_LAF", "true");
                break;
            }
            else if (m_cmdArgs[i].equalsIgnoreCase("-customCreate")||m_cmdArgs[i].equalsIgnoreCase("-custom_create"))
            {
                m_mode = CUSTOM_CREATE;
                break;
            }
            else if (m_cmdArgs[i].equalsIgnoreCase("-deinstall"))
            {
                m_mode = DEINSTALL;
                break;
            }      
    }

	
	/**
	 * Meaningful only after process(), because parsing can turn it on for instance operations and
	 * for non-empty node or server pool lists.
	 */
	public boolean isOPS() {
		return m_bOPS;
	}
	
	public boolean isSilent() {
	    return m_mode == SILENT;
	}

	public boolean isProgressOnly() {
	    return m_mode == PROGRESS_ONLY;
	}

	public boolean isInteractive() {
	    return m_mode == INTERACTIVE;
	}
	
	public boolean isDeinstall()
	{
	    return m_mode == DEINSTALL;
	}
	
	public boolean isCustomCreate()
    {
        return m_mode == CUSTOM_CREATE;
    }

	/**
	 * This function returns 0 - SILENT, 1 - PROGRESS_ONLY, 2 - INTERACTIVE,
	 * 3 - CUSTOM_CREATE or 4 - DEINSTALL
	 * @return the mode of operation
	 */
	public short getMode() {
		return m_mode;
	}
	
    /**
     * Returns the value from -totalMemory, or for createDatabase and generateScripts the response
     * file's totalMemory key. 0 means neither gave one.
     */
    public long getTotalMemory() {
        return m_totalMemory;
    }
    
    public boolean isAutomaticMemoryManagement()
    {
        return m_bAutomaticMemMgmt;
    }
	   
    /**
     * Returns the static masking switch, so the result is the same for every instance.
     */
    public static boolean isMaskPasswords() {
    	return m_maskPasswords;
    }
    
    public int getOperationType()
    {
        return m_operationType;
    }
    
    /**
     * When this path comes from the command line, it was checked for existence and readability. A
     * rawMappingFile value from the response file is stored without any check.
     */
    public String getDatafileMapping() {
		return m_datafileMappingLoc;
	}
    
    public boolean showPasswordDialog()
    {
        return m_pwdDialog;
    }
    
    /**
     * Changes only the flag; it has no effect on a prompt already running.
     */
    public void setShowPasswordDialog(boolean bShow)
    {
        m_pwdDialog = bShow;
    }
   
    public boolean showCompletionDialog()
    {
        return m_completionDialog;
    }
    
    /**
     * Starts true and is changed only by -lockUsers.
     */
    public boolean lockUsers()
    {
        return m_lockUsers;
    }

    /**
     * Starts true and is changed only by -useRMAN true or false.
     */
    public boolean useRMAN()
    {
        return m_useRMAN;
    }
    public boolean isEMCAInternal()
    {
	  return m_bEMCAInternal;
    }
    
    public String getDVAccountMgrName ()
    {
    	return m_dvAccountMgrName;
    }
    
    public String getDVAccountMgrPassword ()
    {
    	return m_dvAccountMgrPassword;
    }
    
    public String getDVUserName ()
    {
    	return m_dvUserName;
    }
    
    public String getDVUserPassword ()
    {
    	return m_dvPassword;
    }

	/**
	 * Returns the live table, not a copy, so callers see and share any later changes to it.
	 */
	public Hashtable getVariables ()
	{
	   return m_variables;
	}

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

    // loop always points at an option name. Each branch moves it on by 1 for a flag or by 2 for an
    // option that takes a value.
    int loop = 0;
    int _numArgs = m_cmdArgs.length;
    int scriptMode = 0;
    Trace.out("CommandLineArguments->process: number of arguments = " +
              _numArgs);
    // With no arguments at all, even the no-operation check is skipped. The run stays in the
    // constructor's interactive mode and process() reports success.
    if (_numArgs == 0)
    {
      return true;
    }

    // _clineParams carries {value, option} for INVALID_VALUE_FOR_COMMAND, and _clineArg carries
    // the single argument for the other messages. Every branch reuses both arrays.
    String _clineParams[] = new String[2];
    String _clineArg[] = new String[1];
    /*
     * One or two option/value pairs made up only of the datafile options
     * and -redoLogFileSize need no operation and are handled here.
     */
    if (_numArgs == 2 || _numArgs == 4)
    {
      // Returns true, without calling validateArguments, as soon as any even position holds one of
      // these options, whatever the other pair holds. For example, "-redoLogFileSize 100 -gdbName
      // x" sets the size and returns without storing the database name.
      boolean foundOperationFreeCommand = false;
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
          // Throughout process(), NO_VALUE stands for an empty value. Here it clears the mapping
          // location.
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
              // The mapping file must already exist and be readable at parse time. Either failure
              // aborts with its own message, naming the path as it was given.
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
              // Any parse failure, for example "10M", reports the option as lacking a value.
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

      // Reached for two or four arguments only when at least one pair matched. Otherwise the full
      // parse below handles them.
      if (foundOperationFreeCommand)
      {
        return true;
      }
    }

    // Full parse of all arguments
    while (loop < _numArgs)
    {
      // Every position the loop reaches must be an option. A stray value, such as an extra word
      // after a flag that takes none, is refused with INVALID_COMMAND.
      if (!(m_cmdArgs[loop].startsWith("-")))
      {
        Trace.out(
            "CommandLineArguments->process: Error at invalid command");
        _clineArg[0] = m_cmdArgs[loop];
        throw new InvalidCmdLineArgException(MessageFormat.format(
            msgBundle.getString("INVALID_COMMAND"),
            (Object[]) _clineArg));
      }

      // The constructor already applied the mode flags. Here they are consumed, after checking
      // that silent and progress-only were not both given.
      if (m_cmdArgs[loop].equalsIgnoreCase("-silent"))
      {
        // The constructor kept the first mode flag it met, so this test fails when -progressOnly
        // came before -silent. The -progressOnly branch below covers the reverse order.
        if (isProgressOnly())
        {
          Trace.out(
              "CommandLineArguments->process: Error at is progress only condition");
          throw new InvalidCmdLineArgException(msgBundle.getString(
              "SILENT_PROGRESS_ARE_EXCLUSIVE"));
        }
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
        // The constructor already set the custom-create mode, so the flag is only consumed here.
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
        // Each operation flag assigns its code rather than combining codes, so the last operation
        // flag on the line decides the operation.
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
        // -configureASM is recognised only so that it can be refused with
        // ASM_COMMAND_NOT_SUPPORTED. -deleteASM below is handled the same way.
        throw new InvalidCmdLineArgException(MessageFormat.format(
            msgBundle.getString("ASM_COMMAND_NOT_SUPPORTED"),
            (Object[]) _clineArg));
      }
      else if (m_cmdArgs[loop].equalsIgnoreCase("-addInstance"))
      {
        Trace.out(
            "CommandLineArguments->process: Add instance argument" +
            "is specified");
        // Instance operations set the cluster flag directly, so they need no node list to count as
        // cluster runs.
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
        // A copy-seed run is also silent, because the constructor matched -copySeed as a mode
        // flag.
        m_operationType = 4;
        loop++;
      }
      else if (m_cmdArgs[loop].equalsIgnoreCase("-nodelist") ||
             m_cmdArgs[loop].equalsIgnoreCase("-nodeInfo"))
      {
        Trace.out(
            "CommandLineArguments->process: Node list argument is specified");
        // This check must come before reading loop + 1, or the read would run past the end of the
        // array. The same guard opens every option that takes a value.
        if (m_cmdArgs.length == loop + 1)
        {
          _clineArg[0] = m_cmdArgs[loop];
          throw new InvalidCmdLineArgException(MessageFormat.format(
              msgBundle.getString("VALUE_OF_ARG_NOT_SUPPLIED"),
              (Object[])_clineArg));

        }
        // NO_VALUE clears the node list but leaves m_bOPS as it was.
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
            // A node value is kept whole as a single entry only when -addInstance came earlier.
            // Placed before -addInstance, -nodelist splits the same value at commas instead.
            m_nodeinfo = new String[1];
            m_nodeinfo[0] = m_cmdArgs[loop + 1];
          }
          else
            loadNodeinfo(m_cmdArgs[loop + 1]);
        }
        // Because this clears service-centric mode, -policyManaged must come after -nodelist to
        // stay in effect.
        m_isServiceCentric = false;
        loop += 2;
      }
      else if (m_cmdArgs[loop].equalsIgnoreCase("-opsDemo"))
      {
        m_operationType = 65536;
        // -opsDemo also puts m_mode back to INTERACTIVE, its initial value.
        m_mode = INTERACTIVE;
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
        // The same field names the template to build from for createDatabase and generateScripts,
        // and the new template for createTemplateFromDB and createCloneTemplate. validateArguments
        // requires it for all four operations.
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
        // The value is stored as given; NO_VALUE has no special meaning for this option.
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
        // Only the flag itself is consumed. The presence check above still demands a following
        // token, which the loop then parses as the next option.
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
        // One branch handles both switches, so whichever of -policyManaged and -adminManaged comes
        // last decides the setting.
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
          // Like -createServerPool, -force consumes only itself, yet it is refused when it is the
          // last argument.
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
        // The comma test sees m_createServerPool only as set so far. "-createServerPool
        // -serverPoolName a,b" is therefore refused, while "-serverPoolName a,b -createServerPool"
        // is accepted.
        String serverPools = m_cmdArgs[loop + 1];
        // Only a single server pool may be given when creating one
        if (serverPools.contains(",") && m_createServerPool)
        {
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
          // A value that is not an integer, such as "two", fails with a fixed English message
          // instead of a bundle message.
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
        // Stored as given. For addInstance and deleteInstance, the response file fills the same
        // field from its db_unique_name key.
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
          // With NO_VALUE the script destination stays null; any other text is stored as the
          // destination.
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
        // NO_VALUE is not special here and becomes a single option token like any other text.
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
            // PORTS_FILE, ORACLE_HOSTNAME and ORATAB_FILE are passed on as JVM system properties
            // rather than fields. NO_VALUE leaves any earlier setting in place.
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

        // This flag takes no value, so the loop moves past the option name only.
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
          // Boolean options accept only true or false, in any letter case. Anything else is
          // refused with a message naming both the value and the option.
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
            // These are the same existence and readability checks as in the two-or-four-argument
            // path at the top of process().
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
          // With NO_VALUE the SID stays null, which lets the createDatabase section's sid key fill
          // it later.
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

        // The keyword sets all four EM flags at once, and an unrecognised keyword clears them all.
        // It does not refuse the value.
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

        // The value is a comma list handled token by token by setupSecureSettings. Repeating the
        // option applies the new tokens on top of the current flags.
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

        // Words other than TRUE or FALSE are ignored without any error.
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
        // The value is trimmed and upper-cased first, so " false " also turns masking off.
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
          // There is no NO_VALUE handling here: the value is stored exactly as given, and the same
          // holds for the other three DV options.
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
          // In silent and progress-only runs, a null SYSMAN password may be asked for later, but
          // only when EM is configured, the DBSNMP password was also missing, and the EM setup is
          // not central.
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
          // The backup schedule is picked up from the response file's EM keys only while this is
          // still null.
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
          // The -centralAgent value fills the EM agent home. The response file's centralAgent key
          // fills the same field.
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
          // Stored as given, or cleared by NO_VALUE. For createDatabase and generateScripts, the
          // response file's serviceUserName key is read only while this is null.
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
            // Clearing the flag together with the path makes NO_VALUE mean that no recovery area
            // is to be set, not just that the path is unknown.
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
          // NO_VALUE clears the whole list. Otherwise loadListeners replaces any earlier list, so
          // the last -listeners option wins.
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
            // The file is loaded straight away. A -variables option given later therefore
            // overrides file entries with the same name, while one given earlier is overwritten by
            // them.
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
            // NO_VALUE clears the table only when a variables file was named. It then drops both
            // the file's entries and any earlier -variables pairs.
            if (m_variablesFile != null)
              m_variables.clear();
          }
          else if (!parseListParams(m_cmdArgs[loop + 1], m_variables))
          {
            // parseListParams returns false only when splitting throws. Pieces without a name,
            // such as "abc" or "=x", are skipped silently rather than reported.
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
            // Emptying the table also lets the response file's initParams key fill it, since that
            // key is read only while the table is empty.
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
            // For example, "40" stays 40 and "150" becomes 0 by the rule below, while a non-number
            // is refused with VALUE_OF_ARG_NOT_SUPPLIED.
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
            // Parsed as a long, with no range check. A value of 0 looks the same as no value to
            // the response-file step.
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
            // The value is compared case-sensitively, so "oltp" or an unknown word keeps
            // MULTIPURPOSE without any error.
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
              // NO_VALUE gives 0 above. A non-integer such as "50MB" is refused here, just as in
              // the two-or-four-argument path.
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
            // -sourceSID is an alias that fills this same field.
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
            // A user name without a password, or the reverse, is refused for deleteDatabase. The
            // other operations that use these credentials fill in defaults or prompt instead.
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
          // Any value other than true or false is refused, naming both the value and the option.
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
          // The decoding itself happens at the end of validateArguments, after any console
          // prompts.
          String value = m_cmdArgs[loop + 1];
          if (value.equalsIgnoreCase("true"))
          {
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
            // For true, all four flags are reassigned so that only the named one is set. For
            // example, "-updateDirService true" clears a registration flag set by an earlier
            // option.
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
            // For false, the three flags are cleared, but m_updateDirService keeps whatever value
            // it had before.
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
            // CFS is stored as "FS", so later checks never see CFS.
            m_storageType = "FS";
          }
          else if (value.equalsIgnoreCase("OSM") ||
                   value.equalsIgnoreCase("ASM"))
          {
            // OSM is stored as "ASM", so later tests against "ASM" match both spellings given on
            // the command line.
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
            // For example, "fra" gives m_recoveryGroupName "FRA" and, when no destination is set
            // yet, m_recoveryAreaDest "+fra". A -recoveryAreaDestination given earlier is kept
            // unchanged.
            m_recoveryGroupName = recoveryGroupName.trim().toUpperCase();
            // Default the recovery area to the disk group if none was given
            if (m_recoveryAreaDest == null)
            {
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
        throw new InvalidCmdLineArgException(MessageFormat.format(
            msgBundle.getString("ASM_COMMAND_NOT_SUPPORTED"),
            (Object[]) _clineArg));

      }
      else if (m_cmdArgs[loop].equalsIgnoreCase("-skipHARegistration"))
      {
        Trace.out(
            "CommandLineArguments->process: without HA argument is specified");
        // Like the other plain switches, this consumes only the option name.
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
        // Three option names fill the one ASM password field, so the last of them given wins.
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
            // The value is inverted into m_noSampleSchema: true clears the field and false sets
            // it.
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
        // This plain switch has the same effect as -sampleSchema false.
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
          // NO_VALUE drops any response file named by an earlier -responseFile option.
          if (value.compareTo("NO_VALUE") == 0)
          {
            m_sResponseFile = null;
          }
          else
          {
            _clineArg[0] = value;
            File resFile;
            try
            {
              resFile = new File(value);
              // The path is made canonical first, so later reads do not depend on the working
              // directory. Error messages still quote the path as typed.
              value = resFile.getCanonicalPath();
            }
            catch (IOException e)
            {
              throw new InvalidCmdLineArgException(MessageFormat.format(
                  msgBundle.getString("RESPONSE_FILE_DOESNOT_EXIST"),
                  (Object[]) _clineArg));
            }

            resFile = new File(value);
            // A missing file is refused now, before processResponseFile would open it.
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
        // Set by -emca_internal and read back through isEMCAInternal(). Nothing else in parsing
        // depends on it.
        m_bEMCAInternal = true;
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
        // Any other text starting with "-" is refused as an unknown command, naming the word as
        // given.
        _clineArg[0] = m_cmdArgs[loop];
        throw new InvalidCmdLineArgException(MessageFormat.format(
            msgBundle.getString("INVALID_COMMAND"),
            (Object[]) _clineArg));
      }

    }

    // Response-file values are merged only after the whole command line is parsed. Most keys are
    // read only while their field still holds its default, so in general command-line values take
    // precedence.
    if (m_sResponseFile != null)
    {
      if (!processResponseFile())
      {
        // m_sVariable, m_sSection and m_sTypeExpected still hold the last read attempted, which
        // identifies the key that failed.
        String[] _errorData = new String[4];
        _errorData[0] = m_sVariable;
        _errorData[1] = m_sSection;
        _errorData[2] = m_sResponseFile;
        _errorData[3] = m_sTypeExpected;
        throw new InvalidCmdLineArgException(MessageFormat.format(
            msgBundle.getString("RESPONSE_FILE_ARGUMENT_ERROR"),
            (Object[]) _errorData));
      }

    }
    // validateArguments either returns true or throws, so process() never returns false.
    return validateArguments();
  }

    private boolean validateArguments() throws InvalidCmdLineArgException
    {
        ResourceBundle msgBundle = BackendResource.getBackendResource().getMessageResource();
        String[] _clineArg = new String[1];
        // Reached only when neither the command line nor the response file named an operation.
        if (m_operationType == 0) {
          	throw new InvalidCmdLineArgException(msgBundle.getString
          			("NO_OPERATION_SPECIFIED")+"createDatabase, "+
          			"createTemplateFromDB or createCloneTemplate");
        }
        // For operation type as createDatabase or generate scripts, some common options are required.
        if (m_operationType == 1 || m_operationType == 2) {
        	Trace.out("CommandLineArguments->process: in Operation Type is Creation/GenerateScripts Mode condition");
            // Check for Common Options
            if (m_templateName == null || m_gdbname == null || (m_bAutoBackup && m_hostUserName == null)) {
                if (m_operationType == 1)
                    _clineArg[0] = "createDatabase";
                else
                    _clineArg[0] = "generateScripts";
                throw new InvalidCmdLineArgException(MessageFormat.format(
                        msgBundle.getString("RQD_OPTIONS_NOT_PROVIDED_FOR_COMMAND"), (Object[]) _clineArg)
                        + msgBundle.getString("REFER_MANUAL"));
            }

            if (m_isRACOneNode && m_RACOneNodeServiceName == null) {
                _clineArg[0] = "RACOneNodeServiceName";
                throw new InvalidCmdLineArgException(MessageFormat.format(msgBundle.getString("VALUE_OF_ARG_NOT_SUPPLIED"),
                        (Object[]) _clineArg));
            }
        }
        // A multi-node createDatabase in silent or progress-only mode without an EE license in
        // ORACLE_HOME is allowed only on ASM or OSM storage; an unset storage type is refused.
        if (m_bOPS && (isSilent() || isProgressOnly()) && m_operationType == 1) {
            boolean hasEELicense = new OracleHome(System.getProperty("ORACLE_HOME")).hasEELicense();
            if (!hasEELicense) {
                // OSM is tested as well, because a storage type from the response file is stored
                // exactly as written.
                boolean usingASM = "ASM".equalsIgnoreCase(m_storageType) || "OSM".equalsIgnoreCase(m_storageType);
                if (!usingASM)
                    throw new InvalidCmdLineArgException(msgBundle.getString("STANDARD_EDITION_ASMONLY"));
            }
        }
        if ((isSilent() || isProgressOnly()) && //Datafile mapping is required for createDatabase and addInstance on raw storage.
            (m_operationType == 1 || m_operationType == 4096) && m_datafileMappingLoc == null
                && "RAW".equalsIgnoreCase(m_storageType)) {
            throw new InvalidCmdLineArgException("Datafile mapping must be specified for databases using Raw storage.");
        }

        // deleteDatabase credentials must come as a pair: a name without a password, or the
        // reverse, is refused. Giving neither falls through to the defaulting below.
        if (m_operationType == 8192 && ((m_sysDBAUserName == null && m_sysDBAPassword != null)
                || (m_sysDBAUserName != null && m_sysDBAPassword == null))) {
            _clineArg[0] = "deleteDatabase";
            throw new InvalidCmdLineArgException(MessageFormat.format(
                    msgBundle.getString("RQD_OPTIONS_NOT_PROVIDED_FOR_COMMAND"), (Object[]) _clineArg)
                    + msgBundle.getString("REFER_MANUAL"));
        }

        // For createCloneTemplate, deleteDatabase and configureDatabase, a missing name or
        // password turns both into empty strings, so the null checks that follow no longer require
        // them. createTemplateFromDB is not in this list and still needs -sysDBAUserName.
        if ((m_operationType == 8
                || m_operationType == 8192 || m_operationType == 256)
                && (m_sysDBAUserName == null || m_sysDBAPassword == null)) {
            m_sysDBAUserName = "";
            m_sysDBAPassword = "";
        }

        // After the defaulting above, createCloneTemplate fails here only for a missing source
        // database or template name. createTemplateFromDB can also fail for a missing SYSDBA user.
        if ((m_operationType == 16 || m_operationType == 8)
                && (m_sourceDB == null || m_sysDBAUserName == null || m_templateName == null)) {
            if (m_operationType == 8)
                _clineArg[0] = "createCloneTemplate";
            else
                _clineArg[0] = "createTemplateFromDB";
            throw new InvalidCmdLineArgException(MessageFormat.format(
                    msgBundle.getString("RQD_OPTIONS_NOT_PROVIDED_FOR_COMMAND"), (Object[]) _clineArg)
                    + msgBundle.getString("REFER_MANUAL"));
        }

        // After the defaulting above, only a missing -sourceDB can trip this check.
        if (m_operationType == 8192
                && (m_sourceDB == null || m_sysDBAUserName == null || m_sysDBAPassword == null)) {
            _clineArg[0] = "deleteDatabase";
            throw new InvalidCmdLineArgException(MessageFormat.format(
                    msgBundle.getString("RQD_OPTIONS_NOT_PROVIDED_FOR_COMMAND"), (Object[]) _clineArg)
                    + msgBundle.getString("REFER_MANUAL"));
        }

        if (m_operationType == 256)
        {
            // The EM part counts as missing when EM and automatic backup are on but no host user
            // is known. The directory part counts as missing when registration or password
            // regeneration is requested without a wallet password.
            boolean _emOptionsProvided = m_bConfigureEM && m_bAutoBackup && m_hostUserName == null;
            boolean _directorOrWalletOptionsProvided =
                (m_regWithdirService || m_regWithdirService || m_regenDBPassword) && m_walletPassword == null;
            boolean _missingOptions = _emOptionsProvided || _directorOrWalletOptionsProvided;
            if ( _missingOptions ||
                 m_sourceDB == null ||
                 m_sysDBAUserName == null)
            {
                _clineArg[0] = "configureDatabase";
                throw new InvalidCmdLineArgException(MessageFormat.format(
                        msgBundle.getString("RQD_OPTIONS_NOT_PROVIDED_FOR_COMMAND"), (Object[]) _clineArg)
                        + msgBundle.getString("REFER_MANUAL"));
            }
        }

        if (m_operationType == 4096)
        {
            // addInstance needs the database name, whether from -gdbName or from the response
            // file's db_unique_name key.
            if (m_gdbname == null)
            {
            	_clineArg[0] = "addInstance";
                throw new InvalidCmdLineArgException(MessageFormat.format(
                        msgBundle.getString("RQD_OPTIONS_NOT_PROVIDED_FOR_COMMAND"), (Object[]) _clineArg)
                        + msgBundle.getString("REFER_MANUAL"));
            }

            // addInstance and deleteInstance both default the SYSDBA user to "sys" when none was
            // given.
            if (m_sysDBAUserName == null)
            {
                m_sysDBAUserName = "sys";
            }
        }

        if (m_operationType == 2048)
        {
            // deleteInstance needs both the database name and the instance name, which may come
            // from the command line or the response file.
            if (m_gdbname == null || m_instanceName == null)
            {
            	_clineArg[0] = "deleteInstance";
            	throw new InvalidCmdLineArgException(MessageFormat.format(
                        msgBundle.getString("RQD_OPTIONS_NOT_PROVIDED_FOR_COMMAND"), (Object[]) _clineArg)
                        + msgBundle.getString("REFER_MANUAL"));
            }

            if (m_sysDBAUserName == null)
            {
                m_sysDBAUserName = "sys";
            }
        }

        // Interactive runs skip all prompts. Silent and progress-only runs read missing passwords
        // from the console, so a run whose console gives only empty lines fails after three
        // attempts at the first prompt.
        if (isSilent() || isProgressOnly())
        {
        	Trace.out("Prompting password");
            // Instance operations also prompt when the SYSDBA password is an empty string, not
            // only when it is null.
            if ((m_operationType == 4096 ||
                m_operationType == 2048) &&
                (m_sysDBAPassword == null || m_sysDBAPassword.length() == 0))
            {
                m_sysDBAPassword = promptForPassword("SYS_PASSWORD_PROMPT","sysPassword");
            }

            if (m_operationType == 1)
            {
                if (m_sysPassword == null)
                {
                    m_sysPassword = promptForPassword("SYS_PASSWORD_PROMPT", "sysPassword");
                }

                if (m_systemPassword == null)
                {
                    m_systemPassword = promptForPassword("SYSTEM_PASSWORD_PROMPT", "systemPassword");
                }

                // A DV owner or account manager password is asked for only when the matching name
                // was given.
                if (m_dvUserName != null && m_dvPassword == null)
                {
                    m_dvPassword = promptForPassword("DVOWNER_PASSWORD_PROMPT", "dvUserPassword");
                }

                if (m_dvAccountMgrName != null && m_dvAccountMgrPassword == null)
                {
                    m_dvAccountMgrPassword = promptForPassword("DVACCOUNTMANAGERPASSWORD_PASSWORD_PROMPT", "dvAccountManagerPassword");
                }
            }

            if (m_operationType == 1
                    || m_operationType == 256)
            {
                // The SYSMAN password is asked for only together with a missing DBSNMP password,
                // and never for central EM configuration.
                if (m_bConfigureEM && m_dbsnmpPassword == null)
                {
                    m_dbsnmpPassword = promptForPassword("DBSNMP_PASSWORD_PROMPT", "dbsnmpPassword");

                    if (m_sysmanPassword == null && !m_bCentralConfig)
                    {
                        m_sysmanPassword = promptForPassword("SYSMAN_PASSWORD_PROMPT", "sysmanPassword");
                    }
                }

                // The host password is needed only when EM with automatic backup is configured.
                if (m_bConfigureEM && m_bAutoBackup && m_hostUserPassword == null)
                {
                    m_hostUserPassword = promptForPassword("HOSTUSER_PASSWORD_PROMPT", "hostUserPassword");
                }

                // Registration, deregistration or password regeneration each need both the
                // directory password and the wallet password, and both are prompted for if
                // missing.
                if (m_regWithdirService || m_unregWithdirService || m_regenDBPassword)
                {
                    if (m_dirServicePassword == null)
                    {
                        m_dirServicePassword = promptForPassword("DIRSERVICE_PASSWORD_PROMPT",
                                "dirServicePassword");
                    }

                    if (m_walletPassword == null)
                    {
                        m_walletPassword = promptForPassword("WALLET_PASSWORD_PROMPT", "walletPassword");
                    }
                }
            }

            // createTemplateFromDB prompts for the SYSDBA password; the instance operations were
            // handled above.
            if (m_operationType == 16)
            {
                if (m_sysDBAPassword == null)
                {
                    m_sysDBAPassword = promptForPassword("SYSDBA_PASSWORD_PROMPT", "sysDBAPassword");
                }

            }

            // Ask for asmSnmpPassword only for new DB creation in silent mode and its an EM install
            if (m_bConfigureEM &&
            	"ASM".equalsIgnoreCase(m_storageType) &&
                m_operationType == 1 &&
                m_asmPassword == null)
            {
                m_asmPassword = promptForPassword("ASMSYS_PASSWORD_PROMPT", "asmsnmpPassword");
            }
        }

    if (m_obfuscated)
    {
      Misc misc = new Misc();
      // Get the clear text passwords from the obfuscated strings
      try
      {
        if (m_dirServicePassword != null)
        {
          m_dirServicePassword = misc.d(m_dirServicePassword);
        }
        if (m_walletPassword != null)
        {
          m_walletPassword = misc.d(m_walletPassword);
        }
        if (m_sysDBAPassword != null)
        {
          m_sysDBAPassword = misc.d(m_sysDBAPassword);
        }
        if (m_sysPassword != null)
        {
          m_sysPassword = misc.d(m_sysPassword);
        }
        if (m_systemPassword != null)
        {
          m_systemPassword = misc.d(m_systemPassword);
        }
        if (m_sysmanPassword != null)
        {
          m_sysmanPassword = misc.d(m_sysmanPassword);
        }
        if (m_dbsnmpPassword != null)
        {
          m_dbsnmpPassword = misc.d(m_dbsnmpPassword);
        }
        if (m_hostUserPassword != null)
        {
          m_hostUserPassword = misc.d(m_hostUserPassword);
        }
        if (m_serviceUserPassword != null)
        {
          m_serviceUserPassword = misc.d(m_serviceUserPassword);
        }
        if (m_asmPassword != null)
        {
          m_asmPassword = misc.d(m_asmPassword);
        }
      }
      catch (Exception e)
      {
    	  Trace.out(e);
        throw new InvalidCmdLineArgException(msgBundle.getString("INVALID_OBFUSCATED_PASSWORDS"));
      }
    } //end of if block

        // Success Case
        Trace.out("CommandLineArguments->process: Successfully process command line arguments");
        // Every failing rule above throws, so reaching this line means every check passed.
        return true;
    }

    /**
     * Prompts for a password, asking up to three times while the answer is empty.
     */
    private String promptForPassword(String a_promptMessage, String promptPassword) throws InvalidCmdLineArgException
    {
      ResourceBundle msgBundle = BackendResource.getBackendResource().getMessageResource();
      String password = null;
      char[] passwordArray = null;
      String promptMessage = a_promptMessage;
      int promptCount = 1;
      // In internal mode the key itself is printed as the prompt, with no bundle lookup.
      if (!m_internal)
      {
        promptMessage = msgBundle.getString(a_promptMessage);
      }

      try
      {
        System.out.println(promptMessage);


        passwordArray = getPassword(System.in);
        // String.valueOf of a char array never yields null, so only blank answers cause a retry. A
        // whitespace-only answer counts as blank, but an accepted password keeps its spaces.
        password = String.valueOf(passwordArray);
        // promptCount starts at 1, so at most two more prompts follow, for three answers in all.
        while((password ==null || password.trim().length()==0 ) && promptCount < 3)
        {
          promptCount++;
          System.out.println(promptMessage);

          password = String.valueOf(getPassword(System.in));
        }

        if (password == null|| password.trim().length()==0)
        {
          Object args[] = new Object[1];
          args[0] = promptPassword;
          // This exception is caught by the general catch below and thrown again as a new
          // exception carrying the same message.
          throw new InvalidCmdLineArgException(MessageFormat.format(
              msgBundle.getString("VALUE_OF_ARG_NOT_SUPPLIED"), args));
        }
      }
      catch (IOException ioe)
      {
    	  Trace.out(ioe);
        throw new InvalidCmdLineArgException(ioe.getMessage());
      }
      catch (Exception ie)
      {
    	  Trace.out(ie);
        throw new InvalidCmdLineArgException(ie.getMessage());
      }

      return password;
    }

    /**
     * @param in Input stream to read the password from
     * @return char [] of characters read
     * @throws IOException
     */
    public char[] getPassword(InputStream in) throws IOException{
    	// While masking is on, a background thread keeps erasing the echoed characters until the
    	// line has been read.
    	MaskingThread maskingThread = null;
    	/**
    	 * This thread masks the characters entered by the user.
    	 */
    	if(isMaskPasswords()){
    		maskingThread = new MaskingThread();
//    		set the priority of the thread to highest as it needs to
//    		run as and when there is some input from the user.
    		maskingThread.setPriority(Thread.MAX_PRIORITY);
    		maskingThread.start();
    	}
        int c;
        char[] lineBuffer;
        char[] buf;
        // buf and lineBuffer start as the same 128-char array. lineBuffer keeps the old array so
        // it can be blanked after the buffer grows.
        buf = lineBuffer = new char[128];

        int room = buf.length;
        int offset = 0;
        loop: while (true) {
            // Reads one byte at a time and casts each to a char, so multi-byte characters are not
            // combined.
            switch (c = in.read()) {
                case -1:
                // EOF or a newline ends the line. EOF before any character gives an empty result,
                // which promptForPassword treats as a blank answer.
                case '\n':
                    break loop;

                case '\r':
                    // A carriage return ends the line when a newline or EOF follows it. Otherwise
                    // the byte read ahead is pushed back so that it is read next.
                    int c2 = in.read();
                    if ((c2 != '\n') && (c2 != -1)) {
                        if (!(in instanceof PushbackInputStream)) {
                            in = new PushbackInputStream(in);
                        }
                        ((PushbackInputStream)in).unread(c2);
                    } else
                        break loop;

                default:
                    // For example, the 129th character makes room negative, so a 256-char array
                    // replaces the 128-char one, room becomes 256 - 128 - 1 = 127, and the old
                    // array is overwritten with spaces.
                    if (--room < 0) {
                        buf = new char[offset + 128];
                        room = buf.length - offset - 1;
                        System.arraycopy(lineBuffer, 0, buf, 0, offset);
                        Arrays.fill(lineBuffer, ' ');
                        lineBuffer = buf;
                    }
                    buf[offset++] = (char) c;
                    break;
            }
        }
        // The masking thread is stopped by its flag and by an interrupt, then joined, so it has
        // ended before the characters are returned.
        if(isMaskPasswords()){
	        Trace.out("stopping the masking thread");
	        if(maskingThread != null){
	        	maskingThread.stopMasking();
	        	maskingThread.interrupt();
	        	try{
	        		Trace.out("Waiting for masking thread to complete");
	        		maskingThread.join();
	        		Trace.out("Masking thread completed");
	        	}
	        	catch(InterruptedException iex){
	        		Trace.out("Exception while joining masking thread");
	        	}
	        }
        }
        // The result is cut to the characters actually read, and the working buffer is blanked
        // with spaces so the password does not stay there.
        char[] ret = new char[offset];
        System.arraycopy(buf, 0, ret, 0, offset);
        Arrays.fill(buf, ' ');
        return ret;
    }

    /**
     * Hides the console echo while a password is typed by printing backspace, space, backspace and
     * then sleeping about a millisecond, over and over.
     */
    class MaskingThread extends Thread{

    	/**
    	 * volatile, so that stopMasking(), called on the reading thread, is seen by this loop.
    	 */
    	private volatile boolean m_stopMasking = false;
    	@Override
    	public void run() {
    		while(isInterrupted() || !m_stopMasking){
    			System.out.print("\b \b");
    			System.out.flush();
    			try{
    				// An interrupted sleep ends the thread at once; getPassword interrupts it
    				// right after calling stopMasking.
    				MaskingThread.sleep(1);
    			}catch(InterruptedException iex){
//    				if the sleep is interrupted it indicates that
//    				there is no need of masking the characters any more.
    				return;
    			}
    		}
    	}
    	/**
    	 * Called by getPassword before the interrupt. Setting the flag alone ends the loop at its
    	 * next check.
    	 */
    	public void stopMasking(){
    		m_stopMasking = true;
    	}
    }

    /**
     * NodeNames that the databse should be created on.
     *
     */
    private void loadNodeinfo(String list) // Node information is taken and an array is formed
    {
        // StringTokenizer skips empty pieces, so "n1,,n2" gives two nodes and "" gives none. An
        // empty list leaves m_bOPS unchanged.
        StringTokenizer st = new StringTokenizer(list, ",");

        m_nodeinfo = new String[st.countTokens()];
        Trace.out("CommandLineArguments:loadNodeinfo: length of m_nodeinfo = " + m_nodeinfo.length);
        int i = 0;

        while (st.hasMoreTokens())
        {
            m_nodeinfo[i] = new String(st.nextToken());
            Trace.out("CommandLineArguments->loadNodeinfo: Node is " + m_nodeinfo[i]);
            i++;
        }
        // Any non-empty list marks the run as a cluster run, even a single node.
        if (m_nodeinfo != null && m_nodeinfo.length != 0)
        {
            m_bOPS = true;
        }
    }

    /**
     * Server pools that the database should be created in.
     *
     */
    private void loadServerPoolinfo(String list) // ServerPool information is taken and an array is formed
    {
        // Splits exactly as loadNodeinfo does. A single pool name is enough to set m_bOPS.
        StringTokenizer st = new StringTokenizer(list, ",");

        m_serverPoolnames = new String[st.countTokens()];
        Trace.out("CommandLineArguments:serverPoolName: length of m_serverPoolnames = " + m_serverPoolnames.length);
        int i = 0;

        while (st.hasMoreTokens())
        {
            m_serverPoolnames[i] = new String(st.nextToken());
            Trace.out("CommandLineArguments->loadServerPoolNames: serverPool is " + m_serverPoolnames[i]);
            i++;
        }
        if (m_serverPoolnames != null && m_serverPoolnames.length != 0)
        {
      	  Trace.out("CommandLineArguments->loadServerPoolNames: setting OPS as true");
            m_bOPS = true;
        }
    }

    /**
     * Returns null when no node list was given or NO_VALUE cleared it. After -addInstance it holds
     * the node value as one entry.
     */
    public String[] getNodeinfo()
    {
        return m_nodeinfo;
    }

    private void loadListeners(String a_list)
    {
        // Replaces the whole listener list with the comma-separated names; unlike the node and
        // pool lists, it does not touch m_bOPS.
        StringTokenizer tokenizer = new StringTokenizer(a_list, ",");

        m_listeners = new String[tokenizer.countTokens()];
        for (int i = 0; i < m_listeners.length; i++)
        {
            m_listeners[i] = tokenizer.nextToken();
        }

    }

    /**
     * Set the operation type, this operation type mode is common for every option, for this reason we intitalize it here
     * using the String representation of the operation types.
     *
     * @param a_opType
     *            an operation represented by a string
     * @return true if succeded setting the operation type
     *         false if an invalid operation type, aka if the mode is different than the one we expected
     */
    private boolean setOperationType(String a_opType)
    {

        // Names match in any case and give the same codes as the command-line flags. copySeed and
        // opsDemo have no response-file name, so this returns false for them.
        if (a_opType.equalsIgnoreCase("createDatabase")) {
            m_operationType = 1;
        } else if (a_opType.equalsIgnoreCase("createTemplateFromDB")) {
            m_operationType = 16;
        } else if (a_opType.equalsIgnoreCase("createCloneTemplate")) {
            m_operationType = 8;
        } else if (a_opType.equalsIgnoreCase("generateScripts")) {
            m_operationType = 2;
        } else if (a_opType.equalsIgnoreCase("deleteDatabase")) {
            m_operationType = 8192;
        } else if (a_opType.equalsIgnoreCase("configureDatabase")) {
            m_operationType = 256;
        } else if (a_opType.equalsIgnoreCase("addInstance")) {
            m_operationType = 4096;
        } else if (a_opType.equalsIgnoreCase("deleteInstance")) {
            m_operationType = 2048;
        } else {
       //Invalid operation type
            return false;
        }
        return true;
    }

  /**
   * Reads Response File and process the parameters
   *
   */
  private boolean processResponseFile()
  {
    // process() calls this only when a response file was named, so the null branch just reports
    // success.
    if (this.m_sResponseFile != null)
    {
      // read in the response file and get all the parameters
      INIFile ifile = new INIFile(this.m_sResponseFile);

      try
      {
        // Each key is looked up with getProfileString(section, key, default). A null default marks
        // keys whose absence leaves the field untouched.
        String sAttributeValue = null;

        // get General section parameters
        this.m_sSection = "General";
        this.m_sTypeExpected = this.STRING;

        // Get Operation Type
        if (this.m_operationType == 0)
        {
          // The operation comes from the General section only when the command line gave none.
          // OPERATION_TYPE is tried first, then CREATE_TYPE, and an unknown name makes the whole
          // read fail.
          this.m_sVariable = "OPERATION_TYPE";
          sAttributeValue = ifile.getProfileString(this.m_sSection, this.m_sVariable, null);
          if (sAttributeValue != null)
          {
            if (!this.setOperationType(sAttributeValue))
            {
              return false;
            }
          }
          else
          {
            // fall back to the CREATE_TYPE key
            this.m_sVariable = "CREATE_TYPE";
            sAttributeValue = ifile.getProfileString(this.m_sSection, this.m_sVariable, null);
            if (sAttributeValue != null)
            {
              if (!this.setOperationType(sAttributeValue))
              {
                return false;
              }
            }
          }
        }

        // create database (1) or clone database (2)
        if (this.m_operationType == 1
            || this.m_operationType == 2)

        {
          // get create database section parameters
          this.m_sSection = "createDatabase";

          // Get GDBName
          if (this.m_gdbname == null)
          {
            // This section serves both createDatabase and generateScripts. Every key is read only
            // while its field still holds the value left by the command line's defaults.
            this.m_sVariable = "gdbName";
            sAttributeValue = ifile.getProfileString(this.m_sSection, this.m_sVariable, null);
            if (sAttributeValue != null)
            {
              this.m_gdbname = sAttributeValue;
            }
          }

          // Boolean keys go through new Boolean(text), which is true only for "true" in any case.
          // Most are read only while their field is false, so the file can switch such options on
          // but not off.
          if (!this.m_isRACOneNode)
          {
            this.m_sVariable = "RACOneNode";
            sAttributeValue =
                ifile.getProfileString(this.m_sSection, this.m_sVariable,
                    "false");
            this.m_isRACOneNode = new Boolean(sAttributeValue).booleanValue();
          }

          if (this.m_RACOneNodeServiceName == null)
          {
            this.m_sVariable = "RACOneNodeServiceName";
            sAttributeValue = ifile.getProfileString(this.m_sSection, this.m_sVariable, null);
            if (sAttributeValue != null)
            {
              this.m_RACOneNodeServiceName = sAttributeValue;
            }
          }

          if (!this.m_isServiceCentric)
          {
            this.m_sVariable = "policymanaged";
            sAttributeValue =
                ifile.getProfileString(this.m_sSection, this.m_sVariable,
                    "false");
            this.m_isServiceCentric = new Boolean(sAttributeValue).booleanValue();
          }

          if (!this.m_createServerPool)
          {
            this.m_sVariable = "createserverpool";
            sAttributeValue =
                ifile.getProfileString(this.m_sSection, this.m_sVariable,
                    "false");
            this.m_createServerPool = new Boolean(sAttributeValue).booleanValue();
          }

          if (!this.m_forceServerPool)
          {
            this.m_sVariable = "force";
            sAttributeValue =
                ifile.getProfileString(this.m_sSection, this.m_sVariable,
                    "false");
            this.m_forceServerPool = new Boolean(sAttributeValue).booleanValue();
          }

          // A pool list from the file is not checked for commas, unlike -serverPoolName combined
          // with -createServerPool.
          if (this.m_serverPoolnames == null)
          {
            this.m_sVariable = "serverPoolName";
            sAttributeValue = ifile.getProfileString(this.m_sSection, this.m_sVariable, null);
            if (sAttributeValue != null)
            {
              this.loadServerPoolinfo(sAttributeValue);
            }
          }

          // 0 counts as unset. A value that is not an integer is traced and replaced by 0 instead
          // of failing the read.
          if (this.m_cardinality == 0)
          {
            this.m_sVariable = "cardinality";
            sAttributeValue =
                ifile.getProfileString(this.m_sSection, this.m_sVariable,
                    "0");

            try
            {
              this.m_cardinality = Integer.parseInt(sAttributeValue);
            }
            catch (NumberFormatException nfe)
            {
              Trace.out("ERROR: wrong value specified for cardinality " + sAttributeValue
                  + ", Setting default Cardinality");
              Trace.out(nfe.getMessage());
              this.m_cardinality = 0;
            }
          }

          if (this.m_sid == null)
          {
            this.m_sVariable = "sid";
            sAttributeValue = ifile.getProfileString(this.m_sSection, this.m_sVariable, null);
            if (sAttributeValue != null)
            {
              this.m_sid = sAttributeValue;
            }
          }

          // Get Node Names
          if (this.m_nodeinfo == null)
          {
            // Reading a node list from the file also sets m_bOPS through loadNodeinfo. That
            // happens after the argument loop but before validateArguments checks the license.
            this.m_sVariable = "nodeList";
            sAttributeValue = ifile.getProfileString(this.m_sSection, this.m_sVariable, null);
            if (sAttributeValue != null)
            {
              this.loadNodeinfo(sAttributeValue);
            }
          }

          // Check whether the passwords are obfuscated
          if (!this.m_obfuscated)
          {
            this.m_sVariable = "obfuscatedPasswords";
            sAttributeValue =
                ifile.getProfileString(this.m_sSection, this.m_sVariable,
                    "false");
            this.m_obfuscated = new Boolean(sAttributeValue).booleanValue();
          }

          // Get SYS Password
          if (this.m_sysPassword == null)
          {
            this.m_sVariable = "sysPassword";
            sAttributeValue = ifile.getProfileString(this.m_sSection, this.m_sVariable, null);
            if (sAttributeValue != null)
            {
              this.m_sysPassword = sAttributeValue;
            }
          }

          // Get System Password
          if (this.m_systemPassword == null)
          {
            this.m_sVariable = "systemPassword";
            sAttributeValue = ifile.getProfileString(this.m_sSection, this.m_sVariable, null);
            if (sAttributeValue != null)
            {
              this.m_systemPassword = sAttributeValue;
            }
          }

          if (this.m_serviceUserName == null)
          {
            this.m_sVariable = "serviceUserName";
            sAttributeValue = ifile.getProfileString(this.m_sSection, this.m_sVariable, null);
            if (sAttributeValue != null)
            {
              this.m_serviceUserName = sAttributeValue;
            }
          }

          if (this.m_serviceUserPassword == null)
          {
            this.m_sVariable = "serviceUserPassword";
            sAttributeValue = ifile.getProfileString(this.m_sSection, this.m_sVariable, null);
            if (sAttributeValue != null)
            {
              this.m_serviceUserPassword = sAttributeValue;
            }
          }

          if (this.m_templateName == null)
          {
            this.m_sVariable = "templateName";
            sAttributeValue = ifile.getProfileString(this.m_sSection, this.m_sVariable, null);
            if (sAttributeValue != null)
            {
              this.m_templateName = sAttributeValue;
            }
          }

          if (this.m_datafilejarLoc == null)
          {
            this.m_sVariable = "datafileJarLocation";
            sAttributeValue = ifile.getProfileString(this.m_sSection, this.m_sVariable, null);
            if (sAttributeValue != null)
            {
              this.m_datafilejarLoc = sAttributeValue;
            }
          }

          if (this.m_datafileDest == null)
          {
            this.m_sVariable = "dataFileDestination";
            sAttributeValue = ifile.getProfileString(this.m_sSection, this.m_sVariable, null);
            if (sAttributeValue != null)
            {
              this.m_datafileDest = sAttributeValue;
            }
          }

          if (this.m_characterSet == null)
          {
            this.m_sVariable = "characterSet";
            sAttributeValue = ifile.getProfileString(this.m_sSection, this.m_sVariable, null);
            if (sAttributeValue != null)
            {
              this.m_characterSet = sAttributeValue;
            }
          }

          if (this.m_nCharacterSet == null)
          {
            this.m_sVariable = "nationalCharacterSet";
            sAttributeValue = ifile.getProfileString(this.m_sSection, this.m_sVariable, null);
            if (sAttributeValue != null)
            {
              this.m_nCharacterSet = sAttributeValue;
            }
          }

          // The flag starts true, so a file value of false clears it even when
          // -automaticMemoryManagement true was given. It is skipped only after the command line
          // has already turned it off.
          if (this.m_bAutomaticMemMgmt)
          {
            this.m_sVariable = "automaticMemoryManagement";
            sAttributeValue =
                ifile.getProfileString(this.m_sSection, this.m_sVariable,
                    "true");
            this.m_bAutomaticMemMgmt = new Boolean(sAttributeValue).booleanValue();
          }

          if (this.m_totalMemory == 0)
          {
            this.m_sVariable = "totalMemory";
            sAttributeValue = ifile.getProfileString(this.m_sSection, this.m_sVariable, null);
            if (sAttributeValue != null)
            {
              this.m_totalMemory = new Long(sAttributeValue).longValue();
            }
          }

          // When registerWithDirService is true, the directory credentials and wallet password are
          // also read from this same section.
          if (!this.m_regWithdirService)
          {
            this.m_sVariable = "registerWithDirService";
            sAttributeValue = ifile.getProfileString(this.m_sSection, this.m_sVariable, "false");
            this.m_regWithdirService = new Boolean(sAttributeValue).booleanValue();
            if (this.m_regWithdirService == true)
            {
              this.processOIDSubSection(ifile);
            }
          }

          if (this.m_storageType == null)
          {
            this.m_sVariable = "storageType";
            sAttributeValue = ifile.getProfileString(this.m_sSection, this.m_sVariable, null);
            if (sAttributeValue != null)
            {
              this.m_storageType = sAttributeValue;
            }
          }

          // The raw mapping file is read only for RAW storage. Unlike -datafileMappingLoc, it is
          // not checked for existence or readability.
          if ("RAW".equalsIgnoreCase(this.m_storageType))
          {
            if (this.m_datafileMappingLoc == null)
            {
              this.m_sVariable = "rawMappingFile";
              sAttributeValue = ifile.getProfileString(this.m_sSection, this.m_sVariable, null);
              if (sAttributeValue != null)
              {
                this.m_datafileMappingLoc = sAttributeValue;
              }
            }
          }

          // ASM keys are read from this same section. A storage type given on the command line as
          // ASM or OSM is stored as "ASM", so it matches here.
          if ("ASM".equalsIgnoreCase(this.m_storageType))
          {
            this.processASMSubSection(ifile);
          }

          if (this.m_listeners == null)
          {
            this.m_sVariable = "listeners";
            sAttributeValue = ifile.getProfileString(this.m_sSection, this.m_sVariable, null);
            if (sAttributeValue != null)
            {
              this.loadListeners(sAttributeValue);
            }
          }

          if (this.m_variablesFile == null)
          {
            this.m_sVariable = "variablesFile";
            sAttributeValue = ifile.getProfileString(this.m_sSection, this.m_sVariable, null);
            if (sAttributeValue != null)
            {
              this.m_variablesFile = sAttributeValue;
            }
          }

          // Command-line variables, whether from a file or from -variables, stop the response
          // file's variables key from being read at all. The two sources are never merged.
          if (this.m_variables.isEmpty())
          {
            this.m_sVariable = "variables";
            sAttributeValue = ifile.getProfileString(this.m_sSection, this.m_sVariable, null);
            if (sAttributeValue != null)
            {
              this.parseListParams(sAttributeValue, this.m_variables);
            }
          }

          if (this.m_initParams.isEmpty())
          {
            this.m_sVariable = "initParams";
            sAttributeValue = ifile.getProfileString(this.m_sSection, this.m_sVariable, null);
            if (sAttributeValue != null)
            {
              this.parseListParams(sAttributeValue, this.m_initParams);
            }
          }

          // check for memory percentage and database type params
          if (this.m_memPercentage == 0)
          {
            // databaseType is read only inside this branch, so a command-line -memoryPercentage
            // also stops the file from setting the database type.
            this.m_sVariable = "memoryPercentage";
            sAttributeValue = ifile.getProfileString(this.m_sSection, this.m_sVariable, null);
            if (sAttributeValue != null)
            {
              this.m_memPercentage = Integer.parseInt(sAttributeValue);
            }

            if (this.m_databaseType == "MULTIPURPOSE")
            {
              this.m_sVariable = "databaseType";
              sAttributeValue = ifile.getProfileString(this.m_sSection, this.m_sVariable, null);
              if (sAttributeValue != null)
              {
                if (sAttributeValue.compareTo("DATA_WAREHOUSING") == 0)
                {
                  this.m_databaseType = "DATA_WAREHOUSING";
                }
                else if (sAttributeValue.compareTo("OLTP") == 0)
                {
                  this.m_databaseType = "OLTP";
                }

              }
            }
          }

          // check for secure configuration functionalities
          if (!this.m_disableSecureSettings)
          {
            this.m_sVariable = "disableSecurityConfiguration";
            sAttributeValue = ifile.getProfileString(this.m_sSection, this.m_sVariable, null);
            if (sAttributeValue != null)
            {
              // The same comma-list logic as the command-line option applies, token by token.
              this.setupSecureSettings(sAttributeValue);
            }
          }

          if (this.m_dvUserName == null)
          {
            this.m_sVariable = "dvownername";
            sAttributeValue = ifile.getProfileString(this.m_sSection, this.m_sVariable, null);
            if (sAttributeValue != null)
            {
              this.m_dvUserName = sAttributeValue;
            }
          }

          if (this.m_dvPassword == null)
          {
            this.m_sVariable = "dvownerpassword";
            sAttributeValue = ifile.getProfileString(this.m_sSection, this.m_sVariable, null);
            if (sAttributeValue != null)
            {
              this.m_dvPassword = sAttributeValue;
            }
          }

          // Oracle Vault Account Manager
          if (this.m_dvAccountMgrName == null)
          {
            this.m_sVariable = "dvaccountmanagername";
            sAttributeValue = ifile.getProfileString(this.m_sSection, this.m_sVariable, null);
            if (sAttributeValue != null)
            {
              this.m_dvAccountMgrName = sAttributeValue;
            }
          }

          if (this.m_dvAccountMgrPassword == null)
          {
            this.m_sVariable = "dvaccountmanagerpassword";
            sAttributeValue = ifile.getProfileString(this.m_sSection, this.m_sVariable, null);
            if (sAttributeValue != null)
            {
              this.m_dvAccountMgrPassword = sAttributeValue;
            }
          }

          // check for EM configuration
          if (!this.m_bConfigureEM)
          {
            this.m_sVariable = "emConfiguration";
            sAttributeValue = ifile.getProfileString(this.m_sSection, this.m_sVariable, null);
            if (sAttributeValue != null)
            {
              this.setupEMConfigurationParams(sAttributeValue);
            }
            // EM sub-keys are read only once EM configuration is on, whether from this key or from
            // the command line.
            if (this.m_bConfigureEM)
            {
              this.processEMSubSection(ifile);
            }
          }

          if (this.m_noSampleSchema)
          {
            this.m_sVariable = "sampleSchema";
            sAttributeValue = ifile.getProfileString(this.m_sSection, this.m_sVariable, "false");
            // Sample schemas stay off when the key is absent, because its default is false. For
            // example, "sampleSchema= TRUE " is trimmed and turns them on.
            boolean samplSchema = new Boolean(sAttributeValue.trim()).booleanValue();
            this.m_noSampleSchema = !samplSchema;
          }

        } // if condition -check Operation mode is create/clone db

        // The template and delete operations each read their own section name and take only the
        // keys below, filling fields still null.
        if (this.m_operationType == 16)
        {
          // get create Template From DB section parameters
          this.m_sSection = "createTemplateFromDB";

          if (this.m_sourceDB == null)
          {
            this.m_sVariable = "sourceDB";
            sAttributeValue = ifile.getProfileString(this.m_sSection, this.m_sVariable, null);
            if (sAttributeValue != null)
            {
              this.m_sourceDB = sAttributeValue;
            }
          }

          if (this.m_sysDBAUserName == null)
          {
            this.m_sVariable = "sysDBAUserName";
            sAttributeValue = ifile.getProfileString(this.m_sSection, this.m_sVariable, null);
            if (sAttributeValue != null)
            {
              this.m_sysDBAUserName = sAttributeValue;
            }
          }

          if (this.m_sysDBAPassword == null)
          {
            this.m_sVariable = "sysDBAPassword";
            sAttributeValue = ifile.getProfileString(this.m_sSection, this.m_sVariable, null);
            if (sAttributeValue != null)
            {
              this.m_sysDBAPassword = sAttributeValue;
            }
          }

          if (this.m_templateName == null)
          {
            this.m_sVariable = "templateName";
            sAttributeValue = ifile.getProfileString(this.m_sSection, this.m_sVariable, null);
            if (sAttributeValue != null)
            {
              this.m_templateName = sAttributeValue;
            }
          }

        } // if condition -check Operation mode is Create Template from DB

        if (this.m_operationType == 8)
        {
          // get create Template From Clone section parameters
          this.m_sSection = "createCloneTemplate";

          if (this.m_sourceDB == null)
          {
            this.m_sVariable = "sourceDB";
            sAttributeValue = ifile.getProfileString(this.m_sSection, this.m_sVariable, null);
            if (sAttributeValue != null)
            {
              this.m_sourceDB = sAttributeValue;
            }
          }

          if (this.m_sysDBAUserName == null)
          {
            this.m_sVariable = "sysDBAUserName";
            sAttributeValue = ifile.getProfileString(this.m_sSection, this.m_sVariable, null);
            if (sAttributeValue != null)
            {
              this.m_sysDBAUserName = sAttributeValue;
            }
          }

          if (this.m_sysDBAPassword == null)
          {
            this.m_sVariable = "sysDBAPassword";
            sAttributeValue = ifile.getProfileString(this.m_sSection, this.m_sVariable, null);
            if (sAttributeValue != null)
            {
              this.m_sysDBAPassword = sAttributeValue;
            }
          }

          if (this.m_templateName == null)
          {
            this.m_sVariable = "templateName";
            sAttributeValue = ifile.getProfileString(this.m_sSection, this.m_sVariable, null);
            if (sAttributeValue != null)
            {
              this.m_templateName = sAttributeValue;
            }
          }

          // Only createCloneTemplate reads a datafile jar location; createTemplateFromDB has no
          // such key.
          if (this.m_datafilejarLoc == null)
          {
            this.m_sVariable = "datafileJarLocation";
            sAttributeValue = ifile.getProfileString(this.m_sSection, this.m_sVariable, null);
            if (sAttributeValue != null)
            {
              this.m_datafilejarLoc = sAttributeValue;
            }
          }

        } // if condition -check Operation mode is Create Clone Template

        if (this.m_operationType == 8192)
        {
          // get delete database section parameters
          this.m_sSection = "deleteDatabase";

          if (this.m_sourceDB == null)
          {
            this.m_sVariable = "sourceDB";
            sAttributeValue = ifile.getProfileString(this.m_sSection, this.m_sVariable, null);
            if (sAttributeValue != null)
            {
              this.m_sourceDB = sAttributeValue;
            }
          }

          if (this.m_sysDBAUserName == null)
          {
            this.m_sVariable = "sysDBAUserName";
            sAttributeValue = ifile.getProfileString(this.m_sSection, this.m_sVariable, null);
            if (sAttributeValue != null)
            {
              this.m_sysDBAUserName = sAttributeValue;
            }
          }

          if (this.m_sysDBAPassword == null)
          {
            this.m_sVariable = "sysDBAPassword";
            sAttributeValue = ifile.getProfileString(this.m_sSection, this.m_sVariable, null);
            if (sAttributeValue != null)
            {
              this.m_sysDBAPassword = sAttributeValue;
            }
          }

        } // if condition -check Operation mode is delete database

        if (this.m_operationType == 256)
        {
          // get configure database section parameters
          this.m_sSection = "configureDatabase";

          if (this.m_sourceDB == null)
          {
            this.m_sVariable = "sourceDB";
            sAttributeValue = ifile.getProfileString(this.m_sSection, this.m_sVariable, null);
            if (sAttributeValue != null)
            {
              this.m_sourceDB = sAttributeValue;
            }
          }

          if (this.m_sysDBAUserName == null)
          {
            this.m_sVariable = "sysDBAUserName";
            sAttributeValue = ifile.getProfileString(this.m_sSection, this.m_sVariable, null);
            if (sAttributeValue != null)
            {
              this.m_sysDBAUserName = sAttributeValue;
            }
          }

          if (this.m_sysDBAPassword == null)
          {
            this.m_sVariable = "sysDBAPassword";
            sAttributeValue = ifile.getProfileString(this.m_sSection, this.m_sVariable, null);
            if (sAttributeValue != null)
            {
              this.m_sysDBAPassword = sAttributeValue;
            }
          }

          // check for secure configuration functionalities
          if (!this.m_disableSecureSettings)
          {
            this.m_sVariable = "disableSecurityConfiguration";
            sAttributeValue = ifile.getProfileString(this.m_sSection, this.m_sVariable, null);
            if (sAttributeValue != null)
            {
              this.setupSecureSettings(sAttributeValue);
            }
          }
          // check for secure configuration functionalities
          if (!this.m_enableSecureSettings)
          {
            // Only the configureDatabase section offers enableSecurityConfiguration, through the
            // same TRUE/FALSE parsing as the command line.
            this.m_sVariable = "enableSecurityConfiguration";
            sAttributeValue = ifile.getProfileString(this.m_sSection, this.m_sVariable, null);
            if (sAttributeValue != null)
            {
              this.setupEnableSecureSettings(sAttributeValue);
            }
          }

          if (this.m_dvUserName == null)
          {
            this.m_sVariable = "dvownername";
            sAttributeValue = ifile.getProfileString(this.m_sSection, this.m_sVariable, null);
            if (sAttributeValue != null)
            {
              this.m_dvUserName = sAttributeValue;
            }
          }

          if (this.m_dvPassword == null)
          {
            this.m_sVariable = "dvownerpassword";
            sAttributeValue = ifile.getProfileString(this.m_sSection, this.m_sVariable, null);
            if (sAttributeValue != null)
            {
              this.m_dvPassword = sAttributeValue;
            }
          }

          // Oracle Vault Account Manager
          if (this.m_dvAccountMgrName == null)
          {
            this.m_sVariable = "dvaccountmanagername";
            sAttributeValue = ifile.getProfileString(this.m_sSection, this.m_sVariable, null);
            if (sAttributeValue != null)
            {
              this.m_dvAccountMgrName = sAttributeValue;
            }
          }

          if (this.m_dvAccountMgrPassword == null)
          {
            this.m_sVariable = "dvaccountmanagerpassword";
            sAttributeValue = ifile.getProfileString(this.m_sSection, this.m_sVariable, null);
            if (sAttributeValue != null)
            {
              this.m_dvAccountMgrPassword = sAttributeValue;
            }
          }

          // check for EM configuration
          if (!this.m_bConfigureEM)
          {
            this.m_sVariable = "emConfiguration";
            sAttributeValue = ifile.getProfileString(this.m_sSection, this.m_sVariable, null);
            if (sAttributeValue != null)
            {
              this.setupEMConfigurationParams(sAttributeValue);
            }
            if (this.m_bConfigureEM)
            {
              this.processEMSubSection(ifile);
            }
          }// if condition -check whether to configure EM

          // This runs unless all three flags are already set. It then reassigns all three from the
          // file, so a flag set on the command line is replaced by the file's value, which is
          // false when the key is absent.
          if (!this.m_regWithdirService || !this.m_unregWithdirService || !this.m_regenDBPassword)
          {
            this.m_sVariable = "registerWithDirService";
            sAttributeValue = ifile.getProfileString(this.m_sSection, this.m_sVariable, "false");
            this.m_regWithdirService = new Boolean(sAttributeValue).booleanValue();

            this.m_sVariable = "unregisterWithDirService";
            sAttributeValue = ifile.getProfileString(this.m_sSection, this.m_sVariable, "false");
            this.m_unregWithdirService = new Boolean(sAttributeValue).booleanValue();

            this.m_sVariable = "regenerateDBPassword";
            sAttributeValue = ifile.getProfileString(this.m_sSection, this.m_sVariable, "false");
            this.m_regenDBPassword = new Boolean(sAttributeValue).booleanValue();

            if (this.m_regWithdirService == true || this.m_unregWithdirService == true
                || this.m_regenDBPassword == true)
            {
              this.processOIDSubSection(ifile);
            }
          }

          if (this.m_listeners == null)
          {
            this.m_sVariable = "listeners";
            sAttributeValue = ifile.getProfileString(this.m_sSection, this.m_sVariable, null);
            if (sAttributeValue != null)
            {
              this.loadListeners(sAttributeValue);
            }
          }

        } // if condition -check Operation mode is configure db

        if (this.m_operationType == 4096)
        {
          // get add instance section parameters
          this.m_sSection = "addInstance";

          if (this.m_gdbname == null)
          {
            // addInstance and deleteInstance take the database name from the db_unique_name key
            // and store it in m_gdbname.
            this.m_sVariable = "db_unique_name";
            sAttributeValue = ifile.getProfileString(this.m_sSection, this.m_sVariable, null);
            if (sAttributeValue != null)
            {
              this.m_gdbname = sAttributeValue;
            }
          }

          if (this.m_instanceName == null)
          {
            this.m_sVariable = "instanceName";
            sAttributeValue = ifile.getProfileString(this.m_sSection, this.m_sVariable, null);
            if (sAttributeValue != null)
            {
              this.m_instanceName = sAttributeValue;
            }
          }

          if (this.m_nodeinfo == null)
          {
            this.m_sVariable = "nodeList";
            sAttributeValue = ifile.getProfileString(this.m_sSection, this.m_sVariable, null);
            if (sAttributeValue != null)
            {
              this.loadNodeinfo(sAttributeValue);
            }
          }

          // Check whether the passwords are obfuscated
          if (!this.m_obfuscated)
          {
            this.m_sVariable = "obfuscatedPasswords";
            sAttributeValue =
                ifile.getProfileString(this.m_sSection, this.m_sVariable,
                    "false");
            this.m_obfuscated = new Boolean(sAttributeValue).booleanValue();
          }

          if (this.m_sysDBAUserName == null)
          {
            this.m_sVariable = "sysDBAUserName";
            sAttributeValue = ifile.getProfileString(this.m_sSection, this.m_sVariable, null);
            if (sAttributeValue != null)
            {
              this.m_sysDBAUserName = sAttributeValue;
            }
          }

          if (this.m_sysDBAPassword == null)
          {
            this.m_sVariable = "sysDBAPassword";
            sAttributeValue = ifile.getProfileString(this.m_sSection, this.m_sVariable, null);
            if (sAttributeValue != null)
            {
              this.m_sysDBAPassword = sAttributeValue;
            }
          }

        } // if condition -check Operation mode is add instance

        if (this.m_operationType == 2048)
        {
          // get delete instance section parameters
          this.m_sSection = "deleteInstance";
          Trace.out("processing delete instance in responsefile");

          if (this.m_gdbname == null)
          {
            this.m_sVariable = "db_unique_name";
            sAttributeValue = ifile.getProfileString(this.m_sSection, this.m_sVariable, null);
            Trace.out("getting dbuniquename...");
            if (sAttributeValue != null)
            {
              this.m_gdbname = sAttributeValue;
              Trace.out("dbuniquename = " + this.m_gdbname);
            }
          }

          if (this.m_instanceName == null)
          {
            this.m_sVariable = "instanceName";
            sAttributeValue = ifile.getProfileString(this.m_sSection, this.m_sVariable, null);
            if (sAttributeValue != null)
            {
              this.m_instanceName = sAttributeValue;
            }
          }

          if (this.m_nodeinfo == null)
          {
            this.m_sVariable = "nodeList";
            sAttributeValue = ifile.getProfileString(this.m_sSection, this.m_sVariable, null);
            if (sAttributeValue != null)
            {
              this.loadNodeinfo(sAttributeValue);
            }
          }

          // Check whether the passwords are obfuscated
          if (!this.m_obfuscated)
          {
            this.m_sVariable = "obfuscatedPasswords";
            sAttributeValue =
                ifile.getProfileString(this.m_sSection, this.m_sVariable,
                    "false");
            this.m_obfuscated = new Boolean(sAttributeValue).booleanValue();
          }

          if (this.m_sysDBAUserName == null)
          {
            this.m_sVariable = "sysDBAUserName";
            sAttributeValue = ifile.getProfileString(this.m_sSection, this.m_sVariable, null);
            if (sAttributeValue != null)
            {
              this.m_sysDBAUserName = sAttributeValue;
            }
          }

          if (this.m_sysDBAPassword == null)
          {
            this.m_sVariable = "sysDBAPassword";
            sAttributeValue = ifile.getProfileString(this.m_sSection, this.m_sVariable, null);
            if (sAttributeValue != null)
            {
              this.m_sysDBAPassword = sAttributeValue;
            }
          }

        } // if condition -check Operation mode is delete instance
      }
      catch (IOException e)
      {
        // Any IOException makes process() throw RESPONSE_FILE_ARGUMENT_ERROR, built from the
        // section and key last set above.
        return false;
      }

      return true;
    } // End of Process Response File
    else
    {
      return true;
    }
  }

  /**
   * Reads the EM keys from whichever section the caller last put in m_sSection, createDatabase or
   * configureDatabase. Only fields that are still null are filled.
   */
  private void processEMSubSection( INIFile ifile ) throws IOException
  {

    String sAttributeValue = null;
    // Get sysmanPassword
    if ( m_sysmanPassword == null )
    {
      m_sVariable = "sysmanPassword";
      sAttributeValue = ifile.getProfileString( m_sSection, m_sVariable, null );
      if ( sAttributeValue != null )
        m_sysmanPassword = sAttributeValue;
    }

    // get dbsnmpPassword
    if ( m_dbsnmpPassword == null )
    {
      m_sVariable = "dbsnmpPassword";
      sAttributeValue = ifile.getProfileString( m_sSection, m_sVariable, null );
      if ( sAttributeValue != null )
        m_dbsnmpPassword = sAttributeValue;
    }

    // get Central Agent info
    if ( m_emAgentHome == null )
    {
      m_sVariable = "centralAgent";
      sAttributeValue = ifile.getProfileString( m_sSection, m_sVariable, null );
      if ( sAttributeValue != null )
        m_emAgentHome = sAttributeValue;
    }

    if ( m_hostUserName == null )
    {
      //host username  information
      m_sVariable = "hostUserName";
      sAttributeValue = ifile.getProfileString( m_sSection, m_sVariable, null );
      if ( sAttributeValue != null )
        m_hostUserName = sAttributeValue;

    }
    if ( m_hostUserPassword == null )
    {
      //host password information
      m_sVariable = "hostUserPassword";
      sAttributeValue = ifile.getProfileString( m_sSection, m_sVariable, null );
      if ( sAttributeValue != null )
        m_hostUserPassword = sAttributeValue;

    }
    if ( m_backupSchedule == null )
    {
      //backup schedule
      m_sVariable = "backupSchedule";
      sAttributeValue = ifile.getProfileString( m_sSection, m_sVariable, null );
      if ( sAttributeValue != null )
        m_backupSchedule = sAttributeValue;

    }
    if ( m_emailAddress == null )
    {
      // Get Notification info
      m_sVariable = "emailAddress";
      sAttributeValue = ifile.getProfileString( m_sSection, m_sVariable, null );
      if ( sAttributeValue != null )
        m_emailAddress = sAttributeValue;
    }
    if ( m_smtpServer == null )
    {
      m_sVariable = "smtpServer";
      sAttributeValue = ifile.getProfileString( m_sSection, m_sVariable, null );
      if ( sAttributeValue != null )
        m_smtpServer = sAttributeValue;
    }

  }

  /**
   * Returns true only after -reTry was given.
   */
  public boolean isRetryOperation()
  {
    return this.m_bRetryOp;
  }

  /**
   * Reads the directory and wallet credentials from the caller's current section. Like the EM
   * reader, it fills only fields still null.
   */
  private void processOIDSubSection( INIFile ifile ) throws IOException
  {

    String sAttributeValue = null;
    // Get dir service info 
    if ( m_dirServiceUserName == null )
    {
      //directory service username information
      m_sVariable = "dirServiceUserName";
      sAttributeValue = ifile.getProfileString( m_sSection, m_sVariable, null );
      if ( sAttributeValue != null )
        m_dirServiceUserName = sAttributeValue;

    }
    if ( m_dirServicePassword == null )
    {
      //directory service password information
      m_sVariable = "dirServicePassword";
      sAttributeValue = ifile.getProfileString( m_sSection, m_sVariable, null );
      if ( sAttributeValue != null )
        m_dirServicePassword = sAttributeValue;

    }

    if ( m_walletPassword == null )
    {
      //wallet password information
      m_sVariable = "walletPassword";
      sAttributeValue = ifile.getProfileString( m_sSection, m_sVariable, null );
      if ( sAttributeValue != null )
        m_walletPassword = sAttributeValue;
    }
  }

  /**
   * Returns the array given to the constructor itself, not a copy.
   */
  public String[] getCmdLine()
  {
    return m_cmdArgs;
  }

  public String[] getCmdLineWithoutPasswords()
  {
    //    if args contains passwords, do not add to logcli
    java.util.ArrayList<String> cmdList = new java.util.ArrayList<String>();
    String[] cmds = null;
    if ( m_cmdArgs != null )
    {
      for ( int k = 0; k < m_cmdArgs.length; k++ )
      {
        String arg = m_cmdArgs[ k ];
        arg = arg.toUpperCase();
        if ( arg.endsWith( "PASSWORD" ) )
        {
          Trace.out( "remove password for logging" + arg );
          // Stepping k past the value drops it too. A password option in last place simply ends
          // the loop.
          k++;
        }
        else
          cmdList.add( m_cmdArgs[ k ] );
      }
      // The result is null only when there is no argument array at all.
      cmds = cmdList.toArray( new String[ cmdList.size() ] );
    }
    return cmds;
  }

  /**
   * Reads the ASM keys from the createDatabase section, filling only fields still null.
   */
  private void processASMSubSection( INIFile ifile ) throws IOException
  {
    String sAttributeValue = null;

    if ( m_diskGroupName == null )
    {
      m_sVariable = "diskGroupName";
      sAttributeValue = ifile.getProfileString( m_sSection, m_sVariable, null );
      // The disk group name is upper-cased here, but not trimmed as -diskGroupName is.
      if ( sAttributeValue != null )
        m_diskGroupName = sAttributeValue.toUpperCase();
    }
    if ( m_recoveryGroupName == null )
    {
      m_sVariable = "recoveryGroupName";
      sAttributeValue = ifile.getProfileString( m_sSection, m_sVariable, null );
      if ( sAttributeValue != null )
      {
        m_recoveryGroupName = sAttributeValue.toUpperCase();
        // Same defaulting as -recoveryGroupName: the recovery area becomes "+" followed by the
        // name as written, only when no destination is set.
        if ( m_recoveryAreaDest == null )
          m_recoveryAreaDest = "+" + sAttributeValue;
      }
    }

    // asmsnmp_password is preferred; asm_sys_password is read only when it is absent.
    if ( m_asmPassword == null )
    {
      m_sVariable = "asmsnmp_password";
      sAttributeValue = ifile.getProfileString( m_sSection, m_sVariable, null );
      if ( sAttributeValue != null )
      {
        m_asmPassword = sAttributeValue;
      }
      else
      {
        m_sVariable = "asm_sys_password";
        sAttributeValue = ifile.getProfileString( m_sSection, m_sVariable, null );
        if ( sAttributeValue != null )
        {
          m_asmPassword = sAttributeValue;
        }
      }
    }
  }

  /**
   * Prints usage lines built from bundle strings. It is called only from the constructor's help
   * path, so m_bOPS there reflects the Oracle home check alone and decides whether the RAC options
   * and instance commands are shown.
   */
  private void displayUsage( ResourceBundle msgBundle )
  {
    String text = msgBundle.getString( "USAGE_TEXT" );
    System.out.println( "dbca " + " [-silent | -progressOnly | -customCreate] {<command> <options> }  "
            + "| { [<command> [options] ] -responseFile  <response file > }" + " [-continueOnNonFatalErrors <true | false>]\n" + text );


    text = msgBundle.getString( "CREATE_DB_COMMAND" );
    System.out.println( "\n" + text + "\n" + "\t-createDatabase" );

    //EXISTING_TEMPLATE_USAGE
    // Template Name
    System.out.println( "\t\t-templateName <" + msgBundle.getString( "EXISTING_TEMPLATE_USAGE" ) + ">" );


    // Clone Template option
    System.out.println( "\t\t[-cloneTemplate]" );

    // Global database name
    text = msgBundle.getString( "GDBNAME_USAGE" );
    System.out.println( "\t\t-gdbName <" + text + ">" );


    if ( m_bOPS )
    {
      // RAC One instance
      System.out.println( "\t\t[-RACOneNode " );
      // RAC One Service
      text = msgBundle.getString( "RAC_ONE_SERV_NAME_USAGE" );
      System.out.println( "\t\t\t-RACOneNodeServiceName  <" + text + ">]" );

      // Centric Usage 
      text = msgBundle.getString( "SERVICE_CENTRIC_USAGE" );
      System.out.println( "\t\t[-policyManaged | -adminManaged <" + text + ">]" );

      // Server Pool
      text = msgBundle.getString( "CREATE_SERVERPOOL_USAGE" );
      System.out.println( "\t\t\t[-createServerPool <" + text + ">]" );
      // Force create Server Pool
      text = msgBundle.getString( "FORCE_CREATE_SERVERPOOL_USAGE" );
      System.out.println( "\t\t\t[-force <" + text + ">]" );
      // Server pool name
      text = msgBundle.getString( "SERVERPOOL_NAME_USAGE" );
      System.out.println( "\t\t\t-serverPoolName <" + text + ">" );
      // Cardinality
      text = msgBundle.getString( "CARDINALITY_USAGE" );
      System.out.println( "\t\t\t-[cardinality <" + text + ">]" );
    }

    // SID
    text = msgBundle.getString( ( m_bOPS ) ? "SID_USAGE_RAC" : "SID_USAGE" );
    // The SID help text differs for cluster homes.
    System.out.println( "\t\t[-sid <" + text + ">]" );

    // SYS PASSWORD
    text = msgBundle.getString( "SYS_PASSWORD_USAGE" );
    System.out.println( "\t\t[-sysPassword <" + text + ">]" );

    // SYSTEM PASSWORD
    text = msgBundle.getString( "SYSTEM_PASSWORD_USAGE" );
    System.out.println( "\t\t[-systemPassword <" + text + ">]" );

    // EXTERNAL OR EM CONFIG
    System.out.println( "\t\t[-emConfiguration <CENTRAL|LOCAL|ALL|NONE>" );

    // DBSNMP PASSWD REQD FOR EM SETUP
    text = msgBundle.getString( "DBSNMP_PASSWORD_USAGE" );
    System.out.println( "\t\t\t-dbsnmpPassword <" + text + ">" );

    //SYSMAN PASSWORD REQD FOR EM SETUP
    text = msgBundle.getString( "SYSMAN_PASSWORD_USAGE" );
    System.out.println( "\t\t\t-sysmanPassword <" + text + ">" );

    //HOST USERNAME REQD FOR EM
    text = msgBundle.getString( "HOST_USERNAME_USAGE" );
    System.out.println( "\t\t\t[-hostUserName <" + text + ">" );

    //HOST PASSWORD REQD FOR EM
    text = msgBundle.getString( "HOST_PASSWORD_USAGE" );
    System.out.println( "\t\t\t -hostUserPassword <" + text + ">" );

    //BACKUP SCHEDULE REQD FOR EM
    text = msgBundle.getString( "BACKUP_SCHEDULE_USAGE" );
    System.out.println( "\t\t\t -backupSchedule <" + text + ">]" );

    // CENTRAL AGENT HOME REQD FOR EM CENTRAL
    text = msgBundle.getString( "AGENT_HOME_USAGE" );
    System.out.println( "\t\t\t[-centralAgent <" + text + ">]]" );

    // Disable Security Configuration
    System.out.println( "\t\t[-disableSecurityConfiguration <ALL|AUDIT|PASSWORD_PROFILE|NONE>" );

    // Datafile Destination / Datafile Names
    text = msgBundle.getString( "DATAFILE_DEST_USAGE" );
    System.out.print( "\t\t[-datafileDestination <" + text + "> | " );
    text = msgBundle.getString( "DATAFILE_MAPPING_USAGE" );
    System.out.println( " -datafileNames <" + text + ">]" );

    // Redo log Size
    text = msgBundle.getString( "REDOLOG_FILESIZE_USAGE" );
    System.out.println( "\t\t[-redoLogFileSize <" + text + ">]" );

    // Recovery Area Destination
    text = msgBundle.getString( "RECOVERY_DEST_USAGE" );
    System.out.println( "\t\t[-recoveryAreaDestination <" + text + ">]" );

    //DATAFILE JAR LOCATION
    text = msgBundle.getString( "DB_CREATE_DATAFILE_JAR_USAGE" );
    System.out.println( "\t\t[-datafileJarLocation  <" + text + ">]" );



    //--------------- Storage Options -----------------------------------

    //Storage Type

    System.out.println( "\t\t[-storageType <" + ( ( m_bOPS ) ? " CFS" : " FS" ) + " | ASM > " );

    // ASM SYSSNMP PASSWORD
    text = msgBundle.getString( "ASM_PASSWORD_USAGE" );
    System.out.println( "\t\t\t[-asmsnmpPassword     <" + text + ">]" );

    // create ASM Disk Group

    // Disk group Name
    text = msgBundle.getString( "DISK_GROUP_NAME_USAGE" );
    System.out.println( "\t\t\t -diskGroupName   <" + text + ">" );

    // Recovery Disk Group Name
    text = msgBundle.getString( "RECOVERY_DISK_GROUP_NAME_USAGE" );
    System.out.println( "\t\t\t -recoveryGroupName       <" + text + ">" );

    //------------ OPS ------------------------------------------------
    if ( m_bOPS )
    { // Node List
      // The node list option is listed only for cluster homes.
      text = msgBundle.getString( "NODE_LIST_USAGE" );
      System.out.println( "\t\t[-nodelist <" + text + ">]" );
    }

    // CHAR SET
    text = msgBundle.getString( "CHAR_SET_USAGE" );
    System.out.println( "\t\t[-characterSet <" + text + ">]" );

    // NATIONAL CHAR SET
    text = msgBundle.getString( "N_CHAR_SET_USAGE" );
    System.out.println( "\t\t[-nationalCharacterSet  <" + text + ">]" );

    // REGISTER WITH DIRECTORY SERVICE
    System.out.println( "\t\t[-registerWithDirService <true | false> " );

    // dir service info for registration with  directory service
    text = msgBundle.getString( "DIR_USER_USAGE" );
    System.out.println( "\t\t\t-dirServiceUserName    <" + text + ">" );

    text = msgBundle.getString( "DIR_PSWD_USAGE" );
    System.out.println( "\t\t\t-dirServicePassword    <" + text + ">" );

    //Wallet info for registration with directory service
    text = msgBundle.getString( "WALLET_PSWD_USAGE" );
    System.out.println( "\t\t\t-walletPassword    <" + text + ">]" );

    //LISTENERS
    text = msgBundle.getString( "LISTENERS_USAGE" );
    System.out.println( "\t\t[-listeners  <" + text + ">]" );

    //VARIABLESFILE
    text = msgBundle.getString( "VARS_FILE_USAGE" );
    System.out.println( "\t\t[-variablesFile   <" + text + ">]]" );


    //VARIABLES
    text = msgBundle.getString( "COMMA_NV_PAIR_USAGE" );
    System.out.println( "\t\t[-variables  <" + text + ">]" );
    // init params
    System.out.println( "\t\t[-initParams <" + text + ">]" );

    //sample schema
    System.out.println( "\t\t[-sampleSchema  <true | false> ]" );

    //memory percentage
    text = msgBundle.getString( "MEM_PERCENT_USAGE" );
    System.out.println( "\t\t[-memoryPercentage <" + text + ">]" );

    //automaticMemoryManagement 
    System.out.println( "\t\t[-automaticMemoryManagement ]" );

    //totalMemory  
    text = msgBundle.getString( "TOTAL_MEM_USAGE" );
    System.out.println( "\t\t[-totalMemory <" + text + ">]" );

    //databaseType 
    System.out.println( "\t\t[-databaseType <MULTIPURPOSE|DATA_WAREHOUSING|OLTP>]]" );



    text = msgBundle.getString( "CONFIGURE_DB_COMMAND" );
    System.out.println( "\n" + text + "\n" + "\t-configureDatabase" );

    // Source DB
    text = msgBundle.getString( ( m_bOPS ) ? "DELETE_SOURCE_DB_USAGE_RAC" : "CLONE_SOURCE_DB_USAGE" );
    // The configureDatabase source-database help reuses the RAC delete text on cluster homes and
    // the clone text otherwise.
    System.out.println( "\t\t-sourceDB    <" + text + ">" );


    // SYS Credentials
    // User name
    text = msgBundle.getString( "SYS_DBA_USER_USAGE" );
    System.out.println( "\t\t[-sysDBAUserName     <" + text + ">" );

    // password
    text = msgBundle.getString( "SYS_DBA_PSWD_USAGE" );
    System.out.println( "\t\t" + " -sysDBAPassword     <" + text + ">]" );

    // REGISTER WITH DIRECTORY SERVICE
    System.out.println( "\t\t[-registerWithDirService|-unregisterWithDirService|-regenerateDBPassword <true | false> " );

    // dir service info for registration with  directory service
    text = msgBundle.getString( "DIR_USER_USAGE" );
    System.out.println( "\t\t\t-dirServiceUserName    <" + text + ">" );

    text = msgBundle.getString( "DIR_PSWD_USAGE" );
    System.out.println( "\t\t\t-dirServicePassword    <" + text + ">" );

    //Wallet info for registration with directory service
    text = msgBundle.getString( "WALLET_PSWD_USAGE" );
    System.out.println( "\t\t\t-walletPassword    <" + text + ">]" );


    // Disable Security
    System.out.println( "\t\t[-disableSecurityConfiguration <ALL|AUDIT|PASSWORD_PROFILE|NONE>" );

    // enable security
    System.out.println( "\t\t[-enableSecurityConfiguration <true|false>" );

    // EXTERNAL OR EM CONFIG
    System.out.println( "\t\t[-emConfiguration <CENTRAL|LOCAL|ALL|NONE>" );

    // DBSNMP PASSWD REQD FOR EM SETUP
    text = msgBundle.getString( "DBSNMP_PASSWORD_USAGE" );
    System.out.println( "\t\t\t-dbsnmpPassword <" + text + ">" );

    //SYSMAN PASSWORD REQD FOR EM SETUP
    text = msgBundle.getString( "SYSMAN_PASSWORD_USAGE" );
    System.out.println( "\t\t\t-sysmanPassword <" + text + ">" );

    //HOST USERNAME REQD FOR EM
    text = msgBundle.getString( "HOST_USERNAME_USAGE" );
    System.out.println( "\t\t\t[-hostUserName <" + text + ">" );

    //HOST PASSWORD REQD FOR EM
    text = msgBundle.getString( "HOST_PASSWORD_USAGE" );
    System.out.println( "\t\t\t -hostUserPassword <" + text + ">" );

    //BACKUP SCHEDULE REQD FOR EM
    text = msgBundle.getString( "BACKUP_SCHEDULE_USAGE" );
    System.out.println( "\t\t\t -backupSchedule <" + text + ">]" );

    // CENTRAL AGENT HOME REQD FOR EM CENTRAL
    text = msgBundle.getString( "AGENT_HOME_USAGE" );
    System.out.println( "\t\t\t[-centralAgent <" + text + ">]]" );


    //---------------Create Template from DB-----------------------------
    text = msgBundle.getString( "CREATE_TMPLT_FROM_DB_COMMAND" );
    System.out.println( "\n\n" + text + "\n" + "\t-createTemplateFromDB" );

    // Source DB
    text = msgBundle.getString( "SOURCE_DB_USAGE" );
    System.out.println( "\t\t-sourceDB    <" + text + ">" );

    // New Template name
    text = msgBundle.getString( "NEW_TEMPLATE_USAGE" );
    System.out.println( "\t\t-templateName      <" + text + ">" );


    // SYS Credentials
    // User name
    text = msgBundle.getString( "SYS_DBA_USER_USAGE" );
    System.out.println( "\t\t-sysDBAUserName     <" + text + ">" );

    // password
    text = msgBundle.getString( "SYS_DBA_PSWD_USAGE" );
    System.out.println( "\t\t-sysDBAPassword     <" + text + ">" );

    // Maintain File Locations
    System.out.println( "\t\t[-maintainFileLocations <true | false>]" );



    //---------------Create Clone Template-------------------------------
    text = msgBundle.getString( "CREATE_CLONE_TMPLT_COMMAND" );
    System.out.println( "\n\n" + text + "\n" + "\t-createCloneTemplate" );

    // Source SId
    text = msgBundle.getString( "CLONE_SOURCE_DB_USAGE" );
    System.out.println( "\t\t-sourceSID    <" + text + ">" );

    // New Template name
    text = msgBundle.getString( "NEW_TEMPLATE_USAGE" );
    System.out.println( "\t\t-templateName      <" + text + ">" );


    // SYS Credentials
    // User name
    text = msgBundle.getString( "SYS_DBA_USER_USAGE" );
    System.out.println( "\t\t[-sysDBAUserName     <" + text + ">" );

    // password
    text = msgBundle.getString( "SYS_DBA_PSWD_USAGE" );
    System.out.println( "\t\t" + " -sysDBAPassword     <" + text + ">]" );

    // Maintain File Locations
    System.out.println( "\t\t[-maintainFileLocations <true | false>]" );

    // Datafile jar location
    //DATAFILE JAR LOCATION
    text = msgBundle.getString( "CLONE_TMPLT_DATAFILE_JAR_USAGE" );
    System.out.println( "\t\t[-datafileJarLocation       <" + text + ">]" );



    //--------------- Generate Scripts -----------------------------------

    text = msgBundle.getString( "GENERATE_SCRIPTS_COMMAND" );
    System.out.println( "\n" + text + "\n" + "\t-generateScripts" );

    // Template Name
    System.out.println( "\t\t-templateName <" + msgBundle.getString( "EXISTING_TEMPLATE_USAGE" ) + ">" );

    // Global database name
    text = msgBundle.getString( "GDBNAME_USAGE" );
    System.out.println( "\t\t-gdbName <" + text + ">" );

    // Script Destination
    text = msgBundle.getString( "SCRIPTFILE_DEST" );
    System.out.println( "\t\t[-scriptDest       <" + text + ">]" );


    //--------------- Delete Database----------------------------------
    text = msgBundle.getString( "DELETE_DB_COMMAND" );
    System.out.println( "\n" + text + "\n" + "\t-deleteDatabase" );

    // Source DB
    text = msgBundle.getString( ( m_bOPS ) ? "DELETE_SOURCE_DB_USAGE_RAC" : "DELETE_SOURCE_DB_USAGE" );
    System.out.println( "\t\t-sourceDB    <" + text + ">" );

    if ( m_bOPS )
    {
      // Source SID
      text = msgBundle.getString( "DELETE_SID_USAGE_RAC" );
      System.out.println( "\t\t[-sid    <" + text + ">]" );
    }

    // SYS Credentials
    // User name
    text = msgBundle.getString( "SYS_DBA_USER_USAGE" );
    System.out.println( "\t\t[-sysDBAUserName     <" + text + ">" );

    // password
    text = msgBundle.getString( "SYS_DBA_PSWD_USAGE" );
    System.out.println( "\t\t" + " -sysDBAPassword     <" + text + ">]" );


    // The instance commands are listed only for cluster homes.
    if ( m_bOPS )
    {
      //------------------------ ADD INSTANCE ----------------------------------------------
      text = msgBundle.getString( "ADD_INSTANCE_COMMAND" );
      System.out.println( "\n" + text + "\n" + "\t-addInstance " );

      // DB name
      text = msgBundle.getString( "GDBNAME_USAGE" );
      System.out.println( "\t\t-gdbName <" + text + ">" );

      // node name
      text = msgBundle.getString( "NEW_NODE_USAGE" );
      System.out.println( "\t\t-nodelist <" + text + ">" );

      // instance name
      text = msgBundle.getString( "NEW_INSTANCE_USAGE" );
      System.out.println( "\t\t[-instanceName <" + text + ">]" );

      text = msgBundle.getString( "SYS_DBA_USER_USAGE" );
      System.out.println( "\t\t[-sysDBAUserName     <" + text + ">]" );

      text = msgBundle.getString( "SYS_DBA_PSWD_USAGE" );
      System.out.println( "\t\t" + " -sysDBAPassword     <" + text + ">" );

      // dir service info for updating directory service
      System.out.println( "\t\t[-updateDirService <true | false> " );

      text = msgBundle.getString( "DIR_USER_USAGE" );
      System.out.println( "\t\t\t-dirServiceUserName    <" + text + ">" );

      text = msgBundle.getString( "DIR_PSWD_USAGE" );
      System.out.println( "\t\t\t-dirServicePassword    <" + text + ">]" );

      //---------------- Delete Instance ----------------------------------------------------
      text = msgBundle.getString( "DELETE_INSTANCE_COMMAND" );
      System.out.println( "\n" + text + "\n" + "\t-deleteInstance " );

      // DB name
      text = msgBundle.getString( "GDBNAME_USAGE" );
      System.out.println( "\t\t-gdbName <" + text + ">" );

      // instance name
      text = msgBundle.getString( "DELETE_INSTANCE_USAGE" );
      System.out.println( "\t\t-instanceName <" + text + ">" );

      // node name
      text = msgBundle.getString( "DELETE_NODE_USAGE" );
      System.out.println( "\t\t[-nodelist <" + text + ">]" );

      text = msgBundle.getString( "SYS_DBA_USER_USAGE" );
      System.out.println( "\t\t[-sysDBAUserName     <" + text + ">]" );

      text = msgBundle.getString( "SYS_DBA_PSWD_USAGE" );
      System.out.println( "\t\t" + " -sysDBAPassword     <" + text + ">" );

      // dir service info for updating directory service
      System.out.println( "\t\t[-updateDirService <true | false> " );
      text = msgBundle.getString( "DIR_USER_USAGE" );
      System.out.println( "\t\t\t-dirServiceUserName    <" + text + ">" );

      text = msgBundle.getString( "DIR_PSWD_USAGE" );
      System.out.println( "\t\t\t-dirServicePassword    <" + text + ">]" );
    }

    // Usage
    text = msgBundle.getString( "HELP_USAGE" );
    // Ends the usage text with how to ask for help again.
    System.out.println( text + " -h | -help" );

  }

  /**
   * DBCA accepts a variablesFile which contains a list of template variables.
   * Load this file now and store in a hashtable for future lookups.
   */
  private void loadVariables()
  {
    // Called only after m_variablesFile has been set from the command line, so the guard covers
    // only a direct call with no name.
    if(m_variablesFile == null)
      return;

    // A missing file is ignored. Read or parse errors are also swallowed, leaving whatever entries
    // were stored before the error.
    File varFile = new File(m_variablesFile);

    if(varFile.exists())
    {
      Properties vars = new Properties();

      try
      {
        // Properties.load reads key=value lines, so each entry of the file becomes one variable.
        vars.load(new FileInputStream(varFile));

        Enumeration varEnum = vars.propertyNames();
        while(varEnum.hasMoreElements())
        {
          String name = (String)varEnum.nextElement();
          String value = vars.getProperty(name);

          // Existing keys are overwritten, which is why a variables file named after -variables
          // replaces earlier pairs.
          m_variables.put(name, value);
        }
      }
      catch(IOException e)
      {
      }
      catch(Exception e)
      {
      }
    }
  }

  /**
  * Parse a string containing a list of parameters into it components and add them
  * to the passed in hashtable for easy lookup.
  * e.g. param1=value1,param2=value2
  *
  * @param list    The list to parse
  * @param h       Table to store in
  */
  private boolean parseListParams( String list, Hashtable h )
  {
    // For example, "a=1,b=x=y,c,=d,e=" stores a as 1, b as "x=y" and e as an empty string. It
    // skips c, which has no '=', and "=d", which has an empty name. Values cannot contain commas.
    boolean retVal = true;

    try
    {
      StringTokenizer st = new StringTokenizer( list, "," );
      String[] oarray = new String[st.countTokens()];

      for ( int i=0; i<oarray.length; i++ )
      {
        oarray[i] = st.nextToken();
        int index = oarray[i].indexOf( "=" );
        // Only the first '=' splits a piece, so later '=' signs stay part of the value.
        if ( index > 0 )
          h.put( oarray[i].substring( 0,index ),
                 oarray[i].substring( index+1 ) );
      }
    }
    catch( Throwable thr )
    {
      Trace.out(thr);
      // Reports failure only for an exception thrown during splitting; skipped pieces still count
      // as success.
      retVal = false;
    }

    return retVal;
  }

    /**
     * Only the words TRUE or FALSE, after trimming and in any case, change the flag. Any other
     * text is ignored without error.
     */
    private void setupEnableSecureSettings(String _cmd) {
        String cmdValue = _cmd.trim().toUpperCase();
        if (cmdValue.equals("TRUE")){
            m_enableSecureSettings = true;
        }
        else if(cmdValue.equals("FALSE")){
            m_enableSecureSettings = false;
        }

   }

  /**
   * Handles the comma list left to right, so later tokens override earlier ones. "AUDIT,NONE" ends
   * with all three flags false, while "NONE,AUDIT" ends with m_disableSecureSettings and
   * m_disableAudit true. Unknown tokens are ignored.
   */
  private void setupSecureSettings(String _cmd) {
      StringTokenizer st = new StringTokenizer(_cmd, ",");
      // The local array only holds each token while it is tested.
      String[] m_secureOptions = new String[st.countTokens()];
      for(int i=0; i<m_secureOptions.length; i++){
           m_secureOptions[i] = st.nextToken();
           if ("ALL".equalsIgnoreCase(m_secureOptions[i])) {
              m_disableSecureSettings =  true;
              m_disableAudit = true;
              m_disablePasswordProfile =  true;
           } else if ("NONE".equalsIgnoreCase(m_secureOptions[i])) {
              m_disableSecureSettings =  false;
              m_disableAudit = false;
              m_disablePasswordProfile =  false;
           } else {
                 // AUDIT and PASSWORD_PROFILE each add their own flag without clearing the other,
                 // so "AUDIT,PASSWORD_PROFILE" matches ALL.
                 if ("AUDIT".equalsIgnoreCase(m_secureOptions[i])) {
                    m_disableSecureSettings =  true;
                    m_disableAudit = true;
                 }
                 if ("PASSWORD_PROFILE".equalsIgnoreCase(m_secureOptions[i])) {
                    m_disableSecureSettings =  true;
                    m_disablePasswordProfile = true;
                 }
           }
      }
   }

  /**
   * Maps one keyword, in any case, to the four EM flags. CENTRAL sets central EM configuration;
   * LOCAL configures EM with no backup or email; NOBACKUP adds email; NOEMAIL adds backup; ALL
   * adds both. Any other value, NONE included, clears all four.
   */
  private void setupEMConfigurationParams(String _cmd) {
        if("CENTRAL".equalsIgnoreCase(_cmd)) {
          m_bCentralConfig = true;
          m_bConfigureEM = true;
          m_bAutoBackup = false;
          m_bEmailSetup = false;
        } else if("NOBACKUP".equalsIgnoreCase(_cmd)) {
          m_bCentralConfig = false;
          m_bConfigureEM = true;
          m_bAutoBackup = false;
          m_bEmailSetup = true;
        } else if("NOEMAIL".equalsIgnoreCase(_cmd)) {
          m_bCentralConfig = false;
          m_bConfigureEM = true;
          m_bAutoBackup = true;
          m_bEmailSetup = false;
        } else if("LOCAL".equalsIgnoreCase(_cmd)) {
          m_bCentralConfig = false;
          m_bConfigureEM = true;
          m_bAutoBackup = false;
          m_bEmailSetup = false;
        } else if("ALL".equalsIgnoreCase(_cmd)) {
          m_bCentralConfig = false;
          m_bConfigureEM = true;
          m_bAutoBackup = true;
          m_bEmailSetup = true;
        } else {
          // Any unrecognised keyword, not only NONE, turns EM configuration off.
          m_bCentralConfig = false;
          m_bConfigureEM = false;
          m_bAutoBackup = false;
          m_bEmailSetup = false;
        }
  }

  private class Misc {

        private byte[] key = null;
        public Misc(){
           try {
                key = "KEY_PLACEHOLDER".getBytes();
            } catch (Exception nsae) { }

        }

        // Hex-decodes the input and returns its keyed SHA checksum as a string.
        public String d(String input) throws Exception {

                  byte[] rawData = hexToByte(input);
                  byte[] enc = Checksum.SHA(rawData,key);
                  // new String(enc) turns the result bytes into text using the platform default
                  // charset.
                  String retval = new String(enc);
                  return(retval);

        }

        private char[] HEX_DIGIT = new char[] {
                  '0','1','2','3','4','5','6','7','8','9',
                  'a','b','c','d','e','f'
                  };

        /**
         * Decodes two hex digits per byte: "4f" gives (4 << 4) | 15 = 0x4f. A null input gives an
         * empty array, and with an odd length the last digit is ignored.
         */
        public byte[] hexToByte(String source) {

                    if (source == null) return new byte[0];

                    int length = source.length();

                    char[] srcseq = source.toCharArray();
                    byte[] result = new byte[length/2];
                    for (int i=0; i<length/2; i++) {
                      // toData returns -1 for a character that is not a hex digit. The masks keep
                      // only its low four bits, so such a character reads as f in either position.
                      result[i] = (byte)(((toData(srcseq[2*i]) << 4) & (int) 0x0f0) |
                             (toData(srcseq[2*i+1]) & (int) 0x0f));
                    }

                    return result;
                  }


        /**
         * Maps '0'-'9' to 0-9 and 'a'-'f' or 'A'-'F' to 10-15; for example, 'C' gives 12.
         */
        private byte toData(char ch) {
                    byte h = -1;
                    if ('0'<=ch && ch<='9') {
                      h = (byte)((byte)ch - (byte)'0');
                    } else if ('a'<=ch && ch<='f') {
                      h = (byte)(((byte)ch - (byte)'a') + 0x0a);
                    } else if ('A'<=ch && ch<='F') {
                      h = (byte)(((byte)ch - (byte)'A') + 0x0a);
                    }
                    return h;
        }
  }

    /**
    * @return whether the messages should be printed to stdout
    */
    public boolean getLogToStdOut() {
        return m_LogToStdOut;
    }

  /**
   * Joins the constructor's arguments, each followed by a space. With no argument array the result
   * is an empty string.
   */
  public String toString()
  {
    StringBuffer sb = new StringBuffer();
    if(m_cmdArgs != null)
    {
      for(int index = 0; index < m_cmdArgs.length; index++)
      {
        sb.append(m_cmdArgs[index] + " ");
      }
    }

    return sb.toString();
  }
}
