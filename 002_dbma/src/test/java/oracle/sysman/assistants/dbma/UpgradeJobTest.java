/*
 * Runs whole upgrades in child JVMs: each test creates a database with Dbca from the old home,
 * runs Dbma from the new home (or from a home with a broken script), then checks oratab, the
 * instance state files, the spfile, the data files and the logs. makeHomes builds the homes once
 * for the class; all tests share one oratab, so each uses its own SID. run is synchronized and
 * writes to one output file, so launches never overlap. The wizard test runs Dbma in this JVM and
 * drives its Swing components on the event thread through onEdt, waitFor and find.
 */
package oracle.sysman.assistants.dbma;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;
import static org.junit.jupiter.api.Assumptions.assumeFalse;

import java.awt.Component;
import java.awt.Container;
import java.awt.EventQueue;
import java.awt.GraphicsEnvironment;
import java.awt.Window;
import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.Callable;
import java.util.concurrent.FutureTask;
import java.util.concurrent.TimeUnit;
import java.util.function.Predicate;
import java.util.stream.Collectors;
import java.util.stream.Stream;

import javax.swing.AbstractButton;
import javax.swing.JCheckBox;

import oracle.ewt.table.SpreadTable;
import oracle.ewt.wizard.WizardPage;
import oracle.sysman.assistants.dbca.Dbca;
import oracle.sysman.assistants.dbma.ui.DatabasesPage;
import oracle.sysman.assistants.dbma.ui.ManagementOptionsPage;
import oracle.sysman.assistants.dbma.ui.SummaryPage;
import oracle.sysman.assistants.util.wizard.WizardExt;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/**
 * Usage, a silent upgrade and a backup then restore on failure, run as bin/dbca and
 * bin/dbma run them: java processes on the main classes; the wizard (needs a display) runs Dbma in
 * this process and walks its pages to Finish. The database is made by dbca in an older home
 * (stand-in version 10.2.0.4.0) and upgraded by dbma from a home of this release; both share one oratab.
 */
class UpgradeJobTest
{
    @TempDir
    static Path s_base;
    static Path s_old;
    static Path s_new;
    static Path s_oratab;
    /**
     * Read from the new home's version file, so the assertions follow whatever release that home
     * declares.
     */
    static String s_newVersion;

    @BeforeAll
    static void makeHomes() throws IOException
    {
        s_old = s_base.resolve("old");
        s_new = s_base.resolve("new");
        makeHome(s_old);
        // Both homes copy the same trees; overwriting the old home's version file is what makes it
        // the older release.
        write(s_old.resolve("standin").resolve("version"), "10.2.0.4.0\n");
        makeHome(s_new);
        s_newVersion = read(s_new.resolve("standin").resolve("version")).trim();
        // Only named here; read returns "" until a tool writes it.
        s_oratab = s_base.resolve("oratab");
    }

    @Test
    void usage() throws Exception
    {
        // -help must exit 0 and list options; an unknown flag must fail and name that flag in the
        // output.
        Result r = run(s_new, Dbma.class, "-help");
        assertEquals(0, r.rc, r.out);
        assertTrue(r.out.contains("-sid") && r.out.contains("-backupLocation"), r.out);

        Result bad = run(s_new, Dbma.class, "-silent", "-sid", "x", "-noSuchFlag");
        assertNotEquals(0, bad.rc, bad.out);
        assertTrue(bad.out.contains("-noSuchFlag"), bad.out);
    }

