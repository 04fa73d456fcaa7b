/*
 * Entry point of the database upgrade assistant. main hands the arguments to statusMain, which
 * builds a Dbma from the ORACLE_HOME system property and turns the result into an exit code. The
 * constructor publishes installer library and prereq locations as system properties. execute then
 * parses the command line and picks a silent or UI CompManager. It drives that manager through
 * argument processing, initialize, checkEnvironment, setUpgrade(true) and startOperation, and
 * stops at the first step that reports false.
 */
package oracle.sysman.assistants.dbma;

import java.io.File;

import oracle.sysman.assistants.dbma.backend.CmdLineArgs;
import oracle.sysman.assistants.dbma.backend.CompManager;
import oracle.sysman.assistants.dbma.backend.InvalidCmdLineArgException;
import oracle.sysman.assistants.dbma.backend.SilentCompManager;
import oracle.sysman.assistants.dbma.ui.UICompManager;
import oracle.sysman.oii.oiix.OiixPlatform;

/**
 * The Main Wizard Class of the Database Upgrade Assistant.<br>
 *
 */
public class Dbma
{

  private          String     m_oracleHome;
  private   CompManager       m_CompManager;
  private         boolean     m_racMigrationEnabled = false;


  public Dbma(String home) {
    m_oracleHome = home;
    setLibraryPath();
  }

  private void setLibraryPath () {
    String sLibraryLoc = System.getProperty ("ORACLE_HOME") +
                  File.separator + "oui" + File.separator + "lib" + File.separator +
                  OiixPlatform.getCurrentPlatformDirectoryName();
    String sPrereqConfigLoc = System.getProperty("ORACLE_HOME") + File.separator +
                              "inventory" + File.separator + "prereqs";
    System.setProperty("oracle.installer.library_loc", sLibraryLoc);
    System.setProperty("oracle.installer.prereqConfigLoc", sPrereqConfigLoc);
  }

  public boolean execute(String [] args) {

    CmdLineArgs cmdArgs =  new CmdLineArgs(args);
    // The manager is created before argument processing so that argument errors can be reported
    // through its message handler. The silent flag decides which kind is built.
    m_CompManager = getCompManager(cmdArgs);
    try
    {
      // When processing returns false, execute returns true without starting any operation, and
      // the finally block still cleans up.
      if (!cmdArgs.process(m_CompManager.getMessageHandler()))
      {
        return true;
      }

      if (!m_CompManager.initialize())
      {
        return false;
      }

      if(!m_CompManager.checkEnvironment())
      {
        return false;
      }

      /* set the upgrade operation here */
      m_CompManager.setUpgrade(true);
      m_CompManager.startOperation();
    }
    catch (InvalidCmdLineArgException ex)
    {
      m_CompManager.getMessageHandler().showMessage(ex.getMessage());
      return false;
    }
    finally
    {
      // Runs on early returns and after an InvalidCmdLineArgException alike.
      m_CompManager.cleanup();
    }

    return true;
  }

  private CompManager getCompManager(CmdLineArgs cmdArgs) {
    if(cmdArgs.isSilent())
      return new SilentCompManager(m_oracleHome, cmdArgs) ;
    else
      return new UICompManager(m_oracleHome, cmdArgs);
  }

  public CompManager getCompManager() {
    return m_CompManager;
  }

  /**
   *   The main entry point of this class.
   */
  public static void main(String[] args) {
    System.exit(statusMain(args));
  }

  public static int statusMain(String[] args) {
    Dbma dbma = new Dbma(System.getProperty("ORACLE_HOME"));
    dbma.execute(args);
    // The boolean from execute is ignored. The exit code comes from the manager, or is 1 when no
    // manager was assigned.
    return (dbma.getCompManager() != null ?dbma.getCompManager().getExitStatus():1);

  }

}
