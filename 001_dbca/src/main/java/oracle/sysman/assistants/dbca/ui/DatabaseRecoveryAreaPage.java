/*
 * Builds and drives the wizard page where the user turns the recovery area on or off, picks its
 * location and size, and turns archive mode on or off. onCreatePage lays out the widgets;
 * initializePage fills them from the host's init parameters and records the original recovery-area
 * and control-file state. The item, action and spin listeners write edits back into the
 * db_recovery_file_dest and db_recovery_file_dest_size parameters. validate runs on Next: it
 * checks the path, size, disk group and archive destinations, asks the user to accept warnings,
 * moves or restores control files, and flags every later page for re-initialization. The
 * confirmation flags and original-state fields carry state between initializePage and validate
 * calls.
 */
package oracle.sysman.assistants.dbca.ui;

import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Image;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.FocusEvent;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;
import java.io.File;
import java.text.MessageFormat;
import java.util.ResourceBundle;

import oracle.ewt.EwtComponent;
import oracle.ewt.button.SpinButtonEvent;
import oracle.ewt.button.SpinButtonListener;
import oracle.ewt.dialog.directory.DirectoryDrive;
import oracle.ewt.graphics.ImageUtils;
import oracle.ewt.lwAWT.LWCheckbox;
import oracle.ewt.lwAWT.LWChoice;
import oracle.ewt.lwAWT.LWLabel;
import oracle.ewt.lwAWT.lwText.LWTextField;
import oracle.ewt.textWrapper.WordWrapper;
import oracle.ops.mgmt.trace.Trace;
import oracle.sysman.assistants.dbca.backend.BackendResource;
import oracle.sysman.assistants.dbca.backend.Host;
import oracle.sysman.assistants.dbca.ui.osm.AvailableDGDialog;
import oracle.sysman.assistants.util.ClusterUtils;
import oracle.sysman.assistants.util.ConstrainedMultiLineLabel;
import oracle.sysman.assistants.util.DirectoryDialogExt;
import oracle.sysman.assistants.util.InstanceAccessException;
import oracle.sysman.assistants.util.LWButtonExt;
import oracle.sysman.assistants.util.Layout;
import oracle.sysman.assistants.util.OsUtils;
import oracle.sysman.assistants.util.OsUtilsBase;
import oracle.sysman.assistants.util.SpinnerEditBox;
import oracle.sysman.assistants.util.UtilResource;
import oracle.sysman.assistants.util.asm.ASMUtils;
import oracle.sysman.assistants.util.attributes.CommonOPSAttributes;
import oracle.sysman.assistants.util.attributes.DBParameter;
import oracle.sysman.assistants.util.attributes.InitParamAttributes;
import oracle.sysman.assistants.util.attributes.StorageAttributes;
import oracle.sysman.assistants.util.hasi.HAASMUtils;
import oracle.sysman.assistants.util.hasi.HAException;
import oracle.sysman.assistants.util.wizard.WizardExt;
import oracle.sysman.assistants.util.wizard.WizardPageExt;
import oracle.sysman.emSDK.common.nls.MessageBundle;
import oracle.sysman.vbo.vbog.VbogControlfileAttributes;
import oracle.sysman.vbo.vbog.VbogControlfileImagesList;
import oracle.sysman.vbo.vbog.VbogControlfilePackage.VbogControlfileImage;

/**
 *  Database Recovery area Page of DBConfig Assistant.
 */
public class DatabaseRecoveryAreaPage extends DBCAWizardPageExt implements ItemListener, ActionListener, SpinButtonListener
{
    /**
     * Loaded per page instance from a resource stored beside this class, then handed to setImage
     * in the constructor.
     */
    private final Image IMAGE =  ImageUtils.getImageResource(this.getClass(), "images/recovery_area.gif");
    private LWCheckbox m_recoveryAreaChkBox;
    private LWButtonExt m_customizeArchiveButton;
    private LWCheckbox m_enableArchiveChkBox;
    private LWButtonExt m_recoveryFileBrowseButton;
    private LWButtonExt m_variablesButton;
    /**
     * Holds the recovery area path as typed or as chosen in the browse dialog; validate treats
     * text starting with '+' as a disk group name and skips the writability check for it.
     */
    private LWTextField m_dbRecoveryFileDestEdit;
    /**
     * Spinner whose getCurrent value feeds db_recovery_file_dest_size; when getCurrent returns -1,
     * onRecoveryAreaChanged excludes that parameter instead of setting it.
     */
    private SpinnerEditBox m_dbRecoveryFileSizeEdit;
    /**
     * Unit list whose three entries come from messages 3002, 3003 and 3004 in that order;
     * initializePage selects index 2, and onRecoveryAreaChanged maps the selected text back to
     * unit codes 1, 2 and 4.
     */
    private LWChoice m_dbRecoveryFileSizeUnitChoice;
    private LWLabel m_recoveryAreaLabel;
    private LWLabel m_dbRecoveryAreaSizeLabel;
    private ConstrainedMultiLineLabel m_recoveryAreaDesc;

