// Replacement for an outside library class, written from its callers in this tree.
package oracle.sysman.assistants.util;

import javax.swing.JRootPane;

import oracle.ewt.lwAWT.LWButton;

/** Push button of the assistants; it can be the default button of the window it is in. */
public class LWButtonExt extends LWButton
{
    private boolean m_default;

    public LWButtonExt(String label)
    {
        super(label);
        getAccessibleContext().setAccessibleName(label);
    }

    public void setLabel(String label)
    {
        setText(label);
        getAccessibleContext().setAccessibleName(label);
    }

    /** Makes this the button that Enter presses in its window. */
    public void setDefault(boolean isDefault)
    {
        m_default = isDefault;
        applyDefault();
    }

    public void addNotify()
    {
        super.addNotify();
        applyDefault();
    }

    private void applyDefault()
    {
        JRootPane root = getRootPane();
        if (root == null)
            return;
        if (m_default)
            root.setDefaultButton(this);
        else if (root.getDefaultButton() == this)
            root.setDefaultButton(null);
    }
}
