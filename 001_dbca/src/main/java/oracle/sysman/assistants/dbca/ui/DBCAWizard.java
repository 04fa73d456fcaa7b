/*
 * Builds the pages of a database creation and configuration wizard on demand by index, choosing
 * between a 23-page non-OPS index and a 31-page OPS index according to the common attributes, and
 * registering each new page under a name string. Static arrays of those names group the pages into
 * sets per operation; the constructor can null the network page out of six of these sets, and
 * addPages disables the opening pages when the host runs a custom UI. Finish validates, may handle
 * init-parameter bounce decisions, and then runs the summary or progress step on a scheduled task.
 * Cancel sets the exit status, which cleanup passes to System.exit. restartWizard goes back to the
 * operations page and flags the later pages for re-initialisation.
 */
package oracle.sysman.assistants.dbca.ui;

import java.awt.Dimension;
import java.awt.Image;
import java.util.ResourceBundle;

import oracle.ewt.graphics.ImageUtils;
import oracle.ewt.thread.Task;
import oracle.ewt.thread.TaskEvent;
import oracle.ewt.thread.TaskScheduler;
import oracle.ops.mgmt.trace.Trace;
import oracle.sysman.assistants.dbca.backend.Host;
import oracle.sysman.assistants.util.attributes.CommonAttributes;
import oracle.sysman.assistants.util.attributes.DBParameter;
import oracle.sysman.assistants.util.attributes.InitParamAttributes;
import oracle.sysman.assistants.util.ha.HAVirtualIPPage;
import oracle.sysman.assistants.util.wizard.WizardExt;
import oracle.sysman.assistants.util.wizard.WizardObject;
import oracle.sysman.assistants.util.wizard.WizardPageExt;

/**
 * Page count, page creation and the finish and cancel hooks of the inherited wizard are supplied
 * here. The UIHost given to the constructor must also be a Host, because both the constructor and
 * getHost cast it.
 */
public class DBCAWizard extends WizardObject
{
  /**
   * Re-entry guard for onFinish. It is set before the finish task is scheduled and cleared by that
   * task when it ends, so clicks while the task is pending or running return at once.
   */
  private boolean          m_bFinishClicked = false;

  /**
   * Supplies mode flags, validation, the message handler, listeners and the exit status. It is
   * also cast to Host to reach the common attributes.
   */
  private UIHost           m_host;

  /**
   * Set only after the user confirms cancellation in onCancel.
   */
  private boolean          m_bCanceled = false;

  /**
   * True when the constructor found no directory service and at most one listener. Both page
   * factories then create the network page hidden instead of leaving it out.
   */
  private boolean          m_disableNetworkPage = false;

  // Pages in the non-OPS tree
  private static final String WELCOME_PAGE = "WelcomePage";

  private static final String DATABASE_OPERATIONS_PAGE = "DatabaseOperationsPage";

  private static final String TEMPLATES_PAGE = "TemplatesPage";

  private static final String DATABASE_NAME_PAGE        = "DatabaseNamePage"; 

  private static final String SERVERGROUP_PAGE          = "ServerGroupPage";  

  private static final String NETWORK_CONF_PAGE         = "NetworkConfPage";

  /**
   * Package-private rather than private, so classes in this package can refer to the same option
   * page name.
   */
  final static String DATABASE_OPTIONS_PAGE          = "DatabaseOptionPage";

  private static final String DATABASE_CONNECTION_PAGE  = "DatabaseConnectionPage";

  private static final String INIT_PARAMETERS_PAGE      = "InitParametersPage";
  private static final String STORAGE_PAGE              = "StoragePage";

  private static final String CLONE_DATAFILE_INFO_PAGE  = "CloneDatafileInfoPage";
  private static final String CREATION_OPTION_PAGE        = "CreationOptionPage";

  // non-OPS Template Pages
  private static final String TEMPLATE_OPERATIONS_PAGE    = "TemplateMgmtPage";  
  private static final String TEMPLATE_PROPERTIES_PAGE    = "TemplatePropsPage"; 
  private static final String TEMPLATE_SOURCE_DB_PAGE     = "TemplateSourceDBPage";
  private static final String OFA_OPTION_PAGE             = "OFAOptionPage";  

  //non-OPS Database Operations Pages
  private static final String DATABASES_PAGE              = "DatabasesPage";

  // non-OPS Database ReConfigure/Delete Op Pages
  final static String DATABASE_CFGOPTIONS_PAGE       = "DatabaseCfgOptionPage";
  final static String DATABASE_CFGCREDENTIALS_PAGE   = "DBConfigCredentialsPage";

  private static final String STORAGE_OPTIONS_PAGE         = "StorageOptionsPage";
  private static final String SERVICE_CREDENTIALS_PAGE     = "ServiceCredentialsPage";
  private static final String DATAVAULT_CREDS_PAGE         = "DataVaultCredentialsPage";

  private static final String MANAGEMENT_OPTIONS_PAGE             = "ManagementPage";
  private static final String DATABASE_AREA_PAGE                  = "DatabaseAreaPage";
  private static final String DATABASE_RECOVERY_AREA_PAGE        = "DatabaseRecoveryAreaPage";

