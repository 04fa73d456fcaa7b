// Replacement for an outside library class, written from its callers in this tree.
package oracle.ewt.dialog.directory;

/** A drive (volume root) a directory dialog offers, with the name it shows for it. */
public class DirectoryDrive
{
    private final String m_path;
    private final String m_name;

    public DirectoryDrive(String path, String name)
    {
        m_path = path;
        m_name = name;
    }

    public String getPath()
    {
        return m_path;
    }

    public String getName()
    {
        return m_name;
    }

    /** The name shown: the given name, or the path when the name is empty. */
    public String toString()
    {
        return m_name == null || m_name.isEmpty() ? m_path : m_name;
    }
}
