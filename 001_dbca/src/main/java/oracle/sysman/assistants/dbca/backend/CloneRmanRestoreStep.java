/*
 * Restores a cloned database's datafiles from backup pieces, using a SQL engine that starts an
 * instance in nomount and runs a generated PL/SQL script. executeImpl runs the instance creation
 * step, adjusts the init parameter file, connects as SYSDBA and starts nomount. In OMF mode that
 * startup uses a temporary pfile pointing at a copy of a seed control file, and the other mode
 * uses the real pfile. generateRestoreScript writes the script and calls downloadJarfile for
 * pieces named by URL. In OMF mode the step then mounts, runs the script, reads the restored names
 * from V$DATAFILE_COPY and restarts nomount with the real pfile. m_filesExtracted, filled during
 * restore, tells cancel which files to delete.
 */
package oracle.sysman.assistants.dbca.backend;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.PrintWriter;
import java.net.MalformedURLException;
import java.net.URL;
import java.util.Enumeration;
import java.util.Hashtable;
import java.util.Vector;

import oracle.ops.mgmt.trace.Trace;
import oracle.sysman.assistants.util.OsUtils;
import oracle.sysman.assistants.util.OsUtilsBase;
import oracle.sysman.assistants.util.attributes.CommonAttributes;
import oracle.sysman.assistants.util.attributes.InitParamAttributes;
import oracle.sysman.assistants.util.attributes.VariableFormatException;
import oracle.sysman.assistants.util.attributes.VariableNotFoundException;
import oracle.sysman.assistants.util.initParam.InitParameterFile;
import oracle.sysman.assistants.util.sqlEngine.SQLFatalErrorException;
import oracle.sysman.assistants.util.step.BasicStep;
import oracle.sysman.assistants.util.step.Step;
import oracle.sysman.assistants.util.step.StepContext;
import oracle.sysman.assistants.util.step.StepErrorHandler;
import oracle.sysman.assistants.util.step.StepExecutionException;
import oracle.sysman.assistants.util.step.StepFactory;
import oracle.sysman.assistants.util.step.StepSQLInterface;

public final class CloneRmanRestoreStep extends Step
{
  /**
   * The FATAL_ERRORS and IGNORABLE_ERRORS instance arrays are already initialised here, because
   * field initialisers run after the super call and before the rest of this body. They are copied
   * into Vectors and handed to the base Step.
   */
  public CloneRmanRestoreStep()
  {
    super(DBCAStepID.CLONE_DB_CREATION_RMAN_RESTORE, 
          DBCAStepID.getString("CLONE_DB_CREATION_RMAN_RESTORE"), 
          PROGRESS_UNIT);

    Vector fatalErrors = new Vector();
    for (int i = 0 ; i < FATAL_ERRORS.length; i++)
      fatalErrors.addElement(FATAL_ERRORS[i]);

    this.setFatalErrors(fatalErrors);
   
    Vector ignorableErrors = new Vector();
    for (int i = 0 ; i < IGNORABLE_ERRORS.length; i++)
      ignorableErrors.addElement(IGNORABLE_ERRORS[i]);
   
    this.setIgnorableErrors(ignorableErrors);
  }

  /**
   * Always reports not done, whatever has been restored.
   */
  public boolean done()
  {
    return false;
  }