  // Page Groups (non OPS) -- must be consistent with UIHost implementation

  // DataVault Pages
  public static final String DATAVAULT_PAGE[]     = { DATAVAULT_CREDS_PAGE };

  /**
   * Each page set lists names registered by the factories, so a set only takes effect for pages
   * the active factory creates. The same name can appear in many sets.
   */
  public static final String FROM_TEMPLATE_PAGES[] = 
  {
            TEMPLATE_PROPERTIES_PAGE,
            TEMPLATES_PAGE,
            DATABASE_AREA_PAGE,
            DATABASE_RECOVERY_AREA_PAGE,
            DATABASE_OPTIONS_PAGE,
            INIT_PARAMETERS_PAGE,
            STORAGE_PAGE
  };

  public static final String FROM_TEMPLATE_CLONE_PAGES[] = 
  {
            DATABASE_AREA_PAGE,
            DATABASE_RECOVERY_AREA_PAGE,
            INIT_PARAMETERS_PAGE,
            STORAGE_PAGE
  };

  public static final String FROM_TEMPLATE_NORMAL_PAGES[] = 
  {
            DATABASE_AREA_PAGE,
            DATABASE_RECOVERY_AREA_PAGE,
            DATABASE_OPTIONS_PAGE,
            INIT_PARAMETERS_PAGE,
            STORAGE_PAGE
  };

  public static final String FROM_DB_TEMPLATE_PAGES[] = 
  {
    TEMPLATE_PROPERTIES_PAGE,
    TEMPLATE_SOURCE_DB_PAGE,
    OFA_OPTION_PAGE
  };

  public static final String TEMPLATE_DELETE_PAGES[] = 
  {
    TEMPLATES_PAGE
  };


  public static final String CLONE_DB_TEMPLATE_PAGES[] =
  {
    TEMPLATE_PROPERTIES_PAGE,
    TEMPLATE_SOURCE_DB_PAGE,
    OFA_OPTION_PAGE
  };
  
  // Note the following pages can be de-selected based on installation
  // Also the order has to be maintained -- the order of the pages mirror the order of 
  // the pages in the DBCA Wizard
  public static      String CLONE_DB_CREATION_PAGES[] =
                        {
                          DATABASE_NAME_PAGE,
                          MANAGEMENT_OPTIONS_PAGE,
                          SERVICE_CREDENTIALS_PAGE,
                          NETWORK_CONF_PAGE,
                          STORAGE_OPTIONS_PAGE,
                          DATABASE_AREA_PAGE,
                          DATABASE_RECOVERY_AREA_PAGE,
                          CLONE_DATAFILE_INFO_PAGE,
                          DATABASE_OPTIONS_PAGE,
                          DATAVAULT_CREDS_PAGE,
                          INIT_PARAMETERS_PAGE,
                          STORAGE_PAGE,
                          CREATION_OPTION_PAGE
                        };

  /**
   * Single-entry set holding the clone datafile page, which is also listed in the clone creation
   * and general create sets.
   */
  public static final String CLONE_DATAFILE_INFO_PAGES[] = {CLONE_DATAFILE_INFO_PAGE};
  // Note the following pages can be de-selected based on installation
  // Also the order has to be maintained -- the order of the pages mirror the order of 
  // the pages in the DBCA Wizard
  public static      String DB_CREATION_PAGES[] =
                        {
                          DATABASE_NAME_PAGE,
                          MANAGEMENT_OPTIONS_PAGE,
                          SERVICE_CREDENTIALS_PAGE,
                          NETWORK_CONF_PAGE,
                          STORAGE_OPTIONS_PAGE,
                          DATABASE_AREA_PAGE,
                          DATABASE_RECOVERY_AREA_PAGE,
                          DATABASE_OPTIONS_PAGE,
                          DATAVAULT_CREDS_PAGE,
                          INIT_PARAMETERS_PAGE,
                          STORAGE_PAGE,
                          CREATION_OPTION_PAGE
                        };


  /**
   * The constructor loops over this set and removes each name in it from the creation and delete
   * sets.
   */
  public static final String NETWORK_CONF_PAGES[] =
                      {
                        NETWORK_CONF_PAGE
                      };

  public static final String TEMPLATE_MGMT_PAGES[] =
    {
                       TEMPLATE_OPERATIONS_PAGE,
                       TEMPLATE_PROPERTIES_PAGE,
                       TEMPLATE_SOURCE_DB_PAGE,
                       OFA_OPTION_PAGE,
                       TEMPLATES_PAGE,
                       DATABASE_AREA_PAGE,
                       DATABASE_RECOVERY_AREA_PAGE,
                       DATABASE_OPTIONS_PAGE,
                       INIT_PARAMETERS_PAGE,
                       STORAGE_PAGE
    };

