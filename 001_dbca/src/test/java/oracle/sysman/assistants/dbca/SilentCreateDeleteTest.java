package oracle.sysman.assistants.dbca;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNotEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.TimeUnit;
import java.util.stream.Collectors;
import java.util.stream.Stream;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.MethodOrderer;
import org.junit.jupiter.api.Order;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.TestMethodOrder;
import org.junit.jupiter.api.io.TempDir;

/**
 * Jobs C2 (silent create from the .dbt template) and C7 (silent delete), run as bin/dbca runs them:
 * a java process on Dbca's main class with a fresh home copied from stubs/home and home/.
 */
@TestMethodOrder(MethodOrderer.OrderAnnotation.class)
class SilentCreateDeleteTest
{
    @TempDir
    static Path s_base;
    static Path s_home;

    @BeforeAll
    static void makeHome() throws IOException
    {
        s_home = s_base.resolve("home");
        copyTree(Paths.get("..", "stubs", "home"), s_home);
        copyTree(Paths.get("home"), s_home);
    }

    @Test
    @Order(1)
    void createDatabaseFromTemplate() throws Exception
    {
        // a required value missing: refused, nothing made
        Result bad = dbca("-silent", "-createDatabase", "-templateName", "New_Database.dbt",
                          "-sid", "tst", "-sysPassword", "Secret1", "-systemPassword", "Secret2");
        assertNotEquals(0, bad.rc, bad.out);
        assertFalse(oratab().contains("tst:"));

        Result r = dbca("-silent", "-createDatabase", "-templateName", "New_Database.dbt",
                        "-gdbName", "tst.example.com", "-sid", "tst",
                        "-sysPassword", "Secret1", "-systemPassword", "Secret2");
        assertEquals(0, r.rc, r.out);
        assertTrue(r.out.contains("100% complete"), r.out);

        assertTrue(oratab().contains("tst:" + s_home), oratab());
        Path dbs = s_home.resolve("dbs");
        assertTrue(Files.exists(dbs.resolve("orapwtst")));
        assertTrue(read(dbs.resolve("spfiletst.ora")).contains("db_name='tst'"));
        Path data = s_base.resolve("oradata").resolve("tst");
        for (String f : new String[] { "system01.dbf", "sysaux01.dbf", "undotbs01.dbf", "users01.dbf",
                                       "temp01.dbf", "control01.ctl", "redo01.log" })
            assertTrue(Files.exists(data.resolve(f)), f);
        String system = read(data.resolve("system01.dbf"));
        assertTrue(system.contains("USERNAME=SYSTEM"), system);
        assertTrue(system.contains("NAME=USERS"), system);
        assertTrue(read(data.resolve("control01.ctl")).contains("BYTES=209715200"));   // SYSTEM: 200M from the template

        Path logs = s_base.resolve("cfgtoollogs").resolve("dbca");
        assertTrue(read(logs.resolve("CreateDB.log")).contains("SIZE 200M"));
        assertTrue(read(logs.resolve("tst.log")).contains("DBCA_PROGRESS : 100%"));
        try (Stream<Path> s = Files.list(s_base.resolve("admin").resolve("tst").resolve("pfile")))
        {
            assertTrue(s.anyMatch(p -> p.getFileName().toString().startsWith("init.ora")));
        }
    }

    @Test
    @Order(2)
    void deleteDatabase() throws Exception
    {
        Result bad = dbca("-silent", "-deleteDatabase", "-sourceDB", "tst",
                          "-sysDBAUserName", "sys", "-sysDBAPassword", "Wrong");
        assertNotEquals(0, bad.rc, bad.out);
        assertTrue(oratab().contains("tst:"));

        Result r = dbca("-silent", "-deleteDatabase", "-sourceDB", "tst",
                        "-sysDBAUserName", "sys", "-sysDBAPassword", "Secret1");
        assertEquals(0, r.rc, r.out);
        assertTrue(r.out.contains("100% complete"), r.out);

        assertFalse(oratab().contains("tst:"), oratab());
        Path dbs = s_home.resolve("dbs");
        assertFalse(Files.exists(dbs.resolve("orapwtst")));
        assertFalse(Files.exists(dbs.resolve("spfiletst.ora")));
        assertFalse(Files.exists(s_base.resolve("oradata").resolve("tst").resolve("system01.dbf")));
        assertFalse(Files.exists(s_base.resolve("admin").resolve("tst")));
    }

    // ------------------------------------------------------------------

    private static final class Result
    {
        int rc;
        String out;
    }

    private static Result dbca(String... args) throws Exception
    {
        String cp = System.getProperty("surefire.test.class.path", System.getProperty("java.class.path"));
        List<String> cmd = new ArrayList<String>();
        cmd.add(Paths.get(System.getProperty("java.home"), "bin", "java").toString());
        cmd.add("-DORACLE_HOME=" + s_home);
        cmd.add("-DORACLE_BASE=" + s_base);
        cmd.add("-cp");
        cmd.add(cp);
        cmd.add(Dbca.class.getName());
        cmd.addAll(Arrays.asList(args));
        ProcessBuilder pb = new ProcessBuilder(cmd).redirectErrorStream(true);
        pb.environment().put("ORACLE_HOME", s_home.toString());
        pb.environment().put("ORACLE_BASE", s_base.toString());
        pb.environment().remove("ORACLE_SID");
        File out = s_base.resolve("out.txt").toFile();
        pb.redirectOutput(out);
        Process p = pb.start();
        p.getOutputStream().close();
        assertTrue(p.waitFor(5, TimeUnit.MINUTES), "dbca did not end");
        Result r = new Result();
        r.rc = p.exitValue();
        r.out = read(out.toPath());
        return r;
    }

    private static String oratab() throws IOException
    {
        Path f = s_home.resolve("standin").resolve("oratab");
        return Files.exists(f) ? read(f) : "";
    }

    private static String read(Path f) throws IOException
    {
        return new String(Files.readAllBytes(f), StandardCharsets.UTF_8);
    }

    private static void copyTree(Path from, Path to) throws IOException
    {
        try (Stream<Path> s = Files.walk(from))
        {
            for (Path p : s.collect(Collectors.toList()))
            {
                Path t = to.resolve(from.relativize(p).toString());
                if (Files.isDirectory(p))
                    Files.createDirectories(t);
                else
                    Files.copy(p, t);
            }
        }
    }
}
