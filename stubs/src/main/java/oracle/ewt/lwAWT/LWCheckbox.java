// Replacement for an outside library class, written from its callers in this tree.
package oracle.ewt.lwAWT;

import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;
import java.awt.Component;
import java.awt.Graphics;
import javax.swing.AbstractButton;
import javax.swing.ButtonModel;
import javax.swing.Icon;
import javax.swing.JRadioButton;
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
            setIcon(new RadioIcon());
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
        // as with the AWT check box, the event's item is the label
        ItemEvent e = new ItemEvent(this, event.getID(), getText(), event.getStateChange());
        for (ItemListener l : getItemListeners())
            l.itemStateChanged(e);
    }

    public void updateUI()
    {
        super.updateUI();
        if (m_group != null)
            setIcon(new RadioIcon());
    }

    /** The look and feel's radio button mark, showing this check box's state. */
    private static class RadioIcon implements Icon
    {
        private final JRadioButton m_proxy = new JRadioButton();

        private Icon icon()
        {
            return UIManager.getIcon("RadioButton.icon");
        }

        public void paintIcon(Component c, Graphics g, int x, int y)
        {
            Icon icon = icon();
            if (icon == null)
                return;
            if (c instanceof AbstractButton)
            {
                ButtonModel from = ((AbstractButton)c).getModel(), to = m_proxy.getModel();
                to.setEnabled(from.isEnabled());
                to.setSelected(from.isSelected());
                to.setArmed(from.isArmed());
                to.setPressed(from.isPressed());
                to.setRollover(from.isRollover());
                m_proxy.setEnabled(c.isEnabled());
                m_proxy.setBackground(c.getBackground());
                m_proxy.setForeground(c.getForeground());
                m_proxy.setFont(c.getFont());
            }
            icon.paintIcon(m_proxy, g, x, y);
        }

        public int getIconWidth()
        {
            Icon icon = icon();
            return icon == null ? 13 : icon.getIconWidth();
        }

        public int getIconHeight()
        {
            Icon icon = icon();
            return icon == null ? 13 : icon.getIconHeight();
        }
    }
}
