// Replacement for an outside library class, written from its callers in this tree.
package oracle.ewt.painter;

import java.awt.Color;
import java.awt.Component;
import java.awt.Dimension;
import java.awt.Graphics;
import javax.swing.UIManager;

/** Fill painter that draws a (horizontal or vertical) etched line through the middle of its area. */
public class LinePainter implements Painter
{
    private final boolean m_horizontal;
    private final boolean m_etched;

    public LinePainter(boolean horizontal, boolean etched)
    {
        m_horizontal = horizontal;
        m_etched = etched;
    }

    public Dimension getPreferredSize(Component c, Object data)
    {
        int t = m_etched ? 2 : 1;
        return m_horizontal ? new Dimension(1, t) : new Dimension(t, 1);
    }

    public void paint(Graphics g, Component c, Object data, int x, int y, int width, int height)
    {
        Color dark = UIManager.getColor("Separator.foreground");
        Color light = UIManager.getColor("Separator.background");
        g.setColor(dark != null ? dark : Color.gray);
        if (m_horizontal)
        {
            int my = y + (height - (m_etched ? 2 : 1)) / 2;
            g.drawLine(x, my, x + width - 1, my);
            if (m_etched)
            {
                g.setColor(light != null ? light : Color.white);
                g.drawLine(x, my + 1, x + width - 1, my + 1);
            }
        }
        else
        {
            int mx = x + (width - (m_etched ? 2 : 1)) / 2;
            g.drawLine(mx, y, mx, y + height - 1);
            if (m_etched)
            {
                g.setColor(light != null ? light : Color.white);
                g.drawLine(mx + 1, y, mx + 1, y + height - 1);
            }
        }
    }
}
