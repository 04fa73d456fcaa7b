// Stand-in: the JDBC objects of the stand-in database server (connection, statement, prepared
// statement, result set and its metadata), as dynamic proxies over DbServer sessions. They cover the
// calls that the programs and their replacements make; any other call throws
// SQLFeatureNotSupportedException.
package standin;

import java.lang.reflect.InvocationHandler;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.lang.reflect.Proxy;
import java.math.BigDecimal;
import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.ResultSetMetaData;
import java.sql.SQLException;
import java.sql.SQLFeatureNotSupportedException;
import java.sql.Statement;
import java.sql.Types;
import java.util.ArrayList;
import java.util.List;

final class DbJdbc
{
    private DbJdbc() {}

    static Connection connection(DbServer.Session s)
    {
        return proxy(Connection.class, new Conn(s));
    }

    @SuppressWarnings("unchecked")
    private static <T> T proxy(Class<T> type, InvocationHandler h)
    {
        return (T) Proxy.newProxyInstance(DbJdbc.class.getClassLoader(), new Class<?>[] {type}, h);
    }

    /** Handles the Object methods and the wrapper methods common to every JDBC object. */
    private abstract static class Base implements InvocationHandler
    {
        @Override
        public Object invoke(Object self, Method m, Object[] a) throws Throwable
        {
            switch (m.getName())
            {
            case "toString": return "standin." + getClass().getSimpleName() + "@" + Integer.toHexString(System.identityHashCode(self));
            case "hashCode": return System.identityHashCode(self);
            case "equals": return self == a[0];
            case "isWrapperFor": return ((Class<?>) a[0]).isInstance(self);
            case "unwrap":
                if (((Class<?>) a[0]).isInstance(self))
                    return self;
                throw new SQLException("not a wrapper for " + a[0]);
            // No warnings are ever recorded, so getWarnings always gives null.
            case "getWarnings": return null;
            case "clearWarnings": return null;
            default:
                try
                {
                    return call(self, m.getName(), a == null ? new Object[0] : a);
                }
                catch (InvocationTargetException e)
                {
                    throw e.getCause();
                }
            }
        }

        abstract Object call(Object self, String name, Object[] a) throws Exception;

        static SQLException unsupported(String name)
        {
            return new SQLFeatureNotSupportedException("The stand-in driver does not support " + name);
        }
    }

    private static final class Conn extends Base
    {
        final DbServer.Session m_s;
        boolean m_autoCommit = true;

        Conn(DbServer.Session s)
        {
            m_s = s;
        }

        @Override
        Object call(Object self, String name, Object[] a) throws Exception
        {
            switch (name)
            {
            case "createStatement":
                return proxy(Statement.class, new Stmt(this, (Connection) self, null));
            // prepareCall returns an object that implements only PreparedStatement, so a cast to
            // CallableStatement fails and no out parameters can be registered.
            case "prepareStatement":
            case "prepareCall":
                return proxy(PreparedStatement.class, new Stmt(this, (Connection) self, (String) a[0]));
            // Only marks the session closed; statements and result sets made from this connection
            // stay usable, unlike JDBC, where closing a connection releases them.
            case "close":
                m_s.closed = true;
                return null;
            case "isClosed":
                return m_s.closed;
            case "isValid":
                return !m_s.closed;
            // Only records the flag; switching auto-commit on during a transaction does not
            // commit, unlike JDBC.
            case "setAutoCommit":
                m_autoCommit = (Boolean) a[0];
                return null;
            case "getAutoCommit":
                return m_autoCommit;
            // commit and rollback return without effect, unlike JDBC, where they end the
            // transaction; the settings in this group are dropped, so isReadOnly stays false and
            // the isolation stays READ_COMMITTED.
            case "commit":
            case "rollback":
            case "setReadOnly":
            case "setTransactionIsolation":
            case "setHoldability":
            case "setClientInfo":
            case "setCatalog":
                return null;
            case "isReadOnly":
                return false;
            case "getTransactionIsolation":
                return Connection.TRANSACTION_READ_COMMITTED;
            case "getSchema":
                return m_s.schema;
            case "setSchema":
                m_s.schema = ((String) a[0]).toUpperCase(java.util.Locale.ROOT);
                return null;
            case "getCatalog":
                return null;
            case "nativeSQL":
                return a[0];
            default:
                throw unsupported("Connection." + name);
            }
        }
    }

