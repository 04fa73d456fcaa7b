/*
 * Creates, removes or adds the instances of a cluster database as one backend step, with
 * executeImpl choosing the work from the host's current mode. Mode 2 only appends commands to the
 * master shell and SQL scripts; the default mode registers the database with the cluster through
 * HADatabaseUtils and creates password files and instance entries; mode 2048 removes one instance
 * and mode 4096 adds one. cancel undoes a full creation (modes 1 and 128), or undoes an added
 * instance by rerunning executeImpl in mode 2048. performACFSCheck fills m_acfsFolderList, which
 * createInitFile, executeImpl and createResourceScript then read, so it runs first in both
 * creating modes.
 */
package oracle.sysman.assistants.dbca.backend;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.PrintWriter;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import oracle.cluster.common.SoftwareModuleException;
import oracle.cluster.database.DatabaseException;
import oracle.cluster.database.DatabaseOptionalArgs;
import oracle.cluster.database.DatabaseType;
import oracle.cluster.server.Server;
import oracle.cluster.server.ServerException;
import oracle.cluster.util.AlreadyDisabledException;
import oracle.cluster.util.AlreadyExistsException;
import oracle.cluster.util.AlreadyRunningException;
import oracle.cluster.util.NotExistsException;
import oracle.ops.mgmt.nodeapps.NodeException;
import oracle.ops.mgmt.trace.Trace;
import oracle.sysman.assistants.util.ClusterDatabaseUtils;
import oracle.sysman.assistants.util.CommonUtils;
import oracle.sysman.assistants.util.InstanceAccessException;
import oracle.sysman.assistants.util.InstanceEntryManager;
import oracle.sysman.assistants.util.InstanceEntryManagerOPS;
import oracle.sysman.assistants.util.InstanceEntryManipulator;
import oracle.sysman.assistants.util.InstanceEntryManipulatorOPS;
import oracle.sysman.assistants.util.NetAPIException;
import oracle.sysman.assistants.util.NetworkUtilsOPS;
import oracle.sysman.assistants.util.OracleHome;
import oracle.sysman.assistants.util.Oradim;
import oracle.sysman.assistants.util.OsUtils;
import oracle.sysman.assistants.util.OsUtilsBase;
import oracle.sysman.assistants.util.OsUtilsBaseOPS;
import oracle.sysman.assistants.util.OsUtilsOPS;
import oracle.sysman.assistants.util.attributes.CommonAttributes;
import oracle.sysman.assistants.util.attributes.CommonOPSAttributes;
import oracle.sysman.assistants.util.attributes.DBParameter;
import oracle.sysman.assistants.util.attributes.InitParamAttributes;
import oracle.sysman.assistants.util.attributes.VariableFormatException;
import oracle.sysman.assistants.util.attributes.VariableNotFoundException;
import oracle.sysman.assistants.util.hasi.HAASMUtils;
import oracle.sysman.assistants.util.hasi.HADatabaseUtils;
import oracle.sysman.assistants.util.hasi.HAUtils;
import oracle.sysman.assistants.util.step.SQLScript;
import oracle.sysman.assistants.util.step.StepContext;
import oracle.sysman.assistants.util.step.StepExecutionException;

public class InstanceStepOPS extends InstanceStep
{
  /**
   * Every progress call passes 50/5 = 10; the default, 2048 and 4096 paths call it four times
   * including the call before the switch, for 40 in all, and mode 2 calls it three times, for 30.
   */
  protected static final int PROGRESS_UNIT      = 50;

  private static final String  LOG_FILE_NAME    = "createInstance.log";
  private boolean   m_bDone                     = false;
  /**
   * Filled only by performACFSCheck with folders that are registered as ACFS and do not start with
   * ASM_PLUS; nothing in this class removes entries. When it is non-empty, createInitFile sets
   * filesystemio_options to setall and both registration paths pass the list to setACFSPaths.
   */
  private ArrayList<String>   m_acfsFolderList  = new ArrayList<String>();

  /**
   * Registers this step under the INSTANCE_CREATION_OPS id, which the base step keeps.
   */
  public InstanceStepOPS()
  {
    super(DBCAStepID.INSTANCE_CREATION_OPS);
  }


