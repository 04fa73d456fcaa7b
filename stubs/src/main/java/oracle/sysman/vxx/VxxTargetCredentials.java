// Replacement for an outside library class, written from its callers in this tree.
package oracle.sysman.vxx;

/**
 * Credentials for a database target: user, password, service (net alias or SID, may be empty for
 * the local instance), role (SYSDBA, SYSOPER or empty for a normal session) and locale name.
 */
public class VxxTargetCredentials
{
    private final String m_user;
    private final String m_password;
    private final String m_service;
    private final String m_role;
    private final String m_locale;

    public VxxTargetCredentials(String user, String password, String service, String role, String locale)
    {
        m_user = user == null ? "" : user;
        m_password = password == null ? "" : password;
        m_service = service == null ? "" : service;
        m_role = role == null ? "" : role;
        m_locale = locale;
    }

    public String getUser() { return m_user; }
    public String getPassword() { return m_password; }
    public String getService() { return m_service; }
    public String getRole() { return m_role; }
    public String getLocale() { return m_locale; }
}