// Replacement for an outside library class, written from its callers in this tree.
package oracle.ewt.grid;

import java.util.EventListener;

/** Hears rows of a grid being selected and deselected. */
public interface GridRowSelectListener extends EventListener
{
    void rowSelecting(GridEvent event);

    void rowSelected(GridEvent event);

    void rowDeselecting(GridEvent event);

    void rowDeselected(GridEvent event);
}
