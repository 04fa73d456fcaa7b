// Stand-in: the database server's query evaluator. It parses a SELECT (joins, WHERE, GROUP BY,
// ORDER BY, UNION, subqueries, the usual single-row and aggregate functions) and evaluates it over
// the rows that the stand-in server builds from its state (DbViews). No result is stored anywhere.
package standin;

import java.math.BigDecimal;
import java.math.MathContext;
import java.math.RoundingMode;
import java.sql.SQLException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;

final class DbQuery
{
    /** The rows of a table or view by its (upper-case) name; null when no such table exists. */
    interface Tables
    {
        List<Map<String, String>> rows(String name) throws SQLException;
    }

    /** A query's result: column names and rows of values (null is SQL NULL). */
    static final class Result
    {
        final String[] cols;
        final List<String[]> rows;

        Result(String[] cols, List<String[]> rows)
        {
            this.cols = cols;
            this.rows = rows;
        }
    }

    /** Date values are kept as text in this form. */
    static final String DATE_FORMAT = "yyyy-MM-dd HH:mm:ss";

    // ---- tokens ----
    private record Tok(char type, String text) {}   // S string, N number, I identifier, P punctuation, B bind

    private final List<Tok> m_toks = new ArrayList<>();
    private int m_pos;
    private int m_bindCount;
    private final List<String> m_binds;
    private final Tables m_tables;
    private final String m_user;

    private DbQuery(String sql, List<String> binds, Tables tables, String user) throws SQLException
    {
        m_binds = binds;
        m_tables = tables;
        m_user = user;
        tokenize(sql);
    }

    /** Parses and runs the query. */
    static Result run(String sql, List<String> binds, Tables tables, String user) throws SQLException
    {
        DbQuery q = new DbQuery(sql, binds, tables, user);
        Query query = q.parseQuery();
        while (q.peekIs(";"))
            q.m_pos++;
        if (q.m_pos < q.m_toks.size())
            throw DbServer.ora(933, "SQL command not properly ended");
        return q.exec(query);
    }

    private void tokenize(String s) throws SQLException
    {
        int i = 0, n = s.length();
        while (i < n)
        {
            char c = s.charAt(i);
            if (Character.isWhitespace(c)) { i++; continue; }
            if (c == '-' && i + 1 < n && s.charAt(i + 1) == '-')
            {
                while (i < n && s.charAt(i) != '\n') i++;
                continue;
            }
            if (c == '/' && i + 1 < n && s.charAt(i + 1) == '*')
            {
                int e = s.indexOf("*/", i + 2);
                i = e < 0 ? n : e + 2;
                continue;
            }
            if (c == '\'')
            {
                StringBuilder b = new StringBuilder();
                i++;
                while (true)
                {
                    if (i >= n)
                        throw DbServer.ora(1756, "quoted string not properly terminated");
                    char d = s.charAt(i++);
                    if (d == '\'')
                    {
                        if (i < n && s.charAt(i) == '\'') { b.append('\''); i++; }
                        else break;
                    }
                    else b.append(d);
                }
                m_toks.add(new Tok('S', b.toString()));
                continue;
            }
            if (c == '"')
            {
                int e = s.indexOf('"', i + 1);
                if (e < 0)
                    throw DbServer.ora(1740, "missing double quote in identifier");
                m_toks.add(new Tok('I', s.substring(i + 1, e).toUpperCase(Locale.ROOT)));
                i = e + 1;
                continue;
            }
            if (Character.isDigit(c) || (c == '.' && i + 1 < n && Character.isDigit(s.charAt(i + 1))))
            {
                int st = i;
                while (i < n && (Character.isDigit(s.charAt(i)) || s.charAt(i) == '.')) i++;
                m_toks.add(new Tok('N', s.substring(st, i)));
                continue;
            }
            if (Character.isLetter(c) || c == '_' || c == '$' || c == '#')
            {
                int st = i;
                while (i < n && (Character.isLetterOrDigit(s.charAt(i)) || "_$#".indexOf(s.charAt(i)) >= 0)) i++;
                m_toks.add(new Tok('I', s.substring(st, i).toUpperCase(Locale.ROOT)));
                continue;
            }
            if (c == '?' || (c == ':' && i + 1 < n && Character.isLetterOrDigit(s.charAt(i + 1))))
            {
                int st = ++i;
                if (c == ':')
                    while (i < n && (Character.isLetterOrDigit(s.charAt(i)) || s.charAt(i) == '_')) i++;
                m_toks.add(new Tok('B', s.substring(st, i)));
                continue;
            }
            String two = i + 1 < n ? s.substring(i, i + 2) : "";
            if (two.equals("||") || two.equals("<>") || two.equals("!=") || two.equals("<=") || two.equals(">=")
                || two.equals("^="))
            {
                m_toks.add(new Tok('P', two.equals("^=") ? "!=" : two));
                i += 2;
                continue;
            }
            if ("(),.*+-/=<>;".indexOf(c) >= 0)
            {
                m_toks.add(new Tok('P', String.valueOf(c)));
                i++;
                continue;
            }
            throw DbServer.ora(911, "invalid character");
        }
    }

    // ---- parse tree ----
    private static final class Node
    {
        final String kind;   // lit col bind op not and or cmp in like isnull between fn agg sub star case
        String text;
        Node first, second, third;
        List<Node> args;
        Query subquery;
        boolean neg, distinct;

        Node(String kind) { this.kind = kind; }
    }

    private static final class From
    {
        String table;
        Query sub;
        String alias;
    }

