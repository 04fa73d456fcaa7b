/*
 * Wizard page that shows the SID and Oracle home taken from the common attributes, asks for SYSDBA
 * credentials unless OS authentication is detected, and then loads the database's information
 * behind a wait dialog. onCreatePage captures the home, SID and unique name into fields and builds
 * the credential panel. initializePage uses those fields to decide on OS authentication and show
 * or hide the panel. doNext checks the typed credentials and hands this page to a WaitDialog as
 * its process, then reads m_goNextPage, which doProcessing sets. When that succeeds in mode 1,
 * doNext turns the following page sets on or off according to whether the database is a cluster
 * (OPS) database.
 */
package oracle.sysman.assistants.dbma.ui;

import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Image;
import java.awt.Insets;
import java.io.IOException;
import java.text.MessageFormat;
import java.util.ResourceBundle;

import oracle.cluster.common.SoftwareModuleException;
import oracle.cluster.server.ServerGroupException;
import oracle.cluster.util.NotExistsException;
import oracle.ewt.EwtComponent;
import oracle.ewt.graphics.ImageUtils;
import oracle.ewt.lwAWT.LWLabel;
import oracle.ewt.lwAWT.lwText.LWPasswordField;
import oracle.ewt.lwAWT.lwText.LWTextField;
import oracle.ewt.textWrapper.WordWrapper;
import oracle.ops.mgmt.trace.Trace;
import oracle.sysman.assistants.dbma.backend.BackendResource;
import oracle.sysman.assistants.dbma.backend.CompManager;
import oracle.sysman.assistants.dbma.backend.Database;
import oracle.sysman.assistants.dbma.backend.ha.HACompManager;
import oracle.sysman.assistants.util.ConstrainedMultiLineLabel;
import oracle.sysman.assistants.util.Layout;
import oracle.sysman.assistants.util.OsUtilsBase;
import oracle.sysman.assistants.util.WaitDialog;
import oracle.sysman.assistants.util.WaitDialogProcess;
import oracle.sysman.assistants.util.attributes.CommonAttributes;
import oracle.sysman.assistants.util.attributes.InitParamAttributes;
import oracle.sysman.assistants.util.hasi.HADatabaseUtils;
import oracle.sysman.assistants.util.sqlEngine.SQLEngine;
import oracle.sysman.assistants.util.wizard.WizardExt;
import oracle.sysman.assistants.util.wizard.WizardPageExt;

public class UpgradeInformationPage extends DBMAWizardPageExt implements WaitDialogProcess
{
  private final Image IMAGE = ImageUtils.getImageResource(this.getClass(), "images/welcome.gif");

  private LWTextField m_sysUserName;
  private LWPasswordField m_sysPassword;
  /**
   * Home, SID and unique name are captured once in onCreatePage; initializePage and doProcessing
   * use these copies rather than re-reading the common attributes.
   */
  private String m_oracleHome;
  private String m_oracleSid;
  private String m_oracleUnqName;
  private EwtComponent m_sysDbaPanel;
  /**
   * Set by initializePage; when true, doNext skips all credential checks and doProcessing stores
   * no SYSDBA user or password.
   */
  private boolean m_osAuthentication;
  /**
   * Outcome of doProcessing: it is reset to false on entry and set to true only at its end, so any
   * early return leaves it false and doNext then refuses to advance.
   */
  private boolean m_goNextPage;
  private ResourceBundle m_rbundle;
  private ResourceBundle m_errBundle;
  /**
   * Kept in a field so that doProcessing can swap the dialog's message while it prompts for a
   * local instance name.
   */
  private WaitDialog m_wdlg;

  public UpgradeInformationPage()
  {
    super();
    
    setImage(IMAGE);
    m_rbundle = UIResource.getUIResource().getResource();
    m_errBundle = BackendResource.getBackendResource().getMessageResource();
    setLabel(m_rbundle.getString("UPGRADE_INFORMATION_TITLE"));
  }

  public boolean canShowMeFirst()
  {
    return true;
  }

