package oracle.sysman.assistants.dbma.backend;

import java.io.File;
import java.util.ResourceBundle;
import java.util.Vector;

import oracle.ops.mgmt.trace.Trace;
import oracle.sysman.assistants.util.OsUtils;
import oracle.sysman.assistants.util.OsUtilsBase;
import oracle.sysman.assistants.util.attributes.CloneDatabaseAttributes;
import oracle.sysman.assistants.dbma.backend.CloneDatabaseFileAttributes;

/**
 * Cloned Database Attributes
 */
public class CloneAttributes 
{
  /**
   * The cloned database attributes
   */
  public CloneDatabaseAttributes m_databaseAttr;

  /**
   * The cloned database file attributes
   */
  public CloneDatabaseFileAttributes m_cloneDbFileAttr;

  /** 
   * Generated mapfile
   */
  public String m_generatedMapfile;

  /** 
   * APEX related attributes
   */
  public static String APEX_ADMIN_USER = "FLOWS_020100";

  private CmdLineArgs m_args;
 
  private boolean m_isXE = false;

  /**
   * XE source contains APEX
   */
  private boolean m_apexExist = false;

  /**
   * Indicate if renaming the destination database
   */
  private boolean m_renameDb = false;

  /**
   * Indicate if the recovery area has been set up
   */
  private boolean m_setRecoveryArea = false;

  /**
   * Indicate if the destination database files are moved
   */
  private boolean m_moveDatabaseFiles = false;

  /**
   * Indicate if ASM credentials is needed
   */
  private boolean m_needASMCredentials = true;

  /**
   * Indicate if the source database is in ASM
   */
  private boolean m_isASMSrcDB = false;

  private String m_recoveryAreaCmdLine;
  private String m_recoveryAreaSizeCmdLine;

  /**
   * Class Constructor.
   */
  public CloneAttributes(CmdLineArgs args, CloneDatabaseAttributes databaseAttr, 
                         CloneDatabaseFileAttributes cloneAttr) 
  {
    m_args = args;
    m_databaseAttr = databaseAttr;
    m_cloneDbFileAttr = cloneAttr;
    // The ASM flag is copied once from the command line when the object is built.
    m_databaseAttr.setUseASM(m_args.m_useASM);

    // The command-line recovery area and size are saved here, before any setter can overwrite the
    // shared argument fields.
    setRecoveryAreaCmdLine();
  }

  /**
   * Initialize cloned database attributes
   */
  public void initCloneAttributes()
  {
    // A rename needs both a new global name and a new SID; if either is null or empty, no rename
    // happens.
    m_renameDb = ((m_args.m_newGlobalDbName != null && !m_args.m_newGlobalDbName.equals("")) &&
                  (m_args.m_newSid != null && !m_args.m_newSid.equals("")));

    // Precedence is common location, then OMF location, then mapfile; only the first one given
    // decides the OMF flag.
    if(m_args.m_commonFileLocation != null && !m_args.m_commonFileLocation.equals(""))
    {
      m_moveDatabaseFiles = true;
      m_databaseAttr.setUseOMF(false);
    }
    else if (m_args.m_omfFileLocation != null && !m_args.m_omfFileLocation.equals(""))
    {
      m_moveDatabaseFiles = true;
      m_databaseAttr.setUseOMF(true);
    }
    else if (m_args.m_mapFileLocation != null && !m_args.m_mapFileLocation.equals("")){
      m_moveDatabaseFiles = true;
      m_databaseAttr.setUseOMF(false);
    }
  }

  /**
   * Get the new SID
   * 
   * @return the new SID
   */
  public String getNewSid()
  {
    return m_args.m_newSid;
  }

  /**
   * Set the new SID
   *
   * @param sid the new SID
   */
  public void setNewSid(String sid)
  {
    // Setters write straight into the shared CmdLineArgs, so other holders of the same args see
    // the change.
    m_args.m_newSid = sid;
  }

  /**
   * Get the new global database name
   *
   * @return the global database name
   */
  public String getNewGlobalDatabaseName()
  {
    return m_args.m_newGlobalDbName;
  }

  /**
   * Set the new global database name
   *
   * @param name the new global database name
   */
  public void setNewGlobalDatabaseName(String name)
  {
    m_args.m_newGlobalDbName = name;
  }

  /**
   * Get the common file location.
   *
   * @return file location
   */
  public String getCommonFileLocation()
  {
    return m_args.m_commonFileLocation;
  }

  /**
   * Set the common file location. OMF is turned off.
   *
   * @param loc file location
   */
  public void setCommonFileLocation(String loc)
  {
    m_args.m_commonFileLocation = loc;
    m_databaseAttr.setUseOMF(false);
  }

