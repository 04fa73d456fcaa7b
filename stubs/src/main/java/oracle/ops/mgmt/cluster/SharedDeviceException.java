// Replacement for an outside library class, written from its callers in this tree.
package oracle.ops.mgmt.cluster;

public class SharedDeviceException extends Exception
{
    public SharedDeviceException() { super(); }
    public SharedDeviceException(String msg) { super(msg); }
    public SharedDeviceException(String msg, Throwable cause) { super(msg, cause); }
    public SharedDeviceException(Throwable cause) { super(cause); }
}
