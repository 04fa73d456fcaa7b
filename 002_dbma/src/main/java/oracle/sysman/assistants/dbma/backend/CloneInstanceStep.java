package oracle.sysman.assistants.dbma.backend;

import java.io.File;
import java.io.IOException;
import java.text.MessageFormat;
import java.util.Vector;

import oracle.ops.mgmt.trace.Trace;
import oracle.sysman.assistants.util.InstanceAccessException;
import oracle.sysman.assistants.util.InstanceEntryManager;
import oracle.sysman.assistants.util.InstanceEntryManipulator;
import oracle.sysman.assistants.util.NetAPIException;
import oracle.sysman.assistants.util.Oradim;
import oracle.sysman.assistants.util.OsUtils;
import oracle.sysman.assistants.util.OsUtilsBase;
import oracle.sysman.assistants.util.asm.ASMUtils;
import oracle.sysman.assistants.util.attributes.CloneDatabaseAttributes;
import oracle.sysman.assistants.dbma.backend.CloneDatabaseFileAttributes;
import oracle.sysman.assistants.util.attributes.CommonAttributes;
import oracle.sysman.assistants.util.attributes.DBParameter;
import oracle.sysman.assistants.util.attributes.InitParamAttributes;
import oracle.sysman.assistants.util.attributes.VariableFormatException;
import oracle.sysman.assistants.util.attributes.VariableNotFoundException;
import oracle.sysman.assistants.util.initParam.InitParameterFile;
import oracle.sysman.assistants.util.sqlEngine.SQLEngine;
import oracle.sysman.assistants.util.sqlEngine.SQLFatalErrorException;
import oracle.sysman.assistants.util.step.StepContext;
import oracle.sysman.assistants.util.step.StepErrorHandler;
import oracle.sysman.assistants.util.step.StepExecutionException;

/**
   <p>
   <b>Class:</b>  CloneInstanceStep - This class creates the cloned instance.
 */


public class CloneInstanceStep extends SummarizableStep
{

    /**
       Progress units for this step.
    */
    protected static final int PROGRESS_UNIT = 50;

    /**
       Log file name for this step.
     */
    private final static String LOG_FILE_NAME = "CloneInstanceStep.log";

    /**
       Constructs a <code>CloneInstanceStep</code> object.
     */
    public CloneInstanceStep()
    {
       super(
           DBMAStepID.CLONE_INSTANCE,
           DBMAStepID.getString("CLONE_INSTANCE"),
           PROGRESS_UNIT
       );

    }  // end of constructor


    /**
       Indicates if this step has done its job.

       @return <code>true</code> if this step is done; <code>false</code>
                otherwise.
    */
    public boolean done()
    {
        // This step never reports itself as done, so it always runs when it is reached.
        return false;
    }  // end of done method


