/*
 * A wizard page that lets the user turn EM configuration on or off, pick central mode (register
 * with a management service found among installed agents) or local mode, and, for local mode, set
 * up email notification and a scheduled backup. onCreatePage builds the controls once.
 * initializePage runs each time the page is shown: it re-reads agent data and command-line
 * arguments, works out which modes are feasible, and sets every control's state. itemStateChanged
 * keeps dependent controls enabled to match the checkboxes. validate checks the inputs and copies
 * them into the shared CommonAttributes, and doNext then shows or hides the service-credentials
 * page. m_bModified links the steps: toggling the main choices sets it, and validate uses it to
 * force later pages to reinitialize.
 */
package oracle.sysman.assistants.dbma.ui;

import java.awt.BorderLayout;
import java.awt.FlowLayout;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Image;
import java.awt.Insets;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;
import java.io.File;
import java.text.DateFormat;
import java.text.FieldPosition;
import java.util.Date;
import java.util.Enumeration;
import java.util.Locale;
import java.util.Properties;
import java.util.ResourceBundle;
import java.util.StringTokenizer;

import oracle.ewt.EwtComponent;
import oracle.ewt.graphics.ImageUtils;
import oracle.ewt.imageCanvas.ImageCanvas;
import oracle.ewt.lwAWT.LWCheckbox;
import oracle.ewt.lwAWT.LWCheckboxGroup;
import oracle.ewt.lwAWT.LWChoice;
import oracle.ewt.lwAWT.LWLabel;
import oracle.ewt.lwAWT.lwText.LWPasswordField;
import oracle.ewt.lwAWT.lwText.LWTextField;
import oracle.ewt.textWrapper.WordWrapper;
import oracle.ops.mgmt.trace.Trace;
import oracle.sysman.assistants.util.ConstrainedMultiLineLabel;
import oracle.sysman.assistants.util.DatabaseValidator;
import oracle.sysman.assistants.util.Layout;
import oracle.sysman.assistants.util.OsUtilsBase;
import oracle.sysman.assistants.util.SpinnerEditBox;
import oracle.sysman.assistants.util.UtilResource;
import oracle.sysman.assistants.util.asm.ASMAttributes;
import oracle.sysman.assistants.dbca.ui.osm.ASMCredentialsDialog;
import oracle.sysman.assistants.util.attributes.CommonAttributes;
import oracle.sysman.assistants.util.step.StepContext;
import oracle.sysman.assistants.util.wizard.WizardExt;
import oracle.sysman.assistants.util.wizard.WizardPageExt;
import oracle.sysman.vtx.VtxWindowsUtil;

/**
 * The <code>ManagementOptionsPage</code> lets the user choose whether and how
 * Enterprise Manager is configured for the database.
 */

public class ManagementOptionsPage extends DBMAWizardPageExt implements ItemListener
{
  /**
   * Banner image loaded from the classpath and handed to setImage in the constructor.
   */
  private final Image IMAGE =
		ImageUtils.getImageResource(this.getClass(),
						"/oracle/sysman/assistants/util/images/mgmt_options.gif");


  /** Configure EM Checkbox options */
  private LWCheckbox    m_emConfigureChkBox;

  /** Local Configuration   */
  private LWCheckbox    m_localChkBox;
  /** Central Configuration */		
  private LWCheckbox    m_centralChkBox;
	
	private LWCheckbox    m_enableBackupChkBox;
  private LWCheckbox    m_enableEmailChkBox;
	private LWCheckbox		m_amChkBox;
	private LWCheckbox		m_pmChkBox;
  /**
   * The hour spinner's range depends on the locale's hour format, which onCreatePage picks from
   * the code returned by getHourFormat.
   */
  private SpinnerEditBox m_hourEdit;
  private SpinnerEditBox m_minuteEdit;
  private LWLabel   m_startTimeLabel;
  private LWLabel   m_userNameLabel;
  private LWLabel   m_passwordLabel;
	private LWLabel   m_omsLabel;
  private LWLabel   m_smtpLabel;
  private LWLabel   m_emailLabel;
  private LWLabel   m_ohLabel;
  private LWChoice  m_omsChoice;
  private LWChoice  m_agentHome;
  private LWTextField   m_userEdit;
  private LWTextField   m_smtpEdit;
  private LWTextField   m_emailEdit;
  private LWPasswordField  m_userPassword;
  private EwtComponent  m_notePanel;
	private ConstrainedMultiLineLabel  m_emInfo;

  /**
   * Maps each management service name shown in m_omsChoice to a URL; m_agentHomes maps each agent
   * home to a URL, and hasMutipleHomes joins the two maps on equal URLs.
   */
  private Properties m_centralAgents;
	private Properties m_agentHomes;


	/**
	 * Set in initializePage from whether the repository creation script exists; it is only ever
	 * assigned true, so once set it stays true for this page instance.
	 */
	private boolean m_bLocalFeasible = false;
	/**
	 * True when initializePage finds at least one agent; it gates the central checkbox and the OMS
	 * and agent-home controls.
	 */
	private boolean m_bCentralFeasible = false;

