/*
 * Collects the settings for a SYSAUX tablespace datafile on a wizard page: the file location, its
 * size and unit, a reuse flag, and the autoextend increment and maximum size. onCreatePage builds
 * the widgets, and initializePage fills them from command-line arguments or defaults.
 * itemStateChanged keeps the autoextend and maximum-size controls enabled in step with the
 * checkbox and radio buttons. doNext runs database checks and doValidate, converts the typed
 * sizes, and passes an SQL fragment and the file location to the Database object. Sizes are
 * entered as a number plus a unit label, and helper methods translate between K/M/G suffixes,
 * bundle unit labels and internal size values. When ASM is in use, file browsing is replaced by a
 * disk group chooser.
 */
package oracle.sysman.assistants.dbma.ui;

import java.awt.FileDialog;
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
import oracle.ewt.UIManager;
import oracle.ewt.graphics.ImageUtils;
import oracle.ewt.layout.GroupBoxContainer;
import oracle.ewt.lwAWT.LWCheckbox;
import oracle.ewt.lwAWT.LWCheckboxGroup;
import oracle.ewt.lwAWT.LWChoice;
import oracle.ewt.lwAWT.LWLabel;
import oracle.ewt.lwAWT.lwText.LWTextField;
import oracle.ewt.lwAWT.lwText.NumberTextField;
import oracle.ewt.textWrapper.WordWrapper;
import oracle.ops.mgmt.trace.Trace;
import oracle.sysman.assistants.dbma.backend.BackendResource;
import oracle.sysman.assistants.dbma.backend.CompManager;
import oracle.sysman.assistants.dbma.backend.Database;
import oracle.sysman.assistants.dbma.backend.mep.MEPTags;
import oracle.sysman.assistants.dbma.backend.storage.Autoextend;
import oracle.sysman.assistants.util.ClusterUtils;
import oracle.sysman.assistants.util.ConstrainedMultiLineLabel;
import oracle.sysman.assistants.util.FileChooserUtil;
import oracle.sysman.assistants.util.LWButtonExt;
import oracle.sysman.assistants.util.Layout;
import oracle.sysman.assistants.util.OracleHome;
import oracle.sysman.assistants.util.OsUtils;
import oracle.sysman.assistants.util.OsUtilsBase;
import oracle.sysman.assistants.util.RawDeviceException;
import oracle.sysman.assistants.util.SpinnerEditBox;
import oracle.sysman.assistants.util.asm.ASMUtils;
import oracle.sysman.assistants.dbca.ui.osm.AvailableDGDialog;
import oracle.sysman.assistants.util.attributes.CommonAttributes;
import oracle.sysman.assistants.util.attributes.CommonOPSAttributes;

/**
 * Handles item events from its own checkboxes, radio buttons and unit choices, and action events
 * from the browse button.
 */
