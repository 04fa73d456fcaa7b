// Replacement for an outside library class, written from its callers in this tree.
package oracle.ewt.grid;

import javax.swing.AbstractButton;
import javax.swing.JRadioButton;

/** Paints a Boolean cell as a radio button (on when true). */
public class RadioPainter extends ButtonStatePainter
{
    private static final RadioPainter s_painter = new RadioPainter();

    private final JRadioButton m_radio = new JRadioButton();

    public RadioPainter()
    {
    }

    public static RadioPainter getPainter()
    {
        return s_painter;
    }

    protected AbstractButton getButton()
    {
        return m_radio;
    }
}
