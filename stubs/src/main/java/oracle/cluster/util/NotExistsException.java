// Replacement for an outside library class, written from its callers in this tree.
package oracle.cluster.util;

public class NotExistsException extends Exception
{
    public NotExistsException() { super(); }
    public NotExistsException(String msg) { super(msg); }
    public NotExistsException(String msg, Throwable cause) { super(msg, cause); }
    public NotExistsException(Throwable cause) { super(cause); }
}
