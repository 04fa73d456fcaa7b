package oracle.sysman.assistants.dbma.backend;

import java.io.File;
import java.io.IOException;
import java.util.Locale;
import java.util.Vector;

import oracle.i18n.util.LocaleMapper;
import oracle.ops.mgmt.trace.Trace;
import oracle.sysman.assistants.util.InstanceAccessException;
import oracle.sysman.assistants.util.InstanceEntryManager;
import oracle.sysman.assistants.util.InstanceEntryManipulator;
import oracle.sysman.assistants.util.OsUtils;
import oracle.sysman.assistants.util.OsUtilsBase;
import oracle.sysman.assistants.util.attributes.CommonAttributes;
import oracle.sysman.assistants.util.attributes.InitParamAttributes;
import oracle.sysman.assistants.util.initParam.InitParameterFile;
import oracle.sysman.assistants.util.sqlEngine.SQLFatalErrorException;
import oracle.sysman.assistants.util.step.StepContext;
import oracle.sysman.assistants.util.step.StepErrorHandler;
import oracle.sysman.assistants.util.step.StepExecutionException;
import oracle.sysman.assistants.util.step.StepSQLInterface;

/**
 * This is the step to execute the post processing steps for clone operation 
 */

public final class ClonePostCloningStep extends SummarizableStep
{
	// progress unit for the upgrade step. It is equivalent to the weight of the step
	private static final int PROGRESS_UNIT = 100;
	// file name to which sql statements executed by this step are logged
	private static final String LOG_FILE_NAME     = "ClonePostCloningStep.log";
	/**
	 * This is set only after every statement has run and the spool is turned off. Cancel clears it
	 * again.
	 */
	private boolean  m_bDone = false;
	/**
	 * ORA- error codes that the error handler treats as non-fatal for the SQL run by this step.
	 */
	private static final String[] IGNORABLE_ERRORS =
	{
		"ORA-00942", "ORA-06512", "ORA-20000", "ORA-01952", "ORA-01927"

	};

	/**
	 * Creates a clone post-processing step object and initializes it
	 * with ignorable errors
	 */
	public ClonePostCloningStep()
	{
		super(DBMAStepID.CLONE_POST_CLONING, DBMAStepID.getString("CLONE_POST_CLONING"), PROGRESS_UNIT);
		Vector ignorableErrors = new Vector(IGNORABLE_ERRORS.length);
		for (int i = 0; i < IGNORABLE_ERRORS.length; ++i)
		{
			ignorableErrors.addElement(IGNORABLE_ERRORS[i]);
		}
		super.setIgnorableErrors(ignorableErrors);

	}