  public void onCreatePage()
  {
    EwtComponent contentPanel = (EwtComponent) this.getInteractiveArea();
    setHelpTopic("what_is_oracle_data_migration_assistant");
    GridBagLayout gbl = new GridBagLayout();
    GridBagConstraints gbc = new GridBagConstraints();
    contentPanel.setLayout(gbl);

    ConstrainedMultiLineLabel pageDesc;
    LWLabel userNameLabel;
    LWLabel passwordDescLabel;

    /** Welcome */
    String welcomeMessage = m_rbundle.getString("WELCOME_FROM_OUI_MESSAGE");
    pageDesc = new ConstrainedMultiLineLabel(WordWrapper.getTextWrapper(), welcomeMessage);
    Layout.AddComponent(pageDesc, contentPanel, gbl, gbc, GridBagConstraints.BOTH,
                        GridBagConstraints.NORTHWEST,
                        GridBagConstraints.RELATIVE, GridBagConstraints.RELATIVE, 0, 1, 1.0, 0.0,
                        new Insets(0, 0, 0, 0));

    /** Database SID & HOME */
    Object msgs[] = new String[1];
    // m_oracleSid keeps this original value even after doProcessing replaces the SID in the common
    // attributes with a local instance name.
    m_oracleSid = ((CompManager) getUICompManager()).getCommonAttributes().getSID();
    m_oracleUnqName = ((CompManager) getUICompManager()).getCommonAttributes().getDBUniqueName();
    // The same one-element array supplies argument 0 for both the SID label and, after being
    // overwritten, the home label.
    msgs[0] = m_oracleSid;
    String instanceLabel = MessageFormat.format(m_rbundle.getString("DATABASE_SID_PASSED"), msgs);
    LWLabel databaseNameLabel = new LWLabel(instanceLabel);
    Layout.AddComponent(databaseNameLabel, contentPanel, gbl, gbc, GridBagConstraints.BOTH,
                        GridBagConstraints.NORTHWEST,
                        GridBagConstraints.RELATIVE, GridBagConstraints.RELATIVE, 0, 1, 1.0, 0.0,
                        new Insets(0, 0, 0, 0));

    // Database Oracle HOME
    m_oracleHome = ((CompManager) getUICompManager()).getCommonAttributes().getOracleHome();
    msgs[0] = m_oracleHome;
    LWLabel databaseHomeLabel =
      new LWLabel(MessageFormat.format(m_rbundle.getString("DATABASE_HOME_PASSED"), msgs));
    Layout.AddComponent(databaseHomeLabel, contentPanel, gbl, gbc, GridBagConstraints.BOTH,
                        GridBagConstraints.NORTHWEST,
                        GridBagConstraints.RELATIVE, GridBagConstraints.RELATIVE, 0, 1, 1.0, 0.0,
                        new Insets(0, 0, 0, 0));
    /** Detail */

    // Real Application Clusters
    if (((CompManager) getUICompManager()).getCommonAttributes().isOPS())
    {
      pageDesc = new ConstrainedMultiLineLabel(WordWrapper.getTextWrapper(),
                                               m_rbundle.getString("WELCOME_MESSAGE_HA_DETAIL_1"));
    }
    else
    {
      pageDesc = new ConstrainedMultiLineLabel(WordWrapper.getTextWrapper(),
                                               m_rbundle.getString("WELCOME_MESSAGE_DETAIL_1"));
    }
    Layout.AddComponent(pageDesc, contentPanel, gbl, gbc, GridBagConstraints.BOTH,
                        GridBagConstraints.NORTHWEST,
                        GridBagConstraints.RELATIVE, GridBagConstraints.RELATIVE, 0, 1, 0.0, 1.0,
                        new Insets(10, 0, 0, 0));

    /** SYSDBA Panel Section */
    m_sysDbaPanel = new EwtComponent();
    GridBagLayout sgl = new GridBagLayout();
    GridBagConstraints sgc = new GridBagConstraints();
    m_sysDbaPanel.setLayout(sgl);

    ConstrainedMultiLineLabel sysDbaPara =
      new ConstrainedMultiLineLabel(WordWrapper.getTextWrapper(),
                                    m_rbundle.getString("SYSDBA_PARA"));
    Layout.AddComponent(sysDbaPara, m_sysDbaPanel, sgl, sgc,
                        GridBagConstraints.NONE, GridBagConstraints.NORTHWEST, GridBagConstraints.RELATIVE,
                        GridBagConstraints.RELATIVE, 0, 1, 0.0, 0.0,
                        new Insets(0, 0, 0, 0));

    userNameLabel = new LWLabel(m_rbundle.getString("SYSDBA_USERNAME"));
    Layout.AddComponent(userNameLabel, m_sysDbaPanel, sgl, sgc,
                        GridBagConstraints.NONE, GridBagConstraints.WEST, GridBagConstraints.RELATIVE,
                        GridBagConstraints.RELATIVE, 1, 1, 0.0, 0.0,
                        new Insets(10, 0, 0, 0));
    // Prefilled with "sys"; doNext rejects the value if it is blank after trimming or equals
    // "INTERNAL" in any letter case.
    m_sysUserName = new LWTextField("sys");
    userNameLabel.setLabelFor(m_sysUserName);
    Layout.AddComponent(m_sysUserName, m_sysDbaPanel, sgl, sgc,
                        GridBagConstraints.HORIZONTAL, GridBagConstraints.WEST, GridBagConstraints.RELATIVE,
                        GridBagConstraints.RELATIVE, 0, 1, 1.0, 0.0,
                        new Insets(10, 10, 0, 0));

    passwordDescLabel = new LWLabel(m_rbundle.getString("SYSDBA_PASSWORD"));
    Layout.AddComponent(passwordDescLabel, m_sysDbaPanel, sgl, sgc,
                        GridBagConstraints.NONE, GridBagConstraints.WEST, GridBagConstraints.RELATIVE,
                        GridBagConstraints.RELATIVE, 1, 1, 0.0, 0.0,
                        new Insets(10, 0, 0, 0));
    m_sysPassword = new LWPasswordField();
    passwordDescLabel.setLabelFor(m_sysPassword);
    Layout.AddComponent(m_sysPassword, m_sysDbaPanel, sgl, sgc,
                        GridBagConstraints.HORIZONTAL, GridBagConstraints.WEST, GridBagConstraints.RELATIVE,
                        GridBagConstraints.RELATIVE, 0, 1, 1.0, 0.0,
                        new Insets(10, 10, 0, 0));
    Layout.AddComponent(m_sysDbaPanel, contentPanel, gbl, gbc,
                        GridBagConstraints.HORIZONTAL, GridBagConstraints.NORTHWEST, GridBagConstraints.RELATIVE,
                        GridBagConstraints.RELATIVE, 0, 1, 0.0, 1.0,
                        new Insets(10, 10, 0, 10));
  }


