/*
 * Checks a clone or upgrade configuration held by a CompManager before the work starts, covering
 * file write access, the new name and SID, target file locations or a map file, disk space,
 * recovery area, ASM instance and credentials, listeners, and backup rules. Each check returns
 * false at its first failure, mostly after showing a message from the backend bundle through the
 * manager's message handler. Most checks return true at once when their feature is not selected in
 * the clone attributes. All state is shared through the manager, the CommonVerifier built on it
 * and the bundle. isDatabaseFileLocationsValidated also fills in the database files on the clone
 * attributes, so it changes state as well as checking it.
 */
package oracle.sysman.assistants.dbma.backend;

import java.io.File;
import java.text.MessageFormat;
import java.util.ResourceBundle;

import oracle.cluster.common.SoftwareModuleException;
import oracle.ops.mgmt.trace.Trace;
import oracle.sysman.assistants.util.CommonVerifier;
import oracle.sysman.assistants.util.InstanceAccessException;
import oracle.sysman.assistants.util.asm.ASMAttributes;
import oracle.sysman.assistants.util.asm.ASMUtils;
import oracle.sysman.assistants.util.attributes.CloneControlfileAttributes;
import oracle.sysman.assistants.dbma.backend.CloneDatabaseFileAttributes;
import oracle.sysman.assistants.dbca.backend.CloneDatafileAttributes;
import oracle.sysman.assistants.util.attributes.CloneRedoLogGr;
import oracle.sysman.assistants.dbca.backend.CloneTempfileAttributes;
import oracle.sysman.assistants.util.attributes.InitParamAttributes;
import oracle.sysman.assistants.util.hasi.HAUtils;
import oracle.sysman.assistants.util.initParam.InitParameterFile;
import oracle.sysman.assistants.util.step.StepContext;

/**
 * Class CloneValidator
 * This class validates provided target configuration attributes for cloning.
 */
public class CloneValidator
{
  /* instance of CompManager */
  private CompManager m_mgr;

  /**
   * Built on the same manager in the constructor; it does the name and SID, disk space and
   * required-space work for this class.
   */
  private CommonVerifier m_verifier;

  /* backend resource bundle */
  private ResourceBundle m_rbundle;

  // Constants
  private static final String LISTENER = "LISTENER";


  public CloneValidator(CompManager manager)
  {
    m_mgr = manager;
    m_verifier = new CommonVerifier(m_mgr);
    // Fetched once here, so every message key used below (NO_WRITE_PERMISSION, INVALID_PATH_NAME
    // and others) must exist in this bundle.
    m_rbundle = BackendResource.getBackendResource().getMessageResource();
  }


