// Replacement for an outside library class, written from its callers in this tree.
package oracle.sysman.emSDK.client.omsClient;

import java.io.File;

/**
 * Client of the management server. Only its standalone side is used: the credential store kept
 * in the configuration folder (by default $ORACLE_HOME/sysman/config), without a server.
 */
public class Client
{
    private final File m_configDir;

    /** @param configDir the configuration folder, or null for $ORACLE_HOME/sysman/config */
    public Client(String configDir)
    {
        if (configDir == null)
        {
            String home = System.getProperty("ORACLE_HOME", System.getenv("ORACLE_HOME"));
            m_configDir = new File(new File(home == null ? "." : home, "sysman"), "config");
        }
        else
            m_configDir = new File(configDir);
    }

    public CredentialRegistry getStandaloneStore()
    {
        return new CredentialRegistry(new File(m_configDir, "credentials.properties"));
    }
}
