/*
 * Queries and changes a cluster database's instances for the component manager, reading every
 * setting (attributes, database handle, cluster utilities, message handler) from it at call time.
 * Reads and local changes go through a session from the database's SQLEngine, and each method that
 * uses one opens and closes it itself. Changes to other instances go over separate thin JDBC
 * connections whose host and port come from getPortNum. setDatabaseInstances stores instance and
 * node names on the shared CommonOPSAttributes, and getPortNum and the listener and service
 * updates read their node and instance lists from that same object. Most readers turn failures
 * into a dialog plus false or null, while the restricted-session and bounce methods let SQLEngine
 * exceptions reach the caller.
 */
package oracle.sysman.assistants.dbma.backend.ha;

import java.io.IOException;
import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;
import java.text.MessageFormat;
import java.util.Enumeration;
import java.util.Hashtable;
import java.util.ResourceBundle;
import java.util.StringTokenizer;
import java.util.Vector;

import oracle.ops.mgmt.cluster.Cluster;
import oracle.ops.mgmt.cluster.ClusterException;
import oracle.ops.mgmt.database.ConfigurationException;
import oracle.ops.mgmt.database.DatabaseException;
import oracle.ops.mgmt.trace.Trace;
import oracle.sysman.assistants.dbma.backend.BackendResource;
import oracle.sysman.assistants.dbma.backend.CompManager;
import oracle.sysman.assistants.dbma.backend.Database;
import oracle.sysman.assistants.util.ClusterDatabaseUtils;
import oracle.sysman.assistants.util.ClusterUtils;
import oracle.sysman.assistants.util.NetAPIException;
import oracle.sysman.assistants.util.NetworkUtils;
import oracle.sysman.assistants.util.NetworkUtilsOPS;
import oracle.sysman.assistants.util.OsUtilsBase;
import oracle.sysman.assistants.util.WaitDialogAlertHelper;
import oracle.sysman.assistants.util.attributes.CommonAttributes;
import oracle.sysman.assistants.util.attributes.CommonOPSAttributes;
import oracle.sysman.assistants.util.attributes.InitParamAttributes;
import oracle.sysman.assistants.util.ha.HAService;
import oracle.sysman.assistants.util.sqlEngine.SQLEngine;
import oracle.sysman.assistants.util.sqlEngine.SQLFatalErrorException;

public class HASQLCommands {
    /**
     * The only state of this class. Every method fetches the common attributes, database, SQL
     * engine, cluster utilities and message handler from it at call time, so changes made to the
     * manager between calls are seen by the next call; nothing is cached here.
     */
    private CompManager m_compManager;

    /**
     * Stores the manager without checking it; every public method starts by reading attributes
     * from it, so a null manager makes the first such call fail.
     */
    public HASQLCommands(CompManager compManager) {
        m_compManager = compManager;
    }

    /**
     * Doubles single quotes so the value can be placed inside a quoted SQL literal.
     */
    private static String escapeSqlLiteral(String value) {
        // Used for every value placed inside quoted SQL in this class: a'b becomes a''b, so the
        // literal ends where intended. A null input comes back as null, and string concatenation
        // then inserts the text null, so a null parameter name makes the query search for the
        // literal name null.
        return (value == null) ? null : value.replace("'", "''");
    }

    /**
     * Determines if the database that's specified using given commmon attributes is a cluster database
     * or a single instance database. For single instance db, the "cluster_database" parameter is
     * expected to be SET to "false"
     *
     * @return boolean indicating wheter the database is a cluster database
     */
    public boolean isClusterDatabase() {
        Trace.out("Checking if the database is a cluster database");

        CommonAttributes commAttr = m_compManager.getCommonAttributes();
        Database database = m_compManager.getDatabase();
        String dbName = commAttr.getDBName();
        String sid = commAttr.getSID();
        String oracleHome = commAttr.getOracleHome();

        // The user is the class-wide SYSDBA constant, not anything the caller passes. The null
        // guard below turns a missing name into an empty one so the connect branch can still
        // choose the role-only login.
        String userName = CommonAttributes.SYSDBA_USER_NAME;
        String userPasswd = commAttr.getPassword(userName);
        String role = "SYSDBA";

        SQLEngine sqlEngine = null;
        boolean bClusterDb = false;

        if (userName == null) {
            userName = "";
            userPasswd = "";
        }

        try {
            sqlEngine = database.getSQLEngine();

            // Three connect forms shared by the read methods: SYS connects with its stored
            // password and the SYSDBA role, an empty name connects with empty credentials plus
            // SYSDBA, and any other name connects without a role.
            if (userName.equalsIgnoreCase("SYS"))
                sqlEngine.connect(userName, userPasswd, role);
            else if (userName.length() == 0)
                sqlEngine.connect("", "", role);
            else
                sqlEngine.connect(userName, userPasswd);

            // cluster_database comes back as a single text value. Only a case-insensitive true
            // makes the result true; a missing row or a null first cell leaves the default false.
            String sql = "select value from v$parameter where name = 'cluster_database';";
            String[] result = sqlEngine.executeQuery(sql);

            if ((result != null) && (result[0] != null)) {
                if (result[0].equalsIgnoreCase("true"))
                    bClusterDb = true;
                else
                    bClusterDb = false;
            }
        } catch (SQLFatalErrorException e) {
            // Failures are shown to the user and swallowed, so a caller cannot tell an error from
            // a non-cluster database: both return false. This first handler calls showMessage
            // directly, while the other handlers go through WaitDialogAlertHelper.
            Trace.out(e);
            m_compManager.getMessageHandler().showMessage(e.getMessage(), 2);
        } catch (InterruptedException e) {
            Trace.out(e);

            WaitDialogAlertHelper waitDlg =
                new WaitDialogAlertHelper(m_compManager.getMessageHandler(), e.getMessage(),
                                          2);
            WaitDialogAlertHelper.displayMessage(waitDlg);
        } catch (IOException e) {
            Trace.out(e);

            WaitDialogAlertHelper waitDlg =
                new WaitDialogAlertHelper(m_compManager.getMessageHandler(), e.getMessage(),
                                          2);
            WaitDialogAlertHelper.displayMessage(waitDlg);
        } finally {
            // done() runs even after a failed connect, so the engine obtained from the database is
            // released on every path. An IOException while closing is ignored so it cannot replace
            // the result.
            if (sqlEngine != null) {
                try {
                    sqlEngine.done();
                } catch (IOException e1) {
                    ;
                }
            }
        }

        return bClusterDb;
    }

    /**
     * Determines if the cluster database is a Oracle OPS database or an Oracle RAC database. An OPS
     * database is recognized by an instance version starting with "8".
     *
     * @return boolean indicating wheter the database is an OPS database
     */
    public boolean isOPSDatabase() {
        Trace.out("Retrieving the list of instances & nodes ");

        CommonAttributes commAttr = m_compManager.getCommonAttributes();
        Database database = m_compManager.getDatabase();
        String dbName = commAttr.getDBName();
        String gDbName = commAttr.getGDBName();

        String userName = CommonAttributes.SYSDBA_USER_NAME;
        String userPasswd = commAttr.getPassword(userName);
        String role = "SYSDBA";

        SQLEngine sqlEngine = null;
        String[] version = null;
        boolean bOPS = false;

        if (userName == null) {
            userName = "";
            userPasswd = "";
        }

        try {
            sqlEngine = database.getSQLEngine();
            Trace.out("Connecting using user: " + userName);

            if (userName.equalsIgnoreCase("SYS"))
                sqlEngine.connect(userName, userPasswd, role);
            else if (userName.length() == 0)
                sqlEngine.connect("", "", role);
            else
                sqlEngine.connect(userName, userPasswd);

            // The first row of v$instance.version decides the answer by its leading character:
            // 8.1.7.0.0 gives true, 9.2.0.1.0 gives false, and 10.2.0.1.0 also gives false because
            // it starts with 1. No rows, or any caught error, leave false.
            version = sqlEngine.executeQuery("select version from v$instance");
            Trace.out("version.length = " + version.length);

            if ((version != null) && (version.length > 0) && (version[0].startsWith("8"))) {
                bOPS = true;
            }
        } catch (SQLFatalErrorException e) {
            Trace.out(e);

            WaitDialogAlertHelper waitDlg =
                new WaitDialogAlertHelper(m_compManager.getMessageHandler(), e.getMessage(),
                                          2);
            WaitDialogAlertHelper.displayMessage(waitDlg);
        } catch (InterruptedException e) {
            Trace.out(e);

            WaitDialogAlertHelper waitDlg =
                new WaitDialogAlertHelper(m_compManager.getMessageHandler(), e.getMessage(),
                                          2);
            WaitDialogAlertHelper.displayMessage(waitDlg);
        } catch (IOException e) {
            Trace.out(e);

            WaitDialogAlertHelper waitDlg =
                new WaitDialogAlertHelper(m_compManager.getMessageHandler(), e.getMessage(),
                                          2);
            WaitDialogAlertHelper.displayMessage(waitDlg);
        } finally {
            if (sqlEngine != null) {
                try {
                    sqlEngine.done();
                } catch (IOException e1) {
                    ;
                }
            }
        }

        return bOPS;
    }

