package oracle.sysman.assistants.dbca.backend;

import java.io.IOException;

import oracle.ops.mgmt.trace.Trace;
import oracle.sysman.assistants.util.OsUtils;
import oracle.sysman.assistants.util.OsUtilsBase;
import oracle.sysman.assistants.util.attributes.CommonAttributes;
import oracle.sysman.assistants.util.attributes.InitParamAttributes;
import oracle.sysman.assistants.util.attributes.StorageAttributes;
import oracle.sysman.assistants.util.attributes.VariableFormatException;
import oracle.sysman.assistants.util.attributes.VariableNotFoundException;
import oracle.sysman.assistants.util.initParam.InitParameterFile;
import oracle.sysman.assistants.util.sqlEngine.SQLFatalErrorException;
import oracle.sysman.assistants.util.step.Step;
import oracle.sysman.assistants.util.step.StepContext;
import oracle.sysman.assistants.util.step.StepErrorHandler;
import oracle.sysman.assistants.util.step.StepExecutionException;
import oracle.sysman.assistants.util.step.StepSQLInterface;
import oracle.sysman.vbo.VboInsufficientInitException;
import oracle.sysman.vbo.VboNotModifyableException;
import oracle.sysman.vbo.vbog.VbogRollbackSegmentImpl;
import oracle.sysman.vbo.vbog.VbogTablespaceImpl;
import oracle.sysman.vbo.vbog.VbogTablespacePackage.VbogDatafileItem;

/**
 * This class represents the step of creating the database files
 * for the tablespaces other than SYSTEM, SYSAUX and the temporary
 * tablespace, and the rollback segments when undo is not managed
 * automatically.
 **/
public final class DBCreateFilesStep extends Step
{
  /** the number of progress increments for this step */
  protected static final int PROGRESS_UNIT = 100;

  /**
   * Constructs an DBCreateFilesStep object  with step id 
   * DBCAStepID.DB_CREATE_FILES
   **/
  public DBCreateFilesStep()
  {
    super(DBCAStepID.DB_CREATE_FILES, DBCAStepID.getString("DB_CREATE_FILES_NAME"), PROGRESS_UNIT);
  }

  /**
   * This method is called by the Step framework and return true if the step
   * is complete.
   * @return always returns boolean false.
   **/
  public boolean done()
  {
    // The framework is told this step is never complete.
    return (false);
  } // end done()


