// Replacement for an outside library class, written from its callers in this tree.
package oracle.ewt.toolBar;

import java.awt.FlowLayout;

import oracle.ewt.lwAWT.LWComponent;

/** Row of tool buttons, laid out from the leading edge. */
public class ToolBar extends LWComponent
{
    public ToolBar()
    {
        super(new FlowLayout(FlowLayout.LEADING, 2, 2));
    }
}
