// Replacement for an outside library class, written from its callers in this tree.
package oracle.sysman.assistants.util;

import java.awt.Image;

import oracle.ewt.button.PushButton;

/** Dialog push button of the assistants, with a label or an image. */
public class PushButtonExt extends PushButton
{
    public PushButtonExt(String label)
    {
        super(label);
    }

    public PushButtonExt(Image image)
    {
        super(image);
    }
}
