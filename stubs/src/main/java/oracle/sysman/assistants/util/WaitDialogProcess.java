// Replacement for an outside library class, written from its callers in this tree.
package oracle.sysman.assistants.util;

/** Work that a WaitDialog runs while it shows its message. */
public interface WaitDialogProcess
{
    void doProcessing();
}
