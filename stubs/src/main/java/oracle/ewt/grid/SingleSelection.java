// Replacement for an outside library class, written from its callers in this tree.
package oracle.ewt.grid;

/**
 * At most one thing selected: a single cell, or a whole row (setRowSelected). Only a whole row
 * counts as a selected row and is told to the row listeners.
 */
public class SingleSelection extends GridSelection
{
    private int m_row = -1;
    private int m_column = -1;

    public SingleSelection()
    {
    }

    public boolean isCellSelected(int column, int row)
    {
        return row >= 0 && row == m_row && (m_column < 0 || m_column == column);
    }

    public boolean isRowSelected(int row)
    {
        return row >= 0 && row == m_row && m_column < 0;
    }

    public int[] getSelectedRows()
    {
        return m_row >= 0 && m_column < 0 ? new int[] { m_row } : new int[0];
    }

    /** The selected cell (column -1 when a whole row is selected), or null. */
    public Cell getSelectedCell()
    {
        return m_row < 0 ? null : new Cell(m_column, m_row);
    }

    public void setCellSelected(int column, int row, boolean selected)
    {
        if (selected)
        {
            if (row == m_row && column == m_column)
                return;
            if (!clearRow())
                return;
            m_row = row;
            m_column = column;
        }
        else if (isCellSelected(column, row))
        {
            if (!clearRow())
                return;
        }
        selectionChanged();
    }

    public void setRowSelected(int row, boolean selected)
    {
        if (selected)
        {
            if (isRowSelected(row))
                return;
            if (!clearRow())
                return;
            if (!fireRowSelecting(row))
            {
                selectionChanged();
                return;
            }
            m_row = row;
            m_column = -1;
            selectionChanged();
            fireRowSelected(row);
        }
        else if (m_row == row)
        {
            clearRow();
            selectionChanged();
        }
    }

    /** Drops the current selection, telling the listeners when it was a row; false if vetoed. */
    private boolean clearRow()
    {
        if (m_row < 0)
            return true;
        if (m_column >= 0)
        {
            m_row = -1;
            m_column = -1;
            return true;
        }
        int old = m_row;
        if (!fireRowDeselecting(old))
            return false;
        m_row = -1;
        m_column = -1;
        fireRowDeselected(old);
        return true;
    }

    public void deselectAll()
    {
        clearRow();
        selectionChanged();
    }

    protected void rowsRemoved(int start, int count)
    {
        if (m_row < 0 || m_row < start)
            return;
        if (m_row < start + count)
        {
            m_row = -1;
            m_column = -1;
        }
        else
            m_row -= count;
    }

    protected void rowsAdded(int start, int count)
    {
        if (m_row >= start)
            m_row += count;
    }
}
