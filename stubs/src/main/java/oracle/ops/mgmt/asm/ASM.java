// Replacement for an outside library class, written from its callers in this tree.
package oracle.ops.mgmt.asm;

import java.util.ArrayList;
import java.util.List;
import oracle.ops.mgmt.cluster.Version;
import standin.ClusterStandin;

/** ASM instances known to the cluster (stand-in resources of type "asm" with a "node" attribute). */
public class ASM
{
    /** Names of the ASM instances configured on a node. */
    public static String[] getInstances(String node, Version version)
    {
        List<String> out = new ArrayList<>();
        for (String inst : ClusterStandin.names(ClusterStandin.ASM))
        {
            String n = ClusterStandin.attr(ClusterStandin.ASM, inst, "node");
            if (n == null || n.equalsIgnoreCase(node)) out.add(inst);
        }
        return out.toArray(new String[0]);
    }
}