    /**
     * Retrieves the instance and the corresponding node names of the given cluster database and
     * initializes the opsAttr values of CommonAttributes using them
     *
     * @return boolean status whether the set operation was succesful
     */
    public boolean setDatabaseInstances() {
        Trace.out("Setting the database instances of the database");

        CommonAttributes commAttr = m_compManager.getCommonAttributes();
        CommonOPSAttributes opsAttr = commAttr.getOPSAttributes();
        InitParamAttributes initAttr = m_compManager.getInitParamAttributes();

        String dbName = commAttr.getDBName();
        String localSid = commAttr.getSID();
        String localNode = null;
        boolean status = true;

        Hashtable instNode = null;
        // The SPFILE flag from the init-parameter attributes is passed through as the lookup's
        // argument. Either way, a null map means the query failed or found no instances, and this
        // method then returns false without touching opsAttr.
        if (initAttr.useSPFile())
            instNode = getDatabaseInstances(true);
        else
            instNode = getDatabaseInstances(false);

        if (instNode == null) {
            Trace.out("Could not retrieve all the instances of the database");
            status = false;
        } else {
            int nInstance = instNode.size();
            Enumeration instKeys = instNode.keys();

            // Both arrays are sized to the whole map, so pairs skipped below for blank names leave
            // null slots at the end. With three pairs of which one is blank, each array has length
            // 3 and its last entry is null. Slots are filled in Hashtable enumeration order, which
            // need not follow INST_ID order, but instances[k] and nodes[k] always belong together.
            String[] instances = new String[nInstance];
            String[] nodes = new String[nInstance];

            int i = 0;
            String instance, nodeName;

            while (instKeys.hasMoreElements()) {
                Trace.out("Instance<->node pairs discovered");

                instance = (String) instKeys.nextElement();
                nodeName = (String) instNode.get(instance);
                Trace.out("instance=" + instance + " & nodes=" + nodeName);

                // A blank instance or node name is dropped without failing the whole method. i is
                // not advanced, so the next good pair reuses the slot.
                if (instance.trim().length() == 0 || nodeName.trim().length() == 0) {
                    Trace.out("Retrieved wrong instance details");
                    continue;
                } else {
                    instances[i] = instance;
                    nodes[i] = nodeName;

                    // The local node is the node hosting the instance whose name equals the
                    // configured SID exactly, with case counted. If no discovered instance
                    // matches, the local node name is stored as null.
                    if (instances[i].equals(localSid))
                        localNode = nodes[i];

                    i++;
                }
            }

            // The local names are stored before the lists, and setRemoteNodeNames runs last with
            // no arguments. Whatever remote list it builds therefore comes from the values already
            // set on opsAttr above.
            opsAttr.setLocalInstanceName(localSid);
            opsAttr.setLocalNodeName(localNode);

            opsAttr.setInstanceNames(instances);
            opsAttr.setNodeNames(nodes);

            opsAttr.setRemoteNodeNames();

            // True whenever a map came back, even if every pair in it was skipped as blank.
            status = true;
        }

        return status;
    }

    /**
     * Retrieves the instances and the nodes associated with the given cluster database
     *
     * @return Hashtable containing the pairs of instance and node
     */
    private Hashtable getDatabaseInstances(boolean usesSPFile) {
        // Builds an instance-to-node map in two steps. One query lists the instance names from
        // gv$parameter in INST_ID order, then one query per instance reads its host_name from
        // gv$instance. The map is null when the connection or the first query fails or returns no
        // rows. Otherwise it holds only the instances whose host was found.
        Trace.out("Retrieving the list of instances & nodes ");

        CommonAttributes commAttr = m_compManager.getCommonAttributes();
        Database database = m_compManager.getDatabase();
        String dbName = commAttr.getDBName();
        String gDbName = commAttr.getGDBName();

        String userName = CommonAttributes.SYSDBA_USER_NAME;
        String userPasswd = commAttr.getPassword(userName);
        String role = "SYSDBA";

        SQLEngine sqlEngine = null;

        boolean status = false;
        String[] instances = null;
        Hashtable dbInstances = null;

        String sql = null;

        // get the cluster node information first.....
        String[] clusterNodes = null;

        ClusterUtils cUtils = m_compManager.getClusterUtils();

        try {
            // Cluster node names are fetched before connecting. If the cluster layer throws, the
            // list stays null and host names from the database are used as found, with only the
            // domain stripped.
            clusterNodes = cUtils.getNodes();
        } catch (ClusterException ce) {
            Trace.out(ce);
            clusterNodes = null;
        }

        sql = "select value from gv$parameter where name='instance_name' order by INST_ID";

        // Prefix for the per-instance lookup. The quoted instance name, and on Windows extra case
        // variants, are appended inside the loop.
        String nodeSql = "select host_name from gv$instance where instance_name = ";

        if (userName == null) {
            userName = "";
            userPasswd = "";
        }

        try {
            sqlEngine = database.getSQLEngine();
            Trace.out("Connecting using user: " + userName);

            if (userName.equalsIgnoreCase("SYS"))
                sqlEngine.connect(userName, userPasswd, role);
            else if (userName.length() == 0)
                sqlEngine.connect("", "", role);
            else
                sqlEngine.connect(userName, userPasswd);

            instances = sqlEngine.executeQuery(sql);
            Trace.out("instances.length = " + instances.length);

            String instanceName = null;
            String nodeName = null;
            String node = null;
            String[] nodeValue = null;

            if (instances != null && instances.length > 0) {
                // Sized to the number of instance rows. A repeated instance name overwrites its
                // earlier entry, and an instance whose host lookup returns nothing is left out, so
                // the map can be smaller than the row count.
                dbInstances = new Hashtable(instances.length);

                for (int i = 0; i < instances.length; i++) {
                    instanceName = instances[i].trim();
                    Trace.out("Instance Name = " + instanceName);
                    sql = nodeSql + "\'" + instanceName + "\'";

                    // On Windows the lookup also accepts the upper- and lower-case forms of the
                    // name. For instance Rac1 the statement ends in instance_name = 'Rac1' or
                    // instance_name='RAC1' or instance_name='rac1'; on other systems it is the
                    // exact name followed by a semicolon.
                    if (OsUtilsBase.isWindows()) {
                        String instNameUpper = instanceName.toUpperCase();
                        String instNameLower = instanceName.toLowerCase();
                        sql += " or instance_name=\'" + instNameUpper + "\'" +
                            " or instance_name=\'" + instNameLower + "\';";
                    } else {
                        sql += ";";
                    }

                    Trace.out("sql = " + sql);

                    nodeValue = sqlEngine.executeQuery(sql);

                    if (nodeValue != null && nodeValue.length != 0) {
                        nodeName = nodeValue[0].trim();
                        Trace.out("Node name obtained from database = " + nodeName);

                        // The host_name column of gv$instance may hold an FDQN host name;
                        // strip the domain name from it.

                        node = nodeName;

                        // Only a dot after the first character splits the name: node1.dom gives
                        // node1. A name with no dot, or with a leading dot, is kept whole because
                        // dotIndex must be greater than 0.
                        int dotIndex = nodeName.indexOf( '.' );
                        if (dotIndex > 0) {
                            Trace.out("Stripping domain name from FDQN host name");
                            node = nodeName.substring(0, dotIndex);
                        }

                        // get the node name from the cluster layer for consistancy.....
                        if (clusterNodes != null && clusterNodes.length > 0) {
                            // Matching ignores case but the cluster's spelling wins, so a database
                            // value NODE1 becomes node1 when the cluster lists node1. The first
                            // match ends the scan; with no match, the stripped database value is
                            // kept.
                            for (int j = 0; j < clusterNodes.length; j++) {
                                if (clusterNodes[j].equalsIgnoreCase(node)) {
                                    node = clusterNodes[j];
                                    break;
                                }
                            }
                        }
                        // end of retrieving node name with domain name removed.

                        Trace.out("Actual node name used = " + node);
                        Trace.out("Node Name = " + nodeName);
                        // The map stores the short, cluster-spelled node name, not the raw
                        // host_name traced just above.
                        dbInstances.put(instanceName, node);

                    } else {
                        Trace.out("Could not find Node Name");
                    }
                }
            }
        } catch (SQLFatalErrorException e) {
            Trace.out(e);

            WaitDialogAlertHelper waitDlg =
                new WaitDialogAlertHelper(m_compManager.getMessageHandler(), e.getMessage(),
                                          2);
            WaitDialogAlertHelper.displayMessage(waitDlg);
        } catch (InterruptedException e) {
            Trace.out(e);

            WaitDialogAlertHelper waitDlg =
                new WaitDialogAlertHelper(m_compManager.getMessageHandler(), e.getMessage(),
                                          2);
            WaitDialogAlertHelper.displayMessage(waitDlg);
        } catch (IOException e) {
            Trace.out(e);

            WaitDialogAlertHelper waitDlg =
                new WaitDialogAlertHelper(m_compManager.getMessageHandler(), e.getMessage(),
                                          2);
            WaitDialogAlertHelper.displayMessage(waitDlg);
        } finally {
            if (sqlEngine != null) {
                try {
                    sqlEngine.done();
                } catch (IOException e1) {
                    ;
                }
            }
        }

        return dbInstances;
    }

