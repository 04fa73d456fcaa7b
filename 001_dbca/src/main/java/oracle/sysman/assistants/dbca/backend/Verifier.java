/*
 * Checks user-entered database settings before creation or reconfiguration starts, and reports
 * problems through the host's message handler. It covers credentials (by actually connecting),
 * names and SIDs, memory minimums, recovery-area and volume or disk-group free space, ACFS
 * placement, raw-device mappings, cluster node reachability and server pools. Every check reads
 * its inputs from the Host given to the constructor and returns false or an error string; many let
 * the user override a warning through the handler's result code. validate() is the top-level entry
 * and calls the other checks in a fixed order, stopping at the first failure. Several methods also
 * write values back into the host's attributes, such as raised memory minimums, raw-device file
 * names, oradata destinations and the storage type.
 */
package oracle.sysman.assistants.dbca.backend;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.math.BigDecimal;
import java.net.InetAddress;
import java.text.Collator;
import java.text.MessageFormat;
import java.util.ArrayList;
import java.util.Enumeration;
import java.util.Hashtable;
import java.util.List;
import java.util.Map;
import java.util.Properties;
import java.util.ResourceBundle;
import java.util.StringTokenizer;
import java.util.Vector;

import oracle.bali.share.sort.Sort;
import oracle.bali.share.sort.StringComparator;
import oracle.cluster.common.ManageableEntityException;
import oracle.cluster.common.SoftwareModuleException;
import oracle.cluster.database.DatabaseException;
import oracle.cluster.install.InstallException;
import oracle.cluster.server.Server;
import oracle.cluster.server.ServerException;
import oracle.cluster.server.ServerGroup;
import oracle.cluster.server.ServerGroupException;
import oracle.cluster.util.NotExistsException;
import oracle.ops.mgmt.cluster.ClusterException;
import oracle.ops.mgmt.cluster.SharedDeviceException;
import oracle.ops.mgmt.nodeapps.NodeException;
import oracle.ops.mgmt.trace.Trace;
import oracle.sysman.assistants.util.ClusterUtils;
import oracle.sysman.assistants.util.CommonUtils;
import oracle.sysman.assistants.util.CommonVerifier;
import oracle.sysman.assistants.util.InstallUtils;
import oracle.sysman.assistants.util.InstanceAccessException;
import oracle.sysman.assistants.util.InstanceEntryManager;
import oracle.sysman.assistants.util.InstanceEntryManipulator;
import oracle.sysman.assistants.util.OsUtils;
import oracle.sysman.assistants.util.OsUtilsBase;
import oracle.sysman.assistants.util.RawDeviceException;
import oracle.sysman.assistants.util.ScrollableTextDialog;
import oracle.sysman.assistants.util.UIMessageHandler;
import oracle.sysman.assistants.util.UtilResource;
import oracle.sysman.assistants.util.asm.ASMUtils;
import oracle.sysman.assistants.util.asm.DiskGroup;
import oracle.sysman.assistants.util.attributes.CommonAttributes;
import oracle.sysman.assistants.util.attributes.CommonOPSAttributes;
import oracle.sysman.assistants.util.attributes.DBParameter;
import oracle.sysman.assistants.util.attributes.InitParamAttributes;
import oracle.sysman.assistants.util.attributes.StorageAttributes;
import oracle.sysman.assistants.util.attributes.VariableFormatException;
import oracle.sysman.assistants.util.attributes.VariableNotFoundException;
import oracle.sysman.assistants.util.hasi.HADatabaseUtils;
import oracle.sysman.assistants.util.hasi.HAUtils;
import oracle.sysman.assistants.util.sqlEngine.SQLEngine;
import oracle.sysman.assistants.util.sqlEngine.SQLFatalErrorException;
import oracle.sysman.assistants.util.step.StepID;
import oracle.sysman.assistants.util.step.StepSQLInterface;
import oracle.sysman.vbo.VboAttributesObject;
import oracle.sysman.vbo.VboInsufficientInitException;
import oracle.sysman.vbo.vbog.VbogControlfileAttributes;
import oracle.sysman.vbo.vbog.VbogControlfileImagesList;
import oracle.sysman.vbo.vbog.VbogControlfilePackage.VbogControlfileImage;
import oracle.sysman.vbo.vbog.VbogDatafileAttributes;
import oracle.sysman.vbo.vbog.VbogRedoLogGroupAttributes;
import oracle.sysman.vbo.vbog.VbogRedoLogGroupImpl;
import oracle.sysman.vbo.vbog.VbogRedoLogGroupPackage.VbogRedoLogMember;
import oracle.sysman.vbo.vbog.VbogRedoLogMemberList;
import oracle.sysman.vbo.vbog.VbogTablespaceAttributes;
import oracle.sysman.vbo.vbog.VbogTablespaceDatafileAttributes;
import oracle.sysman.vbo.vbog.VbogTablespaceImpl;
import oracle.sysman.vbo.vbog.VbogTablespacePackage.VbogDatafileItem;
import oracle.sysman.vdb.VdbAutoCommitSession;
import oracle.sysman.vdb.VdbLostConnectionException;
import oracle.sysman.vdb.VdbSQLException;

/**
 * Holds no state beyond the host reference, one message bundle and one flag, so a single instance
 * can run any check any number of times; results depend only on what the host currently reports.
 */
public class Verifier
{

  /**
   * Source of every attribute set, mode flag, SQL interface, cluster helper and message handler
   * used below; all checks read through it and several write back through it.
   */
  private Host m_host;
  /**
   * Backend message bundle, fetched once in the constructor; most error texts come from here,
   * though some methods fetch the same bundle again locally and a few messages come from the util
   * bundle instead.
   */
  private ResourceBundle m_rbundle;
  /**
   * When false, validateInitParam returns true right after its block-size cache check, skipping
   * the memory minimums and the SHMMAX comparison; changed only through setValidateInitParam.
   */
  private boolean m_bValidateInitParams = true;


  /**
   * Constant for DBName value
   */
  public static final long DB_NAME = (long)1;
  /**
   * COnstant for DB SID value
   */
  public static final long DB_SID = (long)2;
  /**
   * Constant for DB Domain value
   */
  public static final long DB_DOMAIN = (long)3;
  /**
   * OR'ed value of creation items to be verified.
   */
  public static final long CREATION_ITEMS = DB_DOMAIN;
  /**
   * Package name handed to validatePackage on Linux in validate(), and the single argument of the
   * PACKAGE_NOT_FOUND message shown when it is missing.
   */
  final public static String LIBAIO = "libaio";

  /**
   * validateFiles adds this once per volume on top of that volume's file total and the
   * control-file allowance before comparing with free space.
   */
  private static final long BUFFER_SPACE_LOG_FILES     = (long) 1024;   // 1MB buffer space, in KB
  /**
   * Multiplied by the control-file count in getControlfFileSizes; three control files give 3 ×
   * 2048 = 6144 KB, which both getDatabaseSize and validateFiles add.
   */
  private static final long BUFFER_SPACE_CONTROL_FILES = (long) 2048;   // 2MB for each control file, in KB
  /**
   * MessageFormat pattern filled with the tablespace or redo-log property name that the raw
   * mapping lacks; it is used directly rather than looked up in a bundle, so its text is not
   * localized.
   */
  private static final String RAW_DEVICE_PROPERTY_MISSING = "{0} property not set in mapping file";  
  /**
   * Package-private, so only classes in this package build a Verifier; the host must be fully
   * usable because the bundle and all later lookups go through it.
   */
  Verifier(Host host)
  {
    m_host = host;
    m_rbundle = BackendResource.getBackendResource().getMessageResource();
  }


  /**
   * Check if a user name is entered
   * @param userName
   * @return null if a user name is entered,
   *         error message otherwise
   */
  public String getUserNameError(String userName)
  {
    // Whitespace-only input counts as missing, so "   " is rejected just like null or "".
    if (userName == null || userName.trim().length() == 0)
    {
      return m_rbundle.getString("NO_USER_NAME");
    }
    else
    {
      return null;
    }
  }

  /**
   * Check if a password is entered
   * @param password
   * @return null if a password is entered,
   *         error message otherwise
   */
  public String getPswdError(String password)
  {
    if (password == null || password.trim().length() == 0)
    {
      return m_rbundle.getString("NO_PSWD");
    }
    else
    {
      return null;
    }
  }

  /**
   * Check if a service name is entered
   * @param service
   * @return null if a service name is entered,
   *         error message otherwise
   */
  public String getServiceError(String service)
  {
    if (service == null || service.trim().length() == 0)
    {
      return m_rbundle.getString("NO_SERVICE");
    }
    else
    {
      return null;
    }
  }

  /**
   * Checks that the required fields are present, then proves the credentials by connecting:
   * through a session from DatabaseAttributes when bRemote, otherwise through a local SQL step
   * interface. Every problem is collected in msgs and shown in one dialog at the end; the return
   * value says whether a connection was made, except that a user found without SYSDBA returns
   * false early.
   */
  public boolean validateCredentials(String userName, String password,
      String role, String service, boolean bRemote)
  {
    boolean bRetvalue = false;
    // Collects one line per problem so the user sees every missing field, and later every
    // connection error, in a single dialog.
    StringBuffer msgs = new StringBuffer();
    String err = getUserNameError(userName);
    Trace.out("Verifier: service = " + service);
    Trace.out("Verifier: bRemote = " + bRemote);
    Trace.out("Verifier: err after calling getUserNameError function  = " + err);
    if (err != null)
    {
      msgs.append(err + "\n");
    }

    err = getPswdError(password);
    Trace.out("Verifier: err after calling getPswdError function = " + err);
    if (err != null)
    {
      msgs.append(err + "\n");
    }

    // The service name is checked, and used, only for remote connections; local connections ignore
    // it.
    if (bRemote)
    {
      err = getServiceError(service);
      Trace.out("Verifier: err after calling getServiceError function = " + err);
      if (err != null)
      {
        msgs.append(err + "\n");
      }
    }

    // A missing field stops here, before any connection is attempted, and false is returned.
    if (msgs.length() != 0)
    {
      m_host.getMessageHandler().showMessage(msgs.toString(), 3);
      return bRetvalue;
    }

    // Remote path: opening the session is the whole test; nothing is queried and the session is
    // closed again in finally.
    if (bRemote)
    {
      // Check if the source database is valid or not.
      DatabaseAttributes dbAttr = new DatabaseAttributes(m_host.getObjectServer(),
          m_host);
      VdbAutoCommitSession session = null;
      try
      {
        // bRetvalue is set only when getConnection returns without throwing.
        session = dbAttr.getConnection(userName, password, role, service);
        bRetvalue = true;
      }
      catch (VdbLostConnectionException e)
      {
        // Trace the error
        Trace.out(e.reason);
        msgs.append(m_rbundle.getString("JDBC_CONNECTION_ERROR") + "\n");
      }
      catch (VdbSQLException e)
      {
        // Trace the error
        Trace.out(e.reason);
        msgs.append(m_rbundle.getString("JDBC_CONNECTION_ERROR") + "\n");
      }
      catch (Exception e)
      {
        msgs.append(m_rbundle.getString("SOURCE_DB_USAGE") + "\n");

      }
      finally
      {
        // A failure while closing is appended to msgs, so the combined error dialog can appear
        // even though bRetvalue is already true.
        try
        {
          if (session != null)
            session.close();
        }
        catch (Exception e)
        {
          msgs.append(e.getMessage() + "\n");
        }
      }
    }
    else
    {
      StepSQLInterface sqlInterface = null;
      try
      {
        // createStepSQLInterface may return null; then nothing is tried, no message is collected,
        // and false is returned without a dialog.
        sqlInterface = m_host.createStepSQLInterface();
        if (sqlInterface != null)
        {
          String[] values = null;
          // With a role the first attempt connects with that role; if that throws
          // SQLFatalErrorException the code reconnects without a role and asks v$pwfile_users
          // whether the user holds SYSDBA.
          if (role != null)
          {
            try
            {
              sqlInterface.connect(userName, password, role);
            }
            catch(SQLFatalErrorException e)
            {
              // Possible unable to log on as sysdba
              // Try standard connect
              try
              {
                sqlInterface.connect(userName,password);
                // The name is upper-cased to match the upper(username) filter and single quotes
                // are doubled for the SQL literal; e.g. o'brien becomes 'O''BRIEN'.
                String query = "select sysdba from v$pwfile_users where upper(username)='"+userName.toUpperCase().replace("'", "''")+"';";
                Trace.out("SQL query=" + query);
                String[] result = sqlInterface.executeQuery(query);
                // Only an explicit "false" in the first row rejects the user; an empty result or
                // any other value falls through to the normal exit and the credentials count as
                // valid.
                if ( (result.length > 0) &&  (result[0].equalsIgnoreCase("false") ) )
                {
                  values = new String[1];
                  values[0] = userName;
                  m_host.getMessageHandler().showMessage(MessageFormat.format(m_rbundle.getString("NON_SYSDBA_USER"), values), 3);
                  // The session is ended before the early return; the finally block still releases
                  // the interface with done().
                  sqlInterface.executeSql("exit");
                  return false;
                }

              }
              catch(InterruptedException ie)
              {
                // ignore
              }
            }


          }
          else
          {
            sqlInterface.connect(userName, password);
          }
          // Reached after every successful connect path; "exit" ends the SQL session before
          // bRetvalue is set.
          sqlInterface.executeSql("exit");
          bRetvalue = true;
        }
      }
      catch (IOException e)
      {
        msgs.append(e.getMessage() + "\n");
      }
      catch(SQLFatalErrorException e)
      {
        msgs.append(e.getMessage() + "\n");
      }
      catch(InterruptedException e)
      {
        // ignore
      }
      finally
      {
        // done() runs on every path out of the local branch, including the early return for a user
        // without SYSDBA.
        if (sqlInterface != null)
        {
          try
          {
            sqlInterface.done();
          }
          catch(IOException e)
          {
            //ignore
          }
        }
      }
    }

    // In cluster mode the collected text and INVALID_CREDS_OPS are formatted together with {0} the
    // service and {1} the user name; single-instance mode appends INVALID_CREDS without
    // formatting.
    if (msgs.length() != 0)
    {
      if (m_host.isOPS())
      {
        String[] values =
        { service, userName };
        m_host.getMessageHandler().showMessage(
            MessageFormat.format(msgs.toString() + "\n"
                + m_rbundle.getString("INVALID_CREDS_OPS"), values),
            3);
      }
      else
      {
        m_host.getMessageHandler().showMessage(
            msgs.toString() + "\n" + m_rbundle.getString("INVALID_CREDS"),
            3);
      }
    }
    return bRetvalue;
  }

  /**
   * Local-connection form: the same checks with bRemote false, so the service name is neither
   * required nor used to connect.
   */
  public boolean validateCredentials(String userName, String password,
      String role, String service)
  {
    return validateCredentials(userName, password, role, service, false);
  }

  /**
   * Chooses connection details from the host's mode flags, tested in order. Mode 16 connects
   * remotely to the stored service, as SYSDBA only for the SYS user. Modes 8, 8192 and 256 connect
   * locally as SYSDBA with the SID in the service argument. Any other mode returns false without
   * connecting.
   */
  public boolean validateCredentials()
  {
    if (m_host.isModeSet(16))
    {
      // The user name is compared ignoring case, so "sys" also gets the SYSDBA role; other users
      // get an empty role string, not null.
      if("SYS".equalsIgnoreCase(m_host.getCredUser()))
      {
        return validateCredentials(m_host.getCredUser(),
          m_host.getCredPw(), "SYSDBA", m_host.getCredService(), true);
      }else
      {
        return validateCredentials(m_host.getCredUser(),
            m_host.getCredPw(), "", m_host.getCredService(), true);
      }
    }
    else if (m_host.isModeSet(8))
    {
      // The SID is passed where the service would go; in the local path it is only used by the
      // service check, which is skipped because bRemote is false.
      return validateCredentials(m_host.getCredUser(),
          m_host.getCredPw(), "SYSDBA", m_host.getCommonAttributes().getSID());
    }
    else if (m_host.isModeSet(8192) || m_host.isModeSet(256))
    {
      return validateCredentials(m_host.getCredUser(),
          m_host.getCredPw(), "SYSDBA", m_host.getCommonAttributes().getSID());
    }else
    {
      return false;
    }

  }

  /**
   * Compares the size in db_recovery_file_dest_size with the free space at db_recovery_file_dest
   * and returns a formatted error when the size is larger, otherwise null. A "+" destination reads
   * free space from the named disk group; any other destination is variable-expanded, moved up to
   * its nearest existing ancestor, and the OS free space for it divided by 1024.
   */
  public String validateFRASize()
  {
    // Get Free space on FRA Location.
    String path = "";
    long freeDiskSapce = 0;
    InitParamAttributes initParamAttrib = m_host.getInitParamAttributes();

    // get value of "db_recovery_file_dest"
    DBParameter param = initParamAttrib.getDBParameter("db_recovery_file_dest");
    // When the destination parameter is absent or not included nothing is checked and null is
    // returned.
    if (param != null && param.isInclude())
    {
      // Get / valid Free Space
      path = param.getStringValue();
      // check if the FRA Location is ASM disk
      if (path.startsWith("+"))
      {
        // Disk groups are loaded before asking for free space, so the figure reflects the current
        // disk-group state.
        ASMUtils utils = ASMUtils.getASMUtils();
        utils.loadDiskGroups();
        // The disk-group name is the trimmed, upper-cased destination without its leading "+";
        // e.g. "+fra" becomes "FRA".
        String dgName = path.trim().toUpperCase();
        // delete the first character 
        dgName = dgName.substring(1);
        freeDiskSapce = utils.getFreeDiskSpace(dgName);
      }
      else
      {        
         String simplePath = path;
        
         try
         {
          // Expansion failures are only traced; the unexpanded path is then used for the
          // free-space lookup.
          simplePath = (String)m_host.getCommonAttributes().replaceVariables(path);
          
         }catch(VariableNotFoundException e)
         {
           Trace.out(e.getMessage());
         }catch(VariableFormatException e)
         {
           Trace.out(e.getMessage());
         }
         try 
         {
          // The destination folder may not exist yet, so free space is measured on its nearest
          // existing ancestor; if none is found the expanded path is used unchanged.
          File nearestParent = CommonVerifier.getNearestExistingParentFile(simplePath);
          if(nearestParent != null)
          {
            simplePath = nearestParent.getCanonicalPath();
          }
         }catch(IOException e)
         {
          Trace.out(e.getMessage());
         }
        freeDiskSapce = OsUtilsBase.getOsUtils().getFreeDiskSpace(simplePath)/1024;
      }
      Trace.out("Free Space left on "+path+": "+freeDiskSapce);
      // Check if the FRA Size is provided and then compare with Free Disk Space.
      DBParameter fraSizeparam = initParamAttrib
          .getDBParameter("db_recovery_file_dest_size");
      if (param.isInclude())
      {
        // Get required space from db_recovery_file_dest_size
        int dbRecAreaSize = fraSizeparam.getValueInMB();
        Trace.out("Required FRA size : "+dbRecAreaSize);

        ResourceBundle rbundle =
        BackendResource.getBackendResource().getMessageResource();
        // Example: a recovery area of 4096 against 3000 free returns
        // INSUFF_DISK_SPACE_TO_CREATE_FRA with {0} = "3000" and {1} the destination as written,
        // not the expanded path.
        if (dbRecAreaSize > freeDiskSapce)
        {
          // Insufficient Disk Space
          String[] args = new String[]
          { String.valueOf(freeDiskSapce), String.valueOf(path) };
          return MessageFormat.format(rbundle.getString("INSUFF_DISK_SPACE_TO_CREATE_FRA"), args);
        }

      }
    }
      return null;
  }

  /**
   * Top-level check. In creation mode the steps run in a fixed order and the first failure returns
   * false, so later, costlier checks such as the package lookup and storage validation are
   * skipped. Mode 256 runs the init-parameter check and, when tablespaces exist, the raw mapping
   * and storage checks. All other modes pass without checks.
   */
  public boolean validate()
  {
    if (m_host.isDBCreationMode())
    {
      if (!validate(CREATION_ITEMS))
      {
        return false;
      }

      // Init parameters are checked after the names and before any listener or storage work, so a
      // memory shortfall is reported first.
      if( !validateInitParam()) 
      {
       return false;
      }

      if(!m_host.getCommonAttributes().isOPS())
      {
        // The listener step applies only outside cluster mode and checkListenerStatusForDBControl
        // always returns true, so this branch never stops validation.
        boolean  bRetVal = checkListenerStatusForDBControl();
        if(!bRetVal)
        {
          return false; 
        }
      }

      // On Linux a missing libaio package prompts the user: result 3 returns false, result 2
      // returns true at once without running validateTemplate, and any other result goes on to the
      // template check.
      if (OsUtilsBase.isLinux())
      {
        if (!OsUtilsBase.getOsUtils().validatePackage(LIBAIO, null))
        {
          Trace.out("libaio package not found, cannot proceed with DB creation.");
          Object[] values =
          { LIBAIO };
          String msg =
              MessageFormat.format(m_rbundle
                  .getString("PACKAGE_NOT_FOUND"), values);
          int result =
              m_host.getMessageHandler().showMessage(msg,
                  1,
                  2, 3);
          if (result == 3)
          {
            return false;
          }

          if (result == 2)
          {
            return true;
          }
        }
      }

	  
      return validateTemplate();
    }
    else if (m_host.isModeSet(256))
    {
      // In mode 256 the init-parameter check runs first; storage is only examined when tablespace
      // definitions exist.
      boolean bStatus = validateInitParam();
      if(bStatus)
      {
        String[] tablespaceNames = m_host.getStorageAtributes().getNames("oracle.sysman.assistants.dbca.backend.vbo.vbog.DBCAVbogTablespace");      

        if(tablespaceNames.length > 0)
        {
          // processRawConfigFile is called inside the trace string for its effects on the stored
          // attributes; its boolean result is only logged and does not affect bStatus.
          Trace.out("processRawConfigFile=" + processRawConfigFile());            
          bStatus = validateTemplate();
          Trace.out("validateTemplate=" + bStatus);
        }
      }
      return bStatus;
    }

    return true;

  }


