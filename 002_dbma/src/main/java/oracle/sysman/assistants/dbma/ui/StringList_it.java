/*
 * Supplies the Italian text for the database upgrade assistant's user interface as a Java resource
 * bundle. A fixed table maps string keys to labels, page titles, button captions, progress
 * messages and warnings. The Java ResourceBundle machinery reads the table through getContents and
 * answers lookups by key, so callers never touch the array directly. Some values are patterns with
 * numbered placeholders such as {0} and {1} that a caller fills in, and the rest are plain text.
 * Keys must match the ones the calling code asks for exactly, including case, so "Yes" and
 * "YES_LABEL" are separate entries.
 */
package oracle.sysman.assistants.dbma.ui;

import java.util.ListResourceBundle;

/**
 * Because it extends ListResourceBundle, ResourceBundle.getBundle can pick this class for an
 * Italian locale by its _it name suffix. ListResourceBundle then implements handleGetObject and
 * getKeys from the array that getContents returns. A key that is not found here falls through to a
 * parent bundle, if one has been set.
 */
public class StringList_it extends ListResourceBundle
{
    /**
     * ListResourceBundle calls this once, on the first lookup, and copies every pair into an
     * internal hash map. Later lookups use that map, so the array is not read again. A null key or
     * a null value in any row makes that loading step throw NullPointerException.
     */
    public Object[][] getContents()
    {
        // Returns the shared static array itself rather than a copy, so every instance of the
        // bundle reads the same rows.
        return contents;
    }
    
