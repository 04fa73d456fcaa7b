/*
 * Drives dbca through one shared runner across an ordered lifecycle on a two-node cluster home.
 * The @BeforeAll method creates the cluster database rac on node1 with ASM storage. The ordered
 * tests then add instance rac2 on node2, delete it, delete the whole database and recreate it on
 * both nodes, and finally check instance-specific template parameters in a separate run folder.
 * Each step checks the exit code, then reads the files the run leaves behind: the cluster state
 * file read by state(), the ASM control file and spfile under home/standin/asm/DATA/rac, and the
 * oratab. The order annotations matter because each test expects the state the previous one left.
 */
package oracle.sysman.assistants.dbca;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.nio.file.Files;
import java.nio.file.LinkOption;
import java.nio.file.Path;
import java.util.Arrays;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.MethodOrderer;
import org.junit.jupiter.api.Order;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.TestMethodOrder;
import org.junit.jupiter.api.io.TempDir;

/**
 * A cluster database on the two-node stand-in cluster (ASM storage: the home holds no EE licence),
 * then adding instance rac2 on node2, deleting it again and deleting the cluster database.
 */
@TestMethodOrder(MethodOrderer.OrderAnnotation.class)
class ClusterInstanceTest
{
    /**
     * Static, so all ordered tests share one run folder and build on the files the earlier ones
     * left in it.
     */
    @TempDir
    static Path s_base;
    /**
     * One runner for the whole lifecycle; its rc and out describe only the latest run call, so
     * each assertion must follow its own run.
     */
    static DbcaRun s_dbca;

    @BeforeAll
    static void createClusterDatabase() throws Exception
    {
        // The home is set up with both nodes although the database is first created on node1 only,
        // which leaves node2 free for addInstance.
        s_dbca = new DbcaRun(s_base).cluster("node1", "node2");
        s_dbca.run("-silent", "-createDatabase", "-templateName", "New_Database.dbt", "-gdbName", "rac.example.com",
                   "-sid", "rac", "-sysPassword", "P1", "-systemPassword", "P2", "-nodelist", "node1",
                   "-storageType", "ASM", "-diskGroupName", "DATA");
        assertEquals(0, s_dbca.rc, s_dbca.out);
        // The state text holds its colons escaped by a backslash, so the Java literal with a
        // doubled backslash matches instance\:rac1\:running=node1.
        assertTrue(state().contains("instance\\:rac1\\:running=node1"), state());
        assertFalse(Files.exists(s_base.resolve("+DATA")), "disk-group files belong in the home, not the run folder");
        // The oratab entry is keyed by the database name rac, not the instance name rac1, followed
        // by the home path.
        assertTrue(s_dbca.oratab().contains("rac:" + s_dbca.home + ":"), "the cluster enters the database: " + s_dbca.oratab());
    }

    @Test
    @Order(1)
    void addInstance() throws Exception
    {
        // the instance named on the command line wins over the response file's
        Files.writeString(s_base.resolve("instance.rsp"), "[addInstance]\ninstanceName=rac1\n[deleteInstance]\ninstanceName=rac1\n");
        // The response file names rac1 for both operations; the rac2 assertions below only pass if
        // -instanceName overrides it. The same file is reused by deleteInstance.
        s_dbca.run("-silent", "-addInstance", "-gdbName", "rac", "-nodelist", "node2", "-instanceName", "rac2",
                   "-sysDBAUserName", "sys", "-sysDBAPassword", "P1", "-responseFile", s_base.resolve("instance.rsp").toString());
        assertEquals(0, s_dbca.rc, s_dbca.out);
        assertTrue(s_dbca.out.contains("100% complete"), s_dbca.out);
        String state = state();
        assertTrue(state.contains("instance\\:rac2\\:node=node2"), state);
        assertTrue(state.contains("instance\\:rac2\\:running=node2"), state);
        String control = s_dbca.read("home/standin/asm/DATA/rac/control01.ctl");
        // A second instance needs its own undo tablespace, redo thread 2 and a redo group of its
        // own; here that is group 4.
        assertTrue(control.contains("NAME=UNDOTBS2"), control);
        assertTrue(control.contains("GROUP#=4\tTHREAD#=2"), control);
        // The (?s) flag lets .* span line breaks, since matches() must cover the whole control
        // file and the enabled flag can follow on a later line.
        assertTrue(control.matches("(?s).*THREAD\tTHREAD#=2\t.*ENABLED=PUBLIC.*"), control);
        assertTrue(Files.exists(s_base.resolve("home/standin/asm/DATA/rac/undotbs02.dbf")));
        String spfile = s_dbca.read("home/standin/asm/DATA/rac/spfilerac.ora");
        // Values that apply to one instance are written with the sid prefix, as in rac2.thread=2.
        assertTrue(spfile.contains("rac2.thread=2"), spfile);
        assertTrue(spfile.contains("rac2.undo_tablespace='UNDOTBS2'"), spfile);
        // The local init file of rac2 only points at the shared spfile in the disk group.
        assertTrue(DbcaRun.read(s_dbca.home.resolve("dbs/initrac2.ora")).contains("spfilerac.ora"));
    }

