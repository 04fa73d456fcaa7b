/*
 * Holds the string keys of the help topics that wizard pages, tabs, dialogs and property sheets
 * pass to setHelpTopic, as InstanceMgmtPage, OPSInstanceStoragePage and the shared server general
 * tab do. It also gives the name of the help book those topics belong to. The keys are used
 * exactly as written, so changing a string changes the topic that every page using that constant
 * asks for.
 */
package oracle.sysman.assistants.dbca.ui;

/**
 * It has no instance fields, only constants and one static method, so callers use it through the
 * class name and never need an instance.
 */
public class HelpID
{
  // Page topics
  public static final String WELCOME_PAGE = "welcome_page";
  public static final String DB_OPERATIONS_PAGE = "db_operations";
  public static final String TEMPLATES_PAGE = "db_templates";
  public static final String TEMPLATE_MGMT_PAGE = "template_mgmt";
  public static final String TEMPLATE_PROPS_PAGE = "template_props";
  public static final String SOURCE_DB_PAGE = "source_db";
  /**
   * Several topic strings carry a dbca prefix that the constant name does not, so code must use
   * the constants rather than build keys from page names.
   */
  public static final String DB_IDENTIFICATION_PAGE = "dbcadb_identification";
  public static final String DB_NAME_PAGE = "db_name";
  public static final String DATABASES_PAGE = "databases";
  public static final String MGMT_OPTIONS_PAGE = "dbcamgmt_options";
  public static final String CREDENTIALS_PAGE = "dbcacredentials";
  public static final String STORAGE_OPTIONS_PAGE = "storage_options";
  public static final String DB_FILE_LOCATIONS_PAGE = "dbcadb_file_locations";
  public static final String DB_LOCATIONS_PAGE = "dbcadb_locations";
  public static final String RECOVERY_CONFIG_PAGE = "dbcarecovery_config";
  public static final String DB_OPTIONS_PAGE = "db_options";
  /**
   * Used as the help topic of the connection mode tab of the initialization parameters page, not
   * only of a configuration page.
   */
  public static final String DB_CONFIGURATION_PAGE = "db_configuration";
  public static final String SECURITY_SETTINGS_PAGE = "dbca_security_settings";
  public static final String STORAGE_PAGE = "storage";
  public static final String CREATION_OPTION_PAGE = "creation_option";
  public static final String SUMMARY = "summary";
  public static final String DATAVAULT_CREDENTIALS_PAGE = "dv_credentials";
  public static final String CUSTOMIZE_OLS = "dbca_customize_ols";

  // Cluster database pages
  public static final String INSTANCE_MGMT_PAGE = "instance_mgmt";
  public static final String INSTANCE_LIST_PAGE = "instance_list";
  public static final String INSTANCE_ADD_PAGE = "instance_add";
  public static final String ADD_INSTANCE_LIST = "add_instance_list";
  public static final String DELETE_INSTANCE_LIST = "delete_instance_list";
  public static final String DELETE_DATABASE_LIST = "delete_database_list";
  /**
   * Registered by OPSInstanceStoragePage after StoragePage has built its content.
   */
  public static final String INSTANCE_STORAGE_PAGE = "instance_storage";

  // Tabs of the option and parameter pages
  public static final String STANDARD_DB_FEATURES = "standard_db_features";
  public static final String SAMPLE_SCHEMAS = "dbcasample_schemas";
  public static final String CUSTOM_SCRIPTS = "custom_scripts";
  public static final String XDB_PROTOCOLS = "xdb_protocols";
  public static final String HTMLDB_CUSTOMIZE = "htmldb_customize";
  public static final String MEMORY_PARAMS = "memory_params";
  public static final String OPTION_PARAMS = "option_params";
  public static final String CHARACTER_SETS = "dbcacharacter_sets";
  public static final String FILE_LOC_PARAMS = "file_loc_params";
  public static final String ARCHIVE_PARAMS = "archive_params";

  // Dialog topics
  public static final String ALL_INIT_PARAMS_DLG = "all_init_params";
  public static final String ARCHIVE_MODE_DLG = "dbcaedit_archive_mode_params";
  public static final String MULTIPLEX_DLG = "dbcamultiplex_redo_controlfiles";
  public static final String MTS_BASIC = "mts_basic";
  /**
   * The general tab of the shared server dialog registers this key when it creates its content.
   */
  public static final String MTS_GENERAL = "mts_general";
  public static final String VARIABLES_DLG = "variables";
  public static final String CLONE_MISC_PAGE = "clone_misc_page";
  public static final String NETWORK_FILES = "network_files";
  public static final String DIR_SERVICE = "dir_service";

  // Storage property sheets
  public static final String TABLESPACES_GENERAL = "tablespaces_general_page";
  public static final String TABLESPACES_STORAGE = "tablespaces_storage_page.html";
  public static final String DATAFILES_GENERAL = "datafiles_general_page";
  public static final String DATAFILES_STORAGE = "datafiles_storage_page";
  public static final String ROLLBACK_GENERAL = "rollback_general_page";
  public static final String ROLLBACK_STORAGE = "rollback_storage_page";
  public static final String REDO_LOG_GENERAL = "redo_log_general";

  /**
   * Returns the same literal on every call, so it can be called again as needed.
   */
  public static String getHelpBookName()
  {
    return "dbca.hs";
  }
}
