package oracle.sysman.assistants.dbma.backend;

import java.io.IOException;

import oracle.ops.mgmt.trace.Trace;
import oracle.sysman.assistants.util.RmanCopy;
import oracle.sysman.assistants.util.sqlEngine.SQLEngine;
import oracle.sysman.assistants.util.step.StepContext;
import oracle.sysman.assistants.util.step.StepErrorHandler;
import oracle.sysman.assistants.util.step.StepExecutionException;

/**
 * Step to copy the control file and data files of the source database using RMAN.
 */

public final class CloneRmanCopyStep extends SummarizableStep
{
	/**
	 * This is the step weight. It is three times the post-cloning step.
	 */
	protected static final int PROGRESS_UNIT = 300;
	private static final String LOG_FILE_NAME       = "CloneRmanCopyStep.log";
	/**
	 * Constructor
	 *
	 */
	public CloneRmanCopyStep()
	{
		super(DBMAStepID.CLONE_RMAN_COPY, DBMAStepID.getString("CLONE_RMAN_COPY"), PROGRESS_UNIT);
	}
	/**
	 * Returns whether the step is done; always false
	 *
	 */
	public boolean done()
	{
		// The step never reports itself done, so it is always eligible to run again.
		return false; 
	}
	
	/**
	 * Execute the step
	 * 
	 * @throws StepExecutionException Thrown if step execution failed.
	 */
	protected void executeStepImpl(StepContext context) 
	throws StepExecutionException,
	InterruptedException
	{
		Trace.out("Executing the step to copy database files using RMAN");
		// get the manager class and prepare for elaborate work
		CompManager mgr = (CompManager)context;
		try
		{
			// set up environment
			SQLEngine engine = (SQLEngine)mgr.getStepSQLInterface();
			StepErrorHandler errHandler = mgr.getStepErrorHandler();
			errHandler.setErrorListener(this);
			engine.setSQLErrorHandler(errHandler);
			// The error handler is attached before this check, so it is set even in mode 4.
			if (mgr.isModeSet(4))
			{
				// Dummy Upgrade - No execution to be performed
				Trace.out("CLONE_RMAN_COPY :: Dummy Upgrade .....................");
				return;
			}
			
			// When the source uses ASM, storage type 1 is set before the copies so that RmanCopy
			// sees it.
			if (mgr.getCloneAttributes().m_databaseAttr.getUseASM())
			{
				mgr.setStorageType(1);
				Trace.out("Set storage type to ASM");
			}
			
			// The progress calls total 60 percent of PROGRESS_UNIT. The datafile copy carries the
			// largest share.
			progressByPercentage(10);
			
			// The control file is copied before the datafiles.
			RmanCopy.copyControlfile(mgr);
			progressByPercentage(10);
			RmanCopy.copyDatafiles(mgr);
			progressByPercentage(40);
		}
		catch(IOException e)
		{
			// Prints the error to the console as well as wrapping it. Only the message is carried
			// in the StepExecutionException.
			System.out.println(e);
			e.printStackTrace();
			throw new StepExecutionException(e.getMessage());
		}
	}
	/**
	 * Undo the step
	 * 
	 * @throws StepExecutionException Thrown if step execution failed.
	 */
	public void undo()  throws StepExecutionException
	{}
	
	/**
	 * Cancel the step
	 */
	public void cancel(StepContext context)  throws StepExecutionException
	{}
	
	/**
	 *
	 * This method returns the step log file name
	 */
	public String getStepLogFileName()
	{
		return LOG_FILE_NAME;
	}
}
