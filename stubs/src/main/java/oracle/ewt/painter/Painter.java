// Replacement for an outside library class, written from its callers in this tree.
package oracle.ewt.painter;

import java.awt.Component;
import java.awt.Dimension;
import java.awt.Graphics;

/** Paints a value (or nothing) into a rectangle of a component. */
public interface Painter
{
    Dimension getPreferredSize(Component c, Object data);

    void paint(Graphics g, Component c, Object data, int x, int y, int width, int height);
}
