// Replacement for an outside library class, written from its callers in this tree.
package oracle.ewt.table;

import java.awt.BorderLayout;
import java.awt.Component;
import java.awt.Container;
import java.awt.Dimension;
import java.awt.FontMetrics;
import java.awt.Graphics;
import java.awt.Rectangle;
import java.awt.event.FocusListener;
import java.util.ArrayList;
import java.util.List;
import javax.swing.JComponent;
import javax.swing.JViewport;
import javax.swing.Scrollable;
import javax.swing.UIManager;
import javax.swing.event.TableModelEvent;

import oracle.ewt.dataSource.OneDDataSource;
import oracle.ewt.dataSource.TwoDDataSource;
import oracle.ewt.grid.Grid;
import oracle.ewt.grid.GridEvent;
import oracle.ewt.header.Header;
import oracle.ewt.lwAWT.LWComponent;

/**
 * Table: a grid showing a two-dimensional data source, a header with the column labels (from a
 * one-dimensional data source) and, when the row labels have data, a row header. In a table
 * scroll box the headers stay put while the grid scrolls. The grid's events reach the table's
 * row select, edit, focus and resize listeners as table events.
 */
public class SpreadTable extends LWComponent implements Scrollable
{
    private final Grid m_grid;
    private final Header m_header;
    private final RowHeader m_rowHeader;
    private final OneDDataSource m_rowLabels;
    private final List<TableRowSelectListener> m_rowListeners = new ArrayList<>();
    private final List<TableEditListener> m_editListeners = new ArrayList<>();
    private final List<TableFocusListener> m_focusListeners = new ArrayList<>();
    private final List<TableResizeListener> m_resizeListeners = new ArrayList<>();
    private boolean m_headersOutside;

    public SpreadTable()
    {
        this(null, null, null);
    }

    public SpreadTable(TwoDDataSource data, OneDDataSource columnLabels, OneDDataSource rowLabels)
    {
        super(new BorderLayout());
        m_grid = createGrid();
        m_grid.setColumnLabels(columnLabels);
        m_grid.setDataSource(data);
        m_header = (Header)m_grid.getTableHeader();
        m_rowLabels = rowLabels;
        m_rowHeader = new RowHeader();
        m_grid.addGridListener(this::forward);
        m_grid.getModel().addTableModelListener(e -> {
            m_rowHeader.revalidate();
            m_rowHeader.repaint();
        });
        add(m_header, BorderLayout.NORTH);
        if (hasRowLabels())
            add(m_rowHeader, BorderLayout.WEST);
        add(m_grid, BorderLayout.CENTER);
    }

    /** Makes the grid of the table (subclasses may supply their own). */
    protected Grid createGrid()
    {
        return new Grid();
    }

    private boolean hasRowLabels()
    {
        return m_rowLabels != null && m_rowLabels.getData(0) != null;
    }

    public Grid getGrid()
    {
        return m_grid;
    }

    public TwoDDataSource getDataSource()
    {
        return m_grid.getDataSource();
    }

    public void setDataSource(TwoDDataSource ds)
    {
        m_grid.setDataSource(ds);
    }

    public Header getColumnHeader()
    {
        return m_header;
    }

    /** The row header (row labels) component. */
    public JComponent getRowHeader()
    {
        return m_rowHeader;
    }

    public OneDDataSource getRowLabels()
    {
        return m_rowLabels;
    }

    public OneDDataSource getColumnLabels()
    {
        return m_grid.getColumnLabels();
    }

    /** Called by a table scroll box: it shows the headers itself, outside the scrolled area. */
    void moveHeadersOut(TableScrollBox box)
    {
        m_headersOutside = true;
        remove(m_header);
        remove(m_rowHeader);
        box.setColumnHeaderView(m_header);
        if (hasRowLabels())
            box.setRowHeaderView(m_rowHeader);
        revalidate();
    }

    public void setColumnWidth(int column, int width)
    {
        m_grid.setColumnWidth(column, width);
        revalidate();
    }

    public int getColumnWidth(int column)
    {
        return m_grid.getColumnWidth(column);
    }

    public void setColumnVisible(int column, boolean visible)
    {
        m_grid.setColumnVisible(column, visible);
        revalidate();
    }

    public boolean isColumnVisible(int column)
    {
        return m_grid.isColumnVisible(column);
    }

    public void setEnabled(boolean enabled)
    {
        super.setEnabled(enabled);
        m_grid.setEnabled(enabled);
        m_header.setEnabled(enabled);
        m_grid.repaint();
    }

    // ------------------------------------------------------------------ listeners

    public void addRowSelectListener(TableRowSelectListener l)
    {
        if (l != null)
            m_rowListeners.add(l);
    }

    public void removeRowSelectListener(TableRowSelectListener l)
    {
        m_rowListeners.remove(l);
    }

    public void addEditListener(TableEditListener l)
    {
        if (l != null)
            m_editListeners.add(l);
    }

    public void removeEditListener(TableEditListener l)
    {
        m_editListeners.remove(l);
    }

    public void addFocusListener(TableFocusListener l)
    {
        if (l != null)
            m_focusListeners.add(l);
    }

    public void removeFocusListener(TableFocusListener l)
    {
        m_focusListeners.remove(l);
    }

    public void addFocusListener(FocusListener l)
    {
        super.addFocusListener(l);
    }

    public void removeFocusListener(FocusListener l)
    {
        super.removeFocusListener(l);
    }

