// Replacement for an outside library class, written from its callers in this tree.
package oracle.sysman.assistants.util.attributes;

import java.io.File;
import java.io.IOException;
import java.io.PrintWriter;
import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.MissingResourceException;
import java.util.Vector;

import oracle.ops.mgmt.trace.Trace;
import oracle.sysman.assistants.util.UtilResource;
import oracle.sysman.assistants.util.initParam.InitParameterFile;
import oracle.sysman.assistants.util.sqlEngine.SQLEngine;
import oracle.sysman.assistants.util.sqlEngine.SQLFatalErrorException;
import oracle.sysman.assistants.util.step.StepSQLInterface;

/**
 * The initialization parameters of the database being made or changed: the parameters this
 * library knows (with their category and whether they are basic), their values and inclusion,
 * instance-specific values, the init file and spfile, character sets, shared server and archive
 * settings. The init file is written and read for real; values can be loaded from a running
 * instance and written to its spfile.
 */
public class InitParamAttributes
{
    /** Names of the parameter categories, by category id (the ids that DBParameter.getCategory gives). */
    public static final CategoryBundle NLS_CATEGORY_BUNDLE = new CategoryBundle();

    /** The category names, read from the library's string bundle (keys INIT_PARAM_CATEGORY_<id>). */
    public static class CategoryBundle
    {
        public String getMessage(String id, boolean withId)
        {
            String text;
            try
            {
                text = UtilResource.getUtilResource().getStringResource().getString("INIT_PARAM_CATEGORY_" + id);
            }
            catch (MissingResourceException e)
            {
                text = id;
            }
            return withId ? id + ": " + text : text;
        }
    }

    // category ids
    private static final String ARCHIVE = "4001", CACHE = "4002", CLUSTER = "4003", CURSORS = "4004",
        IDENT = "4005", DIAG = "4006", FILES = "4007", NLS = "4008", JOBS = "4009", MEMORY = "4010",
        MISC = "4011", OPTIMIZER = "4012", PROCESSES = "4014", REDO = "4015", SECURITY = "4016",
        SHARED_SERVER = "4017", SORT = "4018", STANDBY = "4019", NETWORK = "4020", UNDO = "4021",
        DISTRIBUTED = "4022", RESOURCE = "4023", OLAP = "4024";

