package oracle.sysman.assistants.dbma.backend;

import java.math.BigInteger;

/**
 * An initialization parameter the upgrade plan asks to change (MEP <Update><Parameter>).
 * Value types: 0 NUMBER, 1 STRING, 2 VERSION (-1 none). Update types: 0 "atleast" (raise to the
 * value when lower), 1 "setThis" (always set).
 */
public class UpdateParameter
{
  public static final int NUMBER = 0, STRING = 1, VERSION = 2;
  public static final int ATLEAST = 0, SET_THIS = 1;

  private String m_name;
  private String m_value;
  private int m_valueType;
  private int m_updateType;

  public UpdateParameter(String name, String value, int valueType, int updateType)
  {
    m_name = name;
    m_value = value;
    m_valueType = valueType;
    m_updateType = updateType;
  }

  public String getName()
  {
    return m_name;
  }

  public String getValue()
  {
    return m_value;
  }

  public int getValueType()
  {
    return m_valueType;
  }

  public int getUpdateType()
  {
    return m_updateType;
  }

  /**
   * The value the parameter must have once this update is applied to the current value, or null
   * when the current value already satisfies it.
   */
  public String getNewValue(String currentValue)
  {
    // A "setThis" update, or a blank current value, is a plain set. It returns null only when the
    // current value equals the target exactly, untrimmed and case-sensitive.
    if (m_updateType != ATLEAST || currentValue == null || currentValue.trim().length() == 0)
      return (currentValue != null && currentValue.equals(m_value)) ? null : m_value;
    String cur = currentValue.trim();
    int cmp;
    if (m_valueType == NUMBER)
      cmp = toNumber(cur).compareTo(toNumber(m_value.trim()));
    else if (m_valueType == VERSION)
      cmp = OracleDBVersion.compareVersion(stripQuotes(cur), stripQuotes(m_value.trim()));
    else
      cmp = cur.equals(m_value) ? 0 : -1;
    return cmp >= 0 ? null : m_value;
  }

  /** Numbers may carry a K, M or G suffix, as in init files. */
  static BigInteger toNumber(String v)
  {
    String s = v.toUpperCase();
    long mult = 1;
    // Suffixes are binary, so "2K" is 2048. Only the last letter is stripped.
    if (s.endsWith("K")) mult = 1024L;
    else if (s.endsWith("M")) mult = 1024L * 1024;
    else if (s.endsWith("G")) mult = 1024L * 1024 * 1024;
    if (mult != 1)
      s = s.substring(0, s.length() - 1);
    try
    {
      return new BigInteger(s.trim()).multiply(BigInteger.valueOf(mult));
    }
    catch (NumberFormatException e)
    {
      // An unreadable number reads as 0. An unreadable current value is therefore always raised,
      // and an unreadable target is met by any non-negative value.
      return BigInteger.ZERO;
    }
  }

  private static String stripQuotes(String v)
  {
    // Every quote character is removed, not only the enclosing ones.
    return v.replace("'", "").replace("\"", "");
  }

  public String toString()
  {
    // Every update type other than ATLEAST prints as "=".
    return m_name + (m_updateType == ATLEAST ? ">=" : "=") + m_value;
  }
}
