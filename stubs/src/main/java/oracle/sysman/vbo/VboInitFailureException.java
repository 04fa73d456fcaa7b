// Replacement for an outside library class, written from its callers in this tree.
package oracle.sysman.vbo;

/** A storage object could not be initialised. */
public class VboInitFailureException extends Exception
{
    public int errorCode;
    public String reason;
    public String[] data;

    public VboInitFailureException(int errorCode, String reason, String[] data)
    {
        super(reason);
        this.errorCode = errorCode;
        this.reason = reason;
        this.data = data;
    }
}