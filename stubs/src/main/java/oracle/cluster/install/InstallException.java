// Replacement for an outside library class, written from its callers in this tree.
package oracle.cluster.install;

public class InstallException extends Exception
{
    public InstallException() { super(); }
    public InstallException(String msg) { super(msg); }
    public InstallException(String msg, Throwable cause) { super(msg, cause); }
    public InstallException(Throwable cause) { super(cause); }
}