    @Test
    void silentUpgrade() throws Exception
    {
        createDatabase("upg");
        // Failure cases come first: an unknown SID and a wrong password must both fail and leave
        // the oratab entry on the old home.
        Result missing = run(s_new, Dbma.class, "-silent", "-sid", "nosuch");
        assertNotEquals(0, missing.rc, missing.out);
        Result wrong = run(s_new, Dbma.class, "-silent", "-sid", "upg",
                           "-sysDBAUserName", "sys", "-sysDBAPassword", "Wrong");
        assertNotEquals(0, wrong.rc, wrong.out);
        assertTrue(read(s_oratab).contains("upg:" + s_old + ":"), read(s_oratab));

        Result map = run(s_new, Dbma.class, "-silent", "-sid", "upg", "-sysDBAUserName", "sys",
                         "-sysDBAPassword", "Secret1", "-generateMapFile");
        // With (?s) the pattern spans lines and $1 keeps the path from the message; if the message
        // is missing, replaceAll returns the whole output unchanged as mapFile.
        String mapFile = map.out.replaceAll("(?s).*Database map file (\\S+) has been generated.*", "$1");
        Result r = run(s_new, Dbma.class, "-silent", "-sid", "upg", "-sysDBAUserName", "sys",
                       "-sysDBAPassword", "Secret1", "-degreeOfParallelism", "2", "-mapFileLocation", mapFile);
        assertEquals(0, r.rc, r.out);
        assertTrue(r.out.contains("100% complete"), r.out);

        // After success the entry points at the new home and the old home's instance is idle.
        assertTrue(read(s_oratab).contains("upg:" + s_new + ":"), read(s_oratab));
        String state = read(s_new.resolve("standin").resolve("db").resolve("upg.state"));
        assertTrue(state.contains("STATUS=OPEN") && state.contains("VERSION=" + s_newVersion), state);
        assertTrue(read(s_old.resolve("standin").resolve("db").resolve("upg.state")).contains("STATUS=IDLE"));
        assertTrue(read(s_new.resolve("dbs").resolve("spfileupg.ora")).contains("dispatchers='(PROTOCOL=TCP) (SERVICE=upgXDB)'"));
        assertTrue(Files.exists(s_new.resolve("dbs").resolve("orapwupg")));
        Path upgFiles = s_base.resolve("oradata").resolve("upg");
        // The control file still names users01.dbf in the same oradata/upg folder under the base.
        assertTrue(read(upgFiles.resolve("control01.ctl")).contains("NAME=" + upgFiles.resolve("users01.dbf")));
        assertTrue(read(s_base.resolve("oradata").resolve("upg").resolve("system01.dbf"))
                   .contains("COMP_ID=CATALOG\tCOMP_NAME=Database Catalog Views\tSCHEMA=SYS\tVERSION=" + s_newVersion));

        String at = "Log files for the upgrade operation are located at: ";
        // The log folder is the rest of the line after the fixed prefix; \R splits on any line
        // ending.
        Path logs = Paths.get(r.out.substring(r.out.indexOf(at) + at.length()).split("\\R")[0].trim());
        assertTrue(logs.startsWith(s_new.resolve("cfgtoollogs").resolve("dbua").resolve("upg")), logs.toString());
        assertTrue(read(logs.resolve("UpgradeResults.html")).contains("completed successfully"));
        assertTrue(read(logs.resolve("initupg.ora")).contains("db_name=upg"));
        assertTrue(read(logs.resolve("Database_Server.log")).contains("catupgrd.sql"));
    }

    @Test
    void silentUpgradeKeepsArchiveParameters() throws Exception
    {
        // the default archive format holds '%', a destination's value a comma inside parentheses
        createDatabase("arc", "-initParams", "log_archive_format=%t_%s_%r.dbf");
        String dest = "LOCATION=" + s_base + " VALID_FOR=(ONLINE_LOGFILES,PRIMARY_ROLE)";
        Path sql = s_base.resolve("dest.sql");
        write(sql, "alter system set log_archive_dest_1='" + dest + "' scope=both;\n");
        // The destination is set on the running old database through the SQL client, into memory
        // and spfile at once, before the upgrade reads it.
        run(s_old, standin.DbClient.class, "-s", "sys/Secret1@arc", "as", "sysdba", "@" + sql);

        Result r = run(s_new, Dbma.class, "-silent", "-sid", "arc", "-sysDBAUserName", "sys", "-sysDBAPassword", "Secret1");
        assertEquals(0, r.rc, r.out);
        String spfile = read(s_new.resolve("dbs").resolve("spfilearc.ora"));
        // Both values must reach the new spfile quoted and unchanged.
        assertTrue(spfile.contains("*.log_archive_dest_1='" + dest + "'"), spfile);
        assertTrue(spfile.contains("*.log_archive_format='%t_%s_%r.dbf'"), spfile);
    }

