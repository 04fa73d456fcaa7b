// Replacement for an outside library class, written from its callers in this tree.
package oracle.sysman.assistants.util;

public class InstanceAccessException extends Exception {
    public InstanceAccessException(String message) { super(message); }
    public InstanceAccessException(String message, Throwable cause) { super(message, cause); }
}
