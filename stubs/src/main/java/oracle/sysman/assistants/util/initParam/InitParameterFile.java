// Replacement for an outside library class, written from its callers in this tree.
package oracle.sysman.assistants.util.initParam;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

/**
 * An initialization parameter file (init.ora), read and written as text. Each line is kept: a
 * parameter line is "name=value" or "sid.name=value" ("*.name" meaning every instance), others
 * (comments, blank lines) stay as they are. A value may go on over several lines while
 * parentheses are open.
 */
public class InitParameterFile implements Cloneable
{
    /** One line (or several, for a value that goes on) of the file. */
    private static final class Entry implements Cloneable
    {
        String instance;   // null for the lines that are no parameter; "*" for every instance
        String name;
        String value;
        String text;       // the line itself, for the lines that are no parameter

        Entry copy()
        {
            try
            {
                return (Entry) clone();
            }
            catch (CloneNotSupportedException e)
            {
                throw new IllegalStateException(e);
            }
        }
    }

    private String m_name;
    private List<Entry> m_entries = new ArrayList<Entry>();
    private boolean m_modified;

    /** The file of the given name; its parameters are read when it exists. */
    public InitParameterFile(String fileName) throws IOException
    {
        m_name = fileName;
        File f = new File(fileName);
        if (f.isFile())
            read(new String(Files.readAllBytes(f.toPath()), StandardCharsets.UTF_8));
    }

    private void read(String text)
    {
        String[] lines = text.replace("\r", "").split("\n");
        for (int i = 0; i < lines.length; i++)
        {
            String line = lines[i];
            String t = line.trim();
            int eq = t.indexOf('=');
            if (t.length() == 0 || t.startsWith("#") || eq <= 0)
            {
                Entry e = new Entry();
                e.text = line;
                m_entries.add(e);
                continue;
            }
            StringBuilder value = new StringBuilder(stripComment(t.substring(eq + 1)).trim());
            while (depth(value) > 0 && i + 1 < lines.length)
                value.append(' ').append(stripComment(lines[++i]).trim());
            Entry e = new Entry();
            String key = t.substring(0, eq).trim();
            int dot = key.indexOf('.');
            e.instance = dot > 0 ? key.substring(0, dot) : "*";
            e.name = (dot > 0 ? key.substring(dot + 1) : key).toLowerCase(Locale.ROOT);
            e.value = value.toString();
            m_entries.add(e);
        }
    }

    private static String stripComment(String s)
    {
        boolean quote = false;
        char q = 0;
        for (int i = 0; i < s.length(); i++)
        {
            char c = s.charAt(i);
            if (quote && c == q)
                quote = false;
            else if (!quote && (c == '"' || c == '\''))
            {
                quote = true;
                q = c;
            }
            else if (!quote && c == '#')
                return s.substring(0, i);
        }
        return s;
    }

    private static int depth(CharSequence s)
    {
        int d = 0;
        for (int i = 0; i < s.length(); i++)
            d += s.charAt(i) == '(' ? 1 : s.charAt(i) == ')' ? -1 : 0;
        return d;
    }

    public String getName()
    {
        return m_name;
    }

    /** The file that save() writes from now on. */
    public void setName(String fileName)
    {
        m_name = fileName;
        m_modified = true;
    }

    private Entry find(String instance, String name)
    {
        String n = name.toLowerCase(Locale.ROOT);
        String inst = instance == null || instance.length() == 0 ? "*" : instance;
        for (Entry e : m_entries)
            if (e.name != null && e.name.equals(n) && e.instance.equalsIgnoreCase(inst))
                return e;
        return null;
    }

    // ------------------------------------------------------------------ reading

    /** The value of the parameter for every instance, without surrounding quotes; null if absent. */
    public String getValue(String name)
    {
        return getValue("*", name);
    }

    public String getValue(String instance, String name)
    {
        Entry e = find(instance, name);
        return e == null ? null : unquote(e.value);
    }

    /** TRUE/FALSE values; null when the parameter is absent. */
    public Boolean getBooleanValue(String name) throws BooleanFormatException
    {
        String v = getValue(name);
        if (v == null)
            return null;
        if (v.equalsIgnoreCase("TRUE"))
            return Boolean.TRUE;
        if (v.equalsIgnoreCase("FALSE"))
            return Boolean.FALSE;
        throw new BooleanFormatException(name, v);
    }