  /**
   * Chooses the work by host.getCurrentMode(); instance-access, network, variable-substitution and
   * I/O failures from any branch are rethrown below as StepExecutionException carrying only the
   * original message, so the cause's stack trace does not travel with it.
   */
  protected void executeImpl(StepContext context) throws StepExecutionException
  {
    // create new instance in the currently selected home.
    Host host = (Host)context;

    try
    {

      CommonAttributes comnAtr       = host.getCommonAttributes();
      CommonOPSAttributes opsAttr    = comnAtr.getOPSAttributes();
      String dbUniqName              = comnAtr.getDBUniqueName();
      String oracleHome              = comnAtr.getOracleHome();
      InitParamAttributes initAttributes   =   host.getInitParamAttributes();
      OsUtils osUtils = OsUtilsBase.getOsUtils();

      // Non-cluster manipulator for the home; it writes the script entry in mode 2 and gives the
      // password-file paths used when removing or adding an instance.
      InstanceEntryManipulator instanceEntryObj = InstanceEntryManager.getInstanceEntryManipulator(oracleHome);
      ClusterDatabaseUtils clustdbUtils = opsAttr.getClustdbUtils();

      // This first tick is shared by every mode, so each branch adds only its own remaining ticks.
      progressByPercentage(PROGRESS_UNIT/5);      

      switch (host.getCurrentMode())
      {
        // Script mode: nothing is registered or created here; lines are appended to the master
        // script and the master SQL script, to be run later.
        case 2:
        {
          // performACFSCheck must come before createInitFile, which reads m_acfsFolderList to
          // decide filesystemio_options.
          performACFSCheck(host);
          createInitFile(host);
          String[] instNames =  opsAttr.getInstanceNames();
          // The first instance name serves as the SID for the Windows entry and the db-centric
          // password file; an empty name array would throw ArrayIndexOutOfBoundsException here.
          String sid = instNames[0];

          // write the instance entry into the master script
          PrintWriter masterScriptWriter = new PrintWriter(new FileOutputStream(host.getScriptName(), true));
          // The writer above opens the master script in append mode. On Unix the entry is keyed by
          // the unique database name; elsewhere the manipulator is cast to Oradim and keyed by the
          // first SID, so on other platforms getInstanceEntryManipulator must return an Oradim or
          // the cast throws ClassCastException.
          if (OsUtilsBase.isUnix())
          {
            masterScriptWriter.println(instanceEntryObj.getEntryToScript(dbUniqName, initAttributes.useSPFile()));
          }
          else
          {
            masterScriptWriter.println(((Oradim)instanceEntryObj).getEntryToScript(sid, false, initAttributes.useSPFile(), false));
          }
          masterScriptWriter.flush();
          masterScriptWriter.close();

          progressByPercentage(PROGRESS_UNIT/5);

          OracleHome oraHome = comnAtr.getOracleHomeObject();
          String pwdFile = null;
          // A db-centric database of any type but 2 names its password file after the first SID;
          // every other case uses the database name.
          if (host.getDataBaseType() != 2 && host.getIsDBCentric())
          {
            pwdFile = instanceEntryObj.getPasswordFile(sid);
          }
          else
          {
            pwdFile = instanceEntryObj.getPasswordFile(comnAtr.getDBName());
          }
          comnAtr.getPassword(CommonAttributes.SYSDBA_USER_NAME);

          // password file creation goes into the master SQL script
          SQLScript sqlScript                 = (SQLScript)context.getStepSQLInterface();
          // Append mode again, so the password-file line is added after whatever the SQL step has
          // already written to the master SQL script.
          PrintWriter masterSQLScriptWriter   = new PrintWriter(new FileOutputStream(sqlScript.getMasterSQLScript(),true));
          // Writes a SQL*Plus host command that runs orapwd; force=y lets it overwrite an existing
          // password file of the same name when the script is run.
          masterSQLScriptWriter.println("host "+oraHome.getOrapwd()+" file="+pwdFile+" force=y");
          // Storage type 1 on non-Windows systems also gets a line running the ASM GID script
          // against the oracle binary; if that script cannot be found, the failure is only traced
          // and the SQL script is written without that line.
          if (!OsUtilsBase.isWindows() && host.getStorageType()==1)
          {
            try
            {
              masterSQLScriptWriter.println("host "+HAUtils.getInstance().getASMGIDScript()+" o="+oraHome.getOracle());
            }
            catch(Exception e1)
            {
              Trace.out("Ignoring exception when calling getASMGIDScript: "+e1.getMessage());
            }
          }
          masterSQLScriptWriter.flush();
          masterSQLScriptWriter.close();

          progressByPercentage(PROGRESS_UNIT/5);

          // Runs after the writer above is closed, so its cluster commands follow the
          // password-file lines in the master SQL script.
          createResourceScript(context);
          break;
        }

        // Direct creation: registers the database with the cluster, then creates password files,
        // instance entries and network helpers on the nodes.
        default:
        {
          performACFSCheck(host);
          createInitFile(host);
          // nodeNames[i] and instNames[i] form pairs in the node map and the loops below, so
          // instNames must be at least as long as nodeNames.
          String[] nodeNames =  opsAttr.getNodeNames();
          String[] instNames =  opsAttr.getInstanceNames();

          // Creating RAC configuration
          Trace.out("Trying to create RAC configuration: "+dbUniqName +" OH="+oracleHome );
  
          // Stays null when no SPFILE is used, and is passed as such to setSPFile; when the
          // variables in the SPFILE path cannot be replaced, the unreplaced path is used and the
          // failure is only traced.
          String spfileName ;
          if(initAttributes.useSPFile())
          {
            try
            {
              spfileName = comnAtr.replaceVariables(initAttributes.getSPFile());
            }
            catch(VariableNotFoundException e)
            {
              Trace.out(e);
              spfileName = initAttributes.getSPFile();
            }
            catch(VariableFormatException e)
            {
              Trace.out(e);
              spfileName = initAttributes.getSPFile();
            } 
          }
          else
          {
            Trace.out("not using SP file");
            spfileName = null ;
          }
           
          try
          {
            // Element 0 is read by the server-pool and service-centric paths, so those paths need
            // at least one server group name.
            String[] serverGroupNames = comnAtr.getOPSAttributes().getServerGroupNames();
            HADatabaseUtils haDatabaseUtils = new HADatabaseUtils(dbUniqName);
            DatabaseOptionalArgs dbOptionalArgs = new DatabaseOptionalArgs();
         	dbOptionalArgs.setSPFile(spfileName);
                  dbOptionalArgs.setDBName(comnAtr.getDBName());
                  // The domain is set only when it is non-blank after trimming, so a value such as
                  // "  " is left out of the registration.
                  if ((comnAtr.getDBDomain() != null) && (( comnAtr.getDBDomain().trim()).length() > 0))
                  {
                      Trace.out("dbDomain = "+ comnAtr.getDBDomain());
                      dbOptionalArgs.setDBDomain(comnAtr.getDBDomain());
                  }
                  // Storage type 1 adds the selected disk groups as dependencies; a
                  // NotExistsException or an empty list is only traced, and the database is
                  // registered without them.
                  if(host.getStorageType()==1)
                {
                  List list = null;
                  try
                  {
                    list = host.getSelectedDiskGroups();
                  }
                  catch(NotExistsException e1)
                  {
                    Trace.out(e1);
                    Trace.out(e1.getMessage());
                    Trace.out("Unable to add diskgroup dependency");
                  }
          
                  if(list != null && list.size()>0)
                  {
                    dbOptionalArgs.setDiskGroupList(list);
                  }
                  else
                  {
                    Trace.out("Unable to add diskgroups as resource dependency");
                  } 
                }
                if(m_acfsFolderList.size()>0)
                {
                  dbOptionalArgs.setACFSPaths(m_acfsFolderList);
                }
                // Operation 0 creates a server pool named after the first server group, with
                // minimum 0 and the configured cardinality as maximum. There is no else here, so
                // control then reaches the service-centric create in the else branch further down.
                if(host.getServerGroupOperation()==0)
                {
                  Trace.out("Create Server pool Operation ");
                  HAUtils haUtils = HAUtils.getInstance();
                  String srvGrpName = serverGroupNames[0];
                  Trace.out("Creating servergroup : "+srvGrpName);
                  haUtils.createServerGroup(srvGrpName,0,comnAtr.getOPSAttributes().getCardinality(),comnAtr.isServerPoolCreationForced());
          
                }
                /* Legacy type database , Create legacy server group if db is new */
                if(host.getServerGroupOperation()==1 )
            {
                    // Operation 1 is the db-centric path. For any database type but 2, a server
                    // group named after the unique database name is created only if none exists
                    // yet; the extra arguments are passed to HAUtils as they stand.
                    Trace.out("Create Legacy Server pool Operation ");
                    HAUtils haUtils = HAUtils.getInstance();
              Server[] servers = haUtils.getServerArray(nodeNames);
                    if((host.getDataBaseType() != 2) && !haUtils.isServerGroupExist(dbUniqName))
                    {
                    Trace.out("Creating Legacy type server Group :"+dbUniqName);
                    haUtils.createLegacyTypeServerGroup(dbUniqName , 0, -1, 1,null,servers, comnAtr.isServerPoolCreationForced());
                    }
                // Type 2 registers a single instance named by the SID prefix; every other type
                // registers instNames[i] on nodeNames[i] through the node map.
                if(host.getDataBaseType()== 2)
                {
                  /** set instance name for RAC One node **/
                  Trace.out("setting "+comnAtr.getOPSAttributes().getSidPrefix()+" as Instance name in DBOptionalArguments.");
                  dbOptionalArgs.setInstanceName(comnAtr.getOPSAttributes().getSidPrefix());
            }
                else
                {
                  Map nodeMap = haUtils.getNodeMap(instNames,nodeNames);
                  dbOptionalArgs.setInstanceNodeMap(nodeMap);
                }
                Trace.out("Trying to create dbcentric database: "+dbUniqName +" OH="+oracleHome );

                    for (int i=0; i<nodeNames.length; i++)
              Trace.out("nodeNames["+i+"]="+nodeNames[i] + " gets instNames["+i+"]="+instNames[i]);
                    // Type 2 is registered as RAC One Node against the node list; other types are
                    // registered against one server group, the group named after the unique
                    // database name.
                    if(host.getDataBaseType()==2)
                    {
                Trace.out("creating RAC One Node db");
                haDatabaseUtils.create(oracleHome,dbOptionalArgs,nodeNames,DatabaseType.RACOneNode);
                    }
              else
              {
                String[] servGroupNames = new String[1];
                servGroupNames[0]= dbUniqName;
                haDatabaseUtils.create(oracleHome,dbOptionalArgs,servGroupNames,true);
              }
            }
            else
            {
              // Reached for every server-group operation except 1, including operation 0 after its
              // pool was created; type 2 uses only the first server group name.
              Trace.out("Trying to create service centric database: "+dbUniqName+" OH="+oracleHome );
              Trace.out("SPFILE name = "+spfileName );
              Trace.out(serverGroupNames.length+" serverGroups used, they are are :");
              for(String sgname:serverGroupNames)
                Trace.out(sgname);

              if(host.getDataBaseType()==2)
                      haDatabaseUtils.create(oracleHome,dbOptionalArgs,serverGroupNames[0],DatabaseType.RACOneNode);
                    else 
              haDatabaseUtils.create(oracleHome,dbOptionalArgs,serverGroupNames,true);
            }                 
            Trace.out("Disable Resource");
            // The new resource is left disabled, as the script path also does with its disable
            // command.
            haDatabaseUtils.disable();
            if(host.getDataBaseType()==2 )
            {
              Trace.out("creating service name for RAC One Node db");
              String serviceName = comnAtr.getOPSAttributes().getRACOneServiceName();
              // Without a configured service name, the database name plus "srv" is used; for
              // example "orcl" gives "orclsrv".
              if(serviceName==null)
              {
                Trace.out("Service name is is null, passing default service name");
                serviceName = comnAtr.getDBName()+"srv";
              }
              haDatabaseUtils.createService(serviceName);
            }
          }
          catch(ServerException e1)
          {
            // Each cluster failure is traced and rethrown with only its message, which ends the
            // step before any password file or instance entry is created.
            Trace.out(e1.getMessage());
            throw new StepExecutionException(e1.getMessage());
          }
          catch (AlreadyExistsException e1)
          {
            Trace.out(e1.getMessage());
            throw new StepExecutionException(e1.getMessage());
          }
          catch (AlreadyDisabledException e1)
          {
            Trace.out(e1.getMessage());
            throw new StepExecutionException(e1.getMessage());
          }
          catch (NodeException e1)
          {
            Trace.out(e1.getMessage());
            throw new StepExecutionException(e1.getMessage());
          }
          catch (SoftwareModuleException e1)
          {
            Trace.out(e1.getMessage());
            throw new StepExecutionException(e1.getMessage());
          }
          catch (NotExistsException e1)
          {
            Trace.out(e1.getMessage());
            throw new StepExecutionException(e1.getMessage());
          }

          progressByPercentage(PROGRESS_UNIT/5);

          // Password file create for OPS
              try {
                // The resolved path is stored back, so every later getPasswordFile call in this
                // step sees it; if the variables cannot be replaced, the raw path stays and the
                // failure is only traced.
                String pwdFile = comnAtr.replaceVariables(comnAtr.getPasswordFile());
                comnAtr.setPasswordFile(pwdFile);
          } catch(VariableNotFoundException ve) {
        Trace.out(ve);
      } catch(VariableFormatException ve) {
        Trace.out(ve);
      }
              Trace.out("pwdfile=" + comnAtr.getPasswordFile());
              String pwdfiledir = (new File( comnAtr.getPasswordFile())).getParent();
              Trace.out("parent dir of pwdfile= " + pwdfiledir);
              // Paths starting with "+" and paths without a parent are skipped; if mkdirs fails,
              // this is only traced and execution continues to createPasswordFile.
              if(pwdfiledir != null && !pwdfiledir.startsWith("+")) {
                File pwdfiledir_f  = new File(pwdfiledir);
                if(!pwdfiledir_f.isDirectory()) {
                  Trace.out("Creating pwd file directory...");
                  boolean bStatus = pwdfiledir_f.mkdirs();
                  if(! bStatus) {
                    Trace.out("Could not create directory for password file.");
                  }
                }
              }
              CommonUtils.createPasswordFile(comnAtr.getOracleHomeObject(), comnAtr.getPasswordFile(), comnAtr.getPassword(CommonAttributes.SYSDBA_USER_NAME));

          initAttributes.getInitParameterFile();
          // bShared decides whether files are handled once on this host or per node, both for the
          // OPS manipulator and for password-file creation.
          boolean bShared = host.validateShared();
          Trace.out("InstanceStepOPS: bShared = "+bShared);

          OsUtilsBaseOPS.getOsUtilsOPS();

          // The raw-device check runs only on Unix with raw devices enabled; it is false in every
          // other case.
          boolean isRawPwdFile  = (OsUtilsBase.isUnix() && host.useRawDevices()) ? 
            host.getClusterUtils().isRaw(comnAtr.getPasswordFile()) : false;
          Trace.out("InstanceStepOPS: isRawPwdFile = "+isRawPwdFile);
        
          InstanceEntryManipulatorOPS instanceEntryObjOPS = 
            InstanceEntryManagerOPS.getInstanceEntryManipulator(oracleHome, 
            bShared);
          String localNode = host.getCommonAttributes().getOPSAttributes().getLocalNodeName();
          Trace.out("Local Node "+localNode);
              
          // On Windows, a db-centric database of any type but 2 gets an entry and a registry SID
          // on every node; otherwise only the node whose name matches the local node (ignoring
          // case) gets an entry, and no registry SID is added.
          if (OsUtilsBase.isWindows()) {
            for(int node=0; node<nodeNames.length; node++) 
            {
              Trace.out("Node "+nodeNames[node]);
              if(host.getIsDBCentric() && (host.getDataBaseType() != 2))
              {
                  addEntry(host, instanceEntryObjOPS, instNames[node], nodeNames[node]);
                  instanceEntryObjOPS.addSidToRegistry(nodeNames[node], instNames[node]);
              }
              else if(nodeNames[node].equalsIgnoreCase(localNode))
              {
                Trace.out("Instance entry for node "+nodeNames[node]);
                addEntry(host, instanceEntryObjOPS, instNames[node], 
                         nodeNames[node]);
              }
              else
              {
                Trace.out("No Instance entry for node "+nodeNames[node]);
              }
            }
          }
          String[] instanceNameforPwdFile =  instNames;
          // The condition reduces to "type is 2, or the database is not db-centric". Example: type
          // 1 and db-centric passes instNames on, while type 2 or a non-db-centric database passes
          // null.
          if((host.getDataBaseType() == 2) ||
            !(host.getDataBaseType() == 2)
            && !host.getIsDBCentric())
            //For RACOne Node and server centric databases always create password file locally
            instanceNameforPwdFile = null;
          CommonUtils.createOPSPasswordFiles(oracleHome,bShared, 
                                             nodeNames, 
                                             instanceNameforPwdFile, 
                                             comnAtr, 
                                             host.getClusterUtils(),
                                             isRawPwdFile);
          setASMAdminGID(host);                                       

          progressByPercentage(PROGRESS_UNIT/5);      

          NetworkUtilsOPS netUtilOPS = new NetworkUtilsOPS(nodeNames,oracleHome,bShared);
          netUtilOPS.setClustDbUtils(clustdbUtils);

          // Abort if only network configuration was requested
          if (host.getCommandLineArguments().m_networkConfOnly)
          {
          // Fails the step with the localized USER_ABORT_RUN_NETCA message after registration and
          // password files are already in place; those are not undone here.
          throw new StepExecutionException(
          BackendResource.getBackendResource().getMessageResource().getString("USER_ABORT_RUN_NETCA"));
          }

          progressByPercentage(PROGRESS_UNIT/5);      

          break;
        }

		case 2048:
		{
			// Removal mode: the instance and node to remove come from the modified-instance
			// attributes, not from the name lists.
			String newInstanceSid = opsAttr.getModifiedInstanceName();
			Trace.out("InstanceStepOPS: modified instance sid="+newInstanceSid);
			String newNode        = opsAttr.getModifiedNodeName();
			Trace.out("InstanceStepOPS: modified instance node="+newNode);

			Trace.out("Shutting down the instance: "+newInstanceSid);
                        HADatabaseUtils hadbUtils = null;
                        try
                        {
                           // If the cluster helper cannot be built, the user sees the message and
                           // the step fails before anything is stopped or deleted.
                           hadbUtils = new HADatabaseUtils(comnAtr.getDBUniqueName());
                      }
                        catch(SoftwareModuleException smex)
                          {

                             Trace.out(smex);
                             getMessageHandler().showMessage(smex.getMessage());
                             throw new StepExecutionException(smex.getMessage());
                        }
			progressByPercentage(PROGRESS_UNIT/5);
			OsUtilsOPS osUtilsOPS = OsUtilsBaseOPS.getOsUtilsOPS();
			boolean bShared = host.validateShared();

			Trace.out("1.InstanceStepOPS: bShared="+bShared);
			InstanceEntryManipulatorOPS instanceEntryObjOPS = InstanceEntryManagerOPS.getInstanceEntryManipulator(oracleHome, bShared);
			// The stop result is only traced; removal continues even when the service did not
			// stop.
			boolean bStopStatus = instanceEntryObjOPS.stopSidService(newInstanceSid,newNode);
			Trace.out("stopped service with status = "+bStopStatus);

			// Delete instance entry from registry
			 instanceEntryObjOPS.deleteSidFromRegistry(newNode,newInstanceSid);
                      try
                       {
				// Failures removing the instance from the cluster configuration are shown to the
				// user but do not stop the local cleanup below.
				hadbUtils.deleteInstance(newInstanceSid);
                      }	
			catch(SoftwareModuleException ce)
			{
				Trace.out(ce);
                                getMessageHandler().showMessage(ce.getMessage());
			}
			catch (NotExistsException ne)
			{
				Trace.out(ne);
				getMessageHandler().showMessage(ne.getMessage());
			} 
			catch (AlreadyRunningException ce)
			{
				Trace.out(ce);
                                getMessageHandler().showMessage(ce.getMessage());
			}

			// check whether other instances remain on the node
			boolean bExists = false;
			try
			{
				// True when the cluster still lists any instance on that node; any lookup failure
				// leaves it false, which leads into the node-level cleanup below.
				bExists = hadbUtils.getInstances(newNode).length > 0 ;
			} 
			catch (SoftwareModuleException e)
			{
				Trace.out(e);
			} 
			catch (NodeException e)
			{
				Trace.out(e);
			} 
			catch (NotExistsException e)
			{
				Trace.out(e);
	        } 
			Trace.out("2.InstanceStepOPS: bShared="+bShared);
			Trace.out("InstanceStepOPS: bExists="+bExists);
			
		   try
		   {
			// On OSF1 the entry is never removed here; on other systems it is removed when no
			// instance remains on the node, and on Windows it is always removed. Access failures
			// are shown, and the step carries on.
			if (!OsUtilsBase.isOSF1() && (!bExists || OsUtilsBase.isWindows()))
			{
		    	 instanceEntryObjOPS.removeEntry(dbUniqName, newInstanceSid,  newNode);
			}
		  } 
		  catch (InstanceAccessException ie)
		  {
				Trace.out(ie);
                getMessageHandler().showMessage(ie.getMessage());	
		  }
				// A shared home is cleaned once on this host; otherwise the password file and the
				// instance file are deleted on the removed instance's node.
				if(bShared)
				{
					osUtils.deleteFile(instanceEntryObj.getPasswordFile(newInstanceSid));
					instanceEntryObj.deleteIFile(newInstanceSid);
				}
				else
				{
					osUtilsOPS.deleteFile(newNode,instanceEntryObj.getPasswordFile(newInstanceSid));
					instanceEntryObjOPS.deleteIFile(newInstanceSid,newNode);
				}

			progressByPercentage(PROGRESS_UNIT/5); 
			

			// With no instance left on a Unix node, the lock file "lk" plus the upper-cased name
			// is deleted; a shared home uses the database name and a non-shared one the unique
			// name, for example "orcl" gives "lkORCL".
			if (OsUtilsBase.isUnix() && !bExists)
			{
        			if(bShared)
			        {
         				osUtils.deleteFile(osUtils.getIFileFolder(oracleHome) + 
                                OsUtils.FILE_SEPARATOR + "lk" + 
         				comnAtr.getDBName().toUpperCase());
			        }
              			else
			        {
              				osUtilsOPS.deleteFile(newNode,osUtils.getIFileFolder(oracleHome) + 
                                OsUtils.FILE_SEPARATOR + "lk" + 
                                dbUniqName.toUpperCase());
     				}
			}

			// Skipped when the database name is empty. A shared home deletes the datafile folder
			// through deleteFile; a non-shared home, once the node has no instances, deletes the
			// admin folder, the datafile folder plus "archive", and then the datafile folder
			// itself if it still exists on that node.
			if(!comnAtr.getDBName().equals(""))
			{
				String adminDir = comnAtr.getAdminFolder();
				if (bShared) {                    
                                   if(!comnAtr.getDBName().equals("")) {
        				osUtils.deleteFile(comnAtr.getDatafileFolder());
			           }
				} else {
					if (!bExists)
					{
						String [] nodes = new String[1];
						nodes[0]= newNode;
						osUtilsOPS.deleteDirectory(nodes, adminDir, true);
						osUtilsOPS.deleteDirectory(nodes, 
                                comnAtr.getDatafileFolder() + "archive", true);

                                                if(!comnAtr.getDBName().equals("")){
                                                if (nodes != null && nodes.length > 0)	{
                                                if (osUtilsOPS.dirExists (nodes [ 0 ], 
                                                       comnAtr.getDatafileFolder()))                                                      
                                                  osUtilsOPS.deleteDirectory(nodes, 
                                                       comnAtr.getDatafileFolder(),false);
 						}
                                                }             
 						}		
					}
			}
 				progressByPercentage(PROGRESS_UNIT/5);
			break;
		}
				
		case 4096:
		{
			// Add mode: the new instance is registered first, so a cluster failure ends the step
			// before the name lists or any files change.
			String[] nodeNames =  opsAttr.getNodeNames();
			String[] instNames =  opsAttr.getInstanceNames();

        	String newInstanceSid = opsAttr.getModifiedInstanceName();
         	Trace.out("InstanceStepOPS: new instance sid="+newInstanceSid);
         	String newNode        = opsAttr.getModifiedNodeName();
         	Trace.out("InstanceStepOPS: new instance node="+newNode);
        	try
         	{
                        Trace.out("DBUniqueName : "+comnAtr.getDBUniqueName());
                        HADatabaseUtils haDBUtils = new HADatabaseUtils(comnAtr.getDBUniqueName());
                        // Every cluster failure below is traced and rethrown with only its
                        // message.
                        haDBUtils.addInstance(newInstanceSid,newNode);
         	}
                catch(SoftwareModuleException sex)
                {
                     Trace.out(sex);
                     throw new StepExecutionException(sex.getMessage());
                }
                catch(AlreadyExistsException aex)
                {
                     Trace.out(aex);
                     throw new StepExecutionException(aex.getMessage());
                }
                catch(ServerException ex)
                {
                    Trace.out(ex);
                    throw new StepExecutionException(ex.getMessage());
                }
                catch(NodeException ne)
                {
                    Trace.out(ne);
                    throw new StepExecutionException(ne.getMessage());
                }
		catch(NotExistsException ne)
		{
		   Trace.out(ne);
                   throw new StepExecutionException(ne.getMessage());
                }
	 
        	progressByPercentage(PROGRESS_UNIT/5);

                String localSid;

         	// Silent runs take the local SID from getLocalInstanceName and other runs from getSID;
         	// it is used only to locate the password file that gets copied or linked.
         	if (host.getCommandLineArguments().isSilent())
         	{
            	localSid = opsAttr.getLocalInstanceName();
         	}
        	else
        	{   
            	localSid = comnAtr.getSID();
         	}
         	Trace.out("InstanceStepOPS:localSid="+localSid);
	
		    // append the new node and instance to the lists
        	String[] updatedNodeNames = new String[nodeNames.length+1];
			String[] updatedInstanceNames = new String[instNames.length+1];
		
        	// The new node and instance are appended at the end and stored back; for example,
        	// nodes [n1,n2] with instances [db1,db2], plus n3 and db3, become [n1,n2,n3] and
        	// [db1,db2,db3]. The local nodeNames still refers to the old array.
        	int i;
		    for (i=0; i<nodeNames.length; i++)
        	{
				Trace.out("InstanceStepOPS: nodeNames["+i+"]="+nodeNames[i]);
			    updatedNodeNames[i] = nodeNames[i];
   		    }
			updatedNodeNames[i] = newNode;
			Trace.out("InstanceStepOPS: nodeName["+i+"]="+
                   updatedNodeNames[i]);
		
			for (i=0; i<instNames.length; i++)
        	{
				Trace.out("InstanceStepOPS: instName["+i+"]="+instNames[i]);
			    updatedInstanceNames[i] = instNames[i];
   		    }
   		    
			updatedInstanceNames[i] = newInstanceSid;			
			Trace.out("InstanceStepOPS: instName["+i+"]="+
                   updatedInstanceNames[i]);
			opsAttr.setNodeNames(updatedNodeNames);
			opsAttr.setInstanceNames(updatedInstanceNames);

			boolean bShared = host.validateShared();

			Trace.out("InstanceStepOPS: bShared = "+bShared);

			boolean bExists = false;
			// Checks the new node against the original list only, ignoring case; a match means
			// this database already has an instance on that node.
			for (i=0; i<nodeNames.length; i++)
			{
		    	if (nodeNames[i].equalsIgnoreCase(newNode))
				{
			    	bExists = true;
					break;
				}
			}
			Trace.out("InstanceStepOPS: bExists="+bExists);

			InstanceEntryManipulatorOPS instanceEntryObjOPS = InstanceEntryManagerOPS.getInstanceEntryManipulator(oracleHome, 
            bShared);
        	// An instance entry is added only for a node not yet in the list, or always on
        	// Windows; the registry SID below is added in every case.
        	if (!bExists || OsUtilsBase.isWindows())
        	{
                addEntry(host, instanceEntryObjOPS, newInstanceSid, newNode);
        	}
		
		    // Create instance entry in the registry
	    	instanceEntryObjOPS.addSidToRegistry(newNode, newInstanceSid);

        	// create password file for the instance
	    	File pwdFile = new File(instanceEntryObj.getPasswordFile(localSid));
			String canonicalPath;
			// The canonical path resolves links to the local password file; if it cannot be
			// resolved, the absolute path is used instead.
			try
			{
				canonicalPath = pwdFile.getCanonicalPath();
			}
			catch(IOException ioe)
			{
				// in case getCanonicalPath() fails - return absolute path
				canonicalPath = pwdFile.getAbsolutePath();
			}
			Trace.out("canonicalPath="+canonicalPath);
			
			// A shared home gets a symbolic link to the local password file on Unix and a copy
			// elsewhere. A non-shared home gets a link on the new node when the file is a raw
			// device on Unix, and a copy to that node otherwise.
			if (bShared)
			{
				if (OsUtilsBase.isUnix())
				{
					osUtils.createSymLink(instanceEntryObj.getPasswordFile(newInstanceSid),
                    canonicalPath); 
				}
				else{
					osUtils.copyFile( canonicalPath, instanceEntryObj.getPasswordFile(newInstanceSid));
				}
			}
			else {
				OsUtilsOPS osUtilsOPS = OsUtilsBaseOPS.getOsUtilsOPS();
				
				if (OsUtilsBase.isUnix() && 
                        host.useRawDevices() && 
                        host.getClusterUtils().isRaw(canonicalPath)) 
                {
                    osUtilsOPS.createSymLink(newNode, canonicalPath,instanceEntryObj.getPasswordFile(newInstanceSid));
                }
				else {
					osUtilsOPS.copyFileToNode(newNode, canonicalPath,instanceEntryObj.getPasswordFile(newInstanceSid));
				}
			}

			progressByPercentage(PROGRESS_UNIT/5);
        	NetworkUtilsOPS netUtilOPS =  new NetworkUtilsOPS (nodeNames, oracleHome, 
            bShared);
			 netUtilOPS.setClustDbUtils(clustdbUtils);

			 String[] updateNodeList = new String[nodeNames.length+1];

			// copy the current nodelist

				for (i=0; i<nodeNames.length; i++)
                updateNodeList[i] = nodeNames[i]; 

				updateNodeList[i] = newNode;

		   progressByPercentage(PROGRESS_UNIT/5);

		   break;
		}
		}
	}
	catch(InstanceAccessException ae)
    {
        // Each checked failure from any mode is rethrown with only its message, so callers see a
        // StepExecutionException from every branch.
        throw new StepExecutionException(ae.getMessage());
    }
	catch(NetAPIException ne)
    {
        throw new StepExecutionException(ne.getMessage());
    }
	catch(VariableNotFoundException ve)
        {
                throw new StepExecutionException(ve.getMessage());
        }
        catch(VariableFormatException vfe)
        {
                throw new StepExecutionException(vfe.getMessage());
        }
   catch(IOException io )
   {
       throw new StepExecutionException(io.getMessage());

   }
	
}

