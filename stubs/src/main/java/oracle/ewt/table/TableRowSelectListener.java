// Replacement for an outside library class, written from its callers in this tree.
package oracle.ewt.table;

import java.util.EventListener;

/** Hears rows of a spread table being selected and deselected. */
public interface TableRowSelectListener extends EventListener
{
    void rowSelecting(TableEvent e);

    void rowSelected(TableEvent e);

    void rowDeselecting(TableEvent e);

    void rowDeselected(TableEvent e);
}
