// Replacement for an outside library class, written from its callers in this tree.
package oracle.sysman.assistants.util.hasi;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Vector;

import oracle.cluster.common.SoftwareModuleException;
import oracle.cluster.database.DatabaseException;
import oracle.cluster.database.DatabaseOptionalArgs;
import oracle.cluster.database.DatabaseType;
import oracle.cluster.database.ServiceException;
import oracle.cluster.database.StopOptions;
import oracle.cluster.server.Node;
import oracle.cluster.server.Server;
import oracle.cluster.server.ServerException;
import oracle.cluster.server.ServerGroup;
import oracle.cluster.server.ServerGroupException;
import oracle.cluster.util.AlreadyDisabledException;
import oracle.cluster.util.AlreadyDowngradedException;
import oracle.cluster.util.AlreadyEnabledException;
import oracle.cluster.util.AlreadyExistsException;
import oracle.cluster.util.AlreadyRunningException;
import oracle.cluster.util.AlreadyStoppedException;
import oracle.cluster.util.AlreadyUpgradedException;
import oracle.cluster.util.CompositeOperationException;
import oracle.cluster.util.NotExistsException;
import oracle.ops.mgmt.cluster.Version;
import oracle.ops.mgmt.nodeapps.NodeException;
import oracle.ops.mgmt.trace.Trace;
import oracle.sysman.assistants.util.InstanceAccessException;
import oracle.sysman.assistants.util.OracleHome;
import oracle.sysman.assistants.util.OratabOPS;
import oracle.sysman.assistants.util.OsUtilsBase;
import oracle.sysman.assistants.util.ha.HAService;
import oracle.sysman.assistants.util.sqlEngine.SQLEngine;
import standin.ClusterStandin;

/**
 * A database registered with the cluster stack: its registration (home, type, spfile, server
 * pools, instances and services) kept by the stand-in cluster, and starting or stopping it, which
 * the stack does by starting or stopping its instances (STARTUP / SHUTDOWN sent as SYSDBA through
 * the SQL engine) and recording where they run. The *Cmd methods give the srvctl command lines
 * that generated scripts run for the same changes.
 * Instances are resources of type instance with attributes "database" and "node"; services are
 * resources of type service (see HAService).
 */
public class HADatabaseUtils {
    /** An instance of the database and the node it is placed on. */
    public static class Instance {
        private final String m_name, m_node;
        Instance(String name, String node) { m_name = name; m_node = node; }
        public String getName() { return m_name; }
        public Node node() { return new Node(m_node); }
    }

    private final String m_db;
    private final Version m_version;

    public HADatabaseUtils(String dbUniqueName) throws SoftwareModuleException {
        this(dbUniqueName, null);
    }

    public HADatabaseUtils(oracle.cluster.database.Database db) throws SoftwareModuleException, ServerGroupException {
        this(db == null ? null : db.getUserAssignedName(), null);
    }

    public HADatabaseUtils(String dbUniqueName, Version version) throws SoftwareModuleException {
        if (dbUniqueName == null || dbUniqueName.trim().isEmpty())
            throw new SoftwareModuleException("no database name given");
        m_db = dbUniqueName.trim();
        m_version = version;
    }

    // ---- registration ----
    private String attr(String name) { return ClusterStandin.attr(ClusterStandin.DATABASE, m_db, name); }

    private boolean exists() { return ClusterStandin.exists(ClusterStandin.DATABASE, m_db); }

    private void check() throws NotExistsException {
        if (!exists())
            throw new NotExistsException("database " + m_db + " is not registered with the cluster");
    }

    public boolean isDataBaseExist() throws DatabaseException { return exists(); }

    /** {name, node} of each instance of a registered database. */
    static List<String[]> instances(String db) {
        List<String[]> out = new ArrayList<>();
        for (String i : ClusterStandin.names(ClusterStandin.INSTANCE))
            if (db.equalsIgnoreCase(ClusterStandin.attr(ClusterStandin.INSTANCE, i, "database")))
                out.add(new String[] {i, ClusterStandin.attr(ClusterStandin.INSTANCE, i, "node")});
        return out;
    }

