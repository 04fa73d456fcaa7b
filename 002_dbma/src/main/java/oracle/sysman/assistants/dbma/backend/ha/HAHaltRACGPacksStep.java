/*
 * Takes down RAC Guard packs and brings the database up during migration, acting only when
 * HACompManager reports database type 3. executeStepImpl stores the CompManager, message handler,
 * bundle and a new HAPFSCommands in fields, then runs haltPacksAndStartDatabase, which stops and
 * deletes the packs, enables each instance's relocatable IP address on its node, and starts the
 * database through ClusterDatabaseUtils. The runner thread status is checked between those stages.
 * A failed stop, delete or start throws StepExecutionException. A failed IP change prompts the
 * user to retry or give up. cancel calls doCancel, which recreates or restarts the packs depending
 * on HACompManager's delete and halt flags and swallows any exception.
 */
package oracle.sysman.assistants.dbma.backend.ha;

import java.text.MessageFormat;
import java.util.ResourceBundle;

import oracle.ops.mgmt.database.DatabaseException;
import oracle.ops.mgmt.database.ListenerException;
import oracle.ops.mgmt.trace.Trace;
import oracle.sysman.assistants.dbma.backend.BackendResource;
import oracle.sysman.assistants.dbma.backend.CompManager;
import oracle.sysman.assistants.dbma.backend.DBMAStepID;
import oracle.sysman.assistants.dbma.backend.SummarizableStep;
import oracle.sysman.assistants.util.ClusterDatabaseUtils;
import oracle.sysman.assistants.util.ClusterUtils;
import oracle.sysman.assistants.util.MessageHandler;
import oracle.sysman.assistants.util.attributes.CommonAttributes;
import oracle.sysman.assistants.util.attributes.CommonOPSAttributes;
import oracle.sysman.assistants.util.step.StepContext;
import oracle.sysman.assistants.util.step.StepErrorHandler;
import oracle.sysman.assistants.util.step.StepExecutionException;

/**
 * This class encapsulates the individual steps that are necessary to 
 * halt RAC Guard Packs and start and Orace instance during HA HaltRACGPacks operation.
 */

public class HAHaltRACGPacksStep extends SummarizableStep
{
  /** Step progress units */
  public static final int PROGRESS_UNIT = 100;


  /** Name of the log file */
  public static String LOG_FILENAME = "haltpacks.log";

  /** The compManager instance */
  private CompManager                  m_compManager = null;
  
  /** HAPFSCommands instance **/
  private HAPFSCommands                m_haPFSCommands = null;

  /**
   * Taken from CompManager.FILE_SEPARATOR when the step is constructed.
   */
  private final String fileSeparator = CompManager.FILE_SEPARATOR;

  /** Message handler **/
  private MessageHandler m_msgHandler = null;

  /** Resource bundle **/
  private ResourceBundle m_msgBundle = null;


  
  
  /** Constructor */
  public HAHaltRACGPacksStep()
  {
    // Registers the step under HA_HALT_PACKS_STEP with two DBMAStepID display strings and a weight
    // of 100 progress units.
    super(DBMAStepID.HA_HALT_PACKS_STEP, DBMAStepID.getString("HA_HALT_PACKS_STEP_NAME"), DBMAStepID.getString("HA_HALT_PACKS_STEP_OP_NAME"), PROGRESS_UNIT);
  }

  /**
   * getStepLogFileName - Returns the log file name.
   *
   * @return the step log file
   */
  public String getStepLogFileName()
  {
    return LOG_FILENAME;
  }

  /**
   * Executes the halting RAC guard PEs.
   *
   * @param stepContext StepContext.
   */
   @Override
   protected void executeStepImpl(StepContext stepContext) 
   throws StepExecutionException, InterruptedException
  {
    Trace.out("Halting RAC Guard Packs for migration");

    /*****************************************************************************
    *                                                                            *
    * The step sequence is as follows:                                           *
    *                                                                            *
    *  1. Stop RAC Guard Packs                                                   *
    *  2. Delete RAC Guard Packs                                                 *
    *  3. Enable the IP address used by RACG packs.                              *
    *  4. Start Oracle database instance on all nodes of the cluster.            *
    *                                                                            *
    *****************************************************************************/



    m_msgBundle = BackendResource.getBackendResource().getMessageResource();

    m_compManager        = (CompManager) stepContext;

    m_msgHandler = m_compManager.getMessageHandler();
    m_compManager.getCommonAttributes().getDBName();

    try
    {
      // Created inside the try so that any exception from construction is wrapped into a
      // StepExecutionException by the generic catch below.
      m_haPFSCommands      = new HAPFSCommands(stepContext);

      StepErrorHandler errHandler = stepContext.getStepErrorHandler();
      
      Trace.out( "clear all errors");
      errHandler.clearErrors();

      errHandler.setErrorListener(this);

      // The boolean result is ignored here; every failure inside arrives as an exception.
      haltPacksAndStartDatabase();
    }
    catch (InterruptedException e)
    {
      Trace.out("Step exceution is interrupted");
      // InterruptedException and StepExecutionException are rethrown unchanged; any other
      // exception becomes a StepExecutionException carrying only its message.
      throw e;
    }
    catch (StepExecutionException e)
    {
      Trace.out("Step execution has failed");
      throw e;
    }
    catch (Exception e)
    {
      Trace.out("Step execution has failed");
      Trace.out(e);
      throw new StepExecutionException(e.getMessage());
    }

  } // END: excuteStepImpl
   
