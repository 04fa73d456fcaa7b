// Replacement for an outside library class, written from its callers in this tree.
package oracle.sysman.emSDK.adminObj.server;

/** A server object could not be initialised. */
public class InitFailureException extends Exception
{
    public int errorCode;
    public String reason;
    public String[] data;

    public InitFailureException(int errorCode, String reason, String[] data)
    {
        super(reason);
        this.errorCode = errorCode;
        this.reason = reason;
        this.data = data;
    }
}