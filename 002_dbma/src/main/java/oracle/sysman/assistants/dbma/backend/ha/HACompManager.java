package oracle.sysman.assistants.dbma.backend.ha;

import java.text.MessageFormat;
import java.util.Hashtable;
import java.util.ResourceBundle;

import oracle.ops.mgmt.cluster.ClusterException;
import oracle.ops.mgmt.cluster.Version;
import oracle.ops.mgmt.database.ConfigurationException;
import oracle.ops.mgmt.database.DatabaseException;
import oracle.ops.mgmt.database.ServiceException;
import oracle.ops.mgmt.nodeapps.VIPAddress;
import oracle.ops.mgmt.trace.Trace;
import oracle.sysman.assistants.dbma.backend.BackendResource;
import oracle.sysman.assistants.dbma.backend.CompManager;
import oracle.sysman.assistants.dbma.backend.Database;
import oracle.sysman.assistants.util.ClusterDatabaseUtils;
import oracle.sysman.assistants.util.ClusterUtils;
import oracle.sysman.assistants.util.MessageHandler;
import oracle.sysman.assistants.util.OsUtils;
import oracle.sysman.assistants.util.OsUtilsBase;
import oracle.sysman.assistants.util.WaitDialogAlertHelper;
import oracle.sysman.assistants.util.attributes.CommonAttributes;
import oracle.sysman.assistants.util.attributes.CommonOPSAttributes;
import oracle.sysman.assistants.util.attributes.InitParamAttributes;
import oracle.sysman.assistants.util.ha.HAService;
import oracle.sysman.assistants.util.hasi.HAUtils;

/**
  *  HACompManager has OPS/RAC Clusterware and HA related methods.
  *
  */
public class HACompManager
{
  public static final int RAC = 1;
  public static final int PRIMARY_SECONDARY = 2;
  public static final int RAC_GUARD_ONE = 3;
  public static final int UNDECIDED = 4;

  private CompManager m_compManager       = null;
  private MessageHandler m_msgHandler     = null;
  private ResourceBundle m_msgBundle      = null;
  private ResourceBundle m_strBundle      = null;
  private String m_dbName                 = null;
  private Hashtable m_sidHash             = null;
  private boolean m_bLocalSidReqd         = false;
  private boolean m_bHACheckDone          = false;
  private boolean m_bOPSDatabase          = false;
  private int m_databaseType              = -1;
  private String m_lockNameSpace          = null;
  private boolean m_bConfigExists         = true;
  private boolean m_bUpdateOratab         = false;
  private Hashtable  m_sidListeners       = null;
  private Hashtable  m_haListeners        = null;
  private Hashtable  m_allListeners       = null;
  private boolean m_bWarnedToDelPFS       = false;
  private String m_oracleBase             = null;

  private String m_envDB_NAME             = null;
  private String m_envORACLE_SERVICE      = null;

  // flag to indicate if halt command has been executed
  private boolean m_bPfsHaltStatus        = false;

  // flag to indicate if delete pfs command has to be executed
  private boolean m_bPfsDeleteStatus      = false;
  private PfsPack [] m_pfsPacks           = null;

  // is it a RAC database with HA mode or guard one mode
  private boolean m_bRACHAMode            = false;
  
  private boolean m_bNewSPFile            = false;
  
  /**
   *  Construct HACompManager
   *
   *  @param compMgr the component manager for operations 
   *                    common to all components.
   *
   */
  public HACompManager(CompManager compMgr)
  {
    m_compManager = compMgr;
    if (m_compManager != null)
    {
      m_msgHandler = m_compManager.getMessageHandler();
      m_msgBundle = BackendResource.getBackendResource().getMessageResource();
      m_strBundle = BackendResource.getBackendResource().getStringResource();
      m_dbName = m_compManager.getCommonAttributes().getDBName();
    }
    m_bWarnedToDelPFS = false;
  }

  /**
   * Check to see if GSD is running on local node or not
   * @return true if gsd is running otherwise false
   */
  public boolean isLocalGSDRunning()
  {
    Trace.out("Checking if GSD is running on local node" );
    ClusterUtils clusterUtils = ClusterUtils.getInstance();
    String localNode          = null;
    boolean bRunStatus        = true;
    
    try
    {
      localNode  = clusterUtils.getLocalNode();
      Trace.out( "local Node = " + localNode );
      HAUtils haUtils = HAUtils.getInstance();
      bRunStatus = haUtils.isGsdRunning(localNode);
    }
    catch (ClusterException ce)
    {      
      Trace.out("GSD resource is not running on local node");
      Trace.out("Start GSD on local node to continue operation");
      // A cluster lookup failure is reported to the user and treated as GSD not running.
      m_msgHandler.showMessage(ce.getMessage(), 2);
      return false;
    }

    if(bRunStatus)
    {
      Trace.out("GSD is running on local node." );
    }
    else
    {      
      Trace.out("GSD is not running on local node.");      
      Object [] args = new String[1];
      args[0] = localNode;
      m_msgHandler.showMessage(MessageFormat.format(m_msgBundle.getString("LOCAl_GSD_NOT_RUNNING"),args), 
                               2);
    }
    return bRunStatus;
  }