    /**
     * Shared by all instances; supplies the unit labels, so the list entries and the text
     * comparisons in onRecoveryAreaChanged use identical strings.
     */
    private static MessageBundle m_msgBundle  = new MessageBundle("Vtog");
    /**
     * Control file paths captured when the page was last shown; validate restores the first one
     * when the recovery area is turned off. A slot whose image has a null or empty name stays
     * null.
     */
    private String[] m_originalCtlPaths;
    /**
     * Checkbox state at page display, compared in validate to decide whether the control files
     * must be put back.
     */
    private boolean m_originalFRAState;
    /**
     * Empty when the area was off at display; replaced with the new path only after a validate
     * that changed the path has passed every check.
     */
    private String m_originalFRAArea;
    /**
     * Set once the user accepts the warning that the recovery area is smaller than twice the
     * database size; cleared on each initializePage so the warning can appear again.
     */
    private boolean m_fraConfirmed = false;    
    /**
     * Set once the user accepts the validateFRASize message; nothing in this class clears it, so
     * that check is skipped for the rest of the page's life.
     */
    private boolean m_fraSizeConfirmed = false;
    /**
     * True after validate has moved control files into a new recovery area, so turning the area
     * off later restores them even when the checkbox matches its original state.
     */
    private boolean m_ctlFilesMoved = false;
  
  /**
    * Constructor
    */
    public DatabaseRecoveryAreaPage ()
    {
        // No widgets are built here; onCreatePage, called by the superclass, creates every field
        // that the listeners and initializePage depend on.
        setImage(IMAGE);

        ResourceBundle rbundle = UIResource.getUIResource().getResource();
        setLabel(rbundle.getString("DATABASE_RECOVERY_AREA_TITLE"));
    }

