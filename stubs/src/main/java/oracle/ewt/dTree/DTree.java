// Replacement for an outside library class, written from its callers in this tree.
package oracle.ewt.dTree;

import java.awt.Component;
import java.util.ArrayList;
import java.util.List;
import javax.swing.ImageIcon;
import javax.swing.JTree;
import javax.swing.event.EventListenerList;
import javax.swing.event.TreeExpansionEvent;
import javax.swing.event.TreeExpansionListener;
import javax.swing.event.TreeModelEvent;
import javax.swing.event.TreeModelListener;
import javax.swing.event.TreeWillExpandListener;
import javax.swing.tree.DefaultTreeCellRenderer;
import javax.swing.tree.TreeModel;
import javax.swing.tree.TreePath;
import javax.swing.tree.TreeSelectionModel;

/**
 * Tree view of DTreeItems (the root is not shown). Opening or closing a branch opens or closes
 * its item; a click selects through the tree's DTreeSelection, whose changes the selection
 * listeners hear.
 */
public class DTree extends JTree
{
    private final ItemModel m_model = new ItemModel();
    private final List<DTreeSelectionListener> m_listeners = new ArrayList<>();
    private DTreeItem m_root;
    private DTreeSelection m_selection;
    private boolean m_syncing;

    public DTree()
    {
        this(null);
    }

    public DTree(DTreeItem root)
    {
        super((TreeModel)null);
        setModel(m_model);
        setRootVisible(false);
        setShowsRootHandles(true);
        getSelectionModel().setSelectionMode(TreeSelectionModel.SINGLE_TREE_SELECTION);
        setCellRenderer(new ItemRenderer());
        setSelection(new DTreeSingleSelection());
        addTreeWillExpandListener(new TreeWillExpandListener()
        {
            public void treeWillExpand(TreeExpansionEvent e)
            {
                if (m_syncing)
                    return;
                m_syncing = true;
                try
                {
                    itemOf(e.getPath()).setExpanded(true);
                }
                finally
                {
                    m_syncing = false;
                }
            }

            public void treeWillCollapse(TreeExpansionEvent e)
            {
            }
        });
        addTreeExpansionListener(new TreeExpansionListener()
        {
            public void treeExpanded(TreeExpansionEvent e)
            {
            }

            public void treeCollapsed(TreeExpansionEvent e)
            {
                if (!m_syncing)
                    itemOf(e.getPath()).setExpanded(false);
            }
        });
        addTreeSelectionListener(e -> {
            if (m_syncing || m_selection == null)
                return;
            TreePath p = getSelectionPath();
            boolean ok = p == null ? true : m_selection.selectItem(itemOf(p));
            if (!ok)
                selectionChanged();
        });
        setRoot(root);
    }

    private static DTreeItem itemOf(TreePath p)
    {
        return (DTreeItem)p.getLastPathComponent();
    }

    public DTreeItem getRoot()
    {
        return m_root;
    }

    public void setRoot(DTreeItem root)
    {
        if (m_root instanceof DTreeBasicItem)
            ((DTreeBasicItem)m_root).setTree(null);
        m_root = root;
        if (root instanceof DTreeBasicItem)
            ((DTreeBasicItem)root).setTree(this);
        if (m_selection != null)
            m_selection.deselectAll();
        m_model.structureChanged(root == null ? null : new TreePath(root));
        if (root != null)
        {
            root.setExpanded(true);
            applyExpansion(root);
        }
    }

    public DTreeSelection getSelection()
    {
        return m_selection;
    }

    public void setSelection(DTreeSelection selection)
    {
        if (m_selection != null)
            m_selection.setTree(null);
        m_selection = selection;
        if (selection != null)
            selection.setTree(this);
        selectionChanged();
    }

    public void addSelectionListener(DTreeSelectionListener l)
    {
        if (l != null)
            m_listeners.add(l);
    }

    public void removeSelectionListener(DTreeSelectionListener l)
    {
        m_listeners.remove(l);
    }

    boolean fireSelectionEvent(int id, DTreeItem item)
    {
        DTreeSelectionEvent e = new DTreeSelectionEvent(this, id, m_selection, item);
        for (DTreeSelectionListener l : new ArrayList<>(m_listeners))
        {
            if (id == DTreeSelectionEvent.SELECTION_CHANGING)
                l.dTreeSelectionChanging(e);
            else
                l.dTreeSelectionChanged(e);
        }
        return !e.isCanceled();
    }

