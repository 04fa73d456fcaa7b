/*
 * Takes compressed backups of the clone database's datafiles and then opens the database.
 * executeImpl connects as SYSDBA and checks whether the instance answers a query. If it is open,
 * it shuts it down, then mounts it. It writes a SQL*Plus script from the host's mapping of backup
 * piece file names to datafile ids, runs that script, and can move datafile, tempfile and redo log
 * paths under the datafile folder. It then opens the database and, on a cluster, starts it through
 * HADatabaseUtils. cancel uses the same mapping to delete the piece files, then clears the clone
 * datafile and tempfile lists.
 */
package oracle.sysman.assistants.dbca.backend;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.PrintWriter;
import java.util.Enumeration;
import java.util.Hashtable;
import java.util.Vector;

import oracle.cluster.common.SoftwareModuleException;
import oracle.cluster.util.AlreadyRunningException;
import oracle.cluster.util.NotExistsException;
import oracle.ops.mgmt.trace.Trace;
import oracle.sysman.assistants.util.OsUtils;
import oracle.sysman.assistants.util.OsUtilsBase;
import oracle.sysman.assistants.util.attributes.CommonAttributes;
import oracle.sysman.assistants.util.attributes.StorageAttributes;
import oracle.sysman.assistants.util.attributes.VariableFormatException;
import oracle.sysman.assistants.util.attributes.VariableNotFoundException;
import oracle.sysman.assistants.util.hasi.HADatabaseUtils;
import oracle.sysman.assistants.util.sqlEngine.SQLEngine;
import oracle.sysman.assistants.util.sqlEngine.SQLFatalErrorException;
import oracle.sysman.assistants.util.step.Step;
import oracle.sysman.assistants.util.step.StepContext;
import oracle.sysman.assistants.util.step.StepErrorHandler;
import oracle.sysman.assistants.util.step.StepExecutionException;
import oracle.sysman.vbo.VboInsufficientInitException;
import oracle.sysman.vbo.vbog.VbogRedoLogGroupImpl;
import oracle.sysman.vbo.vbog.VbogRedoLogGroupPackage.VbogRedoLogMember;

/**
 * Concrete Step that backs up the clone database datafiles into
 * compressed backup pieces and then reopens the database.
 */
public final class CloneRmanCompressionStep extends Step {
  /**
   * Progress units passed to the Step base; progressByPercentage(10) reports a share of them once
   * the instance is mounted.
   */
  protected final static int PROGRESS_UNIT = 300;

  private final static String LOG_FILE_NAME = "CloneRmanCompressionStep.log";
  /**
   * Literal selected from dual as a probe: getting it back proves the instance answers queries.
   */
  private static final String DB_RUNNING = "database_running";

 private final static String RMAN_BACKUP_SQL = "rmanBackup.sql";


  /**
   * Constructor
   */
  public CloneRmanCompressionStep() {
    super(DBCAStepID.CLONE_RMAN_COMPRESSION, DBCAStepID.getString("CLONE_RMAN_COMPRESSION"), PROGRESS_UNIT);
  }

  /**
   * Confirms whether this step had already finished executing
   */
  public boolean done() {
    // Returns false, so this check never reports the step as already done.
    return false;
  }

