// Replacement for an outside library class, written from its callers in this tree.
package oracle.ewt.dataSource;

import java.util.ArrayList;
import java.util.List;

/**
 * Base of two-dimensional data sources: keeps the listeners and tells them of changes. A
 * subclass supplies the counts and the data, and calls the fire and invalidate methods when its
 * data changes.
 */
public abstract class AbstractTwoDDataSource implements TwoDDataSource
{
    private final List<TwoDDataSourceListener> m_listeners = new ArrayList<>();

    public void addDataSourceListener(TwoDDataSourceListener l)
    {
        if (l != null && !m_listeners.contains(l))
            m_listeners.add(l);
    }

    public void removeDataSourceListener(TwoDDataSourceListener l)
    {
        m_listeners.remove(l);
    }

    private void fire(int id, int column, int row, int columns, int rows)
    {
        if (m_listeners.isEmpty())
            return;
        TwoDDataSourceEvent e = new TwoDDataSourceEvent(this, id, column, row, columns, rows);
        for (TwoDDataSourceListener l : new ArrayList<>(m_listeners))
        {
            switch (id)
            {
                case TwoDDataSourceEvent.ROWS_ADDED: l.rowsAdded(e); break;
                case TwoDDataSourceEvent.ROWS_REMOVED: l.rowsRemoved(e); break;
                case TwoDDataSourceEvent.COLUMNS_ADDED: l.columnsAdded(e); break;
                case TwoDDataSourceEvent.COLUMNS_REMOVED: l.columnsRemoved(e); break;
                case TwoDDataSourceEvent.CELLS_INVALID: l.invalidateCells(e); break;
                case TwoDDataSourceEvent.ROWS_INVALID: l.invalidateRows(e); break;
                default: l.invalidateColumns(e); break;
            }
        }
    }

    protected void fireRowsAdded(int start, int count)
    {
        fire(TwoDDataSourceEvent.ROWS_ADDED, 0, start, getColumnCount(), count);
    }

    protected void fireRowsRemoved(int start, int count)
    {
        fire(TwoDDataSourceEvent.ROWS_REMOVED, 0, start, getColumnCount(), count);
    }

    protected void fireColumnsAdded(int start, int count)
    {
        fire(TwoDDataSourceEvent.COLUMNS_ADDED, start, 0, count, getRowCount());
    }

    protected void fireColumnsRemoved(int start, int count)
    {
        fire(TwoDDataSourceEvent.COLUMNS_REMOVED, start, 0, count, getRowCount());
    }

    /** Tells the listeners that one cell shows new data. */
    public void invalidateCell(int column, int row)
    {
        invalidateCells(column, row, 1, 1);
    }

    public void invalidateCells(int column, int row, int columns, int rows)
    {
        fire(TwoDDataSourceEvent.CELLS_INVALID, column, row, columns, rows);
    }

    public void invalidateRows(int start, int count)
    {
        fire(TwoDDataSourceEvent.ROWS_INVALID, 0, start, getColumnCount(), count);
    }

    /** Tells the listeners that every row may have changed (for example after a sort or reload). */
    public void invalidateRows()
    {
        invalidateRows(0, getRowCount());
    }

    public void invalidateColumns(int start, int count)
    {
        fire(TwoDDataSourceEvent.COLUMNS_INVALID, start, 0, count, getRowCount());
    }
}
