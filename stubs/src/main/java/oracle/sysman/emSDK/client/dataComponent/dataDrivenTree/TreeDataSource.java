// Replacement for an outside library class, written from its callers in this tree.
package oracle.sysman.emSDK.client.dataComponent.dataDrivenTree;

/**
 * The data behind a data-driven tree (given to its TreeRootNode): the children of each parent
 * item. Asked when a parent is first opened and again when it is refreshed.
 */
public interface TreeDataSource
{
    /** The children of the given parent item (for the root: the root's own data). */
    TreeItemData[] getChildren(TreeItemData parent);
}
