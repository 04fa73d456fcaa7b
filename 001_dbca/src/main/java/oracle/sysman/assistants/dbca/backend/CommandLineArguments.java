package oracle.sysman.assistants.dbca.backend;

import java.io.BufferedReader;
import java.util.Hashtable;
import java.util.ResourceBundle;

import oracle.ops.mgmt.trace.Trace;
import oracle.sysman.assistants.util.OracleHome;

/**
 * Command-line argument holder for the database configuration assistant:
 * the run mode, the option fields and the accessors for those options.
 */
public class CommandLineArguments {
	
	// DBCA Modes
	private static final short SILENT = 0;
	private static final short PROGRESS_ONLY = 1;
	private static final short INTERACTIVE = 2;
	private static final short CUSTOM_CREATE = 3;
	private static final short DEINSTALL =4;

	// Holder of command line arguments
	private String[] m_cmdArgs;
	
	/**
	 * Remains INTERACTIVE unless the constructor finds one of the mode flags.
	 */
	private short    m_mode              = INTERACTIVE;       // mode of operation; interactive by default
	
	// Basic attributes
	String           m_gdbname;                    // Global database name
	String           m_datafilejarLoc;                    // Seed datafile location
	String           m_datafileMappingLoc;        // location of datafile mapping
	String           m_sid;                       // System identifier 
	String           m_instanceName;              // Instance name

    public  String           m_datafileDest;              // location where all datafiles are created
    public  String           m_recoveryAreaDest;          // location to be set as the default recovery area
    public boolean           m_bSetRecoveryArea = true;   // whether the recovery area is to be set (default true)

	// Security attributes
	String           m_dirServiceUserName;
	String           m_dirServicePassword;
	String           m_walletPassword;
    private String          m_sResponseFile;
    private long            m_totalMemory;
    private boolean         m_bAutomaticMemMgmt = true;
    private String          m_dvUserName;
    private String          m_dvPassword;
    private String          m_dvAccountMgrName;
    private String          m_dvAccountMgrPassword;
	
	// Miscellenous attributes
	String[]         m_listeners;
	String[]         m_dboptions;
	String           m_variablesFile;
	private boolean  m_bRetryOp;


	String           m_sysDBAUserName;       
	String           m_sysDBAPassword;       

	String           m_sysPassword;          // new SYS password
	String           m_systemPassword;       // new SYSTEM password
	String           m_sysmanPassword;       // password for the SYSMAN
	String           m_dbsnmpPassword;       // password for the DBSNMP user 

	String           m_hostUserName;          // user/domain name on the host machine
	String           m_hostUserPassword;

	String           m_characterSet;         // character set for the database
	String           m_nCharacterSet;         // NCHAR character set for the database
	String           m_sourceDB;             // source database for cloning
	String           m_sourceSeedTemplate;   // source template for createSeedDBTemplate and createTemplate
	String           m_templateName;         // name of the created template
	String           m_scriptsDest;          // destination for the created scripts
    String           m_scriptsLocation;	    // Source location for all the scripts/pfile mentioned by the user
    String           m_logDir;                        // log directory
	String           m_templateLocation;          // location of the seed template data files.
    public  String          m_storageType;            // storage type.
    public String   m_diskList;    //Disk list.
    public String  m_diskGroupName; //diskgroupname
    public String m_diskString;
    public String  m_redundancy;    //redundancy
    public String   m_recoveryDiskList; //recovery Disk list.
    public String  m_recoveryGroupName; //recovery diskgroupname
    public String  m_recoveryRedundancy; //recovery redundancy
    /**
     * Holds the inventory location.
     */
    public String m_inventoryLoc = null;
    
    // RAC related attribures
	String           m_serviceUserName;       // Operating system user for RAC operations

	String           m_serviceUserPassword;   // password for m_serviceUserName