  /** 
   * Checks all the remote node GSDs are up or not.
   *
   * @return true if remote GSDs are up and running otherwise false.
   */
  public boolean isRemoteGSDRunning()
  {
    CommonAttributes commAttr = m_compManager.getCommonAttributes();
    CommonOPSAttributes opsAttr = commAttr.getOPSAttributes();
    String [] nodes       = opsAttr.getRemoteNodeNames();
    String oracleHome     = commAttr.getOracleHome();
    String dbbname        = commAttr.getSID();
    boolean uChanged      = false;
    StringBuffer errorNodes = new StringBuffer();
    boolean bGsdRunning   = true;
    ClusterUtils clusterUtils = ClusterUtils.getInstance();
    
    // Every remote node is checked so that the message can list all failing nodes,
    // comma-separated.
    for (int i = 0; i < nodes.length; i++)
    {
      HAUtils haUtils = HAUtils.getInstance();
      if( haUtils.isGsdRunning(nodes[i]) == false)
      {
        bGsdRunning = false;    
        // prepare string of error nodes
        if(errorNodes.length() != 0)
        {
          errorNodes.append(", ");
        }
        errorNodes.append(nodes[i]);
      }
    }
    
    if ( !bGsdRunning )
    {  
      // show error message to user
      String [] msgs = new String[1];
      String errMsg;
      msgs[0] = errorNodes.toString();
      // A comma in the list means more than one node failed, and the plural message is chosen.
      if (msgs[0].indexOf(",") == -1)
      {
        errMsg  = 
          MessageFormat.format(m_msgBundle.getString("REMOTE_GSD_NOT_RUNNING"), (Object[]) msgs);
      }
      else
      {
        errMsg = 
          MessageFormat.format(m_msgBundle.getString("REMOTE_GSDS_NOT_RUNNING"), (Object[]) msgs);
      }
      WaitDialogAlertHelper waitDlg = 
        new WaitDialogAlertHelper(m_msgHandler,
                                  errMsg,
                                  1);
      WaitDialogAlertHelper.displayMessage(waitDlg);
      bGsdRunning = false;
    }
    return bGsdRunning;
  }

  /**
   * Gets the local SID corresponding to a database name.
   * @param dbName database name
   * @return SID (can be null)
   */
  public String getLocalSid(String dbName)
  {
    Trace.out("Getting the local sid for database: " + dbName);
    // Returns null when no SID has been set yet or the name is unknown.
    if (m_sidHash == null)
      return null;
    return (String)m_sidHash.get(dbName);
  }

  /**
   * Sets the local SID corresponding to a database name.
   * @param dbName database name
   * @param localSid SID
   */
   public void setLocalSid(String dbName, String localSid)
  {
    Trace.out("Setting the local sid for database: " + dbName);
    if (m_sidHash == null)
      m_sidHash = new Hashtable();
    m_sidHash.put(dbName, localSid);
  }

  /** 
   * Sets LocalSid Required flag
   *
   * @param bReqd      flag to indicate if localsid required
   */
  public void setLocalSidRequired(boolean bReqd)
  {
    m_bLocalSidReqd = bReqd;
  }  

  /** 
   * Gets LocalSid Required flag
   *
   * @return boolean flag to indicate if localsid required
   */
  public boolean isLocalSidRequired()
  {
    return m_bLocalSidReqd;
  }  

  /** 
   * Sets DBName for which HA Check would be performed.
   * If DBName changes or different HA Check Done is reset to false.
   *
   * @param dbName   database name
   */
  public void setHACheckFlag(String dbName)
  {
    // Changing to a different name, or passing null on either side, clears the check flag.
    // Repeating the same name keeps it.
    if( m_dbName == null || dbName == null || !m_dbName.equals(dbName))
    {
      m_bHACheckDone = false;
      m_dbName = dbName;
    }    
  }
  
  /** 
   * Sets HACheckDone flag.
   *
   * @param bDone flag to indicate if HACheckDone.
   */
  public void setHACheckDone(boolean bDone)
  {
    m_bHACheckDone = bDone;
  }

  /** 
   * Gets HACheckDone flag.
   *
   * @return boolean flag to indicate if HACheckDone.
   */
  public boolean isHACheckDone()
  {
    return m_bHACheckDone;
  }

  public void setDatabaseType(int type)
  {
    m_databaseType = type;
  }

  public int getDatabaseType()
  {
    return m_databaseType;
  }  

  /**
   * set Lock Name Space
   *
   * @param lockNameSpace lock name space
   */
  public void setLockNameSpace( String lockNameSpace )
  {
    m_lockNameSpace = lockNameSpace;
  }

  /**
   * get Lock Name Space
   *
   * @return lockNameSpace lock name space
   */
  public String getLockNameSpace( ) 
  {
    return m_lockNameSpace;
  }

  /**
   * set Config Exists in OCR flag. If set, oratab update is required.
   *
   * @param bConfigExists flag to say whether config exists in ocr or not
   */
  public void setConfigExistsInOCR( boolean bConfigExists )
  {
    m_bConfigExists = bConfigExists;
    // Passing false leaves an earlier oratab-update request in place.
    if( bConfigExists )
    {
      m_bUpdateOratab = true;  
    }    
  }
  
  /**
   * get Config Exists in OCR flag.
   *
   * @returns boolean flag to say whether config exists in ocr or not
   */
  public boolean isConfigExistsInOCR( )
  {
    return m_bConfigExists;
  }  

  /**
   * get Oratab Update Required flag.
   *
   * @returns boolean flag to say whether oratab update is required or not
   */
  public boolean isOratabUpdateRequired( )
  {
    return m_bUpdateOratab;
  }

  /**
   * Stores the environment variable name and value.
   * @param envName Environment variable name
   * @param envValue Environment variable value
   */
  public void setEnv(String envName, String envValue)
  {
    // Only these three names are stored. Any other name is traced and ignored, and envName must
    // not be null.
    if (envName.equals("ORACLE_BASE"))
      m_oracleBase = envValue;
    else if (envName.equals("DB_NAME"))
      m_envDB_NAME = envValue;
    else if (envName.equals("ORACLE_SERVICE"))
      m_envORACLE_SERVICE = envValue;
    else
      Trace.out("Invalid envName : " + envName);
  }

