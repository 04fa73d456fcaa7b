// Replacement for an outside library class, written from its callers in this tree.
package oracle.i18n.util;

import java.util.Locale;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/** Display names of the database's NLS items for one display locale. */
public class OraDisplayLocaleInfo
{
    private final Locale m_locale;

    private OraDisplayLocaleInfo(Locale locale) { m_locale = locale == null ? Locale.getDefault() : locale; }

    public static OraDisplayLocaleInfo getInstance(Locale locale) { return new OraDisplayLocaleInfo(locale); }

    // region prefix -> language (shown in the display locale) or region words
    private static final String[][] REGIONS = {
        {"ZHS", "zh", "Simplified"}, {"ZHT", "zh", "Traditional"}, {"JA", "ja", null}, {"KO", "ko", null},
        {"AR", "ar", null}, {"CL", "ru", null}, {"EL", "el", null}, {"IW", "iw", null}, {"TR", "tr", null},
        {"TH", "th", null}, {"VN", "vi", null}, {"IN", "hi", null}, {"BN", "bn", null},
        {"WE", null, "Western European"}, {"EE", null, "Eastern European"}, {"NE", null, "Northern European"},
        {"BLT", null, "Baltic"}, {"CEL", null, "Celtic"}, {"US", null, "US"}, {"AL", null, "Universal"},
        {"UTF", null, "Universal"}};

    /** Describes a character set from its name: region, bits and encoding, e.g.
     *  WE8ISO8859P1 -> "ISO 8859-1 Western European 8-bit", AL32UTF8 -> "Unicode UTF-8 Universal". */
    public String getDisplayCharacterSet(String charset)
    {
        if (charset == null) return null;
        String cs = charset.toUpperCase(Locale.ROOT);
        if (cs.equals("UTF8")) return "Unicode 3.0 UTF-8 Universal";
        Matcher m = Pattern.compile("([A-Z]+?)(\\d+)(.*)").matcher(cs);
        if (!m.matches()) return charset;
        String region = region(m.group(1));
        String bits = m.group(2);
        String enc = encoding(m.group(3));
        // Apart from the language names that region() takes from the display locale, every word of
        // the result is built here in English, such as "Western European" or "ISO 8859-1",
        // whatever m_locale is. The library class gives a translated character set name instead.
        StringBuilder sb = new StringBuilder();
        if (!enc.isEmpty()) sb.append(enc).append(' ');
        sb.append(region);
        if (!bits.equals("32") && !bits.equals("16") || enc.isEmpty()) sb.append(' ').append(bits).append("-bit");
        return sb.toString();
    }

    private String region(String code)
    {
        for (String[] r : REGIONS)
            if (r[0].equals(code))
            {
                if (r[1] == null) return r[2];
                String lang = new Locale(r[1]).getDisplayLanguage(m_locale);
                return r[2] == null ? lang : r[2] + " " + lang;
            }
        return code;
    }

    private static String encoding(String rest)
    {
        Matcher m;
        if (rest.isEmpty()) return "";
        if (rest.equals("UTF8")) return "Unicode UTF-8";
        if (rest.equals("UTF16")) return "Unicode UTF-16";
        if ((m = Pattern.compile("ISO8859P(\\d+)").matcher(rest)).matches()) return "ISO 8859-" + m.group(1);
        if ((m = Pattern.compile("MSWIN(\\d+)").matcher(rest)).matches()) return "MS Windows Code Page " + m.group(1);
        if ((m = Pattern.compile("PC(\\d+)").matcher(rest)).matches()) return "IBM-PC Code Page " + m.group(1);
        if ((m = Pattern.compile("EBCDIC(\\d+)(.*)").matcher(rest)).matches()) return "EBCDIC Code Page " + m.group(1);
        if (rest.equals("ASCII")) return "ASCII";
        return rest;
    }

    /** The NLS language shown in the display locale, e.g. GERMAN -> "German", AMERICAN -> "English (United States)". */
    public String getDisplayLanguage(String oraLanguage)
    {
        if (oraLanguage == null) return null;
        Locale l = LocaleMapper.toLocale(oraLanguage);
        if (l == null) return titleCase(oraLanguage);
        return LocaleMapper.isRegional(oraLanguage) ? l.getDisplayName(m_locale) : l.getDisplayLanguage(m_locale);
    }

    /** The NLS territory shown in the display locale, e.g. AMERICA -> "United States", GERMANY -> "Germany". */
    public String getDisplayTerritory(String oraTerritory)
    {
        if (oraTerritory == null) return null;
        String name = oraTerritory.trim().toUpperCase(Locale.ENGLISH);
        if (name.equals("AMERICA")) return new Locale("", "US").getDisplayCountry(m_locale);
        for (String iso : Locale.getISOCountries())
        {
            Locale l = new Locale("", iso);
            if (l.getDisplayCountry(Locale.ENGLISH).toUpperCase(Locale.ENGLISH).equals(name)) return l.getDisplayCountry(m_locale);
        }
        return titleCase(oraTerritory);
    }

    private static String titleCase(String s)
    {
        StringBuilder sb = new StringBuilder();
        for (String w : s.trim().toLowerCase(Locale.ENGLISH).split("\\s+"))
        {
            if (w.isEmpty()) continue;
            if (sb.length() > 0) sb.append(' ');
            sb.append(Character.toUpperCase(w.charAt(0))).append(w.substring(1));
        }
        return sb.toString();
    }
}
