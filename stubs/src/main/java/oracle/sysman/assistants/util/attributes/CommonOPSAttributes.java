// Replacement for an outside library class, written from its callers in this tree.
package oracle.sysman.assistants.util.attributes;

import java.util.ArrayList;
import java.util.List;

import oracle.ops.mgmt.trace.Trace;
import oracle.sysman.assistants.util.ClusterDatabaseUtils;
import oracle.sysman.assistants.util.ClusterUtils;
import oracle.sysman.assistants.util.hasi.HADatabaseUtils;
import standin.ClusterStandin;

/**
 * The cluster side of the shared settings: the nodes and instances of a cluster database, the
 * local ones, the instance being added or deleted, server pools, and the cluster helpers of the
 * database.
 */
public class CommonOPSAttributes
{
    private String m_oracleHome;
    private boolean m_opsDatabase;
    private String[] m_nodeNames = new String[0];
    private String[] m_availableNodeNames = new String[0];
    private String[] m_remoteNodeNames;
    private String[] m_instanceNames;
    private String[] m_serverGroupNames = new String[0];
    private String m_localNodeName;
    private String m_localInstanceName;
    private String m_sidPrefix;
    private String m_modifiedInstanceName;
    private String m_modifiedNodeName;
    private String m_modifiedInstanceNumber;
    private String m_racOneServiceName;
    private String m_oradataDest;
    private int m_cardinality;
    private boolean m_nodeListChanged;
    private Boolean m_sharedOracleHome;
    private ClusterDatabaseUtils m_clustdbUtils;
    private HADatabaseUtils m_hadbUtils;
    private String m_dbUniqueName;

    public CommonOPSAttributes(String oracleHome)
    {
        m_oracleHome = oracleHome;
    }

    public void setOracleHome(String oracleHome)
    {
        m_oracleHome = oracleHome;
        m_sharedOracleHome = null;
    }

    public String getOracleHome()
    {
        return m_oracleHome;
    }

    public void setOPSDatabase(boolean ops)
    {
        m_opsDatabase = ops;
    }

    public boolean isOPSDatabase()
    {
        return m_opsDatabase;
    }

    // ------------------------------------------------------------------ nodes

    public String[] getNodeNames()
    {
        return m_nodeNames;
    }

    public void setNodeNames(String[] nodes)
    {
        m_nodeNames = nodes == null ? new String[0] : nodes.clone();
        m_remoteNodeNames = null;
        m_sharedOracleHome = null;
    }

    public String[] getAvailableNodeNames()
    {
        return m_availableNodeNames;
    }

    public void setAvailableNodeNames(String[] nodes)
    {
        m_availableNodeNames = nodes == null ? new String[0] : nodes.clone();
    }

    /** This machine's node: as set, else the one the cluster names (the host name when it is no cluster). */
    public String getLocalNodeName()
    {
        if (m_localNodeName == null)
            m_localNodeName = ClusterStandin.localNode();
        return m_localNodeName;
    }

    public void setLocalNodeName(String node)
    {
        m_localNodeName = node;
        m_remoteNodeNames = null;
    }

    /** Works out the nodes other than the local one from the node list. */
    public void setRemoteNodeNames()
    {
        List<String> remote = new ArrayList<String>();
        String local = getLocalNodeName();
        boolean localSeen = false;
        for (String n : m_nodeNames)
        {
            if (!localSeen && n.equalsIgnoreCase(local))
                localSeen = true;
            else
                remote.add(n);
        }
        m_remoteNodeNames = remote.toArray(new String[remote.size()]);
    }

    public String[] getRemoteNodeNames()
    {
        if (m_remoteNodeNames == null)
            setRemoteNodeNames();
        return m_remoteNodeNames;
    }

    public boolean isNodeListChanged()
    {
        return m_nodeListChanged;
    }

    public void setNodeListChanged(boolean changed)
    {
        m_nodeListChanged = changed;
    }

    // ------------------------------------------------------------------ instances

    public void setSidPrefix(String prefix)
    {
        m_sidPrefix = prefix;
    }

    public String getSidPrefix()
    {
        return m_sidPrefix;
    }

    /** The instances: as set, else the SID prefix numbered for each node (prefix1, prefix2, ...). */
    public String[] getInstanceNames()
    {
        if (m_instanceNames != null)
            return m_instanceNames;
        if (m_sidPrefix == null)
            return new String[0];
        String[] names = new String[m_nodeNames.length];
        for (int i = 0; i < names.length; i++)
            names[i] = m_sidPrefix + (i + 1);
        return names;
    }

    public void setInstanceNames(String[] names)
    {
        m_instanceNames = names == null ? null : names.clone();
    }

    /** The instance on this node: as set, else the one at the local node's place in the node list. */
    public String getLocalInstanceName()
    {
        if (m_localInstanceName != null)
            return m_localInstanceName;
        String[] inst = getInstanceNames();
        String local = getLocalNodeName();
        for (int i = 0; i < m_nodeNames.length && i < inst.length; i++)
            if (m_nodeNames[i].equalsIgnoreCase(local))
                return inst[i];
        return inst.length > 0 ? inst[0] : m_sidPrefix;
    }

    public void setLocalInstanceName(String name)
    {
        m_localInstanceName = name;
    }

    public String[] getRemoteInstanceNames()
    {
        String local = getLocalInstanceName();
        List<String> remote = new ArrayList<String>();
        for (String i : getInstanceNames())
            if (!i.equalsIgnoreCase(local))
                remote.add(i);
        return remote.toArray(new String[remote.size()]);
    }

