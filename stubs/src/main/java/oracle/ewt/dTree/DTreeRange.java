// Replacement for an outside library class, written from its callers in this tree.
package oracle.ewt.dTree;

/** A run of consecutive children of one parent item: count items from a start index. */
public class DTreeRange
{
    private final DTreeItem m_parent;
    private final int m_start;
    private final int m_count;

    public DTreeRange(DTreeItem parent, int start, int count)
    {
        m_parent = parent;
        m_start = start;
        m_count = count;
    }

    public DTreeItem getParent()
    {
        return m_parent;
    }

    public int getStartIndex()
    {
        return m_start;
    }

    public int getCount()
    {
        return m_count;
    }

    public DTreeItem getItem(int i)
    {
        return m_parent == null || i < 0 || i >= m_count ? null : m_parent.getItem(m_start + i);
    }
}
