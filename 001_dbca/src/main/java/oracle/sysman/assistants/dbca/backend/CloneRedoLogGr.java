/*
 * A plain holder filled by setSize and addmember and read back by index.
 */
package oracle.sysman.assistants.dbca.backend;

import java.util.Vector;

/**
 * One redo log group of a clone template: its name, size (unit 2 = KB, 4 = MB) and member files.
 */
public class CloneRedoLogGr
{
    private String m_name;
    private int m_size;
    /**
     * Stays 4 (MB) until setSize gives another unit.
     */
    private short m_sizeUnit = 4;
    private Vector<String> m_members = new Vector<String>();

    public CloneRedoLogGr(String groupName)
    {
        m_name = groupName;
    }

    public String getName()
    {
        return m_name;
    }

    public void setSize(int size, short unit)
    {
        m_size = size;
        m_sizeUnit = unit;
    }

    public int getSize()
    {
        return m_size;
    }

    public short getSizeUnit()
    {
        return m_sizeUnit;
    }

    public void addmember(String file)
    {
        m_members.addElement(file);
    }

    public int countMembers()
    {
        return m_members.size();
    }

    /**
     * Members come back in the order they were added; an index outside 0 to countMembers()-1 makes
     * the Vector throw.
     */
    public String memberAt(int index)
    {
        return m_members.elementAt(index);
    }
}