    /** The parameters known here: name, category, basic ("b") or not[, default value]. */
    private static final String[][] CATALOG = {
        {"log_archive_dest", ARCHIVE, ""}, {"log_archive_format", ARCHIVE, "", "%t_%s_%r.dbf"}, {"log_archive_start", ARCHIVE, ""},
        {"log_archive_max_processes", ARCHIVE, ""}, {"log_archive_min_succeed_dest", ARCHIVE, ""},
        {"db_block_size", CACHE, "b"}, {"db_cache_size", CACHE, ""}, {"db_block_buffers", CACHE, ""},
        {"db_file_multiblock_read_count", CACHE, ""}, {"db_keep_cache_size", CACHE, ""},
        {"db_recycle_cache_size", CACHE, ""}, {"db_2k_cache_size", CACHE, ""}, {"db_4k_cache_size", CACHE, ""},
        {"db_8k_cache_size", CACHE, ""}, {"db_16k_cache_size", CACHE, ""}, {"db_32k_cache_size", CACHE, ""},
        {"filesystemio_options", CACHE, ""}, {"disk_asynch_io", CACHE, ""},
        {"cluster_database", CLUSTER, "b"}, {"cluster_database_instances", CLUSTER, ""},
        {"cluster_interconnects", CLUSTER, ""}, {"instance_number", CLUSTER, "b"}, {"thread", CLUSTER, ""},
        {"parallel_server", CLUSTER, ""}, {"parallel_server_instances", CLUSTER, ""},
        {"open_cursors", CURSORS, "b"}, {"session_cached_cursors", CURSORS, ""}, {"cursor_sharing", CURSORS, ""},
        {"db_name", IDENT, "b"}, {"db_domain", IDENT, "b"}, {"db_unique_name", IDENT, "b"},
        {"instance_name", IDENT, ""}, {"service_names", IDENT, ""},
        {"background_dump_dest", DIAG, ""}, {"user_dump_dest", DIAG, ""}, {"core_dump_dest", DIAG, ""},
        {"diagnostic_dest", DIAG, "b"}, {"max_dump_file_size", DIAG, ""}, {"timed_statistics", DIAG, ""},
        {"statistics_level", DIAG, ""},
        {"control_files", FILES, "b"}, {"db_create_file_dest", FILES, "b"}, {"db_files", FILES, ""},
        {"db_recovery_file_dest", FILES, "b"}, {"db_recovery_file_dest_size", FILES, "b"},
        {"spfile", FILES, ""}, {"ifile", FILES, ""}, {"control_file_record_keep_time", FILES, ""},
        {"nls_language", NLS, "b"}, {"nls_territory", NLS, "b"}, {"nls_date_format", NLS, ""},
        {"nls_length_semantics", NLS, ""},
        {"job_queue_processes", JOBS, ""}, {"aq_tm_processes", JOBS, ""},
        {"memory_target", MEMORY, "b"}, {"memory_max_target", MEMORY, ""}, {"sga_target", MEMORY, "b"},
        {"sga_max_size", MEMORY, ""}, {"pga_aggregate_target", MEMORY, "b"}, {"shared_pool_size", MEMORY, ""},
        {"large_pool_size", MEMORY, ""}, {"java_pool_size", MEMORY, ""}, {"streams_pool_size", MEMORY, ""},
        {"shared_pool_reserved_size", MEMORY, ""},
        {"compatible", MISC, "b"}, {"dml_locks", MISC, ""}, {"utl_file_dir", MISC, ""},
        {"optimizer_mode", OPTIMIZER, ""}, {"star_transformation_enabled", OPTIMIZER, "b"},
        {"query_rewrite_enabled", OPTIMIZER, ""},
        {"processes", PROCESSES, "b"}, {"sessions", PROCESSES, "b"}, {"transactions", PROCESSES, ""},
        {"log_buffer", REDO, ""}, {"log_checkpoint_interval", REDO, ""}, {"log_checkpoint_timeout", REDO, ""},
        {"fast_start_mttr_target", REDO, ""}, {"db_block_checksum", REDO, ""},
        {"remote_login_passwordfile", SECURITY, "b"}, {"audit_file_dest", SECURITY, "b"},
        {"audit_trail", SECURITY, "b"}, {"os_authent_prefix", SECURITY, ""}, {"remote_os_authent", SECURITY, ""},
        {"sec_case_sensitive_logon", SECURITY, ""}, {"o7_dictionary_accessibility", SECURITY, ""},
        {"ldap_directory_access", SECURITY, ""}, {"ldap_directory_sysauth", SECURITY, ""},
        {"dispatchers", SHARED_SERVER, "b"}, {"shared_servers", SHARED_SERVER, "b"},
        {"max_dispatchers", SHARED_SERVER, ""}, {"max_shared_servers", SHARED_SERVER, ""},
        {"shared_server_sessions", SHARED_SERVER, ""}, {"circuits", SHARED_SERVER, ""},
        {"sort_area_size", SORT, ""}, {"hash_area_size", SORT, ""}, {"bitmap_merge_area_size", SORT, ""},
        {"create_bitmap_area_size", SORT, ""}, {"workarea_size_policy", SORT, ""},
        {"standby_file_management", STANDBY, ""}, {"fal_server", STANDBY, ""}, {"fal_client", STANDBY, ""},
        {"log_archive_config", STANDBY, ""},
        {"local_listener", NETWORK, ""}, {"remote_listener", NETWORK, "b"},
        {"undo_management", UNDO, "", "AUTO"}, {"undo_tablespace", UNDO, "b"}, {"undo_retention", UNDO, ""},
        {"rollback_segments", UNDO, "b"}, {"transactions_per_rollback_segment", UNDO, ""},
        {"global_names", DISTRIBUTED, ""}, {"open_links", DISTRIBUTED, ""},
        {"distributed_lock_timeout", DISTRIBUTED, ""},
        {"resource_manager_plan", RESOURCE, ""}, {"olap_page_pool_size", OLAP, ""},
    };

    /** The parameters that each instance of a cluster database has its own value of. */
    private static final String[] INSTANCE_SPECIFIC = {"instance_number", "thread", "undo_tablespace", "local_listener"};

    private static final String[] CHARACTER_SETS = {
        "AL32UTF8", "UTF8", "US7ASCII", "WE8ISO8859P1", "WE8ISO8859P15", "WE8MSWIN1252", "EE8ISO8859P2",
        "EE8MSWIN1250", "CL8ISO8859P5", "CL8MSWIN1251", "AR8ISO8859P6", "AR8MSWIN1256", "EL8ISO8859P7",
        "EL8MSWIN1253", "IW8ISO8859P8", "IW8MSWIN1255", "WE8ISO8859P9", "TR8MSWIN1254", "BLT8ISO8859P13",
        "BLT8MSWIN1257", "JA16SJIS", "JA16EUC", "ZHS16GBK", "ZHT16BIG5", "ZHT16MSWIN950", "KO16MSWIN949",
        "KO16KSC5601", "TH8TISASCII", "VN8MSWIN1258"};
    private static final String[] NATIONAL_CHARACTER_SETS = {"AL16UTF16", "UTF8"};
    private static final String[][] LANGUAGES = {
        {"AMERICAN", "American"}, {"ENGLISH", "English"}, {"FRENCH", "French"}, {"GERMAN", "German"},
        {"ITALIAN", "Italian"}, {"SPANISH", "Spanish"}, {"BRAZILIAN PORTUGUESE", "Brazilian Portuguese"},
        {"PORTUGUESE", "Portuguese"}, {"DUTCH", "Dutch"}, {"DANISH", "Danish"}, {"SWEDISH", "Swedish"},
        {"NORWEGIAN", "Norwegian"}, {"FINNISH", "Finnish"}, {"POLISH", "Polish"}, {"CZECH", "Czech"},
        {"HUNGARIAN", "Hungarian"}, {"RUSSIAN", "Russian"}, {"GREEK", "Greek"}, {"TURKISH", "Turkish"},
        {"HEBREW", "Hebrew"}, {"ARABIC", "Arabic"}, {"JAPANESE", "Japanese"}, {"KOREAN", "Korean"},
        {"SIMPLIFIED CHINESE", "Simplified Chinese"}, {"TRADITIONAL CHINESE", "Traditional Chinese"},
        {"THAI", "Thai"}};
    private static final String[][] TERRITORIES = {
        {"AMERICA", "America"}, {"UNITED KINGDOM", "United Kingdom"}, {"CANADA", "Canada"},
        {"AUSTRALIA", "Australia"}, {"FRANCE", "France"}, {"GERMANY", "Germany"}, {"AUSTRIA", "Austria"},
        {"SWITZERLAND", "Switzerland"}, {"ITALY", "Italy"}, {"SPAIN", "Spain"}, {"MEXICO", "Mexico"},
        {"BRAZIL", "Brazil"}, {"PORTUGAL", "Portugal"}, {"THE NETHERLANDS", "The Netherlands"},
        {"BELGIUM", "Belgium"}, {"DENMARK", "Denmark"}, {"SWEDEN", "Sweden"}, {"NORWAY", "Norway"},
        {"FINLAND", "Finland"}, {"POLAND", "Poland"}, {"CZECH REPUBLIC", "Czech Republic"},
        {"HUNGARY", "Hungary"}, {"RUSSIA", "Russia"}, {"GREECE", "Greece"}, {"TURKEY", "Turkey"},
        {"ISRAEL", "Israel"}, {"EGYPT", "Egypt"}, {"JAPAN", "Japan"}, {"KOREA", "Korea"}, {"CHINA", "China"},
        {"TAIWAN", "Taiwan"}, {"THAILAND", "Thailand"}, {"INDIA", "India"}};

