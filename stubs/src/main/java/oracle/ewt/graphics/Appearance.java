// Replacement for an outside library class, written from its callers in this tree.
package oracle.ewt.graphics;

import java.awt.Color;
import java.awt.Font;

/** How a grid cell, row or column looks: font, colours and text alignment. */
public class Appearance implements Cloneable
{
    public static final int LEFT = 0;
    public static final int CENTER = 1;
    public static final int RIGHT = 2;

    private Font m_font;
    private Color m_foreground;
    private Color m_background;
    private int m_alignment = -1;

    public Appearance()
    {
    }

    public Appearance(Font font, Color foreground, Color background)
    {
        m_font = font;
        m_foreground = foreground;
        m_background = background;
    }

    public Font getFont()
    {
        return m_font;
    }

    public void setFont(Font font)
    {
        m_font = font;
    }

    public Color getForeground()
    {
        return m_foreground;
    }

    public void setForeground(Color c)
    {
        m_foreground = c;
    }

    public Color getBackground()
    {
        return m_background;
    }

    public void setBackground(Color c)
    {
        m_background = c;
    }

    /** Text alignment (LEFT, CENTER, RIGHT), or -1 for the default. */
    public int getHorizontalAlignment()
    {
        return m_alignment;
    }

    public void setHorizontalAlignment(int alignment)
    {
        m_alignment = alignment;
    }

    public Appearance copy()
    {
        try
        {
            return (Appearance)super.clone();
        }
        catch (CloneNotSupportedException e)
        {
            throw new InternalError(e);
        }
    }
}
