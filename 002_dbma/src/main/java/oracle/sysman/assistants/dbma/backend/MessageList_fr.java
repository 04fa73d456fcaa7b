/*
 * French-language message table for a database upgrade assistant, served through the standard
 * ListResourceBundle lookup. When ResourceBundle.getBundle is asked for this family with a French
 * locale, the _fr suffix selects this class. The inherited getString or getObject then resolves a
 * key such as NO_SID to the French text. Each entry is a two-element row: a String key, then its
 * value. Values holding {0}, {1} and so on are patterns meant to be filled with arguments. Under
 * java.text.MessageFormat, '' yields one apostrophe and a lone ' starts quoted text, so an added
 * placeholder entry needs doubled apostrophes.
 */
package oracle.sysman.assistants.dbma.backend;

import java.util.ListResourceBundle;

/**
 * The MessageList class contains  all the fault messages to be displayed for tools
 * dealing with migration assistant. This call would be translated into different
 * languages depending upon the need.
 *
 */
public class MessageList_fr extends ListResourceBundle
{
  // Inherit Javadoc
  @Override
  public Object[][] getContents()
  {
    // Hands back the shared static array without copying it. ListResourceBundle reads these rows
    // when its lookup map is first built and keys the map by each row's first element. So a key
    // that appears twice keeps only the later row's value. A null key or value in any row makes
    // that loading fail with a NullPointerException. A key absent here is searched in any parent
    // bundle. If no bundle in the chain has it, the lookup ends in MissingResourceException.
    return contents;
  }

