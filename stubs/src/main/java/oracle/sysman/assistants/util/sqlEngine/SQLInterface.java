// Replacement for an outside library class, written from its callers in this tree.
package oracle.sysman.assistants.util.sqlEngine;

import java.io.IOException;

/**
 * A session in the manner of the database's command-line client: connect, run statements,
 * client commands and script files, start and stop the instance, spool the output to a file.
 */
public interface SQLInterface
{
    /** connect user/password (for a local instance, or through the remote connect string). */
    void connect(String user, String password) throws SQLFatalErrorException, InterruptedException;

    /** connect user/password AS role (SYSDBA, SYSOPER); empty user and password: OS authentication. */
    void connect(String user, String password, String role)
        throws SQLFatalErrorException, InterruptedException;

    /** Runs the given text: one or more statements, PL/SQL blocks and client commands. */
    void executeSql(String sql) throws SQLFatalErrorException, InterruptedException;

    /** Runs each statement of the array in turn (null entries are skipped). */
    void executeSql(String[] sql) throws SQLFatalErrorException, InterruptedException;

    /** Runs a query; the first column of each row, trimmed. */
    String[] executeQuery(String query) throws SQLFatalErrorException, InterruptedException;

    /** Runs a query; every row with all its columns. */
    String[][] getResultFromQuery(String query) throws SQLFatalErrorException, InterruptedException;

    /** Runs a script file: "path [arg ...]", like @path arg ... */
    void executeScript(String scriptAndArgs) throws SQLFatalErrorException, InterruptedException;

    void startup() throws SQLFatalErrorException, InterruptedException;

    /** startup with options, e.g. "nomount pfile=..." or "mount". */
    void startup(String options) throws SQLFatalErrorException, InterruptedException;

    void shutdown() throws SQLFatalErrorException, InterruptedException;

    /** shutdown with one of the StepSQLInterface modes (IMMEDIATE, ABORT, ...). */
    void shutdown(int mode) throws SQLFatalErrorException, InterruptedException;

    /** shutdown with the mode given as text: "immediate", "abort", "normal", "transactional". */
    void shutdown(String mode) throws SQLFatalErrorException, InterruptedException;

    /** The handler of errors; with none, every error is fatal. */
    void setSQLErrorHandler(SQLErrorHandler handler);

    /** Names the step whose statements follow (the log file name of the step). */
    void setSqlStepLogging(String logFileName);

    void setEchoOn();

    void setEchoOff();

    /** Spools the session's output to the file, appending. */
    void setSpool(String fileName) throws IOException;

    void setSpool(String fileName, boolean append) throws IOException;

    void spoolOff() throws IOException;

    String getSpoolFileName();

    /** Connects through the given connect identifier instead of the local instance; null: local. */
    void setRemoteConnectString(String connectString);

    /** Ends the session (disconnects and closes the spool); connect may follow. */
    void done() throws IOException;
}
