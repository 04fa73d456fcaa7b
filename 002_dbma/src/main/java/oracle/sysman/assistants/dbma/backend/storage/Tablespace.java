/*
 * Manages one auxiliary tablespace for rollback or undo space: it validates and sizes the
 * tablespace, creates it, and later removes it. getValidateMsg must run first. It resolves the
 * datafile path, connects as SYSDBA, inspects the database's undo mode and any existing undo
 * tablespace, checks free disk space, creates the datafile directory and sets the m_goAhead flags.
 * createTableSpace then reads those flags and issues either CREATE UNDO TABLESPACE plus an
 * undo_tablespace switch, or a plain locally managed CREATE TABLESPACE. dropTableSpace undoes only
 * what createTableSpace recorded as created, and validation failures come back as message strings,
 * with null meaning success.
 */
package oracle.sysman.assistants.dbma.backend.storage;

import java.io.File;
import java.io.IOException;
import java.text.MessageFormat;
import java.util.ResourceBundle;

import oracle.ops.mgmt.trace.Trace;
import oracle.sysman.assistants.dbma.backend.BackendResource;
import oracle.sysman.assistants.dbma.backend.CompManager;
import oracle.sysman.assistants.dbma.backend.Database;
import oracle.sysman.assistants.dbma.backend.OracleDBVersion;
import oracle.sysman.assistants.util.OsUtils;
import oracle.sysman.assistants.util.OsUtilsBase;
import oracle.sysman.assistants.util.attributes.CommonAttributes;
import oracle.sysman.assistants.util.attributes.InitParamAttributes;
import oracle.sysman.assistants.util.attributes.VariableFormatException;
import oracle.sysman.assistants.util.attributes.VariableNotFoundException;
import oracle.sysman.assistants.util.sqlEngine.SQLFatalErrorException;
import oracle.sysman.assistants.util.step.StepContext;
import oracle.sysman.assistants.util.step.StepSQLInterface;

public class Tablespace
{

  private StorageClause m_storageClause;
  /**
   * Its toString text is spliced into both CREATE statements, while isAutoExtend and getMaxSize
   * decide the space requirement.
   */
  private Autoextend m_autoExtend;
  /**
   * Datafile path as supplied, possibly holding variables; it is resolved into m_fileName during
   * validation.
   */
  private String m_datafileName;
  private String m_name;
  /**
   * The database's undo tablespace found during validation; dropTableSpace switches the instance
   * back to it.
   */
  private String m_userUndoTablespace;
  /**
   * Size in bytes, used as the datafile SIZE and, when autoextend is off, as the space
   * requirement.
   */
  private long m_size;
  /**
   * Set only after both the undo CREATE and the undo_tablespace switch have returned.
   */
  private boolean m_bUndoTablespaceCreated;
  private boolean m_bTablespaceCreated;
  /**
   * True when the database's own undo tablespace was judged large enough, so none is created.
   */
  private boolean m_bTablespacePresent;
  /**
   * Both flags are set by spaceCheckforTablespace, read by createTableSpace and never reset.
   */
  private boolean m_goAheadCreateUndoTbs;
  private boolean m_goAheadCreateTbs;
  /**
   * Resolved datafile path; it stays null until getValidateMsg succeeds in replacing variables.
   */
  private String m_fileName = null;
  /**
   * Taken from the database during the space check; new datafile directories get admin permissions
   * on Windows only when this is false.
   */
  private boolean m_bisOPS = false;

  /**
   * Appended only to the non-undo statement; its surrounding spaces keep it apart from the
   * autoextend text and the closing semicolon.
   */
  private static final String SEGMENT_SPACE_MGMT_CLAUSE = " EXTENT MANAGEMENT LOCAL UNIFORM SIZE 128K SEGMENT SPACE MANAGEMENT MANUAL ";

  public Tablespace(String name, String datafileName,
                    long size, Autoextend autoextend,
                    StorageClause storageClause)
  {
    m_name = name;
    m_size = size;
    m_datafileName = datafileName;
    m_autoExtend = autoextend;
    m_storageClause = storageClause;
  }

  public String getName()
  {
    return m_name;
  }

  /**
   * Returns the resolved path, not the raw constructor argument, so it is null before validation.
   */
  public String getDatafileName()
  {
    return m_fileName;
  }