  /**
   * Static array representing the contents of the current ListResourceBundle.
   */
  static final Object[][] contents =
  {
    { "USAGE_TEXT", "Pour plus de détails, reportez-vous au manuel Oracle Database Upgrade Guide.\n" +
      "Les commandes possibles sont les suivantes :" },

    { "SID_CMD_DESC", "Indiquez l\'identificateur système." },

    { "SID_CMD_DESC_RAC", "Indiquez le nom de base de données." },

    { "BACKUP_LOCATION_DESC", "Indiquez le répertoire de sauvegarde de votre base de " +
      "données avant de lancer la mise à niveau." },

    { "CUSTOM_SCRIPTS_DESC", "Fournissez la liste des scripts SQL séparés par une virgule avec leur " +
      "chemin d\'accès complet. Ces " +
      "scripts seront exécutés au terme de la mise à niveau." },

    { "INITPARAM_VALUE_DESC", "Fournissez la liste des valeurs de paramètre d\'initialisation séparées " +
      "par une virgule, au format name=value,name=value." },
  
   { "GUARANTEED_RESTORE_POINT_EXISTS", "La base de données est en cours d\'exécution en mode " +
     "ARCHIVELOG avec au moins un point de restauration garanti activé. " + 
     "Assurez-vous qu\'il y a suffisamment d\'espace à l\'emplacement du journal d\'archivage."},    

    { "DIRECTORY_INVALID", "Vous avez indiqué un emplacement de sauvegarde non valide." },

    { "DETAILED_SQLSCRIPT_LOG_CMD_DESC", "Cette commande désactive la génération du journal détaillé " +
      "des scripts SQL exécutés pendant la mise à niveau. La génération du journal est activée par défaut. " +
      "N\'indiquez pas cette" +
      " commande si vous souhaitez que la génération du journal soit activée." },

    { "EXMAPLE_USAGE", "Par exemple, la commande suivante sélectionne la base de données \"{0}\" " +
      "pour une mise à niveau :\n"  +
      "    {1}" },

    { "SILENT_EXMAPLE_USAGE", "Par exemple, la commande suivante met à niveau la base de " +
      "données \"{0}\" en mode automatique :\n" +
      "    {1}" },

    { "HELP_USAGE", "Affiche l\'aide sur l\'utilisation de cette commande." },

    { "INVALID_COMMAND", "{0} n''est pas un argument de ligne de commande valide." },

    { "VALUE_OF_ARG_NOT_SUPPLIED", "Vous n''avez pas fourni de valeur pour l''argument " +
      "de ligne de commande \"{0}\". Vous devez indiquer une valeur pour pouvoir continuer." },

    { "NO_ORACLE_HOME_FOR_SID", "Impossible de trouver le répertoire d''origine ORACLE_HOME " +
      "pour la base de données \"{0}\"" },

    { "NO_SID", "Aucune base de données n\'est indiquée pour la mise à niveau." },

    { "NO_OS_AUTHENTICATION", "Vous ne disposez pas de l\'authentification du système " +
      "d\'exploitation. L\'utilisateur qui exécute " +
      "l\'assistant doit disposer des privilèges système SYSDBA." },

    { "NO_SYS_USERNAME", "Indiquez un nom utilisateur disposant de privilèges SYSDBA." },

    { "NO_SYS_PASSWORD", "Indiquez un mot de passe pour l\'utilisateur disposant " +
      "de privilèges SYSDBA." },

    { "MIG_ERRORS", "Les erreurs suivantes se sont produites lors de l''exécution de {0} :" },

    { "MIG_UTILITY_NAME", "Utilitaire de migration (MIG)" },

    { "MIGRATION_FAILED_DUE_TO", "La mise à niveau a échoué en raison de l''exécution " +
      "de l''étape \"{0}\"" },

    { "SKIPPING_STEP_MSG", "L''étape \"{0}\" du processus de mise à niveau ne sera " +
      "pas prise en compte." },

    { "STEP_ERROR", "En raison de l''erreur ci-dessus, la mise à niveau de l''étape \"{0}\" ne peut " +
      "pas se poursuivre. Voulez-vous ne pas tenir " +
      "compte de cette erreur, sauter la mise à niveau ou abandonner la mise à niveau de tous les " +
      "composants ?" },

    { "SILENT_LOG_FILE", "Pour plus de détails sur la mise à niveau, consultez le fichier journal " +
      "\"{0}\".\n" },

    { "LOGS_LOCATION", "Emplacement des fichiers journaux de mise à niveau : {0} \n" },

    { "MIGRATION_OPERATION_MESSAGE", "Mise à niveau de la base de données \"{0}\" : passage " +
      "d''Oracle version \"{1}\" (\"{2}\") à Oracle " +
      "version \"{3}\" (\"{4}\")." },

    { "MIGRATION_OPERATION_NAME", "Mise à niveau de la base de données Oracle" },

    { "ASM_MIGRATION_OPERATION_MESSAGE", "Mise à niveau d''ASM \"{0}\" : passage " +
      "d''Oracle version \"{1}\" (\"{2}\") Oracle " +
      "version \"{3}\" (\"{4}\")." },

    { "ASM_MIGRATION_OPERATION_NAME", "Mise à niveau d\'Oracle ASM" },

    { "MIGRATION_COMPLETION_MESSAGE", "La mise à niveau est terminée. Cliquez sur \"OK\" pour en voir " +
      "les résultats." },

    { "NOTHING_TO_MIGRATE", "Tous les composants de la base de données sélectionnée, \"{0}\", " +
      "dans le répertoire d''origine Oracle Home \"{1}\" ont déjà " +
      "été mis niveau. Sélectionnez une autre base de données pour la mise à niveau." },

    { "CANNOT_CREATE_SUMMARY_LOG", "Le fichier journal pour le récapitulatif de mise à niveau \"{0}\" " +
      "ne peut pas être créé. Souhaitez-vous poursuivre ?" },

    { "CANNOT_WRITE_TO_SUMMARY_LOG", "Impossible d''écrire le message " + "\n\t\"{0}\"\n" +
      " dans le fichier journal de récapitulatif de mise à niveau \"{1}\". Souhaitez-vous poursuivre ?" },

    { "SUMM_MIG_START_MESSAGE", "\nNom : {0}\nFichier journal : {1}" },

    { "SUMM_MIG_ERROR_IGNORE_MESSAGE", "Erreur non prise en compte : {0}" },

    { "SUMM_MSG_COMP_SKIPPED", "Le composant est sauté en raison des erreurs suivantes :\n{0}" },

    { "SUMM_MSG_COMP_ABORT", "La mise à niveau est abandonnée en raison des erreurs suivantes :\n{0}" },

    { "DEP_COMP_NOT_PRESENT", "Le composant de dépendance \"{0}\" du composant \"{1}\" est inconnu. Assurez-vous que tous les composants de dépendance d''un composant sont indiqués avant lui dans le fichier de configuration de mise à niveau." },

    { "BACKUP_FAILURE", "Impossible de générer la sauvegarde de la base données." },

    { "UPGRADE_TZ_FAILURE", "Impossible de mettre à niveau la version de fuseau horaire et " +
      "les données TIMESTAMP WITH TIME ZONE de la base de données." },

    { "BACKUPDIR_NOT_CREATED", "Impossible de créer le répertoire de sauvegarde." },

    { "INSUFFICIENT_BACKUP_SPACE", "L''espace disque libre est insuffisant pour effectuer une " +
      "sauvegarde. Vous devez disposer d''au moins {0} Ko sur {1}. Choisissez " +
      "un autre emplacement ou libérez de l''espace sur le disque." },

    { "COMP_SKIPPED_DUE_DEP", "Ce composant a été sauté, car le composant obligatoire \"{0}\" " +
      "n''a pas été pris en compte." },
    
    { "DATAFILE", "Fichier de données :" },

    { "MAXSIZE", "Taille maximum :" },

    { "NEW_MAXSIZE", "Nouvelle taille maximum :" },

    { "NOT_ENOUGH_TBS_SPACE", "Le tablespace {0} requiert un espace libre supplémentaire " +
      "de {1} pour la mise à niveau. Fournissez l''espace libre requis pour pouvoir poursuivre " +
      "la mise à niveau." },

    { "AUTOEXTEND_TBS_DF_SATISFIES_REQD_SPACE", "Le tablespace {1} a besoin d''un espace libre " +
      "supplémentaire de {0} pour la mise à niveau. Les fichiers de " +
      "données suivants de ce tablespace sont configurés avec extension automatique :\n{2}\n" +
      "Les attributs d''extension automatique des fichiers " +
      "de données répondent aux besoins en espace. Cliquez sur \"Continuer\", ou " + "fournissez l''espace libre requis et cliquez sur \"Réessayer\"." },

    { "CAN_INC_MAX_SIZE_TO_SATISFY_REQ_SPACE", "Le tablespace {1} a besoin d''un espace libre " +
      "supplémentaire de {0} pour la mise à niveau. Les fichiers de données suivants de ce tablespace " +
      "peuvent être reconfigurés avec la nouvelle taille maximum :\n{2}\nLes attributs d''extension " +
      "automatique des fichiers de données répondront aux besoins en espace. Cliquez sur \"Continuer\" " +
      "pour effectuer cette modification, ou fournissez l''espace libre requis et cliquez sur \"Réessayer\"." },

    { "CAN_AUTOEXTEND_TBS_DF_TO_SATISFY_REQ_SPACE", "Le tablespace {1} a besoin d''un espace libre supplémentaire " +
      "de {0} pour la mise à niveau. Les fichiers de données suivants de ce tablespace peuvent être reconfigurés " +
      "pour extension automatique :\n{2}\nLes attributs d''extension automatique des fichiers de données répondront " +
      "aux besoins en espace. Cliquez sur \"Continuer\" pour effectuer cette modification, ou fournissez l''espace " +
      "libre requis et cliquez sur \"Réessayer\"." },
    
    { "ADD_SPACE_FOR_ROLLBACK_SEG", "Le segment d''annulation (rollback) {0} a besoin d''un espace libre " +
      "supplémentaire de {1} pour la mise à niveau. La valeur actuelle, {3}, de l''attribut de stockage " +
      "\"Suivant\" du segment d''annulation peut être augmentée et passer à {2}. Cette modification répondra " +
      "aux besoins en espace. Cliquez sur \"Continuer\" pour effectuer cette modification, ou augmentez la taille " +
      "du segment d''annulation et cliquez sur \"Réessayer\"." },

    { "DBSNMP_PASSWORD_PROMPT", "Entrez le mot de passe de l\'utilisateur DBSNMP : " },

    { "SYSMAN_PASSWORD_PROMPT", "Entrez le mot de passe de l\'utilisateur SYSMAN : " },
    
    { "SYSDBA_PASSWORD_PROMPT", "Entrez le mot de passe de l\'utilisateur SYSDBA : " },

    { "ASMSYS_PASSWORD_PROMPT", "Entrez le mot de passe de l\'utilisateur ASMSNMP : " },

    { "HOSTUSER_PASSWORD_PROMPT", "Entrez le mot de passe de l\'utilisateur OS : " },    
    
    { "APEXADMIN_PASSWORD_PROMPT", "Entrez le mode de passe de l\'administrateur Application Express : " },
    
    { "CANNOT_ADD_SPACE_FOR_ROLLBACK_SEG", "Le segment d''annulation (rollback) {0} requiert un " +
      "espace libre supplémentaire de {1} pour la mise à niveau. " +
      "Fournissez l''espace libre requis pour pouvoir poursuivre la mise à niveau." },

    { "NOT_ENOUGH_FREE_DISK_SPACE", "Par cette mise à niveau, la base de données devrait augmenter " +
      "d''environ {0} Mo. L''espace disque disponible est insuffisant pour mener " +
      "à bien cette opération. Voulez-vous quand même continuer ?" },

    { "INSUFFICIENT_DISK_SPACE", "Espace disque insuffisant pour mettre à niveau la base de données." },

    { "INSUFFICIENT_SPACE_BY_DISKGROUP", "Vous devez disposer d''au moins {1} Mo sur le groupe de disques " +
      "{0}. Espace disponible : {2} Mo seulement." },

    { "ASK_MORE_DISKGROUP_SPACE", "Ajoutez de l\'espace aux groupes de disques." },

    { "FAILED_ADD_SPACE_FOR_ROLLBACK_SEG", "Echec de l''ajout du segment d''annulation (rollback) {0}. " +
      "Il requiert un espace libre supplémentaire de {1} pour la mise à niveau. " +
      "Fournissez l''espace libre requis pour pouvoir poursuivre la mise à " +
      "niveau." },

    { "POST_STEP_ERROR", "Ce message pourra être consulté ultérieurement dans le récapitulatif de mise à niveau." },

    { "POST_MIG_SYS_RESOURCE_ERROR", "Impossible d\'annuler les modifications " +
      "apportées aux segments d\'annulation, de supprimer le tablespace ou d\'étendre " +
      "automatiquement les fichiers de données." },

    { "POST_MIG_SETTINGS_ERROR", "Impossible de faire repasser la base de données en mode " +
      "ARCHIVELOG, ou échec de verrouillage des utilisateurs." },

    { "POST_MIG_NETWORK_CONF_ERROR", "Impossible de terminer la configuration réseau de la base de " +
      "données avec le processus d\'écoute indiqué ci-dessous." },

    { "POST_MIG_DIRECTORY_SERVER_ERROR", "Impossible d\'inscrire la base de données auprès du serveur d\'annuaire." },

    { "POST_MIG_ISEARCH_SERVER_ERROR", "Impossible de terminer les étapes de configuration post-mise à niveau " +
      "pour Oracle Ultra Search." },

    { "POST_MIG_RAC_ERROR", "Impossible de terminer les modifications de configuration propres à RAC." },

    { "SPFILE_CREATED", "Un fichier de paramètres d''initialisation persistants (fichier spfile) a été " +
      "créé à l''emplacement suivant : {0}." },

    { "POST_MIG_SPFILE_ERROR", "Erreur lors de la création du fichier de paramètres d\'initialisation " +
      "persistants (spfile).\n" +
      "Utilisez la commande SQL suivante pour créer le fichier spfile.\n " +
      "CREATE SPFILE = <nom complet du fichier spfile entre apostrophes> " +
      "FROM PFILE = <nom complet du fichier de paramètres d\'initialisation entre apostrophes>;" },

    { "INITFILE_CREATED", "Un fichier de paramètres d''initialisation a été créé à " +
      "l''emplacement suivant : {0}." },

    { "POST_MIG_INITFILE_ERROR", "Utilisez le fichier de paramètres d''initialisation " +
      "situé à l''emplacement suivant : {0}." },

    { "POST_MIG_SPFILE_EXIST", "Le fichier de paramètres d''initialisation persistants " +
      "(fichier spfile) précédent a été renommé {0}." },

    { "INVALID_COMPONENT_TYPE", "Le type de composant \"{0}\" n''est pas valide. " +
      "Indiquez l''un des types suivants :\n{1}." },

    { "SERVER_COMP_ALREADY_FOUND", "Il ne peut y avoir qu''un seul composant de type " +
      "\"{0}\". Un composant \"{1}\" de ce type existe déjà ; impossible d''utiliser " +
      "un second composant \"{2}\" de ce type." },

    { "NO_SERVER_COMP_FOUND", "Aucun composant de type \"{0}\" n''a pu être trouvé. " +
      "Indiquez un composant de ce type pour pouvoir poursuivre." },

    { "COMMAND_NOT_SUPPORTED", "Cette opération n\'est plus prise en charge. Utilisez l\'assistant " +
      "Configuration d\'Automatic Storage Management (ASMCA) à partir du répertoire d\'origine Oracle " +
      "Home du clusterware ou de l\'infrastructure de grille pour mettre ASM à niveau." },

    { "ASM_NOT_IN_HA", "La base de données utilise ASM comme espace de stockage. Avant de la mettre " +
      "à niveau, vous devez mettre à niveau ASM à l\'aide de l\'assistant Configuration " +
      "d\'Automatic Storage Management (ASMCA) à partir du répertoire d\'origine Oracle Home de " +
      "l\'infrastructure de grille. A partir de la version 11gR2, ASM doit être exécuté à partir " +
      "du répertoire d\'origine Oracle Home de l\'infrastructure de la grille." },

    { "COULD_NOT_GET_SERVER_VERSION", "L\'assistant Mise à niveau de base de données n\'a pas pu " +
      "déterminer la version de la base de données. Assurez-vous que la version de la base de données " +
      "est prise en charge pour une mise à niveau. Reportez-vous au manuel Upgrade Guide pour une liste " +
      "des versions prises en charge." },

    { "SID_FAILURE", "Impossible de terminer l\'opération sur le SID." },

    { "COULD_NOT_CREATE_SID", "Le SID \"{0}\" n''a pas pu être créé. Le mise à niveau " +
      "ne peut pas se poursuivre sans la création du SID." },

    { "POST_MIG_DB_NOT_OPEN", "Impossible de démarrer la base de données. Résultat : \n " +
      "\"{0}\" \n \"{1}\"\n \"{2}\"" },

    { "FOR_UNDO", "mode de gestion d\'annulation (undo) automatique" },

    { "FOR_RBS", "mode d\'annulation (undo) d\'annulation (rollback)" },

    { "NEED_SPACE_FOR_TBS", "{0} Mo d''espace disque libre sont nécessaires sur \"{1}\" pour créer " +
      "le tablespace \"{2}\" pour {3} au cours de la mise à niveau. Libérez l''espace disque requis." },

    { "INSUFFICEINT_SPACE_FOR_LOGFILES", "Espace disque libre insuffisant pour créer les fichiers journaux." },

    { "INSUFFICEINT_SPACE_FOR_UPGRADE", "DBUA a détecté {0} Mo d''espace disque libre sur le système, alors " +
      "qu''un espace cumulatif de {1} Mo est nécessaire pour effectuer la mise à niveau. Libérez l''espace disque " +
      "requis. \nSinon, vous risquez que des erreurs se produisent au cours de la mise à niveau." },

    { "TIMEZONE_MISMATCH", "La version du fichier de fuseaux horaires du répertoire d\'origine Oracle Home 11gR2 " +
      "est antérieure à celle de ce fichier dans la base de données en cours de mise à niveau. Pour pouvoir " +
      "mettre à niveau la base de données, appliquez un patch au répertoire d\'origine Oracle Home 11gR2 avec un " +
      "fichier de données de fuseaux horaires de la même version que celle utilisée pour le répertoire d\'origine " +
      "Oracle Home source." },

    { "DB_NAME_LENGTH", "Le nom de base de données doit comporter entre 1 et 8 caractères." },

    { "DB_NAME_START_ALPHA", "Nom de base de données non valide. Un nom de base de données " +
      "doit commencer par une lettre." },

    { "DB_NAME_VALID_CHARS", "Nom de base de données non valide. Un nom de base de données " +
      "ne peut comporter que des lettres, des chiffres ou les caractères " +
      "\'_\', \'#\' et \'$\'." },

    { "PARAMS_WITH_ENV_VARS", "La base de données comporte les paramètres d''initialisation " +
      "suivants, qui utilisent les variables d''environnement :\n{0}\nCes paramètres risquent " +
      "de générer une erreur lors du démarrage de la base de données après la mise à niveau vers " +
      "la version \"{1}\". Remplacez les variables d''environnement par les valeurs réelles (le " +
      "chemin ou la chaîne, par ex.) que vous voulez affecter au paramètre d''initialisation. " +
      "Redémarrez ensuite la base de données avec ce fichier de paramètres et réexécutez " +
      "l''assistant Mise à niveau de base de données." },

    { "LOCAL_LISTENER_ERR", "Une erreur s''est produite lors de la création de l''adresse LOCAL_LISTENER " +
      "ou de l''alias de liste d''adresses {0} pour les processus d''écoute \"{1}\" dans le " +
      "fichier tnsnames.ora. Ce paramètre a été supprimé du fichier de paramètres d''initialisation. " +
      "Vous pourrez le rajouter ultérieurement. Cliquez sur \"OK\" pour poursuivre." },

    { "DIR_CREATE_ERROR", "Impossible de créer le répertoire \"{0}\" probablement en raison de " +
      "droits d''accès insuffisants. Indiquez le répertoire et réessayez." },

    { "NO_RBS_TABLESPACE", "Aucun tablespace n''a été indiqué pour le segment d''annulation. " +
      "Indiquez un nom de tablespace dans {0} et redémarrez l''assistant Mise à niveau de " +
      "base de données." },

    { "COULD_NOT_CREATE_BASE_LOG_FOLDER", "Impossible de créer le dossier de journalisation " +
      "dans {0}. Vérifiez les droits d''accès et redémarrez l''assistant Mise à niveau de base " +
      "de données." },

    { "COULD_NOT_GET_NODES", "L''assistant DBUA a détecté l''infrastructure de grille " +
      "configurée sur cet ordinateur mais ne peut pas extraire les informations de cluster " +
      "en raison de l''erreur suivante - {0}." },

    { "DBMA_PRODUCT_TITLE", "Assistant Mise à niveau de base de données" },

    { "DBMA_INITIALIZE_MESSAGE", "Initialisation..." },

    { "DBMA_COPYRIGHT", "Copyright (c) {0}, {1}, Oracle. Tous droits réservés." },

    { "NO_ORACLE_HOME_FOR_SID_EXISTS", "Le répertoire d''origine Oracle Home {0} de la base de " +
      "données \"{1}\" n''existe pas." },

    { "RESTORE_DB_DONE_MSG", "La base de données a été restaurée à partir de la " +
      "sauvegarde, et toutes les modifications effectuées par cet outil ont été annulées." },

    { "RESTORE_SETTINGS_DONE_MSG", " Toutes les modifications du répertoire " +
      "d\'origine Oracle Home effectuées par l\'assistant Mise à niveau de base de données " +
      "ont été annulées. Restaurez la base de données à partir de la sauvegarde effectuée " +
      "avant la mise à niveau.\n" },

    { "NOT_SUPPORTED_OPS_DB", "La mise à niveau de la base de données OPS version {0} vers Oracle " +
      "Real Applications Clusters n''est pas prise en charge. Sélectionnez une autre base de données " +
      "à mettre à niveau." },

    { "NOT_A_CLUSTER_DATABASE", "La base de données \"{0}\" n''a pas la configuration de cluster " +
      "et n''est pas répertoriée dans la base de registres des noeuds de cluster distants. Voulez-vous " +
      "que l''assistant Mise à niveau de base de données mette à niveau cette base en tant que base de " +
      "données mono-instance ?" },

    { "NO_CLUSTER_CONFIGURATION", "La base de données \"{0}\" est une base de données de cluster. " +
      "Elle ne peut pas être mise à jour en tant que base de données mono-instance." },

    { "NON_RAC_TO_RAC", "La base de données \"{1}\" est une base de données mono-instance {0}. " +
      "Elle ne peut pas être mise à niveau vers une base de données Oracle Real Application Clusters." },

    { "NOT_SUPPORTED_DB", "Cet assistant ne prend pas en charge la mise à niveau de la base " +
      "de données {0} vers Oracle Database 11g version {1}. Procédez d''abord à la mise à niveau " +
      "de cette base de données vers la version la plus proche prise en charge pour une mise à niveau ; " +
      "pour plus d''informations, reportez-vous au manuel Oracle Database Upgrade Guide, puis redémarrez " +
      "l''assistant." },

    { "SUPPORTED_DB_VERSIONS", "Versions de base de données prises en charge pour la mise à niveau : {0}." },

    { "SELECT_UPGRADED_DB", "Vous avez sélectionné une base de données qui a déjà été mise à niveau." },

    { "DB_VERSIONS_ORACLE", "Oracle{0} version {1}" },

    { "DB_VERSIONS_ONWARD", "version supérieure" },

    { "DB_VERSIONS_AND", "et" },

    { "POST_MIG_SQL_LOCATION", "Une fois la mise à niveau de la base de données terminée, exécutez les " +
      "commandes SQL décrites dans le fichier journal situé à l''emplacement {0}." },

    { "CANNOT_CREATE_POSTMIGSQL_LOG", "Le fichier journal des commandes SQL post-mise à niveau n\'a pas pu être créé." },

    { "CANNOT_WRITE_TO_POSTMIGSQL_LOG", "Impossible d''écrire le message dans le fichier journal SQL " +
      "post-mise à niveau \"{1}\"." },

    { "COMP_NOT_PRESENT", "Le composant \"{0}\" est inconnu. Pensez à l''indiquer avant de le référencer " +
      "dans le fichier de configuration de mise à niveau." },

    { "STEP_DIRECTIVE_ERROR", "En raison de l''erreur ci-dessus, la mise à niveau de l''étape \"{0}\" n''a " +
      "pas pu être exécutée. Voulez-vous sauter la mise à niveau de cette étape ou abandonner la mise à " +
      "niveau de tous les composants ?" },

    { "INTERNAL_NOT_SUPPORTED", "CONNECT INTERNAL n\'est plus pris en charge. Indiquez un nom " +
      "utilisateur/mot de passe disposant des privilèges SYSDBA." },

    { "MEP_FILE_DOESNOT_EXIST", "Le fichier MEP {0} n''existe pas." },

    { "GSD_NOT_RUNNING", "Erreur lors du démarrage de la ressource \"gsd\" sur le noeud \"{0}\"." },

    { "LOCAL_GSD_NOT_RUNNING", "Erreur lors du démarrage de la ressource \"GSD\" sur le noeud " +
      "local :\"{0}\"." },

    { "REMOTE_GSD_NOT_RUNNING", "Le processus \"GSD\" n''est pas en cours d''exécution sur le noeud " +
      "distant : \"{0}\". Démarrez-le sur le noeud \"{0}\" pour poursuivre l''opération." },

    { "REMOTE_GSDS_NOT_RUNNING", "Les processus \"GSD\" ne sont pas en cours d''exécution sur les " +
      "noeuds distants : \"{0}\". Démarrez-les sur les noeuds \"{0}\" pour poursuivre l''opération." },

    { "ALREADY_UPGRADED_DATABASE", "La base de données \"{0}\" a déjà été mise à niveau vers la " +
      "configuration Oracle Real Application Clusters 11g." },

    { "INSTANCE_NOT_SPECIFIED", "Le nom de l''instance locale de la base de données \"{0}\" n''a " +
      "pas été indiqué." },

    { "NO_SYS_FOR_REMOTE_CONNECT", "L'utilisateur SYS ne peut pas être utilisé pour une " +
      "connexion JDBC d'instance distante." },

    { "INSUFFICIENT_VIPS_IN_OCR", "L'outil n'a pas trouvé suffisamment d'adresses IP " +
      "virtuelles pour la configuration des bases de données pour les extensions Real " +
      "Application Clusters High Availability. Exécutez l'outil en mode GUI afin " +
      "d'entrer des adresses IP virtuelles." },

    { "CANNOT_DETERMINE_OPERATION", "L'outil a détecté que certaines bases de données " +
      "utilisent peut-être la configuration Real Application Clusters Guard. " +
      "Exécutez l'outil en mode GUI pour configurer correctement les bases de " +
      "données afin qu'elles utilisent les extensions Real Application Clusters High " +
      "Availability." },

    { "DATABASE_NOT_STARTED", "La base de données \"{0}\" n''est pas démarrée. " +
      "Démarrez toutes les instances de la base de données et cliquez sur OK pour continuer." },

    { "NOT_A_SYSDBA_USER", "L''utilisateur \"{0}\" ne dispose pas de privilèges SYSDBA " +
      "pour se connecter à la base de données \"{1}\"" },

    { "NOT_SUPPORTED_RAC_DB", "La création d''une configuration des extensions Real Application " +
      "Clusters High Availability pour la base de données Oracle version \"{0}\" n''est pas prise " +
      "en charge. Mettez la base de données à niveau vers \"{1}\" à l''aide de l''assistant Mise à " +
      "niveau de base de données (DBUA) avant de créer une configuration des extensions Real Application " +
      "Clusters High Availability." },

    { "NOT_A_CLUSTER_DB", "La base de données \"{0}\" n''est pas une base de données de cluster. " +
      "Vérifiez la configuration de la base de données." },

    { "NOT_ALL_INSTANCES_ACTIVE", "Le paramètre d''initialisation \"{0}\" de la base de données " +
      "\"{1}\" a la valeur \"{2}\", mais la base de données n''a actuellement que \"{3}\" instances actives. " +
      "Si plus de \"{3}\" instances sont configurées pour la base de données, cliquez sur Abandonner et " +
      "démarrez d''autres instances avant de poursuivre. Sinon, cliquez sur Continuer." },

    { "CHECK_IF_RACG1_DB", "L''assistant n''a pas pu déterminer si la base de données \"{0}\" " +
      "est configurée pour utiliser un environnement Real Application Clusters Guard. Cette base " +
      "de données est-elle configurée pour être exécutée dans un environnement Real Application " +
      "Clusters Guard ?" },

    { "STOP_N_DELETE_PFS_PACKS", "Connectez-vous en tant qu''utilisateur \"{0}\" dans une autre " +
      "fenêtre. Arrêtez d''abord les packs PFS \"{1}\" de la base de données via la commande " +
      "\"{2}\", puis supprimez-les à l''aide de la commande \"{3}\"." },

    { "DELETE_PFS_PACKS_ON_NT", "Arrêtez et supprimez le pack PFS de la base de données " +
      "\"{0}\" avant de continuer" },

    { "RACG1_ENV_NOT_SPECIFIED", "L''environnement Real Application Clusters Guard n''a pas " +
      "été indiqué pour la base de données \"{0}\". Indiquez les valeurs définies pour " +
      "les variables d''environnement ORACLE_SERVICE et DB_NAME." },

    { "RACG1_PACKS_NOT_STARTED", "Les packs Real Application Clusters Guard de la base " +
      "de données \"{0}\" ne sont pas démarrés. Démarrez-les pour continuer la création " +
      "de la configuration." },

    { "DBMA_HA_NOT_CONFIGURED", "Le répertoire d\'origine Oracle Home de l\'infrastructure " +
      "de grille est installé mais pas configuré. La base de données mise à niveau ne sera " +
      "pas inscrite auprès d\'Oracle Restart. Voulez-vous continuer ?" },

    { "DBMA_HA_NOT_RUNNING", "Oracle Restart n\'est pas en cours d\'exécution dans le " +
      "répertoire d\'origine Oracle Home de l\'infrastructure de grille. La base de " +
      "données mise à niveau ne sera pas inscrite auprès d\'Oracle Restart. Voulez-vous " +
      "continuer ?" },

    { "HA_DIR_CREATE_ERROR", "Echec de la création du répertoire \"{0}\"." },

    { "RESET_ACTIVE_INSTACE_COUNT", "Vous devez réinitialiser le paramètre d\'initialisation " +
      "active_instance_count et redémarrer la base de données avant de l\'utiliser. Connectez-vous à " +
      "l\'instance locale dans une autre fenêtre, exécutez les instructions SQL suivantes, puis " +
      "redémarrez les instances de base de données." },

    { "ERROR_CREATING_LISTENER", "Echec de la création du processus d''écoute réseau requis " +
      "pour les configurations des extensions Real Application Clusters High Availability sur le " +
      "noeud \"{0}\"." },

    { "ERROR_STARTING_LISTENER", "{0}.\n Vous pouvez démarrer les ressources associées aux processus " +
      "d''écoute \"{1}\" sur le noeud \"{2}\" pour continuer." },

    { "HALT_PFS_PACKS_FAILURE", "Echec de l''arrêt et de la suppression des packs PFS Real Application " +
      "Clusters Guard pour la base de données \"{0}\". Pour plus de détails, consultez les fichiers journaux." },

    { "ERROR_STOPPING_PFS_PACKS", "Echec de l\'arrêt des packs PFS Real Application Clusters Guard" },

    { "ERROR_DELETING_PFS_PACKS", "Echec de la suppression des packs PFS Real Application Clusters Guard." },

    { "ERROR_ENABLING_IPADDRESS", "Echec de l''activation de l''adresse IP \"{0}\" sur l''hôte \"{1}\"." },

    { "IPADDRESS_NOT_ENABLED", "L''adresse IP \"{0}\" sur l''hôte \"{1}\" n''est pas activée. " +
      "Activez l''adresse IP en exécutant la commande \"{2}\" sur le noeud \"{1}\" et " +
      "cliquez sur OK." },

    { "ERROR_CREATING_PFS_PACKS", "Echec de la création des packs PFS Real Application Clusters Guard." },

    { "ERROR_STARTING_RACG1_PACKS", "Echec du démarrage des packs PFS Real Application Clusters Guard." },

    { "ERROR_DISABLING_IPADDRESS", "Echec de la désactivation de l''adresse IP \"{0}\" sur l''hôte \"{1}\"." },

    { "IPADDRESS_NOT_DISABLED", "L''adresse IP \"{0}\" sur le noeud \"{1}\" n''est pas désactivée. " +
      "Désactivez l''adresse IP en exécutant la commande \"{2}\" sur le noeud \"{1}\" " +
      "et cliquez sur OK pour continuer." },

    { "BOUNCE_DATABASE_MSG", "Redémarrez la base de données avant de l\'utiliser." },

    { "SYSAUX_ALREADY_EXIST", "La base de données à mettre à niveau comporte déjà " +
      "un tablespace SYSAUX. Supprimez-le ou renommez-le pour pouvoir procéder à la " +
      "mise à niveau." },

    { "SYSAUX_DATAFILE_ALREADY_EXIST", "Le fichier de données indiqué existe déjà. Indiquez " +
      "un autre nom de fichier ou vérifiez la clause Réutiliser le nom de fichier existant." },

    { "SYSAUX_DATAFILE_ALREADY_PARTOF_DB", "Le fichier de données indiqué fait déjà " +
      "partie de la base de données. Un autre tablespace l\'utilise. Indiquez un nom " +
      "de fichier différent." },

    { "INVALID_VALUE", "Saisissez une valeur valide pour {0}." },

    { "SPFILE_RECOMENDATION", "Oracle recommande fortement d\'utiliser un raw device " +
      "pour stocker les valeurs de paramètre d\'initialisation." },

    { "NOT_A_RAW_DEVICE", "\"{0}\" n''est pas un raw device. Saisissez un raw device valide." },

    { "INSUFFICIENT_RAW_DEVICE_SIZE", "La taille du raw device \"{0}\" est \"{1}\". Indiquez " +
      "un raw device dont la taille est au moins égale à \"{2}\"." },

    { "NOT_A_CFS_FILE", "\"{0}\" n''est pas partagé. Saisissez un nom de fichier partagé valide." },

    { "COULD_NOT_DROP_REDOLOG", "DBUA n\'a pas pu supprimer les fichiers de journalisation. " +
      "Connectez-vous à la base de données et supprimez tous les fichiers de journalisation " +
      "dont la taille est inférieure à 4 Mo. Cliquez ensuite sur Continuer." },

    { "CAN_ADD_NEW_REDOLOGS", "Oracle Database exige que chaque fichier de journalisation ait " +
      "une taille de 4 Mo. Les fichiers de journalisation suivants ne satisfont pas cette exigence :\n" +
      "{0}\n" +
      "DBUA peut supprimer vos fichiers de journalisation en cours et en ajouter de nouveaux. Cliquez " +
      "sur OUI pour effectuer cette modification ou indiquez les fichiers de journalisation requis." },

    { "RESIZE_REDOLOGS_FOR_RAC", "Oracle Database exige que chaque fichier de journalisation " +
      "ait une taille de 4 Mo. Les fichiers de journalisation suivants ne satisfont pas cette " +
      "exigence :\n" + "{0}\n" + " Supprimez les fichiers existants et recréez-les afin qu''ils " +
      "aient une taille d''au moins 4 Mo." },

    { "RDBMS_UTILITY_NOT_PRESENT", "L''utilitaire de serveur {0} est absent. A cause de cette " +
      "erreur, le fichier de configuration de mise à niveau ne peut pas être chargé. \n" + "Corrigez " +
      "cette erreur et redémarrez." },

    { "INVALID_DEGREE_OF_PARALLELISM", "Le degré de parallélisme doit être compris entre " +
      "1 et {0}. Pour plus d''informations, reportez-vous à l''aide en ligne." },

    { "INSUFFICEINT_SPACE_FOR_FILES", "Espace disque insuffisant pour créer {0}. Libérez " +
      "l''espace disque requis. \nSinon, vous risquez que des erreurs se produisent au cours " +
      "de la mise à niveau." },

    { "RAC_SHUTDOWN_FAILED", "Echec de l''arrêt des instances de base de données de cluster " +
      "suivantes :\"{0}\". Arrêtez ces instances manuellement pour poursuivre la mise à niveau." },

    { "RAC_INSTANCES_ACTIVE", "Les instances de base de données de cluster suivantes sont toujours " +
      "actives :\"{0}\". Arrêtez ces instances manuellement pour poursuivre la mise à niveau." },

    { "RECOVERY_DEST_USAGE", "répertoire de destination pour tous les fichiers de récupération" },

    { "RQD_OPTIONS_NOT_PROVIDED_FOR_COMMAND", "Les options requises n\'ont pas toutes été fournies " +
      "pour le travail de sauvegarde et la configuration EM." },

    { "REFER_MANUAL", "Pour plus de détails, reportez-vous au manuel." },

    { "NCOMP_MISSING_JAVA_MESSG", "DBUA a détecté que JAccelerator (NCOMP) n\'est pas " +
      "installé. Pour obtenir des instructions sur l\'installation de " +
      "JAccelerator (NCOMP), reportez-vous au chapitre \"Post-installation Tasks\" du " +
      "manuel Oracle Database Installation Guide." },

    { "NCOMP_MISSING_ORD_MESSG", "DBUA a détecté qu\'Oracle Multimedia est installé. Assurez-vous " +
      "qu\'Oracle Multimedia Image Accelerator est également installé. Pour obtenir des instructions sur " +
      "l\'installation d\'Oracle Multimedia Image Accelerator, reportez-vous au chapitre \"Post-installation " +
      "Tasks\" du manuel Oracle Database Installation Guide." },

    { "ORACLE_HOME_CMD_DESC", "Indique le répertoire d\'origine Oracle Home de la base de données source " },

    { "ORACLE_BASE_CMD_DESC", "Indique le répertoire Oracle Base de la base de données " },

    { "DIAG_DEST_CMD_DESC", "Indique la destination de diagnostic de la base de données " },
    
    { "UPGRADE_FILE_NOT_VALID", "Le fichier de configuration de mise à niveau `{0}` n''est pas un fichier XML valide."},

    { "ARCHIVE_LOG_MODE_DESC", "Désactive l\'archivage et la journalisation Flashback pour la durée de la mise à niveau."},
    
    { "DB_NOT_OPEN", "L''assistant Mise à niveau n''a pas réussi à démarrer la base de " +
      "données {0}. Le répertoire d''origine Oracle Home {1} obtenu à partir du fichier {2} a été utilisé pour la connexion à la base de données. La base de données n''est pas exécutée à partir du répertoire d''origine " +
      "Oracle Home {1} ou le fichier PFILE {3} utilisé est incorrect. Corrigez l''erreur et exécutez de nouveau l''assistant Mise à niveau."},

    { "DBCONSOLE_STOP_FAILED", "L\'assistant Mise à niveau n\'a pas réussi à arrêter la console de base de données Enterprise Manager. Arrêtez le processus de la console pour cette base de données, puis cliquez sur Continuer." },
    
    { "STOP_DBCONSOLE_WARNING_OPS", "L\'assistant Mise à niveau n\'a pas réussi à arrêter la console de base de données Enterprise Manager. Arrêtez tous les processus de la console pour cette base de données de cluster, y compris ceux des noeuds distants, puis cliquez sur Continuer." },
    
    { "STOP_DBCONSOLE_WARNING_OPS_NT", "Assurez-vous que tous les services de la console de base de données (OracleDBConsole<SID>) sont arrêtés pour cette base de données de cluster, y compris ceux des noeuds distants, puis cliquez sur Continuer." },
    
    { "ORACLE_SERVICE_STOP_FAILED", "L''assistant Mise à niveau n''a pas réussi à arrêter le service Oracle pour cette base de données. Arrêtez le service OracleService{0}, puis cliquez sur Continuer." },

    { "ORACLE_ASM_SERVICE_STOP_FAILED", "L''assistant Mise à niveau n''a pas réussi à arrêter le service Oracle ASM pour cette base de données. Arrêtez le service OracleASMService{0}, puis cliquez sur Continuer." },

    { "ORACLE_SERVICE_START_FAILED", "L''assistant Mise à niveau n''a pas réussi à démarrer le service Oracle pour cette base de données. Démarrez le service OracleService{0}, puis cliquez sur Continuer." },

    { "ORACLE_ASM_SERVICE_START_FAILED", "L''assistant Mise à niveau n''a pas réussi à démarrer le service Oracle ASM. Démarrez le service OracleASMService{0}, puis cliquez sur Continuer." },

    { "DB_USING_ASM_NOT_OPEN", "L\'instance ASM n\'a pas pu être démarrée. Démarrez manuellement l\'instance ASM et la base de données sélectionnée pour pouvoir poursuivre la mise à niveau." },
    
    { "DEGREE_OF_PARALLELISM_DESC", "Indiquez le nombre d\'unités centrales à utiliser pour la recompilation parallèle." },
    
    { "UPGRADE_ASM_DESC", "Mettez à niveau ASM" },

    { "SYSAUX_DATAFILE_DESC_RAC", "Indiquez le chemin complet du raw device pour la création du tablespace SYSAUX." }, 
    
    { "SYSAUX_DATAFILE_DESC", "Indiquez le chemin complet du fichier de données pour la création du tablespace SYSAUX." },

    { "SYSAUX_DF_SIZE_DESC", "Indiquez la taille du fichier de données pour la création du tablespace SYSAUX {500 Mo, 10 Go}." },

    { "SYSAUX_DF_SIZE_NEXT_DESC", "Indiquez l\'extent suivant pour le fichier de données." }, 
    
    { "SYSAUX_DF_SIZE_MAX_DESC", "Indiquez la taille maximale du fichier de données." },

    { "SYSAUX_FILE_NOT_SPECIFIED", "Fichier non indiqué pour le tablespace SYSAUX." },
    
    { "COULD_NOT_PROCEED", "La mise à niveau n\'a pas pu être effectuée en raison d\'erreurs.\nCorrigez ces erreurs et renouvelez l\'opération." },

    { "COULD_NOT_CONNECT", "Connexion impossible à la base de données avec les paramètres disponibles de répertoire d\'origine Oracle Home et de SID Oracle." },

    { "DATABASE_NOT_AVAILABLE", "L''assistant Mise à niveau n''a pas réussi à lancer des requêtes sur la base de données {0}. Le répertoire d''origine Oracle Home {1} obtenu à partir du fichier {2} a été utilisé pour la connexion à la base de données. La base de données n''est pas exécutée à partir du répertoire d''origine Oracle Home {1} ou son statut n''est pas OPEN. Corrigez l''erreur et exécutez de nouveau l''assistant Mise à niveau."  },

    { "DATABASE_NOT_AVAILABLE_WINDOWS", "L''assistant Mise à niveau n''a pas réussi à lancer des requêtes sur la base de données {0}. Le répertoire d''origine Oracle Home {1} obtenu à partir de la base de registres Windows a été utilisé pour la connexion à la base de données. La base de données n''est pas exécutée à partir du répertoire d''origine Oracle Home {1} ou son statut n''est pas OPEN. Corrigez l''erreur et exécutez de nouveau l''assistant Mise à niveau." },

    { "RDBMS_UPGRADE_SCRIPT_NOT_PRESENT", "Le script SQL de mise à niveau est absent. A cause de cette erreur, la base de données ne peut pas être mise à niveau.\nCorrigez cette erreur et redémarrez." },

    { "MIG_SID_ERROR", "Impossible de terminer la configuration d\'instance en raison de l\'erreur suivante :\n " }, 

    { "MIGRATE_ASM_OH_ERROR", "Impossible de terminer la mise à niveau ASM : {0}" },

    { "USER_CHOICE", "Voulez-vous poursuivre la mise à niveau ?" }, 

    { "UPGRADE_ASM_WITH_DATABASE", "DBUA a détecté que la base de données utilise Automatic Storage Management (ASM). Voulez-vous mettre à niveau ASM avec la base de données ?" },

    { "UPGRADE_ASM_WITH_DATABASE_NOT_RECMND", "Remarque : Si vous choisissez de mettre à niveau ASM (répertoire d''origine Oracle Home {0}) avec la base de données (répertoire d''origine Oracle Home {1}), ASM et la base de données s''exécuteront à partir du même répertoire d''origine Oracle Home {2}, ce qui n''est pas une configuration recommandée. Oracle Corporation recommande vivement d''effectuer la mise à niveau d''ASM dans un répertoire d''origine Oracle Home différent, dédié à ASM, au moyen de l''option de mise à niveau d''ASM de DBUA." },

    { "CSS_VERSION_INVALID", "Oracle Cluster Synchronization Service (CSS) s\'exécute à partir d\'une version plus ancienne. Pour la mise à niveau de la base de données ou d\'ASM, CSS doit passer à la dernière version." },

    { "ASM_NOT_RUNNING", "DBUA n\'a pas pu se connecter à l\'instance ASM. Démarrez l\'instance ASM avant de poursuivre." },

    { "ASM_NOT_RUNNING_CONTINUE_UPGRADE", "DBUA a détecté que la base de données utilise ASM (Automatic Storage Management). Il n\'a pas pu se connecter à l\'instance ASM. ASM ne sera pas mis à niveau dans cette session. Voulez-vous poursuivre la mise à niveau de la base de données uniquement ?" },

    { "ASM_NOT_RUNNING_REMOTE", "Impossible de démarrer l''instance ASM sur le noeud {0}. Recréez/reconfigurez ces instances avant de poursuivre." },

    { "ASM_NOT_RUNNING_REMOTE_CONTINUE_UPGRADE", "DBUA n''a pas pu se connecter à l''instance ASM sur le noeud {0}. ASM ne sera pas mis à niveau dans cette session. Voulez-vous poursuivre la mise à niveau de la base de données uniquement ?" },

    { "LOCAL_ASM_SI", "L\'instance ASM configurée sur le noeud local est de type ASM mono-instance. Pour mettre à niveau cette instance, convertissez-la d\'abord en RAC ASM." },

    { "DB_UPGRADE_LOCAL_ASM_RAC", "DBUA a détecté que la base de données utilise ASM (Automatic Storage Management). L\'instance ASM configurée sur le noeud local est une instance RAC ASM. Vous ne pouvez pas mettre à niveau RAC-ASM avec la base de données mono-instance sélectionnée. Voulez-vous poursuivre et ne mettre à niveau que la base de données ?\n\nRemarque : Oracle Corporation recommande de d\'abord mettre à niveau ASM, à l\'aide de l\'option DBUA de mise à niveau d\'ASM." },

    { "DB_UPGRADE_ASM_NODES_SUPERSET", "DBUA a détecté que la base de données utilise ASM (Automatic Storage Management). Vous ne pouvez pas mettre à niveau RAC-ASM sur ce cluster car la base de données sélectionnée n\'est pas configurée sur certains des noeuds où RAC ASM est actuellement configuré. Voulez-vous poursuivre et ne mettre à niveau que la base de données ?\n\nRemarque : Oracle Corporation recommande de d\'abord mettre à niveau ASM, à l\'aide de l\'option DBUA de mise à niveau d\'ASM." },

    { "NO_LOCAL_ASM_PRESENT", "DBUA a détecté qu''aucune instance ASM n''est configurée sur le noeud local, mais que d''autres instances RAC ASM existent sur un ou plusieurs des noeuds distants sélectionnés. Pour mettre à niveau ASM, exécutez DBUA à partir de l''un des noeuds suivants sur lesquels ASM est déjà configuré : {0}." },

    { "WELCOME_TO_10G_R2", "La présence de ce fichier indique que la base de données est ouverte avec les nouvelles valeurs binaires du répertoire d\'origine Oracle Home." },

    { "ASM_VERSION_INVALID", "L''ASM figurant dans le répertoire d''origine Oracle Home {0} est déjà la version la plus récente. Il est inutile de le mettre à niveau." },

    { "SHUTDOWN_DB_USING_ASM", "Pour effectuer la mise à niveau, ASM doit être redémarré. Les bases de données ci-dessous utilisent ASM. Ces bases de données doivent impérativement être arrêtées pour pouvoir poursuivre l''opération.\n\n{0}" },

    { "UPGRADE_INVALID_DB_BEFORE_ASM", "Les instances de base de données des répertoires d\'origine Oracle Home 10.1.0.2 ne peuvent pas utiliser des instances ASM 10.2 et ne peuvent donc pas accéder aux fichiers ASM. La version logicielle des instances de base de données utilisant cet ASM doivent être mises au niveau 10.1.0.3 ou plus avant de procéder à la mise à jour d\'ASM." },

    { "COMPONENT_SCRIPT_MISSING", "Les composants suivants ne peuvent pas être mis à niveau car il manque les scripts de mise à niveau correspondants. "},

    { "OLS_NOT_LINKED_WHEN_DV_INSTALLED", "Database Vault est configuré pour cette base de données. La mise à niveau de cette base de données exige l\'activation d\'Oracle Label Security dans le nouveau répertoire d\'origine Oracle Home. Activez Label Security dans le nouveau répertoire d\'origine Oracle Home et réexécutez DBUA."},

    { "COMPONENT_TOBE_SKIPPED", "Pour mettre à niveau ces composants, vous devez d\'abord les installer à l\'aide d\'OUI, puis réexécuter l\'assistant Mise à niveau."},
    
    { "COMPONENT_TOBE_SKIPPED_NOTE", "Remarque : Si vous poursuivez, les composants ci-dessus ne seront pas considérés comme faisant partie du processus de mise à niveau."},
    
    { "PRE_CHECK_FAILED_CANNOT_MIGRATE", "Oracle Corporation recommande vivement de résoudre les problèmes suivants dans la base de données \"{0}\" avant de démarrer la mise à niveau de la base de données :" },

    { "UPGRADE_CONFIRM" ,"Voulez-vous poursuivre la mise à niveau ?"},

    { "DIP_USER_PRESENT", "Le nom utilisateur DIP entre en conflit avec un utilisateur de base de données obligatoire portant le même nom. Pour résoudre ce conflit, supprimez l\'utilisateur et recréez-le avec un autre nom, puis poursuivez la mise à niveau. "},

    { "CLUSTER_DATABASE", "Le paramètre \'cluster_database\' a actuellement la valeur \'TRUE\' ; il faut lui attribuer la valeur \'FALSE\' avant d\'exécuter la mise à niveau."},

    { "DBLINKS_WITH_PASSWORDS", "Les liens de base de données comportent des mots de passe. Ces mots de passe ne seront plus valides après la mise à niveau. Modifiez les mots de passe avant la mise à niveau."},

    { "CDC_CHANGE_SOURCE", "Modifiez la source pour CDC avant la mise à niveau. "},

    { "DESUPPORTED_CHARSET_AL24UTFFSS", "Le jeu de caractères Unicode AL24UTFFSS n\'est plus pris en charge. Pour plus d\'informations sur la mise à niveau de la base de données existante, reportez-vous au manuel Oracle Database Upgrade Guide."},

    { "NCHAR_TYPE_NOT_SUPP", "Votre base de données utilise un type de données NCHAR non valide. Les types de données NCHAR (NCHAR, NVARCHAR2 et NCLOB) sont limités à l\'encodage de jeu de caractères Unicode (UTF8 et AL16UTF16). Pour attribuer aux colonnes NCHAR des tables utilisateur l\'un des types de données pris en charge, reportez-vous au manuel Oracle Database Upgrade Guide." },

    { "WMSYS_REPLICATION_PRESENT", "Une wmsys.wm$replication_table figure dans la base de données. Supprimez le support de réplication avant d\'effectuer la mise à niveau vers une version plus récente. Exécutez la commande suivante : EXECUTE dbms_wm.DropReplicationSupport;"},

    { "CONNECT_ROLE_IN_USE", "Pour des raisons de sécurité, les privilèges par défaut octroyés au rôle CONNECT ont été réduits. Ainsi, au terme de la mise à niveau, les utilisateurs auxquels le rôle CONNECT a été accordé ne posséderont que le privilège \"CREATE SESSION\". Pour vous assurer que les utilisateurs ne perdent aucun de leurs privilèges actuels via le rôle CONNECT, vous devrez leur octroyer ces privilèges manuellement après la mise à niveau." },

    { "INVALID_OBJECTS_EXIST", "L\'assistant Mise à niveau a identifié certains objets NON VALIDES dans la base de données. Prenez ces objets en note en vue de les comparer à ceux de la liste des objets non valides à la fin du processus de mise à niveau." },

    { "SSL_USERS_EXIST", "La base de données contient des utilisateurs authentifiés globalement. Pour mettre à niveau les utilisateurs SSL, reportez-vous au manuel Oracle Database Upgrade Guide." },

    { "WITH_TIME_ZONES_EXIST", "La base de données contient des types de données TIMESTAMP WITH TIME ZONE affectés par des informations de fuseau horaire mises à jour. Avant de procéder à la mise à niveau de la base de données, reportez-vous au manuel Upgrade Guide pour identifier les colonnes affectées." },

    { "STALE_STATISTICS", "La base de données contient des statistiques d\'optimiseur périmées. Avant de procéder à la mise à niveau de la base de données, reportez-vous au manuel Upgrade Guide pour obtenir plus d\'informations sur la mise à jour des statistiques." },

    { "INVALID_LOG_ARCHIVE_FORMAT", "Le paramètre d''initialisation log_archive_format doit contenir %s, %t et %r. Le paramètre en cours est \"{0}\". L''assistant Mise à niveau de base de données mettra à jour ce paramètre vers la valeur de base de données par défaut. Vous pouvez personnaliser cette valeur après la mise à niveau."},

    { "ULTRASEARCH_DATA", "Ultra Search n\'est pas pris en charge dans la version 11.2. et sera enlevé automatiquement lors de la mise à niveau. Si vous devez conserver des données Ultra Search, effectuez une sauvegarde à froid manuellement avant la mise à niveau." },

    { "VERSION_MISMATCH", "La version de l\'instance ne concorde pas avec celle du dictionnaire, ce qui est possible lorsque la base de données ne contient pas de patch de version. Pour résoudre ce conflit, exécutez catpatch.sql à partir du répertoire source OracleHome/rdbms/admin/ avant de lancer le processus de mise à niveau." },

    { "OCM_USER_PRESENT", "L\'utilisateur \"ORACLE_OCM\" existe dans la base de données. Il s\'agit d\'un compte interne utilisé par Oracle Configuration Manager. Oracle recommande de supprimer cet utilisateur avant de mettre à niveau la base de données." },

    { "INVALID_WARNING_ID", "L\'assistant Mise à niveau n\'a pas pu identifier certaines vérifications préalables à la mise à niveau. Pour les identifier, exécutez utlu102i.sql à partir du répertoire 11g OracleHome/rdbms/admin avant de lancer le processus de mise à niveau."},

    { "PERCENT_PROGRESS", "{0} terminé \n" },

    { "EM_PRESENT", "Le référentiel Enterprise Manager Database Control existe dans la base de données. Le retour direct à une version précédente d\'Enterprise Manager Database Control n\'est pas pris en charge. Reportez-vous au manuel 11g Upgrade Guide pour obtenir des instructions concernant l\'enregistrement des données Enterprise Manager avant la mise à niveau." },

    { "NACL_OBJECTS_EXIST", "La base de données contient des schémas avec des objets qui dépendent de packages réseau. Reportez-vous au manuel 11g Upgrade Guide pour obtenir des instructions concernant la configuration des ACL réseau." },

    { "PURGE_RECYCLEBIN", "Votre corbeille contient des objets. Vous devez la vider avant de mettre à niveau votre base de données. Exécutez la commande \"PURGE DBA_RECYCLEBIN\" à l\'aide de SQLPLUS avant de poursuivre votre mise à niveau." },

    { "TIMED_STATISTICS_MUST_BE_TRUE", "Le paramètre d\'initialisation timed_statistics est actuellement défini sur FALSE tandis que statistics_level est défini sur une valeur non BASIC. Vous devez définir le paramètre timed_statistics sur TRUE avant d\'exécuter la mise à niveau de base de données ou la base de données risque de ne pas démarrer dans le nouveau répertoire d\'origine Oracle Home." },

    { "REMOVE_DMSYS", "Le schéma DMSYS existe dans la base de données. Avant toute mise à niveau, Oracle recommande d\'enlever de la base de données le schéma DMSYS et les objets associés. Pour obtenir des instructions relatives à cette tâche, reportez-vous au manuel Oracle Data Mining Administration Guide." },

    { "DBMS_LDAP_DEPENDENCIES_EXIST", "La base de données contient des schémas avec des objets qui dépendent du package DBMS_LDAP. Reportez-vous au manuel 11g Upgrade Guide pour obtenir des instructions concernant la configuration des ACL réseau." },

    { "EM_STOP_FAILED", "Impossible d\'arrêter Enterprise Manager Database Control." },

    { "DATABASE_NOT_OPEN", "La base de données n\'est pas ouverte. Redémarrez-la en mode ouvert et réessayez." },

    { "DATABASE_NOT_MOUNT", "La base de données n\'est pas ouverte en mode MOUNT. Redémarrez-la en mode MOUNT et réessayez." },

    { "DATABASE_READ_ONLY", "La base de données est ouverte en mode lecture seule. " + "Assurez-vous qu\'elle peut être rouverte en mode lecture/écriture avant de poursuivre la mise à niveau réelle. Voulez-vous continuer ?" },

    { "OLD_TIME_ZONES_EXIST", "La base de données utilise une ancienne version du fichier de fuseaux horaires. Une fois la mise à niveau terminée, appliquez un patch à la version du fichier de fuseaux horaires de base de données à l\'aide du package DBMS_DST pour enregistrer la dernière version de ce fichier."},
    { "NEW_TIME_ZONES_EXIST", "La base de données utilise une version du fichier de fuseaux horaires plus récente que le répertoire d'origine Oracle Home 11g version 2 (11.2). Appliquez des patches à la version du fichier de fuseaux horaires du répertoire d'origine Oracle Home 11g version 2 (11.2) pour qu'elle concorde avec la version de la base de données en cours de mise à niveau. La mise à niveau sera abandonnée si les patches ne sont pas appliqués au répertoire d'origine Oracle Home 11g version 2 (11.2)."},

    { "REFRESHES_EXIST", "Des régénérations de vues matérialisées sont en cours. Assurez-vous que toutes ces régénérations sont terminées avant de procéder à la mise à niveau."},

    { "FILES_NEED_RECOVERY", "Une opération de restauration physique est nécessaire sur certains fichiers. Assurez-vous qu\'aucun fichier ne nécessite cette restauration avant de procéder à la mise à niveau."},

    { "FILES_BACKUP_MODE", "Certains fichiers sont en mode de sauvegarde. Assurez-vous qu\'aucun fichier ne présente ce mode avant de procéder à la mise à niveau."},

    { "2PC_TXN_EXIST", "Certaines transactions distribuées non résolues sont en attente. Résolvez-les avant de procéder à la mise à niveau."},

    { "SYNC_STANDBY_DB", "Synchronisez la base de données de secours avant de procéder à la mise à niveau."},
    
    { "NO_PERMISSION_ORADIM", "L''utilisateur n''est pas autorisé à modifier les services Windows sur le noeud {0}."},
    
    { "NO_PERMISSION_ORATAB", "L''utilisateur n''est pas autorisé à modifier le fichier Oratab sur le noeud {0}."},

    { "HIDDEN_PARAMS", "Oracle vous recommande d\'enlever tous les paramètres d\'initialisation masqués avant de procéder à la mise à niveau. DBUA enlèvera automatiquement ces paramètres lors de la mise à niveau. Si vous souhaitez conserver les paramètres masqués, utilisez l\'option de ligne de commande -keepHiddenParams lors de l\'appel de DBUA."},

    { "NON_DEFAULT_EVENTS", "Les paramètres d\'initialisation EVENT ou _TRACE_EVENT de votre base de données sont définis. Oracle vous recommande de vérifier tous les événements définis avant de procéder à la mise à niveau. DBUA conservera ces paramètres lors de la mise à niveau."},

    { "GATHER_STATS", "Oracle vous recommande de collecter des statistiques sur le dictionnaire avant de procéder à la mise à niveau de la base de données. Reportez-vous au manuel Upgrade Guide pour obtenir plus d\'informations sur la collecte de statistiques avant de procéder à la mise à niveau de la base de données."},
    
    { "ENV_CHECKING_FAILED", "Le contrôle des exigences suivantes a échoué :\n{0}\n\nVous devez répondre à ces exigences avant de poursuivre la mise à niveau. Voulez-vous poursuivre ?"},
    
    { "POST_MIG_PFILE_ERROR", "Erreur lors de la création du fichier de paramètres d\'initialisation (pfile).\n "},
    
    { "OCR_CONFIG_LOAD_FAILURE", "Echec du chargement de la configuration OCR pour la base de données {0}" },
    
    { "RAC_DB_START_ERROR", "Echec du démarrage de la base de données {0}:\n{1}"},
    
    { "MUTIPLE_SPFILES_USED_1", "La base de données {0} utilise plusieurs fichiers SPFile comme indiqué ci-dessous. Avant de poursuivre, il est vivement recommandé de configurer toutes les instances de façon qu''elles n''utilisent qu''un seul fichier SPFile dans un emplacement partagé.\n{1}"},
    
    { "MUTIPLE_SPFILES_USED_2", "La base de données {0} utilise plusieurs fichiers SPFile ({1}). Avant de poursuivre, il est vivement recommandé de configurer toutes les instances de façon qu''elles n''utilisent qu''un seul fichier SPFile dans un emplacement partagé.\n "},

    { "LOCAL_SPFILE_USED", "La base de données {0} utilise un fichier SPFile local ({1}). Avant de poursuivre, il est vivement recommandé de configurer le fichier SPFile dans un emplacement partagé.\n "},
    
    { "FAIL_START_RAC_UPGRADE", "Echec du démarrage de la base de données RAC exclusivement en mode UPGRADE. L\'erreur suivante s\'est produite :\n"},
    
    { "ERROR_VALIDATE_LISTENER", "Echec de l''extraction des ressources de processus d''écoute réseau requises pour les configurations des extensions Real Application Clusters High Availability sur le noeud \"{0}\". Exécutez d''abord NETCA pour créer les ressources de processus d''écoute requises."},
    
    { "RAC_VERSION_NOT_SUPPORTED", "La version de la base de données RAC est {0}, version qui n''est pas prise en charge par DBUA."},
    
    { "RAC_OH_MISMATCH", "Le répertoire d''origine Oracle Home configuré dans OCR ({0}) ne correspond pas à celui indiqué dans le fichier Oratab ({1}) pour la base de données RAC {2}. Résolvez ce problème avant de poursuivre."},
    
    { "RUN_NETCA_PROMPT", "\n\nOu voulez-vous que DBUA exécute NETCA pour migrer les processus d\'écoute par défaut (LISTENER_<NODE>) vers le nouveau répertoire d\'origine Oracle Home ? \n\nRemarque : \n1. La migration permettra d\'obtenir un nodeapp unique pour les processus d\'écoute. \n2. Au cours de la migration, les processus d\'écoute seront temporairement indisponibles."},
    
    { "MIGRATE_LISTENER_TITLE", "Migration des processus d\'écoute..."},

    { "MIGRATE_LISTENER_TEXT", "\n\nAttendez que NETCA ait effectué la migration des processus d\'écoute..."},
    
    { "MIGRATE_LISTENER_FAIL", "Echec de NETCA avec le message suivant : "},

    { "RESTORE_SID_FAIL", "Impossible de restaurer le service de base de données en raison de l\'erreur suivante :\n "},

    { "RESTORE_SID_COMMAND", "Il se peut qu\'une application telle que le panneau des services, l\'éditeur de registres ou le moniteur de performances soit ouverte. Pour contourner le problème, relancez l\'ordinateur et recréez manuellement le service de base de données Oracle à l\'aide de l\'utilitaire ORADIM. Les commandes suivantes peuvent être utilisées pour référence :\n  "},
    
    { "SYS_DBA_USER_USAGE", "nom utilisateur avec des privilèges SYSDBA"},

    { "SYS_DBA_PSWD_USAGE", "mot de passe pour le nom utilisateur sysDBAUserName"},

    { "RESTORE_REM_MESSG", "-- Exécutez ce script pour restaurer l''instance de base de données Oracle {0} "},

    { "RESTORE_ECHO_MESSG1", "-- Mise hors fonction de la base de données à partir du nouveau répertoire d\'origine Oracle Home "},

    { "RESTORE_ECHO_MESSG2", "-- Mise en fonction de la base de données à partir du répertoire d\'origine Oracle Home source "},

    { "RESTORE_ECHO_MESSG3", "-- Copie des fichiers de données..."},
    
    { "RAC_INPLACE_NOT_SUPPORTED", "La mise à niveau avec réutilisation de la mémoire n\'est pas prise en charge pour la base de données de cluster. " },
    
    { "SELECT_A_DATABASE_MSG", "Sélectionnez une base de données dans la liste des bases disponibles." },
    
    { "INVALID_VALUE_FOR_COMMAND", "\"{0}\" n''est pas une valeur valide pour l''option \"{1}\"." },
    
    { "COULD_NOT_CONNECT_RERUN", "\nEstimant qu''il s''agit d''une opération de réexécution, DBUA tente de se connecter à la base de données via le répertoire d''origine Oracle Home {0}. Si vous croyez que ce n''est pas une opération de réexécution, enlevez le fichier ci-dessous et rappelez DBUA.\n {1} "},
    
    { "INVALID_OBFUSCATED_PASSWORDS", "Mots de passe brouillé non valide."},
    
    { "RESTORE_RAC_RM_ORATAB_ENT_MSG", "Enlevez l''entrée [ {0}:{1}:N ] du fichier [ {2} ] sur le noeud [ {3} ]."},
    
    { "RESTORE_RAC_ADD_ORATAB_ENT_MSG", "Ajoutez l''entrée [ {0}:{1}:N ] dans le fichier [ {2} ] sur le noeud [ {3} ]."},
    
    { "RESTORE_RAC_SHUTDOWN_DB_MSG", "-- Arrêt de la base de données à partir du nouveau répertoire d\'origine Oracle Home..."},
    
    { "RESTORE_RAC_ENABLE_DB_MSG", "-- Activation de la base de données à partir de l\'ancien répertoire d\'origine Oracle Home..."},
    
    { "RESTORE_RAC_START_DB_MSG", "-- Démarrage de la base de données à partir de l\'ancien répertoire d\'origine Oracle Home..."},

    { "RESTORE_RAC_MODIFY_CRS_MSG", "-- Remplacement des nouvelles ressources CRS de base de données par les anciennes..."},

    { "RESTORE_RAC_DEL_CRS_MSG", "-- Suppression des nouvelles ressources CRS de base de données..."},
    
    { "RESTORE_RAC_DWGD_CRS_MSG", "-- Retour à la version antérieure des ressources CRS de base de données..."},
    
    { "RESTORE_HA_DEL_CRS_MSG", "-- Suppression des nouvelles ressources HA de base de données..."},
    
    { "RESTORE_HA_DWGD_CRS_MSG", "-- Retour à la version antérieure des ressources HA de base de données..."},
    
    { "RESTORE_RAC_ADD_CRS_MSG", "-- Ajout des anciennes ressources CRS de base de données..."},
    
    { "RESTORE_RAC_ADD_OCR_MSG", "-- Ajout de l\'ancienne base de données dans OCR..."},
    
    { "CHANGE_RSC_NAME_MSG", "DBUA ne détecte aucune ressource CRS existante nommée db_unique_name ({0}) pour la base de données de cluster. Il existe cependant une ressource de base de données de cluster nommée db_name ({1}).  Db_unique_name doit être utilisé pour nommer la ressource de base de données de cluster. Voulez-vous que DBUA supprime la ressource db_name et en recrée une en utilisant db_unique_name pour la base de données ? " },

    { "UNABLE_STOP_DB_TO_DEL", "La base de données n\'a pas pu être arrêtée pour la suppression." },
    
    { "LOCAL_RAC_SID_USAGE", "SID local de la base de données de cluster si celle-ci n\'est pas inscrite dans OCR" },
        
    { "RAC_SINGLE_UPGRADE_PROPMPT", "La base de données \"{0}\" n''a pas la configuration de cluster et n''est pas répertoriée dans la base de registres des noeuds de cluster distants. Voulez-vous que l''assistant Mise à niveau de base de données la mette à niveau en tant que base de données mono-instance ?\n\nCliquez sur Oui pour la mettre à niveau en tant que base de données mono-instance. Cliquez sur Non pour la mettre à niveau en tant que base de données de cluster." },
      
    { "UPGRADE_AS_SINGLE_DB_MSG", "DBUA lui affecte par défaut la mise à niveau de base de données mono-instance."},
    
    { "INSUFFICIENT_UPGRADE_SPACE", "Vous n''avez pas assez d''espace disque libre pour effectuer la mise à niveau. Il vous faut au moins {0} Mo. Libérez de l''espace sur le disque." },
    
    { "RESTORE_ERROR_FILE", "Erreur lors de la restauration de la base de données. Pour plus de détails, consultez le fichier des erreurs \"{0}\"."},
    
    { "ORA_BASE_DOES_NOT_EXIST", "Le répertoire Oracle Base n'existe pas ou n'est pas accessible en écriture. Pour continuer, créez un répertoire accessible en écriture."},    
    
    { "DIAG_DEST_DOES_NOT_EXIST", "Le répertoire de destination de diagnostic n'existe pas ou n'est pas accessible en écriture. Pour continuer, créez un répertoire accessible en écriture."},    
    
    { "ORA_BASE_IS_NOT_WRITABLE", "Le répertoire Oracle Base n'existe pas ou n'est pas accessible en écriture sur tous les noeuds. Pour continuer, créez un répertoire accessible en écriture sur tous les noeuds."}, 
    
    { "DIAG_DEST_IS_NOT_WRITABLE", "Le répertoire de destination de diagnostic n'existe pas ou n'est pas accessible en écriture sur tous les noeuds. Pour continuer, créez un répertoire accessible en écriture sur tous les noeuds."},   
    
    { "NODES_CHK_OBASE_ADR", "Impossible d\'obtenir la liste des noeuds de la base de données pour vérifier le répertoire Oracle Base et le répertoire de destination de diagnostic." },  
    
    { "RENAME_DATABASE_DESC", "Renomme la base de données et l'identificateur système (SID)" },    
    
    { "NEW_GLOBAL_DB_NAME_DESC", "Indique le nouveau nom global de base de données" },    
    
    { "NEW_SID_DESC", "Indique l'identificateur système (SID)" },      
    
    { "GENERATE_MAP_FILE_DESC", "Génère uniquement le fichier de mapping de la base de données à l\'emplacement du journal, puis quitte DBUA" },     
    
    { "USE_ASM_DESC", "Indique si la base de données utilise Automatic Storage Management" },    
    
    { "COMMON_FILE_LOCATION_DESC", "Indique l\'emplacement commun de stockage des fichiers de données" },    
    
    { "OMF_FILE_LOCATION_DESC", "Indique la zone de base de données pour Oracle Managed Files" },    
    
    { "MAP_FILE_LOCATION_DESC", "Indique le nom complet du fichier de mapping pour la mise en correspondance des fichiers de base de données" },   
    
    { "NEW_RECOVERY_AREA_DESC", "Indique la zone de récupération pour la base de données déplacée" },    
    
    { "NEW_RECOVERY_AREA_SIZE_DESC", "Indique la taille de la zone de récupération (en Mo) pour la base de données déplacée" },      
    
    { "APEX_ADMIN_PASSWORD_DESC", "Indique le mot de passe de l'administrateur Application Express"},    
    
    { "INVALID_PATH_NAME", "La valeur {0} indiquée n''est pas valide."},
    
    { "NO_WRITE_PERMISSION", "L''utilisateur ne dispose pas de droits d''accès en écriture sur le répertoire ou le fichier {0} indiqué."},   
    
    { "NO_READ_PERMISSION", "L''utilisateur ne dispose pas de droits d''accès en lecture sur le fichier {0} indiqué."},
    
    { "DISKGROUP_NOT_EXIST", "Le groupe de disques {0} indiqué n''existe pas."},
    
    { "LISTENER_NOT_RUNNING", "La configuration de la base de données avec Enterprise Manager exige qu'au moins un processus d'écoute soit en cours d'exécution. Il n'y en a aucun actuellement.\nVoulez-vous que l'assistant DBUA démarre un processus d'écoute et continue la mise à niveau et la configuration de la base de données ?"},    
    
    { "LISTENER_NOT_RUNNING_HA", "La configuration de la base de données avec Enterprise Manager exige qu'au moins un processus d'écoute soit en cours d'exécution. Il n'y en a aucun actuellement.\nExécutez l'assistant Configuration Oracle Net à partir du répertoire d'origine Oracle Home de l'infrastructure de grille afin de créer un processus d'écoute par défaut et de redémarrer DBUA."},    
    
    { "MAPFILE_INVALID", "Impossible de mettre en correspondance le fichier de mapping indiqué. Celui-ci doit correspondre à la base de données à mettre à niveau et être au même format généré par DBUA."},     

    { "RECOVERY_AREA_NEEDED_FOR_BACKUP", "Pour activer les sauvegardes automatiques quotidiennes de votre base de données, vous devez indiquer une zone de récupération rapide."}, 
    
    { "SPACE_FOR_UPGRADE", "Un état détaillé d''analyse d''espace a été écrit dans le fichier :\n{0}\n"}, 
    
    { "SPACE_FOR_UPGRADE_SUMM", "Récapitulatif de l\'utilisation de l\'espace :"}, 
    
    { "SPACE_FOR_UPGRADE_REQD", "Récapitulatif de l\'utilisation de l\'espace disque :"}, 
    
    { "SPACE_USAGE_MSG_FOR_PATH", "\tRaison de l''utilisation de l''espace : \"{0}\"\n\tRépertoire : \"{1}\"\n\tEspace requis : {2} Mo\n\n"}, 
    
    { "SPACE_USAGE_MSG_FOR_DISK", "\tPoint de montage : \"{0}\"\n\tEspace requis : {1} Mo\n\tEspace libre : {2} Mo\n\n"}, 
    
    { "SPACE_BACKUP_REASON", "Emplacement de la sauvegarde"},
    
    { "SPACE_UPGRADE_REASON", "Espace des fichiers de données pour la mise à niveau"},
    
    { "SPACE_SYSAUX_REASON", "Emplacement du fichier de données SYSAUX"},
    
    { "SPACE_LOGFILE_REASON", "Emplacement du fichier journal"},
    
    { "DV_ENABLED_ERROR", "L''option Database Vault est activée dans le répertoire d''origine Oracle Home : \"{0}\". Elle doit être désactivée avant d''effectuer la mise à niveau."},
    
    { "OLS_DISABLED_ERROR", "Votre base de données contient Oracle Label Security mais cette option n\'est pas activée dans le nouveau répertoire d\'origine Oracle Home. Vous devez relier le binaire Oracle avec l\'option Oracle Label Security, sinon le composant Oracle Label Security sera ignoré pendant la mise à niveau."},
    
    { "SCAN_CONNECT_WARNING", "Après la mise à niveau, le paramètre remote_listener de votre base de données sera configuré uniquement avec le processus d\'écoute SCAN. Assurez-vous que toutes vos connexions client utilisent ce processus."},
    
    { "UNDOTBS2_SPACE", "L''espace dans le tablespace UNDOTBS2 ({0} octets) est peut-être insuffisant pour procéder à la mise à niveau. Il est recommandé d''augmenter l''espace des tablespaces UNDOTBS avant d''appeler DBUA. Voulez-vous continuer ?"}, 
    
    { "BACKUP_RUNNING", "La base de données est en cours de sauvegarde. Mettez la base de données à niveau une fois la sauvegarde terminée. Voulez-vous continuer ?"},
    
    { "AUTOEXTEND_FILES_DESC", "Etend automatiquement les fichiers de base de données lors de la mise à niveau. Ceux-ci seront rétablis à leur valeur d\'origine après la mise à niveau."},     
    
    { "IGNORED_WARNING_HINT", "Tous les avertissements non pris en compte seront ajoutés au rapport récapitulatif préalable à la mise à niveau qui sera généré sous \"{0}\" avant l''exécution de la mise à niveau."}, 
    
    { "NO_TBDB_IN_OCR", "La base de données {0} n''est pas inscrite en tant que ressource gérée dans Oracle Grid Infrastructure."},
    
    { "SCAN_LSNR_NOT_COFG_RUN", "Le processus d'écoute SCAN n'est pas configuré ou n'est pas en cours d'exécution dans le répertoire d'origine Oracle Home de l'infrastructure de grille."},
    
    { "RUN_ON_LOCAL_NODE", "Il n'y a aucune instance de base de données sur le noeud local. Pour mettre à niveau la base de données, exécutez DBUA à partir d'un noeud sur lequel une instance de base de données est en cours d'exécution."},
    
    { "ORACLE_USER_ERROR1", "Exécutez DBUA en tant que propriétaire du nouveau répertoire d'origine Oracle Home."},
    
    { "ORACLE_USER_ERROR2", "La mise à niveau du répertoire d'origine Oracle Home appartenant à différents utilisateurs n'est pas prise en charge pour la base de données inscrite auprès de Grid Infrastructure."},
    
    { "ORACLE_USER_ERROR3", "Assurez-vous que vous disposez des privilèges SYSDBA et des droits d'accès au fichier requis sur la base de données. Voulez-vous continuer ?"},     

    { "KEEP_HIDDEN_PARAMS_USAGE", "Conserver les paramètres masqués spécifiés lors de la mise à niveau de la base de données"},
    
    { "RECREATE_DB_RSC_ERR", "Erreur lors de la recréation de la ressource de base de données : {0}" }
    
  };
}