  /**
   * Walks datafiles, tempfiles, control files and every redo log member, and requires
   * File.canWrite on both each file and its parent path from getPath, then on each given dump
   * destination; stops at the first failure and names that path. canWrite is false for a path that
   * does not exist, so a missing file also fails here.
   */
  public boolean isSourceOracleHomeValidated(String[] dumpDest)
  {
    String fileName = null;
    File file = null;
    // Read the clone attributes
    CloneDatabaseFileAttributes cloneAttr = m_mgr.getCloneDatabaseFileAttributes();
    
    // iterate through each file and validate the write permission for the file and the parent
    for (int i = 0; i < cloneAttr.m_datafiles.size(); i++)
    {
      CloneDatafileAttributes datafile = (CloneDatafileAttributes) cloneAttr.m_datafiles.elementAt(i);
      
      /* Check write permissions for the file */
      fileName = datafile.getName();
      file = new File(fileName);
      if(!file.canWrite())
      {

        this.showWritePermissionMgs(fileName);
        return false;
      }
      
      /* Check write permissions for the parent */
      fileName = CloneDatabaseFileAttributes.getPath(fileName);
      // fileName now holds the parent path, so a failure from here names the directory rather than
      // the file.
      file = new File(fileName);
      if(!file.canWrite())
      {
        this.showWritePermissionMgs(fileName);
        return false;
      }
    }

    // iterate through each file and validate the write permission for the file and the parent
    for (int i = 0; i < cloneAttr.m_tempfiles.size(); i++)
    {
      CloneTempfileAttributes tempfile = (CloneTempfileAttributes) cloneAttr.m_tempfiles.elementAt(i);
      
      /* Check write permissions for the file */
      fileName = tempfile.getName();
      file = new File(fileName);
      if(!file.canWrite())
      {
        this.showWritePermissionMgs(fileName);
        return false;
      }
      
      /* Check write permissions for the parent */
      fileName = CloneDatabaseFileAttributes.getPath(fileName);
      file = new File(fileName);
      if(!file.canWrite())
      {
        this.showWritePermissionMgs(fileName);
        return false;
      }
    }

    // iterate through each file, validate the write permission for the file
    for (int i = 0; i < cloneAttr.m_controlfiles.size(); i++)
    {
      CloneControlfileAttributes controlfile = (CloneControlfileAttributes) cloneAttr.m_controlfiles.elementAt(i);

      /* Check write permission of the current control file */
      fileName = controlfile.getName();
      file = new File(fileName);
      if (!file.canWrite())
      {
        this.showWritePermissionMgs(fileName);
        return false;
      }
    
      /* Check write permission for the parent of current control file */
      fileName = CloneDatabaseFileAttributes.getPath(fileName);
      file = new File(fileName);
      if (!file.canWrite())
      {
        this.showWritePermissionMgs(fileName);
        return false;
      }
    }

    // iterate through each group and each group's files
    // validate the write permission for the file and the parent

    for (int i = 0; i < cloneAttr.m_redoLogGrps.size(); i++)
    {
      CloneRedoLogGr redoLogGrp = (CloneRedoLogGr) cloneAttr.m_redoLogGrps.elementAt(i);
      // Every member of a multiplexed group is its own file, so a group with 3 members gets 6
      // write checks (3 files plus 3 parents).
      for (int j = 0; j < redoLogGrp.countMembers(); j++)
      {
        fileName = redoLogGrp.memberAt(j);
        file = new File(fileName);
        
        /* check write permissions for the file */
        if (!file.canWrite())
        {
          this.showWritePermissionMgs(fileName);
          return false;
        }
        
        /* check write permissions for the parent */
        fileName = CloneDatabaseFileAttributes.getPath(fileName);
        file = new File(fileName);
        if(!file.canWrite())
        {
          this.showWritePermissionMgs(fileName);
          return false;
        }
      
      }
    }
    
    // A null array skips this stage; unlike the database files, only the destination itself is
    // checked, not its parent.
    if(dumpDest != null)
    {
      for(int i=0; i< dumpDest.length; i++)
      {
        // Null or empty entries are skipped, so an array like {"", "/u01/dump"} checks just the
        // second path.
        if (dumpDest[i] == null || dumpDest[i].equals(""))
          continue;
        file = new File(dumpDest[i]);
        if(!file.canWrite())
        {
          this.showWritePermissionMgs(dumpDest[i]);
          return false;
        }
      }
    }

    return true;
  }
    
  private void showWritePermissionMgs(String file)
  {
    Trace.out("The user does not have permission to write in " + file);
    String[] value = new String[1];
    value[0] = file;
    // The path fills the {0} argument of NO_WRITE_PERMISSION; 3 is the same second argument passed
    // to showMessage at the other error messages in this class.
    m_mgr.getMessageHandler().showMessage(MessageFormat.format(m_rbundle.getString("NO_WRITE_PERMISSION"), (Object[]) value), 3);
  }

