// Replacement for an outside library class, written from its callers in this tree.
package oracle.ops.mgmt.cluster;

/** A software release, as "major.minor.patch..." text. new Version() is the release of the home. */
public class Version
{
    public static final String CURRENT = "11.2.0.0.0";
    private final String m_version;

    public Version() { this(home()); }

    /** The release recorded by the home ($ORACLE_HOME/standin/version); CURRENT when it records none. */
    private static String home()
    {
        String h = System.getProperty("ORACLE_HOME");
        if (h == null || h.isEmpty()) h = System.getenv("ORACLE_HOME");
        String v = h == null ? null : new oracle.sysman.assistants.util.OracleHome(h).getVersion();
        return v == null || v.isEmpty() ? CURRENT : v;
    }

    public Version(String version) { m_version = version.trim(); }

    public static Version get92Version() { return new Version("9.2.0.0.0"); }
    public static Version get101Version() { return new Version("10.1.0.0.0"); }
    public static Version get102Version() { return new Version("10.2.0.0.0"); }
    public static Version get111Version() { return new Version("11.1.0.0.0"); }

    /** Equal when the first two numbers (the release) match, e.g. 10.2.0.4.0 equals 10.2.0.0.0. */
    public boolean equals(Object o)
    {
        return o instanceof Version && release().equals(((Version) o).release());
    }

    public int hashCode() { return release().hashCode(); }

    private String release()
    {
        String[] p = m_version.split("\\.");
        return p.length > 1 ? Integer.parseInt(p[0]) + "." + Integer.parseInt(p[1]) : m_version;
    }

    public String toString() { return m_version; }
}
