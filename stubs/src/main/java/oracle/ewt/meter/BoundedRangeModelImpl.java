// Replacement for an outside library class, written from its callers in this tree.
package oracle.ewt.meter;

import java.beans.PropertyChangeListener;
import java.beans.PropertyChangeSupport;

/** Bounded range model; the value is kept between the minimum and the maximum. */
public class BoundedRangeModelImpl implements BoundedRangeModel
{
    private final PropertyChangeSupport m_support = new PropertyChangeSupport(this);
    private int m_min;
    private int m_max;
    private int m_value;

    public BoundedRangeModelImpl()
    {
        this(0, 100, 0);
    }

    public BoundedRangeModelImpl(int minimum, int maximum, int value)
    {
        m_min = minimum;
        m_max = Math.max(minimum, maximum);
        m_value = clamp(value);
    }

    private int clamp(int v)
    {
        return Math.max(m_min, Math.min(m_max, v));
    }

    public int getMinimum()
    {
        return m_min;
    }

    public void setMinimum(int minimum)
    {
        int old = m_min;
        m_min = minimum;
        if (m_max < m_min)
            setMaximum(m_min);
        m_support.firePropertyChange("minimum", old, m_min);
        setValue(m_value);
    }

    public int getMaximum()
    {
        return m_max;
    }

    public void setMaximum(int maximum)
    {
        int old = m_max;
        m_max = Math.max(m_min, maximum);
        m_support.firePropertyChange("maximum", old, m_max);
        setValue(m_value);
    }

    public int getValue()
    {
        return m_value;
    }

    public void setValue(int value)
    {
        int old = m_value;
        m_value = clamp(value);
        m_support.firePropertyChange("value", old, m_value);
    }

    public void addPropertyChangeListener(PropertyChangeListener l)
    {
        m_support.addPropertyChangeListener(l);
    }

    public void removePropertyChangeListener(PropertyChangeListener l)
    {
        m_support.removePropertyChangeListener(l);
    }
}
