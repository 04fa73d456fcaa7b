/*
 * Drives a database upgrade with no window, as a CompManager that is also its own StepProgressor.
 * performOperation reads the database, then either writes a map file or validates, sets up and
 * runs the steps, with the exit status set to 1 first and to 0 only on success. Messages shown
 * before initialize succeeds go to a handler with no log file, and afterwards to a timestamped log
 * in the logging folder. The progress callbacks share the step list and running totals, printing
 * each step name and each rise in whole percent to stdout.
 */
package oracle.sysman.assistants.dbma.backend;

import java.io.File;
import java.text.MessageFormat;
import java.util.ResourceBundle;

import oracle.ops.mgmt.trace.Trace;
import oracle.sysman.assistants.util.InstallUtils;
import oracle.sysman.assistants.util.MessageHandler;
import oracle.sysman.assistants.util.SilentMessageHandler;
import oracle.sysman.assistants.util.step.BasicStep;
import oracle.sysman.assistants.util.step.StepFactory;
import oracle.sysman.assistants.util.step.StepProgressor;

/**
 * Runs the upgrade without a window: messages go to a log file in the log folder, the step names
 * and the percentage done go to stdout, and the exit status tells the result.
 */
public class SilentCompManager extends CompManager implements StepProgressor
{
  private MessageHandler m_messageHandler;
  private String m_logFile;

  private String[] m_steps;
  /**
   * m_total holds the units expected for the run, m_currentTotal the units reported so far and
   * m_currentPercentage the last percent printed; setTotal resets all three.
   */
  private int m_total = 0;
  private int m_currentTotal = 0;
  private int m_currentStep = 0;
  private int m_currentPercentage = 0;

  public SilentCompManager(String oracleHome, CmdLineArgs cmdArgs)
  {
    super(oracleHome, cmdArgs);
    // messages before initialize() have no log file yet
    m_messageHandler = new SilentMessageHandler(null);
  }

  public boolean initialize()
  {
    if (!super.initialize())
      return false;
    m_logFile = getLoggingFolder() + FILE_SEPARATOR + InstallUtils.getTimeStampedLogFileName("silent.log");
    Trace.out("SilentCompManager: log file " + m_logFile);
    m_messageHandler = new SilentMessageHandler(m_logFile)
    {
      // errors also go to the console, so that a failed run says why
      public synchronized int showMessage(String message, int type, int buttons, int defaultButton)
      {
        // Messages of lower types reach only the log, not the console.
        if (type >= 2 && message != null)
          Trace.traceToStdOut(message + "\n");
        return super.showMessage(message, type, buttons, defaultButton);
      }
    };
    return true;
  }

  public MessageHandler getMessageHandler()
  {
    return m_messageHandler;
  }

  public boolean isSilentMode()
  {
    return true;
  }

  /**
   * Reads the database, checks the choices and runs the steps; the final step follows a
   * successful run.
   */
  protected void performOperation()
  {
    ResourceBundle strBundle = BackendResource.getBackendResource().getStringResource();
    // Starting at 1 makes each early return below report failure; only the map-file branch and a
    // successful run set 0.
    setExitStatus(1);
    if (getDatabase() == null)
    {
      getMessageHandler().showMessage(BackendResource.getBackendResource().getMessageResource()
          .getString("NO_SID"), 2);
      return;
    }
    if (!obtainDatabaseInformation())
      return;
    createPreUpgradeResults();
    getGRPCount();

    if (getCmdLineArgs().m_generateMapFile)
    {
      CloneAttributes clone = getCloneAttributes();
      // A null path means generation failed, so the run ends with status 1 and nothing is printed.
      clone.m_generatedMapfile = clone.generateMapfile(this);
      if (clone.m_generatedMapfile == null)
        return;
      Trace.traceToStdOut(MessageFormat.format(strBundle.getString("GENERATE_MAP_FILE_DONE"),
          new Object[] { clone.m_generatedMapfile }) + "\n");
      setExitStatus(0);
      return;
    }

    if (!validate() || !setUpForOperation())
      return;
    boolean ok = executeSteps(this);
    if (ok)
    {
      try
      {
        // A failure here is only traced, so the exit status follows the result of executeSteps
        // alone.
        BasicStep finalStep = StepFactory.getBasicStep(DBMAStepID.FINAL_STEP);
        finalStep.execute(this);
      }
      catch (Exception e)
      {
        Trace.out(e);
      }
    }
    setExitStatus(ok ? 0 : 1);
  }

