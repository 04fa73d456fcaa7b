/*
 * Builds and runs one wizard tab for the database's EM setup. It reads its starting state from the
 * host's CommonAttributes and writes the user's choices back there. onCreatePage builds two cards
 * in a CardLayout: EMCONFIG_PANEL holds the local and central modes with email and backup options,
 * and DB2GC_PANEL holds the switch and keep options. initializePage picks a card from mode 256 and
 * the existing EM settings, reloads agent data into m_centralAgents and m_agentHomes, and restores
 * the backup time. itemStateChanged keeps dependent controls enabled or visible as the user
 * changes things, and it rebuilds agent home lists from the shared maps through hasMutipleHomes.
 * validate and validateAndSetParams check listener state and required fields before storing
 * settings, and getHourFormat decides how the backup hour is shown and converted both ways.
 */
package oracle.sysman.assistants.dbca.ui;

import java.awt.BorderLayout;
import java.awt.CardLayout;
import java.awt.FlowLayout;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Image;
import java.awt.Insets;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;
import java.text.DateFormat;
import java.text.FieldPosition;
import java.text.MessageFormat;
import java.util.Date;
import java.util.Enumeration;
import java.util.Locale;
import java.util.Properties;
import java.util.ResourceBundle;

import oracle.cluster.install.InstallException;
import oracle.ewt.EwtComponent;
import oracle.ewt.graphics.ImageUtils;
import oracle.ewt.imageCanvas.ImageCanvas;
import oracle.ewt.lwAWT.LWCheckbox;
import oracle.ewt.lwAWT.LWCheckboxGroup;
import oracle.ewt.lwAWT.LWChoice;
import oracle.ewt.lwAWT.LWContainer;
import oracle.ewt.lwAWT.LWLabel;
import oracle.ewt.lwAWT.lwText.LWPasswordField;
import oracle.ewt.lwAWT.lwText.LWTextField;
import oracle.ewt.textWrapper.WordWrapper;
import oracle.ops.mgmt.trace.Trace;
import oracle.sysman.assistants.dbca.backend.BackendResource;
import oracle.sysman.assistants.dbca.backend.Host;
import oracle.sysman.assistants.dbca.ui.osm.ASMCredentialsDialog;
import oracle.sysman.assistants.util.ConstrainedMultiLineLabel;
import oracle.sysman.assistants.util.Layout;
import oracle.sysman.assistants.util.NetAPIException;
import oracle.sysman.assistants.util.OsUtilsBase;
import oracle.sysman.assistants.util.SpinnerEditBox;
import oracle.sysman.assistants.util.UtilResource;
import oracle.sysman.assistants.util.attributes.CommonAttributes;
import oracle.sysman.assistants.util.hasi.HAUtils;
import oracle.sysman.assistants.util.step.StepID;
import oracle.sysman.assistants.util.tabPanel.TabPanelPageExt;

/**
 * This class displays the Enterprise Manager Configuration page in the UI mode of
 * the DBCA.
 *
 */

public class ManagementOptionsPage extends TabPanelPageExt implements ItemListener
{

  /**
   * Card names under which onCreatePage registers the two panels and which initializePage passes
   * to CardLayout.show. The strings only have to match between the add and show calls.
   */
  private static final String EMCONFIG_PANEL = "EMCONFIG_PANEL";
  private static final String DB2GC_PANEL = "DB2GC_PANEL";

  private final Image IMAGE 
    = ImageUtils.getImageResource(getClass(), "images/mgmt_options.gif");

  private LWCheckbox m_emConfigureChkBox;
  private LWCheckbox m_localChkBox;
  private LWCheckbox m_centralChkBox;
  private LWCheckbox m_removeDBControl;

  private LWCheckbox m_enableBackupChkBox;
  private LWCheckbox m_enableEmailChkBox;
  private LWCheckbox m_amChkBox;
  private LWCheckbox m_pmChkBox;
  private LWCheckbox m_switchChkBox;
  private LWCheckbox m_keepChkBox;
  
  private SpinnerEditBox m_hourEdit;
  private SpinnerEditBox m_minuteEdit;
  private LWLabel m_startTimeLabel;
  private LWLabel m_userNameLabel;
  private LWLabel m_passwordLabel;
  private LWLabel m_omsLabel;
  private LWLabel m_smtpLabel;
  private LWLabel m_emailLabel;
  private LWLabel m_omsLabel2;
  private LWLabel m_ohLabel;
  private LWLabel m_ohLabel2;

  private LWChoice   m_omsChoice;
  private LWChoice   m_omsChoice2;
  private LWChoice   m_agentHome;
  private LWChoice   m_agentHome2;

  private LWTextField     m_userEdit;
  private LWTextField     m_smtpEdit;
  private LWTextField     m_emailEdit;
  private LWPasswordField m_userPassword;

  private EwtComponent    m_notePanel;
  private ConstrainedMultiLineLabel m_emInfo;
  private ConstrainedMultiLineLabel m_emInfo2;

  /**
   * Maps agent names to management URLs and is filled by initializePage from
   * OsUtilsBase.enumerateAgents. Its keys fill both server choices, and the value for the selected
   * key is the URL that hasMutipleHomes matches homes against.
   */
  private Properties m_centralAgents;
  
  /**
   * Maps agent homes to management URLs and comes from OsUtilsBase.enumerateAgentHomes. A home is
   * offered in an agent home choice only when its URL equals the selected server's URL.
   */
  private Properties m_agentHomes;
  
  /**
   * Local is set true in initializePage when the step manager reports the EM_REPOSITORY option
   * feasible. Central is true when at least one agent was enumerated. Together they decide which
   * mode radios may be enabled.
   */
  private boolean m_bLocalFeasible = false;
  private boolean m_bCentralFeasible = false;
  /**
   * Set by the main, switch, keep, central and local handlers, cleared at the end of
   * initializePage, and reported by isModified. Email, backup and server choice changes leave it
   * alone.
   */
  private boolean m_bModified = false;
  /**
   * Cleared once the credentials dialog in validate is accepted, so a later Next does not ask
   * again. initializePage sets it back to true.
   */
  private boolean m_needASMCreds = true;

  /**
   * Initial capacity of the buffers that getHourFormat formats into.
   */
  private final int BUFSIZ = 128;

  private Host m_host;

