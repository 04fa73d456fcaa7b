package oracle.sysman.assistants.dbma.backend;

/**
 * Thrown by CmdLineArgs.process when a flag is unknown or its value is missing or not valid.
 */
public class InvalidCmdLineArgException extends Exception
{
  /**
   * The message is passed unchanged to Exception, so getMessage returns it as given.
   */
  public InvalidCmdLineArgException(String msg)
  {
    super(msg);
  }
}
