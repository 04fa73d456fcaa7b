// Replacement for an outside library class, written from its callers in this tree.
package oracle.ops.mgmt.nodeapps;

public class VirtualIPException extends Exception
{
    public VirtualIPException() { super(); }
    public VirtualIPException(String msg) { super(msg); }
    public VirtualIPException(String msg, Throwable cause) { super(msg, cause); }
    public VirtualIPException(Throwable cause) { super(cause); }
}
