// Replacement for an outside library class, written from its callers in this tree.
package oracle.sysman.assistants.util.em;

import java.io.File;

import oracle.ops.mgmt.trace.Trace;
import oracle.sysman.assistants.util.attributes.CommonAttributes;
import oracle.sysman.assistants.util.step.SQLScript;
import oracle.sysman.assistants.util.step.StepContext;
import oracle.sysman.emcp.EMConfig;
import oracle.sysman.emcp.ParamsManager;
import oracle.sysman.emcp.exception.EMConfigException;

/**
 * The EM configuration of the context's database: builds the configuration tool's command for
 * the context's operation (configure, add or delete instance, restore) and runs it through the EM
 * configuration library (EMConfig with ParamsManager). When the context only writes scripts, or
 * the operation is a restore (3), only the command is built, for the script.
 */
public class EMConfiguration implements Runnable {
    /** Context operations (StepContext.getContextOperation()). */
    static final int CONFIGURE = 1, RESTORE = 3, ADD_INSTANCE = 4, DELETE_INSTANCE = 5;

    private final StepContext m_context;
    private boolean m_createRepos, m_recreateRepos;
    private String m_script;
    private String m_error;

    public EMConfiguration(StepContext context) {
        m_context = context;
    }

    public void setCreateRepos(boolean create, boolean recreate) {
        m_createRepos = create;
        m_recreateRepos = recreate;
    }

    private String action() {
        switch (m_context.getContextOperation()) {
            case RESTORE: return "-restore db";
            case ADD_INSTANCE: return "-addInst db";
            case DELETE_INSTANCE: return "-deleteInst db";
            default: return "-config dbcontrol db" + (m_recreateRepos ? " -repos recreate" : m_createRepos ? " -repos create" : "");
        }
    }

    private String command(boolean fullPath, CommonAttributes attrs) {
        String emca = fullPath ? attrs.getOracleHome() + File.separator + "bin" + File.separator + "emca" : "emca";
        StringBuilder b = new StringBuilder(emca).append(' ').append(action());
        if (attrs.isOPS())
            b.append(" -cluster");
        b.append(" -silent -DB_UNIQUE_NAME ").append(attrs.getDBUniqueName());
        if (!attrs.isOPS())
            b.append(" -SID ").append(attrs.getSID());
        String port = null;
        try {
            if (m_context.getNetworkUtil() != null)
                port = m_context.getNetworkUtil().getPortNum(m_context.getListenersToUpdate());
        } catch (oracle.sysman.assistants.util.NetAPIException e) {
            Trace.out(e.getMessage());
        }
        if (port != null)
            b.append(" -PORT ").append(port);
        b.append(" -ORACLE_HOME ").append(attrs.getOracleHome());
        return b.toString();
    }

    /** Builds the command and, unless only scripts are wanted, configures EM; errors go to getEMConfigError(). */
    public void run() {
        m_error = null;
        CommonAttributes attrs = m_context.getCommonAttributes();
        try {
            m_script = command(true, attrs);
            Trace.out("EM configuration: " + m_script);
            if (m_context.getContextOperation() == RESTORE || m_context.getStepSQLInterface() instanceof SQLScript)
                return;
            ParamsManager.clearParams();
            ParamsManager.setFlag("db", true);
            ParamsManager.setFlag("-cluster", attrs.isOPS());
            ParamsManager.setParam("DB_UNIQUE_NAME", attrs.getDBUniqueName());
            ParamsManager.setParam("SID", attrs.getSID());
            ParamsManager.setParam("ORACLE_HOME", attrs.getOracleHome());
            ParamsManager.setFlag("-repos create", m_createRepos && !m_recreateRepos);
            ParamsManager.setFlag("-repos recreate", m_recreateRepos);
            new EMConfig().perform();
            if (m_context.getContextOperation() != DELETE_INSTANCE)
                attrs.setEMCompletionMessage("Database Control is configured for database " + attrs.getDBUniqueName() + ".");
        } catch (EMConfigException | java.io.IOException e) {
            m_error = e.getMessage();
        } catch (RuntimeException e) {
            m_error = e.toString();
        }
        if (m_error != null)
            Trace.out("EM configuration failed: " + m_error);
    }

    /** The configuration tool's command line that run() built (null before run()). */
    public String getEMConfigScript() {
        return m_script;
    }

    /** As getEMConfigScript(); fullPath false names the tool without its folder. */
    public String getEMConfigScript(boolean fullPath) {
        return m_script == null || fullPath ? m_script : command(false, m_context.getCommonAttributes());
    }

    public String getEMConfigError() {
        return m_error;
    }
}
