/*
 * Runs dbca in silent mode to create a single-instance database tst from the home's template and
 * to delete it again. The tests check both the refusals that must leave nothing behind and the
 * files a successful run writes or removes. One static runner serves all tests; dbca() runs it and
 * returns it, so callers read the rc and out of that run. The order matters: deleteDatabase
 * removes what the create made, and the third test reuses the same home to create a Data Vault
 * database whose passwords must never reach the step log.
 */
package oracle.sysman.assistants.dbca;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNotEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.stream.Stream;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.MethodOrderer;
import org.junit.jupiter.api.Order;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.TestMethodOrder;
import org.junit.jupiter.api.io.TempDir;

/**
 * A silent create from the .dbt template and a silent delete, run as bin/dbca runs them:
 * a java process on Dbca's main class with a fresh home copied from stubs/home and home/.
 */
@TestMethodOrder(MethodOrderer.OrderAnnotation.class)
class SilentCreateDeleteTest
{
    /**
     * Static, so the ordered tests share one home and one set of data files.
     */
    @TempDir
    static Path s_base;
    /**
     * The runner's home, kept for building paths to dbs and to the templates folder.
     */
    static Path s_home;
    static DbcaRun s_dbca;

    @BeforeAll
    static void makeHome() throws IOException
    {
        s_dbca = new DbcaRun(s_base);
        s_home = s_dbca.home;
    }

    @Test
    @Order(1)
    void createDatabaseFromTemplate() throws Exception
    {
        // a required value missing: refused, nothing made
        DbcaRun bad = dbca("-silent", "-createDatabase", "-templateName", "New_Database.dbt",
                           "-sid", "tst", "-sysPassword", "Secret1", "-systemPassword", "Secret2");
        assertNotEquals(0, bad.rc, bad.out);
        assertFalse(oratab().contains("tst:"));

        // The template is edited in place, so archive log mode stays on for every later create
        // from New_Database.dbt in this home, including the Data Vault copy made in the third
        // test.
        Path t = s_home.resolve("assistants/dbca/templates/New_Database.dbt");   // archiving on
        Files.writeString(t, read(t).replace("<archiveLogMode>false", "<archiveLogMode>true"));
        DbcaRun r = dbca("-silent", "-createDatabase", "-templateName", "New_Database.dbt",
                         "-gdbName", "tst.example.com", "-sid", "tst",
                         "-sysPassword", "Secret1", "-systemPassword", "Secret2",
                         "-initParams", "db_block_size=16384,db_writer_processes=3");
        assertEquals(0, r.rc, r.out);
        assertTrue(r.out.contains("100% complete"), r.out);

        assertTrue(oratab().contains("tst:" + s_home), oratab());
        Path dbs = s_home.resolve("dbs");
        assertTrue(Files.exists(dbs.resolve("orapwtst")));
        assertTrue(read(dbs.resolve("spfiletst.ora")).contains("db_name='tst'"));
        String spfile = read(dbs.resolve("spfiletst.ora"));
        // The trailing line break makes 16384 the whole value of db_block_size rather than the
        // start of a longer number.
        assertTrue(spfile.contains("db_block_size=16384\n") && spfile.contains("db_writer_processes=3"), spfile);
        // Data files go to oradata/tst under the run folder, not under the home.
        Path data = s_base.resolve("oradata").resolve("tst");
        for (String f : new String[] { "system01.dbf", "sysaux01.dbf", "undotbs01.dbf", "users01.dbf",
                                       "temp01.dbf", "control01.ctl", "redo01.log" })
            assertTrue(Files.exists(data.resolve(f)), f);
        // The data file is read as text; it must list the SYSTEM user and the USERS tablespace.
        String system = read(data.resolve("system01.dbf"));
        assertTrue(system.contains("USERNAME=SYSTEM"), system);
        assertTrue(system.contains("NAME=USERS"), system);
        // 209715200 bytes is 200 × 1024 × 1024, the template's 200M for SYSTEM.
        assertTrue(read(data.resolve("control01.ctl")).contains("BYTES=209715200"));   // SYSTEM: 200M from the template
        assertTrue(read(data.resolve("control01.ctl")).contains("LOG_MODE=ARCHIVELOG"));

        Path logs = s_base.resolve("cfgtoollogs").resolve("dbca");
        // The creation log must not contain the SYS password given on the command line.
        assertFalse(read(logs.resolve("CreateDB.log")).contains("Secret1"));
        assertTrue(read(logs.resolve("tst.log")).contains("DBCA_PROGRESS : 100%"));
        // Files.list holds the folder open until the stream is closed, hence the
        // try-with-resources block. Any name starting with init.ora counts, so a suffix after it
        // is allowed.
        try (Stream<Path> s = Files.list(s_base.resolve("admin").resolve("tst").resolve("pfile")))
        {
            assertTrue(s.anyMatch(p -> p.getFileName().toString().startsWith("init.ora")));
        }
    }

