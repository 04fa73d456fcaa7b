// Replacement for an outside library class, written from its callers in this tree.
package oracle.sysman.vdb;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.SQLNonTransientConnectionException;
import java.sql.SQLRecoverableException;
import java.sql.Statement;
import java.util.ArrayList;
import java.util.List;

import oracle.ops.mgmt.trace.Trace;

/**
 * A database session over one JDBC connection. Queries return their rows as String[row][column]
 * (SQL NULL stays null). A session made without a connection is disconnected: every statement on
 * it fails with VdbLostConnectionException.
 */
public class VdbSession
{
    private Connection m_conn;

    protected VdbSession()
    {
    }

    protected VdbSession(Connection conn)
    {
        m_conn = conn;
    }

    public boolean isConnected()
    {
        try
        {
            return m_conn != null && !m_conn.isClosed();
        }
        catch (SQLException e)
        {
            return false;
        }
    }

    /** Runs a query given as text and returns all its rows. */
    public String[][] executeQuery(String sql) throws VdbSQLException, VdbLostConnectionException
    {
        Trace.out("VdbSession.executeQuery: " + sql);
        try (Statement st = connection().createStatement(); ResultSet rs = st.executeQuery(sql))
        {
            return rows(rs);
        }
        catch (SQLException e)
        {
            throw convert(e);
        }
    }

    /** Runs a query whose values are passed as bind variables, in order. */
    public String[][] executeQuery(String sql, Object... binds) throws VdbSQLException, VdbLostConnectionException
    {
        Trace.out("VdbSession.executeQuery: " + sql);
        try (PreparedStatement st = connection().prepareStatement(sql))
        {
            for (int i = 0; i < binds.length; i++)
                st.setObject(i + 1, binds[i]);
            try (ResultSet rs = st.executeQuery())
            {
                return rows(rs);
            }
        }
        catch (SQLException e)
        {
            throw convert(e);
        }
    }

    /** Runs a statement that returns no rows (DDL, ALTER SYSTEM and the like). */
    public void executeDDL(String sql) throws VdbSQLException, VdbLostConnectionException
    {
        Trace.out("VdbSession.executeDDL: " + sql);
        try (Statement st = connection().createStatement())
        {
            st.execute(sql);
        }
        catch (SQLException e)
        {
            throw convert(e);
        }
    }

    /**
     * Compares the version of the connected database with a dotted version such as "8.1.5":
     * negative, zero or positive as the database's is lower, equal or higher.
     */
    public int compareDatabaseProductVersionTo(String version) throws VdbSQLException, VdbLostConnectionException
    {
        String[][] rows = executeQuery("select version from v$instance");
        if (rows.length == 0 || rows[0].length == 0 || rows[0][0] == null)
            throw new VdbSQLException("The database version could not be read.", 0);
        String[] a = rows[0][0].trim().split("\\.");
        String[] b = version.trim().split("\\.");
        for (int i = 0; i < Math.max(a.length, b.length); i++)
        {
            int x = i < a.length ? number(a[i]) : 0;
            int y = i < b.length ? number(b[i]) : 0;
            if (x != y)
                return x < y ? -1 : 1;
        }
        return 0;
    }

    public void close() throws VdbSQLException, VdbLostConnectionException
    {
        if (m_conn == null)
            return;
        try
        {
            m_conn.close();
        }
        catch (SQLException e)
        {
            throw convert(e);
        }
        finally
        {
            m_conn = null;
        }
    }

    protected Connection connection() throws VdbLostConnectionException
    {
        if (!isConnected())
            throw new VdbLostConnectionException("The session is not connected to a database.", 0);
        return m_conn;
    }

    private static String[][] rows(ResultSet rs) throws SQLException
    {
        int cols = rs.getMetaData().getColumnCount();
        List<String[]> rows = new ArrayList<>();
        while (rs.next())
        {
            String[] row = new String[cols];
            for (int c = 0; c < cols; c++)
                row[c] = rs.getString(c + 1);
            rows.add(row);
        }
        return rows.toArray(new String[0][]);
    }

    private static int number(String s)
    {
        int n = 0;
        for (int i = 0; i < s.length() && Character.isDigit(s.charAt(i)); i++)
            n = n * 10 + (s.charAt(i) - '0');
        return n;
    }

    /** End-of-file on the channel, not connected, not logged on: the connection is gone. */
    static boolean isLostConnection(SQLException e)
    {
        int code = e.getErrorCode();
        return e instanceof SQLRecoverableException || e instanceof SQLNonTransientConnectionException
            || code == 3113 || code == 3114 || code == 3135 || code == 1012 || code == 28;
    }

    /** Throws the lost-connection kind, returns the SQL kind for the caller to throw. */
    static VdbSQLException convert(SQLException e) throws VdbLostConnectionException
    {
        Trace.out(e);
        String reason = e.getMessage() == null ? e.toString() : e.getMessage();
        if (isLostConnection(e))
            throw new VdbLostConnectionException(reason, e.getErrorCode());
        return new VdbSQLException(reason, e.getErrorCode());
    }
}