// Replacement for an outside library class, written from its callers in this tree.
package oracle.sysman.assistants.util;

import java.text.SimpleDateFormat;
import java.util.Date;

import oracle.ops.mgmt.trace.Trace;

/** Helpers of the install tools: log names with a time stamp, release comparison, service removal. */
public class InstallUtils {
    private InstallUtils() { }

    /** "silent.log" becomes e.g. "silent2024-05-01_10-15-30AM.log". */
    public static String getTimeStampedLogFileName(String name) {
        String stamp = new SimpleDateFormat("yyyy-MM-dd_hh-mm-ssa").format(new Date());
        int dot = name.lastIndexOf('.');
        return dot > 0 ? name.substring(0, dot) + stamp + name.substring(dot) : name + stamp;
    }

    /** Compares dotted releases field by field as numbers ("11.2.0.1" < "12.1"); missing fields count as 0. */
    public static int compareVersion(String v1, String v2) {
        String[] a = v1.trim().split("\\.");
        String[] b = v2.trim().split("\\.");
        for (int i = 0; i < Math.max(a.length, b.length); i++) {
            long x = i < a.length ? number(a[i]) : 0;
            long y = i < b.length ? number(b[i]) : 0;
            if (x != y)
                return x < y ? -1 : 1;
        }
        return 0;
    }

    private static long number(String s) {
        String d = s.replaceAll("[^0-9].*$", "");
        return d.isEmpty() ? 0 : Long.parseLong(d);
    }

    /**
     * Removes the instance entries of every database of the home: its instance services and
     * registry SIDs on Windows, its oratab entries on Unix.
     */
    public static void deinstallOracleServices(String oracleHome) {
        InstanceEntryManipulator entries = InstanceEntryManager.getInstanceEntryManipulator(oracleHome);
        for (String sid : OsUtilsBase.getOsUtils().enumerateSIDs(oracleHome)) {
            try {
                OsUtilsBase.getOsUtils().stopSidService(sid);
                entries.removeEntry(sid);
                entries.deleteSidFromRegistry(sid);
                Trace.out("removed the instance entry of " + sid);
            } catch (InstanceAccessException e) {
                Trace.out("cannot remove the instance entry of " + sid + ": " + e.getMessage());
            }
        }
    }
}
