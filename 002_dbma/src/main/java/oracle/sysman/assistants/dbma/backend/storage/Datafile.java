/*
 * Applies an autoextend clause to datafiles through the step context's SQL interface and can undo
 * it afterwards. execute lists the datafiles of one tablespace and alters each of them with the
 * Autoextend text. postExecute flips that same Autoextend object between on and off and alters the
 * stored list again, so it relies on execute having filled m_datafiles. turnOnAutoextend records
 * the files that are not autoextensible and switches them on; turnOffAutoextend switches exactly
 * those recorded files off and clears the list, so the two work as a pair in that order.
 * turnOnAutoextendUnlimitMaxsize alters every datafile and keeps no list.
 */
package oracle.sysman.assistants.dbma.backend.storage;

import java.io.IOException;

import oracle.ops.mgmt.trace.Trace;
import oracle.sysman.assistants.dbma.backend.CompManager;
import oracle.sysman.assistants.util.sqlEngine.SQLFatalErrorException;
import oracle.sysman.assistants.util.step.StepContext;
import oracle.sysman.assistants.util.step.StepExecutionException;
import oracle.sysman.assistants.util.step.StepSQLInterface;

public class Datafile
{
    /**
     * When false, postExecute returns at once and leaves the datafiles as execute set them.
     */
    private boolean    m_bRevert;

    private String     m_tablespace;         //existing tablespace

    private Autoextend m_autoExtend;

    /**
     * Shared by execute/postExecute and turnOnAutoextend/turnOffAutoextend. Whichever of execute
     * or turnOnAutoextend ran last decides which files a later revert touches.
     */
    private String[]   m_datafiles;          // 1 or more datafiles used

    public Datafile(String tablespace, Autoextend autoExtend, boolean bRevert)
    {
        m_bRevert = bRevert;
        m_tablespace = tablespace;
        m_autoExtend = autoExtend;
    }
    
    /**
     * Leaves the tablespace null, so validate returns its error message for an object built this
     * way.
     */
    public Datafile()
    {
        m_bRevert = true;
        m_tablespace = null;
        m_autoExtend = null;
    }

    public void execute(StepContext stepContext) throws StepExecutionException, InterruptedException, 
    IOException, SQLFatalErrorException {
        
        StepSQLInterface sqlEngine = stepContext.getStepSQLInterface();
        CompManager compManager = (CompManager)stepContext;
        
        //query the datafiles of the given tablespace
        String query = (compManager.getCmdLineArgs().m_skipAutoExtendChecks ? 
                "Select d.NAME from v$datafile d, v$tablespace t where t.ts# = d.ts# and t.NAME = '"
                : "Select FILE_NAME from dba_data_files where TABLESPACE_NAME = '") + m_tablespace + "';";
        // When autoextend checks are skipped, the query joins v$datafile to v$tablespace on the
        // tablespace number; otherwise it reads dba_data_files. Either way it returns one file
        // name per row, so a tablespace with three files gives a three-element array.
        m_datafiles = sqlEngine.executeQuery(query);

        //if returns list of datafiles then apply the Autoextend clause to each of them.
        if(m_datafiles.length > 0)
        {
            for(int i = 0; i < m_datafiles.length; i++)
                sqlEngine.executeSql("alter database datafile '"+m_datafiles[i]+"'" + m_autoExtend.toString() + ";");
            Trace.out("Autoextend made for all the system datafiles");
        }
    }

    public void postExecute(StepContext stepContext)  throws InterruptedException, 
    SQLFatalErrorException, IOException 
    {
        if(!m_bRevert)
            return;
        
        StepSQLInterface sqlEngine = stepContext.getStepSQLInterface();
        // Only the on/off flag changes; NEXT and MAXSIZE stay as they were. For example,
        // Autoextend(false, 10, -1) printed "AUTOEXTEND OFF", and after the flip it prints
        // "AUTOEXTEND ON NEXT 10 MAXSIZE UNLIMITED". Because the shared object is mutated, a
        // second postExecute flips it back again.
        int indexOf = m_autoExtend.toString().indexOf("OFF");
        
        if(indexOf != -1)
            m_autoExtend.setAutoExtend(true);
        else
            m_autoExtend.setAutoExtend(false);
            
        //if returns list of datafiles then turn Autoextend as before for each of them.
        if(m_datafiles.length > 0)
        {
            for(int i = 0; i < m_datafiles.length; i++)
                sqlEngine.executeSql("alter database datafile '"+m_datafiles[i]+"'" + m_autoExtend.toString() + ";");
            Trace.out("Autoextend reverted for all the datafiles");
        }
    }

