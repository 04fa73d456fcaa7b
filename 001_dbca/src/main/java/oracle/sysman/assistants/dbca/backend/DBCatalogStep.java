/*
 * Builds the data dictionary of a newly created database. As SYSDBA it runs a fixed chain of
 * scripts from the Oracle home's rdbms/admin directory. It then runs sqlplus/admin/pupbld.sql as
 * SYSTEM, and finally runs the SQL*Plus help step as a nested step. Progress is reported between
 * scripts. The constructor registers an empty fatal-error list and a list of ignorable ORA codes.
 * The step is the listener of the shared error handler, and gotError turns every sixth reported
 * error into one unit of progress.
 */
package oracle.sysman.assistants.dbca.backend;

import java.io.IOException;
import java.util.Vector;

import oracle.sysman.assistants.util.attributes.CommonAttributes;
import oracle.sysman.assistants.util.sqlEngine.SQLFatalErrorException;
import oracle.sysman.assistants.util.step.BasicStep;
import oracle.sysman.assistants.util.step.Step;
import oracle.sysman.assistants.util.step.StepContext;
import oracle.sysman.assistants.util.step.StepErrorHandler;
import oracle.sysman.assistants.util.step.StepExecutionException;
import oracle.sysman.assistants.util.step.StepFactory;
import oracle.sysman.assistants.util.step.StepSQLInterface;

public final class DBCatalogStep extends Step
{
	/**
	 * Its progress weight is three times the 100 used by the other steps shown.
	 */
	protected final static int PROGRESS_UNIT = 300;
	private final static String LOG_FILE_NAME = "CreateDBCatalog.log";

	public DBCatalogStep()
	{
		super(DBCAStepID.DB_CATALOG, DBCAStepID.getString("DB_CATALOG_NAME"), PROGRESS_UNIT);
		// FATAL_ERRORS and IGNORABLE_ERRORS are already initialized here, because field
		// initializers run after super() returns and before the rest of the constructor body.
		Vector errors = new Vector();
		int i;
		for (i = 0; i < FATAL_ERRORS.length; i++)
			errors.addElement(FATAL_ERRORS[i]);
		super.setFatalErrors(errors);
		// A single Vector is filled for setFatalErrors, then cleared and refilled for
		// setIgnorableErrors.
		errors.removeAllElements();
		for (i = 0; i < IGNORABLE_ERRORS.length; i++)
			errors.addElement(IGNORABLE_ERRORS[i]);
		super.setIgnorableErrors(errors);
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
			CommonAttributes comnAtr = host.getCommonAttributes();
			String oracleHome      = comnAtr.getOracleHome();
			BasicStep preStep      = null;
			StepSQLInterface engine = host.getStepSQLInterface();

			engine.setSqlStepLogging(getStepLogFileName());
			
			StepErrorHandler errHandler = host.getStepErrorHandler();
			// Makes this step the listener of the shared error handler for the SQL that follows.
			errHandler.setErrorListener(this);
			engine.setSQLErrorHandler(errHandler);

			engine.connect(CommonAttributes.SYSDBA_USER_NAME, comnAtr.getPassword(CommonAttributes.SYSDBA_USER_NAME), "SYSDBA");
			// The percentages reported directly add up to 70 (10+10+10+20+10+10). Another 10 is
			// given to the nested help step.
			progressByPercentage(10);
			engine.setEchoOn();
			engine.setSpool(getStepLogFile());
			engine.executeScript(oracleHome + CommonAttributes.FILE_SEPARATOR + "rdbms" + CommonAttributes.FILE_SEPARATOR + 
				"admin" + CommonAttributes.FILE_SEPARATOR + "catalog.sql");
			progressByPercentage(10);
			engine.executeScript(oracleHome + CommonAttributes.FILE_SEPARATOR + "rdbms" + CommonAttributes.FILE_SEPARATOR + 
				"admin" + CommonAttributes.FILE_SEPARATOR + "catblock.sql");
			progressByPercentage(10);
			engine.executeScript(oracleHome + CommonAttributes.FILE_SEPARATOR + "rdbms" + CommonAttributes.FILE_SEPARATOR + 
				"admin" + CommonAttributes.FILE_SEPARATOR + "catproc.sql");
			progressByPercentage(20);			
			engine.executeScript(oracleHome + CommonAttributes.FILE_SEPARATOR + "rdbms" + CommonAttributes.FILE_SEPARATOR + 
				"admin" + CommonAttributes.FILE_SEPARATOR + "catoctk.sql");
			progressByPercentage(10);			
			engine.executeScript(oracleHome + CommonAttributes.FILE_SEPARATOR + "rdbms" + CommonAttributes.FILE_SEPARATOR + 
				"admin" + CommonAttributes.FILE_SEPARATOR + "owminst.plb");
			// The two-argument connect switches to SYSTEM with no role, for the SQL*Plus setup
			// script.
			engine.connect("SYSTEM", comnAtr.getPassword("SYSTEM"));
			engine.executeScript(oracleHome + CommonAttributes.FILE_SEPARATOR + "sqlplus" + CommonAttributes.FILE_SEPARATOR + 
				"admin" + CommonAttributes.FILE_SEPARATOR + "pupbld.sql");
			progressByPercentage(10);

			// The spool stays on while the nested help step runs. It is turned off only after that
			// step returns.
			preStep = StepFactory.getBasicStep(DBCAStepID.SQL_PLUS_HELP);
			callStep(preStep, host, 10);
			engine.spoolOff();
	
		}
		catch (SQLFatalErrorException e)
		{
			e.printStackTrace();
			throw new StepExecutionException(e.getMessage());
		}
		catch (IOException e)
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

	/**
	 * For example, 13 errors give progress(1) on the 6th and on the 12th, leaving nErrors at 1.
	 */
	public void gotError()
	{
		nErrors++;
		// advance the progress by one unit for every six errors reported
		if (nErrors == 6)
		{
			nErrors = 0;
			progress(1);
		}
	}

	/**
	 * This counter is an instance field. It resets only when it reaches 6, so a remainder carries
	 * over between calls to gotError.
	 */
	private int nErrors = 0;
	/**
	 * Empty, so the constructor registers an empty fatal-error list.
	 */
	private final String[] FATAL_ERRORS = 
	{ 
	};

	/**
	 * Eleven ORA codes are registered as ignorable for the whole step through setIgnorableErrors.
	 */
	private final String[] IGNORABLE_ERRORS = 
	{ 				
		"ORA-00942", // Table or View does not exist
		"ORA-00955",
		"ORA-01432",
		"ORA-01434",
		"ORA-01918",
		"ORA-01919",
		"ORA-01921",
		"ORA-02289",
		"ORA-04043",
		"ORA-29807",
		"ORA-29833"
	};

}
