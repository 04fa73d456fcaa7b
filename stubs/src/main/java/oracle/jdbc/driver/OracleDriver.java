// Replacement for an outside library class, written from its callers in this tree: the JDBC driver
// for jdbc:oracle: URLs. It opens no network connection; it hands the connection to the stand-in
// database server (standin.DbServer) of the home that the connection names.
package oracle.jdbc.driver;

import java.io.File;
import java.sql.Connection;
import java.sql.Driver;
import java.sql.DriverManager;
import java.sql.DriverPropertyInfo;
import java.sql.SQLException;
import java.sql.SQLFeatureNotSupportedException;
import java.util.Properties;
import java.util.logging.Logger;

import standin.DbServer;

public class OracleDriver implements Driver
{
    static
    {
        try
        {
            DriverManager.registerDriver(new OracleDriver());
        }
        catch (SQLException e)
        {
            throw new ExceptionInInitializerError(e);
        }
    }

    @Override
    public boolean acceptsURL(String url)
    {
        return url != null && url.startsWith("jdbc:oracle:");
    }

    /**
     * jdbc:oracle:thin:[user/password]@host:port:SID, jdbc:oracle:oci:@alias (or a descriptor, or
     * nothing: the oracle_sid property, then ORACLE_SID), jdbc:oracle:kprb: (the default connection).
     * Properties: user, password, internal_logon (sysdba/sysoper), oracle_sid, oracle_home.
     */
    @Override
    public Connection connect(String url, Properties info) throws SQLException
    {
        if (!acceptsURL(url))
            return null;
        Properties p = info == null ? new Properties() : info;
        String rest = url.substring("jdbc:oracle:".length());
        int colon = rest.indexOf(':');
        rest = colon < 0 ? "" : rest.substring(colon + 1);
        String user = p.getProperty("user"), password = p.getProperty("password");
        String connectId = rest;
        int at = rest.indexOf('@');
        if (at >= 0)
        {
            String cred = rest.substring(0, at);
            connectId = rest.substring(at + 1);
            int slash = cred.indexOf('/');
            if (slash > 0)
            {
                user = cred.substring(0, slash);
                password = cred.substring(slash + 1);
            }
        }
        String role = p.getProperty("internal_logon");
        if (user != null && user.toLowerCase().matches(".*\\s+as\\s+sys(dba|oper)"))
        {
            role = user.substring(user.toLowerCase().lastIndexOf("sys"));
            user = user.substring(0, user.toLowerCase().lastIndexOf(" as ")).trim();
        }
        String sid = p.getProperty("oracle_sid");
        if (sid == null || sid.isEmpty())
            sid = System.getenv("ORACLE_SID");
        String home = p.getProperty("oracle_home");
        if (home == null || home.isEmpty())
            home = System.getProperty("ORACLE_HOME");
        if (home == null || home.isEmpty())
            home = System.getenv("ORACLE_HOME");
        // Every URL fails here without a home, even a thin one. The real thin driver needs no
        // ORACLE_HOME.
        if (home == null || home.isEmpty())
            throw new SQLException("ORA-12560: TNS:protocol adapter error (ORACLE_HOME is not set)", "08006", 12560);
        return DbServer.connect(new File(home), connectId, sid, user, password, role);
    }

    @Override
    public DriverPropertyInfo[] getPropertyInfo(String url, Properties info)
    {
        return new DriverPropertyInfo[0];
    }

    @Override
    public int getMajorVersion()
    {
        return 11;
    }

    @Override
    public int getMinorVersion()
    {
        return 2;
    }

    @Override
    public boolean jdbcCompliant()
    {
        // The real Oracle driver reports true here.
        return false;
    }

    @Override
    public Logger getParentLogger() throws SQLFeatureNotSupportedException
    {
        throw new SQLFeatureNotSupportedException("no logger");
    }
}
