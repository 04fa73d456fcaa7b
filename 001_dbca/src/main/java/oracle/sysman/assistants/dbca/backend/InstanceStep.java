package oracle.sysman.assistants.dbca.backend;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.PrintWriter;

import oracle.ops.mgmt.trace.Trace;
import oracle.sysman.assistants.util.CommonUtils;
import oracle.sysman.assistants.util.InstanceAccessException;
import oracle.sysman.assistants.util.InstanceEntryManager;
import oracle.sysman.assistants.util.InstanceEntryManipulator;
import oracle.sysman.assistants.util.NetAPIException;
import oracle.sysman.assistants.util.OracleHome;
import oracle.sysman.assistants.util.OsUtils;
import oracle.sysman.assistants.util.OsUtilsBase;
import oracle.sysman.assistants.util.attributes.CommonAttributes;
import oracle.sysman.assistants.util.attributes.DBParameter;
import oracle.sysman.assistants.util.attributes.InitParamAttributes;
import oracle.sysman.assistants.util.attributes.VariableFormatException;
import oracle.sysman.assistants.util.attributes.VariableNotFoundException;
import oracle.sysman.assistants.util.hasi.HAUtils;
import oracle.sysman.assistants.util.initParam.InitParameterFile;
import oracle.sysman.assistants.util.step.BasicStep;
import oracle.sysman.assistants.util.step.SQLScript;
import oracle.sysman.assistants.util.step.StepContext;
import oracle.sysman.assistants.util.step.StepExecutionException;
import oracle.sysman.assistants.util.step.StepID;

/**
 * The class that is responsible for performing InstanceStep
 * includes necessary data and methods that are needed to create
 * instance like: registry entries, password file, etc.
 *
 */
public class InstanceStep extends BasicStep
{

  // define the progess unit of this step
  protected static final int PROGRESS_UNIT = 10;

  /**
   * Set to false by both constructors and never set to true in this class.
   */
  private boolean m_bDone;

  // log file name of this step, returned by getStepLogFileName()
  private static final String LOG_FILE_NAME = "CreateInstance.log";

  /**
   * construct the object with the default instance creation ID
   */
  public InstanceStep()
  {
    super(DBCAStepID.INSTANCE_CREATION);
    m_bDone = false;
  }

  /**
   * construct the object with specified ID
   *
   * @param id step
   */
  public InstanceStep(StepID id)
  {
    super(id);
    m_bDone = false;
  }

  /**
   * determine if the step is done
   *
   * @return boolean that indicates whether this step is done.
   */
  public boolean done()
  {
    return m_bDone;
  }

