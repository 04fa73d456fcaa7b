// Replacement for an outside library class, written from its callers in this tree.
package oracle.ewt.painter;

import java.awt.Color;
import java.awt.Component;
import java.awt.Graphics;
import java.awt.Insets;
import javax.swing.UIManager;
import javax.swing.border.EmptyBorder;

/** Draws an etched separator line along the top (or the left, when vertical) edge, after a gap. */
public class SeparatorBorderPainter extends SwingBorderPainter
{
    private final int m_gap;
    private final boolean m_vertical;
    private final int m_thickness;

    public SeparatorBorderPainter(int gap, boolean vertical, int thickness)
    {
        super(new EmptyBorder(vertical ? 0 : gap + 2 * thickness, vertical ? gap + 2 * thickness : 0, 0, 0));
        m_gap = gap;
        m_vertical = vertical;
        m_thickness = Math.max(1, thickness);
    }

    public void paint(Graphics g, Component c, Object data, int x, int y, int width, int height)
    {
        Color shadow = UIManager.getColor("Separator.foreground");
        Color light = UIManager.getColor("Separator.background");
        for (int i = 0; i < m_thickness; i++)
        {
            g.setColor(shadow != null ? shadow : Color.gray);
            if (m_vertical)
                g.drawLine(x + m_gap / 2 + i, y, x + m_gap / 2 + i, y + height - 1);
            else
                g.drawLine(x, y + m_gap / 2 + i, x + width - 1, y + m_gap / 2 + i);
            g.setColor(light != null ? light : Color.white);
            if (m_vertical)
                g.drawLine(x + m_gap / 2 + m_thickness + i, y, x + m_gap / 2 + m_thickness + i, y + height - 1);
            else
                g.drawLine(x, y + m_gap / 2 + m_thickness + i, x + width - 1, y + m_gap / 2 + m_thickness + i);
        }
    }

    public Insets getInsets(Component c)
    {
        return super.getInsets(c);
    }
}
