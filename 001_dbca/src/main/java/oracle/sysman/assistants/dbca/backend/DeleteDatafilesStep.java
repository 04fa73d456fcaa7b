/*
 * Removes what a database leaves on the host as one progress-reporting Step: its instance entry
 * and registry entry, password file, spfile, init and lock files, diag, admin and archive folders,
 * and listed datafiles. For a non-OPS host it also removes the database's cluster registration.
 * All settings come from the Host passed in as the StepContext. The cluster teardown runs in a
 * fixed order: stop services, stop the database, delete services, delete the registration, then
 * delete the server group. Most failures are traced and shown to the user instead of being thrown,
 * so later cleanup still runs.
 */
package oracle.sysman.assistants.dbca.backend;

import java.io.File;

import oracle.cluster.common.SoftwareModuleException;
import oracle.cluster.database.DatabaseException;
import oracle.cluster.database.ServiceException;
import oracle.cluster.server.ServerException;
import oracle.cluster.server.ServerGroupException;
import oracle.cluster.util.AlreadyRunningException;
import oracle.cluster.util.AlreadyStoppedException;
import oracle.cluster.util.CompositeOperationException;
import oracle.cluster.util.NotExistsException;
import oracle.ops.mgmt.trace.Trace;
import oracle.sysman.assistants.util.InstanceAccessException;
import oracle.sysman.assistants.util.InstanceEntryManager;
import oracle.sysman.assistants.util.InstanceEntryManipulator;
import oracle.sysman.assistants.util.OsUtils;
import oracle.sysman.assistants.util.OsUtilsBase;
import oracle.sysman.assistants.util.attributes.CommonAttributes;
import oracle.sysman.assistants.util.attributes.InitParamAttributes;
import oracle.sysman.assistants.util.hasi.HADatabaseUtils;
import oracle.sysman.assistants.util.hasi.HAUtils;
import oracle.sysman.assistants.util.step.Step;
import oracle.sysman.assistants.util.step.StepContext;
import oracle.sysman.assistants.util.step.StepExecutionException;

public class DeleteDatafilesStep extends Step
{

  /**
   * Progress weight given to the Step superclass; executeImpl reports 50 percent midway through.
   */
  protected static final int PROGRESS_UNIT = 100;
  private static final String LOG_FILE_NAME = "DeleteDBfiles.log";

  /**
   * Constructor
   */
  public DeleteDatafilesStep()
  {
    // The display name is read from the "DELETE_DATAFILES" resource key.
    super(DBCAStepID.DELETE_DATAFILES, DBCAStepID.getString("DELETE_DATAFILES"), PROGRESS_UNIT);
  }

  /**
   * Uses the same DELETE_DATAFILES step id but reads its display name from the given resource key.
   */
  public DeleteDatafilesStep(String nameID)
  {
    super(DBCAStepID.DELETE_DATAFILES, DBCAStepID.getString(nameID), PROGRESS_UNIT);
  }

  public boolean done()
  {
    return false;
  }

