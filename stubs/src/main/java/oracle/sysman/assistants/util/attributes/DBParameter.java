// Replacement for an outside library class, written from its callers in this tree.
package oracle.sysman.assistants.util.attributes;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

/**
 * One initialization parameter: its value (as text, in its unit when it has one), whether it goes
 * into the parameter file (included, or written commented), the instance it is for ("*" for all),
 * whether it is a basic parameter and its category.
 * Units: -1 none, 1 bytes, 2 kilobytes, 4 megabytes, 8 gigabytes.
 */
public class DBParameter implements Cloneable
{
    public static final short NO_UNIT = -1;
    public static final short BYTES = 1;
    public static final short KILOBYTES = 2;
    public static final short MEGABYTES = 4;
    public static final short GIGABYTES = 8;

    private final String m_name;
    private String m_value;
    private short m_unit = NO_UNIT;
    private boolean m_include;
    private boolean m_commented;
    private boolean m_basic;
    private boolean m_mandatory;
    private String m_category = "";
    private String m_instance = "*";

    public DBParameter(String name, String value)
    {
        this(name, value, false);
    }

    public DBParameter(String name, String value, boolean include)
    {
        m_name = name == null ? "" : name.trim().toLowerCase(Locale.ROOT);
        m_value = value == null ? "" : value;
        m_include = include;
    }

    public String getName()
    {
        return m_name;
    }

    // ------------------------------------------------------------------ value

    public void setValue(String value)
    {
        m_value = value == null ? "" : value;
    }

    /** Sets the value and whether the parameter is included. */
    public void setValue(String value, boolean include)
    {
        setValue(value);
        m_include = include;
    }

    public void setValue(boolean value)
    {
        m_value = value ? "TRUE" : "FALSE";
    }

    public void setValue(int value)
    {
        m_value = String.valueOf(value);
    }

    public void setValue(long value)
    {
        m_value = String.valueOf(value);
    }

    public void setValue(int value, boolean include)
    {
        setValue(value);
        m_include = include;
    }

    public void setValue(long value, boolean include)
    {
        setValue(value);
        m_include = include;
    }

    /** The value as it is kept, without its unit. */
    public String getStringValue()
    {
        return m_value;
    }

    public boolean getBooleanValue()
    {
        String v = unquote(m_value.trim());
        return v.equalsIgnoreCase("TRUE") || v.equalsIgnoreCase("YES") || v.equals("1");
    }

    /** The number in the parameter's own unit (0 when the value is no number). */
    public int getIntValue()
    {
        return (int) number(m_value);
    }

    /**
     * The number in the parameter's own unit (callers scale it by getUnit() themselves); a size
     * suffix in the value ("300M") is taken into it.
     */
    public long getLongValue()
    {
        return number(m_value) * suffixMultiplier(m_value);
    }

    /** The value in bytes for sizes (or the plain number for other values). */
    private long bytes()
    {
        return getLongValue() * multiplier(m_unit);
    }

    public int getValueInMB()
    {
        return (int) (bytes() / (1024L * 1024L));
    }

    public void setUnit(short unit)
    {
        m_unit = unit;
    }

    /** Sets the unit and whether the parameter is included. */
    public void setUnit(short unit, boolean include)
    {
        m_unit = unit;
        m_include = include;
    }

    public short getUnit()
    {
        return m_unit;
    }

    /**
     * The value with its unit as the parameter file takes it: sizes in bytes ("314572800"),
     * other values as they are.
     */
    public String getFullValue()
    {
        if (m_unit > 0 && isNumber(m_value))
            return String.valueOf(bytes());
        return m_value;
    }

    /**
     * The full value as a parameter file line takes it: in double quotes when it holds blanks,
     * commas or '=' and is not quoted already (a parenthesized list of quoted names stays as it is).
     */
    public String getFullQuotedValue()
    {
        String v = getFullValue().trim();
        if (v.length() == 0 || v.startsWith("\"") || v.startsWith("'"))
            return v;
        if (v.startsWith("(") && v.endsWith(")") && (v.indexOf('"') > 0 || v.indexOf('\'') > 0))
            return v;
        if (v.matches(".*[\\s,=].*"))
            return "\"" + v + "\"";
        return v;
    }

