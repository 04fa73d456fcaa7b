// Replacement for an outside library class, written from its callers in this tree.
package oracle.sysman.vbo;

/** A storage object was used before the attribute asked for was initialised. */
public class VboInsufficientInitException extends Exception
{
    public int errorCode;
    public String reason;
    public String[] data;

    public VboInsufficientInitException(int errorCode, String reason, String[] data)
    {
        super(reason);
        this.errorCode = errorCode;
        this.reason = reason;
        this.data = data;
    }
}