// Replacement for an outside library class, written from its callers in this tree.
package oracle.sysman.assistants.util.hasi;

import oracle.cluster.util.AlreadyExistsException;
import oracle.cluster.util.AlreadyRunningException;
import oracle.cluster.util.CompositeOperationException;
import oracle.cluster.server.ServerException;
import oracle.ops.mgmt.has.ClusterUtilException;
import oracle.cluster.util.NotExistsException;
import oracle.cluster.common.SoftwareModuleException;
import java.io.File;
import java.net.InetAddress;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import oracle.cluster.common.ManageableEntityException;
import oracle.cluster.database.Database;
import oracle.cluster.install.InstallException;
import oracle.cluster.server.Node;
import oracle.cluster.server.Server;
import oracle.cluster.server.ServerGroup;
import oracle.cluster.server.ServerGroupException;
import oracle.ops.mgmt.cluster.ClusterException;
import oracle.ops.mgmt.cluster.Version;
import oracle.ops.mgmt.trace.Trace;
import oracle.sysman.assistants.util.InstallUtils;
import oracle.sysman.assistants.util.OracleHome;
import oracle.sysman.assistants.util.OsUtilsBase;
import oracle.sysman.assistants.util.ClusterUtils;
import standin.ClusterStandin;

/**
 * Questions to and changes of the cluster stack (nodes, server pools, databases registered with
 * it, listeners), answered by the stand-in cluster. A machine whose stand-in lists no nodes has
 * neither a cluster nor Oracle Restart: everything is local.
 * Resource attributes used here: database "oraclehome", "type" (RAC, RACOneNode, SINGLE),
 * "dbcentric", "version", "instances" (inst@node,...); server pool "servers", "max", "min",
 * "importance", "legacy"; listener "scan", "host", "port".
 */
public class HAUtils {
    /** Listener name of the default listener. */
    static final String DEFAULT_LISTENER = "LISTENER";
    private static HAUtils s_instance;

    private HAUtils() { }

    public static synchronized HAUtils getInstance() {
        if (s_instance == null)
            s_instance = new HAUtils();
        return s_instance;
    }

    // ---- what is there ----
    public boolean isCluster() { return ClusterStandin.isCluster(); }
    public boolean isLocalOnly() { return !isCluster(); }
    public boolean isCRSInstalled() throws InstallException { return isCluster(); }
    public boolean isCRSConfigured() throws InstallException { return isCluster(); }
    public boolean isCRSRunning() throws InstallException { return isCluster(); }
    /** Oracle Restart (the single-machine stack): the stand-in offers none. */
    public boolean isHASInstalled() throws InstallException { return false; }
    public boolean isHASConfigured() throws InstallException { return false; }
    public boolean isHASRunning() throws InstallException { return false; }

    /** The release of the cluster stack. */
    public String getGridInfrastructureVersion() throws InstallException {
        if (!isCluster())
            throw new InstallException("Grid Infrastructure is not installed on this machine");
        return new Version().toString();
    }

    /** The cluster stack is of the home's release or newer (first two numbers). */
    public boolean checkCRSVersion() {
        try {
            String gi = release(getGridInfrastructureVersion());
            String home = new OracleHome(ohome()).getVersion();
            return home == null || InstallUtils.compareVersion(gi, release(home)) >= 0;
        } catch (InstallException e) {
            Trace.out(e.getMessage());
            return false;
        }
    }

    private static String release(String v) {
        String[] f = v.split("\\.");
        return f.length > 1 ? f[0] + "." + f[1] : v;
    }

    static String ohome() {
        return System.getProperty("ORACLE_HOME", System.getenv("ORACLE_HOME"));
    }

    /** The home of the cluster stack (the stand-in lives in this home), or null without one. */
    public String getOracleRestartEnabledHome() throws InstallException {
        if (!isCluster())
            throw new InstallException("no Oracle Restart or cluster home on this machine");
        return ohome();
    }

    /** The cluster's tool that sets the ASM group of the oracle binary. */
    public String getASMGIDScript() throws InstallException {
        return getOracleRestartEnabledHome() + File.separator + "bin" + File.separator + "setasmgid";
    }

    /** The current user administers the cluster when it may change the cluster's state. */
    public boolean hasCRSAdminRole() throws ManageableEntityException {
        File d = ClusterStandin.dir();
        if (d == null)
            throw new ManageableEntityException("the cluster stack is not reachable");
        File f = d.exists() ? d : d.getParentFile();
        return f != null && Files.isWritable(f.toPath());
    }