    private List<String> serviceNames() {
        List<String> out = new ArrayList<>();
        for (String s : ClusterStandin.names(ClusterStandin.SERVICE))
            if (m_db.equalsIgnoreCase(ClusterStandin.attr(ClusterStandin.SERVICE, s, "database")))
                out.add(s);
        return out;
    }

    private DatabaseType type() {
        String t = HAUtils.type(m_db);
        return t.equals("RACOneNode") ? DatabaseType.RACOneNode : t.equals("RAC") ? DatabaseType.RAC : null;
    }

    private void register(String oracleHome, DatabaseOptionalArgs args, String type, boolean dbCentric, String pools,
            String candidates) throws AlreadyExistsException, NodeException {
        if (exists())
            throw new AlreadyExistsException("database " + m_db + " is already registered with the cluster");
        Map<String, String> a = new HashMap<>();
        a.put("oraclehome", oracleHome);
        a.put("type", type);
        a.put("dbcentric", String.valueOf(dbCentric));
        a.put("enabled", "true");
        a.put("version", m_version != null ? m_version.toString() : new OracleHome(oracleHome).getVersion());
        a.put("serverpools", pools);
        a.put("candidates", candidates);
        if (args != null) {
            a.put("spfile", args.getSPFile());
            a.put("dbname", args.getDBName());
            a.put("domain", args.getDBDomain());
        }
        Map<String, String> placed = new HashMap<>();
        if (args != null && args.getInstanceNodeMap() != null)
            for (Object e : args.getInstanceNodeMap().entrySet())
                placed.put((String) ((Map.Entry) e).getKey(), (String) ((Map.Entry) e).getValue());
        if (args != null && args.getInstanceName() != null && !candidates.isEmpty())
            placed.put(args.getInstanceName(), candidates.split(",")[0]);
        for (String node : placed.values())
            if (ClusterStandin.isCluster() && !ClusterStandin.isNode(node))
                throw new NodeException("\"" + node + "\" is not a node of the cluster");
        ClusterStandin.add(ClusterStandin.DATABASE, m_db, a);
        for (Map.Entry<String, String> e : placed.entrySet())
            addInstanceResource(e.getKey(), e.getValue());
        if (!type.equals("SINGLE") && OsUtilsBase.isUnix())
            try { // the stack enters a cluster database in oratab when it registers it
                new OratabOPS(oracleHome, true).addEntry(m_db, null, null);
            } catch (InstanceAccessException e) {
                Trace.out(e.getMessage());
            }
        Trace.out("registered database " + m_db + " (" + type + ") with the cluster");
    }

    private void addInstanceResource(String inst, String node) {
        Map<String, String> a = new HashMap<>();
        a.put("database", m_db);
        a.put("node", node);
        ClusterStandin.remove(ClusterStandin.INSTANCE, inst);
        ClusterStandin.add(ClusterStandin.INSTANCE, inst, a);
    }

    /** Registers a database placed on candidate nodes (RAC One Node) or on the nodes of its instances. */
    public void create(String oracleHome, DatabaseOptionalArgs args, String[] nodes, DatabaseType type)
            throws SoftwareModuleException, AlreadyExistsException, NodeException, ServerException, NotExistsException {
        register(oracleHome, args, type.name(), true, m_db, nodes == null ? "" : String.join(",", nodes));
    }

    /** Registers a database that runs in server pools (dbCentric: administrator-managed). */
    public void create(String oracleHome, DatabaseOptionalArgs args, String[] serverGroups, boolean dbCentric)
            throws SoftwareModuleException, AlreadyExistsException, NodeException, ServerException, NotExistsException {
        register(oracleHome, args, "RAC", dbCentric, serverGroups == null ? "" : String.join(",", serverGroups), "");
    }