    /**
     * Returns the services in the comma separated list that are neither the global database name
     * nor the database name.
     */

    public String[] getDomainServices(String serviceNames) {
        // Seeds the vector with the global name and then the database name, so tokens equal to
        // either are blocked as duplicates, and then removes both seeds. Example: global name g1,
        // name d1 and input g1,sales,d1,hr,sales build [g1, d1, sales, hr] and return {sales, hr}.
        // Comparisons use String.equals, so case differences and untrimmed spaces such as " hr"
        // produce separate entries.
        Trace.out("Discovering existing Serives for the database");

        CommonAttributes commAttr = m_compManager.getCommonAttributes();

        StringTokenizer tokens = new StringTokenizer(serviceNames, ",");
        String dbService = commAttr.getGDBName();
        String dbName = commAttr.getDBName();

        Vector services = new Vector(0);
        services.addElement(dbService);

        // When the database name equals the global name, only one seed is added. This keeps a
        // single copy of each seed, so one removeElement clears it.
        if (!services.contains(dbName)) {
            services.addElement(dbName);
        }

        String serviceName = null;

        while (tokens.hasMoreTokens()) {
            serviceName = tokens.nextToken();
            Trace.out("serviceName = " + serviceName);

            if (!services.contains(serviceName))
                services.addElement(serviceName);
        }

        // the database's own service names are not domain services
        services.removeElement(dbService);

        // Guarded because, when dbName equals the global name, it has already been removed
        // together with the global name.
        if (services.contains(dbName))
            services.removeElement(dbName);

        String[] domianServices = null;
        // An input holding only the database's own names, or no tokens at all, yields an empty
        // array rather than null, so callers can loop over the result directly.
        if (services.size() != 0) {
            domianServices = new String[services.size()];
            services.copyInto(domianServices);
        } else {
            domianServices = new String[0];
        }

        return domianServices;
    }

    /**
     * Creates an HAService for each of the given services on all instances of the database and
     * registers it with the component manager
     */
    public void createHAServices(String[] domainServices) {
        // Each name in domainServices becomes one HAService built from the database name and the
        // instance list read from opsAttr, then is handed to the manager in input order.
        Trace.out("inside updateHAServices");

        CommonAttributes commonAttr = m_compManager.getCommonAttributes();
        CommonOPSAttributes opsAttr = commonAttr.getOPSAttributes();

        String oracleHome = commonAttr.getOracleHome();
        String dbName = commonAttr.getDBName();
        String gDbName = commonAttr.getGDBName();
        String[] nodes = opsAttr.getNodeNames();
        String[] sids = opsAttr.getInstanceNames();
        boolean isShared = opsAttr.isSharedOracleHome();

        NetworkUtilsOPS netUtilsOPS = null;

        try {
            // If the cluster network helper cannot be created, the method returns before
            // registering any service, so a NetAPIException means this call adds nothing to the
            // manager.
            netUtilsOPS = new NetworkUtilsOPS(nodes, oracleHome, isShared);
        } catch (NetAPIException e) {
            Trace.out("Error creating an obj of NetworkUtilsOPS");
            Trace.out(e);
            return;
        }

        String serviceName;
        int taf = 10;
        String svcRHSValue = null;

        for (int i = 0; i < domainServices.length; i++) {
            Trace.out("serviceName = " + domainServices[i]);

            serviceName = domainServices[i];
            // Every service is built with the same sids array, so each HAService covers all
            // instances known to opsAttr at this point. An empty domainServices registers nothing.
            HAService haService = new HAService(serviceName, dbName, sids);

            m_compManager.addService(haService);
        }
    } // end of createHAServices(String[] domainServices)

    /**
     * Retrieves the value of a system parameter of the specified databas from the database
     * repository
     *
     * @param paramName parameter name that's to be retrieved from the repository
     * @return the trimmed parameter value, or null if it could not be retrieved
     */
    public String getParamValue(String paramName) {
        // Reads the database-wide value from v$parameter through a SQLEngine session. For
        // db_block_size the statement is select value from v$parameter where name =
        // 'db_block_size'; and the trimmed first cell is the result. A blank first cell and any
        // caught error both give null.
        CommonAttributes commAttr = m_compManager.getCommonAttributes();
        Database database = m_compManager.getDatabase();

        String dbName = commAttr.getDBName();
        String userName = CommonAttributes.SYSDBA_USER_NAME;
        String userPasswd = commAttr.getPassword(userName);
        String role = "SYSDBA";

        SQLEngine sqlEngine = null;
        boolean status = false;

        Trace.out("Getting value of " + paramName);
        String paramSQL =
            "select value from v$parameter where name = '" + escapeSqlLiteral(paramName) + "';";
        Trace.out("param Value SQL = " + paramSQL);

        String[] results = null;
        String paramValue = null;

        if (userName == null) {
            userName = "";
            userPasswd = "";
        }

        try {
            sqlEngine = database.getSQLEngine();
            Trace.out("Connecting to SQL engine");

            if (userName.equalsIgnoreCase("SYS"))
                sqlEngine.connect(userName, userPasswd, role);
            else if (userName.length() == 0)
                sqlEngine.connect("", "", role);
            else
                sqlEngine.connect(userName, userPasswd);

            results = sqlEngine.executeQuery(paramSQL);

            if (results != null && !results[0].trim().equals(""))
                paramValue = results[0].trim();

            Trace.out("paramvalue = <" + paramValue + ">");
        } catch (SQLFatalErrorException e) {
            Trace.out(e);
            WaitDialogAlertHelper waitDlg =
                new WaitDialogAlertHelper(m_compManager.getMessageHandler(), e.getMessage(),
                                          2);
            WaitDialogAlertHelper.displayMessage(waitDlg);
        } catch (InterruptedException e) {
            Trace.out(e);
            WaitDialogAlertHelper waitDlg =
                new WaitDialogAlertHelper(m_compManager.getMessageHandler(), e.getMessage(),
                                          2);
            WaitDialogAlertHelper.displayMessage(waitDlg);
        } catch (IOException e) {
            Trace.out(e);
            WaitDialogAlertHelper waitDlg =
                new WaitDialogAlertHelper(m_compManager.getMessageHandler(), e.getMessage(),
                                          2);
            WaitDialogAlertHelper.displayMessage(waitDlg);
        } finally {
            if (sqlEngine != null) {
                try {
                    sqlEngine.done();
                } catch (IOException e1) {
                    ;
                }
            }
        }

        return paramValue;
    }