  /**
   * Runs only when a rename is requested; the new name, domain, SID and new Oracle home all go to
   * CommonVerifier.validate, whose result is returned unchanged.
   */
  public boolean isDatabaseNameSidValidated()
  {
    // if no database rename step then don't check
    if(m_mgr.getCloneAttributes().getRenameDatabase() == false)
      return true;
    
    Trace.out("Start validating database name and sid");

    String dbname = m_mgr.getCloneAttributes().getNewDBName();
    String domain = m_mgr.getCloneAttributes().getDomain();
    String sid = m_mgr.getCloneAttributes().getNewSid();
    String oracleHome = m_mgr.getNewOracleHome();
    
    Trace.out("Database name: " + dbname);
    Trace.out("Database domain: " + domain);
    Trace.out("Database sid: " + sid);
    Trace.out("Oracle Home: " + oracleHome);
    boolean bStatus = m_verifier.validate(dbname, domain, sid, oracleHome);
    
    Trace.out("Finish validating database name and sid. Validity: " + bStatus);
    return bStatus;
  }

  
  /**
   * Picks the location to check: the common location wins over the OMF location, and if both are
   * null the map file is checked instead. Only after the chosen check passes does setDatabaseFiles
   * run on the manager. Every failure returns the still-false bStatus.
   */
  public boolean isDatabaseFileLocationsValidated()
  {
    if(m_mgr.getCloneAttributes().getMoveDatabaseFiles() == false)
      return true;

    boolean bStatus = false;
    File file = null;
    
    Trace.out("Start validating database file location");

    String commonLoc = m_mgr.getCloneAttributes().getCommonFileLocation();
    String omfLoc = m_mgr.getCloneAttributes().getOMFFileLocation();
    
    String loc = null;

    if(commonLoc != null)
    {
      loc = commonLoc;
    }
    else if(omfLoc != null)
    {
      loc = omfLoc;
    }
    
    if(loc != null)
    {
      Trace.out("Location to be validated: " + loc);
    
      {
        // With ASM the location must be a disk group name such as "+DATA"; a path like
        // "/u02/oradata" is rejected before any disk group query.
        if (m_mgr.getCloneAttributes().m_databaseAttr.getUseASM())
        {
          if (!loc.startsWith("+"))
          {
            Trace.out("Invalid disk groups name: "+ loc);
            String[] value = new String[1];
            value[0] = loc;
            m_mgr.getMessageHandler().showMessage(MessageFormat.format(m_rbundle.getString("INVALID_PATH_NAME"), (Object[]) value));
            
            return bStatus;
          }
          if(!isDiskGroupCompatible(loc))
            return bStatus;
        }
        else
        {
          // if this location is a new location then its nearest existing parent should be valid
          file = CommonVerifier.getNearestExistingParentFile(loc);
          // A null nearest parent is reported as an invalid path, and the message names loc
          // itself.
          if(file == null)
          {
            String[] value = new String[1];
            value[0] = loc;
            m_mgr.getMessageHandler().showMessage(MessageFormat.format(m_rbundle.getString("INVALID_PATH_NAME"), (Object[]) value));
            
            return bStatus;        
          }
          Trace.out("Nearest existing parent location to be validated: " + file);
                    
          // Write access is tested on the nearest existing ancestor because loc may not exist yet:
          // for "/u02/oradata/NEW" where only "/u02" exists, "/u02" must be writable.
          if(!file.canWrite())
          {
            String[] value = new String[1];
            value[0] = loc;
            m_mgr.getMessageHandler().showMessage(MessageFormat.format(m_rbundle.getString("NO_WRITE_PERMISSION"), (Object[]) value));
            
            return bStatus;
          }
          
          Trace.out("The user has write permission in " + file);        
        }
      }
    }
    else // mapfile
    {
      String mapfile = m_mgr.getCloneAttributes().getMapFileLocation();
      if(mapfile == null)
      {
        Trace.out("The specified mapfile is null");
        return bStatus;
      }
      Trace.out("The specified mapfile is: " + mapfile);
          
      file = new File(mapfile);

      // The map file must already exist and be a regular file; a directory path fails here as an
      // invalid path.
      if(!file.exists() || !file.isFile())
      {
        Trace.out("The specified mapfile does not exist");
        String[] value = new String[1];
        value[0] = mapfile;
        m_mgr.getMessageHandler().showMessage(MessageFormat.format(m_rbundle.getString("INVALID_PATH_NAME"), (Object[]) value));
        return bStatus;
      }
      if(!file.canRead())
      {
        Trace.out("The user does not have permission to read the specified mapfile");
        String[] value = new String[1];
        value[0] = mapfile;
        m_mgr.getMessageHandler().showMessage(MessageFormat.format(m_rbundle.getString("NO_READ_PERMISSION"), (Object[]) value));
        return bStatus;
      }
    }
    // Fills the file list on the clone attributes from the settings checked above. A failure here
    // is only traced, and this class shows no message for it.
    if(m_mgr.getCloneAttributes().setDatabaseFiles(m_mgr) == false)
    {
      Trace.out("Failed to set the database files");
      return bStatus;
    }
    Trace.out("Finish validating database file location");

    bStatus = true;
    return bStatus;
  }


