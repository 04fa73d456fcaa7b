// Replacement for an outside library class, written from its callers in this tree.
package oracle.ewt.grid;

import java.util.EventListener;

/** Hears every event of a grid (used by the components that are built around a grid). */
public interface GridListener extends EventListener
{
    void gridEventOccurred(GridEvent event);
}
