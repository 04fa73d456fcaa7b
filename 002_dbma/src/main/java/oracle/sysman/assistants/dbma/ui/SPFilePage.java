/*
 * A wizard page that asks whether a server parameter file is used and, if so, for its path and
 * size. onCreatePage builds the widgets and stores them in fields, and initializePage then fills
 * in the defaults, so it must run after onCreatePage. The check box enables or disables the other
 * fields, and Browse opens a file chooser seeded from the current path. doNext either clears the
 * spfile on the shared Database object or validates the entries and records the trimmed path,
 * flagging a new spfile on the HA component manager. Validation checks required fields first, then
 * raw-device or shared-storage rules, depending on how the database stores its datafiles.
 */
package oracle.sysman.assistants.dbma.ui;

import java.awt.Frame;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Image;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;
import java.io.File;
import java.text.MessageFormat;
import java.util.ResourceBundle;

import oracle.ewt.EwtComponent;
import oracle.ewt.graphics.ImageUtils;
import oracle.ewt.layout.GroupBoxContainer;
import oracle.ewt.lwAWT.LWCheckbox;
import oracle.ewt.lwAWT.LWChoice;
import oracle.ewt.lwAWT.LWLabel;
import oracle.ewt.lwAWT.lwText.LWTextField;
import oracle.ewt.textWrapper.WordWrapper;
import oracle.ops.mgmt.trace.Trace;
import oracle.sysman.assistants.dbma.backend.BackendResource;
import oracle.sysman.assistants.dbma.backend.CmdLineArgs;
import oracle.sysman.assistants.dbma.backend.CompManager;
import oracle.sysman.assistants.dbma.backend.Database;
import oracle.sysman.assistants.dbma.backend.mep.MEPTags;
import oracle.sysman.assistants.util.ClusterUtils;
import oracle.sysman.assistants.util.ConstrainedMultiLineLabel;
import oracle.sysman.assistants.util.FileChooserUtil;
import oracle.sysman.assistants.util.LWButtonExt;
import oracle.sysman.assistants.util.Layout;
import oracle.sysman.assistants.util.OracleHome;
import oracle.sysman.assistants.util.OsUtilsBase;
import oracle.sysman.assistants.util.RawDeviceException;
import oracle.sysman.assistants.util.SpinnerEditBox;
import oracle.sysman.assistants.util.attributes.CommonAttributes;
import oracle.sysman.assistants.util.attributes.CommonOPSAttributes;

/**
 * Spfile Page. Gathers the location and size of the server parameter file.
 *
 */

