// Replacement for an outside library class, written from its callers in this tree.
package oracle.sysman.vbo;

/** The changes of a storage object could not be written to its data source. */
public class VboDataSourceUpdateException extends Exception
{
    public int errorCode;
    public String reason;
    public String[] data;

    public VboDataSourceUpdateException(int errorCode, String reason, String[] data)
    {
        super(reason);
        this.errorCode = errorCode;
        this.reason = reason;
        this.data = data;
    }
}