  /**
   * cancel the step execution and undo what it created
   * @param context all available data for this instance
   */
  public void cancel(StepContext context) throws StepExecutionException
  {
      // Modes 1 and 128 undo a full creation, mode 4096 removes the instance that was just added,
      // and every other mode does nothing. Instance-access and I/O failures become
      // StepExecutionException; most other failures are only traced, so the rollback keeps going.
      Host host = (Host)context;
      CommonAttributes comnAtr       = host.getCommonAttributes();
      CommonOPSAttributes opsAttr    = comnAtr.getOPSAttributes();
      opsAttr.getClustdbUtils();
      String dbUniqName              = comnAtr.getDBUniqueName();
      String oracleHome              = comnAtr.getOracleHome();
	  boolean bShared = host.validateShared();
	  OsUtils osUtils = OsUtilsBase.getOsUtils();
      InstanceEntryManipulator instanceEntryObj = InstanceEntryManager.getInstanceEntryManipulator(oracleHome);

	  InstanceEntryManipulatorOPS instanceEntryObjOPS = InstanceEntryManagerOPS.getInstanceEntryManipulator(oracleHome, 
       bShared);

              try{
      switch (host.getCurrentMode())
      {
        // Order: remove RAC One Node services, stop each SID service, force-stop and delete the
        // cluster database, delete its server group, then remove entries, registry SIDs, password
        // files, instance files and TNS aliases.
        case 1:
        case 128:
        {

          String[] nodeNames =  opsAttr.getNodeNames();
          String[] instNames =  opsAttr.getInstanceNames();
          HADatabaseUtils hadbUtils = null;
          try
          {
            // If the helper cannot be built, it stays null, so every cluster call is skipped while
            // the file and registry cleanup still runs.
            hadbUtils = new HADatabaseUtils(dbUniqName);
          }
          catch(SoftwareModuleException ex)
          {
            Trace.out(ex);
          }
          if(hadbUtils!=null && (host.getDataBaseType() == 2))
          {
             try
             {
               Trace.out("Removing all services for RACOne Node db");
               hadbUtils.deleteServices();
             }
             catch(Exception e)
             {
                Trace.out(e.getMessage());
             }
          }
          OsUtilsOPS osUtilsOPS = OsUtilsBaseOPS.getOsUtilsOPS();

	      // Stops instNames[i] on nodeNames[i]; each status is only traced.
	      for (int i=0; i<nodeNames.length; i++)
	      {
		        boolean bStopStatus = instanceEntryObjOPS.stopSidService(instNames[i],nodeNames[i]);
		        Trace.out("stopped service on node="+nodeNames[i]+ " with status = "+bStopStatus);
          }

          if(hadbUtils!=null)
          {
             try
             {
              // A running database is force-stopped first, because delete can report
              // AlreadyRunningException.
              if(hadbUtils.isRunning())
                  hadbUtils.stopForce();  
             }
             catch(Exception e)
             {
                Trace.out(e);
             }
                
                try
                {
                        hadbUtils.delete();
                }
                catch(SoftwareModuleException ce)
                {
                        Trace.out(ce);
                }

                catch(NotExistsException ne)
                {
                    Trace.out(ne);
                }
                catch (AlreadyRunningException ce)
                {
                    Trace.out(ce);
                }
				
            	String[] delGrpNames = null;
       	    	int serverGrpOp = host.getServerGroupOperation();
		    	HAUtils haUtils =  HAUtils.getInstance();
		    	try {
		    		// Deletion follows how the group was created: the group named after the unique
		    		// name for operation 1 with any type but 2, and the first server group for
		    		// operation 0. Failures are traced and ignored.
		    		if(serverGrpOp == 1 && 
		    				(host.getDataBaseType() != 2))
		    		{
		    			haUtils.deleteServerGroup(dbUniqName);
		    		} 
		    		else if(serverGrpOp == 0)
		    		{
		    			delGrpNames = opsAttr.getServerGroupNames();
		    			haUtils.deleteServerGroup(delGrpNames[0]);
                    }
		    	}
                catch(Exception se)
		    	{
		    		Trace.out(se.getMessage());
		    	}
	      }

          // The password-file path is built from the database name, so a shared home deletes the
          // same local file on every pass, while a non-shared home deletes it on each node.
          for (int i=0; i < nodeNames.length; i++)
          {
        	  instanceEntryObjOPS.removeEntry(dbUniqName, instNames[i], nodeNames[i]);
              instanceEntryObjOPS.deleteSidFromRegistry(nodeNames[i],instNames[i]);
		      // unix or win
			  if(bShared)
			  {
    				 osUtils.deleteFile(instanceEntryObj.getPasswordFile(comnAtr.getDBName()));
    				 instanceEntryObj.deleteIFile(instNames[i]);  
				}
				else
				{
					osUtilsOPS.deleteFile(nodeNames[i],instanceEntryObj.getPasswordFile(comnAtr.getDBName()));
					instanceEntryObjOPS.deleteIFile(instNames[i],nodeNames[i]);
				}
	      }

        // The main password file is deleted unless it is on a raw device, which is checked only on
        // Unix with raw devices in use.
        boolean isRawPwdFile  = (OsUtilsBase.isUnix() && host.useRawDevices()) ? host.getClusterUtils().isRaw(comnAtr.getPasswordFile()) : false;
		if (!isRawPwdFile)
		{
			osUtils.deleteFile(comnAtr.getPasswordFile());
		}

        InitParamAttributes initAttributes = host.getInitParamAttributes();

        boolean bStatus;
    	// Each instance whose local_listener parameter is included has that alias removed from
    	// tnsnames; a NetAPIException is ignored, as is the MTS alias failure below.
    	for (int i=0; i<instNames.length; i++)
    	{
        	// get Local Listener from Init.ora for instance
			DBParameter param = initAttributes.getDBParameter(instNames[i], "local_listener");

    	    if (param!=null && param.isInclude())
    	    {
                String aliasName = param.getStringValue();
        	    try
        	    {
        	        bStatus = host.getNetworkUtil().deleteTNSEntry(aliasName);
        	        Trace.out("Delete alias "+aliasName+" status="+bStatus);
        	    }
              	catch(NetAPIException ne)
            	{
            		// it is OK tnsnames.ora may not exists
            	}
        	}
    	}

    	// get MTS_SERVICE Alias from Init.ora
    	String aliasName = initAttributes.getMtsServerAlias();
    	try
    	{
        	bStatus = host.getNetworkUtil().deleteTNSEntry(aliasName);
        	Trace.out("Delete alias "+aliasName+" status="+bStatus);
    	}
      	catch(NetAPIException ne)
    	{
    		// it is OK tnsnames.ora may not exists
   		}


	}
	break;
      
	  // Saves the mode and the context operation, switches to mode 2048 with context operation 5,
	  // and reruns executeImpl to remove the instance named by the modified-instance attributes.
	  // If executeImpl throws, the restore lines are not reached and the host stays in mode 2048.
	  case 4096:
      {
            Trace.out("InstanceStepOPS.cancel()");
            Trace.out("Temporarily set mode to DELETE_INSTANCE_MODE");
            int currentMode = host.getCurrentMode();
			int curCtxOp = host.getContextOperation();
			host.setModes(2048);
			host.setContextOperation(5);
            executeImpl(context);
            Trace.out("Restore mode to ADD_INSTANCE_MODE");
			host.setContextOperation(curCtxOp);
            host.setModes(currentMode);
			break;
		}
		default:
		{
			break;
		}


    }//switch end
    }
    catch(InstanceAccessException e1)
    {
        throw new StepExecutionException(e1.getMessage());
    }
    catch(IOException io)
    {
        throw new StepExecutionException(io.getMessage());
    }
  }