    /** Registers a database whose candidate nodes are the servers of a pool. */
    public void create(String oracleHome, DatabaseOptionalArgs args, String serverGroup, DatabaseType type)
            throws SoftwareModuleException, AlreadyExistsException, NodeException, ServerException, NotExistsException {
        List<String> nodes = new ArrayList<>();
        for (Server s : new ServerGroup(serverGroup).servers())
            nodes.add(s.getUserAssignedName());
        if (nodes.isEmpty())
            throw new ServerException("server pool " + serverGroup + " has no servers");
        register(oracleHome, args, type.name(), false, serverGroup, String.join(",", nodes));
    }

    /** Registers a single-instance database (instance inst on this node), in the server pools when given. */
    public void create(String oracleHome, String inst, String spfile, String[] serverGroups)
            throws SoftwareModuleException, AlreadyExistsException, NodeException, ServerException, NotExistsException {
        DatabaseOptionalArgs args = new DatabaseOptionalArgs();
        args.setSPFile(spfile);
        Map<String, String> map = new HashMap<>();
        map.put(inst, ClusterStandin.localNode());
        args.setInstanceNodeMap(map);
        register(oracleHome, args, "SINGLE", true, serverGroups == null ? "" : String.join(",", serverGroups), "");
    }

    /** Removes the registration, its instances and services; the database must be stopped unless force. */
    public void delete() throws SoftwareModuleException, NotExistsException, AlreadyRunningException {
        delete(false);
    }

    public void delete(boolean force) throws SoftwareModuleException, NotExistsException, AlreadyRunningException {
        check();
        if (isRunning()) {
            if (!force)
                throw new AlreadyRunningException("database " + m_db + " is running");
            stopForce();
        }
        for (String[] i : instances(m_db))
            ClusterStandin.remove(ClusterStandin.INSTANCE, i[0]);
        for (String s : serviceNames())
            ClusterStandin.remove(ClusterStandin.SERVICE, s);
        if (!"SINGLE".equals(attr("type")) && OsUtilsBase.isUnix())
            try { // and removes the entry with the registration
                new OratabOPS(attr("oraclehome"), true).removeEntry(m_db, null, null);
            } catch (InstanceAccessException e) {
                Trace.out(e.getMessage());
            }
        ClusterStandin.remove(ClusterStandin.DATABASE, m_db);
    }

    public void deleteForce() throws SoftwareModuleException, NotExistsException {
        try {
            delete(true);
        } catch (AlreadyRunningException e) {
            throw new SoftwareModuleException(e.getMessage(), e);
        }
    }

    public void enable() throws NotExistsException, AlreadyEnabledException, SoftwareModuleException {
        check();
        if ("true".equals(attr("enabled")))
            throw new AlreadyEnabledException("database " + m_db + " is already enabled");
        ClusterStandin.setAttr(ClusterStandin.DATABASE, m_db, "enabled", "true");
    }

    public void disable() throws NotExistsException, AlreadyDisabledException, SoftwareModuleException {
        check();
        if ("false".equals(attr("enabled")))
            throw new AlreadyDisabledException("database " + m_db + " is already disabled");
        ClusterStandin.setAttr(ClusterStandin.DATABASE, m_db, "enabled", "false");
    }

    public String getOracleHome() throws NotExistsException { check(); return attr("oraclehome"); }

    public String getSPFileName() throws NotExistsException { check(); return attr("spfile"); }

    /** Sets the spfile the database starts with. */
    public void modify(String spfile) throws NotExistsException, ServerException {
        check();
        ClusterStandin.setAttr(ClusterStandin.DATABASE, m_db, "spfile", spfile);
    }

    /** Moves the registration to a new home (of that home's release). */
    public void upgrade(String oracleHome)
            throws NotExistsException, DatabaseException, ServerException, AlreadyUpgradedException, CompositeOperationException {
        check();
        String v = new OracleHome(oracleHome).getVersion();
        if (new File(oracleHome).equals(new File(attr("oraclehome") == null ? "" : attr("oraclehome")))
                && v != null && v.equals(attr("version")))
            throw new AlreadyUpgradedException("database " + m_db + " is already registered with " + oracleHome);
        ClusterStandin.setAttr(ClusterStandin.DATABASE, m_db, "oraclehome", oracleHome);
        if (v != null)
            ClusterStandin.setAttr(ClusterStandin.DATABASE, m_db, "version", v);
    }