  /**
   * Skipped unless files are moved; with ASM the space is checked on the disk groups, otherwise on
   * the file system, both by CommonVerifier.
   */
  public boolean isDiskSpaceValidated()
  {
    if(m_mgr.getCloneAttributes().getMoveDatabaseFiles() == false)
      return true;

    boolean status = false;    

    Trace.out("Start validating disk space");
    if(m_mgr.getCloneAttributes().m_databaseAttr.getUseASM())
    {
      status = m_verifier.validateSpaceOnASM();
    }
    else
    {
      status = m_verifier.validateSpaceOnFileSystem();
    }
    Trace.out("Disk space validity: " + status);

    return status;
  }


  /**
   * Skipped unless a recovery area is set. A null or empty value fails with only a trace. If no
   * local ancestor exists, a "+" name is treated as a disk group and any other name as an invalid
   * path. If an ancestor exists, that ancestor must be writable.
   */
  public boolean isRecoveryAreaValidated()
  {  
    // if no set recovery step then don't check
    if(m_mgr.getCloneAttributes().isRecoveryAreaSet() == false)
      return true;

    Trace.out("Start validating recovery area");

    String recArea = m_mgr.getCloneAttributes().getRecoveryArea();
    m_mgr.getCloneAttributes().getRecoveryAreaSize();

    if (recArea == null || recArea.equals(""))
    {
      Trace.out("Recovery area is null");
      return false;
    }

    Trace.out("The specified recovery area is: " + recArea);
 
    File dir= CommonVerifier.getNearestExistingParentFile(recArea);

    // cannot find an existing parent then the recovery area is invalid
    if(dir == null)
    {
      if(recArea.startsWith("+"))
      {
       // DISKGROUP_NOT_EXIST is raised only when the target or the source database uses ASM and
       // the group is missing; in every other case, including no ASM at all, the disk group
       // compatibility check decides the result.
       if((m_mgr.getCloneAttributes().m_databaseAttr.getUseASM() || m_mgr.getCloneAttributes().isASMSrcDB()) && !isDiskGroupExist(recArea))
       {
          Object[] msgs = new String[1];
          msgs[0]=recArea;
          m_mgr.getMessageHandler().showMessage(MessageFormat.format(m_rbundle.getString("DISKGROUP_NOT_EXIST"),msgs));
          return false;
       }
       else
       {
          if(!isDiskGroupCompatible(recArea))
            return false;
          return true;
       } 
     }
     else
     {
       Trace.out("The specified recovery area is invalid");
       String[] value = new String[1];
       value[0] = recArea;
       m_mgr.getMessageHandler().showMessage(MessageFormat.format(m_rbundle.getString("INVALID_PATH_NAME"), (Object[]) value));
       return false; 
     }
   }     
    else
    {
      Trace.out("The nearest existing parent dir of recovery area is: " + dir);
  
      // cannot write then the recovery area is invalid
      if(!dir.canWrite())
      {
        Trace.out("The user does not have permission to write in the specified recovery area");
        String[] value = new String[1];
        value[0] = recArea;
        m_mgr.getMessageHandler().showMessage(MessageFormat.format(m_rbundle.getString("NO_WRITE_PERMISSION"), (Object[]) value));
        return false; 
      }
    }

    Trace.out("Finish validating recovery area");    
    return true;
  }
  
