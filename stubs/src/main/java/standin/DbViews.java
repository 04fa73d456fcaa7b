// Stand-in: the dictionary and dynamic performance views of the stand-in database server, built on
// each query from the instance's state, its control file and its dictionary (DbServer). Access
// follows the instance status: a started instance shows its own views (v$instance, v$parameter ...),
// a mounted one adds the views read from the control file, and the dictionary views need it open.
package standin;

import java.io.File;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;

final class DbViews implements DbQuery.Tables
{
    private final DbServer m_d;
    private final DbServer.Session m_s;

    DbViews(DbServer d, DbServer.Session s)
    {
        m_d = d;
        m_s = s;
    }

    /** Views a started instance shows. */
    private static final Set<String> INSTANCE_VIEWS = Set.of(
        "DUAL", "SYS_CONTEXT", "V$INSTANCE", "GV$INSTANCE", "V$PARAMETER", "GV$PARAMETER", "V$SYSTEM_PARAMETER",
        "V$SPPARAMETER", "V$CONTROLFILE", "V$VERSION", "V$SESSION", "V$OPTION", "V$NLS_PARAMETERS", "V$PWFILE_USERS",
        "V$ASM_CLIENT", "GV$ASM_CLIENT", "V$ASM_DISKGROUP", "V$ASM_ATTRIBUTE", "V$ASM_TEMPLATE");
    /** Views read from the control file. */
    private static final Set<String> MOUNT_VIEWS = Set.of(
        "V$DATABASE", "V$DATAFILE", "V$TEMPFILE", "V$TABLESPACE", "V$LOG", "V$LOGFILE", "V$THREAD", "V$DATAFILE_COPY",
        "V$RESTORE_POINT", "V$ARCHIVED_LOG", "V$TIMEZONE_FILE", "V$CONTROLFILE_RECORD_SECTION");
    /** Dictionary views. */
    private static final Set<String> DICT_VIEWS = Set.of(
        "DBA_DATA_FILES", "DBA_TEMP_FILES", "DBA_TABLESPACES", "USER_TABLESPACES", "DBA_FREE_SPACE", "FILEXT$",
        "DBA_USERS", "ALL_USERS", "USER$", "DBA_ROLES", "DBA_ROLLBACK_SEGS", "DBA_SEGMENTS", "DBA_REGISTRY",
        "DBA_SERVER_REGISTRY", "REGISTRY$", "DBA_OBJECTS", "ALL_OBJECTS", "USER_OBJECTS", "PROPS$", "DATABASE_PROPERTIES",
        "NLS_DATABASE_PARAMETERS", "GLOBAL_NAME", "DBA_DIRECTORIES", "ALL_DIRECTORIES", "DBA_PROFILES",
        "DBA_STMT_AUDIT_OPTS", "DBA_PRIV_AUDIT_OPTS", "DBA_SERVICES", "ALL_SERVICES");

