package oracle.sysman.assistants.dbca.ui;

import java.awt.Frame;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.event.FocusEvent;
import java.awt.event.FocusListener;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;
import java.io.File;
import java.text.MessageFormat;
import java.util.ResourceBundle;

import oracle.ewt.EwtComponent;
import oracle.ewt.lwAWT.LWButton;
import oracle.ewt.lwAWT.LWLabel;
import oracle.ewt.lwAWT.lwText.LWTextField;
import oracle.ewt.textWrapper.WordWrapper;
import oracle.ops.mgmt.trace.Trace;
import oracle.sysman.assistants.dbca.backend.BackendResource;
import oracle.sysman.assistants.dbca.backend.CommandLineArguments;
import oracle.sysman.assistants.dbca.backend.DBOptionAttributes;
import oracle.sysman.assistants.dbca.backend.Host;
import oracle.sysman.assistants.util.ConstrainedMultiLineLabel;
import oracle.sysman.assistants.util.Layout;
import oracle.sysman.assistants.util.attributes.CommonAttributes;
import oracle.sysman.assistants.util.attributes.DBParameter;
import oracle.sysman.assistants.util.attributes.InitParamAttributes;
import oracle.sysman.assistants.util.step.StepID;
import oracle.sysman.assistants.util.tabPanel.TabPanelPageExt;

/**
 * This class handles the UI components and massages the data that shows up
 * under the Init Params/File Locations tab.
 */