    /** Moves the registration back to an old home and release. */
    public void downgrade(String oracleHome, Version version)
            throws NotExistsException, AlreadyDowngradedException, SoftwareModuleException {
        check();
        if (version != null && version.toString().equals(attr("version")))
            throw new AlreadyDowngradedException("database " + m_db + " is already registered as " + version);
        ClusterStandin.setAttr(ClusterStandin.DATABASE, m_db, "oraclehome", oracleHome);
        ClusterStandin.setAttr(ClusterStandin.DATABASE, m_db, "version", version == null ? null : version.toString());
    }

    public Version getVersion() throws NotExistsException {
        check();
        String v = attr("version");
        return v == null ? new Version() : new Version(v);
    }

    public DatabaseType getDatabaseType() throws NotExistsException, ServerGroupException {
        check();
        return type();
    }

    public boolean isRACOneDatabase() throws NotExistsException, ServerGroupException, SoftwareModuleException {
        check();
        return type() == DatabaseType.RACOneNode;
    }

    public boolean isClusteDB() throws NotExistsException {
        check();
        return type() != null;
    }

    public boolean isDBCentricDatabase() throws NotExistsException, SoftwareModuleException {
        check();
        return HAUtils.isDBCentric(m_db);
    }

    public String[] getServerGroups() throws NotExistsException, ServerGroupException {
        check();
        String p = attr("serverpools");
        return p == null || p.isEmpty() ? new String[0] : p.split(",");
    }

    /** The nodes a RAC One Node database may run on (none when it is not registered). */
    public String[] getCandidateServer() {
        String c = attr("candidates");
        return c == null || c.isEmpty() ? new String[0] : c.split(",");
    }

    // ---- instances ----
    public void addInstance(String inst, String node)
            throws SoftwareModuleException, NotExistsException, AlreadyExistsException, ServerException, NodeException {
        check();
        if (ClusterStandin.exists(ClusterStandin.INSTANCE, inst))
            throw new AlreadyExistsException("instance " + inst + " already exists");
        if (ClusterStandin.isCluster() && !ClusterStandin.isNode(node))
            throw new NodeException("\"" + node + "\" is not a node of the cluster");
        addInstanceResource(inst, node);
    }

    public void deleteInstance(String inst) throws SoftwareModuleException, NotExistsException, AlreadyRunningException {
        check();
        if (ClusterStandin.isRunning(ClusterStandin.INSTANCE, inst))
            throw new AlreadyRunningException("instance " + inst + " is running");
        if (!ClusterStandin.remove(ClusterStandin.INSTANCE, inst))
            throw new NotExistsException("instance " + inst + " of database " + m_db + " does not exist");
    }

    public String[] getInstances() throws NotExistsException, NodeException {
        check();
        List<String> out = new ArrayList<>();
        for (String[] i : instances(m_db))
            out.add(i[0]);
        return out.toArray(new String[0]);
    }

    private String[] instancesOn(String node) {
        List<String> out = new ArrayList<>();
        for (String[] i : instances(m_db))
            if (i[1] != null && i[1].equalsIgnoreCase(node))
                out.add(i[0]);
        return out.toArray(new String[0]);
    }

    public String[] getInstances(String node) throws NotExistsException, NodeException, SoftwareModuleException {
        check();
        if (ClusterStandin.isCluster() && !ClusterStandin.isNode(node))
            throw new NodeException("\"" + node + "\" is not a node of the cluster");
        return instancesOn(node);
    }

    public Instance getInstance(String inst) throws NotExistsException, NodeException, SoftwareModuleException {
        return new Instance(inst, getNode(inst));
    }

