// Replacement for an outside library class, written from its callers in this tree.
package oracle.sysman.assistants.util;

/** Finds the HTML browser class that the help system shows its pages with. */
public class OHJClassLoaderUtils
{
    private static final String BROWSER_CLASS = "oracle.sysman.assistants.util.IceBrowserComponentExt";

    public static Class loadIceBrowserClass() throws ClassNotFoundException
    {
        return Class.forName(BROWSER_CLASS, true, OHJClassLoaderUtils.class.getClassLoader());
    }
}
