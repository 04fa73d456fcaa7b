package oracle.sysman.assistants.dbca;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.StandardOpenOption;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/** -deinstall on Linux removes the instance entries (oratab) of this home and no other. */
class DeinstallTest
{
    @Test
    void deinstallRemovesThisHomesEntries(@TempDir Path base) throws Exception
    {
        DbcaRun r = new DbcaRun(base);
        Path oratab = r.home.resolve("standin").resolve("oratab");
        Files.write(oratab, ("orcl:" + r.home + ":N\nother:/opt/otherhome:Y\n").getBytes(),
                    StandardOpenOption.CREATE, StandardOpenOption.APPEND);
        r.run("-deinstall");
        assertEquals(0, r.rc, r.out);
        String left = DbcaRun.read(oratab);
        assertFalse(left.contains("orcl:"), left);
        assertTrue(left.contains("other:/opt/otherhome:Y"), left);
    }
}
