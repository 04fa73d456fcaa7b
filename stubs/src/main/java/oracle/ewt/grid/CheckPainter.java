// Replacement for an outside library class, written from its callers in this tree.
package oracle.ewt.grid;

import javax.swing.AbstractButton;
import javax.swing.JCheckBox;

/** Paints a Boolean cell as a check box (ticked when true). */
public class CheckPainter extends ButtonStatePainter
{
    private static final CheckPainter s_painter = new CheckPainter();

    private final JCheckBox m_box = new JCheckBox();

    public CheckPainter()
    {
    }

    public static CheckPainter getPainter()
    {
        return s_painter;
    }

    protected AbstractButton getButton()
    {
        return m_box;
    }
}
