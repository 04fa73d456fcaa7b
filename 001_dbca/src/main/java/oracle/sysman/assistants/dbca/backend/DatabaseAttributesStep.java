/*
 * Attributes are cleared in the host first, then a DatabaseAttributes reader fills them in stages
 * from the connected database, reporting 10 and then four times 20 percent. The session is
 * released before the template is written. The control file attributes are renamed and a new
 * object server is built over what was read. TemplateManager then writes the file from the host.
 * Cancel deletes that file by the same name.
 */
package oracle.sysman.assistants.dbca.backend;

import java.io.File;

import oracle.ops.mgmt.trace.Trace;
import oracle.sysman.assistants.util.step.Step;
import oracle.sysman.assistants.util.step.StepContext;
import oracle.sysman.assistants.util.step.StepExecutionException;

/**
 * Creates a structure-only template (.dbt) from an existing database: reads its options,
 * initialization parameters, spfile use, control files, tablespaces, datafiles, rollback segments
 * and redo log groups through the host's object server, then writes the template file.
 */
public final class DatabaseAttributesStep extends Step
{
  protected final static int PROGRESS_UNIT = 100;
  private final static String LOG_FILE_NAME = "TemplateFromDB.log";

  public DatabaseAttributesStep()
  {
    super(DBCAStepID.GEN_TEMPLATE_FROM_DB, DBCAStepID.getString("CREATE_TEMPLATE_FROM_DB"), PROGRESS_UNIT);
  }

  public boolean done()
  {
    return false;
  }

  protected void executeImpl(StepContext context) throws StepExecutionException, InterruptedException
  {
    Host host = (Host) context;
    DatabaseAttributes dbAttr = null;
    try
    {
      // start from empty attributes: everything in the template comes from the database
      host.initializeAttributes();
      dbAttr = new DatabaseAttributes(host.getObjectServer(), host);
      // Only a SYS credential, in any case, connects as SYSDBA; other users connect with no role.
      dbAttr.setRole("SYS".equalsIgnoreCase(host.getCredUser()) ? "SYSDBA" : "");
      // Thrown here and rethrown unchanged by the first catch, so the message names the service
      // rather than being wrapped.
      if (!dbAttr.getConnection())
        throw new StepExecutionException("No connection to " + host.getCredService());
      progressByPercentage(10);

      dbAttr.getDBOptionAttributes();
      dbAttr.getInitParamAttributes();
      dbAttr.updateSPFileInfo();
      progressByPercentage(20);
      dbAttr.getControlfileAttributes();
      dbAttr.getTablespaceAttributes();
      dbAttr.getUndoTablespaceAttributes();
      progressByPercentage(20);
      dbAttr.getDatafileAttributes();
      dbAttr.getRollbackSegmentAttributes();
      dbAttr.getRedoLogGroupAttributes();
      progressByPercentage(20);
      dbAttr.releaseSession();
      // Cleared after the release so the finally block does not release the session a second time;
      // it acts only when a failure came first.
      dbAttr = null;
      // Gives the control file read from the database the template's single control file name.
      host.normalizeControlfileName();
      // Replaces the object server used for reading with a new one over the attributes now held.
      host.setObjectServer();

      String fileName = host.getTemplateFileName();
      Trace.out("DatabaseAttributesStep: writing " + fileName);
      host.getTemplateManager().createDBTemplate(fileName, host);
      progressByPercentage(20);
    }
    catch (StepExecutionException e)
    {
      throw e;
    }
    catch (Exception e)
    {
      Trace.out(e);
      throw new StepExecutionException(e.getMessage());
    }
    finally
    {
      if (dbAttr != null)
        dbAttr.releaseSession();
    }
  }

  public void undo() throws StepExecutionException
  {
  }

  public void cancel(StepContext context) throws StepExecutionException
  {
    Host host = (Host) context;
    String file = host.getFullTemplateFileName();
    // A null name means no template name was set, so there is nothing to remove; a failed deletion
    // is not reported.
    if (file != null)
      new File(file).delete();
  }

  public String getStepLogFileName()
  {
    return LOG_FILE_NAME;
  }
}
