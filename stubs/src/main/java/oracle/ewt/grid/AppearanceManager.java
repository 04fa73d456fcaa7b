// Replacement for an outside library class, written from its callers in this tree.
package oracle.ewt.grid;

import oracle.ewt.graphics.Appearance;

/** Decides how each cell of a grid looks. */
public abstract class AppearanceManager
{
    /** The appearance of a cell; null values in it mean the grid's defaults. */
    public abstract Appearance getCellAppearance(Grid grid, int column, int row);
}
