// Replacement for an outside library class, written from its callers in this tree.
package oracle.sysman.assistants.util;

import java.io.IOException;

import standin.ClusterStandin;
/**
 * Oratab entries of a cluster database on its nodes: the entry is keyed by the database name
 * ("DB:ORACLE_HOME:N"). The nodes of the stand-in cluster are this machine, so every node's
 * oratab is the one file of Oratab and every node's ifile is in this home.
 */
public class OratabOPS extends Oratab implements InstanceEntryManipulatorOPS {
    private final boolean m_shared;
    private boolean m_lastAutoStart;

    public OratabOPS(String oracleHome, boolean sharedHome) {
        super(oracleHome);
        m_shared = sharedHome;
    }

    public void addEntry(String dbName, String sid, String node) throws InstanceAccessException {
        addEntry(dbName, sid, node, false);
    }

    public void addEntry(String dbName, String sid, String node, boolean autoStart) throws InstanceAccessException {
        putEntry(dbName, m_home, autoStart);
    }

    /**
     * Removes the database's entry from the oratab of node; getIsAutoStartAfterRemoveEntryCall() then tells its start
     * flag. All nodes share the one file, so the entry stays while another node still holds an instance of the database.
     */
    public void removeEntry(String dbName, String sid, String node) throws InstanceAccessException {
        boolean elsewhere = false;
        for (String inst : ClusterStandin.names(ClusterStandin.INSTANCE))
            elsewhere |= dbName.equalsIgnoreCase(ClusterStandin.attr(ClusterStandin.INSTANCE, inst, "database"))
                    && !String.valueOf(ClusterStandin.attr(ClusterStandin.INSTANCE, inst, "node")).equalsIgnoreCase(node);
        String[] old = elsewhere ? findEntry(dbName) : putEntry(dbName, null, false);
        m_lastAutoStart = old != null && old[2].equalsIgnoreCase("Y");
    }

    public boolean getIsAutoStartAfterRemoveEntryCall() {
        return m_lastAutoStart;
    }

    /** Points the database's entry at this home, keeping its start flag. */
    public void renameEntry(String dbName, String oldSid, String newSid, String node) throws InstanceAccessException {
        String[] e = findEntry(dbName);
        putEntry(dbName, m_home, e != null && e[2].equalsIgnoreCase("Y"));
    }

    public void addSidToRegistry(String node, String sid) { }

    public void deleteSidFromRegistry(String node, String sid) { }

    /** Unix instances have no OS service: the instance is stopped through the cluster. */
    public boolean stopSidService(String sid, String node) {
        String db = standin.ClusterStandin.attr(standin.ClusterStandin.INSTANCE, sid, "database");
        if (db == null)
            return false;
        try {
            return new oracle.sysman.assistants.util.hasi.HADatabaseUtils(db).stopInstance(sid, node);
        } catch (oracle.cluster.common.SoftwareModuleException e) {
            oracle.ops.mgmt.trace.Trace.out(e.getMessage());
            return false;
        }
    }

    public void createIFile(String pfile, String sid, String node) {
        createIFile(pfile, sid);
    }

    public void deleteIFile(String sid, String node) throws IOException, InstanceAccessException {
        deleteIFile(sid);
    }

}
