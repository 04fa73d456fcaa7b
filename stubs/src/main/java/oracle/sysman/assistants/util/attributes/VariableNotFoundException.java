// Replacement for an outside library class, written from its callers in this tree.
package oracle.sysman.assistants.util.attributes;

/** A text refers to a variable {NAME} that is not defined. */
public class VariableNotFoundException extends Exception
{
    private final String m_variable;

    public VariableNotFoundException(String variable, String text)
    {
        super("Variable {" + variable + "} used in \"" + text + "\" is not defined.");
        m_variable = variable;
    }

    public String getVariableName()
    {
        return m_variable;
    }
}
