/*
 * Shows a wizard panel where the user chooses dedicated or shared-server connections and sets the
 * shared-server count. The constructor lays out two grouped checkboxes, a spinner bounded to
 * 1..65536 and a button that opens an MTS configuration dialog. initialize() reads the current
 * mode from the host's init-parameter attributes, then sets the checkbox, the enabled controls and
 * the MtsAttributes holder to match. itemStateChanged switches MTS and XDB-specific MTS
 * configuration on the attribute manager as the user changes mode. Spinner and text edits copy the
 * count into MtsAttributes at once, and saveAttributes() commits it only while shared mode is
 * checked.
 */
package oracle.sysman.assistants.dbca.ui;

import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;
import java.awt.event.TextEvent;
import java.awt.event.TextListener;
import java.util.ResourceBundle;

import oracle.ewt.EwtComponent;
import oracle.ewt.button.SpinButtonEvent;
import oracle.ewt.button.SpinButtonListener;
import oracle.ewt.lwAWT.LWCheckbox;
import oracle.ewt.lwAWT.LWCheckboxGroup;
import oracle.ewt.lwAWT.LWLabel;
import oracle.ewt.textWrapper.WordWrapper;
import oracle.sysman.assistants.dbca.backend.Host;
import oracle.sysman.assistants.util.ConstrainedMultiLineLabel;
import oracle.sysman.assistants.util.LWButtonExt;
import oracle.sysman.assistants.util.Layout;
import oracle.sysman.assistants.util.SpinnerEditBox;
import oracle.sysman.assistants.util.attributes.InitParamAttributes;
import oracle.sysman.assistants.util.step.StepID;
import oracle.sysman.assistants.util.wizard.DescriptiveLWCheckbox;

/**
 * The UI panel for the database connection step. This step enables the user
 * to select Dedicated Server Mode and Shared Server Mode.<br><br>
 * <b>Dedicated Server Mode </b>is the default mode of the database 
 * instance and uses a one-to-one connection.<br>
 * <b>Shared Server Mode </b>consumes fewer resources than dedicated server
 * mode and a pool of listeners handles connections to a  pool of shared
 * servers.<br>This panel accepts values for these modes.
 * 
 */

public class DatabaseConnectionPanel extends EwtComponent implements ActionListener, ItemListener, SpinButtonListener, TextListener{
  
	// Private variables
	private LWCheckbox m_dedicatedConnChkBox;
	private LWCheckbox m_sharedConnChkBox;
	
	private LWLabel	m_SharedServerLabel;
	private SpinnerEditBox m_SharedServerSpinEdit;	
	
	private LWButtonExt m_mtsConfigButton;
	/**
	 * Built on the first button press and reused on later presses after refresh(), so it keeps the
	 * holder and spinner it was first given.
	 */
	private MtsConfigurationDialog m_mtsConfigDialog;
	/**
	 * Shared-server settings holder; created when shared mode is set up in initialize() or
	 * itemStateChanged(), and set to null by initialize() when dedicated mode is found.
	 */
	private MtsAttributes m_mtsAttributes;
	
	/**
	 * Floor applied when shared mode is selected while the spinner is empty or below this value.
	 */
	private final static int DEFAULT_SHARED_SERVER = 1;
	
	private Host m_host;

