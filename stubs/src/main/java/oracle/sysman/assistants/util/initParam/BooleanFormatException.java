// Replacement for an outside library class, written from its callers in this tree.
package oracle.sysman.assistants.util.initParam;

/** A parameter that should hold TRUE or FALSE holds something else. */
public class BooleanFormatException extends Exception
{
    public BooleanFormatException(String parameter, String value)
    {
        super("Parameter " + parameter + " has the value \"" + value + "\", which is not TRUE or FALSE.");
    }
}