  private StepContext m_context;
  /**
   * Set by the EM, central and local checkbox events; validate then marks every later page for
   * reinitialization and clears it, and initializePage also clears it.
   */
  private boolean        m_bModified = false;
	/**
	 * Starting capacity of the scratch buffers used by getHourFormat.
	 */
	private final int      BUFSIZ = 128;

	// Pages to hide
	private static final String DB_CREDENTIALS_PAGE    = "ServiceCredentialsPage";
	/**
	 * Page names passed to the wizard's disablePages or enablePages in doNext.
	 */
	public static final String[] DB_CREDENTIALS_PAGES =
  {
		DB_CREDENTIALS_PAGE,
  };

	/**
	 * Constructor
	 */
	public ManagementOptionsPage(StepContext context)
	{
    // The context supplies the common attributes, Oracle home, database validator and message
    // handler that the other methods read.
    m_context = context;
    setImage(IMAGE);
    ResourceBundle rbundle = UtilResource.getUtilResource().getStringResource();
   	setLabel(rbundle.getString("MANAGEMENT_OPTIONS_TITLE"));
	}

	/**
	 * Creates the components of the management options page and sets the
	 * help topic to <i>management_options</i>.
	 */

	protected void onCreatePage()
	{
    ResourceBundle rbundle = UtilResource.getUtilResource().getStringResource();
		EwtComponent contentPanel = (EwtComponent)getInteractiveArea();
		GridBagLayout gbl    = new GridBagLayout();
		GridBagConstraints gbc = new GridBagConstraints();
    setHelpTopic("management_options");

    // Set the layout of interactiveArea
		contentPanel.setLayout(gbl);

    // Holds the info icon and warning text; initializePage shows it only when neither local nor
    // central mode is feasible, swapping it with m_emInfo.
    m_notePanel = new EwtComponent();
    m_notePanel.setLayout(new BorderLayout(10, 0));

    // Gif
		Image infoGif = ImageUtils.getImageResource(this.getClass(),
						"/oracle/sysman/assistants/util/images/info.gif");
	  ImageCanvas imageCanvas = new ImageCanvas(infoGif);
    m_notePanel.add(imageCanvas, BorderLayout.WEST);
    ConstrainedMultiLineLabel emWarning = new ConstrainedMultiLineLabel(WordWrapper.getTextWrapper(), 
                   rbundle.getString("EM_WARNING"));
    m_notePanel.add(emWarning, BorderLayout.CENTER);

		Layout.AddComponent(m_notePanel, contentPanel, gbl, gbc, GridBagConstraints.HORIZONTAL, GridBagConstraints.WEST, -1, -1, 0, 1, 0.0, 0.0, new Insets(0,0,0,0));
                                    
		m_emInfo = new ConstrainedMultiLineLabel(WordWrapper.getTextWrapper(), rbundle.getString("EM_INFO"));
		Layout.AddComponent(m_emInfo, contentPanel, gbl, gbc, 0, GridBagConstraints.WEST, -1, -1, 0, 1, 0.0, 0.0, new Insets(0,0,0,0));

		m_emConfigureChkBox = new LWCheckbox(rbundle.getString("EM_CONFIGURE_OPTION"));
    m_emConfigureChkBox.addItemListener(this);
    Layout.AddComponent(m_emConfigureChkBox, contentPanel, gbl, gbc, 0, GridBagConstraints.NORTHWEST, -1, -1, 0, 1, 0.0, 0.0,
                      new Insets(10, 10, 0, 0));


    // Central and local share one checkbox group, so they act as radio buttons; local starts
    // selected.
    LWCheckboxGroup cbg = new LWCheckboxGroup();
		m_centralChkBox = new LWCheckbox(rbundle.getString("CENTRAL_MODE"),
                                   false, cbg);
    Layout.AddComponent(m_centralChkBox, contentPanel, gbl, gbc, 0, GridBagConstraints.WEST, -1, -1, 0, 1, 0.0, 0.0,
                      new Insets(10, 20, 0, 0));
		m_centralChkBox.addItemListener(this);

		m_omsLabel = new LWLabel(rbundle.getString("SELECT_OMS"));
    Layout.AddComponent(m_omsLabel, contentPanel, gbl, gbc, 0, GridBagConstraints.WEST, -1, -1, 1, 1, 0.0, 0.0,
                      new Insets(5, 30, 0, 0));
		
		// Its item listener rebuilds the agent-home list for the chosen service and shows or hides
		// that list.
		m_omsChoice = new LWChoice();
    m_omsChoice.addItemListener(this);
    Layout.AddComponent(m_omsChoice, contentPanel, gbl, gbc, 0, GridBagConstraints.WEST, -1, -1, 0, 1, 0.0, 0.0,
												new Insets(5, 10, 0, 0));

		m_ohLabel = new LWLabel(rbundle.getString("MANAGEMENT_AGENT_HOME"));
    Layout.AddComponent(m_ohLabel, contentPanel, gbl, gbc, 0, GridBagConstraints.WEST, -1, -1, 1, 1, 0.0, 0.0,
                      new Insets(5, 30, 0, 0));
		
		m_agentHome = new LWChoice();
    Layout.AddComponent(m_agentHome, contentPanel, gbl, gbc, 0, GridBagConstraints.WEST, -1, -1, 0, 1, 0.0, 0.0,
												new Insets(5, 10, 0, 0));

    m_localChkBox = new LWCheckbox(
				rbundle.getString("LOCAL_MODE"),
                   true, cbg);
    Layout.AddComponent(m_localChkBox, contentPanel, gbl, gbc, 0, GridBagConstraints.WEST, -1, -1, 0, 1, 0.0, 0.0,
                      new Insets(10, 20, 0, 0));
		m_localChkBox.addItemListener(this);

		m_enableEmailChkBox = new LWCheckbox(rbundle.getString("ENABLE_EMAIL"));
    m_enableEmailChkBox.addItemListener(this);
    Layout.AddComponent(m_enableEmailChkBox, contentPanel, gbl, gbc, 0, GridBagConstraints.NORTHWEST, -1, -1, 0, 1, 0.0, 0.0,
                      new Insets(5, 30, 0, 0));

    m_smtpLabel = new LWLabel(rbundle.getString("SMTP_SERVER"));
    Layout.AddComponent(m_smtpLabel, contentPanel, gbl, gbc, GridBagConstraints.HORIZONTAL, GridBagConstraints.WEST, -1, -1, 1, 1, 0.0, 0.0,
                      new Insets(5, 40, 0, 0));

    m_smtpEdit = new LWTextField();
    m_smtpLabel.setLabelFor(m_smtpEdit);
    Layout.AddComponent(m_smtpEdit, contentPanel, gbl, gbc, GridBagConstraints.HORIZONTAL, GridBagConstraints.NORTHWEST, -1, -1, 0, 1, 0.0, 0.0,
                      new Insets(5, 10, 0, 0));

     // Email Address
    m_emailLabel = new LWLabel(rbundle.getString("EMAIL_ADDRESS"));
    Layout.AddComponent(m_emailLabel, contentPanel, gbl, gbc, GridBagConstraints.HORIZONTAL, GridBagConstraints.WEST, -1, -1, 1, 1, 0.0, 0.0,
                      new Insets(5, 40, 0, 0));

    m_emailEdit = new LWTextField();
    m_emailLabel.setLabelFor(m_emailEdit);
    Layout.AddComponent(m_emailEdit, contentPanel, gbl, gbc, GridBagConstraints.HORIZONTAL, GridBagConstraints.NORTHWEST, -1, -1, 0, 1, 0.0, 0.0, 
                      new Insets(5, 10, 0, 0));

    // The email checkbox and fields are created but hidden, and nothing in this class makes them
    // visible again; validate still reads their state.
    m_enableEmailChkBox.setVisible(false);
    m_smtpLabel.setVisible(false);
    m_smtpEdit.setVisible(false);
    m_emailLabel.setVisible(false);
    m_emailEdit.setVisible(false);

    m_enableBackupChkBox = new LWCheckbox(rbundle.getString("ENABLE_BACKUP"));
		m_enableBackupChkBox.addItemListener(this);
    Layout.AddComponent(m_enableBackupChkBox, contentPanel, gbl, gbc, 0, GridBagConstraints.NORTHWEST, -1, -1, 0, 1, 0.0, 0.0,
                      new Insets(5, 30, 0, 0));

    // Backup Time
    m_startTimeLabel = new LWLabel(rbundle.getString("START_TIME") );
    Layout.AddComponent(m_startTimeLabel, contentPanel, gbl, gbc, 0, GridBagConstraints.WEST, -1, -1, 1, 1, 0.0, 0.0,
                      new Insets(0, 40, 0, 0));

 		EwtComponent timePanel = new EwtComponent();
		timePanel.setLayout(new FlowLayout(FlowLayout.LEFT));

		// Create hour spinner appropriate for the locale's hour format.
		if (getHourFormat() == 1212)
    		m_hourEdit = new SpinnerEditBox(1, 12);
		else if (getHourFormat() == 1200)
    		m_hourEdit = new SpinnerEditBox(0,11);
		else if (getHourFormat() == 2400 )
    		m_hourEdit = new SpinnerEditBox(0,23);
		else if (getHourFormat() == 2424)
    		m_hourEdit = new SpinnerEditBox(1,24);

    m_startTimeLabel.setLabelFor(m_hourEdit.getEditBox());
    m_hourEdit.getEditBox().setColumns(3);
		timePanel.add(m_hourEdit);

    m_minuteEdit = new SpinnerEditBox(0,60);
    m_startTimeLabel.setLabelFor(m_minuteEdit.getEditBox());
    m_minuteEdit.getEditBox().setColumns(3);
		timePanel.add(m_minuteEdit);

    LWCheckboxGroup ampmGroup = new LWCheckboxGroup();
    
    // AM/PM are only shown for 12-hour formats, but are always added to the panel
    m_amChkBox = new LWCheckbox(rbundle.getString("AM_LABEL"),ampmGroup,true);
    timePanel.add(m_amChkBox);
    m_pmChkBox = new LWCheckbox(rbundle.getString("PM_LABEL"),ampmGroup,false);
    timePanel.add(m_pmChkBox);

    Layout.AddComponent(timePanel, contentPanel, gbl, gbc, GridBagConstraints.HORIZONTAL, GridBagConstraints.NORTHWEST, -1, -1,0,1,0.0,0.0,
                      new Insets(0, 10, 0, 0));
  
		ResourceBundle ubundle =
					UtilResource.getUtilResource().getStringResource();
		// OS_USER_NAME
    m_userNameLabel = new LWLabel(ubundle.getString("OS_USER_NAME"));
    Layout.AddComponent(m_userNameLabel, contentPanel, gbl, gbc, GridBagConstraints.HORIZONTAL, GridBagConstraints.WEST, -1, -1, 1, 1, 0.0, 0.0,
                      new Insets(0, 40, 0, 0));

    m_userEdit = new LWTextField();
    m_userNameLabel.setLabelFor(m_userEdit);
    Layout.AddComponent(m_userEdit, contentPanel, gbl, gbc, GridBagConstraints.HORIZONTAL, GridBagConstraints.NORTHWEST, -1, -1, 0, 1, 0.0, 0.0,
                      new Insets(0, 10, 0, 0));

     // OS_Password
    m_passwordLabel = new LWLabel(ubundle.getString("OS_PASSWORD_LABEL"));
    Layout.AddComponent(m_passwordLabel, contentPanel, gbl, gbc, GridBagConstraints.HORIZONTAL, GridBagConstraints.WEST, -1, -1, 1, 1, 0.0, 0.0,
                      new Insets(5, 40, 0, 0));

    m_userPassword = new LWPasswordField();
    m_passwordLabel.setLabelFor(m_userPassword);
    Layout.AddComponent(m_userPassword, contentPanel, gbl, gbc, GridBagConstraints.HORIZONTAL, GridBagConstraints.NORTHWEST, -1, -1, 0, 1, 0.0, 0.0,
                      new Insets(5, 10, 0, 0));


 		// Empty filler label with BOTH fill and the only non-zero values in the weight positions,
 		// so it takes the leftover space and keeps the real controls packed toward the top-left.
 		Layout.AddComponent(new LWLabel(""), contentPanel, gbl, gbc,
										GridBagConstraints.BOTH, GridBagConstraints.NORTHWEST, -1, -1, 
										0, 1, 1.0, 1.0, new Insets(0, 0, 0, 0));

	}

