package oracle.sysman.assistants.dbca.backend;

import java.io.File;
import java.io.IOException;

import oracle.sysman.assistants.util.attributes.CommonAttributes;
import oracle.sysman.assistants.util.sqlEngine.SQLFatalErrorException;
import oracle.sysman.assistants.util.sqlEngine.SQLInterface;
import oracle.sysman.assistants.util.step.BasicStep;
import oracle.sysman.assistants.util.step.StepContext;
import oracle.sysman.assistants.util.step.StepErrorHandler;
import oracle.sysman.assistants.util.step.StepExecutionException;

/**
 * Step that builds the SQL*Plus help by running the help scripts of the Oracle home.
 */

public final class SqlPlusHelpDBOptionStep extends BasicStep
{

  /**
   * Weight of this step in the overall progress total.
   */
  private static final int PROGRESS_UNIT = 200;

  // Fatal Error Message IDs
  private final static String[] FATAL_ERRORS = new String[] {

  };

  // Ignorable Error Message IDs
  private final static String[] IGNORABLE_ERRORS = new String[]
  {

  };

  private static final String LOG_FILE_NAME = "sqlPlusHelp.log";

  /**
   * Creates a SqlPlusHelpDBOptionStep instance with the ID SQL_PLUS_HELP.
   */
  public SqlPlusHelpDBOptionStep()
  {
    super(DBCAStepID.SQL_PLUS_HELP);
  }

  /**
   * Connects as SYSTEM and runs the help build scripts.
   */
  @Override
  protected void executeImpl(StepContext context) throws StepExecutionException,
                                                  InterruptedException
  {

    try
    {

      Host host = (Host) context;
      CommonAttributes comnAtr = host.getCommonAttributes();
      String home = comnAtr.getOracleHome();
      SQLInterface engine = host.getStepSQLInterface();
      StepErrorHandler errHandler = host.getStepErrorHandler();

      // register the step error handler with SQLInterface.
      errHandler.setErrorListener(this);
      engine.setSQLErrorHandler(errHandler);
      // Connects only after the error handler is registered, so errors raised while connecting
      // also reach this step's handler.
      engine.connect("SYSTEM", comnAtr.getPassword("SYSTEM"));

      // Enable spooling for this step
      engine.setEchoOn();
      // The spool goes to this step's log file, named by getStepLogFileName().
      engine.setSpool(getStepLogFile());

      progressByPercentage(20);

      // helpus.sql is passed as an argument to hlpbld.sql on the same script line; feasible()
      // checks only that hlpbld.sql exists.
      engine.executeScript(home + CommonAttributes.FILE_SEPARATOR + "sqlplus" +
                           CommonAttributes.FILE_SEPARATOR + "admin" + CommonAttributes.FILE_SEPARATOR +
                           "help" + CommonAttributes.FILE_SEPARATOR + "hlpbld.sql helpus.sql");

      // Turn off spooling
      engine.spoolOff();

    } catch (SQLFatalErrorException e)
    {
      System.out.println("ERROR :" + e);
      throw new StepExecutionException(e.getMessage());
    } catch (IOException e)
    {
      System.out.println("ERROR :" + e);
      throw new StepExecutionException(e.getMessage());
    }
  }

  @Override
  public void undo() throws StepExecutionException
  {
    // nothing to undo
  }

  /**
   * Returns whether the help build script exists in the given Oracle home.
   */
  @Override
  public boolean feasible(String oracleHome)
  {
    // Check the existance of the initial script for the help
    String sqlScript = oracleHome + CommonAttributes.FILE_SEPARATOR + "sqlplus" +
                       CommonAttributes.FILE_SEPARATOR + "admin" + CommonAttributes.FILE_SEPARATOR +
                       "help" + CommonAttributes.FILE_SEPARATOR + "hlpbld.sql";

    File installFile = new File(sqlScript);
    return installFile.exists();
  }

  @Override
  public boolean done()
  {
    // Always false, so the step is never treated as already done.
    return false;
  }

  @Override
  public String getStepLogFileName()
  {
    return LOG_FILE_NAME;
  }

}
