// Replacement for an outside library class, written from its callers in this tree.
package oracle.sysman.vxx;

/** The key given to the object server is not valid. */
public class VxxInvalidOEMKeyException extends Exception
{
    public String reason;

    public VxxInvalidOEMKeyException(String reason)
    {
        super(reason);
        this.reason = reason;
    }
}