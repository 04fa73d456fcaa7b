/*
 * Gathers the disk-space needs that upgrade components register (tablespace needs, rollback
 * segment needs, redo logs to add and default tablespaces) and checks them against the database
 * before work goes on. Callers add entries through the add methods and then call validate.
 * validate sums the needs per tablespace, ignoring case, and hands each entry and its summed
 * figure to that entry's validateSpace. Those checks query data dictionary views through the
 * database's SQL engine and show dialogs through the component manager's message handler. They may
 * also run ALTER statements so datafiles or rollback segments can grow. Redo log entries are
 * handled last, all in one dialog, and sizes are carried in kilobytes using the static converters
 * near the end.
 */
package oracle.sysman.assistants.dbma.backend.storage;

import java.io.IOException;
import java.text.MessageFormat;
import java.util.Hashtable;
import java.util.ResourceBundle;
import java.util.Vector;

import oracle.ops.mgmt.trace.Trace;
import oracle.sysman.assistants.dbma.backend.BackendResource;
import oracle.sysman.assistants.dbma.backend.CompManager;
import oracle.sysman.assistants.dbma.backend.Database;
import oracle.sysman.assistants.dbma.backend.OracleDBVersion;
import oracle.sysman.assistants.dbma.backend.component.SubComponent;
import oracle.sysman.assistants.util.ClusterUtils;
import oracle.sysman.assistants.util.OracleHome;
import oracle.sysman.assistants.util.OsUtils;
import oracle.sysman.assistants.util.OsUtilsBase;
import oracle.sysman.assistants.util.WaitDialogAlertHelper;
import oracle.sysman.assistants.util.sqlEngine.SQLEngine;
import oracle.sysman.assistants.util.sqlEngine.SQLErrorHandler;
import oracle.sysman.assistants.util.sqlEngine.SQLFatalErrorException;
import oracle.sysman.assistants.util.sqlEngine.SinglePassServerManagerEngine;
import oracle.sysman.assistants.util.step.StepErrorHandler;
import oracle.sysman.assistants.util.step.StepFactory;
import oracle.sysman.assistants.util.step.StepID;
import oracle.sysman.assistants.util.step.StepSQLInterface;

/**
 * This class allows components/subcomponents users to specify
 * tablespace and related information.
 * This is validated by backend component to ensure sufficient
 * space is being held, if not the user is asked how to proceed.
 */
public class DBFreeSpacer
{
  /**
   * Values for the tbsType argument of addTablespaceSpacer; the spacer stores the code it is
   * given.
   */
  public final static short DEFAULT_TABLESPACE = 0;  
  public final static short TEMP_TABLESPACE = 1;

  //collection of Object of type FreeSpacer
  private Vector m_freeSpacer = new Vector();

  //collection of TablespaceFreeSpaceInfo
  private Vector m_tablespaceWithFreeSpace = new Vector();


  //collection of REDO logs
  private Vector m_redologs = new Vector();

  //collection of Object of type DefaultTablespace
  private Vector m_defaultTablespaces = new Vector();

  /**
   * Add information about tablespace that
   * this component/subcomponent occupies
   * and the space it occupies
   *
   * @param tbsType tells whether tablespace is default or temp tablespace
   *                1 => temp tablespace
   *                0 => default tablespace
   * @param tbsName tell tablespace name here
   *                If null, the entry is skipped during validation
   * @param space   tells space needed by this component/subcomponent
   * @param unit    tells if value is in bytes or MB
   */
  public void addTablespaceSpacer(short tbsType, String tbsName, long space, short unit)
  {
    // This entry gets no datafile, and a total size and additional allocation of zero. Its
    // validateSpace therefore never takes the additional-allocation or datafile branches: it
    // either passes on zero space or shows the shortage dialog.
    m_freeSpacer.addElement(new TablespaceFreeSpacer(tbsType, tbsName, space, unit));
  }

  /**
   * Add information about tablespace that
   * this component/subcomponent occupies
   * and the space it occupies
   *
   * @param tbsSpacer tablespace space information
   */
  public void addTablespaceSpacer(TablespaceFreeSpacer tbsSpacer)
  {
    // Use this overload to supply a datafile, an additional allocation or a total size, which the
    // short form leaves empty.
    m_freeSpacer.addElement(tbsSpacer);
  }


  /**
   * Add information about rollback segment that
   * this component/subcomponent occupies
   * and the space it occupies
   *
   * @param name  tells rollback segment name
   * @param space tells space needed by this component/subcomponent
   * @param unit  tells if value is in bytes or MB
   */
  public void addRollbackSegsFreeSpacer(String name, long space, short unit)
  {
    // The rollback segment's tablespace is not known here; getTablespace looks it up in
    // dba_rollback_segs during validate and caches it.
    m_freeSpacer.addElement(new RollbackSegsFreeSpacer(name, space, unit));
  }


  /**
   * Adds redo logs to be added
   */
  public void addRedologFiles(String name, int groupNumber, long space, short unit)
  {
    // Redo logs are not checked one by one; validate names all of them in a single dialog after
    // the tablespace checks pass.
    m_redologs.addElement(new Redologs(name, groupNumber, space, unit));
  }

  /**
   * Adds default tablespace & additional size to be added
   */
  public void addDefaultTablespace(String name, String datafile, long additional, short unit,
    Autoextend autoextend)
  {
    m_defaultTablespaces.addElement(
      new DefaultTablespace(name, datafile, additional, unit, autoextend));
  }


  /**
   * call this at the end of update functions
   * this would check for free space & would display a dialog
   * <p>
   * if the check of tablespace with free space fails
   *
   * @return true if every thing is fine in the tablespace check
   *         false if AT LEAST ONE check fails
   */
  public boolean validate(CompManager compManager)
  {

    // Any exception from a spacer, a query or a dialog lands in the catch below, where its message
    // is shown to the user and validate returns false.
    try
    {
      //reduce the m_freeSpacer vector, such that if there are
      //more than one entries for the same tablespace, their required
      //spaces are added up.
      Vector tablespacesInfo = new Vector();
      // Merge the spacers by tablespace name, ignoring case, and sum their required KB. For
      // example, two entries for SYSAUX of 10240 and 5120 KB become one entry of 15360 KB, and
      // each check below asks for the summed figure of its tablespace.
      for (int i = 0; i < m_freeSpacer.size(); i++)
      {
        // getTablespace may run a query, for rollback segments, and returns null when nothing is
        // found; such entries are left out of both passes.
        String tbs = ((FreeSpacer) m_freeSpacer.elementAt(i)).getTablespace(compManager);
        if (tbs != null)
        {
          long reqdSpace = ((FreeSpacer) m_freeSpacer.elementAt(i)).getReqdSpaceInTablespace(
            compManager.getDatabase().getDBVersion());
          int j;
          for (j = 0; j < tablespacesInfo.size(); j++)
          {
            TablespaceFreeSpaceInfo storedTbsInfo = (TablespaceFreeSpaceInfo) tablespacesInfo.elementAt(j);
            if (storedTbsInfo.m_name.equalsIgnoreCase(tbs))
            {
              storedTbsInfo.m_freespace += reqdSpace;
              break;
            }
          }
          // j reaches the vector size only when the inner loop found no matching name, so a new
          // tablespace gets its own first entry here.
          if (j == tablespacesInfo.size())
            tablespacesInfo.addElement(new TablespaceFreeSpaceInfo(tbs, reqdSpace));
        }
      }

      //now that we have tablespaces collected into the vector
      //Check if Free space is present into these spaces

      for (int i = 0; i < m_freeSpacer.size(); i++)
      {
        FreeSpacer spacerObj = (FreeSpacer) m_freeSpacer.elementAt(i);
        // The tablespace is asked for again, but rollback segments cache it and tablespace spacers
        // return a stored field, so both passes see the same name and the lookup below finds the
        // merged entry.
        String tbs = spacerObj.getTablespace(compManager);
        if (tbs != null)
        {
          // indexOf works because TablespaceFreeSpaceInfo.equals compares names only, ignoring
          // case, so a probe with zero space finds the merged entry. The summed kilobytes for the
          // whole tablespace, not this entry's own figure, are what get checked.
          short status =
            spacerObj.validateSpace(this, compManager, tbs, spacerObj.getDatafile(),
                                    ((TablespaceFreeSpaceInfo) tablespacesInfo.elementAt(
                                      tablespacesInfo.indexOf(new TablespaceFreeSpaceInfo(tbs, 0)))).m_freespace,
                                    spacerObj.getTotalSize(), spacerObj.getAdditionalAllocn());
          // RERUN steps i back so the loop takes the same entry again after the user has had a
          // chance to act. An entry is passed only when it returns something other than RERUN.
          if (status == FreeSpacer.RERUN)
            i--;
          else if (status == FreeSpacer.FAILED)
            return false;
        }
      }

      //if N redologs to be added then issue 1 dialog.
      if (m_redologs.size() > 0)
      {
        ResourceBundle msgBundle = BackendResource.
                                   getBackendResource().getMessageResource();
        Database database = compManager.getDatabase();

        //check if creating new redologs is allowed
        StringBuffer sbuf = new StringBuffer();
        // Names are joined one per line into the single message parameter.
        for (int i = 0; i < m_redologs.size(); i++)
        {
          Redologs redologs = (Redologs) m_redologs.elementAt(i);
          sbuf.append(redologs.getName() + "\n");
        }
        Object params[] = new String[1];
        params[0] = sbuf.toString();

        boolean isOPS = database.isOPS();
        if (!isOPS) //for single instance db, allow them to create redolog
        {
          // On a single-instance database a dialog is shown. A result of 4 stores the whole redo
          // log vector with the database and passes validation; any other result fails it.
          WaitDialogAlertHelper waitDlg = new WaitDialogAlertHelper(compManager.getMessageHandler(),
            MessageFormat.format(msgBundle.getString("CAN_ADD_NEW_REDOLOGS"), params),
            1,
            3,
            4);
          WaitDialogAlertHelper.displayMessage(waitDlg, 1);
          if (waitDlg.getResultValue() == 4)
          {
            database.storeRedoLogs(m_redologs);
            return true;
          }
          else
            return false;
        }
        else //for OPS then ask them to re-size the redologs
        {
          // In the OPS branch the dialog only informs, and this branch returns false whatever the
          // user does, so registered redo logs keep validation from passing on such a database.
          WaitDialogAlertHelper waitDlg = new WaitDialogAlertHelper(compManager.getMessageHandler(),
            MessageFormat.format(msgBundle.getString("RESIZE_REDOLOGS_FOR_RAC"), params),
            1);
          WaitDialogAlertHelper.displayMessage(waitDlg);
          return false;
        }
      }

      // Reached when no tablespace check failed and no redo logs were registered.
      return true;
    }
    catch (Exception e)
    {
      WaitDialogAlertHelper waitDlg = new WaitDialogAlertHelper(compManager.getMessageHandler(),
        e.getMessage());
      WaitDialogAlertHelper.displayMessage(waitDlg);
      return false;
    }
  }

