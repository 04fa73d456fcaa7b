// Replacement for an outside library class, written from its callers in this tree.
package oracle.ewt.lwAWT;

import java.awt.Image;
import javax.swing.ImageIcon;
import javax.swing.JButton;

/** Light-weight push button; tells its action listeners when pressed. */
public class LWButton extends JButton
{
    public LWButton()
    {
        super();
    }

    public LWButton(String label)
    {
        super(label);
    }

    public LWButton(Image image)
    {
        super(image == null ? null : new ImageIcon(image));
    }

    public LWButton(String label, Image image)
    {
        super(label, image == null ? null : new ImageIcon(image));
    }
}