    private static final class Stmt extends Base
    {
        final Conn m_conn;
        final Connection m_connProxy;
        final String m_sql;
        final List<String> m_binds = new ArrayList<>();
        ResultSet m_rs;
        int m_count = -1;
        boolean m_closed;

        Stmt(Conn conn, Connection proxy, String sql)
        {
            m_conn = conn;
            m_connProxy = proxy;
            m_sql = sql;
        }

        private DbQuery.Result run(Object self, Object[] a) throws SQLException
        {
            if (m_closed)
                throw new SQLException("Closed Statement");
            String sql = a.length > 0 && a[0] instanceof String ? (String) a[0] : m_sql;
            if (sql == null)
                throw new SQLException("No SQL statement given");
            DbQuery.Result r = DbServer.execute(m_conn.m_s, sql, m_sql != null ? new ArrayList<>(m_binds) : null);
            m_rs = r == null ? null : proxy(ResultSet.class, new Rows(r, (Statement) self));
            m_count = r == null ? 0 : -1;
            return r;
        }

        @Override
        Object call(Object self, String name, Object[] a) throws Exception
        {
            switch (name)
            {
            case "execute":
                return run(self, a) != null;
            // A statement that produces no rows gives an empty result set here, where JDBC throws.
            case "executeQuery":
            {
                DbQuery.Result r = run(self, a);
                if (r == null)
                    m_rs = proxy(ResultSet.class, new Rows(new DbQuery.Result(new String[0], new ArrayList<>()), (Statement) self));
                return m_rs;
            }
            // Always returns 0 instead of the affected row count, and does not throw when the
            // statement produces rows, unlike JDBC.
            case "executeUpdate":
                run(self, a);
                return 0;
            case "executeLargeUpdate":
                run(self, a);
                return 0L;
            case "getResultSet":
                return m_rs;
            case "getUpdateCount":
                return m_count;
            case "getMoreResults":
                m_rs = null;
                m_count = -1;
                return false;
            case "setString":
            case "setInt":
            case "setLong":
            case "setShort":
            case "setObject":
            case "setBigDecimal":
            case "setDouble":
            case "setFloat":
            case "setBoolean":
            case "setNString":
            case "setNull":
            {
                // Every value is stored as text (BigDecimal in plain notation); the SQL type given
                // to setNull and any target type given to setObject are ignored.
                int i = (Integer) a[0] - 1;
                while (m_binds.size() <= i)
                    m_binds.add(null);
                m_binds.set(i, name.equals("setNull") || a[1] == null ? null
                             : a[1] instanceof BigDecimal ? ((BigDecimal) a[1]).toPlainString() : String.valueOf(a[1]));
                return null;
            }
            case "clearParameters":
                m_binds.clear();
                return null;
            // Leaves the current result set open, unlike JDBC, where closing a statement closes
            // it.
            case "close":
                m_closed = true;
                return null;
            case "isClosed":
                return m_closed;
            case "getConnection":
                return m_connProxy;
            // These settings are dropped, so getMaxRows and getQueryTimeout stay 0, getFetchSize
            // stays 10, and cancel stops nothing.
            case "setQueryTimeout":
            case "setFetchSize":
            case "setMaxRows":
            case "setEscapeProcessing":
            case "setPoolable":
            case "cancel":
            case "setFetchDirection":
            case "setCursorName":
            case "closeOnCompletion":
                return null;
            case "getQueryTimeout":
            case "getMaxRows":
                return 0;
            case "getFetchSize":
                return 10;
            default:
                throw unsupported("Statement." + name);
            }
        }
    }

    private static final class Rows extends Base
    {
        final DbQuery.Result m_r;
        final Statement m_stmt;
        int m_row = -1;
        boolean m_wasNull, m_closed;

        Rows(DbQuery.Result r, Statement stmt)
        {
            m_r = r;
            m_stmt = stmt;
        }

        private int column(Object key) throws SQLException
        {
            if (key instanceof Integer)
            {
                int i = (Integer) key;
                if (i < 1 || i > m_r.cols.length)
                    throw new SQLException("Invalid column index: " + i);
                return i - 1;
            }
            for (int i = 0; i < m_r.cols.length; i++)
                if (m_r.cols[i].equalsIgnoreCase((String) key))
                    return i;
            throw new SQLException("Invalid column name: " + key);
        }

        private String value(Object key) throws SQLException
        {
            if (m_closed)
                throw new SQLException("Closed Resultset");
            if (m_row < 0 || m_row >= m_r.rows.size())
                throw new SQLException("Exhausted Resultset");
            String v = m_r.rows.get(m_row)[column(key)];
            m_wasNull = v == null;
            return v;
        }

