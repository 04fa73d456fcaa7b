// Replacement for an outside library class, written from its callers in this tree.
package oracle.sysman.assistants.util;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;

import oracle.ops.mgmt.trace.Trace;

/**
 * The oratab file ("SID:ORACLE_HOME:Y|N" lines, '#' comments) and the instance files in
 * $ORACLE_HOME/dbs. Location of the file (ORATAB_FILE), first that is set: the system property
 * "ORATAB_FILE" (dbca's -oratabLocation), the system property "oratab.loc", the environment
 * variable ORATAB, else $ORACLE_HOME/standin/oratab, so that runs on this machine never write
 * /etc/oratab (point ORATAB at /etc/oratab to use the machine's own).
 */
public class Oratab implements InstanceEntryManipulator {
    public static final String ORATAB_FILE = locate();

    protected final String m_home;

    public Oratab(String oracleHome) {
        m_home = oracleHome;
    }

    private static String locate() {
        for (String v : new String[] {System.getProperty("ORATAB_FILE"), System.getProperty("oratab.loc"), System.getenv("ORATAB")})
            if (v != null && !v.trim().isEmpty())
                return v.trim();
        String home = System.getProperty("ORACLE_HOME", System.getenv("ORACLE_HOME"));
        return (home == null ? "." : home) + File.separator + "standin" + File.separator + "oratab";
    }

    // ---- the file ----
    private static List<String> readLines() {
        File f = new File(ORATAB_FILE);
        if (!f.isFile())
            return new ArrayList<>();
        try {
            return new ArrayList<>(Files.readAllLines(f.toPath(), StandardCharsets.UTF_8));
        } catch (IOException e) {
            Trace.out("cannot read " + ORATAB_FILE + ": " + e);
            return new ArrayList<>();
        }
    }

    private static void writeLines(List<String> lines) throws InstanceAccessException {
        File f = new File(ORATAB_FILE);
        try {
            if (f.getParentFile() != null)
                f.getParentFile().mkdirs();
            Files.write(f.toPath(), lines, StandardCharsets.UTF_8);
        } catch (IOException e) {
            throw new InstanceAccessException("cannot write " + ORATAB_FILE + ": " + e.getMessage(), e);
        }
    }

    /** The fields {sid, home, flag} of a line that is an entry, else null. */
    static String[] parse(String line) {
        String l = line.trim();
        if (l.isEmpty() || l.startsWith("#"))
            return null;
        String[] f = l.split(":", -1);
        if (f.length < 2 || f[0].isEmpty() || f[0].equals("*"))
            return null;
        String flag = f.length > 2 ? f[2].trim() : "N";
        return new String[] {f[0].trim(), f[1].trim(), flag.isEmpty() ? "N" : flag.substring(0, 1)};
    }

    /** All entries of the oratab file as {sid, home, flag}. */
    static List<String[]> readEntries() {
        List<String[]> entries = new ArrayList<>();
        for (String line : readLines()) {
            String[] e = parse(line);
            if (e != null)
                entries.add(e);
        }
        return entries;
    }

    static String[] findEntry(String sid) {
        for (String[] e : readEntries())
            if (e[0].equals(sid))
                return e;
        return null;
    }

    /** Replaces the entry of sid (or appends one); with home null the entry is removed. */
    static synchronized String[] putEntry(String sid, String home, boolean autoStart) throws InstanceAccessException {
        List<String> lines = readLines();
        String[] old = null;
        List<String> out = new ArrayList<>();
        boolean placed = false;
        for (String line : lines) {
            String[] e = parse(line);
            if (e != null && e[0].equals(sid)) {
                if (old == null)
                    old = e;
                if (home != null && !placed) {
                    out.add(sid + ":" + home + ":" + (autoStart ? "Y" : "N"));
                    placed = true;
                }
                continue;
            }
            out.add(line);
        }
        if (home != null && !placed)
            out.add(sid + ":" + home + ":" + (autoStart ? "Y" : "N"));
        if (home != null || old != null)
            writeLines(out);
        Trace.out((home == null ? "removed " : "wrote ") + "oratab entry " + sid + " in " + ORATAB_FILE);
        return old;
    }

    // ---- InstanceEntryManipulator ----
    public void addEntry(String sid, boolean useSpfile) throws InstanceAccessException {
        addEntry(sid, useSpfile, false);
    }

