/*
 * Supplies the Korean-locale text for this package's message bundle as one fixed table of
 * key/value pairs. The pairs cover operation names, report headers and titles, progress messages,
 * summary sentences, and template names and descriptions. The class only hands that table to
 * ListResourceBundle, which builds its key lookup from it the first time a string is requested.
 * ResourceBundle.getBundle picks this class by its _ko suffix when the Korean locale is requested.
 * A key absent here is then searched for in the bundles of broader locales that getBundle chains
 * as parents. Values containing {0}, {1} or {2} are templates whose arguments are filled in after
 * lookup.
 */
package oracle.sysman.assistants.dbca.backend;

import java.util.ListResourceBundle;

// Korean strings

public class StringList_ko extends ListResourceBundle 
{

    /**
     * ListResourceBundle calls this method itself when it loads its lookup map, so display code
     * reads strings through getString or getObject rather than through this method. In each
     * returned row, element zero is the key and element one is the value. Every key and value must
     * be non-null, or loading throws NullPointerException. If a key appeared in two rows, the
     * later row would replace the earlier one. A key found nowhere in the bundle chain raises
     * MissingResourceException at lookup time.
     */
    public Object[][] getContents()
    {
        // Returns the single static table rather than building a new array, so every call sees the
        // same rows, created once when the class is initialized.
        return contents;
    }