  /**
   * Pairs a tablespace name with a kilobyte figure. In validate the figure is the summed required
   * space; in m_tablespaceWithFreeSpace it is known free space.
   */
  class TablespaceFreeSpaceInfo
  {
    public String m_name;
    public long m_freespace = 0;

    public TablespaceFreeSpaceInfo(String name, long freespace)
    {
      m_name = name;
      m_freespace = freespace;
    }

    /**
     * Equality is by name only, ignoring case and the kilobyte figure, which is what lets validate
     * find a merged entry with indexOf on a probe built with zero space.
     */
    public boolean equals(Object obj)
    {
      if (obj instanceof TablespaceFreeSpaceInfo)
      {
        TablespaceFreeSpaceInfo tbsInfo = (TablespaceFreeSpaceInfo) obj;
        if (tbsInfo.m_name.equalsIgnoreCase(m_name))
          return true;
      }
      return false;
    }
  }

  // checks vector of tablespaces with free space found &
  //  returns the entry with the given name, or null
  private TablespaceFreeSpaceInfo getTablespaceFreeSpaceInfo(String tablespace)
  {
    TablespaceFreeSpaceInfo retVal = null;

    // Linear scan; the first case-insensitive name match is returned.
    for (int i = 0; i < m_tablespaceWithFreeSpace.size(); i++)
    {
      if (((TablespaceFreeSpaceInfo) m_tablespaceWithFreeSpace.elementAt(i)).m_name.equalsIgnoreCase(tablespace))
      {
        retVal = (TablespaceFreeSpaceInfo) m_tablespaceWithFreeSpace.elementAt(i);
        break;
      }
    }
    return retVal;
  }

