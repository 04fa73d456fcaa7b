// Stand-in: the cluster stack of the host. Its nodes and the resources it manages
// (databases, instances, services, listeners, VIPs, server pools, ASM) live in files under
// $ORACLE_HOME/standin/cluster/: "nodes" (one node name a line, optionally followed by its host
// name; missing or empty = this machine is no cluster) and "state" (the resources).
package standin;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Properties;
import java.util.TreeSet;

public final class ClusterStandin
{
    public static final String DATABASE = "database";
    public static final String INSTANCE = "instance";
    public static final String SERVICE = "service";
    public static final String LISTENER = "listener";
    public static final String VIP = "vip";
    public static final String SERVER_POOL = "serverpool";
    public static final String ASM = "asm";

    /** Attribute holding the nodes (comma separated) a resource runs on. */
    public static final String RUNNING = "running";

    private ClusterStandin() {}

    public static File dir()
    {
        String home = System.getProperty("ORACLE_HOME");
        if (home == null || home.isEmpty()) home = System.getenv("ORACLE_HOME");
        if (home == null || home.isEmpty()) return null;
        return new File(home, "standin" + File.separator + "cluster");
    }

    // ---- nodes ----

    private static List<String[]> nodeLines()
    {
        List<String[]> out = new ArrayList<>();
        File d = dir();
        if (d == null) return out;
        File f = new File(d, "nodes");
        if (!f.isFile()) return out;
        try
        {
            for (String line : Files.readAllLines(f.toPath(), StandardCharsets.UTF_8))
            {
                line = line.trim();
                if (line.isEmpty() || line.startsWith("#")) continue;
                out.add(line.split("\\s+"));
            }
        }
        catch (IOException e)
        {
            throw new IllegalStateException("cannot read " + f + ": " + e.getMessage(), e);
        }
        return out;
    }

    /** Node names in the order listed; empty when this machine is no cluster. */
    public static List<String> nodes()
    {
        List<String> out = new ArrayList<>();
        for (String[] l : nodeLines()) out.add(l[0]);
        return out;
    }

    public static boolean isCluster() { return !nodes().isEmpty(); }

    public static boolean isNode(String node)
    {
        if (node == null) return false;
        for (String n : nodes()) if (n.equalsIgnoreCase(node)) return true;
        return false;
    }

    public static String thisHost()
    {
        try { return InetAddress.getLocalHost().getHostName(); }
        catch (IOException e) { return "localhost"; }
    }

    /** The host name of a listed node (second column, else this machine); null when it is no node. */
    public static String hostName(String node)
    {
        for (String[] l : nodeLines())
            if (l[0].equalsIgnoreCase(node)) return l.length > 1 ? l[1] : thisHost();
        return null;
    }

    /** The node this process runs on: the listed node named like this host, else the first listed. */
    public static String localNode()
    {
        List<String[]> lines = nodeLines();
        if (lines.isEmpty()) return shortName(thisHost());
        String me = thisHost();
        for (String[] l : lines)
            if (l[0].equalsIgnoreCase(me) || l[0].equalsIgnoreCase(shortName(me))) return l[0];
        return lines.get(0)[0];
    }

    private static String shortName(String host)
    {
        int i = host.indexOf('.');
        return i > 0 ? host.substring(0, i) : host;
    }

    // ---- resources ----

    private static File stateFile()
    {
        File d = dir();
        return d == null ? null : new File(d, "state");
    }

    private static Properties load()
    {
        Properties p = new Properties();
        File f = stateFile();
        if (f == null || !f.isFile()) return p;
        try (InputStream in = new FileInputStream(f)) { p.load(in); }
        catch (IOException e) { throw new IllegalStateException("cannot read " + f + ": " + e.getMessage(), e); }
        return p;
    }

    private static void save(Properties p)
    {
        File f = stateFile();
        if (f == null) throw new IllegalStateException("ORACLE_HOME is not set");
        f.getParentFile().mkdirs();
        try (OutputStream out = new FileOutputStream(f)) { p.store(out, "stand-in cluster resources"); }
        catch (IOException e) { throw new IllegalStateException("cannot write " + f + ": " + e.getMessage(), e); }
    }

