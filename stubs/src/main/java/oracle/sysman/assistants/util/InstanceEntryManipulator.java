// Replacement for an outside library class, written from its callers in this tree.
package oracle.sysman.assistants.util;

import java.io.IOException;
/**
 * The per-instance entries that the OS keeps for a database home: the oratab file on Unix
 * (Oratab), the instance services and registry on Windows (Oradim); plus the names of the
 * instance's init file, ifile and password file in the home.
 */
public interface InstanceEntryManipulator {
    void addEntry(String sid, boolean useSpfile) throws InstanceAccessException;
    void addEntry(String sid, boolean useSpfile, boolean autoStart) throws InstanceAccessException;
    void addEntry(String sid, boolean useSpfile, String osUser, String osPassword) throws InstanceAccessException;
    void addEntry(String sid, boolean useSpfile, boolean autoStart, String osUser, String osPassword) throws InstanceAccessException;
    void removeEntry(String sid) throws InstanceAccessException;
    void renameEntry(String oldSid, String newSid, boolean useSpfile, boolean autoStart, boolean useOsUser, boolean startService)
            throws InstanceAccessException;
    void editStartmodeEntry(String sid, boolean autoStart) throws InstanceAccessException;
    boolean isSIDPresent(String sid) throws InstanceAccessException;
    void addSidToRegistry(String sid) throws InstanceAccessException;
    void deleteSidFromRegistry(String sid) throws InstanceAccessException;

    /** Script text that adds / removes the entry (for the generated scripts). */
    String getEntryToScript(String sid, boolean useSpfile);
    String getEntryToScript(String sid, boolean useSpfile, boolean before10g);
    String getRemoveEntryToScript(String sid);
    String getRenameEntryToScript(String oldSid, String newSid, boolean useSpfile, boolean autoStart, boolean on10g, boolean startService);

    String getDatabaseDirectory();
    String getPasswordFile(String sid);
    String getIFileName(String sid);
    void deleteIFile(String sid) throws IOException, InstanceAccessException;
    /** Writes the ifile of sid: one IFILE line that includes pfile. */
    void createIFile(String pfile, String sid);
}
