// Replacement for an outside library class, written from its callers in this tree.
package oracle.sysman.vxx;

/** A server object could not be instantiated. */
public class VxxInstantiationException extends Exception
{
    public String reason;

    public VxxInstantiationException(String reason)
    {
        super(reason);
        this.reason = reason;
    }
}