    /**
     * Retrieves the value of a system parameter of the specified instance from the database
     * repository
     *
     * @param remoteInstance name of the instance whose parameter is to be retrieved
     * @param paramName parameter name that's to be retrieved from the repository
     * @return the trimmed parameter value, or null if it could not be retrieved
     */
    public String getRemoteInstanceParamValue(String remoteInstance, String paramName) {
        CommonAttributes commAttr = m_compManager.getCommonAttributes();
        Database database = m_compManager.getDatabase();

        String dbName = commAttr.getDBName();
        String userName = CommonAttributes.SYSDBA_USER_NAME;
        String userPasswd = commAttr.getPassword(userName);
        String role = "SYSDBA";

        SQLEngine sqlEngine = null;
        boolean status = false;

        Trace.out("Getting value of " + paramName + " for the remote instance:" + remoteInstance);

        // Two queries run on one session. The first maps the instance name to its inst_id in
        // gv$instance, and the second reads the parameter from gv$parameter for that inst_id only.
        // For instance rac2 with inst_id 2 and parameter db_name, the second statement ends in
        // name = 'db_name' and inst_id = 2;
        String instIdSQL =
            "select inst_id from gv$instance where instance_name = '" +
            escapeSqlLiteral(remoteInstance) + "';";
        Trace.out("inst_id SQL = " + instIdSQL);

        // Left open after inst_id = so that the id found by the first query can be appended
        // unquoted, as a number.
        String paramSQL =
            "select value from gv$parameter where name = '" + escapeSqlLiteral(paramName) +
            "' and inst_id = ";
        Trace.out("param Value SQL = " + paramSQL);

        String[] results = null;
        String paramValue = null;

        if (userName == null) {
            userName = "";
            userPasswd = "";
        }

        try {
            sqlEngine = database.getSQLEngine();
            Trace.out("Connecting to SQL engine");

            if (userName.equalsIgnoreCase("SYS"))
                sqlEngine.connect(userName, userPasswd, role);
            else if (userName.length() == 0)
                sqlEngine.connect("", "", role);
            else
                sqlEngine.connect(userName, userPasswd);

            // get the instance id.....
            results = sqlEngine.executeQuery(instIdSQL);

            // An empty inst_id result means gv$instance does not know the instance. The second
            // query is then skipped and null is returned, the same value as for a blank parameter
            // or a caught error.
            if (results != null && !results[0].trim().equals("")) {
                Trace.out("Instance ID = <" + results[0].trim() + ">");
                paramSQL += results[0].trim() + ";";

                Trace.out("Param SQL = " + paramSQL);

                results = sqlEngine.executeQuery(paramSQL);

                if (results != null && !results[0].trim().equals("")) {
                    paramValue = results[0].trim();
                } else {
                    paramValue = null;
                }
            } else {
                // we have couldn't retrieve instance ID
                paramValue = null;
            }

            Trace.out("paramvalue = <" + paramValue + ">");
        } catch (SQLFatalErrorException e) {
            Trace.out(e);
            WaitDialogAlertHelper waitDlg =
                new WaitDialogAlertHelper(m_compManager.getMessageHandler(), e.getMessage(),
                                          2);
            WaitDialogAlertHelper.displayMessage(waitDlg);
        } catch (InterruptedException e) {
            Trace.out(e);
            WaitDialogAlertHelper waitDlg =
                new WaitDialogAlertHelper(m_compManager.getMessageHandler(), e.getMessage(),
                                          2);
            WaitDialogAlertHelper.displayMessage(waitDlg);
        } catch (IOException e) {
            Trace.out(e);
            WaitDialogAlertHelper waitDlg =
                new WaitDialogAlertHelper(m_compManager.getMessageHandler(), e.getMessage(),
                                          2);
            WaitDialogAlertHelper.displayMessage(waitDlg);
        } finally {
            if (sqlEngine != null) {
                try {
                    sqlEngine.done();
                } catch (IOException e1) {
                    ;
                }
            }
        }

        return paramValue;
    }

    /**
     * load database init parameters from the back end.
     *
     * @return true if initparams successfully load, false otherwise.
     */
    public boolean loadDatabaseParams(boolean bOPSDatabase) {

        // Opens a session and hands the live SQLEngine to InitParamAttributes.loadDBParams, which
        // does the reading. This method only owns the connection and turns any of the three caught
        // exceptions into a dialog and false.
        CommonAttributes commAttr = m_compManager.getCommonAttributes();
        String userName = CommonAttributes.SYSDBA_USER_NAME;
        String userPasswd = commAttr.getPassword(userName);
        String role = "SYSDBA";

        Database database = m_compManager.getDatabase();
        SQLEngine sqlEngine = null;
        boolean bLoaded = false;
        InitParamAttributes initAttr = m_compManager.getInitParamAttributes();

        if (userName == null)
            userName = "";

        // Unlike the other readers, this method defaults the password to empty on its own, so a
        // known user name with no stored password still connects, using an empty password.
        if (userPasswd == null)
            userPasswd = "";

        try {
            Trace.out("getting SQLPLUS engine");

            sqlEngine = database.getSQLEngine();
            Trace.out("Connect using User: " + userName);

            if (userName.equalsIgnoreCase("SYS"))
                sqlEngine.connect(userName, userPasswd, role);
            else if (userName.length() == 0)
                sqlEngine.connect("", "", role);
            else
                sqlEngine.connect(userName, userPasswd);

            Trace.out("Loading Initialization parameter values");

            initAttr.loadDBParams(sqlEngine, true);

            // Set only after loadDBParams returns normally. The finally block still closes the
            // session before the result is returned.
            bLoaded = true;

        } catch (SQLFatalErrorException e) {
            Trace.out("Error loading init params");
            Trace.out(e);

            WaitDialogAlertHelper waitDlg =
                new WaitDialogAlertHelper(m_compManager.getMessageHandler(), e.getMessage(),
                                          2);
            WaitDialogAlertHelper.displayMessage(waitDlg);
        } catch (InterruptedException e) {
            Trace.out("Error loading init params");
            Trace.out(e);

            WaitDialogAlertHelper waitDlg =
                new WaitDialogAlertHelper(m_compManager.getMessageHandler(), e.getMessage(),
                                          2);
            WaitDialogAlertHelper.displayMessage(waitDlg);
        } catch (IOException e) {
            Trace.out("Error loading init params");
            Trace.out(e);

            WaitDialogAlertHelper waitDlg =
                new WaitDialogAlertHelper(m_compManager.getMessageHandler(), e.getMessage(),
                                          2);
            WaitDialogAlertHelper.displayMessage(waitDlg);
        } finally {
            if (sqlEngine != null) {
                try {
                    sqlEngine.done();
                } catch (IOException e1) {
                    ;
                }
            }
        }

        return bLoaded;
    }

    /**
     * checks if the current database was created by RAC Guard 1, and lets the user confirm it.
     *
     * @return boolean Value indicating whether the current database was created by racg #1.
     */