  // Note the following pages can be de-selected based on installation
  // Also the order has to be maintained -- the order of the pages mirror the order of 
  // the pages in the DBCA Wizard
  public static      String CREATE_PAGES[] =
                        {
                          TEMPLATES_PAGE,
                          DATABASE_NAME_PAGE,
                          MANAGEMENT_OPTIONS_PAGE,
                          SERVICE_CREDENTIALS_PAGE,
                          NETWORK_CONF_PAGE,
                          STORAGE_OPTIONS_PAGE,
                          DATABASE_AREA_PAGE,
                          DATABASE_RECOVERY_AREA_PAGE,
                          CLONE_DATAFILE_INFO_PAGE,
                          DATABASE_OPTIONS_PAGE,
                          DATAVAULT_CREDS_PAGE,
                          INIT_PARAMETERS_PAGE,
                          STORAGE_PAGE,
                          CREATION_OPTION_PAGE
                        };

  /**
   * The array reference is final but its elements are not, so the constructor can still replace
   * NETWORK_CONF_PAGE here with null.
   */
  public static final String DELETE_PAGES[] =
                        {
                          DATABASES_PAGE,
                          NETWORK_CONF_PAGE
                        };

  /**
   * The constructor never strips the network page from this set or from OPS_CONFIG_PAGES. When it
   * is disabled, it still appears here and is only created hidden.
   */
  public static final String CONFIG_PAGES[] =
                        {
                          DATABASES_PAGE,
		                      MANAGEMENT_OPTIONS_PAGE,
                          NETWORK_CONF_PAGE,
                          DATABASE_CFGOPTIONS_PAGE,
                          DATABASE_CFGCREDENTIALS_PAGE,
                          DATABASE_CONNECTION_PAGE
                        };

  /**
   * Two pages of the configure operation, the management page and the credentials page, grouped on
   * their own.
   */
  public static final String NON_DEFAULT_CONFIG_PAGES[] =
                        {
		                      MANAGEMENT_OPTIONS_PAGE,
                          DATABASE_CFGCREDENTIALS_PAGE
                        };

  /**
   * Read in the constructor from the host. isOPS on it picks the page count, the factory and the
   * restart branch, and the secure-setting flags feed updateInitFile.
   */
  private CommonAttributes m_commonAttributes = null;


  // OPS pages

  private static final String WELCOME_OPSNONOPS_PAGE     = "WelcomePageOPSNONOPS";

  private static final String DATABASE_OPERATIONS_OPS_PAGE = "DatabaseOperationsOPSPage";

  private static final String INSTANCE_PAGE = "InstanceMgmtPage";

  private static final String OPS_INSTANCE_ADD_PAGE = "OPSInstanceAddPage";

  private static final String DATABASE_LIST_PAGE = "DatabaseListPage";

  /**
   * Protected rather than private, so subclasses can use the instance list page name.
   */
  protected static final String OPS_INSTANCE_LIST_PAGE = "OPSInstanceListPage";

  private static final String OPS_INSTANCE_STORAGE_PAGE = "OPSInstanceStoragePage";

  /**
   * Public name for the page built from HAVirtualIPPage in the OPS factory, which is the only page
   * constructed with the host.
   */
  public static final String HA_VIPADDRS_PAGE    = "HAVirtualIPPage";

  // OPS Page Groups

  public static final String OPS_CONFIG_PAGES[] =
                        {
                          DATABASE_LIST_PAGE,
                          MANAGEMENT_OPTIONS_PAGE,
                          NETWORK_CONF_PAGE,
                          DATABASE_CFGOPTIONS_PAGE,
                          DATABASE_CFGCREDENTIALS_PAGE,
                          DATABASE_CONNECTION_PAGE
                        };

  // Note the following pages can be de-selected based on installation
  // Also the order has to be maintained -- the order of the pages mirror the order of 
  // the pages in the DBCA Wizard
  public static      String CREATE_OPS_PAGES[] =
                        {
                          TEMPLATES_PAGE,
                          SERVERGROUP_PAGE,
                          MANAGEMENT_OPTIONS_PAGE,
                          SERVICE_CREDENTIALS_PAGE,
                          HA_VIPADDRS_PAGE,
                          NETWORK_CONF_PAGE,
                          STORAGE_OPTIONS_PAGE,
                          DATABASE_AREA_PAGE,
                          DATABASE_RECOVERY_AREA_PAGE,
                          CLONE_DATAFILE_INFO_PAGE,
                          DATABASE_OPTIONS_PAGE,
                          DATAVAULT_CREDS_PAGE,
                          INIT_PARAMETERS_PAGE,
                          STORAGE_PAGE,
                          CREATION_OPTION_PAGE
                        };

  /**
   * Instance management flow: the instance page, database and instance lists, then instance add,
   * virtual IP and instance storage pages.
   */
  public static final String INSTANCE_MGMT_PAGES[] =
                        {
                          INSTANCE_PAGE,
                          DATABASE_LIST_PAGE,
                          OPS_INSTANCE_LIST_PAGE,
                          OPS_INSTANCE_ADD_PAGE,
                          HA_VIPADDRS_PAGE,
                          OPS_INSTANCE_STORAGE_PAGE
                        };
  public static final String INSTANCE_ADDITION_PAGES[] =
                        {
                          OPS_INSTANCE_ADD_PAGE,
                          OPS_INSTANCE_STORAGE_PAGE
                        };

