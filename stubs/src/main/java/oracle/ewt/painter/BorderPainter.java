// Replacement for an outside library class, written from its callers in this tree.
package oracle.ewt.painter;

import java.awt.Component;
import java.awt.Insets;

/** A painter that draws a frame around a component and reserves room for it. */
public interface BorderPainter extends Painter
{
    Insets getInsets(Component c);
}