    private static final String XDB_DISPATCHER = "(PROTOCOL=TCP) (SERVICE={SID}XDB)";
    private static final String MTS_DISPATCHER = "(PROTOCOL=TCP)";

    public boolean m_bCustomSGA = false;
    public int m_maxUserConn = 0;
    public int m_nTotalArchiveDests = 10;
    public int m_nTotalRedoLogDests = 5;
    public int m_percentageMemToSGA = 40;

    /** All parameters, keyed by "instance.name" ("*" for every instance), in the order made. */
    private final Map<String, DBParameter> m_params = new LinkedHashMap<String, DBParameter>();
    private List<DBParameter> m_order = new ArrayList<DBParameter>();
    private final Vector m_configureParams = new Vector();

    private String m_initFile = "{ORACLE_BASE}" + File.separator + "admin" + File.separator + "{DB_UNIQUE_NAME}"
                                + File.separator + "pfile" + File.separator + "init.ora";
    private String m_spFile = "{ORACLE_HOME}" + File.separator + "dbs" + File.separator + "spfile{SID}.ora";
    private boolean m_useSPFile = true;
    private InitParameterFile m_paramFile;
    private String m_characterSet;
    private String m_nationalCharacterSet = "AL16UTF16";
    private String m_databaseType = "MULTIPURPOSE";
    private boolean m_archiveMode;
    private boolean m_autoArchive = true;
    private boolean m_oldMTSStatus;
    private boolean m_modified;
    private String[] m_dispatcherListeners;

    public InitParamAttributes()
    {
        for (int i = 0; i < CATALOG.length; i++)
            add(CATALOG[i][0], CATALOG[i][1], CATALOG[i][2].equals("b")).setValue(CATALOG[i].length > 3 ? CATALOG[i][3] : "");
        for (int i = 1; i <= m_nTotalArchiveDests; i++)
        {
            add(getArchiveDestName(i - 1), ARCHIVE, false);
            add("log_archive_dest_state_" + i, ARCHIVE, false);
        }
        for (int i = 1; i <= m_nTotalRedoLogDests; i++)
            add(getRedoLogDestName(i - 1), FILES, true);
        m_characterSet = getDefaultCharset();
    }

    private DBParameter add(String name, String category, boolean basic)
    {
        DBParameter p = new DBParameter(name, "", false);
        p.setCategory(category);
        p.setBasic(basic);
        put(p);
        return p;
    }

    private void put(DBParameter p)
    {
        String key = key(p.getInstance(), p.getName());
        if (!m_params.containsKey(key))
            m_order.add(p);
        else
            m_order.set(m_order.indexOf(m_params.get(key)), p);
        m_params.put(key, p);
    }

    private static String key(String instance, String name)
    {
        return (instance == null || instance.length() == 0 ? "*" : instance) + "." + name.toLowerCase(Locale.ROOT);
    }

    // ------------------------------------------------------------------ names of parameters

    /** log_archive_dest_<n+1> for the n-th archive destination (from 0). */
    public static String getArchiveDestName(int index)
    {
        return "log_archive_dest_" + (index + 1);
    }

    /** db_create_online_log_dest_<n+1> for the n-th online log destination (from 0). */
    public static String getRedoLogDestName(int index)
    {
        return "db_create_online_log_dest_" + (index + 1);
    }

    /** The folder of an archive destination value such as 'LOCATION=/u01/arch'. */
    public static String getArchDestinationFromParam(String value)
    {
        if (value == null)
            return null;
        String v = DBParameter.unquote(value.trim());
        int at = v.toUpperCase(Locale.ROOT).indexOf("LOCATION=");
        if (at >= 0)
        {
            v = v.substring(at + "LOCATION=".length()).trim();
            int blank = v.indexOf(' ');
            if (blank > 0)
                v = v.substring(0, blank);
        }
        return DBParameter.unquote(v);
    }