	/**
	 * Initializes the component values every time this page is displayed.
	 */


  protected void initializePage()
	{
    ResourceBundle rbundle = UtilResource.getUtilResource().getStringResource();
    CommonAttributes comnAtr = m_context.getCommonAttributes();
    Trace.out("Enumerating Agents");
		
		// Re-enumerated on every display so agents installed since the last visit are listed;
		// hasMutipleHomes and the OMS item handler both read these maps later.
		m_agentHomes = OsUtilsBase.enumerateAgentHomes();
	 	m_centralAgents = OsUtilsBase.enumerateAgents();

		// AM and PM are shown only for the two 12-hour codes (1200 and 1212).
		if (getHourFormat() == 1200 || getHourFormat() == 1212)
			m_amChkBox.setVisible(true);
		else
			m_amChkBox.setVisible(false);

		if (getHourFormat() == 1200 || getHourFormat() == 1212)
			m_pmChkBox.setVisible(true);
		else
			m_pmChkBox.setVisible(false);

    m_bCentralFeasible = !m_centralAgents.isEmpty();

		//populate the CHoice with omsnames.
		m_omsChoice.removeAll();
		// With no agents, a single message entry stands in for the service list; its lookup in
		// m_centralAgents yields no URL.
		if(!m_bCentralFeasible)
			m_omsChoice.add(rbundle.getString("NO_AGENTS_FOUND"));
		else
		{
			Enumeration enumeration = m_centralAgents.keys();
			Enumeration homes = m_agentHomes.keys();
			String value = null;
			boolean foundAgent = false;
			// The agent-home argument from the command line is compared with the service names
			// being added, and a match is preselected after the loop.
			String cmdAgentHome = getUICompManager().getCmdLineArgs().m_emAgentHome;

			// Hidden by default; hasMutipleHomes below decides whether the agent-home row is
			// shown.
			m_ohLabel.setVisible(false);
			m_agentHome.setVisible(false);

      while (enumeration.hasMoreElements()) 
			{
        value = (String)enumeration.nextElement();
				m_omsChoice.addItem(value);
				if (cmdAgentHome != null && cmdAgentHome.length() > 0)
				{
					if (value.equals(cmdAgentHome))
						foundAgent = true;
				}
      } // End of while loop
			
			if (foundAgent)
			{
				m_omsChoice.select(cmdAgentHome);
			}

			// hasMutipleHomes also refills m_agentHome with the homes of the selected OMS, so
			// the agent-home list is rebuilt here as a side effect.
			if (hasMutipleHomes(m_centralAgents.getProperty(m_omsChoice.getSelectedItem())))
			{
				m_ohLabel.setVisible(true);
				m_agentHome.setVisible(true);
			}
			else
			{
				m_ohLabel.setVisible(false);
				m_agentHome.setVisible(false);
			}

		}

    // Initial enabling and check state; both are recomputed below from the EM checkbox and the
    // command line.
    m_centralChkBox.setEnabled(m_bCentralFeasible);
    m_centralChkBox.setState(m_bCentralFeasible);
		
    String backupSchedule = 
        getUICompManager().getCmdLineArgs().m_backupSchedule;

    // A schedule of the form "H:M" (colon not first) replaces the stored backup time, for example
    // "2:30" gives hour 2 and minute 30. A non-numeric part makes parseInt throw, and "2:" makes
    // the second nextToken throw.
    if (backupSchedule != null && backupSchedule.indexOf(":") > 0)
		{
      StringTokenizer strTok = new StringTokenizer(getUICompManager().getCmdLineArgs().m_backupSchedule, ":");
      comnAtr.setBackupHour(Integer.parseInt(strTok.nextToken()));
      comnAtr.setBackupMinute(Integer.parseInt(strTok.nextToken()));
    }
		// The stored backup hour is on a 24-hour scale. In a 12-hour format, 12 and above is
		// shown as PM with 12 taken off, so 14 becomes 2 with PM checked, and 0 shows as 12 where
		// the field runs 1-12. A lower hour keeps the AM default.
		int hour = comnAtr.getBackupHour();
		if (hour >= 12 && (getHourFormat() == 1200 || getHourFormat() == 1212))
		{
			m_pmChkBox.setState(true);
			hour = hour - 12;
		}
		if (hour == 0 && getHourFormat() == 1212)
			hour = 12;
    // Values below 10 are redisplayed with a leading zero after setCurrent, for example hour 2
    // shows as "02".
    m_hourEdit.setCurrent(hour);
    m_minuteEdit.setCurrent(comnAtr.getBackupMinute());
    if (hour < 10)
      m_hourEdit.getEditBox().setText( "0" + hour);
    if (comnAtr.getBackupMinute() < 10)
      m_minuteEdit.getEditBox().setText( "0" + comnAtr.getBackupMinute());

    Trace.out("OracleHome:=" + m_context.getOracleHome());

    // Local mode is feasible when the repository creation script exists under the Oracle home.
    if (feasible(m_context.getOracleHome()))
      m_bLocalFeasible = true;
			
		
		Trace.out("** Local Feasible " + m_bLocalFeasible);
		Trace.out("** Central Feasible " + m_bCentralFeasible);

		boolean emFeasible = (m_bLocalFeasible || m_bCentralFeasible);
		// EM defaults to configured unless the command line set the option and set it to false.
		boolean configEM = ((getUICompManager().getCmdLineArgs().m_bConfigureEM) ? true : (!getUICompManager().getCmdLineArgs().m_bConfigEMSet));

		m_emConfigureChkBox.setEnabled(emFeasible);
		// The EM checkbox is checked only when some mode is feasible and configuration was
		// requested.
		m_emConfigureChkBox.setState(emFeasible && configEM);

		m_emInfo.setVisible(emFeasible);
    m_notePanel.setVisible(!emFeasible);

		// First pass at enabling: the local panel is enabled only when central is not feasible,
		// and the command-line choices below refine this.
		m_localChkBox.setEnabled(m_bLocalFeasible && m_emConfigureChkBox.getState());
    enableDisableLocalPanel(!m_bCentralFeasible && m_emConfigureChkBox.getState());
    m_centralChkBox.setEnabled(m_bCentralFeasible && m_emConfigureChkBox.getState());
		enableDisableCentralPanel(m_bCentralFeasible && m_emConfigureChkBox.getState());

		if ( emFeasible )
		{
    	// The command-line central flag chooses the radio button, overriding the feasibility-based
    	// state set above.
    	m_localChkBox.setState(!getUICompManager().getCmdLineArgs().m_bCentralConfig);
    	m_centralChkBox.setState(getUICompManager().getCmdLineArgs().m_bCentralConfig);

    	if (m_bCentralFeasible && m_centralChkBox.getState())
      	enableDisableCentralPanel(m_emConfigureChkBox.getState());

    	// Email and backup defaults and their text fields come from the command line only when
    	// local mode is feasible and selected.
    	if (m_bLocalFeasible && m_localChkBox.getState()) 
    	{
      	m_enableBackupChkBox.setState(getUICompManager().getCmdLineArgs().m_bAutoBackup);
      	m_enableEmailChkBox.setState(getUICompManager().getCmdLineArgs().m_bEmailSetup);

      	// Enable & Disable Local stuff 
      	enableDisableLocalPanel(m_emConfigureChkBox.getState());

      	if (m_enableEmailChkBox.getState())
      	{
        	m_emailEdit.setText(getUICompManager().getCmdLineArgs().m_emailAddress);
        	m_smtpEdit.setText(getUICompManager().getCmdLineArgs().m_smtpServer);
      	}
      	if (m_enableBackupChkBox.getState())
      	{
        	m_userEdit.setText(getUICompManager().getCmdLineArgs().m_hostUserName);
        	m_userPassword.setText(getUICompManager().getCmdLineArgs().m_hostUserPassword);
      	}
    	}
		}

		// If the above all enabled the agent home combo, check to see if it needs to be disabled
		// again.
		enableDisableCentralPanel(m_emConfigureChkBox.getState() && m_centralChkBox.getState());

    // Cleared so that merely showing the page does not force later pages to reinitialize.
    m_bModified = false;

	}  

