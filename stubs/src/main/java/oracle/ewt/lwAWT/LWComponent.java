// Replacement for an outside library class, written from its callers in this tree.
package oracle.ewt.lwAWT;

import java.awt.Component;
import java.awt.Dimension;
import java.awt.Graphics;
import java.awt.Insets;
import java.awt.LayoutManager;
import javax.accessibility.AccessibleContext;
import javax.swing.JPanel;
import javax.swing.border.Border;

import oracle.ewt.painter.BorderPainter;
import oracle.ewt.painter.Painter;

/**
 * Light-weight component: a Swing panel that can hold children, takes a border painter and a
 * fill painter, and carries the help topic of the area it shows.
 */
public class LWComponent extends JPanel
{
    private BorderPainter m_borderPainter;
    private Painter m_fill;
    private String m_helpTopic;

    public LWComponent()
    {
        super();
    }

    public LWComponent(LayoutManager layout)
    {
        super(layout);
    }

    public void setBorderPainter(BorderPainter painter)
    {
        m_borderPainter = painter;
        setBorder(painter == null ? null : new PainterBorder(painter));
        revalidate();
        repaint();
    }

    public BorderPainter getBorderPainter()
    {
        return m_borderPainter;
    }

    public void setFill(Painter fill)
    {
        m_fill = fill;
        revalidate();
        repaint();
    }

    public Painter getFill()
    {
        return m_fill;
    }

    public void setHelpTopic(String topic)
    {
        m_helpTopic = topic;
    }

    public String getHelpTopic()
    {
        return m_helpTopic;
    }

    public Dimension getPreferredSize()
    {
        if (!isPreferredSizeSet() && m_fill != null && getComponentCount() == 0)
        {
            Dimension d = m_fill.getPreferredSize(this, null);
            Insets in = getInsets();
            return new Dimension(d.width + in.left + in.right, d.height + in.top + in.bottom);
        }
        return super.getPreferredSize();
    }

    public Dimension getMinimumSize()
    {
        if (!isMinimumSizeSet() && m_fill != null && getComponentCount() == 0)
            return getPreferredSize();
        return super.getMinimumSize();
    }

    protected void paintComponent(Graphics g)
    {
        super.paintComponent(g);
        if (m_fill != null)
        {
            Insets in = getInsets();
            m_fill.paint(g, this, null, in.left, in.top,
                         getWidth() - in.left - in.right, getHeight() - in.top - in.bottom);
        }
    }

    /** Subclasses may supply their own accessible context. */
    protected AccessibleContext createAccessibleContext()
    {
        return super.getAccessibleContext();
    }

    public AccessibleContext getAccessibleContext()
    {
        if (accessibleContext == null)
        {
            AccessibleContext ctx = createAccessibleContext();
            if (accessibleContext == null)
                accessibleContext = ctx;
        }
        return accessibleContext;
    }

    /** Swing border that hands painting and insets on to a border painter. */
    public static class PainterBorder implements Border
    {
        private final BorderPainter m_painter;

        public PainterBorder(BorderPainter painter)
        {
            m_painter = painter;
        }

        public void paintBorder(Component c, Graphics g, int x, int y, int width, int height)
        {
            m_painter.paint(g, c, null, x, y, width, height);
        }

        public Insets getBorderInsets(Component c)
        {
            return m_painter.getInsets(c);
        }

        public boolean isBorderOpaque()
        {
            return false;
        }
    }
}
