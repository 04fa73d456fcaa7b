// Replacement for an outside library class, written from its callers in this tree.
package oracle.sysman.assistants.util.step.network;

import java.text.MessageFormat;

import oracle.ops.mgmt.trace.Trace;
import oracle.sysman.assistants.util.UtilResource;
import oracle.sysman.assistants.util.attributes.CommonAttributes;
import oracle.sysman.assistants.util.hasi.HADatabaseUtils;
import oracle.sysman.assistants.util.step.SQLScript;
import oracle.sysman.assistants.util.step.Step;
import oracle.sysman.assistants.util.step.StepContext;
import oracle.sysman.assistants.util.step.StepExecutionException;
import oracle.sysman.assistants.util.step.StepID;
import oracle.sysman.assistants.util.step.StepSQLInterface;

/**
 * Starts the services that the cluster configuration holds for the new cluster database (in
 * script generation, writes the command that does it into the script).
 */
public class ConfigureHAServicesStep extends Step
{
    private boolean m_done;

    public ConfigureHAServicesStep(StepID id)
    {
        super(id, UtilResource.getUtilResource().getStringResource().getString("CONFIGURE_SERVICES_NAME"), 50);
    }

    protected void executeImpl(StepContext context) throws StepExecutionException, InterruptedException
    {
        CommonAttributes common = context.getCommonAttributes();
        String db = common.getDBUniqueName();
        try
        {
            StepSQLInterface engine = context.getStepSQLInterface();
            if (engine instanceof SQLScript)
            {
                engine.executeSql("host srvctl start service -d " + db);
                return;
            }
            HADatabaseUtils hadb = new HADatabaseUtils(db);
            String[] services = hadb.getServicesNames();
            progressByPercentage(30);
            if (services != null && services.length > 0)
            {
                Trace.out("ConfigureHAServicesStep: starting " + services.length + " services of " + db);
                hadb.startServices();
            }
            m_done = true;
        }
        catch (InterruptedException e)
        {
            throw e;
        }
        catch (Exception e)
        {
            Trace.out(e);
            throw new StepExecutionException(MessageFormat.format(
                UtilResource.getUtilResource().getMessageResource().getString("HA_SERVICES_CONFIG_FAILED"),
                new Object[] {e.getMessage()}));
        }
    }

    public boolean done()
    {
        return m_done;
    }

    public String getStepLogFileName()
    {
        return "configureServices.log";
    }
}
