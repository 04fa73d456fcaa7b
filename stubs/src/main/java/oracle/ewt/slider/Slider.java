// Replacement for an outside library class, written from its callers in this tree.
package oracle.ewt.slider;

import java.awt.BorderLayout;
import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;
import javax.swing.JSlider;

import oracle.ewt.lwAWT.LWComponent;
import oracle.ewt.meter.BoundedRangeModel;
import oracle.ewt.meter.BoundedRangeModelImpl;

/** Horizontal slider showing and setting the value of a bounded range model. */
public class Slider extends LWComponent
{
    private final JSlider m_slider = new JSlider(JSlider.HORIZONTAL);
    private BoundedRangeModel m_model;
    private boolean m_syncing;
    private final PropertyChangeListener m_modelListener = this::modelChanged;

    public Slider()
    {
        this(new BoundedRangeModelImpl());
    }

    public Slider(BoundedRangeModel model)
    {
        super(new BorderLayout());
        add(m_slider, BorderLayout.CENTER);
        m_slider.addChangeListener(e -> {
            if (!m_syncing && m_model != null)
            {
                m_syncing = true;
                try
                {
                    m_model.setValue(m_slider.getValue());
                }
                finally
                {
                    m_syncing = false;
                }
                if (m_model.getValue() != m_slider.getValue())
                    syncFromModel();
            }
        });
        setModel(model);
    }

    public BoundedRangeModel getModel()
    {
        return m_model;
    }

    public void setModel(BoundedRangeModel model)
    {
        if (m_model != null)
            m_model.removePropertyChangeListener(m_modelListener);
        m_model = model;
        if (model != null)
            model.addPropertyChangeListener(m_modelListener);
        syncFromModel();
    }

    private void modelChanged(PropertyChangeEvent e)
    {
        if (!m_syncing)
            syncFromModel();
    }

    private void syncFromModel()
    {
        if (m_model == null)
            return;
        m_syncing = true;
        try
        {
            m_slider.getModel().setRangeProperties(m_model.getValue(), 0, m_model.getMinimum(),
                                                   m_model.getMaximum(), false);
        }
        finally
        {
            m_syncing = false;
        }
    }

    public void setEnabled(boolean enabled)
    {
        super.setEnabled(enabled);
        m_slider.setEnabled(enabled);
    }
}
