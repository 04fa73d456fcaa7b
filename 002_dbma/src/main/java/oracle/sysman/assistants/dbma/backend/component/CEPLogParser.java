/*
 * Scans a component's CEP log line by line for the marker "ODMA_DIRECTIVE:". Each line that
 * contains the marker is handed to a handler picked by the first letter after the marker and
 * confirmed by an exact keyword match. Handlers turn the text into directive objects added to the
 * SubComponent, or set its version or state. An EXIT directive with a recognised status sets the
 * state and stops the scan. The first constructor reads the component's own log file. The second
 * reads a given path and keeps the CompManager for copy-file requests. Every other handler calls
 * m_comp, which only the first constructor sets.
 */
package oracle.sysman.assistants.dbma.backend.component;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.util.StringTokenizer;
import java.util.Vector;

import oracle.ops.mgmt.trace.Trace;
import oracle.sysman.assistants.dbma.backend.CompManager;
import oracle.sysman.assistants.dbma.backend.Database;

/**
 * CEPLogParser
 */
public class CEPLogParser
{

  /**
   * The marker's length is the offset from the marker's start to the directive keyword;
   * "ODMA_DIRECTIVE:" is 15 characters.
   */
  private static final String ODMA_DIRECTIVE_STRING = "ODMA_DIRECTIVE:";
  private static final int ODMA_DIRECTIVE_LENGTH    = ODMA_DIRECTIVE_STRING.length();

  /**
   * Separates a keyword from its fields and ends most directives.
   */
  public static final char DIRECTIVE_SEPARATOR_CHAR = ':';

  /**
   * Each keyword includes its trailing colon, so a longer word that merely starts the same way
   * does not match.
   */
  private static final String EXIT_D                     = "EXIT:";
  private static final String SCRIPT_D                   = "SCRIPT:";
  private static final String CONNECT_AS_USER_D          = "CONNECT_AS_USER:";
  private static final String COPY_FILE                  = "COPY_FILE:";
  private static final String CONNECT_AS_SYSDBA_USER_D   = "CONNECT_AS_SYSDBA_USER:";
  private static final String ORA_D                      = "ORA:";
  private static final String PLS_D                      = "PLS:";
  private static final String BOUNCE_DATABASE_D          = "BOUNCE_DATABASE:";
  private static final String VERSION_D                  = "VERSION:";
  private static final String MIGRATE_SID_D              = "MIGRATE_SID:";
  private static final String SQL_D                      = "SQL:";

  /**
   * EXIT statuses. MANUAL has no colon, so any text that starts with it matches.
   */
  private static final String INSTALLED_D                = "INSTALLED:";
  private static final String MANUAL_D                   = "MANUAL";
  private static final String NOT_INSTALLED_D            = "NOT_INSTALLED:";

  /**
   * Sub-keywords after ORA: and PLS: that choose the error-handling mode.
   */
  private static final String ACCEPT_D                   = "ACCEPT:";
  private static final String IGNORE_D                   = "IGNORE:";
  private static final String CLEAR_D                    = "CLEAR:";
  private static final String FATAL_D                    = "FATAL:";
  private static final String RECOVER_TBS_D               = "RECOVER_TBS:";
  private static final String UPGRADE_D                  = "UPGRADE:";

  /**
   * Separator used in script paths inside the log, converted to the platform separator when a
   * script directive is parsed.
   */
  private char CEP_PATH_SEP = '/';

  private Database m_database;
  private SubComponent m_comp;

  private String m_logfile ;
  private CompManager m_compMgr;

  public CEPLogParser(SubComponent comp, Database database)
  {
    m_comp = comp;
    m_database = database;
  }