  /**
   * Validate the current values of the parameters.
   *
   * items indicates the items to be validated. For ex if you want
   * to validate the db name and db domain then pass the OR'ed value
   * of DB_NAME and DB_DOMAIN.
   *
   * @param items OR'ed values of contants to indicate the items to be validated.
   *
   * @return true if values are valid. false otherwise
   */
  public boolean validate(long items)
  {
    StringBuffer msgs = new StringBuffer();
    String err = null;

    // Bits are tested with AND, so DB_DOMAIN (3) also overlaps DB_NAME (1) and DB_SID (2):
    // validate(CREATION_ITEMS) runs the name, SID and domain checks, while validate(DB_NAME) runs
    // only the name check.
    if ((items & DB_NAME) > 0)
    {
      err = getDbNameError();
      if (err != null)
      {
        msgs.append(err + "\n");
      }
    }

    if ((items & DB_SID) > 0)
    {
      err = getSIDError();
      if (err != null)
      {
        msgs.append(err + "\n");
      }
    }

    if ((items & DB_DOMAIN) > 0)
    {
      err = getDbDomainError();
      if (err != null)
      {
        msgs.append(err + "\n");
      }
    }

    // All errors are shown together in one dialog; nothing is shown when every selected check
    // passes.
    if (msgs.length() != 0)
    {
      m_host.getMessageHandler().showMessage(msgs.toString());
      return false;
    }
    else
    {
      return true;
    }
  }

  /**
   * Returns the error string associated with Db domain value
   *
   * @return null if value is valid, Error string otherwise
   */
  public String getDbDomainError()
  {
    String dbDomain = m_host.getCommonAttributes().getDBDomain();
    // An empty or blank domain is valid; only a non-blank domain is checked for length and
    // characters.
    if (dbDomain == null || dbDomain.trim().length() == 0)
    {
      return null;
    }
    else
    {
      // Length is measured after trimming, but the character loop below runs over the untrimmed
      // string, so surrounding spaces are rejected there.
      if (dbDomain.trim().length() > 128)
      {
        return m_rbundle.getString("DB_DOMAIN_LENGTH");
      }

      char ch;

      // The scan starts at index 1, so the first character is not checked; every later one must be
      // a letter, digit, "_", "$", "#", "." or "-". E.g. "example.com" passes and "my domain"
      // fails on the space.
      for (int i = 1; i < dbDomain.length(); i++)
      {

        ch = dbDomain.charAt(i);

        if (!Character.isLetterOrDigit(dbDomain.charAt(i)) && ch != '_'
            && ch != '$' && ch != '#' && ch != '.' && ch != '-')
        {

          return m_rbundle.getString("DB_DOMAIN_VALID_CHARS");
        }
      }

      return null;
    }
  }

  /**
   * The method to validate memory requirements
   *
   * @return true for validated against memory
   *         false otherwise
   */
  public boolean validateMemory()
  {
    // Find avaliable memory
    long avaliable = OsUtilsBase.getOsUtils().getAvailablePhysicalMemory() / 1024;

    // Get parameters
    MemParams memParams = getMemoryParameters();

    // Calculate allotted memory
    long allotted = MemoryCalculator.getTotalMemory(memParams) / (1024 * 1024);

    boolean retVal = true;

    // Available memory is divided by 1024 and the MemoryCalculator total by 1024 × 1024 before
    // comparing; when the total is larger the user decides, and only result 4 keeps retVal true.
    if (allotted > avaliable)
    {
      String[] values =
      { String.valueOf(allotted), String.valueOf(avaliable) };

      String msg =
          MessageFormat.format(m_rbundle
              .getString("VALIDATE_MEMORY_WARNING"), values);

      int result =
          m_host.getMessageHandler().showMessage(msg,
              1,
              3, 4);

      if (result == 4)
      {
        retVal = true;
      }
      else
      {
        retVal = false;
      }
    }

    return retVal;
  }


  /**
   * Turns the memory-minimum and SHMMAX part of validateInitParam on or off; the block-size cache
   * check still runs either way.
   */
  public void setValidateInitParam(boolean bVal)
  {
    m_bValidateInitParams = bVal;
  }

  /**
   * Runs three checks in order. Every tablespace with a non-default block size needs a nonzero
   * db_nK_cache_size. Then, unless disabled, memory settings are compared with minimums and the
   * user may accept raised values. Finally validateKernelParams compares the SGA with SHMMAX.
   * Memory values come from the running database in mode 256 and from the init parameters
   * otherwise.
   */
  public boolean validateInitParam()
  {

    // The block-size check is skipped in mode 256 and when the current template is a clone.
    if ( !m_host.isModeSet(256) && !m_host.getTemplateManager().getCurrentTemplate().isClone() )
    {
      VboAttributesObject tablespaces[] = m_host.getStorageAtributes().getAttributeList("oracle.sysman.assistants.dbca.backend.vbo.vbog.DBCAVbogTablespace");

      for(int i=0; i < tablespaces.length; i++)
      {
        VbogTablespaceAttributes  tablespaceAttr = (VbogTablespaceAttributes)tablespaces[i];

        // Check for non-standard blocksize
        if( (tablespaceAttr.blockSize != -1) && (tablespaceAttr.blockSize != m_host.getInitParamAttributes().getDefaultBlockSize() ) )
        {
          // The parameter name is built from the block size in KB: a 16384-byte block gives
          // db_16k_cache_size, a 2048-byte block gives db_2k_cache_size.
          String paramName = "db_" + (tablespaceAttr.blockSize / 1024) +"k_cache_size";

          int paramVal = 0;
          DBParameter dbnCacheParam = m_host.getInitParamAttributes().getDBParameter(paramName);

          if(dbnCacheParam.isInclude())
          {
            try
            {
              paramVal = dbnCacheParam.getIntValue();
            }catch(NumberFormatException e)
            {

              // If the stored value does not read as an int, it is reparsed with parseNsetValue
              // and read again; a second failure leaves paramVal at 0, which the test below
              // rejects.
              dbnCacheParam.parseNsetValue(dbnCacheParam.getStringValue());
              try
              {
                paramVal = dbnCacheParam.getIntValue();
              }
              catch(Exception e1)
              {
                //do nothing
                //paramVal stays 0 and is checked below
              }
            }
          }

          // A missing or zero cache size stops validation at the first such tablespace, naming the
          // tablespace, its block size and the parameter to set.
          if ( (!dbnCacheParam.isInclude()) || (paramVal == 0) )
          {
            String[] args = new String[3];
            args[0] = tablespaceAttr.name;
            args[1] = String.valueOf(tablespaceAttr.blockSize);
            args[2] = paramName;

            m_host.getMessageHandler().showMessage(MessageFormat.format(m_rbundle.getString("SET_DBNK_CACHE_SIZE"), args), 3);
            return false;
          }
        }
      }
    }

    // If set to ignore checking wrt min params
    if( !m_bValidateInitParams )
    {
      return true;
    }

      // Check if JServer is required
      boolean bJServerSelected =
          m_host.getDBOptionAttributes().isOptionSelected(StepID.JSERVER);

    // If a Seed Template is selected ?
    boolean bSeed = false;

    InitParamAttributes initParamAttrib = m_host.getInitParamAttributes();
    MemParams memParams = null;
    StringBuffer msgs = new StringBuffer();
    // Mode 256 reads the sizes in effect from the database; other modes read the planned init
    // parameters and note whether the template is a clone, which lowers the memory target, shared
    // pool and Java pool minimums.
    if(m_host.isModeSet(256))
    {
       memParams = getMemoryParametersFromDB();
    }else
    {
       bSeed = m_host.getTemplateManager().getCurrentTemplate().isClone();
       memParams = getMemoryParameters();
    }

    // values is reused as the single MessageFormat argument for each minimum message; paramsTable
    // maps parameter name to the minimum in bytes, to be applied only if the user accepts.
    String values[] = new String[1];

    // Memory to be modified
    Hashtable paramsTable = new Hashtable(4);

    // Check for memory_target
    DBParameter paramMemory = initParamAttrib.getDBParameter("memory_target");

    // When memory_target is included and positive, only its minimum is checked. Otherwise
    // sga_target is checked if positive, else the individual pools, and the PGA floor is checked
    // in both of those cases.
    boolean checkUnified = paramMemory.isInclude();
    if (checkUnified && memParams.memoryTarget > 0)
    {
      long MIN_MEMORY_TARGET=0;
      if(bSeed)
      {
        // Clone templates need 250 MB, i.e. 262144000 bytes; otherwise MemoryCalculator supplies
        // the minimum, which depends on whether this is a cluster database.
        MIN_MEMORY_TARGET = (long)250 * (long)1024 * (long)1024;
      }
      else
      {
        MIN_MEMORY_TARGET = MemoryCalculator.getMinMemoryTarget(m_host.isOPS());
      }
      if (memParams.memoryTarget < MIN_MEMORY_TARGET)
      {
        // The message shows the minimum in MB while paramsTable keeps bytes; e.g. 262144000 bytes
        // is shown as 250.
        values[0] = String.valueOf(MIN_MEMORY_TARGET / (1024 * 1024));
        msgs.append(MessageFormat.format(m_rbundle
            .getString("MIN_MEMORY_TARGET"), values));
        msgs.append("\n");
        paramsTable.put("memory_target", String.valueOf(MIN_MEMORY_TARGET));
      }
    }
    else
    {

      // With a positive sga_target only the SGA minimum from MemoryCalculator is checked and the
      // individual pools are not.
      if (memParams.sga > 0)
      {
        // Check if the SGA size is greater than minimum required
        if (memParams.sga < MemoryCalculator.MIN_SGA)
        {
          values[0] = String.valueOf(MemoryCalculator.MIN_SGA / (1024 * 1024));
          msgs.append(MessageFormat.format(m_rbundle.getString("MIN_SGA"),
              values));
          msgs.append("\n");
          paramsTable.put("sga_target", String
              .valueOf(MemoryCalculator.MIN_SGA));
        }
      }
      else
      {
        // Check if shared pool size is greater than its minimum requirement
        int MIN_SHARED_POOL = 0;

        // The shared pool minimum is 40 MB for clone templates and 80 MB otherwise; a value of -1
        // is treated as unset and not checked.
        if(bSeed)
        {
          MIN_SHARED_POOL = 40 * (1024 * 1024);
        }
        else
          MIN_SHARED_POOL = 80 * (1024 * 1024);

        if (memParams.sharedPool != -1 && memParams.sharedPool < MIN_SHARED_POOL)
        {
          values[0] = String.valueOf(MIN_SHARED_POOL / (1024 * 1024));
          msgs.append(MessageFormat.format(m_rbundle
              .getString("MIN_SHARED_POOL"), values));
          msgs.append("\n");
          paramsTable.put("shared_pool_size", String.valueOf(MIN_SHARED_POOL));
        }

        // Check for Java pool if required to install JServer
        if (bJServerSelected)
        {
          int MIN_JAVA_POOL = 0;

          if(bSeed)
          {
            MIN_JAVA_POOL = 20 * (1024 * 1024);
          }
          else
            MIN_JAVA_POOL = 48 * (1024 * 1024);

          if (memParams.javaPool != -1 && memParams.javaPool < MIN_JAVA_POOL)
          {
            values[0] = String.valueOf(MIN_JAVA_POOL / (1024 * 1024));
            msgs.append(MessageFormat.format(m_rbundle.getString("MIN_JAVA_POOL"), values));
            msgs.append("\n");
            paramsTable.put("java_pool_size", String.valueOf(MIN_JAVA_POOL));
          }
        }

        // Check if buffer cache is below its minimum (16MB)
        if (memParams.bufferCache != -1 && memParams.bufferCache < (long) 16 * 1024 * 1024)
        {
          values[0] = String.valueOf(16);
          msgs.append(MessageFormat.format(m_rbundle.getString("MIN_BUFFER_CACHE"), values));
          msgs.append("\n");
          paramsTable.put("db_cache_size", String.valueOf(16 * 1024 * 1024));
        }
      }
      // Check if the PGA size is greater than minimum required (16MB)
      if (memParams.pga != -1 && memParams.pga < (long) 16 * 1024 * 1024)
      {
          values[0] = String.valueOf(16);
          msgs.append(MessageFormat.format(m_rbundle
              .getString("MIN_PGA"), values));
          msgs.append("\n");
          paramsTable.put("pga_aggregate_target", String
              .valueOf(16 * 1024 * 1024));
      }
    }

          // Nothing is shown when no minimum was violated; otherwise one dialog lists every
          // shortfall, and only result 4 applies all the raised values.
          if (msgs.toString().trim().length() != 0)
          {
            msgs.append("\n" + m_rbundle.getString("CONFIGURE_INSUFFICIENT_SGA_MSG"));

        String msg = m_rbundle.getString("MIN_PARAM_REQUIREMENT_WARNING") + "\n\n" + msgs.toString();
        int result = m_host.getMessageHandler().showMessage(msg, 1,  3, 4);
        if (result ==  4)
        {

          Enumeration dbParams = paramsTable.keys();
          // paramsTable holds the minimum values in bytes
          while (dbParams.hasMoreElements())
          {
            String paramName = (String)dbParams.nextElement();
            String paramVal = (String)paramsTable.get(paramName);
            DBParameter dbParam = initParamAttrib.getDBParameter(paramName);
            // Stored values are bytes, so dividing by 1024 × 1024 and setting unit 4 writes them
            // back in the same unit that getMemoryParameters scales by 1024 × 1024; e.g. 83886080
            // becomes 80 with unit 4.
            dbParam.setValue( (Integer.parseInt(paramVal)) / (1024 * 1024));

            dbParam.setUnit((short) 4);
          // In mode 256 a clone of each changed parameter is also handed to
          // addConfigureDBParameter, in addition to the value set on the stored parameter.
          if (m_host.isModeSet(256))
          {
            dbParam = (DBParameter)(dbParam.clone());
            initParamAttrib.addConfigureDBParameter(dbParam);
          }
          }
        }
    }
    // Reached whether or not the user accepted raised values; SHMMAX is compared using the
    // memParams read before any values were raised.
    return validateKernelParams(memParams);
  }

  /**
   * Outside mode 256, compares the kernel SHMMAX value with
   * MemoryCalculator.getTotalSGA(memParams). When SHMMAX is smaller the user is asked and only
   * result 3 makes the method return false. A null SHMMAX skips the check and returns true.
   */
  public boolean validateKernelParams(MemParams memParams)
  {
    // Now validate this change against OS parameter SHMMAX. Check if required SGA is more than SHMMAX parameter
    // If required then notify the user
    boolean retVal = true;
    if(!m_host.isModeSet(256))
    {
      Long shmmaxValue = (Long)OsUtilsBase.getOsUtils().getKernelParam(OsUtilsBase.SHMMAX_NAME);
      //if the shmmax parameter is not set, then skip the check.
      if(shmmaxValue != null)
      {
        // The Long is unboxed for this comparison; it is known to be non-null here.
        if(shmmaxValue < MemoryCalculator.getTotalSGA(memParams))
        {
          String[] values = new String[1];
          values[0] = String.valueOf(shmmaxValue.longValue());
          // Ask user to override default settings
          int result = m_host.getMessageHandler().showMessage(MessageFormat.format(m_rbundle.getString("SHMMAX_VALIDATE"), values), 1, 2, 3);
          if (result == 3)
          {
            retVal = false;
          }
        }
      }
    }
    return retVal;
  }

  /**
   * Returns the PGA, SGA and SharedPool and JavaPool from the init parameters
   *
   * @return MemParams object containing the memory parameters retrieved
   *         from init parameters
   */
  public MemParams getMemoryParameters()
  {
    // Fields not set below keep their MemParams defaults. Each included parameter is read as a
    // long and scaled to bytes by its unit: unit 4 multiplies by 1024 × 1024, unit 2 by 1024, any
    // other unit leaves the number unchanged. E.g. sga_target 512 with unit 4 becomes 536870912.
    MemParams memParams = new MemParams();
    InitParamAttributes initParamAttrib = m_host.getInitParamAttributes();
    short unit;

    // Get SGA size
    DBParameter param = initParamAttrib.getDBParameter("sga_target");
    if (param.isInclude())
    {
      // Get sga size
      try
      {
        // A value that does not parse throws before the assignment, so the field keeps its
        // previous value and the error is ignored.
        memParams.sga = param.getLongValue();
        // Convert the value in bytes depending upon unit selected
        unit = param.getUnit();

        if (unit == 4)
        {
          memParams.sga = memParams.sga * 1024 * 1024;
        }
        else if (unit == 2)
        {
          memParams.sga = memParams.sga * 1024;
        }
      }
      catch (NumberFormatException e)
      {
        // Just ignore.
      }
    }

    // Now get value of memory_target parameter
    param = initParamAttrib.getDBParameter("memory_target");
    // memory_target uses the same unit scaling; validateInitParam then checks it before SGA and
    // pools.
    if (param.isInclude())
    {
      // Get memory target size
      try
      {
        memParams.memoryTarget = param.getLongValue();
        // Convert the value in bytes depending upon unit selected
        unit = param.getUnit();

        if (unit == 4)
        {
          memParams.memoryTarget = memParams.memoryTarget * 1024 * 1024;
        }
        else if (unit == 2)
        {
          memParams.memoryTarget = memParams.memoryTarget * 1024;
        }
      }
      catch (NumberFormatException e)
      {
        // Just ignore.
      }
    } // End for checking of the memory_target

    // The shared pool, Java pool, PGA and large pool below follow the same pattern, each read only
    // when included.
    param = initParamAttrib.getDBParameter("shared_pool_size");
    if (param.isInclude())
    {
      // Get shared pool size
      try
      {
        memParams.sharedPool = param.getLongValue();
        // Convert the value in bytes depending upon unit selected
        unit = param.getUnit();

        if (unit == 4)
        {
          memParams.sharedPool = memParams.sharedPool * 1024 * 1024;
        }
        else if (unit == 2)
        {
          memParams.sharedPool = memParams.sharedPool * 1024;
        }
      }
      catch (NumberFormatException e)
      {
        // Just ignore.
      }
    }

    // Get user defined java pool size
    param = initParamAttrib.getDBParameter("java_pool_size");
    if (param.isInclude())
    {
      // Get java pool size
      try
      {
        memParams.javaPool = param.getLongValue();
        unit = param.getUnit();

        if (unit == 4)
        {
          memParams.javaPool = memParams.javaPool * 1024 * 1024;
        }
        else if (unit == 2)
        {
          memParams.javaPool = memParams.javaPool * 1024;
        }
      }
      catch (NumberFormatException e)
      {
        // just ignore
      }
    }

    // Get user defined buffer cache size
    memParams.bufferCache = initParamAttrib.getBufferCacheInMB() * 1024 * 1024;

    // Get user defined pga_aggregate_target size
    param = initParamAttrib.getDBParameter("pga_aggregate_target");
    // The buffer cache above is always filled, from getBufferCacheInMB scaled to bytes, even when
    // no cache parameter is included; the PGA below uses the usual unit scaling.
    if (param.isInclude())
    {
      // Get value
      try
      {
        memParams.pga = param.getLongValue();
        // Convert the value in bytes depending upon unit selected
        unit = param.getUnit();

        if (unit == 4)
        {
          memParams.pga = memParams.pga * 1024 * 1024;
        }
        else if (unit == 2)
        {
          memParams.pga = memParams.pga * 1024;
        }
      }
      catch (NumberFormatException e)
      {
        // just ignore
      }
    }

    // Get large pool size
    param = initParamAttrib.getDBParameter("large_pool_size");
    // The large pool is read into MemParams though validateInitParam has no minimum for it.
    if (param.isInclude())
    {
      // Get value
      try
      {
        memParams.largePool = param.getLongValue();
        // Convert the value in bytes depending upon unit selected
        unit = param.getUnit();

        if (unit == 4)
        {
          memParams.largePool = memParams.largePool * 1024 * 1024;
        }
        else if (unit == 2)
        {
          memParams.largePool = memParams.largePool * 1024;
        }
      }
      catch (NumberFormatException e)
      {
        // just ignore
      }
    }

    return memParams;
  }

