/*
 * Parses a comma-separated list of version prefixes, where a trailing "+" on the last entry adds
 * an open-ended "this version or higher" entry. It checks database versions against the list and
 * builds a readable message from it. For example, "8.1.7, 9.2+" becomes the prefixes "8.1.7" and
 * "9.2" plus a VersionHigherThan with base "9.2".
 */
package oracle.sysman.assistants.dbma.backend;

import java.text.MessageFormat;
import java.util.ResourceBundle;
import java.util.StringTokenizer;
import java.util.Vector;

public class SupportedVersions
{
    public static final String HIGHER_VERSIONS_MARKER = "+";

    /**
     * Holds Strings, with at most one VersionHigherThan as the last element; both loops below tell
     * them apart by catching ClassCastException.
     */
    Vector m_versions;

    public SupportedVersions(String versions)
            throws IllegalArgumentException
    {
        // Null is rejected, but an empty string gives an empty list, so isVersionSupported then
        // always returns false and toVersionMsg returns "".
        if (versions == null)
            throw new IllegalArgumentException();

        StringTokenizer verTokens = new StringTokenizer(versions, ",");

        m_versions = new Vector();

        while (verTokens.hasMoreTokens())
        {
            // Tokens are trimmed, so a blank token such as the middle of "9.2, ,10.1" becomes "",
            // which prefix-matches every version.
            m_versions.addElement(verTokens.nextToken().trim());
        }

        if (m_versions.size() > 0)
        {
            String lastVersion = (String)m_versions.elementAt(m_versions.size() - 1);

            // Only the last entry is checked; a "+" on an earlier entry stays a literal part of
            // its prefix.
            if (lastVersion.endsWith(HIGHER_VERSIONS_MARKER))
            {
                lastVersion = lastVersion.substring(0, lastVersion.length() - 1);
                m_versions.setElementAt(lastVersion, m_versions.size() - 1);
                m_versions.addElement(new VersionHigherThan(lastVersion));
            }

            m_versions.trimToSize();
        }
    }



    public boolean isVersionSupported(String dbVersion)
    {
        if (dbVersion == null)
            return false;

        for(int i = 0; i < m_versions.size(); i++)
        {
            // entries are version strings, except a trailing VersionHigherThan
            try
            {
                String version = (String)m_versions.elementAt(i);

                if (dbVersion.startsWith(version))
                {
                    return true;
                }
            }
            catch (ClassCastException e)
            {
                VersionHigherThan versionHigherThan =
                          (VersionHigherThan)m_versions.elementAt(i);

                String version = versionHigherThan.m_baseVersion;

                if (OracleDBVersion.compareVersion(dbVersion, version) >= 0)
                {
                    return true;
                }
            }
        }
        return false;
    }

    public String toVersionMsg()
    {
        ResourceBundle msgBundle =
                BackendResource.getBackendResource().getMessageResource();
        StringBuffer versionMsg = new StringBuffer();

        for(int i = 0; i < m_versions.size(); i++)
        {
            // Puts ", " before each middle entry and the bundle's "and" word before the last; a
            // higher-than entry adds only the "onward" word, which follows that "and".
            if (i > 0 && i < m_versions.size() - 1)
              versionMsg.append(", ");
            else if (i > 0 && i == m_versions.size() - 1)
              versionMsg.append(" " +
                                msgBundle.getString("DB_VERSIONS_AND") + " ");
            try
            {
                String version = (String)m_versions.elementAt(i);

                versionMsg.append(toVersionMsg(version));
            }
            catch (ClassCastException e)
            {
                VersionHigherThan versionHigherThan =
                          (VersionHigherThan)m_versions.elementAt(i);

                String version = versionHigherThan.m_baseVersion;

                versionMsg.append(" " +
                        msgBundle.getString("DB_VERSIONS_ONWARD"));
            }
        }
        return versionMsg.toString();
    }

    public static String toVersionMsg(String version)
    {
        ResourceBundle msgBundle =
                BackendResource.getBackendResource().getMessageResource();

        Object[] msgArgs = new String[2];

        // Prefixes are tried in this order, so "8.0.6" gets "8" and "8.1.7" gets "8i"; a version
        // matching none leaves the first argument null.
        if(version.startsWith("7"))
            msgArgs[0] = "7";
        else if(version.startsWith("8.0"))
            msgArgs[0] = "8";
        else if(version.startsWith("8.1"))
            msgArgs[0] = "8i";
        else if(version.startsWith("9"))
            msgArgs[0] = "9i";
        else if(version.startsWith("10"))
            msgArgs[0] = "10g";

        msgArgs[1] = version;
        return MessageFormat.format(msgBundle.getString("DB_VERSIONS_ORACLE"),
                                    msgArgs);
    }

    /**
     * Marker for the open-ended entry; it stores only the base version passed to compareVersion.
     */
    class VersionHigherThan
    {
        String m_baseVersion;

        public VersionHigherThan(String baseVersion)
        {
            m_baseVersion = baseVersion;
        }
    }
}
