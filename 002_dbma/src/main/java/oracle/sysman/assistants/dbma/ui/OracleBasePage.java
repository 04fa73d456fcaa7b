/*
 * Builds and runs a wizard page where the user sets the database recovery area (location, size and
 * unit) and, for older source homes, the diagnostic destination under ORACLE_BASE. onCreatePage
 * lays out the widgets and initializePage fills them from command-line arguments, the source
 * database or computed defaults. The listener methods keep the db_recovery_file_dest and
 * db_recovery_file_dest_size parameters in step with edits. doNext checks ORACLE_BASE and the
 * diagnostic directory, runs doProcessing through a wait dialog, then checks the recovery fields
 * and copies them into the clone attributes. The field m_goNextPage is shared by doNext and
 * doProcessing and carries the final verdict back to the wizard.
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
import java.awt.event.TextEvent;
import java.awt.event.TextListener;
import java.io.File;
import java.io.IOException;
import java.text.MessageFormat;
import java.util.HashMap;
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
import oracle.sysman.assistants.dbma.backend.BackendResource;
import oracle.sysman.assistants.dbma.backend.CompManager;
import oracle.sysman.assistants.dbma.backend.Database;
import oracle.sysman.assistants.util.ClusterUtils;
import oracle.sysman.assistants.util.ConstrainedMultiLineLabel;
import oracle.sysman.assistants.util.DirectoryDialogExt;
import oracle.sysman.assistants.util.LWButtonExt;
import oracle.sysman.assistants.util.Layout;
import oracle.sysman.assistants.util.OracleHome;
import oracle.sysman.assistants.util.OsUtils;
import oracle.sysman.assistants.util.OsUtilsBase;
import oracle.sysman.assistants.util.SpinnerEditBox;
import oracle.sysman.assistants.util.UIMessageHandler;
import oracle.sysman.assistants.util.UtilResource;
import oracle.sysman.assistants.util.WaitDialog;
import oracle.sysman.assistants.util.WaitDialogProcess;
import oracle.sysman.assistants.util.asm.ASMUtils;
import oracle.sysman.assistants.dbca.ui.osm.AvailableDGDialog;
import oracle.sysman.assistants.util.attributes.CommonAttributes;
import oracle.sysman.assistants.util.attributes.CommonOPSAttributes;
import oracle.sysman.assistants.util.attributes.DBParameter;
import oracle.sysman.assistants.util.attributes.InitParamAttributes;
import oracle.sysman.emSDK.common.nls.MessageBundle;

/**
 * Listens to its own widgets: text edits on the diagnostic field, item changes on the checkbox and
 * unit choice, clicks on both Browse buttons and spins on the size box. It is also the process
 * object handed to the wait dialog in doNext.
 */