  public static final String INSTANCE_OPERATIONS_PAGES[] =
                        {
                          DATABASE_LIST_PAGE,
                          OPS_INSTANCE_LIST_PAGE,
                          OPS_INSTANCE_ADD_PAGE,
                          OPS_INSTANCE_STORAGE_PAGE
                        };

  /**
   * Every name in this set is created only by getPageAtOPS. The non-OPS factory has no case for
   * any of them.
   */
  public static final String OPS_PAGES[]          = 
    {
      INSTANCE_PAGE,
      DATABASE_OPERATIONS_OPS_PAGE,
      SERVERGROUP_PAGE,
      OPS_INSTANCE_ADD_PAGE,
      OPS_INSTANCE_STORAGE_PAGE,
      OPS_INSTANCE_LIST_PAGE,
      DATABASE_LIST_PAGE
    };

  public static final String NON_OPS_PAGES[] = { DATABASE_OPERATIONS_PAGE, DATABASE_NAME_PAGE };

  public static final String START_OPS_PAGE[]  = { WELCOME_OPSNONOPS_PAGE };

  /**
   * The three exclusion sets below are the ones addPages disables in custom UI mode: non-OPS, OPS
   * add-instance, and other OPS modes.
   */
  public static final String CUSTOM_CREATE_EXCLUDE_PAGES[]    = { WELCOME_PAGE, DATABASE_OPERATIONS_PAGE};
  public static final String DELETE_OPS_PAGES[]    = { DATABASE_LIST_PAGE, NETWORK_CONF_PAGE};
  public static final String OPS_CUSTOM_CREATE_EXCLUDE_PAGES[]  = {WELCOME_OPSNONOPS_PAGE, DATABASE_OPERATIONS_OPS_PAGE};

  // custom page for add instance
  public static final String CUSTOM_ADD_INSTANCE_EXCLUDE_PAGES[]  = {WELCOME_OPSNONOPS_PAGE, DATABASE_OPERATIONS_OPS_PAGE, INSTANCE_PAGE };
  // custom page   
  public static final String VIP_PAGES[]   = {HA_VIPADDRS_PAGE}; 
  // custom page
  public static final String OMF_PAGES[]   = {DATABASE_AREA_PAGE};  
  // custom page
  public static final String EM_PAGES[]   = {MANAGEMENT_OPTIONS_PAGE}; 
  // custom page
  public static final String CFG_CRED_PAGES[]   = {DATABASE_CFGCREDENTIALS_PAGE};
  // custom page for create of clone
  public static final String NON_DEFAULT_CREATE_PAGES[] = { CLONE_DATAFILE_INFO_PAGE };

  /**
   * Takes all its state from the host, so the host must already know its mode, its directory
   * service state and its listeners when the wizard is built.
   */
  protected DBCAWizard(UIHost host)
  {
    m_host      = host ;
    // Cast needed because UIHost is not declared as a Host. A host that is not a Host fails here
    // with a ClassCastException.
    m_commonAttributes = ((Host)m_host).getCommonAttributes();
    //dbca_application_icon
    Image icon = ImageUtils.getImageResource(this.getClass(), "images/dbca_application_icon.gif");
    // The icon is loaded relative to this class, so the image path resolves against this class's
    // package.
    getFrame().setIconImage(icon);

    // without a directory service and with at most one listener, the network page is not needed
    if(!m_host.isDirServiceInstalled())
    {
      // Only reached without a directory service. The listener count alone then decides whether
      // the network page is shown.
      String listeners[] = m_host.getListenersToUpdate();
      Trace.out("listeners.length " +listeners.length);
      // Example: an empty array or a single listener disables the page, while two listeners keep
      // it.
      if(listeners.length <= 1)
      {
         m_disableNetworkPage = true;
         Trace.out("Inside disable loop ");
         // The target arrays are static, so the removal lasts for the whole JVM and affects any
         // later DBCAWizard built in the same process.
         for(int i=0;i < NETWORK_CONF_PAGES.length ; i++)
         {  
           // The non-final CREATE-style arrays and the final delete sets are changed the same way,
           // by nulling entries in place.
           removePageFromList(NETWORK_CONF_PAGES[i],CLONE_DB_CREATION_PAGES);
           removePageFromList(NETWORK_CONF_PAGES[i],DB_CREATION_PAGES);
           removePageFromList(NETWORK_CONF_PAGES[i],CREATE_PAGES);
           removePageFromList(NETWORK_CONF_PAGES[i],CREATE_OPS_PAGES);
           removePageFromList(NETWORK_CONF_PAGES[i],DELETE_PAGES);
           removePageFromList(NETWORK_CONF_PAGES[i],DELETE_OPS_PAGES);
         }
       }
     }
   }

