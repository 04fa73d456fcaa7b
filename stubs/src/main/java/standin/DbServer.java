// Stand-in: the database server behind the JDBC driver (oracle.jdbc.driver.OracleDriver). It opens
// no network connection. Each instance (home + SID) keeps its state in
// $ORACLE_HOME/standin/db/<SID>.state (status, the parameters in memory); a mounted database keeps
// its structure (datafiles, tablespaces, redo, threads) in its control files and an open one its
// dictionary (users, registry, rollback segments, properties, objects, profiles, audit options,
// services) in its SYSTEM datafile, all small record files (DbFiles). Statements change that state
// and create or delete the files they name; queries are answered from it (DbViews, DbQuery);
// statements it does not know are recorded in $ORACLE_HOME/standin/db/<SID>.log and succeed.
package standin;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;
import java.nio.file.StandardOpenOption;
import java.security.SecureRandom;
import java.sql.Connection;
import java.sql.SQLException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.zip.ZipEntry;
import java.util.zip.ZipInputStream;
import java.util.zip.ZipOutputStream;

public final class DbServer
{
    static final int IDLE = 0, STARTED = 1, MOUNTED = 2, OPEN = 3;
    static final String[] STATUS = {"IDLE", "STARTED", "MOUNTED", "OPEN"};
    /** Tables kept in the control files. */
    static final String[] CONTROL = {"DATABASE", "TABLESPACE", "DATAFILE", "TEMPFILE", "LOG", "LOGFILE", "THREAD", "COPY"};
    /** Tables kept in the SYSTEM datafile (the dictionary). */
    static final String[] DICT = {"TABLESPACE", "USER", "ROLE", "REGISTRY", "ROLLBACK", "PROP", "OBJECT", "DIRECTORY",
                                  "PROFILE", "AUDIT", "SERVICE"};
    /** The release a home reports when it records none. */
    static final String DEFAULT_VERSION = "11.2.0.1.0";

    final File m_home;
    final String m_sid;
    private final File m_stateFile;
    final DbFiles.Tables m_inst;
    DbFiles.Tables m_db = new DbFiles.Tables();
    private boolean m_changed;
    private final Set<String> m_newFiles = new LinkedHashSet<>();

    // ---- errors ----

    static SQLException ora(int code, String msg)
    {
        return new SQLException(String.format("ORA-%05d: %s", code, msg), "72000", code);
    }

    static SQLException ora(int code, String msg, int code2, String msg2)
    {
        return new SQLException(String.format("ORA-%05d: %s\nORA-%05d: %s", code, msg, code2, msg2), "72000", code);
    }

    static SQLException ora(int code, String msg, String line2)
    {
        return new SQLException(String.format("ORA-%05d: %s\n%s", code, msg, line2), "72000", code);
    }

    static SQLException ora(int code, String msg, SQLException cause)
    {
        return new SQLException(String.format("ORA-%05d: %s\n%s", code, msg, cause.getMessage()), "72000", code);
    }

    // ---- loading and saving ----

    private DbServer(File home, String sid)
    {
        m_home = home;
        m_sid = sid;
        m_stateFile = new File(home, "standin/db/" + sid + ".state");
        m_inst = DbFiles.read(m_stateFile);
        if (level() >= MOUNTED)
            loadControl(controlFiles().isEmpty() ? null : file(controlFiles().get(0)));
        if (level() == OPEN)
            loadDict();
    }

    static DbServer load(File home, String sid)
    {
        return new DbServer(home, sid);
    }

    private void loadControl(File cf)
    {
        m_db = new DbFiles.Tables();
        DbFiles.Tables t = DbFiles.read(cf);
        for (String name : CONTROL)
            m_db.of(name).addAll(t.of(name));
    }

    private void loadDict()
    {
        Map<String, String> sys = systemFile();
        if (sys == null)
            return;
        DbFiles.Tables t = DbFiles.read(file(sys.get("NAME")));
        for (String name : DICT)
        {
            if (name.equals("TABLESPACE"))
            {
                for (Map<String, String> r : t.of(name))
                    if (m_db.find("TABLESPACE", "TS#", r.get("TS#")) == null)
                        m_db.of(name).add(r);
            }
            else
            {
                m_db.remove(name);
                m_db.of(name).addAll(t.of(name));
            }
        }
    }

    private void save() throws SQLException
    {
        try
        {
            DbFiles.write(m_stateFile, "Stand-in instance state", m_inst);
            if (level() >= MOUNTED)
                for (String cf : controlFiles())
                    DbFiles.write(file(cf), "Stand-in control file", m_db, CONTROL);
            if (level() == OPEN)
            {
                Map<String, String> sys = systemFile();
                for (Map<String, String> df : m_db.of("DATAFILE"))
                {
                    File f = file(df.get("NAME"));
                    if (f.isFile() || m_newFiles.contains(df.get("NAME")))
                        writeDatafile(f, df, df == sys);
                }
            }
        }
        catch (IOException e)
        {
            throw ora(19502, "write error on file \"" + e.getMessage() + "\"");
        }
        m_newFiles.clear();
        m_changed = false;
    }

    private void writeDatafile(File f, Map<String, String> df, boolean system) throws IOException
    {
        DbFiles.Tables t = new DbFiles.Tables();
        t.of("FILE").add(df);
        Map<String, String> ts = m_db.find("TABLESPACE", "TS#", df.get("TS#"));
        if (ts != null)
            t.of("TABLESPACE").add(ts);
        if (db() != null)
            t.add("DATABASE", "NAME", db().get("NAME"), "DBID", db().get("DBID"));
        if (system)
            for (String name : DICT)
                if (!name.equals("TABLESPACE"))
                    t.of(name).addAll(m_db.of(name));
                else
                    for (Map<String, String> r : m_db.of(name))
                        if (r != ts)
                            t.of(name).add(r);
        DbFiles.write(f, "Stand-in datafile", t);
    }

    /** The first datafile of tablespace SYSTEM: it holds the dictionary. */
    Map<String, String> systemFile()
    {
        Map<String, String> best = null;
        for (Map<String, String> df : m_db.of("DATAFILE"))
            if ("0".equals(df.get("TS#")) && (best == null || intOrZero(df.get("FILE#")) < intOrZero(best.get("FILE#"))))
                best = df;
        return best;
    }

    private void changed()
    {
        m_changed = true;
    }

    // ---- instance facts ----

    Map<String, String> inst()
    {
        Map<String, String> r = m_inst.first("INSTANCE");
        return r == null ? m_inst.add("INSTANCE", "STATUS", "IDLE") : r;
    }

    int level()
    {
        Map<String, String> r = m_inst.first("INSTANCE");
        return r == null ? IDLE : Math.max(0, Arrays.asList(STATUS).indexOf(r.get("STATUS")));
    }

    Map<String, String> db()
    {
        return m_db.first("DATABASE");
    }

    boolean upgradeMode()
    {
        return "TRUE".equals(inst().get("UPGRADE"));
    }

    static String homeVersion(File home)
    {
        File f = new File(home, "standin/version");
        try
        {
            if (!f.isFile())
                DbFiles.writeText(f, DEFAULT_VERSION + "\n");
            String v = new String(Files.readAllBytes(f.toPath()), StandardCharsets.UTF_8).trim();
            int nl = v.indexOf('\n');
            return nl < 0 ? v : v.substring(0, nl).trim();
        }
        catch (IOException e)
        {
            return DEFAULT_VERSION;
        }
    }

    String version()
    {
        String v = inst().get("VERSION");
        return v == null ? homeVersion(m_home) : v;
    }

    /** The stand-in server holds no Enterprise Edition licence, whatever its home holds. */
    static String edition(File home)
    {
        return "SE";
    }

    /** The file a name stands for: disk-group names ("+GROUP/...") are kept under <home>/standin/asm/GROUP/. */
    public static File file(File home, String name)
    {
        return name.startsWith("+") ? new File(home, "standin/asm/" + name.substring(1)) : new File(name);
    }

    File file(String name)
    {
        return file(m_home, name);
    }

    File dbsDir()
    {
        return new File(m_home, "dbs");
    }

    // ---- parameters ----

    private static final Set<String> STATIC_PARAMS = Set.of(
        "audit_trail", "cluster_database", "cluster_database_instances", "compatible", "control_files", "db_block_size",
        "db_name", "db_unique_name", "db_domain", "instance_name", "instance_number", "thread", "undo_management",
        "processes", "sessions", "sga_max_size", "memory_max_target", "remote_login_passwordfile", "spfile",
        "db_files", "log_archive_format", "audit_file_dest", "java_pool_size_static", "db_block_buffers",
        "nls_language", "nls_territory", "rollback_segments", "lock_name_space");

    /** The value in memory: the instance's parameter or its default. */
    String param(String name)
    {
        Map<String, String> r = m_inst.find("PARAM", "NAME", name);
        return r != null ? r.get("VALUE") : defaultParam(name);
    }

    boolean isSet(String name)
    {
        return m_inst.find("PARAM", "NAME", name) != null;
    }

    void setParam(String name, String value)
    {
        Map<String, String> r = m_inst.find("PARAM", "NAME", name);
        if (r == null)
            m_inst.add("PARAM", "NAME", name, "VALUE", value);
        else
            r.put("VALUE", value);
        changed();
    }

    /** Every parameter the instance reports: its defaults and what was set. */
    List<String> paramNames()
    {
        Set<String> names = new LinkedHashSet<>(Arrays.asList(DEFAULTS));
        for (Map<String, String> r : m_inst.of("PARAM"))
            names.add(r.get("NAME"));
        return new ArrayList<>(names);
    }

    private static final String[] DEFAULTS = {
        "active_instance_count", "audit_file_dest", "audit_trail", "background_dump_dest", "cluster_database",
        "cluster_database_instances", "compatible", "control_files", "core_dump_dest", "cpu_count",
        "db_block_buffers", "db_block_size", "db_cache_size", "db_create_file_dest", "db_create_online_log_dest_1",
        "db_domain", "db_files", "db_name", "db_recovery_file_dest", "db_recovery_file_dest_size", "db_unique_name",
        "diagnostic_dest", "dispatchers", "instance_name", "instance_number", "java_pool_size", "job_queue_processes",
        "large_pool_size", "local_listener", "lock_name_space", "log_archive_dest_1", "log_archive_format",
        "memory_max_target", "memory_target", "nls_language", "nls_territory", "open_cursors", "pga_aggregate_target",
        "processes", "remote_listener", "remote_login_passwordfile", "rollback_segments", "service_names", "sessions",
        "sga_max_size", "sga_target", "shared_pool_size", "spfile", "thread", "undo_management", "undo_tablespace",
        "user_dump_dest"};

    String defaultParam(String name)
    {
        String dbName = isSet("db_name") ? param("db_name") : "";
        switch (name)
        {
        case "db_unique_name": return dbName;
        case "instance_name": return m_sid;
        case "service_names":
        {
            String d = param("db_domain");
            return param("db_unique_name") + (d.isEmpty() ? "" : "." + d);
        }
        case "control_files": return new File(dbsDir(), "cntrl" + m_sid + ".dbf").getPath();
        case "spfile": return inst().getOrDefault("SPFILE", "");
        case "cpu_count": return String.valueOf(Runtime.getRuntime().availableProcessors());
        case "compatible":
        {
            String[] v = version().split("\\.");
            return v.length >= 3 ? v[0] + "." + v[1] + "." + v[2] + ".0.0" : version();
        }
        case "undo_management": return intOrZero(version().split("\\.")[0]) >= 11 ? "AUTO" : "MANUAL";
        case "diagnostic_dest":
        {
            String base = System.getenv("ORACLE_BASE");
            return base != null && !base.isEmpty() ? base : new File(m_home, "log").getPath();
        }
        case "audit_file_dest": return new File(m_home, "rdbms/audit").getPath();
        case "background_dump_dest":
        case "user_dump_dest":
        case "core_dump_dest":
            return new File(param("diagnostic_dest"), "diag/rdbms/" + param("db_unique_name").toLowerCase(Locale.ROOT)
                            + "/" + m_sid + "/" + (name.startsWith("core") ? "cdump" : "trace")).getPath();
        case "db_block_size": return "8192";
        case "db_files": return "200";
        case "cluster_database": return "FALSE";
        case "cluster_database_instances": return "1";
        case "audit_trail": return "NONE";
        case "remote_login_passwordfile": return "EXCLUSIVE";
        case "processes": return "150";
        case "sessions": return "248";
        case "open_cursors": return "50";
        case "job_queue_processes": return "1000";
        case "nls_language": return "AMERICAN";
        case "nls_territory": return "AMERICA";
        case "log_archive_format": return "%t_%s_%r.dbf";
        case "instance_number":
        case "thread":
        case "db_recovery_file_dest_size":
        case "sga_target":
        case "sga_max_size":
        case "memory_target":
        case "memory_max_target":
        case "shared_pool_size":
        case "java_pool_size":
        case "large_pool_size":
        case "db_cache_size":
        case "db_block_buffers":
        case "pga_aggregate_target":
            return "0";
        default:
            return "";
        }
    }

    List<String> controlFiles()
    {
        List<String> l = new ArrayList<>();
        for (String s : param("control_files").split(",\\s*"))
            if (!s.trim().isEmpty())
                l.add(s.trim());
        return l;
    }

    int threadNo()
    {
        int t = intOrZero(param("thread"));
        if (t <= 0)
            t = intOrZero(param("instance_number"));
        return t <= 0 ? 1 : t;
    }

    String dbUniqueName()
    {
        return param("db_unique_name");
    }

    /** A parameter value as the instance shows it: items joined by ", ", sizes in bytes, booleans upper case. */
    static String display(List<String> items)
    {
        List<String> out = new ArrayList<>();
        for (String it : items)
        {
            Matcher m = Pattern.compile("(\\d+)([KkMmGg])").matcher(it);
            if (m.matches())
                it = String.valueOf(Long.parseLong(m.group(1)) * unit(m.group(2).charAt(0)));
            else if (it.equalsIgnoreCase("true") || it.equalsIgnoreCase("false"))
                it = it.toUpperCase(Locale.ROOT);
            out.add(it);
        }
        return String.join(", ", out);
    }

    private static long unit(char c)
    {
        switch (Character.toUpperCase(c))
        {
        case 'K': return 1024L;
        case 'M': return 1024L * 1024;
        case 'G': return 1024L * 1024 * 1024;
        case 'T': return 1024L * 1024 * 1024 * 1024;
        default: return 1;
        }
    }

    static int intOrZero(String s)
    {
        try
        {
            return s == null ? 0 : Integer.parseInt(s.trim());
        }
        catch (NumberFormatException e)
        {
            return 0;
        }
    }

    static long longOrZero(String s)
    {
        try
        {
            return s == null ? 0 : Long.parseLong(s.trim());
        }
        catch (NumberFormatException e)
        {
            return 0;
        }
    }

    static String now()
    {
        return new SimpleDateFormat(DbQuery.DATE_FORMAT).format(new Date());
    }

    // ---- connecting ----

    /** One connection: the instance it reaches and who is connected. */
    static final class Session
    {
        final File home;
        final String sid;
        final String user;
        final String role;     // SYSDBA, SYSOPER or null
        final boolean remote;
        String schema;
        boolean closed;
        final int id;
        private static int s_next = 17;

        Session(File home, String sid, String user, String role, boolean remote)
        {
            this.home = home;
            this.sid = sid;
            this.user = user;
            this.role = role;
            this.remote = remote;
            this.schema = user;
            synchronized (Session.class)
            {
                this.id = s_next++;
            }
        }

        boolean privileged()
        {
            return role != null;
        }
    }

    /**
     * Opens a connection. connectId is what followed '@' in the URL (a SID, a net alias, a
     * descriptor or host:port:SID / host:port/service), sidDefault the SID of the session's
     * environment used when connectId is empty.
     */
    public static Connection connect(File home, String connectId, String sidDefault, String user, String password,
                                     String role) throws SQLException
    {
        synchronized (DbServer.class)
        {
            recordClasspath(home);
            String sid = null;
            boolean remote = false;
            String id = connectId == null ? "" : connectId.trim();
            if (id.startsWith("//"))
                id = id.substring(2);
            String service = null;
            if (id.isEmpty())
            {
                sid = sidDefault;
                if (sid == null || sid.isEmpty())
                    throw ora(12162, "TNS:net service name is incorrectly specified");
            }
            else if (id.startsWith("("))
            {
                remote = true;
                String s = descriptorValue(id, "SID");
                if (s != null) sid = s;
                else service = descriptorValue(id, "SERVICE_NAME");
            }
            else if (id.matches("[^:/]+:\\d+:.+"))
            {
                remote = true;
                sid = id.substring(id.lastIndexOf(':') + 1);
            }
            else if (id.matches("[^:/]+(:\\d+)?/.+"))
            {
                remote = true;
                service = id.substring(id.indexOf('/') + 1);
            }
            else
            {
                String desc = tnsEntry(home, id);
                if (desc != null)
                {
                    remote = true;
                    String s = descriptorValue(desc, "SID");
                    if (s != null) sid = s;
                    else service = descriptorValue(desc, "SERVICE_NAME");
                }
                else if (known(home, id))
                    sid = id;
                else
                {
                    service = id;
                    remote = true;
                }
            }
            if (sid == null)
            {
                sid = serviceInstance(home, service);
                if (sid == null)
                {
                    if (!id.startsWith("(") && !id.contains("/") && tnsEntry(home, id) == null)
                    {
                        sid = id;         // a plain name that no instance serves: a local, idle instance
                        remote = false;
                    }
                    else
                        throw ora(12514, "TNS:listener does not currently know of service requested in connect descriptor");
                }
            }
            DbServer d = load(home, sid);
            if (remote && d.level() == IDLE)
                throw ora(12514, "TNS:listener does not currently know of service requested in connect descriptor");
            String r = role == null || role.trim().isEmpty() ? null : role.trim().toUpperCase(Locale.ROOT);
            if (r != null && !r.equals("SYSDBA") && !r.equals("SYSOPER"))
                r = null;
            String u = user == null ? "" : user.trim();
            if (u.startsWith("\"") && u.endsWith("\"") && u.length() > 1)
                u = u.substring(1, u.length() - 1);
            else
                u = u.toUpperCase(Locale.ROOT);
            d.authenticate(u, password, r, remote);
            Session s = new Session(home, sid, u.isEmpty() || u.equals("/") ? "SYS" : r != null ? "SYS" : u, r, remote);
            return DbJdbc.connection(s);
        }
    }

