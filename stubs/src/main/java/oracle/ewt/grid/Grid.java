// Replacement for an outside library class, written from its callers in this tree.
package oracle.ewt.grid;

import java.awt.Color;
import java.awt.Component;
import java.awt.Dimension;
import java.awt.EventQueue;
import java.awt.Font;
import java.awt.Graphics;
import java.awt.Rectangle;
import java.awt.event.ActionEvent;
import java.awt.event.KeyEvent;
import java.awt.event.MouseEvent;
import java.util.ArrayList;
import java.util.EventObject;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import javax.swing.AbstractAction;
import javax.swing.AbstractCellEditor;
import javax.swing.BorderFactory;
import javax.swing.JComponent;
import javax.swing.JTable;
import javax.swing.ListSelectionModel;
import javax.swing.SwingUtilities;
import javax.swing.UIManager;
import javax.swing.event.ChangeEvent;
import javax.swing.event.TableColumnModelEvent;
import javax.swing.table.AbstractTableModel;
import javax.swing.table.DefaultTableCellRenderer;
import javax.swing.table.JTableHeader;
import javax.swing.table.TableCellEditor;
import javax.swing.table.TableCellRenderer;
import javax.swing.table.TableColumn;
import javax.swing.text.JTextComponent;

import oracle.ewt.dataSource.OneDDataSource;
import oracle.ewt.dataSource.TwoDDataSource;
import oracle.ewt.dataSource.TwoDDataSourceEvent;
import oracle.ewt.dataSource.TwoDDataSourceListener;
import oracle.ewt.graphics.Appearance;
import oracle.ewt.header.Header;
import oracle.ewt.painter.Painter;

/**
 * Grid of cells showing a two-dimensional data source (rows and columns as the data source
 * has them; column labels from a one-dimensional data source). Cells are drawn by column
 * painters (text by default) in the look an appearance manager gives them, edited by column
 * input handlers, and selected as the grid selection decides. Row selection, edits, focus cell
 * moves and column resizes are told to the listeners. Columns are addressed by their data
 * source index, also when some are hidden.
 */
public class Grid extends JTable
{
    private TwoDDataSource m_ds;
    private OneDDataSource m_columnLabels;
    private final GridModel m_model = new GridModel();
    private final List<TableColumn> m_columns = new ArrayList<>();
    private final Set<Integer> m_hidden = new HashSet<>();
    private final Map<Integer, Painter> m_painters = new HashMap<>();
    private final Map<Integer, CellInputHandler> m_handlers = new HashMap<>();
    private final List<GridRowSelectListener> m_rowListeners = new ArrayList<>();
    private final List<GridListener> m_listeners = new ArrayList<>();
    private final DataSourceListener m_dsListener = new DataSourceListener();
    private GridSelection m_selection;
    private AppearanceManager m_appearance;
    private GridKeyNavigator m_navigator;
    private GridToolTipClient m_toolTip;
    private boolean m_drawFocusCell = true;
    private int m_prefColumns = -1;
    private int m_prefRows = -1;
    private int m_focusColumn = -1;
    private int m_focusRow = -1;
    private int m_lastRowCount;
    private int m_editColumn = -1;
    private int m_editRow = -1;
    private boolean m_refreshQueued;

    public Grid()
    {
        this(null);
    }

    public Grid(TwoDDataSource ds)
    {
        super();
        setAutoCreateColumnsFromModel(false);
        setModel(m_model);
        setAutoResizeMode(AUTO_RESIZE_OFF);
        setSelectionMode(ListSelectionModel.SINGLE_SELECTION);
        setCellSelectionEnabled(true);
        setSurrendersFocusOnKeystroke(true);
        putClientProperty("terminateEditOnFocusLost", Boolean.TRUE);
        setFillsViewportHeight(true);
        setDefaultRenderer(Object.class, new GridRenderer());
        setGridSelection(new SingleSelection());
        getActionMap().put("selectNextColumnCell", new TabAction(false));
        getActionMap().put("selectPreviousColumnCell", new TabAction(true));
        fitRowHeight();
        setDataSource(ds);
    }

