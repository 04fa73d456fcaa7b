// Replacement for an outside library class, written from its callers in this tree.
package oracle.ewt.thread;

import java.util.concurrent.ScheduledThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

/**
 * Runs tasks one after another on the scheduler's own thread (not the event thread, so a task
 * may show modal dialogs and do long work), each after the delay it was scheduled with.
 */
public class TaskScheduler
{
    private static int s_count;

    private final ScheduledThreadPoolExecutor m_executor;

    public TaskScheduler()
    {
        final int n;
        synchronized (TaskScheduler.class)
        {
            n = ++s_count;
        }
        m_executor = new ScheduledThreadPoolExecutor(1, r -> {
            Thread t = new Thread(r, "TaskScheduler-" + n);
            t.setDaemon(true);
            return t;
        });
        m_executor.setKeepAliveTime(5, TimeUnit.SECONDS);
        m_executor.allowCoreThreadTimeOut(true);
    }

    /** Runs a task after a delay in milliseconds. */
    public void schedule(Task task, long delay)
    {
        final long when = System.currentTimeMillis() + Math.max(0, delay);
        m_executor.schedule(() -> {
            try
            {
                task.runTask(new TaskEvent(this, task, when));
            }
            catch (RuntimeException | Error e)
            {
                Thread t = Thread.currentThread();
                t.getUncaughtExceptionHandler().uncaughtException(t, e);
            }
        }, Math.max(0, delay), TimeUnit.MILLISECONDS);
    }

    public void schedule(Task task)
    {
        schedule(task, 0);
    }

    /** Runs no more tasks after those already scheduled. */
    public void shutdown()
    {
        m_executor.shutdown();
    }
}
