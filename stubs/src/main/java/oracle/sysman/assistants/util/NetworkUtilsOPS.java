// Replacement for an outside library class, written from its callers in this tree.
package oracle.sysman.assistants.util;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import standin.ClusterStandin;

/**
 * The net configuration of a cluster database's home on its nodes. The nodes of the stand-in
 * cluster are this machine, so each node's files are this home's files: entries written for a
 * node are written here, and copying entries to a node finds them there already.
 */
public class NetworkUtilsOPS extends NetworkUtils {
    private final String[] m_nodes;
    private final boolean m_shared;
    private boolean m_remoteListener;
    private ClusterDatabaseUtils m_clustDbUtils;

    public NetworkUtilsOPS(String[] nodes, String oracleHome, boolean sharedHome) throws NetAPIException {
        super(oracleHome);
        if (nodes == null || nodes.length == 0)
            throw new NetAPIException("no cluster nodes given for the net configuration of " + oracleHome);
        m_nodes = nodes.clone();
        m_shared = sharedHome;
    }

    public void setClustDbUtils(ClusterDatabaseUtils cdbUtils) { m_clustDbUtils = cdbUtils; }

    /** Whether the instances also register with the listeners of the other nodes (remote_listener). */
    public void setRemoteListener(boolean remote) { m_remoteListener = remote; }

    private String host(String node) {
        String h = ClusterStandin.hostName(node);
        return h == null ? node : h;
    }

    /** Instances of the database in the cluster: {name, node}. */
    private List<String[]> instances(String db) {
        List<String[]> out = new ArrayList<>();
        for (String i : ClusterStandin.names(ClusterStandin.INSTANCE))
            if (db.equalsIgnoreCase(ClusterStandin.attr(ClusterStandin.INSTANCE, i, "database")))
                out.add(new String[] {i, ClusterStandin.attr(ClusterStandin.INSTANCE, i, "node")});
        return out;
    }

    private String port() throws NetAPIException {
        String p = getPortNum(getListeners());
        return p == null ? DEFAULT_PORT : p;
    }

    private String nodeAddresses() throws NetAPIException {
        StringBuilder b = new StringBuilder();
        for (String n : m_nodes)
            b.append(" (ADDRESS = (PROTOCOL = TCP)(HOST = ").append(host(n)).append(")(PORT = ").append(port()).append("))");
        return b.toString();
    }

    /**
     * tnsnames.ora entries of a cluster database: one for the database service over all nodes and
     * one for each instance on its node.
     */
    public void createNetServiceEntries(String dbUniqueName, boolean dedicated) throws NetAPIException {
        String server = dedicated ? "(SERVER = DEDICATED)" : "";
        String service = appendDefaultDomain(dbUniqueName);
        putTNSEntry(dbUniqueName, "(DESCRIPTION = (ADDRESS_LIST =" + nodeAddresses() + ") (LOAD_BALANCE = yes) (CONNECT_DATA = "
                + server + "(SERVICE_NAME = " + service + ")))");
        for (String[] i : instances(dbUniqueName))
            putTNSEntry(i[0], "(DESCRIPTION = (ADDRESS = (PROTOCOL = TCP)(HOST = " + host(i[1]) + ")(PORT = " + port()
                    + ")) (CONNECT_DATA = " + server + "(SERVICE_NAME = " + service + ")(INSTANCE_NAME = " + i[0] + ")))");
    }

    public void deleteNetServiceEntries(String gdbName, String dbUniqueName, String[] instances, String[] listenerAliases)
            throws NetAPIException {
        List<String> names = new ArrayList<>();
        names.add(gdbName);
        if (dbUniqueName != null)
            names.add(dbUniqueName);
        if (instances != null)
            names.addAll(List.of(instances));
        if (listenerAliases != null)
            names.addAll(List.of(listenerAliases));
        for (String n : names)
            if (n != null)
                deleteTNSEntry(n);
    }

    /** The entries must be in node's tnsnames.ora: with this home on the node, they are when they are here. */
    public boolean copyNetServiceEntries(String[] names, String node, boolean overwrite) throws NetAPIException {
        if (!ClusterStandin.isNode(node) && !node.equals(ClusterStandin.localNode()))
            throw new NetAPIException("\"" + node + "\" is not a node of the cluster");
        for (String n : names)
            if (getNetServiceNameValue(n) == null)
                throw new NetAPIException("no net service name " + n + " in " + getFilename(0));
        return true;
    }

    public boolean copyListenerEntries(String[] aliases, String node, boolean overwrite) throws NetAPIException {
        return copyNetServiceEntries(aliases, node, overwrite);
    }

    /** The home's listeners that listen on node's host (all of them when their host is not given). */
    public String[] getListeners(String instance, String node) {
        List<String> out = new ArrayList<>();
        for (String l : getListeners()) {
            List<String> hosts = params(listenerValue(l), "HOST");
            if (hosts.isEmpty() || hosts.stream().anyMatch(h -> h.equalsIgnoreCase(host(node)) || h.equalsIgnoreCase(node)))
                out.add(l);
        }
        return out.toArray(new String[0]);
    }

    /** The address list of a listener, as local_listener takes it. */
    public String getLocalListenerAddress(String listener, String node) throws NetAPIException {
        return addressList(new String[] {listener});
    }

    /** A local_listener entry is needed when the listeners do not listen on the default port. */
    public boolean needLocalListener(String[] listeners, String node, boolean forMts) {
        try {
            String p = getPortNum(listeners);
            return m_remoteListener || forMts || (p != null && !p.equals(DEFAULT_PORT));
        } catch (NetAPIException e) {
            return true;
        }
    }

    public boolean addLocalListenerEntry(String[] listeners, String alias, String node, boolean overwrite) throws NetAPIException {
        if (!overwrite && getNetServiceNameValue(alias) != null)
            return false;
        return addLocalListenerEntry(listeners, alias);
    }

    /** The dispatchers' listener alias: the addresses of the listeners. */
    public boolean addMtsDispatcherEntry(String[] listeners, String alias, String node, boolean overwrite) throws NetAPIException {
        return addLocalListenerEntry(listeners, alias, node, overwrite);
    }
}