  /**
   * Only sets the tab label. The controls are created in onCreatePage, and initializePage, the
   * handlers and validation all dereference them, so onCreatePage has to run before any of those.
   */
  public ManagementOptionsPage(Host host)
  {
    this.m_host = host;

    ResourceBundle rbundle = UIResource.getUIResource().getResource();

    setLabel(rbundle.getString("EM_OPTIONS_TITLE"));

  }

  protected void onCreatePage()
  {
	  CommonAttributes comnAttr = m_host.getCommonAttributes();

    ResourceBundle rbundle = UIResource.getUIResource().getResource();
    ResourceBundle ubundle = UtilResource.getUtilResource().getStringResource();

    EwtComponent contentPanel = (EwtComponent)getContent();
    contentPanel.setLayout(new CardLayout());
    setHelpTopic("dbcamgmt_options");

    GridBagLayout          gbl = new GridBagLayout();
    GridBagConstraints     gbc = new GridBagConstraints();
    
    LWContainer            emConfigPanel = new LWContainer();
    emConfigPanel.setLayout(gbl);

    
    // Holds an info icon beside the EM_WARNING text. initializePage makes it visible only when
    // neither local nor central configuration is feasible.
    m_notePanel = new EwtComponent();
    m_notePanel.setLayout(new BorderLayout(10,0));
    
    Image infoGif = ImageUtils.getImageResource(getClass(), "/oracle/sysman/assistants/util/images/info.gif");
      ImageCanvas imageCanvas = new ImageCanvas(infoGif);
    m_notePanel.add(imageCanvas, BorderLayout.WEST);

    ConstrainedMultiLineLabel emWarning = new ConstrainedMultiLineLabel(WordWrapper.getTextWrapper(), 
									rbundle.getString("EM_WARNING"));
    m_notePanel.add(emWarning, BorderLayout.CENTER);
    Layout.AddComponent(m_notePanel, emConfigPanel, gbl, gbc, 2, 17, -1, -1, 0, 1, 0.0, 0.0,
                        new Insets(0,0,0,0));

    // Agent Options 

    m_emConfigureChkBox = new LWCheckbox(ubundle.getString("EM_INFORMATION"));
    // Gates the rest of this card. While it is clear, itemStateChanged disables both mode radios
    // and their sub-panels, and validate skips every check when this box and the switch box are
    // both clear.
    m_emConfigureChkBox.addItemListener(this);
    Layout.AddComponent(m_emConfigureChkBox, emConfigPanel, gbl, gbc, 0, 18, -1, -1, 0, 1, 
                        0.0, 0.0, new Insets(10,10,0,0));

    // Central and local share one radio group, so selecting one clears the other. Local starts
    // selected, but initializePage selects central whenever at least one agent was found.
    LWCheckboxGroup cbg = new LWCheckboxGroup();
    m_centralChkBox = new LWCheckbox(ubundle.getString("CENTRAL_MODE"), false, cbg);
    Layout.AddComponent(m_centralChkBox, emConfigPanel, gbl, gbc, 0, 17, -1, -1, 0, 1, 
                        0.0, 0.0, new Insets(10, 20, 0, 0));
    m_centralChkBox.addItemListener(this);

    // Label for the MGMT server OMS selection choice
    m_omsLabel = new LWLabel(ubundle.getString("SELECT_OMS"));
    Layout.AddComponent(m_omsLabel, emConfigPanel, gbl, gbc, 0, 17, -1, -1, 1, 1, 
                        0.0, 0.0, new Insets(5,30,0,0));

    // Filled by initializePage with agent names. Changing the selection rebuilds m_agentHome
    // through hasMutipleHomes and shows the home choice only when more than one home matches the
    // new server.
    m_omsChoice = new LWChoice();
    m_omsChoice.addItemListener(this);
    Layout.AddComponent(m_omsChoice, emConfigPanel, gbl, gbc, 0, 17, -1, -1, 0, 1, 
                        0.0, 0.0, new Insets(5,10,0,0));

    // If we have multiple management server OH to choose from...
    m_ohLabel = new LWLabel(rbundle.getString("MANAGEMENT_AGENT_HOME"));
    Layout.AddComponent(m_ohLabel, emConfigPanel, gbl, gbc, 0, 17, -1, -1, 1, 1, 
                        0.0, 0.0, new Insets(5,30,0,0));
    m_agentHome = new LWChoice();
    Layout.AddComponent(m_agentHome, emConfigPanel, gbl, gbc, 0, 17, -1, -1, 0, 1, 
                        0.0, 0.0, new Insets(5,10,0,0));

    m_localChkBox = new LWCheckbox(ubundle.getString("LOCAL_MODE"), true, cbg);
    Layout.AddComponent(m_localChkBox, emConfigPanel, gbl, gbc, 0, 17, -1, -1, 0, 1, 
                        0.0, 0.0, new Insets(20, 20, 0, 0));
    m_localChkBox.addItemListener(this);

    m_enableEmailChkBox = new LWCheckbox (ubundle.getString("ENABLE_EMAIL"));
    m_enableEmailChkBox.addItemListener(this);
    Layout.AddComponent(m_enableEmailChkBox, emConfigPanel, gbl, gbc, 0, 18, -1, -1, 0, 1, 
                        0.0, 0.0, new Insets(5, 30, 0, 0));

    m_smtpLabel = new LWLabel(ubundle.getString("SMTP_SERVER"));
    Layout.AddComponent(m_smtpLabel, emConfigPanel, gbl, gbc, 2, 17, -1, -1, 1, 1, 
                        0.0, 0.0, new Insets(5, 40, 0, 0));

    m_smtpEdit = new LWTextField();
    m_smtpLabel.setLabelFor(m_smtpEdit);
    Layout.AddComponent(m_smtpEdit, emConfigPanel, gbl, gbc, 2, 18, -1, -1, 0, 1, 
                        0.0, 0.0, new Insets(5, 10, 0, 0));

    m_emailLabel = new LWLabel(ubundle.getString("EMAIL_ADDRESS"));
    Layout.AddComponent(m_emailLabel, emConfigPanel, gbl, gbc, 2, 17, -1, -1, 1, 1,
                        0.0, 0.0, new Insets(5, 40, 0, 0));

    m_emailEdit = new LWTextField();
    m_emailLabel.setLabelFor(m_emailEdit);
    Layout.AddComponent(m_emailEdit, emConfigPanel, gbl, gbc, 2, 18, -1, -1, 0, 1,
                        0.0, 0.0, new Insets(5, 10, 0, 0));

    // The email controls start hidden. validateAndSetParams still reads the email checkbox, so
    // while it stays unchecked, email notification is stored as off.
    m_enableEmailChkBox.setVisible(false);
    m_smtpLabel.setVisible(false);
    m_smtpEdit.setVisible(false);
    m_emailLabel.setVisible(false);
    m_emailEdit.setVisible(false);

    m_enableBackupChkBox = new LWCheckbox(ubundle.getString("ENABLE_BACKUP"));
    m_enableBackupChkBox.addItemListener(this);
    Layout.AddComponent(m_enableBackupChkBox, emConfigPanel, gbl, gbc, 0, 18, -1, -1, 0, 1,
                        0.0, 0.0, new Insets(5, 30, 0, 0));
    
    m_startTimeLabel = new LWLabel(ubundle.getString("START_TIME"));
    Layout.AddComponent(m_startTimeLabel, emConfigPanel, gbl, gbc, 0, 17, -1, -1, 1, 1,
                        0.0, 0.0, new Insets(0, 40, 0, 0));

    // The hour spinner range follows the code from getHourFormat: 1212 gives 1..12, 1200 gives
    // 0..11, 2400 gives 0..23 and 2424 gives 1..24. The same code drives AM/PM visibility in
    // initializePage and the hour conversion in both directions.
    EwtComponent timePanel = new EwtComponent();
    timePanel.setLayout(new FlowLayout(FlowLayout.LEFT));

    // Based on the locale get the Hour format
    if(getHourFormat() == 1212) 
    {
      m_hourEdit = new SpinnerEditBox(1,12);
    }
    else if(getHourFormat() == 1200) 
    {
      m_hourEdit = new SpinnerEditBox(0,11);
    }     
    else if(getHourFormat() == 2400) 
    {
      m_hourEdit = new SpinnerEditBox(0,23);
    }     
    else if(getHourFormat() == 2424) 
    {
      m_hourEdit = new SpinnerEditBox(1,24);
    } 

    m_startTimeLabel.setLabelFor(m_hourEdit.getEditBox());
    m_hourEdit.getEditBox().setColumns(3);
    timePanel.add(m_hourEdit);

    m_minuteEdit = new SpinnerEditBox(0,60);
    m_startTimeLabel.setLabelFor(m_minuteEdit.getEditBox());
    m_minuteEdit.getEditBox().setColumns(3);
    timePanel.add(m_minuteEdit);

    // AM and PM form a radio pair with AM selected. initializePage checks PM for stored hours of
    // 12 or more, and validateAndSetParams reads PM to add 12 back.
    LWCheckboxGroup ampmGroup = new LWCheckboxGroup();
    m_amChkBox = new LWCheckbox(ubundle.getString("AM_LABEL"), ampmGroup, true);
    timePanel.add(m_amChkBox);
    m_pmChkBox = new LWCheckbox(ubundle.getString("PM_LABEL"),
                                ampmGroup, false);
    timePanel.add(m_pmChkBox);

    Layout.AddComponent(timePanel, emConfigPanel, gbl, gbc, 2, 18, -1, -1, 0, 1, 
                        0.0, 0.0, new Insets(0, 10, 0, 0));
    
    m_userNameLabel = new LWLabel(ubundle.getString("OS_USER_NAME"));
    Layout.AddComponent(m_userNameLabel, emConfigPanel, gbl, gbc, 2, 17, -1, -1, 1, 1, 
                        0.0, 0.0, new Insets(0, 40, 0, 0));

    m_userEdit = new LWTextField();
    m_userNameLabel.setLabelFor(m_userEdit);
    Layout.AddComponent(m_userEdit, emConfigPanel, gbl, gbc, 2, 18, -1, -1, 0, 1, 
                        0.0, 0.0, new Insets(0, 10, 0, 0));

    m_passwordLabel = new LWLabel(ubundle.getString("EM_OS_PASSWORD"));
    Layout.AddComponent(m_passwordLabel, emConfigPanel, gbl, gbc, 2, 17, -1, -1, 1, 1,
                        0.0, 0.0, new Insets(5, 40, 0, 0));
    
    m_userPassword = new LWPasswordField();
    m_passwordLabel.setLabelFor(m_userPassword);
    Layout.AddComponent(m_userPassword, emConfigPanel, gbl, gbc, 2, 18, -1, -1, 0, 1,
                        0.0, 0.0,new Insets(5, 10, 0, 0));

    Layout.AddComponent(new LWLabel(""), emConfigPanel, gbl, gbc, 1, 18, -1, -1, 
                        0, 1, 1.0, 1.0, new Insets(0, 0, 0, 0));

    // Panel that shows up when DB2GC is selected
    LWContainer db2gcPanel = new LWContainer();
    GridBagLayout          gbl2 = new GridBagLayout();
    GridBagConstraints     gbc2 = new GridBagConstraints();
    db2gcPanel.setLayout(gbl2);

    m_emInfo2 = new ConstrainedMultiLineLabel(WordWrapper.getTextWrapper(), rbundle.getString("EM_SWITCH_INFO"));
    Layout.AddComponent(m_emInfo2, db2gcPanel, gbl2, gbc2, 2, 17, -1, -1, 0, 1, 0.0, 0.0, 
                        new Insets(0,0,0,0));

    // Switch and keep form a radio pair with keep selected at creation. initializePage selects
    // switch and checks the remove box each time it shows the DB2GC card.
    LWCheckboxGroup cbg2 = new LWCheckboxGroup();
    m_switchChkBox = new LWCheckbox(rbundle.getString("SWITCH_TO_GRID_LABEL"), false, cbg2);
    Layout.AddComponent(m_switchChkBox, db2gcPanel, gbl2, gbc2, 0, 17, -1, -1, 0, 1, 
                        0.0, 0.0, new Insets(20, 20, 0, 0));
    m_switchChkBox.addItemListener(this);

    // Label for the MGMT server OMS selection choice
    m_omsLabel2 = new LWLabel(rbundle.getString("SELECT_OMS"));
    Layout.AddComponent(m_omsLabel2, db2gcPanel, gbl2, gbc2, 0, 17, -1, -1, 1, 1, 
                        0.0, 0.0, new Insets(5,30,0,0));
    m_omsChoice2 = new LWChoice();
    m_omsChoice2.addItemListener(this);
    Layout.AddComponent(m_omsChoice2, db2gcPanel, gbl2, gbc2, 0, 17, -1, -1, 0, 1, 
                        0.0, 0.0, new Insets(5,10,0,0));

    // If we have multiple management server OH to choose from...
    m_ohLabel2 = new LWLabel(rbundle.getString("MANAGEMENT_AGENT_HOME"));
    Layout.AddComponent(m_ohLabel2, db2gcPanel, gbl2, gbc2, 0, 17, -1, -1, 1, 1, 
                        0.0, 0.0, new Insets(5,30,0,0));
    m_agentHome2 = new LWChoice();
    Layout.AddComponent(m_agentHome2, db2gcPanel, gbl2, gbc2, 0, 17, -1, -1, 0, 1, 
                        0.0, 0.0, new Insets(5,10,0,0));

    // Enabled and checked together with the switch radio in itemStateChanged, and cleared when
    // keep is chosen. Its state reaches setRemoveDBControl only on the switch path of
    // validateAndSetParams.
    m_removeDBControl = new LWCheckbox(rbundle.getString("REMOVE_DBCONTROL_LABEL"));
    m_removeDBControl.addItemListener(this);
    Layout.AddComponent(m_removeDBControl, db2gcPanel, gbl2, gbc2, 0, 18, -1, -1, 0, 1,
                        0.0, 0.0, new Insets(10, 30, 0, 0));

    m_keepChkBox = new LWCheckbox(rbundle.getString("KEEP_DBCONTROL_LABEL"), true, cbg2);
    Layout.AddComponent(m_keepChkBox, db2gcPanel, gbl2, gbc2, 0, 17, -1, -1, 0, 1, 
                        0.0, 0.0, new Insets(20, 20, 0, 0));
    m_keepChkBox.addItemListener(this);

    Layout.AddComponent(new LWLabel(""), db2gcPanel, gbl2, gbc2, 1, 18, -1, -1, 
                        0, 1, 1.0, 1.0, new Insets(0, 0, 0, 0));

    // Both cards are built up front. CardLayout shows the first one added until initializePage
    // calls show with the card that fits the host's state.
    contentPanel.add (db2gcPanel, DB2GC_PANEL);
    contentPanel.add (emConfigPanel, EMCONFIG_PANEL);
  }