  /**
   * Gets the environment variable value from the environment variable name.
   *
   * @param envName Environment variable name
   * @return environment variable value
   */
  public String getEnv(String envName)
  {
    if (envName.equals("ORACLE_BASE"))
      return m_oracleBase;
    else if (envName.equals("DB_NAME"))
      return m_envDB_NAME;
    else if (envName.equals("ORACLE_SERVICE"))
      return m_envORACLE_SERVICE;
    else
    {
      Trace.out("Invalid envName : " + envName);
      return null;
    }
  }

  /** Adds the database to OCR config
   *
   * @return <code>true</code> if db is present in OCR config <br>
   *         <code>false</code> otherwise.
   */
  public boolean addDatabaseToOCR()
  { 
    // Registers this database in OCR, or reuses an existing entry, and then adds any configured
    // instances that are not yet registered. The lookup order is: first the domain-qualified
    // global unique name, then the bare unique name. Any failure is reported to the user and
    // returns false, so the caller must treat false as "not registered".
    boolean bIsDBOn10g                          = m_compManager.getDatabase().isDBon10g();
    CommonAttributes commAttr                   = m_compManager.getCommonAttributes();
    InitParamAttributes initAttr                = m_compManager.getInitParamAttributes();
    CommonOPSAttributes opsAttr                 = commAttr.getOPSAttributes();
    String oracleHome                           = commAttr.getOracleHome();
    String dbName                               = commAttr.getDBUniqueName();
    String gdbName                              = commAttr.getGlobalDBUniqueName();
    String domain                               = commAttr.getDBDomain();
    String SPFileName                           = null;
    boolean bHASConfig                          = false;
    boolean bHASConfigWithoutDomain             = false;
    HAService[] haServices                      = null;
    boolean bIsDBOn101                          = m_compManager.getDatabase().isDBon101();
    boolean bIsDBOn102                          = m_compManager.getDatabase().isDBon102();
    boolean bIsDBOnTB                           = m_compManager.getDatabase().isDBonTB();
    VIPAddress dbCluVIPAddr                     = null;

    Trace.out("Adding the database: " + gdbName + " to the OCR if not existing");
    Trace.out("oracleHome = " + oracleHome);
    Trace.out("isDBOn10g = " + bIsDBOn10g);

    // If this is a tb database and the resource doesn't exist yet then tell
    // the user to run dbca to create it.
    if( bIsDBOnTB ) 
    {
       if( m_compManager.getDatabase().isTBDB() )
       {
          return true;
       }
       else
       {
          Trace.out("Failed to find configuration for the tb database: " + gdbName);
          WaitDialogAlertHelper waitDlg = new WaitDialogAlertHelper(m_msgHandler,
                              MessageFormat.format(m_msgBundle.getString("NO_TBDB_In_OCR"),new Object[]{dbName}),
                                                                    2);
          WaitDialogAlertHelper.displayMessage(waitDlg);
          return false;            
       }
    } 

    ClusterDatabaseUtils cdbUtils = new ClusterDatabaseUtils(gdbName);

    // The configuration version has to match the database release before load or create is called.
    // A pre-10g database gets the 92 format, and any 10g release other than 101 or 102 falls
    // through to 111.
    if( ! bIsDBOn10g )
    {
      Trace.out("Setting configuration version to 92 for database:" + gdbName);
      cdbUtils.setVersion(Version.get92Version());
    }
    else
    {
      if( bIsDBOn101 )
      {
        Trace.out("Setting configuration version to 101 for database:" + gdbName);
        cdbUtils.setVersion(Version.get101Version());
      }
      else if( bIsDBOn102 )
      {
        Trace.out("Setting configuration version to 102 for database:" + gdbName);
        cdbUtils.setVersion(Version.get102Version());
      }
      else
      {
        Trace.out("Setting configuration version to 111 for database:" + gdbName);
        cdbUtils.setVersion(Version.get111Version());
      }
    }

    try 
    {
      cdbUtils.load();
      Trace.out("cdbUtils is loaded");
      // check for instances
      int nInstances      = cdbUtils.getInstances(false).length;
      Trace.out("cdbUtils.getInstances().length = " + nInstances);
        
      bHASConfig = true; 
    } 
    catch (ConfigurationException e) 
    {
      Trace.out("cdbUtils.load(with Domain (" + domain + ")) has failed");
      Trace.out("Database " + gdbName + " does not exist in OCR");
      bHASConfig = false;
      // The retry runs only when the two names differ. When the global unique name equals the
      // unique name, a second lookup would query the same resource, so bHASConfigWithoutDomain
      // stays false.
      if( ! gdbName.equals(dbName) )
      {
        Trace.out("Trying to load using dbName " + dbName);
        cdbUtils = new ClusterDatabaseUtils(dbName);
    
        if( !bIsDBOn10g )
        {
          Trace.out("Setting cdbUtils version to 92");
          cdbUtils.setVersion(Version.get92Version());
        }
        else if( bIsDBOn101 )
        {
         Trace.out("Setting cdbUtils version to 101");
         cdbUtils.setVersion(Version.get101Version());
        }
        else if( bIsDBOn102 )
        {
         Trace.out("Setting cdbUtils version to 102");
         cdbUtils.setVersion(Version.get102Version());
        }
        else
        {
         Trace.out("Setting cdbUtils version to 111");
         cdbUtils.setVersion(Version.get111Version());
        }

        try 
        {
        cdbUtils.load();
        Trace.out("cdbUtils is loaded");
        bHASConfigWithoutDomain = true; 
        } 
        catch (ConfigurationException ce) 
        {
        Trace.out("cdbUtils.load(without domain) has failed");
        Trace.out("Database " + dbName + " does not exist in OCR");
        bHASConfigWithoutDomain = false;
        }
      }
    }

    //
    // If the rsc without-db-domain format is found, a 10g database gets
    // the db-domain added by modifyDomain. Otherwise the old RAC rsc is
    // deleted and re-created with db-domain.
    //
    
    if(!bHASConfig)
    {
      if( bHASConfigWithoutDomain )
      {
        // On 10g the domain-less resource is renamed in place, which keeps its instances. Pre-10g
        // cannot do that, so the resource is deleted and then rebuilt below. A failed modify or
        // delete is only traced, and execution continues.
        if( bIsDBOn10g )
        {
          Trace.out("Adding db domain (" + domain + ") to the configuration");
          try
          {
            cdbUtils.modifyDomain(domain);
            Trace.out("domain modified");
          }
          catch(ConfigurationException ce)
          {
            Trace.out("Error when modify dbdomain");
            Trace.out(ce);
            // just fall through
          }
        }
        else
        {
          Trace.out("Deleting OCR config to recreate it with DBDoamin");
          try
          {
            cdbUtils.delete();
            Trace.out("Database + " + dbName + " is removed");
          }
          catch (ConfigurationException e) 
          {
            Trace.out("Error removing the database");
            Trace.out(e);
          }
        }
      }

      // A new resource is created unless a 10g domain-less resource was just modified in place.
      // cdbUtils is rebuilt here so that it points at the domain-qualified name rather than the
      // name that was loaded earlier.
      if( !bIsDBOn10g || !bHASConfigWithoutDomain )
      {
        Trace.out("Creating configuration for the database using " + gdbName);
        cdbUtils = new ClusterDatabaseUtils(gdbName);

        if( !bIsDBOn10g )
        {
          Trace.out("Setting configuration to 92");
          cdbUtils.setVersion(Version.get92Version());
        }
        else
        {
          if( bIsDBOn101 )
          {
            Trace.out("Setting cdbUtils version to 101");
            cdbUtils.setVersion(Version.get101Version());
          }
          else if( bIsDBOn102 )
          {
            Trace.out("Setting cdbUtils version to 102");
            cdbUtils.setVersion(Version.get102Version());
          }
          else
          {
            Trace.out("Setting cdbUtils version to 111");
            cdbUtils.setVersion(Version.get111Version());
          }

          //
          // test if rsc with db_name exists, if so
          // it is good to tell user.
          //
          String dbn = commAttr.getDBName();
          // When the unique name differs from db_name, a leftover resource registered under
          // db_name is detected. The user is then offered the choice of deleting it so that it can
          // be recreated. If no such resource loads, the ConfigurationException is swallowed and
          // creation goes ahead normally.
          if( !dbName.equals(dbn) )
          {
            ClusterDatabaseUtils cdbutl = new ClusterDatabaseUtils(dbn);
            if( bIsDBOn101 )
            {
              cdbutl.setVersion(Version.get101Version());
            }
            else if ( bIsDBOn102 )
            {
              cdbutl.setVersion(Version.get102Version());
            }
            else
            {
              cdbutl.setVersion(Version.get111Version());
            }

            try
            {
              cdbutl.load();
              Trace.out("CRS resource doesn't exist for db_unique_name ("+dbName+
                         ") but " +
                         "exists for db_name (" + dbn + "), give user a warning of this.");
              String msg = m_msgBundle.getString("CHANGE_RSC_NAME_MSG");
              msg = MessageFormat.format(msg, new Object[] {dbName, dbn});
              WaitDialogAlertHelper waitDlg;
              waitDlg = new WaitDialogAlertHelper(m_msgHandler,
                                                  msg,
                                                  1,
                                                  13,
                                                  3);
              WaitDialogAlertHelper.displayMessage(waitDlg,
                                                   1);
              int rst = waitDlg.getResultValue();
              // Silent mode always aborts here, whatever the dialog result, so a conflicting
              // db_name resource is never deleted without user input.
              if( this.m_compManager.isSilentMode() )
              {
                return false;
              }
              if(rst == 3)
              {   
                return false;
              }
              else if(rst == 4)
              {
                //
                // Delete the rac db based on db_name
                //
                try
                {
                  Trace.out("Shutdown db before removing");
                  m_compManager.getDatabase().setCredentialsToCDBUtils(
                                              cdbutl);
                  // The database must be stopped before its resource can be deleted. The HA
                  // services are captured first so that they can be recreated on the new resource
                  // after the instances are added.
                  cdbutl.stop("immediate");
                  // save the ha services
                  haServices = cdbutl.getHAServices();
                  if( haServices != null && haServices.length > 0 )
                  {
                    Trace.out("HA services found for the database");
                    for(int i=0; i<haServices.length; i++)
                    {
                      Trace.out("" + (i+1) + ". " + haServices[i].getString());
                    }
                  }
                  //try to get vip
                  String ifs [] = null;
                  try
                  {
                    // The cluster alias VIP is kept so that the new resource is created with the
                    // same address. If it cannot be read, the value stays null and creation
                    // proceeds without it.
                    dbCluVIPAddr = cdbutl.getDBClusterAliasAddress();
                    if( dbCluVIPAddr != null )
                    {
                    	ifs = dbCluVIPAddr.getInterfaces();
                    	String ifstr = "";
                    	 if( ifs != null )
                    	 {
                       	for(int i=0; i<ifs.length;i++)
                		{
                        		ifstr += "|"+ifs[i];
                		}
                    	 }
                        Trace.out("db cluster alias exists: name="+dbCluVIPAddr.getVIPName() + " "+ dbCluVIPAddr.getAddressAsString() + "/" + dbCluVIPAddr.getNetmask() + ifstr );
                         }
                  }
                  catch( ConfigurationException e )
                  {
                    Trace.out("Failed to get db cluster alias");
                    Trace.out(e);
                  }

                  //
                  // Make sure the DB shuts down.
                  //
                  int MAX_POLL = 30;
                  int WAIT_MINI_SEC = 10000;
                  boolean stopped = false;
                  Object waitMonitor = new Object();
                  for( int i = 0; i < MAX_POLL; i++)
                  {
                    synchronized(waitMonitor)
                    { 
                      try
                      {
                        waitMonitor.wait(WAIT_MINI_SEC);
                      }
                      catch(Exception we)
                      {}
                    }
                    if( cdbutl.isRunning() == false )
                    {
                       stopped = true;
                       Trace.out("RAC DB is down after " + (i+1) + " poll");
                       break;
                    }
                    else
                    {
                      Trace.out("RAC DB is still up after " + (i+1) + " poll");
                    }
                  }
                  // If the database is still running after the last poll, the whole operation is
                  // abandoned. Nothing has been deleted at this point.
                  if( !stopped )
                  {
                    msg = m_msgBundle.getString("UNABLE_STOP_DB_TO_DEL");
                    waitDlg = new WaitDialogAlertHelper(m_msgHandler, 
                                                        msg,
                                                        2);
                    WaitDialogAlertHelper.displayMessage(waitDlg);
                    return false;
                  }
 
                  // remove service attractors if any
                  if( haServices != null && haServices.length > 0 )
                  {
                    Trace.out("Removing service attractors if any");
                    cdbutl.removeServiceAttractors();
                    Trace.out("Service attractors removed");

                    // delete old ha services
                    if (cdbutl.deleteHAServices() )
                    {
                      Trace.out("Database HA services are deleted successfully");
                    }
                  }

                  // delete the old rac db rsc
                  cdbutl.delete(); 
                  Trace.out("Database " + dbn + " is removed");                  
                }
                catch (ConfigurationException e) 
                {
                  Trace.out("Error removing the database rsc " + dbn);
                  Trace.out(e);
                  waitDlg = new WaitDialogAlertHelper(m_msgHandler, e.getMessage(), 2);
                  WaitDialogAlertHelper.displayMessage(waitDlg);
                  return false;
                }
                catch (DatabaseException e)
                {
                  Trace.out("Error shutting down database " + dbn);
                  Trace.out(e);
                  waitDlg = new WaitDialogAlertHelper(m_msgHandler, e.getMessage(), 2);
                  WaitDialogAlertHelper.displayMessage(waitDlg);
                  return false;
                }
                catch( ServiceException e )
                {
                  Trace.out(e);
                  waitDlg = new WaitDialogAlertHelper(m_msgHandler, e.getMessage(), 2);
                  WaitDialogAlertHelper.displayMessage(waitDlg);
                  return false;
                }
              }
            }
            catch(ConfigurationException ce)
            {
              // do nothing, just continue
            }
          }
        }
        try 
        {       
          // create the database configuration
          if( initAttr.useSPFile() ) 
          {
            SPFileName = initAttr.getSPFile();
            Trace.out("SP File name = " + SPFileName);
            SPFileName = commAttr.replaceVariables(SPFileName);
          }
          Trace.out("SP File name = " + SPFileName);

          Trace.out("Creating configuration for the database");
          if( SPFileName != null )
          {
            cdbUtils.create(oracleHome, SPFileName, dbCluVIPAddr);
          }
          else
          {
            cdbUtils.create(oracleHome, null, dbCluVIPAddr);
          }
          Trace.out("Configuration is created");
        }
        catch (Exception e) 
        {
          Trace.out("Failed to create configuration for the database: " + gdbName);
          WaitDialogAlertHelper waitDlg = new WaitDialogAlertHelper(m_msgHandler, e.getMessage(), 2);
          WaitDialogAlertHelper.displayMessage(waitDlg);
          return false;
        }      
      }
    }

    // now add the instances
    String [] configuredInsts = null;
    boolean bWindows = OsUtilsBase.isWindows();
    Trace.out("Adding instances of the database : " + gdbName);
    String [] instances = opsAttr.getInstanceNames();
    String [] nodes = opsAttr.getNodeNames();
        
    try 
    {    
      // check if instances are already added to the existing configuration
      if( bHASConfig || 
          (bHASConfigWithoutDomain && bIsDBOn10g) )
      {
        String confOH = cdbUtils.getOracleHome();
        if( !oracleHome.equals(confOH) &&
            !(OsUtilsBase.isWindows() && oracleHome.equalsIgnoreCase(confOH)))
        {
          Object [] msg = new String[] {confOH, oracleHome, dbName};
          WaitDialogAlertHelper waitDlg1 = 
            new WaitDialogAlertHelper(m_msgHandler, 
                                      MessageFormat.format(m_msgBundle.getString("RAC_OH_MISMATCH"),msg), 
                                      2);
          WaitDialogAlertHelper.displayMessage(waitDlg1);
          return false;
        }
        // configuredInsts stays null when a resource was just created. existsInArray treats null
        // as empty, so every instance gets added.
        configuredInsts = cdbUtils.getInstances();
      }
      // The instances and nodes arrays are paired by index, so nodes must be at least as long as
      // instances.
      for(int i=0; i<instances.length; i++)
      {
        // instance names are compared case insensitively on Windows
        if((  bWindows && 
              !existsInArray(configuredInsts, instances[i], true)) ||
           ( !bWindows && 
              !existsInArray(configuredInsts, instances[i], false)))
        {
          Trace.out("Adding instance: " + instances[i] + " running on node: " + nodes[i] + " to OCR");
          cdbUtils.addInstance(instances[i], nodes[i]);
        }
        else
        {
          Trace.out("Instance " + instances[i] + " already exists in OCR");
        }
      }
      
      // This recreates only the HA services that were captured from a deleted db_name resource.
      // The array is empty or null in every other path.
      if( haServices != null && haServices.length > 0 )
      {
        Trace.out("Re-create the ha services..");
        cdbUtils.createHAServices(haServices);
        Trace.out("ha services created.");
      }      

    } 
    catch (ConfigurationException e) 
    {
      Trace.out("Failed to add instances for the database: " + gdbName);
      WaitDialogAlertHelper waitDlg = new WaitDialogAlertHelper(m_msgHandler, e.getMessage(), 2);
      WaitDialogAlertHelper.displayMessage(waitDlg);
      try
      {
        Trace.out("Removing the database : " + gdbName);
        cdbUtils.delete();
      }
      catch (ConfigurationException ce) 
      {
        Trace.out(ce);
      }
      return false;
    }
    catch (DatabaseException e) 
    {
      Trace.out("Failed to add instances for the database: " + gdbName);
      WaitDialogAlertHelper waitDlg = new WaitDialogAlertHelper(m_msgHandler, e.getMessage(), 2);
      WaitDialogAlertHelper.displayMessage(waitDlg);
      try
      {
        Trace.out("Removing the database : " + gdbName);
        cdbUtils.delete();
      }
      catch (ConfigurationException ce) 
      {
        Trace.out(ce);
      }
      return false;
    }
    catch (ServiceException e) 
    {
      Trace.out("Failed to add services for the database: " + gdbName);
      WaitDialogAlertHelper waitDlg = new WaitDialogAlertHelper(m_msgHandler, e.getMessage(), 2);
      WaitDialogAlertHelper.displayMessage(waitDlg);
      try
      {
        Trace.out("Removing the database : " + gdbName);
        cdbUtils.delete();
      }
      catch (ConfigurationException ce) 
      {
        Trace.out(ce);
      }
      return false;
    }

    // Recording that the config exists also marks oratab for update through setConfigExistsInOCR.
    setConfigExistsInOCR(true);
    opsAttr.setConfiguredAttributes(cdbUtils);
    
    return true;
  }

