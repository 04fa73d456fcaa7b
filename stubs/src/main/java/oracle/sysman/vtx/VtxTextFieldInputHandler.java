// Replacement for an outside library class, written from its callers in this tree.
package oracle.sysman.vtx;

import oracle.ewt.grid.TextFieldInputHandler;
import oracle.ewt.lwAWT.lwText.LWTextField;

/** Edits grid cells in a text field of its own (one field per handler). */
public class VtxTextFieldInputHandler extends TextFieldInputHandler
{
    public VtxTextFieldInputHandler()
    {
        super(new LWTextField());
    }
}
