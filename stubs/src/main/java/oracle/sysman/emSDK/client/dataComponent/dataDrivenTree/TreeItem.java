// Replacement for an outside library class, written from its callers in this tree.
package oracle.sysman.emSDK.client.dataComponent.dataDrivenTree;

import java.awt.Image;

import oracle.ewt.dTree.DTree;
import oracle.ewt.dTree.DTreeBasicItem;
import oracle.ewt.dTree.DTreeItem;
import oracle.sysman.emSDK.client.appContainer.ImageLoader;

/** An item of a data-driven tree, made from the data its data source gave. */
public class TreeItem extends DTreeBasicItem
{
    protected TreeItemData m_data;

    public TreeItem(TreeItemData data)
    {
        super(data.label, data.image);
        m_data = data;
    }

    public TreeItemData getData()
    {
        return m_data;
    }

    public String getType()
    {
        return m_data.type;
    }

    public String getID()
    {
        return m_data.id;
    }

    public String getLabel()
    {
        return m_data.label;
    }

    public Object getUserObject()
    {
        return m_data.userObject;
    }

    /** The item's image; one given by name is loaded through the tree's application component. */
    public Image getImage()
    {
        Image image = super.getImage();
        if (image == null && m_data.imageName != null)
        {
            DataDrivenTree tree = getDataDrivenTree();
            ImageLoader loader = tree == null ? null : tree.getAppComponent();
            if (loader != null)
            {
                image = loader.getImage(m_data.imageName);
                if (image != null)
                    m_data.image = image;
            }
        }
        return image != null ? image : m_data.image;
    }

    public DataDrivenTree getDataDrivenTree()
    {
        DTree tree = getTree();
        return tree instanceof DataDrivenTree ? (DataDrivenTree)tree : null;
    }

    /** The root node above this item (itself for a root), or null. */
    public TreeRootNode getRootNode()
    {
        DTreeItem i = this;
        while (i != null && !(i instanceof TreeRootNode))
            i = i.getParent();
        return (TreeRootNode)i;
    }

    /** The key that tells the item apart from the other children of its parent. */
    String key()
    {
        return m_data.type + "\u0000" + m_data.id;
    }
}
