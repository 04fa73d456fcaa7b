// Replacement for an outside library class, written from its callers in this tree.
package oracle.cluster.database;

public class ServiceException extends oracle.cluster.common.SoftwareModuleException
{
    public ServiceException() { super(); }
    public ServiceException(String msg) { super(msg); }
    public ServiceException(String msg, Throwable cause) { super(msg, cause); }
    public ServiceException(Throwable cause) { super(cause); }
}