    public boolean isRACGuardOne(boolean bWarn) {
        // Probes four tables through one session. The pfs$oraping_config and pfs$oraping_heartbeat
        // pair is checked first, and the oracle_ping_config and oracle_ping_heartbeat pair only
        // when neither of the first two returned rows. Any non-empty result marks a candidate, and
        // the OR assignments only ever raise the flag. The user then confirms or rejects a
        // candidate.
        Trace.out("inside isRACGuardOne()");
        CommonAttributes commAttr = m_compManager.getCommonAttributes();
        String gdbName = commAttr.getGDBName();
        String dbName = commAttr.getDBName();

        String user = CommonAttributes.SYSDBA_USER_NAME;
        String passwd = commAttr.getPassword(user);
        String role = "SYSDBA";

        SQLEngine sqlEngine = null;
        String[] sqlResult = null;
        boolean bRACGOne = false;

        Database database = m_compManager.getDatabase();

        String sql = "select * from pfs$oraping_config;";

        if (user == null) {
            user = "";
            passwd = "";
        }

        try {
            sqlEngine = database.getSQLEngine();
            Trace.out("Connecting using user: " + user);

            if (user.equalsIgnoreCase("SYS"))
                sqlEngine.connect(user, passwd, role);
            else if (user.length() == 0)
                sqlEngine.connect("", "", role);
            else
                sqlEngine.connect(user, passwd);

            // A table that exists but holds no rows counts as absent, since only a non-empty
            // result sets the flag.
            sqlResult = sqlEngine.executeQuery(sql);
            Trace.out("sqlResult.length = " + sqlResult.length);

            if (sqlResult != null && sqlResult.length != 0) {
                Trace.out("database: " + dbName + " has \'pfs$oraping_config\' " +
                          "table created in it");
                bRACGOne = true;
            } else {
                Trace.out("database: " + dbName + " does NOT have " +
                          "\'pfs$oraping_config\' table created in it");
                bRACGOne = false;
            }

            sql = "select * from pfs$oraping_heartbeat";
            sqlResult = sqlEngine.executeQuery(sql);

            if (sqlResult != null && sqlResult.length != 0) {
                Trace.out("database: " + dbName + " has " +
                          "\'pfs$oraping_heartbeat\' table created in it");
                bRACGOne |= true;
            } else {
                Trace.out("database: " + dbName + " does NOT have " +
                          "\'pfs$oraping_heartbeat\' table created in it");
                bRACGOne |= false;
            }

            if (!bRACGOne) {
                // still need to check if the database is racg 1
                // that created the database with different
                // names for thoese table. oracle_ping_config
                // and oracle_ping_heartbeat
                sql = "select * from oracle_ping_config";
                sqlResult = sqlEngine.executeQuery(sql);

                if (sqlResult != null && sqlResult.length != 0) {
                    Trace.out("database: " + dbName + " has " +
                              "\'oracle_ping_config\' table created in it");
                    bRACGOne |= true;
                } else {
                    Trace.out("database: " + dbName + " does NOT have " +
                              "\'oracle_ping_config\' table created in it");
                    bRACGOne |= false;
                }


                sql = "select * from oracle_ping_heartbeat";
                sqlResult = sqlEngine.executeQuery(sql);

                if (sqlResult != null && sqlResult.length != 0) {
                    Trace.out("database: " + dbName + " has " +
                              "\'oracle_ping_heartbeat\' table created in it");
                    bRACGOne |= true;
                } else {
                    Trace.out("database: " + dbName + " does NOT have " +
                              "\'oracle_ping_heartbeat\' table created in it");
                    bRACGOne |= false;
                }
            }
        } catch (SQLFatalErrorException e) {
            // Any of the three caught exceptions resets the flag to false, even if an earlier
            // table had already matched, so the user is then never asked. The dialog appears only
            // when bWarn is set, and it uses level 1, while the other readers in this class use 2.
            Trace.out(e.getMessage());

            if (bWarn) {
                Trace.out(e);

                WaitDialogAlertHelper waitDlg =
                    new WaitDialogAlertHelper(m_compManager.getMessageHandler(), e.getMessage(),
                                              1);
                WaitDialogAlertHelper.displayMessage(waitDlg);
            }

            bRACGOne = false;
        } catch (InterruptedException e) {
            Trace.out(e.getMessage());

            if (bWarn) {
                Trace.out(e);

                WaitDialogAlertHelper waitDlg =
                    new WaitDialogAlertHelper(m_compManager.getMessageHandler(), e.getMessage(),
                                              1);
                WaitDialogAlertHelper.displayMessage(waitDlg);
            }

            bRACGOne = false;
        } catch (IOException e) {
            Trace.out(e.getMessage());

            if (bWarn) {
                Trace.out(e);

                WaitDialogAlertHelper waitDlg =
                    new WaitDialogAlertHelper(m_compManager.getMessageHandler(), e.getMessage(),
                                              1);
                WaitDialogAlertHelper.displayMessage(waitDlg);
            }

            bRACGOne = false;
        } finally {
            if (sqlEngine != null) {
                try {
                    sqlEngine.done();
                } catch (IOException e1) {
                    ;
                }
            }
        }

        // Only a detected candidate reaches the confirmation dialog. The message is
        // CHECK_IF_RACG1_DB formatted with the global database name, and the method returns true
        // only when the dialog result equals 4. Every other answer, and the path with no
        // candidate, returns false.
        if (bRACGOne) {
            ResourceBundle msgBundle =
                BackendResource.getBackendResource().getMessageResource();

            Object[] args = new String[1];
            args[0] = gdbName;

            String msg = MessageFormat.format(msgBundle.getString("CHECK_IF_RACG1_DB"), args);
            WaitDialogAlertHelper waitDlg =
                new WaitDialogAlertHelper(m_compManager.getMessageHandler(), msg, 1,
                                          3, 5);
            WaitDialogAlertHelper.displayMessage(waitDlg, 1);

            if (waitDlg.getResultValue() == 4) {
                Trace.out("User acknowledged the database is RAC Guard");
                return true;
            }

            Trace.out("User acknowledged the database is not RAC Guard");
            return false;
        }

        return false;
    }

    /**
     * Enables restricted session on the local instance using SQL*Plus
     *
     * @param instance name of the instance that is being restricted
     */
    public boolean enableRestrictUsingSQLPLUS(String instance) throws
    SQLFatalErrorException, InterruptedException, IOException {
        // Connects with the SYSDBA role for SYS and without a role otherwise, and catches nothing
        // around the SQL. Connect or execute failures therefore reach the caller, and true is
        // returned only after the statement has run. The session is still closed in finally, and
        // any exception from done() is ignored.
        Trace.out("Enabling restricted access to local instance: " + instance);
        CommonAttributes commAttr = m_compManager.getCommonAttributes();
        Database database = m_compManager.getDatabase();
        String dbName = commAttr.getDBName();

        String user = CommonAttributes.SYSDBA_USER_NAME;
        String passwd = commAttr.getPassword(user);
        String role = "SYSDBA";

        SQLEngine sqlEngine = null;

        try {
            sqlEngine = database.getSQLEngine();
            Trace.out("Connecting using user: " + user);

            if (user.equalsIgnoreCase("SYS"))
                sqlEngine.connect(user, passwd, role);
            else
                sqlEngine.connect(user, passwd);

            String sql = "alter system enable restricted session;";
            sqlEngine.executeSql(sql);

            Trace.out("Instance " + instance + " now has restricted access");
        } finally {
            if (sqlEngine != null) {
                try {
                    sqlEngine.done();
                } catch (Exception e) {
                    ;
                }
            }
        }

        return true;
    }

    /**
     * Enables restricted session on a remote instance using the JDBC thin driver
     *
     * @param instName name of the instance that is being restricted
     */
    public boolean enableRestrictUsingJDBC(String instName) throws ClassNotFoundException,
        java.sql.SQLException {

        // Reaches the named instance directly over a thin JDBC connection built from the host and
        // port that getPortNum resolves for it. For example, host node2-vip and port 1521 for
        // instance rac2 give jdbc:oracle:thin:@node2-vip:1521:rac2. Driver loading, connection and
        // statement errors all reach the caller; when none occur, the result is true.
        Trace.out("Enable restricted access to remote instance:" + instName);
        CommonAttributes commAttr = m_compManager.getCommonAttributes();
        String dbName = commAttr.getDBName();
        Database database = m_compManager.getDatabase();

        String user = CommonAttributes.SYSDBA_USER_NAME;
        String passwd = commAttr.getPassword(user);
        String role = "SYSDBA";

        SQLEngine sqlEngine = null;

        String[] netParams = getPortNum(instName);

        Trace.out("Loading oracle.jdbc.driver.OracleDriver");
        // Loading the driver class by name registers it with DriverManager, so getConnection below
        // can serve the thin URL.
        Class.forName("oracle.jdbc.driver.OracleDriver");

        String jdbcUrl =
            "jdbc:oracle:thin:@" + netParams[0] + ":" + netParams[1] + ":" + instName;
        Trace.out("jdbcUrl = " + jdbcUrl);
        Connection conn = null;
        Statement stmt = null;

        try {
            Trace.out("opening a connection to instance : " + instName);
            conn = DriverManager.getConnection(jdbcUrl, user, passwd);
            Trace.out("Connected to database instance: " + instName);

            stmt = conn.createStatement();
            Trace.out("stmt = " + stmt);

            String sql = "alter system enable restricted session";

            stmt.execute(sql);

            Trace.out("Instance " + instName + " now has restricted access");
        } finally {
            // The statement is closed before the connection. An SQLException from closing is
            // ignored, so it cannot replace an exception already thrown by the body.
            try {
                if (stmt != null)
                    stmt.close();

                if (conn != null)
                    conn.close();
            } catch (SQLException e) {
                ;
            }
        }

        return true;
    }


