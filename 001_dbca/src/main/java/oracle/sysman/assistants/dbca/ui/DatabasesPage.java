/*
 * A wizard page that lists the databases of the current Oracle home and collects the credentials
 * needed to work on the one chosen. initializePage fills the list, from HAUtils when cluster or HA
 * services are running and from the OS otherwise, then selects the first entry. onDatabaseChanged
 * shows or hides the user name and password fields, depending on whether the OS user is in the DBA
 * group for that SID. When a credential field loses focus, its value is pushed into the host and
 * m_selectedInst is cleared. doNext compares m_selectedInst with the current selection; on a
 * mismatch it rebuilds the option attributes and runs option detection in a WaitDialog, which
 * calls doProcessing and leaves its outcome in m_returnCode.
 */
package oracle.sysman.assistants.dbca.ui;

import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Image;
import java.awt.Insets;
import java.awt.event.FocusEvent;
import java.awt.event.FocusListener;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;
import java.util.ResourceBundle;

import javax.swing.SwingUtilities;

import oracle.ewt.EwtComponent;
import oracle.ewt.graphics.ImageUtils;
import oracle.ewt.lwAWT.LWLabel;
import oracle.ewt.lwAWT.LWList;
import oracle.ewt.lwAWT.lwText.LWPasswordField;
import oracle.ewt.lwAWT.lwText.LWTextField;
import oracle.ewt.textWrapper.WordWrapper;
import oracle.ops.mgmt.trace.Trace;
import oracle.sysman.assistants.dbca.backend.DBOptionAttributes;
import oracle.sysman.assistants.dbca.backend.Host;
import oracle.sysman.assistants.util.ConstrainedMultiLineLabel;
import oracle.sysman.assistants.util.Layout;
import oracle.sysman.assistants.util.OsUtils;
import oracle.sysman.assistants.util.OsUtilsBase;
import oracle.sysman.assistants.util.WaitDialog;
import oracle.sysman.assistants.util.WaitDialogAlertHelper;
import oracle.sysman.assistants.util.WaitDialogProcess;
import oracle.sysman.assistants.util.attributes.CommonAttributes;
import oracle.sysman.assistants.util.hasi.HAUtils;
import oracle.sysman.assistants.util.step.StepID;
import oracle.sysman.assistants.util.step.dboption.DBOptionStep;
import oracle.sysman.assistants.util.step.dboption.DatabaseOption;
import oracle.sysman.assistants.util.wizard.WizardExt;
import oracle.sysman.assistants.util.wizard.WizardPageExt;

/**
 * The Databases page of the wizard
 * @stereotype page
 */
public class DatabasesPage extends DBCAWizardPageExt implements FocusListener, ItemListener, WaitDialogProcess
{
  private final Image IMAGE = ImageUtils.getImageResource(this.getClass(), "images/database_selection.gif");
 
  //variables
  private LWTextField                 m_userName;
  private LWPasswordField             m_password;
  private LWList	              m_databaseChoice;
  private ConstrainedMultiLineLabel   m_pageDesc;
  /**
   * The list item for which option detection last succeeded. An empty string forces doNext to
   * detect again, so it is reset whenever the credentials change or the page is initialised.
   */
  private String                      m_selectedInst;
  private ResourceBundle              m_rbundle;
  private LWLabel                     userNameLabel;
  private LWLabel                     passwordDescLabel;
  /**
   * Written by doProcessing while the WaitDialog runs, and read by doNext once waitForProcessing
   * returns; it is true only when detectOption returned true without throwing.
   */
  private boolean                     m_returnCode;
  
  /**
   * The constructor
   */
  public DatabasesPage()
  {
    super();
    setImage(IMAGE);
    m_rbundle = UIResource.getUIResource().getResource();
    setLabel( m_rbundle.getString("DATABASES_PAGE_TITLE") );
  }

