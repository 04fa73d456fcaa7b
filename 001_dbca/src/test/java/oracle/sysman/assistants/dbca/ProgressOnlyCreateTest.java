package oracle.sysman.assistants.dbca;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;
import static org.junit.jupiter.api.Assumptions.assumeFalse;

import java.awt.GraphicsEnvironment;
import java.nio.file.Path;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/**
 * A create in the progress window (-progressOnly), run as bin/dbca runs it under the
 * display (xvfb-run); the completion dialog is turned off so that the run ends by itself.
 */
class ProgressOnlyCreateTest
{
    @TempDir
    Path m_base;

    @Test
    void createInProgressWindow() throws Exception
    {
        assumeFalse(GraphicsEnvironment.isHeadless(), "no display");
        DbcaRun dbca = new DbcaRun(m_base);
        dbca.run("-progressOnly", "-completionDialog", "false", "-createDatabase", "-templateName", "New_Database.dbt",
                 "-gdbName", "prg.example.com", "-sid", "prg", "-sysPassword", "Secret1", "-systemPassword", "Secret2");
        assertEquals(0, dbca.rc, dbca.out);
        assertTrue(dbca.oratab().contains("prg:" + dbca.home), dbca.oratab());
        assertTrue(dbca.read("home/dbs/spfileprg.ora").contains("db_name='prg'"));
        assertTrue(dbca.read("oradata/prg/system01.dbf").contains("USERNAME=SYSTEM"));
        // completed: the last steps ran and the database is open
        assertTrue(dbca.read("cfgtoollogs/dbca/postDBCreation.log").contains("create spfile"));
        assertTrue(dbca.read("cfgtoollogs/dbca/lockAccount.log").contains("dba_users"));
        assertTrue(dbca.read("home/standin/db/prg.state").contains("STATUS=OPEN"));
    }
}