  /**
   * Runs the inherited page setup first, so the exclusion sets are disabled on pages that have
   * already been added.
   */
  @Override
  public void addPages()
  {
     super.addPages();
    if(m_host.isCustomUI())
    {
      if(m_host.isOPS())
      {
        // Mode bit 4096 selects the add-instance exclusion set, which also disables the instance
        // page. Every other OPS custom mode disables only the welcome and OPS operations pages.
        if (getHost().isModeSet(4096)) {
          //takes the page name and disable it 
          disablePages(CUSTOM_ADD_INSTANCE_EXCLUDE_PAGES);
      }
        else
        {
        //takes the page name and disable it 
        disablePages(OPS_CUSTOM_CREATE_EXCLUDE_PAGES); 
        }  
      }
      else
      {
        // A non-OPS custom run skips the welcome and operations pages, the first two pages of the
        // non-OPS index.
        disablePages(CUSTOM_CREATE_EXCLUDE_PAGES);
      }   
    } 
  }
  
  
 
  /**
   * The title comes from the UI resource bundle under the key DBCA_TITLE. A missing key makes
   * ResourceBundle.getString throw MissingResourceException.
   */
  public String getDisplayName()
  {
    ResourceBundle rbundle = UIResource.getUIResource().getResource();
    return(rbundle.getString("DBCA_TITLE"));
  }

  /**
   * These counts must equal the number of cases in the matching factory: 23 covers cases 0 to 22
   * here, and 31 covers cases 0 to 30 in getPageAtOPS. A mismatch yields null pages or pages that
   * are never built.
   */
  public int getNumPages()
  {
    if(m_commonAttributes.isOPS())
      return getNumPagesOPS();
    else
      return 23;
  }

  /**
   * One greater than the highest case index in getPageAtOPS.
   */
  public int getNumPagesOPS()
  {
    return 31;
  }

  /**
   * Builds a new page on each call and registers it by name through put, so later lookups such as
   * get in restartWizard find it. The index order here is the build order, not the order of any
   * page set.
   */
  public WizardPageExt getPageAt(int indx)
  {
    if(m_commonAttributes.isOPS())
      return getPageAtOPS(indx);
    else
    {
      // Holds the wizard's monitor while creating and registering a page, so concurrent calls
      // register pages one at a time.
      synchronized(this)
      {
        WizardPageExt wizPage;

        switch(indx)
        {
          case 0:
            wizPage = new WelcomePage();
            put(WELCOME_PAGE,wizPage);
            return(wizPage);

          case 1:
            wizPage = new DatabaseOperationsPage();
            put(DATABASE_OPERATIONS_PAGE,wizPage);
            return(wizPage);

          case 2:
            wizPage = new TemplateMgmtPage();
            put(TEMPLATE_OPERATIONS_PAGE,wizPage);
            return wizPage;

          case 3:
            wizPage = new TemplatesPage();
            put(TEMPLATES_PAGE,wizPage);
            return wizPage;

          case 4:
            wizPage = new TemplateSourceDBPage();
            put(TEMPLATE_SOURCE_DB_PAGE,wizPage);
            return wizPage;

          case 5:
            wizPage = new TemplatePropsPage();
            put(TEMPLATE_PROPERTIES_PAGE,wizPage);
            return wizPage;
  
          case 6:
            wizPage = new OFAOptionPage();
            put(OFA_OPTION_PAGE,wizPage);
            return wizPage;

          case 7:
            wizPage = new DatabaseNamePage();
            put(DATABASE_NAME_PAGE,wizPage);
            return wizPage;

          case 8:
            wizPage = new DatabasesPage();
            put(DATABASES_PAGE,wizPage);
            return wizPage;

          case 9:
            wizPage = new ManagementPage();
            put(MANAGEMENT_OPTIONS_PAGE,wizPage);
            return wizPage;

          case 10:
            wizPage = new ServiceCredentialsPage();
            put(SERVICE_CREDENTIALS_PAGE,wizPage);
            return wizPage;

          case 11:
            wizPage = new NetworkConfPage();
            // The page is still created and registered even when disabled, so lookups by name
            // still find it. It is only hidden.
            if(m_disableNetworkPage)
              wizPage.setVisible(false);
            put(NETWORK_CONF_PAGE,wizPage);
            return wizPage;
     
          case 12:
            wizPage = new CloneDatafileInfoPage();
            put(CLONE_DATAFILE_INFO_PAGE, wizPage);
            return wizPage;

          case 13:
            wizPage = new DatabaseAreaPage();
            put(DATABASE_AREA_PAGE,wizPage);
            return wizPage;
        
          case 14:
            wizPage = new DatabaseRecoveryAreaPage();
            put(DATABASE_RECOVERY_AREA_PAGE,wizPage);
            return wizPage;
   
          case 15:
            wizPage = new DatabaseOptionPage();
            put(DATABASE_OPTIONS_PAGE,wizPage);
            return wizPage;
  
          case 16:
            // The true argument distinguishes this configure-options instance from the create-time
            // option page at case 15.
            wizPage = new DatabaseOptionPage(true);
            put(DATABASE_CFGOPTIONS_PAGE,wizPage);
            return wizPage;

          case 17:
            wizPage = new DataVaultCredentialsPage();
            put(DATAVAULT_CREDS_PAGE,wizPage);
            return wizPage;

          case 18:
            wizPage = new DBConfigCredentialsPage();
            put(DATABASE_CFGCREDENTIALS_PAGE,wizPage);
            return wizPage;

          case 19:
            wizPage = new InitParametersPage();
            put(INIT_PARAMETERS_PAGE,wizPage);
            return wizPage;

           case 20:
            wizPage = new DatabaseConnectionPage();
            put(DATABASE_CONNECTION_PAGE,wizPage);
            return wizPage;

           case 21:
            wizPage = new StoragePage();
            put(STORAGE_PAGE,wizPage);
            return wizPage;
            
           case 22:
             // Last valid non-OPS index, matching the 23 returned by getNumPages.
             wizPage = new CreationOptionPage();
             put(CREATION_OPTION_PAGE,wizPage);
          
          return wizPage;

          default:
            break;
        }
  
        // Any index outside 0 to 22 gives null; for example, index 23 reaches default and returns
        // null.
        return null;
      }
    }
  }