	public DatabaseConnectionPanel (Host host){
		m_host = host;

		// Get handle to Resources
		ResourceBundle rbundle = UIResource.getUIResource().getResource();

		// Set the layout to gridbaglayout
		GridBagLayout gbl = new GridBagLayout();
		GridBagConstraints gbc = new GridBagConstraints();
		setLayout(gbl);

		// Overall Heading
		ConstrainedMultiLineLabel pageDesc = new ConstrainedMultiLineLabel(WordWrapper.getTextWrapper(),
																rbundle.getString("DB_CONN_DESC"));
		Layout.AddComponent(pageDesc, this, gbl, gbc, 2, 18, -1, -1,
										0, 1, (double)1, (double)0, new Insets(10, 10, 0, 0));

		// Button Group for both the check boxes
		LWCheckboxGroup dbConnChkGrBox = new LWCheckboxGroup();

		// Dedicated Connection
		ConstrainedMultiLineLabel dedicatedConnDesc = new ConstrainedMultiLineLabel(WordWrapper.getTextWrapper(),
																			rbundle.getString("DEDICATED_CONN_DESC"));
		// Both checkboxes join dbConnChkGrBox, so at most one is checked; both start unchecked
		// until initialize() picks one.
		m_dedicatedConnChkBox = new DescriptiveLWCheckbox(rbundle.getString("DEDICATED_CONN_RADIO"),
																dbConnChkGrBox, dedicatedConnDesc, false);

		m_dedicatedConnChkBox.addItemListener(this);
		Layout.AddComponent(m_dedicatedConnChkBox, this, gbl, gbc, 0, 18, -1, -1, 0, 1, (double)0, (double)0,
									new Insets(10, 10, 0, 0));

		Layout.AddComponent(dedicatedConnDesc, this, gbl, gbc, 2, 18, -1, -1, 0, 1, (double)0, (double)0,
									new Insets(0, 20, 0, 0));
		
		// Shared Connection
		EwtComponent bindingPanel = new EwtComponent();
		GridBagLayout gbl1 = new GridBagLayout();
		GridBagConstraints gbc1 = new GridBagConstraints();
		bindingPanel.setLayout(gbl1);

		ConstrainedMultiLineLabel sharedConnDesc = new ConstrainedMultiLineLabel(WordWrapper.getTextWrapper(),
																rbundle.getString("SHARED_CONN_DESC"));
		m_sharedConnChkBox = new DescriptiveLWCheckbox(rbundle.getString("SHARED_CONN_RADIO"),
																dbConnChkGrBox, sharedConnDesc, false);
		m_sharedConnChkBox.addItemListener(this);
		Layout.AddComponent(m_sharedConnChkBox, bindingPanel, gbl1, gbc1, 0, 18, -1, -1, 0, 1, (double)0, (double)0,
									new Insets(10, 10, 0, 0));
		Layout.AddComponent(sharedConnDesc, bindingPanel, gbl1, gbc1, 2, 18, -1, -1, 0, 1, (double)1, (double)0,
									new Insets(0, 20, 0, 0));
		Layout.AddComponent(bindingPanel, this, gbl, gbc, 2, 18, -1, -1, 0, 1, (double)0, (double)0,
									new Insets(0, 0, 0, 0));
					
		ConstrainedMultiLineLabel sharedServerDesc = new ConstrainedMultiLineLabel(WordWrapper.getTextWrapper(),
																		rbundle.getString("SHARED_SERVER_DESC"));
		Layout.AddComponent(sharedServerDesc, this, gbl, gbc, 1, 18, -1, -1, 0, 1, (double)0, (double)0,
									new Insets(10, 20, 0, 0));
					
		m_SharedServerLabel = new LWLabel(rbundle.getString("SHARED_SERVER_LABEL"));
		Layout.AddComponent(m_SharedServerLabel, this, gbl, gbc, 2, 17, -1, -1, 1, 1, (double)0, (double)0,
									new Insets(0, 20, 0, 0));

		m_SharedServerSpinEdit = new SpinnerEditBox(1, 65536);
		m_SharedServerLabel.setLabelFor(m_SharedServerSpinEdit.getEditBox());
		m_SharedServerSpinEdit.getEditBox().setSigned(false);
		// Typed edits and spin clicks both come back to this panel, so either path updates
		// m_mtsAttributes.
		m_SharedServerSpinEdit.addTextListener(this);
		m_SharedServerSpinEdit.getSpinButton().addSpinButtonListener(this);
		Layout.AddComponent(m_SharedServerSpinEdit, this, gbl, gbc, 2, 18, -1, -1, 0, 1, (double)0, (double)0,
									new Insets(5, 10, 0, 60));

		// Button 'Configure MTS Parameters'
		m_mtsConfigButton = new LWButtonExt(rbundle.getString("CONF_MTS_PARAMETERS"));
		m_mtsConfigButton.setLeftmost(true);
		m_mtsConfigButton.setRightmost(true);
		m_mtsConfigButton.addActionListener(this);
		Layout.AddComponent(m_mtsConfigButton, this,  gbl, gbc, 0, 12, -1, -1, 0, 1, (double)1, (double)1,
									new Insets(10, 10, 0, 10));
	}

	/**
	 * initialize 
	 * Initialize the UI
	 */
	public void initialize(){
		// Get reference to the attribute manager
		InitParamAttributes initAttr = m_host.getInitParamAttributes();

		// Check the Mode
		boolean b_isMTSConfigured = initAttr.isMTSConfigured();

		// Enable and disable the controls
		initAttr.setOldMTSStatus(b_isMTSConfigured);
		// Shared mode turns XDB-specific MTS off before turning MTS on, and a new MtsAttributes
		// built from the host supplies the spinner's starting count.
		if(b_isMTSConfigured){
			m_sharedConnChkBox.setState(true);
			m_SharedServerSpinEdit.setEnabled(true);
			m_mtsConfigButton.setEnabled(true);

			// Turn off the XDB-specific MTS configuration
			if(m_host.getDBOptionAttributes().isOptionSelected(StepID.XDB_PROTOCOLS))
				initAttr.configureMTSForXDB(false);

			// Turn on the MTS configuration
			initAttr.configureMTS(true);
			
			m_mtsAttributes = new MtsAttributes(m_host);
			m_SharedServerSpinEdit.setCurrent(m_mtsAttributes.m_servers);
			m_mtsAttributes.m_inclServers = m_sharedConnChkBox.getState();
		}else{
			m_dedicatedConnChkBox.setState(true);
			m_mtsConfigButton.setEnabled(false);
			m_SharedServerSpinEdit.setEnabled(false);
			// The spinner text is cleared and the holder dropped only if one existed; a later
			// switch to shared mode then builds a new holder.
			if (m_mtsAttributes != null) {
				m_SharedServerSpinEdit.getEditBox().setText("");
				m_mtsAttributes = null;
			}
		}
	}

