/*
 * Wizard page that gathers three upgrade options: recompiling invalid objects with a chosen degree
 * of parallelism, upgrading the time zone, and backing up to a directory. onCreatePage builds the
 * controls once, and initializePage reloads their state from the UI component manager each time
 * the page is shown, hiding any section that does not apply. itemStateChanged and actionPerformed
 * keep the enable states and the directory field in step with user input. doNext writes the
 * choices back to the Database and the manager, rejects a blank or too-small backup target, then
 * runs the manager's validation under a WaitDialog whose doProcessing callback stores the result
 * that doNext returns.
 */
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
import oracle.ewt.lwAWT.LWChoice;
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

public class UpgradeOptionsPage
        extends DBMAWizardPageExt
        implements ItemListener, WaitDialogProcess, ActionListener
{

    private final Image IMAGE     = 
                                  ImageUtils.getImageResource(getClass(), "images/recompile_invalid_objects.gif");   

    private LWCheckbox  m_runUtlrp;

    /**
     * Processor count read from the manager on each initializePage; a null count becomes "1".
     */
    private String      m_cpuCount;

    /**
     * First processor count seen, cached so that later visits rebuild the CPU list to the same
     * length.
     */
    private String      m_cpuCountDefault;

    /**
     * Whether the time zone section is shown, refreshed from the manager in initializePage.
     */
    private boolean     m_tzupgrade;

    /**
     * Read from the manager in initializePage and only traced.
     */
    private boolean     m_isFlashBackMode;

    private LWChoice    m_cpuListField;

    private boolean     m_hasSpace          = true;

    /**
     * Result of the last validation run by doProcessing, returned by doNext; starts true.
     */
    private boolean     m_isPageValidated   = true;

    private WaitDialog  m_wdlg;

    private LWCheckbox  m_backupChoice;

    private LWCheckbox  m_tzupgradeChoice;
	
    private LWTextField m_backupDirectory;

    private LWButtonExt m_backupBrowseButton;
	
    /**
     * Used by actionPerformed; the other methods fetch the bundle locally.
     */
    private ResourceBundle           rbundle  = 
                        UIResource.getUIResource().getResource();
	
	private ConstrainedMultiLineLabel m_backupDesc;
  
    private ConstrainedMultiLineLabel m_tzupgradeDesc;

    private LWLabel     m_backupLocationLabel;

	private ConstrainedMultiLineLabel m_pageDesc;

	private LWLabel 	m_cpuCountLabel;

    public UpgradeOptionsPage()
    {
        setImage(IMAGE);
        final ResourceBundle rbundle = UIResource.getUIResource().getResource();
        setLabel(rbundle.getString("UPGRADE_OPTIONS_TITLE"));
    }

    /**
     * Builds every control once. It registers this page as item listener on the recompile
     * checkbox, CPU list, time zone checkbox and backup checkbox, and as action listener on the
     * browse button; initializePage later sets their values and visibility.
     */
    public void onCreatePage()
    {
        final ResourceBundle rbundle = UIResource.getUIResource().getResource();

        final EwtComponent contentPanel = (EwtComponent)getInteractiveArea();

        setHelpTopic("recompile_invalid_objects");

        final GridBagLayout gbl = new GridBagLayout();
        final GridBagConstraints gbc = new GridBagConstraints();
        contentPanel.setLayout(gbl);

	    m_pageDesc = new ConstrainedMultiLineLabel(WordWrapper.getTextWrapper(), 
										rbundle.getString("RECOMPILE_PARA"));
	    Layout.AddComponent(m_pageDesc,contentPanel, gbl, gbc, 
						                      1, 18, 
				                              -1, -1, 
											  0, 
						                      1, 
                                              1.0, 0.0,
						                      new Insets(0, 0, 0, 0));

	    // Recompilation starts checked, but initializePage replaces this with the manager's
	    // setting.
	    m_runUtlrp = new LWCheckbox(rbundle.getString("RUN_UTLRP"), true);
        m_runUtlrp.addItemListener(this);
        Layout.AddComponent(m_runUtlrp, contentPanel, gbl, gbc, 
                                            0, 17, 
                                            -1, -1,
									        0, 1, 
									        0.0, 0.0, new Insets(5, 10, 0, 0));


       m_cpuCountLabel = 
               new LWLabel(rbundle.getString("CPU"));
        Layout.AddComponent(m_cpuCountLabel, contentPanel, 
	                                         gbl, gbc, 0, 18, 
		                                     -1, -1, 1, 1, 
										     0.0, 0.0, new Insets(5,20, 0, 5));

		m_cpuListField = new LWChoice();
        m_cpuListField.addItemListener(this);

		m_cpuCountLabel.setLabelFor(m_cpuListField);

        Layout.AddComponent(m_cpuListField, contentPanel,
													 gbl, gbc, 0, 17, 
		                              				 -1, -1, 
													 0, 1, 1.0, 0.0,
								                     new Insets(5, 20, 0, 20));


	    m_tzupgradeDesc = new ConstrainedMultiLineLabel(WordWrapper.getTextWrapper(), 
										rbundle.getString("TZUPGRD_PARA1"));
	    Layout.AddComponent(m_tzupgradeDesc,contentPanel, gbl, gbc, 
						                      1, 18, 
				                              -1, -1, 
											  0, 
											  1, 
                                              1.0,0.0,
												   new Insets(30, 0, 0, 0));


		// Starts unchecked; initializePage sets it from the manager's choice when the section is
		// shown.
		m_tzupgradeChoice = new LWCheckbox(rbundle.getString("TZUPGRD_CHOICE1"), false);
		m_tzupgradeChoice.addItemListener(this);
        Layout.AddComponent(m_tzupgradeChoice, contentPanel,
													 gbl, gbc, 0, 17, 
		                              				 -1, -1, 
													 0, 1, 0.0, 0.0,
								                     new Insets(5, 10, 0, 0));


		m_backupDesc = new ConstrainedMultiLineLabel(WordWrapper.getTextWrapper(), 
										rbundle.getString("BACKUP_PARA1"));
	    Layout.AddComponent(m_backupDesc,contentPanel, gbl, gbc, 
						                      1, 18, 
				                              -1, -1, 
											  0, 
											  1, 
                                              0.0,0.0,
												   new Insets(30, 0, 0, 0));


		m_backupChoice = new LWCheckbox(rbundle.getString("BACKUP_CHOICE1"));
        
        Layout.AddComponent(m_backupChoice, contentPanel,
													 gbl, gbc, 2, 18, 
		                              				 -1, -1, 
													 0, 1, 1.0, 0.0,
								                     new Insets(5, 10, 0, 0));

		m_backupChoice.addItemListener(this);

		m_backupLocationLabel = new LWLabel(rbundle.getString("BACKUP_DIRECTORY_LABEL"));
        Layout.AddComponent(m_backupLocationLabel, contentPanel,
													 gbl, gbc, 0, 17, 
		                              				 -1, -1, 1, 1, 0.0, 0.0,
								                     new Insets(10, 20, 0, 0));


		// The field and browse button are left enabled here; initializePage enables them only when
		// a backup is requested.
		m_backupDirectory =  new LWTextField();

		m_backupLocationLabel.setLabelFor(m_backupDirectory);

        Layout.AddComponent(m_backupDirectory, contentPanel,
													 gbl, gbc, 2, 17, 
							                                 -1, -1, 
													 1, 1, 1.0, 0.0,
								                     new Insets(10, 0, 0, 0));


		m_backupBrowseButton = 
				new LWButtonExt(rbundle.getString("BROWSE_BTN"));


        
        m_backupBrowseButton.setLeftmost(true);
        m_backupBrowseButton.setRightmost(true);
        m_backupBrowseButton.addActionListener(this);

        Layout.AddComponent(m_backupBrowseButton, 
		                                           contentPanel, gbl, gbc, 
		                                           0, 17, 
					                               -1, -1,
						                           0, 
												   1, 0.0, 0.0,
						                           new Insets(10, 10, 0, 0));	

    	Layout.AddComponent(new LWLabel(), contentPanel,
															 gbl, gbc, 0, 17, 
					                                 -1, -1, 0, 1, 0.0, 1.0,
									                 new Insets(10, 10, 0, 0));

		
        contentPanel.validate();
	}

	/**
	 * Hides or shows the recompile description, checkbox, CPU label and list together; used when
	 * no valid processor count is available.
	 */
	private void showRecompilePanel(boolean show)
	{
		
		m_runUtlrp.setVisible(show);
		m_cpuListField.setVisible(show);
		m_pageDesc.setVisible(show);
		m_cpuCountLabel.setVisible(show);
		
	}


	/**
	 * Runs on each showing of the page. It reloads every section from the manager and command-line
	 * arguments, so values set here override the defaults from onCreatePage.
	 */
	protected void initializePage()
	{

		EwtComponent contentPanel = (EwtComponent)getInteractiveArea();
		
    m_runUtlrp.setState(getUICompManager().runUtlrp());

    m_cpuCount = getUICompManager().getCpuCount();

    m_tzupgrade = getUICompManager().getTZUpgrade();
    m_isFlashBackMode = getUICompManager().getFlashbackMode();
    Trace.out("isFlashBackMode? " + m_isFlashBackMode);

    // Cleared first so that revisiting the page does not append a second run of numbers.
    m_cpuListField.removeAll();

    // A null count becomes "1" so parseInt has a number; non-numeric text would throw
    // NumberFormatException.
    if(m_cpuCount == null)
        m_cpuCount = "1";

		int cpu;
		// The first count seen is cached and reused. The list length is therefore fixed by the
		// first visit even if the manager's count later changes, for example after doNext stores
		// the chosen degree.
		if (m_cpuCountDefault != null)
		{
			cpu = Integer.parseInt(m_cpuCountDefault) ;
		}
		else
		{
		   cpu = Integer.parseInt(m_cpuCount);
		   m_cpuCountDefault = m_cpuCount;
		}

		// A count below 1, such as "0", hides the recompile controls; doNext then finds the
		// checkbox invisible and stores "1".
		if (cpu < 1 )
		{
			showRecompilePanel(false);
		}
		else
		{
	    // Lists 1 through cpu. For cpu = 4 the items are "1" to "4", and index getItemCount() - 2
	    // = 2 selects "3", one below the maximum. With cpu = 1 the select is skipped, since its
	    // index would be -1.
	    for(int i = 1; i<(cpu + 1); i++)
	         m_cpuListField.addItem(Integer.toString(i));

	    if(cpu !=1)
	    m_cpuListField.select((m_cpuListField.getItemCount() - 2));
		}
		getUICompManager().getGRPCount();
		
	    /* disable backup options for asm based database */
        if(getUICompManager().getDatabase().isDBUsesASM())
        {
            // For an ASM database the whole backup section is hidden, though doNext still reads
            // the checkbox state.
            m_backupDirectory.setVisible(false);
            m_backupChoice.setVisible(false);
            m_backupBrowseButton.setVisible(false);
            m_backupLocationLabel.setVisible(false);
            m_backupDesc.setVisible(false);
        }
        else if (getUICompManager().getCmdLineArgs().m_backupLocation != null
                   && !"".equals(getUICompManager().getCmdLineArgs().m_backupLocation.trim()))
		{
			// A non-blank backup location from the command line fills the field and turns the
			// backup on.
			m_backupDirectory.setText(getUICompManager().getCmdLineArgs().m_backupLocation);
			m_backupDirectory.setEnabled(true);
			m_backupBrowseButton.setEnabled(true);
			m_backupChoice.setState(true);
		}
		else
		{
			// Otherwise an unchecked box resets the field to the manager's default directory,
			// while a checked box keeps what the user typed; the field and button follow the
			// checkbox.
			if (!m_backupChoice.getState())
			    m_backupDirectory.setText(getUICompManager().getDefaultBackupDir());
			m_backupDirectory.setEnabled(m_backupChoice.getState());
			m_backupBrowseButton.setEnabled(m_backupChoice.getState());
		}	    
				
	    if(!m_tzupgrade)
	    {
      	    // Without a time zone upgrade, both the description and the checkbox are hidden, and
      	    // doNext then skips saving the choice.
      	    m_tzupgradeDesc.setVisible(false);
	        m_tzupgradeChoice.setVisible(false);
	    }
	    else
	    {
      	    m_tzupgradeDesc.setVisible(true);
  	        m_tzupgradeChoice.setVisible(true);

            // A time zone request from the command line sets the manager's choice once and clears
            // the flag. On later visits the box shows the manager's choice, including any change
            // the user saved.
            if (getUICompManager().getCmdLineArgs().m_upgradeTimezone)
            {
                getUICompManager().setTZUpgrdChoice(true);

		getUICompManager().getCmdLineArgs().m_upgradeTimezone = false;
            }
            m_tzupgradeChoice.setState(getUICompManager().getTZUpgrdChoice());
	    }
  
        contentPanel.validate();

	}

	/**
	 * Stores the recompile choice and degree first, then the backup location. A failed backup
	 * check returns false before the wait dialog runs, so validation only starts with these values
	 * already stored.
	 */
	public boolean doNext()
	{

        final ResourceBundle rbundle = UIResource.getUIResource().getResource();
        
        Database database = getUICompManager().getDatabase();
        ResourceBundle          m_errBundle = 
                            BackendResource.getBackendResource().getMessageResource();

		database.setStateUltrp(m_runUtlrp.getState());
		Trace.out("run utlrp "+ m_runUtlrp.getState());
		// The selected degree is stored only when recompilation is checked and its controls are
		// visible; in every other case the degree is "1".
		if (m_runUtlrp.getState() && m_runUtlrp.isVisible())
			getUICompManager().setCpuCount(m_cpuListField.getSelectedItem());
		else
			getUICompManager().setCpuCount("1");
		
		Trace.out("Degre of parallelism Selected:="+getUICompManager().getCpuCount());        
        if (m_backupChoice.getState())
        {
            // An empty directory, or one without space for the backup, shows a message and keeps
            // the wizard on the page.
            if ((m_backupDirectory.getText() == null)  || 
                  m_backupDirectory.getText().trim().equals(""))
            {
                getUICompManager().getMessageHandler().showMessage(
                        m_errBundle.getString("BACKUPDIR_NOT_CREATED"));

                return false;
            }
            // The location is set on the database before the space check runs; a false result
            // keeps the wizard on the page and shows no message from here.
            database.setBackupLocation(m_backupDirectory.getText());
            Trace.out("setting backup directory "+ m_backupDirectory.getText());
            if(!(getUICompManager().hasSpaceForBackup(false)))
                return false;
        }
        else
            database.setBackupLocation(null);

        String waitMessage = 
                 "\n\n" + rbundle.getString("DB_SPACE_INFO_MSG");

        // waitForProcessing calls back into doProcessing, which sets m_isPageValidated to the
        // manager's validation result.
        m_wdlg = new WaitDialog(
                         getUICompManager().m_topFrame,
	     	 	 rbundle.getString("ORACLE_ALERT_TITLE"), waitMessage, this);
        m_wdlg.waitForProcessing();



	// The time zone choice is saved only when its checkbox is shown. Because this runs after the
	// wait dialog whatever its result, the choice is saved even when validation failed.
	if(m_tzupgradeChoice.isVisible())
    {
      boolean tzChoice = m_tzupgradeChoice.getState();
      getUICompManager().setTZUpgrdChoice(tzChoice);
    }

        return m_isPageValidated;
	}

    public void doProcessing()
    {
        m_isPageValidated = getUICompManager().validate();
        Trace.out("Space check returned "+m_isPageValidated);
    }


	/**
	 * Keeps dependent controls enabled in line with their checkboxes. Events from the time zone
	 * checkbox and the CPU list match neither test; their values are read in doNext.
	 */
	public void itemStateChanged(ItemEvent e)
	{
		Object	source = e.getSource();

		if (source == m_runUtlrp)
		{
		 if (m_runUtlrp.getState())
		 {
             m_cpuListField.setEnabled(true);
		 }
		 else
		 {
            m_cpuListField.setEnabled(false);
		 }

		}
        
        if (source == m_backupChoice)
        {
            m_backupDirectory.setEnabled(m_backupChoice.getState());
            m_backupBrowseButton.setEnabled(m_backupChoice.getState());
        }

	}

    /**
     * Only the browse button is handled; the chosen directory replaces the text in the backup
     * field.
     */
    public void actionPerformed(ActionEvent event)
    {
        Object source = event.getSource();
        
        if (source == m_backupBrowseButton)
        {
            // Display the file browser dialog
            final DirectoryDialogExt dialog = 
                    new DirectoryDialogExt(getUICompManager().m_topFrame,
                            rbundle.getString("BACKUP_PAGE_TITLE"));
            dialog.setMessage(rbundle.getString("BACKUP_DIALOG_MSG"));
		    dialog.setCenterOver(getUICompManager().m_topFrame);

            dialog.setCreateAllowed(true);
            // On Windows the dialog is given the system volumes; a null result leaves the dialog's
            // own drive list.
            DirectoryDrive[] volumes = getW32Drives();
            if(volumes != null)
                dialog.setDrives(volumes);

            // The dialog opens at the typed directory when it exists, otherwise at the file-system
            // root; a blank field, for example, is not a directory, so the root is used.
            File dir = new File(m_backupDirectory.getText());

            if (!dir.isDirectory())
            {
                dir = new File(File.separator);
            }

            dir = dialog.runDialog(dir);

            // A null result leaves the field unchanged.
            if (dir != null && !(dir.equals("")))
            {
                m_backupDirectory.setText(dir.toString());
            }
        }
    }
    
    /**
     * Returns one DirectoryDrive per volume name on Windows, each with an empty second argument.
     * On other systems, or if listing the volumes throws, it traces and returns null. An empty
     * volume list yields a zero-length array, which is not null and is still passed to the dialog.
     */
    public DirectoryDrive[] getW32Drives()
    {
        OsUtils 		osUtil = OsUtilsBase.getOsUtils();
        DirectoryDrive  drives[];

        if(OsUtilsBase.isWindows())
        {
            try
            {
                String[] volumeList          = osUtil.getVolumeList();
                drives               = new DirectoryDrive[volumeList.length];
                for(int i = 0 ; i < (volumeList.length) ; i++ )
                {
                    drives[i] = new DirectoryDrive(volumeList[i],"");
                }                 
                
                return drives;  
            }
            catch (Exception e)
            {
                Trace.out("Error in obtaining Volume List");
                Trace.out(e);
                return null;
            }
        }
        return null;
    }

}