  /** Reports where the log and the results are. */
  public void cleanup()
  {
    super.cleanup();
    ResourceBundle rbundle = BackendResource.getBackendResource().getMessageResource();
    // The log path is printed only when initialize set it and the file was actually written.
    if (m_logFile != null && new File(m_logFile).exists())
      Trace.traceToStdOut(MessageFormat.format(rbundle.getString("SILENT_LOG_FILE"),
          new Object[] { m_logFile }) + "\n");
    String results = LogFileMgr.getLogFileMgr().getSummaryFile();
    if (results != null && new File(results).exists())
      Trace.traceToStdOut(MessageFormat.format(rbundle.getString("LOGS_LOCATION"),
          new Object[] { getLoggingFolder() }) + "\n");
    // A run can end with status 0 while the handler logged warnings or errors; this only traces
    // that fact.
    if (getExitStatus() == 0 && m_messageHandler.getExitStatus() != 0)
      Trace.out("Messages with warnings or errors were logged");
  }

  //----------------------------------------------------------------------------------------------
  // StepProgressor: progress on stdout

  public void setOperationName(String name)
  {
    if (name != null)
      m_messageHandler.showMessage(name);
  }

  public void setOperationMessage(String message)
  {
    if (message != null)
    {
      m_messageHandler.showMessage(message);
      Trace.traceToStdOut(message + "\n");
    }
  }

  public void setSteps(String[] steps)
  {
    // Restarting the index makes a new list print from its first name.
    m_steps = steps;
    m_currentStep = 0;
  }

  public void setTotal(int total)
  {
    m_total = total;
    m_currentTotal = 0;
    m_currentPercentage = 0;
  }

  /** Prints the name of the step that starts. */
  public void progressToNextStep(boolean error)
  {
    if (error)
      return;
    // An error call neither prints nor advances, so the pending name still follows; calls past the
    // end of the list do nothing.
    if (m_steps != null && m_currentStep < m_steps.length)
    {
      m_messageHandler.showMessage(m_steps[m_currentStep]);
      Trace.traceToStdOut(m_steps[m_currentStep] + "\n");
      m_currentStep++;
    }
  }

  public void startProgressor()
  {
  }

  public void endProgressor()
  {
    // Prints 100% only when every unit was reported and 100 was not printed yet.
    if (getExitStatusOfRun() && m_currentPercentage < 100)
      printPercent(100);
  }

  private boolean getExitStatusOfRun()
  {
    return m_total > 0 && m_currentTotal >= m_total;
  }

  public void progress(int progressUnit)
  {
    m_currentTotal += progressUnit;
    // Nothing is printed until setTotal gives a positive total, which also keeps the division
    // below from dividing by zero.
    if (m_total <= 0 || m_currentTotal <= 0)
      return;
    // For example, a total of 40 with 13 units done gives 1300 / 40 = 32 percent; the long cast
    // keeps the product from overflowing, and overshooting units are capped at 100.
    int percent = (int)Math.min(100, (long)m_currentTotal * 100 / m_total);
    // Only a rise prints, so several calls landing on the same percent print it once.
    if (percent > m_currentPercentage)
      printPercent(percent);
  }

  private void printPercent(int percent)
  {
    m_currentPercentage = percent;
    ResourceBundle rbundle = BackendResource.getBackendResource().getMessageResource();
    Trace.traceToStdOut(MessageFormat.format(rbundle.getString("PERCENT_PROGRESS"),
        new Object[] { percent + "%" }) + "\n");
    // The same percent also goes to the log with a fixed prefix.
    m_messageHandler.showMessage("DBUA_PROGRESS : " + percent + "%");
  }

  public void setProgressDone(boolean done)
  {
  }
}
