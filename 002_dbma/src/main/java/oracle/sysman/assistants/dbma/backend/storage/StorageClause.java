/*
 * Builds an Oracle STORAGE clause from up to four sizes, leaving out any size that is negative.
 */
package oracle.sysman.assistants.dbma.backend.storage;

public class StorageClause
{
    private long m_bInitial    = -1;

    private long m_next        = -1;

    private long m_minExtents  = -1;

    private long m_maxExtents  = -1;

    public static int NOT_DEFINIED = -1;

    public StorageClause(long initial, long next, long minExtents, long maxExtents)
    {
        m_bInitial = initial;
        m_next = next;
        m_minExtents = minExtents;
        m_maxExtents = maxExtents;
        
        // Any negative value becomes -1 and is then omitted, so -1 and -5 behave alike; zero is
        // kept and printed.
        if(m_bInitial < 0)
            m_bInitial = NOT_DEFINIED;
        if(m_next < 0)
            m_next = NOT_DEFINIED;
        if(m_minExtents < 0)
            m_minExtents = NOT_DEFINIED;
        if(m_maxExtents < 0)
            m_maxExtents = NOT_DEFINIED;
        
    }

    public String toString()
    {
        StringBuffer buf = new StringBuffer();

        buf.append("STORAGE (");

        if(m_bInitial != NOT_DEFINIED)
            buf.append(" INITIAL " + m_bInitial);
        if(m_next != NOT_DEFINIED)
            buf.append(" NEXT " + m_next);
        if(m_minExtents != NOT_DEFINIED)
            buf.append(" MINEXTENTS " + m_minExtents);
        if(m_maxExtents != NOT_DEFINIED)            
            buf.append(" MAXEXTENTS " + m_maxExtents);
        
        // If nothing was appended after "STORAGE (", an empty string is returned. For example,
        // (100, -1, 1, -3) gives "STORAGE ( INITIAL 100 MINEXTENTS 1 )", and four negative values
        // give "".
        if(buf.toString().trim().endsWith("("))
            return "";

        buf.append(" )");

        return buf.toString();
    }
}
