// Replacement for an outside library class, written from its callers in this tree.
package oracle.sysman.assistants.util;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import oracle.ops.mgmt.trace.Trace;

/**
 * OsUtils on Windows: instances are the services "OracleService<SID>" (queried and controlled
 * with sc and net), homes are registry keys under HKLM\SOFTWARE\ORACLE, init files live in
 * <home>\database. Runs on Linux never create this class.
 */
public class OsUtilsWindows extends OsUtilsBase {
    static final String SERVICE_PREFIX = "OracleService";
    static final String ORACLE_KEY = "HKLM\\SOFTWARE\\ORACLE";

    protected OsUtilsWindows() { }

    @Override
    public String getDefaultInitDirName() { return "database"; }

    @Override
    public String[] getVolumeList() {
        List<String> v = new ArrayList<>();
        for (File r : File.listRoots())
            v.add(r.getPath());
        return v.toArray(new String[0]);
    }

    @Override
    public int setAdminPermissions(String file) {
        try {
            return execProgNReturnStatus(new String[] {"icacls", file, "/grant", "*S-1-5-32-544:F", "/inheritance:r",
                    "/grant", "*S-1-5-18:F"}, null) ? 0 : 1;
        } catch (IOException e) {
            Trace.out(e.toString());
            return 1;
        }
    }

    private String serviceState(String sid) {
        try {
            return execProgNReturnOutput(new String[] {"sc", "query", SERVICE_PREFIX + sid}, null);
        } catch (IOException e) {
            return "";
        }
    }

    @Override
    public boolean isSidServiceStarted(String sid) { return serviceState(sid).contains("RUNNING"); }

    @Override
    public boolean isSidServiceStopped(String sid) {
        String s = serviceState(sid);
        return s.contains("STOPPED") || !s.contains("STATE");
    }

    @Override
    public boolean startSidService(String sid) {
        try {
            return execProgNReturnStatus(new String[] {"net", "start", SERVICE_PREFIX + sid}, null) || isSidServiceStarted(sid);
        } catch (IOException e) {
            return false;
        }
    }

    @Override
    public boolean stopSidService(String sid) {
        try {
            return execProgNReturnStatus(new String[] {"net", "stop", SERVICE_PREFIX + sid}, null) || isSidServiceStopped(sid);
        } catch (IOException e) {
            return false;
        }
    }

    /** SIDs of the instance services on this machine whose program lives in oracleHome (all for null). */
    @Override
    public String[] enumerateSIDs(String oracleHome) {
        List<String> sids = new ArrayList<>();
        try {
            for (String line : execProgNReturnOutput(new String[] {"sc", "query", "state=", "all"}, null).split("\\r?\\n")) {
                line = line.trim();
                if (!line.startsWith("SERVICE_NAME: " + SERVICE_PREFIX))
                    continue;
                String sid = line.substring(("SERVICE_NAME: " + SERVICE_PREFIX).length()).trim();
                if (oracleHome == null || isSamePath(oracleHome, getOracleHome(sid)))
                    sids.add(sid);
            }
        } catch (IOException e) {
            Trace.out(e.toString());
        }
        return sids.toArray(new String[0]);
    }

    @Override
    public String[] enumerateSIDs() { return enumerateSIDs(null); }

    /** The home whose bin folder holds the service's program (from "sc qc"). */
    @Override
    public String getOracleHome(String sid) {
        try {
            for (String line : execProgNReturnOutput(new String[] {"sc", "qc", SERVICE_PREFIX + sid}, null).split("\\r?\\n")) {
                int i = line.indexOf("BINARY_PATH_NAME");
                if (i < 0)
                    continue;
                String path = line.substring(line.indexOf(':', i) + 1).trim().replace("\"", "");
                int bin = path.toLowerCase().lastIndexOf("\\bin\\");
                return bin > 0 ? path.substring(0, bin) : null;
            }
        } catch (IOException e) {
            Trace.out(e.toString());
        }
        return null;
    }

    /** The registry key (below HKLM) whose ORACLE_HOME value is oracleHome, or null. */
    public String getOracleHomeKey(String oracleHome) {
        try {
            return homeKeyFrom(execProgNReturnOutput(new String[] {"reg", "query", ORACLE_KEY, "/s", "/v", "ORACLE_HOME"}, null), oracleHome);
        } catch (IOException e) {
            Trace.out(e.toString());
            return null;
        }
    }

    static String homeKeyFrom(String regOutput, String oracleHome) {
        String key = null;
        for (String line : regOutput.split("\\r?\\n")) {
            if (line.startsWith("HKEY_"))
                key = line.trim();
            else if (key != null && line.trim().startsWith("ORACLE_HOME")) {
                String[] f = line.trim().split("\\s{2,}|\\t");
                if (f.length >= 3 && f[2].trim().equalsIgnoreCase(oracleHome))
                    return key.replaceFirst("^HKEY_LOCAL_MACHINE\\\\", "");
            }
        }
        return null;
    }
}
