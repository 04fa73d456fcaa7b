// Stand-in: the EM configuration tool of the host (replacement of an outside library class, written from its callers in this tree).
package oracle.sysman.emcp;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.Properties;
import oracle.ops.mgmt.trace.Trace;
import oracle.sysman.emcp.exception.EMConfigException;

/**
 * Stand-in for the EM configuration tool of the host. Each database whose EM configuration was set
 * up is recorded in $ORACLE_HOME/standin/emcp/configured (name -> home); perform() configures,
 * removes or restores (with SRC_OH, back to the source home) the database that ParamsManager names:
 * a cluster database by DB_UNIQUE_NAME, any other by SID.
 */
public class EMConfig
{
    public EMConfig() {}

    /** True when EM was configured for the database (cluster: unique name; single instance: SID). */
    public boolean isEMConfigured(String name)
    {
        return name != null && load(home()).containsKey(name.toLowerCase());
    }

    public void perform() throws EMConfigException
    {
        String name = ParamsManager.getFlag("-cluster") ? ParamsManager.getParam("DB_UNIQUE_NAME")
                                                        : ParamsManager.getParam("SID");
        if (name == null) name = ParamsManager.getParam("DB_UNIQUE_NAME");
        if (name == null || name.isEmpty())
            throw new EMConfigException("no database named for the EM configuration");
        String home = home();
        if (home == null) throw new EMConfigException("ORACLE_HOME is not set");
        String key = name.toLowerCase();
        Properties p = load(home);
        String srcHome = ParamsManager.getParam("SRC_OH");
        if (ParamsManager.getFlag("-deleteDB") || ParamsManager.getFlag("-deconfig"))
        {
            if (p.remove(key) == null)
                throw new EMConfigException("EM is not configured for database " + name);
            Trace.out("EMConfig: removed EM configuration of " + name);
        }
        else if (srcHome != null)
        {
            // restore: the configuration goes back to the source home
            p.remove(key);
            Properties src = load(srcHome);
            src.setProperty(key, srcHome);
            save(srcHome, src);
            Trace.out("EMConfig: EM configuration of " + name + " restored to " + srcHome);
        }
        else
        {
            p.setProperty(key, home);
            Trace.out("EMConfig: configured EM for " + name);
        }
        save(home, p);
    }

    private static String home()
    {
        String h = System.getProperty("ORACLE_HOME");
        return h != null && !h.isEmpty() ? h : System.getenv("ORACLE_HOME");
    }

    private static File file(String home)
    {
        return new File(home, "standin" + File.separator + "emcp" + File.separator + "configured");
    }

    private static Properties load(String home)
    {
        Properties p = new Properties();
        if (home == null) return p;
        File f = file(home);
        if (f.isFile())
            try (InputStream in = new FileInputStream(f)) { p.load(in); }
            catch (IOException e) { Trace.out(e); }
        return p;
    }

    private static void save(String home, Properties p) throws EMConfigException
    {
        File f = file(home);
        f.getParentFile().mkdirs();
        try (OutputStream out = new FileOutputStream(f)) { p.store(out, "EM configuration per database"); }
        catch (IOException e) { throw new EMConfigException("cannot write " + f + ": " + e.getMessage(), e); }
    }
}
