// Replacement for an outside library class, written from its callers in this tree.
package oracle.ewt;

import java.awt.LayoutManager;

import oracle.ewt.lwAWT.LWContainer;

/** Plain light-weight container of the toolkit. */
public class EwtContainer extends LWContainer
{
    public EwtContainer()
    {
        super();
    }

    public EwtContainer(LayoutManager layout)
    {
        super(layout);
    }
}