  /**
   * Formats the current date four times with the default locale's long date-time format, each time
   * asking for a different hour field, and reports which one the pattern contains. The codes are
   * 1200 for the 0-11 field, 1212 for 1-12, 2400 for 0-23 and 2424 for 1-24. It returns -1 when
   * none or more than one is present. Every caller recomputes it, so the result always follows the
   * current default locale.
   */
  public int getHourFormat() 
  {
   
    // Get the Locale Information 
    Locale locale = Locale.getDefault();
    DateFormat dtform = DateFormat.getDateTimeInstance(DateFormat.LONG,
                                                       DateFormat.LONG,
                                                       locale);

    Date dt = new Date();
    StringBuffer out1 = new StringBuffer(BUFSIZ);
    StringBuffer out2 = new StringBuffer(BUFSIZ);
    int ct = 0;
    int ret = -1;

    // FieldPosition tells which field type to search for
    FieldPosition fPos1200 = new FieldPosition(DateFormat.HOUR0_FIELD);
    FieldPosition fPos1212 = new FieldPosition(DateFormat.HOUR1_FIELD);
    FieldPosition fPos2400 = new FieldPosition(DateFormat.HOUR_OF_DAY0_FIELD);
    FieldPosition fPos2424 = new FieldPosition(DateFormat.HOUR_OF_DAY1_FIELD);

    // A FieldPosition whose field does not occur in the pattern keeps both indexes at 0, so any
    // nonzero index means the field was found. For a pattern using the 1-12 hour letter, only the
    // second check matches, ct ends at 1 and 1212 is returned.
    out1 = dtform.format(dt, out2, fPos1200);
    if(fPos1200.getBeginIndex()!=0 || fPos1200.getEndIndex()!= 0) 
    {
      ct ++;
      ret = 1200;
    }
    out1 = dtform.format(dt, out2, fPos1212);
    if(fPos1212.getBeginIndex()!=0 || fPos1212.getEndIndex()!= 0)
    {
      ct ++;
      ret = 1212;
    }
    out1= dtform.format(dt, out2, fPos2400);
    if(fPos2400.getBeginIndex()!=0 || fPos2400.getEndIndex()!= 0) 
    {
      ct ++;
      ret = 2400;
    }
    out1 = dtform.format(dt, out2, fPos2424);
    if(fPos2424.getBeginIndex()!=0 || fPos2424.getEndIndex()!= 0) 
    {
      ct ++;
      ret = 2424;
    }

    // With two hour fields in one pattern, no single spinner range fits, so -1 is returned instead
    // of the last match held in ret.
    if(ct>1) {
      return -1;
    }

    return ret;

  }
  