  /**
   * Returns the PGA, SGA and SharedPool and JavaPool from the init parameters
   * by querying the database
   *
   * @return MemParams object containing the memory parameters retrieved
   *         from the database
   */
  public MemParams getMemoryParametersFromDB()
  {
      // Connects as SYSDBA with the host credentials and reads current sizes from v$parameter one
      // query at a time; values are taken as bytes with no unit scaling. pga_aggregate_target and
      // large_pool_size are not read here, so they keep their MemParams defaults.
      MemParams memParams = new MemParams();

      StepSQLInterface sqlInterface = null;
      try
      {
         sqlInterface = m_host.createStepSQLInterface();
         if(sqlInterface != null)
         {
             sqlInterface.connect(m_host.getCredUser(), m_host.getCredPw(), "SYSDBA");
             String query = "select value from v$parameter where name='sga_target'";
             // Only the first row is used; a value that does not parse, such as an empty string,
             // leaves the field unchanged.
             String[] result = sqlInterface.executeQuery(query);
             // Get the value
             if (result.length > 0)
             {
                try
                {
                   memParams.sga = new Long(result[0]).longValue();
                   memParams.sga = memParams.sga;
                }
                catch(NumberFormatException e)
                {

                }
             }

             // Get shared pool size
             query = "select value from v$parameter where name='shared_pool_size'";
             result = sqlInterface.executeQuery(query);
             if (result.length > 0)
             {
                try
                {
                    memParams.sharedPool=new Long(result[0]).longValue();
                    memParams.sharedPool = memParams.sharedPool;
                }
                catch(NumberFormatException e)
                {

                }
             }

             query = "select value from v$parameter where name='memory_target'";
             result = sqlInterface.executeQuery(query);
             if (result.length > 0)
             {
                try
                {
                    memParams.memoryTarget = new Long(result[0]).longValue();
                    memParams.memoryTarget = memParams.memoryTarget;
                }
                catch(NumberFormatException e)
                {
                }
             }
             // Get java pool size
             query = "select value from v$parameter where name='java_pool_size'";
             result = sqlInterface.executeQuery(query);
             if (result.length > 0)
             {
                try
                {
                    memParams.javaPool = new Long(result[0]).longValue();
                    memParams.javaPool = memParams.javaPool;
                }
                catch(NumberFormatException e)
                {

                }
             }


             // When db_cache_size is still at its default (ISDEFAULT exactly "TRUE"), the cache is
             // derived as db_block_buffers × db_block_size; e.g. 2000 buffers of 8192 bytes give
             // 16384000. Otherwise the explicit db_cache_size value is used.
             query = "select ISDEFAULT from v$parameter where name='db_cache_size'";
             result = sqlInterface.executeQuery(query);
             if (result.length > 0)
             {
               if(result[0].trim().equals("TRUE"))
               {
                 long nBlockSize = 0;
                 long nBlockBuffer = 0;

                 query = "select value from v$parameter where name='db_block_size'";
                 result = sqlInterface.executeQuery(query);
                 if (result.length > 0)
                 {
                   try
                   {
                     nBlockSize=new Long(result[0]).longValue();
                   }
                   catch(NumberFormatException e)
                   {
                   }
                 }
                 query = "select value from v$parameter where name='db_block_buffers'";
                 result = sqlInterface.executeQuery(query);
                 if (result.length > 0)
                 {
                   try
                   {
                    nBlockBuffer = new Long(result[0]).longValue();
                   }
                   catch(NumberFormatException e)
                   {
                   }
                 }

                 // If either factor failed to parse it stays 0, so the cache is recorded as 0.
                 memParams.bufferCache = (long) nBlockBuffer*nBlockSize;
               }
               else
               {
                 query = "select value from v$parameter where name='db_cache_size'";
                 result = sqlInterface.executeQuery(query);
                 if (result.length > 0)
                 {
                   try
                   {
                     memParams.bufferCache = new Long(result[0]).longValue();
                     memParams.bufferCache = memParams.bufferCache;
                   }
                   catch(NumberFormatException e)
                   {
                   }
                 }
               }
             }
         }
      }
      catch(Exception e)
      {
         // Any failure, including a failed connect, shows its message; the fields read before the
         // failure are still returned.
         m_host.getMessageHandler().showMessage(e.getMessage());
      }
      finally
      {
         if (sqlInterface != null)
         {
            try
            {
               // The interface is released on every path, including after an exception.
               sqlInterface.done();
            }
            catch (IOException e)
            {
               //ignore
            }
         }
      }
      return memParams;
  }


  /**
   * If DB Control is selected and no listener is running,
   * starts an appropriate listener.
   *
   * @return always true
   */
  public boolean checkListenerStatusForDBControl( )
  {
    
     boolean retVal = true;
     // check if DBControl is selected
     if (m_host.getCommonAttributes().isEMConfigSelected() && !m_host.getCommonAttributes().isEMCentralMode())
     {
        String listener = m_host.getNetworkUtil().checkListenerStatus(m_host.getListenersToUpdate(), null);
        // If no listener is running, start appropriate listener
        if(listener == null)
        {
           Trace.out("Not a single running listner. Start appropriate listener.");
           m_host.getNetworkUtil().startAppropriateListener(m_host.getListenersToUpdate());
        }
     }
    return retVal;
  }
  /**
   * Error As Service name value
   *
   * @return null if name is valid.
   *         Error String otherwise.
   */
  public String getServiceNameError()
  {
    String racOneServiceName = m_host.getCommonAttributes().getOPSAttributes().getRACOneServiceName();
    ResourceBundle brbundle =
        BackendResource.getBackendResource().getMessageResource();

    // Checks the RAC One service name: it must be non-blank, differ from the database service name
    // ignoring case, and split at its first "." into a name and an optional domain, each with its
    // own character rules.
    if ((racOneServiceName == null)||(racOneServiceName.trim().length() == 0))
      return brbundle.getString("SERV_NAME_NOT_VALID");

    // Service name cannot be same as db service name
    String dbServiceName = m_host.getCommonAttributes().getDBServiceName();
    // This one message comes from the util bundle; the other service-name messages come from the
    // backend bundle.
    ResourceBundle utilbundle =
       UtilResource.getUtilResource().getMessageResource();
 
    if (racOneServiceName.equalsIgnoreCase(dbServiceName))
    {
      String[] args = { racOneServiceName , dbServiceName};
      String msg =
          MessageFormat.format(utilbundle
              .getString("SERV_NAME_SAME_AS_DB_SERV_NAME"), args);

      return msg;
    }

    String srvName = "";
    String srvDomain = "";
    // Example: "sales.example.com" gives srvName "sales" and srvDomain "example.com"; "sales"
    // alone leaves the domain empty, which passes the domain checks.
    int index = racOneServiceName.indexOf(".");
    if( index == -1 )
    {
        srvName = racOneServiceName;
    } else
    {
        srvName = racOneServiceName.substring(0,index);
        srvDomain = racOneServiceName.substring(index+1);
    }

    // The name part must start with a letter and then contain only letters, digits and "_"; e.g.
    // "1sales" gets SERV_NAME_START_ALPHA.
    char chr = srvName.charAt(0);
    if(!Character.isLetter(chr))
    {
      return m_rbundle.getString("SERV_NAME_START_ALPHA");
    }

    char ch;
    for(int i = 0; i<srvName.length();i++)
    {
       ch = srvName.charAt(i);
       if(!Character.isLetterOrDigit(ch) && ch != '_' )
       {
         return brbundle.getString("SERV_NAME_NOT_VALID");
       }
    }
    // The domain part may hold at most 128 characters after trimming, and only letters, digits,
    // "_", "$", "#" and "."; unlike the database domain check, "-" is rejected here.
    if (srvDomain.trim().length() > 128)
    {
        return brbundle.getString("SERV_NAME_NOT_VALID");
    }

    for( int i=0;i< srvDomain.length();i++)
    {
        ch = srvDomain.charAt(i);
        if(!Character.isLetterOrDigit(srvDomain.charAt(i)) &&
           ch != '_' && ch != '$' && ch != '#' && ch != '.' )
        {
            return brbundle.getString("SERV_NAME_NOT_VALID");
        }

    }
   return null;
  }


  /**
   * Error As DB name value
   *
   * @return null if name is valid.
   *         Error String otherwise.
   */
  public String getDbNameError()
  {    char ch;
    CommonAttributes comnAttr = m_host.getCommonAttributes();
    // Checks the unique name, not the plain database name: 1–30 characters after trimming, then
    // the global unique name 1–128 characters, then the unique name's characters and first letter;
    // the first failure is returned.
    String dbname = comnAttr.getDBUniqueName();

    if (dbname == null || dbname.trim().length() == 0)
    {
      return m_rbundle.getString("DB_NAME_LENGTH");
    }

    if (dbname.trim().length() > 30)
    {
      return m_rbundle.getString("DB_NAME_LENGTH");
    }

    // Both an empty and an overlong global name give the same GDB_NAME_LENGTH message.
    String gdbname = comnAttr.getGlobalDBUniqueName();

    if (gdbname == null || gdbname.trim().length() == 0)
    {
      return m_rbundle.getString("GDB_NAME_LENGTH");
    }

    if (gdbname.trim().length() > 128)
    {
      return m_rbundle.getString("GDB_NAME_LENGTH");
    }

    // Allowed characters are letters, digits, "_", "$" and "#"; the untrimmed string is scanned,
    // so surrounding spaces fail here.
    for(int i = 0; i<dbname.length();i++)
    {
       ch = dbname.charAt(i);
       if(!Character.isLetterOrDigit(ch) && ch != '_' && ch != '$' && ch != '#' )
       {
         return m_rbundle.getString("DB_NAME_VALID_CHARS");
       }
    }
    // The first-letter test follows the character scan, so "1abc" gets DB_NAME_START_ALPHA while
    // "a-b" gets DB_NAME_VALID_CHARS.
    char chr = dbname.charAt(0);
    if(!Character.isLetter(chr))
    {
    	return m_rbundle.getString("DB_NAME_START_ALPHA");
    }

    // In cluster mode HADatabaseUtils is asked whether a database with this unique name already
    // exists; a failure building the helper or querying it is traced and treated as no conflict.
    if(m_host.isOPS())
    {

      // check if DB already exists
      HADatabaseUtils haDBUtils = null;
      try
      {
         haDBUtils = new HADatabaseUtils(comnAttr.getDBUniqueName());
      }
      catch(SoftwareModuleException e)
      {
         Trace.out(e.getMessage());
         Trace.out(e);
      }

      try
      {
         if(haDBUtils != null)
         {
            if(haDBUtils.isDataBaseExist()) {

               String[] values =
               { comnAttr.getDBUniqueName() };
               return MessageFormat.format(m_rbundle
                   .getString("CLUSTER_DB_EXISTS"), values);
            }
            else
               return null;
         }
      }
      catch(DatabaseException e)
      {
         Trace.out(e.getMessage());
         Trace.out(e);
         return null;
      }
    }
    return null;
  }

  /**
   * Error As SID value
   *
   * @return null if name is valid.
   *         Error String otherwise.
   */
  public String getSIDError()
  {
     return getSIDError(m_host.getCommonAttributes().getSID());
  }

  /**
   * Error As SID value
   *
   * @return null if name is valid.
   *         Error String otherwise.
   */
  public String getSIDError(String sid)
  {
    int len;
    // A null SID counts as length 0 and fails every length branch below, so the later loops never
    // see null.
    if(sid == null)
      len = 0;
    else
      len = sid.trim().length();

    if(OsUtilsBase.isUnix() )
    {
      if(m_host.isOPS() && m_host.isDBCreationMode())
      {
        if (len == 0 || len > 8)
          return m_rbundle.getString("CLUSTDB_SID_LENGTH_UNIX");
      }
      else if (len == 0 || len > 12)
        return m_rbundle.getString("SID_LENGTH_UNIX");
    }
    else
    {
      if(m_host.isOPS() && m_host.isDBCreationMode())
      {
        if (len == 0 || len > 8)
          return m_rbundle.getString("CLUSTDB_SID_LENGTH_NT");
      }
      else if (len == 0 || len > 12)
         return m_rbundle.getString("SID_LENGTH_NT");
    }

    // The loop scans the untrimmed SID, so a leading or trailing space fails here even though the
    // length used the trimmed value.
    for(int i = 0; i<sid.length();i++)
    {
       if(!Character.isLetterOrDigit(sid.charAt(i)) )
       {
         return m_rbundle.getString("SID_LENGTH_VALID_CHARS");
       }
    }
    // Only digits are rejected at the start; other characters were already excluded by the loop
    // above.
    char ch = sid.charAt(0);
    if(Character.isDigit(ch))
    {
      return m_rbundle.getString("SID_NAME_START_ALPHA");
    }

    // Cluster mode checks for duplicates only in mode 4096: the SID must not equal an existing
    // instance name ignoring case, and the node from getModifiedNodeName must not already host an
    // instance of this database. Other cluster modes return null.
    if (m_host.isOPS())
    {
      // check if a Instance Exists
      if (m_host.isModeSet(4096))
      {
        HADatabaseUtils hadbUtils = null;
        try
        {
          hadbUtils = new HADatabaseUtils(m_host.getCommonAttributes()
              .getDBUniqueName());
        }
        catch (SoftwareModuleException e)
        {
          // Here a failure to build HADatabaseUtils is returned as the error text, unlike in
          // getDbNameError.
          return e.getMessage();
        }

        // If instances are allocated already then check for duplicity
        String[] opsInstanceNames =
            m_host.getCommonAttributes().getOPSAttributes().getInstanceNames();

        // Check if new instance name does exist already?
        for (String instanceName : opsInstanceNames)
        {
          if (instanceName.equalsIgnoreCase(sid))
          {
            String nodeName = "";
            try
            {
              nodeName = hadbUtils.getNode(instanceName);
            }
            catch (Exception e)
            {
              // The message is still returned, with an empty node name, when the node of the
              // clashing instance cannot be found.
              Trace.out("Failed to get node name for Instance " + instanceName);
              Trace.out(e.getMessage());
            }
            Trace.out("instance name " + sid + "already exist");
            String[] values =
            { instanceName, nodeName };
            return MessageFormat.format(m_rbundle.getString("INST_EXIST"),
                values);
          }
        }

        // Now check on node list also
        try
        {
          String nodeName =
              m_host.getCommonAttributes().getOPSAttributes()
                  .getModifiedNodeName();
          String[] instancesOfNode = hadbUtils.getInstances(nodeName);
          // Only the first instance found on that node is named; any exception during this lookup
          // is treated as no conflict.
          if (instancesOfNode.length != 0)
          {
            String[] values =
            { instancesOfNode[0], nodeName };
            return MessageFormat.format(m_rbundle.getString("INST_EXIST"),
                values);
          }
          else
            return null;
        }
        catch (Exception e)
        {
          return null;
        }
      }
      else
        return null;

    }
    else if (!m_host.getCommandLineArguments().m_noOratabEntry)
    {
         // check the instance entries of the Oracle home
         try
         {
            InstanceEntryManipulator insanceEntryObj = InstanceEntryManager.getInstanceEntryManipulator(m_host.getCommonAttributes().getOracleHome());

            boolean bExists = insanceEntryObj.isSIDPresent(sid);

            if(!bExists)
            {
                  return null;
            }
            else
            {
                  String values[] = new String[1];
                  values[0] = sid;
                  return MessageFormat.format(m_rbundle.getString("SID_EXISTS"),values);
            }
         }
         catch (InstanceAccessException e)
         {
            //if the instance entries cannot be accessed, no SID exists
            return null;
         }
    }

    return null;
  }

  /**
   * Check if a given file is on an ACFS file system; from Grid
   * Infrastructure 12.1 on, ACFS is allowed for cluster databases.
   *
   * @param  dbFileLocation - file/folder location
   *
   */
  public boolean checkIfACFS(String dbFileLocation)
  {
    // Grid Infrastructure version 12.1 or later, as ranked by InstallUtils.compareVersion, allows
    // ACFS for cluster databases; a missing, blank or unreadable version is treated like an older
    // one.
    HAUtils haUtils = HAUtils.getInstance();
    String version = null;
    try
    {
      version = haUtils.getGridInfrastructureVersion();
    }
    catch(InstallException e)
    {
      Trace.out("Unable to get Grid Infrastructure version");
      Trace.out(e.getMessage());
    }
    Trace.out("Grid Infrastructure version " + version);
    if(version == null || version.trim().length() == 0)
    {
      return checkIfACFS(dbFileLocation, false);
    }else if(InstallUtils.compareVersion(version, "12.1") >= 0)
    {
      return checkIfACFS(dbFileLocation, true);
    }else
    {
      return checkIfACFS(dbFileLocation, false);
    }
  }

  /**
   * Returns false only after showing a message: in cluster mode when ACFS is not allowed, or when
   * it is allowed but the path is not registered for this Oracle home; single-instance mode gets a
   * warning where result 5 returns false. Disk-group paths and paths not on ACFS return true.
   */
  private boolean checkIfACFS(String dbFileLocation, boolean allow)
  {
    ResourceBundle rbundle =
        BackendResource.getBackendResource().getMessageResource();
    ResourceBundle utilbundle =
        UtilResource.getUtilResource().getMessageResource();

    Trace.out("check ACFS: " + dbFileLocation);
    boolean isACFS = false;
    try
    {
      // If variable expansion throws, the exception is only traced and the unexpanded path is
      // tested as is.
      dbFileLocation =
          (String) m_host.getCommonAttributes().replaceVariables(dbFileLocation);
      if (dbFileLocation.startsWith("+"))
      {
        // If the path points to a disk group, it cannot be ACFS.
        return true;
      }
    }
    catch (Exception e)
    {
      Trace.out(e.getMessage());
    }
    try
    {
      // If the ACFS test throws, isACFS stays false and the path is accepted.
      isACFS = HAUtils.getInstance().isACFSFileSystem(dbFileLocation);
    }
    catch (InstallException e)
    {
      Trace.out(e.getMessage());
    }
    Trace.out(dbFileLocation + " is ACFS :" + isACFS);
    if (isACFS)
    {
      if (m_host.isOPS())
      {
        String[] args =
        { dbFileLocation };
        if(!allow)
        {
          String msg = MessageFormat.format(rbundle.getString("ACFS_ERROR"),
                  args);
          m_host.getMessageHandler().showMessage(msg);
          return false;
        }else
        {
          // checking whether the ACFS registered with ACFS Resource
          String oracleHome = m_host.getCommonAttributes().getOracleHome();
          // Registration is checked against the Oracle home, so an ACFS path registered for a
          // different home is rejected with a pointer to the RAC administration guide text.
          if (!HAUtils.getInstance().isACFSPathRegistered(oracleHome,
                  dbFileLocation))
          {
            String msg =
                MessageFormat.format(rbundle
                    .getString("ACFS_DEPENDANCY_ERROR"), args)
                    + "\n\n"
                    + utilbundle
                        .getString("RAC_ADMIN_GUIDE_REFERENCE");
            m_host.getMessageHandler().showMessage(msg);
            return false;
          }
        }
      }
      else
      {
        // warn for single instance or desktop class
        String[] args =
        { dbFileLocation };
        String msg = MessageFormat.format(rbundle.getString("ACFS_WARNING"),
            args);
        if (m_host.getMessageHandler().showMessage(msg,
            1, 3,
            5) == 5)
          return false;
      }
    }

    return true;
  }

  /**
   * Returns true only in cluster mode for a path that is on ACFS and registered for the Oracle
   * home; disk-group paths, single-instance mode and detection errors all give false. Unlike
   * checkIfACFS it never shows a message.
   */
  public boolean isACFSRegistered(String dbFileLocation)
  {
    Trace.out("check ACFS: " + dbFileLocation);
    boolean isACFS = false;
    boolean isACFSRegd = false;
    try
    {
      dbFileLocation = (String) m_host.getCommonAttributes().replaceVariables(dbFileLocation);
      if(dbFileLocation.startsWith("+"))
      {
        // If the path points to a disk group, it cannot be ACFS.
        return isACFS;
      }
    }
    catch(Exception e )
    {
      Trace.out(e.getMessage());
    }

    if (m_host.isOPS())
    {
      try
      {
        isACFS = HAUtils.getInstance().isACFSFileSystem(dbFileLocation);
      }
      catch (InstallException e)
      {
        Trace.out(e);
      }
      Trace.out(dbFileLocation + " is ACFS :" + isACFS);
      if(isACFS)
      {
        // checking whether the ACFS registered with ACFS Resource
        String oracleHome = m_host.getCommonAttributes().getOracleHome();
        isACFSRegd = HAUtils.getInstance().isACFSPathRegistered(oracleHome, dbFileLocation );
        Trace.out(dbFileLocation + " is ACFS Registered :" + isACFSRegd);
      }
    }
    return isACFSRegd;
  }

  

  /**
   * Asks HAUtils for another database already using the configured SID; returns null when none is
   * found, else SID_NOT_UNIQUE with {0} this database's unique name and {1} the other database.
   */
  public String validateSIDUniquness()
  {
    CommonAttributes comnAttr = m_host.getCommonAttributes();

    String sid = comnAttr.getSID();
   
    HAUtils haUtils =  HAUtils.getInstance();
    String  existingDB = haUtils.getDBWithSameSID( sid);
    if(existingDB == null )
       return null;

    // same SID found for existingDB database 
    ResourceBundle bResourBundle = BackendResource.getBackendResource().getMessageResource();
    String[] args =
        { comnAttr.getDBUniqueName(), existingDB };
    return MessageFormat.format(bResourBundle.getString("SID_NOT_UNIQUE"), args);
  }

