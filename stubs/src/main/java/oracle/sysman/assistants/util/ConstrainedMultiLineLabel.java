// Replacement for an outside library class, written from its callers in this tree.
package oracle.sysman.assistants.util;

import java.awt.Dimension;
import java.awt.FontMetrics;
import java.awt.Graphics;
import java.awt.Insets;
import java.awt.Rectangle;

import javax.swing.SwingUtilities;
import javax.swing.UIManager;

import oracle.ewt.lwAWT.LWComponent;
import oracle.ewt.textWrapper.TextWrapper;
import oracle.ewt.textWrapper.WordWrapper;

/**
 * Label whose text is broken into lines to fit the width it is given. Before it has a width, it
 * takes the width at which its lines come closest to the preferred aspect ratio (width divided by
 * height).
 */
public class ConstrainedMultiLineLabel extends LWComponent
{
    private static final int MAX_NATURAL_WIDTH = 450;

    private final TextWrapper m_wrapper;
    private String m_text;
    private float m_aspectRatio = 0;
    private int m_laidOutWidth = -1;

    public ConstrainedMultiLineLabel(String text)
    {
        this(WordWrapper.getTextWrapper(), text);
    }

    public ConstrainedMultiLineLabel(TextWrapper wrapper, String text)
    {
        super(null);
        m_wrapper = wrapper == null ? WordWrapper.getTextWrapper() : wrapper;
        m_text = text == null ? "" : text;
        setOpaque(false);
        getAccessibleContext().setAccessibleName(m_text);
    }

    public String getText()
    {
        return m_text;
    }

    public void setText(String text)
    {
        m_text = text == null ? "" : text;
        getAccessibleContext().setAccessibleName(m_text);
        revalidate();
        repaint();
    }

    public void setPreferredAspectRatio(float ratio)
    {
        m_aspectRatio = ratio;
        revalidate();
    }

    /** Paints the label at once, for use while the event thread is busy. */
    public void paintImmediate()
    {
        Runnable r = () -> paintImmediately(0, 0, getWidth(), getHeight());
        if (SwingUtilities.isEventDispatchThread())
            r.run();
        else
            SwingUtilities.invokeLater(r);
    }

    private String[] lines(int textWidth)
    {
        return m_wrapper.wrap(m_text, getFontMetrics(getFont()), textWidth);
    }

    private int naturalWidth()
    {
        FontMetrics fm = getFontMetrics(getFont());
        int full = 0;
        for (String l : m_text.split("\r\n|\n|\r"))
            full = Math.max(full, fm.stringWidth(l));
        int width = Math.min(full, MAX_NATURAL_WIDTH);
        if (m_aspectRatio > 0)
        {
            // the narrowest width whose wrapped block is at least as wide as the ratio asks
            for (int w = 50; w < full; w += 10)
            {
                int h = lines(w).length * fm.getHeight();
                if (h > 0 && (float)w / h >= m_aspectRatio)
                    return w;
            }
            return full;
        }
        return width;
    }

    public Dimension getPreferredSize()
    {
        if (isPreferredSizeSet())
            return super.getPreferredSize();
        Insets in = getInsets();
        FontMetrics fm = getFontMetrics(getFont());
        int textWidth = m_laidOutWidth > 0 ? m_laidOutWidth - in.left - in.right : naturalWidth();
        int height = lines(Math.max(1, textWidth)).length * fm.getHeight();
        return new Dimension(naturalWidth() + in.left + in.right, height + in.top + in.bottom);
    }

    public Dimension getMinimumSize()
    {
        if (isMinimumSizeSet())
            return super.getMinimumSize();
        Dimension d = getPreferredSize();
        return new Dimension(Math.min(d.width, 50), d.height);
    }

    public void setBounds(int x, int y, int width, int height)
    {
        super.setBounds(x, y, width, height);
        if (width != m_laidOutWidth && width > 0)
        {
            int before = getPreferredSize().height;
            m_laidOutWidth = width;
            // the height depends on the width given; lay the parent out again when it changes
            if (getPreferredSize().height != before)
                SwingUtilities.invokeLater(this::revalidate);
        }
    }

    protected void paintComponent(Graphics g)
    {
        super.paintComponent(g);
        Insets in = getInsets();
        FontMetrics fm = g.getFontMetrics(getFont());
        g.setFont(getFont());
        g.setColor(isEnabled() ? getForeground() : disabledColor());
        Rectangle r = new Rectangle(in.left, in.top, getWidth() - in.left - in.right,
                                    getHeight() - in.top - in.bottom);
        int y = r.y + fm.getAscent();
        boolean ltr = getComponentOrientation().isLeftToRight();
        for (String line : m_wrapper.wrap(m_text, fm, Math.max(1, r.width)))
        {
            int x = ltr ? r.x : r.x + r.width - fm.stringWidth(line);
            g.drawString(line, x, y);
            y += fm.getHeight();
        }
    }

    private java.awt.Color disabledColor()
    {
        java.awt.Color c = UIManager.getColor("Label.disabledForeground");
        return c != null ? c : java.awt.Color.gray;
    }
}
