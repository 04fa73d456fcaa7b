// Replacement for an outside library class, written from its callers in this tree.
package oracle.ops.mgmt.cluster;

import java.io.File;
import standin.ClusterStandin;

/** Commands run on cluster nodes. Every node of the stand-in cluster is this machine. */
public class ClusterCmd
{
    public ClusterCmd() {}

    /** Free space in kilobytes of the file system holding the path on the node. */
    public long getFreeSpace(String node, String path) throws ClusterException
    {
        if (ClusterStandin.isCluster() && !ClusterStandin.isNode(node))
            throw new ClusterException("\"" + node + "\" is not a node of the cluster");
        File f = new File(path);
        if (!f.exists()) throw new ClusterException(path + " does not exist on node " + node);
        return f.getUsableSpace() / 1024;
    }
}