  /**
   * Checks whether the tablespace can hold the required space, offering
   * to make datafiles auto extendable or grow them when it cannot.
   * A null tablespace is always treated as successful.
   */
  public short validateFreeSpaceInTablespace(CompManager compManager,
    String tablespace, long reqSpaceInKbytes,
    long totalTbsSize, long addnlAllocn)
    throws SQLFatalErrorException, InterruptedException, IOException
  {
    if (tablespace == null)
      return FreeSpacer.SUCCESSFUL;

    // A recorded free-space figure large enough avoids every query. A figure that is too small
    // does not fail the check; it falls through to the dictionary queries.
    TablespaceFreeSpaceInfo tablespaceFreespaceInfo = getTablespaceFreeSpaceInfo(tablespace);
    if (tablespaceFreespaceInfo != null)
    {
      if (tablespaceFreespaceInfo.m_freespace >= reqSpaceInKbytes)
        return FreeSpacer.SUCCESSFUL;
    }

    ResourceBundle msgBundle = BackendResource.
                               getBackendResource().getMessageResource();
    SQLEngine engine = compManager.getDatabase().getSQLEngine();
    String version = compManager.getDatabase().getDBVersion();
    Trace.out("get the free space on the tablespace=" + tablespace);
    // nvl turns a missing sum into 0, so a tablespace with no rows in dba_free_space reads as zero
    // bytes and takes the temp-file branch below.
    String freeBytesQuery[] =
      engine.executeQuery("SELECT nvl(to_char(SUM(bytes)),0) " +
                          "FROM dba_free_space where tablespace_name='" +
                          tablespace + "';");

    // Only the first row is read. A value that is not a number throws NumberFormatException out of
    // this method, and validate's catch turns it into a failed validation.
    long freeBytes = Long.valueOf(freeBytesQuery[0]).longValue();
    if (freeBytes == 0) // this can happen if  tablespace is TEMP  use temp file info
      //we will use v$tempfile data, if the skip autoextend checks flag is set
    {
      // Either query only checks whether the tablespace has temp files; their sizes are read
      // later, in validateFreeSpaceInTempTablespace.
      String datafileQuery[] = engine.executeQuery((compManager.getCmdLineArgs().m_skipAutoExtendChecks) ?
            "select d.name from v$tempfile d, v$tablespace t where t.ts# = d.ts# and t.name='" + tablespace + "';" : "select file_name from dba_temp_files where tablespace_name='" + tablespace + "';");

      // With no temp files found, control leaves this branch and reaches the NOT_ENOUGH_TBS_SPACE
      // dialog at the end of the method.
      if (datafileQuery.length > 0)
      {
        // The temp check returns false only when the user declines its shortage dialog; that
        // becomes RERUN here, not FAILED, so validate asks again.
        if (validateFreeSpaceInTempTablespace(engine, compManager,
          tablespace, reqSpaceInKbytes))
          return FreeSpacer.SUCCESSFUL;
        return FreeSpacer.RERUN;
      }
    }
    else
    {
      // getBlockSize returns bytes, converted here to KB so that block counts times blockSize give
      // KB. For example, an 8192-byte block gives 8 KB per block.
      long blockSize = bytesToKbytes(getBlockSize(tablespace, engine, version));
      long freeSpaceInKbytes =  bytesToKbytes(freeBytes);

      Trace.out("freeSpace In MB := "+freeSpaceInKbytes/1024);
      Trace.out("blocks size:" + blockSize);
      Trace.out("reqSpaceIn MB:" + reqSpaceInKbytes/1024);

      // The test is strictly greater: free space exactly equal to the request does not pass here
      // and goes on to the growth checks.
      if (freeSpaceInKbytes > reqSpaceInKbytes)
      {
        return FreeSpacer.SUCCESSFUL;
      }
      Trace.out("Search potential size of the tablespace");
      Trace.out("Get the datafiles with auto extend ON");
      // The step error handler is attached to the engine only around the autoextend lookup. Its
      // ignorable ORA-00942 entry and the engine's handler are both removed again right after.
      StepErrorHandler errHandler = compManager.getStepErrorHandler();
      engine.setSQLErrorHandler(errHandler);
      // ignore a missing table or view while looking up autoextend files
      errHandler.addIgnorableError("ORA-00942");
      String autoDataFileIDs[] = null;
      // skip the autoextend lookup if requested on the command line
      if (compManager.getCmdLineArgs().m_skipAutoExtendChecks)
      {
          // An empty array makes the length test below false. That skips every growth search,
          // including the one over non-autoextended files, and leads to the NOT_ENOUGH_TBS_SPACE
          // dialog at the end of the method.
          autoDataFileIDs = new String[] {};
      }
      else
      {
      // The join with filext$ returns the FILE# values of this tablespace's files that have a
      // filext$ row; these are the files treated as autoextendable below.
      autoDataFileIDs =
        engine.executeQuery("select FILE# from v$datafile d , v$tablepsace t, filext$ f where " +
                            "d.FILE# = f.file# and  t.ts# = d.ts# and t.NAME ='" + tablespace +
                            "';");
      }

      errHandler.removeIgnorableError("ORA-00942");
      engine.setSQLErrorHandler(null);
      // potentialFreeSpace starts at the current free space. Each autoextendable file then adds
      // its reachable headroom, capped by the free space on its disk.
      long potentialFreeSpace = freeSpaceInKbytes ;
      // The autoextend loop and the search over fixed-size files both sit inside this test. With
      // no autoextend file found, control goes straight to the final dialog.
      if (autoDataFileIDs.length > 0)
      {
        // Collects files whose disk has more free room than their MAXEXTEND headroom; these are
        // candidates for raising their maximum size.
        Vector growableAutoDFIDs = new Vector(autoDataFileIDs.length);
        StringBuffer msg = new StringBuffer();


        for (int i = 0; i < autoDataFileIDs.length; i++)
        {
          Trace.out("datafiles # with auto extend ON=" + autoDataFileIDs[i]);
          String maxSize[] = null;
          // MAXEXTEND is read as a block count and compared with the file's current block count
          // from dba_data_files.
          maxSize =
            engine.executeQuery(
              "select nvl(MAXEXTEND,0) from filext$ where file#='" + autoDataFileIDs[i] +
              "';");
          if (maxSize.length > 0)
          {
            long maxBlocks = Long.valueOf(maxSize[0]).longValue();
            long fileBlocks = 0;
            String size[] =
              engine.executeQuery(
                "select nvl(blocks,0) from dba_data_files where file_id='" +
                autoDataFileIDs[i] + "';");

            fileBlocks = Long.valueOf(size[0]).longValue();
            Trace.out("max blocks =" + maxBlocks);
            Trace.out("Current blocks =" + fileBlocks);

            // Headroom in KB is (maxBlocks - fileBlocks) * blockSize. For example, a maximum of
            // 12800 blocks, 6400 current blocks and 8 KB blocks give 51200 KB. Headroom stays 0
            // when the file is already at or past its maximum.
            long potentialFileFreeSpace = 0;
            if (maxBlocks > fileBlocks)
              potentialFileFreeSpace = (maxBlocks - fileBlocks) * blockSize;
            Trace.out("potentialFileFreeSpace =" + potentialFileFreeSpace);

            Trace.out("check how much space is present on the DISK of the datafile");
            // freeDiskSpace stays 0 when v$datafile returns no name or the OS lookup throws. That
            // caps this file's headroom at zero below.
            long freeDiskSpace = 0;
            String datafile[] =
              engine.executeQuery(
                "select name from v$datafile where FILE#='" + autoDataFileIDs[i] +
                "';");
            if (datafile.length > 0)
            {
              OsUtils osUtil = OsUtilsBase.getOsUtils();
              try
              {
                freeDiskSpace = osUtil.getFreeDiskSpaceInKB(datafile[0], true);
              }catch(Exception e){
                 Trace.out("if there is any error finding the space on the datafile disk, set the free space on the disk as zero."); 
                                freeDiskSpace = 0;
              }
              Trace.out("freeDiskSpace on " + datafile[0] + " = " + freeDiskSpace);
            }

            //Now compare the size available & size of the disk
            if (freeDiskSpace < potentialFileFreeSpace)
            {
              Trace.out("freeDiskSpace is less than the potentialFileFreeSpace");
              potentialFileFreeSpace = freeDiskSpace;
            }else{
             Trace.out("The data file = "+datafile[0]+" can grow more than" +  ( (fileBlocks*blockSize)/1024L) +" MB");
              // This is the disk space beyond the headroom. For example, 100000 KB free and 51200
              // KB headroom leave 48800 KB; because that exceeds a 40000 KB request, it is
              // replaced by totalTbsSize.
              long  futureGrowth = freeDiskSpace - potentialFileFreeSpace;
              if(futureGrowth >  reqSpaceInKbytes)
                  futureGrowth = totalTbsSize;
              // m_futureMaxSize is the file's current size in KB plus that growth; the growable
              // loop below sums it against the remaining shortfall.
              growableAutoDFIDs.addElement(new DatafileSpace(datafile[0], ((fileBlocks * blockSize) + futureGrowth) , futureGrowth));
            }
            potentialFreeSpace += potentialFileFreeSpace;
            // Only files with some headroom are listed in the dialog message, each with its
            // current maximum in MB: maxBlocks * blockSize / 1024.
            if(potentialFileFreeSpace>0){
             msg.append (msgBundle.getString("DATAFILE") + datafile[0]+ "     " +  msgBundle.getString("MAXSIZE") +      ( (maxBlocks*blockSize)/1024L) +" MB\n");}
            // This is tested after each file, so the dialog appears as soon as the running total
            // passes the request, and later files are not examined.
            if (potentialFreeSpace > reqSpaceInKbytes)
            {
             Trace.out("Potential size=" + potentialFreeSpace + " satisfies the reqd. #blocks" + reqSpaceInKbytes);

               Object[] params = new String[3];
               params[0] = ( (reqSpaceInKbytes)/1024L ) + " MB";
               params[1] = tablespace;
               params[2] = msg.toString();
               WaitDialogAlertHelper waitDlg = null;
               waitDlg =  new WaitDialogAlertHelper(compManager.getMessageHandler( ),
                MessageFormat.format(msgBundle.getString("AUTOEXTEND_TBS_DF_SATISFIES_REQD_SPACE"), params),
                1, 7,
                8 );
               WaitDialogAlertHelper.displayMessage(waitDlg, 1);
               // No SQL is run here because the files can already grow as they are. A result of 8
               // gives SUCCESSFUL and anything else gives RERUN.
               if(waitDlg.getResultValue() == 8)
                return FreeSpacer.SUCCESSFUL;
               else
                return FreeSpacer.RERUN;
            }
          }

          // This block is still inside the loop over autoextend files. It runs after each file
          // that did not yet satisfy the request, using the growable files collected so far.
          Trace.out("we are here because the auto extendable files of this");
          Trace.out("tablespace could not hold reqd. space.");
          Trace.out("Lets see if we can grow any autoextendable file more than");
          Trace.out("its current size");
          if(growableAutoDFIDs.size() > 0)
          {
            // The shortfall is what the free space plus all headroom counted so far still leaves
            // uncovered.
            long moreSpaceNeeded = reqSpaceInKbytes - potentialFreeSpace;
            Trace.out("moreSpaceNeeded="+moreSpaceNeeded);
            Trace.out("reqSpaceInKbytes="+reqSpaceInKbytes);
            Trace.out("potentialFreeSpace="+potentialFreeSpace);
            Trace.out("totalTbsSize="+totalTbsSize);



            long futureDatafilesSpace = 0;
            int k = 0;
            msg = new StringBuffer();
            // Sums the future sizes in list order and stops at the first file that pushes the
            // total past the shortfall. k is then the index of the last file needed.
            for (; k < growableAutoDFIDs.size(); k++)
            {
              DatafileSpace df = (DatafileSpace) growableAutoDFIDs.elementAt(k);
              futureDatafilesSpace += df.m_futureMaxSize;
              if(df.m_futureMaxSize > 0)
                    msg.append(msgBundle.getString("DATAFILE") + df.m_name+"     " + msgBundle.getString("NEW_MAXSIZE") + totalTbsSize +" MB\n");
              if(futureDatafilesSpace > moreSpaceNeeded)
                break;
            }
            if(futureDatafilesSpace > moreSpaceNeeded)
            {
               Trace.out("\n\nMore reqd Space="+moreSpaceNeeded+" can be achieved by increasing the max size of the following datafiles.");
              for(int j = 0; j <= k; j++)
              {
                DatafileSpace df = (DatafileSpace) growableAutoDFIDs.elementAt(j);
                Trace.out("Name = "+df.m_name+" Maxsize="+totalTbsSize);
              }
               Object[] params = new String[3];
               params[0] = ( (reqSpaceInKbytes)/1024L ) + " MB";
               params[1] = tablespace;
               params[2] = msg.toString();
               WaitDialogAlertHelper waitDlg = null;
               waitDlg =  new WaitDialogAlertHelper(compManager.getMessageHandler( ),
                MessageFormat.format(msgBundle.getString("CAN_INC_MAX_SIZE_TO_SATISFY_REQ_SPACE"), params),
                1, 7,
                8 );
              WaitDialogAlertHelper.displayMessage(waitDlg, 1);
              // Accepting runs one ALTER per file up to k, enabling autoextend with MAXSIZE set to
              // totalTbsSize in MB, then reports SUCCESSFUL. Any other result gives RERUN.
              if(waitDlg.getResultValue() == 8)
              {
                String sqls[] = new String [k+1];
                for(int j = 0; j <= k; j++)
                {
                  DatafileSpace df = (DatafileSpace) growableAutoDFIDs.elementAt(j);
                  if(df.m_futureMaxSize > 0)
                  {
                    sqls[j] = "alter database datafile '"+df.m_name+"' autoextend On maxsize "+totalTbsSize+"M;";
                    Trace.out("Excute "+sqls[j]);
                  }
                }
                engine.executeSql(sqls);
                return FreeSpacer.SUCCESSFUL;
              }
              else
                return FreeSpacer.RERUN;
            }
          }

        }

        // Reached after the autoextend loop when neither the headroom of those files nor raising
        // their maximum covered the request.
        Trace.out("autoextendable files could not accomodate required space.");
        Trace.out("need to auto extend non-autoextended files.");

        // Lists this tablespace's datafiles by name; the NOT IN clause built next removes the
        // autoextend files by number and leaves the fixed-size ones.
        StringBuffer nonautoDFSqlQuery = new StringBuffer((compManager.getCmdLineArgs().m_skipAutoExtendChecks)?
                                                          "select d.name from v$datafile d, v$tablespace t where d.ts#=t.ts# and t.name = '" + tablespace + "' " :
                                                              "select file_name from dba_data_files where tablespace_name = '" + tablespace + "' ");

        if (autoDataFileIDs.length > 0)
        {
          if (compManager.getCmdLineArgs().m_skipAutoExtendChecks)
            nonautoDFSqlQuery.append(" AND d.FILE# NOT IN ( ");
          else
            nonautoDFSqlQuery.append(" AND FILE_ID NOT IN ( ");
          // Builds a comma-separated list of file numbers. For example, IDs 5 and 7 give " AND
          // FILE_ID NOT IN ( 5 , 7 ) ".
          for (int i = 0; i < autoDataFileIDs.length; i++)
          {
            nonautoDFSqlQuery.append(autoDataFileIDs[i]);
            if (i != autoDataFileIDs.length - 1)
            {
              nonautoDFSqlQuery.append(" , ");

            }else{
             nonautoDFSqlQuery.append(" ) ");
            }
          }
        }else{
          nonautoDFSqlQuery.append(";");
        }

        Trace.out("nonautoDFSqlQuery = " + nonautoDFSqlQuery);
        String nonautoDFs[] = engine.executeQuery(nonautoDFSqlQuery.toString());
        if (nonautoDFs.length > 0)
        {
          // The shortfall left after counting autoextend headroom; each fixed-size file's free
          // disk space is weighed against it.
          long moreSpaceNeeded = reqSpaceInKbytes - potentialFreeSpace;
          long futureDatafilesSpace = 0;

          Vector dfsToAutoExtend = new Vector (nonautoDFs.length);
          for (int i = 0; i < nonautoDFs.length; i++)
          {
            Trace.out("Considering file ="+nonautoDFs[i]);
            OsUtils osUtil = OsUtilsBase.getOsUtils();
            long freeDiskSpace = 0;
            try
            {
            freeDiskSpace = osUtil.getFreeDiskSpaceInKB(nonautoDFs[i], true);
            }catch(Exception e){
                 Trace.out("if there is any error finding the space on the datafile disk, set the free space on the disk as zero."); 
                                freeDiskSpace = 0;
            }
            Trace.out("freeDiskSpace on " + nonautoDFs[i] + " = " + freeDiskSpace);

            // Files whose disk space reads as zero, including failed OS lookups, are left out of
            // the plan and add nothing to the total.
            if(freeDiskSpace > 0)
            {
                futureDatafilesSpace += freeDiskSpace;

                long fileSize = 0;
                String size[] =
                     engine.executeQuery(
                     (compManager.getCmdLineArgs().m_skipAutoExtendChecks) ? 
                             "select blocks from v$datafile where name='" +
                                    nonautoDFs[i] + "';" :
                                    "select blocks from dba_data_files where file_name='" +
                                    nonautoDFs[i] + "';");
                 // fileSize is the file's current size in KB; it stays 0 when the size query
                 // returns no row.
                 if ( size.length > 0 )
                     fileSize = Long.valueOf(size[0]).longValue() * blockSize ;

                // A single file whose disk can cover the whole shortfall replaces any files
                // gathered so far, so the plan becomes that one file grown by exactly the
                // shortfall. For example, a 30000 KB shortfall, 50000 KB of free disk and a 100000
                // KB file give a new maximum of 130000 KB.
                if(freeDiskSpace > moreSpaceNeeded)
                {
                    dfsToAutoExtend.removeAllElements();
                    dfsToAutoExtend.addElement(new DatafileSpace(nonautoDFs[i], fileSize + moreSpaceNeeded, moreSpaceNeeded));
                    Trace.out("\n\nmoreSpaceNeeded="+moreSpaceNeeded+" can be achieved by ");
                    Trace.out("making the data file="+nonautoDFs[i]+" auto extendable");
                }else{
                   // Otherwise the file joins the plan with growth equal to its free disk space,
                   // capped at the full request.
                   long  futureGrowth = freeDiskSpace;
                   if(futureGrowth >  reqSpaceInKbytes)
                      futureGrowth = reqSpaceInKbytes;
                   dfsToAutoExtend.addElement(new DatafileSpace(nonautoDFs[i], fileSize + futureGrowth , futureGrowth));
                }
            }
            // futureDatafilesSpace counts each file's whole free disk space. The loop stops once
            // the disks together exceed the shortfall.
            if(futureDatafilesSpace > moreSpaceNeeded)
              break;
          }
          if (futureDatafilesSpace > moreSpaceNeeded)
          {
            Trace.out("\n\nmoreSpaceNeeded=" + moreSpaceNeeded + " can be achieved by ");
            Trace.out("making the following data files auto extendable");
            msg = new StringBuffer();
            // The message lists each planned file with its new maximum in MB, m_futureMaxSize /
            // 1024.
            for (int j = 0; j < dfsToAutoExtend.size(); j++)
            {
              DatafileSpace df = (DatafileSpace) dfsToAutoExtend.elementAt(j);
              Trace.out("Name = " + df.m_name + " Maxsize=" +
                        df.m_futureMaxSize / 1024L  + " MB");
              if(df.m_futureMaxSize > 0)
                msg.append(msgBundle.getString("DATAFILE") + df.m_name+ "     " + msgBundle.getString("NEW_MAXSIZE") + df.m_futureMaxSize/1024L + " MB\n");
            }

            Object[] params = new String[3];
            params[0] = ( (reqSpaceInKbytes)/1024L ) + " MB";
            params[1] = tablespace;
            params[2] = msg.toString();
            WaitDialogAlertHelper waitDlg = null;
            waitDlg =  new WaitDialogAlertHelper(compManager.getMessageHandler(),
                MessageFormat.format(msgBundle.getString("CAN_INC_MAX_SIZE_TO_SATISFY_REQ_SPACE"), params),
                1, 7,
                8 );
              WaitDialogAlertHelper.displayMessage(waitDlg, 1);



            // Accepting runs one ALTER per planned file, enabling autoextend with MAXSIZE in MB,
            // and reports SUCCESSFUL. For example, 130000 KB gives maxsize 126M after integer
            // division.
            if (waitDlg.getResultValue() == 8)
            {
              String sqls[] = new String [dfsToAutoExtend.size()];
              for (int j = 0;  j < dfsToAutoExtend.size(); j++)
              {
                DatafileSpace df = (DatafileSpace) dfsToAutoExtend.elementAt(j);
                if(df.m_futureMaxSize > 0)
                {
                  sqls[j] = "alter database datafile '" + df.m_name +
                            "' autoextend On maxsize " + (df.m_futureMaxSize / 1024L) + "M;";
                  Trace.out("Excute " + sqls[j]);
                }
              }
              engine.executeSql(sqls);
              return FreeSpacer.SUCCESSFUL;
            }
            else
              return FreeSpacer.RERUN;
          }
        }
        // Reached when there are no fixed-size files or their disks together cannot cover the
        // shortfall; the user may still choose to go on.
        Trace.out("Potential size=" + potentialFreeSpace + " DOES NOT satisfies the reqd. #blocks" + reqSpaceInKbytes);

        Object []params = new String[2];
        params[0] = tablespace;
        params[1] = ( (reqSpaceInKbytes)/1024L ) + " MB";

           WaitDialogAlertHelper waitDlg = null;
           waitDlg =  new WaitDialogAlertHelper(compManager.getMessageHandler( ),
            MessageFormat.format(msgBundle.getString("NOT_ENOUGH_TBS_SPACE"), params),
            1, 5,
            2 );
          WaitDialogAlertHelper.displayMessage(waitDlg, 1);
          // A result of 2 lets validation continue as SUCCESSFUL despite the shortage; any other
          // result gives RERUN, so validate checks the entry again.
          if(waitDlg.getResultValue() == 2)
            return FreeSpacer.SUCCESSFUL;
          else
            return FreeSpacer.RERUN;
      }
    }

    // Reached when no autoextend file was found, or when a zero free-space figure came with no
    // temp files.
    Trace.out( " tablespace =" + tablespace +"\nDOES NOT satisfy the reqd. size: " + reqSpaceInKbytes);

    Object [] params = new String[2];
    params[0] = tablespace;
    params[1] = ( (reqSpaceInKbytes)/1024L ) + " MB";


    WaitDialogAlertHelper waitDlg = null;
    waitDlg =  new WaitDialogAlertHelper(compManager.getMessageHandler( ),
        MessageFormat.format(msgBundle.getString("NOT_ENOUGH_TBS_SPACE"), params),
        1, 5,
        2 );
    WaitDialogAlertHelper.displayMessage(waitDlg, 1);
    if(waitDlg.getResultValue() == 2)
        return FreeSpacer.SUCCESSFUL;
    else
            return FreeSpacer.RERUN;
  }

