// Replacement for an outside library class, written from its callers in this tree.
package oracle.sysman.vxx;

/** The key of a client session with the object server. */
public class VxxOEMKey
{
    private final String m_key;

    public VxxOEMKey(String key)
    {
        m_key = key;
    }

    public String toString()
    {
        return m_key;
    }
}