  /**
   * checks existence of a string in the array of strings
   *
   * @param ary string array
   * @param s the string to be matched
   * @param ignoreCase if true comparison would be case insensitive otherwise
   *        case sensitive comparing.
   * @return
   *   true if exists in the array otherwise false
   */
  protected boolean existsInArray(String [] ary,
                                  String s,
                                  boolean ignoreCase)
  {
    // A null array counts as containing nothing, so the method returns false instead of throwing.
    // s must not be null when ary has elements.
    if ( ary == null )
      return false;
    for(int i=0; i<ary.length; i++)
    {
      if ( ignoreCase )
      {
        if ( s.equalsIgnoreCase(ary[i]))
          return true;
      }
      else
      {
        if ( s.equals(ary[i]) )
          return true;
      }
    }
    return false;
  }
  
  /** Sets the opsDatabase config attributes
   *
   * @return always <code>true</code>
   */
  public boolean setDatabaseAttributes()
  {
    // This fills the OPS attributes from OCR when a resource exists. A missing resource is only
    // traced, and the attributes are still set from the unloaded utility. TB databases skip the
    // OCR lookup entirely.
    CommonAttributes commAttr      = m_compManager.getCommonAttributes();
    CommonOPSAttributes opsAttr    = commAttr.getOPSAttributes();
    String gdbName                 = commAttr.getGlobalDBUniqueName();
    
    Trace.out("Setting OPS attributes for the database: " + gdbName);

    Database db = m_compManager.getDatabase();
    if( !db.isDBonTB() )
    {
       ClusterDatabaseUtils cdbUtils = 
                               new ClusterDatabaseUtils(gdbName);
       if( !m_compManager.getDatabase().isDBon10g() )
       {
         cdbUtils.setVersion(Version.get92Version());
       }
       else
       {
         if( m_compManager.getDatabase().isDBon101() )
         {
	   cdbUtils.setVersion(Version.get101Version());
         }
         else if( m_compManager.getDatabase().isDBon102() )
         {
           cdbUtils.setVersion(Version.get102Version());
         }
         else
         {
           cdbUtils.setVersion(Version.get111Version());
         }
       }
       
       try 
       {
         cdbUtils.load();
         Trace.out("cdbUtils is loaded");
         // check for instances
         int nInstances      = cdbUtils.getInstances(false).length;
         Trace.out("cdbUtils.getInstances().length = " + nInstances);
       } 
       catch (ConfigurationException e)
       {
         Trace.out("cdbUtils9iR2.load() has failed");
         Trace.out("Database " + gdbName + " does not exist in OCR");
       }

       opsAttr.setConfiguredAttributes(cdbUtils);
    }

    if( isOPSDatabase() )
    {
      opsAttr.setOPSDatabase(true);
    }
    else
    {
      opsAttr.setOPSDatabase(false);
    }

    return true;
  }

