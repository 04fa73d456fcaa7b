// Replacement for an outside library class, written from its callers in this tree.
package oracle.sysman.assistants.util;

import java.io.File;
import java.io.IOException;
import java.net.InetAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Hashtable;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Vector;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import oracle.ops.mgmt.trace.Trace;
import oracle.sysman.assistants.util.ha.HAService;
import oracle.sysman.assistants.util.step.StepContext;

/**
 * The net configuration of a home: listener.ora, tnsnames.ora, sqlnet.ora and ldap.ora in its
 * network/admin folder (or TNS_ADMIN), read and written for real. Listener status and start go
 * through the home's listener control tool (bin/lsnrctl); directory registration is looked up in
 * the directory that ldap.ora names.
 */
public class NetworkUtils {
    /** getFilename(n): 0 tnsnames.ora, 1 listener.ora, 2 sqlnet.ora, 3 ldap.ora. */
    static final String[] FILES = {"tnsnames.ora", "listener.ora", "sqlnet.ora", "ldap.ora"};
    static final String DEFAULT_LISTENER = "LISTENER";
    static final String DEFAULT_PORT = "1521";

    protected final String m_oracleHome;

    public NetworkUtils(String oracleHome) {
        m_oracleHome = oracleHome;
    }

    /** The alias of an instance's local listener entry in tnsnames.ora. */
    public static String getLocalListenerEntryName(String sid) {
        return "LISTENER_" + sid.toUpperCase(Locale.ROOT);
    }

    protected File adminDir() {
        String tns = System.getenv("TNS_ADMIN");
        if (tns != null && !tns.isEmpty())
            return new File(tns);
        return new File(m_oracleHome, "network" + File.separator + "admin");
    }

    public String getFilename(int which) {
        return new File(adminDir(), FILES[which]).getPath();
    }

    // ---- the files: "NAME = value" entries, value a parenthesised list or a word ----
    static Map<String, String> read(File f) {
        Map<String, String> entries = new LinkedHashMap<>();
        if (!f.isFile())
            return entries;
        String text;
        try {
            text = new String(Files.readAllBytes(f.toPath()), StandardCharsets.UTF_8);
        } catch (IOException e) {
            Trace.out("cannot read " + f + ": " + e);
            return entries;
        }
        text = text.replaceAll("(?m)#.*$", "");
        int i = 0, n = text.length();
        while (i < n) {
            while (i < n && Character.isWhitespace(text.charAt(i)))
                i++;
            int eq = text.indexOf('=', i);
            if (i >= n || eq < 0)
                break;
            String name = text.substring(i, eq).trim();
            int j = eq + 1;
            while (j < n && Character.isWhitespace(text.charAt(j)) && text.charAt(j) != '\n')
                j++;
            while (j < n && Character.isWhitespace(text.charAt(j)))
                j++;
            int end;
            if (j < n && text.charAt(j) == '(') {
                int depth = 0;
                end = j;
                do {
                    char c = text.charAt(end++);
                    if (c == '(')
                        depth++;
                    else if (c == ')')
                        depth--;
                } while (depth > 0 && end < n);
            } else {
                end = text.indexOf('\n', j);
                if (end < 0)
                    end = n;
            }
            entries.put(name, text.substring(j, end).replaceAll("\\s+", " ").trim());
            i = end;
        }
        return entries;
    }

    static void write(File f, Map<String, String> entries) throws NetAPIException {
        StringBuilder b = new StringBuilder("# " + f.getName() + " Network Configuration File: " + f.getPath() + "\n\n");
        for (Map.Entry<String, String> e : entries.entrySet())
            b.append(e.getKey()).append(" =\n  ").append(e.getValue()).append("\n\n");
        try {
            f.getParentFile().mkdirs();
            Files.write(f.toPath(), b.toString().getBytes(StandardCharsets.UTF_8));
        } catch (IOException e) {
            throw new NetAPIException("cannot write " + f + ": " + e.getMessage(), e);
        }
    }

