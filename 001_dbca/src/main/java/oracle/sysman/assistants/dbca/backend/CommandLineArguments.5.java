package oracle.sysman.assistants.dbca.backend;

import java.io.IOException;
import java.util.ResourceBundle;

import oracle.ops.mgmt.trace.Trace;
import oracle.sysman.assistants.util.INIFile;

/**
 * Holds the dbca command-line options together with values read from response-file sections. A
 * field that already holds a value is never overwritten by the file readers below.
 */
public class CommandLineArguments 
{
  private boolean m_bOPS;
  public String m_recoveryAreaDest;
  public String m_diskGroupName;
  public String m_recoveryGroupName;
  private boolean m_bRetryOp;
  String m_sysmanPassword;
  String m_dbsnmpPassword;
  String m_dirServiceUserName;
  String m_dirServicePassword;
  String m_walletPassword;
  String m_asmPassword;
  String m_hostUserName;
  String m_hostUserPassword;
  String m_emAgentHome = null;
  String m_backupSchedule = null;
  String m_emailAddress = null;
  String m_smtpServer = null;
  private String m_sVariable = null;
  private String m_sSection = null;
  private String[] m_cmdArgs;

  /**
   * Fills the EM fields from the current response-file section. Each field is read only while it
   * is still null, so a value set earlier is kept. m_sSection must already name the section,
   * because this method reads it but never sets it. A missing key leaves its field null, since
   * null is the default passed to getProfileString.
   */
  private void processEMSubSection( INIFile ifile ) throws IOException
  {

    String sAttributeValue = null;
    // Get sysmanPassword
    if ( m_sysmanPassword == null )
    {
      // m_sVariable keeps the last key requested, so after this method returns it names the final
      // key looked up, not necessarily one that was found.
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

  public boolean isRetryOperation()
  {
    return this.m_bRetryOp;
  }

  /**
   * Same pattern as the EM section, for the directory-service and wallet credentials. Only fields
   * that are still null are filled, and a missing key leaves the field null.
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
   * Returns the stored array itself rather than a copy, so a caller that changes an element
   * changes it here too. Returns null if no arguments were stored.
   */
  public String[] getCmdLine()
  {
    return m_cmdArgs;
  }

  /**
   * Builds a copy of the arguments that can go to the log. Each flag whose name ends in PASSWORD
   * is dropped together with the value after it. Returns null when no arguments were stored, and
   * an empty array when none survive.
   */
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
        // Only the comparison uses the upper-cased text, so "-sysPassword" and "-SYSPASSWORD" both
        // match. The list still receives the argument as it was given.
        arg = arg.toUpperCase();
        // The test looks at every element, not only those starting with "-". Any element whose
        // text ends in PASSWORD is therefore treated as a flag.
        if ( arg.endsWith( "PASSWORD" ) )
        {
          // Only the flag name is traced here; its value is never written.
          Trace.out( "remove password for logging" + arg );
          // Skips the value that follows the password flag. If the flag is the last argument, k
          // moves past the end and the loop simply stops.
          k++;
        }
        else
          cmdList.add( m_cmdArgs[ k ] );
      }
      cmds = cmdList.toArray( new String[ cmdList.size() ] );
    }
    return cmds;
  }

  /**
   * Reads the ASM settings from the current section, filling only the fields that are still null.
   * Both disk group names are stored upper-cased.
   */
  private void processASMSubSection( INIFile ifile ) throws IOException
  {
    String sAttributeValue = null;

    if ( m_diskGroupName == null )
    {
      m_sVariable = "diskGroupName";
      sAttributeValue = ifile.getProfileString( m_sSection, m_sVariable, null );
      if ( sAttributeValue != null )
        m_diskGroupName = sAttributeValue.toUpperCase();
    }
    if ( m_recoveryGroupName == null )
    {
      m_sVariable = "recoveryGroupName";
      sAttributeValue = ifile.getProfileString( m_sSection, m_sVariable, null );
      if ( sAttributeValue != null )
      {
        // The name is stored upper-cased, but the derived destination uses the value as written.
        // For example, "fra" gives m_recoveryGroupName "FRA" and m_recoveryAreaDest "+fra".
        m_recoveryGroupName = sAttributeValue.toUpperCase();
        // An existing recovery area destination takes precedence. The "+" form is used only when
        // no destination was set before.
        if ( m_recoveryAreaDest == null )
          m_recoveryAreaDest = "+" + sAttributeValue;
      }
    }

    if ( m_asmPassword == null )
    {
      // asmsnmp_password is preferred. asm_sys_password is read only when that key is absent, not
      // when its value is empty.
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
   * Prints usage for every command to standard output. Option text comes from msgBundle, and
   * ResourceBundle.getString throws MissingResourceException for an absent key, so every key used
   * here must exist. The printed lines open and close brackets across several calls, so adding or
   * moving a line must keep them balanced.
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


    // The RAC-only options (RAC One Node, policy or admin management, server pool, cardinality)
    // are shown only when m_bOPS is set.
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
    // This inner bracket spans -hostUserName to -backupSchedule and is closed on the
    // -backupSchedule line.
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
    // print, not println: -datafileDestination and -datafileNames must appear as alternatives on
    // one line, so the next call finishes the line.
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
    // The trailing "]]" closes both this option and the optional-options bracket of
    // -createDatabase.
    System.out.println( "\t\t[-variablesFile   <" + text + ">]]" );


    //VARIABLES
    text = msgBundle.getString( "COMMA_NV_PAIR_USAGE" );
    // text still holds COMMA_NV_PAIR_USAGE for the -initParams line below, so no new lookup may be
    // placed between the two.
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

    // -sid for -deleteDatabase is listed only for RAC.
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


    // -addInstance and -deleteInstance are listed only when m_bOPS is set.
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
    // The help line is printed last, after every command block.
    System.out.println( text + " -h | -help" );

  }
}