    /**
     * On an OPS host, Windows and remote nodes get an entry keyed by unique name, SID and node,
     * while the local node on other systems gets one keyed by unique name and SPFILE use. A
     * non-OPS host keys the entry by SID. On Windows a failure is rethrown; elsewhere the user is
     * asked, and only a reply of 3 rethrows, so any other reply continues without the entry.
     */
    public void addEntry (Host host, 
                          InstanceEntryManipulatorOPS instanceEntryObj, 
                          String sid, 
                          String node) throws InstanceAccessException
    {
      try {
		if (host.isOPS())
		{
			if( OsUtilsBase.isWindows() || 
			    !node.equalsIgnoreCase(host.getCommonAttributes().getOPSAttributes().getLocalNodeName()) )
			{
			  instanceEntryObj.addEntry(host.getCommonAttributes().getDBUniqueName(),
			               sid, node);
			}
			else
			{
			  instanceEntryObj.addEntry(host.getCommonAttributes().getDBUniqueName(), 
			             host.getInitParamAttributes().useSPFile());
			}
		}	
		else
		{
			instanceEntryObj.addEntry(sid, 
					host.getInitParamAttributes().useSPFile());
		}

      } 
      catch (InstanceAccessException e)
      {
        if (OsUtilsBase.isWindows())
        {
          throw e;             
        }
        else
        { 
          // get the user choice
          String msg = e.getMessage();
          int choice = 2;
          int defChoice = 2;
          int result = host.getMessageHandler().showMessage (msg, 1, choice, defChoice);

          Trace.out("result = "+result);
          if (result == 3)
          {
            // Stop processing
            throw e;     
          }
        }
      }
    }

