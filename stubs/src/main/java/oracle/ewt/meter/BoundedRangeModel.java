// Replacement for an outside library class, written from its callers in this tree.
package oracle.ewt.meter;

import java.beans.PropertyChangeListener;

/**
 * A value within a minimum and a maximum. Changes are told to property change listeners under
 * the names "value", "minimum" and "maximum".
 */
public interface BoundedRangeModel
{
    int getMinimum();

    void setMinimum(int minimum);

    int getMaximum();

    void setMaximum(int maximum);

    int getValue();

    void setValue(int value);

    void addPropertyChangeListener(PropertyChangeListener l);

    void removePropertyChangeListener(PropertyChangeListener l);
}
