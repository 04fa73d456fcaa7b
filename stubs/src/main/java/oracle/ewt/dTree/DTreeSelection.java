// Replacement for an outside library class, written from its callers in this tree.
package oracle.ewt.dTree;

import java.util.List;

/**
 * Which items of a tree are selected. Changes are told to the tree's selection listeners (who
 * may cancel them beforehand) and shown in the tree.
 */
public abstract class DTreeSelection
{
    private DTree m_tree;

    protected DTreeSelection()
    {
    }

    public DTree getTree()
    {
        return m_tree;
    }

    protected void setTree(DTree tree)
    {
        m_tree = tree;
    }

    /** Selects an item; false when a listener canceled. */
    public abstract boolean selectItem(DTreeItem item);

    public abstract boolean deselectItem(DTreeItem item);

    public abstract boolean isSelected(DTreeItem item);

    public abstract void deselectAll();

    /** The selected items. */
    public abstract List<DTreeItem> getSelectedItems();

    /** Selects the item if it is not selected, deselects it if it is. */
    public boolean toggleItem(DTreeItem item)
    {
        return isSelected(item) ? deselectItem(item) : selectItem(item);
    }

    /** The selected items as runs of consecutive children of a parent. */
    public DTreeRangeSet getSelectionRanges()
    {
        DTreeRangeSet set = new DTreeRangeSet();
        for (DTreeItem item : getSelectedItems())
        {
            DTreeItem parent = item.getParent();
            int index = parent == null ? 0 : parent.getItemIndex(item);
            set.addRange(new DTreeRange(parent, index, 1));
        }
        return set;
    }

    protected boolean fireSelectionChanging(DTreeItem item)
    {
        return m_tree == null || m_tree.fireSelectionEvent(DTreeSelectionEvent.SELECTION_CHANGING, item);
    }

    protected void fireSelectionChanged(DTreeItem item)
    {
        if (m_tree != null)
        {
            m_tree.selectionChanged();
            m_tree.fireSelectionEvent(DTreeSelectionEvent.SELECTION_CHANGED, item);
        }
    }
}
