// Replacement for an outside library class, written from its callers in this tree.
package oracle.sysman.assistants.util;

public class RawDeviceException extends Exception {
    public RawDeviceException(String message) { super(message); }
    public RawDeviceException(String message, Throwable cause) { super(message, cause); }
}
