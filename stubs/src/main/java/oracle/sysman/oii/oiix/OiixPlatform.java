// Replacement for an outside library class, written from its callers in this tree.
package oracle.sysman.oii.oiix;

import java.util.Locale;

/** Platform facts of the installer library. */
public class OiixPlatform
{
    /** Folder name of this platform's native libraries, from os.name and os.arch (e.g. linux64, win32). */
    public static String getCurrentPlatformDirectoryName()
    {
        String os = System.getProperty("os.name", "").toLowerCase(Locale.ROOT);
        String arch = System.getProperty("os.arch", "").toLowerCase(Locale.ROOT);
        String name;
        if (os.startsWith("windows")) name = "win";
        else if (os.startsWith("linux")) name = "linux";
        else if (os.startsWith("sunos") || os.startsWith("solaris")) name = "solaris";
        else if (os.startsWith("hp-ux")) name = "hpux";
        else if (os.startsWith("aix")) name = "aix";
        else if (os.startsWith("mac")) name = "macosx";
        else name = os.replaceAll("[^a-z0-9]", "");
        boolean is64 = arch.contains("64") || "64".equals(System.getProperty("sun.arch.data.model"));
        if (arch.startsWith("ppc") || arch.startsWith("power")) name += "ppc";
        else if (arch.startsWith("s390")) name += "s390";
        else if (arch.startsWith("aarch64") || arch.startsWith("arm")) name += "arm";
        else if (arch.startsWith("ia64")) name += "ia";
        if (name.equals("win")) return is64 ? "win64" : "win32";
        return is64 ? name + "64" : name;
    }
}
