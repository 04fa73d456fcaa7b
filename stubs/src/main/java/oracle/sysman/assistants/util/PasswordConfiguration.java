// Replacement for an outside library class, written from its callers in this tree.
package oracle.sysman.assistants.util;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import oracle.ops.mgmt.trace.Trace;
import oracle.sysman.assistants.util.sqlEngine.SQLFatalErrorException;
import oracle.sysman.assistants.util.step.StepContext;
import oracle.sysman.assistants.util.step.StepSQLInterface;

/** Account locking through the context's SQL session. */
public class PasswordConfiguration {
    /** Accounts that stay open whatever else is locked. */
    private static final String[] ALWAYS_OPEN = {"SYS", "SYSTEM"};

    private final StepContext m_context;

    public PasswordConfiguration(StepContext context) {
        m_context = context;
    }

    private StepSQLInterface session() throws IOException {
        return m_context.getStepSQLInterface();
    }

    /** Names of all database users. */
    public String[] getAllUsers() throws SQLFatalErrorException, IOException, InterruptedException {
        String[] users = session().executeQuery("select username from dba_users order by username");
        return users == null ? new String[0] : users;
    }

    private static String quoted(String identifier) {
        return "\"" + identifier.replace("\"", "\"\"") + "\"";
    }

    /** Expires and locks every listed account. */
    public void lockAccounts(String[] users) throws SQLFatalErrorException, IOException, InterruptedException {
        for (String u : users) {
            Trace.out("Locking and expiring " + u);
            session().executeSql("alter user " + quoted(u) + " password expire account lock");
        }
    }

    /** Expires and locks every open, locked or expired account except SYS, SYSTEM and those in keepOpen. */
    public void lockAccounts(List<String> keepOpen) throws SQLFatalErrorException, IOException, InterruptedException {
        List<String> keep = new ArrayList<>();
        for (String k : ALWAYS_OPEN)
            keep.add(k);
        for (String k : keepOpen)
            keep.add(k.toUpperCase(Locale.ROOT));
        String[][] rows = session().getResultFromQuery("select username, account_status from dba_users");
        List<String> lock = new ArrayList<>();
        if (rows != null)
            for (String[] r : rows) {
                String status = r.length > 1 && r[1] != null ? r[1].trim().toUpperCase(Locale.ROOT) : "";
                if (!keep.contains(r[0].trim().toUpperCase(Locale.ROOT))
                        && (status.equals("OPEN") || status.equals("LOCKED") || status.equals("EXPIRED")))
                    lock.add(r[0].trim());
            }
        lockAccounts(lock.toArray(new String[0]));
    }
}
