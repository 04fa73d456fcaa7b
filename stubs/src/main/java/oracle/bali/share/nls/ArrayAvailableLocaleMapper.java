// Replacement for an outside library class, written from its callers in this tree.
package oracle.bali.share.nls;

import java.util.Locale;

/** A LocaleMapper over a fixed array of available locales with a fallback. */
public class ArrayAvailableLocaleMapper implements LocaleMapper
{
    private final Locale[] m_locales;
    private final Locale m_default;

    public ArrayAvailableLocaleMapper(Locale[] locales, Locale defaultLocale)
    {
        m_locales = locales.clone();
        m_default = defaultLocale;
    }

    /** Exact match first, then same language and country, then same language; else the fallback. */
    public Locale getAvailableLocale(Locale wanted)
    {
        if (wanted == null) return m_default;
        for (Locale l : m_locales) if (l.equals(wanted)) return l;
        for (Locale l : m_locales)
            if (l.getLanguage().equals(wanted.getLanguage()) && l.getCountry().equals(wanted.getCountry())) return l;
        for (Locale l : m_locales)
            if (l.getLanguage().equals(wanted.getLanguage()) && l.getCountry().isEmpty()) return l;
        if (m_default != null && m_default.getLanguage().equals(wanted.getLanguage())) return m_default;
        for (Locale l : m_locales) if (l.getLanguage().equals(wanted.getLanguage())) return l;
        return m_default;
    }

    public Locale[] getAvailableLocales()
    {
        Locale[] out = new Locale[m_locales.length + 1];
        System.arraycopy(m_locales, 0, out, 0, m_locales.length);
        out[m_locales.length] = m_default;
        return out;
    }
}
