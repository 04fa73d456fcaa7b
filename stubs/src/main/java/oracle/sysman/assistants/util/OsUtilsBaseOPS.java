// Replacement for an outside library class, written from its callers in this tree.
package oracle.sysman.assistants.util;

import java.io.File;
import java.io.IOException;
import java.net.InetAddress;
import java.net.UnknownHostException;

import oracle.ops.mgmt.cluster.ClusterException;
import oracle.ops.mgmt.trace.Trace;

/**
 * Node file operations on Unix. The nodes of the stand-in cluster are this machine, so a file
 * "on a node" is the file of that path here; a node name that does not resolve is an error.
 */
public class OsUtilsBaseOPS implements OsUtilsOPS {
    private static OsUtilsOPS s_osUtilsOPS;

    protected OsUtilsBaseOPS() { }

    public static synchronized OsUtilsOPS getOsUtilsOPS() {
        if (s_osUtilsOPS == null)
            s_osUtilsOPS = OsUtilsBase.isWindows() ? new OsUtilsWindowsOPS() : new OsUtilsBaseOPS();
        return s_osUtilsOPS;
    }

    protected static OsUtils local() {
        return OsUtilsBase.getOsUtils();
    }

    protected static boolean reachable(String node) {
        if (node == null)
            return false;
        try {
            InetAddress.getByName(node);
            return true;
        } catch (UnknownHostException e) {
            Trace.out("node " + node + " is unknown");
            return false;
        }
    }

    public boolean copyFileToNode(String node, String src, String dst) {
        if (!reachable(node))
            return false;
        if (local().isSamePath(src, dst))
            return new File(src).exists();
        return local().copyFile(src, dst);
    }

    public boolean copyFileToNodes(String[] nodes, String file) {
        boolean ok = true;
        if (nodes != null)
            for (String n : nodes)
                ok &= copyFileToNode(n, file, file);
        return ok;
    }

    public boolean copyFileFromNode(String node, String src, String dst) {
        return copyFileToNode(node, src, dst);
    }

    public boolean deleteFile(String node, String file) {
        return reachable(node) && local().deleteFile(file);
    }

    public boolean deleteFile(String[] nodes, String file) {
        boolean ok = true;
        if (nodes != null)
            for (String n : nodes)
                ok &= deleteFile(n, file);
        return ok;
    }

    public boolean deleteDirectory(String[] nodes, String dir, boolean recursive) {
        boolean ok = true;
        if (nodes != null)
            for (String n : nodes) {
                if (!reachable(n)) {
                    ok = false;
                    continue;
                }
                File d = new File(dir);
                if (recursive)
                    local().recDelete(d);
                else
                    d.delete();
                ok &= !d.exists();
            }
        return ok;
    }

    public boolean dirExists(String node, String dir) {
        return reachable(node) && dir != null && new File(dir).isDirectory();
    }

    public boolean createSymLink(String node, String target, String link) {
        if (!reachable(node))
            return false;
        try {
            local().createSymLink(link, target);
            return true;
        } catch (IOException e) {
            Trace.out("cannot link " + link + " to " + target + ": " + e);
            return false;
        }
    }

    /** Every node must be known to this machine (the stand-in cluster's nodes are this machine). */
    public void validateUserEquivalence(String[] nodes) throws ClusterException {
        if (nodes != null)
            for (String n : nodes)
                if (!reachable(n))
                    throw new ClusterException("User equivalence check failed: node " + n + " is not reachable.");
    }
}