    /**
     * Counterpart of enableRestrictUsingSQLPLUS for the local instance, with the same connect rule
     * and the same propagation of errors; the instance argument appears only in trace output.
     */
    public boolean disableRestrictUsingSQLPLUS(String instance) throws
    SQLFatalErrorException, InterruptedException, IOException {
        Trace.out("Disabling restricted access to local instance:" + instance);
        CommonAttributes commAttr = m_compManager.getCommonAttributes();
        Database database = m_compManager.getDatabase();
        String dbName = commAttr.getDBName();

        String user = CommonAttributes.SYSDBA_USER_NAME;
        String passwd = commAttr.getPassword(user);
        String role = "SYSDBA";

        SQLEngine sqlEngine = null;

        try {
            sqlEngine = database.getSQLEngine();
            Trace.out("Connecting using user: " + user);

            if (user.equalsIgnoreCase("SYS"))
                sqlEngine.connect(user, passwd, role);
            else
                sqlEngine.connect(user, passwd);

            String sql = "alter system disable restricted session;";
            sqlEngine.executeSql(sql);

            Trace.out("Instance " + instance + " now has access to all");
        } finally {
            if (sqlEngine != null) {
                try {
                    sqlEngine.done();
                } catch (Exception e) {
                    ;
                }
            }
        }

        return true;
    }

    /**
     * Unlike the enable variant, SQL errors are not thrown. A failed connection or a failed
     * statement is reported through the RECYCLE_USING_SQLPLUS message with the error text,
     * instance name and SQL, and true is still returned. Only a missing driver class escapes as an
     * exception.
     */
    public boolean disableRestrictUsingJDBC(String instName) throws
        java.lang.ClassNotFoundException, java.sql.SQLException {

        Trace.out("Disable restricted access to remote instance:" + instName);
        CommonAttributes commAttr = m_compManager.getCommonAttributes();
        Database database = m_compManager.getDatabase();

        String dbName = commAttr.getDBName();

        String user = CommonAttributes.SYSDBA_USER_NAME;
        String passwd = commAttr.getPassword(user);
        String role = "SYSDBA";

        SQLEngine sqlEngine = null;

        String[] netParams = getPortNum(instName);

        ResourceBundle msgBundle =
            BackendResource.getBackendResource().getMessageResource();

        Class.forName("oracle.jdbc.driver.OracleDriver");

        String jdbcUrl =
            "jdbc:oracle:thin:@" + netParams[0] + ":" + netParams[1] + ":" + instName;

        Trace.out("jdbcUrl = " + jdbcUrl);
        Connection conn = null;
        Statement stmt = null;

        // Built before connecting so that either failure message below can show the same SQL text
        // to the user.
        String sql = "alter system disable restricted session";

        try {
            Trace.out("opening a connection to instance : " + instName);
            conn = DriverManager.getConnection(jdbcUrl, user, passwd);
            Trace.out("Connected to database instance: " + instName);
        } catch (java.sql.SQLException e) {
            Trace.out("Error connecting to instance: " + instName);
            Trace.out(e);

            String[] args = new String[3];
            args[0] = e.getMessage();
            args[1] = instName;
            args[2] = sql;


            m_compManager.getMessageHandler().showMessage(MessageFormat.format(msgBundle.
                getString("RECYCLE_USING_SQLPLUS"), (Object[]) args), 1);

            // Returns early because there is no connection to run the statement on, and nothing
            // needs closing on this path.
            return true;
        }

        try {
            stmt = conn.createStatement();
            Trace.out("stmt = " + stmt);
            stmt.execute(sql);
            Trace.out("Instance " + instName + " now has restricted access");

        } catch (java.sql.SQLException e) {
            Trace.out("Error disabling restricted access to instance:" + instName);
            Trace.out(e);

            String[] args = new String[3];
            args[0] = e.getMessage();
            args[1] = instName;
            args[2] = sql;

            m_compManager.getMessageHandler().showMessage(MessageFormat.format(msgBundle.
                getString("RECYCLE_USING_SQLPLUS"), (Object[]) args), 1);
        } finally {
            try {
                if (stmt != null)
                    stmt.close();

                if (conn != null)
                    conn.close();
            } catch (SQLException e) {
                ;
            }
        }

        return true;
    }

    /**
     * Retrieves the Host Name & PORT number for JDBC thin driver connection for the given instance
     *
     * @param String instance for which the Host Name & PORT num are to be retrieved
     */
    public String[] getPortNum(String instance) {
        // Resolves host and port in three stages: the instance's node from the cluster database
        // configuration, that node's host name from the cluster layer, then HOST and PORT from the
        // local listener address of the instance's first HA listener on that node. The listener
        // values win. The node host name with port 1521 is the fallback when the address is null
        // or the network lookup throws. Errors in the first two stages are shown to the user but
        // do not stop the method.
        Trace.out("Getting port number for JDBC connection ");

        CommonAttributes commAttr = m_compManager.getCommonAttributes();
        CommonOPSAttributes opsAttr = commAttr.getOPSAttributes();
        ClusterDatabaseUtils cdbUtils = opsAttr.getClustdbUtils();

        String oracleHome = commAttr.getOracleHome();
        boolean isShared = opsAttr.isSharedOracleHome();
        String dbName = commAttr.getDBName();
        String[] nodes = opsAttr.getNodeNames();

        String instNode = null;
        String hostName = null;

        NetworkUtilsOPS networkUtils = null;

        // Index 0 holds the host and index 1 the port, both as strings, which callers splice
        // straight into host:port:sid thin URLs.
        String[] netValues = new String[2];
        String[] haListeners = null;

        try {
            instNode = cdbUtils.getNode(instance);
        } catch (ConfigurationException e) {
            Trace.out("Error getting the node name for the instance:" + instance);
            Trace.out(e);
            m_compManager.getMessageHandler().showMessage(e.getMessage(), 2);
        }

        Trace.out("instNode = " + instNode);
        try {
            hostName = Cluster.getHostName(instNode);
        } catch (ClusterException e) {
            Trace.out("Error getting the host name for node: " + instNode);
            Trace.out(e);
            m_compManager.getMessageHandler().showMessage(e.getMessage(), 2);
        }

        try {
            networkUtils = new NetworkUtilsOPS(nodes, oracleHome, isShared);
            haListeners = networkUtils.getListeners(instance, instNode);
            Trace.out("haListeners[0] = " + haListeners[0]);

            // get HOST= & PORT= for the local listener for ha listener(s)
            // for the specified db_instance (on the specified node)

            String address = networkUtils.getLocalListenerAddress(haListeners[0], instNode);
            Trace.out("Local Listener address = " + address);

            int paramNameIndex;
            int paramValIndex;
            int paramValEndIndex;

            // The address is parsed by position. For
            // (ADDRESS=(PROTOCOL=TCP)(HOST=node2-vip)(PORT=1522)), the text between the '=' after
            // HOST and the next ')' gives node2-vip, and the same steps after PORT give 1522. The
            // keyword search is case-sensitive and takes the first occurrence.
            if (address != null) {
                paramNameIndex = address.indexOf("HOST");
                paramValIndex = address.indexOf('=', paramNameIndex);
                paramValEndIndex = address.indexOf(')', paramValIndex);
                String netHostName =
                    address.substring(paramValIndex + 1, paramValEndIndex);
                netValues[0] = netHostName.trim();

                paramNameIndex = address.indexOf("PORT");
                paramValIndex = address.indexOf('=', paramNameIndex);
                paramValEndIndex = address.indexOf(')', paramValIndex);
                String portNum = address.substring(paramValIndex + 1, paramValEndIndex);
                netValues[1] = portNum.trim();
            } else {
                // With no local listener address, the host name from the cluster layer is used; it
                // is null if that lookup failed above.
                Trace.out("Setting tyhe default HOSTNAME & PORTNUM");
                netValues[0] = hostName;
                netValues[1] = "1521";
            }
        } catch (NetAPIException e) {
            Trace.out("Error getting postNumber for Instance connection");
            Trace.out(e);

            netValues[0] = hostName;
            netValues[1] = "1521";
        }

        Trace.out("Host Name   = " + netValues[0]);
        Trace.out("PORT number = " + netValues[1]);

        return netValues;
    }


