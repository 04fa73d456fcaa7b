/*
 * Models one database component as a summarizable migration step. executeCEP first checks the
 * database version. It then runs the component's CEP SQL script as the SYSDBA user, spooling the
 * output to a log. CEPLogParser reads that log against this component and the database, and the
 * results set the state, version and directive list held in the fields. When the state is
 * NEED_MIGRATION, executeStepImpl runs the directives in order under fixed fatal and ignorable ORA
 * error lists, handles rerun status codes, and optionally runs the migration system resource once.
 * reInit clears the per-run state between calls.
 */
package oracle.sysman.assistants.dbma.backend.component;

import java.io.File;
import java.io.IOException;
import java.text.MessageFormat;
import java.util.ResourceBundle;
import java.util.Vector;

import oracle.ops.mgmt.trace.Trace;
import oracle.sysman.assistants.dbma.backend.BackendResource;
import oracle.sysman.assistants.dbma.backend.CompManager;
import oracle.sysman.assistants.dbma.backend.Database;
import oracle.sysman.assistants.dbma.backend.SummarizableStep;
import oracle.sysman.assistants.dbma.backend.SupportedVersions;
import oracle.sysman.assistants.dbma.backend.UpdateParameter;
import oracle.sysman.assistants.util.NetAPIException;
import oracle.sysman.assistants.util.OsUtilsBase;
import oracle.sysman.assistants.util.attributes.CommonAttributes;
import oracle.sysman.assistants.util.sqlEngine.SQLEngine;
import oracle.sysman.assistants.util.sqlEngine.SQLFatalErrorException;
import oracle.sysman.assistants.util.step.StepContext;
import oracle.sysman.assistants.util.step.StepErrorHandler;
import oracle.sysman.assistants.util.step.StepExecutionException;
import oracle.sysman.assistants.util.step.StepID;

/**
* <b>The is a generic component class .</b>This class encapsulates one component of the ORACLE
* environment..
*/

public class SubComponent extends SummarizableStep
{
  /**
   * Filled by setUpdateParams. It is handed out by getUpdateParams only while the component needs
   * migration.
   */
  protected Vector          m_updateParams  ;
  protected String          m_manual        ;
  protected String          m_compoentID ;
  protected String          m_componentScript ;
  protected SupportedVersions m_supportedVersions ;
  protected String          m_cepFile       ;
  protected String          m_version       ;
  protected String          m_cepFileLogFile ;

  /**
   * Component states. m_state starts as NOT_INSTALLED and reInit returns it there. A missing CEP
   * script sets NO_CEP, and executeSubStepImpl does nothing unless the state is NEED_MIGRATION.
   */
  public static final int INSTALLED      = 0,
                          NO_CEP         = 1,
                          MANUAL         = 2,
                          NEED_MIGRATION = 3,
                          NOT_INSTALLED  = 4 ;

  protected int             m_state = NOT_INSTALLED    ;

  /**
   * Component kinds. SERVER_COMP changes the step log file name and makes handleDirectiveError
   * refuse to prompt the user.
   */
  public static final int SERVER_COMP    = 0,
                          COMMON_COMP    = 1,
                          TOP_LEVEL_COMP = 2 ;
  private   String          m_status;

  protected int             m_type = TOP_LEVEL_COMP ;
  protected Vector          m_directives ;
  /**
   * One-shot request to run the migration system resource before the next directive. It is armed
   * by runMigSysResourcesWhenOpen and cleared once checked in the directive loop or by reInit.
   */
  private   boolean         m_bRunMigSysResources = false ;

  // Error lists handed to the step error handler while directives run.
  private final String[]   FATAL_ERRORS           = {"ORA-00600",
                                                     "ORA-01031",
                                                     "ORA-01034",
                                                     "ORA-01078",
                                                     "ORA-01089",
                                                     "ORA-01092",
                                                     "ORA-01119",
                                                     "ORA-01722",
                                                     "ORA-03113",
                                                     "ORA-03114"};
  private final String[]   IGNORABLE_ERRORS       = {""};

  /**
   * Log name used for every type except SERVER_COMP. getStepLogFileName overwrites it for server
   * components.
   */
  private String             m_singleLogFileName = "Oracle_Server.log" ;
  private static final String DIRECTIVE_FILENAME  = "Upgrade_Directive.log" ;


