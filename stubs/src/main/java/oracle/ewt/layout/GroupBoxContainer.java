// Replacement for an outside library class, written from its callers in this tree.
package oracle.ewt.layout;

import java.awt.Color;
import java.awt.Component;
import java.awt.Container;
import java.awt.Dimension;
import java.awt.Graphics;
import java.awt.Insets;
import java.awt.LayoutManager;
import javax.swing.UIManager;

import oracle.ewt.lwAWT.LWComponent;

/**
 * Group box whose title is a component (typically a check box) set into the top edge of an
 * etched frame, with a content component inside the frame.
 */
public class GroupBoxContainer extends LWComponent
{
    private static final int GAP = 6;
    private static final int TITLE_X = 8;

    private final Component m_title;
    private final Component m_content;

    public GroupBoxContainer(Component title, Component content)
    {
        m_title = title;
        m_content = content;
        setLayout(new BoxLayout());
        if (title != null)
            add(title);
        if (content != null)
            add(content);
    }

    public Component getTitleComponent()
    {
        return m_title;
    }

    public Component getContent()
    {
        return m_content;
    }

    private int titleHeight()
    {
        return m_title == null || !m_title.isVisible() ? 0 : m_title.getPreferredSize().height;
    }

    protected void paintComponent(Graphics g)
    {
        super.paintComponent(g);
        Insets in = getInsets();
        int th = titleHeight();
        int top = in.top + th / 2;
        int x = in.left, w = getWidth() - in.left - in.right - 1, h = getHeight() - top - in.bottom - 1;
        Color shadow = UIManager.getColor("Separator.foreground");
        Color light = UIManager.getColor("Separator.background");
        g.setColor(shadow != null ? shadow : Color.gray);
        g.drawRect(x, top, w - 1, h - 1);
        g.setColor(light != null ? light : Color.white);
        g.drawRect(x + 1, top + 1, w - 1, h - 1);
        if (m_title != null && m_title.isVisible())
        {
            g.setColor(getBackground());
            g.fillRect(m_title.getX() - 2, top - 1, m_title.getWidth() + 4, 4);
        }
    }

    private class BoxLayout implements LayoutManager
    {
        public void addLayoutComponent(String name, Component comp)
        {
        }

        public void removeLayoutComponent(Component comp)
        {
        }

        private Dimension size(boolean preferred)
        {
            Insets in = getInsets();
            Dimension t = m_title == null || !m_title.isVisible() ? new Dimension()
                : (preferred ? m_title.getPreferredSize() : m_title.getMinimumSize());
            Dimension c = m_content == null || !m_content.isVisible() ? new Dimension()
                : (preferred ? m_content.getPreferredSize() : m_content.getMinimumSize());
            int w = Math.max(t.width + 2 * TITLE_X, c.width + 2 * GAP);
            int h = t.height + c.height + 2 * GAP;
            return new Dimension(w + in.left + in.right, h + in.top + in.bottom);
        }

        public Dimension preferredLayoutSize(Container parent)
        {
            return size(true);
        }

        public Dimension minimumLayoutSize(Container parent)
        {
            return size(false);
        }

        public void layoutContainer(Container parent)
        {
            Insets in = getInsets();
            int th = titleHeight();
            if (m_title != null)
            {
                Dimension t = m_title.getPreferredSize();
                m_title.setBounds(in.left + TITLE_X, in.top,
                                  Math.min(t.width, Math.max(0, getWidth() - in.left - in.right - 2 * TITLE_X)), th);
            }
            if (m_content != null)
                m_content.setBounds(in.left + GAP, in.top + th + GAP,
                                    Math.max(0, getWidth() - in.left - in.right - 2 * GAP),
                                    Math.max(0, getHeight() - in.top - in.bottom - th - 2 * GAP));
        }
    }
}
