/*
 * Exercises the silent dbca jobs other than plain create and delete, against one home holding a
 * source database src that @BeforeAll creates once. The jobs covered are help and argument errors,
 * generating scripts and running them, a template taken from the live database, a seed template
 * and a database created from it, and reconfiguring src. Every run goes through dbca(), which
 * reuses one runner, so rc and out belong to the latest call. Results are checked both in files
 * under the home and through JDBC sessions that connect() opens as SYSDBA over OCI; query()
 * returns the first column of the first row. The ordered tests share the templates folder and src,
 * so later tests see what earlier ones wrote.
 */
package oracle.sysman.assistants.dbca;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNotEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.ResultSet;
import java.util.Arrays;
import java.util.Properties;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.MethodOrderer;
import org.junit.jupiter.api.Order;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.TestMethodOrder;
import org.junit.jupiter.api.io.TempDir;

/**
 * Usage and argument errors, generating scripts, a template from a database, a seed template
 * and then a database from it, and configuring, run as bin/dbca runs them.
 * The source database "src" is made once (silent create) in a fresh home.
 */
@TestMethodOrder(MethodOrderer.OrderAnnotation.class)
class SilentTemplateJobsTest
{
    /**
     * Static, so every test shares the home, its templates and the src database.
     */
    @TempDir
    static Path s_base;
    static Path s_home;
    /**
     * Created templates are written to and read from this folder.
     */
    static Path s_templates;
    static DbcaRun s_dbca;

    @BeforeAll
    static void makeHomeAndDatabase() throws Exception
    {
        s_dbca = new DbcaRun(s_base);
        s_home = s_dbca.home;
        s_templates = s_home.resolve(Paths.get("assistants", "dbca", "templates"));
        // Creating src here lets every test assume a source database exists; a failure stops the
        // whole class.
        DbcaRun r = dbca("-silent", "-createDatabase", "-templateName", "New_Database.dbt", "-gdbName", "src.example.com",
                         "-sid", "src", "-sysPassword", "Secret1", "-systemPassword", "Secret2");
        assertEquals(0, r.rc, r.out);
    }

    @Test
    @Order(1)
    void usageAndArgumentErrors() throws Exception
    {
        DbcaRun help = dbca("-help");
        assertEquals(0, help.rc, help.out);
        // Help lists each operation on its own tab-indented line, so "\t" + op + "\n" matches only
        // a whole entry.
        for (String op : new String[] { "-createDatabase", "-configureDatabase", "-createTemplateFromDB",
                                        "-createCloneTemplate", "-generateScripts", "-deleteDatabase" })
            assertTrue(help.out.contains("\t" + op + "\n"), op);
        // -addInstance is offered only for a cluster home, and this home is not one.
        assertFalse(help.out.contains("-addInstance"), help.out);   // no cluster here

        DbcaRun unknown = dbca("-silent", "-noSuchFlag");
        assertNotEquals(0, unknown.rc);
        // An unknown flag must be rejected, and the message must name it.
        assertTrue(unknown.out.contains("-noSuchFlag is an invalid command line argument"), unknown.out);

        DbcaRun none = dbca("-silent");
        assertNotEquals(0, none.rc);
        // -silent alone names no job and must fail.
        assertTrue(none.out.contains("No command specified"), none.out);
    }

    @Test
    @Order(2)
    void generateScripts() throws Exception
    {
        Path dest = s_base.resolve("scripts");
        // Only the template and the global name are given; everything else is derived, e.g.
        // g1.example.com gives g1.sh, g1.sql, db_name=g1 and db_domain=example.com.
        DbcaRun r = dbca("-silent", "-generateScripts", "-templateName", "New_Database.dbt",
                         "-gdbName", "g1.example.com", "-scriptDest", dest.toString());
        assertEquals(0, r.rc, r.out);

        Path sh = dest.resolve("g1.sh");
        // The shell script must be executable and call sqlplus on the master script by its full
        // path.
        assertTrue(Files.isExecutable(sh));
        assertTrue(read(sh).contains("sqlplus /nolog @" + dest.resolve("g1.sql")), read(sh));
        String master = read(dest.resolve("g1.sql"));
        assertTrue(master.contains("@" + dest.resolve("CreateDB.sql")), master);
        assertTrue(master.contains("@" + dest.resolve("postDBCreation.sql")), master);
        String createDB = read(dest.resolve("CreateDB.sql"));
        assertTrue(createDB.contains("CREATE DATABASE \"g1\""), createDB);
        // The password appears only as a SQL*Plus substitution variable, so the script asks for it
        // instead of storing it.
        assertTrue(createDB.contains("IDENTIFIED BY \"&&sysPassword\""), createDB);   // no password written
        assertTrue(createDB.contains("pfile=\"" + dest.resolve("init.ora") + "\""), createDB);
        String init = read(dest.resolve("init.ora"));
        assertTrue(init.contains("db_name=g1") && init.contains("db_domain=example.com"), init);

        // Generating scripts alone must create nothing: no instance state file and no g1 entry in
        // oratab.
        assertFalse(Files.exists(s_home.resolve(Paths.get("standin", "db", "g1.state"))));   // no database made
        assertFalse(read(s_home.resolve(Paths.get("standin", "oratab"))).contains("g1:"));
        // run with the passwords on standard input, the scripts create and open the database
        Files.write(s_base.resolve("passwords"), Arrays.asList("Secret1", "Secret2", "Secret1"));
        // The output is discarded and the exit code ignored; waitFor only blocks until the shell
        // ends, and success is shown by the connection that follows.
        new ProcessBuilder("sh", sh.toString()).redirectInput(s_base.resolve("passwords").toFile())
            .redirectErrorStream(true).redirectOutput(ProcessBuilder.Redirect.DISCARD).start().waitFor();
        try (Connection con = connect("g1", "Secret1"))
        {
            assertEquals("OPEN", query(con, "select status from v$instance"));
        }
    }

