// Replacement for an outside library class, written from its callers in this tree.
package oracle.ewt.button;

import java.util.EventListener;

/** Hears each step of a spin button (one per click, repeated while an arrow is held). */
public interface SpinButtonListener extends EventListener
{
    void spinButtonSpinning(SpinButtonEvent event);
}