  /**
   * Builds the step id from the given name plus this class's fully qualified name.
   */
  public SubComponent(String name, String opname,
                      int progressUnit)
  {
     super(new StepID(name,
                      "oracle.sysman.assistants.dbma.backend.component.SubComponent"),
                      name, opname, progressUnit);
  }

  public SubComponent(StepID id, String name, String opname,
                      int progressUnit)
  {
   super(id, name, opname, progressUnit);
  }


  public void setCEP(String cep)
  {
    m_cepFile = cep ;
  }

  public String getCEP()
  {
    return m_cepFile ;
  }

//set the supported versions of the component
  public void setSupportedVers(SupportedVersions supportedVers)
  {
    m_supportedVersions = supportedVers ;
  }

//get the supported versions of the component
  public SupportedVersions getSupportedVers()
  {
    return m_supportedVersions ;
  }

//set the update parameters for the component
  public void setUpdateParams(Vector updateParams)
  {
    m_updateParams = updateParams ;
  }

//get the update parameters for the component
  public UpdateParameter[] getUpdateParams()
  {
    // Returns a new array holding the same UpdateParameter references, and only when migration is
    // needed. In every other state, or before setUpdateParams, callers get null.
    if (m_state == NEED_MIGRATION && m_updateParams != null)
    {
      UpdateParameter[] params = new UpdateParameter[m_updateParams.size()] ;
      m_updateParams.copyInto(params) ;

      return params ;
    }
    else
      return null ;
  }

//set the manual of the component
  public void setManual(String manualName)
  {
    m_manual = manualName ;
  }

//get the manual of the component
  public String getManual()
  {
    return m_manual ;
  }



// Run the CEP and collect directives
  private void execCEPImpl( CompManager compManager ) throws SQLFatalErrorException,
                                               InterruptedException,
                                               IOException
  {
    // Check if the CEP file is there...

    if( !(new File(m_cepFile)).exists() )
    {
       // With no script there is no spool log and no directive list. m_cepFileLogFile keeps
       // whatever an earlier run set, because reInit does not clear it.
       Trace.out  ("NO CEP found: " + m_cepFile);
       setState(NO_CEP);

       return ;
    }

    // Run it
    m_cepFileLogFile = compManager.getLoggingFolder()
                     + CompManager.FILE_SEPARATOR + DIRECTIVE_FILENAME;

    // The SYSDBA user name comes from the common attributes, and its password is looked up by that
    // same name for the connect below.
    CommonAttributes commonAttrs = compManager.getCommonAttributes() ;
    String sysdbaUser = commonAttrs.SYSDBA_USER_NAME;

    // insure that only the SYSDBA user will be used here... no one else!
    SQLEngine sqlEngine = compManager.getDatabase().getSQLEngine();

    /**
     * Be sure to disconnect, so then we can switch the engine, and also in the event of an
     * error, this catches those cases too.
     */

    Trace.out("Connect as SYSDBA USER: "+sysdbaUser);
    sqlEngine.done();
    sqlEngine.connect(sysdbaUser, compManager.getCommonAttributes().getPassword(sysdbaUser),
                         "SYSDBA");

    // Everything the script prints goes to this log, which CEPLogParser reads after spooling
    // stops.
    sqlEngine.setSpool(m_cepFileLogFile, false);

    Trace.out("Execute CEP :" + m_cepFile);
    // Echo is turned off only around the script run and turned back on before the spool closes.
    sqlEngine.setEchoOff();
    sqlEngine.executeScript(m_cepFile);
    sqlEngine.setEchoOn();
    // The spool must be closed before parsing so that the parser sees the complete log.
    sqlEngine.spoolOff();

    // Verify that the SYSDBA user is in use before the other directives run
    if (m_directives == null)
      m_directives = new Vector() ;

    // Both callers run reInit first, which empties the list, so this directive is the first entry,
    // ahead of anything added later.
    Directive sysdbaUserDirective = new SYSDBAUserDirective() ;
    addDirective(sysdbaUserDirective) ;

   // PARSE THE LOG FILE OF CEP
   CEPLogParser cepParser = new CEPLogParser(this, compManager.getDatabase()) ;

   // The parser receives this component and the database. Its results are read back through
   // getVersion, getState and the directive list.
   cepParser.parseCEPLog() ;

   OsUtilsBase osutil = OsUtilsBase.getOsUtils();

   return;
  }

