// Replacement for an outside library class, written from its callers in this tree.
package oracle.cluster.database;

import oracle.cluster.common.SoftwareModuleException;
import oracle.cluster.server.Node;
import standin.ClusterStandin;

/** A database registered with the cluster; its state is read from the stand-in cluster. */
public class Database
{
    private final String m_name;

    public Database(String name) { m_name = name; }

    public String getUserAssignedName() { return m_name; }

    /** True when an instance of the database runs on some node. */
    public boolean isRunning() throws SoftwareModuleException
    {
        check();
        return ClusterStandin.isRunning(ClusterStandin.DATABASE, m_name);
    }

    /** True when the database runs on the given node. */
    public boolean isRunning(Node node) throws SoftwareModuleException
    {
        check();
        if (node == null) throw new SoftwareModuleException("no node given for database " + m_name);
        return ClusterStandin.isRunning(ClusterStandin.DATABASE, m_name, node.getName());
    }

    private void check() throws SoftwareModuleException
    {
        if (!ClusterStandin.exists(ClusterStandin.DATABASE, m_name))
            throw new SoftwareModuleException("database resource " + m_name + " is not registered");
    }

    public String toString() { return m_name; }
}
