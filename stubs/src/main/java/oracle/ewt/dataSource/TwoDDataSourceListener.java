// Replacement for an outside library class, written from its callers in this tree.
package oracle.ewt.dataSource;

import java.util.EventListener;

/** Hears of rows and columns added, removed or changed in a two-dimensional data source. */
public interface TwoDDataSourceListener extends EventListener
{
    void rowsAdded(TwoDDataSourceEvent e);

    void rowsRemoved(TwoDDataSourceEvent e);

    void columnsAdded(TwoDDataSourceEvent e);

    void columnsRemoved(TwoDDataSourceEvent e);

    void invalidateCells(TwoDDataSourceEvent e);

    void invalidateRows(TwoDDataSourceEvent e);

    void invalidateColumns(TwoDDataSourceEvent e);
}