  public String getVersion( CompManager compManager ) throws
      SQLFatalErrorException,InterruptedException,
        IOException
 {
   // Run the CEP to pick up the component version, then reset the state
   String version = null;
   // Reset before the run so that leftovers from a previous CEP run cannot be read as this run's
   // version.
   reInit();
   execCEPImpl( compManager );
   // Read here because the next reInit sets m_version back to null.
   version = getVersion();
   // Clearing state and directives again keeps this version probe from making a later
   // executeStepImpl run a migration.
   reInit();
   return version;
 }

 public void executeCEP( CompManager compManager ) throws SQLFatalErrorException,
                                               InterruptedException,
                                               IOException
 {
   // Runs the CEP only for a database version this code can handle; otherwise the component stays
   // NOT_INSTALLED after reInit.
   Trace.out("TO RUN CEP of :" + getName() + " for version:" + compManager.getDatabase().getDBVersion());
   // Make sure a script status is reset.
   reInit();

   String dbVersion = compManager.getDatabase().getDBVersion() ;
   String currVersion = compManager.getCurrentOracleVersion() ;

   if( (dbVersion.startsWith(currVersion))
    || ((m_supportedVersions != null)
    && (((SupportedVersions)m_supportedVersions).isVersionSupported(dbVersion))) )
   {
     execCEPImpl( compManager ) ;
   }
   else
   {
     Trace.out("VERSION NOT SUPPORTED") ;
   }

 }


 public void reInit()
 {
   // The directive Vector is emptied but kept. m_status, m_cepFileLogFile, the type and the script
   // settings survive a reset.
   super.reInit() ;

   if (m_directives != null)
     m_directives.removeAllElements() ;

   m_version = null ;
   m_state = NOT_INSTALLED ;
   m_bRunMigSysResources = false ;
 }

 String getCEPLogFile()
 {
   return m_cepFileLogFile ;
 }

 void addDirective(Directive directive)
 {
   // m_directives is created only in execCEPImpl, so this needs a CEP run to have happened first.
   m_directives.addElement((Object) directive) ;
 }

 /**
 * Sets the type of component must be set to one of SERVER_COMP, COMMON_COMP
 * or TOP_LEVEL_COMP.
 */
 public void setType(int type)
 {
   // Should be one of SERVER_COMP, COMMON_COMP or TOP_LEVEL_COMP. The value is stored without any
   // check.
   m_type = type ;
 }

 public int getType()
 {
   return m_type ;
 }

  /**
 * Set the component state
 */
 public void setState(int state)
 {
   m_state = state ;
 }

 public int getState()
 {
   return m_state ;
 }

 public void setVersion(String version)
 {
   m_version = version ;
 }

  public void setStatus(String status)
  {
    m_status = status;
  }

  public String getStatus()
  {
    return m_status;
  }

 public String getVersion()
 {
   return m_version ;
 }


  // ************************** INHERITED METHODS ****************************

  /**
   * Method to do the work of the step.  Would generally be called by the execute()
   * method of a sub class.
   *
   * @exception StepExecutionException Thrown when a directive fails
   */
  protected void executeStepImpl(StepContext stepContext)
  throws StepExecutionException, InterruptedException
  {
    // Components that are installed, manual, missing a CEP or not installed finish without running
    // anything.
    if (m_state != NEED_MIGRATION)
      return ;

    // The step's own operation name becomes the opName shown in failure messages.
    executeSubStepImpl(stepContext, getOperationName()) ;
  }



