/*
 * Brings a restored but unopened cloned database online over a SYSDBA connection, and can give it
 * a new name. executeStepImpl casts the step context to CompManager, reads clone, common and init
 * parameter attributes from it, and takes one of two paths. Without a rename it opens the
 * database, rebuilding the controlfile with RESETLOGS first when online logs move. With a rename
 * it clears the DBID, rewrites db_name, recreates the controlfile, opens with RESETLOGS, renames
 * the global name and may delete the source files. The private helpers share the engine connection
 * and the instance state it drives, so their call order is fixed. cancel shuts the instance down
 * and removes the new files, and createSPFile turns the pfile into an spfile.
 */
package oracle.sysman.assistants.dbma.backend;

import java.io.File;
import java.io.IOException;
import java.util.Calendar;
import java.util.Vector;

import oracle.ops.mgmt.trace.Trace;
import oracle.sysman.assistants.util.OsUtils;
import oracle.sysman.assistants.util.OsUtilsBase;
import oracle.sysman.assistants.util.attributes.CloneControlfileAttributes;
import oracle.sysman.assistants.dbma.backend.CloneDatabaseFileAttributes;
import oracle.sysman.assistants.dbca.backend.CloneDatafileAttributes;
import oracle.sysman.assistants.util.attributes.CloneRedoLogGr;
import oracle.sysman.assistants.dbca.backend.CloneTempfileAttributes;
import oracle.sysman.assistants.util.attributes.CommonAttributes;
import oracle.sysman.assistants.util.attributes.InitParamAttributes;
import oracle.sysman.assistants.util.attributes.VariableFormatException;
import oracle.sysman.assistants.util.attributes.VariableNotFoundException;
import oracle.sysman.assistants.util.initParam.InitParameterFile;
import oracle.sysman.assistants.util.sqlEngine.SQLFatalErrorException;
import oracle.sysman.assistants.util.step.BasicStep;
import oracle.sysman.assistants.util.step.StepContext;
import oracle.sysman.assistants.util.step.StepErrorHandler;
import oracle.sysman.assistants.util.step.StepExecutionException;
import oracle.sysman.assistants.util.step.StepFactory;
import oracle.sysman.assistants.util.step.StepSQLInterface;

/**
* A clone database has been restored, but hasn't been openned.
* Now need to:
*	- Open the database
*	- Rename the database name if requested
*/
public final class CloneDatabaseSwitchStep  extends SummarizableStep
{
	/**
	 * Progress budget given to the superclass. Steps report percentages against it: the rename
	 * path reports seven steps of 10 (70), the moved-log open path 20+20+20+10 (70), and the plain
	 * open path 10+10 (20).
	 */
	protected static final int PROGRESS_UNIT = 200;
	private static final String LOG_FILE_NAME = "CloneDatabaseSwitchStep.log";
	
	/**
	 * Error codes handed to the superclass as ignorable. They are copied into a Vector in the
	 * constructor because setIgnorableErrors takes one.
	 */
	private final String[] IGNORABLE_ERRORS = {"ORA-01109","ORA-12712","ORA-00942"};

  /** 
	 * Creates a new CloneDatabaseSwitchStep. 
	*/
	public CloneDatabaseSwitchStep()
	{
		super(DBMAStepID.CLONE_DB_SWITCH ,
					DBMAStepID.getString("CLONE_DB_SWITCH"),
					PROGRESS_UNIT);
	// A new Vector is filled on every construction from the per-instance array, in array order.
	Vector errors = new Vector();
	for (int i = 0; i < IGNORABLE_ERRORS.length; i++) 
	{
		errors.addElement(IGNORABLE_ERRORS[i]);
	}
	super.setIgnorableErrors(errors);
	}

	/**
	 * Determines if the step has been completed 
	*/
	public boolean done()
	{
	  // Returns false unconditionally, so the step never reports itself as already complete.
	  return false;
	}