    @Override
    public List<Map<String, String>> rows(String table) throws SQLException
    {
        String name = table.toUpperCase(Locale.ROOT);
        if (name.startsWith("SYS.") || name.startsWith("PUBLIC."))
            name = name.substring(name.indexOf('.') + 1);
        // Access depends only on the instance status, never on the session's privileges, whereas a
        // real server also limits the DBA_ views to suitably privileged users.
        int need = INSTANCE_VIEWS.contains(name) ? DbServer.STARTED : MOUNT_VIEWS.contains(name) ? DbServer.MOUNTED
                 : DICT_VIEWS.contains(name) ? DbServer.OPEN : -1;
        if (need < 0)
            return null;
        if (m_d.level() < need)
            throw need == DbServer.MOUNTED ? DbServer.ora(1507, "database not mounted")
                                           : DbServer.ora(1219, "database not open: queries allowed on fixed tables/views only");
        List<Map<String, String>> out = new ArrayList<>();
        switch (name)
        {
        case "DUAL":
            out.add(row("DUMMY", "X"));
            break;
        case "SYS_CONTEXT":
            out.add(row("DB_NAME", m_d.param("db_name"), "DB_UNIQUE_NAME", m_d.dbUniqueName(), "DB_DOMAIN",
                        blank(m_d.param("db_domain")), "INSTANCE_NAME", m_d.param("instance_name"), "SERVER_HOST",
                        DbServer.hostName(), "HOST", DbServer.hostName(), "SID", String.valueOf(m_s.id),
                        "CURRENT_SCHEMA", m_s.schema, "ISDBA", m_s.privileged() ? "TRUE" : "FALSE",
                        "INSTANCE", String.valueOf(instNo(m_d))));
            break;
        case "V$INSTANCE":
            out.add(instance(m_d));
            break;
        case "GV$INSTANCE":
            for (DbServer d : instances())
            {
                Map<String, String> r = instance(d);
                r.put("INST_ID", String.valueOf(instNo(d)));
                out.add(r);
            }
            break;
        case "V$PARAMETER":
        case "V$SYSTEM_PARAMETER":
            out.addAll(parameters(m_d));
            break;
        case "GV$PARAMETER":
            for (DbServer d : instances())
                for (Map<String, String> r : parameters(d))
                {
                    r.put("INST_ID", String.valueOf(instNo(d)));
                    out.add(r);
                }
            break;
        case "V$SPPARAMETER":
        {
            int i = 0;
            for (DbFiles.Param p : m_d.spfileParams())
            {
                String v = DbServer.display(DbFiles.items(p.value()));
                out.add(row("SID", p.sid() == null ? "*" : p.sid(), "NAME", p.name(), "VALUE", blank(v),
                            "DISPLAY_VALUE", blank(v), "ISSPECIFIED", "TRUE", "ORDINAL", "1", "UPDATE_COMMENT", null,
                            "NUM", String.valueOf(++i)));
            }
            break;
        }
        case "V$CONTROLFILE":
            // Each control file reports the same fixed block size and block count instead of its
            // actual size on disk.
            for (String cf : m_d.controlFiles())
                out.add(row("STATUS", null, "NAME", cf, "IS_RECOVERY_DEST_FILE", "NO", "BLOCK_SIZE", "16384",
                            "FILE_SIZE_BLKS", "594"));
            break;
        case "V$VERSION":
            out.add(row("BANNER", "Stand-in database server Release " + m_d.version() + " - Production"));
            out.add(row("BANNER", "PL/SQL Release " + m_d.version() + " - Production"));
            out.add(row("BANNER", "CORE\t" + m_d.version() + "\tProduction"));
            break;
        // Only the querying session is listed, where a real server lists every connected session.
        case "V$SESSION":
            out.add(row("SID", String.valueOf(m_s.id), "SERIAL#", "1", "USERNAME", m_s.user, "SCHEMANAME", m_s.schema,
                        "STATUS", "ACTIVE", "TYPE", "USER", "PROGRAM", "JDBC Thin Client", "MACHINE", DbServer.hostName(),
                        "OSUSER", System.getProperty("user.name")));
            break;
        case "V$OPTION":
        {
            boolean ee = "EE".equalsIgnoreCase(DbServer.edition(m_d.m_home));
            for (String o : List.of("Partitioning", "Objects", "Advanced replication", "Bit-mapped indexes",
                                    "Parallel execution", "Online Index Build", "Managed Standby", "Java", "OLAP",
                                    "Real Application Clusters"))
            {
                boolean on = o.equals("Objects") || o.equals("Java")
                    || (o.equals("Real Application Clusters") ? "TRUE".equals(m_d.param("cluster_database")) : ee);
                out.add(row("PARAMETER", o, "VALUE", on ? "TRUE" : "FALSE"));
            }
            break;
        }
        case "V$NLS_PARAMETERS":
            for (String[] p : nls())
                out.add(row("PARAMETER", p[0], "VALUE", p[1]));
            break;
        case "V$PWFILE_USERS":
        {
            Map<String, String> pw = DbFiles.readPasswordFile(m_d.passwordFile());
            if (pw != null)
                for (String u : pw.keySet())
                    out.add(row("USERNAME", u, "SYSDBA", "TRUE", "SYSOPER", u.equals("SYS") ? "TRUE" : "FALSE",
                                "SYSASM", "FALSE"));
            break;
        }
        case "V$ASM_DISKGROUP":
        {
            // the disk groups are the folders under $ORACLE_HOME/standin/asm (DbServer.file), sized by their file store
            File[] groups = new File(m_d.m_home, "standin/asm").listFiles(File::isDirectory);
            if (groups != null)
                Arrays.sort(groups);
            for (int i = 0; groups != null && i < groups.length; i++)
                out.add(row("GROUP_NUMBER", String.valueOf(i + 1), "NAME", groups[i].getName(), "STATE", "MOUNTED",
                            "TYPE", "EXTERN", "TOTAL_MB", String.valueOf(groups[i].getTotalSpace() >> 20),
                            "FREE_MB", String.valueOf(groups[i].getUsableSpace() >> 20)));
            break;
        }
        // These views always return no rows here, whereas a real server fills V$ARCHIVED_LOG and
        // V$RESTORE_POINT from the control file and the ASM views from a running ASM instance.
        case "V$ASM_CLIENT":
        case "GV$ASM_CLIENT":
        case "V$ASM_ATTRIBUTE":
        case "V$ASM_TEMPLATE":
        case "V$RESTORE_POINT":
        case "V$ARCHIVED_LOG":
            break;
        case "V$TIMEZONE_FILE":
        {
            String v = m_d.level() == DbServer.OPEN ? prop("DST_PRIMARY_TT_VERSION") : null;
            if (v != null)
                out.add(row("FILENAME", "timezlrg_" + v + ".dat", "VERSION", v));
            break;
        }
        case "V$DATABASE":
        {
            Map<String, String> db = m_d.db();
            // CURRENT_SCN is the wall-clock time in whole seconds, not a change number kept by the
            // database, and DATABASE_ROLE, PROTECTION_MODE and PLATFORM_NAME are fixed values
            // rather than the database's own.
            if (db != null)
                out.add(row("DBID", db.get("DBID"), "NAME", db.get("NAME"), "CREATED", db.get("CREATED"),
                            "RESETLOGS_TIME", db.get("RESETLOGS_TIME"), "LOG_MODE", db.get("LOG_MODE"),
                            "OPEN_MODE", m_d.level() == DbServer.OPEN ? "READ WRITE" : "MOUNTED",
                            "PROTECTION_MODE", "MAXIMUM PERFORMANCE", "DATABASE_ROLE", "PRIMARY",
                            "FORCE_LOGGING", db.get("FORCE_LOGGING"), "FLASHBACK_ON", db.get("FLASHBACK_ON"),
                            "DB_UNIQUE_NAME", m_d.dbUniqueName(), "PLATFORM_NAME", "Linux x86 64-bit",
                            "CONTROLFILE_TYPE", "CURRENT", "CURRENT_SCN", String.valueOf(System.currentTimeMillis() / 1000)));
            break;
        }
        case "V$DATAFILE":
        case "V$TEMPFILE":
            for (Map<String, String> f : m_d.m_db.of(name.equals("V$DATAFILE") ? "DATAFILE" : "TEMPFILE"))
            {
                int bs = blockSize(f);
                out.add(row("FILE#", f.get("FILE#"), "CREATION_TIME", f.get("CREATION_TIME"), "TS#", f.get("TS#"),
                            "RFILE#", f.get("FILE#"), "STATUS", f.get("STATUS"), "ENABLED", "READ WRITE",
                            "BYTES", f.get("BYTES"), "BLOCKS", String.valueOf(DbServer.longOrZero(f.get("BYTES")) / bs),
                            "CREATE_BYTES", f.get("BYTES"), "BLOCK_SIZE", String.valueOf(bs), "NAME", f.get("NAME")));
            }
            break;
        case "V$CONTROLFILE_RECORD_SECTION":
        {
            Map<String, String> db = m_d.db();
            if (db != null)
                for (String[] t : new String[][] { { "DATAFILE", "MAXDATAFILES" }, { "REDO LOG", "MAXLOGFILES" },
                                                   { "LOG HISTORY", "MAXLOGHISTORY" }, { "REDO THREAD", "MAXINSTANCES" } })
                    out.add(row("TYPE", t[0], "RECORDS_TOTAL", db.get(t[1])));
            break;
        }
        case "V$TABLESPACE":
            for (Map<String, String> t : m_d.m_db.of("TABLESPACE"))
                out.add(row("TS#", t.get("TS#"), "NAME", t.get("NAME"), "INCLUDED_IN_DATABASE_BACKUP", "YES",
                            "BIGFILE", t.get("BIGFILE"), "FLASHBACK_ON", "YES", "ENCRYPT_IN_BACKUP", null));
            break;
        case "V$LOG":
            for (Map<String, String> l : m_d.m_db.of("LOG"))
            {
                int members = 0;
                for (Map<String, String> m : m_d.m_db.of("LOGFILE"))
                    if (m.get("GROUP#").equals(l.get("GROUP#")))
                        members++;
                out.add(row("GROUP#", l.get("GROUP#"), "THREAD#", l.get("THREAD#"), "SEQUENCE#", l.get("SEQUENCE#"),
                            "BYTES", l.get("BYTES"), "BLOCKSIZE", "512", "MEMBERS", String.valueOf(members),
                            "ARCHIVED", l.get("ARCHIVED"), "STATUS", l.get("STATUS"), "FIRST_CHANGE#", l.get("SEQUENCE#")));
            }
            break;
        case "V$LOGFILE":
            for (Map<String, String> m : m_d.m_db.of("LOGFILE"))
                out.add(row("GROUP#", m.get("GROUP#"), "STATUS", blank(m.get("STATUS")), "TYPE", m.get("TYPE"),
                            "MEMBER", m.get("MEMBER"), "IS_RECOVERY_DEST_FILE", "NO"));
            break;
        case "V$THREAD":
            for (Map<String, String> t : m_d.m_db.of("THREAD"))
            {
                int groups = 0;
                String cur = null, seq = null;
                for (Map<String, String> l : m_d.m_db.of("LOG"))
                    if (l.get("THREAD#").equals(t.get("THREAD#")))
                    {
                        groups++;
                        if ("CURRENT".equals(l.get("STATUS")))
                        {
                            cur = l.get("GROUP#");
                            seq = l.get("SEQUENCE#");
                        }
                    }
                out.add(row("THREAD#", t.get("THREAD#"), "STATUS", t.get("STATUS"), "ENABLED", t.get("ENABLED"),
                            "GROUPS", String.valueOf(groups), "INSTANCE", t.get("INSTANCE"), "CURRENT_GROUP#", cur,
                            "SEQUENCE#", seq));
            }
            break;
        case "V$DATAFILE_COPY":
            for (Map<String, String> c : m_d.m_db.of("COPY"))
                out.add(row("RECID", c.get("RECID"), "NAME", c.get("NAME"), "FILE#", c.get("FILE#"), "STATUS",
                            c.get("STATUS"), "COMPLETION_TIME", c.get("COMPLETION_TIME")));
            break;
        case "DBA_DATA_FILES":
        case "DBA_TEMP_FILES":
            for (Map<String, String> f : m_d.m_db.of(name.equals("DBA_DATA_FILES") ? "DATAFILE" : "TEMPFILE"))
            {
                int bs = blockSize(f);
                long bytes = DbServer.longOrZero(f.get("BYTES"));
                Map<String, String> ts = m_d.m_db.find("TABLESPACE", "TS#", f.get("TS#"));
                Map<String, String> r = row("FILE_NAME", f.get("NAME"), "FILE_ID", f.get("FILE#"),
                    "TABLESPACE_NAME", ts == null ? null : ts.get("NAME"), "BYTES", String.valueOf(bytes),
                    "BLOCKS", String.valueOf(bytes / bs), "STATUS", name.equals("DBA_DATA_FILES") ? "AVAILABLE" : "ONLINE",
                    "RELATIVE_FNO", f.get("FILE#"), "AUTOEXTENSIBLE", f.get("AUTOEXTENSIBLE"), "MAXBYTES", f.get("MAXBYTES"),
                    "MAXBLOCKS", String.valueOf(DbServer.longOrZero(f.get("MAXBYTES")) / bs), "INCREMENT_BY", f.get("INCREMENT_BY"),
                    "USER_BYTES", String.valueOf(Math.max(0, bytes - 8L * bs)), "USER_BLOCKS", String.valueOf(Math.max(0, bytes / bs - 8)));
                if (name.equals("DBA_DATA_FILES"))
                    r.put("ONLINE_STATUS", f.get("STATUS"));
                out.add(r);
            }
            break;
        case "DBA_TABLESPACES":
        case "USER_TABLESPACES":
            for (Map<String, String> t : m_d.m_db.of("TABLESPACE"))
                out.add(row("TABLESPACE_NAME", t.get("NAME"), "BLOCK_SIZE", String.valueOf(m_d.blockSize(t)),
                            "INITIAL_EXTENT", t.get("INITIAL_EXTENT"), "NEXT_EXTENT", t.get("NEXT_EXTENT"),
                            "MIN_EXTENTS", t.get("MIN_EXTENTS"), "MAX_EXTENTS", t.get("MAX_EXTENTS"),
                            "MAX_SIZE", "2147483645", "PCT_INCREASE", null, "MIN_EXTLEN", "65536",
                            "STATUS", t.get("STATUS"), "CONTENTS", t.get("CONTENTS"), "LOGGING", t.get("LOGGING"),
                            "FORCE_LOGGING", "NO", "EXTENT_MANAGEMENT", t.get("EXTENT_MANAGEMENT"),
                            "ALLOCATION_TYPE", t.get("ALLOCATION_TYPE"), "PLUGGED_IN", "NO",
                            "SEGMENT_SPACE_MANAGEMENT", t.get("SEGMENT_SPACE_MANAGEMENT"), "DEF_TAB_COMPRESSION", "DISABLED",
                            "RETENTION", "UNDO".equals(t.get("CONTENTS")) ? "NOGUARANTEE" : "NOT APPLY",
                            "BIGFILE", t.get("BIGFILE")));
            break;
        case "DBA_FREE_SPACE":
            for (Map<String, String> f : m_d.m_db.of("DATAFILE"))
            {
                long free = DbServer.longOrZero(f.get("BYTES")) - DbServer.longOrZero(f.get("USED"));
                Map<String, String> ts = m_d.m_db.find("TABLESPACE", "TS#", f.get("TS#"));
                if (free > 0 && ts != null)
                    out.add(row("TABLESPACE_NAME", ts.get("NAME"), "FILE_ID", f.get("FILE#"), "BLOCK_ID", "9",
                                "BYTES", String.valueOf(free), "BLOCKS", String.valueOf(free / blockSize(f)),
                                "RELATIVE_FNO", f.get("FILE#")));
            }
            break;
        case "FILEXT$":
            for (Map<String, String> f : m_d.m_db.of("DATAFILE"))
                if ("YES".equals(f.get("AUTOEXTENSIBLE")))
                    out.add(row("FILE#", f.get("FILE#"), "MAXEXTEND", String.valueOf(DbServer.longOrZero(f.get("MAXBYTES")) / blockSize(f)),
                                "INC", f.get("INCREMENT_BY")));
            break;
        case "DBA_USERS":
            for (Map<String, String> u : m_d.m_db.of("USER"))
                out.add(row("USERNAME", u.get("USERNAME"), "USER_ID", u.get("USER_ID"), "PASSWORD", null,
                            "ACCOUNT_STATUS", u.get("ACCOUNT_STATUS"), "LOCK_DATE", null, "EXPIRY_DATE", null,
                            "DEFAULT_TABLESPACE", u.get("DEFAULT_TABLESPACE"), "TEMPORARY_TABLESPACE", u.get("TEMPORARY_TABLESPACE"),
                            "CREATED", u.get("CREATED"), "PROFILE", u.get("PROFILE"), "INITIAL_RSRC_CONSUMER_GROUP", null,
                            "EXTERNAL_NAME", null, "PASSWORD_VERSIONS", "11G", "EDITIONS_ENABLED", "N",
                            "AUTHENTICATION_TYPE", "EXTERNAL".equals(u.get("PASSWORD")) ? "EXTERNAL" : "PASSWORD"));
            break;
        case "ALL_USERS":
            for (Map<String, String> u : m_d.m_db.of("USER"))
                out.add(row("USERNAME", u.get("USERNAME"), "USER_ID", u.get("USER_ID"), "CREATED", u.get("CREATED")));
            break;
        case "USER$":
            for (Map<String, String> u : m_d.m_db.of("USER"))
                out.add(row("USER#", u.get("USER_ID"), "NAME", u.get("USERNAME"), "TYPE#", "1", "PASSWORD", null,
                            "ASTATUS", u.get("ACCOUNT_STATUS").equals("OPEN") ? "0" : "9"));
            int rn = 1000;
            for (Map<String, String> r : m_d.m_db.of("ROLE"))
                out.add(row("USER#", String.valueOf(rn++), "NAME", r.get("ROLE"), "TYPE#", "0", "PASSWORD", null, "ASTATUS", "0"));
            break;
        case "DBA_ROLES":
            for (Map<String, String> r : m_d.m_db.of("ROLE"))
                out.add(row("ROLE", r.get("ROLE"), "PASSWORD_REQUIRED", r.get("PASSWORD_REQUIRED"), "AUTHENTICATION_TYPE", "NONE"));
            break;
        case "DBA_ROLLBACK_SEGS":
            for (Map<String, String> r : m_d.m_db.of("ROLLBACK"))
                out.add(row("SEGMENT_NAME", r.get("SEGMENT_NAME"), "OWNER", r.get("OWNER"), "TABLESPACE_NAME",
                            r.get("TABLESPACE_NAME"), "SEGMENT_ID", r.get("SEGMENT_ID"), "FILE_ID", firstFile(r.get("TABLESPACE_NAME")),
                            "BLOCK_ID", "128", "INITIAL_EXTENT", r.get("INITIAL_EXTENT"), "NEXT_EXTENT", r.get("NEXT_EXTENT"),
                            "MIN_EXTENTS", r.get("MIN_EXTENTS"), "MAX_EXTENTS", r.get("MAX_EXTENTS"), "PCT_INCREASE", "0",
                            "STATUS", r.get("STATUS"), "INSTANCE_NUM", blank(r.get("INSTANCE_NUM")),
                            "RELATIVE_FNO", firstFile(r.get("TABLESPACE_NAME"))));
            break;
        case "DBA_SEGMENTS":
            for (Map<String, String> r : m_d.m_db.of("ROLLBACK"))
            {
                // Only rollback segments are listed, where a real server lists every segment; the
                // size is INITIAL_EXTENT times MIN_EXTENTS with a fixed 8192-byte block, so 65536
                // and 2 give 131072 bytes and 16 blocks.
                long bytes = DbServer.longOrZero(r.get("INITIAL_EXTENT")) * Math.max(1, DbServer.longOrZero(r.get("MIN_EXTENTS")));
                out.add(row("OWNER", r.get("OWNER"), "SEGMENT_NAME", r.get("SEGMENT_NAME"), "PARTITION_NAME", null,
                            "SEGMENT_TYPE", "ROLLBACK", "TABLESPACE_NAME", r.get("TABLESPACE_NAME"),
                            "HEADER_FILE", firstFile(r.get("TABLESPACE_NAME")), "BYTES", String.valueOf(bytes),
                            "BLOCKS", String.valueOf(bytes / 8192), "EXTENTS", r.get("MIN_EXTENTS")));
            }
            break;
        case "DBA_REGISTRY":
        case "DBA_SERVER_REGISTRY":
            for (Map<String, String> r : m_d.m_db.of("REGISTRY"))
                out.add(row("COMP_ID", r.get("COMP_ID"), "COMP_NAME", r.get("COMP_NAME"), "VERSION", r.get("VERSION"),
                            "STATUS", r.get("STATUS"), "MODIFIED", r.get("MODIFIED"), "NAMESPACE", "SERVER",
                            "CONTROL", "SYS", "SCHEMA", r.get("SCHEMA"), "PROCEDURE", null, "STARTUP", null,
                            "PARENT_ID", null, "OTHER_SCHEMAS", null));
            break;
        case "REGISTRY$":
        {
            List<String> codes = Arrays.asList("INVALID", "VALID", "LOADING", "LOADED", "UPGRADING", "UPGRADED",
                                               "DOWNGRADING", "DOWNGRADED", "REMOVING", "OPTION OFF", "NO SCRIPT");
            for (Map<String, String> r : m_d.m_db.of("REGISTRY"))
            {
                Map<String, String> u = m_d.m_db.find("USER", "USERNAME", r.get("SCHEMA"));
                out.add(row("CID", r.get("COMP_ID"), "CNAME", r.get("COMP_NAME"), "VERSION", r.get("VERSION"),
                            "STATUS", String.valueOf(Math.max(0, codes.indexOf(r.get("STATUS")))),
                            "SCHEMA#", u == null ? null : u.get("USER_ID"), "NAMESPACE", "SERVER"));
            }
            break;
        }
        case "DBA_OBJECTS":
        case "ALL_OBJECTS":
        case "USER_OBJECTS":
        {
            // OBJECT_ID is the position in the dictionary list counted from 101, so removing an
            // earlier object shifts the ids of later ones; ALL_OBJECTS shows every object
            // regardless of what the session may access.
            int id = 100;
            for (Map<String, String> o : m_d.m_db.of("OBJECT"))
            {
                id++;
                if (name.equals("USER_OBJECTS") && !m_s.schema.equals(o.get("OWNER")))
                    continue;
                out.add(row("OWNER", o.get("OWNER"), "OBJECT_NAME", o.get("OBJECT_NAME"), "SUBOBJECT_NAME", null,
                            "OBJECT_ID", String.valueOf(id), "OBJECT_TYPE", o.get("OBJECT_TYPE"), "CREATED", o.get("CREATED"),
                            "LAST_DDL_TIME", o.get("CREATED"), "STATUS", o.get("STATUS"), "TEMPORARY", "N"));
            }
            break;
        }
        case "PROPS$":
            for (Map<String, String> p : m_d.m_db.of("PROP"))
                out.add(row("NAME", p.get("NAME"), "VALUE$", p.get("VALUE$"), "COMMENT$", null));
            break;
        case "DATABASE_PROPERTIES":
            for (Map<String, String> p : m_d.m_db.of("PROP"))
                out.add(row("PROPERTY_NAME", p.get("NAME"), "PROPERTY_VALUE", p.get("VALUE$"), "DESCRIPTION", null));
            break;
        case "NLS_DATABASE_PARAMETERS":
            for (String[] p : nls())
            {
                String own = p[0].matches("NLS_LANGUAGE|NLS_TERRITORY|NLS_CHARACTERSET|NLS_NCHAR_CHARACTERSET") ? prop(p[0]) : null;
                out.add(row("PARAMETER", p[0], "VALUE", own != null ? own : p[1]));
            }
            out.add(row("PARAMETER", "NLS_RDBMS_VERSION", "VALUE", prop("NLS_RDBMS_VERSION")));
            break;
        case "GLOBAL_NAME":
            out.add(row("GLOBAL_NAME", prop("GLOBAL_DB_NAME")));
            break;
        case "DBA_DIRECTORIES":
        case "ALL_DIRECTORIES":
            for (Map<String, String> r : m_d.m_db.of("DIRECTORY"))
                out.add(row("OWNER", r.get("OWNER"), "DIRECTORY_NAME", r.get("DIRECTORY_NAME"), "DIRECTORY_PATH",
                            r.get("DIRECTORY_PATH")));
            break;
        case "DBA_PROFILES":
            for (Map<String, String> r : m_d.m_db.of("PROFILE"))
                out.add(row("PROFILE", r.get("PROFILE"), "RESOURCE_NAME", r.get("RESOURCE_NAME"), "RESOURCE_TYPE",
                            r.get("RESOURCE_TYPE"), "LIMIT", r.get("LIMIT")));
            break;
        case "DBA_STMT_AUDIT_OPTS":
        case "DBA_PRIV_AUDIT_OPTS":
        {
            boolean priv = name.equals("DBA_PRIV_AUDIT_OPTS");
            for (Map<String, String> r : m_d.m_db.of("AUDIT"))
                if (priv == "PRIV".equals(r.get("KIND")))
                    out.add(row("USER_NAME", r.get("USER_NAME"), "PROXY_NAME", null, priv ? "PRIVILEGE" : "AUDIT_OPTION",
                                r.get("OPTION"), "SUCCESS", r.get("SUCCESS"), "FAILURE", r.get("FAILURE")));
            break;
        }
        case "DBA_SERVICES":
        case "ALL_SERVICES":
            for (Map<String, String> r : m_d.m_db.of("SERVICE"))
                out.add(row("SERVICE_ID", r.get("SERVICE_ID"), "NAME", r.get("NAME"), "NAME_HASH", String.valueOf(
                                Math.abs(r.get("NAME").hashCode())), "NETWORK_NAME", r.get("NETWORK_NAME"),
                            "CREATION_DATE", null, "FAILOVER_METHOD", null, "FAILOVER_TYPE", null, "FAILOVER_RETRIES", null,
                            "FAILOVER_DELAY", null, "GOAL", null, "DTP", "N", "ENABLED", "NO", "AQ_HA_NOTIFICATIONS", "NO",
                            "CLB_GOAL", "LONG", "EDITION", null));
            break;
        default:
            return null;
        }
        return out;
    }

