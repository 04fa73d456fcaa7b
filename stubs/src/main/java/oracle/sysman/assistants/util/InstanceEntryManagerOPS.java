// Replacement for an outside library class, written from its callers in this tree.
package oracle.sysman.assistants.util;

/** Hands out the cluster instance-entry manipulator of this platform for a home. */
public class InstanceEntryManagerOPS {
    private InstanceEntryManagerOPS() { }

    public static InstanceEntryManipulatorOPS getInstanceEntryManipulator(String oracleHome, boolean sharedHome) {
        return OsUtilsBase.isWindows() ? new OradimOPS(oracleHome, sharedHome) : new OratabOPS(oracleHome, sharedHome);
    }

    /** For a cluster database: the home counts as shared when the nodes of all its instances share it. */
    public static InstanceEntryManipulatorOPS getInstanceEntryManipulator(ClusterDatabaseUtils cdbUtils, String oracleHome) {
        java.util.List<String> nodes = new java.util.ArrayList<>();
        try {
            for (String inst : cdbUtils.getInstances())
                nodes.add(cdbUtils.getNode(inst));
        } catch (oracle.ops.mgmt.database.ConfigurationException e) {
            oracle.ops.mgmt.trace.Trace.out(e.getMessage());
        }
        return getInstanceEntryManipulator(oracleHome, !nodes.isEmpty() && ClusterUtils.isShared(oracleHome, nodes.toArray(new String[0])));
    }
}