    /**
       Executes this step.


    */
    protected void executeStepImpl(StepContext context) throws StepExecutionException,
                                                               InterruptedException
    {
     try
     {
        Trace.out("Start creating instance");

        CompManager mgr = (CompManager)context;
        CloneDatabaseAttributes cloneDbAttr = mgr.getCloneDatabaseAttributes();
        InitParamAttributes initAtributes = mgr.getInitParamAttributes();
        CommonAttributes comnAttr = mgr.getCommonAttributes();

        // mode 4: dummy upgrade
        if (mgr.isModeSet(4))
        {
            Trace.out("CLONE_INSTANCE :: Dummy Upgrade .....................");
            return;
        }

        //create the destination database file directories
        //
        if (!cloneDbAttr.getUseASM() && !cloneDbAttr.getUseOMF() )
            createDirs (mgr, mgr.getCloneAttributes().getDatabaseFileDirList());
        else if (cloneDbAttr.getUseOMF() &&  ! cloneDbAttr.getUseASM())
            createDirs (mgr, mgr.getCloneAttributes().getControlfileDirList());

        //spfile: modify the current spfile(current run-time parameters)
        modifySpfile (mgr);

        //create init file
        createInitFile(mgr);

        //for no renaming of database
        if (! mgr.getCloneAttributes().getRenameDatabase())
        {
            //start the instance in NOMOUNT mode
            startInstance(mgr, "NOMOUNT");

            Trace.out("Instance " + comnAttr.getSID() + " has been started");

            return;
        }

        String sid= cloneDbAttr.getSID();
        String home = comnAttr.getOracleHome();

        boolean useSPFile = initAtributes.useSPFile();


        //manipulator for the instance entry in /etc/oratab or Windows registry
        InstanceEntryManipulator instanceEntryObj =
                InstanceEntryManager.getInstanceEntryManipulator(home);
        DBParameter param = initAtributes.getDBParameter("local_listener");

        //add the local listener entry for the new instance
        Trace.out("Start creating local_listener");
        if (param !=null && param.isInclude())
        {

            String local_listener = param.getStringValue();
            Trace.out("local_listener name: " +local_listener);

            // An included local_listener with an empty value adds no listener entry.
            if (!local_listener.equals(""))
               //add local listener
                mgr.getNetworkUtil().addLocalListenerEntry(
                    mgr.getListenersToUpdate(),local_listener);

        }


        //add mts server into local listener
        if (initAtributes.getDispatcherListeners() != null &&
               initAtributes.getDispatcherListeners().length>0)
            mgr.getNetworkUtil().addLocalListenerEntry(
                    initAtributes.getDispatcherListeners(),
                    initAtributes.getMtsServerAlias());


        //add entry in /etc/oratab or Window Registry;
        try
        {
          // A failure to add the oratab or registry entry is reported to the user but does not
          // stop the clone.
          if (!mgr.noEntryinOratab())
          {
             instanceEntryObj.addEntry(sid,
                                  useSPFile,
                                  comnAttr.getOsServiceUserName(),
                                  comnAttr.getOsServicePassword());
             instanceEntryObj.addSidToRegistry(sid);

            // on Windows with ASM storage (type 1), make the instance
            // service depend on the ASM service
            if (OsUtilsBase.isWindows() &&
                         mgr.getStorageType() == 1)
            {
                // Names the ASM instance service that the new instance's Windows service must
                // depend on, so the instance service starts only after ASM is up. The cast to
                // Oradim holds only because this branch is guarded by isWindows().
                String[] depList = { "OracleASMService" + ASMUtils.getASMUtils().getSID()};
                  ((Oradim)instanceEntryObj).createServiceDep (
                       "OracleService"+ sid, depList, null);
            }
          }
        }
        catch(InstanceAccessException e)
        {
            mgr.getMessageHandler().showMessage(e.getMessage());
            //continue
        }

        //Copy password file
        String srcSid = mgr.getCloneDatabaseAttributes().m_sourceInstanceName;
        // The password file is looked up under the source instance name, not the new SID, because
        // the copy below is made from the source's file. A null path or a missing file skips the
        // copy without an error.
        String passwordFile = instanceEntryObj.getPasswordFile(srcSid);
        Trace.out("Password File: " + passwordFile + " for sid: " + srcSid);

        // The new password file is named after the new SID, so the source file is left untouched.
        if (passwordFile != null && new File(passwordFile).exists())
        {    //passwordFile exists
            String newPasswordFile = instanceEntryObj.getPasswordFile(sid);
            Trace.out("New Password File: " + newPasswordFile + " for sid: " + sid);

            //copy it
            Trace.out("Copy password file");

            OsUtils osUtls = OsUtilsBase.getOsUtils();
            osUtls.copyFile(passwordFile, newPasswordFile);

            Trace.out ("Password file copied");

            if (OsUtilsBase.isUnix())
            {   //on unix, need to also set the mode for password file
                Trace.out ("chmod for password file");
                // The clone's password file gets mode 4640 explicitly, since a copy made by
                // copyFile need not keep the source file's permissions.
                String[] cmd = {"chmod", "4640", newPasswordFile};
                osUtls.execProg(cmd);
            }

        }

        //start instance
        startInstance(mgr, "NOMOUNT");

        Trace.out("Instance " + comnAttr.getSID() + " has been started");

     }
     catch(java.io.IOException ie)
     {
         // Checked exceptions from the work above are rethrown as StepExecutionException carrying
         // only the message.
         throw new StepExecutionException(ie.getMessage());
     }
     catch(VariableNotFoundException ve)
     {
         throw new StepExecutionException(ve.getMessage());
     }
     catch (VariableFormatException vf)
     {
         throw new StepExecutionException(vf.getMessage());
     }
     catch (NetAPIException na)
     {
         Trace.out(na);
         throw new StepExecutionException(na.getMessage());
     }
    }     // end of executeStepImpl method