  /**
   * Temporarily switches the common Oracle home to the new home so the ASM check runs against it.
   * The original home is restored whether or not that check passes.
   */
  public boolean isASMInstanceValidated()
  {
    if(m_mgr.getCloneDatabaseAttributes().getUseASM())
    {
      String oracleHome = m_mgr.getCommonAttributes().getOracleHome();
      
      m_mgr.getCommonAttributes().setOracleHome(m_mgr.getNewOracleHome());
      
      if(!CommonVerifier.validateASMInstance(m_mgr))
      {
        m_mgr.getCommonAttributes().setOracleHome(oracleHome);
        return false;
      }

      // Restores the saved home on the success path; the failure return above restores it too. The
      // ASMUtils check then runs with the original home back in place, and any exception from it
      // is reported as ASM_NOT_RUNNING.
      m_mgr.getCommonAttributes().setOracleHome(oracleHome);
      
      ASMUtils asmInst = ASMUtils.getASMUtils();
      try
      {
        asmInst.validateASMInstance();
      }
      catch(Exception e)
      {
        Trace.out("exception while validating ASM instance");
        m_mgr.getMessageHandler().showMessage(m_rbundle.getString("ASM_NOT_RUNNING"), 3);
        return false;
      }
    }

    return true;
  }
  
  /**
   * Checked only when ASM is used, EM configuration is selected and credentials are still needed.
   * On success the need flag is cleared, so later calls return true without checking again.
   */
  public boolean isASMCredentialsValidated()
  {
    if(m_mgr.getCloneDatabaseAttributes().getUseASM() &&
       m_mgr.getCommonAttributes().isEMConfigSelected() &&
       m_mgr.getCloneAttributes().getNeedASMCredentials())
    {
      ASMAttributes asmAttr = new ASMAttributes(m_mgr);
      String password = m_mgr.getCloneAttributes().getASMPassword();
      
      if(!CommonVerifier.validateASMCredentials(m_mgr, asmAttr, password))
      {
        return false;
      }

      m_mgr.getCloneAttributes().setNeedASMCredentials(false);
    }
    
    return true;
  }
  
  /**
   * Checked only when isOPS is false and EM is selected or was configured before. A null from
   * checkListenerStatus means no listener was found running. With HA registration, a default
   * listener configured in the CRS home is enough; otherwise the user is asked.
   */
  public boolean isListenerValidatedforEMConfig()
  {
    boolean retVal = true;
    //Validate whether at least one listener is running at the target node only if EM config to-be.
    if(!m_mgr.isOPS() && 
        (m_mgr.getCommonAttributes().isEMConfigSelected() ||
     (m_mgr.getCommonAttributes().isOldEMConfigured()))){
      
      String listener = m_mgr.getNetworkUtil().checkListenerStatus(m_mgr.getListenersToUpdate(), null);
      if(listener == null)
      {
        Trace.out("Not a single running listner.");
        if(m_mgr.isHARegistrationRequired()){
          HAUtils haUtils = HAUtils.getInstance();
          
          boolean haLsnr = false;
          try{
            // A SoftwareModuleException leaves haLsnr false, so a failed lookup counts the same as
            // no HA listener.
            haLsnr = haUtils.getDefaultListenerConfiguredInCRSHome()!=null;
          }catch(SoftwareModuleException e){
            Trace.out("cannot get HA listener " +e.getMessage());
          }
          
          if(!haLsnr){
            String msg = m_rbundle.getString("LISTENER_NOT_RUNNING_HA");
            m_mgr.getMessageHandler().showMessage(msg, 1);
            retVal = false;
          }
          
        }else{
          String msg = m_rbundle.getString("LISTENER_NOT_RUNNING");
          int result = m_mgr.getMessageHandler().showMessage(msg,
                           1, 
                           8,
                           8);
          // A reply of 8, which is also the value passed as the last two arguments, starts
          // listeners and keeps true. A reply of 3 fails the check. Any other reply passes with no
          // listener started.
          if(result == 8)
          {
            m_mgr.getNetworkUtil().startAppropriateListener(m_mgr.getListenersToUpdate()); 
          }
          else if (result == 3)
          {
            retVal = false;
          }
        }
      }
    }
    return retVal;
  }