  /**
   * Must follow a successful getValidateMsg, since only that sets m_fileName and the go-ahead
   * flags; if neither flag is set, no SQL runs.
   */
  public void createTableSpace(StepContext stepContext)
                        throws InterruptedException, SQLFatalErrorException, 
                               IOException
  {
    // The step context must be a CompManager; the cast fails otherwise.
    CompManager compManager = (CompManager) stepContext;
    compManager.getDatabase();
    InitParamAttributes initAttr = compManager.getInitParamAttributes();
    initAttr.getInitParameterFile();
    StepSQLInterface sqlEngine = stepContext.getStepSQLInterface();
    
    //decides whether to create undo or simple tbs, as found by the validation

    if (m_goAheadCreateUndoTbs)
    {
      createUndoTablespace(sqlEngine);
      initAttr.setUndoTablespaceParams(m_name);
      Trace.out("Writing to initParam object as undotbs not present");
    }
    else if (m_goAheadCreateTbs)
    {
      Trace.out("Tablespace given by user"+m_name);
      Trace.out("Tablespace datafileName: "+m_fileName);
      Trace.out("Tablespace tablespaceSize: "+m_size);
      Trace.out("Autoextend info:= "+m_autoExtend.toString());
      
      // With name AUXRBS, file /u01/aux01.dbf and size 104857600 this builds CREATE TABLESPACE
      // AUXRBS DATAFILE '/u01/aux01.dbf' SIZE 104857600 REUSE, then the autoextend text, the
      // extent clause and a semicolon.
      String sql = "CREATE TABLESPACE "+m_name+
      " DATAFILE '"+m_fileName+
      "' SIZE "+
      m_size+
      " REUSE "+
      m_autoExtend.toString()+
      SEGMENT_SPACE_MGMT_CLAUSE+
      ";";
      Trace.out("Auxillary rollback tbs created by DBUA:="+sql);
      sqlEngine.executeSql(sql);
      // Recorded only after the statement returns, so a failed CREATE is never dropped later.
      m_bTablespaceCreated = true;
    }
  }

  /**
   * Returns a space message or null. With auto undo and an existing undo tablespace that is big
   * enough, no flag is set. Otherwise auto undo sets m_goAheadCreateUndoTbs and manual undo sets
   * m_goAheadCreateTbs, each only when checkForSpace passes.
   */
  private String spaceCheckforTablespace(StepContext stepContext)
                              throws InterruptedException, SQLFatalErrorException,
                                     IOException
  {
    boolean bUndoManagement = false;
    String undoTablespace = null, errMessg = null;    
    ResourceBundle msgBundle = BackendResource.getBackendResource().getMessageResource();
    // First check whether database is in auto undo management mode or not.
    CompManager compManager = (CompManager) stepContext;
    Database database = compManager.getDatabase();
    //did we run on OPS
    m_bisOPS = database.isOPS();
    
    StepSQLInterface sqlEngine = stepContext.getStepSQLInterface();
    CommonAttributes commAttr = stepContext.getCommonAttributes();
    // The queries made later in canICreateUserGivenUndoTbs run on this same SYSDBA connection.
    sqlEngine.connect(CommonAttributes.SYSDBA_USER_NAME, 
                      commAttr.getPassword(CommonAttributes.SYSDBA_USER_NAME), 
                      "SYSDBA");
    Trace.out("-- Check for Database is Auto Undo Mgmt mode ");

    if (database.isUndoManagementAuto(sqlEngine))
    {
      bUndoManagement = true;
      undoTablespace = database.getUndoTablespace(sqlEngine);
      m_userUndoTablespace = undoTablespace;
      Trace.out("undo tablespace in database = "+ undoTablespace);
    }
    
    if (bUndoManagement)
    {
      //the database has an undo tbs, so only create ours if the existing one is too small
      if (undoTablespace != null)
      {
        if (canICreateUserGivenUndoTbs(sqlEngine, undoTablespace, compManager))
        {
          //check for space, here
          errMessg = checkForSpace(m_fileName, msgBundle.getString("FOR_UNDO"));
          if (errMessg != null)
          {
            // No space available
            return errMessg;
          }
          m_goAheadCreateUndoTbs = true;
          return null;
        }
        else
        {
          //we cant create
          return null;
        }
      }
      // the database has no undo tbs, so create one
      else
      {
          //check for space, here
        errMessg = checkForSpace(m_fileName, msgBundle.getString("FOR_UNDO"));
        if (errMessg != null)
        {
          // No space available
          return errMessg;
        }
        m_goAheadCreateUndoTbs = true;
        return null;
      }
    } // end of if(bUndoManagement block)
    else
    {
      Trace.out("-- Database NOT in Auto Undo Mgmt mode ");
      Trace.out("-- checkForSpace:= "+msgBundle.getString("FOR_RBS"));

      errMessg = checkForSpace(m_fileName, msgBundle.getString("FOR_RBS"));
      if (errMessg != null)
      {
        //No space available
        return errMessg;
      }
      m_goAheadCreateTbs = true;
      return null;
    }
  }