    public String getNode(String inst) throws NotExistsException, NodeException {
        check();
        String n = ClusterStandin.attr(ClusterStandin.INSTANCE, inst, "node");
        if (n == null)
            throw new NodeException("instance " + inst + " is placed on no node");
        return n;
    }

    /** The instance of the database on this node. */
    public String getLocalInstanceName() throws SoftwareModuleException {
        if (!exists())
            throw new SoftwareModuleException("database " + m_db + " is not registered with the cluster");
        String[] local = instancesOn(ClusterStandin.localNode());
        if (local.length == 0)
            throw new SoftwareModuleException("database " + m_db + " has no instance on this node");
        return local[0];
    }

    // ---- running ----
    private void sql(String sid, String command) throws SoftwareModuleException {
        SQLEngine engine = new SQLEngine(attr("oraclehome"), sid);
        try {
            engine.connect("", "", "SYSDBA");
            if (command.startsWith("STARTUP"))
                engine.startup(command.substring(7).trim());
            else
                engine.shutdown(command.substring(8).trim());
        } catch (Exception e) {
            throw new SoftwareModuleException("instance " + sid + ": " + e.getMessage(), e);
        } finally {
            try {
                engine.done();
            } catch (java.io.IOException e) {
                Trace.out(e.toString());
            }
        }
    }

    private boolean startOn(String inst, String node) throws SoftwareModuleException {
        if (ClusterStandin.isRunning(ClusterStandin.INSTANCE, inst))
            return false;
        sql(inst, "STARTUP");
        ClusterStandin.start(ClusterStandin.INSTANCE, inst, node);
        ClusterStandin.start(ClusterStandin.DATABASE, m_db, node);
        return true;
    }

    private boolean stopOn(String inst, String node, String mode) throws SoftwareModuleException {
        if (!ClusterStandin.isRunning(ClusterStandin.INSTANCE, inst))
            return false;
        boolean down = false; // an instance shut down outside the stack (ORA-01034) is only noted as stopped
        try {
            sql(inst, "SHUTDOWN " + mode);
        } catch (SoftwareModuleException e) {
            if (!(down = String.valueOf(e.getMessage()).contains("ORA-01034")))
                throw e;
        }
        ClusterStandin.stop(ClusterStandin.INSTANCE, inst, null);
        ClusterStandin.stop(ClusterStandin.DATABASE, m_db, node);
        return !down;
    }

    /** Starts every instance (on the given nodes only, when nodes is not null). */
    public void start(String[] nodes) throws SoftwareModuleException, NotExistsException, AlreadyRunningException {
        check();
        List<String[]> insts = instances(m_db);
        if (insts.isEmpty() && type() == DatabaseType.RACOneNode) {
            String[] cand = getCandidateServer();
            String node = nodes != null && nodes.length > 0 ? nodes[0] : cand.length > 0 ? cand[0] : ClusterStandin.localNode();
            addInstanceResource(m_db + "_1", node);
            insts = instances(m_db);
        }
        boolean any = false;
        for (String[] i : insts)
            if (nodes == null || Arrays.asList(nodes).contains(i[1]))
                any |= startOn(i[0], i[1]);
        if (!any)
            throw new AlreadyRunningException("database " + m_db + " is already running");
    }

    public void start() throws SoftwareModuleException, NotExistsException, AlreadyRunningException {
        start(null);
    }

    /** Starts one instance (nothing to do when it runs already). */
    public void startInstance(String inst) throws SoftwareModuleException, NotExistsException {
        check();
        String node = ClusterStandin.attr(ClusterStandin.INSTANCE, inst, "node");
        if (node == null)
            throw new NotExistsException("instance " + inst + " is not registered");
        startOn(inst, node);
    }

    /** Stops one instance (immediate); false when it was not running. */
    public boolean stopInstance(String inst, String node) throws SoftwareModuleException {
        return stopOn(inst, node, "IMMEDIATE");
    }

