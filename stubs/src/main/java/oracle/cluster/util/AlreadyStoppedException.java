// Replacement for an outside library class, written from its callers in this tree.
package oracle.cluster.util;

public class AlreadyStoppedException extends Exception
{
    public AlreadyStoppedException() { super(); }
    public AlreadyStoppedException(String msg) { super(msg); }
    public AlreadyStoppedException(String msg, Throwable cause) { super(msg, cause); }
    public AlreadyStoppedException(Throwable cause) { super(cause); }
}
