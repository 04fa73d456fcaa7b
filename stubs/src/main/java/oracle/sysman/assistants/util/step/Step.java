// Replacement for an outside library class, written from its callers in this tree.
package oracle.sysman.assistants.util.step;

/**
 * A step with a display name (and an operation name for progress and summaries) and a weight:
 * the number of progress units that it counts for in the whole run.
 */
public abstract class Step extends BasicStep
{
    private final String m_name;
    private final String m_operationName;

    public Step(StepID id, String name, int progressUnits)
    {
        this(id, name, name, progressUnits);
    }

    public Step(StepID id, String name, String operationName, int progressUnits)
    {
        super(id, progressUnits);
        m_name = name;
        m_operationName = operationName;
    }

    public String getName()
    {
        return m_name != null ? m_name : super.getName();
    }

    public String getOperationName()
    {
        return m_operationName != null ? m_operationName : getName();
    }
}
