// Replacement for an outside library class, written from its callers in this tree.
package oracle.sysman.assistants.util;

import java.awt.AWTKeyStroke;
import java.awt.KeyboardFocusManager;
import java.util.HashSet;
import java.util.Set;

import javax.swing.KeyStroke;

import oracle.ewt.dataSource.OneDDataSource;
import oracle.ewt.dataSource.TwoDDataSource;
import oracle.ewt.table.SpreadTable;

/**
 * Spread table of the assistants: cells, column labels and row labels from data sources; Tab
 * and Shift-Tab move the focus out of the table to the next control (cells are reached with the
 * arrow keys).
 */
public class SpreadTableExt extends SpreadTable
{
    public SpreadTableExt(TwoDDataSource cells, OneDDataSource columnLabels,
                          OneDDataSource rowLabels)
    {
        super(cells, columnLabels, rowLabels);
        Set<AWTKeyStroke> forward = new HashSet<>();
        forward.add(KeyStroke.getKeyStroke("TAB"));
        Set<AWTKeyStroke> backward = new HashSet<>();
        backward.add(KeyStroke.getKeyStroke("shift TAB"));
        getGrid().setFocusTraversalKeys(KeyboardFocusManager.FORWARD_TRAVERSAL_KEYS, forward);
        getGrid().setFocusTraversalKeys(KeyboardFocusManager.BACKWARD_TRAVERSAL_KEYS, backward);
    }
}
