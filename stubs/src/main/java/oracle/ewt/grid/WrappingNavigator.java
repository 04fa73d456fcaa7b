// Replacement for an outside library class, written from its callers in this tree.
package oracle.ewt.grid;

import java.awt.event.KeyEvent;

/**
 * Tab navigation that moves across a row and wraps to the next row (Shift: backwards, wrapping
 * to the previous row); from the last cell it wraps to the first. Hidden columns are skipped.
 */
public class WrappingNavigator implements GridKeyNavigator
{
    private static final WrappingNavigator s_tab = new WrappingNavigator();

    public WrappingNavigator()
    {
    }

    public static GridKeyNavigator getTabKeyNavigator()
    {
        return s_tab;
    }

    public Cell tab(Grid grid, Cell focusCell, KeyEvent e, boolean shiftDown)
    {
        int cols = grid.getColumnCount();
        int rows = grid.getRowCount();
        if (cols == 0 || rows == 0)
            return focusCell;
        int view = focusCell == null || focusCell.column < 0 ? -1 : grid.convertColumnIndexToView(focusCell.column);
        int row = focusCell == null || focusCell.row < 0 ? 0 : focusCell.row;
        int pos = view < 0 ? (shiftDown ? 0 : -1) : row * cols + view;
        int total = rows * cols;
        pos = shiftDown ? (pos - 1 + total) % total : (pos + 1) % total;
        return new Cell(grid.convertColumnIndexToModel(pos % cols), pos / cols);
    }
}