    public boolean isBasicParameter(String name)
    {
        DBParameter p = m_params.get(key("*", name));
        return p != null && p.isBasic();
    }

    // ------------------------------------------------------------------ parameters

    /** The parameter for every instance with the given name, or null when it is not known. */
    public DBParameter getDBParameter(String name)
    {
        return name == null ? null : m_params.get(key("*", name));
    }

    /** The parameter of the given instance, or null. */
    public DBParameter getDBParameter(String instance, String name)
    {
        return name == null ? null : m_params.get(key(instance, name));
    }

    /** The index-th of all parameters. */
    public DBParameter getDBParameter(int index)
    {
        return m_order.get(index);
    }

    public int getNumOfParams()
    {
        return m_order.size();
    }

    /** Every parameter of the given name: the one for all instances and those of single instances. */
    public DBParameter[] getDBParameterArray(String name)
    {
        List<DBParameter> l = new ArrayList<DBParameter>();
        for (DBParameter p : m_order)
            if (p.getName().equalsIgnoreCase(name))
                l.add(p);
        return l.toArray(new DBParameter[l.size()]);
    }

    public Vector getBasicParameters()
    {
        Vector v = new Vector();
        for (DBParameter p : m_order)
            if (p.isBasic())
                v.addElement(p);
        return v;
    }

    /** Sets a parameter of one instance, making it when it is new. */
    public void addOPSParameter(String instance, String name, String value)
    {
        DBParameter p = getDBParameter(instance, name);
        if (p == null)
        {
            p = new DBParameter(name, value, value != null && value.length() > 0);
            DBParameter common = getDBParameter(name);
            p.setCategory(common != null ? common.getCategory() : MISC);
            p.setBasic(common != null && common.isBasic());
            p.setInstance(instance);
            put(p);
        }
        else
        {
            p.setValue(value, value != null && value.length() > 0);
        }
        m_modified = true;
    }

    /** The names of the parameters that each instance of a cluster database has its own value of. */
    public String[] getInstanceSpecificParams()
    {
        return INSTANCE_SPECIFIC.clone();
    }

    /** The parameters of the given instance. */
    public DBParameter[] getInstanceSpecificParams(String instance)
    {
        List<DBParameter> l = new ArrayList<DBParameter>();
        for (DBParameter p : m_order)
            if (p.getInstance().equalsIgnoreCase(instance))
                l.add(p);
        return l.toArray(new DBParameter[l.size()]);
    }

    /** Drops the instance parameters of instances that are no longer among the given ones. */
    public void removeDuplicateOPSParams(String[] instanceNames, String sid, String dbUniqueName)
    {
        List<String> keep = new ArrayList<String>();
        for (int i = 0; instanceNames != null && i < instanceNames.length; i++)
            keep.add(instanceNames[i].toLowerCase(Locale.ROOT));
        for (DBParameter p : new ArrayList<DBParameter>(m_order))
        {
            if (p.isInstanceSpecific() && !keep.contains(p.getInstance().toLowerCase(Locale.ROOT)))
            {
                m_params.remove(key(p.getInstance(), p.getName()));
                m_order.remove(p);
                m_modified = true;
            }
        }
        Trace.out("InitParamAttributes: instance parameters kept for " + keep + " (" + sid + ", " + dbUniqueName + ")");
    }

    /** Orders the parameters by a column: 0 name, 1 value, 2 included, 3 basic, 4 category, 5 instance. */
    public boolean sortParams(int column)
    {
        Comparator<DBParameter> c;
        switch (column)
        {
            case 0:
                c = Comparator.comparing(DBParameter::getName);
                break;
            case 1:
                c = Comparator.comparing(DBParameter::getFullValue);
                break;
            case 2:
                c = Comparator.comparing((DBParameter p) -> !p.isInclude());
                break;
            case 3:
                c = Comparator.comparing((DBParameter p) -> !p.isBasic());
                break;
            case 4:
                c = Comparator.comparing((DBParameter p) -> NLS_CATEGORY_BUNDLE.getMessage(p.getCategory(), false));
                break;
            case 5:
                c = Comparator.comparing(DBParameter::getInstance);
                break;
            default:
                return false;
        }
        List<DBParameter> sorted = new ArrayList<DBParameter>(m_order);
        Collections.sort(sorted, c.thenComparing(DBParameter::getName));
        boolean changed = !sorted.equals(m_order);
        m_order = sorted;
        return changed;
    }

    // ------------------------------------------------------------------ changes in configure mode

    public void addConfigureDBParameter(DBParameter param)
    {
        m_configureParams.addElement(param);
    }

    public DBParameter getConfigureDBParameterAt(int index)
    {
        return (DBParameter) m_configureParams.elementAt(index);
    }

    public int getNumOfConfigureDBParams()
    {
        return m_configureParams.size();
    }

    public void setModified(boolean modified)
    {
        m_modified = modified;
    }

    public boolean isModified()
    {
        return m_modified;
    }

    // ------------------------------------------------------------------ common values

