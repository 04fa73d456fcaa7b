// Replacement for an outside library class, written from its callers in this tree.
package oracle.sysman.assistants.util.attributes;

/**
 * A named value that file locations refer to as {NAME}. The built-in variables (Oracle home and
 * base, database name, SID, ...) cannot be edited by the user.
 */
public class Variable
{
    public String m_name;
    public String m_value;
    public boolean m_canEdit;

    public Variable(String name, String value)
    {
        this(name, value, true);
    }

    public Variable(String name, String value, boolean canEdit)
    {
        m_name = name;
        m_value = value;
        m_canEdit = canEdit;
    }

    public String toString()
    {
        return m_name + "=" + m_value;
    }
}
