// Replacement for an outside library class, written from its callers in this tree.
package oracle.sysman.assistants.util;

import java.io.File;
import java.io.IOException;
import java.net.InetAddress;
import java.net.NetworkInterface;
import java.nio.file.Files;
import java.util.HashMap;
import java.util.Map;

import oracle.ops.mgmt.cluster.Cluster;
import oracle.ops.mgmt.cluster.ClusterException;
import oracle.ops.mgmt.cluster.SharedDeviceException;
import oracle.ops.mgmt.has.UtilException;
import oracle.ops.mgmt.nodeapps.VIP;
import oracle.ops.mgmt.nodeapps.VIPAddress;
import oracle.ops.mgmt.nodeapps.VirtualIPException;
import oracle.ops.mgmt.trace.Trace;
import standin.ClusterStandin;

/**
 * Cluster look-ups (nodes, host names, registered databases) through the cluster API and the
 * stand-in cluster, and checks of storage as the nodes see it. A node of the stand-in cluster
 * whose host is this machine sees this machine's files, so a path is shared by nodes exactly when
 * they all are this machine.
 */
public class ClusterUtils {
    private static ClusterUtils s_instance;

    protected ClusterUtils() { }

    public static synchronized ClusterUtils getInstance() {
        if (s_instance == null)
            s_instance = new ClusterUtils();
        return s_instance;
    }

    // ---- nodes ----
    /** The nodes of the cluster (none on a machine that is no cluster). */
    public String[] getNodes() throws ClusterException {
        return ClusterStandin.nodes().toArray(new String[0]);
    }

    public String getLocalNode() throws ClusterException {
        return ClusterStandin.localNode();
    }

    public String getHostName(String node) {
        try {
            return Cluster.getHostName(node);
        } catch (ClusterException e) {
            Trace.out(e.getMessage());
            return node;
        }
    }

    /** Every name must be a node of the cluster. */
    public void validateNodes(String[] nodes) throws ClusterException {
        for (String n : nodes)
            if (!ClusterStandin.isNode(n))
                throw new ClusterException("\"" + n + "\" is not a node of the cluster");
    }

    /** A node of the cluster whose host answers from this machine. */
    public boolean isNodeAccessible(String node) throws IOException {
        String host = ClusterStandin.hostName(node);
        if (host == null)
            return false;
        try {
            return InetAddress.getByName(host).isReachable(2000) || isThisMachine(node);
        } catch (IOException e) {
            return false;
        }
    }

    public boolean isNodeAlive(String node) throws IOException {
        return isNodeAccessible(node);
    }

    /** dbName followed by the smallest number (from 1) that no existing instance name uses. */
    public String getNewInstanceName(String[] existing, String dbName) {
        java.util.Set<String> used = new java.util.HashSet<>();
        if (existing != null)
            for (String e : existing)
                used.add(e.toLowerCase());
        for (int i = 1; ; i++)
            if (!used.contains((dbName + i).toLowerCase()))
                return dbName + i;
    }

    /** Databases registered with the cluster whose home is oracleHome. */
    public String[] getDatabases(String oracleHome) throws ClusterException {
        java.util.List<String> out = new java.util.ArrayList<>();
        for (String db : getDatabases()) {
            String h = ClusterStandin.attr(ClusterStandin.DATABASE, db, "oraclehome");
            if (h != null && OsUtilsBase.getOsUtils().isSamePath(h, oracleHome))
                out.add(db);
        }
        return out.toArray(new String[0]);
    }

    /** Databases registered with the cluster. */
    public String[] getDatabases() throws ClusterException {
        if (!ClusterStandin.isCluster())
            throw new ClusterException("this machine is not a cluster node");
        return ClusterStandin.names(ClusterStandin.DATABASE).toArray(new String[0]);
    }

    static boolean isThisMachine(String node) {
        String host = ClusterStandin.hostName(node);
        try {
            InetAddress a = InetAddress.getByName(host == null ? node : host);
            return a.isLoopbackAddress() || a.isAnyLocalAddress() || NetworkInterface.getByInetAddress(a) != null;
        } catch (IOException e) {
            return false;
        }
    }

    // ---- storage ----
    /** Whether all nodes see path as the same storage (ASM paths, "+DG", always are). */
    public static boolean isShared(String path, String[] nodes) {
        if (path == null)
            return false;
        if (path.startsWith("+"))
            return true;
        if (nodes != null)
            for (String n : nodes)
                if (!isThisMachine(n))
                    return false;
        return CommonVerifier.getNearestExistingParentFile(path) != null;
    }