   public boolean haltPacksAndStartDatabase() throws InterruptedException, StepExecutionException
   {
      CommonAttributes commAttr = m_compManager.getCommonAttributes();
      HACompManager haCompMgr = m_compManager.getHACompManager();
      commAttr.getDBName();
   
      boolean status = true;
      int dbType = haCompMgr.getDatabaseType();
   
      // Database types other than 3 return true without touching packs, IP addresses or the
      // database.
      if (dbType == 3)
      {
        /**********************************************************
          * Stop and delete all RAC Guard packs.
          *********************************************************/
        status = m_haPFSCommands.stopPFSPacks();
        // When stopPFSPacks returns false, an exception is thrown and deletion is not attempted.
        if (!status)
        {
          throw new StepExecutionException (m_msgBundle.getString("ERROR_STOPPING_PFS_PACKS"));
        }
     
        // Checked after stop, delete and IP enabling, so each later stage runs only if this call
        // returns normally.
        m_compManager.checkCurrentThreadStatus();
        Trace.out("Runner thread is OK");
        status = m_haPFSCommands.deletePFSPacks();
        if (!status)
        {
          throw new StepExecutionException (m_msgBundle.getString("ERROR_DELETING_PFS_PACKS"));
        }
    
        m_compManager.checkCurrentThreadStatus();
        Trace.out("Runner thread is OK");
      
        enableIPAddr();
        
        m_compManager.checkCurrentThreadStatus();
        Trace.out("Runner thread is OK");
   
        // restartDatabase either returns true or throws, so status is true whenever this method
        // returns.
        status = restartDatabase();
      }
   
      return status;

   } // END: haltPacksAndStartDatabase


  public void enableIPAddr() throws StepExecutionException
  {     
    Trace.out("Enabling IP Relocatable IP Addresses");

    CommonAttributes commAttr = m_compManager.getCommonAttributes(); 
    CommonOPSAttributes opsAttr = commAttr.getOPSAttributes();
    HACompManager haCompMgr = m_compManager.getHACompManager();
    commAttr.getOracleHome();
    // Instances and nodes are read as parallel arrays by the same index, so nodes must hold at
    // least as many entries as instances.
    String [] instances = opsAttr.getInstanceNames();
    String [] nodes = opsAttr.getNodeNames();
    String hostName = null; 
    ClusterUtils clustUtils = ClusterUtils.getInstance();
    String localNode = opsAttr.getLocalNodeName();
    PfsPack pfsPack = null;
    String ipAddr = null;
    boolean bLocal = false;
    boolean status = true;
   
    for (int i = 0; i < instances.length; i++)
    {
      // The instance's pack supplies the IP name used in prompts and in the enabled check; the
      // node's host name is used only in messages.
      pfsPack = haCompMgr.getPfsPack(instances[i]);
      hostName = clustUtils.getHostName(nodes[i]);
      ipAddr = pfsPack.getIPName();
   
      bLocal = false; 
   
      // bLocal is true only when the instance's node name equals the local node name, and is
      // passed to HAPFSCommands with every call for that node.
      if (nodes[i].equals(localNode))
      {
        bLocal = true;
      }
      else
      {
        bLocal = false;
      }
   
      status = m_haPFSCommands.enableIPAddr(instances[i], nodes[i], bLocal);
      if (!status)
      {
        // Ask the user until a retry succeeds or the error is ignored
        boolean bTryAgain = true;
        // A result of 6 retries the enable and leaves the loop only on success. A result of 3
        // gives up with status false. Any other result shows the prompt again. Example: 6 fails, 6
        // succeeds, then the loop exits.
        while (bTryAgain)
        {
          String [] msgs = new String[2];
          msgs[0] = ipAddr;
          msgs[1] = hostName;
          int result = m_msgHandler.showMessage(MessageFormat.format(m_msgBundle.getString("ERROR_ENABLING_IPADDRESS"), msgs), 2, 4, 6);
          if (result == 6)
          {
            Trace.out("Retry: Enabling IP Adddress "+ ipAddr + " on host " + hostName);
            status = m_haPFSCommands.enableIPAddr(instances[i], nodes[i], bLocal);
            if (status)
            {
              bTryAgain = false;
            }
          }
          else if (result == 3)
          {
            bTryAgain = false;
            status = false;
          }
        } //END: bTryAgain
      
        // Giving up throws with the same formatted message, so instances later in the array are
        // not processed.
        if (!status)
        {
          Trace.out("Enbaling IP \""+ipAddr+"\" on host "+hostName+" has failed");
          String [] args = new String[2];
          args[0] = ipAddr;
          args[1] = hostName;
          throw new StepExecutionException (MessageFormat.format(m_msgBundle.getString("ERROR_ENABLING_IPADDRESS"), args));
        }
        else
        {
          // This check runs only after a retry has succeeded; a first-try success skips it. An
          // address that is still disabled gets a message, but the loop continues.
          if (!m_haPFSCommands.isIPEnabled(ipAddr, nodes[i], bLocal))
          {
            Trace.out("Enable IP address manually");
            String [] args = new String[2];
            args[0] = ipAddr;
            args[1] = hostName;
            m_msgHandler.showMessage(MessageFormat.format(m_msgBundle.getString("ERROR_ENABLING_IPADDRESS"), args));
          }
        } //END: if !status
      } //END: if !status
    } //END: for (i < instances.length)
  
  } // END: enableIPAddr

   
  /**
   * This method undoes this step.
   * It recreates or restarts the PFS packs.
   * This is a best effort, can not throw any exception.
   */
   @Override
   public void cancel(StepContext context) 
   {
     Trace.out("Cancellation of RAC Packs is called");
     m_msgBundle = BackendResource.getBackendResource().getMessageResource();
     // m_haPFSCommands is not set here; doCancel relies on the instance created by
     // executeStepImpl.
     m_compManager = (CompManager) context;
     m_msgHandler = m_compManager.getMessageHandler();
   
     try
     {
       // Every exception from doCancel is discarded, so cancel never throws.
       doCancel();
     }
     catch (Exception e)
     {
    
     }
   
   } // END: cancel