    static String key(Map<String, String> entries, String name) {
        for (String k : entries.keySet())
            if (k.equalsIgnoreCase(name))
                return k;
        return null;
    }

    static String value(Map<String, String> entries, String name) {
        String k = key(entries, name);
        return k == null ? null : entries.get(k);
    }

    /** The values of "(KEY = value)" pairs in an entry. */
    static List<String> params(String value, String key) {
        List<String> out = new ArrayList<>();
        Matcher m = Pattern.compile("\\(\\s*" + Pattern.quote(key) + "\\s*=\\s*([^()]+?)\\s*\\)", Pattern.CASE_INSENSITIVE).matcher(value);
        while (m.find())
            out.add(m.group(1));
        return out;
    }

    /** The "(ADDRESS = ...)" parts of an entry. */
    static List<String> addresses(String value) {
        List<String> out = new ArrayList<>();
        Matcher m = Pattern.compile("\\(\\s*ADDRESS\\s*=", Pattern.CASE_INSENSITIVE).matcher(value);
        while (m.find()) {
            int depth = 0, i = m.start();
            do {
                char c = value.charAt(i++);
                depth += c == '(' ? 1 : c == ')' ? -1 : 0;
            } while (depth > 0 && i < value.length());
            out.add(value.substring(m.start(), i));
        }
        return out;
    }

    protected Map<String, String> tnsnames() { return read(new File(getFilename(0))); }

    protected Map<String, String> listenerOra() { return read(new File(getFilename(1))); }

    // ---- listeners ----
    /** Listeners defined in listener.ora. */
    public String[] getAllListeners() throws NetAPIException {
        return getListeners();
    }

    public String[] getListeners() {
        List<String> out = new ArrayList<>();
        for (Map.Entry<String, String> e : listenerOra().entrySet())
            if (e.getValue().startsWith("(") && !addresses(e.getValue()).isEmpty()
                    && !e.getKey().toUpperCase(Locale.ROOT).startsWith("SID_LIST_"))
                out.add(e.getKey());
        return out.toArray(new String[0]);
    }

    protected String listenerValue(String listener) {
        return value(listenerOra(), listener);
    }

    /** The protocols the home's listeners listen on (e.g. TCP, IPC). */
    public Vector getProtocols() {
        Vector<String> out = new Vector<>();
        for (String l : getListeners())
            for (String p : params(listenerValue(l), "PROTOCOL"))
                if (!out.contains(p.toUpperCase(Locale.ROOT)))
                    out.add(p.toUpperCase(Locale.ROOT));
        return out;
    }

    /** The TCP port of the first of the listeners that has one, or null; a listener that listener.ora lacks is an error. */
    public String getPortNum(String[] listeners) throws NetAPIException {
        if (listeners != null)
            for (String l : listeners) {
                String v = l == null ? null : listenerValue(l);
                if (l != null && v == null)
                    throw new NetAPIException("listener " + l + " is not defined in " + getFilename(1));
                if (v != null)
                    for (String a : addresses(v))
                        if (params(a, "PROTOCOL").stream().anyMatch(p -> p.toUpperCase(Locale.ROOT).startsWith("TCP"))
                                && !params(a, "PORT").isEmpty())
                            return params(a, "PORT").get(0);
            }
        return null;
    }

    public int getPortNum(String listener) {
        try {
            String p = getPortNum(new String[] {listener});
            return p == null ? -1 : Integer.parseInt(p.trim());
        } catch (NetAPIException e) {
            return -1;
        }
    }

    /** The port of a local_listener value: an address list, or a tnsnames alias of one. */
    public String getPortFromLocalListenerParam(String value) throws NetAPIException {
        String v = value.trim();
        if (!v.startsWith("(")) {
            v = getNetServiceNameValue(v);
            if (v == null)
                throw new NetAPIException("no net service name " + value.trim() + " in " + getFilename(0));
        }
        List<String> ports = params(v, "PORT");
        if (ports.isEmpty())
            throw new NetAPIException("no port in " + value);
        return ports.get(0);
    }