  // false, if << database >> undo tbs is large enough
  // true, if << database >> undo tbs is not large enough
  private boolean canICreateUserGivenUndoTbs(StepSQLInterface sqlEngine, 
                                             String undoTablespace,
                                             CompManager compManager
                                            )
                                      throws InterruptedException, 
                                             SQLFatalErrorException, 
                                             IOException
  {
    Database database = compManager.getDatabase();
    String[] block_sizeQuery = null;
    // blockSize is bytes per block and totalSize is megabytes; if the block size query returns no
    // row, blockSize stays 0 and every file counts as 0 MB.
    long totalSize = 0, blockSize = 0;
    // Before 9.0 only the single db_block_size applies; from 9.0 each tablespace carries its own
    // BLOCK_SIZE.
    if (OracleDBVersion.compareVersion(database.getDBVersion(), "9.0") < 0)
    {
      block_sizeQuery = sqlEngine.executeQuery(" select value from v$parameter where name ='db_block_size';");
    }
    else
    {
      block_sizeQuery = sqlEngine.executeQuery("select BLOCK_SIZE from dba_tablespaces where upper(tablespace_name) = upper('"+undoTablespace+"'); " );      
    }
    if (block_sizeQuery.length > 0)
    {
      blockSize = Long.valueOf(block_sizeQuery[0]).longValue();
      Trace.out("Block size for the tablespace = "+blockSize);
    }
    String buildQuery = "";
    // With m_skipAutoExtendChecks the v$ views are used and the tablespace name must match
    // exactly; otherwise dba_data_files is matched case-insensitively.
    if(compManager.getCmdLineArgs().m_skipAutoExtendChecks)
      buildQuery = "Select d.NAME from v$datafile d, v$tablespace t where t.ts#=d.ts# and t.NAME = '"+undoTablespace+"'";
    else
      buildQuery = "Select FILE_NAME from dba_data_files where upper(TABLESPACE_NAME) = upper('"+undoTablespace+"');";
    String[] m_datafiles = sqlEngine.executeQuery(buildQuery);
    Trace.out("Get all the datafiles from undo tablespace= "+undoTablespace);
    if (m_datafiles.length > 0)
    {
      for (int i = 0; i< m_datafiles.length; i++)
      {
        Trace.out("Datafile in UndoTablespace:= "+m_datafiles[i]);
        String[] isAutoExtend = null;
        // Skipping the checks treats every file as fixed size, so only its current BLOCKS count.
        if(compManager.getCmdLineArgs().m_skipAutoExtendChecks)
        {
          isAutoExtend = new String[1];
          isAutoExtend[0] = "NO";
        }
        else      
          isAutoExtend = sqlEngine.executeQuery("SELECT AUTOEXTENSIBLE FROM dba_data_files where FILE_NAME = '"+m_datafiles[i]+"';");
        // data file in undo tbs is autoextensible    
        if (isAutoExtend.length > 0 && isAutoExtend[0].equalsIgnoreCase("YES"))
        {
          String[] max_sizeQuery = sqlEngine.executeQuery("SELECT MAXBLOCKS FROM dba_data_files where FILE_NAME = '"+m_datafiles[i]+"';");
          if (max_sizeQuery.length > 0)
          {
            Trace.out("MAXSIZE of datafile ["+m_datafiles[i]+"] = "+max_sizeQuery[0]);            
            long maxBlocks = Long.valueOf(max_sizeQuery[0]).longValue();
            long maxSize = maxBlocks * blockSize;
            // Each file is converted to MB before summing, so each file loses its own remainder.
            // For example, 25600 blocks of 8192 bytes is 209715200 bytes, which adds 200.
            totalSize +=  bytestoMbytes(maxSize);
          }
        } // end of if(auto extensible = yes) block
        if (isAutoExtend.length > 0 && isAutoExtend[0].equalsIgnoreCase("NO"))
        {
          String[] sizeQuery = sqlEngine.executeQuery("SELECT BLOCKS FROM "+(compManager.getCmdLineArgs().m_skipAutoExtendChecks ? "v$datafile where NAME = '" : "dba_data_files where FILE_NAME = '")+m_datafiles[i]+"';");
          if (sizeQuery.length > 0)
          {
            Trace.out("SIZE of datafile ["+m_datafiles[i]+"] = "+sizeQuery[0]);
            long blocks = Long.valueOf(sizeQuery[0]).longValue();
            long size = blocks * blockSize;
            totalSize += bytestoMbytes(size);
          }
        }
        Trace.out("total size of undo tablespace ["+undoTablespace+"] in Mbytes: "+totalSize);    
      }
      Trace.out("total size of undo tablespace ["+undoTablespace+"] in Mbytes: "+totalSize);
      // now we have space for undotbs of the database
      long requiredSpace;
      // The requirement is the autoextend maximum when autoextend is on, otherwise the fixed size,
      // both in bytes before conversion.
      requiredSpace = (m_autoExtend.isAutoExtend() ? m_autoExtend.getMaxSize() : m_size );
      
      Trace.out("Requred space for tablespace"+m_name+" = "+requiredSpace+" KB");
      requiredSpace = bytestoMbytes(requiredSpace);
      // The comparison is strictly greater: an existing 100 MB undo tablespace against a 100 MB
      // requirement still leads to creating ours.
      if (totalSize > requiredSpace)
      {
        //dont create  the tbs. return false immediately
        Trace.out("undo tablespace not created, user has large enough");
        // This makes isUndoTablespaceCreated report true even though nothing was created.
        m_bTablespacePresent = true;        
        return false;
      }
      else
      {
        Trace.out("undo tablespace to be created, user DOES NOT have enough space");
        return true;
      }      
    }
    // If no datafiles are found for the undo tablespace, it counts as too small.
    return true;
  } // end of canICreateUserGivenUndoTbs()


