// Replacement for an outside library class, written from its callers in this tree.
package oracle.ewt.lwAWT;

import java.util.Enumeration;
import javax.swing.AbstractButton;
import javax.swing.ButtonGroup;

/** Group of check boxes of which at most one is on (radio buttons). */
public class LWCheckboxGroup extends ButtonGroup
{
    public LWCheckboxGroup()
    {
        super();
    }

    public LWCheckbox getSelectedCheckbox()
    {
        for (Enumeration<AbstractButton> e = getElements(); e.hasMoreElements();)
        {
            AbstractButton b = e.nextElement();
            if (b.isSelected() && b instanceof LWCheckbox)
                return (LWCheckbox)b;
        }
        return null;
    }

    public void setSelectedCheckbox(LWCheckbox box)
    {
        if (box == null)
        {
            LWCheckbox cur = getSelectedCheckbox();
            if (cur != null)
                LWCheckbox.quietly(() -> clearSelection());
        }
        else if (box.getCheckboxGroup() == this)
        {
            box.setState(true);
        }
    }
}
