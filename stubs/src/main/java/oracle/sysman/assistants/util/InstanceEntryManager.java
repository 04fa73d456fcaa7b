// Replacement for an outside library class, written from its callers in this tree.
package oracle.sysman.assistants.util;

/** Hands out the instance-entry manipulator of this platform for a home. */
public class InstanceEntryManager {
    private InstanceEntryManager() { }

    public static InstanceEntryManipulator getInstanceEntryManipulator(String oracleHome) {
        return OsUtilsBase.isWindows() ? new Oradim(oracleHome) : new Oratab(oracleHome);
    }
}
