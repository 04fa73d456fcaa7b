// Replacement for an outside library class, written from its callers in this tree.
package oracle.cluster.server;

public class ServerGroupException extends ServerException
{
    public ServerGroupException() { super(); }
    public ServerGroupException(String msg) { super(msg); }
    public ServerGroupException(String msg, Throwable cause) { super(msg, cause); }
    public ServerGroupException(Throwable cause) { super(cause); }
}
