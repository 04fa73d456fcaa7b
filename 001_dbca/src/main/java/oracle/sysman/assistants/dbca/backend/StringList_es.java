/*
 * Holds the Spanish text for the same assistant screens, one value per string key, covering
 * creation and clone progress, deletion and configuration summaries, property table headings and
 * template descriptions. getBundle chooses this class by its _es suffix for a Spanish locale and
 * asks it for getContents. ListResourceBundle turns the pairs into a lookup map on first use, and
 * lookups are served from that map afterwards. Missing keys are resolved through the parent
 * bundles getBundle chains behind this class. Values containing {0}, {1} or {2} are templates
 * whose numbered slots the caller fills before showing them.
 */
package oracle.sysman.assistants.dbca.backend;

import java.util.ListResourceBundle;

/**
 * getBundle instantiates this class reflectively, so it has to remain public with a usable
 * no-argument constructor. Every row of contents is a two-element pair: a String key, then the
 * text. Neither half may be null, or building the lookup map throws NullPointerException. Rows are
 * inserted in order, so a repeated key would leave only its last value. Its key set is meant to
 * mirror the other language bundles, since a key dropped here is answered from a parent bundle
 * instead, in whatever language that bundle holds. Accented letters use Unicode escapes, which the
 * compiler turns into characters, so the source file stays plain ASCII.
 */
public class

   StringList_es

   extends

      ListResourceBundle

