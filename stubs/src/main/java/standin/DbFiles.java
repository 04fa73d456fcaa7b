// Stand-in: the files of the stand-in database server. State, control files and datafiles are
// record files: one record a line, "TABLE<tab>COL=value<tab>COL=value...", with \\ \t \n \r
// escaped and '#' lines as comments. Parameter files are text "[sid.]name = value" lines (the
// server parameter file is the same text with every line qualified by "*." or "<sid>."). The
// password file holds "USER=<SHA-256 hex of the password>" lines, one for each user that may
// connect AS SYSDBA.
package standin;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

final class DbFiles
{
    private DbFiles() {}

    /** Tables of records by table name; each record keeps its columns in order. */
    static final class Tables extends LinkedHashMap<String, List<Map<String, String>>>
    {
        List<Map<String, String>> of(String table)
        {
            return computeIfAbsent(table, t -> new ArrayList<>());
        }

        Map<String, String> first(String table)
        {
            List<Map<String, String>> l = get(table);
            return l == null || l.isEmpty() ? null : l.get(0);
        }

        Map<String, String> find(String table, String col, String value)
        {
            List<Map<String, String>> l = get(table);
            if (l != null)
                for (Map<String, String> r : l)
                    if (value != null && value.equalsIgnoreCase(r.get(col)))
                        return r;
            return null;
        }

        Map<String, String> add(String table, Object... colsAndValues)
        {
            Map<String, String> r = new LinkedHashMap<>();
            for (int i = 0; i + 1 < colsAndValues.length; i += 2)
                if (colsAndValues[i + 1] != null)
                    r.put((String) colsAndValues[i], String.valueOf(colsAndValues[i + 1]));
            of(table).add(r);
            return r;
        }
    }

    static Tables read(File f)
    {
        Tables t = new Tables();
        if (f == null || !f.isFile())
            return t;
        List<String> lines;
        try
        {
            lines = Files.readAllLines(f.toPath(), StandardCharsets.UTF_8);
        }
        catch (IOException | java.io.UncheckedIOException e)
        {
            return t;
        }
        for (String line : lines)
        {
            if (line.isEmpty() || line.startsWith("#"))
                continue;
            String[] parts = line.split("\t", -1);
            Map<String, String> r = new LinkedHashMap<>();
            for (int i = 1; i < parts.length; i++)
            {
                int eq = parts[i].indexOf('=');
                if (eq > 0)
                    r.put(parts[i].substring(0, eq), unescape(parts[i].substring(eq + 1)));
            }
            t.of(parts[0]).add(r);
        }
        return t;
    }

    /** Writes the named tables (all when names is null) under a comment line. */
    static void write(File f, String comment, Tables t, String... names) throws IOException
    {
        StringBuilder b = new StringBuilder("# ").append(comment).append('\n');
        for (Map.Entry<String, List<Map<String, String>>> e : t.entrySet())
        {
            if (names.length > 0 && !List.of(names).contains(e.getKey()))
                continue;
            for (Map<String, String> r : e.getValue())
            {
                b.append(e.getKey());
                for (Map.Entry<String, String> c : r.entrySet())
                    if (c.getValue() != null)
                        b.append('\t').append(c.getKey()).append('=').append(escape(c.getValue()));
                b.append('\n');
            }
        }
        writeText(f, b.toString());
    }

    static void writeText(File f, String text) throws IOException
    {
        File dir = f.getAbsoluteFile().getParentFile();
        if (dir != null && !dir.isDirectory())
            dir.mkdirs();
        Files.write(f.toPath(), text.getBytes(StandardCharsets.UTF_8));
    }

    private static String escape(String s)
    {
        return s.replace("\\", "\\\\").replace("\t", "\\t").replace("\n", "\\n").replace("\r", "\\r");
    }

    private static String unescape(String s)
    {
        if (s.indexOf('\\') < 0)
            return s;
        StringBuilder b = new StringBuilder();
        for (int i = 0; i < s.length(); i++)
        {
            char c = s.charAt(i);
            if (c == '\\' && i + 1 < s.length())
            {
                char d = s.charAt(++i);
                b.append(d == 't' ? '\t' : d == 'n' ? '\n' : d == 'r' ? '\r' : d);
            }
            else
                b.append(c);
        }
        return b.toString();
    }

    // ---- parameter files ----

    /** One parameter file entry: the SID it is for ("*" or null for all), its name and value text. */
    record Param(String sid, String name, String value) {}

    /**
     * Reads a parameter file's entries in order, joining a value whose parentheses span lines and
     * following IFILE entries. Returns null when the file cannot be read.
     */
    static List<Param> readParams(File f)
    {
        List<String> lines;
        try
        {
            lines = Files.readAllLines(f.toPath(), StandardCharsets.UTF_8);
        }
        catch (IOException | java.io.UncheckedIOException e)
        {
            return null;
        }
        List<Param> out = new ArrayList<>();
        StringBuilder pending = null;
        for (String raw : lines)
        {
            String line = stripComment(raw).trim();
            if (pending != null)
            {
                pending.append(' ').append(line);
                if (balanced(pending))
                {
                    addParam(out, pending.toString(), f);
                    pending = null;
                }
                continue;
            }
            if (line.isEmpty() || line.indexOf('=') < 0)
                continue;
            if (!balanced(line))
            {
                pending = new StringBuilder(line);
                continue;
            }
            addParam(out, line, f);
        }
        if (pending != null)
            addParam(out, pending.toString(), f);
        return out;
    }

