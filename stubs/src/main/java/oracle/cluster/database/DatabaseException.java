// Replacement for an outside library class, written from its callers in this tree.
package oracle.cluster.database;

public class DatabaseException extends oracle.cluster.common.SoftwareModuleException
{
    public DatabaseException() { super(); }
    public DatabaseException(String msg) { super(msg); }
    public DatabaseException(String msg, Throwable cause) { super(msg, cause); }
    public DatabaseException(Throwable cause) { super(cause); }
}