  //methods
  /**
   * The page initialization
   */
  protected void onCreatePage()
  {
    EwtComponent contentPanel = (EwtComponent) this.getInteractiveArea();
    GridBagLayout gbl = new GridBagLayout();
    GridBagConstraints gbc = new GridBagConstraints();
    contentPanel.setLayout(gbl);

    // 8192: delete database mode
    if(getHost().isModeSet(8192))
    {
      // This description is replaced by onDatabaseChanged as soon as a database is selected, with
      // a variant that depends on whether credentials are needed.
      m_pageDesc = new ConstrainedMultiLineLabel( WordWrapper.getTextWrapper(), m_rbundle.getString("DELETE_DATABASE_DESC_STRING") );
    }
    else
    {
      m_pageDesc = new ConstrainedMultiLineLabel( WordWrapper.getTextWrapper(), m_rbundle.getString("CONFIGURE_DESC_STRING") );
    }
    Layout.AddComponent(m_pageDesc, contentPanel, gbl, gbc,
      GridBagConstraints.HORIZONTAL, GridBagConstraints.NORTHWEST,
      GridBagConstraints.RELATIVE , GridBagConstraints.RELATIVE ,
      0, 1, 0.0, 0.0,
      new Insets(0, 0, 0, 0));

    ConstrainedMultiLineLabel   instNameLabel = new ConstrainedMultiLineLabel(m_rbundle.getString("AVAILABLE_INSTANCES"));
    Layout.AddComponent(instNameLabel, contentPanel, gbl, gbc,
      GridBagConstraints.HORIZONTAL, GridBagConstraints.NORTHWEST,
      GridBagConstraints.RELATIVE , GridBagConstraints.RELATIVE ,
      1, 1, 0.0, 0.0,
      new Insets(10, 0, 0, 0));

    m_databaseChoice = new LWList();
    m_databaseChoice.addItemListener(this);
    Layout.AddComponent(m_databaseChoice, contentPanel, gbl, gbc,
      GridBagConstraints.HORIZONTAL, GridBagConstraints.NORTHWEST,
      GridBagConstraints.RELATIVE , GridBagConstraints.RELATIVE ,
      0, 1, 1.0, 0.0,
      new Insets(10, 10, 0, 0));

    //create inputField for the user name
    userNameLabel = new LWLabel (m_rbundle.getString("SOURCE_DB_USER"));
    Layout.AddComponent(userNameLabel, contentPanel, gbl, gbc,
      GridBagConstraints.NONE, GridBagConstraints.WEST,
      GridBagConstraints.RELATIVE, GridBagConstraints.RELATIVE,
      1, 1, 0.0, 0.0,
      new Insets(10, 0, 0, 0));

    m_userName = new LWTextField();
    userNameLabel.setLabelFor(m_userName);
    // Credentials reach the host only when a field loses focus, not on each keystroke; see
    // focusLost.
    m_userName.addFocusListener(this);
    Layout.AddComponent(m_userName, contentPanel, gbl, gbc,
      GridBagConstraints.HORIZONTAL, GridBagConstraints.WEST,
      GridBagConstraints.RELATIVE, GridBagConstraints.RELATIVE,
      GridBagConstraints.REMAINDER, 1, 1.0, 0.0,
      new Insets(10, 10, 0, 0));

    //create inputField for the password
    passwordDescLabel = new LWLabel(m_rbundle.getString("SOURCE_DB_PASSWORD"));
    Layout.AddComponent(passwordDescLabel, contentPanel, gbl, gbc,
      GridBagConstraints.NONE, GridBagConstraints.WEST,
      GridBagConstraints.RELATIVE, GridBagConstraints.RELATIVE,
      1, 1, 0.0, 0.0,
      new Insets(10, 0, 0, 0));

    m_password  = new LWPasswordField();
    passwordDescLabel.setLabelFor(m_password);
    m_password.addFocusListener(this);
    Layout.AddComponent(m_password, contentPanel, gbl, gbc,
      GridBagConstraints.HORIZONTAL, GridBagConstraints.WEST,
      GridBagConstraints.RELATIVE, GridBagConstraints.RELATIVE,
      GridBagConstraints.REMAINDER, 1, 1.0, 0.0,
      new Insets(10, 10, 0, 0));

    //add the glue
    Layout.AddComponent(new LWLabel(""), contentPanel, gbl, gbc,
    GridBagConstraints.BOTH, GridBagConstraints.NORTHWEST,
    GridBagConstraints.RELATIVE, GridBagConstraints.RELATIVE,
    0, 1, 1.0, 1.0,
    new Insets(0, 0, 0, 0));
  }
  
  /**
   * page initialization
   */
  protected void initializePage()
  {
    getHost();
    OsUtils     util          = OsUtilsBase.getOsUtils();
    
    HAUtils haUtils = HAUtils.getInstance();

    // isHA is true when either cluster services or HA services are running. If the check throws,
    // the exception is traced and the page falls back to the OS list of SIDs.
    boolean           isHA            =   false;
    try
    {
      if(haUtils.isCRSRunning() || haUtils.isHASRunning())
      {
        isHA = true;
      }
    }
    catch( Exception e)
    {
      Trace.out(e.getMessage());
    }

    String[] sids;
    
    if(isHA)
    {
        Trace.out("HA Environment true");
        sids  	= haUtils.getSIDatabases(getHost().getCommonAttributes().getOracleHome());
    }
    else
    {	
      sids  	= util.enumerateSIDs(getHost().getCommonAttributes().getOracleHome());
    }  
    
    m_databaseChoice.removeAll();
    // Null entries are skipped, so the list can hold fewer items than sids.length.
    for (int i = 0; i < sids.length; i++)
    {
      if (sids[i] != null)
        m_databaseChoice.addItem(sids[i]);
    }
    // With an empty array, nothing is selected and onDatabaseChanged is not called, so the
    // credential fields keep their previous visibility.
    if (sids.length > 0)
    {
      m_databaseChoice.select(0);
      onDatabaseChanged();
    }
    
    // Clearing stored passwords and m_selectedInst on every initialisation makes the next doNext
    // run option detection again.
    getHost().getCommonAttributes().clearAllPasswords();
    
    m_selectedInst = "";
  }
  
