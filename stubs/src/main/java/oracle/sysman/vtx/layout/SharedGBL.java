// Replacement for an outside library class, written from its callers in this tree.
package oracle.sysman.vtx.layout;

import java.awt.Component;
import java.awt.Container;
import java.awt.Dimension;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.LayoutManager;

/** Grid bag layout with a one-call way to add a component with its constraints. */
public class SharedGBL extends GridBagLayout
{
    public SharedGBL()
    {
    }

    /**
     * Adds comp to parent (whose layout must be a GridBagLayout) with the given constraints:
     * anchor and fill as in GridBagConstraints, the cells it spans (GridBagConstraints.REMAINDER
     * = 0 ends the row or column), its cell (-1 = RELATIVE: after the previous one), insets,
     * internal padding and weights. A non-null minSize becomes the component's minimum size.
     */
    public static void addComponent(Container parent, Component comp, int anchor, int fill, int gridheight,
                                    int gridwidth, int gridx, int gridy, Insets insets, int ipadx, int ipady,
                                    double weightx, double weighty, Dimension minSize)
    {
        GridBagConstraints c = new GridBagConstraints(gridx, gridy, gridwidth, gridheight, weightx, weighty,
                                                      anchor, fill, insets == null ? new Insets(0, 0, 0, 0) : insets,
                                                      ipadx, ipady);
        if (minSize != null)
            comp.setMinimumSize(minSize);
        LayoutManager lm = parent.getLayout();
        if (lm instanceof GridBagLayout)
            ((GridBagLayout)lm).setConstraints(comp, c);
        parent.add(comp, c);
    }
}