    /**
     * Records where the stand-in server's classes are ($ORACLE_HOME/standin/classpath), so that the
     * home's command-line client (bin/sqlplus) can run them.
     */
    private static void recordClasspath(File home)
    {
        try
        {
            java.security.CodeSource cs = DbServer.class.getProtectionDomain().getCodeSource();
            if (cs == null)
                return;
            String path = new File(cs.getLocation().toURI()).getPath();
            File f = new File(home, "standin/classpath");
            if (!f.isFile() || !new String(Files.readAllBytes(f.toPath()), StandardCharsets.UTF_8).trim().equals(path))
                DbFiles.writeText(f, path + "\n");
        }
        catch (IOException | java.net.URISyntaxException | SecurityException e)
        {
            // without the record the home's client cannot start; the server itself is unaffected
        }
    }

    private static boolean known(File home, String sid)
    {
        return new File(home, "standin/db/" + sid + ".state").isFile() || new File(home, "dbs/init" + sid + ".ora").isFile()
            || new File(home, "dbs/spfile" + sid + ".ora").isFile() || new File(home, "dbs/orapw" + sid).isFile();
    }

    private static String descriptorValue(String desc, String key)
    {
        Matcher m = Pattern.compile("(?i)\\(\\s*" + key + "\\s*=\\s*([^)\\s]+)\\s*\\)").matcher(desc);
        return m.find() ? m.group(1) : null;
    }

    /** The descriptor of a net alias in the home's tnsnames.ora (TNS_ADMIN first), or null. */
    static String tnsEntry(File home, String alias)
    {
        String admin = System.getenv("TNS_ADMIN");
        File f = new File(admin != null && !admin.isEmpty() ? new File(admin) : new File(home, "network/admin"),
                          "tnsnames.ora");
        if (!f.isFile())
            return null;
        String text;
        try
        {
            text = new String(Files.readAllBytes(f.toPath()), StandardCharsets.UTF_8);
        }
        catch (IOException e)
        {
            return null;
        }
        StringBuilder clean = new StringBuilder();
        for (String line : text.split("\n"))
            if (!line.trim().startsWith("#"))
                clean.append(line).append('\n');
        text = clean.toString();
        Matcher m = Pattern.compile("(?m)^([\\w.,\\- ]+?)\\s*=\\s*\\(").matcher(text);
        while (m.find())
        {
            boolean hit = false;
            for (String a : m.group(1).split(","))
            {
                String name = a.trim();
                if (name.equalsIgnoreCase(alias) || name.toUpperCase(Locale.ROOT).startsWith(alias.toUpperCase(Locale.ROOT) + "."))
                    hit = true;
            }
            if (!hit)
                continue;
            int depth = 0, i = m.end() - 1;
            for (int j = i; j < text.length(); j++)
            {
                char c = text.charAt(j);
                if (c == '(') depth++;
                else if (c == ')' && --depth == 0)
                    return text.substring(i, j + 1);
            }
        }
        return null;
    }

    /** The SID of a started instance of this home that serves the service, or null. */
    static String serviceInstance(File home, String service)
    {
        if (service == null)
            return null;
        String want = service.toUpperCase(Locale.ROOT);
        String[] names = new File(home, "standin/db").list();
        if (names == null)
            return null;
        Arrays.sort(names);
        for (String n : names)
        {
            if (!n.endsWith(".state"))
                continue;
            DbServer d = load(home, n.substring(0, n.length() - 6));
            if (d.level() == IDLE)
                continue;
            Set<String> svc = new LinkedHashSet<>();
            for (String s : d.param("service_names").split(",\\s*"))
                svc.add(s.trim().toUpperCase(Locale.ROOT));
            svc.add(d.dbUniqueName().toUpperCase(Locale.ROOT));
            svc.add(d.param("db_name").toUpperCase(Locale.ROOT));
            for (String s : svc)
                if (!s.isEmpty() && (s.equals(want) || s.startsWith(want + ".") || want.startsWith(s + ".")))
                    return d.m_sid;
        }
        return null;
    }

    private void authenticate(String user, String password, String role, boolean remote) throws SQLException
    {
        if (role != null)
        {
            if (user.isEmpty() || user.equals("/"))
            {
                if (remote)
                    throw ora(1031, "insufficient privileges");
                return;                                   // operating system authentication
            }
            Map<String, String> pw = DbFiles.readPasswordFile(passwordFile());
            Map<String, String> u = level() == OPEN ? m_db.find("USER", "USERNAME", user) : null;
            if (pw != null && pw.containsKey(user))
            {
                if (!pw.get(user).equals(DbFiles.hash(password)))
                    throw ora(1017, "invalid username/password; logon denied");
                return;
            }
            if (u != null)
            {
                if (!DbFiles.hash(password).equals(u.get("PASSWORD")))
                    throw ora(1017, "invalid username/password; logon denied");
                if (!user.equals("SYS"))
                    throw ora(1031, "insufficient privileges");
                return;
            }
            if (pw != null || remote)
                throw ora(pw == null ? 1031 : 1017, pw == null ? "insufficient privileges" : "invalid username/password; logon denied");
            return;                                       // no password file: operating system authentication
        }
        if (level() == IDLE)
            throw ora(1034, "database instance not available", 27101, "shared memory realm does not exist");
        if (level() < OPEN)
            throw ora(1033, "initialization or shutdown in progress");
        Map<String, String> u = m_db.find("USER", "USERNAME", user);
        if (u == null || !DbFiles.hash(password).equals(u.get("PASSWORD")))
            throw ora(1017, "invalid username/password; logon denied");
        if (user.equals("SYS"))                           // known only once the password is checked
            throw ora(28009, "connection as SYS should be as SYSDBA or SYSOPER");
        String st = u.getOrDefault("ACCOUNT_STATUS", "OPEN");
        if (st.contains("LOCKED"))
            throw ora(28000, "the account is locked");
        if (st.contains("EXPIRED"))
            throw ora(28001, "the password has expired");
        if ("YES".equals(inst().get("RESTRICTED")) && !user.equals("SYSTEM"))
            throw ora(1035, "instance only available to users with RESTRICTED SESSION privilege");
    }

    File passwordFile()
    {
        return new File(dbsDir(), "orapw" + m_sid);
    }

    // ---- running statements ----

    /** Runs one statement of a session: a query's result, or null. */
    static DbQuery.Result execute(Session s, String sql, List<String> binds) throws SQLException
    {
        synchronized (DbServer.class)
        {
            if (s.closed)
                throw ora(1012, "not logged on");
            DbServer d = load(s.home, s.sid);
            try
            {
                return d.run(s, sql, binds);
            }
            finally
            {
                if (d.m_changed)
                    d.save();
            }
        }
    }

    private static String clean(String sql)
    {
        String s = sql == null ? "" : sql.trim();
        while (true)
        {
            if (s.startsWith("--"))
            {
                int nl = s.indexOf('\n');
                s = nl < 0 ? "" : s.substring(nl + 1).trim();
            }
            else if (s.startsWith("/*"))
            {
                int e = s.indexOf("*/");
                s = e < 0 ? "" : s.substring(e + 2).trim();
            }
            else
                break;
        }
        if (s.endsWith("/") && (s.length() == 1 || Character.isWhitespace(s.charAt(s.length() - 2))))
            s = s.substring(0, s.length() - 1).trim();
        boolean plsql = s.matches("(?is)^(begin|declare)\\b.*");
        if (!plsql)
            while (s.endsWith(";"))
                s = s.substring(0, s.length() - 1).trim();
        return s;
    }

    private DbQuery.Result run(Session s, String sql, List<String> binds) throws SQLException
    {
        String st = clean(sql);
        if (st.isEmpty())
            return null;
        // Outside queries, bind values are pasted into the statement text as quoted string
        // literals, so every bound value, numbers included, arrives as text and a null as NULL. A
        // real server receives binds apart from the statement text and keeps their types.
        if (binds != null && !binds.isEmpty() && !st.matches("(?is)^(select|with)\\b.*"))
            st = bindText(st, binds);
        Lex x = new Lex(st);
        String w0 = x.word(0), w1 = x.word(1);
        switch (w0)
        {
        case "STARTUP":
            requireSysdba(s);
            startup(x);
            return null;
        case "SHUTDOWN":
            requireSysdba(s);
            shutdown(x);
            return null;
        case "CREATE":
            if (w1.equals("SPFILE") || w1.equals("PFILE"))
            {
                createParameterFile(x);
                return null;
            }
            break;
        default:
            break;
        }
        if (level() == IDLE)
            throw ora(1034, "database instance not available", 27101, "shared memory realm does not exist");
        switch (w0)
        {
        case "SELECT":
        case "WITH":
        case "(":
            return DbQuery.run(st, binds, new DbViews(this, s), s.user);
        case "CREATE":
            create(s, x, st);
            return null;
        case "ALTER":
            alter(s, x, st);
            return null;
        case "DROP":
            drop(s, x, st);
            return null;
        case "GRANT":
        case "REVOKE":
            grant(x, w0.equals("GRANT"));
            return null;
        case "AUDIT":
        case "NOAUDIT":
            audit(x, w0.equals("AUDIT"));
            return null;
        case "BEGIN":
        case "DECLARE":
        case "EXEC":
        case "EXECUTE":
        case "CALL":
            plsql(s, st);
            return null;
        // COMMIT, ROLLBACK, SAVEPOINT, SET, LOCK, ANALYZE, COMMENT and TRUNCATE succeed here with
        // no effect, and unlike statements that reach record(st) they are not logged. A real
        // server commits or rolls back work, takes locks, gathers statistics, stores comments and
        // empties tables.
        case "COMMIT":
        case "ROLLBACK":
        case "SAVEPOINT":
        case "SET":
        case "LOCK":
        case "ANALYZE":
        case "COMMENT":
        case "TRUNCATE":
            return null;
        default:
            record(st);
            return null;
        }
    }

    private static String bindText(String st, List<String> binds)
    {
        StringBuilder b = new StringBuilder();
        int i = 0;
        char q = 0;
        for (char c : st.toCharArray())
        {
            if (q != 0) { if (c == q) q = 0; b.append(c); }
            else if (c == '\'' || c == '"') { q = c; b.append(c); }
            else if (c == '?' && i < binds.size())
            {
                String v = binds.get(i++);
                b.append(v == null ? "NULL" : "'" + v.replace("'", "''") + "'");
            }
            else b.append(c);
        }
        return b.toString();
    }

    /** Records a statement that the stand-in does not act on. */
    private void record(String st)
    {
        try
        {
            File f = new File(m_home, "standin/db/" + m_sid + ".log");
            f.getParentFile().mkdirs();
            Files.write(f.toPath(), (now() + " " + st.replace('\n', ' ') + "\n").getBytes(StandardCharsets.UTF_8),
                        StandardOpenOption.CREATE, StandardOpenOption.APPEND);
        }
        catch (IOException e)
        {
            // the record is only a trace of what was sent
        }
    }

    private void alert(String msg)
    {
        String dest = param("diagnostic_dest");
        String uniq = dbUniqueName().isEmpty() ? m_sid : dbUniqueName();
        File f = new File(dest, "diag/rdbms/" + uniq.toLowerCase(Locale.ROOT) + "/" + m_sid + "/alert/log.xml");
        try
        {
            f.getParentFile().mkdirs();
            String text = "<msg time='" + now() + "' org_id='standin' comp_id='rdbms' host_id='" + hostName()
                + "' type='NOTIFICATION'>\n <txt>" + msg.replace("&", "&amp;").replace("<", "&lt;") + "\n </txt>\n</msg>\n";
            Files.write(f.toPath(), text.getBytes(StandardCharsets.UTF_8), StandardOpenOption.CREATE,
                        StandardOpenOption.APPEND);
        }
        catch (IOException e)
        {
            // the alert log is only a trace
        }
    }

    static String hostName()
    {
        try
        {
            return java.net.InetAddress.getLocalHost().getHostName();
        }
        catch (IOException e)
        {
            return "localhost";
        }
    }

    private void requireSysdba(Session s) throws SQLException
    {
        if (!s.privileged())
            throw ora(1031, "insufficient privileges");
    }

    private void require(int lvl) throws SQLException
    {
        if (level() < lvl)
        {
            if (lvl == OPEN)
                throw ora(1109, "database not open");
            throw ora(1507, "database not mounted");
        }
    }

    // ---- startup and shutdown ----

    private void startup(Lex x) throws SQLException
    {
        x.pos = 1;
        String pfile = null, target = "OPEN";
        boolean restrict = false, force = false, upgrade = false;
        while (x.more())
        {
            if (x.accept("PFILE"))
            {
                x.accept("=");
                pfile = x.next();
            }
            else if (x.accept("NOMOUNT")) target = "NOMOUNT";
            else if (x.accept("MOUNT")) target = "MOUNT";
            else if (x.accept("OPEN")) target = "OPEN";
            else if (x.accept("RESTRICT")) restrict = true;
            else if (x.accept("FORCE")) force = true;
            else if (x.accept("UPGRADE") || x.accept("MIGRATE")) upgrade = true;
            else x.next();
        }
        if (level() != IDLE)
        {
            if (!force)
                throw ora(1081, "cannot start an already-running instance - shut it down first");
            shutdownNow("ABORT");
        }
        // parameters: the named pfile, else spfile<SID>.ora, spfile.ora, init<SID>.ora in dbs/
        File file;
        boolean sp = false;
        if (pfile != null)
            file = file(pfile);
        else
        {
            File[] candidates = {new File(dbsDir(), "spfile" + m_sid + ".ora"), new File(dbsDir(), "spfile.ora"),
                                 new File(dbsDir(), "init" + m_sid + ".ora")};
            file = null;
            for (int i = 0; i < candidates.length && file == null; i++)
                if (candidates[i].isFile())
                {
                    file = candidates[i];
                    sp = i < 2;
                }
            if (file == null)
                throw ora(1078, "failure in processing system parameters",
                          "LRM-00109: could not open parameter file '" + new File(dbsDir(), "init" + m_sid + ".ora") + "'");
        }
        List<DbFiles.Param> entries = DbFiles.readParams(file);
        if (entries == null)
            throw ora(1078, "failure in processing system parameters",
                          "LRM-00109: could not open parameter file '" + file + "'");
        String spfile = sp ? file.getAbsolutePath() : "";
        Map<String, String> values = new LinkedHashMap<>();
        Set<String> own = new LinkedHashSet<>();
        for (DbFiles.Param p : entries)
        {
            if (p.name().equals("spfile"))
            {
                List<String> it = DbFiles.items(p.value());
                File spf = file(it.isEmpty() ? p.value() : it.get(0));
                List<DbFiles.Param> more = DbFiles.readParams(spf);
                if (more == null)
                    throw ora(1078, "failure in processing system parameters", 1565,
                              "error in identifying file '" + spf + "'");
                spfile = spf.getAbsolutePath();
                applyParams(values, own, more);
            }
            else
                applyParams(values, own, List.of(p));
        }
        if (!"asm".equalsIgnoreCase(values.get("instance_type")) && (!values.containsKey("db_name") || values.get("db_name").isEmpty()))
            throw ora(1078, "failure in processing system parameters", 1506, "missing or illegal database name");
        m_inst.clear();
        Map<String, String> in = m_inst.add("INSTANCE", "STATUS", "STARTED", "VERSION", homeVersion(m_home),
                                            "PFILE", spfile.isEmpty() ? file.getAbsolutePath() : "", "SPFILE", spfile,
                                            "STARTUP_TIME", now(), "RESTRICTED", restrict ? "YES" : "NO",
                                            "UPGRADE", upgrade ? "TRUE" : "FALSE");
        for (Map.Entry<String, String> e : values.entrySet())
            m_inst.add("PARAM", "NAME", e.getKey(), "VALUE", e.getValue());
        changed();
        alert("Starting instance " + m_sid + " version " + in.get("VERSION"));
        try
        {
            Files.write(new File(dbsDir(), "hc_" + m_sid + ".dat").toPath(), new byte[0]);
        }
        catch (IOException e)
        {
            // the health check file is only a marker
        }
        if (!target.equals("NOMOUNT"))
        {
            mount();
            if (target.equals("OPEN"))
                open(false, upgrade);
        }
    }

    /** Applies parameter file entries for this instance; an entry for all does not replace one for this SID. */
    private void applyParams(Map<String, String> values, Set<String> own, List<DbFiles.Param> entries)
    {
        for (DbFiles.Param p : entries)
        {
            boolean all = p.sid() == null || p.sid().equals("*");
            if (!all && !p.sid().equalsIgnoreCase(m_sid) || all && own.contains(p.name()))
                continue;
            values.put(p.name(), display(DbFiles.items(p.value())));
            if (!all)
                own.add(p.name());
        }
    }

