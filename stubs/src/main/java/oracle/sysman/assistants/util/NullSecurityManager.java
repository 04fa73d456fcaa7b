// Replacement for an outside library class, written from its callers in this tree.
package oracle.sysman.assistants.util;

import java.security.Permission;

/** A security manager that grants every permission (installed by CompletionDialog's main). */
@SuppressWarnings("removal")
public class NullSecurityManager extends SecurityManager {
    public NullSecurityManager() { }

    @Override
    public void checkPermission(Permission perm) { }

    @Override
    public void checkPermission(Permission perm, Object context) { }
}
