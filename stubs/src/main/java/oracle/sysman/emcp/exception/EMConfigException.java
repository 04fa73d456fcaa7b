// Replacement for an outside library class, written from its callers in this tree.
package oracle.sysman.emcp.exception;

public class EMConfigException extends Exception
{
    public EMConfigException() { super(); }
    public EMConfigException(String msg) { super(msg); }
    public EMConfigException(String msg, Throwable cause) { super(msg, cause); }
    public EMConfigException(Throwable cause) { super(cause); }
}