   public boolean doCancel() throws  StepExecutionException
   {
     CommonAttributes commAttr = m_compManager.getCommonAttributes();
     HACompManager haCompMgr = m_compManager.getHACompManager();
     commAttr.getDBName();
     boolean status = true;
  
     /***********************************************************************
       * Restore the RAC Guard packs 
    ***********************************************************************/
     int dbType = haCompMgr.getDatabaseType();
     if (dbType == 3)
     {
       // The delete flag is tested first. If the packs were deleted they are recreated; if they
       // were only halted they are restarted; with neither flag, nothing is done and true is
       // returned. Failures are shown and returned as false, not thrown.
       if (haCompMgr.getPfsDeleteStatus())
       {
         status = m_haPFSCommands.createPFSPacks();
         if (!status)
         {
           Trace.out("Creating RAC Guard PFS packs failed");
           m_msgHandler.showMessage( m_msgBundle.getString("ERROR_CREATING_PFS_PACKS"), 1);
         }
       }
       else if (haCompMgr.getPfsHaltStatus())
       {
        status = m_haPFSCommands.startPFSPacks();
        if (!status)
        {
          m_msgHandler.showMessage( m_msgBundle.getString("ERROR_STARTING_RACG1_PACKS"), 1);
        }
       }
     } //END: if (dbType == 3)
   
     Trace.out("Undo status PFS Packs = "+status);
   
     return status;

   } // END: doCancel

  /**
  * Restart the listeners.
  * @throws StepExecutionException from ClusterDatabaseUtils
  */
  private void restartListeners() throws StepExecutionException
  {
    CommonAttributes commAttr = m_compManager.getCommonAttributes();
    CommonOPSAttributes opsAttr = commAttr.getOPSAttributes();
    ClusterDatabaseUtils cdbUtils = opsAttr.getClustdbUtils();
    commAttr.getOracleHome();
    commAttr.getDBName();
    String gdbName = commAttr.getGDBName();

    // When the OPS attributes hold no ClusterDatabaseUtils, one is built for the global database
    // name with RACHA off and stored back through setConfiguredAttributes.
    if (cdbUtils == null)
    {
      cdbUtils = new ClusterDatabaseUtils(gdbName);
      cdbUtils.setRACHA(false);
      opsAttr.setConfiguredAttributes(cdbUtils);
    }

    try
    {
      // Both ListenerException and DatabaseException are converted to StepExecutionException with
      // the original message.
      cdbUtils.startListener();
    }
    catch (ListenerException e)
    {
      Trace.out("Error starting the listener");
      Trace.out(e);
      throw new StepExecutionException(e.getMessage());
    }
    catch (DatabaseException e)
    {
      Trace.out("Error starting the listener");
      Trace.out(e);
      throw new StepExecutionException(e.getMessage());
    }
  } // END: restartListeners