    private static Map<String, String> row(String... kv)
    {
        Map<String, String> r = new LinkedHashMap<>();
        for (int i = 0; i + 1 < kv.length; i += 2)
            r.put(kv[i], kv[i + 1]);
        return r;
    }

    private static String blank(String s)
    {
        return s == null || s.isEmpty() ? null : s;
    }

    private String prop(String name)
    {
        Map<String, String> p = m_d.m_db.find("PROP", "NAME", name);
        return p == null ? null : p.get("VALUE$");
    }

    private int blockSize(Map<String, String> file)
    {
        return m_d.blockSize(m_d.m_db.find("TABLESPACE", "TS#", file.get("TS#")));
    }

    private String firstFile(String tablespace)
    {
        Map<String, String> ts = m_d.tablespace(tablespace);
        if (ts != null)
            for (Map<String, String> f : m_d.m_db.of("DATAFILE"))
                if (f.get("TS#").equals(ts.get("TS#")))
                    return f.get("FILE#");
        return null;
    }

    private String[][] nls()
    {
        return new String[][] {
            {"NLS_LANGUAGE", m_d.param("nls_language").toUpperCase(Locale.ROOT)},
            {"NLS_TERRITORY", m_d.param("nls_territory").toUpperCase(Locale.ROOT)},
            {"NLS_CURRENCY", "$"}, {"NLS_ISO_CURRENCY", m_d.param("nls_territory").toUpperCase(Locale.ROOT)},
            {"NLS_NUMERIC_CHARACTERS", ".,"}, {"NLS_CALENDAR", "GREGORIAN"}, {"NLS_DATE_FORMAT", "DD-MON-RR"},
            {"NLS_DATE_LANGUAGE", m_d.param("nls_language").toUpperCase(Locale.ROOT)},
            {"NLS_CHARACTERSET", m_d.level() == DbServer.OPEN ? prop("NLS_CHARACTERSET") : null},
            {"NLS_SORT", "BINARY"}, {"NLS_COMP", "BINARY"},
            {"NLS_NCHAR_CHARACTERSET", m_d.level() == DbServer.OPEN ? prop("NLS_NCHAR_CHARACTERSET") : null},
            {"NLS_LENGTH_SEMANTICS", "BYTE"}, {"NLS_NCHAR_CONV_EXCP", "FALSE"}};
    }

