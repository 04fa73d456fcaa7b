// Replacement for an outside library class, written from its callers in this tree.
package oracle.sysman.emSDK.common.credentials;

/** User, password and role ("Normal", "SYSDBA", "SYSOPER") for a database. */
public class DatabaseCredentials
{
    private final String m_user;
    private final String m_password;
    private final String m_role;

    public DatabaseCredentials(String user, String password, String role)
    {
        m_user = user;
        m_password = password;
        m_role = role;
    }

    public String getUser() { return m_user; }
    public String getPassword() { return m_password; }
    public String getRole() { return m_role; }
}