  /**
   * Get whether a common file location is given for the destination
   * database files
   *
   * @return true if a common file location is set
   */
  public boolean getUseCommonFileLocation()
  {
    return (getCommonFileLocation() != null && !getCommonFileLocation().equals(""));
  }

  /**
   * Get the OMF file location
   */      
  public String getOMFFileLocation()
  {
    return m_args.m_omfFileLocation;
  }

  /**
   * Set the OMF file location
   * 
   * @param loc file location
   */
  public void setOMFFileLocation(String loc)
  {
    m_args.m_omfFileLocation = loc;
    m_databaseAttr.setUseOMF(true); 
  }

  /**
   * Get the mapfile location
   */
  public String getMapFileLocation()
  {
    return m_args.m_mapFileLocation;
  }

  /**
   * Set the mapfile location
   *
   * @param loc mapfile location
   */
  public void setMapFileLocation(String loc)
  {
    m_args.m_mapFileLocation = loc;
    m_databaseAttr.setUseOMF(false);
  }

  /**
   * Get whether the new file locations for destination database files are
   * based on mapfile 
   *
   * @return boolean if mapfile is used
   */
  public boolean getUseMapFile()
  {
    return (getMapFileLocation() != null && !getMapFileLocation().equals(""));
  }

  /**
   * Get the recovery area location for the destination database
   *
   * @return the recovery area for the destination database
   */
  public String getRecoveryArea()
  {
    return m_args.m_newRecoveryArea;
  }

  /**
   * Set the recovery area location for the destination database
   *
   * @param area the recovery area for the destination database
   */
  public void setRecoveryArea(String area)
  {
    m_args.m_newRecoveryArea = area;
  }

  /**
   * Was the recovery area been set up
   *
   * @return if the recovery area was set up
   */
  public boolean isRecoveryAreaSet()
  {
    return m_setRecoveryArea;
  }

  /**
   * Indicate whether the recovery area is going to be set up
   *
   * @param flag whether the recovery area is going to be set up
   */
  public void setRecoveryAreaSet(boolean flag)
  {
    m_setRecoveryArea = flag;
  }

  /**
   * Get the recovery size area for the destination database
   *
   * @return the recovery area size for the destination database
   */
  public String getRecoveryAreaSize()
  {
    return m_args.m_newRecoveryAreaSize;
  }

  /**
   * Set the recovery size area for the destination database
   *
   * @param size  the recovery size area for the destination database
   */
  public void setRecoveryAreaSize(String size)
  {
    m_args.m_newRecoveryAreaSize = size;
  }

  /**
   * Set the attributes for the destination database
   * @param mgr The CompManager
   */
  public void initDatabaseTarget(CompManager mgr)
  {
    if (m_renameDb)
    {
      m_databaseAttr.setSID(m_args.m_newSid);
      mgr.resetDatabase(mgr.getCommonAttributes().getOracleHome(),
        m_databaseAttr.getSID());
      m_databaseAttr.setGlobalDbName(m_args.m_newGlobalDbName);
    }
  }

  /**
   * Set the attributes for the destination database files
   * @param mgr The CompManager
   */
  public boolean setDatabaseFiles(CompManager mgr)
  {
    // The flags are recomputed from the current arguments first, so locations set through the
    // setters take effect here.
    initCloneAttributes();
    try
    {
      if(isOFAEnabled())
      {
        OFAEnabling(getCommonFileLocation());
        if (m_databaseAttr.getUseASM())
          m_cloneDbFileAttr.setControlfileNamesASM(getCommonFileLocation(),
                                                   getNewDBName().toUpperCase());
      }
      else if (m_databaseAttr.getUseOMF())
      {
        OFAEnabling(getOMFFileLocation());
        m_cloneDbFileAttr.setControlfileNames(mgr.getLoggingFolder());
        if (m_databaseAttr.getUseASM())
          m_cloneDbFileAttr.setControlfileNamesASM(getOMFFileLocation(),
                                                   getNewDBName().toUpperCase());
      }
      else if (getUseMapFile())
      {
        // A mapfile that cannot be applied ends with a message and false; the catch below handles
        // other exceptions the same way.
        if (m_cloneDbFileAttr.mapDatabaseFileNames(getMapFileLocation()))
        {
          if (m_databaseAttr.getUseASM())
            m_cloneDbFileAttr.setControlfileNamesASM(getNewDBName().toUpperCase());
        }
        else
        {
          ResourceBundle rbundle = BackendResource.getBackendResource().getMessageResource();
          mgr.getMessageHandler().showMessage(rbundle.getString("MAPFILE_INVALID"), 3);
          Trace.out("The mapfile is invalid.");
          return false;
        }
      }
    } catch(Exception e)
    {
      mgr.getMessageHandler().showMessage(e.getMessage());
      Trace.out("Failed to set database file");
      return false;
    }

    return true;
  }