    private void mount() throws SQLException
    {
        List<String> cfs = controlFiles();
        for (String cf : cfs)
            if (!file(cf).isFile())
                throw ora(205, "error in identifying control file, check alert log for more info");
        loadControl(file(cfs.get(0)));
        Map<String, String> d = db();
        if (d == null)
            throw ora(205, "error in identifying control file, check alert log for more info");
        if (!d.get("NAME").equalsIgnoreCase(param("db_name")))
        {
            String name = d.get("NAME");
            m_db = new DbFiles.Tables();
            throw ora(1103, "database name '" + name + "' in control file is not '" + param("db_name").toUpperCase(Locale.ROOT) + "'");
        }
        inst().put("STATUS", "MOUNTED");
        touch(new File(dbsDir(), "lk" + dbUniqueName().toUpperCase(Locale.ROOT)));
        changed();
        alert("Successful mount of database " + d.get("NAME"));
    }

    private void open(boolean resetlogs, boolean upgrade) throws SQLException
    {
        Map<String, String> d = db();
        if ("YES".equals(d.get("RESETLOGS")) && !resetlogs)
            throw ora(1589, "must use RESETLOGS or NORESETLOGS option for database open");
        if (resetlogs && !"YES".equals(d.get("RESETLOGS")))
            throw ora(1139, "RESETLOGS option only valid after an incomplete database recovery");
        for (Map<String, String> df : m_db.of("DATAFILE"))
            if (!file(df.get("NAME")).isFile())
                throw ora(1157, "cannot identify/lock data file " + df.get("FILE#") + " - see DBWR trace file",
                          1110, "data file " + df.get("FILE#") + ": '" + df.get("NAME") + "'");
        int t = threadNo();
        Map<String, String> th = m_db.find("THREAD", "THREAD#", String.valueOf(t));
        if (th != null && "DISABLED".equals(th.get("ENABLED")))
            throw ora(1618, "redo thread " + t + " is not enabled - cannot mount");
        if (th == null && !m_db.of("THREAD").isEmpty())
            throw ora(1618, "redo thread " + t + " is not enabled - cannot mount");
        loadDict();
        String undo = param("undo_tablespace");
        Map<String, String> uts = tablespace(undo.toUpperCase(Locale.ROOT));
        if (!undo.isEmpty() && "AUTO".equalsIgnoreCase(param("undo_management")) && (uts == null || !"UNDO".equals(uts.get("CONTENTS"))))
            throw ora(30012, "undo tablespace '" + undo + "' does not exist or of wrong type");
        if (!upgrade)
        {
            Map<String, String> cat = m_db.find("REGISTRY", "COMP_ID", "CATPROC");
            if (cat != null && compareVersion(cat.get("VERSION"), version()) < 0)
            {
                shutdownNow("ABORT");
                throw ora(1092, "instance terminated. Disconnection forced", 39700,
                          "database must be opened with UPGRADE option");
            }
        }
        if (resetlogs)
        {
            d.remove("RESETLOGS");
            d.put("RESETLOGS_TIME", now());
            Set<String> seen = new LinkedHashSet<>();
            for (Map<String, String> lg : m_db.of("LOG"))
            {
                boolean first = seen.add(lg.get("THREAD#"));
                lg.put("STATUS", first ? "CURRENT" : "UNUSED");
                lg.put("SEQUENCE#", first ? "1" : "0");
                for (Map<String, String> m : m_db.of("LOGFILE"))
                    if (m.get("GROUP#").equals(lg.get("GROUP#")))
                        createPlainFile(m.get("MEMBER"), "online redo log", true);
            }
        }
        if (th != null)
        {
            th.put("STATUS", "OPEN");
            th.put("INSTANCE", param("instance_name"));
        }
        inst().put("STATUS", "OPEN");
        inst().put("UPGRADE", upgrade ? "TRUE" : "FALSE");
        for (String rbs : DbFiles.items(param("rollback_segments")))
        {
            Map<String, String> r = m_db.find("ROLLBACK", "SEGMENT_NAME", rbs);
            if (r != null)
            {
                r.put("STATUS", "ONLINE");
                r.put("INSTANCE_NUM", String.valueOf(Math.max(1, intOrZero(param("instance_number")))));
            }
        }
        changed();
        alert("Completed: ALTER DATABASE OPEN" + (upgrade ? " MIGRATE" : ""));
    }

    static int compareVersion(String a, String b)
    {
        String[] x = (a == null ? "" : a).split("\\."), y = (b == null ? "" : b).split("\\.");
        for (int i = 0; i < 2; i++)
        {
            int c = Integer.compare(i < x.length ? intOrZero(x[i]) : 0, i < y.length ? intOrZero(y[i]) : 0);
            if (c != 0)
                return c;
        }
        return 0;
    }

    private void shutdown(Lex x) throws SQLException
    {
        if (level() == IDLE)
            throw ora(1034, "database instance not available", 27101, "shared memory realm does not exist");
        // Every mode, NORMAL and TRANSACTIONAL included, ends the instance at once here, whatever
        // other sessions are connected. A real server's SHUTDOWN NORMAL waits for users to
        // disconnect, and TRANSACTIONAL waits for open transactions to end.
        shutdownNow(x.word(1).isEmpty() ? "NORMAL" : x.word(1));
    }

    private void shutdownNow(String how) throws SQLException
    {
        if (level() >= MOUNTED && !how.equals("ABORT") && db() != null)
        {
            Map<String, String> th = m_db.find("THREAD", "THREAD#", String.valueOf(threadNo()));
            if (th != null)
                th.put("STATUS", "CLOSED");
            save();
        }
        if (level() != IDLE)
            alert("Instance shutdown complete (" + how.toLowerCase(Locale.ROOT) + ")");
        m_inst.clear();
        m_inst.add("INSTANCE", "STATUS", "IDLE");
        m_db = new DbFiles.Tables();
        changed();
    }

    // ---- files ----

    private static void touch(File f)
    {
        try
        {
            if (!f.exists())
            {
                f.getAbsoluteFile().getParentFile().mkdirs();
                f.createNewFile();
            }
        }
        catch (IOException e)
        {
            // a marker file only
        }
    }

    private void createPlainFile(String path, String what, boolean reuse) throws SQLException
    {
        File f = file(path);
        if (f.exists() && !reuse)
            throw ora(1119, "error in creating database file '" + path + "'", 27038, "created file already exists");
        try
        {
            DbFiles.writeText(f, "# Stand-in " + what + "\n");
        }
        catch (IOException e)
        {
            throw ora(1119, "error in creating database file '" + path + "'", 27040,
                      "file create error, unable to create file");
        }
    }

    private static final SecureRandom RANDOM = new SecureRandom();

    private static String randomTag()
    {
        String chars = "abcdefghijklmnopqrstuvwxyz0123456789";
        StringBuilder b = new StringBuilder();
        for (int i = 0; i < 8; i++)
            b.append(chars.charAt(RANDOM.nextInt(chars.length())));
        return b.toString();
    }

    /** A file name that the server makes itself (server-managed files) under a destination parameter. */
    private String omfName(String kind, String tag) throws SQLException
    {
        String dest = param(kind.equals("onlinelog") && !param("db_create_online_log_dest_1").isEmpty()
                            ? "db_create_online_log_dest_1" : "db_create_file_dest");
        if (dest.isEmpty())
            throw ora(2236, "invalid file name");
        String ext = kind.equals("datafile") ? ".dbf" : kind.equals("tempfile") ? ".tmp"
                   : kind.equals("controlfile") ? ".ctl" : ".log";
        String dir = kind.equals("tempfile") ? "datafile" : kind;
        return new File(dest, dbUniqueName().toUpperCase(Locale.ROOT) + "/" + dir + "/o1_mf_"
                        + (tag == null ? "" : tag.toLowerCase(Locale.ROOT) + "_") + randomTag() + "_" + ext).getPath();
    }

    /** Server-named files, and all disk-group files, go when the database drops them. */
    private static boolean isOmf(String path)
    {
        return path.startsWith("+") || new File(path).getName().startsWith("o1_mf_");
    }

    private void delete(String path)
    {
        if (path != null)
            file(path).delete();
    }

    // ---- DDL lexer ----

    /** Tokens of a statement: 'text (string literal), "text (quoted identifier), words, punctuation. */
    static final class Lex
    {
        final List<String> tokens = new ArrayList<>();
        int pos;

        Lex(String s)
        {
            int i = 0, n = s.length();
            while (i < n)
            {
                char c = s.charAt(i);
                if (Character.isWhitespace(c)) { i++; continue; }
                if (c == '\'' || c == '"')
                {
                    StringBuilder b = new StringBuilder().append(c);
                    i++;
                    while (i < n)
                    {
                        char d = s.charAt(i++);
                        if (d == c)
                        {
                            if (i < n && s.charAt(i) == c) { b.append(c); i++; }
                            else break;
                        }
                        else b.append(d);
                    }
                    tokens.add(b.toString());
                    continue;
                }
                if ("(),=;".indexOf(c) >= 0)
                {
                    tokens.add(String.valueOf(c));
                    i++;
                    continue;
                }
                int st = i;
                while (i < n && !Character.isWhitespace(s.charAt(i)) && "(),=;'\"".indexOf(s.charAt(i)) < 0)
                    i++;
                tokens.add(s.substring(st, i));
            }
        }

        boolean more() { return pos < tokens.size(); }

        String peek() { return pos < tokens.size() ? tokens.get(pos) : ""; }

        /** The i-th token upper-cased (words only; "" for others or past the end). */
        String word(int i)
        {
            if (i >= tokens.size())
                return "";
            String s = tokens.get(i);
            return s.startsWith("'") || s.startsWith("\"") ? "" : s.toUpperCase(Locale.ROOT);
        }

        boolean is(String w) { return pos < tokens.size() && word(pos).equals(w) || pos < tokens.size() && tokens.get(pos).equals(w) && "(),=;".contains(w); }

        boolean accept(String... words)
        {
            for (int i = 0; i < words.length; i++)
            {
                String tok = pos + i < tokens.size() ? tokens.get(pos + i) : "";
                String u = tok.startsWith("'") || tok.startsWith("\"") ? "" : tok.toUpperCase(Locale.ROOT);
                if (!u.equals(words[i]))
                    return false;
            }
            pos += words.length;
            return true;
        }

        void expect(String w) throws SQLException
        {
            if (!accept(w))
                throw ora(905, "missing keyword");
        }

        /** The next token's value: literals without their quotes. */
        String next()
        {
            if (pos >= tokens.size())
                return "";
            String s = tokens.get(pos++);
            return s.startsWith("'") || s.startsWith("\"") ? s.substring(1) : s;
        }

        boolean isString() { return pos < tokens.size() && tokens.get(pos).startsWith("'"); }

        /** An object name: quoted keeps its case, plain is upper-cased; a schema prefix is dropped. */
        String name()
        {
            if (pos >= tokens.size())
                return "";
            String s = tokens.get(pos++);
            if (s.startsWith("\""))
                return s.substring(1);
            if (s.startsWith("'"))
                return s.substring(1);
            String u = s.toUpperCase(Locale.ROOT);
            return u;
        }

        /** A size such as 300M, 10240K or 8192. */
        long size()
        {
            String s = next().toUpperCase(Locale.ROOT);
            Matcher m = Pattern.compile("(\\d+)([KMGT]?)").matcher(s);
            if (!m.matches())
                return 0;
            long v = Long.parseLong(m.group(1));
            String u = m.group(2);
            if (u.isEmpty() && pos < tokens.size() && word(pos).matches("[KMGT]"))
                u = next().toUpperCase(Locale.ROOT);
            return u.isEmpty() ? v : v * unit(u.charAt(0));
        }
    }

    /** A file specification: names, size and autoextend settings. */
    static final class Spec
    {
        final List<String> names = new ArrayList<>();
        long size;
        boolean reuse;
        boolean autoextend;
        long next;
        long max;           // -1 unlimited
        Integer group;
        Integer thread;
    }

    private Spec spec(Lex x)
    {
        Spec sp = new Spec();
        if (x.accept("GROUP"))
            sp.group = (int) x.size();
        if (x.is("("))
        {
            x.pos++;
            while (x.more() && !x.is(")"))
            {
                if (x.is(","))
                    x.pos++;
                else
                    sp.names.add(x.next());
            }
            x.accept(")");
        }
        else if (x.isString())
            sp.names.add(x.next());
        while (x.more())
        {
            if (x.accept("SIZE")) sp.size = x.size();
            else if (x.accept("REUSE")) sp.reuse = true;
            else if (x.accept("AUTOEXTEND", "OFF")) sp.autoextend = false;
            else if (x.accept("AUTOEXTEND", "ON"))
            {
                sp.autoextend = true;
                while (true)
                {
                    if (x.accept("NEXT")) sp.next = x.size();
                    else if (x.accept("MAXSIZE", "UNLIMITED")) sp.max = -1;
                    else if (x.accept("MAXSIZE")) sp.max = x.size();
                    else break;
                }
            }
            else if (x.accept("BLOCKSIZE")) x.size();
            else break;
        }
        return sp;
    }

    private List<Spec> specs(Lex x)
    {
        List<Spec> l = new ArrayList<>();
        do
            l.add(spec(x));
        while (x.accept(","));
        return l;
    }

    // ---- catalog helpers ----

    private int nextNo(String table, String col)
    {
        int max = 0;
        for (Map<String, String> r : m_db.of(table))
            max = Math.max(max, intOrZero(r.get(col)));
        return max + 1;
    }

    Map<String, String> tablespace(String name)
    {
        return m_db.find("TABLESPACE", "NAME", name);
    }

    private Map<String, String> requireTablespace(String name) throws SQLException
    {
        Map<String, String> ts = tablespace(name);
        if (ts == null)
            throw ora(959, "tablespace '" + name + "' does not exist");
        return ts;
    }

    int blockSize(Map<String, String> ts)
    {
        int bs = ts == null ? 0 : intOrZero(ts.get("BLOCK_SIZE"));
        return bs > 0 ? bs : intOrZero(param("db_block_size")) > 0 ? intOrZero(param("db_block_size")) : 8192;
    }

    private Map<String, String> newTablespace(String name, String contents, boolean bigfile, int blockSize)
    {
        return m_db.add("TABLESPACE", "TS#", String.valueOf(m_db.of("TABLESPACE").isEmpty() ? 0 : nextNo("TABLESPACE", "TS#")),
                        "NAME", name, "CONTENTS", contents, "BIGFILE", bigfile ? "YES" : "NO", "BLOCK_SIZE", blockSize,
                        "LOGGING", contents.equals("PERMANENT") ? "LOGGING" : "NOLOGGING", "STATUS", "ONLINE",
                        "EXTENT_MANAGEMENT", "LOCAL", "ALLOCATION_TYPE", contents.equals("TEMPORARY") ? "UNIFORM" : "SYSTEM",
                        "SEGMENT_SPACE_MANAGEMENT", contents.equals("PERMANENT") && !name.equals("SYSTEM") ? "AUTO" : "MANUAL",
                        "INITIAL_EXTENT", 65536, "NEXT_EXTENT", contents.equals("TEMPORARY") ? 1048576 : null,
                        "MIN_EXTENTS", 1, "MAX_EXTENTS", 2147483645, "CREATED", now());
    }

    /** Adds the files of a specification to a tablespace, creating them. */
    private void addFiles(Map<String, String> ts, List<Spec> specs, boolean temp) throws SQLException
    {
        boolean big = "YES".equals(ts.get("BIGFILE"));
        int bs = blockSize(ts);
        String table = temp ? "TEMPFILE" : "DATAFILE";
        for (Spec sp : specs)
        {
            if (sp.names.isEmpty())
                sp.names.add(omfName(temp ? "tempfile" : "datafile", ts.get("NAME")));
            for (String name : sp.names)
            {
                File f = file(name);
                if (m_db.find("DATAFILE", "NAME", name) != null || m_db.find("TEMPFILE", "NAME", name) != null)
                    throw ora(1537, "cannot add file '" + name + "' - file already part of database");
                if (f.exists() && !sp.reuse)
                    throw ora(1119, "error in creating database file '" + name + "'", 27038, "created file already exists");
                long size = sp.size > 0 ? sp.size : 100L * 1024 * 1024;
                long maxBlocks = big ? 4294967293L : 4194302L;
                long max = !sp.autoextend ? 0 : sp.max == -1 || sp.max == 0 ? maxBlocks * bs : sp.max;
                int fileNo = nextNo(table, "FILE#");
                m_db.add(table, "FILE#", fileNo, "NAME", name, "TS#", ts.get("TS#"), "BYTES", size,
                         "AUTOEXTENSIBLE", sp.autoextend ? "YES" : "NO", "MAXBYTES", max,
                         "INCREMENT_BY", sp.autoextend ? Math.max(1, (sp.next > 0 ? sp.next : bs) / bs) : 0,
                         "STATUS", ts.get("NAME").equals("SYSTEM") ? "SYSTEM" : "ONLINE", "USED", 0, "CREATION_TIME", now());
                if (temp)
                    createPlainFile(name, "tempfile", true);
                else
                {
                    try
                    {
                        DbFiles.writeText(f, "# Stand-in datafile\n");
                    }
                    catch (IOException e)
                    {
                        throw ora(1119, "error in creating database file '" + name + "'", 27040,
                                  "file create error, unable to create file");
                    }
                    m_newFiles.add(name);
                }
            }
        }
        changed();
    }

