// Replacement for an outside library class, written from its callers in this tree.
package oracle.ewt.splitter;

import java.awt.Color;
import java.awt.Component;
import java.awt.Container;
import java.awt.Cursor;
import java.awt.Dimension;
import java.awt.Graphics;
import java.awt.Insets;
import java.awt.LayoutManager;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import javax.swing.UIManager;

import oracle.ewt.lwAWT.LWComponent;

/**
 * Two components side by side (or one above the other when vertical) with a bar between them
 * that the user drags to share the room. Its children are exactly the two components, in the
 * order they were added.
 */
public class Splitter extends LWComponent
{
    private static final int BAR = 6;

    private final boolean m_vertical;
    private double m_ratio = 0.5;

    /** @param vertical true to put the first component above the second, false to put it left */
    public Splitter(boolean vertical)
    {
        m_vertical = vertical;
        setLayout(new SplitLayout());
        setCursor(Cursor.getPredefinedCursor(vertical ? Cursor.N_RESIZE_CURSOR : Cursor.E_RESIZE_CURSOR));
        MouseAdapter drag = new MouseAdapter()
        {
            public void mouseDragged(MouseEvent e)
            {
                Insets in = getInsets();
                double room = (m_vertical ? getHeight() - in.top - in.bottom : getWidth() - in.left - in.right) - BAR;
                if (room <= 0)
                    return;
                double pos = (m_vertical ? e.getY() - in.top : e.getX() - in.left) - BAR / 2.0;
                setSizeRatio(pos / room);
            }
        };
        addMouseListener(drag);
        addMouseMotionListener(drag);
    }

    public boolean isVertical()
    {
        return m_vertical;
    }

    /** Share of the room given to the first component (0..1). */
    public void setSizeRatio(double ratio)
    {
        m_ratio = Math.max(0.0, Math.min(1.0, ratio));
        revalidate();
        repaint();
    }

    public double getSizeRatio()
    {
        return m_ratio;
    }

    protected void paintComponent(Graphics g)
    {
        super.paintComponent(g);
        if (getComponentCount() < 2)
            return;
        Component first = getComponent(0);
        Color shadow = UIManager.getColor("Separator.foreground");
        g.setColor(shadow != null ? shadow : Color.gray);
        if (m_vertical)
        {
            int y = first.getY() + first.getHeight() + BAR / 2;
            g.drawLine(first.getX(), y - 1, first.getX() + getWidth(), y - 1);
        }
        else
        {
            int x = first.getX() + first.getWidth() + BAR / 2;
            g.drawLine(x - 1, first.getY(), x - 1, first.getY() + getHeight());
        }
    }

    private class SplitLayout implements LayoutManager
    {
        public void addLayoutComponent(String name, Component comp)
        {
        }

        public void removeLayoutComponent(Component comp)
        {
        }

        private Dimension size(Container parent, boolean preferred)
        {
            int a = 0, b = 0;
            for (Component c : parent.getComponents())
            {
                Dimension d = preferred ? c.getPreferredSize() : c.getMinimumSize();
                if (m_vertical)
                {
                    a += d.height;
                    b = Math.max(b, d.width);
                }
                else
                {
                    a += d.width;
                    b = Math.max(b, d.height);
                }
            }
            a += BAR;
            Insets in = parent.getInsets();
            return m_vertical ? new Dimension(b + in.left + in.right, a + in.top + in.bottom)
                              : new Dimension(a + in.left + in.right, b + in.top + in.bottom);
        }

        public Dimension preferredLayoutSize(Container parent)
        {
            return size(parent, true);
        }

        public Dimension minimumLayoutSize(Container parent)
        {
            return new Dimension(BAR, BAR);
        }

        public void layoutContainer(Container parent)
        {
            Insets in = parent.getInsets();
            int w = parent.getWidth() - in.left - in.right;
            int h = parent.getHeight() - in.top - in.bottom;
            int n = parent.getComponentCount();
            if (n == 0)
                return;
            if (n == 1)
            {
                parent.getComponent(0).setBounds(in.left, in.top, w, h);
                return;
            }
            int room = Math.max(0, (m_vertical ? h : w) - BAR);
            int first = (int)Math.round(room * m_ratio);
            Component c0 = parent.getComponent(0), c1 = parent.getComponent(1);
            if (m_vertical)
            {
                c0.setBounds(in.left, in.top, w, first);
                c1.setBounds(in.left, in.top + first + BAR, w, room - first);
            }
            else
            {
                c0.setBounds(in.left, in.top, first, h);
                c1.setBounds(in.left + first + BAR, in.top, room - first, h);
            }
            for (int i = 2; i < n; i++)
                parent.getComponent(i).setBounds(0, 0, 0, 0);
        }
    }
}
