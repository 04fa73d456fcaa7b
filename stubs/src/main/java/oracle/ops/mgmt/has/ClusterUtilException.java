// Replacement for an outside library class, written from its callers in this tree.
package oracle.ops.mgmt.has;

public class ClusterUtilException extends Exception
{
    public ClusterUtilException() { super(); }
    public ClusterUtilException(String msg) { super(msg); }
    public ClusterUtilException(String msg, Throwable cause) { super(msg, cause); }
    public ClusterUtilException(Throwable cause) { super(cause); }
}
