// Replacement for an outside library class, written from its callers in this tree.
package oracle.sysman.assistants.util.hasi;

import java.util.ArrayList;
import java.util.List;

import oracle.cluster.common.SoftwareModuleException;
import oracle.sysman.assistants.util.asm.ASMUtils;
import oracle.sysman.assistants.util.asm.DiskGroup;
import standin.ClusterStandin;

/** ASM as the cluster stack runs it: where ASM runs and which disk groups it has mounted. */
public class HAASMUtils {
    /** The first character of an ASM path ("+DATA/..."). */
    public static final String ASM_PLUS = "+";

    public HAASMUtils(String crsHome) throws SoftwareModuleException {
        if (!ClusterStandin.isCluster())
            throw new SoftwareModuleException("ASM is not managed by a cluster on this machine");
    }

    /** Whether an ASM instance of the cluster runs on every node given. */
    public boolean isASMRunning(String[] nodes) throws HAException {
        for (String n : nodes) {
            boolean up = false;
            for (String inst : oracle.ops.mgmt.asm.ASM.getInstances(n, null))
                up |= ClusterStandin.isRunning(ClusterStandin.ASM, inst);
            if (!up)
                return false;
        }
        return true;
    }

    /** True when the group is mounted (on this machine, which all nodes of the stand-in are); else HAException. */
    public boolean isDiskGroupMounted(String diskGroup, String[] nodes) throws HAException {
        String name = diskGroup.startsWith(ASM_PLUS) ? diskGroup.substring(1) : diskGroup;
        int slash = name.indexOf('/');
        if (slash >= 0)
            name = name.substring(0, slash);
        if (!isASMRunning(nodes))
            throw new HAException("ASM is not running on all of the nodes " + String.join(", ", nodes));
        ASMUtils asm = ASMUtils.getASMUtils();
        asm.loadDiskGroups();
        DiskGroup dg = (DiskGroup) asm.getDGMap().get(name.toUpperCase());
        if (dg == null || !dg.isMounted())
            throw new HAException("Disk group " + name + " is not mounted on all of the nodes " + String.join(", ", nodes));
        return true;
    }

    public boolean isDiskGroupsMounted(String[] diskGroups, String[] nodes) throws HAException {
        List<String> failed = new ArrayList<>();
        for (String dg : diskGroups) {
            try {
                isDiskGroupMounted(dg, nodes);
            } catch (HAException e) {
                failed.add(dg);
            }
        }
        if (!failed.isEmpty())
            throw new HAException("Disk groups not mounted on all nodes: " + String.join(", ", failed));
        return true;
    }
}
