// Replacement for an outside library class, written from its callers in this tree.
package oracle.ewt.lwAWT;

import java.awt.Image;
import javax.swing.ImageIcon;
import javax.swing.JLabel;

/** Light-weight label showing a line of text and/or an image. */
public class LWLabel extends JLabel
{
    public LWLabel()
    {
        super();
    }

    public LWLabel(String text)
    {
        super(text);
    }

    /** A Swing horizontal alignment; another value (callers pass 3) centres the text. */
    public LWLabel(String text, int alignment)
    {
        super(text, swingAlignment(alignment));
    }

    private static int swingAlignment(int a)
    {
        switch (a)
        {
            case LEFT: case CENTER: case RIGHT: case LEADING: case TRAILING:
                return a;
            default:
                return CENTER;
        }
    }

    public LWLabel(Image image)
    {
        super(image == null ? null : new ImageIcon(image));
    }

    public void setImage(Image image)
    {
        setIcon(image == null ? null : new ImageIcon(image));
    }
}
