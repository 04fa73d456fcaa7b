// Replacement for an outside library class, written from its callers in this tree.
package oracle.ewt.imageCanvas;

import java.awt.Dimension;
import java.awt.Graphics;
import java.awt.Image;
import java.awt.Insets;

import oracle.ewt.lwAWT.LWComponent;

/** Component that shows one image at its own size, centred. */
public class ImageCanvas extends LWComponent
{
    private Image m_image;

    public ImageCanvas()
    {
        this(null);
    }

    public ImageCanvas(Image image)
    {
        setOpaque(false);
        setImage(image);
    }

    public Image getImage()
    {
        return m_image;
    }

    public void setImage(Image image)
    {
        m_image = image;
        revalidate();
        repaint();
    }

    public Dimension getPreferredSize()
    {
        if (isPreferredSizeSet())
            return super.getPreferredSize();
        Insets in = getInsets();
        int w = m_image == null ? 0 : Math.max(0, m_image.getWidth(this));
        int h = m_image == null ? 0 : Math.max(0, m_image.getHeight(this));
        return new Dimension(w + in.left + in.right, h + in.top + in.bottom);
    }

    public Dimension getMinimumSize()
    {
        return getPreferredSize();
    }

    protected void paintComponent(Graphics g)
    {
        super.paintComponent(g);
        if (m_image != null)
        {
            int w = m_image.getWidth(this), h = m_image.getHeight(this);
            if (w > 0 && h > 0)
                g.drawImage(m_image, (getWidth() - w) / 2, (getHeight() - h) / 2, this);
        }
    }
}
