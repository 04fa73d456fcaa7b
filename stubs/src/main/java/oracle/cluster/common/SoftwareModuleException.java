// Replacement for an outside library class, written from its callers in this tree.
package oracle.cluster.common;

public class SoftwareModuleException extends Exception
{
    public SoftwareModuleException() { super(); }
    public SoftwareModuleException(String msg) { super(msg); }
    public SoftwareModuleException(String msg, Throwable cause) { super(msg, cause); }
    public SoftwareModuleException(Throwable cause) { super(cause); }
}