  /**
   * Restarts the database.
   * @throws StepExecutionException 
   */
   private boolean restartDatabase() throws StepExecutionException
   {

     CommonAttributes commAttr = m_compManager.getCommonAttributes();
     CommonOPSAttributes opsAttr = commAttr.getOPSAttributes();
     ClusterDatabaseUtils cdbUtils = opsAttr.getClustdbUtils();
     commAttr.getOracleHome();
     String dbName = commAttr.getDBName();
     String gdbName = commAttr.getGDBName();

     Trace.out("Restarting the database: "+ dbName);
     // Same fallback as restartListeners: a missing ClusterDatabaseUtils is created for the global
     // database name and stored in the OPS attributes.
     if (cdbUtils == null)
     {
       cdbUtils = new ClusterDatabaseUtils(gdbName);
       cdbUtils.setRACHA(false);
       opsAttr.setConfiguredAttributes(cdbUtils);
     }

     boolean status = true;
    
     try
     {
       // Returns true once start() completes; a DatabaseException becomes a StepExecutionException
       // with the same message.
       status = cdbUtils.start();
       return true;
     }
     catch (DatabaseException de)
     {
       Trace.out("Error in restarting the database");
       Trace.out(de);
       throw new StepExecutionException(de.getMessage());
     }
   } // END: restartDatabase
  
  /**
   * Mirrors enableIPAddr with disable calls, and the check after a retry is inverted: a message is
   * shown when the address is still enabled.
   */
  public void disableIPAddr() throws StepExecutionException
  {     
    Trace.out("Disabling IP Relocatable IP Addresses");

    CommonAttributes commAttr = m_compManager.getCommonAttributes(); 
    CommonOPSAttributes opsAttr = commAttr.getOPSAttributes();
    HACompManager haCompMgr = m_compManager.getHACompManager();
    commAttr.getOracleHome();
    String [] instances = opsAttr.getInstanceNames();
    String [] nodes = opsAttr.getNodeNames();
    String hostName = null; 
    ClusterUtils clustUtils = ClusterUtils.getInstance();
    String localNode = opsAttr.getLocalNodeName();
    PfsPack pfsPack = null;
    String ipAddr = null;
    boolean bLocal = false;
    boolean status = true;
   
    // Instances and nodes are again paired by index, with bLocal set from a comparison against the
    // local node name.
    for (int i = 0; i < instances.length; i++)
    {
      pfsPack = haCompMgr.getPfsPack(instances[i]);
      hostName = clustUtils.getHostName(nodes[i]);
      ipAddr = pfsPack.getIPName();
   
      bLocal = false; 
   
      if (nodes[i].equals(localNode))
      {
        bLocal = true;
      }
      else
      {
        bLocal = false;
      }
   
      status = m_haPFSCommands.disableIPAddr(instances[i], nodes[i], bLocal);
      if (!status)
      {
        // Ask the user until a retry succeeds or the error is ignored
        boolean bTryAgain = true;
        // Same prompt loop: 6 retries until success, 3 gives up with status false, any other
        // result prompts again.
        while (bTryAgain)
        {
          String [] msgs = new String[2];
          msgs[0] = ipAddr;
          msgs[1] = hostName;
          int result = m_msgHandler.showMessage(MessageFormat.format(m_msgBundle.getString("ERROR_DISABLING_IPADDRESS"), msgs), 2, 4, 6);
          if (result == 6)
          {
            Trace.out("Retry: Disabling IP Adddress "+ ipAddr + " on host " + hostName);
            status = m_haPFSCommands.disableIPAddr(instances[i], nodes[i], bLocal);
            if (status)
            {
              bTryAgain = false;
            }
          }
          else if (result == 3)
          {
            bTryAgain = false;
            status = false;
          }
        } //END: bTryAgain
      
        // Giving up throws, leaving the addresses of later instances unchanged.
        if (!status)
        {
          Trace.out("Disabling IP \""+ipAddr+"\" on host "+hostName+" has failed");
          String [] args = new String[2];
          args[0] = ipAddr;
          args[1] = hostName;
          throw new StepExecutionException (MessageFormat.format(m_msgBundle.getString("ERROR_DISABLING_IPADDRESS"), args));
        }
        else
        {
          // Reached only after a successful retry; a first-try success is not rechecked.
          if (m_haPFSCommands.isIPEnabled(ipAddr, nodes[i], bLocal))
          {
            Trace.out("Disable IP address manually");
            String [] args = new String[2];
            args[0] = ipAddr;
            args[1] = hostName;
            m_msgHandler.showMessage(MessageFormat.format(m_msgBundle.getString("ERROR_DISABLING_IPADDRESS"), args));
          }
        } //END: if !status
      } //END: if !status
    } //END: for (i < instances.length)
  
  } // END: disableIPAddr
}
