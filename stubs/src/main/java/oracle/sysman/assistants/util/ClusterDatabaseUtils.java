// Replacement for an outside library class, written from its callers in this tree.
package oracle.sysman.assistants.util;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import oracle.ops.mgmt.cluster.Version;
import oracle.ops.mgmt.database.ConfigurationException;
import oracle.ops.mgmt.database.DatabaseException;
import oracle.ops.mgmt.database.ListenerException;
import oracle.ops.mgmt.database.ServiceException;
import oracle.ops.mgmt.nodeapps.VIPAddress;
import oracle.ops.mgmt.trace.Trace;
import oracle.sysman.assistants.util.ha.HAService;
import oracle.sysman.assistants.util.sqlEngine.SQLEngine;
import standin.ClusterStandin;

/**
 * The cluster configuration of a database in the older (9i/10g) form: its home, spfile, domain,
 * instances and the nodes they are on, its services, kept by the stand-in cluster as the database
 * resource and its instance and service resources. Starting and stopping the database starts and
 * stops its instances (STARTUP / SHUTDOWN sent through the SQL engine with the credentials given,
 * else as SYSDBA by OS authentication) and records where they run.
 */
public class ClusterDatabaseUtils {
    private final String m_db;
    private final ClusterUtils m_clusterUtils;
    private Version m_version;
    private boolean m_racHA;
    private String m_user = "", m_password = "", m_role = "SYSDBA";

    public ClusterDatabaseUtils(String gdbName) {
        this(gdbName, ClusterUtils.getInstance());
    }

    public ClusterDatabaseUtils(String gdbName, ClusterUtils clusterUtils) {
        m_db = gdbName;
        m_clusterUtils = clusterUtils;
    }

    public String getGDBUniqueName() { return m_db; }

    public void setCredentials(String user, String password, String role) {
        m_user = user == null ? "" : user;
        m_password = password == null ? "" : password;
        m_role = role;
    }

    // ---- configuration version ----
    /** Takes the release the database is registered with (this release when it is not). */
    public void setVersion() {
        String v = attr("version");
        m_version = v == null ? new Version() : new Version(v);
    }

    public void setVersion(Version version) { m_version = version; }

    public Version getVersion() {
        if (m_version == null)
            setVersion();
        return m_version;
    }

    public boolean isRACHA() { return m_racHA; }

    public void setRACHA(boolean racHA) { m_racHA = racHA; }

    // ---- configuration ----
    private String attr(String name) { return ClusterStandin.attr(ClusterStandin.DATABASE, m_db, name); }

    private void check() throws ConfigurationException {
        if (!ClusterStandin.exists(ClusterStandin.DATABASE, m_db))
            throw new ConfigurationException("database " + m_db + " is not configured in the cluster");
    }

    /** Reads the configuration; fails when the database has none. */
    public void load() throws ConfigurationException {
        check();
        if (m_version == null)
            setVersion();
        m_racHA = "true".equals(attr("racha"));
    }

    public void create(String oracleHome) throws ConfigurationException {
        create(oracleHome, null, null);
    }

    public void create(String oracleHome, String spfile) throws ConfigurationException {
        create(oracleHome, spfile, null);
    }

    public void create(String oracleHome, String spfile, VIPAddress clusterAlias) throws ConfigurationException {
        if (ClusterStandin.exists(ClusterStandin.DATABASE, m_db))
            throw new ConfigurationException("database " + m_db + " is already configured in the cluster");
        Map<String, String> a = new HashMap<>();
        a.put("oraclehome", oracleHome);
        a.put("type", "RAC");
        a.put("spfile", spfile);
        a.put("version", getVersion().toString());
        a.put("racha", String.valueOf(m_racHA));
        if (clusterAlias != null)
            a.put("alias", clusterAlias.getAddressAsString());
        ClusterStandin.add(ClusterStandin.DATABASE, m_db, a);
    }