  /**
   * Executes the current step
   */
  protected void executeImpl(StepContext context)
    throws StepExecutionException, InterruptedException {
    Trace.out("Executing the step Clone Data Compression");
    // The context must be a Host; any other StepContext fails this cast with ClassCastException.
    Host host = (Host)context;
    try {
    CloneAttributes cloneAttr    = host.getCloneAttributes();
    CommonAttributes commAttr    = host.getCommonAttributes();
    SQLEngine engine = (SQLEngine) host.getStepSQLInterface();
    OsUtils osUtil = OsUtilsBase.getOsUtils();
    if (!osUtil.isSidServiceStarted(commAttr.getSID())) {
        /* Start service */
        osUtil.startSidService(commAttr.getSID());
    }
    /* Connect to the Database */
    StepErrorHandler errHandler = host.getStepErrorHandler();
    // This step is the handler's listener, so SQL errors raised while connecting are reported
    // through the step.
    errHandler.setErrorListener(this);
    engine.setSQLErrorHandler(errHandler);
    engine.connect(cloneAttr.m_sysUserName, cloneAttr.m_sysPassword, "SYSDBA");
    engine.setEchoOn();
    engine.spoolOff();
    // The probe below runs with no error handler: a SQLFatalErrorException from a stopped instance
    // is swallowed and bDBRunning stays false.
    engine.setSQLErrorHandler(null);
    
    boolean bDBRunning = false;
    try
    {
        // If the query returns the DB_RUNNING literal, the instance is up; an empty result also
        // leaves bDBRunning false.
        String[] value = engine.executeQuery("select  '" + DB_RUNNING + "' from dual;");
        if(value.length > 0 && value[0].equals(DB_RUNNING))
        {
            bDBRunning = true;
        }
    }
    catch(SQLFatalErrorException eOE)
    {
         // Do Nothing
    }
    // From here on, errors go to the step handler again and output is spooled to this step's log
    // file.
    engine.setSQLErrorHandler(errHandler);
    engine.setSpool(getStepLogFile());

    // Shutdown and Startup in mount mode
    if(bDBRunning)
    {
        // Check to see if the instance is in mount mode
        String[] mode = engine.executeQuery("select status from v$instance");
        // Any status other than MOUNTED, for example OPEN, leads to an immediate shutdown so the
        // instance can be brought up in mount mode.
        if(mode.length > 0 && !mode[0].equalsIgnoreCase("MOUNTED"))
        {
          Trace.out("Database Open, Shutdown and Starup in mount mode...");
          engine.shutdown("immediate");
        }
    }
    // Mount is requested on every path; the backup script below runs against this mounted
    // instance.
    engine.startup("mount");

    //construct script for conducting rman backup
    this.progressByPercentage(10);
    // With logging folder "/logs", this yields "/logs" + separator + "rmanBackup.sql".
    String backupScript = host.getLoggingFolder() + CommonAttributes.FILE_SEPARATOR + RMAN_BACKUP_SQL;
    this.generateBackupScript(backupScript, host);
    engine.executeScript(backupScript);
    // The OFA path rewrite happens after the script ran; the script takes piece names from the
    // mapping, not from the datafile list.
    boolean bOFAEnabled = host.isOFAInTemplateEnabed();

    if (bOFAEnabled)
    {
        OFAEnabling(host);
    }

    // The database is opened only after the backup pieces and the controlfile backup are written.
    engine.executeSql("alter database open");
    if(host.isOPS()){
        // On a cluster the database is also started as a resource; a missing or failing module is
        // shown to the user and traced but does not fail the step.
        HADatabaseUtils hadbUtils = null;
        try {
          hadbUtils = new HADatabaseUtils(host.getCommonAttributes().getDBUniqueName());
          hadbUtils.start();
        } catch (SoftwareModuleException e) {
          Trace.out(e);
          host.getMessageHandler().showMessage(e.getMessage());
        } catch (oracle.cluster.util.NotExistsException e) {
          Trace.out(e);
          host.getMessageHandler().showMessage(e.getMessage());
        } catch (oracle.cluster.util.AlreadyRunningException e) {
           // A database that is already running is only traced, since the goal of the start call
           // is already met.
           Trace.out(e.getMessage());
        }

    }
    } catch (SQLFatalErrorException e) {
      // Each checked failure becomes a StepExecutionException that carries only the original
      // message.
      throw new StepExecutionException(e.getMessage());
    } catch (IOException e) {
        System.out.println(e);
        e.printStackTrace();
     throw new StepExecutionException(e.getMessage());
   } catch (VariableNotFoundException e) {
      throw new StepExecutionException(e.getMessage());
    } catch (VariableFormatException e) {
      throw new StepExecutionException(e.getMessage());
    }

    }


  /**
   * Restores the state of the system to the way it was before the completion of this step
   */
  public void undo() throws StepExecutionException {
    // Undo only prints a message; it restores nothing.
    System.out.println("CloneDataJarringStep.undo()...");
  }

