package oracle.sysman.assistants.dbca;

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

/** Runs Dbca as bin/dbca does, in a java process with a scratch home (stubs/home + home/) under a base folder. */
final class DbcaRun
{
    final Path base;
    final Path home;
    int rc;
    String out;

    DbcaRun(Path base) throws IOException
    {
        this.base = base;
        home = base.resolve("home");
        copyTree(Paths.get("..", "stubs", "home"), home);
        copyTree(Paths.get("home"), home);
    }

    /** Makes the home a stand-in cluster of the given nodes, with its default listener running on them. */
    DbcaRun cluster(String... nodes) throws IOException
    {
        Path dir = Files.createDirectories(home.resolve("standin").resolve("cluster"));
        Files.write(dir.resolve("nodes"), Arrays.asList(nodes));
        Files.write(dir.resolve("state"), Arrays.asList("listener\\:listener\\:=LISTENER",
                                                        "listener\\:listener\\:running=" + String.join(",", nodes)));
        return this;
    }

    String run(String... args) throws Exception
    {
        String cp = System.getProperty("surefire.test.class.path", System.getProperty("java.class.path"));
        List<String> cmd = new ArrayList<String>();
        cmd.add(Paths.get(System.getProperty("java.home"), "bin", "java").toString());
        cmd.add("-DORACLE_HOME=" + home);
        cmd.add("-DORACLE_BASE=" + base);
        cmd.add("-cp");
        cmd.add(cp);
        cmd.add(Dbca.class.getName());
        cmd.addAll(Arrays.asList(args));
        ProcessBuilder pb = new ProcessBuilder(cmd).redirectErrorStream(true).directory(base.toFile());
        pb.environment().put("ORACLE_HOME", home.toString());
        pb.environment().put("ORACLE_BASE", base.toString());
        pb.environment().remove("ORACLE_SID");
        pb.environment().remove("TRACE");
        File f = base.resolve("out.txt").toFile();
        pb.redirectOutput(f);
        Process p = pb.start();
        p.getOutputStream().close();
        assertTrue(p.waitFor(5, TimeUnit.MINUTES), "dbca did not end");
        rc = p.exitValue();
        out = read(f.toPath());
        return out;
    }

    String read(String relative) throws IOException
    {
        Path f = base.resolve(relative);
        return Files.exists(f) ? read(f) : "";
    }

    /** The stand-in oratab of the home ("" while there is none). */
    String oratab() throws IOException
    {
        return read("home/standin/oratab");
    }

    static String read(Path f) throws IOException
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