    private void addLogGroup(Spec sp, int thread) throws SQLException
    {
        int g = sp.group != null ? sp.group : nextNo("LOG", "GROUP#");
        if (m_db.find("LOG", "GROUP#", String.valueOf(g)) != null)
            throw ora(1184, "logfile group " + g + " already exists");
        if (sp.names.isEmpty())
        {
            sp.names.add(omfName("onlinelog", "" + g));
            if (!param("db_recovery_file_dest").isEmpty() && param("db_create_online_log_dest_1").isEmpty())
                sp.names.add(new File(param("db_recovery_file_dest"), dbUniqueName().toUpperCase(Locale.ROOT)
                                      + "/onlinelog/o1_mf_" + g + "_" + randomTag() + "_.log").getPath());
        }
        for (String m : sp.names)
        {
            if (m_db.find("LOGFILE", "MEMBER", m) != null)
                throw ora(1577, "cannot add log file '" + m + "' - file already part of database");
            if (file(m).exists() && !sp.reuse)
                throw ora(301, "error in adding log file '" + m + "' - file cannot be created", 27038,
                          "created file already exists");
            createPlainFile(m, "online redo log", true);
            m_db.add("LOGFILE", "GROUP#", g, "MEMBER", m, "TYPE", "ONLINE", "STATUS", "");
        }
        m_db.add("LOG", "GROUP#", g, "THREAD#", thread, "SEQUENCE#", 0, "BYTES", sp.size > 0 ? sp.size : 104857600L,
                 "ARCHIVED", "YES", "STATUS", "UNUSED");
        changed();
    }

    // ---- CREATE ----

    private void create(Session s, Lex x, String st) throws SQLException
    {
        x.pos = 1;
        if (x.accept("DATABASE"))
        {
            requireSysdba(s);
            createDatabase(s, x);
            return;
        }
        if (x.accept("CONTROLFILE"))
        {
            requireSysdba(s);
            createControlfile(x);
            return;
        }
        boolean bigfile = x.accept("BIGFILE");
        if (!bigfile)
            x.accept("SMALLFILE");
        String contents = x.accept("UNDO") ? "UNDO" : x.accept("TEMPORARY") ? "TEMPORARY" : "PERMANENT";
        if (x.accept("TABLESPACE"))
        {
            require(OPEN);
            createTablespace(x, contents, bigfile);
            return;
        }
        x.pos = 1;
        if (x.accept("USER"))
        {
            require(OPEN);
            String name = x.name();
            if (m_db.find("USER", "USERNAME", name) != null || m_db.find("ROLE", "ROLE", name) != null)
                throw ora(1920, "user name '" + name + "' conflicts with another user or role name");
            Map<String, String> u = m_db.add("USER", "USERNAME", name, "USER_ID", nextNo("USER", "USER_ID"),
                                             "ACCOUNT_STATUS", "OPEN",
                                             "DEFAULT_TABLESPACE", prop("DEFAULT_PERMANENT_TABLESPACE", "SYSTEM"),
                                             "TEMPORARY_TABLESPACE", prop("DEFAULT_TEMP_TABLESPACE", "SYSTEM"),
                                             "PROFILE", "DEFAULT", "CREATED", now());
            userClauses(x, u);
            changed();
            return;
        }
        if (x.accept("ROLE"))
        {
            require(OPEN);
            String name = x.name();
            if (m_db.find("ROLE", "ROLE", name) != null || m_db.find("USER", "USERNAME", name) != null)
                throw ora(1921, "role name '" + name + "' conflicts with another user or role name");
            m_db.add("ROLE", "ROLE", name, "PASSWORD_REQUIRED", "NO");
            changed();
            return;
        }
        boolean pub = x.accept("PUBLIC");
        if (x.accept("ROLLBACK", "SEGMENT"))
        {
            require(OPEN);
            String name = x.name();
            if (m_db.find("ROLLBACK", "SEGMENT_NAME", name) != null)
                throw ora(1535, "rollback segment '" + name + "' already exists");
            String tsName = "SYSTEM";
            Map<String, String> r = m_db.add("ROLLBACK", "SEGMENT_NAME", name, "OWNER", pub ? "PUBLIC" : "SYS",
                                             "TABLESPACE_NAME", tsName, "SEGMENT_ID", nextNo("ROLLBACK", "SEGMENT_ID"),
                                             "STATUS", "OFFLINE", "INITIAL_EXTENT", 65536, "NEXT_EXTENT", 65536,
                                             "MIN_EXTENTS", 2, "MAX_EXTENTS", 32765);
            while (x.more())
            {
                if (x.accept("TABLESPACE"))
                    r.put("TABLESPACE_NAME", requireTablespace(x.name()).get("NAME"));
                else if (x.is("STORAGE"))
                    storage(x, r);
                else
                    x.next();
            }
            changed();
            return;
        }
        x.pos = 1;
        x.accept("OR", "REPLACE");
        if (x.accept("DIRECTORY"))
        {
            require(OPEN);
            String name = x.name();
            x.expect("AS");
            String path = x.next();
            // An existing directory of the same name is replaced here even without OR REPLACE. A
            // real server refuses the name as already in use.
            m_db.of("DIRECTORY").removeIf(r -> name.equals(r.get("DIRECTORY_NAME")));
            m_db.add("DIRECTORY", "OWNER", "SYS", "DIRECTORY_NAME", name, "DIRECTORY_PATH", path);
            changed();
            return;
        }
        if (x.accept("PROFILE"))
        {
            require(OPEN);
            String name = x.name();
            profile(x, name);
            return;
        }
        if (object(s, x, true))
            return;
        record(st);
    }

    private String prop(String name, String def)
    {
        Map<String, String> p = m_db.find("PROP", "NAME", name);
        return p == null ? def : p.get("VALUE$");
    }

    private void setProp(String name, String value)
    {
        Map<String, String> p = m_db.find("PROP", "NAME", name);
        if (p == null)
            m_db.add("PROP", "NAME", name, "VALUE$", value);
        else
            p.put("VALUE$", value);
        changed();
    }

    private static final Pattern OBJECT_TYPES = Pattern.compile(
        "(EDITIONABLE |NONEDITIONABLE |FORCE |NOFORCE |PUBLIC |GLOBAL TEMPORARY |AND (?:RESOLVE|COMPILE) )*"
        + "(VIEW|PACKAGE BODY|PACKAGE|PROCEDURE|FUNCTION|SYNONYM|TYPE BODY|TYPE|TRIGGER|TABLE|SEQUENCE|LIBRARY|"
        + "(?:UNIQUE |BITMAP )?INDEX|JAVA (?:SOURCE|CLASS|RESOURCE)|MATERIALIZED VIEW|CONTEXT|OPERATOR|INDEXTYPE|"
        + "DATABASE LINK|CLUSTER|DIMENSION|QUEUE)\\b");

    /** CREATE [OR REPLACE] / ALTER ... COMPILE / DROP of a schema object: kept as a dictionary object. */
    private boolean object(Session s, Lex x, boolean create) throws SQLException
    {
        StringBuilder rest = new StringBuilder();
        for (int i = x.pos; i < x.tokens.size() && i < x.pos + 6; i++)
            rest.append(x.word(i)).append(' ');
        Matcher m = OBJECT_TYPES.matcher(rest.toString());
        if (!m.lookingAt())
            return false;
        require(OPEN);
        String type = m.group(2).replaceAll("^(UNIQUE|BITMAP) ", "");
        if (type.startsWith("JAVA"))
            type = "JAVA " + type.substring(5);
        int words = m.group().trim().split(" +").length;
        x.pos += words;
        if (type.equals("JAVA SOURCE") || type.equals("JAVA CLASS"))
            x.accept("NAMED");
        String full = x.peek().startsWith("\"") ? x.next() : x.next().toUpperCase(Locale.ROOT);
        while (x.peek().startsWith(".") || full.endsWith("."))
            full = full + x.next();
        String owner = s.schema, name = full;
        int dot = full.indexOf('.');
        if (dot > 0)
        {
            owner = full.substring(0, dot).replace("\"", "").toUpperCase(Locale.ROOT);
            name = full.substring(dot + 1).replace("\"", "");
        }
        if (m.group().contains("PUBLIC "))
            owner = "PUBLIC";
        final String o = owner, nm = name, ty = type;
        if (create)
        {
            // An object with the same owner, name and type is replaced even without OR REPLACE,
            // and its body is never checked, so every created object is VALID. A real server
            // refuses a name already in use and marks objects with compile errors invalid.
            m_db.of("OBJECT").removeIf(r -> o.equals(r.get("OWNER")) && nm.equals(r.get("OBJECT_NAME")) && ty.equals(r.get("OBJECT_TYPE")));
            m_db.add("OBJECT", "OWNER", owner, "OBJECT_NAME", name, "OBJECT_TYPE", type, "STATUS", "VALID", "CREATED", now());
        }
        else if (x.accept("COMPILE"))
            for (Map<String, String> r : m_db.of("OBJECT"))
                if (o.equals(r.get("OWNER")) && nm.equals(r.get("OBJECT_NAME")))
                    r.put("STATUS", "VALID");
        changed();
        return true;
    }

    private void createDatabase(Session s, Lex x) throws SQLException
    {
        if (level() != STARTED)
            throw ora(1501, "CREATE DATABASE failed", 1100, "database already mounted");
        String first = x.word(x.pos);
        boolean named = x.more() && (first.isEmpty() || !first.matches("CONTROLFILE|MAXINSTANCES|MAXLOGHISTORY|MAXLOGFILES|"
            + "MAXLOGMEMBERS|MAXDATAFILES|DATAFILE|SYSAUX|LOGFILE|USER|CHARACTER|NATIONAL|SET|EXTENT|DEFAULT|UNDO|BIGFILE|"
            + "SMALLFILE|ARCHIVELOG|NOARCHIVELOG|FORCE"));
        String name = named ? x.name() : param("db_name");
        if (!name.equalsIgnoreCase(param("db_name")))
            throw ora(1501, "CREATE DATABASE failed", 1504, "database name '" + name + "' does not match parameter db_name '"
                      + param("db_name") + "'");
        List<Spec> system = new ArrayList<>(), sysaux = new ArrayList<>(), temp = new ArrayList<>(), undo = new ArrayList<>(),
                   deflt = new ArrayList<>(), logs = new ArrayList<>();
        String tempName = null, undoName = null, defName = null;
        boolean tempBig = false, undoBig = false, defBig = false, defaultBig = false, archivelog = false, cfReuse = false;
        String cs = "US7ASCII", ncs = "AL16UTF16", sysPw = "change_on_install", systemPw = "manager";
        Map<String, String> limits = new LinkedHashMap<>();
        while (x.more())
        {
            boolean big = x.accept("BIGFILE");
            if (!big)
                x.accept("SMALLFILE");
            if (x.accept("CONTROLFILE", "REUSE"))
            {
                cfReuse = true;
                continue;
            }
            String w = x.word(x.pos);
            if (w.matches("MAXINSTANCES|MAXLOGHISTORY|MAXLOGFILES|MAXLOGMEMBERS|MAXDATAFILES"))
            {
                x.pos++;
                limits.put(w, x.next());
            }
            else if (x.accept("DATAFILE")) system.addAll(specs(x));
            else if (x.accept("SYSAUX", "DATAFILE")) sysaux.addAll(specs(x));
            else if (x.accept("DEFAULT", "TEMPORARY", "TABLESPACE"))
            {
                tempName = x.name();
                tempBig = big;
                if (x.accept("TEMPFILE"))
                    temp.addAll(specs(x));
            }
            else if (x.accept("UNDO", "TABLESPACE"))
            {
                undoName = x.name();
                undoBig = big;
                if (x.accept("DATAFILE"))
                    undo.addAll(specs(x));
            }
            else if (x.accept("DEFAULT", "TABLESPACE"))
            {
                defName = x.name();
                defBig = big;
                if (x.accept("DATAFILE"))
                    deflt.addAll(specs(x));
            }
            else if (x.accept("CHARACTER", "SET")) cs = x.next().toUpperCase(Locale.ROOT);
            else if (x.accept("NATIONAL", "CHARACTER", "SET")) ncs = x.next().toUpperCase(Locale.ROOT);
            else if (x.accept("SET", "DEFAULT", "BIGFILE", "TABLESPACE")) defaultBig = true;
            else if (x.accept("SET", "DEFAULT", "SMALLFILE", "TABLESPACE")) defaultBig = false;
            else if (x.accept("LOGFILE")) logs.addAll(specs(x));
            else if (x.accept("USER", "SYS", "IDENTIFIED", "BY")) sysPw = x.next();
            else if (x.accept("USER", "SYSTEM", "IDENTIFIED", "BY")) systemPw = x.next();
            else if (x.accept("ARCHIVELOG")) archivelog = true;
            else x.next();
        }
        // the files must not exist unless reused; nothing is made when one is in the way
        for (List<Spec> l : List.of(system, sysaux, temp, undo, deflt, logs))
            for (Spec sp : l)
                for (String f : sp.names)
                    if (file(f).exists() && !sp.reuse)
                        throw ora(1501, "CREATE DATABASE failed", 1119, "error in creating database file '" + f
                                  + "'\nORA-27038: created file already exists");
        try
        {
            m_db = new DbFiles.Tables();
            List<String> cfs = new ArrayList<>();
            if (isSet("control_files"))
                cfs.addAll(controlFiles());
            else if (!param("db_create_file_dest").isEmpty())
            {
                cfs.add(omfName("controlfile", null));
                if (!param("db_recovery_file_dest").isEmpty())
                    cfs.add(new File(param("db_recovery_file_dest"), dbUniqueName().toUpperCase(Locale.ROOT)
                                     + "/controlfile/o1_mf_" + randomTag() + "_.ctl").getPath());
                setParam("control_files", String.join(", ", cfs));
            }
            else
                cfs.addAll(controlFiles());
            for (String cf : cfs)
                if (file(cf).exists() && !cfReuse)
                    throw ora(1501, "CREATE DATABASE failed", 1119, "error in creating database file '" + cf
                              + "'\nORA-27038: created file already exists");
            m_db.add("DATABASE", "NAME", name.toUpperCase(Locale.ROOT), "DBID", Math.abs(RANDOM.nextInt()),
                     "CREATED", now(), "LOG_MODE", archivelog ? "ARCHIVELOG" : "NOARCHIVELOG", "FLASHBACK_ON", "NO",
                     "FORCE_LOGGING", "NO", "MAXINSTANCES", limits.getOrDefault("MAXINSTANCES", "8"),
                     "MAXLOGFILES", limits.getOrDefault("MAXLOGFILES", "16"),
                     "MAXLOGMEMBERS", limits.getOrDefault("MAXLOGMEMBERS", "3"),
                     "MAXDATAFILES", limits.getOrDefault("MAXDATAFILES", "100"),
                     "MAXLOGHISTORY", limits.getOrDefault("MAXLOGHISTORY", "292"));
            int bs = intOrZero(param("db_block_size")) > 0 ? intOrZero(param("db_block_size")) : 8192;
            addFiles(newTablespace("SYSTEM", "PERMANENT", defaultBig, bs), system.isEmpty() ? List.of(new Spec()) : system, false);
            if (!sysaux.isEmpty() || compareVersion(version(), "10.1") >= 0)
                addFiles(newTablespace("SYSAUX", "PERMANENT", defaultBig, bs), sysaux.isEmpty() ? List.of(new Spec()) : sysaux, false);
            if (undoName != null)
                addFiles(newTablespace(undoName, "UNDO", undoBig || defaultBig, bs), undo.isEmpty() ? List.of(new Spec()) : undo, false);
            if (tempName != null)
                addFiles(newTablespace(tempName, "TEMPORARY", tempBig || defaultBig, bs), temp.isEmpty() ? List.of(new Spec()) : temp, true);
            if (defName != null)
                addFiles(newTablespace(defName, "PERMANENT", defBig || defaultBig, bs), deflt.isEmpty() ? List.of(new Spec()) : deflt, false);
            if (logs.isEmpty())
            {
                Spec a = new Spec(), b = new Spec();
                if (param("db_create_file_dest").isEmpty() && param("db_create_online_log_dest_1").isEmpty())
                {
                    a.names.add(new File(dbsDir(), "log1" + m_sid + ".dbf").getPath());
                    b.names.add(new File(dbsDir(), "log2" + m_sid + ".dbf").getPath());
                    a.reuse = b.reuse = true;
                }
                logs.add(a);
                logs.add(b);
            }
            for (Spec sp : logs)
                addLogGroup(sp, 1);
            m_db.add("THREAD", "THREAD#", 1, "INSTANCE", param("instance_name"), "STATUS", "OPEN", "ENABLED", "PUBLIC");
            Map<String, String> firstLog = m_db.first("LOG");
            firstLog.put("STATUS", "CURRENT");
            firstLog.put("SEQUENCE#", "1");
            firstLog.put("ARCHIVED", "NO");
            // the dictionary
            String temp0 = tempName != null ? tempName : "SYSTEM";
            String perm0 = defName != null ? defName : "SYSTEM";
            // Only these two users, three roles, one rollback segment, a few properties, the
            // DEFAULT profile rows and three services make up the dictionary here. A real CREATE
            // DATABASE builds a full data dictionary with many more objects.
            m_db.add("USER", "USERNAME", "SYS", "USER_ID", 0, "PASSWORD", DbFiles.hash(sysPw), "ACCOUNT_STATUS", "OPEN",
                     "DEFAULT_TABLESPACE", "SYSTEM", "TEMPORARY_TABLESPACE", temp0, "PROFILE", "DEFAULT", "CREATED", now());
            m_db.add("USER", "USERNAME", "SYSTEM", "USER_ID", 5, "PASSWORD", DbFiles.hash(systemPw), "ACCOUNT_STATUS", "OPEN",
                     "DEFAULT_TABLESPACE", "SYSTEM", "TEMPORARY_TABLESPACE", temp0, "PROFILE", "DEFAULT", "CREATED", now());
            for (String role : List.of("CONNECT", "RESOURCE", "DBA"))
                m_db.add("ROLE", "ROLE", role, "PASSWORD_REQUIRED", "NO");
            m_db.add("ROLLBACK", "SEGMENT_NAME", "SYSTEM", "OWNER", "SYS", "TABLESPACE_NAME", "SYSTEM", "SEGMENT_ID", 0,
                     "STATUS", "ONLINE", "INITIAL_EXTENT", 114688, "NEXT_EXTENT", 57344, "MIN_EXTENTS", 1, "MAX_EXTENTS", 32765);
            String domain = param("db_domain");
            String[][] props = {
                {"NLS_CHARACTERSET", cs}, {"NLS_NCHAR_CHARACTERSET", ncs}, {"NLS_LANGUAGE", param("nls_language").toUpperCase(Locale.ROOT)},
                {"NLS_TERRITORY", param("nls_territory").toUpperCase(Locale.ROOT)}, {"NLS_RDBMS_VERSION", version()},
                {"GLOBAL_DB_NAME", (name + (domain.isEmpty() ? "" : "." + domain)).toUpperCase(Locale.ROOT)},
                {"DEFAULT_PERMANENT_TABLESPACE", perm0}, {"DEFAULT_TEMP_TABLESPACE", temp0}, {"DBTIMEZONE", "00:00"},
                {"DEFAULT_TBS_TYPE", defaultBig ? "BIGFILE" : "SMALLFILE"}};
            for (String[] p : props)
                m_db.add("PROP", "NAME", p[0], "VALUE$", p[1]);
            String tz = zoneinfoVersion();
            if (tz != null)
                m_db.add("PROP", "NAME", "DST_PRIMARY_TT_VERSION", "VALUE$", tz);
            for (String[] r : new String[][] {
                    {"FAILED_LOGIN_ATTEMPTS"}, {"PASSWORD_LIFE_TIME"}, {"PASSWORD_REUSE_TIME"}, {"PASSWORD_REUSE_MAX"},
                    {"PASSWORD_VERIFY_FUNCTION"}, {"PASSWORD_LOCK_TIME"}, {"PASSWORD_GRACE_TIME"}, {"SESSIONS_PER_USER"},
                    {"CPU_PER_SESSION"}, {"CONNECT_TIME"}, {"IDLE_TIME"}})
                m_db.add("PROFILE", "PROFILE", "DEFAULT", "RESOURCE_NAME", r[0],
                         "RESOURCE_TYPE", r[0].startsWith("PASSWORD") || r[0].startsWith("FAILED") ? "PASSWORD" : "KERNEL",
                         "LIMIT", r[0].equals("PASSWORD_VERIFY_FUNCTION") ? "NULL" : "UNLIMITED");
            String svc = (dbUniqueName() + (domain.isEmpty() ? "" : "." + domain));
            m_db.add("SERVICE", "SERVICE_ID", 1, "NAME", "SYS$BACKGROUND", "NETWORK_NAME", null);
            m_db.add("SERVICE", "SERVICE_ID", 2, "NAME", "SYS$USERS", "NETWORK_NAME", null);
            m_db.add("SERVICE", "SERVICE_ID", 3, "NAME", svc, "NETWORK_NAME", svc);
            inst().put("STATUS", "OPEN");
            changed();
            save();
            alert("Completed: create database " + name);
        }
        catch (SQLException e)
        {
            if (e.getErrorCode() == 1501)
                throw e;
            throw ora(1501, "CREATE DATABASE failed", e);
        }
    }

