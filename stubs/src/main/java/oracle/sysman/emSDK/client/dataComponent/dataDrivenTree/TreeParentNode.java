// Replacement for an outside library class, written from its callers in this tree.
package oracle.sysman.emSDK.client.dataComponent.dataDrivenTree;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import oracle.ewt.dTree.DTree;
import oracle.ewt.dTree.DTreeItem;
import oracle.ewt.dTree.DTreeSelection;

/**
 * A parent item (folder) of a data-driven tree. Its children are asked from the tree's data
 * source when they are first needed (the item is opened or its children are read), in the order
 * of the item's comparator; refresh() asks again.
 */
public class TreeParentNode extends TreeItem
{
    private boolean m_loaded;
    private boolean m_loading;
    private boolean m_quiet;

    public TreeParentNode(TreeItemData data)
    {
        super(data);
        setExpandable(true);
    }

    /** The data source of the tree the node belongs to (that of its root node). */
    public TreeDataSource getDataSource()
    {
        TreeRootNode root = getRootNode();
        return root == null ? null : root.getDataSource();
    }

    public boolean isLoaded()
    {
        return m_loaded;
    }

    public int getItemCount()
    {
        ensureLoaded();
        return super.getItemCount();
    }

    public DTreeItem getItem(int index)
    {
        ensureLoaded();
        return super.getItem(index);
    }

    public void setExpanded(boolean expanded)
    {
        if (expanded)
            ensureLoaded();
        super.setExpanded(expanded);
    }

    /**
     * Children are loaded without telling the tree: the tree is either asking for them right now
     * or has not shown them yet. (refresh() tells it once it has reloaded them.)
     */
    protected void childrenChanged()
    {
        if (!m_quiet)
            super.childrenChanged();
    }

    private void ensureLoaded()
    {
        if (m_loaded || m_loading)
            return;
        TreeDataSource ds = getDataSource();
        if (ds == null)
            return;
        m_loading = true;
        boolean quiet = m_quiet;
        m_quiet = true;
        try
        {
            TreeItemData[] kids = ds.getChildren(m_data);
            List<TreeItemData> list = new ArrayList<>(kids == null ? List.of() : Arrays.asList(kids));
            if (m_data.comparator != null)
                list.sort(m_data.comparator);
            for (TreeItemData d : list)
                addItem(d.parent ? new TreeParentNode(d) : new TreeItem(d));
            m_loaded = true;
        }
        finally
        {
            m_loading = false;
            m_quiet = quiet;
        }
    }

    /**
     * Asks the data source for the children again. Children that were open are opened again, and
     * a selection inside the node moves to the item of the same type and id, if there still is one.
     */
    public void refresh()
    {
        if (!m_loaded)
            return;
        DTree tree = getTree();
        DTreeSelection sel = tree == null ? null : tree.getSelection();
        List<String> selPath = null;
        if (sel != null)
            for (DTreeItem item : new ArrayList<>(sel.getSelectedItems()))
            {
                List<String> path = pathBelow(item);
                if (path != null)
                {
                    selPath = path;
                    sel.deselectItem(item);
                }
            }
        Set<String> open = new HashSet<>();
        for (int i = 0; i < super.getItemCount(); i++)
        {
            DTreeItem c = super.getItem(i);
            if (c.isExpanded() && c instanceof TreeItem)
                open.add(((TreeItem)c).key());
        }
        m_quiet = true;
        try
        {
            removeAllItems();
            m_loaded = false;
            ensureLoaded();
        }
        finally
        {
            m_quiet = false;
        }
        childrenChanged();
        for (int i = 0; i < super.getItemCount(); i++)
        {
            DTreeItem c = super.getItem(i);
            if (c instanceof TreeItem && open.contains(((TreeItem)c).key()))
                c.setExpanded(true);
        }
        if (sel != null && selPath != null)
        {
            DTreeItem item = this;
            for (String key : selPath)
            {
                DTreeItem next = null;
                for (int i = 0; i < item.getItemCount() && next == null; i++)
                {
                    DTreeItem c = item.getItem(i);
                    if (c instanceof TreeItem && ((TreeItem)c).key().equals(key))
                        next = c;
                }
                if (next == null)
                    break;
                item = next;
            }
            if (item != this)
                sel.selectItem(item);
        }
    }

    /** The keys from this node down to item, or null when item is not below this node. */
    private List<String> pathBelow(DTreeItem item)
    {
        List<String> keys = new ArrayList<>();
        if (item == this)
            return null;
        for (DTreeItem i = item; i != null; i = i.getParent())
        {
            if (i == this)
                return keys;
            if (!(i instanceof TreeItem))
                return null;
            keys.add(0, ((TreeItem)i).key());
        }
        return null;
    }
}