public class OracleBasePage extends DBMAWizardPageExt implements TextListener, ActionListener,
        WaitDialogProcess, ItemListener, SpinButtonListener
{

    /**
     * Page image, loaded as a resource relative to this class and set in the constructor.
     */
    private final Image      IMAGE                      = ImageUtils.getImageResource(getClass(),
                                                               "images/welcome.gif");

    private LWTextField     m_diagDestName;
    private LWButtonExt     m_diagDestBrowseButton;
    /**
     * ORACLE_BASE as last computed by setDefaultDiagDest; setDiagDestChanged compares the
     * diagnostic text field against it.
     */
    private String          m_defaultDiagDest;
    /**
     * Verdict of doNext. It is reset to true at the start of doNext and doProcessing, cleared by
     * any failed check, and returned at the end of doNext.
     */
    private boolean         m_goNextPage               = true;
    private ResourceBundle  m_rbundle;
    private ResourceBundle  m_errBundle;
    private WaitDialog      m_wdlg;
    /**
     * True while the diagnostic destination text differs from m_defaultDiagDest as a path, so that
     * setDefaultDiagDest does not overwrite a user or command-line choice.
     */
    private boolean         m_diagDestChanged          = false;
    private LWCheckbox      m_recoveryAreaChkBox;
    private LWButtonExt     m_recoveryFileBrowseButton;
    private LWTextField     m_dbRecoveryFileDestEdit;
    private SpinnerEditBox  m_dbRecoveryFileSizeEdit;
    private LWChoice        m_dbRecoveryFileSizeUnitChoice;
    private LWLabel         m_recoveryAreaLabel;
    private LWLabel         m_dbRecoveryAreaSizeLabel;
    private LWLabel         m_diagDestLabel;
    private ConstrainedMultiLineLabel m_recoveryAreaDesc;
    private ConstrainedMultiLineLabel m_diagDestDesc;
    private ConstrainedMultiLineLabel m_dbCreateFileDestDesc;

    /**
     * Shared bundle whose keys 3002, 3003 and 3004 give the three size unit labels. The same
     * lookups fill the unit choice and identify the selected entry, so both places must use the
     * same keys.
     */
    private static MessageBundle m_msgBundle        = new MessageBundle("Vtog");

    private static String    VERSION                    = "11.1.0.6.0";

    /**
     * Creates OracleBasePage object.
     */
    public OracleBasePage()
    {
        Trace.out("OracleBasePage constructor ... ");

        // create the ResourceBundles
        setImage(IMAGE);
        // The bundles are read here, before any page callback, because doNext,
        // displayOracleBaseWarning and actionPerformed all use them.
        m_rbundle = UIResource.getUIResource().getResource();
        m_errBundle = BackendResource.getBackendResource()
                .getMessageResource();
        setLabel(m_rbundle.getString("RECOVERYDIAG_PAGE_TITLE"));

    }

    /**
     * Creates the page display
     */
    protected void onCreatePage()
    {
        // Creates every widget field. initializePage, enableDisableRecoveryAreaPanel and the
        // listeners all dereference these fields, so this method has to run before them.
        Trace.out("OracleBasePage.onCreatePage () ... ");
        ResourceBundle rbundle = UIResource.getUIResource().getResource();
        EwtComponent contentPanel = (EwtComponent) getInteractiveArea();
        ResourceBundle utilBundle = UtilResource.getUtilResource()
                .getStringResource();

        // Set help page
        setHelpTopic("selecting_oracle_base");

        // Create layout manager
        GridBagLayout gbl = new GridBagLayout();

        // Create constraints
        GridBagConstraints gbc = new GridBagConstraints();

        // Set layout for grid
        contentPanel.setLayout(gbl);

        // Set layout manager for the page
        contentPanel.setLayout(gbl);

        // Recovery area
        m_dbCreateFileDestDesc = new ConstrainedMultiLineLabel(WordWrapper
                .getTextWrapper(), utilBundle
                .getString("DB_RECOVERY_FILE_DEST_LABEL"));

        // Each Layout.AddComponent call places one widget in the shared GridBagLayout. The
        // trailing Insets are top, left, bottom and right padding, so left values of 10 and 20
        // indent the recovery rows under the checkbox.
        Layout.AddComponent(m_dbCreateFileDestDesc, contentPanel, gbl, gbc, 0,
                17, -1, -1, GridBagConstraints.NONE, 1, 0.0, 0.0, new Insets(
                        0, 0, 0, 0));

        m_recoveryAreaChkBox = new LWCheckbox(utilBundle
                .getString("RECOVERY_AREA_OPTION"));
        // Toggling the checkbox reaches itemStateChanged, which enables or disables the recovery
        // widgets and sets whether both recovery parameters are included.
        m_recoveryAreaChkBox.addItemListener(this);
        Layout.AddComponent(m_recoveryAreaChkBox, contentPanel, gbl, gbc, 0,
                18, -1, -1, 0, 1, 0.0, 0.0,
                new Insets(10, 10, 0, 0));

        m_recoveryAreaDesc = new ConstrainedMultiLineLabel(WordWrapper
                .getTextWrapper(), utilBundle.getString("RECOVERY_AREA_DESC"));
        Layout.AddComponent(m_recoveryAreaDesc, contentPanel, gbl, gbc, 0, 17,
                -1, -1, 0, 1, 0.0, 0.0, new Insets(
                        5, 20, 0, 0));

        m_recoveryAreaLabel = new LWLabel(utilBundle
                .getString("RECOVERY_AREA"));

        Layout.AddComponent(m_recoveryAreaLabel, contentPanel, gbl, gbc, 0, 17,
                -1, -1, 1, 1, 0.0, 0.0, new Insets(
                        10, 20, 0, 0));

        m_dbRecoveryFileDestEdit = new LWTextField();
        m_recoveryAreaLabel.setLabelFor(m_dbRecoveryFileDestEdit);
        Layout.AddComponent(m_dbRecoveryFileDestEdit, contentPanel, gbl, gbc,
                2, 17, -1, -1,
                1, 1, 1.0, 0.0, new Insets(10, 10,
                        0, 0));

        m_recoveryFileBrowseButton = new LWButtonExt(utilBundle
                .getString("BROWSE_BTN"));
        // Clicks go to actionPerformed, which opens a directory or disk-group chooser through
        // invokeFileDialog.
        m_recoveryFileBrowseButton.addActionListener(this);
        m_recoveryFileBrowseButton.setLeftmost(true);
        m_recoveryFileBrowseButton.setRightmost(true);
        Layout.AddComponent(m_recoveryFileBrowseButton, contentPanel, gbl, gbc,
                0, 17, -1, -1, GridBagConstraints.NONE, 1, 0.0, 0.0,
                new Insets(10, 10, 0, 0));

        m_dbRecoveryAreaSizeLabel = new LWLabel(utilBundle
                .getString("RECOVERY_AREA_SIZE"));

        Layout.AddComponent(m_dbRecoveryAreaSizeLabel, contentPanel, gbl, gbc,
                0, 17, -1, -1, 1, 1, 0.0, 0.0,
                new Insets(5, 20, 0, 0));

        m_dbRecoveryFileSizeEdit = new SpinnerEditBox();
        m_dbRecoveryAreaSizeLabel
                .setLabelFor(m_dbRecoveryFileSizeEdit.getEditBox());
        // Spin clicks go to spinButtonSpinning, which recomputes db_recovery_file_dest_size
        // through onRecoveryAreaChanged.
        m_dbRecoveryFileSizeEdit.getSpinButton().addSpinButtonListener(this);

        Layout.AddComponent(m_dbRecoveryFileSizeEdit, contentPanel, gbl, gbc,
                2, 17, -1, -1,
                1, 1, 1.0, 0.0, new Insets(5, 10,
                        0, 0));

        m_dbRecoveryFileSizeUnitChoice = new LWChoice();
        // The three unit entries are added in the order of keys 3002, 3003 and 3004.
        // onRecoveryAreaChanged maps them to unit codes 1, 2 and 4, with multipliers 1, 1024 and
        // 1048576.
        m_dbRecoveryFileSizeUnitChoice.addItem(m_msgBundle.getMessage("3002",
                false));
        m_dbRecoveryFileSizeUnitChoice.addItem(m_msgBundle.getMessage("3003",
                false));
        m_dbRecoveryFileSizeUnitChoice.addItem(m_msgBundle.getMessage("3004",
                false));
        // Changing the unit also routes to onRecoveryAreaChanged, through itemStateChanged.
        m_dbRecoveryFileSizeUnitChoice.addItemListener(this);
        Layout.AddComponent(m_dbRecoveryFileSizeUnitChoice, contentPanel, gbl,
                gbc, 0, 17, -1, -1, GridBagConstraints.NONE, 1, 1.0, 0.0,
                new Insets(5, 10, 0, 0));

        // Diagnostic dest
        m_diagDestDesc = new ConstrainedMultiLineLabel(WordWrapper
                .getTextWrapper(), rbundle.getString("DIAGNOSTIC_DEST_DESC"));
        Layout.AddComponent(m_diagDestDesc, contentPanel, gbl, gbc, 2, 18, -1,
                -1, 0, 1, 0.0, 0.0, new Insets(30,
                        0, 0, 0));

        m_diagDestLabel = new LWLabel(rbundle
                .getString("DIAGNOSTIC_DEST_LABEL"));
        Layout.AddComponent(m_diagDestLabel, contentPanel, gbl, gbc, 0, 17, -1,
                -1, 1, 1, 0.0, 0.0, new Insets(10,
                        10, 0, 0));

        m_diagDestName = new LWTextField();
        m_diagDestLabel.setLabelFor(m_diagDestName);
        Layout.AddComponent(m_diagDestName, contentPanel, gbl, gbc,
                2, 17, -1, -1,
                -1, 1, 1.0, 0.0, new Insets(10, 10,
                        0, 0));
        // Every edit of the diagnostic path recomputes m_diagDestChanged through textValueChanged.
        m_diagDestName.addTextListener(this);

        m_diagDestBrowseButton = new LWButtonExt(rbundle
                .getString("BROWSE_BTN"));
        m_diagDestBrowseButton.setLeftmost(true);
        m_diagDestBrowseButton.setRightmost(true);
        // Handled in actionPerformed, which opens a directory chooser and passes the chosen path
        // to setDiagDest.
        m_diagDestBrowseButton.addActionListener(this);
        Layout.AddComponent(m_diagDestBrowseButton, contentPanel, gbl, gbc, 0,
                17, -1, -1, GridBagConstraints.NONE, 1, 0.0, 0.0, new Insets(
                        10, 10, 0, 0));

        // An empty label closes the grid below the diagnostic destination row. It is the only call
        // that passes 1.0 as the second of the two decimal arguments.
        Layout.AddComponent(new LWLabel(""), contentPanel, gbl, gbc,
                2, 10, -1, -1,
                0, 1, 0.0, 1.0, new Insets(0, 0, 0, 0));

        contentPanel.validate();
    }

    /**
     * Shows or hides the four diagnostic destination widgets together; initializePage hides them
     * when the old home is 11.1 or higher.
     */
    private void showDiag(boolean show)
    {
        m_diagDestBrowseButton.setVisible(show);
        m_diagDestName.setVisible(show);
        m_diagDestLabel.setVisible(show);
        m_diagDestDesc.setVisible(show);
    }

    private void setDiagDestChanged()
    {
        // The flag starts as changed and is cleared only when OsUtils.isSamePath finds the trimmed
        // text equal to m_defaultDiagDest. Because the text is trimmed, surrounding spaces never
        // count as a change.
        m_diagDestChanged = true;
        if (OsUtilsBase.getOsUtils().isSamePath(m_defaultDiagDest,
                m_diagDestName.getText().trim()))
            m_diagDestChanged = false;

    }

    /**
     * Copies the recovery text field into db_recovery_file_dest as it stands, without trimming;
     * actionPerformed calls this after a Browse selection fills the field.
     */
    private void onRecoveryFileChanged()
    {
        InitParamAttributes initParamAttrib = getUICompManager()
                .getInitParamAttributes();
        DBParameter param = initParamAttrib.getDBParameter("db_recovery_file_dest");
        param.setValue(m_dbRecoveryFileDestEdit.getText());
    }

    /**
     * decides where to set the default diag destination, if it has been
     * initialized to some other value then do not reset it
     */
    private void setDefaultDiagDest()
    {
        // ORACLE_BASE comes from the command-line argument when one is given; otherwise it is
        // derived from the new Oracle home. initializePage, checkADRAndBasePathForOPS and doNext
        // repeat the same fallback.
        String oraBase = getUICompManager().getCmdLineArgs().m_oracleBase;
        if (oraBase == null)
            oraBase = OsUtilsBase.getOsUtils().getOracleBase(
                    getUICompManager().getNewOracleHome());
        m_defaultDiagDest = oraBase;
        // An unchanged field follows the default. A changed field keeps its text, but its flag is
        // recomputed against the new default, so a value that now matches the default becomes
        // unchanged.
        if (!m_diagDestChanged)
            m_diagDestName.setText(m_defaultDiagDest);
        else
            setDiagDestChanged();
    }

    /**
     * This method implements ItemListener
     * 
     * @param event
     *            ItemEvent
     */
    public void itemStateChanged(ItemEvent event)
    {
        InitParamAttributes initParamAttrib = getUICompManager()
                .getInitParamAttributes();

        // A checkbox change sets the include flag of both recovery parameters to the new state
        // without touching their values. Unchecking therefore keeps the entered location and size
        // for a later recheck.
        if (event.getSource() == m_recoveryAreaChkBox)
        {
            enableDisableRecoveryAreaPanel(m_recoveryAreaChkBox.getState());
            DBParameter param = initParamAttrib
                    .getDBParameter("db_recovery_file_dest");

            param.setInclude(m_recoveryAreaChkBox.getState());

            param = initParamAttrib
                    .getDBParameter("db_recovery_file_dest_size");
            param.setInclude(m_recoveryAreaChkBox.getState());

        }
        else if (event.getSource() == m_dbRecoveryFileSizeUnitChoice)
        {
            // A new unit rescales the current size box value into the size parameter.
            onRecoveryAreaChanged();
        }

    }

    /**
     * Set the diagnostic_dest field
     * 
     * @param diagDest
     *            the diagnostic destination
     */
    private void setDiagDest(String diagDest)
    {
        // A null selection leaves the text and flag alone. A non-null one is written and marked
        // changed, then setDefaultDiagDest recomputes the flag against ORACLE_BASE, so choosing
        // the default path itself ends up unchanged.
        if (diagDest != null)
        {
            m_diagDestName.setText(diagDest);
            m_diagDestChanged = true;
        }

        setDefaultDiagDest();
    }

    private void onRecoveryAreaChanged()
    {
        // Retrieve recovery area attributes
        InitParamAttributes initParamAttrib = getUICompManager()
                .getInitParamAttributes();
        DBParameter param = initParamAttrib.getDBParameter("db_recovery_file_dest_size");
        // An empty size box, reported by getCurrent as -1, drops the size parameter from the
        // parameter set instead of storing a value.
        if (m_dbRecoveryFileSizeEdit.getCurrent() == -1)
            param.setInclude(false);
        else
        {
            // The box value is scaled by the selected unit: the first entry keeps it, the second
            // multiplies it by 1024 and the third by 1048576. For example, 5 in the third unit
            // becomes 5242880. If the selection matches none of the three texts, the unit code is
            // left as it was and the raw number is stored.
            long longValue = (long) m_dbRecoveryFileSizeEdit.getCurrent();
            if (m_dbRecoveryFileSizeUnitChoice.getSelectedItem().equals(
                    m_msgBundle.getMessage("3002", false)))
            {
                param.setUnit((short) 1);
            }
            else if (m_dbRecoveryFileSizeUnitChoice.getSelectedItem().equals(
                    m_msgBundle.getMessage("3003", false)))
            {
                param.setUnit((short) 2);
                // Because one operand is long, the product is computed in long, so large sizes do
                // not wrap at the int limit.
                longValue = 1024 * longValue;
            }
            else if (m_dbRecoveryFileSizeUnitChoice.getSelectedItem().equals(
                    m_msgBundle.getMessage("3004", false)))
            {
                param.setUnit((short) 4);
                longValue = 1024 * 1024 * longValue;
            }
            param.setValue(longValue);
            Trace.out("-- Size of recoveryArea in LONG:= "
                    + param.getLongValue());
        }
    }

    /**
     * Initializes the page for display
     */
    protected void initializePage()
    {
        // Fills the widgets from the command line, the source database and computed defaults, then
        // writes the results into the recovery parameters. The steps run in this order because
        // later defaults depend on whether earlier sources supplied a value.
        Trace.out("OracleBasePage.initializePage () ... ");
        EwtComponent contentPanel = (EwtComponent) getInteractiveArea();

        // Check if we are dealing with oracle 11g or later
        boolean isVersionGreaterThan11 = false;
        OracleHome home = new OracleHome(getUICompManager().getDatabase()
                .getOldOracleHome());
        // The diagnostic dest fields are hidden for 11g or later
        isVersionGreaterThan11 = home.isVersion111OrHigher();
        Trace
                .out("version >= 11.1.0.6.0" + isVersionGreaterThan11);

        String oraBase = getUICompManager().getCmdLineArgs().m_oracleBase;
        if (oraBase == null)
        {
            oraBase = OsUtilsBase.getOsUtils().getOracleBase(
                    getUICompManager().getNewOracleHome());
        }
        boolean showDiagDest = true;

        if (isVersionGreaterThan11)
            showDiagDest = false;
        // Hiding the fields for an 11.1-or-higher home does not skip them: doNext still checks and
        // stores whatever path the diagnostic field holds.
        showDiag(showDiagDest);

        // A command-line diagnostic destination is shown and marked as changed, so
        // setDefaultDiagDest will not replace it. Otherwise the flag is cleared and the
        // ORACLE_BASE default is written.
        String diagDest = getUICompManager().getCmdLineArgs().m_diagDest;
        if (diagDest == null)
        {
            m_diagDestChanged = false;
            setDefaultDiagDest();
        }
        else
        {
            m_diagDestChanged = true;
            m_diagDestName.setText(diagDest);
        }

        // retrieve attributes

        InitParamAttributes initParamAttrib = getUICompManager()
                .getInitParamAttributes();

        getUICompManager().getCommonAttributes();
        getUICompManager().getOracleBase();
        
        boolean useRecoveryArea = false;

        // RecoveryAreaSize
        String recoveryAreaSize = null;
        String recoveryArea = null;
        ASMUtils asmInst = null;
        // retrieve Recovery Area Info

        if (getUICompManager().getCloneDatabaseAttributes().getUseASM() || getUICompManager().getCloneAttributes().isASMSrcDB())
        {
            // ASM is prepared when the clone uses ASM or the source database is on ASM. A
            // validation failure is only traced, and disk groups are loaded only for an ASM
            // source.
            asmInst = ASMUtils.getASMUtils();
            try
            {
                asmInst.validateASMInstance();
            }
            catch (Exception e)
            {
                Trace.out("Exception while validating ASM");
            }            
            if(getUICompManager().getCloneAttributes().isASMSrcDB())
                asmInst.loadDiskGroups();
        }
        // A non-empty recovery area given on the command line wins and turns the recovery option
        // on.
        recoveryArea = getUICompManager().getCloneAttributes()
                .getRecoveryAreaCmdLine();
        if(recoveryArea!=null && !recoveryArea.equals(""))
        {
            m_dbRecoveryFileDestEdit.setText(recoveryArea);
            useRecoveryArea = true;
        }
        recoveryAreaSize = getUICompManager().getCloneAttributes()
                .getRecoveryAreaSizeCmdLine();
        // A command-line size is taken as a count in the third unit and must parse as an int. On a
        // parse failure the unit is already switched and the exception is traced, but the box
        // keeps its earlier number, and the string still feeds db_recovery_file_dest_size below.
        if(recoveryAreaSize != null && !recoveryAreaSize.equals(""))
        {
            // Always in MB
            try
            {
                m_dbRecoveryFileSizeUnitChoice.select(m_msgBundle
                        .getMessage("3004", false));
                int intSize = Integer.parseInt(recoveryAreaSize);
                m_dbRecoveryFileSizeEdit.setCurrent(intSize);
                Trace.out("Recovery area size in MB " +intSize);
            }
            catch(Exception e)
            {
                Trace.out("Exception during setting recovery area size "+e.getMessage());
            }
        }
        // Without a command-line location, the source database's recovery area is used and turns
        // the option on. Failing that, a default is computed and the option starts off.
        if (recoveryArea == null || recoveryArea.equals(""))
        {
            recoveryArea = getUICompManager().getDatabase()
                    .getRecoveryArea();
            if (recoveryArea != null && !recoveryArea.equals(""))
            {
                useRecoveryArea = true;
            }
            else
            {
                // For example, ORACLE_BASE /u01/app gives /u01/app, the separator and
                // fast_recovery_area. In the ASM cases this becomes a plus sign followed by the
                // best disk group, relying on asmInst having been set under the same condition
                // above.
                recoveryArea = oraBase + CommonAttributes.FILE_SEPARATOR + "fast_recovery_area";
                if (getUICompManager().getCloneDatabaseAttributes()
                        .getUseASM() || getUICompManager().getCloneAttributes().isASMSrcDB())
                {
                    // Use the best disk group as the recovery area
                    recoveryArea = "+" + asmInst.getBestDiskgroup();
                    Trace.out("recArea in ASM := " + recoveryArea);
                }
                // default
                useRecoveryArea = false;
            }
            m_dbRecoveryFileDestEdit.setText(recoveryArea);
        }
        // set the Recovery info in DBParams
        DBParameter param = initParamAttrib
                .getDBParameter("db_recovery_file_dest");
        // Stores the chosen location together with the useRecoveryArea flag.
        param.setValue(recoveryArea, useRecoveryArea);

        if(recoveryAreaSize==null || recoveryAreaSize.equals(""))
        {
            // With no command-line size, the source recovery area size is divided by 1024 twice,
            // and a result of 0 falls back to twice the source database size. For example,
            // 4294967296 gives 4096, which is shown with the third unit selected.
            long defaultSize = getUICompManager().getDatabase().getRecoveryAreaSize();
            defaultSize = defaultSize/1024/1024;
            if (defaultSize == 0)
            {
                // twice the size of the source database
                defaultSize = 2 * getUICompManager().getDatabase().getDatabaseSize();
            }
            m_dbRecoveryFileSizeUnitChoice.select(m_msgBundle.getMessage("3004", false));
            m_dbRecoveryFileSizeEdit.setCurrent((int)defaultSize);
            // We are setting recoveryAreaSize in MB, convert it to bytes for further processing
            recoveryAreaSize = defaultSize+"";
        }

            param = initParamAttrib
                    .getDBParameter("db_recovery_file_dest_size");
            param.setValue(recoveryAreaSize, useRecoveryArea);
                        // The unit code is set to 4 just before the checks, so the first branch is
                        // the one taken and the stored number is multiplied by 1048576. For
                        // example, 4096 becomes 4294967296.
                        param.setUnit((short) 4);
            if(param.getUnit() == 4)
            {
            		param.setValue(param.getLongValue()*1024*1024);
            }
            else if(param.getUnit() == 2)
            {
            		param.setValue(param.getLongValue()*1024);
            }
            else if(param.getUnit() == -1)
            {
            		param.setValue(param.getLongValue());
            }
            Trace.out("Size of recoveryArea in bytes:= "+param.getLongValue());

        // recovery area checkbox check status
        if (useRecoveryArea)
        {
            m_recoveryAreaChkBox.setState(true);
        }
        else
        {
            m_recoveryAreaChkBox.setState(false);
        }
        
        // Make checkbox enabled only when source db does not have FRA set & clone-files are not moved
        String sourceRecoveryArea = getUICompManager().getDatabase().getRecoveryArea();
        boolean isSourceDBHavingFRA = false;
        if (sourceRecoveryArea != null && !sourceRecoveryArea.trim().equals(""))
            isSourceDBHavingFRA = true;
        
        // The checkbox stays editable only when the database files are not moved and the source
        // has no recovery area. Otherwise it is forced on and locked, overriding the state set
        // just above.
        if (!getUICompManager().getCloneAttributes().getMoveDatabaseFiles() && !isSourceDBHavingFRA)
        {
            m_recoveryAreaChkBox.setEnabled(true);
        }
        else
        {
            m_recoveryAreaChkBox.setState(true);
            m_recoveryAreaChkBox.setEnabled(false);
        }
        
        // Widget enablement follows the final checkbox state.
        enableDisableRecoveryAreaPanel(m_recoveryAreaChkBox.getState());

        contentPanel.validate();
    }

    public void onSetActive()
    {
        super.onSetActive();

    }
    
    /**
     * For a cluster database, checks that ORACLE_BASE is writable on every node returned by
     * getNodeNames and that the diagnostic path passes verifyADRPath. On either failure it shows a
     * message and returns false.
     */
    private boolean checkADRAndBasePathForOPS()
    {
        // check ORA_BASE on all nodes
        String oraBase = getUICompManager().getCmdLineArgs().m_oracleBase;
        if (oraBase == null)
            oraBase = OsUtilsBase.getOsUtils().getOracleBase(getUICompManager().getNewOracleHome());
        String oracleBasePath = oraBase;
        String adrDestPath = m_diagDestName.getText().trim();
        CommonAttributes comnAtr = getUICompManager().getCommonAttributes();
        CommonOPSAttributes opsAtr = comnAtr.getOPSAttributes();
        String[] dbNodes = opsAtr.getNodeNames();
        
        ClusterUtils cUtils = getUICompManager().getClusterUtils();
        if (!cUtils.isOracleBaseWritable(dbNodes, oracleBasePath))
        {
            getUICompManager().getMessageHandler().showMessage(m_errBundle.getString("ORA_BASE_IS_NOT_WRITABLE"));
            return false;
        }
        
        // verifyADRPath returns a map. A "return" entry of "false" carries an "Error" text that
        // stops the page. A "Warning" entry is shown with options 1, 3 and 5 and stops the page
        // only when the reply is 5.
        HashMap resultMap = cUtils.verifyADRPath(dbNodes, adrDestPath, true);
        String returnResult = (String)resultMap.get("return");
        if (returnResult.equals("false"))
        {
            String msg = (String)resultMap.get("Error");
            getUICompManager().getMessageHandler().showMessage(msg);
            return false;
        }
        if (resultMap.containsKey("Warning"))
        {
            String msg = (String)resultMap.get("Warning");
            if (getUICompManager().getMessageHandler().showMessage(msg, 1, 3, 5) == 5)
                return false;
        }
        return true;
    }
    /**
     * Validates the page contents before continuing to the next page. If all
     * the fields have been entered correctly, it stores the data and returns
     * true. Otherwise a message is displayed to have the user fix the entries.
     */
    public boolean doNext()
    {
        // Most checks clear m_goNextPage instead of returning, so several messages can appear in
        // one pass. The recovery area checks below run even when the ORACLE_BASE checks have
        // failed.
        m_goNextPage = true;
        String oraBase = getUICompManager().getCmdLineArgs().m_oracleBase;
        if (oraBase == null)
            oraBase = OsUtilsBase.getOsUtils().getOracleBase(getUICompManager().getNewOracleHome());

        Trace.out("Validation for ORACLE_BASE and diagnostic_dest... ");
        m_goNextPage = true;
        {
            File dir1 = new File(oraBase);
            File dir2 = new File(m_diagDestName.getText().trim());
            Database database = getUICompManager().getDatabase();
            // A cluster database checks its paths on all nodes and returns at once on failure; a
            // single-instance database checks the local directories.
            if (database.isOPS())
            {
                // for OPS database, check ORACLE_BASE and ADR path on all nodes
                if(!checkADRAndBasePathForOPS())
                    return false;
                
                m_goNextPage = true;
            } 
            else
            {

                // ORACLE_BASE must be an existing, writable directory.
                if (!dir1.isDirectory() || !dir1.canWrite())
                {
                    getUICompManager().getMessageHandler().showMessage(
                            m_errBundle.getString("ORA_BASE_DOES_NOT_EXIST"));
                    m_goNextPage = false;
                }

                // displayOracleBaseWarning is evaluated first, so its warning appears even after
                // an earlier failure; its result is then combined with the current verdict.
                m_goNextPage = displayOracleBaseWarning() && m_goNextPage; // user will be asked
                // for Y and N
                // for
                // diagnostic_dest

                if (!dir2.isDirectory() && !dir2.exists() && !dir2.mkdirs())
                {
                    // This branch is reached only when the diagnostic path is missing and mkdirs
                    // could not create it. A missing path is thus created as a side effect of the
                    // check.
                    Object[] values = new String[1];

                    values[0] = dir2.getPath();
                    getUICompManager().getMessageHandler().showMessage(
                            MessageFormat.format(m_errBundle
                                    .getString("DIR_CREATE_ERROR"), values));

                    m_goNextPage = false;
                }

                // Even a directory just created must be a writable directory to pass.
                if (!dir2.isDirectory() || !dir2.canWrite())
                {
                    getUICompManager().getMessageHandler().showMessage(
                            m_errBundle.getString("DIAG_DEST_DOES_NOT_EXIST"));
                    m_goNextPage = false;
                }
            }
            // Only when every check passed is ORACLE_BASE set as a system property and stored on
            // the manager together with the diagnostic destination. The wait dialog then runs with
            // this page as its process, and its doProcessing may clear m_goNextPage.
            if (m_goNextPage)
            {
                System.setProperty("ORACLE_BASE", dir1.getPath());
                getUICompManager().setOracleBase(dir1.getPath());
                getUICompManager().setDiagDest(dir2.getPath());
                Trace.out("setting diagnostic_dest " + dir2.getPath());

                Trace.out("OracleBasePage.validate ORACLE_BASE = "
                        + dir1.getPath());
                Trace.out("OracleBasePage.validate DIAGNOSTIC_DESTINATION = "
                        + dir2.getPath());

                String waitMessage = "\n\n"
                        + m_rbundle.getString("DB_INFO_MSG");
                m_wdlg = new WaitDialog(getUICompManager().m_topFrame,
                        m_rbundle.getString("ORACLE_ALERT_TITLE"), waitMessage,
                        this);
                m_wdlg.waitForProcessing();
            }
        }

        InitParamAttributes initParamAttrib = getUICompManager()
                .getInitParamAttributes();

        DBParameter recoveryParam = initParamAttrib
                .getDBParameter("db_recovery_file_dest");
        DBParameter recoverySizeParam = initParamAttrib
                .getDBParameter("db_recovery_file_dest_size");
        ResourceBundle rbundle = UtilResource.getUtilResource()
                .getMessageResource();
        ResourceBundle ubundle = UtilResource.getUtilResource()
                .getStringResource();

        Object[] value = new String[1];
        // With the option checked, the location must be non-blank and the size positive. Each
        // failure shows INVALID_VALUE with the field label and returns false at once.
        if (m_recoveryAreaChkBox.getState())
        {
            if (m_dbRecoveryFileDestEdit.getText() == null
                    || m_dbRecoveryFileDestEdit.getText().trim().equals(""))
            {
                value[0] = ubundle.getString("DB_RECOVERY_FILE_DEST_LABEL");
                getUICompManager().getMessageHandler().showMessage(
                        MessageFormat.format(rbundle
                                .getString("INVALID_VALUE"), value));
                m_goNextPage = false;
                return false;
            }

            // getCurrent returns -1 if the text is empty
            if (m_dbRecoveryFileSizeEdit.getCurrent() <= 0)
            {
                value[0] = ubundle.getString("RECOVERY_AREA_SIZE");
                // Take off the units
                String label = (String) value[0];
                // The last two characters of the size label are cut off before it goes into the
                // message; for example, a 20-character label keeps its first 18.
                value[0] = label.substring(0, label.length() - 2);
                getUICompManager().getMessageHandler().showMessage(
                        MessageFormat.format(rbundle
                                .getString("INVALID_VALUE"), value));
                m_goNextPage = false;
                return false;
            }

            // With cluster storage type 0, the recovery folder is checked for sharing across nodes
            // after variables are replaced. An exception or a folder that is not shared stops the
            // page.
            if (getUICompManager().isOPS()
                    && getUICompManager().getStorageType() == 0)
            {
                try
                {
                    String dir = getUICompManager()
                            .getCommonAttributes()
                            .replaceVariables(m_dbRecoveryFileDestEdit.getText());
                    String[] folders = { dir };
                    boolean bShared = ClusterUtils
                            .isShared(
                                    folders,
                                    getUICompManager().getCommonAttributes()
                                            .getOPSAttributes().getNodeNames());
                    Trace.out("bShared=" + bShared);
                    if (!bShared)
                    {
                        value[0] = ubundle.getString("DB_RECOVERY_FILE_DEST_LABEL");
                        getUICompManager().getMessageHandler().showMessage(
                                MessageFormat.format(rbundle
                                        .getString("INVALID_VALUE"), value));
                        m_goNextPage = false;
                        return false;
                    }
                }
                catch (Exception e)
                {
                    Trace.out(e);
                    getUICompManager().getMessageHandler().showMessage(
                            e.getMessage());
                    m_goNextPage = false;
                    return false;
                }
            }
            // set the db param values and attriute values
            Trace.out("setting recovery param "
                    + m_dbRecoveryFileDestEdit.getText());
            // Stores the location text, recomputes the size parameter from the box and the unit,
            // and copies both into the clone attributes with the recovery area marked as set. The
            // size is copied in the parameter's string form, after scaling.
            recoveryParam.setValue(m_dbRecoveryFileDestEdit.getText());
            onRecoveryAreaChanged();
            getUICompManager().getCloneAttributes().setRecoveryArea(m_dbRecoveryFileDestEdit.getText());
            String recAreaSize = recoverySizeParam.getStringValue();
            getUICompManager().getCloneAttributes().setRecoveryAreaSize(recAreaSize);

            recoveryParam.setInclude(true);
            recoverySizeParam.setInclude(true);
            Trace.out("setting recovery size param "
                    + recoverySizeParam.getStringValue());
            getUICompManager().getCloneAttributes().setRecoveryAreaSet(true);
        }
        else
        {
            // Unchecked, both parameters are excluded but keep their values.
            recoveryParam.setInclude(false);
            recoverySizeParam.setInclude(false);
            // to overwrite earlier values entered for recovery area.
            getUICompManager().getCloneAttributes().setRecoveryAreaSet(false);
        }

        // The validator can still stop the page after all fields were stored.
        if(!getUICompManager().getValidator().isRecoveryAreaValidated())
        {
                m_goNextPage = false;
                return false;
        }
        
        // Returns the verdict built up above, including any clearing done by doProcessing.
        return m_goNextPage;
    }

    /**
     * Enables or disables the seven recovery area widgets together; the checkbox itself is not
     * changed.
     */
    private void enableDisableRecoveryAreaPanel(boolean enable)
    {

        m_recoveryAreaDesc.setEnabled(enable);
        m_recoveryAreaLabel.setEnabled(enable);
        m_dbRecoveryFileDestEdit.setEnabled(enable);
        m_recoveryFileBrowseButton.setEnabled(enable);
        m_dbRecoveryAreaSizeLabel.setEnabled(enable);
        m_dbRecoveryFileSizeEdit.setEnabled(enable);
        m_dbRecoveryFileSizeUnitChoice.setEnabled(enable);
    }

    /**
     * Warns the user when the ORACLE_BASE environment variable does not match
     * the ORACLE_BASE from the inventory, and exits if the user declines.
     * 
     * @return true
     */
    public boolean displayOracleBaseWarning()
    {
        // Compares the ORACLE_BASE recorded in the inventory for the new home with the ORACLE_BASE
        // environment variable. It returns true whenever either value is missing or empty.
        OsUtils osUtils = OsUtilsBase.getOsUtils();
        String oracleBaseFromOUI = osUtils
                .getOracleBaseFromInventory(getUICompManager()
                        .getNewOracleHome());
        String oracleBaseFromEnv = null;
        Trace.out("oracleBaseFromEnv " + oracleBaseFromEnv);

        if (oracleBaseFromOUI != null)
        {
            oracleBaseFromOUI = oracleBaseFromOUI.trim();
            oracleBaseFromEnv = osUtils.getEnvironmentValue("ORACLE_BASE");
            Trace.out("oracle_base from OUI  " + oracleBaseFromOUI
                    + " oracle_base from env" + oracleBaseFromEnv);

            if (oracleBaseFromEnv != null)
            {
                oracleBaseFromEnv = oracleBaseFromEnv.trim();
                // assume oracle_base from oui is fine
                if (oracleBaseFromEnv.equals("")
                        || oracleBaseFromOUI.equals(""))
                    return true;

                // Validate both are same directory
                File orabaseEnvDir = new File(oracleBaseFromEnv);
                File orabaseOUIDir = new File(oracleBaseFromOUI);

                try
                {
                    // Canonical paths let links and relative forms compare equal. On IOException,
                    // any conversion that did not complete leaves the trimmed string in its place.
                    oracleBaseFromEnv = orabaseEnvDir.getCanonicalPath();
                    oracleBaseFromOUI = orabaseOUIDir.getCanonicalPath();
                }
                catch (IOException ie)
                {
                    Trace.out("Exception while displaying oracle base warning "+ie);
                }

                // On Windows the comparison ignores case, so C:\app\Oracle and c:\app\oracle
                // match.
                if ((OsUtilsBase.isWindows()) || (OsUtilsBase.isWindowsNT()))
                {
                    oracleBaseFromEnv = oracleBaseFromEnv.toUpperCase();
                    oracleBaseFromOUI = oracleBaseFromOUI.toUpperCase();
                }

                if (!oracleBaseFromEnv.equals(oracleBaseFromOUI))
                {
                    String message;
                    int returnValue;

                    Object[] values = new Object[2];

                    values[0] = oracleBaseFromEnv;
                    values[1] = oracleBaseFromOUI;

                    message = MessageFormat.format(m_rbundle
                            .getString("DIAGNOSTIC_DEST_WARNING"), values);

                    // The mismatch message shows both paths with options 1, 3 and 4. Any reply
                    // other than 5 continues, while 5 ends the whole process with exit status -1,
                    // so the method only ever returns true.
                    returnValue = getUICompManager().getMessageHandler()
                            .showMessage(message, 1, 3, 4);

                    if (returnValue != 5)
                        return true;
                    else
                    {
                        Trace.out("User aborted DBUA.");
                        System.exit(-1);
                    }

                }

            }

        }
        return true;
    }

    /**
     * Runs while the wait dialog is shown; updates the database parameters
     * in mode 1.
     */
    public void doProcessing()
    {
        // Resets the verdict and, when mode 1 is set, clears it if updateDatabaseParameters
        // reports failure. This page is handed to the wait dialog created in doNext as the object
        // that provides this method.
        m_goNextPage = true;
        CompManager compMgr = getUICompManager();

        compMgr.getCommonAttributes();

        if (compMgr.isModeSet(1))
        {
            if (!compMgr.updateDatabaseParameters())
                m_goNextPage = false;
        }
    } // end doProcessing

    /*
     * Lets the user pick a directory, or a disk group when ASM is used, and
     * puts the selection into the given text field.
     */

    private boolean invokeFileDialog(LWTextField textField)
    {

        String dest = null;
        // Without ASM on either side a directory chooser is shown; otherwise a disk group is
        // picked from AvailableDGDialog.
        if (!getUICompManager().getCloneDatabaseAttributes().getUseASM() && !getUICompManager().getCloneAttributes().isASMSrcDB())
        {
            DirectoryDialogExt dialog = new DirectoryDialogExt(
                    ((UIMessageHandler) getUICompManager().getMessageHandler())
                            .getTopLevelFrame());
            dialog.setCenterOver(((UIMessageHandler) getUICompManager()
                    .getMessageHandler()).getTopLevelFrame());
            dialog.setCreateAllowed(true);
            DirectoryDrive[] drives = getW32Drives();
            if (drives != null)
                dialog.setDrives(drives);
            Trace.out("after setDrives");

            // The chooser starts at the field's path, or at the manager's ORACLE_BASE when the
            // field is blank, with variables expanded. A failed expansion is traced and the
            // unexpanded path is used, and a path that is not a directory falls back to the
            // filesystem root.
            String initPath = textField.getText();
            if (initPath == null || initPath.trim().length() == 0)
                initPath = getUICompManager().getCommonAttributes()
                        .getOracleBase();
            try
            {
                initPath = getUICompManager().getCommonAttributes()
                        .replaceVariables(initPath);
            }
            catch (Exception e)
            {
                Trace.out(e);
            }
            File dir = new File(initPath);

            if (!dir.isDirectory())
                dir = new File(File.separator);

            Trace.out("Before runDialog");
            dir = dialog.runDialog(dir);

            if (dir != null && !dir.equals(""))
                dest = dir.toString();

        }
        else
        {
            AvailableDGDialog avlDG = new AvailableDGDialog(
                    getUICompManager());
            avlDG.show();
            dest = avlDG.getSelectedDiskGroup();
        }

        // A non-null selection replaces the field text and returns true, so the caller can push it
        // into the parameter.
        if (dest != null)
        {
            textField.setText(dest);
            return true;
        }

        return false;
    } // end invokeFileDialog

    /**
     * This method handles the button clicks
     */
    public void actionPerformed(ActionEvent event)
    {
        // The diagnostic Browse button opens a chooser at the current path, or at the root if that
        // is not a directory. The choice goes through setDiagDest, so the changed flag is
        // recomputed.
        Object source = event.getSource();
        if (source == m_diagDestBrowseButton)
        {
            DirectoryDialogExt dialog = new DirectoryDialogExt(
                    getUICompManager().m_topFrame, m_rbundle
                            .getString("ORACLE_BASE_PAGE_TITLE"));
            dialog.setMessage(m_rbundle.getString("DIAGNOSTIC_DEST_DESC"));
            dialog.setCenterOver(getUICompManager().m_topFrame);
            dialog.setCreateAllowed(true);
            DirectoryDrive[] drives = getW32Drives();
            if (drives != null)
                dialog.setDrives(drives);

            File dir = new File(m_diagDestName.getText().trim());
            if (!dir.isDirectory())
                dir = new File(File.separator);

            dir = dialog.runDialog(dir);
            if (dir != null && !dir.equals(""))
                setDiagDest(dir.toString());

        }

        if (event.getSource() == m_recoveryFileBrowseButton)
        {
            // Only a completed selection updates db_recovery_file_dest.
            if (invokeFileDialog(m_dbRecoveryFileDestEdit))
                onRecoveryFileChanged();
        }

    } // end actionPerformed

    /**
     * This method returns drives available on W32 box else returns null
     * 
     * @return DirectoryDrive []
     */
    public DirectoryDrive[] getW32Drives()
    {
        OsUtils osUtil = OsUtilsBase.getOsUtils();
        DirectoryDrive[] drives;

        // Only on Windows is the volume list turned into one DirectoryDrive per volume, each with
        // an empty second argument. Any exception is traced and null returned, as on other
        // systems, and callers then skip setDrives.
        if (OsUtilsBase.isWindows())
        {
            try
            {
                String[] volumelist = osUtil.getVolumeList();
                drives = new DirectoryDrive[volumelist.length];
                for (int i = 0; i < volumelist.length; i++)
                    drives[i] = new DirectoryDrive(volumelist[i], "");
                return drives;
            }
            catch (Exception ex)
            {
                Trace.out("Error in obtaining Volume List");
                Trace.out(ex);
            }
        }
        return null;
    } // end getW32Drives

    /**
     * This method implements things when spin buttons clicked
     * 
     * @param event
     *            SpinButtonEvent
     */
    public void spinButtonSpinning(SpinButtonEvent event)
    {
        // Only the size box's spin button triggers a recompute. Typing in the box alone does not,
        // but doNext recomputes the size before storing it.
        if (event.getSource() == m_dbRecoveryFileSizeEdit.getSpinButton())
            onRecoveryAreaChanged();
    }

    public void textValueChanged(TextEvent e)
    {
        Object source = e.getSource();
        // Only edits of the diagnostic field affect the changed flag.
        if (source == m_diagDestName)
            setDiagDestChanged();

    }

}// end OracleBasePage