    public boolean stop(StopOptions[] options, boolean force)
            throws SoftwareModuleException, NotExistsException, AlreadyStoppedException, CompositeOperationException {
        check();
        String mode = force ? "ABORT" : (options != null && options.length > 0 && options[0] == StopOptions.IMMEDIATE ? "IMMEDIATE" : "NORMAL");
        boolean any = false;
        List<String> failed = new ArrayList<>();
        for (String[] i : instances(m_db)) {
            try {
                any |= stopOn(i[0], i[1], mode);
            } catch (SoftwareModuleException e) {
                failed.add(e.getMessage());
            }
        }
        if (!failed.isEmpty())
            throw new CompositeOperationException("cannot stop " + String.join("; ", failed));
        if (!any)
            throw new AlreadyStoppedException("database " + m_db + " is not running");
        return true;
    }

    public void stop() throws SoftwareModuleException, NotExistsException, AlreadyStoppedException, CompositeOperationException {
        stop(new StopOptions[] {StopOptions.IMMEDIATE}, false);
    }

    public void stopForce() throws SoftwareModuleException, NotExistsException {
        try {
            stop(null, true);
        } catch (AlreadyStoppedException e) {
            Trace.out(e.getMessage());
        } catch (CompositeOperationException e) {
            throw new SoftwareModuleException(e.getMessage(), e);
        }
    }

    public boolean isRunning() throws NotExistsException {
        check();
        return ClusterStandin.isRunning(ClusterStandin.DATABASE, m_db);
    }

    public boolean isInstanceRunning(String inst) throws NotExistsException {
        check();
        return ClusterStandin.isRunning(ClusterStandin.INSTANCE, inst);
    }

    /** Nodes where the database runs (none when it is not registered or down). */
    public String[] getRunningNodes() {
        return ClusterStandin.runningNodes(ClusterStandin.DATABASE, m_db).toArray(new String[0]);
    }

    /** host:port/service of the default listener on the first node where the database runs, or null. */
    public String getDefaultListenerConnectString() {
        return getDefaultListenerConnectString(false);
    }

    /** As above; with anyNode also when the database is down (on the node of its first instance). */
    public String getDefaultListenerConnectString(boolean anyNode) {
        List<String> nodes = ClusterStandin.runningNodes(ClusterStandin.DATABASE, m_db);
        if (nodes.isEmpty() && anyNode)
            for (String[] i : instances(m_db))
                nodes.add(i[1]);
        if (nodes.isEmpty() || !ClusterStandin.exists(ClusterStandin.LISTENER, HAUtils.DEFAULT_LISTENER))
            return null;
        String port = ClusterStandin.attr(ClusterStandin.LISTENER, HAUtils.DEFAULT_LISTENER, "port");
        String domain = attr("domain");
        String svc = domain == null || domain.isEmpty() ? m_db : m_db + "." + domain;
        return ClusterStandin.hostName(nodes.get(0)) + ":" + (port == null ? "1521" : port) + "/" + svc;
    }

    // ---- services ----
    public String[] getServicesNames() throws NotExistsException, DatabaseException {
        check();
        return serviceNames().toArray(new String[0]);
    }

    public HAService[] getServices() throws NotExistsException, DatabaseException, ServiceException {
        check();
        List<HAService> out = new ArrayList<>();
        for (String s : serviceNames())
            out.add(HAService.load(s));
        return out.toArray(new HAService[0]);
    }

    /** The server pools of the services (those of the database when a service names none). */
    public ArrayList<String> getServicesServergroup() throws NotExistsException, ServerGroupException {
        ArrayList<String> out = new ArrayList<>();
        for (String s : serviceNames()) {
            String p = ClusterStandin.attr(ClusterStandin.SERVICE, s, "serverpool");
            for (String g : (p != null ? new String[] {p} : getServerGroups()))
                if (!out.contains(g))
                    out.add(g);
        }
        return out;
    }

    private void save(HAService s) throws AlreadyExistsException {
        if (!s.save(m_db))
            throw new AlreadyExistsException("service " + s.getName() + " already exists");
    }