    /** The host the first of the listeners listens on (this host when it names none). */
    public String getHostName(String[] listeners) {
        if (listeners != null)
            for (String l : listeners) {
                String v = l == null ? null : listenerValue(l);
                if (v != null && !params(v, "HOST").isEmpty())
                    return params(v, "HOST").get(0);
            }
        return getHostName();
    }

    public String getHostName() {
        String h = System.getProperty("ORACLE_HOSTNAME");
        if (h != null && !h.isEmpty())
            return h;
        try {
            return InetAddress.getLocalHost().getCanonicalHostName();
        } catch (IOException e) {
            return "localhost";
        }
    }

    /** Runs the home's listener control tool; the output, or null when the tool fails or is missing. */
    protected String lsnrctl(String command, String listener) {
        String tool = m_oracleHome + File.separator + "bin" + File.separator + "lsnrctl" + (OsUtilsBase.isWindows() ? ".exe" : "");
        try {
            int[] exit = new int[1];
            String out = OsUtilsBase.run(new String[] {tool, command, listener},
                    new String[] {"ORACLE_HOME=" + m_oracleHome, "TNS_ADMIN=" + adminDir().getPath()}, exit);
            return exit[0] == 0 ? out : null;
        } catch (IOException e) {
            Trace.out("cannot run " + tool + ": " + e.getMessage());
            return null;
        }
    }

    /**
     * The first of the listeners (all of listener.ora when null) that runs and, when service is
     * given, has that service registered; null when there is none.
     */
    public String checkListenerStatus(String[] listeners, String service) {
        for (String l : listeners == null ? getListeners() : listeners) {
            String status = lsnrctl("status", l);
            if (status == null)
                continue;
            if (service == null)
                return l;
            Matcher m = Pattern.compile("Service \"([^\"]+)\" has").matcher(status);
            while (m.find()) {
                String s = m.group(1);
                if (s.equalsIgnoreCase(service) || s.toLowerCase(Locale.ROOT).startsWith(service.toLowerCase(Locale.ROOT) + "."))
                    return l;
            }
        }
        return null;
    }

    public String checkListenerStatus(String[] listeners, String service, StepContext context) {
        return checkListenerStatus(listeners, service);
    }

    /**
     * Starts the first of the listeners (the default LISTENER when none is given; it is added to
     * listener.ora on port 1521 of this host when missing). True when it runs afterwards.
     */
    public boolean startAppropriateListener(String[] listeners) {
        String l = listeners != null && listeners.length > 0 ? listeners[0] : DEFAULT_LISTENER;
        try {
            if (listenerValue(l) == null) {
                Map<String, String> ora = listenerOra();
                ora.put(l, "(DESCRIPTION_LIST = (DESCRIPTION = (ADDRESS = (PROTOCOL = TCP)(HOST = " + getHostName() + ")(PORT = "
                        + DEFAULT_PORT + "))))");
                write(new File(getFilename(1)), ora);
            }
        } catch (NetAPIException e) {
            Trace.out(e.getMessage());
            return false;
        }
        return lsnrctl("status", l) != null || lsnrctl("start", l) != null;
    }

    // ---- tnsnames.ora ----
    public String[] getNetServiceAliases() {
        return tnsnames().keySet().toArray(new String[0]);
    }

    public String getNetServiceNameValue(String alias) {
        Map<String, String> t = tnsnames();
        String v = value(t, alias);
        if (v != null || alias == null || alias.isEmpty())
            return v;
        try {
            return value(t, appendDefaultDomain(alias));
        } catch (NetAPIException e) {
            return null;
        }
    }

