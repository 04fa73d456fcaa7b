// Replacement for an outside library class, written from its callers in this tree.
package oracle.sysman.assistants.util.step;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStreamWriter;
import java.io.PrintWriter;
import java.nio.charset.StandardCharsets;
import java.util.HashSet;
import java.util.Locale;
import java.util.Set;
import java.util.regex.Pattern;

import oracle.sysman.assistants.util.sqlEngine.SQLErrorHandler;
import oracle.sysman.assistants.util.sqlEngine.SQLFatalErrorException;

/**
 * The SQL "session" of script generation: instead of running, each statement is written to a
 * script in the scripts destination. Each step gets its own script, named after its log file
 * (CreateDB.log gives CreateDB.sql), and the master SQL script (<sid>.sql) runs the step scripts
 * in order. Passwords are never written: connect lines use substitution variables that the
 * script asks for once (ACCEPT ... HIDE).
 */
public class SQLScript implements StepSQLInterface
{
    private static final Pattern PLSQL_START = Pattern.compile(
        "^(BEGIN|DECLARE|<<)|^CREATE\\s+(OR\\s+REPLACE\\s+)?(PROCEDURE|FUNCTION|PACKAGE|TRIGGER|TYPE|LIBRARY|JAVA)\\b",
        Pattern.CASE_INSENSITIVE);

    private final String m_destination;
    private final String m_masterSQLScript;
    private String m_currentScript;
    private String m_remote;
    private String m_spoolFile;
    private final Set<String> m_stepScripts = new HashSet<String>();
    private final Set<String> m_passwordVars = new HashSet<String>();

    /**
     * @param scriptsDestination folder that gets the scripts
     * @param masterSQLScript the master SQL script: a path, or a SID (the script is then
     *        <sid>.sql in the destination)
     */
    public SQLScript(String scriptsDestination, String masterSQLScript)
    {
        m_destination = scriptsDestination;
        new File(scriptsDestination).mkdirs();
        boolean path = masterSQLScript.indexOf('/') >= 0 || masterSQLScript.indexOf(File.separatorChar) >= 0
                       || masterSQLScript.toLowerCase(Locale.ROOT).endsWith(".sql");
        m_masterSQLScript = path ? masterSQLScript : new File(scriptsDestination, masterSQLScript + ".sql").getPath();
    }

    public String getMasterSQLScript()
    {
        return m_masterSQLScript;
    }

    public String getScriptsDestination()
    {
        return m_destination;
    }

    /** The script that the statements of the current step go to. */
    public String getCurrentScript()
    {
        return m_currentScript != null ? m_currentScript : m_masterSQLScript;
    }

    public void setSqlStepLogging(String logFileName)
    {
        String base = new File(logFileName).getName();
        int dot = base.lastIndexOf('.');
        if (dot > 0)
            base = base.substring(0, dot);
        String script = new File(m_destination, base + ".sql").getPath();
        m_currentScript = script;
        if (m_stepScripts.add(script))
        {
            writeTo(m_masterSQLScript, "@" + script);
            if (new File(script).exists())
                new File(script).delete();
        }
    }

    // ---------------------------------------------------------------- session

    public void connect(String user, String password) throws SQLFatalErrorException, InterruptedException
    {
        connect(user, password, null);
    }

    public void connect(String user, String password, String role)
        throws SQLFatalErrorException, InterruptedException
    {
        String as = role != null && role.trim().length() > 0 ? " as " + role.trim().toUpperCase(Locale.ROOT) : "";
        String at = m_remote != null ? "@" + m_remote : "";
        if (user == null || user.length() == 0)
        {
            write("connect /" + at + as);
            return;
        }
        String var = passwordVariable(user);
        if (m_passwordVars.add(var))
            write("ACCEPT " + var + " CHAR PROMPT 'Enter password for " + user.toUpperCase(Locale.ROOT) + ": ' HIDE");
        write("connect \"" + user.toUpperCase(Locale.ROOT) + "\"/\"&&" + var + "\"" + at + as);
    }

    /**
     * A reference to the password of the user (&&<user>Password) for a script argument; the
     * script asks for the password before its first use.
     */
    public String getPasswordReference(String user)
    {
        String var = passwordVariable(user);
        if (m_passwordVars.add(var))
            write("ACCEPT " + var + " CHAR PROMPT 'Enter password for " + user.toUpperCase(Locale.ROOT) + ": ' HIDE");
        return "&&" + var;
    }