  /* checks whether the temp tablespace can hold the required space
  */
  private boolean validateFreeSpaceInTempTablespace(SQLEngine sqlEngine,
    CompManager compManager, String tempTablespace,
    long reqSpaceInKbytes)
    throws InterruptedException, SQLFatalErrorException, IOException
  {
    Database database = compManager.getDatabase();
    String version = database.getDBVersion();
    long totalSize = 0; // in KB
    //We check if TEMP Can grow.
    long blockSize = bytesToKbytes(getBlockSize(tempTablespace, sqlEngine, version));
    String [] m_datafiles;
      // This always reads dba_temp_files, whichever query found the temp files in the caller.
      m_datafiles = sqlEngine.executeQuery("Select FILE_NAME from dba_temp_files where " +
      "TABLESPACE_NAME = '" + tempTablespace + "';");
    Trace.out("Checking ["+reqSpaceInKbytes+"] KB space in ="+tempTablespace);

    Trace.out("Get all the datafiles from temp tablespace");
    if(m_datafiles.length > 0)
    {
      for(int i = 0; i < m_datafiles.length; i++)
      {
        Trace.out("Datafile in TempTablespace:= "+m_datafiles[i]);
          String isAutoExtend[] = sqlEngine.executeQuery(
                                "SELECT AUTOEXTENSIBLE FROM dba_temp_files " +
                                "where FILE_NAME = '" + m_datafiles[i] + "';");

        // Autoextensible files count at their maximum size, MAXBLOCKS * blockSize, and fixed files
        // at their current size. A file reporting neither YES nor NO adds nothing. For example,
        // one YES file of 16384 maximum blocks and one NO file of 4096 blocks, at 8 KB blocks,
        // give 131072 + 32768 = 163840 KB.
        if(isAutoExtend.length>0 && isAutoExtend[0].equalsIgnoreCase("YES"))
        {
          String max_sizeQuery[] = sqlEngine.executeQuery(
                                   "SELECT nvl(MAXBLOCKS,0) FROM dba_temp_files " +
                                   "where FILE_NAME = '" + m_datafiles[i] + "';");
          long maxBlocks =  Long.valueOf(max_sizeQuery[0]).longValue();
          long maxSize = maxBlocks * blockSize; // IN KBYTES
          totalSize += maxSize;
          //Max size can overflow
        }
        if(isAutoExtend.length>0 && isAutoExtend[0].equalsIgnoreCase("NO"))
        {
          String sizeQuery[] = sqlEngine.executeQuery(
                               "SELECT nvl(BLOCKS,0) FROM dba_temp_files " +
                               "where FILE_NAME = '" + m_datafiles[i] + "';");
          long blocks =  Long.valueOf(sizeQuery[0]).longValue();
          long size = blocks*blockSize;
          totalSize += size;
        }

      }
      Trace.out("total size of temp tablespace: " + totalSize / 1024L  + " MB" );
      // Strictly greater passes. Otherwise the user is asked, and a result of 2 also counts as
      // passing.
      if(totalSize > reqSpaceInKbytes )
      {
        Trace.out("user has temp tablespace large enough");
        return true;
      }
      else
      {
        ResourceBundle msgBundle = BackendResource.
                                   getBackendResource( ).getMessageResource( );

        Object [] params = new String[2];
        params[0] = tempTablespace;
        params[1] = ((reqSpaceInKbytes)/1024L) + " MB";

        WaitDialogAlertHelper waitDlg = null;
        waitDlg =  new WaitDialogAlertHelper(compManager.getMessageHandler( ),
        MessageFormat.format(msgBundle.getString("NOT_ENOUGH_TBS_SPACE"), params),
        1, 5,
        2 );
        WaitDialogAlertHelper.displayMessage(waitDlg, 1);
        if(waitDlg.getResultValue() == 2)
          return true;
        else
          return false;
      }
    }
    // With no temp files listed, the check passes without a dialog.
    return true;
  }

