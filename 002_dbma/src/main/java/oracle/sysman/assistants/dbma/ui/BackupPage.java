package oracle.sysman.assistants.dbma.ui;

import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Image;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;
import java.io.File;
import java.util.ResourceBundle;

import oracle.ewt.EwtComponent;
import oracle.ewt.dialog.directory.DirectoryDrive;
import oracle.ewt.graphics.ImageUtils;
import oracle.ewt.lwAWT.LWCheckbox;
import oracle.ewt.lwAWT.LWLabel;
import oracle.ewt.lwAWT.lwText.LWTextField;
import oracle.ewt.textWrapper.WordWrapper;
import oracle.ops.mgmt.trace.Trace;
import oracle.sysman.assistants.dbma.backend.BackendResource;
import oracle.sysman.assistants.dbma.backend.Database;
import oracle.sysman.assistants.util.ConstrainedMultiLineLabel;
import oracle.sysman.assistants.util.DirectoryDialogExt;
import oracle.sysman.assistants.util.LWButtonExt;
import oracle.sysman.assistants.util.Layout;
import oracle.sysman.assistants.util.OsUtils;
import oracle.sysman.assistants.util.OsUtilsBase;
import oracle.sysman.assistants.util.WaitDialog;
import oracle.sysman.assistants.util.WaitDialogProcess;

/**
 * BackupPage
 * This is the page where the user selects whether the selected database is to be backed up or not. If the user
 * chooses to back up the database he/she also chooses the directory to which the backup is to be saved to,
 * either by typing it into the backup directory text field or by using the directory browser.
 */
public class BackupPage extends DBMAWizardPageExt implements ItemListener, ActionListener,WaitDialogProcess
{

    /**
     * Banner image for this wizard page.
     */
    private final Image IMAGE = ImageUtils.getImageResource(getClass(), "images/database_backup.gif");
    
    private LWCheckbox m_backupChoice; // a checkbox that when selected enables or disables the <BR>
                                        // backup directory text field and the backup browse button.
    private LWTextField m_backupDirectory; //a textfield for the backup directory
    private LWButtonExt m_backupBrowseButton; // a browse button that will invoke a directory dialog.
    /**
     * Shared bundle used by actionPerformed and doNext; the constructor and onCreatePage use local
     * copies from the same source.
     */
    private ResourceBundle rbundle = UIResource.getUIResource().getResource(); //the uiresource bundle

    /**
     * Written by doProcessing while the wait dialog runs and read by doNext afterwards. doNext
     * resets it to true before each run.
     */
    private boolean		m_hasSpaceForBackup = true;
    /**
     * A new wait dialog is created on every doNext.
     */
    private WaitDialog	m_wdlg;

    /**
     * The constructor
     */
    public BackupPage()
    {
      setImage(IMAGE);
      ResourceBundle rbundle = UIResource.getUIResource().getResource();
      setLabel(rbundle.getString("BACKUP_PAGE_TITLE"));
    }

