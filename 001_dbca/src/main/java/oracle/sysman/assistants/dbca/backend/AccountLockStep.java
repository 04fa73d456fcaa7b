package oracle.sysman.assistants.dbca.backend;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Iterator;

import oracle.sysman.assistants.util.PasswordConfiguration;
import oracle.sysman.assistants.util.attributes.CommonAttributes;
import oracle.sysman.assistants.util.sqlEngine.SQLFatalErrorException;
import oracle.sysman.assistants.util.step.BasicStep;
import oracle.sysman.assistants.util.step.StepContext;
import oracle.sysman.assistants.util.step.StepErrorHandler;
import oracle.sysman.assistants.util.step.StepExecutionException;
import oracle.sysman.assistants.util.step.StepID;
import oracle.sysman.assistants.util.step.StepSQLInterface;

/**
 * This Step locks database accounts
 * 
 */
public final class AccountLockStep
        extends BasicStep
{
    /** the progress unit */
    private static final int PROGRESS_UNIT = 20;

    /** Fatal Errors */
    private static final String[] FATAL_ERRORS = {};

    /** Ignorable Errors */
    private static final String[] IGNORABLE_ERRORS = {};

    private static final String LOG_FILE_NAME = "lockAccount.log";

    /** this is used to determine if this step is done */
    private boolean m_bDone = false;

    public AccountLockStep()
    {
        super(DBCAStepID.ACCOUNT_LOCK);
    }

    /**
     * This is the main method which is used to lock the accounts of the
     * database
     * 
     * @param context
     *            the step context, a Host.
     * @throws StepExecutionException
     *             if any exception occur while doing this step
     */
    protected void executeImpl(StepContext context)
            throws StepExecutionException, InterruptedException
    {

        try {
            Host host = (Host)context;
            CommonAttributes comnAtr = host.getCommonAttributes();

            comnAtr.getOracleHome();

            // In mode 2 these accounts are left out of the lock script. In other modes the list is
            // handed to lockAccounts.
            ArrayList<String>unlockUsers = new ArrayList<String>();

            if (host.getDBOptionAttributes().isOptionSelected(StepID.DV))
            {
                unlockUsers.add("DVSYS");
                // Uppercased so the names compare equal with DBA_USERS.USERNAME in the NOT IN list
                // below.
                unlockUsers.add(comnAtr.getDVOwnerName().toUpperCase());
                if( comnAtr.getDVAcctMgrName() != null )
                  unlockUsers.add(comnAtr.getDVAcctMgrName().toUpperCase());

               }

            StepSQLInterface engine = host.getStepSQLInterface();
            engine.setSqlStepLogging(getStepLogFileName());
            StepErrorHandler errHandler = host.getStepErrorHandler();

            engine.setSQLErrorHandler(errHandler);
            engine.setEchoOn();

            engine.setSpool(getStepLogFile());


            // Mode 2 runs one PL/SQL block that locks and expires every account whose status is
            // OPEN, LOCKED or EXPIRED, except SYS, SYSTEM and the listed accounts.
            if (host.getCurrentMode() != 2) {
                PasswordConfiguration passConfig = new PasswordConfiguration(host);

                passConfig.lockAccounts(unlockUsers);
            } else {
                // lock and expire every account except the listed ones
                unlockUsers.add("SYS");
                unlockUsers.add("SYSTEM");
                StringBuffer lockingScript = new StringBuffer();
                lockingScript.append("BEGIN \n");
                lockingScript.append(" FOR item IN ( SELECT USERNAME FROM DBA_USERS "
                  + "WHERE ACCOUNT_STATUS IN ('OPEN', 'LOCKED', 'EXPIRED') "
                  + "AND USERNAME NOT IN ( \n");
                // bFirst puts commas only between entries. The list is never empty here, because
                // SYS and SYSTEM were just added.
                boolean bFirst = true;
                for (Iterator acctIter = unlockUsers.iterator(); acctIter.hasNext(); ) {
                    if (!bFirst) {
                        lockingScript.append(",");
                    }
                    bFirst = false;
                    lockingScript.append("'");
                    // Doubling single quotes keeps a name inside its SQL literal, e.g. O'X becomes
                    // 'O''X'.
                    lockingScript.append(((String) acctIter.next()).replace("'", "''"));
                    lockingScript.append("'");
                }

                lockingScript.append(") ) \n");
                lockingScript.append(" LOOP \n");
                lockingScript.append("  dbms_output.put_line('Locking and Expiring: ' || item.USERNAME); \n");
                lockingScript.append("  execute immediate 'alter user ' ||\n");
                // schema_name requires an existing user. enquote_name with false quotes the name
                // without changing its case, so ALTER USER targets the exact stored name.
                lockingScript.append(" \t sys.dbms_assert.enquote_name(\n" );
                lockingScript.append(" \t sys.dbms_assert.schema_name(\n");
                lockingScript.append(" \t item.USERNAME),false) || ' password expire account lock' ;\n");
                lockingScript.append(" END LOOP;\n");
                lockingScript.append("END;\n");
                // The trailing "/" ends the PL/SQL block for the SQL engine.
                lockingScript.append("/ \n");

                engine.executeSql(lockingScript.toString());
            }


            engine.spoolOff();

            // In mode 2 m_bDone stays false, so done() reports false after that run.
            if (host.getCurrentMode() != 2)
                m_bDone = true;
        } catch (SQLFatalErrorException e) {
            System.out.println("ERROR :" + e);
            throw new StepExecutionException(e.getMessage());
        } catch (IOException e) {
            System.out.println("ERROR :" + e);
            throw new StepExecutionException(e.getMessage());
        }
    }

    /**
     * This method is used to cancel this step.
     * 
     * throws StepExecutionException if any exception occur while cancelling
     */
    @Override
    public void cancel(StepContext host)
            throws StepExecutionException
    {
        // Cancelling clears the done flag. No account changes are reverted.
        m_bDone = false;
    }

    public void undo()
            throws StepExecutionException
    {
    }

    /**
     * This is used to check if this step is finished or not.
     */
    public boolean done()
    {
        return m_bDone;
    }

    /**
     * this is used to get the step log file name.
     * 
     * @returns this is the log file name.
     */
    public String getStepLogFileName()
    {
        return LOG_FILE_NAME;
    }
}
