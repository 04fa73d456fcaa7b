package oracle.sysman.assistants.dbca;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.nio.file.Path;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/** -help lists the instance commands only when the home's cluster lists nodes. */
class ClusterHelpTest
{
    @Test
    void helpListsInstanceCommandsOnlyOnACluster(@TempDir Path single, @TempDir Path rac) throws Exception
    {
        String plain = new DbcaRun(single).run("-help");
        assertFalse(plain.contains("-addInstance"), plain);
        assertFalse(plain.contains("-deleteInstance"), plain);

        DbcaRun r = new DbcaRun(rac).cluster("node1", "node2");
        String text = r.run("-help");
        assertEquals(0, r.rc, text);
        assertTrue(text.contains("-addInstance"), text);
        assertTrue(text.contains("-deleteInstance"), text);
        assertTrue(text.contains("-nodelist <node names separated by comma"), text);
        assertTrue(text.length() > plain.length());
    }
}
