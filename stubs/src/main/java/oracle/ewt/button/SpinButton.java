// Replacement for an outside library class, written from its callers in this tree.
package oracle.ewt.button;

import java.awt.Dimension;
import java.awt.GridLayout;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.util.ArrayList;
import java.util.List;
import javax.swing.SwingConstants;
import javax.swing.Timer;
import javax.swing.plaf.basic.BasicArrowButton;

import oracle.ewt.lwAWT.LWComponent;

/**
 * Pair of up/down arrow buttons. Each click is one step told to the spin button listeners;
 * holding an arrow repeats the step.
 */
public class SpinButton extends LWComponent
{
    private final List<SpinButtonListener> m_listeners = new ArrayList<>();
    private final BasicArrowButton m_up = new BasicArrowButton(SwingConstants.NORTH);
    private final BasicArrowButton m_down = new BasicArrowButton(SwingConstants.SOUTH);
    private Timer m_repeat;

    public SpinButton()
    {
        super(new GridLayout(2, 1, 0, 0));
        add(m_up);
        add(m_down);
        m_up.setFocusable(false);
        m_down.setFocusable(false);
        hook(m_up, SpinButtonEvent.SPIN_UP);
        hook(m_down, SpinButtonEvent.SPIN_DOWN);
    }

    private void hook(BasicArrowButton b, int direction)
    {
        b.addMouseListener(new MouseAdapter()
        {
            public void mousePressed(MouseEvent e)
            {
                if (!isEnabled() || e.getButton() != MouseEvent.BUTTON1)
                    return;
                spin(direction);
                stopRepeat();
                m_repeat = new Timer(80, ev -> {
                    if (b.getModel().isArmed() && isEnabled())
                        spin(direction);
                });
                m_repeat.setInitialDelay(400);
                m_repeat.start();
            }

            public void mouseReleased(MouseEvent e)
            {
                stopRepeat();
            }
        });
    }

    private void stopRepeat()
    {
        if (m_repeat != null)
        {
            m_repeat.stop();
            m_repeat = null;
        }
    }

    /** Takes one step up or down (as a click on that arrow does). */
    public void spin(int direction)
    {
        SpinButtonEvent ev = new SpinButtonEvent(this, direction);
        for (SpinButtonListener l : new ArrayList<>(m_listeners))
            l.spinButtonSpinning(ev);
    }

    public void addSpinButtonListener(SpinButtonListener l)
    {
        if (l != null)
            m_listeners.add(l);
    }

    public void removeSpinButtonListener(SpinButtonListener l)
    {
        m_listeners.remove(l);
    }

    public void setEnabled(boolean enabled)
    {
        super.setEnabled(enabled);
        m_up.setEnabled(enabled);
        m_down.setEnabled(enabled);
        if (!enabled)
            stopRepeat();
    }

    public Dimension getPreferredSize()
    {
        if (isPreferredSizeSet())
            return super.getPreferredSize();
        return new Dimension(16, 20);
    }
}
