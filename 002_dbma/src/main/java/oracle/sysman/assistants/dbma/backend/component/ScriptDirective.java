/*
 * Runs a SQL script located under the Oracle home, appending arguments built from placeholder
 * names for the listener host, the listener port and the database SID. When the component manager
 * has mode 4 set, the script is not run; a generated timestamp script is written and run instead.
 */
package oracle.sysman.assistants.dbma.backend.component;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.PrintWriter;

import oracle.ops.mgmt.trace.Trace;
import oracle.sysman.assistants.dbma.backend.CompManager;
import oracle.sysman.assistants.dbma.backend.Database;
import oracle.sysman.assistants.util.NetAPIException;
import oracle.sysman.assistants.util.attributes.CommonAttributes;
import oracle.sysman.assistants.util.sqlEngine.SQLFatalErrorException;
import oracle.sysman.assistants.util.step.Step;
import oracle.sysman.assistants.util.step.StepContext;
import oracle.sysman.assistants.util.step.StepSQLInterface;

class ScriptDirective implements Directive
{
	private String		m_script;
	/**
	 * Optional placeholder names; when null, the script runs with no arguments.
	 */
	private String		m_args[];

	public ScriptDirective(String script)
	{
		m_script = script;
	}

	public ScriptDirective(String script, String[] args)
	{
		m_script = script;
		m_args = args;
	}

	public int processDirective(StepContext stepContext, Step step) throws SQLFatalErrorException, InterruptedException, IOException, NetAPIException
    {
        StepSQLInterface stepSQLInterface = stepContext.getStepSQLInterface();
    	StringBuffer arguments = new StringBuffer();
        int argLen = m_args!=null ? m_args.length : 0;

        CompManager compManager =  (CompManager)stepContext;
        
        // mode 4: dummy upgrade, only timestamps are generated
        if(compManager.isModeSet(4)) {
        	return processDummyDirectives(stepContext);
        }
        
        
        // Placeholders match regardless of case and are appended in their given order; names that
        // match none of the three are dropped. For example {"DBUA_SID","X"} with SID ORCL gives "
        // ORCL".
        for(int i = 0; i < argLen; i++)
        {
            
            if(m_args[i].equalsIgnoreCase("DBUA_HOST"))
            {
                String hostName  = stepContext.getNetworkUtil().getHostName(stepContext.getListenersToUpdate());
                // The host value is preceded by two spaces, while port and SID get one; each value
                // is separated from the script path by whitespace.
                arguments.append("  "+hostName);              
            }

            if(m_args[i].equalsIgnoreCase("DBUA_PORT"))
            {
                String portNum  =  stepContext.getNetworkUtil().getPortNum(stepContext.getListenersToUpdate());
                if(portNum == null)
                    portNum = "1521";
                arguments.append(" "+portNum);              
            }


            if(m_args[i].equalsIgnoreCase("DBUA_SID"))
            {
                Database database = compManager.getDatabase();                
                String sid = database.getSID();
                arguments.append(" "+sid);                              
            }   
        }

        stepSQLInterface.setEchoOn();

        if(arguments.length() > 0)
        {
            Trace.out("Executing Script:="+m_script+" "+arguments.toString());
            // The command is the Oracle home, FILE_SEPARATOR, the script and then the arguments;
            // home H, script s.sql and arguments " ORCL" give "H", the separator, "s.sql ORCL".
            stepSQLInterface.executeScript(stepContext.getCommonAttributes().getOracleHome()+ CommonAttributes.FILE_SEPARATOR +m_script+arguments.toString());
        }
        else
        {
            Trace.out("Executing Script:="+m_script);
            stepSQLInterface.executeScript(stepContext.getCommonAttributes().getOracleHome()+ CommonAttributes.FILE_SEPARATOR +m_script);
        }
        

        
        stepSQLInterface.setEchoOff();
        
		return 0;
	}
	
	/**
	 * Writes one timestamp SELECT per component into generateTimestamp.sql in the logging folder,
	 * connects as SYSDBA, runs it with spooling to generateTimestamp.log, then points the database
	 * at the new Oracle home. Any exception is traced and swallowed, and the result is always 0.
	 */
	private int processDummyDirectives(StepContext stepContext) {
		
		try {
		Trace.out("Executing Dummy Script");
		StepSQLInterface stepSQLInterface = stepContext.getStepSQLInterface();
		CompManager compManager =  (CompManager)stepContext;

		//Write and Execute the SQL Query
		//Generate the SQL Files
		String timeStampSQLFile = compManager.getLoggingFolder()+CompManager.FILE_SEPARATOR+"generateTimestamp.sql";
		String timeStampSQLLogFile = compManager.getLoggingFolder()+CompManager.FILE_SEPARATOR+"generateTimestamp.log";
		String timestampStmt="SELECT 'DBUA_TIMESTAMP UPGRD__DEMO VALID ' || TO_CHAR(SYSTIMESTAMP,'YYYY-MM-DD HH24:MI:SS ')  || TO_CHAR(SYSTIMESTAMP,'J SSSSS ') AS timestamp FROM DUAL; ";

		
		File sqlFile = new File(timeStampSQLFile);
		// Once the file exists, later calls return here without running anything, so the timestamp
		// script runs only on the first call.
		if(sqlFile.exists())
			return 0;
		
			PrintWriter writer = new PrintWriter(new FileOutputStream(timeStampSQLFile));
		
		// One statement per component, so a run of five components spools five timestamp lines.
		for(int i=0; i < compManager.getComponentCount(); i++) {
			writer.println(timestampStmt);
		}
			
		writer.flush();
		writer.close();
		// The script runs in a fresh SYSDBA session, using the password stored for that user.
		stepSQLInterface.connect(CommonAttributes.SYSDBA_USER_NAME, compManager.getCommonAttributes().getPassword(CommonAttributes.SYSDBA_USER_NAME), "SYSDBA");
		Trace.out("Executing Script:=" + timeStampSQLFile);
		stepSQLInterface.setSpool(timeStampSQLLogFile);		
		stepSQLInterface.executeScript(timeStampSQLFile);
		stepSQLInterface.spoolOff();

		// The Oracle home switch happens only if every step above succeeded, since an exception
		// jumps past it.
		compManager.getDatabase().setCurrentOracleHome(compManager.getNewOracleHome());


    } catch(Exception ex) {
    	Trace.out("Executing Dummy Script -- Exception");
    }
		
	return 0;
	}
}
