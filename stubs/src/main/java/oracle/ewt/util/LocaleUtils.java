// Replacement for an outside library class, written from its callers in this tree.
package oracle.ewt.util;

import oracle.bali.share.nls.LocaleMapper;

/** Holds the locale mapper that says which locales the toolkit's texts are looked up in. */
public class LocaleUtils
{
    private static LocaleMapper s_mapper;

    private LocaleUtils()
    {
    }

    public static void setLocaleMapper(LocaleMapper mapper)
    {
        s_mapper = mapper;
    }

    public static LocaleMapper getLocaleMapper()
    {
        return s_mapper;
    }
}
