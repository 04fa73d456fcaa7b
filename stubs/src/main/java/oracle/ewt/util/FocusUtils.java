// Replacement for an outside library class, written from its callers in this tree.
package oracle.ewt.util;

import java.awt.Component;

/** Focus helpers. */
public class FocusUtils
{
    private FocusUtils()
    {
    }

    /** Moves the keyboard focus from a component to the next (or the previous) one. */
    public static void transferFocus(Component from, boolean forward)
    {
        if (from == null)
            return;
        if (forward)
            from.transferFocus();
        else
            from.transferFocusBackward();
    }
}
