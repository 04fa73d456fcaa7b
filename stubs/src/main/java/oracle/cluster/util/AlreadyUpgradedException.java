// Replacement for an outside library class, written from its callers in this tree.
package oracle.cluster.util;

public class AlreadyUpgradedException extends Exception
{
    public AlreadyUpgradedException() { super(); }
    public AlreadyUpgradedException(String msg) { super(msg); }
    public AlreadyUpgradedException(String msg, Throwable cause) { super(msg, cause); }
    public AlreadyUpgradedException(Throwable cause) { super(cause); }
}
