// Replacement for an outside library class, written from its callers in this tree.
package oracle.ewt.button;

import java.awt.Image;
import java.awt.Insets;
import javax.swing.ImageIcon;
import javax.swing.JButton;

/**
 * Push button; tells its action listeners when pressed. A row of buttons that belong together
 * marks its first button leftmost and its last rightmost; the outer edges of such a group get
 * extra room.
 */
public class PushButton extends JButton
{
    private boolean m_leftmost;
    private boolean m_rightmost;
    private boolean m_default;

    public PushButton()
    {
        super();
    }

    public PushButton(String label)
    {
        super(label);
    }

    public PushButton(Image image)
    {
        super(image == null ? null : new ImageIcon(image));
    }

    public PushButton(String label, Image image)
    {
        super(label, image == null ? null : new ImageIcon(image));
    }

    public boolean isLeftmost()
    {
        return m_leftmost;
    }

    public void setLeftmost(boolean leftmost)
    {
        m_leftmost = leftmost;
        revalidate();
    }

    public boolean isRightmost()
    {
        return m_rightmost;
    }

    public void setRightmost(boolean rightmost)
    {
        m_rightmost = rightmost;
        revalidate();
    }

    /** Makes this the button Enter presses in its window. */
    public void setDefault(boolean isDefault)
    {
        m_default = isDefault;
        applyDefault();
    }

    public boolean isDefault()
    {
        return m_default;
    }

    private void applyDefault()
    {
        javax.swing.JRootPane root = getRootPane();
        if (root == null)
            return;
        if (m_default)
            root.setDefaultButton(this);
        else if (root.getDefaultButton() == this)
            root.setDefaultButton(null);
    }

    public void addNotify()
    {
        super.addNotify();
        if (m_default)
            applyDefault();
    }

    public Insets getMargin()
    {
        Insets m = super.getMargin();
        if (m == null || (!m_leftmost && !m_rightmost))
            return m;
        return new Insets(m.top, m.left + (m_leftmost ? 2 : 0), m.bottom, m.right + (m_rightmost ? 2 : 0));
    }
}