  /**
   * The side effect matters as much as the result. The method empties both agent home choices,
   * then refills one of them with every home whose URL equals url. That is the DB2GC list when the
   * same mode 256 condition that selects that card holds, else the local list. It returns true
   * only for two or more matches; with exactly one match, the list still holds that home. Example:
   * homes A and B map to U and C maps to V. For U, A and B are added and true is returned; a null
   * url matches nothing and leaves the list empty.
   */
  private boolean hasMutipleHomes(String url) 
  {
	  boolean multipleHomes = false;
	  Enumeration enumHomes = m_agentHomes.keys();
	  CommonAttributes comnAtr = m_host.getCommonAttributes();
	  String mgmtUrl = null, home = null;
	  int count = 0;
	  m_agentHome.removeAll();
      m_agentHome2.removeAll();
	    
	  while(enumHomes.hasMoreElements())
	  {
	        home = (String)enumHomes.nextElement();
	        mgmtUrl = m_agentHomes.getProperty(home);
	        if(mgmtUrl.equals(url)) 
	        {
	          count ++;
              // This condition must stay identical to the ones in initializePage and
              // validateAndSetParams. That keeps the list being filled on the visible card and
              // makes it the list read back when the settings are stored.
              if(m_host.isModeSet(256) && comnAtr.isOldEMConfigured() &&
                  (!comnAtr.isEMCentralMode() || comnAtr.isEMSwitchEnabled()))
              {  
                m_agentHome2.add(home); 
              }
              else
              {
                m_agentHome.add(home);
              }  
	        }
	  }
	  if(count > 1)
	  {
		multipleHomes = true;
	  }
	  return multipleHomes;
  }
  