    @Test
    @Order(2)
    void deleteDatabase() throws Exception
    {
        // A wrong SYS password must be refused, with tst still listed in oratab.
        DbcaRun bad = dbca("-silent", "-deleteDatabase", "-sourceDB", "tst",
                           "-sysDBAUserName", "sys", "-sysDBAPassword", "Wrong");
        assertNotEquals(0, bad.rc, bad.out);
        assertTrue(oratab().contains("tst:"));

        DbcaRun r = dbca("-silent", "-deleteDatabase", "-sourceDB", "tst",
                         "-sysDBAUserName", "sys", "-sysDBAPassword", "Secret1");
        assertEquals(0, r.rc, r.out);
        assertTrue(r.out.contains("100% complete"), r.out);

        // A successful delete removes the oratab entry, the password file, the spfile, the data
        // files and the whole admin/tst folder.
        assertFalse(oratab().contains("tst:"), oratab());
        Path dbs = s_home.resolve("dbs");
        assertFalse(Files.exists(dbs.resolve("orapwtst")));
        assertFalse(Files.exists(dbs.resolve("spfiletst.ora")));
        assertFalse(Files.exists(s_base.resolve("oradata").resolve("tst").resolve("system01.dbf")));
        assertFalse(Files.exists(s_base.resolve("admin").resolve("tst")));
    }

    @Test
    @Order(3)
    void dataVaultPasswordsStayOutOfTheStepLog() throws Exception
    {
        // The Data Vault template is written next to New_Database.dbt, so the base template keeps
        // only the archiving change made by the first test.
        Path t = s_home.resolve("assistants/dbca/templates/New_Database.dbt");   // Data Vault on
        Files.writeString(t.resolveSibling("DV_Database.dbt"),
                          read(t).replace("<option name=\"DV\" value=\"false\"/>", "<option name=\"DV\" value=\"true\"/>"));
        DbcaRun r = dbca("-silent", "-createDatabase", "-templateName", "DV_Database.dbt",
                         "-gdbName", "dv1.example.com", "-sid", "dv1",
                         "-sysPassword", "Secret1", "-systemPassword", "Secret2",
                         "-dvUserName", "dvowner", "-dvUserPassword", "Dvpass1x",
                         "-dvAccountManagerName", "dvacct", "-dvAccountManagerPassword", "Dvpass2x");
        assertEquals(0, r.rc, r.out);

        String log = read(s_base.resolve("cfgtoollogs").resolve("dbca").resolve("postDBCreation.log"));
        assertTrue(log.contains("Configuring the database vault"), log);   // catmacpost.sql ran
        // Neither the SYS password nor either Data Vault password may appear in the post-creation
        // step log.
        for (String password : new String[] { "Secret1", "Dvpass1x", "Dvpass2x" })
            assertFalse(log.contains(password), password + " in the step log:\n" + log);
    }

    // ------------------------------------------------------------------

    /** Runs dbca; the runner's rc and out are this run's until the next one. */
    private static DbcaRun dbca(String... args) throws Exception
    {
        // Callers keep names such as bad and r for their runs, but both point at this one runner,
        // so a later run overwrites the earlier run's rc and out.
        s_dbca.run(args);
        return s_dbca;
    }

    /**
     * Reads oratab through the runner afresh on each call, so the result reflects the latest run.
     */
    private static String oratab() throws IOException
    {
        return s_dbca.oratab();
    }

    private static String read(Path f) throws IOException
    {
        return DbcaRun.read(f);
    }
}