        private BigDecimal number(Object key) throws SQLException
        {
            String v = value(key);
            if (v == null)
                return null;
            BigDecimal b = DbQuery.num(v);
            if (b == null)
                throw new SQLException("Fail to convert to internal representation: " + v);
            return b;
        }

        @Override
        Object call(Object self, String name, Object[] a) throws Exception
        {
            switch (name)
            {
            case "next":
                if (m_closed)
                    throw new SQLException("Closed Resultset");
                if (m_row < m_r.rows.size())
                    m_row++;
                return m_row < m_r.rows.size();
            case "getString":
            case "getNString":
            case "getObject":
                return value(a[0]);
            case "getInt":
            {
                BigDecimal b = number(a[0]);
                return b == null ? 0 : b.intValue();
            }
            case "getLong":
            {
                BigDecimal b = number(a[0]);
                return b == null ? 0L : b.longValue();
            }
            case "getShort":
            {
                BigDecimal b = number(a[0]);
                return b == null ? (short) 0 : b.shortValue();
            }
            case "getDouble":
            {
                BigDecimal b = number(a[0]);
                return b == null ? 0d : b.doubleValue();
            }
            case "getFloat":
            {
                BigDecimal b = number(a[0]);
                return b == null ? 0f : b.floatValue();
            }
            case "getBigDecimal":
                return number(a[0]);
            case "getBoolean":
            {
                String v = value(a[0]);
                return v != null && (v.equalsIgnoreCase("TRUE") || v.equals("1") || v.equalsIgnoreCase("Y"));
            }
            case "wasNull":
                return m_wasNull;
            case "findColumn":
                return column(a[0]) + 1;
            case "getMetaData":
                return proxy(ResultSetMetaData.class, new Meta(m_r));
            case "close":
                m_closed = true;
                return null;
            case "isClosed":
                return m_closed;
            case "getStatement":
                return m_stmt;
            case "getRow":
                return m_row >= 0 && m_row < m_r.rows.size() ? m_row + 1 : 0;
            case "isBeforeFirst":
                return m_row < 0 && !m_r.rows.isEmpty();
            case "isAfterLast":
                return m_row >= m_r.rows.size() && !m_r.rows.isEmpty();
            case "getType":
                return ResultSet.TYPE_FORWARD_ONLY;
            case "getConcurrency":
                return ResultSet.CONCUR_READ_ONLY;
            case "getFetchSize":
                return 10;
            case "setFetchSize":
            case "setFetchDirection":
                return null;
            default:
                throw unsupported("ResultSet." + name);
            }
        }
    }

    private static final class Meta extends Base
    {
        final DbQuery.Result m_r;

        Meta(DbQuery.Result r)
        {
            m_r = r;
        }

        @Override
        Object call(Object self, String name, Object[] a) throws Exception
        {
            int i = a.length > 0 && a[0] instanceof Integer ? (Integer) a[0] - 1 : -1;
            if (i >= m_r.cols.length)
                throw new SQLException("Invalid column index: " + (i + 1));
            switch (name)
            {
            case "getColumnCount":
                return m_r.cols.length;
            case "getColumnName":
            case "getColumnLabel":
                return m_r.cols[i];
            // Every column reports VARCHAR, VARCHAR2 and String, precision and scale 0, whatever
            // the values hold.
            case "getColumnType":
                return Types.VARCHAR;
            case "getColumnTypeName":
                return "VARCHAR2";
            case "getColumnClassName":
                return "java.lang.String";
            case "getColumnDisplaySize":
            {
                int w = m_r.cols[i].length();
                for (String[] r : m_r.rows)
                    if (r[i] != null)
                        w = Math.max(w, r[i].length());
                return w;
            }
            case "getPrecision":
            case "getScale":
                return 0;
            case "isNullable":
                return ResultSetMetaData.columnNullable;
            // Table, schema and catalog names are always empty strings.
            case "getTableName":
            case "getSchemaName":
            case "getCatalogName":
                return "";
            case "isAutoIncrement":
            case "isCurrency":
            case "isSigned":
            case "isWritable":
            case "isDefinitelyWritable":
                return false;
            case "isCaseSensitive":
            case "isSearchable":
            case "isReadOnly":
                return true;
            default:
                throw unsupported("ResultSetMetaData." + name);
            }
        }
    }
}
