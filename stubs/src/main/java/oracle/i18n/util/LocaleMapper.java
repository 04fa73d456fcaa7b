// Replacement for an outside library class, written from its callers in this tree.
package oracle.i18n.util;

import java.util.Locale;

/** Maps Java locales to the database's NLS names. */
public class LocaleMapper
{
    /** The NLS language of a locale, e.g. en_US -> AMERICAN, de -> GERMAN; null when it has none. */
    public static String getOraLanguage(Locale locale)
    {
        if (locale == null || locale.getLanguage().isEmpty()) return null;
        String lang = locale.getLanguage();
        String country = locale.getCountry();
        switch (lang)
        {
            case "en": return country.isEmpty() || "US".equals(country) ? "AMERICAN" : "ENGLISH";
            case "pt": return "BR".equals(country) ? "BRAZILIAN PORTUGUESE" : "PORTUGUESE";
            case "es": return "MX".equals(country) ? "MEXICAN SPANISH" : "SPANISH";
            case "fr": return "CA".equals(country) ? "CANADIAN FRENCH" : "FRENCH";
            case "zh": return "TW".equals(country) || "HK".equals(country) || "Hant".equals(locale.getScript())
                              ? "TRADITIONAL CHINESE" : "SIMPLIFIED CHINESE";
            case "nb": case "no": case "nn": return "NORWEGIAN";
            case "in": case "id": return "INDONESIAN";
            case "iw": case "he": return "HEBREW";
            default:
                String name = locale.getDisplayLanguage(Locale.ENGLISH);
                return name.isEmpty() || name.equalsIgnoreCase(lang) ? null : name.toUpperCase(Locale.ENGLISH);
        }
    }

    private static final String[][] REGIONAL = {
        {"AMERICAN", "en", "US"}, {"ENGLISH", "en", "GB"}, {"BRAZILIAN PORTUGUESE", "pt", "BR"},
        {"CANADIAN FRENCH", "fr", "CA"}, {"MEXICAN SPANISH", "es", "MX"}, {"LATIN AMERICAN SPANISH", "es", "419"},
        {"SIMPLIFIED CHINESE", "zh", "CN"}, {"TRADITIONAL CHINESE", "zh", "TW"}};

    /** The locale of an NLS language name (the inverse of getOraLanguage); null when none fits. */
    static Locale toLocale(String oraLanguage)
    {
        if (oraLanguage == null) return null;
        String name = oraLanguage.trim().toUpperCase(Locale.ENGLISH);
        for (String[] r : REGIONAL) if (r[0].equals(name)) return new Locale(r[1], r[2]);
        for (String iso : Locale.getISOLanguages())
        {
            Locale l = new Locale(iso);
            if (l.getDisplayLanguage(Locale.ENGLISH).toUpperCase(Locale.ENGLISH).equals(name)) return l;
        }
        return null;
    }

    /** True when the language name stands for a regional form of its language (e.g. AMERICAN). */
    static boolean isRegional(String oraLanguage)
    {
        for (String[] r : REGIONAL) if (r[0].equalsIgnoreCase(oraLanguage.trim())) return true;
        return false;
    }
}
