// Replacement for an outside library class, written from its callers in this tree.
package oracle.sysman.assistants.util.step;

import java.io.IOException;

import oracle.sysman.assistants.util.ClusterUtils;
import oracle.sysman.assistants.util.DatabaseValidator;
import oracle.sysman.assistants.util.MessageHandler;
import oracle.sysman.assistants.util.NetworkUtils;
import oracle.sysman.assistants.util.attributes.CommonAttributes;
import oracle.sysman.assistants.util.attributes.InitParamAttributes;
import oracle.sysman.assistants.util.ha.HAService;

/**
 * What a running step sees of the program that runs it (the dbca Host, the dbma CompManager):
 * shared attributes, the SQL session, the error handler, logging folder and helpers.
 */
public interface StepContext
{
    CommonAttributes getCommonAttributes();

    InitParamAttributes getInitParamAttributes();

    StepSQLInterface getStepSQLInterface() throws IOException;

    /** Drops the current SQL session so that the next getStepSQLInterface() makes a new one. */
    void resetStepSQLInterface();

    StepErrorHandler getStepErrorHandler();

    MessageHandler getMessageHandler();

    String getLoggingFolder();

    String getOracleHome();

    NetworkUtils getNetworkUtil();

    ClusterUtils getClusterUtils();

    DatabaseValidator getDatabaseValidator();

    int getStorageType();

    int getContextOperation();

    void setContextOperation(int operation);

    String[] getListenersToUpdate();

    void setListenersToUpdate();

    boolean isDSRegistrationSelected();

    boolean isDSRegistered();

    void setDSRegistered(boolean registered);

    void setConfigureOLSOID(boolean configure);

    boolean validateShared();

    void updateNodeList();

    void updateInstanceList();

    /** The cluster services of the named database. */
    HAService[] getServices(String dbName);

    /** Whether a non-fatal error may let the run go on; false: it ends the run, nobody is asked. */
    default boolean continueOnNonFatalErrors()
    {
        return true;
    }

    /** The control files (or else the datafiles) of a database being moved: {current name, new name} each; none here. */
    default String[][] getFilesToMove(boolean controlfiles)
    {
        return new String[0][];
    }
}