  /**
   * One datafile in a growth plan. In the non-autoextended plan m_futureMaxSize is the intended
   * maximum in KB; in the autoextended plan it is summed against the shortfall.
   */
  class DatafileSpace
  {
    public String m_name;
    public long m_futureMaxSize = 0;
    public long m_morePossibleSpace;     // not used

    public DatafileSpace(String name, long futureMaxSize, long morePossibleSpace)
    {
        m_name = name;
        m_futureMaxSize = futureMaxSize;
        m_morePossibleSpace = morePossibleSpace;
    }

    /**
     * This constructor leaves m_futureMaxSize at 0.
     */
    public DatafileSpace(String name, long morePossibleSpace)
    {
        m_name = name;
        m_morePossibleSpace = morePossibleSpace;
    }
  }

  //gets the block size of tbsName from DB
  public static long getBlockSize(String tbsName, SQLEngine sqlEngine, String version)
    throws SQLFatalErrorException, InterruptedException
  {
    long blockSize = 0;
    String block_sizeQuery[] = null;
    // Before 9.0 the single database-wide block size comes from v$parameter; from 9.0 the
    // tablespace's own BLOCK_SIZE is read from dba_tablespaces.
    if(OracleDBVersion.compareVersion(version, "9.0") < 0)
       block_sizeQuery = sqlEngine.executeQuery(
                        " select value from v$parameter where " +
                        "name ='db_block_size';");
    else
     block_sizeQuery = sqlEngine.executeQuery("select BLOCK_SIZE from " +
                                                "dba_tablespaces where " +
                                                "tablespace_name = '" +
                                                tbsName + "'; ");
    if (block_sizeQuery.length > 0)
    {
      blockSize = Long.valueOf(block_sizeQuery[0]).longValue();
      Trace.out("Block size for the tablespace = " + blockSize);
    }
    // Returns 0 when the query has no rows. Callers pass the result through bytesToKbytes, which
    // turns that 0 into 1.
    return blockSize;
  }
  /**
   * Converts with integer division, but any value under 1024, including 0 and negatives, becomes
   * 1. For example, 8192 gives 8 and 1500 gives 1.
   */
  public static long bytesToKbytes(long data)
  {
    if(data < 1024 )            // < 1 KB
        data = 1;
    else if(data > 9007199254740991L)   // 2^53 - 1
        data = Long.MAX_VALUE;
    else
        data = data / 1024L;
    return data;
  }
  // unit 1 => bytes, 4 => megabytes
  public static long toKbytes(long data, short unit)
  {
    if (1 == unit)
      data = DBFreeSpacer.bytesToKbytes(data);
    else if (4 == unit)
      data = DBFreeSpacer.mbytesToKbytes(data);
    // Any other unit code is returned unchanged.
    return data;
  }
  /**
   * Multiplies by 1024; for example, 600 MB gives 614400 KB.
   */
  public static long mbytesToKbytes(long data)
  {
    if(data * 1024  > Long.MAX_VALUE)
        data = Long.MAX_VALUE;
    else
        data  = data * 1024;
    return data;
  }
  /**
   * Divides by 1024 twice, but a step whose value is 1024 or less yields 0, and 0 stays 0. For
   * example, 3145728 gives 3072 and then 3.
   */
  public static long bytestoMbytes(long data)
  {
    for(int i = 0; i < 2; i++)
    {
      if(data > 1024)
           data = data/1024;
      else
           data = 0;
    }
    return data;
  }

