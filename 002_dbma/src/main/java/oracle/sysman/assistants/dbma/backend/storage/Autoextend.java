package oracle.sysman.assistants.dbma.backend.storage;

/**
 * A class to Make the Autoextend Clause for creating the datafile and also for altering at some other places
 * The query built is:
 * AUTOEXTEND OFF 
 * OR 
 * AUTOEXTEND ON NEXT <value> MAXSIZE <value><unit>  
 * OR 
 * AUTOEXTEND ON NEXT <value>  
 * OR 
 * AUTOEXTEND ON MAXSIZE 10m
 * OR 
 * AUTOEXTEND ON 
 * 
 * This will be used to add these clauses during create and also while
 * altering datafiles.
 */
public class Autoextend
{
    private boolean m_bAutoExtend      = false;

    /**
     * -2 means NOT_DEFINIED, so the NEXT clause is left out of toString().
     */
    private long    m_next             = -2;

    /**
     * -1 means UNLIMITED, -2 means NOT_DEFINIED; any other value is a size printed with m_unit.
     */
    private long    m_maxsize          = -2;

    private String  m_unit             = "";

    public static String UNLIMITED            = "UNLIMITED";

    public static int UNLIMITED_VALUE      = -1;

    public static int NOT_DEFINIED         = -2;

    public Autoextend(boolean auto, long next, long maxsize)
    {
        m_bAutoExtend = auto;
        m_next = next;
        m_maxsize = maxsize;

        // Any negative next, including -1, becomes NOT_DEFINIED, because NEXT has no UNLIMITED
        // form.
        if (m_next < 0)
            m_next = NOT_DEFINIED;

        // Only values below -1 are folded into NOT_DEFINIED so that -1 survives as UNLIMITED.
        if (m_maxsize < -1)
            m_maxsize = NOT_DEFINIED;
    }
    
    public Autoextend(boolean auto, long next, long maxsize, String unit)
    {
        this(auto, next, maxsize);
        m_unit = unit;
    }


    /**
     * Example: (true, 10, -1) gives "AUTOEXTEND ON NEXT 10 MAXSIZE UNLIMITED"; (true, -5, 20, "m")
     * gives "AUTOEXTEND ON MAXSIZE 20m"; with auto false, next and maxsize are ignored.
     */
    public String toString()
    {
        StringBuffer buf = new StringBuffer();

        if (m_bAutoExtend)
        {
            buf.append("AUTOEXTEND ON");

            if (m_next != NOT_DEFINIED)
                buf.append(" NEXT " + m_next);

            if (m_maxsize != NOT_DEFINIED)
            {
                if (m_maxsize == UNLIMITED_VALUE)
                    buf.append(" MAXSIZE " + UNLIMITED);
                else
                    buf.append(" MAXSIZE " + m_maxsize + m_unit);
            }
        }
        else
        {
            buf.append("AUTOEXTEND OFF");
        }

        return buf.toString();
    }

    public void setAutoExtend(boolean auto)
    {
        m_bAutoExtend = auto;
    }

    public boolean isAutoExtend()
    {
        return m_bAutoExtend;
    }

    public long getMaxSize()
    {
        return m_maxsize;
    }

}
