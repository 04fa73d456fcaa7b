// Replacement for an outside library class, written from its callers in this tree.
package oracle.ewt.util;

import java.awt.Component;
import java.awt.Dimension;
import java.awt.GraphicsEnvironment;
import java.awt.Point;
import java.awt.Rectangle;
import java.awt.Window;

/** Window placement helpers. */
public class WindowUtils
{
    private WindowUtils()
    {
    }

    /** Centres a window on the screen. */
    public static void centerWindow(Window window)
    {
        centerWindow(window, null);
    }

    /** Centres a window over another component (on the screen when that is null or not showing). */
    public static void centerWindow(Window window, Component over)
    {
        if (window == null)
            return;
        Dimension size = window.getSize();
        if (size.width == 0 || size.height == 0)
        {
            window.pack();
            size = window.getSize();
        }
        Rectangle area;
        if (over != null && over.isShowing())
            area = new Rectangle(over.getLocationOnScreen(), over.getSize());
        else if (GraphicsEnvironment.isHeadless())
            area = new Rectangle(0, 0, size.width, size.height);
        else
            area = GraphicsEnvironment.getLocalGraphicsEnvironment().getMaximumWindowBounds();
        Point p = new Point(area.x + (area.width - size.width) / 2, area.y + (area.height - size.height) / 2);
        if (!GraphicsEnvironment.isHeadless())
        {
            Rectangle screen = GraphicsEnvironment.getLocalGraphicsEnvironment().getMaximumWindowBounds();
            p.x = Math.max(screen.x, Math.min(p.x, screen.x + screen.width - size.width));
            p.y = Math.max(screen.y, Math.min(p.y, screen.y + screen.height - size.height));
        }
        window.setLocation(p);
    }
}