{

   // Public Methods

      public Object[][] getContents()
      {

         // Hands back the shared static array directly rather than a copy, so no instance owns a
         // separate copy. The pairs are copied into ListResourceBundle's internal map on the first
         // lookup, and later edits to the array do not reach an instance that has already built
         // that map. Slot numbers bind arguments by position in the caller's argument list. For
         // example, with arguments "A", "B" and "C", SINGLE_INSTANCE_OPS_DB_DELETION shows
         // database "A", instance "B" and node "C" wherever the Spanish wording places them.
         // PROGRESS_SUFFIX keeps its leading space so it can be appended directly, and
         // SUMMARY_DESC ends in a newline so listed operations start on the next line.
         return contents;

      }


   // Data

      static final Object[][] contents =

      {

         { "DB_ENTRY_NAME", "Creando e iniciando instancia Oracle" }
         ,{ "DB_CREATE_FILES_NAME", "Creando Archivos de Base de Datos" }
         ,{ "DB_CATALOG_NAME", "Creando Vistas de Diccionario de Datos" }
         ,{ "VIR_NAME", "Oracle Visual Information Retrieval" }
         ,{ "VIR_OPR_NAME", "Agregando Oracle Visual Information Retrieval" }
         ,{ "TS_NAME", "Oracle Time Series" }
         ,{ "TS_OPR_NAME", "Agregando Oracle Time Series" }
         ,{ "REPLICATION_NAME", "Oracle Advanced Replication" }
         ,{ "REPLICATION_OPR_NAME", "Agregando Oracle Advanced Replication" }
         ,{ "SQL_HELP_NAME", "Ayuda de SQL*Plus" }
         ,{ "SQL_HELP_OPR_NAME", "Agregando Ayuda de SQL*Plus" }
         ,{ "CUSTOM_SCRIPT_NAME", "Ejecutando archivos de comandos personalizados" }
         ,{ "POST_DB_CREATION_NAME", "Terminando creaci\u00F3n de base de datos" }
         ,{ "POST_DB_CONFIGURE_NAME", "Terminando configuraci\u00F3n de base de datos" }
         ,{ "PRE_DB_CONFIGURE_NAME", "Preparando para configurar la base de datos" }
         ,{ "CREATION_PROGRESS_MESSAGE", "Creaci\u00F3n de base de datos" }
         ,{ "ADD_INSTANCE_PROGRESS_MESSAGE", "Agregando instancia" }
         ,{ "SCRIPT_GEN_PROGRESS_MESSAGE", "Generaci\u00F3n del script de creaci\u00F3n de base de datos" }
         ,{ "CLONE_DATA_GATHERING", "Recopilando informaci\u00F3n de la base de datos origen" }
         ,{ "CLONE_DATA_JARRING", "Convirtiendo archivos de datos en archivos JAR" }
         ,{ "CLONE_RMAN_COMPRESSION", "Archivos de datos de copia de seguridad " }
         ,{ "CLONE_TEMPLATE_FILE_GEN", "Creando archivo de plantillas"}
         ,{ "CLONE_TEMPLATE_GEN_MESSAGE", "Generaci\u00F3n de plantilla cl\u00F3nica" }
         ,{ "CLONE_DATA_UNJARRING", "Copiando archivos de base de datos" }
         ,{ "CLONE_DB_CREATION_RMAN_RESTORE", "Copiando archivos de base de datos" }
         ,{ "CLONE_DB_CREATION_SETUP", "Inicializando base de datos" }
         ,{ "CLONE_DB_CREATION", "Creando e iniciando instancia Oracle" }
         ,{ "CLONE_DB_CREATION_MESSAGE", "Creaci\u00F3n de base de datos cl\u00F3nica" }
         ,{ "DATABASE_TEMPLATE", "Plantilla de Base de Datos" }
         ,{ "COMMON_OPTIONS", "Componentes de la Base de Datos" }
         ,{ "OPTION_NAME", "Componente" }
         ,{ "SELECTED", "Seleccionado" }
         ,{ "INITIAL_OPTIONS", "Par\u00E1metros de Inicializaci\u00F3n" }
         ,{ "PARAM_NAME", "Nombre" }
         ,{ "VALUE", "Valor" }
         ,{ "INSTANCE", "Instancia" }
         ,{ "THREAD", "Thread" }
         ,{ "FILENAME", "Nombre de Archivo" }
         ,{ "SPFILE", "Archivo de Par\u00E1metros del Servidor" }
         ,{ "CONTROL_FILES", "Archivos de Control" }
         ,{ "CONTROLFILE", "Nombre"}
         ,{ "TABLESPACES", "Tablespaces" }
         ,{ "STATUS", "Estado" }
         ,{ "NAME", "Nombre" }
         ,{ "TYPE", "Tipo" }
         ,{ "SIZE_M", "Tama\u00F1o (M)" }
         ,{ "SIZE_K", "Tama\u00F1o (K)" }
         ,{ "EXTENT_MANAGEMENT", "Gesti\u00F3n de Extensiones" }
         ,{ "GROUP","Grupo"}
         ,{ "SEGMENT_MANAGEMENT", "Gesti\u00F3n de Espacio de Segmento" }
         ,{ "TABLESPACE", "Tablespace" }
         ,{ "DATA_FILES", "Archivos de Datos" }
         ,{ "DATAFILE", "Archivo de Datos" }
         ,{ "REDO_LOG_GROUPS", "Grupos de Redo Logs" }
         ,{ "REDOLOG", "Redo Log" }
         ,{ "ROLLBACK_SEGMENTS", "Segmentos de Rollback" }
         ,{ "CHAR_SETS", "Juegos de Caracteres" }
         ,{ "DB_CHAR_SET", "Juego de Caracteres de la Base de Datos" }
         ,{ "N_CHAR_SET", "Juego de Caracteres Nacional" }
         ,{ "PROGRESS_SUFFIX", " en curso..." }
         ,{ "CREATE_TEMPLATE_FROM_DB", "Creando una plantilla de la base de datos" }
         ,{ "SHUTDOWN_INSTANCE", "Conectando a la base de datos" }
         ,{ "DELETE_DATAFILES", "Suprimiendo instancia y archivos de datos" }
         ,{ "DELETE_DATAFILES_OPS", "Suprimiendo instancias y archivos de datos" }
         ,{ "UPDATE_NET_FILES_OPS", "Reconfiguraci\u00F3n de red de Oracle" }
         ,{ "DELETE_DATABASE_MSG", "Supresi\u00F3n de base de datos" }
         ,{ "DELETE_DATABASE", "Suprimir Base de Datos" }
         ,{ "DELETE_INSTANCE_MSG", "Suprimiendo instancia" }

         //
         // Summary Info
         //
         ,{ "CONFIG_DATABASE", "Configuraci\u00F3n de base de datos" }
         ,{ "SUMMARY_DESC", "Se realizar\u00E1n las siguientes operaciones:\n" }
         ,{ "DB_CREATION", "Se crear\u00E1 una base de datos denominada \"{0}\"." }
         ,{ "DB_CREATION_OPS", "Creaci\u00F3n de base de datos con el nombre \"{0}\"." }
         ,{ "TEMPLATE_CREATION", "Se generar\u00E1 una plantilla denominada \"{0}\"." }
         ,{ "SCRIPT_CREATION", "Los archivos de comandos de creaci\u00F3n de bases de datos se almacenar\u00E1n en \"{0}\"." }
         ,{ "SCRIPT_CREATION_OPS", "Los archivos de comandos de creaci\u00F3n de bases de datos de cluster se almacenar\u00E1n en \"{0}\"." }
         ,{ "TEMPLATE_FROM_DB_CREATION", "Generaci\u00F3n de la plantilla \"{0}\" de la base de datos origen \"{1}\"." }
         ,{ "TEMPLATE_FOR_CLONE", "Creaci\u00F3n de la plantilla cl\u00F3nica \"{0}\" de la base de datos origen \"{1}\". La informaci\u00F3n del archivo de datos para esta plantilla cl\u00F3nica estar\u00E1 en \"{2}\"." }
         ,{ "TEMPLATE_FOR_CLONE_SHUTDOWN_INFO", "Nota: La base de datos origen \"{0}\" se cerrar\u00E1 durante la creaci\u00F3n de la plantilla." }
         ,{ "DB_DELETION", "Supresi\u00F3n de la base de datos \"{0}\"." }
         ,{ "OPS_DB_DELETION", "Supresi\u00F3n de la base de datos \"{0}\" que tiene instancias \"{1}\" configuradas en los nodos \"{2}\"." }
         ,{ "SINGLE_INSTANCE_OPS_DB_DELETION", "Supresi\u00F3n de la base de datos \"{0}\" que tiene la instancia \"{1}\" configurada en el nodo \"{2}\"." }
         ,{ "INSTANCE_ADDITION", "Adici\u00F3n de la instancia \"{0}\" en el nodo \"{1}\"." }
         ,{ "INSTANCE_DELETION", "Supresi\u00F3n de la instancia \"{0}\" en el nodo \"{1}\"." }
         ,{ "DB_CONFIGURE", "Configuraci\u00F3n de nuevos valores para la base de datos \"{0}\"." }
         ,{ "DB_CONFIGURE_RAC", "Configuraci\u00F3n de componentes adicionales para la base de datos \"{0}\"." }
         ,{ "DB_CONFIGURE_REG", "Registro de la base de datos \"{0}\" con el servicio de directorios." }
         ,{ "DB_CONFIGURE_UNREG", "Anulaci\u00F3n del registro de la base de datos \"{0}\" con el servicio de directorios." }
         ,{ "DB_CONFIGURE_MEMORY_UPDATE", "Actualice los par\u00E1metros de memoria recomendados." }
         ,{ "DELETE_TEMPLATE", "Suprimiendo Plantilla \"{0}\"." }
         ,{ "COPY_JAR", "Copiando Archivo Jar." }
         ,{ "UPDATE_NET_FILES", "Actualizando archivos de configuraci\u00F3n de red" }
         //
         // Database templates
         //
         ,{ "DATA_WAREHOUSE_DESC", "Utilice esta plantilla de base de datos para crear una base de datos preconfigurada optimizada para almacenes de datos."}
         ,{ "GENERAL_PURPOSE_DESC", "Utilice esta plantilla de base de datos para crear una base de datos preconfigurada optimizada para usos generales o procesamiento de transacciones."}
         ,{ "TRANSACTION_PROCESSING_DESC", "Utilice esta plantilla de base de datos para crear una base de datos preconfigurada optimizada para el procesamiento de transacciones."}
         ,{ "NEW_DATABASE_DESC", "Utilice esta plantilla para crear una base de datos personalizada."}
         ,{ "DATA_WAREHOUSE", "Almac\u00E9n de Datos" }
         ,{ "GENERAL_PURPOSE", "Usos Generales o Procesamiento de Transacciones" }
         ,{ "NEW_DATABASE", "Personalizar Base de Datos" }
         ,{ "TRANSACTION_PROCESSING", "Procesamiento de Transacciones" }
         ,{ "SERVICES_CONFIG_MESSAGE", "Configurando servicios" }
         ,{ "POST_INSTANCE_MGMT_DESC", "Terminando gesti\u00f3n de instancias." }
      };

} // End class StringList_es