    private static int instNo(DbServer d)
    {
        return Math.max(1, DbServer.intOrZero(d.param("instance_number")));
    }

    private static Map<String, String> instance(DbServer d)
    {
        String status = DbServer.STATUS[d.level()];
        if (d.level() == DbServer.OPEN && d.upgradeMode())
            status = "OPEN MIGRATE";
        Map<String, String> db = d.db();
        return row("INSTANCE_NUMBER", String.valueOf(instNo(d)), "INSTANCE_NAME", d.param("instance_name"),
                   "HOST_NAME", DbServer.hostName(), "VERSION", d.version(), "STARTUP_TIME", d.inst().get("STARTUP_TIME"),
                   "STATUS", status, "PARALLEL", "TRUE".equals(d.param("cluster_database")) ? "YES" : "NO",
                   "THREAD#", String.valueOf(d.threadNo()),
                   "ARCHIVER", db != null && "ARCHIVELOG".equals(db.get("LOG_MODE")) ? "STARTED" : "STOPPED",
                   "LOGINS", "YES".equals(d.inst().get("RESTRICTED")) ? "RESTRICTED" : "ALLOWED",
                   "SHUTDOWN_PENDING", "NO", "DATABASE_STATUS", "ACTIVE", "INSTANCE_ROLE", "PRIMARY_INSTANCE",
                   "ACTIVE_STATE", "NORMAL", "EDITION", "EE".equalsIgnoreCase(DbServer.edition(d.m_home)) ? "EE" : "SE");
    }

