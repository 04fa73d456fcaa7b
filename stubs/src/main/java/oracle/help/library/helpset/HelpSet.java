// Replacement for an outside library class, written from its callers in this tree.
package oracle.help.library.helpset;

import java.net.URL;

/** A help book: the help set resource named by a path relative to a class. */
public class HelpSet
{
    private final Class m_anchor;
    private final String m_path;

    public HelpSet(Class anchor, String path)
    {
        m_anchor = anchor;
        m_path = path.replace('\\', '/');
    }

    /** The path of the book, as given. */
    public String getPath() { return m_path; }

    /** The book's resource, or null when the class path holds none. */
    public URL getURL() { return m_anchor.getResource(m_path); }

    public String toString() { return m_path; }
}