  /**
   * Validates storage locations for the chosen layout. Storage type 1 needs nothing; type 0 only
   * matters in cluster mode, where storage folders must pass the ACFS check and be shared across
   * the nodes. Any other type is checked as raw devices: the recovery area must be shared, then
   * spfile, control files, datafiles, undo and rollback counts, redo members and per-thread group
   * counts, stopping at the first error.
   */
  public boolean validateTemplate()
  {
    CommonAttributes commonAttr = m_host.getCommonAttributes();

    Trace.out("StorageType == " + m_host.getStorageType());
    // Only creation, mode 4096 and mode 256 are validated; other modes return true at once.
    if ( m_host.isDBCreationMode() || m_host.isModeSet(4096) || m_host.isModeSet(256))
    {
      // If ASM is selected we don't have to go further
      if (m_host.getStorageType() == 1)
      {
        return true;
      }
    }
    else
    {
      // nothing to validate in other modes
      return true;
    }

    if (m_host.getStorageType() == 0)
    {
      // Shared storage can be required only in case of OPS
      if (!m_host.isOPS())
        return true;

      // First case where we have to create all storage under the common path
      // Check on the common path.
      try
      {
        String folders[] = m_host.getFolders(false, false);
        String nodeList[] = commonAttr.getOPSAttributes().getNodeNames();
        // For creation and mode 256 each storage folder first goes through checkIfACFS, which may
        // prompt, and then sharedness is checked on all cluster nodes.
        if (m_host.isDBCreationMode() || m_host.isModeSet(256) )
        {
          // Get path of oradata
          String[] storageFolders = m_host.getStorageFolders(false);
          // check if any of the storage folders are on ACFS
          if (storageFolders != null && storageFolders.length > 0)
          {
            for (int i = 0; i < storageFolders.length; i++)
            {
              Trace.out("Checking folder " + storageFolders[i] + " for ACFS");
              if (!checkIfACFS(storageFolders[i]))
              {
                return false;
              }
            }
          }

          // only folders containing a file separator are checked for shredness
          Vector vFolders = new Vector();
          // Entries that are null or contain no file separator are left out of the sharedness
          // check; if every entry is left out, the unfiltered list is passed instead.
          for (int i = 0; i < folders.length; i++)
          {
            String folder = folders[i];
            if (folder != null && folder.indexOf(File.separator) != -1)
            {
              vFolders.add(folder);
            }
            else
            {
              Trace.out(folder + " will be not checked for shredness");
            }
          }
          String newFolders[] = new String[vFolders.size()];
          vFolders.copyInto(newFolders);
          if (newFolders.length > 0)
          {
            return ClusterUtils.isShared(newFolders, nodeList);
          }
          else
            return ClusterUtils.isShared(folders, nodeList);
        }
        else if (m_host.isModeSet(4096))
        {
          // Only need to check on new node
          String updatedNodeList[] = new String[nodeList.length + 1];
          for (int i = 0; i < nodeList.length; i++)
            updatedNodeList[i] = nodeList[i];
          updatedNodeList[nodeList.length] = commonAttr.getOPSAttributes()
              .getModifiedNodeName();
          String[] storageFolders = m_host.getStorageFolders(false);
          // check if any of the storage folders are on ACFS
          if (storageFolders != null && storageFolders.length > 0)
          {
            for (int i = 0; i < storageFolders.length; i++)
            {
              Trace.out("Checking folder " + storageFolders[i] + " for ACFS");
              if (!checkIfACFS(storageFolders[i]))
              {
                return false;
              }
            }
          }
          return ClusterUtils.isShared(folders, updatedNodeList);
        }
      }
      catch (VariableFormatException e)
      {
        // Expansion or shared-device errors are shown and fail validation.
        m_host.getMessageHandler().showMessage(e.getMessage());
        return false;
      }
      catch (VariableNotFoundException e)
      {
        m_host.getMessageHandler().showMessage(e.getMessage());
        return false;
      }
      catch (SharedDeviceException e)
      {
        m_host.getMessageHandler().showMessage(e.getMessage());
        return false;
      }
    }

    // Raw devices
    Trace.out("StorageType: RAW = " + m_host.useRawDevices());

    // If OPS check on common dir.
    if(m_host.isOPS())
    {
      // Raw layouts in cluster mode still need a shared recovery area when db_recovery_file_dest
      // is included and not commented out; the node list follows the same rules as above.
      DBParameter param = m_host.getInitParamAttributes().getDBParameter(
        "db_recovery_file_dest");

      if (param != null && param.isInclude() && !param.isCommented())
      {
         try
         {
          boolean isRAShared = true;
          String folders[] = new String[1];
          folders[0] = commonAttr.replaceVariables(param.getStringValue());
          String nodeList[] = commonAttr.getOPSAttributes().getNodeNames();
          
          if (m_host.isDBCreationMode() || m_host.isModeSet(256) )
           {
            isRAShared = ClusterUtils.isShared(folders, nodeList);
          }
          else if (m_host.isModeSet(4096))
          {
            // Only need to check on new node
            String updatedNodeList[] = new String[nodeList.length + 1];
            for (int i = 0; i < nodeList.length; i++)
              updatedNodeList[i] = nodeList[i];
            updatedNodeList[nodeList.length] = commonAttr.getOPSAttributes()
                .getModifiedNodeName();
            
            isRAShared = ClusterUtils.isShared(folders, updatedNodeList);
          }

          Trace.out("isRAShared = " + isRAShared);
          if (!isRAShared)
            return false;
        }
        catch (VariableFormatException e)
        {
          m_host.getMessageHandler().showMessage(e.getMessage());
          return false;
        }
        catch (VariableNotFoundException e)
        {
          m_host.getMessageHandler().showMessage(e.getMessage());
          return false;
        }
        catch (SharedDeviceException e)
        {
          m_host.getMessageHandler().showMessage(e.getMessage());
          return false;
        }
      }
    }

    // values holds up to three MessageFormat arguments and is reused by every message below;
    // values[0] names the file kind, taken from the string bundle, and values[1] and values[2] the
    // file and error text.
    String[] values = new String[3];
    ResourceBundle strBundle =
        BackendResource.getBackendResource().getStringResource();
    StorageAttributes attrib = m_host.getStorageAtributes();

    String inputFiles = "";

    if (m_host.isDBCreationMode())
    {
      // verify SPFILE if required
      if( !m_host.getCommandLineArguments().isInteractive() && m_host.getInitParamAttributes().useSPFile())
      {
        values[0] = strBundle.getString("SPFILE");
        inputFiles  = m_host.getInitParamAttributes().getSPFile();
        Trace.out("The SPFILE="+inputFiles);
        try
        {
          inputFiles = (String) commonAttr.replaceVariables(inputFiles);

          if(!ClusterUtils.validateRawDevice(inputFiles.trim()) )
          {
            Trace.out("The SPFILE " + inputFiles + " is NOT on a valid raw device");
            values[1] = inputFiles;
            m_host.getMessageHandler().showMessage(MessageFormat.format(m_rbundle.getString("RAW_DEVICE_INVALID_FILE"), values));
            return false;
          }
          else
          {
            Trace.out("The SPFILE " + inputFiles + " is on a valid raw device");
            if (!m_host.validateRawDeviceSize(inputFiles, 5L, (short) 4))
              return false;
          }
        }
        catch(RawDeviceException e)
        {
          values[1] = inputFiles;
          values[2] = e.getMessage();
          m_host.getMessageHandler().showMessage(MessageFormat.format(
            m_rbundle.getString("CANNOT_VALIDATE_RAW_DEVICE"), values));
          return false;
        }
        catch(VariableFormatException formatEx)
        {
          m_host.getMessageHandler().showMessage(formatEx.getMessage());
          return false;
        }
        catch(VariableNotFoundException notDefEx)
        {
          m_host.getMessageHandler().showMessage(notDefEx.getMessage());
          return false;
        }
      }

      VbogControlfileAttributes controlAttr = (VbogControlfileAttributes)
         (attrib.getAttribute("oracle.sysman.assistants.dbca.backend.vbo.vbog.DBCAVbogControlfile", StorageAttributes.CONTROL_FILE_NAME));

      values[0] = strBundle.getString("CONTROLFILE");

      // Creation mode with no stored control-file attributes fails immediately.
      if(controlAttr == null)
      {
        m_host.getMessageHandler().showMessage(MessageFormat.format(
            m_rbundle.getString("RAW_DEVICE_NO_FILE_ENTERED"), values));
        return false;
      }
      else
      {

        VbogControlfileImagesList imageList = controlAttr.images;

        // Control-file images with an empty or null name are skipped; every named one must be a
        // raw device passing the size check with 2048 and unit 1.
        for (int i = 0; i < imageList.size(); i++)
        {
           VbogControlfileImage image = (VbogControlfileImage) imageList
              .elementAt(i);

            if (image.name == null || image.name.equals(""))
          {
            continue;
          }

          try
          {
            inputFiles = (String) commonAttr.replaceVariables(image.filepath + image.name);
  
            if(ClusterUtils.validateRawDevice(inputFiles) )
            {
              Trace.out("The control file "+inputFiles+" is on a valid raw device");
                if (!m_host.validateRawDeviceSize(inputFiles, 2048L, (short) 1))
                  return false;
            }
            else
            {              
              values[1] = inputFiles;
              m_host.getMessageHandler().showMessage(MessageFormat.format(
                m_rbundle.getString("RAW_DEVICE_INVALID_FILE"), values));
              return false;
            }
          }
            catch (RawDeviceException e)
          {
            values[1] = inputFiles;
            values[2] = e.getMessage();
            m_host.getMessageHandler().showMessage(MessageFormat.format(
                m_rbundle.getString("CANNOT_VALIDATE_RAW_DEVICE"), values));
            return false;
          }
          catch (VariableFormatException formatEx)
          {
            m_host.getMessageHandler().showMessage(formatEx.getMessage());
            return false;
          }
          catch (VariableNotFoundException notDefEx)
          {
            m_host.getMessageHandler().showMessage(notDefEx.getMessage());
            return false;
          }
        }

        // Fewer than two images fails after the per-file checks; the message shows the actual
        // count, counting unnamed images too.
        if (imageList.size() < 2)
        {
          values[0] = String.valueOf(imageList.size());
          m_host.getMessageHandler().showMessage(MessageFormat.format(
              m_rbundle.getString("CONTROL_FILE_COUNT_INVALID"), values));
          return false;
        }
      }
    }

    // First retrieve all dataFiles files
    values[0] = strBundle.getString("DATAFILE");

     // Now check the count of UNDO tablespaces
    String[] objects = attrib.getNames("oracle.sysman.assistants.dbca.backend.vbo.vbog.DBCAVbogTablespace");

    // instCount is the number of cluster instances in cluster creation, otherwise 1; creation mode
    // requires at least that many undo tablespaces.
    int undoTbsCount = 0;
    int instCount = 0;

    // If OPS and Create DB check for minimum undo tablespace count
    if(m_host.isOPS() && m_host.isDBCreationMode())
    {
      instCount = m_host.getCommonAttributes().getOPSAttributes().getInstanceNames().length;
    }
    else
    {
      instCount = 1;
    }

    // Check for db existence
    SQLEngine engine = null;
    // In mode 4096 the code connects to the existing database so that existing datafiles, redo
    // groups and rollback segments can be detected; a failure is only traced and the file checks
    // continue.
    if(m_host.isModeSet(4096))
    {
      try
      {
        engine = (SQLEngine)m_host.getStepSQLInterface();
        if(engine == null)
          engine = (SQLEngine)m_host.createStepSQLInterface();

        engine.connect(m_host.getCredUser(), m_host.getCredPw(), "SYSDBA");
        Trace.out("Connected to the database ");
      }
      catch(Exception e)
      {
        //No error handling reqd.
        //We will continue with verification using file system.
        Trace.out(e);
      }
    }
    // No tablespace definitions means clone files are checked instead: datafiles, tempfiles and
    // transportable datafiles must each be raw devices of their own size with unit 2, and a null
    // name fails with RAW_DEVICE_NO_FILE_ENTERED.
    if (objects.length == 0)
    {
      values[0] = strBundle.getString("DATAFILE");

      // Now let us get the clone datafile objects
        objects = attrib.getNames("oracle.sysman.assistants.dbca.backend.vbo.vbog.DBCAVbogDatafile");

      CloneAttributes cloneAttr = m_host.getCloneAttributes();

      Trace.out("#of clone datafiles =" + cloneAttr.m_datafiles.size());
        // Now get names of all clone datafiles
      for(int df=0; df < cloneAttr.m_datafiles.size(); df++)
      {
          CloneDatafileAttributes dfAttr = (CloneDatafileAttributes) cloneAttr.m_datafiles.elementAt(df);

          String datafile = dfAttr.getName();
          if(datafile == null)
          {
            m_host.getMessageHandler().showMessage(MessageFormat.format(
                m_rbundle.getString("RAW_DEVICE_NO_FILE_ENTERED"), values));
            return false;
          }

          try
          {
            Trace.out("datafile name ="+datafile);

            inputFiles = (String) commonAttr.replaceVariables(datafile);
            if (ClusterUtils.validateRawDevice(inputFiles))
            {
              Trace.out("The data file " + inputFiles + " IS on a valid raw device");
              if (!m_host.validateRawDeviceSize(inputFiles, dfAttr.getSize(), (short) 2))
                  return false;
            }
            else
            {
              values[1] = inputFiles;
              m_host.getMessageHandler().showMessage(MessageFormat.format(
                  m_rbundle.getString("RAW_DEVICE_INVALID_FILE"), values));
              return false;
            }
          }
          catch (RawDeviceException e)
          {
            values[1] = inputFiles;
            values[2] = e.getMessage();
            m_host.getMessageHandler().showMessage(MessageFormat.format(
                m_rbundle.getString("CANNOT_VALIDATE_RAW_DEVICE"), values));
            return false;
          }
          catch (VariableFormatException formatEx)
          {
            m_host.getMessageHandler().showMessage(formatEx.getMessage());
            return false;
          }
          catch (VariableNotFoundException notDefEx)
          {
            m_host.getMessageHandler().showMessage(notDefEx.getMessage());
            return false;
          }
        }

        for(int tf=0; tf < cloneAttr.m_tempfiles.size(); tf++)
        {
          CloneTempfileAttributes tfAttr = (CloneTempfileAttributes) cloneAttr.m_tempfiles.elementAt(tf);

          String datafile = tfAttr.getName();
          if(datafile == null)
          {
            m_host.getMessageHandler().showMessage(MessageFormat.format(
                m_rbundle.getString("RAW_DEVICE_NO_FILE_ENTERED"), values));
            return false;
          }

          try
          {
            Trace.out("datafile name ="+datafile);

            inputFiles = (String) commonAttr.replaceVariables(datafile);
            if (ClusterUtils.validateRawDevice(inputFiles))
            {
              Trace.out("The data file " + inputFiles + " IS on a valid raw device");
              if (!m_host.validateRawDeviceSize(inputFiles, tfAttr.getSize(), (short) 2))
                  return false;
            }
            else
            {
              values[1] = inputFiles;
              m_host.getMessageHandler().showMessage(MessageFormat.format(
                  m_rbundle.getString("RAW_DEVICE_INVALID_FILE"), values));
              return false;
            }
          }
          catch (RawDeviceException e)
          {
            values[1] = inputFiles;
            values[2] = e.getMessage();
            m_host.getMessageHandler().showMessage(MessageFormat.format(
                m_rbundle.getString("CANNOT_VALIDATE_RAW_DEVICE"), values));
            return false;
          }
          catch (VariableFormatException formatEx)
          {
            m_host.getMessageHandler().showMessage(formatEx.getMessage());
            return false;
          }
          catch (VariableNotFoundException notDefEx)
          {
            m_host.getMessageHandler().showMessage(notDefEx.getMessage());
            return false;
          }
        }

        for(int df=0; df < cloneAttr.m_transportableDatafiles.size(); df++)
        {
          CloneDatafileAttributes dfAttr = (CloneDatafileAttributes) cloneAttr.m_transportableDatafiles.elementAt(df);

          String datafile = dfAttr.getName();
          if(datafile == null)
          {
            m_host.getMessageHandler().showMessage(MessageFormat.format(
                m_rbundle.getString("RAW_DEVICE_NO_FILE_ENTERED"), values));
            return false;
          }

          try
          {
            Trace.out("datafile name ="+datafile);

            inputFiles = (String) commonAttr.replaceVariables(datafile);
            if (ClusterUtils.validateRawDevice(inputFiles))
            {
              Trace.out("The data file " + inputFiles + " IS on a valid raw device");
              if (!m_host.validateRawDeviceSize(inputFiles, dfAttr.getSize(), (short) 2))
                  return false;
            }
            else
            {
              values[1] = inputFiles;
              m_host.getMessageHandler().showMessage(MessageFormat.format(
                  m_rbundle.getString("RAW_DEVICE_INVALID_FILE"), values));
              return false;
            }
          }
          catch (RawDeviceException e)
          {
            values[1] = inputFiles;
            values[2] = e.getMessage();
            m_host.getMessageHandler().showMessage(MessageFormat.format(
                m_rbundle.getString("CANNOT_VALIDATE_RAW_DEVICE"), values));
            return false;
          }
          catch (VariableFormatException formatEx)
          {
            m_host.getMessageHandler().showMessage(formatEx.getMessage());
            return false;
          }
          catch (VariableNotFoundException notDefEx)
          {
            m_host.getMessageHandler().showMessage(notDefEx.getMessage());
            return false;
          }
        }
    }
    else
    {
      // Template tablespaces: undo tablespaces are counted and every datafile must be a raw device
      // passing the size check in its own unit; a tablespace with no current attributes fails at
      // once.
      for (int i = 0; i < objects.length; i++)
      {
          VbogTablespaceImpl tableSpc = (VbogTablespaceImpl) (m_host.getVboObjectImpl("oracle.sysman.assistants.dbca.backend.vbo.vbog.DBCAVbogTablespace", objects[i]));
          try
          {
            if(tableSpc.isUndo())
            {
              undoTbsCount++;
           }
          } catch (VboInsufficientInitException e)
          {
            Trace.out(e);
          }

          VbogTablespaceAttributes current = (VbogTablespaceAttributes) tableSpc.getCurrent();
          // Empty object = return false
          if (current == null)
          {
            m_host.getMessageHandler().showMessage(MessageFormat.format(
                m_rbundle.getString("RAW_DEVICE_NO_FILE_ENTERED"), values));
            return false;
          }

          Trace.out("Datafile list size=" + current.datafilesList.size());
          for (int k = 0; k < current.datafilesList.size(); k++)
          {
            VbogTablespaceDatafileAttributes tempAtr = (VbogTablespaceDatafileAttributes) current.datafilesList
              .elementAt(k);

            // Null datafile entries are skipped rather than treated as errors.
            if(tempAtr != null)
            {
              try
              {
                inputFiles = (String) commonAttr.replaceVariables(tempAtr.name);
                if (ClusterUtils.validateRawDevice(inputFiles))
                {
                  Trace.out("The table space file " + inputFiles
                    + " IS on a valid raw device");
                  if (!m_host.validateRawDeviceSize(inputFiles,
                    (long) tempAtr.size, (short) tempAtr.sizeUnit))
                    return false;
                  
                  // If the database is already connected then compare datafile names also.
                  if(m_host.isModeSet(4096) && engine != null)
                  {
                    // Check for DB. If so then compare names of datafiles also. 
                    String sql = "SELECT file_name FROM sys.dba_data_files where file_name = '"+inputFiles.replace("'", "''")+"'";
                    // The file name is embedded with single quotes doubled; a query error leaves
                    // result null, which counts as not found.
                    Trace.out("SQL stmt = "+sql);
                    String[] result = null;
                    try
                    {
                      result = engine.executeQuery(sql);
                    }
                    catch(SQLFatalErrorException e)
                    {
                      // ignore
                    }
                    catch (InterruptedException e)
                    {
                      // ignore
                    }
                    if (result != null && result.length > 0)
                    {
                      // Show error message and return false
                      values[0] = inputFiles;
                      values[1] = m_host.getCommonAttributes().getDBName();
                      String msg = MessageFormat.format(m_rbundle.getString("RAW_DATAFILE_EXISTS"), values);
                      m_host.getMessageHandler().showMessage(msg);
                      return false;
                    }
                  }
                }
                else
                {
                    values[1]=inputFiles;
                    String msg = MessageFormat.format(m_rbundle.getString("RAW_DEVICE_INVALID_FILE"), values);

                    // In mode 256 the message also names the raw device or link the tablespace
                    // needs, built by getDatafileErrorMsg.
                    if (m_host.isModeSet(256))
                      msg += getDatafileErrorMsg(objects[i]);


                    m_host.getMessageHandler().showMessage(msg);
                    return false;
                }
              }
              catch(RawDeviceException e)
              {
                values[1]=inputFiles;
                values[2]=e.getMessage();
                String msg = MessageFormat.format
                       (m_rbundle.getString("CANNOT_VALIDATE_RAW_DEVICE"), values);
                if (m_host.isModeSet(256))
                    msg += getDatafileErrorMsg(objects[i]);

                     m_host.getMessageHandler().showMessage(msg);
                return false;
              }
              catch(VariableFormatException formatEx)
              {
                m_host.getMessageHandler().showMessage(formatEx.getMessage());
                return false;
              }
              catch(VariableNotFoundException notDefEx)
              {
                m_host.getMessageHandler().showMessage(notDefEx.getMessage());
                return false;
              }
            }
          }
        }

        // Now check for undo tablespaces.
        if(m_host.isModeSet(4096))
        {
          // Check whether to use db_undo_tablespace or rollback segments
          if(m_host.getInitParamAttributes().getUndoManagement())
          {
            // In mode 4096 with automatic undo management at least one undo tablespace is
            // required; the message then reports 1 required and 0 found.
            if(undoTbsCount == 0)
            {
              // Show error message and return false
              values[0] = String.valueOf(1);
              values[1] = String.valueOf(undoTbsCount);
              String msg = MessageFormat.format(m_rbundle.getString("UNDOTBS_COUNT_INVALID"), values);
              m_host.getMessageHandler().showMessage(msg);
              return false;
            }
          }
          else // ROLLBACK SEGMENTS
          {
            // Get all objects of Rollback Segment Attributes
            // and ensure that a ROLLBACK segment with the given name does not exist.
            objects = attrib.getNames("oracle.sysman.assistants.dbca.backend.vbo.vbog.DBCAVbogRollbackSegment");
            // Without undo management, mode 4096 needs at least two rollback segment definitions,
            // and none of them may already exist in DBA_ROLLBACK_SEGS.
            if (objects.length < 2)
            {
              values[0] = String.valueOf(objects.length);
              m_host.getMessageHandler().showMessage(MessageFormat.format(m_rbundle.getString("RBS_ERROR_MESSAGE"), values));
              return false;
            }

            String[] result = null;
            for(int i=0; i < objects.length; i++)
            {
              StringBuffer sbRbs = new StringBuffer("SELECT SEGMENT_NAME FROM DBA_ROLLBACK_SEGS WHERE SEGMENT_NAME = '");
              sbRbs.append(objects[i].replace("'", "''"));
              sbRbs.append("'");

              Trace.out("Rollback segment nameSQL = "+sbRbs.toString());
              // Check for sql statement now
              try
              {
                result = engine.executeQuery(sbRbs.toString());
              }
              catch(SQLFatalErrorException e)
              {
                // ignore
              }
              catch(InterruptedException e)
              {
                // Just ignore
              }

              // If result name is obtained
              if(result != null && result.length > 0)
              {
                values[0] = objects[i];
                values[1] = m_host.getCommonAttributes().getDBName();
                m_host.getMessageHandler().showMessage(MessageFormat.format(m_rbundle.getString("RBS_EXISTS"), values));
                return false;
              }
            }
          }
        }
        else
        {
          // In creation mode the undo tablespace count must reach instCount; e.g. a three-instance
          // cluster with two undo tablespaces fails with {0} = 3 and {1} = 2.
          if(m_host.isDBCreationMode())
          {
            if(undoTbsCount < instCount)
            {
              // Show error message and return false
              values[0] = String.valueOf(instCount);
              values[1] = String.valueOf(undoTbsCount);
              String msg = MessageFormat.format(m_rbundle.getString("UNDOTBS_COUNT_INVALID"), values);
              m_host.getMessageHandler().showMessage(msg);
              return false;
            }
          }
      }
    }
    // For clone mode its not necessary to continue
    if (m_host.isModeSet(256))
      return true;
    // Objects = redo log groups
    values[0] = strBundle.getString("REDOLOG");
    // In mode 4096 each redo group is first looked up by number in V$LOGFILE; then every member
    // must be a raw device of the group's file size and, in mode 4096, must not already be a
    // logfile member.
    objects = attrib.getNames("oracle.sysman.assistants.dbca.backend.vbo.vbog.DBCAVbogRedoLogGroup");

    for (int i = 0; i < objects.length; i++)
    {
      VbogRedoLogGroupImpl redoLogGr = (VbogRedoLogGroupImpl) (m_host
          .getVboObjectImpl("oracle.sysman.assistants.dbca.backend.vbo.vbog.DBCAVbogRedoLogGroup",
              objects[i]));
      // Check if the group already exists
      if (m_host.isModeSet(4096) && engine != null)
      {
        // Now query the group# for this group
        StringBuffer sbRedoGr = new StringBuffer(
            "SELECT GROUP# FROM V$LOGFILE WHERE GROUP# = '");
        sbRedoGr.append(redoLogGr.getName().replace("'", "''"));
        sbRedoGr.append("'");

        // Check for sql statement now
        Trace.out("Redo Group# SQL = " + sbRedoGr.toString());

        String[] result = null;
        try
        {
          result = engine.executeQuery(sbRedoGr.toString());
        }
        catch (SQLFatalErrorException e)
        {
          // ignore
        }
        catch (InterruptedException e)
        {
          // Just ignore
        }

        // If result name is obtained
        if (result != null && result.length > 0)
        {
          values[0] = redoLogGr.getName();
          values[1] = m_host.getCommonAttributes().getDBName();
          m_host.getMessageHandler().showMessage(
              MessageFormat.format(m_rbundle.getString("REDO_GROUP_EXISTS"),
                  values));
          return false;
        }
      }

      try
        {
          VbogRedoLogMember members[] = redoLogGr.getMembers();
          for (int m = 0; m < members.length; m++)
          {
            try
            {
              // Path and name are trimmed in place before being joined and expanded; an empty
              // result fails with RAW_DEVICE_NO_FILE_ENTERED.
              members[m].filepath = members[m].filepath.trim();
              members[m].memberName = members[m].memberName.trim();
              inputFiles = (String) commonAttr.replaceVariables(members[m].filepath + members[m].memberName);
              Trace.out("redo log file : "+ inputFiles);
              if(inputFiles.compareTo("") == 0)
              {
                m_host.getMessageHandler().showMessage(MessageFormat.format(
                    m_rbundle.getString("RAW_DEVICE_NO_FILE_ENTERED"), values));
                return false;
              }
              if (ClusterUtils.validateRawDevice(inputFiles))
              {
                Trace.out("The REDO_LOG file " + inputFiles
                  + " IS on a valid raw device");
                if (!m_host.validateRawDeviceSize(inputFiles,
                  redoLogGr.getFileSize(), redoLogGr.getFileSizeUnit()))
                  return false;

                // Check for Redo Member for an add node mode
                if(m_host.isModeSet(4096) && engine != null)
                  {
                    // Now check for member
                    String sql = "SELECT member FROM v$logfile where member = '"+inputFiles.replace("'", "''")+"'";

                    Trace.out("SQL stmt = "+sql);

                  // Now execute the sql statement
                  String[] result = null;
                  try
                  {
                    result = engine.executeQuery(sql);
                  }
                  catch(SQLFatalErrorException e)
                  {
                    // ignore
                  }
                  catch (InterruptedException e)
                  {
                    // ignore
                  }
                  // If some result is returned then exit
                  if(result != null && result.length > 0)
                  {
                    values[0] = inputFiles;
                      values[1] = m_host.getCommonAttributes().getDBName();
                      String msg = MessageFormat.format(m_rbundle.getString("RAW_REDO_LOGFILE_EXISTS"), values);
                    m_host.getMessageHandler().showMessage(msg);
                    return false;
                  }
                  }
              }
              else
              {
                values[1] = inputFiles;
                m_host.getMessageHandler().showMessage(MessageFormat.format(
                    m_rbundle.getString("RAW_DEVICE_INVALID_FILE"), values));
                return false;
              }
            }
            catch (RawDeviceException e)
            {
              values[1] = inputFiles;
              values[2] = e.getMessage();
              m_host.getMessageHandler().showMessage(MessageFormat.format(
                  m_rbundle.getString("CANNOT_VALIDATE_RAW_DEVICE"), values));
              return false;
            }
            catch (VariableFormatException formatEx)
            {
              m_host.getMessageHandler().showMessage(formatEx.getMessage());
              return false;
            }
            catch (VariableNotFoundException notDefEx)
            {
              m_host.getMessageHandler().showMessage(notDefEx.getMessage());
              return false;
            }
          }
        }
        catch (VboInsufficientInitException e)
        {
          m_host.getMessageHandler().showMessage(e.getMessage());
          return false;
        }
      }

    // Disconnect from the database
    if(m_host.isModeSet(4096) && engine != null)
    {
      // The connection made for mode 4096 is released before the thread check, which reads only
      // stored attributes.
      try
      {
        engine.done();
      }
      catch (IOException e)
      {
        //ignore
      }
    }

    // Now check that there must be at-least 2 redo log groups per thread
    Hashtable threadGrpMap = attrib.getThreadToGroupMap();
    // Every redo thread needs at least two groups; e.g. thread 2 with one group fails with {0} =
    // 2, {1} = 2 and {2} = 1.
    for(Enumeration enumeration = threadGrpMap.keys(); enumeration.hasMoreElements();)
    {
       String threadNum = (String)enumeration.nextElement();
        Trace.out("threadNum:" + threadNum);

        String[] redoLogGrNames = (String[]) attrib.getThreadToGroupMap().get( threadNum );
        if(redoLogGrNames.length < 2)
        {
          values[0] = threadNum;
          values[1] = String.valueOf(2);
          values[2] = String.valueOf(redoLogGrNames.length);

          String msg = MessageFormat.format(m_rbundle.getString("REDOLOG_COUNT_INVALID"), values);
          m_host.getMessageHandler().showMessage(msg);
          return false;
        }
    }
    return true;
  }