	/*
	 *	Check if a given oms has multiple homes
	 */
	private boolean hasMutipleHomes(String url)
	{
		// Refills m_agentHome with every home whose URL equals url and returns true only when more
		// than one matched. For example, two matching homes give true and a list of two; one match
		// gives false but still leaves that home in the list, which validate reads for central
		// mode. A null url matches nothing.
		boolean multipleHomes = false;
		Enumeration enumHomes = m_agentHomes.keys();
		UICompManager host = getUICompManager();
		CommonAttributes atr = host.getCommonAttributes();
		String mgmtUrl = null;
		String home = null;
		int count = 0;
		
		m_agentHome.removeAll();
		while (enumHomes.hasMoreElements())
		{
			home = (String)enumHomes.nextElement();
			mgmtUrl = m_agentHomes.getProperty(home);
			if (mgmtUrl.equals(url))
			{
				count++;
				m_agentHome.add(home);
			}
		}
		if (count > 1)
			multipleHomes = true;
		return multipleHomes;
	}

	public boolean feasible(String oracleHome) 
	{
    // Builds oracleHome/sysman/admin/emdrep/sql/emreposcre.sql with the platform separator and
    // reports whether that file exists.
    String sqlScript = oracleHome +
			CommonAttributes.FILE_SEPARATOR + "sysman" + 
			CommonAttributes.FILE_SEPARATOR + "admin" +
			CommonAttributes.FILE_SEPARATOR +	"emdrep" +
			CommonAttributes.FILE_SEPARATOR + "sql" +
			CommonAttributes.FILE_SEPARATOR +	"emreposcre.sql";
		File installFile = new File(sqlScript);
		return installFile.exists();
	}

