/*
 * Removes a cluster database's registrations and files from every node, in three phases separated
 * by 30 percent progress steps. The first phase clears instance entries, services, password files,
 * init files and the diagnostic folder. The second stops and deletes the database resource and,
 * for a database-centric database, its first server group. The third removes the SPFile, lock
 * file, admin and archive folders and datafiles. The shared-storage result taken at the start
 * decides throughout whether a file is deleted once locally or on each node, and most failures are
 * traced and shown to the user instead of ending the step.
 */
package oracle.sysman.assistants.dbca.backend;

import java.io.File;
import java.io.IOException;

import oracle.cluster.common.SoftwareModuleException;
import oracle.cluster.database.DatabaseType;
import oracle.cluster.server.ServerException;
import oracle.cluster.server.ServerGroupException;
import oracle.cluster.util.AlreadyRunningException;
import oracle.cluster.util.AlreadyStoppedException;
import oracle.cluster.util.CompositeOperationException;
import oracle.cluster.util.NotExistsException;
import oracle.ops.mgmt.nodeapps.NodeException;
import oracle.ops.mgmt.trace.Trace;
import oracle.sysman.assistants.util.InstanceAccessException;
import oracle.sysman.assistants.util.InstanceEntryManagerOPS;
import oracle.sysman.assistants.util.InstanceEntryManipulatorOPS;
import oracle.sysman.assistants.util.OsUtils;
import oracle.sysman.assistants.util.OsUtilsBase;
import oracle.sysman.assistants.util.OsUtilsBaseOPS;
import oracle.sysman.assistants.util.OsUtilsOPS;
import oracle.sysman.assistants.util.attributes.CommonAttributes;
import oracle.sysman.assistants.util.attributes.CommonOPSAttributes;
import oracle.sysman.assistants.util.attributes.InitParamAttributes;
import oracle.sysman.assistants.util.hasi.HADatabaseUtils;
import oracle.sysman.assistants.util.hasi.HAUtils;
import oracle.sysman.assistants.util.step.StepContext;
import oracle.sysman.assistants.util.step.StepExecutionException;

/**
 * Cluster form of the datafile deletion step; executeImpl is its only override.
 */
public class DeleteDatafilesStepOPS extends DeleteDatafilesStep
{
  // Generic constants
  protected static final int              PROGRESS_UNIT        = 100;
  private final static String             LOG_FILE_NAME        = "DeleteDBfiles.log";

  /**
   * Creates a step for database file deletion for cluster environments
   */
  public DeleteDatafilesStepOPS()
  {
    super("DELETE_DATAFILES_OPS");
  }