  /**
   * Checks run in order and stop at the first failure: blank user name, then INTERNAL, then blank
   * password, each shown through the message handler. Only after all three pass does the wait
   * dialog run this page's doProcessing.
   */
  public boolean doNext()
  {
    /* Check if SYSDBA or INTERNAL is specified correctly */
    if (!m_osAuthentication)
    {
      if ((m_sysUserName.getText() == null) ||
          (m_sysUserName.getText().trim().equals("")))
      {
        getUICompManager().getMessageHandler().showMessage(m_errBundle.getString("NO_SYS_USERNAME"));
        return false;
      }
      else if (m_sysUserName.getText().trim().equalsIgnoreCase("INTERNAL"))
      {
        getUICompManager().getMessageHandler().showMessage(m_errBundle.getString("INTERNAL_NOT_SUPPORTED"));
        return false;
      }
      // The password is trimmed before the emptiness test, so a password made only of spaces is
      // rejected.
      if ( (m_sysPassword.getText() == null) || (m_sysPassword.getText().trim().equals("")))
      {
        getUICompManager().getMessageHandler().showMessage(m_errBundle.getString("NO_SYS_PASSWORD"));
        return false;
      }
    }

    String waitMessage = "\n\n" + m_rbundle.getString("DB_INFO_MSG");
    m_wdlg =
        new WaitDialog(getUICompManager().m_topFrame, m_rbundle.getString("ORACLE_ALERT_TITLE"),
                       waitMessage, this);
    m_wdlg.waitForProcessing();

    // If processing failed, no pages are changed and false keeps the wizard on this page.
    if (m_goNextPage)
    {
      // Mode 1 is the database-upgrade mode that UpgradeOperationsPage sets. In any other mode the
      // else branch turns off both the upgrade and the RAC page sets.
      if (getUICompManager().isModeSet(1) )
      {
        Database database = getUICompManager().getDatabase();

        WizardExt wizard = getWizard();

        // Enable / Disable DB specific Pages
        getUICompManager().getWizardObject().enableDisableDBSpecificPages();

        // initialize pages following 'this' page so that they will be re-initialized upon going to next page
        // to set Database specific title and content
        int pageCnt = wizard.getPageCount();
        // Every page after the current one is marked for re-initialization, so each one rebuilds
        // its title and content for the database that was just selected.
        for (int i = wizard.getCurrentPageIndex() + 1; i < pageCnt; i++)
        {
          ( (WizardPageExt) wizard.getPageAt(i)).setInitNeeded();
        }

        if (database.isOPS())
        {
          Trace.out("checking if database use CFS");
          // Get the cluster utils
          getUICompManager().getClusterUtils();

          // Decide whether spfile page needs to be shown or not
          InitParamAttributes initAtr=getUICompManager().getInitParamAttributes();
          String spFile=initAtr.getSPFile();
          // The SPFILE pages are disabled only when an SPFILE is in use and its name is non-blank
          // after trimming.
          if (initAtr.useSPFile() && spFile!= null && spFile.trim().length() >0  )
          {
            wizard.disablePages(DBMAWizard.SPFILE_PAGES);
          }

          // Decide whether VIP Page need to be shown or not
          if (!getUICompManager().isIPsReqdFromUser())
          {
            wizard.disablePages(DBMAWizard.VIP_PAGES);
          }

          // For cluster databases the already-on-10g RAC pages are always disabled; for
          // non-cluster databases the whole RAC page set is disabled instead.
          wizard.disablePages(DBMAWizard.RAC_ALREADY_ON_10G_PAGES);
        }
        else
        {
          wizard.disablePages(DBMAWizard.RAC_PAGES);
        }
      }
      else
      {
        Trace.out("Disable all the DB Upgrade Pages");
        getWizard().disablePages(DBMAWizard.DB_UPGRADE_PAGES);
        getWizard().disablePages(DBMAWizard.RAC_PAGES);

      }

    }
    
    return m_goNextPage;

  }

