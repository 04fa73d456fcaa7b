// Helper of the replacement painters: a border painter over a Swing border; not itself a library class.
package oracle.ewt.painter;

import java.awt.Component;
import java.awt.Dimension;
import java.awt.Graphics;
import java.awt.Insets;
import javax.swing.border.Border;

/** Border painter that hands on to a Swing border. */
public class SwingBorderPainter implements BorderPainter
{
    private final Border m_border;

    public SwingBorderPainter(Border border)
    {
        m_border = border;
    }

    public Border getBorder()
    {
        return m_border;
    }

    public Insets getInsets(Component c)
    {
        return m_border.getBorderInsets(c);
    }

    public Dimension getPreferredSize(Component c, Object data)
    {
        Insets in = getInsets(c);
        return new Dimension(in.left + in.right, in.top + in.bottom);
    }

    public void paint(Graphics g, Component c, Object data, int x, int y, int width, int height)
    {
        m_border.paintBorder(c, g, x, y, width, height);
    }
}
