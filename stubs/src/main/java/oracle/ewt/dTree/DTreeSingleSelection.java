// Replacement for an outside library class, written from its callers in this tree.
package oracle.ewt.dTree;

import java.util.Collections;
import java.util.List;

/** At most one selected item. */
public class DTreeSingleSelection extends DTreeSelection
{
    private DTreeItem m_item;

    public DTreeSingleSelection()
    {
    }

    public boolean selectItem(DTreeItem item)
    {
        if (item == m_item)
            return true;
        if (!fireSelectionChanging(item))
            return false;
        m_item = item;
        fireSelectionChanged(item);
        return true;
    }

    public boolean deselectItem(DTreeItem item)
    {
        if (item == null || item != m_item)
            return true;
        if (!fireSelectionChanging(item))
            return false;
        m_item = null;
        fireSelectionChanged(item);
        return true;
    }

    public boolean isSelected(DTreeItem item)
    {
        return item != null && item == m_item;
    }

    public void deselectAll()
    {
        deselectItem(m_item);
    }

    public DTreeItem getSelectedItem()
    {
        return m_item;
    }

    public List<DTreeItem> getSelectedItems()
    {
        return m_item == null ? Collections.emptyList() : Collections.singletonList(m_item);
    }
}