  /**
   * Set listener information for a sid. Intended to help
   * installation in copyProfile
   * @param instance instance name
   * @param listeners array Strings containing names of the 
   * listeners like LISTENER_HOST1
   */
  public void setSidListeners(String instance, String [] listeners)
  {
    // The table is sized from the instance count when it is first created. Later puts are not
    // limited to those instances.
    if (m_sidListeners == null)
    {
      CommonAttributes commAttr = m_compManager.getCommonAttributes();
      CommonOPSAttributes opsAttr = commAttr.getOPSAttributes();
      String [] sids            = opsAttr.getInstanceNames();
      m_sidListeners = new Hashtable(sids.length);
    }
    m_sidListeners.put(instance, listeners);
  }

  /**
   * Get listener information for a sid. Intended for installation
   * in copyProfile.
   * @param instance instance name
   * @return listeners array of Strings containing names of the 
   * listeners like LISTENER_HOST1.
   */
  public String [] getSidListeners(String instance)
  {
    if (m_sidListeners == null)
      return null;
    return (String [])m_sidListeners.get(instance);
  }

  /**
   * Set listener information for a node. Intended to help
   * installation in copyProfile
   * @param node node name
   * @param listeners array of Strings containing names of the 
   * listeners like LISTENER_HOST1
   */
  public void setListeners(String node, String [] listeners)
  {
    if (m_allListeners == null)
    {
      CommonAttributes commAttr   = m_compManager.getCommonAttributes();
      CommonOPSAttributes opsAttr = commAttr.getOPSAttributes();
      String [] nodes             = opsAttr.getNodeNames();
      m_allListeners              = new Hashtable(nodes.length);
    }
    m_allListeners.put(node, listeners);
  }  
  
