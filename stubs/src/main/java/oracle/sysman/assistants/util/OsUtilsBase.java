// Replacement for an outside library class, written from its callers in this tree.
package oracle.sysman.assistants.util;

import java.io.BufferedReader;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.PrintWriter;
import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.StandardCopyOption;
import java.nio.file.attribute.PosixFilePermissions;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Properties;

import oracle.ops.mgmt.trace.Trace;

/**
 * The Unix implementation of OsUtils (OsUtilsWindows overrides what differs on Windows) and the
 * static platform questions. Files, folders and programs are handled for real through java.io/nio
 * and ProcessBuilder; the instance list comes from the oratab file (see Oratab).
 */
public class OsUtilsBase implements OsUtils {
    /** Name of the kernel parameter that caps one shared memory segment. */
    public static final String SHMMAX_NAME = "shmmax";

    private static OsUtilsBase s_osUtils;

    protected OsUtilsBase() { }

    public static synchronized OsUtilsBase getOsUtils() {
        if (s_osUtils == null)
            s_osUtils = isWindows() ? new OsUtilsWindows() : new OsUtilsBase();
        return s_osUtils;
    }

    // ---- platform ----
    private static String osName() { return System.getProperty("os.name", ""); }
    public static boolean isWindows() { return osName().startsWith("Windows"); }
    public static boolean isWindowsNT() { return isWindows() && !osName().matches("Windows (95|98|Me).*"); }
    public static boolean isUnix() { return !isWindows(); }
    public static boolean isLinux() { return osName().startsWith("Linux"); }
    public static boolean isAIX() { return osName().startsWith("AIX"); }
    public static boolean isHPUX() { return osName().startsWith("HP-UX"); }
    public static boolean isSolaris() { return osName().startsWith("SunOS") || osName().startsWith("Solaris"); }
    public static boolean isOSF1() { return osName().startsWith("OSF1"); }

    public static boolean is64Bit() {
        String model = System.getProperty("sun.arch.data.model");
        if (model != null)
            return model.equals("64");
        return System.getProperty("os.arch", "").contains("64");
    }

    /** The character set part of the user's locale (e.g. "UTF-8" for en_US.UTF-8), upper case. */
    public static String getLocaleVariantUpperCase() {
        for (String var : new String[] {"LC_ALL", "LC_CTYPE", "LANG"}) {
            String v = System.getenv(var);
            if (v != null && !v.isEmpty()) {
                int dot = v.indexOf('.');
                if (dot >= 0) {
                    String cs = v.substring(dot + 1);
                    int at = cs.indexOf('@');
                    return (at >= 0 ? cs.substring(0, at) : cs).toUpperCase(Locale.ROOT).replace("UTF8", "UTF-8");
                }
                break;
            }
        }
        return Charset.defaultCharset().name().toUpperCase(Locale.ROOT);
    }

    public static boolean isDirPresent(String dir) {
        return dir != null && new File(dir).isDirectory();
    }

    /** True when dir, or the nearest existing folder above it (where dir would be made), is writable. */
    public static boolean isDirWritable(String dir) {
        if (dir == null || dir.trim().isEmpty())
            return false;
        File f = CommonVerifier.getNearestExistingParentFile(dir);
        return f != null && f.isDirectory() && Files.isWritable(f.toPath());
    }

    public static String[] getUniqueElements(String[] elements) {
        if (elements == null)
            return null;
        return new LinkedHashSet<>(Arrays.asList(elements)).toArray(new String[0]);
    }

    public static String[] getSortedElements(String[] elements) {
        if (elements == null)
            return null;
        String[] copy = elements.clone();
        Arrays.sort(copy);
        return copy;
    }

    /**
     * Management agents known to this machine's central inventory: agent home -> management
     * service URL. A home counts as an agent home when its sysman/config/emd.properties names a
     * REPOSITORY_URL. The inventory is the one named by oraInst.loc (system property
     * "oraInst.loc", else /etc/oraInst.loc).
     */
    public static Properties enumerateAgentHomes() {
        Properties homes = new Properties();
        for (String home : inventoryHomes()) {
            String url = readProperty(new File(home, "sysman/config/emd.properties"), "REPOSITORY_URL");
            if (url != null)
                homes.setProperty(home, url);
        }
        return homes;
    }

