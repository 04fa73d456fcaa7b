// Replacement for an outside library class, written from its callers in this tree.
package oracle.ewt;

import javax.swing.BorderFactory;
import javax.swing.border.TitledBorder;

import oracle.ewt.painter.BorderPainter;
import oracle.ewt.painter.SwingBorderPainter;

/** Factory for the toolkit's standard painters. */
public class UIManager
{
    private UIManager()
    {
    }

    /** A group box frame (etched line) with a title in its top edge; no title when it is empty. */
    public static BorderPainter createGroupBoxPainter(String title)
    {
        if (title == null || title.isEmpty())
            return new SwingBorderPainter(BorderFactory.createCompoundBorder(
                BorderFactory.createEtchedBorder(), BorderFactory.createEmptyBorder(4, 4, 4, 4)));
        TitledBorder border = BorderFactory.createTitledBorder(BorderFactory.createEtchedBorder(), title);
        return new SwingBorderPainter(BorderFactory.createCompoundBorder(border,
                                                                         BorderFactory.createEmptyBorder(2, 4, 4, 4)));
    }

    public static UIDefaults getDefaults()
    {
        return UIDefaults.getUIDefaults();
    }
}
