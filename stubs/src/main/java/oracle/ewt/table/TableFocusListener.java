// Replacement for an outside library class, written from its callers in this tree.
package oracle.ewt.table;

import java.util.EventListener;

/** Hears the focus cell of a spread table move; focusCellChanging may cancel the move. */
public interface TableFocusListener extends EventListener
{
    void focusCellChanging(TableEvent e);

    void focusCellChanged(TableEvent e);
}