  /**
   * Sums planned file sizes and returns them divided by 1024: clone datafile sizes as getSize
   * returns them, or datafiles of non-temporary tablespaces (unit 4 scaled by 1024), plus each
   * redo group's file size once and 2048 per control file. E.g. 1000000 of datafiles, two redo
   * groups of 51200 and two control files give (1000000 + 102400 + 4096) / 1024 = 1080.
   */
  public long getDatabaseSize()
  {
      /* Returns the database size in Mbytes */
      long   dbSize = 0;

    StorageAttributes storageAttr = m_host.getStorageAtributes();

    if( m_host.getTemplateManager().getCurrentTemplate().isClone() )
    {
      CloneAttributes cloneAttr = m_host.getCloneAttributes();
      int   numFiles = cloneAttr.m_datafiles.size();
      long  size = 0;

      for( int j = 0; j < numFiles; j++ )
      {
         CloneDatafileAttributes cloneData = (CloneDatafileAttributes)cloneAttr.m_datafiles.elementAt(j);


          Trace.out("Clone Datafile: " + cloneData.m_name +
                " size: " + cloneData.m_size);

          size = cloneData.getSize();

          dbSize = dbSize+size;
      }
    }
    else
    {
      String[] tablespaceNames = storageAttr.getNames("oracle.sysman.assistants.dbca.backend.vbo.vbog.DBCAVbogTablespace");
            
          for( int i = 0; i < tablespaceNames.length; i++ )
          {
              try
              {
                  VbogTablespaceImpl tablespace = (VbogTablespaceImpl)
                  (m_host.getVboObjectImpl("oracle.sysman.assistants.dbca.backend.vbo.vbog.DBCAVbogTablespace", tablespaceNames[i]));

                  // Don't include the TEMP tablespaces
                  if( tablespace.isTemp() )
                  {
                       Trace.out( "TableSpace '" + tablespace.getName() + "' is of type Temp, skipping.");
                  }
                  else
                  {
                      VbogDatafileItem[] datafileItems = tablespace.getAllDatafileItems();

              for( int j = 0; j < datafileItems.length; j++ )
              {
                  // Default is in Kbytes
                  long size = datafileItems[j].size;

                  // If the sizeUnit is in Mbytes, convert to Kbytes
                  if( 4 == datafileItems[j].sizeUnit )
                  {
                      size = size * 1024;
                  }

                  dbSize = dbSize + size;
              }
                  }
              }
              catch( VboInsufficientInitException e )
              {
                  Trace.out(e.getMessage());
                  Trace.out(e);
              }
          }
    }

    // Each redo group counts once at its file size, however many members it has.
    VboAttributesObject[] attrRedoObjs = storageAttr.getAttributeList("oracle.sysman.assistants.dbca.backend.vbo.vbog.DBCAVbogRedoLogGroup");
    long redoLogSize = 0;
    for( int i = 0; i < attrRedoObjs.length; i++ )
    {
      VbogRedoLogGroupAttributes redoAttr = (VbogRedoLogGroupAttributes) attrRedoObjs[i];
      long fileSize = redoAttr.fileSize;

      // If the sizeUnit is in Mbytes, convert to Kbytes
      if( 4 == redoAttr.fileSizeUnit )
      {
        fileSize = fileSize * 1024;
      }
      redoLogSize = redoLogSize + fileSize;
    }

    long ctrlFileSize = getControlfFileSizes();
    Trace.out("dbSize: " + dbSize + " redoLogSize: " + redoLogSize + " ctrlFileSize: " + ctrlFileSize);
    dbSize = dbSize + redoLogSize + ctrlFileSize;
    return dbSize / 1024;
  }

  /**
   * For each template datafile, finds the volume holding it and adds its size in KB to
   * requiredSpace for that volume, reading the volume's free space the first time it is used;
   * files that already exist go into existingFiles. It relies on validateFiles sorting allDrives
   * so that scanning from the end tries a longer mount path such as /u01/ before /. Any error is
   * shown and false returned.
   */
  private boolean calculateDatafilePathsAndSizes(String[] allDrives, long[] availableSpace, long[] requiredSpace,
      Vector existingFiles)
  {
    try
    {
      StorageAttributes storageAttr = m_host.getStorageAtributes();
      CommonAttributes commonAtr = m_host.getCommonAttributes();
      OsUtils osUtil = OsUtilsBase.getOsUtils();
      String[] tablespaceNames = storageAttr.getNames("oracle.sysman.assistants.dbca.backend.vbo.vbog.DBCAVbogTablespace");

      for (int i = 0; i < tablespaceNames.length; i++)
      {
        VbogTablespaceImpl tablespace = (VbogTablespaceImpl)
            (m_host.getVboObjectImpl("oracle.sysman.assistants.dbca.backend.vbo.vbog.DBCAVbogTablespace", tablespaceNames[i]));
        VbogDatafileItem[] datafileItems = tablespace.getAllDatafileItems();

        for (int j = 0; j < datafileItems.length; j++)
        {
          String filepath = commonAtr.replaceVariables(datafileItems[j].filepath + datafileItems[j].name);
          if (OsUtilsBase.isWindows())
          {
            // On Windows paths are upper-cased to match the upper-cased volume list.
            filepath = filepath.toUpperCase();
          }

          File dataFile = new File(filepath);
          if (dataFile.exists())
          {
            existingFiles.addElement(dataFile);
          }

          // Walk up to the nearest existing parent
          String canonicalPath = "";
          // Walks up until an existing ancestor is found, so the volume is the one where the file
          // will be created; e.g. /u01/oradata/orcl/system01.dbf with only /u01 existing ends at
          // /u01. A path with no separator is not walked.
          while (!dataFile.exists() && filepath.indexOf(File.separator) != -1)
          {
            String parent = dataFile.getParent();
            if (parent == null)
            {
              String[] values = new String[1];
              values[0] = filepath;
              m_host.getMessageHandler().showMessage(MessageFormat.format(
                  m_rbundle.getString("INVALID_PATH"), values));
              return false;
            }
            dataFile = new File(parent);
          }

          try
          {
            canonicalPath = dataFile.getCanonicalPath();
          }
          catch (IOException e)
          {
            canonicalPath = filepath;
          }
          // A trailing separator is added so "/u01" matches the volume entry "/u01/" while "/u010"
          // does not.
          if (!canonicalPath.endsWith(File.separator))
          {
            canonicalPath = canonicalPath + File.separator;
          }
          Trace.out("canonicalPath=" + canonicalPath);

          // Find the drive holding the file
          for (int k = allDrives.length - 1; k >= 0; k--)
          {
            if (canonicalPath.startsWith(allDrives[k]))
            {
              long size = datafileItems[j].size;
              // If the sizeUnit is in Mbytes, convert to Kbytes
              if (4 == datafileItems[j].sizeUnit)
              {
                size = size * 1024;
              }
              requiredSpace[k] += size;
              // An availableSpace of 0 means not yet read, so free space is queried once per
              // volume.
              if (availableSpace[k] == 0)
              {
                availableSpace[k] = osUtil.getFreeDiskSpaceInKB(allDrives[k]);
              }
              break;
            }
          }
        }
      }
      return true;
    }
    catch (VboInsufficientInitException e)
    {
      m_host.getMessageHandler().showMessage(e.toString());
      return false;
    }
    catch (VariableFormatException formatEx)
    {
      m_host.getMessageHandler().showMessage(formatEx.getMessage());
      return false;
    }
    catch (VariableNotFoundException notDefEx)
    {
      m_host.getMessageHandler().showMessage(notDefEx.getMessage());
      return false;
    }
  }

  /**
   * Same volume accounting for clone files: indices below the datafile count address datafiles and
   * the rest address tempfiles, e.g. with 5 datafiles j = 6 reads tempfile index 1. Sizes are
   * added as getSize returns them, without unit conversion.
   */
  private boolean calculateCloneDatafilePathsAndSizes(String[] allDrives, long[] availableSpace, long[] requiredSpace,
      Vector existingFiles)
  {
    try
    {
      CloneAttributes cloneAttr = m_host.getCloneAttributes();
      CommonAttributes commonAtr = m_host.getCommonAttributes();
      OsUtils osUtil = OsUtilsBase.getOsUtils();
      int numFiles = cloneAttr.m_datafiles.size() + cloneAttr.m_tempfiles.size();

      for (int j = 0; j < numFiles; j++)
      {
        String id = null;
        String path = "";
        long size = 0;

        if (j < cloneAttr.m_datafiles.size())
        {
          CloneDatafileAttributes cloneData = (CloneDatafileAttributes) cloneAttr.m_datafiles.elementAt(j);
          id = cloneData.m_ID;
          path = cloneData.m_filepath + cloneData.m_name;
          size = cloneData.getSize();
        }
        else
        {
          CloneTempfileAttributes cloneTempData = (CloneTempfileAttributes) cloneAttr.m_tempfiles
              .elementAt(j - cloneAttr.m_datafiles.size());
          id = cloneTempData.m_ID;
          path = cloneTempData.m_filepath + cloneTempData.m_name;
          size = cloneTempData.getSize();
        }

        String filepath = commonAtr.replaceVariables(path);
        if (OsUtilsBase.isWindows())
        {
          filepath = filepath.toUpperCase();
        }

        File dataFile = new File(filepath);
        if (dataFile.exists())
        {
          existingFiles.addElement(dataFile);
        }

        // Walk up to the nearest existing parent
        String canonicalPath = "";
        while (!dataFile.exists() && filepath.indexOf(File.separator) != -1)
        {
          String parent = dataFile.getParent();
          if (parent == null)
          {
            String[] values = new String[1];
            values[0] = filepath;
            m_host.getMessageHandler().showMessage(MessageFormat.format(
                m_rbundle.getString("INVALID_PATH"), values));
            return false;
          }
          dataFile = new File(parent);
        }

        try
        {
          canonicalPath = dataFile.getCanonicalPath();
        }
        catch (IOException ioe)
        {
          canonicalPath = filepath;
        }
        if (!canonicalPath.endsWith(File.separator))
        {
          canonicalPath = canonicalPath + File.separator;
        }
        Trace.out("canonicalPath=" + canonicalPath);

        // Find the drive holding the file
        for (int k = allDrives.length - 1; k >= 0; k--)
        {
          if (canonicalPath.startsWith(allDrives[k]))
          {
            requiredSpace[k] += size;
            if (availableSpace[k] == 0)
            {
              availableSpace[k] = osUtil.getFreeDiskSpaceInKB(allDrives[k]);
            }
            break;
          }
        }
      }
      return true;
    }
    catch (VariableFormatException formatEx)
    {
      m_host.getMessageHandler().showMessage(formatEx.getMessage());
      return false;
    }
    catch (VariableNotFoundException notDefEx)
    {
      m_host.getMessageHandler().showMessage(notDefEx.getMessage());
      return false;
    }
  }

  /**
   * Returns the space needed by the control files, in Kbytes
   */
  private long getControlfFileSizes()
  {
    StorageAttributes storageAttr = m_host.getStorageAtributes();
    VbogControlfileAttributes controlAttr = (VbogControlfileAttributes)
        (storageAttr.getAttribute("oracle.sysman.assistants.dbca.backend.vbo.vbog.DBCAVbogControlfile", StorageAttributes.CONTROL_FILE_NAME));
    // Every image is counted, including ones with empty names.
    VbogControlfileImagesList imageList = controlAttr.images;
    int noOfControlFiles = imageList.size();
    Trace.out("No. of Control files:=" + imageList.size());
    return noOfControlFiles * BUFFER_SPACE_CONTROL_FILES;
  }

  /**
   * Charges each redo member the group's file size on the volume holding it, so a group with two
   * members of 51200 KB adds 51200 KB to each member's volume. Exceptions are passed to
   * validateFiles.
   */
  private boolean calculateRedoLogGroupFileSizes(String[] allDrives, long[] availableSpace, long[] requiredSpace,
      Vector existingFiles) throws VboInsufficientInitException, VariableFormatException,
      VariableNotFoundException
  {
    StorageAttributes storageAttr = m_host.getStorageAtributes();
    CommonAttributes commonAttr = m_host.getCommonAttributes();
    OsUtils osUtil = OsUtilsBase.getOsUtils();
    VboAttributesObject[] attrRedoObjs = storageAttr.getAttributeList("oracle.sysman.assistants.dbca.backend.vbo.vbog.DBCAVbogRedoLogGroup");

    for (int i = 0; i < attrRedoObjs.length; i++)
    {
      VbogRedoLogGroupAttributes redoAttr = (VbogRedoLogGroupAttributes) attrRedoObjs[i];
      long fileSize = redoAttr.fileSize;
      // If the sizeUnit is in Mbytes, convert to Kbytes
      if (4 == redoAttr.fileSizeUnit)
      {
        fileSize = fileSize * 1024;
      }

      VbogRedoLogGroupImpl redoLogGr = (VbogRedoLogGroupImpl)
          (m_host.getVboObjectImpl("oracle.sysman.assistants.dbca.backend.vbo.vbog.DBCAVbogRedoLogGroup", redoAttr.name));
      VbogRedoLogMember[] members = redoLogGr.getMembers();

      for (int j = 0; j < members.length; j++)
      {
        // Only the directory part is expanded and, on Windows, upper-cased; the member name is
        // appended afterwards unchanged.
        String filepath = commonAttr.replaceVariables(members[j].filepath);
        if (OsUtilsBase.isWindows())
        {
          filepath = filepath.toUpperCase();
        }
        filepath = filepath + members[j].memberName;

        File redoFile = new File(filepath);
        if (redoFile.exists())
        {
          existingFiles.addElement(redoFile);
        }

        // Walk up to the nearest existing parent
        String canonicalPath = "";
        while (!redoFile.exists() && filepath.indexOf(File.separator) != -1)
        {
          redoFile = new File(redoFile.getParent());
        }

        try
        {
          canonicalPath = redoFile.getCanonicalPath();
        }
        catch (IOException ioe)
        {
          canonicalPath = filepath;
        }
        if (!canonicalPath.endsWith(File.separator))
        {
          canonicalPath = canonicalPath + File.separator;
        }
        Trace.out("canonicalPath=" + canonicalPath);

        // Find the drive holding the file
        for (int k = allDrives.length - 1; k >= 0; k--)
        {
          if (canonicalPath.startsWith(allDrives[k]))
          {
            requiredSpace[k] += fileSize;
            if (availableSpace[k] == 0)
            {
              availableSpace[k] = osUtil.getFreeDiskSpaceInKB(allDrives[k]);
            }
            break;
          }
        }
      }
    }
    return true;
  }