  /**
   * Reloads agent data, picks the card, and restores control states from common attributes. It
   * ends by clearing the modified flag and re-arming the credentials prompt.
   */
  protected void initializePage()
  {
    EwtComponent contentPanel = (EwtComponent) getContent();
    CardLayout layout = (CardLayout) contentPanel.getLayout();

    ResourceBundle rbundle = UIResource.getUIResource().getResource();
	  
    CommonAttributes comnAtr = m_host.getCommonAttributes();
	  
    // If the hour format is other than 1200 and 1212 then make the
    // AM and PM not visible
    if (getHourFormat()!=1200 && getHourFormat()!=1212) 
    {
      m_pmChkBox.setVisible(false);
    }
    else 
    {
      m_pmChkBox.setVisible(true);
    }

    if (getHourFormat() != 1200 && getHourFormat() != 1212) 
    {
      m_amChkBox.setVisible(false);
    }
    else 
    {
      m_amChkBox.setVisible(true);
    }

    // Find out which management OMS are running
	Trace.out("Enumerating Agents");
	// Both maps are reloaded on every initialisation, so the server list reflects the agents
	// present at that moment. Central mode counts as feasible whenever at least one agent is
	// found.
	m_agentHomes = OsUtilsBase.enumerateAgentHomes();
	m_centralAgents = OsUtilsBase.enumerateAgents();
	
	m_bCentralFeasible = !m_centralAgents.isEmpty();
	
	Enumeration enumeration = m_centralAgents.keys();
	Enumeration enumHomes = m_agentHomes.keys();

    // Old EM configured, grid mode is set and EM is
    // configured locally, then show management options
    // with Enable grid control and remove db control
    // options
    if(m_host.isModeSet(256) && comnAtr.isOldEMConfigured() &&
        (!comnAtr.isEMCentralMode() || comnAtr.isEMSwitchEnabled()))
    {
      // Used when mode 256 is set, an older EM configuration exists, and either central mode is
      // off or a switch is already recorded. The choices are emptied before refilling so repeated
      // initialisation does not duplicate entries.
      contentPanel.invalidate();
      layout.show(contentPanel, DB2GC_PANEL);
      m_removeDBControl.setState(true);
      m_switchChkBox.setState(true);
      m_omsChoice2.removeAll();
      m_ohLabel2.setVisible(false);
      m_agentHome2.setVisible(false);
      
      // DB Control exists. So show grid control existing 
      // OMSs in the drop down
      String value = null, property = null;      
      
      while(enumeration.hasMoreElements())
      {
	        value = (String)enumeration.nextElement();
	        m_omsChoice2.addItem(value);
      }
      
      // The count check avoids asking about a selection when no agent exists. Otherwise
      // hasMutipleHomes fills m_agentHome2 for the selected server and decides whether the home
      // label and choice appear.
      if (m_omsChoice2.getItemCount() > 0 && hasMutipleHomes(m_centralAgents.getProperty(m_omsChoice2.getSelectedItem()))) {
    	  m_ohLabel2.setVisible(true);
          m_agentHome2.setVisible(true);
    	  
    	}
      else 
      {
        m_ohLabel2.setVisible(false);
        m_agentHome2.setVisible(false);
      }

    }
    else
    {
      contentPanel.invalidate();
      m_ohLabel.setVisible(false);
      m_omsChoice.removeAll();
      
      // With no agents, the server choice holds a single NO_AGENTS_FOUND entry, and below, the
      // central radio is cleared and disabled.
      if (!m_bCentralFeasible)
      {
          m_omsChoice.add(rbundle.getString("NO_AGENTS_FOUND"));
          m_agentHome.setVisible(false);
          m_ohLabel.setVisible(false);
      }
      else
      {
	        String value = null, property = null;
	        int homeCount = 0;
	        while(enumeration.hasMoreElements())
	        {
	  	        value = (String)enumeration.nextElement();
	  	        property = m_centralAgents.getProperty(value);
 	    	    m_omsChoice.addItem(value);
	    	  
	    	    contentPanel.validate();

	        }
	        
	        // hasMutipleHomes refills m_agentHome for the selected server even when it returns
	        // false. A single matching home therefore stays available for setEMAgentHome while its
	        // choice is hidden.
	        if(hasMutipleHomes(m_centralAgents.getProperty(m_omsChoice.getSelectedItem()))) {
	    	    m_ohLabel.setVisible(true);
	    	    m_agentHome.setVisible(true);
	    	  
	        }
      
        else 
        {
	    	  m_ohLabel.setVisible(false);
	    	  m_agentHome.setVisible(false);
	    	}
        
      }

      // Central is enabled and selected exactly when agents exist. Because it shares a radio group
      // with local, selecting it clears local.
      m_centralChkBox.setEnabled(m_bCentralFeasible);
      m_centralChkBox.setState(m_bCentralFeasible);
      
      // The stored hour is treated as 0-23. In 12-hour locales, values from 12 up are shown as PM.
      // For example, 15 becomes 3 with PM checked, and 0 shows as 12 where the field runs 1-12.
      int hour = comnAtr.getBackupHour();
      int hourFormat = getHourFormat();
      if ((hourFormat == 1200 || hourFormat == 1212) && hour >= 12) 
      {
          m_pmChkBox.setState(true);
          hour -= 12;
      }
      if (hourFormat == 1212 && hour == 0)
      {
          hour = 12;
      }

      // setCurrent stores the number, then single digits have their text replaced with a leading
      // zero. For example, hour 7 shows as 07 and minute 5 as 05.
      m_hourEdit.setCurrent(hour);
      m_minuteEdit.setCurrent(comnAtr.getBackupMinute());
      // Pad the spin edit boxes with zeros 
      if(hour < 10) 
      {
         m_hourEdit.getEditBox().setText("0"+hour);
      }
      if(comnAtr.getBackupMinute() < 10) 
      {
         m_minuteEdit.getEditBox().setText("0"+comnAtr.getBackupMinute());
      }

      // Local feasibility is taken from the step manager's EM_REPOSITORY option, checked against
      // the home object held in common attributes.
      if (m_host.getStepManager().getOption(StepID.EM_REPOSITORY).feasible(
                                                                           comnAtr.getOracleHomeObject())) 
      {
         m_bLocalFeasible = true;
      }
        
      // The main box is enabled and checked when either mode is possible. When neither is, it is
      // disabled and unchecked, and the note panel becomes visible.
      boolean emFeasible = (m_bLocalFeasible || m_bCentralFeasible);
      m_emConfigureChkBox.setEnabled(emFeasible);
      m_emConfigureChkBox.setState(emFeasible);
      m_notePanel.setVisible(!emFeasible);
      
      // The local sub-panel is enabled only when central is not feasible, because otherwise
      // central is the selected radio. The central sub-panel follows the opposite rule, and both
      // need the main box checked.
      m_localChkBox.setEnabled(m_bLocalFeasible && m_emConfigureChkBox.getState());
      enableDisableLocalPanel (!m_bCentralFeasible && m_emConfigureChkBox.getState());
      
      m_centralChkBox.setEnabled(m_bCentralFeasible && m_emConfigureChkBox.getState());
      enableDisableCentralPanel (m_bCentralFeasible && m_emConfigureChkBox.getState());
    
      layout.show(contentPanel, EMCONFIG_PANEL);
      
    }

    // Reset after all the state changes above, so the page starts unmodified whatever they
    // triggered. The reset also makes the credentials dialog appear on the next passing validate.
    m_bModified = false;
    m_needASMCreds = true;
  }
  