  /**
   * An XE source must be both renamed and moved. If either is off, the check fails with only a
   * trace and shows no message.
   */
  public boolean isXERenameMoveValidated()
  {  
    if(m_mgr.getCloneAttributes().isXE() &&
        (m_mgr.getCloneAttributes().getRenameDatabase() == false || m_mgr.getCloneAttributes().getMoveDatabaseFiles()==false))
    {
      Trace.out("To upgrade, the XE database should be renamed and moved to other locations.");
      return false;
    }
    return true;
  }    
  
  /**
   * Automatic backup under EM needs a recovery area, so that combination without one fails.
   */
  public boolean isEMAutoBackupValidated()
  {  
    if(m_mgr.getCommonAttributes().isEMConfigSelected() && 
        m_mgr.getCommonAttributes().isAutomaticBackupSelected() && 
        m_mgr.getCloneAttributes().isRecoveryAreaSet() == false)
    {
      Trace.out("Need to specify Flash Recovery Area to enable auto daily backups.");
      m_mgr.getMessageHandler().showMessage(m_rbundle.getString("RECOVERY_AREA_NEEDED_FOR_BACKUP"), 3);
      return false;
    }
    return true;
  }    


  public void updateRequiredSpace(StepContext compManager)
  {
    m_verifier.updateRequiredSpace(compManager);
  }


  /**
   * Checks if the disk group exists.
   * 
   * @param diskGroup
   * @return true if exists
   */
  public boolean isDiskGroupExist(String diskGroup){
    return CommonVerifier.isDiskGroupExist(m_mgr, diskGroup);
  }
  
  /**
   * Validates the disk group against the database compatibility.
   * ASM validates the disk group name and throws an exception if improper name.
   * 
   * @param loc: disk group name
   */
  public boolean isDiskGroupCompatible(String loc)
  {
    String db_compatibility = null;
    /* Get compatible parameter from upgrade.xml. */
    UpdateParameter[] list = m_mgr.getUpdateParams();
    // The loop does not break, so if "compatible" appears twice (any case), the later entry's
    // value is used.
    for (int i=0; i < list.length; i++)
    {
        UpdateParameter value = (UpdateParameter)list[i];
        if("compatible".equalsIgnoreCase(value.getName()))
          db_compatibility = value.getValue();
    }

    Trace.out("loc: " + loc + " db_compatibility from upgrade.xml: " + db_compatibility);

    /* 
     * Upgrade.xml does not contain compatible parameter details. 
     * Hence find it from the init parameter file.
     */
    if(db_compatibility == null)
    {
      InitParamAttributes initParamAttrib = m_mgr.getInitParamAttributes();
      InitParameterFile initParamFile = initParamAttrib.getInitParameterFile();
  
      // Used only when the upgrade parameters lack compatible; it may still be null, which the
      // check below handles.
      db_compatibility = initParamFile.getValue("compatible");
    }

    Trace.out("loc: " + loc + " db_compatibility from init parameter file: " + db_compatibility);
    
    /* 
     * Pass the compatible string to the ASM method for validation of disk groups.
     */
    ASMUtils utils = ASMUtils.getASMUtils();
    // With no usable compatibility value, only the disk group name is validated. Otherwise a value
    // such as "10.2.0" is passed too. Either failure shows the exception's own message and returns
    // false.
    if(db_compatibility == null || db_compatibility.trim().equals(""))
    {
      try{
          utils.validateDiskGroup(loc);
      }
      catch(InstanceAccessException ie)
      {
        m_mgr.getMessageHandler().showMessage(ie.getMessage());
        return false; 
      }
    }
    else{
      try{
          utils.validateDiskGroup(loc, db_compatibility); 
      }
      catch(InstanceAccessException ie)
      {
        m_mgr.getMessageHandler().showMessage(ie.getMessage());
        return false; 
      }
    }
    return true;
  }

}
