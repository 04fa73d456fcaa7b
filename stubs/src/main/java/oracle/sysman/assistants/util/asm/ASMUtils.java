// Replacement for an outside library class, written from its callers in this tree.
package oracle.sysman.assistants.util.asm;

import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Properties;

import oracle.ops.mgmt.trace.Trace;
import oracle.sysman.assistants.util.InstanceAccessException;
import oracle.sysman.assistants.util.OsUtilsBase;
import standin.ClusterStandin;

/**
 * The local ASM instance and its disk groups. The instance is the one the cluster runs on this
 * node, else the oratab entry whose SID starts with "+ASM"; its disk groups and templates are
 * read from the instance's views through JDBC (as SYSDBA by OS authentication, or as ASMSNMP).
 */
public class ASMUtils {
    private static ASMUtils s_instance;

    private final List<DiskGroup> m_diskGroups = new ArrayList<>();
    private String m_currentDiskGroup;

    private ASMUtils() { }

    public static synchronized ASMUtils getASMUtils() {
        if (s_instance == null)
            s_instance = new ASMUtils();
        return s_instance;
    }

    // ---- the instance ----
    /** The SID of the local ASM instance, or null when there is none. */
    public String getSID() {
        for (String inst : oracle.ops.mgmt.asm.ASM.getInstances(ClusterStandin.localNode(), null))
            return inst;
        for (String sid : OsUtilsBase.getOsUtils().enumerateSIDs())
            if (sid.startsWith("+ASM"))
                return sid;
        return null;
    }

    public String getASMOracleHome() {
        String sid = getSID();
        if (sid == null)
            return null;
        String home = OsUtilsBase.getOsUtils().getOracleHome(sid);
        if (home == null)
            home = ClusterStandin.attr(ClusterStandin.ASM, sid, "oraclehome");
        return home != null ? home : System.getProperty("ORACLE_HOME", System.getenv("ORACLE_HOME"));
    }

    private Connection connect(String user, String password) throws InstanceAccessException {
        String sid = getSID();
        if (sid == null)
            throw new InstanceAccessException("No ASM instance is configured on this node.");
        Properties p = new Properties();
        p.setProperty("user", user == null ? "" : user);
        p.setProperty("password", password == null ? "" : password);
        p.setProperty("internal_logon", "sysdba");
        p.setProperty("oracle_sid", sid);
        String home = getASMOracleHome();
        if (home != null)
            p.setProperty("oracle_home", home);
        try {
            Class.forName("oracle.jdbc.driver.OracleDriver");
            return DriverManager.getConnection("jdbc:oracle:oci:@", p);
        } catch (ClassNotFoundException e) {
            throw new InstanceAccessException("The database driver is not available.", e);
        } catch (SQLException e) {
            throw new InstanceAccessException(e.getMessage(), e);
        }
    }

    private List<String[]> query(String sql, String... params) throws InstanceAccessException {
        List<String[]> rows = new ArrayList<>();
        try (Connection c = connect("", ""); PreparedStatement st = c.prepareStatement(sql)) {
            for (int i = 0; i < params.length; i++)
                st.setString(i + 1, params[i]);
            try (ResultSet rs = st.executeQuery()) {
                int n = rs.getMetaData().getColumnCount();
                while (rs.next()) {
                    String[] row = new String[n];
                    for (int i = 0; i < n; i++)
                        row[i] = rs.getString(i + 1);
                    rows.add(row);
                }
            }
        } catch (SQLException e) {
            throw new InstanceAccessException(e.getMessage(), e);
        }
        return rows;
    }

    /** The ASM instance must be up and answer. */
    public void validateASMInstance() throws InstanceAccessException {
        query("select status from v$instance");
    }

    /** The ASMSNMP password must let the monitoring account in. */
    public void validateASMSNMP(String password) throws InstanceAccessException {
        try (Connection c = connect(ASMAttributes.ASMSNMP_USER, password)) {
            Trace.out("connected to " + getSID() + " as " + ASMAttributes.ASMSNMP_USER);
        } catch (SQLException e) {
            throw new InstanceAccessException(e.getMessage(), e);
        }
    }

    // ---- disk groups ----
    /** Reads the disk groups from the instance (none when it cannot be reached). */
    public synchronized void loadDiskGroups() {
        m_diskGroups.clear();
        try {
            List<String> on = new ArrayList<>();
            on.add(ClusterStandin.localNode());
            for (String[] r : query("select name, total_mb, free_mb, type, state from v$asm_diskgroup order by name"))
                m_diskGroups.add(new DiskGroup(r[0], number(r[1]), number(r[2]), r[3], r[4], on));
        } catch (InstanceAccessException e) {
            Trace.out("cannot read the ASM disk groups: " + e.getMessage());
        }
    }