  /**
   * Same contract as the non-OPS factory, over 31 indices. It adds the OPS-only pages and shifts
   * the shared pages; for example, DatabaseNamePage is case 9 here and case 7 there.
   */
  public WizardPageExt getPageAtOPS(int indx)
  {
    synchronized(this)
    {
      WizardPageExt wizPage;
  
      switch(indx)
      {
        case 0:
          wizPage = new WelcomeOPSNONOPSPage(m_commonAttributes);
          put(WELCOME_OPSNONOPS_PAGE,wizPage);
          return(wizPage);
  
        case 1:
          wizPage = new DatabaseOperationsOPSPage();
          put(DATABASE_OPERATIONS_OPS_PAGE,wizPage);
          return(wizPage);
  
        case 2:
          wizPage = new DatabaseOperationsPage();
          put(DATABASE_OPERATIONS_PAGE,wizPage);
          return(wizPage);
  
        case 3:
          wizPage = new TemplateMgmtPage();
          put(TEMPLATE_OPERATIONS_PAGE,wizPage);
          return wizPage;
  
        case 4:
          wizPage = new TemplatesPage();
          put(TEMPLATES_PAGE,wizPage);
          return wizPage;
  
        case 5:
          wizPage = new TemplateSourceDBPage();
          put(TEMPLATE_SOURCE_DB_PAGE,wizPage);
          return wizPage;
  
        case 6:
          wizPage = new TemplatePropsPage();
          put(TEMPLATE_PROPERTIES_PAGE,wizPage);
          return wizPage;
  
        case 7:
          wizPage = new OFAOptionPage();
          put(OFA_OPTION_PAGE,wizPage);
          return wizPage;
  
        case 8:
          wizPage = new ServerGroupPage();
          put(SERVERGROUP_PAGE,wizPage);
          return wizPage;
  
        case 9:
          wizPage = new DatabaseNamePage();
          put(DATABASE_NAME_PAGE,wizPage);
          return wizPage;
  
        case 10:
          wizPage = new DatabasesPage();
          put(DATABASES_PAGE,wizPage);
          return wizPage;
  
        case 11:
          wizPage = new InstanceMgmtPage();
          put(INSTANCE_PAGE,wizPage);
          return wizPage;
  
        case 12:
          wizPage = new DatabaseListPage();
          put(DATABASE_LIST_PAGE,wizPage);
          return wizPage;
  
        case 13:
          wizPage = new ManagementPage();
          put(MANAGEMENT_OPTIONS_PAGE,wizPage);
          return wizPage;
  
        case 14:
          wizPage = new ServiceCredentialsPage();
          put(SERVICE_CREDENTIALS_PAGE,wizPage);
          return wizPage;
  
        case 15:
          wizPage = new OPSInstanceListPage();
          put(OPS_INSTANCE_LIST_PAGE,wizPage);
          return wizPage;
  
        case 16:
          wizPage = new OPSInstanceAddPage();
          put(OPS_INSTANCE_ADD_PAGE,wizPage);
          return wizPage;
  
        case 17:
          // Unlike the other pages, this one receives the host directly in its constructor.
          wizPage = new HAVirtualIPPage(m_host);
          put(HA_VIPADDRS_PAGE,wizPage);
          return wizPage;
  
        case 18:
          wizPage = new NetworkConfPage();
          // Same network-page rule as the non-OPS factory, driven by the flag set in the
          // constructor.
          if(m_disableNetworkPage)
            wizPage.setVisible(false);
          put(NETWORK_CONF_PAGE,wizPage);
          return wizPage;
  
        case 19:
          wizPage = new DatabaseAreaPage();
          put(DATABASE_AREA_PAGE,wizPage);
          return wizPage;
  
        case 20:
          wizPage = new DatabaseRecoveryAreaPage();
          put(DATABASE_RECOVERY_AREA_PAGE,wizPage);
          return wizPage;
  
        case 21:
          wizPage = new CloneDatafileInfoPage();
          put(CLONE_DATAFILE_INFO_PAGE, wizPage);
          return wizPage;
  
        case 22:
          wizPage = new DatabaseOptionPage();
          put(DATABASE_OPTIONS_PAGE,wizPage);
          return wizPage;
  
        case 23:
          wizPage = new DatabaseOptionPage(true);
          put(DATABASE_CFGOPTIONS_PAGE,wizPage);
          return wizPage;
  
        case 24:
          wizPage = new DataVaultCredentialsPage();
          put(DATAVAULT_CREDS_PAGE,wizPage);
          return wizPage;
  
        case 25:
          wizPage = new DBConfigCredentialsPage();
          put(DATABASE_CFGCREDENTIALS_PAGE,wizPage);
        return wizPage;
  
        case 26:
          wizPage = new InitParametersPage();
          put(INIT_PARAMETERS_PAGE,wizPage);
          return wizPage;
  
          case 27:
          wizPage = new DatabaseConnectionPage();
          put(DATABASE_CONNECTION_PAGE,wizPage);
          return wizPage;
  
          case 28:
          wizPage = new StoragePage();
          put(STORAGE_PAGE,wizPage);
          return wizPage;
  
          case 29:
           wizPage = new CreationOptionPage();
           put(CREATION_OPTION_PAGE,wizPage);
        
        return wizPage;
  
          case 30:
            // The instance storage page comes last by index, after the creation option page, even
            // though the instance sets list it after the add page.
            wizPage = new OPSInstanceStoragePage();
            put(OPS_INSTANCE_STORAGE_PAGE,wizPage);
            return wizPage;
  
          default:
           break;
        }
  
        return null;
  }
  }