    private static String key(String type, String name) { return type + ":" + name.toLowerCase(); }

    public static synchronized boolean exists(String type, String name)
    {
        return name != null && load().containsKey(key(type, name) + ":");
    }

    /** Registers a resource with its attributes; false when one of that type and name exists already. */
    public static synchronized boolean add(String type, String name, Map<String, String> attrs)
    {
        Properties p = load();
        String k = key(type, name);
        if (p.containsKey(k + ":")) return false;
        p.setProperty(k + ":", name);
        if (attrs != null)
            for (Map.Entry<String, String> e : attrs.entrySet())
                if (e.getValue() != null) p.setProperty(k + ":" + e.getKey(), e.getValue());
        save(p);
        return true;
    }

    /** Removes a resource; false when there is none. */
    public static synchronized boolean remove(String type, String name)
    {
        Properties p = load();
        String k = key(type, name) + ":";
        if (!p.containsKey(k)) return false;
        p.keySet().removeIf(o -> ((String) o).startsWith(k));
        save(p);
        return true;
    }

    /** Names of the resources of a type, as they were registered. */
    public static synchronized List<String> names(String type)
    {
        Properties p = load();
        List<String> out = new ArrayList<>();
        for (String k : new TreeSet<>(p.stringPropertyNames()))
            if (k.startsWith(type + ":") && k.endsWith(":") && k.indexOf(':', type.length() + 1) == k.length() - 1)
                out.add(p.getProperty(k));
        return out;
    }

    public static synchronized String attr(String type, String name, String attr)
    {
        return load().getProperty(key(type, name) + ":" + attr);
    }

    public static synchronized Map<String, String> attrs(String type, String name)
    {
        Properties p = load();
        String k = key(type, name) + ":";
        Map<String, String> out = new LinkedHashMap<>();
        for (String s : new TreeSet<>(p.stringPropertyNames()))
            if (s.startsWith(k) && s.length() > k.length()) out.put(s.substring(k.length()), p.getProperty(s));
        return out;
    }

    /** Sets (or with null clears) an attribute of an existing resource; false when there is none. */
    public static synchronized boolean setAttr(String type, String name, String attr, String value)
    {
        Properties p = load();
        String k = key(type, name);
        if (!p.containsKey(k + ":")) return false;
        if (value == null) p.remove(k + ":" + attr); else p.setProperty(k + ":" + attr, value);
        save(p);
        return true;
    }

    /** Nodes the resource runs on (empty when stopped or unknown). */
    public static synchronized List<String> runningNodes(String type, String name)
    {
        List<String> out = new ArrayList<>();
        String v = attr(type, name, RUNNING);
        if (v != null)
            for (String s : v.split(","))
                if (!s.isBlank()) out.add(s.trim());
        return out;
    }

    public static boolean isRunning(String type, String name) { return !runningNodes(type, name).isEmpty(); }

    public static boolean isRunning(String type, String name, String node)
    {
        for (String n : runningNodes(type, name)) if (n.equalsIgnoreCase(node)) return true;
        return false;
    }

    /** Marks the resource running on a node; false when it runs there already or does not exist. */
    public static synchronized boolean start(String type, String name, String node)
    {
        if (!exists(type, name) || isRunning(type, name, node)) return false;
        List<String> on = runningNodes(type, name);
        on.add(node);
        return setAttr(type, name, RUNNING, String.join(",", on));
    }

    /** Marks the resource stopped on a node (null = on every node); false when it was not running there. */
    public static synchronized boolean stop(String type, String name, String node)
    {
        List<String> on = runningNodes(type, name);
        boolean changed = node == null ? !on.isEmpty() : on.removeIf(n -> n.equalsIgnoreCase(node));
        if (!changed) return false;
        if (node == null) on.clear();
        return setAttr(type, name, RUNNING, on.isEmpty() ? null : String.join(",", on));
    }
}