  /**
   * Indicate if OFA enabled
   * 
   * @return true if OFA is enabled, otherwise false
   */
  public boolean isOFAEnabled()
  {
    // OFA here means only that a non-empty common file location was given.
    return (getUseCommonFileLocation());
  }

  /**
   * Set up OFA  
   * 
   * @param fileDestination the file destination
   */
  public void OFAEnabling(String fileDestination)
  {
    String dbname = getNewDBName().toUpperCase();
    m_cloneDbFileAttr.OFAEnabling(fileDestination, dbname);
  }

  /**
   * Indicate if the source is XE database 
   */
  public boolean isXE()
  {
    return m_isXE;  
  }

  /**
   * Set if the source is XE database
   *
   * @param flag the database is XE or not
   */
  public void setXE(boolean flag)
  {
    m_isXE = flag;
    // Marking the source as XE also forces a rename of the destination, and clearing it turns
    // renaming off.
    setRenameDatabase(flag);
  }

  /**
   * Indicate if the source has APEX installed
   */
  public boolean isApexExist()
  {
    return m_apexExist;
  }

  /**
   * Set if the source has APEX installed
   * 
   */
  public void setApexExist(boolean flag)
  {
    m_apexExist = flag;
  }
  
  /**
   * Get the administrator password for APEX
   *
   * @return apex admin password
   */
  public String getAPEXPassword()
  {
    return m_args.m_apexAdminPassword;
  } 

  /**
   * Set the administrator password for APEX
   * 
   * @param passwd apex admin password
   */
  public void setAPEXPassword(String passwd)
  {
    m_args.m_apexAdminPassword = passwd; 
  }

  /**
   * Get whether the destination database to rename
   *
   * @return whether the destination database to rename
   */
  public boolean getRenameDatabase()
  {
    return m_renameDb;
  }

  /**
   * Set whether the destination database to rename 
   *
   * @param flag whether the destination database to rename
   */
  public void setRenameDatabase(boolean flag)
  {
    m_renameDb = flag;
  }

  /**
   * Get if the online logs will be moved  
   *
   * @return if the online logs will be moved
   */
  public boolean getMoveOnlineLogs()
  {
    // Logs move whenever database files move, whether or not the database is renamed.
    if (!getMoveDatabaseFiles())
      return false;
   
    if (getRenameDatabase())
      return true;

    return true;
  }

  /**
   * Get the directories of the destination data files
   *
   * @return the directories of the destination data files
   */
  public Vector getDatabaseFileDirList()
  {
    return m_cloneDbFileAttr.getDatabaseFilePath();
  }

  /**
   * Get the directories of the destination control files
   *
   * @return the directories of the destination control files
   */
  public Vector getControlfileDirList()
  {
    return m_cloneDbFileAttr.getControlfilePath();
  } 

  /**
   * Create the directory
   *
   * @param mgr the CompManager
   * @param directory the directory to create
   * @return true on success otherwise false
   */
  public static boolean createDir(CompManager mgr, String directory)
  {
    // A path starting with "+" is an ASM disk group and is treated as created.
    if (CloneAttributes.isUseASM(directory))
    {
      // ASM disk group paths are not created on the file system
      return true;
    }
    else
    {
      File dir = new File(directory);
      Trace.out("Directory=" + dir);
      if (!dir.isDirectory())
      {
        Trace.out("Create dir=" + dir);
        if (!dir.mkdirs())
        {
          return false;
        }

        // Admin permissions are set on Windows only for a directory created by this call, and
        // never when mgr.isOPS() is true.
        if(OsUtilsBase.isWindows() && !mgr.isOPS())
        {
          OsUtils osUtils = OsUtilsBase.getOsUtils();
          osUtils.setAdminPermissions(directory);
        }
      }
    }

    return true;
  }

  /**
   * Indicate if asm diskgroup is used
   * 
   * @param directory the directory to check
   * @return if asm is used 
   * 
   */
  public static boolean isUseASM(String directory)
  {
    // Throws NullPointerException on a null directory.
    return directory.startsWith("+");
  }


  /**
   * Set the attributes for the destination database files.
   *
   * @param mgr The CompManager
   */
  public void setDatabaseFileAttributes(CompManager mgr)
  {
    // A failure is shown to the user and traced but not passed on, so callers cannot tell it from
    // success.
    try
    {
      m_cloneDbFileAttr.setDatabaseFileAttributes(mgr, true);
      Trace.out("Database file attributes have been set");
    } catch(Exception e)
    {
      mgr.getMessageHandler().showMessage(e.getMessage());
      Trace.out("Failed to set database file attributes");
    }
  }