	public void actionPerformed (ActionEvent event)
	{
		// Configure MTS Parameters
		if (event.getSource() == m_mtsConfigButton)
		{
			// The dialog gets the current holder and spinner only when first built.
			if (m_mtsConfigDialog == null)
			{
				m_mtsConfigDialog = new MtsConfigurationDialog(m_host, m_mtsAttributes, m_SharedServerSpinEdit);
			}
			else
			{
				m_mtsConfigDialog.refresh();
			}
			m_mtsConfigDialog.show();
		}
	}

	public void itemStateChanged (ItemEvent event)
	{
		// Both branches act only for the box that is now checked; the event fired for the box
		// being unchecked does nothing.
		if ((event.getSource() == m_dedicatedConnChkBox))
		{
			if(m_dedicatedConnChkBox.getState())
			{
				// Get reference to the attribute manager
				InitParamAttributes initAttr = m_host.getInitParamAttributes();

				// Turn off the MTS configuration
				initAttr.configureMTS(false);
				m_SharedServerSpinEdit.setEnabled(false);
				// Dedicated mode puts 0 in the spinner and copies the spinner's value into
				// m_servers; m_inclServers becomes false because the shared box is now unchecked.
				m_SharedServerSpinEdit.setCurrent(0);
				m_mtsAttributes.m_servers = m_SharedServerSpinEdit.getCurrent();
				m_mtsAttributes.m_inclServers = m_sharedConnChkBox.getState();
				m_mtsConfigButton.setEnabled(false);

				// Turn on the XDB-specific MTS configuration
				if(m_host.getDBOptionAttributes().isOptionSelected(StepID.XDB_PROTOCOLS))
					initAttr.configureMTSForXDB(true);
			} 
		}else if (event.getSource() == m_sharedConnChkBox && m_sharedConnChkBox.getState()){
			Host host = m_host;

			// Get reference to the attribute manager
			InitParamAttributes initAttr = m_host.getInitParamAttributes();

			// Turn off the XDB-specific MTS configuration
			if(m_host.getDBOptionAttributes().isOptionSelected(StepID.XDB_PROTOCOLS))
				initAttr.configureMTSForXDB(false);

			// Turn on the MTS configuration
			initAttr.configureMTS(true);

			// An existing holder is reused, so values set earlier survive a switch to dedicated
			// and back.
			if(m_mtsAttributes == null)
				m_mtsAttributes = new MtsAttributes(m_host);

			m_mtsConfigButton.setEnabled(true);
			m_SharedServerSpinEdit.setEnabled(true);
			// Empty text or a value below 1 is reset to DEFAULT_SHARED_SERVER; for example, after
			// dedicated mode left 0 in the spinner, choosing shared again shows 1.
			if(m_SharedServerSpinEdit.getEditBox().getText() == null ||
					m_SharedServerSpinEdit.getEditBox().getText().trim().equals("") ||
					m_SharedServerSpinEdit.getCurrent() < DEFAULT_SHARED_SERVER){
				m_SharedServerSpinEdit.setCurrent(DEFAULT_SHARED_SERVER);
			}
			m_mtsAttributes.m_servers = m_SharedServerSpinEdit.getCurrent();
			m_mtsAttributes.m_inclServers = m_sharedConnChkBox.getState();
		} 
	}

	public void spinButtonSpinning(SpinButtonEvent event)
	{
		if (event.getSource() == m_SharedServerSpinEdit.getSpinButton())
		{
			// Each spin step stores the count and writes the shared-server parameter right away,
			// not only at saveAttributes().
			m_mtsAttributes.m_servers = m_SharedServerSpinEdit.getCurrent();
			m_mtsAttributes.saveSharedServerParam();
		}
	}

	public void textValueChanged(TextEvent e)
	{
		if(e.getSource() == m_SharedServerSpinEdit.getEditBox())
		{
			m_mtsAttributes.m_servers = m_SharedServerSpinEdit.getCurrent();
			m_mtsAttributes.saveSharedServerParam();
		}
	}

	public boolean saveAttributes()
	{
		// Always returns true; in dedicated mode nothing is written here, since the MTS switch was
		// already made in itemStateChanged().
		if (m_sharedConnChkBox.getState() && m_mtsAttributes != null)
			m_mtsAttributes.save();

		return true;
	}
} // end of class DatabaseConnectionPanel
