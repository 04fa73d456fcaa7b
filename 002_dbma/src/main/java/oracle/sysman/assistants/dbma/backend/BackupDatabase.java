package oracle.sysman.assistants.dbma.backend;

import java.io.File;
import java.io.IOException;
import java.text.MessageFormat;
import java.util.ResourceBundle;
import java.util.StringTokenizer;
import java.util.Vector;

import oracle.cluster.common.SoftwareModuleException;
import oracle.cluster.install.InstallException;
import oracle.cluster.util.NotExistsException;
import oracle.ops.mgmt.asm.ASM;
import oracle.ops.mgmt.cluster.Version;
import oracle.ops.mgmt.database.ConfigurationException;
import oracle.ops.mgmt.database.ServiceException;
import oracle.ops.mgmt.trace.Trace;
import oracle.sysman.assistants.util.ClusterDatabaseUtils;
import oracle.sysman.assistants.util.ClusterUtils;
import oracle.sysman.assistants.util.InstanceEntryManager;
import oracle.sysman.assistants.util.InstanceEntryManagerOPS;
import oracle.sysman.assistants.util.InstanceEntryManipulator;
import oracle.sysman.assistants.util.InstanceEntryManipulatorOPS;
import oracle.sysman.assistants.util.MessageHandler;
import oracle.sysman.assistants.util.OracleHome;
import oracle.sysman.assistants.util.OradimOPS;
import oracle.sysman.assistants.util.Oratab;
import oracle.sysman.assistants.util.OsUtils;
import oracle.sysman.assistants.util.OsUtilsBase;
import oracle.sysman.assistants.util.OsUtilsBaseOPS;
import oracle.sysman.assistants.util.OsUtilsWindows;
import oracle.sysman.assistants.util.OsUtilsWindowsOPS;
import oracle.sysman.assistants.util.RawDeviceException;
import oracle.sysman.assistants.util.WaitDialogAlertHelper;
import oracle.sysman.assistants.util.attributes.CommonAttributes;
import oracle.sysman.assistants.util.attributes.CommonOPSAttributes;
import oracle.sysman.assistants.util.attributes.InitParamAttributes;
import oracle.sysman.assistants.util.em.EMConfiguration;
import oracle.sysman.assistants.util.ha.HAService;
import oracle.sysman.assistants.util.hasi.HADatabaseUtils;
import oracle.sysman.assistants.util.hasi.HAUtils;
import oracle.sysman.assistants.util.sqlEngine.SQLFatalErrorException;
import oracle.sysman.assistants.util.step.Step;
import oracle.sysman.assistants.util.step.StepContext;

/**
**	No implicite checks has been done 
**	whether the sid exists or not 
**	in the inittab or in the ORATAB
*/

public class BackupDatabase
{
   private CompManager 			m_compManager;
   private Step					m_progressor;
   private String				m_location;
   private final String 			fileSeparator = CompManager.FILE_SEPARATOR;
   private String				m_BackupFileName = null;
   private String 				m_oracleHome;
   private String 				m_sidSelected;
   private String 				m_MountPoint = null;
   private long 				m_requiredSpace;
   
   
   /**
    * Without a progressor, the file copies do not report progress.
    */
   public BackupDatabase (StepContext compManager)
   {
     m_compManager = (CompManager) compManager;
     m_progressor =  null;
	
   }


    public BackupDatabase(StepContext compManager,Step progressor)
    {
      m_compManager = (CompManager)compManager;
	  m_progressor = progressor;
 
    }
   