  @Override
  protected void onSetActive()
  {
    super.onSetActive();
    
    Host host = this.getHost();
    // 256: configure database mode
    if(host.isModeSet(256))
    {
      this.setHelpTopic("databases");
    }
    else
    {
      this.setHelpTopic("delete_database");
    }
  }
  
  //focus listener methods
  public void focusGained(FocusEvent e)
  {
  }

  public void focusLost(FocusEvent e)
  {
    // The two checks are independent; only the component that lost focus matches.
    if ( e.getComponent() == m_userName )
    {
      onUserNameChanged(m_userName.getText());
    } //end user name text changed
    
    if ( e.getComponent() == m_password )
    {
      onPasswordChanged(m_password.getText());
    } //end password text changed
    
  }

  /**
   * Storing a new password also clears m_selectedInst, so the next doNext re-runs detection with
   * the new credentials.
   */
  private void onPasswordChanged ( String a_newPwd )
  {
    getHost().setCredPw(a_newPwd); 
    m_selectedInst = "";
  }
  
  private void onUserNameChanged ( String a_newName )
  {
    // Like the password, a new user name invalidates the last detection.
    getHost().setCredUser(a_newName); 
    m_selectedInst = "";
  }
  
  public void itemStateChanged(ItemEvent e)
  {
    if ( e.getSource() == m_databaseChoice )
    {
      onDatabaseChanged();
    }  
  } //end itemStateChanged


  /**
   * Maps the selected list item to a SID through the host and decides from OS group membership
   * whether a password is needed. It then updates the fields and the description for the current
   * mode.
   */
  private void onDatabaseChanged()
  {
    Host host = getHost();
    String databaseSid  = "";    
    databaseSid = host.getDatabaseSid(m_databaseChoice.getSelectedItem());
    Trace.out("onDatabaseChanged:databaseSid=" + databaseSid);
    
    // A user in the DBA group for this SID is authenticated by the OS, so the credential fields
    // are hidden and the _WITHOUT_PSWD description for the mode is shown.
    if (host.isUserInOraDBAGroup(databaseSid))
    {
      //hide username password since the user is authenticated
      userNameLabel.setVisible(false);
      m_userName.setVisible(false);
      passwordDescLabel.setVisible(false);
      m_password.setVisible(false);      
      if(host.isModeSet(8192))
      {
        m_pageDesc.setText(m_rbundle.getString("DELETE_DATABASE_DESC_STRING_WITHOUT_PSWD"));
      }
      else
      {
        m_pageDesc.setText(m_rbundle.getString("CONFIGURE_DESC_STRING_WITHOUT_PSWD"));
      }
    }
    else
    {
      //show username password since they are required
      userNameLabel.setVisible(true);
      m_userName.setVisible(true);
      passwordDescLabel.setVisible(true);
      m_password.setVisible(true);
      if(host.isModeSet(8192))
      {
        m_pageDesc.setText( m_rbundle.getString("DELETE_DATABASE_DESC_STRING") );
      }
      else
      {
        m_pageDesc.setText(m_rbundle.getString("CONFIGURE_DESC_STRING"));
        // Stored passwords are cleared here only outside mode 8192; the delete path keeps them.
        host.getCommonAttributes().clearAllPasswords();      
      }
    }
    // The text is repainted at once, and the area is revalidated so that hiding or showing fields
    // is laid out immediately.
    m_pageDesc.paintImmediate();
    getInteractiveArea().validate();
  }

