package oracle.sysman.assistants.dbma.backend;

import java.io.BufferedReader;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.PrintWriter;
import java.util.ResourceBundle;
import java.util.Vector;

import oracle.sysman.assistants.util.OsUtilsBase;

/**
 * The class LogFileMgr
 * A Singleton class manages all tasks related to Spool File
 * Spool File can be parsed to check for the errors logged into it
**/

public class LogFileMgr {

     /**
      * Lazily created by getLogFileMgr; that check-then-assign is not synchronized, so the first
      * call should come from one thread.
      */
     private static LogFileMgr m_logFileMgr;
     private String            m_summaryLogfile;

     private String m_postmigSqlLog;

     // All error lines in log files contains this string
     public static String ORA_ERROR_STARTS_WITH = "ORA-";

     // top of the page to this link from the other steps
     public final static String TOP_LINK     = "top" ;
     /**
      * Not final: initSummaryFile replaces this default with the localized GO_TOP string, and
      * getTopHref reads whatever value is current at the time.
      */
     public static String       TOP_LINK_STR = "Go to top";

     private LogFileMgr() {}

    /**
     * Truncates the summary file and writes only the opening html and body tags; callers append to
     * it afterwards, and nothing here writes the closing tags.
     */
    public void initSummaryFile (String name, boolean bUndoConfig) throws IOException 
    {
        m_summaryLogfile = name;
        OutputStream spool_out = new FileOutputStream (m_summaryLogfile, false);
        PrintWriter logWriter = new PrintWriter(spool_out);
        String localeVariant = OsUtilsBase.getLocaleVariantUpperCase();

        // The charset meta tag is emitted only for a UTF locale variant; otherwise the browser is
        // left to guess the page encoding.
        if(localeVariant.startsWith("UTF"))
          logWriter.println("<html> <meta http-equiv=\"Content-Type\" content=\"text/html; charset=UTF-8\"/>  <body>");
        else
          logWriter.println("<html>  <body>");

        ResourceBundle strBundle = BackendResource.getBackendResource().getStringResource();

        // Must run before any getTopHref call that should show localized text, since this static
        // is shared by every caller.
        TOP_LINK_STR = strBundle.getString("GO_TOP");

        logWriter.flush();
        logWriter.close();
    }


    /**
     * Overwrites any earlier post-migration log and starts it with the localized title line.
     */
    public void initPostMigSqlFile(String fileName) throws IOException 
    {
      m_postmigSqlLog = fileName;
      PrintWriter logWriter = 
            new PrintWriter(new FileOutputStream (fileName, false));
      ResourceBundle strBundle = BackendResource.getBackendResource().getStringResource();
      logWriter.println(strBundle.getString("POST_MIG_SQLLOG_TITLE"));
      logWriter.flush();
      logWriter.close();

   }
    
    public String getTopHref()
    {
        return "<p><a href=\"#"+ TOP_LINK +"\">" + TOP_LINK_STR + "</a>" ;
    }

    public String getSummaryFile() {
        return m_summaryLogfile;
    }

    /**
     * Opens, appends and closes on every call, so each message reaches disk at once at the cost of
     * reopening the file; initSummaryFile must have set the file name first.
     */
    public void writeToSummary(String message) throws IOException {

        PrintWriter logWriter = new PrintWriter(new FileOutputStream (m_summaryLogfile, true));
        logWriter.println(message);
        logWriter.flush();
        logWriter.close();
    }

    /**
     * With append false this truncates the summary file, discarding the html header written by
     * initSummaryFile.
     */
    public void writeToSummary(String message, boolean append) throws IOException 
    {
        PrintWriter logWriter = new PrintWriter(new FileOutputStream (m_summaryLogfile, append));
        logWriter.println(message);
        logWriter.flush();
        logWriter.close();
    }


   /**
    * Needs initPostMigSqlFile to have set the path first.
    */
   public void writeToPostMigSqlLog(String message) throws IOException 
   {
        PrintWriter logWriter = 
         new PrintWriter(new FileOutputStream (m_postmigSqlLog, true));
        logWriter.println(message);
        logWriter.flush();
        logWriter.close();
    }

    
    /**
     * return the instance of LogFileMgr, there can be only one instance 
     **/
    public static LogFileMgr getLogFileMgr()
    {
        if (m_logFileMgr == null) {
            m_logFileMgr = new LogFileMgr() ;
        }
        return m_logFileMgr;
    }

    /**
     * Get error lines from the log file
     *
     * @param logfile the log file to search for error string
     * @param errorStartsWith the error starting string
     * @return Vector an array of Error lines
     */
    public static Vector getErrors(String logfile, String errorStartsWith)
    {
	BufferedReader  logFileBufferRd = null ;
	String          line = null;
	Vector          errLines = new Vector();

	try
	{
	    logFileBufferRd = new BufferedReader( new InputStreamReader( new FileInputStream( logfile ) ) );

	    // Only lines that begin with the prefix are kept; an error code that appears later in a
	    // line is not matched.
	    while	( (line = logFileBufferRd.readLine())  != null  )

            if	( !line.startsWith(errorStartsWith) )
                continue ;
            else
                errLines.addElement(line) ;
	}

    catch	( FileNotFoundException fileNotFound ) {
    }

	catch	( IOException ioException ) {
    }
    
	catch  ( NullPointerException nullPointer ) {
    }

    finally {
        // Closing the reader also closes the underlying stream; a failure to close is ignored
        // because the lines already read are still returned.
        try {
            if (logFileBufferRd != null)
                logFileBufferRd.close() ;
            } catch (IOException io) {}
        
    }

       return errLines;
    }
}
