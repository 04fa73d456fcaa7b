// Replacement for an outside library class, written from its callers in this tree.
package oracle.sysman.assistants.util.step.network;

import java.text.MessageFormat;

import oracle.ops.mgmt.trace.Trace;
import oracle.sysman.assistants.util.NetworkUtilsOPS;
import oracle.sysman.assistants.util.UtilResource;
import oracle.sysman.assistants.util.attributes.CommonAttributes;
import oracle.sysman.assistants.util.attributes.CommonOPSAttributes;
import oracle.sysman.assistants.util.attributes.InitParamAttributes;
import oracle.sysman.assistants.util.step.Step;
import oracle.sysman.assistants.util.step.StepContext;
import oracle.sysman.assistants.util.step.StepExecutionException;
import oracle.sysman.assistants.util.step.StepID;

/**
 * The steps UPDATE_NET_FILES and UPDATE_NET_FILES_OPS: the network configuration files of the
 * Oracle home get the net service entries of the new database (for each node of a cluster
 * database); cancel takes them out again.
 */
public class UpdateNetFilesStep extends Step
{
    private boolean m_done;

    public UpdateNetFilesStep(StepID id)
    {
        super(id, UtilResource.getUtilResource().getStringResource().getString(id.getName() + "_NAME"), 50);
    }

    private boolean isCluster()
    {
        return getID().equals(StepID.UPDATE_NET_FILES_OPS);
    }

    private NetworkUtilsOPS netConfig(StepContext context) throws Exception
    {
        CommonAttributes common = context.getCommonAttributes();
        CommonOPSAttributes ops = common.getOPSAttributes();
        String[] nodes = isCluster() ? ops.getNodeNames() : new String[] {ops.getLocalNodeName()};
        return new NetworkUtilsOPS(nodes, common.getOracleHome(), isCluster() ? context.validateShared() : true);
    }

    protected void executeImpl(StepContext context) throws StepExecutionException, InterruptedException
    {
        CommonAttributes common = context.getCommonAttributes();
        InitParamAttributes init = context.getInitParamAttributes();
        String gdbUniqueName = common.getGlobalDBUniqueName();
        boolean dedicated = init == null || !init.isMTSConfigured();
        try
        {
            progressByPercentage(20);
            netConfig(context).createNetServiceEntries(gdbUniqueName, dedicated);
            m_done = true;
            Trace.out(MessageFormat.format(
                UtilResource.getUtilResource().getMessageResource().getString("NET_FILES_UPDATED"),
                new Object[] {gdbUniqueName}));
        }
        catch (Exception e)
        {
            Trace.out(e);
            throw new StepExecutionException(MessageFormat.format(
                UtilResource.getUtilResource().getMessageResource().getString("NET_FILES_UPDATE_FAILED"),
                new Object[] {e.getMessage()}));
        }
    }

    /** Takes the database's net service entries out of the network files again. */
    public void cancel(StepContext context) throws StepExecutionException
    {
        super.cancel(context);
        if (!m_done)
            return;
        CommonAttributes common = context.getCommonAttributes();
        String gdbName = common.getGDBName();
        String unique = common.getGlobalDBUniqueName();
        String[] instances = isCluster() ? common.getOPSAttributes().getInstanceNames() : new String[] {common.getSID()};
        String[] aliases = context.getInitParamAttributes() != null
                           ? context.getInitParamAttributes().getListenerAliases(instances) : new String[0];
        try
        {
            netConfig(context).deleteNetServiceEntries(gdbName, gdbName != null && gdbName.equals(unique) ? null : unique,
                                                       instances, aliases);
            m_done = false;
        }
        catch (Exception e)
        {
            Trace.out(e);
            throw new StepExecutionException(e.getMessage());
        }
    }

    public boolean done()
    {
        return m_done;
    }

    public String getStepLogFileName()
    {
        return "netFiles.log";
    }
}
