// Replacement for an outside library class, written from its callers in this tree.
package oracle.sysman.assistants.util;

import java.io.IOException;
/** Instance entries of a cluster database on its nodes (OratabOPS on Unix, OradimOPS on Windows). */
public interface InstanceEntryManipulatorOPS {
    void addEntry(String sid, boolean useSpfile) throws InstanceAccessException;
    void addEntry(String dbName, String sid, String node) throws InstanceAccessException;
    void addEntry(String dbName, String sid, String node, boolean autoStart) throws InstanceAccessException;
    void removeEntry(String dbName, String sid, String node) throws InstanceAccessException;
    void renameEntry(String dbName, String oldSid, String newSid, String node) throws InstanceAccessException;
    void addSidToRegistry(String node, String sid) throws InstanceAccessException;
    void deleteSidFromRegistry(String node, String sid) throws InstanceAccessException;
    boolean stopSidService(String sid, String node) throws InstanceAccessException;
    void createIFile(String pfile, String sid);
    void createIFile(String pfile, String sid, String node);
    void deleteIFile(String sid, String node) throws IOException, InstanceAccessException;
    String getIFileName(String sid);
    String getPasswordFile(String sid);
}