  public void onSetActive()
  {
	  super.onSetActive();
  }

  
  /**
   * Toggles the server and home controls of both cards. A call made for the local card therefore
   * also changes the DB2GC card's home controls until the switch or keep handler sets them again.
   */
  private void enableDisableCentralPanel (boolean enable)
  {
    m_ohLabel.setEnabled(enable);
    m_agentHome.setEnabled(enable);
    m_ohLabel2.setEnabled(enable);
    m_agentHome2.setEnabled(enable);   
    m_omsChoice.setEnabled(enable);
    m_omsLabel.setEnabled(enable);
  }
  
  /**
   * The email and backup sub-panels are enabled only when this section is enabled and their own
   * checkbox is checked. Disabling the section disables everything under it while keeping both
   * checkbox states for later.
   */
  private void enableDisableLocalPanel(boolean enable)
  {
    m_enableEmailChkBox.setEnabled(enable);
    m_enableBackupChkBox.setEnabled(enable);
    enableDisableEmailPanel(enable && m_enableEmailChkBox.getState());
    enableDisableBackupPanel(enable && m_enableBackupChkBox.getState());
  }

  /**
   * Enabling is independent of visibility, so the AM/PM boxes are toggled here even in 24-hour
   * locales where initializePage hides them.
   */
  private void enableDisableBackupPanel (boolean enable)
  {
    m_startTimeLabel.setEnabled(enable);    
    m_hourEdit.setEnabled(enable);
    m_minuteEdit.setEnabled(enable);
    m_amChkBox.setEnabled(enable);
    m_pmChkBox.setEnabled(enable);
    m_userEdit.setEnabled(enable);
    m_userNameLabel.setEnabled(enable);
    m_userPassword.setEnabled(enable);
    m_passwordLabel.setEnabled(enable);
  }
    
  private void enableDisableEmailPanel(boolean enable)
  {
    m_smtpLabel.setEnabled(enable);
    m_smtpEdit.setEnabled(enable);
    m_emailLabel.setEnabled(enable);
    m_emailEdit.setEnabled(enable);
  }

  /**
   * Dispatches on the event source, and each branch recomputes the enabled or visible state of the
   * controls that depend on that source.
   */
  public void itemStateChanged(ItemEvent event)
  {
    CommonAttributes comnAttr = m_host.getCommonAttributes();
    EwtComponent contentPanel = (EwtComponent) getContent();
    if (event.getSource() == m_emConfigureChkBox)
    {
      // Radios need both feasibility and the main box; sub-panels need the main box and their
      // radio selected. The main box state is also written to common attributes at once, not only
      // on Next.
      m_localChkBox.setEnabled(m_bLocalFeasible && m_emConfigureChkBox.getState());
      m_centralChkBox.setEnabled(m_bCentralFeasible && m_emConfigureChkBox.getState());
      enableDisableLocalPanel(m_emConfigureChkBox.getState() && m_localChkBox.getState());
      enableDisableCentralPanel(m_emConfigureChkBox.getState() && m_centralChkBox.getState());
      comnAttr.setEMConfigSelected(m_emConfigureChkBox.getState());
      m_bModified = true;
    }
    else if(event.getSource() == m_switchChkBox)
    {
      // Enabling/Disabling Remove DB control check box
      m_removeDBControl.setEnabled(m_switchChkBox.getState());
      // Copying the state as well as the enabled flag means choosing switch checks the remove box
      // by default, and leaving switch clears it.
      m_removeDBControl.setState(m_switchChkBox.getState());
      
      // Enable/Disable Management Server and Agent Home drop down choice
      m_omsChoice2.setEnabled(m_switchChkBox.getState());
      m_ohLabel2.setEnabled(m_switchChkBox.getState());
      m_agentHome2.setEnabled(m_switchChkBox.getState());
      m_omsLabel2.setEnabled(m_switchChkBox.getState());
      m_bModified = true;
    }
    else if(event.getSource() == m_keepChkBox)
    {
      // Uncheck the remove db control check box
      m_removeDBControl.setState(false);
      
      // Agent home is only enabled when the keep option is not checked
      m_ohLabel2.setEnabled(!m_keepChkBox.getState());
      m_agentHome2.setEnabled(!m_keepChkBox.getState());
      
      m_bModified = true;
    }
    else if (event.getSource() == m_centralChkBox)
    {
      // Central mode is written to common attributes immediately. validateAndSetParams writes it
      // again when the page is accepted.
      comnAttr.setEMCentralMode (m_centralChkBox.getState());
      enableDisableCentralPanel (m_centralChkBox.getState());
      m_bModified = true;
    }
    else if (event.getSource() == m_localChkBox)
    {
      enableDisableLocalPanel (m_localChkBox.getState());
      m_bModified = true;
    }
    else if (event.getSource() == m_enableEmailChkBox)
    {
      enableDisableEmailPanel (m_enableEmailChkBox.getState());
    }
    else if (event.getSource() == m_enableBackupChkBox)
    {
      enableDisableBackupPanel (m_enableBackupChkBox.getState());
      // The backup choice is stored immediately. validateAndSetParams overwrites it from the
      // checkbox on Next.
      comnAttr.setAutomaticBackupSelected(m_enableBackupChkBox.getState());
    }
	else if (event.getSource() == m_omsChoice)
	{
	  int homeCount = 0;
      String home = null;
      // enumHomes is computed but never read. The homes are rebuilt from the selected OMS's URL.
      String mgmtUrl = m_centralAgents.getProperty((String)m_omsChoice.getSelectedItem());
      Enumeration enumHomes = m_agentHomes.keys();
	  
      // hasMutipleHomes rebuilds m_agentHome for the newly chosen server. validate re-lays out the
      // card after the visibility change.
      if (hasMutipleHomes(mgmtUrl)) {
    	  m_ohLabel.setVisible(true);
          m_agentHome.setVisible(true);
    	}
      else 
      {
        m_ohLabel.setVisible(false);
        m_agentHome.setVisible(false);
      }
      contentPanel.validate();
	}
    else if (event.getSource() == m_omsChoice2)
    {
      int homeCount = 0;
      String home = null;
      String mgmtUrl = m_centralAgents.getProperty((String)m_omsChoice2.getSelectedItem());
      
      if (hasMutipleHomes(mgmtUrl)) {
        m_ohLabel2.setVisible(true);
        m_agentHome2.setVisible(true);
      }
      else
      {
        m_agentHome2.setVisible (false);
        m_ohLabel2.setVisible(false);
      }
      contentPanel.validate();
    }
  }