    /** A size or number in bytes (K, M and G suffixes taken); -1 when absent or no number. */
    public long getLongValue(String name)
    {
        String v = getValue(name);
        if (v == null)
            return -1;
        v = v.trim().toUpperCase(Locale.ROOT);
        long mult = 1;
        if (v.endsWith("K"))
            mult = 1024L;
        else if (v.endsWith("M"))
            mult = 1024L * 1024L;
        else if (v.endsWith("G"))
            mult = 1024L * 1024L * 1024L;
        if (mult > 1)
            v = v.substring(0, v.length() - 1);
        try
        {
            return Long.parseLong(v) * mult;
        }
        catch (NumberFormatException e)
        {
            return -1;
        }
    }

    /** The parameters as "[sid.]name=value" lines, in file order. */
    public String[] getParameters()
    {
        List<String> l = new ArrayList<String>();
        for (Entry e : m_entries)
            if (e.name != null)
                l.add(line(e));
        return l.toArray(new String[l.size()]);
    }

    // ------------------------------------------------------------------ changing

    public void setParameter(String name, String value)
    {
        setParameter("*", name, value);
    }

    public void setParameter(String name, int value)
    {
        setParameter("*", name, String.valueOf(value));
    }

    /** Sets the parameter for the instance ("*": every instance); adds it when absent. */
    public void setParameter(String instance, String name, String value)
    {
        Entry e = find(instance, name);
        if (e == null)
        {
            e = new Entry();
            e.instance = instance == null || instance.length() == 0 ? "*" : instance;
            e.name = name.toLowerCase(Locale.ROOT);
            m_entries.add(e);
        }
        e.value = value == null ? "" : value;
        m_modified = true;
    }

    public void addParameter(String name, boolean value)
    {
        setParameter(name, value ? "TRUE" : "FALSE");
    }

    public void addParameter(String name, int value)
    {
        setParameter(name, value);
    }

    public void addParameter(String name, String value)
    {
        setParameter(name, value);
    }

    public void addParameter(String instance, String name, String value)
    {
        setParameter(instance, name, value);
    }

    public void deleteParameter(String name)
    {
        deleteParameter("*", name);
    }

    public void deleteParameter(String instance, String name)
    {
        Entry e = find(instance, name);
        if (e != null)
        {
            m_entries.remove(e);
            m_modified = true;
        }
    }

    /** Turns the parameter's line into a comment. */
    public void commentParameter(String name)
    {
        Entry e = find("*", name);
        if (e != null)
        {
            e.text = "#" + line(e);
            e.instance = null;
            e.name = null;
            e.value = null;
            m_modified = true;
        }
    }

    // ------------------------------------------------------------------ writing

    /** Writes the file when something changed since it was read or last written. */
    public void save() throws IOException
    {
        save(false);
    }

    /** Writes the file; with force, also when nothing changed. */
    public void save(boolean force) throws IOException
    {
        if (!force && !m_modified && new File(m_name).exists())
            return;
        File f = new File(m_name);
        if (f.getAbsoluteFile().getParentFile() != null)
            f.getAbsoluteFile().getParentFile().mkdirs();
        StringBuilder sb = new StringBuilder();
        for (Entry e : m_entries)
            sb.append(e.name == null ? e.text : line(e)).append(System.lineSeparator());
        Files.write(f.toPath(), sb.toString().getBytes(StandardCharsets.UTF_8));
        m_modified = false;
    }

    private static String line(Entry e)
    {
        return ("*".equals(e.instance) ? "" : e.instance + ".") + e.name + "=" + e.value;
    }

    private static String unquote(String s)
    {
        String t = s.trim();
        if (t.length() >= 2 && (t.charAt(0) == '"' || t.charAt(0) == '\'') && t.charAt(t.length() - 1) == t.charAt(0))
            return t.substring(1, t.length() - 1);
        return t;
    }

    public Object clone()
    {
        try
        {
            InitParameterFile c = (InitParameterFile) super.clone();
            c.m_entries = new ArrayList<Entry>();
            for (Entry e : m_entries)
                c.m_entries.add(e.copy());
            return c;
        }
        catch (CloneNotSupportedException e)
        {
            throw new IllegalStateException(e);
        }
    }
}