  /**
   * Executes creation/setting up of an instance on the host for the
   * database being created. This includes creating init.ora,
   * adding the instance entry, setting up password file,
   * and updating listeners for the local database.
   * When only scripts are created, the commands are written to the scripts instead.
   */
  protected void executeImpl(StepContext context) throws StepExecutionException,
                                                          InterruptedException
  {

    try
    {
      Host host = (Host) context;

      // Create the init.ora; it is needed to start the instance
      createInitFile(host);

      CommonAttributes comnAtr = host.getCommonAttributes();
      InitParamAttributes initAtributes = host.getInitParamAttributes();

      String sid = comnAtr.getSID();
      String home = comnAtr.getOracleHome();

      boolean useSPFile = initAtributes.useSPFile();

      InstanceEntryManipulator insanceEntryObj = InstanceEntryManager
        .getInstanceEntryManipulator(home);

      // Mode 2 means scripts are only generated: the commands are appended to the master scripts
      // instead of being run.
      if (host.getCurrentMode() == 2)
      {
        // get the master script writer
        PrintWriter masterScriptWriter = new PrintWriter(
          new FileOutputStream(host.getScriptName(), true));

        // write the registry file information to script
        masterScriptWriter.println(insanceEntryObj.getEntryToScript(sid, useSPFile));
        masterScriptWriter.flush();
        masterScriptWriter.close();

        OracleHome oraHome = comnAtr.getOracleHomeObject();
        String pwdFile = insanceEntryObj.getPasswordFile(sid);
        // The return value is unused; the password is not written into the generated script.
        comnAtr.getPassword(CommonAttributes.SYSDBA_USER_NAME);

        // Add a command in the create database sql script to create an Oracle password file.
        SQLScript sqlScript = (SQLScript) context.getStepSQLInterface();
        PrintWriter masterSQLScriptWriter = new PrintWriter(new FileOutputStream(sqlScript.getMasterSQLScript(), true));

        // Add password Creation code at the end of file
        masterSQLScriptWriter.println("host " + oraHome.getOrapwd() + " file=" + pwdFile + " force=y");

        // Storage type 1 is ASM; the GID script is only added on non-Windows hosts. Failure to
        // find the script is ignored, and the script then omits the line.
        if (!OsUtilsBase.isWindows() && host.getStorageType() == 1)
        {
          try
          {
            masterSQLScriptWriter.println("host " + HAUtils.getInstance().getASMGIDScript() + " o=" + oraHome.getOracle());
          }
          catch(Exception e)
          {
            // Log the exception and ignore it
            Trace.out("Ignoring exception when calling getASMGIDScript: " + e.getMessage());
          }
        }

        masterSQLScriptWriter.flush();
        masterSQLScriptWriter.close();
      }
      else
      {
        Trace.out("Checking Register with HA Listener");
        String local_listener = null;

        DBParameter  param =
                    initAtributes.getDBParameter("local_listener");

        if ((param != null) &&
                (param.isInclude()))
        {
            local_listener = param.getStringValue();
            // An included but empty local_listener is skipped; a null value would throw a
            // NullPointerException here.
            if (!local_listener.equals(""))
            {
                    host.getNetworkUtil().addLocalListenerEntry(host.getListenersToUpdate(), local_listener);
            }
        }

        // Add the dispatcher listeners
        if (initAtributes.getDispatcherListeners()!= null &&
                initAtributes.getDispatcherListeners().length>0) {
            host.getNetworkUtil().addLocalListenerEntry(initAtributes.getDispatcherListeners(),
                    initAtributes.getMtsServerAlias());
        }

        try
        {
            // Skip the entry when no oratab entry is wanted
            if (!host.noEntryinOratab())
            {
                // add an entry in the registry with the proper SID / Oracle Home values
                insanceEntryObj.addEntry(sid,
                                         useSPFile,
                                         !host.isHARegistrationRequired(),
                                         comnAtr.getOsServiceUserName(),
                                         comnAtr.getOsServicePassword());
                
                // Also add an entry to SID list registry string.
                insanceEntryObj.addSidToRegistry(sid);
            }
        }
        catch(InstanceAccessException e)
        {
            // A registry or oratab failure is only shown to the user; creating the password file
            // still goes ahead.
            host.getMessageHandler().showMessage(e.getMessage());
        }

        // Create Oracle password file
        CommonUtils.createPasswordFile(comnAtr.getOracleHomeObject(),
                                       insanceEntryObj.getPasswordFile(sid),
                                       comnAtr.getPassword(CommonAttributes.SYSDBA_USER_NAME));
        // This runs after the password file exists and is skipped in script mode, where the same
        // command is written to the script instead.
        setASMAdminGID(host);
      }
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
    catch (NetAPIException e)
    {
      Trace.out(e);
      throw new StepExecutionException(e.getMessage());
    }
  }

  /**
   * If the Oracle home for this instance is on Unix, and it's on ASM, then run
   * the ASM GID script for this Oracle home.
   * @param host
   */
  protected void setASMAdminGID(Host host)
  {
    Trace.out("isWindows: " + OsUtilsBase.isWindows() +
        " Storage Type: " + host.getStorageType());

    // The ASM group script runs only for ASM storage (type 1) on non-Windows hosts. Any failure is
    // logged and swallowed, so instance creation continues.
    if (!OsUtilsBase.isWindows() && host.getStorageType() == 1)
    {
      try
      {
        String[] args = new String[2];
        args[0] = HAUtils.getInstance().getASMGIDScript();
        args[1] = "o=" + host.getCommonAttributes().getOracleHomeObject().getOracle();
        Trace.out("Executing " + args[0] + " " + args[1]);
         OsUtilsBase.getOsUtils().execProg(args);
      }
      catch(Exception e)
      {
        // Log the exception and ignore it
        Trace.out("Ignoring exception when calling getASMGIDScript: " + e.getMessage());
      }
    }
  }
  /**
   * Undo the step
   */
  public void undo() throws StepExecutionException
  {
    // This prints to stdout rather than Trace and reverses nothing.
    System.out.println("InstanceStep.undo()...");
  }

  /**
   * Cancel the step: remove the registry information
   */
  @Override
  public void cancel(StepContext context) throws StepExecutionException
  {
    Host host = (Host) context;

    CommonAttributes comnAtr = host.getCommonAttributes();

    String sid = comnAtr.getSID();
    String home = comnAtr.getOracleHome();

    InstanceEntryManipulator insanceEntryObj = InstanceEntryManager
      .getInstanceEntryManipulator(home);

    // In script mode nothing was registered, so there is nothing to remove.
    if (host.getCurrentMode() != 2)
    {
      OsUtils osUtls = OsUtilsBase.getOsUtils();

      try
      {
        insanceEntryObj.removeEntry(sid);
        // Also remove an entry from the SID list registry string.
        insanceEntryObj.deleteSidFromRegistry(sid);
        osUtls.deleteFile(insanceEntryObj.getPasswordFile(sid));

        InitParamAttributes initAtributes = host.getInitParamAttributes();
        InitParameterFile initFile = initAtributes.getInitParameterFile();
        // The instance's init file entry and file are removed only when an init parameter file
        // object exists; a server parameter file setup leaves them.
        if (initFile != null)
        {
          insanceEntryObj.deleteIFile(sid);
          osUtls.deleteFile(initFile.getName());
        }
      }
      catch (InstanceAccessException e)
      {
        throw new StepExecutionException(e.getMessage());
      }
      catch (IOException e)
      {
        throw new StepExecutionException(e.getMessage());
      }
    }
  }

  /**
  * Creates the init file.
  *
  * if creating scripts, write the init.ora file to the scripts destination
  * directory, with the listener parameters commented out
  *
  * if not creating scripts just create init.ora file since it is needed to run
  * the instance
  */
  protected void createInitFile(Host host)
    throws IOException,
           VariableFormatException,
           VariableNotFoundException
  {
    InitParamAttributes initParamAttributes = host.getInitParamAttributes();
    CommonAttributes commonAttr =host.getCommonAttributes();

    if (host.getCurrentMode() != 2)
    {
      initParamAttributes.createInitFile(commonAttr);
    }
    else
    {
      File scriptsDest = new File(host.getScriptsDestination());


      // These flags record which listener parameters this method commented out, so only those are
      // uncommented again afterwards.
      boolean bRemoteLsnrCommented = false;
      boolean bLocalLsnrCommented = false;

      // we comment and uncomment these parameters (for scripts only)

      DBParameter  param =
                  initParamAttributes.getDBParameter("remote_listener");

      // Listener parameters are commented out only in the script copy of init.ora. Parameters that
      // were excluded or already commented are left untouched.
      if ((param != null) &&
          (param.isInclude()) &&
          (!param.isCommented()))
      {
        // comment the parameter
        param.setCommented(true);

        // store its state
        bRemoteLsnrCommented = param.isCommented();
      }

      param =
                  initParamAttributes.getDBParameter("local_listener");

      if ((param != null) &&
          (param.isInclude()) &&
          (!param.isCommented()))
      {
        // comment the parameter
        param.setCommented(true);

        // store its state
        bLocalLsnrCommented = param.isCommented();
      }

      // write the parameters to the destination directory
      initParamAttributes.createInitFile(scriptsDest.getAbsolutePath() +
                                         CommonAttributes.FILE_SEPARATOR +
                                         "init.ora", commonAttr);

      // Restores the in-memory parameter state after writing, so later steps still see the
      // listener settings as active.
      if (bRemoteLsnrCommented)
      {
        param =
          initParamAttributes.getDBParameter("remote_listener");

        // uncomment the parameter
        param.setCommented(false);
      }

      if (bLocalLsnrCommented)
      {
        param =
          initParamAttributes.getDBParameter("local_listener");

        // uncomment the parameter
        param.setCommented(false);
      }
    }
  }

  /**
   * Implements the interface defined in the super class
   *
   * @see oracle.sysman.assistants.util.step.BasicStep.getStepLogFileName
   * @return String name of the step's log file
   */
  public String getStepLogFileName()
  {
    return LOG_FILE_NAME;
  }
}