   /** 
   	** PROJECT
   	** Function : takeBackup
   	** 
   	** Purpose:
   	**	creating a shell script / bat file with
   	**	all the commands need to shutdown the 
   	**	database , creating the sid entry
   	**	for the sid selected, copy the bkup
   	**	files to the original path, starting 
   	**	up the database and then deleting 
   	**	the existing sid after upgrade.
   	**
    */
   public boolean takeBackup() 
        throws IOException, ConfigurationException, SQLFatalErrorException, InterruptedException
   {
	// Stays false on every early return and on every swallowed failure. It becomes true only after
	// the restore script has been written.
	boolean backupStatus = false;	

  	OsUtils osUtil = OsUtilsBase.getOsUtils();
  	Database database =  m_compManager.getDatabase();
  	MessageHandler msgHandler = m_compManager.getMessageHandler();
  	ClusterUtils clusterUtil = m_compManager.getClusterUtils();

	InstanceEntryManipulator instanceEntryObj = null;	

	InitParamAttributes initAttr = m_compManager.getInitParamAttributes();

	CommonAttributes comnAtr = m_compManager.getCommonAttributes();
	CommonOPSAttributes opsAtr = comnAtr.getOPSAttributes();
	ClusterDatabaseUtils cdbUtils = null;
	InstanceEntryManipulatorOPS instanceEntryObjOPS = null;

	boolean isTBDB = database.isTBDB();
	HADatabaseUtils hadbUtils = null;
	if(isTBDB)
	{
		hadbUtils = opsAtr.getHAdbUtils();
	}

	// If the Oracle Restart lookup fails, hadbUtils stays null and the upgrade continues. A later
	// use of it then aborts the backup through the generic catch.
	if(database.isSIHADB())
	{
		try{
                        Version version = new Version();
                        HAUtils haUtils = HAUtils.getInstance();
                        version = haUtils.getDatabaseVersion(database.getDBUniqueName());
			Trace.out("after get db version " + version.toString());
			hadbUtils = new HADatabaseUtils(database.getDBUniqueName(), version);
		}catch(SoftwareModuleException e)
                {
                     //Should we abort upgrade here ?
                     Trace.out("cannot get oracle restart db resource");
                     Trace.out(e.getMessage());
                     Trace.out(e);
                }catch (InstallException e)
                {
                     //Should we abort upgrade here ?
                     Trace.out("cannot get oracle restart db resource");
                     Trace.out(e.getMessage());
                     Trace.out(e);
                }catch (NotExistsException e)
                {
                     //Should we abort upgrade here ?
                     Trace.out("cannot get oracle restart db resource");
                     Trace.out(e.getMessage());
                     Trace.out(e);
                }

	}

   	m_location = database.getBackupLocation();
     	m_oracleHome = database.getOldOracleHome();
	String origSid;
	if ( ! database.isOPS() )
          m_sidSelected = database.getSID();
	else
          m_sidSelected = database.getDBUniqueName();

	origSid = m_sidSelected;
	String newSid = m_sidSelected;

	// On rename, the old entries use the source instance name and the new-home commands use the
	// new SID.
	if( (m_compManager.getCloneAttributes()).getRenameDatabase() )
	{
	     origSid = (m_compManager.getCloneDatabaseAttributes()).m_sourceInstanceName;
	     newSid = (m_compManager.getCloneAttributes()).getNewSid();
	}

	String copyExecutable = null;
	String ddCommand = null;
        String blockSize = null;

	if( OsUtilsBase.isWindows() )
	{
	   	copyExecutable = new OracleHome(m_oracleHome).getOCopyCmd();
	}
        else
        {
		// Linux keeps cp and dd under /bin. Other Unix systems are assumed to keep them under
		// /usr/bin.
		String os = System.getProperty("os.name");
		if(os.equals("Linux"))
		{
		  copyExecutable = "/bin/cp";
		  ddCommand = "/bin/dd";		  
		}
		else
		{
			copyExecutable = "/usr/bin/cp";
			ddCommand = "/usr/bin/dd";
		}
		blockSize = "16k";
	}

        Trace.out("copyExecutable = " + copyExecutable);
        ResourceBundle msgBundle = BackendResource.getBackendResource().getMessageResource();

	Vector dataFilesList = database.getDataFileList();
	Vector controlFilesList = database.getControlFileList();
            
	Vector listOfFiles = new Vector();

	Trace.out("Backup Location is: " + m_location);

  	File backupDirectory = new File(m_location);
	boolean dirCreated = false;
	boolean bAborted = false;
 

	try
	{
           //Try creating the backupDirectory if it does not exist
	   //The directory path has to be absolute
	   if ( backupDirectory.isAbsolute() && !backupDirectory.isDirectory() )
	   {
	      if( ! backupDirectory.mkdirs() )
	      {
	        msgHandler.showMessage(msgBundle.getString("BACKUPDIR_NOT_CREATED"));
		return backupStatus;
	      }else
	      {
		//to change the permission of the backup dir to be only be accessible to admin
		if( (OsUtilsBase.isWindows() ) && (! database.isOPS()) )
		{
	   		osUtil.setAdminPermissions(m_location);
		}
		//Directory successfully created!!
		dirCreated = true;
	      }
	   }
	   //check for Space enough for storing the backup files
	   if( !hasSpaceForBackup())
	   {
		insufficientSpaceErrMessage(msgHandler);
		bAborted = true;

		//if directory created by UA then delete it
		if(dirCreated)
		   backupDirectory.delete();
	   	return backupStatus;
	   }

	  /** 
	   ** Performing a shutdown call to the 
	   ** database to copy the files
	   */


	   String nodeNames[] = null;
	   String instNames[] = null;
	   if(database.isOPS())
	   {
		cdbUtils = opsAtr.getClustdbUtils();

		nodeNames = opsAtr.getNodeNames();
		instNames = opsAtr.getInstanceNames();
	   }

	   // The cluster shutdown is retried until it succeeds, the user aborts, or no instance is
	   // still active. If the active instances cannot be read from OCR, the original shutdown
	   // error is rethrown.
	   if (database.isOPS()) {
	   	boolean bLoop = true;
		short nTries = 0;
		while (bLoop) {
           	   try {
		   	database.shutdownOPSDuringMigration();
			bLoop = false;
		   }
		   catch (ConfigurationException ce) {
		   	Trace.out("Shutdown of OPS database has failed");
			String[] activeInsts = null;
			// Get the list of instances from OCR
			try {
     				activeInsts = database.getActiveInstances(m_compManager.getCommonAttributes().getGDBName());
			}
			catch (ConfigurationException cce) {
			     Trace.out("Error accessing OCR");
			     bLoop = false;
			}
			Object[] args = new String[1];
			String msgString = null;
			if (bLoop == false)
			   throw ce;
			// When no instance is active anymore, the shutdown is treated as done and the backup
			// goes ahead.
			if ((activeInsts == null) || (activeInsts.length == 0)) {
				bLoop = false;
				break;
			}

			args[0] = activeInsts[0];
			for (int i=1; i < activeInsts.length; i++) {
				args[0] += ", " + activeInsts[i];
			}
			// The first failure shows the shutdown-failed message, and every later retry shows the
			// instances-still-active message. Both list the active instances separated by commas.
			if (nTries > 0)
	      			msgString = MessageFormat.format(msgBundle.getString("RAC_INSTANCES_ACTIVE"),args);
			else
		      		msgString = MessageFormat.format(msgBundle.getString("RAC_SHUTDOWN_FAILED"),args);

			msgString += "\n" + ce.getMessage();
			WaitDialogAlertHelper waitDlg = new WaitDialogAlertHelper(m_compManager.getMessageHandler(), msgString, 
										 1, 4, 3);
			WaitDialogAlertHelper.displayMessage(waitDlg, 1);
			// user chose to abort
			if (waitDlg.getResultValue() == 3) {
		 		Trace.out("Abortiung upgrade");
				throw ce;
			}
			nTries++;
		   }
		}
	   }
	   else
	   {
		database.databaseShutdown(m_compManager);
	   }


	   /** 
	   	** Populating the vector with the commands 
	   	** of the restore script
	   */
	   
   	   Vector commandSize= new Vector(dataFilesList.size() + controlFilesList.size() + 10);

   	   int index = 0;


	   // The startup script uses the original SID and the shutdown script uses the new SID,
	   // because they differ when the database is renamed during the upgrade.
	   String f_startupSQL = m_location + fileSeparator + "startup_" + origSid + ".sql";
	   String f_shutdownSQL = m_location + fileSeparator + "shutdown_" + newSid + ".sql";


	   //  Restore Script to be generated
	   String f_name     =getRestoreFile();
	   // The restore file name is handed to the database object before any copy starts, even
	   // though the script itself is written only at the end.
	   database.setRestoreFile(f_name);

	   //Append a standard message in the restore script
	   String comment = null;
  	   if ( OsUtilsBase.isUnix())
	     comment = "# ";
  	   else
	     comment = "REM ";
	   Object []msgArg = new String[1];
	   msgArg[0]= origSid;
	   String cmd = comment + MessageFormat.format(msgBundle.getString("RESTORE_REM_MESSG"),msgArg);
	   commandSize.addElement(cmd);


	    // The restore script first undoes the upgrade in the new home: it shuts down the instance,
	    // deals with the Oracle Restart or cluster resource, and removes the new instance entry.
	    // Only then does it copy the files back and restart from the old home.
	    if( ! database.isOPS() ) 
	    { 

		// No Need for delete / creation / backup / rename operations
		// for a new sid
		// file Instance commands have to be added

	  	// get ORACLE_HOME, ORACLE_SID, ORACLE_UNQNAME and shutdown cmds in variables

		String setOracleUnqName = null;
		// setOracleUnqName is required to be set to perform dbshutdown either
		//   i) EM is selected and configured in local mode i.e "Database control"
		//  ii) EM is not selected/configured, but an old DBControl is configured.
		boolean bSetUnqName = false;
	    	// The unique name is exported only when a local EM configuration, new or old, needs it
	    	// for dbconsole and shutdown to work.
	    	if ( (m_compManager.getCommonAttributes().isEMConfigSelected() 
			&& !(m_compManager.getCommonAttributes().isEMCentralMode()) )
	    	  || (m_compManager.getCommonAttributes().isOldEMConfigured())
	   	   )
		{ 	  
			bSetUnqName = true;
	    	}

  		String setOracleHome;
  		String setOracleSid;
	   	if ( OsUtilsBase.isUnix()) {
		  commandSize.addElement("echo "+msgBundle.getString("RESTORE_ECHO_MESSG1"));
	     	  setOracleHome = "ORACLE_HOME="+m_compManager.getNewOracleHome()+
					"; export ORACLE_HOME";
	     	  setOracleSid = "ORACLE_SID="+newSid+"; export ORACLE_SID";
	     	  if (bSetUnqName) {
		      setOracleUnqName = "ORACLE_UNQNAME="+(database.getDBUniqueName())+"; export ORACLE_UNQNAME";
	     	  }
	    	}
	    	else{
		  setOracleHome = "set ORACLE_HOME="+m_compManager.getNewOracleHome();
		  setOracleSid = "set ORACLE_SID="+newSid;
			if (bSetUnqName) {
		     		setOracleUnqName = "set ORACLE_UNQNAME="+(database.getDBUniqueName());
			}
	   	}

	   	String stopDBConsoleCmd = null;
	   	// If DBControl / EMCA configured then
	   	// 1. add a stop dbconsole command to new home in restore script.
	   	if ( (m_compManager.getCommonAttributes().isEMConfigSelected() 
                         && !(m_compManager.getCommonAttributes().isEMCentralMode()) )
                    || (m_compManager.getCommonAttributes().isOldEMConfigured())
                   )
	   	 {
		 	if ( !(OsUtilsBase.isUnix() ) ) {
			   stopDBConsoleCmd = m_compManager.getNewOracleHome() + fileSeparator + "bin" + 
                                                                  fileSeparator + "emctl.bat stop dbconsole";   
			   stopDBConsoleCmd = "call " + stopDBConsoleCmd;
			}
			else {
                           stopDBConsoleCmd = m_compManager.getNewOracleHome() + fileSeparator + "bin" + 
                                                                  fileSeparator + "emctl stop dbconsole";   
			}
		 	Trace.out("Stop dbconsole command:= " + stopDBConsoleCmd);	
		 }

		/** 
			** to link the old home back also create the shutdown / startup
			** utility as normally done
		*/

		String shutdownCmd = m_compManager.getNewOracleHome() + 
					fileSeparator+"bin"+ 
					fileSeparator+"sqlplus "+
					'/' + "nolog @" + f_shutdownSQL; 
	    

		Trace.out("shutdownCmd command:= " + shutdownCmd);	

  		// set ORACLE_HOME, ORACLE_SID, ORACLE_UNQNAME and shutdown cmds in restore script
		commandSize.addElement(setOracleHome);
		commandSize.addElement(setOracleSid);
		if (bSetUnqName) {
		    commandSize.addElement(setOracleUnqName);
		}
		if (stopDBConsoleCmd != null)
		    commandSize.addElement(stopDBConsoleCmd);
	      	commandSize.addElement(shutdownCmd);


		// check if Oracle Restart is being used.  If it is make sure that the instance post
		// upgrade is down grade 
		/*
                 * check oracle restart resource status
                 */
                HAUtils haUtils = HAUtils.getInstance();
		Trace.out("before check is ha/crs installed, configured and running");
		if( m_compManager.isHARegistrationRequired())
		{

			if(database.isSIHADB())
			{
				Version version = new Version();
				// The version is read again here and not taken from hadbUtils, which stays null
				// when the earlier lookup failed.
				version = haUtils.getDatabaseVersion(database.getDBUniqueName());
				Trace.out("enter generating cmd to downgrading ha/crs resource");
				String rscDowngradeCmd = m_compManager.getNewOracleHome() +
                                         fileSeparator+"bin"+
                                         fileSeparator + "srvctl downgrade database -d "+
					 database.getDBUniqueName() + " -t " + version +  " -o " + database.getOldOracleHome();
                 		Trace.out("rscDowngradeCmd " + rscDowngradeCmd);
				if( ! OsUtilsBase.isUnix())
				{
					// The "echo y" pipe answers srvctl's confirmation prompt so the script runs
					// unattended. On Windows, "call" makes the batch file continue once the
					// command returns.
					rscDowngradeCmd = "echo y | " + "call " + rscDowngradeCmd;
				}
				else
					rscDowngradeCmd = "echo y | " + rscDowngradeCmd;

		                 Trace.out("rscDowngradeCmd " + rscDowngradeCmd);
		                 commandSize.addElement("echo "+msgBundle.getString("RESTORE_HA_DWGD_CRS_MSG"));
		                 commandSize.addElement(rscDowngradeCmd);
			}
			else
			{				
				Trace.out("enter generating cmd to removing ha/crs resource");
		         //ocr sync should be done when running config tools so ocr will contain oracle restart resource info
		         String rscStopCmd = m_compManager.getNewOracleHome() +
			             fileSeparator+"bin"+
				     fileSeparator+"srvctl stop database -d " + 
				     		database.getDBUniqueName();
		         Trace.out("rscStopCmd " + rscStopCmd);

		         String rscRemoveCmd = m_compManager.getNewOracleHome() +
                           fileSeparator+"bin"+
                           fileSeparator+"srvctl remove database -d " +
					 		database.getDBUniqueName();
		         Trace.out("rscRemoveCmd " + rscRemoveCmd);
		         
			 if( ! OsUtilsBase.isUnix())
		         {
				rscStopCmd = "echo y | " + "call " + rscStopCmd;
		         	rscRemoveCmd = "echo y | " + "call " + rscRemoveCmd;
		         }
			else
			{
				rscStopCmd = "echo y | " + rscStopCmd;
		         	rscRemoveCmd = "echo y | " + rscRemoveCmd;
			}
	
		         
		         Trace.out("rscStopCmd " + rscStopCmd);
		         Trace.out("rscRemoveCmd " + rscRemoveCmd);
		         commandSize.addElement("echo "+msgBundle.getString("RESTORE_HA_DEL_CRS_MSG"));
			 commandSize.addElement(rscStopCmd);
			 commandSize.addElement(rscRemoveCmd);
			
			}	       
		}

	    }
	    else //case where this is an OPS database
	    {
  		// get ORACLE_HOME and shutdown cmds in variables
                String setOracleHome;
		if ( OsUtilsBase.isUnix()) 
		{
	     	    setOracleHome = "ORACLE_HOME="+m_compManager.getNewOracleHome()+
					"; export ORACLE_HOME";
	    	}
	    	else{
		    setOracleHome = "set ORACLE_HOME="+m_compManager.getNewOracleHome();
	   	}

	//  	Srvctl shutdown           	
	       	String shutdownCmd = m_compManager.getNewOracleHome() + 
                                fileSeparator+"bin"+ 
                                fileSeparator+"srvctl stop database -d "+database.getDBUniqueName();
		if( ! OsUtilsBase.isUnix())
		{
			shutdownCmd = "call " + shutdownCmd;
		}

		Trace.out("shutdownCmd command:= " + shutdownCmd);	

  		// set ORACLE_HOME and shutdown cmds in restore script
		commandSize.addElement("echo "+msgBundle.getString("RESTORE_RAC_SHUTDOWN_DB_MSG"));
		commandSize.addElement(setOracleHome);
		
		if( OsUtilsBase.isWindows() )
                { //change to the new oh bin dir
		        commandSize.addElement("cd %ORACLE_HOME%\\bin");
                }
		commandSize.addElement(shutdownCmd);

		// Downgrade crs resource
		if(isTBDB)
		{
			String rscDowngradeCmd = "";

				rscDowngradeCmd = m_compManager.getNewOracleHome() +
		                         fileSeparator+"bin"+
					 fileSeparator + "srvctl downgrade database -d "+
						database.getDBUniqueName() + " -t " + hadbUtils.getVersion() +  " -o " + database.getOldOracleHome();
			 

	         	
			if( ! OsUtilsBase.isUnix() )
			{
				rscDowngradeCmd = "echo y | " + "call " + rscDowngradeCmd;
			}
			else
				rscDowngradeCmd = "echo y | " + rscDowngradeCmd;

			commandSize.addElement("echo "+msgBundle.getString("RESTORE_RAC_DWGD_CRS_MSG"));
			commandSize.addElement(rscDowngradeCmd);
		}
		else
		{
			String rscRemoveCmd = "";

				rscRemoveCmd = m_compManager.getNewOracleHome() +
					fileSeparator+"bin"+
					fileSeparator+"srvctl remove database -d " +
			    		database.getDBUniqueName();
			

			if( !OsUtilsBase.isUnix())
			{
				rscRemoveCmd = "echo y | " + "call " + rscRemoveCmd;
			}
			else
				rscRemoveCmd = "echo y | " + rscRemoveCmd;


			 commandSize.addElement("echo "+msgBundle.getString("RESTORE_RAC_DEL_CRS_MSG"));
			 commandSize.addElement(rscRemoveCmd);

		}
		
	    }

	    if( ! database.isOPS() )
	    { //get the entry to script from the instance entry manipulator as usual
	    	instanceEntryObj=InstanceEntryManager.getInstanceEntryManipulator(m_compManager.getNewOracleHome());
		String removeCommand = instanceEntryObj.getRemoveEntryToScript(newSid);
    	  	commandSize.addElement(removeCommand);
		Trace.out("Oradim cmd to remove new sid instance: " + removeCommand);
	    }
	    else if ( database.isOPS() )
	    {
		if( OsUtilsBase.isWindows() )
                { //for ops windows case
		    OradimOPS oradimOPS = (OradimOPS) InstanceEntryManagerOPS.getInstanceEntryManipulator(cdbUtils, m_compManager.getNewOracleHome());
		    String removeCmdArr[] = null;
		    String removeCommand = null;
		    // nodeNames and instNames are read by the same index, so both arrays must be the same
		    // length and in the same order.
		    for(int i=0; i<instNames.length; i++)
		    {
		       	/**
		    	  * For ops no need to disable fss
		    	*/
		         removeCmdArr = oradimOPS.getStopServiceCommand(instNames[i], nodeNames[i], false);
                   	 // When the oradim call returns null, the previous command string is reused,
                   	 // or null on the first pass, and it is still added to the script.
                   	 if(removeCmdArr != null)
		         {
		          	removeCommand = "";
	         	  	for(int j=0; j < removeCmdArr.length;j++)
		    	    		removeCommand = removeCommand + " " + removeCmdArr[j];
                	 }
	                 Trace.out("Oradim cmd to delete the new sid instance:= " + removeCommand);	
			 commandSize.addElement(removeCommand);
		   }
		}
		else //other os's for ops case
		{
		    // On non-Windows clusters the oratab entries are not removed by the script. It only
		    // echoes an instruction that names every node. This is skipped when the database has a
		    // CRS resource that is downgraded.
		    if(instNames.length>0)
		    {
			String nodesStr = nodeNames[0];
			for(int i=1; i<nodeNames.length; i++)
			    nodesStr = nodesStr + ", " + nodeNames[i];
			if ( !isTBDB)
			    commandSize.addElement("echo "+ MessageFormat.format(msgBundle.getString("RESTORE_RAC_RM_ORATAB_ENT_MSG"), 
							 (Object [])new String[]{database.getDBUniqueName(), m_compManager.getNewOracleHome(), Oratab.ORATAB_FILE, nodesStr} ));
		    }
		}
	    }

	    /** 
		** Copying / extracting the data based on the 
		** data from the previous data pos
		** Here we are creating the entry for the 
		** restore script having the exact 
		** filename and the corresponding data files
		** path name
	    */


	    commandSize.addElement("echo "+msgBundle.getString("RESTORE_ECHO_MESSG3"));	

	    String fileName = null;

	    // The loop stops at the first failed copy because bAborted ends it. The continue
	    // statements then skip the progress update for that file.
	    for ( int x=0 ;  !bAborted && x < dataFilesList.size() ;  x++ )
	    {
		//there is possibility of getting null / spaces values 
		//present for a data file name

		fileName = (String)dataFilesList.elementAt(x);
		
		Trace.out("Datafilename being backed up:=" + fileName);			

	        if ( fileName != null && !fileName.trim().equals("") )
		{


			File f = new File(fileName);			

      			String name = f.getName();
            		// The backup copy uses only the file's base name. A name clash is resolved
            		// with getUniqueFile, and the restore command is built from that resolved
            		// path, so the two always match.
            		File f2 = new File (m_location + fileSeparator + name);

			// what if a file with the same name exists in this path	

            		if (f2.exists())
              			f2 = osUtil.getUniqueFile(f2);

			/**
			** Populating the vector with the commands required.
			*/


                        /**
                           Restore command: dd from the backup copy onto
                           a raw device, otherwise a plain copy
                        */

               if ( OsUtilsBase.isUnix() && clusterUtil.isRaw(fileName) )
               { //changes for accomodating the case where we have a raw to non-raw copy
		    cmd = ddCommand + " if=" + f2.getPath() + " of=" + fileName + " bs=" + blockSize;
		    commandSize.addElement(cmd);
		}
		else
		{
		    cmd = copyExecutable + " " + f2.getPath() + " " + fileName;
		    commandSize.addElement(cmd);
                }


			//check for the user cancelling the paused process
			m_compManager.checkCurrentThreadStatus();

			//Copy the file to the backup location
			if( OsUtilsBase.isUnix() && clusterUtil.isRaw(fileName) )
			{
				Trace.out("Copying Raw file to a flat file");
				if( ! osUtil.copyARawFile(fileName, f2.getPath() ))
				{
					Trace.out("Error occured while backing up file: " + fileName);
					bAborted = true;
					continue;
					
				}else
				{
					//Update list of files copied
					listOfFiles.addElement(f2.getPath());
				}				
				
			}else if(database.isOPS() && OsUtilsBase.isWindows())
		        {
                    		String args[] = new String[3];
                    		args[0] = copyExecutable;
                    		args[1] = fileName;
		  		args[2] =  f2.getPath();
                            if(!osUtil.execProgNReturnStatus(args,null))
                            {
        	                Trace.out("Error occured while backing up file: " + fileName);
                                bAborted = true;
                                continue;
                            }
                           else
                           {
                                //Update list of files copied
                                listOfFiles.addElement(f2.getPath());
                           }
                      }else{

				if( ! osUtil.copyFile(fileName, f2.getPath(),true) )
				{
					Trace.out("Error occured while backing up file: " + fileName);
					bAborted = true;
					continue;
				}else
				{
					//Update list of files copied
					listOfFiles.addElement(f2.getPath());
				}
                	}
			// Increment the progressBar by 5%
			if(m_progressor != null)
                    	 	m_progressor.progressByPercentage(5);

		}

 	    }


	    for ( int x=0 ; !bAborted && x < controlFilesList.size() ;  x++ )
	    {

		//check for the user cancelling the paused process
		m_compManager.checkCurrentThreadStatus();

		fileName = (String)controlFilesList.elementAt(x);

		Trace.out("Controlfilename being backed up:=" + fileName);			
		
		//there is possibility of getting null / spaces values 
		//present for a data file name
			
	        if ( fileName != null && !fileName.trim().equals("") )
		{

			File f = new File(fileName);

      			String name = f.getName();
            		File f2 = new File (m_location + fileSeparator + name);

			// what if a file with the same name exists in this path	

            		if (f2.exists())
	      			f2 = osUtil.getUniqueFile(f2);


			/**
			** Populating the vector with the commands required.
			*/

               if ( OsUtilsBase.isUnix() && clusterUtil.isRaw(fileName) )
               { //changes for accomodating the case where we have a raw to non-raw copy
		    cmd = ddCommand + " if=" + f2.getPath() + " of=" + fileName + " bs=" + blockSize;
		    commandSize.addElement(cmd);
               }else{
		    cmd = copyExecutable + " " + f2.getPath() + " " + fileName;
		    commandSize.addElement(cmd);
               }


			//Copy the file to the backup location
			if( OsUtilsBase.isUnix() && clusterUtil.isRaw(fileName) )
			{
				Trace.out("Copying Raw file to a flat file");
				if( osUtil.copyARawFile(fileName, f2.getPath() ))
				{					
					//Update list of files copied
					listOfFiles.addElement(f2.getPath());
				}
				else
				{
					// Update the global flag indicating
					// failure.
					//
					bAborted =true;
				}
			}else if (database.isOPS() && OsUtilsBase.isWindows())
		        {
			 String args[] = new String[3];
			 args[0] = copyExecutable;
			 args[1] = fileName;
			 args[2] =  f2.getPath();		
                         if(!osUtil.execProgNReturnStatus(args,null))
                         {
                        	Trace.out("Error occured while backing up file: " + fileName);
				bAborted = true;
			 }
			 else
                         {
				//Update list of files copied
                                listOfFiles.addElement(f2.getPath());
			 }
		}
		else{
			if( osUtil.copyFile(fileName, f2.getPath(), true) )
			{
				//Update list of files copied
				listOfFiles.addElement(f2.getPath());
			}
			else
			{
				//
				// Update the global flag indicating
				// failure.
				//
				bAborted =true;
			}
		}
	    }
	 }

	// The SPFILE is backed up only for cluster databases. Unlike the loops above, its path is
	// recorded in listOfFiles even when the copy fails, so cleanup still tries to delete it.
	if ( database.isOPS() && !bAborted) {
	   if(initAttr.useSPFile()) {
		fileName = initAttr.getSPFile();

		Trace.out("taking backup of SPFILE=" + fileName);
		
		//there is possibility of getting null / spaces values 
		//present for name
			
	        if ( fileName != null && !fileName.trim().equals("") )
		{

			File f = new File(fileName);

      			String name = f.getName();
            		File f2 = new File (m_location + fileSeparator + name);

			// what if a file with the same name exists in this path	

            		if (f2.exists())
	      			f2 = osUtil.getUniqueFile(f2);


			/**
			** Populating the vector with the commands required.
			*/

               if ( OsUtilsBase.isUnix() && clusterUtil.isRaw(fileName) )
               { //changes for accomodating the case where we have a raw to non-raw copy
		    cmd = ddCommand + " if=" + f2.getPath() + " of=" + fileName + " bs=" + blockSize;
		    commandSize.addElement(cmd);
               }else{
		    cmd = copyExecutable + " " + f2.getPath() + " " + fileName;
		    commandSize.addElement(cmd);
               }


			//Copy the file to the backup location
			if( OsUtilsBase.isUnix() && clusterUtil.isRaw(fileName) )
			{
				Trace.out("Copying Raw file to a flat file");
				if( ! osUtil.copyARawFile(fileName, f2.getPath() ))
				{
					bAborted = true;
				}
				//Update list of files copied
				listOfFiles.addElement(f2.getPath());
			}else if( database.isOPS() && OsUtilsBase.isWindows())
		        {
				String args[] = new String[3];
		                args[0] = copyExecutable;
                      		args[1] = fileName;
			        args[2] =  f2.getPath();
                	        if(!osUtil.execProgNReturnStatus(args,null))
                                {
                          		Trace.out("Error occured while backing up file: " + fileName);
					bAborted = true;
                                }

                            	//Update list of files copied
                            	listOfFiles.addElement(f2.getPath());

		 }else
		  {
			if( ! osUtil.copyFile(fileName, f2.getPath(),true) )
			{
				bAborted = true;
			}				

			//Update list of files copied
			listOfFiles.addElement(f2.getPath());

	      	  }
		
		}
	   }
	}

	if(bAborted != true )
	{
	   if ( !database.isOPS() ) {
	   try{

	   String oracleHome = database.getOldOracleHome();

	   /*
	   ** now we can add in the old entries from the inittab / oratab 
	   ** in the script file 
	   */
		
	   instanceEntryObj=InstanceEntryManager.getInstanceEntryManipulator(oracleHome);


	   // The old entry is recreated with the pre-10g form and without an SPFILE, whatever the old
	   // database used.
	   boolean useSPFile = false;
	   boolean before10g = true;
	   
	   String addCommand =instanceEntryObj.getEntryToScript(origSid, useSPFile, before10g); 
	   Trace.out("Oradim cmd to add back the old sid instance:= " + addCommand);	


		/**
			*	Setting the oracle_home 
			*	and oracle_sid in the file 
			*	to be copied since someone 
			*	can run this utility later in a 
			*	different environment.
			*/


  		String setLibPath = null;
  		String unsetLIBPATH = null;
  		String setOracleHome;
	  	String setOracleSid;
	   	if ( OsUtilsBase.isUnix()) 
		{
	   	   commandSize.addElement("echo " + msgBundle.getString("RESTORE_ECHO_MESSG2"));	
	     	   setOracleHome = "ORACLE_HOME="+oracleHome+"; export ORACLE_HOME";
	     	   setOracleSid = "ORACLE_SID="+origSid+"; export ORACLE_SID";
	     	   if( OsUtilsBase.isAIX())
		   {
		   	unsetLIBPATH = "unset LIBPATH";
		   }
	    	}
	    	else{
		   setOracleHome = "set ORACLE_HOME="+oracleHome;
		   setOracleSid = "set ORACLE_SID="+origSid;
		}


		if ( OsUtilsBase.isUnix()) 
		{
		   // For a 10g database the library path variables are cleared. Otherwise LD_LIBRARY_PATH
		   // points at the old home's lib.
		   if ( database.isDBon10g() ) {
              	   setLibPath = "unset LD_LIBRARY_PATH; " 
              	   +"unset LD_LIBRARY_PATH_64; "
              	   +"unset SHLIB_PATH; "
              	   +"unset LIB_PATH";
		   }
		   else {
              	   setLibPath = "LD_LIBRARY_PATH="+oracleHome+"/lib;" + " export LD_LIBRARY_PATH";
		   }

    		}
	    	else if( OsUtilsBase.isWindows()) 
		{
            	   // On Windows, PATH is cleared in the restore script before the old instance is
            	   // added.
            	   setLibPath = "set PATH=";
    	    	}



	   commandSize.addElement(setOracleHome);
   	   commandSize.addElement(setOracleSid);

	   if ( OsUtilsBase.isAIX()) 
	   {
	   	commandSize.addElement(unsetLIBPATH);
	   }

	   commandSize.addElement(setLibPath);


	   commandSize.addElement(addCommand);

        
  	   String cdToOracleHome = "cd " + oracleHome;


	   String startupCmd = "";

	   if ( database.isSIHADB() )
	   {
	       String oldSpfile = null;
	       try {
		   oldSpfile = hadbUtils.getSPFileName();
	       }catch (NotExistsException e)
                {
                     Trace.out("spfile is not registered in HA resource");
		     oldSpfile = null;
                }
		
		// An empty or unregistered SPFILE is written as a quoted blank, so that -p still gets an
		// argument.
		if ( oldSpfile == null || "".equals(oldSpfile.trim()) )
		   oldSpfile = "\" \"";


		 String rscChgSPCmd = database.getOldOracleHome() +
                           fileSeparator+"bin"+
                           fileSeparator+"srvctl modify database -d " +
                                                database.getDBUniqueName() + " -p " + oldSpfile;
                Trace.out("rscChgSPCmd " + rscChgSPCmd);

               if( ! OsUtilsBase.isUnix())
               {
              	 rscChgSPCmd = "echo y | " + "call " + rscChgSPCmd;
               }
                else
                   rscChgSPCmd = "echo y | " + rscChgSPCmd;

                Trace.out("rscChgSPCmd " + rscChgSPCmd);
                commandSize.addElement(rscChgSPCmd);

		startupCmd = oracleHome + 
              	             	fileSeparator+"bin"+ 
                             	fileSeparator+"srvctl start database -d " + database.getDBUniqueName() ;

        	Trace.out("startupCmd command:= " + startupCmd);	
		commandSize.addElement(cdToOracleHome);	
		commandSize.addElement(startupCmd);	

	   }
	   else {
		/** 
		** now create the startup of the database 
		** for the old sid 
		*/

           startupCmd = oracleHome + 
              	             	fileSeparator+"bin"+ 
                             	fileSeparator+"sqlplus "+
                             	'/' + "nolog @" + f_startupSQL; 
       	   Trace.out("startupCmd command:= " + startupCmd);	
	   commandSize.addElement(cdToOracleHome);	
	   commandSize.addElement(startupCmd);	
	   }
          }catch(Exception e)
	  {
	     e.printStackTrace();		
	  }

	  } //end of !ops
	  else if ( database.isOPS() )
	  {
	     String oracleHome = database.getOldOracleHome();

	  // For windows ops we need to again add old service
          if( OsUtilsBase.isWindows() )
             {  //added for the ops windows case
                boolean useSPFile = initAttr.useSPFile();
                boolean bShared = opsAtr.isSharedOracleHome();
                String oracleHomeKey = null;
                if( bShared )
                {
                   oracleHomeKey = ((OsUtilsWindows)OsUtilsBase.getOsUtils()).getOracleHomeKey(oracleHome);
			Trace.out("Oracle home key = " + oracleHomeKey);
                }

               	OradimOPS oradimOPS = (OradimOPS) InstanceEntryManagerOPS.getInstanceEntryManipulator(cdbUtils,oracleHome);
		oradimOPS.setOradimHome(m_compManager.getNewOracleHome());

		String addCmdArr[] = null;
		String editCmdArr[] = null;
		String addCommand = null;
		String editCommand = null;
		String startCmdAttr[] = null;
		String startCommand = null; 

                     // On Windows clusters, each instance is renamed back and edited through
                     // oradim using the new home's binary. The service is started only when the
                     // old database is not 10g.
                     for(int i=0; i<instNames.length; i++)
                     {
			// With a home that is not shared, the home key is looked up separately for each node.
			if( ! bShared )
			{
                   	 oracleHomeKey = ((OsUtilsWindowsOPS)OsUtilsBaseOPS.getOsUtilsOPS()).getOracleHomeKey(nodeNames[i],oracleHome);
			}
			cmd = "rem add ORACLE_SID="+ instNames[i] + " value in key=" +oracleHomeKey;
			commandSize.addElement(cmd);

                        addCmdArr = oradimOPS.getRenameEntryCommand(instNames[i], instNames[i], nodeNames[i], useSPFile, null, null, false);
                        if(addCmdArr != null)
                        {
                                addCommand = "";
                                for(int j=0; j < addCmdArr.length;j++)
                                        addCommand = addCommand + " " + addCmdArr[j];
                        }
                        Trace.out("Oradim cmd to rename the new sid instance:= " + addCommand);
                        commandSize.addElement(addCommand);

			editCmdArr = oradimOPS.getEditEntryCommand(instNames[i], nodeNames[i]); 
			if(editCmdArr != null)
			{
				editCommand = "";
		    		for(int j=0; j < editCmdArr.length;j++)
		    			editCommand = editCommand + " " + editCmdArr[j];
                	}
		    	Trace.out("Oradim cmd to edit the new sid instance:= " + editCommand);
                        commandSize.addElement(editCommand);

		    	if( ! database.isDBon10g() )
		    	{
                        	startCmdAttr = oradimOPS.getStartServiceCommand(instNames[i], nodeNames[i], false, oracleHome);
                	 
				 if(startCmdAttr != null)
                        	{
                             		startCommand = "";
                             		for(int j=0; j < startCmdAttr.length;j++)
                                 	startCommand = startCommand + " " + startCmdAttr[j]; 
	                        	Trace.out("Oradim cmd to start the sid service:= " + startCommand);
                        		commandSize.addElement(startCommand);
                        	} 
		 	}

                     }		
	       }else  if( instNames.length>0 )
               {
		   String nodesStr = nodeNames[0];
	           for(int i=1; i<nodeNames.length; i++)
		   nodesStr = nodesStr + ", " + nodeNames[i];
		   if ( !isTBDB )
	           commandSize.addElement("echo "+ MessageFormat.format(msgBundle.getString("RESTORE_RAC_ADD_ORATAB_ENT_MSG"), 
				(Object [])new String[]{database.getDBUniqueName(), oracleHome, Oratab.ORATAB_FILE, nodesStr} ));
	       }
	

		//set oh
		String setOracleHome = null;
		if ( OsUtilsBase.isUnix()) 
		{
	   	   setOracleHome = "ORACLE_HOME="+oracleHome+"; export ORACLE_HOME";
	    	}
	    	else{
		   setOracleHome = "set ORACLE_HOME="+oracleHome;
		}
		commandSize.addElement(setOracleHome);
		
		if ( OsUtilsBase.isWindows() )
                   //change to the oh bin dir
		   commandSize.addElement("cd %ORACLE_HOME%\\bin");

		// register database to crs or downgrade back to using ocr
		if ( isTBDB ) 
		{
			// has tbdb so downgrade
			String oldSpfile = hadbUtils.getSPFileName();
			if ( oldSpfile == null || "".equals(oldSpfile.trim()))
			oldSpfile = "\" \"";


			 String rscChgSPCmd = database.getOldOracleHome() +
                              	           fileSeparator+"bin"+
                              	           fileSeparator+"srvctl modify database -d " +
                                                database.getDBUniqueName() + " -p " + oldSpfile;
                	 Trace.out("rscChgSPCmd " + rscChgSPCmd);

                 	if( ! OsUtilsBase.isUnix())
                 	{
                       	   rscChgSPCmd = "echo y | " + "call " + rscChgSPCmd;
                 	}
                	else
                   	   rscChgSPCmd = "echo y | " + rscChgSPCmd;

                	Trace.out("rscChgSPCmd " + rscChgSPCmd);
                	commandSize.addElement(rscChgSPCmd);
		}
		else {
			// doesn't have HADB so add in crs resource
	                String rscAddCmd = oracleHome +
                	 	         fileSeparator+"bin"+
                        		 fileSeparator+"srvctl add database -d " + database.getDBUniqueName()
					+ " -o " + oracleHome;

				String domain = null;
			    try {
		   	        domain = cdbUtils.getDatabaseDomain();
		   	    }  catch (ConfigurationException e)
		   	    {      
			        Trace.out("Failed to getDatabaseDomain");
				Trace.out(e);
		   	    }
	
			// The domain is added with -m only when it could be read and is not empty.
			if ( domain != null && !domain.equals(""))
			{
               	 	   rscAddCmd += " -m " + domain;
			}

			if( ! OsUtilsBase.isUnix() )
                	{
                        	rscAddCmd = "call " + rscAddCmd;
                	}

			if ( ! m_compManager.getDatabase().isDBon10g() )
                	  commandSize.addElement("echo "+msgBundle.getString("RESTORE_RAC_ADD_OCR_MSG"));	
			else
                	  commandSize.addElement("echo "+msgBundle.getString("RESTORE_RAC_ADD_CRS_MSG"));

			commandSize.addElement(rscAddCmd);	

			for(int i=0; i<instNames.length; i++)
                	{
                        	rscAddCmd = oracleHome +
                                fileSeparator+"bin"+
                                fileSeparator+"srvctl add instance -d " + 
						database.getDBUniqueName() + " -i " + instNames[i] +
                                                " -n "+ nodeNames[i];

	         		if( ! OsUtilsBase.isUnix() )
                		{
                		  rscAddCmd = "call " + rscAddCmd;
                		}
                        	commandSize.addElement(rscAddCmd);	 
 	        	}

			try
			{
				HAService[] haServices = cdbUtils.getHAServices();
				if(haServices != null && haServices.length>0)
				{
					String svcCmdPrefix = oracleHome + fileSeparator+"bin" + fileSeparator 
			              + "srvctl add service -d " + database.getDBUniqueName() + " ";
					for(int i=0; i<haServices.length; i++)
					{
						String svcCmd = svcCmdPrefix + getAddServiceSrvctlCmdArgs(haServices[i]);
						if( ! OsUtilsBase.isUnix() )
                				{
                		  			svcCmd = "call " + svcCmd;
                				}
                        			commandSize.addElement(svcCmd);	 

					}
				}
			}catch(ServiceException e)
			{
				// go on without any service created
				Trace.out("Failed to get HAServices");
                        	Trace.out(e);
				
			}

			
			// storage type 1: ASM
			if(m_compManager.getStorageType() == 1)
			{
				String depCmdPrefix = oracleHome + fileSeparator+"bin" + fileSeparator 
			        + "srvctl modify instance -d " + database.getDBUniqueName() + " -i ";
				for(int i=0; i<instNames.length; i++)
				{
					String asmInst = getASMInstanceOnNode(nodeNames[i]);
					if(asmInst != null)
					{
				                Trace.out("ASM instance " + asmInst + " is found on node " + nodeNames[i]
				                                    + ". Create dependence to it for " + instNames[i]);
				      		String depCmd = depCmdPrefix + instNames[i] + " -s " + asmInst;
                                                if( ! OsUtilsBase.isUnix() )
                                                {
                                                  depCmd = "call " + depCmd;
                                                }
                                        	commandSize.addElement(depCmd);
					} else
					{
						Trace.out("No ASM instance found on node " + nodeNames[i]);
					}
                        	}				
			}
		}

		// srvctl start database -d dbName
		String startCmd = oracleHome + fileSeparator+"bin" + fileSeparator 
			              + "srvctl start database -d " + database.getDBUniqueName() ;

		if( ! OsUtilsBase.isUnix() )
                {
                        startCmd = "call " + startCmd;
                }

		commandSize.addElement("echo "+msgBundle.getString("RESTORE_RAC_START_DB_MSG"));	
		 commandSize.addElement(startCmd);	
	
	  }

		if( m_compManager.getCommonAttributes().isEMConfigSelected() 
	     	|| m_compManager.getCommonAttributes().isOldEMConfigured()
		  )
		{
                   /*
		    * temporarily change the context operation to restore (3)
		    * while emca is configured, then set it back
		    */
		   int curr_operation = (m_compManager.getContextOperation());
		   // The context operation is switched to 3 while EM builds its restore command, and set
		   // back afterwards. If run() throws, it is not set back.
		   m_compManager.setContextOperation(3);

		   String emcaCmd = null;

		   EMConfiguration emConfig = new EMConfiguration(m_compManager);
		   if( emConfig != null )
                   {
                	emConfig.run();

			emcaCmd = emConfig.getEMConfigScript(); 
			if( emConfig.getEMConfigError() != null )
                	{
		   		Trace.out("Failed to get the restore command for emca, Run emca manually");
		   		Trace.out(emConfig.getEMConfigError());
                    	}

		   }
		   m_compManager.setContextOperation(curr_operation);

		   //for windows prefix the emca command with call
		   if( OsUtilsBase.isWindows() )
  		   {
                        //added for the ops windows case
        	        if( database.isOPS() )
                        {
			   // set the ORACLE_HOME if ops case for windows
			   // as need to set cd %ORACLE_HOME% in Restore.bat file
			   commandSize.addElement("set ORACLE_HOME="+m_compManager.getNewOracleHome());
			   //change to the new oh bin dir
			   commandSize.addElement("cd %ORACLE_HOME%\\bin");
                   	}

                	if ( emcaCmd != null )
                	{
			    emcaCmd = "call " + emcaCmd;
                	}
		 }
		 Trace.out("emca command:= " + emcaCmd);
             	 if(emcaCmd != null)
                    commandSize.addElement(emcaCmd);

		 if(OsUtilsBase.isWindows() )
                	commandSize.addElement("@echo on");
	   	 else
                	commandSize.addElement("#Performed EM Restore Config Changes.");
		}

	    Trace.out("Write all the data into the filename obtained");
	    try
	    {
                //Copy the commandSize vector to commands array
        	String[] data = new String[commandSize.size()];
        	commandSize.copyInto(data);

       	    	osUtil.writeCommandIntoFile(f_name, data);
        	Trace.out("Script Name is: " + f_name);


            // The SQL helper scripts are written only for a single-instance database. They use the
            // same array, so the startup script differs from the shutdown script only in its
            // second line.
            if ( ! database.isOPS() ) {
              data = new String[3];
              data[0] = "connect / as sysdba";
              data[1] = "shutdown abort;";
              data[2] = "exit;";
	      osUtil.writeCommandIntoFile(f_shutdownSQL, data);

              data[1] = "startup;";
	      osUtil.writeCommandIntoFile(f_startupSQL, data);
           }
	   backupStatus = true;
	    }catch(IOException e)
	    {
		bAborted = true;

		// A write failure marks the backup aborted, so the finally block deletes the copied files
		// before the exception reaches the caller.
		throw e;
	    }
	}


	}catch(InterruptedException e)
	{
   	   bAborted = true;
	   // A new InterruptedException is thrown, so the original message and stack trace are lost.
	   throw new InterruptedException();
 	}catch (Exception e)
  	{
    	    //take corrective action.
    	    bAborted = true;
  	}finally{
		Trace.out("in finally block");
   	    	if (bAborted) 
			onCancel(listOfFiles, dirCreated, backupDirectory);
	}

  Trace.out("** Backup Status is **" + backupStatus);
  return backupStatus;
  }

