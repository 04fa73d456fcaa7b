// Replacement for an outside library class, written from its callers in this tree.
package oracle.sysman.vto;

import java.awt.Component;
import java.awt.Container;
import java.awt.Dimension;

import oracle.ewt.grid.Grid;
import oracle.ewt.grid.SingleRowSelection;
import oracle.ewt.table.SpreadTable;
import oracle.sysman.emSDK.adminObj.client.PropertyPage;

/** A page of an admin object's property sheet (VtoDBPropertySheet), which getPS() gives. */
public class VtoPropertyPage extends PropertyPage
{
    private VtoDBPropertySheet m_ps;

    public VtoPropertyPage(String title)
    {
        super(title);
    }

    /** The property sheet that shows the page (null until the page is put in one). */
    public VtoDBPropertySheet getPS()
    {
        return m_ps;
    }

    void setPS(VtoDBPropertySheet ps)
    {
        m_ps = ps;
    }

    /** Marks the page changed or unchanged; notify also tells the sheet. */
    public void setModified(boolean modified, boolean notify)
    {
        setModified(modified);
        if (notify && m_ps != null)
            m_ps.updateModified();
    }

    /** Whether the sheet shows the SQL of the changes as they are made. */
    protected boolean getIsShowSQLMode()
    {
        return m_ps != null && m_ps.isShowSQLMode();
    }

    /** Gives the keyboard focus to the page's first component that can take it. */
    protected void setInitialFocus()
    {
        Component c = firstFocusable(this);
        if (c != null)
            c.requestFocusInWindow();
    }

    private static Component firstFocusable(Container parent)
    {
        for (Component c : parent.getComponents())
        {
            if (!c.isVisible() || !c.isEnabled())
                continue;
            if (c instanceof Container && ((Container)c).getComponentCount() > 0)
            {
                Component f = firstFocusable((Container)c);
                if (f != null)
                    return f;
            }
            else if (c.isFocusable())
                return c;
        }
        return null;
    }

    /**
     * Makes a column of a table take the width the other shown columns leave of the table's
     * visible width (at least minWidth).
     */
    protected void resizeColumnToFitTable(SpreadTable table, int column, int minWidth)
    {
        if (table == null || table.getDataSource() == null)
            return;
        Component view = table.getParent() instanceof javax.swing.JViewport ? table.getParent() : table;
        int width = view.getWidth();
        if (width <= 0)
            return;
        int others = 0;
        for (int i = 0; i < table.getDataSource().getColumnCount(); i++)
            if (i != column && table.isColumnVisible(i))
                others += table.getColumnWidth(i);
        table.setColumnWidth(column, Math.max(minWidth, width - others));
    }

    /** The look the property pages give their tables: whole rows selected, a few rows high. */
    public static void setGenericSpreadTableProperties(SpreadTable table)
    {
        Grid grid = table.getGrid();
        grid.setGridSelection(new SingleRowSelection());
        grid.setDrawFocusCellHighlite(true);
        grid.setPreferredRowsOnScreen(4);
        table.setMinimumSize(new Dimension(100, 60));
    }
}