  public CEPLogParser(CompManager compManager, String logfile)
  {
    m_compMgr = compManager;
    m_logfile = logfile;
  }
  public void parseCEPLog() throws IOException
  {
    BufferedReader reader = null;
    String logfile = null;

    try
    {
      // With a component set, its own CEP log file is read. Otherwise the path given to the second
      // constructor is used.
      if(m_comp != null)
      {
        logfile = m_comp.getCEPLogFile();
      }
      else
      {
        logfile = m_logfile;
      }

      // The file is read with the platform default charset. A missing file makes FileInputStream
      // throw, and that IOException reaches the caller after the finally block runs.
      reader =
                 new BufferedReader(
                                     new InputStreamReader(
                                                            new FileInputStream(logfile)
                                                          )
                                   );

      String aLine;

      boolean exitDirected = false;

      int loc = -1;

      // readLine is called before the exit flag is checked, so after an EXIT directive one more
      // line is read but not handled, and then the loop ends.
      while((aLine = reader.readLine()) != null && !exitDirected)
      {
        // The marker may appear anywhere in a line. Text before it is dropped, so "
        // ODMA_DIRECTIVE:VERSION:10:" reaches handleDirective as "ODMA_DIRECTIVE:VERSION:10:".
        loc = aLine.indexOf(ODMA_DIRECTIVE_STRING);

        if(loc != -1)
        {
          exitDirected = !handleDirective(aLine.substring(loc));
        }
      }
    }
    finally
    {
      // A failure while closing is swallowed, so it never hides an exception thrown while reading.
      try
      {
        if(reader != null)
        {
          reader.close();
        }
      }
      catch (IOException ignore) // ignore errors during close
      {
      }
    }
  }

  //-----------------------------------------------------------------------------------------------
  // DIRECTIVE DISPATCH
  //-----------------------------------------------------------------------------------------------

  public final boolean handleDirective(String aLine)
  {
    // Returns false only when an EXIT directive carries a recognised status. Unknown keywords are
    // ignored. A StringIndexOutOfBoundsException from any handler, for example a line that ends
    // right after the marker or a keyword followed by nothing, is swallowed and the result is
    // true.
    try
    {
      char firstLetter = aLine.charAt(ODMA_DIRECTIVE_LENGTH);

      switch(firstLetter)
      {
      // regionMatches compares the whole keyword, colon included, with the text after the marker.
      // The handler then gets the rest of the line: the offset is 15 plus 16, which is 31.
      case 'B':  if(BOUNCE_DATABASE_D.regionMatches(0, aLine, ODMA_DIRECTIVE_LENGTH, BOUNCE_DATABASE_D.length()))
                 {
                   int len = ODMA_DIRECTIVE_LENGTH + BOUNCE_DATABASE_D.length();
                   handleBounceDatabaseDirective(aLine.substring(len));
                 }
                 break;

      // CONNECT_AS_USER: and CONNECT_AS_SYSDBA_USER: first differ at their twelfth character, so
      // testing the first one earlier cannot take the sysdba line.
      case 'C':  if(CONNECT_AS_USER_D.regionMatches(0, aLine, ODMA_DIRECTIVE_LENGTH, CONNECT_AS_USER_D.length()))
                 {
                   int len = ODMA_DIRECTIVE_LENGTH + CONNECT_AS_USER_D.length();
                   handleConnectAsUserDirective(aLine.substring(len));
                 }

                 else if(CONNECT_AS_SYSDBA_USER_D.regionMatches(0, aLine, ODMA_DIRECTIVE_LENGTH, CONNECT_AS_SYSDBA_USER_D.length()))
                 {
                     // The sysdba directive takes no fields, so anything after the keyword is
                     // ignored.
                     m_comp.addDirective(new SYSDBAUserDirective());
                 }

                 else if(COPY_FILE.regionMatches(0, aLine, ODMA_DIRECTIVE_LENGTH, COPY_FILE.length()))
                 {
                   int len = ODMA_DIRECTIVE_LENGTH + COPY_FILE.length();
                   handleCopyFileDirective(aLine.substring(len));
                 }
                 break;

      case 'E':  if(EXIT_D.regionMatches(0, aLine, ODMA_DIRECTIVE_LENGTH, EXIT_D.length()))
                 {
                   int len = ODMA_DIRECTIVE_LENGTH + EXIT_D.length();
                   // This is the only branch whose handler result decides whether the scan goes
                   // on.
                   return handleExitDirective(aLine.substring(len));
                 }
                 break;

      case 'M':  if(MIGRATE_SID_D.regionMatches(0, aLine, ODMA_DIRECTIVE_LENGTH, MIGRATE_SID_D.length()))
                 {
                   // The rest of the line is ignored. The state is set to 3, as the SQL and SCRIPT
                   // handlers also do.
                   m_comp.addDirective(new MigrateSidDirective());
                   m_comp.setState(3);
                 }
                 break;

        // ORA: and PLS: share one handler, and the tag passed in picks the error prefix stored in
        // the directive.
        case 'O':  if(ORA_D.regionMatches(0, aLine, ODMA_DIRECTIVE_LENGTH, ORA_D.length()))
                 {
                   int len = ODMA_DIRECTIVE_LENGTH + ORA_D.length();
                   handleOraDirective(aLine.substring(len), ORA_D);
                 }
                 break;
      case 'P':  if(PLS_D.regionMatches(0, aLine, ODMA_DIRECTIVE_LENGTH, PLS_D.length()))
               {
                 int len = ODMA_DIRECTIVE_LENGTH + PLS_D.length();
                 handleOraDirective(aLine.substring(len), PLS_D);
               }
               break;
      // SCRIPT: and SQL: differ at their second letter, so the order of these two tests does not
      // matter.
      case 'S':  if(SCRIPT_D.regionMatches(0, aLine, ODMA_DIRECTIVE_LENGTH, SCRIPT_D.length()))
                 {
                   int len = ODMA_DIRECTIVE_LENGTH + SCRIPT_D.length();
                   handleScriptDirective(aLine.substring(len));
                 }
                 else if(SQL_D.regionMatches(0, aLine, ODMA_DIRECTIVE_LENGTH, SQL_D.length()))
                 {
                   int len = ODMA_DIRECTIVE_LENGTH + SQL_D.length();
                   handleSqlDirective(aLine.substring(len));
                 }
                 break;

      case 'V':  if(VERSION_D.regionMatches(0, aLine, ODMA_DIRECTIVE_LENGTH, VERSION_D.length()))
                 {
                   int len = ODMA_DIRECTIVE_LENGTH + VERSION_D.length();
                   handleVersionDirective(aLine.substring(len));
                 }
                 break;
      }
    }
    catch(StringIndexOutOfBoundsException ignore)
    {
      // ignore stringindexoutofbounds exceptions
    }

    return true;
  } // End of handleDirective()