   /** 
   ** PROJECT
   ** Method: onCancel
   **
   **  Purpose:
   **	Deletes the files copied so far and the backup
   **	directory if it was created here.
   ** 
   ** @return: void
   */  
   public void onCancel(Vector listOfFiles, boolean dirCreated, File backupDirectory )
   {
	//delete the datafiles copied by dbua
	Trace.out("delete the datafiles copied by dbua");
        // File deletion results are ignored, so a file that cannot be removed is left behind
        // without notice.
        for(int i=0;i<listOfFiles.size();i++)
		(new File((String)listOfFiles.elementAt(i))).delete();



	//if directory created also delete it
	if(dirCreated)
	{
		Trace.out("delete the bkup dir created by dbua");
		// File.delete() removes only an empty directory. If any copied file survived the loop
		// above, the backup directory stays in place.
		if(backupDirectory.delete())
		   Trace.out("backup dir succ. deleted");
	}
   }	
   
   /** 
   ** PROJECT
   ** Method: hasSpaceForBackup
   **
   **  Purpose:
   **	This checks whether there is space available for backup
   **	at the mount point of the backup location.
   **            
   ** @return: boolean
   */  
   public boolean hasSpaceForBackup()	
   { 	
     ResourceBundle msgBundle = BackendResource.getBackendResource().getMessageResource();

     OsUtils    osUtil   = OsUtilsBase.getOsUtils();
     Database database =  m_compManager.getDatabase();

     String sBackUpDir = database.getBackupLocation();
     // A null backup location skips the check and always passes, and no required space is recorded
     // in that case.
     if( sBackUpDir == null)
     {
           return true;
     }

     String sMountPt = null;
     try
     {
       	sMountPt = osUtil.getMountPoint(sBackUpDir);
     }
     catch (java.io.IOException e)
     {
       	// If the mount point cannot be found, it stays null, and queryDiskSpace then reports 0
       	// free bytes, which fails the check.
       	e.getMessage();
     }

     // The required space and the mount point are stored in fields before the comparison, because
     // insufficientSpaceErrMessage reads both to build its message.
     m_requiredSpace = getSpaceForBackup();
     m_MountPoint = sMountPt;

     //Compute the Free DiskSpace in the mount point of the backup location
     long freeSpace = queryDiskSpace(sMountPt);
     Trace.out("diskSpace Available in KB:= " + freeSpace);


     // Register the space required for the backup.
     m_compManager.updateRequiredSpace(sBackUpDir, m_requiredSpace / 1024 / 1024, (short)4, msgBundle.getString("SPACE_BACKUP_REASON"));

     if ( (freeSpace < m_requiredSpace) )
     {
	Trace.out("You do not have enough Free Space!!");

	return false;
     }
     else
     {
        database.setFreeSpaceAvailable(freeSpace);
        database.setBackupSpaceNeeded(m_requiredSpace);
	return true;
     }
  }