  /**
   * The context must be a Host, or the cast throws ClassCastException. Each checked exception
   * caught below is rethrown as a StepExecutionException carrying only its message, so the
   * original type and stack are lost to callers.
   */
  protected void executeImpl(StepContext context) throws StepExecutionException, InterruptedException
  {
    try
    {
      Host            host = (Host) context;
      CloneAttributes cloneAttr  = host.getCloneAttributes();

      OsUtils osUtls = OsUtilsBase.getOsUtils();

      BasicStep preStep = null;
      // An OPS host uses the OPS instance creation step, and either step is run with a weight of 5
      // before any restore work.
      if(host.isOPS())
        preStep = StepFactory.getBasicStep(DBCAStepID.INSTANCE_CREATION_OPS);
      else
        preStep = StepFactory.getBasicStep(DBCAStepID.INSTANCE_CREATION);

      // passing 5 as the weightage for this step.
      callStep(preStep,host, 5);
      Trace.out("Instance Creation went fine..........");

      CommonAttributes comnAtr = host.getCommonAttributes();

      StepSQLInterface engine = host.getStepSQLInterface();
      InitParamAttributes initAtributes = host.getInitParamAttributes();
      InitParameterFile paramFile = initAtributes.getInitParameterFile();


      Trace.out("db_recovery_file_dest=" + paramFile.getValue("db_recovery_file_dest"));
      Trace.out("db_recovery_file_dest_size=" + paramFile.getValue("db_recovery_file_dest_size"));

      // A default size is written only when a recovery destination is set and its size is missing
      // or below 1. For example, a destination set with size "0" gives getLongValue 0, which is
      // below 1, so the default replaces it. The pfile then carries it into both startups.
      if(paramFile.getValue("db_recovery_file_dest") != null &&
         (paramFile.getValue("db_recovery_file_dest_size") == null ||
          paramFile.getLongValue("db_recovery_file_dest_size")<1))
      {
        paramFile.setParameter("db_recovery_file_dest_size", "2147483648");
      }

      String pfile = paramFile.getName();

      StepErrorHandler errHandler = host.getStepErrorHandler();
      // The handler reports SQL errors back to this step as its listener, and the engine logs to
      // CloneRmanRestore.log, the name from getStepLogFileName.
      errHandler.setErrorListener(this);

      engine.setSQLErrorHandler(errHandler);
      engine.setSqlStepLogging(getStepLogFileName());

      Trace.out("Setting NLS_LANG to AMERICA.AL32UTF8");
      System.setProperty("NLS_LANG", "AMERICAN_AMERICA.AL32UTF8");

      
      if(host.getCurrentMode() != 2)
        engine.done();
        
      // Connecting as SYSDBA is needed because the instance is started, mounted and shut down
      // through this same engine below.
      engine.connect(CommonAttributes.SYSDBA_USER_NAME, comnAtr.getPassword( CommonAttributes.SYSDBA_USER_NAME), "SYSDBA");
      engine.setEchoOn();
      engine.setSpool( getStepLogFile());

      InitParameterFile tempPfile = null;
      // In OMF mode a cloned pfile is edited instead of paramFile, so paramFile stays unchanged
      // for the final nomount startup after the restore.
      if(initAtributes.isOMFMode())
      {
        // Create a temporary init.ora to use for RMAN_RESTORE, it should contain a different
        // set of configfile entries
        tempPfile = (InitParameterFile)paramFile.clone();

        tempPfile.setName( host.getLoggingFolder()
                            + CommonAttributes.FILE_SEPARATOR
                            + "init" + host.getCommonAttributes().getSID()  + "TempOMF.ora");
        tempPfile.setParameter("db_unique_name", "\"" + comnAtr.getDBUniqueName() + "\"");

        // Set _diag_hm_rc_enabled to false for DBCA clone 
        Trace.out("_diag_hm_rc_enabled to false");
        tempPfile.setParameter("_diag_hm_rc_enabled", "false");

        String seedControlFile = null;
        String sourceDBName = null;
        String backupCtlfile = comnAtr.replaceVariables(cloneAttr.getBackupControlfileName());
        // The control file and source DB name come as a pair. Both command line values must be set
        // to win. Otherwise the clone attributes' backup control file is used if it exists on
        // disk, and failing that the seed control file under the Oracle home's
        // assistants/dbca/templates folder with SEED_DB_NAME.
        if(host.getCommandLineArguments().m_backupCtlFile != null && host.getCommandLineArguments().m_seedDBName != null)
        {
          seedControlFile = host.getCommandLineArguments().m_backupCtlFile;
          sourceDBName = host.getCommandLineArguments().m_seedDBName;
        }
        else if(backupCtlfile != null && (new File(backupCtlfile)).exists())
        {
          seedControlFile = backupCtlfile;
          sourceDBName = cloneAttr.m_sourceDBName;
        }
        else
        {
          seedControlFile = 
            host.getOracleHome() 
            + CommonAttributes.FILE_SEPARATOR
            + "assistants" 
            + CommonAttributes.FILE_SEPARATOR 
            + "dbca" 
            + CommonAttributes.FILE_SEPARATOR 
            + "templates" 
            + CommonAttributes.FILE_SEPARATOR
            + SEED_CONTROL_FILE;

          sourceDBName = SEED_DB_NAME;
        }

        // Whichever source was chosen must exist. If not, an IOException is raised, which the
        // catch below turns into a StepExecutionException before anything is started.
        if (!(new File(seedControlFile)).exists())
        {
          Trace.out(seedControlFile+" does not exist");
          throw new IOException("File not found: " + seedControlFile);
        }

        String tempControlFile = null;
        tempControlFile = host.getLoggingFolder()+CommonAttributes.FILE_SEPARATOR+"tempControl.ctl";

        // work on a copy of the seed control file
        osUtls.copyFile(seedControlFile, tempControlFile);

        // Both values are written in double quotes. db_name is set to the source database's name
        // so that it matches the copied control file when it is mounted.
        tempPfile.setParameter("control_files", "\"" + tempControlFile + "\"");

        tempPfile.setParameter("db_name", "\"" + sourceDBName + "\"");

        tempPfile.save();

        engine.startup("nomount pfile=\""+tempPfile.getName()+"\"");
      }
      else
      {
        // for non-omf, start up normally
        Trace.out("starting with pfile="+pfile);
        engine.startup("nomount pfile=\""+pfile+"\"");
      }

      // Reports 5 percent once the instance is in nomount, before the script is generated.
      progressByPercentage(5);

      String restoreScript = 
        host.getLoggingFolder() 
        +CommonAttributes.FILE_SEPARATOR 
        + RMAN_RESTORE_DATA_SQL;
      generateRestoreScript(restoreScript, host);

      // The alert log tracker runs only outside mode 2. Its path is
      // diagDest/diag/rdbms/<dbUniqueName>/<sid>/alert/log.xml. For example, with no diag
      // destination it becomes <Oracle home>/log/diag/rdbms/<dbUniqueName>/<sid>/alert/log.xml. An
      // OPS host uses its first instance name as the sid.
      if(host.getCurrentMode() != 2)
      {
        String diagDest = host.getDiagDest();

        if(diagDest == null)
          diagDest = host.getOracleHome() + File.separator + "log" + File.separator;
        else if(!diagDest.endsWith(File.separator))
          diagDest = diagDest + File.separator;

        String sid = comnAtr.getSID();
        if(host.isOPS())
        {
          String inst[] = comnAtr.getOPSAttributes().getInstanceNames();
          sid = inst[0];
        }
        String dbUniqueName = comnAtr.getDBUniqueName();
        String logXML = diagDest 
                        + "diag" + File.separator 
                        + "rdbms" + File.separator 
                        + dbUniqueName + File.separator 
                        + sid + File.separator 
                        + "alert" + File.separator
                        + "log.xml";

        // Uses a 32 KB read buffer and a 10-second pause (10*1000 ms for Thread.sleep). The flag
        // is set before start so the thread's loop runs at least once.
        ProgressTracker progressTracker = new ProgressTracker(logXML, 32*1024, 10*1000);
        m_progressThread = new Thread(progressTracker);
        m_continueProgress = true;
        m_progressThread.start();
      }

      if(initAtributes.isOMFMode())
      {
        // Mounts with the temporary control file, then clears its datafile copy section. After
        // that, only copies made by the restore script are found by the file# lookups below.
        engine.executeSql("ALTER DATABASE MOUNT");

        // reset the datafile copy records in the controlfile to avoid name clashes
        Trace.out("Clearing v$datafile_copy entries");
        engine.executeSql("execute dbms_backup_restore.resetCfileSection(dbms_backup_restore.RTYP_DFILE_COPY)");

        Trace.out("Generate restore datafiles script");
        engine.executeScript(restoreScript);
        Trace.out("Restored datafiles");

        // Each datafile's name is replaced by the name its copy was restored to. In mode 2 the
        // queries use SQL*Plus substitution: column NEW_VALUE binds the result to file<i>, and the
        // datafile name becomes the &&file<i> reference rather than a real path. Otherwise the
        // first row returned is used and recorded in m_filesExtracted. A query with no rows leaves
        // the name unchanged.
        for(int i=0; i<cloneAttr.m_datafiles.size(); i++)
        {
          CloneDatafileAttributes datafile = (CloneDatafileAttributes)cloneAttr.m_datafiles.elementAt(i);
          Trace.out("Updating datafile name:"+datafile.getName());
          // we need to update all the file names in reverse, because we do not know what the omf
          // filenames are.
          if(host.getCurrentMode() == 2)
          {
            // bind the restored file name to a substitution variable
            engine.executeSql("column file"+i+" NEW_VALUE "+"file"+i);
            datafile.setName("&&file"+i);
            engine.executeQuery("select NAME file"+i+" FROM V$DATAFILE_COPY where file# = "+datafile.m_ID);
          }
          else
          {
            String name[] = engine.executeQuery("select NAME FROM V$DATAFILE_COPY where file# = "+datafile.m_ID);
            if(name.length > 0)
            {
              Trace.out("Updated datafile name:"+name[0]);
              datafile.setName(name[0]);
              m_filesExtracted.addElement(name[0]);
            }
          }
        }
        // Shuts down and restarts nomount with the real pfile, so the instance is left under the
        // clone's own parameters and not the temporary control file.
        engine.shutdown(1);
        Trace.out("pfile for startup="+pfile);
        engine.startup("nomount pfile=\""+pfile+"\"");
      }
      else
      {
        // for non-omf std DB
        engine.executeScript(restoreScript);
      }
      
      engine.spoolOff();
      
      // Downloaded jars and the temporary pfile are removed only outside mode 2 and only on
      // success. An exception skips this block.
      if(host.getCurrentMode() != 2)
      {
        // Can remove the unjarred files, as we are done with it.
        cloneAttr.removeDownloadedJars();
        if(tempPfile != null)
          OsUtilsBase.getOsUtils().deleteFile(tempPfile.getName());
      }
    }
    catch(MalformedURLException malfUrlExc)
    {
      throw new StepExecutionException(malfUrlExc.getMessage());
    }
    catch(SQLFatalErrorException sqlfErrExc)
    {
      sqlfErrExc.printStackTrace();
      throw new StepExecutionException(sqlfErrExc.getMessage());
    }
    catch(IOException ioExc)
    {
      throw new StepExecutionException(ioExc.getMessage());
    }
    catch(VariableNotFoundException vExc)
    {
      throw new StepExecutionException(vExc.getMessage());
    }
    catch(VariableFormatException varformatExc)
    {
      throw new StepExecutionException(varformatExc.getMessage());
    }
    finally
    {
      // Runs on success and on failure. Clearing the flag ends the tracker loop, and the interrupt
      // wakes it if it is sleeping between reads.
      m_continueProgress = false;
      if(m_progressThread != null && m_progressThread.isAlive())
        m_progressThread.interrupt();
    }
  }