  protected void executeSubStepImpl(StepContext stepContext, String opName)
  throws StepExecutionException, InterruptedException
  {
    // check to make sure that this operation is neccessary
    if (m_state != NEED_MIGRATION)
      return ;

    // A step already marked done by setDone at the end of an earlier run is not repeated.
    if (isDone())
    {
      Trace.out("The step:" + getName() + " for opName:"+ opName + " is already done");
      return ;
    }

    if (m_directives == null)
    {
      Trace.out("Exiting, No Directives from CEP");
      return ;
    }

    ResourceBundle msgBundle = BackendResource.getBackendResource().getMessageResource() ;

    // The step context must be a CompManager, or this cast throws ClassCastException.
    CompManager compManager = (CompManager)stepContext ;
    Database db = compManager.getDatabase();

// Context -----------------------------------------------------
    StepErrorHandler errHandler = stepContext.getStepErrorHandler() ;

    // Establish a new error listener so that incoming traces can be
    // compared to the ignore/fatal error lists.
    Trace.out("Clear and Set Error Listener in SubComponent...");
    // Earlier errors are dropped and this component becomes the listener, so traces during the
    // directives are checked against the lists set next.
    errHandler.clearErrors() ;
    errHandler.setErrorListener(this) ;

// --------------------------------------------------------------

    Trace.out("**Execute Component Upgrade : " + getName()) ;
    int status = 0 ;

    // One Vector is used for both lists: it is filled with the fatal codes and passed on, then
    // emptied and refilled with the ignorable entries.
    Vector errors = new Vector();
// -----------------------------------------------------------------------
// FATAL ERRORS...
    for (int i = 0 ; i < FATAL_ERRORS.length ; i++)
    {
      errors.addElement((Object) FATAL_ERRORS[i]) ;
    }

    errHandler.setFatalErrors(errors) ;
// -----------------------------------------------------------------------
// IGNORABLE ERRORS...
    errors.removeAllElements();

    for (int i = 0 ; i < IGNORABLE_ERRORS.length ; i++)
    {
      errors.addElement((Object) IGNORABLE_ERRORS[i]) ;
    }

    errHandler.setIgnorableErrors(errors) ;
// -----------------------------------------------------------------------

   for (int i=0; i < m_directives.size(); i++)
   {
     try
     {

       Trace.out("Check if to run mig sys resources:="+getRunMigSysResourcesStatus());
       // Checked before every directive. When armed, the resource runs only on a first-time
       // upgrade with the database open, and the flag is cleared either way, so it fires at most
       // once per arming.
       if (getRunMigSysResourcesStatus())
       {
         if( !compManager.isUpgradeRerun() )
         {
           if( db.isDBOpen(stepContext.getStepSQLInterface(), errHandler) )
           {
             Trace.out("DB is open, Running <<mig sys>> resources");
             compManager.getMigSystemResource().execute(stepContext);
           }
         }
         resetRunMigSysResourcesStatus() ; // reset the flag
       }
       else
       {
         Trace.out("NO NEED to run <<mig sys>> resources");
       }


       Trace.out("Executing Directive" + (Directive) m_directives.elementAt(i));
       // The directive returns a status code that decides how the loop moves on.
       status = ((Directive) m_directives.elementAt(i)).processDirective(stepContext, this) ;

       // 0 moves on. 1 sets i to 0, and the loop's i++ resumes at index 1, so the entry at index 0
       // is not repeated. 2 decrements i, so i++ runs the same directive again. Any other value
       // moves on like 0.
       switch (status)
       {
         case 0:
           Trace.out("process Directive status: SUCCESSFUL");
           break ;
         case 1:
           Trace.out("process Directive status: RERUN_MIGRATION");
           i = 0 ;
           break ;
         case 2:
           Trace.out("process Directive status: RERUN_DIRECTIVE");
           i-- ;
           break ;
       }
     }
     catch (InterruptedException e)
     {
       Trace.out("process Directive: InterruptedException thrown") ;
       Trace.out(e) ;
       // Interruption is rethrown unchanged, leaving the step not done.
       throw e;
     }
     catch (SQLFatalErrorException e)
     {
         // The failure message is the exception text, if any, followed by the localized
         // MIGRATION_FAILED_DUE_TO text filled with opName.
         Object[] msgArgs = new String[] {opName};
         StringBuffer msg = new StringBuffer() ;

         if (e.getMessage() != null)
           msg.append(e.getMessage() + "\n") ;

         Trace.out("process Directive: SQLFatalErrorException thrown") ;

         Trace.out(e) ;

         // A skipped step is not treated as a failure; the user will have to
         // run that step manually.
         if( isStepSkipped() ) return ;


         msg.append(MessageFormat.format(msgBundle.getString("MIGRATION_FAILED_DUE_TO"),
                                       msgArgs));
         throw new StepExecutionException(msg.toString()) ;
     }
     catch (IOException e)
     {
       Trace.out("process Directive: IOException thrown") ;
       Trace.out(e);
       // A true result means the user skipped the component, so the loop ends without setDone.
       // Otherwise the error becomes a StepExecutionException.
       if (handleDirectiveError(e.getMessage()))
         return ; // step was skipped
       else
       {
         throw new StepExecutionException(e.getMessage()) ;
       }
     }
     catch (NetAPIException e)
     {
       Trace.out("process Directive: NetAPIException thrown") ;
       Trace.out(e);
       if (handleDirectiveError(e.getMessage()))
         return ; // step was skipped
       else
       {
         throw new StepExecutionException(e.getMessage()) ;
       }
     }
   }
   // Reached only when every directive ran without an early return or exception.
   setDone();
 }

// -------------------------------------------------------------------------------

