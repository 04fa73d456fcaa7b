package oracle.sysman.assistants.dbca.ui;

import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Image;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.FocusEvent;
import java.awt.event.FocusListener;
import java.io.File;
import java.text.MessageFormat;
import java.util.ResourceBundle;

import oracle.ewt.EwtComponent;
import oracle.ewt.graphics.ImageUtils;
import oracle.ewt.lwAWT.LWLabel;
import oracle.ewt.lwAWT.lwText.LWTextField;
import oracle.ewt.textWrapper.WordWrapper;
import oracle.ops.mgmt.trace.Trace;
import oracle.sysman.assistants.dbca.backend.CloneAttributes;
import oracle.sysman.assistants.dbca.backend.Host;
import oracle.sysman.assistants.util.ConstrainedMultiLineLabel;
import oracle.sysman.assistants.util.FileChooserUtil;
import oracle.sysman.assistants.util.LWButtonExt;
import oracle.sysman.assistants.util.Layout;

/**
 * 
 * The page of cloning database's DBCA which allows user to specify the clone
 * database datafile location.
 * 
 */
public class CloneDatafileInfoPage extends DBCAWizardPageExt implements
		FocusListener, ActionListener
{

	/** The clone database's information page image */
	private final Image IMAGE = ImageUtils.getImageResource(this.getClass(),
			"images/database_identification.gif");

	/** The Multi line label that tells what datafile location should be */
	ConstrainedMultiLineLabel m_datafileLocationDesc;

	/** The datafile location */
	private LWTextField m_datafile;

	/** The Browse button */
	private LWButtonExt m_datafileBrowseButton;

	/**
	 * 
	 * Create the page.
	 * 
	 */

	public CloneDatafileInfoPage()
	{
		super();

		// WHY :- SET IMAGE TO THE PAGE.
		setImage(IMAGE);

		// WHY : CREATE RESOURCE BUNDLE. You need to be able to retrieve
		// page title and some other string
		// from resource bundle.
		final ResourceBundle rbundle = UIResource.getUIResource().getResource();

		// WHY: Set the page's title
		setLabel(rbundle.getString("CLONE_DATAFILES_TITLE"));
	}

	/**
	 * 
	 * Callback method to create and initialize page controls.
	 * 
	 */

	protected void onCreatePage()
	{

		// WHY: GET RESOURCE BUNDLE. You will need to get UI string from resource
		// bundle.
		final ResourceBundle rbundle = UIResource.getUIResource().getResource();

		// WHY: To Get a handle on the Interactive area of the context (center)
		// panel.

		final EwtComponent contentPanel = (EwtComponent) getInteractiveArea();

		// WHY: To Create the layout manager and its constraints for the
		// interactive area.
		GridBagLayout gbl = new GridBagLayout();
		GridBagConstraints gbc = new GridBagConstraints();

		// WHY: SET HELP TOPIC FOR THE PAGE.
		setHelpTopic("clone_misc_page");

		contentPanel.setLayout(gbl);

		m_datafileLocationDesc = new ConstrainedMultiLineLabel(WordWrapper
				.getTextWrapper(), rbundle.getString("CLONE_DATAFILE_DESC"));

		// WHY: Add the description label to the interactive component
		// area.
		Layout.AddComponent(m_datafileLocationDesc, contentPanel, gbl, gbc,
						GridBagConstraints.HORIZONTAL,
						GridBagConstraints.NORTHWEST, -1, -1, 0, 1, 1.0, 0.0,
						new Insets(0, 0, 0, 0));

		LWLabel datafileLocationLabel = new LWLabel(rbundle
				.getString("DATAFILE_DESC_LABEL"));

		// WHY: Add the datafile location label to the interactive component area.
		Layout.AddComponent(datafileLocationLabel, contentPanel, gbl, gbc,
				GridBagConstraints.NONE, GridBagConstraints.WEST, -1, -1, 1, 1,
				0.0, 0.0, new Insets(10, 10, 0, 0));

		m_datafile = new LWTextField();
		datafileLocationLabel.setLabelFor(m_datafile);
		// Leaving the field is what copies typed text into the clone attributes. Without this
		// listener, edits would reach them only through Browse or the next page display.
		m_datafile.addFocusListener(this);

		// WHY: Add the datafile text field to the interactive component area.
		Layout.AddComponent(m_datafile, contentPanel, gbl, gbc,
				GridBagConstraints.HORIZONTAL, GridBagConstraints.WEST, -1, -1,
				1, 1, 1.0, 0.0, new Insets(10, 10, 0, 0));

		m_datafileBrowseButton = new LWButtonExt(rbundle
				.getString("BROWSE_BTN"));
		m_datafileBrowseButton.setLeftmost(true);
		m_datafileBrowseButton.setRightmost(true);
		m_datafileBrowseButton.addActionListener(this);

		// WHY: Add the Browse Button into the interactive component area.
		Layout.AddComponent(m_datafileBrowseButton, contentPanel, gbl, gbc,
				GridBagConstraints.NONE,
						GridBagConstraints.WEST, -1, -1, 0, 1, 0.0, 0.0,
						new Insets(10, 10, 0, 0));

		// WHY: Add an empty label to take up the remaining vertical space.

		Layout.AddComponent(new LWLabel(), contentPanel, gbl, gbc,
						GridBagConstraints.NONE,
				GridBagConstraints.WEST, -1, -1, 0, 1, 0.0, 1.0,
				new Insets(10, 10, 0, 0));
	}

	/**
	 * Callback to initialize the page just before it being set to display.
	 */

	protected void initializePage()
	{

		// WHY: To Get handle on backend host.
		Host host = getHost();

		// WHY: To Prime the ui control with the datafile location set earlier.
		m_datafile.setText(host.getCloneAttributes().m_jarFileLocation + host.getCloneAttributes().m_jarFileName);

		// WHY: Let the page process datafile location management methods call.
		onDatafileLocChanged();
		
		ResourceBundle rbundle = UIResource.getUIResource().getResource();

		// The description is rebuilt each time the page is shown, with the current field text as
		// {0}; onCreatePage sets only the unformatted pattern.
		String args[] = new String[1];
		args[0] = m_datafile.getText();
		m_datafileLocationDesc.setText(MessageFormat.format(rbundle
				.getString("CLONE_DATAFILE_DESC"), (Object[]) args));
	}

	/**
	 * 
	 * Callback method to respond to focus gained event.
	 * 
	 * @param event
	 *            contains the information about gained focus event.
	 */

	public void focusGained(FocusEvent event)
	{
	}

	// WHY: Manage the events of losing focus.
	/**
	 * 
	 * Callback method to respond to focus looses event.
	 * 
	 * @param event
	 *            contains the information about the lost focus event.
	 */
	public void focusLost(FocusEvent event)
	{
		// WHY: Check if the component which generated this event.
		if (event.getComponent() == m_datafile)
		{
			onDatafileLocChanged();
		}
	}

	// WHY: Manage the events of datafile location changed.
	/**
	 * 
	 * Callback method to manage event when data file location changes.
	 * 
	 */
	private void onDatafileLocChanged()
	{
		// WHY: Get handle on clone attributes.
		CloneAttributes attr = getHost().getCloneAttributes();

		// WHY: Set m_bReplace to false.
		attr.m_bReplace = false;

		// WHY: To get handle on data file location.
		String file = m_datafile.getText();

		if (CloneAttributes.isURL(file))
		{
			// CASE: If data file location is a URL, keep it whole as the
			// location.
			attr.m_jarFileLocation = file;
			// Clearing the name lets initializePage rebuild the field as location plus name and
			// get back the same URL.
			attr.m_jarFileName = "";
		}
		else
		{
			// CASE: If data file location is a file.
			int index = file.lastIndexOf(File.separator);
			if (index != -1)
			{
				index++;
				attr.m_jarFileLocation = file.substring(0, index);
				if (file.length() >= index)
				{
					attr.m_jarFileName = file.substring(index, file.length());
				}
				else
				{
					attr.m_jarFileName = "";
				}
			}
		}
	}

	/**
	 * 
	 * Callback method to respond to Action events.
	 * 
	 * @param event
	 *            the EventObject for the source.
	 */

	public void actionPerformed(ActionEvent event)
	{
		if (event.getSource() == m_datafileBrowseButton)
		{
			FileChooserUtil fileDlg = new FileChooserUtil();
			String text = m_datafile.getText();
			if (text.equals("") == false)
			{
				// The chooser gets the part before the last separator, without the trailing
				// separator that m_jarFileLocation keeps. For example, '/u01/data/db.jar' gives
				// directory '/u01/data' and file 'db.jar'. Empty text, or text without a
				// separator, opens the chooser with no preset.
				int index = text.lastIndexOf(File.separator);
				if (index != -1)
				{
					String substitutedString = "";
					try
					{
						// If variable substitution throws, the chooser is given an empty directory
						// string.
						substitutedString = getHost().getCommonAttributes()
								.replaceVariables(text.substring(0, index));
					}
					catch (Exception e)
					{
						Trace
								.out("Exception while replacing variables in directory path "
										+ e);
					}
					fileDlg.setDirectory(substitutedString);
					if (text.length() >= index + 1)
					{
						fileDlg
								.setFile(text.substring(index + 1, text.length()));
					}
				}
			}

			String fileName = fileDlg.showFileDialog(((UIHost) getHost())
					.getTopLevelFrame(), "", "", 0, "");
			// A null result leaves the field and the clone attributes as they were.
			if (fileName != null)
			{
				m_datafile.setText(fileName);
				onDatafileLocChanged();
			}
		}
	}

}