	/**
	 * Execute actions for this step.
	 * @param   context  additional data the step might require to execute 
	 * @exception StepExecutionException can be thrown during step execution
	*/
	protected void executeStepImpl(StepContext context)
					throws StepExecutionException, InterruptedException
	{
		try
		{
			// Get the Database configuration, the sql engine, and the error handler
			CompManager mgr = ((CompManager)context);
			// The context must be a CompManager; any other StepContext fails here with a
			// ClassCastException, which none of the catch clauses handle.
			CloneAttributes cloneAttr = mgr.getCloneAttributes();
			CommonAttributes comnAtr  = mgr.getCommonAttributes();
			StepSQLInterface engine   = mgr.getStepSQLInterface();
			InitParamAttributes initAtributes = mgr.getInitParamAttributes();
			InitParameterFile paramFile = initAtributes.getInitParameterFile();
			paramFile.getName();
			StepErrorHandler errHandler = mgr.getStepErrorHandler();

			// Support dummy upgrade
			if(mgr.isModeSet(4))
			{
				Trace.out("CLONE_DB_SWITCH :: Dummy Upgrade .....................");
				// With mode 4 set the step returns before logging, connecting or reporting
				// progress, so the database is left untouched.
				return;
			}
			// Logging and the error handler are set before connect, so the connect call already
			// runs with them in place.
			engine.setSqlStepLogging(getStepLogFileName());
			errHandler.setErrorListener(this);
			engine.setSQLErrorHandler(errHandler);

			// A SYSDBA connection is required here: later helpers shut down and start the instance
			// and call dbms_backup_restore.
			engine.connect(CommonAttributes.SYSDBA_USER_NAME,
							comnAtr.getPassword(CommonAttributes.SYSDBA_USER_NAME),
							"SYSDBA");
			// Echo and spooling to the step log file stay on for every statement that follows in
			// this step.
			engine.setEchoOn();
			engine.setSpool(this.getStepLogFile());

//	If db version is < 10.0 add SYSAUX datafile
	if (!mgr.getDatabase().isDBon10g())
	{
		// Only row 0 of the result is read, so this query must return at least one SYSAUX row.
		String[][] fileIdName =
		engine.getResultFromQuery("SELECT df.name, df.file# FROM v$datafile df, v$tablespace ts WHERE df.ts# = ts.ts# AND UPPER(ts.name) = 'SYSAUX';");
		Trace.out("Add SYSAUX datafile. Name: " + fileIdName[0][0] + " ID: " + fileIdName[0][1]);
		// The SYSAUX file is registered with the clone attributes before any controlfile is built
		// from them.
		cloneAttr.addDatafile(fileIdName[0][0], fileIdName[0][1]);
	}

			//Open database without renaming it
			if( !(cloneAttr.getRenameDatabase()) )
			{
					// When online logs move, the controlfile must be rebuilt with the new log
					// locations. That takes the order: drop controlfiles, restart NOMOUNT, create,
					// record the new names, then restart MOUNT.
					if(cloneAttr.getMoveOnlineLogs())
					{
						// Runs before the shutdown because it may query v$controlfile through the
						// live connection.
						removeControlfiles(cloneAttr, initAtributes, engine);
						engine.shutdown(1);
						startDB(mgr, engine, "NOMOUNT");
						// CREATE CONTROLFILE needs the NOMOUNT instance started on the line above.
						createControlfile(mgr, engine);
						progressByPercentage(20);
						// Records the names of the new controlfiles so the MOUNT startup below can
						// find them. A parameter change made here takes effect only at that
						// restart.
						updateControlfilesInInitfile(cloneAttr, initAtributes, engine);
						engine.shutdown(0);
						startDB(mgr, engine, "MOUNT");
						progressByPercentage(20);
						Trace.out("alter database open resetlogs;");
						// RESETLOGS is required because createControlfile always ends its
						// statement with RESETLOGS.
						engine.executeSql("alter database open resetlogs;");
						progressByPercentage(20);
					}
					else
					{
						Trace.out("alter database open;");
						// Controlfile and logs are unchanged on this branch, so a plain open is
						// enough.
						engine.executeSql("alter database open;");
						progressByPercentage(10);
					}
					// Tempfiles are added only after the open, and on both branches. The return
					// keeps the rename steps below from running.
					addTempfile(mgr, engine);
					progressByPercentage(10);
					return;
			}
			
			// First rename step. Clearing the DBID comes before the controlfiles are removed and
			// rebuilt under the new name.
			nullifyDBID(engine);
			removeControlfiles(cloneAttr, initAtributes, engine);
			progressByPercentage(10);

			// Leaves the instance in NOMOUNT with the new db_name, which createControlfile on the
			// next line depends on.
			modifyDBName(mgr, engine);
			progressByPercentage(10);

			createControlfile(mgr, engine);
			updateControlfilesInInitfile(cloneAttr, initAtributes, engine);
			progressByPercentage(10);

			Trace.out("Shutdown database");
			engine.shutdown(0);
			progressByPercentage(10);

			// Yields null when an spfile is in use, and the plain mount below is used then.
			// Otherwise it yields a temporary pfile that the mount startup uses.
			InitParameterFile tempPfile = getTempInitfile(mgr);
			Trace.out("Startup ......mount......");
			if(tempPfile == null)
				engine.startup("mount");
			else
				engine.startup("mount pfile='" + tempPfile.getName() + "'");

			Trace.out("Enabling restricted session.");
			// Restricted session stays on across the RESETLOGS open and the global name change,
			// and is switched off after tempfiles are added.
			engine.executeSql("alter system enable restricted session;");
			Trace.out("alter database \"" + comnAtr.getDBName() + "\" open resetlogs;");
			// The name is double-quoted so it is passed exactly as stored in the common
			// attributes.
			engine.executeSql("alter database \"" + comnAtr.getDBName() + "\" open resetlogs;");
			Trace.out("alter database rename global_name to \"" + comnAtr.getGDBName() + "\";");
			engine.executeSql("alter database rename global_name to \"" + comnAtr.getGDBName() + "\";");
			progressByPercentage(10);

			addTempfile(mgr, engine);
			engine.executeQuery("select sid, program, serial#, username from v$session;");
			progressByPercentage(10);

			// The temporary pfile was needed only for that one startup and is deleted once the
			// database is open.
			if(tempPfile != null)
				OsUtilsBase.getOsUtils().deleteFile(tempPfile.getName());
			engine.executeSql("alter system disable restricted session;");
			engine.executeSql("commit;");

			// Removes the source redo members and tempfiles, but only when the user asked for it.
			deleteOriginalDatabaseFiles(mgr, engine);
			 
			// With echo and spooling on, these selects record the final name, instance state and
			// file locations in the step log.
			engine.executeSql("select name from v$database;");

			engine.executeSql("select instance_name from v$instance;");
			engine.executeSql("select status from v$instance;");
			engine.executeSql("select name from v$controlfile;");
			engine.executeSql("select name from v$datafile;");
			engine.executeSql("select name from v$tempfile;");
			engine.executeSql("select member from v$logfile;");
			// After files are moved the manager's storage type changes; createSPFile checks the
			// storage type against 0.
			if(cloneAttr.getMoveDatabaseFiles())
			{
				// update the storage type of the manager for the moved files
				mgr.setStorageType(1);
			}

                        progressByPercentage(10);
		}
		catch (SQLFatalErrorException e)
		{
			// Each checked failure is rethrown as StepExecutionException. Only its message is
			// kept, not the exception as cause.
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

	/**
	 * Undo actions for this step
	*/
	public void undo()throws StepExecutionException
	{
		// Only prints a message; nothing done on the database is reversed here.
		System.out.println("CloneDBCreationStep.undo()...");
	}

	/**
	 * Handle cancel step 
	 * Needs to shutdowne database. If there's control files from this database then they must be deleted.
	*/
	public void cancel(StepContext context)throws StepExecutionException
	{
		CompManager mgr = ((CompManager)context);
		CloneAttributes cloneAttr = mgr.getCloneAttributes();
		CommonAttributes comnAtr  = mgr.getCommonAttributes();
		StepSQLInterface engine   = null;
		try
		{
			// The shutdown runs only if the manager already has an engine. A fatal SQL error or an
			// interrupt is swallowed so the cleanup below still runs, while an IOException aborts
			// before any file is deleted.
			engine   = mgr.getStepSQLInterface();
			if(engine != null)
			{
				engine.connect(CommonAttributes.SYSDBA_USER_NAME,
							comnAtr.getPassword(CommonAttributes.SYSDBA_USER_NAME),
							"SYSDBA");
				engine.shutdown(1);
			}
		}
		catch (IOException e)
		{
			throw new StepExecutionException(e.getMessage());
		}
		catch (SQLFatalErrorException e)
		{
		}
		catch (InterruptedException e)
		{
		}
		BasicStep preStep = null;
		// preStep is created in order to use its cancel as well.
		preStep = StepFactory.getBasicStep(DBMAStepID.CLONE_INSTANCE);
		// The cancel of the CLONE_INSTANCE step is also run with the same manager, so its cleanup
		// happens as well.
		preStep.cancel(mgr);

		// Delete files only if it's using file system.
		boolean bRaw = mgr.useRawDevices();
		Trace.out("CloneDatabaseSwitchStep.cancel(): bRaw=" + bRaw);
		// Files are removed through the OS utilities, not SQL, because the instance has been shut
		// down. On raw devices nothing is deleted.
		if( !bRaw )
		{
      				OsUtils util = OsUtilsBase.getOsUtils();
			// Only the new (target) names are deleted: datafiles, then every redo member of each
			// group, then controlfiles.
			for (int i=0; i<cloneAttr.m_cloneDbFileAttr.m_datafiles.size(); i++)
			{
			//TODO: add exception handling. Still needs to process more files if error happens
				util.deleteFile( ((CloneDatafileAttributes) cloneAttr.m_cloneDbFileAttr.m_datafiles.elementAt(i)).getNewName() );
			}

			Vector redoLogGroups = cloneAttr.m_cloneDbFileAttr.m_redoLogGrps;
				for(int i = 0 ; i < redoLogGroups.size() ;i++)
				{
						CloneRedoLogGr redoLogGr = (CloneRedoLogGr)redoLogGroups.elementAt(i);
						for(int j = 0 ; j < redoLogGr.countMembers() ;j++)
						{
								util.deleteFile( redoLogGr.newMemberAt(j) );
						}
				}
	
			Vector controlfiles = cloneAttr.m_cloneDbFileAttr.m_controlfiles;
			for(int i = 0 ; i < controlfiles.size() ;i++)
			{
						CloneControlfileAttributes ctlAttr = (CloneControlfileAttributes) controlfiles.elementAt(i);
						util.deleteFile( ctlAttr.getNewName() );
			} 
		}
	}

	/**
	 * The same log name is used by executeStepImpl and by createSPFile.
	 */
	public String getStepLogFileName()
	{
			return LOG_FILE_NAME;
	}

	private void nullifyDBID(StepSQLInterface engine)throws SQLFatalErrorException, InterruptedException
	{
			Trace.out("calling zerodbid");
			// Calls zerodbid with argument 0 on the connected instance.
			engine.executeSql("exec dbms_backup_restore.zerodbid(0);");
	}

	
	private void removeControlfiles(CloneAttributes cloneAttr, InitParamAttributes initAtributes, StepSQLInterface engine) throws IOException, SQLFatalErrorException, InterruptedException, VariableNotFoundException, VariableFormatException
	{
			// Acts only in OMF mode. The old controlfiles are deleted through dbms_backup_restore
			// only when ASM is off and the host is not Windows, but control_files is cleared in
			// every OMF case.
			if(initAtributes.isOMFMode())
			{
				String[] ctrlfileToDelete = null;

				boolean bUseASM = cloneAttr.m_databaseAttr.getUseASM();
				if (!bUseASM && !OsUtilsBase.isWindows())
					ctrlfileToDelete = engine.executeQuery("select name from v$controlfile;");

				if(ctrlfileToDelete!=null)
				{
					for(int i=0; i<ctrlfileToDelete.length; i++)
					{
						Trace.out("deleting dummy control file from v$controlfile: " + ctrlfileToDelete[i]);
						engine.executeSql("execute dbms_backup_restore.deleteFile('" + ctrlfileToDelete[i] + "');");
					}
				}
				clearControlfileParameter(initAtributes, engine);
			}
	}

	private void clearControlfileParameter(InitParamAttributes initAtributes, StepSQLInterface engine)
					throws IOException, SQLFatalErrorException, InterruptedException, VariableNotFoundException, VariableFormatException
	{
		// With an spfile the parameter is reset for all instances (sid='*') and takes effect at
		// the next startup. Otherwise it is removed from the pfile, which is then saved.
		if(initAtributes.useSPFile())
			engine.executeSql("ALTER SYSTEM RESET control_files SCOPE=SPFILE sid='*';");
		else
		{
			InitParameterFile paramFile = initAtributes.getInitParameterFile();
			paramFile.deleteParameter("control_files");
			paramFile.save();
		}
	}


	private void modifyDBName(CompManager mgr, StepSQLInterface engine)
					throws IOException, SQLFatalErrorException, InterruptedException, VariableNotFoundException, VariableFormatException
	{
		InitParamAttributes initAtributes = mgr.getInitParamAttributes();
		InitParameterFile paramFile = initAtributes.getInitParameterFile();
		// db_unique_name is dropped and db_name set to the new name. The restart after the save
		// makes the instance start NOMOUNT with these values.
		paramFile.deleteParameter("db_unique_name");
		paramFile.setParameter("db_name", initAtributes.getDBName());
		paramFile.save();
		engine.shutdown(1);
		startDB(mgr, engine, "NOMOUNT");
	}


	private void startDB(CompManager mgr, StepSQLInterface engine, String mode)
					throws SQLFatalErrorException, InterruptedException, VariableNotFoundException, VariableFormatException
	{
		CloneAttributes cloneAttr = mgr.getCloneAttributes();
		InitParamAttributes initAtributes = mgr.getInitParamAttributes();
		CommonAttributes comnAtr  = mgr.getCommonAttributes();

		// With a pfile its path is appended to the mode, e.g. "MOUNT" and init file /u/initA.ora
		// give "MOUNT pfile ='/u/initA.ora'". With an spfile the mode is passed unchanged.
		if(!initAtributes.useSPFile())
			mode = mode + " pfile ='" + cloneAttr.m_databaseAttr.getInitfile() + "'";

		Trace.out("Starting instance " + comnAtr.getSID() +" with option " + mode);
		engine.startup(mode);
	}


	private void createControlfile(CompManager mgr, StepSQLInterface engine)
					throws SQLFatalErrorException, InterruptedException
	{
		CloneAttributes cloneAttr = mgr.getCloneAttributes();
		CommonAttributes comnAtr  = mgr.getCommonAttributes();

		// Builds one CREATE CONTROLFILE REUSE SET DATABASE statement from the limits, the new
		// datafile names and the redo groups, ending in RESETLOGS.
		StringBuffer createCtlFileSql = new StringBuffer("Create controlfile reuse set database \"" +comnAtr.getDBName() + "\"" + CommonAttributes.LINE_SEPARATOR);
		CloneDatabaseFileAttributes databaseFile = cloneAttr.m_cloneDbFileAttr;
		createCtlFileSql.append("MAXINSTANCES " + databaseFile.m_maxinstances + CommonAttributes.LINE_SEPARATOR)
						.append("MAXLOGHISTORY " + databaseFile.m_maxloghistory + CommonAttributes.LINE_SEPARATOR)
						.append("MAXLOGFILES " + databaseFile.m_maxlogfiles + CommonAttributes.LINE_SEPARATOR)
						.append("MAXLOGMEMBERS " + databaseFile.m_maxlogmembers + CommonAttributes.LINE_SEPARATOR)
						.append("MAXDATAFILES " + databaseFile.m_maxdatafiles + CommonAttributes.LINE_SEPARATOR);

		createCtlFileSql.append("Datafile ");
		CloneDatafileAttributes dfAttr;
		int size = cloneAttr.m_cloneDbFileAttr.m_datafiles.size();
		for (int i=0; i<size; i++)
		{
			dfAttr = (CloneDatafileAttributes) cloneAttr.m_cloneDbFileAttr.m_datafiles.elementAt(i);
			createCtlFileSql.append(CommonAttributes.LINE_SEPARATOR + "'" + dfAttr.getNewName() + "',");
		}
		String createCtl = createCtlFileSql.toString();
		Trace.out("After adding datafiles, createCtl=\n" + createCtl);
		// Each datafile is appended with a trailing comma, and the last one is cut here. E.g.
		// "Datafile\n'/a.dbf',\n'/b.dbf'," becomes "...'/b.dbf'". With no datafiles the text ends
		// in "Datafile " and is left as is.
		if (createCtl.trim().endsWith(","))
		{
			String crtCtl = createCtl.substring(0,createCtl.lastIndexOf(","));
			Trace.out("After removing last comma, crtCtl=\n" + crtCtl);
			createCtlFileSql = new StringBuffer(crtCtl);
		}

		// add the logfiles
		StringBuffer redoLogs = null;
		Vector redoLogGroups = cloneAttr.m_cloneDbFileAttr.m_redoLogGrps;
		Trace.out("Length of redoLogGroups=" + redoLogGroups.size());
		// Without OMF each group lists its new member paths. With OMF only the group and size are
		// given, so the database names the log files itself.
		if (!cloneAttr.m_databaseAttr.getUseOMF())
		{
		for(int i = 0 ; i < redoLogGroups.size() ;i++)
		{
			CloneRedoLogGr redoLogGr = (CloneRedoLogGr)cloneAttr.m_cloneDbFileAttr.m_redoLogGrps.elementAt(i);

			String redoLogText = "GROUP " + redoLogGr.getName() + " (" ;
			// Joins all members but the last with commas, then adds the last. Each group therefore
			// needs at least one member, e.g. group 1 with /r1a.log, /r1b.log and size 50 unit M
			// gives "GROUP 1 ('/r1a.log','/r1b.log' ) SIZE 50M".
			for(int j = 0; j < redoLogGr.countMembers() - 1 ; j++)
				redoLogText = redoLogText + ("'" + redoLogGr.newMemberAt(j) + "',");
			redoLogText = redoLogText + ("'" + redoLogGr.newMemberAt(redoLogGr.countMembers() - 1) + "'");
			redoLogText = redoLogText +	 (" ) SIZE " + redoLogGr.getSize() + redoLogGr.getSizeUnit());
			Trace.out(i + "th redoLogText = " + redoLogText);
			if(redoLogs != null)
				redoLogs.append("," +  CommonAttributes.LINE_SEPARATOR + redoLogText);
			else
			{
				redoLogs = new  StringBuffer(CommonAttributes.LINE_SEPARATOR + "LOGFILE ");
				redoLogs.append(redoLogText);
			}
		}
		}
		else
		{
			for(int i = 0 ; i < redoLogGroups.size() ;i++)
			{
				CloneRedoLogGr redoLogGr = (CloneRedoLogGr)cloneAttr.m_cloneDbFileAttr.m_redoLogGrps.elementAt(i);

				String redoLogText = "GROUP " + redoLogGr.getName();
				redoLogText = redoLogText +(" SIZE " + redoLogGr.getSize() + redoLogGr.getSizeUnit());
				Trace.out(i + "th redoLogText = " + redoLogText);
				if(redoLogs != null)
					redoLogs.append("," +  CommonAttributes.LINE_SEPARATOR + redoLogText);
				else
				{
					redoLogs = new  StringBuffer(CommonAttributes.LINE_SEPARATOR + "LOGFILE ");
					redoLogs.append(redoLogText);
				}
			}
		}
		// redoLogs is built only inside the loops, so at least one redo log group is required
		// here.
		createCtlFileSql.append(redoLogs.toString());
		createCtlFileSql.append(" RESETLOGS;");
		String createCTLSql = createCtlFileSql.toString();
		Trace.out("The final createCTLSql=\n" + createCTLSql);
		engine.executeSql(createCTLSql);
	}


	private void updateControlfilesInInitfile(CloneAttributes cloneAttr, InitParamAttributes initAtributes, StepSQLInterface engine)
					throws IOException, SQLFatalErrorException, InterruptedException
	{
		// Acts only in OMF mode, where the new controlfile names are known only from v$controlfile
		// after creation. Two rows a and b give ("a", "b").
		if(initAtributes.isOMFMode())
		{
			String ctrlfile[] = engine.executeQuery("select name from v$controlfile;");
			String ctrlFiles = "(";
			for (int i = 0; i<ctrlfile.length; i++)
			{
				Trace.out("control file from v$controlfile: " + ctrlfile[i]);
				if(ctrlFiles.equals("("))
					ctrlFiles = ctrlFiles + "\"" + ctrlfile[i] + "\""; 
				else
					ctrlFiles = ctrlFiles + ", \"" + ctrlfile[i] + "\"";
			}
			ctrlFiles += ")";
			Trace.out("controlfiles" + ctrlFiles);

			if(initAtributes.useSPFile())
			{
				// Written with scope=spfile, so it applies from the next startup, which the
				// callers do right after.
				engine.executeSql("alter system set control_files=" + ctrlFiles + " scope=spfile;");
			}
			else
			{
				InitParameterFile paramFile = initAtributes.getInitParameterFile();
				paramFile.setParameter("control_files", ctrlFiles);
				paramFile.save();
			}
		}
	}

	private void addTempfile(CompManager mgr, StepSQLInterface engine)
					throws SQLFatalErrorException, InterruptedException
	{
		CloneAttributes cloneAttr = mgr.getCloneAttributes();
		InitParamAttributes initAtributes = mgr.getInitParamAttributes();
		CloneTempfileAttributes tempFileAttr;
		for (int i=0; i < cloneAttr.m_cloneDbFileAttr.m_tempfiles.size(); i++)
		{
			tempFileAttr = (CloneTempfileAttributes) cloneAttr.m_cloneDbFileAttr.m_tempfiles.elementAt(i);
			Trace.out("Temp file to be added:="+tempFileAttr.getNewName());
			Trace.out("Temp file size in KB:="+tempFileAttr.getSize());
			// In OMF mode the tempfile name is left to the database; otherwise the new name is
			// given with REUSE. The size is in KB, e.g. size 20480 gives "SIZE 20480K", with 640K
			// autoextend steps.
			if(initAtributes.isOMFMode())
					engine.executeSql("ALTER TABLESPACE " + tempFileAttr.getTableSpace() + " ADD TEMPFILE " +
												"SIZE " + tempFileAttr.getSize() + "K AUTOEXTEND ON NEXT 640K MAXSIZE UNLIMITED");
			else
					engine.executeSql("ALTER TABLESPACE " + tempFileAttr.getTableSpace() + " ADD TEMPFILE '" +
													  tempFileAttr.getNewName() + "' SIZE " + tempFileAttr.getSize() + "K REUSE AUTOEXTEND ON NEXT 640K MAXSIZE UNLIMITED");
		}
	}

	private InitParameterFile getTempInitfile(CompManager mgr)
					throws IOException
	{
		if( mgr.getInitParamAttributes().useSPFile() )
			return null;

		InitParameterFile paramFile = mgr.getInitParamAttributes().getInitParameterFile();
		CommonAttributes comnAtr = mgr.getCommonAttributes();
		// The clone of the pfile is saved as init<SID>Temp.ora in the logging folder, e.g. SID
		// ORCL gives initORCLTemp.ora. It carries the added _no_recovery_through_resetlogs setting
		// used for the mount startup.
		InitParameterFile tempPfile = (InitParameterFile)paramFile.clone();
		tempPfile.setName(mgr.getLoggingFolder() + CommonAttributes.FILE_SEPARATOR + "init" + comnAtr.getSID() + "Temp.ora");
		tempPfile.setParameter("_no_recovery_through_resetlogs","true");
		tempPfile.save();

		return tempPfile;
	}


	/**
	 * Create SPFile from PFile
	*/
	public void createSPFile(StepContext context)throws StepExecutionException, InterruptedException
	{
		CompManager mgr = ((CompManager)context);
		mgr.getCloneAttributes();
		CommonAttributes comnAtr  = mgr.getCommonAttributes();
		InitParamAttributes initAttributes = mgr.getInitParamAttributes();
		InitParameterFile initFile = initAttributes.getInitParameterFile();
		try
		{
			// The spfile path may contain variables, which are resolved through the common
			// attributes before use.
			String spfile = comnAtr.replaceVariables(initAttributes.getSPFile());
			StepSQLInterface engine = mgr.getStepSQLInterface();
			StepErrorHandler errHandler = mgr.getStepErrorHandler();

			engine.setSqlStepLogging(getStepLogFileName());
			errHandler.setErrorListener(this);
			engine.setSQLErrorHandler(errHandler);

			engine.connect(CommonAttributes.SYSDBA_USER_NAME,
							comnAtr.getPassword(CommonAttributes.SYSDBA_USER_NAME),
							"SYSDBA");
			engine.setEchoOn();

			// Creates the spfile from the current pfile, so the pfile must already hold the final
			// parameters.
			engine.executeSql("create spfile='" + spfile + "' FROM pfile='" + initFile.getName() + "'");

			// Now provide admin permissions to the new spfile
			if((OsUtilsBase.isWindows()) && (mgr.getStorageType() == 0))
			{
				// Admin permissions are set only on Windows and only when the storage type is 0.
				OsUtils osUtils = OsUtilsBase.getOsUtils();
				osUtils.setAdminPermissions(spfile);
			}

			File file = new File(initFile.getName());
			if( file.exists() )
			{
				Calendar calndr = Calendar.getInstance();
				OsUtils osUtils = OsUtilsBase.getOsUtils();
				// The old pfile is renamed with a suffix of month (zero-based), day, year, hour,
				// minute and second. The fields are joined without padding or separators, and
				// getUniqueFileName is applied to the result.
				String newName = osUtils.getUniqueFileName(initFile.getName() + "." + 
																									calndr.get(Calendar.MONTH) + calndr.get(Calendar.DAY_OF_MONTH) +
																									calndr.get(Calendar.YEAR)  + calndr.get(Calendar.HOUR_OF_DAY)  +
																									calndr.get(Calendar.MINUTE)+ calndr.get(Calendar.SECOND));
				file.renameTo(new File(newName));
				// initFile then points at the renamed copy, so later use of it does not reach the
				// original path.
				initFile.setName(newName);
			}
		}
		catch (IOException e)
		{
			throw new StepExecutionException(e.getMessage());
		}
		catch (SQLFatalErrorException e)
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

	private void deleteOriginalDatabaseFiles(CompManager mgr, StepSQLInterface engine)
					throws SQLFatalErrorException, InterruptedException
	{
		// Don't delte the original database files if the user choose NOT to do so.
		if(!mgr.getCloneDatabaseAttributes().deleteOriginalCopyAfterRMANCopy())
			return;

		// Deletes the original member names (memberAt, not newMemberAt) through
		// dbms_backup_restore on the open database. Tempfiles follow; datafiles are not handled
		// here.
		CloneRedoLogGr logGrps;
		CloneAttributes cloneAttr = mgr.getCloneAttributes();
		int size = cloneAttr.m_cloneDbFileAttr.m_redoLogGrps.size() ;
		for(int i = 0; i < size; i++)
		{
			logGrps = (CloneRedoLogGr) cloneAttr.m_cloneDbFileAttr.m_redoLogGrps.elementAt(i);
			for(int j = 0; j < logGrps.countMembers(); j++)
			{
				Trace.out("deleting file: " + logGrps.memberAt(j));
				engine.executeSql("execute dbms_backup_restore.deleteFile('" + logGrps.memberAt(j) + "');");
			}
		}

		CloneTempfileAttributes tempfile;
		size = cloneAttr.m_cloneDbFileAttr.m_tempfiles.size();
		for (int i=0; i<size; i++)
		{
			tempfile = (CloneTempfileAttributes) cloneAttr.m_cloneDbFileAttr.m_tempfiles.elementAt(i);
			Trace.out("deleting file: " + tempfile.getName());
			engine.executeSql("execute dbms_backup_restore.deleteFile('" + tempfile.getName() + "');");
		}
	}
}
