/*
 * Supplies the English text of the upgrade assistant's messages as a java.util.ListResourceBundle,
 * so callers look up each text by a fixed string key such as "NO_SID" or "BACKUP_FAILURE". The
 * static contents array holds key-value pairs, and getContents hands that array to the
 * ListResourceBundle machinery, which reads it into a lookup map the first time a key is requested
 * from this bundle instance. Many texts hold numbered slots such as {0} to {4} that a caller fills
 * in. Several texts use the slots out of order: AUTOEXTEND_TBS_DF_SATISFIES_REQD_SPACE puts {1}
 * first, so the arguments "200MB" and "SYSTEM" give "SYSTEM tablespace needs an additional 200MB".
 * Keys are the only link between calling code and text, so renaming a key, even a misspelt one
 * like EXMAPLE_USAGE, breaks every lookup of it.
 */
package oracle.sysman.assistants.dbma.backend;

import java.util.ListResourceBundle;

/**
 * Resource bundle holding the messages of the Database Upgrade Assistant.
 */

public class MessageList extends ListResourceBundle
{
   /**
    * Returns the message contents of this bundle.
    *
    * @return Object[][]
    */
   public Object[][] getContents()
   {
      // Returns the shared static array itself, not a copy, so every bundle instance reads the
      // same pairs. Each inner row must hold exactly a key string at index 0 and its text at index
      // 1; ListResourceBundle throws NullPointerException while building its map if either is
      // null. A later row with an existing key replaces the earlier text in that map. Asking for a
      // key absent from the array makes ResourceBundle.getString throw MissingResourceException.
      return contents;
   }

