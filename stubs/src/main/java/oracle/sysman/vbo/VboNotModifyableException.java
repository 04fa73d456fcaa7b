// Replacement for an outside library class, written from its callers in this tree.
package oracle.sysman.vbo;

/** The attribute asked for does not apply to this object. */
public class VboNotModifyableException extends Exception
{
    public int errorCode;
    public String reason;
    public String[] data;

    public VboNotModifyableException(int errorCode, String reason, String[] data)
    {
        super(reason);
        this.errorCode = errorCode;
        this.reason = reason;
        this.data = data;
    }
}