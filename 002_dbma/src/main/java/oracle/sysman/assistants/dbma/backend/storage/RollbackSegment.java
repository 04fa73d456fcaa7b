/*
 * Prepares rollback segments for a run and tears them down afterwards. execute may first create an
 * auxiliary tablespace and returns early if that produced an undo tablespace. Otherwise it builds
 * one batch that takes each existing non-SYSTEM rollback segment offline and brings each requested
 * segment online, creating any missing one in the new tablespace first. The batch runs through
 * SQLRunner and is registered with the Database as setup SQL, and a matching offline batch is kept
 * for postExecute. postExecute(StepContext) runs that offline batch, drops the tablespace and
 * unregisters the setup batch, while postExecute() returns similar cleanup as script text.
 */
package oracle.sysman.assistants.dbma.backend.storage;

import java.io.IOException;
import java.text.MessageFormat;
import java.util.ResourceBundle;
import java.util.Vector;

import oracle.ops.mgmt.trace.Trace;
import oracle.sysman.assistants.dbma.backend.BackendResource;
import oracle.sysman.assistants.dbma.backend.CompManager;
import oracle.sysman.assistants.dbma.backend.Database;
import oracle.sysman.assistants.util.SQLRunner;
import oracle.sysman.assistants.util.sqlEngine.SQLFatalErrorException;
import oracle.sysman.assistants.util.step.StepContext;
import oracle.sysman.assistants.util.step.StepErrorHandler;
import oracle.sysman.assistants.util.step.StepSQLInterface;

public class RollbackSegment
{
    private boolean    m_bRevert;

    /**
     * Never null after construction, because a null argument becomes an empty array, so the loops
     * below can rely on its length.
     */
    private String[]   m_rollbackSegments;   //existing or new rbs

    private Tablespace m_newTablespace;      //new tablespace we need to create

    private SQLRunner  m_rbsQueries;

    /**
     * Set only when execute reached the point of preparing offline statements for at least one
     * requested segment; otherwise it stays null and postExecute skips it.
     */
    private SQLRunner  m_rbsOfflineQueries;
    
    /**
     * Counts online public segments in SYSTEM. When the count is "0", ODMA_TEMP_RBS01 is created
     * and brought online, and it lives only until the next requested segment has been created.
     */
    private static final String sCHECK_PUBLIC_RBS_IN_SYSTEM="select count(*) from dba_rollback_segs " 
        + "where tablespace_name='SYSTEM' and owner='PUBLIC' and status='ONLINE';";
    private static final String sCREATE_PUBLIC_RBS_IN_SYSTEM="CREATE PUBLIC ROLLBACK SEGMENT ODMA_TEMP_RBS01 TABLESPACE SYSTEM;";
    private static final String sALTER_PUBLIC_RBS_ONLINE="alter rollback segment ODMA_TEMP_RBS01 online;";
    private static final String sALTER_PUBLIC_RBS_OFFLINE="alter rollback segment ODMA_TEMP_RBS01 offline;";
    private static final String sDROP_PUBLIC_RBS_IN_SYSTEM="DROP ROLLBACK SEGMENT ODMA_TEMP_RBS01;";

    public RollbackSegment(String[] rollbackSegments, Tablespace newTablespace,
            boolean bRevert)
    {
        m_bRevert = bRevert;        
        m_rollbackSegments = rollbackSegments;
        if (m_rollbackSegments == null)
            m_rollbackSegments = new String[0];
        m_newTablespace = newTablespace;
    }

