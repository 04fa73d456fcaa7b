// Replacement for an outside library class, written from its callers in this tree.
package oracle.ewt.dTree;

import java.awt.Image;
import java.util.ArrayList;
import java.util.List;

/**
 * Tree item that keeps its children in a list and tells the tree it is shown in (found through
 * its root) of every change, so the tree's view follows.
 */
public class DTreeBasicItem implements DTreeItem
{
    private DTreeItem m_parent;
    private final List<DTreeItem> m_children = new ArrayList<>();
    private String m_text;
    private Image m_image;
    private boolean m_expanded;
    private boolean m_expandable;
    private DTree m_tree;

    public DTreeBasicItem()
    {
        this(null, null);
    }

    public DTreeBasicItem(String text)
    {
        this(text, null);
    }

    public DTreeBasicItem(String text, Image image)
    {
        m_text = text;
        m_image = image;
    }

    public DTreeItem getParent()
    {
        return m_parent;
    }

    protected void setParent(DTreeItem parent)
    {
        m_parent = parent;
    }

    /** The tree the item is shown in, or null. */
    public DTree getTree()
    {
        if (m_tree != null)
            return m_tree;
        return m_parent instanceof DTreeBasicItem ? ((DTreeBasicItem)m_parent).getTree() : null;
    }

    void setTree(DTree tree)
    {
        m_tree = tree;
    }

    public int getItemCount()
    {
        return m_children.size();
    }

    public DTreeItem getItem(int index)
    {
        return index >= 0 && index < m_children.size() ? m_children.get(index) : null;
    }

    public int getItemIndex(DTreeItem child)
    {
        return m_children.indexOf(child);
    }

    public void addItem(DTreeItem child)
    {
        insertItem(child, m_children.size());
    }

    public void insertItem(DTreeItem child, int index)
    {
        index = Math.max(0, Math.min(index, m_children.size()));
        m_children.add(index, child);
        if (child instanceof DTreeBasicItem)
            ((DTreeBasicItem)child).setParent(this);
        childrenChanged();
    }

    public void removeItem(DTreeItem child)
    {
        if (m_children.remove(child))
        {
            if (child instanceof DTreeBasicItem)
                ((DTreeBasicItem)child).setParent(null);
            childrenChanged();
        }
    }

    public void removeAllItems()
    {
        for (DTreeItem c : m_children)
            if (c instanceof DTreeBasicItem)
                ((DTreeBasicItem)c).setParent(null);
        m_children.clear();
        childrenChanged();
    }

    /** Tells the tree that the children of this item changed. */
    protected void childrenChanged()
    {
        DTree t = getTree();
        if (t != null)
            t.itemsChanged(this);
    }

    public boolean isExpandable()
    {
        return m_expandable || !m_children.isEmpty();
    }

    public void setExpandable(boolean expandable)
    {
        m_expandable = expandable;
    }

    public boolean isExpanded()
    {
        return m_expanded;
    }

    public void setExpanded(boolean expanded)
    {
        if (m_expanded == expanded)
            return;
        m_expanded = expanded;
        DTree t = getTree();
        if (t != null)
            t.itemExpansionChanged(this);
    }

    public String getText()
    {
        return m_text;
    }

    public void setText(String text)
    {
        m_text = text;
        DTree t = getTree();
        if (t != null)
            t.itemChanged(this);
    }

    public Image getImage()
    {
        return m_image;
    }

    public void setImage(Image image)
    {
        m_image = image;
        DTree t = getTree();
        if (t != null)
            t.itemChanged(this);
    }

    public String toString()
    {
        return m_text == null ? "" : m_text;
    }
}
