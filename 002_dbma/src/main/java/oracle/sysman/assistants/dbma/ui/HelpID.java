/*
 * Help topic identifiers for the wizard's pages and dialogs, plus the name of the help book they
 * belong to. Pages pass these strings to setHelpTopic; DatabasesPage uses DATABASES_PAGE.
 */
package oracle.sysman.assistants.dbma.ui;

public class HelpID
{
    // Page topics
    public static final String WELCOME_PAGE = "what_is_oracle_data_migration_assistant"; // welcome page
    public static final String UPGRADE_OPERATIONS_PAGE = "selecting_db_asm_operation"; // operations page
    public static final String ORACLE_BASE_PAGE = "selecting_oracle_base";  // oraclebase page
    public static final String DATABASES_PAGE = "selecting_a_database_instance";  // databases page
    public static final String BACKUP_PAGE = "choosing_a_database_backup_procedure"; // backup page
    public static final String SUMMARY_PAGE = "starting_the_migration_or_upgrade_process"; // summary page
    public static final String RESULTS = "checking_the_migration_or_upgrade_results";  // results page

    // Dialog topics
    public static final String PSWD_CHANGE_DLG = "password_change_dialog";
    public static final String NETWORK_FILES = "network_files";
    public static final String DIR_SERVICE = "dir_service";
    public static final String PARAM_WITH_ENV_VAR_DLG = "param_with_env_dialog";

    /**
     * The topics from here on name wizard pages, such as SPFILE, SYSAUX and recovery settings,
     * though they follow the dialog heading.
     */
    public static final String SPFILE_PAGE = "dbcafile_loc_params";  // spfile operations
    public static final String SYSAUX_PAGE = "creating_sysaux_tablespace";
    public static final String PARALLEL_RECOMPILE_PAGE = "recompile_invalid_objects";
    public static final String MGMT_OPTIONS_PAGE = "management_options";
    public static final String RECOVERY_AREA_PAGE = "recovery_configuration";
    public static final String DATABASE_NAME_PAGE = "specify_database_identification";
    public static final String MOVE_DATABASE_FILE_PAGE = "move_database_files";
    public static final String DATABASE_AREA_PAGE = "database_file_locations";
    public static final String APEX_CREDENTIALS_PAGE = "reset_apex_credentials";

    /**
     * Returns the fixed help book file name "dbua.hs", the same on every call.
     */
    public static String getHelpBookName()
    {
        return "dbua.hs";
    }
}