  /**
   * Cleans up all the steps associated with this step
   */
  public void cancel(StepContext context) throws StepExecutionException {
    Host host = (Host)context;
    CloneAttributes cloneAttr    = host.getCloneAttributes();
    //remove # of backupset constructed
    try {
    // The keys are the backup piece paths that generateBackupScript writes to, so these are the
    // files to delete.
    Hashtable jarFiles = host.getClonejarFileMapping();
    Enumeration enumeration = jarFiles.keys();
    while (enumeration.hasMoreElements())
    {
      String backupFile = (String)enumeration.nextElement();

      File jarFile =new File(backupFile);
      // Directories and files that were never created are skipped; the result of delete is
      // ignored.
      if (!jarFile.isDirectory() && jarFile.exists()) {
        jarFile.delete();
      }
    }
    // The clone file lists are emptied so that nothing later uses entries from the cancelled run.
    cloneAttr.m_datafiles.removeAllElements();
    cloneAttr.m_tempfiles.removeAllElements();
    }catch (VariableNotFoundException e) {
      throw new StepExecutionException(e.getMessage());
    } catch (VariableFormatException e) {
      throw new StepExecutionException(e.getMessage());
    }
  }

  /**
   * Returns the log file name specific to this Step.
   *
   * @return Name of the log file (string) specific to this class.
   */
  public String getStepLogFileName()
  {
    return LOG_FILE_NAME;
  }

  /**
   * Generate backup script for conducting utilizing rman
   */
  private void generateBackupScript(String scriptFileName, Host host) throws IOException, InterruptedException, VariableNotFoundException, VariableFormatException {
    // Opening a FileOutputStream truncates any script left from an earlier run; PrintWriter's
    // autoflush acts only on println.
    File fileObj = new File(scriptFileName);
    FileOutputStream fout = new FileOutputStream(fileObj);
    PrintWriter pwrite = new PrintWriter(fout, true);
    try {
      Hashtable idBlockMapping = host.getClonejarFileMapping();
      pwrite.println("set echo off;");
      pwrite.println("set serveroutput on;");
      // The timestamps before and after the block put the elapsed backup time in the spool log.
      pwrite.println("select TO_CHAR(systimestamp,'YYYYMMDD HH:MI:SS') from dual;");
      // SQL*Plus bind variables that the block fills as :devicename, :set_stamp and :set_count.
      pwrite.println("  variable devicename varchar2(255);");
      pwrite.println("  variable set_stamp number;");
      pwrite.println("  variable set_count number;");
      pwrite.println("  declare ");
      pwrite.println("    done boolean;");
      pwrite.println("    concur boolean;");
      pwrite.println("    pieceno binary_integer;");
      pwrite.println("    handle varchar2(256);");
      pwrite.println("    comment varchar2(255);");
      pwrite.println("    media varchar2(255);");
      pwrite.println("    params varchar2(255);");
      pwrite.println("    archlog_failover boolean;");
      pwrite.println("    recid number;");
      pwrite.println("    stamp number;");
      pwrite.println("    tag varchar2(32);");
      pwrite.println("  begin ");
      // Each key gives one backup set: allocate a device, open a datafile set, add each id, create
      // the piece at the key path with docompress=>true, then deallocate. For example, key "/b/p1"
      // with ids ["1","3"] emits backupDataFile(1); backupDataFile(3); then
      // backupPieceCreate('/b/p1', ...). Hashtable key order is unspecified, so the order of the
      // pieces in the script is not fixed.
      Enumeration jarFiles = idBlockMapping.keys();
      while (jarFiles.hasMoreElements())
      {
        String compressedFileName = (String)jarFiles.nextElement();
        Vector ids = (Vector)idBlockMapping.get(compressedFileName);

        /* Backup datafiles */
        pwrite.println("    dbms_output.put_line(' ');");
        pwrite.println("    dbms_output.put_line(' BACKUP: Allocating device... ');");
        pwrite.println("      :devicename := dbms_backup_restore.deviceAllocate;");
        pwrite.println("    dbms_output.put_line(' BACKUP: Specifing datafiles... ');");
        pwrite.println("    dbms_backup_restore.backupSetDataFile(:set_stamp, :set_count);");
        for (int i = 0; i < ids.size(); i++){
          String id = (String)ids.elementAt(i);
          Trace.out("id of the datafile name:=" + id);
          // Ids are inserted verbatim into the PL/SQL, so each one must be a valid numeric
          // literal.
          pwrite.println("    dbms_backup_restore.backupDataFile(" + id + ");");
        }
        pwrite.println("    dbms_output.put_line(' BACKUP: Create piece ');");
        pwrite.println("    dbms_backup_restore.backupPieceCreate('" + compressedFileName + "', pieceno, done," +
        "handle,comment,media,concur,params,reuse=>true,archlog_failover=>archlog_failover,deffmt=>0,recid=>recid,stamp=>stamp,tag=>tag,docompress=>true);");
        // The done flag only chooses which message is printed; a failed piece does not raise an
        // error in the block.
        pwrite.println("    IF done then");
        pwrite.println("        dbms_output.put_line(' BACKUP: Backup datafile done.');");
        pwrite.println("    else");
        pwrite.println("        dbms_output.put_line(' BACKUP: Backup datafile failed');");
        pwrite.println("    end if;");
        // The device is released in each iteration so that the next set allocates a fresh one.
        pwrite.println("dbms_backup_restore.deviceDeallocate;");


      }
      pwrite.println("  end;");
      // The slash executes the whole anonymous block in one call.
      pwrite.println("/");
      // After the block, the controlfile is backed up with REUSE to its configured name once
      // variables are replaced.
      pwrite.println("select TO_CHAR(systimestamp,'YYYYMMDD HH:MI:SS') from dual;");
      /* Backup controlfile */
	    pwrite.println("ALTER DATABASE BACKUP CONTROLFILE TO '" + host.getCommonAttributes().replaceVariables(host.getCloneAttributes().getBackupControlfileName()) + "' REUSE;");
	  } finally {
      if (pwrite != null){
      pwrite.flush();
      // Closing the PrintWriter also closes the underlying stream.
      pwrite.close();
     }
    }
  }