	/**
	 * the driver method for this step     <br> 
	 *
	 * Currently following scripts are executed. 
	 * <ul>
	 *       <li> $ORACLE_HOME/rdbms/admin/dbmssml.sql </li>
	 *       <li> $ORACLE_HOME/ord/im/admin/ordlib.sql </li>		 
	 *       <li> $ORACLE_HOME/ctx/admin/defaults/dr0defdp.sql </li>
	 *       <li> $ORACLE_HOME/ctx/admin/defaults/dr0defin.sql </li>
	 *       <li> $ORACLE_HOME/rdbms/admin/catxdbdbca.sql </li>	
	 *       <li> $ORACLE_HOME/apex/apxxepwd.sql </li>	 
	 * </ul>
	 * @param context step context
	 *
	 * @throws StepExecutionException Thrown if step execution failed.
	 * @throws InterruptedException
	 */
	protected void executeStepImpl(StepContext context)
	throws StepExecutionException,
	InterruptedException
	{
		try
		{
			CompManager compC = (CompManager)context;


			CloneAttributes cloneAttr = compC.getCloneAttributes();
			CommonAttributes comnAtr = compC.getCommonAttributes();
			String orcHome = comnAtr.getOracleHome();

			StepSQLInterface engine = compC.getStepSQLInterface();
			// In mode 4 no SQL is run and no log is set up, and done() stays false.
			if(compC.isModeSet(4))
			{
				Trace.out("CLONE_POST_CLONING :: Dummy Upgrade .....................");
				return;

			}
			// set the logging - initializes step output stream
			engine.setSqlStepLogging(getStepLogFileName());
			StepErrorHandler errHandler = compC.getStepErrorHandler();
			errHandler.setErrorListener(this);
			engine.setSQLErrorHandler(errHandler);

			engine.connect(CommonAttributes.SYSDBA_USER_NAME, comnAtr.getPassword(CommonAttributes.SYSDBA_USER_NAME), "SYSDBA");
			engine.setEchoOn();
			engine.setSpool(getStepLogFile());


			// The progress calls total 60 percent of PROGRESS_UNIT.
			progressByPercentage(10);

			// scripts
			String script=orcHome+CommonAttributes.FILE_SEPARATOR+"rdbms"+CommonAttributes.FILE_SEPARATOR+"admin"+CommonAttributes.FILE_SEPARATOR+"dbmssml.sql";
			File f_script=new File(script);
			// Missing optional scripts are silently skipped, not reported as errors.
			if(f_script.exists())
			{
				Trace.out("Executing script: " +script);
				engine.executeScript(script);
			}

			Trace.out("Executing sql: execute dbms_datapump_utl.replace_default_dir");
			engine.executeSql("execute dbms_datapump_utl.replace_default_dir");
			engine.executeSql("commit;");

			String detectQuery="select count(*) from dba_users where username = 'ORDSYS';";

			String result[] = engine.executeQuery(detectQuery);
			// A missing row or a count of "0" both mean the schema is absent, so the script below
			// is skipped rather than run against a missing account.
			boolean bOptionPresent=(result.length>0 &&!result[0].equals("0"));
			if(bOptionPresent)
			{

				script=orcHome+CommonAttributes.FILE_SEPARATOR+"ord"+CommonAttributes.FILE_SEPARATOR+"im"+CommonAttributes.FILE_SEPARATOR+"admin"+CommonAttributes.FILE_SEPARATOR+"ordlib.sql";
				f_script=new File(script);
				if(f_script.exists())
				{
					// Reconnects as SYSDBA before switching schema. The earlier connection may not
					// be in a usable state after the datapump call and the queries.
					engine.connect(CommonAttributes.SYSDBA_USER_NAME, comnAtr.getPassword(CommonAttributes.SYSDBA_USER_NAME), "SYSDBA");
					engine.executeSql("alter session set current_schema=ORDSYS");

					Trace.out("Executing script: " +script);
					engine.executeScript(script);
					// Resets the current schema so later statements on this connection do not
					// resolve objects under ORDSYS.
					engine.executeSql("alter session set current_schema="+CommonAttributes.SYSDBA_USER_NAME);
				}
			}
			detectQuery="select count(*) from dba_users where username = 'CTXSYS';";
			result = engine.executeQuery(detectQuery);
			bOptionPresent=(result.length>0 &&!result[0].equals("0"));
			if(bOptionPresent)
			{

				String nls_Language=LocaleMapper.getOraLanguage(Locale.getDefault());
				Trace.out("OraNLSLanguage: "+nls_Language);
				// Only non-AMERICAN languages get the Text defaults rerun. A null language from
				// the locale mapper is treated the same as AMERICAN and skips this block.
				if(nls_Language!=null && !nls_Language.equals("AMERICAN"))
				{
					// unlock CTXSYS account first
					engine.connect(CommonAttributes.SYSDBA_USER_NAME, comnAtr.getPassword(CommonAttributes.SYSDBA_USER_NAME), "SYSDBA");
					// CTXSYS must be unlocked with a known password before the next connect,
					// because the default scripts have to run as CTXSYS itself.
					// The spool is paused so that the statement carrying the password is not
					// written to the step log.
					engine.spoolOff();
					engine.executeSql("alter user CTXSYS account unlock identified by \""+ comnAtr.getPassword("CTXSYS") + "\"");
					engine.setSpool(getStepLogFile());
					engine.connect("CTXSYS", comnAtr.getPassword("CTXSYS"));

					script=orcHome+CommonAttributes.FILE_SEPARATOR+"ctx"+CommonAttributes.FILE_SEPARATOR+"admin"+CommonAttributes.FILE_SEPARATOR+"defaults"+CommonAttributes.FILE_SEPARATOR+"dr0defdp.sql";
					Trace.out("Executing script: " +script);
					engine.executeScript(script);
					script=orcHome+CommonAttributes.FILE_SEPARATOR+"ctx"+CommonAttributes.FILE_SEPARATOR+"admin"+CommonAttributes.FILE_SEPARATOR+"defaults"+CommonAttributes.FILE_SEPARATOR+"dr0defin.sql";
					// The language is passed upper-cased and quoted as the script argument, e.g.
					// "french" becomes "FRENCH".
					script+=" \""+nls_Language.toUpperCase()+"\"";
					Trace.out("Executing script: " +script);
					engine.executeScript(script);

				}
			}

			progressByPercentage(10);

			if(comnAtr.isXDBConfigSelected())
			{

				script=orcHome+CommonAttributes.FILE_SEPARATOR+"rdbms"+CommonAttributes.FILE_SEPARATOR+"admin"+CommonAttributes.FILE_SEPARATOR+"catxdbdbca.sql";
				f_script=new File(script);
				if(f_script.exists())
				{
					engine.connect(CommonAttributes.SYSDBA_USER_NAME, comnAtr.getPassword(CommonAttributes.SYSDBA_USER_NAME), "SYSDBA");

					// The FTP port is passed first and the HTTP port second, separated by spaces,
					// as script arguments.
					script+=" "+comnAtr.getXDBFtpPort()+" "+comnAtr.getXDBHttpPort();

					Trace.out("Executing script: " +script);
					engine.executeScript(script);
				}
			}
			progressByPercentage(10);
			// This is an unconditional reconnect, because the Text or XDB branches above may have
			// left the engine connected as CTXSYS or in another session state.
			engine.connect(CommonAttributes.SYSDBA_USER_NAME, comnAtr.getPassword(CommonAttributes.SYSDBA_USER_NAME), "SYSDBA");
			// cleanup AWR data
			Trace.out("cleaning up AWR data");
			engine.executeSql("execute dbms_swrf_internal.cleanup_database(cleanup_local => FALSE)");
			engine.executeSql("commit;");
			progressByPercentage(10);

			if (cloneAttr.isApexExist())
			{
				script=orcHome+CommonAttributes.FILE_SEPARATOR+"apex"+CommonAttributes.FILE_SEPARATOR+"apxxepwd.sql";
				f_script=new File(script);
				if(f_script.exists())
				{
					engine.connect(CommonAttributes.SYSDBA_USER_NAME, comnAtr.getPassword(CommonAttributes.SYSDBA_USER_NAME), "SYSDBA");
					Trace.out("Executing script: " +script);
					// The password is appended after the trace call, so it does not show in the
					// trace output.
					script +=" "+cloneAttr.getAPEXPassword();
					engine.executeScript(script);
				}
			}

			progressByPercentage(10);
			//Cleanup intermediate database, if required
			cleanupIntermediateDatabase(context);
			progressByPercentage(10);

			engine.spoolOff();
			m_bDone = true;

		}
		catch (SQLFatalErrorException e)
		{
			Trace.out(e);
			throw new StepExecutionException(e.getMessage());
		}
		catch (IOException e)
		{
			Trace.out(e);
			throw new StepExecutionException(e.getMessage());
		}
	}



