// Replacement for an outside library class, written from its callers in this tree.
package oracle.sysman.assistants.util.step;

import java.util.Hashtable;

/**
 * Names a step and the class that StepFactory makes for it. The ids below are the steps of this
 * library: the database options (dboption package), the network and directory steps and the EM
 * steps. Programs declare their own ids the same way (DBCAStepID, DBMAStepID).
 */
public class StepID
{
    /** Every id by name; the first id declared under a name keeps it (these below come first). */
    private static final Hashtable<String, StepID> s_ids = new Hashtable<String, StepID>();

    private static final String OPTION_STEP = "oracle.sysman.assistants.util.step.dboption.DBOptionStep";
    private static final String NETWORK = "oracle.sysman.assistants.util.step.network.";

    public static final StepID JSERVER = new StepID("JSERVER", OPTION_STEP);
    public static final StepID ORACLE_TEXT = new StepID("ORACLE_TEXT", OPTION_STEP);
    public static final StepID XDB_PROTOCOLS = new StepID("XDB_PROTOCOLS", OPTION_STEP);
    public static final StepID IMEDIA = new StepID("IMEDIA", OPTION_STEP);
    public static final StepID ORD_INST = new StepID("ORD_INST", "oracle.sysman.assistants.util.step.dboption.OrdInstDBOptionStep");
    public static final StepID SPATIAL = new StepID("SPATIAL", OPTION_STEP);
    public static final StepID OMS = new StepID("OMS", OPTION_STEP);
    public static final StepID CWMLITE = new StepID("CWMLITE", OPTION_STEP);
    public static final StepID EM_REPOSITORY = new StepID("EM_REPOSITORY", OPTION_STEP);
    public static final StepID APEX = new StepID("APEX", OPTION_STEP);
    public static final StepID OWB = new StepID("OWB", OPTION_STEP);
    public static final StepID DV = new StepID("DV", OPTION_STEP);
    public static final StepID SAMPLE_SCHEMA = new StepID("SAMPLE_SCHEMA", OPTION_STEP);
    public static final StepID NET_EXTENSIONS = new StepID("NET_EXTENSIONS", OPTION_STEP);

    public static final StepID UPDATE_NET_FILES = new StepID("UPDATE_NET_FILES", NETWORK + "UpdateNetFilesStep");
    public static final StepID UPDATE_NET_FILES_OPS = new StepID("UPDATE_NET_FILES_OPS", NETWORK + "UpdateNetFilesStep");
    public static final StepID DIR_SERVICE = new StepID("DIR_SERVICE", NETWORK + "DirServiceStep");
    public static final StepID OLS_OID_CONFIG = new StepID("OLS_OID_CONFIG", NETWORK + "DirServiceStep");
    public static final StepID EM_CONFIG = new StepID("EM_CONFIG", "oracle.sysman.assistants.util.step.EMConfigStep");

    private final String m_name;
    private final String m_className;

    public StepID(String name, String className)
    {
        m_name = name;
        m_className = className;
        s_ids.putIfAbsent(name, this);
    }

    public String getName()
    {
        return m_name;
    }

    public String getClassName()
    {
        return m_className;
    }

    /** The id declared first under the given name, or null. */
    public static StepID getStepID(String name)
    {
        return name == null ? null : s_ids.get(name);
    }

    public String toString()
    {
        return m_name;
    }

    public boolean equals(Object o)
    {
        if (!(o instanceof StepID))
            return false;
        StepID id = (StepID) o;
        return m_name.equals(id.m_name) && String.valueOf(m_className).equals(String.valueOf(id.m_className));
    }

    public int hashCode()
    {
        return m_name.hashCode();
    }
}
