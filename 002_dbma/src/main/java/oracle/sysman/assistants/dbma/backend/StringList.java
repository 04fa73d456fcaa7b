/*
 * Holds the English text for the upgrade backend as a Java resource bundle: step names, progress
 * labels, summary and result page labels, and status messages. Callers look up a string by its key
 * through ResourceBundle, and ListResourceBundle builds that lookup from the key/value pairs that
 * getContents returns. Some values carry {0} or {1} placeholders, which a caller fills with
 * MessageFormat, as PreMigrationCheck does with a path. Adding a string means adding a key/value
 * pair to the table; changing a key breaks any caller that still looks up the old one.
 */
package oracle.sysman.assistants.dbma.backend;

import java.util.ListResourceBundle;

/**
 * This class maintains the UI strings of the upgrade backend.
 * <p>
 */
public class StringList extends ListResourceBundle
{
  // overrides its parent's getContents method
  @Override
  public Object[][] getContents()
  {
    // Returns the shared static table itself, not a new array on each call. ListResourceBundle
    // reads these pairs to build its key lookup, so every element must be a two-element row with a
    // String key first.
    return contents;
  }

  /**
   * Keys are exact strings, and some include punctuation, such as "NAME:", which differs from
   * "NAME". Step entries come in pairs, with *_NAME for the step title and *_OP_NAME for its
   * progress text. Entries ending in _DONE hold the past-tense form of the matching planned-change
   * label, and _CONSOLE entries hold the console wording of a message. STATUS appears twice with
   * the same text, and the bundle keeps one entry per key, so a lookup returns "Status" either
   * way. Under MessageFormat, braces and single quotes are special, so an apostrophe in new
   * placeholder text must be doubled. MIG_COMPLETION contains HTML bold tags, and the POST_MIG_*
   * lines begin with '#'.
   */
  static final Object[][] contents = new Object[][]
  {
    // LOCALIZE THE ITEMS IN THIS LIST

    { "OP_NAME", "Upgrading {0}" },
    { "BACKUP_NAME", "Database Backup" },
    { "BACKUP_OP_NAME", "Performing Database Backup" },
    { "PRE_MIG_NAME", "Pre Upgrade" },
    { "PRE_MIG_OP_NAME", "Performing Pre Upgrade" },
    { "POST_MIG_OP_NAME", "Performing Post Upgrade" },
    { "POST_MIG_NAME", "Post Upgrade" },
    { "EM_CONFIGURATION_NAME", "Enterprise Manager Repository" },
    { "EM_CONFIGURATION_LABEL", "Enterprise Manager" },
    { "EM_CONFIGURATION_OP_NAME","Creating Enterprise Manager Repository" },
    { "TZ_UPGRADE_LABEL", "Timezone Upgrade" },
    { "CUSTOM_SCRIPT_NAME", "Custom Script" },
    { "CUSTOM_SCRIPT_OP_NAME", "Running Custom Scripts" },
    { "UPGRADE_ASM_NAME", "ASM Upgrade" },
    { "UPGRADE_ASM_OP_NAME", "Upgrading ASM" },
    { "UPGRADE_TZ_NAME", "Timezone Upgrade" },
    { "UPGRADE_TZ_OP_NAME", "Upgrading Timezone" },
    { "EM_CONFIG_UPGRADE_NAME", "Enterprise Manager Configuration" },
    { "EM_CONFIG_UPGRADE_OP_NAME", "Configuring Database with Enterprise Manager" },
    { "GENERATE_SUMMARY_OP_NAME", "Generating Summary" },
    { "GENERATE_SUMMARY_NAME", "Generate Summary" },
    { "MOVE_DATABASE_FILES_NAME", "Move Database Files" },
    { "RENAME_DATABASE_NAME", "Rename Database" },    
    { "DATABASE_NAME_LABEL", "Database Name" },
    { "CURR_OHOME_LABEL", "Source Oracle Home" },
    { "CURR_DB_VER_LABEL", "Source Database Version" },
    { "TARG_OHOME_LABEL", "Target Oracle Home" },
    { "TARG_DB_VER_LABEL", "Target Database Version" },

    { "BKUP_LOC_LABEL", "Backup Location" },
    { "BKUP_AVAIL_SPACE_LABEL", "Available Space (MB)" },
    { "BKUP_SPACE_NEEDED_LABEL", "Space Required (MB)" },
    { "BKUP_SUMMARY_LABEL", 
    	"The Database can be restored by running the following script " +
    	"\"{0}\" from the backup location.\n" +
    	"NOTE: This operation will remove all the upgrade changes made by the Database Upgrade Assistant." },

    { "UPGRADE_TZ_SUMMARY_LABEL", 
        "The time zone version and TIMESTAMP WITH TIME ZONE data of the Database has been successfully upgraded from version {0} to version {1}." },

    { "NEW_DBNAME_LABEL", "New Database Name" },
    { "MIGRATION_COMPONENTS", "Database Components to be Upgraded" },
    { "DATABASE_COMPONENTS", "Database Components" },
    { "MANUAL_MIGRATION",
        "Database Components that need manual upgrade:" },
    { "DEFAULT_MIGRATION_MANUAL_DOC", "Oracle Database Upgrade Guide" },
    { "INIT_CHANGES_TITLE", "Initialization Parameter changes" },
    { "INIT_CHANGES", 
    		"The following changes will be made in the initialization parameters:" },
    { "INIT_CHANGES_DONE", 
			"The following changes have been made in the initialization parameters:" },
    { "ADD_PARAMS", "Parameters to be added:" },
    { "ADD_PARAMS_DONE", "Parameters Added:" },
    { "UPDATE_PARAMS", "Parameters to be updated:" },
    { "UPDATE_PARAMS_DONE", "Parameters Updated:" },
    { "RENAME_PARAMS", "Parameters to be renamed:" },
    { "RENAME_PARAMS_DONE", "Parameters Renamed:" },
    { "OBSOLETE_PARAMS", "Obsolete Parameters to be removed:" },
    { "OBSOLETE_PARAMS_DONE", "Obsolete Parameters Removed:" },
    { "UNHANDLED_PARAMS", "Parameters to be commented:" },
    { "UNHANDLED_PARAMS_DONE", "Parameters Commented:" },

    { "DATABASE_AREA_OPTION", "Use Common Location for All Database Files" },
    { "DATABASE_FILE_LOCATION", "Database Files Location" },
    { "USE_OMF", "Use Oracle-Managed Files" },
    { "DB_CREATE_FILE_DEST_LABEL", "Database Area" },

    { "MAP_FILE_OPTION", "Use a Mapping File to Specify Location of Database Files" },
    { "MAP_FILE_LOCATION", "Mapping File" },

    { "DATABASE_IDENTIFICATION", "Database Identification" },
    { "GDB_NAME_LABEL", "Global Database Name" },
    { "SID_LABEL", "SID" },

    { "RESTORE_CONFIRMATION_DATABASE", 
            "Are you sure you want to restore the old database? \n" +
    	    "Note: This will remove all the upgrade changes made by the Database Upgrade Assistant." },
    { "RESTORE_CONFIRMATION_SETTINGS_ONLY", 
            "Are you sure you want to revert any Oracle Home changes made by the Database Upgrade Assistant? \n\n" +
    		"Note: The database will not be restored because the backup was not performed by the Database Upgrade Assistant." +
    	    " Restore the old database from the backup you have taken." },
    
    { "NAME", "Name" },
    { "VALUE", "Value" },
    { "OLD_VALUE", "Old Value" },
    { "OLD_VALUE_CONTENT", "[No old value]" },
    { "NEW_VALUE", "New Value" },
    { "MANUAL_UPG_DETAIL", "Detail for manual upgrade" },
    { "MANUAL_COMP_STATUS", "Manual upgrade is required. See " + 
    		"\"{0}\" for details." },
    { "SOURCE_DB_NAME", "Database Name" },
    { "TARGET_DB_NAME", "Target Database Name" },
    { "OLD_NAME", "Old Name" },
    { "NEW_NAME", "New Name" },

    { "RESULT_PAGE_TITLE", "Upgrade Results" },
    { "DB_DETAIL_TITLE", "Database Details" },
    { "UPGRADE_DETAIL_TITLE", "Upgrade Details" },
    { "UPGRADE_STEPS_PERF_TITLE", "Step Execution Information:" },
    { "STEP_NAME", "Step Name" },
    { "LOG_FILE_NAME", "Log File Name" },
    { "STATUS", "Status" },
    { "STATUS_SKIPPED", "Skipped" },
    { "STATUS_SUCC", "Successful" },
    { "STATUS_FAILED", "Failed" },
    { "SOME_DETAIL", "Some information about the step is available." },
    { "GO_TOP", "Go to top" },
    { "MIG_COMPLETION", "The following is a summary of the steps performed "
    		+ "during the database upgrade. "
    		+ "<b>Log files for all the steps, as well as this summary, are available "
    		+ "at \"{0}\".</b>" },
    { "SOURCE_DB", "Database" },
    { "TARGET_DB", "Target Database" },
    { "VERSION", "Version:" },
    { "VERSION_HEADER", "Version" },
    { "NAME:", "Name:"},
    { "ORACLE_HOME", "Oracle Home:"},
    { "UPGRADE_SUMMARY_TITLE", "Database Upgrade Summary" },
    { "DB_UP_MSG_SUCC", 
            "Database upgrade has been completed successfully, and the database is ready to use.\n" },
    { "DB_UP_MSG_SUCC_WITH_SKIP", "Database upgrade has been completed " +
    		"but some of its components have failed. See {0}." },
    { "DB_UP_MSG_SUCC_WITH_SKIP_CONSOLE", "Database upgrade has been completed " +
    		"but some of its components have failed. See {0} for more details." },
    { "DB_UP_MSG_FAILURE", "DBUA failed to upgrade the database or some " +
    		"of its components. See {0}." },
    { "DB_UP_MSG_FAILURE_CONSOLE", "DBUA failed to upgrade the database or some " +
    		"of its components. See {0} for more details." },
    { "GENERATE_MAP_FILE_DONE", "Database map file {0} has been generated." },
    { "ASM_MSG_FAILURE", "DBUA failed to upgrade the ASM. " +
    		"See {0}." },
    { "ASM_MSG_FAILURE_CONSOLE", "DBUA failed to upgrade the ASM. " +
    		"See {0} for more details." },
    { "UPGRADE_DETAIL_TITLE_LINK", "upgrade detail" },
    { "POST_MIG_SQLLOG_TITLE", "#Run the following set of SQL commands after the database upgrade." },
    { "POST_MIG_DEL_DATAFILE", "#Delete the datafile located at \"{0}\"." },
    { "POST_MIG_STARTUPDB", "#Start the database with \"{0}\" option." },
    { "POST_MIG_NEWUSER_LOCK", "#Use the following SQL command to lock the account for any new user added to the database." },

    { "PRE_MIGRATION_CHECKS", "Warnings Ignored" },
    { "POST_MIGRATION_CHECKS", "Warnings" },

    { "INSTANCE_LIST_SUMMARY", "The following cluster database instances will be upgraded:"},
    { "INSTANCE_LIST_RESULT", "The following cluster database instances are upgraded:"},

    { "VIRTUAL_IP_FOR_DBCLUA", "Virtual IP address entered for database cluster alias"},
    { "VIRTUAL_IP_FOR_NODES", "Virtual IP addresses entered for nodes"},
    { "VIRTUAL_IP_DETAILS", "Virtual IP Addresses entered"},
    { "IP_ADDRESS", "IP Address"},
    { "IP_NETMASK", "IP Netmask"},
    { "CONFIG_TYPE", "Configuration Type:" },
    { "RAC", "Real Application Clusters" },
    { "PRIMARY_SECONDARY", "Primary/Secondary" },
    { "RAC_GUARD_ONE", "Oracle Real Application Clusters Guard" },
    { "INSTANCE_DETAILS", "Database Instances"},
    { "STATUS", "Status"},
    { "ACTIVE", "Active"},
    { "INACTIVE", "Inactive"},
    { "SERVICES_DETAILS", "Database Services"},
    { "SERVICES_CONFIGURED", "Services Configured"},
    { "INSTANCE_NAME", "Instance Name"},
    { "NODE_NAME", "Node Name"},
    { "SERVICE_NAME", "Service Name"},
    { "PREFERRED_INSTANCE", "Preferred Instances"},
    { "AVAILABLE_INSTANCE", "Available Instances"},
    { "INSTANCE_NOT_USED", "Instances Not Used"},
    { "TAF_POLICY", "TAF Policy"},
    { "NONE", "None"},
    { "BASIC", "Basic"},
    { "PRECONNECT", "Pre-connect"},

    { "PRE_CONVERSION_NAME", "Pre-conversion step"},
    { "PRE_CONVERSION_OP_NAME", "Performing pre-conversion"},
    { "POST_CONVERSION_NAME", "Post-conversion step"},
    { "POST_CONVERSION_OP_NAME", "Performing post-conversion"},
    { "LOCK_USERS_STEP_NAME", "Set database for exclusive operation step"},
    { "LOCK_USERS_STEP_OP_NAME", "Setting database for exclusive operation"},
    { "UNLOCK_USERS_STEP_NAME", "Set databases for normal operation"},
    { "UNLOCK_USERS_STEP_OP_NAME", "Setting database for normal operation"},

    { "CREATE_DBAPPS_NAME", "Create RAC high availability extensions database resources"},
    { "CREATE_DBAPPS_OP_NAME", "Creating database resources"},
    { "UPDATE_NETCONFIG_NAME", "Update network configuration"},
    { "UPDATE_NETCONFIG_OP_NAME", "Updating network configuration"},

    { "HA_HALT_PACKS_STEP_NAME", "Delete PFS packs" },
    { "HA_BOOT_PACKS_STEP_NAME", "Create PFS packs" },
    { "HA_HALT_PACKS_STEP_OP_NAME", "Deleting PFS packs" },
    { "HA_BOOT_PACKS_STEP_OP_NAME", "Creating PFS packs" },

    { "RESTART_DB_NAME", "Restarting the database" },
    { "RESTART_DB_OP_NAME", "Restarting the database" },

    { "CUSTOM_SCRIPT_NAME_LABEL", "Script Name" },
    { "CUSTOM_SCRIPTS", "The following SQL scripts will be " +
       "run at the end of upgrade:" },
    { "POST_CUSTOM_SCRIPTS", "The following SQL scripts were " +
	  "executed after the upgrade:" },

    { "EM_CONFIG_GRID_CONTROL", "The Database will be managed centrally " +
    		"using the Oracle Enterprise Manager Grid Control." },
    { "EM_CONFIG_DB_CONTROL", "The Database will be managed locally " +
			"using the Oracle Enterprise Manager Database Control." },
    { "EM_CONFIG_UPGRADED", "Oracle Enterprise Manager configuration is upgraded." },
    { "TZ_UPGRADE_SUMMARY", 
        "The time zone version and TIMESTAMP WITH TIME ZONE data of the Database will be upgraded from version {0} to version {1}." },
    { "VIEW_10G_DOC", "The following document describes important behavioral " +
        "changes from previous database releases:\n{0}\n" 
    },

    { "UPGRADE_ASM_SUMMARY_TITLE", "ASM Upgrade Summary"},
    { "SOURCE", "Source"},
    { "TARGET", "Target"},
    { "ASM_UPG_MSG_SUCC", "ASM upgrade has been completed successfully, and it is ready to use.\n" },

    { "LISTENER_REGISTRATION_NAME", "Listener Registration"},
    { "LISTENER_REGISTRATION_NAME_LABEL", "Listener Name"},
    { "LISTENER_REGISTRATION", "The following listeners will be registered with the database:"},
    { "POST_LISTENER_REGISTRATION", "The following listeners are registered with the database:"},

    { "TABLESPACE_CREATION_LABEL", "Tablespaces to be created" },
    { "DATAFILE","Datafile"},
    { "SIZE","Size"},
    { "TABLESPACE_CREATION_DESC", "The following tablespace will be created:" },
    { "POST_TABLESPACE_CREATION_DESC", "The following tablespace is created:" },

    { "CLONE_DATA_GATHERING", "Collecting information from database" },
    { "CLONE_INSTANCE", "Modifying and starting Oracle instance" },
    { "CLONE_RMAN_COPY", "Copying database files" },
    { "CLONE_DB_SWITCH", "Switching database files" },
    { "CLONE_POST_CLONING", "Cleaning up database" }
  };
}