    /** The management services those agents report to: service host:port -> URL. */
    public static Properties enumerateAgents() {
        Properties agents = new Properties();
        for (Map.Entry<Object, Object> e : enumerateAgentHomes().entrySet()) {
            String url = (String) e.getValue();
            String name = url.replaceFirst("^[a-zA-Z]+://", "");
            int slash = name.indexOf('/');
            agents.setProperty(slash > 0 ? name.substring(0, slash) : name, url);
        }
        return agents;
    }

    static List<String> inventoryHomes() {
        List<String> homes = new ArrayList<>();
        String loc = System.getProperty("oraInst.loc", isWindows() ? null : "/etc/oraInst.loc");
        String inv = loc == null ? null : readProperty(new File(loc), "inventory_loc");
        if (inv == null)
            return homes;
        File xml = new File(inv, "ContentsXML/inventory.xml");
        if (!xml.isFile())
            return homes;
        try {
            org.w3c.dom.NodeList list = javax.xml.parsers.DocumentBuilderFactory.newInstance().newDocumentBuilder()
                    .parse(xml).getElementsByTagName("HOME");
            for (int i = 0; i < list.getLength(); i++) {
                String h = ((org.w3c.dom.Element) list.item(i)).getAttribute("LOC");
                if (!h.isEmpty())
                    homes.add(h);
            }
        } catch (Exception e) {
            Trace.out("cannot read inventory " + xml + ": " + e);
        }
        return homes;
    }

    static String readProperty(File file, String key) {
        if (!file.isFile())
            return null;
        Properties p = new Properties();
        try (InputStream in = new FileInputStream(file)) {
            p.load(in);
        } catch (IOException e) {
            return null;
        }
        String v = p.getProperty(key);
        return v == null || v.trim().isEmpty() ? null : v.trim();
    }

    // ---- files ----
    public boolean copyFile(String src, String dst) {
        return copyFile(src, dst, true);
    }

    public boolean copyFile(String src, String dst, boolean overwrite) {
        try {
            Path d = new File(dst).toPath();
            if (!overwrite && Files.exists(d))
                return false;
            if (d.getParent() != null)
                Files.createDirectories(d.getParent());
            Files.copy(new File(src).toPath(), d, StandardCopyOption.REPLACE_EXISTING);
            return true;
        } catch (IOException e) {
            Trace.out("copyFile " + src + " -> " + dst + " failed: " + e);
            return false;
        }
    }

    /** Copies a raw device (or any file) byte for byte into a flat file. */
    public boolean copyARawFile(String src, String dst) {
        try (InputStream in = new FileInputStream(src); OutputStream out = new FileOutputStream(dst)) {
            in.transferTo(out);
            return true;
        } catch (IOException e) {
            Trace.out("copyARawFile " + src + " -> " + dst + " failed: " + e);
            return false;
        }
    }

    public boolean moveAFile(String src, String dst) {
        try {
            Files.move(new File(src).toPath(), new File(dst).toPath(), StandardCopyOption.REPLACE_EXISTING);
            return true;
        } catch (IOException e) {
            Trace.out("moveAFile " + src + " -> " + dst + " failed: " + e);
            return false;
        }
    }

    public boolean deleteFile(String file) {
        if (file == null)
            return false;
        File f = new File(file);
        return f.delete() || !f.exists();
    }

    public void recDelete(File file) {
        if (file == null)
            return;
        File[] children = Files.isSymbolicLink(file.toPath()) ? null : file.listFiles();
        if (children != null)
            for (File c : children)
                recDelete(c);
        if (!file.delete() && file.exists())
            Trace.out("cannot delete " + file);
    }

    public void createSymLink(String link, String target) throws IOException {
        Path l = new File(link).toPath();
        Files.deleteIfExists(l);
        Files.createSymbolicLink(l, new File(target).toPath());
    }

    public boolean isSamePath(String path1, String path2) {
        if (path1 == null || path2 == null)
            return path1 == path2;
        try {
            return new File(path1).getCanonicalFile().equals(new File(path2).getCanonicalFile());
        } catch (IOException e) {
            return new File(path1).getAbsoluteFile().equals(new File(path2).getAbsoluteFile());
        }
    }

