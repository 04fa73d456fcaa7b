// Replacement for an outside library class, written from its callers in this tree.
package oracle.sysman.assistants.util.step;

/**
 * The step factory could not make the step that a StepID names.
 */
public class StepCreationException extends RuntimeException
{
    public StepCreationException(String message, Throwable cause)
    {
        super(message, cause);
    }
}
