// Replacement for an outside library class, written from its callers in this tree.
package oracle.sysman.vxx;

/** The class of a server object was not found. */
public class VxxClassNotFoundException extends Exception
{
    public String reason;

    public VxxClassNotFoundException(String reason)
    {
        super(reason);
        this.reason = reason;
    }
}