// Replacement for an outside library class, written from its callers in this tree.
package oracle.sysman.assistants.util;

import oracle.ewt.lwAWT.LWButton;

/** Push button of the assistants' pages and dialogs. */
public class LWButtonExt extends LWButton
{
    public LWButtonExt(String label)
    {
        super(label);
    }
}
