package oracle.sysman.assistants.dbca.ui;

import oracle.sysman.assistants.dbca.backend.CommandLineArguments;

/**
 * Host of an interactive session: the wizard (started without an operation) and the custom
 * wizard (-customCreate, -addInstance ... without -silent or -progressOnly). UIHost builds the
 * wizard and its frame; the session ends when the wizard is closed. PreDBConfigureStep tells this
 * host from the others by its class name: the wizard itself asks whether the database is to be
 * restarted after a configuration.
 */
public class InteractiveHost extends UIHost
{
  public InteractiveHost(String oracleHome, CommandLineArguments cmdArgs)
  {
    // Everything is inherited from UIHost. PreDBConfigureStep recognises this class by its name,
    // so renaming or moving it changes that check.
    super(oracleHome, cmdArgs);
  }
}
