// Replacement for an outside library class, written from its callers in this tree.
package oracle.cluster.util;

public class AlreadyDisabledException extends Exception
{
    public AlreadyDisabledException() { super(); }
    public AlreadyDisabledException(String msg) { super(msg); }
    public AlreadyDisabledException(String msg, Throwable cause) { super(msg, cause); }
    public AlreadyDisabledException(Throwable cause) { super(cause); }
}