   //
   // contents holds the messages.
   //
   static final Object[][] contents =
   {
      {"USAGE_TEXT",
       "Refer to the Oracle Database Upgrade Guide for details.\n" +
       "Following are the possible commands:"
      },

      {"SID_CMD_DESC",
       "Specify System Identifier"
      },

      {"SID_CMD_DESC_RAC",
       "Specify Database Name"
      },

      {"BACKUP_LOCATION_DESC",
       "Specify directory to back-up your database before starting the " +
       "upgrade"
      },

      {"CUSTOM_SCRIPTS_DESC",
       "Specify a comma separated list of SQL scripts with their " +
       "complete pathnames. These scripts will be executed at " +
       "the end of the upgrade."
       },

      {"INITPARAM_VALUE_DESC",
       "Specify a comma separated list of initialization " +
       "parameter values of the format name=value,name=value."
      },

      {"GUARANTEED_RESTORE_POINT_EXISTS",
       "The database is running in archive log mode with at least one "+
       "guaranteed restore point enabled.  Make sure you have enough space in archive "+
       "log location."
      },
      {"DIRECTORY_INVALID",
       "You have entered an invalid location for your "+
       "backup."
      },
      {"DETAILED_SQLSCRIPT_LOG_CMD_DESC",
       "This command disables the detailed log generation for " +
       "running SQL scripts during the upgrade process. By default " +
       "this is enabled. To enable the log generation, don't " +
       "specify this command."
      },

      {"EXMAPLE_USAGE",
       "For example, the following command selects " +
       "\"{0}\" database for upgrade:\n    {1}"
      },

      {"SILENT_EXMAPLE_USAGE",
       "For example, the following command upgrades " +
       "\"{0}\" database in silent mode:\n    {1}"
      },

      {"HELP_USAGE",
       "Shows this usage help."
      },

      {"INVALID_COMMAND",
       "{0} is an invalid command line argument."
      },

      {"VALUE_OF_ARG_NOT_SUPPLIED",
       "A value for the command line argument \"{0}\" is not provided. " +
       "We cannot proceed without a value for this argument."
      },

      {"NO_ORACLE_HOME_FOR_SID",
       "Cannot find the ORACLE_HOME for the database \"{0}\""
      },

      {"NO_SID",
       "No database is provided for upgrade."
      },

      {"NO_OS_AUTHENTICATION",
       "You do not have operating system authentication. User running the Assistant should " +
       "have SYSDBA system privilege."
      },

      {"NO_SYS_USERNAME",
       "Specify a username with SYSDBA privileges."
      },

      {"NO_SYS_PASSWORD",
       "Specify a password for the user with SYSDBA privileges."
      },

      {"MIG_ERRORS",
       "The following errors were encountered when running {0}:"
      },

      {"MIG_UTILITY_NAME",
       "MIG utility"
      },

      {"MIGRATION_FAILED_DUE_TO",
       "Upgrade failed due to running the step \"{0}\""
      },

      {"SKIPPING_STEP_MSG",
       "Step \"{0}\" in the upgrade process will be skipped."
      },

      {"STEP_ERROR",
       "Due to the above error upgrade of the step \"{0}\" cannot proceed. " +
       "Do you want to ignore this error, skip the upgrade" +
       " of this step, or abort the upgrade of all the components?"
      },

      {"SILENT_LOG_FILE",
       "Check the log file \"{0}\" for upgrade details.\n"
      },

      {"LOGS_LOCATION",
       "Log files for the upgrade operation are located at: {0} \n"
      },

      {"MIGRATION_OPERATION_MESSAGE",
       "Upgrading database \"{0}\" from Oracle version \"{1}\" " +
       "(\"{2}\") to Oracle version \"{3}\" (\"{4}\")."
      },

      {"MIGRATION_OPERATION_NAME",
       "Oracle database upgrade"
      },

      {"ASM_MIGRATION_OPERATION_MESSAGE",
       "Upgrading ASM \"{0}\" from Oracle version \"{1}\" " +
       "(\"{2}\") to Oracle version \"{3}\" (\"{4}\")."
      },

      {"ASM_MIGRATION_OPERATION_NAME",
       "Oracle ASM upgrade"
      },

      {"MIGRATION_COMPLETION_MESSAGE",
       "Upgrade is complete. Click \"OK\" to see the results of the upgrade."
      },

      {"NOTHING_TO_MIGRATE",
       "All the components of the selected Database \"{0}\", at " +
        "Oracle home \"{1}\" have already been upgraded. Select another " +
        "Database to perform the upgrade."
      },

      {"CANNOT_CREATE_SUMMARY_LOG",
       "The log file for the upgrade summary " +
       "\"{0}\" cannot be created. Do you wish to continue?"
      },

      {"CANNOT_WRITE_TO_SUMMARY_LOG",
       "Cannot write message \n\t\"{0}\"\n to the " +
       "upgrade summary log file \"{1}\". Do you wish to continue?"
      },

      {"SUMM_MIG_START_MESSAGE",
       "\nName: {0}\nLog file: {1}"
      },

      {"SUMM_MIG_ERROR_IGNORE_MESSAGE",
       "Error ignored: {0}"
      },

      {"SUMM_MSG_COMP_SKIPPED",
       "Component is skipped due to the error(s):\n{0}"
      },

      {"SUMM_MSG_COMP_ABORT",
       "Upgrade is aborted due to the error(s):\n{0}"
      },

      {"DEP_COMP_NOT_PRESENT",
       "The dependency component \"{0}\" of the component \"{1}\" is " +
       "not known. Make sure all the dependency components of a " +
       "component are specified before the component " +
       "in the upgrade configuration file."
      },

      {"BACKUP_FAILURE",
       "Could not generate the backup of the database."
      },

      {"UPGRADE_TZ_FAILURE",
       "Could not upgrade time zone version and TIMESTAMP WITH TIME ZONE data of the database."
      },
      {"BACKUPDIR_NOT_CREATED",
       "Could not create the backup directory."
      },

      {"INSUFFICIENT_BACKUP_SPACE",
       "You do not have enough free disk space to perform a backup."
       + " You need at least {0} KB on {1}."
       + " Choose another location, or provide the required free space on the disk."
      },

      {"COMP_SKIPPED_DUE_DEP",
       "This component was skipped because the required component \"{0}\" " +
       "was skipped."
      },

      {"DATAFILE",
       "Datafile:"
      },

      {"MAXSIZE",
       "Maximum size:"
      },

      {"NEW_MAXSIZE",
       "New maximum size:"
      },

      {"NOT_ENOUGH_TBS_SPACE",
       "{0} tablespace needs an additional {1} of free space for upgrade. " +
       "Please provide the required free space to continue with upgrade."
      },

      {"AUTOEXTEND_TBS_DF_SATISFIES_REQD_SPACE",
       "{1} tablespace needs an additional {0} of free space for upgrade. " +
       "The following datafile(s) in this tablespace are " +
       "configured for automatic extension:\n{2}\n" +
       "The automatic extension attributes of the datafile(s) satisfy the " +
       "space requirement. Click \"Continue\", or provide the required " +
       "free space and click \"Retry\"."
      },

      {"CAN_INC_MAX_SIZE_TO_SATISFY_REQ_SPACE",
       "{1} tablespace needs an additional {0} of free space for upgrade. " +
       "The following datafile(s) in this tablespace can be re-configured " +
       "with the new maximum size(s):\n{2}\n" +
       "The automatic extension attributes of the datafile(s) will satisfy " +
       "the space requirement. Click \"Continue\" to make this change, " +
       "or provide the required free space and click \"Retry\"."
      },

      {"CAN_AUTOEXTEND_TBS_DF_TO_SATISFY_REQ_SPACE",
       "{1} tablespace needs an additional {0} of free space for upgrade. " +
       "The following datafile(s) in this tablespace can be re-configured " +
       "for automatic extension:\n{2}\n" +
       "The automatic extension attributes of the datafile(s) will satisfy " +
       "the space requirement. Click \"Continue\" to make this change, " +
       "or provide the required free space and click \"Retry\"."
      },

      {"ADD_SPACE_FOR_ROLLBACK_SEG",
       "{0} rollback segment needs an additional {1} of free space for upgrade. " +
       "The current value {3} of \"Next\" storage attribute of the rollback segment can be " +
       "increased to {2}. This change will satisfy " +
       "the space requirement. Click \"Continue\" to make this change, " +
       "or increase the size of rollback segment and click \"Retry\"."
      },

      {"DBSNMP_PASSWORD_PROMPT",
       "Enter DBSNMP user password: "
      },

      {"SYSMAN_PASSWORD_PROMPT",
       "Enter SYSMAN user password: "
      },

      {"SYSDBA_PASSWORD_PROMPT",
       "Enter SYSDBA user password: "
      },

      {"ASMSYS_PASSWORD_PROMPT",
       "Enter ASMSNMP user password: "
      },

      {"HOSTUSER_PASSWORD_PROMPT",
       "Enter OS user Password: "
      },

      {"APEXADMIN_PASSWORD_PROMPT",
       "Enter Application Express Administrator Password: "
      },

      {"CANNOT_ADD_SPACE_FOR_ROLLBACK_SEG",
       "{0} rollback segment needs an additional {1} of free space for upgrade. " +
       "Please provide the required free space to continue with upgrade."
      },

      {"NOT_ENOUGH_FREE_DISK_SPACE",
       "Database is estimated grow by {0}MB in the process of upgrade. " +
       "You do not have enough free disk space to complete the upgrade." +
       " Do you still want to continue with the upgrade?"
      },

      {"INSUFFICIENT_DISK_SPACE",
       "You do not have enough free disk space to upgrade the database."
      },
      {"INSUFFICIENT_SPACE_BY_DISKGROUP",
       "You need at least {1} MB on DiskGroup {0}, You have only {2} MB available."
      },
      {"ASK_MORE_DISKGROUP_SPACE",
       "Please add more storage to the disk groups."
      },


      {"FAILED_ADD_SPACE_FOR_ROLLBACK_SEG",
       "Failed to add {0} rollback segment. It needs an additional" +
       " {1} of free space for upgrade." +
       " Please provide the required free space to continue with upgrade."
      },

      {"POST_STEP_ERROR",
       "This message can be accessed later from the upgrade summary."
      },

      {"POST_MIG_SYS_RESOURCE_ERROR",
       "Could not revert the changes on the rollback segments, drop " +
       "the tablespace, or autoextend the datafiles."
      },

      {"POST_MIG_SETTINGS_ERROR",
       "Could not revert the database back to archive log mode, or failed " +
       "to lock the users."
      },

      {"POST_MIG_NETWORK_CONF_ERROR",
       "Could not complete the network configuration for the database with " +
       "the listener provided below."
      },

      {"POST_MIG_DIRECTORY_SERVER_ERROR",
       "Could not register the database with the Directory Server."
      },

      {"POST_MIG_ISEARCH_SERVER_ERROR",
       "Could not complete the post upgrade configuration steps" +
       " for Oracle Ultra Search."
      },

      {"POST_MIG_RAC_ERROR",
       "Could not complete the RAC specific configuration changes."
      },

      {"SPFILE_CREATED",
       "A persistent initialization parameter file (spfile) has been " +
       "created at the following location: {0}."
      },

      {"POST_MIG_SPFILE_ERROR",
       "Error creating persistent initialization parameter file (spfile).\n " +
       "Use the following SQL command to create the spfile:\n " +
       "CREATE SPFILE = <quoted full name of the spfile> " +
       "FROM PFILE = <quoted full name of the initialization parameter file>;"
      },

      {"INITFILE_CREATED",
       "An initialization parameter file has been created at " +
       "the following location: {0}."
      },

      {"POST_MIG_INITFILE_ERROR",
       "Use the Initialization parameter file located at: {0}."
      },

      {"POST_MIG_SPFILE_EXIST",
       "Earlier persistent initialization parameter file (spfile) " +
       "has been renamed to: {0}."
      },

      {"INVALID_COMPONENT_TYPE",
       "The component type \"{0}\" is not valid. " +
       "Specify one of the following types:\n{1}."
      },


      {"SERVER_COMP_ALREADY_FOUND",
       "There can be only one component of type \"{0}\". " +
       "A component \"{1}\" of this type already exists. " +
       "Cannot use a second component \"{2}\" of the this type."
      },


      {"NO_SERVER_COMP_FOUND",
       "No component of type \"{0}\" can be found. " +
       "To continue, specify a component of this type."
      },


      {"COMMAND_NOT_SUPPORTED",
       "This is no longer a supported operation. Use Automatic Storage " +
       "Management Configuration Assistant (ASMCA) from grid infrastructure/clusterware " +
       "home to upgrade ASM."
      },
      {"ASM_NOT_IN_HA",
       "The database is using ASM as storage. Before you upgrade database, " +
       "you need to upgrade ASM using Automatic Storage Management " +
       "Configuration Assistant (ASMCA) from grid infrastructure home. " +
       "Starting 11gR2, ASM should be running from grid infrastructure " +
       "home."
      },


      {"COULD_NOT_GET_SERVER_VERSION",
       "Database Upgrade Assistant could not determine database version. Make sure that " +
       "database version is supported for upgrade. Refer Upgrade Guide for" +
       " a list of supported versions."
      },


      {"SID_FAILURE",
       "Could not complete the operation on SID."
      },

      {"COULD_NOT_CREATE_SID",
       "SID \"{0}\" could not be created. " +
       "Upgrade cannot proceed without creating the SID."
      },


      {"POST_MIG_DB_NOT_OPEN",
       "Could not start the database. As a result, \n \"{0}\" \n \"{1}\"\n \"{2}\""
      },

      {"FOR_UNDO",
       "automatic undo management mode"
      },

      {"FOR_RBS",
       "rollback undo mode"
      },

      {"NEED_SPACE_FOR_TBS",
       "{0} MB of free disk space is not available at \"{1}\" to create the " +
       "\"{2}\" tablespace for {3} during upgrade. Provide the required free " +
       "space on the disk."
      },
      {"INSUFFICEINT_SPACE_FOR_LOGFILES",
       "Insufficient free disk space to create log files."
      },
      {"INSUFFICEINT_SPACE_FOR_UPGRADE",
       "DBUA has detected {0} MB of available free space on the system whereas " +
       "it needs a cumulative of {1} MB to complete the upgrade. Provide the required " +
       "free space on the disk. \n" +
       "Ignoring this warning may result in errors later during the upgrade."
      },


      {"TIMEZONE_MISMATCH",
       "The time zone file version in 11gR2 Oracle Home is lower than " +
      "the time zone file version in the database being upgraded. Before " +
      "upgrading the database, patch 11gR2 Oracle Home with a time zone data " +
      "file of the same version as the one used in source Oracle Home."
      },

      {"DB_NAME_LENGTH",
       "The database name must be between 1 and 8 characters."
      },


      {"DB_NAME_START_ALPHA",
       "Invalid database name.  The database name must start with an alphabetical character."
      },

      {"DB_NAME_VALID_CHARS",
       "Invalid database name.  The database name must include only " +
       "alphabetical characters, numbers, or the '_', '#', or '$' characters."
      },

      {"PARAMS_WITH_ENV_VARS",
        "The database has the following initialization parameters " +
       "that use environment variables:\n" +
       "{0}\n" +
       "These parameters may cause an error when you start the " +
       "database after upgrading to the \"{1}\" version. Replace the " +
       "environment variables with the actual value (for example, " +
       "the path or string) that you want to assign to the " +
       "initialization parameter. Then restart the database with this " +
       "parameter file and run the Database Upgrade Assistant again."
      },

      {"LOCAL_LISTENER_ERR",
        "There was an error creating the LOCAL_LISTENER address or the " +
        "address list alias {0} for the listeners \"{1}\" in the " +
        "tnsnames.ora file. This parameter has been removed from the " +
        "initialization parameter file. You can add it later. Click " +
        "\"OK\" to continue."
      },

      {"DIR_CREATE_ERROR",
       "Cannot create directory \"{0}\" possibly due to insufficient permissions. " +
       "Please provide the directory and try again."
      },

      {"NO_RBS_TABLESPACE",
       "No tablespace provided for rollback segment. Please specify a " +
       "tablespace name in {0} and restart the Database Upgrade Assistant."
      },

      {"COULD_NOT_CREATE_BASE_LOG_FOLDER",
       "Could not create logging folder at {0}. Check permissions and " +
       "restart the Database Upgrade Assistant."
      },

      {"COULD_NOT_GET_NODES",
       "DBUA detected Grid Infrastructure configured on this machine, but " +
       "it is unable to retrieve cluster information due to following error - {0}."
      },

      {"DBMA_PRODUCT_TITLE",
       "Database  Upgrade Assistant"
      },

      {"DBMA_INITIALIZE_MESSAGE",
       "Initializing..."
      },

      {"DBMA_COPYRIGHT",
       "Copyright (c) {0}, {1}, Oracle. All rights reserved."
      },

      {"NO_ORACLE_HOME_FOR_SID_EXISTS",
       "The Oracle Home {0} for the database \"{1}\" does not exist."
      },

      {"RESTORE_DB_DONE_MSG",
       "The database has been restored from the backup and all the changes " +
       "made by this tool has been reverted."
      },

      {"RESTORE_SETTINGS_DONE_MSG",
       " All the Oracle Home changes made by the Database Upgrade Assistant has been " +
       "reverted. Restore the database from the backup you performed before " +
       "the upgrade.\n"
      },

      {"NOT_SUPPORTED_OPS_DB",
       "The upgrade of release {0} OPS database to Oracle Real " +
       "Applications Clusters is not supported. Select another " +
       "database to upgrade."
      },

      {"NOT_A_CLUSTER_DATABASE",
       "The database \"{0}\" does not have the cluster configuration and " +
       "also not listed in the registry of remote cluster nodes. Do you " +
       "want the Database Upgrade Assistant to upgrade it as a single instance " +
       "database?"
      },

      {"NO_CLUSTER_CONFIGURATION",
       "The database \"{0}\" is a cluster database and cannot be upgraded " +
       "as a single instance database."
      },

      {"NON_RAC_TO_RAC",
       "The database \"{1}\" is a {0} single instance database and cannot " +
       "be upgraded to an Oracle Real Application Cluster database."
      },

      {"NOT_SUPPORTED_DB",
       "The upgrade of {0} database to Oracle Database 11g release {1} " +
       "is not supported by this Assistant. First upgrade " +
       "this database to the closest supported version for upgrade, refer " +
       "to the Oracle Database Upgrade Guide for details and then restart this Assistant."
      },

      {"SUPPORTED_DB_VERSIONS",
       "The supported database versions for upgrade are {0}."
      },

      {"SELECT_UPGRADED_DB",
       "You selected a database that has already been upgraded."
      },

      {"DB_VERSIONS_ORACLE",
       "Oracle{0} release {1}"
      },

      {"DB_VERSIONS_ONWARD",
       "higher version"
      },

      {"DB_VERSIONS_AND",
       "and"
      },

      {"POST_MIG_SQL_LOCATION",
      "Run the SQL commands described in the log file located at " +
      "{0} after the database upgrade completes."
      },

      {"CANNOT_CREATE_POSTMIGSQL_LOG",
      "Log file for the post-upgrade SQL commands " +
      "could not be created."
      },

      {"CANNOT_WRITE_TO_POSTMIGSQL_LOG",
      "Cannot write message to the post-upgrade SQL log file \"{1}\"."
      },

      {"COMP_NOT_PRESENT",
       "The component \"{0}\" is not known. Make sure " +
       "the component is specified  before " +
       "it is referred in the upgrade configuration file."
      },

      {"STEP_DIRECTIVE_ERROR",
       "Due to the above error upgrade of the step \"{0}\" cannot proceed. " +
       "Do you want to skip the upgrade" +
       " of this step, or abort the upgrade of all the components?"
      },

      {"INTERNAL_NOT_SUPPORTED",
       "CONNECT INTERNAL is no longer supported. Specify a username/password with " +
       "SYSDBA privileges."
      },

      {"MEP_FILE_DOESNOT_EXIST",
       "MEP file `{0}` does not exist."
      },
      {"GSD_NOT_RUNNING",
       "Error starting the \"gsd\" resource on node:\"{0}\"."
      },

      {"LOCAL_GSD_NOT_RUNNING",
       "Error starting the \"gsd\" resource on local node:\"{0}\"."
      },

      {"REMOTE_GSD_NOT_RUNNING",
       "\"gsd\" daemon is not running on the remote node \"{0}\". Start " +
       "the daemon on node \"{0}\" to continue operation."
      },
      {"REMOTE_GSDS_NOT_RUNNING",
       "\"gsd\" daemons are not running on the remote nodes \"{0}\". Start " +
       "the daemons on nodes \"{0}\" to continue operation."
      },
      {"ALREADY_UPGRADED_DATABASE",
       "The database \"{0}\" is already upgraded to Oracle Real Application " +
       "Clusters 11g configuration."
      },
      {"INSTANCE_NOT_SPECIFIED",
       "Local instance name for the database \"{0}\" is not specified."
      },
      {"NO_SYS_FOR_REMOTE_CONNECT",
       "User 'sys' cannot be used for remote instance JDBC connection."
      },
      {"INSUFFICIENT_VIPS_IN_OCR",
       "The tool could not find enough Virtual IP addresses for " +
       "configuring databases to Real Application Clusters high availability extensions. " +
       "Run the tool in GUI mode to enter Virtual IP addresses."
      },
      {"CANNOT_DETERMINE_OPERATION",
       "The tool has discovered that some of the databases may be using " +
       "Real Application Clusters Guard configuration. Run the tool in GUI mode " +
       "to properly configure the databases to use " +
       "Real Application Clusters high availability extensions."
      },
      {"DATABASE_NOT_STARTED",
       "Database \"{0}\" is not started. Start all the instances " +
       "of the database and click OK to continue."
      },
      {"NOT_A_SYSDBA_USER",
       "User \"{0}\" does not have SYSDBA privileges to connect " +
       "to database \"{1}\""
      },
      {"NOT_SUPPORTED_RAC_DB",
       "Real Application Clusters high availability extensions configuration creation of Oracle database " +
       "release \"{0}\" is not supported. " +
        "Upgrade the database to \"{1}\" using Database Upgrade Assistant (DBUA)" +
        " before creating RAC high availability extensions configuration."
      },
      {"NOT_A_CLUSTER_DB",
       "Database \"{0}\" is not a cluster database. " +
       "Check the database configuration."
      },
      {"NOT_ALL_INSTANCES_ACTIVE",
       "The initialization parameter \"{0}\" of the database \"{1}\" is set to " +
       "\"{2}\". But the database has only \"{3}\" instances active " +
       "at the moment. If the database has more than \"{3}\" instances configured " +
       "click Abort and start other instances before proceeding. " +
       "Otherwise click Continue."
      },
      {"CHECK_IF_RACG1_DB",
       "The Assistant could not determine if the database \"{0}\" is configured to use " +
       "a Real Application Clusters Guard environment. Is this database configured " +
       "to run in a RAC Guard environment?"
      },
      {"STOP_N_DELETE_PFS_PACKS",
       "Login as \"{0}\" user in another window and first stop the database \"{1}\" " +
       "PFS packs using command \"{2}\" and delete PFS packs using command \"{3}\"."
      },
      {"DELETE_PFS_PACKS_ON_NT",
       "Stop and delete the PFS of the database \"{0}\" before proceeding"
      },
      {"RACG1_ENV_NOT_SPECIFIED",
       "Real Application Clusters Guard environment for the database \"{0}\" " +
       "is not specified. Specify the values set for ORACLE_SERVICE and " +
       "DB_NAME environment variables."
      },
      {"RACG1_PACKS_NOT_STARTED",
       "Real Application Clusters Guard Packs for the database \"{0}\" are not started." +
       " Start the PFS packs to proceed with configuration creation."
      },
      {"DBMA_HA_NOT_CONFIGURED",
       "Grid Infrastructure home is installed, but not configured. " +
       "Upgraded database will not be registered with Oracle Restart. Do you wish to continue?"
      },
      {"DBMA_HA_NOT_RUNNING",
       "Oracle Restart is not running in Grid Infrastructure home. " +
       "Upgraded database will not be registered with Oracle Restart. Do you wish to continue?"
      },
      {"HA_DIR_CREATE_ERROR",
       "Failed to create directory \"{0}\"."
      },
      {"RESET_ACTIVE_INSTACE_COUNT",
       "The initialization parameter \"active_instance_count\" should be reset and " +
       "the database should be restarted before using it. Connect to the local instance " +
       "in a different window, run the following SQL statements and restart the database instances."
      },
      {"ERROR_CREATING_LISTENER",
       "Failed to create network listener required for " +
       "the Real Application Clusters high availability extensions configurations on the node \"{0}\"."
      },
      {"ERROR_STARTING_LISTENER",
       "{0}.\n You can start the resources associated with listeners \"{1}\" on " +
       "node \"{2}\" to continue."
      },
      {"HALT_PFS_PACKS_FAILURE",
       "Failed to stop and delete RAC Guard PFS packs for the database \"{0}\". " +
       "Check the log files for more details."
      },
      {"ERROR_STOPPING_PFS_PACKS",
       "Failed to stop Real Application Clusters Guard PFS packs"
      },
      {"ERROR_DELETING_PFS_PACKS",
       "Failed to delete the Real Application Clusters Guard PFS packs."
      },

      {"ERROR_ENABLING_IPADDRESS",
       "Failed to enable IP address \"{0}\" on host \"{1}\"."
      },
      {"IPADDRESS_NOT_ENABLED",
       "IP Address \"{0}\" on host \"{1}\" is not enabled. Enable the IP Address " +
       "by executing command \"{2}\" on node \"{1}\" and click \"OK\"."
      },
      {"ERROR_CREATING_PFS_PACKS",
       "Failed to create the Real Application Clusters Guard PFS packs."
      },
      {"ERROR_STARTING_RACG1_PACKS",
       "Failed to start the Real Application Clusters Guard PFS packs."
      },
      {"ERROR_DISABLING_IPADDRESS",
       "Failed to disable IP address \"{0}\" on host \"{1}\"."
      },
      {"IPADDRESS_NOT_DISABLED",
       "IP Address \"{0}\" on node \"{1}\" is not disabled. Disable the IP Address " +
       "by executing command \"{2}\" on node \"{1}\" and click \"OK\" to proceed."
      },
      {"BOUNCE_DATABASE_MSG",
       "Restart the database before use."
      },

      {"SYSAUX_ALREADY_EXIST",
       "The database requiring upgrade already has a SYSAUX tablespace. Drop this tablesapce or Rename to proceed for " +
       "upgrade."
      },

      {"SYSAUX_DATAFILE_ALREADY_EXIST",
       "The datafile specified already exists. " +
       "Specify another file name or check the 'Reuse Existing File Name' clause."
      },

      {"SYSAUX_DATAFILE_ALREADY_PARTOF_DB",
       "The datafile specified is already part of the database. " +
       "Its being used by another tablespace. Specify another file name."
      },

      {"INVALID_VALUE",
       "Enter a valid value for {0}."
      },

       {"SPFILE_RECOMENDATION",
        "Oracle strongly recommends using a raw device for storing initialization "+
        " parameter values"
      },

      {"NOT_A_RAW_DEVICE",
      "\"{0}\" is not a raw device. Enter a valid raw device."
      },

      {"INSUFFICIENT_RAW_DEVICE_SIZE",
       "The size of raw device \"{0}\" is \"{1}\". " +
       "Enter a raw device with size of at least \"{2}\"."
      },

      {"NOT_A_CFS_FILE",
       "\"{0}\" is not shared. Enter a valid shared file name."
      },

      {"COULD_NOT_DROP_REDOLOG",
       "DBUA could not drop the redologs. Please connect to the database and drop any redologs which are less than 4MB. Click CONTINUE when done."
      },

      {"CAN_ADD_NEW_REDOLOGS",
       "Oracle Database requires all the redologs to be of 4 MB each. The following redolog(s) do not satisfy the min size criteria:\n" +
       "{0}\n" +
       "DBUA can drop your current redologs and add new redologs. Click \"YES\" to make this change, or provide the required redologs."
      },

      {"RESIZE_REDOLOGS_FOR_RAC",
       "Oracle Database requires all the redologs to be of 4MB each. The following redolog(s) do not satisfy the minimum size criteria:\n" +
       "{0}\n Drop and create the existing redologs with size at least 4MB."
      },

      {"RDBMS_UTILITY_NOT_PRESENT",
       "Server utility {0} not present, due to this error, we cannot load the upgrade configuration file. \n" + "Fix this problem and restart again!"
      },

      {"INVALID_DEGREE_OF_PARALLELISM",
      "Degree of parallelism should be in the range of 1 to {0}. See the online help for more information."
      },

      {"INSUFFICEINT_SPACE_FOR_FILES",
       "Insufficient free disk space to create {0}." +
       " Provide the required free space on the disk. \n" +
       "Ignoring this warning may result in errors later during the upgrade."
      },

      {"RAC_SHUTDOWN_FAILED",
       "The following cluster database instances have failed to shutdown:\"{0}\"." +
       " Shutdown these instances manually to continue with upgrade."
      },

      {"RAC_INSTANCES_ACTIVE",
       "The following cluster database instances are still active:\"{0}\"." +
       " Shutdown these instances manually to continue with upgrade."
      },
      {"RECOVERY_DEST_USAGE",
       "destination directory for all recovery files"
      },
      {"RQD_OPTIONS_NOT_PROVIDED_FOR_COMMAND",
       "Not all required options provided for EM backup job or EM Configuration."},
      {"REFER_MANUAL",
       "Please refer to the manual for details."},
      {"NCOMP_MISSING_JAVA_MESSG",
       "DBUA has detected that the JAccelerator (NCOMP) is not installed. "+
       "Please refer to the Post-installation Tasks chapter in the Oracle Database "+
       "Installation Guide for instructions on how to install JAccelerator (NCOMP)."
      },
      {"NCOMP_MISSING_ORD_MESSG",
       "DBUA has detected that Oracle Multimedia is installed. "+
       "Please make sure Oracle Multimedia Image Accelerator is also installed. "+
       "Refer to the Post-installation Tasks chapter in the Oracle Database "+
       "Installation Guide for instructions on how to install Oracle Multimedia Image Accelerator."
      },
      {"ORACLE_HOME_CMD_DESC",
       "Specify Source Database Oracle Home "
      },
      {"ORACLE_BASE_CMD_DESC",
       "Specify Database Oracle Base "
      },
      {"DIAG_DEST_CMD_DESC",
       "Specify Database Diagnostic Destination "
      },
      {"UPGRADE_FILE_NOT_VALID",
       "Upgrade Configuration file `{0}` is not a valid XML file."
      },


      {"ARCHIVE_LOG_MODE_DESC",
       "Turn off Archiving and Flashback Logging for the duration of the upgrade."},

      {"DB_NOT_OPEN",
       "The Upgrade Assistant failed in bringing up the database {0}. Oracle Home {1} obtained from file {2} was used " +
       "to connect to the database. Either the database is not running from Oracle Home {1} or the pfile {3} used " +
       "is incorrect. Correct the error and run the Upgrade Assistant again."},

      {"DBCONSOLE_STOP_FAILED",
       "The Upgrade Assistant failed in bringing down the Enterprise Manager DBConsole. "+
       "Stop the DBConsole process for this database and then click CONTINUE."},

      {"STOP_DBCONSOLE_WARNING_OPS",
       "The Upgrade Assistant failed in bringing down the Enterprise Manager DBConsole. "+
       "Stop all the DBConsole processes including those on the remote nodes for this cluster database " +
       "and then click CONTINUE."},

      {"STOP_DBCONSOLE_WARNING_OPS_NT",
       "Please verify all the DBConsole services (OracleDBConsole<SID>) are stopped "+
       "including those on the remote nodes for this cluster database " +
       "and then click CONTINUE."},

      {"ORACLE_SERVICE_STOP_FAILED",
       "The Upgrade Assistant failed in bringing down the Oracle Service for this database. "+
       "Stop the Oracle Service OracleService{0} and then click CONTINUE."},

      {"ORACLE_ASM_SERVICE_STOP_FAILED",
       "The Upgrade Assistant failed in bringing down the Oracle ASM Service. "+
       "Stop the Oracle ASM Service OracleASMService{0} and then click CONTINUE."},

      {"ORACLE_SERVICE_START_FAILED",
       "The Upgrade Assistant failed in bringing up the Oracle Service for this database. "+
       "Start the Oracle Service OracleService{0} and then click CONTINUE."},

      {"ORACLE_ASM_SERVICE_START_FAILED",
       "The Upgrade Assistant failed in bringing up the Oracle ASM Service. "+
       "Start the Oracle ASM Service OracleASMService{0} and then click CONTINUE."},


      {"DB_USING_ASM_NOT_OPEN",
       "Could not start the ASM instance.  Startup the ASM instance "+
       "and the selected database manually to continue with upgrade."},

      {"DEGREE_OF_PARALLELISM_DESC",
      "Specify number of CPU's to be used for parallel recompilation"
      },

      {"UPGRADE_ASM_DESC",
      "Upgrade ASM"
      },

      {"SYSAUX_DATAFILE_DESC_RAC",
       "Specify the complete path of raw device for creating SYSAUX tablespace."
      },

      {"SYSAUX_DATAFILE_DESC",
       "Specify the complete path of datafile for creating SYSAUX tablespace."
      },

      {"SYSAUX_DF_SIZE_DESC",
       "Specify the size of datafile for creating SYSAUX tablespace {500M, 10G}."
      },

      {"SYSAUX_DF_SIZE_NEXT_DESC",
       "Specify the next extent for the datafile."
      },

      {"SYSAUX_DF_SIZE_MAX_DESC",
       "Specify the max size of datafile."
      },

      {"SYSAUX_FILE_NOT_SPECIFIED",
       "File not specified for SYSAUX tablespace."
      },

      {"COULD_NOT_PROCEED",
       "Could not proceed with Upgrade due to errors.\n" +
       "Fix the errors and restart again!"
      },

      {"COULD_NOT_CONNECT",
       "Could not connect to the database with the available OracleHome and OracleSid parameters"
      },

      {"DATABASE_NOT_AVAILABLE",
       "The Upgrade Assistant failed in executing any query on the database {0}. Oracle Home {1} obtained from file {2} was used " +
       "to connect to the database. Either the database is not running from Oracle Home {1} or its not " +
       "in OPEN status. Correct the error and run the Upgrade Assistant again."},

      {"DATABASE_NOT_AVAILABLE_WINDOWS",
       "The Upgrade Assistant failed in executing any query on the database {0}. Oracle Home {1} obtained from windows registry was used " +
       "to connect to the database. Either the database is not running from Oracle Home {1} or its not " +
       "in OPEN status. Correct the error and run the Upgrade Assistant again."},

      {"RDBMS_UPGRADE_SCRIPT_NOT_PRESENT",
       "Upgrade SQL Script not present, Due to this error, we cannot upgrade the database. \n" + "Fix this problem and restart again!"
      },

      {"MIG_SID_ERROR",
       "Could not complete the Instance configuration due to the error:\n " },

      {"MIGRATE_ASM_OH_ERROR",
       "Failed to complete the ASM upgrade: {0}"
      },

      {"USER_CHOICE",
       "Do you wish to continue with upgrade?"},

      {"UPGRADE_ASM_WITH_DATABASE",
       "DBUA has detected that the database is using Automatic Storage Management (ASM). "+
       "Do you want to upgrade ASM along with the database?"
      },

      {"UPGRADE_ASM_WITH_DATABASE_NOT_RECMND",
       "Note: If you choose to upgrade ASM (Oracle Home: {0}) along with database "+
       "(Oracle Home: {1}), ASM and database will run from the same Oracle Home {2}, "+
       "which is not a recommended configuration. Oracle Corporation strongly recommends "+
       "that you upgrade ASM into a different Oracle Home dedicated for ASM using "+
       "DBUA Upgrade ASM option."
      },

      {"CSS_VERSION_INVALID",
       "Oracle Cluster Synchronization Service (CSS) is running from an older " +
       "release. Upgrading database or ASM requires CSS to be upgraded to the " +
       "latest version."
      },

      {"ASM_NOT_RUNNING",
       "DBUA could not connect to the ASM instance. "+
       "Startup the ASM instance before proceeding."
      },

      {"ASM_NOT_RUNNING_CONTINUE_UPGRADE",
       "DBUA has detected that the database is using Automatic Storage Management "+
       "(ASM). DBUA could not connect to the ASM instance. ASM will not be upgraded "+
       "in this session. Do you want to continue upgrading the database only?"
      },

      {"ASM_NOT_RUNNING_REMOTE",
       "Could not startup the ASM instance on node: {0}.  "+
       "Recreate/reconfigure these instances before proceeding."
      },

      {"ASM_NOT_RUNNING_REMOTE_CONTINUE_UPGRADE",
       "DBUA could not connect to the ASM instance on node: {0}.  "+
       "ASM will not be upgrade in this session.  "+
       "Do you want to continue upgrading the database only?"
      },

      {"LOCAL_ASM_SI",
       "The ASM instance configured on the local node is a single-instance ASM.  " +
       "To upgrade this instance, convert it to RAC ASM first."
      },

      {"DB_UPGRADE_LOCAL_ASM_RAC",
       "DBUA has detected that the database is using Automatic Storage Management "+
       "(ASM).  The ASM instance configured on the local node is a RAC ASM.  You cannot "+
       "upgrade the RAC-ASM with the selected single-instance database.  "+
       "Do you want to continue upgrading the database only?"  +
       "\n\nNote: Oracle Corporation recommends that you upgrade ASM "+
       "first, using the DBUA Upgrade ASM option."
      },

      {"DB_UPGRADE_ASM_NODES_SUPERSET",
       "DBUA has detected that the database is using Automatic Storage Management "+
       "(ASM). You cannot upgrade RAC-ASM on this cluster because the "+
       "nodes where RAC ASM is currently configured includes nodes on which the "+
       "selected database is not configured.  Do you want to continue upgrading the "+
       "database only?" +
       "\n\nNote: Oracle Corporation recommends that you upgrade ASM "+
       "first, using the DBUA Upgrade ASM option."
      },

      {"NO_LOCAL_ASM_PRESENT",
       "DBUA detected that there is no ASM instance configured on the local " +
       "node, but there are other RAC-ASM instances created on one or more " +
       "selected remote nodes.  To upgrade ASM, run DBUA from one of the " +
       "following nodes where ASM is already configured: {0}."
      },

      {"WELCOME_TO_10G_R2",
       "The presence of this file indicates that the database is opened up with the new Oracle Home binaries."
      },

      {"ASM_VERSION_INVALID",
       "ASM in the Oracle Home {0} is already at the latest version, There is no need to upgrade it."},

      {"SHUTDOWN_DB_USING_ASM",
       "As part of upgrade, ASM needs to be restarted. "+
       "Following are the databases that use ASM. It is important that you shutdown these databases before proceeding."+"\n\n"+
       "{0}"
      },

      {"UPGRADE_INVALID_DB_BEFORE_ASM",
       "Database instances from 10.1.0.2 ORACLE_HOMEs cannot use 10.2 ASM "+
       "instances and thus are unable to access any ASM files. The software "+
       "version for any database instances using this ASM must be upgraded "+
       "to 10.1.0.3 or higher before you upgrade this ASM."},


      {"COMPONENT_SCRIPT_MISSING",
       "The following components cannot be upgraded as the corresponding upgrade scripts are missing: "
      },

      {"OLS_NOT_LINKED_WHEN_DV_INSTALLED",
       "This database has Database Vault configured. Upgrading this database requires Oracle Label Security enabled "+
         "in new Oracle home. Enable Label Secuirity in new Oracle home and rerun DBUA."
      },

      {"COMPONENT_TOBE_SKIPPED",
       "If you want to upgrade these components, you must first install them, using the OUI, and then re-run the Upgrade Assistant."
      },

      {"COMPONENT_TOBE_SKIPPED_NOTE",
       "Note: If you continue, the above components will not be considered as part of the upgrade process."
      },

      {"PRE_CHECK_FAILED_CANNOT_MIGRATE",
       "Oracle Corporation strongly recommends that the following issues be " +
       "resolved in the database \"{0}\" before you start the database upgrade:"
      },

      {"UPGRADE_CONFIRM",
       "Do you want to continue with upgrade?"
      },

      {"DIP_USER_PRESENT",
       "The username DIP conflicts with a required database user of the same name. To resolve the " +
       "conflict, drop the user and create it with a different name, and then continue with the " +
       "upgrade. "
      },

      {"CLUSTER_DATABASE",
       "The 'cluster_database' parameter is currently set to 'TRUE' and must be set to 'FALSE' prior to running the upgrade."
      },

      {"DBLINKS_WITH_PASSWORDS",
       "The dblinks have password in them. These passwords will be invalid after upgrade. Change the passwords before upgrade."
      },

      {"CDC_CHANGE_SOURCE",
       "Change source for CDC before upgrade. "
      },

      {"DESUPPORTED_CHARSET_AL24UTFFSS",
       "The AL24UTFFSS Unicode character set has been desupported. Refer to the Oracle Database Upgrade Guide for details "+
       "to upgrade the existing database."},
      {"NCHAR_TYPE_NOT_SUPP",
       "Your database is using an invalid NCHAR type. The NCHAR datatypes (NCHAR, NVARCHAR2, and NCLOB) are limited to the Unicode "
       + "character set encoding (UTF8 and AL16UTF16) only." +
       " Refer to the Oracle Database Upgrade Guide to change NCHAR columns in user tables to one of the supported types."},


      {"WMSYS_REPLICATION_PRESENT",
       "You have a wmsys.wm$replication_table present in the database. Drop replication support before upgrading to newer version." +
       " Execute the following command: EXECUTE dbms_wm.DropReplicationSupport;"},

      {"CONNECT_ROLE_IN_USE",
       "Default privileges granted to the CONNECT role have been reduced for security reasons.   "+
       "As a result, users who have been granted the CONNECT role will only have the "+
       "\"CREATE SESSION\" privilege after upgrade. If you wish to ensure that users do not "+
       "lose any privileges that they were granted previously via the connect role, you "+
       "will need to grant them manually after upgrade"},

      {"INVALID_OBJECTS_EXIST",
       "The Upgrade Assistant has identified some INVALID objects in the database. Make a note of these objects in order to compare them "+
       "with the list of invalid objects at the end of the upgrade process." },

      {"SSL_USERS_EXIST",
       "Database contains globally authenticated users. Refer to the Oracle Database Upgrade Guide to upgrade SSL users."
      },

      {"WITH_TIME_ZONES_EXIST",
       "Database contains TIMESTAMP WITH TIME ZONE datatypes that are affected by updated timezone information. Refer to the Upgrade Guide "+
       "to identify affected columns before upgrading the database."
      },

      {"STALE_STATISTICS",
       "Database contains stale optimizer statistics. Refer to the Upgrade Guide for instructions to update statistics prior to "+
       "upgrading the database."
      },

      {"INVALID_LOG_ARCHIVE_FORMAT",
       "Initialization parameter log_archive_format must contain %s, %t and %r. "+
       "Your current setting is \"{0}\". Database Upgrade Assistant will update this parameter "+
       "to database default value. This value can be customized after the upgrade."
      },

      {"ULTRASEARCH_DATA",
       "Ultra Search is not supported in 11.2. and will be removed automatically during upgrade. "+
       "If you need to preserve Ultra Search data please perform a manual cold backup prior to upgrade."
      },

      {"VERSION_MISMATCH",
       "The instance version does not match the dictionary version which is possible "+
       "when the database is not patched to the release. Execute catpatch.sql from source OracleHome/rdbms/admin/ "+
       "before you start the upgrade process, to resolve this conflict."},

      {"OCM_USER_PRESENT",
       "The \"ORACLE_OCM\" user is present in the database.  This is an internal " +
       "account used by the Oracle Configuration Manger.  Oracle recommends dropping " +
       "this user prior to upgrading the database."},

      {"INVALID_WARNING_ID",
       "The Upgrade Assistant failed to identify some of the pre upgrade checks. Execute utlu112i.sql from the 11g "+
       "OracleHome/rdbms/admin dir before you start the upgrade process, to identify these checks."
      },
      {"PERCENT_PROGRESS",
       "{0} complete \n"},

      {"EM_PRESENT",
       "Enterprise Manager Database Control Repository exists in the database.  Direct downgrade of "+
       "Enterprise Manager Database Control is not supported.  Refer to the 11g Upgrade Guide for "+
       "instructions to save the Enterprise Manager data prior to upgrade."
      },

      {"NACL_OBJECTS_EXIST",
       "Database contains schemas with objects dependent on network packages.  Refer to the 11g Upgrade Guide "+
       "for instructions to configure Network ACLs."
       },

      {"PURGE_RECYCLEBIN",
       "Your recycle bin contains objects. It is required that the recycle bin is empty prior to upgrading your "+
       "database. Run \"PURGE DBA_RECYCLEBIN\" command using SQLPLUS before continuing with your upgrade."
      },

      {"TIMED_STATISTICS_MUST_BE_TRUE",
       "Initialization parameter timed_statistics is currently set to FALSE while statistics_level is set to a "+
       "non BASIC value. You must set timed_statistics parameter to TRUE prior to executing the database "+
       "upgrade or else the database may fail to start up in the new Oracle home."
      },

      {"REMOVE_DMSYS",
       "The DMSYS schema exists in the database. Prior to performing an upgrade Oracle recommends that "+
       "the DMSYS schema, and its associated objects be removed from the database. Refer to the "+
       "Oracle Data Mining Administration Guide for the instructions on how to perform this task."
      },

      {"DBMS_LDAP_DEPENDENCIES_EXIST",
       "Database contains schemas with objects dependent on DBMS_LDAP package. Refer to the 11g Upgrade Guide "+
       "for instructions to configure Network ACLs."
      },

      {"EM_STOP_FAILED",
       "Unable to stop Enterprise Manager Database Control."
      },

      {"DATABASE_NOT_OPEN",
       "Database is not open. Restart database in open mode and try again."
      },

      {"DATABASE_NOT_MOUNT",
       "Database is not open in mount mode. Restart database in mount mode and try again."
      },

      {"DATABASE_READ_ONLY",
       "Database is opened in ready only mode. Ensure your database can be reopened in read/write mode before you proceed with "+
       "actual upgrade. Do you want to continue?"},

      {"OLD_TIME_ZONES_EXIST",
       "Database is using an old time zone file version. After the upgrade, patch the database time zone file version using "+
       "DBMS_DST package to record latest time zone file version."},

      {"NEW_TIME_ZONES_EXIST",
       "Database is using a newer timezone file version than the 11g Release 2 (11.2) Oracle home. "+
       "Patch the 11g Release 2 (11.2) Oracle home timezone file version to match the version of "+
       "the database being upgraded. " +
       "Upgrade will abort if 11g Release 2 (11.2) Oracle home is not patched."},

      {"REFRESHES_EXIST",
        "There are materialized view refreshes in progress. Ensure all materialized view refreshes "+
        "are complete prior to upgrade."},

      {"FILES_NEED_RECOVERY",
        "There are files which need media recovery. Ensure no files need media recovery prior to upgrade."},

      {"FILES_BACKUP_MODE",
        "There are files in backup mode. Ensure no files are in backup mode prior to upgrade."},


      {"2PC_TXN_EXIST",
        "There are outstanding unresolved distributed transactions. Resolve outstanding "+
        "distributed transactions prior to upgrade."},

      {"SYNC_STANDBY_DB",
        "Sync standby database prior to upgrade."
      },

      {"NO_PERMISSION_ORADIM",
       "The user has no permission to modify Windows Services on node {0}."
      },

      {"NO_PERMISSION_ORATAB",
       "The user has no permission to modify the Oratab file on node {0}."
      },

       {"HIDDEN_PARAMS",
        "Oracle recommends removing all hidden initialization parameters prior to upgrade. " +
        "DBUA will automatically remove these parameters during upgrade. " +
        "If you want to keep the hidden parameters, use -keepHiddenParams command line option " +
        "while invoking DBUA."
       },

        {"NON_DEFAULT_EVENTS",
         "Your database has EVENT or _TRACE_EVENT initialization parameters set. "+
         "Oracle recommends reviewing any defined events prior to upgrade. "+
         "DBUA will retain these parameters during upgrade."
        },


       {"GATHER_STATS",
        "Oracle recommends gathering dictionary statistics prior to upgrading the database. " +
        "Refer to the Upgrade Guide for instructions to gather statistics prior to " +
        "upgrading the database."},

       {"ENV_CHECKING_FAILED",
        "The following requirement checks failed:\n" +
        "{0}\n\n" +
        "You must fulfill these requirements before continuing with the upgrade. Do you wish to continue?"
       },

      {"POST_MIG_PFILE_ERROR",
       "Error creating initialization parameter file (pfile).\n "},

      {"OCR_CONFIG_LOAD_FAILURE",
       "Failed to load the OCR configuration for database {0}"},

      {"RAC_DB_START_ERROR",
       "Failed to start database {0}:\n{1}"},

      {"MUTIPLE_SPFILES_USED_1",
      "The database {0} is using more than one SPFile as listed below. "+
      "It''s highly recommended that you configure all instances to use only one SPFile on a shared location before proceeding.\n"+
      "{1}"},

      {"MUTIPLE_SPFILES_USED_2",
      "The database {0} is using more than one SPFile ({1}). "+
      "It''s highly recommended that you configure all instances to use only one SPFile on a shared location before proceeding. \n "},

      {"LOCAL_SPFILE_USED",
      "The database {0} is using a LOCAL SPFile ({1}). "+
      "It''s highly recommended that you configure the SPFile on a SHARED location before proceeding. \n "},

      {"FAIL_START_RAC_UPGRADE",
       "Failed to start the RAC database exclusively in UPGRADE mode. "+
       "The following error occured:\n"},

      {"ERROR_VALIDATE_LISTENER",
       "Failed to retrieve network listener resources required for the Real Application" +
       " Clusters high availability extensions configurations on the " +
       "node \"{0}\". Please first run NETCA to create the required listener resources."
      },

      {"RAC_VERSION_NOT_SUPPORTED",
       "The the RAC database has version of {0}, which is NOT supported by DBUA."},

      {"RAC_OH_MISMATCH",
       "The Oracle Home configured in OCR ({0}) doesn''t match that in Oratab file ({1}) for the RAC database {2}. "+
       "Please resolve this problem before proceeding."},

      {"RUN_NETCA_PROMPT",
       "\n\nOr, do you want DBUA to run NETCA to migrate the default listeners "+
       "(LISTENER_<NODE>) to the new Oracle Home? \n\n"+
       "Note: \n"+
       "1. The migration will ensure a single nodeapp for the listeners. \n"+
       "2. During the migration the listeners will become temporarily unavailable."
                          },

      {"MIGRATE_LISTENER_TITLE",
       "Migrating Listeners..."
      },


      {"MIGRATE_LISTENER_TEXT",
        "\n\nPlease wait for NETCA to migrate the listeners..."
      },


      {"MIGRATE_LISTENER_FAIL",
        "NETCA failed with the following message: "},

      {"RESTORE_SID_FAIL",
       "Could not restore the database service due the error:\n "
      },

      {"RESTORE_SID_COMMAND",
       "You may have one of the applications such as Services panel, Registry Editor, " +
       "and Performance Monitor open. To work around this problem, restart the computer " +
       "and manually re-create the Oracle Database service using the ORADIM utility. " +
       "Following commands can be used for reference:\n  "
      },

      {"SYS_DBA_USER_USAGE",
       "user name  with SYSDBA privileges"
      },

      {"SYS_DBA_PSWD_USAGE",
       "password for sysDBAUserName user name"
      },

      {"RESTORE_REM_MESSG",
       "-- Run this Script to Restore Oracle Database Instance {0} "
      },
      {"RESTORE_ECHO_MESSG1",
       "-- Bringing down the database from the new oracle home "
      },
      {"RESTORE_ECHO_MESSG2",
       "-- Bringing up the database from the source oracle home "
      },
      {"RESTORE_ECHO_MESSG3",
       "-- Copying Datafiles...."
      },

      {"RAC_INPLACE_NOT_SUPPORTED",
       "The in-place upgrade is not supported for the cluster database. "
      },

      {"SELECT_A_DATABASE_MSG",
       "Select a database from the list of available databases."
      },

      {"INVALID_VALUE_FOR_COMMAND",
       "\"{0}\" is an invalid value for the option \"{1}\"."
      },

      {"COULD_NOT_CONNECT_RERUN",
       "\nDBUA thinks this is a Rerun operation and is trying to connect to the database " +
       "with oracle home {0}. If you believe this is not a Rerun operation, remove the below " +
       "file and invoke DBUA again.\n {1} "
      },

      {"INVALID_OBFUSCATED_PASSWORDS",
       "Invalid obfuscated passwords."
      },



      {"RESTORE_RAC_RM_ORATAB_ENT_MSG",
       "Please remove the entry [ {0}:{1}:N ] from the file [ {2} ] on node [ {3} ]."
      },

      {"RESTORE_RAC_ADD_ORATAB_ENT_MSG",
       "Please add the entry [ {0}:{1}:N ] in the file [ {2} ] on node [ {3} ]."
      },

      {"RESTORE_RAC_SHUTDOWN_DB_MSG",
       "-- Shutting down the database from the new oracle home ..."
      },

      {"RESTORE_RAC_ENABLE_DB_MSG",
       "-- Enable the database from the old oracle home ..."
      },

      {"RESTORE_RAC_START_DB_MSG",
       "-- Starting up the database from the old oracle home ..."
      },

      {"RESTORE_RAC_MODIFY_CRS_MSG",
       "-- Changing the new database CRS resources to old ones ..."
      },

      {"RESTORE_RAC_DEL_CRS_MSG",
       "-- Deleting the new database CRS resources ..."
      },

      {"RESTORE_RAC_DWGD_CRS_MSG",
       "-- Downgrading the database CRS resources ..."
      },
      {"RESTORE_HA_DEL_CRS_MSG",
       "-- Deleting the new database HA resources ..."
      },

      {"RESTORE_HA_DWGD_CRS_MSG",
       "-- Downgrading the database HA resources ..."
      },
      {"RESTORE_RAC_ADD_CRS_MSG",
       "-- Adding the old database CRS resources ..."
      },

      {"RESTORE_RAC_ADD_OCR_MSG",
       "-- Adding the old database to OCR ..."
      },
      {"CHANGE_RSC_NAME_MSG",
       "DBUA detects no CRS resource existing by db_unique_name ({0}) for the cluster database.  However, "+
       "there exists a cluster database resource by db_name ({1}).  Db_unique_name should be used to name the cluster database resource. "+
       "Do you want DBUA to delete the db_name resource and re-create one using db_unique_name for the database? "
      },

      {"UNABLE_STOP_DB_TO_DEL",
       "Couldn't stop the database for deletion."
      },

      {"LOCAL_RAC_SID_USAGE",
       "The local sid of the cluster database if the cluster database is not registered in OCR"
      },

      {"RAC_SINGLE_UPGRADE_PROPMPT",
       "The database \"{0}\" does not have the cluster configuration and " +
       "also not listed in the registry of remote cluster nodes. " +
       "do you want the Database Upgrade Assistant to upgrade it as a single instance " +
       "database?\n\n" +
       "Click Yes to upgrade it as a single instance database. " +
       "Click No to upgrade it as a cluster database."
      },

      {"UPGRADE_AS_SINGLE_DB_MSG",
       "DBUA defaults it as single instance database upgrade."
      },

      {"INSUFFICIENT_UPGRADE_SPACE",
        "You do not have enough free disk space to perform the upgrade. "+
        "You need at least {0}MB to complete the upgrade successfully. " +
        "Provide the required free space."
      },

      {"RESTORE_ERROR_FILE",
       "Error in restoring database. Check the error file \"{0}\" for details."
      },

      {"ORA_BASE_DOES_NOT_EXIST",
       "Oracle Base directory does not exist or is not writable. Please create the directory and make it writable to continue."
      },

      {"DIAG_DEST_DOES_NOT_EXIST",
       "Diagnostic Destination directory does not exist or is not writable. Please create the directory and make it writable to continue."
      },

      {"ORA_BASE_IS_NOT_WRITABLE",
       "Oracle Base directory does not exist or is not writable across all nodes."
       + " Please create the directory and make it writable on all nodes to continue."
      },

      {"DIAG_DEST_IS_NOT_WRITABLE",
       "Diagnostic Destination directory does not exist or is not writable across all nodes."
       + " Please create the directory and make it writable on all nodes to continue."
      },

      {"NODES_CHK_OBASE_ADR",
       "Cannot get node list of the database to check Oracle Base directory and Diagnostic Destination dirctory."
       },

      {"RENAME_DATABASE_DESC",
       "Rename Database and System Identifier"
      },
            
      {"NEW_GLOBAL_DB_NAME_DESC",
       "Specify New Global Database Name"
      },
            
      {"NEW_SID_DESC",
       "Specify New System Identifier"
      },
            
      {"GENERATE_MAP_FILE_DESC",
       "Only generate database map file in log location then exit DBUA"
      },
            
      {"USE_ASM_DESC",
       "Specify Whether Database Is Using Automatic Storage Management"
      },
            
      {"COMMON_FILE_LOCATION_DESC",
       "Specify Common Location to Store Database Files"
      },
            
      {"OMF_FILE_LOCATION_DESC",
       "Specify Database Area for Oracle-Managed Files"
      },
            
      {"MAP_FILE_LOCATION_DESC",
       "Specify Full Name of Map File to Map Database Files"
      },
            
      {"NEW_RECOVERY_AREA_DESC",
       "Specify Recovery Area for Moved Database"
      },
            
      {"NEW_RECOVERY_AREA_SIZE_DESC",
       "Specify Recovery Area Size (MB) for Moved Database"
      },

      {"APEX_ADMIN_PASSWORD_DESC",
       "Specify Password for Application Express Administrator"
      },
            
      {"INVALID_PATH_NAME",
       "The specified value {0} is invalid."
      },

      {"NO_WRITE_PERMISSION",
       "The user has no permission to write in the specified directory or file {0}."
      },
            
      {"NO_READ_PERMISSION",
       "The user has no permission to read the specified file {0}."
      },

      {"DISKGROUP_NOT_EXIST",
       "The specified disk group {0} does not exist."
      },

      { "LISTENER_NOT_RUNNING",
        "Configuring the database with Enterprise Manager requires at least one listener to be running. "+
        "Currently there are no listeners running.\n"+
        "Do you want DBUA to start a listener and continue with database upgrade and configuration?"
      },
      { "LISTENER_NOT_RUNNING_HA",
        "Configuring the database with Enterprise Manager requires at least one listener to be running. "+
        "Currently there are no listeners running.\n"+
        "Run NETCA from grid infrastructure home to create a default listener and restart DBUA."
      }, 

      { "MAPFILE_INVALID",
        "Could not map the specified map file. The map file should correspond to the database to be "+
        "upgraded and be in the same format generated by DBUA."
      },

      { "RECOVERY_AREA_NEEDED_FOR_BACKUP",
        "To enable automatic daily backups of your database, you should specify a Fast Recovery Area."
      },

      { "SPACE_FOR_UPGRADE",
        "A detailed space analysis report has been written to the file:\n"+
        "{0}\n"
      },

      { "SPACE_FOR_UPGRADE_SUMM",
        "Below is the space usage summary:"
      },

      { "SPACE_FOR_UPGRADE_REQD",
        "Below is the disk space usage summary:"
      },

      { "SPACE_USAGE_MSG_FOR_PATH",
        "\tSpace usage reason: \"{0}\"\n"+
        "\tDirectory: \"{1}\"\n"+
        "\tRequired space: {2}MB\n\n"
      },

      { "SPACE_USAGE_MSG_FOR_DISK",
        "\tMount point: \"{0}\"\n"+
        "\tRequired space: {1}MB\n"+
        "\tFree space: {2}MB\n\n"
      },

      { "SPACE_BACKUP_REASON",
        "Backup location"
      },

      { "SPACE_UPGRADE_REASON",
        "Datafile space for upgrade"
      },

      { "SPACE_SYSAUX_REASON",
        "Sysaux datafile location"
      },

      { "SPACE_LOGFILE_REASON",
        "Log file location"
      },

      { "DV_ENABLED_ERROR",
        "Database Vault option is enabled in Oracle Home: \"{0}\".  This option needs to be disabled prior to upgrade."
      },

      { "OLS_DISABLED_ERROR",
        "Your database has Oracle Label Security, but Oracle Label Security option is not enabled in new Oracle Home. "+
        "You need to relink oracle binary with Oracle Label Security option, otherwise Oracle Label Security "+
        "component will be skipped during upgrade."
      },

      {"SCAN_CONNECT_WARNING",
       "After upgrade remote_listener parameter of your database will be configured only with SCAN Listener. Make sure all your client "+
       "connections use SCAN listener."
      },
      {"UNDOTBS2_SPACE",
       "The space in UNDOTBS2 tablespace ( {0} bytes ) may not be enough to perform upgrade," +
       " it is recommended to increase the space of UNDOTBS tablespaces before invoking DBUA. "+
       "Do you want to continue?"
      },

      {"BACKUP_RUNNING",
       "The backup of the current database is running, please upgrade database after the backup is done. "+
       "Do you want to continue?"
      },

      {"AUTOEXTEND_FILES_DESC",
       "Autoextend database files during upgrade. "+
       "Datafiles will be reverted back to their original autoextend "+
       "settings after upgrade."
      },

      {"IGNORED_WARNING_HINT",
      "All ignored warnings will be added to Pre-upgrade summary report that will be generated under \"{0}\" prior to doing actual upgrade."
      },
 
      {"NO_TBDB_IN_OCR",
       "The database {0} is not registered as a managed resource in Oracle Grid Infrastructure."
      },
 
      {"SCAN_LSNR_NOT_COFG_RUN",
       "SCAN Listener is not configured or not running in Oracle Grid Infrastructure home."
      },

      {"RUN_ON_LOCAL_NODE",
       "There is no database instance on local node. To upgrade database, run dbua from a node where a database instance is running."
      },

      {"ORACLE_USER_ERROR1",
       "Run DBUA as owner of new oracle home."
      },
 
      {"ORACLE_USER_ERROR2",
       "Upgrading across oracle home owned by different users is not supported for database registered with Grid Infrastructure."
      },

      {"ORACLE_USER_ERROR3",
       "Make sure you have SYSDBA privileges and the required file permissions on the database. Do you wish to continue?"
      },

      {"KEEP_HIDDEN_PARAMS_USAGE",
       "To keep specified hidden parameters during database upgrade"
      },

      {"RECREATE_DB_RSC_ERR",
       "Error when recreating database resource: {0}"
      },

      {"START_SERVICE_FAILED",
       "Starting RAC database services failed."
      },
   };
}