    /** The newest time zone file version of the home (oracore/zoneinfo/timezlrg_N.dat), or null. */
    private String zoneinfoVersion()
    {
        String[] names = new File(m_home, "oracore/zoneinfo").list();
        int best = -1;
        if (names != null)
            for (String nm : names)
            {
                Matcher m = Pattern.compile("timez(?:lrg|one)_(\\d+)\\.dat").matcher(nm);
                if (m.matches())
                    best = Math.max(best, Integer.parseInt(m.group(1)));
            }
        return best < 0 ? null : String.valueOf(best);
    }

    private void createControlfile(Lex x) throws SQLException
    {
        if (level() != STARTED)
            throw ora(1503, "CREATE CONTROLFILE failed", 1100, "database already mounted");
        boolean reuse = x.accept("REUSE");
        boolean set = x.accept("SET");
        x.expect("DATABASE");
        String name = x.name();
        List<String> files = new ArrayList<>();
        List<Spec> logs = new ArrayList<>();
        boolean resetlogs = false, archivelog = false;
        Map<String, String> limits = new LinkedHashMap<>();
        String cs = null;
        while (x.more())
        {
            String w = x.word(x.pos);
            if (w.matches("MAXINSTANCES|MAXLOGHISTORY|MAXLOGFILES|MAXLOGMEMBERS|MAXDATAFILES"))
            {
                x.pos++;
                limits.put(w, x.next());
            }
            else if (x.accept("LOGFILE")) logs.addAll(specs(x));
            else if (x.accept("DATAFILE"))
            {
                do
                {
                    Spec sp = spec(x);
                    files.addAll(sp.names);
                }
                while (x.accept(","));
            }
            else if (x.accept("RESETLOGS")) resetlogs = true;
            else if (x.accept("NORESETLOGS")) resetlogs = false;
            else if (x.accept("ARCHIVELOG")) archivelog = true;
            else if (x.accept("NOARCHIVELOG")) archivelog = false;
            else if (x.accept("CHARACTER", "SET")) cs = x.next();
            else x.next();
        }
        DbFiles.Tables t = new DbFiles.Tables();
        String srcName = null, dbid = null;
        for (String f : files)
        {
            DbFiles.Tables h = DbFiles.read(file(f));
            Map<String, String> fr = h.first("FILE");
            if (!file(f).isFile() || fr == null)
                throw ora(1503, "CREATE CONTROLFILE failed", 1565, "error in identifying file '" + f + "'");
            Map<String, String> row = new LinkedHashMap<>(fr);
            row.put("NAME", f);
            t.of("DATAFILE").add(row);
            Map<String, String> ts = h.first("TABLESPACE");
            if (ts != null && t.find("TABLESPACE", "TS#", ts.get("TS#")) == null)
                t.of("TABLESPACE").add(ts);
            Map<String, String> d = h.first("DATABASE");
            if (d != null && srcName == null)
            {
                srcName = d.get("NAME");
                dbid = d.get("DBID");
            }
        }
        if (!set && srcName != null && !srcName.equalsIgnoreCase(name))
            throw ora(1503, "CREATE CONTROLFILE failed", 1161, "database name " + srcName
                      + " in file header does not match given name of " + name);
        if (!name.equalsIgnoreCase(param("db_name")))
            throw ora(1503, "CREATE CONTROLFILE failed", 1504, "database name '" + name
                      + "' does not match parameter db_name '" + param("db_name") + "'");
        List<String> cfs = isSet("control_files") || param("db_create_file_dest").isEmpty() ? controlFiles()
                         : List.of(omfName("controlfile", null));
        for (String cf : cfs)
            if (file(cf).exists() && !reuse)
                throw ora(1503, "CREATE CONTROLFILE failed", 200, "control file could not be created");
        if (!isSet("control_files"))
            setParam("control_files", String.join(", ", cfs));
        m_db = new DbFiles.Tables();
        m_db.add("DATABASE", "NAME", name.toUpperCase(Locale.ROOT), "DBID", set || dbid == null ? Math.abs(RANDOM.nextInt()) : dbid,
                 "CREATED", now(), "LOG_MODE", archivelog ? "ARCHIVELOG" : "NOARCHIVELOG", "FLASHBACK_ON", "NO",
                 "FORCE_LOGGING", "NO", "RESETLOGS", resetlogs ? "YES" : null,
                 "MAXINSTANCES", limits.getOrDefault("MAXINSTANCES", "8"), "MAXLOGFILES", limits.getOrDefault("MAXLOGFILES", "16"),
                 "MAXLOGMEMBERS", limits.getOrDefault("MAXLOGMEMBERS", "3"),
                 "MAXDATAFILES", limits.getOrDefault("MAXDATAFILES", "100"),
                 "MAXLOGHISTORY", limits.getOrDefault("MAXLOGHISTORY", "292"));
        m_db.of("TABLESPACE").addAll(t.of("TABLESPACE"));
        m_db.of("DATAFILE").addAll(t.of("DATAFILE"));
        for (Spec sp : logs)
        {
            sp.reuse = true;
            addLogGroup(sp, 1);
        }
        m_db.add("THREAD", "THREAD#", 1, "INSTANCE", param("instance_name"), "STATUS", "CLOSED", "ENABLED", "PUBLIC");
        if (!m_db.of("LOG").isEmpty())
        {
            m_db.first("LOG").put("STATUS", "CURRENT");
            m_db.first("LOG").put("SEQUENCE#", "1");
        }
        if (cs != null)
            m_db.first("DATABASE").put("CHARACTER_SET", cs);
        inst().put("STATUS", "MOUNTED");
        changed();
        alert("Successful mount of database " + name + " (control file created)");
    }

    private void createTablespace(Lex x, String contents, boolean bigfile) throws SQLException
    {
        String name = x.name();
        if (tablespace(name) != null)
            throw ora(1543, "tablespace '" + name + "' already exists");
        List<Spec> files = new ArrayList<>();
        int bs = 0;
        boolean logging = true;
        String alloc = null, segment = null;
        while (x.more())
        {
            if (x.accept("DATAFILE") || x.accept("TEMPFILE"))
                files.addAll(specs(x));
            else if (x.accept("BLOCKSIZE"))
                bs = (int) x.size();
            else if (x.accept("NOLOGGING"))
                logging = false;
            else if (x.accept("UNIFORM"))
                alloc = "UNIFORM";
            else if (x.accept("AUTOALLOCATE"))
                alloc = "SYSTEM";
            else if (x.accept("SEGMENT", "SPACE", "MANAGEMENT"))
                segment = x.next().toUpperCase(Locale.ROOT);
            else if (x.is("DEFAULT") || x.is("STORAGE"))
                x.next();
            else
                x.next();
        }
        if (files.isEmpty() && param("db_create_file_dest").isEmpty())
            throw ora(2199, "missing DATAFILE/TEMPFILE clause");
        if (files.isEmpty())
            files.add(new Spec());
        Map<String, String> ts = newTablespace(name, contents, bigfile || "BIGFILE".equals(prop("DEFAULT_TBS_TYPE", "")),
                                               bs > 0 ? bs : blockSize(null));
        if (!logging)
            ts.put("LOGGING", "NOLOGGING");
        if (alloc != null)
            ts.put("ALLOCATION_TYPE", alloc);
        if (segment != null)
            ts.put("SEGMENT_SPACE_MANAGEMENT", segment);
        try
        {
            addFiles(ts, files, contents.equals("TEMPORARY"));
        }
        catch (SQLException e)
        {
            m_db.of("TABLESPACE").remove(ts);
            throw e;
        }
    }

    private void userClauses(Lex x, Map<String, String> u) throws SQLException
    {
        while (x.more())
        {
            if (x.accept("IDENTIFIED", "BY", "VALUES"))
                u.put("PASSWORD", "VALUES:" + x.next());
            else if (x.accept("IDENTIFIED", "BY"))
            {
                u.put("PASSWORD", DbFiles.hash(x.next()));
                if (u.getOrDefault("ACCOUNT_STATUS", "").contains("EXPIRED"))
                    u.put("ACCOUNT_STATUS", u.get("ACCOUNT_STATUS").contains("LOCKED") ? "LOCKED" : "OPEN");
            }
            else if (x.accept("IDENTIFIED", "EXTERNALLY") || x.accept("IDENTIFIED", "GLOBALLY"))
                u.put("PASSWORD", "EXTERNAL");
            else if (x.accept("DEFAULT", "TABLESPACE"))
                u.put("DEFAULT_TABLESPACE", requireTablespace(x.name()).get("NAME"));
            else if (x.accept("TEMPORARY", "TABLESPACE"))
                u.put("TEMPORARY_TABLESPACE", requireTablespace(x.name()).get("NAME"));
            else if (x.accept("PROFILE"))
                u.put("PROFILE", x.name());
            else if (x.accept("ACCOUNT", "LOCK"))
                u.put("ACCOUNT_STATUS", u.getOrDefault("ACCOUNT_STATUS", "OPEN").contains("EXPIRED") ? "EXPIRED & LOCKED" : "LOCKED");
            else if (x.accept("ACCOUNT", "UNLOCK"))
                u.put("ACCOUNT_STATUS", u.getOrDefault("ACCOUNT_STATUS", "OPEN").contains("EXPIRED") ? "EXPIRED" : "OPEN");
            else if (x.accept("PASSWORD", "EXPIRE"))
                u.put("ACCOUNT_STATUS", u.getOrDefault("ACCOUNT_STATUS", "OPEN").contains("LOCKED") ? "EXPIRED & LOCKED" : "EXPIRED");
            else
                x.next();
        }
    }

    private void storage(Lex x, Map<String, String> r)
    {
        x.accept("STORAGE");
        if (!x.accept("("))
            return;
        while (x.more() && !x.is(")"))
        {
            if (x.accept("INITIAL")) r.put("INITIAL_EXTENT", String.valueOf(x.size()));
            else if (x.accept("NEXT")) r.put("NEXT_EXTENT", String.valueOf(x.size()));
            else if (x.accept("MINEXTENTS")) r.put("MIN_EXTENTS", x.next());
            else if (x.accept("MAXEXTENTS"))
            {
                String v = x.next();
                r.put("MAX_EXTENTS", v.equalsIgnoreCase("UNLIMITED") ? "32765" : v);
            }
            else x.next();
        }
        x.accept(")");
        changed();
    }

    private void profile(Lex x, String name) throws SQLException
    {
        x.accept("LIMIT");
        while (x.more())
        {
            String res = x.next().toUpperCase(Locale.ROOT);
            String limit = x.next().toUpperCase(Locale.ROOT);
            Map<String, String> r = null;
            for (Map<String, String> p : m_db.of("PROFILE"))
                if (name.equals(p.get("PROFILE")) && res.equals(p.get("RESOURCE_NAME")))
                    r = p;
            // For CREATE PROFILE, an existing profile of that name is merged into rather than
            // refused. A new profile gets rows only for the resources named. A real server lists
            // every resource for a new profile, with DEFAULT for those not given.
            if (r == null)
                r = m_db.add("PROFILE", "PROFILE", name, "RESOURCE_NAME", res,
                             "RESOURCE_TYPE", res.startsWith("PASSWORD") || res.startsWith("FAILED") ? "PASSWORD" : "KERNEL");
            r.put("LIMIT", limit);
        }
        changed();
    }

    // ---- parameter files ----

    private void createParameterFile(Lex x) throws SQLException
    {
        x.pos = 1;
        boolean toSp = x.accept("SPFILE");
        if (!toSp)
            x.expect("PFILE");
        String target = null, source = null;
        if (x.accept("="))
            target = x.next();
        x.expect("FROM");
        boolean memory = x.accept("MEMORY");
        if (!memory)
        {
            x.expect(toSp ? "PFILE" : "SPFILE");
            if (x.accept("="))
                source = x.next();
        }
        File out = file(target != null ? target : new File(dbsDir(), (toSp ? "spfile" : "init") + m_sid + ".ora").getPath());
        List<DbFiles.Param> params;
        if (memory)
        {
            if (level() == IDLE)
                throw ora(1034, "database instance not available");
            params = new ArrayList<>();
            for (Map<String, String> r : m_inst.of("PARAM"))
                params.add(new DbFiles.Param("*", r.get("NAME"), DbFiles.fileValue(Arrays.asList(r.get("VALUE").split(",\\s*")))));
        }
        else
        {
            File in = file(source != null ? source
                               : !toSp && level() != IDLE && !inst().getOrDefault("SPFILE", "").isEmpty() ? inst().get("SPFILE")
                               : new File(dbsDir(), (toSp ? "init" : "spfile") + m_sid + ".ora").getPath());
            params = DbFiles.readParams(in);
            if (params == null)
                throw toSp ? ora(1078, "failure in processing system parameters",
                          "LRM-00109: could not open parameter file '" + in + "'")
                           : ora(27041, "unable to open file", 1565, "error in identifying file '" + in + "'");
        }
        if (toSp && level() != IDLE && out.getAbsolutePath().equals(inst().getOrDefault("SPFILE", "")))
            throw ora(32002, "cannot create SPFILE already being used by the instance");
        List<DbFiles.Param> norm = new ArrayList<>();
        for (DbFiles.Param p : params)
            if (!p.name().equals("spfile"))
                norm.add(new DbFiles.Param(p.sid() == null ? "*" : p.sid(), p.name(),
                                           DbFiles.fileValue(DbFiles.items(p.value()))));
        try
        {
            DbFiles.writeParams(out, toSp ? "Stand-in server parameter file" : "Parameter file created from "
                                + (memory ? "memory" : "the server parameter file"), norm);
        }
        catch (IOException e)
        {
            throw ora(27040, "file create error, unable to create file");
        }
    }