  /**
   * Streams the URL into a unique file in the logging folder using 512 KB buffers. Each time more
   * than 2 MB has been read since the last checkpoint, the host thread status is checked and one
   * progress unit is reported. With full 512 KB reads, for example, the counter reaches 2,621,440
   * on the fifth read, which exceeds 2,097,152, so it reports and resets to 0.
   */
  private String downloadJarfile(Host host, String remoteURL) throws MalformedURLException, IOException, InterruptedException
  {
    InputStream is = null;
    FileOutputStream os = null;
    BufferedInputStream  bis = null;
    BufferedOutputStream bos = null;
    String localLocation = OsUtilsBase.getOsUtils().getUniqueFileName(host.getLoggingFolder()  + CommonAttributes.FILE_SEPARATOR +"downloaded.jar");
    try
    {  
      URL url       = new URL(remoteURL);        
      
      is = url.openStream();    
      os = new FileOutputStream(localLocation);
      int   bufferSize    = MEGA_BYTE/2;
      byte  buf[]         = new byte[bufferSize];
      int   byteRead;
      bis = new BufferedInputStream(is, bufferSize);
      bos = new BufferedOutputStream(os, bufferSize);
      int    readCntr       = 0;
      long totalBytesRead   = 0;
    
      while((byteRead = bis.read(buf, 0, bufferSize)) != -1)
      {
        readCntr +=byteRead;
        if (readCntr > STATUS_CKPT_RD_CNT_FOR_URL)                       
        {         
          //check down progress
          host.checkCurrentThreadStatus();
          
          readCntr = 0;
          // report some progress while the download goes on
          progress(1);
          PROGRESS_UNIT_REMAINING--;
        }
        bos.write(buf, 0, byteRead);
      } 
      bos.flush();
    }
    finally
    {
      // Each stream is closed in its own try, so one failing close never skips the others, and
      // close errors are ignored.
      try
      {
        if(is != null)
          is.close();
      }
      catch(IOException ioExc)
      {
        // Ignore
      }
      try
      {
        if(os != null)
          os.close();
      }
      catch(IOException ioExc)
      {
        // Ignore
      }
      try
      {
        if(bis != null)
          bis.close();
      }
      catch(IOException ioExc)
      {
        // Ignore
      }
      try
      {
        if(bos != null)
          bos.close();
      }
      catch(IOException ioExc)
      {
        // Ignore
      }
    }
    // The local path is returned so the caller can put it in the script in place of the URL.
    return localLocation;
  }

