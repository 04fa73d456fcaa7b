// Replacement for an outside library class, written from its callers in this tree.
package oracle.ewt.button;

import java.util.EventObject;

/** One step of a spin button, up or down. */
public class SpinButtonEvent extends EventObject
{
    public static final int SPIN_UP = 1;
    public static final int SPIN_DOWN = 2;

    private final int m_direction;

    public SpinButtonEvent(Object source, int direction)
    {
        super(source);
        m_direction = direction;
    }

    public int getDirection()
    {
        return m_direction;
    }

    public boolean isUp()
    {
        return m_direction == SPIN_UP;
    }
}