    /**
     * Each inner array is one {key, value} pair with the key first, and every value is a String,
     * so getString works for any key. Long texts are literals joined with +, which the compiler
     * folds into one constant, so the spaces at the ends of the pieces matter: "prima di " +
     * "avviare" gives "prima di avviare". \n breaks a line and \n\n leaves a blank one. Entries
     * with {0} placeholders double each apostrophe for java.text.MessageFormat, so formatting
     * "L''aggiornamento durerà circa {0} ore" with 3 gives "L'aggiornamento durerà circa 3 ore".
     * The "OK" caption keeps its three spaces on each side.
     */
    static final Object[][] contents = 
    {
        { "DBMA_TITLE", "Assistente all'aggiornamento del database" },
        { "WELCOME_TITLE", "Benvenuti" },
        { "WELCOME_MESSAGE",
  "L'Assistente all'aggiornamento del database (DBUA) guida l'utente in modo interattivo durante l'aggiornamento del database a Oracle Database 11g Release 2 (11.2).\n\nPuò essere usato per eseguire l'aggiornamento delle release principali da Oracle9i Release 9.2.0 e superiori alla 11g Release 2 (11.2) nonché per applicare nuovi set di patch. Inoltre, DBUA consente di aggiornare i database creati usando un'edizione qualsiasi del software Oracle Database, compresi i database Express Edition (XE)." },        
        {"WELCOME_AGAIN", "Non mostrare più questa pagina"},
        {"SKIP_WELCOME", "Questo file indica la presenza della schermata iniziale"},
        { "DATABASEPAGE_TITLE", "Selezione del database" },
        { "RECOVERYDIAG_PAGE_TITLE", "Posizioni di recupero e diagnostica" },  
        { "DATABASES_AVAILABLE",
                "Selezionare il database che si desidera aggiornare." },
        { "DATABASE_LABEL", "Database disponibili:" },
        { "ORATAB_FILE_LOCATION", " Se il database desiderato non è visualizzato, "
                + "accertarsi che nel file {0} esista una voce con il nome del database." },
        { "SYSDBA_TITLE", "Utente SYSDBA" },
        { "SYSDBA_PARA", "L'utente non dispone dell'autenticazione del sistema operativo. "
                + "Specificare un utente con privilegi SYSDBA." },
        { "SYSDBA_USERNAME", "Nome utente:" },
        { "ARCHIVE_ON_WARNING",
                "La disattivazione del log di archiviazione e flashback durante il processo di aggiornamento riduce il tempo e lo spazio su disco necessari per l'aggiornamento. Se si decide di lasciare attivata la modalità ARCHIVELOG e FLASHBACK, "
                        + "accertarsi di disporre di sufficiente spazio su disco nelle posizioni di log di archiviazione e flashback" + ".\n\n "
                        + "Continuare?" },
                        { "ARCHIVE_ON_WARNING_NO_FRA",
                "La disattivazione del log di archiviazione durante il processo di aggiornamento riduce il tempo e lo spazio su disco necessari per l'aggiornamento. Se si decide di lasciare attivata la modalità ARCHIVELOG, "
                        + "accertarsi di disporre di sufficiente spazio su disco nelle posizioni di log di archiviazione" + ".\n\n "
                        + "Continuare?" },
                        { "SYSDBA_PASSWORD", "Password:" },
        { "DATABASENAME_TITLE", "Nome database" },
        { "DATABASE_SELECTION", "Seleziona" },
        { "DATABASE_SID_LABEL", "Database" },
        { "VERSION_LABEL", "Versione" },
        { "DATABASE_HOME_LABEL", "Oracle home" },
        { "UPGRADE_OPTIONS_TITLE", "Opzioni di aggiornamento" },
        { "USERNAME", "Nome utente" },
        { "PASSWORD", "Password" },
        { "USER_INFO_MSG", "Verifica password in corso. Attendere..." },
        { "ORACLE_ALERT_TITLE", "Assistente all'aggiornamento del database" },
        { "ORACLE_ALERT_TITLE_ERROR", "Assistente all'aggiornamento del database: Errore" },
        { "DB_INFO_MSG", "Ottenimento informazioni dal database in corso..." },
        { "DB_SPACE_INFO_MSG", "Controllo dello spazio su disco adeguato. Attendere..." },
        { "ASM_INFO_MSG", "Recupero delle informazioni su ASM in corso. Attendere..." },
        { "VALIDATION_MSG", "Convalida delle selezioni in corso. Attendere..." },
        { "BACKUP_PAGE_TITLE", "Backup" },
        { "BACKUP_PARA1",
            "Oracle raccomanda di eseguire il backup del database prima di "
                + "avviare l'aggiornamento. "
                + "Se si verificano degli errori durante l'aggiornamento, "
                + "potrebbe essere necessario ripristinare il "
                + "database dal backup." },
        { "BACKUP_PARA2", "Eseguire il backup del database?" },
        { "BACKUP_CHOICE1", "Esegui il backup del database" },
        { "BACKUP_CHOICE2",
                "Esecuzione del backup del database con questo strumento." },
        { "BACKUP_PARA3",
                "Se si seleziona questa opzione, "
                        + "l'Assistente all'aggiornamento del database eseguirà "
                        + "un backup non in linea del "
                        + "database, verrà creato uno script per il ripristino "
                        + "del database e tutti i file "
                        + "verranno posizionati nella directory di backup specificata."
        },
        { "BACKUP_DIRECTORY_LABEL", "Directory di backup:" },
        { "BACKUP_DIALOG_MSG", "Selezionare una directory di backup:" },
        { "DIRECTORY_INVALID",
                "È stata immessa una posizione non valida per il backup." },
        { "DIRECTORY_EXISTS",
                "Directory di backup già esistente. Continuare?" },
        { "BROWSE_BTN", "Sfoglia..." },
        { "TZUPGRD_PARA1",
                "Oracle consiglia di aggiornare la versione del fuso orario "
                        + "e i dati TIMESTAMP WITH TIME ZONE del database. Oracle gestirà gli errori semantici in modo "
                        + "automatico. "
                        + "Se si verificano degli errori durante l'aggiornamento del "
                        + "fuso orario, potrebbe essere necessario "
                        + "ripristinare il database dal backup." },
        { "TZUPGRD_CHOICE1",
            "Aggiorna versione del fuso orario e i dati TIMESTAMP WITH TIME ZONE" },
        { "CANCEL", "Annulla" },
        { "OK", "   OK   " },
        { "Ignore", "Ignora" },
        { "Abort", "Interrompi" },
        { "Yes", "Sì" },
        { "No", "No" },
        { "Help", "?" },
        { "RESULT_PAGE_TITLE",
                "Assistente all'aggiornamento del database: Risultati dell'aggiornamento" },
        { "RESULTS_GROUP", "Risultati dell'aggiornamento" },
        { "USER_ACCONT_CONFIG",
                "Tutti i nuovi utenti aggiunti al database durante l'aggiornamento "
                        + "sono stati bloccati e le password sono scadute. È "
                        + "possibile sbloccare e impostare le password degli utenti utilizzando "
                        + "la finestra di dialogo per la configurazione della password." },
        { "DB_RESTORE_DATABASE",
                "Se non si è soddisfatti dei risultati dell'aggiornamento, "
                        + "fare clic su Ripristina database per ripristinare il vecchio database. "
                        + "Tutte le modifiche apportate durante l'aggiornamento "
                        + "verranno annullate." },
        { "MIG_SUMMARY_BTN", "Riepilogo dell'aggiornamento" },
        { "CONFIG_PSSWD_BTN", "Configura password del database..." },
        { "RESTORE_DB_BTN", "Ripristina database" },
        { "RESTORE_SETTINGS_BTN", "Ripristina solo impostazioni" },
        { "CONFIG_PASSWD_GROUP", "Gestione password" },
        { "CANCEL_MESSAGE",
                "Si è certi di voler uscire da questa applicazione?" },
        { "DBMA_MESSAGE_TITLE", "Assistente all'aggiornamento del database" },
        { "DBMA_ERROR_MESSAGE_TITLE",
                "Assistente all'aggiornamento del database: Errore" },
        { "EXAMPLE", "EXAMPLE" },
        { "PROGRESS_SUBTITLE", ": in corso" },
        { "EXIT_BUTTON", "Chiudi" },
        { "MIG_SUMMARY_TITLE", "Riepilogo dell'aggiornamento" },
        { "MIG_SUMM_LOAD_MSG",
            "Caricamento del riepilogo dell'aggiornamento in corso. Attendere..." },
        { "NET_CONF_PAGE_TITLE", "Configurazione di rete per il database" },
        { "DB_RESTORE_SETTINGS_ONLY",
                "Se non si è soddisfatti dei risultati dell'aggiornamento, fare clic su Ripristina solo impostazioni."
                        + " Tale operazione annulla solo le modifiche apportate ai file di configurazione durante l'aggiornamento." +
                        "\nNota: questa operazione non ripristinerà il database poiché il backup non è stato eseguito con l'Assistente all'aggiornamento del database." },
        { "RESTORE_DB_INFO_MSG", "Ripristino del database. Attendere..." },
        { "SUMMARY_PAGE_TITLE", "Riepilogo" },
        { "SUMMARY_NOTE",
            "DBUA chiuderà il database durante il processo di aggiornamento. Il database non sarà disponibile per l'uso comune "
                + "durante il processo di aggiornamento." },
        { "SUMMARY_DB_PLUS_ASM_NOTE",
              "DBUA chiuderà il database e ASM durante il processo di aggiornamento. "
                + "Il database non sarà disponibile per l'uso comune durante "
                + "il processo di aggiornamento. " },
        { "RECOMMEND_DB_USES_ASM_TAKE_BKUP",
                "Oracle raccomanda di eseguire il backup del database prima di avviare l'aggiornamento. "
                + "Se l'aggiornamento non riesce per qualche motivo, potrebbe essere necessario ripristinare il database dal backup." },
        { "ASM_SUMMARY_NOTE",
            "DBUA chiuderà ASM durante il processo di aggiornamento. "
                + "ASM e i database che utilizzano ASM non saranno disponibili "
                + "per l'uso comune durante il processo di aggiornamento." },
        { "SUMMARY_NOTE_UPGRADE_IN_HOURS",
            "L''aggiornamento durerà circa {0} ore. Questa stima non include il tempo richiesto "
                + "per la ricompilazione degli oggetti non validi." },
        { "SUMMARY_NOTE_UPGRADE_IN_HOURS_AND_MINUTES",
            "L''aggiornamento durerà circa {0} ore e {1} minuti. Questa stima non include "
                + "il tempo richiesto per la ricompilazione "
                + "degli oggetti non validi." },
        { "ENV_VAR_SUBSTN_DLG_TITLE",
          "Parametri di inizializzazione con variabili di ambiente" },
        { "INIT_PARAMETER", "Parametro" },
        { "ENV_VARIABLE", "Valore trovato" },
        { "ENV_VARIABLE_VALUE", "Valore da utilizzare" },
        { "HELP_BUTTON", "?" },
        { "ENV_VAR_SUBSTN_DLG_DESC",
            "Il database dispone del seguente o dei seguenti parametri di inizializzazione in cui sono state utilizzate variabili "
            + "di ambiente nel valore. "
            + "Questi parametri potrebbero restituire un errore "
            + "all'avvio del database nella nuova versione. "
            + "Specificare i valori dei rispettivi parametri di inizializzazione dopo aver sostituito le variabili di ambiente."},
        { "CONF_OBS_INIT_PARAMS",
            "I seguenti parametri verranno rimossi dalla lista dei parametri di inizializzazione." },
        { "ENV_VAR_SUBSTN_DLG_NOTE",
            "Se uno dei valori non viene fornito, il parametro verrà rimosso "
                + "dal file dei parametri di inizializzazione." },
        {"WELCOME_MESSAGE_DETAIL_1",
            "L'Assistente automatizza il processo di aggiornamento eseguendo "
                + "tutti i task in genere eseguiti manualmente. "
                + "L'Assistente:\n"
                + "- identifica le opzioni del database che devono essere aggiornate;\n"
                + "- verifica i requisiti di spazio su disco e delle tablespace;\n"
                + "- facoltativamente, sposta i file di database;\n"
                + "- facoltativamente, esegue il backup di tutti i file necessari.\n\n"
                + "Durante il processo di aggiornamento, l'Assistente:\n"
                + "- esegue tutti gli script necessari;\n"
                + "- aggiorna i parametri di inizializzazione obsoleti;\n"
                + "- mostra lo stato di avanzamento dell'aggiornamento;\n"
                + "- scrive file di trace e di log dettagliati;\n"
                + "- facoltativamente, configura il database con Oracle Enterprise Manager.\n\n"
                + "Una volta terminato l'aggiornamento, l'Assistente "
                + "visualizza una finestra di dialogo dei risultati "
                + "contenente tutti i dettagli dell'aggiornamento."},
        {"WELCOME_MESSAGE_HA_DETAIL_1",
             "L'Assistente automatizza il processo di aggiornamento eseguendo "
             + "tutti i task in genere eseguiti manualmente. "
             + "L'Assistente:\n"
             + "- identifica le opzioni del database che è necessario aggiornare;\n"
             + "- verifica i requisiti di spazio su disco e delle tablespace;\n"
             + "- facoltativamente, esegue il backup di tutti i file necessari.\n\n"
             + "Durante il processo di aggiornamento, l'Assistente:\n"
             + "- esegue tutti gli script necessari;\n"
             + "- aggiorna i parametri di inizializzazione obsoleti;\n"
             + " configura i servizi delle estensioni di Real Application Clusters High Availability;\n"
             + "- mostra lo stato di avanzamento dell'aggiornamento;\n"
             + "- scrive file di trace e di log dettagliati.\n\n"
             + "Una volta terminato l'aggiornamento, l'Assistente "
             + "visualizza una finestra di dialogo dei risultati "
             + "contenente tutti i dettagli dell'aggiornamento."},
        { "USER_INPUT_MESSAGE", "In attesa di input..." },
        { "LOCALSID_DIALOG_TITLE", "Immettere un nome di istanza locale" },
        { "ENTER_LOCAL_SID_DESC",
            "Accertarsi che tutte le istanze del database \n"
                + "cluster \"{0}\" siano in esecuzione e immettere il nome\n"
                + "dell''istanza locale." },
        { "ENTER_LOCAL_SID_NAME", "Nome istanza locale" },
        { "GET_RACG1_ENV", "Immettere l'ambiente RAC Guard" },
        { "RACG1_ENV_DESC",
            "Immettere i valori per le variabili di ambiente RAC Guard" },
        { "CHECK_PFS_PACKS",
            "Verifica stato dei pacchetti PFS per il database \"{0}\" in corso.\n"
                + "Attendere..." },
        { "START_PFS_PACKS",
            "Avvio dei pacchetti PFS per il database \"{0}\" in corso.\n"
                + "Attendere..." },
        { "DATABASE_SELECTED", "Database selezionato" },
        { "INSTANCE_NAME", "Nome istanza" },
        { "NODE_NAME", "Nome nodo" },
        { "STATUS_LABEL", "Stato" },
        { "ACTIVE", "attivo" },
        { "INACTIVE", "inattivo" },
        {"SYSAUX_TABLESPACE_NAME_TITLE", "Tablespace SYSAUX"},
        {"SYSAUX_PARA", "Oracle Database 11g richiede una tablespace SYSAUX, che funge da"+
        " tablespace ausiliaria per la tablespace SYSTEM. La maggior parte"+
                " delle proprietà della tablespace SYSAUX vengono impostate automaticamente e non possono"+
                       " essere modificate. Tuttavia, è possibile specificare"+
                                 " le seguenti proprietà:"},
        {"SYSAUX_DATAFILE", "File di dati:"},
        {"BYTES_LABEL", "Byte"},
        {"KBYTES_LABEL", "KB"},
        {"MBYTES_LABEL", "MB"},
        {"GBYTES_LABEL", "Gigabyte"},
        {"DATAFILE_AUTOEXTEND", "Estensione automatica del file di dati se pieno (AUTOEXTEND)"},
        {"DATAFILE_REUSE", "Riutilizza nome file esistente"},
        {"DATAFILE_SIZE", "Dimensione"},
        {"DATAFILE_INCREMENT", "Incremento:"},
        {"DATAFILE_MAX_SIZE", "Dimensione massima"},
        {"DATAFILE_SIZE_UNLIMITED", "Illimitata"},
        {"DATAFILE_SIZE_VALUE", "Valore"},
        {"REDO_LOGS_NAME_TITLE", "Redo log"},
        { "REDOLOGS_PARA", "Oracle Database 11g richiede redo log di dimensione pari ad almeno 4 MB per migliorare le prestazioni." },
        {"OLD_FILE_NAME", "Vecchio nome file"},
        {"NEW_FILE_NAME", "Nuovo nome file"},
        {"THREAD_NUMBER", "N. thread"},
        {"GROUP_NUMBER", "N. gruppo"},
        {"SERVER_PARAMETER_FILE_PAGE_TITLE", "File dei parametri del server"},
        { "SPFILE_PARA",
                "Oracle raccomanda l'uso di un file dei parametri del server (SPFILE) "
                        + "per la memorizzazione delle impostazioni dei parametri del database. Le impostazioni dei parametri SPFILE sono memorizzate "
                        + "in formato binario, eliminando la necessità dei file "
                        + "init.ora lato client." },
        { "USE_SPFILE", "Utilizza file dei parametri del server (SPFILE)" },
        { "SPFILE_DATAFILE", "Nome file:" },
        {"PARALLEL_RECOMPILE_TITLE", "Ricompila oggetti non validi"},
        {"PARALLEL_LABEL_NO", "Non utilizzare parallelismo"},
        {"PARALLEL_LABEL_YES", "Utilizza parallelismo"},
        { "RECOMPILE_PARA",
            "Il processo di aggiornamento invaliderà gli oggetti nel database. "
                + "Oracle consiglia di ricompilare gli oggetti non validi nell'"
                + "ambito del processo di aggiornamento. "
                + "In base al numero di CPU, Oracle ha definito il seguente grado di parallelismo "
                + "predefinito. La ricompilazione parallela riduce il "
                + "tempo di ricompilazione."},
        {"RUN_UTLRP", "Ricompila oggetti non validi al termine dell'aggiornamento"},
        {"PARALLEL_RECOMPILE_PARA",
            "La ricompilazione parallela riduce i tempi di ricompilazione "
                    +"degli oggetti non validi. In base al numero di CPU Oracle "
                    +"ha definito il seguente grado di parallelismo predefinito."},
        {"CPU", "Grado di parallelismo:"},
        {"HA_CONFIG_SERVICE_DESC",
             "Si sta aggiornando un database cluster. Aggiungere tutti i servizi di "
             +"database desiderati nel pannello sulla sinistra. "
             +"Per ciascun servizio di database, utilizzare il pannello sulla "
             +"destra per specificare le impostazioni di configurazione ad alta "
             +"disponibilità e i criteri TAF."},
        {"DISABLE_ARCHIVE_LOG_MODE",
             "Disattivare l'archiviazione e il log di flashback per la durata dell'aggiornamento."},
        {"DISABLE_ARCHIVE_LOG_NO_FLASH",
             "Disattiva archiviazione per la durata dell'aggiornamento"},
        {"DISABLE_ARCHIVE_LOG_MODE_DESC",
             "Il database è in esecuzione in modalità di log di archiviazione e flashback. "+
             "La disabilitazione di queste funzioni durante l'aggiornamento riduce i tempi "+
             "e lo spazio su disco richiesti per l'aggiornamento. Se si sceglie di disabilitare queste funzioni, Oracle consiglia di eseguire un "+
             "backup non in linea subito dopo l'aggiornamento."},
        {"DISABLE_ARCHIVE_NO_FRA_DESC",
             "Il database è in esecuzione in modalità ARCHIVELOG. "+
             "La disabilitazione di questa funzione durante l'aggiornamento riduce i tempi "+
             "e lo spazio su disco richiesti per l'aggiornamento. Se si sceglie di disabilitare questa funzione, Oracle consiglia di eseguire un "+
             "backup non in linea subito dopo l'aggiornamento."},
        {"DATABASE_UPGRADEABLE_LABEL", "Aggiornabile"},
        {"YES_LABEL", "Sì"},
        {"NO_LABEL", "No"},
        {"UPGRADE_INFORMATION_TITLE", "Informazioni sull'aggiornamento"},
        {"WELCOME_FROM_OUI_MESSAGE", "L'Assistente all'aggiornamento del database guida l'utente in modo interattivo "+
                "durante l'aggiornamento del database a Oracle Database 11g Release 2 (11.2). "+
                        "Verificare le informazioni sull'aggiornamento del database riportate di seguito:\n\n"},
                        {"DATABASE_SID_PASSED", "Database Oracle = {0} "},
                        {"ASM_SID_PASSED", "ASM = {0} "},
                        {"DATABASE_HOME_PASSED", "Oracle home = {0} "},
                        {"ORACLE_BASE_PASSED", "Oracle Base = {0} "},
                        {"UPG_OPERATIONS_PAGE_TITLE", "Operazioni di aggiornamento"},
                        {"UPG_OPERATIONS_PAGE_DESC", "Selezionare l'operazione da eseguire:"},
                        {"DB_UPG_OPERATION", "Aggiorna un database"},
                        {"DB_UPG_OPERATION_DESC", "Questa operazione aggiorna il database a 11g Release 1 (11.1)."},
                        {"ASM_UPG_OPERATION", "Aggiorna istanza di Automatic Storage Management"},
                        {"ASM_UPG_OPERATION_DESC", "Questa operazione aggiorna "+
                        "solo l'istanza di Automatic Storage Management sul sistema "+
                                  "alla versione 11g Release 1 (11.1). "},
        {"ORACLE_BASE_PAGE_TITLE", "Destinazione Diagnostic"},
        {"DIAGNOSTIC_DEST_PAGE_TITLE", "Destinazione Diagnostic"},
        {"ORACLE_BASE_PAGE_DESC", "ORACLE_BASE specifica la directory di base."},
        { "ORACLE_BASE_PAGE_DESC", "ORACLE_BASE specifica la directory di livello superiore "+
                        "delle installazioni compatibili con OFA."},
        {"ORACLE_BASE_LABEL", "Oracle Base:"},
        {"DIAGNOSTIC_DEST_WARNING", "Il valore di ORACLE_BASE nell''ambiente \"{0}\" è diverso da quello specificato durante l''installazione di "
        +"\"{1}\". DBUA utilizza ORACLE_BASE per derivare le posizioni dei file predefiniti ai fini dell''aggiornamento. "+
                                          "Si è certi di voler utilizzare la nuova impostazione di ORACLE_BASE?"},
        { "DIAGNOSTIC_DEST_DESC","La destinazione Diagnostic è la posizione predefinita per la memorizzazione dei file di trace e i file "+
                        "diagnostici Oracle. Sostituisce le impostazioni dei parametri di inizializzazione "+
                        "per la destinazione dei file di dump dei processi di background, la destinazione del dump utente e la destinazione del dump della memoria delle release precedenti."},
        {"DIAGNOSTIC_DEST_LABEL", "Destinazione Diagnostic:"},
        {"INITFILE_DIALOG_TITLE", "Nome file dei parametri di inizializzazione"},
        {"ENTER_PFILE_DESC", "Upgrade Assistant non è riuscito ad avviare il database {0}. La Oracle home {1} ottenuta dal file {2} "+
                        "è stata utilizzata per la connessione al database. "+
                        "Il database non è in esecuzione dalla Oracle home {1} o il file dei parametri di inizializzazione (pfile) non è stata trovata.\n"+
                        "Per avviare il database, è necessario il pfile. "+
                        "Fornire il nome del percorso completo del file di inizializzazione "+
                        "per il database {0}.\n"},
        {"ENTER_PFILE_NAME", "Nome file Init"},
        {"DATABASE_AREA_TITLE", "Posizioni file di database"},
                        {"DATABASE_AREA_OPTION", "Utilizzare la posizione comune per tutti i file di database"},
                        {"MAP_FILE_OPTION", "Utilizzare un file di mapping per specificare la posizione dei file di database"},
                        {"NO_REMAP_OPTION", "Non spostare i file di database durante l'aggiornamento"},
                        {"DATABASE_AREA", "Area del database:"},
        { "DATABASE_AREA_DESC", "Se si desidera specificare posizioni diverse per qualsiasi file di database, scegliere l'opzione "+
                                         "'Utilizzare un file di mapping per specificare la posizione dei file di database'. Nella posizione di log è stato "+
                                                  "generato un file di mapping di esempio. È "+
                                                           "possibile modificare i valori delle proprietà del "+
                                                                    "file di mapping per specificare una posizione per ogni file di database."},
                                                                    {"FILE_LOCATIONS_DESC", "Specificare le posizioni per i file di database da creare:"},
                                                                    {"TEMPALTE_LOCATIONS_OPTION", "Utilizzare le posizioni dei file di database dal modello"},
                                                                    {"DATABASE_FILE_LOCATION", "Posizione dei file di database:"},
                                                                    {"MAP_FILE_LOCATION", "File di mapping:"},
                                                                    {"USE_OMF", "Utilizzare Oracle Managed Files"},
                                                                    {"VARIABLES_BUTTON", "Variabili posizione file..."},
                                                                    {"DB_CREATE_FILE_DEST_LABEL", "Area del database"},
                                                                    {"DATABASE_DEST_LABEL", "Posizione dei file di database"},
                                                                    { "MULTIPLEX_REDO", "Multiplex di redo log e control file..." },
                                                                    { "MAP_FILE_BROWSE_TITLE", "File di mapping dei file di database" },
                                                                    { "USER_ASM_LABEL", "Utilizza Automatic Storage Management (ASM)" },
                                                                    { "DB_NAME_PAGE_TITLE", "Rinomina il database" },
                                                                    { "DB_NAME_PAGE_DESC", "Il nome di questo database Express Edition è \"{0}\". Il database deve essere "+
                                                                            "rinominato nell''aggiornamento a Standard Edition o Enterprise Edition." },
                                                                            {"GDB_NAME_DESC", "Un database Oracle viene identificato in modo "+
                                                                                            "univoco da un nome di database globale, in genere nel "+
                                                                                                      "formato \"name.domain\"."},
                                                                                                      {"GDB_NAME_LABEL", "Nome di database globale:"},
                                                                                                      {"SID_DESC", "A un database è associata almeno un'istanza "+
                                                                                                                      "Oracle, identificata in modo univoco rispetto a tutte "+
                                                                                                                                "le altre istanze su questo computer da un SID (ID di sistema) "+
                                                                                                                                          "Oracle."},
                                                                                                                                          {"SID_LABEL", "SID:"},
                                          {"OPS_SID_LABEL", "Prefisso SID:"},
                                          {"OPS_SID_DESC", "A un database è associata un'istanza Oracle su ciascun nodo di "+
                                                               "database cluster. "+
                                                                         "Ogni istanza è identificata in modo univoco "+
                                                                                   "da un SID (ID di sistema) Oracle. Per ogni "+
                                                                                             "istanza di database cluster, il SID è costituito da un prefisso "+
                                                                                                       "comune per il database e da un numero generato automaticamente "+
                                                                                                                 "per ciascuna istanza. È già stato immesso automaticamente un "+
                                                                                                                           "prefisso SID consigliato che è possibile accettare o sostituire con il valore "+
                                                                                                                                     "desiderato."},
                                                                                                                                     { "APEX_CREDENTIAL_TITLE", "Credenziali Application Express" },
                                                                                                                                     { "APEX_PASSWORD_USAGE", "Specificare una nuova password per l'amministratore Application Express." },
                                                                                                                                     { "APEX_PASSWORD_LABEL", "Password:" },
                                                                                                                                     { "APEX_CONFIRM_PASSWORD_LABEL", "Conferma password:" },
                                                                                                                                     { "MOVE_DATABASE_FILES_TITLE", "Sposta i file del database" },
                                                                                                                                     { "MOVE_DATABASE_FILES_DESC", "Specificare se si desidera spostare i file di database durante l'aggiornamento." },
                                                                                                                                          {"MOVE_OPTION", "Sposta i file del database durante l'aggiornamento"},
                                                                                                                                          {"MOVE_OPTION_INSTRUCTION", "Selezionare il meccanismo di memorizzazione che si desidera utilizzare "+
                                                                                                                                                         "per il database."},
                                                                                                                                                   {"FILE_SYSTEM", "File system"},
                                          {"FILE_SYSTEM_DESC", "Utilizzare il file system per la memoria database."},
                                          {"AUTOMATIC_STORAGE_MANAGEMENT", "Automatic Storage Management (ASM)"},
                                          {"AUTOMATIC_STORAGE_MANAGEMENT_DESC", "Automated Storage Management semplifica le operazioni "+
                                                                                    "di amministrazione della memoria database e ottimizza il layout "+
                                                                                          "del database ai fini delle prestazioni I/O. "+
                                                                                                    "Per usare questa opzione, deve esistere un'istanza ASM con "+
                                                                                                              "gruppi di dischi configurati. In caso contrario, usare ASMCA (Automatic "+
                                                                                                                        "Storage Management Configuration Assistant) dalla home dell'infrastruttura "+
                                                                                                                                  "Oracle Grid per creare un'istanza ASM e i gruppi di dischi necessari, "+ 
                                                                                                                                            "quindi riavviare DBUA. Se la home di Oracle Grid Infrastructure non esiste, "+
                                                                                                                                                      "è necessario installarla."},
                                       {"OLD_EM_DESC", "L'Upgrade Assistant del database ha rilevato una configurazione esistente "+
                                                            "di Enterprise Manager."},
                                                            {"OSM_PASSWORD_DESC", "Specificare la password ASMSNMP per l'istanza ASM. Enterprise Manager "+
                                             "utilizza ASMSNMP per monitorare l'istanza ASM."},
    };
}
