// Replacement for an outside library class, written from its callers in this tree.
package oracle.ewt.table;

import java.util.EventListener;

/** Hears cells of a spread table being edited; cellEditing may cancel the edit. */
public interface TableEditListener extends EventListener
{
    void cellEditing(TableEvent e);

    void cellEdited(TableEvent e);
}