    /**
       Undoes this step.
      */
    public void undo() throws StepExecutionException
    {
        // Nothing is undone here. Cleanup of the instance entry, password file and init file
        // happens in cancel.
        System.out.println("CloneInstanceStep.undo()...");
    }  // end of undo method


    /**
       Cancels executing this step: removes the instance entry, the
       password file and the init file of the cloned instance.

     */
    public void cancel(StepContext context) throws StepExecutionException
    {
        CompManager mgr = (CompManager)context;
        CloneDatabaseAttributes cloneDbAttr = mgr.getCloneDatabaseAttributes();
        InitParamAttributes initAtributes = mgr.getInitParamAttributes();
        CommonAttributes comnAttr = mgr.getCommonAttributes();

        String sid = cloneDbAttr.getSID();
        String home = comnAttr.getOracleHome();

        InstanceEntryManipulator instanceEntryObj =
                InstanceEntryManager.getInstanceEntryManipulator(home);
        OsUtils osUtls = OsUtilsBase.getOsUtils();

        try
        {
            // Removal runs in a fixed order: instance entry, registry SID, password file, then
            // init file. An InstanceAccessException or IOException stops the remaining removals
            // and is rethrown.
            instanceEntryObj.removeEntry(sid);
            instanceEntryObj.deleteSidFromRegistry(sid);
            osUtls.deleteFile(instanceEntryObj.getPasswordFile(sid));

            InitParameterFile initFile = initAtributes.getInitParameterFile();
            // The init file is deleted only when the parameters have an InitParameterFile.
            if (initFile != null)
                instanceEntryObj.deleteIFile(sid);
        }
        catch (InstanceAccessException e)
        {
            throw new StepExecutionException(e.getMessage());
        }
        catch (java.io.IOException ie)
        {
            throw new StepExecutionException(ie.getMessage());
        }

    }  // end of cancel method


