// Replacement for an outside library class, written from its callers in this tree.
package oracle.ewt;

import java.awt.LayoutManager;

import oracle.ewt.lwAWT.LWComponent;

/** Plain light-weight panel of the toolkit. */
public class EwtComponent extends LWComponent
{
    public EwtComponent()
    {
        super();
    }

    public EwtComponent(LayoutManager layout)
    {
        super(layout);
    }
}
