// Replacement for an outside library class, written from its callers in this tree.
package oracle.ewt.lwAWT;

import java.awt.event.ItemEvent;
import javax.swing.Icon;
import javax.swing.JCheckBox;
import javax.swing.UIManager;

/**
 * Light-weight check box; in a check box group it shows and acts as a radio button. It keeps its
 * state and tells its item listeners when the user changes it (a change made with setState is
 * not reported, as with the AWT check box).
 */
public class LWCheckbox extends JCheckBox
{
    private static int s_quiet;

    private LWCheckboxGroup m_group;

    public LWCheckbox()
    {
        this(null, false, null);
    }

    public LWCheckbox(String label)
    {
        this(label, false, null);
    }

    public LWCheckbox(String label, boolean state)
    {
        this(label, state, null);
    }

    public LWCheckbox(String label, LWCheckboxGroup group, boolean state)
    {
        this(label, state, group);
    }

    public LWCheckbox(String label, boolean state, LWCheckboxGroup group)
    {
        super(label);
        setCheckboxGroup(group);
        setState(state);
    }

    /** Runs an action without telling any check box's item listeners of the changes it makes. */
    static void quietly(Runnable r)
    {
        s_quiet++;
        try
        {
            r.run();
        }
        finally
        {
            s_quiet--;
        }
    }

    public boolean getState()
    {
        return isSelected();
    }

    public void setState(boolean state)
    {
        quietly(() -> setSelected(state));
    }

    public LWCheckboxGroup getCheckboxGroup()
    {
        return m_group;
    }

    public void setCheckboxGroup(LWCheckboxGroup group)
    {
        if (m_group == group)
            return;
        boolean state = isSelected();
        if (m_group != null)
            m_group.remove(this);
        m_group = group;
        if (group != null)
        {
            if (state && group.getSelectedCheckbox() != null)
                quietly(() -> setSelected(false));
            group.add(this);
            Icon radio = UIManager.getIcon("RadioButton.icon");
            if (radio != null)
                setIcon(radio);
        }
        else
        {
            setIcon(null);
        }
    }

    protected void fireItemStateChanged(ItemEvent event)
    {
        if (s_quiet > 0)
            return;
        super.fireItemStateChanged(event);
    }

    public void updateUI()
    {
        super.updateUI();
        if (m_group != null)
        {
            Icon radio = UIManager.getIcon("RadioButton.icon");
            if (radio != null)
                setIcon(radio);
        }
    }
}