    /**
     * OnCreatePage. The Java Wizard Framework call this method to create the layout for this page. This Method
     * builds the layout.
     */
    public void onCreatePage()
    {
      ResourceBundle rbundle = UIResource.getUIResource().getResource();
      EwtComponent contentPanel = (EwtComponent) getInteractiveArea();
      setHelpTopic("choosing_a_database_backup_procedure");
      GridBagLayout gbl = new GridBagLayout();
      GridBagConstraints gbc = new GridBagConstraints();
      contentPanel.setLayout(gbl);

      //Layout for the paragraph 1
      ConstrainedMultiLineLabel pageDesc1 = new ConstrainedMultiLineLabel(WordWrapper
	.getTextWrapper(), rbundle.getString("BACKUP_PARA1"));
      Layout.AddComponent(pageDesc1, contentPanel, gbl, gbc, GridBagConstraints.BOTH,
	GridBagConstraints.NORTHWEST, -1, -1, GridBagConstraints.NONE, 1, 0, 0,
	new Insets(0, 0, 0, 0));

      //Layout for a dummy label for making space between para 1 and 2

      Layout.AddComponent(new LWLabel(), contentPanel, gbl, gbc, 0, GridBagConstraints.WEST, -1,
	-1, GridBagConstraints.NONE, 1, 0, 0, new Insets(10, 10, 0, 0));
      
          
      //Layout for paragraph 2
      LWLabel backupLabel = new LWLabel(rbundle.getString("BACKUP_PARA2"));
      Layout.AddComponent(backupLabel, 
              contentPanel, gbl, gbc,
              0, GridBagConstraints.NORTHWEST, -1, -1,
              GridBagConstraints.NONE, 1, 0, 0,
              new Insets(0, 0, 0, 0));

      m_backupChoice = new LWCheckbox(rbundle.getString("BACKUP_CHOICE1"));

      Layout.AddComponent(m_backupChoice, contentPanel, gbl, gbc, GridBagConstraints.HORIZONTAL,
	GridBagConstraints.NORTHWEST, -1, -1, GridBagConstraints.NONE, 1, 1, 0,
	new Insets(10, 10, 0, 0));
      m_backupChoice.addItemListener(this);

      //Layout for paragraph3
      ConstrainedMultiLineLabel pageDesc2 = new ConstrainedMultiLineLabel(WordWrapper
	.getTextWrapper(), rbundle.getString("BACKUP_PARA3"));
      Layout.AddComponent(pageDesc2, contentPanel, gbl, gbc, GridBagConstraints.BOTH,
	GridBagConstraints.NORTHWEST, -1, -1, GridBagConstraints.NONE, 1, 0, 0,
	new Insets(5, 30, 0, 0));

      //Layout for the label next to the text field where the user can
      //enter the location for backup...

      LWLabel backupLocationLabel = new LWLabel(rbundle.getString("BACKUP_DIRECTORY_LABEL"));
      Layout.AddComponent(backupLocationLabel, contentPanel, gbl, gbc, 0, GridBagConstraints.WEST,
	-1, -1, GridBagConstraints.NONE, 1, 0, 0, new Insets(10, 30, 0, 0));

      m_backupDirectory = new LWTextField();

      backupLocationLabel.setLabelFor(m_backupDirectory);

      Layout.AddComponent(m_backupDirectory, contentPanel, gbl, gbc, GridBagConstraints.HORIZONTAL,
	GridBagConstraints.WEST, -1, -1, 1, 1, 1, 0, new Insets(0, 30, 0, 0));

      //Layout for the browse button.
      //Disabled as default. It is enabled only when the checkbox at the top is
      //selected. This button when clicked will put up the directory browser dailog 
      //which will be used to choose the location/directory for backup..

      m_backupBrowseButton = new LWButtonExt(rbundle.getString("BROWSE_BTN"));

      m_backupBrowseButton.setLeftmost(true);
      m_backupBrowseButton.setRightmost(true);
      m_backupBrowseButton.addActionListener(this);

      Layout.AddComponent(m_backupBrowseButton, contentPanel, gbl, gbc, 0, GridBagConstraints.WEST,
	-1, -1, GridBagConstraints.NONE, 1, 0, 0, new Insets(0, 10, 0, 0));

      //Adding a dummy label to spread the other Layouts...

      Layout.AddComponent(new LWLabel(), contentPanel, gbl, gbc, 0, GridBagConstraints.WEST, -1,
	-1, GridBagConstraints.NONE, 1, 0, 1, new Insets(10, 10, 0, 0));
    }

    /**
     * itemStateChanged. This method enables or disables the backup directory text field and the
     * browse button when the user toggles the backup checkbox.
     * @param e the item event
     */
    public void itemStateChanged(ItemEvent e)
    {
      Object source = e.getSource();

      // Both the text field and the browse button follow the checkbox state, so they are enabled
      // only while a backup is selected.
      if (source == m_backupChoice)
      {
        //Enable button and text field
	m_backupDirectory.setEnabled(m_backupChoice.getState());
	m_backupBrowseButton.setEnabled(m_backupChoice.getState());
      }
    }

    /**
     * initializePage. Initialize the Backuppage to a known value....
     */
    protected void initializePage()
    {
      // Each initialization puts the default backup directory back in the field and disables the
      // field and the button, whatever was typed before.
      m_backupDirectory.setText(getUICompManager().getDefaultBackupDir());

      //Disable the directory text field and the browse button initially.
      m_backupDirectory.setEnabled(false);
      m_backupBrowseButton.setEnabled(false);
    }

