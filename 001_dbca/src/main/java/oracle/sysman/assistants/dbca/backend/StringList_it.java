/*
 * Holds the Italian counterpart of the same key set: progress step names, operation summary
 * sentences, column labels and seeded template descriptions. ResourceBundle.getBundle chooses it
 * for an Italian locale from the _it suffix. ListResourceBundle then pulls the pairs from
 * getContents on the first lookup and serves getString and getObject from its cached map
 * afterwards. Nothing is computed here. The static contents table is the only state, and the shown
 * code only reads it.
 */
package oracle.sysman.assistants.dbca.backend;

import java.util.ListResourceBundle;

/**
 * Found only by its fully qualified name, so the class must stay public in this package with the
 * implicit public no-argument constructor that getBundle uses to instantiate it. Any key missing
 * here is resolved through the parent chain that getBundle builds; if no bundle in that chain has
 * it, the lookup throws MissingResourceException.
 */
public class StringList_it extends ListResourceBundle
{
  /**
   * Rows are {key, value} String pairs whose keys mirror the French bundle row for row. Values
   * with placeholders double their apostrophes for MessageFormat: INSTANCE_ADDITION formatted with
   * "db1" and "node1" gives Aggiungere l'istanza "db1" sul nodo "node1". Values with no
   * placeholder, such as DELETE_INSTANCE_MSG, use a single apostrophe. Run through MessageFormat,
   * that value would become "Eliminazione dellistanza". When editing a translation, match the
   * apostrophe style to whether the value carries {0} to {2}.
   */
  static final Object[][] contents =
   {
      // -- Inizializzazione
      {"DB_ENTRY_NAME"            , "Creazione e avvio dell'istanza Oracle"}
      , {"DB_CREATE_FILES_NAME"   , "Creazione dei file di database"}
      , {"DB_CATALOG_NAME"        , "Creazione delle viste del dizionario dati"}
      , {"VIR_NAME"               , "Oracle Visual Information Retrieval"}
      , {"VIR_OPR_NAME"           , "Aggiunta di Oracle Visual Information Retrieval"}
      , {"TS_NAME"                , "Oracle Time Series"}
      , {"TS_OPR_NAME"            , "Aggiunta di Oracle Time Series"}
      , {"REPLICATION_NAME"       , "Oracle Advanced Replication"}
      , {"REPLICATION_OPR_NAME"   , "Aggiunta di Advanced Replication"}
      , {"SQL_HELP_NAME"          , "Guida di SQL*Plus"}
      , {"SQL_HELP_OPR_NAME"      , "Aggiunta della Guida di SQL*Plus"}
      , {"CUSTOM_SCRIPT_NAME"     , "Esecuzione di script personalizzati"}
      // -- Post creation
      , {"POST_DB_CREATION_NAME"  , "Completamento della creazione del database"}
      // -- post configure
      , {"POST_DB_CONFIGURE_NAME" , "Completamento della configurazione del database"}
      , {"PRE_DB_CONFIGURE_NAME"  , "Preparazione alla configurazione del database"}
      // -- progress messages
      , {"CREATION_PROGRESS_MESSAGE"          , "Creazione del database"}
      , {"ADD_INSTANCE_PROGRESS_MESSAGE"      , "Aggiunta dell'istanza"}
      , {"SCRIPT_GEN_PROGRESS_MESSAGE"        , "Generazione dello script di creazione del database"}
      , {"CLONE_DATA_GATHERING"        		, "Raccolta di informazioni dal database di origine"}
      , {"CLONE_DATA_JARRING"        			, "Conversione dei file di dati in formato jar"}
      , {"CLONE_RMAN_COMPRESSION"        		, "Esecuzione del backup dei file di dati "}
      , {"CLONE_TEMPLATE_FILE_GEN"        		, "Creazione del file di modello"}
      , {"CLONE_TEMPLATE_GEN_MESSAGE"         , "Generazione del modello di copia"}
      , {"CLONE_DATA_UNJARRING"        		, "Copia dei file di database"}
      , {"CLONE_DB_CREATION_RMAN_RESTORE"		, "Copia dei file di database"}
      , {"CLONE_DB_CREATION_SETUP"        		, "Inizializzazione del database"}
      , {"CLONE_DB_CREATION"        			, "Creazione e avvio dell'istanza Oracle"}
      , {"CLONE_DB_CREATION_MESSAGE"          , "Creazione della copia del database"}
      // -- qualifiers
      , {"DATABASE_TEMPLATE"                  , "Modello del database"}
      , {"COMMON_OPTIONS"                     , "Componenti del database"}
      , {"OPTION_NAME"                        , "Componente"}
      , {"SELECTED"                           , "Selezionato"}
      , {"INITIAL_OPTIONS"                    , "Parametri di inizializzazione"}
      , {"PARAM_NAME"                         , "Nome"}
      , {"VALUE"                              , "Valore"}
      , {"INSTANCE"                           , "Istanza"}
      , {"THREAD"                             , "Thread"}
      , {"FILENAME"                           , "Nome file"}
      , {"SPFILE"                             , "File dei parametri del server"}
      , {"CONTROL_FILES"                      , "Control file"}
      , {"CONTROLFILE"                        , "Nome"}
      , {"TABLESPACES"                        , "Tablespace"}
      , {"STATUS"                             , "Stato"}
      , {"NAME"                               , "Nome"}
      , {"TYPE"                               , "Tipo"}
      , {"SIZE_M"                         	  , "Dimensione (M)"}
      , {"SIZE_K"                         	  , "Dimensione (K)"}
      , {"EXTENT_MANAGEMENT"               , "Gestione degli extent"}
      , {"GROUP"                              , "Gruppo"}
      , {"SEGMENT_MANAGEMENT"              , "Gestione dello spazio dei segmenti"}
      , {"TABLESPACE"                         , "Tablespace"}
      , {"DATA_FILES"                         , "File di dati"}
      , {"DATAFILE"                           , "File di dati"}
      , {"REDO_LOG_GROUPS"                    , "Gruppi di redo log"}
      , {"REDOLOG"                            , "Redo log"}
      , {"ROLLBACK_SEGMENTS"                  , "Segmenti di rollback"}
      , {"CHAR_SETS"                          , "Set di caratteri"}
      , {"DB_CHAR_SET"                        , "Set di caratteri del database"}
      , {"N_CHAR_SET"                         , "Set di caratteri nazionali"}
      , {"PROGRESS_SUFFIX"                    , " in corso..."}
      , {"CREATE_TEMPLATE_FROM_DB"            , "Creazione di un modello dal database"}
      , {"SHUTDOWN_INSTANCE"                  , "Connessione al database"}
      , {"DELETE_DATAFILES"                   , "Eliminazione dell'istanza e dei file di dati"}
      , {"DELETE_DATAFILES_OPS"               , "Eliminazione delle istanze e dei file di dati"}
      , {"UPDATE_NET_FILES_OPS"               , "Riconfigurazione della rete Oracle"}
      , {"DELETE_DATABASE_MSG"                , "Eliminazione del database"}
      , {"DELETE_DATABASE"                    , "Eliminare un database"}
      , {"DELETE_INSTANCE_MSG"                , "Eliminazione dell'istanza"}
      , {"CONFIG_DATABASE"                    , "Configurazione del database"}

      // -- Messages for Summary
      , {"SUMMARY_DESC"                      , "Verranno eseguite le seguenti operazioni:\n"}
      //--creation
      , {"DB_CREATION"                       , "Verr\u00e0 creato un database denominato \"{0}\"."}
      , {"DB_CREATION_OPS"                   , "Creare un database con il nome \"{0}\"."}
      , {"TEMPLATE_CREATION"                 , "Verr\u00e0 generato un modello denominato \"{0}\"."}
      , {"SCRIPT_CREATION"                   , "Gli script di creazione del database verranno memorizzati in \"{0}\"."}
      , {"SCRIPT_CREATION_OPS"               , "Gli script di creazione del database cluster verranno memorizzati in \"{0}\"."}
      , {"TEMPLATE_FROM_DB_CREATION"         , "Generazione del modello \"{0}\" dal database di origine \"{1}\"."}
      , {"TEMPLATE_FOR_CLONE"         		  , "Creazione del modello di copia \"{0}\" dal database di origine \"{1}\". Le informazioni del file di dati per questo modello di copia saranno disponibili in \"{2}\"."}
      , {"TEMPLATE_FOR_CLONE_SHUTDOWN_INFO"  , "Nota: il database di origine \"{0}\" verr\u00e0 chiuso durante la creazione del modello."}
      //--Deletion
      , {"DB_DELETION"                       , "Eliminare il database \"{0}\"."}
      , {"OPS_DB_DELETION"                   , "Eliminare il database \"{0}\" che ha le istanze \"{1}\" configurate sui nodi \"{2}\"."}
      , {"SINGLE_INSTANCE_OPS_DB_DELETION"   , "Eliminare il database \"{0}\" che ha l''istanza \"{1}\" configurata sul nodo \"{2}\"."}
      , {"INSTANCE_ADDITION"                 , "Aggiungere l''istanza \"{0}\" sul nodo \"{1}\"."}
      , {"INSTANCE_DELETION"                 , "Eliminare l''istanza \"{0}\" sul nodo \"{1}\"."}
      //--Configuration
      , {"DB_CONFIGURE"                      , "Configurare nuove impostazioni per il database \"{0}\"."}
      , {"DB_CONFIGURE_RAC"                , "Configurare i componenti aggiuntivi per il database \"{0}\"."}
      , {"DB_CONFIGURE_REG"                  , "Registrazione del database \"{0}\" con il servizio di directory."}
      , {"DB_CONFIGURE_UNREG"                , "Annullamento della registrazione del database \"{0}\" con il servizio di directory."}
      , {"DB_CONFIGURE_MEMORY_UPDATE"        , "Aggiornare i parametri di memoria consigliati."}
      , {"DELETE_TEMPLATE"             	   , "Eliminazione del modello \"{0}\"."}
      , {"COPY_JAR"                          ,  "Copia del file jar."}
      , {"UPDATE_NET_FILES"                  ,  "Aggiornamento dei file di configurazione di rete"}

      // -- Descrizioni dei modelli inizializzati
      , {"DATA_WAREHOUSE_DESC"               , "Utilizzare questo modello di database per creare un database preconfigurato ottimizzato per Data Warehousing."}
      , {"GENERAL_PURPOSE_DESC"              , "Utilizzare questo modello di database per creare un database preconfigurato ottimizzato per uso generico o per l'elaborazione delle transazioni."}
      , {"TRANSACTION_PROCESSING_DESC"       , "Utilizzare questo modello di database per creare un database preconfigurato ottimizzato per l'elaborazione delle transazioni."}
      , {"NEW_DATABASE_DESC"                 , "Utilizzare questo modello per creare un database personalizzato."}
      , {"DATA_WAREHOUSE"                    , "Data Warehouse"}
      , {"GENERAL_PURPOSE"                   , "Uso generico o elaborazione delle transazioni"}
      , {"NEW_DATABASE"                      , "Database personalizzato"}
      , {"TRANSACTION_PROCESSING"            , "Elaborazione delle transazioni"}
      , {"SERVICES_CONFIG_MESSAGE"           , "Configurazione dei servizi"}

      // -- Gestione configurazione
      , {"POST_INSTANCE_MGMT_DESC"           , "Completamento della gestione delle istanze."}
   };

  /**
   * Supplies the table to ListResourceBundle, which treats element 0 of each row as the key and
   * element 1 as the value. A null in either position fails that load with NullPointerException.
   * TEMPLATE_FOR_CLONE expects the template name, the source database and the location of the data
   * file information as {0}, {1} and {2}. Supplying only two arguments leaves "{2}" in the
   * formatted text.
   */
  public Object[][] getContents()
  {
  	// Hands back the shared static array directly, with each value's whitespace kept.
  	// PROGRESS_SUFFIX opens with a space, so appending it to "Creazione del database" reads
  	// "Creazione del database in corso...". SUMMARY_DESC ends with a newline, so whatever follows
  	// it starts on the next line.
  	return contents;
  }
}