    /** file itself when it does not exist yet, else the first free name "name_N.ext" beside it. */
    public File getUniqueFile(File file) {
        if (!file.exists())
            return file;
        String name = file.getName();
        int dot = name.lastIndexOf('.');
        String base = dot > 0 ? name.substring(0, dot) : name;
        String ext = dot > 0 ? name.substring(dot) : "";
        for (int i = 1; ; i++) {
            File f = new File(file.getParentFile(), base + "_" + i + ext);
            if (!f.exists())
                return f;
        }
    }

    public String getUniqueFileName(String file) {
        return getUniqueFile(new File(file)).getPath();
    }

    public void writeCommandIntoFile(String file, String text) throws IOException {
        writeCommandIntoFile(file, new String[] {text});
    }

    public void writeCommandIntoFile(String file, String[] lines) throws IOException {
        File f = new File(file);
        if (f.getParentFile() != null)
            f.getParentFile().mkdirs();
        try (PrintWriter w = new PrintWriter(f, StandardCharsets.UTF_8)) {
            for (String line : lines)
                if (line != null)
                    w.println(line);
            if (w.checkError())
                throw new IOException("cannot write " + file);
        }
        f.setExecutable(true);   // a command file: the callers run it as a program (e.g. the restore script)
    }

    /** Owner read/write, group read (folders: owner all, group read/search); 0 on success, 1 on failure. */
    public int setAdminPermissions(String file) {
        if (file == null)
            return 1;
        File f = new File(file);
        if (!f.exists())
            return 1;
        try {
            Files.setPosixFilePermissions(f.toPath(), PosixFilePermissions.fromString(f.isDirectory() ? "rwxr-x---" : "rw-r-----"));
            return 0;
        } catch (IOException | UnsupportedOperationException e) {
            Trace.out("setAdminPermissions " + file + ": " + e);
            return 1;
        }
    }

    /** Number of files whose permissions could not be set (0: all set). */
    public int setAdminPermissions(String[] files) {
        int failed = 0;
        if (files != null)
            for (String f : files)
                failed += setAdminPermissions(f == null ? null : f.trim());
        return failed;
    }

    // ---- programs ----
    static Process start(String[] cmd, String[] env, boolean mergeErr) throws IOException {
        ProcessBuilder pb = new ProcessBuilder(cmd);
        if (env != null)
            for (String e : env) {
                int eq = e.indexOf('=');
                if (eq > 0)
                    pb.environment().put(e.substring(0, eq), e.substring(eq + 1));
            }
        pb.redirectErrorStream(mergeErr);
        Trace.out("running " + String.join(" ", cmd));
        return pb.start();
    }

    static int waitFor(Process p) throws IOException {
        try {
            return p.waitFor();
        } catch (InterruptedException e) {
            p.destroy();
            Thread.currentThread().interrupt();
            throw new IOException("interrupted while running a program", e);
        }
    }

    /** Runs cmd and returns its output (stdout and stderr) and sets exit[0] to its status. */
    static String run(String[] cmd, String[] env, int[] exit) throws IOException {
        Process p = start(cmd, env, true);
        p.getOutputStream().close();
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        p.getInputStream().transferTo(out);
        int status = waitFor(p);
        if (exit != null)
            exit[0] = status;
        return out.toString(Charset.defaultCharset());
    }

    public void execProg(String[] cmd) throws IOException {
        int[] exit = new int[1];
        String out = run(cmd, null, exit);
        Trace.out("exit status " + exit[0] + (out.isEmpty() ? "" : ", output: " + out));
    }

    public boolean execProgNReturnStatus(String[] cmd, String[] env) throws IOException {
        int[] exit = new int[1];
        run(cmd, env, exit);
        return exit[0] == 0;
    }

    public String execProgNReturnOutput(String[] cmd, String[] env) throws IOException {
        return run(cmd, env, null);
    }

    public String getEnvironmentValue(String name) {
        return System.getenv(name);
    }

    // ---- instances and homes ----
    public String[] enumerateSIDs() {
        List<String> sids = new ArrayList<>();
        for (String[] e : Oratab.readEntries())
            sids.add(e[0]);
        return sids.toArray(new String[0]);
    }

    public String[] enumerateSIDs(String oracleHome) {
        List<String> sids = new ArrayList<>();
        for (String[] e : Oratab.readEntries())
            if (oracleHome == null || isSamePath(e[1], oracleHome))
                sids.add(e[0]);
        return sids.toArray(new String[0]);
    }