    private static final class Select
    {
        boolean distinct;
        final List<Node> items = new ArrayList<>();
        final List<String> names = new ArrayList<>();
        final List<From> from = new ArrayList<>();
        Node where, having;
        final List<Node> group = new ArrayList<>();
    }

    private static final class Query
    {
        final List<Select> parts = new ArrayList<>();
        final List<String> ops = new ArrayList<>();
        final List<Node> order = new ArrayList<>();
        final List<Boolean> desc = new ArrayList<>();
    }

    private Tok peek() { return m_pos < m_toks.size() ? m_toks.get(m_pos) : null; }

    private boolean peekIs(String text)
    {
        Tok t = peek();
        return t != null && t.type != 'S' && t.type != 'B' && t.text.equals(text);
    }

    private boolean peekIs(int ahead, String text)
    {
        int p = m_pos + ahead;
        return p < m_toks.size() && m_toks.get(p).type != 'S' && m_toks.get(p).text.equals(text);
    }

    private boolean accept(String text)
    {
        if (peekIs(text)) { m_pos++; return true; }
        return false;
    }

    private void expect(String text) throws SQLException
    {
        if (!accept(text))
            throw syntax();
    }

    private SQLException syntax()
    {
        Tok t = peek();
        if (t == null)
            return DbServer.ora(921, "unexpected end of SQL command");
        if (t.type == 'I' && t.text.equals("FROM"))
            return DbServer.ora(936, "missing expression");
        return DbServer.ora(933, "SQL command not properly ended");
    }

    private String ident() throws SQLException
    {
        Tok t = peek();
        if (t == null || t.type != 'I')
            throw DbServer.ora(903, "invalid table name");
        m_pos++;
        return t.text;
    }

    private static final Set<String> RESERVED = new LinkedHashSet<>(Arrays.asList(
        "FROM", "WHERE", "GROUP", "ORDER", "UNION", "MINUS", "INTERSECT", "HAVING", "AND", "OR", "NOT", "ON",
        "CONNECT", "START", "INTO", "BY", "ASC", "DESC", "JOIN", "LEFT", "RIGHT", "INNER", "FOR"));

    private Query parseQuery() throws SQLException
    {
        Query q = new Query();
        q.parts.add(parseSelect());
        while (true)
        {
            if (accept("UNION"))
                q.ops.add(accept("ALL") ? "UNION ALL" : "UNION");
            else if (accept("MINUS"))
                q.ops.add("MINUS");
            else if (accept("INTERSECT"))
                q.ops.add("INTERSECT");
            else
                break;
            boolean paren = accept("(");
            q.parts.add(parseSelect());
            if (paren)
                expect(")");
        }
        if (accept("ORDER"))
        {
            expect("BY");
            do
            {
                q.order.add(parseExpr());
                boolean d = false;
                if (accept("DESC")) d = true;
                else accept("ASC");
                // NULLS FIRST and NULLS LAST are parsed but ignored in this stub. Nulls always
                // sort last ascending and first descending, because compare ranks null above every
                // value. The real server honours the clause.
                if (accept("NULLS")) { if (!accept("FIRST")) expect("LAST"); }
                q.desc.add(d);
            } while (accept(","));
        }
        return q;
    }

    private Select parseSelect() throws SQLException
    {
        if (!accept("SELECT"))
            throw syntax();
        Select s = new Select();
        if (accept("DISTINCT") || accept("UNIQUE")) s.distinct = true;
        else accept("ALL");
        do
        {
            int start = m_pos;
            if (peekIs("*"))
            {
                m_pos++;
                s.items.add(new Node("star"));
                s.names.add("*");
                continue;
            }
            if (peek() != null && peek().type == 'I' && peekIs(1, ".") && peekIs(2, "*"))
            {
                Node star = new Node("star");
                star.text = ident();
                m_pos += 2;
                s.items.add(star);
                s.names.add("*");
                continue;
            }
            Node e = parseExpr();
            String name;
            if (accept("AS"))
                name = aliasToken();
            else if (peek() != null && (peek().type == 'I') && !RESERVED.contains(peek().text))
                name = aliasToken();
            else if (e.kind.equals("col"))
                name = e.text.substring(e.text.lastIndexOf('.') + 1);
            else
                name = text(start, m_pos);
            s.items.add(e);
            s.names.add(name);
        } while (accept(","));
        if (accept("INTO"))
            throw DbServer.ora(905, "missing keyword");
        expect("FROM");
        do
        {
            From f = new From();
            if (accept("("))
            {
                f.sub = parseQuery();
                expect(")");
            }
            else
            {
                StringBuilder b = new StringBuilder(ident());
                while (accept("."))
                    b.append('.').append(ident());
                f.table = b.toString();
                f.alias = f.table.substring(f.table.lastIndexOf('.') + 1);
            }
            if (peek() != null && peek().type == 'I' && !RESERVED.contains(peek().text))
                f.alias = ident();
            s.from.add(f);
        } while (accept(","));
        if (accept("WHERE"))
            s.where = parseExpr();
        if (accept("GROUP"))
        {
            expect("BY");
            do s.group.add(parseExpr()); while (accept(","));
        }
        if (accept("HAVING"))
            s.having = parseExpr();
        return s;
    }

    private String aliasToken() throws SQLException
    {
        Tok t = peek();
        if (t == null || t.type != 'I')
            throw syntax();
        m_pos++;
        return t.text;
    }

    private String text(int from, int to)
    {
        StringBuilder b = new StringBuilder();
        for (int i = from; i < to; i++)
        {
            Tok t = m_toks.get(i);
            b.append(t.type == 'S' ? "'" + t.text.replace("'", "''") + "'" : t.text);
        }
        return b.toString();
    }