public class SysauxTablespacePage extends DBMAWizardPageExt
    implements ItemListener, ActionListener
{
  /**
   * Loaded per instance from an image resource path resolved relative to this class.
   */
  private final Image        IMAGE                        = ImageUtils.getImageResource(this.getClass(),
                                                                                        "images/sysaux_tablespace.gif");
  private LWLabel            m_incrementLabel;
  private LWCheckbox         m_autoExtndChkBox;
  /**
   * When checked, doValidate no longer requires a size, and outside the ASM branch it also drops
   * the check that the file must not already exist; doNext passes the flag to setSysauxSQL.
   */
  private LWCheckbox         m_datafileReuse;
  private LWTextField        m_dataFileName;
  private LWButtonExt        m_datafileBrowseButton;
  /**
   * The number typed into this spinner's edit box is the datafile size; its unit comes from
   * m_datafileSizeUnitChoice.
   */
  private SpinnerEditBox     m_datafileSizeSpinEdit;

  /**
   * doNext reads this only when autoextend is checked and the Value radio is selected; otherwise
   * the maximum stays at -1.
   */
  private NumberTextField    m_maxValue;

  private NumberTextField    m_incrementValue;

  private LWChoice           m_datafileSizeUnitChoice;

  private LWChoice           m_incrementSizeUnitChoice;

  private LWChoice           m_maxSizeUnitChoice;

  /**
   * Shares one LWCheckboxGroup with m_valueRadio, so selecting one deselects the other; this one
   * starts selected.
   */
  private LWCheckbox         m_UnlimitedRadio;

  private LWCheckbox         m_valueRadio;

  /**
   * Used together with the MB label when no SYSAUX size is given on the command line.
   */
  private final static String DEFAULT_SIZE = "500";

  public SysauxTablespacePage()
  {
    // Set image associated with this page.
    setImage(IMAGE);
    // Set page identifier -- SYSAUX
    ResourceBundle rbundle = UIResource.getUIResource().getResource();
    setLabel(rbundle.getString("SYSAUX_TABLESPACE_NAME_TITLE"));
  }

  @Override
  public void onCreatePage()
  {
    ResourceBundle rbundle = UIResource.getUIResource().getResource();
    EwtComponent contentPanel = (EwtComponent) this.getInteractiveArea();
    this.setHelpTopic("creating_sysaux_tablespace");
    GridBagLayout gbl = new GridBagLayout();
    GridBagConstraints gbc = new GridBagConstraints();
    contentPanel.setLayout(gbl);
    // Page Description1
    ConstrainedMultiLineLabel pageDesc = new ConstrainedMultiLineLabel(WordWrapper.getTextWrapper(),
                                                                       rbundle.getString("SYSAUX_PARA"));

    Layout.AddComponent(pageDesc, contentPanel, gbl, gbc, 1, GridBagConstraints.NORTHWEST,
                        -1, -1, GridBagConstraints.NONE, 1, 0.0, 0.0, new Insets(0, 0, 0, 0));
    // Data file name
    LWLabel dataFileNameLabel = new LWLabel(rbundle.getString("SYSAUX_DATAFILE"));
    Layout.AddComponent(dataFileNameLabel, contentPanel, gbl, gbc, 0,
                        GridBagConstraints.WEST, -1, -1, GridBagConstraints.BOTH, 1, 0.0,
                        0.0, new Insets(10, 0, 0, 0));
    m_dataFileName = new LWTextField();
    dataFileNameLabel.setLabelFor(m_dataFileName);
    Layout.AddComponent(m_dataFileName, contentPanel, gbl, gbc, 2,
                        GridBagConstraints.WEST, -1, -1, GridBagConstraints.BOTH, 1, 1.0,
                        0.0, new Insets(10, 10, 0, 0));

    // browse button
    m_datafileBrowseButton = new LWButtonExt(rbundle.getString("BROWSE_BTN"));
    m_datafileBrowseButton.setLeftmost(true);
    m_datafileBrowseButton.setRightmost(true);
    // Clicks are routed to actionPerformed, which opens the file or disk group chooser.
    m_datafileBrowseButton.addActionListener(this);
    Layout.AddComponent(m_datafileBrowseButton, contentPanel, gbl, gbc, 0,
                        GridBagConstraints.WEST, -1, -1, GridBagConstraints.NONE, 1, 0.0, 0.0,
                        new Insets(10, 10, 0, 0));
    // Reuse data file
    m_datafileReuse = new LWCheckbox(rbundle.getString("DATAFILE_REUSE"), false);
    // itemStateChanged has no branch for this source, so ticking the box changes nothing on the
    // page; only doNext and doValidate read its state.
    m_datafileReuse.addItemListener(this);
    Layout.AddComponent(m_datafileReuse, contentPanel, gbl, gbc, 0,
                        GridBagConstraints.WEST, -1, -1, GridBagConstraints.NONE, 1, 1.0,
                        0.0, new Insets(5, 0, 0, 0));

    // Group box Datafile size
    EwtComponent datafileSizePanel = new EwtComponent();
    datafileSizePanel.setLayout(gbl);
    // DataFile size
    LWLabel dataFileSizeLabel = new LWLabel(rbundle.getString("DATAFILE_SIZE"));
    Layout.AddComponent(dataFileSizeLabel, datafileSizePanel, gbl, gbc, 0,
                        GridBagConstraints.WEST, -1, -1, GridBagConstraints.BOTH, 1, 0.0,
                        0.0, new Insets(5, 0, 0, 0));
    m_datafileSizeSpinEdit = new SpinnerEditBox();
    dataFileSizeLabel.setLabelFor(m_datafileSizeSpinEdit.getEditBox());
    Layout.AddComponent(m_datafileSizeSpinEdit, datafileSizePanel, gbl, gbc, 2,
                        GridBagConstraints.NORTHWEST, -1, -1, GridBagConstraints.BOTH, 1, 0.0,
                        0.0, new Insets(5, 10, 0, 0));

    // Choice box
    m_datafileSizeUnitChoice = new LWChoice();
    // Items are added as bytes, K, M, G. initializePage selects by label text from
    // getChoiceUnitType, so these must be the same bundle keys that method returns.
    m_datafileSizeUnitChoice.addItem(rbundle.getString("BYTES_LABEL"));
    m_datafileSizeUnitChoice.addItem(rbundle.getString("KBYTES_LABEL"));
    m_datafileSizeUnitChoice.addItem(rbundle.getString("MBYTES_LABEL"));
    m_datafileSizeUnitChoice.addItem(rbundle.getString("GBYTES_LABEL"));
    m_datafileSizeUnitChoice.addItemListener(this);
    Layout.AddComponent(m_datafileSizeUnitChoice, datafileSizePanel, gbl, gbc, 0,
                        GridBagConstraints.WEST, -1, -1, GridBagConstraints.NONE, 1, 1.0, 0.0,
                        new Insets(5, 10, 0, 0));
    Layout.AddComponent(datafileSizePanel, contentPanel, gbl, gbc, 1,
                        GridBagConstraints.NORTHWEST, -1, -1, GridBagConstraints.NONE, 1, 0.0, 0.0,
                        new Insets(5, 0, 0, 0));

    // Panel for Autoextend
    EwtComponent autoExtendPanel = new EwtComponent();
    autoExtendPanel.setLayout(gbl);
    // Autoextend feature check-box
    m_autoExtndChkBox = new LWCheckbox(rbundle.getString("DATAFILE_AUTOEXTEND"), true);
    m_autoExtndChkBox.addItemListener(this);
    // The checkbox becomes the heading of the group box that wraps the autoextend panel.
    GroupBoxContainer gbAutoExtndPanel = new GroupBoxContainer(m_autoExtndChkBox,
                                                               autoExtendPanel);
    Layout.AddComponent(gbAutoExtndPanel, contentPanel, gbl, gbc, 2,
                        GridBagConstraints.NORTHWEST, -1, -1, GridBagConstraints.NONE, 1, 1.0,
                        0.0, new Insets(10, 0, 0, 0));
    // Autoextend label
    m_incrementLabel = new LWLabel(rbundle.getString("DATAFILE_INCREMENT"));
    Layout.AddComponent(m_incrementLabel, autoExtendPanel, gbl, gbc, 0,
                        GridBagConstraints.WEST, -1, -1, GridBagConstraints.BOTH, 1, 0.0,
                        0.0, new Insets(10, 10, 0, 0));

    m_incrementValue = new NumberTextField(10);
    m_incrementLabel.setLabelFor(m_incrementValue);
    m_incrementValue.setSigned(false);
    Layout.AddComponent(m_incrementValue, autoExtendPanel, gbl, gbc, 2,
                        GridBagConstraints.NORTHWEST, -1, -1, GridBagConstraints.BOTH, 1, 0.0,
                        0.0, new Insets(10, 10, 0, 0));

    // Choice box
    m_incrementSizeUnitChoice = new LWChoice();
    m_incrementSizeUnitChoice.addItem(rbundle.getString("BYTES_LABEL"));
    m_incrementSizeUnitChoice.addItem(rbundle.getString("KBYTES_LABEL"));
    m_incrementSizeUnitChoice.addItem(rbundle.getString("MBYTES_LABEL"));
    m_incrementSizeUnitChoice.addItem(rbundle.getString("GBYTES_LABEL"));
    m_incrementSizeUnitChoice.addItemListener(this);

    Layout.AddComponent(m_incrementSizeUnitChoice, autoExtendPanel, gbl, gbc, 0,
                        GridBagConstraints.WEST, -1, -1, GridBagConstraints.NONE, 1, 1.0, 0.0,
                        new Insets(10, 10, 0, 0));

    // Maximum size panel
    EwtComponent maxSizePanel = new EwtComponent();
    maxSizePanel.setLayout(gbl);
    maxSizePanel.setBorderPainter(UIManager.createGroupBoxPainter(rbundle
        .getString("DATAFILE_MAX_SIZE")));
    // Groups the Unlimited and Value buttons so at most one is selected.
    LWCheckboxGroup maxSizeGroup = new LWCheckboxGroup();
    // Unlimited choice radio button
    m_UnlimitedRadio = new LWCheckbox(rbundle.getString("DATAFILE_SIZE_UNLIMITED"),
                                      maxSizeGroup, true);
    Layout.AddComponent(m_UnlimitedRadio, maxSizePanel, gbl, gbc, 0,
                        GridBagConstraints.NORTHWEST, -1, -1, GridBagConstraints.NONE, 1, 1.0, 0.0,
                        new Insets(5, 10, 0, 0));
    m_UnlimitedRadio.addItemListener(this);

    // Value choice radio button
    m_valueRadio = new LWCheckbox(rbundle.getString("DATAFILE_SIZE_VALUE"), maxSizeGroup,
                                  false);
    Layout.AddComponent(m_valueRadio, maxSizePanel, gbl, gbc, 0,
                        GridBagConstraints.NORTHWEST, -1, -1, GridBagConstraints.BOTH, 1, 0.0,
                        0.0, new Insets(5, 10, 10, 0));
    m_valueRadio.addItemListener(this);
    // Maximum size value input box
    m_maxValue = new NumberTextField(10);
    // Starts disabled because Unlimited is selected at creation; choosing Value in
    // itemStateChanged enables it.
    m_maxValue.setEnabled(false);
    m_maxValue.setSigned(false);
    Layout.AddComponent(m_maxValue, maxSizePanel, gbl, gbc, 2,
                        GridBagConstraints.NORTHWEST, -1, -1, GridBagConstraints.BOTH, 1, 0.0,
                        0.0, new Insets(5, 10, 10, 0));

    // Maximum size unit choice box
    m_maxSizeUnitChoice = new LWChoice();
    m_maxSizeUnitChoice.addItem(rbundle.getString("BYTES_LABEL"));
    m_maxSizeUnitChoice.addItem(rbundle.getString("KBYTES_LABEL"));
    m_maxSizeUnitChoice.addItem(rbundle.getString("MBYTES_LABEL"));
    m_maxSizeUnitChoice.addItem(rbundle.getString("GBYTES_LABEL"));
    m_maxSizeUnitChoice.addItemListener(this);
    // Disabled for the same reason as m_maxValue, and re-enabled together with it.
    m_maxSizeUnitChoice.setEnabled(false);
    Layout.AddComponent(m_maxSizeUnitChoice, maxSizePanel, gbl, gbc, 0,
                        GridBagConstraints.WEST, -1, -1, GridBagConstraints.NONE, 1, 1.0, 0.0,
                        new Insets(5, 10, 10, 0));

    // -----------
    // add sub-category "maxSizePanel" to Autoextend panel.
    // ------------
    Layout.AddComponent(maxSizePanel, autoExtendPanel, gbl, gbc, 1,
                        GridBagConstraints.NORTHWEST, -1, -1, GridBagConstraints.NONE, 1, 0.0,
                        0.0, new Insets(5, 5, 5, 5));

    // Filler label taking up the remaining vertical space.
    Layout.AddComponent(new LWLabel(), contentPanel, gbl, gbc, 0,
                        GridBagConstraints.WEST, -1, -1, GridBagConstraints.NONE, 1, 0.0, 1.0,
                        new Insets(10, 10, 0, 0));
  }

  /**
   * Unchecking autoextend disables all seven dependent controls. Checking it re-enables the
   * increment controls and both radios, but re-enables the maximum-value field and unit only when
   * Value is selected, so Unlimited keeps them greyed. The radio branches do not check autoextend,
   * because the radios are themselves disabled while autoextend is off.
   */
  public void itemStateChanged(ItemEvent e)
  {
    Object source = e.getSource();
    if (source == m_autoExtndChkBox)
    {
      if (m_autoExtndChkBox.getState())
      {
        m_incrementLabel.setEnabled(true);
        m_incrementValue.setEnabled(true);
        m_incrementSizeUnitChoice.setEnabled(true);
        m_UnlimitedRadio.setEnabled(true);
        m_valueRadio.setEnabled(true);
        // Without this test, re-checking autoextend would enable the maximum-value input even
        // while Unlimited is selected.
        if (m_valueRadio.getState())
        {
          m_maxValue.setEnabled(true);
          m_maxSizeUnitChoice.setEnabled(true);
        }
      }
      else
      {
        System.out.println("Autoextend feature NOT REQUIRED");
        m_incrementLabel.setEnabled(false);
        m_incrementValue.setEnabled(false);
        m_incrementSizeUnitChoice.setEnabled(false);
        m_UnlimitedRadio.setEnabled(false);
        m_valueRadio.setEnabled(false);
        m_maxValue.setEnabled(false);
        m_maxSizeUnitChoice.setEnabled(false);
      }
    }
    else if (source == m_valueRadio)
    {
      // Choosing an explicit maximum makes the value and its unit editable.
      m_maxValue.setEnabled(true);
      m_maxSizeUnitChoice.setEnabled(true);
    }
    else if (source == m_UnlimitedRadio)
    {
      // Unlimited means no maximum is read, so its inputs are greyed out.
      m_maxValue.setEnabled(false);
      m_maxSizeUnitChoice.setEnabled(false);
    }
  }

  /**
   * Only the browse button is handled; other action sources are ignored.
   */
  public void actionPerformed(ActionEvent event)
  {
    if (event.getSource() == m_datafileBrowseButton)
    {
      String dataFile = invokeFileDialog(m_dataFileName.getText());
      // A null result, such as from a cancelled dialog, leaves the typed name untouched.
      if (dataFile != null)
      {
        m_dataFileName.setText(dataFile);
      }
    }
  }

  /**
   * Returns a file path from a file chooser, or a disk group name from AvailableDGDialog when the
   * clone target or the source uses ASM. For the file chooser, the current text is split at the
   * last File.separator into a starting directory and a preselected file name. For example,
   * "/u01/oradata/sysaux01.dbf" opens in "/u01/oradata" with "sysaux01.dbf" selected.
   */
  private String invokeFileDialog(String text)
  {
    // Invoke the file dialog if not ASM
    if (!getUICompManager().getCloneDatabaseAttributes().getUseASM() && !getUICompManager().getCloneAttributes().isASMSrcDB())
    {
      FileChooserUtil fileDlg = new FileChooserUtil();
      
      // An empty field opens the chooser with no directory or file preset; text must be non-null
      // here.
      if (!text.equals(""))
      {
        int index = text.lastIndexOf(File.separator);
        if (index != -1)
        {
          String substitutedString = "";
          try
          {
            // The directory part may hold variables that replaceVariables expands. If it throws,
            // the exception is traced and an empty directory string is set.
            substitutedString = getUICompManager().getCommonAttributes().replaceVariables(text.substring(0,index));
                     
          }
          catch (Exception e)
          {
            Trace.out("Exception while replacing variables in directory path " + e);
          }
          // Runs only when a separator was found; a bare file name with no separator presets
          // nothing.
          fileDlg.setDirectory(substitutedString);
          if (text.length() >= index + 1)
          {
            // When the path ends with the separator, the preselected file name is the empty
            // string.
            fileDlg.setFile(text.substring(index + 1, text.length()));
          }
        }
      }

      return fileDlg.showFileDialog(getUICompManager().m_topFrame, "", "",
                                    FileDialog.LOAD, "");
    }

    // ASM case
    AvailableDGDialog avlDG = new AvailableDGDialog(getUICompManager());
    avlDG.show();
    return avlDG.getSelectedDiskGroup();
  }

  /**
   * Fills every control from the command-line SYSAUX arguments, falling back to defaults. Each
   * size string follows one rule: a trailing upper-case K, M or G becomes the unit and is
   * stripped, and otherwise the whole string is treated as bytes. For example, "200M" gives "200"
   * with the MB label, "1048576" gives "1048576" with the bytes label, and "200m" stays "200m"
   * with the bytes label because only upper case matches.
   */
  protected void initializePage()
  {
    Trace.out("SysauxTablespacePage::initializePage()");
    ResourceBundle rbundle = UIResource.getUIResource().getResource();

    String datafile = getUICompManager().getCmdLineArgs().m_sysauxDatafile;
    
    // A null or empty command-line datafile falls back to the system tablespace directory.
    if (datafile == null || datafile.equalsIgnoreCase(""))
    {
      datafile = getDefaultDatafileLocation();
    }
    
    // In case of a ASM DATABASE set the default diskgroup name as the datafile name
    if (getUICompManager().getCloneDatabaseAttributes().getUseASM() ||  getUICompManager().getCloneAttributes().isASMSrcDB())
    {
        // This overrides even a command-line datafile. For a best disk group named DATA, the field
        // shows "+DATA", and doValidate later treats a leading "+" as a disk group name.
        datafile = "+" + ASMUtils.getASMUtils().getBestDiskgroup();
    }
    
    m_dataFileName.setText(datafile);

    String dfSize = getUICompManager().getCmdLineArgs().m_sysauxDfSize;
    String lDFSize = DEFAULT_SIZE;
    String dfUnit = rbundle.getString("MBYTES_LABEL");
    // With no size argument, the spinner shows DEFAULT_SIZE in MB.
    if (dfSize != null && !dfSize.equalsIgnoreCase(""))
    {
      lDFSize = dfSize;
      // initialize the unit as bytes
      dfUnit = rbundle.getString("BYTES_LABEL");
      // getChoiceUnitType turns the stripped letter into the matching unit label; for example,
      // "2G" becomes "2" with the GB label.
      if (dfSize.endsWith("K") || dfSize.endsWith("M") || dfSize.endsWith("G"))
      {
        lDFSize = dfSize.substring(0, dfSize.length() - 1);
        dfUnit = getChoiceUnitType(dfSize.substring(dfSize.length() - 1, dfSize.length()));
      }
      Trace.out("------------ lDFSize:=" + lDFSize);
      Trace.out("------------ dfUnit:=" + dfUnit);
    }

    m_datafileSizeSpinEdit.getEditBox().setText(lDFSize);
    m_datafileSizeUnitChoice.select(dfUnit);

    String nextSize = getUICompManager().getCmdLineArgs().m_sysauxDfSizeNext;
    String lNextSize = "1";
    String nextUnit = rbundle.getString("MBYTES_LABEL");
    if (nextSize != null && !nextSize.equalsIgnoreCase(""))
    {
      // Autoextend is forced on only when an increment is given; otherwise the checkbox keeps its
      // current state, and the increment defaults to 1 MB.
      m_autoExtndChkBox.setState(true);
      lNextSize = nextSize;
      // initialize the unit as bytes
      nextUnit = rbundle.getString("BYTES_LABEL");
      if (nextSize.endsWith("K") || nextSize.endsWith("M") || nextSize.endsWith("G"))
      {
        lNextSize = nextSize.substring(0, nextSize.length() - 1);
        nextUnit = getChoiceUnitType(nextSize.substring(nextSize.length() - 1, nextSize
            .length()));
      }
      Trace.out("------------ lNextSize:=" + lNextSize);
      Trace.out("------------ nextUnit:=" + nextUnit);
    }

    // The increment field and unit are enabled here whatever the checkbox state.
    m_incrementValue.setText(lNextSize);
    m_incrementValue.setEnabled(true);
    m_incrementSizeUnitChoice.select(nextUnit);
    m_incrementSizeUnitChoice.setEnabled(true);

    String maxSize = getUICompManager().getCmdLineArgs().m_sysauxDfSizeMax;
    String lMaxSize = "";
    String maxUnit = rbundle.getString("MBYTES_LABEL");
    if (maxSize != null && !maxSize.equalsIgnoreCase(""))
    {
      // Both radio states are set explicitly when a maximum is supplied; otherwise Unlimited keeps
      // its current state and the field stays empty.
      m_valueRadio.setState(true);
      m_UnlimitedRadio.setState(false);
      lMaxSize = maxSize;
      // initialize the unit as bytes
      maxUnit = rbundle.getString("BYTES_LABEL");
      if (maxSize.endsWith("K") || maxSize.endsWith("M") || maxSize.endsWith("G"))
      {
        lMaxSize = maxSize.substring(0, maxSize.length() - 1);
        maxUnit = getChoiceUnitType(maxSize.substring(maxSize.length() - 1, maxSize.length()));
      }
      Trace.out("------------ lMaxSize:=" + lMaxSize);
      Trace.out("------------ maxUnit:=" + maxUnit);
    }

    // The maximum-value field and unit are enabled here even when Unlimited remains selected;
    // itemStateChanged changes this only when a later item event arrives.
    m_maxValue.setText(lMaxSize);
    m_maxValue.setEnabled(true);
    m_maxSizeUnitChoice.select(maxUnit);
    m_maxSizeUnitChoice.setEnabled(true);
  }

  /**
   * Places sysaux01.dbf in the system tablespace directory. For example, "/u01/oradata/db" gives
   * "/u01/oradata/db/sysaux01.dbf" when CompManager.FILE_SEPARATOR is "/".
   */
  private String getDefaultDatafileLocation()
  {
    String baseDir, dfLocation;

    // Find default data file location
    baseDir = getUICompManager().getDatabase().getSystemTbsLocation();
    // Uses CompManager.FILE_SEPARATOR, while invokeFileDialog splits paths on File.separator.
    dfLocation = baseDir + CompManager.FILE_SEPARATOR + "sysaux01.dbf";
    return dfLocation;
  }

  /**
   * Returns true only after all checks pass, in this order: no SYSAUX tablespace exists yet, the
   * file is not already part of a tablespace, doValidate succeeds, and free space suffices. Each
   * failure shows a message and returns false, and goNextPage stays false throughout. On success
   * the Database receives the SQL pieces and the file location. Autoextend values are taken only
   * from the enabled controls.
   */
  public boolean doNext()
  {
    Trace.out("SysauxTablespacePage::doNext()");
    
    String displayUnit = null;
    boolean b_autoExtend = false;
    String unitAcronym = "";
    long dataFileSize = 0;
    long next = 0;
    // A value of -1 with an empty unit acronym is what reaches Autoextend when the maximum is
    // Unlimited, left blank, or autoextend is off.
    long maxsize = -1;
    boolean goNextPage = false;

    String s_datafileSize;
    String s_maxValue;

    Database database = getUICompManager().getDatabase();
    ResourceBundle errBundle = BackendResource.getBackendResource().getMessageResource();

    // These two database checks run before any field validation, so a SYSAUX that already exists
    // is reported first.
    if (database.checkExistingSysauxTbs())
    {
      getUICompManager().getMessageHandler().showMessage(errBundle.getString("SYSAUX_ALREADY_EXIST"));
      return goNextPage;
    }

    if (database.checkDatafilePartOfTbs(m_dataFileName.getText().trim()))
    {
      getUICompManager().getMessageHandler().showMessage(errBundle.getString("SYSAUX_DATAFILE_ALREADY_PARTOF_DB"));
      return goNextPage;
    }

    // doValidate shows its own message, so none is shown here.
    if (!doValidate())
		return goNextPage;
    
    // DatafileSize
    s_datafileSize = m_datafileSizeSpinEdit.getEditBox().getText();
    // A blank size, which doValidate allows when reuse is checked, leaves dataFileSize at 0 for
    // the free-space check.
    if (s_datafileSize != null && !s_datafileSize.trim().equals(""))
    { 
      displayUnit = m_datafileSizeUnitChoice.getSelectedItem();
      dataFileSize = applyUnit(s_datafileSize,displayUnit);
    }
    Trace.out("Datafile size wanted by user:=" + s_datafileSize + displayUnit);

    // this will be used to construct sql
    s_datafileSize = applyUnitAcronym(s_datafileSize,displayUnit);
    
    // validate if free space available for wanted sysaux file size
    if (!getUICompManager().validateSysauxFreeSpace(m_dataFileName.getText(),dataFileSize))
      return false;
    
    // With autoextend unchecked, b_autoExtend stays false and next stays 0.
    if (m_autoExtndChkBox.getState())
    {
      b_autoExtend = true;
      displayUnit = m_incrementSizeUnitChoice.getSelectedItem();
      // The increment is converted through applyUnit, whereas the maximum below is kept as typed
      // with a unit suffix. For example, 10 MB goes through MEPTags, but a maximum of 2 GB gives
      // maxsize 2 and unitAcronym "G".
      next = applyUnit(m_incrementValue.getText(),displayUnit);
      
      if (m_valueRadio.getState())
      {
        // Only the Value radio makes the maximum count; Unlimited leaves maxsize at -1.
        s_maxValue = m_maxValue.getText();
        if (s_maxValue != null && !s_maxValue.trim().equals(""))
        {
          displayUnit = m_maxSizeUnitChoice.getSelectedItem();
          
          // keep the raw value and pass the unit as acronym
          maxsize = Long.valueOf(s_maxValue);
          // Passing an empty string yields just the suffix, such as "G", or "" for the bytes
          // label.
          unitAcronym = applyUnitAcronym("",displayUnit);
        }
      }
    }

    // Built even when autoextend is off, so the clause text always comes from Autoextend.toString.
    Autoextend autoextend = new Autoextend(b_autoExtend, next, maxsize, unitAcronym);
    
    // The size string carries its suffix, such as "500M", as built by applyUnitAcronym.
    database.setSysauxSQL(m_dataFileName.getText(), s_datafileSize, 
                          autoextend.toString(),m_datafileReuse.getState());
    
    // Recorded only after setSysauxSQL, so a false return from any earlier check leaves the stored
    // location unchanged.
    database.setSysauxTbsLocation(m_dataFileName.getText());
    return true;
  }

  
  
  /**
   * Appends K, M or G according to the first letter of the unit label. For example, "500" with a
   * label starting with "M" becomes "500M", and a label starting with none of these letters adds
   * no suffix. It relies on the bundle labels starting with those letters.
   */
  private String applyUnitAcronym(String s_datafileSize, String displayUnit)
  {
    if (displayUnit.startsWith("K"))
    {
      s_datafileSize = s_datafileSize + "K";
    }
    else if (displayUnit.startsWith("M"))
    {
      s_datafileSize = s_datafileSize + "M";
    }
    else if (displayUnit.startsWith("G"))
    {
      s_datafileSize = s_datafileSize + "G";
    }
    return s_datafileSize;
  }
  
  /**
   * Parses the number and normalizes the label to "KB", "MB" or "GB" for MEPTags. Any other label,
   * such as the bytes one, is passed on unchanged to getInternalUnit. MEPTags.applyUnit then
   * scales the number by that unit.
   */
  private long applyUnit(String s_datafileSize, String displayUnit)
  {
    // Long.valueOf does not trim, so text such as " 500" or "" throws NumberFormatException.
    long size = Long.valueOf(s_datafileSize);
    if (displayUnit.startsWith("K"))
    {
      displayUnit = "KB";
    }
    else if (displayUnit.startsWith("M"))
    {
      displayUnit = "MB";
    }
    else if (displayUnit.startsWith("G"))
    {
      displayUnit = "GB";
    }
    
    // The normalized text must be a unit name that getInternalUnit recognizes.
    short unit = MEPTags.getInternalUnit(displayUnit);
    size = MEPTags.applyUnit(size, unit);
    return size;
  }
  
  /**
   * Returns false after showing one message. Missing-field problems are collected in values[0],
   * and a later missing field overwrites an earlier one, so only the last one found is reported.
   * Disk group names starting with "+" under ASM take a separate, shorter path. Otherwise the
   * parent directory is created for non-RAC databases. RAC databases then get raw-device or CFS
   * checks.
   */
  private boolean doValidate()
  {
    Trace.out("Peforming SYSAUX PAGE validation");
    String dataFile;
    CommonAttributes comnAtr;

    Database database = getUICompManager().getDatabase();
    ClusterUtils cUtils;
    String[] dbNodes;
    CommonOPSAttributes opsAtr;
    int lastIndexOfDirSep;
    String dataFileDir = null;

    ResourceBundle rbundle = UIResource.getUIResource().getResource();
    ResourceBundle m_errBundle = BackendResource.getBackendResource().getMessageResource();

    // Holds exactly one element, which MessageFormat inserts into the INVALID_VALUE text.
    Object[] values = new String[1];
    dataFile = m_dataFileName.getText().trim();
    
    /** If ASM or ASM as source, no mkdirs can be issued on the diskgroup */
    if( (getUICompManager().getCloneDatabaseAttributes().getUseASM() ||  getUICompManager().getCloneAttributes().isASMSrcDB()) && (dataFile != null && dataFile.startsWith("+")) )
    { 
        // For example, "+DATA" is checked against the existing disk groups before the
        // compatibility check; no directory or file checks apply here.
        if(!getUICompManager().getValidator().isDiskGroupExist(dataFile))
        {
            Object[] msgs = new String[1];
            msgs[0] = dataFile;
            
            getUICompManager().getMessageHandler().showMessage(MessageFormat.format(m_errBundle.getString("DISKGROUP_NOT_EXIST"),msgs));
            return false;
        }
        
        // A false result returns with no message shown here.
        if(!getUICompManager().getValidator().isDiskGroupCompatible(dataFile))
        {
          return false;
        }
        // The ASM path checks only size and increment, not the maximum value. The increment check
        // runs second, so it wins when both are missing.
        if (!m_datafileReuse.getState() && (m_datafileSizeSpinEdit.getEditBox().getText() == null ||
            m_datafileSizeSpinEdit.getEditBox().getText().trim().equals("")))
          values[0] = rbundle.getString("DATAFILE_SIZE");
        if (m_autoExtndChkBox.getState() && (m_incrementValue.getText() == null || m_incrementValue.getText().trim().equals("")))
          values[0] = rbundle.getString("DATAFILE_INCREMENT");
        if (values[0] != null)
        {
          getUICompManager().getMessageHandler().showMessage(MessageFormat.format(m_errBundle.getString("INVALID_VALUE"), values));
          return false;
        }
        return true;
    }
    
    // Built before the empty check; a relative name resolves against the process working directory
    // for exists().
    File file = new File(dataFile);
    
    if (dataFile != null && !dataFile.trim().equals(""))
    {
      if (database.isOPS() == false)
      {
        // For RAC databases no validation of the Data file name requested.
        if (!file.isAbsolute())
          values[0] = rbundle.getString("SYSAUX_DATAFILE");
        // Create the parent directory, if it does not already exist
        File dir = (file.getParent() != null) ? new File(file.getParent()) : null;
        // A relative name still records the datafile field as invalid, but its parent directory is
        // still created here if missing.
        if (dir != null && !dir.isDirectory()) // If there is no such directory create one.
        {
          // mkdirs also creates any missing ancestors. On failure the full path is shown so the
          // failing directory can be found.
          if (!dir.mkdirs())
          { 
            Object[] msgs = new String[1];
            msgs[0] = dir.getPath(); 
                //Keep the fully qualified path, so that its easier for the users to
            // spot the exact path that is creating a problem.
            getUICompManager().getMessageHandler().showMessage(MessageFormat.format(m_errBundle.getString("DIR_CREATE_ERROR"), msgs));
            return false;
          }
          OsUtils osUtil = OsUtilsBase.getOsUtils();
          
          // Admin permissions are applied to the datafile path only when its directory was just
          // created, and only on Windows.
          if (OsUtilsBase.isWindows() && !getUICompManager().getDatabase().isOPS())
          {
            osUtil.setAdminPermissions(dataFile);
          }
        }
      }
    }
    else
    {
      values[0] = rbundle.getString("SYSAUX_DATAFILE");
    }


    // Datafile Size
    if (!m_datafileReuse.getState())
    {
      // Reuse lifts both the size requirement and the no-existing-file rule; without reuse an
      // existing file is rejected outright.
      if (m_datafileSizeSpinEdit.getEditBox().getText() == null || 
          m_datafileSizeSpinEdit.getEditBox().getText().trim().equals("")) 
        values[0] = rbundle.getString("DATAFILE_SIZE");
      
      // check datafile is existing or not
      if (file.exists())
      {
        // Shown immediately, before any collected missing-field message.
        getUICompManager().getMessageHandler().showMessage(m_errBundle.getString("SYSAUX_DATAFILE_ALREADY_EXIST"));
        return false;
      }
    }

    // Autoextend
    if (m_autoExtndChkBox.getState())
    {
      // The maximum is required only with autoextend on and Value selected; the increment is
      // required whenever autoextend is on.
      if (m_incrementValue.getText() == null || m_incrementValue.getText().trim().equals(""))
        values[0] = rbundle.getString("DATAFILE_INCREMENT");
      
      if (m_valueRadio.getState())
      {
        if (m_maxValue.getText() == null || m_maxValue.getText().trim().equals(""))
          values[0] = rbundle.getString("DATAFILE_MAX_SIZE");
      }
    }

    // Any field name collected above is reported with the INVALID_VALUE message, ahead of the RAC
    // checks.
    if (values.length > 0 && values[0] != null)
    {
      getUICompManager().getMessageHandler().showMessage(MessageFormat.format(m_errBundle.getString("INVALID_VALUE"), values));
      return false;
    }

    // A RAC database that uses neither raw devices nor CFS passes with no further checks.
    if (database.isOPS())
    {
      Trace.out("Validating the input for RAC/OPS");
      if (database.usesRawDevices())
      {
        Trace.out("Validating data file: " + dataFile + " for raw device");
        cUtils = getUICompManager().getClusterUtils();
        // The name must be a raw device as reported by ClusterUtils.isRaw.
        if (!cUtils.isRaw(dataFile))
        {
          Object[] args = new String[1];
          args[0] = dataFile;
          getUICompManager().getMessageHandler().showMessage(MessageFormat.format(m_errBundle.getString("NOT_A_RAW_DEVICE"), args));
          return false;
        }
        else  // This is raw. So validate the raw device size.
        {
          String rawSize = m_datafileSizeSpinEdit.getEditBox().getText();
          String rawUnit = m_datafileSizeUnitChoice.getSelectedItem();
          // This re-checks the size even though reuse may have lifted the earlier size
          // requirement, because raw devices need a size to compare against.
          if (rawSize == null || rawSize.trim().equals(""))
          {
            values[0] = rbundle.getString("DATAFILE_SIZE");
            getUICompManager().getMessageHandler().showMessage(MessageFormat.format(m_errBundle.getString("INVALID_VALUE"), values));
            return false;
          }
          // Compare the actual raw device size with the requested size.
          try
          {
            OracleHome newOHObject = new OracleHome(getUICompManager().getNewOracleHome());
            long rawDeviceActualSize = OsUtilsBase.getOsUtils().getRawDeviceSize(newOHObject.getRawUtlCmd(), dataFile);
            // Both sizes must be in the same scale for the comparison. getSizeString treats the
            // actual size as bytes when it builds the message.
            long rawDeviceReqdSize = applyUnit(rawSize, rawUnit);
            
            Trace.out("rawDeviceActualSize = " + rawDeviceActualSize + " & rawDeviceReqdSize = " + rawDeviceReqdSize);
          
            // An equal size is accepted. For example, a 600 MB device with 500 MB requested
            // passes, and 400 MB with 500 MB requested fails.
            if (rawDeviceActualSize >= rawDeviceReqdSize)
            {
             return true; // This is all we need the rest of the stuff in this part of
             // if-else ladder wont be of use!
            }
            else
            {
              // The message shows the file, the device size in whole MB, and the requested size as
              // typed with its unit label.
              Object[] args = new String[3];
              args[0] = dataFile;
              args[1] = getSizeString(rawDeviceActualSize);
              args[2] = rawSize + " " + rawUnit;
              
              getUICompManager().getMessageHandler().showMessage(MessageFormat.format(m_errBundle.getString("INSUFFICIENT_RAW_DEVICE_SIZE"), args));
              return false;
            }
          }
          catch (RawDeviceException e)
          {
            getUICompManager().getMessageHandler().showMessage(e.getMessage());
            return false;
          }
        }
      }
      else
      {
        if (database.usesCFS()) // Validate for CFS!
        {
          Trace.out("Validating data file: " + dataFile + " for CFS");
          boolean bCFS = false;
          cUtils = getUICompManager().getClusterUtils();
          dataFileDir = null;
          // For example, "/cfs/oradata/sysaux01.dbf" gives the directory "/cfs/oradata", which
          // ClusterUtils.isShared checks against every node name in the cluster attributes.
          lastIndexOfDirSep = dataFile.lastIndexOf(CompManager.FILE_SEPARATOR);
          comnAtr = getUICompManager().getCommonAttributes();
          opsAtr = comnAtr.getOPSAttributes();
          dbNodes = opsAtr.getNodeNames();
          // If the name holds no FILE_SEPARATOR, it is reported as not being a cluster file
          // system file.
          dataFileDir = (lastIndexOfDirSep != -1) ? dataFile.substring(0, lastIndexOfDirSep) : null;
          // The error names the full datafile, not the directory that failed the check.
          if (dataFileDir == null || !ClusterUtils.isShared(dataFileDir, dbNodes))
          {
            Object[] args = new String[1];
            args[0] = dataFile;
            getUICompManager().getMessageHandler().showMessage(MessageFormat.format(m_errBundle.getString("NOT_A_CFS_FILE"), args));
            return false;
          }
        }
      } // If Raw OR CFS
    }
    return true;
  }
  
  /**
   * Converts bytes to whole megabytes with integer division, which truncates. For example,
   * 629145600 gives "600 MB" and 1572864 gives "1 MB".
   */
  private String getSizeString(long size)
  {
    String sizeStr = "";
    long rem = size/1024/1024;
    sizeStr = rem + " MB";
    return sizeStr;
  }

  /**
   * Maps a size suffix to its unit label by first letter only, so "Kx" also maps to KB.
   */
  private String getChoiceUnitType(String unit)
  {
    ResourceBundle rbundle = UIResource.getUIResource().getResource();

    if (unit.startsWith("K"))
    {
      return rbundle.getString("KBYTES_LABEL");
    }
    else if (unit.startsWith("M"))
    {
      return rbundle.getString("MBYTES_LABEL");
    } else if (unit.startsWith("G"))
    {
      return rbundle.getString("GBYTES_LABEL");
    }
    // Any other suffix, including an empty string, maps to the bytes label.
    return rbundle.getString("BYTES_LABEL");
  }
  

}
