// Replacement for an outside library class, written from its callers in this tree.
package oracle.sysman.vxx;

/** The constructor of a server object is not accessible. */
public class VxxIllegalAccessException extends Exception
{
    public String reason;

    public VxxIllegalAccessException(String reason)
    {
        super(reason);
        this.reason = reason;
    }
}