    private String value(String name)
    {
        DBParameter p = getDBParameter(name);
        return p == null ? null : DBParameter.unquote(p.getStringValue().trim());
    }

    private void set(String name, String value)
    {
        DBParameter p = getDBParameter(name);
        if (p == null)
            p = add(name, MISC, false);
        p.setValue(value, value != null && value.length() > 0);
        m_modified = true;
    }

    public String getDBName()
    {
        return value("db_name");
    }

    public void setDBName(String name)
    {
        set("db_name", name);
    }

    /** db_unique_name, else the database name. */
    public String getDBUniqueName()
    {
        String u = value("db_unique_name");
        return u != null && u.length() > 0 && getDBParameter("db_unique_name").isInclude() ? u : getDBName();
    }

    public void setDBUniqueName(String name)
    {
        set("db_unique_name", name);
    }

    public String getDatabaseCompatibility()
    {
        return value("compatible");
    }

    public int getDefaultBlockSize()
    {
        DBParameter p = getDBParameter("db_block_size");
        int size = p == null ? 0 : (int) (p.getLongValue() * DBParameter.multiplier(p.getUnit()));
        return size > 0 ? size : 8192;
    }

    public int getBufferCacheInMB()
    {
        DBParameter p = getDBParameter("db_cache_size");
        return p == null || !p.isInclude() ? 0 : p.getValueInMB();
    }

    public void setBufferCache(int value, short unit)
    {
        DBParameter p = getDBParameter("db_cache_size");
        p.setValue(value);
        p.setUnit(unit);
        p.setInclude(true);
        m_modified = true;
    }

    public String getDatabaseType()
    {
        return m_databaseType;
    }

    /** The kind of database (MULTIPURPOSE, DATA_WAREHOUSING, OLTP); modified marks a user change. */
    public void setDatabaseType(String type, boolean modified)
    {
        if (type != null && type.length() > 0)
            m_databaseType = type.toUpperCase(Locale.ROOT);
        if (modified)
            m_modified = true;
    }

    // ------------------------------------------------------------------ undo, archive, OMF

    /** Whether undo is managed automatically (undo_management AUTO, the default). */
    public boolean getUndoManagement()
    {
        DBParameter p = getDBParameter("undo_management");
        return p == null || !p.isInclude() || p.getStringValue().length() == 0
               || DBParameter.unquote(p.getStringValue()).equalsIgnoreCase("AUTO");
    }

    public void setUndoManagement(boolean auto)
    {
        set("undo_management", auto ? "AUTO" : "MANUAL");
    }

    public String getUndoTablespace()
    {
        DBParameter p = getDBParameter("undo_tablespace");
        return p == null || !p.isInclude() ? null : DBParameter.unquote(p.getStringValue());
    }

    /** Automatic undo in the given tablespace. */
    public void setUndoTablespaceParams(String tablespace)
    {
        set("undo_management", "AUTO");
        set("undo_tablespace", tablespace);
    }

    public boolean hasArchiveMode()
    {
        return m_archiveMode;
    }

    public void setArchiveMode(boolean archive)
    {
        m_archiveMode = archive;
        m_modified = true;
        // archiving writes its log file names in the format set (the default or one typed)
        if (archive)
            getDBParameter("log_archive_format").setInclude(true);
    }

    /** Archive mode for a cluster database: each instance archives its own thread. */
    public void setArchiveMode(boolean archive, String[] instances)
    {
        setArchiveMode(archive);
        for (int i = 0; instances != null && i < instances.length; i++)
        {
            DBParameter thread = getDBParameter(instances[i], "thread");
            if (thread == null)
                addOPSParameter(instances[i], "thread", String.valueOf(i + 1));
        }
    }

    public boolean isAutoArchive()
    {
        return m_autoArchive;
    }

    public void setAutoArchive(boolean auto)
    {
        m_autoArchive = auto;
    }

    /** Oracle-managed files: db_create_file_dest is set. */
    public boolean isOMFMode()
    {
        DBParameter p = getDBParameter("db_create_file_dest");
        return p != null && p.isInclude() && p.getStringValue().trim().length() > 0;
    }

    // ------------------------------------------------------------------ shared server

    private List<String> dispatcherEntries()
    {
        List<String> entries = new ArrayList<String>();
        DBParameter p = getDBParameter("dispatchers");
        if (p == null || !p.isInclude())
            return entries;
        String v = DBParameter.unquote(p.getStringValue().trim());
        int depth = 0, start = 0;
        for (int i = 0; i <= v.length(); i++)
        {
            char c = i < v.length() ? v.charAt(i) : ',';
            depth += c == '(' ? 1 : c == ')' ? -1 : 0;
            if (c == ',' && depth == 0)
            {
                String e = v.substring(start, i).trim();
                if (e.length() > 0)
                    entries.add(e);
                start = i + 1;
            }
        }
        return entries;
    }

    private void setDispatcherEntries(List<String> entries)
    {
        DBParameter p = getDBParameter("dispatchers");
        p.setValue(String.join(", ", entries), !entries.isEmpty());
        m_modified = true;
    }

    private static boolean isXDBEntry(String e)
    {
        return e.toUpperCase(Locale.ROOT).replace(" ", "").contains("XDB)");
    }