  /**
   * Returns true with no further checks when neither the main box nor the switch is checked, after
   * clearing the SYSMAN and DBSNMP passwords held in common attributes. Otherwise the settings
   * must pass validateAndSetParams, and with mode 256 and storage type 1, the credentials dialog
   * must not be cancelled.
   */
  public boolean validate()
  {
    UIHost host = (UIHost)m_host;
    
    CommonAttributes comnAttr = m_host.getCommonAttributes();
    comnAttr.setEMConfigSelected(m_emConfigureChkBox.getState());
    Trace.out("emConfigChkBox State: "+ m_emConfigureChkBox.getState());
    Trace.out("switchChkBox State: "+ m_switchChkBox.getState());

    if ( !m_emConfigureChkBox.getState() && !m_switchChkBox.getState())
    {
      comnAttr.clearPassword(CommonAttributes.SYSMAN_USER_NAME);
      comnAttr.clearPassword(CommonAttributes.DBSNMP_USER_NAME);
      return true;
    }
    else if (!validateAndSetParams()) 
    {
      return false;
    }
    else if (m_host.isModeSet(256) 
        && m_needASMCreds
        && m_host.getStorageType() == 1)
    {
      // Shown only until it has been accepted once per initialisation. Cancelling keeps the user
      // on this page.
      ASMCredentialsDialog creds = new ASMCredentialsDialog(m_host);
      creds.show();
      if (creds.isCancelled())
      {
        return false;
      }
      else
      {
        m_needASMCreds = false;  
      }
    }
	  
    return true;
  }

  public boolean isModified ()
  {
    return m_bModified;
  }

