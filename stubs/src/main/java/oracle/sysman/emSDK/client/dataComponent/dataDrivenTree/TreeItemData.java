// Replacement for an outside library class, written from its callers in this tree.
package oracle.sysman.emSDK.client.dataComponent.dataDrivenTree;

import java.awt.Image;

/**
 * What a data source tells about one item of a data-driven tree: its label, its type (e.g.
 * "oracle_sysman_tablespace") and id (e.g. the object's name), its image (or the name of an
 * image that the tree's application component loads), whether it is a parent (a folder whose
 * children the data source gives too), the order of its children, and any object the
 * application wants to keep with it.
 */
public class TreeItemData
{
    public String label;
    public String type;
    public String id;
    public Image image;
    public String imageName;
    public boolean parent;
    /** Order of the item's children; null keeps the order the data source gives. */
    public TreeItemComparator comparator;
    public Object userObject;

    public TreeItemData()
    {
    }

    public TreeItemData(String label, String type, String id, boolean parent)
    {
        this.label = label;
        this.type = type;
        this.id = id;
        this.parent = parent;
    }

    public String toString()
    {
        return label == null ? "" : label;
    }
}