    private Node parseExpr() throws SQLException
    {
        Node left = parseAnd();
        while (accept("OR"))
        {
            Node n = new Node("or");
            n.first = left;
            n.second = parseAnd();
            left = n;
        }
        return left;
    }

    private Node parseAnd() throws SQLException
    {
        Node left = parseNot();
        while (accept("AND"))
        {
            Node n = new Node("and");
            n.first = left;
            n.second = parseNot();
            left = n;
        }
        return left;
    }

    private Node parseNot() throws SQLException
    {
        if (accept("NOT"))
        {
            Node n = new Node("not");
            n.first = parseNot();
            return n;
        }
        if (peekIs("EXISTS"))
        {
            m_pos++;
            expect("(");
            Node n = new Node("exists");
            n.subquery = parseQuery();
            expect(")");
            return n;
        }
        return parseCmp();
    }

    private Node parseCmp() throws SQLException
    {
        Node a = parseAdd();
        Tok t = peek();
        if (t == null || t.type == 'S' || t.type == 'B')
            return a;
        String op = t.text;
        if (op.equals("=") || op.equals("!=") || op.equals("<>") || op.equals("<") || op.equals(">")
            || op.equals("<=") || op.equals(">="))
        {
            m_pos++;
            Node n = new Node("cmp");
            n.text = op.equals("<>") ? "!=" : op;
            n.first = a;
            n.second = parseAdd();
            return n;
        }
        boolean neg = false;
        if (op.equals("NOT") && (peekIs(1, "IN") || peekIs(1, "LIKE") || peekIs(1, "BETWEEN")))
        {
            neg = true;
            m_pos++;
            op = peek().text;
        }
        if (op.equals("IN"))
        {
            m_pos++;
            Node n = new Node("in");
            n.neg = neg;
            n.first = a;
            expect("(");
            if (peekIs("SELECT"))
                n.subquery = parseQuery();
            else
            {
                n.args = new ArrayList<>();
                do n.args.add(parseAdd()); while (accept(","));
            }
            expect(")");
            return n;
        }
        if (op.equals("LIKE"))
        {
            m_pos++;
            Node n = new Node("like");
            n.neg = neg;
            n.first = a;
            n.second = parseAdd();
            if (accept("ESCAPE"))
                n.third = parseAdd();
            return n;
        }
        if (op.equals("BETWEEN"))
        {
            m_pos++;
            Node n = new Node("between");
            n.neg = neg;
            n.first = a;
            n.second = parseAdd();
            expect("AND");
            n.third = parseAdd();
            return n;
        }
        if (op.equals("IS"))
        {
            m_pos++;
            Node n = new Node("isnull");
            n.neg = accept("NOT");
            expect("NULL");
            n.first = a;
            return n;
        }
        return a;
    }

    private Node parseAdd() throws SQLException
    {
        Node left = parseMul();
        while (peekIs("+") || peekIs("-") || peekIs("||"))
        {
            Node n = new Node("op");
            n.text = peek().text;
            m_pos++;
            n.first = left;
            n.second = parseMul();
            left = n;
        }
        return left;
    }

    private Node parseMul() throws SQLException
    {
        Node left = parseUnary();
        while (peekIs("*") || peekIs("/"))
        {
            Node n = new Node("op");
            n.text = peek().text;
            m_pos++;
            n.first = left;
            n.second = parseUnary();
            left = n;
        }
        return left;
    }

    private Node parseUnary() throws SQLException
    {
        if (accept("-"))
        {
            Node n = new Node("op");
            n.text = "-";
            n.first = lit("0");
            n.second = parseUnary();
            return n;
        }
        accept("+");
        return parsePrimary();
    }

    private static Node lit(String v)
    {
        Node n = new Node("lit");
        n.text = v;
        return n;
    }

    private static final Set<String> AGGS = Set.of("COUNT", "SUM", "MAX", "MIN", "AVG");

    private Node parsePrimary() throws SQLException
    {
        Tok t = peek();
        if (t == null)
            throw syntax();
        m_pos++;
        switch (t.type)
        {
        case 'S':
        case 'N':
            return lit(t.text);
        case 'B':
        {
            Node n = new Node("bind");
            n.text = String.valueOf(m_bindCount++);
            return n;
        }
        case 'P':
            if (t.text.equals("("))
            {
                if (peekIs("SELECT"))
                {
                    Node n = new Node("sub");
                    n.subquery = parseQuery();
                    expect(")");
                    return n;
                }
                Node e = parseExpr();
                expect(")");
                return e;
            }
            m_pos--;
            throw DbServer.ora(936, "missing expression");
        default:
            break;
        }
        String name = t.text;
        if (name.equals("NULL"))
            return lit(null);
        if (name.equals("CASE"))
            return parseCase();
        if (peekIs("("))
        {
            m_pos++;
            if (AGGS.contains(name))
            {
                Node n = new Node("agg");
                n.text = name;
                if (accept("*"))
                    n.first = null;
                else
                {
                    n.distinct = accept("DISTINCT");
                    if (!n.distinct)
                        accept("ALL");
                    n.first = parseExpr();
                }
                expect(")");
                return n;
            }
            Node n = new Node("fn");
            n.text = name;
            n.args = new ArrayList<>();
            if (!peekIs(")"))
                do n.args.add(parseExpr()); while (accept(","));
            expect(")");
            return n;
        }
        StringBuilder b = new StringBuilder(name);
        while (peekIs(".") && m_pos + 1 < m_toks.size() && m_toks.get(m_pos + 1).type == 'I')
        {
            m_pos++;
            b.append('.').append(ident());
        }
        // In this stub, any dotted name followed by "(" fails with ORA-00904. The real server
        // would call the package or schema function that the name refers to.
        if (accept("(") )
        {
            // schema-qualified function call, e.g. dbms_registry.version('X'): not a known function
            throw DbServer.ora(904, "\"" + b + "\": invalid identifier");
        }
        Node n = new Node("col");
        n.text = b.toString();
        return n;
    }