    public void execute(StepContext stepContext) throws InterruptedException,
            SQLFatalErrorException, IOException
    {
        StepSQLInterface sqlEngine = stepContext.getStepSQLInterface();
        StepErrorHandler errHandler = stepContext.getStepErrorHandler();
        
        // Despite its m_ prefix this is a local flag. It is reset after each use, so every
        // requested segment runs its own public-segment check.
        boolean m_temp_rbs = false;
        //If user has requested a new tablespace be created, create that.
        if (m_newTablespace != null)
        {
            m_newTablespace.createTableSpace(stepContext);
            Trace.out("Tablespace Created");
        }
        else
        {
            Trace.out("Tablespace not specified by user.");
        }

        // On this early return neither runner is built, so postExecute only drops the tablespace.
        if (m_newTablespace != null
                && m_newTablespace.isUndoTablespaceCreated())
        {
            Trace.out("UndoTablespace Present");
            return;
        }

        //Check for any already existing rbs
        String[] rollNames = sqlEngine
                .executeQuery("select segment_name from dba_rollback_segs where segment_name <> 'SYSTEM';");

        Vector rollNamesVect = new Vector();
        for (int i = 0; i < rollNames.length; i++)
        {
            rollNamesVect.addElement(rollNames[i]);
        }

        //Arrange for QRL Query
        String[] queryToExecute = new String[rollNames.length
                + m_rollbackSegments.length];

        // SQLRunner receives these two codes as errors to ignore; the offline batch built later
        // ignores only the first.
        String[] ignoreErrors = new String[2];
        ignoreErrors[0] = "ORA-01598";
        ignoreErrors[1] = "ORA-01636";
        
        String[] fatalErrors = new String[0];

        Trace.out("Making all rbs offline");

        //Make all already existing rbs offline
        if (rollNames.length > 0)
        {
            // The array is laid out with offline statements for existing segments in slots 0..n-1
            // and online statements for requested segments after them. For example, two existing
            // segments and one requested segment give three statements: offline, offline, online.
            for (int i = 0; i < rollNames.length; i++)
            {
                queryToExecute[i] = "alter rollback segment \""
                        + rollNames[i] + "\" offline;";
                Trace.out("Queries:" + queryToExecute[i]);
            }
        }

        //Create all the user defined rbs and make them online 
        for (int i = 0; i < m_rollbackSegments.length; i++)
        {
            Trace.out("User wants to create rollback segment: "
                    + m_rollbackSegments[i]);
            // The contains check is an exact string comparison against the names returned by the
            // query. A segment is created only if its name is absent and a new tablespace exists;
            // otherwise it is just brought online.
            if (!rollNamesVect.contains(m_rollbackSegments[i]) && m_newTablespace != null)
            {
                //Check for presence of any public rollback segments, if there is no public rollback
                //segments then create one temporary rollback segment
                String[] publicRbs = sqlEngine.executeQuery(sCHECK_PUBLIC_RBS_IN_SYSTEM);
                // A temporary segment is made only when the count query returns the string "0". A
                // null or empty result skips this step.
                if (publicRbs != null && publicRbs.length > 0)
                {
                    Trace.out("count of public rollback sgs:="+publicRbs[0]);
                    if (publicRbs[0].equals("0"))
                    {
                        //create temp public rbs in system tablespace
                        sqlEngine.executeSql(sCREATE_PUBLIC_RBS_IN_SYSTEM);
                        sqlEngine.executeSql(sALTER_PUBLIC_RBS_ONLINE);
                        m_temp_rbs = true;
                    }
                }
                
                //Create the public rollback segment in the tablespace
                sqlEngine.executeSql("CREATE PUBLIC ROLLBACK SEGMENT "
                        + m_rollbackSegments[i] + " TABLESPACE "
                        + m_newTablespace.getName() + ";");
                
                //Make the temp public rbs offline and drop it only after you have added the
                //original public rbs
                if (m_temp_rbs)
                {
                    sqlEngine.executeSql(sALTER_PUBLIC_RBS_OFFLINE);
                    sqlEngine.executeSql(sDROP_PUBLIC_RBS_IN_SYSTEM);
                    m_temp_rbs=false;
                }
            }
            // Every requested segment gets an online statement, whether it was created here or
            // already existed.
            queryToExecute[rollNames.length + i] = "alter rollback segment \""
                    + m_rollbackSegments[i] + "\" online;";
            Trace.out("Queries:" + queryToExecute[rollNames.length + i]);
        }

        //If there are any queries to execute create a QRL query and execute it.
        if (queryToExecute.length > 0)
        {
            // Runs the whole batch once, then registers the same SQLRunner instance with the
            // Database. postExecute(StepContext) removes that instance by reference.
            m_rbsQueries = new SQLRunner(queryToExecute, ignoreErrors,
                    fatalErrors);
            m_rbsQueries.runSQL(sqlEngine, errHandler);
            Database database = ((CompManager)stepContext).getDatabase();
            database.addSetUpSql(m_rbsQueries);
        }
        
        //Prepare for queries to leave the database as it was found originally.
        String[] sqlArray = new String[m_rollbackSegments.length];
        // Offline statements cover only the requested segments. The existing segments taken
        // offline above are not brought back online by postExecute.
        for(int i = 0; i < sqlArray.length; i++)
            sqlArray[i] = "alter rollback segment \""
                + m_rollbackSegments[i] + "\" offline;";

        if (sqlArray.length > 0)
        {
            String[] ignoreOfflineErrors = new String[1];
            ignoreOfflineErrors[0] = ignoreErrors[0];
            String[] fatalOfflineErrors = new String[0];
            m_rbsOfflineQueries = new SQLRunner(sqlArray, ignoreOfflineErrors,
                    fatalOfflineErrors);
        }
    }