    private static boolean isGiopEntry(String e)
    {
        return e.toUpperCase(Locale.ROOT).contains("GIOP");
    }

    /** The dispatchers entries of one kind: 0 the shared server dispatchers, 1 the GIOP ones. */
    public String getMtsDispatcherEntry(short type)
    {
        List<String> l = new ArrayList<String>();
        for (String e : dispatcherEntries())
            if ((type == 1) == isGiopEntry(e))
                l.add(e);
        return String.join(", ", l);
    }

    public boolean isMTSConfigured()
    {
        DBParameter servers = getDBParameter("shared_servers");
        if (servers != null && servers.isInclude() && servers.getIntValue() > 0)
            return true;
        for (String e : dispatcherEntries())
            if (!isXDBEntry(e))
                return true;
        return false;
    }

    public boolean isMTSForXDBConfigured()
    {
        for (String e : dispatcherEntries())
            if (isXDBEntry(e))
                return true;
        return false;
    }

    /** Shared server on (a TCP dispatcher and one shared server at least) or off. */
    public void configureMTS(boolean on)
    {
        List<String> entries = dispatcherEntries();
        DBParameter servers = getDBParameter("shared_servers");
        if (on)
        {
            boolean has = false;
            for (String e : entries)
                has |= !isXDBEntry(e);
            if (!has)
                entries.add(0, MTS_DISPATCHER);   // first: the entry that the shared server settings edit
            if (servers.getIntValue() <= 0)
                servers.setValue(1);
            servers.setInclude(true);
        }
        else
        {
            entries.removeIf(e -> !isXDBEntry(e));
            servers.setInclude(false);
        }
        setDispatcherEntries(entries);
    }

    /** The XDB dispatcher on or off. */
    public void configureMTSForXDB(boolean on)
    {
        List<String> entries = dispatcherEntries();
        entries.removeIf(InitParamAttributes::isXDBEntry);
        if (on)
            entries.add(XDB_DISPATCHER);
        setDispatcherEntries(entries);
    }

    public boolean getOldMTSStatus()
    {
        return m_oldMTSStatus;
    }

    public void setOldMTSStatus(boolean status)
    {
        m_oldMTSStatus = status;
    }

    public String[] getDispatcherListeners()
    {
        return m_dispatcherListeners;
    }

    public void setDispatcherListeners(String[] listeners)
    {
        m_dispatcherListeners = listeners == null ? null : listeners.clone();
    }

    /** The net alias that names the listeners of the shared server dispatchers. */
    public String getMtsServerAlias()
    {
        return "LISTENERS_" + String.valueOf(getDBUniqueName()).toUpperCase(Locale.ROOT);
    }

    /** The net aliases of the local listeners of the given instances. */
    public String[] getListenerAliases(String[] instanceNames)
    {
        String[] aliases = new String[instanceNames == null ? 0 : instanceNames.length];
        for (int i = 0; i < aliases.length; i++)
            aliases[i] = "LISTENER_" + instanceNames[i].toUpperCase(Locale.ROOT);
        return aliases;
    }

    /** local_listener set to the listener alias of the database (included) or left out. */
    public void setLocalListenerEntry(boolean include)
    {
        DBParameter p = getDBParameter("local_listener");
        if (include)
            p.setValue("LISTENER_" + String.valueOf(getDBUniqueName()).toUpperCase(Locale.ROOT), true);
        else
            for (DBParameter q : getDBParameterArray("local_listener"))
                q.setInclude(false);
        m_modified = true;
    }

    /** local_listener of each instance set to that instance's listener alias, or left out. */
    public void setLocalListenerEntry(boolean include, String[] instances)
    {
        if (!include || instances == null)
        {
            setLocalListenerEntry(include);
            return;
        }
        String[] aliases = getListenerAliases(instances);
        for (int i = 0; i < instances.length; i++)
            addOPSParameter(instances[i], "local_listener", aliases[i]);
    }

    // ------------------------------------------------------------------ character sets and NLS

    public String getCharacterSet()
    {
        return m_characterSet;
    }

    public void setCharacterSet(String charset)
    {
        m_characterSet = charset;
    }

    public String getNationalCharacterSet()
    {
        return m_nationalCharacterSet;
    }

    public void setNationalCharacterSet(String charset)
    {
        m_nationalCharacterSet = charset;
    }

    public String[] getCharacterSetList()
    {
        return CHARACTER_SETS.clone();
    }

    public String[] getNationalCharacterSetList()
    {
        return NATIONAL_CHARACTER_SETS.clone();
    }

    /** The Unicode character set and the one of this system. */
    public String[] getRecommendedCharacterSetList()
    {
        String def = getDefaultCharset();
        return def.equals("AL32UTF8") ? new String[] {"AL32UTF8"} : new String[] {"AL32UTF8", def};
    }

    /** The database character set that matches this system's character encoding. */
    public String getDefaultCharset()
    {
        String enc = Charset.defaultCharset().name().toUpperCase(Locale.ROOT);
        switch (enc)
        {
            case "ISO-8859-1":
                return "WE8ISO8859P1";
            case "ISO-8859-15":
                return "WE8ISO8859P15";
            case "WINDOWS-1252":
                return "WE8MSWIN1252";
            case "US-ASCII":
                return "US7ASCII";
            case "SHIFT_JIS":
                return "JA16SJIS";
            case "EUC-JP":
                return "JA16EUC";
            case "GBK":
                return "ZHS16GBK";
            case "BIG5":
                return "ZHT16BIG5";
            default:
                return "AL32UTF8";
        }
    }