    String           m_RACOneNodeServiceName;
    boolean          m_isCloneTemplate = false;
    boolean          m_isServiceCentric = false; // whether service centric setup is created for RAC
    boolean          m_isRACOneNode = false;  // whether RAC One node flag has been specified
    boolean          m_createServerPool=false;  // whether a serverPool (for specified database) must be created for RAC
    boolean          m_forceServerPool=false;  // whether a given serverPool will be forcefully(destructive) created or not for RAC.
    boolean          m_continueOnNonFatalErrors=false;  // whether a given DB creation should continue despite of NON-FATAL Errors.
    boolean          m_noSampleSchema = true;
    boolean          m_noOratabEntry = false;  // if false (default), add an entry to oratab

    boolean          m_useRMAN = true;        // whether to use RMAN as the backup/restore product
    int              m_cardinality = 0;       // RAC cardinality for policy managed RAC deployments
    int              m_operationType = 0;     // type of operation to perform
    int              m_scriptMode = 0;        // Mode of output for initialization script creation
    String[]         m_nodeinfo;              // list of nodes on which the database has to span.

    public String[]  m_serverPoolnames = null;

    // Directory service related fields start
    boolean          m_regWithdirService = false;        // option to register database in directory service
    boolean          m_unregWithdirService = false;      // option to unregister database from directory service
    boolean          m_updateDirService = false;         // option to update register database in directory
    boolean          m_regenDBPassword = false;          // option to regenerate the db users password

    String           m_ldapDirAccess;

	boolean          m_bMaintainFileLocations = false;   // If file locations have to be maintained during cloning from seed template
	boolean          m_bEMCAInternal = false;
	boolean          m_bConfigureEM = false;             // Configure Enterprise Manager Agent
	boolean          m_bCentralConfig = false;           // Configure a centralized database type Enterprise Manager
	boolean          m_bAutoBackup = false;              // Configure automatic backup
	boolean          m_bEmailSetup = false ;             // Configure email setup
    String           m_emAgentHome = null;               // EM Agent Home location
    String           m_backupSchedule = null;            // Automatic Backup schedule
    String           m_emailAddress = null;              // Email Address for email setup
    String           m_smtpServer = null;                // Smtp Server for email setup
    String           m_asmPassword = null;               // sysdba/sysoper password of a remote ASM instance to be used for EM Config

    boolean          m_disableSecureSettings = false;    // disable security settings that occur after database creation
    
    boolean          m_enableSecureSettings = false;     // enable security settings when creating a new database
    
    boolean          m_disableAudit = false;             // disable audit option when creating a new database
    
    /**
     * This is static, so its value is shared by every instance. It is never reassigned here, so
     * isMaskPasswords returns true.
     */
    private static boolean m_maskPasswords = true;
    
    boolean          m_disablePasswordProfile = false;             // disable password profile when creating a new database
    public boolean    m_bDeleteASM = false; // whether to delete ASM instance during delete the database.
    public boolean    m_bRegisterDBWithHA = true;
    
    public boolean    m_skipEMConfiguration = false; // whether to skip EM configuration

	/**
	 * Initial capacity 5 is only a sizing hint; the table grows as entries are added.
	 */
	Hashtable   m_initParams = new Hashtable (5);   // Storage for initalization parameters
	Hashtable   m_variables = new Hashtable (5);    // Storage for variables

	String      m_backupCtlFile = null;             // Backup Control File
	String      m_seedDBName = null;                // Seed Template Name for Cloning
	public boolean      m_networkConfOnly = false;          // install listeners only & return
	public boolean      m_exitWithWarnStatus = false;          // exit with a warning status if warnings exist
	public  String	   m_databaseType = "MULTIPURPOSE";	//$NON-NLS-1$
	public  int 		   m_memPercentage = 0;                // Percentage of memory to be allocated to the database
	public  int              m_redoLogFileSize;		
	    
	private String 	   m_sVariable = null;		// For xml parser
	private String 	   m_sSection = null;		// For XMl parser
	private String 	   m_sTypeExpected = null;// For XMl parser
	
	private String     STRING = "String";//$NON-NLS-1$
	private String     BOOLEAN = "Boolean";//$NON-NLS-1$
	private String     NUMBER = "Number";//$NON-NLS-1$
	private String     STRING_LIST = "StringList";//$NON-NLS-1$