    public String getModifiedInstanceName()
    {
        return m_modifiedInstanceName;
    }

    public void setModifiedInstanceName(String name)
    {
        m_modifiedInstanceName = name;
        m_modifiedInstanceNumber = null;
    }

    public String getModifiedNodeName()
    {
        return m_modifiedNodeName;
    }

    public void setModifiedNodeName(String node)
    {
        m_modifiedNodeName = node;
    }

    /**
     * The number (thread) of the instance being added or deleted: as set, else the digits that
     * end its name after the SID prefix, else its place in the instance list, else the next free
     * number.
     */
    public String getModifiedInstanceNumber()
    {
        if (m_modifiedInstanceNumber != null)
            return m_modifiedInstanceNumber;
        if (m_modifiedInstanceName == null)
            return null;
        String name = m_modifiedInstanceName;
        String tail = m_sidPrefix != null && name.toLowerCase().startsWith(m_sidPrefix.toLowerCase())
                      ? name.substring(m_sidPrefix.length()) : name.replaceAll("^.*?(\\d+)$", "$1");
        tail = tail.replaceAll("^_", "");
        if (tail.matches("\\d+"))
            return String.valueOf(Integer.parseInt(tail));
        String[] inst = getInstanceNames();
        for (int i = 0; i < inst.length; i++)
            if (inst[i].equalsIgnoreCase(name))
                return String.valueOf(i + 1);
        return String.valueOf(inst.length + 1);
    }

    public void setModifiedInstanceNumber(String number)
    {
        m_modifiedInstanceNumber = number;
    }

    public String getRACOneServiceName()
    {
        return m_racOneServiceName;
    }

    public void setRACOneServiceName(String name)
    {
        m_racOneServiceName = name;
    }

    public String getOradataDest()
    {
        return m_oradataDest;
    }

    public void setOradataDest(String dest)
    {
        m_oradataDest = dest;
    }

    // ------------------------------------------------------------------ server pools

    public String[] getServerGroupNames()
    {
        return m_serverGroupNames;
    }

    public void setServerGroupNames(String[] names)
    {
        m_serverGroupNames = names == null ? new String[0] : names.clone();
    }

    public int getCardinality()
    {
        return m_cardinality;
    }

    public void setCardinality(int cardinality)
    {
        m_cardinality = cardinality;
    }

    // ------------------------------------------------------------------ cluster helpers

    /** Whether the Oracle home is on storage that all nodes share (as set, else checked). */
    public boolean isSharedOracleHome()
    {
        if (m_sharedOracleHome == null)
        {
            boolean shared = true;
            try
            {
                if (m_oracleHome != null && m_nodeNames.length > 1)
                    shared = ClusterUtils.isShared(m_oracleHome, m_nodeNames);
            }
            catch (Exception e)
            {
                Trace.out("CommonOPSAttributes: cannot tell whether the home is shared: " + e.getMessage());
                shared = false;
            }
            m_sharedOracleHome = Boolean.valueOf(shared);
        }
        return m_sharedOracleHome.booleanValue();
    }

    public void setSharedOracleHome(boolean shared)
    {
        m_sharedOracleHome = Boolean.valueOf(shared);
    }

    public ClusterDatabaseUtils getClustdbUtils()
    {
        return m_clustdbUtils;
    }

    public void setClustdbUtils(ClusterDatabaseUtils utils)
    {
        m_clustdbUtils = utils;
    }

    /** The cluster resource helper of the database last configured here (null before). */
    public HADatabaseUtils getHAdbUtils()
    {
        if (m_hadbUtils == null && m_dbUniqueName != null)
        {
            try
            {
                m_hadbUtils = new HADatabaseUtils(m_dbUniqueName);
            }
            catch (Exception e)
            {
                Trace.out("CommonOPSAttributes: no cluster resource helper for " + m_dbUniqueName + ": " + e.getMessage());
            }
        }
        return m_hadbUtils;
    }

    public void setHAdbUtils(HADatabaseUtils utils)
    {
        m_hadbUtils = utils;
    }

    /** Takes the instances of the configured cluster database from its helper. */
    public void setConfiguredAttributes(ClusterDatabaseUtils utils)
    {
        m_clustdbUtils = utils;
        try
        {
            String[] inst = utils.getInstances();
            if (inst != null)
                m_instanceNames = inst.clone();
        }
        catch (Exception e)
        {
            Trace.out("CommonOPSAttributes: cannot read the instances of the cluster database: " + e.getMessage());
        }
    }

    /** Takes the instances and nodes of the cluster database with the given name from the cluster. */
    public void setConfiguredAttributes(String dbName)
    {
        m_dbUniqueName = dbName;
        try
        {
            m_hadbUtils = new HADatabaseUtils(dbName);
            if (m_clustdbUtils == null)
                m_clustdbUtils = new ClusterDatabaseUtils(dbName);
            String[] inst = m_hadbUtils.getInstances();
            if (inst != null)
            {
                String[] nodes = new String[inst.length];
                for (int i = 0; i < inst.length; i++)
                    nodes[i] = m_hadbUtils.getNode(inst[i]);
                m_instanceNames = inst.clone();
                setNodeNames(nodes);
            }
        }
        catch (Exception e)
        {
            Trace.out("CommonOPSAttributes: cannot read the configuration of " + dbName + ": " + e.getMessage());
        }
    }
}
