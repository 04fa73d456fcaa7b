// Replacement for an outside library class, written from its callers in this tree.
package oracle.cluster.server;

/** A server (node) of the cluster, by name. */
public class Server
{
    private final String m_name;

    public Server(String name) { m_name = name; }

    public String getUserAssignedName() { return m_name; }

    public String toString() { return m_name; }
}