    @Test
    void backupAndRestoreOnFailure() throws Exception
    {
        // a home whose upgrade script fails: the upgrade stops, the backup is put back
        Path bad = s_base.resolve("bad");
        makeHome(bad);
        Path catupgrd = bad.resolve("rdbms").resolve("admin").resolve("catupgrd.sql");
        // The failing statement goes before the copied script, so with WHENEVER SQLERROR EXIT it
        // stops at ORA-00942 before any real work.
        write(catupgrd, "WHENEVER SQLERROR EXIT\nSELECT * FROM no_such_table;\n" + read(catupgrd));
        createDatabase("bkp");
        Path spfile = s_old.resolve("dbs").resolve("spfilebkp.ora");
        // Captured so the restore can be checked to give back the same spfile text.
        String spfileBefore = read(spfile);
        Path backup = s_base.resolve("backup");

        Result r = run(bad, Dbma.class, "-silent", "-sid", "bkp", "-backupLocation", backup.toString(),
                       "-restoreOnFailure");
        assertNotEquals(0, r.rc, r.out);
        assertTrue(r.out.contains("ORA-00942"), r.out);

        assertTrue(Files.exists(backup.resolve("bkp_restore.sh")));
        assertTrue(Files.exists(backup.resolve("system01.dbf")));
        assertTrue(Files.exists(backup.resolve("control01.ctl")));
        // The entry stays on the old home with flag Y, and the old instance is open at the old
        // version.
        assertTrue(read(s_oratab).contains("bkp:" + s_old + ":Y"), read(s_oratab));
        String state = read(s_old.resolve("standin").resolve("db").resolve("bkp.state"));
        assertTrue(state.contains("STATUS=OPEN") && state.contains("VERSION=10.2.0.4.0"), state);
        assertEquals(spfileBefore, read(spfile));
        assertTrue(read(s_base.resolve("oradata").resolve("bkp").resolve("system01.dbf"))
                   .contains("COMP_ID=CATALOG\tCOMP_NAME=Database Catalog Views\tSCHEMA=SYS\tVERSION=10.2.0.4.0"));
    }

    @Test
    void silentUpgradeMovingFiles() throws Exception
    {
        createDatabase("mov");
        Path moved = s_base.resolve("moved");
        Result r = run(s_new, Dbma.class, "-silent", "-sid", "mov", "-sysDBAUserName", "sys",
                       "-sysDBAPassword", "Secret1", "-commonFileLocation", moved.toString(),
                       "-renameDatabase", "-newGlobalDbName", "ren.example.com", "-newSid", "ren");
        assertEquals(0, r.rc, r.out);
        // Files go under a folder named by the new SID in upper case, while the originals under
        // oradata/mov remain.
        Path control = moved.resolve("REN").resolve("control01.ctl");
        assertTrue(read(control).contains("NAME=" + moved.resolve("REN").resolve("system01.dbf")), read(control));
        assertTrue(read(moved.resolve("REN").resolve("system01.dbf"))
                   .contains("COMP_ID=CATALOG\tCOMP_NAME=Database Catalog Views\tSCHEMA=SYS\tVERSION=" + s_newVersion));
        String state = read(s_new.resolve("standin").resolve("db").resolve("ren.state"));
        assertTrue(state.contains("STATUS=OPEN") && state.contains("NAME=db_name\tVALUE=ren"), state);
        // The new SID replaces the old one in oratab.
        assertTrue(read(s_oratab).contains("ren:" + s_new + ":") && !read(s_oratab).contains("mov:"), read(s_oratab));
        assertTrue(Files.exists(s_base.resolve("oradata").resolve("mov").resolve("system01.dbf")));
    }

