// Replacement for an outside library class, written from its callers in this tree.
package oracle.sysman.assistants.util;

import oracle.ops.mgmt.cluster.ClusterException;
import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.LinkedHashMap;
import java.util.Map;

import oracle.sysman.assistants.util.sqlEngine.SQLFatalErrorException;

/**
 * An Oracle home read from its folders: its version ($ORACLE_HOME/standin/version, one line such
 * as 11.2.0.1.0), its tools in bin/, the database options whose files it holds (it holds no
 * Enterprise Edition licence) and the cluster nodes it is installed on.
 */
public class OracleHome {
    /** Option name -> file or folder of the home that holds it. */
    private static final String[][] OPTION_FILES = {
        {"JSERVER", "javavm/install"}, {"ORACLE_TEXT", "ctx/admin"}, {"IMEDIA", "ord/im/admin"},
        {"SPATIAL", "md/admin"}, {"XDB_PROTOCOLS", "rdbms/admin/catqm.sql"}, {"DV", "rdbms/admin/catmac.sql"},
        {"OLS", "rdbms/admin/catols.sql"}, {"CWMLITE", "olap/admin"}, {"OWB", "owb"}, {"APEX", "apex"},
        {"SAMPLE_SCHEMA", "demo/schema"}, {"EM_REPOSITORY", "sysman/admin"}, {"NET_EXTENSIONS", "rdbms/admin/catxpend.sql"},
    };

    private final String m_home;
    private Map<String, Boolean> m_options;

    public OracleHome(String oracleHome) {
        m_home = oracleHome;
    }

    public String getHome() { return m_home; }

    public String getOracleHome() { return m_home; }

    private File file(String rel) { return new File(m_home, rel.replace('/', File.separatorChar)); }

    private String readLine(String rel) {
        File f = file(rel);
        if (!f.isFile())
            return null;
        try {
            String s = new String(Files.readAllBytes(f.toPath()), StandardCharsets.UTF_8).trim();
            int nl = s.indexOf('\n');
            return (nl >= 0 ? s.substring(0, nl) : s).trim();
        } catch (IOException e) {
            return null;
        }
    }

    /** The home's release, e.g. "11.2.0.1.0", or null when the home does not record one. */
    public String getVersion() { return readLine("standin/version"); }

    public boolean isVersion111OrHigher() {
        String v = getVersion();
        return v != null && InstallUtils.compareVersion(v, "11.1") >= 0;
    }

    /** The home's folder exists and holds a release or a bin folder. */
    public boolean homeExistsAndIsValid() {
        return m_home != null && new File(m_home).isDirectory() && (getVersion() != null || file("bin").isDirectory());
    }

    private String tool(String name) {
        return m_home + File.separator + "bin" + File.separator + name + (OsUtilsBase.isWindows() ? ".exe" : "");
    }

    public String getOrapwd() { return tool("orapwd"); }
    public String getOracle() { return tool("oracle"); }
    public String getOradim() { return tool("oradim"); }
    public String getOCopyCmd() { return tool("ocopy"); }
    /** The tool that reports the size of a raw device. */
    public String getRawUtlCmd() { return tool("rawutl"); }

    /**
     * The version of the home's newest time zone file (oracore/zoneinfo/timezlrg_N.dat or
     * timezone_N.dat), or null when it has none.
     */
    public String getTZVersion() {
        String[] names = file("oracore/zoneinfo").list();
        int best = -1;
        if (names != null)
            for (String n : names) {
                java.util.regex.Matcher m = java.util.regex.Pattern.compile("timez(?:lrg|one)_(\\d+)\\.dat").matcher(n);
                if (m.matches())
                    best = Math.max(best, Integer.parseInt(m.group(1)));
            }
        return best < 0 ? null : String.valueOf(best);
    }

    /** Reads which database options the home holds (the files each option installs). */
    public void initOptions() {
        Map<String, Boolean> options = new LinkedHashMap<>();
        for (String[] o : OPTION_FILES)
            options.put(o[0], file(o[1]).exists());
        m_options = options;
    }

    /** Whether the home holds the files of the named option (a StepID name such as "JSERVER"). */
    public boolean isOptionInstalled(String option) {
        if (m_options == null)
            initOptions();
        return Boolean.TRUE.equals(m_options.get(option));
    }

    /** Forgets what initOptions read, so that the next question reads the home again. */
    public void cleanupDBOptionsIntance() throws SQLFatalErrorException, IOException, InterruptedException {
        m_options = null;
    }

    /** Data Vault is on in a home that holds its files and the Enterprise Edition. */
    public boolean isDataVaultOn() {
        return hasEELicense() && isOptionInstalled("DV");
    }

    /** The stand-in home holds no Enterprise Edition licence, and nothing gives it one. */
    public boolean hasEELicense() {
        return false;
    }

    /** The cluster nodes of this home: the nodes of the cluster, none on a machine without one. */
    public String[] getNodeNames(String clusterName) throws ClusterException {
        String[] nodes = ClusterUtils.getInstance().getNodes();
        return nodes == null ? new String[0] : nodes;
    }

    public boolean isClusterInstalled(String clusterName) throws ClusterException {
        return getNodeNames(clusterName).length > 0;
    }
}
