// Replacement for an outside library class, written from its callers in this tree.
package oracle.sysman.vtx;

import java.awt.Component;
import java.awt.Cursor;

/** Window helpers. */
public class VtxWindowsUtil
{
    /** Shows the predefined cursor of the given type (e.g. Cursor.WAIT_CURSOR) over a window. */
    public static void setCursor(int cursorType, Component window)
    {
        if (window != null)
            window.setCursor(Cursor.getPredefinedCursor(cursorType));
    }
}
