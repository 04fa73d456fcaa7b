// Replacement for an outside library class, written from its callers in this tree.
package oracle.ewt.lwAWT;

import java.awt.LayoutManager;

/** Light-weight container. */
public class LWContainer extends LWComponent
{
    public LWContainer()
    {
        super();
    }

    public LWContainer(LayoutManager layout)
    {
        super(layout);
    }
}