  /**
   * Returns null when the disk holding fileName has room, otherwise a NEED_SPACE_FOR_TBS message;
   * mode is the FOR_UNDO or FOR_RBS text, inserted as the fourth argument.
   */
  private String checkForSpace(String fileName, String mode) throws IOException
  {
    //compute the required space
    OsUtils osUtil = OsUtilsBase.getOsUtils();
    String mountPoint;
    long freeDiskSpace = 0;
    long requiredSpace = (m_autoExtend.isAutoExtend() ? m_autoExtend.getMaxSize() : m_size );
    String errMessg = null;
    // Bytes become KB to match getFreeDiskSpaceInKB; for example, 104857600 becomes 102400.
    requiredSpace = requiredSpace / 1024;
    Trace.out("Requred space for file:"+fileName+" = "+requiredSpace+" KB");
    
    try
    {
      mountPoint = osUtil.getMountPoint(fileName);
      // A null mount point or any exception leaves free space at 0, so the check fails and reports
      // the requirement.
      if (mountPoint != null)
      {
        freeDiskSpace = osUtil.getFreeDiskSpaceInKB(mountPoint);
      }
    }
    catch (Exception e)
    {
      Trace.out("error finding the space on the datafile disk.");
      freeDiskSpace = 0;
    }

    Trace.out("Freespace ="+freeDiskSpace);
    if (freeDiskSpace < requiredSpace)
    {
      ResourceBundle msgBundle = BackendResource.getBackendResource().getMessageResource();

      //we were unable to get the space available on the tbs datafile disk
      // or we dont have enough space for the datafile creation,
      // so report the space required for creation of the tbs
      
      requiredSpace = requiredSpace/1024; //required space in MBytes
      
      Object[] values = new String[4];
      // Argument order is MB required, datafile directory, tablespace name, mode; a 102400 KB
      // requirement is reported as 100.
      values[0]=new Long(requiredSpace).toString();
      values[1]=(new File(fileName)).getParent();
      values[2]= m_name;
      values[3]=mode;
      errMessg = MessageFormat.format(msgBundle.getString("NEED_SPACE_FOR_TBS"), values);
    }    
    return errMessg;
  }

  /**
   * dropTableSpace
   *
   * If we have really created the "undo tablespace",
   * set the undo_tablespace database parameter back to the database's undo tablespace.
   * Then drop the created tablespace with its contents and datafiles.
   *
   * @throws InterruptedException
   * @throws SQLFatalErrorException
   */
  public void dropTableSpace(StepSQLInterface sqlEngine) throws InterruptedException, SQLFatalErrorException
  {
    // Issues no SQL unless createTableSpace actually created a tablespace, so skipped or failed
    // creations are left alone.
    if(m_bTablespaceCreated || m_bUndoTablespaceCreated)
    {
      if (m_bUndoTablespaceCreated)
      {
        // Switches the instance back to its original undo tablespace first, because the undo
        // tablespace in use cannot be dropped.
        sqlEngine.executeSql("ALTER SYSTEM SET UNDO_TABLESPACE="+m_userUndoTablespace+";");
      }
      sqlEngine.executeSql("DROP TABLESPACE "+
                           m_name+
                           " INCLUDING CONTENTS AND DATAFILES;");
    }
  }