    public static boolean isShared(String[] paths, String[] nodes) throws SharedDeviceException {
        for (String p : paths) {
            if (p == null)
                continue;
            if (!p.startsWith("+") && CommonVerifier.getNearestExistingParentFile(p) == null)
                throw new SharedDeviceException("cannot find the storage of " + p);
            if (!isShared(p, nodes))
                return false;
        }
        return true;
    }

    /** Whether path names a raw (block or character) device. */
    public boolean isRaw(String path) {
        return validateRawDevice(path);
    }

    public static boolean validateRawDevice(String path) {
        if (path == null)
            return false;
        File f = new File(path.trim());
        return f.exists() && !f.isFile() && !f.isDirectory();
    }

    /** Whether the Oracle base (or where it would be made) is writable on every node. */
    public boolean isOracleBaseWritable(String[] nodes, String oracleBase) {
        return isShared(oracleBase, nodes) && OsUtilsBase.isDirWritable(oracleBase);
    }

    /**
     * Checks a diagnostic destination on the nodes. The map holds "return" ("true"/"false") and,
     * when something is wrong, "Error" or "Warning" texts.
     */
    public HashMap verifyADRPath(String[] nodes, String path, boolean checkShared) {
        HashMap<String, String> result = new HashMap<>();
        String error = null, warning = null;
        if (path == null || path.trim().isEmpty())
            error = "No diagnostic destination is given.";
        else if (!OsUtilsBase.isDirWritable(path))
            error = "The diagnostic destination " + path + " is not writable.";
        else if (checkShared && nodes != null && nodes.length > 1 && !isShared(path, nodes))
            warning = "The diagnostic destination " + path + " is not on storage shared by all nodes.";
        result.put("return", String.valueOf(error == null));
        if (error != null)
            result.put("Error", error);
        if (warning != null)
            result.put("Warning", warning);
        return result;
    }

    // ---- cluster alias (a feature of cluster file systems of Tru64 UNIX) ----
    public boolean isClusterAliasSupported() {
        return OsUtilsBase.isOSF1();
    }

    /** The cluster alias address of a database (the "alias" attribute of its registration). */
    public String getDBClusterAlias(String dbName) throws VirtualIPException {
        String a = ClusterStandin.attr(ClusterStandin.DATABASE, dbName, "alias");
        if (a == null)
            throw new VirtualIPException("database " + dbName + " has no cluster alias");
        return a;
    }

    /** Registers a VIP for the database at the given address. */
    public VIP createVIP(String dbName, String oracleHome, String address, String[] interfaces) throws VirtualIPException {
        if (address == null)
            throw new VirtualIPException("no address given for the VIP of " + dbName);
        String name = dbName + "-vip";
        Map<String, String> a = new HashMap<>();
        a.put("address", address);
        a.put("database", dbName);
        if (interfaces != null)
            a.put("interfaces", String.join("|", interfaces));
        if (!ClusterStandin.exists(ClusterStandin.VIP, name))
            ClusterStandin.add(ClusterStandin.VIP, name, a);
        return new VIP(new VIPAddress(name, address, "255.255.255.0", interfaces));
    }

    // ---- users ----
    public String getCurrentUser() throws UtilException {
        String u = System.getProperty("user.name");
        if (u == null)
            throw new UtilException("cannot tell the current user");
        return u;
    }

    /** The super user (uid 0). */
    public boolean isPrivilegedUser() throws UtilException {
        File self = new File("/proc/self");
        try {
            if (self.exists())
                return ((Number) Files.getAttribute(self.toPath(), "unix:uid")).intValue() == 0;
        } catch (IOException | UnsupportedOperationException e) {
            Trace.out(e.toString());
        }
        return "root".equals(getCurrentUser());
    }

    /**
     * Runs on as the owner of the home. A Java process cannot change its user, so this succeeds
     * only when it already runs as that owner.
     */
    public void becomeOracleUser(String oracleHome, String sid) throws UtilException {
        try {
            String owner = Files.getOwner(new File(oracleHome).toPath()).getName();
            if (!owner.equals(getCurrentUser()))
                throw new UtilException("cannot change from user " + getCurrentUser() + " to the home's owner " + owner);
        } catch (IOException e) {
            throw new UtilException("cannot read the owner of " + oracleHome + ": " + e.getMessage());
        }
    }

    /** Back to the super user: possible only when the process runs as it. */
    public void revertToPrivilegedUser() throws UtilException {
        if (!isPrivilegedUser())
            throw new UtilException("cannot change from user " + getCurrentUser() + " to the super user");
    }
}
