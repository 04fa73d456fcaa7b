// Replacement for an outside library class, written from its callers in this tree.
package oracle.ewt.painter;

import java.awt.Component;
import java.awt.Dimension;
import java.awt.Graphics;

/** Paints a wrapped painter at its preferred size, centred in the area it is given. */
public class FixedAlignmentPainter implements Painter
{
    private final Painter m_wrapped;

    public FixedAlignmentPainter(Painter wrapped)
    {
        m_wrapped = wrapped;
    }

    public Painter getWrappedPainter()
    {
        return m_wrapped;
    }

    public Dimension getPreferredSize(Component c, Object data)
    {
        return m_wrapped.getPreferredSize(c, data);
    }

    public void paint(Graphics g, Component c, Object data, int x, int y, int width, int height)
    {
        Dimension d = m_wrapped.getPreferredSize(c, data);
        int w = Math.min(width, d.width);
        int h = Math.min(height, d.height);
        m_wrapped.paint(g, c, data, x + (width - w) / 2, y + (height - h) / 2, w, h);
    }
}