  //-----------------------------------------------------------------------------------------------
  // EXIT DIRECTIVES
  //-----------------------------------------------------------------------------------------------

  private final boolean handleExitDirective(String aLine)
                                            throws StringIndexOutOfBoundsException
  {

    // An empty remainder makes charAt throw, which handleDirective swallows. INSTALLED:, MANUAL
    // and NOT_INSTALLED: set states 0, 2 and 4 and return false to stop the scan. Any other text
    // returns true and the scan goes on.
    char firstLetter = aLine.charAt(0);

    switch(firstLetter)
    {
    case 'I': if(INSTALLED_D.regionMatches(0, aLine, 0, INSTALLED_D.length()))
              {
                m_comp.setState(0);
                return false;
              }
              break;

    case 'M': if(MANUAL_D.regionMatches(0, aLine, 0, MANUAL_D.length()))
              {
                m_comp.setState(2);
                return false;
              }
              break;

    case 'N': if(NOT_INSTALLED_D.regionMatches(0, aLine, 0, NOT_INSTALLED_D.length()))
              {
                m_comp.setState(4);
                return false;
              }
              break;
    }

    return true;
  }

  //-----------------------------------------------------------------------------------------------
  // USERNAME DIRECTIVES
  //-----------------------------------------------------------------------------------------------

  private final void handleConnectAsUserDirective(String aLine)
                                                     throws StringIndexOutOfBoundsException
  {
    // The username is the text before the first colon. With no colon, or a colon at index 0, the
    // whole remainder is used: "SCOTT:" gives "SCOTT", while ":x" stays ":x".
    int firstColon = aLine.indexOf(DIRECTIVE_SEPARATOR_CHAR);
    String username = null;

    if(firstColon <= 0)
    {
      username = aLine;
    }
    else
    {
      username = aLine.substring(0, firstColon);
    }

    m_comp.addDirective(new UserDirective(username));
  }

