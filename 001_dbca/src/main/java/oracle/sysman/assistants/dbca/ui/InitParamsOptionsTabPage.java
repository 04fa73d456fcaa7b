package oracle.sysman.assistants.dbca.ui;

import java.awt.Frame;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.event.FocusEvent;
import java.awt.event.FocusListener;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;
import java.util.ResourceBundle;

import oracle.ewt.EwtComponent;
import oracle.ewt.button.SpinButtonEvent;
import oracle.ewt.button.SpinButtonListener;
import oracle.ewt.lwAWT.LWButton;
import oracle.ewt.lwAWT.LWChoice;
import oracle.ewt.lwAWT.LWLabel;
import oracle.ewt.textWrapper.WordWrapper;
import oracle.sysman.assistants.dbca.backend.BackendResource;
import oracle.sysman.assistants.dbca.backend.CommandLineArguments;
import oracle.sysman.assistants.dbca.backend.DBOptionAttributes;
import oracle.sysman.assistants.dbca.backend.Host;
import oracle.sysman.assistants.util.ConstrainedMultiLineLabel;
import oracle.sysman.assistants.util.LAFUtils;
import oracle.sysman.assistants.util.Layout;
import oracle.sysman.assistants.util.SpinnerEditBox;
import oracle.sysman.assistants.util.attributes.DBParameter;
import oracle.sysman.assistants.util.attributes.InitParamAttributes;
import oracle.sysman.assistants.util.step.StepID;
import oracle.sysman.assistants.util.tabPanel.TabPanelPageExt;
import oracle.sysman.emSDK.common.nls.MessageBundle;

/**
 * This class handles the UI components and massages the data that shows up
 * under the Init Params/Options tab.
 */
