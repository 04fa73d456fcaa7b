// Replacement for an outside library class, written from its callers in this tree.
package oracle.sysman.assistants.util.step;

import java.io.File;
import java.util.Vector;

import oracle.ops.mgmt.trace.Trace;
import oracle.sysman.assistants.util.MessageHandler;

/**
 * A unit of work that a host runs with execute(context). The life cycle: execute (which installs
 * the step's ignorable and fatal errors in the context's error handler, makes the step its error
 * listener and calls executeImpl), then done(); cancel() and undo() back it out. Progress is
 * counted in units of the step's weight and handed to the step progressor (the host, when it is
 * one) or, for a step run inside another with callStep, to the calling step.
 */
public abstract class BasicStep implements ErrorListener
{
    public static final int NOT_STARTED = 0;
    public static final int EXECUTING = 1;
    public static final int FINISHED = 2;
    public static final int FAILED = 3;
    public static final int CANCELLED = 4;

    protected static final String FILE_SEPARATOR = File.separator;

    private final StepID m_id;
    private final Vector m_ignorableErrors = new Vector();
    private final Vector m_fatalErrors = new Vector();
    private int m_weight = 100;

    private StepContext m_context;
    private StepProgressor m_progressor;
    private int m_runState = NOT_STARTED;
    private boolean m_done;
    private boolean m_skipped;

    // progress accounting: units reported so far by this step, and where they go
    private int m_reported;
    private BasicStep m_parent;
    private double m_parentShare;
    private double m_parentSent;

    public BasicStep(StepID id)
    {
        m_id = id;
    }

    protected BasicStep(StepID id, int weight)
    {
        m_id = id;
        m_weight = weight;
    }

    public StepID getID()
    {
        return m_id;
    }

    public String getName()
    {
        return m_id.getName();
    }

    public String getOperationName()
    {
        return getName();
    }

    /** The number of progress units that the step counts for in the whole run. */
    public int getProgressUnits()
    {
        return m_weight;
    }

    /** Whether this step can run on the given Oracle home. */
    public boolean feasible(String oracleHome)
    {
        return true;
    }

    // ---------------------------------------------------------------- errors

    public void setIgnorableErrors(Vector errors)
    {
        copy(errors, m_ignorableErrors);
    }

    public void setFatalErrors(Vector errors)
    {
        copy(errors, m_fatalErrors);
    }

    public Vector getIgnorableErrors()
    {
        return (Vector) m_ignorableErrors.clone();
    }

    public Vector getFatalErrors()
    {
        return (Vector) m_fatalErrors.clone();
    }

    private static void copy(Vector from, Vector to)
    {
        to.removeAllElements();
        for (int i = 0; from != null && i < from.size(); i++)
            to.addElement(from.elementAt(i));
    }

    // ---------------------------------------------------------------- life cycle

    /**
     * Runs the step in the given context.
     */
    public void execute(StepContext context) throws StepExecutionException, InterruptedException
    {
        m_context = context;
        if (m_progressor == null && m_parent == null && context instanceof StepProgressor)
            m_progressor = (StepProgressor) context;
        m_runState = EXECUTING;
        m_reported = 0;
        m_parentSent = 0;
        installErrors(context);
        Trace.out("Step " + getName() + ": executing");
        try
        {
            executeImpl(context);
            if (Thread.interrupted())
                throw new InterruptedException("Step " + getName() + " interrupted");
            m_runState = FINISHED;
            if (m_reported < m_weight)
                progress(m_weight - m_reported);
            Trace.out("Step " + getName() + ": finished");
        }
        catch (StepExecutionException | InterruptedException | RuntimeException e)
        {
            m_runState = FAILED;
            Trace.out("Step " + getName() + ": failed: " + e.getMessage());
            throw e;
        }
    }

    private void installErrors(StepContext context)
    {
        StepErrorHandler handler = context.getStepErrorHandler();
        if (handler != null)
        {
            handler.clearErrors();
            handler.setIgnorableErrors(m_ignorableErrors);
            handler.setFatalErrors(m_fatalErrors);
            handler.setErrorListener(this);
        }
    }

    protected abstract void executeImpl(StepContext context) throws StepExecutionException, InterruptedException;