    @Test
    @Order(2)
    void deleteInstance() throws Exception
    {
        s_dbca.run("-silent", "-deleteInstance", "-gdbName", "rac", "-instanceName", "rac2",
                   "-sysDBAUserName", "sys", "-sysDBAPassword", "P1", "-responseFile", s_base.resolve("instance.rsp").toString());
        assertEquals(0, s_dbca.rc, s_dbca.out);
        // Every trace of rac2 must leave the state, while rac1 keeps running.
        assertFalse(state().contains("rac2"), state());
        assertTrue(state().contains("instance\\:rac1\\:running=node1"), state());
        String control = s_dbca.read("home/standin/asm/DATA/rac/control01.ctl");
        assertFalse(control.contains("UNDOTBS2"), control);
        // Thread 2 and its redo group must go from the control file, and their files,
        // undotbs02.dbf and redo04.log, from the disk group.
        assertFalse(control.contains("THREAD#=2"), control);
        assertFalse(Files.exists(s_base.resolve("home/standin/asm/DATA/rac/undotbs02.dbf")));
        assertFalse(Files.exists(s_base.resolve("home/standin/asm/DATA/rac/redo04.log")));
        assertFalse(s_dbca.read("home/standin/asm/DATA/rac/spfilerac.ora").contains("rac2."));
        assertFalse(Files.exists(s_dbca.home.resolve("dbs/initrac2.ora")));
        String oratab = DbcaRun.read(s_dbca.home.resolve("standin/oratab"));
        assertTrue(oratab.contains("rac:" + s_dbca.home + ":"), "instance rac1 still uses the entry: " + oratab);
    }

    @Test
    @Order(3)
    void deleteDatabase() throws Exception
    {
        s_dbca.run("-silent", "-deleteDatabase", "-sourceDB", "rac", "-sysDBAUserName", "sys", "-sysDBAPassword", "P1");
        assertEquals(0, s_dbca.rc, s_dbca.out);
        assertTrue(s_dbca.out.contains("100% complete"), s_dbca.out);
        String state = state();
        // The database, every instance and the server pool entries must all go, but the listener
        // running on both nodes must stay.
        assertFalse(state.contains("database\\:rac") || state.contains("instance\\:") || state.contains("serverpool\\:rac"), state);
        assertTrue(state.contains("listener\\:listener\\:running=node1,node2"), state);
        assertFalse(s_dbca.oratab().contains("rac:"), s_dbca.oratab());
        // File.list returns null when the folder no longer exists, so both a removed folder and an
        // emptied one pass.
        String[] left = s_base.resolve("home/standin/asm/DATA/rac").toFile().list();
        assertTrue(left == null || left.length == 0, "files of the database and its password file go: " + Arrays.toString(left));
        // NOFOLLOW_LINKS makes a dangling symbolic link count as existing, so a link left behind
        // still fails the check.
        for (String f : new String[] { "initrac1.ora", "orapwrac1", "lkRAC" })
            assertFalse(Files.exists(s_dbca.home.resolve("dbs").resolve(f), LinkOption.NOFOLLOW_LINKS), f);
        // The instance's state file stays and reports IDLE, which shows rac1 was shut down.
        assertTrue(DbcaRun.read(s_dbca.home.resolve("standin/db/rac1.state")).contains("STATUS=IDLE"));
        // created on both nodes, each instance gets its own undo tablespace
        s_dbca.run("-silent", "-createDatabase", "-templateName", "New_Database.dbt", "-gdbName", "rac.example.com", "-sid", "rac",
                   "-sysPassword", "P1", "-systemPassword", "P2", "-nodelist", "node1,node2", "-storageType", "ASM", "-diskGroupName", "DATA");
        assertTrue(s_dbca.read("home/standin/asm/DATA/rac/control01.ctl").contains("NAME=UNDOTBS2"), s_dbca.out);
    }

    @Test
    @Order(4)
    void instanceParameterFromTemplate() throws Exception
    {
        // templates are written with "instance" as the first attribute; the parameter stays the instance's
        DbcaRun dbca = new DbcaRun(s_base.resolve("gen")).cluster("node1", "node2");
        Path templates = dbca.home.resolve("assistants/dbca/templates");
        String open = "<initParam name=\"open_cursors\" value=\"300\"/>";
        // The instance-specific element is inserted right after the generic open_cursors element,
        // so the template holds both 300 for all instances and 555 for gen1.
        Files.writeString(templates.resolve("inst.dbt"), Files.readString(templates.resolve("New_Database.dbt"))
            .replace(open, open + "<initParam instance=\"gen1\" name=\"open_cursors\" value=\"555\"/>"));
        Path dest = dbca.base.resolve("scripts");
        dbca.run("-silent", "-generateScripts", "-templateName", "inst.dbt", "-gdbName", "gen.example.com", "-sid", "gen",
                 "-nodelist", "node1", "-storageType", "ASM", "-diskGroupName", "DATA", "-scriptDest", dest.toString());
        assertEquals(0, dbca.rc, dbca.out);
        String init = DbcaRun.read(dest.resolve("init.ora"));
        // The surrounding line breaks make each value a whole line, so the generic line must stay
        // unprefixed and the other must carry the gen1. prefix.
        assertTrue(init.contains("\nopen_cursors=300\n") && init.contains("\ngen1.open_cursors=555\n"), init);
    }

    /**
     * Reads the shared home's cluster state afresh on each call, so the result reflects the latest
     * run.
     */
    private static String state() throws Exception
    {
        return DbcaRun.read(s_dbca.home.resolve("standin/cluster/state"));
    }
}
