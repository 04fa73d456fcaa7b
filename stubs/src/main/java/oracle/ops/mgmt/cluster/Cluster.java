// Replacement for an outside library class, written from its callers in this tree.
package oracle.ops.mgmt.cluster;

import standin.ClusterStandin;

/** Cluster-wide look-ups, answered by the stand-in cluster. */
public class Cluster
{
    /** The host name of a cluster node. */
    public static String getHostName(String node) throws ClusterException
    {
        String host = node == null ? null : ClusterStandin.hostName(node);
        if (host == null) throw new ClusterException("\"" + node + "\" is not a node of the cluster");
        return host;
    }

    /** The release a cluster database is registered with. */
    public static Version getParallelServerVersion(String dbName) throws ClusterException
    {
        if (dbName == null || !ClusterStandin.exists(ClusterStandin.DATABASE, dbName))
            throw new ClusterException("database " + dbName + " is not registered with the cluster");
        String v = ClusterStandin.attr(ClusterStandin.DATABASE, dbName, "version");
        return v == null ? new Version() : new Version(v);
    }
}
