/*
 * Restarts a database through ClusterDatabaseUtils by stopping it, starting it, then starting each
 * of its HA services whose state is not 400. executeStepImpl casts the step context to CompManager
 * and stores it, with its message handler and the resource bundle, in fields. shutdownDatabase,
 * startDatabase and startHAServices read those fields, so they work only after executeStepImpl or
 * cancel has set them. Database and service failures are shown through the message handler and
 * added as step details, and the sequence carries on. cancel repeats the stop and start but does
 * not start services.
 */
package oracle.sysman.assistants.dbma.backend.ha;

import java.util.ResourceBundle;
import java.util.Vector;

import oracle.ops.mgmt.database.DatabaseException;
import oracle.ops.mgmt.database.ServiceException;
import oracle.ops.mgmt.trace.Trace;
import oracle.sysman.assistants.dbma.backend.BackendResource;
import oracle.sysman.assistants.dbma.backend.CompManager;
import oracle.sysman.assistants.dbma.backend.DBMAStepID;
import oracle.sysman.assistants.dbma.backend.SummarizableStep;
import oracle.sysman.assistants.util.ClusterDatabaseUtils;
import oracle.sysman.assistants.util.MessageHandler;
import oracle.sysman.assistants.util.attributes.CommonAttributes;
import oracle.sysman.assistants.util.attributes.CommonOPSAttributes;
import oracle.sysman.assistants.util.ha.HAService;
import oracle.sysman.assistants.util.sqlEngine.SQLFatalErrorException;
import oracle.sysman.assistants.util.step.StepContext;
import oracle.sysman.assistants.util.step.StepErrorHandler;
import oracle.sysman.assistants.util.step.StepExecutionException;

/**
 * This class encapsulates the individual steps that are necessary to bounce database and
 * its services for converting a non-RAC database to RAC database during migrate database 
 * operation.
 */

public class HABounceDatabaseStep extends SummarizableStep
{
  /** HA Migrate operation progress units */
  public static final int PROGRESS_UNIT = 100;


  /** Name of the log file */
  public static String LOG_FILENAME = "startResources.log";

  /** The compManager instance */
  private CompManager                  m_compManager;
  
  /** Message handler **/
  private MessageHandler m_msgHandler = null;

  /** Resource bundle **/
  private ResourceBundle m_msgBundle = null;

  
  /** Constructor */
  public HABounceDatabaseStep()
  {
    // Registers the step under HA_BOUNCE_DB_STEP with two display strings from DBMAStepID and a
    // weight of PROGRESS_UNIT (100) progress units.
    super(DBMAStepID.HA_BOUNCE_DB_STEP, DBMAStepID.getString("RESTART_DB_NAME"), DBMAStepID.getString("RESTART_DB_OP_NAME"), PROGRESS_UNIT);
  }

  /**
   * getStepLogFileName - Returns the log file name.
   *
   * @return the step log file
   */
  public String getStepLogFileName()
  {
    // Returns the shared static name, so every instance reports the same log file.
    return LOG_FILENAME;
  }

  /**
   * Executes the database bounce step.
   *
   * @param stepContext StepContext.
   */
   @Override
   protected void executeStepImpl(StepContext stepContext) 
  {
    Trace.out("Rebouncing the database and its reosurces.");

    /*****************************************************************************
    *                                                                            *
    * The step sequence is as follows:                                           *
    *                                                                            *
    *  1. Shut down the database.                                                *
    *  2. Start up the database.                                                 *
    *  3. Start the HA services of the database.                                 *
    *                                                                            *
    *****************************************************************************/


    m_msgBundle = BackendResource.getBackendResource().getMessageResource();
    // The context must be a CompManager, or the cast throws ClassCastException; the fields set
    // here are the state the helper methods below depend on.
    m_compManager = (CompManager) stepContext;

    m_msgHandler = m_compManager.getMessageHandler();
    m_compManager.getCommonAttributes().getDBName();

    try
    {
      Trace.out("Start of START DB Step -------------->");

      StepErrorHandler errHandler = stepContext.getStepErrorHandler();
      
      Trace.out( "clear all errors");
      // Errors already held by the shared handler are cleared before this step registers itself to
      // receive errors raised during the restart.
      errHandler.clearErrors();

      errHandler.setErrorListener(this);

       Trace.out("Step is part of conversion operation") ;


       // ******************************************************************
       // Restart the database.
       //
       shutdownDatabase() ;
       startDatabase();
      
       Trace.out("updating INIT.ora parameters");
                
       // startHAServices starts the database again first if it is not running, so services get
       // started even after a failed startDatabase.
       startHAServices();
    } 
    catch (StepExecutionException e)
    {
      // Only StepExecutionException reaches here; its message is shown and recorded, followed by
      // the BOUNCE_DATABASE_MSG text, and the step returns normally instead of rethrowing.
      Trace.out("Step execution has failed");
      Trace.out(e);
      m_msgHandler.showMessage( e.getMessage(), 1) ;
      addDetail(e.getMessage());
      addDetail(m_msgBundle.getString("BOUNCE_DATABASE_MSG")) ;
    }

    Trace.out("Start of START DB Step -------------->");
  
  } // END: excuteStepImpl
  