    private static void addParam(List<Param> out, String line, File from)
    {
        int eq = line.indexOf('=');
        String name = line.substring(0, eq).trim();
        String value = line.substring(eq + 1).trim();
        String sid = null;
        int dot = name.indexOf('.');
        if (dot > 0 && !name.startsWith("_"))
        {
            sid = name.substring(0, dot);
            name = name.substring(dot + 1);
        }
        name = name.toLowerCase(Locale.ROOT);
        if (name.equals("ifile"))
        {
            File inc = new File(items(value).isEmpty() ? value : items(value).get(0));
            List<Param> more = inc.equals(from) ? null : readParams(inc);
            if (more != null)
                out.addAll(more);
            return;
        }
        out.add(new Param(sid, name, value));
    }

    private static String stripComment(String s)
    {
        char q = 0;
        for (int i = 0; i < s.length(); i++)
        {
            char c = s.charAt(i);
            if (q != 0) { if (c == q) q = 0; }
            else if (c == '\'' || c == '"') q = c;
            else if (c == '#') return s.substring(0, i);
        }
        return s;
    }

    private static boolean balanced(CharSequence s)
    {
        int depth = 0;
        char q = 0;
        for (int i = 0; i < s.length(); i++)
        {
            char c = s.charAt(i);
            if (q != 0) { if (c == q) q = 0; }
            else if (c == '\'' || c == '"') q = c;
            else if (c == '(') depth++;
            else if (c == ')') depth--;
        }
        return depth <= 0;
    }

    /** Whether the "(" that starts s is closed by its last character, not before. */
    private static boolean closesAtEnd(String s)
    {
        for (int i = 1; i < s.length(); i++)
            if (balanced(s.subSequence(0, i)))
                return false;
        return true;
    }

    /** The items of a parameter value: ("a", 'b') and a,b both give [a, b]; quotes are removed. */
    static List<String> items(String value)
    {
        List<String> out = new ArrayList<>();
        String v = value.trim();
        if (v.startsWith("(") && v.endsWith(")") && closesAtEnd(v))
            v = v.substring(1, v.length() - 1);
        StringBuilder cur = new StringBuilder();
        char q = 0;
        boolean quoted = false;
        int depth = 0;
        for (int i = 0; i < v.length(); i++)
        {
            char c = v.charAt(i);
            if (q != 0)
            {
                if (c == q)
                {
                    if (i + 1 < v.length() && v.charAt(i + 1) == q) { cur.append(c); i++; }
                    else q = 0;
                }
                else cur.append(c);
            }
            else if ((c == '\'' || c == '"') && depth == 0) { q = c; quoted = true; }
            else if (c == '(') { depth++; cur.append(c); }
            else if (c == ')') { depth--; cur.append(c); }
            else if (c == ',' && depth == 0)
            {
                out.add(quoted ? cur.toString() : cur.toString().trim());
                cur.setLength(0);
                quoted = false;
            }
            else if (!Character.isWhitespace(c) || cur.length() > 0 && !quoted)
                cur.append(c);
        }
        if (cur.length() > 0 || quoted || !out.isEmpty())
            out.add(quoted ? cur.toString() : cur.toString().trim());
        return out;
    }

    /** The text form of a value in a parameter file: strings quoted, numbers and booleans bare. */
    static String fileValue(List<String> items)
    {
        StringBuilder b = new StringBuilder();
        for (String it : items)
        {
            if (b.length() > 0)
                b.append(',');
            if (it.matches("-?\\d+[KkMmGg]?|(?i)TRUE|(?i)FALSE"))
                b.append(it);
            else
                b.append('\'').append(it.replace("'", "''")).append('\'');
        }
        return b.toString();
    }

    /** Writes parameter file entries, each qualified by its SID ("*" for all). */
    static void writeParams(File f, String comment, List<Param> params) throws IOException
    {
        StringBuilder b = new StringBuilder("# ").append(comment).append('\n');
        for (Param p : params)
            b.append(p.sid() == null ? "*" : p.sid()).append('.').append(p.name()).append('=')
             .append(p.value()).append('\n');
        writeText(f, b.toString());
    }

    // ---- password file ----

    static String hash(String password)
    {
        try
        {
            byte[] d = MessageDigest.getInstance("SHA-256").digest(
                (password == null ? "" : password).getBytes(StandardCharsets.UTF_8));
            StringBuilder b = new StringBuilder();
            for (byte x : d)
                b.append(String.format("%02x", x));
            return b.toString();
        }
        catch (NoSuchAlgorithmException e)
        {
            throw new IllegalStateException(e);
        }
    }

    /** The password file's entries, user (upper case) to password hash; null when there is no file. */
    static Map<String, String> readPasswordFile(File f)
    {
        if (!f.isFile())
            return null;
        Map<String, String> m = new LinkedHashMap<>();
        try
        {
            for (String line : Files.readAllLines(f.toPath(), StandardCharsets.UTF_8))
            {
                int eq = line.indexOf('=');
                if (!line.startsWith("#") && eq > 0)
                    m.put(line.substring(0, eq).trim().toUpperCase(Locale.ROOT), line.substring(eq + 1).trim());
            }
        }
        catch (IOException | java.io.UncheckedIOException e)
        {
            return m;
        }
        return m;
    }

    /**
     * Writes readable text lines, unlike the real password file, which is binary.
     */
    static void writePasswordFile(File f, Map<String, String> entries) throws IOException
    {
        StringBuilder b = new StringBuilder("# Stand-in password file\n");
        for (Map.Entry<String, String> e : entries.entrySet())
            b.append(e.getKey()).append('=').append(e.getValue()).append('\n');
        writeText(f, b.toString());
    }
}