    /** Removes the configuration with its instances and services. */
    public void delete() throws ConfigurationException {
        check();
        for (String i : instanceNames())
            ClusterStandin.remove(ClusterStandin.INSTANCE, i);
        for (String s : serviceNames())
            ClusterStandin.remove(ClusterStandin.SERVICE, s);
        ClusterStandin.remove(ClusterStandin.DATABASE, m_db);
    }

    public String getOracleHome() throws ConfigurationException {
        check();
        return attr("oraclehome");
    }

    public String getDatabaseDomain() throws ConfigurationException {
        check();
        return attr("domain");
    }

    public void modifyDomain(String domain) throws ConfigurationException {
        check();
        ClusterStandin.setAttr(ClusterStandin.DATABASE, m_db, "domain", domain);
    }

    /** The cluster alias of the database, or null when it has none. */
    public VIPAddress getDBClusterAliasAddress() throws ConfigurationException {
        check();
        String a = attr("alias");
        return a == null ? null : new VIPAddress(m_db + "-alias", a, "255.255.255.0", null);
    }

    // ---- instances ----
    private List<String> instanceNames() {
        List<String> out = new ArrayList<>();
        for (String i : ClusterStandin.names(ClusterStandin.INSTANCE))
            if (m_db.equalsIgnoreCase(ClusterStandin.attr(ClusterStandin.INSTANCE, i, "database")))
                out.add(i);
        return out;
    }

    public String[] getInstances() throws ConfigurationException {
        check();
        return instanceNames().toArray(new String[0]);
    }

    /** The instances; with activeOnly, only those running. */
    public String[] getInstances(boolean activeOnly) throws ConfigurationException {
        check();
        List<String> out = new ArrayList<>();
        for (String i : instanceNames())
            if (!activeOnly || ClusterStandin.isRunning(ClusterStandin.INSTANCE, i))
                out.add(i);
        return out.toArray(new String[0]);
    }

    public void addInstance(String inst, String node) throws ConfigurationException, DatabaseException {
        check();
        if (ClusterStandin.exists(ClusterStandin.INSTANCE, inst))
            throw new ConfigurationException("instance " + inst + " is already configured");
        Map<String, String> a = new HashMap<>();
        a.put("database", m_db);
        a.put("node", node);
        ClusterStandin.add(ClusterStandin.INSTANCE, inst, a);
    }

    /** The instance of the database on node, or null. */
    public String getInstance(String node) throws ConfigurationException {
        for (String i : getInstances())
            if (node != null && node.equalsIgnoreCase(ClusterStandin.attr(ClusterStandin.INSTANCE, i, "node")))
                return i;
        return null;
    }

    public String getNode(String inst) throws ConfigurationException {
        String n = ClusterStandin.attr(ClusterStandin.INSTANCE, inst, "node");
        if (n == null)
            throw new ConfigurationException("instance " + inst + " is not configured");
        return n;
    }

    // ---- running ----
    private void sql(String sid, String command) throws DatabaseException {
        SQLEngine engine = new SQLEngine(attr("oraclehome"), sid);
        try {
            engine.connect(m_user, m_password, m_role);
            engine.executeSql(command);
        } catch (Exception e) {
            throw new DatabaseException("instance " + sid + ": " + e.getMessage());
        } finally {
            try {
                engine.done();
            } catch (java.io.IOException e) {
                Trace.out(e.toString());
            }
        }
    }

    public boolean startInstance(String inst) throws DatabaseException {
        if (ClusterStandin.isRunning(ClusterStandin.INSTANCE, inst))
            return true;
        String node = ClusterStandin.attr(ClusterStandin.INSTANCE, inst, "node");
        if (node == null)
            throw new DatabaseException("instance " + inst + " is not configured");
        sql(inst, "STARTUP");
        ClusterStandin.start(ClusterStandin.INSTANCE, inst, node);
        ClusterStandin.start(ClusterStandin.DATABASE, m_db, node);
        return true;
    }

    /** Starts every instance that is not running. */
    public boolean start() throws DatabaseException {
        List<String> insts = instanceNames();
        if (insts.isEmpty())
            throw new DatabaseException("database " + m_db + " has no configured instance");
        for (String i : insts)
            startInstance(i);
        return true;
    }