  /**
    * Template method -- called by super class.
    */
    protected void onCreatePage()
    {
        ResourceBundle rbundle = UIResource.getUIResource().getResource();
        // All widgets go into the wizard's interactive area, laid out by a single GridBagLayout in
        // the order they are added.
        EwtComponent contentPanel = (EwtComponent)getInteractiveArea();
        GridBagLayout gbl = new GridBagLayout();
        GridBagConstraints gbc = new GridBagConstraints();
  
        setHelpTopic("dbcarecovery_config");
        contentPanel.setLayout(gbl);

        // The page description is added first so it sits above the recovery area checkbox.
        ConstrainedMultiLineLabel dbCreateFileDestDesc = new ConstrainedMultiLineLabel(WordWrapper.getTextWrapper(), rbundle.getString("RECOVERY_PAGE_DESC"));

        Layout.AddComponent(dbCreateFileDestDesc, contentPanel, gbl, gbc, 0, 17, -1, -1, 0, 1, 0.0, 0.0, new Insets(0, 0, 0, 0));

        m_recoveryAreaChkBox = new LWCheckbox(rbundle.getString("RECOVERY_AREA_OPTION"));
        // Toggling this checkbox enables or disables the location and size widgets and updates the
        // include state of both recovery parameters in itemStateChanged.
        m_recoveryAreaChkBox.addItemListener(this);
        Layout.AddComponent(m_recoveryAreaChkBox, contentPanel, gbl, gbc, 0, 18, -1, -1, 0, 1, 0.0, 0.0, new Insets(10, 10, 0, 0));

        m_recoveryAreaDesc = new ConstrainedMultiLineLabel(WordWrapper.getTextWrapper(), rbundle.getString("RECOVERY_AREA_DESC"));
        Layout.AddComponent(m_recoveryAreaDesc, contentPanel, gbl, gbc, 0, 17, -1, -1, 0, 1, 0.0, 0.0, new Insets(5, 20, 0, 0));

        m_recoveryAreaLabel = new LWLabel(rbundle.getString("RECOVERY_AREA"));
        Layout.AddComponent(m_recoveryAreaLabel, contentPanel, gbl, gbc, 0, 17, -1, -1, 1, 1, 0.0,  0.0, new Insets(10, 20, 0, 0));

        m_dbRecoveryFileDestEdit = new LWTextField();

        m_recoveryAreaLabel.setLabelFor(m_dbRecoveryFileDestEdit);
        Layout.AddComponent(m_dbRecoveryFileDestEdit,  contentPanel, gbl, gbc, 2, 17, -1, -1, 1, 1, 1.0, 0.0,  new Insets(10, 10, 0, 0));

        m_recoveryFileBrowseButton = new LWButtonExt(rbundle.getString("BROWSE_BTN"));
        // Browse opens either a disk group chooser or a directory chooser, depending on the host's
        // storage type; see invokeFileDialog.
        m_recoveryFileBrowseButton.addActionListener(this);
        m_recoveryFileBrowseButton.setLeftmost(true);
        m_recoveryFileBrowseButton.setRightmost(true);
        Layout.AddComponent(m_recoveryFileBrowseButton, contentPanel, gbl, gbc, 0, 17, -1, -1, 0, 1, 0.0,  0.0, new Insets(10, 10, 0, 0));

        m_dbRecoveryAreaSizeLabel = new LWLabel(rbundle.getString("RECOVERY_AREA_SIZE"));
        Layout.AddComponent(m_dbRecoveryAreaSizeLabel, contentPanel, gbl, gbc, 0, 17, -1, -1, 1, 1, 0.0,  0.0, new Insets(5, 20, 0, 0));

        m_dbRecoveryFileSizeEdit = new SpinnerEditBox();
        m_dbRecoveryAreaSizeLabel.setLabelFor(m_dbRecoveryFileSizeEdit.getEditBox());
        // Only the spin arrows are listened to here; typed size text reaches the parameter when
        // validate calls onRecoveryAreaChanged.
        m_dbRecoveryFileSizeEdit.getSpinButton().addSpinButtonListener(this);
        Layout.AddComponent(m_dbRecoveryFileSizeEdit, contentPanel, gbl, gbc, 2, 17, -1, -1, 1, 1, 1.0, 0.0,  new Insets(5, 10, 0, 0));

        m_dbRecoveryFileSizeUnitChoice = new LWChoice();
        m_dbRecoveryFileSizeUnitChoice.addItem(m_msgBundle.getMessage("3002", false));
        m_dbRecoveryFileSizeUnitChoice.addItem(m_msgBundle.getMessage("3003", false));
        m_dbRecoveryFileSizeUnitChoice.addItem(m_msgBundle.getMessage("3004", false));
        // Changing the unit rewrites the size parameter with the matching unit code through
        // onRecoveryAreaChanged.
        m_dbRecoveryFileSizeUnitChoice.addItemListener(this);
        Layout.AddComponent(m_dbRecoveryFileSizeUnitChoice, contentPanel, gbl,gbc, 0, 17, -1, -1, 0, 1, 1.0, 0.0, new Insets(5, 10, 0, 0));

        m_enableArchiveChkBox = new LWCheckbox(rbundle.getString("ENABLE_ARCHIVE_MODE"));
        // Toggling archive mode updates the host attributes right away and enables the archive
        // parameters button only while archive mode is on.
        m_enableArchiveChkBox.addItemListener(this);
        Layout.AddComponent(m_enableArchiveChkBox, contentPanel, gbl, gbc, 0, 17, -1, -1, 1, 1, 1.0, 0.0, new  Insets(40, 10, 0, 0));

        m_customizeArchiveButton = new LWButtonExt(rbundle.getString("EDIT_ARCHIVE_PARAMETERS"));
        m_customizeArchiveButton.addActionListener(this);
        m_customizeArchiveButton.setLeftmost(true);
        m_customizeArchiveButton.setRightmost(true);
        Layout.AddComponent(m_customizeArchiveButton, contentPanel, gbl, gbc, 0, 17, -1, -1, 0, 1, 0.0,  0.0, new Insets(40, 10, 0, 0));
        
        // Filler to force the button to the left
        Layout.AddComponent(new LWLabel(""), contentPanel, gbl, gbc, 1, 18, -1, -1, 0, 1, 1.0, 1.0, new Insets(0, 0, 0, 0));

        // Opens the variables dialog for the current host; it is independent of the recovery
        // settings.
        m_variablesButton = new LWButtonExt(rbundle.getString("VARIABLES_BUTTON"));
        m_variablesButton.addActionListener(this);
        m_variablesButton.setLeftmost(true);
        m_variablesButton.setRightmost(true);
        Layout.AddComponent(m_variablesButton, contentPanel, gbl, gbc, 0, 14, -1, -1, 0, 1, 0.0, 0.0, new Insets(0, 0, 0, 0));
    }