  /**
   * Runs inside the wait dialog. It stores the credentials, selects the database and loads its
   * information; for a cluster database whose first load fails it can prompt for a local instance
   * name and retry once.
   */
  public void doProcessing()
  {
    m_goNextPage = false;

    CompManager compMgr = (CompManager) getUICompManager();
    CommonAttributes commAttr = compMgr.getCommonAttributes();
    // set the username/passwd info for the upgrade to be used as SysDba
  
    if (!m_osAuthentication) 
    {
      // The upper-cased name goes into a static field shared by all CommonAttributes users, and
      // the password is stored under that key; for example, "sys" becomes "SYS".
      CommonAttributes.SYSDBA_USER_NAME = m_sysUserName.getText().toUpperCase();
    
      commAttr.setPassword(CommonAttributes.SYSDBA_USER_NAME, m_sysPassword.getText());
    }

    if (compMgr.isModeSet(1))
    {
      // Set Selected Database
      if (! compMgr.setSelectedDatabase(m_oracleHome, m_oracleSid)) {
          return;
      }
      
      // A null or blank unique name leaves the init-parameter value untouched.
      if (m_oracleUnqName != null && m_oracleUnqName.trim().length() != 0)
      {
        getUICompManager().getInitParamAttributes().setDBUniqueName(m_oracleUnqName);
      }
      
      // Obtain Database Information
      if (! compMgr.obtainDatabaseInformation())
      {
        // For non-cluster databases a failed load ends processing at once. Cluster databases
        // continue only when the HA manager exists and asks for a local SID.
        if(!compMgr.getCommonAttributes().isOPS())
        {
          return;
        }

        HACompManager haCompMgr = compMgr.getHACompManager();
        String localSid = null;
        if(haCompMgr != null && haCompMgr.isLocalSidRequired() == true)
        {
          // In this case processing stops with a message asking the user to run on the local node,
          // when the database is not DB-centric or is RAC One. If either check throws, the
          // exception is only traced and processing goes on to the local-instance prompt.
          if(compMgr.getDatabase().isTBDB())
          {
            HADatabaseUtils hadbUtils = compMgr.getCommonAttributes().getOPSAttributes().getHAdbUtils();
            try
            {
              if(!hadbUtils.isDBCentricDatabase() || (hadbUtils.isRACOneDatabase()))
              {
                getUICompManager().getMessageHandler().showMessage(m_errBundle.getString("RUN_ON_LOCAL_NODE"));
                return;
              }
            }
            catch(SoftwareModuleException e)
            {
              Trace.out("cannot find policy managed db");
              Trace.out(e.getMessage());
              Trace.out(e);
            }
            catch(NotExistsException e)
            {
              Trace.out("cannot find policy managed db");
              Trace.out(e.getMessage());
              Trace.out(e);
            }
            catch(ServerGroupException e)
            {
              Trace.out("cannot find policy managed db");
              Trace.out(e.getMessage());
              Trace.out(e);
            }
          }
          // The wait dialog shows the user-input message only while the prompt is open; the
          // earlier database-info message is put back afterwards.
          String getDbMessage = m_wdlg.getMessage();
          m_wdlg.setMessage(m_rbundle.getString("USER_INPUT_MESSAGE"));
          localSid = DatabasesPage.getLocalInstanceName(compMgr, m_oracleSid);
          Trace.out("Local instance name : "+ localSid);
          m_wdlg.setMessage(getDbMessage);
          // A null or empty answer cancels processing, leaving m_goNextPage false.
          if(localSid == null || localSid.length() == 0)
          {
            return;
          }
          // The flag is cleared so that the next attempt does not ask again. The original SID
          // becomes the database name and the local instance name becomes the SID before the
          // single retry of obtainDatabaseInformation.
          haCompMgr.setLocalSid(m_oracleSid, localSid);
          haCompMgr.setLocalSidRequired(false);

          compMgr.getInitParamAttributes().setDBName(m_oracleSid);
          compMgr.getCommonAttributes().setSID(localSid);

          if (! compMgr.obtainDatabaseInformation())
          {
            return;
          }
        }
        else
        {
          return;
        }
      }
    }

      // Reached only when every step above succeeded, or when mode 1 is not set.
      m_goNextPage = true;
    }
    