 private boolean handleDirectiveError(String errMessage)
 {
   // Returns true only when the user chose to skip the component. The caller then stops without
   // failing, and the step is marked skipped.
   ResourceBundle msgBundle = BackendResource.getBackendResource().getMessageResource() ;
   boolean m_bRet = false;
   int result = -1;

   // Server components never prompt the user; false makes the caller throw.
   if( getType() == SERVER_COMP )
     return false;

   Trace.out("Errors occured while upgrading: "  + this.getOperationName());

   Object[] msgArgs = new String[] {getOperationName()};

   // The dialog shows the raw error followed by the localized STEP_DIRECTIVE_ERROR text for this
   // operation.
   result =  getMessageHandler().showMessage(errMessage+"\n" +
         MessageFormat.format(msgBundle.getString("STEP_DIRECTIVE_ERROR"), msgArgs)
          , 1
          , 11
          , 7
        );

   Object[] msgs = new String[] {errMessage};
   String summMsg = null;

   // 3 is an abort and still returns false. 7 marks the step skipped and returns true. Any other
   // answer leaves summMsg null, which is passed to addDetail as is.
   switch ( result )
   {
   case 3:
        // Script was aborted
        summMsg = MessageFormat.format(msgBundle.getString("SUMM_MSG_COMP_ABORT"), msgs);
        m_bRet = false;
        break;
   case 7:
        // Component was skipped
        setStepSkipped();
        summMsg = MessageFormat.format(msgBundle.getString("SUMM_MSG_COMP_SKIPPED"), msgs);
        m_bRet = true;
        break;
   default:
        break;
   }
   try
   {
     addDetail(summMsg);
   }
   catch (Exception e)
   {
      // If recording the detail throws, false is returned even after a skip, so the caller still
      // raises the error.
      m_bRet = false;
   }

   return m_bRet;
 }

// -------------------------------------------------------------------------------
// Return correct file name...

public String getStepLogFileName()
{
  // Server components log under their own name with spaces turned into underscores, for example
  // "Upgrade Local Database" becomes "Upgrade_Local_Database.log". The result is also stored in
  // the field.
  if( getType() == SERVER_COMP )
      m_singleLogFileName = ((getName())).replace(' ','_')  + ".log"; // UpgradeLocalDatabase  ---> UpgradeLocalDatabase.log

  return m_singleLogFileName;
}
// -----------------------------------------------------------------------------------------
// Set reset runMigSysResources

  public void runMigSysResourcesWhenOpen()
  {
    // Arms the one-shot request consumed before the next directive in executeSubStepImpl.
    m_bRunMigSysResources = true ;
  }

  public boolean getRunMigSysResourcesStatus()
  {
    return m_bRunMigSysResources ;
  }

  public void resetRunMigSysResourcesStatus()
  {
    m_bRunMigSysResources = false ;
  }
// -----------------------------------------------------------------------------------------

  public void setComponentID( String compID )
  {
    m_compoentID = compID;
  }

  public String getComponentID()
  {
    return m_compoentID;
  }

  public void setComponentScript( String script )
  {
    m_componentScript = script;
  }

  public String getComponentScript()
  {
    return m_componentScript;
  }

}