public class SPFilePage extends DBMAWizardPageExt
  implements ItemListener, ActionListener
{
	private final Image IMAGE = ImageUtils.getImageResource(
           this.getClass(), "images/use_spfile.gif");
    private LWTextField    m_dataFileName;
    private LWButtonExt    m_datafileBrowseButton;
    private SpinnerEditBox m_datafileSizeSpinEdit;
    private LWChoice       m_datafileSizeUnitChoice;
    private LWCheckbox   m_useSPFileChkBox;
    private LWCheckbox   m_usePFileChkBox;
    /**
     * Required spfile size as text, read as megabytes: initializePage puts it in the spinner, and
     * doValidate uses it, not the spinner value, as the minimum raw device size.
     */
    private String		      m_reqdSizeOfSPFile = "5";

    /**
     * Default Constructor
     */
    public SPFilePage()
    {
        // Only the image and title are set here; every widget field stays null until onCreatePage
        // runs.
        setImage(IMAGE);
        ResourceBundle rbundle = UIResource.getUIResource().getResource();
        setLabel(rbundle.getString("SERVER_PARAMETER_FILE_PAGE_TITLE"));
    } // SPFilePage

    /**
     * Creates the wizard page.
     */
    public void onCreatePage()
    {
        
        ResourceBundle rbundle = UIResource.getUIResource().getResource();
        EwtComponent contentPanel = (EwtComponent)getInteractiveArea();       
        setHelpTopic("dbcafile_loc_params");
        // One GridBagLayout and one constraints object serve both the content panel and the inner
        // spFilePanel; GridBagLayout keeps constraints per component, so sharing it between
        // containers works.
        GridBagLayout gbl   = new GridBagLayout();
        GridBagConstraints gbc = new GridBagConstraints();

        contentPanel.setLayout(gbl);

        ConstrainedMultiLineLabel pageDesc =
            new ConstrainedMultiLineLabel(
            WordWrapper.getTextWrapper(),
            rbundle.getString("SPFILE_PARA"));

        Layout.AddComponent(pageDesc, contentPanel, gbl, gbc, 1,
                            18, -1, -1, 0, 1,
                            0.0, 0.0, new Insets(0, 0, 0, 0));

        //
        // "Use Server Parameter File check box panel
        EwtComponent spFilePanel = new EwtComponent();
        spFilePanel.setLayout(gbl);

        // The box starts checked, so the fields start enabled; registering this page as listener
        // routes each toggle to itemStateChanged.
        m_useSPFileChkBox =
            new LWCheckbox(rbundle.getString("USE_SPFILE"), true);
        m_useSPFileChkBox.addItemListener(this);

        // The check box becomes the group box header, so the control that disables the fields sits
        // on the frame around them.
        GroupBoxContainer gbSPFilePanel =
            new GroupBoxContainer(m_useSPFileChkBox, spFilePanel);

        Layout.AddComponent(
            gbSPFilePanel, contentPanel, gbl, gbc, 1,
            18, -1, -1, 0, 1, 1.0, 0.0,
            new Insets(10, 0, 0, 0));

        //
        // The SPfile box along with Browse button

        LWLabel dataFileNameLabel =
            new LWLabel(rbundle.getString("SPFILE_DATAFILE"));
        Layout.AddComponent(dataFileNameLabel, spFilePanel, gbl, gbc,
                            2, 18, -1, -1, 1,
                            1, 0.0, 0.0, new Insets(10, 10, 0, 0));

        m_dataFileName = new LWTextField();
        // Linking the label to the field lets the label's mnemonic and accessible name refer to
        // the text field.
        dataFileNameLabel.setLabelFor(m_dataFileName);
        Layout.AddComponent(m_dataFileName, spFilePanel, gbl, gbc,
                            2, 17, -1,
                            -1, 0, 1, 0.0, 0.0, new Insets(10, 10, 0, 0));

        m_datafileBrowseButton =
            new LWButtonExt(rbundle.getString("BROWSE_BTN"));
        m_datafileBrowseButton.setLeftmost(true);
        m_datafileBrowseButton.setRightmost(true);
        m_datafileBrowseButton.addActionListener(this);
        Layout.AddComponent(m_datafileBrowseButton, spFilePanel, gbl, gbc,
                            0, 17, -1, -1, 0,
                            1, 0.0, 0.0,
                            new Insets(10, 10, 0, 0));

        LWLabel dataFileSizeNameLabel =
            new LWLabel(rbundle.getString("DATAFILE_SIZE") + ":");
        Layout.AddComponent(dataFileSizeNameLabel, spFilePanel, gbl, gbc,
                            2, 18, -1, -1, 1,
                            1, 0.0, 0.0, new Insets(10, 10, 0, 0));

        m_datafileSizeSpinEdit = new SpinnerEditBox(5, 100, 1);
        // The label is linked to the spinner's inner edit box, the component that takes keyboard
        // input.
        dataFileSizeNameLabel.setLabelFor(m_datafileSizeSpinEdit.getEditBox());
        Layout.AddComponent(m_datafileSizeSpinEdit, spFilePanel, gbl, gbc,
                            2, 17, -1, -1, 1,
                            1, 0.0, 0.0, new Insets( 5, 10, 10, 0));

        // Item labels come from the resource bundle; applyUnit later tells them apart only by
        // their first letter, K or M.
        m_datafileSizeUnitChoice = new LWChoice();
        m_datafileSizeUnitChoice.addItem(rbundle.getString("BYTES_LABEL"));
        m_datafileSizeUnitChoice.addItem(rbundle.getString("KBYTES_LABEL"));
        m_datafileSizeUnitChoice.addItem(rbundle.getString("MBYTES_LABEL"));
        // Unit changes also reach itemStateChanged, which ignores them because it acts only on the
        // check box source.
        m_datafileSizeUnitChoice.addItemListener(this);
        Layout.AddComponent(m_datafileSizeUnitChoice, spFilePanel, gbl, gbc,
                            0, 17, -1, -1, 0,
                            1, 1.0, 0.0, new Insets( 5, 10, 10, 0));

        Layout.AddComponent(new LWLabel(), contentPanel, gbl, gbc,
                            0, 17, -1, -1, 0, 1,
                            0.0, 1.0, new Insets(10, 10, 0, 0));

    } // onCreatePage

    /**
         * Invoked when an item has been selected or deselected
         * by the user. The code written for this object performs
         * the following actions:
         * <ul>
         * <li>Enables or disables the server parameter file fields
         * according to the state of the 'Use SPFILE' check box; when
         * disabling, shows the SPFILE recommendation message</li>
         * </ul>
         */
    public void itemStateChanged(ItemEvent e)
    {
        // Both the check box and the unit choice deliver events here, so the source is compared
        // before acting.
        Object source = e.getSource();

        Trace.out("e.getSource() = " + source);

        if (source == m_useSPFileChkBox)
        {
            boolean state = m_useSPFileChkBox.getState();
            Trace.out("m_useSPFileChkBox.getState() = " + state);

            if (state)
            {
                m_dataFileName.setEnabled(true);
                m_datafileBrowseButton.setEnabled(true);
                m_datafileSizeSpinEdit.setEnabled(true);
                m_datafileSizeUnitChoice.setEnabled(true);
            }
            else
            {
                ResourceBundle errBundle = BackendResource.getBackendResource().getMessageResource();
                // The recommendation appears each time the user clears the box, before the fields
                // are disabled.
                getUICompManager().getMessageHandler().showMessage(errBundle.getString("SPFILE_RECOMENDATION"),
                                         0);

                m_dataFileName.setEnabled(false);
                m_datafileBrowseButton.setEnabled(false);
                m_datafileSizeSpinEdit.setEnabled(false);
                m_datafileSizeUnitChoice.setEnabled(false);
            }
        }
    } // itemStateChanged


    /**
          * Performs an action. If the 'Browse' button is pressed then a file
          * dialog box is displayed and the selected file is put into the
          * datafile field.
          * @param event an ActionEvent object that describes the event.
          */

    public void actionPerformed(ActionEvent event)
    {
	  if (event.getSource() == m_datafileBrowseButton)
      {
        // The chooser starts from whatever path the field holds now, and a null result leaves the
        // field unchanged.
        String dataFile = invokeFileDialog(m_dataFileName.getText());
        if (dataFile != null)
          m_dataFileName.setText(dataFile);
      }
     } // actionPerformed

	 /**
         * Launches the file dialog for the datafile. Current path for the 
		 * file is given as the input string text.
         *
         * @param text pathname for the file. 
		 * @return String value of the selected file.
         */

    private String invokeFileDialog(String text)
    {
	      // An empty path skips all presets, so the chooser opens with no directory or file set.
	      FileChooserUtil fileDlg = new FileChooserUtil();
		  if (!text.equals(""))
          {
	        // Splits at the last separator, e.g. "/u01/db/spfile.dbf" gives index 7, directory
	        // "/u01/db" and file "spfile.dbf"; a path with no separator gets no preset.
	        int index = text.lastIndexOf(File.separator);
  			if (index != -1)
  			{
			     String substitutedString = "";
				 try
				 {
                       // The directory part goes through replaceVariables before use; if that
                       // throws, the trace records it and the directory is set to the empty
                       // string.
                       substitutedString = getUICompManager().getCommonAttributes().replaceVariables(text.substring(0,index));
                 }
                 catch (Exception e)
                 {
                       Trace.out("Exception while replacing variables in directory path " + e);
                 }
			     fileDlg.setDirectory(substitutedString);
			     // Since a found index is below the length, this holds whenever a separator
			     // exists; a path ending in a separator yields an empty file name.
			     if (text.length() >= index+1)
                   fileDlg.setFile(text.substring(index + 1,  text.length()));
             }
         }
	    // The dialog is parented on the wizard's top frame, and its result is returned unchanged,
	    // null included.
	    String fileName = fileDlg.showFileDialog(getUICompManager().m_topFrame, "", "", 0, "");
	    return(fileName);
	
	} // invokeFileDialog

    /**
    * Fills the page with the default datafile location and size.
    */
    protected void initializePage()
    {
        Trace.out("SPFilePage::initializePage()");

        ResourceBundle rbundle = UIResource.getUIResource().getResource();
        // The default path is the system tablespace location joined by CompManager.FILE_SEPARATOR
        // to "spfile.dbf".
        m_dataFileName.setText(getDefaultDatafileLocation());
        // The spinner text is written directly, and the choice is set to the megabyte label, so
        // the defaults read as 5 megabytes.
        m_datafileSizeSpinEdit.getEditBox().setText(m_reqdSizeOfSPFile);
        m_datafileSizeUnitChoice.select(rbundle.getString("MBYTES_LABEL"));
    }   

    private String getDefaultDatafileLocation()
    {
        // Reads the location from the shared Database object on every call, so the default follows
        // whatever that object holds when initializePage runs.
        String baseDir =
            getUICompManager().getDatabase().getSystemTbsLocation();
        return baseDir + CompManager.FILE_SEPARATOR + "spfile.dbf";
    } // getDefaultDatafileLocation

    /**
     * Returns true to let the wizard advance; it writes the spfile choice to the Database and HA
     * component manager only when it returns true.
     */
    public boolean doNext()
    {
        Trace.out("SPFilePage::doNext()");
        // With the check box cleared, no validation runs, a file chosen on an earlier Next is
        // dropped, and the page always lets the wizard move on.
        if (!m_useSPFileChkBox.getState())
        {
            Trace.out("SPFILE will not be used");
            getUICompManager().getDatabase().setSpfile(null);
            getUICompManager().getHACompManager().setNewSPFile(false);
            return true;
        }
        String displayUnit = null;
		long dataFileSize=0;
        boolean goNextPage = false;
        

        // doValidate shows its own message before returning false, so the user stays on the page
        // with an explanation.
        if (!doValidate())
		{
		  return goNextPage;
		}

        String s_datafileSize = m_datafileSizeSpinEdit.getEditBox().getText();
        // Size text is converted only when present, using the unit label selected at this moment.
        if (s_datafileSize != null && !s_datafileSize.trim().equals(""))
        {
            displayUnit = m_datafileSizeUnitChoice.getSelectedItem();
            dataFileSize = applyUnit(s_datafileSize, displayUnit);
        } 
        
        // The path is trimmed before storing, so surrounding blanks typed by the user never reach
        // the Database object.
        getUICompManager().getDatabase().setSpfile(m_dataFileName.getText().trim());
        getUICompManager().getHACompManager().setNewSPFile(true);
        return true;
    }

    /**
     * Converts a numeric string and a display unit label to a size through MEPTags, e.g. ("5", "M
     * Bytes") maps the label to "MB" before the lookup; a label starting with neither K nor M is
     * passed on as is.
     */
    private long applyUnit(String s_datafileSize, String displayUnit)
    {
       // Non-numeric text makes Long.valueOf throw NumberFormatException; doValidate checks only
       // that the field is not blank.
       long size = Long.valueOf(s_datafileSize).longValue();
       if (displayUnit.startsWith("K"))
       {
         displayUnit = "KB";
       }
       else if (displayUnit.startsWith("M"))
       {
         displayUnit = "MB";
       }

       // The normalized label is turned into a MEPTags unit code, and MEPTags.applyUnit scales the
       // number by that code.
       short unit = MEPTags.getInternalUnit(displayUnit);
       size = MEPTags.applyUnit(size, unit);
       return size;
    }

    private boolean doValidate()
    {
        // Checks run in order, and the first failure shows a message and returns false: required
        // fields, then raw-device rules or shared-storage rules.
        Trace.out("Peforming SPFILE PAGE validation");
        ResourceBundle rbundle = UIResource.getUIResource().getResource();
        ResourceBundle m_errBundle =
            BackendResource.getBackendResource().getMessageResource();

        // A single slot holds the label of the missing field; the size check runs second, so when
        // both fields are blank, the size label is reported.
        Object values[] = new String[1];

        //
        // Validate to see that all the required fields are filled
        if (m_dataFileName.getText() == null
            || m_dataFileName.getText().trim().equals(""))
        {
            values[0] = rbundle.getString("SPFILE_DATAFILE");
        }
		if (m_datafileSizeSpinEdit.getEditBox().getText() == null
            || m_datafileSizeSpinEdit.getEditBox().getText().trim().equals(""))
        {
            values[0] = rbundle.getString("DATAFILE_SIZE");
        }
	    

        if ((values.length > 0) && values[0] != null)
        {
            // INVALID_VALUE is formatted with the missing field's label as its only argument.
            getUICompManager().getMessageHandler().showMessage(
                MessageFormat.format(
                    m_errBundle.getString("INVALID_VALUE"),
                    values));
            return false;
        }
        // Only the trimmed path is used from here on, so leading or trailing blanks do not affect
        // the raw or shared checks.
        String dataFile = m_dataFileName.getText().trim();

        ClusterUtils cUtils = getUICompManager().getClusterUtils();
        Database database = getUICompManager().getDatabase();

        // Every path through this branch returns, so the shared-storage check below runs only for
        // databases that do not use raw devices.
        if (database.usesRawDevices())
        {
            Trace.out("Database datafiles use RAW devices");
            // ClusterUtils.isRaw decides whether the path names a raw device; if it does not,
            // NOT_A_RAW_DEVICE is shown with the path.
            if (!cUtils.isRaw(dataFile))
            {
                Object[] args = new String[1];
                args[0] = dataFile;
                getUICompManager().getMessageHandler().showMessage(
                    MessageFormat.format(
                        m_errBundle.getString("NOT_A_RAW_DEVICE"),
                        args));
                return false;
            }

            //  verify the dataFile has size 
            try
            {
                OracleHome newOHObject =
                                new OracleHome(getUICompManager().getNewOracleHome());
                // The actual size is measured with the raw utility command of the new home, passed
                // to getRawDeviceSize together with the path.
                long rawDeviceActualSize =
                                OsUtilsBase.getOsUtils().getRawDeviceSize(newOHObject.getRawUtlCmd() ,dataFile);

                // The "M Bytes" label starts with M, so applyUnit treats the fixed required size
                // as megabytes.
                long rawDeviceReqdSize = applyUnit(m_reqdSizeOfSPFile, "M Bytes");

                Trace.out(
                                "Actual raw size = "
                                                + rawDeviceActualSize
                                                + " & required raw size = "
                                                + rawDeviceReqdSize);


                // A device at least as large as required passes and ends validation with success.
                if (rawDeviceActualSize >= rawDeviceReqdSize)
                    return true;

                Object[] args = new String[3];
                args[0] = dataFile;
                // The measured size is shown in whole megabytes via getSizeString, next to the
                // required size with an " MB" suffix.
                args[1] = getSizeString(rawDeviceActualSize);
                args[2] = m_reqdSizeOfSPFile + " MB";
                getUICompManager().getMessageHandler().showMessage(
                                MessageFormat.format(
                                                m_errBundle.getString(
                                                                "INSUFFICIENT_RAW_DEVICE_SIZE"),
                                                args));
                return false;
            }
            catch (RawDeviceException e)
            {
                // A failed size lookup shows the exception's message and keeps the user on the
                // page.
                getUICompManager().getMessageHandler().showMessage(
                                     e.getMessage());
                return false;
            }

        }
        // For shared-file databases, the directory holding the spfile must be shared by every node
        // name listed in the OPS attributes.
        if (database.usesCFS())
        {
            Trace.out("Database datafiles use shared files");
            CommonAttributes comnAtr =  getUICompManager().getCommonAttributes();
            CommonOPSAttributes opsAtr = comnAtr.getOPSAttributes();
            String[] dbNodes = opsAtr.getNodeNames();
            // A bare name such as "spfile.dbf" has no separator, gives -1, and is rejected with
            // NOT_A_CFS_FILE before any sharing check.
            int lastSlash = dataFile.lastIndexOf(CompManager.FILE_SEPARATOR);
            if (lastSlash == -1)
            {
                Object[] args = new String[1];
                args[0] = dataFile;
                getUICompManager().getMessageHandler().showMessage(MessageFormat.format(
                m_errBundle.getString("NOT_A_CFS_FILE"), args));
                return false;
            }

            // dataFile holds a separator here, so lastSlash is at least 0.
            String dataFilePath = dataFile.substring(0, lastSlash);
            Trace.out("SPFILE path = " + dataFilePath);

            // Only the directory part is tested; e.g. "/shared/db/spfile.dbf" checks "/shared/db"
            // across the node names.
            if (!ClusterUtils.isShared(dataFilePath, dbNodes))
            {
                Trace.out("SPFile entered is not shared");
                Object[] args = new String[1];
                args[0] = dataFile;
                getUICompManager().getMessageHandler().showMessage(MessageFormat.format(
                m_errBundle.getString("NOT_A_CFS_FILE"), args));
                return false;
            }
        }
        return true;
    }   

    private String getSizeString(long size)
    {
                // Treats size as bytes, and the integer division truncates, so 5767168 bytes (5.5
                // MB) prints as "5 MB".
                String sizeStr = "";
                long rem = ((size) / (1024L * 1024L));

                sizeStr = rem + " MB";

                return sizeStr;
    }

    // test driver
    public static void main(String args[])
    {
        // Builds a UICompManager from a fixed home path and empty command-line arguments, then
        // sets a spfile attribute on it.
        String oracleHome = "/home/dbuser/ship10i/rac";
        CmdLineArgs cArgs = new CmdLineArgs(new String[0]);
        CompManager comp = new UICompManager(oracleHome, cArgs);
        comp.getInitParamAttributes().setSPFile(
            "/home/devuser/ship10i/rac/dbs/spfile{SID}.ora");

        Frame fr = new Frame();
        // Shows the page in a plain AWT Frame, calling initializePage after onCreatePage so the
        // widget fields exist before defaults are written.
        SPFilePage spPage = new SPFilePage();
        spPage.onCreatePage();

        fr.add(spPage.getContent());
        fr.pack();
        fr.setSize(fr.getPreferredSize());
        spPage.initializePage();
        fr.show();

    } //main

} /* End of class */
