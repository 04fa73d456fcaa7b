// Replacement for an outside library class, written from its callers in this tree.
package oracle.sysman.vtx;

import oracle.ewt.grid.ChoiceInputHandler;
import oracle.ewt.lwAWT.LWChoice;

/** Edits grid cells by choosing from a list of its own (one choice per handler). */
public class VtxChoiceInputHandler extends ChoiceInputHandler
{
    public VtxChoiceInputHandler()
    {
        super(new LWChoice());
    }
}
