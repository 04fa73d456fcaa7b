// Replacement for an outside library class, written from its callers in this tree.
package oracle.sysman.assistants.util;

import oracle.sysman.assistants.util.step.StepContext;

/** Questions about the contents of the database that a context's session is connected to. */
public class DatabaseValidator {
    private final StepContext m_context;

    public DatabaseValidator(StepContext context) {
        m_context = context;
    }

    /** Whether a user (schema) of that name exists in the database. */
    public boolean checkExistingSchema(String schema) {
        try {
            for (String u : new PasswordConfiguration(m_context).getAllUsers())
                if (u.trim().equalsIgnoreCase(schema))
                    return true;
        } catch (Exception e) {
            oracle.ops.mgmt.trace.Trace.out("cannot list the database users: " + e);
        }
        return false;
    }
}