    /**
     * The initializePage method is called whenever this page is displayed. 
     */
    protected void initializePage()
    {
        // Reset on every display so that the size warning in checkFRASize is asked again after the
        // user returns to this page.
        m_fraConfirmed = false;
		Host host = getHost();
        InitParamAttributes initParamAttrib = host.getInitParamAttributes();
		host.getCommonAttributes();
        DBParameter param = initParamAttrib.getDBParameter("db_recovery_file_dest");
		
		//Get the current control file locations
        VbogControlfileAttributes attr = (VbogControlfileAttributes)
                                     getHost().getStorageAtributes().getAttribute("oracle.sysman.assistants.dbca." +
                                                                                  "backend.vbo.vbog.DBCAVbogControlfile",
                                                                                  StorageAttributes.CONTROL_FILE_NAME);
        // Each control file path is captured in list order; validate uses slot 0 to put the
        // control files back when the recovery area is switched off.
        VbogControlfileImagesList imageList = attr.images;
        m_originalCtlPaths = new String[imageList.size()];
        for (int m = 0; m < imageList.size(); m++) {
             VbogControlfileImage image = (VbogControlfileImage)(imageList.elementAt(m));
			 if (image.name != null && !image.name.equals("")) {
				 m_originalCtlPaths[m] = image.filepath;

			 }
		}
        // Whether the destination parameter is included decides the checkbox state, and the
        // original state and path are kept for the comparisons in validate.
        if (param.isInclude())
        {
            m_dbRecoveryFileDestEdit.setText(param.getStringValue());
            m_recoveryAreaChkBox.setState(true);
            m_originalFRAState = true;
            m_originalFRAArea = param.getStringValue();
        }
		else
        {
            m_recoveryAreaChkBox.setState(false);
            m_originalFRAState = false;
            // An empty original path means that any non-empty path entered later counts as a
            // change in validate.
            m_originalFRAArea = "";
        }

        // The panel state follows the parameter, so the widgets are greyed out whenever the
        // recovery area starts off.
        enableDisableRecoveryAreaPanel(param.isInclude());

        param = initParamAttrib.getDBParameter("db_recovery_file_dest_size");

        if (param.isInclude())
        {
             // The stored size is normalized: it is read back through getValueInMB, written again
             // with unit code 4, and the list is set to its third entry, which
             // onRecoveryAreaChanged maps to code 4. For example, a getValueInMB result of 2048 is
             // stored as 2048 with code 4, and the spinner shows 2048.
             int dbRecAreaSize = param.getValueInMB();      //SIZE in MB
             param.setValue(dbRecAreaSize);
             param.setUnit((short) 4);
             m_dbRecoveryFileSizeUnitChoice.select(2);
             m_dbRecoveryFileSizeEdit.setCurrent(dbRecAreaSize);
        }
		else
        {
             // With no size parameter the box shows 0, which validate refuses if the recovery area
             // is turned on.
             m_dbRecoveryFileSizeEdit.getEditBox().setText("0");
        }

        // The archive checkbox and button both follow the host's current archive mode.
        m_enableArchiveChkBox.setState(initParamAttrib.hasArchiveMode());
        m_customizeArchiveButton.setEnabled(initParamAttrib.hasArchiveMode());
    }

    private void enableDisableRecoveryAreaPanel(boolean enable)
    {
        // Enables or disables the location and size widgets as one group; the recovery area
        // checkbox and the archive widgets are not touched.
        m_recoveryAreaDesc.setEnabled(enable);
        m_recoveryAreaLabel.setEnabled(enable);
        m_dbRecoveryFileDestEdit.setEnabled(enable);
        m_recoveryFileBrowseButton.setEnabled(enable);
        m_dbRecoveryAreaSizeLabel.setEnabled(enable);
        m_dbRecoveryFileSizeEdit.setEnabled(enable);
        m_dbRecoveryFileSizeUnitChoice.setEnabled(enable);
    }

    private void enableDisableArchivePanel(boolean enable)
    {
        m_customizeArchiveButton.setEnabled(enable);
    }

    /**
      * Event listener for item state changes.
      */
    public void itemStateChanged(ItemEvent event)
    {
        // Every branch writes straight into the host's init parameters, so the wizard sees each
        // change before validate runs.
        InitParamAttributes initParamAttrib = getHost().getInitParamAttributes();

        if (event.getSource() == m_recoveryAreaChkBox)
        {
            // Switching the checkbox off excludes both parameters; switching it on includes them,
            // with the destination taking whatever text is currently in the field.
            enableDisableRecoveryAreaPanel(m_recoveryAreaChkBox.getState());
            DBParameter param = initParamAttrib.getDBParameter("db_recovery_file_dest");
            param.setValue(m_dbRecoveryFileDestEdit.getText(), m_recoveryAreaChkBox.getState());

            param = initParamAttrib.getDBParameter("db_recovery_file_dest_size");
            param.setInclude(m_recoveryAreaChkBox.getState());
        }
        else if (event.getSource() == m_enableArchiveChkBox)
        {
            // The archive button state and the host's archive mode both follow the checkbox.
            enableDisableArchivePanel(m_enableArchiveChkBox.getState());
            initParamAttrib.setArchiveMode(m_enableArchiveChkBox.getState());
        }

        else if (event.getSource() == m_dbRecoveryFileSizeUnitChoice)
        {
            // A unit change reuses the size path, so the value and unit code are rewritten
            // together.
            onRecoveryAreaChanged();
        }

    }
    /**
     * Event listener for Action Events.
     *
     */
    public void actionPerformed(ActionEvent event)
    {
        if (event.getSource() == m_variablesButton)
        {
            // The variables list is refreshed before each show, so it reflects the current host
            // attributes.
            VariablesDialog variablesDialog = VariablesDialog.getVariablesDialog(getHost());
            variablesDialog.setVariablesList();
            variablesDialog.show();
         }

        else if (event.getSource() == m_recoveryFileBrowseButton)
        {
           // The destination parameter is updated only when the dialog returned a choice;
           // cancelling leaves both the field and the parameter unchanged.
           if (invokeFileDialog(m_dbRecoveryFileDestEdit))
           {
               onRecoveryFileChanged();
           }
        }
        else if (event.getSource() == m_customizeArchiveButton)
        {
            //Customize the Archive parameters on this page
           MultiplexOMFLocationsDialog multiDialog = new MultiplexOMFLocationsDialog(getHost(), true);
           // Opens the archive destination dialog for the host; destinations set there are what
           // validate looks for when archive mode is on without a recovery area.
           multiDialog.show();
        }
	
    }