  public int getHourFormat()
  {
    // Formats the current time in the default locale's long date-time style four times, each time
    // asking for the span of one hour field. A span left at 0 to 0 means that field is absent. The
    // codes are 1200 for a 0-11 hour, 1212 for 1-12, 2400 for 0-23 and 2424 for 1-24, and the
    // result is -1 when none or more than one is found. A pattern like "h:mm:ss a z" yields 1212.
    Locale locale = Locale.getDefault();
    DateFormat dtform = DateFormat.getDateTimeInstance(DateFormat.LONG,
																											 DateFormat.LONG, locale);
    Date dt = new Date();
    StringBuffer out1 = new StringBuffer(BUFSIZ);
    StringBuffer out2 = new StringBuffer(BUFSIZ);
    int ct = 0;
    int ret = -1;

    FieldPosition fPos1200 = new FieldPosition(DateFormat.HOUR0_FIELD);
    FieldPosition fPos1212 = new FieldPosition(DateFormat.HOUR1_FIELD);
    FieldPosition fPos2400 = new FieldPosition(DateFormat.HOUR_OF_DAY0_FIELD);
    FieldPosition fPos2424 = new FieldPosition(DateFormat.HOUR_OF_DAY1_FIELD);

    // The same buffer is appended to on each call and only the field positions are used; the
    // returned text is discarded.
    out1 = dtform.format(dt, out2, fPos1200);
    if (fPos1200.getBeginIndex() != 0 || fPos1200.getEndIndex() != 0)
    {
      ct++;
      ret = 1200;
    }

    out1 = dtform.format(dt, out2, fPos1212);
    if (fPos1212.getBeginIndex() != 0 || fPos1212.getEndIndex() != 0)
    {
      ct++;
      ret = 1212;
    }

    out1 = dtform.format(dt, out2, fPos2400);
    if (fPos2400.getBeginIndex() != 0 || fPos2400.getEndIndex() != 0)
    {
      ct++;
      ret = 2400;
    }

    out1 = dtform.format(dt, out2, fPos2424);
    if (fPos2424.getBeginIndex() != 0 || fPos2424.getEndIndex() != 0)
    {
      ct++;
      ret = 2424;
    }

    if (ct > 1)
      return -1; // indicate an error, too many formats in use
    else
      return ret;
  }