    protected JTableHeader createDefaultTableHeader()
    {
        Header h = new Header(columnModel);
        h.setResizeDoneAction(() -> fireGridEvent(GridEvent.COLUMN_RESIZED, -1, -1));
        return h;
    }

    public void updateUI()
    {
        super.updateUI();
        fitRowHeight();
    }

    private void fitRowHeight()
    {
        Font f = getFont();
        if (f != null)
            setRowHeight(Math.max(20, getFontMetrics(f).getHeight() + 6));
    }

    // ------------------------------------------------------------------ data

    public TwoDDataSource getDataSource()
    {
        return m_ds;
    }

    public void setDataSource(TwoDDataSource ds)
    {
        if (m_ds != null)
            m_ds.removeDataSourceListener(m_dsListener);
        m_ds = ds;
        if (ds != null)
            ds.addDataSourceListener(m_dsListener);
        if (m_selection != null)
            m_selection.deselectAll();
        m_focusColumn = m_focusRow = -1;
        rebuildColumns();
        m_lastRowCount = m_model.getRowCount();
        m_model.fireTableDataChanged();
    }

    /** Labels of the columns (shown in the header). */
    public OneDDataSource getColumnLabels()
    {
        return m_columnLabels;
    }

    public void setColumnLabels(OneDDataSource labels)
    {
        m_columnLabels = labels;
        refreshColumnLabels();
    }

    private Object labelOf(int column)
    {
        if (m_columnLabels == null || column >= m_columnLabels.getItemCount())
            return "";
        Object o = m_columnLabels.getData(column);
        return o == null ? "" : o;
    }

    private void refreshColumnLabels()
    {
        for (int i = 0; i < m_columns.size(); i++)
            m_columns.get(i).setHeaderValue(labelOf(i));
        if (getTableHeader() != null)
            getTableHeader().repaint();
    }

    private void rebuildColumns()
    {
        int n = m_ds == null ? 0 : m_ds.getColumnCount();
        while (m_columns.size() > n)
            m_columns.remove(m_columns.size() - 1);
        while (m_columns.size() < n)
        {
            TableColumn tc = new TableColumn(m_columns.size(), 100);
            tc.setMinWidth(0);
            m_columns.add(tc);
        }
        for (int i = 0; i < n; i++)
        {
            TableColumn tc = m_columns.get(i);
            tc.setHeaderValue(labelOf(i));
            tc.setCellRenderer(null);
            tc.setCellEditor(m_handlers.containsKey(i) ? new GridEditor(m_handlers.get(i)) : null);
        }
        while (columnModel.getColumnCount() > 0)
            columnModel.removeColumn(columnModel.getColumn(0));
        for (int i = 0; i < n; i++)
            if (!m_hidden.contains(i))
                columnModel.addColumn(m_columns.get(i));
    }

    private TableColumn column(int column)
    {
        if (column < 0)
            return null;
        if (column >= m_columns.size() && m_ds != null && column < m_ds.getColumnCount())
            rebuildColumns();
        return column < m_columns.size() ? m_columns.get(column) : null;
    }

    // ------------------------------------------------------------------ columns

    public void setColumnWidth(int column, int width)
    {
        TableColumn tc = column(column);
        if (tc == null)
            return;
        tc.setMinWidth(0);
        tc.setPreferredWidth(Math.max(0, width));
        tc.setWidth(Math.max(0, width));
        resizeAndRepaint();
        if (getTableHeader() != null)
            getTableHeader().resizeAndRepaint();
    }

    public int getColumnWidth(int column)
    {
        TableColumn tc = column(column);
        return tc == null ? 0 : tc.getWidth();
    }

    public void setColumnVisible(int column, boolean visible)
    {
        if (visible ? !m_hidden.remove(column) : !m_hidden.add(column))
            return;
        if (isEditing())
            getCellEditor().cancelCellEditing();
        rebuildColumns();
        resizeAndRepaint();
    }