  /**
   * This method is called when the Step framework transitions the Step's
   * state to Step.EXECUTING.<br>
   * This method will execute the following  steps:
   * <ul>
   * <li> Create the tablespaces other than SYSTEM, SYSAUX and the temporary tablespace
   * <li> Alter the default storage of a dictionary managed SYSTEM tablespace
   * <li> Set the remaining tablespaces to NOLOGGING where required
   * <li> Create the rollback segments if undo is not managed automatically
   * </ul>  
   * @param context The Host object.
   * @exception StepExecutionException if the method could not execute
   * successfully
   * @exception InterruptedException if the Step framework interrupts <code>step()</code>
   **/
  protected void executeImpl(StepContext context) throws StepExecutionException, InterruptedException
  {
    try
    {
      Host host = (Host)context;
      CommonAttributes comnAtr = host.getCommonAttributes();
      comnAtr.getOracleHome();
      StepSQLInterface engine = host.getStepSQLInterface();
      engine.setSqlStepLogging(getStepLogFileName());
      StepErrorHandler errHandler = host.getStepErrorHandler();
      errHandler.setErrorListener(this);
      engine.setSQLErrorHandler(errHandler);
      // The connection and spool must be set up before any SQL runs, so the statements are
      // executed as SYSDBA and written to the step log.
      engine.connect(CommonAttributes.SYSDBA_USER_NAME,comnAtr.getPassword(CommonAttributes.SYSDBA_USER_NAME),"SYSDBA");
      engine.setEchoOn(); 
      engine.setSpool(getStepLogFile());
      StorageAttributes storageAtributes = host.getStorageAtributes();
      // Get the system parameter file
      InitParamAttributes initAtributes = host.getInitParamAttributes();
      InitParameterFile paramFile = initAtributes.getInitParameterFile();
      String undoTbs = null;
      String instanceName = null;
      int i;
      boolean bAutoUndoMgmt = false; // Whether Auto Undomanagement is enabled
      int undoTbsCount;
      if (paramFile != null)
      {
        String undoMgmt = paramFile.getValue("undo_management");
        // A missing undo_management parameter is treated the same as AUTO. When there is no
        // parameter file at all, bAutoUndoMgmt stays false and rollback segments are created
        // instead.
        if((undoMgmt == null)
          || (undoMgmt.equalsIgnoreCase("AUTO")))
        {
          bAutoUndoMgmt = true;
          if (comnAtr.isOPS())
          {
            /* Use the name of the first instance */
            instanceName = comnAtr.getOPSAttributes().getInstanceNames()[0];
            
          }
          else
          {
            undoTbs = paramFile.getValue("undo_tablespace");
          }
        }
      }

      String tablespaceNames[] = storageAtributes.getNames("oracle.sysman.assistants.dbca.backend.vbo.vbog.DBCAVbogTablespace");
      String rollbackSegsNames[] = storageAtributes.getNames("oracle.sysman.assistants.dbca.backend.vbo.vbog.DBCAVbogRollbackSegment");
      VbogTablespaceImpl tablespace;
      VbogRollbackSegmentImpl rollbackSeg;
      StringBuffer sqlToRun;

      if (bAutoUndoMgmt)
        undoTbsCount = 1;
      else
        undoTbsCount = 0;

      for(i=0; i<tablespaceNames.length; i++)
      {
        tablespace    = (VbogTablespaceImpl)host.getVboObjectImpl("oracle.sysman.assistants.dbca.backend.vbo.vbog.DBCAVbogTablespace", tablespaceNames[i]);
        // Only tablespaces other than SYSTEM, SYSAUX and the temporary tablespace are created
        // here; those three take the else branch, where only their storage and logging settings
        // are altered.
        if(!(tablespace.getName().equals("SYSTEM") ||
          tablespace.getName().equals("SYSAUX")    ||
          tablespace.getName().equals(storageAtributes.getATempTablespace())))
        {
          if (bAutoUndoMgmt)
          {
            if (!host.isOPS())
            {
              // On a single instance with auto undo, the undo tablespace named by undo_tablespace
              // is skipped. When that parameter is null, no tablespace is skipped and every undo
              // tablespace gets created.
              if ((undoTbs != null) && (tablespace.getName().equals(undoTbs)))
              {
                continue;
              }
            }
            else
            {
              try
              {
                 Trace.out("tablespace.isUndo() " +tablespace.isUndo());
                 Trace.out("tablespace.getInstanceName() " +tablespace.getInstanceName());
                 Trace.out("comnAtr.getOPSAttributes().getInstanceNames().length "+comnAtr.getOPSAttributes().getInstanceNames().length);
                 Trace.out("instanceName "+instanceName);

                // Do not create the unram undo tablespace if its in auto undo mode
                 if ((tablespace.isUndo())
                    && ((tablespace.getInstanceName().equalsIgnoreCase(instanceName))
                        || ((comnAtr.getOPSAttributes().getInstanceNames().length) == undoTbsCount)))
                   continue;
              }
              catch(VboNotModifyableException e)
              {
                Trace.out(e);
              }
            }
          } // end if(bAutoUndoMgmt)

          String sqlStr = tablespace.getDefinitionText();
          sqlStr = comnAtr.replaceVariables(sqlStr);
          Trace.out("creating TBS SQL=" + sqlStr);
          engine.executeSql(sqlStr);
          // USERS is made the database default right after it is created, so the ALTER runs while
          // the tablespace is known to exist.
          if(tablespace.getName().equals("USERS"))
          {
            Trace.out("Establish USERS as the default permanent tablespace of the database");
            engine.executeSql("ALTER DATABASE DEFAULT TABLESPACE \"USERS\"");
          }
          // Each created tablespace adds a tenth of PROGRESS_UNIT. More than ten created
          // tablespaces push the progress past PROGRESS_UNIT.
          progressByPercentage(PROGRESS_UNIT / 10);
          if (host.isOPS())
          {// If it's a OPS tablespace, UNDO
            // Counting happens only after a successful create, so undo tablespaces that were
            // skipped do not raise undoTbsCount.
            if (tablespace.isUndo())
            {
              // It is undo tablespace
              undoTbsCount++;
              Trace.out("current undoTbsCount =" +undoTbsCount);
            }
          }
       }
       else
       { // SYSTEM, SYSAUX or the temporary tablespace
         // aiding in the dictionary management of the Default TS..

         if(tablespace.getName().equals("SYSTEM") && !tablespace.isLocal())
         {
            // check whether it is dictionary managed?
            // If it is dictionary managed we will alter here
            String defStr = tablespace.getDefinitionText();
            defStr = comnAtr.replaceVariables(defStr);
            Trace.out("Dictionary Managed: " +defStr);
            // The DEFAULT STORAGE clause is cut up to its first ")". Any nested parenthesis inside
            // the clause would end the cut early. Whatever text follows the ")" is run as a second
            // ALTER TABLESPACE only when it is non-blank.
            int index = defStr.indexOf("DEFAULT STORAGE");
            if (index != -1)
            {
              defStr = defStr.substring(index);
              index = defStr.indexOf(")");
              engine.executeSql("ALTER TABLESPACE "+tablespace.getName()+ " " +defStr.substring(0, index+1));
              Trace.out("Dictionary Managed: defStr.substring: " +defStr.substring(index+1));
              // substring never returns null, so only the blank check has any effect.
              if (defStr.substring(index+1) != null && !defStr.substring(index+1).trim().equals(""))
              {
                engine.executeSql("ALTER TABLESPACE "+tablespace.getName()+ " " +defStr.substring(index+1));
              }
            }
          }
          // The temporary tablespace is never switched to NOLOGGING, even when isLogging() is
          // false for it.
          if(!tablespace.getName().equals(storageAtributes.getATempTablespace()) &&
            !tablespace.isLogging())
          { // nologging mode
            engine.executeSql("ALTER TABLESPACE " + tablespace.getName() + " NOLOGGING");
         }
      }
    } // end for
      // Rollback segments are created only when undo is not managed automatically.
      if (!bAutoUndoMgmt)
      {
        // make rollback segments
        for(i=0; i<rollbackSegsNames.length; i++)
        {
          rollbackSeg = (VbogRollbackSegmentImpl)host.getVboObjectImpl("oracle.sysman.assistants.dbca.backend.vbo.vbog.DBCAVbogRollbackSegment", rollbackSegsNames[i]);

          // terminate every line of the definition as a separate statement
          String sql = rollbackSeg.getDefinitionText();
          String EOL = "\n";
          sqlToRun = new StringBuffer();
          int spaceIndx = -1;
          // Every newline in the rollback segment definition ends one statement. For example,
          // "A\nB" becomes "A;" + LINE_SEPARATOR + "B", and the last line is left without a ";".
          do
          {
            spaceIndx = sql.indexOf(EOL);
            if (spaceIndx != -1)
            {
              sqlToRun.append(sql.substring(0,spaceIndx));
              sqlToRun.append(";"+CommonAttributes.LINE_SEPARATOR);
              sql = sql.substring(spaceIndx+EOL.length());
            }
            else
              sqlToRun.append(sql);
          }
          while (spaceIndx != -1);
          String sqlStr = sqlToRun.toString();
          // Variables are replaced after the split, so a value that contains a newline is not
          // broken into separate statements.
          sqlStr = comnAtr.replaceVariables(sqlStr);
          engine.executeSql(sqlStr);
        }
      } // end if(!bAutoUndoMgmt)
      // The spool is turned off only on the success path. When an exception is thrown, it is left
      // on.
      engine.spoolOff();
    }
    catch(VboInsufficientInitException e)
    {
      throw(new StepExecutionException(e.getMessage()));
    }
    catch(SQLFatalErrorException e)
    {
      throw(new StepExecutionException(e.getMessage()));
    }
    catch(VariableNotFoundException e)
    {
      throw(new StepExecutionException(e.getMessage()));
    }
    catch(VariableFormatException e)
    {
      throw(new StepExecutionException(e.getMessage()));
    }
    catch(IOException e)
    {
      throw(new StepExecutionException(e.getMessage()));
    }

  }// end executeImpl


