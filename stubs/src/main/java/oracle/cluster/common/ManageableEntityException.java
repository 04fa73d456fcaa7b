// Replacement for an outside library class, written from its callers in this tree.
package oracle.cluster.common;

public class ManageableEntityException extends Exception
{
    public ManageableEntityException() { super(); }
    public ManageableEntityException(String msg) { super(msg); }
    public ManageableEntityException(String msg, Throwable cause) { super(msg, cause); }
    public ManageableEntityException(Throwable cause) { super(cause); }
}