  /**
   * Get listener information for a node. Intended to help
   * installation in copyProfile.
   *
   * @param node node name
   * @return listeners array Strings containing names of the 
   * listeners like LISTENER_HOST1.
   */
  public String [] getListeners(String node)
  {
    if (m_allListeners == null)
      return null;
    return (String [])m_allListeners.get(node);
  }  

  /**
   * Set High Availability listener information for an instance. 
   * Intended to help installation in createDatabase
   * @param instance instance name
   * @param listeners array Strings containing names of the 
   * listeners like LISTENER_HOST1
   */
  public void setHAListeners(String instance, String [] listeners)
  {
    if (m_haListeners == null)
    {
      CommonAttributes commAttr  = m_compManager.getCommonAttributes();
      CommonOPSAttributes opsAttr= commAttr.getOPSAttributes();
      String [] sids             = opsAttr.getInstanceNames();
      m_haListeners              = new Hashtable(sids.length);
    }
    m_haListeners.put(instance, listeners);
  }

  /**
   * Get High Availability listener information for an instance. 
   * Intended for installation in createDatabase.
   * @param instance instance name
   * @return listeners array of Strings containing names of the 
   * listeners like LISTENER_HOST1.
   */
  public String [] getHAListeners(String instance)
  {
    if (m_haListeners == null)
      return null;
    return (String [])m_haListeners.get(instance);
  }