    /** Languages: row 0 the values of nls_language, row 1 their names. */
    public String[][] getAllLanguage()
    {
        return transpose(LANGUAGES);
    }

    public String[][] getAllTerritory()
    {
        return transpose(TERRITORIES);
    }

    private static String[][] transpose(String[][] pairs)
    {
        String[][] t = new String[2][pairs.length];
        for (int i = 0; i < pairs.length; i++)
        {
            t[0][i] = pairs[i][0];
            t[1][i] = pairs[i][1];
        }
        return t;
    }

    /** The language of this system's locale (AMERICAN for English in the United States). */
    public String getDefaultNationalLanguage()
    {
        Locale l = Locale.getDefault();
        switch (l.getLanguage())
        {
            case "en":
                return "US".equals(l.getCountry()) || l.getCountry().length() == 0 ? "AMERICAN" : "ENGLISH";
            case "fr": return "FRENCH";
            case "de": return "GERMAN";
            case "it": return "ITALIAN";
            case "es": return "SPANISH";
            case "pt": return "BR".equals(l.getCountry()) ? "BRAZILIAN PORTUGUESE" : "PORTUGUESE";
            case "nl": return "DUTCH";
            case "da": return "DANISH";
            case "sv": return "SWEDISH";
            case "no":
            case "nb": return "NORWEGIAN";
            case "fi": return "FINNISH";
            case "pl": return "POLISH";
            case "cs": return "CZECH";
            case "hu": return "HUNGARIAN";
            case "ru": return "RUSSIAN";
            case "el": return "GREEK";
            case "tr": return "TURKISH";
            case "he":
            case "iw": return "HEBREW";
            case "ar": return "ARABIC";
            case "ja": return "JAPANESE";
            case "ko": return "KOREAN";
            case "zh": return "TW".equals(l.getCountry()) ? "TRADITIONAL CHINESE" : "SIMPLIFIED CHINESE";
            case "th": return "THAI";
            default: return "AMERICAN";
        }
    }

    /** The territory of this system's locale (AMERICA when it has none that is known). */
    public String getDefaultNationalTerritory()
    {
        String country = Locale.getDefault().getDisplayCountry(Locale.ENGLISH).toUpperCase(Locale.ROOT);
        if (country.equals("UNITED STATES") || country.length() == 0)
            return "AMERICA";
        if (country.equals("NETHERLANDS"))
            return "THE NETHERLANDS";
        if (country.equals("CZECHIA"))
            return "CZECH REPUBLIC";
        if (country.equals("SOUTH KOREA"))
            return "KOREA";
        for (String[] t : TERRITORIES)
            if (t[0].equals(country))
                return t[0];
        return "AMERICA";
    }

    // ------------------------------------------------------------------ init file and spfile

    public String getInitFile()
    {
        return m_initFile;
    }

    public void setInitFile(String file)
    {
        m_initFile = file;
    }

    public String getSPFile()
    {
        return m_spFile;
    }

    public void setSPFile(String file)
    {
        m_spFile = file;
    }

    public boolean useSPFile()
    {
        return m_useSPFile;
    }

    public void setUseSPFile(boolean use)
    {
        m_useSPFile = use;
    }

    public void setUseSPFile(Boolean use)
    {
        m_useSPFile = use != null && use.booleanValue();
    }

    /** The init file last written or read; before that, the one that setInitFile named (null without one). */
    public InitParameterFile getInitParameterFile()
    {
        if (m_paramFile != null || m_initFile == null)
            return m_paramFile;
        try
        {
            return new InitParameterFile(m_initFile);
        }
        catch (IOException e)
        {
            Trace.out("InitParamAttributes: cannot read " + m_initFile + ": " + e);
            return null;
        }
    }

    /** Writes the included parameters to the init file (its name with variables replaced). */
    public void createInitFile(CommonAttributes common)
        throws IOException, VariableFormatException, VariableNotFoundException
    {
        createInitFile(common.replaceVariables(m_initFile), common);
    }

    /**
     * Writes the included parameters to the given file: one "name=value" line each ("sid.name"
     * for instance parameters, "#" in front of commented ones), variables replaced.
     */
    public void createInitFile(String file, CommonAttributes common)
        throws IOException, VariableFormatException, VariableNotFoundException
    {
        File f = new File(file);
        if (f.getAbsoluteFile().getParentFile() != null)
            f.getAbsoluteFile().getParentFile().mkdirs();
        StringBuilder sb = new StringBuilder();
        String nl = System.lineSeparator();
        sb.append("##############################################################################").append(nl);
        sb.append("# Initialization parameters of database ").append(common.getGDBName()).append(nl);
        sb.append("##############################################################################").append(nl);
        List<DBParameter> all = new ArrayList<DBParameter>(m_order);
        all.sort(Comparator.comparing((DBParameter p) -> p.isInstanceSpecific()).thenComparing(DBParameter::getCategory));
        String category = null;
        for (DBParameter p : all)
        {
            if (!p.isInclude())
                continue;
            if (!p.isInstanceSpecific() && !p.getCategory().equals(category))
            {
                category = p.getCategory();
                sb.append(nl).append("# ").append(NLS_CATEGORY_BUNDLE.getMessage(category, false)).append(nl);
            }
            String value = common.replaceVariables(p.getFullQuotedValue());
            sb.append(p.isCommented() ? "#" : "").append(p.isInstanceSpecific() ? p.getInstance() + "." : "")
              .append(p.getName()).append("=").append(value).append(nl);
        }
        try (PrintWriter w = new PrintWriter(f, StandardCharsets.UTF_8.name()))
        {
            w.print(sb);
        }
        m_paramFile = new InitParameterFile(file);
        Trace.out("InitParamAttributes: wrote " + file);
    }

