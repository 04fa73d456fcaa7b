/*
 * Runs the post-creation SQL work for a cloned database through the host's SQL engine, connected
 * as SYSDBA and spooling to the step log. It runs dbmssml.sql when present and resets the Data
 * Pump default directory. It then runs ordlib.sql for Image or Spatial, creates XMLDIR for XDB
 * protocols, loads Oracle Text language defaults for a non-American locale, runs catxdbdbca.sql
 * when XDB configuration is selected, and recreates the OCM directory objects. Outside mode 2,
 * option presence comes from detection queries against the database, and the step closes the spool
 * and marks itself done.
 */
package oracle.sysman.assistants.dbca.backend;

import java.io.File;
import java.io.IOException;
import java.util.Locale;
import java.util.Vector;

import oracle.i18n.util.LocaleMapper;
import oracle.ops.mgmt.trace.Trace;
import oracle.sysman.assistants.util.attributes.CommonAttributes;
import oracle.sysman.assistants.util.sqlEngine.SQLFatalErrorException;
import oracle.sysman.assistants.util.step.BasicStep;
import oracle.sysman.assistants.util.step.StepContext;
import oracle.sysman.assistants.util.step.StepErrorHandler;
import oracle.sysman.assistants.util.step.StepExecutionException;
import oracle.sysman.assistants.util.step.StepFactory;
import oracle.sysman.assistants.util.step.StepID;
import oracle.sysman.assistants.util.step.StepSQLInterface;
import oracle.sysman.assistants.util.step.dboption.OrdInstDBOptionStep;

public final class ClonePostCreateScripts extends BasicStep 
{
	/**
	 * PROGRESS_UNIT is the relative progress that is added to the total progress by
	 * this step.
	 */
    private static final int PROGRESS_UNIT=100;

	/**
	 * Used to check for fatal SQL errors returned by queries 
	 */	
	private static final String[] FATAL_ERRORS = new String[]{};

    /**
     * Log file to be used when executing sql scripts
     */
    private static final String   LOG_FILE_NAME        = "postScripts.log";

    /**
     * The done flag indicates if the step has been completed 
     */    
    private boolean m_bDone = false;

    /**
    * Error codes that are to be ignored during SQL script execution
    */
    private static final String[] IGNORABLE_ERRORS = 
        {"ORA-00942", "ORA-06512", "ORA-20000", "ORA-01952", "ORA-01927"};

    /**
     * Constructor for ClonePostCreateScripts 
     */
    public ClonePostCreateScripts() 
    {
        super(DBCAStepID.CLONE_POST_CREATE_SCRIPTS);
        // The ignorable ORA codes are copied into a Vector and handed to the base step as errors
        // to ignore during script execution.
        Vector ignorableErrors = new Vector (IGNORABLE_ERRORS.length);
		for (int i=0;i<IGNORABLE_ERRORS.length; i++)
		{
			ignorableErrors.addElement(IGNORABLE_ERRORS[i]);
		}
		super.setIgnorableErrors (ignorableErrors);
    }