  /**
   * Checks if ORACLE_BASE environment variable is any different value
   * when compared to ORACLE_HOME.
   * 
   * If ORACLE_BASE is NOT set, then ORACLE_HOME will be returned by OsUtils
   * If ORACLE_BASE is set, then 'PFS' directory is looked up. If found, then
   * ORACLE_BASE value is set through the setEnv method.
   * 
   * @param dbName the database name for which to check existence of PFS directory
   * @return true if ORACLE_BASE differs from ORACLE_HOME and no PFS directory
   *         exists under it, otherwise false
   */
  public boolean isOracleBaseReqd(String dbName)
  {
    // Returns true when ORACLE_BASE is distinct from the Oracle home and has no admin/<db>/pfs
    // directory. If that directory exists, ORACLE_BASE is recorded through setEnv and the method
    // returns false. The Oracle home equals ORACLE_BASE when ORACLE_BASE is unset. For example,
    // base /u01/app with home /u01/app/oh and database orcl checks /u01/app/admin/orcl/pfs.
    CommonAttributes commAttr  = m_compManager.getCommonAttributes();
    String oracleHome  = commAttr.getOracleHome();
    OsUtils osUtils    = OsUtilsBase.getOsUtils();
    String oracleBase  = osUtils.getOracleBase(oracleHome);
    String fileSep     = CompManager.FILE_SEPARATOR;
    boolean bOracleBaseSet = false;
    String pfsDir;

    Trace.out("ORACLE_BASE = " + oracleBase + " & ORACLE_HOME = " + oracleHome);
    // ORACLE_BASE NOT set
    if (oracleBase.trim().equals(oracleHome.trim()))
    {
      bOracleBaseSet = false;
    }
    else
    {
      // ORACLE_BASE is set to some other directory
      pfsDir = oracleBase + fileSep + "admin" + fileSep + dbName.trim() + fileSep + "pfs";

      OsUtilsBase base = (OsUtilsBase) osUtils;
      if (OsUtilsBase.isDirPresent(pfsDir))
      {
        Trace.out("ORACLE_BASE is set and its value = " + oracleBase);
        setEnv("ORACLE_BASE", oracleBase);
        bOracleBaseSet = false;
      }
      else
      {
        Trace.out("ORACLE_BASE is NOT set for this OracleHome");
        bOracleBaseSet = true;
      }
    }
    return bOracleBaseSet;
  }

  // Methods related to RAC Guard One

  /**
   * Store the flag whether halt command has been executed or not
   * 
   * @param bPfsHaltStatus (true if halt command executed, false otherwise)
   */
  public void setPfsHaltStatus(boolean bPfsHaltStatus)
  {
    m_bPfsHaltStatus = bPfsHaltStatus;
  }

