// Replacement for an outside library class, written from its callers in this tree.
package oracle.ewt.lwAWT;

import javax.swing.JScrollBar;

/** Light-weight scroll bar. */
public class LWScrollbar extends JScrollBar
{
    public LWScrollbar()
    {
        super();
    }

    public LWScrollbar(int orientation)
    {
        super(orientation);
    }

    public LWScrollbar(int orientation, int value, int visible, int minimum, int maximum)
    {
        super(orientation, value, visible, minimum, maximum);
    }
}
