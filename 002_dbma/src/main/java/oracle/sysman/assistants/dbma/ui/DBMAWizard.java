/*
 * Builds the database upgrade wizard from 17 pages that are created by index, registered under
 * string keys and switched on or off in named groups. Those choices follow the state held by the
 * shared UICompManager. addPages picks the start page by whether a database is already chosen, and
 * enableDisableDBSpecificPages re-evaluates the groups from database, clone, listener and OPS
 * attributes. Finish hands validation and progress to a scheduled task, and a flag keeps a second
 * click from scheduling another one. Cancel asks for confirmation and sets exit status -1.
 */
package oracle.sysman.assistants.dbma.ui;

import java.awt.Dimension;
import java.awt.Image;
import java.util.ResourceBundle;

import oracle.ewt.graphics.ImageUtils;
import oracle.ewt.thread.Task;
import oracle.ewt.thread.TaskEvent;
import oracle.ewt.thread.TaskScheduler;
import oracle.sysman.assistants.dbca.ui.ServiceCredentialsPage;
import oracle.sysman.assistants.util.ha.HAConfigServicesPage;
import oracle.sysman.assistants.util.ha.HAVirtualIPPage;
import oracle.sysman.assistants.util.wizard.WizardObject;
import oracle.sysman.assistants.util.wizard.WizardPageExt;

public class DBMAWizard extends WizardObject
{

  /**
   * Set on the first Finish click and reset only when validation fails, so after a successful
   * validation every later Finish click returns false without scheduling anything.
   */
  private boolean m_bFinishClicked = false;

  private static final String WELCOME_PAGE             = "WelcomePage";

  private static final String UPGRADE_INFORMATION_PAGE = "UpgradeInformationPage";

  private static final String UPGRADE_OPERATIONS_PAGE  = "UpgradeOperationsPage";

  private static final String ORACLE_BASE_PAGE         = "OracleBasePage";

  private static final String DATABASES_PAGE           = "DatabasesPage";

  private static final String SYSAUX_TABLESPACE_PAGE   = "SysauxTablespacePage";

  private static final String BACKUP_PAGE              = "BackupPage";

  private static final String UPGRADEOPTIONS_PAGE      = "UpgradeOptionsPage";

  private static final String SUMMARY_PAGE             = "SummaryPage";

  private static final String NETWORK_CONF_PAGE        = "NetworkConfPage";

  private static final String MGMNT_OPTION_PAGE        = "ManagementOptionsPage";

  private static final String DB_CREDENTIALS_PAGE      = "ServiceCredentialsPage";

  private static final String MOVE_DATABASE_FILE_PAGE  = "MoveDatabaseFilesPage";

  private static final String DATABASE_AREA_PAGE       = "DatabaseAreaPage";

  private static final String RECOVERY_AREA_PAGE       = "DatabaseRecoveryAreaPage";

  private static final String DATABASE_NAME_PAGE       = "DatabaseNamePage";

  private static final String APEX_CREDENTIALS_PAGE    = "ApexCredentialsPage";

  /**
   * Each group array is passed to enablePages or disablePages, so its entries must match the keys
   * used with put in getPageAt.
   */
  public final static String[] ALREADY_ON_10G_PAGES    = { SYSAUX_TABLESPACE_PAGE };

  public final static String[] DATABASES_PAGES         = { DATABASES_PAGE };

  public final static String[] WELCOME_PAGES           = { WELCOME_PAGE };

  public final static String[] UPGRADE_INFORMATION_PAGES = { UPGRADE_INFORMATION_PAGE };

  public final static String[] UPGRADE_OPERATIONS_PAGES = { UPGRADE_OPERATIONS_PAGE };

  public final static String[] ORACLE_BASE_PAGES       = { ORACLE_BASE_PAGE };

  public final static String[] NETWORK_CONF_PAGES      = { NETWORK_CONF_PAGE };

  public final static String[] BACKUP_PAGES            = { BACKUP_PAGE };

  public final static String[] UPGRADEOPTIONS_PAGES    = { UPGRADEOPTIONS_PAGE };

  private final static String[] RECOVERY_AREA_PAGES    = { RECOVERY_AREA_PAGE };

  /**
   * Both pages of the EM group are always enabled or disabled together.
   */
  public final static String[] EM_PAGES                = { MGMNT_OPTION_PAGE,
      DB_CREDENTIALS_PAGE            };