  /**
   * Undo does nothing. Removing created files is handled by cancel.
   */
  public void undo() throws StepExecutionException
  {
  }

  /**
   * Cancels the execution of this step.
   * Deletes the data files of all tablespaces except SYSTEM, unless
   * mode 256 is set or raw devices are used.
   * @param context The Host object.
   * @exception StepExecutionException if the method could not execute
   * successfully
   **/
  public void cancel(StepContext context) throws StepExecutionException
  {
    Host host = (Host)context;
    Trace.out("DBCreateFilesStep.cancel(): " + "useRawDevices =" + host.useRawDevices());
    // With mode 256 set or raw devices in use, cancel deletes nothing.
    if (host.isModeSet(256) || host.useRawDevices())
    {// with mode 256 or raw devices, we're not going to delete
      return;
    }
    StorageAttributes storageAtributes = host.getStorageAtributes();
    OsUtils util = OsUtilsBase.getOsUtils();

    try
    {
      VbogTablespaceImpl tablespace;
      VbogDatafileItem[] datafileItems;
      int i,j;

      String tablespaceNames[] = storageAtributes.getNames("oracle.sysman.assistants.dbca.backend.vbo.vbog.DBCAVbogTablespace");
      // The result of this call is discarded; rollback segment files are not deleted.
      storageAtributes.getNames("oracle.sysman.assistants.dbca.backend.vbo.vbog.DBCAVbogRollbackSegment");

      // Step1: Delete all the tablespace data files except the SYSTEM tablespace
      for(i=0; i<tablespaceNames.length; i++)
      {
        tablespace = (VbogTablespaceImpl)host.getVboObjectImpl("oracle.sysman.assistants.dbca.backend.vbo.vbog.DBCAVbogTablespace", tablespaceNames[i]);
        // The SYSTEM data files are kept, but SYSAUX, undo and temporary data files are deleted,
        // whether or not this step created them.
        if(tablespace.getName().equals("SYSTEM"))
          continue;
        // Get all the data files of this tablespace and delete these files
        datafileItems = tablespace.getAllDatafileItems();
        for(j=0; j<datafileItems.length; j++)
          util.deleteFile(
            host.getCommonAttributes().replaceVariables(
            datafileItems[j].filepath + datafileItems[j].name ));
      }
    } // end try
    catch(VboInsufficientInitException e)
    {
      throw(new StepExecutionException(e.getMessage()));
    }
    catch(VariableNotFoundException e)
    {
      throw(new StepExecutionException(e.getMessage()));
    }
    catch(VariableFormatException e)
    {
      throw(new StepExecutionException(e.getMessage()));
    }
  }

  private static final String LOG_FILE_NAME = "CreateDBFiles.log";

  /**
   * To be used to get the file name to which the output of this step
   * is logged
   * @return a String of the file name
   **/
  public String getStepLogFileName() { return(LOG_FILE_NAME); }

} // end class DBCreateFilesStep