    @Test
    void wizardUpgrade() throws Exception
    {
        assumeFalse(GraphicsEnvironment.isHeadless(), "no display");
        createDatabase("wiz");
        // Dbma runs in this JVM, so the homes and oratab are given as system properties;
        // ORACLE_HOME and ORACLE_BASE are cleared in finally.
        System.setProperty("ORACLE_HOME", s_new.toString());
        System.setProperty("ORACLE_BASE", s_base.toString());
        System.setProperty("oratab.loc", s_oratab.toString());
        // An array lets the lambda on the other thread hand back the exit status; -1 means it
        // never returned.
        int[] rc = { -1 };
        Thread dbma = new Thread(() -> rc[0] = Dbma.statusMain(new String[0]));
        dbma.start();
        try
        {
            WizardExt wizard = (WizardExt)waitFor(() -> find(null, WizardExt.class::isInstance), 30);
            WizardPage page;
            // Pages are walked with Next until the summary page; only the databases page and the
            // management page get input.
            while (!((page = onEdt(wizard::getSelectedPage)) instanceof SummaryPage))
            {
                WizardPage from = page;
                if (from instanceof DatabasesPage)
                    onEdt(() -> select((SpreadTable)find((Container)from.getContent(),
                                                         SpreadTable.class::isInstance), "wiz"));
                if (from instanceof ManagementOptionsPage)
                    onEdt(() -> { // no EM: it would need a listener and passwords
                        ((JCheckBox)find((Container)from.getContent(), JCheckBox.class::isInstance)).setSelected(false);
                        return null; });
                EventQueue.invokeLater(wizard::next);
                // Waits until the selected page changes, giving the old page as the non-null
                // signal.
                waitFor(() -> wizard.getSelectedPage() != from ? from : null, 60);
            }
            EventQueue.invokeLater(wizard::finish);
            // The first button may take up to 120 seconds to appear, the second up to 30.
            click("OK", 120);
            click("Close", 30);
            // Waits at most 60 seconds; if the thread is still running, rc[0] stays -1 and the
            // assertion below fails.
            dbma.join(60000);
        }
        finally
        {
            System.clearProperty("ORACLE_HOME");
            System.clearProperty("ORACLE_BASE");
        }
        assertEquals(0, rc[0]);
        assertTrue(read(s_oratab).contains("wiz:" + s_new + ":"), read(s_oratab));
        String state = read(s_new.resolve("standin").resolve("db").resolve("wiz.state"));
        assertTrue(state.contains("STATUS=OPEN") && state.contains("VERSION=" + s_newVersion), state);
    }

    // ------------------------------------------------------------------

    private static final class Result
    {
        int rc;
        String out;
    }

    private static void createDatabase(String sid, String... more) throws Exception
    {
        List<String> args = new ArrayList<String>(Arrays.asList("-silent", "-createDatabase", "-templateName",
                "New_Database.dbt", "-gdbName", sid + ".example.com", "-sid", sid,
                "-sysPassword", "Secret1", "-systemPassword", "Secret2"));
        args.addAll(Arrays.asList(more));
        Result r = run(s_old, Dbca.class, args.toArray(new String[0]));
        assertEquals(0, r.rc, r.out);
        // Every new database must be registered on the old home before any upgrade starts.
        assertTrue(read(s_oratab).contains(sid + ":" + s_old + ":"), read(s_oratab));
    }

    /**
     * Synchronized because every call writes to the same out.txt.
     */
    private static synchronized Result run(Path home, Class<?> main, String... args) throws Exception
    {
        // The surefire class path is used when set, otherwise this JVM's, so the child sees the
        // same classes.
        String cp = System.getProperty("surefire.test.class.path", System.getProperty("java.class.path"));
        List<String> cmd = new ArrayList<String>();
        cmd.add(Paths.get(System.getProperty("java.home"), "bin", "java").toString());
        // The homes go in as -D properties and as environment variables; ORACLE_SID is removed so
        // the caller's environment cannot choose the database.
        cmd.add("-DORACLE_HOME=" + home);
        cmd.add("-DORACLE_BASE=" + s_base);
        cmd.add("-cp");
        cmd.add(cp);
        cmd.add(main.getName());
        cmd.addAll(Arrays.asList(args));
        ProcessBuilder pb = new ProcessBuilder(cmd).redirectErrorStream(true);
        pb.environment().put("ORACLE_HOME", home.toString());
        pb.environment().put("ORACLE_BASE", s_base.toString());
        pb.environment().put("ORATAB", s_oratab.toString());
        pb.environment().remove("ORACLE_SID");
        File out = s_base.resolve("out.txt").toFile();
        pb.redirectOutput(out);
        Process p = pb.start();
        // Closing stdin makes any prompt read end of input instead of waiting.
        p.getOutputStream().close();
        // After five minutes the assertion fails before exitValue, which would throw on a live
        // process.
        assertTrue(p.waitFor(5, TimeUnit.MINUTES), main.getSimpleName() + " did not end");
        Result r = new Result();
        r.rc = p.exitValue();
        r.out = read(out.toPath());
        return r;
    }

