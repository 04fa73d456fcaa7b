// Replacement for an outside library class, written from its callers in this tree.
package oracle.cluster.util;

public class CompositeOperationException extends Exception
{
    public CompositeOperationException() { super(); }
    public CompositeOperationException(String msg) { super(msg); }
    public CompositeOperationException(String msg, Throwable cause) { super(msg, cause); }
    public CompositeOperationException(Throwable cause) { super(cause); }
}
