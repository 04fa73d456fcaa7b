/*
 * Supplies Spanish text for the database upgrade assistant's screens, dialogs, buttons and
 * messages as a Java resource bundle. The standard ListResourceBundle base class calls
 * getContents, which returns the static contents table of key/value pairs. On first lookup the
 * base class builds its key map from that table, and keyed requests are then answered from the
 * map. When this bundle is obtained through ResourceBundle.getBundle for a Spanish locale, keys
 * not found here fall back to the parent bundle of the same base name.
 */
package oracle.sysman.assistants.dbma.ui;

import java.util.ListResourceBundle;

/**
 * The class name is the base name plus the "_es" suffix, which is how ResourceBundle.getBundle
 * matches this class to Spanish-language locales. It keeps no instance state, so every instance
 * reads the one shared static table.
 */
public class StringList_es extends ListResourceBundle
{
  /**
   * Called by ListResourceBundle when it first needs its lookup map, not on each key request. Each
   * row must be a two-element array holding a String key and a non-null value, otherwise loading
   * fails with a ClassCastException or NullPointerException.
   */
  public Object[][] getContents()
  {
    // The static array itself is returned rather than a copy. Any change made to it after the base
    // class has built its map is therefore not seen by later lookups.
    return contents;
  }

  static final Object[][] contents = {
    {"DBMA_TITLE",                      "Asistente de Actualizaci\u00f3n de Bases de Datos"},

    {"WELCOME_TITLE",                   "Bienvenido"},

    {"WELCOME_MESSAGE",
     "El Asistente de Actualizaci\u00f3n de Bases de Datos (DBUA) le guiar\u00e1 de forma interactiva a trav\u00e9s del proceso de actualizaci\u00f3n de la base de datos a Oracle Database 11g versi\u00f3n 2 (11.2).\n\n" +
     "Se puede utilizar para realizar las actualizaciones de versiones importantes de Oracle9i versi\u00f3n 9.2.0 y posteriores a 11g versi\u00f3n 2 (11.2), as\u00ed como " +
     "para aplicar nuevos juegos de parches. Asimismo, DBUA se puede utilizar para actualizar bases de datos creadas con cualquier edici\u00f3n del software de Oracle Database," +
     " incluidas las bases de datos Express Edition (XE)."},

    {"WELCOME_AGAIN",                   "No volver a mostrar esta p\u00e1gina"},

    {"SKIP_WELCOME",                    "Este archivo indica la presencia de la pantalla de bienvenida"},


    {"DATABASEPAGE_TITLE",              "Seleccionar Base de Datos"},

    {"RECOVERYDIAG_PAGE_TITLE",         "Ubicaciones de Recuperaci\u00f3n y Diagn\u00f3stico"},

    {"DATABASES_AVAILABLE",             "Seleccione la base de datos que desea actualizar."},

    {"DATABASE_LABEL",                  "Bases de Datos Disponibles:"},

    {"ORATAB_FILE_LOCATION",               " Si no puede ver la base de datos que desea, aseg\u00farese de que existe una entrada con el nombre de la base de datos en el archivo {0}."},

    {"SYSDBA_TITLE",                    "Usuario SYSDBA"},

    {"SYSDBA_PARA",                     "No tiene la autenticaci\u00f3n del sistema operativo. Especifique un usuario con privilegios de SYSDBA."},

    {"SYSDBA_USERNAME",                 "Usuario:"},

    {"ARCHIVE_ON_WARNING",              "Desactivar el archivado y el registro de flashback durante el proceso de actualizaci\u00f3n reduce el tiempo y el espacio en disco necesarios para la actualizaci\u00f3n. " +
                                        "Si decide dejar activados el archive log y el modo de flashback, aseg\u00farese de que dispone de suficiente espacio en disco en las ubicaciones " +
                                        "del archive log y flashback.\n\n \u00bfDesea continuar?" },

                         //<Archive Log> This message applies to the non-FRA case
    {"ARCHIVE_ON_WARNING_NO_FRA","Desactivar el archive log durante el proceso de actualizaci\u00f3n reduce el tiempo y el espacio en disco necesarios para la actualizaci\u00f3n. Si decide dejar activado el modo Archive Log, aseg\u00farese de que dispone de suficiente espacio en disco en las ubicaciones del archive log.\n\n \u00bfDesea continuar?" },

    {"SYSDBA_PASSWORD",                 "Contrase\u00f1a:"},

    {"DATABASENAME_TITLE",              "Nombre de la Base de Datos"},

    {"DATABASE_SELECTION",              "Seleccionar"},

    {"DATABASE_SID_LABEL",              "Base de Datos"},

    {"VERSION_LABEL",                   "Versi\u00f3n"},

    {"DATABASE_HOME_LABEL",             "Directorio Ra\u00edz de Oracle"},

    {"UPGRADE_OPTIONS_TITLE",           "Opciones de Actualizaci\u00f3n"},

    {"USERNAME",                        "Usuario"},

    {"PASSWORD",                        "Contrase\u00f1a"},

    {"USER_INFO_MSG",                   "Comprobando contrase\u00f1as, espere..."},

    {"ORACLE_ALERT_TITLE",              "Asistente de Actualizaci\u00f3n de Bases de Datos"},

    {"ORACLE_ALERT_TITLE_ERROR",        "Asistente de Actualizaci\u00f3n de Bases de Datos: Error"},

    {"DB_INFO_MSG",                     "Obteniendo informaci\u00f3n sobre la base de datos, espere..."},

    {"DB_SPACE_INFO_MSG",               "Comprobando si hay espacio en disco adecuado. Espere..."},
    {"ASM_INFO_MSG",                    "Obteniendo informaci\u00f3n sobre ASM, espere..."},

    {"VALIDATION_MSG",                  "Validando selecciones. Espere..."},

    {"BACKUP_PAGE_TITLE",               "Copia de Seguridad"},

    {"BACKUP_PARA1",                    "Oracle Corporation recomienda que se realice una copia de seguridad de la base de datos antes de iniciar la actualizaci\u00f3n. Si se producen " +
                                        "errores durante la actualizaci\u00f3n, deber\u00e1 restaurar la base de datos a partir de la copia de seguridad."},

    {"BACKUP_PARA2",                    "\u00BFDesea realizar una copia de seguridad de la base de datos?"},

    {"BACKUP_CHOICE1",                  "Copia de Seguridad de Base de Datos"},

    {"BACKUP_CHOICE2",                  "Desear\u00eda que esta herramienta realizara la copia de seguridad de la base de datos."},

    {"BACKUP_PARA3",                    "Si selecciona esta opci\u00f3n, el Asistente de Actualizaci\u00f3n de Bases de Datos realizar\u00e1 una copia de " +
                                        "seguridad offline de la base de datos. Se crear\u00e1 un script para restaurar la base de datos." +
                                        " Todos los archivos se ubicar\u00e1n en el directorio de copia de seguridad especificado."},

    {"BACKUP_DIRECTORY_LABEL",          "Directorio de Copia de Seguridad:"},

    {"BACKUP_DIALOG_MSG",               "Seleccione un directorio de copia de seguridad:"},

    {"DIRECTORY_INVALID",               "Ha introducido una ubicaci\u00f3n no v\u00e1lida para la copia de seguridad."},

    {"DIRECTORY_EXISTS",                "El directorio de copia de seguridad ya existe. \u00BFDesea continuar?"},

    {"BROWSE_BTN",                      "Examinar..."},

    {"TZUPGRD_PARA1",                   "Oracle recomienda actualizar la versi\u00f3n de la zona horaria y los datos TIMESTAMP WITH TIME ZONE " +
                                        "de la base de datos. Oracle gestionar\u00e1 los errores sem\u00e1nticos de forma autom\u00e1tica. " +
                                        "Si se producen errores durante la actualizaci\u00f3n de la zona horaria, deber\u00e1 restaurar la base de " +
                                        "datos a partir de la copia de seguridad."
    },

    {"TZUPGRD_CHOICE1",                 "Actualizar Versi\u00f3n de Zona Horaria y Datos TIMESTAMP WITH TIME ZONE"},

    {"CANCEL",                          "Cancelar"},

    {"OK",                              "   Aceptar   "},

    {"Ignore",                          "Ignorar"},

    {"Abort",                           "Abortar"},

    {"Yes",                             "S\u00ed" },

    {"No",                              "No"},

    {"Help",                            "Ayuda"},

    {"RESULT_PAGE_TITLE",               "Asistente de Actualizaci\u00f3n de Bases de Datos: Resultados de la Actualizaci\u00f3n"},

    {"RESULTS_GROUP",                   "Resultados de la Actualizaci\u00f3n"},

    {"USER_ACCONT_CONFIG",              "Todos los usuarios agregados a la base de datos como parte de la actualizaci\u00f3n " +
                                        "se han bloqueado y sus contrase\u00f1as han vencido. Puede desbloquear y " +
                                        "definir las contrase\u00f1as de los usuarios desde el cuadro de di\u00e1logo " +
                                        "Configuraci\u00f3n de Contrase\u00f1as."},

    {"DB_RESTORE_DATABASE",             "Si no est\u00e1 satisfecho con los resultados de la actualizaci\u00f3n, haga clic " +
                                        "en Restaurar Base de Datos para restaurar la base de datos antigua. Se "  +
                                        "revertir\u00e1n todos los cambios realizados durante la actualizaci\u00f3n."},

    {"MIG_SUMMARY_BTN",                 "Resumen de la Actualizaci\u00f3n"},

    {"CONFIG_PSSWD_BTN",                "Configurar Contrase\u00f1as de Base de Datos..."},

    {"RESTORE_DB_BTN",                  "Restaurar Base de Datos"},

    {"RESTORE_SETTINGS_BTN",            "Restaurar S\u00f3lo Valores"},
    {"CONFIG_PASSWD_GROUP",             "Gesti\u00f3n de Contrase\u00f1as"},

    {"CANCEL_MESSAGE",                  "\u00BFSeguro que desea salir de esta aplicaci\u00f3n?"},

    {"DBMA_MESSAGE_TITLE",              "Asistente de Actualizaci\u00f3n de Bases de Datos"},

    {"DBMA_ERROR_MESSAGE_TITLE",        "Asistente de Actualizaci\u00f3n de Bases de Datos: Error"},

    {"EXAMPLE",                         "EXAMPLE"},

    {"PROGRESS_SUBTITLE",               ": Progreso"},

    {"EXIT_BUTTON",                     "Cerrar"},

    {"MIG_SUMMARY_TITLE",               "Resumen de la Actualizaci\u00f3n"},

    {"MIG_SUMM_LOAD_MSG",               "Cargando resumen de la actualizaci\u00f3n. Espere..."},

    {"NET_CONF_PAGE_TITLE",             "Configuraci\u00f3n de Red para la Base de Datos"},

    {"DB_RESTORE_SETTINGS_ONLY",        "Si no est\u00e1 satisfecho con los resultados de la actualizaci\u00f3n, haga clic " +
                                        "en Restaurar S\u00f3lo Valores. Se "  +
                                        "revertir\u00e1n s\u00f3lo los cambios realizados en cualquier archivo de configuraci\u00f3n durante " +
                                        "la actualizaci\u00f3n.\nNota: Esta acci\u00f3n no restaurar\u00e1 la base de datos, ya " +
                                        "que la copia de seguridad no se ha realizado con el Asistente de " +
                                        "Actualizaci\u00f3n de Bases de Datos."},

    {"RESTORE_DB_INFO_MSG",             "Restaurando base de datos. Espere..."},

    //Add strings for Summary Page
    {"SUMMARY_PAGE_TITLE" ,             "Resumen"},
    {"SUMMARY_NOTE",                    "DBUA cerrar\u00e1 la base de datos durante el proceso de actualizaci\u00f3n. " +
                                        "La base de datos no estar\u00e1 disponible para uso general durante " +
                                        "este proceso."},
    {"SUMMARY_DB_PLUS_ASM_NOTE",        "DBUA cerrar\u00e1 la base de datos y ASM durante el proceso de " +
                                        "actualizaci\u00f3n. La base de datos no estar\u00e1 disponible para uso " +
                                        "general durante este proceso. "},
    {"RECOMMEND_DB_USES_ASM_TAKE_BKUP", "Oracle recomienda que se realice una copia de seguridad de la base de " +
                                        "datos antes de iniciar la actualizaci\u00f3n. Si falla la actualizaci\u00f3n por alg\u00fan " +
                                        "motivo, deber\u00e1 restaurar la base de datos a partir de la copia de " +
                                        "seguridad."},
    {"ASM_SUMMARY_NOTE",                "DBUA cerrar\u00e1 ASM durante el proceso de actualizaci\u00f3n. " +
                                        "ASM y las bases de datos que utilizan ASM no estar\u00e1n disponibles " +
                                        "para uso general durante este proceso."},
    {"SUMMARY_NOTE_UPGRADE_IN_HOURS",   "La actualizaci\u00f3n tardar\u00e1 {0} horas aproximadamente. Este c\u00e1lculo no " +
                                        "incluye el tiempo necesario para volver a compilar los objetos " +
                                        "no v\u00e1lidos."},

    {"SUMMARY_NOTE_UPGRADE_IN_HOURS_AND_MINUTES",   "La actualizaci\u00f3n tardar\u00e1 {0} horas y {1} minutos aproximadamente. Este c\u00e1lculo no " +
                                        "incluye el tiempo necesario para volver a compilar los objetos " +
                                        "no v\u00e1lidos."},

    //Environment variable substitution related strings
    {"ENV_VAR_SUBSTN_DLG_TITLE",        "Par\u00e1metros de Inicializaci\u00f3n con Variables de Entorno"},

    {"INIT_PARAMETER",                  "Par\u00e1metro"},
    {"ENV_VARIABLE",                    "Valor Encontrado"},
    {"ENV_VARIABLE_VALUE",              "Valor a Usar"},
    {"HELP_BUTTON",                     "Ayuda"},
    {"ENV_VAR_SUBSTN_DLG_DESC",         "La base de datos tiene los siguientes par\u00e1metros de inicializaci\u00f3n en los que " +
                                        "las variables de entorno se han utilizado en el valor. Puede que estos " +
                                        "par\u00e1metros produzcan errores al iniciar la base de datos en la nueva versi\u00f3n. " +
                                        "Especifique los valores de los respectivos par\u00e1metros de inicializaci\u00f3n despu\u00e9s de " +
                                        "sustituir las variables de entorno."},
    {"CONF_OBS_INIT_PARAMS",            "Los siguientes par\u00e1metros se eliminar\u00e1n de la lista Par\u00e1metro " +
                                        "de Inicializaci\u00f3n."},
    {"ENV_VAR_SUBSTN_DLG_NOTE",         "Si se deja alg\u00fan valor vac\u00edo, el par\u00e1metro se eliminar\u00e1 del archivo " +
                                        "de par\u00e1metros de inicializaci\u00f3n."},

    {"WELCOME_MESSAGE_DETAIL_1",
     "El asistente automatiza el proceso de actualizaci\u00f3n ejecutando todas las tareas que normalmente realiza manualmente. " +
     "El asistente:\n" +
     "- Identifica las opciones de la base de datos que necesitan actualizaci\u00f3n\n" +
     "- Comprueba el espacio en disco y los requisitos de tablespace\n" +
     "- Opcionalmente, mueve archivos de base de datos\n" +
     "- Opcionalmente, realiza copias de seguridad de los archivos necesarios\n" +
     "\n" +
     "Durante el proceso de actualizaci\u00f3n, el asistente:\n" +
     "- Ejecuta todos los archivos de comandos necesarios\n" +
     "- Actualiza los par\u00e1metros de inicializaci\u00f3n obsoletos\n" +
     "- Muestra el progreso de actualizaci\u00f3n\n" +
     "- Escribe archivos de rastreo y registro detallados\n" +
     "- Opcionalmente, configura la base de datos con Oracle Enterprise Manager\n" +
     "\n" +
     "Cuando termina la actualizaci\u00f3n, el asistente proporciona un recuadro de di\u00e1logo con los resultados, describiendo todos los detalles de la actualizaci\u00f3n."
    },

    {"WELCOME_MESSAGE_HA_DETAIL_1",
     "El asistente automatiza el proceso de actualizaci\u00f3n ejecutando todas las tareas que normalmente realiza manualmente. " +
     "El asistente:\n" +
     "- Identifica las opciones de base de datos que se deben actualizar\n" +
     "- Comprueba el espacio en disco y los requisitos de tablespace\n" +
     "- Opcionalmente, realiza copias de seguridad de los archivos necesarios\n" +
     "\n" +
     "Durante el proceso de actualizaci\u00f3n, el asistente:\n" +
     "- Ejecuta todos los archivos de comandos necesarios\n" +
     "- Actualiza los par\u00e1metros de inicializaci\u00f3n obsoletos\n" +
     "- Muestra el progreso de actualizaci\u00f3n\n" +
     "- Escribe archivos de rastreo y registro detallados\n" +
     "\n" +
     "Cuando termina la actualizaci\u00f3n, el asistente proporciona un recuadro de di\u00e1logo con los resultados, describiendo todos los detalles de la actualizaci\u00f3n."
    },
    {"USER_INPUT_MESSAGE",              "Esperando la entrada..."},
    {"LOCALSID_DIALOG_TITLE",           "Introduzca un nombre de instancia local"},
    {"ENTER_LOCAL_SID_DESC",            "Aseg\u00farese de que se est\u00e1n ejecutando todas las instancias de la \n" +
                                        "base de datos de cluster \"{0}\" e introduzca " +
                                        "el nombre de la instancia\nlocal."},
    {"ENTER_LOCAL_SID_NAME",            "Nombre de la Instancia Local"},

    {"GET_RACG1_ENV",                   "Introducir Entorno de RAC Guard"},
    {"RACG1_ENV_DESC",                  "Introducir Valores para Variables de Entorno de RAC Guard"},
    {"CHECK_PFS_PACKS",                 "Comprobando el estado de los paquetes PFS para la base de datos \"{0}\".\nEspere..."},
    {"START_PFS_PACKS",                 "Iniciando los paquetes PFS para la base de datos \"{0}\".\nEspere..."},
    {"DATABASE_SELECTED",               "Base de Datos Seleccionada"},
    {"INSTANCE_NAME",                   "Nombre de la Instancia"},
    {"NODE_NAME",                       "Nombre de Nodo"},
    {"STATUS_LABEL",                    "Estado"},
    {"ACTIVE",                          "activo"},
    {"INACTIVE",                        "inactivo"},

    //SYSAUX Tablespace
    {"SYSAUX_TABLESPACE_NAME_TITLE",        "Tablespace SYSAUX"},
    {"SYSAUX_PARA",                          "La base de datos Oracle 11g necesita un tablespace SYSAUX, que sirve como tablespace auxiliar del tablespace SYSTEM. " +
                                             "La mayor\u00eda de las propiedades del tablespace SYSAUX se definen autom\u00e1ticamente y no se pueden modificar. Sin embargo, puede " +
                                             "especificar las siguientes propiedades:"},
    {"SYSAUX_DATAFILE",                       "Archivo de Datos:"},
    {"BYTES_LABEL",                           "Bytes"},
    {"KBYTES_LABEL",                          "KB"},
    {"MBYTES_LABEL",                          "MB"},
    {"GBYTES_LABEL",                          "GB"},
    {"DATAFILE_AUTOEXTEND",                   "Ampliar autom\u00e1ticamente el archivo de datos cuando est\u00e9 lleno (AUTOEXTEND)"},
    {"DATAFILE_REUSE",                        "Reutilizar Nombre de Archivo Existente"},
    {"DATAFILE_SIZE",                         "Tama\u00f1o"},
    {"DATAFILE_INCREMENT",                    "Incremento:"},
    {"DATAFILE_MAX_SIZE",                     "Tama\u00f1o M\u00e1ximo"},
    {"DATAFILE_SIZE_UNLIMITED",               "Ilimitado"},
    {"DATAFILE_SIZE_VALUE",                   "Valor"},

    //Redo logs
    {"REDO_LOGS_NAME_TITLE",                 "Redo Logs"},
    {"REDOLOGS_PARA",                        "La base de datos Oracle 11g necesita que los redo logs tengan un tama\u00f1o de al menos 4 MB para mejorar el rendimiento."},
    {"OLD_FILE_NAME",                        "Antiguo Nombre de Archivo"},
    {"NEW_FILE_NAME",                        "Nuevo Nombre de Archivo"},
    {"THREAD_NUMBER",                        "N\u00famero de Thread"},
    {"GROUP_NUMBER",                         "N\u00famero de Grupo"},

    //Server Parameter File
    {"SERVER_PARAMETER_FILE_PAGE_TITLE",     "Archivo de Par\u00e1metros del Servidor"},
    {"SPFILE_PARA",                          "Oracle recomienda que utilice un archivo de par\u00e1metros del servidor (SPFILE) para almacenar los valores de par\u00e1metro de la base de datos. " +
                                             "Los valores de par\u00e1metro de SPFILE se almacenan en formato binario, eliminando la necesidad de archivos init.ora del cliente."},
    {"USE_SPFILE",                           "Usar Archivo de Par\u00e1metros del Servidor (SPFILE)"},
    {"SPFILE_DATAFILE",                      "Nombre de Archivo:"},

    //Parallel Recompile
    {"PARALLEL_RECOMPILE_TITLE",             "Recompilar Objetos No V\u00e1lidos"},
    {"PARALLEL_LABEL_NO",                    "No Usar Paralelismo"},
    {"PARALLEL_LABEL_YES",                   "Usar Paralelismo"},
    {"RECOMPILE_PARA",                       "El proceso de actualizaci\u00f3n invalidar\u00e1 objetos de la base de datos. Oracle recomienda recompilar objetos no v\u00e1lidos como parte de la actualizaci\u00f3n. " +
                                             "Seg\u00fan el n\u00famero de CPU, Oracle ha definido el siguiente grado de paralelismo por defecto. La recompilaci\u00f3n paralela reduce el tiempo de recompilaci\u00f3n."},
    {"RUN_UTLRP",                            "Recompilar Objetos No V\u00e1lidos al Final de la Actualizaci\u00f3n"},
    {"PARALLEL_RECOMPILE_PARA",              "La recompilaci\u00f3n paralela reduce el tiempo empleado en recompilar los objetos no v\u00e1lidos. Seg\u00fan el n\u00famero de CPU, Oracle ha definido el siguiente grado de paralelismo por defecto."},
    {"CPU",                                  "Grado de Paralelismo:"},

    {"HA_CONFIG_SERVICE_DESC",                   "Est\u00e1 actualizando una base de datos de cluster. Agregue " +
                                                 "todos los servicios de base de datos que desee en el panel " +
                                                 "izquierdo. Para cada servicio de base de datos, utilice " +
                                                 "el panel derecho para especificar los valores de " +
                                                 "configuraci\u00f3n de alta disponibilidad y la pol\u00edtica TAF."},

    {"DISABLE_ARCHIVE_LOG_MODE",                 "Desactive el archivado y el registro de flashback " +
                                                 "durante la actualizaci\u00f3n"},

    {"DISABLE_ARCHIVE_LOG_NO_FLASH",             "Desactive el archivado durante la actualizaci\u00f3n"},

    //<Archive Log> This message applies to the FRA case
    {"DISABLE_ARCHIVE_LOG_MODE_DESC",            "La base de datos se est\u00e1 ejecutando en modo de archivado y registro de flashback. " +
                                                 "Si desactiva estas funciones durante la actualizaci\u00f3n, se reduce el tiempo y el espacio " +
                                                 "en disco necesarios para la actualizaci\u00f3n. Si selecciona desactivarlas, " +
                                                 "Oracle recomienda realizar una copia de seguridad fuera de l\u00ednea inmediatamente " +
                                                 "despu\u00e9s de la actualizaci\u00f3n."},

                          //<Archive Log> This message applies to the non-FRA case
    {"DISABLE_ARCHIVE_NO_FRA_DESC" ,                    "La base de datos se est\u00e1 ejecutando en modo Archive Log. " +
                                                 "Si desactiva esta funci\u00f3n durante la actualizaci\u00f3n, se reduce el tiempo y el espacio " +
                                                 "en disco necesarios para la actualizaci\u00f3n. Si selecciona desactivarla, " +
                                                 "Oracle recomienda realizar una copia de seguridad fuera de l\u00ednea inmediatamente " +
                                                 "despu\u00e9s de la actualizaci\u00f3n."},

    {"DATABASE_UPGRADEABLE_LABEL",           "Actualizable"},
    {"YES_LABEL",                            "S\u00ed"},
    {"NO_LABEL",                             "No"},

    //From OUI
    {"UPGRADE_INFORMATION_TITLE",         "Informaci\u00f3n de Actualizaci\u00f3n"},
    {"WELCOME_FROM_OUI_MESSAGE",          "El Asistente de Actualizaci\u00f3n de Bases de Datos le guiar\u00e1 a trav\u00e9s del proceso de actualizaci\u00f3n de la base de datos a Oracle 11g versi\u00f3n 2 (11.2). " +
                                          "Confirme la informaci\u00f3n sobre la actualizaci\u00f3n de la base de datos que aparece a continuaci\u00f3n:\n\n"},
    {"DATABASE_SID_PASSED",               "Base de Datos Oracle = {0} "},
    {"ASM_SID_PASSED",                    "ASM = {0} "},
    {"DATABASE_HOME_PASSED",              "Directorio Ra\u00edz de Oracle = {0} "},
    {"ORACLE_BASE_PASSED",                "Directorio Base de Oracle = {0} "},


    //From UPG_OPERATIONS_PAGE
    {"UPG_OPERATIONS_PAGE_TITLE",         "Operaciones de Actualizaci\u00f3n"},
    {"UPG_OPERATIONS_PAGE_DESC",          "Seleccione la operaci\u00f3n que desea realizar:"},
    {"DB_UPG_OPERATION",                  "Actualizar Base de Datos"},
    {"DB_UPG_OPERATION_DESC",             "Esta operaci\u00f3n actualiza la base de datos a la versi\u00f3n 11g, 1 (11.1)."},
    {"ASM_UPG_OPERATION",                 "Actualizar Instancia de Gesti\u00f3n Autom\u00e1tica de Almacenamiento"},
    {"ASM_UPG_OPERATION_DESC",            "Esta operaci\u00f3n s\u00f3lo actualiza la instancia de Gesti\u00f3n Autom\u00e1tica de Almacenamiento en el sistema a 11g versi\u00f3n 1 (11.1) "},


    //From DIAGNOSTIC DEST PAGE
    { "ORACLE_BASE_PAGE_TITLE", "Destino de Diagn\u00f3stico" },
    { "DIAGNOSTIC_DEST_PAGE_TITLE", "Destino de Diagn\u00f3stico" },
    { "ORACLE_BASE_PAGE_DESC", "ORACLE_BASE especifica la base." } ,
    { "ORACLE_BASE_PAGE_DESC",  "ORACLE_BASE especifica el directorio de nivel superior para instalaciones compatibles con OFA."} ,
    { "ORACLE_BASE_LABEL", "Directorio Base de Oracle:" } ,
    {"DIAGNOSTIC_DEST_WARNING",   "El valor ORACLE_BASE del entorno \"{0}\" es diferente al especificado " +
                                  "durante la instalaci\u00f3n \"{1}\".  DBUA utiliza ORACLE_BASE para derivar " +
                                  "las ubicaciones de archivos por defecto para la actualizaci\u00f3n. " +
                                  "\u00BFSeguro que desea utilizar el nuevo valor ORACLE_BASE?"
                              },
    { "DIAGNOSTIC_DEST_DESC", "El destino de diagn\u00f3stico es la ubicaci\u00f3n por defecto para almacenar " +
                  "los archivos de diagn\u00f3stico y rastreo de Oracle. Sustituye los valores de " +
                  "par\u00e1metros de inicializaci\u00f3n para destinos de volcado de segundo plano, de usuarios " +
                   "y de memoria de versiones anteriores." } ,
    { "DIAGNOSTIC_DEST_LABEL", "Destino de Diagn\u00f3stico:" } ,



    // From INIT FILENAME page
    { "INITFILE_DIALOG_TITLE", "Nombre del Archivo de Par\u00e1metros de Inicializaci\u00f3n" },
    {"ENTER_PFILE_DESC",                 "Fallo del Asistente de Actualizaci\u00f3n al activar la base de " +
     "datos {0}. El directorio ra\u00edz de Oracle {1} obtenido del archivo {2} se " +
     "ha utilizado para conectar a la base de datos. La base de datos no se " +
     "est\u00e1 ejecutando desde el directorio ra\u00edz de Oracle {1} o no se ha encontrado " +
     "el archivo de par\u00e1metros de inicializaci\u00f3n (pfile).\n" +
     "Para iniciar la base de datos, Oracle necesita el pfile. Proporcione " +
     "el nombre de ruta de acceso completa del archivo de inicializaci\u00f3n para la base " +
     "de datos {0}.\n"} ,

    {"ENTER_PFILE_NAME", "Nombre del Archivo de Inicializaci\u00f3n" },


    // From Location of Database Files Page
    {"DATABASE_AREA_TITLE",                 "Ubicaciones de Archivos de Base de Datos"},
    {"DATABASE_AREA_OPTION",                "Usar Ubicaci\u00f3n Com\u00fan para Todos los Archivos de Base de Datos"},
    {"MAP_FILE_OPTION",                     "Usar Archivo de Asignaci\u00f3n para Especificar la Ubicaci\u00f3n de Archivos de Base de Datos"},
    {"NO_REMAP_OPTION",                     "No Mover Archivos de Base de Datos como Parte de la Actualizaci\u00f3n"},
    {"DATABASE_AREA",                       "\u00c1rea de Base de Datos:"},
    {"DATABASE_AREA_DESC",                  "Si desea especificar ubicaciones diferentes para los archivos de base de datos, seleccione la opci\u00f3n 'Usar Archivo de Asignaci\u00f3n para Especificar la Ubicaci\u00f3n de Archivos de Base de Datos'. " +
                                             "Se ha generado un archivo de asignaci\u00f3n de ejemplo en la ubicaci\u00f3n de registro. Puede editar los valores de propiedad del archivo de asignaci\u00f3n para " +
                                             "especificar una ubicaci\u00f3n para cada archivo de base de datos."},
     {"FILE_LOCATIONS_DESC",                  "Especifique las ubicaciones en las que desea crear los archivos de base de datos:"},
    {"TEMPALTE_LOCATIONS_OPTION",            "Usar Ubicaciones de Archivos de Base de Datos de Plantilla"},
    {"DATABASE_FILE_LOCATION",               "Ubicaci\u00f3n de Archivos de Base de Datos:"},
    {"MAP_FILE_LOCATION",                    "Archivo de Asignaci\u00f3n:"},
    {"USE_OMF",                    "Usar Oracle Managed Files"},
    {"VARIABLES_BUTTON",                    "Variables de Ubicaci\u00f3n de Archivos..."},
    {"DB_CREATE_FILE_DEST_LABEL",            "\u00c1rea de Base de Datos"},
    {"DATABASE_DEST_LABEL",             "Ubicaci\u00f3n de Archivos de Base de Datos"},
    {"MULTIPLEX_REDO",                  "Multiplexar Archivos Redo Log y Archivos de Control..."},

    //From Location of Database Files Page ( Dialogs )
    {"MAP_FILE_BROWSE_TITLE",      "Archivo de Asignaci\u00f3n de Archivos de Base de Datos"},


     // From ASM passwords Page
    {"USER_ASM_LABEL",                 "Usar Gesti\u00f3n Autom\u00e1tica de Almacenamiento"},

    //From DB NAME Page
    {"DB_NAME_PAGE_TITLE",               "Cambiar Nombre de Base de Datos"},
    {"DB_NAME_PAGE_DESC",                 "El nombre de esta base de datos Express Edition es \"{0}\". " +
     "Es necesario cambiar el nombre de la base de datos como parte de la " +
     "actualizaci\u00f3n a Standard o Enterprise Edition."},

    //From DB NAME Page
    {"GDB_NAME_DESC",                 "Una base de datos Oracle se identifica como \u00fanica mediante el nombre de la base de datos global, normalmente con el formato \"nombre.dominio\"."},
    {"GDB_NAME_LABEL",                "Nombre de la Base de Datos Global:"},
    {"SID_DESC",                      "Al menos una instancia Oracle identificada como \u00fanica desde " +
                                      "cualquier otra instancia de esta computadora mediante un " +
                                      "identificador del sistema Oracle (SID) hace referencia a la base de datos."},
    {"SID_LABEL",                     "SID:"},

    {"OPS_SID_LABEL",                    "Prefijo SID:"},
    {"OPS_SID_DESC",                     "Una instancia Oracle de cada nodo de la base de datos de " +
                                         "cluster hace referencia a una base de datos. Cada instancia " +
                                         "se identifica de forma \u00fanica mediante un identificador del " +
                                         "sistema Oracle (SID). Para cada instancia de base de datos " +
                                         "de cluster, el SID est\u00e1 formado por un prefijo com\u00fan para la " +
                                         "base de datos y un n\u00famero para cada instancia que se genera " +
                                         "autom\u00e1ticamente. Se ha introducido un SID recomendado que " +
                                         "puede aceptar o cambiar por otro valor."},


    // Application Express credentials
    {"APEX_CREDENTIAL_TITLE",                "Credenciales de Application Express"},
    {"APEX_PASSWORD_USAGE",                  "Especifique una nueva contrase\u00f1a para el administrador de " +
                                             "Application Express."},
    {"APEX_PASSWORD_LABEL",                  "Contrase\u00f1a:"},
    {"APEX_CONFIRM_PASSWORD_LABEL",          "Confirmar Contrase\u00f1a:"},

    //From MOVE_DATABASE_FILES_PAGE
    {"MOVE_DATABASE_FILES_TITLE",                "Mover Archivos de Base de Datos"},
    {"MOVE_DATABASE_FILES_DESC",                 "Especifique si desea mover los archivos de base de datos " +
                                                 "durante el proceso de actualizaci\u00f3n."},
    {"MOVE_OPTION",                              "Mover Archivos de Base de Datos durante Actualizaci\u00f3n"},
    {"MOVE_OPTION_INSTRUCTION",                  "Seleccione el mecanismo de almacenamiento que desea " +
                                                 "utilizar para la base de datos."},
    {"FILE_SYSTEM",                              "Sistema de Archivos"},
    {"FILE_SYSTEM_DESC",                         "Utilice el sistema de archivos para el almacenamiento " +
                                                 "en la base de datos."},
    {"AUTOMATIC_STORAGE_MANAGEMENT",             "Gesti\u00f3n Autom\u00e1tica de Almacenamiento (ASM)"},
    {"AUTOMATIC_STORAGE_MANAGEMENT_DESC",        "La gesti\u00f3n autom\u00e1tica de almacenamiento simplifica la " +
                                                 "administraci\u00f3n de almacenamiento de la base de datos y optimiza " +
                                                 "el dise\u00f1o de la misma para el rendimiento de E/S. Para utilizar " +
                                                 "esta opci\u00f3n, debe existir una instancia de ASM con grupos " +
                                                 "de discos configurados. Si no existe ninguna instancia " +
                                                 "de ASM, utilice el Asistente de Configuraci\u00f3n de Gesti\u00f3n de " +
                                                 "Almacenamiento Autom\u00e1tico (ASMCA) del directorio ra\u00edz de la " +
                                                 "infraestructura de grid de Oracle para crear ASM y los grupos " +
                                                 "de discos necesarios y, a continuaci\u00f3n, reinicie DBUA. " +
                                                 "Si el directorio ra\u00edz de infraestructura de grid de Oracle no existe, " +
                                                 "es necesario instalarlo."},

    {"OLD_EM_DESC",                              "Database Upgrade Assistants ha detectado una configuraci\u00f3n existente " +
                                                 "de Enterprise Manager."},

    {"OSM_PASSWORD_DESC",                        "Especifique la contrase\u00f1a ASMSNMP para la instancia de ASM. " +
                                                 "Enterprise Manager utiliza ASMSNMP para supervisar la " +
                                                 "instancia de ASM."}
  };

}