  /**
   * Fixed page area of 720 by 480 pixels, regardless of which tree is active.
   */
  public Dimension getPreferredPageSize()
  {
    return (new Dimension (720, 480));
  }

  /**
   * Always reports success. The real work is started by the task scheduled in onFinish.
   */
  public boolean execute()
  {
    return true;
  }

  public boolean onCancel()
  {
    ResourceBundle rbundle = UIResource.getUIResource().getResource();
    // The numeric arguments are passed as they stand. A return value of 5 is treated as declining,
    // and any other value goes on to cancel.
    int result = m_host.getMessageHandler().showMessage(rbundle.getString("CANCEL_MESSAGE"), 1, 3, 5);

    if(result == 5)
      return false;

    // Marks the cancellation and records exit status -1, which cleanup later passes to
    // System.exit.
    m_bCanceled = true;
    m_host.setExitStatus(-1);

    // this will force cleanup to be called
    return true;
  }

  /**
   * Always returns false, so the inherited finish handling does not continue. Validation and the
   * next step run on a scheduled task instead, and the guard flag blocks repeated clicks.
   */
  public boolean onFinish()
  {
    // prevent finish to be processed multiple times by EWT thread
    Trace.out("m_bFinishClicked: " + m_bFinishClicked);
    if (m_bFinishClicked)
    {
       return false;
    }
    else
    {
       m_bFinishClicked = true;
    }

    // A new scheduler is created for each accepted finish. The task is scheduled with 0 as its
    // second argument.
    TaskScheduler _scheduler = new TaskScheduler();
    _scheduler.schedule(
      new Task() 
      {
        public void runTask(TaskEvent e) 
        {
          // validate the information entered/selected by the user

          if(!m_host.validate())
          {
            // Clearing the flag on a failed validation lets the user correct the input and press
            // finish again.
            m_bFinishClicked = false;
            return;
          }
          else
          {
            // check if initialization parameter info is changed and ask the user, if wants to proceed or not
            if(m_host.isModeSet(256))
            updateInitFile();

            // all is well
            if(m_host.isModeSet(8192))
            {
              // Mode bit 8192 goes straight to the progress step without showing the summary.
              // Otherwise progress runs only when showSummary returns true. Before this, mode bit
              // 256 routes through updateInitFile.
              m_host.doProgressOnly();
            }
            else if(m_host.showSummary())
            {
              m_host.doProgressOnly();
            }

            // Reset on every path, including a summary that returns false, so finish can be
            // pressed again afterwards.
            m_bFinishClicked = false;
          }
       }
      },0);
    // The task may still be queued or running at this point, which is why the guard flag is
    // cleared inside the task and not here.
    return false;
  }

  /**
   * Host cleanup runs first, then the JVM exits with the host's exit status, for example -1 after
   * a confirmed cancel. Nothing after this call runs.
   */
  public void cleanup()
  {
    m_host.cleanup();
    System.exit(m_host.getExitStatus());

  }

  /**
   * Returns the same object as m_host, cast the same way the constructor casts it.
   */
  public Host getHost()
  {
    return((Host)m_host);
  }

  /**
   * Replaces each match with null instead of shrinking the array, so the other names keep their
   * positions. Code that reads these arrays sees null where the page was.
   */
  public void removePageFromList(String pageName,String[] pageList)
  {
    Trace.out("DBCAWizard->removePageFromList: The page to be removed = "+pageName);
    for(int i=0 ; i < pageList.length ; i++)
    {
      // Skipping nulls lets the same list be processed again after earlier removals.
      if(pageList[i] != null)
      {
        // Every matching entry is cleared, not just the first, so duplicates are all removed.
        if(pageList[i].equals(pageName))
          pageList[i] = null;
      }
    }
  }