    /**
     * Event listener for Spin-Button events.
     *
     */
    public void spinButtonSpinning(SpinButtonEvent event)
    {
        // Only the size spinner's arrows are handled; the new current value is written to the size
        // parameter immediately.
        if (event.getSource() == m_dbRecoveryFileSizeEdit.getSpinButton())
        {
            // User has pressed the up or down arrow
            onRecoveryAreaChanged();
        }
    }
    /**
     * Event listener for Focus events.
     *
     */
    public void focusGained(FocusEvent event)
    {
    }

    public void focusLost(FocusEvent event)
    {
        // Keeps the parameters in step with typed text when focus leaves the path or size box;
        // focusGained does nothing.
        if (event.getComponent() == m_dbRecoveryFileDestEdit)
        {
            // Focus has left the filename edit box
            onRecoveryFileChanged();
        }
        else if (event.getComponent() == m_dbRecoveryFileSizeEdit.getEditBox())
        {
            // Focus has left the recovery area size edit box
            onRecoveryAreaChanged();
        }
    }

    /** Helper method: Invokes the file dialog*/
    private boolean invokeFileDialog(LWTextField textField)
    {
        String dest = null;
        UIHost host = (UIHost)getHost();

        // Storage type 1 uses the disk group chooser, whose selection becomes the destination as
        // returned; every other type uses a directory chooser that starts from the field's path.
        if (host.getStorageType() == 1)
        {
           AvailableDGDialog avlDG = new AvailableDGDialog(host);
           avlDG.show();
           dest = avlDG.getSelectedDiskGroup();
        }
        else
        {
           //File System Page
           DirectoryDialogExt dialog = new DirectoryDialogExt(host.getTopLevelFrame());

            dialog.setCenterOver(host.getTopLevelFrame());
            dialog.setCreateAllowed(true);

            // A drive list is supplied only when getW32Drives returns one; otherwise the dialog
            // keeps its own defaults.
            DirectoryDrive[] volumes = getW32Drives();
            if (volumes != null)
            {
                dialog.setDrives(volumes);
            }

            Trace.out("after setDrives");

            String initPath = textField.getText();

            // A blank field starts browsing at the Oracle base from the host's common attributes.
            if (initPath == null || initPath.trim().length() == 0)
            {
                initPath = host.getCommonAttributes().getOracleBase();
            }

            try
            {
                // A failed variable substitution is only traced; the unexpanded path then goes
                // through the same directory test below.
                initPath = host.getCommonAttributes().replaceVariables(initPath);
            }
            catch (Exception e)
            {
                Trace.out(e);
            }

            File dir = new File(initPath);

            // Any start path that is not an existing directory falls back to the file-system root.
            if (!dir.isDirectory())
            {
                dir = new File(File.separator);
            }

            Trace.out("Before runDialog");

            dir = dialog.runDialog(dir);

            if (dir != null && (! dir.equals("")))
            {
                dest = dir.toString();
            }
        }

        // Returns true only when a destination was chosen, and only in that case overwrites the
        // text field.
        if (dest != null)
        {
          textField.setText(dest);
          return true;
        }

        return false;
    }

    /*
     * Called when the recovery area size or its unit changes. Also called when
     * validating or when focus leaves the size edit box.
     *
     */
     private void onRecoveryAreaChanged()
    {
        InitParamAttributes initParamAttrib = getHost().getInitParamAttributes();

        DBParameter param = initParamAttrib.getDBParameter("db_recovery_file_dest_size");

        // A getCurrent of -1 excludes the size parameter rather than giving it a value; otherwise
        // the value is set and the unit code is chosen by matching the selected entry's text.
        if (m_dbRecoveryFileSizeEdit.getCurrent() == -1)
        {
            param.setInclude(false);
        }
        else
        {

            param.setValue(m_dbRecoveryFileSizeEdit.getCurrent());

            // Entries map by text: first entry to code 1, second to 2, third to 4. For example, 10
            // with the second entry selected stores value 10 with unit code 2. If no entry
            // matches, the earlier unit code stays.
            if (m_dbRecoveryFileSizeUnitChoice.getSelectedItem().equals(m_msgBundle.getMessage("3002", false)))
            {
                 param.setUnit((short) 1);
            }
            else if (m_dbRecoveryFileSizeUnitChoice.getSelectedItem().equals(m_msgBundle.getMessage("3003", false)))
            {
                param.setUnit((short) 2);
            }
            else if (m_dbRecoveryFileSizeUnitChoice.getSelectedItem().equals(m_msgBundle.getMessage("3004", false)))
            {
                param.setUnit((short) 4);
            }

       }
   }