    private void modifySpfile (CompManager mgr) throws java.io.IOException,
           StepExecutionException, InterruptedException
    {
        try
        {
         CloneAttributes cloneAttr = mgr.getCloneAttributes();
         InitParamAttributes initParams = mgr.getInitParamAttributes();
         CommonAttributes comnAttr = mgr.getCommonAttributes();

         // This method applies only when an spfile is used. Otherwise the init file written by
         // createInitFile carries the parameters.
         if (! initParams.useSPFile())
            return;

            //start instance
            startInstance (mgr, "NOMOUNT");

            Trace.out("Instance " + comnAttr.getSID() + " has been started");
            SQLEngine engine = (SQLEngine)mgr.getStepSQLInterface();

            OsUtils osUtil= OsUtilsBase.getOsUtils();

            // The SID's OS service must be running before a SYSDBA connection can be made.
            if (! osUtil.isSidServiceStarted(comnAttr.getSID()))
                  osUtil.startSidService (comnAttr.getSID());


            //set up error handler
            StepErrorHandler errHandler = mgr.getStepErrorHandler();
            engine.setSQLErrorHandler(errHandler);

            //connect as sysdba
            engine.connect(CommonAttributes.SYSDBA_USER_NAME,
                           comnAttr.getPassword(
                                  CommonAttributes.SYSDBA_USER_NAME),
                           "SYSDBA");
            engine.setEchoOn();              // enable echoing
            engine.setSpool(getStepLogFile());   // enable spooling

            //modify it
            String confileString =
                   mgr.getCloneDatabaseFileAttributes().getControlFilesValueForSpfile();
            // Any control_files value is reset in the spfile for all instances (sid='*') before
            // the new value is set. Otherwise an instance-specific setting left in the spfile
            // could still take effect.
            engine.executeSql("ALTER SYSTEM RESET control_files SCOPE=SPFILE sid='*';");

            engine.executeSql ("alter system set control_files="+
                confileString+" scope=spfile;");
            // With OMF, the OMF file location, the recovery area and its size are also written to
            // the spfile.
            if (cloneAttr.m_databaseAttr.getUseOMF())
            {
                //set the OMF file location
                engine.executeSql ("alter system set db_create_file_dest='"+
                    cloneAttr.getOMFFileLocation()+"' scope=spfile;");
                //set the recovery area
                engine.executeSql ("alter system set db_recovery_file_dest='"+
                 cloneAttr.getRecoveryArea()+"' scope=spfile sid='*';");
                //set the recovery area size
                engine.executeSql ("alter system set db_recovery_file_dest_size="+
                    cloneAttr.getRecoveryAreaSize()+" scope=spfile sid='*';");

            }

            // An abort shutdown is enough here because the instance was only started NOMOUNT to
            // edit the spfile with SCOPE=SPFILE. The changes take effect at the next startup.
            engine.shutdown("abort");

            Trace.out ("Finish modifying spfile");

        }
        catch (SQLFatalErrorException e)
        {
            throw new StepExecutionException(e.getMessage());
        }
        catch (java.io.IOException ie)
        {
            throw new StepExecutionException(ie.getMessage());
        }

    }


    private void createInitFile(CompManager mgr) throws java.io.IOException,
                                                        VariableFormatException,
                                                        VariableNotFoundException
    {
        CloneDatabaseAttributes cloneDbAttr = mgr.getCloneDatabaseAttributes();
        InitParamAttributes initParamAttributes = mgr.getInitParamAttributes();
        CommonAttributes commonAttr = mgr.getCommonAttributes();

        if (initParamAttributes.useSPFile())
            return;

        /*  Write the init file with the source db_name and the destination
         *  db_unique_name (included in the output), then restore the
         *  destination db_name and db_unique_name.
         */

        String destDBName = cloneDbAttr.getDbName();
        String destDBUniqueName = cloneDbAttr.getDbUniqueName();
        Trace.out("db unique name in clone instance step= " +
                      destDBUniqueName);
        // The init file is written with the source db_name but with the destination db_unique_name
        // forced into the output. The destination db_name and db_unique_name are restored once the
        // file is written.
        initParamAttributes.setDBName(cloneDbAttr.m_sourceDBName);
        initParamAttributes.setDBUniqueName(destDBUniqueName);
        DBParameter param = initParamAttributes.getDBParameter("db_unique_name");
        param.setInclude(true);
        Trace.out("db_unique_name set = " + param.getStringValue());
        // The db_unique_name value is saved here because setDBName below may change it. The log
        // line after setDBName shows the value at that point, and it is restored from this saved
        // copy.
        String dbUniqueName = param.getStringValue();

        Trace.out("before creating init.ora file  db_unique_name value= " +
                      initParamAttributes.getDBUniqueName());

        //make sure the directory of the init file exists before
        //creating the init file
        String pfileDir = CloneDatabaseFileAttributes.getPath(initParamAttributes.getInitFile());
        // Variables in the init file path are replaced before the directory is created, so that a
        // real path is created.
        CloneAttributes.createDir(mgr, commonAttr.replaceVariables(pfileDir));

       //----------------------
       //create init file
       //---------------------
       initParamAttributes.createInitFile(commonAttr);
       // db_unique_name is included only for this one write. The include flag is cleared again, so
       // later writes of the parameters leave it out unless they set it themselves.
       param.setInclude(false);
       //restore the destination db_name and db_unique_name
       initParamAttributes.setDBName  (destDBName);
       Trace.out("After setting dbName what is db_unique_name = " +
                     initParamAttributes.getDBUniqueName());
       initParamAttributes.setDBUniqueName(dbUniqueName);

        Trace.out("Finish creating init file");
    }