    private List<DbFiles.Param> spfileEntries()
    {
        String sp = inst().getOrDefault("SPFILE", "");
        if (sp.isEmpty())
            return new ArrayList<>();
        List<DbFiles.Param> l = DbFiles.readParams(file(sp));
        return l == null ? new ArrayList<>() : l;
    }

    List<DbFiles.Param> spfileParams()
    {
        return spfileEntries();
    }

    private void writeSpfile(List<DbFiles.Param> entries) throws SQLException
    {
        try
        {
            DbFiles.writeParams(file(inst().get("SPFILE")), "Stand-in server parameter file", entries);
        }
        catch (IOException e)
        {
            throw ora(27040, "file create error, unable to create file");
        }
    }

    // ---- ALTER ----

    private void alter(Session s, Lex x, String st) throws SQLException
    {
        String w1 = x.word(1);
        x.pos = 2;
        switch (w1)
        {
        case "SYSTEM":
            alterSystem(s, x, st);
            return;
        case "DATABASE":
            alterDatabase(s, x, st);
            return;
        case "TABLESPACE":
        {
            require(OPEN);
            Map<String, String> ts = requireTablespace(x.name());
            if (x.accept("ADD", "DATAFILE"))
                addFiles(ts, specs(x), false);
            else if (x.accept("ADD", "TEMPFILE"))
            {
                if (!"TEMPORARY".equals(ts.get("CONTENTS")))
                    throw ora(3217, "invalid option for alter of TEMPORARY TABLESPACE");
                addFiles(ts, specs(x), true);
            }
            else if (x.accept("NOLOGGING")) ts.put("LOGGING", "NOLOGGING");
            else if (x.accept("LOGGING")) ts.put("LOGGING", "LOGGING");
            else if (x.accept("OFFLINE")) ts.put("STATUS", "OFFLINE");
            else if (x.accept("ONLINE")) ts.put("STATUS", "ONLINE");
            else if (x.accept("READ", "ONLY")) ts.put("STATUS", "READ ONLY");
            else if (x.accept("READ", "WRITE")) ts.put("STATUS", "ONLINE");
            else if (x.accept("RENAME", "TO")) ts.put("NAME", x.name());
            else if (x.is("DEFAULT") || x.is("BEGIN") || x.is("END") || x.is("COALESCE"))
                return;
            else
            {
                record(st);
                return;
            }
            changed();
            return;
        }
        case "USER":
        {
            require(OPEN);
            String name = x.name();
            Map<String, String> u = m_db.find("USER", "USERNAME", name);
            if (u == null)
                throw ora(1918, "user '" + name + "' does not exist");
            userClauses(x, u);
            if (name.equals("SYS") && u.get("PASSWORD") != null)
            {
                Map<String, String> pw = DbFiles.readPasswordFile(passwordFile());
                if (pw != null)
                {
                    pw.put("SYS", u.get("PASSWORD"));
                    try
                    {
                        DbFiles.writePasswordFile(passwordFile(), pw);
                    }
                    catch (IOException e)
                    {
                        throw ora(1994, "GRANT failed: password file missing or disabled");
                    }
                }
            }
            changed();
            return;
        }
        case "ROLLBACK":
        {
            require(OPEN);
            x.expect("SEGMENT");
            String name = x.name();
            Map<String, String> r = m_db.find("ROLLBACK", "SEGMENT_NAME", name);
            if (r == null)
                throw ora(1534, "rollback segment '" + name + "' doesn't exist");
            if (x.accept("ONLINE"))
            {
                r.put("STATUS", "ONLINE");
                r.put("INSTANCE_NUM", String.valueOf(Math.max(1, intOrZero(param("instance_number")))));
            }
            else if (x.accept("OFFLINE"))
            {
                if (name.equals("SYSTEM"))
                    throw ora(1598, "rollback segment 'SYSTEM' is not online");
                if (!"ONLINE".equals(r.get("STATUS")))
                    throw ora(1598, "rollback segment '" + name + "' is not online");
                r.put("STATUS", "OFFLINE");
            }
            else if (x.is("STORAGE"))
                storage(x, r);
            changed();
            return;
        }
        case "PROFILE":
        {
            require(OPEN);
            profile(x, x.name());
            return;
        }
        case "SESSION":
            // Only SET CURRENT_SCHEMA has an effect, and the schema is taken as given without
            // checking that such a user exists; a real server reports an unknown schema. Every
            // other ALTER SESSION returns without effect and without being logged, whereas a real
            // server applies it, for NLS settings among others.
            if (x.accept("SET", "CURRENT_SCHEMA"))
            {
                x.accept("=");
                s.schema = x.name();
            }
            return;
        default:
        {
            x.pos = 1;
            if (object(s, x, false))
                return;
            record(st);
        }
        }
    }

    private void alterSystem(Session s, Lex x, String st) throws SQLException
    {
        if (x.accept("SET"))
        {
            while (x.more())
            {
                String name = x.next().toLowerCase(Locale.ROOT);
                x.expect("=");
                List<String> items = new ArrayList<>();
                boolean paren = x.accept("(");
                do
                {
                    if (x.is(")") || !x.more())
                        break;
                    items.add(x.next());
                }
                while (x.accept(","));
                if (paren)
                    x.accept(")");
                String scope = null, sidOpt = null;
                while (x.more())
                {
                    if (x.accept("SCOPE"))
                    {
                        x.accept("=");
                        scope = x.next().toUpperCase(Locale.ROOT);
                    }
                    else if (x.accept("SID"))
                    {
                        x.accept("=");
                        sidOpt = x.next();
                    }
                    else if (x.accept("COMMENT"))
                    {
                        x.accept("=");
                        x.next();
                    }
                    else if (x.accept("DEFERRED") || x.accept("CONTAINER") || x.accept("="))
                        continue;
                    else
                        break;
                }
                setSystem(name, items, scope, sidOpt);
            }
            return;
        }
        if (x.accept("RESET"))
        {
            String name = x.next().toLowerCase(Locale.ROOT);
            String scope = null, sidOpt = "*";
            while (x.more())
            {
                if (x.accept("SCOPE"))
                {
                    x.accept("=");
                    scope = x.next().toUpperCase(Locale.ROOT);
                }
                else if (x.accept("SID"))
                {
                    x.accept("=");
                    sidOpt = x.next();
                }
                else
                    x.next();
            }
            boolean sp = !inst().getOrDefault("SPFILE", "").isEmpty();
            if (scope == null)
                scope = sp ? "BOTH" : "MEMORY";
            if (!scope.equals("MEMORY"))
            {
                if (!sp)
                    throw ora(32001, "write to SPFILE requested but no SPFILE is in use");
                List<DbFiles.Param> entries = spfileEntries();
                final String sidF = sidOpt;
                boolean removed = entries.removeIf(p -> p.name().equals(name)
                    && (sidF.equals("*") ? p.sid() == null || p.sid().equals("*") : sidF.equalsIgnoreCase(p.sid())));
                if (!removed && scope.equals("SPFILE"))
                    throw ora(32010, "cannot find entry to delete in SPFILE");
                writeSpfile(entries);
            }
            if (!scope.equals("SPFILE") && (sidOpt.equals("*") || sidOpt.equalsIgnoreCase(m_sid)))
            {
                m_inst.of("PARAM").removeIf(r -> name.equals(r.get("NAME")));
                changed();
            }
            return;
        }
        if (x.accept("ENABLE", "RESTRICTED", "SESSION"))
        {
            inst().put("RESTRICTED", "YES");
            changed();
            return;
        }
        if (x.accept("DISABLE", "RESTRICTED", "SESSION"))
        {
            inst().put("RESTRICTED", "NO");
            changed();
            return;
        }
        if (x.accept("REGISTER"))
        {
            inst().put("REGISTERED", "YES");
            changed();
            return;
        }
        if (x.accept("SWITCH", "LOGFILE"))
        {
            require(OPEN);
            switchLog(threadNo());
            return;
        }
        if (x.accept("ARCHIVE", "LOG"))
        {
            if (x.accept("THREAD"))
            {
                int t = (int) x.size();
                require(MOUNTED);
                if (x.accept("CURRENT"))
                {
                    require(OPEN);
                    switchLog(t);
                }
                return;
            }
            if (x.accept("CURRENT"))
            {
                require(OPEN);
                if (!"ARCHIVELOG".equals(db().get("LOG_MODE")))
                    throw ora(258, "manual archiving in NOARCHIVELOG mode must identify log");
                for (Map<String, String> th : m_db.of("THREAD"))
                    if ("OPEN".equals(th.get("STATUS")))
                        switchLog(intOrZero(th.get("THREAD#")));
            }
            return;
        }
        // Checkpoints, flushes and KILL or DISCONNECT SESSION return here without effect, so no
        // session is ended. A real server performs each of them.
        if (x.accept("CHECKPOINT") || x.accept("FLUSH") || x.accept("KILL") || x.accept("DISCONNECT"))
            return;
        record(st);
    }

    private void setSystem(String name, List<String> items, String scope, String sidOpt) throws SQLException
    {
        boolean sp = !inst().getOrDefault("SPFILE", "").isEmpty();
        if (scope == null)
            scope = sp ? "BOTH" : "MEMORY";
        if (!scope.equals("MEMORY") && !sp)
            throw ora(32001, "write to SPFILE requested but no SPFILE is in use");
        if (!scope.equals("SPFILE") && STATIC_PARAMS.contains(name))
            throw ora(2095, "specified initialization parameter cannot be modified");
        String sidF = sidOpt == null ? "*" : sidOpt;
        if (!scope.equals("MEMORY"))
        {
            List<DbFiles.Param> entries = spfileEntries();
            entries.removeIf(p -> p.name().equals(name)
                && (sidF.equals("*") ? p.sid() == null || p.sid().equals("*") : sidF.equalsIgnoreCase(p.sid())));
            boolean empty = items.isEmpty() || items.size() == 1 && items.get(0).isEmpty();
            if (!empty)
                entries.add(new DbFiles.Param(sidF, name, DbFiles.fileValue(items)));
            writeSpfile(entries);
        }
        if (!scope.equals("SPFILE") && (sidF.equals("*") || sidF.equalsIgnoreCase(m_sid)))
        {
            if (name.equals("undo_tablespace") && !items.isEmpty() && !items.get(0).isEmpty() && level() == OPEN)
            {
                Map<String, String> ts = tablespace(items.get(0).toUpperCase(Locale.ROOT));
                if (ts == null || !"UNDO".equals(ts.get("CONTENTS")))
                    throw ora(2097, "parameter cannot be modified because specified value is invalid", 30014,
                              "operation only supported in Automatic Undo Management mode");
            }
            setParam(name, display(items));
        }
    }

    private void switchLog(int thread)
    {
        List<Map<String, String>> groups = new ArrayList<>();
        for (Map<String, String> lg : m_db.of("LOG"))
            if (intOrZero(lg.get("THREAD#")) == thread)
                groups.add(lg);
        if (groups.isEmpty())
            return;
        groups.sort((a, b) -> Integer.compare(intOrZero(a.get("GROUP#")), intOrZero(b.get("GROUP#"))));
        int cur = -1, seq = 0;
        for (int i = 0; i < groups.size(); i++)
        {
            seq = Math.max(seq, intOrZero(groups.get(i).get("SEQUENCE#")));
            if ("CURRENT".equals(groups.get(i).get("STATUS")))
                cur = i;
        }
        if (cur >= 0)
        {
            // The group being left is marked archived whatever the log mode, and no archived log
            // file is written. A real server writes an archived copy only in ARCHIVELOG mode and
            // otherwise leaves the flag at NO.
            groups.get(cur).put("STATUS", "INACTIVE");
            groups.get(cur).put("ARCHIVED", "YES");
        }
        Map<String, String> next = groups.get((cur + 1) % groups.size());
        next.put("STATUS", "CURRENT");
        next.put("SEQUENCE#", String.valueOf(seq + 1));
        next.put("ARCHIVED", "NO");
        changed();
    }

    private static final Set<String> DB_KEYWORDS = Set.of(
        "MOUNT", "OPEN", "ARCHIVELOG", "NOARCHIVELOG", "FLASHBACK", "RENAME", "CHARACTER", "NATIONAL", "BACKUP", "DEFAULT",
        "DATAFILE", "TEMPFILE", "ADD", "DROP", "ENABLE", "DISABLE", "CLEAR", "FORCE", "NO", "RECOVER", "CREATE", "CLOSE",
        "DISMOUNT", "SET", "CONVERT", "REGISTER", "COMMIT", "ACTIVATE", "GUARD", "END", "BEGIN");

