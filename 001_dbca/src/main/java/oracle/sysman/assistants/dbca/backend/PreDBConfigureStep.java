package oracle.sysman.assistants.dbca.backend;

import java.io.IOException;

import oracle.cluster.common.SoftwareModuleException;
import oracle.cluster.database.DatabaseException;
import oracle.cluster.database.StopOptions;
import oracle.cluster.util.AlreadyStoppedException;
import oracle.cluster.util.CompositeOperationException;
import oracle.cluster.util.NotExistsException;
import oracle.ops.mgmt.trace.Trace;
import oracle.sysman.assistants.util.NetAPIException;
import oracle.sysman.assistants.util.OsUtils;
import oracle.sysman.assistants.util.OsUtilsBase;
import oracle.sysman.assistants.util.attributes.CommonAttributes;
import oracle.sysman.assistants.util.attributes.DBParameter;
import oracle.sysman.assistants.util.attributes.InitParamAttributes;
import oracle.sysman.assistants.util.attributes.VariableFormatException;
import oracle.sysman.assistants.util.attributes.VariableNotFoundException;
import oracle.sysman.assistants.util.hasi.HADatabaseUtils;
import oracle.sysman.assistants.util.sqlEngine.SQLFatalErrorException;
import oracle.sysman.assistants.util.step.BasicStep;
import oracle.sysman.assistants.util.step.Step;
import oracle.sysman.assistants.util.step.StepContext;
import oracle.sysman.assistants.util.step.StepErrorHandler;
import oracle.sysman.assistants.util.step.StepExecutionException;
import oracle.sysman.assistants.util.step.StepFactory;
import oracle.sysman.assistants.util.step.StepID;
import oracle.sysman.assistants.util.step.StepSQLInterface;

/**
 * Step to do any pre-requisite database configure related tasks
 */
public class PreDBConfigureStep extends Step
{
	// progress related variables
	protected static final int PROGRESS_UNIT = 100;

	private static final String LOG_FILE_NAME = "preDBConfigure.log";

	private static final String UIHOSTCLASS = "oracle.sysman.assistants.dbca.ui.InteractiveHost";

	private boolean m_bDone = false;

    // Constructor
    public PreDBConfigureStep()
    {
        super(DBCAStepID.PRE_DB_CONFIGURE,
			  DBCAStepID.getString("PRE_DB_CONFIGURE_NAME"),
			  PROGRESS_UNIT);
    }


