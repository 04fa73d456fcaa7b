// Replacement for an outside library class, written from its callers in this tree.
package oracle.sysman.assistants.util.step.dboption;

import oracle.ops.mgmt.trace.Trace;
import oracle.sysman.assistants.util.UtilResource;
import oracle.sysman.assistants.util.attributes.CommonAttributes;
import oracle.sysman.assistants.util.step.StepContext;
import oracle.sysman.emcp.EMConfig;
import oracle.sysman.emcp.ParamsManager;

/**
 * Adds Database Vault administration to the database's Enterprise Manager configuration, through
 * the EM configuration tool. The database must have EM configured.
 */
public class DataVaultConfig implements Runnable
{
    private final StepContext m_context;
    private String m_error;

    public DataVaultConfig(StepContext context)
    {
        m_context = context;
    }

    public void run()
    {
        m_error = null;
        CommonAttributes common = m_context.getCommonAttributes();
        boolean cluster = common.isOPS();
        String name = cluster ? common.getDBUniqueName() : common.getSID();
        try
        {
            EMConfig em = new EMConfig();
            if (!em.isEMConfigured(name))
                throw new IllegalStateException("Enterprise Manager is not configured for database " + name);
            ParamsManager.clearParams();
            ParamsManager.setFlag("db", true);
            ParamsManager.setFlag("-cluster", cluster);
            ParamsManager.setFlag("-deploy_dv", true);
            ParamsManager.setParam("SID", common.getSID());
            ParamsManager.setParam("DB_UNIQUE_NAME", common.getDBUniqueName());
            ParamsManager.setParam("DV_OWNER", common.getDVOwnerName());
            ParamsManager.setParam("DV_ACCTMGR", common.getDVAcctMgrName());
            em.perform();
            Trace.out("DataVaultConfig: Database Vault added to the EM configuration of " + name);
        }
        catch (Exception e)
        {
            Trace.out(e);
            m_error = java.text.MessageFormat.format(
                UtilResource.getUtilResource().getMessageResource().getString("DV_CONFIG_FAILED"),
                new Object[] {e.getMessage()});
        }
    }

    /** The error of the last run, or null when it went well. */
    public String getDVConfigError()
    {
        return m_error;
    }
}