    /**
     * Bounces the LOCAL_LISTENER parameter in the local instance and in remote instances if they
     * are running
     *
     * @return boolean status of the recycling operation
     */
    public boolean updateLOCAL_LISTENER() throws
        SQLFatalErrorException, InterruptedException, IOException {
        // The local instance is changed through the SQLEngine session and each remote instance
        // through its own JDBC connection, and only instances that isRunning reports as up are
        // touched. remoteInsts and remoteNodes are read as parallel arrays, so entry i of each
        // must describe the same instance.
        CommonAttributes commAttr = m_compManager.getCommonAttributes();
        CommonOPSAttributes opsAttr = commAttr.getOPSAttributes();
        ClusterDatabaseUtils cdbUtils = opsAttr.getClustdbUtils();
        String dbName = commAttr.getDBName();

        String localSid = opsAttr.getLocalInstanceName();

        String[] remoteNodes = opsAttr.getRemoteNodeNames();
        String[] remoteInsts = opsAttr.getRemoteInstanceNames();

        Trace.out("Bounce LOCAL_LISTENER parameter");


        // bounce local listener...
        String localLsnr = "local_listener";
        // The value is derived from each instance's SID, so the local instance and every remote
        // instance get their own listener entry name; for this reason it is recomputed inside the
        // loop.
        String localLsnrvalue = NetworkUtils.getLocalListenerEntryName(localSid);
        String sid = "";
        String node = "";
        boolean bStatus = false;

        try {
            if (cdbUtils.isRunning(localSid)) {
                Trace.out("Bouncing LOCAL_LISTENER init parameter");
                bStatus = bounceSystemParameter(localLsnr, localLsnrvalue);
            }

            for (int i = 0; i < remoteInsts.length; i++) {
                sid = remoteInsts[i];
                node = remoteNodes[i];
                localLsnrvalue = NetworkUtils.getLocalListenerEntryName(sid);

                Trace.out("Bounce " + localLsnr + " for sid = " + sid + " on node = " +
                          node);

                if (cdbUtils.isRunning(sid)) {

                    Trace.out("Instance:" + sid + " is running. " +
                              "Hence updating LOCAL_LISTENER init parameter");

                    bStatus =
                        jdbcUpdateSystemParameter(sid, node, localLsnr, localLsnrvalue);
                }
            }
            // After the loop the status is true unless a DatabaseException occurs. Remote failures
            // are reported to the user inside jdbcUpdateSystemParameter, not through this value.
            bStatus = true;

        } catch (DatabaseException e) {
            // A DatabaseException from any isRunning check ends the whole update at that point, so
            // instances later in the list are left unchanged. SQL errors from the local bounce are
            // not caught here and reach the caller.
            Trace.out("Error checking the status of instannce");
            Trace.out(e);
            m_compManager.getMessageHandler().showMessage(e.getMessage(), 1);
            bStatus = false;
        }

        return bStatus;

    }

    /**
     * Bounces the REMOTE_LISTENER parameter in the local instance and in remote instances if they
     * are running
     *
     * @return boolean status of the recycling operation
     */
    public boolean updateREMOTE_LISTENER() throws
        SQLFatalErrorException, InterruptedException, IOException {
        CommonAttributes commAttr = m_compManager.getCommonAttributes();
        CommonOPSAttributes opsAttr = commAttr.getOPSAttributes();
        ClusterDatabaseUtils cdbUtils = opsAttr.getClustdbUtils();
        String dbName = commAttr.getDBName();

        String localSid = opsAttr.getLocalInstanceName();

        String[] remoteNodes = opsAttr.getRemoteNodeNames();
        String[] remoteInsts = opsAttr.getRemoteInstanceNames();

        Trace.out("Bounce REMOTE_LISTENER parameter");

        // bounce remote listener...
        String remoteLsnr = "remote_listener";
        // One value is shared by every instance and is built from the trimmed database name: db1
        // with trailing spaces gives LISTENERS_db1.
        String remoteLsnrValue = "LISTENERS_" + dbName.trim();

        boolean bStatus = false;
        String sid = "";
        String node = "";

        try {
            if (cdbUtils.isRunning(localSid)) {
                Trace.out("Bouncing REMOTE_LISTENER init parameter");
                bStatus = bounceSystemParameter(remoteLsnr, remoteLsnrValue);
            }

            for (int i = 0; i < remoteInsts.length; i++) {
                sid = remoteInsts[i];
                node = remoteNodes[i];

                Trace.out("Bounce " + remoteLsnr + " for sid = " + sid + " on node = " +
                          node);

                if (cdbUtils.isRunning(sid)) {

                    Trace.out("Instance:" + sid + " is running. " +
                              "Hence updating REMOTE1_LISTENER init parameter");

                    bStatus = jdbcUpdateSystemParameter(sid, node, remoteLsnr,
                                                        remoteLsnrValue);
                }
            }

            // Same rule as the local-listener update: true unless isRunning throws, whatever each
            // remote update did.
            bStatus = true;
        } catch (DatabaseException e) {
            Trace.out("Error checking the status of instannce");
            Trace.out(e);
            m_compManager.getMessageHandler().showMessage(e.getMessage(), 1);
            bStatus = false;
        }

        return bStatus;
    }

    /**
     * Bounces the SERVICE_NAMES parameter in the local instance and in remote instances if they are
     * running
     *
     * @return boolean status of the recycling operation
     */
    public boolean updateSERVICE_NAMES() throws SQLFatalErrorException,
        InterruptedException,
        IOException {
        CommonAttributes commAttr = m_compManager.getCommonAttributes();
        CommonOPSAttributes opsAttr = commAttr.getOPSAttributes();
        ClusterDatabaseUtils cdbUtils = opsAttr.getClustdbUtils();
        String dbName = commAttr.getDBName();
        String gdbName = commAttr.getGDBName();

        String localSid = opsAttr.getLocalInstanceName();

        String[] remoteNodes = opsAttr.getRemoteNodeNames();
        String[] remoteInsts = opsAttr.getRemoteInstanceNames();

        Trace.out("Bounce SERVICE_NAMES parameter");

        // bounce local service_names...
        String serviceName = "service_names";
        // Every running instance gets the global database name as its service_names value,
        // replacing the value it held, as in ALTER SYSTEM SET service_names='g1'.
        String ServiceValue = gdbName;

        boolean bStatus = false;
        String node = "";
        String sid = "";

        try {
            if (cdbUtils.isRunning(localSid)) {
                Trace.out("Bouncing LOCAL_LISTENER init parameter");
                bStatus = bounceSystemParameter(serviceName, ServiceValue);
            }

            for (int i = 0; i < remoteInsts.length; i++) {
                sid = remoteInsts[i];
                node = remoteNodes[i];

                Trace.out("Bounce " + serviceName + " for sid = " + sid + " on node = " +
                          node);

                if (cdbUtils.isRunning(sid)) {

                    Trace.out("Instance:" + sid + " is running. " +
                              "Hence updating SERVICE_NAMES init parameter");

                    bStatus = jdbcUpdateSystemParameter(sid, node, serviceName, ServiceValue);
                }
            }

            bStatus = true;
        } catch (DatabaseException e) {
            Trace.out("Error checking the status of instannce");
            Trace.out(e);
            m_compManager.getMessageHandler().showMessage(e.getMessage(), 1);
            bStatus = false;
        }

        return bStatus;
    }