    private Node parseCase() throws SQLException
    {
        Node n = new Node("case");
        n.args = new ArrayList<>();
        if (!peekIs("WHEN"))
            n.first = parseAdd();
        while (accept("WHEN"))
        {
            n.args.add(parseExpr());
            expect("THEN");
            n.args.add(parseExpr());
        }
        if (accept("ELSE"))
            n.second = parseExpr();
        expect("END");
        return n;
    }

    // ---- evaluation ----
    private static final class Env
    {
        final Map<String, String> row;
        final List<Map<String, String>> group;
        final Env outer;

        Env(Map<String, String> row, List<Map<String, String>> group, Env outer)
        {
            this.row = row;
            this.group = group;
            this.outer = outer;
        }
    }

    private Result exec(Query q) throws SQLException
    {
        return exec(q, null);
    }

    private Result exec(Query q, Env outer) throws SQLException
    {
        List<String[]> rows = new ArrayList<>();
        List<List<String>> keys = new ArrayList<>();
        String[] cols = null;
        for (int i = 0; i < q.parts.size(); i++)
        {
            List<List<String>> partKeys = new ArrayList<>();
            Result r = execSelect(q.parts.get(i), q.parts.size() == 1 ? q : null, partKeys, outer);
            if (cols == null)
            {
                cols = r.cols;
                rows.addAll(r.rows);
                keys.addAll(partKeys);
                continue;
            }
            if (r.cols.length != cols.length)
                throw DbServer.ora(1789, "query block has incorrect number of result columns");
            String op = q.ops.get(i - 1);
            if (op.equals("UNION ALL") || op.equals("UNION"))
            {
                rows.addAll(r.rows);
            }
            else
            {
                Set<List<String>> other = new LinkedHashSet<>();
                for (String[] x : r.rows)
                    other.add(Arrays.asList(x));
                List<String[]> kept = new ArrayList<>();
                for (String[] x : rows)
                    if (other.contains(Arrays.asList(x)) == op.equals("INTERSECT"))
                        kept.add(x);
                rows = kept;
            }
            if (!op.equals("UNION ALL"))
                rows = dedupe(rows);
        }
        if (q.parts.size() > 1)
        {
            // set operations: sorted by the ORDER BY positions or names, else distinct rows ascending
            if (q.ops.stream().anyMatch(o -> !o.equals("UNION ALL")) || !q.order.isEmpty())
            {
                List<int[]> order = new ArrayList<>();
                for (int i = 0; i < q.order.size(); i++)
                    order.add(new int[] {outputIndex(q.order.get(i), cols), q.desc.get(i) ? 1 : 0});
                if (order.isEmpty())
                    for (int i = 0; i < cols.length; i++)
                        order.add(new int[] {i, 0});
                rows.sort((x, y) -> {
                    for (int[] o : order)
                    {
                        int c = compare(x[o[0]], y[o[0]]);
                        if (c != 0)
                            return o[1] == 1 ? -c : c;
                    }
                    return 0;
                });
            }
            return new Result(cols, rows);
        }
        if (!q.order.isEmpty())
        {
            Integer[] idx = new Integer[rows.size()];
            for (int i = 0; i < idx.length; i++) idx[i] = i;
            final List<List<String>> k = keys;
            Arrays.sort(idx, (x, y) -> {
                for (int i = 0; i < q.order.size(); i++)
                {
                    int c = compare(k.get(x).get(i), k.get(y).get(i));
                    if (c != 0)
                        return q.desc.get(i) ? -c : c;
                }
                return 0;
            });
            List<String[]> sorted = new ArrayList<>();
            for (Integer i : idx)
                sorted.add(rows.get(i));
            rows = sorted;
        }
        return new Result(cols, rows);
    }

    private int outputIndex(Node e, String[] cols) throws SQLException
    {
        if (e.kind.equals("lit") && num(e.text) != null)
        {
            int i = Integer.parseInt(e.text) - 1;
            if (i < 0 || i >= cols.length)
                throw DbServer.ora(1785, "ORDER BY item must be the number of a SELECT-list expression");
            return i;
        }
        if (e.kind.equals("col"))
        {
            String name = e.text.substring(e.text.lastIndexOf('.') + 1);
            for (int i = 0; i < cols.length; i++)
                if (cols[i].equalsIgnoreCase(name))
                    return i;
        }
        throw DbServer.ora(1785, "ORDER BY item must be the number of a SELECT-list expression");
    }

    private static List<String[]> dedupe(List<String[]> rows)
    {
        Map<List<String>, String[]> m = new LinkedHashMap<>();
        for (String[] r : rows)
            m.putIfAbsent(Arrays.asList(r), r);
        return new ArrayList<>(m.values());
    }