    @Test
    @Order(3)
    void templateFromDatabase() throws Exception
    {
        // Builds a template named fromdb from the live src; it is written as fromdb.dbt.
        DbcaRun r = dbca("-silent", "-createTemplateFromDB", "-sourceDB", "src", "-sysDBAUserName", "sys",
                         "-sysDBAPassword", "Secret1", "-templateName", "fromdb");
        assertEquals(0, r.rc, r.out);
        String t = read(s_templates.resolve("fromdb.dbt"));
        assertTrue(t.contains("name=\"fromdb\""), t);
        // Parameters taken from a database are written with instance="*", meaning they apply to
        // every instance.
        assertTrue(t.contains("<initParam instance=\"*\" name=\"open_cursors\" value=\"300\"/>"), t);
        assertTrue(t.contains("<tablespace>USERS</tablespace>"), t);
        assertTrue(t.contains("<characterSet>AL32UTF8</characterSet>"), t);
    }

    @Test
    @Order(4)
    void seedTemplateAndDatabaseFromIt() throws Exception
    {
        // A clone template produces three files: the .dbc description, a non-empty .dfb data file
        // backup and a .ctl control file.
        DbcaRun r = dbca("-silent", "-createCloneTemplate", "-sourceSID", "src", "-templateName", "seed1");
        assertEquals(0, r.rc, r.out);
        assertTrue(read(s_templates.resolve("seed1.dbc")).contains("<SourceDBName>src</SourceDBName>"));
        assertTrue(Files.size(s_templates.resolve("seed1.dfb")) > 0);
        assertTrue(Files.exists(s_templates.resolve("seed1.ctl")));

        // a seed template gives no scripts
        DbcaRun bad = dbca("-silent", "-generateScripts", "-templateName", "seed1.dbc", "-gdbName", "g2",
                           "-scriptDest", s_base.resolve("scripts2").toString());
        assertNotEquals(0, bad.rc);
        assertTrue(bad.out.contains("seed1.dbc is a seed template"), bad.out);

        // a seed template without its backup: refused, nothing made
        Files.writeString(s_templates.resolve("nobak.dbc"), read(s_templates.resolve("seed1.dbc")).replace("seed1.dfb", "nobak.dfb"));
        assertNotEquals(0, dbca("-silent", "-createDatabase", "-templateName", "nobak.dbc", "-gdbName", "nb",
                                "-sysPassword", "Secret3", "-systemPassword", "Secret4").rc);
        assertTrue(s_dbca.read("cfgtoollogs/dbca/nb.log").contains("nobak.dfb\" containing the datafiles information is not found"));
        assertFalse(Files.exists(s_home.resolve(Paths.get("standin", "db", "nb.state"))));

        // The clone gets its own name cln; v$database reports it as CLN.
        DbcaRun c = dbca("-silent", "-createDatabase", "-templateName", "seed1.dbc", "-gdbName", "cln.example.com",
                         "-sid", "cln", "-sysPassword", "Secret3", "-systemPassword", "Secret4");
        assertEquals(0, c.rc, c.out);
        assertTrue(c.out.contains("100% complete"), c.out);
        assertTrue(Files.exists(s_base.resolve(Paths.get("oradata", "cln", "users01.dbf"))));
        try (Connection con = connect("cln", "Secret3"))
        {
            assertEquals("CLN", query(con, "select name from v$database"));
            assertEquals("OPEN", query(con, "select status from v$instance"));
        }
    }

