// Replacement for an outside library class, written from its callers in this tree.
package oracle.sysman.assistants.util.asm;

import oracle.sysman.assistants.util.step.StepContext;

/** What is needed to reach the ASM instance that serves a database: its SID, home and credentials. */
public class ASMAttributes {
    /** The account the assistants monitor ASM with. */
    public static final String ASMSNMP_USER = "ASMSNMP";

    private final StepContext m_context;
    private String m_user = ASMSNMP_USER;
    private String m_password;
    private String m_role = "SYSDBA";

    public ASMAttributes(StepContext context) {
        m_context = context;
    }

    public StepContext getContext() { return m_context; }
    public String getSID() { return ASMUtils.getASMUtils().getSID(); }
    public String getOracleHome() { return ASMUtils.getASMUtils().getASMOracleHome(); }
    public String getUserName() { return m_user; }
    public void setUserName(String user) { m_user = user; }
    public String getPassword() { return m_password; }
    public void setPassword(String password) { m_password = password; }
    public String getRole() { return m_role; }
    public void setRole(String role) { m_role = role; }
}