   /*
     * Called to validate the FRA size with the database size.
     *
     */
    private boolean checkFRASize()
    {
        // Pushes the current path and size into the parameters first, so the verifier and
        // getValueInMB below see what is on screen.
        onRecoveryFileChanged();
        onRecoveryAreaChanged();
        int userChoice;
        Host host = getHost();

		// The verifier message, if any, is shown until the user first accepts it; a reply of 5
		// stops validation, and any other reply records acceptance.
		if (!m_fraSizeConfirmed) {
		
			String msg = host.getVerifier().validateFRASize();
			if (msg != null) 
			{
				userChoice = host.getMessageHandler().showMessage(msg, 1, 3, 5);
				if (userChoice == 5)
				{
					return false;
				}
				m_fraSizeConfirmed = true;
			}
		}
        long dbSize = host.getVerifier().getDatabaseSize();
        // validate refuses non-numeric and non-positive text before calling this method, so this
        // parse receives a number of at least 1.
        long fraSize = new Long(m_dbRecoveryFileSizeEdit.getEditBox().getText()).longValue();

        InitParamAttributes initParamAttrib = host.getInitParamAttributes();
        DBParameter fraSizeparam = initParamAttrib.getDBParameter("db_recovery_file_dest_size");
        int fraSizeInMb = fraSizeparam.getValueInMB();
		ResourceBundle rbundle = BackendResource.getBackendResource().getMessageResource();        

        // Compares the parameter's getValueInMB result with twice getDatabaseSize; for example,
        // 2000 against a database size of 1500 gives 2000 < 3000, so the warning is shown unless
        // it was already accepted since the page was displayed.
        if (!m_fraConfirmed && (fraSizeInMb < 2 * dbSize))
        {
            // Message arguments: the size as typed and the unit shown, then the database size with
            // the third unit label.
            String[] args = new String[4];
            args[0] = String.valueOf(fraSize);
            args[1] = m_dbRecoveryFileSizeUnitChoice.getSelectedItem(); // unit
            args[2] = String.valueOf(dbSize);
            args[3] = m_msgBundle.getMessage("3004", false);
            String msg = MessageFormat.format(rbundle.getString("FRA_SIZE_WARNING"), (Object[])args);
            userChoice = host.getMessageHandler().showMessage(msg, 1, 3, 5);
            if (userChoice == 5)
            {
                return false;
            }
            m_fraConfirmed = true;
        }
                
        return true;
    }

    /*
     * Called when the recovery file has changed (the recovery file text field)
     *
     */
     private void onRecoveryFileChanged()
    {
        InitParamAttributes initParamAttrib = getHost().getInitParamAttributes();

        DBParameter param = initParamAttrib.getDBParameter("db_recovery_file_dest");

        // Copies the raw text, variables unexpanded, into the destination parameter; the include
        // flag is set elsewhere by the checkbox.
        param.setValue(m_dbRecoveryFileDestEdit.getText());
     }

