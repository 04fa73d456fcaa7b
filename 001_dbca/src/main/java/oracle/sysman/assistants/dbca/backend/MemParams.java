package oracle.sysman.assistants.dbca.backend;

/**
 * Memory sizes of an instance, all in bytes; 0 means not set.
 */
public class MemParams
{
    public long sga;
    public long pga;
    public long sharedPool;
    public long bufferCache;
    public long javaPool;
    public long largePool;
    public long memoryTarget;

    public MemParams()
    {
    }

    public String toString()
    {
        return "memoryTarget=" + memoryTarget + " sga=" + sga + " pga=" + pga + " sharedPool=" + sharedPool
               + " bufferCache=" + bufferCache + " javaPool=" + javaPool + " largePool=" + largePool;
    }
}
