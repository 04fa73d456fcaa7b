package oracle.sysman.assistants.dbca.backend;

/**
 * Thrown while the command line or the response file is parsed; the message is the text that
 * Dbca prints or shows to the user.
 */
public class InvalidCmdLineArgException extends Exception
{
    /**
     * The message is kept as given, so it must already be the text meant for the user.
     */
    public InvalidCmdLineArgException(String message)
    {
        super(message);
    }
}
