// Replacement for an outside library class, written from its callers in this tree.
package oracle.ewt.dTree;

import java.util.EventListener;

/** Hears a tree's selection change; dTreeSelectionChanging may cancel the change. */
public interface DTreeSelectionListener extends EventListener
{
    void dTreeSelectionChanging(DTreeSelectionEvent evt);

    void dTreeSelectionChanged(DTreeSelectionEvent evt);
}
