// Replacement for an outside library class, written from its callers in this tree.
package oracle.sysman.assistants.util.hasi;

public class HAException extends Exception {
    public HAException(String message) { super(message); }
    public HAException(String message, Throwable cause) { super(message, cause); }
}
