// Replacement for an outside library class, written from its callers in this tree.
package oracle.ewt.event;

/** An event whose action a listener may stop (for example an edit or a selection about to happen). */
public interface Cancelable
{
    void cancel();

    boolean isCanceled();
}
