// Replacement for an outside library class, written from its callers in this tree.
package oracle.ewt.grid;

import java.awt.event.KeyEvent;

/** Decides which cell the Tab key moves the focus to. */
public interface GridKeyNavigator
{
    /**
     * @return the cell to focus next; the focus cell itself to leave the grid with the focus
     */
    Cell tab(Grid grid, Cell focusCell, KeyEvent e, boolean shiftDown);
}