    /** Reads an init file: its parameters become included with the file's values. */
    public void loadInitFile(String file) throws IOException
    {
        m_paramFile = new InitParameterFile(file);
        for (String line : m_paramFile.getParameters())
        {
            int eq = line.indexOf('=');
            String key = line.substring(0, eq);
            String value = line.substring(eq + 1);
            int dot = key.indexOf('.');
            if (dot > 0)
                addOPSParameter(key.substring(0, dot), key.substring(dot + 1), value);
            else
                set(key, value);
        }
        m_modified = false;
    }

    /** Writes the included parameters into the init file last read or written, and saves it. */
    public void updateInitFile() throws IOException
    {
        if (m_paramFile == null)
            return;
        for (DBParameter p : m_order)
        {
            String inst = p.getInstance();
            if (p.isInclude() && !p.isCommented())
                m_paramFile.setParameter(inst, p.getName(), p.getFullQuotedValue());
            else if (m_paramFile.getValue(inst, p.getName()) != null)
                m_paramFile.deleteParameter(inst, p.getName());
        }
        m_paramFile.save(true);
        m_modified = false;
    }

    // ------------------------------------------------------------------ the running instance

    /** Takes the parameters that the instance has set (not defaulted); with ops, per instance too. */
    public void loadDBParams(SQLEngine engine, boolean ops)
        throws SQLFatalErrorException, IOException, InterruptedException
    {
        String[][] rows = engine.getResultFromQuery(
            "select name, value from v$parameter where isdefault = 'FALSE' order by name");
        for (String[] r : rows)
            if (r.length > 1)
                loadValue("*", r[0], r[1]);
        if (ops)
        {
            rows = engine.getResultFromQuery(
                "select i.instance_name, p.name, p.value from gv$parameter p, gv$instance i "
                + "where p.inst_id = i.inst_id and p.isdefault = 'FALSE' "
                + "and p.name in ('instance_number', 'thread', 'undo_tablespace', 'local_listener') "
                + "order by i.instance_name, p.name");
            for (String[] r : rows)
                if (r.length > 2)
                    addOPSParameter(r[0], r[1], r[2]);
        }
    }

    /** Takes one parameter's value from the instance. */
    public void loadDBParam(StepSQLInterface engine, String name)
        throws SQLFatalErrorException, IOException, InterruptedException
    {
        if (!name.matches("[A-Za-z0-9_#$]+"))
            throw new IllegalArgumentException("Not a parameter name: " + name);
        String[] v = engine.executeQuery("select value from v$parameter where name = '"
                                         + name.toLowerCase(Locale.ROOT) + "'");
        if (v.length > 0)
            loadValue("*", name, v[0]);
    }

    private void loadValue(String instance, String name, String value)
    {
        DBParameter p = getDBParameter(instance, name);
        if (p == null)
        {
            if (!"*".equals(instance))
            {
                addOPSParameter(instance, name, value);
                return;
            }
            p = add(name, MISC, false);
        }
        // the instance shows the control files as "a, b"; the parameter file takes ("a", "b")
        if (name.equalsIgnoreCase("control_files") && value != null && value.indexOf(',') > 0 && !value.trim().startsWith("("))
            value = "(\"" + String.join("\", \"", value.trim().split("\\s*,\\s*")) + "\")";
        p.parseNsetValue(value);
        p.setInclude(value != null && value.length() > 0);
    }

    /** Sets the given parameters in the spfile, for the given instance. */
    public void updateSpFile(StepSQLInterface engine, String sid, DBParameter[] params)
        throws SQLFatalErrorException, IOException, InterruptedException
    {
        for (int i = 0; params != null && i < params.length; i++)
        {
            DBParameter p = params[i];
            String name = p.getName().startsWith("_") ? "\"" + p.getName() + "\"" : p.getName();
            engine.executeSql("ALTER SYSTEM SET " + name + " = " + sqlValue(p) + " SCOPE=SPFILE SID='"
                              + (sid == null || sid.length() == 0 ? "*" : sid) + "'");
        }
    }

    private static String sqlValue(DBParameter p)
    {
        String v = p.getFullValue().trim();
        if (v.matches("-?\\d+") || v.equalsIgnoreCase("TRUE") || v.equalsIgnoreCase("FALSE")
            || v.startsWith("'") || v.startsWith("("))
            return v;
        return "'" + DBParameter.unquote(v).replace("'", "''") + "'";
    }
}
