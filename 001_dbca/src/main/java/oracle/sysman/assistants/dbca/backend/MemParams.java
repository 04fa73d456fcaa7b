/*
 * Plain holder of seven public memory fields that callers set directly; toString joins them as
 * name=value pairs, memoryTarget first, so any field left unset prints as -1.
 */
package oracle.sysman.assistants.dbca.backend;

/**
 * Memory sizes of an instance, all in bytes; -1 means not set.
 */
public class MemParams
{
    public long sga = -1;
    public long pga = -1;
    public long sharedPool = -1;
    public long bufferCache = -1;
    public long javaPool = -1;
    public long largePool = -1;
    public long memoryTarget = -1;

    public MemParams()
    {
    }

    public String toString()
    {
        return "memoryTarget=" + memoryTarget + " sga=" + sga + " pga=" + pga + " sharedPool=" + sharedPool
               + " bufferCache=" + bufferCache + " javaPool=" + javaPool + " largePool=" + largePool;
    }
}
