// Replacement for an outside library class, written from its callers in this tree.
package oracle.sysman.vto;

import java.util.EventListener;

/** Hears that an admin object was created, modified or removed in its data source. */
public interface VtoAdminObjectListener extends EventListener
{
    void objectCreated(VtoAdminObjectEvent event);

    void objectModified(VtoAdminObjectEvent event);

    void objectRemoved(VtoAdminObjectEvent event);
}