  public void undo() throws StepExecutionException {
    System.out.println("CloneDBUnjarringStep.undo()...");
  }
     
  /**
   * Connects as SYSDBA, lists the files the instance knows, and writes and runs a delete script.
   * Any failure there is only traced, so the file and jar cleanup after it still runs. The list is
   * then set to null.
   */
  public void cancel(StepContext context) throws StepExecutionException
  {
    Host host = (Host)context;
    OsUtils util = OsUtilsBase.getOsUtils();
    try
    {
      Trace.out("Cleaning up partially extracted files failed");
      CommonAttributes comnAtr = host.getCommonAttributes();

      StepSQLInterface engine = host.getStepSQLInterface();
      engine.connect(CommonAttributes.SYSDBA_USER_NAME, comnAtr.getPassword( CommonAttributes.SYSDBA_USER_NAME), "SYSDBA");

      String cancelScript = host.getLoggingFolder()+ CommonAttributes.FILE_SEPARATOR + RMAN_DELETE_FILES_SQL;
      generateCancelScript(cancelScript, engine);
      engine.executeScript(cancelScript);
    }
    catch(Exception Exc)
    {
      Trace.out("RMAN cleanup failed");
      Trace.out(Exc);
    }

    // Null when no restore script was generated or when cancel has already run.
    if (m_filesExtracted != null)
    {
      for(int i=0; i<m_filesExtracted.size(); i++)
      {
        util.deleteFile((String)m_filesExtracted.elementAt(i));
      }
    }
    host.getCloneAttributes().removeDownloadedJars();
    m_filesExtracted = null;
  }

