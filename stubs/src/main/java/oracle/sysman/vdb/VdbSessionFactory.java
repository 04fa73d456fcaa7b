// Replacement for an outside library class, written from its callers in this tree.
package oracle.sysman.vdb;

import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.SQLException;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Properties;

import oracle.ops.mgmt.trace.Trace;
import oracle.sysman.vxx.VxxTargetCredentials;

/**
 * Opens database sessions through the JDBC driver. With session sharing on, an open session for
 * the same user, service and role is handed out again (at most the pool depth of them are kept,
 * a depth of 0 keeping none); otherwise every request opens its own connection. Connects without
 * a user name (operating system authentication, as "/ as sysdba") only when allowed.
 */
public class VdbSessionFactory
{
    private static final String DRIVER = "oracle.jdbc.driver.OracleDriver";

    private boolean m_sharing;
    private final boolean m_validate;
    private int m_poolDepth;
    private boolean m_osAuth;
    private final Map<String, VdbAutoCommitSession> m_shared = new LinkedHashMap<>();

    /**
     * @param sharing  whether sessions are shared to begin with
     * @param validate whether a shared session is checked to be still connected before reuse
     */
    public VdbSessionFactory(boolean sharing, boolean validate)
    {
        m_sharing = sharing;
        m_validate = validate;
    }

    public void setSessionPoolDepth(int depth)
    {
        m_poolDepth = depth;
    }

    public void setSessionSharing(boolean sharing)
    {
        m_sharing = sharing;
        if (!sharing)
            m_shared.clear();
    }

    public void allowOSAuthentication(boolean allow)
    {
        m_osAuth = allow;
    }

    public synchronized VdbAutoCommitSession getAutoCommitSession(VxxTargetCredentials cred)
        throws VdbSQLException, VdbLostConnectionException
    {
        String key = cred.getUser().toUpperCase() + "@" + cred.getService() + "/" + cred.getRole().toUpperCase();
        if (m_sharing)
        {
            VdbAutoCommitSession s = m_shared.get(key);
            if (s != null && (!m_validate || s.isConnected()))
                return s;
            m_shared.remove(key);
        }
        Connection conn = connect(cred);
        try
        {
            conn.setAutoCommit(true);
        }
        catch (SQLException e)
        {
            throw VdbSession.convert(e);
        }
        VdbAutoCommitSession s = new VdbAutoCommitSession(conn);
        if (m_sharing && m_shared.size() < m_poolDepth)
            m_shared.put(key, s);
        return s;
    }

    private Connection connect(VxxTargetCredentials cred) throws VdbSQLException, VdbLostConnectionException
    {
        if (cred.getUser().length() == 0 && !m_osAuth)
            throw new VdbSQLException("A user name is required to connect to the database.", 0);
        try
        {
            Class.forName(DRIVER);
        }
        catch (ClassNotFoundException e)
        {
            throw new VdbSQLException("The JDBC driver " + DRIVER + " is not available.", 0);
        }
        Properties props = new Properties();
        props.setProperty("user", cred.getUser());
        props.setProperty("password", cred.getPassword());
        String role = cred.getRole().trim().toLowerCase();
        if (role.equals("sysdba") || role.equals("sysoper"))
            props.setProperty("internal_logon", role);
        String sid = System.getenv("ORACLE_SID");
        if (sid != null)
            props.setProperty("oracle_sid", sid);
        String home = System.getProperty("ORACLE_HOME", System.getenv("ORACLE_HOME"));
        if (home != null)
            props.setProperty("oracle_home", home);
        Trace.out("VdbSessionFactory: connecting " + cred.getUser() + "@" + cred.getService()
                  + (props.containsKey("internal_logon") ? " as " + role : ""));
        try
        {
            return DriverManager.getConnection("jdbc:oracle:oci:@" + cred.getService(), props);
        }
        catch (SQLException e)
        {
            throw VdbSession.convert(e);
        }
    }
}