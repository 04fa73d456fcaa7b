// Replacement for an outside library class, written from its callers in this tree.
package oracle.sysman.assistants.util;

public class NetAPIException extends Exception {
    public NetAPIException(String message) { super(message); }
    public NetAPIException(String message, Throwable cause) { super(message, cause); }
}
