// Replacement for an outside library class, written from its callers in this tree.
package oracle.ops.mgmt.cluster;

public class ClusterException extends Exception
{
    public ClusterException() { super(); }
    public ClusterException(String msg) { super(msg); }
    public ClusterException(String msg, Throwable cause) { super(msg, cause); }
    public ClusterException(Throwable cause) { super(cause); }
}