    /** The elements of a list value such as ("a", "b") or a, b, without quotes. */
    public String[] getValueInArray()
    {
        String v = m_value.trim();
        if (v.startsWith("(") && v.endsWith(")"))
            v = v.substring(1, v.length() - 1);
        List<String> items = new ArrayList<String>();
        for (String s : v.split(","))
        {
            s = unquote(s.trim());
            if (s.length() > 0)
                items.add(s);
        }
        return items.toArray(new String[items.size()]);
    }

    /**
     * Takes a value as the database reports it or a user writes it ("300M", "1024K", "8192"):
     * a size suffix becomes the unit, the number the value; a parameter with a value is included.
     */
    public void parseNsetValue(String value)
    {
        String v = value == null ? "" : value.trim();
        m_include = v.length() > 0;
        if (v.matches("\\d+[kKmMgG]"))
        {
            char s = Character.toUpperCase(v.charAt(v.length() - 1));
            m_value = v.substring(0, v.length() - 1);
            m_unit = s == 'K' ? KILOBYTES : s == 'M' ? MEGABYTES : GIGABYTES;
        }
        else
        {
            m_value = v;
            if (m_unit > 0 && isNumber(v))
                m_unit = BYTES;
        }
    }

    // ------------------------------------------------------------------ flags

    public boolean isInclude()
    {
        return m_include;
    }

    public void setInclude(boolean include)
    {
        m_include = include;
    }

    public boolean isCommented()
    {
        return m_commented;
    }

    public void setCommented(boolean commented)
    {
        m_commented = commented;
    }

    public boolean isBasic()
    {
        return m_basic;
    }

    public void setBasic(boolean basic)
    {
        m_basic = basic;
    }

    public boolean isMandatory()
    {
        return m_mandatory;
    }

    public void setMandatory(boolean mandatory)
    {
        m_mandatory = mandatory;
    }

    public String getCategory()
    {
        return m_category;
    }

    public void setCategory(String category)
    {
        m_category = category == null ? "" : category;
    }

    /** The instance (SID) the parameter is for; "*" for every instance. */
    public String getInstance()
    {
        return m_instance;
    }

    public void setInstance(String instance)
    {
        m_instance = instance == null || instance.length() == 0 ? "*" : instance;
    }

    public boolean isInstanceSpecific()
    {
        return !"*".equals(m_instance);
    }

    /** Takes value, unit and inclusion from another parameter (as from a template). */
    public void copyAttributesFrom(DBParameter other)
    {
        m_value = other.m_value;
        m_unit = other.m_unit;
        m_include = other.m_include;
        m_commented = other.m_commented;
    }

    public Object clone()
    {
        try
        {
            return super.clone();
        }
        catch (CloneNotSupportedException e)
        {
            throw new IllegalStateException(e);
        }
    }

    public String toString()
    {
        return (isInstanceSpecific() ? m_instance + "." : "") + m_name + "=" + getFullValue()
               + (m_include ? "" : " (not included)");
    }

    // ------------------------------------------------------------------ helpers

    static String unquote(String s)
    {
        if (s.length() >= 2 && (s.charAt(0) == '"' || s.charAt(0) == '\'') && s.charAt(s.length() - 1) == s.charAt(0))
            return s.substring(1, s.length() - 1);
        return s;
    }

    private static boolean isNumber(String s)
    {
        return s != null && s.trim().matches("\\d+");
    }

    private static long number(String s)
    {
        String v = unquote(s == null ? "" : s.trim()).replaceAll("[kKmMgG]$", "");
        try
        {
            return Long.parseLong(v);
        }
        catch (NumberFormatException e)
        {
            return 0;
        }
    }

    private static long suffixMultiplier(String s)
    {
        String v = s == null ? "" : s.trim().toUpperCase(Locale.ROOT);
        if (v.matches("\\d+K"))
            return 1024L;
        if (v.matches("\\d+M"))
            return 1024L * 1024L;
        if (v.matches("\\d+G"))
            return 1024L * 1024L * 1024L;
        return 1;
    }

    static long multiplier(short unit)
    {
        switch (unit)
        {
            case KILOBYTES:
                return 1024L;
            case MEGABYTES:
                return 1024L * 1024L;
            case GIGABYTES:
                return 1024L * 1024L * 1024L;
            default:
                return 1;
        }
    }
}
