// Replacement for an outside library class, written from its callers in this tree.
package oracle.ewt.tabPanel;

import java.util.EventListener;

/** Hears a tab panel change its page; tabPanelSelectionChanging may cancel the change. */
public interface TabPanelListener extends EventListener
{
    void tabPanelSelectionChanging(TabPanelEvent event);

    void tabPanelSelectionChanged(TabPanelEvent event);
}
