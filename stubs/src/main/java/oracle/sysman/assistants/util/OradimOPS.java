// Replacement for an outside library class, written from its callers in this tree.
package oracle.sysman.assistants.util;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Instance services of a cluster database on Windows nodes, through oradim. The nodes of the
 * stand-in cluster are this machine, so commands run here. Runs on Linux never create this class.
 */
public class OradimOPS extends Oradim implements InstanceEntryManipulatorOPS {
    private final boolean m_shared;

    public OradimOPS(String oracleHome, boolean sharedHome) {
        super(oracleHome);
        m_shared = sharedHome;
    }

    public void addEntry(String dbName, String sid, String node) throws InstanceAccessException {
        addEntry(dbName, sid, node, true);
    }

    public void addEntry(String dbName, String sid, String node, boolean autoStart) throws InstanceAccessException {
        run(newCommand(sid == null ? dbName : sid, false, autoStart, null, null));
    }

    public void removeEntry(String dbName, String sid, String node) throws InstanceAccessException {
        removeEntry(sid == null ? dbName : sid);
    }

    public void renameEntry(String dbName, String oldSid, String newSid, String node) throws InstanceAccessException {
        renameEntry(oldSid, newSid, false, true, false, true);
    }

    public void addSidToRegistry(String node, String sid) throws InstanceAccessException {
        addSidToRegistry(sid);
    }

    public void deleteSidFromRegistry(String node, String sid) throws InstanceAccessException {
        deleteSidFromRegistry(sid);
    }

    public boolean stopSidService(String sid, String node) {
        return OsUtilsBase.getOsUtils().stopSidService(sid);
    }

    public boolean stopSidService(String sid, String node, String oracleHome) {
        return stopSidService(sid, node);
    }

    public boolean startSidService(String sid, String node, String oracleHome) {
        return OsUtilsBase.getOsUtils().startSidService(sid);
    }

    public void createIFile(String pfile, String sid, String node) {
        createIFile(pfile, sid);
    }

    public void deleteIFile(String sid, String node) throws IOException, InstanceAccessException {
        deleteIFile(sid);
    }

    // ---- command texts for the restore scripts ----
    public String[] getStopServiceCommand(String sid, String node, boolean disable) {
        List<String> cmd = new ArrayList<>(Arrays.asList(oradim(), "-SHUTDOWN", "-SID", sid, "-SHUTTYPE", "srvc"));
        if (disable) {
            cmd.add("-STARTMODE");
            cmd.add("manual");
        }
        return cmd.toArray(new String[0]);
    }

    public String[] getRenameEntryCommand(String oldSid, String newSid, String node, boolean useSpfile, String osUser,
            String osPassword, boolean autoStart) {
        List<String> cmd = newCommand(newSid, useSpfile, autoStart, osUser, osPassword);
        if (!m_shared && node != null) {
            cmd.add("-NODE");
            cmd.add(node);
        }
        return cmd.toArray(new String[0]);
    }

    public String[] getEditEntryCommand(String sid, String node) {
        return new String[] {oradim(), "-EDIT", "-SID", sid, "-STARTMODE", "manual"};
    }

    public String[] getStartServiceCommand(String sid, String node, boolean startInstance, String oracleHome) {
        Oradim o = new Oradim(oracleHome);
        return new String[] {o.oradim(), "-STARTUP", "-SID", sid, "-STARTTYPE", startInstance ? "srvc,inst" : "srvc"};
    }
}
