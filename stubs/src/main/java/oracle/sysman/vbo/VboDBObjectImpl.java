// Replacement for an outside library class, written from its callers in this tree.
package oracle.sysman.vbo;

import java.text.MessageFormat;
import java.util.Locale;

import oracle.sysman.vdb.VdbAutoCommitSession;
import oracle.sysman.vdb.VdbLostConnectionException;
import oracle.sysman.vdb.VdbSQLException;

/**
 * A storage object of a database. It is either made new (initCreating: default attributes) or
 * read from an existing database through a session (initExisting: initFromDataSource runs the
 * dictionary queries). Also holds the helpers the kinds of object share to write their DDL.
 */
public abstract class VboDBObjectImpl extends VboObjectImpl
{
    /** Size units of the attributes. */
    public static final short UNIT_BYTES = 1;
    public static final short UNIT_KB = 2;
    public static final short UNIT_MB = 4;

    protected Locale m_locale = Locale.getDefault();
    private VdbAutoCommitSession m_session;
    private VboDBServerTemp m_server;
    private boolean m_releaseSessOnCleanUp;

    public void setDBServer(VboDBServerTemp server)
    {
        m_server = server;
    }

    public VboDBServerTemp getDBServer()
    {
        return m_server;
    }

    /** Whether the session belongs to this object and is closed by cleanUp(). */
    public void setReleaseSessOnCleanUp(boolean release)
    {
        m_releaseSessOnCleanUp = release;
    }

    public void cleanUp()
    {
        if (m_releaseSessOnCleanUp && m_session != null)
        {
            try
            {
                m_session.close();
            }
            catch (VdbSQLException | VdbLostConnectionException e)
            {
                oracle.ops.mgmt.trace.Trace.out(e);
            }
        }
        m_session = null;
    }

    protected VdbAutoCommitSession getSession()
    {
        return m_session;
    }

    /** Starts a new object with default attributes; the session may be null. */
    public void initCreating(Locale locale, VdbAutoCommitSession session) throws VboInitFailureException
    {
        if (locale != null)
            m_locale = locale;
        m_session = session;
        setCurrent(createAttributes());
        setInit(-1);
        saveState();
    }

    /** Reads the named object of the session's database. */
    public void initExisting(Locale locale, VdbAutoCommitSession session, String name, int initFlags)
        throws VboInitFailureException
    {
        if (locale != null)
            m_locale = locale;
        m_session = session;
        VboAttributesObject attr = createAttributes();
        attr.name = name;
        setCurrent(attr);
        initFromDataSource(initFlags);
        saveState();
    }

    /** Fills the current attributes (whose name is set) from the database and sets the init flags. */
    protected abstract void initFromDataSource(int initFlags) throws VboInitFailureException;

    /** Runs a dictionary query for initFromDataSource, with its values as bind variables. */
    protected String[][] query(String sql, Object... binds) throws VboInitFailureException
    {
        if (m_session == null)
            throw new VboInitFailureException(0,
                MessageFormat.format(vboMsgBundle.getMessage("1505", true), getName(), "no session"), new String[0]);
        try
        {
            return m_session.executeQuery(sql, binds);
        }
        catch (VdbSQLException e)
        {
            throw new VboInitFailureException(e.sqlCode,
                MessageFormat.format(vboMsgBundle.getMessage("1505", true), getName(), e.reason), new String[0]);
        }
        catch (VdbLostConnectionException e)
        {
            throw new VboInitFailureException(e.sqlCode,
                MessageFormat.format(vboMsgBundle.getMessage("1505", true), getName(), e.reason), new String[0]);
        }
    }

    protected VboInitFailureException notFound()
    {
        return new VboInitFailureException(0,
            MessageFormat.format(vboMsgBundle.getMessage("1506", true), getName()), new String[0]);
    }

    protected static long toLong(String s)
    {
        try
        {
            return s == null ? 0 : (long) Double.parseDouble(s.trim());
        }
        catch (NumberFormatException e)
        {
            return 0;
        }
    }

    /** A size with its unit as DDL writes it: 512 with UNIT_KB gives "512K". */
    protected static String sizeText(long size, short unit)
    {
        switch (unit)
        {
            case UNIT_KB: return size + "K";
            case UNIT_MB: return size + "M";
            default:      return String.valueOf(size);
        }
    }

    /** A name as a quoted identifier: USERS gives "USERS". */
    protected static String ident(String name)
    {
        return "\"" + name.replace("\"", "") + "\"";
    }

    /** A text as a SQL string literal. */
    protected static String literal(String s)
    {
        return "'" + s.replace("'", "''") + "'";
    }

    /** A folder and a file name joined; the folder may lack its closing separator or be empty. */
    public static String joinPath(String dir, String name)
    {
        if (name == null)
            name = "";
        if (dir == null || dir.length() == 0)
            return name;
        char last = dir.charAt(dir.length() - 1);
        return (last == '/' || last == '\\') ? dir + name : dir + java.io.File.separator + name;
    }

    /** The folder part of a path, with its closing separator ("" when there is none). */
    public static String dirOf(String path)
    {
        int i = Math.max(path.lastIndexOf('/'), path.lastIndexOf('\\'));
        return i < 0 ? "" : path.substring(0, i + 1);
    }

    /** The file name part of a path. */
    public static String fileOf(String path)
    {
        int i = Math.max(path.lastIndexOf('/'), path.lastIndexOf('\\'));
        return path.substring(i + 1);
    }
}
