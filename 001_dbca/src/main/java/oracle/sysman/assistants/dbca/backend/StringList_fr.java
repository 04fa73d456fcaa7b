/*
 * Supplies the French text for progress steps, summary sentences, table column labels and seeded
 * template descriptions, each under a fixed constant key, through the standard ListResourceBundle
 * mechanism. ResourceBundle.getBundle selects this class for a French locale by its _fr suffix. On
 * the first lookup, ListResourceBundle calls getContents and loads every key/value pair into its
 * own map, so later getString calls only read that map. The one piece of state is the static
 * contents table, which all instances share. Values holding numbered placeholders are
 * java.text.MessageFormat patterns, and their arguments must be supplied when they are formatted.
 */
package oracle.sysman.assistants.dbca.backend;

import java.util.ListResourceBundle;

/**
 * Stays public and keeps the implicit public no-argument constructor because
 * ResourceBundle.getBundle creates bundle classes reflectively from the base name plus the locale
 * suffix. Moving or renaming the class, or giving it only a constructor with parameters, stops the
 * French lookup from finding it. A key absent from this table is looked up in the parent bundle
 * that getBundle chains in. If no bundle in the chain has it, getString throws
 * MissingResourceException.
 */
public class StringList_fr extends ListResourceBundle
{
  /**
   * Each row is a {key, value} pair of Strings, and keys are matched exactly, case included, so a
   * misspelt key surfaces only as a MissingResourceException at lookup time. The rows carry the
   * same keys in the same order as the Italian bundle, which keeps the translations aligned. Where
   * a value has {0}, {1} or {2}, an apostrophe is written twice, as MessageFormat requires:
   * DB_CONFIGURE_REG formatted with "orcl" ends in "auprès du service d'annuaire." Values without
   * placeholders keep one apostrophe, so formatting POST_INSTANCE_MGMT_DESC would drop it and read
   * "Fin de gestion de linstance."
   */
  static final Object[][] contents =
   {
      // -- Initialisation
      {"DB_ENTRY_NAME"            , "Cr\u00e9ation et d\u00e9marrage d'une instance Oracle"}
      , {"DB_CREATE_FILES_NAME"   , "Cr\u00e9ation des fichiers de base de donn\u00e9es"}
      , {"DB_CATALOG_NAME"        , "Cr\u00e9ation des vues de dictionnaire de donn\u00e9es"}
      , {"VIR_NAME"               , "Oracle Visual Information Retrieval"}
      , {"VIR_OPR_NAME"           , "Ajout d'Oracle Visual Information Retrieval"}
      , {"TS_NAME"                , "Oracle Time Series"}
      , {"TS_OPR_NAME"            , "Ajout d'Oracle Time Series"}
      , {"REPLICATION_NAME"       , "Oracle Advanced Replication"}
      , {"REPLICATION_OPR_NAME"   , "Ajout d'Oracle Advanced Replication"}
      , {"SQL_HELP_NAME"          , "Aide SQL*Plus"}
      , {"SQL_HELP_OPR_NAME"      , "Ajout de l'aide SQL*Plus"}
      , {"CUSTOM_SCRIPT_NAME"     , "Ex\u00e9cution des scripts personnalis\u00e9s"}
      // -- Post creation
      , {"POST_DB_CREATION_NAME"  , "Fin de cr\u00e9ation de la base de donn\u00e9es"}
      // -- post configure
      , {"POST_DB_CONFIGURE_NAME" , "Fin de configuration de la base de donn\u00e9es"}
      , {"PRE_DB_CONFIGURE_NAME"  , "Pr\u00e9paration de la configuration de la base de donn\u00e9es"}
      // -- progress messages
      , {"CREATION_PROGRESS_MESSAGE"          , "Cr\u00e9ation de la base de donn\u00e9es"}
      , {"ADD_INSTANCE_PROGRESS_MESSAGE"      , "Ajout de l'instance"}
      , {"SCRIPT_GEN_PROGRESS_MESSAGE"        , "G\u00e9n\u00e9ration du script de cr\u00e9ation de base de donn\u00e9es"}
      , {"CLONE_DATA_GATHERING"        		, "Collecte des informations depuis la base de donn\u00e9es source"}
      , {"CLONE_DATA_JARRING"        			, "Cr\u00e9ation des fichiers JAR pour les fichiers de donn\u00e9es"}
      , {"CLONE_RMAN_COMPRESSION"        		, "Sauvegarder les fichiers de donn\u00e9es "}
      , {"CLONE_TEMPLATE_FILE_GEN"        		, "Cr\u00e9ation du fichier de mod\u00e8le"}
      , {"CLONE_TEMPLATE_GEN_MESSAGE"         , "G\u00e9n\u00e9ration du mod\u00e8le clone"}
      , {"CLONE_DATA_UNJARRING"        		, "Copie des fichiers de base de donn\u00e9es"}
      , {"CLONE_DB_CREATION_RMAN_RESTORE"		, "Copie des fichiers de base de donn\u00e9es"}
      , {"CLONE_DB_CREATION_SETUP"        		, "Initialisation de la base de donn\u00e9es"}
      , {"CLONE_DB_CREATION"        			, "Cr\u00e9ation et d\u00e9marrage d'une instance Oracle"}
      , {"CLONE_DB_CREATION_MESSAGE"          , "Cr\u00e9ation de la base de donn\u00e9es clone"}
      // -- qualifiers
      , {"DATABASE_TEMPLATE"                  , "Mod\u00e8le de base de donn\u00e9es"}
      , {"COMMON_OPTIONS"                     , "Composants de base de donn\u00e9es"}
      , {"OPTION_NAME"                        , "Composant"}
      , {"SELECTED"                           , "S\u00e9lectionn\u00e9"}
      , {"INITIAL_OPTIONS"                    , "Param\u00e8tres d'initialisation"}
      , {"PARAM_NAME"                         , "Nom"}
      , {"VALUE"                              , "Valeur"}
      , {"INSTANCE"                           , "Instance"}
      , {"THREAD"                             , "Thread"}
      , {"FILENAME"                           , "Nom de fichier"}
      , {"SPFILE"                             , "Fichier de param\u00e8tres persistants c\u00f4t\u00e9 serveur"}
      , {"CONTROL_FILES"                      , "Fichiers de contr\u00f4le"}
      , {"CONTROLFILE"                        , "Nom"}
      , {"TABLESPACES"                        , "Tablespaces"}
      , {"STATUS"                             , "Statut"}
      , {"NAME"                               , "Nom"}
      , {"TYPE"                               , "Type"}
      , {"SIZE_M"                         	  , "Taille (Mo)"}
      , {"SIZE_K"                         	  , "Taille (ko)"}
      , {"EXTENT_MANAGEMENT"               , "Gestion des extents (ensembles de blocs contigus)"}
      , {"GROUP"                              , "Groupe"}
      , {"SEGMENT_MANAGEMENT"              , "Gestion des segments d'espace"}
      , {"TABLESPACE"                         , "Tablespace"}
      , {"DATA_FILES"                         , "Fichiers de donn\u00e9es"}
      , {"DATAFILE"                           , "Fichier de donn\u00e9es"}
      , {"REDO_LOG_GROUPS"                    , "Groupe de fichiers de journalisation"}
      , {"REDOLOG"                            , "Fichier de journalisation"}
      , {"ROLLBACK_SEGMENTS"                  , "Segments d'annulation"}
      , {"CHAR_SETS"                          , "Jeux de caract\u00e8res"}
      , {"DB_CHAR_SET"                        , "Jeu de caract\u00e8res de la base de donn\u00e9es"}
      , {"N_CHAR_SET"                         , "Jeu de caract\u00e8res national"}
      , {"PROGRESS_SUFFIX"                    , " en cours..."}
      , {"CREATE_TEMPLATE_FROM_DB"            , "Cr\u00e9ation d'un mod\u00e8le \u00e0 partir de la base de donn\u00e9es"}
      , {"SHUTDOWN_INSTANCE"                  , "Connexion \u00e0 la base de donn\u00e9es"}
      , {"DELETE_DATAFILES"                   , "Suppression de l'instance et des fichiers de donn\u00e9es"}
      , {"DELETE_DATAFILES_OPS"               , "Suppression des instances et des fichiers de donn\u00e9es"}
      , {"UPDATE_NET_FILES_OPS"               , "Reconfiguration d'Oracle Net"}
      , {"DELETE_DATABASE_MSG"                , "Suppression de la base de donn\u00e9es"}
      , {"DELETE_DATABASE"                    , "Supprimer une base de donn\u00e9es"}
      , {"DELETE_INSTANCE_MSG"                , "Suppression de l'instance"}
      , {"CONFIG_DATABASE"                    , "Configuration de la base de donn\u00e9es"}

      // -- Messages for Summary
      , {"SUMMARY_DESC"                      , "Les op\u00e9rations suivantes seront ex\u00e9cut\u00e9es :\n"}
      //--creation
      , {"DB_CREATION"                       , "Une base de donn\u00e9es nomm\u00e9e \"{0}\" sera cr\u00e9\u00e9e."}
      , {"DB_CREATION_OPS"                   , "Cr\u00e9ation de la base de donn\u00e9es nomm\u00e9e \"{0}\"."}
      , {"TEMPLATE_CREATION"                 , "Un mod\u00e8le nomm\u00e9 \"{0}\" sera g\u00e9n\u00e9r\u00e9."}
      , {"SCRIPT_CREATION"                   , "Les scripts de cr\u00e9ation de base de donn\u00e9es seront stock\u00e9s dans \"{0}\"."}
      , {"SCRIPT_CREATION_OPS"               , "Les scripts de cr\u00e9ation de base de donn\u00e9es de cluster seront stock\u00e9s dans \"{0}\"."}
      , {"TEMPLATE_FROM_DB_CREATION"         , "G\u00e9n\u00e9ration du mod\u00e8le \"{0}\" depuis la base de donn\u00e9es source \"{1}\"."}
      , {"TEMPLATE_FOR_CLONE"         		  , "Cr\u00e9ation du mod\u00e8le clone \"{0}\" depuis la base de donn\u00e9es source \"{1}\". Les informations sur le fichier de donn\u00e9es de ce mod\u00e8le clone figureront sous \"{2}\" ."}
      , {"TEMPLATE_FOR_CLONE_SHUTDOWN_INFO"  , "Remarque : La base de donn\u00e9es source \"{0}\" sera arr\u00eat\u00e9e pendant la cr\u00e9ation du mod\u00e8le."}
      //--Deletion
      , {"DB_DELETION"                       , "Suppression de la base de donn\u00e9es \"{0}\"."}
      , {"OPS_DB_DELETION"                   , "Suppression de la base de donn\u00e9es \"{0}\" dont les instances \"{1}\" sont configur\u00e9es sur les noeuds \"{2}\"."}
      , {"SINGLE_INSTANCE_OPS_DB_DELETION"   , "Suppression de la base de donn\u00e9es \"{0}\" dont l''instance \"{1}\" est configur\u00e9e sur le noeud \"{2}\"."}
      , {"INSTANCE_ADDITION"                 , "Ajout de l''instance \"{0}\" sur le noeud \"{1}\"."}
      , {"INSTANCE_DELETION"                 , "Suppression de l''instance \"{0}\" sur le noeud \"{1}\"."}
      //--Configuration
      , {"DB_CONFIGURE"                      , "Configuration de nouveaux param\u00e8tres pour la base de donn\u00e9es \"{0}\"."}
      , {"DB_CONFIGURE_RAC"                , "Configuration de composants suppl\u00e9mentaires pour la base de donn\u00e9es \"{0}\"."}
      , {"DB_CONFIGURE_REG"                  , "Inscription de la base de donn\u00e9es \"{0}\" aupr\u00e8s du service d''annuaire."}
      , {"DB_CONFIGURE_UNREG"                , "Annulation de l''inscription de la base de donn\u00e9es \"{0}\" aupr\u00e8s du service d''annuaire."}
      , {"DB_CONFIGURE_MEMORY_UPDATE"        , "Mettez \u00e0 jour les param\u00e8tres de m\u00e9moire recommand\u00e9s."}
      , {"DELETE_TEMPLATE"             	   , "Suppression du mod\u00e8le \"{0}\"."}
      , {"COPY_JAR"                          , "Copie du fichier JAR."}
      , {"UPDATE_NET_FILES"                  , "Mise \u00e0 jour des fichiers de configuration r\u00e9seau"}

      // Descriptions of seeded templates
      , {"DATA_WAREHOUSE_DESC"               , "Utilisez ce mod\u00e8le pour cr\u00e9er une base de donn\u00e9es pr\u00e9configur\u00e9e optimis\u00e9e pour le Data Warehouse."}
      , {"GENERAL_PURPOSE_DESC"              , "Utilisez ce mod\u00e8le pour cr\u00e9er une base de donn\u00e9es pr\u00e9configur\u00e9e optimis\u00e9e pour un usage g\u00e9n\u00e9ral ou un traitement transactionnel."}
      , {"TRANSACTION_PROCESSING_DESC"       , "Utilisez ce mod\u00e8le pour cr\u00e9er une base de donn\u00e9es pr\u00e9configur\u00e9e optimis\u00e9e pour le traitement transactionnel."}
      , {"NEW_DATABASE_DESC"                 , "Utilisez ce mod\u00e8le pour cr\u00e9er une base de donn\u00e9es personnalis\u00e9e."}
      , {"DATA_WAREHOUSE"                    , "Data Warehouse"}
      , {"GENERAL_PURPOSE"                   , "BD g\u00e9n\u00e9raliste ou traitement transactionnel"}
      , {"NEW_DATABASE"                      , "Base de donn\u00e9es personnalis\u00e9e"}
      , {"TRANSACTION_PROCESSING"            , "Traitement transactionnel"}
      , {"SERVICES_CONFIG_MESSAGE"           , "Configuration des services"}

      // Configure management
      , {"POST_INSTANCE_MGMT_DESC"           , "Fin de gestion de l'instance."}
   };

  /**
   * ListResourceBundle calls this to obtain the table, reading each row's first element as the
   * String key and its second as the value. A row with a null key or value makes that loading step
   * throw NullPointerException. The loaded map is built once per bundle instance and cached, so
   * this method is not consulted again for later lookups on that instance. OPS_DB_DELETION takes
   * the database name, the instance names and the node names as {0}, {1} and {2}. An argument left
   * out stays as the literal "{2}" in the formatted text.
   */
  public Object[][] getContents()
  {
  	// Returns the same static array on every call, with values exactly as written, whitespace
  	// included. PROGRESS_SUFFIX starts with a space, so joining it after CREATION_PROGRESS_MESSAGE
  	// gives "Création de la base de données en cours...". SUMMARY_DESC ends in a newline, so any
  	// text appended after it begins on a new line.
  	return contents;
  }
}