    /**
     * actionPerformed. This Method handles the actions for this page. In this case,
     * if the user chooses to back up the database, he/she clicks the browse directory button
     * which allows them to choose the directory for backup.
     * @param event the action event
     */
    public void actionPerformed(ActionEvent event)
    {
      Object source = event.getSource();
      if (source == m_backupBrowseButton)
      {
        //Invoke the DirectoryDialogExt....
	DirectoryDialogExt dialog = new DirectoryDialogExt(getUICompManager().m_topFrame, rbundle
	  .getString("BACKUP_PAGE_TITLE"));
	dialog.setMessage(rbundle.getString("BACKUP_DIALOG_MSG"));
	dialog.setCenterOver(getUICompManager().m_topFrame);

	dialog.setCreateAllowed(true);

        //if platform is windows set the drive list here
	DirectoryDrive[] volumes = getW32Drives();
	// Without a drive list the dialog keeps its own default drives.
	if (volumes != null)
	{
	  dialog.setDrives(volumes);
	}

	// If the typed path is not an existing directory, browsing starts at the file system root.
	File dir = new File(m_backupDirectory.getText());
	if (!dir.isDirectory())
	{
	  dir = new File(File.separator);
	}

	// A null result leaves the text field unchanged.
	dir = dialog.runDialog(dir);

        //The user has made a valid choice
	if ((dir != null) && (!dir.equals("")))
	{
	  m_backupDirectory.setText(dir.toString());
	}
      }
    }
    
    /**
     * getW32Drives. 
     * This method gets the list of the drives when platform is Windows.
     * @return DirectoryDrive[] - the List of all the Drives if it is Windows, null otherwise.
     */
    public DirectoryDrive[] getW32Drives()
    {
      // Returns null off Windows and also when reading the volumes fails. The failure is traced,
      // not thrown, so the dialog still opens without a drive list.
      OsUtils osUtil = OsUtilsBase.getOsUtils();
      if(OsUtilsBase.isWindows())
      {
      try{
          String volumeList[] = osUtil.getVolumeList();
          // One DirectoryDrive for each volume, in the order the volume list returns them, each
          // with an empty second argument.
          DirectoryDrive drives[] = new DirectoryDrive[volumeList.length];
          for( int i=0; i<volumeList.length ; i++ )
          {
            drives[i] = new DirectoryDrive(volumeList[i],"");
          }
          return drives;
        }catch(Exception e)
        {
            Trace.out("Error in obtaining Volume List");
            Trace.out(e);
        }
      }
      return null;
    }

    /**
     * doNext()
     * This method will not allow the user to proceed further if
     *   1) The backup directory is not entered, or
     *   2) There is not enough space for the backup or the validation fails.
     * @return boolean: Returns true if all the input values for this page is valid, else false.
     */
    public boolean doNext()
    {
      // Checks run in order: the backup location if the box is checked, then the space check, then
      // the full validation under a wait dialog. Any failure stops the later steps.
      Database database = getUICompManager().getDatabase();
      ResourceBundle m_errBundle = BackendResource.getBackendResource().getMessageResource();
      if (m_backupChoice.getState()) //backup to be done..
      {
        // A location made only of spaces is rejected, but a valid entry is stored as typed,
        // without trimming.
        if (m_backupDirectory.getText() == null
	  || m_backupDirectory.getText().trim().equals("")) //backup location not entered
        {
          getUICompManager().getMessageHandler().showMessage(
	    m_errBundle.getString("BACKUPDIR_NOT_CREATED"));
	  return false;
        }
        else 
        {
	  database.setBackupLocation(m_backupDirectory.getText());
          // If the space check fails, the page stays put and the wait-dialog validation is not
          // run.
          if(!getUICompManager().hasSpaceForBackup(false))
            return false;
        }
      }
      else
      {
	// Clearing the location when no backup is chosen stops an earlier choice from staying on the
	// database object.
	database.setBackupLocation(null);
      }
      
      // run the validation while a wait dialog is shown
      m_hasSpaceForBackup = true;
      // Two leading line breaks put space above the message text in the dialog.
      String waitMessage = "\n\n" + rbundle.getString("DB_SPACE_INFO_MSG");
      m_wdlg = new WaitDialog(getUICompManager().m_topFrame,
			      rbundle.getString("ORACLE_ALERT_TITLE"),
			      waitMessage, this);
      // The validation runs even when no backup is chosen. The result comes from doProcessing,
      // read once waitForProcessing returns.
      m_wdlg.waitForProcessing();
      
      // return whether there is space or not
      return m_hasSpaceForBackup;
    }
  /**
   * Implements WaitDialogProcess.doProcessing
   */
    public void doProcessing()
    {
      // Runs under the wait dialog; the result is what doNext returns.
      m_hasSpaceForBackup = getUICompManager().validate();
    }
}