    public void addEntry(String sid, boolean useSpfile, boolean autoStart) throws InstanceAccessException {
        putEntry(sid, m_home, autoStart);
    }

    public void addEntry(String sid, boolean useSpfile, String osUser, String osPassword) throws InstanceAccessException {
        addEntry(sid, useSpfile, false);
    }

    public void addEntry(String sid, boolean useSpfile, boolean autoStart, String osUser, String osPassword) throws InstanceAccessException {
        addEntry(sid, useSpfile, autoStart);
    }

    public void removeEntry(String sid) throws InstanceAccessException {
        putEntry(sid, null, false);
    }

    /** The entry of oldSid becomes newSid's, in this home, keeping its start flag (or autoStart when set). */
    public void renameEntry(String oldSid, String newSid, boolean useSpfile, boolean autoStart, boolean useOsUser, boolean startService)
            throws InstanceAccessException {
        String[] old = putEntry(oldSid, null, false);
        putEntry(newSid, m_home, autoStart || (old != null && old[2].equalsIgnoreCase("Y")));
    }

    public void editStartmodeEntry(String sid, boolean autoStart) throws InstanceAccessException {
        String[] e = findEntry(sid);
        if (e == null)
            throw new InstanceAccessException("no entry for " + sid + " in " + ORATAB_FILE);
        putEntry(sid, e[1], autoStart);
    }

    public boolean isSIDPresent(String sid) {
        return findEntry(sid) != null;
    }

    /** Whether the oratab entry of sid starts the database with the machine. */
    public boolean isAutoStart(String sid) throws InstanceAccessException {
        String[] e = findEntry(sid);
        if (e == null)
            throw new InstanceAccessException("no entry for " + sid + " in " + ORATAB_FILE);
        return e[2].equalsIgnoreCase("Y");
    }

    /** The SID list in the registry is Windows only; Unix keeps instances in oratab alone. */
    public void addSidToRegistry(String sid) { }

    public void deleteSidFromRegistry(String sid) { }

    public String getEntryToScript(String sid, boolean useSpfile) {
        return getEntryToScript(sid, useSpfile, false);
    }

    public String getEntryToScript(String sid, boolean useSpfile, boolean before10g) {
        String[] e = findEntry(sid);
        return "echo " + sid + ":" + m_home + ":" + (e != null ? e[2] : "N") + " >> " + ORATAB_FILE;
    }

    public String getRemoveEntryToScript(String sid) {
        return "grep -v '^" + sid + ":' " + ORATAB_FILE + " > " + ORATAB_FILE + ".tmp; cat " + ORATAB_FILE + ".tmp > "
                + ORATAB_FILE + "; rm -f " + ORATAB_FILE + ".tmp";
    }

    /** Points the entry of oldSid at this home under newSid, keeping its start flag. */
    public String getRenameEntryToScript(String oldSid, String newSid, boolean useSpfile, boolean autoStart, boolean on10g,
            boolean startService) {
        return "sed -e 's|^" + oldSid + ":[^:]*:|" + newSid + ":" + m_home + ":|' " + ORATAB_FILE + " > " + ORATAB_FILE + ".tmp; cat "
                + ORATAB_FILE + ".tmp > " + ORATAB_FILE + "; rm -f " + ORATAB_FILE + ".tmp";
    }

    public String getDatabaseDirectory() {
        return OsUtilsBase.getOsUtils().getIFileFolder(m_home);
    }

    public String getPasswordFile(String sid) {
        return getDatabaseDirectory() + File.separator + "orapw" + sid;
    }

    public String getIFileName(String sid) {
        return getDatabaseDirectory() + File.separator + "init" + sid + ".ora";
    }

    public void deleteIFile(String sid) throws IOException, InstanceAccessException {
        File f = new File(getIFileName(sid));
        if (f.exists() && !f.delete())
            throw new InstanceAccessException("cannot delete " + f);
    }

    /** Writes the ifile of sid: one IFILE line that includes pfile. */
    public void createIFile(String pfile, String sid) {
        try {
            OsUtilsBase.getOsUtils().writeCommandIntoFile(getIFileName(sid), "IFILE='" + pfile + "'");
        } catch (IOException e) {
            throw new java.io.UncheckedIOException("cannot write " + getIFileName(sid), e);
        }
    }
}
