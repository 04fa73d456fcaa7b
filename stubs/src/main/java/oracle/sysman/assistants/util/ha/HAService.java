// Replacement for an outside library class, written from its callers in this tree.
package oracle.sysman.assistants.util.ha;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import standin.ClusterStandin;

/**
 * A database service of a cluster database: its preferred and available instances, its failover
 * (TAF) policy and where it stands against the cluster's registry (getState). Services are kept
 * by the stand-in cluster as resources of type service ("database", "preferred", "available",
 * "taf").
 */
public class HAService {
    /** getState(): registered as it is; new, to be added; changed, to be modified; to be removed. */
    public static final int CONFIGURED = 100, NEW = 200, MODIFIED = 300, DELETED = 400;
    /** getInstanceStatus() */
    public static final int PREFERRED = 1, AVAILABLE = 2, NONE = 0;

    private final String m_name;
    private final String m_db;
    private final List<String> m_preferred = new ArrayList<>();
    private final List<String> m_available = new ArrayList<>();
    private String m_taf = "NONE";
    private int m_state = NEW;

    /** A new service preferring all of sids. */
    public HAService(String name, String dbName, String[] sids) {
        m_name = name;
        m_db = dbName;
        if (sids != null)
            m_preferred.addAll(Arrays.asList(sids));
    }

    /** The service as the cluster has it registered. */
    public static HAService load(String name) {
        Map<String, String> a = ClusterStandin.attrs(ClusterStandin.SERVICE, name);
        HAService s = new HAService(name, a.get("database"), split(a.get("preferred")));
        s.m_available.addAll(Arrays.asList(split(a.get("available"))));
        if (a.get("taf") != null)
            s.m_taf = a.get("taf");
        s.m_state = CONFIGURED;
        return s;
    }

    /** Registers the service for database db; false when one of that name exists. */
    public boolean save(String db) {
        Map<String, String> a = new HashMap<>();
        a.put("database", db);
        a.put("preferred", String.join(",", m_preferred));
        a.put("available", String.join(",", m_available));
        a.put("taf", m_taf);
        boolean added = ClusterStandin.add(ClusterStandin.SERVICE, m_name, a);
        if (added)
            m_state = CONFIGURED;
        return added;
    }

    private static String[] split(String v) {
        return v == null || v.isEmpty() ? new String[0] : v.split(",");
    }

    public String getName() { return m_name; }

    public int getState() { return m_state; }

    public String getTAFString() { return m_taf; }

    public String[] getDBInstances() {
        List<String> all = new ArrayList<>(m_preferred);
        all.addAll(m_available);
        return all.toArray(new String[0]);
    }

    public int getInstanceStatus(String inst) {
        return m_preferred.contains(inst) ? PREFERRED : m_available.contains(inst) ? AVAILABLE : NONE;
    }

    /** One line describing the service. */
    public String getString() {
        return m_name + " (database " + m_db + ", preferred: " + String.join(",", m_preferred) + ", available: "
                + String.join(",", m_available) + ", TAF: " + m_taf + ")";
    }

    public String toString() { return getString(); }
}
