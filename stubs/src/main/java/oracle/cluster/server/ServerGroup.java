// Replacement for an outside library class, written from its callers in this tree.
package oracle.cluster.server;

import java.util.ArrayList;
import java.util.List;
import standin.ClusterStandin;

/** A server pool of the stand-in cluster. Attributes "servers" (comma separated) and "max"; the pool
 *  "Free" holds the nodes that no other pool holds. */
public class ServerGroup
{
    public static final String FREE = "Free";
    private final String m_name;

    public ServerGroup(String name) { m_name = name; }

    public String getUserAssignedName() { return m_name; }

    public List<Server> servers()
    {
        List<Server> out = new ArrayList<>();
        if (FREE.equalsIgnoreCase(m_name))
        {
            List<String> taken = new ArrayList<>();
            for (String sg : ClusterStandin.names(ClusterStandin.SERVER_POOL))
                if (!FREE.equalsIgnoreCase(sg)) taken.addAll(members(sg));
            for (String n : ClusterStandin.nodes())
                if (!taken.contains(n)) out.add(new Server(n));
        }
        else
            for (String n : members(m_name)) out.add(new Server(n));
        return out;
    }

    /** Maximum number of servers; -1 when unlimited. The Free pool can take every node. */
    public int getMaxSize()
    {
        String max = ClusterStandin.attr(ClusterStandin.SERVER_POOL, m_name, "max");
        if (max != null) return Integer.parseInt(max.trim());
        return FREE.equalsIgnoreCase(m_name) ? ClusterStandin.nodes().size() : -1;
    }

    private static List<String> members(String sg)
    {
        List<String> out = new ArrayList<>();
        String v = ClusterStandin.attr(ClusterStandin.SERVER_POOL, sg, "servers");
        if (v != null)
            for (String s : v.split(",")) if (!s.isBlank()) out.add(s.trim());
        return out;
    }

    public String toString() { return m_name; }
}
