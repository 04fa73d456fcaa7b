// Replacement for an outside library class, written from its callers in this tree.
package oracle.sysman.vto;

/** The backend object of an admin object could not be made or found. */
public class VtoCreationFailureException extends Exception
{
    public VtoCreationFailureException(String message)
    {
        super(message);
    }

    public VtoCreationFailureException(String message, Throwable cause)
    {
        super(message, cause);
    }
}