    // ---- nodes ----
    public String getLocalNode() throws ClusterUtilException { return ClusterStandin.localNode(); }

    public Node getNode(String name) throws oracle.ops.mgmt.nodeapps.NodeException, ServerException { return name == null ? null : new Node(name); }

    /** Nodes whose host name resolves from this machine. */
    public String[] getAccessibleNodes() throws ClusterException {
        List<String> out = new ArrayList<>();
        for (String n : ClusterStandin.nodes()) {
            try {
                InetAddress.getByName(ClusterStandin.hostName(n));
                out.add(n);
            } catch (Exception e) {
                Trace.out("node " + n + " is not accessible");
            }
        }
        return out.toArray(new String[0]);
    }

    public Server[] getServerArray(String[] names) {
        Server[] s = new Server[names == null ? 0 : names.length];
        for (int i = 0; i < s.length; i++)
            s[i] = new Server(names[i]);
        return s;
    }

    /** Instance name -> node name, pairing the arrays by index. */
    public Map getNodeMap(String[] instances, String[] nodes) {
        Map<String, String> map = new LinkedHashMap<>();
        for (int i = 0; i < instances.length && i < nodes.length; i++)
            map.put(instances[i], nodes[i]);
        return map;
    }

    /** GSD runs with the cluster stack on each of its nodes. */
    public boolean isGsdRunning(String node) {
        return ClusterStandin.isNode(node);
    }

    // ---- server pools ----
    public boolean isServerGroupExist(String name) throws ServerException {
        return ServerGroup.FREE.equalsIgnoreCase(name) || ClusterStandin.exists(ClusterStandin.SERVER_POOL, name);
    }

    public ServerGroup getServerGroup(String name) throws ServerException, NotExistsException, ServerGroupException {
        if (!isServerGroupExist(name))
            throw new NotExistsException("server pool " + name + " does not exist");
        return new ServerGroup(name);
    }

    /** All server pools, Free first. */
    public List getServerGroups() throws ServerException, NotExistsException {
        List<ServerGroup> out = new ArrayList<>();
        out.add(new ServerGroup(ServerGroup.FREE));
        for (String n : ClusterStandin.names(ClusterStandin.SERVER_POOL))
            if (!ServerGroup.FREE.equalsIgnoreCase(n))
                out.add(new ServerGroup(n));
        return out;
    }

    public boolean isLegacyTypeServerGroup(String name) {
        return "true".equals(ClusterStandin.attr(ClusterStandin.SERVER_POOL, name, "legacy"));
    }

    private void addPool(String name, int min, int max, int importance, boolean legacy, Server[] servers, boolean force) throws ServerException, AlreadyExistsException {
        if (isServerGroupExist(name))
            throw new AlreadyExistsException("server pool " + name + " already exists");
        List<String> members = new ArrayList<>();
        if (servers != null)
            for (Server s : servers)
                members.add(s.getUserAssignedName());
        if (members.isEmpty() && max > 0)
            for (Server s : new ServerGroup(ServerGroup.FREE).servers())
                if (members.size() < max)
                    members.add(s.getUserAssignedName());
        if (!force)
            for (String m : members)
                for (String other : ClusterStandin.names(ClusterStandin.SERVER_POOL))
                    if (poolMembers(other).contains(m))
                        throw new ServerException("server " + m + " belongs to server pool " + other);
        for (String m : members)
            for (String other : ClusterStandin.names(ClusterStandin.SERVER_POOL)) {
                List<String> om = poolMembers(other);
                if (om.remove(m))
                    ClusterStandin.setAttr(ClusterStandin.SERVER_POOL, other, "servers", String.join(",", om));
            }
        Map<String, String> attrs = new HashMap<>();
        attrs.put("servers", String.join(",", members));
        attrs.put("min", String.valueOf(min));
        if (max >= 0)
            attrs.put("max", String.valueOf(max));
        attrs.put("importance", String.valueOf(importance));
        attrs.put("legacy", String.valueOf(legacy));
        ClusterStandin.add(ClusterStandin.SERVER_POOL, name, attrs);
    }

    static List<String> poolMembers(String pool) {
        List<String> out = new ArrayList<>();
        String v = ClusterStandin.attr(ClusterStandin.SERVER_POOL, pool, "servers");
        if (v != null)
            for (String s : v.split(","))
                if (!s.isBlank())
                    out.add(s.trim());
        return out;
    }

    public void createServerGroup(String name, int min, int max, boolean force) throws ServerException, AlreadyExistsException {
        addPool(name, min, max, 0, false, null, force);
    }