    public boolean isColumnVisible(int column)
    {
        return !m_hidden.contains(column);
    }

    public void setColumnPainter(int column, Painter painter)
    {
        if (painter == null)
            m_painters.remove(column);
        else
            m_painters.put(column, painter);
        repaint();
    }

    public Painter getColumnPainter(int column)
    {
        return m_painters.get(column);
    }

    public void setColumnCellInputHandler(int column, CellInputHandler handler)
    {
        if (isEditing())
            getCellEditor().cancelCellEditing();
        if (handler == null)
            m_handlers.remove(column);
        else
            m_handlers.put(column, handler);
        TableColumn tc = column(column);
        if (tc != null)
            tc.setCellEditor(handler == null ? null : new GridEditor(handler));
    }

    public CellInputHandler getColumnCellInputHandler(int column)
    {
        return m_handlers.get(column);
    }

    public void setPreferredColumnsOnScreen(int columns)
    {
        m_prefColumns = columns;
        revalidate();
    }

    public void setPreferredRowsOnScreen(int rows)
    {
        m_prefRows = rows;
        revalidate();
    }

    public Dimension getPreferredScrollableViewportSize()
    {
        int w = 0, n = 0;
        for (int i = 0; i < columnModel.getColumnCount(); i++)
        {
            if (m_prefColumns > 0 && n >= m_prefColumns)
                break;
            w += columnModel.getColumn(i).getPreferredWidth();
            n++;
        }
        int rows = m_prefRows > 0 ? m_prefRows : 6;
        return new Dimension(Math.max(w, 50), rows * getRowHeight());
    }

    // ------------------------------------------------------------------ looks

    public void setAppearanceManager(AppearanceManager manager)
    {
        m_appearance = manager;
        repaint();
    }

    public AppearanceManager getAppearanceManager()
    {
        return m_appearance;
    }

    public void setDrawFocusCellHighlite(boolean draw)
    {
        m_drawFocusCell = draw;
        repaint();
    }

    public boolean isDrawFocusCellHighlite()
    {
        return m_drawFocusCell;
    }

    public void setToolTipValue(GridToolTipClient client)
    {
        m_toolTip = client;
        javax.swing.ToolTipManager.sharedInstance().registerComponent(this);
    }

    public String getToolTipText(MouseEvent e)
    {
        if (m_toolTip == null)
            return super.getToolTipText(e);
        int row = rowAtPoint(e.getPoint()), view = columnAtPoint(e.getPoint());
        if (row < 0 || view < 0)
            return null;
        return m_toolTip.getToolTip(this, convertColumnIndexToModel(view), row);
    }

    /** Repaints one cell (data source column and row). */
    public void paintCell(int column, int row)
    {
        int view = convertColumnIndexToView(column);
        if (view >= 0 && row >= 0 && row < getRowCount())
            repaint(getCellRect(row, view, true));
    }

    protected void paintComponent(Graphics g)
    {
        if (m_model.getRowCount() != m_lastRowCount && !m_refreshQueued)
        {
            // the data source changed its row count without telling: catch up
            m_refreshQueued = true;
            SwingUtilities.invokeLater(() -> {
                m_refreshQueued = false;
                dataChanged();
            });
        }
        super.paintComponent(g);
    }

    private void dataChanged()
    {
        int n = m_model.getRowCount();
        if (n < m_lastRowCount && m_selection != null)
            m_selection.rowsRemoved(n, m_lastRowCount - n);
        m_lastRowCount = n;
        if (m_focusRow >= n)
            m_focusRow = n - 1;
        if (isEditing() && getEditingRow() >= n)
            getCellEditor().cancelCellEditing();
        m_model.fireTableDataChanged();
        restoreLead();
    }

    private void restoreLead()
    {
        int view = convertColumnIndexToView(m_focusColumn);
        if (m_focusRow >= 0 && view >= 0 && m_focusRow < getRowCount())
        {
            getSelectionModel().setSelectionInterval(m_focusRow, m_focusRow);
            getColumnModel().getSelectionModel().setSelectionInterval(view, view);
        }
    }

