// Replacement for an outside library class, written from its callers in this tree.
package oracle.ewt.lwAWT;

import java.awt.Image;

import oracle.ewt.button.PushButton;

/** Light-weight push button. */
public class LWButton extends PushButton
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
        super(image);
    }

    public LWButton(String label, Image image)
    {
        super(label, image);
    }
}