  /**
   * Decides whether the database must be bounced after changing init parameters. It may ask the
   * user through a dialog, then stores the result on the host.
   */
  private void updateInitFile()
  {
    boolean bBouceDB = false;
    
    InitParamAttributes initParamAttrib = m_host.getInitParamAttributes();
    
    // && binds tighter than ||, so this reads as: MTS status changed, or (pfile in use and at
    // least one configure parameter), or (secure setting available and selected), or secure mode 1
    // set.
    if((initParamAttrib.getOldMTSStatus() != initParamAttrib.isMTSConfigured()) ||
       (!initParamAttrib.useSPFile()) && (initParamAttrib.getNumOfConfigureDBParams() > 0) ||
       m_commonAttributes.isSecureSetting() && m_commonAttributes.isSecureSettingSelected() ||
       m_commonAttributes.isSecureModeSet(1))
      bBouceDB = true;

    // Check if DS registration parameter need to be added or removed from spfile or pfile. 
    DBParameter dbParam = initParamAttrib.getDBParameter("ldap_directory_access");
    // Separate from bBouceDB and passed only to the dialog. Example: pfile in use, directory
    // registration selected and the ldap_directory_access parameter included, with nothing else
    // changed, gives mustBounce true and bBouceDB false.
    boolean mustBounce = m_host.isMustBounce() ||
                              (initParamAttrib.getOldMTSStatus() != initParamAttrib.isMTSConfigured()) || 
                              (!initParamAttrib.useSPFile()) && (m_host.isDSRegistrationSelected() == true) && (dbParam.isInclude() == true);

    if( bBouceDB || mustBounce)
    {
      // The dialog is shown when either flag is true and receives mustBounce, so in the example
      // above it opens even though bBouceDB is false.
      FileLocatorDialog fileLocDlg = new FileLocatorDialog(m_host,mustBounce);
      fileLocDlg.setVisible(true);
      // Cancelling the dialog clears only bBouceDB; mustBounce is not stored anywhere.
      if(fileLocDlg.isCancelled())
      {
        // bounce did not happen, do not take any action to remove
        // the custom odm file
        bBouceDB = false;
      }
    }
    // Only bBouceDB reaches the host, so in the pfile-registration example the host gets false
    // whatever the user does in the dialog.
    m_host.setBounceDatabase(bBouceDB);

  }

  /**
   * Prepares the wizard for another operation after one has finished. It clears the finish guard,
   * returns to the operations page and flags every page after it for re-initialisation.
   */
  public void restartWizard()
  {
    m_bFinishClicked = false;
    
    
    // Picks the OPS or standard operations page to match the factory that built the pages, since
    // each tree registers its own operations page name.
    if(m_commonAttributes.isOPS())
    { 
      // Get the OPS pages for restart
      DatabaseOperationsOPSPage dbOperationsOPSPage = (DatabaseOperationsOPSPage)get(DATABASE_OPERATIONS_OPS_PAGE);
      
      // The page count and current index are taken from the wizard that owns the operations page.
      WizardExt opsWizard = dbOperationsOPSPage.getWizard();
      int opsPageCount = opsWizard.getPageCount();
      // setMustFinish(true) is applied before navigating back, in both branches.
      opsWizard.setMustFinish(true);
      Trace.out("DBCAWizard->restartWizard: pageCount for OPS = "+opsPageCount);
      // The operations page is initialized again when it is entered, so it sets the modes and
      // pages of its operation afresh.
      dbOperationsOPSPage.setInitNeeded();
      // navigate back to the DatabaseOperationsOPSPage which is similar to the DatabaseOperationsPage 
      // from the non-OPS tree
      // to trigger the onLeaving() and onEntering() methods of the REVERSEd pages
      gotoPage(dbOperationsOPSPage,false);
      // This runs after gotoPage, so the start index is whatever the wizard reports once it is
      // back on the operations page. For example, current index 1 of 31 pages flags pages 2
      // through 30.
      for(int i=opsWizard.getCurrentPageIndex() + 1; i < opsPageCount; i++)
      {
        ((WizardPageExt)(opsWizard.getPageAt(i))).setInitNeeded();
      }
    }
    else // standard Wizard
    { 
    // Relies on getPageAt having registered a DatabaseOperationsPage under this name. The cast
    // fails if another type is registered there.
    DatabaseOperationsPage dbOperationsPage = (DatabaseOperationsPage)get(DATABASE_OPERATIONS_PAGE);
      WizardExt wizard = dbOperationsPage.getWizard();
    int pageCount = wizard.getPageCount();

      wizard.setMustFinish(true);

    dbOperationsPage.setInitNeeded();
    // navigate back to the DatabaseOperationsPage 
    // to trigger the onLeaving() and onEntering() methods of the REVERSED pages
    gotoPage(dbOperationsPage,false);
      // Same flagging as the OPS branch: with the wizard at index 1 of 23 pages, pages 2 through
      // 22 get setInitNeeded.
      for(int i=wizard.getCurrentPageIndex()+1; i < pageCount; i++)
      {
        ((WizardPageExt)(wizard.getPageAt(i))).setInitNeeded();
      }
    }
  }

}