	public void cancel(StepContext context)  throws StepExecutionException
	{
		m_bDone = false;
	}


	public void undo()  throws StepExecutionException
	{}

	public boolean done()
	{
		return m_bDone;
	}

	public String getStepLogFileName()
	{
		return LOG_FILE_NAME;
	}

	/**
	 * This method drops the intermediate database, if any
	 *
	 * @throws StepExecutionException
	 */
	private static void cleanupIntermediateDatabase(StepContext context) throws StepExecutionException
	{
		CompManager compC = (CompManager)context;
		CloneAttributes cloneAttr = compC.getCloneAttributes();
		// An intermediate instance exists only when the database was renamed. Its SID is the
		// source instance name.
		if (cloneAttr.getRenameDatabase())
		{
			String sid = compC.getCloneDatabaseAttributes().m_sourceInstanceName;
			// drop the intermediate instance
			cleanupInstance(context, sid);
		}

	}


	/**
	 * Cleanup instance
	 * This method cleans up the instance. i.e drops instance given by sid
	 * @param sid instance to cleanup
	 * @throws StepExecutionException - Thrown if step execution failed.
	 */
	public static void cleanupInstance(StepContext context, String sid) throws StepExecutionException
	{
		// Removes the oratab entry, registry entry, password file, parameter file, hc file and lk
		// file for the given sid. Deleting the parameter file depends on the configured parameter
		// file object being non-null.
		CompManager compC = (CompManager)context;
		InitParamAttributes initAtributes = compC.getInitParamAttributes();
		CommonAttributes      comnAttr       = compC.getCommonAttributes();
		String home = comnAttr.getOracleHome();

		InstanceEntryManipulator insanceEntryObj = InstanceEntryManager.getInstanceEntryManipulator(home);
		OsUtils osUtls = OsUtilsBase.getOsUtils();
		try
		{
			// delete the entry for this instance from oratab,
			// remove sid from registry (if platform win) and remove password
			// file for the sid
			insanceEntryObj.removeEntry(sid);
			insanceEntryObj.deleteSidFromRegistry(sid);
			osUtls.deleteFile(insanceEntryObj.getPasswordFile(sid));

			// remove initialization parameter file
			InitParameterFile initFile =  initAtributes.getInitParameterFile();
			if (initFile != null)
			{
				// parameter file exist now delete it
				insanceEntryObj.deleteIFile(sid);
			}

			// delete hc file and lk file
			String dbs = comnAttr.getDbsFolder();
			if (OsUtilsBase.isWindows())
			{
				// On Windows these files live under ORACLE_BASE/database instead of the dbs
				// folder.
				dbs = comnAttr.getOracleBase() + CommonAttributes.FILE_SEPARATOR + "database" + CommonAttributes.FILE_SEPARATOR;
			}
			// For example, with sid "orcl" this gives "hc_orcl.dat" and "lkORCL".
			String hcFile = dbs + "hc_" + sid + ".dat";
			// The lk file name uses the upper-cased sid with no extension.
			String lkFile = dbs + "lk" + sid.toUpperCase();
			osUtls.deleteFile(hcFile);
			osUtls.deleteFile(lkFile);

		}
		catch(InstanceAccessException e)
		{
			// Only the message is kept when the exception is wrapped. Any files not yet deleted
			// are left in place.
			throw new StepExecutionException(e.getMessage());
		}
		catch(IOException e)
		{
			throw new StepExecutionException(e.getMessage());
		}

	}



}
