// Replacement for an outside library class, written from its callers in this tree.
package oracle.sysman.vtx;

import java.awt.BorderLayout;
import java.awt.GridBagConstraints;
import java.awt.Insets;
import java.awt.event.ActionListener;

import oracle.ewt.EwtContainer;
import oracle.ewt.button.ButtonBar;
import oracle.ewt.button.PushButton;

/**
 * The button row at the bottom of a property sheet: a VtxGBPanel holding a ButtonBar, to which
 * the sheet adds its push buttons.
 */
public class VtxPSButtonPanel extends EwtContainer
{
    private final VtxGBPanel m_panel = new VtxGBPanel();
    private final ButtonBar m_bar = new ButtonBar();

    public VtxPSButtonPanel()
    {
        super(new BorderLayout());
        GridBagConstraints c = new GridBagConstraints();
        c.anchor = GridBagConstraints.EAST;
        c.fill = GridBagConstraints.NONE;
        c.weightx = 1.0;
        c.insets = new Insets(5, 5, 5, 5);
        m_panel.add(m_bar, c);
        add(m_panel, BorderLayout.CENTER);
    }

    /** Adds a push button with the given label that tells the listener when pressed. */
    public PushButton addButton(String label, ActionListener listener)
    {
        PushButton b = new PushButton(label);
        if (listener != null)
            b.addActionListener(listener);
        m_bar.add(b);
        revalidate();
        return b;
    }

    public void removeAllButtons()
    {
        m_bar.removeAll();
        revalidate();
        repaint();
    }
}
