/*
 * Supplies German display text for a database assistant, looked up by fixed string keys: progress
 * steps, summary sentences, table headings and template descriptions. ResourceBundle.getBundle
 * picks this class by its _de suffix when the requested language is German. ListResourceBundle
 * then reads getContents the first time a key is looked up and caches the pairs in a map. A key
 * not found here is searched for in the parent bundles that getBundle links behind this one. A key
 * found in none of them makes getString throw MissingResourceException. Entries holding {0} to {2}
 * are patterns whose numbered slots the caller fills.
 */
package oracle.sysman.assistants.dbca.backend;

import java.util.ListResourceBundle;

/**
 * getBundle creates this class by reflection, so it must stay public and keep its implicit
 * no-argument constructor; adding only a constructor with parameters would stop it from loading.
 * Each inner array must hold exactly one String key followed by its value. A null key or value
 * raises NullPointerException when ListResourceBundle builds its map. The map is filled in array
 * order, so if a key were listed twice the later value would silently win. Keys should match the
 * other locale bundles one for one, or the missing text falls back to a parent bundle in another
 * language.
 */
public class
   StringList_de
   extends
      ListResourceBundle
{

   // Public Methods

      public Object[][] getContents()
      {
         // Returns the static array itself, not a copy, so every instance and every caller share
         // one array. ListResourceBundle copies the pairs into its own map on first use, so a
         // change to the array made after that is not seen by that instance. In a pattern, the
         // slot number, not its place in the sentence, decides which argument appears where. For
         // example, OPS_DB_DELETION puts {0} first and {2} last, and the caller must still pass
         // the database, instances and nodes in that order. PROGRESS_SUFFIX starts with a space so
         // it can follow other text directly, and SUMMARY_DESC ends with a newline.
         return contents;
      }


   // Data

      static final Object[][] contents =
      {
          { "DB_ENTRY_NAME", "Oracle-Instanz wird erstellt und gestartet" }
         ,{ "DB_CREATE_FILES_NAME", "Datenbankdateien werden erstellt" }
         ,{ "DB_CATALOG_NAME", "Data Dictionary Views werden erstellt" }
         ,{ "VIR_NAME", "Oracle Visual Information Retrieval" }
         ,{ "VIR_OPR_NAME", "Oracle Visual Information Retrieval wird hinzugef\u00fcgt" }
         ,{ "TS_NAME", "Oracle Time Series" }
         ,{ "TS_OPR_NAME", "Oracle Time Series wird hinzugef\u00fcgt" }
         ,{ "REPLICATION_NAME", "Oracle Advanced Replication" }
         ,{ "REPLICATION_OPR_NAME", "Advanced Replication wird hinzugef\u00fcgt" }
         ,{ "SQL_HELP_NAME", "SQL*Plus-Hilfe" }
         ,{ "SQL_HELP_OPR_NAME", "SQL*Plus-Hilfe wird hinzugef\u00fcgt" }
         ,{ "CUSTOM_SCRIPT_NAME", "Benutzerdefinierte Skripts werden ausgef\u00fchrt" }
         ,{ "POST_DB_CREATION_NAME", "Erstellen von Datenbank wird abgeschlossen" }
         ,{ "POST_DB_CONFIGURE_NAME", "Datenbankkonfiguration wird abgeschlossen" }
         ,{ "PRE_DB_CONFIGURE_NAME", "Datenbankkonfiguration wird vorbereitet" }
         ,{ "CREATION_PROGRESS_MESSAGE", "Erstellen von Datenbank" }
         ,{ "ADD_INSTANCE_PROGRESS_MESSAGE", "Instanz wird hinzugef\u00fcgt" }
         ,{ "SCRIPT_GEN_PROGRESS_MESSAGE", "Generierung von Skript f\u00fcr Erstellen von Datenbank" }
         ,{ "CLONE_DATA_GATHERING", "Informationen aus der Quelldatenbank werden erfasst" }
         ,{ "CLONE_DATA_JARRING", "Datendateien werden als .jar-Dateien erstellt" }
         ,{ "CLONE_RMAN_COMPRESSION", "Datendateien sichern" }
         ,{ "CLONE_TEMPLATE_FILE_GEN", "Vorlagendatei wird erstellt" }
         ,{ "CLONE_TEMPLATE_GEN_MESSAGE", "Generierung von Clone-Vorlage" }
         ,{ "CLONE_DATA_UNJARRING", "Datenbankdateien werden kopiert" }
         ,{ "CLONE_DB_CREATION_RMAN_RESTORE", "Datenbankdateien werden kopiert" }
         ,{ "CLONE_DB_CREATION_SETUP", "Datenbank wird initialisiert" }
         ,{ "CLONE_DB_CREATION", "Oracle-Instanz wird erstellt und gestartet" }
          ,{ "CLONE_DB_CREATION_MESSAGE", "Erstellen von Clone-Datenbank" }
          ,{ "DATABASE_TEMPLATE", "Datenbank-Template" }
          ,{ "COMMON_OPTIONS", "Datenbankkomponenten" }
          ,{ "OPTION_NAME", "Komponente" }
          ,{ "SELECTED", "Ausgew\u00E4hlt" }
          ,{ "INITIAL_OPTIONS", "Initialisierungsparameter" }
          ,{ "PARAM_NAME", "Name" }
          ,{ "VALUE", "Wert" }
          ,{ "INSTANCE", "Instanz" }
          ,{ "THREAD", "Thread" }
          ,{ "FILENAME", "Dateiname" }
          ,{ "SPFILE", "Server Parameter File" }
          ,{ "CONTROL_FILES", "Kontrolldateien" }
          ,{ "CONTROLFILE", "Name" }
          ,{ "TABLESPACES", "Tablespaces" }
          ,{ "STATUS", "Status" }
          ,{ "NAME", "Name" }
          ,{ "TYPE", "Typ" }
          ,{ "SIZE_M", "Gr\u00F6\u00DFe (M)" }
          ,{ "SIZE_K", "Gr\u00F6\u00DFe (K)" }
          ,{ "EXTENT_MANAGEMENT", "Extent-Verwaltung" }
          ,{ "GROUP", "Gruppe" }
          ,{ "SEGMENT_MANAGEMENT", "Segment-Speicherverwaltung" }
          ,{ "TABLESPACE", "Tablespace" }
          ,{ "DATA_FILES", "Datendateien" }
          ,{ "DATAFILE", "Datendatei" }
          ,{ "REDO_LOG_GROUPS", "Redo Log-Gruppen" }
          ,{ "REDOLOG", "Redo-Log" }
          ,{ "ROLLBACK_SEGMENTS", "Rollback-Segmente" }
          ,{ "CHAR_SETS", "Zeichens\u00E4tze" }
          ,{ "DB_CHAR_SET", "Datenbankzeichensatz" }
          ,{ "N_CHAR_SET", "L\u00E4nderspezifischer Zeichensatz" }
          ,{ "PROGRESS_SUFFIX", " in Arbeit..." }
          ,{ "CREATE_TEMPLATE_FROM_DB", "Vorlage wird aus Datenbank erstellt" }
          ,{ "SHUTDOWN_INSTANCE", "Anmeldung bei Datenbank erfolgt" }
          ,{ "DELETE_DATAFILES", "Instanz und Datendateien werden gel\u00F6scht" }
          ,{ "DELETE_DATAFILES_OPS", "Instanzen und Datendateien werden gel\u00F6scht" }
          ,{ "UPDATE_NET_FILES_OPS", "Neukonfiguration von Oracle Net" }
          ,{ "DELETE_DATABASE_MSG", "L\u00F6schen von Datenbank" }
          ,{ "DELETE_DATABASE", "Datenbank l\u00F6schen" }
          ,{ "DELETE_INSTANCE_MSG", "Instanz wird gel\u00F6scht" }

          //
          // Summary Info
          //
          ,{ "CONFIG_DATABASE", "Datenbankkonfiguration" }
          ,{ "SUMMARY_DESC", "Die folgenden Vorg\u00E4nge werden ausgef\u00FChrt:\n" }
          ,{ "DB_CREATION", "Eine Datenbank mit dem Namen \"{0}\" wird erstellt." }
          ,{ "DB_CREATION_OPS", "Datenbank mit Db-Name \"{0}\" erstellen." }
          ,{ "TEMPLATE_CREATION", "Eine Vorlage mit dem Namen \"{0}\" wird erstellt." }
          ,{ "SCRIPT_CREATION", "Skripts f\u00FCr das Erstellen der Datenbank werden in \"{0}\" gespeichert." }
          ,{ "SCRIPT_CREATION_OPS", "Skripts f\u00FCr das Erstellen der Cluster-Datenbank werden in \"{0}\" gespeichert." }
          ,{ "TEMPLATE_FROM_DB_CREATION", "Generieren von Vorlage \"{0}\" aus der Quelldatenbank \"{1}\"." }
          ,{ "TEMPLATE_FOR_CLONE", "Erstellen von Clone-Vorlage \"{0}\" aus der Quelldatenbank \"{1}\". Die Datendatei-Informationen f\u00FCr diese Clone-Vorlage sind in \"{2}\" gespeichert." }
          ,{ "TEMPLATE_FOR_CLONE_SHUTDOWN_INFO", "Hinweis: Die Quelldatenbank  \"{0}\" wird w\u00E4hrend des Erstellens der Vorlage heruntergefahren." }
          ,{ "DB_DELETION", "L\u00F6schen von Datenbank \"{0}\"" }
          ,{ "OPS_DB_DELETION", "L\u00F6schen der Datenbank \"{0}\", f\u00FCr die Instanzen \"{1}\" auf Knoten \"{2}\" konfiguriert sind." }
          ,{ "SINGLE_INSTANCE_OPS_DB_DELETION", "L\u00F6schen von Datenbank \"{0}\", f\u00FCr die Instanz \"{1}\" auf Knoten \"{2}\" konfiguriert ist." }
          ,{ "INSTANCE_ADDITION", "Instanz \"{0}\" auf Knoten \"{1}\" hinzuf\u00FCgen" }
          ,{ "INSTANCE_DELETION", "Instanz \"{0}\" auf Knoten \"{1}\" l\u00F6schen" }
          ,{ "DB_CONFIGURE", "Konfigurieren Sie neue Einstellungen f\u00FCr Datenbank \"{0}\"." }
          ,{ "DB_CONFIGURE_RAC", "Konfigurieren von zus\u00E4tzlichen Komponenten f\u00FCr die Datenbank \"{0}\"." }
          ,{ "DB_CONFIGURE_REG", "Registrieren der Datenbank \"{0}\" mit dem Directory Service." }
          ,{ "DB_CONFIGURE_UNREG", "Aufheben der Registrierung der Datenbank \"{0}\" mit dem Directory Service." }
          ,{ "DB_CONFIGURE_MEMORY_UPDATE", "Aktualisieren Sie empfohlene Speicherparameter." }
          ,{ "DELETE_TEMPLATE", "Vorlage \"{0}\" wird gel\u00F6scht." }
          ,{ "COPY_JAR", "JAR-Datei wird kopiert." }
          ,{ "UPDATE_NET_FILES", "Netzwerk-Konfigurationsdateien werden aktualisiert." }
          //
          // Database templates
          //
          ,{ "DATA_WAREHOUSE_DESC", "Mit diesem Datenbank-Template erstellen Sie eine vorkonfigurierte Datenbank, die f\u00FCr das Data Warehousing optimiert ist." }
          ,{ "GENERAL_PURPOSE_DESC", "Mit diesem Datenbank-Template erstellen Sie eine vorkonfigurierte Datenbank, die f\u00FCr den allgemeinen Gebrauch oder f\u00FCr die Transaktionsverarbeitung optimiert ist." }
          ,{ "TRANSACTION_PROCESSING_DESC", "Mit diesem Datenbank-Template erstellen Sie eine vorkonfigurierte Datenbank, die f\u00FCr die Transaktionsverarbeitung optimiert ist." }
          ,{ "NEW_DATABASE_DESC", "Mit diesem Template erstellen Sie eine benutzerdefinierte Datenbank." }
          ,{ "DATA_WAREHOUSE", "Data Warehouse" }
          ,{ "GENERAL_PURPOSE", "Allgemeiner Gebrauch oder Transaktionsverarbeitung" }
          ,{ "NEW_DATABASE", "Benutzerdefinierte Datenbank" }
          ,{ "TRANSACTION_PROCESSING", "Transaktionsverarbeitung" }
          ,{ "SERVICES_CONFIG_MESSAGE", "Services werden konfiguriert" }
          ,{ "POST_INSTANCE_MGMT_DESC", "Instanzverwaltung wird abgeschlossen." }
      };

} // End class StringList_de