  /**
   * The context must be a Host, or the cast throws ClassCastException. All work sits in a branch
   * that is skipped when getCurrentMode() returns 2, in which case the method returns without
   * deleting anything.
   */
  protected void executeImpl(StepContext context) throws StepExecutionException, InterruptedException
  {
    Host host = (Host)context;
    OsUtils util = OsUtilsBase.getOsUtils();

    CommonAttributes comnAtr = host.getCommonAttributes();
    InitParamAttributes initAtr = host.getInitParamAttributes();

    String sid = comnAtr.getSID();
    String home = comnAtr.getOracleHome();
    InstanceEntryManipulator insanceEntryObj = InstanceEntryManager.getInstanceEntryManipulator(home);

    // Remove the instance entry and delete its files
    if (host.getCurrentMode() != 2)
    {
      try
      {
        // Both calls share one try, so if removeEntry throws, deleteSidFromRegistry is skipped.
        // The error is traced and shown, and cleanup continues with the password file.
        insanceEntryObj.removeEntry(sid);
        insanceEntryObj.deleteSidFromRegistry(sid);
      }
      catch(InstanceAccessException e)
      {
        Trace.out(e);
        host.getMessageHandler().showMessage(e.getMessage());
      }
      util.deleteFile(insanceEntryObj.getPasswordFile(sid));

      //if spfile is used
      if (initAtr.useSPFile())
      {
        String spfile = initAtr.getSPFile();
        // Skips a null spfile and any path ending in "spfile.ora". For example,
        // ".../spfileORCL.ora" passes this check and is deleted, while ".../spfile.ora" is kept.
        if ((spfile != null) && !spfile.endsWith("spfile.ora"))
        {
          try
          {
            // Variables are expanded before the raw check, and raw devices are never deleted. Any
            // exception here is swallowed, which leaves the spfile in place with no trace or
            // message.
            spfile = comnAtr.replaceVariables(spfile);
            if (!host.getClusterUtils().isRaw(spfile))
            {
              util.deleteFile(spfile);
            }
          }
          catch(Exception e)
          {
            // do nothing
          }
        }

      }
      // Delete init<SID>.ora and the lk<DB_UNIQUE_NAME> lock file
      util.deleteFile(util.getIFileFolder(home) + OsUtils.FILE_SEPARATOR + "init" + sid + ".ora");

      if (OsUtilsBase.isUnix())
      {
        // Only on Unix; the lock file name uses the upper-cased unique name, so "orcl" gives
        // "lkORCL" in the init-file folder.
        util.deleteFile(util.getIFileFolder(home) + OsUtils.FILE_SEPARATOR + "lk" +
                        comnAtr.getDBUniqueName().toUpperCase());
      }

      // Delete the diag dest folder
      String diag_dest = comnAtr.getDiagDestFolder() + OsUtils.FILE_SEPARATOR + "diag" + OsUtils.FILE_SEPARATOR + "rdbms" + OsUtils.FILE_SEPARATOR + comnAtr.getDBUniqueName();
      // The path is <diag dest>/diag/rdbms/<db unique name>, for example
      // "/u01/app/diag/rdbms/orcl", and recDelete removes it with its contents.
      Trace.out("deleting diag dest : " + diag_dest);
      File diagDestDir = new File(diag_dest);
      util.recDelete(diagDestDir);

      // With an empty DB name the admin and archive folders are kept. "archive" is appended to the
      // datafile folder string with no separator inserted.
      if(!comnAtr.getDBName().equals(""))
      {
        File adminDir = new File(comnAtr.getAdminFolder());
        util.recDelete(adminDir);

        // delete the archive folder under the datafile folder
        File oradataArchDir = new File(comnAtr.getDatafileFolder()+ "archive");
        util.recDelete(oradataArchDir);
      }

     // Marks half of this step's progress once the configuration, diag and admin cleanup is done,
     // before any datafiles are removed.
     progressByPercentage(50);

      // Delete Data File : Only if not using RAW Devices
      Trace.out("Deleting Data files....");
      // Nothing from the list is removed on raw devices or when the list is null. Each element is
      // cast to String.
      if (!host.useRawDevices() && host.m_datafilesList != null)
      {
        // Delete files in List If there is any
        for (int i = 0; i < host.m_datafilesList.size(); i++)
        {
          util.deleteFile((String)host.m_datafilesList.elementAt(i));
        }

        // Delete oradata\SID directory
        if (!comnAtr.getDBName().equals(""))
        {
          // The datafile folder is removed by deleteFile rather than recDelete, and only when the
          // DB name is non-empty.
          util.deleteFile(comnAtr.getDatafileFolder());
        }
      }

      // Cluster cleanup below runs only when the host is not OPS.
      Trace.out("host is OPS : "+host.isOPS());
      // HA - here delete it's entry from srvctl
      if (!host.isOPS())
      {
        try
        {
          // Stays true unless the host is on a cluster and the CRS version check fails. In that
          // case all registration cleanup is skipped.
          boolean b_isLatestCRS = true;
          HAUtils haUtils = HAUtils.getInstance();
          if (haUtils.isCluster() && !host.checkCRSVersion())
          {
            Trace.out("CRS version check returns false");
            b_isLatestCRS = false;
          }
          Trace.out("is HA Running : "+host.isHARunning());
          if (b_isLatestCRS && host.isHARunning())
          {
            // Operates on the cluster registration keyed by the database's unique name.
            HADatabaseUtils haDBUtils = new HADatabaseUtils(host.getCommonAttributes().getDBUniqueName());
            if (haDBUtils.isDataBaseExist())
            {
              String[] delGrpNames = null;
              try
              {
                // If the lookup fails, delGrpNames stays null and the server group removal at the
                // end is skipped.
                delGrpNames = haDBUtils.getServerGroups();
              }
              catch (ServerGroupException e)
              {
                Trace.out(e.getMessage());
              }

              String[] serviceNames= null;
              try
              {
                // Stop all services
                serviceNames = haDBUtils.getServicesNames();
                // When no services are found, none are stopped, and none are deleted after the
                // database stops.
                if (serviceNames!=null && serviceNames.length > 0)
                {
                  Trace.out("Number of services to be removed "+serviceNames.length);
                  haDBUtils.stopService(serviceNames);
                  Trace.out("Services stopped");
                }
                else
                {
                  Trace.out("No Services defined");
                }
              }
              catch (NotExistsException nee)
              {
                // A failure to stop services is only traced, so the database stop is still
                // attempted.
                Trace.out("Error stopping database services");
                Trace.out(nee.getMessage());
              }
              catch(ServiceException se)
              {
                Trace.out("Error stopping database services");
                Trace.out(se.getMessage());
              }
              catch (DatabaseException nee)
              {
                Trace.out("Error stopping database services");
                Trace.out(nee.getMessage());
              }

              // Stop the database
              try
              {
                haDBUtils.stop();
              }
              catch (AlreadyStoppedException e)
              {
                // A database that is already stopped is not an error; deletion proceeds.
                Trace.out(e.getMessage());
              }
              try
              {
                // If getServicesNames threw earlier, serviceNames is still null and no services
                // are deleted.
                if (serviceNames!=null && serviceNames.length > 0)
                {
                  Trace.out("Number of services to be removed "+serviceNames.length);
                  haDBUtils.deleteServices();
                  Trace.out("Services deleted");
                }
              }
              catch (NotExistsException nee)
              {
                Trace.out("Error deleting database services");
                Trace.out(nee.getMessage());
              }
              catch (DatabaseException de) {
                Trace.out("Error deleting database services");
                Trace.out(de.getMessage());
              }

              Trace.out("Deleting CRS registration for the database ");
              // This call has no inner try, so its exceptions reach the outer catches and the
              // server group is then not removed.
              haDBUtils.delete();

              // remove server group name from list of available groups
              if (delGrpNames !=null)
              {
                // Only the first returned server group name is removed.
                Trace.out("Deleting ServerGroup : "+delGrpNames[0]);
                haUtils.deleteServerGroup(delGrpNames[0]);
              }
            }
          }
        }
        catch (ServerException e)
        {
          // Each outer catch traces and shows the message at level 1, then the method returns
          // normally without a StepExecutionException. Cluster steps after the failing call do not
          // run.
          Trace.out(e.getMessage());
          Trace.out(e);
          host.getMessageHandler().showMessage(e.getMessage(), 1);
        }
        catch (CompositeOperationException e)
        {
          Trace.out(e.getMessage());
          Trace.out(e);
          host.getMessageHandler().showMessage(e.getMessage(), 1);
        }
        catch (AlreadyRunningException hae)
        {
          Trace.out("There was an error while deleting database entry from CRS. "+hae);
          host.getMessageHandler().showMessage(hae.getMessage(), 1);
        }
        catch (NotExistsException hae)
        {
          Trace.out("There was an error while deleting database entry from CRS. "+hae);
          host.getMessageHandler().showMessage(hae.getMessage(), 1);
        }
        catch (SoftwareModuleException hae) {
          Trace.out("There was an error while deleting database entry from CRS. "+hae);
          host.getMessageHandler().showMessage(hae.getMessage(), 1);
        }
      }
    }

  }

  public void undo() throws StepExecutionException
  {
    // Prints a line only; nothing deleted by executeImpl is restored.
    System.out.println("DeleteDatafilesStep.undo()...");
  }

  public String getStepLogFileName()
  {
    // Name of this step's log file, "DeleteDBfiles.log".
    return LOG_FILE_NAME;
  }

}
