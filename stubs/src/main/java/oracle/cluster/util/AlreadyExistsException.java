// Replacement for an outside library class, written from its callers in this tree.
package oracle.cluster.util;

public class AlreadyExistsException extends Exception
{
    public AlreadyExistsException() { super(); }
    public AlreadyExistsException(String msg) { super(msg); }
    public AlreadyExistsException(String msg, Throwable cause) { super(msg, cause); }
    public AlreadyExistsException(Throwable cause) { super(cause); }
}
