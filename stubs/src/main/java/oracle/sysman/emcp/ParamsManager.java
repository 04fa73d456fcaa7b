// Replacement for an outside library class, written from its callers in this tree.
package oracle.sysman.emcp;

import java.util.HashMap;
import java.util.Map;

/** The parameters and flags of the next EMConfig.perform() run (shared, static, as the callers expect). */
public class ParamsManager
{
    private static final Map<String, String> s_params = new HashMap<>();
    private static final Map<String, Boolean> s_flags = new HashMap<>();

    public static synchronized void clearParams() { s_params.clear(); s_flags.clear(); }

    public static synchronized void setParam(String name, String value) { s_params.put(name, value); }

    public static synchronized String getParam(String name) { return s_params.get(name); }

    public static synchronized void setFlag(String name, boolean on) { s_flags.put(name, on); }

    public static synchronized boolean getFlag(String name) { return Boolean.TRUE.equals(s_flags.get(name)); }

    /** Names a single-instance database whose EM configuration is to be removed. */
    public static synchronized void setDeconfigureDB(String dbUniqueName, String sid)
    {
        s_params.put("DB_UNIQUE_NAME", dbUniqueName);
        s_params.put("SID", sid);
        s_flags.put("-deconfig", true);
    }

    /** Names a cluster database whose EM configuration is to be removed. */
    public static synchronized void setDeconfigureRACDB(String dbUniqueName)
    {
        s_params.put("DB_UNIQUE_NAME", dbUniqueName);
        s_params.remove("SID");
        s_flags.put("-cluster", true);
        s_flags.put("-deconfig", true);
    }
}
