// Replacement for an outside library class, written from its callers in this tree.
package oracle.ewt.table;

import java.util.EventListener;

/** Hears the user resizing the columns (and rows) of a spread table. */
public interface TableResizeListener extends EventListener
{
    void columnResizing(TableEvent e);

    void columnResized(TableEvent e);

    void rowResizing(TableEvent e);

    void rowResized(TableEvent e);
}