    @Test
    @Order(5)
    void configureDatabase() throws Exception
    {
        Path spfilePath = s_home.resolve(Paths.get("dbs", "spfilesrc.ora"));
        String before = read(spfilePath);
        // Adds Oracle Text and turns auditing off in a single configure run.
        DbcaRun r = dbca("-silent", "-configureDatabase", "-sourceDB", "src", "-sysDBAUserName", "sys",
                         "-sysDBAPassword", "Secret1", "-addDBOption", "ORACLE_TEXT",
                         "-disableSecurityConfiguration", "AUDIT");
        assertEquals(0, r.rc, r.out);
        assertTrue(r.out.contains("100% complete"), r.out);
        String spfile = read(spfilePath);
        assertTrue(spfile.contains("db_name='src'"), spfile);
        // The quote and comma after control01.ctl show that another entry follows in the control
        // file list.
        assertTrue(spfile.contains("control01.ctl','"), spfile);   // still two control files
        // pga_aggregate_target must not change; line() returns "none" when the line is missing, so
        // two spfiles that both lack it also compare equal.
        assertEquals(line(before, "*.pga_aggregate_target="), line(spfile, "*.pga_aggregate_target="));
        // NOAUDIT in the configure step log shows that the auditing change ran.
        assertTrue(read(s_base.resolve(Paths.get("cfgtoollogs", "dbca", "postDBConfigure.log"))).contains("NOAUDIT"));
        try (Connection con = connect("src", "Secret1"))
        {
            assertEquals("VALID", query(con, "select status from dba_registry where comp_id='CONTEXT'"));
            // A restart proves the rewritten spfile still starts the instance with both control
            // files.
            con.createStatement().execute("shutdown immediate");
            con.createStatement().execute("startup");
            assertEquals("OPEN", query(con, "select status from v$instance"));
            assertEquals("2", query(con, "select count(*) from v$controlfile"));
        }
        // audit_trail='none' stays in the spfile after the restart.
        assertTrue(read(spfilePath).contains("audit_trail='none'"));

        // secure settings left off, EM configured through the home's listener
        r = dbca("-silent", "-configureDatabase", "-sourceDB", "src", "-sysDBAUserName", "sys", "-sysDBAPassword", "Secret1",
                 "-enableSecurityConfiguration", "false", "-emConfiguration", "LOCAL", "-dbsnmpPassword", "Secret5",
                 "-sysmanPassword", "Secret5");
        assertEquals(0, r.rc, r.out);
        // EM configured through the local listener leaves an src= entry in
        // standin/emcp/configured.
        assertTrue(read(s_home.resolve(Paths.get("standin", "emcp", "configured"))).contains("src="));
        assertTrue(read(spfilePath).contains("audit_trail='none'"));
        try (Connection con = connect("src", "Secret1"))
        {
            // With the secure settings left off, the failed-login limit reads UNLIMITED.
            assertEquals("UNLIMITED", query(con, "select limit from dba_profiles where resource_name='FAILED_LOGIN_ATTEMPTS'"));
        }

        // Data Vault added: its script runs, and the passwords it takes stay out of the step log
        r = dbca("-silent", "-configureDatabase", "-sourceDB", "src", "-sysDBAUserName", "sys", "-sysDBAPassword", "Secret1",
                 "-addDBOption", "DV", "-dvUserName", "dvowner", "-dvUserPassword", "Dvpass1x",
                 "-dvAccountManagerName", "dvacct", "-dvAccountManagerPassword", "Dvpass2x");
        assertEquals(0, r.rc, r.out);
        String log = read(s_base.resolve(Paths.get("cfgtoollogs", "dbca", "postDBConfigure.log")));
        assertTrue(log.contains("Configuring the database vault"), log);
        for (String password : new String[] { "Secret1", "Dvpass1x", "Dvpass2x" })
            assertFalse(log.contains(password), password + " in the step log:\n" + log);
    }

    // ------------------------------------------------------------------

    /** Runs dbca; the runner's rc and out are this run's until the next one. */
    private static DbcaRun dbca(String... args) throws Exception
    {
        // Callers keep their own names for runs, but all of them point at this one runner, so a
        // later run overwrites the earlier run's rc and out.
        s_dbca.run(args);
        return s_dbca;
    }

    private static Connection connect(String sid, String password) throws Exception
    {
        // Loads the Oracle JDBC driver class so DriverManager can find it.
        Class.forName("oracle.jdbc.driver.OracleDriver");
        Properties props = new Properties();
        props.put("user", "sys");
        props.put("password", password);
        props.put("internal_logon", "sysdba");
        props.put("oracle_sid", sid);
        props.put("oracle_home", s_home.toString());
        // The empty descriptor after @ leaves the choice of instance to the sid and home passed as
        // properties. The caller owns the connection and closes it.
        return DriverManager.getConnection("jdbc:oracle:oci:@", props);
    }

    /**
     * Asserts that at least one row comes back, then returns its first column as a string; even
     * count(*) arrives as text, hence the comparison with "2".
     */
    private static String query(Connection con, String sql) throws Exception
    {
        try (ResultSet rs = con.createStatement().executeQuery(sql))
        {
            assertTrue(rs.next(), sql);
            return rs.getString(1);
        }
    }

    /**
     * Returns the first line that starts with the prefix, or "none" when no line does.
     */
    private static String line(String text, String start)
    {
        return Arrays.stream(text.split("\n")).filter(l -> l.startsWith(start)).findFirst().orElse("none");
    }

    private static String read(Path f) throws IOException
    {
        return DbcaRun.read(f);
    }
}