    private void alterDatabase(Session s, Lex x, String st) throws SQLException
    {
        if (!DB_KEYWORDS.contains(x.word(x.pos)) && DB_KEYWORDS.contains(x.word(x.pos + 1)))
            x.pos++;
        if (x.accept("MOUNT"))
        {
            requireSysdba(s);
            if (level() >= MOUNTED)
                throw ora(1100, "database already mounted");
            mount();
            return;
        }
        if (x.accept("OPEN"))
        {
            requireSysdba(s);
            if (level() == OPEN)
                throw ora(1531, "a database already open by the instance");
            require(MOUNTED);
            boolean resetlogs = x.accept("RESETLOGS");
            x.accept("NORESETLOGS");
            boolean upgrade = x.accept("UPGRADE") || x.accept("MIGRATE");
            open(resetlogs, upgrade);
            return;
        }
        // ALTER DATABASE CLOSE and DISMOUNT are only logged here and leave the instance's status
        // as it was. A real server closes or dismounts the database.
        if (x.accept("CLOSE") || x.accept("DISMOUNT"))
        {
            record(st);
            return;
        }
        require(MOUNTED);
        if (x.accept("ARCHIVELOG") || x.accept("NOARCHIVELOG"))
        {
            if (level() == OPEN)
                throw ora(1126, "database must be mounted in this instance and not open in any instance");
            db().put("LOG_MODE", x.word(x.pos - 1).equals("ARCHIVELOG") ? "ARCHIVELOG" : "NOARCHIVELOG");
            changed();
            return;
        }
        if (x.accept("FLASHBACK"))
        {
            boolean on = x.accept("ON");
            if (on && !"ARCHIVELOG".equals(db().get("LOG_MODE")))
                throw ora(38706, "Cannot turn on FLASHBACK DATABASE logging.", 38707,
                          "Media recovery is not enabled.");
            if (on && param("db_recovery_file_dest").isEmpty())
                throw ora(38706, "Cannot turn on FLASHBACK DATABASE logging.", 38709,
                          "Recovery Area is not enabled.");
            db().put("FLASHBACK_ON", on ? "YES" : "NO");
            changed();
            return;
        }
        if (x.accept("FORCE", "LOGGING") || x.accept("NO", "FORCE", "LOGGING"))
        {
            db().put("FORCE_LOGGING", x.word(x.pos - 3).equals("NO") ? "NO" : "YES");
            changed();
            return;
        }
        if (x.accept("BACKUP", "CONTROLFILE", "TO"))
        {
            // A backup to trace writes nothing here. A real server writes a script that recreates
            // the control file into a trace file.
            if (x.accept("TRACE"))
                return;
            String to = x.next();
            boolean reuse = x.accept("REUSE");
            File out = file(to);
            if (out.exists() && !reuse)
                throw ora(1580, "error creating control backup file " + to, 27038, "created file already exists");
            try
            {
                DbFiles.write(out, "Stand-in control file (backup)", m_db, CONTROL);
            }
            catch (IOException e)
            {
                throw ora(1580, "error creating control backup file " + to);
            }
            return;
        }
        if (x.accept("RENAME", "FILE"))
        {
            String from = x.next();
            x.expect("TO");
            String to = x.next();
            boolean hit = false;
            for (String table : List.of("DATAFILE", "TEMPFILE"))
                for (Map<String, String> r : m_db.of(table))
                    if (r.get("NAME").equals(from)) { r.put("NAME", to); hit = true; }
            for (Map<String, String> r : m_db.of("LOGFILE"))
                if (r.get("MEMBER").equals(from)) { r.put("MEMBER", to); hit = true; }
            if (!hit)
                throw ora(1511, "error in renaming log/data files", 1516,
                          "nonexistent log file, data file, or temporary file \"" + from + "\"");
            changed();
            return;
        }
        if (x.accept("ADD", "LOGFILE", "MEMBER"))
        {
            List<String> names = new ArrayList<>();
            do
                names.add(x.next());
            while (x.accept(","));
            x.accept("REUSE");
            x.expect("TO");
            x.expect("GROUP");
            int g = (int) x.size();
            if (m_db.find("LOG", "GROUP#", String.valueOf(g)) == null)
                throw ora(1517, "log member: group " + g + " does not exist");
            for (String m : names)
            {
                createPlainFile(m, "online redo log", true);
                m_db.add("LOGFILE", "GROUP#", g, "MEMBER", m, "TYPE", "ONLINE", "STATUS", "INVALID");
            }
            changed();
            return;
        }
        if (x.accept("ADD", "LOGFILE"))
        {
            int thread = threadNo();
            if (x.accept("INSTANCE"))
                x.next();
            if (x.accept("THREAD"))
                thread = (int) x.size();
            for (Spec sp : specs(x))
                addLogGroup(sp, thread);
            if (m_db.find("THREAD", "THREAD#", String.valueOf(thread)) == null)
                m_db.add("THREAD", "THREAD#", thread, "STATUS", "CLOSED", "ENABLED", "DISABLED");
            changed();
            return;
        }
        if (x.accept("DROP", "LOGFILE", "MEMBER"))
        {
            String m = x.next();
            if (!m_db.of("LOGFILE").removeIf(r -> r.get("MEMBER").equals(m)))
                throw ora(1516, "nonexistent log file, data file, or temporary file \"" + m + "\"");
            if (isOmf(m))
                delete(m);
            changed();
            return;
        }
        if (x.accept("DROP", "LOGFILE"))
        {
            do
            {
                Spec sp = spec(x);
                Map<String, String> lg = null;
                if (sp.group != null)
                    lg = m_db.find("LOG", "GROUP#", String.valueOf(sp.group));
                else if (!sp.names.isEmpty())
                {
                    Map<String, String> m = m_db.find("LOGFILE", "MEMBER", sp.names.get(0));
                    if (m != null)
                        lg = m_db.find("LOG", "GROUP#", m.get("GROUP#"));
                }
                if (lg == null)
                    throw ora(1515, "error dropping log group " + sp.group + ": no such log");
                dropLogGroup(lg);
            }
            while (x.accept(","));
            return;
        }
        if (x.accept("ENABLE"))
        {
            x.accept("PUBLIC");
            x.accept("PRIVATE");
            x.expect("THREAD");
            int t = (int) x.size();
            Map<String, String> th = m_db.find("THREAD", "THREAD#", String.valueOf(t));
            int groups = 0;
            for (Map<String, String> lg : m_db.of("LOG"))
                if (intOrZero(lg.get("THREAD#")) == t)
                    groups++;
            if (th == null || groups < 2)
                throw ora(1620, "thread " + t + " has fewer than two log groups - cannot enable");
            th.put("ENABLED", st.toUpperCase(Locale.ROOT).contains("PRIVATE") ? "PRIVATE" : "PUBLIC");
            boolean current = false;
            for (Map<String, String> lg : m_db.of("LOG"))
                if (intOrZero(lg.get("THREAD#")) == t && "CURRENT".equals(lg.get("STATUS")))
                    current = true;
            if (!current)
                switchLog(t);
            changed();
            return;
        }
        if (x.accept("DISABLE", "THREAD"))
        {
            int t = (int) x.size();
            Map<String, String> th = m_db.find("THREAD", "THREAD#", String.valueOf(t));
            if (th == null)
                throw ora(1614, "redo thread " + t + " is busy - cannot enable");
            if ("OPEN".equals(th.get("STATUS")))
                throw ora(1615, "instance " + th.get("INSTANCE") + " (thread " + t + ") is mounted - cannot disable");
            th.put("ENABLED", "DISABLED");
            changed();
            return;
        }
        if (x.accept("DATAFILE") || x.accept("TEMPFILE"))
        {
            String table = x.word(x.pos - 1);
            List<Map<String, String>> files = new ArrayList<>();
            do
            {
                String f = x.next();
                Map<String, String> r = f.matches("\\d+") ? m_db.find(table, "FILE#", f) : m_db.find(table, "NAME", f);
                if (r == null)
                    throw ora(1516, "nonexistent log file, data file, or temporary file \"" + f + "\"");
                files.add(r);
            }
            while (x.accept(","));
            Spec sp = spec(x);
            String rest = st.toUpperCase(Locale.ROOT);
            for (Map<String, String> r : files)
            {
                Map<String, String> ts = m_db.find("TABLESPACE", "TS#", r.get("TS#"));
                int bs = blockSize(ts);
                if (rest.contains("AUTOEXTEND"))
                {
                    r.put("AUTOEXTENSIBLE", sp.autoextend ? "YES" : "NO");
                    long maxBlocks = "YES".equals(ts == null ? null : ts.get("BIGFILE")) ? 4294967293L : 4194302L;
                    r.put("MAXBYTES", String.valueOf(!sp.autoextend ? 0 : sp.max == -1 || sp.max == 0 ? maxBlocks * bs : sp.max));
                    r.put("INCREMENT_BY", String.valueOf(sp.autoextend ? Math.max(1, (sp.next > 0 ? sp.next : bs) / bs) : 0));
                }
                else if (x.accept("RESIZE") || rest.contains(" RESIZE "))
                {
                    Matcher m = Pattern.compile("(?i)RESIZE\\s+(\\d+)\\s*([KMGT]?)").matcher(st);
                    if (m.find())
                        r.put("BYTES", String.valueOf(Long.parseLong(m.group(1)) * (m.group(2).isEmpty() ? 1 : unit(m.group(2).charAt(0)))));
                }
                else if (rest.matches(".*\\bOFFLINE\\b.*"))
                    r.put("STATUS", "OFFLINE");
                else if (rest.matches(".*\\bONLINE\\b.*"))
                    r.put("STATUS", "ONLINE");
                else if (table.equals("TEMPFILE") && rest.contains(" DROP"))
                {
                    m_db.of("TEMPFILE").remove(r);
                    if (rest.contains("INCLUDING DATAFILES") || isOmf(r.get("NAME")))
                        delete(r.get("NAME"));
                }
            }
            changed();
            return;
        }
        require(OPEN);
        if (x.accept("DEFAULT", "TEMPORARY", "TABLESPACE"))
        {
            Map<String, String> ts = requireTablespace(x.name());
            if (!"TEMPORARY".equals(ts.get("CONTENTS")))
                throw ora(12902, "default temporary tablespace must be SYSTEM or of TEMPORARY type");
            String old = prop("DEFAULT_TEMP_TABLESPACE", "SYSTEM");
            for (Map<String, String> u : m_db.of("USER"))
                if (old.equals(u.get("TEMPORARY_TABLESPACE")))
                    u.put("TEMPORARY_TABLESPACE", ts.get("NAME"));
            setProp("DEFAULT_TEMP_TABLESPACE", ts.get("NAME"));
            return;
        }
        if (x.accept("DEFAULT", "TABLESPACE"))
        {
            Map<String, String> ts = requireTablespace(x.name());
            if (!"PERMANENT".equals(ts.get("CONTENTS")))
                throw ora(12904, "default temporary tablespace cannot be altered to PERMANENT type");
            String old = prop("DEFAULT_PERMANENT_TABLESPACE", "SYSTEM");
            for (Map<String, String> u : m_db.of("USER"))
                if (old.equals(u.get("DEFAULT_TABLESPACE")) && !u.get("USERNAME").matches("SYS|SYSTEM"))
                    u.put("DEFAULT_TABLESPACE", ts.get("NAME"));
            setProp("DEFAULT_PERMANENT_TABLESPACE", ts.get("NAME"));
            return;
        }
        if (x.accept("RENAME", "GLOBAL_NAME", "TO"))
        {
            StringBuilder b = new StringBuilder();
            while (x.more())
                b.append(x.next());
            setProp("GLOBAL_DB_NAME", b.toString().toUpperCase(Locale.ROOT));
            return;
        }
        if (x.accept("CHARACTER", "SET"))
        {
            x.accept("INTERNAL_CONVERT");
            setProp("NLS_CHARACTERSET", x.next().toUpperCase(Locale.ROOT));
            return;
        }
        if (x.accept("NATIONAL", "CHARACTER", "SET"))
        {
            x.accept("INTERNAL_CONVERT");
            setProp("NLS_NCHAR_CHARACTERSET", x.next().toUpperCase(Locale.ROOT));
            return;
        }
        record(st);
    }

    private void dropLogGroup(Map<String, String> lg) throws SQLException
    {
        int t = intOrZero(lg.get("THREAD#"));
        Map<String, String> th = m_db.find("THREAD", "THREAD#", String.valueOf(t));
        boolean enabled = th != null && !"DISABLED".equals(th.get("ENABLED"));
        int left = 0;
        for (Map<String, String> g : m_db.of("LOG"))
            if (intOrZero(g.get("THREAD#")) == t)
                left++;
        if (enabled && "CURRENT".equals(lg.get("STATUS")))
            throw ora(1623, "log " + lg.get("GROUP#") + " is current log for instance " + th.get("INSTANCE")
                      + " (thread " + t + ") - cannot drop");
        if (enabled && left <= 2)
            throw ora(1567, "dropping log " + lg.get("GROUP#") + " would leave less than 2 log files for instance "
                      + th.get("INSTANCE") + " (thread " + t + ")");
        String g = lg.get("GROUP#");
        m_db.of("LOG").remove(lg);
        for (Map<String, String> m : new ArrayList<>(m_db.of("LOGFILE")))
            if (m.get("GROUP#").equals(g))
            {
                m_db.of("LOGFILE").remove(m);
                if (isOmf(m.get("MEMBER")))
                    delete(m.get("MEMBER"));
            }
        if (left == 1 && th != null && !enabled)
            m_db.of("THREAD").remove(th);
        changed();
    }

    // ---- DROP ----

    private void drop(Session s, Lex x, String st) throws SQLException
    {
        x.pos = 1;
        if (x.accept("DATABASE"))
        {
            requireSysdba(s);
            if (level() != MOUNTED)
                throw level() == OPEN ? ora(1586, "database must be mounted EXCLUSIVE and not open for this operation")
                                      : ora(1507, "database not mounted");
            if (!"YES".equals(inst().get("RESTRICTED")))
                throw ora(12719, "operation requires database is in RESTRICTED mode");
            for (String table : List.of("DATAFILE", "TEMPFILE"))
                for (Map<String, String> r : m_db.of(table))
                    delete(r.get("NAME"));
            for (Map<String, String> m : m_db.of("LOGFILE"))
                delete(m.get("MEMBER"));
            for (String cf : controlFiles())
                delete(cf);
            String sp = inst().getOrDefault("SPFILE", "");
            if (!sp.isEmpty())
                delete(sp);
            alert("Dropped database " + db().get("NAME"));
            m_inst.clear();
            m_inst.add("INSTANCE", "STATUS", "IDLE");
            m_db = new DbFiles.Tables();
            changed();
            return;
        }
        if (x.accept("TABLESPACE"))
        {
            require(OPEN);
            Map<String, String> ts = requireTablespace(x.name());
            String name = ts.get("NAME");
            boolean contents = x.accept("INCLUDING", "CONTENTS");
            boolean files = contents && x.accept("AND", "DATAFILES");
            if (name.equals("SYSTEM"))
                throw ora(1550, "cannot drop system tablespace");
            if (name.equalsIgnoreCase(prop("DEFAULT_PERMANENT_TABLESPACE", "")))
                throw ora(12919, "Can not drop the default permanent tablespace");
            if (name.equalsIgnoreCase(prop("DEFAULT_TEMP_TABLESPACE", "")))
                throw ora(12906, "cannot drop default temporary tablespace");
            if ("UNDO".equals(ts.get("CONTENTS")) && name.equalsIgnoreCase(param("undo_tablespace")))
                throw ora(30013, "undo tablespace '" + name + "' is currently in use");
            // Only rollback segments count as contents here, so a tablespace that holds other
            // objects is dropped without INCLUDING CONTENTS. A real server counts every segment in
            // the tablespace.
            if (!contents && hasSegments(name))
                throw ora(1549, "tablespace not empty, use INCLUDING CONTENTS option");
            for (String table : List.of("DATAFILE", "TEMPFILE"))
                for (Map<String, String> r : new ArrayList<>(m_db.of(table)))
                    if (ts.get("TS#").equals(r.get("TS#")))
                    {
                        m_db.of(table).remove(r);
                        if (files || isOmf(r.get("NAME")))
                            delete(r.get("NAME"));
                    }
            m_db.of("ROLLBACK").removeIf(r -> name.equals(r.get("TABLESPACE_NAME")));
            m_db.of("TABLESPACE").remove(ts);
            changed();
            return;
        }
        if (x.accept("USER"))
        {
            require(OPEN);
            String name = x.name();
            Map<String, String> u = m_db.find("USER", "USERNAME", name);
            if (u == null)
                throw ora(1918, "user '" + name + "' does not exist");
            boolean cascade = x.accept("CASCADE");
            boolean owns = m_db.of("OBJECT").stream().anyMatch(r -> name.equals(r.get("OWNER")));
            if (owns && !cascade)
                throw ora(1922, "CASCADE must be specified to drop '" + name + "'");
            m_db.of("OBJECT").removeIf(r -> name.equals(r.get("OWNER")));
            m_db.of("USER").remove(u);
            changed();
            return;
        }
        if (x.accept("ROLE"))
        {
            require(OPEN);
            String name = x.name();
            if (!m_db.of("ROLE").removeIf(r -> name.equals(r.get("ROLE"))))
                throw ora(1919, "role '" + name + "' does not exist");
            changed();
            return;
        }
        if (x.accept("PUBLIC", "ROLLBACK", "SEGMENT") || x.accept("ROLLBACK", "SEGMENT"))
        {
            require(OPEN);
            String name = x.name();
            Map<String, String> r = m_db.find("ROLLBACK", "SEGMENT_NAME", name);
            if (r == null)
                throw ora(1534, "rollback segment '" + name + "' doesn't exist");
            if ("ONLINE".equals(r.get("STATUS")))
                throw ora(1545, "rollback segment '" + name + "' specified not available");
            m_db.of("ROLLBACK").remove(r);
            changed();
            return;
        }
        if (x.accept("DIRECTORY"))
        {
            require(OPEN);
            String name = x.name();
            if (!m_db.of("DIRECTORY").removeIf(r -> name.equals(r.get("DIRECTORY_NAME"))))
                throw ora(4043, "object " + name + " does not exist");
            changed();
            return;
        }
        if (x.accept("PROFILE"))
        {
            require(OPEN);
            String name = x.name();
            // Dropping a profile that does not exist succeeds silently here, and users keep the
            // dropped name. A real server reports the missing profile and, without CASCADE,
            // refuses to drop one that is assigned to users.
            m_db.of("PROFILE").removeIf(r -> name.equals(r.get("PROFILE")));
            changed();
            return;
        }
        int start = x.pos;
        if (level() == OPEN)
        {
            StringBuilder rest = new StringBuilder();
            for (int i = x.pos; i < x.tokens.size() && i < x.pos + 4; i++)
                rest.append(x.word(i)).append(' ');
            Matcher m = OBJECT_TYPES.matcher(rest.toString());
            if (m.lookingAt())
            {
                x.pos += m.group().trim().split(" +").length;
                String full = x.next().toUpperCase(Locale.ROOT).replace("\"", "");
                String owner = full.contains(".") ? full.substring(0, full.indexOf('.')) : s.schema;
                String name = full.substring(full.indexOf('.') + 1);
                String type = m.group(2);
                if (!m_db.of("OBJECT").removeIf(r -> owner.equals(r.get("OWNER")) && name.equals(r.get("OBJECT_NAME"))
                                                && (type.startsWith(r.get("OBJECT_TYPE")) || r.get("OBJECT_TYPE").startsWith(type))))
                    throw type.equals("TABLE") || type.equals("VIEW") ? ora(942, "table or view does not exist")
                                                                      : ora(4043, "object " + name + " does not exist");
                changed();
                return;
            }
        }
        x.pos = start;
        record(st);
    }

    private boolean hasSegments(String ts)
    {
        for (Map<String, String> r : m_db.of("ROLLBACK"))
            if (ts.equals(r.get("TABLESPACE_NAME")))
                return true;
        return false;
    }

    // ---- GRANT / AUDIT ----

    private void grant(Lex x, boolean grant) throws SQLException
    {
        x.pos = 1;
        List<String> privs = new ArrayList<>();
        while (x.more() && !x.is("TO") && !x.is("FROM"))
        {
            StringBuilder b = new StringBuilder();
            while (x.more() && !x.is(",") && !x.is("TO") && !x.is("FROM") && !x.is("ON"))
                b.append(b.length() > 0 ? " " : "").append(x.word(x.pos++));
            privs.add(b.toString());
            if (x.is("ON"))
                return;                     // object privileges: nothing the stand-in keeps
            x.accept(",");
        }
        if (!x.accept("TO") && !x.accept("FROM"))
            return;
        List<String> users = new ArrayList<>();
        do users.add(x.name()); while (x.accept(","));
        // Only a SYSDBA grant or revoke has an effect, by changing the password file. SYSOPER,
        // other system privileges and roles are accepted and kept nowhere, whereas a real server
        // stores every such grant.
        if (!privs.contains("SYSDBA"))
            return;
        require(OPEN);
        Map<String, String> pw = DbFiles.readPasswordFile(passwordFile());
        if (pw == null)
            throw ora(1994, "GRANT failed: password file missing or disabled");
        for (String u : users)
        {
            Map<String, String> row = m_db.find("USER", "USERNAME", u);
            if (row == null)
                throw ora(1917, "user or role '" + u + "' does not exist");
            if (grant)
                pw.put(u, row.getOrDefault("PASSWORD", ""));
            else
                pw.remove(u);
        }
        try
        {
            DbFiles.writePasswordFile(passwordFile(), pw);
        }
        catch (IOException e)
        {
            throw ora(1994, "GRANT failed: password file missing or disabled");
        }
    }

    private static final Set<String> SYSTEM_PRIVILEGES = Set.of(
        "CREATE SESSION", "ALTER SYSTEM", "ALTER DATABASE", "CREATE USER", "ALTER USER", "DROP USER", "ALTER PROFILE",
        "DROP PROFILE", "AUDIT SYSTEM", "CREATE EXTERNAL JOB", "EXEMPT ACCESS POLICY", "CREATE PUBLIC DATABASE LINK",
        "GRANT ANY ROLE", "GRANT ANY PRIVILEGE", "GRANT ANY OBJECT PRIVILEGE", "DROP ANY PROCEDURE", "CREATE ROLE");

