// Replacement for an outside library class, written from its callers in this tree.
package oracle.sysman.assistants.util.step;

import java.text.MessageFormat;

import oracle.sysman.assistants.util.UtilResource;
import oracle.sysman.assistants.util.em.EMConfiguration;

/**
 * The step of StepID.EM_CONFIG: configures Enterprise Manager for the database with the settings
 * of the context (EMConfiguration).
 */
public class EMConfigStep extends Step
{
    private boolean m_done;

    public EMConfigStep()
    {
        super(StepID.EM_CONFIG, name(), 100);
    }

    private static String name()
    {
        return UtilResource.getUtilResource().getStringResource().getString("EM_CONFIG_NAME");
    }

    protected void executeImpl(StepContext context) throws StepExecutionException, InterruptedException
    {
        EMConfiguration config = new EMConfiguration(context);
        progressByPercentage(10);
        config.run();
        if (config.getEMConfigError() != null)
            throw new StepExecutionException(MessageFormat.format(
                UtilResource.getUtilResource().getMessageResource().getString("EM_CONFIG_FAILED"),
                new Object[] {config.getEMConfigError()}));
        m_done = true;
    }

    public boolean done()
    {
        return m_done;
    }

    public String getStepLogFileName()
    {
        return "emConfig.log";
    }
}