    public String getOracleHome(String sid) {
        for (String[] e : Oratab.readEntries())
            if (e[0].equals(sid))
                return e[1];
        return null;
    }

    /**
     * ORACLE_BASE from the system property or environment; else what the home's install records
     * name; else the folder above "product" in the home's path; else the home's parent folder.
     */
    public String getOracleBase(String oracleHome) {
        String base = System.getProperty("ORACLE_BASE", System.getenv("ORACLE_BASE"));
        if (base != null && !base.trim().isEmpty())
            return base.trim();
        base = getOracleBaseFromInventory(oracleHome);
        if (base != null || oracleHome == null)
            return base;
        File h = new File(oracleHome).getAbsoluteFile();
        for (File f = h; f != null; f = f.getParentFile())
            if (f.getName().equals("product") && f.getParentFile() != null)
                return f.getParentFile().getPath();
        return h.getParent();
    }

    /** The base recorded for the home in $ORACLE_HOME/install/orabasetab ("home:base:..." lines), or null. */
    public String getOracleBaseFromInventory(String oracleHome) {
        if (oracleHome == null)
            return null;
        File tab = new File(oracleHome, "install" + File.separator + "orabasetab");
        if (!tab.isFile())
            return null;
        try (BufferedReader in = Files.newBufferedReader(tab.toPath())) {
            String line;
            while ((line = in.readLine()) != null) {
                if (line.startsWith("#"))
                    continue;
                String[] f = line.split(":");
                if (f.length >= 2 && isSamePath(f[0], oracleHome) && !f[1].isEmpty())
                    return f[1];
            }
        } catch (IOException e) {
            Trace.out(e.toString());
        }
        return null;
    }

    public String getIFileFolder(String oracleHome) {
        return oracleHome + File.separator + getDefaultInitDirName();
    }

    public String getDefaultInitDirName() {
        return "dbs";
    }

    // ---- disks and memory ----
    /** Mount points of the mounted file systems (from /proc/mounts), else the file system roots. */
    public String[] getVolumeList() {
        List<String> vols = new ArrayList<>();
        File mounts = new File("/proc/mounts");
        if (mounts.isFile()) {
            try {
                for (String line : Files.readAllLines(mounts.toPath())) {
                    String[] f = line.split("\\s+");
                    if (f.length > 1)
                        vols.add(f[1].replace("\\040", " "));
                }
            } catch (IOException e) {
                Trace.out(e.toString());
            }
        }
        if (vols.isEmpty())
            for (File r : File.listRoots())
                vols.add(r.getPath());
        return new LinkedHashSet<>(vols).toArray(new String[0]);
    }

    public String getMountPoint(String path) throws IOException {
        File f = CommonVerifier.getNearestExistingParentFile(path);
        if (f == null)
            throw new IOException("no existing folder for " + path);
        String p = f.getCanonicalPath();
        String best = null;
        for (String v : getVolumeList()) {
            String vv = v.endsWith(File.separator) ? v : v + File.separator;
            if ((p.equals(v) || p.startsWith(vv) || v.equals(File.separator)) && (best == null || v.length() > best.length()))
                best = v;
        }
        if (best == null)
            throw new IOException("no mount point for " + path);
        return best;
    }

    /** Free space in KB where path is (or would be made). */
    public long getFreeDiskSpace(String path) {
        return getFreeDiskSpaceInKB(path);
    }

    public long getFreeDiskSpaceInKB(String path) {
        File f = CommonVerifier.getNearestExistingParentFile(path);
        return f == null ? 0 : f.getUsableSpace() / 1024;
    }

    /** As getFreeDiskSpaceInKB; with isFile the path names a file and its folder is measured. */
    public long getFreeDiskSpaceInKB(String path, boolean isFile) {
        if (isFile && path != null && new File(path).getParent() != null)
            return getFreeDiskSpaceInKB(new File(path).getParent());
        return getFreeDiskSpaceInKB(path);
    }

    /** Physical memory in KB. */
    public long getTotalPhysicalMemory() {
        long kb = meminfo("MemTotal");
        if (kb >= 0)
            return kb;
        java.lang.management.OperatingSystemMXBean b = java.lang.management.ManagementFactory.getOperatingSystemMXBean();
        return b instanceof com.sun.management.OperatingSystemMXBean
                ? ((com.sun.management.OperatingSystemMXBean) b).getTotalMemorySize() / 1024 : 0;
    }

