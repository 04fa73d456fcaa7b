// Replacement for an outside library class, written from its callers in this tree.
package oracle.sysman.emSDK.client.dataComponent.dataDrivenTree;

import java.util.Comparator;

/** Orders the children of a tree item by label (null first), with or without case. */
public class TreeItemComparator implements Comparator<TreeItemData>
{
    private boolean m_ignoreCase;

    public TreeItemComparator()
    {
        this(true);
    }

    public TreeItemComparator(boolean ignoreCase)
    {
        m_ignoreCase = ignoreCase;
    }

    public boolean getIgnoreCase()
    {
        return m_ignoreCase;
    }

    public void setIgnoreCase(boolean ignoreCase)
    {
        m_ignoreCase = ignoreCase;
    }

    public int compare(TreeItemData data1, TreeItemData data2)
    {
        if (data1 == null || data2 == null)
            return data1 == data2 ? 0 : (data1 == null ? -1 : 1);
        String l1 = data1.label, l2 = data2.label;
        if (l1 == null || l2 == null)
            return l1 == l2 ? 0 : (l1 == null ? -1 : 1);
        return m_ignoreCase ? l1.compareToIgnoreCase(l2) : l1.compareTo(l2);
    }
}
