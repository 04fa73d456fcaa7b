// Replacement for an outside library class, written from its callers in this tree.
package oracle.sysman.vtx;

import oracle.ewt.grid.NullGridSelection;

/** Grid selection that never selects a cell or row: clicks only move the focus cell. */
public class VtxGridNoSelection extends NullGridSelection
{
    public VtxGridNoSelection()
    {
    }
}