  public String getStepLogFileName()
  {
    return LOG_FILE_NAME;
  }

  /**
   * Writes a single anonymous PL/SQL block. For each jar key in the mapping, it allocates a
   * device, names the datafiles to restore, restores that backup piece and deallocates the device.
   * The pieces follow the Hashtable's key order, which is unspecified. m_filesExtracted is reset
   * here and collects each target name.
   */
  private void generateRestoreScript(String scriptFileName, Host host) throws IOException, StepExecutionException, InterruptedException, VariableNotFoundException, VariableFormatException, MalformedURLException
  {
    m_filesExtracted = new Vector();
    Hashtable idBlockMapping;    
        
    // retrieve the data from Host object
    // Repacked data
    idBlockMapping = host.getClonejarFileMapping();    
    
    File fileObj = new File(scriptFileName);
    FileOutputStream  fout = new FileOutputStream(fileObj);

    PrintWriter pwrite = new PrintWriter(fout, true);

    try
    {
      pwrite.println("set verify off;");
      pwrite.println("set echo off;");
      pwrite.println("set serveroutput on;");
      pwrite.println("select TO_CHAR(systimestamp,'YYYYMMDD HH:MI:SS') from dual;");
      pwrite.println("variable devicename varchar2(255);");
      pwrite.println("declare");

      pwrite.println("omfname varchar2(512) := NULL;");

      pwrite.println("  done boolean;");
      pwrite.println("  begin");
    
      Enumeration jarFiles = idBlockMapping.keys(); // jar files
      while(jarFiles.hasMoreElements())
      {
        String compressedFileName = (String)jarFiles.nextElement();
        Vector vec    = (Vector)idBlockMapping.get(compressedFileName);

        // Pieces named by URL are downloaded while the script is being generated. The local file
        // replaces the URL and is recorded for later removal.
        if(CloneAttributes.isURL(compressedFileName))
        {
          compressedFileName = downloadJarfile(host, compressedFileName);
          host.getCloneAttributes().addDownloadedJar(compressedFileName);
        }


        pwrite.println("    dbms_output.put_line(' ');");
        pwrite.println("    dbms_output.put_line(' Allocating device.... ');");
        pwrite.println("    dbms_output.put_line(' Specifying datafiles... ');");
        pwrite.println("       :devicename := dbms_backup_restore.deviceAllocate;");
        pwrite.println("    dbms_output.put_line(' Specifing datafiles... ');");             
        pwrite.println("    dbms_backup_restore.restoreSetDataFile;");

        for(int i=0; i<vec.size();i++)
        {
          String id = (String)vec.elementAt(i);
          Trace.out("id of the datafile name:="+id);
          // search the id in the d.b file information
          CloneDatafileAttributes attr = host.getCloneAttributes().getDatafileAttributesById(id);
          // An id with no matching datafile is traced and skipped, so its piece is restored
          // without that file.
          if(attr == null)
            Trace.out("ERROR: can't file datafile with id:"+id);
          else
          {
            String name = attr.getName();
            String tablespaceName = attr.m_tblSpace;
            host.getCloneAttributes().getTablespaceName(name);
            Trace.out("datafile name:="+name);
            name = host.getCommonAttributes().replaceVariables(name);
            m_filesExtracted.addElement(name);
            Trace.out("After replacing vars, datafile name:="+name);
            Trace.out("tablespace name:="+tablespaceName);
            // In OMF mode the target name is asked for per tablespace at run time through omfname.
            // Otherwise the literal name is embedded with single quotes doubled, so a name such as
            // O'X becomes 'O''X' in the SQL.
            if(host.getInitParamAttributes().isOMFMode())
            {
              pwrite.println("    dbms_backup_restore.getOMFFileName('"+tablespaceName+"',omfname);");
              pwrite.println("      dbms_backup_restore.restoreDataFileTo("+id+", omfname, 0, '"+tablespaceName+"');");
            }
            else
              pwrite.println("      dbms_backup_restore.restoreDataFileTo("+id+", '"+name.replace("'", "''")+"', 0, '"+tablespaceName+"');");
          }
        }
        pwrite.println("    dbms_output.put_line(' Restoring ... ');");

        pwrite.println("    dbms_backup_restore.restoreBackupPiece('"+compressedFileName.replace("'", "''")+"', done);");
                                                    
        // The done flag only selects a message. A failed piece raises nothing, so the script goes
        // on with the next piece.
        pwrite.println("    if done then");
        pwrite.println("        dbms_output.put_line(' Restore done.');");
        pwrite.println("    else");
        pwrite.println("        dbms_output.put_line(' ORA-XXXX: Restore failed ');");
        pwrite.println("    end if;");

        pwrite.println("    dbms_backup_restore.deviceDeallocate;");
      } // end while
    
      pwrite.println("  end;");  
    
      // The slash executes the block built above, and the timestamp selects around it bracket the
      // restore in the spool log.
      pwrite.println("/");
      pwrite.println("select TO_CHAR(systimestamp,'YYYYMMDD HH:MI:SS') from dual;");
    }
    finally
    {
      if(pwrite != null)
      {
        pwrite.flush();
        pwrite.close();
      }
    }
  }

