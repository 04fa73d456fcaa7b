// Replacement for an outside library class, written from its callers in this tree.
package oracle.ewt.dTree;

import java.util.ArrayList;
import java.util.List;

/** The ranges of items a tree selection holds. */
public class DTreeRangeSet
{
    private final List<DTreeRange> m_ranges = new ArrayList<>();

    public DTreeRangeSet()
    {
    }

    public void addRange(DTreeRange range)
    {
        m_ranges.add(range);
    }

    public int getCount()
    {
        return m_ranges.size();
    }

    public DTreeRange getRange(int index)
    {
        return m_ranges.get(index);
    }
}