  /**
   * Prefixes every datafile and tempfile name with the datafile folder, kept in its variable form.
   * For example, folder "X/" and name "system01.dbf" give "X/system01.dbf". No separator is added,
   * so the folder must end with one. Every redo log member's filepath is set to the same folder.
   */
  private void OFAEnabling(Host host) throws IOException
  {
    CommonAttributes   commAttr  = host.getCommonAttributes();
    String fileDestination = commAttr.getDatafileFolderInVars();
    CloneAttributes cloneAttr = host.getCloneAttributes();
    Vector datafiles = cloneAttr.m_datafiles;
    Vector tempfiles = cloneAttr.m_tempfiles;

    for(int i = 0; i < datafiles.size(); i++) {
      CloneDatafileAttributes datafile = (CloneDatafileAttributes)datafiles.elementAt(i);
      datafile.setName(fileDestination + datafile.m_name);
    }

    for(int i = 0; i < tempfiles.size(); i++) {
      CloneTempfileAttributes tempfile = (CloneTempfileAttributes)tempfiles.elementAt(i);
      tempfile.setName(fileDestination + tempfile.m_name);
    }

    StorageAttributes   storageAtributes  = host.getStorageAtributes();
    // These are the names of every redo log group stored under the DBCAVbogRedoLogGroup class
    // name.
    String[] redoLogGrNames = storageAtributes.getNames("oracle.sysman.assistants.dbca.backend.vbo.vbog.DBCAVbogRedoLogGroup");
    for(int i=0 ; i<redoLogGrNames.length ; i++) {
      try {
        VbogRedoLogGroupImpl redoLogGr = (VbogRedoLogGroupImpl)host.getVboObjectImpl("oracle.sysman.assistants.dbca.backend.vbo.vbog.DBCAVbogRedoLogGroup", redoLogGrNames[i]);
        VbogRedoLogMember[] members = redoLogGr.getMembers();
        for(int j=0 ; j<members.length ; j++) {
          members[j].filepath = fileDestination;
        }
      } catch (VboInsufficientInitException e) {
        // The Vbo failure is rethrown as an IOException, which executeImpl turns into a
        // StepExecutionException; groups after the failing one are left unchanged.
        throw new IOException(e.getMessage());
      }
    }
  }

}