    private Result execSelect(Select s, Query q, List<List<String>> keys, Env outer) throws SQLException
    {
        // FROM: cross product of the sources, each row keyed by COL and ALIAS.COL
        List<Map<String, String>> rows = new ArrayList<>();
        rows.add(new LinkedHashMap<>());
        List<String> starCols = new ArrayList<>();
        Map<String, List<String>> aliasCols = new HashMap<>();
        for (From f : s.from)
        {
            List<Map<String, String>> src;
            List<String> names = new ArrayList<>();
            if (f.sub != null)
            {
                Result r = exec(f.sub, outer);
                src = new ArrayList<>();
                names.addAll(Arrays.asList(r.cols));
                for (String[] x : r.rows)
                {
                    Map<String, String> m = new LinkedHashMap<>();
                    for (int i = 0; i < x.length; i++)
                        m.put(r.cols[i].toUpperCase(Locale.ROOT), x[i]);
                    src.add(m);
                }
            }
            else
            {
                src = m_tables.rows(f.table);
                if (src == null)
                    throw DbServer.ora(942, "table or view does not exist");
                if (!src.isEmpty())
                    names.addAll(src.get(0).keySet());
            }
            String alias = f.alias == null ? "" : f.alias;
            aliasCols.put(alias, names);
            starCols.addAll(names);
            List<Map<String, String>> next = new ArrayList<>();
            for (Map<String, String> left : rows)
                for (Map<String, String> r : src)
                {
                    Map<String, String> m = new HashMap<>(left);
                    for (Map.Entry<String, String> e : r.entrySet())
                    {
                        m.putIfAbsent(e.getKey(), e.getValue());
                        if (!alias.isEmpty())
                            m.put(alias + "." + e.getKey(), e.getValue());
                        if (f.table != null)
                            m.put(f.table + "." + e.getKey(), e.getValue());
                    }
                    next.add(m);
                }
            rows = next;
        }
        // WHERE (ROWNUM counts the rows that passed so far)
        List<Map<String, String>> kept = new ArrayList<>();
        for (Map<String, String> r : rows)
        {
            r.put("ROWNUM", String.valueOf(kept.size() + 1));
            if (s.where == null || test(s.where, new Env(r, null, outer)))
                kept.add(r);
        }
        // output columns
        List<String> cols = new ArrayList<>();
        for (int i = 0; i < s.items.size(); i++)
        {
            Node it = s.items.get(i);
            if (it.kind.equals("star"))
                cols.addAll(it.text == null ? starCols : aliasCols.getOrDefault(it.text, List.of()));
            else
                cols.add(s.names.get(i));
        }
        boolean aggregate = !s.group.isEmpty() || s.items.stream().anyMatch(DbQuery::hasAgg);
        List<Env> envs = new ArrayList<>();
        if (aggregate)
        {
            Map<List<String>, List<Map<String, String>>> groups = new LinkedHashMap<>();
            for (Map<String, String> r : kept)
            {
                List<String> key = new ArrayList<>();
                for (Node g : s.group)
                    key.add(val(g, new Env(r, null, outer)));
                groups.computeIfAbsent(key, x -> new ArrayList<>()).add(r);
            }
            if (groups.isEmpty() && s.group.isEmpty())
                groups.put(List.of(), new ArrayList<>());
            for (List<Map<String, String>> g : groups.values())
            {
                // Non-aggregate select items in a group take their values from the group's first
                // row. The real server rejects a select item that is not in GROUP BY with
                // ORA-00979.
                Env e = new Env(g.isEmpty() ? new HashMap<>() : g.get(0), g, outer);
                if (s.having == null || test(s.having, e))
                    envs.add(e);
            }
        }
        else
            for (Map<String, String> r : kept)
                envs.add(new Env(r, null, outer));
        List<String[]> out = new ArrayList<>();
        for (Env e : envs)
        {
            List<String> vals = new ArrayList<>();
            for (Node it : s.items)
            {
                if (it.kind.equals("star"))
                    for (String c : it.text == null ? starCols : aliasCols.getOrDefault(it.text, List.of()))
                        vals.add(e.row.get(it.text == null ? c : it.text + "." + c));
                else
                    vals.add(val(it, e));
            }
            String[] row = vals.toArray(new String[0]);
            if (q != null && !q.order.isEmpty())
            {
                List<String> key = new ArrayList<>();
                for (Node o : q.order)
                    key.add(orderValue(o, e, row, cols));
                keys.add(key);
            }
            out.add(row);
        }
        if (s.distinct)
        {
            Map<List<String>, Integer> seen = new LinkedHashMap<>();
            for (int i = 0; i < out.size(); i++)
                seen.putIfAbsent(Arrays.asList(out.get(i)), i);
            List<String[]> d = new ArrayList<>();
            List<List<String>> dk = new ArrayList<>();
            for (int i : seen.values())
            {
                d.add(out.get(i));
                if (!keys.isEmpty())
                    dk.add(keys.get(i));
            }
            out = d;
            if (!keys.isEmpty())
            {
                keys.clear();
                keys.addAll(dk);
            }
            if (q == null || q.order.isEmpty())
                out.sort((x, y) -> {
                    for (int i = 0; i < x.length; i++)
                    {
                        int c = compare(x[i], y[i]);
                        if (c != 0)
                            return c;
                    }
                    return 0;
                });
        }
        return new Result(cols.toArray(new String[0]), out);
    }

    private String orderValue(Node o, Env e, String[] row, List<String> cols) throws SQLException
    {
        if (o.kind.equals("lit") && o.text != null && num(o.text) != null && o.text.indexOf('.') < 0)
        {
            int i = Integer.parseInt(o.text) - 1;
            if (i < 0 || i >= row.length)
                throw DbServer.ora(1785, "ORDER BY item must be the number of a SELECT-list expression");
            return row[i];
        }
        if (o.kind.equals("col") && o.text.indexOf('.') < 0)
            for (int i = 0; i < cols.size(); i++)
                if (cols.get(i).equalsIgnoreCase(o.text) && !e.row.containsKey(o.text))
                    return row[i];
        return val(o, e);
    }

