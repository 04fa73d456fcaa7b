// Replacement for an outside library class, written from its callers in this tree.
package oracle.sysman.assistants.util;

/** Hands out the cluster instance-entry manipulator of this platform for a home. */
public class InstanceEntryManagerOPS {
    private InstanceEntryManagerOPS() { }

    public static InstanceEntryManipulatorOPS getInstanceEntryManipulator(String oracleHome, boolean sharedHome) {
        return OsUtilsBase.isWindows() ? new OradimOPS(oracleHome, sharedHome) : new OratabOPS(oracleHome, sharedHome);
    }

    /** For a cluster database: its home is shared when the database's files say so. */
    public static InstanceEntryManipulatorOPS getInstanceEntryManipulator(ClusterDatabaseUtils cdbUtils, String oracleHome) {
        boolean shared = cdbUtils != null && cdbUtils.isSharedHome(oracleHome);
        return getInstanceEntryManipulator(oracleHome, shared);
    }
}