    /** The first showing component under the container (null: all windows) that the test accepts. */
    private static Component find(Container in, Predicate<Component> test)
    {
        for (Component c : in == null ? Window.getWindows() : in.getComponents())
        {
            // Hidden components are skipped together with their children; a container that fails
            // the test is searched depth first.
            Component f = !c.isShowing() ? null : test.test(c) ? c
                          : c instanceof Container ? find((Container)c, test) : null;
            if (f != null)
                return f;
        }
        return null;
    }

    private static Object select(SpreadTable table, String sid)
    {
        // Column 1 is compared with the SID, and every matching row is selected.
        for (int i = 0; i < table.getDataSource().getRowCount(); i++)
            if (sid.equals(table.getDataSource().getData(1, i)))
                table.getGrid().getGridSelection().setRowSelected(i, true);
        return null;
    }

    /** Clicks the enabled button of that text once one shows. */
    private static void click(String text, int seconds) throws Exception
    {
        AbstractButton b = (AbstractButton)waitFor(() -> find(null, c -> c instanceof AbstractButton
            && c.isEnabled() && text.equals(((AbstractButton)c).getText())), seconds);
        EventQueue.invokeLater(b::doClick);
    }

    /** The first value other than null that the call gives on the event thread. */
    private static Object waitFor(Callable<Object> call, int seconds) throws Exception
    {
        // Polls every 200 ms, so seconds × 5 tries cover the given seconds; each try runs on the
        // event thread.
        for (int i = 0; i < seconds * 5; i++, Thread.sleep(200))
        {
            Object r = onEdt(call);
            if (r != null)
                return r;
        }
        throw new AssertionError("timed out");
    }

    private static <T> T onEdt(Callable<T> call) throws Exception
    {
        FutureTask<T> task = new FutureTask<T>(call);
        // invokeAndWait runs the task; get then returns its result or rethrows the call's
        // exception wrapped in an ExecutionException.
        EventQueue.invokeAndWait(task);
        return task.get();
    }

    private static void makeHome(Path home) throws IOException
    {
        // Copies each of these trees that exists, with paths taken from the working directory,
        // into the home.
        for (String d : new String[] { "../stubs/home", "../001_dbca/home", "home" })
            if (Files.isDirectory(Paths.get(d)))
                copyTree(Paths.get(d), home);
    }

    private static String read(Path f) throws IOException
    {
        // A missing file reads as "", so contains checks fail with the output as message rather
        // than throwing.
        return Files.exists(f) ? new String(Files.readAllBytes(f), StandardCharsets.UTF_8) : "";
    }

    private static void write(Path f, String text) throws IOException
    {
        Files.write(f, text.getBytes(StandardCharsets.UTF_8));
    }

    private static void copyTree(Path from, Path to) throws IOException
    {
        try (Stream<Path> s = Files.walk(from))
        {
            for (Path p : s.collect(Collectors.toList()))
            {
                // Each path is rebuilt under the target from its relative form; Files.walk lists a
                // folder before its contents, so folders exist before their files are copied.
                Path t = to.resolve(from.relativize(p).toString());
                if (Files.isDirectory(p))
                    Files.createDirectories(t);
                else
                    Files.copy(p, t);
            }
        }
    }
}
