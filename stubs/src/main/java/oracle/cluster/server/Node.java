// Replacement for an outside library class, written from its callers in this tree.
package oracle.cluster.server;

/** A cluster node, by name. */
public class Node
{
    private final String m_name;

    public Node(String name) { m_name = name; }

    public String getName() { return m_name; }

    public String toString() { return m_name; }
}