  /**
   * Also true when nothing was created because the database's own undo tablespace was large
   * enough.
   */
  public boolean isUndoTablespaceCreated()
  {
    return (m_bUndoTablespaceCreated || m_bTablespacePresent);
  }

  /**
   * Entry point of validation, which must run before createTableSpace. It returns null on success
   * or the first error: unresolved variables in the datafile name, a blank tablespace name, too
   * little disk space, or a directory that cannot be created.
   */
  public String getValidateMsg(StepContext stepContext) throws InterruptedException, 
                                                               SQLFatalErrorException, 
                                                               IOException
  {
    Trace.out("Validate of Tablespace");
    String errMessg = null;
    try
    {
      // Expands variables in the configured datafile name; the result is what every later check
      // and SQL statement uses.
      m_fileName = 
          stepContext.getCommonAttributes().replaceVariables(m_datafileName);
      Trace.out("-- SDatafile name from MEP file:="+m_fileName);      
    }
    catch(VariableNotFoundException e)
    {
      Trace.out(e);
      return e.getMessage();
    }
    catch (VariableFormatException e)
    {
      Trace.out(e);
      return e.getMessage();
    }

    // A null or blank name is reported with the NO_RBS_TABLESPACE text, formatted with the MEP
    // value from the step context.
    if (m_name == null || m_name.trim().equals(""))
    {
      // no tablespace name was given, report it as an error
      ResourceBundle msgBundle = BackendResource.getBackendResource().getMessageResource();
      Object[] values = new String[1];
      values[0] = ((CompManager)stepContext).getMEP();
      
      errMessg = MessageFormat.format(msgBundle.getString("NO_RBS_TABLESPACE"), values);
      Trace.out("No auxiliary rollback tablespace given by the user\n"+errMessg);
      return errMessg;
    }
    else //user has asked us to create tablespace
    {
      if ((errMessg = spaceCheckforTablespace(stepContext) )!= null)
      {
        Trace.out("Could not create auxiliary rollback Tablespace: \n"+errMessg);
        return errMessg;
      }

      // The directory is created during validation, so the later CREATE can place the datafile
      // there.
      if ( (errMessg = createDatafileDirs(m_fileName)) != null)
      {
        Trace.out("Could not create auxiliary rollback  Tablespace: \n"+errMessg);
        return errMessg;
      }
      
    }
    return null;
  }

  private void createUndoTablespace(StepSQLInterface sqlEngine) throws InterruptedException, 
                                                                       SQLFatalErrorException, 
                                                                       IOException
  {
    Trace.out("Create UNDO tablespace and set it for the session");
    // Unlike the plain tablespace, no extent or segment clause is appended here.
    sqlEngine.executeSql("CREATE UNDO TABLESPACE "+
                         m_name+
                         " DATAFILE '"+m_fileName+
                         "' SIZE "+
                         m_size+
                         " REUSE "+
                         m_autoExtend.toString()+
                         ";");
    // Points the running instance at the new undo tablespace; dropTableSpace reverses this.
    sqlEngine.executeSql("ALTER SYSTEM SET UNDO_TABLESPACE="+m_name+";");
    m_bUndoTablespaceCreated = true;
  }

  // Only works in File system environment.
  private String createDatafileDirs(String filename) throws IOException
  {
    // Names starting with + are ASM disk group paths, which have no directory to create.
    if (filename.startsWith("+")) // we are ASM, and no need to create these dirs
    {
      return null;
    }
    // Only the parent directory is handled; if it already exists, nothing is changed and null is
    // returned.
    filename = (new File(filename)).getParent();
    File dir = new File(filename);
    if(!dir.isDirectory())
    {
      if(!dir.mkdirs())
      {
        //problems creating.
        Object[] values = new String[1];
        values[0] = dir.getPath();
        ResourceBundle msgBundle = BackendResource.getBackendResource().getMessageResource();
        return MessageFormat.format(msgBundle.getString("DIR_CREATE_ERROR"), values);
      }
      else
      {
        // Permissions are set only on directories created here, and only on Windows outside OPS.
        if (OsUtilsBase.isWindows() && !m_bisOPS)
        {
          OsUtils osUtils = OsUtilsBase.getOsUtils();
          osUtils.setAdminPermissions(filename);
        }
      }
    }
    return null;
  }
  //Converting bytes to MB.
  public long bytestoMbytes(long data)
  {
    // Two divisions by 1024 turn bytes into MB with truncation, and any step at or below 1024
    // yields 0. For example, 3145728 becomes 3072 then 3, while 1048576 becomes 1024 then 0.
    for(int i = 0; i < 2; i++)
    {
      if (data > 1024)
        data = (data / 1024);
      else
        data = 0;
    }
    return data;
  }
}
