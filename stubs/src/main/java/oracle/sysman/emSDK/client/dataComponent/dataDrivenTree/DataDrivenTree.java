// Replacement for an outside library class, written from its callers in this tree.
package oracle.sysman.emSDK.client.dataComponent.dataDrivenTree;

import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Deque;
import java.util.List;

import oracle.ewt.dTree.DTree;
import oracle.ewt.dTree.DTreeItem;
import oracle.ewt.dTree.DTreeSelectionEvent;
import oracle.ewt.dTree.DTreeSelectionListener;
import oracle.sysman.emSDK.client.appContainer.ImageLoader;
import oracle.sysman.emSDK.client.guiComponent.selection.EMSelectionManager;

/**
 * Tree whose items come from a data source (set a TreeRootNode with setRoot). Its application
 * component loads the images that items name; when the application component also listens to
 * tree selections (DTreeSelectionListener), it hears every selection change so it can show the
 * selected item's details. The selection manager, if set, always holds the selected items.
 */
public class DataDrivenTree extends DTree
{
    private ImageLoader m_app;
    private EMSelectionManager m_selectionManager;

    public DataDrivenTree()
    {
        super();
        addSelectionListener(new DTreeSelectionListener()
        {
            public void dTreeSelectionChanging(DTreeSelectionEvent e)
            {
                if (m_app instanceof DTreeSelectionListener)
                    ((DTreeSelectionListener)m_app).dTreeSelectionChanging(e);
            }

            public void dTreeSelectionChanged(DTreeSelectionEvent e)
            {
                if (m_selectionManager != null && getSelection() != null)
                    m_selectionManager.setSelection(getSelection().getSelectedItems().toArray());
                if (m_app instanceof DTreeSelectionListener)
                    ((DTreeSelectionListener)m_app).dTreeSelectionChanged(e);
            }
        });
    }

    public void setAppComponent(ImageLoader app)
    {
        m_app = app;
        repaint();
    }

    public ImageLoader getAppComponent()
    {
        return m_app;
    }

    public void setSelectionManager(EMSelectionManager manager)
    {
        m_selectionManager = manager;
        if (manager != null && getSelection() != null)
            manager.setSelection(getSelection().getSelectedItems().toArray());
    }

    public EMSelectionManager getSelectionManager()
    {
        return m_selectionManager;
    }

    /** Asks the data source again for the children of every loaded parent of that type and label. */
    public void refreshNodesOfTypeAndName(String type, String name)
    {
        for (TreeParentNode node : findParents(type, name))
            node.refresh();
    }

    /** The loaded parent nodes of the given type and label. */
    private List<TreeParentNode> findParents(String type, String name)
    {
        List<TreeParentNode> found = new ArrayList<>();
        Deque<DTreeItem> todo = new ArrayDeque<>();
        if (getRoot() != null)
            todo.add(getRoot());
        while (!todo.isEmpty())
        {
            DTreeItem item = todo.poll();
            if (!(item instanceof TreeParentNode) || !((TreeParentNode)item).isLoaded())
                continue;
            TreeParentNode node = (TreeParentNode)item;
            if (type.equals(node.getType()) && name.equals(node.getLabel()))
                found.add(node);
            for (int i = 0; i < node.getItemCount(); i++)
                todo.add(node.getItem(i));
        }
        return found;
    }
}
