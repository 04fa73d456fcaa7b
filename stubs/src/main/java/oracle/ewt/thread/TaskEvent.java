// Replacement for an outside library class, written from its callers in this tree.
package oracle.ewt.thread;

import java.util.EventObject;

/** Tells a task it is being run, and by which scheduler. */
public class TaskEvent extends EventObject
{
    private final Task m_task;
    private final long m_when;

    public TaskEvent(TaskScheduler scheduler, Task task, long when)
    {
        super(scheduler);
        m_task = task;
        m_when = when;
    }

    public TaskScheduler getScheduler()
    {
        return (TaskScheduler)getSource();
    }

    public Task getTask()
    {
        return m_task;
    }

    /** Time the task was due to run (milliseconds since the epoch). */
    public long getWhen()
    {
        return m_when;
    }
}