    private static long number(String s) {
        try {
            return s == null ? 0 : Long.parseLong(s.trim());
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    public synchronized List getDiskgroups() { return m_diskGroups; }

    /** The instance's disk groups, read from it when none are loaded yet. */
    public synchronized int getNumberOfDiskGroups() {
        if (m_diskGroups.isEmpty())
            loadDiskGroups();
        return m_diskGroups.size();
    }

    public synchronized Map getDGMap() {
        Map<String, DiskGroup> map = new LinkedHashMap<>();
        for (DiskGroup d : m_diskGroups)
            map.put(d.getDiskGroupName().toUpperCase(), d);
        return map;
    }

    /** Free MB of the disk group (0 when unknown). */
    public long getFreeDiskSpace(String name) {
        DiskGroup d = (DiskGroup) getDGMap().get(name.toUpperCase());
        return d == null ? 0 : d.getFreeSize();
    }

    /** The mounted disk group with most free space, or null. */
    public synchronized String getBestDiskgroup() {
        DiskGroup best = null;
        for (DiskGroup d : m_diskGroups)
            if (d.isMounted() && (best == null || d.getFreeSize() > best.getFreeSize()))
                best = d;
        return best == null ? null : best.getDiskGroupName();
    }

    public String getCurrentDiskGroupName() { return m_currentDiskGroup; }

    public void setCurrentDiskGroupName(String name) { m_currentDiskGroup = name; }

    /** The disk group must exist and be mounted. */
    public void validateDiskGroup(String name) throws InstanceAccessException {
        if (name.startsWith("+"))
            name = name.substring(1);
        List<String[]> r = query("select state from v$asm_diskgroup where name = ?", name.toUpperCase());
        if (r.isEmpty())
            throw new InstanceAccessException("Disk group " + name + " does not exist.");
        if (!"MOUNTED".equalsIgnoreCase(r.get(0)[0]) && !"CONNECTED".equalsIgnoreCase(r.get(0)[0]))
            throw new InstanceAccessException("Disk group " + name + " is not mounted.");
    }

    /** As validateDiskGroup, and the group's compatible.rdbms must not be above the database's compatibility. */
    public void validateDiskGroup(String name, String dbCompatibility) throws InstanceAccessException {
        validateDiskGroup(name);
        if (name.startsWith("+"))
            name = name.substring(1);
        List<String[]> r = query("select a.value from v$asm_attribute a, v$asm_diskgroup g where a.group_number = g.group_number"
                + " and a.name = 'compatible.rdbms' and g.name = ?", name.toUpperCase());
        if (!r.isEmpty() && dbCompatibility != null
                && oracle.sysman.assistants.util.InstallUtils.compareVersion(r.get(0)[0], dbCompatibility) > 0)
            throw new InstanceAccessException("Disk group " + name + " needs database compatibility " + r.get(0)[0] + ".");
    }

    /** Names of the disk groups that the database's instances use (from v$asm_client). */
    public List getDataBaseDiskGroups(String dbName) {
        List<String> out = new ArrayList<>();
        try {
            for (String[] r : query("select distinct g.name from v$asm_client c, v$asm_diskgroup g"
                    + " where c.group_number = g.group_number and upper(c.db_name) = upper(?)", dbName))
                out.add(r[0]);
        } catch (InstanceAccessException e) {
            Trace.out("cannot read the disk groups of " + dbName + ": " + e.getMessage());
        }
        return out;
    }

    /** ASM file templates of the current disk group (all groups' when none is current). */
    public List getTemplates() {
        return m_currentDiskGroup == null ? templates(null) : templates(m_currentDiskGroup);
    }

    public List getTemplates(String diskGroup) {
        return templates(diskGroup);
    }

    private List<String> templates(String dg) {
        List<String> out = new ArrayList<>();
        try {
            List<String[]> rows = dg == null
                    ? query("select distinct name from v$asm_template order by name")
                    : query("select t.name from v$asm_template t, v$asm_diskgroup g where t.group_number = g.group_number"
                            + " and g.name = ? order by t.name", (dg.startsWith("+") ? dg.substring(1) : dg).toUpperCase());
            for (String[] r : rows)
                out.add(r[0]);
        } catch (InstanceAccessException e) {
            Trace.out("cannot read ASM templates: " + e.getMessage());
        }
        return out;
    }
}