  public final static String[] DATABASE_NAME_PAGES     = { DATABASE_NAME_PAGE };

  public final static String[] DATABASE_AREA_PAGES     = { DATABASE_AREA_PAGE };

  public final static String[] APEX_CREDENTIALS_PAGES  = { APEX_CREDENTIALS_PAGE };

  /**
   * DATABASE_AREA_PAGE is also in DATABASE_AREA_PAGES, so toggling this group affects that page
   * too.
   */
  public final static String[] DATABASE_FILE_MOVEMENT_PAGES = { MOVE_DATABASE_FILE_PAGE,
      DATABASE_AREA_PAGE             };

  private UICompManager m_compManager;

  // HA specific
  private static final String   SPFILE_PAGE        = "SPFilePage"; 
 
  public final static String[]  SPFILE_PAGES = { SPFILE_PAGE };

  // HA constants
  private static final String HA_VIPADDRS_PAGE            = "HAVirtualIPPage";

  private static final String HA_SERVICES_PAGE            = "HAConfigServicesPage";

  /**
   * Disabled as a whole in addPages when the run is not OPS.
   */
  public final static String[] RAC_PAGES              = { SPFILE_PAGE, HA_VIPADDRS_PAGE,
      HA_SERVICES_PAGE     };

  public final static String[] VIP_PAGES              = { HA_VIPADDRS_PAGE }; 

  /**
   * Overlaps the 10g, EM and network groups, which enableDisableDBSpecificPages toggles again
   * later, so the later check decides for those pages. On a rerun, a later enable overrides this
   * group's disable.
   */
  public static final String[]   DBMA_RERUN_PAGES           = {SYSAUX_TABLESPACE_PAGE,
      UPGRADEOPTIONS_PAGE,
      NETWORK_CONF_PAGE,
      MGMNT_OPTION_PAGE,
      DB_CREDENTIALS_PAGE          };

  public static final String[] DB_UPGRADE_PAGES             = {DATABASES_PAGE,
      DATABASE_NAME_PAGE,
      ORACLE_BASE_PAGE,
      MOVE_DATABASE_FILE_PAGE,
      DATABASE_AREA_PAGE,
      RECOVERY_AREA_PAGE,
      SYSAUX_TABLESPACE_PAGE,
      UPGRADEOPTIONS_PAGE,
      NETWORK_CONF_PAGE,
      MGMNT_OPTION_PAGE,
      DB_CREDENTIALS_PAGE,
      APEX_CREDENTIALS_PAGE,       };

  public static final String[] RAC_ALREADY_ON_10G_PAGES = {HA_SERVICES_PAGE};

  public DBMAWizard(UICompManager compManager)
  {
    super();
    // Loads the frame icon as a resource relative to this class and sets it on the frame that
    // super() created.
    Image icon = ImageUtils.getImageResource(getClass(), "images/application_icon.gif");

    this.getFrame().setIconImage(icon);
    m_compManager = compManager;

  }

  public UICompManager getUICompManager()
  {
    return m_compManager;
  }

  public void addPages()
  {
    // The base pages are added before any page is enabled, disabled or navigated to.
    super.addPages();
    // First page will be Welcome Page.
    // Disable all OPS specific pages if it is not an OPS run.
    if (!m_compManager.getCommonAttributes()
        .isOPS())
    {
      disablePages(RAC_PAGES);
    }

    // With a database already set, the wizard starts at the upgrade information page and hides the
    // welcome and database selection pages.
    if (m_compManager.getDatabase() != null)
    {
      gotoPage(get(UPGRADE_INFORMATION_PAGE), false);
      disablePages(WELCOME_PAGES);
      disablePages(DATABASES_PAGES);
    }
    else if (!((WelcomePage) this.getPageAt(0)).canShowMeFirst())
    {
      gotoPage(get(DATABASES_PAGE), false);
      disablePages(UPGRADE_INFORMATION_PAGES);

    }

  }
  
  public String getDisplayName()
  {
    ResourceBundle rbundle = UIResource.getUIResource()
        .getResource();
    return rbundle.getString("DBMA_TITLE");
  }

  public int getNumPages()
  {
    // Must equal the count of cases in getPageAt, 0 to 16. A higher index would return null.
    return 17;
  }