  /**
   * Space need of one named tablespace, optionally with a datafile, an extra allocation and a
   * total size, plus version-specific requirements in m_spaceReqd.
   */
  public static class TablespaceFreeSpacer
    implements FreeSpacer
  {
    private short m_tbsType;
    private String m_tablespace;
    private String m_datafile;
    /**
     * Holds VersionSpaceRequirement entries; when none matches the database version, the base
     * m_space and m_unit apply.
     */
    private Vector m_spaceReqd;
    private long m_space;
    private short m_unit;


    /**
     * A requirement that replaces the base figure when the database version string starts with
     * m_version. Extra needs tied to sub-component states can be attached.
     */
    class VersionSpaceRequirement
    {
      String m_version;
      long m_space;
      short m_unit;

      /**
       * Created on the first addAdditional call, so it stays null until then.
       */
      Vector m_additionalSpaceReqd;

      public VersionSpaceRequirement(String version, long space, short unit)
      {
        m_version = version;
        m_space = space;
        m_unit = unit;
      }

      public void addAdditional(long space, short unit, StepID comp, int opType)
      {
        if (m_additionalSpaceReqd == null)
          m_additionalSpaceReqd = new Vector();

        m_additionalSpaceReqd.addElement(new AdditionalSpaceRequirement(space, unit, comp, opType));
      }
    }      //End of VersionSpaceRequirement

    /**
     * Extra space that counts only while the step named by m_compID is in state m_opType.
     */
    class AdditionalSpaceRequirement
    {
      long m_space;
      short m_unit;
      StepID m_compID;
      int m_opType;
      public AdditionalSpaceRequirement(long space, short unit, StepID id, int opType)
      {
        m_space = space;
        m_unit = unit;
        m_compID = id;
        m_opType = opType;
      }
    }

    /**
     * A positive m_addnlAllocn routes validateSpace to registering disk space. m_totalTbsSize is
     * the MAXSIZE, in MB, used in the ALTER statement.
     */
    private long m_addnlAllocn = 0;
    private long m_totalTbsSize = 0;

    public TablespaceFreeSpacer(short tbsType, String tbsName, long space, short unit)
    {
      m_tbsType = tbsType;
      m_tablespace = tbsName;
      m_space = space;
      m_unit = unit;
      m_spaceReqd = new Vector();
    }
    public TablespaceFreeSpacer(short tbsType, String tbsName, String datafileName,
                                long space, short unit, long additionalAllocn, long totalTbsSize)
    {
      m_tbsType = tbsType;
      m_tablespace = tbsName;
      m_datafile = datafileName;
      m_space = space;
      m_unit = unit;
      m_addnlAllocn = additionalAllocn;
      m_totalTbsSize = totalTbsSize;
      m_spaceReqd = new Vector();
    }

    /**
     * Returns the stored name unchanged, null included; validate skips entries whose name is null.
     */
    public String getTablespace(CompManager compManager)
      throws SQLFatalErrorException, InterruptedException, IOException
    {
      if (m_tablespace != null)
        return m_tablespace;

      return null;
    }

    public long getReqdSpaceInTablespace(String dbVersion)
    {
      long reqSpaceInKbytes = DBFreeSpacer.toKbytes(m_space, m_unit);

      for (int i = 0; i < m_spaceReqd.size(); i++)
      {
        // the first version requirement matching the db version wins
        VersionSpaceRequirement versionSpace =(VersionSpaceRequirement) m_spaceReqd.elementAt(i);
        if (dbVersion.startsWith(versionSpace.m_version))
        {
          reqSpaceInKbytes = DBFreeSpacer.toKbytes(versionSpace.m_space, versionSpace.m_unit);
          Vector additionalSpaceList = versionSpace.m_additionalSpaceReqd;
          if (additionalSpaceList != null)
          {
            for (int j = 0; j < additionalSpaceList.size(); j++)
            {
              AdditionalSpaceRequirement additionalSpace = (AdditionalSpaceRequirement) additionalSpaceList.elementAt(j);
              // The step is looked up through StepFactory and cast to SubComponent so its state
              // can be compared with m_opType.
              SubComponent comp = (SubComponent) StepFactory.getStep(additionalSpace.m_compID);
              if (comp.getState() == additionalSpace.m_opType)
              {
                reqSpaceInKbytes += DBFreeSpacer.toKbytes(additionalSpace.m_space, additionalSpace.m_unit);
              }
            }
          }
          break;
        }
      }
      return reqSpaceInKbytes;
    }

    public long getTotalSize(){return m_totalTbsSize;}

    public long getAdditionalAllocn(){return m_addnlAllocn;}

    public String getDatafile(){return m_datafile;}

    public short validateSpace(DBFreeSpacer freespacer, CompManager compManager, String tablespace,
                              String datafile, long reqSpaceInKbytes,
                              long totalTbsSize, long  addnlAllocn )
      throws SQLFatalErrorException, InterruptedException, IOException
    {
      ResourceBundle msgBundle = BackendResource.
        getBackendResource().getMessageResource();

      // A positive extra allocation skips the free-space check entirely. Otherwise it is
      // registered with the component manager as required disk space for the datafile, using unit
      // code 4, the code toKbytes treats as megabytes, and the entry passes.
      if(addnlAllocn > 0)
      {
        // raw devices need no space check
        Trace.out("from_XML::datafile:="+datafile +" sizeCheck:="+addnlAllocn);
        ClusterUtils clusterUtil = compManager.getClusterUtils();
        if (clusterUtil.isRaw(datafile))
          return FreeSpacer.SUCCESSFUL;
        compManager.updateRequiredSpace(datafile, addnlAllocn,
                                        (short) 4,
                                        msgBundle.getString("SPACE_UPGRADE_REASON"));
        return FreeSpacer.SUCCESSFUL;
      }else  if(datafile != null && m_space > 0)
      {
         // m_space is shown in MB whatever m_unit is.
         Object [] params = new String[4];
         params[0] = m_space +" MB";
         params[1] = m_tablespace;
         params[2] = datafile;
         params[3] = totalTbsSize + " MB";

         WaitDialogAlertHelper waitDlg;
         compManager.getDatabase().isOPS();
         waitDlg =  new WaitDialogAlertHelper(compManager.getMessageHandler( ),
            MessageFormat.format(msgBundle.getString("CAN_INC_MAX_SIZE_TO_SATISFY_REQ_SPACE"), params),
            1, 7,
            8 );
         WaitDialogAlertHelper.displayMessage(waitDlg, 1);

         if (waitDlg.getResultValue() == 8)
         {
           SQLEngine engine = compManager.getDatabase().getSQLEngine();
           String modify_sql = null;
           // CONTENTS decides whether the statement alters a tempfile or a datafile.
           String sql_temp_check = "select CONTENTS from dba_tablespaces " +
                                   "where TABLESPACE_NAME = '" + m_tablespace + "';";
           Trace.out("Execute:= "+sql_temp_check);
           String[] res = engine.executeQuery(sql_temp_check);
           if(res.length>0)
           {
             if ("TEMPORARY".equalsIgnoreCase(res[0]) )
               modify_sql = "alter database tempfile '"+datafile+"' autoextend On maxsize " + totalTbsSize + "M;";
             else
               modify_sql = "alter database datafile '"+datafile+"' autoextend On maxsize " + totalTbsSize + "M;";
           }
           Trace.out("Execute:= "+modify_sql);
           engine.executeSql(modify_sql);
           return FreeSpacer.SUCCESSFUL;
         }else
          return FreeSpacer.FAILED;
      }else if(m_space == 0) 
           {
               Trace.out("Additional Size from XML is 0, no-op");
               return FreeSpacer.SUCCESSFUL;
           }
       // Reached by entries with no datafile and nonzero space, such as those made by the short
       // constructor. reqSpaceInKbytes here is the merged total for the tablespace.
       Trace.out( " tablespace ="+tablespace+"  DOES NOT satisfy the reqd. size: " + reqSpaceInKbytes/1024 + " MB");

      Object [] params = new String[2];
      params[0] = tablespace;
      params[1] = reqSpaceInKbytes/1024 +" MB";

      WaitDialogAlertHelper waitDlg = null;


      waitDlg =  new WaitDialogAlertHelper(compManager.getMessageHandler( ),
        MessageFormat.format(msgBundle.getString("NOT_ENOUGH_TBS_SPACE"), params),
        1, 5,
        2 );
      WaitDialogAlertHelper.displayMessage(waitDlg, 1);
      // A result of 2 accepts the shortfall. Any other result hands the same figures to
      // validateFreeSpaceInTablespace, which queries the database, may offer growth, and returns
      // its status.
      if(waitDlg.getResultValue() == 2)
        return FreeSpacer.SUCCESSFUL;
      else
      {
      	Trace.out("Confirm with dbua calculations");
      	return freespacer.validateFreeSpaceInTablespace(compManager, tablespace,
                                  reqSpaceInKbytes, totalTbsSize, addnlAllocn);
      }
    }
  }

