// Replacement for an outside library class, written from its callers in this tree.
package oracle.ewt.grid;

/** Supplies the tool tips of a grid's cells. */
public class GridToolTipClient
{
    public GridToolTipClient()
    {
    }

    /** Whether a cell shows a tool tip (by default every cell with data does). */
    protected boolean shouldDisplay(Grid grid, int column, int row)
    {
        return getCellToolTipValue(grid, column, row) != null;
    }

    /** The tool tip of a cell (by default its data). */
    protected Object getCellToolTipValue(Grid grid, int column, int row)
    {
        return grid.getDataSource() == null ? null : grid.getDataSource().getData(column, row);
    }

    String getToolTip(Grid grid, int column, int row)
    {
        if (!shouldDisplay(grid, column, row))
            return null;
        Object v = getCellToolTipValue(grid, column, row);
        if (v == null)
            return null;
        String s = v.toString();
        return s.isEmpty() ? null : s;
    }
}
