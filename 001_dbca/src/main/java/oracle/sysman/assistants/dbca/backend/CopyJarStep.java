/*
 * Copies a jar file during database cloning. The source is the template manager's jar. The
 * destination is the clone attributes' jar location joined to the jar file name. Both paths go
 * through the common attributes' variable substitution first. Progress moves by 20 percent just
 * before the copy starts. Cancelling deletes the file at the destination path.
 */
package oracle.sysman.assistants.dbca.backend;

import java.io.File;

import oracle.sysman.assistants.util.FileCopy;
import oracle.sysman.assistants.util.attributes.CommonAttributes;
import oracle.sysman.assistants.util.step.Step;
import oracle.sysman.assistants.util.step.StepContext;
import oracle.sysman.assistants.util.step.StepExecutionException;

public final class CopyJarStep extends Step
{
	/**
	 * Progress weight handed to the Step constructor for this step.
	 */
	protected final static int PROGRESS_UNIT = 100;
	private final static String LOG_FILE_NAME = "CopyJar.log";
	
	public CopyJarStep()
	{
		super(DBCAStepID.COPY_JAR, DBCAStepID.getString("COPY_JAR"), PROGRESS_UNIT);
	}
	
	public boolean done()
	{
		return false;
	}
	
	protected void executeImpl(StepContext context)
		throws StepExecutionException, InterruptedException
	{
		try
		{
			Host host              = (Host)context;
			CommonAttributes comnAttr = host.getCommonAttributes();
			// Location and file name are joined with no separator added, so the location must
			// already end in one: "/tmp/" + "db.jar" gives "/tmp/db.jar".
			String newJar       = comnAttr.replaceVariables(host.getCloneAttributes().m_jarFileLocation+host.getCloneAttributes().m_jarFileName);
			String oldJar       = comnAttr.replaceVariables(host.getTemplateManager().getJarFileName());

			progressByPercentage(20);
		
			FileCopy.copy(oldJar,newJar);
		}
		catch (Exception e)
		{
			System.out.println(e);
			e.printStackTrace();
			throw new StepExecutionException(e.getMessage());
		}
	}
	
	 public void undo()throws StepExecutionException
	{
		System.out.println("CloneDataJarringStep.undo()...");
	}	
	public void cancel(StepContext context) 
		throws StepExecutionException
	{
		try
		{
			Host host              = (Host)context;
			CommonAttributes comnAttr = host.getCommonAttributes();
			// Rebuilds the same destination path as executeImpl so that exactly that file is
			// removed.
			String newJar       = comnAttr.replaceVariables(host.getCloneAttributes().m_jarFileLocation+host.getCloneAttributes().m_jarFileName);
			File newFile = new File(newJar);
			// The boolean from delete is ignored, and the empty catch means cancel never throws.
			newFile.delete();
		}
		catch (Exception e)
		{
		}
	}

	public String getStepLogFileName()
	{
		return LOG_FILE_NAME;
	}
	
}
