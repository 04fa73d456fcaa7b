/*
 * Removes one instance from a clustered database. It first checks the target node and may rerun EM
 * configuration, then runs the instance-creation step as a prerequisite and connects as SYSDBA
 * through the SQL engine. It finds the instance's redo thread, disables it, drops its redo log
 * groups and, on file-system storage, their files, then drops its undo tablespace or rollback
 * segments. Finally it clears the instance-specific parameters from the SPFile or the init file,
 * and copies the saved init file to the remaining nodes when the Oracle home is not shared. Caught
 * SQL, I/O, interrupt and variable errors are rethrown as StepExecutionException.
 */
package oracle.sysman.assistants.dbca.backend;

import java.io.File;
import java.io.IOException;
import java.util.Vector;

import oracle.ops.mgmt.trace.Trace;
import oracle.sysman.assistants.util.OsUtilsBaseOPS;
import oracle.sysman.assistants.util.OsUtilsOPS;
import oracle.sysman.assistants.util.attributes.CommonAttributes;
import oracle.sysman.assistants.util.attributes.CommonOPSAttributes;
import oracle.sysman.assistants.util.attributes.DBParameter;
import oracle.sysman.assistants.util.attributes.InitParamAttributes;
import oracle.sysman.assistants.util.attributes.VariableFormatException;
import oracle.sysman.assistants.util.attributes.VariableNotFoundException;
import oracle.sysman.assistants.util.em.EMConfiguration;
import oracle.sysman.assistants.util.initParam.InitParameterFile;
import oracle.sysman.assistants.util.sqlEngine.SQLEngine;
import oracle.sysman.assistants.util.sqlEngine.SQLFatalErrorException;
import oracle.sysman.assistants.util.step.BasicStep;
import oracle.sysman.assistants.util.step.Step;
import oracle.sysman.assistants.util.step.StepContext;
import oracle.sysman.assistants.util.step.StepErrorHandler;
import oracle.sysman.assistants.util.step.StepExecutionException;
import oracle.sysman.assistants.util.step.StepFactory;

/**
 * Class DeleteInstanceStep
 *
 * Delete the Instance for the database
 *
 */
public final class DeleteInstanceStep extends Step
{

  // log file name of this step, returned by getStepLogFileName().
  private static final String LOG_FILE_NAME = "DeleteInstanceStep.log";

  // define the progess unit of this step
  protected static final int  PROGRESS_UNIT = 100;

  /**
   * constructor
   */
  public DeleteInstanceStep()
  {
    // Registers under the OPS instance-deletion step ID with a display message and a progress
    // budget of PROGRESS_UNIT, which the progressByPercentage calls below draw from.
    super(DBCAStepID.INSTANCE_DELETION_OPS, DBCAStepID.getString("DELETE_INSTANCE_MSG"), PROGRESS_UNIT);
  }

  /**
   * determine if the step is done
   *
   * @return boolean that indicates whether this step is done.
   */
  public boolean done()
  {
    // Always reports not done, since this step keeps no completion state.
    return false;
  }