  /**
   * Checks and stores the settings for the visible card. The two outer conditions are
   * complementary, so exactly one branch runs. The EMCONFIG branch first requires a running
   * listener, then either stores central mode and returns, or selects EM_REPOSITORY and falls
   * through. The DB2GC branch stores the switch and returns, or records keep and falls through.
   * The fall-through part checks and stores the email and backup settings. A failure shows a
   * message and returns false, and attributes written before that point stay written.
   */
  public boolean validateAndSetParams() {

    UIHost host = (UIHost)m_host; 
    CommonAttributes comnAttr = host.getCommonAttributes();
    ResourceBundle rbundle 
      = BackendResource.getBackendResource().getMessageResource();

    Trace.out("In validateAndSetParams");

    // Set the switch enabled host attribute if the switch
    // chk box is enabled
    if ( !(m_host.isModeSet(256) && comnAttr.isOldEMConfigured() &&
    	  (!comnAttr.isEMCentralMode() || comnAttr.isEMSwitchEnabled())))
    {
      // Make sure a listener is running before configuring EM
      if(!m_host.isOPS())
      {
        Trace.out("Checking Listener in db home for SI");
        // check the listener status
        if(m_host.getListenersToUpdate().length == 0 )
        {
          // Listeners are fetched only when none are recorded yet. A NetAPIException is traced,
          // and the status check then runs on whatever list is recorded.
          try
          {
            m_host.setListenersToUpdate(m_host.getNetworkUtil().getAllListeners());
          }
          catch(NetAPIException e)
          {
            Trace.out(e.getMessage());
          }
        }
        // Check the status of the listener
        String listener = m_host.getNetworkUtil().checkListenerStatus(m_host.getListenersToUpdate(),
            null,
            m_host);

        // A null result from checkListenerStatus means no listener is running. The warning key
        // depends on whether HA registration is required, and the page is not accepted.
        if( listener == null )
        {
          if(m_host.isHARegistrationRequired())
          {
            m_host.getMessageHandler().showMessage(
                rbundle.getString("GI_LISTENER_NOT_RUNNING_WARNING"),
                1);
          }
          else
          {
            m_host.getMessageHandler().showMessage(
                rbundle.getString("LISTENER_NOT_RUNNING_WARNING"),
                1);
          }
          // If the listener is not configured then return from here
          return false;
        }
      }
      else
      {
        Trace.out("Checking Default Listener for SIHA or RAC case");
        // When isOPS is true, the default listener must run from the CRS home. If it does not, the
        // restart-enabled home is looked up only so it can be named in the warning; if that lookup
        // throws, its message is shown instead. Both outcomes return false.
        if(!HAUtils.getInstance().isDefaultListenerRunningFromCRSHome())
        {
          // listener is either not running or not from crs home. 
          String hasHome = null;
          try
          {
            hasHome = HAUtils.getInstance().getOracleRestartEnabledHome();
          }
          catch (InstallException e)
          {  
              Trace.out(e.getMessage());
              Trace.out(e);
              // If there is no home with oracle restart enabled options, 
              // we can't configure the EM so we will return from here.
              m_host.getMessageHandler().showMessage(e.getMessage());
              return false;
          }  
          Object[] values =new Object[1];
          values[0] = hasHome;
          String msg;
          if(m_host.isOPS())
          {
            msg = rbundle.getString("RAC_DEF_LISTENER_NOT_RUNNING_WARNING");
          }
          else
          {
            msg = rbundle.getString("DEF_LISTENER_NOT_RUNNING_WARNING");
          }
          // The single value fills placeholder {0} of the chosen message pattern.
          String message = MessageFormat.format(msg, values);
          m_host.getMessageHandler().showMessage(message,
              1);
          return false;
        }
      }

      
      // Central mode: use the selected agent home, no local backup or email
      if (m_centralChkBox.getState())
      {
        // Central mode stores the selected entry of m_agentHome, which hasMutipleHomes filled for
        // the selected server. It forces backup and email off, so their fields are never checked
        // on this path.
        comnAttr.setEMCentralMode (true);
        comnAttr.setEMAgentHome((String)m_agentHome.getSelectedItem());
        Trace.out("set agent home " +  m_agentHome.getSelectedItem());
        m_host.getCommonAttributes().setAutomaticBackupSelected(false);
        m_host.getCommonAttributes().setEmailNotificationSelected(false);
        return true;
      }
      else
      {
        if (!m_host.getDBOptionAttributes().isOptionSelected(StepID.EM_REPOSITORY))
        {
          // Local mode depends on the EM_REPOSITORY option, so that option is selected here if it
          // is not already.
          m_host.getDBOptionAttributes().setOptionSelected(true, StepID.EM_REPOSITORY);
        }
      }

    }
    else if (m_host.isModeSet(256) && comnAttr.isOldEMConfigured() && 
    	  (!comnAttr.isEMCentralMode() || comnAttr.isEMSwitchEnabled()))
    {
        // The switch path stores central mode, the home from m_agentHome2, the switch flag and the
        // remove choice, then returns before the email and backup checks.
        if (m_switchChkBox.getState())
        {
          Trace.out("Setting common attributes for Switch operation");
          m_host.getCommonAttributes().setEMConfigSelected(true);
          comnAttr.setEMCentralMode (true);
          
          comnAttr.setEMAgentHome((String)m_agentHome2.getSelectedItem());
          Trace.out("set agent home " +  m_agentHome2.getSelectedItem());
          comnAttr.setEMSwitchEnabled(true);
          comnAttr.setRemoveDBControl(m_removeDBControl.getState());
          
          return true;

        }
        
        // Else the Keep DB control option is selected: a switch chosen on an earlier Next is
        // taken back.
        comnAttr.setEMSwitchEnabled(false);
        comnAttr.setEMCentralMode(false);
    }

    // The flag is stored before the fields are checked. Checks run SMTP server first, then
    // address, and the first empty field takes focus and stops validation, so one message appears
    // per Next.
    m_host.getCommonAttributes().setEmailNotificationSelected(m_enableEmailChkBox.getState());
    if (m_enableEmailChkBox.getState())
    {
        ResourceBundle rBundle = BackendResource.getBackendResource().getMessageResource();

        if (m_smtpEdit.getText()==null || m_smtpEdit.getText().length()==0)
        {
          m_host.getMessageHandler().showMessage(rBundle.getString("INVALID_SMTP"));
          m_smtpEdit.requestFocus();
          return false;
        }
        if (m_emailEdit.getText()==null || m_emailEdit.getText().length()==0)
        {
          m_host.getMessageHandler().showMessage(rBundle.getString("INVALID_EMAIL"));
          m_emailEdit.requestFocus();
          return false;
        }

        m_host.getCommonAttributes().setEmailAddress(m_emailEdit.getText());
        m_host.getCommonAttributes().setSMTPServer(m_smtpEdit.getText());
    }
  
    // Backup follows the same pattern, checking the user name before the password. Both are copied
    // to common attributes as entered, and the minute is stored unchanged from its spinner.
    m_host.getCommonAttributes().setAutomaticBackupSelected(m_enableBackupChkBox.getState());
    if (m_enableBackupChkBox.getState())
    {
      ResourceBundle utilBundle = UtilResource.getUtilResource().getMessageResource();
      if (m_userEdit.getText()==null || m_userEdit.getText().length()==0)
        {
          m_host.getMessageHandler().showMessage(utilBundle.getString("INVALID_USER"));
          m_userEdit.requestFocus();
          return false;
        }
        if (m_userPassword.getText()==null || m_userPassword.getText().length()==0)
        {
          m_host.getMessageHandler().showMessage(utilBundle.getString("INVALID_PASSWORD"));
          m_userPassword.requestFocus();
          return false;
        }
        m_host.getCommonAttributes().setBackupUserName(m_userEdit.getText());
        m_host.getCommonAttributes().setBackupPassword(m_userPassword.getText());
          
          // Converts the spinner value back to a 24-hour hour that matches initializePage's split
          // at 12. In a 1212 locale, 3 PM becomes 15 and 12 AM becomes 0. In a 1200 locale, PM
          // adds 12, so 3 becomes 15. A 2400 or 2424 value, or any other AM value, is stored as
          // entered.
          int hour = m_hourEdit.getCurrent();
          if (getHourFormat() == 1212) 
          {
            hour = hour % 12 + (m_pmChkBox.getState() ? 12 : 0);
          } 
          else if (m_pmChkBox.getState() && getHourFormat() == 1200) 
          {
            hour += 12;
          }
          else if (getHourFormat() == 2400) 
          {
              // The hour field already runs 0-23, so the value is kept as entered.
          }
          m_host.getCommonAttributes().setBackupHour(hour);
          m_host.getCommonAttributes().setBackupMinute(m_minuteEdit.getCurrent());
    }

    return true;
  }

}