    private static final Set<String> DYNAMIC = Set.of(
        "local_listener", "remote_listener", "service_names", "dispatchers", "db_create_file_dest",
        "db_recovery_file_dest", "db_recovery_file_dest_size", "undo_tablespace", "sga_target", "memory_target",
        "shared_pool_size", "java_pool_size", "large_pool_size", "db_cache_size", "pga_aggregate_target",
        "job_queue_processes", "open_cursors", "log_archive_dest_1", "diagnostic_dest", "db_create_online_log_dest_1");

    private static List<Map<String, String>> parameters(DbServer d)
    {
        List<Map<String, String>> out = new ArrayList<>();
        int num = 0;
        for (String p : d.paramNames())
        {
            String v = d.param(p);
            String type = v.matches("TRUE|FALSE") ? "1" : v.matches("-?\\d+") ? "3" : "2";
            // DESCRIPTION is just the name with underscores as spaces, ISSES_MODIFIABLE is always
            // FALSE and only the names in DYNAMIC count as system-modifiable, unlike the
            // per-parameter values of a real server.
            out.add(row("NUM", String.valueOf(++num), "NAME", p, "TYPE", type, "VALUE", blank(v), "DISPLAY_VALUE", blank(v),
                        "ISDEFAULT", d.isSet(p) ? "FALSE" : "TRUE", "ISSES_MODIFIABLE", "FALSE",
                        "ISSYS_MODIFIABLE", DYNAMIC.contains(p) ? "IMMEDIATE" : "FALSE", "ISMODIFIED", "FALSE",
                        "ISADJUSTED", "FALSE", "DESCRIPTION", p.replace('_', ' ')));
        }
        return out;
    }

    /** The started instances of this home that open the same database as this one. */
    private List<DbServer> instances()
    {
        List<DbServer> out = new ArrayList<>();
        out.add(m_d);
        String[] names = new File(m_d.m_home, "standin/db").list();
        if (names != null)
        {
            Arrays.sort(names);
            for (String n : names)
            {
                if (!n.endsWith(".state"))
                    continue;
                String sid = n.substring(0, n.length() - 6);
                if (sid.equals(m_d.m_sid))
                    continue;
                DbServer o = DbServer.load(m_d.m_home, sid);
                if (o.level() != DbServer.IDLE && o.param("db_name").equalsIgnoreCase(m_d.param("db_name")))
                    out.add(o);
            }
        }
        out.sort((a, b) -> Integer.compare(instNo(a), instNo(b)));
        return out;
    }
}