  @Override
  protected void executeImpl(StepContext context)
    throws StepExecutionException, InterruptedException
  {
    // The context must be a Host; any other context type throws a ClassCastException here.
    Host host = (Host) context;
    OsUtils util = OsUtilsBase.getOsUtils();
    OsUtilsOPS utilOPS = OsUtilsBaseOPS.getOsUtilsOPS();
    InitParamAttributes initAtr = host.getInitParamAttributes();
    CommonAttributes comnAtr = host.getCommonAttributes();
    CommonOPSAttributes opsAttr = comnAtr.getOPSAttributes();
    String home = comnAtr.getOracleHome();    
    String dbUniqName = comnAtr.getDBUniqueName();
    String[] instanceNames = opsAttr.getInstanceNames();
    String[] nodeNames = opsAttr.getNodeNames();
    // When true, files are deleted through the local util by path; when false, through utilOPS
    // with a node name or list, so each delete below has both branches.
    boolean bShared = host.validateShared();

    Trace.out("DeleteDatafilesStepOPS bShared = " + bShared );

    // Gives the instance entry removal, service stop, registry delete and password file paths used
    // below, all tied to this home and storage mode.
    InstanceEntryManipulatorOPS instanceEntryObj = InstanceEntryManagerOPS.getInstanceEntryManipulator(home, bShared);
    
    // When the mode is 2, all three phases are skipped and only the closing trace runs.
    if (host.getCurrentMode() != 2) 
    {
      // remove the DB instances stuff here

      try
      {
        if (opsAttr.getLocalInstanceName() != null || instanceNames != null)
        {
          String canonicalPwdFile = null;
          HADatabaseUtils hadbUtils = new HADatabaseUtils(dbUniqName);
          // The defaults matter: if the lookup throws, the database is handled as database-centric
          // and, with dbType null, not as RAC One Node.
          boolean isDBCentricDB = true;
          DatabaseType dbType = null;
          try
          {
              isDBCentricDB = hadbUtils.isDBCentricDatabase();
              dbType = hadbUtils.getDatabaseType();
          }catch(ServerGroupException e)
          {
            Trace.out(e.getMessage()); 
            Trace.out(e);
          }catch(NotExistsException e)
          {
            Trace.out(e.getMessage());
            Trace.out(e);
          }
          Trace.out("Is db a Database-Centric DB : "+isDBCentricDB);
          boolean isRACOne = (dbType != null && dbType == DatabaseType.RACOneNode );          
          if( ! isDBCentricDB || isRACOne)
          {
            // Only the part before the first underscore names the password file, so "orcl_1" gives
            // "orcl"; a SID with no underscore is used whole.
            String sidNameforPwdfile = comnAtr.getSID(); 
            if (sidNameforPwdfile != null && sidNameforPwdfile.contains("_"))
                sidNameforPwdfile = sidNameforPwdfile.substring(0, sidNameforPwdfile.indexOf("_"));
            
            Trace.out("bShared " + bShared);
            if(bShared)
              util.deleteFile(instanceEntryObj.getPasswordFile(sidNameforPwdfile));
  
            // Delete all the instance entries from the oratab and delete password files
            // on other nodes.
            String[] clusterNodeNames = host.getNodeNames();
            // For a database-centric RAC One Node database, the candidate servers replace the
            // cluster node list for both loops below.
            if(isRACOne && isDBCentricDB )
              clusterNodeNames = hadbUtils.getCandidateServer();
            if (OsUtilsBase.isUnix()) 
            { 
              // Here the database unique name is passed as both the database and the entry name,
              // removing one entry per node rather than one per instance.
              for (String nName:clusterNodeNames)
              {
                Trace.out("deleting oratab entry from node " + nName );
                instanceEntryObj.removeEntry(dbUniqName, dbUniqName, nName);
                if(!bShared)
                {
                  try
                  {
                    // The canonical path is taken once, from the first node that reaches this
                    // line, and kept for the final local delete after the instance loop.
                    if(OsUtilsBase.isUnix() && canonicalPwdFile == null)
                      canonicalPwdFile = (new File(instanceEntryObj.getPasswordFile(sidNameforPwdfile))).getCanonicalPath();
                  }
                  catch (IOException e)
                  {
                    Trace.out(e);
                  }
                  Trace.out("deleting " + instanceEntryObj.getPasswordFile(sidNameforPwdfile) + " from node " + nName);
                  utilOPS.deleteFile(nName,instanceEntryObj.getPasswordFile(sidNameforPwdfile));
                  
                }
              }
            }
            
            // RAC One Node on Windows: stop and remove the services of both possible instance names
            if(isRACOne && OsUtilsBase.isWindows())
            {
                // Takes the text before the last underscore of the first instance, so "db_3" gives
                // "db" and both "db_1" and "db_2" are stopped and removed on every node.
                String sdPrefix = instanceNames[0].substring(0,instanceNames[0].lastIndexOf("_"));
                Trace.out("SID Prefix  " + sdPrefix);
                String[] possibleInstName = {sdPrefix + "_1",sdPrefix + "_2"};
                for (int i=0; i<clusterNodeNames.length; i++)
                {
                  for (int j=0; j<possibleInstName.length; j++)
                  {
                    try 
                    {
                        // A failure for one name on one node is traced and the loop moves on to
                        // the next pair.
                        boolean bStopStatus = instanceEntryObj.stopSidService(possibleInstName[j],clusterNodeNames[i]);
                        Trace.out("stopped service with status = " + bStopStatus);
                        instanceEntryObj.deleteSidFromRegistry(possibleInstName[j],clusterNodeNames[i]);
                        Trace.out("removing service " + possibleInstName[j] + " if present on node " + clusterNodeNames[i]);
                        instanceEntryObj.removeEntry(dbUniqName, possibleInstName[j], clusterNodeNames[i]);
                    } catch(InstanceAccessException e) 
                    {
                      Trace.out(e);
                    }
                  }
                }
            }
          }
          for(int i=0; i<instanceNames.length; i++)
          {
            String sid = instanceNames[i];
            String nodeName = null;
            try
            {
              // If the node lookup fails, the message is shown and nodeName stays null, so this
              // instance is skipped below.
              nodeName = hadbUtils.getNode(sid);
            }
            catch(NodeException e)
            {
              Trace.out(e);
              host.getMessageHandler().showMessage(e.getMessage());
            }
            catch(NotExistsException e)
            {
              Trace.out(e);
              host.getMessageHandler().showMessage(e.getMessage());
            }                        
            Trace.out("nodeName =" + nodeName +  " instanceName=" + sid);
            if (nodeName != null && nodeName.trim().length()>0)
            {
              // RAC One Node instances are left out because their services were handled by name
              // pair above.
              if(!isRACOne)
              {
                boolean bStopStatus = instanceEntryObj.stopSidService(sid,nodeName);
                Trace.out("stopped service with status = " + bStopStatus);
                instanceEntryObj.deleteSidFromRegistry(nodeName,sid);
                // Per-instance entries are removed only here for database-centric databases or on
                // Windows; otherwise the per-node loop above already removed them under the unique
                // name.
                if(isDBCentricDB || OsUtilsBase.isWindows())
                {
                  try { instanceEntryObj.removeEntry(dbUniqName, sid, nodeName); }
                  catch (InstanceAccessException e) { Trace.out(e); }
                }
              }
              String sidNameforPwdfile = comnAtr.getSID(); 
              if(sidNameforPwdfile != null && sidNameforPwdfile.contains("_"))
                sidNameforPwdfile = sidNameforPwdfile.substring(0, sidNameforPwdfile.indexOf("_"));
              Trace.out("sidNameforPwdfile " + sidNameforPwdfile);
              // A database-centric database that is not RAC One Node names its password file by
              // the full instance name, such as "orcl1", not the trimmed prefix.
              if(isDBCentricDB && !isRACOne)
                sidNameforPwdfile = sid;  
              try
              {
                if(OsUtilsBase.isUnix() && canonicalPwdFile == null)
                  canonicalPwdFile = (new File(instanceEntryObj.getPasswordFile(sidNameforPwdfile))).getCanonicalPath();
              }
              catch (IOException e)
              {
                Trace.out(e);
              }

            // Each instance's init<sid>.ora is removed from the common init folder when shared, or
            // from that instance's own node when not.
            if( bShared)
            {
              if(isDBCentricDB && !isRACOne)
                util.deleteFile(instanceEntryObj.getPasswordFile(sid));
              util.deleteFile(util.getIFileFolder(home) + OsUtils.FILE_SEPARATOR +
                               "init" + sid + ".ora");
            }
            else
            {
              utilOPS.deleteFile(nodeName,instanceEntryObj.getPasswordFile(sidNameforPwdfile));
              utilOPS.deleteFile(nodeName,util.getIFileFolder(home) + OsUtils.FILE_SEPARATOR +
                               "init" + sid + ".ora");
            }
            }
          }   // Instance List Loop

          // Delete diagnostic destination folder
            String diag_dest =comnAtr.getDiagDestFolder()+ OsUtils.FILE_SEPARATOR + "diag" + OsUtils.FILE_SEPARATOR + "rdbms" +
                               OsUtils.FILE_SEPARATOR + dbUniqName;
            // The path has the form <diag dest>/diag/rdbms/<unique name>; when not shared it is
            // removed recursively on every listed node.
            Trace.out("deleting diag dest : " + diag_dest);
            if( bShared)
            {
              File diagDestDir = new File(diag_dest);
              util.recDelete(diagDestDir);
            }
            else
            {
              utilOPS.deleteDirectory(nodeNames, diag_dest, true);
            }

          Trace.out("canonicalPwdFile=" + canonicalPwdFile);

          // The password file kept earlier is deleted locally unless it is on a raw device.
          if (canonicalPwdFile != null && !host.getClusterUtils().isRaw(canonicalPwdFile))
            util.deleteFile(canonicalPwdFile);
        }
      }
      catch(InstanceAccessException e)
      {
        // Either exception ends the rest of the first phase, but the step still goes on to the
        // resource removal.
        Trace.out(e);
        host.getMessageHandler().showMessage(e.getMessage());
      }
      catch (SoftwareModuleException e)
      {
        Trace.out(e);
        host.getMessageHandler().showMessage(e.getMessage());
      }

      progressByPercentage(30);
      
      try
      {
        // The server groups are read before delete, while the database resource can still be
        // queried.
        HADatabaseUtils haDButils = new HADatabaseUtils(dbUniqName);
        String[] delGrpNames = null;
        if(haDButils.isDBCentricDatabase())
        {
          delGrpNames = haDButils.getServerGroups();
        }
        try
        {  
          // An already stopped database is not an error here, so delete still runs.
          haDButils.stop();
        }catch(AlreadyStoppedException e)
        {
          Trace.out(e.getMessage());
        }
        haDButils.delete();
        if(delGrpNames != null)
        {
          HAUtils haUtils = HAUtils.getInstance();
          boolean sgExist = false;
          try
          {
            // Only the first group is checked; a ServerException leaves sgExist false, so no group
            // is deleted.
            sgExist = haUtils.isServerGroupExist(delGrpNames[0]);
            Trace.out("does servergroup exist : "+sgExist); 
          }catch(ServerException e)
          {
            Trace.out(e.getMessage()); 
          }
          if(sgExist)
          {
            Trace.out("Deleting ServerGroup : "+delGrpNames[0]);
            haUtils.deleteServerGroup(delGrpNames[0]);
          }
        }
      }
      catch(SoftwareModuleException e)
      {
        // Each failure of this phase is traced and shown, and the step moves on to file removal.
        Trace.out(e.getMessage());
        Trace.out(e);
        host.getMessageHandler().showMessage(e.getMessage(), 1);
      }
      catch(AlreadyRunningException e)
      {
        Trace.out(e.getMessage());
        Trace.out(e);
        host.getMessageHandler().showMessage(e.getMessage(), 1);
      }
      catch(NotExistsException e)
      {
        Trace.out(e.getMessage());
        Trace.out(e);
        host.getMessageHandler().showMessage(e.getMessage(), 1);
      }
      catch(ServerException e)
      {
        Trace.out(e.getMessage());
        Trace.out(e);
        host.getMessageHandler().showMessage(e.getMessage(), 1);
      }
      catch(CompositeOperationException e)
      {
        Trace.out(e.getMessage());
        Trace.out(e);
        host.getMessageHandler().showMessage(e.getMessage(), 1);
      }
        

      progressByPercentage(30);
        // This guard uses the node list rather than the instance list checked in the first phase.
        if (opsAttr.getLocalInstanceName() != null || nodeNames != null)
        {
          // Remove SPFile if any
          if (initAtr.useSPFile() && host.getStorageType() == 0)
          {
            String spfile = initAtr.getSPFile();
            // A name ending in "spfile.ora" is kept; any other is expanded, deleted unless raw,
            // and any exception is ignored.
            if (spfile != null && !spfile.endsWith("spfile.ora"))
            {
              try
              {
                spfile = comnAtr.replaceVariables(spfile);
                if (!host.getClusterUtils().isRaw(spfile))
                  util.deleteFile(spfile);
              }
              catch (Exception ignoreExp)
              {
                // ignore exception from deleting the spfile
              }
            }
          }

          //On Unix: delete the lk<DBNAME> file of this database.
          if (OsUtilsBase.isUnix())
          {
              if( bShared)
              {
                // The lock file name is "lk" plus an upper-cased name, such as "lkORCL"; the
                // shared branch uses the database name and the per-node branch the unique name.
                util.deleteFile(util.getIFileFolder(home) + OsUtils.FILE_SEPARATOR + "lk" + comnAtr.getDBName().toUpperCase());
              }
              else
              {
                utilOPS.deleteFile(nodeNames, util.getIFileFolder(home) + OsUtils.FILE_SEPARATOR + "lk"
                    +dbUniqName.toUpperCase());
              }
          }
          
          // Delete admin folder
          if (!comnAtr.getDBName().equals(""))
          {

             if( bShared)
             {
               File adminDir = new File(comnAtr.getAdminFolder());
               util.recDelete(adminDir);

               // Delete arch log folder
               File oradataArchDir = new File(comnAtr.getDatafileFolder() + "archive");
               // "archive" is appended straight to the datafile folder string, so
               // "/u01/oradata/orcl/" gives "/u01/oradata/orcl/archive".
               util.recDelete(oradataArchDir);

             }
             else
             {
                boolean bRecursive = true;
              String adminDir = comnAtr.getAdminFolder();
              utilOPS.deleteDirectory(nodeNames, adminDir, bRecursive);

              // Delete arch log folder
              String oradataArchDir = comnAtr.getDatafileFolder() + "archive";
              utilOPS.deleteDirectory(nodeNames, oradataArchDir, bRecursive);

             }
          }

          progressByPercentage(30);

          // Delete the datafiles
          if (host.getStorageType() == 0 &&
              host.m_datafilesList != null)
          {

            // Each element of the datafile list must be a String path; these are deleted locally
            // only, with no per-node branch.
            for (int i = 0; i < host.m_datafilesList.size(); i++)
              util.deleteFile((String)host.m_datafilesList.elementAt(i));

          }
          if (!comnAtr.getDBName().equals(""))
          {

            if( bShared)
            {
              // The datafile folder itself goes last, after its files; the per-node branch passes
              // false and so removes it without recursion.
              util.deleteFile(comnAtr.getDatafileFolder());
            }
            else
            {

              utilOPS.deleteDirectory(nodeNames, comnAtr.getDatafileFolder(), false);
            }
          }
        }

    }

    Trace.out("done");

  }


}