    /**
     * Prepares the database before configuration. It makes sure a listener is registered, applies
     * configure-time parameters, runs directory service steps, changes the audit settings, and
     * bounces the database when required.
     */
    public void executeImpl( StepContext context )
        throws StepExecutionException, InterruptedException
    {
		try
		{
			Host     host   = ( Host )context;

			InitParamAttributes initAtributes = host.getInitParamAttributes();

			CommonAttributes comnAtr = host.getCommonAttributes();

			DBOptionAttributes dbOptionAtr = host.getDBOptionAttributes();

			// Get the SQL interface
			StepSQLInterface engine = host.getStepSQLInterface();

			// Get the error handler...
			StepErrorHandler errHandler = host.getStepErrorHandler();

			// Set this step as the error listener
			errHandler.setErrorListener(this);

			// Set this error handler as the error handler used by the SQL engine
			engine.setSQLErrorHandler(errHandler);

			// connect as SYSDBA...
			engine.connect(CommonAttributes.SYSDBA_USER_NAME, comnAtr.getPassword(CommonAttributes.SYSDBA_USER_NAME),
						   "SYSDBA");

			// Echo is turned on so the SQL run by this step appears in the step log.
			engine.setEchoOn();

			// Listener handling applies only to single-instance databases.
			if(!host.isOPS())
			{
				String[] listeners = host.getListenersToUpdate();
				String registeredListener = null;

				//Check to make sure if db is registered with the already selected listeners
				if(context.isDSRegistrationSelected())
				{
					registeredListener = host.getNetworkUtil().checkListenerStatus(listeners,comnAtr.getDBServiceName());
					// If the database is already registered with one of the chosen listeners, only
					// that listener is updated later.
					if(registeredListener != null)
					{
						Trace.out(
							comnAtr.getDBServiceName()+" is registered with listener "+registeredListener);
						String[] regListeners = new String[1];
						regListeners[0] = registeredListener;
						host.setListenersToUpdate(regListeners);
					}
				}
				//If (directory service registration is selected and the database is not already registered with an existing
				//listener) or (EM configuration is selected for a database without old EM configuration and central mode
				//is not selected and the database is not registered with any of the listeners), find and start the
				//listener matching local_listener
				if(((context.isDSRegistrationSelected() && registeredListener == null))
					|| (!comnAtr.isOldEMConfigured() && comnAtr.isEMConfigSelected() && !comnAtr.isEMCentralMode()) &&
					host.getNetworkUtil().checkListenerStatus(listeners, comnAtr.getDBServiceName()) == null)
				{
					// load current value of local_listener for use by autoregistration
					initAtributes.loadDBParam(engine, "local_listener");

					// Now obtain the value of local_listener to get the appropriate port
					DBParameter param =
							initAtributes.getDBParameter("local_listener");
					// Default port, kept when local_listener is unset, empty or cannot be parsed.
					// Any parse error is only traced.
					String localListenPort = "1521";
					if(param != null && param.isInclude() &&
							!param.getStringValue().equals(""))
					{
						try
						{
							Trace.out("Retrieving port from local_listener :" + param.getStringValue());
							localListenPort = host.getNetworkUtil().getPortFromLocalListenerParam(param.getStringValue());
						}
						catch (Exception e)
						{
							Trace.out("Exception retrieving local_listener port "+e);
						}
					}

					Trace.out("Local Listener Port: " + localListenPort);

					String[] listener = null;

					// Picks the first listener whose configured port equals the local_listener
					// port. If none matches, listener stays null.
					for (int i = 0 ; i < listeners.length ; ++i)
					{
						String[] lsnrToPass = new String[1];
						lsnrToPass[0] = listeners[i];
						String  port = host.getNetworkUtil().getPortNum(lsnrToPass);

						Trace.out("Listener: "+lsnrToPass[0] +" Port: "+port);

						if (localListenPort.equals(port))
						{
							listener = new String[1];
							listener[0] = listeners[i];
							break;
						}
					}

					//Start the listener identified for DB control configuration
					host.getNetworkUtil().startAppropriateListener(listener);

					// Register database with its local listener to auto-discover
					// local services for DB control configuration.
					engine.executeSql("alter system register");
					if(host.getNetworkUtil().checkListenerStatus(listener,comnAtr.getDBServiceName()) == null)
					{
						throw new StepExecutionException(
								"Could not find appropriate listener for this database."
								+" Configuring DB control requires database to be registered"
								+ " with atleast one listener");
					}

					// From here on only the matched listener is updated.
					host.setListenersToUpdate(listener);
				}
			}

			progressByPercentage( 10 );
			// Unconfigure OLS from OID if OLS is registered with OID and the current action
			// is to register database with OID
			BasicStep preStep = null;
				// OLS is unregistered from OID only when the OMS option is configured and the
				// database is both registered and selected for directory service registration.
				if(dbOptionAtr.isCfgOptionSelected(StepID.OMS) &&
							(context.isDSRegistered() && context.isDSRegistrationSelected()))
			{
				Trace.out("Checking if OLS is configured in OID");
				String[] result = engine.executeQuery(
						"select value$ from LBACSYS.lbac$props where name='OID_STATUS_FLAG'");
				// A missing row or a flag of "0" means OLS is not registered in OID, so the OLS
				// step is not called.
				if(result.length > 0 && !result[0].equals("0"))
				{
					Trace.out("Unregistering OLS configuration in OID");
					context.setConfigureOLSOID(true);
					// Instantiate the step and call it
					preStep = StepFactory.getBasicStep( StepID.OLS_OID_CONFIG );
					callStep( preStep, host, 10 );
				}
			}

			Trace.out("Memory Params to be updated : "+
                      initAtributes.getNumOfConfigureDBParams());

			// Copies each configure-time value onto the matching database parameter. Both the
			// ALTER SYSTEM loop and the init files written below read from these parameters.
			for(int i=0;i< initAtributes.getNumOfConfigureDBParams();i++)
			{
				DBParameter dbConfigureParam =
							initAtributes.getConfigureDBParameterAt(i);
				Trace.out("Updating Mem Param "+dbConfigureParam.getName());
                DBParameter dbParam = initAtributes.
                                      getDBParameter(dbConfigureParam.getName());
				dbParam.copyAttributesFrom(dbConfigureParam);
			}

			preStep = StepFactory.getBasicStep( StepID.DIR_SERVICE );

            callStep( preStep, host, 10 );

			//reconnect the connection as we would have bounced the DB
			engine.connect(CommonAttributes.SYSDBA_USER_NAME, comnAtr.getPassword(CommonAttributes.SYSDBA_USER_NAME),
						   "SYSDBA");

			// Without a bounce, parameters are changed live with ALTER SYSTEM. With a bounce they
			// reach the database through the init file or spfile rewritten below.
			if(!host.bounceDatabase())
			{
				DBParameter dbParam = initAtributes.getDBParameter("ldap_directory_access");
				boolean createInitFile = false;
				
				//Add ldap_directory_access param to the database
				if(host.isDSRegistrationSelected() && dbParam.isInclude())
				{
					engine.executeSql("ALTER SYSTEM SET ldap_directory_access='"+
									dbParam.getStringValue()+"'");
					createInitFile = true;
					Trace.out("setting LDAP_DIRECTORY_ACCESS "+" param");
				}

				for(int i=0;i< initAtributes.getNumOfConfigureDBParams();i++)
				{
					DBParameter dbConfigureParam =
							initAtributes.getConfigureDBParameterAt(i);
                    dbParam = initAtributes.
                              getDBParameter(dbConfigureParam.getName());
					// Each value is placed inside single quotes exactly as stored.
					engine.executeSql("ALTER SYSTEM SET "
						+ dbParam.getName() +"='"
						+dbParam.getStringValue()+"'");
				}

				if( !dbOptionAtr.isCfgOptionSelected(StepID.XDB_PROTOCOLS) && dbOptionAtr.isOptionSelected(StepID.XDB_PROTOCOLS) &&
					initAtributes.isMTSForXDBConfigured() )
				{
					dbParam = initAtributes.getDBParameter("dispatchers");
					Trace.out("Altering dispatchers for XDB : "+dbParam.getStringValue());
					engine.executeSql("ALTER SYSTEM SET " + dbParam.getName() +"='"+dbParam.getStringValue()+"'");
				}

				// The pfile is rewritten only when ldap_directory_access was set. With an spfile,
				// ALTER SYSTEM keeps the change persistent.
				if(!initAtributes.useSPFile() && createInitFile)
					initAtributes.createInitFile(comnAtr);
			}

			// Secure settings change audit_trail; for non-interactive runs the
			// database is bounced so the change takes effect.
			if (comnAtr.isSecureSetting() && comnAtr.isSecureSettingSelected())
			{
				// If using spfile, set audit_trail to db...
				if (initAtributes.useSPFile())
				{
					String sql = "Alter System set audit_trail = 'db' scope=spfile";
					engine.executeSql(sql);
					Trace.out(" audit_trail set to db ");
				}
				// if the host is not InteractiveHost set the bounce
				// flag to true. This will take care of shutting the database
				// down and bouncing it back up.
				if(!host.getClass().getName().equals(UIHOSTCLASS))
					host.setBounceDatabase(true);
			}

			if (comnAtr.isSecureModeSet(1))
			{
				// if using spfile, set audit_trail to none...
				if (initAtributes.useSPFile())
				{
					String sql = "Alter System set audit_trail = 'none' scope=spfile";
					engine.executeSql(sql);
					Trace.out(" audit_trail set to none ");
				}
				if(!host.getClass().getName().equals(UIHOSTCLASS))
					host.setBounceDatabase(true);
			}


			// Shutdown, reconnect, rewrite of the parameter file, then startup. This order lets
			// the instance start with the new values.
			if( host.bounceDatabase())
            {
                progressByPercentage( 10 );

				if(!host.isOPS())
					engine.shutdown(0);
				else
				{
					try
					{
						// Shutdown the database using HA Utils
						HADatabaseUtils  haDBUtils = new HADatabaseUtils(comnAtr.getDBUniqueName());

						Trace.out("Shutting down the HA services");

						String[] serviceNames = null;

						// If service names cannot be read, stopService is still called, with null.
						try
						{
							serviceNames = (haDBUtils.getServicesNames());
						}
						catch(DatabaseException ce)
						{
							Trace.out(ce);
							host.getMessageHandler().showMessage(ce.getMessage());
						}
						String message = haDBUtils.stopService(serviceNames);
						if(message != null)
							host.getMessageHandler().showMessage(message);

						Trace.out("Shutting down the database");
						StopOptions[] stopoptions = new StopOptions[1];
						stopoptions[0] = StopOptions.IMMEDIATE;

						boolean status = haDBUtils.stop(stopoptions, false);
						Trace.out("Shutdown database status = " + status);
					}
					catch(SoftwareModuleException ce)
					{
						Trace.out(ce);
						host.getMessageHandler().showMessage(ce.getMessage());
					}
					catch(AlreadyStoppedException ce)
					{
						Trace.out(ce);
					}
					catch(CompositeOperationException ce)
					{
						Trace.out(ce);
						host.getMessageHandler().showMessage(ce.getMessage());
					}
					catch (NotExistsException ce)
					{
						Trace.out(ce);
						host.getMessageHandler().showMessage(ce.getMessage());
					}
				}

				Trace.out("Database shutdown complete");
                progressByPercentage( 10 );

				Trace.out("Recycling Connection");
                // The old session ends with the shutdown. A fresh SYSDBA connection is needed to
                // issue the create-spfile and startup commands.
                engine.done();
                engine.connect(CommonAttributes.SYSDBA_USER_NAME,
                                     comnAtr.getPassword(CommonAttributes.SYSDBA_USER_NAME),
                                                         "SYSDBA"  );

				if(initAtributes.useSPFile())
				{
					OsUtils osUtils = OsUtilsBase.getOsUtils();

					// write a temp init file
					String tempInitFile = host.getLoggingFolder() + CommonAttributes.FILE_SEPARATOR
												  + "initTemp.ora";
					initAtributes.createInitFile(tempInitFile, comnAtr);

					String spfile = comnAtr.replaceVariables(initAtributes.getSPFile());

					/* For a raw or ASM spfile, back it up to a pfile, recreate it
					 from the temp init file and restore the backup if that fails.
					 Otherwise create a temp spfile and move it into place. */
					Trace.out("PreDBConfigureStep: get spfile = " + spfile);
					// Raw devices and ASM paths ("+" prefix) cannot take a file move. The spfile
					// is therefore recreated in place, and the finally block restores it from the
					// pfile backup if that fails.
					if ( host.getClusterUtils().isRaw(spfile) || spfile.startsWith("+") )
					{
						String backupSpFile = osUtils.getUniqueFileName(
								host.getLoggingFolder() + CommonAttributes.FILE_SEPARATOR + "spBackup.ora");
						engine.executeSql("create pfile='"+backupSpFile+"' FROM spfile='"+spfile+"'");

						boolean bCreated = false;
						try
						{
							engine.executeSql("create spfile='"+spfile+"' FROM pfile='"+tempInitFile+"'");
							bCreated = true;
						}
						catch (SQLFatalErrorException e)
						{
							//spfile could not be created from the temp init file
							throw e;
						}
						catch (InterruptedException e)
						{
							//Interrupt received, restore the backup and pass it on
							throw e;
						}
						finally
						{
							//recover backup spfile
							if (!bCreated)
								engine.executeSql("create spfile='"+spfile+"' FROM pfile='"+backupSpFile+"'");
						}
						osUtils.deleteFile(backupSpFile);
					}
					else
					{
						// On a file system the spfile is built under a unique temp name and then
						// moved over the real one. A failed create leaves the existing spfile
						// untouched.
						String tempSpFile = osUtils.getUniqueFileName(
								host.getLoggingFolder() + CommonAttributes.FILE_SEPARATOR + "spTemp.ora");
						engine.executeSql("create spfile='"+tempSpFile+"' FROM pfile='"+tempInitFile+"'");
						Trace.out("Created spfile from pfile");
						osUtils.moveAFile(tempSpFile, comnAtr.replaceVariables(initAtributes.getSPFile()));
					}
					osUtils.deleteFile(tempInitFile);
				}
				else if(initAtributes.getOldMTSStatus() != initAtributes.isMTSConfigured())
				{
					Trace.out("re creating pfile");
					initAtributes.createInitFile(comnAtr);
				}

                progressByPercentage( 40 );
				// Starts from the rewritten spfile path, or, when no spfile is used, passes null.
				host.startupDBWithApprInitFile(
						initAtributes.useSPFile()? comnAtr.replaceVariables(initAtributes.getSPFile()) : null,
										engine);
			}
 		}
		catch (IOException ioe)
		{
			throw new StepExecutionException(ioe.getMessage());
		}
		catch (SQLFatalErrorException e)
		{
			throw new StepExecutionException(e.getMessage());
		}
		catch(NetAPIException nae)
		{
			throw new StepExecutionException(nae.getMessage());
		}
		catch(VariableFormatException vfe)
		{
			throw new StepExecutionException(vfe.getMessage());
		}
		catch(VariableNotFoundException vne)
		{
			throw new StepExecutionException(vne.getMessage());
		}
    }

	// undo method...
	public void undo() throws StepExecutionException
	{}

	// cancel method required by interface...
	public void cancel(StepContext context) throws StepExecutionException
	{}

    // methods required by interface
	public String getStepLogFileName() { return LOG_FILE_NAME; }

}
