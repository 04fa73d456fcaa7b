// Replacement for an outside library class, written from its callers in this tree.
package oracle.sysman.assistants.util;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Instance entries on Windows: the instance service made, edited and deleted with the home's
 * oradim tool, the SID recorded in the home's registry key, init and password files in
 * <home>\database. Runs on Linux never create this class.
 */
public class Oradim implements InstanceEntryManipulator {
    protected final String m_home;
    protected String m_oradimHome;

    public Oradim(String oracleHome) {
        m_home = oracleHome;
        m_oradimHome = oracleHome;
    }

    /** The home whose oradim runs the commands (e.g. the old home while restoring). */
    public void setOradimHome(String oracleHome) {
        m_oradimHome = oracleHome;
    }

    protected String oradim() {
        return new OracleHome(m_oradimHome).getOradim();
    }

    protected List<String> newCommand(String sid, boolean useSpfile, boolean autoStart, String osUser, String osPassword) {
        List<String> cmd = new ArrayList<>(Arrays.asList(oradim(), "-NEW", "-SID", sid, "-STARTMODE", autoStart ? "auto" : "manual"));
        if (useSpfile)
            cmd.add("-SPFILE");
        if (osUser != null && osPassword != null) {
            cmd.add("-RUNAS");
            cmd.add(osUser + "/" + osPassword);
        }
        return cmd;
    }

    protected static void run(List<String> cmd) throws InstanceAccessException {
        try {
            int[] exit = new int[1];
            String out = OsUtilsBase.run(cmd.toArray(new String[0]), null, exit);
            if (exit[0] != 0)
                throw new InstanceAccessException(out.trim());
        } catch (IOException e) {
            throw new InstanceAccessException(e.getMessage(), e);
        }
    }

    public void addEntry(String sid, boolean useSpfile) throws InstanceAccessException {
        addEntry(sid, useSpfile, true, null, null);
    }

    public void addEntry(String sid, boolean useSpfile, boolean autoStart) throws InstanceAccessException {
        addEntry(sid, useSpfile, autoStart, null, null);
    }

    public void addEntry(String sid, boolean useSpfile, String osUser, String osPassword) throws InstanceAccessException {
        addEntry(sid, useSpfile, true, osUser, osPassword);
    }

    public void addEntry(String sid, boolean useSpfile, boolean autoStart, String osUser, String osPassword) throws InstanceAccessException {
        run(newCommand(sid, useSpfile, autoStart, osUser, osPassword));
    }

    public void removeEntry(String sid) throws InstanceAccessException {
        run(Arrays.asList(oradim(), "-DELETE", "-SID", sid));
    }

    /** The service of oldSid is deleted and newSid's made with this home's oradim. */
    public void renameEntry(String oldSid, String newSid, boolean useSpfile, boolean autoStart, boolean useOsUser, boolean startService)
            throws InstanceAccessException {
        removeEntry(oldSid);
        List<String> cmd = newCommand(newSid, useSpfile, autoStart, null, null);
        if (!startService) {
            cmd.add("-SRVCSTART");
            cmd.add("demand");
        }
        run(cmd);
    }

    public void editStartmodeEntry(String sid, boolean autoStart) throws InstanceAccessException {
        run(Arrays.asList(oradim(), "-EDIT", "-SID", sid, "-STARTMODE", autoStart ? "auto" : "manual"));
    }

    public boolean isSIDPresent(String sid) {
        try {
            return OsUtilsBase.run(new String[] {"sc", "query", OsUtilsWindows.SERVICE_PREFIX + sid}, null, null).contains("STATE");
        } catch (IOException e) {
            return false;
        }
    }

    protected String homeKey() {
        String key = ((OsUtilsWindows) OsUtilsBase.getOsUtils()).getOracleHomeKey(m_home);
        return "HKLM\\" + (key == null ? "SOFTWARE\\ORACLE" : key);
    }

    /** Records sid as the home's ORACLE_SID in its registry key. */
    public void addSidToRegistry(String sid) throws InstanceAccessException {
        run(Arrays.asList("reg", "add", homeKey(), "/v", "ORACLE_SID", "/d", sid, "/f"));
    }

    /** Drops the home's ORACLE_SID when it names sid. */
    public void deleteSidFromRegistry(String sid) throws InstanceAccessException {
        try {
            String out = OsUtilsBase.run(new String[] {"reg", "query", homeKey(), "/v", "ORACLE_SID"}, null, null);
            if (out.matches("(?s).*ORACLE_SID\\s+REG_SZ\\s+" + java.util.regex.Pattern.quote(sid) + "\\s.*"))
                run(Arrays.asList("reg", "delete", homeKey(), "/v", "ORACLE_SID", "/f"));
        } catch (IOException e) {
            throw new InstanceAccessException(e.getMessage(), e);
        }
    }

    /** Makes service depend on the services in deps (e.g. the ASM instance's). */
    public void createServiceDep(String service, String[] deps, String node) throws InstanceAccessException {
        run(Arrays.asList("sc", "config", service, "depend=", String.join("/", deps)));
    }

    public String getEntryToScript(String sid, boolean useSpfile) {
        return String.join(" ", newCommand(sid, useSpfile, true, null, null));
    }

    public String getEntryToScript(String sid, boolean useSpfile, boolean before10g) {
        return getEntryToScript(sid, true, useSpfile, before10g);
    }

    public String getEntryToScript(String sid, boolean autoStart, boolean useSpfile, boolean before10g) {
        List<String> cmd = newCommand(sid, useSpfile, autoStart, null, null);
        if (before10g) {
            cmd.add("-PFILE");
            cmd.add(getIFileName(sid));
        }
        return String.join(" ", cmd);
    }

    public String getRenameEntryToScript(String oldSid, String newSid, boolean useSpfile, boolean autoStart, boolean on10g,
            boolean startService) {
        return getRemoveEntryToScript(oldSid) + " & " + getEntryToScript(newSid, autoStart, useSpfile, !on10g);
    }

    public String getRemoveEntryToScript(String sid) {
        return oradim() + " -DELETE -SID " + sid;
    }

    public String getDatabaseDirectory() {
        return m_home + File.separator + "database";
    }

    public String getPasswordFile(String sid) {
        return getDatabaseDirectory() + File.separator + "PWD" + sid + ".ora";
    }

    public String getIFileName(String sid) {
        return getDatabaseDirectory() + File.separator + "init" + sid + ".ora";
    }

    public void deleteIFile(String sid) throws IOException, InstanceAccessException {
        File f = new File(getIFileName(sid));
        if (f.exists() && !f.delete())
            throw new InstanceAccessException("cannot delete " + f);
    }

    public void createIFile(String pfile, String sid) {
        try {
            OsUtilsBase.getOsUtils().writeCommandIntoFile(getIFileName(sid), "IFILE='" + pfile + "'");
        } catch (IOException e) {
            throw new java.io.UncheckedIOException("cannot write " + getIFileName(sid), e);
        }
    }
}