    // ------------------------------------------------------------------ selection and focus

    public void setGridSelection(GridSelection selection)
    {
        if (m_selection != null && m_selection.getGrid() == this)
            m_selection.setGrid(null);
        m_selection = selection;
        if (selection != null)
            selection.setGrid(this);
        repaint();
    }

    public GridSelection getGridSelection()
    {
        return m_selection;
    }

    public boolean isCellSelected(int row, int viewColumn)
    {
        return m_selection != null && m_selection.isCellSelected(convertColumnIndexToModel(viewColumn), row);
    }

    public boolean isRowSelected(int row)
    {
        return m_selection != null && m_selection.isRowSelected(row);
    }

    public int[] getSelectedRows()
    {
        return m_selection == null ? new int[0] : m_selection.getSelectedRows();
    }

    public int getSelectedRow()
    {
        int[] r = getSelectedRows();
        return r.length == 0 ? -1 : r[0];
    }

    /** The focus cell (data source column and row); column and row are -1 when there is none. */
    public Cell getFocusCell()
    {
        return new Cell(m_focusColumn, m_focusRow);
    }

    /** Moves the focus cell; false when a listener canceled the move. */
    public boolean setFocusCell(int column, int row)
    {
        if (column == m_focusColumn && row == m_focusRow)
            return true;
        if (!fireGridEvent(GridEvent.FOCUS_CELL_CHANGING, column, row))
            return false;
        m_focusColumn = column;
        m_focusRow = row;
        int view = convertColumnIndexToView(column);
        if (row >= 0 && view >= 0 && row < getRowCount())
        {
            getSelectionModel().setSelectionInterval(row, row);
            getColumnModel().getSelectionModel().setSelectionInterval(view, view);
        }
        fireGridEvent(GridEvent.FOCUS_CELL_CHANGED, column, row);
        return true;
    }

    /**
     * Moves the focus cell to a cell, shows it and takes the keyboard focus; the cell's input
     * handler (if it has one) starts editing it, given the event that asked for it (may be null).
     */
    public void requestFocus(int column, int row, java.awt.AWTEvent event)
    {
        int view = convertColumnIndexToView(column);
        if (view < 0 || row < 0 || row >= getRowCount())
            return;
        changeSelection(row, view, false, false);
        scrollRectToVisible(getCellRect(row, view, true));
        requestFocusInWindow();
        CellInputHandler h = m_handlers.get(column);
        if (h != null && h.getEditControl(this, column, row) != null)
            editCellAt(row, view, event);
    }

    public void changeSelection(int row, int viewColumn, boolean toggle, boolean extend)
    {
        if (row < 0 || viewColumn < 0 || row >= getRowCount() || viewColumn >= getColumnCount())
            return;
        int column = convertColumnIndexToModel(viewColumn);
        if (!setFocusCell(column, row))
            return;
        super.changeSelection(row, viewColumn, false, false);
        if (m_selection != null)
            m_selection.setCellSelected(column, row, !toggle || !m_selection.isCellSelected(column, row));
        repaint();
    }

    public void setGridKeyNavigator(GridKeyNavigator navigator)
    {
        m_navigator = navigator;
    }

    public GridKeyNavigator getGridKeyNavigator()
    {
        return m_navigator;
    }

    private class TabAction extends AbstractAction
    {
        private final boolean m_back;

        TabAction(boolean back)
        {
            m_back = back;
        }

