// Replacement for an outside library class, written from its callers in this tree.
package oracle.ops.mgmt.database;

public class ConfigurationException extends Exception
{
    public ConfigurationException() { super(); }
    public ConfigurationException(String msg) { super(msg); }
    public ConfigurationException(String msg, Throwable cause) { super(msg, cause); }
    public ConfigurationException(Throwable cause) { super(cause); }
}
