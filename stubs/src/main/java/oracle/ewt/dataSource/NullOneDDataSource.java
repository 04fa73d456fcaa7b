// Replacement for an outside library class, written from its callers in this tree.
package oracle.ewt.dataSource;

/**
 * One-dimensional data source of a number of items that hold no data (for a table's rows that
 * have no labels). Its item count follows the rows added and removed.
 */
public class NullOneDDataSource implements OneDDataSource
{
    private int m_count;

    public NullOneDDataSource()
    {
        this(0);
    }

    public NullOneDDataSource(int count)
    {
        m_count = Math.max(0, count);
    }

    public int getItemCount()
    {
        return m_count;
    }

    public void setItemCount(int count)
    {
        m_count = Math.max(0, count);
    }

    public void addItems(int index, int count)
    {
        m_count += Math.max(0, count);
    }

    public void removeItems(int index, int count)
    {
        m_count = Math.max(0, m_count - Math.max(0, count));
    }

    /** There is no data: always null. */
    public Object getData(int index)
    {
        return null;
    }

    /** The items hold no data, so nothing is kept. */
    public void setData(int index, Object data)
    {
    }
}
