/*
 * Works in the step framework: executeImpl casts its context to Host and takes the attributes, SQL
 * interface and error handler from it. It routes errors, step logging and spool to this step,
 * connects, and opens the database if needed (not in mode 2). It then runs the recompilation
 * script, reporting 20, 20 and 50 percent.
 */
package oracle.sysman.assistants.dbca.backend;

import oracle.ops.mgmt.trace.Trace;
import oracle.sysman.assistants.util.attributes.CommonAttributes;
import oracle.sysman.assistants.util.step.Step;
import oracle.sysman.assistants.util.step.StepContext;
import oracle.sysman.assistants.util.step.StepErrorHandler;
import oracle.sysman.assistants.util.step.StepExecutionException;
import oracle.sysman.assistants.util.step.StepSQLInterface;

/**
 * "Initializing database" after a database was made from a seed template: connects as SYSDBA,
 * checks that the database is open and recompiles the objects that the rename left invalid
 * (utlrp.sql of the home). In script mode the same commands go into the scripts.
 */
public final class CloneDBSetupStep extends Step
{
  protected final static int PROGRESS_UNIT = 10;
  private final static String LOG_FILE_NAME = "CloneDBSetup.log";

  public CloneDBSetupStep()
  {
    super(DBCAStepID.CLONE_DB_CREATION_SETUP, DBCAStepID.getString("CLONE_DB_CREATION_SETUP"), PROGRESS_UNIT);
  }

  public boolean done()
  {
    return false;
  }

  protected void executeImpl(StepContext context) throws StepExecutionException, InterruptedException
  {
    Host host = (Host) context;
    try
    {
      CommonAttributes comnAttr = host.getCommonAttributes();
      StepSQLInterface engine = host.getStepSQLInterface();
      StepErrorHandler errHandler = host.getStepErrorHandler();
      // Set before connect, so errors from the connection itself already reach this step and its
      // log.
      errHandler.setErrorListener(this);
      engine.setSQLErrorHandler(errHandler);
      engine.setSqlStepLogging(getStepLogFileName());
      engine.setSpool(getStepLogFile());
      engine.connect(CommonAttributes.SYSDBA_USER_NAME,
                     comnAttr.getPassword(CommonAttributes.SYSDBA_USER_NAME), "SYSDBA");
      progressByPercentage(20);
      // In script generation (mode 2) the interface writes statements instead of running them, so
      // no status can be read; only the recompilation is emitted.
      if (host.getCurrentMode() != 2)
      {
        String[] status = engine.executeQuery("select status from v$instance;");
        Trace.out("CloneDBSetupStep: instance status " + (status.length > 0 ? status[0] : "unknown"));
        // An empty result leaves the database as it is; any other status, compared trimmed and in
        // any case, leads to an open, e.g. "MOUNTED".
        if (status.length > 0 && !"OPEN".equalsIgnoreCase(status[0].trim()))
          engine.executeSql("alter database open;");
      }
      progressByPercentage(20);
      // E.g. home /u01/db with separator "/" gives /u01/db/rdbms/admin/utlrp.sql.
      String utlrp = comnAttr.getOracleHome() + CommonAttributes.FILE_SEPARATOR + "rdbms"
                     + CommonAttributes.FILE_SEPARATOR + "admin" + CommonAttributes.FILE_SEPARATOR + "utlrp.sql";
      engine.executeScript(utlrp);
      progressByPercentage(50);
      engine.spoolOff();
    }
    catch (InterruptedException e)
    {
      // Passed on unchanged so that cancellation still reaches the host's undo of finished steps
      // instead of becoming a failure.
      throw e;
    }
    catch (Exception e)
    {
      Trace.out(e);
      throw new StepExecutionException(e.getMessage());
    }
  }

  public void undo() throws StepExecutionException
  {
  }

  public void cancel(StepContext context) throws StepExecutionException
  {
  }

  public String getStepLogFileName()
  {
    return LOG_FILE_NAME;
  }
}