    /** Sets (or replaces) a tnsnames.ora entry. */
    protected void putTNSEntry(String alias, String value) throws NetAPIException {
        Map<String, String> t = tnsnames();
        String k = key(t, alias);
        if (k != null)
            t.remove(k);
        t.put(alias, value);
        write(new File(getFilename(0)), t);
    }

    public boolean deleteTNSEntry(String alias) throws NetAPIException {
        Map<String, String> t = tnsnames();
        String k = key(t, alias);
        if (k == null)
            return false;
        t.remove(k);
        write(new File(getFilename(0)), t);
        return true;
    }

    /** name with the default domain of sqlnet.ora (NAMES.DEFAULT_DOMAIN) appended, unless it has a domain. */
    public String appendDefaultDomain(String name) throws NetAPIException {
        if (name == null || name.trim().isEmpty())
            throw new NetAPIException("no net service name given");
        if (name.indexOf('.') >= 0)
            return name;
        String domain = value(read(new File(getFilename(2))), "NAMES.DEFAULT_DOMAIN");
        return domain == null || domain.isEmpty() ? name : name + "." + domain;
    }

    /** The address list of the listeners, as one tnsnames value. */
    protected String addressList(String[] listeners) throws NetAPIException {
        StringBuilder b = new StringBuilder("(ADDRESS_LIST =");
        int n = 0;
        for (String l : listeners == null ? getListeners() : listeners) {
            String v = listenerValue(l);
            if (v == null)
                continue;
            for (String a : addresses(v)) {
                b.append(" ").append(a);
                n++;
            }
        }
        if (n == 0)
            throw new NetAPIException("no listener address found in " + getFilename(1));
        return b.append(")").toString();
    }

    /** Writes the local listener entry alias = the addresses of the listeners. */
    public boolean addLocalListenerEntry(String[] listeners, String alias) throws NetAPIException {
        putTNSEntry(alias, addressList(listeners));
        return true;
    }

    /** tnsnames.ora entries of the services, reached through the listeners. */
    public void createHAServices(HAService[] services, String domain, String[] listeners, boolean dedicated) throws NetAPIException {
        String addr = addressList(listeners);
        for (HAService s : services) {
            String name = domain == null || domain.isEmpty() ? s.getName() : s.getName() + "." + domain;
            putTNSEntry(s.getName(), "(DESCRIPTION = " + addr + " (CONNECT_DATA = " + (dedicated ? "(SERVER = DEDICATED)" : "")
                    + "(SERVICE_NAME = " + name + ")))");
        }
    }

    // ---- directory ----
    /**
     * Whether the database has an entry in the directory that ldap.ora names
     * (cn=<db>,cn=OracleContext,<DEFAULT_ADMIN_CONTEXT>, looked up anonymously); false without ldap.ora.
     */
    public boolean isDBRegistered(String dbName) {
        Map<String, String> ldap = read(new File(getFilename(3)));
        String servers = value(ldap, "DIRECTORY_SERVERS");
        String context = value(ldap, "DEFAULT_ADMIN_CONTEXT");
        if (servers == null || context == null)
            return false;
        String server = servers.replaceAll("[()\"]", "").split(",")[0].trim();
        String[] hp = server.split(":");
        Hashtable<String, String> env = new Hashtable<>();
        env.put(javax.naming.Context.INITIAL_CONTEXT_FACTORY, "com.sun.jndi.ldap.LdapCtxFactory");
        env.put(javax.naming.Context.PROVIDER_URL, "ldap://" + hp[0] + ":" + (hp.length > 1 ? hp[1] : "389"));
        try {
            javax.naming.directory.DirContext ctx = new javax.naming.directory.InitialDirContext(env);
            try {
                ctx.getAttributes("cn=" + dbName + ",cn=OracleContext," + context.replace("\"", ""));
                return true;
            } finally {
                ctx.close();
            }
        } catch (javax.naming.NamingException e) {
            Trace.out("database " + dbName + " is not found in the directory: " + e.getMessage());
            return false;
        }
    }
}