  /**
    * Finds the available drives on the current node and returns the drives.
    * @return array of drives
    */
    public DirectoryDrive[] getW32Drives()
    {
        OsUtils osUtil = OsUtilsBase.getOsUtils();

        // Returns null off Windows and when the volume list cannot be read; invokeFileDialog
        // treats null as no drive list.
        if (OsUtilsBase.isWindows())
        {
            try
            {
                String volumeList [] = osUtil.getVolumeList();
                DirectoryDrive[]  drives = new DirectoryDrive[volumeList.length];
                for ( int i = 0; i < volumeList.length; i++ )
                {
                    // Each volume becomes a drive with an empty second argument, in list order;
                    // two volumes give a two-element array.
                    drives[i] = new DirectoryDrive(volumeList[i], "");
                }

                return (drives);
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


    /**
     * Validation method which is called when user clicks the next button.
     * @return  true if the contents are valid.
     */
    @Override
    public boolean validate()
    {
        UIHost host = (UIHost)getHost();
        InitParamAttributes initParamAttrib = getHost().getInitParamAttributes();
        DBParameter recoveryParam   = initParamAttrib.getDBParameter("db_recovery_file_dest");
        DBParameter recoverySizeParam = initParamAttrib.getDBParameter("db_recovery_file_dest_size");
        ResourceBundle rbundle = BackendResource.getBackendResource().getMessageResource();
        ResourceBundle utbundle = UtilResource.getUtilResource().getMessageResource();
        ResourceBundle ubundle = UIResource.getUIResource().getResource();
        // Single-element argument array for the INVALID_VALUE message, holding the label of the
        // field at fault.
        String[] value = new String[1];
		// Records whether this call moved control files, so m_originalFRAArea advances only after
		// every later check passes.
		boolean fraAreaChanged = false;

		if (m_recoveryAreaChkBox.getState())
        {
            // An empty path is refused before any control file work is done.
            if (m_dbRecoveryFileDestEdit.getText() == null || m_dbRecoveryFileDestEdit.getText().equals(""))
            {
                value[0] = ubundle.getString("DB_RECOVERY_FILE_DEST_LABEL");
                 host.getMessageHandler().showMessage(MessageFormat.format(rbundle.getString("INVALID_VALUE"), (Object [])value), 2);
                return false;
            }
			
			//Update the control files when the recovery area has changed.
			if (host.getStorageType() != 1) {
				File origDir = new File(m_originalFRAArea);
				File newDir = new File(m_dbRecoveryFileDestEdit.getText());
				// Outside storage type 1, a path that differs from the one at display moves the
				// control files into it. The paths are compared as File objects, so '/u01/fra' and
				// '/u01/fra/' are equal because File drops a trailing separator, and no move
				// happens.
				if (!origDir.equals(newDir)) { 					
					host.getTemplateManager().updateControlFiles(host, m_dbRecoveryFileDestEdit.getText(), 1, true);
					fraAreaChanged = true;
					m_ctlFilesMoved = true;
				}
			}
						
			try {
				String dir = host.getCommonAttributes().
						replaceVariables(m_dbRecoveryFileDestEdit.getText());
				// Writability and the ACFS check apply only in creation mode and only to expanded
				// paths not starting with '+'; any exception here is shown and stops validation.
				if (!dir.startsWith("+") && host.isDBCreationMode()) {
					if (! OsUtilsBase.isDirWritable(dir)) 
					{
						String[] args = new String[1];
						args[0] = dir;
						String msg = MessageFormat.format(BackendResource.getBackendResource().getMessageResource().
								getString("PATH_NOT_WRITABLE"), args[0]);
						host.getMessageHandler().showMessage(msg);
						return false;
					}
					else 
					{
						if (!host.getVerifier().checkIfACFS(dir)) {
							return false;
						}	
					}						
				}
			} catch (Exception e1) {
				Trace.out(e1);
				host.getMessageHandler().showMessage(e1.getMessage());
				return false;
			}
			
            // Empty, zero, negative or non-numeric size is refused.
            long fraSizeValue = 0;
            try
            {
                fraSizeValue = new Long(m_dbRecoveryFileSizeEdit.getEditBox().getText()).longValue();
            }
            catch (NumberFormatException nfe)
            {
                // A parse failure is mapped to 0 so the single test below covers it; for example,
                // 'abc' yields 0 and is refused.
                fraSizeValue = 0;
            }
            if (m_dbRecoveryFileSizeEdit.getEditBox().getText() == null || m_dbRecoveryFileSizeEdit.getEditBox().getText().equals("")
                ||  fraSizeValue < 1)
            {
                value[0] = ubundle.getString("DB_RECOVERY_FILE_SIZE_LABEL");
                 host.getMessageHandler().showMessage(MessageFormat.format(rbundle.getString("INVALID_VALUE"), (Object [])value), 2);
                return false;
            }

            // The size checks that ask the user come after the plain input checks, so no
            // confirmation is requested for a size that would be refused anyway.
            if (!checkFRASize()) {
                return false;
            }
            if (m_dbRecoveryFileDestEdit.getText().startsWith("+"))
            {
                // we have a disk group see if it exists
                ASMUtils utils = ASMUtils.getASMUtils();
                // The name is trimmed and upper-cased before checking, e.g. '+data ' becomes
                // '+DATA'; the existence check runs only in creation mode.
                String dgName = m_dbRecoveryFileDestEdit.getText().trim().toUpperCase();
                if (host.isDBCreationMode()) {
                    try
                    {
                        // validate the disk group
                        utils.validateDiskGroup(dgName);
                    }
                    catch (InstanceAccessException e)
                    {
                        getHost().getMessageHandler().showMessage(e.getMessage());
                        return false;
                    }
                }
            }

            // Test storage location for OPS DB's
            if (host.isOPS() && host.isDBCreationMode())
            {
                // Test for valid directories
                try
                {
                    // Cluster checks run on the expanded path: a disk group must be mounted on
                    // every node name, and any other path goes to ClusterUtils.isShared.
                    String dir = host.getCommonAttributes().replaceVariables(m_dbRecoveryFileDestEdit.getText());

                    if (dir.startsWith("+"))
                    {
                         CommonOPSAttributes attrs =  getHost().getCommonAttributes().getOPSAttributes();
                         String dgName = m_dbRecoveryFileDestEdit.getText().trim().toUpperCase();
                         String[] nodes = attrs.getNodeNames();
                         // as ops we must have the disk group resource
                         HAASMUtils haAsm = null;
                         try
                         {
                             // If the HA helper cannot be created, its message is shown and
                             // validation stops.
                             haAsm = new HAASMUtils(null);
                         }
                         catch (Exception e)
                         {
                            Trace.out(e);
                            host.getMessageHandler().showMessage(e.getMessage());
                            return false;
                         }
                         try
                         {
                            // An HAException does not fail validation outright: the user may
                            // continue, and only a reply of 5 stops validation.
                            haAsm.isDiskGroupMounted(dgName, nodes);
                         }
                         catch (HAException ha)
                         {
                            int userChoice = host.getMessageHandler().showMessage(
                                      ha.getMessage() + "\n\n" +
                                      utbundle.getString("CONTINUE_CONFIRM"),
                                      1,
                                      3,
                                      5);
                            if (userChoice == 5)
                            {
                                return false;
                            }
                            else
                            {
                                Trace.out("User chose to continue " +
                                          "with DG resources not running on all nodes");
                            }
                        }
                    }
                    else
                    {

                        String fileSystems [] = new String [1];
                        fileSystems[0] = dir;
                        // The result is only traced; an exception from the check reaches the outer
                        // catch, which shows it and stops validation.
                        boolean bShared = ClusterUtils.isShared(fileSystems, host.getCommonAttributes().getOPSAttributes().getNodeNames());
                        Trace.out("bShared="+bShared);
                    }
                }
                catch (Exception e)
                {
                    Trace.out(e);
                    host.getMessageHandler().showMessage(e.getMessage(), 2);
                    return false;
                }
            }

            // After all checks pass, the destination text and the size with its unit are written
            // again so the parameters match the widgets exactly.
            recoveryParam.setValue(m_dbRecoveryFileDestEdit.getText());
            onRecoveryAreaChanged();
        }
        else
        {
			//Retain the original control file.
			if (host.getStorageType() != 1) {
				// With the recovery area off, control files go back to the first original path if
				// the checkbox has changed since display or an earlier validate moved them.
				if (m_originalFRAState != m_recoveryAreaChkBox.getState() || m_ctlFilesMoved) {
					host.getTemplateManager().updateControlFiles(host, m_originalCtlPaths[0] , 1, true);
					m_ctlFilesMoved = false;
				}
			}

            // EM backup disable question, only if automatic backup is enabled
            if (host.getCommonAttributes().isEMConfigSelected() &&
                host.getCommonAttributes().isAutomaticBackupSelected())
            {
                // Turning the area off while automatic backup is selected asks first; a reply of 5
                // keeps the user on the page, and any other reply deselects automatic backup.
                int result = host.getMessageHandler().showMessage(rbundle.getString("DISABLE_BACKUP_QUESTION")
                        + " " + rbundle.getString("DISABLE_BACKUP_QUESTION2"),
                                                                       1,
                                                                       3,
                                                                       5);
                if (result == 5)
                {
                    return false;
                }

                host.getCommonAttributes().setAutomaticBackupSelected(false);
            }

            // Both recovery parameters are excluded, so neither reaches the generated parameters.
            recoveryParam.      setInclude(false);
            recoverySizeParam.  setInclude(false);
			initParamAttrib.     setArchiveMode(false);
        }
		// Archive mode is finally taken from its checkbox in both branches.
		initParamAttrib.setArchiveMode(m_enableArchiveChkBox.getState());

		//Archive destination validation when no recovery area is used
		if ( m_enableArchiveChkBox.getState() && !m_recoveryAreaChkBox.getState()) {
			boolean bArchiveSet = false;
			// Archive mode without a recovery area needs at least one archive destination that is
			// included and not commented; indexes 0 to m_nTotalArchiveDests - 1 are scanned, and
			// the first match ends the search.
			for (int i=0;i<initParamAttrib.m_nTotalArchiveDests;i++) {
				DBParameter param = initParamAttrib.getDBParameter(InitParamAttributes.getArchiveDestName(i));
				if (param != null && param.isInclude() && !param.isCommented()) {
					bArchiveSet = true;
					break;
				}
			}
			if (!bArchiveSet) {
				host.getMessageHandler().showMessage(
					rbundle.getString("NO_ARCHIVE_DEST_SET"), 2);
				return false;
			}
		}

		// Only now, with every check passed, does the changed path become the new original, so a
		// later validate does not move the control files again.
		if (fraAreaChanged) {
			m_originalFRAArea = m_dbRecoveryFileDestEdit.getText();
			fraAreaChanged = false;
		}
        WizardExt wizard = getWizard();
        int pageCnt = wizard.getPageCount();
        // Every page after the current one is flagged to re-initialize, because the parameters
        // they show may have changed here.
        for (int i = wizard.getCurrentPageIndex()+1; i < pageCnt; ++i)
            ((WizardPageExt)wizard.getPageAt(i)).setInitNeeded();

        return true;
    }

}