  /**
   * File-system space check: builds per-volume required and available space from datafiles (clone
   * files in mode 128, template files in mode 1) and redo logs, credits the size of files that
   * will be overwritten once the user confirms, then compares each used volume with its free
   * space. When no volumes are reported the check passes.
   */
  public boolean validateFiles()
  {
    boolean retVal = true;
    m_host.getCommonAttributes();
    OsUtils osUtil = OsUtilsBase.getOsUtils();
    String[] allDrives = osUtil.getVolumeList();

    if (allDrives.length == 0)
    {
      return true;
    }

    // Sorting lets the helpers scan from the end and prefer a longer mount path; Unix entries get
    // a trailing separator and Windows entries are upper-cased so they match the canonical file
    // paths built there.
    Sort.qSort(allDrives, allDrives.length, new StringComparator(Collator.getInstance()));

    long[] availableSpace = new long[allDrives.length];
    long[] requiredSpace = new long[allDrives.length];
    Vector existingFiles = new Vector(10);

    for (int i = 0; i < allDrives.length; i++)
    {
      if (OsUtilsBase.isUnix())
      {
        if (!allDrives[i].endsWith(CommonAttributes.FILE_SEPARATOR))
        {
          allDrives[i] = allDrives[i] + CommonAttributes.FILE_SEPARATOR;
        }
      }
      else if (OsUtilsBase.isWindows())
      {
        allDrives[i] = allDrives[i].toUpperCase();
      }
      requiredSpace[i] = 0;
      availableSpace[i] = 0;
    }

    try
    {
      if (m_host.isModeSet(128))
      {
        if (!calculateCloneDatafilePathsAndSizes(allDrives, availableSpace, requiredSpace, existingFiles))
        {
          return false;
        }
      }
      else if (m_host.isModeSet(1))
      {
        if (!calculateDatafilePathsAndSizes(allDrives, availableSpace, requiredSpace, existingFiles))
        {
          return false;
        }
      }

      // Redo logs are added in every mode, after the datafiles of whichever mode applied.
      if (!calculateRedoLogGroupFileSizes(allDrives, availableSpace, requiredSpace, existingFiles))
      {
        return false;
      }
    }
    catch (VboInsufficientInitException e)
    {
      m_host.getMessageHandler().showMessage(e.toString());
      return false;
    }
    catch (VariableFormatException formatEx)
    {
      m_host.getMessageHandler().showMessage(formatEx.getMessage());
      return false;
    }
    catch (VariableNotFoundException notDefEx)
    {
      m_host.getMessageHandler().showMessage(notDefEx.getMessage());
      return false;
    }

    // Files to be overwritten free their space
    String mesg = "";
    // Existing files are listed for the overwrite warning and their size in KB is added back to
    // their volume's free space, since overwriting them frees that space.
    for (int i = 0; i < existingFiles.size(); i++)
    {
      File file = (File) existingFiles.elementAt(i);
      String path = file.getPath();
      mesg = mesg + "\n " + path;
      for (int j = allDrives.length - 1; j >= 0; j--)
      {
        if (path.startsWith(allDrives[j]))
        {
          availableSpace[j] += file.length() / 1024;
          break;
        }
      }
    }

    if (!mesg.equals(""))
    {
      mesg = m_rbundle.getString("OVERWRITE_WARNING") + mesg + "\n \n" + m_rbundle.getString("CONTINUE_CONFIRM");
      // Only a result of 4 continues past the overwrite warning; any other result returns false.
      int result = m_host.getMessageHandler().showMessage(mesg, 1, 3, 5);
      if (result != 4)
      {
        return false;
      }
    }

    mesg = "";
    for (int i = 0; i < allDrives.length; i++)
    {
      // A volume fails when its file total plus the control-file allowance plus 1024 KB reaches
      // its free space; e.g. 900000 KB of files with two control files needs 900000 + 4096 + 1024
      // = 905120 KB and fails with 905120 KB or less free. Volumes with nothing required are
      // skipped.
      if (requiredSpace[i] != 0
          && requiredSpace[i] + getControlfFileSizes() + BUFFER_SPACE_LOG_FILES >= availableSpace[i])
      {
        retVal = false;
        String[] values = new String[3];
        values[0] = allDrives[i];
        values[1] = Long.toString(requiredSpace[i] + getControlfFileSizes() + BUFFER_SPACE_LOG_FILES);
        values[2] = Long.toString(availableSpace[i]);
        if (mesg.equals(""))
        {
          mesg = m_rbundle.getString("INSUFFICIENT_DISK_SPACE");
        }
        mesg = mesg + "\n" + MessageFormat.format(m_rbundle.getString("INSUFFICIENT_SPACE_BY_VOLUME"), values);
      }
    }

    if (!mesg.equals(""))
    {
      mesg = mesg + "\n \n" + m_rbundle.getString("ASK_MORE_SPACE");
      // Result 3 fails, 2 accepts, and 6 recomputes everything by calling validateFiles again,
      // which may prompt again; any other result keeps retVal false.
      int result = m_host.getMessageHandler().showMessage(mesg, 1, 12, 3);
      if (result == 3)
      {
        retVal = false;
      }
      if (result == 2)
      {
        retVal = true;
      }
      if (result == 6)
      {
        retVal = validateFiles();
      }
    }
    return retVal;
  }

  /**
   * Returns the raw-device mapping as Properties, or null when raw devices are not used or no
   * mapping is found. The mapping file is read first; on Windows, if it gives nothing, links named
   * after the database are probed. Mode 4096 first infers the storage type with setDatafileType.
   */
  public Properties getDatafileSetting()
  {
    if (m_host.isModeSet(4096))
    {
      setDatafileType();
      if (!m_host.useRawDevices())
      {
        return null;
      }
    }

    Properties props = null;
    if (m_host.useRawDevices())
    {
      String rawMapfile = m_host.getRawConfigFile();
      Trace.out("rawMapfile=" + rawMapfile);
      Properties defProps = loadRawConfig(rawMapfile);
      if (defProps == null && OsUtilsBase.isWindows())
      {
        defProps = getSymLinks();
      }

      if (defProps != null)
      {
        // Make property names available in lower case too
        Enumeration e = defProps.propertyNames();
        // The loaded mapping becomes the defaults of the new Properties and lower-cased copies of
        // each key are set on top, so a getProperty lookup finds SYSTEM=/dev/raw1 under "SYSTEM"
        // and under "system".
        props = new Properties(defProps);
        while (e.hasMoreElements())
        {
          String propName = (String) e.nextElement();
          String propValue = defProps.getProperty(propName);
          props.setProperty(propName.toLowerCase(), propValue);
        }
      }
    }
    return props;
  }

  /**
   * Accepts a mapping file that exists and is readable after variable expansion, and stores the
   * expanded path in the command-line m_datafileMappingLoc; a null or empty name returns false
   * without a message.
   */
  public boolean validateRawConfigFile(String configFile)
  {
    if (configFile == null || configFile.length() == 0)
    {
      return false;
    }

    String rawFile = configFile;
    try
    {
      rawFile = m_host.getCommonAttributes().replaceVariables(configFile);
    }
    catch (VariableFormatException formatEx)
    {
      Trace.out(formatEx.getMessage());
      m_host.getMessageHandler().showMessage(formatEx.getMessage());
      return false;
    }
    catch (VariableNotFoundException notDefEx)
    {
      Trace.out(notDefEx.getMessage());
      m_host.getMessageHandler().showMessage(notDefEx.getMessage());
      return false;
    }

    // Messages show the path as entered, not the expanded one.
    String[] args = { configFile };
    File rawConfigFile = new File(rawFile);
    if (!rawConfigFile.exists())
    {
      m_host.getMessageHandler().showMessage(MessageFormat.format(
          m_rbundle.getString("DATAFILE_MAPPING_LOC_DOESNOT_EXIST"), args));
      return false;
    }
    if (!rawConfigFile.canRead())
    {
      m_host.getMessageHandler().showMessage(MessageFormat.format(
          m_rbundle.getString("CANNOT_READ_DATATFILE_MAPPING_LOC"), args));
      return false;
    }
    m_host.getCommandLineArguments().m_datafileMappingLoc = rawFile;
    return true;
  }

  /**
   * Reads a properties file and returns its entries with keys and values trimmed; returns null for
   * an empty name, a file that cannot be opened or read, or a file with no entries, after showing
   * any I/O error.
   */
  private Properties loadRawConfig(String configFile)
  {
    if (configFile == null || configFile.length() == 0)
    {
      return null;
    }

    Properties props = null;
    FileInputStream fis = null;
    try
    {
      fis = new FileInputStream(configFile);
      Properties localProps = new Properties();
      localProps.load(fis);
      Enumeration e = localProps.propertyNames();
      while (e.hasMoreElements())
      {
        if (props == null)
        {
          props = new Properties();
        }
        String propName = (String) e.nextElement();
        Trace.out("propName=" + propName);
        String propValue = localProps.getProperty(propName);
        Trace.out("propValue=" + propValue);
        if (propName != null && propValue != null)
        {
          props.setProperty(propName.trim(), propValue.trim());
        }
      }
    }
    catch (FileNotFoundException e)
    {
      Trace.out(e);
      m_host.getMessageHandler().showMessage(e.getMessage());
    }
    catch (IOException e)
    {
      Trace.out(e);
      m_host.getMessageHandler().showMessage(e.getMessage());
    }
    finally
    {
      if (fis != null)
      {
        try
        {
          fis.close();
        }
        catch (IOException e)
        {
          //ignore
        }
      }
    }
    return props;
  }

  /**
   * Applies the raw-device mapping to the stored attributes: in creation mode the spfile, the
   * password file on Unix and the control files; then datafile names for template tablespaces or
   * clone files; then redo members per thread, except in mode 256. Returns false when raw devices
   * are not used or no mapping exists; missing entries are reported but do not stop processing.
   */
  public boolean processRawConfigFile()
  {
    // Outside creation mode the storage type is inferred first, since useRawDevices below depends
    // on it.
    if (!m_host.isDBCreationMode())
    {
      setDatafileType();
    }
    Trace.out("StorageType == " + m_host.getStorageType());

    // For storage type 0, a datafile destination given on the command line is applied before raw
    // handling, in creation mode or silent mode 2, and only for silent or progress-only runs.
    if (m_host.getStorageType() == 0
        && (m_host.isDBCreationMode() || (m_host.getCommandLineArguments().isSilent() && m_host.isModeSet(2)))
        && m_host.getCommandLineArguments().m_datafileDest != null
        && (m_host.getCommandLineArguments().isSilent() || m_host.getCommandLineArguments().isProgressOnly()))
    {
      setOradataDest(m_host.getCommandLineArguments().m_datafileDest);
    }

    if (!m_host.useRawDevices())
    {
      return false;
    }
    Trace.out("Verifier->processRawConfigFile: useRawDevices = " + m_host.useRawDevices());

    Properties props = getDatafileSetting();
    Trace.out("Verifier->processRawConfigFile: props = " + props);
    if (props == null || props.isEmpty())
    {
      return false;
    }

    CommonAttributes commonAttr = m_host.getCommonAttributes();
    InitParamAttributes initAttr = m_host.getInitParamAttributes();
    StorageAttributes attrib = m_host.getStorageAtributes();

    if (m_host.isDBCreationMode())
    {
      if (initAttr.useSPFile())
      {
        String spfile = (String) props.get("spfile");
        Trace.out("processRawConfigFile: new spfile value = " + spfile);
        if (spfile != null)
        {
          initAttr.setSPFile(spfile.trim());
        }
      }

      if (OsUtilsBase.isUnix())
      {
        String pwdfile = (String) props.get("pwdfile");
        Trace.out("processRawConfigFile: pwdfile value = " + pwdfile);
        if (pwdfile != null)
        {
          commonAttr.setPasswordFile(pwdfile.trim());
        }
      }

      VbogControlfileAttributes controlAttr = (VbogControlfileAttributes)
          (attrib.getAttribute("oracle.sysman.assistants.dbca.backend.vbo.vbog.DBCAVbogControlfile", StorageAttributes.CONTROL_FILE_NAME));
      VbogControlfileImagesList imageList = controlAttr.images;
      String controlfile = props.getProperty("controlfiles");
      Trace.out("controlfiles property = " + controlfile);

      // A "controlfiles" property holds a comma-separated list assigned in order to the existing
      // images; without it, control1, control2 and so on are looked up, one per image.
      if (controlfile != null)
      {
        String[] ctlFiles = getFiles(controlfile);
        for (int i = 0; i < imageList.size(); i++)
        {
          VbogControlfileImage image = (VbogControlfileImage) imageList.elementAt(i);
          if (i < ctlFiles.length)
          {
            controlfile = ctlFiles[i];
          }
          else
          {
            controlfile = null;
          }
          Trace.out("Controlfile" + (i + 1) + " ==> got file=" + controlfile);

          if (controlfile == null)
          {
            // At least two control files are kept
            if (i > 1)
            {
              Trace.out("Removing Controlfile" + (i + 1));
              Trace.out("Removing Controlfile: path=" + image.filepath + " name=" + image.name);
              imageList.removeElementAt(i);
            }
          }
          else
          {
            // Each mapped path is split at its last separator into a directory with trailing
            // separator and a name; e.g. /dev/raw/raw3 gives filepath "/dev/raw/" and name "raw3",
            // and a path without separator gets an empty filepath.
            int pathIdx = controlfile.lastIndexOf(File.separator);
            if (pathIdx >= 0)
            {
              image.filepath = controlfile.substring(0, pathIdx + 1);
              image.name = controlfile.substring(pathIdx + 1);
            }
            else
            {
              image.filepath = "";
              image.name = controlfile;
            }
            imageList.setElementAt(image, i);
          }
        }
      }
      else
      {
        for (int i = 0; i < imageList.size(); i++)
        {
          VbogControlfileImage image = (VbogControlfileImage) imageList.elementAt(i);
          controlfile = props.getProperty("control" + (i + 1));
          Trace.out("Controlfile" + (i + 1) + " ==> got file=" + controlfile);

          if (controlfile == null)
          {
            // At least two control files are kept
            if (i > 1)
            {
              Trace.out("Removing Controlfile" + (i + 1));
              Trace.out("Removing Controlfile: path=" + image.filepath + " name=" + image.name);
              imageList.removeElementAt(i);
            }
          }
          else
          {
            controlfile.trim();
            int pathIdx = controlfile.lastIndexOf(File.separator);
            if (pathIdx >= 0)
            {
              image.filepath = controlfile.substring(0, pathIdx + 1);
              image.name = controlfile.substring(pathIdx + 1);
            }
            else
            {
              image.filepath = "";
              image.name = controlfile;
            }
            imageList.setElementAt(image, i);
          }
        }
      }
    }

    String[] tablespaceNames = attrib.getNames("oracle.sysman.assistants.dbca.backend.vbo.vbog.DBCAVbogTablespace");
    Trace.out("#of tablespaces =" + tablespaceNames.length);

    // No template tablespaces means clone files are renamed: each datafile, temp and transportable
    // tablespace is looked up by lower-case name, then as written, and its files are renamed in
    // order to the listed devices.
    if (tablespaceNames.length == 0)
    {
      CloneAttributes cloneAttr = m_host.getCloneAttributes();
      Trace.out("#of clone datafiles =" + cloneAttr.m_datafiles.size());

      tablespaceNames = cloneAttr.getTablespaceNames();
      for (int tbs = 0; tbs < tablespaceNames.length; tbs++)
      {
        Trace.out("TBS=" + tablespaceNames[tbs]);
        String dfProp = props.getProperty(tablespaceNames[tbs].toLowerCase());
        if (dfProp == null)
        {
          dfProp = props.getProperty(tablespaceNames[tbs]);
        }

        if (dfProp == null)
        {
          Trace.out(tablespaceNames[tbs] + " property is not set");
          String[] args = { tablespaceNames[tbs] };
          m_host.getMessageHandler().showMessage(MessageFormat.format(RAW_DEVICE_PROPERTY_MISSING, args));
        }
        else
        {
          String[] datafiles = getFiles(dfProp);
          CloneDatafileAttributes[] dfAttrs = cloneAttr.getDatafileAttributes(tablespaceNames[tbs]);
          // Only the shorter of the two lists is used; e.g. three devices for two files renames
          // two and ignores the third device.
          int size = datafiles.length < dfAttrs.length ? datafiles.length : dfAttrs.length;
          for (int df = 0; df < size; df++)
          {
            Trace.out("Datafile = " + dfAttrs[df].getName() + " ==> got raw device =" + datafiles[df]);
            dfAttrs[df].setName(datafiles[df]);
            cloneAttr.setDatafileAttributes(dfAttrs[df]);
          }
        }
      }

      tablespaceNames = cloneAttr.getTempTablespaceNames();
      for (int tbs = 0; tbs < tablespaceNames.length; tbs++)
      {
        Trace.out("TBS=" + tablespaceNames[tbs]);
        String dfProp = props.getProperty(tablespaceNames[tbs].toLowerCase());
        if (dfProp == null)
        {
          dfProp = props.getProperty(tablespaceNames[tbs]);
        }

        if (dfProp == null)
        {
          Trace.out(tablespaceNames[tbs] + " property is not set");
          String[] args = { tablespaceNames[tbs] };
          m_host.getMessageHandler().showMessage(MessageFormat.format(RAW_DEVICE_PROPERTY_MISSING, args));
        }
        else
        {
          String[] datafiles = getFiles(dfProp);
          CloneTempfileAttributes[] dfAttrs = cloneAttr.getTempfileAttributes(tablespaceNames[tbs]);
          int size = datafiles.length < dfAttrs.length ? datafiles.length : dfAttrs.length;
          for (int df = 0; df < size; df++)
          {
            Trace.out("Datafile = " + dfAttrs[df].getName() + " ==> got raw device =" + datafiles[df]);
            dfAttrs[df].setName(datafiles[df]);
            cloneAttr.setTempfileAttributes(dfAttrs[df]);
          }
        }
      }

      tablespaceNames = cloneAttr.getTransportableTablespaceNames();
      for (int tbs = 0; tbs < tablespaceNames.length; tbs++)
      {
        Trace.out("TBS=" + tablespaceNames[tbs]);
        String dfProp = props.getProperty(tablespaceNames[tbs].toLowerCase());
        if (dfProp == null)
        {
          dfProp = props.getProperty(tablespaceNames[tbs]);
        }

        if (dfProp == null)
        {
          Trace.out(tablespaceNames[tbs] + " property is not set");
          String[] args = { tablespaceNames[tbs] };
          m_host.getMessageHandler().showMessage(MessageFormat.format(RAW_DEVICE_PROPERTY_MISSING, args));
        }
        else
        {
          String[] datafiles = getFiles(dfProp);
          CloneDatafileAttributes[] dfAttrs = cloneAttr.getTransportableDatafileAttributes(tablespaceNames[tbs]);
          int size = datafiles.length < dfAttrs.length ? datafiles.length : dfAttrs.length;
          for (int df = 0; df < size; df++)
          {
            Trace.out("Datafile = " + dfAttrs[df].getName() + " ==> got raw device =" + datafiles[df]);
            dfAttrs[df].setName(datafiles[df]);
            cloneAttr.setTransportableDatafileAttributes(dfAttrs[df]);
          }
        }
      }
    }
    else
    {
      // Template tablespaces: a missing property is reported and that tablespace is left
      // unchanged.
      for (int tbl = 0; tbl < tablespaceNames.length; tbl++)
      {
        String dfProp = null;
        VbogTablespaceImpl tablespace = (VbogTablespaceImpl)
            (m_host.getVboObjectImpl("oracle.sysman.assistants.dbca.backend.vbo.vbog.DBCAVbogTablespace", tablespaceNames[tbl]));
        Trace.out("TBS=" + tablespace.getName());

        if (tablespace.getName() != null)
        {
          dfProp = props.getProperty(tablespace.getName().toLowerCase());
          if (dfProp == null)
          {
            dfProp = props.getProperty(tablespace.getName());
          }
        }

        if (dfProp == null)
        {
          Trace.out(tablespace.getName() + " property is not set");
          String[] args = { tablespace.getName() };
          m_host.getMessageHandler().showMessage(MessageFormat.format(RAW_DEVICE_PROPERTY_MISSING, args));
        }
        else
        {
          Trace.out("TBS=" + tablespace.getName() + " dfProp =" + dfProp);
          String[] datafiles = getFiles(dfProp);
          Trace.out("TBS=" + tablespace.getName() + " expected datafiles=" + datafiles.length);
          VbogTablespaceAttributes current = (VbogTablespaceAttributes) tablespace.getCurrent();
          Trace.out("1.TBS=" + tablespace.getName() + " current datafilesList.size="
              + current.datafilesList.size());

          // Add datafile entries until there is one per raw device
          if (current.datafilesList.size() < datafiles.length)
          {
            int missingCount = datafiles.length - current.datafilesList.size();
            for (int i = 0; i < missingCount; i++)
            {
              VbogTablespaceDatafileAttributes dfAttr = (VbogTablespaceDatafileAttributes) current.datafilesList.elementAt(i);
              VbogTablespaceDatafileAttributes cloneAttr = (VbogTablespaceDatafileAttributes) dfAttr.clone();
              cloneAttr.name = cloneAttr.name + i;
              current.datafilesList.addElement(cloneAttr);
            }
            Trace.out("2.TBS=" + tablespace.getName() + " current datafilesList.size="
                + current.datafilesList.size());
          }

          // Each entry is replaced through updateDatafileAttr by a clone with an empty filepath
          // and the device path as its name; entries beyond the device count keep their names.
          for (int i = 0; i < datafiles.length; i++)
          {
            VbogTablespaceDatafileAttributes dfAttr = (VbogTablespaceDatafileAttributes) current.datafilesList.elementAt(i);
            Trace.out("i=" + i + "  ORIG dfAttr file path = " + dfAttr.filepath + " name= " + dfAttr.name);
            VbogTablespaceDatafileAttributes cloneAttr = (VbogTablespaceDatafileAttributes) dfAttr.clone();
            cloneAttr.filepath = "";
            cloneAttr.name = datafiles[i];
            attrib.updateDatafileAttr(cloneAttr, dfAttr);
          }
        }
      }
    }

    // Mode 256 stops before redo logs and returns true.
    if (m_host.isModeSet(256))
    {
      return true;
    }

    int instCount;
    if (m_host.isOPS() && m_host.isDBCreationMode())
    {
      instCount = m_host.getCommonAttributes().getOPSAttributes().getInstanceNames().length;
    }
    else
    {
      instCount = 1;
    }

    // Redo groups are mapped by the property redo<thread>_<n>, numbering groups within each thread
    // from 1; e.g. the second group of thread 2 uses "redo2_2". Thread keys must parse as
    // integers.
    Hashtable threadGrpMap = attrib.getThreadToGroupMap();
    for (Enumeration enumeration = threadGrpMap.keys(); enumeration.hasMoreElements();)
    {
      int threadNum = Integer.parseInt((String) enumeration.nextElement());
      String[] thrdGroupNames = (String[]) threadGrpMap.get(String.valueOf(threadNum));

      for (int redoGrp = 0; redoGrp < thrdGroupNames.length; redoGrp++)
      {
        String redoLogName = "redo" + String.valueOf(threadNum) + "_" + String.valueOf(redoGrp + 1);
        String logfileProp = props.getProperty(redoLogName);
        Trace.out("RedoGrp  " + redoLogName + " ==> file=" + logfileProp);

        if (logfileProp == null)
        {
          // In single-instance creation an unmapped group whose name parses above 2 is removed
          // instead of reported, so groups 1 and 2 must be mapped; group names must parse as
          // integers here.
          if (m_host.isDBCreationMode() && instCount == 1 && Integer.parseInt(thrdGroupNames[redoGrp]) > 2)
          {
            Trace.out("Removing redolog" + thrdGroupNames[redoGrp]);
            attrib.removeAttribute("oracle.sysman.assistants.dbca.backend.vbo.vbog.DBCAVbogRedoLogGroup",
                thrdGroupNames[redoGrp]);
          }
          else
          {
            Trace.out(redoLogName + " property is not set");
            String[] args = { redoLogName };
            m_host.getMessageHandler().showMessage(MessageFormat.format(RAW_DEVICE_PROPERTY_MISSING, args));
          }
        }
        else
        {
          String[] logMemberFiles = getFiles(logfileProp);
          VbogRedoLogGroupImpl redoLogGroup = (VbogRedoLogGroupImpl)
              (m_host.getVboObjectImpl("oracle.sysman.assistants.dbca.backend.vbo.vbog.DBCAVbogRedoLogGroup", thrdGroupNames[redoGrp]));
          Trace.out("thrdGroupName:" + thrdGroupNames[redoGrp] + " = " + redoLogGroup.getName());
          VbogRedoLogGroupAttributes current = (VbogRedoLogGroupAttributes) redoLogGroup.getCurrent();
          VbogRedoLogMemberList members = current.members;
          Trace.out("1. members.size()=" + members.size());

          // Add members until there is one per raw device
          if (members.size() < logMemberFiles.length)
          {
            int missingCount = logMemberFiles.length - members.size();
            for (int i = 0; i < missingCount; i++)
            {
              VbogRedoLogMember member = members.memberAtIndex(i);
              VbogRedoLogMember memberClone = new VbogRedoLogMember();
              memberClone.ordinal = member.ordinal;
              memberClone.memberName = member.memberName;
              memberClone.filepath = member.filepath;
              memberClone.isNew = member.isNew;
              members.addElement(memberClone);
            }
          }
          Trace.out("2. members.size()=" + members.size());

          for (int m = 0; m < logMemberFiles.length; m++)
          {
            VbogRedoLogMember member = members.memberAtIndex(m);
            int pathIdx = logMemberFiles[m].lastIndexOf(File.separator);
            if (pathIdx >= 0)
            {
              member.filepath = logMemberFiles[m].substring(0, pathIdx + 1);
              member.memberName = logMemberFiles[m].substring(pathIdx + 1);
            }
            else
            {
              member.filepath = "";
              member.memberName = logMemberFiles[m];
            }
            Trace.out("new file name " + member.memberName);
            members.setMemberAt(member, m);
          }

          Trace.out("redoLogGrNames[" + redoGrp + "]=" + thrdGroupNames[redoGrp] + " <==> " + redoLogGroup.getName());
          attrib.setAttribute("oracle.sysman.assistants.dbca.backend.vbo.vbog.DBCAVbogRedoLogGroup",
              redoLogGroup.getName(), current);
        }
      }
    }
    return true;
  }