  /**
   * Space need of a rollback segment, whose tablespace is found through dba_rollback_segs.
   */
  class RollbackSegsFreeSpacer implements FreeSpacer
  {
    private String m_name;
    private long m_space;
    private short m_unit;
    private String m_tablespace;

    public RollbackSegsFreeSpacer(String name, long space, short unit)
    {
      m_name = name;
      m_space = space;
      m_unit = unit;
    }

    public String getTablespace(CompManager compManager)
      throws SQLFatalErrorException, InterruptedException, IOException
    {
      // The first successful lookup is cached so later calls from validate run no query. A segment
      // that is not found yields null, and the entry is skipped.
      if (m_tablespace != null)
        return m_tablespace;

      SQLEngine engine = compManager.getDatabase().getSQLEngine();
      String [] res = null;
        res = engine.executeQuery("select TABLESPACE_NAME from dba_rollback_segs " +
                                  "where segment_name='" + m_name + "';");

      if (res.length > 0)
      {
        m_tablespace = res[0];
        return m_tablespace;
      }
      return null;
    }

    /**
     * The same conversion as toKbytes, done inline; dbVersion is not read.
     */
    public long getReqdSpaceInTablespace(String dbVersion)
    {
      long reqSpaceInKbytes = m_space;

      if (1 == m_unit)
        reqSpaceInKbytes = DBFreeSpacer.bytesToKbytes(reqSpaceInKbytes);
      else if (4 == m_unit)
        reqSpaceInKbytes = DBFreeSpacer.mbytesToKbytes(reqSpaceInKbytes);

      return reqSpaceInKbytes;
    }

    /**
     * These feed validate's call arguments, but validateSpace below reads neither totalTbsSize nor
     * datafile.
     */
    public long getTotalSize(){return m_space;}

    public long getAdditionalAllocn(){return m_space;}

    public String getDatafile(){return m_tablespace;}


    public short validateSpace(DBFreeSpacer freespacer, CompManager compManager, String tablespace,
                                String datafile, long reqSpaceInKbytes, long totalTbsSize, long addnlAllocn) //addnlAllocn is not used
        throws SQLFatalErrorException, InterruptedException, IOException
    {
        Trace.out("Should be called only For RollbackSegments.....");
        SQLEngine engine = compManager.getDatabase().getSQLEngine();

        // get the tablespace of the rollback segment & check if it has enough space
        // else offer to increase the next extent of the rollback segment
        if (compManager.getDatabase().isUndoManagementAuto((StepSQLInterface) engine))
            return FreeSpacer.SUCCESSFUL;

        ResourceBundle msgBundle = BackendResource.
                                   getBackendResource().getMessageResource();
        Trace.out( " tablespace of the rollback segment="+m_name+" is "+tablespace);
        Trace.out( "get the free space on this tablespace");

        long freeBytes = 0;
        String freeBytesQuery[] =
            engine.executeQuery("SELECT nvl(to_char(SUM(bytes)),0) " +
                                "FROM dba_free_space where tablespace_name='" +
                                tablespace + "';");
        // A value that cannot be parsed leaves freeBytes at 0, and the method then returns
        // SUCCESSFUL at the end without any extent check.
        try
        {
            freeBytes = Long.valueOf(freeBytesQuery[0]).longValue();
        }
        catch(Exception e)
        {
            Trace.out("Could not convert to Long Value:="+freeBytesQuery[0]);
        }

        if ( freeBytes > 0 )
        {
            Trace.out("tablespace HAS reqd free space to hold the rollback segment");
            // Reads max_extents, initial_extent and next_extent of the segment, one query each.
            String maxExtentsRes[] = engine.executeQuery("select max_extents from dba_rollback_segs where segment_name='" + m_name + "';");
            String initExtentRes[] = engine.executeQuery("select nvl(initial_extent,0)  from dba_rollback_segs where segment_name='" + m_name + "';");
            Trace.out("initExtent of SYSTEM rbs:" + initExtentRes[0]);
            String nextExtentRes[] = engine.executeQuery( "select nvl(next_extent,0) from dba_rollback_segs where segment_name='" + m_name + "';");
            Trace.out("nextExtent of SYSTEM rbs:" + nextExtentRes[0]);



            //if nextExtent is initialized to Zero (0),
            //SysTblSpc uses uniform or auto aloc size
            boolean uniformTblSpc = false;
            // A next extent of 0 makes the initial extent stand in for it. It also selects the
            // CANNOT_ADD_SPACE_FOR_ROLLBACK_SEG dialog below instead of offering a new next
            // extent.
            if(nextExtentRes.length > 0 && Long.valueOf(nextExtentRes[0]).longValue() == 0)
            {
                Trace.out("System rollback segment is using uniform or auto allocated extents");
                uniformTblSpc =true;
                nextExtentRes = initExtentRes;
            }


            long initExtent = 0;
            long nextExtent = 0;
            long maxExtents = 0;
            if(nextExtentRes.length > 0 && maxExtentsRes.length > 0 && initExtentRes.length > 0)
            {
                initExtent = DBFreeSpacer.bytesToKbytes(Long.valueOf(initExtentRes[0]).longValue());
                nextExtent = DBFreeSpacer.bytesToKbytes(Long.valueOf(nextExtentRes[0]).longValue());
                maxExtents = Long.valueOf(maxExtentsRes[0]).longValue();
                Trace.out("initExtent :" + initExtent);
                Trace.out("nextExtent :" + nextExtent);
                Trace.out("maxExtents :" + maxExtents);
                // The largest size the segment can reach is the initial extent plus maxExtents - 1
                // next extents. For example, a 64 KB initial extent, 64 KB next extents and 121
                // maximum extents give 64 + 120 * 64 = 7744 KB.
                long currentPossibleSize = initExtent + (maxExtents - 1) * nextExtent;
                Trace.out("currentPossibleSize :" + currentPossibleSize);

                // Strictly greater passes. When any of the three queries returned no row, the
                // sizes stay 0 and the dialog path follows.
                if ( currentPossibleSize > reqSpaceInKbytes )
                    return FreeSpacer.SUCCESSFUL;
            }


            Object [] params = null;
            WaitDialogAlertHelper waitDlg = null;

            if(uniformTblSpc)
            {
              params = new String [2];
              params[0] = m_name;
              params[1] = (reqSpaceInKbytes/1024L)+ " MB";
              waitDlg =  new WaitDialogAlertHelper(compManager.getMessageHandler( ),
                MessageFormat.format(msgBundle.getString("CANNOT_ADD_SPACE_FOR_ROLLBACK_SEG"), params),
                1, 7,
                8 );
              WaitDialogAlertHelper.displayMessage(waitDlg, 1);
              if(waitDlg.getResultValue() == 8)
                return FreeSpacer.SUCCESSFUL;
              else
                return FreeSpacer.RERUN;
            }else{
              // The new next extent is chosen so that initExtent + (maxExtents - 1) * newNext
              // reaches the request. For example, a 20480 KB request, a 64 KB initial extent and
              // 121 maximum extents give (20480 - 64) / 120 = 170 KB in long division.
              long newNext = (long) Math.ceil(( reqSpaceInKbytes - initExtent) / (maxExtents - 1));

                  params = new String [4];
                  params[0] = m_name;
                  params[1] = ((reqSpaceInKbytes)/1024L) + " MB";
                  params[2] = newNext+" KB";
                  params[3] = nextExtent+" KB";
              waitDlg =  new WaitDialogAlertHelper(compManager.getMessageHandler( ),
                MessageFormat.format(msgBundle.getString("ADD_SPACE_FOR_ROLLBACK_SEG"), params),
                1, 7,
                8 );
              WaitDialogAlertHelper.displayMessage(waitDlg, 1);
              // Accepting runs ALTER ROLLBACK SEGMENT with the new NEXT in KB. If that throws, a
              // second dialog still lets the user pass with 8 or get RERUN.
              if (waitDlg.getResultValue() == 8)
              {
                Trace.out("alter rollback segment " + m_name + " storage ( next " + newNext + " K )");
                try
                {
                  engine.executeSql("alter rollback segment " + m_name + " storage ( next " + newNext + " K )");
                  return FreeSpacer.SUCCESSFUL;
                }catch (Exception e){
                  waitDlg = new WaitDialogAlertHelper(compManager.getMessageHandler(),
                    MessageFormat.format(msgBundle.getString("FAILED_ADD_SPACE_FOR_ROLLBACK_SEG"),params),
                    1, 7,
                    8);
                  WaitDialogAlertHelper.displayMessage(waitDlg, 1);
                  if (waitDlg.getResultValue() == 8)
                    return FreeSpacer.SUCCESSFUL;
                  else
                    return FreeSpacer.RERUN;
                }
              }
              else
                      return FreeSpacer.RERUN;
            }
        }
        // Reached when the tablespace shows no free space or the free-space figure could not be
        // parsed.
        return FreeSpacer.SUCCESSFUL;
    }
  }