   /** 
   ** PROJECT
   ** Method: insufficientSpaceErrMessage
   **
   **  Purpose:
   **	This function incorporates the information collection based
   **	on the current parameter and displays an error message in 
   **	case there is not enough backup space available to carry out
   **	the FILE backup operation
   **            
   ** @return: void
   */  
   public void insufficientSpaceErrMessage (MessageHandler msgHandler)
   {
	
	   ResourceBundle msgBundle = BackendResource.getBackendResource().getMessageResource();
	   Object [] msgs = new String [2];
	   // The requirement is shown in kilobytes, so 3145728 bytes appears as 3072.
	   msgs[0] = new Long(m_requiredSpace/1024).toString();
	   msgs[1] = m_MountPoint; 
	   msgHandler.showMessage(MessageFormat.format(msgBundle.getString("INSUFFICIENT_BACKUP_SPACE"), msgs));


   }

   


   /** 
   ** PROJECT
   ** Method: getSpaceForBackup
   **
   **  Purpose:
   **	Computes the space in bytes needed to back up the
   **	data files and control files.
   ** 
   ** @return: long
   */  
   public long getSpaceForBackup()
   {
	Database database =  m_compManager.getDatabase();
	Vector dataFiles = database.getDataFileList();
	Vector controlFiles = database.getControlFileList();

	long requiredSpace = 0;

	File fileObj = null;
	ClusterUtils clusterUtil = m_compManager.getClusterUtils();
	OsUtils osUtils = OsUtilsBase.getOsUtils();
	OracleHome newOHObject = new OracleHome(m_compManager.getNewOracleHome());
	String fileName = null;

	for(int x = 0;x<dataFiles.size() ;x++)
	{
		fileName = (String)dataFiles.elementAt(x);

		if(fileName != null && !fileName.trim().equals(""))
		{
		   if( clusterUtil.isRaw(fileName))
		   {
		     try{
		       // The size of a raw device comes from the raw utility of the new home. When that
		       // lookup fails, the file adds nothing to the total, so the estimate can come out
		       // lower than the real backup.
		       requiredSpace +=osUtils.getRawDeviceSize(newOHObject.getRawUtlCmd(), fileName);
		     }catch(RawDeviceException re)
	  	     {
               		Trace.out(re);
			//skip, don't touch the require space
             	     }
		   }
		   else{
		      fileObj = new File(fileName);

		      // For a regular file, File.length() returns 0 when the file is missing, so a missing
		      // file is counted as empty.
		      requiredSpace += fileObj.length();
		   }
		}
	}
	for(int x = 0;x<controlFiles.size() ;x++)
	{
		fileName = (String)controlFiles.elementAt(x);

		if(fileName != null && !fileName.trim().equals(""))
		{
		   if( clusterUtil.isRaw(fileName))
		   {
		     try
			{
				requiredSpace +=osUtils.getRawDeviceSize(newOHObject.getRawUtlCmd(), fileName);
			}catch(RawDeviceException re)
			{
				Trace.out(re);	
			}
		   }
		   else{
		      fileObj = new File(fileName);

		      requiredSpace += fileObj.length();
		    }
		 }
	}
		// Adds a fixed 256 bytes per file plus three more, whether or not the file was measured.
		// With 4 data files and 2 control files this is (2 + 4 + 3) * 256 = 2304 bytes. The cast
		// keeps the product in long arithmetic.
		requiredSpace += (controlFiles.size() + dataFiles.size() + 3) * (long)256;

		Trace.out("Space needed for backup in KB:="+ requiredSpace/1024);
		return requiredSpace;
  }	

