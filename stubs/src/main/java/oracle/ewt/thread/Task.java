// Replacement for an outside library class, written from its callers in this tree.
package oracle.ewt.thread;

/** A piece of work a task scheduler runs. */
public abstract class Task
{
    public abstract void runTask(TaskEvent event);
}