  /**
   * A redo log group to add; validate passes these to the database as a whole vector, with size
   * and unit as given.
   */
  public class Redologs
  {
    private String m_name;
    private long m_space;
    private short m_unit;
    private int m_groupNumber;

    public Redologs(String name, int groupNumber, long space, short unit)
    {
      m_name = name;
      m_space = space;
      m_unit = unit;
      m_groupNumber = groupNumber;
    }

    public String getName()
    {
      return m_name;
    }

    public long getSize()
    {
      return m_space;
    }

    public short getUnit()
    {
      return m_unit;
    }

    public int getGroupNumber()
    {
      return m_groupNumber;
    }
  }

  /**
   * Record of a default tablespace with its extra size, unit and autoextend settings, stored by
   * addDefaultTablespace.
   */
  public class DefaultTablespace
  {
    private String m_name;
    private String m_datafile;
    private long m_additionalSize;
    private short m_unit;
    private Autoextend m_autoextend;

    public DefaultTablespace(String name, String datafile, long additional, short unit,
                             Autoextend autoextend)
    {
      m_name = name;
      m_datafile = datafile;
      m_additionalSize = additional;
      m_unit = unit;
      m_autoextend = autoextend;
    }

    public String getName()
    {
      return m_name;
    }
    public String getDatafile()
    {
      return m_datafile;
    }
    public long getAdditionalSize()
    {
      return m_additionalSize;
    }

    public short getUnit()
    {
      return m_unit;
    }

    public Autoextend getAutoextend()
    {
      return m_autoextend;
    }

  }

  /**
   * validate's first pass calls getTablespace and getReqdSpaceInTablespace. Its second pass calls
   * getTablespace, getDatafile, getTotalSize and getAdditionalAllocn and feeds the results into
   * validateSpace.
   */
  interface FreeSpacer
  {
    /**
     * A code other than RERUN or FAILED makes validate move on, as it does for SUCCESSFUL.
     */
    public final static short RERUN = 0;
    public final static short FAILED = 1;
    public final static short SUCCESSFUL = 2;
    short validateSpace(DBFreeSpacer freespacer, CompManager compManager, String tablespace,
                        String datafile, long reqSpaceInKbytes,
                        long totalTbsSize, long addnlAllocn)
      throws SQLFatalErrorException, InterruptedException, IOException;

    String getTablespace(CompManager compManager)
      throws SQLFatalErrorException, InterruptedException, IOException;

    long getReqdSpaceInTablespace(String dbVersion);

    long getTotalSize();
    long getAdditionalAllocn();
    String getDatafile();
  }

  /**
   * Command-line harness that connects as SYSDBA to the instance given by Oracle home and SID,
   * spools SQL to sql.log, and registers two sample requirements.
   */
  public static void main(String[] args)
  {
    SQLEngine engine = null;
    Trace.traceEnabled(true);
    Trace.enableDebugTracing();
    Trace.out("Enabling tracing");
    if (args.length != 2)
    {
      System.out.println("Args: <oracle home> <sid>");
      System.exit(0);
    }
    try
    {
      engine = new SinglePassServerManagerEngine(args[1], new OracleHome(args[0]));
      // This handler prints every error it receives and returns true for all of them.
      SQLErrorHandler errHandler = new SQLErrorHandler()
      {
        public boolean handleError(String errorStr)
        {
           String err[] = { errorStr };
          return handleError(err);
        }
        public boolean handleError(String[] errorStr)
        {
          System.out.println("Ignoring following errors:");
          for (int i = 0; i < errorStr.length; i++)
            System.out.println(errorStr[i]);
          System.out.println();
          return true;
        }
        public Hashtable getIgnorableErrors(){return null;}
        public Hashtable getFatalErrors() {return null; }
        public void handleSubStep(boolean skippedStatus){ }
      };
      engine.setSQLErrorHandler(errHandler);
      engine.setSpool("sql.log", true);
      engine.connect("sys", "oracle", "sysdba");

      DBFreeSpacer spacer = new DBFreeSpacer();

      // 600 MB for the tablespace and 200 MB for the rollback segment, both with unit code 4.
      spacer.addTablespaceSpacer(DEFAULT_TABLESPACE, "SYS", 600, (short) 4);
      spacer.addRollbackSegsFreeSpacer("SYSTEM", 200, (short) 4);
    }catch(Exception e)
    {
      System.out.println("ERROR :"+e);
      e.printStackTrace();
      return;
    }finally
    {
      // The finally block runs even after the catch's return. It closes the engine when one was
      // created and then exits the JVM.
      try
      {
        System.out.println("Executing done");
        if (engine != null)
          engine.done();
      }catch (Exception e)
      {
        System.out.println("ERROR in finally:"+e);
        e.printStackTrace();
      }
      System.exit(0);
    }
  }
}