  /**
   * Returns free bytes at path, or 0 when path is null, blank or does not exist. A 0 result makes
   * hasSpaceForBackup fail for any backup that needs space, since the required total is never
   * below the fixed overhead.
   */
  public long queryDiskSpace (String path)
  {
	Trace.out("Querying diskSpace on: " + path);	
	long diskSpace = 0;
    	
	if(path == null || path.trim().equals(""))
    	{
		Trace.out("Backup Disk Space (queryDiskSpace) = " + diskSpace);
		return diskSpace;
  	}

   	File filePath = new File(path);
	if (filePath.exists())
	{
	    //use common code to get freespace
	    diskSpace = getFreeDiskSpace(path);

	    //diskSpace is returned in KB, convert it in bytes, So	
	    //if need to multiplied with one more KB
	    // otherwise for TB the disk space may be '0' in case of 
	    //backup directory resides on a local directory rather than
	    // a network dir (UNC)

	    if (diskSpace > 9007199254740991L) 
	    {
	    Trace.out("Backup Disk Space (queryDiskSpace) = " + Long.MAX_VALUE);
	    return Long.MAX_VALUE;
	    }
	    else 
	    {
	    Trace.out("Backup Disk Space (queryDiskSpace) = " + diskSpace*1024);
	    return (diskSpace * 1024);
	    }
	}
  	else
	{
	Trace.out("Backup Disk Space (queryDiskSpace) = " + diskSpace);

    	return diskSpace;

	}	

   }


