// Replacement for an outside library class, written from its callers in this tree.
package oracle.cluster.util;

public class AlreadyDowngradedException extends Exception
{
    public AlreadyDowngradedException() { super(); }
    public AlreadyDowngradedException(String msg) { super(msg); }
    public AlreadyDowngradedException(String msg, Throwable cause) { super(msg, cause); }
    public AlreadyDowngradedException(Throwable cause) { super(cause); }
}
