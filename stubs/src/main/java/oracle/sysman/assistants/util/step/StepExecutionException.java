// Replacement for an outside library class, written from its callers in this tree.
package oracle.sysman.assistants.util.step;

/**
 * A step failed. A warning exception reports a problem after which the job still counts as done.
 */
public class StepExecutionException extends Exception
{
    private final boolean m_warning;

    public StepExecutionException()
    {
        this(null, false);
    }

    public StepExecutionException(String message)
    {
        this(message, false);
    }

    public StepExecutionException(String message, boolean warning)
    {
        super(message);
        m_warning = warning;
    }

    public boolean isWarning()
    {
        return m_warning;
    }
}