   /** 
   ** PROJECT
   ** Method: getFreeDiskSpace
   **
   **  Purpose:
   **	Returns the free disk space at the given path.
   ** 
   ** @return: long
   */  
   public  long getFreeDiskSpace(String path)
   {
	OsUtils   osUtil = OsUtilsBase.getOsUtils();
	return osUtil.getFreeDiskSpace(path);
   }






   
	/** 
    ** PROJECT: Upgrade Assistant
    ** Method: getRestoreFile.
    **
    ** Retrieve the name of the restore script
    ** for the selected instance.
    **
    ** @return: String the name of the script.
    */
    public String getRestoreFile ()
    {
	// The name is built once and cached, so later calls return the same path even if the location
	// or the selected SID changes afterwards.
	if(m_BackupFileName == null)
       	{
            	// Example: a location of /bk and a SID of orcl give /bk/orcl_restore.sh on Unix.
            	String backupFileName = m_location + fileSeparator +
                                              m_sidSelected +
                                        "_restore.";
            	// Only Windows and Unix get a suffix. On any other platform the field stays null
            	// and this method returns null.
            	if( OsUtilsBase.isWindows() )
                	m_BackupFileName = backupFileName + "bat";
            	if ( OsUtilsBase.isUnix() )
                	m_BackupFileName = backupFileName + "sh";
      	}
    	return m_BackupFileName;
     
   }