public class InitParamsFileLocsTabPage extends TabPanelPageExt
	    implements FocusListener, ItemListener {
	// Declaration of private data members
	// The backend object pointer
	private Host m_host;

	// The Variables button
	private LWButton m_variablesButton;

	// Server parameters file edit box
	private LWTextField m_spFileEdit;

	/**
	 * Constructor.
	 * @param         host - Backend object pointer
	 * @param variableButton - Button on the Wizard page
	 */
	public InitParamsFileLocsTabPage(Host host, LWButton variableButton) {
		// UI string resources
		ResourceBundle rbundle = UIResource.getUIResource().getResource();

		setLabel(rbundle.getString("FILE_LOCATIONS_TAB_TITLE"));
		m_host = host;
		m_variablesButton = variableButton;
	} 

	/**
	 * Implementation of the TabPanelPageExt API. Called to start the creation
	 * of the Page UI compoents.
	 */
	protected void onCreatePage() {
		// UI string resources
		ResourceBundle rbundle = UIResource.getUIResource().getResource();

		// Layout and Constraints variables.
		GridBagLayout gbl = new GridBagLayout();
		GridBagConstraints gbc = new GridBagConstraints();

		// Setting the help topic identifier (to be used for context sensitive help)
		setHelpTopic("file_loc_params");

		EwtComponent parametersFilePanel = (EwtComponent) getContent();
		parametersFilePanel.setLayout(gbl);

		// Server Parameter File Name   
		parametersFilePanel.setLayout(gbl);
		ConstrainedMultiLineLabel spFileText =
			new ConstrainedMultiLineLabel(WordWrapper.getTextWrapper(),
				rbundle.getString("USE_SPFILE"));
		// With width 2, the description labels end their rows, so the name label and edit box
		// below start a fresh row.
		Layout.AddComponent(spFileText, parametersFilePanel, gbl, gbc, 2, GridBagConstraints.NORTHWEST, -1, -1, 0, 1, 1, 0,
		    new Insets(5, 25,0,0)); 
		ConstrainedMultiLineLabel spFileDesc =
			new ConstrainedMultiLineLabel(WordWrapper.getTextWrapper(),
				rbundle.getString("SP_FILE_DESC"));
		Layout.AddComponent(spFileDesc, parametersFilePanel, gbl, gbc, 2, GridBagConstraints.NORTHWEST, -1, -1, 0, 1, 1, 0,
		    new Insets( 5, 25, 0, 0));

		LWLabel spFileLabel = new LWLabel(rbundle.getString("SP_FILE_NAME"));
		Layout.AddComponent(spFileLabel, parametersFilePanel, gbl, gbc, 0, GridBagConstraints.WEST, -1, -1, 1, 1, 0, 0,
		    new Insets( 5,25,0,0)); 

		m_spFileEdit = new LWTextField();

		spFileLabel.setLabelFor(m_spFileEdit);
		// Edits are written back to the backend only when focus leaves this field, not on each
		// keystroke.
		m_spFileEdit.addFocusListener(this);
		Layout.AddComponent(m_spFileEdit, parametersFilePanel, gbl, gbc, 2, GridBagConstraints.WEST, -1, -1, 0, 1, 1, 0,
		    new Insets(5, 10, 5, 10)); 

		//Overall panel bulging
		Layout.AddComponent(new LWLabel(""), parametersFilePanel, gbl, gbc, 1, GridBagConstraints.CENTER, -1, -1, 0, 1,
		    1, 1, new Insets( 10, 10, 10, 10));

		// Rename only for an OPS database being created on file storage; raw device setups keep
		// the SP file name they already have.
		if ( (m_host.isOPS()) && (m_host.isDBCreationMode()) &&
			 !m_host.useRawDevices()) {
			InitParamAttributes initParamAttrib = m_host.getInitParamAttributes();

			// Only the directory of the current SP file is kept; the file name is rebuilt from the
			// DB_NAME variable with markers, so the path stays a template until the variable is
			// resolved.
			String Path = new File(initParamAttrib.getSPFile()).getParent();

			// For a current SP file in a directory "dir", the result is dir, the file separator,
			// "spfile", the marked DB_NAME variable and ".ora".
			String FileName = Path + CommonAttributes.FILE_SEPARATOR +
			    "spfile" + CommonAttributes.getVariableWithMarkers("DB_NAME") +
			    ".ora";
			initParamAttrib.setSPFile(FileName);
			Trace.out("InitParamsFileLocsTabPage:createPage: spfile = " +
			    initParamAttrib.getSPFile());

		}

	} // end of onCreatePage()

	/**
	 * Implementation of the TabPanelPageExt API. Called to initialize the data
	 * of the Page UI compoents. The Backend is the source of data for the
	 * controls.
	 */
	protected void initializePage() {
		// Initializing the UI with data from back end
		InitParamAttributes initParamAttrib = m_host.getInitParamAttributes();

		m_spFileEdit.setText(initParamAttrib.getSPFile());
		// The use-SP-file flag is forced on every time the page is initialized, so the useSPFile()
		// checks below and in validate() always see true after this point.
		m_host.getInitParamAttributes().setUseSPFile(true);

		boolean bUseSPFile = m_host.getInitParamAttributes().useSPFile();
		if ( (m_host.isDBCreationMode()) &&
			 (m_host.getInitParamAttributes().useSPFile()) &&
			 (m_host.getStorageType() != 1)) {

			// The result lands in a local that is never read again, so a failed check here doesn't
			// stop the page; validate() repeats the same check.
			bUseSPFile = m_host.getVerifier().validateSPFile(m_host.
			    getInitParamAttributes().getSPFile(), true);

		}

	} // end of initializePage()

	/**
	 * Invoked when the tab panel page is made active
	 */
	protected void onSetActive() {
		super.onSetActive();

		// Enabling the "Variables" button
		m_variablesButton.setEnabled(true);

	} // end of onSetActive()

	/**
	 * Implementation of the ItemListener API. Invoked when an item has been
	 * selected or deselected by the host
	 * @param         event - The selected of deselected item as an ItemEvent
	 * TODO: The method currently does nothing. Handling of events needs
	 * to be added in the method
	 */
	public void itemStateChanged(ItemEvent event) {

	} // end of itemStateChanged()

	/**
	 * Implementation of the FocusListener API. Invoked when a component
	 * gains the keyboard focus
	 * @param         event - The focus gained events as an FocusEvent
	 * TODO: The method currently does nothing. Handling of events needs
	 * to be added in the method
	 */
	public void focusGained(FocusEvent event) {

	}

	/**
	 * Implementation of the FocusListener API. Invoked when a component
	 * loses the keyboard focus
	 * @param         event - The focus lost events as an FocusEvent
	 */
	public void focusLost(FocusEvent event) {
		// Invoke routines to handle changes to the server parameter file
		if (event.getComponent() == m_spFileEdit) {
			onSPFileChanged();
		} // end of if (event.getComponent())

	} // end of focusLost()

	/**
	 * Handle changes to the server parameter file name.
	 */
	private void onSPFileChanged() {
		// Saving changes to the server parameter file name into the back end
		String spFileName = m_spFileEdit.getText();
		// The name is stored in two places, the attribute holder and the "spfile" DB parameter,
		// and both must be updated together to stay in step.
		m_host.getInitParamAttributes().setSPFile(spFileName);

		// This assumes a "spfile" parameter always exists; if getDBParameter returned null, the
		// next line would throw.
		DBParameter spFile = m_host.getInitParamAttributes().getDBParameter("spfile");
		spFile.setValue(spFileName);
	} // end of onSPFileChanged()

	/**
	 * Called at the click of the Top Next Button
	 * @return        true - if the data reading succeeds
	 *                false - otherwise
	 */
	public boolean validate() {
		boolean retVal = true;
		// UI string resources
		ResourceBundle rbundle = UIResource.getUIResource().getResource();
		BackendResource.getBackendResource().getMessageResource();

		String value[] = new String[1];
		// This fills the message slot and fails validation when the name is empty.
		if (m_host.getInitParamAttributes().useSPFile() && 
		    (m_spFileEdit == null || m_spFileEdit.getText().trim().equals(""))) {
			value[0] = rbundle.getString("SP_FILE_NAME");
			m_host.getMessageHandler().showMessage(MessageFormat.format(BackendResource.getBackendResource().getMessageResource().getString("INVALID_VALUE"), (Object[])value), 2);
			return false;
		}
      
		// For OPS, the check runs only when the node count is not exactly one; non-OPS databases
		// are always checked, provided storage type is not 1.
		if ((m_host.isDBCreationMode()) &&
		    (m_host.getInitParamAttributes().useSPFile()) &&
		    (m_host.getStorageType() != 1) &&
		    ( (m_host.isOPS() && m_host.getCommonAttributes().getOPSAttributes().
		     getNodeNames().length != 1) || !m_host.isOPS())) {
			retVal = m_host.getVerifier().validateSPFile(m_host.
				getInitParamAttributes().getSPFile(), true);
		}
		return retVal;
	} // end of validate()

        /**
         * Standalone harness that builds the page in a frame; onCreatePage has to run before
         * initializePage, because the edit box is created there.
         */
        public static void main(String[] args) {
		Frame fr = new Frame();
		// Creating the command line args object
		CommandLineArguments cmdArgs = new CommandLineArguments(args);

		Host host = new InteractiveHost("e:\\oracle920Rel12", cmdArgs);
		InitParamsFileLocsTabPage page = new InitParamsFileLocsTabPage(host, new LWButton("Variables..."));

		DBOptionAttributes comnAtr = host.getDBOptionAttributes();
		host.getStepManager();
		comnAtr.setOptionSelected(false, StepID.SPATIAL);
 
		page.onCreatePage();
		fr.add(page.getContent());
		fr.setSize(600,400);
		page.initializePage();
		fr.setVisible(true);
	} // end of main()

} // end of InitParamsFileLocsTabPage class