    /**
     * Updates the specified system parameter to the specified value for the databases specified by
     * the compManager.
     *
     * @param paramName String holding the name of the initialization parameter that's to be updated
     * @param paramValue String holding the value to which the initialization parameter is to be
     *        updated
     * @return boolean status of performing the set operation on the system parameter
     */
    private boolean bounceSystemParameter(String paramName, String paramValue) throws
        SQLFatalErrorException, InterruptedException, java.io.IOException {
        // Runs one ALTER SYSTEM SET on a SQLEngine session. Only the value is escaped and quoted;
        // the parameter name is inserted as given, and the callers in this class pass fixed names.
        // Errors are traced and rethrown unchanged, so the method either returns true or throws.
        Trace.out("Next bounce parameter " + paramName);

        CommonAttributes comnAtr = m_compManager.getCommonAttributes();
        Database database = m_compManager.getDatabase();
        String dbName = comnAtr.getDBName();

        String userName = CommonAttributes.SYSDBA_USER_NAME;
        String userPasswd = comnAtr.getPassword(userName);
        String role = "SYSDBA";

        SQLEngine sqlEngine = null;
        boolean status = true;

        try {
            sqlEngine = database.getSQLEngine();

            Trace.out("Connecting using user: " + userName);
            if (userName.equalsIgnoreCase("SYS"))
                sqlEngine.connect(userName, userPasswd, role);
            else
                sqlEngine.connect(userName, userPasswd);

            // Name remote_listener and value LISTENERS_db1 give ALTER SYSTEM SET
            // remote_listener='LISTENERS_db1'.
            String sql = "ALTER SYSTEM SET " + paramName + "=" + "\'" +
                escapeSqlLiteral(paramValue) + "\'";
            Trace.out("SQL = " + sql);

            sqlEngine.executeSql(sql);
        } catch (SQLFatalErrorException e) {
            Trace.out("Error updating " + paramName);
            Trace.out(e);
            throw e;
        } catch (InterruptedException e) {
            Trace.out("Error updating " + paramName);
            Trace.out(e);
            throw e;
        } catch (IOException e) {
            Trace.out("Error updating " + paramName);
            Trace.out(e);
            throw e;
        } finally {
            if (sqlEngine != null) {
                try {
                    sqlEngine.done();
                } catch (Exception e) {
                    ;
                }
            }
        }

        return true;
    }


    /**
     * Updates the specified system parameter to the specified value for the databases specified by
     * the compManager using JDBC thin driver.
     *
     * @param paramName String holding the name of the initialization parameter that's to be updated
     * @param paramValue String holding the value to which the initialization parameter is to be
     *        updated
     * @return boolean status of performing the set operation on the system parameter
     */
    private boolean jdbcUpdateSystemParameter(String sid, String node, String paramName,
                                              String paramValue) {
        // Updates one remote instance over JDBC, first through the host from getPortNum and, if
        // that connection fails, through the node's host name from the cluster layer on the same
        // port. Every path returns true. Driver, connection and SQL failures are shown to the user
        // through RECYCLE_USING_SQLPLUS with the error, SID and SQL text, so the caller's status
        // never reflects them.
        Trace.out("Bounce parameter " + paramName + " usng jdbc thin driver");

        CommonAttributes comnAtr = m_compManager.getCommonAttributes();
        String dbName = comnAtr.getDBName();

        String userName = CommonAttributes.SYSDBA_USER_NAME;
        String userPasswd = comnAtr.getPassword(userName);
        String role = "SYSDBA";

        String hostName = null;
        String netHostName = "";
        String portNum = "";

        String[] netParams = getPortNum(sid);

        ResourceBundle msgBundle =
            BackendResource.getBackendResource().getMessageResource();

        netHostName = netParams[0];
        portNum = netParams[1];

        Trace.out("Host Name     = " + hostName);
        Trace.out("Net Host Name = " + netHostName);
        Trace.out("PORT number   = " + portNum);

        String jdbcUrl = "jdbc:oracle:thin:@" + netHostName + ":" + portNum + ":" + sid;
        String sql = "ALTER SYSTEM SET " + paramName + "=" + "\'" +
            escapeSqlLiteral(paramValue) + "\'";
        Trace.out("jdbcUrl = " + jdbcUrl);

        boolean status = true;
        boolean bTryHostIP = false;
        Connection conn = null;
        Statement stmt = null;
        ResultSet result = null;
        String errMesg = null;

        try {
            Class.forName("oracle.jdbc.driver.OracleDriver");
        } catch (ClassNotFoundException e) {
            Trace.out("Error loading Oracle JDBC Driver");
            Trace.out(e);

            String[] args = new String[3];
            args[0] = e.getMessage();
            args[1] = sid;
            args[2] = sql;

            m_compManager.getMessageHandler().showMessage(MessageFormat.format(msgBundle.
                getString("RECYCLE_USING_SQLPLUS"), (Object[]) args), 1);

            // Returns before any connection attempt, reporting the class-loading error together
            // with the SQL that was not run.
            return true;
        }

        try {
            Trace.out("opening a connection to instance : " + sid + " using " +
                      " host = " + netHostName);
            conn = DriverManager.getConnection(jdbcUrl, userName, userPasswd);
            bTryHostIP = false;
        } catch (java.sql.SQLException e) {
            Trace.out("Error getting connectio to Sid: " + sid);
            Trace.out(e);

            // hostName is still null here, so this test is false for any non-null netHostName, and
            // a failed first attempt moves on to the static host retry.
            if (netHostName.equals(hostName)) {
                String[] args = new String[3];
                args[0] = e.getMessage();
                args[1] = sid;
                args[2] = sql;

                m_compManager.getMessageHandler().showMessage(MessageFormat.format(msgBundle.
                    getString("RECYCLE_USING_SQLPLUS"), (Object[]) args), 1);

                return true;
            }

            // The first error is kept so it can be shown if the cluster layer gives no host name
            // for the retry.
            errMesg = e.getMessage();
            bTryHostIP = true;
        }

        if (bTryHostIP) {
            Trace.out("Failed to get connection to Sid '" + sid +
                      "' using VIP. Trying to connect using static host IP Addr");

            Trace.out("Connecting using static host IP may take long time");

            try {
                // Example: a first attempt on node2-vip fails and the cluster layer returns node2
                // for the node, so the retry URL becomes jdbc:oracle:thin:@node2:1521:rac2, with
                // the port from getPortNum unchanged.
                hostName = Cluster.getHostName(node);
            } catch (ClusterException e) {
                Trace.out("Error getting host name for the node: " + node);
                Trace.out(e);
            }

            // A null or empty host name leaves nothing to retry with, so the saved first error is
            // reported instead of a new one.
            if (hostName != null && hostName.length() != 0) {
                jdbcUrl = "jdbc:oracle:thin:@" + hostName + ":" + portNum + ":" + sid;

                try {
                    Trace.out("opening a connection to instance : " + sid + " using host = " +
                              hostName);
                    conn = DriverManager.getConnection(jdbcUrl, userName, userPasswd);
                } catch (java.sql.SQLException e) {
                    Trace.out("Error getting connectio to Sid: " + sid);
                    Trace.out(e);

                    String[] args = new String[3];
                    args[0] = e.getMessage();
                    args[1] = sid;
                    args[2] = sql;

                    m_compManager.getMessageHandler().showMessage(MessageFormat.format(msgBundle.
                        getString("RECYCLE_USING_SQLPLUS"), (Object[]) args), 1);

                    return true;
                }
            } else {
                String[] args = new String[3];
                args[0] = errMesg;
                args[1] = sid;
                args[2] = sql;

                m_compManager.getMessageHandler().showMessage(MessageFormat.format(msgBundle.
                    getString("RECYCLE_USING_SQLPLUS"), (Object[]) args), 1);

                return true;
            }
        }

        // Reached only with an open connection, because every failed connection path above has
        // already returned.
        Trace.out("Connection to Sid: " + sid + " is successful");

        try {
            Trace.out("Connect to database instance: " + sid);

            stmt = conn.createStatement();
            Trace.out(sql);
            stmt.execute(sql);

            Trace.out("JDBC successfully updated the parameter");
        } catch (java.sql.SQLException e) {
            Trace.out("Error updating " + paramName + " for instance: " + sid);
            Trace.out(e);
            String[] args = new String[3];
            args[0] = e.getMessage();
            args[1] = sid;
            args[2] = sql;

            m_compManager.getMessageHandler().showMessage(MessageFormat.format(msgBundle.
                getString("RECYCLE_USING_SQLPLUS"), (Object[]) args), 1);
        } finally {
            // Closes the statement before the connection. Close errors are ignored, so the method
            // still returns true.
            try {
                if (stmt != null)
                    stmt.close();

                if (conn != null)
                    conn.close();
            } catch (SQLException e) {
                ;
            }
        }

        return true;
    }
}