    /**
     * Writes the cluster registration as "host" lines in the master SQL script, in this order:
     * optional server pool, database create, per-instance adds, RAC One Node service, then the
     * disable command.
     */
    private void createResourceScript(StepContext context) throws StepExecutionException
    {
      Host host = (Host)context;

      CommonAttributes comnAtr       = host.getCommonAttributes();
      CommonOPSAttributes opsAttr    = comnAtr.getOPSAttributes();
        InitParamAttributes   initAttributes = host.getInitParamAttributes();


      String[] nodeNames = opsAttr.getNodeNames();
      String[] instNames = opsAttr.getInstanceNames();
      String oracleHomePath = comnAtr.getOracleHome();


      try
      {
        SQLScript sqlScript                 = (SQLScript)context.getStepSQLInterface();
        PrintWriter masterSQLScriptWriter   = new PrintWriter(new FileOutputStream(sqlScript.getMasterSQLScript(),true));        

        String spfileName ;
        try
        {
          // Unlike the direct path, the SPFILE name is always resolved here, with no check of
          // whether an SPFILE is used; failures keep the unreplaced name.
          spfileName = comnAtr.replaceVariables(initAttributes.getSPFile());
        }
        catch(VariableNotFoundException e)
        {
          Trace.out(e);
          spfileName = initAttributes.getSPFile();
        }
        catch(VariableFormatException e)
        {
           Trace.out(e);
           spfileName = initAttributes.getSPFile();
        }

        String[] serverGroupNames = comnAtr.getOPSAttributes().getServerGroupNames();
        HADatabaseUtils haDBUtils = null;
        try
        {
              haDBUtils = new HADatabaseUtils(comnAtr.getDBUniqueName());
        }
        catch(SoftwareModuleException smex)
        {
              Trace.out(smex.getMessage());
              Trace.out(smex);
              host.getMessageHandler().showMessage(smex.getMessage());
              // Without the helper, the user sees the message and the method returns without
              // writing any cluster command.
              return;
        }

       if(host.getServerGroupOperation()==0)
       {
              int maxCardinality = comnAtr.getOPSAttributes().getCardinality();
              int minCardinality = 0;
              // The pool gets minimum 0 and the configured cardinality as maximum, as in the
              // direct path.
              String createsg = haDBUtils.createServerPoolCmd(oracleHomePath,serverGroupNames[0],minCardinality,maxCardinality);
              masterSQLScriptWriter.println("host "+createsg);
       }

        DatabaseOptionalArgs dbOptionalArgs = new DatabaseOptionalArgs();
            // A DatabaseException or SoftwareModuleException from any setter is only traced, so
            // options after the failing one stay unset and the commands are still written.
            try
            {
             dbOptionalArgs.setSPFile(spfileName  );
                 dbOptionalArgs.setDBName(comnAtr.getDBName());
                 if(m_acfsFolderList.size()>0)
                 {
                   dbOptionalArgs.setACFSPaths(m_acfsFolderList);
                 }
                       // Any non-null domain is set here, including a blank one, unlike the direct
                       // path, which requires a non-blank value.
                       if (comnAtr.getDBDomain() != null)
                       {
                            dbOptionalArgs.setDBDomain(comnAtr.getDBDomain());
                       }
                 if(host.getStorageType()==1)
                 {
                       List dglist = null;
                            try
                            {
                              dglist = host.getSelectedDiskGroups();
                            }
                            catch(NotExistsException e)
                            {
                              Trace.out(e);
                              Trace.out(e.getMessage());
                              Trace.out("Unable to add diskgroup dependency");
                         }

                         if(dglist != null && dglist.size()>0)
                         {
                                dbOptionalArgs.setDiskGroupList(dglist);
                         }
                         else
                         {
                                Trace.out("Unable to add diskgroups as resource dependency");
                         }
                 }
              }
              catch(DatabaseException dex)
              {
                 Trace.out(dex.getMessage());
                 Trace.out(dex);

              }
          catch(SoftwareModuleException smex)
          {
             Trace.out(smex.getMessage());
                 Trace.out(smex);
          }

        // Type 2 is written as RAC One Node and every other type as RAC.
        DatabaseType dbType = null;
        if(host.getDataBaseType()==2)
              dbType = DatabaseType.RACOneNode;
        else
              dbType = DatabaseType.RAC;
		// Operation 1 creates against the node list, and for any type but 2 adds one instance
		// command per instance, so two instances give two extra host lines. Other operations
		// create against the server group names.
		if(host.getServerGroupOperation()==1)
		{
                  if(host.getDataBaseType()==2)
                  {
                        try
                        {
                             dbOptionalArgs.setInstanceName(comnAtr.getOPSAttributes().getSidPrefix());
                        }
                        catch(DatabaseException dex)
                        {
                              Trace.out(dex.getMessage());
                        }
                 }
				String createDB = haDBUtils.createCmd(oracleHomePath,dbOptionalArgs,null,nodeNames,dbType);
				masterSQLScriptWriter.println("host "+createDB);
                if(host.getDataBaseType()!=2)
                {
				String[] createInstCmds = haDBUtils.addInstanceCmd(oracleHomePath,instNames,nodeNames);
				for(String createInst:createInstCmds)
				{
					masterSQLScriptWriter.println("host "+createInst);
				}
                }
		}
		else
		{
			String createDB = haDBUtils.createCmd(oracleHomePath,dbOptionalArgs, serverGroupNames,(String[])null,dbType);
                	masterSQLScriptWriter.println("host "+createDB);
  	    }

        if(host.getDataBaseType()==2 )
        {
              // Same default as the direct path: the database name plus "srv".
              String serviceName = comnAtr.getOPSAttributes().getRACOneServiceName();
              if(serviceName==null)
              {
                serviceName = comnAtr.getDBName()+"srv";
              }
              String createServiceCMD = haDBUtils.createRACOneServiceCommand(serviceName, oracleHomePath);
              masterSQLScriptWriter.println("host "+createServiceCMD);
        }
        //Disable startup of database
        Trace.out("Disable Resource");
        // Written last, so the database is created disabled when the script runs, matching the
        // direct path.
        String disabledb = haDBUtils.disbaleDatabaseCmd(oracleHomePath);
        masterSQLScriptWriter.println("host "+disabledb);

        masterSQLScriptWriter.flush();
        masterSQLScriptWriter.close();
      }
      catch(FileNotFoundException fe)
      {
        throw new StepExecutionException(fe.getMessage());
      }
      catch(IOException io)
      {
	        throw new StepExecutionException(io.getMessage());
      }
    }

/**
 * Prepares the init parameters and writes the init file: duplicate OPS parameters are removed and
 * ACFS use sets filesystemio_options. In mode 2, cluster_database is commented out; in other modes
 * it is excluded.
 */
protected void createInitFile(Host host) throws IOException,VariableFormatException,VariableNotFoundException 
{
        InitParamAttributes initParamAttributes =   host.getInitParamAttributes();
        CommonAttributes commonAttr = host.getCommonAttributes();
        DBParameter param = initParamAttributes.getDBParameter("cluster_database");
		host.getInitParamAttributes().removeDuplicateOPSParams(commonAttr.getOPSAttributes().getInstanceNames()
								       ,commonAttr.getSID()
								       ,commonAttr.getDBUniqueName());
	if(m_acfsFolderList.size()>0)
	{
		DBParameter objParameter = initParamAttributes.getDBParameter("filesystemio_options");
		objParameter.setValue("setall");
	}
        if (param != null)
        {
            Trace.out("Updating " + param.getName());
            if(host.getCurrentMode()==2)
                param.setCommented(true);
            else
                param.setInclude(false);
        }
        // Outside mode 2, the first instance's thread parameter is excluded and the file is
        // written where createInitFile(commonAttr) places it.
        if(host.getCurrentMode()!=2)
        {
              // exclude the thread parameter of the first instance from init.ora
              param = initParamAttributes.getDBParameter(commonAttr.getOPSAttributes().
                      getInstanceNames()[0],"thread");
              if (param != null)
                  param.setInclude(false);

              initParamAttributes.createInitFile(commonAttr);
        }
        else
        {
            // if creating in scripts location, 
            // then comment remote_listener too while creating the file.
            File scriptsDest = new File(host.getScriptsDestination());
            // In mode 2, remote_listener and every included local_listener are commented out only
            // while init.ora is written to the scripts destination, then restored.
            param = initParamAttributes.getDBParameter ("remote_listener");
           
            boolean bRemoteLsnrCommented = false;
            if (param != null && param.isInclude() && !param.isCommented())
            {
            	param.setCommented(true);
            	// The flag is read back from the parameter, so only a parameter this method
            	// actually commented gets uncommented afterwards; ones that were already commented
            	// stay so.
            	bRemoteLsnrCommented = param.isCommented();
            }
            
            String[] instNames = commonAttr.getOPSAttributes().getInstanceNames();
            boolean[] bLocalLsnrCommented = new boolean[instNames.length];
            for (int i=0; i<instNames.length; i++)
            {
               	param = initParamAttributes.getDBParameter (instNames[i], "local_listener");
                if (param != null && param.isInclude() && !param.isCommented())
                {
                	param.setCommented(true);
                	// Per-instance flags keep the restore below index-aligned with instNames.
                	bLocalLsnrCommented[i] = param.isCommented();
                }
                else
                    bLocalLsnrCommented[i] = false;
          	}
                
        	initParamAttributes.createInitFile(scriptsDest.getAbsolutePath()+
                       CommonAttributes.FILE_SEPARATOR+"init.ora", commonAttr);

			// uncomment remote_listener
        	if (bRemoteLsnrCommented)
        	{
            	param = initParamAttributes.getDBParameter ("remote_listener");
            	param.setCommented(false);
        	}
        	
			// uncomment local_listener
            for (int i=0; i<bLocalLsnrCommented.length; i++)
            {
               	if (bLocalLsnrCommented[i])
               	{
                   	param = initParamAttributes.getDBParameter (instNames[i], "local_listener");
                   	param.setCommented(false);
               	}
          	}
        }    
    }

