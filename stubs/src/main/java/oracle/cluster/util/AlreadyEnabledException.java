// Replacement for an outside library class, written from its callers in this tree.
package oracle.cluster.util;

public class AlreadyEnabledException extends Exception
{
    public AlreadyEnabledException() { super(); }
    public AlreadyEnabledException(String msg) { super(msg); }
    public AlreadyEnabledException(String msg, Throwable cause) { super(msg, cause); }
    public AlreadyEnabledException(Throwable cause) { super(cause); }
}