  /**
   * Builds the raw device mapping from the symbolic links
   * named after the database (Windows only).
   */
  private Properties getSymLinks()
  {
    if (OsUtilsBase.isUnix())
    {
      return null;
    }

    ClusterUtils cUtls = m_host.getClusterUtils();
    String dbName = m_host.getCommonAttributes().getDBName();
    // Links are probed as \\.\<dbname>_<item>; e.g. database orcl and tablespace system give
    // \\.\orcl_system, stored upper-cased under the key "system", matching the keys
    // processRawConfigFile looks up.
    String prefix = "\\\\.\\" + dbName + "_";
    Properties props = new Properties();
    StorageAttributes attrib = m_host.getStorageAtributes();

    // spfile, pwdfile and control<n> links are only probed in creation mode, as
    // processRawConfigFile only reads them then.
    if (m_host.isDBCreationMode())
    {
      InitParamAttributes initAttr = m_host.getInitParamAttributes();
      if (initAttr.useSPFile() && m_host.isDBCreationMode())
      {
        String spfile = prefix + "spfile";
        if (cUtls.isRaw(spfile))
        {
          props.put("spfile", spfile.toUpperCase());
        }
      }

      String pwdfile = prefix + "pwdfile";
      if (cUtls.isRaw(pwdfile))
      {
        props.put("pwdfile", pwdfile.toUpperCase());
      }

      VbogControlfileAttributes controlAttr = (VbogControlfileAttributes)
          (attrib.getAttribute("oracle.sysman.assistants.dbca.backend.vbo.vbog.DBCAVbogControlfile", StorageAttributes.CONTROL_FILE_NAME));
      VbogControlfileImagesList imageList = controlAttr.images;
      for (int i = 0; i < imageList.size(); i++)
      {
        String controlfile = prefix + "control" + (i + 1);
        if (cUtls.isRaw(controlfile))
        {
          props.put("control" + (i + 1), controlfile.toUpperCase());
        }
      }
    }

    String[] tablespaceNames = attrib.getNames("oracle.sysman.assistants.dbca.backend.vbo.vbog.DBCAVbogTablespace");
    Trace.out("#of tablespaces =" + tablespaceNames.length);

    if (tablespaceNames.length == 0)
    {
      CloneAttributes cloneAttr = m_host.getCloneAttributes();
      Trace.out("#of clone datafiles =" + cloneAttr.m_datafiles.size());

      for (int df = 0; df < cloneAttr.m_datafiles.size(); df++)
      {
        CloneDatafileAttributes dfAttr = (CloneDatafileAttributes) cloneAttr.m_datafiles.elementAt(df);
        String datafile = null;
        String tbsName = null;
        if (dfAttr.m_tblSpace != null)
        {
          tbsName = dfAttr.m_tblSpace.toLowerCase();
          Trace.out("Trying to get data file for tbsName =" + tbsName);
          datafile = prefix + tbsName;
          if (cUtls.isRaw(datafile))
          {
            props.put(tbsName, datafile.toUpperCase());
          }
        }
      }

      for (int tf = 0; tf < cloneAttr.m_tempfiles.size(); tf++)
      {
        CloneTempfileAttributes tfAttr = (CloneTempfileAttributes) cloneAttr.m_tempfiles.elementAt(tf);
        String datafile = null;
        String tbsName = null;
        if (tfAttr.m_tblSpace != null)
        {
          tbsName = tfAttr.m_tblSpace.toLowerCase();
          datafile = prefix + tbsName;
          if (cUtls.isRaw(datafile))
          {
            props.put(tbsName, datafile.toUpperCase());
          }
        }
      }

      for (int df = 0; df < cloneAttr.m_transportableDatafiles.size(); df++)
      {
        CloneDatafileAttributes dfAttr = (CloneDatafileAttributes) cloneAttr.m_transportableDatafiles.elementAt(df);
        String datafile = null;
        String tbsName = null;
        if (dfAttr.m_tblSpace != null)
        {
          tbsName = dfAttr.m_tblSpace.toLowerCase();
          Trace.out("Trying to get data file for tbsName =" + tbsName);
          datafile = prefix + tbsName;
          if (cUtls.isRaw(datafile))
          {
            props.put(tbsName, datafile.toUpperCase());
          }
        }
      }
    }
    else
    {
      for (int tbl = 0; tbl < tablespaceNames.length; tbl++)
      {
        VbogTablespaceImpl tablespace = (VbogTablespaceImpl)
            (m_host.getVboObjectImpl("oracle.sysman.assistants.dbca.backend.vbo.vbog.DBCAVbogTablespace", tablespaceNames[tbl]));
        Trace.out("TBS=" + tablespace.getName());
        String datafile = null;
        String tbsName = null;
        if (tablespace.getName() != null)
        {
          tbsName = tablespace.getName().toLowerCase();
          datafile = prefix + tbsName;
          if (cUtls.isRaw(datafile))
          {
            props.put(tbsName, datafile.toUpperCase());
          }
        }
      }
    }

    // Redo keys follow the same redo<thread>_<n> numbering used by processRawConfigFile.
    Hashtable threadGrpMap = attrib.getThreadToGroupMap();
    for (Enumeration enumeration = threadGrpMap.keys(); enumeration.hasMoreElements();)
    {
      int threadNum = Integer.parseInt((String) enumeration.nextElement());
      String[] thrdGroupNames = (String[]) threadGrpMap.get(String.valueOf(threadNum));
      for (int redo = 0; redo < thrdGroupNames.length; redo++)
      {
        String redoLogName = "redo" + String.valueOf(threadNum) + "_" + String.valueOf(redo + 1);
        String datafile = prefix + redoLogName;
        Trace.out("Redo " + redoLogName + " ==> file=" + datafile);
        if (cUtls.isRaw(datafile))
        {
          props.put(redoLogName, datafile.toUpperCase());
        }
      }
    }

    // An empty result becomes null so that getDatafileSetting treats it as no mapping.
    if (props.isEmpty())
    {
      props = null;
    }
    return props;
  }

  /**
   * Returns the nodes HAUtils reports as accessible; on ClusterException the error is shown and an
   * empty list returned.
   */
  private List<String> getAccessibleNodeList()
  {
    String[] accessibleNode = null;
    List<String> accessibleNodeList = new ArrayList<String>();
    try
    {
      accessibleNode = HAUtils.getInstance().getAccessibleNodes();
      for (int i = 0; i < accessibleNode.length; i++)
      {
        Trace.out("accessible nodes[" + i + "]= " + accessibleNode[i]);
        accessibleNodeList.add(accessibleNode[i]);
      }
    }
    catch (ClusterException e)
    {
      Trace.out(e.getMessage());
      m_host.getMessageHandler().showMessage(e.getMessage());
    }
    return accessibleNodeList;
  }

  /**
   * Splits installedList into accessible and inaccessible nodes, matching names ignoring case. An
   * empty accessible list is returned as is, without a prompt. Inaccessible nodes trigger a
   * warning where result 5 returns an empty list; otherwise only the accessible nodes are
   * returned.
   */
  public List<String> checkNodeAccessiblity(String[] installedList)
  {
    List<String> notAccessibleNodes = new ArrayList<String>();
    List<String> nodesToReturn = new ArrayList<String>();
    List<String> accessibleNode = getAccessibleNodeList();

    if (accessibleNode.size() == 0)
    {
      return accessibleNode;
    }

    for (String nodeName : installedList)
    {
      if (!CommonUtils.isListContainsNodeIgnoreCase(accessibleNode, nodeName))
      {
        notAccessibleNodes.add(nodeName);
      }
      else
      {
        nodesToReturn.add(nodeName);
      }
    }

    if (notAccessibleNodes.size() > 0)
    {
      ResourceBundle bResourBundle = BackendResource.getBackendResource().getMessageResource();
      // The list is the single MessageFormat argument, so {0} shows it in List.toString form, e.g.
      // [node3, node4].
      String wrngMsg = MessageFormat.format(bResourBundle.getString("NODE_NOT_ACCESSIBLE"), notAccessibleNodes);
      if (m_host.getMessageHandler().showMessage(wrngMsg, 1, 3, 5) == 5)
      {
        return new ArrayList<String>();
      }
    }
    return nodesToReturn;
  }

  /**
   * Fails for a null or empty node list; otherwise validateNodes on the host's ClusterUtils, or
   * the shared instance when the host has none, decides, and its error message is shown on
   * failure.
   */
  public boolean checkDaemons(String[] nodeNames)
  {
    if (nodeNames == null || nodeNames.length == 0)
    {
      return false;
    }

    ClusterUtils clustUtils = m_host.getClusterUtils();
    if (clustUtils == null)
    {
      clustUtils = ClusterUtils.getInstance();
    }

    try
    {
      clustUtils.validateNodes(nodeNames);
      return true;
    }
    catch (ClusterException e)
    {
      m_host.getMessageHandler().showMessage(e.getMessage());
      return false;
    }
  }

  /**
   * Sets the SYSAUX location to <dest>/<unique name>, updates the template's datafile destination,
   * and in cluster mode stores a canonical form of the destination as the cluster oradata
   * destination. A null destination changes nothing.
   */
  public void setOradataDest(String dfDest)
  {
    if (dfDest == null)
    {
      return;
    }

    m_host.getCommonAttributes().setSysAuxTablespaceLoc(
        dfDest + OsUtils.FILE_SEPARATOR + m_host.getCommonAttributes().getDBUniqueName());
    Trace.out("setOradataDest:dfDest=" + dfDest);
    m_host.getTemplateManager().updateDatafileDestination(m_host, dfDest);

    if (m_host.isOPS())
    {
      File dfPath = new File(dfDest);
      while (!dfPath.exists() && dfPath.getName().indexOf(File.separator) != -1)
      {
        dfPath = new File(dfPath.getParent());
      }

      String canonicalPath = "";
      try
      {
        canonicalPath = dfPath.getCanonicalPath();
      }
      catch (IOException e)
      {
        // If the canonical path cannot be resolved, the absolute path is stored instead.
        canonicalPath = dfPath.getAbsolutePath();
      }
      Trace.out("oradataDest = " + canonicalPath);
      m_host.getCommonAttributes().getOPSAttributes().setOradataDest(canonicalPath);
    }
  }

  /**
   * Infers the storage type from control_files in modes 4096, 2048, 8192 and 256: any control file
   * starting with "+" sets type 1, otherwise type 0. For type 0 in modes 4096 and 256 the cluster
   * oradata destination is taken from the folder of the first tablespace's first datafile, or in
   * mode 4096 from redo members, and checked with validateShared.
   */
  public void setDatafileType()
  {
    Trace.out("Storage type " + m_host.getStorageType());
    // Mode 256 already set to type 1 is left unchanged.
    if (m_host.isModeSet(256) && m_host.getStorageType() == 1)
    {
      return;
    }

    if (m_host.isModeSet(4096) || m_host.isModeSet(2048) || m_host.isModeSet(8192) || m_host.isModeSet(256))
    {
      DBParameter dbParam = m_host.getInitParamAttributes().getDBParameter("control_files");
      String[] controlfiles = dbParam.getValueInArray();
      Trace.out("setDatafileType:controlfiles=" + controlfiles.length);
      m_host.getClusterUtils();
      boolean bSet = false;

      // Control files in a disk group mean ASM storage
      for (int i = 0; i < controlfiles.length; i++)
      {
        Trace.out("setDatafileType:controlfiles[" + i + "]=" + controlfiles[i]);
        if (controlfiles[i].startsWith("+"))
        {
          m_host.setStorageType(1);
          bSet = true;
          break;
        }
      }

      if (!bSet)
      {
        m_host.setStorageType(0);
        if (m_host.isModeSet(4096) || m_host.isModeSet(256))
        {
          CommandLineArguments cmdArgs = m_host.getCommandLineArguments();
          StorageAttributes storageAttributes = m_host.getStorageAtributes();
          String[] tablespaceNames = storageAttributes.getNames("oracle.sysman.assistants.dbca.backend.vbo.vbog.DBCAVbogTablespace");

          for (int i = 0; i < tablespaceNames.length; i++)
          {
            VbogTablespaceAttributes tbsAttr = (VbogTablespaceAttributes)
                storageAttributes.getAttribute("oracle.sysman.assistants.dbca.backend.vbo.vbog.DBCAVbogTablespace", tablespaceNames[i]);
            if (tbsAttr.datafilesList.size() > 0)
            {
              VbogTablespaceDatafileAttributes dfAttr = (VbogTablespaceDatafileAttributes) tbsAttr.datafilesList.elementAt(0);
              File name = new File(dfAttr.name);
              Trace.out("oradataDest = " + name.getParent());
              // The command-line datafile destination is saved before validateShared and put back
              // afterwards, so this inference leaves that value as it was.
              String oldOradata = cmdArgs.m_datafileDest;
              m_host.getCommonAttributes().getOPSAttributes().setOradataDest(name.getParent());
              m_host.validateShared(true);
              cmdArgs.m_datafileDest = oldOradata;
              bSet = true;
            }
            if (bSet)
            {
              break;
            }
          }

          // The redo fallback runs for every group that has members, so the last such group's
          // folder is the one left stored.
          if (!bSet && m_host.isModeSet(4096))
          {
            String[] redoLogGrNames = storageAttributes.getNames("oracle.sysman.assistants.dbca.backend.vbo.vbog.DBCAVbogRedoLogGroup");
            for (int redo = 0; redo < redoLogGrNames.length; redo++)
            {
              VbogRedoLogGroupImpl redoLogGroup = (VbogRedoLogGroupImpl)
                  (m_host.getVboObjectImpl("oracle.sysman.assistants.dbca.backend.vbo.vbog.DBCAVbogRedoLogGroup", redoLogGrNames[redo]));
              VbogRedoLogGroupAttributes current = (VbogRedoLogGroupAttributes) redoLogGroup.getCurrent();
              VbogRedoLogMemberList members = current.members;
              if (members.size() > 0)
              {
                VbogRedoLogMember member = members.memberAtIndex(0);
                Trace.out("oradataDest = " + member.filepath);
                String oldOradata = cmdArgs.m_datafileDest;
                m_host.getCommonAttributes().getOPSAttributes().setOradataDest(member.filepath);
                m_host.validateShared(true);
                cmdArgs.m_datafileDest = oldOradata;
              }
            }
          }
        }
      }
    }
    Trace.out("setDatafileType:=" + m_host.getStorageType());
  }

  /**
   * Builds a hint after two line separators: on Unix NO_DATAFILE_RAWDEVICE with the tablespace
   * name, elsewhere NO_DATAFILE_SYMLINK with DBNAME_TBSNAME in upper case, e.g. ORCL_USERS.
   */
  private String getDatafileErrorMsg(String tbsName)
  {
    String msg = CommonAttributes.LINE_SEPARATOR + CommonAttributes.LINE_SEPARATOR;
    String[] args = new String[1];
    if (OsUtilsBase.isUnix())
    {
      args[0] = tbsName;
      msg = msg + MessageFormat.format(m_rbundle.getString("NO_DATAFILE_RAWDEVICE"), args);
    }
    else
    {
      args[0] = m_host.getCommonAttributes().getDBName().toUpperCase() + "_" + tbsName.toUpperCase();
      msg = msg + MessageFormat.format(m_rbundle.getString("NO_DATAFILE_SYMLINK"), args);
    }
    return msg;
  }

  /**
   * Walks this database's instances on the local node: a match with originalSID sets bValid, and
   * each other running instance is tried as the SID with a local SYSDBA credential check, stopping
   * at the first that passes and recording it as the local instance name. A failed credential
   * check shows its error dialog.
   */
  public boolean updateLocalInstance(String originalSID)
  {
    CommonAttributes commonAttr = m_host.getCommonAttributes();
    CommonOPSAttributes opsAttr = commonAttr.getOPSAttributes();
    Trace.out("1.updateLocalInstance: originalSID=" + originalSID + " localSID=" + opsAttr.getLocalInstanceName());
    boolean bValid = false;

    try
    {
      HADatabaseUtils hadbUtils = new HADatabaseUtils(commonAttr.getDBUniqueName());
      String[] localInstances = hadbUtils.getInstances(opsAttr.getLocalNodeName());
      for (int i = 0; i < localInstances.length; i++)
      {
        if (originalSID != null && originalSID.equalsIgnoreCase(localInstances[i]))
        {
          bValid = true;
        }
        else
        {
          try
          {
            // Use another running local instance
            if (hadbUtils.isInstanceRunning(localInstances[i]))
            {
              commonAttr.setSID(localInstances[i]);
              bValid = validateCredentials(m_host.getCredUser(), m_host.getCredPw(), "SYSDBA",
                  m_host.getCredService(), false);
              if (bValid)
              {
                opsAttr.setLocalInstanceName(localInstances[i]);
                break;
              }
            }
          }
          catch (Exception e)
          {
            Trace.out(e.getMessage());
          }
        }
      }
    }
    catch (SoftwareModuleException e)
    {
      Trace.out(e);
    }
    catch (NotExistsException e)
    {
      Trace.out(e);
    }
    catch (NodeException e)
    {
      Trace.out(e);
    }

    // When nothing validated, the SID changed during the loop is put back together with the local
    // instance name; with a null originalSID nothing is restored.
    if (!bValid && originalSID != null)
    {
      commonAttr.setSID(originalSID);
      opsAttr.setLocalInstanceName(originalSID);
    }
    Trace.out("2.updateLocalInstance: SID=" + commonAttr.getSID() + " localSID=" + opsAttr.getLocalInstanceName());
    return bValid;
  }