public class InitParamsOptionsTabPage extends TabPanelPageExt
	    implements FocusListener, ItemListener, SpinButtonListener {
	// Declaration of private data members
	// The backend object pointer
	private Host m_host;

	// The Variables button
	private LWButton m_variablesButton;

	// The Block Size Controls
	private ConstrainedMultiLineLabel m_blockSizeDesc;
	private LWLabel m_blockSizeLabel;
	private LWChoice m_blockSizeChoice;
	private LWLabel m_blockSizeUnitLabel;

	// The processes and sessions edit box and spin button
	private SpinnerEditBox m_processesEdit;

	/**
	 * Message key "3002" from this bundle supplies the unit label that sits next to the block size
	 * choice.
	 */
	private static MessageBundle m_msgBundle = new MessageBundle("Vtog");

	/**
	 * Constructor.
	 * @param        host - Backend object pointer
	 * @param variableButton - Button on the Wizard panel 
	 */
	public InitParamsOptionsTabPage(Host host, LWButton variableButton) {
		// UI string resources
		ResourceBundle rbundle = UIResource.getUIResource().getResource();

		setLabel(rbundle.getString("DB_SIZING_TITLE"));
		m_host = host;
		m_variablesButton = variableButton;
	} // end of InitParamsOptionsTabPage()

	/**
	 * Implementation of the TabPanelPageExt API. Called to start the creation
	 * of the Page UI compoents.
	 */
	protected void onCreatePage() {
		m_host.getInitParamAttributes();

		// UI string resources
		ResourceBundle rbundle = UIResource.getUIResource().getResource();

		// Panel to add all the UI components of this page to
		EwtComponent contentPanel = (EwtComponent) getContent();

		// Layout and Constraints variables.
		GridBagLayout gbl = new GridBagLayout();
		GridBagConstraints gbc = new GridBagConstraints();

		// Setting the help topic identifier (to be used for context sensitive help)
		setHelpTopic("option_params");

		// Setting the panel layout to a GridBag Layout
		contentPanel.setLayout(gbl);

		// Adding components to the page panel
		// Block Size combo and label
		m_blockSizeDesc = new ConstrainedMultiLineLabel(WordWrapper.getTextWrapper(),
			    rbundle.getString("BLOCK_SIZE_DESC"));
		Layout.AddComponent(m_blockSizeDesc, contentPanel, gbl, gbc, 2, GridBagConstraints.NORTHWEST, -1, -1, 0, 1, 0.0, 0.0, new Insets(
		    10, 10, 0, 0));

		m_blockSizeLabel = new LWLabel(rbundle.getString("BLOCK_SIZE"));
		Layout.AddComponent(m_blockSizeLabel, contentPanel, gbl, gbc, 0, GridBagConstraints.WEST, -1, -1, 1, 1, 0.0, 0.0,
		    new Insets( 0, 20, 0, 0));

		m_blockSizeChoice = new LWChoice();
		LAFUtils.setComponentTreeColorScheme(m_blockSizeChoice);

		m_blockSizeLabel.setLabelFor(m_blockSizeChoice);

		Layout.AddComponent(m_blockSizeChoice, contentPanel, gbl, gbc, 2, GridBagConstraints.NORTHWEST, -1, -1, 1, 1, 0.0, 0.0, new Insets(
		    5, 10, 0, 0));
		// The choices must stay parseable integers, since initializePage converts each one with
		// new Integer to match the default block size.
		m_blockSizeChoice.addItem("2048");
		m_blockSizeChoice.addItem("4096");
		m_blockSizeChoice.addItem("8192");
		m_blockSizeChoice.addItem("16384");
		m_blockSizeChoice.addItem("32768");
		m_blockSizeChoice.addItemListener(this);

		m_blockSizeUnitLabel = new LWLabel(m_msgBundle.getMessage("3002", false));
		Layout.AddComponent(m_blockSizeUnitLabel, contentPanel, gbl, gbc, 0, GridBagConstraints.WEST, -1, -1, 0, 1, 1, 0,
			new Insets( 5, 10, 0, 0));

		// Processes edit box and label
		ConstrainedMultiLineLabel processesDesc = new ConstrainedMultiLineLabel
			(
				WordWrapper.getTextWrapper(),
				rbundle.getString("PROCESSES_DESC")
			);
		Layout.AddComponent(processesDesc, contentPanel, gbl, gbc, 2, GridBagConstraints.NORTHWEST, -1, -1, 0, 1, 0.0, 0.0, new Insets(
		    15, 10, 0, 0));

		LWLabel processesLabel = new LWLabel(rbundle.getString("PROCESSES_LABEL"));
		Layout.AddComponent(processesLabel, contentPanel, gbl, gbc, 0, GridBagConstraints.WEST, -1, -1, 1, 1, 0.0, 0.0, new Insets(
		    5, 20, 0, 0));


		// Processes spinner
		m_processesEdit = new SpinnerEditBox();
		processesLabel.setLabelFor(m_processesEdit.getEditBox());

		m_processesEdit.getEditBox().addFocusListener(this);
		m_processesEdit.getSpinButton().addSpinButtonListener(this);
		Layout.AddComponent(m_processesEdit, contentPanel, gbl, gbc, 0, GridBagConstraints.WEST, -1, -1, 0, 1, 0.0, 0.0, new Insets(
		    10, 10, 0, 0));

		// Adding components to the page panel
		Layout.AddComponent(new LWLabel(""), contentPanel, gbl, gbc, 1, GridBagConstraints.NORTHWEST, -1, -1, 0, 1, 1, 1,
		    new Insets( 0, 0, 0, 0));



	} // end of onCreatePage()

	/**
	 * Implementation of the TabPanelPageExt API. Called to initialize the data
	 * of the Page UI components. The Backend is the source of data for the
	 * controls.
	 */
	protected void initializePage() {
		// Initializing the UI with data from back end
		// Updating the processes edit box field
		InitParamAttributes initParamAttrib = m_host.getInitParamAttributes();

		DBParameter param = initParamAttrib.getDBParameter("processes");

		if (param.isInclude()) {
			m_processesEdit.getEditBox().setText(param.getStringValue());
		}


		// If the backend default matches none of the choices, nothing is selected and the choice
		// keeps its current item.
		for (int i = 0; i < m_blockSizeChoice.getItemCount(); i++) {
			if (initParamAttrib.getDefaultBlockSize() ==
				new Integer(m_blockSizeChoice.getItem(i)).intValue()) {
				m_blockSizeChoice.select(i);
				break;
			}
		}

		// A clone template fixes the block size, so the choice is turned off but still shows the
		// selected value.
		if (m_host.getTemplateManager().getCurrentTemplate().isClone()) {
			m_blockSizeChoice.setEnabled(false);
		}

	} // end of initializePage()

	/**
	 * Invoked when the tab panel page is made active
	 */
	protected void onSetActive() {
		super.onSetActive();

		// Hiding the "Variables" button
		m_variablesButton.setVisible(false);

	} // end of onSetActive()

	/**
	 * Implementation of the ItemListener API. Invoked when an item has been
	 * selected or deselected by the host
	 * @param   event - The selected of deselected item as an ItemEvent
	 * TODO: The method needs to be enhanced for handling error scenarios
	 */
	public void itemStateChanged(ItemEvent event) {
		// Invoke routine based on the selected event source
		if (event.getSource() == m_blockSizeChoice) {
			onBlockSizeChanged();
		} // end of if (event.getSource() == m_blockSizeChoice)
	} // end of itemStateChanged()

	/**
	 * Implementation of the FocusListener API. Invoked when a component
	 * gains the keyboard focus
	 * @param         event - The focus gained events as an FocusEvent
	 * TODO: The method needs to be enhanced for handling error scenarios
	 */
	public void focusGained(FocusEvent event) {}

	/**
	 * Implementation of the FocusListener API. Invoked when a component
	 * loses the keyboard focus
	 * @param         event - The focus lost events as an FocusEvent
	 */
	public void focusLost(FocusEvent event) {
		// Invoke routines based on the object which threw the focus events
		if (event.getSource() == m_processesEdit.getEditBox()) {
			onProcessesChanged();
		} // end of if (event.getSource() == m_processesEdit.getEditBox())


	} // end of focusLost()

	/**
	 * Handle changes to the block size combo.
	 */
	private void onBlockSizeChanged() {
		// Saving the selected name to the backend.
		InitParamAttributes initParamAttrib = m_host.getInitParamAttributes();

		DBParameter param = initParamAttrib.getDBParameter("db_block_size");
		// The value is stored as the item text, for example "8192", with unit code 1.
		param.setValue(m_blockSizeChoice.getSelectedItem());
		param.setUnit((short) 1);

	} // end of onBlockSizeChanged()

	/**
	 * Handle changes to the processes edit box.
	 */
	private void onProcessesChanged() {
		// Accessing the backend object
		InitParamAttributes initParamAttrib = m_host.getInitParamAttributes();

		// Saving the changed value of Processes and the corresponding Sessions
		// value into the backend
		DBParameter param = initParamAttrib.getDBParameter("processes");
		// An empty processes box drops both processes and sessions from the parameter set, so they
		// stay paired.
		if ( (m_processesEdit.getEditBox().getText() == null) ||
			 (m_processesEdit.getEditBox().getText().trim().equals(""))) {
			param.setInclude(false);
			param = initParamAttrib.getDBParameter("sessions");
			param.setInclude(false);

		}
		else {
			// The text is stored without parsing; getIntValue below depends on the stored value
			// being numeric.
			param.setValue(m_processesEdit.getEditBox().getText());

			// Sessions is derived from processes: for example 150 processes gives round(150 * 1.1
			// + 5) = 170 sessions. The local variable holds that sessions value.
			long processes = Math.round( (param.getIntValue() * 1.1 + 5));
			param = initParamAttrib.getDBParameter("sessions");
			param.setValue(processes);
		}

	}

	/**
	 * Implementation of the SpinButtonSpinning API. Invoked when the spin
	 * button moves the value of the text box between the two buttons.
	 * @param         event - The spin button spinning events as an SpinButtonEvent
	 * TODO: The method needs to be enhanced for handling error scenarios
	 */
	public void spinButtonSpinning(SpinButtonEvent event) {
		// Invoke routines based on the spinnee which threw the spin events
		if (event.getSource() == m_processesEdit.getSpinButton()) {
			// Spinning and losing focus share one handler, so sessions is recalculated either way.
			onProcessesChanged();
		} // end of if (event.getSource() == m_processesEdit.getSpinButton())
	} // end of spinButtonSpinning()

    /**
     * Rejects a 2048 byte block size when the DV option is selected.
     * @return        true - if the block size is acceptable
     *                false - otherwise
     */
    public boolean validate()
    {
        DBOptionAttributes dbOptionAtr = m_host.getDBOptionAttributes();
        // This reads the backend default block size, not the choice directly; it holds the user's
        // pick only if it was updated from the choice.
        if(dbOptionAtr.isOptionSelected(StepID.DV) && m_host.getInitParamAttributes().getDefaultBlockSize() == 2048){
            ResourceBundle msgBundle = BackendResource.getBackendResource().getMessageResource();
            // The message is shown, and validate returns false so the user can't move past this
            // page.
            m_host.getMessageHandler().showMessage(msgBundle.getString("DV_BLOCK_SIZE_CHECK"),
                                                    1);
            return false;
        }
        else
            return true;
    }

	public static void main(String[] args) {
		Frame fr = new Frame();
		// Creating the command line args object
		CommandLineArguments cmdArgs = new CommandLineArguments(args);

		Host host = new InteractiveHost("e:\\oracle920Rel12", cmdArgs);
		InitParamsOptionsTabPage page = new InitParamsOptionsTabPage((Host)host, new LWButton("Variables..."));

		DBOptionAttributes comnAtr = host.getDBOptionAttributes();
		host.getStepManager();
		comnAtr.setOptionSelected(false, StepID.SPATIAL);
 
		page.onCreatePage();
		fr.add(page.getContent());
		fr.setSize(600,400);
		page.initializePage();
		fr.setVisible(true);
	} // end of main()

} // end of InitParamsOptionsTabPage class