    private void audit(Lex x, boolean on) throws SQLException
    {
        require(OPEN);
        x.pos = 1;
        List<String> options = new ArrayList<>();
        StringBuilder b = new StringBuilder();
        String user = null, by = "BY ACCESS";
        boolean success = true, failure = true;
        while (x.more())
        {
            if (x.accept("BY", "ACCESS")) { by = "BY ACCESS"; continue; }
            if (x.accept("BY", "SESSION")) { by = "BY SESSION"; continue; }
            if (x.accept("BY")) { user = x.name(); continue; }
            if (x.accept("WHENEVER", "NOT", "SUCCESSFUL")) { success = false; continue; }
            if (x.accept("WHENEVER", "SUCCESSFUL")) { failure = false; continue; }
            if (x.is("ON"))
                return;                     // object auditing: nothing the stand-in keeps
            if (x.accept(","))
            {
                options.add(b.toString());
                b.setLength(0);
                continue;
            }
            b.append(b.length() > 0 ? " " : "").append(x.word(x.pos++));
        }
        if (b.length() > 0)
            options.add(b.toString());
        for (String o : options)
        {
            String kind = o.contains(" ANY ") || o.endsWith(" ANY") || SYSTEM_PRIVILEGES.contains(o) ? "PRIV" : "STMT";
            final String u = user;
            m_db.of("AUDIT").removeIf(r -> o.equals(r.get("OPTION")) && (u == null ? r.get("USER_NAME") == null : u.equals(r.get("USER_NAME"))));
            if (on)
                m_db.add("AUDIT", "KIND", kind, "OPTION", o, "USER_NAME", user, "SUCCESS", success ? by : "NOT SET",
                         "FAILURE", failure ? by : "NOT SET");
        }
        changed();
    }

    // ---- PL/SQL ----

    private static final Pattern CALL = Pattern.compile("(?i)\\b([a-z_][\\w$#]*)\\s*\\.\\s*([a-z_][\\w$#]*)\\s*(\\()?");
    private static final Pattern FOR_LOOP = Pattern.compile(
        "(?is)\\bFOR\\s+(\\w+)\\s+IN\\s*\\((\\s*SELECT\\b.*?)\\)\\s*LOOP\\b(.*?)\\bEND\\s+LOOP\\s*;");
    private static final Pattern EXEC_IMMEDIATE = Pattern.compile("(?i)EXECUTE\\s+IMMEDIATE\\s+");

    /** The expressions of the EXECUTE IMMEDIATE statements of a block (up to each ';' outside literals). */
    private static List<String> immediates(String body)
    {
        List<String> out = new ArrayList<>();
        String blank = stripLiterals(body);
        Matcher m = EXEC_IMMEDIATE.matcher(blank);
        while (m.find())
        {
            int end = blank.indexOf(';', m.end());
            out.add(body.substring(m.end(), end < 0 ? body.length() : end));
        }
        return out;
    }

    /**
     * Only EXECUTE IMMEDIATE statements, FOR loops over a query that feed them, and calls to a few
     * packages are acted on. Variables, conditions and every other statement in the block are not
     * run, whereas a real server runs the whole block.
     */
    private void plsql(Session s, String st) throws SQLException
    {
        String body = st.replaceFirst("(?is)^(exec|execute|call)\\s+", "");
        // FOR r IN (SELECT ...) LOOP ... EXECUTE IMMEDIATE <text built from r> ... END LOOP
        Matcher fl = FOR_LOOP.matcher(stripLiterals(body));
        StringBuilder rest = new StringBuilder();
        int last = 0;
        while (fl.find())
        {
            rest.append(body, last, fl.start());
            last = fl.end();
            String query = body.substring(fl.start(2), fl.end(2)), loop = body.substring(fl.start(3), fl.end(3));
            DbQuery.Result r = DbQuery.run(query, null, new DbViews(this, s), s.user);
            for (String[] row : r.rows)
                for (String expr : immediates(loop))
                {
                    String sql = concat(expr, fl.group(1), r.cols, row);
                    if (sql != null)
                        run(s, sql, null);
                }
        }
        rest.append(body.substring(last));
        body = rest.toString();
        for (String expr : immediates(body))
        {
            String sql = concat(expr, null, null, null);
            if (sql != null)
                run(s, sql, null);
        }
        // package calls, in order
        Map<String, String> vars = new HashMap<>();
        List<String> backupSet = new ArrayList<>();
        Map<String, String> restoreTo = new LinkedHashMap<>();
        boolean known = false;
        Matcher m = CALL.matcher(stripLiterals(body));
        while (m.find())
        {
            String pkg = m.group(1).toLowerCase(Locale.ROOT), proc = m.group(2).toLowerCase(Locale.ROOT);
            List<String> args = new ArrayList<>();
            if (m.group(3) != null)
                args = args(body, m.end());
            known |= call(s, pkg, proc, args, vars, backupSet, restoreTo);
        }
        if (!known)
            record(st);
    }

    /** The text with string literals blanked out (same length), so patterns do not match inside them. */
    private static String stripLiterals(String s)
    {
        StringBuilder b = new StringBuilder(s);
        boolean in = false;
        for (int i = 0; i < b.length(); i++)
        {
            if (b.charAt(i) == '\'')
                in = !in;
            else if (in)
                b.setCharAt(i, ' ');
        }
        return b.toString();
    }

    /** The arguments of a call whose '(' ends at pos: literals unquoted, named arguments as name=>value. */
    private static List<String> args(String s, int pos)
    {
        List<String> out = new ArrayList<>();
        StringBuilder cur = new StringBuilder();
        int depth = 0;
        boolean in = false;
        for (int i = pos; i < s.length(); i++)
        {
            char c = s.charAt(i);
            if (in)
            {
                if (c == '\'' && i + 1 < s.length() && s.charAt(i + 1) == '\'') { cur.append('\''); i++; }
                else if (c == '\'') in = false;
                else cur.append(c);
                continue;
            }
            if (c == '\'') { in = true; continue; }
            if (c == '(') depth++;
            if (c == ')' && depth-- == 0)
            {
                if (cur.toString().trim().length() > 0 || !out.isEmpty())
                    out.add(cur.toString().trim());
                return out;
            }
            if (c == ',' && depth == 0)
            {
                out.add(cur.toString().trim());
                cur.setLength(0);
                continue;
            }
            cur.append(c);
        }
        return out;
    }

    /** Builds the text of 'a' || r.col || 'b' from a loop row; null when it has other parts. */
    private static String concat(String expr, String var, String[] cols, String[] row)
    {
        StringBuilder b = new StringBuilder();
        for (String part : splitConcat(expr))
        {
            String v = part(part.trim(), var, cols, row);
            if (v == null)
                return null;
            b.append(v);
        }
        return b.toString();
    }

    private static final Pattern ASSERT = Pattern.compile("(?is)(?:sys\\s*\\.\\s*)?dbms_assert\\s*\\.\\s*(\\w+)\\s*\\((.*)\\)");

    /** One part of a concatenation: a literal, loop-row column, or a dbms_assert call around one. */
    private static String part(String p, String var, String[] cols, String[] row)
    {
        if (p.startsWith("'") && p.endsWith("'") && p.length() >= 2)
            return p.substring(1, p.length() - 1).replace("''", "'");
        if (var != null && p.toUpperCase(Locale.ROOT).startsWith(var.toUpperCase(Locale.ROOT) + "."))
        {
            int i = Arrays.asList(cols).indexOf(p.substring(var.length() + 1).trim().toUpperCase(Locale.ROOT));
            return i < 0 ? null : row[i] == null ? "" : row[i];
        }
        Matcher m = ASSERT.matcher(p);
        if (m.matches())
        {
            List<String> a = args(m.group(2) + ")", 0);
            String v = a.isEmpty() ? null : part(a.get(0), var, cols, row);
            return v == null ? null : m.group(1).equalsIgnoreCase("enquote_name") ? "\"" + v + "\"" : v;
        }
        return null;
    }

    private static List<String> splitConcat(String expr)
    {
        List<String> out = new ArrayList<>();
        StringBuilder cur = new StringBuilder();
        boolean in = false;
        for (int i = 0; i < expr.length(); i++)
        {
            char c = expr.charAt(i);
            if (c == '\'')
            {
                if (in && i + 1 < expr.length() && expr.charAt(i + 1) == '\'') { cur.append("''"); i++; continue; }
                in = !in;
            }
            if (!in && c == '|' && i + 1 < expr.length() && expr.charAt(i + 1) == '|')
            {
                out.add(cur.toString());
                cur.setLength(0);
                i++;
                continue;
            }
            cur.append(c);
        }
        out.add(cur.toString());
        return out;
    }

    private static String arg(List<String> args, int i, String name)
    {
        for (String a : args)
        {
            int arrow = a.indexOf("=>");
            if (arrow > 0 && a.substring(0, arrow).trim().equalsIgnoreCase(name))
                return a.substring(arrow + 2).trim();
        }
        if (i < args.size() && args.get(i).indexOf("=>") < 0)
            return args.get(i);
        return null;
    }

    private boolean call(Session s, String pkg, String proc, List<String> args, Map<String, String> vars,
                         List<String> backupSet, Map<String, String> restoreTo) throws SQLException
    {
        switch (pkg)
        {
        case "dbms_backup_restore":
            backupRestore(proc, args, vars, backupSet, restoreTo);
            return true;
        case "dbms_registry":
        case "dbms_registry_sys":
            require(OPEN);
            registry(s, proc, args);
            return true;
        case "utl_recomp":
            require(OPEN);
            // Every object is marked VALID here without anything being compiled. A real
            // recompilation leaves objects that fail to compile invalid.
            for (Map<String, String> o : m_db.of("OBJECT"))
                o.put("STATUS", "VALID");
            changed();
            return true;
        case "dbms_service":
        {
            require(OPEN);
            String name = arg(args, 0, "service_name");
            if (proc.equals("delete_service") && name != null)
            {
                if (!m_db.of("SERVICE").removeIf(r -> name.equalsIgnoreCase(r.get("NAME"))
                                                 || name.equalsIgnoreCase(r.get("NAME").replaceFirst("\\..*", ""))))
                    throw ora(44304, "service " + name + " does not exist");
                changed();
            }
            else if (proc.equals("create_service") && name != null)
            {
                m_db.add("SERVICE", "SERVICE_ID", nextNo("SERVICE", "SERVICE_ID"), "NAME", name,
                         "NETWORK_NAME", arg(args, 1, "network_name"));
                changed();
            }
            return true;
        }
        case "dbms_dst":
        {
            require(OPEN);
            String v = arg(args, 0, "new_version");
            switch (proc)
            {
            case "begin_prepare": setProp("DST_UPGRADE_STATE", "PREPARE"); setProp("DST_SECONDARY_TT_VERSION", v); break;
            case "end_prepare": setProp("DST_UPGRADE_STATE", "NONE"); setProp("DST_SECONDARY_TT_VERSION", "0"); break;
            case "begin_upgrade": setProp("DST_UPGRADE_STATE", "UPGRADE"); setProp("DST_SECONDARY_TT_VERSION", v); break;
            case "end_upgrade":
                if ("UPGRADE".equals(prop("DST_UPGRADE_STATE", "")))
                    setProp("DST_PRIMARY_TT_VERSION", prop("DST_SECONDARY_TT_VERSION", "0"));
                setProp("DST_UPGRADE_STATE", "NONE");
                setProp("DST_SECONDARY_TT_VERSION", "0");
                break;
            default:
                break;
            }
            return true;
        }
        default:
            return false;
        }
    }

    private void registry(Session s, String proc, List<String> args) throws SQLException
    {
        if (proc.equals("validate_components"))
        {
            for (Map<String, String> r : m_db.of("REGISTRY"))
                if (!"REMOVED".equals(r.get("STATUS")) && !"OPTION OFF".equals(r.get("STATUS")))
                    r.put("STATUS", invalidObjects(r.get("SCHEMA")) ? "INVALID" : "VALID");
            changed();
            return;
        }
        String id = arg(args, 0, "comp_id");
        if (id == null)
            return;
        String comp = id.toUpperCase(Locale.ROOT);
        Map<String, String> r = m_db.find("REGISTRY", "COMP_ID", comp);
        switch (proc)
        {
        case "loading":
        case "upgrading":
        {
            if (r == null)
                r = m_db.add("REGISTRY", "COMP_ID", comp, "COMP_NAME", comp, "SCHEMA", s.schema, "VERSION", version());
            String name = arg(args, 1, "comp_name");
            if (name != null)
                r.put("COMP_NAME", name);
            String schema = arg(args, 3, "comp_schema");
            if (schema != null)
                r.put("SCHEMA", schema.toUpperCase(Locale.ROOT));
            r.put("STATUS", proc.equals("loading") ? "LOADING" : "UPGRADING");
            r.put("MODIFIED", now());
            if (proc.equals("upgrading"))
            {
                final String owner = r.get("SCHEMA");
                for (Map<String, String> o : m_db.of("OBJECT"))
                    if (owner.equals(o.get("OWNER")))
                        o.put("STATUS", "INVALID");
            }
            break;
        }
        case "loaded":
        case "upgraded":
        {
            if (r == null)
                throw ora(39705, "component '" + comp + "' not found in registry");
            String v = arg(args, 1, "version");
            r.put("VERSION", v != null ? v : version());
            r.put("STATUS", proc.equals("loaded") ? "LOADED" : "UPGRADED");
            r.put("MODIFIED", now());
            break;
        }
        case "valid":
        case "invalid":
        case "removing":
        case "removed":
        case "option_off":
            if (r == null)
                throw ora(39705, "component '" + comp + "' not found in registry");
            if (proc.equals("removed"))
                m_db.of("REGISTRY").remove(r);
            else
                r.put("STATUS", proc.equals("option_off") ? "OPTION OFF" : proc.toUpperCase(Locale.ROOT));
            r.put("MODIFIED", now());
            break;
        default:
            return;
        }
        changed();
    }

    private boolean invalidObjects(String owner)
    {
        for (Map<String, String> o : m_db.of("OBJECT"))
            if ((owner == null || owner.equals(o.get("OWNER"))) && !"VALID".equals(o.get("STATUS")))
                return true;
        return false;
    }

    private void backupRestore(String proc, List<String> args, Map<String, String> vars, List<String> backupSet,
                               Map<String, String> restoreTo) throws SQLException
    {
        switch (proc.toLowerCase(Locale.ROOT))
        {
        case "deletefile":
        {
            String f = arg(args, 0, "fname");
            if (f != null)
                delete(f);
            return;
        }
        case "zerodbid":
            require(MOUNTED);
            db().put("DBID", String.valueOf(Math.abs(RANDOM.nextInt())));
            changed();
            return;
        case "resetcfilesection":
            require(MOUNTED);
            m_db.of("COPY").clear();
            changed();
            return;
        case "backupsetdatafile":
            backupSet.clear();
            return;
        case "backupdatafile":
            backupSet.add(arg(args, 0, "dfnumber"));
            return;
        case "backuppiececreate":
        {
            require(MOUNTED);
            String piece = arg(args, 0, "fname");
            try (ZipOutputStream z = new ZipOutputStream(new FileOutputStream(file(piece))))
            {
                for (String id : backupSet)
                {
                    Map<String, String> df = m_db.find("DATAFILE", "FILE#", id);
                    if (df == null || !file(df.get("NAME")).isFile())
                        throw ora(19625, "error identifying file " + (df == null ? id : df.get("NAME")));
                    z.putNextEntry(new ZipEntry(id));
                    z.write(Files.readAllBytes(file(df.get("NAME")).toPath()));
                    z.closeEntry();
                }
            }
            catch (IOException e)
            {
                throw ora(19504, "failed to create file \"" + piece + "\"");
            }
            return;
        }
        case "getomffilename":
        {
            String ts = arg(args, 0, "tsname");
            String var = arg(args, 1, "omfname");
            if (var != null)
                vars.put(var.toLowerCase(Locale.ROOT), omfName("datafile", ts));
            return;
        }
        case "restoresetdatafile":
            restoreTo.clear();
            return;
        case "restoredatafileto":
        {
            String id = arg(args, 0, "dfnumber");
            String to = arg(args, 1, "toname");
            if (to != null && vars.containsKey(to.toLowerCase(Locale.ROOT)))
                to = vars.get(to.toLowerCase(Locale.ROOT));
            restoreTo.put(id, to);
            return;
        }
        case "restorebackuppiece":
        {
            String piece = arg(args, 0, "handle");
            if (piece == null || !file(piece).isFile())
                throw ora(19505, "failed to identify file \"" + piece + "\"", 27037, "unable to obtain file status");
            try (ZipInputStream z = new ZipInputStream(new FileInputStream(file(piece))))
            {
                for (ZipEntry e; (e = z.getNextEntry()) != null; )
                {
                    String to = restoreTo.get(e.getName());
                    if (to == null)
                        continue;
                    File f = file(to);
                    f.getAbsoluteFile().getParentFile().mkdirs();
                    Files.copy(z, f.toPath(), StandardCopyOption.REPLACE_EXISTING);
                    alert("Restored datafile " + e.getName() + " to " + to);
                    if (level() >= MOUNTED)
                    {
                        m_db.of("COPY").removeIf(r -> to.equals(r.get("NAME")));
                        m_db.add("COPY", "RECID", nextNo("COPY", "RECID"), "FILE#", e.getName(), "NAME", to, "STATUS", "A",
                                 "COMPLETION_TIME", now());
                        changed();
                    }
                }
            }
            catch (IOException e)
            {
                throw ora(19505, "failed to identify file \"" + piece + "\"");
            }
            return;
        }
        default:
            return;
        }
    }
}
