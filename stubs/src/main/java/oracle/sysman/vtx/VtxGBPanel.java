// Replacement for an outside library class, written from its callers in this tree.
package oracle.sysman.vtx;

import java.awt.GridBagLayout;

import oracle.ewt.EwtContainer;

/** Container laid out by a GridBagLayout. */
public class VtxGBPanel extends EwtContainer
{
    public VtxGBPanel()
    {
        super(new GridBagLayout());
    }
}
