// Replacement for an outside library class, written from its callers in this tree.
package oracle.sysman.assistants.util.attributes;

import java.util.Vector;

/**
 * A redo log group of a database being moved: its number, size (with its unit as the SQL size
 * clause writes it, "K" or "M") and member files, each with the name it gets.
 */
public class CloneRedoLogGr
{
    private final String m_name;
    private final int m_size;
    private final String m_sizeUnit;
    private final Vector<String> m_members = new Vector<String>();
    private final Vector<String> m_newMembers = new Vector<String>();

    public CloneRedoLogGr(String name, int size, String sizeUnit)
    {
        m_name = name;
        m_size = size;
        m_sizeUnit = sizeUnit;
    }

    public String getName()
    {
        return m_name;
    }

    public int getSize()
    {
        return m_size;
    }

    public String getSizeUnit()
    {
        return m_sizeUnit;
    }

    public void addMember(String file)
    {
        m_members.addElement(file);
        m_newMembers.addElement(file);
    }

    public int countMembers()
    {
        return m_members.size();
    }

    public String memberAt(int index)
    {
        return m_members.elementAt(index);
    }

    public String newMemberAt(int index)
    {
        return m_newMembers.elementAt(index);
    }

    public void setNewMemberAt(int index, String file)
    {
        m_newMembers.setElementAt(file, index);
    }
}