  /**
   * Deletes the instance: disables its redo thread, drops its redo logs,
   * its undo tablespace or rollback segments and removes its
   * instance-specific parameters from the SPFile or init file.
   */
  protected void executeImpl(StepContext context) throws StepExecutionException
  {

    Host host = (Host) context;

    try
    {

      CommonAttributes comnAttr = host.getCommonAttributes();
      CommonOPSAttributes opsAttr = comnAttr.getOPSAttributes();

      // Now determine if node to be modded is alive.
      boolean bNodeAlive = host.getClusterUtils().isNodeAlive(opsAttr.getModifiedNodeName());

      // An unreachable node does not stop the deletion by itself; the user is asked, and only a
      // reply of 3 from showMessage aborts.
      if (!bNodeAlive)
      {
        // node is not alive warn the user
        String promptAlive = "Node " + opsAttr.getModifiedNodeName() + " is not accessible." +
          "  DBCA may not be able to remove all files for the instance.  " +
          "Do you want to continue to delete instance " + opsAttr.getModifiedInstanceName() + " on this node?";

        if (host.getMessageHandler().showMessage(promptAlive,
          1,
          8,
          8) == 3)
        {
          Trace.out("User chose to abort delete operation.");
          // StepExecutionException is not among the exceptions caught below, so this abort leaves
          // executeImpl unchanged.
          throw new StepExecutionException("Node " + opsAttr.getModifiedNodeName() + " is not accessible.");
        }
      }
      else
      {
        Trace.out("node " + opsAttr.getModifiedNodeName() + " is alive");
      }

      Trace.out("isEMConfigured=" + comnAttr.isOldEMConfigured());
      
      // check to see if OEMconfig needs to be done.
      if (!host.skipEMConfiguration() && comnAttr.isOldEMConfigured())
      {
        EMConfiguration emConfig = new EMConfiguration(host);
        emConfig.run();

        progressByPercentage(30);

        // An EM configuration error is only shown to the user; it does not stop the deletion.
        if (emConfig.getEMConfigError() != null)
        {
          host.getMessageHandler().showMessage(emConfig.getEMConfigError(), 1);
        }
      }

      // get the pre-requisite step
      BasicStep preStep = StepFactory.getBasicStep(DBCAStepID.INSTANCE_CREATION_OPS);

      // call the pre-req step
      callStep(preStep, host, 10);

      // get the database name, oracle home and the node names
      String dbUniqName = comnAttr.getDBUniqueName();
      comnAttr.getOracleHome();
      String[] nodeNames = opsAttr.getNodeNames();


      // Get shared mode from the XML file.
      boolean bShared = opsAttr.isSharedOracleHome();
      Trace.out ("DeleteInstanceStep: bShared = " +  bShared);

      // Get instance name to be deleted from OPSAttributes object
      String instanceName = opsAttr.getModifiedInstanceName();
      Trace.out("Delete Instance Name =" + instanceName);
      String instanceNumber = opsAttr.getModifiedInstanceNumber();
      Trace.out("Delete Instance Number =" + instanceNumber);


      InitParamAttributes initAttributes = host.getInitParamAttributes();
      // The error handler is attached to this step and to the engine before connecting, so errors
      // from the connect and from every later statement go through it.
      SQLEngine engine = (SQLEngine)host.getStepSQLInterface();
      StepErrorHandler errHandler = host.getStepErrorHandler();
      errHandler.setErrorListener(this);
      engine.setSQLErrorHandler(errHandler);
      engine.connect(host.getCredUser(),
                     host.getCredPw(),
                     "SYSDBA");
      Trace.out("Connected to the database " + dbUniqName);



      // If we're not running in silent mode, we can spool to the log file.
      if (!host.isModeSet(4096))
      {
        // Echo and spooling into this step's log file happen only when mode flag 4096 is not set;
        // otherwise statements run without a spool.
        engine.setEchoOn();
        engine.setSpool(getStepLogFile());

        progressByPercentage(10);

        host.getVerifier().setDatafileType();
      }

      // Looks up the redo thread by a case-insensitive match on the instance name, so an instance
      // named "Orcl2" matches a row stored as "ORCL2".
      StringBuffer sbSQL = new StringBuffer("SELECT THREAD# FROM V$THREAD WHERE UPPER(INSTANCE) = UPPER('");

      sbSQL.append(instanceName);
      sbSQL.append("')");
      Trace.out("thread SQL = " + sbSQL.toString());
      String[] threadNum = engine.executeQuery(sbSQL.toString());

      Trace.out("threadNum.length=" + threadNum.length);

      // Get the thread from the initialization parameter file
      if (threadNum.length == 0)
      {
        // When V$THREAD has no row for the instance, the per-instance "thread" init parameter is
        // used instead. If that is also missing, threadNum stays empty and all redo work is
        // skipped.
        DBParameter dbParam = initAttributes.getDBParameter(instanceName,
                                                            "thread");

        if ((dbParam != null) && (dbParam.getStringValue() != null))
        {
          threadNum = new String[1];
          threadNum[0] = dbParam.getStringValue();
          Trace.out("threadNum=" + threadNum[0]);
        }
      }

      // Only delete the logs if thread is found
      if (threadNum.length > 0)
      {
        Trace.out("threadNum=" + threadNum[0]);
        progressByPercentage(10);

        // Only the first thread number returned is used from here on.
        sbSQL = new StringBuffer("SELECT GROUP# FROM V$LOG WHERE THREAD# = ");
        sbSQL.append(threadNum[0]);
        Trace.out("redoLog SQL =" + sbSQL.toString());
        String[] redoLogGrNames = engine.executeQuery(sbSQL.toString());

        Trace.out("redoLogGrNames length=" + redoLogGrNames.length);

        progressByPercentage(10);

        String logFiles[];
        if (redoLogGrNames.length == 0)
        {
          // With no groups, an empty list avoids building an invalid "IN ()" query.
          logFiles = new String[0];
        }
        else
        {
          // Joins the group numbers with commas. For example, groups {"3","4"} give "(3,4)" and
          // the query "... WHERE GROUP# IN (3,4)". The capacity is only an initial size hint.
          StringBuffer sbGroupNumbers = new StringBuffer(2 * redoLogGrNames.length - 1);

          for (int i = 0; i < redoLogGrNames.length; i++)
          {
            sbGroupNumbers.append(redoLogGrNames[i]);
            if (i < redoLogGrNames.length - 1)
            {
              sbGroupNumbers.append(",");
            }
          }

          String groupNumbers = "(" + sbGroupNumbers.toString() + ")";

          Trace.out("Group numbers=" + groupNumbers);

          sbSQL = new StringBuffer("SELECT MEMBER FROM V$LOGFILE WHERE GROUP# IN ");
          sbSQL.append(groupNumbers);
          Trace.out("logFileName SQL=" + sbSQL.toString());
          // Member paths are collected here, while the groups still exist, because they are needed
          // for file deletion after the groups are dropped.
          logFiles = engine.executeQuery(sbSQL.toString());
        }

        Trace.out("logFiles length=" + logFiles.length);

        progressByPercentage(10);

        String sql = "ALTER DATABASE DISABLE THREAD " + threadNum[0];

        // retry disabling the thread up to 5 times
        for (int i = 0; i < 5; i++)
        {
          try
          {
            Trace.out("SQL= " + sql);

            // The 16-second pause runs before every attempt, including the first, so a thread that
            // can never be disabled costs at least 80 seconds over the five tries.
            Thread.sleep(16000);

            engine.executeSql(sql);

            break;
          }
          catch (SQLFatalErrorException se)
          {
            se.printStackTrace();
            // Only the fifth failure is rethrown; it reaches the SQLFatalErrorException handler
            // below and becomes a StepExecutionException.
            if (i == 4)
            {
              throw se;
            }
          }
        }

        progressByPercentage(10);

        Trace.out("archive mode = " + initAttributes.hasArchiveMode());

        // The current log of the thread is archived only when archive mode is on, and after the
        // thread is disabled but before its groups are dropped.
        if (initAttributes.hasArchiveMode())
        {
          sql = "ALTER SYSTEM ARCHIVE LOG THREAD " + threadNum[0] + " CURRENT";
          Trace.out("SQL= " + sql);
          engine.executeSql(sql);
        }

        for (int i = 0; i < redoLogGrNames.length; i++)
        {
          // Each group is dropped in its own statement, with a progress increment after each one.
          sql = "ALTER DATABASE DROP LOGFILE GROUP " + redoLogGrNames[i];
          Trace.out("SQL= " + sql);
          engine.executeSql(sql);
          progressByPercentage(10);
        }

        for (int i = 0; i < logFiles.length; i++)
        {
          // Storage type 0 is the file-system case, so only there are member files removed from
          // disk; on other storage they are left in place.
          if (host.getStorageType() == 0)
          {       // For FS, delete files, for ASM, leave them there
            File logFile = new File(logFiles[i]);

            if (logFile.exists())
            {
              Trace.out("Deleting log file " + logFiles[i]);
              // The boolean result of delete is not checked, so a file that cannot be removed is
              // passed over silently.
              logFile.delete();
            }
          }
        }

        progressByPercentage(10);

      }

      if (initAttributes.getUndoManagement())
      {
        DBParameter param = initAttributes.getDBParameter(instanceName,
                                                                   "undo_tablespace");
        String undotbs = null;

        // The undo tablespace is taken from the instance's undo_tablespace parameter, and only
        // when a parameter with a non-empty name exists; otherwise no tablespace is dropped.
        if ((param != null) && (!param.getName().equals("")))
        {
          undotbs = param.getStringValue();
        }

        if (undotbs != null)
        {
          sbSQL = new StringBuffer("DROP TABLESPACE ");
          sbSQL.append(undotbs);
          sbSQL.append(" INCLUDING CONTENTS AND DATAFILES");

          Trace.out("SQL=" + sbSQL.toString());
          engine.executeSql(sbSQL.toString());
        }
      }
      else
      {
        // Without automatic undo, the instance's rollback segments are found by instance number
        // and each one is dropped in turn.
        sbSQL = new StringBuffer("SELECT SEGMENT_NAME FROM DBA_ROLLBACK_SEGS WHERE INSTANCE_NUM  = ");
        sbSQL.append(instanceNumber);
        Trace.out("rbs SQL = " + sbSQL.toString());
        String[] rbsName = engine.executeQuery(sbSQL.toString());

        Trace.out("rbsLength = " + rbsName.length);

        progressByPercentage(10);

        for (int i = 0; i < rbsName.length; i++)
        {
          Trace.out("SQL=DROP ROLLBACK SEGMENT " + rbsName[i]);
          engine.executeSql("DROP ROLLBACK SEGMENT " + rbsName[i]);
        }
      }

      progressByPercentage(10);

      InitParameterFile paramFile = null;

      // load or create the init file when no SPFile is used
      if (!initAttributes.useSPFile())
      {
        // Reuses the init file already held by the attributes. If there is none, it loads the file
        // from disk when it exists or creates one from the attributes, then reads it back so that
        // paramFile is set for the edits below.
        paramFile = initAttributes.getInitParameterFile();

        Trace.out("paramFile=" + paramFile);

        if (paramFile == null)
        {
          String file = comnAttr.replaceVariables(initAttributes.getInitFile());

          if (new File(file).exists())
          {
            initAttributes.loadInitFile(file);
          }
          else
          {
            initAttributes.createInitFile(file, comnAttr);
          }

          paramFile = initAttributes.getInitParameterFile();

          Trace.out("pfile =" + paramFile.getName());
        }
      }

      // These parameters are the ones set for this instance only; shared parameters stay
      // untouched.
      DBParameter[] sidParams = initAttributes.getInstanceSpecificParams(instanceName);

      Trace.out("sidParams.length=" + sidParams.length);

      for (int i = 0; i < sidParams.length; i++)
      {
        if (initAttributes.useSPFile())
        { // Using Server Parameter File

          String paramName = sidParams[i].getName();

          // Hidden parameters starting with "_" must be quoted. For example, _foo on instance db2
          // gives: ALTER SYSTEM RESET "_foo" SCOPE=SPFILE SID = 'db2'.
          if (paramName.startsWith("_"))
          {
            paramName = "\"" + paramName + "\"";
          }

          String sql = "ALTER SYSTEM RESET " + paramName + " SCOPE=SPFILE SID = '" + instanceName + "'";
          Trace.out("SQL=" + sql);
          engine.executeSql(sql);
        }
        else
        { // Using Initialization Parameter File
          // In this branch paramFile was set above, and the deletions stay in memory until the
          // save below.
          paramFile.deleteParameter(instanceName, sidParams[i].getName());
        }
      }

      if (!initAttributes.useSPFile())
      {
        //Save the new values in to the pfile.
        paramFile.save(true);
        
        // With a non-shared Oracle home each node keeps its own init file, so the saved file is
        // copied to the nodes of the remaining instances.
        if (!bShared)
          {
            // Collect the nodes whose instances are kept.
            Vector nodeVector = new Vector(nodeNames.length-1);
            // Node and instance names are paired by index. For example, instances {db1,db2,db3} on
            // nodes {n1,n2,n3}, with db2 being deleted, give a nodeList of {n1,n3}. nodeNames must
            // be at least as long as instanceNames.
            String[] instanceNames = opsAttr.getInstanceNames();
            for (int i=0; i < instanceNames.length; i++)
              {
                if (!instanceNames[i].equalsIgnoreCase(instanceName))
                  {
                    nodeVector.addElement(nodeNames[i]);
                  }
              }
            
            String[] nodeList = new String[nodeVector.size()];
            nodeVector.copyInto(nodeList);
            
            //Copy the pfile to other nodes that are not being removed.
            OsUtilsOPS osUtilsOPS = OsUtilsBaseOPS.getOsUtilsOPS();
            Trace.out("Pfile=" + paramFile.getName());                      
            osUtilsOPS.copyFileToNodes(nodeList, paramFile.getName());
          }
      }

      // Spooling is stopped and the engine released once all statements have run.
      engine.spoolOff();
      engine.done();

    }
    catch (SQLFatalErrorException e)
    {
      // Only the message is kept when SQL failures, including a final failed thread disable, are
      // turned into a step failure.
      throw new StepExecutionException(e.getMessage());
    }
    catch (IOException e)
    {
      throw new StepExecutionException(e.getMessage());
    }
    catch (InterruptedException e) 
      {
        throw new StepExecutionException(e.getMessage());
      }
    catch (VariableNotFoundException e)
    {
      Trace.out(e);
      throw new StepExecutionException(e.getMessage());
    }
    catch (VariableFormatException e)
    {
      Trace.out(e);
      throw new StepExecutionException(e.getMessage());
    }
  }


  /**
   * Undo the delete of the instance
   */
  public void undo() throws StepExecutionException
  {
    // Only logs the call; nothing dropped or deleted is restored.
    Trace.out("DeleteInstanceStep.undo()...");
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