  protected void initializePage()
  {

    // Default Set the SYSDBA Panel to be visible
    // If os authentication is available, hide the panel

    boolean bCheck = true;

    if (bCheck)
    {
      SQLEngine sqlEngine = null;
      try
      {
        // If getSQLEngine throws IOException, sqlEngine stays null and is passed on as null to the
        // OS-authentication checks.
        sqlEngine = Database.getSQLEngine(m_oracleHome, m_oracleSid);
      }
      catch (IOException e)
      {
      }

      m_osAuthentication = Database.isOSAuthentication(m_oracleHome, m_oracleSid,sqlEngine);

      Trace.out("OS Auth available for OH:="+ m_oracleHome+ " for OracleSID:="+ m_oracleSid);
      // On Windows, OS authentication counts only if it also holds for the new Oracle home, and
      // this second result overwrites the first.
      if(m_osAuthentication && OsUtilsBase.isWindows())
      {
        // On Windows, also check OS authentication against the new Oracle home
        m_osAuthentication = Database.isOSAuthentication(getUICompManager().getNewOracleHome(), m_oracleSid,sqlEngine);
        Trace.out("OS Auth available for OH:="+ getUICompManager().getNewOracleHome()+" for OracleSID :="+ m_oracleSid);
      }
    }
    else
    {
      m_osAuthentication = false;
    }

    // The credential panel is visible only when OS authentication was not found.
    if (m_osAuthentication)
    {
      m_sysDbaPanel.setVisible(false);
    }
    else
    {
      m_sysDbaPanel.setVisible(true);
    }

     getWizard().validate();


  }

  protected boolean isStep()
  {
	return false;
  }

}
