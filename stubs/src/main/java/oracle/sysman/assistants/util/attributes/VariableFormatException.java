// Replacement for an outside library class, written from its callers in this tree.
package oracle.sysman.assistants.util.attributes;

/** A text has a variable marker that is not closed, or is empty, e.g. "{ORACLE_BASE/oradata". */
public class VariableFormatException extends Exception
{
    public VariableFormatException(String text)
    {
        super("Variable reference not well formed in \"" + text + "\".");
    }
}
