// Replacement for an outside library class, written from its callers in this tree.
package oracle.sysman.assistants.util;

import java.io.IOException;

/** Node operations on Windows: as OsUtilsBaseOPS, plus the registry key of a home on a node. */
public class OsUtilsWindowsOPS extends OsUtilsBaseOPS {
    protected OsUtilsWindowsOPS() { }

    /** The registry key (below HKLM) of oracleHome on node, read with reg query \\node. */
    public String getOracleHomeKey(String node, String oracleHome) {
        try {
            String out = OsUtilsBase.run(new String[] {"reg", "query", "\\\\" + node + "\\" + OsUtilsWindows.ORACLE_KEY, "/s", "/v",
                    "ORACLE_HOME"}, null, null);
            return OsUtilsWindows.homeKeyFrom(out.replace("\\\\" + node + "\\", ""), oracleHome);
        } catch (IOException e) {
            return null;
        }
    }
}