    public String validate()
    {
        // Returns null when a non-empty tablespace name is set, and the message otherwise.
        if(m_tablespace != null && !m_tablespace.equals(""))
            return null;
        return "Auxiliary rollback tablespace not provided.";
    }

    public boolean turnOnAutoextend(StepContext stepContext)
    {
        
        String query = null;
        
        //if returns list of datafiles then turn Autoextend ON for each of them.
        m_datafiles = null;
                      
        try {
            StepSQLInterface sqlEngine = stepContext.getStepSQLInterface();
            CompManager compManager = (CompManager)stepContext;
            // Selects every file whose AUTOEXTENSIBLE is anything other than YES. The result
            // replaces m_datafiles, so turnOffAutoextend later reverts only these files.
            query = "Select FILE_NAME from dba_data_files where AUTOEXTENSIBLE <> 'YES';";
    
            m_datafiles = sqlEngine.executeQuery(query);
    
            if(m_datafiles.length > 0)
            {
                for(int i = 0; i < m_datafiles.length; i++)
                {
                    sqlEngine.executeSql("alter database datafile '"+m_datafiles[i]+"' "
                            + "autoextend "
                            + " on "  + ";");

                    Trace.out("Turned on Autoextend for Datafile " + m_datafiles[i] + ".");
                }
            }
        }catch(Exception e){
            // On any exception, files already altered stay altered, m_datafiles keeps the queried
            // list, and the message is shown at level 3 before false is returned.
            e.printStackTrace();
            Trace.out("Turn on Autoextend FAILED.");
            ((CompManager)stepContext).getMessageHandler().showMessage(
                    e.getMessage(),
                    3);
            return false;
        }
        return true;
    }

    public boolean turnOnAutoextendUnlimitMaxsize(StepContext stepContext)
    {
        String query = null;
        
        //if returns list of datafiles then turn Autoextend ON with unlimited maxsize for each of them.
        String[]   datafiles = null;
               
        try {
            StepSQLInterface sqlEngine = stepContext.getStepSQLInterface();
            CompManager compManager = (CompManager)stepContext;
            // Covers all datafiles. The result is kept in a local variable, so m_datafiles is left
            // alone and turnOffAutoextend will not switch these files off.
            query = "Select FILE_NAME from dba_data_files;";
               
            datafiles = sqlEngine.executeQuery(query);

            if(datafiles.length > 0)
            {
                for(int i = 0; i < datafiles.length; i++)
                {
                    sqlEngine.executeSql("alter database datafile '"+datafiles[i]+"' "
                        + "autoextend on "
                        + "maxsize unlimited;");

                    Trace.out("Turned on Autoextend and unlimited maxsize for Datafile " + datafiles[i] + ".");
                }
            }
        }catch(Exception e){
            e.printStackTrace();
            Trace.out("Turn on Autoextend Unlimited Maxsize FAILED.");
            ((CompManager)stepContext).getMessageHandler().showMessage(
                    e.getMessage(),
                    3);
            return false;
        }
        return true;
    }

    public boolean turnOffAutoextend(StepContext stepContext)
    {
        
        try {
            StepSQLInterface sqlEngine = stepContext.getStepSQLInterface();
            // With a null or empty list, no SQL is run and true is returned.
            if(m_datafiles != null && m_datafiles.length > 0)
            {
                for(int i = 0; i < m_datafiles.length; i++)
                {
                    sqlEngine
                            .executeSql("alter database datafile '"
                                    + m_datafiles[i] + "' "
                                    + "autoextend off;");

                    Trace.out("Turned off Autoextend for Datafile " + m_datafiles[i] + ".");
                }
                
                // Clearing the list makes a repeated call a no-op that returns true.
                m_datafiles = null;
            }
        }catch(Exception e){
            e.printStackTrace();
            Trace.out("Turn off Autoextend FAILED.");
            ((CompManager)stepContext).getMessageHandler().showMessage(
                    e.getMessage(),
                    3);
            return false;
        }
        
        return true;
    }
}