  /**
   * The union query gathers datafile copies, datafiles, tempfiles, control files and log members,
   * with duplicate names removed by UNION. Each name becomes one deleteFile call with its single
   * quotes doubled.
   */
  private void generateCancelScript(String scriptFileName, StepSQLInterface engine) throws IOException, SQLFatalErrorException, InterruptedException
  {
    File fileObj = new File(scriptFileName);
    FileOutputStream  fout = new FileOutputStream(fileObj);
    String[] filenames;
    PrintWriter pwrite = new PrintWriter(fout, true);

    try
    {
      // delete only the files that need to be deleted
      filenames = engine.executeQuery("SELECT name FROM v$datafile_copy union SELECT name FROM v$datafile union SELECT name FROM v$tempfile union select name from v$controlfile union select member from v$logfile");

      pwrite.println("set echo off;");
      pwrite.println("set serveroutput on;");
      pwrite.println("select TO_CHAR(systimestamp,'YYYYMMDD HH:MI:SS') from dual;");
      pwrite.println("declare");
      pwrite.println("  begin");
      pwrite.println("    dbms_output.put_line(' Deleting files... ');");
      for(int i=0; i<filenames.length; i++)
      {
        pwrite.println("    dbms_backup_restore.deleteFile('"+filenames[i].replace("'", "''")+"');");
      }
      pwrite.println("    dbms_output.put_line(' Deleted files ... ');");
      pwrite.println("  end;");
      pwrite.println("/");
      pwrite.println("select TO_CHAR(systimestamp,'YYYYMMDD HH:MI:SS') from dual;");
    }
    finally
    {
      if(pwrite != null)
      {
        pwrite.flush();
        pwrite.close();
      }
    }
  }
/**
 * Total weight of this step, also the start value of PROGRESS_UNIT_REMAINING.
 */
protected static final int PROGRESS_UNIT = 300;

