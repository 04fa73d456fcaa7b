// Replacement for an outside library class, written from its callers in this tree.
package oracle.sysman.assistants.util;

import oracle.ops.mgmt.cluster.ClusterException;

/** File operations on the nodes of a cluster; OsUtilsBaseOPS.getOsUtilsOPS() gives the one for this platform. */
public interface OsUtilsOPS {
    boolean copyFileToNode(String node, String src, String dst);
    boolean copyFileToNodes(String[] nodes, String file);
    boolean copyFileFromNode(String node, String src, String dst);
    boolean deleteFile(String node, String file);
    boolean deleteFile(String[] nodes, String file);
    boolean deleteDirectory(String[] nodes, String dir, boolean recursive);
    boolean dirExists(String node, String dir);
    boolean createSymLink(String node, String target, String link);
    void validateUserEquivalence(String[] nodes) throws ClusterException;
}