  //-----------------------------------------------------------------------------------------------
  // SQL DIRECTIVES
  // syntax  SQL:statement:
  //-----------------------------------------------------------------------------------------------
  private final void handleSqlDirective(String aLine)
                                             throws StringIndexOutOfBoundsException
  {
    // check if the directive has : at the end, if so strip it off
    int firstColon = aLine.lastIndexOf(DIRECTIVE_SEPARATOR_CHAR);
    // lastIndexOf keeps colons inside the statement. For "select ':' from dual:" only the final
    // colon is removed, and a statement with no trailing colon loses everything from its last
    // colon on.
    String  sql = null;

    if(firstColon <= 0)
    {
      sql = aLine;
    }
    else // strip the : at the end
    {
      sql = aLine.substring(0, firstColon);
    }

    m_comp.addDirective(new SqlDirective(sql));
    m_comp.setState(3);
  }

  //-----------------------------------------------------------------------------------------------
  // VERSION DIRECTIVES
  // syntax  VERSION:version : arguments (do not put a : at the end)
  //-----------------------------------------------------------------------------------------------
  private final void handleVersionDirective(String aLine)
                                             throws StringIndexOutOfBoundsException
  {
    // keep only the text before the first ':'
    int firstColon = aLine.indexOf(DIRECTIVE_SEPARATOR_CHAR);
    // "10.2:args" gives version "10.2"; with no colon the whole remainder becomes the version.
    String  version = null;

    if(firstColon <= 0)
    {
      version = aLine;
    }
    else
    {
      version = aLine.substring(0, firstColon);
    }

    m_comp.setVersion (version);
  }


  //-----------------------------------------------------------------------------------------------
  // BOUNCE DATABASE DIRECTIVES
  // syntax  BOUNCE_DATABASE:SQLPLUS_COMMAND:
  //-----------------------------------------------------------------------------------------------
  private final void handleBounceDatabaseDirective(String aLine)
                                             throws StringIndexOutOfBoundsException
  {
    // Only the UPGRADE: sub-keyword is accepted, which sets start to 8. Any other first letter or
    // word leaves start at 0, so no directive is added.
    int start = 0;
    char firstLetter = aLine.charAt(0);

    switch(firstLetter)
    {
    case 'U': if(UPGRADE_D.regionMatches(0, aLine, 0, UPGRADE_D.length()))
              {
                start = UPGRADE_D.length();
              }
    }

    if(0 == start) // if value of start is still 0 then some invalid input
      return;

    // For "UPGRADE:STARTUP UPGRADE:" the last colon is at 23, so the clause is "STARTUP UPGRADE".
    // For "UPGRADE:STARTUP" the last colon is the keyword's own colon at 7, which is below start,
    // so the clause stays empty.
    int  end      = aLine.lastIndexOf(DIRECTIVE_SEPARATOR_CHAR);
    String startupClause = "";


    if(start < end)
    {
      // strip off the final ':'
      startupClause = aLine.substring(start, end);
    }
    else if(start == end && (aLine.length()-1) > start)
    {
      end = aLine.length();
      startupClause = aLine.substring(start, end);
    }
     // The one-argument constructor leaves bounce-if-down false, so processing this directive
     // restarts the database whenever dummy-upgrade mode is off.
     m_comp.addDirective(new BounceDatabaseDirective(startupClause));
  }

  //-----------------------------------------------------------------------------------------------
  // ORA DIRECTIVES
  // this directive is sent for 2 tags - ORA- and PLS-
  // ODMA_DIRECTIVE:ORA:modeFlag:ORA-Number:
  // ODMA_DIRECTIVE:PLS:modeFlag:PLS-Number:

  // Mode (the second field) indicates which mode the specified error is handled in
  // 0(ignore)/1(accept)/2(clear)/3(fatal)/4(recover_tbs)

