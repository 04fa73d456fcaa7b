// Replacement for an outside library class, written from its callers in this tree.
package oracle.sysman.emSDK.client.dataComponent.dataDrivenTree;

import java.awt.Image;

/**
 * The root of a data-driven tree: it holds the data source that gives the children of every
 * parent item below it. (The tree does not show the root itself.)
 */
public class TreeRootNode extends TreeParentNode
{
    private final TreeDataSource m_source;

    /**
     * @param label      the root's label
     * @param image      its image, or null
     * @param source     the data source of the tree
     * @param comparator the order of the root's children, or null for the source's order
     * @param type       the root's type
     */
    public TreeRootNode(String label, Image image, TreeDataSource source, TreeItemComparator comparator, String type)
    {
        super(rootData(label, image, comparator, type));
        m_source = source;
    }

    private static TreeItemData rootData(String label, Image image, TreeItemComparator comparator, String type)
    {
        TreeItemData d = new TreeItemData(label, type, "", true);
        d.image = image;
        d.comparator = comparator;
        return d;
    }

    public TreeDataSource getDataSource()
    {
        return m_source;
    }
}