  /**
   * Returns the pfs halt status 
   * @return boolean (true is pfs halt command has been executed, false otherwise)
   */
  public boolean getPfsHaltStatus()
  {
    return m_bPfsHaltStatus;
  }

  /**
   * Store the flag whether pfs delete command has to be executed or not
   * 
   * @param bPfsDeleteStatus (true if delete pfs command has to be executed, false otherwise)
   */
  public void setPfsDeleteStatus(boolean bPfsDeleteStatus)
  {
    m_bPfsDeleteStatus = bPfsDeleteStatus;
  }

  /**
   * Returns the pfs delete status.
   * @return boolean (true is pfs delete command has to be executed, false otherwise)
   */
  public boolean getPfsDeleteStatus()
  {
    return m_bPfsDeleteStatus;
  }  

  /**
   * Stores the pfs pack details for the databases.
   *
   * @param pfsPacks array of PfsPack objects containing pfs info like instance name, pack name etc.
   */
  public void setPfsPack(PfsPack [] pfsPacks)
  {
    // This makes a shallow copy of the array, so later changes to the caller's array do not affect
    // this one. The elements themselves are shared.
    m_pfsPacks = new PfsPack[pfsPacks.length];
    for (int i = 0; i < pfsPacks.length; i++)
     m_pfsPacks[i] = pfsPacks[i];
  }

 /**
  * Gets the pfs pack information (like instance name, pack name etc.) from the instance name.
  *
  * @param instance instance name
  * @return PfsPack pfs pack object (null, if no pfs exists for the instance)
  */
  public PfsPack getPfsPack(String instance)
  {
    if (m_pfsPacks == null)
      return null;

    PfsPack pfsPack = null;
    // The scan does not stop at the first hit, so if instances are duplicated, the last matching
    // pack wins.
    for (int i = 0; i < m_pfsPacks.length; i++)
    {
      if (instance.equals(m_pfsPacks[i].getInstanceName()))
        pfsPack = m_pfsPacks[i];
    }
    return pfsPack;
  }

  /**
   * Stores the flag to indicate whether RAC database has HA mode or gaurd one mode
   *
   * @param bRACHAMode flag indicating HA mode
   */
  public void setRACHAMode(boolean bRACHAMode)
  {
    m_bRACHAMode = bRACHAMode;
  }

  /** 
   * Boolean flag to indicate whether RAC database has HA mode or Guard One mode
   * @return boolean flag indicating HA mode
   */
  public boolean isRACHAMode()
  {
    return m_bRACHAMode;
  }

  /**
   * Flag indicating if user was warned to delete pfs
   * @param warn (true if warned, false otherwise)
   */
  public void setRACGWarned(boolean warn)
  {
    m_bWarnedToDelPFS = warn;
  }

  /**
   * get the flag indicating whether the user is warned to delete pfs or not
   * @return boolean true if he is warned, false otherwise
   */
  public boolean isRACGWarned()
  {
    return m_bWarnedToDelPFS;
  }

  /**
   * Returns the complete pfsctl command like /u01/softs/ora9i/OH/pfs/bin/pfsctl
   * @return String pfsctl command path
   */
  public String getPFSCTLCmd()
  {
    CommonAttributes commAttr  = m_compManager.getCommonAttributes();
    String oracleHome  = commAttr.getOracleHome();
    String fileSep     = CompManager.FILE_SEPARATOR;
    return oracleHome + fileSep + "pfs" + fileSep + "bin" + fileSep + "pfsctl";
  }

  /**
   * Returns the complete deletepacks command like /u01/softs/ora9i/OH/pfs/setup/deletepacks
   * @return String delete pack command complete path
   */
  public String getDeletePFSCmd()
  {
    CommonAttributes commAttr  = m_compManager.getCommonAttributes();
    String oracleHome  = commAttr.getOracleHome();
    String fileSep     = CompManager.FILE_SEPARATOR;
    return oracleHome + fileSep + "pfs" + fileSep + "setup" + fileSep + "deletepacks";
  }

  /**
   * Returns the complete createpacks command like /u01/softs/ora9i/OH/pfs/setup/createpacks
   * @return String create pack command complete path
   */
  public String getCreatePFSCmd()
  {
    CommonAttributes commAttr  = m_compManager.getCommonAttributes();
    String oracleHome  = commAttr.getOracleHome();
    String fileSep     = CompManager.FILE_SEPARATOR;
    return oracleHome + fileSep + "pfs" + fileSep + "setup" + fileSep + "createpacks";
  }

  /**
   * Marks the database as an OPS database. The argument is not used.
   * @param bOPS flag indicating whether its an OPS database
   */
  public void setOPSDatabase(boolean bOPS)
  {
    // Once set, the flag stays true. Nothing here ever resets it.
    m_bOPSDatabase = true;
  }

  /** 
   * Boolean flag to indicate whether its an OPS database or not
   * @return boolean flag indicating whether its an OPS database
   */
  public boolean isOPSDatabase()
  {
    return m_bOPSDatabase;
  }
  
  /**
   * Marks whether a new spfile was entered. Applicable only for RAC/CFS
   * type database.
   * @param bSPFileEntered flag indicating whether a spfile was entered
   */
  public void setNewSPFile(boolean bSPFileEntered)
  {
    m_bNewSPFile = bSPFileEntered;
  }

  /** 
   * Boolean flag to indicate whether a new spfile was entered.
   * Applicable only for RAC/CFS type database.
   * @return 
   *   true if a new spfile was entered otherwise false
   */
  public boolean isNewSPFile()
  {
    return m_bNewSPFile;
  }  
}
