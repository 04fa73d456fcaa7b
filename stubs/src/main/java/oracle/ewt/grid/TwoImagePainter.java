// Replacement for an outside library class, written from its callers in this tree.
package oracle.ewt.grid;

import java.awt.Component;
import java.awt.Dimension;
import java.awt.Graphics;
import java.awt.Image;

import oracle.ewt.painter.Painter;

/** Paints a Boolean cell as one image when true and another (or nothing, if null) when false. */
public class TwoImagePainter implements Painter
{
    private final Image m_true;
    private final Image m_false;

    public TwoImagePainter(Image trueImage, Image falseImage)
    {
        m_true = trueImage;
        m_false = falseImage;
    }

    private Image imageFor(Object data)
    {
        return Boolean.TRUE.equals(data) ? m_true : m_false;
    }

    public Dimension getPreferredSize(Component c, Object data)
    {
        int w = 0, h = 0;
        for (Image i : new Image[] { m_true, m_false })
            if (i != null)
            {
                w = Math.max(w, i.getWidth(c));
                h = Math.max(h, i.getHeight(c));
            }
        return new Dimension(w, h);
    }

    public void paint(Graphics g, Component c, Object data, int x, int y, int width, int height)
    {
        Image img = imageFor(data);
        if (img == null)
            return;
        int w = img.getWidth(c), h = img.getHeight(c);
        if (w <= 0 || h <= 0)
            return;
        g.drawImage(img, x + (width - w) / 2, y + (height - h) / 2, c);
    }
}