	private boolean    m_bOPS = false;
	private boolean    m_pwdDialog = true;
	private boolean    m_completionDialog = true;
	private boolean    m_lockUsers = true;
	private boolean    m_obfuscated = false;
	private boolean    m_LogToStdOut = false;
	private boolean    m_internal = false;

    /**
     * This is static, so one reader is shared by all instances.
     */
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
				   
        ResourceBundle msgBundle =  BackendResource.getBackendResource().getMessageResource();
             
        m_cmdArgs = cmdArgs;
        
        int n = 0; ;
    
        // Help is honoured only when it is the sole argument. With "-help -silent", neither flag
        // counts as help and the run goes on to mode detection.
        if ((m_cmdArgs != null) && m_cmdArgs.length == 1 && 
        	(m_cmdArgs[0].equalsIgnoreCase("-help") ||  m_cmdArgs[0].equalsIgnoreCase("-h"))) {
        	
        	try {
               // This sets m_bOPS before displayUsage runs. If the cluster check throws, the error
               // is traced, m_bOPS stays false and usage is still printed.
               OracleHome oracleHome = new OracleHome(System.getProperty("ORACLE_HOME"));
               m_bOPS = oracleHome.isClusterInstalled(null);   	       
        	}
        	catch (Exception e) {
        		Trace.out(e);
        	}
        	
            displayUsage(msgBundle);
            // Exits the whole JVM with status 0, so the constructor never returns on the help
            // path.
            System.exit(0);
        }     
        
        // The first mode flag found wins and ends the scan, so in "-silent -progressOnly" only
        // silent takes effect. Matching ignores case. The loop reads m_cmdArgs.length, so it needs
        // a non-null array. With an empty array or no mode flag, m_mode keeps its INTERACTIVE
        // default.
        for (int i = 0; i < m_cmdArgs.length; i++)    // Ignore case and check for the mode
            if (m_cmdArgs[i].equalsIgnoreCase("-silent") || 
                m_cmdArgs[i].equalsIgnoreCase("-copySeed"))
            {
                // "-copySeed" runs silent just like "-silent". Silent mode also turns off both
                // dialogs; nothing else in this constructor turns them off.
                m_mode = SILENT;
                m_pwdDialog = false;
                m_completionDialog = false;
                break;
            }
            else if (m_cmdArgs[i].equalsIgnoreCase("-progressOnly")||m_cmdArgs[i].equalsIgnoreCase("-progress_only"))
            {
                m_mode = PROGRESS_ONLY;
                // This is a JVM-wide system property, so it stays set for the rest of the process,
                // not just for this object.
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
	 * This is true only if the constructor took the single-argument help path and the cluster
	 * check succeeded. Otherwise it keeps its false default.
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
		// The value is one of the five mode constants. It is INTERACTIVE (2) when no mode flag was
		// given.
		return m_mode;
	}
	
    public long getTotalMemory() {
        return m_totalMemory;
    }
    
    public boolean isAutomaticMemoryManagement()
    {
        return m_bAutomaticMemMgmt;
    }
	   
    public static boolean isMaskPasswords() {
    	return m_maskPasswords;
    }
    
    public int getOperationType()
    {
        return m_operationType;
    }
    
    public String getDatafileMapping() {
		return m_datafileMappingLoc;
	}
    
    public boolean showPasswordDialog()
    {
        return m_pwdDialog;
    }
    
    /**
     * Can turn the password dialog back on after silent mode switched it off, or switch it off in
     * any other mode.
     */
    public void setShowPasswordDialog(boolean bShow)
    {
        m_pwdDialog = bShow;
    }
   
    public boolean showCompletionDialog()
    {
        return m_completionDialog;
    }
    
    public boolean lockUsers()
    {
        return m_lockUsers;
    }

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
	 * Returns the table itself, not a copy. Changes made by callers are seen by this object and by
	 * any later caller.
	 */
	public Hashtable getVariables ()
	{
	   return m_variables;
	}
}
