// Replacement for an outside library class, written from its callers in this tree.
package oracle.sysman.assistants.util;

import java.awt.Color;
import java.awt.Component;
import java.awt.Container;

import javax.swing.LookAndFeel;
import javax.swing.UIManager;
import javax.swing.plaf.metal.MetalLookAndFeel;

/** Look-and-feel helpers: colours of the installed Swing look and feel applied to components. */
public class LAFUtils
{
    /** True when a look and feel other than the cross-platform default is installed. */
    public static boolean isLookAndFeelEnabled()
    {
        LookAndFeel laf = UIManager.getLookAndFeel();
        return laf != null && !(laf.getClass() == MetalLookAndFeel.class);
    }

    /** Gives a component the panel background colour of the installed look and feel. */
    public static void setBackground(Component comp)
    {
        Color bg = UIManager.getColor("Panel.background");
        if (comp != null && bg != null)
            comp.setBackground(bg);
    }

    /**
     * Gives a component and all components inside it the background and text colours of the
     * installed look and feel.
     */
    public static void setComponentTreeColorScheme(Component comp)
    {
        if (comp == null)
            return;
        Color bg = UIManager.getColor("Panel.background");
        Color fg = UIManager.getColor("Label.foreground");
        apply(comp, bg, fg);
    }

    private static void apply(Component comp, Color bg, Color fg)
    {
        if (bg != null && !(comp instanceof javax.swing.text.JTextComponent)
            && !(comp instanceof javax.swing.JList) && !(comp instanceof javax.swing.JTable))
            comp.setBackground(bg);
        if (fg != null)
            comp.setForeground(fg);
        if (comp instanceof Container)
            for (Component c : ((Container)comp).getComponents())
                apply(c, bg, fg);
    }
}