  /**
  * Performs a cancel operation.
  * Dumps  all the messages to LogFile and as well to user Interface.
  *
  * @param context
  * @throws StepExecutionException
  */
  @Override
  public void cancel(StepContext context) throws StepExecutionException
  {
     Trace.out("HA database shutdown cancel called");
     // Fields are set again from the given context, so the helpers work even if executeStepImpl
     // never ran on this instance.
     m_msgBundle = BackendResource.getBackendResource().getMessageResource();

     m_compManager = (CompManager) context;
     m_msgHandler = m_compManager.getMessageHandler();
     m_compManager.getCommonAttributes().getDBName();
   
     try
     {
        Trace.out("Step is part of conversion cancel operation") ;
        // Services are not restarted on cancel, and a StepExecutionException is shown but not
        // rethrown.
        shutdownDatabase();
        startDatabase();
     }
     catch (StepExecutionException e)
     {
       Trace.out("Error performing cancel operation");
       Trace.out(e);
       m_msgHandler.showMessage( e.getMessage(), 1) ;
     }
  }

  /**
   * Shutdown The RAC database.
   * @throws StepExecutionException from ClusterDatabaseUtils
   */
  public void shutdownDatabase() throws StepExecutionException
  {
    Trace.out("Shutting down the database");

    CommonAttributes commAttr = m_compManager.getCommonAttributes();
    CommonOPSAttributes opsAttr = commAttr.getOPSAttributes();
    ClusterDatabaseUtils cdbUtils = opsAttr.getClustdbUtils();

    String dbName = commAttr.getDBName();
    commAttr.getGDBName();
    
    try
    {
      Trace.out("Shutting down the database: "+dbName);
      // A DatabaseException from stop() is shown and recorded as a detail but not rethrown, so the
      // caller continues.
      cdbUtils.stop();
      Trace.out("Database " + dbName + " is successfully shutdown");
    }
    catch (DatabaseException e)
    {
      Trace.out("Error shutting down the database:" + dbName) ;
      Trace.out(e) ;
      m_msgHandler.showMessage( e.getMessage(), 1) ;
      addDetail(e.getMessage());
    }

  } // END: shutdownDatabase