        public void actionPerformed(ActionEvent ae)
        {
            if (isEditing() && !getCellEditor().stopCellEditing())
                return;
            AWTEventHolder h = new AWTEventHolder();
            KeyEvent ke = h.key != null ? h.key
                : new KeyEvent(Grid.this, KeyEvent.KEY_PRESSED, System.currentTimeMillis(),
                               m_back ? KeyEvent.SHIFT_DOWN_MASK : 0, KeyEvent.VK_TAB, '\t');
            GridKeyNavigator nav = m_navigator != null ? m_navigator : WrappingNavigator.getTabKeyNavigator();
            Cell from = getFocusCell();
            Cell to = nav.tab(Grid.this, from, ke, m_back);
            if (to == null || to.equals(from))
            {
                if (m_back)
                    transferFocusBackward();
                else
                    transferFocus();
                return;
            }
            int view = convertColumnIndexToView(to.column);
            if (view >= 0)
                changeSelection(to.row, view, false, false);
        }
    }

    private static class AWTEventHolder
    {
        final KeyEvent key;

        AWTEventHolder()
        {
            java.awt.AWTEvent e = EventQueue.getCurrentEvent();
            key = e instanceof KeyEvent ? (KeyEvent)e : null;
        }
    }

    // ------------------------------------------------------------------ editing

    public boolean isCellEditable(int row, int viewColumn)
    {
        return isEnabled() && m_handlers.containsKey(convertColumnIndexToModel(viewColumn));
    }

    public boolean editCellAt(int row, int viewColumn, EventObject e)
    {
        if (row < 0 || viewColumn < 0 || row >= getRowCount() || viewColumn >= getColumnCount() || !isEnabled())
            return false;
        int column = convertColumnIndexToModel(viewColumn);
        CellInputHandler h = m_handlers.get(column);
        if (h == null || !h.isEditStart(e))
            return false;
        if (isEditing() && !getCellEditor().stopCellEditing())
            return false;
        if (!setFocusCell(column, row))
            return false;
        if (!fireGridEvent(GridEvent.CELL_EDITING, column, row))
            return false;
        Component control = h.getEditControl(this, column, row);
        if (control == null)
        {
            Object old = m_ds.getData(column, row);
            m_ds.setData(column, row, h.getEditValue(this, column, row, old));
            paintCell(column, row);
            fireGridEvent(GridEvent.CELL_EDITED, column, row);
            return false;
        }
        m_editColumn = column;
        m_editRow = row;
        boolean ok = super.editCellAt(row, viewColumn, e);
        if (ok && e == null && control.isFocusable())
            control.requestFocusInWindow();
        return ok;
    }

    /** Ends the current edit, keeping what was typed; false if the edit could not end. */
    public boolean commitCellEdit()
    {
        return !isEditing() || getCellEditor().stopCellEditing();
    }

    /** Ends the current edit, dropping what was typed. */
    public void cancelCellEdit()
    {
        if (isEditing())
            getCellEditor().cancelCellEditing();
    }

    public void editingStopped(ChangeEvent e)
    {
        int column = m_editColumn, row = m_editRow;
        super.editingStopped(e);
        m_editColumn = m_editRow = -1;
        if (column >= 0)
            fireGridEvent(GridEvent.CELL_EDITED, column, row);
    }

    public void editingCanceled(ChangeEvent e)
    {
        super.editingCanceled(e);
        m_editColumn = m_editRow = -1;
    }

    /** Swing cell editor that hands on to a cell input handler. */
    private class GridEditor extends AbstractCellEditor implements TableCellEditor
    {
        private final CellInputHandler m_handler;
        private int m_column;
        private int m_row;
        private Object m_old;

        GridEditor(CellInputHandler handler)
        {
            m_handler = handler;
        }

        public Component getTableCellEditorComponent(JTable table, Object value, boolean selected, int row, int viewColumn)
        {
            m_column = convertColumnIndexToModel(viewColumn);
            m_row = row;
            m_old = value;
            Component c = m_handler.getEditControl(Grid.this, m_column, row);
            m_handler.startEdit(Grid.this, m_column, row, value);
            if (c instanceof JComponent && !Boolean.TRUE.equals(((JComponent)c).getClientProperty("Grid.hooked")))
            {
                JComponent jc = (JComponent)c;
                jc.putClientProperty("Grid.hooked", Boolean.TRUE);
                jc.setFocusTraversalKeysEnabled(false);
                if (c instanceof javax.swing.JTextField)
                    ((javax.swing.JTextField)c).addActionListener(ev -> {
                        if (isEditing() && getEditorComponent() == c)
                            getCellEditor().stopCellEditing();
                    });
            }
            if (c instanceof JTextComponent)
                ((JTextComponent)c).selectAll();
            return c;
        }