  /**
   * Splits a comma separated list of files
   */
  private String[] getFiles(String list)
  {
    // StringTokenizer drops empty items, so "a,,b" gives two entries, while "a, ,b" gives three
    // with the middle one trimmed to "".
    StringTokenizer st = new StringTokenizer(list, ",");
    String[] files = new String[st.countTokens()];
    int i = 0;
    while (st.hasMoreTokens())
    {
      files[i] = st.nextToken().trim();
      i++;
    }
    return files;
  }

  /**
   * Validates an spfile location: an existing file prompts and result 5 rejects; with raw devices,
   * or a raw path, it must be a valid raw device passing the size check with 5 and unit 4;
   * otherwise single instance accepts, and cluster mode needs the parent folder shared across
   * nodes. bShow only controls the error messages below, not the overwrite prompt.
   */
  public boolean validateSPFile(String spFile, boolean bShow)
  {
    Trace.out("The SPFILE=" + spFile);
    try
    {
      String file = m_host.getCommonAttributes().replaceVariables(spFile);
      File convertedSPFile = new File(file);
      if (convertedSPFile.exists())
      {
        String[] msgargs = new String[1];
        msgargs[0] = file;
        String warnmsg = MessageFormat.format(m_rbundle.getString("SPFILE_ALREADY_EXISTS"), msgargs);
        if (m_host.getMessageHandler().showMessage(warnmsg, 1, 3, 5) == 5)
        {
          return false;
        }
      }

      if (m_host.useRawDevices() || m_host.getClusterUtils().isRaw(file.trim()))
      {
        if (ClusterUtils.validateRawDevice(file.trim()))
        {
          Trace.out("The SPFILE " + file + " is on a valid raw device");
          if (!m_host.validateRawDeviceSize(file, 5L, (short) 4))
          {
            return false;
          }
          return true;
        }

        Trace.out("The SPFILE " + file + " is NOT on a valid raw device");
        if (bShow)
        {
          String[] args = { BackendResource.getBackendResource().getStringResource().getString("SPFILE"), file };
          m_host.getMessageHandler().showMessage(MessageFormat.format(
              m_rbundle.getString("RAW_DEVICE_INVALID_FILE"), args));
        }
        return false;
      }

      if (!m_host.isOPS())
      {
        return true;
      }

      // For cluster databases the SPFILE location must be shared
      String[] folders = { new File(file).getParent() };
      String[] nodeNames = m_host.getCommonAttributes().getOPSAttributes().getNodeNames();
      boolean bSPShared = ClusterUtils.isShared(folders, nodeNames);
      Trace.out("SP file=" + folders[0] + ", shared = " + bSPShared);
      return bSPShared;
    }
    catch (SharedDeviceException e)
    {
      if (bShow)
      {
        String[] args = { spFile, e.getMessage() };
        String msg = MessageFormat.format(m_rbundle.getString("INVALID_SPFILE_LOCATION"), args);
        // Interactive runs also get SPFILE_USE_INIT_PAGE appended to the message.
        if (!m_host.getCommandLineArguments().isSilent() && !m_host.getCommandLineArguments().isProgressOnly())
        {
          msg = msg + "\n" + m_rbundle.getString("SPFILE_USE_INIT_PAGE");
        }
        m_host.getMessageHandler().showMessage(msg);
      }
      return false;
    }
    catch (RawDeviceException e)
    {
      if (bShow)
      {
        String[] args = { BackendResource.getBackendResource().getStringResource().getString("SPFILE"), spFile,
            e.getMessage() };
        m_host.getMessageHandler().showMessage(MessageFormat.format(
            m_rbundle.getString("CANNOT_VALIDATE_RAW_DEVICE"), args));
      }
      return false;
    }
    catch (VariableFormatException formatEx)
    {
      if (bShow)
      {
        m_host.getMessageHandler().showMessage(formatEx.getMessage());
      }
      return false;
    }
    catch (VariableNotFoundException notDefEx)
    {
      if (bShow)
      {
        m_host.getMessageHandler().showMessage(notDefEx.getMessage());
      }
      return false;
    }
  }

  /**
   * Adds the size (in MB) of a file to the required space of its disk group
   */
  public void updateRequiredSpace(Hashtable spaceMap, String path, long size, short fileSizeUnit)
  {
    // Only "+" paths count; the group is the text between "+" and the first "/", e.g.
    // "+DATA/orcl/redo01.log" gives "DATA". Unit 4 sizes are added as they are and any other unit
    // is divided by 1024, so 204800 with unit 2 adds 200.
    if (path != null && path.startsWith("+"))
    {
      String dgName = null;
      int pathSep = path.indexOf("/");
      if (pathSep != -1)
      {
        dgName = path.substring(1, pathSep);
      }
      else
      {
        dgName = path.substring(1);
      }

      long sizeInMB = 0;
      if (fileSizeUnit == 4)
      {
        sizeInMB = size;
      }
      else
      {
        sizeInMB = size / 1024;
      }

      // The first file for a group starts its total; later files add to it.
      Long currSize = (Long) spaceMap.get(dgName);
      if (currSize == null)
      {
        currSize = new Long(sizeInMB);
      }
      else
      {
        currSize = new Long(currSize.longValue() + sizeInMB);
      }
      spaceMap.put(dgName, currSize);
    }
  }

  /**
   * Totals required space per disk group from control files (5 each, except in mode 4096), clone
   * files in mode 128 or template datafiles otherwise, and every redo member, then compares each
   * total with the group's free size. Groups not found are skipped. Shortfalls are shown together;
   * result 3 fails, 2 accepts, and 6 reloads disk groups and runs the check again.
   */
  public boolean validateASMDiskSpace()
  {
    boolean retVal = true;
    StorageAttributes storageAtributes = m_host.getStorageAtributes();
    Hashtable diskSpaceMap = new Hashtable(3);
    ASMUtils utils = ASMUtils.getASMUtils();

    if (!m_host.isModeSet(4096))
    {
      VbogControlfileAttributes controlAttr = (VbogControlfileAttributes)
          (storageAtributes.getAttribute("oracle.sysman.assistants.dbca.backend.vbo.vbog.DBCAVbogControlfile", StorageAttributes.CONTROL_FILE_NAME));
      VbogControlfileImagesList imageList = controlAttr.images;
      for (int i = 0; i < imageList.size(); i++)
      {
        VbogControlfileImage image = (VbogControlfileImage) imageList.elementAt(i);
        updateRequiredSpace(diskSpaceMap, image.diskgroup, 5L, (short) 4);
      }
    }

    if (m_host.isModeSet(128))
    {
      CloneAttributes cloneAttr = m_host.getCloneAttributes();
      for (int i = 0; i < cloneAttr.m_datafiles.size(); i++)
      {
        CloneDatafileAttributes datafile = (CloneDatafileAttributes) cloneAttr.m_datafiles.elementAt(i);
        // Clone sizes are parsed with BigDecimal and truncated to a whole number by longValue; the
        // file path is what names the disk group.
        updateRequiredSpace(diskSpaceMap, datafile.m_filepath, new BigDecimal(datafile.m_size).longValue(),
            (short) 4);
      }
      for (int i = 0; i < cloneAttr.m_tempfiles.size(); i++)
      {
        CloneTempfileAttributes tempfile = (CloneTempfileAttributes) cloneAttr.m_tempfiles.elementAt(i);
        updateRequiredSpace(diskSpaceMap, tempfile.m_filepath, new BigDecimal(tempfile.m_size).longValue(),
            (short) 4);
      }
      for (int i = 0; i < cloneAttr.m_transportableDatafiles.size(); i++)
      {
        CloneDatafileAttributes datafile = (CloneDatafileAttributes) cloneAttr.m_transportableDatafiles.elementAt(i);
        updateRequiredSpace(diskSpaceMap, datafile.m_filepath, new BigDecimal(datafile.m_size).longValue(),
            (short) 4);
      }
    }
    else
    {
      VboAttributesObject[] dataFileObjs = storageAtributes.getAttributeList("oracle.sysman.assistants.dbca.backend.vbo.vbog.DBCAVbogDatafile");
      for (int i = 0; i < dataFileObjs.length; i++)
      {
        VbogDatafileAttributes dataFile = (VbogDatafileAttributes) dataFileObjs[i];
        Trace.out("name=" + dataFile.name + "diskgroup =" + dataFile.diskgroup + " size=" + dataFile.size
            + " unit=" + dataFile.sizeUnit);
        updateRequiredSpace(diskSpaceMap, dataFile.diskgroup, dataFile.size, dataFile.sizeUnit);
      }
    }

    VboAttributesObject[] attrRedoObjs = storageAtributes.getAttributeList("oracle.sysman.assistants.dbca.backend.vbo.vbog.DBCAVbogRedoLogGroup");
    for (int i = 0; i < attrRedoObjs.length; i++)
    {
      VbogRedoLogGroupAttributes redoAttr = (VbogRedoLogGroupAttributes) attrRedoObjs[i];
      try
      {
        VbogRedoLogGroupImpl redoLogGr = (VbogRedoLogGroupImpl)
            (m_host.getVboObjectImpl("oracle.sysman.assistants.dbca.backend.vbo.vbog.DBCAVbogRedoLogGroup", redoAttr.name));
        VbogRedoLogMember[] members = redoLogGr.getMembers();
        Trace.out("members.length = " + members.length);
        for (int j = 0; j < members.length; j++)
        {
          Trace.out("members[" + j + "]=" + members[j].diskgroup + " size=" + redoAttr.fileSize + " unit="
              + redoAttr.fileSizeUnit);
          // Each member is charged the group's full file size in the group's unit.
          updateRequiredSpace(diskSpaceMap, members[j].diskgroup, redoAttr.fileSize, redoAttr.fileSizeUnit);
        }
      }
      catch (VboInsufficientInitException e)
      {
        // ignore
      }
    }

    Enumeration enumDGs = diskSpaceMap.keys();
    String mesg = "";
    ResourceBundle rbundle = BackendResource.getBackendResource().getMessageResource();
    while (enumDGs.hasMoreElements())
    {
      String dgName = (String) enumDGs.nextElement();
      long requiredSpace = (Long) diskSpaceMap.get(dgName);
      // Disk groups are reloaded for every group checked, so each comparison uses fresh free
      // sizes.
      utils.loadDiskGroups();
      Map dgMap = utils.getDGMap();
      DiskGroup dg = (DiskGroup) dgMap.get(dgName);
      Trace.out("Diskgroup for space check " + dg);
      if (dg != null)
      {
        long availableSpace = dg.getFreeSize();
        Trace.out("availableSpace=" + availableSpace + " requiredSpace=" + requiredSpace);
        if (availableSpace < requiredSpace)
        {
          String[] values = new String[3];
          values[0] = dgName;
          values[1] = Long.toString(requiredSpace);
          values[2] = Long.toString(availableSpace);
          if (mesg.equals(""))
          {
            mesg = rbundle.getString("INSUFFICIENT_DISK_SPACE");
          }
          mesg = mesg + "\n" + MessageFormat.format(rbundle.getString("INSUFFICIENT_SPACE_BY_DISKGROUP"), values);
        }
      }
    }

    if (!mesg.equals(""))
    {
      mesg = mesg + "\n \n" + rbundle.getString("ASK_MORE_DISKGROUP_SPACE");
      int result = m_host.getMessageHandler().showMessage(mesg, 1, 12, 3);
      if (result == 3)
      {
        retVal = false;
      }
      if (result == 2)
      {
        retVal = true;
      }
      if (result == 6)
      {
        utils.loadDiskGroups();
        retVal = validateASMDiskSpace();
      }
    }
    return retVal;
  }

  /**
   * Outside a local-only setup, checks that server pools can supply servers for the database.
   * DB-centric and single-instance HA cases ask HAUtils which nodes a pool creation would affect
   * and let the user confirm. Other cases check the CRS admin role, pool existence and free-server
   * counts. The user's choice is recorded with setServerPoolCreationForced where a confirmation is
   * asked.
   */
  public boolean validateServerPools()
  {
    Trace.out("Verifier->validateServerPools()");
    ResourceBundle bResourBundle = BackendResource.getBackendResource().getMessageResource();
    HAUtils haUtils = HAUtils.getInstance();
    if (haUtils.isLocalOnly())
    {
      Trace.out("Not a Cluster, evaluate serverpool creation is not required");
      return true;
    }

    List<String> freeNodes = new ArrayList<String>();
    CommonAttributes comnAttr = m_host.getCommonAttributes();
    CommonOPSAttributes opsAttr = comnAttr.getOPSAttributes();
    boolean sihadb = false;
    Server[] servers = null;
    ArrayList<String> selectedServer = new ArrayList<String>();
    Trace.out("m_host.isOPS() " + m_host.isOPS());
    Trace.out("m_host.isHARegistrationRequired() " + m_host.isHARegistrationRequired());

    // A single-instance home needing HA registration uses only the local host; if it cannot be
    // resolved the user is asked and result 5 aborts.
    if (!m_host.isOPS() && m_host.isHARegistrationRequired())
    {
      sihadb = true;
      String[] hostName = new String[1];
      try
      {
        hostName[0] = InetAddress.getLocalHost().getHostName();
        servers = haUtils.getServerArray(hostName);
        Trace.out("pure SI Home, Host Name : " + hostName[0]);
        selectedServer.add(hostName[0]);
      }
      catch (Exception e)
      {
        if (m_host.getMessageHandler().showMessage(e.getMessage(), 1, 3, 5) == 5)
        {
          return false;
        }
      }
    }

    if (m_host.isOPS() && m_host.getIsDBCentric())
    {
      for (String nodeName : opsAttr.getNodeNames())
      {
        selectedServer.add(nodeName);
      }
    }

    try
    {
      // In the remaining case only the servers of the pool named "Free" are collected, for the
      // counts below.
      if (!m_host.getIsDBCentric() && !sihadb)
      {
        ServerGroup freeSP = haUtils.getServerGroup("Free");
        List<Server> frservers = freeSP.servers();
        for (Server server : frservers)
        {
          freeNodes.add(server.getUserAssignedName());
        }
      }
      else
      {
        // servers is still null unless the single-instance branch filled it, so the cluster node
        // names are used.
        if (servers == null)
        {
          Trace.out("server list is empty, getting from opsAttr");
          servers = haUtils.getServerArray(opsAttr.getNodeNames());
        }
        Trace.out("Calling evaluateServerPoolCreation");
        String[] affectedNodeList = haUtils.evaluateServerPoolCreation(comnAttr.getDBUniqueName(), 0, servers);
        if (affectedNodeList.length > 0)
        {
          StringBuilder errMessage = new StringBuilder();
          for (String nodeItem : affectedNodeList)
          {
            errMessage.append(nodeItem + "\n");
          }
          String header = MessageFormat.format(bResourBundle.getString("ADMIN_MGD_INSUFFICIANT_SERVER"),
              selectedServer.toString());
          // Silent runs cannot confirm, so the warning is shown and validation fails; interactive
          // runs get a scrollable list where result 5 cancels.
          if (m_host.getCommandLineArguments().isSilent())
          {
            m_host.getMessageHandler().showMessage(header + "\n" + errMessage.toString());
            return false;
          }
          String title = bResourBundle.getString("DBCA_WARNING_MESSAGE_TITLE");
          String footer = bResourBundle.getString("CONTINUE_CONFIRM");
          ScrollableTextDialog dlg = new ScrollableTextDialog(((UIMessageHandler) m_host.getMessageHandler())
              .getTopLevelFrame(), header, title, errMessage.toString(), footer, affectedNodeList.length);
          dlg.setSize(500, 200);
          dlg.showDialog();
          if (dlg.getDialogReturnValue() == 5)
          {
            comnAttr.setServerPoolCreationForced(false);
            return false;
          }
          comnAttr.setServerPoolCreationForced(true);
        }
      }
    }
    catch (Exception e)
    {
      Trace.out(e.getMessage() + "\n" + e);
      m_host.getMessageHandler().showMessage(e.getMessage());
      return false;
    }

    if (!m_host.getIsDBCentric() && !sihadb)
    {
      String[] spNames = opsAttr.getServerGroupNames();
      int serverGroupOperation = m_host.getServerGroupOperation();
      // Operation 0 creates a new pool named spNames[0]; any other value works with existing
      // pools.
      if (serverGroupOperation == 0)
      {
        // Creating a new server pool requires the CRS admin role
        boolean isCRSAdmin = false;
        try
        {
          isCRSAdmin = haUtils.hasCRSAdminRole();
          Trace.out("CRSAdmin role : " + isCRSAdmin);
        }
        catch (ManageableEntityException me)
        {
          Trace.out(" exception in getting CRS admin role " + me);
        }
        // A failed role lookup is traced and counts as no role, which blocks creation.
        if (!isCRSAdmin)
        {
          m_host.getMessageHandler().showMessage(bResourBundle.getString("CRSADMIN_ROLE_REQ"));
          return false;
        }

        // An existing pool with the requested name blocks creation.
        if (isServerGroupExist(spNames[0]))
        {
          Trace.out("show message srvgroup dont exist");
          String[] args = new String[1];
          args[0] = spNames[0];
          m_host.getMessageHandler().showMessage(MessageFormat.format(
              bResourBundle.getString("SERVER_POOL_ALREADY_EXIST"), args[0]));
          return false;
        }

        // If creating the pool would affect nodes the warning above is shown; otherwise a prompt
        // appears only when free servers fall short of the cardinality, e.g. cardinality 3 with 2
        // free servers. In every accepted case creation is marked as forced.
        int iCardinality = opsAttr.getCardinality();
        String[] affectedNodeList = haUtils.evaluateServerPoolCreation(spNames[0], iCardinality, new Server[0]);
        if (affectedNodeList.length > 0)
        {
          StringBuilder errMessage = new StringBuilder();
          for (String nodeItem : affectedNodeList)
          {
            errMessage.append(nodeItem + "\n");
          }
          String header = bResourBundle.getString("POLICY_SP_CREATE_WARNING");
          if (m_host.getCommandLineArguments().isSilent())
          {
            m_host.getMessageHandler().showMessage(header + "\n" + errMessage.toString());
            return false;
          }
          String title = bResourBundle.getString("DBCA_WARNING_MESSAGE_TITLE");
          String footer = bResourBundle.getString("CONTINUE_CONFIRM");
          ScrollableTextDialog dlg = new ScrollableTextDialog(((UIMessageHandler) m_host.getMessageHandler())
              .getTopLevelFrame(), header, title, errMessage.toString(), footer);
          dlg.setSize(500, 225);
          dlg.showDialog();
          if (dlg.getDialogReturnValue() == 5)
          {
            comnAttr.setServerPoolCreationForced(false);
            return false;
          }
        }
        else if (freeNodes.size() < iCardinality)
        {
          if (m_host.getMessageHandler().showMessage(
              bResourBundle.getString("SERVICE_CENTRIC_SERVER_NOT_AVAILABLE_FOR_CREATE"), 2, 3, 5) == 5)
          {
            comnAttr.setServerPoolCreationForced(false);
            return false;
          }
        }
        Trace.out("Force create serverpool");
        comnAttr.setServerPoolCreationForced(true);
      }
      else
      {
        // Count the selected server pools without any server
        int iRequiredServer = 0;
        // Counts selected pools with no servers; each needs a free server, so two empty pools with
        // one free server prompts. Pools whose lookup fails are traced and not counted.
        for (String selectedspName : spNames)
        {
          try
          {
            ServerGroup selectedSG = haUtils.getServerGroup(selectedspName);
            List<Server> assignedNode = selectedSG.servers();
            if (assignedNode.size() == 0)
            {
              iRequiredServer++;
            }
          }
          catch (ServerGroupException e)
          {
            Trace.out(e.getMessage());
            Trace.out(e);
          }
          catch (ServerException e)
          {
            Trace.out(e.getMessage());
            Trace.out(e);
          }
          catch (NotExistsException e)
          {
            Trace.out(e.getMessage());
            Trace.out(e);
          }
        }

        if (iRequiredServer > freeNodes.size())
        {
          if (m_host.getMessageHandler().showMessage(
              bResourBundle.getString("SERVICE_CENTRIC_SERVER_NOT_AVAILABLE_FOR_ALLOCATE"), 2, 3, 5) == 5)
          {
            return false;
          }
        }
      }
    }
    Trace.out("validateServerPool -> No warning");
    return true;
  }

  /**
   * Returns false when the lookup throws ServerException, so a pool whose state cannot be read
   * counts as not existing.
   */
  private boolean isServerGroupExist(String name)
  {
    boolean isExist = false;
    try
    {
      isExist = HAUtils.getInstance().isServerGroupExist(name);
    }
    catch (ServerException servEx)
    {
      Trace.out("ServerException during servergroup existence check");
      Trace.out(servEx.getMessage());
      Trace.out(servEx);
    }
    return isExist;
  }
}
