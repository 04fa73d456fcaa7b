// Replacement for an outside library class, written from its callers in this tree.
package oracle.cluster.server;

public class ServerException extends Exception
{
    public ServerException() { super(); }
    public ServerException(String msg) { super(msg); }
    public ServerException(String msg, Throwable cause) { super(msg, cause); }
    public ServerException(Throwable cause) { super(cause); }
}
