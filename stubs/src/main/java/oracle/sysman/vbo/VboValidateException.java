// Replacement for an outside library class, written from its callers in this tree.
package oracle.sysman.vbo;

/** The attributes of a storage object are not valid. */
public class VboValidateException extends Exception
{
    public int errorCode;
    public String reason;
    public String[] data;

    public VboValidateException(int errorCode, String reason, String[] data)
    {
        super(reason);
        this.errorCode = errorCode;
        this.reason = reason;
        this.data = data;
    }
}