    /**
     * Returns null when no new tablespace was requested; otherwise returns the tablespace's own
     * validation message, which may also be null.
     */
    public String validate(StepContext stepContext)
    throws InterruptedException, SQLFatalErrorException, IOException
    {
        Trace.out("Validate of Tablespace");
        String errMessg = null;
        
        if (m_newTablespace != null
                && ((errMessg = m_newTablespace.getValidateMsg(stepContext))!=null)) {
            Trace.out("Validation of Tablespace failed due to:="+errMessg);
            return errMessg;
        }

        return null;
    }

    public void postExecute(StepContext stepContext)
            throws InterruptedException, SQLFatalErrorException, IOException
    {
        // When false, nothing is reverted: segments stay as execute left them, the tablespace is
        // kept, and the setup batch stays registered.
        if(!m_bRevert)
            return;
        
        StepSQLInterface sqlEngine = stepContext.getStepSQLInterface();
        StepErrorHandler errHandler = stepContext.getStepErrorHandler();

        //Make the rollback segments offline
        Trace.out("Making all rbs offline");
        // The order matters: the segments go offline first, then the tablespace holding them is
        // dropped, and finally the setup batch is unregistered.
        if (m_rbsOfflineQueries != null)
        {
            m_rbsOfflineQueries.runSQL(sqlEngine, errHandler);
            Trace.out("All the rbs created by ODMA made offline");
        }

        //Drop the tablespace and its associated datafile
        if (m_newTablespace != null)
        {
            m_newTablespace.dropTableSpace(sqlEngine);
            Trace.out("Tablespace Dropped and datafile deleted");
        }

        //We do not need this anymore
        if (m_rbsQueries != null)
        {
            Database database = ((CompManager)stepContext).getDatabase();
            database.removeSetUpSql(m_rbsQueries);
            m_rbsQueries = null;
        }

    }
    
    /**
     * Returns an empty string when no new tablespace was requested. Otherwise each line ends in a
     * newline: one offline statement per requested segment, a drop tablespace statement, then the
     * POST_MIG_DEL_DATAFILE message with the datafile name as its {0}. Two segments, for example,
     * give four lines.
     */
    public String postExecute() 
    {
        StringBuffer sbuf = new StringBuffer();
        
        if ( m_newTablespace != null)
        {
            //Go Ahead and Make all the rollback segments offline and drop them
            for (int i = 0; i < m_rollbackSegments.length; i++)
            {
                sbuf.append("alter rollback segment \""+
                        m_rollbackSegments[i] + "\" offline;\n");

                Trace.out("Rollback segment ="+m_rollbackSegments[i]+" made offline");
            }
    
            //Go Ahead and drop the auxillary tablespace.
            sbuf.append("drop tablespace "+m_newTablespace.getName()+" including contents;\n");
    
            Trace.out("Tablespace ="+m_newTablespace.getName()+" dropped");

            //Informational Message to delete the auxiliary tablespace
            ResourceBundle sbundle = BackendResource.getBackendResource().getStringResource();
            String msg[] = new String[1];
            msg[0] = m_newTablespace.getDatafileName();
            sbuf.append(MessageFormat.format(sbundle.getString("POST_MIG_DEL_DATAFILE"), msg));
            sbuf.append("\n");
            
        }
        
        return sbuf.toString();
    }
}
