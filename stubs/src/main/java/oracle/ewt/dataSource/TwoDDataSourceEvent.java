// Replacement for an outside library class, written from its callers in this tree.
package oracle.ewt.dataSource;

import java.util.EventObject;

/**
 * A change in a two-dimensional data source: the first column and row it touches and how many
 * columns and rows (for row changes the columns are 0..all, and the other way round).
 */
public class TwoDDataSourceEvent extends EventObject
{
    public static final int ROWS_ADDED = 1;
    public static final int ROWS_REMOVED = 2;
    public static final int COLUMNS_ADDED = 3;
    public static final int COLUMNS_REMOVED = 4;
    public static final int CELLS_INVALID = 5;
    public static final int ROWS_INVALID = 6;
    public static final int COLUMNS_INVALID = 7;

    private final int m_id;
    private final int m_column;
    private final int m_row;
    private final int m_columnCount;
    private final int m_rowCount;

    public TwoDDataSourceEvent(TwoDDataSource source, int id, int column, int row, int columnCount, int rowCount)
    {
        super(source);
        m_id = id;
        m_column = column;
        m_row = row;
        m_columnCount = columnCount;
        m_rowCount = rowCount;
    }

    public int getID()
    {
        return m_id;
    }

    public TwoDDataSource getDataSource()
    {
        return (TwoDDataSource)getSource();
    }

    public int getColumn()
    {
        return m_column;
    }

    public int getRow()
    {
        return m_row;
    }

    public int getColumnCount()
    {
        return m_columnCount;
    }

    public int getRowCount()
    {
        return m_rowCount;
    }
}