   private static  final String LOG_FILE_NAME = "CloneRmanRestore.log";
   private Vector m_filesExtracted;

   private static int MEGA_BYTE = 1048576;
   /**
    * Download progress checkpoint: 2 * 1,048,576 = 2,097,152 bytes read between status checks.
    */
   private static int STATUS_CKPT_RD_CNT_FOR_URL = 2 * MEGA_BYTE;
   /**
    * Static, so the count that downloadJarfile decrements is shared by every instance of this
    * class.
    */
   protected static int PROGRESS_UNIT_REMAINING = PROGRESS_UNIT;
   private static final String RMAN_RESTORE_DATA_SQL  = "rmanRestoreDatafiles.sql";
   private static final String RMAN_RESTORE_SWITCH_SQL  = "rmanSwitchToCopy.sql";
   private static final String RMAN_DELETE_FILES_SQL  = "rmanDeleteFiles.sql";
   private static final String SEED_CONTROL_FILE = "Seed_Database.ctl";
   private static final String SEED_DB_NAME = "seeddata";

    /**
     * Oracle error codes passed to the base Step in the constructor, as ignorable and fatal lists.
     */
    private final String IGNORABLE_ERRORS[] = {
      "ORA-01109"
    };
    private final String FATAL_ERRORS[] = {
      "ORA-01092",
      "ORA-01034",
      "ORA-03114",
      "ORA-12560"
    };

  /**
   * Runs on its own thread and stops when the enclosing step's m_continueProgress is cleared.
   */
  class ProgressTracker implements Runnable
  {
     private File m_file;
     private int  m_bufferSize;
     private int  m_latency;

     ProgressTracker(String fileName, int bufferSize, int latency)
     {
        m_file       = new File(fileName);
        m_bufferSize = bufferSize;
        m_latency    = latency;
     }

     /**
      * Starts reading at the last bufferSize bytes of the log, or at the beginning if the log is
      * smaller. Each read that returns data reports 20 percent. A short read means the end of the
      * file has been reached, so it sleeps for the latency before polling again. An interrupt
      * during that sleep ends the thread. An IOException, such as a log that does not exist yet,
      * is traced and also ends tracking.
      */
     public void run()
     {
       try
       {
         long fileSize = m_file.length();
         //initialize byteArray to read data from the log file
         byte[] byteArray = new byte[m_bufferSize];
         long lastActivityTime = 0;

         // start reading near the end of the log file
         FileInputStream fis = new FileInputStream(m_file);
         if(fileSize > m_bufferSize)
           fis.skip(fileSize-m_bufferSize);
           
         BufferedInputStream bis = new BufferedInputStream(fis);
         while(m_continueProgress)
         {
            int numBytesRead = bis.read(byteArray, 0, byteArray.length);
            Trace.out("numBytesRead: "+numBytesRead);
            if(numBytesRead > 0)
              progressByPercentage( 20 );

            if (numBytesRead < byteArray.length)
            {
              Thread.sleep(m_latency);
            }
         }
         bis.close();
         fis.close();
       }
       catch(IOException ioExc)
       {
         Trace.out(ioExc);
       }
       catch(InterruptedException iExc)
       {
       }
     }
  }
  /**
   * Set and cleared by executeImpl and read by the ProgressTracker thread.
   */
  private boolean m_continueProgress = true;
  private Thread m_progressThread;
}