    /**
     * Execute the step.
     * 
     * @see Step#undo
     */
    protected void executeImpl(StepContext context) 
    		throws StepExecutionException, InterruptedException
    {
        try 
        {
            Host host = ((Host)context);
            CommonAttributes comnAtr = (CommonAttributes) host.getCommonAttributes();
            String oracleHome = comnAtr.getOracleHome();

            StepSQLInterface engine = host.getStepSQLInterface();
            engine.setSqlStepLogging(getStepLogFileName());
            StepErrorHandler errHandler = host.getStepErrorHandler();
            // The step itself gets error callbacks from the host's handler, and that handler is
            // attached to the engine before connecting.
            errHandler.setErrorListener (this);
            engine.setSQLErrorHandler (errHandler); 
            engine.connect(CommonAttributes.SYSDBA_USER_NAME,
                              comnAtr.getPassword(CommonAttributes.SYSDBA_USER_NAME),
                              "SYSDBA");
            engine.setEchoOn();
            // Echo and spooling send each statement and its output to this step's log file.
            engine.setSpool(getStepLogFile());
            progressByPercentage(10);
            String script = oracleHome + CommonAttributes.FILE_SEPARATOR + 
            	"rdbms" + CommonAttributes.FILE_SEPARATOR +
            	"admin"+ CommonAttributes.FILE_SEPARATOR +
            	"dbmssml.sql";
            File scriptFile = new File(script);
            String query;
            // dbmssml.sql is skipped when absent, but the Data Pump directory reset and the commit
            // below always run.
            if (scriptFile.exists())
            {
                engine.executeScript(script);
            }
            query = "execute dbms_datapump_utl.replace_default_dir";
            engine.executeSql(query);
            query = "commit;";
            engine.executeSql(query);
            DBOptionAttributes dbAttr = (DBOptionAttributes) host.getDBOptionAttributes();
            boolean bOptionPresent = dbAttr.isOptionSelected(StepID.IMEDIA) ||
				dbAttr.isOptionSelected(StepID.SPATIAL);
            
            // Outside mode 2, detect the option in the database instead
            if (host.getCurrentMode() != 2)
            {
              String detectQuery = ((OrdInstDBOptionStep)StepFactory.getBasicStep(StepID.ORD_INST)).getDetectSql();
              String[] result = engine.executeQuery (detectQuery);
              // The option counts as present only if the query returns a row whose first value is
              // not "0". A result of {"1"} enables it and an empty result disables it, overriding
              // the selected options.
              bOptionPresent = result.length > 0 && !(result[0].equals("0")); 
            }
            
            if (bOptionPresent)
            {
                //ordlib.sql is needed for Image and Spatial
                script = oracleHome + CommonAttributes.FILE_SEPARATOR + 
                		"ord" + CommonAttributes.FILE_SEPARATOR +
                		"im" + CommonAttributes.FILE_SEPARATOR +
                		"admin" + CommonAttributes.FILE_SEPARATOR +
                		"ordlib.sql";

                scriptFile = new File(script);
                if (scriptFile.exists())
                {
                    // Reconnects as SYSDBA and sets current_schema to ORDSYS so unqualified names
                    // in ordlib.sql resolve to ORDSYS; the schema is set back afterwards.
                    engine.connect(CommonAttributes.SYSDBA_USER_NAME,
                                      comnAtr.getPassword(CommonAttributes.SYSDBA_USER_NAME),
                                  "SYSDBA");
                    query = "alter session set current_schema=ORDSYS";
                    engine.executeSql(query);
                    engine.executeScript(script);
                    query = "alter session set current_schema=" + CommonAttributes.SYSDBA_USER_NAME;
                    engine.executeSql(query);
                }                    
            }
            
		    bOptionPresent = dbAttr.isOptionSelected(StepID.XDB_PROTOCOLS);
		    if (bOptionPresent) {
		        query = "create or replace directory XMLDIR as '" + oracleHome + CommonAttributes.FILE_SEPARATOR +
		                    "rdbms" + CommonAttributes.FILE_SEPARATOR + "xml'";
		        engine.executeSql(query);
		    }
            
            // Oracle Text presence starts from the user's selection and, outside mode 2, is
            // replaced by the result of the option's own detection query.
            bOptionPresent = dbAttr.isOptionSelected(StepID.ORACLE_TEXT);
            
            if (host.getCurrentMode() != 2)
            {
            	String detectQuery = host.getStepManager().getOption (StepID.ORACLE_TEXT).generateDetectOption();
                String[] result = engine.executeQuery (detectQuery);
                bOptionPresent = result.length > 0 && !(result[0].equals("0")); 
            }
	
            // A fresh SYSDBA session is opened whether or not Oracle Text is present.
            engine.connect(CommonAttributes.SYSDBA_USER_NAME,
                              comnAtr.getPassword(CommonAttributes.SYSDBA_USER_NAME),
                              "SYSDBA");

			if (bOptionPresent)
            {
                String nls_Language = LocaleMapper.getOraLanguage(Locale.getDefault());
                Trace.out("OraNLSLanguage: "+nls_Language);
                // Text defaults are reloaded only when the JVM's default locale maps to a language
                // other than AMERICAN; for AMERICAN or an unmapped locale nothing happens.
                if(nls_Language!=null && !nls_Language.equals("AMERICAN"))
                {
                	// CTXSYS is unlocked with the SYS password so the scripts below can connect as
                	// CTXSYS. Echo is off around this statement so the password is not written to
                	// the spool.
                	query = "alter user CTXSYS account unlock identified by \"" + 
                          comnAtr.getPassword(CommonAttributes.SYSDBA_USER_NAME) + "\"";
		            engine.setEchoOff();
		            engine.executeSql(query);
		            engine.setEchoOn();

		            engine.connect("CTXSYS", comnAtr.getPassword(CommonAttributes.SYSDBA_USER_NAME));
		             
		            script = oracleHome   + CommonAttributes.FILE_SEPARATOR + 
		            			"ctx"     + CommonAttributes.FILE_SEPARATOR +
		            			"admin"   + CommonAttributes.FILE_SEPARATOR +
		            			"defaults"+ CommonAttributes.FILE_SEPARATOR +
		            			"dr0defdp.sql";
		
		            engine.executeScript(script);

		            script = oracleHome + CommonAttributes.FILE_SEPARATOR + 
		            			"ctx" + CommonAttributes.FILE_SEPARATOR +
		            			"admin" + CommonAttributes.FILE_SEPARATOR +
		            			"defaults"  + CommonAttributes.FILE_SEPARATOR +
		            			"dr0defin.sql" + " \"" + nls_Language.toUpperCase() + "\"";
		            
		            engine.executeScript(script);
		            
		            engine.connect(CommonAttributes.SYSDBA_USER_NAME,
		                              comnAtr.getPassword(CommonAttributes.SYSDBA_USER_NAME),
		                              "SYSDBA");
		            // After the defaults are loaded, a SYSDBA session puts CTXSYS back into an
		            // expired, locked state.
		            query = "alter user CTXSYS password expire account lock";
		            engine.executeSql(query);
				}
            }
            progressByPercentage(10);
            if ( comnAtr.isXDBConfigSelected() )
            {
                //catxdbdbca.sql is needed for XML
                script = oracleHome + CommonAttributes.FILE_SEPARATOR + 
                		"rdbms" + CommonAttributes.FILE_SEPARATOR +
                		"admin" + CommonAttributes.FILE_SEPARATOR +
                		"catxdbdbca.sql";
                scriptFile = new File(script);
                if (scriptFile.exists())
                {
                    engine.connect(CommonAttributes.SYSDBA_USER_NAME,
                                          comnAtr.getPassword(CommonAttributes.SYSDBA_USER_NAME),
                                      "SYSDBA");
                    // catxdbdbca.sql receives the XDB FTP port and then the HTTP port as its two
                    // arguments.
                    engine.executeScript(script + " " +
                             comnAtr.getXDBFtpPort() + " " +
                             comnAtr.getXDBHttpPort());
                }                    
            }

            // This SYSDBA reconnect and the OCM directory call run on every execution, whatever
            // options are chosen.
            engine.connect(CommonAttributes.SYSDBA_USER_NAME,
                    comnAtr.getPassword(CommonAttributes.SYSDBA_USER_NAME),
                    "SYSDBA");
            Trace.out("calling ORACLE_OCM.MGMT_CONFIG_UTL.create_replace_dir_obj");
            query = "execute ORACLE_OCM.MGMT_CONFIG_UTL.create_replace_dir_obj";
            engine.executeSql(query);

            progressByPercentage(10);
            //close the spool file
            if ( host.getCurrentMode() != 2)
            {
                // In mode 2 the spool stays open and m_bDone stays false, so done() reports the
                // step as not completed.
                engine.spoolOff();
                m_bDone = true;
            }
        }
        catch( SQLFatalErrorException fe )
        {
            Trace.out(fe);
            // Fatal SQL errors and IO failures are traced and rethrown as step failures that carry
            // only the message.
            throw new StepExecutionException(fe.getMessage());
        }
        catch( IOException ioe )
        {
            Trace.out(ioe);
            throw new StepExecutionException(ioe.getMessage());
        }
    }

    /**     
    * Cleanup method</br>
    * 
    * @throws StepExecutionException
    */

    public void cancel(StepContext context) throws StepExecutionException 
    {
        // Cancelling only clears the done flag; nothing already run against the database is
        // reversed.
        m_bDone = false;
    }

    /** 
     * This method will be used to undo the effect of the executeImpl
     * method on undoable steps 
     * 
     * @see #executeImpl
     */

    public void undo() throws StepExecutionException 
    {
        // nothing to do
    }

    /**
     * Return whether the step has been completed.
     * 
     * @return    The value of m_bDone.
     */
    public boolean done() 
    { 
    	return m_bDone; 
    }

    /**
     * Return the step log file name.
     * 
     * @return    The step log file name.
     */
    public String getStepLogFileName()
    {
        return LOG_FILE_NAME;
    }
}
