// Replacement for an outside library class, written from its callers in this tree.
package oracle.ewt.grid;

/**
 * Which cells and rows of a grid are selected. The grid hands each click or key move to
 * setCellSelected; a subclass decides what becomes selected and tells the grid's row listeners
 * through the fire methods (a listener may stop a selection or deselection about to happen).
 */
public abstract class GridSelection
{
    private Grid m_grid;

    protected GridSelection()
    {
    }

    public Grid getGrid()
    {
        return m_grid;
    }

    /** Called by the grid the selection is set on. */
    protected void setGrid(Grid grid)
    {
        m_grid = grid;
    }

    public abstract boolean isCellSelected(int column, int row);

    public abstract boolean isRowSelected(int row);

    /** The rows that are selected as whole rows, in ascending order. */
    public abstract int[] getSelectedRows();

    public abstract void setCellSelected(int column, int row, boolean selected);

    public abstract void setRowSelected(int row, boolean selected);

    public abstract void deselectAll();

    /** Told by the grid when rows were removed from its data source. */
    protected void rowsRemoved(int start, int count)
    {
    }

    /** Told by the grid when rows were added to its data source. */
    protected void rowsAdded(int start, int count)
    {
    }

    /** @return false when a listener canceled the selection */
    protected boolean fireRowSelecting(int row)
    {
        return m_grid == null || m_grid.fireRowEvent(GridEvent.ROW_SELECTING, row);
    }

    protected void fireRowSelected(int row)
    {
        if (m_grid != null)
            m_grid.fireRowEvent(GridEvent.ROW_SELECTED, row);
    }

    /** @return false when a listener canceled the deselection */
    protected boolean fireRowDeselecting(int row)
    {
        return m_grid == null || m_grid.fireRowEvent(GridEvent.ROW_DESELECTING, row);
    }

    protected void fireRowDeselected(int row)
    {
        if (m_grid != null)
            m_grid.fireRowEvent(GridEvent.ROW_DESELECTED, row);
    }

    /** Repaints the grid after the selection changed. */
    protected void selectionChanged()
    {
        if (m_grid != null)
            m_grid.repaint();
    }
}
