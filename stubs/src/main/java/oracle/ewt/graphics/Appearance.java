// Replacement for an outside library class, written from its callers in this tree.
package oracle.ewt.graphics;

import java.awt.Color;
import java.awt.Font;

/**
 * How a grid cell, row or column looks: font, colours and horizontal justification
 * (JUSTIFY_DEFAULT, JUSTIFY_LEFT, JUSTIFY_CENTER, JUSTIFY_RIGHT). Unset values are null / default.
 */
public class Appearance implements Cloneable
{
    public static final int JUSTIFY_DEFAULT = 0;
    public static final int JUSTIFY_LEFT = 1;
    public static final int JUSTIFY_CENTER = 2;
    public static final int JUSTIFY_RIGHT = 3;

    private Font m_font;
    private Color m_foreground;
    private Color m_background;
    private int m_justify = JUSTIFY_DEFAULT;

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

    public int getHorizontalJustify()
    {
        return m_justify;
    }

    public void setHorizontalJustify(int justify)
    {
        m_justify = justify;
    }

    /** Takes over the values another appearance sets. */
    public void merge(Appearance other)
    {
        if (other == null)
            return;
        if (other.m_font != null)
            m_font = other.m_font;
        if (other.m_foreground != null)
            m_foreground = other.m_foreground;
        if (other.m_background != null)
            m_background = other.m_background;
        if (other.m_justify != JUSTIFY_DEFAULT)
            m_justify = other.m_justify;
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