  /** 
   * Generate mapfile that contains the new locations of the data files and 
   * temp files for the destination database
   * 
   * @param mgr the CompManager
   */
  public String generateMapfile(CompManager mgr)
  {
    String mapfile = null;
    try
    {
      String dbname = m_databaseAttr.getDbUniqueName();
      // A renamed database uses the new short name; otherwise the unique name of the source is
      // used.
      if (m_renameDb)
        dbname = getNewDBName();
      mapfile = m_cloneDbFileAttr.generateMapfile(mgr, dbname);
      Trace.out("mapfile generated: " + mapfile);
    }
    catch(Exception e)
    {
      mgr.getMessageHandler().showMessage(e.getMessage());
      Trace.out("Failed to generate mapfile");
    }
    // Null when generation failed, after the error has already been shown.
    return mapfile;
  }

  /**
   * Get the new database name
   *
   * @return new database name
   */
  public String getNewDBName()
  {
    // Only the part before the first dot is returned; for example "orcl.example.com" gives "orcl".
    // A null global name falls back to the unique name of the source.
    String globalDbName = m_args.m_newGlobalDbName;
    if(globalDbName == null )
      return m_databaseAttr.getDbUniqueName();

    int index = globalDbName.indexOf(".");
    if(index == -1)
    {
      return globalDbName ;
    }
    else
    {
      return globalDbName.substring(0, index);
    }
  }

  /**
   * Get the domain of destination database
   * 
   * @return domain of destination database
   */
  public String getDomain()
  {
    // Everything after the first dot is returned; for example "orcl.example.com" gives
    // "example.com", and "orcl" gives "". A null global name throws NullPointerException, unlike
    // getNewDBName().
    String globalDbName = m_args.m_newGlobalDbName;
    int index = globalDbName.indexOf(".");
    if(index == -1)
    {
      return "";
    }
    else
    {
      return globalDbName.substring(index+1);
    }
  }

  /**
   * Get whether the destination database files are going to move besides creating
   * the new database
   *
   * @return whether the destination database files are going to move besides creating
   * the new database
   */
  public boolean getMoveDatabaseFiles()
  {
    return m_moveDatabaseFiles;
  }

  /**
   * Set whether the destination database files are going to move besides creating
   * the new database
   *
   * @param flag whether the destination database files are going to move besides creating
   * the new database
   */
  public void setMoveDatabaseFiles(boolean flag)
  {
    m_moveDatabaseFiles = flag;
  }

  /**
   * Get ASM password
   *
   * @return ASM password 
   */
  public String getASMPassword()
  {
    return m_args.m_asmPassword;
  }

  /**
   * Set ASM password
   *
   * @param pwd ASM password
   */
  public void setASMPassword(String pwd)
  {
    m_args.m_asmPassword = pwd;
  }

  /**
   * Get whether ASM credentials are needed either because it's wrong 
   * or it's not set up properly
   *
   * @return whether ASM credentials are needed
   */
  public boolean getNeedASMCredentials() 
  {
    return m_needASMCredentials;
  }
 
  /**
   * Set whether ASM credentials are needed either because it's wrong 
   * or it's not set up properly
   *
   * @param flag whether ASM credentials are needed 
   */
  public void setNeedASMCredentials(boolean flag)
  {
    m_needASMCredentials = flag;
  }

  /**
   * Get whether the source database is in ASM
   *
   * @return whether the source database is in ASM
   */
  public boolean isASMSrcDB()
  {
    return m_isASMSrcDB;
  }

  /**
   * Set whether the source database is in ASM
   *
   * @param flag whether the source database is in ASM
   */
  public void setASMSrcDB(boolean flag)
  {
    m_isASMSrcDB = flag;
  }

  private void setRecoveryAreaCmdLine()
  {
    m_recoveryAreaCmdLine = m_args.m_newRecoveryArea;
    m_recoveryAreaSizeCmdLine = m_args.m_newRecoveryAreaSize;
  }

  /**
   * Get the recovery area specified on the command line
   *
   * @return recovery area specified on the command line
   */
  public String getRecoveryAreaCmdLine()
  {
    return m_recoveryAreaCmdLine;
  }

  /**
   * Get the recovery area size specified on the command line
   * 
   * @return the recovery area size specified on the command line
   */
  public String getRecoveryAreaSizeCmdLine()
  {
    return m_recoveryAreaSizeCmdLine;
  }


  /**
   * Add data file entries, with target ID taken from the given target
   * @param name the 1st part of each target mapping entry
   * @param ID the ID in the 2nd part of the target mapping entry
   */
  public void addDatafile(String name, String ID)
  {
    m_cloneDbFileAttr.addDatafile(name, ID);
  }

}