    public void createLegacyTypeServerGroup(String name, int min, int max, int importance, String parent, Server[] servers) throws ServerException, AlreadyExistsException {
        createLegacyTypeServerGroup(name, min, max, importance, parent, servers, false);
    }

    public void createLegacyTypeServerGroup(String name, int min, int max, int importance, String parent, Server[] servers,
            boolean force) throws ServerException, AlreadyExistsException {
        addPool(name, min, max, importance, true, servers, force);
    }

    public void deleteServerGroup(String name) throws ServerException, CompositeOperationException, AlreadyRunningException {
        for (String db : dbNames()) {
            String pools = ClusterStandin.attr(ClusterStandin.DATABASE, db, "serverpools");
            if (pools != null && java.util.Arrays.asList(pools.split(",")).contains(name)
                    && ClusterStandin.isRunning(ClusterStandin.DATABASE, db))
                throw new AlreadyRunningException("database " + db + " runs in server pool " + name);
        }
        if (!ClusterStandin.remove(ClusterStandin.SERVER_POOL, name))
            throw new ServerException("server pool " + name + " does not exist");
    }

    /** Sum of the maximum sizes of the pools (an unlimited pool counts all nodes). */
    public int getCollectiveCardinality(String[] pools) throws ServerException {
        int total = 0;
        for (String p : pools) {
            if (!isServerGroupExist(p))
                throw new ServerException("server pool " + p + " does not exist");
            int max = new ServerGroup(p).getMaxSize();
            total += max < 0 ? ClusterStandin.nodes().size() : max;
        }
        return total;
    }

    /**
     * Nodes that making the pool would take from other pools: the given servers that other pools
     * hold, or, for a cardinality, what the Free pool cannot cover.
     */
    public String[] evaluateServerPoolCreation(String name, int cardinality, Server[] servers) {
        List<String> affected = new ArrayList<>();
        List<String> taken = new ArrayList<>();
        for (String p : ClusterStandin.names(ClusterStandin.SERVER_POOL))
            if (!p.equalsIgnoreCase(name))
                taken.addAll(poolMembers(p));
        if (servers != null && servers.length > 0) {
            for (Server s : servers)
                if (taken.contains(s.getUserAssignedName()))
                    affected.add(s.getUserAssignedName());
        } else {
            int free = ClusterStandin.nodes().size() - taken.size();
            for (int i = 0; i < cardinality - free && i < taken.size(); i++)
                affected.add(taken.get(i));
        }
        return affected.toArray(new String[0]);
    }

    // ---- databases ----
    public String[] getDatabases() throws NotExistsException, ClusterUtilException, SoftwareModuleException {
        return dbNames();
    }

    private static String[] dbNames() {
        return ClusterStandin.names(ClusterStandin.DATABASE).toArray(new String[0]);
    }

    private static boolean inHome(String db, String home) {
        String h = ClusterStandin.attr(ClusterStandin.DATABASE, db, "oraclehome");
        return home == null || (h != null && OsUtilsBase.getOsUtils().isSamePath(h, home));
    }

    static String type(String db) {
        String t = ClusterStandin.attr(ClusterStandin.DATABASE, db, "type");
        return t == null ? "RAC" : t;
    }

    /** Cluster databases of the home: RAC One Node ones for dbType 2, the other cluster databases else. */
    public List<Database> getRACDatabases(String oracleHome, int dbType) throws SoftwareModuleException, NotExistsException {
        List<Database> out = new ArrayList<>();
        for (String db : dbNames()) {
            String t = type(db);
            if (inHome(db, oracleHome) && !t.equals("SINGLE") && (dbType == 2) == t.equals("RACOneNode"))
                out.add(new Database(db));
        }
        return out;
    }

    /** Administrator-managed (database-centric) cluster databases of the home. */
    public List<Database> getDBCentricDatabase(String oracleHome) throws SoftwareModuleException, ServerGroupException, NotExistsException {
        List<Database> out = new ArrayList<>();
        for (String db : dbNames())
            if (inHome(db, oracleHome) && !type(db).equals("SINGLE") && isDBCentric(db))
                out.add(new Database(db));
        return out;
    }

    public Database[] getDBCentricDatabase(int dbType) throws SoftwareModuleException, ServerGroupException, NotExistsException {
        List<Database> out = new ArrayList<>();
        for (Database d : getRACDatabases(null, dbType))
            if (isDBCentric(d.getUserAssignedName()))
                out.add(d);
        return out.toArray(new Database[0]);
    }

