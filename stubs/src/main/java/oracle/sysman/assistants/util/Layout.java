// Replacement for an outside library class, written from its callers in this tree.
package oracle.sysman.assistants.util;

import java.awt.Component;
import java.awt.Container;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;

import javax.swing.JViewport;

import oracle.ewt.table.SpreadTable;

/** Layout helpers: grid-bag placement and spread table column sizing. */
public class Layout
{
    /**
     * Adds a component to a container laid out by a grid-bag layout, with the given fill, anchor,
     * cell, span, weights and insets.
     */
    public static void AddComponent(Component comp, Container cont, GridBagLayout gbl,
                                    GridBagConstraints gbc, int fill, int anchor, int gridx,
                                    int gridy, int gridwidth, int gridheight, double weightx,
                                    double weighty, Insets insets)
    {
        gbc.fill = fill;
        gbc.anchor = anchor;
        gbc.gridx = gridx;
        gbc.gridy = gridy;
        gbc.gridwidth = gridwidth;
        gbc.gridheight = gridheight;
        gbc.weightx = weightx;
        gbc.weighty = weighty;
        gbc.insets = insets;
        gbl.setConstraints(comp, gbc);
        cont.add(comp);
    }

    /**
     * The settings that every spread table of the assistants shares: fixed column order and no
     * highlight box around the focused cell.
     */
    public static void setGenericSpreadTableProperties(SpreadTable table)
    {
        table.getGrid().getTableHeader().setReorderingAllowed(false);
        table.getGrid().setDrawFocusCellHighlite(false);
    }

    /**
     * Makes the last column take whatever width the other columns leave, but not less than
     * minWidth.
     */
    public static void resizeSpreadTable(SpreadTable table, int minWidth)
    {
        if (table.getDataSource() == null)
            return;
        int cols = table.getDataSource().getColumnCount();
        if (cols > 0)
            resizeColumnToFitTable(table, cols - 1, minWidth);
    }

    /**
     * Gives one column the width that the other visible columns leave free in the area where the
     * table is shown (the scroll box's view, or the table itself), but not less than minWidth.
     */
    public static void resizeColumnToFitTable(SpreadTable table, int column, int minWidth)
    {
        if (table.getDataSource() == null)
            return;
        int cols = table.getDataSource().getColumnCount();
        if (column < 0 || column >= cols)
            return;
        int others = 0;
        for (int i = 0; i < cols; i++)
            if (i != column && table.isColumnVisible(i))
                others += table.getColumnWidth(i);
        Component area = table;
        Container parent = table.getParent();
        if (parent instanceof JViewport)
            area = parent;
        Insets in = table.getInsets();
        int free = area.getWidth() - in.left - in.right - others;
        table.setColumnWidth(column, Math.max(minWidth, free));
    }
}
