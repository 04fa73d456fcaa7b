/*
 * Supplies the English key-value table of a ListResourceBundle: the Java ResourceBundle machinery
 * calls getContents, builds its lookup map from the two-element rows, and answers getString from
 * that map. A locale bundle such as StringList_de is searched first, and a key it lacks falls
 * through to this base class, so a key added here is still found in every locale until it is
 * translated. Values holding {0}, {1} or {2} are in java.text.MessageFormat pattern syntax and
 * take database, instance, node, template or path names as arguments, in the order their numbers
 * give.
 */
package oracle.sysman.assistants.dbca.backend;

import java.util.ListResourceBundle;

/**
 * English strings of this package's StringList bundle (step names, progress titles, summary
 * texts, template names). It is the base of StringList_de, StringList_fr and the other locale
 * files, and holds the same keys with the same message arguments.
 */
public class StringList extends ListResourceBundle
{
  /**
   * Each row is {key, value}. Lookup is case-sensitive, and ListResourceBundle throws
   * NullPointerException for a null key or value and keeps the later row when a key repeats.
   * Several keys share the same text, such as CLONE_DATA_UNJARRING and
   * CLONE_DB_CREATION_RMAN_RESTORE, so one can be reworded without changing the other.
   * OPS_DB_DELETION formatted with "orcl", "orcl1, orcl2" and "node1, node2" gives: Deleting the
   * database "orcl" with the instances "orcl1, orcl2" configured on the nodes "node1, node2". In a
   * value that takes arguments, MessageFormat reads a lone apostrophe as a quote, so an apostrophe
   * must be written twice.
   */
  static final Object[][] contents =
  {
      // -- Initialisation
      {"DB_ENTRY_NAME"                    , "Creating and starting the instance"}
      , {"DB_CREATE_FILES_NAME"           , "Creating database files"}
      , {"DB_CATALOG_NAME"                , "Creating data dictionary views"}
      , {"VIR_NAME"                       , "Visual Information Retrieval"}
      , {"VIR_OPR_NAME"                   , "Adding Visual Information Retrieval"}
      , {"TS_NAME"                        , "Time Series"}
      , {"TS_OPR_NAME"                    , "Adding Time Series"}
      , {"REPLICATION_NAME"               , "Advanced Replication"}
      , {"REPLICATION_OPR_NAME"           , "Adding Advanced Replication"}
      , {"SQL_HELP_NAME"                  , "SQL*Plus help"}
      , {"SQL_HELP_OPR_NAME"              , "Adding SQL*Plus help"}
      , {"CUSTOM_SCRIPT_NAME"             , "Running custom scripts"}
      // -- Post creation
      , {"POST_DB_CREATION_NAME"          , "Completing database creation"}
      // -- post configure
      , {"POST_DB_CONFIGURE_NAME"         , "Completing database configuration"}
      , {"PRE_DB_CONFIGURE_NAME"          , "Preparing to configure the database"}
      // -- progress messages
      , {"CREATION_PROGRESS_MESSAGE"      , "Creating the database"}
      , {"ADD_INSTANCE_PROGRESS_MESSAGE"  , "Adding the instance"}
      , {"SCRIPT_GEN_PROGRESS_MESSAGE"    , "Generating the database creation scripts"}
      , {"CLONE_DATA_GATHERING"           , "Gathering information from the source database"}
      , {"CLONE_DATA_JARRING"             , "Creating the archive of the datafiles"}
      , {"CLONE_RMAN_COMPRESSION"         , "Backing up the datafiles"}
      , {"CLONE_TEMPLATE_FILE_GEN"        , "Creating the template file"}
      , {"CLONE_TEMPLATE_GEN_MESSAGE"     , "Generating the seed template"}
      , {"CLONE_DATA_UNJARRING"           , "Copying database files"}
      , {"CLONE_DB_CREATION_RMAN_RESTORE" , "Copying database files"}
      , {"CLONE_DB_CREATION_SETUP"        , "Initializing the database"}
      , {"CLONE_DB_CREATION"              , "Creating and starting the instance"}
      , {"CLONE_DB_CREATION_MESSAGE"      , "Creating the database from the seed template"}
      // -- qualifiers
      , {"DATABASE_TEMPLATE"              , "Database Template"}
      , {"COMMON_OPTIONS"                 , "Database Components"}
      , {"OPTION_NAME"                    , "Component"}
      , {"SELECTED"                       , "Selected"}
      , {"INITIAL_OPTIONS"                , "Initialization Parameters"}
      , {"PARAM_NAME"                     , "Name"}
      , {"VALUE"                          , "Value"}
      , {"INSTANCE"                       , "Instance"}
      , {"THREAD"                         , "Thread"}
      , {"FILENAME"                       , "File Name"}
      , {"SPFILE"                         , "Server Parameter File"}
      , {"CONTROL_FILES"                  , "Control Files"}
      , {"CONTROLFILE"                    , "Name"}
      , {"TABLESPACES"                    , "Tablespaces"}
      , {"STATUS"                         , "Status"}
      , {"NAME"                           , "Name"}
      , {"TYPE"                           , "Type"}
      , {"SIZE_M"                         , "Size (M)"}
      , {"SIZE_K"                         , "Size (K)"}
      , {"EXTENT_MANAGEMENT"              , "Extent Management"}
      , {"GROUP"                          , "Group"}
      , {"SEGMENT_MANAGEMENT"             , "Segment Space Management"}
      , {"TABLESPACE"                     , "Tablespace"}
      , {"DATA_FILES"                     , "Datafiles"}
      , {"DATAFILE"                       , "Datafile"}
      , {"REDO_LOG_GROUPS"                , "Redo Log Groups"}
      , {"REDOLOG"                        , "Redo Log File"}
      , {"ROLLBACK_SEGMENTS"              , "Rollback Segments"}
      , {"CHAR_SETS"                      , "Character Sets"}
      , {"DB_CHAR_SET"                    , "Database Character Set"}
      , {"N_CHAR_SET"                     , "National Character Set"}
      , {"PROGRESS_SUFFIX"                , " in progress..."}
      , {"CREATE_TEMPLATE_FROM_DB"        , "Creating a template from the database"}
      , {"SHUTDOWN_INSTANCE"              , "Connecting to the database"}
      , {"DELETE_DATAFILES"               , "Deleting the instance and datafiles"}
      , {"DELETE_DATAFILES_OPS"           , "Deleting the instances and datafiles"}
      , {"UPDATE_NET_FILES_OPS"           , "Updating the network configuration"}
      , {"DELETE_DATABASE_MSG"            , "Deleting the database"}
      , {"DELETE_DATABASE"                , "Delete a Database"}
      , {"DELETE_INSTANCE_MSG"            , "Deleting the instance"}
      , {"CONFIG_DATABASE"                , "Configuring the database"}

      // -- Messages for Summary
      , {"SUMMARY_DESC"                   , "The following operations will be performed:\n"}
      //--creation
      , {"DB_CREATION"                    , "A database called \"{0}\" will be created."}
      , {"DB_CREATION_OPS"                , "Creating the cluster database called \"{0}\"."}
      , {"TEMPLATE_CREATION"              , "A template called \"{0}\" will be generated."}
      , {"SCRIPT_CREATION"                , "The database creation scripts will be stored in \"{0}\"."}
      , {"SCRIPT_CREATION_OPS"            , "The cluster database creation scripts will be stored in \"{0}\"."}
      , {"TEMPLATE_FROM_DB_CREATION"      , "Generating the template \"{0}\" from the source database \"{1}\"."}
      , {"TEMPLATE_FOR_CLONE"             , "Creating the seed template \"{0}\" from the source database \"{1}\". The datafile information of this seed template will be stored in \"{2}\"."}
      , {"TEMPLATE_FOR_CLONE_SHUTDOWN_INFO" , "Note: The source database \"{0}\" will be shut down while the template is created."}
      //--Deletion
      , {"DB_DELETION"                    , "Deleting the database \"{0}\"."}
      , {"OPS_DB_DELETION"                , "Deleting the database \"{0}\" with the instances \"{1}\" configured on the nodes \"{2}\"."}
      , {"SINGLE_INSTANCE_OPS_DB_DELETION" , "Deleting the database \"{0}\" with the instance \"{1}\" configured on the node \"{2}\"."}
      , {"INSTANCE_ADDITION"              , "Adding the instance \"{0}\" on the node \"{1}\"."}
      , {"INSTANCE_DELETION"              , "Deleting the instance \"{0}\" on the node \"{1}\"."}
      //--Configuration
      , {"DB_CONFIGURE"                   , "Configuring new settings for the database \"{0}\"."}
      , {"DB_CONFIGURE_RAC"               , "Configuring additional components for the database \"{0}\"."}
      , {"DB_CONFIGURE_REG"               , "Registering the database \"{0}\" with the directory service."}
      , {"DB_CONFIGURE_UNREG"             , "Unregistering the database \"{0}\" from the directory service."}
      , {"DB_CONFIGURE_MEMORY_UPDATE"     , "Updating the recommended memory parameters."}
      , {"DELETE_TEMPLATE"                , "Deleting the template \"{0}\"."}
      , {"COPY_JAR"                       , "Copying the datafile archive."}
      , {"UPDATE_NET_FILES"               , "Updating the network configuration files"}

      // Descriptions of seeded templates
      , {"DATA_WAREHOUSE_DESC"            , "Use this template to create a preconfigured database optimized for data warehousing."}
      , {"GENERAL_PURPOSE_DESC"           , "Use this template to create a preconfigured database optimized for general purpose or transaction processing usage."}
      , {"TRANSACTION_PROCESSING_DESC"    , "Use this template to create a preconfigured database optimized for transaction processing."}
      , {"NEW_DATABASE_DESC"              , "Use this template to create a custom database."}
      , {"DATA_WAREHOUSE"                 , "Data Warehouse"}
      , {"GENERAL_PURPOSE"                , "General Purpose or Transaction Processing"}
      , {"NEW_DATABASE"                   , "Custom Database"}
      , {"TRANSACTION_PROCESSING"         , "Transaction Processing"}
      , {"SERVICES_CONFIG_MESSAGE"        , "Configuring services"}

      // Configure management
      , {"POST_INSTANCE_MGMT_DESC"        , "Completing instance management."}
  };

  /**
   * Called by ListResourceBundle the first time the bundle is asked for a key or for its key set;
   * after that, the lookup map built from these rows serves every getString, getObject and getKeys
   * call. If a key is missing both here and in the locale bundle, getString throws
   * MissingResourceException, so any code that asks for a new key needs a row for it in this
   * table. A locale subclass that returns fewer rows still works, because the parent chain ends at
   * this class.
   */
  public Object[][] getContents()
  {
    // Returns the static array itself, which every instance shares, rather than a copy. The lookup
    // map is filled from it only once per bundle object, and ResourceBundle.getBundle caches
    // bundle objects, so later lookups through a cached bundle do not see rows changed at run time
    // after its first lookup.
    return contents;
  }
}