    public boolean stop() throws DatabaseException {
        return stop("normal");
    }

    /** Stops every running instance with the given shutdown mode ("immediate", "abort", "none" = normal). */
    public boolean stop(String mode) throws DatabaseException {
        String m = mode == null || mode.equalsIgnoreCase("none") ? "" : " " + mode.toUpperCase();
        for (String i : instanceNames())
            if (ClusterStandin.isRunning(ClusterStandin.INSTANCE, i)) {
                sql(i, "SHUTDOWN" + m);
                ClusterStandin.stop(ClusterStandin.INSTANCE, i, null);
            }
        ClusterStandin.stop(ClusterStandin.DATABASE, m_db, null);
        return true;
    }

    public boolean isRunning() {
        return ClusterStandin.isRunning(ClusterStandin.DATABASE, m_db);
    }

    public boolean isRunning(String inst) throws DatabaseException {
        return ClusterStandin.isRunning(ClusterStandin.INSTANCE, inst);
    }

    /** Starts the default listener on the nodes of the database's instances. */
    public void startListener() throws ListenerException, DatabaseException {
        if (!ClusterStandin.exists(ClusterStandin.LISTENER, "LISTENER"))
            throw new ListenerException("no listener is configured in the cluster");
        for (String i : instanceNames()) {
            String node = ClusterStandin.attr(ClusterStandin.INSTANCE, i, "node");
            if (node != null)
                ClusterStandin.start(ClusterStandin.LISTENER, "LISTENER", node);
        }
    }

    // ---- services ----
    private List<String> serviceNames() {
        List<String> out = new ArrayList<>();
        for (String s : ClusterStandin.names(ClusterStandin.SERVICE))
            if (m_db.equalsIgnoreCase(ClusterStandin.attr(ClusterStandin.SERVICE, s, "database")))
                out.add(s);
        return out;
    }

    public HAService[] getHAServices() throws ConfigurationException, ServiceException {
        List<HAService> out = new ArrayList<>();
        for (String s : serviceNames())
            out.add(HAService.load(s));
        return out.toArray(new HAService[0]);
    }

    public boolean createHAServices(HAService[] services) throws ConfigurationException, ServiceException {
        for (HAService s : services)
            if (!s.save(m_db))
                throw new ServiceException("service " + s.getName() + " already exists");
        return true;
    }

    /** Replaces the registered services of those names. */
    public boolean modifyHAServices(HAService[] services) throws ConfigurationException, ServiceException {
        for (HAService s : services) {
            ClusterStandin.remove(ClusterStandin.SERVICE, s.getName());
            s.save(m_db);
        }
        return true;
    }

    public boolean deleteHAServices() throws ServiceException {
        return deleteHAServices(serviceNames().toArray(new String[0]));
    }

    public boolean deleteHAServices(String[] names) throws ServiceException {
        boolean all = true;
        for (String s : names)
            all &= ClusterStandin.remove(ClusterStandin.SERVICE, s);
        return all;
    }

    /** Starts the services on the nodes where the database runs. */
    public void startHAServices(HAService[] services) throws ServiceException {
        List<String> nodes = ClusterStandin.runningNodes(ClusterStandin.DATABASE, m_db);
        if (nodes.isEmpty())
            throw new ServiceException("database " + m_db + " is not running");
        for (HAService s : services)
            for (String n : nodes)
                ClusterStandin.start(ClusterStandin.SERVICE, s.getName(), n);
    }

    /** Stops the services; true when every one of them was running. */
    public boolean stopHAServices(HAService[] services) throws ServiceException, DatabaseException {
        boolean all = true;
        for (HAService s : services)
            all &= ClusterStandin.stop(ClusterStandin.SERVICE, s.getName(), null);
        return all;
    }

    /** Takes the services off the instances that are only available to them (keeps the preferred ones). */
    public void removeServiceAttractors() throws ServiceException {
        for (String s : serviceNames())
            ClusterStandin.setAttr(ClusterStandin.SERVICE, s, "available", "");
    }
}
