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

    public LWLabel(String text, int alignment)
    {
        super(text, alignment);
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
