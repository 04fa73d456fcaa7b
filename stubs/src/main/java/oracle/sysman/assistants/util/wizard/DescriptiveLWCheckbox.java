// Replacement for an outside library class, written from its callers in this tree.
package oracle.sysman.assistants.util.wizard;

import java.awt.Component;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

import oracle.ewt.lwAWT.LWCheckbox;
import oracle.ewt.lwAWT.LWCheckboxGroup;
import oracle.sysman.assistants.util.ConstrainedMultiLineLabel;

/**
 * Check box (radio button in a group) with a description shown apart from it: the description
 * follows the box's enabled state, clicking it selects the box, and it is the box's accessible
 * description.
 */
public class DescriptiveLWCheckbox extends LWCheckbox
{
    private final Component m_description;

    public DescriptiveLWCheckbox(String label, LWCheckboxGroup group, Component description,
                                 boolean state)
    {
        super(label, state, group);
        m_description = description;
        if (description instanceof ConstrainedMultiLineLabel)
            getAccessibleContext().setAccessibleDescription(
                ((ConstrainedMultiLineLabel)description).getText());
        if (description != null)
        {
            description.setEnabled(isEnabled());
            description.addMouseListener(new MouseAdapter()
            {
                public void mouseClicked(MouseEvent e)
                {
                    if (isEnabled() && !(getCheckboxGroup() != null && isSelected()))
                        doClick();
                }
            });
        }
    }

    public Component getDescription()
    {
        return m_description;
    }

    public void setEnabled(boolean enabled)
    {
        super.setEnabled(enabled);
        if (m_description != null)
            m_description.setEnabled(enabled);
    }
}