    private static boolean hasAgg(Node n)
    {
        if (n == null)
            return false;
        if (n.kind.equals("agg"))
            return true;
        if (n.kind.equals("sub") || n.kind.equals("exists"))
            return false;
        if (hasAgg(n.first) || hasAgg(n.second) || hasAgg(n.third))
            return true;
        if (n.args != null)
            for (Node x : n.args)
                if (hasAgg(x))
                    return true;
        return false;
    }

    /** Three-valued test: NULL counts as false. */
    private boolean test(Node n, Env e) throws SQLException
    {
        Boolean b = cond(n, e);
        return b != null && b;
    }

    private Boolean cond(Node n, Env e) throws SQLException
    {
        switch (n.kind)
        {
        case "and":
        {
            Boolean a = cond(n.first, e);
            if (a != null && !a) return false;
            Boolean b = cond(n.second, e);
            if (b != null && !b) return false;
            return a == null || b == null ? null : true;
        }
        case "or":
        {
            Boolean a = cond(n.first, e);
            if (a != null && a) return true;
            Boolean b = cond(n.second, e);
            if (b != null && b) return true;
            return a == null || b == null ? null : false;
        }
        case "not":
        {
            Boolean a = cond(n.first, e);
            return a == null ? null : !a;
        }
        case "exists":
            return !exec(n.subquery, e).rows.isEmpty();
        case "cmp":
        {
            String a = val(n.first, e), b = val(n.second, e);
            if (a == null || b == null)
                return null;
            int c = compare(a, b);
            switch (n.text)
            {
            case "=": return c == 0;
            case "!=": return c != 0;
            case "<": return c < 0;
            case ">": return c > 0;
            case "<=": return c <= 0;
            default: return c >= 0;
            }
        }
        case "in":
        {
            String a = val(n.first, e);
            if (a == null)
                return null;
            List<String> vals = new ArrayList<>();
            if (n.subquery != null)
                for (String[] r : exec(n.subquery, e).rows)
                    vals.add(r[0]);
            else
                for (Node x : n.args)
                    vals.add(val(x, e));
            boolean found = false, sawNull = false;
            for (String v : vals)
            {
                if (v == null) sawNull = true;
                else if (compare(a, v) == 0) found = true;
            }
            if (found)
                return !n.neg;
            if (n.neg && sawNull)
                return null;
            return n.neg;
        }
        case "like":
        {
            String a = val(n.first, e), p = val(n.second, e);
            if (a == null || p == null)
                return null;
            String esc = n.third == null ? null : val(n.third, e);
            StringBuilder re = new StringBuilder();
            for (int i = 0; i < p.length(); i++)
            {
                char c = p.charAt(i);
                if (esc != null && esc.length() == 1 && c == esc.charAt(0) && i + 1 < p.length())
                    re.append(java.util.regex.Pattern.quote(String.valueOf(p.charAt(++i))));
                else if (c == '%') re.append(".*");
                else if (c == '_') re.append('.');
                else re.append(java.util.regex.Pattern.quote(String.valueOf(c)));
            }
            return a.matches("(?s)" + re) != n.neg;
        }
        case "between":
        {
            String a = val(n.first, e), lo = val(n.second, e), hi = val(n.third, e);
            if (a == null || lo == null || hi == null)
                return null;
            return (compare(a, lo) >= 0 && compare(a, hi) <= 0) != n.neg;
        }
        case "isnull":
            return (val(n.first, e) == null) != n.neg;
        default:
        {
            String v = val(n, e);
            if (v == null)
                return null;
            throw DbServer.ora(920, "invalid relational operator");
        }
        }
    }

    private String val(Node n, Env e) throws SQLException
    {
        switch (n.kind)
        {
        case "lit":
            return n.text;
        case "bind":
        {
            int i = Integer.parseInt(n.text);
            if (m_binds == null || i >= m_binds.size())
                throw DbServer.ora(1008, "not all variables bound");
            return m_binds.get(i);
        }
        case "col":
            return column(n.text, e);
        case "sub":
        {
            Result r = exec(n.subquery, e);
            if (r.rows.size() > 1)
                throw DbServer.ora(1427, "single-row subquery returns more than one row");
            return r.rows.isEmpty() ? null : r.rows.get(0)[0];
        }
        case "op":
        {
            String a = val(n.first, e), b = val(n.second, e);
            if (n.text.equals("||"))
                return a == null && b == null ? null : (a == null ? "" : a) + (b == null ? "" : b);
            if (a == null || b == null)
                return null;
            BigDecimal x = number(a), y = number(b);
            switch (n.text)
            {
            case "+": return fmt(x.add(y));
            case "-": return fmt(x.subtract(y));
            case "*": return fmt(x.multiply(y));
            default:
                if (y.signum() == 0)
                    throw DbServer.ora(1476, "divisor is equal to zero");
                // Division here rounds to 16 significant digits (DECIMAL64), and AVG does the
                // same, so 1/3 gives 0.3333333333333333. The real NUMBER type keeps up to 38
                // digits.
                return fmt(x.divide(y, MathContext.DECIMAL64));
            }
        }
        case "agg":
            return aggregate(n, e);
        case "fn":
            return function(n, e);
        case "case":
        {
            String base = n.first == null ? null : val(n.first, e);
            for (int i = 0; i + 1 < n.args.size(); i += 2)
            {
                boolean hit = n.first == null ? test(n.args.get(i), e)
                                          : base != null && compare(base, val(n.args.get(i), e)) == 0;
                if (hit)
                    return val(n.args.get(i + 1), e);
            }
            return n.second == null ? null : val(n.second, e);
        }
        default:
        {
            Boolean b = cond(n, e);
            return b == null ? null : b ? "TRUE" : "FALSE";
        }
        }
    }

