// Replacement for an outside library class, written from its callers in this tree.
package oracle.ewt.textWrapper;

import java.awt.FontMetrics;

/** Breaks a text into lines that fit a width. */
public interface TextWrapper
{
    String[] wrap(String text, FontMetrics metrics, int width);
}
