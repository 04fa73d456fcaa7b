// Replacement for an outside library class, written from its callers in this tree.
package oracle.cluster.database;

import java.util.List;
import java.util.Map;

/** Optional settings handed with a database registration. */
public class DatabaseOptionalArgs
{
    private String m_spfile, m_dbName, m_dbDomain, m_instanceName;
    private List m_diskGroups, m_acfsPaths;
    private Map m_instanceNodeMap;

    public void setSPFile(String spfile) throws DatabaseException { m_spfile = spfile; }
    public String getSPFile() { return m_spfile; }
    public void setDBName(String name) throws DatabaseException { m_dbName = name; }
    public String getDBName() { return m_dbName; }
    public void setDBDomain(String domain) throws DatabaseException { m_dbDomain = domain; }
    public String getDBDomain() { return m_dbDomain; }
    public void setInstanceName(String name) throws DatabaseException { m_instanceName = name; }
    public String getInstanceName() { return m_instanceName; }
    public void setDiskGroupList(List diskGroups) throws DatabaseException { m_diskGroups = diskGroups; }
    public List getDiskGroupList() { return m_diskGroups; }
    public void setACFSPaths(List paths) throws DatabaseException { m_acfsPaths = paths; }
    public List getACFSPaths() { return m_acfsPaths; }
    /** Instance name to node name. */
    public void setInstanceNodeMap(Map map) throws DatabaseException { m_instanceNodeMap = map; }
    public Map getInstanceNodeMap() { return m_instanceNodeMap; }
}