    /**
     * Runs only for OPS hosts. Each data folder, and then the diagnostic destination, is added to
     * m_acfsFolderList when it is non-null, does not start with ASM_PLUS and is registered as
     * ACFS. Variable-substitution failures are traced and rethrown, ending the caller's step.
     */
    private void performACFSCheck(Host host) throws VariableFormatException,VariableNotFoundException
    {
      if(host.isOPS())
      {
        try
        {
          String folders[] = host.getFolders(false,false);
          for(int i=0;i<folders.length;i++)
          {
                if(folders[i]!=null && !folders[i].startsWith(HAASMUtils.ASM_PLUS) && host.getVerifier().isACFSRegistered(folders[i]))
                {
                   Trace.out("Setting "+folders[i]+" for ACFS dependancy");
                   m_acfsFolderList.add(folders[i]);
                }
                else
                   Trace.out(folders[i]+", Not an ACFS.");
          }
          String diag = host.getDiagDest();
          if(diag!=null && !diag.startsWith(HAASMUtils.ASM_PLUS) && host.getVerifier().isACFSRegistered(diag))
          {
                Trace.out("Setting diagnostic_dest "+diag+" for ACFS dependancy");
                m_acfsFolderList.add(diag);
          }
          else
                Trace.out(diag+", Not an ACFS.");
        }
        catch(VariableFormatException vfe)
        {
                Trace.out(vfe.getMessage());
                throw vfe;
        }
        catch(VariableNotFoundException vnfe)
        {
                Trace.out(vnfe.getMessage());
                throw vnfe;
        }
      }
   }
 
}