    /**
     * Each row is a two-element array holding the key first and the text second, and lookups match
     * the key exactly, case included. Whitespace inside a value is part of the text. SUMMARY_DESC
     * ends with a newline, PROGRESS_SUFFIX begins with a space, and CLONE_RMAN_COMPRESSION ends
     * with a space, so edits must keep these. Placeholder numbers refer to argument position, not
     * to the order in the sentence. TEMPLATE_FROM_DB_CREATION puts {1} before {0}, so with
     * template "T" as the first argument and source database "S" as the second, the sentence names
     * S first and T after it. The long description values are split into adjacent literals joined
     * with +, which the compiler folds into one constant string.
     */
    static final Object[][]  contents = 
        {   
            // Operation names

            { "DB_ENTRY_NAME", "Oracle \uc778\uc2a4\ud134\uc2a4 \uc0dd\uc131 \ubc0f \uc2dc\uc791 \uc911"},
            { "DB_CREATE_FILES_NAME", "\ub370\uc774\ud130\ubca0\uc774\uc2a4 \ud30c\uc77c \uc0dd\uc131 \uc911"},
            { "DB_CATALOG_NAME", "\ub370\uc774\ud130 \ub515\uc154\ub108\ub9ac \ubdf0 \uc0dd\uc131 \uc911"},
            { "VIR_NAME", "Oracle Visual Information Retrieval"},
            { "VIR_OPR_NAME", "Oracle Visual Information Retrieval \ucd94\uac00 \uc911"},
            { "TS_NAME", "Oracle Time Series"},
            { "TS_OPR_NAME", "Oracle Time Series \ucd94\uac00 \uc911"},
            { "REPLICATION_NAME", "Oracle Advanced Replication"},
            { "REPLICATION_OPR_NAME", "Advanced Replication \ucd94\uac00 \uc911"},
            { "SQL_HELP_NAME", "SQL*Plus \ub3c4\uc6c0\ub9d0"},
            { "SQL_HELP_OPR_NAME", "SQL*Plus \ub3c4\uc6c0\ub9d0 \ucd94\uac00 \uc911"},
            { "CUSTOM_SCRIPT_NAME", "\uc0ac\uc6a9\uc790 \uc815\uc758 \uc2a4\ud06c\ub9bd\ud2b8 \uc2e4\ud589 \uc911"},
            { "POST_DB_CREATION_NAME", "\ub370\uc774\ud130\ubca0\uc774\uc2a4 \uc0dd\uc131 \uc644\ub8cc \uc911"},
            { "POST_DB_CONFIGURE_NAME", "\ub370\uc774\ud130\ubca0\uc774\uc2a4 \uad6c\uc131 \uc644\ub8cc \uc911"},
            { "PRE_DB_CONFIGURE_NAME", "\ub370\uc774\ud130\ubca0\uc774\uc2a4 \uad6c\uc131 \uc900\ube44 \uc911"},
            { "CREATION_PROGRESS_MESSAGE", "\ub370\uc774\ud130\ubca0\uc774\uc2a4 \uc0dd\uc131"},
            { "ADD_INSTANCE_PROGRESS_MESSAGE", "\uc778\uc2a4\ud134\uc2a4 \ucd94\uac00 \uc911"},
            { "SCRIPT_GEN_PROGRESS_MESSAGE", "\ub370\uc774\ud130\ubca0\uc774\uc2a4 \uc0dd\uc131 \uc2a4\ud06c\ub9bd\ud2b8 \uc0dd\uc131"},
            { "CLONE_DATA_GATHERING", "\uc18c\uc2a4 \ub370\uc774\ud130\ubca0\uc774\uc2a4\uc5d0\uc11c \uc815\ubcf4 \uc218\uc9d1 \uc911"},
            { "CLONE_DATA_JARRING", "\ub370\uc774\ud130 \ud30c\uc77c\uc744 jar \ud615\uc2dd\uc73c\ub85c \uc555\ucd95 \uc911"},
            { "CLONE_RMAN_COMPRESSION", "\ub370\uc774\ud130 \ud30c\uc77c \ubc31\uc5c5 "},
            { "CLONE_TEMPLATE_FILE_GEN", "\ud15c\ud50c\ub9ac\ud2b8 \ud30c\uc77c \uc0dd\uc131 \uc911"},
            { "CLONE_TEMPLATE_GEN_MESSAGE", "\ubcf5\uc81c \ud15c\ud50c\ub9ac\ud2b8 \uc0dd\uc131"},
            { "CLONE_DATA_UNJARRING", "\ub370\uc774\ud130\ubca0\uc774\uc2a4 \ud30c\uc77c \ubcf5\uc0ac \uc911"},
            { "CLONE_DB_CREATION_RMAN_RESTORE", "\ub370\uc774\ud130\ubca0\uc774\uc2a4 \ud30c\uc77c \ubcf5\uc0ac \uc911"},
            { "CLONE_DB_CREATION_SETUP", "\ub370\uc774\ud130\ubca0\uc774\uc2a4 \ucd08\uae30\ud654 \uc911"},
            { "CLONE_DB_CREATION", "Oracle \uc778\uc2a4\ud134\uc2a4 \uc0dd\uc131 \ubc0f \uc2dc\uc791 \uc911"},
            { "CLONE_DB_CREATION_MESSAGE", "\ubcf5\uc81c \ub370\uc774\ud130\ubca0\uc774\uc2a4 \uc0dd\uc131"},

            // Headers and titles

            { "DATABASE_TEMPLATE","\ub370\uc774\ud130\ubca0\uc774\uc2a4 \ud15c\ud50c\ub9ac\ud2b8" },
            { "COMMON_OPTIONS","\ub370\uc774\ud130\ubca0\uc774\uc2a4 \uad6c\uc131 \uc694\uc18c" },
            { "OPTION_NAME","\uad6c\uc131 \uc694\uc18c"},
            { "SELECTED","\uc120\ud0dd\ub428" },
            { "INITIAL_OPTIONS","\ucd08\uae30\ud654 \ub9e4\uac1c\ubcc0\uc218" },
            { "PARAM_NAME","\uc774\ub984" },
            { "VALUE","\uac12" },
            { "INSTANCE","\uc778\uc2a4\ud134\uc2a4" },
            { "THREAD","\uc2a4\ub808\ub4dc" },
            { "FILENAME","\ud30c\uc77c \uc774\ub984" },
            { "SPFILE","\uc11c\ubc84 \ub9e4\uac1c\ubcc0\uc218 \ud30c\uc77c" },
            { "CONTROL_FILES","\uc81c\uc5b4 \ud30c\uc77c" },
            { "CONTROLFILE","\uc774\ub984" },
            { "TABLESPACES","\ud14c\uc774\ube14\uc2a4\ud398\uc774\uc2a4" },
            { "STATUS","\uc0c1\ud0dc" },
            { "NAME","\uc774\ub984" },
            { "TYPE","\uc720\ud615" },
            { "SIZE_M","\ud06c\uae30(M)" },
            { "SIZE_K","\ud06c\uae30(K)" },
            { "EXTENT_MANAGEMENT","\ud655\uc7a5 \uc601\uc5ed \uad00\ub9ac" },
            { "GROUP","\uadf8\ub8f9" },
            { "SEGMENT_MANAGEMENT","\uc138\uadf8\uba3c\ud2b8 \uacf5\uac04 \uad00\ub9ac" },
            { "TABLESPACE","\ud14c\uc774\ube14\uc2a4\ud398\uc774\uc2a4" },
            { "DATA_FILES","\ub370\uc774\ud130 \ud30c\uc77c" },
            { "DATAFILE","\ub370\uc774\ud130 \ud30c\uc77c" },
            { "REDO_LOG_GROUPS","\ub9ac\ub450 \ub85c\uadf8 \uadf8\ub8f9" },
            { "REDOLOG","\ub9ac\ub450 \ub85c\uadf8" },
            { "ROLLBACK_SEGMENTS","\ub864\ubc31 \uc138\uadf8\uba3c\ud2b8" },
            { "CHAR_SETS","\ubb38\uc790 \uc9d1\ud569" },
            { "DB_CHAR_SET","\ub370\uc774\ud130\ubca0\uc774\uc2a4 \ubb38\uc790 \uc9d1\ud569" },
            { "N_CHAR_SET","\uad6d\uac00\ubcc4 \ubb38\uc790 \uc9d1\ud569" },

            // progress messages

            { "PROGRESS_SUFFIX", " \uc9c4\ud589 \uc911..." },
            { "CREATE_TEMPLATE_FROM_DB","\ub370\uc774\ud130\ubca0\uc774\uc2a4\uc5d0\uc11c \ud15c\ud50c\ub9ac\ud2b8 \uc0dd\uc131 \uc911" },
            { "SHUTDOWN_INSTANCE","\ub370\uc774\ud130\ubca0\uc774\uc2a4\uc5d0 \uc811\uc18d \uc911" },
            { "DELETE_DATAFILES", "\uc778\uc2a4\ud134\uc2a4 \ubc0f \ub370\uc774\ud130 \ud30c\uc77c \uc0ad\uc81c \uc911" },
            { "DELETE_DATAFILES_OPS", "\uc778\uc2a4\ud134\uc2a4 \ubc0f \ub370\uc774\ud130 \ud30c\uc77c \uc0ad\uc81c \uc911" },
            { "UPDATE_NET_FILES_OPS", "Oracle \ub124\ud2b8 \uc7ac\uad6c\uc131" },
            { "DELETE_DATABASE_MSG", "\ub370\uc774\ud130\ubca0\uc774\uc2a4 \uc0ad\uc81c" },
            { "DELETE_DATABASE", "\ub370\uc774\ud130\ubca0\uc774\uc2a4 \uc0ad\uc81c" },
            { "DELETE_INSTANCE_MSG", "\uc778\uc2a4\ud134\uc2a4 \uc0ad\uc81c \uc911" },
            { "CONFIG_DATABASE", "\ub370\uc774\ud130\ubca0\uc774\uc2a4 \uad6c\uc131" },

            //  summary messages
            { "SUMMARY_DESC", "\uc218\ud589\ub420 \uc791\uc5c5:\n" },
            { "DB_CREATION", "\"{0}\"(\uc774)\ub77c\ub294 \ub370\uc774\ud130\ubca0\uc774\uc2a4\uac00 \uc0dd\uc131\ub429\ub2c8\ub2e4." },
            { "DB_CREATION_OPS", "DB \uc774\ub984 \"{0}\"\uc744(\ub97c) \uac00\uc9c4 \ub370\uc774\ud130\ubca0\uc774\uc2a4\uac00 \uc0dd\uc131\ub429\ub2c8\ub2e4." },
            { "TEMPLATE_CREATION", "\"{0}\"(\uc774)\ub77c\ub294 \ud15c\ud50c\ub9ac\ud2b8\uac00 \uc791\uc131\ub429\ub2c8\ub2e4." },
            { "SCRIPT_CREATION", "\"{0}\"\uc5d0 \ub370\uc774\ud130\ubca0\uc774\uc2a4 \uc0dd\uc131 \uc2a4\ud06c\ub9bd\ud2b8\uac00 \uc800\uc7a5\ub429\ub2c8\ub2e4." },
            { "SCRIPT_CREATION_OPS", "\"{0}\"\uc5d0 \ud074\ub7ec\uc2a4\ud130 \ub370\uc774\ud130\ubca0\uc774\uc2a4 \uc0dd\uc131 \uc2a4\ud06c\ub9bd\ud2b8\uac00 \uc800\uc7a5\ub429\ub2c8\ub2e4." },
            { "TEMPLATE_FROM_DB_CREATION", "\uc18c\uc2a4 \ub370\uc774\ud130\ubca0\uc774\uc2a4 \"{1}\"\uc5d0\uc11c \ud15c\ud50c\ub9ac\ud2b8 \"{0}\" \uc0dd\uc131" },
            { "TEMPLATE_FOR_CLONE", "\uc18c\uc2a4 \ub370\uc774\ud130\ubca0\uc774\uc2a4 \"{1}\"\uc5d0\uc11c \ubcf5\uc81c \ud15c\ud50c\ub9ac\ud2b8 \"{0}\" \uc0dd\uc131. \uc774 \ubcf5\uc81c \ud15c\ud50c\ub9ac\ud2b8\uc5d0 \ub300\ud55c \ub370\uc774\ud130 \ud30c\uc77c \uc815\ubcf4\ub294 \"{2}\"\uc5d0 \uc800\uc7a5\ub429\ub2c8\ub2e4 ." },
            { "TEMPLATE_FOR_CLONE_SHUTDOWN_INFO", "\ucc38\uace0: \uc18c\uc2a4 \ub370\uc774\ud130\ubca0\uc774\uc2a4 \"{0}\"\uc740(\ub294) \ud15c\ud50c\ub9ac\ud2b8\ub97c \uc0dd\uc131\ud558\ub294 \ub3d9\uc548 \uc885\ub8cc\ub429\ub2c8\ub2e4." },
            { "DB_DELETION", "\"{0}\" \ub370\uc774\ud130\ubca0\uc774\uc2a4\ub97c \uc0ad\uc81c\ud569\ub2c8\ub2e4." },
            { "OPS_DB_DELETION", "\"{2}\" \ub178\ub4dc\uc5d0 \uad6c\uc131\ub41c \"{1}\" \uc778\uc2a4\ud134\uc2a4\ub97c \uac00\uc9c4 \"{0}\" \ub370\uc774\ud130\ubca0\uc774\uc2a4\ub97c \uc0ad\uc81c\ud569\ub2c8\ub2e4."},
            { "SINGLE_INSTANCE_OPS_DB_DELETION", "\"{2}\" \ub178\ub4dc\uc5d0 \uad6c\uc131\ub41c \"{1}\" \uc778\uc2a4\ud134\uc2a4\ub97c \uac00\uc9c4 \"{0}\" \ub370\uc774\ud130\ubca0\uc774\uc2a4\ub97c \uc0ad\uc81c\ud569\ub2c8\ub2e4." },
            { "INSTANCE_ADDITION", "\"{1}\" \ub178\ub4dc\uc5d0 \"{0}\" \uc778\uc2a4\ud134\uc2a4\ub97c \ucd94\uac00\ud569\ub2c8\ub2e4." },
            { "INSTANCE_DELETION", "\"{1}\" \ub178\ub4dc\uc5d0\uc11c \"{0}\" \uc778\uc2a4\ud134\uc2a4\ub97c \uc0ad\uc81c\ud569\ub2c8\ub2e4." },
            { "DB_CONFIGURE", "\"{0}\" \ub370\uc774\ud130\ubca0\uc774\uc2a4\uc5d0 \ub300\ud55c \uc0c8 \uc124\uc815\uc744 \uad6c\uc131\ud569\ub2c8\ub2e4." },
            { "DB_CONFIGURE_RAC", "\"{0}\" \ub370\uc774\ud130\ubca0\uc774\uc2a4\uc5d0 \ub300\ud55c \ucd94\uac00 \uad6c\uc131 \uc694\uc18c\ub97c \uad6c\uc131\ud569\ub2c8\ub2e4." },
            { "DB_CONFIGURE_REG", "\ub514\ub809\ud1a0\ub9ac \uc11c\ube44\uc2a4\uc5d0 \"{0}\" \ub370\uc774\ud130\ubca0\uc774\uc2a4\ub97c \ub4f1\ub85d\ud558\ub294 \uc911\uc785\ub2c8\ub2e4." },
            { "DB_CONFIGURE_UNREG", "\ub514\ub809\ud1a0\ub9ac \uc11c\ube44\uc2a4\uc5d0\uc11c \"{0}\" \ub370\uc774\ud130\ubca0\uc774\uc2a4\uc758 \ub4f1\ub85d\uc744 \ud574\uc81c\ud558\ub294 \uc911\uc785\ub2c8\ub2e4." },
            { "DB_CONFIGURE_MEMORY_UPDATE", "\uad8c\uc7a5\ub418\ub294 \uba54\ubaa8\ub9ac \ub9e4\uac1c\ubcc0\uc218\ub97c \uac31\uc2e0\ud569\ub2c8\ub2e4." },
            { "DELETE_TEMPLATE", "\ud15c\ud50c\ub9ac\ud2b8 \"{0}\" \uc0ad\uc81c \uc911" },
            { "COPY_JAR", "Jar \ud30c\uc77c \ubcf5\uc0ac \uc911" },
            { "UPDATE_NET_FILES", "\ub124\ud2b8\uc6cc\ud06c \uad6c\uc131 \ud30c\uc77c \uac31\uc2e0 \uc911" },

            // Template names and descriptions
           
            {"DATA_WAREHOUSE_DESC", "\uc774 \ub370\uc774\ud130\ubca0\uc774\uc2a4 \ud15c\ud50c\ub9ac\ud2b8\ub97c \uc0ac\uc6a9\ud558\uc5ec " +
                                          "\ub370\uc774\ud130 \uc6e8\uc5b4\ud558\uc6b0\uc9d5\uc744 \uc704\ud574 \ucd5c\uc801\ud654\ub418\uace0 " +
                                          "\uc0ac\uc804 \uad6c\uc131\ub41c \ub370\uc774\ud130\ubca0\uc774\uc2a4\ub97c \uc0dd\uc131\ud569\ub2c8\ub2e4."},
            {"GENERAL_PURPOSE_DESC", "\uc774 \ub370\uc774\ud130\ubca0\uc774\uc2a4 \ud15c\ud50c\ub9ac\ud2b8\ub97c \uc0ac\uc6a9\ud558\uc5ec " +
                                           "\ubc94\uc6a9\uc774\ub098 \ud2b8\ub79c\uc7ad\uc158 \ucc98\ub9ac\uc6a9\uc73c\ub85c " +
                                           "\ucd5c\uc801\ud654\ub418\uace0 \uc0ac\uc804 \uad6c\uc131\ub41c " +
                                           "\ub370\uc774\ud130\ubca0\uc774\uc2a4\ub97c \uc0dd\uc131\ud569\ub2c8\ub2e4." },
            {"TRANSACTION_PROCESSING_DESC", "\uc774 \ub370\uc774\ud130\ubca0\uc774\uc2a4 \ud15c\ud50c\ub9ac\ud2b8\ub97c \uc0ac\uc6a9\ud558\uc5ec " +
                                           "\ud2b8\ub79c\uc7ad\uc158 \ucc98\ub9ac\ub97c \uc704\ud574 \ucd5c\uc801\ud654\ub418\uace0 \uc0ac\uc804 \uad6c\uc131\ub41c " +
                                           "\ub370\uc774\ud130\ubca0\uc774\uc2a4\ub97c \uc0dd\uc131\ud569\ub2c8\ub2e4." },
            {"NEW_DATABASE_DESC", "\uc774 \ud15c\ud50c\ub9ac\ud2b8\ub97c \uc0ac\uc6a9\ud558\uc5ec " +
                                           "\uc0ac\uc6a9\uc790 \uc815\uc758 \ub370\uc774\ud130\ubca0\uc774\uc2a4\ub97c \uc0dd\uc131\ud569\ub2c8\ub2e4." },
            {"DATA_WAREHOUSE", "\ub370\uc774\ud130 \uc6e8\uc5b4\ud558\uc6b0\uc2a4"},
            {"GENERAL_PURPOSE", "\ubc94\uc6a9 \ub610\ub294 \ud2b8\ub79c\uc7ad\uc158 \ucc98\ub9ac"},
            {"NEW_DATABASE", "\uc0ac\uc6a9\uc790 \uc815\uc758 \ub370\uc774\ud130\ubca0\uc774\uc2a4"},
            {"TRANSACTION_PROCESSING", "\ud2b8\ub79c\uc7ad\uc158 \ucc98\ub9ac"},
            {"SERVICES_CONFIG_MESSAGE", "\uc11c\ube44\uc2a4 \uad6c\uc131 \uc911"},

            {"POST_INSTANCE_MGMT_DESC", "\uc778\uc2a4\ud134\uc2a4 \uad00\ub9ac \uc644\ub8cc \uc911\uc785\ub2c8\ub2e4."},

            };
        

}