    /** The path from the root to an item. */
    public TreePath getPath(DTreeItem item)
    {
        List<Object> l = new ArrayList<>();
        for (DTreeItem i = item; i != null; i = i.getParent())
            l.add(0, i);
        return new TreePath(l.toArray());
    }

    /** Shows the selection's items as selected in the view. */
    void selectionChanged()
    {
        m_syncing = true;
        try
        {
            if (m_selection == null || m_selection.getSelectedItems().isEmpty())
                clearSelection();
            else
            {
                List<TreePath> paths = new ArrayList<>();
                for (DTreeItem i : m_selection.getSelectedItems())
                    paths.add(getPath(i));
                setSelectionPaths(paths.toArray(new TreePath[0]));
                scrollPathToVisible(paths.get(0));
            }
        }
        finally
        {
            m_syncing = false;
        }
    }

    /** An item's children changed. */
    public void itemsChanged(DTreeItem parent)
    {
        m_model.structureChanged(getPath(parent));
        applyExpansion(parent);
        selectionChanged();
    }

    /** An item's label or image changed. */
    public void itemChanged(DTreeItem item)
    {
        m_model.nodeChanged(item);
    }

    /** An item was opened or closed. */
    public void itemExpansionChanged(DTreeItem item)
    {
        if (m_syncing)
            return;
        m_syncing = true;
        try
        {
            TreePath p = getPath(item);
            if (item.isExpanded())
            {
                expandPath(p);
                applyExpansion(item);
            }
            else
                collapsePath(p);
        }
        finally
        {
            m_syncing = false;
        }
    }

    private void applyExpansion(DTreeItem item)
    {
        boolean was = m_syncing;
        m_syncing = true;
        try
        {
            if (item.isExpanded() && item.getItemCount() > 0)
            {
                expandPath(getPath(item));
                for (int i = 0; i < item.getItemCount(); i++)
                    applyExpansion(item.getItem(i));
            }
        }
        finally
        {
            m_syncing = was;
        }
    }

    /** Tree model over the items. */
    private class ItemModel implements TreeModel
    {
        private final EventListenerList m_l = new EventListenerList();

        public Object getRoot()
        {
            return m_root;
        }

        public Object getChild(Object parent, int index)
        {
            return ((DTreeItem)parent).getItem(index);
        }

        public int getChildCount(Object parent)
        {
            return ((DTreeItem)parent).getItemCount();
        }

        public boolean isLeaf(Object node)
        {
            DTreeItem i = (DTreeItem)node;
            return !i.isExpandable() && i.getItemCount() == 0;
        }

        public void valueForPathChanged(TreePath path, Object newValue)
        {
        }

        public int getIndexOfChild(Object parent, Object child)
        {
            return parent == null || child == null ? -1 : ((DTreeItem)parent).getItemIndex((DTreeItem)child);
        }

        public void addTreeModelListener(TreeModelListener l)
        {
            m_l.add(TreeModelListener.class, l);
        }

        public void removeTreeModelListener(TreeModelListener l)
        {
            m_l.remove(TreeModelListener.class, l);
        }

        void structureChanged(TreePath path)
        {
            TreeModelEvent e = new TreeModelEvent(this, path);
            for (TreeModelListener l : m_l.getListeners(TreeModelListener.class))
                l.treeStructureChanged(e);
        }

        void nodeChanged(DTreeItem item)
        {
            DTreeItem parent = item.getParent();
            TreeModelEvent e = parent == null ? new TreeModelEvent(this, getPath(item))
                : new TreeModelEvent(this, getPath(parent), new int[] { parent.getItemIndex(item) }, new Object[] { item });
            for (TreeModelListener l : m_l.getListeners(TreeModelListener.class))
                l.treeNodesChanged(e);
        }
    }

    /** Draws an item with its image and label. */
    private static class ItemRenderer extends DefaultTreeCellRenderer
    {
        public Component getTreeCellRendererComponent(JTree tree, Object value, boolean sel, boolean expanded,
                                                      boolean leaf, int row, boolean hasFocus)
        {
            DTreeItem item = value instanceof DTreeItem ? (DTreeItem)value : null;
            super.getTreeCellRendererComponent(tree, item == null ? value : item.getText(), sel, expanded, leaf, row, hasFocus);
            if (item != null && item.getImage() != null)
                setIcon(new ImageIcon(item.getImage()));
            return this;
        }
    }
}
