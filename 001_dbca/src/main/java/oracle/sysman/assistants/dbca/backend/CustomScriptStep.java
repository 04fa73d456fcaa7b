/*
 * Runs the custom SQL scripts listed in the database option attributes as SYSDBA, but only when
 * those attributes say custom scripts should run. Output is echoed and spooled to this step's log.
 * Before each script, that script's ignorable errors are added to the shared error handler, and
 * they are removed again afterwards. On a cluster database the instance can then be shut down and
 * restarted through the cluster utilities, followed by its HA services. Failures in that restart
 * are shown to the user and traced rather than thrown. Checked SQL, I/O and variable-substitution
 * exceptions become StepExecutionException.
 */
package oracle.sysman.assistants.dbca.backend;

import java.io.IOException;
import java.util.Vector;

import oracle.ops.mgmt.database.DatabaseException;
import oracle.ops.mgmt.database.ServiceException;
import oracle.ops.mgmt.trace.Trace;
import oracle.sysman.assistants.util.ClusterDatabaseUtils;
import oracle.sysman.assistants.util.attributes.CommonAttributes;
import oracle.sysman.assistants.util.attributes.VariableFormatException;
import oracle.sysman.assistants.util.attributes.VariableNotFoundException;
import oracle.sysman.assistants.util.sqlEngine.SQLFatalErrorException;
import oracle.sysman.assistants.util.step.Step;
import oracle.sysman.assistants.util.step.StepContext;
import oracle.sysman.assistants.util.step.StepErrorHandler;
import oracle.sysman.assistants.util.step.StepExecutionException;
import oracle.sysman.assistants.util.step.StepSQLInterface;

public final class CustomScriptStep extends Step
{
	protected final static int PROGRESS_UNIT = 100;
	private final static String LOG_FILE_NAME = "customScripts.log";
	
	public CustomScriptStep()
	{
		super(DBCAStepID.CUSTOM_SCRIPT, DBCAStepID.getString("CUSTOM_SCRIPT_NAME"), PROGRESS_UNIT);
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
			DBOptionAttributes dbOptionAtr = host.getDBOptionAttributes();
			CommonAttributes comnAttr = host.getCommonAttributes();
			comnAttr.getOracleHome();

			// When custom scripts are off, the step returns before any logging, error handler or
			// spool is set up.
			if (!dbOptionAtr.runCustomScripts())
				return;
			Vector cusScripts = dbOptionAtr.getCustomScripts();
			StepSQLInterface engine = host.getStepSQLInterface();
			// Logging, error handler, echo and spool are all set before the first script, so every
			// script's output lands in this step's log.
			engine.setSqlStepLogging(getStepLogFileName());
			StepErrorHandler errHandler = host.getStepErrorHandler();
			errHandler.setErrorListener(this);
			engine.setSQLErrorHandler(errHandler);
			engine.setEchoOn();
			engine.setSpool(getStepLogFile());
			for (int i = 0; i < cusScripts.size(); i++)
			{
				String script = (String)cusScripts.elementAt(i);
				// The ignorable error codes come per script, so one script's tolerated errors are
				// removed before the next script runs.
				Vector errors = host.getDBOptionAttributes().getIgnorableErrors(script);
				errHandler.setIgnorableErrors(errors);
				// Connects as SYSDBA again before every script in the list.
				engine.connect(CommonAttributes.SYSDBA_USER_NAME, comnAttr.getPassword(CommonAttributes.SYSDBA_USER_NAME), "SYSDBA");
				// Substitution in the script path can throw VariableNotFoundException or
				// VariableFormatException, which are converted below.
				engine.executeScript(comnAttr.replaceVariables(script));
				errHandler.removeIgnorableErrors(errors);
			}	
			engine.spoolOff();
			// Restarts only for a cluster database when the completion dialog is not shown and the
			// current mode is not 2.
			if (host.isOPS() && !host.getCommandLineArguments().showCompletionDialog() && host.getCurrentMode() != 2)
			{
					// Stops the instance through the SQL engine, then starts the database again
					// through the cluster utilities using SYSDBA credentials.
					engine.shutdown(0);
					ClusterDatabaseUtils clustdbUtils = comnAttr.getOPSAttributes().getClustdbUtils();
	    		try
	    		{
	    			clustdbUtils.setCredentials(CommonAttributes.SYSDBA_USER_NAME, host.getCommonAttributes().getPassword(CommonAttributes.SYSDBA_USER_NAME), "SYSDBA");
	    			clustdbUtils.start();
	    		}
	    		catch (DatabaseException ce)
	    		{
	    			host.getMessageHandler().showMessage(ce.getMessage());
	    			Trace.out(ce);
	    		}
	    		// This is a separate try block, so a failed database start still leads to an
	    		// attempt to start the HA services for this database name.
	    		try
	    		{
					clustdbUtils.startHAServices(host.getServices(comnAttr.getDBName()));
	    		}
	    		catch (ServiceException se)
	    		{
	    			host.getMessageHandler().showMessage(se.getMessage());
	    			Trace.out(se);
	    		}
			}
		}
		catch (SQLFatalErrorException e)
		{
			throw new StepExecutionException(e.getMessage());
		}
		catch (IOException e)
		{
			throw new StepExecutionException(e.getMessage());
		}
		catch (VariableNotFoundException e)
		{
			throw new StepExecutionException(e.getMessage());
		}
		catch (VariableFormatException e)
		{
			throw new StepExecutionException(e.getMessage());
		}
	}
	
	 public void undo()throws StepExecutionException
	{
		System.out.println("DBEntryStrp.undo()...");
	}	

	public String getStepLogFileName()
	{
		return LOG_FILE_NAME;
	}
}