    static boolean isDBCentric(String db) {
        return !"false".equals(ClusterStandin.attr(ClusterStandin.DATABASE, db, "dbcentric"));
    }

    /** Single-instance databases of the home registered with the stack. */
    public String[] getSIDatabases(String oracleHome) {
        List<String> out = new ArrayList<>();
        for (String db : dbNames())
            if (type(db).equals("SINGLE") && inHome(db, oracleHome))
                out.add(db);
        return out.toArray(new String[0]);
    }

    /** The registered database that has an instance named sid, or null. */
    public String getDBWithSameSID(String sid) {
        for (String db : dbNames())
            for (String[] in : HADatabaseUtils.instances(db))
                if (in[0].equalsIgnoreCase(sid))
                    return db;
        return null;
    }

    public Version getDatabaseVersion(String db) throws InstallException, NotExistsException, SoftwareModuleException {
        String v = ClusterStandin.attr(ClusterStandin.DATABASE, db, "version");
        return v == null ? new Version() : new Version(v);
    }

    // ---- listeners ----
    public boolean isDefaultListenerConfiguredInCRSHome() throws SoftwareModuleException {
        return ClusterStandin.exists(ClusterStandin.LISTENER, DEFAULT_LISTENER);
    }

    public String getDefaultListenerConfiguredInCRSHome() throws SoftwareModuleException {
        return isDefaultListenerConfiguredInCRSHome() ? DEFAULT_LISTENER : null;
    }

    public boolean isDefaultListenerRunningFromCRSHome() {
        return ClusterStandin.isRunning(ClusterStandin.LISTENER, DEFAULT_LISTENER);
    }

    /** The nodes (of those given) where the default listener does not run. */
    public List<String> isDefaultListenerRunning(String[] nodes) {
        List<String> failed = new ArrayList<>();
        for (String n : nodes)
            if (!ClusterStandin.isRunning(ClusterStandin.LISTENER, DEFAULT_LISTENER, n))
                failed.add(n);
        return failed;
    }

    private static String scanListener() {
        for (String l : ClusterStandin.names(ClusterStandin.LISTENER))
            if ("true".equals(ClusterStandin.attr(ClusterStandin.LISTENER, l, "scan")))
                return l;
        return null;
    }

    public boolean isScanListenerExist() throws SoftwareModuleException { return scanListener() != null; }

    public boolean isScanListenerRunning() throws SoftwareModuleException {
        String l = scanListener();
        return l != null && ClusterStandin.isRunning(ClusterStandin.LISTENER, l);
    }

    /** "scanhost:port" of the SCAN listener. */
    public String getScanEZConnectString() throws SoftwareModuleException, NotExistsException {
        String l = scanListener();
        if (l == null)
            throw new NotExistsException("no SCAN listener is configured");
        String host = ClusterStandin.attr(ClusterStandin.LISTENER, l, "host");
        String port = ClusterStandin.attr(ClusterStandin.LISTENER, l, "port");
        return (host == null ? ClusterStandin.thisHost() : host) + ":" + (port == null ? "1521" : port);
    }

    // ---- file systems ----
    /** Whether path lies on an ACFS file system (its mount's type, from /proc/mounts). */
    public boolean isACFSFileSystem(String path) throws InstallException {
        try {
            String mp = OsUtilsBase.getOsUtils().getMountPoint(path);
            File mounts = new File("/proc/mounts");
            if (mounts.isFile())
                for (String line : Files.readAllLines(mounts.toPath())) {
                    String[] f = line.split("\\s+");
                    if (f.length > 2 && f[1].equals(mp))
                        return f[2].equalsIgnoreCase("acfs");
                }
            return false;
        } catch (java.io.IOException e) {
            throw new InstallException(e.getMessage());
        }
    }

    /** Whether the ACFS file system holding path is registered with the cluster (resource "acfs"). */
    public boolean isACFSPathRegistered(String oracleHome, String path) {
        try {
            return ClusterStandin.exists("acfs", OsUtilsBase.getOsUtils().getMountPoint(path));
        } catch (java.io.IOException e) {
            return false;
        }
    }

    /** The file system holding the home when all the nodes share it, else null. */
    public String getSharedStorage(String oracleHome, String[] nodes) {
        try {
            if (!ClusterUtils.isShared(oracleHome, nodes))
                return null;
            return OsUtilsBase.getOsUtils().getMountPoint(oracleHome);
        } catch (Exception e) {
            Trace.out(e.toString());
            return null;
        }
    }
}