  // Returns a WizardPage for an index. The index corresponds to the order in which the page
  // must be displayed in the wizard.
  public WizardPageExt getPageAt(int index)
  {
    // Every call builds a new page and registers it with put under its key, so get(key) finds the
    // page most recently built for that index. The switch order sets the display order.
    synchronized (this)
    {
      WizardPageExt wizPage;

      switch (index)
      {
        case 0:
          wizPage = new WelcomePage();
          put(WELCOME_PAGE, wizPage);
          return wizPage;
        case 1:
          wizPage = new UpgradeInformationPage();
          put(UPGRADE_INFORMATION_PAGE, wizPage);
          return wizPage;
        case 2:
          wizPage = new DatabasesPage();
          put(DATABASES_PAGE, wizPage);
          return wizPage;
        case 3:
          wizPage = new DatabaseNamePage();
          put(DATABASE_NAME_PAGE, wizPage);
          return wizPage;
        case 4:
          wizPage = new UpgradeOptionsPage();
          put(UPGRADEOPTIONS_PAGE, wizPage);
          return wizPage;
        case 5:
          wizPage = new MoveDatabaseFilesPage();
          put(MOVE_DATABASE_FILE_PAGE, wizPage);
          return wizPage;
        case 6:
          wizPage = new DatabaseAreaPage();
          put(DATABASE_AREA_PAGE, wizPage);
          return wizPage;
        case 7:
          wizPage = new OracleBasePage();
          put(ORACLE_BASE_PAGE, wizPage);
          return wizPage;
        case 8:
          wizPage = new SysauxTablespacePage();
          put(SYSAUX_TABLESPACE_PAGE, wizPage);
          return wizPage;

        case 9:
          wizPage = new SPFilePage();
          put(SPFILE_PAGE, wizPage);
          return wizPage;
        case 10:
           // Pages that read or write shared upgrade state get the component manager in their
           // constructor.
           wizPage = new ManagementOptionsPage(m_compManager);
          put(MGMNT_OPTION_PAGE, wizPage);
          return wizPage;
        case 11:
          wizPage = new ServiceCredentialsPage(m_compManager);
          put(DB_CREDENTIALS_PAGE, wizPage);
          return wizPage;
        case 12:
           wizPage = new ApexCredentialsPage();
          put(APEX_CREDENTIALS_PAGE, wizPage);
          return wizPage;
        case 13:
           wizPage = new HAVirtualIPPage(m_compManager);
          put(HA_VIPADDRS_PAGE, wizPage);
          return wizPage;
        case 14:
        {
          // The services page description is looked up in the resource bundle on each call. The
          // true flag is passed on to HAConfigServicesPage unchanged.
          ResourceBundle rbundle = UIResource.getUIResource()
              .getResource();
          String pageDesc = rbundle.getString("HA_CONFIG_SERVICE_DESC");
          wizPage = new HAConfigServicesPage(m_compManager, pageDesc, true);
          put(HA_SERVICES_PAGE, wizPage);
          return wizPage;
        }
        case 15:
          wizPage = new NetworkConfPage();
          put(NETWORK_CONF_PAGE, wizPage);
          return wizPage;
        case 16:
          wizPage = new SummaryPage();
          put(SUMMARY_PAGE, wizPage);
          return wizPage;
      }
      // Any index outside 0 to 16 gives null.
      return null;
    }
  }

  public boolean execute()
  {
    // Nothing to do here
    return true;
  }

  public void cleanup()
  {
    // Releasing resources is left entirely to the component manager.
    m_compManager.cleanup();
  }

  // On Finish button click perform an action
  public boolean onFinish()
  {
    // A Finish click made while a previous one is still pending is ignored.
    if (m_bFinishClicked)
    {
      return false;
    }
    
    m_bFinishClicked = true;

    // Validation and progress are scheduled with a delay of 0 instead of running inside this call.
    TaskScheduler _scheduler = new TaskScheduler();
    
    _scheduler.schedule(new Task()
    {
      public void runTask(TaskEvent e)
      {
        // validate the data
        if(!m_compManager.validate())
        {  
          // Clearing the flag lets the user correct the input and press Finish again. Progress
          // runs only after validation passes.
          m_bFinishClicked = false;
          return;
        }
       
        // do the progress of actions.
        m_compManager.doProgressOnly();

      }
    }, 0);
      
    // Returns false whether or not the task was scheduled. The upgrade outcome comes from the
    // component manager's progress, not from this value.
    return false;
  }

