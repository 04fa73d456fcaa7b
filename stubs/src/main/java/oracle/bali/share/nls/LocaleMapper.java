// Replacement for an outside library class, written from its callers in this tree.
package oracle.bali.share.nls;

import java.util.Locale;

/** Maps a wanted locale to one that is available. */
public interface LocaleMapper
{
    /** The available locale that best serves the wanted one. */
    Locale getAvailableLocale(Locale wanted);

    Locale[] getAvailableLocales();
}
