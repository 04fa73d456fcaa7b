// Replacement for an outside library class, written from its callers in this tree.
package oracle.ewt.grid;

import java.util.HashMap;
import java.util.Map;

import oracle.ewt.graphics.Appearance;

/**
 * Appearance set per column, per row and per cell; a row's settings win over its columns', a
 * cell's over both.
 */
public class ComplexAppearanceManager extends AppearanceManager
{
    private final Map<Integer, Appearance> m_columns = new HashMap<>();
    private final Map<Integer, Appearance> m_rows = new HashMap<>();
    private final Map<Cell, Appearance> m_cells = new HashMap<>();
    private Appearance m_default = new Appearance();

    public ComplexAppearanceManager()
    {
    }

    public Appearance getDefaultAppearance()
    {
        return m_default.copy();
    }

    public void setDefaultAppearance(Appearance a)
    {
        m_default = a == null ? new Appearance() : a.copy();
    }

    /** A copy of a column's appearance (the default one when the column has none of its own). */
    public Appearance getColumnAppearance(int column)
    {
        Appearance a = m_columns.get(column);
        return (a != null ? a : m_default).copy();
    }

    public void setColumnAppearance(int column, Appearance a)
    {
        if (a == null)
            m_columns.remove(column);
        else
            m_columns.put(column, a.copy());
    }

    public Appearance getRowAppearance(int row)
    {
        Appearance a = m_rows.get(row);
        return (a != null ? a : m_default).copy();
    }

    public void setRowAppearance(int row, Appearance a)
    {
        if (a == null)
            m_rows.remove(row);
        else
            m_rows.put(row, a.copy());
    }

    public Appearance getCellAppearance(int column, int row)
    {
        Appearance a = m_cells.get(new Cell(column, row));
        return (a != null ? a : m_default).copy();
    }

    public void setCellAppearance(int column, int row, Appearance a)
    {
        if (a == null)
            m_cells.remove(new Cell(column, row));
        else
            m_cells.put(new Cell(column, row), a.copy());
    }

    public Appearance getCellAppearance(Grid grid, int column, int row)
    {
        Appearance result = m_default.copy();
        result.merge(m_columns.get(column));
        result.merge(m_rows.get(row));
        result.merge(m_cells.get(new Cell(column, row)));
        return result;
    }
}
