// Stand-in: the command-line client of the stand-in home ($ORACLE_HOME/bin/sqlplus). It reads
// statements from a script (@file) or standard input and sends them to the stand-in database server
// of ORACLE_HOME/ORACLE_SID: CONNECT, STARTUP, SHUTDOWN, SQL and PL/SQL blocks (ended by ';' or a
// '/' line), EXECUTE of one line. Query rows and errors go to standard output; REM, SET, SPOOL and
// the like are ignored, PROMPT prints its text, ACCEPT reads a value from standard input (hidden on a
// terminal with HIDE) for &name/&&name, HOST runs a shell command, EXIT/QUIT ends the session,
// WHENEVER SQLERROR EXIT makes errors end it.
package standin;

import java.io.BufferedReader;
import java.io.ByteArrayOutputStream;
import java.io.Console;
import java.io.File;
import java.io.FileDescriptor;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.sql.Connection;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public final class DbClient
{
    private Connection m_conn;
    private boolean m_exitOnError;
    private int m_errors;
    private final Map<String, String> m_defines = new HashMap<>();

    /** sqlplus [-s] [/nolog | user[/password][@connect] [as sysdba]] [@script [args]] */
    public static void main(String[] args) throws IOException, InterruptedException
    {
        DbClient c = new DbClient();
        int i = 0;
        // Options such as -s are skipped and have no effect, and no banner is printed either way,
        // unlike the real sqlplus, which prints a banner unless -s is given.
        while (i < args.length && args[i].startsWith("-"))
            i++;
        StringBuilder logon = new StringBuilder();
        while (i < args.length && !args[i].startsWith("@"))
            logon.append(logon.length() > 0 ? " " : "").append(args[i++]);
        if (logon.length() > 0 && !logon.toString().equalsIgnoreCase("/nolog"))
            c.connect(logon.toString());
        List<String> lines;
        if (i < args.length)
        {
            String[] scriptArgs = new String[args.length - i - 1];
            System.arraycopy(args, i + 1, scriptArgs, 0, scriptArgs.length);
            lines = c.read(args[i].substring(1), scriptArgs);
        }
        else
        {
            lines = new ArrayList<>();
            BufferedReader in = new BufferedReader(new InputStreamReader(System.in, StandardCharsets.UTF_8));
            for (String l; (l = in.readLine()) != null; )
                lines.add(l);
        }
        System.exit(c.run(lines));
    }

    private List<String> read(String file, String[] args) throws IOException
    {
        File f = new File(file);
        if (!f.isFile() && new File(file + ".sql").isFile())
            f = new File(file + ".sql");
        List<String> out = new ArrayList<>();
        for (String l : Files.readAllLines(f.toPath(), StandardCharsets.UTF_8))
        {
            for (int i = 0; i < args.length; i++)
                l = l.replace("&" + (i + 1), args[i]);
            String t = l.trim();
            if (t.startsWith("@"))
            {
                String[] w = t.substring(t.startsWith("@@") ? 2 : 1).trim().split("\\s+");
                String[] a = new String[w.length - 1];
                System.arraycopy(w, 1, a, 0, a.length);
                File inc = t.startsWith("@@") ? new File(f.getAbsoluteFile().getParentFile(), w[0]) : new File(w[0]);
                out.addAll(read(inc.getPath(), a));
            }
            else
                out.add(l);
        }
        return out;
    }

    private int run(List<String> lines) throws IOException, InterruptedException
    {
        StringBuilder cur = new StringBuilder();
        boolean block = false;
        for (String l : lines)
        {
            // A &name with no ACCEPT value is left in the text as written, unlike sqlplus, which
            // prompts for the value.
            l = SUBST.matcher(l).replaceAll(r -> Matcher.quoteReplacement(
                m_defines.getOrDefault(r.group(1).toUpperCase(Locale.ROOT), r.group())));
            String t = l.trim(), u = t.toUpperCase(Locale.ROOT);
            if (cur.length() == 0)
            {
                // DEFINE name=value stores nothing here, so a later &name is replaced only from
                // ACCEPT or, in a script, &1, &2 and so on from its arguments.
                if (t.isEmpty() || u.matches("(REM|REMARK|SET|SPOOL|COLUMN|COL|DEFINE|UNDEFINE|VARIABLE|TTITLE|BTITLE|BREAK|--)\\b.*")
                    || t.startsWith("--"))
                    continue;
                if (u.matches("PROMPT\\b.*"))
                {
                    System.out.println(t.length() > 6 ? t.substring(7) : "");
                    continue;
                }
                if (u.matches("(ACC|ACCEPT)\\s.*"))
                {
                    accept(t);
                    continue;
                }
                if (u.matches("(HO|HOST)\\s.*"))
                {
                    System.out.flush();
                    new ProcessBuilder("/bin/sh", "-c", t.replaceFirst("\\S+\\s+", "")).inheritIO().start().waitFor();
                    continue;
                }
                // EXIT ignores any code or keyword after it, unlike sqlplus, where EXIT n returns
                // n; here the status is 1 only after an error with WHENEVER SQLERROR EXIT set,
                // otherwise 0.
                if (u.matches("(EXIT|QUIT)\\b.*"))
                    return m_errors > 0 && m_exitOnError ? 1 : 0;
                if (u.matches("WHENEVER\\s+SQLERROR\\s+EXIT.*"))
                {
                    m_exitOnError = true;
                    continue;
                }
                if (u.matches("(CONN|CONNECT)\\b.*"))
                {
                    connect(t.replaceFirst("(?i)^conn(ect)?\\s*", "").replaceFirst(";$", ""));
                    continue;
                }
                if (u.matches("(STARTUP|SHUTDOWN|EXEC|EXECUTE)\\b.*"))
                {
                    if (send(t.replaceFirst(";$", "")))
                        System.out.println(u.startsWith("STARTUP") ? "Instance started." : u.startsWith("SHUTDOWN")
                                           ? "Instance shut down." : "PL/SQL procedure successfully completed.");
                    else if (m_exitOnError)
                        return 1;
                    continue;
                }
                block = u.matches("(BEGIN|DECLARE)\\b.*")
                    || u.matches("CREATE\\s+(OR\\s+REPLACE\\s+)?(PACKAGE|PROCEDURE|FUNCTION|TYPE|TRIGGER)\\b.*");
            }
            if (t.equals("/"))
            {
                if (cur.length() > 0 && !send(cur.toString()) && m_exitOnError)
                    return 1;
                cur.setLength(0);
                block = false;
                continue;
            }
            cur.append(l).append('\n');
            if (!block && t.endsWith(";"))
            {
                if (!send(cur.toString()) && m_exitOnError)
                    return 1;
                cur.setLength(0);
            }
        }
        // Reaching the end of input without EXIT gives status 0 even when statements failed.
        return 0;
    }

    private static final Pattern SUBST = Pattern.compile("&&?(\\w+)\\.?");

    /** ACCEPT name [type] [PROMPT 'text'] [HIDE]: the value typed on standard input, one line. */
    private void accept(String t) throws IOException
    {
        Matcher p = Pattern.compile("(?i)\\sPROMPT\\s+'([^']*)'").matcher(t);
        String prompt = p.find() ? p.group(1) : "";
        Console con = System.console();
        String value;
        if (con != null && t.toUpperCase(Locale.ROOT).matches(".*\\sHIDE\\b.*"))
            value = new String(con.readPassword("%s", prompt));
        else
        {
            System.out.print(prompt);
            System.out.flush();
            // byte by byte, so that what follows the line stays for the commands that HOST runs
            ByteArrayOutputStream b = new ByteArrayOutputStream();
            FileInputStream in = new FileInputStream(FileDescriptor.in);
            for (int c; (c = in.read()) >= 0 && c != '\n'; )
                b.write(c);
            value = b.toString(StandardCharsets.UTF_8).replaceFirst("\r$", "");
        }
        m_defines.put(t.split("\\s+")[1].toUpperCase(Locale.ROOT), value);
    }

    private static final Pattern LOGON = Pattern.compile(
        "(?i)^\\s*([^/@\\s]*)(?:/([^@\\s]*))?(?:@(\\S+))?(?:\\s+as\\s+(sysdba|sysoper))?\\s*$");

    private void connect(String logon)
    {
        Matcher m = LOGON.matcher(logon.replace("\"", ""));
        if (!m.matches())
        {
            System.out.println("SP2-0306: Invalid option.");
            m_errors++;
            return;
        }
        String home = System.getenv("ORACLE_HOME");
        if (home == null || home.isEmpty())
            home = System.getProperty("ORACLE_HOME");
        try
        {
            if (m_conn != null)
                m_conn.close();
            m_conn = DbServer.connect(new File(home == null ? "." : home), m.group(3), System.getenv("ORACLE_SID"),
                                      m.group(1), m.group(2), m.group(4));
            System.out.println("Connected.");
        }
        catch (SQLException e)
        {
            m_conn = null;
            System.out.println(e.getMessage());
            m_errors++;
        }
    }

    private boolean send(String sql)
    {
        if (m_conn == null)
        {
            System.out.println("SP2-0640: Not connected");
            m_errors++;
            return false;
        }
        try (Statement st = m_conn.createStatement())
        {
            if (st.execute(sql))
            {
                ResultSet rs = st.getResultSet();
                int n = rs.getMetaData().getColumnCount();
                while (rs.next())
                {
                    StringBuilder b = new StringBuilder();
                    for (int i = 1; i <= n; i++)
                        b.append(i > 1 ? " " : "").append(rs.getString(i) == null ? "" : rs.getString(i));
                    // Each row is printed with its values joined by single spaces and null shown
                    // as empty, with no column headings, widths or row count, unlike sqlplus.
                    System.out.println(b);
                }
            }
            return true;
        }
        catch (SQLException e)
        {
            System.out.println(e.getMessage());
            m_errors++;
            return false;
        }
    }
}