    /** A service preferring all instances of the database. */
    public void createService(String name) throws SoftwareModuleException, NotExistsException {
        check();
        List<String> insts = new ArrayList<>();
        for (String[] i : instances(m_db))
            insts.add(i[0]);
        try {
            save(new HAService(name, m_db, insts.toArray(new String[0])));
        } catch (AlreadyExistsException e) {
            throw new SoftwareModuleException(e.getMessage(), e);
        }
    }

    public void createServices(HAService[] services, String[] instances, String[] nodes) throws SoftwareModuleException,
            NotExistsException, AlreadyExistsException, ServerException, NodeException, CompositeOperationException {
        check();
        for (HAService s : services)
            save(s);
    }

    public void deleteServices() throws NotExistsException, DatabaseException {
        check();
        for (String s : serviceNames())
            ClusterStandin.remove(ClusterStandin.SERVICE, s);
    }

    /** Starts the services on the nodes where the database runs; the names of those that could not start. */
    public Vector<String> startServices() throws NotExistsException, DatabaseException, ServiceException {
        check();
        Vector<String> failed = new Vector<>();
        List<String> nodes = ClusterStandin.runningNodes(ClusterStandin.DATABASE, m_db);
        for (String s : serviceNames()) {
            if (nodes.isEmpty())
                failed.add(s);
            for (String n : nodes)
                ClusterStandin.start(ClusterStandin.SERVICE, s, n);
        }
        return failed;
    }

    /** Stops the named services; null when all stopped, else a message naming those that were not running. */
    public String stopService(String[] names) throws CompositeOperationException, ServiceException {
        List<String> notRunning = new ArrayList<>();
        if (names != null)
            for (String s : names)
                if (!ClusterStandin.stop(ClusterStandin.SERVICE, s, null))
                    notRunning.add(s);
        return notRunning.isEmpty() ? null : "Services not running: " + String.join(", ", notRunning);
    }

    // ---- command lines for generated scripts ----
    private static String srvctl(String oracleHome) {
        return oracleHome + File.separator + "bin" + File.separator + "srvctl";
    }

    public String createCmd(String oracleHome, DatabaseOptionalArgs args, String[] serverGroups, String[] nodes, DatabaseType dbType) {
        StringBuilder b = new StringBuilder(srvctl(oracleHome) + " add database -d " + m_db + " -o " + oracleHome);
        if (args != null && args.getSPFile() != null)
            b.append(" -p ").append(args.getSPFile());
        if (dbType == DatabaseType.RACOneNode) {
            b.append(" -c RACONENODE");
            if (args != null && args.getInstanceName() != null)
                b.append(" -i ").append(args.getInstanceName());
            if (nodes != null)
                b.append(" -e ").append(String.join(",", nodes));
        } else if (serverGroups != null)
            b.append(" -g ").append(String.join(",", serverGroups));
        return b.toString();
    }

    public String[] addInstanceCmd(String oracleHome, String[] instances, String[] nodes) {
        String[] out = new String[instances.length];
        for (int i = 0; i < out.length; i++)
            out[i] = srvctl(oracleHome) + " add instance -d " + m_db + " -i " + instances[i] + " -n " + nodes[i];
        return out;
    }

    public String createServerPoolCmd(String oracleHome, String pool, int min, int max) {
        return srvctl(oracleHome) + " add srvpool -g " + pool + " -l " + min + " -u " + max;
    }

    public String createRACOneServiceCommand(String service, String oracleHome) {
        return srvctl(oracleHome) + " add service -d " + m_db + " -s " + service;
    }

    public String disbaleDatabaseCmd(String oracleHome) { return srvctl(oracleHome) + " disable database -d " + m_db; }

    public String enableDatabaseCmd(String oracleHome) { return srvctl(oracleHome) + " enable database -d " + m_db; }

    public String startDatabaseCmd(String oracleHome) { return srvctl(oracleHome) + " start database -d " + m_db; }
}
