// Replacement for an outside library class, written from its callers in this tree.
package oracle.ewt.button;

import java.awt.FlowLayout;

import oracle.ewt.lwAWT.LWComponent;

/** Row of buttons (or of other button bars), laid out right to left from the trailing edge. */
public class ButtonBar extends LWComponent
{
    public ButtonBar()
    {
        super(new FlowLayout(FlowLayout.TRAILING, 5, 0));
        setOpaque(false);
    }
}
