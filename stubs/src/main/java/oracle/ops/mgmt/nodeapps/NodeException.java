// Replacement for an outside library class, written from its callers in this tree.
package oracle.ops.mgmt.nodeapps;

public class NodeException extends Exception
{
    public NodeException() { super(); }
    public NodeException(String msg) { super(msg); }
    public NodeException(String msg, Throwable cause) { super(msg, cause); }
    public NodeException(Throwable cause) { super(cause); }
}
