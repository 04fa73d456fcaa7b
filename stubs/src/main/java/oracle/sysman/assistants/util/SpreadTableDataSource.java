// Replacement for an outside library class, written from its callers in this tree.
package oracle.sysman.assistants.util;

import oracle.ewt.dataSource.AbstractTwoDDataSource;
import oracle.ewt.dataSource.NullOneDDataSource;
import oracle.ewt.dataSource.OneDDataSource;

/**
 * Data of a spread table: the cells (two-dimensional) and the column headers (one-dimensional,
 * its items are the columns). A subclass builds its headers in createHeaderArray(), which the
 * constructor calls, and reports rows it adds or removes with addRows/removeRows so that the
 * table and the row header follow.
 */
public abstract class SpreadTableDataSource extends AbstractTwoDDataSource implements OneDDataSource
{
    private final NullOneDDataSource m_rowDataSource;

    protected SpreadTableDataSource(NullOneDDataSource rowDataSource)
    {
        m_rowDataSource = rowDataSource;
        createHeaderArray();
    }

    /** Builds the column headers. */
    protected abstract void createHeaderArray();

    public NullOneDDataSource getRowDataSource()
    {
        return m_rowDataSource;
    }

    /** Tells the table that count rows now stand at index. */
    public void addRows(int index, int count)
    {
        if (count <= 0)
            return;
        if (m_rowDataSource != null)
            m_rowDataSource.addItems(index, count);
        fireRowsAdded(index, count);
    }

    /** Tells the table that the count rows from index are gone. */
    public void removeRows(int index, int count)
    {
        if (count <= 0)
            return;
        if (m_rowDataSource != null)
            m_rowDataSource.removeItems(index, count);
        fireRowsRemoved(index, count);
    }
}