    /** Available physical memory in KB. */
    public long getAvailablePhysicalMemory() {
        long kb = meminfo("MemAvailable");
        if (kb >= 0)
            return kb;
        java.lang.management.OperatingSystemMXBean b = java.lang.management.ManagementFactory.getOperatingSystemMXBean();
        return b instanceof com.sun.management.OperatingSystemMXBean
                ? ((com.sun.management.OperatingSystemMXBean) b).getFreeMemorySize() / 1024 : 0;
    }

    private static long meminfo(String key) {
        File f = new File("/proc/meminfo");
        if (!f.isFile())
            return -1;
        try {
            for (String line : Files.readAllLines(f.toPath()))
                if (line.startsWith(key + ":"))
                    return Long.parseLong(line.replaceAll("[^0-9]", ""));
        } catch (IOException | NumberFormatException e) {
            Trace.out(e.toString());
        }
        return -1;
    }

    /** A kernel parameter as a Long (Linux: /proc/sys/kernel/<name>), or null when unknown. */
    public Object getKernelParam(String name) {
        File f = new File("/proc/sys/kernel/" + name);
        if (!f.isFile())
            return null;
        try (InputStream in = new FileInputStream(f)) {
            String v = new String(in.readAllBytes(), StandardCharsets.US_ASCII).trim().split("\\s+")[0];
            return new java.math.BigInteger(v).min(java.math.BigInteger.valueOf(Long.MAX_VALUE)).longValue();
        } catch (IOException | NumberFormatException e) {
            return null;
        }
    }

    /**
     * Size in bytes of a raw device: the size tool's answer when the home has it (first number in
     * its output), else the file's length, else what blockdev reports.
     */
    public long getRawDeviceSize(String rawUtlCmd, String device) throws RawDeviceException {
        try {
            if (rawUtlCmd != null && new File(rawUtlCmd).canExecute())
                return firstNumber(run(new String[] {rawUtlCmd, device}, null, null), device);
            File f = new File(device);
            if (f.isFile())
                return f.length();
            int[] exit = new int[1];
            String out = run(new String[] {"blockdev", "--getsize64", device}, null, exit);
            if (exit[0] != 0)
                throw new RawDeviceException("cannot get the size of " + device + ": " + out.trim());
            return firstNumber(out, device);
        } catch (IOException e) {
            throw new RawDeviceException("cannot get the size of " + device + ": " + e.getMessage(), e);
        }
    }

    private static long firstNumber(String out, String device) throws RawDeviceException {
        java.util.regex.Matcher m = java.util.regex.Pattern.compile("\\d+").matcher(out);
        if (!m.find())
            throw new RawDeviceException("no size reported for " + device);
        return Long.parseLong(m.group());
    }

    /**
     * Whether a package is installed: the package manager knows it (dpkg-query or rpm), or a
     * library file of that name (lib<name>.so*) is in the library folders.
     */
    public boolean validatePackage(String name, String version) {
        for (String dir : new String[] {"/lib", "/lib64", "/usr/lib", "/usr/lib64", "/usr/lib/x86_64-linux-gnu",
                "/lib/x86_64-linux-gnu", "/usr/lib/aarch64-linux-gnu", "/lib/aarch64-linux-gnu"}) {
            String[] hits = new File(dir).list((d, n) -> n.startsWith(name + ".so") || n.startsWith("lib" + name + ".so")
                    || (name.startsWith("lib") && n.startsWith(name + ".so")));
            if (hits != null && hits.length > 0)
                return true;
        }
        String[][] queries = {{"dpkg-query", "-W", "-f=${Status}\\n", name + "*"}, {"rpm", "-q", name}};
        for (String[] q : queries) {
            try {
                int[] exit = new int[1];
                String out = run(q, null, exit);
                if (exit[0] == 0 && (q[0].equals("rpm") || out.contains("install ok installed")))
                    return version == null || out.contains(version);
            } catch (IOException e) {
                // that package manager is not on this machine
            }
        }
        return false;
    }

    // ---- per-instance OS services: Windows only; a Unix instance has none to start or stop ----
    public boolean isSidServiceStarted(String sid) { return true; }
    public boolean isSidServiceStopped(String sid) { return true; }
    public boolean startSidService(String sid) { return true; }
    public boolean stopSidService(String sid) { return true; }
}