  /**
   * Builds the srvctl add service arguments as "-s name [-r preferred] [-a available] -P taf".
   * Instances whose status is neither 1 nor 2 are left out. Returns null when the service reports
   * no instances.
   */
  public static String getAddServiceSrvctlCmdArgs(HAService svc)
  {
        String[] instances = svc.getDBInstances();
        String cmd = null;
        if(instances != null)
        {
                Vector pref = new Vector(instances.length);
                Vector avail = new Vector(instances.length);
                for(int i=0; i<instances.length; i++)
                {
                        // 1: preferred, 2: available
                        int status = svc.getInstanceStatus(instances[i]);
                        if(status == 1)
                                pref.addElement(instances[i]);
                        else if(status == 2)
                                avail.addElement(instances[i]);
                }

                cmd = "-s " + svc.getName();
                String insts = getInstStr(pref);
                if(insts != null)
                        cmd += " -r " + insts;
                insts = getInstStr(avail);
                if(insts != null)
                        cmd += " -a " + insts;
                cmd += " -P " + svc.getTAFString();
        }
        return cmd;
  }

  /**
   * Joins the elements with commas, for example a, b and c become "a,b,c". Returns null for a null
   * or empty vector, so the caller drops the option entirely.
   */
  private static String getInstStr(Vector v)
  {
        String str = null;
        if(v != null && v.size()>0)
        {
                str = (String)v.elementAt(0);
                for(int i=1; i<v.size(); i++)
                {
                        str += "," + (String)v.elementAt(i);
                }
        }
        return str;
  }