  private void removePageFromList(String pageName, String[] pageList)
  {
    for (int i = 0; i < pageList.length; i++)
    {
      // Overwrites each matching entry with null in place, which alters the passed array itself,
      // including any shared static group.
      if (pageList[i].equals(pageName))
        pageList[i] = null;
    }
  }

  public Dimension getPreferredPageSize()
  {
    return new Dimension(720, 480);
  }
  public boolean onCancel()
  {
    ResourceBundle rbundle = UIResource.getUIResource()
        .getResource();

    // The message text comes from the resource bundle. The numeric arguments are passed to the
    // message handler unchanged.
    int result = m_compManager.getMessageHandler().showMessage(rbundle.getString("CANCEL_MESSAGE"), 1, 3, 5);
    // A result of 5 refuses the cancel. Any other result records exit status -1 and lets the
    // cancel proceed.
    if (result == 5)
    {
      return false;
     }
    // return -1 as the status code.
    m_compManager.setExitStatus(-1);

    return true;
  }

  public void enableDisableDBSpecificPages()
  {
    // on an upgrade re-run disable the re-run specific pages, otherwise enable them.
    if (getUICompManager().isUpgradeRerun())
    {
      // Rerun pages are toggled first, so the checks below can override SYSAUX, EM and network
      // pages.
      disablePages(DBMA_RERUN_PAGES);
    }
    else
    {
      enablePages(DBMA_RERUN_PAGES);
    }

    boolean isDbOn10g = false;
    // start with all pages which needs to be disabled for 10g already DB.


    if (getUICompManager().getDatabase()
        .isDBon10g())
    {
      isDbOn10g = true;
    }

    if (isDbOn10g)
    {
      disablePages(ALREADY_ON_10G_PAGES);

    }
    else
    {
      enablePages(ALREADY_ON_10G_PAGES);

    }

    // EM pages are disabled when the sysman tablespace is known and is not SYSAUX.
    String sysmanTbsp = getUICompManager().getDatabase()
        .getSysmanTablespace();
    // Example: a sysman tablespace of "USERS" disables the EM pages. A null or SYSAUX value on a
    // database not on 10g leaves them as the rerun step set them. On 10g they are enabled only
    // when EM is not configured and the upgrade is not in place.
    if ((sysmanTbsp != null) && (!sysmanTbsp.equalsIgnoreCase("SYSAUX")))
    {
      disablePages(EM_PAGES);
    }
    else if (isDbOn10g)
    {
      if (!getUICompManager().isEMAlreadyConfigured() && !getUICompManager().isInplaceUpgrade())
      {
        enablePages(EM_PAGES);
      }
      else
      {
        disablePages(EM_PAGES);
      }

    }

    // enable the database name page when clone flag is set.
    if (getUICompManager().getCloneAttributes()
        .getRenameDatabase())
    {
      enablePages(DATABASE_NAME_PAGES);
    }
    else
    {
      disablePages(DATABASE_NAME_PAGES);
    }

    // The file movement and database area pages are offered only for non-OPS runs.
    if (!getUICompManager().isOPS())
    {
      enablePages(DATABASE_FILE_MOVEMENT_PAGES);
    }
    else
    {
      disablePages(DATABASE_FILE_MOVEMENT_PAGES);
    }

    // enable APEX credentials page only if APEX is found to be installed in the source DB
    if(getUICompManager().getCloneAttributes().isApexExist()) 
    {
      enablePages(APEX_CREDENTIALS_PAGES);
    }
    else
    {
      disablePages(APEX_CREDENTIALS_PAGES);
    }

    // enable the network configuration page only if more than one listener is to be updated
    // for a non-TBDB database or directory service is installed
    String lsnrs[] = getUICompManager().getListenersToUpdate();
    // The listener array must not be null, since its length is read directly. Example: two
    // listeners on a non-TBDB database enable the page, while one listener with no directory
    // service disables it.
    if ((lsnrs.length > 1 && !m_compManager.getDatabase().isTBDB())
        || m_compManager.isDirServiceInstalled())
    {
      enablePages(NETWORK_CONF_PAGES);
    }
    else
    {
      disablePages(NETWORK_CONF_PAGES);
    }
  }
}