        public Object getCellEditorValue()
        {
            return m_handler.getEditValue(Grid.this, m_column, m_row, m_old);
        }

        public boolean isCellEditable(EventObject e)
        {
            return true;
        }
    }

    // ------------------------------------------------------------------ rendering

    private Appearance appearanceOf(int column, int row)
    {
        return m_appearance == null ? null : m_appearance.getCellAppearance(this, column, row);
    }

    public Component prepareRenderer(TableCellRenderer renderer, int row, int viewColumn)
    {
        Component c = super.prepareRenderer(renderer, row, viewColumn);
        if (!isEnabled())
            c.setEnabled(false);
        return c;
    }

    /** Draws a cell with its column painter, or as text, in the cell's appearance. */
    private class GridRenderer extends DefaultTableCellRenderer
    {
        private Painter m_painter;
        private Object m_value;

        public Component getTableCellRendererComponent(JTable table, Object value, boolean selected,
                                                       boolean hasFocus, int row, int viewColumn)
        {
            int column = convertColumnIndexToModel(viewColumn);
            m_value = value;
            m_painter = m_painters.get(column);
            if (m_painter == null && value instanceof Boolean)
                m_painter = CheckPainter.getPainter();
            super.getTableCellRendererComponent(table, m_painter != null ? null : value, selected,
                                                hasFocus && m_drawFocusCell, row, viewColumn);
            setEnabled(table.isEnabled());
            Appearance a = appearanceOf(column, row);
            setHorizontalAlignment(LEADING);
            if (a != null)
            {
                if (a.getFont() != null)
                    setFont(a.getFont());
                if (!selected && a.getForeground() != null)
                    setForeground(a.getForeground());
                if (!selected && a.getBackground() != null)
                    setBackground(a.getBackground());
                switch (a.getHorizontalJustify())
                {
                    case Appearance.JUSTIFY_LEFT: setHorizontalAlignment(LEFT); break;
                    case Appearance.JUSTIFY_CENTER: setHorizontalAlignment(CENTER); break;
                    case Appearance.JUSTIFY_RIGHT: setHorizontalAlignment(RIGHT); break;
                    default: break;
                }
            }
            if (!selected && (a == null || a.getBackground() == null))
                setBackground(table.getBackground());
            if (!hasFocus || !m_drawFocusCell)
                setBorder(BorderFactory.createEmptyBorder(1, 3, 1, 3));
            return this;
        }

        protected void paintComponent(Graphics g)
        {
            super.paintComponent(g);
            if (m_painter != null)
                m_painter.paint(g, this, m_value, 0, 0, getWidth(), getHeight());
        }
    }

    // ------------------------------------------------------------------ listeners and events

    public void addRowSelectListener(GridRowSelectListener l)
    {
        if (l != null)
            m_rowListeners.add(l);
    }

    public void removeRowSelectListener(GridRowSelectListener l)
    {
        m_rowListeners.remove(l);
    }

    public void addGridListener(GridListener l)
    {
        if (l != null)
            m_listeners.add(l);
    }

    public void removeGridListener(GridListener l)
    {
        m_listeners.remove(l);
    }

    /** Tells the listeners of an event; false when one canceled it. */
    protected boolean fireGridEvent(int id, int column, int row)
    {
        GridEvent e = new GridEvent(this, id, column, row);
        for (GridListener l : new ArrayList<>(m_listeners))
            l.gridEventOccurred(e);
        return !e.isCanceled();
    }