  /**
   * Returns the first ASM instance found on the node, or null on any failure. Failures are only
   * traced, so a missing instance means no dependency command is written for that node.
   */
  public static String getASMInstanceOnNode(String node)
  {
        String rst = null;
        try
        {
                Version version = new Version();
                String[] asmInsts = ASM.getInstances(node, version);
                if(asmInsts != null && asmInsts.length > 0)
                        rst = asmInsts[0];
        }catch(Exception e)
        {
                Trace.out(e);
        }
        return rst;
  }

	/**
	 * A manual test driver. It sets up a silent context with sample paths but never calls
	 * takeBackup, so it always reports a failed backup.
	 */
	public static void main (String[] args)
	{
		String username = System.getProperty("user.name");
		System.out.println("username "+username);

		String userhome = System.getProperty("user.home");
                System.out.println("userhome" + userhome);

		String userdir = System.getProperty("user.dir");
                System.out.println("userdir" + userdir);

		String javaclasspath = System.getProperty("java.class.path");
                System.out.println("javaclasspath" + javaclasspath);

		String javahome = System.getProperty("java.home");
                System.out.println("javahome" + javahome);

	String line = "DBUA_TIMESTAMP RDBMS      VALID       2003-07-24 16:29:16";
	StringTokenizer strTok = new StringTokenizer(line);
	System.out.println(strTok.nextElement());
	String component = strTok.nextToken();
	String status = strTok.nextToken();
	
	System.out.println("..Status of Upgarded Component:"+component+" is: "+status);
	
	if (!status.trim().equalsIgnoreCase("VALID"))
	 {
		System.out.println("Set the image SKIPPED for the component");
	 }
	

		String bkupLocation = "c:\\test\\odmaBkup";
		String oracleHome = "C:\\oracle\\ora90110";
		String oracleSid = "ora901";
		CmdLineArgs cmdArgs = new CmdLineArgs(args);
		CompManager context = new SilentCompManager ("c:\\oracle\\ora10100", cmdArgs);
		context.initialize();	
		context.setSelectedDatabase(oracleHome,oracleSid);
		Database database =  context.getDatabase();

		Vector dataFiles = new Vector(4);
		dataFiles.addElement("C:\\oracle\\ora90110\\oradata\\ora901\\USERS01.DBF");
		database.setDataFileList(dataFiles);

		Vector controlFiles = new Vector(2);
		controlFiles.addElement("C:\\oracle\\ora90110\\oradata\\ora901\\TOOLS01.DBF");
		database.setControlFileList(controlFiles);

		try
		{
			
			Trace.out("CAUTION: BACKUP THE DATABASE");
			database.setDBName("ora901");
			database.setBackupLocation(bkupLocation);
			boolean backupStatus = false;
		 	
		  	if(backupStatus)
		  	{
		    		Trace.out("CAUTION: BACKUP DONE FOR THE DATABASE");
		  	}
		  	else
		  	{
		    		Trace.out("CAUTION: BACKUP FAILED FOR THE DATABASE");
		  	}
		  Trace.out("***********************************");


		}catch(Exception e)
		{
			Trace.out("Exception in SqlEngine..");
			e.printStackTrace();
		}
	}
}