    private String column(String name, Env e) throws SQLException
    {
        for (Env x = e; x != null; x = x.outer)
        {
            String q = name;
            while (true)
            {
                if (x.row.containsKey(q))
                    return x.row.get(q);
                int dot = q.indexOf('.');
                if (dot < 0)
                    break;
                q = q.substring(dot + 1);
            }
        }
        switch (name)
        {
        case "SYSDATE":
        case "SYSTIMESTAMP":
        case "CURRENT_DATE":
        case "CURRENT_TIMESTAMP":
            // SYSTIMESTAMP and CURRENT_TIMESTAMP give the same whole-second text as SYSDATE in
            // this stub, with no fractional seconds and no time zone.
            return new SimpleDateFormat(DATE_FORMAT).format(new Date());
        case "USER":
            return m_user;
        case "ROWNUM":
            return "1";
        default:
            throw DbServer.ora(904, "\"" + name + "\": invalid identifier");
        }
    }

    private String aggregate(Node n, Env e) throws SQLException
    {
        if (e.group == null)
            throw DbServer.ora(934, "group function is not allowed here");
        List<String> vals = new ArrayList<>();
        for (Map<String, String> r : e.group)
        {
            String v = n.first == null ? "*" : val(n.first, new Env(r, null, e.outer));
            if (v != null)
                vals.add(v);
        }
        if (n.distinct)
            vals = new ArrayList<>(new LinkedHashSet<>(vals));
        if (n.text.equals("COUNT"))
            return String.valueOf(vals.size());
        if (vals.isEmpty())
            return null;
        switch (n.text)
        {
        case "MAX":
        case "MIN":
        {
            String best = vals.get(0);
            for (String v : vals)
                if (n.text.equals("MAX") ? compare(v, best) > 0 : compare(v, best) < 0)
                    best = v;
            return best;
        }
        default:
        {
            BigDecimal sum = BigDecimal.ZERO;
            for (String v : vals)
                sum = sum.add(number(v));
            return fmt(n.text.equals("SUM") ? sum : sum.divide(BigDecimal.valueOf(vals.size()), MathContext.DECIMAL64));
        }
        }
    }

    private String function(Node n, Env e) throws SQLException
    {
        List<String> a = new ArrayList<>();
        for (Node x : n.args)
            a.add(val(x, e));
        String a0 = a.isEmpty() ? null : a.get(0);
        switch (n.text)
        {
        case "UPPER": return a0 == null ? null : a0.toUpperCase(Locale.ROOT);
        case "LOWER": return a0 == null ? null : a0.toLowerCase(Locale.ROOT);
        case "NVL": return a0 != null ? a0 : a.get(1);
        case "NVL2": return a0 != null ? a.get(1) : a.get(2);
        case "COALESCE":
            for (String v : a)
                if (v != null)
                    return v;
            return null;
        // A '' literal is an empty, non-null string in this stub, so LENGTH('') gives 0 and '' IS
        // NULL is false. The real server treats '' as NULL, so it gives NULL and true.
        case "LENGTH": return a0 == null ? null : String.valueOf(a0.length());
        // TRIM, LTRIM and RTRIM strip Java whitespace and ignore any trim-set argument. The real
        // functions remove only spaces by default, or the characters of the set given.
        case "TRIM": return a0 == null ? null : a0.trim();
        case "LTRIM": return a0 == null ? null : a0.replaceAll("^\\s+", "");
        case "RTRIM": return a0 == null ? null : a0.replaceAll("\\s+$", "");
        case "CONCAT": return (a0 == null ? "" : a0) + (a.get(1) == null ? "" : a.get(1));
        case "REPLACE":
            if (a0 == null)
                return null;
            return a0.replace(a.get(1) == null ? "" : a.get(1), a.size() > 2 && a.get(2) != null ? a.get(2) : "");
        case "SUBSTR":
        {
            if (a0 == null)
                return null;
            int st = number(a.get(1)).intValue();
            st = st > 0 ? st - 1 : st == 0 ? 0 : Math.max(0, a0.length() + st);
            if (st >= a0.length())
                return null;
            int len = a.size() > 2 ? number(a.get(2)).intValue() : a0.length() - st;
            return a0.substring(st, Math.min(a0.length(), st + Math.max(0, len)));
        }
        case "INSTR":
            // INSTR ignores a start position and an occurrence argument here, so it always finds
            // the first match from the start.
            return a0 == null || a.get(1) == null ? null : String.valueOf(a0.indexOf(a.get(1)) + 1);
        case "LPAD":
        case "RPAD":
        {
            if (a0 == null)
                return null;
            int len = number(a.get(1)).intValue();
            String pad = a.size() > 2 ? a.get(2) : " ";
            StringBuilder b = new StringBuilder(a0);
            while (b.length() < len)
                if (n.text.equals("LPAD")) b.insert(0, pad); else b.append(pad);
            return n.text.equals("LPAD") ? b.substring(b.length() - len) : b.substring(0, len);
        }
        case "DECODE":
        {
            for (int i = 1; i + 1 < a.size(); i += 2)
                if (a0 == null ? a.get(i) == null : a.get(i) != null && compare(a0, a.get(i)) == 0)
                    return a.get(i + 1);
            return a.size() % 2 == 0 ? a.get(a.size() - 1) : null;
        }
        case "GREATEST":
        case "LEAST":
        {
            String best = a0;
            for (String v : a)
            {
                if (v == null)
                    return null;
                if (n.text.equals("GREATEST") ? compare(v, best) > 0 : compare(v, best) < 0)
                    best = v;
            }
            return best;
        }
        case "MOD":
            return a0 == null || a.get(1) == null ? null
                 : number(a.get(1)).signum() == 0 ? a0 : fmt(number(a0).remainder(number(a.get(1))));
        case "ABS": return a0 == null ? null : fmt(number(a0).abs());
        case "ROUND":
        case "TRUNC":
        case "FLOOR":
        case "CEIL":
        {
            if (a0 == null)
                return null;
            if (num(a0) == null)
                return a0;   // dates: kept as they are
            int places = a.size() > 1 ? number(a.get(1)).intValue() : 0;
            RoundingMode m = n.text.equals("ROUND") ? RoundingMode.HALF_UP : n.text.equals("CEIL") ? RoundingMode.CEILING
                           : n.text.equals("FLOOR") ? RoundingMode.FLOOR : RoundingMode.DOWN;
            return fmt(number(a0).setScale(places, m));
        }
        case "TO_NUMBER": return a0 == null ? null : fmt(number(a0));
        case "TO_CHAR":
            if (a0 == null)
                return null;
            if (a.size() > 1 && a.get(1) != null && num(a0) == null)
                return dateFormat(a0, a.get(1));
            // TO_CHAR of a number returns its text unchanged and ignores any number format model.
            // Only non-numeric values go through dateFormat.
            return a0;
        case "TO_DATE":
        case "TO_TIMESTAMP":
            // TO_DATE and TO_TIMESTAMP ignore the format model and return their argument as it is,
            // without checking it. The real functions parse the text with the model and fail when
            // it does not match.
            return a0;
        case "SYS_CONTEXT":
        {
            // The namespace, which is the first argument, is ignored. Only the parameter name is
            // looked up, in the first SYS_CONTEXT row.
            String k = a.size() > 1 && a.get(1) != null ? a.get(1).toUpperCase(Locale.ROOT) : "";
            Map<String, String> ctx = m_tables.rows("SYS_CONTEXT").get(0);
            return k.equals("SESSION_USER") || k.equals("CURRENT_USER") ? m_user : ctx.get(k);
        }
        default:
            throw DbServer.ora(904, "\"" + n.text + "\": invalid identifier");
        }
    }

