package oracle.sysman.assistants.dbma.backend;

import java.util.StringTokenizer;

/**
 * Class to compare two version numbers
 */
public class OracleDBVersion
{
  /**
   * version of product, a dot separated string
   */
  private String m_version;

  /**
   * method to store version number 
   *
   * @param version the version of the product, a dot separated string
   */
  public OracleDBVersion(String version)
  {
    m_version = version;
  }

  /**
   * method to compare the given version with stored version
   *
   * @param version the version to be compared
   *    - when version is less than the stored version, return > 0
   *    - when version is equal to the stored version, return 0
   *    - when version is greater than the stored version, return < 0
   */
  public int compareTo(OracleDBVersion version)
  {
    return compareVersion(m_version, version.m_version);
  }

  /**
   * method to compare the two versions
   * 
   * @param ver1 the first version
   * @param ver2 the second version
   *    - when ver2 is less than if ver1, return > 0
   *    - when ver2 is equal to ver1, return 0
   *    - when ver2 is greater than ver1, return < 0
   */
  public static int compareVersion(String ver1, String ver2)
  {
    // return 0, if two version matches
    if (ver1.compareTo(ver2) == 0)
      return 0;

    int comparisionRes = 0;
   
    StringTokenizer version1 = new StringTokenizer(ver1, ".");
    StringTokenizer version2 = new StringTokenizer(ver2, ".");

    String token1, token2;
    int cntTkns1 = 0, cntTkns2 = 0;
    cntTkns1 = version1.countTokens();
    cntTkns2 = version2.countTokens();

    String ver;

    if (cntTkns1 != cntTkns2)
    {
      if (cntTkns1 > cntTkns2)
      {
        ver = ver2;
        for (int i = 0, n = cntTkns1 - cntTkns2; i < n; i++)
          ver += ".0";
        version2 = new StringTokenizer(ver, ".");
      }
      else
      {
        ver = ver1;
        for (int i = 0, n = cntTkns2 - cntTkns1; i < n; i++)
          ver += ".0";
        version1 = new StringTokenizer(ver, ".");
      }
    }
    while (version1.hasMoreTokens() && version2.hasMoreTokens())
    {
      token1 = version1.nextToken();
      token2 = version2.nextToken();

      // Left-pads with zeros so that the string comparison behaves numerically, for example "9"
      // becomes "09" and sorts below "10". Non-digit parts are still compared as text.
      if (token1.length() > token2.length())
      {
        for (int i = 0, n = token1.length() - token2.length(); i < n; i++)
          token2 = "0" + token2;
      }
      else if (token1.length() < token2.length())
      {
        for (int i = 0, n = token2.length() - token1.length(); i < n; i++)
          token1 = "0" + token1;
      }
      
      if ((comparisionRes = token1.compareTo(token2)) != 0)
        break;
      else continue;
    }

    return comparisionRes;
  }
}
