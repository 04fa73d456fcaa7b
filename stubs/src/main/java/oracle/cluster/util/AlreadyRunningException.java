// Replacement for an outside library class, written from its callers in this tree.
package oracle.cluster.util;

public class AlreadyRunningException extends Exception
{
    public AlreadyRunningException() { super(); }
    public AlreadyRunningException(String msg) { super(msg); }
    public AlreadyRunningException(String msg, Throwable cause) { super(msg, cause); }
    public AlreadyRunningException(Throwable cause) { super(cause); }
}