    public void addResizeListener(TableResizeListener l)
    {
        if (l != null)
            m_resizeListeners.add(l);
    }

    public void removeResizeListener(TableResizeListener l)
    {
        m_resizeListeners.remove(l);
    }

    private void forward(GridEvent g)
    {
        TableEvent e = new TableEvent(this, g.getID(), g.getColumn(), g.getRow());
        switch (g.getID())
        {
            case GridEvent.ROW_SELECTING:
                for (TableRowSelectListener l : new ArrayList<>(m_rowListeners)) l.rowSelecting(e);
                break;
            case GridEvent.ROW_SELECTED:
                for (TableRowSelectListener l : new ArrayList<>(m_rowListeners)) l.rowSelected(e);
                break;
            case GridEvent.ROW_DESELECTING:
                for (TableRowSelectListener l : new ArrayList<>(m_rowListeners)) l.rowDeselecting(e);
                break;
            case GridEvent.ROW_DESELECTED:
                for (TableRowSelectListener l : new ArrayList<>(m_rowListeners)) l.rowDeselected(e);
                break;
            case GridEvent.CELL_EDITING:
                for (TableEditListener l : new ArrayList<>(m_editListeners)) l.cellEditing(e);
                break;
            case GridEvent.CELL_EDITED:
                for (TableEditListener l : new ArrayList<>(m_editListeners)) l.cellEdited(e);
                break;
            case GridEvent.FOCUS_CELL_CHANGING:
                for (TableFocusListener l : new ArrayList<>(m_focusListeners)) l.focusCellChanging(e);
                break;
            case GridEvent.FOCUS_CELL_CHANGED:
                for (TableFocusListener l : new ArrayList<>(m_focusListeners)) l.focusCellChanged(e);
                break;
            case GridEvent.COLUMN_RESIZING:
                for (TableResizeListener l : new ArrayList<>(m_resizeListeners)) l.columnResizing(e);
                break;
            case GridEvent.COLUMN_RESIZED:
                for (TableResizeListener l : new ArrayList<>(m_resizeListeners)) l.columnResized(e);
                revalidate();
                break;
            case GridEvent.ROW_RESIZING:
                for (TableResizeListener l : new ArrayList<>(m_resizeListeners)) l.rowResizing(e);
                break;
            case GridEvent.ROW_RESIZED:
                for (TableResizeListener l : new ArrayList<>(m_resizeListeners)) l.rowResized(e);
                break;
            default:
                break;
        }
        if (e.isCanceled())
            g.cancel();
    }

    // ------------------------------------------------------------------ scrolling

    public Dimension getPreferredScrollableViewportSize()
    {
        Dimension d = m_grid.getPreferredScrollableViewportSize();
        if (!m_headersOutside)
            d = new Dimension(d.width, d.height + m_header.getPreferredSize().height);
        return d;
    }

    public int getScrollableUnitIncrement(Rectangle visible, int orientation, int direction)
    {
        return m_grid.getScrollableUnitIncrement(visible, orientation, direction);
    }

    public int getScrollableBlockIncrement(Rectangle visible, int orientation, int direction)
    {
        return m_grid.getScrollableBlockIncrement(visible, orientation, direction);
    }

    public boolean getScrollableTracksViewportWidth()
    {
        Container p = getParent();
        return p instanceof JViewport && p.getWidth() > getPreferredSize().width;
    }

    public boolean getScrollableTracksViewportHeight()
    {
        Container p = getParent();
        return p instanceof JViewport && p.getHeight() > getPreferredSize().height;
    }

    /** Labels of the rows, drawn level with the grid's rows. */
    private class RowHeader extends JComponent
    {
        RowHeader()
        {
            setOpaque(true);
        }

        private String label(int row)
        {
            if (m_rowLabels == null)
                return "";
            Object o = m_rowLabels.getData(row);
            return o == null ? "" : o.toString();
        }

        public Dimension getPreferredSize()
        {
            FontMetrics fm = getFontMetrics(m_header.getFont());
            int w = fm.stringWidth("000");
            for (int r = 0; r < m_grid.getRowCount(); r++)
                w = Math.max(w, fm.stringWidth(label(r)));
            return new Dimension(w + 12, m_grid.getPreferredSize().height);
        }

        protected void paintComponent(Graphics g)
        {
            g.setColor(UIManager.getColor("TableHeader.background") != null
                       ? UIManager.getColor("TableHeader.background") : getBackground());
            g.fillRect(0, 0, getWidth(), getHeight());
            g.setFont(m_header.getFont());
            FontMetrics fm = g.getFontMetrics();
            int rh = m_grid.getRowHeight();
            for (int r = 0; r < m_grid.getRowCount(); r++)
            {
                int y = r * rh;
                g.setColor(UIManager.getColor("Table.gridColor") != null ? UIManager.getColor("Table.gridColor") : java.awt.Color.gray);
                g.drawLine(0, y + rh - 1, getWidth(), y + rh - 1);
                g.setColor(UIManager.getColor("TableHeader.foreground") != null
                           ? UIManager.getColor("TableHeader.foreground") : java.awt.Color.black);
                String s = label(r);
                g.drawString(s, getWidth() - 6 - fm.stringWidth(s), y + (rh + fm.getAscent() - fm.getDescent()) / 2);
            }
            g.setColor(UIManager.getColor("Table.gridColor") != null ? UIManager.getColor("Table.gridColor") : java.awt.Color.gray);
            g.drawLine(getWidth() - 1, 0, getWidth() - 1, getHeight());
        }
    }
}