  /**
   * Startup The RAC database.
   * @throws StepExecutionException from ClusterDatabaseUtils
   */
  public void startDatabase() throws StepExecutionException
  {
    Trace.out("Starting the database");

    CommonAttributes commAttr = m_compManager.getCommonAttributes();
    CommonOPSAttributes opsAttr = commAttr.getOPSAttributes();
    ClusterDatabaseUtils cdbUtils = opsAttr.getClustdbUtils();

    String dbName = commAttr.getDBName();
    commAttr.getGDBName();

    try
    {
      Trace.out("Starting the database: "+dbName);
      // Like shutdownDatabase, a DatabaseException from start() is reported but not rethrown.
      cdbUtils.start();
      Trace.out("Database " + dbName + " is successfully started");
    }
    catch (DatabaseException de)
    {
      Trace.out("Error starting the database: " + dbName) ;
      Trace.out(de) ;
      m_msgHandler.showMessage( de.getMessage(), 1) ;
      addDetail(de.getMessage());
    }

  } // END: startDatabase

   
   private boolean updateINITParams()
   {
     Trace.out("Updating LOCAL_LISTENER, REMOTE_LISTENER, and SERVICE_NAMES  parameter of INIT.ORA");
     // Starts false; the first update assigns it and the next two are ANDed in, so the result is
     // true only when all three return true. Example: true, true, false gives false. If the first
     // call throws, the value stays false.
     boolean bStatus = false;
    
     HASQLCommands haSQLCommands = new HASQLCommands(m_compManager);
     Trace.out("Updating LOCAL_LISTENER parameter");
     try
     {
       bStatus = haSQLCommands.updateLOCAL_LISTENER();
     }
     catch (SQLFatalErrorException e)
     {
       Trace.out("Error updating LOCAL_LISTENER parameter");
       Trace.out(e);
       addDetail(e.getMessage());
     }
     catch (InterruptedException e)
     {
       Trace.out("Error updating LOCAL_LISTENER parameter");
       Trace.out(e);
       addDetail(e.getMessage());
     }
     catch (java.io.IOException e)
     {
       Trace.out("Error updating LOCAL_LISTENER parameter");
       Trace.out(e);
       addDetail(e.getMessage());
     }
    
     Trace.out("Updating REMOTE_LISTENER parameter");
     try
     {
       // The non-short-circuit &= still runs this update when the previous one failed or threw.
       bStatus &= haSQLCommands.updateREMOTE_LISTENER();
     }
     catch (SQLFatalErrorException e)
     {
       Trace.out("Error updating LOCAL_LISTENER parameter");
       Trace.out(e);
       addDetail(e.getMessage());
     }
     catch (InterruptedException e)
     {
       Trace.out("Error updating LOCAL_LISTENER parameter");
       Trace.out(e);
       addDetail(e.getMessage());
     }
     catch (java.io.IOException e)
     {
       Trace.out("Error updating LOCAL_LISTENER parameter");
       Trace.out(e);
       addDetail(e.getMessage());
     }
    
     Trace.out("Updating SERVICE_NAMES parameter");
     try
     {
       bStatus &= haSQLCommands.updateSERVICE_NAMES();
     }
     catch (SQLFatalErrorException e)
     {
       Trace.out("Error updating LOCAL_LISTENER parameter");
       Trace.out(e);
       addDetail(e.getMessage());
     }
     catch (InterruptedException e)
     {
       Trace.out("Error updating LOCAL_LISTENER parameter");
       Trace.out(e);
       addDetail(e.getMessage());
     }
     catch (java.io.IOException e)
     {
       Trace.out("Error updating LOCAL_LISTENER parameter");
       Trace.out(e);
       addDetail(e.getMessage());
     }

     return bStatus;
   }

  /**
   * Startup The RAC database HA Serives.
   * @throws StepExecutionException from ClusterDatabaseUtils
   */
  public void startHAServices() throws StepExecutionException
  {
    Trace.out("Starting the HA services");

    CommonAttributes commAttr = m_compManager.getCommonAttributes();
    CommonOPSAttributes opsAttr = commAttr.getOPSAttributes();
    ClusterDatabaseUtils cdbUtils = opsAttr.getClustdbUtils();

    String dbName = commAttr.getDBName();
    commAttr.getGDBName();
    
    boolean status = true;

    try
    {
      // start() is called only when the database is not already running; a DatabaseException is
      // reported and service startup still proceeds.
      if (!cdbUtils.isRunning())
      {
        status = cdbUtils.start();
        Trace.out(dbName + " is successfully started");
      }
    }
    catch (DatabaseException de)
    {
      Trace.out("Error starting the database: " + dbName) ;
      Trace.out(de) ;
      m_msgHandler.showMessage( de.getMessage(), 1) ;
      addDetail(de.getMessage());
    }

    HAService[] haServices = m_compManager.getServices(dbName);
    Vector haServicesToStart = new Vector(0);
    Trace.out("cdbUtils.isRACHA() = " + cdbUtils.isRACHA());
    // Collect the services that are not in state 400
    for (int i = 0; i < haServices.length; i++)
    {
      // Services in state exactly 400 are skipped and every other state is collected. Example:
      // states 400, 200, 400 leave one service to start.
      if (haServices[i].getState() !=  400)
      { 
        haServicesToStart.addElement(haServices[i]);
      }
    }

    // Copied into an array of exact size; when every service is in state 400, an empty array is
    // passed to startHAServices.
    HAService[] servicesToStart = new HAService[haServicesToStart.size()];
    haServicesToStart.copyInto(servicesToStart);


    if ( servicesToStart != null )
    {
      Trace.out("No of HA Services to start = " + servicesToStart.length);
      try
      {
        // A ServiceException is shown and recorded but not rethrown.
        cdbUtils.startHAServices(servicesToStart);
      }
      catch (ServiceException e)
      {
        Trace.out("Error starting HA Services");
        Trace.out(e);
        m_msgHandler.showMessage( e.getMessage(), 1) ;
        addDetail(e.getMessage());
      }
    }

  } // END: startHAServices

}