    /**
     * Runs another step inside this one; it is given the given percentage of this step's units.
     * This step is made the error listener again afterwards.
     */
    public void callStep(BasicStep step, StepContext context, int percentage)
        throws StepExecutionException, InterruptedException
    {
        step.m_parent = this;
        step.m_progressor = null;
        step.m_parentShare = m_weight * percentage / 100.0;
        StepErrorHandler handler = context.getStepErrorHandler();
        try
        {
            step.execute(context);
        }
        finally
        {
            if (step.m_parentSent < step.m_parentShare)
                step.sendToParent(step.m_parentShare - step.m_parentSent);
            step.m_parent = null;
            if (handler != null)
                installErrors(context);
        }
    }

    /** Backs out what a run of this step did; called when the job is cancelled. */
    public void cancel(StepContext context) throws StepExecutionException
    {
        m_context = context;
        m_runState = CANCELLED;
        m_done = false;
    }

    /** Repairs what a failed run left; steps that leave nothing have nothing to undo. */
    public void undo() throws StepExecutionException
    {
        m_done = false;
    }

    /** Whether the step's work is already done (so that a rerun can skip it). */
    public boolean done()
    {
        return m_done;
    }

    public boolean isDone()
    {
        return m_done;
    }

    public void setDone()
    {
        m_done = true;
    }

    public int getRunState()
    {
        return m_runState;
    }

    public boolean isStepSkipped()
    {
        return m_skipped;
    }

    public void setStepSkipped()
    {
        m_skipped = true;
    }

    /** Back to the state before any run. */
    public void reInit()
    {
        m_done = false;
        m_skipped = false;
        m_runState = NOT_STARTED;
        m_reported = 0;
    }

    // ---------------------------------------------------------------- logs and context

    public abstract String getStepLogFileName();

    /** The step's log file in the context's logging folder. */
    public String getStepLogFile()
    {
        String folder = m_context != null ? m_context.getLoggingFolder() : null;
        if (folder == null || folder.length() == 0)
            folder = System.getProperty("user.dir");
        return folder.endsWith(FILE_SEPARATOR) ? folder + getStepLogFileName()
                                               : folder + FILE_SEPARATOR + getStepLogFileName();
    }

    public MessageHandler getMessageHandler()
    {
        return m_context != null ? m_context.getMessageHandler() : null;
    }

    // ---------------------------------------------------------------- progress

    public void setStepProgressor(StepProgressor progressor)
    {
        m_progressor = progressor;
    }

    /** Reports the given number of this step's units as done. */
    public void progress(int units)
    {
        if (units <= 0)
            return;
        m_reported += units;
        if (m_parent != null)
            sendToParent(m_weight > 0 ? m_parentShare * units / m_weight : 0);
        else if (m_progressor != null)
            m_progressor.progress(units);
    }

    /** Reports the given percentage of this step's units as done. */
    public void progressByPercentage(int percentage)
    {
        progress(Math.round(m_weight * percentage / 100.0f));
    }

    private void sendToParent(double parentUnits)
    {
        double left = m_parentShare - m_parentSent;
        parentUnits = Math.min(parentUnits, left);
        int before = (int) Math.floor(m_parentSent);
        m_parentSent += parentUnits;
        int after = (int) Math.floor(m_parentSent + 1e-9);
        if (after > before)
            m_parent.progress(after - before);
    }

    // ---------------------------------------------------------------- ErrorListener

    public void gotError()
    {
    }

    /**
     * An error that is neither ignorable nor fatal: where the context lets the run go on, the user
     * (or, in silent mode, the default answer, which is to ignore) decides; true means go on.
     */
    public boolean handleNonIgnorableError(String[] error)
    {
        MessageHandler handler = getMessageHandler();
        if (handler == null || (m_context != null && !m_context.continueOnNonFatalErrors()))
            return false;
        StringBuilder msg = new StringBuilder();
        for (int i = 0; i < error.length; i++)
            msg.append(i > 0 ? "\n" : "").append(error[i]);
        return handler.showMessage(msg.toString(), MessageHandler.WARNING, MessageHandler.IGNORE_ABORT_SKIP,
                                   MessageHandler.IGNORE) == MessageHandler.IGNORE;
    }

    public void handleFatalError(String[] error)
    {
        Trace.out("Step " + getName() + ": fatal error " + (error.length > 0 ? error[0] : ""));
    }

    public void handleSubStep(boolean skippedStatus)
    {
        if (skippedStatus)
            setStepSkipped();
    }

    public void showProgressSubStep(boolean skippedStatus)
    {
        progress(1);
    }
}