    private static String passwordVariable(String user)
    {
        String u = user.toUpperCase(Locale.ROOT);
        if (u.equals("SYS"))
            return "sysPassword";
        if (u.equals("SYSTEM"))
            return "systemPassword";
        return u.toLowerCase(Locale.ROOT).replaceAll("\\W", "_") + "Password";
    }

    public void executeSql(String sql) throws SQLFatalErrorException, InterruptedException
    {
        if (sql == null || sql.trim().length() == 0)
            return;
        String s = sql.replaceAll("\\s+$", "");
        String t = s.trim();
        String first = t.split("\\s+")[0].toUpperCase(Locale.ROOT);
        if (t.endsWith(";") || t.endsWith("/") || isClientCommand(first))
            write(s);
        else if (PLSQL_START.matcher(t).find())
            write(s + "\n/");
        else
            write(s + ";");
    }

    private static boolean isClientCommand(String w)
    {
        return w.startsWith("@") || w.matches("HOST|HO|!|SET|SPOOL|SPO|PROMPT|PRO|CONNECT|CONN|EXIT|QUIT|WHENEVER|"
                                             + "COLUMN|COL|DEFINE|DEF|REM|REMARK|EXEC|EXECUTE|START|STARTUP|SHUTDOWN");
    }

    public void executeSql(String[] sql) throws SQLFatalErrorException, InterruptedException
    {
        for (int i = 0; sql != null && i < sql.length; i++)
            executeSql(sql[i]);
    }

    /** The query is written to the script; no database answers it here, so there are no rows. */
    public String[] executeQuery(String query) throws SQLFatalErrorException, InterruptedException
    {
        executeSql(query);
        return new String[0];
    }

    public String[][] getResultFromQuery(String query) throws SQLFatalErrorException, InterruptedException
    {
        executeSql(query);
        return new String[0][];
    }

    public void executeScript(String scriptAndArgs) throws SQLFatalErrorException, InterruptedException
    {
        write("@" + scriptAndArgs.trim());
    }

    public void startup() throws SQLFatalErrorException, InterruptedException
    {
        write("startup ;");
    }

    public void startup(String options) throws SQLFatalErrorException, InterruptedException
    {
        write("startup " + (options == null ? "" : options.trim()) + " ;");
    }

    public void shutdown() throws SQLFatalErrorException, InterruptedException
    {
        write("shutdown ;");
    }

    public void shutdown(int mode) throws SQLFatalErrorException, InterruptedException
    {
        switch (mode)
        {
            case IMMEDIATE:
                shutdown("immediate");
                break;
            case ABORT:
                shutdown("abort");
                break;
            case TRANSACTIONAL:
                shutdown("transactional");
                break;
            default:
                shutdown("normal");
        }
    }

    public void shutdown(String mode) throws SQLFatalErrorException, InterruptedException
    {
        write("shutdown " + (mode == null ? "" : mode.trim()) + " ;");
    }

    /** Errors are met when the script runs, not here; the handler is kept for symmetry only. */
    public void setSQLErrorHandler(SQLErrorHandler handler)
    {
    }

    public void setEchoOn()
    {
        write("set echo on");
    }

    public void setEchoOff()
    {
        write("set echo off");
    }

    public void setSpool(String fileName) throws IOException
    {
        setSpool(fileName, true);
    }

    public void setSpool(String fileName, boolean append) throws IOException
    {
        m_spoolFile = fileName;
        write("spool " + fileName + (append ? " append" : ""));
    }

    public void spoolOff() throws IOException
    {
        m_spoolFile = null;
        write("spool off");
    }

    public String getSpoolFileName()
    {
        return m_spoolFile;
    }

    public void setRemoteConnectString(String connectString)
    {
        m_remote = connectString == null || connectString.trim().length() == 0 ? null : connectString.trim();
    }

    /** The next statements go to the master script until the next step names its own. */
    public void done() throws IOException
    {
        m_currentScript = null;
    }

    private void write(String text)
    {
        writeTo(getCurrentScript(), text);
    }

    private static void writeTo(String file, String text)
    {
        try (PrintWriter w = new PrintWriter(new OutputStreamWriter(new FileOutputStream(file, true),
                                                                    StandardCharsets.UTF_8)))
        {
            w.println(text);
        }
        catch (IOException e)
        {
            throw new IllegalStateException("Cannot write the script " + file + ": " + e.getMessage(), e);
        }
    }
}
