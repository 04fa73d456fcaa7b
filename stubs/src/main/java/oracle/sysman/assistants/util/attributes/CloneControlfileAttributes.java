// Replacement for an outside library class, written from its callers in this tree.
package oracle.sysman.assistants.util.attributes;

/** A control file of a database being moved: its name now and the name it gets. */
public class CloneControlfileAttributes
{
    private final String m_name;
    private String m_newName;

    public CloneControlfileAttributes(String name)
    {
        m_name = name;
        m_newName = name;
    }

    public String getName()
    {
        return m_name;
    }

    public String getNewName()
    {
        return m_newName;
    }

    public void setNewName(String name)
    {
        m_newName = name;
    }
}
