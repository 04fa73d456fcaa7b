// Replacement for an outside library class, written from its callers in this tree.
package oracle.help.common.util;

import java.io.File;

public class Canonicalizer
{
    /** The path with every '/' and '\\' turned into this platform's separator. */
    public static String fixSeparators(String path)
    {
        if (path == null) return null;
        return path.replace('/', File.separatorChar).replace('\\', File.separatorChar);
    }
}