    /**
     * Start instance
     *
     * @throws StepExecutionException
     */
    private void startInstance (CompManager mgr, String option) throws
                                    StepExecutionException,
                                    InterruptedException
    {
        try
        {
            CloneDatabaseAttributes cloneDbAttr = mgr.getCloneDatabaseAttributes();
            CommonAttributes comnAttr = mgr.getCommonAttributes();
            SQLEngine engine = (SQLEngine)mgr.getStepSQLInterface();

            OsUtils osUtil= OsUtilsBase.getOsUtils();

            // The service is started here as well, because this method is also called directly
            // without going through modifySpfile.
            if (! osUtil.isSidServiceStarted(comnAttr.getSID()))
              osUtil.startSidService (comnAttr.getSID());



            //set up error handler
            StepErrorHandler errHandler = mgr.getStepErrorHandler();
            engine.setSQLErrorHandler(errHandler);

            //connect as sysdba and issue startup command
            engine.connect(CommonAttributes.SYSDBA_USER_NAME,
                           comnAttr.getPassword(
                                  CommonAttributes.SYSDBA_USER_NAME),
                           "SYSDBA");
            engine.setEchoOn();              // enable echoing
            engine.setSpool(getStepLogFile());   // enable spooling


            boolean renameDb = mgr.getCloneAttributes().getRenameDatabase();

            // When the database is renamed, an instance may still be running from the spfile edit
            // or an earlier start. It is aborted so that the startup below can proceed.
            if (renameDb)
            {   engine.shutdown("abort");
            }

            //start the instance, with the init file if no spfile is used
            if (! mgr.getInitParamAttributes().useSPFile())
                   option += " pfile ='" + cloneDbAttr.getInitfile() + "'";
            Trace.out("Starting instance " + comnAttr.getSID() + " with option " + option);
            engine.startup(option);

        }
        catch (SQLFatalErrorException e)
        {
            throw new StepExecutionException(e.getMessage());
        }
        catch (java.io.IOException ie)
        {
            throw new StepExecutionException(ie.getMessage());
        }
        catch(VariableNotFoundException ve)
        {
            throw new StepExecutionException(ve.getMessage());
        }
        catch (VariableFormatException vf)
        {
            throw new StepExecutionException(vf.getMessage());
        }

    }




    /**
       Returns a file name for this step where log messages (if any) can
       be saved.

       @return a file name for logging purpose
    */
    public String getStepLogFileName()
    {
        return LOG_FILE_NAME;
    }  // end of getStepLogFileName method



    /**
     * Create directories
     *
     * @param mgr the component manager
     * @param dirList the directories to create
     * @return <code>false</code> if a directory could not be created;
     *         <code>true</code> otherwise
     */
    private boolean createDirs (CompManager mgr, Vector dirList)
    {
        // An empty list creates nothing and returns true.
        for (int i=0; i<dirList.size(); i++)
        {
            String dirToCreate = (String)dirList.elementAt(i);

            if (! CloneAttributes.createDir (mgr, dirToCreate))
            {
                Object[] values = new String[1];
                values[0] = dirToCreate;

                this.getMessageHandler().showMessage(
                    MessageFormat.format(
                        BackendResource.getBackendResource().getMessageResource().getString(
                                    "DIR_CREATE_ERROR"), values));
                // The first directory that cannot be created stops the loop, so later directories
                // in the list are not attempted.
                return false;
            }
        }
        return true;
    }

}  // end of CloneInstanceStep class
