// Replacement for an outside library class, written from its callers in this tree.
package oracle.ewt.dTree;

import java.awt.Image;

/** An item (node) of a tree: its label and image, its parent and children, and whether it is open. */
public interface DTreeItem
{
    DTreeItem getParent();

    int getItemCount();

    DTreeItem getItem(int index);

    /** Index of a child item, or -1. */
    int getItemIndex(DTreeItem child);

    /** Whether the item can have children (shows an expand handle even before they are known). */
    boolean isExpandable();

    boolean isExpanded();

    void setExpanded(boolean expanded);

    String getText();

    Image getImage();
}