    boolean fireRowEvent(int id, int row)
    {
        GridEvent e = new GridEvent(this, id, -1, row);
        for (GridRowSelectListener l : new ArrayList<>(m_rowListeners))
        {
            switch (id)
            {
                case GridEvent.ROW_SELECTING: l.rowSelecting(e); break;
                case GridEvent.ROW_SELECTED: l.rowSelected(e); break;
                case GridEvent.ROW_DESELECTING: l.rowDeselecting(e); break;
                default: l.rowDeselected(e); break;
            }
        }
        for (GridListener l : new ArrayList<>(m_listeners))
            l.gridEventOccurred(e);
        return !e.isCanceled();
    }

    public void columnMarginChanged(ChangeEvent e)
    {
        super.columnMarginChanged(e);
        JTableHeader h = getTableHeader();
        if (h instanceof Header && ((Header)h).isUserResizing())
        {
            TableColumn tc = h.getResizingColumn();
            fireGridEvent(GridEvent.COLUMN_RESIZING, tc == null ? -1 : tc.getModelIndex(), -1);
        }
    }

    public void columnAdded(TableColumnModelEvent e)
    {
        super.columnAdded(e);
    }

    /** Follows the changes of the data source. */
    private class DataSourceListener implements TwoDDataSourceListener
    {
        public void rowsAdded(TwoDDataSourceEvent e)
        {
            int n = Math.max(0, e.getRowCount());
            if (m_selection != null)
                m_selection.rowsAdded(e.getRow(), n);
            if (m_focusRow >= e.getRow())
                m_focusRow += n;
            m_lastRowCount = m_model.getRowCount();
            if (n > 0)
                m_model.fireTableRowsInserted(e.getRow(), e.getRow() + n - 1);
            else
                m_model.fireTableDataChanged();
            restoreLead();
        }

        public void rowsRemoved(TwoDDataSourceEvent e)
        {
            int n = Math.max(0, e.getRowCount());
            if (isEditing() && getEditingRow() >= e.getRow())
                getCellEditor().cancelCellEditing();
            if (m_selection != null)
                m_selection.rowsRemoved(e.getRow(), n);
            if (m_focusRow >= e.getRow() + n)
                m_focusRow -= n;
            else if (m_focusRow >= e.getRow())
                m_focusRow = Math.min(e.getRow(), m_model.getRowCount() - 1);
            m_lastRowCount = m_model.getRowCount();
            m_model.fireTableDataChanged();
            restoreLead();
        }

        public void columnsAdded(TwoDDataSourceEvent e)
        {
            rebuildColumns();
            resizeAndRepaint();
        }

        public void columnsRemoved(TwoDDataSourceEvent e)
        {
            if (isEditing())
                getCellEditor().cancelCellEditing();
            rebuildColumns();
            resizeAndRepaint();
        }

        public void invalidateCells(TwoDDataSourceEvent e)
        {
            refresh();
        }

        public void invalidateRows(TwoDDataSourceEvent e)
        {
            refresh();
        }

        public void invalidateColumns(TwoDDataSourceEvent e)
        {
            refreshColumnLabels();
            refresh();
        }

        private void refresh()
        {
            if (m_model.getRowCount() != m_lastRowCount)
                dataChanged();
            else
                repaint();
        }
    }

    /** Swing table model reading the data source live. */
    private class GridModel extends AbstractTableModel
    {
        public int getRowCount()
        {
            return m_ds == null ? 0 : Math.max(0, m_ds.getRowCount());
        }

        public int getColumnCount()
        {
            return m_ds == null ? 0 : m_ds.getColumnCount();
        }

        public Object getValueAt(int row, int column)
        {
            return m_ds == null ? null : m_ds.getData(column, row);
        }

        public void setValueAt(Object value, int row, int column)
        {
            if (m_ds != null)
                m_ds.setData(column, row, value);
        }

        public boolean isCellEditable(int row, int column)
        {
            return m_handlers.containsKey(column);
        }

        public String getColumnName(int column)
        {
            return String.valueOf(labelOf(column));
        }
    }

    public Color getGridColor()
    {
        Color c = super.getGridColor();
        return c != null ? c : UIManager.getColor("Table.gridColor");
    }
}