  //-----------------------------------------------------------------------------------------------
  private final void handleOraDirective(String aLine, String errorTag)
                                             throws StringIndexOutOfBoundsException
  {
    // Example: for "IGNORE:1917:" start becomes 7, the last colon is at 11, and the code becomes
    // "1917" with mode 0. Without the trailing colon, the last colon is the keyword's own at 6, so
    // substring(7, 6) throws and handleDirective drops the directive.
    int start = 0;
    int mode  = 0;
    char firstLetter = aLine.charAt(0);

    switch(firstLetter)
    {
    case 'A': if(ACCEPT_D.regionMatches(0, aLine, 0, ACCEPT_D.length()))
              {
                start = ACCEPT_D.length();
                mode  = 1;
              }
              break;

      case 'C': if(CLEAR_D.regionMatches(0, aLine, 0, CLEAR_D.length()))
              {
                start = CLEAR_D.length();
                mode  = 2;
              }

      case 'F': if(FATAL_D.regionMatches(0, aLine, 0, FATAL_D.length()))
              {
                start = FATAL_D.length();
                mode  = 3;
              }

    case 'I': if(IGNORE_D.regionMatches(0, aLine, 0, IGNORE_D.length()))
              {
                start = IGNORE_D.length();
                mode  = 0;
              }
     break;

      case 'R': if(RECOVER_TBS_D.regionMatches(0, aLine, 0, RECOVER_TBS_D.length()))
              {
                start = RECOVER_TBS_D.length();
                mode  = 4;
              }
              break;
      // A first letter with no case returns at once. A letter that has a case but a mismatched
      // word leaves start at 0, and the check below returns.
      default:
              return;
    }



    if(0 == start) // if value of start is still 0 then some invalid input
      return;

    // check if the directive has : at the end, if so strip it off
    int firstColon = aLine.lastIndexOf(DIRECTIVE_SEPARATOR_CHAR);
    String oraString = null;

    if(firstColon <= 0)
    {
      oraString = aLine.substring(start);
    }
    else // strip the : at the end
    {
      oraString = aLine.substring(start, firstColon);
    }

    // The tag comparison ignores case. Any tag other than ORA: gets the "PLS-" prefix.
    if(ORA_D.equalsIgnoreCase(errorTag))
    {
      m_comp.addDirective(new ORADirective(oraString, mode, "ORA-"));
    }
    else
    {
      m_comp.addDirective(new ORADirective(oraString, mode, "PLS-"));
    }
  }

  //-----------------------------------------------------------------------------------------------
  // SCRIPT DIRECTIVES
  // syntax  SCRIPT:script_name : arguments (do not put a : at the end)
  //-----------------------------------------------------------------------------------------------
  private final void handleScriptDirective(String aLine)
                                             throws StringIndexOutOfBoundsException
  {
    // Like bounce directives, a script directive must begin with UPGRADE:, and start is then 8.
    int start = 0;
    char firstLetter = aLine.charAt(0);

    switch(firstLetter)
    {
    case 'U': if(UPGRADE_D.regionMatches(0, aLine, 0, UPGRADE_D.length()))
              {
                start = UPGRADE_D.length();
              }
    }


    if(0 == start) // if value of start is still 0 then some invalid input
      return;

    // After the keyword, fields are split on every colon. StringTokenizer skips empty fields, so
    // "::" adds no empty argument.
    aLine = aLine.substring(start);

    StringTokenizer strTok = new StringTokenizer(aLine,":");

    // For example "UPGRADE:" or "UPGRADE:::" leaves no tokens, so no directive is added and the
    // state is not changed.
    if(strTok.countTokens() == 0)   // if we dont have anything in the path
      return;

    // The first field is the script path. For "UPGRADE:rdbms/admin/a.sql: x : y" it is
    // "rdbms/admin/a.sql", with '/' changed to the platform separator below.
    String scriptPath = strTok.nextToken();

    Trace.out("script path:="+scriptPath);
    // CEP script paths use '/', convert them to the platform separator
    scriptPath = scriptPath.replace(CEP_PATH_SEP, File.separatorChar);

    Vector tokensVect = new Vector();
    while(strTok.hasMoreTokens())
    {
      // Each remaining field is trimmed, so the example gives the arguments "x" and "y".
      tokensVect.addElement(strTok.nextToken().trim());
    }

    // The constructor without arguments is used when no field follows the path.
    if(tokensVect.size() > 0)
    {
      // atleast 1 argument is specified
      String[] args = new String[tokensVect.size()];
      tokensVect.copyInto(args);
      for(int i=0; i<args.length;i++)
      {
        Trace.out("args passed "+i+":"+args[i]);
      }
      m_comp.addDirective(new ScriptDirective(scriptPath, args));
    }
    else
    {
      m_comp.addDirective(new ScriptDirective(scriptPath));
    }

    // The state is set only after a script directive has been added; the early returns leave it
    // unchanged.
    m_comp.setState(3);
  }

  private final void handleCopyFileDirective(String aLine)
                                             throws StringIndexOutOfBoundsException
  {
    String fileName = null;
    m_compMgr.storeContextFiles(fileName);
  }

}
