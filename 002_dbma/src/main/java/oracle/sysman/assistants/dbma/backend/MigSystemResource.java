package oracle.sysman.assistants.dbma.backend;

import java.io.IOException;

import oracle.ops.mgmt.trace.Trace;
import oracle.sysman.assistants.dbma.backend.storage.DBFreeSpacer;
import oracle.sysman.assistants.dbma.backend.storage.Datafile;
import oracle.sysman.assistants.dbma.backend.storage.RollbackSegment;
import oracle.sysman.assistants.util.sqlEngine.SQLFatalErrorException;
import oracle.sysman.assistants.util.step.StepContext;
import oracle.sysman.assistants.util.step.StepExecutionException;

/**
 * The space work of the upgrade plan (MEP <SystemResource>): datafile autoextend changes, the
 * temporary rollback segments and the free-space checks. Any of the three may be missing.
 */
public class MigSystemResource
{
  private Datafile m_datafile;
  private RollbackSegment m_rollbackSegment;
  private DBFreeSpacer m_freeSpacer;
  /** Turns autoextend on for all datafiles during the upgrade (-autoextendFiles). */
  private Datafile m_autoextendAll;
  /** Set once execute ran, so postExecute reverts only what was changed. */
  private boolean m_bExecuted = false;

  public MigSystemResource(Datafile datafile, RollbackSegment rollbackSegment,
                           DBFreeSpacer freeSpacer)
  {
    m_datafile = datafile;
    m_rollbackSegment = rollbackSegment;
    m_freeSpacer = freeSpacer;
  }

  public Datafile getDatafile()
  {
    return m_datafile;
  }

  public RollbackSegment getRollbackSegment()
  {
    return m_rollbackSegment;
  }

  public DBFreeSpacer getFreeSpacer()
  {
    return m_freeSpacer;
  }

  /**
   * Checks the free space and the auxiliary tablespace before the upgrade; false when a check
   * fails (the free-space checks talk to the user themselves).
   */
  public boolean validate(CompManager compManager)
  {
    // A failed free-space check returns at once with no message here, because that check reports
    // to the user itself.
    if (m_freeSpacer != null && !m_freeSpacer.validate(compManager))
      return false;
    try
    {
      String msg = null;
      // The rollback segments are checked first, and the datafiles only when that check passed, so
      // at most one message is shown.
      if (m_rollbackSegment != null)
        msg = m_rollbackSegment.validate(compManager);
      if (msg == null && m_datafile != null)
        msg = m_datafile.validate();
      if (msg != null)
      {
        compManager.getMessageHandler().showMessage(msg);
        return false;
      }
    }
    catch (Exception e)
    {
      // Any exception counts as a failed check, and its message is shown to the user.
      Trace.out(e);
      compManager.getMessageHandler().showMessage(e.getMessage());
      return false;
    }
    return true;
  }

  /** Applies the changes once the database is open under the new home. */
  public void execute(StepContext stepContext)
    throws StepExecutionException, InterruptedException, IOException, SQLFatalErrorException
  {
    if (m_datafile != null)
      m_datafile.execute(stepContext);
    if (m_rollbackSegment != null)
      m_rollbackSegment.execute(stepContext);
    // The step context is cast to CompManager here, so execute needs one. Whether to autoextend
    // all datafiles is read from -autoextendFiles at this point.
    if (((CompManager)stepContext).getCmdLineArgs().m_autoextendFiles)
    {
      m_autoextendAll = new Datafile();
      m_autoextendAll.turnOnAutoextend(stepContext);
    }
    // This is set last, so if any change above throws, the flag stays false and postExecute
    // reverts nothing.
    m_bExecuted = true;
  }

  /** Reverts the changes after the upgrade. */
  public void postExecute(StepContext stepContext)
    throws InterruptedException, SQLFatalErrorException, IOException
  {
    if (!m_bExecuted)
      return;
    // The flag is cleared before reverting, so a second call does nothing even if a revert throws.
    m_bExecuted = false;
    // Changes are reverted in the reverse order of execute: rollback segments, then datafiles,
    // then autoextend.
    if (m_rollbackSegment != null)
      m_rollbackSegment.postExecute(stepContext);
    if (m_datafile != null)
      m_datafile.postExecute(stepContext);
    if (m_autoextendAll != null)
      m_autoextendAll.turnOffAutoextend(stepContext);
    // The field is cleared so that a later run without -autoextendFiles does not turn autoextend
    // off again.
    m_autoextendAll = null;
  }

  /** The statements that revert the changes, for a user to run by hand. */
  public String postExecute()
  {
    // Only the rollback segment changes are listed; without rollback segments the result is "".
    return m_rollbackSegment != null ? m_rollbackSegment.postExecute() : "";
  }
}
