package oracle.sysman.assistants.dbca.ui;

import java.util.ListResourceBundle;

/**
 * Only getContents needs overriding, because ListResourceBundle does the key lookup over the table
 * it returns; a key missing here makes ResourceBundle try the parent bundle before it throws
 * MissingResourceException.
 */
public class StringList_fr extends ListResourceBundle
{

  /**
   * Each inner array is one entry: element 0 is the String key and element 1 is the French value,
   * and ListResourceBundle needs exactly this two-column shape. Values that contain placeholders
   * such as {0} or {1} are MessageFormat patterns, so a literal apostrophe in them is written as
   * two apostrophes. For example, the Java literal d\'\'instance is the text d''instance, and
   * formatting prints d'instance. A single apostrophe in such a pattern would start a quoted
   * section and leave the following placeholder unreplaced. Values with no placeholder keep one
   * apostrophe. Long texts are joined with + and may contain \n line breaks for multi-line labels.
   */
  static final Object[][] contents =
{
  { "DBCA_TITLE", "Assistant Configuration de base de donn\u00e9es" },

  // Database Types
  { "OLTP", "Traitement des transactions en ligne (OLTP)" },
  { "MULTIPURPOSE", "Usages multiples" },
  { "DATA_WAREHOUSE", "Data Warehouse" },

  // Cluster Database Option Page
  { "WELCOME_OPS_PAGE_TITLE", "Bienvenue" },
  {"WELCOME_OPS_PAGE_DESC", "Bienvenue dans l'assistant Configuration de base de donn\u00e9es pour Oracle Real Application Clusters.\n\n"+
                            "Cet assistant vous aide \u00e0 cr\u00e9er, configurer ou supprimer une base de donn\u00e9es de cluster, et \u00e0 g\u00e9rer des mod\u00e8les de base de donn\u00e9es. Il vous permet \u00e9galement d\'ajouter et de supprimer des instances de base de donn\u00e9es de cluster.\n\n"+
                            "S\u00e9lectionnez le type de base de donn\u00e9es que vous souhaitez cr\u00e9er ou administrer :"},
  { "OPS_RADIO", "Base de donn\u00e9es Oracle Real Application Clusters (RAC)" },
  { "RAC_ONE_RADIO", "Base de donn\u00e9es Oracle RAC One Node" },
  { "NON_OPS_RADIO", "Base de donn\u00e9es mono-instance Oracle" },

  // Database Instance Operations
  { "DB_INSTANCE_MGMT_OPERATION", "Gestion des instances" },

  // OPS Instance Management Page
  { "INSTANCE_MGMT_PAGE_TITLE", "Gestion des instances" },
  { "INSTANCE_MGMT_PAGE_DESC", "S\u00e9lectionnez l'op\u00e9ration de gestion d'instance que vous voulez ex\u00e9cuter :" },
  { "INSTANCE_CREATE_OPERATION", "Ajouter une instance" },
  { "INSTANCE_DELETE_OPERATION", "Supprimer une instance" },

  // OPS Database List Page
  { "ACTIVE", "actif" },
  { "INACTIVE", "inactif" },
  { "DATABASE_LIST_PAGE_TITLE", "Liste des bases de donn\u00e9es de cluster" },

  // Secure Configuration Page
  { "SECURE_CONFIG_PAGE_TITLE", "Param\u00e8tres de s\u00e9curit\u00e9" },

  // Instance List Page
  { "INSTANCE_LIST_PAGE_TITLE", "Liste des instances de base de donn\u00e9es de cluster" },
  { "OPS_INSTANCE_LIST_DELETE_PAGE_DESC", "S\u00e9lectionnez l\'\'instance \u00e0 supprimer dans la liste des instances de la base de donn\u00e9es de cluster \"{0}\"" },
  { "OPS_INSTANCE_LIST_ADD_PAGE_DESC", "Cliquez sur Suivant pour ajouter une nouvelle instance. La liste ci-dessous indique le nom des instances existantes pour la base de donn\u00e9es de cluster \"{0}\"." },

  // Instance Selection Page
  { "DELETE_OPS_DATABASE_PAGE_DESC", "S\u00e9lectionnez une base de donn\u00e9es de cluster active pour supprimer une instance." },

  // Instance Name Page
  { "OPS_INSTANCE_ADD_PAGE_TITLE", "Attribution d\'un nom \u00e0 l\'instance et s\u00e9lection d\'un noeud" },
  { "OPS_INSTANCE_ADD_PAGE_DESC_DEFAULT", "Le nom d\'\'instance par d\u00e9faut est \"{0}\". Modifiez le nom d\'\'instance au besoin, s\u00e9lectionnez le noeud sur lequel ajouter l\'\'instance, puis cliquez sur Suivant." },
  { "OPS_INSTANCE_ADD_PAGE_DESC", "Saisissez le nom de l'instance, s\u00e9lectionnez le noeud sur lequel ajouter l'instance, puis cliquez sur Suivant." },
  { "ADD_OPS_DATABASE_PAGE_DESC", "S\u00e9lectionnez une base de donn\u00e9es de cluster active pour ajouter une instance." },
  { "OPS_USER_PASSWD_DESC", "Indiquez un utilisateur disposant des privil\u00e8ges syst\u00e8me SYSDBA" },

  // Node List Page
  { "OPS_NODE_LIST_PAGE_TITLE", "S\u00e9lection du noeud" },
  { "OPS_NODE_LIST_PAGE_DESC", "S\u00e9lectionnez les noeuds sur lesquels vous souhaitez cr\u00e9er la base de donn\u00e9es de cluster. Le noeud local \"{0}\" sera toujours utilis\u00e9, m\u00eame s\'\'il n\'\'est pas s\u00e9lectionn\u00e9." },
  { "RAC_ONE_NODE_LIST_PAGE_DESC", "S\u00e9lectionnez les noeuds candidats sur lesquels vous souhaitez cr\u00e9er la base de donn\u00e9es RAC One Node. Le noeud local \"{0}\" sera toujours utilis\u00e9, m\u00eame s\'\'il n\'\'est pas s\u00e9lectionn\u00e9." },
  { "OPS_NODE_LIST_PAGE_NOTE", "DBCA est incapable d\'\'extraire \u00e0 partir de l\'\'inventaire la liste de noeuds pour le r\u00e9pertoire d\'\'origine Oracle Home \"{0}\". S\u00e9lectionnez uniquement les noeuds sur lesquels est install\u00e9 ce r\u00e9pertoire d\'\'origine. " },
  { "ASM_DG_NODE_LIST_PAGE_DESC", "S\u00e9lectionnez les noeuds pour lesquels vous voulez g\u00e9rer les groupes de disques ASM. Le noeud local \"{0}\" sera toujours utilis\u00e9, m\u00eame s\'\'il n\'\'est pas s\u00e9lectionn\u00e9." },

  // OPS SID
  { "OPS_SID_LABEL", "Pr\u00e9fixe de SID :" },
  { "OPS_SID_DESC", "Une base de donn\u00e9es est r\u00e9f\u00e9renc\u00e9e par une instance Oracle sur chaque noeud de base de donn\u00e9es de cluster. Indiquez le pr\u00e9fixe \u00e0 utiliser pour nommer les instances de base de donn\u00e9es de cluster." },

    // Service Name
  { "SERV_LABEL", "Nom de service :" },
  { "SERV_DESC_LABEL",  "Le nom du service de base de donn\u00e9es est utilis\u00e9 par des applications pour la connexion \u00e0 la base de donn\u00e9es RAC One Node." },

  // Initialization Parameters for Instance
  { "INIT_PARAMS_INSTANCE_LABEL", "Instance" },

  // Instance Management Option
  { "INSTANCE_MGMT_OPTION_TITLE", "Options de gestion d\'instance" },
  { "INSTANCE_MGMT_OPTION_PAGE_DESC", "S\u00e9lectionnez les options de gestion d\'instance de votre choix parmi les suivantes :" },
  { "GENERATE_ADD_INSTANCE_SCRIPTS", "G\u00e9n\u00e9rer des scripts d\'ajout d\'instance" },
  { "GENERATE_DELETE_INSTANCE_SCRIPTS", "G\u00e9n\u00e9rer des scripts de suppression d\'instance" },

  // OPS Summary
  { "OPS_SUMMARY_DESC", "Une base de donn\u00e9es de cluster va \u00eatre cr\u00e9\u00e9e avec les param\u00e8tres suivants :" },
  { "ADD_INSTANCE_SUMMARY_DESC", "L\'op\u00e9ration d\'ajout d\'instance suivante sera ex\u00e9cut\u00e9e." },
  { "DELETE_DATABASE_SUMMARY_DESC", "L\'op\u00e9ration de suppression de base de donn\u00e9es suivante sera ex\u00e9cut\u00e9e." },
  { "DELETE_INSTANCE_SUMMARY_DESC", "L\'op\u00e9ration de suppression d\'instance suivante sera ex\u00e9cut\u00e9e." },
  { "OPS_SUMMARY_TITLE", "Assistant Configuration de base de donn\u00e9es : R\u00e9capitulatif" },
  { "OPS_DETAILS_TITLE", "Assistant Configuration de base de donn\u00e9es : D\u00e9tails du mod\u00e8le" },
  { "OPS_SUMMARY_TITLE_ON_PAGE", "R\u00e9capitulatif" },

  // Node Selection
  { "SELECT_ALL_NODES", "Tout s\u00e9lectionner" },
  { "DESELECT_ALL_NODES", "Tout d\u00e9s\u00e9lectionner" },

  // Delete Database
  { "OPS_DELETE_DATABASE_DESC_STRING", "S\u00e9lectionnez la base de donn\u00e9es de cluster que vous souhaitez supprimer. Toutes les instances de la base de donn\u00e9es s\u00e9lectionn\u00e9e seront supprim\u00e9es." },

  // Database Selection
  { "DATABASE_SELECTION", "S\u00e9lectionner" },
  { "DATABASE_NAME_LABEL", "Nom de base de donn\u00e9es" },
  { "DATABASE_TYPE_LABEL", "Statut" },
  { "DATABASE_CONF_TYPE", "Type de configuration" },
  { "LOCAL_INST_STATUS", "Statut de l'instance locale" },
  { "RUNNING",  "En cours d'ex\u00e9cution" },
  { "NOT_RUNNING", "Arr\u00eat\u00e9" },

  // Welcome Page
  { "WELCOME_PAGE_TITLE", "Bienvenue" },
  {"WELCOME_PAGE_DESC", "Bienvenue dans l'assistant Configuration de base de donn\u00e9es pour bases Oracle.\n\n"+
                        "Cet assistant vous permet de cr\u00e9er une base de donn\u00e9es, de configurer des options pour une base existante, de supprimer une base de donn\u00e9es et de g\u00e9rer des mod\u00e8les de base de donn\u00e9es."},
  // DB Operation Selection Page
  { "DB_OPERATIONS_PAGE_TITLE", "Op\u00e9rations" },
  { "DB_OPERATIONS_PAGE_DESC", "S\u00e9lectionnez l\'op\u00e9ration que vous voulez effectuer :" },
  { "DB_CREATE_OPERATION", "Cr\u00e9er une base de donn\u00e9es" },
  { "DB_CONFIGURE_OPERATION", "Configurer les options de base de donn\u00e9es" },
  { "DB_DELETE_OPERATION", "Supprimer une base de donn\u00e9es" },
  { "DB_TEMPLATE_MGMT_OPERATION", "G\u00e9rer les mod\u00e8les" },

  // ASM Disk GRoup operation
  { "ASM_DG_CONFIG_OPERATION", "Configurer Automatic Storage Management" },

  // Template Selection Page
  { "TEMPLATE_PAGE_TITLE", "Mod\u00e8les de base de donn\u00e9es" },

  {"TEMPLATE_PAGE_DESC", "Mod\u00e8les avec fichiers de donn\u00e9es contenant des bases de donn\u00e9es pr\u00e9cr\u00e9\u00e9es. "+
                         "Ils vous permettent de cr\u00e9er une base de donn\u00e9es en quelques minutes, plut\u00f4t qu\'en une heure ou plus. "+
                         "N\'utilisez les mod\u00e8les sans fichiers de donn\u00e9es que si n\u00e9cessaire, tel que lorsque vous devez modifier des attributs comme la taille de bloc, "+
                         "qui ne peut pas \u00eatre modifi\u00e9e apr\u00e8s la cr\u00e9ation de la base de donn\u00e9es." },
  { "TEMPLATE_CREATE_PAGE_DESC", "S\u00e9lectionnez un mod\u00e8le source pour cr\u00e9er le nouveau mod\u00e8le :" },
  { "TEMPLATE_DELETE_PAGE_DESC", "S\u00e9lectionnez le mod\u00e8le \u00e0 supprimer dans la liste suivante :" },
  { "SELECT_A_TEMPLATE_MSG", "S\u00e9lectionnez un mod\u00e8le dans la liste des mod\u00e8les disponibles." },
  { "TEMPLATE_SELECTION", "S\u00e9lectionner" },
  { "TEMPLATE_TYPE_LABEL", "Inclut les fichiers de donn\u00e9es" },
  { "TEMPLATE_NAME_LABEL", "Mod\u00e8le" },
  { "SHOW_DETAILS_BUTTON", "Afficher les d\u00e9tails..." },
  { "PRE_DEFINED", "(pr\u00e9d\u00e9fini)" },

  // DB Name Page
  { "DB_NAME_PAGE_TITLE", "Identification de la base de donn\u00e9es" },
  { "DB_NAME_PAGE_DESC", "Fournissez les informations suivantes sur la base de donn\u00e9es :" },

  // DB Global Name
  { "GDB_NAME_DESC", "Une base de donn\u00e9es Oracle est identifi\u00e9e de fa\u00e7on unique par un nom global de base de donn\u00e9es sous la forme \"nom.domaine\"." },
  { "GDB_NAME_LABEL", "Nom global de base de donn\u00e9es :" },

  // DB Name
  { "DB_NAME", "Nom de base de donn\u00e9es :" },

  // DB Domain
  { "DB_DOMAIN", "Domaine de base de donn\u00e9es :" },

  // SID
  { "SID_DESC", "Une base de donn\u00e9es est r\u00e9f\u00e9renc\u00e9e par au moins une instance Oracle qui est identifi\u00e9e de fa\u00e7on unique sur cet ordinateur par un identificateur syst\u00e8me (SID) Oracle." },
  { "SID_LABEL", "SID :" },

  // Database Information
  { "DATABASE_INFO_GROUP", "Informations sur la base de donn\u00e9es" },

  // Database Credentials
  { "DATABASE_CREDENTIAL_GROUP", "informations d\'identification et de connexion de la base de donn\u00e9es" },
  { "USER_PASSWORD_LABEL", "Mot de passe {0} :" },
  { "CONFIRM_PASSWORD_LABEL", "Confirmation du mot de passe {0} :" },

  //Database Content Page
  { "DB_OPTION_PAGE_TITLE", "Contenu de la base de donn\u00e9es" },

  //Database Options Tab
  { "DB_OPTION_TAB_TITLE",  "Composants de base de donn\u00e9es" },

  //Custom Script Tab
  { "CUSTOM_SCRIPT_TAB_TITLE",  "Scripts personnalis\u00e9s" },

  //Plug-in Tablespace Tab
  { "PLUGIN_TBS_TAB_TITLE",  "Sch\u00e9mas \u00e9chantillon" },

  // Useful Database Options
  { "DB_OPTION_TAB_DESC", "S\u00e9lectionnez les composants que vous souhaitez configurer et utiliser avec votre base de donn\u00e9es. "+
                          "Indiquez le tablespace dans lequel vous voulez que r\u00e9side le composant." },

  //Clone Database Option
  { "DB_OPTION_TAB_CLONE_DB_DESC", "Les sch\u00e9mas \u00e9chantillon illustrent l\'\'utilisation d\'\'une structure en couches et sont utilis\u00e9s par certains programmes de d\u00e9monstration. "+
                                   "Si vous installez ces exemples, votre base de donn\u00e9es contiendra les sch\u00e9mas suivants : Human Resources, Order Entry, Online Catalog, Product Media, Information Exchange et Sales History. "+
                                   "Cette op\u00e9ration cr\u00e9era \u00e9galement un tablespace nomm\u00e9 {0}. La taille de ce tablespace sera d\'\'environ {1} Mo.\n\n"+
                                   "Indiquez si vous souhaitez ou non ajouter les sch\u00e9mas \u00e9chantillon \u00e0 votre base de donn\u00e9es." },

  //Custom Scripts Options
  { "CUSTOM_SCRIPT_TAB_DESC", "Indiquez les scripts SQL que vous souhaitez ex\u00e9cuter apr\u00e8s la cr\u00e9ation de la base de donn\u00e9es. "+
                         "Ces scripts sont ex\u00e9cut\u00e9s dans l\'ordre ci-dessous." },
  { "NO_CUSTOM_SCRIPT", "Aucun script \u00e0 ex\u00e9cuter" },
  { "RUN_CUSTOM_SCRIPT", "Ex\u00e9cuter les scripts suivants" },
  { "CUSTOM_SCRIPT_NAME", "Nom de script" },
  { "ADD_SCRIPT", "Ajouter..." },
  { "ADD_SCRIPT_DLG_TITLE", "S\u00e9lectionner un script SQL" },
  { "CREATE_NEW_TABLESPACE",  "<Cr\u00e9er nouveau>" },

  // Database Connection Mode Page
  { "DB_CONN_PAGE_TITLE", "Mode de connexion" },
  { "CONF_MTS_PARAMETERS", "Modifier les param\u00e8tres de serveur partag\u00e9..." },
  { "SHARED_SERVER_DLG_TITLE", "Modifier les param\u00e8tres de serveur partag\u00e9" },

  // Database Connection Mode
  { "DB_CONN_DESC", "S\u00e9lectionnez le mode de fonctionnement par d\u00e9faut de votre base de donn\u00e9es :" },
  { "DEDICATED_CONN_RADIO", "Mode serveur d\u00e9di\u00e9" },
  { "SHARED_CONN_RADIO", "Mode serveur partag\u00e9" },

  // Dedicated Server Mode
  { "DEDICATED_CONN_DESC", "Pour chacune des connexions client, la base de donn\u00e9es affectera une ressource unique propre \u00e0 ce client. Faites appel \u00e0 ce mode lorsque vous pr\u00e9voyez un nombre total de connexions client restreint ou si les clients effectuent des demandes r\u00e9p\u00e9t\u00e9es et longues \u00e0 ex\u00e9cuter." },

  // Shared Server Mode
  { "SHARED_CONN_DESC", "Plusieurs connexions client partagent un pool de ressources affect\u00e9 \u00e0 la base de donn\u00e9es. "+
                        "Utilisez ce mode lorsqu\'un nombre important d\'utilisateurs doit se connecter simultan\u00e9ment \u00e0 la base de donn\u00e9es tout en utilisant efficacement les ressources syst\u00e8me. La fonctionnalit\u00e9 de serveur partag\u00e9 Oracle sera activ\u00e9e." },
  { "SHARED_SERVER_DESC", "Indiquez le nombre de serveurs partag\u00e9s qui correspondra au nombre de processus cr\u00e9\u00e9s lors du d\u00e9marrage de l\'instance." },
  { "SHARED_SERVER_LABEL", "Serveurs partag\u00e9s :" },
  { "DEFAULT_STRING", "<Par d\u00e9faut>" },
  { "DEFAULT_LABEL", "Par d\u00e9faut" },
  { "SPECIFY_VALUE_LABEL", "Indiquer la valeur" },
  { "ENABLE_LABEL", "Activer le pool de connexions" },
  { "DISABLE_LABEL", "D\u00e9sactiver" },

  {"OVERRIDE_DEFAULT_LABEL", "Remplacer la valeur par d\u00e9faut :"},

  { "SHARED_MODE_CONFIG_DLG_TITLE", "Configuration du serveur partag\u00e9" },


  // Secure Configuration Page
  { "SECURE_CONF_LABEL", "Oracle recommande d\'utiliser les param\u00e8tres de s\u00e9curit\u00e9 par d\u00e9faut am\u00e9lior\u00e9s." },
  { "DISABLE_OPTIONS_VALIDATION_MSG", "S\u00e9lectionnez au moins une cat\u00e9gorie." },
  { "KEEP_SECURE_COFIG_ENABLED", "Conserver les param\u00e8tres de s\u00e9curit\u00e9 par d\u00e9faut 11g am\u00e9lior\u00e9s (recommand\u00e9)" },
  { "REVERT_TO_PRE11G_DEFAULT", "Revenir aux param\u00e8tres de s\u00e9curit\u00e9 par d\u00e9faut pr\u00e9-11g" },
  { "REVERT_AUDIT_PRE11G_DEFAULT", "Revenir aux param\u00e8tres d\'audit par d\u00e9faut pr\u00e9-11g" },
  { "REVERT_PASSWORD_PRE11G_DEFAULT", "Revenir aux param\u00e8tres de profil de mot de passe par d\u00e9faut pr\u00e9-11g" },
  { "APPLY_ENHANCED_SETTINGS", "Appliquer les param\u00e8tres de s\u00e9curit\u00e9 par d\u00e9faut 11g am\u00e9lior\u00e9s (recommand\u00e9)" },
  { "KEEP_PRE11G_DEFAULTS", "Conserver les param\u00e8tres d\'audit en cours et les param\u00e8tres de profil de mot de passe par d\u00e9faut" },
  { "APPLY_LABEL", "Ces param\u00e8tres comprennent l\'activation de l\'audit et un nouveau profil de mot de passe par d\u00e9faut." },
  { "REVERT_LABEL", "Pour d\u00e9sactiver \u00e0 des fins de compatibilit\u00e9 une cat\u00e9gorie donn\u00e9e de param\u00e8tres am\u00e9lior\u00e9s, choisissez l\'une des options ci-dessous." },
  { "KEEP_LABEL", "Les param\u00e8tres d\'audit en cours et les param\u00e8tres de profil de mot de passe par d\u00e9faut semblent \u00eatre personnalis\u00e9s ou \u00eatre des valeurs par d\u00e9faut pr\u00e9-11g." },

  // MTS Basic Configuration Tab
  { "MTS_BASIC_CONF_TAB_TITLE", "G\u00e9n\u00e9ral" },
  { "PROTOCOL_LABEL", "Protocole :" },
  { "NUM_DISPATCHER_LABEL", "Nombre de r\u00e9partiteurs" },
  { "MAX_CONN_PER_DISP_LABEL", "Nombre maximal de connexions par r\u00e9partiteur" },
  { "MAX_DISPATCHERS_LABEL", "Nombre maximal de r\u00e9partiteurs" },
  { "NUM_SERVER_PROCESSES_LABEL", "Nombre de processus serveur" },
  { "MAX_NUM_SERVER_PROCESSES_LABEL", "Nombre maximal de serveurs partag\u00e9s" },

  // Database Vault Credentials Page
  { "DV_CREDS_PAGE_TITLE", "Informations d\'identification et de connexion Oracle Database Vault" },
  { "DV_CREDS_PAGE_DESC", "Indiquez le nom et le mot de passe du propri\u00e9taire Database Vault. "+
                          "Vous pouvez \u00e9ventuellement cr\u00e9er un gestionnaire de comptes Database Vault distinct afin de diff\u00e9rencier la gestion des comptes et la gestion des strat\u00e9gies de s\u00e9curit\u00e9." },
  { "DV_CREDS_OWNER", "Propri\u00e9taire Database Vault :" },
  { "DV_CREDS_OWNER_PASSWORD", "Mot de passe du propri\u00e9taire Database Vault :" },
  { "DV_CREDS_ACT_MANAGER", "Gestionnaire de comptes Database Vault :" },
  { "DV_CREDS_ACT_PASS", "Mot de passe du gestionnaire de comptes Database Vault :" },
  { "DV_CREDS_CREATE_ACT", "Cr\u00e9er un gestionnaire de comptes distinct :" },

  // MTS Advanced configuration tab
  { "MTS_ADV_CONF_TAB_TITLE", "R\u00e9partiteur" },
  { "MULTIPLEXING_LABEL", "Multiplexage :" },
  { "CONNECTION_POOL_LABEL", "Pool de connexions" },
  { "TICKS_IN_SECS_LABEL", "Dur\u00e9e des impulsions (en secondes) :" },
  { "IN_CONN_TIMEOUT_IN_TICKS_LABEL", "D\u00e9lai imparti aux connexions entrantes (en impulsions) :" },
  { "OUT_CONN_TIMEOUT_IN_TICKS_LABEL", "D\u00e9lai imparti aux connexions sortantes (en impulsions) :" },
  { "MAX_NET_SESSIONS_LABEL", "Nombre maximal de sessions r\u00e9seau" },
  { "SERVICE_NAME", "Nom de service" },
  { "LISTENERS", "Processus d\'\u00e9coute aupr\u00e8s desquels les r\u00e9partiteurs seront inscrits" },
  { "ADV_OPTIONS", "Options avanc\u00e9es..." },
  { "ADVANCED_DISPATCHER_CONFIG", "Configuration avanc\u00e9e du r\u00e9partiteur" },
  { "CONN_POOL_OFF_LABEL", "D\u00e9sactiv\u00e9 pour toutes les connexions" },
  { "CONN_POOL_ON_LABEL", "Activ\u00e9 pour toutes les connexions" },
  { "CONN_POOL_IN_CONN_LABEL", "Activ\u00e9 pour les connexions entrantes uniquement" },
  { "CONN_POOL_OUT_CONN_LABEL", "Activ\u00e9 pour les connexions sortantes uniquement" },

  // Initialization Parameters Page
  { "INIT_PARAMS_PAGE_TITLE", "Param\u00e8tres d'initialisation" },
  { "ALL_INIT_PARAMS_DLG_TITLE", "Tous les param\u00e8tres d'initialisation" },
  { "ALL_INIT_PARAMS_LABEL", "Tous les param\u00e8tres d'initialisation..." },
  { "SHOW_DESCRIPTION_BUTTON", "Afficher la description" },
  { "HIDE_DESCRIPTION_BUTTON", "Masquer la description" },
  { "DESCRIPTION_LABEL", "Description" },
  { "SHOW_ADVANCE_PARAMS_BUTTON", "Afficher les param\u00e8tres avanc\u00e9s" },
  { "HIDE_ADVANCE_PARAMS_BUTTON", "Masquer les param\u00e8tres avanc\u00e9s" },
  { "INIT_PARAMS_NAME_LABEL", "Nom" },
  { "INIT_PARAMS_VALUE_LABEL", "Valeur" },
  { "INIT_PARAMS_INCLUDED_YN_LABEL", "Remplacer la valeur par d\u00e9faut" },
  { "INIT_PARAMS_ISBASIC_LABEL", "Configuration de base" },
  { "INIT_PARAMS_CATEGORY_LABEL", "Cat\u00e9gorie" },

  // DB Memory Page
  { "MEMORY_TAB_TITLE", "M\u00e9moire" },
  { "ARCHIVE_TAB_TITLE", "Archive" },
  { "UNIFIED_MEM_MGMT",  "Unifi\u00e9e" },

   // DB Options Page
  { "OPTIONS_TAB_TITLE", "Dimensionnement de la BdD et jeux de caract\u00e8res" },
  { "DB_SIZING_TITLE", "Dimensionnement" },
  { "CHAR_SET_TITLE", "Jeux de caract\u00e8res" },
  { "FILE_LOCATIONS_TAB_TITLE", "Fichier de param\u00e8tres" },

  // DB Character Set
  { "DATABASE_CHAR_SET", "Jeu de caract\u00e8res de la base de donn\u00e9es" },
  { "NATIONAL_CHAR_SET", "Jeu de caract\u00e8res national" },
  { "USE_DEFAULT_CHAR_SET", "Utiliser la valeur par d\u00e9faut" },
  { "DB_CHARSET_DESC", "Indiquez le jeu de caract\u00e8res de la base de donn\u00e9es. " },
  { "NATIONAL_CHARSET_DESC", "Indiquez les param\u00e8tres de caract\u00e8res du client. "  },
  { "DEFAULT_CHAR_SET_NOTE", "Le jeu de caract\u00e8res par d\u00e9faut de cette base de donn\u00e9es est fond\u00e9 sur les param\u00e8tres de langue du syst\u00e8me d\'\'exploitation suivant : {0}." },
  { "DEFAULT_NATIONAL_SET_NOTE", "Le jeu de caract\u00e8res national par d\u00e9faut de cette base de donn\u00e9es est {0}."  },
  { "USE_UNICODE_CHAR_SET", "Utiliser Unicode ({0})"  },
  { "UNICODE_CHAR_SET_NOTE", "Le jeu de caract\u00e8res Unicode ({0}) vous permet de stocker plusieurs groupes de langues." },
  { "COMMON_CHAR_SET", "Choisir l\'un des jeux de caract\u00e8res courants" },
  { "CHAR_SET_LIST", "Choisir parmi les jeux de caract\u00e8res figurant dans la liste" },
  { "SHOW_RECOMMENDED_CHARSET_ONLY", "Afficher uniquement les jeux de caract\u00e8res recommand\u00e9s" },

  // DB Storage Page
  { "DB_STORAGE_PAGE_TITLE", "Stockage de base de donn\u00e9es" },
  { "STORAGE_TYPE", "Type de stockage :" },

  // Instance Storage Page
  { "INSTANCE_STORAGE_PAGE_TITLE", "Stockage d\'instance" },

  //DBCA Messages

  { "CANCEL_MESSAGE", "Voulez-vous vraiment quitter cette application ?" },
  { "DBCA_MESSAGE_TITLE", "Assistant Configuration de base de donn\u00e9es" },
  { "DBCA_ERROR_MESSAGE_TITLE", "Assistant Configuration de base de donn\u00e9es : ERREUR" },

  // Template Details Title
  { "DETAILS_TITLE", "D\u00e9tails du mod\u00e8le" },

  // Summary Page
  { "SUMMARY_TITLE", "Confirmation" },
  { "SUMMARY_TITLE_ON_PAGE", "R\u00e9capitulatif" },
  { "SUMMARY_DESC", "D\u00e9tails de la base de donn\u00e9es :" },

  { "SAVE_SUMMARY", "Enregistrer sous forme de fichier HTML..." },

  //Common
  { "OK_BUTTON", "OK" },
  { "CANCEL_BUTTON", "Annuler" },
  { "STOP_BUTTON", "Arr\u00eater" },
  { "DONE_BUTTON", "Termin\u00e9" },
  { "DISMISS_BUTTON", "Fermer" },
  { "HELP_BUTTON", "Aide" },

  //Common
  { "BROWSE_BTN", "Parcourir..." },
  { "ADD_LABEL", "Ajouter" },
  { "REMOVE_LABEL", "Supprimer" },
  { "YES_LABEL", "Oui" },
  { "NO_LABEL", "Non" },
  { "CREATE_LABEL", "Cr\u00e9er" },
  { "DELETE_LABEL", "Supprimer" },

  //SPFile labels
  { "PARAMETERS_FILENAME", "Nom du fichier de param\u00e8tres" },
  { "USE_INIT_FILE", "Cr\u00e9er un fichier de param\u00e8tres d'initialisation (IFILE)" },
  { "INIT_FILE_NAME", "Nom du fichier de param\u00e8tres d'initialisation :" },
  { "USE_SPFILE", "Cr\u00e9er le fichier de param\u00e8tres serveur (SPFILE)" },
  { "SP_FILE_DESC", "Le comportement des param\u00e8tres persistants est semblable \u00e0 celui des param\u00e8tres classiques RDBMS d\u00e9finis dans le fichier init.ora file ou via ALTER SYSTEM ou ALTER SESSION. Ces param\u00e8tres sont stock\u00e9s sur le serveur de base de donn\u00e9es, en format binaire, ce qui \u00e9vite d\'avoir recours \u00e0 un fichier local init.ora lors du d\u00e9marrage d\'une base de donn\u00e9es." },

  { "SP_FILE_NAME", "Nom du fichier de param\u00e8tres serveur :" },

  //Trace File Directory
  { "TRACE_FILE_DIR_GROUP", "R\u00e9pertoires des fichiers de trace" },
  { "USER_PROCESSES", "Pour les processus utilisateur :" },
  { "BACKGROUND_PROCESSES", "Pour les processus en arri\u00e8re-plan :" },
  { "CORE_DUMPS", "Pour les dumps noyau :" },

  // memory labels
  { "TYPICAL_GROUP", "Standard" },
  { "MAX_CONN_USERS", "Nombre maximal d\'utilisateurs connect\u00e9s simultan\u00e9ment :" },
  { "PERCENT_SGA", "Pourcentage :" },
  { "PERCENT_SIGN", "%" },
  { "DATABASE_TYPE", "Type de base de donn\u00e9es :" },
  { "SGA_DISTRIBUTION_BTN", "Afficher la r\u00e9partition de la m\u00e9moire..." },

  { "CUSTOM_GROUP", "Personnalis\u00e9" },
  { "SHARED_POOL", "Zone de m\u00e9moire partag\u00e9e :" },
  { "BUFFER_CACHE", "Cache de tampon :" },
  { "JAVA_POOL", "java_pool :" },
  { "LARGE_POOL", "large_pool :" },
  { "PGA", "Taille de la m\u00e9moire PGA :" },
  { "TOTAL_MEM", "M\u00e9moire totale pour Oracle :" },
  { "SGA_MANAGEMENT", "Gestion de la m\u00e9moire partag\u00e9e :" },
  { "SGA", "Taille de la m\u00e9moire SGA :" },
  { "AUTOMATIC", "Automatique" },
  { "MANUAL", "Manuel" },
  { "MEMORY_TARGET", "Taille de la m\u00e9moire (SGA et PGA) :" },
  { "MEMORY_MANAGEMENT", "Gestion de la m\u00e9moire" },
  { "AUTOMATIC_MEMORY_MANAGEMENT", "Gestion automatique de la m\u00e9moire" },
  { "AUTOMATIC_SHARED_MEMORY_MANAGEMENT", "Gestion automatique de la m\u00e9moire partag\u00e9e" },
  { "MANUAL_SHARED_MEMORY_MANAGEMENT", "Gestion manuelle de la m\u00e9moire partag\u00e9e" },
  { "USE_AUTOMATIC_MEMORY_MANAGEMENT", "Utiliser la gestion automatique de la m\u00e9moire" },

  // Options and Sizing labels
  { "OPTIONS_PAGE_DESC", "V\u00e9rifiez les param\u00e8tres importants ci-apr\u00e8s associ\u00e9s \u00e0 la taille de bloc de base de donn\u00e9es, \u00e0 la taille de zone de tri et aux jeux de caract\u00e8res :" },
  { "DBSIZING_PAGE_DESC", "V\u00e9rifiez les param\u00e8tres importants ci-apr\u00e8s associ\u00e9s \u00e0 la taille de bloc de base de donn\u00e9es et \u00e0 la taille de zone de tri :" },
  { "BLOCK_SIZE_DESC", "Un bloc est la plus petite unit\u00e9 de stockage pour l\'allocation et les E/S. Il est impossible de modifier un bloc une fois que la base de donn\u00e9es est cr\u00e9\u00e9e." },
  { "BLOCK_SIZE", "Taille de bloc :" },
  { "SORT_AREA_SIZE_DESC", "Indiquez la quantit\u00e9 maximale de m\u00e9moire pouvant \u00eatre utilis\u00e9e pour le tri. Une valeur \u00e9lev\u00e9e permet d\'am\u00e9liorer l\'efficacit\u00e9 des tris volumineux." },
  { "SORT_AREA_SIZE", "Taille de zone de tri :" },
  { "CHARACTER_SET_GRP", "Jeux de caract\u00e8res" },
  { "CHARCTER_SET", "Jeu de caract\u00e8res de la base de donn\u00e9es :" },
  { "NATIONAL_CHARCTER_SET", "Jeu de caract\u00e8res national :" },

  // Archive page labels
  { "ARCHIVE_PAGE_DESC", "Indiquez si vous souhaitez ex\u00e9cuter la base de donn\u00e9es en mode ARCHIVELOG." },

  // SGA Distribution Dlg Title
  { "SGA_DIST_DLG_TITLE", "R\u00e9partition de la m\u00e9moire" },
  { "CLOSE_BUTTON", "Fermer" },

  // Control File Option page labels
  { "CTL_OPTION_TAB_TITLE", "Options" },
  { "MAX_DATAFILES", "Nombre maximal de fichiers de donn\u00e9es :" },
  { "MAX_LOGFILES", "Nombre maximal de fichiers de journalisation :" },
  { "MAX_LOGMEMBERS", "Nombre maximal de membres de fichier journal :" },
  { "MAX_LOGHISTORY", "Nombre maximal de fichiers journaux historiques :" },
  { "MAX_INSTANCES", "Nombre maximal d\'instances :" },

  // Custom warning messages
  { "MAXINSTANCES_LLIMIT", "Le nombre maximal d\'\'instances d\'\'une base de donn\u00e9es de cluster ne peut pas \u00eatre inf\u00e9rieur \u00e0 \"{0}\"" },
  { "MAXLOGMEMBERS_LLIMIT", "Le nombre maximal de membres de fichier journal d\'\'une base de donn\u00e9es de cluster ne peut pas \u00eatre inf\u00e9rieur \u00e0 \"{0}\"" },
  { "MAXLOGFILES_LLIMIT", "Le nombre maximal de fichiers de journalisation de la configuration de fichier de contr\u00f4le en cours ne peut pas \u00eatre inf\u00e9rieur \u00e0 \"{0}\"" },
  { "MAXDATAFILES_LLIMIT", "Le nombre maximal de fichiers de donn\u00e9es d\'\'une base de donn\u00e9es de cluster ne peut pas \u00eatre inf\u00e9rieur \u00e0 \"{0}\"" },

  { "MAXLOGFILES_ULIMIT", "Le nombre maximal de fichiers de journalisation ne peut pas \u00eatre sup\u00e9rieur \u00e0 \"{0}\"" },
  { "MAXINSTANCES_ULIMIT", "Le nombre maximal d\'\'instances ne peut pas \u00eatre sup\u00e9rieur \u00e0 \"{0}\" sur cette plate-forme" },
  { "MAXLOGMEMBERS_ULIMIT", "Le nombre maximal de membres de fichier journal ne peut pas \u00eatre sup\u00e9rieur \u00e0 \"{0}\" sur cette plate-forme" },
  { "MAXLOGFILES_ULIMIT", "Le nombre maximal de fichiers de journalisation ne peut pas \u00eatre sup\u00e9rieur \u00e0 \"{0}\" sur cette plate-forme" },
  { "MAXDATAFILES_ULIMIT", "Le nombre maximal de fichiers de donn\u00e9es ne peut pas \u00eatre sup\u00e9rieur \u00e0 \"{0}\" sur cette plate-forme" },
  { "MAXLOGHISTORY_ULIMIT", "Le nombre maximal de fichiers journaux historiques ne peut pas \u00eatre sup\u00e9rieur \u00e0 \"{0}\" sur cette plate-forme" },

  //Creation Options page Labels
  { "CREATION_OPTION_TITLE", "Options de cr\u00e9ation" },
  { "CLONE_DATAFILES_TITLE", "Emplacement du fichier de donn\u00e9es de mod\u00e8le" },
  { "CREATION_OPTION_PAGE_DESC", "S\u00e9lectionnez les options de cr\u00e9ation de base de donn\u00e9es :" },
  { "CREATE_DATABASE", "Cr\u00e9er une base de donn\u00e9es" },
  { "SAVE_AS_TEMPLATE", "Enregistrer en tant que mod\u00e8le de base de donn\u00e9es" },
  { "INSTALL_SAMPLE_SCHEMAS", "Installer les sch\u00e9mas \u00e9chantillon" },
  { "TEMPLATE_NAME", "Nom :" },
  { "TEMPLATE_DESC", "Description :" },
  { "GENERATE_SCRIPTS", "G\u00e9n\u00e9rer les scripts de cr\u00e9ation de base de donn\u00e9es" },
  { "SCRIPTS_DEST_DLG_TITLE", "R\u00e9pertoire de destination des scripts" },
  { "SCRIPTS_DEST_DLG_DESC", "S\u00e9lectionnez un r\u00e9pertoire dans lequel enregistrer les scripts de cr\u00e9ation de base de donn\u00e9es :" },
  { "SCRIPTS_DESTINATION",   "R\u00e9pertoire\nde destination :" },
  // Network Configuration Page
  { "NET_CONF_PAGE_TITLE", "Configuration r\u00e9seau" },
  { "LISTENER_TAB_TITLE", "Processus d\'\u00e9coute" },
  { "LISTENER_CONF_DESC", "S\u00e9lectionnez les processus d\'\u00e9coute pour lesquels vous souhaitez inscrire cette base de donn\u00e9es :" },
  { "REG_ALL_LISTENERS", "Inscrire cette base de donn\u00e9es dans tous les processus d\'\u00e9coute" },
  { "CONF_SELECTED_LISTENERS", "Inscrire cette base de donn\u00e9es dans les processus d\'\u00e9coute s\u00e9lectionn\u00e9s seulement" },
  { "AVAIL_LISTENERS", "Processus d\'\u00e9coute disponibles" },
  { "SELECTED_LISTENERS",  "Processus d\'\u00e9coute s\u00e9lectionn\u00e9s" },

  // Directory Service Registration
  { "DS_TAB_TITLE", "Service d\'annuaire" },
  { "DS_REG_QUESTION",  "Voulez-vous inscrire cette base de donn\u00e9es dans le service d\'annuaire ?" },
  { "DS_UN_REG_QUESTION",  "La base de donn\u00e9es est inscrite dans le service d\'annuaire. Voulez-vous en annuler l\'inscription ?" },
  { "DS_REG_CREDENTIALS_QUESTION",  "Indiquez un nom distinctif (DN) utilisateur et un mot de passe pour inscrire la base de donn\u00e9es dans le service d\'annuaire." },
  { "DS_UN_REG_CREDENTIALS_QUESTION",  "Indiquez un nom distinctif (DN) utilisateur et un mot de passe pour annuler l\'inscription de la base de donn\u00e9es dans le service d\'annuaire." },
  { "DS_NO_REG_RADIO", "Non (ne pas inscrire la BdD)" },
  { "DS_YES_REG_RADIO", "Oui (inscrire la BdD)" },
  { "DS_KEEP_REG_RADIO", "Non (conserver l\'inscription de la BdD)" },
  { "DS_UN_REG_RADIO", "Oui (annuler l\'inscription de la BdD)" },
  { "DS_USER_NAME", "Nom distinctif (DN) de l\'utilisateur " },
  { "DS_PASSWORD_NAME", "Mot de passe :" },
  { "DS_REG_DB_DESC", "Les machines client pourront ainsi se connecter \u00e0 cette base de donn\u00e9es sans fichier de r\u00e9solution de noms locaux (tnsnames.ora) et pourront utiliser la fonction Enterprise User Security d\'ASO (Advanced Security Option)." },
  { "DS_UN_REG_DB_DESC", "Les clients devront alors disposer d\'un fichier de r\u00e9solution de noms locaux (tnsnames.ora) afin de se connecter \u00e0 cette base de donn\u00e9es." },

  // File Location Variables
  { "VARIABLES_BUTTON", "Variables d\'emplacement de fichier..." },
  { "VARIABLES_DLG_TITLE", "Variables d\'emplacement de fichier" },
  { "VARIABLES_DLG_DESC", "Les variables sont utilis\u00e9es pour indiquer l\'emplacement param\u00e9tr\u00e9 des fichiers de donn\u00e9es, des fichiers de contr\u00f4le, des fichiers de journalisation et de tout autre fichier utilis\u00e9 par la base de donn\u00e9es. \n\n"+
                          "Par exemple, un fichier de contr\u00f4le peut \u00eatre indiqu\u00e9 de la fa\u00e7on suivante : \n    {ORACLE_BASE}/oradata/{DB_NAME}/control01.ctl" },
  { "VARIABLE_COL_HEADER", "Variable" },
  { "VALUE_COL_HEADER", "Valeur" },
  { "BROWSE_COL_HEADER", "Parcourir" },

  // Template Management Post Wizard Screen
  { "TEMPLATE_MGMT_PAGE_TITLE", "Gestion de mod\u00e8les" },
  { "TEMPLATE_MGMT_PAGE_DESC", "S\u00e9lectionnez l\'op\u00e9ration de gestion de mod\u00e8les que vous souhaitez ex\u00e9cuter :" },
  { "CREATE_TEMPLATE", "Cr\u00e9er un mod\u00e8le de base de donn\u00e9es" },
  { "FROM_TEMPLATE", "A partir d\'un mod\u00e8le existant" },
  { "FROM_DB", "A partir d\'une base de donn\u00e9es existante (structure seulement)" },
  { "FROM_DB_DESC", "Le mod\u00e8le contiendra les informations de structure de la base de donn\u00e9es source, y compris les options de base de donn\u00e9es, les tablespaces, les fichiers de donn\u00e9es et les param\u00e8tres d\'initialisation indiqu\u00e9s dans la base de donn\u00e9es source. "+
                                    "Les sch\u00e9mas d\u00e9finis par l\'utilisateur et les donn\u00e9es associ\u00e9es ne seront toutefois pas int\u00e9gr\u00e9s au mod\u00e8le cr\u00e9\u00e9." },
  { "FOR_CLONE_TEMPLATE", "A partir d\'une base de donn\u00e9es existante (structure et donn\u00e9es)" },
  { "FOR_CLONE_TEMPLATE_DESC", "Le mod\u00e8le contiendra les informations de structure ainsi que les fichiers de donn\u00e9es physiques indiqu\u00e9s dans la base de donn\u00e9es source. "+
                               "Les bases de donn\u00e9es cr\u00e9\u00e9es \u00e0 l\'aide de ce mod\u00e8le seront identiques \u00e0 la base de donn\u00e9es source. Les sch\u00e9mas d\u00e9finis par l\'utilisateur et les donn\u00e9es associ\u00e9es seront int\u00e9gr\u00e9s au mod\u00e8le." },
  { "DELETE_TEMPLATE", "Supprimer un mod\u00e8le de base de donn\u00e9es" },

  // Template Properties Page
  { "TEPLATE_PROPERTIES_PAGE_TITLE", "Propri\u00e9t\u00e9s de mod\u00e8le" },
  { "TEPLATE_PROPERTIES_PAGE_DESC", "Indiquez le nom et la description du mod\u00e8le que vous souhaitez cr\u00e9er :" },
  { "DATAFILE_DESC", "Saisissez le nom du fichier devant contenir les fichiers de donn\u00e9es utilis\u00e9s dans le mod\u00e8le au format compress\u00e9 :" },
  { "CLONE_DATAFILE_DESC", "Le fichier de donn\u00e9es mod\u00e8le \"{0}\" indiqu\u00e9 dans le mod\u00e8le n\'\'existe pas. Indiquez le nouvel emplacement du fichier de donn\u00e9es mod\u00e8le :" },
  { "DATAFILE_DESC_LABEL", "Fichier de donn\u00e9es mod\u00e8le :" },

   // Template Creation Page
  { "SOURCE_DB_PAGE_TITLE", "Base de donn\u00e9es source" },

  { "CLONE_SOURCE_DB_DESC", "S\u00e9lectionnez la base de donn\u00e9es \u00e0 partir de laquelle vous voulez cr\u00e9er le mod\u00e8le. Elle doit se trouver sur cette machine.\nRemarque : La base de donn\u00e9es source sera arr\u00eat\u00e9e pendant la cr\u00e9ation du mod\u00e8le.\n\n" },  //$NON-NLS-1$
  { "FROM_DB_TMPLT_SOURCE_DB_DESC",  "Choisissez la base de donn\u00e9es \u00e0 partir de laquelle vous souhaitez cr\u00e9er le mod\u00e8le. "+
                                     "La base de donn\u00e9es peut se trouver sur cet ordinateur ou sur une machine distante.\n\nIndiquez un utilisateur disposant du r\u00f4le DBA." },  //$NON-NLS-1$
  { "FROM_DB_TMPLT_SOURCE_DB_NOTE", "Conseil : Si le service Oracle Net n\'est pas configur\u00e9 pour ce r\u00e9pertoire d\'origine Oracle Home, vous pouvez l\'indiquez en utilisant le format <h\u00f4te>:<port>:<sid>. Par exemple : orange:1521:orcl" },  //$NON-NLS-1$
  { "SOURCE_DB_USER", "Nom utilisateur :" },  //$NON-NLS-1$
  { "SOURCE_DB_PASSWORD", "Mot de passe :" },  //$NON-NLS-1$
  { "CLONE_SOURCE_INSTANCE_LABEL", "Instance de base de donn\u00e9es :" },  //$NON-NLS-1$
  { "FROM_DB_TMPLT_INSTANCE_LABEL", "Service :" },  //$NON-NLS-1$

  { "CANCEL_OPERATION_PROGRESS", "Voulez-vous vraiment arr\u00eater l\'\'op\u00e9ration \"{0}\" en cours ?" },  //$NON-NLS-1$

  // Instance Selection Page
  { "DATABASES_PAGE_TITLE", "Base de donn\u00e9es" },  //$NON-NLS-1$
  { "AVAILABLE_INSTANCES", "Base de donn\u00e9es :" },  //$NON-NLS-1$

  // Delete Database
  { "DELETE_DATABASE_DESC_STRING_WITHOUT_PSWD",  "S\u00e9lectionnez la base de donn\u00e9es \u00e0 supprimer. Tous les fichiers en seront supprim\u00e9s." },  //$NON-NLS-1$
  { "DELETE_DATABASE_DESC_STRING",  "S\u00e9lectionnez la base de donn\u00e9es \u00e0 supprimer et indiquez le nom d\'un utilisateur "+
                                     "disposant du privil\u00e8ge syst\u00e8me SYSDBA. Tous les fichiers de la base de donn\u00e9es seront supprim\u00e9s." },  //$NON-NLS-1$
  { "DELETE_DATABASE_DESC_STRING_OPS",  "S\u00e9lectionnez l\'instance de la base de donn\u00e9es \u00e0 supprimer "+
                                        "et indiquez le nom d\'un utilisateur disposant du privil\u00e8ge syst\u00e8me SYSDBA. Tous les fichiers de la base de donn\u00e9es seront supprim\u00e9s." },  //$NON-NLS-1$


  // Configure Data Files Locations
  { "DATAFILE_LOC", "Fichiers de donn\u00e9es" },  //$NON-NLS-1$

  // Configure Database Options
  { "CONFIGURE_DESC_STRING_WITHOUT_PSWD", "S\u00e9lectionnez la base de donn\u00e9es \u00e0 configurer :" },  //$NON-NLS-1$
  { "CONFIGURE_DESC_STRING", "S\u00e9lectionnez la base de donn\u00e9es pour laquelle vous voulez configurer des options et indiquez le nom d\'un utilisateur ayant le r\u00f4le DBA :" },  //$NON-NLS-1$

  // Init File Location
  { "FILE_LOCATOR_DESC",  "Les op\u00e9rations choisies exigent que la base de donn\u00e9es soit red\u00e9marr\u00e9e. "+
                          "Pour cela, Oracle requiert le fichier de param\u00e8tres d\'initialisation. Acceptez le nom de fichier "+
                          "propos\u00e9 ou parcourez les r\u00e9pertoires." },  //$NON-NLS-1$

  // Init File Location
  { "SPFILE_LOCATOR_DESC",  "Les op\u00e9rations choisies exigent le red\u00e9marrage de la base de donn\u00e9es." },  //$NON-NLS-1$

  // Restart Database
  { "RESTART_QUERY",  "Voulez-vous que l\'assistant Configuration de base de donn\u00e9es red\u00e9marre la base de donn\u00e9es ? "+
                      "Choisissez 'Non' si vous souhaitez red\u00e9marrer manuellement la base de donn\u00e9es plus tard." },  //$NON-NLS-1$
  { "INIT_FILE_NAME_LABEL", "Nom de fichier" },  //$NON-NLS-1$
  { "FILE_NOT_EXIST_ERROR", "Le fichier indiqu\u00e9 n\'existe pas. Localisez un fichier valide." },  //$NON-NLS-1$
  { "FILE_LOCATOR_TITLE", "Localisation du fichier d\'initialisation" },  //$NON-NLS-1$
  { "RESTART_TITLE", "Red\u00e9marrage de la base de donn\u00e9es" },  //$NON-NLS-1$
  { "DETECT_OPTION",  "Extraction des informations de la base de donn\u00e9es..." },  //$NON-NLS-1$
  { "DETECT_WAIT_TITLE",  "Extraction des informations" },  //$NON-NLS-1$

  { "SUMMARY_TEMPLATE_DESC",  "D\u00e9tails du mod\u00e8le pour les op\u00e9rations :" },  //$NON-NLS-1$
  { "FILE_DESTINATIONS_TITLE",  "Emplacement des fichiers associ\u00e9s \u00e0 la base de donn\u00e9es" },  //$NON-NLS-1$
  { "FILE_DESTINATIONS_DESC",  "Indiquez si vous souhaitez convertir en architecture OFA (Oracle Flexible Architecture) "+
                              "l\'emplacement des fichiers associ\u00e9s \u00e0 la base de donn\u00e9es, ou conserver l\'emplacement des fichiers dans le mod\u00e8le." },  //$NON-NLS-1$
  { "CONVERT_TO_OFA_FILE_DESTINATIONS",  "Convertir l\'emplacement des fichiers en architecture OFA" },  //$NON-NLS-1$
  { "OFA_FILE_DESTINATIONS_DESC",  "L\'emplacement des fichiers dans le mod\u00e8le sera converti en architecture OFA. "+
                              "Cette conversion est recommand\u00e9e si l\'ordinateur sur lequel sera cr\u00e9\u00e9e une base de donn\u00e9es "+
                                   "\u00e0 l\'aide de ce mod\u00e8le est susceptible de ne pas avoir de structure de r\u00e9pertoire." },  //$NON-NLS-1$
  { "DO_NOT_CONVERT_FILE_DESTINATIONS",  "Conserver l\'emplacement des fichiers" },  //$NON-NLS-1$
  { "DO_NOT_CONVERT_FILE_DESTINATIONS_DESC",  "L\'emplacement des fichiers dans le mod\u00e8le sera identique "+
                                                    "\u00e0 celui des fichiers utilis\u00e9s dans la base de donn\u00e9es source.\n"+
                                                    "Vous pourrez utiliser ce mod\u00e8le pour cr\u00e9er une base de donn\u00e9es sur une machine ayant une "+
                                                    "structure de r\u00e9pertoire semblable \u00e0 celle de la machine de base de donn\u00e9es source. Si la "+
                                                    "structure de r\u00e9pertoire est diff\u00e9rente, vous devrez alors modifier l\'emplacement des fichiers dans le mod\u00e8le." },  //$NON-NLS-1$

  // Post Creation Tasks
  { "PASSWORDS_CONFIG_BUTTON",  "Configurer les mots de passe..." },  //$NON-NLS-1$
  { "PASSWORDS_DIALOG_TITLE",  "Configuration des mots de passe" },  //$NON-NLS-1$
  { "PASSWORDS_DIALOG_DESC",  "Tous les comptes utilisateur de la base de donn\u00e9es ont \u00e9t\u00e9 verrouill\u00e9s. "+
                              "D\u00e9verrouillez les comptes utilisateur en vous connectant en tant que SYSDBA. "+
                              "Assurez-vous de r\u00e9initialiser le mot de passe par d\u00e9faut apr\u00e8s avoir d\u00e9verrouill\u00e9 le compte utilisateur pour \u00e9liminer toute menace \u00e0 la s\u00e9curit\u00e9." },  //$NON-NLS-1$
  { "USER_NAME_LABEL",  "Nom utilisateur" },  //$NON-NLS-1$
  { "PASSWORD_LABEL",  "Mot de passe" },  //$NON-NLS-1$
  { "PASSWORD_CONFIRM_LABEL", "Confirmer le mot de passe" },  //$NON-NLS-1$
  { "LOCK_LABEL",  "Verrouillage" },  //$NON-NLS-1$
  { "EXPIRE_LABEL",  "Expiration" },  //$NON-NLS-1$

  { "ALERT_TITLE",  "Alerte de l\'assistant Configuration de base de donn\u00e9es." },  //$NON-NLS-1$
  { "INSUFFICIENT_LARGE_POOL", "Vous devez disposer d\'\'un large_pool d\'\'une taille d\'\'au moins {0} ko." },  //$NON-NLS-1$
  { "INSUFFICIENT_REPLI_SHARED_POOL", "Vous devez disposer d\'\'une zone de m\u00e9moire partag\u00e9e d\'\'une taille d\'\'au moins {0} Mo pour le support Advanced Replication." },  //$NON-NLS-1$
  { "INSUFFICIENT_SPATIAL_SHARED_POOL", "Vous devez disposer d\'\'une zone de m\u00e9moire partag\u00e9e d\'\'une taille d\'\'au moins {0} Mo pour le support Oracle Spatial." },  //$NON-NLS-1$
  { "INSUFFICIENT_IM_SHARED_POOL", "Vous devez disposer d\'\'une zone de m\u00e9moire partag\u00e9e d\'\'une taille d\'\'au moins {0} Mo pour le support Oracle Multimedia." },  //$NON-NLS-1$
  { "INSUFFICIENT_JSERVER_SHARED_POOL", "Vous devez disposer d\'\'une zone de m\u00e9moire partag\u00e9e d\'\'une taille d\'\'au moins {0} Mo pour Java avec cette configuration de base de donn\u00e9es." },  //$NON-NLS-1$

  { "INSUFFICIENT_DISK_SPACE",  "Vous ne disposez pas d\'\'un espace disque suffisant pour cr\u00e9er la base de donn\u00e9es. Vous avez besoin d\'\'au moins {1} ko sur {0}. "+
                                "Voulez-vous continuer ?" },  //$NON-NLS-1$
  { "INVALID_DBNAME_1", "Le nom de base de donn\u00e9es doit comporter entre 1 et 8 caract\u00e8res."},   //$NON-NLS-1$
  { "INVALID_DBNAME_2", "Nom de base de donn\u00e9es non valide. Le nom de base de donn\u00e9es doit commencer par un caract\u00e8re alphab\u00e9tique."},   //$NON-NLS-1$
  { "INVALID_DBNAME_3", "Nom de base de donn\u00e9es non valide. Le nom de base de donn\u00e9es ne peut comprendre que des caract\u00e8res alphanum\u00e9riques ou les caract\u00e8res '_', '#' ou '$'." },  //$NON-NLS-1$

  { "INVALID_DBDOMAIN_1", "Le nom de domaine de base de donn\u00e9es doit comporter entre 0 et 128 caract\u00e8res."},   //$NON-NLS-1$
  { "INVALID_DBDOMAIN_2", "Nom de domaine de base de donn\u00e9es non valide. Le nom de domaine de base de donn\u00e9es doit commencer par un caract\u00e8re alphab\u00e9tique."},   //$NON-NLS-1$
  { "INVALID_DBDOMAIN_3", "Nom de domaine de base de donn\u00e9es non valide. Le nom de domaine de base de donn\u00e9es ne peut comprendre que des caract\u00e8res alphanum\u00e9riques ou les caract\u00e8res '.', '_', '#' ou '$'." },  //$NON-NLS-1$

  { "INVALID_SID_1",  "Le SID doit comporter entre 1 et {0} caract\u00e8res alphanum\u00e9riques."},   //$NON-NLS-1$
  { "INVALID_SID_2",  "Le SID ne peut comporter que des caract\u00e8res alphanum\u00e9riques et doit commencer par une lettre."},   //$NON-NLS-1$
  { "DATAFILE_EXISTS",  "Le fichier de donn\u00e9es {0} existe d\u00e9j\u00e0. Indiquez un autre nom de fichier."},   //$NON-NLS-1$
  { "INVALID_DIR",  "R\u00e9pertoire non valide : {0}."},   //$NON-NLS-1$
  { "NO_WRITE_PERMISSION",  "Ecriture des fichiers suivants impossible. V\u00e9rifiez les droits d\'acc\u00e8s associ\u00e9s."},   //$NON-NLS-1$
  { "SID_EXISTS",  "Il se peut qu\'un service Oracle associ\u00e9 \u00e0 l\'identificateur syst\u00e8me existe d\u00e9j\u00e0. Vous devez supprimer la base de donn\u00e9es et les "+
                   "fichiers en cours ou renommer l\'identificateur syst\u00e8me pour la base de donn\u00e9es que vous voulez cr\u00e9er."},   //$NON-NLS-1$
  { "PASS_CHANGE_NOTE",  "Remarque : tous les comptes de base de donn\u00e9es sont verrouill\u00e9s, \u00e0 l\'exception de SYS, SYSTEM et DBSNMP. "+
                         "Pour obtenir la liste compl\u00e8te des comptes verrouill\u00e9s ou g\u00e9rer les comptes de base de donn\u00e9es "+
                         "(\u00e0 l\'exception de DBSNMP), cliquez sur le bouton Gestion des mots de passe. "+
                         "Dans la fen\u00eatre Gestion des mots de passe, d\u00e9verrouillez uniquement les comptes que vous utiliserez. "+
                         "Oracle Corporation recommande fortement de modifier les mots de passe par d\u00e9faut imm\u00e9diatement apr\u00e8s le d\u00e9verrouillage du compte." },  //$NON-NLS-1$

  { "PASS_CHANGE_NOTE_EM_GC",  "Remarque : tous les comptes de base de donn\u00e9es sont verrouill\u00e9s, \u00e0 l\'exception de SYS, SYSTEM, DBSNMP, SYSMAN et MGMT_VIEW. "+
                               "Pour obtenir la liste compl\u00e8te des comptes verrouill\u00e9s ou g\u00e9rer les comptes de base de donn\u00e9es "+
                               "(\u00e0 l\'exception de DBSNMP, SYSMAN et MGMT_VIEW), cliquez sur le bouton Gestion des mots de passe. "+
                               "Dans la fen\u00eatre Gestion des mots de passe, d\u00e9verrouillez uniquement les comptes que vous utiliserez. "+
                               "Oracle Corporation recommande fortement de modifier les mots de passe par d\u00e9faut imm\u00e9diatement apr\u00e8s le d\u00e9verrouillage du compte." },  //$NON-NLS-1$

    { "PASS_CHANGE_NOTE_NO_EM",  "Remarque : Tous les comptes de base de donn\u00e9es sont verrouill\u00e9s, \u00e0 l\'exception de SYS et SYSTEM. "+
                               "Pour obtenir la liste compl\u00e8te des comptes verrouill\u00e9s ou pour g\u00e9rer les comptes de base de donn\u00e9es, "+
                               "cliquez sur le bouton Gestion des mots de passe. Dans la fen\u00eatre Gestion des mots de passe, "+
                               "d\u00e9verrouillez uniquement les comptes que vous utiliserez. "+
                               "Oracle Corporation recommande fortement de modifier les mots de passe par d\u00e9faut imm\u00e9diatement apr\u00e8s le d\u00e9verrouillage du compte." },  //$NON-NLS-1$

  { "CHANGE_PASS_BTN",  "Gestion des mots de passe..." },  //$NON-NLS-1$
  { "EXIT_BUTTON",  "Quitter" },  //$NON-NLS-1$

  { "TEMPLATE_LOAD_MSG",  "Chargement du mod\u00e8le de base de donn\u00e9es. Veuillez patienter..." },  //$NON-NLS-1$

  { "ADDTNL_DB_CONFIG_BTN",  "Composants de base de donn\u00e9es standard..." },  //$NON-NLS-1$
  { "DATABASE_CONTENT_NOTE",  "Les composants qui apparaissent d\u00e9sactiv\u00e9s ne sont pas install\u00e9s ou d\u00e9pendent de composants "+
                                   "qui ne sont pas s\u00e9lectionn\u00e9s." },  //$NON-NLS-1$
  { "ADDTNL_DB_CONFIG_DLG_TITLE", "Composants de base de donn\u00e9es standard"},   //$NON-NLS-1$
  { "ADDTNL_DB_CONFIG_DLG_DESC", "S\u00e9lectionnez les composants de base de donn\u00e9es standard \u00e0 configurer pour utilisation "+
                                 "dans la base de donn\u00e9es. Oracle recommande de toujours installer ces composants dans "+
                                 "la base de donn\u00e9es. Si vous les d\u00e9s\u00e9lectionnez, vous ne pourrez peut-\u00eatre plus choisir "+
                                 "certains composants sur la page pr\u00e9c\u00e9dente." },  //$NON-NLS-1$
  { "REQD_USERS_PSWD_DLG_TITLE",  "Indiquer les mots de passe" },  //$NON-NLS-1$
  { "REQD_USERS_PSWD_DLG_DESC",  "Indiquez les mots de passe des utilisateurs de base de donn\u00e9es suivants :" },  //$NON-NLS-1$

  { "EDIT_DATA_FILE_DLG_TITLE",  "Modification du fichier de donn\u00e9es" },  //$NON-NLS-1$
  { "ADD_DATA_FILE_DLG_TITLE",  "Ajouter un fichier de donn\u00e9es" },  //$NON-NLS-1$
  { "CREATE_TABLESPCE_DLG_TITLE",  "Cr\u00e9ation du tablespace" },  //$NON-NLS-1$
  { "CREATE_DATAFILE_DLG_TITLE",  "Cr\u00e9ation du fichier de donn\u00e9es" },  //$NON-NLS-1$
  { "CREATE_ROLLBACK_SEGMENT_DLG_TITLE",  "Cr\u00e9ation du segment d\'annulation (rollback segment)" },  //$NON-NLS-1$
  { "CREATE_REDO_LOG_GROUP_DLG_TITLE",  "Cr\u00e9ation du groupe de fichiers de journalisation" },  //$NON-NLS-1$

  { "TOTAL_MEMORY_NOTE",  "La taille m\u00e9moire totale inclut {0} Mo d\u00e9volus aux processus Oracle, ainsi que les valeurs par d\u00e9faut pour les param\u00e8tres vides, le cas \u00e9ch\u00e9ant."},  //$NON-NLS-1$
  { "ORACLE_PROCESS_SIZE",  "Taille n\u00e9cessaire aux processus Oracle :" },  //$NON-NLS-1$

  { "CUSTOMIZE_OPTION",  "Personnaliser..." },  //$NON-NLS-1$
  { "CUSTOMIZE_DIALOG_TITLE",  "Personnaliser {0}" },  //$NON-NLS-1$

  { "SECURITY_INFO",  "Pour des raisons de s\u00e9curit\u00e9, vous devez indiquer des mots de passe pour les comptes utilisateur "+
                      "suivants dans la nouvelle base de donn\u00e9es." },  //$NON-NLS-1$
  { "CHANGE_PWDS",  "Modifier les mots de passe" },  //$NON-NLS-1$

  { "NLS_LANGUAGE_LABEL",  "Langue par d\u00e9faut :" },  //$NON-NLS-1$
  { "NLS_TERRITORY_LABEL",  "Territoire par d\u00e9faut :" },  //$NON-NLS-1$
  { "STAR_TRANSFORMATION_NOTE",  "Lorsque la transformation en \u00e9toile est activ\u00e9e, une transformation de requ\u00eate "+
                                 "bas\u00e9e sur le co\u00fbt est appliqu\u00e9e aux requ\u00eates en \u00e9toile." },  //$NON-NLS-1$
  { "STAR_TRANSFORMATION_LABEL",  "Transformation en \u00e9toile activ\u00e9e :" },  //$NON-NLS-1$
  { "OPEN_CURSORS_DESC",  "Indiquez le nombre maximum de curseurs (descripteurs de zones de m\u00e9moire SQL priv\u00e9es) ouverts "+
                          "dont peut disposer simultan\u00e9ment une session." },  //$NON-NLS-1$
  { "OPEN_CURSORS_LABEL",  "Curseurs ouverts :" },  //$NON-NLS-1$
  { "SESSIONS_DESC",  "Indiquez le nombre maximum de sessions pouvant \u00eatre cr\u00e9\u00e9es dans le syst\u00e8me." },  //$NON-NLS-1$
  { "SESSIONS_LABEL",  "Sessions :" },  //$NON-NLS-1$
  { "PROCESSES_DESC",  "Indiquez le nombre maximal de processus utilisateur de syst\u00e8me d\'exploitation "+
                       "pouvant \u00eatre connect\u00e9s simultan\u00e9ment \u00e0 cette base de donn\u00e9es. La valeur de ce param\u00e8tre "+
                       "comprend les processus utilisateur et les processus en arri\u00e8re-plan Oracle." },  //$NON-NLS-1$
  { "PROCESSES_LABEL",  "Processus :" },  //$NON-NLS-1$

  { "OMF_TAB_TITLE",  "OMF" },  //$NON-NLS-1$
  { "FILE_LOCATIONS_TAB_DESC",  "L\'utilisation d\'emplacements Oracle Managed Files (OMF) simplifie grandement l\'administration "+
                                "de la base de donn\u00e9es. Oracle cr\u00e9era et supprimera des fichiers de base de donn\u00e9es en fonction des "+
                                "besoins dans la zone de r\u00e9cup\u00e9ration rapide et la zone de base de donn\u00e9es indiqu\u00e9es." },   //$NON-NLS-1$
  { "DB_RECOVERY_FILE_DEST_LABEL",  "Zone de r\u00e9cup\u00e9ration rapide" },  //$NON-NLS-1$
  { "DB_RECOVERY_FILE_SIZE_NOTE",  "Le param\u00e8tre de taille du fichier de r\u00e9cup\u00e9ration de la base de donn\u00e9es d\u00e9termine "+
                                   "la quantit\u00e9 d\'espace affect\u00e9e \u00e0 la zone de r\u00e9cup\u00e9ration." },   //$NON-NLS-1$
  { "DB_RECOVERY_FILE_SIZE_LABEL",  "Taille de la zone de r\u00e9cup\u00e9ration rapide" },  //$NON-NLS-1$
  { "DB_CREATE_FILE_DEST_LABEL",  "Zone de base de donn\u00e9es" },  //$NON-NLS-1$
  { "DB_CREATE_ONLINE_LOG_DEST_NOTE",  "Il est recommand\u00e9 d\'enregistrer les fichiers de journalisation et de contr\u00f4le "+
                                            "en ligne \u00e0 diff\u00e9rents emplacements r\u00e9partis sur plusieurs disques afin d\'am\u00e9liorer la tol\u00e9rance de panne." },  //$NON-NLS-1$

  { "DB_CREATE_ONLINE_LOG_DEST_LABEL",  "Destinations des fichiers de journalisation et des fichiers de contr\u00f4le" },  //$NON-NLS-1$
  { "STORAGE_OPTIONS_TITLE",  "Options de stockage" },  //$NON-NLS-1$
  { "STORAGE_OPTIONS_DESC",  "Indiquez les emplacements et le type de stockage des fichiers de base de donn\u00e9es." },  //$NON-NLS-1$
  { "FILE_SYSTEM", "Syst\u00e8me de fichiers" },  //$NON-NLS-1$
  { "FILE_SYSTEM_DESC", "Utilisation du syst\u00e8me de fichiers pour le stockage de la base de donn\u00e9es." },  //$NON-NLS-1$
  { "ORACLE_STORAGE_MANAGER", "Automatic Storage Management (ASM)" },  //$NON-NLS-1$
  { "ASM_OP_USING_USMCA", "Vous devez effectuer les op\u00e9rations de configuration ASM via l\'assistant Configuration d\'Automatic Storage Management (ASMCA) \u00e0 partir du r\u00e9pertoire d\'origine Oracle Home de l\'infrastructure de grille." },  //$NON-NLS-1$
  { "ORACLE_STORAGE_MANAGER_DESC", "Automatic Storage Management facilite l\'administration de l\'espace de stockage de la base de donn\u00e9es et optimise la disposition de cette derni\u00e8re pour de meilleures performances d\'E/S. Pour utiliser cette option, vous devez soit fournir un jeu de disques pour la cr\u00e9ation d\'un groupe de disques ASM, soit indiquer un groupe de disques ASM existant." },  //$NON-NLS-1$
  { "RAW_DEVICES", "Raw Devices" },  //$NON-NLS-1$
  { "RAW_DEVICES_DESC", "Les volumes ou partitions raw peuvent offrir l\'espace de stockage partag\u00e9 requis pour les bases de donn\u00e9es RAC (Real Application Clusters) lorsque vous n\'utilisez pas ASM (Automatic Storage Management)  et que vous ne disposez pas d\'un syst\u00e8me de fichiers partag\u00e9. Vous devez avoir cr\u00e9\u00e9 un raw device pour chaque fichier de donn\u00e9es, fichier de contr\u00f4le et fichier journal que vous pr\u00e9voyez de cr\u00e9er dans la base de donn\u00e9es." },  //$NON-NLS-1$
  { "STORAGE_MECHANISM", "Type de stockage : " }, //$NON-NLS-1$
  { "STORAGE_LOCATIONS", "Emplacements de stockage :" }, //$NON-NLS-1$

  // Create ASM dialog Templates labels
  { "ASM_TEMPLATE_NAME",  "Nom" }, //$NON-NLS-1$
  { "ASM_TEMPLATE_REDUNDANCY",  "Redondance" }, //$NON-NLS-1$
  { "ASM_TEMPLATE_STRIPE",  "Partition" }, //$NON-NLS-1$
  { "ASM_TEMPLATE_INTERNAL",  "Interne" }, //$NON-NLS-1$

  // ASM

  { "OSM_CONFIG_TITLE", "Groupes de disques ASM" },  //$NON-NLS-1$
  { "OSM_WARNING_TITLE", "Avertissement ASM" },  //$NON-NLS-1$
  { "OSM_CREATE_TITLE", "Cr\u00e9ation de l\'instance ASM" },  //$NON-NLS-1$
  { "OSM_MODIFY_TITLE", "Modification de l\'instance ASM" },  //$NON-NLS-1$

  { "OSM_MOUNTED_ON", "Mont\u00e9 sur : {0}" }, //$NON-NLS-1$

  { "OSM_CREATE_INFO", "Pour que vous puissiez utiliser ASM (Automatic Storage Management), une instance ASM doit \u00eatre en cours d\'ex\u00e9cution sur votre ordinateur. Aucune instance ASM n\'est en cours d\'ex\u00e9cution sur cet ordinateur. Utilisez cette page pour indiquer les param\u00e8tres d\'une nouvelle instance ASM qui sera cr\u00e9\u00e9e lorsque vous cliquerez sur Suivant." },  //$NON-NLS-1$
  { "OSM_CREATE_INFO_2", "Les param\u00e8tres par d\u00e9faut permettant de cr\u00e9er une instance ASM conviennent \u00e0 la plupart des installations. Pour apporter des modifications \u00e0 ces param\u00e8tres, utilisez le bouton Param\u00e8tres ASM." },  //$NON-NLS-1$
  { "OSM_DOWN_INFO", "DBCA a d\u00e9tect\u00e9 une instance ASM configur\u00e9e sur cette machine. Cette instance n\'est toutefois pas en cours d\'ex\u00e9cution. Pour pouvoir utiliser ASM comme option de stockage, l\'instance ASM doit \u00eatre en cours d\'ex\u00e9cution. Cliquez sur le bouton \'D\u00e9marrage\' pour lancer l\'instance ASM." },  //$NON-NLS-1$

  { "OSM_CONFIG_DESC", "La page Groupes de disques ASM vous permet d\'afficher et de g\u00e9rer les groupes de disques existants. Vous pouvez choisir de cr\u00e9er un groupe de disques ou d\'ajouter des disques \u00e0 un groupe existant." },  //$NON-NLS-1$
  { "OSM_CONFIG_DESC_RAC", "La page Groupes de disques ASM vous permet d\'afficher et de g\u00e9rer les groupes de disques existants. Vous pouvez choisir de cr\u00e9er un groupe de disques ou d\'ajouter des disques \u00e0 un groupe existant. Toutes les op\u00e9rations seront ex\u00e9cut\u00e9es sur les noeuds s\u00e9lectionn\u00e9s dans la page pr\u00e9c\u00e9dente." },  //$NON-NLS-1$
  { "OSM_DG_SELECTION_DESC", "S\u00e9lectionnez des groupes de disques \u00e0 utiliser pour le stockage de la base de donn\u00e9es. Vous pouvez choisir de cr\u00e9er un groupe de disques ou d\'ajouter des disques \u00e0 un groupe existant." },  //$NON-NLS-1$
  { "OSM_CREATE_LABEL", "Cr\u00e9er" }, //$NON-NLS-1$

  { "OSM_PARAMETERS", "Param\u00e8tres ASM" },  //$NON-NLS-1$
  { "OSM_PROPERTIES", "Propri\u00e9t\u00e9s d'ASM : "}, //$NON-NLS-1$

  { "OSM_CREDENTIALS", "Informations d\'identification et de connexion ASM" }, //$NON-NLS-1$
  { "OSM_CREDENTIALS_DESC", "La nouvelle instance ASM dispose de son propre utilisateur SYS pour la gestion \u00e0 distance. Indiquez le mot de passe de cet utilisateur." }, //$NON-NLS-1$

  { "OSM_PARAMETERS_DESC",  "Choisissez le type de fichier de param\u00e8tres \u00e0 utiliser "+
                            "pour la nouvelle instance ASM." }, //$NON-NLS-1$
  { "OSM_USEDB_CREDENTIALS", "Utilisez le mot de passe SYS indiqu\u00e9 pour la base de donn\u00e9es" }, //$NON-NLS-1$
  { "OSM_SPECIFIC_CREDENTIALS", "Indiquez le mot de passe SYS propre \u00e0 ASM" }, //$NON-NLS-1$
  { "ASMSNMP_SPECIFIC_CREDENTIALS", "Indiquez le mot de passe ASMSNMP propre \u00e0 ASM" }, //$NON-NLS-1$


  { "ALL_OSM_PARAMS_LABEL", "Param\u00e8tres ASM..." }, //$NON-NLS-1$
  { "CREATE_OSM_LABEL", "Cr\u00e9er ASM..." }, //$NON-NLS-1$
  { "OSM_CREATE_CONFIRMATION",  "DBCA va maintenant cr\u00e9er et lancer l\'instance ASM. Une fois l\'instance ASM lanc\u00e9e, vous pourrez cr\u00e9er des groupes de disques pour stocker votre base de donn\u00e9es." }, //$NON-NLS-1$
  { "STARTUP_OSM_LABEL", "D\u00e9marrer ASM" }, //$NON-NLS-1$
  { "OSM_STATUS_LABEL", "Statut de l\'instance ASM :" }, //$NON-NLS-1$
  { "OSM_STARTED", "D\u00e9marr\u00e9e" }, //$NON-NLS-1$
  { "OSM_SHUTDOWN", "Arr\u00eat\u00e9e" }, //$NON-NLS-1$
  { "OSM_ORACLE_HOME", "R\u00e9pertoire d\'origine Oracle Home ASM :" }, //$NON-NLS-1$
  { "OSM_DISKSTRING_DESC",  "Le chemin de rep\u00e9rage de disque est un param\u00e8tre indiquant l\'ensemble des disques "+
                            "compris dans des groupes de disques ou des disques qui peuvent \u00eatre ajout\u00e9s \u00e0 des groupes de disques. "+
                            "Si vous n\'indiquez pas de valeur, ce sont tous les disques d\'un emplacement sp\u00e9cifique de port ayant "+
                            "les droits d\'acc\u00e8s appropri\u00e9s qui seront pris en compte." }, //$NON-NLS-1$
  { "OSM_MODIFY_LABEL", "Appliquer" }, //$NON-NLS-1$
  { "OSM_DISKSTRING_LABEL", "Chemin de rep\u00e9rage de disque :" }, //$NON-NLS-1$

  { "AVAILABLE_DG",  "Groupes de disques disponibles" }, //$NON-NLS-1$
  { "DG_ADD_DISK",  "Ajouter des disques" }, //$NON-NLS-1$
  { "DG_NEW",  "Cr\u00e9er nouveau" }, //$NON-NLS-1$
  { "MOUNT",  "Monter" }, //$NON-NLS-1$
  { "MOUNTALL",  "Monter tout" }, //$NON-NLS-1$
  { "MANAGE_TEMPLATES",  "G\u00e9rer les mod\u00e8les ASM" }, //$NON-NLS-1$
  { "MANAGE_TEMPLATE_NOTE",  "Remarque : L\'attribut de redondance du mod\u00e8le ne peut \u00eatre modifi\u00e9 que pour des groupes de disques avec une redondance normale (NORMAL)." }, //$NON-NLS-1$
  { "DG_NAME",  "Nom du groupe de disques" }, //$NON-NLS-1$
  { "DG_SIZE",  "Taille (Mo)" }, //$NON-NLS-1$
  { "DG_FREE",  "Libre (Mo)" }, //$NON-NLS-1$
  { "DG_SIZE_UNIT",  "Unit\u00e9" }, //$NON-NLS-1$
  { "DG_REDUNDANCY",  "Redondance" }, //$NON-NLS-1$
  { "DG_NORMAL_STRING", "Normale" }, //$NON-NLS-1$
  { "DG_HIGH_STRING", "Elev\u00e9e" }, //$NON-NLS-1$
  { "DG_EXTERNAL_STRING", "Externe" }, //$NON-NLS-1$

  { "DG_HEADER_UNKNOWN",  "Inconnu" }, //$NON-NLS-1$
  { "DG_HEADER_CANDIDATE",  "Candidat" }, //$NON-NLS-1$
  { "DG_HEADER_INCOMPATIBLE",  "Incompatible" }, //$NON-NLS-1$
  { "DG_HEADER_PROVISIONED",  "Infos de param\u00e9trage fournies" }, //$NON-NLS-1$
  { "DG_HEADER_MEMBER",  "Membre" }, //$NON-NLS-1$
  { "DG_HEADER_FORMER",  "Ancien" }, //$NON-NLS-1$
  { "DG_HEADER_CONFLICT",  "Conflit" }, //$NON-NLS-1$
  { "DG_HEADER_FOREIGN",  "Etranger" }, //$NON-NLS-1$

  { "DG_STATE_CONNECTED",  "Connect\u00e9" }, //$NON-NLS-1$
  { "DG_STATE_BROKEN",  "Interrompu" }, //$NON-NLS-1$
  { "DG_STATE_DISMOUNTED",  "D\u00e9mont\u00e9" }, //$NON-NLS-1$
  { "DG_STATE_MOUNTED",  "Mont\u00e9" }, //$NON-NLS-1$
  { "DG_STATE_UNKNOWN",  "Inconnu" }, //$NON-NLS-1$

  { "DG_TEMPLATE_UNPROTECTED",  "Non prot\u00e9g\u00e9" }, //$NON-NLS-1$
  { "DG_TEMPLATE_MIRROR",  "Miroir" }, //$NON-NLS-1$
  { "DG_TEMPLATE_COARSE",  "Grossier" }, //$NON-NLS-1$
  { "DG_TEMPLATE_FINE",  "Pr\u00e9cis" }, //$NON-NLS-1$

  { "DG_STATE",  "Etat" }, //$NON-NLS-1$
  { "SIZE_GB",  "Taille (Go)" }, //$NON-NLS-1$
  { "FREEMB_NOTE",  "Remarque : Libre (Mo) repr\u00e9sente l\'espace disponible en tenant compte de la redondance." }, //$NON-NLS-1$

  // Create Diskgroup
  { "DISK_GROUP_TITTLE", "Cr\u00e9er un groupe de disques" }, //$NON-NLS-1$
  { "DG_ADD_DISK_TITTLE",  "Ajouter des disques" }, //$NON-NLS-1$
  { "DG_NAME_LABEL",  "Nom du groupe de disques :" }, //$NON-NLS-1$
  { "DG_HIGH", "Elev\u00e9e" }, //$NON-NLS-1$
  { "DG_NORMAL", "Normale" }, //$NON-NLS-1$
  { "DG_EXTERNAL", "Externe" }, //$NON-NLS-1$

  { "DG_MEMBER_DISKS", "S\u00e9lectionner des disques membres" }, //$NON-NLS-1$
  { "DG_SHOW_CANDIDATES", "Afficher les candidats" }, //$NON-NLS-1$
  { "DG_SHOW_ALL",  "Afficher tout" }, //$NON-NLS-1$
  { "DG_SHOW_MEMBERS",  "Afficher les membres" }, //$NON-NLS-1$
  { "DG_DISK_PATH", "Chemin de disque " }, //$NON-NLS-1$
  { "DG_HEADER_STATUS",  "Statut d\'en-t\u00eate" }, //$NON-NLS-1$
  { "DG_OSM_DISK_NAME",  "Nom Automatic Storage Manager (ASM)" }, //$NON-NLS-1$
  { "DG_FAILURE_GROUP",  "Groupe d\'\u00e9chec" }, //$NON-NLS-1$
  { "DG_FORCE",  "Forcer" }, //$NON-NLS-1$
  { "DISK_STRING_NOTE",  "Remarque : Si certains disques n\'apparaissent pas alors qu\'ils devraient \u00eatre disponibles, vous devrez peut-\u00eatre v\u00e9rifier les droits d\'acc\u00e8s aux disques ou modifier le chemin de rep\u00e9rage de disque." }, //$NON-NLS-1$
  { "CHANGE_DISKSTRING_LABEL", "Modifier le chemin de rep\u00e9rage de disque..." }, //$NON-NLS-1$
  { "CHANGE_DISKSTRING_TITLE", "Modifier le chemin de rep\u00e9rage de disque" }, //$NON-NLS-1$
  { "CHANGE_DISKSTRING_NOTE",  "La modification du chemin de rep\u00e9rage de disque affectera TOUS les groupes de disques." }, //$NON-NLS-1$

  // OSM wait message
  { "OSM_CREATION_WAIT", "Cr\u00e9ation de l\'instance ASM...\n\n" },   //$NON-NLS-1$
  { "OSM_CREATION_WAIT_TITTLE", "Cr\u00e9ation d\'ASM" },   //$NON-NLS-1$
  { "DG_CREATION_WAIT", "Cr\u00e9ation du groupe de disques ASM...\n\n" },   //$NON-NLS-1$
  { "DG_ADD_DISK_WAIT", "Ajout de disques au groupe de disques...\n\n" },   //$NON-NLS-1$
  { "DG_CREATE_ALTER_WAIT_TITTLE", "Groupe de disques ASM" },   //$NON-NLS-1$
  { "SELECT_FROM_DISKGROUPS", "S\u00e9lectionner un groupe de disques" },   //$NON-NLS-1$
  { "STAMP_DISKS_LABEL", "Horodater des disques..." },   //$NON-NLS-1$
  { "DG_MOUNT_WAIT", "Montage des groupes de disques...\n\n" },   //$NON-NLS-1$

  { "SHARED_SERVER_DESC", "L\'option Serveurs partag\u00e9s indique le nombre de processus serveur \u00e0 cr\u00e9er au d\u00e9marrage d\'une instance." },   //$NON-NLS-1$
  { "SHARED_SERVER_LABEL", "Serveur partag\u00e9 :" },   //$NON-NLS-1$

  { "DATABASE_AREA_TITLE",  "Emplacement des fichiers de base de donn\u00e9es" },   //$NON-NLS-1$
  { "DATABASE_RECOVERY_AREA_TITLE",  "Configuration de la r\u00e9cup\u00e9ration" },   //$NON-NLS-1$
  { "FILE_LOCATIONS_DESC",  "Indiquez l\'emplacement des fichiers de base de donn\u00e9es \u00e0 cr\u00e9er :" },   //$NON-NLS-1$
  { "RECOVERY_PAGE_DESC",  "Choisissez les options de r\u00e9cup\u00e9ration de la base de donn\u00e9es :" },   //$NON-NLS-1$

  // new Managed Files Page
  { "TEMPALTE_LOCATIONS_OPTION", "Utiliser l\'emplacement des fichiers de base de donn\u00e9es du mod\u00e8le" },   //$NON-NLS-1$
  { "VIEW_DETAILS_LABEL", "Visualiser les d\u00e9tails..." },   //$NON-NLS-1$
  { "VIEW_DETAILS_TITLE", "Visualiser les d\u00e9tails" },   //$NON-NLS-1$
  { "DATABASE_AREA_OPTION", "Utiliser un emplacement commun pour tous les fichiers de base de donn\u00e9es" },   //$NON-NLS-1$
  { "USE_OMF", "Utiliser Oracle Managed Files (OMF)" },   //$NON-NLS-1$
  { "RECOVERY_AREA_OPTION", "Indiquer la zone de r\u00e9cup\u00e9ration rapide" },   //$NON-NLS-1$

  { "DATABASE_AREA", "Zone de base de donn\u00e9es :" },   //$NON-NLS-1$
  { "DATABASE_FILE_LOCATION", "Emplacement des fichiers de base de donn\u00e9es :" },   //$NON-NLS-1$
  { "DATABASE_DEST_LABEL", "Emplacement des fichiers de base de donn\u00e9es" },   //$NON-NLS-1$

  { "RECOVERY_AREA", "Zone de r\u00e9cup\u00e9ration rapide :" },   //$NON-NLS-1$
  { "RECOVERY_AREA_SIZE", "Taille de la zone de r\u00e9cup\u00e9ration rapide :" },   //$NON-NLS-1$

  { "DATABASE_AREA_DESC",  "Si vous souhaitez indiquer des emplacements diff\u00e9rents pour les fichiers de base de donn\u00e9es, "+
                           "s\u00e9lectionnez l\'une des options ci-dessus, sauf Oracle Managed Files et "+
                           "utilisez ult\u00e9rieurement la page Stockage pour personnaliser chaque emplacement de fichier. "+
                           "Si vous utilisez Oracle Managed Files, Oracle g\u00e9n\u00e8re automatiquement les noms de fichier de base "+
                           "de donn\u00e9es, qui ne sont pas modifiables sur la page Stockage." },   //$NON-NLS-1$

  { "RECOVERY_AREA_DESC",  "Ces informations sont utilis\u00e9es comme valeur par d\u00e9faut pour toutes les op\u00e9rations de "+
                           "sauvegarde et de r\u00e9cup\u00e9ration bas\u00e9es sur des disques, et sont \u00e9galement requises "+
                           "pour la sauvegarde automatique bas\u00e9e sur des disques \u00e0 l\'aide d\'Enterprise Manager. Oracle "+
                           "recommande de placer les fichiers de base de donn\u00e9es et les fichiers de r\u00e9cup\u00e9ration sur des disques "+
                           "physiques diff\u00e9rents afin de prot\u00e9ger les donn\u00e9es et de garantir les performances." },   //$NON-NLS-1$
  { "MULTIPLEX_REDO",  "Multiplexer les fichiers de journalisation et les fichiers de contr\u00f4le..." },   //$NON-NLS-1$
  { "MULTIPLEX_REDO_TITLE",  "Multiplexer les fichiers de journalisation et les fichiers de contr\u00f4le" },   //$NON-NLS-1$

  { "ENABLE_BACKUP", "Activer la sauvegarde quotidienne" }, //$NON-NLS-1$
  { "ENABLE_BACKUP_DESC",  "Indiquez la programmation de la sauvegarde, ainsi que les informations d\'identification et de connexion de l\'h\u00f4te." }, //$NON-NLS-1$
  { "START_TIME",  "Heure de d\u00e9but de la sauvegarde :" }, //$NON-NLS-1$
  { "ENABLE_ARCHIVE_MODE", "Activer l\'archivage" }, //$NON-NLS-1$
  { "EDIT_ARCHIVE_PARAMETERS", "Modifier les param\u00e8tres du mode d\'archivage..." }, //$NON-NLS-1$
  { "EDIT_ARCHIVE_PARAMS_TITLE", "Modifier les param\u00e8tres du mode d\'archivage" }, //$NON-NLS-1$
  { "AUTOMATIC_ARCHIVAL",  "Archivage automatique" }, //$NON-NLS-1$
  { "ARCHIVE_LOG_FORMAT",  "Format de journal d\'archivage" }, //$NON-NLS-1$
  { "ARCHIVE_LOG_DEST_LABEL",  "Destinations de journal d\'archivage" }, //$NON-NLS-1$
  { "ARCHIVE_LOG_DESC",  "Si vous avez indiqu\u00e9 une zone de r\u00e9cup\u00e9ration rapide, les journaux d\'archivage y seront stock\u00e9s. "+
                         "Si vous indiquez des destinations suppl\u00e9mentaires, elles seront utilis\u00e9es en plus de la "+
                         "zone de r\u00e9cup\u00e9ration rapide. Il est recommand\u00e9 d\'\u00e9crire les journaux d\'archivage vers plusieurs "+
                         "emplacements, sur diff\u00e9rents disques." }, //$NON-NLS-1$
  { "AM_LABEL", "AM" }, //$NON-NLS-1$
  { "PM_LABEL", "PM" }, //$NON-NLS-1$

  // Cluster database type
  { "DBTYPE_DESC",  "La configuration de base de donn\u00e9es de cluster peut \u00eatre g\u00e9r\u00e9e par une strat\u00e9gie ou par un administrateur. Une base de donn\u00e9es g\u00e9r\u00e9e par une strat\u00e9gie est dynamique ; ses instances sont g\u00e9r\u00e9es automatiquement en fonction des pools de serveurs pour une utilisation efficace des ressources. Dans le cas d\'une base de donn\u00e9es g\u00e9r\u00e9e par un administrateur, les instances sont li\u00e9es \u00e0 des serveurs sp\u00e9cifiques.\n"}, //$NON-NLS-1$
  { "RAC_ONE_DBTYPE_DESC",  "La base de donn\u00e9es RAC One Node peut \u00eatre g\u00e9r\u00e9e par des strat\u00e9gies ou par un administrateur. Une base de donn\u00e9es RAC One Node g\u00e9r\u00e9e par des strat\u00e9gies s\u00e9lectionne un serveur candidat de basculement \u00e0 partir d\'un pool de serveurs associ\u00e9. Une base de donn\u00e9es RAC One Node g\u00e9r\u00e9e par un administrateur n\u00e9cessite des serveurs candidats sp\u00e9cifiques configur\u00e9s pour le basculement en cas d\'incident.\n"}, //$NON-NLS-1$

  // Server Pools
  { "SERVER_POOL_DESC",  "Un pool de serveurs est un groupe de serveurs qui h\u00e9bergent de mani\u00e8re collective la charge globale de base de donn\u00e9es."}, //$NON-NLS-1$
  { "SELECT_DB_TYPE",  "Type de configuration : "}, //$NON-NLS-1$
  { "DB_CENTRIC_DATABASE",  "G\u00e9r\u00e9e par un administrateur"}, //$NON-NLS-1$
  { "SERVICE_CENTRIC_DATABASE",  "G\u00e9r\u00e9e par une strat\u00e9gie"}, //$NON-NLS-1$
  { "CREATE_NEW_SERVER_POOL",  "Cr\u00e9er un pool de serveurs pour cette base de donn\u00e9es" }, //$NON-NLS-1$
  { "SERVER_POOL_NAME",  "Nom du pool de serveurs :"}, //$NON-NLS-1$
  { "CARDINALITY",  "Cardinalit\u00e9 :"}, //$NON-NLS-1$
  { "EXISTING_SERVER_POOL",  "Utiliser un pool de serveurs existant pour cette base de donn\u00e9es" }, //$NON-NLS-1$
  { "SELECT_SERVER_POOL",  "S\u00e9lectionner un pool de serveurs [cardinalit\u00e9] :"}, //$NON-NLS-1$
  { "NO_SERVER_POOL_FOUND",  "Aucun pool de serveurs trouv\u00e9" }, //$NON-NLS-1$


  // Management Options Page
  { "MANAGEMENT_OPTIONS_TITLE",  "Options de gestion" }, //$NON-NLS-1$
  { "EM_OPTIONS_TITLE",  "Enterprise Manager" }, //$NON-NLS-1$
  { "MANAGEMENT_AGENT_HOME",  "R\u00e9pertoire d\'origine de l\'agent de gestion" }, //$NON-NLS-1$
  { "SWITCH_TO_GRID_LABEL",  "Passer \u00e0 Grid Control pour g\u00e9rer la base de donn\u00e9es" }, //$NON-NLS-1$
  { "KEEP_DBCONTROL_LABEL",  "Conserver la base de donn\u00e9es configur\u00e9e avec Database Control" }, //$NON-NLS-1$
  { "REMOVE_DBCONTROL_LABEL",  "Enlever Database Control" }, //$NON-NLS-1$

  { "EM_INFO",  "Chaque base de donn\u00e9es Oracle peut \u00eatre g\u00e9r\u00e9e de mani\u00e8re centralis\u00e9e via Oracle Enterprise "+
                "Manager Gril Control ou localement via Oracle Enterprise Manager Database Control. "+
                "Choisissez l\'option de gestion que vous voulez utiliser pour g\u00e9rer cette base de donn\u00e9es." }, //$NON-NLS-1$
  { "DB_CREDENTIALS_PASSWORD",  "Mot de passe d'administration" }, //$NON-NLS-1$


  { "EM_SWITCH_INFO",  "La base de donn\u00e9es est d\u00e9j\u00e0 configur\u00e9e avec Database Control. Vous pouvez passer "+
                       "\u00e0 Grid Control pour g\u00e9rer la base de donn\u00e9es. "+
                       "Cette op\u00e9ration arr\u00eatera Database Control et l\'enl\u00e8vera. Vous pouvez \u00e9ventuellement conserver "+
                       "la configuration de Database Control avec celle de Grid Control. " }, //$NON-NLS-1$

  { "EM_CONFIGURE_OPTION", "Configurer la base de donn\u00e9es avec Enterprise Manager" }, //$NON-NLS-1$
  { "CENTRAL_MODE",  "Utiliser Grid Control pour la gestion de base de donn\u00e9es" }, //$NON-NLS-1$
  { "CENTRAL_MODE_ASM",  "Utiliser Grid Control pour la gestion d\'ASM" }, //$NON-NLS-1$
  { "SELECT_OMS",  "Service de gestion" }, //$NON-NLS-1$
  { "NO_AGENTS_FOUND",  "Aucun agent trouv\u00e9          " }, //$NON-NLS-1$
  { "LOCAL_MODE",  "Utiliser Database Control pour la gestion de base de donn\u00e9es" }, //$NON-NLS-1$
  { "ENABLE_EMAIL",  "Activer les notifications par courriel" }, //$NON-NLS-1$
  { "SMTP_SERVER",  "Serveur de courriel sortant (SMTP) :" }, //$NON-NLS-1$
  { "EMAIL_ADDRESS",  "Adresse \u00e9lectronique :" }, //$NON-NLS-1$

  { "EM_WARNING",  "La gestion via Enterprise Manager n\'est pas disponible car aucun agent central ne figure sur cet ordinateur "+
                  "et le mod\u00e8le s\u00e9lectionn\u00e9 ne comprend pas de r\u00e9f\u00e9rentiel Enterprise Manager." }, //$NON-NLS-1$

  { "SAME_PASSWORDS",  "Utiliser le m\u00eame mot de passe d'administration pour tous les comptes" }, //$NON-NLS-1$
  { "DIFFERENT_PASSWORDS",  "Utiliser des mots de passe d'administration diff\u00e9rents" }, //$NON-NLS-1$

  { "DB_START_WAIT_TITLE", "D\u00e9marrer la base de donn\u00e9es de cluster" },   //$NON-NLS-1$
  { "DB_START_WAIT", "D\u00e9marrage de la base de donn\u00e9es de cluster \"{0}\" en cours...\n\n" },   //$NON-NLS-1$
  { "DB_AND_SVCS_START_WAIT_TITLE", "D\u00e9marrer la base de donn\u00e9es de cluster et les services HA" },   //$NON-NLS-1$
  { "DB_AND_SVCS_START_WAIT", "D\u00e9marrage des instances de la base de donn\u00e9es de cluster \"{0}\" et des services HA \"{1}\" en cours...\n\n" },   //$NON-NLS-1$

  { "NO_TEMPLATES_WARNING", "DBCA ne peut pas cr\u00e9er de base de donn\u00e9es : aucun mod\u00e8le n\'\'existe sous \"{0}\".\n" },  //$NON-NLS-1$
  { "NODE_LIST", "Liste des noeuds : " },  //$NON-NLS-1$
  { "SID_LIST", "Liste des SID : " },  //$NON-NLS-1$

  { "MEM_CONF_TYPE", "Type de configuration de la m\u00e9moire : " },
  { "DB_CONF_TYPE", "Type de configuration de la base de donn\u00e9es : " },
  { "DB_CONF_SUMMARY", "Configuration de base de donn\u00e9es : r\u00e9capitulatif" },
  { "CREATE_DB_SUMMARY", "Cr\u00e9ation de base de donn\u00e9es : r\u00e9capitulatif" },
  { "RESTART_ENABLED", "Activ\u00e9 par Oracle Restart " }, //$NON-NLS-1$
  { "MGMT_OPTION_TYPE", "Type d'option de gestion : " },
  { "GRID_CONTROL",  "Grid Control"},
  { "DB_CONTROL",  "Database Control"},
  { "NONE",  "None"},
  { "CLUSTER",  " Base de donn\u00e9es de cluster"},
  { "SINGLE_INSTANCE",  "Instance unique"},
  { "USE_EXISTING_SP",  "Utiliser le pool de serveurs : "}, //$NON-NLS-1$
  { "CREATE_SP",  "Cr\u00e9er un pool de serveurs : "}, //$NON-NLS-1$
  { "DB_CONF_DETAIL", "D\u00e9tails de la configuration de base de donn\u00e9es" } //$NON-NLS-1$


}; // end contents

  /**
   * ListResourceBundle calls this to get the table it indexes by key. Every call returns the same
   * static array object, not a copy.
   */
  @Override
  public Object[][] getContents()
  {
    // Because the array is static, it is built once when the class loads, and every instance of
    // this bundle shares it.
    return contents;
  }

} // end class