    /** Formats a date value (DATE_FORMAT text) with a date format model (YYYY, MM, DD, HH24, MI, SS, J, SSSSS ...). */
    static String dateFormat(String value, String model)
    {
        Date d;
        try
        {
            d = new SimpleDateFormat(DATE_FORMAT).parse(value);
        }
        catch (java.text.ParseException ex)
        {
            return value;
        }
        java.util.Calendar c = java.util.Calendar.getInstance();
        c.setTime(d);
        StringBuilder b = new StringBuilder();
        String m = model;
        String[][] codes = {
            {"YYYY", "yyyy"}, {"YY", "yy"}, {"MONTH", "MMMM"}, {"MON", "MMM"}, {"MM", "MM"}, {"DD", "dd"},
            {"DY", "EEE"}, {"HH24", "HH"}, {"HH12", "hh"}, {"HH", "hh"}, {"MI", "mm"}, {"SSSSS", null},
            {"SS", "ss"}, {"AM", "a"}, {"PM", "a"}, {"J", null}};
        int i = 0;
        outer:
        while (i < m.length())
        {
            for (String[] code : codes)
                if (m.regionMatches(true, i, code[0], 0, code[0].length()))
                {
                    String v;
                    if (code[0].equals("SSSSS"))
                        v = String.valueOf(c.get(java.util.Calendar.HOUR_OF_DAY) * 3600
                                           + c.get(java.util.Calendar.MINUTE) * 60 + c.get(java.util.Calendar.SECOND));
                    else if (code[0].equals("J"))
                        v = String.valueOf(d.getTime() / 86400000L + 2440588);
                    else
                        v = new SimpleDateFormat(code[1], Locale.ENGLISH).format(d);
                    b.append(Character.isUpperCase(m.charAt(i)) ? v.toUpperCase(Locale.ROOT) : v);
                    i += code[0].length();
                    continue outer;
                }
            char ch = m.charAt(i++);
            if (ch != '"')
                b.append(ch);
        }
        return b.toString();
    }

    static BigDecimal num(String s)
    {
        if (s == null)
            return null;
        String t = s.trim();
        if (t.isEmpty() || !t.matches("[-+]?(\\d+\\.?\\d*|\\.\\d+)([eE][-+]?\\d+)?"))
            return null;
        return new BigDecimal(t);
    }

    private static BigDecimal number(String s) throws SQLException
    {
        BigDecimal b = num(s);
        if (b == null)
            throw DbServer.ora(1722, "invalid number");
        return b;
    }

    static String fmt(BigDecimal b)
    {
        if (b.signum() == 0)
            return "0";
        return b.stripTrailingZeros().toPlainString();
    }

    /** Numbers compare as numbers, everything else as text. */
    static int compare(String a, String b)
    {
        if (a == null || b == null)
            return a == null ? (b == null ? 0 : 1) : -1;
        // Two strings that both look numeric compare as numbers even when both are character data.
        // So '10' > '9' here, while the real server compares them as text and puts '10' first.
        BigDecimal x = num(a), y = num(b);
        if (x != null && y != null)
            return x.compareTo(y);
        return a.compareTo(b);
    }
}
