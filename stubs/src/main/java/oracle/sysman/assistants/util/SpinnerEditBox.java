// Replacement for an outside library class, written from its callers in this tree.
package oracle.sysman.assistants.util;

import java.awt.BorderLayout;
import java.awt.event.TextListener;

import oracle.ewt.button.SpinButton;
import oracle.ewt.button.SpinButtonEvent;
import oracle.ewt.button.SpinButtonListener;
import oracle.ewt.lwAWT.LWComponent;
import oracle.ewt.lwAWT.lwText.NumberTextField;

/**
 * Number field with up/down arrows. The arrows step the value by the increment within the
 * minimum and maximum; getCurrent() is the number in the field, or -1 when it holds none.
 */
public class SpinnerEditBox extends LWComponent implements SpinButtonListener
{
    private final NumberTextField m_editBox = new NumberTextField(6);
    private final SpinButton m_spinButton = new SpinButton();
    private final int m_min;
    private final int m_max;
    private final int m_increment;

    public SpinnerEditBox()
    {
        this(0, Integer.MAX_VALUE, 1);
    }

    public SpinnerEditBox(int min, int max)
    {
        this(min, max, 1);
    }

    public SpinnerEditBox(int min, int max, int increment)
    {
        super(new BorderLayout());
        m_min = min;
        m_max = max;
        m_increment = increment;
        add(m_editBox, BorderLayout.CENTER);
        add(m_spinButton, BorderLayout.EAST);
        // the box's own listener goes first, so the value is stepped before callers hear of it
        m_spinButton.addSpinButtonListener(this);
        setOpaque(false);
    }

    public NumberTextField getEditBox()
    {
        return m_editBox;
    }

    public SpinButton getSpinButton()
    {
        return m_spinButton;
    }

    public int getCurrent()
    {
        String text = m_editBox.getText().trim();
        try
        {
            return Integer.parseInt(text);
        }
        catch (NumberFormatException e)
        {
            return -1;
        }
    }

    public void setCurrent(int value)
    {
        m_editBox.setText(value == -1 ? "" : Integer.toString(value));
    }

    public void spinButtonSpinning(SpinButtonEvent event)
    {
        if (!isEnabled())
            return;
        int cur = getCurrent();
        long next;
        if (cur == -1 && m_editBox.getText().trim().length() == 0)
            next = m_min;
        else
            next = (long)cur + (event.isUp() ? m_increment : -m_increment);
        next = Math.max(m_min, Math.min(m_max, next));
        setCurrent((int)next);
    }

    public void addTextListener(TextListener l)
    {
        m_editBox.addTextListener(l);
    }

    public void setEnabled(boolean enabled)
    {
        super.setEnabled(enabled);
        m_editBox.setEnabled(enabled);
        m_spinButton.setEnabled(enabled);
    }
}