	private void	enableDisableCentralPanel(boolean enable)
	{
		// Enables or disables the service and agent-home controls; whether the agent-home row is
		// visible is handled separately.
		m_omsChoice.setEnabled(enable);
		m_omsLabel.setEnabled(enable);

		m_ohLabel.setEnabled(enable);
		m_agentHome.setEnabled(enable);

	}

	private void enableDisableLocalPanel(boolean enable)
	{
    // Each sub-panel is enabled only when the local panel is enabled and its own checkbox is also
    // checked.
    m_enableEmailChkBox.setEnabled(enable);
    m_enableBackupChkBox.setEnabled(enable);

    // Enable & Disable local stuff	
    enableDisableEmailPanel(enable && m_enableEmailChkBox.getState());
    enableDisableBackupPanel(enable && m_enableBackupChkBox.getState());
	}

  private void enableDisableBackupPanel(boolean enable)
  {
		// Covers the start time, AM and PM, and the host credentials used for the scheduled
		// backup.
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

public void itemStateChanged(ItemEvent event)
{
  // Dispatches on the source control. Only the EM, central and local checkboxes set m_bModified,
  // so toggling email or backup does not force later pages to reinitialize.
  CommonAttributes comnAttr = m_context.getCommonAttributes();
	EwtComponent contentPanel = (EwtComponent)getInteractiveArea();

	if (event.getSource() == m_emConfigureChkBox)
  {

		// Turning EM on or off recomputes every dependent control from the feasibility flags and
		// the current radio choice.
		m_localChkBox.setEnabled(m_bLocalFeasible && m_emConfigureChkBox.getState());
		m_centralChkBox.setEnabled(m_bCentralFeasible && m_emConfigureChkBox.getState());

    enableDisableLocalPanel(m_emConfigureChkBox.getState() && m_localChkBox.getState());

    enableDisableCentralPanel(m_emConfigureChkBox.getState() && m_centralChkBox.getState());

    comnAttr.setEMConfigSelected(m_emConfigureChkBox.getState());

		m_bModified = true;
	}	
	else if(event.getSource() == m_centralChkBox)
  {
		// Records central mode at once and enables the service controls to match.
		comnAttr.setEMCentralMode(m_centralChkBox.getState());
		enableDisableCentralPanel(m_centralChkBox.getState());
		m_bModified = true;
	}
	else if(event.getSource() == m_localChkBox)
	{
		enableDisableLocalPanel(m_localChkBox.getState());	
		m_bModified = true;
	}	
	else if(event.getSource() == m_enableEmailChkBox)
	{
		enableDisableEmailPanel(m_enableEmailChkBox.getState());
	}
	else if(event.getSource() == m_enableBackupChkBox)
	{
    // Records the backup choice at once; validate records it again from the checkbox state.
    comnAttr.setAutomaticBackupSelected(m_enableBackupChkBox.getState());
		enableDisableBackupPanel(m_enableBackupChkBox.getState());
	}
	else if (event.getSource() == m_omsChoice)
	{
		String url = null;
		int homeCount = 0;
		// A new service selection looks up its URL, rebuilds the agent-home list, and shows that
		// row only when several homes report to the URL.
		url = m_centralAgents.getProperty(m_omsChoice.getSelectedItem());
		
		Enumeration enumHomes = m_agentHomes.keys();
		
		if (hasMutipleHomes(url))
		{
			m_ohLabel.setVisible(true);
			m_agentHome.setVisible(true);
		}
		else
		{
			m_ohLabel.setVisible(false);
			m_agentHome.setVisible(false);
		}
		
		// Lays the panel out again because the agent-home row may have changed visibility.
		contentPanel.validate();
	}
}

@Override
public boolean validate()
{
  CommonAttributes comnAttr = m_context.getCommonAttributes();
  ResourceBundle errBundle = UtilResource.getUtilResource().getMessageResource();

	// The EM choice is stored first, so it is recorded even when a later check fails.
	comnAttr.setEMConfigSelected(m_emConfigureChkBox.getState());

	/* If we are changing the selections, make sure the settings for subsequent
	   pages are re-initialized. */
	WizardExt wizard = getWizard();
	int pageCnt = wizard.getPageCount();
	if (m_bModified)
	{
		// Marks every page after this one for reinitialization so each picks up the changed
		// choices.
		for ( int i = wizard.getCurrentPageIndex() + 1; i < pageCnt; i++)
			((WizardPageExt)wizard.getPageAt(i)).setInitNeeded();
		m_bModified = false;
	}
				
	// With EM off, the SYSMAN and DBSNMP passwords are cleared and no other field is checked.
	if (!m_emConfigureChkBox.getState())
	{
		comnAttr.clearPassword(CommonAttributes.SYSMAN_USER_NAME);
		comnAttr.clearPassword(CommonAttributes.DBSNMP_USER_NAME);
    return true;
	}

  // If an existing SYSMAN is already in the DB do not configure EM
  DatabaseValidator database = m_context.getDatabaseValidator();
  // An existing SYSMAN schema stops the page unless the attributes already note that a repository
  // is present.
  if (!comnAttr.isEMRepAlreadyPresent() && database.checkExistingSchema("SYSMAN"))
  {
    m_context.getMessageHandler().showMessage(errBundle.getString("SYSMAN_ALREADY_EXIST"));
    return false;
  }
  UICompManager mgr = getUICompManager();
  //Validate automatic backup if selected
  if (m_enableBackupChkBox.getState() &&
    !mgr.getValidator().isEMAutoBackupValidated())
  {
    return false;
  }
  //validate ASM credentials if necessary
	if (!mgr.isOPS() && mgr.getCloneDatabaseAttributes().getUseASM() && mgr.getCloneAttributes().getNeedASMCredentials())
	{
		// Reached only when mgr.isOPS() is false, the clone uses ASM, and credentials are still
		// needed. Cancel keeps the user on the page, while success stores the password and clears
		// the flag so the dialog is not shown again on the next validate.
		ResourceBundle ubundle =
    				UIResource.getUIResource().getResource();

		ASMAttributes asmAttr = new ASMAttributes(mgr);
		String dialogDesc = ubundle.getString("OSM_PASSWORD_DESC");

		ASMCredentialsDialog creds =
			new ASMCredentialsDialog(mgr,asmAttr, dialogDesc);
		VtxWindowsUtil.setCursor(java.awt.Cursor.DEFAULT_CURSOR,
			mgr.getTopLevelFrame());
		creds.show();
		if (creds.isCancelled())
		{
			return false;
		}
		Trace.out("set asm password");
		mgr.getCommonAttributes().setASMSNMPPassword(
                               creds.getPassword());
		mgr.getCloneAttributes().setNeedASMCredentials(false);
	}
  // The listener check runs for both central and local mode.
  if (!mgr.getValidator().isListenerValidatedforEMConfig())
    return false;

	// Central Management Options

	if (m_centralChkBox.getState())
	{
		// Central mode stores the selected agent home, turns off backup and email, and returns
		// without checking the local fields.
		comnAttr.setEMCentralMode(true);
		comnAttr.setEMAgentHome(m_agentHome.getSelectedItem());
		Trace.out("set agent home " + m_agentHome.getSelectedItem());
    m_context.getCommonAttributes().setAutomaticBackupSelected(false);
    m_context.getCommonAttributes().setEmailNotificationSelected(false);
    return true;
  }
						
  m_context.getCommonAttributes().setEmailNotificationSelected(m_enableEmailChkBox.getState());

	// Validate Email
  if (m_enableEmailChkBox.getState())
	{
		// The SMTP server is checked before the address, and focus moves to the first empty field.
		if (m_smtpEdit.getText() == null || m_smtpEdit.getText().length() == 0)
		{
			m_context.getMessageHandler().showMessage(errBundle.getString("INVALID_SMTP"));
			m_smtpEdit.requestFocus();
      return false;
		}
		else if (m_emailEdit.getText() == null || m_emailEdit.getText().length() == 0)
		{
			m_context.getMessageHandler().showMessage(errBundle.getString("INVALID_EMAIL"));
			m_emailEdit.requestFocus();
			return false;
		}
		else // Valid Email
		{
		  m_context.getCommonAttributes().setEmailAddress(m_emailEdit.getText());
      m_context.getCommonAttributes().setSMTPServer(m_smtpEdit.getText());
		}

	}
	// Validate Autobackup	
  m_context.getCommonAttributes().setAutomaticBackupSelected(m_enableBackupChkBox.getState());
  if (m_enableBackupChkBox.getState())
  {
    // The backup user name is checked before the password, and focus moves to the first empty
    // field.
    if (m_userEdit.getText() == null || m_userEdit.getText().length() == 0)
		{
			m_context.getMessageHandler().showMessage(errBundle.getString("INVALID_USER"));
			m_userEdit.requestFocus();
			return false;
		}
		else if (m_userPassword.getText() == null || m_userPassword.getText().length() == 0)
		{
			m_context.getMessageHandler().showMessage(errBundle.getString("INVALID_PASSWORD"));
			m_userPassword.requestFocus();
			return false;
		}
		else
		{
		  m_context.getCommonAttributes().setBackupUserName(m_userEdit.getText());
      m_context.getCommonAttributes().setBackupPassword(m_userPassword.getText());
    
      // Hour  depends on format used.
        int hour = m_hourEdit.getCurrent();

				// Converts the spinner hour to 24-hour form. For 1212, 12 AM gives 12%12+0 = 0, 12
				// PM gives 12, and 2 PM gives 14. For 1200, PM adds 12, so 3 PM gives 15. The 2400
				// and 2424 codes keep the spinner value unchanged.
				if (getHourFormat() == 1212)
					hour = hour % 12 + (m_pmChkBox.getState() ? 12 : 0);
				else if (m_pmChkBox.getState() == true && getHourFormat() == 1200)
					hour = hour + 12;
				else if (getHourFormat() == 2400)
					 hour = m_hourEdit.getCurrent();

			m_context.getCommonAttributes().setBackupHour(hour);
      m_context.getCommonAttributes().setBackupMinute(m_minuteEdit.getCurrent());
		}
  }
  return true;
}

public boolean doNext()
{
  // Hides the service-credentials page when EM is off and shows it otherwise; the method always
  // lets the wizard advance.
  WizardExt wizard = getWizard();

  if (!m_emConfigureChkBox.getState())
    wizard.disablePages(DB_CREDENTIALS_PAGES);
  else
    wizard.enablePages(DB_CREDENTIALS_PAGES);	
	
	return true;
}		

  }