  /**
   * do next processing
   */
  public boolean doNext()
  {
    boolean rc = true;
    
    Host host = getHost();
    
    // If nothing is selected, getSelectedItem can return null; equals then returns false, so
    // detection still runs.
    if ( !m_selectedInst.equals( m_databaseChoice.getSelectedItem() ) ) {

      //database selection has changed, need to reset all subsequent pages' initNeeded flag
      WizardExt wizard = getWizard();
      
      int pageCount = wizard.getPageCount();
      // Every page after this one is marked to reinitialise, because its content depends on the
      // database chosen.
      for( int i=wizard.getCurrentPageIndex()+1; i<pageCount; i++ )
      {
        WizardPageExt page = (WizardPageExt) wizard.getPageAt(i);
        page.setInitNeeded();
      }

      //at least the selected database changed, need to reconstruct the option list
      
      DBOptionAttributes   dbOptionAtr = null;
      DBOptionStep         allOptions[] = null;
      CommonAttributes     comnAtr = null;
      
      //clear and build up all the options
      allOptions = (DBOptionStep [])host.getStepManager().getAllOptions();
      
      //Init common attributes
      comnAtr = host.getCommonAttributes();
      dbOptionAtr = host.getDBOptionAttributes();

      //init step options
      dbOptionAtr.initOptions((DatabaseOption[])allOptions);
     
      // Set current em method.
      comnAtr.setEMConfigSelected(false);
      
      //detect the options
      WaitDialog wdlg = new WaitDialog(((UIHost)getHost()).getTopLevelFrame(),
                                       m_rbundle.getString("DETECT_WAIT_TITLE"),
                                       m_rbundle.getString("DETECT_OPTION"),
                                       this);
      // The dialog receives this page as its WaitDialogProcess; doProcessing sets m_returnCode
      // before control returns here.
      wdlg.waitForProcessing();
      
      // On failure, the selection is not recorded and doNext returns false, so the next attempt
      // detects again.
      if ( !m_returnCode )
      {
        m_selectedInst = "";
        return false;
      }
     
      m_selectedInst  = m_databaseChoice.getSelectedItem();

      // The user name is stored in a static field of CommonAttributes, and the password is stored
      // keyed by that user.
      CommonAttributes.SYSDBA_USER_NAME=host.getCredUser();
      comnAtr.setPassword(host.getCredUser(), host.getCredPw());

      //disable EM pages when EM configuration does not apply
      if ((comnAtr.isOldEMConfigured()	&& (comnAtr.isEMCentralMode() || OsUtilsBase.enumerateAgents().isEmpty() || host.getDBOptionAttributes().isCfgOptionSelected(StepID.DV) ) ) || 
    		  (!comnAtr.isOldEMConfigured() && OsUtilsBase.enumerateAgents().isEmpty() && !host.getStepManager().getOption(StepID.EM_REPOSITORY).feasible(comnAtr.getOracleHomeObject())) 
    		  || host.isModeSet(8192))
      {
    	  // EM and credential pages are disabled in three cases: an old EM configuration exists
    	  // together with central mode, no agents, or the DV option selected; or there is no old
    	  // EM, no agents, and the EM repository option is not feasible for this home; or the mode
    	  // is 8192. Otherwise both groups are enabled.
    	  getWizard().disablePages(DBCAWizard.EM_PAGES);
    	  getWizard().disablePages(DBCAWizard.CFG_CRED_PAGES);
      }
      else
      {
        getWizard().enablePages(DBCAWizard.EM_PAGES);
        getWizard().enablePages(DBCAWizard.CFG_CRED_PAGES);
      }
    }
    
    // This block runs on every doNext in mode 8192, even when the selection did not change.
    if(host.isModeSet(8192))
    {
      // The database counts as registered only if a directory service is installed and the
      // database's unique name is registered there. Otherwise the network configuration pages are
      // disabled and both host flags are reversed.
      if ((host.isDirServiceInstalled()) && (host.getNetworkUtil().isDBRegistered(host.getCommonAttributes().getDBUniqueName())) )
      {
        Trace.out("Database is registered in OID");
        host.setDSRegistered(true);
        host.setConfigureOLSOID(false);
      }
      else
      {
        Trace.out("Database is not registered in OID or dir service not configured, disabling dir service pages");
        getWizard().disablePages(DBCAWizard.NETWORK_CONF_PAGES);
        host.setDSRegistered(false);
        host.setConfigureOLSOID(true);
      }
      host.setContextOperation(1);
    }

    int pageCnt = getWizard().getPageCount();
    // Later pages are marked again regardless of any change, so they reinitialise after every
    // doNext; rc is still true here, because the only false return is the failed-detection path.
    for( int i=getWizard().getCurrentPageIndex()+1; i<pageCnt; i++ )
    {
      WizardPageExt page = (WizardPageExt) getWizard().getPageAt(i);
      page.setInitNeeded();
    }

    return rc;
  }

  /**
   * Do the processing 
   */
  public void doProcessing()
  {
    try
    {
      // This runs while the WaitDialog is shown. Any exception is reported through an alert posted
      // to the Swing event thread with invokeLater, and the result is forced to false.
      m_returnCode = getHost().detectOption();
    }
    catch(Exception e)
    {
      SwingUtilities.invokeLater( new WaitDialogAlertHelper( getHost().getMessageHandler(), e.getMessage(), 2 ) );
      m_returnCode = false;
    }
  }
  
}
