/*
 * Builds and runs the memory tab of the init-parameter pages, where the user sizes database memory
 * either as one total on a slider (typical) or field by field (custom). Every control edit goes
 * straight into the host's InitParamAttributes parameters, and their include flags are switched so
 * only the parameters of the chosen mode are included. onCreatePage builds the controls once,
 * initializePage loads them from the host's parameters, and validate checks the result through the
 * host's verifier. In typical mode the slider total goes through MemoryCalculator and the
 * resulting split is copied into the parameters; in custom mode spinner values are copied
 * directly.
 */
package oracle.sysman.assistants.dbca.ui;

import java.awt.FlowLayout;
import java.awt.Font;
import java.awt.Frame;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.FocusEvent;
import java.awt.event.FocusListener;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;
import java.awt.event.TextEvent;
import java.awt.event.TextListener;
import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;
import java.text.MessageFormat;
import java.util.ArrayList;
import java.util.List;
import java.util.ResourceBundle;

import javax.accessibility.AccessibleContext;
import javax.accessibility.AccessibleRole;
import javax.accessibility.AccessibleState;
import javax.accessibility.AccessibleStateSet;
import javax.accessibility.AccessibleValue;

import oracle.cluster.server.Server;
import oracle.cluster.server.ServerException;
import oracle.cluster.server.ServerGroup;
import oracle.cluster.server.ServerGroupException;
import oracle.cluster.util.NotExistsException;
import oracle.ewt.EwtComponent;
import oracle.ewt.access.AccessibleLWComponent;
import oracle.ewt.button.SpinButtonEvent;
import oracle.ewt.button.SpinButtonListener;
import oracle.ewt.lwAWT.LWButton;
import oracle.ewt.lwAWT.LWCheckbox;
import oracle.ewt.lwAWT.LWCheckboxGroup;
import oracle.ewt.lwAWT.LWChoice;
import oracle.ewt.lwAWT.LWLabel;
import oracle.ewt.lwAWT.lwText.NumberTextField;
import oracle.ewt.meter.BoundedRangeModel;
import oracle.ewt.meter.BoundedRangeModelImpl;
import oracle.ewt.painter.LinePainter;
import oracle.ewt.slider.Slider;
import oracle.ops.mgmt.trace.Trace;
import oracle.sysman.assistants.dbca.backend.BackendResource;
import oracle.sysman.assistants.dbca.backend.Host;
import oracle.sysman.assistants.dbca.backend.MemParams;
import oracle.sysman.assistants.dbca.backend.MemoryCalculator;
import oracle.sysman.assistants.util.LWButtonExt;
import oracle.sysman.assistants.util.Layout;
import oracle.sysman.assistants.util.OsUtils;
import oracle.sysman.assistants.util.OsUtilsBase;
import oracle.sysman.assistants.util.SpinnerEditBox;
import oracle.sysman.assistants.util.attributes.DBParameter;
import oracle.sysman.assistants.util.attributes.InitParamAttributes;
import oracle.sysman.assistants.util.hasi.HAUtils;
import oracle.sysman.assistants.util.step.StepID;
import oracle.sysman.assistants.util.tabPanel.TabPanelPageExt;
import oracle.sysman.emSDK.common.nls.MessageBundle;
import oracle.sysman.vtx.VtxWindowsUtil;

/**
 * Listens to its own controls: focus on the slider's number field, item events from the checkboxes
 * and choices, actions from the distribution button, spin and text events from the spinners, and
 * value changes from the slider model. Each handler reads or writes the host's shared
 * InitParamAttributes, so the lasting state lives there rather than in this class.
 */
public class InitParamsMemoryTabPage extends TabPanelPageExt implements
    FocusListener, ItemListener, ActionListener, SpinButtonListener,
    TextListener, PropertyChangeListener
{
  /**
   * Shared by all instances; its entries 3002, 3003 and 3004 fill every unit choice. The handlers
   * compare the selected text against these same entries to pick unit codes 1, 2 and 4.
   */
  private static MessageBundle m_msgBundle = new MessageBundle("Vtog");

  /**
   * Host whose InitParamAttributes, verifier, template manager and message handler this page reads
   * and updates; set once in the constructor.
   */
  private Host m_host;

  /**
   * Button owned by the caller. This page hides it in initializePage and disables it in
   * onSetActive.
   */
  private LWButton                         m_variablesButton;
  /**
   * The typical and custom checkboxes share one LWCheckboxGroup, so selecting one clears the
   * other.
   */
  private LWCheckbox                       m_typicalChkbox;
  private LWCheckbox                       m_customChkbox;

  /**
   * Its value is the memory total in MB. initializePage replaces its model each time it runs, and
   * this page listens to that model's value changes.
   */
  private Slider                           m_memorySlider;
  /**
   * Mirrors the slider value; focusLost pushes the typed number into the slider.
   */
  private NumberTextField                  m_memoryTargetTextField;

  private LWLabel                          m_minMemoryLabel;
  private LWLabel                          m_maxMemoryLabel;

  /**
   * Shows the slider value as a rounded percent of physical memory.
   */
  private LWLabel                          m_percentLabel;
  private LWLabel                          m_percntSGALabel;
  private LWLabel                          m_sliderLabel;
  private LWLabel                          m_mbytesLabel;
  /**
   * In typical mode, checked includes memory_target, and unchecked includes sga_target and
   * pga_aggregate_target instead. It is enabled only when unified memory is feasible and custom is
   * not selected.
   */
  private LWCheckbox                       m_memoryTargetChkbox;
  private SpinnerEditBox                   m_sharedPoolSpinEdit;
  private LWChoice                         m_sharedPoolUnitChoice;
  private SpinnerEditBox                   m_bufferCacheSpinEdit;
  private LWChoice                         m_bufferCacheUnitChoice;
  private LWLabel                          m_totalMemoryText;
  private LWLabel                          m_totalMemoryLabel;
  private LWButtonExt                      m_showSGADistButton;
  private LWLabel                          m_javaPoolLabel;
  private SpinnerEditBox                   m_javaPoolSpinEdit;
  private LWChoice                         m_javaPoolUnitChoice;
  private LWLabel                          m_largePoolLabel;
  private SpinnerEditBox                   m_largePoolSpinEdit;
  private LWChoice                         m_largePoolUnitChoice;
  private LWLabel                          m_PGALabel;
  private SpinnerEditBox                   m_PGASpinEdit;
  private LWChoice                         m_PGAUnitChoice;
  private LWChoice                         m_MemTargetUnitChoice;
  /**
   * Latest split from distributeMemory, handed to the distribution dialog; a calculation that
   * returns null leaves it as it was.
   */
  private MemParams                        m_memParams;
  /**
   * Result of MemoryCalculator.isUnifiedMemoryFeasible for the host, recomputed in each
   * initializePage. It gates the memory target checkbox and the unified flag sent to the
   * calculator.
   */
  private boolean                          m_unifiedFeasible;
  private SpinnerEditBox                   m_SGASpinEdit;
  private SpinnerEditBox                   m_MemTargetSpinEdit;
  private LWChoice                         m_SGAUnitChoice;
  /**
   * Two entries, automatic then manual shared memory management; the handlers compare its selected
   * text against those resource strings.
   */
  private LWChoice                         m_autoMemChoice;
  private LWLabel                          m_SGALabel;
  private LWLabel                          m_memMgmtLabel;
  private LWLabel                          m_MemTargetLabel;
  private LWLabel                          m_bufferCacheLabel;
  private LWLabel                          m_sharedPoolLabel;
  private EwtComponent                     m_customPanel;
  /**
   * Guards focusLost against re-entry while the slider update it triggers is running.
   */
  private boolean                          bProcessing_FocusLost = false;

  private static final int                 UNIFIED               = 1;
  private static final int                 AUTOMATIC             = 2;
  private static final int                 MANUAL                = 3;

  /**
   * Sets the tab label and keeps the host and the caller's button. The controls are built in
   * onCreatePage, not here.
   */
  public InitParamsMemoryTabPage(Host host, LWButton variablesButton)
  {
    ResourceBundle rbundle = UIResource.getUIResource().getResource();

    setLabel(rbundle.getString("MEMORY_TAB_TITLE"));

    m_host = host;
    m_variablesButton = variablesButton;
  }

  /**
   * Builds all controls in two stacked groups on one GridBagLayout. The typical group holds the
   * slider, its MB field, the percent label, the memory target checkbox and the distribution
   * button. The custom group holds the management choice, a spinner with a unit choice for each of
   * SGA, shared pool, buffer cache, Java pool, large pool and PGA, and a bold total. Each spinner
   * sends both text and spin events to this page, so typed and spun values reach the same handler.
   * No values are loaded here; initializePage does that.
   */
  protected void onCreatePage()
  {
    ResourceBundle rbundle = UIResource.getUIResource().getResource();
    EwtComponent contentPanel = (EwtComponent) getContent();
    GridBagLayout gbl = new GridBagLayout();
    GridBagConstraints gbc = new GridBagConstraints();

    setHelpTopic("memory_params");

    contentPanel.setLayout(gbl);

    // Typical starts selected and custom unselected in this shared group.
    LWCheckboxGroup cbg = new LWCheckboxGroup();

    // Set up typical
    m_typicalChkbox = new LWCheckbox(rbundle.getString("TYPICAL_GROUP"), cbg,
        true);
    m_typicalChkbox.addItemListener(this);

    Layout.AddComponent(m_typicalChkbox, contentPanel, gbl, gbc,
        GridBagConstraints.HORIZONTAL, GridBagConstraints.WEST, -1, -1, 0,
        1, 0, 0, new Insets(10, 10, 0, 0));

    EwtComponent typicalPanel = new EwtComponent();
    typicalPanel.setLayout(gbl);

    Layout.AddComponent(typicalPanel, contentPanel, gbl, gbc,
        GridBagConstraints.HORIZONTAL, GridBagConstraints.WEST, -1, -1, 0,
        1, 1, 0, new Insets(0, 30, 0, 0));

    EwtComponent textPanel = new EwtComponent();
    textPanel.setLayout(gbl);

    // Memory Target label
    m_sliderLabel = new LWLabel(rbundle.getString("MEMORY_TARGET"));
    Layout.AddComponent(m_sliderLabel, textPanel, gbl, gbc,
        GridBagConstraints.HORIZONTAL, GridBagConstraints.WEST, -1, -1, 1,
        1, 0, 0, new Insets(0, 0, 0, 0));

    // Memory text
    m_memoryTargetTextField = new NumberTextField(6);
    m_sliderLabel.setLabelFor(m_memoryTargetTextField);
    // Only a focus listener is attached here, so the typed number reaches the slider when the
    // field loses focus.
    m_memoryTargetTextField.addFocusListener(this);

    Layout.AddComponent(m_memoryTargetTextField, textPanel, gbl, gbc,
        GridBagConstraints.HORIZONTAL, GridBagConstraints.WEST, -1, -1, 1,
        1, 0, 0, new Insets(0, 5, 0, 0));

    // MB text
    m_mbytesLabel = new LWLabel("MB");
    Layout.AddComponent(m_mbytesLabel, textPanel, gbl, gbc,
        GridBagConstraints.NONE, GridBagConstraints.WEST, -1, -1, 0, 1, 0,
        0, new Insets(0, 5, 0, 0));

    // % SGA label
    m_percntSGALabel = new LWLabel(rbundle.getString("PERCENT_SGA"));
    Layout.AddComponent(m_percntSGALabel, textPanel, gbl, gbc,
        GridBagConstraints.HORIZONTAL, GridBagConstraints.WEST, -1, -1, 1,
        1, 0, 0, new Insets(5, 0, 0, 0));

    // Set percentage for slider
    m_percentLabel = new LWLabel("");
    Layout.AddComponent(m_percentLabel, textPanel, gbl, gbc,
        GridBagConstraints.HORIZONTAL, GridBagConstraints.WEST, -1, -1, 0,
        1, 1.0, 0, new Insets(5, 5, 0, 0));

    // Add text panel to typical panel
    Layout.AddComponent(textPanel, typicalPanel, gbl, gbc,
        GridBagConstraints.BOTH, GridBagConstraints.WEST, -1, -1, 1, 1, 0,
        0, new Insets(0, 0, 0, 0));

    // Slider for slider panel
    m_minMemoryLabel = new LWLabel("");
    m_maxMemoryLabel = new LWLabel("");
    // Subclass whose accessible context reports the slider role and value; its model is set in
    // initializePage.
    m_memorySlider = new SelectedMemorySlider();

    EwtComponent sliderPanel = new EwtComponent();
    sliderPanel.setLayout(gbl);

    Layout.AddComponent(m_memorySlider, sliderPanel, gbl, gbc,
        GridBagConstraints.HORIZONTAL, GridBagConstraints.WEST, -1, -1, 0,
        1, 1, 0, new Insets(0, 0, 0, 0));

    Layout.AddComponent(m_minMemoryLabel, sliderPanel, gbl, gbc,
        GridBagConstraints.NONE, GridBagConstraints.WEST, -1, -1, 1, 1, 0,
        0, new Insets(0, 0, 0, 0));

    Layout.AddComponent(m_maxMemoryLabel, sliderPanel, gbl, gbc,
        GridBagConstraints.NONE, GridBagConstraints.EAST, -1, -1, 1, 1, 0,
        0, new Insets(0, 0, 0, 0));

    Layout.AddComponent(sliderPanel, typicalPanel, gbl, gbc,
        GridBagConstraints.BOTH, GridBagConstraints.WEST, -1, -1, 0,
        1, 1, 0, new Insets(0, 10, 0, 0));

    // Memory Management checkbox
    m_memoryTargetChkbox = new LWCheckbox(rbundle
        .getString("USE_AUTOMATIC_MEMORY_MANAGEMENT"));
    m_memoryTargetChkbox.addItemListener(this);

    Layout.AddComponent(m_memoryTargetChkbox, typicalPanel, gbl, gbc,
        GridBagConstraints.HORIZONTAL, GridBagConstraints.WEST, -1, -1, 1,
        1, 0, 0, new Insets(5, 0, 0, 0));

    // SGA dist button
    m_showSGADistButton = new LWButtonExt(rbundle
        .getString("SGA_DISTRIBUTION_BTN"));
    Layout.AddComponent(m_showSGADistButton, typicalPanel, gbl, gbc,
        GridBagConstraints.NONE, GridBagConstraints.WEST, -1, -1, 0, 1, 1,
        0, new Insets(5, 10, 0, 0));
    m_showSGADistButton.setLeftmost(true);
    m_showSGADistButton.setRightmost(true);
    m_showSGADistButton.addActionListener(this);

    // Set up custom
    m_customChkbox = new LWCheckbox(rbundle.getString("CUSTOM_GROUP"), cbg,
        false);
    m_customChkbox.addItemListener(this);

    Layout.AddComponent(m_customChkbox, contentPanel, gbl, gbc,
        GridBagConstraints.HORIZONTAL, GridBagConstraints.WEST, -1, -1, 0,
        1, 0, 0, new Insets(5, 10, 0, 0));

    m_customPanel = new EwtComponent();
    m_customPanel.setLayout(gbl);

    Layout.AddComponent(m_customPanel, contentPanel, gbl, gbc,
        GridBagConstraints.HORIZONTAL, GridBagConstraints.NORTHWEST, -1, -1, 0, 1, 1,
        0, new Insets(0, 30, 0, 0));

    // SGA Management choice
    LWCheckboxGroup cbgSGA = new LWCheckboxGroup();

    m_memMgmtLabel = new LWLabel(rbundle.getString("MEMORY_MANAGEMENT"));
    Layout.AddComponent(m_memMgmtLabel, m_customPanel, gbl, gbc,
        GridBagConstraints.HORIZONTAL, GridBagConstraints.WEST, -1, -1, 1,
        1, 0, 0, new Insets(0, 0, 0, 0));

    EwtComponent sgaMgmtPanel = new EwtComponent();
    sgaMgmtPanel.setLayout(new FlowLayout(FlowLayout.LEFT));

    // Picks automatic or manual shared memory management in custom mode. Handlers match on the
    // entry text, not on its position.
    m_autoMemChoice = new LWChoice();
    m_memMgmtLabel.setLabelFor(m_autoMemChoice);
    m_autoMemChoice.addItem(rbundle.getString("AUTOMATIC_SHARED_MEMORY_MANAGEMENT"));
    m_autoMemChoice.addItem(rbundle.getString("MANUAL_SHARED_MEMORY_MANAGEMENT"));
    m_autoMemChoice.addItemListener(this);

    sgaMgmtPanel.add(m_autoMemChoice);

    Layout.AddComponent(sgaMgmtPanel, m_customPanel, gbl, gbc,
        GridBagConstraints.HORIZONTAL, GridBagConstraints.WEST, -1, -1, 0,
        1, 0, 0, new Insets(0, 0, 0, 0));

    // SGA target label
    m_SGALabel = new LWLabel(rbundle.getString("SGA"));
    Layout.AddComponent(m_SGALabel, m_customPanel, gbl, gbc,
        GridBagConstraints.HORIZONTAL, GridBagConstraints.WEST, -1, -1, 1,
        1, 0, 0, new Insets(0, 0, 0, 0));

    // SGA target text field
    m_SGASpinEdit = new SpinnerEditBox();
    m_SGALabel.setLabelFor(m_SGASpinEdit.getEditBox());
    // Typed text goes to textValueChanged and spins to spinButtonSpinning; both route this spinner
    // to onSGAChanged.
    m_SGASpinEdit.addTextListener(this);
    m_SGASpinEdit.getSpinButton().addSpinButtonListener(this);

    Layout.AddComponent(m_SGASpinEdit, m_customPanel, gbl, gbc,
        GridBagConstraints.HORIZONTAL, GridBagConstraints.WEST, -1, -1, 1,
        1, 0, 0, new Insets(0, 5, 0, 0));

    // Shared pool label
    m_sharedPoolLabel = new LWLabel(rbundle.getString("SHARED_POOL"));
    Layout.AddComponent(m_sharedPoolLabel, m_customPanel, gbl, gbc,
        GridBagConstraints.HORIZONTAL, GridBagConstraints.WEST, -1, -1, 1,
        1, 0, 0, new Insets(0, 0, 0, 0));

    // SGA target unit choice
    m_SGAUnitChoice = new LWChoice();
    // Each unit choice holds the same three entries in this order. Entries 3002, 3003 and 3004
    // stand for unit codes 1, 2 and 4 in the on...Changed and update... methods, so the order and
    // text must match everywhere.
    m_SGAUnitChoice.addItem(m_msgBundle.getMessage("3002", false));
    m_SGAUnitChoice.addItem(m_msgBundle.getMessage("3003", false));
    m_SGAUnitChoice.addItem(m_msgBundle.getMessage("3004", false));

    m_SGAUnitChoice.addItemListener(this);

    Layout.AddComponent(m_SGAUnitChoice, m_customPanel, gbl, gbc,
        GridBagConstraints.NONE, GridBagConstraints.WEST, -1, -1, 0, 1, 1,
        0, new Insets(0, 10, 0, 10));

    // Shared pool text field
    m_sharedPoolSpinEdit = new SpinnerEditBox();
    m_sharedPoolLabel.setLabelFor(m_sharedPoolSpinEdit.getEditBox());
    m_sharedPoolSpinEdit.addTextListener(this);
    m_sharedPoolSpinEdit.getSpinButton().addSpinButtonListener(this);

    Layout.AddComponent(m_sharedPoolSpinEdit, m_customPanel, gbl, gbc,
        GridBagConstraints.HORIZONTAL, GridBagConstraints.WEST, -1, -1, 1,
        1, 0, 0, new Insets(0, 5, 0, 0));

    // Shared pool unit choice
    m_sharedPoolUnitChoice = new LWChoice();
    m_sharedPoolUnitChoice.addItem(m_msgBundle.getMessage("3002", false));
    m_sharedPoolUnitChoice.addItem(m_msgBundle.getMessage("3003", false));
    m_sharedPoolUnitChoice.addItem(m_msgBundle.getMessage("3004", false));

    m_sharedPoolUnitChoice.addItemListener(this);

    Layout.AddComponent(m_sharedPoolUnitChoice, m_customPanel, gbl, gbc,
        GridBagConstraints.NONE, GridBagConstraints.WEST, -1, -1, 0, 1, 1,
        0, new Insets(0, 10, 0, 10));

    // Buffer cache label
    m_bufferCacheLabel = new LWLabel(rbundle.getString("BUFFER_CACHE"));
    Layout.AddComponent(m_bufferCacheLabel, m_customPanel, gbl, gbc,
        GridBagConstraints.HORIZONTAL, GridBagConstraints.WEST, -1, -1, 1,
        1, 0, 0, new Insets(5, 0, 0, 0));

    // Buffer cache text field
    m_bufferCacheSpinEdit = new SpinnerEditBox();
    m_bufferCacheLabel.setLabelFor(m_bufferCacheSpinEdit.getEditBox());
    m_bufferCacheSpinEdit.addTextListener(this);
    m_bufferCacheSpinEdit.getSpinButton().addSpinButtonListener(this);

    Layout.AddComponent(m_bufferCacheSpinEdit, m_customPanel, gbl, gbc,
        GridBagConstraints.HORIZONTAL, GridBagConstraints.WEST, -1, -1, 1,
        1, 0, 0, new Insets(5, 5, 0, 0));

    // Buffer cache unit choice
    m_bufferCacheUnitChoice = new LWChoice();
    m_bufferCacheUnitChoice.addItemListener(this);
    m_bufferCacheUnitChoice.addItem(m_msgBundle.getMessage("3002", false));
    m_bufferCacheUnitChoice.addItem(m_msgBundle.getMessage("3003", false));
    m_bufferCacheUnitChoice.addItem(m_msgBundle.getMessage("3004", false));

    Layout.AddComponent(m_bufferCacheUnitChoice, m_customPanel, gbl, gbc,
        GridBagConstraints.NONE, GridBagConstraints.WEST, -1, -1, 0, 1, 1,
        0, new Insets(5, 10, 0, 10));

    // Java pool label
    m_javaPoolLabel = new LWLabel(rbundle.getString("JAVA_POOL"));
    Layout.AddComponent(m_javaPoolLabel, m_customPanel, gbl, gbc,
        GridBagConstraints.HORIZONTAL, GridBagConstraints.WEST, -1, -1, 1,
        1, 0, 0, new Insets(5, 0, 0, 0));

    // Java pool text field
    m_javaPoolSpinEdit = new SpinnerEditBox();
    m_javaPoolLabel.setLabelFor(m_javaPoolSpinEdit.getEditBox());
    m_javaPoolSpinEdit.addTextListener(this);
    m_javaPoolSpinEdit.getSpinButton().addSpinButtonListener(this);

    Layout.AddComponent(m_javaPoolSpinEdit, m_customPanel, gbl, gbc,
        GridBagConstraints.HORIZONTAL, GridBagConstraints.WEST, -1, -1, 1,
        1, 0, 0, new Insets(5, 5, 0, 0));

    // Java pool unit choice
    m_javaPoolUnitChoice = new LWChoice();
    m_javaPoolUnitChoice.addItemListener(this);
    m_javaPoolUnitChoice.addItem(m_msgBundle.getMessage("3002", false));
    m_javaPoolUnitChoice.addItem(m_msgBundle.getMessage("3003", false));
    m_javaPoolUnitChoice.addItem(m_msgBundle.getMessage("3004", false));

    Layout.AddComponent(m_javaPoolUnitChoice, m_customPanel, gbl, gbc,
        GridBagConstraints.NONE, GridBagConstraints.WEST, -1, -1, 0, 1, 1,
        0, new Insets(5, 10, 0, 10));

    // Large pool label
    m_largePoolLabel = new LWLabel(rbundle.getString("LARGE_POOL"));
    Layout.AddComponent(m_largePoolLabel, m_customPanel, gbl, gbc,
        GridBagConstraints.HORIZONTAL, GridBagConstraints.WEST, -1, -1, 1,
        1, 0, 0, new Insets(5, 0, 0, 0));

    // Large pool text field
    m_largePoolSpinEdit = new SpinnerEditBox();
    m_largePoolLabel.setLabelFor(m_largePoolSpinEdit.getEditBox());
    m_largePoolSpinEdit.addTextListener(this);
    m_largePoolSpinEdit.getSpinButton().addSpinButtonListener(this);

    Layout.AddComponent(m_largePoolSpinEdit, m_customPanel, gbl, gbc,
        GridBagConstraints.HORIZONTAL, GridBagConstraints.WEST, -1, -1, 1,
        1, 0, 0, new Insets(5, 5, 0, 0));

    // Large pool unit choice
    m_largePoolUnitChoice = new LWChoice();
    m_largePoolUnitChoice.addItemListener(this);
    m_largePoolUnitChoice.addItem(m_msgBundle.getMessage("3002", false));
    m_largePoolUnitChoice.addItem(m_msgBundle.getMessage("3003", false));
    m_largePoolUnitChoice.addItem(m_msgBundle.getMessage("3004", false));

    Layout.AddComponent(m_largePoolUnitChoice, m_customPanel, gbl, gbc,
        GridBagConstraints.NONE, GridBagConstraints.WEST, -1, -1, 0, 1, 1,
        0, new Insets(5, 10, 0, 10));

    // PGA label
    m_PGALabel = new LWLabel(rbundle.getString("PGA"));
    Layout.AddComponent(m_PGALabel, m_customPanel, gbl, gbc,
        GridBagConstraints.HORIZONTAL, GridBagConstraints.WEST, -1, -1, 1,
        1, 0, 0, new Insets(5, 0, 0, 0));

    // PGA text field
    m_PGASpinEdit = new SpinnerEditBox();
    m_PGALabel.setLabelFor(m_PGASpinEdit.getEditBox());
    m_PGASpinEdit.addTextListener(this);
    m_PGASpinEdit.getSpinButton().addSpinButtonListener(this);

    Layout.AddComponent(m_PGASpinEdit, m_customPanel, gbl, gbc,
        GridBagConstraints.HORIZONTAL, GridBagConstraints.WEST, -1, -1, 1,
        1, 1, 0, new Insets(5, 5, 0, 0));

    // PGA unit choice
    m_PGAUnitChoice = new LWChoice();
    m_PGAUnitChoice.addItemListener(this);
    m_PGAUnitChoice.addItem(m_msgBundle.getMessage("3002", false));
    m_PGAUnitChoice.addItem(m_msgBundle.getMessage("3003", false));
    m_PGAUnitChoice.addItem(m_msgBundle.getMessage("3004", false));

    Layout.AddComponent(m_PGAUnitChoice, m_customPanel, gbl, gbc,
        GridBagConstraints.NONE, GridBagConstraints.WEST, -1, -1, 0, 1, 1,
        0, new Insets(5, 10, 0, 10));

    // Apply a line painter
    EwtComponent line = new EwtComponent();

    // Separator line drawn above the total row.
    line.setFill(new LinePainter(true, true));
    Layout.AddComponent(line, m_customPanel, gbl, gbc,
        GridBagConstraints.HORIZONTAL, GridBagConstraints.WEST, -1, -1, 0,
        1, 1, 0, new Insets(5, 0, 0, 200));

    // Total memory label
    m_totalMemoryLabel = new LWLabel(rbundle.getString("TOTAL_MEM"));
    // Uses a bold copy of the label's own font; if the label has no font yet, it keeps the default
    // look.
    Font dlgFont = m_totalMemoryLabel.getFont();

    if (dlgFont != null)
    {
      Font f1 = new Font(dlgFont.getName(), Font.BOLD, dlgFont.getSize());
      m_totalMemoryLabel.setFont(f1);
    }

    Layout.AddComponent(m_totalMemoryLabel, m_customPanel, gbl, gbc,
        GridBagConstraints.BOTH, GridBagConstraints.WEST, -1, -1, 1, 1, 0,
        0, new Insets(5, 0, 0, 0));

    // Total memory value
    m_totalMemoryText = new LWLabel("");
    Layout.AddComponent(m_totalMemoryText, m_customPanel, gbl, gbc,
        GridBagConstraints.BOTH, GridBagConstraints.WEST, -1, -1, 0, 1, 1,
        1, new Insets(5, 10, 0, 0));

    Layout.AddComponent(new LWLabel(""), contentPanel, gbl, gbc,
        GridBagConstraints.BOTH, GridBagConstraints.NORTHWEST, -1, -1, 0, 1, 1,
        1, new Insets(0, 0, 0, 0));
  }

  /**
   * Prepares memory params to display with new host instance
   */
  protected void initializePage()
  {
    // Loads the controls from the host's parameters, sets the slider range from physical memory,
    // restores typical or custom mode and pushes the resulting values back into the parameters.
    // Called for each new host instance.
    ResourceBundle rbundle = UIResource.getUIResource().getResource();
    InitParamAttributes initParamAttrib = m_host.getInitParamAttributes();

    // Recomputed on every load, so the checkbox enablement follows the current host settings.
    m_unifiedFeasible = MemoryCalculator.isUnifiedMemoryFeasible(m_host);

    boolean bSeed = m_host.getTemplateManager().getCurrentTemplate().isClone();

    OsUtils osUtls = OsUtilsBase.getOsUtils();

    // getTotalPhysicalMemory is divided by 1024 to get MB, so it is treated as KB here: 8388608
    // gives a maximum of 8192.
    long totalPhysicalMemory = osUtls.getTotalPhysicalMemory();

    int maxMemory = new Long(totalPhysicalMemory / 1024).intValue(); // Total physical
                                                                     // memory in MB
    int minMemory = 0;

    // A cloned template gets a fixed 250 MB minimum. Otherwise the minimum comes from
    // MemoryCalculator.getMinMemoryTarget in bytes and is divided down to MB: 268435456 gives 256.
    if (bSeed)
    {
      minMemory = new Long(250L).intValue();
    } else
    {
      minMemory = new Long(MemoryCalculator.getMinMemoryTarget(m_host.isOPS())
          / 1024 / 1024).intValue();
    }

    // The model starts at 40 percent of the maximum, using integer division: 8192 gives 40 * 81 =
    // 3240. The stored value overwrites this a few lines below.
    m_memorySlider.setModel(new BoundedRangeModelImpl(minMemory, maxMemory,
        40 * (maxMemory / 100)));

    m_memorySlider.getModel().removePropertyChangeListener(this);

    m_minMemoryLabel.setText(String.valueOf(minMemory) + " MB");
    m_maxMemoryLabel.setText(String.valueOf(maxMemory) + " MB");

    Long memory = 0L;

    // An included memory_target shows its stored MB value. Otherwise the slider shows the stored
    // percentage of physical memory.
    if (initParamAttrib.getDBParameter("memory_target")
        .isInclude())
    {
      memory = new Long(initParamAttrib.getDBParameter(
          "memory_target").getValueInMB());
    }

    else
    {
      // With 8388608 KB at 40 percent: 8388608 * 40 / 100 / 1024 = 3276 MB after integer division.
      memory = new Long(
          (totalPhysicalMemory * initParamAttrib.m_percentageMemToSGA) / 100
              / 1024);
    }

    m_memorySlider.getModel().setValue(memory.intValue());
    m_memoryTargetTextField.setNumber(memory);

    // The label shows the stored percentage as it is, not one recomputed from the slider.
    m_percentLabel.setText(String.valueOf(initParamAttrib.m_percentageMemToSGA)
        + " %");

    // Listening starts only after the initial value is set. Otherwise loading would fire
    // propertyChange, which overwrites the stored percentage and redistributes memory.
    m_memorySlider.getModel().addPropertyChangeListener(this);

    // Custom is restored only if it was saved and memory_target is not included.
    m_customChkbox.setState(initParamAttrib.m_bCustomSGA
        && !initParamAttrib.getDBParameter("memory_target")
            .isInclude());

    // Even with memory_target included, the checkbox stays clear when unified memory is not
    // feasible.
    m_memoryTargetChkbox.setEnabled(m_unifiedFeasible);
    m_memoryTargetChkbox.setState(m_unifiedFeasible
        && initParamAttrib.getDBParameter("memory_target")
            .isInclude());

    // Manual means custom mode with sga_target excluded. When this is false, the choice is left as
    // it is.
    boolean bManual = m_customChkbox.getState()
        && !initParamAttrib.getDBParameter("sga_target")
            .isInclude();

    if (bManual)
    {
      m_autoMemChoice.select(rbundle.getString("MANUAL_SHARED_MEMORY_MANAGEMENT"));
    }

    // In custom mode, setAutomaticSelected first fills the visible spinners from the parameters,
    // and only then does setCustomSelected(true) copy the spinner values back. Reversing the two
    // calls would write old spinner contents over the stored values. In typical mode, the
    // parameters are redistributed from the slider, and the SGA and PGA spinners are filled but
    // stay disabled.
    if (m_customChkbox.getState())
    {
      setAutomaticSelected(!bManual);
      setCustomSelected(true);
    } else
    {
      setCustomSelected(false);
      toggleCustomUI(true);
      setTotalMemoryLabel();
    }

    // When memory target is checked, sga_target and pga_aggregate_target are excluded so that only
    // memory_target carries the total.
    if (m_memoryTargetChkbox.getState())
    {
      DBParameter param = initParamAttrib
          .getDBParameter("sga_target");
      param.setInclude(false);
      param = initParamAttrib
          .getDBParameter("pga_aggregate_target");
      param.setInclude(false);
    }

    m_variablesButton.setVisible(false);

    // Must be set before the init parameters are validated
    m_host.getVerifier().setValidateInitParam(true);
  }

  /**
   * Runs the base class handling, then disables the caller's button each time the tab becomes
   * active.
   */
  protected void onSetActive()
  {
    super.onSetActive();

    m_variablesButton.setEnabled(false);
  }

  /**
   * Handles slider value changes. It mirrors the value into the number field, recomputes the
   * percent of physical memory, stores that percent in m_percentageMemToSGA and redistributes
   * memory. Example: 3276 MB of 8192 MB is 39.99, rounded to 40.
   */
  public void propertyChange(PropertyChangeEvent evt)
  {
    // Other model properties are ignored.
    if (evt.getPropertyName().equals("value"))
    {
      InitParamAttributes initParamAttrib = m_host.getInitParamAttributes();

      m_memoryTargetTextField.setText(String.valueOf(m_memorySlider.getModel()
          .getValue()));
      OsUtils osUtls = OsUtilsBase.getOsUtils();
      Long totalPhysicalMemory = new Long(osUtls.getTotalPhysicalMemory()
          / (1024));
      Long allocatedMemory = new Long(String.valueOf(m_memorySlider.getModel()
          .getValue()));
      double percentMem = (allocatedMemory.doubleValue()
          / totalPhysicalMemory.doubleValue()) * 100;
      percentMem = java.lang.Math.round(percentMem);
      Double percent = new Double(percentMem);
      m_percentLabel.setText(String.valueOf(percent.intValue()) + " %");
      initParamAttrib.m_percentageMemToSGA = percent.intValue();

      updateMemoryForTypical();
    }
  }

  public void focusGained(FocusEvent event)
  {
  }

  /**
   * Copies the typed number into the slider model when the memory field loses focus. The value
   * change then runs propertyChange, which updates the percent and the parameters.
   */
  public void focusLost(FocusEvent event)
  {

    // Skips the work if a focusLost call is already in progress.
    if (bProcessing_FocusLost == false)
    {
      bProcessing_FocusLost = true;

      if (event.getSource() == m_memoryTargetTextField)
      {
        m_memorySlider.getModel().setValue(
            m_memoryTargetTextField.getNumber().intValue());

      }
      bProcessing_FocusLost = false;
    }
  }

  /**
   * Recomputes the split from the current slider value before opening the dialog. The dialog gets
   * that split, the memory target checkbox state and the field's MB value. If the calculation
   * returns null, the dialog gets the earlier m_memParams.
   */
  public void actionPerformed(ActionEvent event)
  {
    if (event.getSource() == m_showSGADistButton)
    {
      distributeMemory();

      SGADistributionDialog sgaDistDialog = new SGADistributionDialog(
          ((UIHost) m_host).getTopLevelFrame(), m_memParams,
          m_memoryTargetChkbox.getState(), m_memoryTargetTextField.getNumber()
              .intValue());

      sgaDistDialog.showDialog();
    }
  }

  /**
   * Marks the parameters for revalidation and routes the spin to the handler of the spinner whose
   * button fired. It then refreshes the total label in either mode.
   */
  public void spinButtonSpinning(SpinButtonEvent event)
  {

    m_host.getVerifier().setValidateInitParam(true);

    if (event.getSource() == m_sharedPoolSpinEdit.getSpinButton())
    {
      onSharedPoolChanged();
    } else if (event.getSource() == m_bufferCacheSpinEdit.getSpinButton())
    {
      onBufferCacheChanged();
    } else if (event.getSource() == m_javaPoolSpinEdit.getSpinButton())
    {
      onJavaPoolChanged();
    } else if (event.getSource() == m_largePoolSpinEdit.getSpinButton())
    {
      onLargePoolChanged();
    } else if (event.getSource() == m_PGASpinEdit.getSpinButton())
    {
      onPGAChanged();
    } else if (event.getSource() == m_SGASpinEdit.getSpinButton())
    {
      onSGAChanged();
    }

    setTotalMemoryLabel();
  }

  /**
   * Marks the parameters for revalidation and routes typed text to the handler of the matching
   * spinner. Unlike spins, it refreshes the total label only in custom mode.
   */
  public void textValueChanged(TextEvent e)
  {
    ResourceBundle r = UIResource.getUIResource().getResource();

    m_host.getVerifier().setValidateInitParam(true);

    if (e.getSource() == m_sharedPoolSpinEdit.getEditBox())
    {
      onSharedPoolChanged();
    } else if (e.getSource() == m_bufferCacheSpinEdit.getEditBox())
    {
      onBufferCacheChanged();
    } else if (e.getSource() == m_javaPoolSpinEdit.getEditBox())
    {
      onJavaPoolChanged();
    } else if (e.getSource() == m_largePoolSpinEdit.getEditBox())
    {
      onLargePoolChanged();
    } else if (e.getSource() == m_PGASpinEdit.getEditBox())
    {
      onPGAChanged();
    } else if (e.getSource() == m_SGASpinEdit.getEditBox())
    {
      onSGAChanged();
    } else if (e.getSource() == m_memoryTargetTextField)
    {
      m_memorySlider.getModel().setValue(
          m_memoryTargetTextField.getNumber().intValue());
    }

    if (m_customChkbox.getState())
    {
      setTotalMemoryLabel();
    }
  }

  /**
   * Fills the shared pool spinner and unit choice from shared_pool_size. Unit codes 4, 2 and 1
   * select the third, second and first entries. Any other code leaves the choice as it is, whereas
   * the other update methods fall back to the first entry.
   */
  private void updateSharedPool()
  {
    DBParameter param = m_host.getInitParamAttributes().getDBParameter(
        "shared_pool_size");

    boolean bIncluded = true;
    if (bIncluded)
    {
      m_sharedPoolSpinEdit.setCurrent(param.getIntValue());

      short unit = param.getUnit();

      if (unit == 4)
      {
        m_sharedPoolUnitChoice.select(m_msgBundle.getMessage("3004", false));
      } else if (unit == 2)
      {
        m_sharedPoolUnitChoice.select(m_msgBundle.getMessage("3003", false));
      } else if (unit == 1)
      {
        m_sharedPoolUnitChoice.select(m_msgBundle.getMessage("3002", false));
      }
    } else
    {
      m_sharedPoolSpinEdit.setCurrent(-1);
    }
  }

  /**
   * Always shows the buffer cache in MB: the number comes from getBufferCacheInMB, and the third
   * unit entry is selected whatever unit db_cache_size stores.
   */
  private void updateBufferCache()
  {
    InitParamAttributes initAttr = m_host.getInitParamAttributes();
    DBParameter param = initAttr
        .getDBParameter("db_cache_size");

    boolean bIncluded = true;
    if (bIncluded)
    {
      m_bufferCacheSpinEdit.setCurrent(initAttr.getBufferCacheInMB());
      m_bufferCacheUnitChoice
          .select(m_msgBundle.getMessage("3004", false));
    } else
    {
      m_bufferCacheSpinEdit.setCurrent(-1);
    }
  }

  /**
   * Fills from large_pool_size. Codes other than 4 or 2 select the first unit entry.
   */
  private void updateLargePool()
  {
    InitParamAttributes initAttr = m_host.getInitParamAttributes();
    DBParameter param = initAttr
        .getDBParameter("large_pool_size");

    boolean bIncluded = true;
    if (bIncluded)
    {
      m_largePoolSpinEdit.setCurrent(param.getIntValue());

      short unit = param.getUnit();

      if (unit == 4)
      {
        m_largePoolUnitChoice.select(m_msgBundle.getMessage("3004", false));
      } else if (unit == 2)
      {
        m_largePoolUnitChoice.select(m_msgBundle.getMessage("3003", false));
      } else
      {
        m_largePoolUnitChoice.select(m_msgBundle.getMessage("3002", false));
      }
    } else
    {
      m_largePoolSpinEdit.setCurrent(-1);
    }
  }

  /**
   * Fills from pga_aggregate_target. PGA is visible in both automatic and manual modes, so each
   * refresh path calls this.
   */
  private void updatePGA()
  {
    InitParamAttributes initAttr = m_host.getInitParamAttributes();
    DBParameter param = initAttr
        .getDBParameter("pga_aggregate_target");

    boolean bIncluded = true;
    if (bIncluded)
    {
      m_PGASpinEdit.setCurrent(param.getIntValue());

      short unit = param.getUnit();

      if (unit == 4)
      {
        m_PGAUnitChoice.select(m_msgBundle.getMessage("3004", false));
      } else if (unit == 2)
      {
        m_PGAUnitChoice.select(m_msgBundle.getMessage("3003", false));
      } else
      {
        m_PGAUnitChoice.select(m_msgBundle.getMessage("3002", false));
      }
    } else
    {
      m_PGASpinEdit.setCurrent(-1);
    }
  }

  /**
   * Fills from sga_target. It is called only when automatic is chosen, the only mode in which the
   * SGA spinner is shown.
   */
  private void updateSGA()
  {
    InitParamAttributes initAttr = m_host.getInitParamAttributes();
    DBParameter param = initAttr
        .getDBParameter("sga_target");

    boolean bIncluded = true;
    if (bIncluded)
    {
      m_SGASpinEdit.setCurrent(param.getIntValue());

      short unit = param.getUnit();

      if (unit == 4)
      {
        m_SGAUnitChoice.select(m_msgBundle.getMessage("3004", false));
      } else if (unit == 2)
      {
        m_SGAUnitChoice.select(m_msgBundle.getMessage("3003", false));
      } else
      {
        m_SGAUnitChoice.select(m_msgBundle.getMessage("3002", false));
      }
    } else
    {
      m_SGASpinEdit.setCurrent(-1);
    }
  }

  /**
   * Fills from java_pool_size; codes other than 4 or 2 select the first unit entry.
   */
  private void updateJavaPool()
  {
    InitParamAttributes initAttr = m_host.getInitParamAttributes();
    DBParameter param = initAttr
        .getDBParameter("java_pool_size");

    boolean bIncluded = true;
    if (bIncluded)
    {
      m_javaPoolSpinEdit.setCurrent(param.getIntValue());

      short unit = param.getUnit();

      if (unit == 4)
      {
        m_javaPoolUnitChoice.select(m_msgBundle.getMessage("3004", false));
      } else if (unit == 2)
      {
        m_javaPoolUnitChoice.select(m_msgBundle.getMessage("3003", false));
      } else
      {
        m_javaPoolUnitChoice.select(m_msgBundle.getMessage("3002", false));
      }

    } else
    {
      m_javaPoolSpinEdit.setCurrent(-1);
    }
  }

  /**
   * A spinner value of -1 excludes db_cache_size. Any other value includes it and stores the
   * number and unit code through InitParamAttributes.setBufferCache rather than on the parameter
   * itself. Unit text that matches none of the three entries stores nothing.
   */
  private void onBufferCacheChanged()
  {
    InitParamAttributes initParamAttrib = m_host.getInitParamAttributes();
    DBParameter param = initParamAttrib
        .getDBParameter("db_cache_size");

    if (m_bufferCacheSpinEdit.getCurrent() == -1)
    {
      param.setInclude(false);
    } else
    {
      param.setInclude(true);

      if (m_bufferCacheUnitChoice.getSelectedItem().equals(
          m_msgBundle.getMessage("3002", false)))
      {
        initParamAttrib.setBufferCache(m_bufferCacheSpinEdit.getCurrent(),
            (short) 1);
      } else if (m_bufferCacheUnitChoice.getSelectedItem().equals(
          m_msgBundle.getMessage("3003", false)))
      {
        initParamAttrib.setBufferCache(m_bufferCacheSpinEdit.getCurrent(),
            (short) 2);
      } else if (m_bufferCacheUnitChoice.getSelectedItem().equals(
          m_msgBundle.getMessage("3004", false)))
      {
        initParamAttrib.setBufferCache(m_bufferCacheSpinEdit.getCurrent(),
            (short) 4);
      }
    }
  }

  /**
   * A value of -1 excludes java_pool_size. Any other value sets the number and unit code but never
   * sets the include flag to true, so that flag comes from setAutomaticSelected.
   */
  private void onJavaPoolChanged()
  {
    InitParamAttributes initParamAttrib = m_host.getInitParamAttributes();
    DBParameter param = initParamAttrib
        .getDBParameter("java_pool_size");

    if (m_javaPoolSpinEdit.getCurrent() == -1)
    {
      param.setInclude(false);
    } else
    {
      param.setValue(m_javaPoolSpinEdit.getCurrent());

      if (m_javaPoolUnitChoice.getSelectedItem().equals(
          m_msgBundle.getMessage("3002", false)))
      {
        param.setUnit((short) 1);
      } else if (m_javaPoolUnitChoice.getSelectedItem().equals(
          m_msgBundle.getMessage("3003", false)))
      {
        param.setUnit((short) 2);
      } else if (m_javaPoolUnitChoice.getSelectedItem().equals(
          m_msgBundle.getMessage("3004", false)))
      {
        param.setUnit((short) 4);
      }
    }
  }

  /**
   * The same pattern as the Java pool: -1 excludes, any other value sets the number and matching
   * unit code, and the include flag is left unchanged.
   */
  private void onLargePoolChanged()
  {
    InitParamAttributes initParamAttrib = m_host.getInitParamAttributes();
    DBParameter param = initParamAttrib
        .getDBParameter("large_pool_size");

    if (m_largePoolSpinEdit.getCurrent() == -1)
    {
      param.setInclude(false);
    } else
    {
      param.setValue(m_largePoolSpinEdit.getCurrent());

      if (m_largePoolUnitChoice.getSelectedItem().equals(
          m_msgBundle.getMessage("3002", false)))
      {
        param.setUnit((short) 1);
      } else if (m_largePoolUnitChoice.getSelectedItem().equals(
          m_msgBundle.getMessage("3003", false)))
      {
        param.setUnit((short) 2);
      } else if (m_largePoolUnitChoice.getSelectedItem().equals(
          m_msgBundle.getMessage("3004", false)))
      {
        param.setUnit((short) 4);
      }
    }
  }

  private void onMemoryTargetChanged()
  {
    InitParamAttributes initParamAttrib = m_host.getInitParamAttributes();
    DBParameter param = initParamAttrib
        .getDBParameter("memory_target");

    if (m_MemTargetSpinEdit.getCurrent() == -1)
    {
      param.setInclude(false);
    } else
    {
      param.setValue(m_MemTargetSpinEdit.getCurrent());

      if (m_MemTargetUnitChoice.getSelectedItem().equals(
          m_msgBundle.getMessage("3002", false)))
      {
        param.setUnit((short) 1);
      } else if (m_MemTargetUnitChoice.getSelectedItem().equals(
          m_msgBundle.getMessage("3003", false)))
      {
        param.setUnit((short) 2);
      } else if (m_MemTargetUnitChoice.getSelectedItem().equals(
          m_msgBundle.getMessage("3004", false)))
      {
        param.setUnit((short) 4);
      }
    }
  }

  /**
   * -1 excludes pga_aggregate_target. Otherwise the number and unit code are stored with the
   * include flag unchanged; setAutomaticSelected includes PGA in both modes.
   */
  private void onPGAChanged()
  {
    InitParamAttributes initParamAttrib = m_host.getInitParamAttributes();
    DBParameter param = initParamAttrib
        .getDBParameter("pga_aggregate_target");

    if (m_PGASpinEdit.getCurrent() == -1)
    {
      param.setInclude(false);
    } else
    {
      param.setValue(m_PGASpinEdit.getCurrent());

      if (m_PGAUnitChoice.getSelectedItem().equals(
          m_msgBundle.getMessage("3002", false)))
      {
        param.setUnit((short) 1);
      } else if (m_PGAUnitChoice.getSelectedItem().equals(
          m_msgBundle.getMessage("3003", false)))
      {
        param.setUnit((short) 2);
      } else if (m_PGAUnitChoice.getSelectedItem().equals(
          m_msgBundle.getMessage("3004", false)))
      {
        param.setUnit((short) 4);
      }
    }
  }

  /**
   * -1 excludes shared_pool_size. Otherwise the number and unit code are stored with the include
   * flag unchanged.
   */
  private void onSharedPoolChanged()
  {
    InitParamAttributes initParamAttrib = m_host.getInitParamAttributes();
    DBParameter param = initParamAttrib
        .getDBParameter("shared_pool_size");

    if (m_sharedPoolSpinEdit.getCurrent() == -1)
    {
      param.setInclude(false);
    } else
    {
      param.setValue(m_sharedPoolSpinEdit.getCurrent());

      if (m_sharedPoolUnitChoice.getSelectedItem().equals(
          m_msgBundle.getMessage("3002", false)))
      {
        param.setUnit((short) 1);
      } else if (m_sharedPoolUnitChoice.getSelectedItem().equals(
          m_msgBundle.getMessage("3003", false)))
      {
        param.setUnit((short) 2);
      } else if (m_sharedPoolUnitChoice.getSelectedItem().equals(
          m_msgBundle.getMessage("3004", false)))
      {
        param.setUnit((short) 4);
      }
    }
  }

  /**
   * -1 excludes sga_target. Otherwise the number and unit code are stored with the include flag
   * unchanged.
   */
  private void onSGAChanged()
  {
    InitParamAttributes initParamAttrib = m_host.getInitParamAttributes();
    DBParameter param = initParamAttrib
        .getDBParameter("sga_target");

    if (m_SGASpinEdit.getCurrent() == -1)
    {
      param.setInclude(false);
    } else
    {
      param.setValue(m_SGASpinEdit.getCurrent());

      if (m_SGAUnitChoice.getSelectedItem().equals(
          m_msgBundle.getMessage("3002", false)))
      {
        param.setUnit((short) 1);
      } else if (m_SGAUnitChoice.getSelectedItem().equals(
          m_msgBundle.getMessage("3003", false)))
      {
        param.setUnit((short) 2);
      } else if (m_SGAUnitChoice.getSelectedItem().equals(
          m_msgBundle.getMessage("3004", false)))
      {
        param.setUnit((short) 4);
      }
    }
  }

  /**
   * Any event from the typical checkbox or the memory target checkbox sets the include flags so
   * that memory_target is included exactly when memory target is checked. sga_target and
   * pga_aggregate_target are included exactly when it is not.
   */
  public void itemStateChanged(ItemEvent event)
  {
    ResourceBundle rbundle = UIResource.getUIResource().getResource();

    if (event.getSource() == m_typicalChkbox)
    {
      // Switching to typical re-enables the typical controls and redistributes memory from the
      // slider before the include flags are set.
      if (m_typicalChkbox.getState())
      {
        setCustomSelected(false);
      }

      DBParameter param = m_host.getInitParamAttributes().getDBParameter(
          "sga_target");
      param.setInclude(!m_memoryTargetChkbox.getState());

      param = m_host.getInitParamAttributes().getDBParameter(
          "pga_aggregate_target");
      param.setInclude(!m_memoryTargetChkbox.getState());

      param = m_host.getInitParamAttributes().getDBParameter(
          "memory_target");
      param.setInclude(m_memoryTargetChkbox.getState());
    } else if (event.getSource() == m_memoryTargetChkbox)
    {
      DBParameter param = m_host.getInitParamAttributes().getDBParameter(
          "memory_target");
      param.setInclude(m_memoryTargetChkbox.getState());

      param = m_host.getInitParamAttributes().getDBParameter(
          "sga_target");
      param.setInclude(!m_memoryTargetChkbox.getState());

      param = m_host.getInitParamAttributes().getDBParameter(
          "pga_aggregate_target");
      param.setInclude(!m_memoryTargetChkbox.getState());

    } else if ((event.getSource() == m_autoMemChoice)
        || (event.getSource() == m_customChkbox))
    {

      // For the management choice or the custom checkbox, the choice's current text picks
      // automatic or manual. That sets the pool, SGA and PGA include flags and shows the matching
      // spinners.
      if (m_autoMemChoice.getSelectedItem().equals(
          rbundle.getString("AUTOMATIC_SHARED_MEMORY_MANAGEMENT")))
      {
        setAutomaticSelected(true);
      } else if (m_autoMemChoice.getSelectedItem().equals(
          rbundle.getString("MANUAL_SHARED_MEMORY_MANAGEMENT")))
      {
        setAutomaticSelected(false);
      }

      // The custom checkbox also includes memory_target only when custom is cleared. It then
      // enables the custom controls and copies the spinner values into the parameters.
      if (event.getSource() == m_customChkbox)
      {
        DBParameter param = m_host.getInitParamAttributes().getDBParameter(
            "memory_target");
        param.setInclude(!m_customChkbox.getState());
        setCustomSelected(true);
      }

      setTotalMemoryLabel();
      // Lays the content out again, because toggleCustomUI changed which spinners are visible.
      getContent().validate();
    } else if (event.getSource() == m_sharedPoolUnitChoice)
    {
      // A unit change stores the spinner's number again under the new unit code. The number itself
      // is not converted, so 512 keeps the value 512 in the newly chosen unit.
      onSharedPoolChanged();
      setTotalMemoryLabel();
    } else if (event.getSource() == m_bufferCacheUnitChoice)
    {
      onBufferCacheChanged();
      setTotalMemoryLabel();
    } else if (event.getSource() == m_javaPoolUnitChoice)
    {
      onJavaPoolChanged();
      setTotalMemoryLabel();
    } else if (event.getSource() == m_largePoolUnitChoice)
    {
      onLargePoolChanged();
      setTotalMemoryLabel();
    } else if (event.getSource() == m_PGAUnitChoice)
    {
      onPGAChanged();
      setTotalMemoryLabel();
    } else if (event.getSource() == m_SGAUnitChoice)
    {
      onSGAChanged();
      setTotalMemoryLabel();
    }
  }

  // No need to do Math.ceil() here as only MB shown
  private void setTotalMemoryLabel()
  {
    // getTotalMemory returns bytes, and integer division truncates them to whole MB. For example,
    // 857000000 bytes shows 817 followed by the third unit entry.
    m_totalMemoryText.setText(String.valueOf(getTotalMemory() / (1024 * 1024))
        + " " + m_msgBundle.getMessage("3004", false));
  }

  /**
   * Stores the mode in m_bCustomSGA, enables the custom group and disables the typical group (or
   * the reverse), then pushes values. Custom copies the spinners into the parameters; typical
   * redistributes the slider total. The memory target checkbox is enabled only when custom is off
   * and unified memory is feasible.
   */
  private void setCustomSelected(boolean bCustomSelected)
  {
    InitParamAttributes initParamAttrib = m_host.getInitParamAttributes();
    initParamAttrib.m_bCustomSGA = bCustomSelected;

    m_memoryTargetChkbox.setEnabled(m_unifiedFeasible && !bCustomSelected);

    m_memorySlider.setEnabled(!bCustomSelected);
    m_sliderLabel.setEnabled(!bCustomSelected);
    m_memoryTargetTextField.setEnabled(!bCustomSelected);
    m_showSGADistButton.setEnabled(!bCustomSelected);

    m_memoryTargetChkbox.setEnabled(!bCustomSelected && m_unifiedFeasible);
    m_percentLabel.setEnabled(!bCustomSelected);
    m_minMemoryLabel.setEnabled(!bCustomSelected);
    m_maxMemoryLabel.setEnabled(!bCustomSelected);
    m_percntSGALabel.setEnabled(!bCustomSelected);
    m_mbytesLabel.setEnabled(!bCustomSelected);

    m_sharedPoolLabel.setEnabled(bCustomSelected);
    m_sharedPoolSpinEdit.setEnabled(bCustomSelected);
    m_sharedPoolUnitChoice.setEnabled(bCustomSelected);
    m_bufferCacheLabel.setEnabled(bCustomSelected);
    m_bufferCacheSpinEdit.setEnabled(bCustomSelected);
    m_bufferCacheUnitChoice.setEnabled(bCustomSelected);
    m_largePoolLabel.setEnabled(bCustomSelected);
    m_largePoolSpinEdit.setEnabled(bCustomSelected);
    m_largePoolUnitChoice.setEnabled(bCustomSelected);
    m_javaPoolLabel.setEnabled(bCustomSelected);
    m_javaPoolSpinEdit.setEnabled(bCustomSelected);
    m_javaPoolUnitChoice.setEnabled(bCustomSelected);
    m_PGALabel.setEnabled(bCustomSelected);
    m_PGASpinEdit.setEnabled(bCustomSelected);
    m_PGAUnitChoice.setEnabled(bCustomSelected);
    m_SGALabel.setEnabled(bCustomSelected);
    m_SGASpinEdit.setEnabled(bCustomSelected);
    m_SGAUnitChoice.setEnabled(bCustomSelected);
    m_memMgmtLabel.setEnabled(bCustomSelected);
    m_autoMemChoice.setEnabled(bCustomSelected);
    m_totalMemoryText.setEnabled(bCustomSelected);
    m_totalMemoryLabel.setEnabled(bCustomSelected);

    if (bCustomSelected)
    {
      updateMemoryForCustom();
    } else
    {
      updateMemoryForTypical();
    }
  }

  /**
   * Shows the four pool spinners for manual or the SGA spinner for automatic, keeps PGA visible in
   * both, and reloads the visible spinners from the parameters. It does not touch include flags.
   */
  private void toggleCustomUI(boolean bAutomaticSelected)
  {
    // Set SGA related fields hidden according to whether 'Automatic' is selected
    // or not.
    m_bufferCacheLabel.setVisible(!bAutomaticSelected);
    m_bufferCacheSpinEdit.setVisible(!bAutomaticSelected);
    m_bufferCacheUnitChoice.setVisible(!bAutomaticSelected);
    m_sharedPoolLabel.setVisible(!bAutomaticSelected);
    m_sharedPoolSpinEdit.setVisible(!bAutomaticSelected);
    m_sharedPoolUnitChoice.setVisible(!bAutomaticSelected);
    m_javaPoolLabel.setVisible(!bAutomaticSelected);
    m_javaPoolSpinEdit.setVisible(!bAutomaticSelected);
    m_javaPoolUnitChoice.setVisible(!bAutomaticSelected);
    m_largePoolLabel.setVisible(!bAutomaticSelected);
    m_largePoolSpinEdit.setVisible(!bAutomaticSelected);
    m_largePoolUnitChoice.setVisible(!bAutomaticSelected);

    m_SGALabel.setVisible(bAutomaticSelected);
    m_SGASpinEdit.setVisible(bAutomaticSelected);
    m_SGAUnitChoice.setVisible(bAutomaticSelected);

    m_PGALabel.setVisible(true);
    m_PGASpinEdit.setVisible(true);
    m_PGAUnitChoice.setVisible(true);

    if (bAutomaticSelected)
    {
      updateSGA();
      updatePGA();
    } else
    {
      updateBufferCache();
      updateSharedPool();
      updateJavaPool();
      updateLargePool();
      updatePGA();
    }
  }

  /**
   * Sets the include flags for automatic (sga_target on, the four pools off) or for manual (the
   * reverse). pga_aggregate_target is included in both, and the UI is then switched to match.
   */
  private void setAutomaticSelected(boolean bAutomaticSelected)
  {
    InitParamAttributes initParamAttrib = m_host.getInitParamAttributes();

    DBParameter bufferCache = initParamAttrib
        .getDBParameter("db_cache_size");
    DBParameter sharedPool = initParamAttrib
        .getDBParameter("shared_pool_size");
    DBParameter javaPool = initParamAttrib
        .getDBParameter("java_pool_size");
    DBParameter largePool = initParamAttrib
        .getDBParameter("large_pool_size");

    bufferCache.setInclude(!bAutomaticSelected);
    sharedPool.setInclude(!bAutomaticSelected);
    javaPool.setInclude(!bAutomaticSelected);
    largePool.setInclude(!bAutomaticSelected);

    DBParameter sga = initParamAttrib
        .getDBParameter("sga_target");
    sga.setInclude(bAutomaticSelected);

    DBParameter pga = initParamAttrib
        .getDBParameter("pga_aggregate_target");
    pga.setInclude(true);

    // An empty or zero sga_target is seeded with the sum of the four pools in MB under unit code
    // 4: 512 + 256 + 32 + 16 gives 816. A nonzero value is kept.
    if (bAutomaticSelected
        && ((sga.getStringValue() == null) || sga.getStringValue().equals("") || (sga
            .getIntValue() == 0)))
    {
      sga.setValue(bufferCache.getValueInMB() + sharedPool.getValueInMB()
          + javaPool.getValueInMB() + largePool.getValueInMB());
      sga.setUnit((short) 4);
    }

    toggleCustomUI(bAutomaticSelected);
  }

  /**
   * Runs MemoryCalculator.calculateMemory on the slider total with a fixed database type of 1. The
   * other inputs are whether dispatchers is included, whether the template is a clone, whether the
   * JServer option is selected, and the unified flag. It returns false and keeps m_memParams when
   * the calculator returns null.
   */
  private boolean distributeMemory()
  {
    int dbType = 1;
    boolean bMTS = m_host.getInitParamAttributes().getDBParameter(
        "dispatchers").isInclude();
    boolean bSeed = m_host.getTemplateManager().getCurrentTemplate().isClone();
    boolean bJVM = m_host.getDBOptionAttributes().isOptionSelected(
        StepID.JSERVER);
    // 1024L makes the product a long: 3276 MB is 3435134976 bytes, beyond the int range.
    long memory = (m_memorySlider.getModel().getValue()) * 1024L * 1024L;

    // The unified flag is true only when unified memory is feasible and memory_target is included.
    MemParams params = MemoryCalculator.calculateMemory(memory, dbType, bMTS,
        bSeed, bJVM, m_unifiedFeasible && m_host.getInitParamAttributes()
            .getDBParameter("memory_target").isInclude());

    if (params == null)
    {
      return false;
    }

    m_memParams = params;

    return true;
  }

  /**
   * Copies the calculated split into the parameters in MB with unit code 4. Nothing is written if
   * the calculation fails.
   */
  private void updateMemoryForTypical()
  {
    InitParamAttributes initParamAttrib = m_host.getInitParamAttributes();

    boolean res = distributeMemory();

    if (!res)
      return;

    DBParameter memoryTarget = initParamAttrib
        .getDBParameter("memory_target");
    // memory_target, and PGA and SGA below, each receive their own current include flag as the
    // second argument.
    memoryTarget.setUnit((short) 4, memoryTarget.isInclude());
    memoryTarget.setValue(m_memorySlider.getModel().getValue(), memoryTarget
        .isInclude());

    // A negative pga or sga from the calculator leaves that parameter untouched. Byte counts are
    // divided by 1048576, so 1073741824 becomes 1024.
    if (m_memParams.pga >= 0)
    {
      DBParameter param = initParamAttrib
          .getDBParameter("pga_aggregate_target");
      param.setUnit((short) 4, param.isInclude());
      param.setValue(m_memParams.pga / (1024 * 1024), param.isInclude());
    }

    if (m_memParams.sga >= 0)
    {
      DBParameter param = initParamAttrib
          .getDBParameter("sga_target");
      param.setUnit((short) 4, param.isInclude());
      param.setValue(m_memParams.sga / (1024 * 1024), param.isInclude());
    }

    DBParameter bufferCache = initParamAttrib
        .getDBParameter("db_cache_size");
    DBParameter sharedPool = initParamAttrib
        .getDBParameter("shared_pool_size");
    DBParameter javaPool = initParamAttrib
        .getDBParameter("java_pool_size");
    DBParameter largePool = initParamAttrib
        .getDBParameter("large_pool_size");

    // The four pools get unit code 4 and their split values with false as the second argument,
    // whatever their current include flags.
    bufferCache.setUnit((short) 4);
    sharedPool.setUnit((short) 4);
    javaPool.setUnit((short) 4);
    largePool.setUnit((short) 4);

    bufferCache.setValue(m_memParams.bufferCache / (1024 * 1024), false);
    sharedPool.setValue(m_memParams.sharedPool / (1024 * 1024), false);
    javaPool.setValue(m_memParams.javaPool / (1024 * 1024), false);
    largePool.setValue(m_memParams.largePool / (1024 * 1024), false);
  }

  /**
   * Copies the visible spinners of the chosen mode into the parameters, with PGA in both modes,
   * then refreshes the total. setCustomSelected(true) relies on this to save custom values.
   */
  private void updateMemoryForCustom()
  {
    ResourceBundle rbundle = UIResource.getUIResource().getResource();

    if (m_autoMemChoice.getSelectedItem().equals(rbundle.getString("MANUAL_SHARED_MEMORY_MANAGEMENT")))
    {
      // Apply new values to appropriate DBParameters
      onBufferCacheChanged();
      onSharedPoolChanged();
      onJavaPoolChanged();
      onLargePoolChanged();
      onPGAChanged();
    } else
    {
      // Apply new values to appropriate DBParameters
      onSGAChanged();
      onPGAChanged();
    }

    setTotalMemoryLabel();
  }

  /**
   * Returns the total in bytes. MemoryCalculator.getTotalMemory computes it from the verifier's
   * memory parameters, not from this page's fields.
   */
  public long getTotalMemory()
  {
    MemParams mem = m_host.getVerifier().getMemoryParameters();
    return MemoryCalculator.getTotalMemory(mem);
  }

  /**
   * Checks the page with a wait cursor on the host's frame; every return path first restores the
   * default cursor. A memory target check runs first, but only when creating a database on Linux
   * in typical mode with memory target checked. After that, the verifier validates all init
   * parameters.
   */
  public boolean validate()
  {

    Frame topFrame = ((UIHost) m_host).getTopLevelFrame();
      
    
    VtxWindowsUtil.setCursor(java.awt.Frame.WAIT_CURSOR,topFrame);

    boolean bTemplateSelected = m_typicalChkbox.getState();
    
      
     if (m_host.isDBCreationMode() && 
		bTemplateSelected && 
		m_memoryTargetChkbox.getState() &&
		OsUtilsBase.isLinux())
	{
    	InitParamAttributes initParamAttrib = m_host.getInitParamAttributes();
        
      	DBParameter param = initParamAttrib.
      		getDBParameter("memory_target");
          
      	// A single-instance host compares free space in /dev/shm with memory_target. For example,
      	// 4096000 KB free is 4000 MB, below a 4096 MB target, so a warning with the path, target
      	// and free MB is shown and false is returned.
      	if (!m_host.isOPS())
      	{
      		long shmDevSize = OsUtilsBase.getOsUtils().getFreeDiskSpaceInKB("/dev/shm")/1024;
      		
      	   	if (shmDevSize < param.getValueInMB())
      	    {
      		    ResourceBundle backendRbundle = BackendResource.getBackendResource().getMessageResource();
      			  String[] values = new String[3];
      			  values[0] = "/dev/shm";
      			  values[1] = String.valueOf(param.getValueInMB());
      			  values[2] =  String.valueOf(shmDevSize);
                m_host.getMessageHandler().showMessage(MessageFormat
                              .format(backendRbundle.getString("NOT_ENOUGH_SHMDEV_WARNING"), (Object[]) values), 1); 
                VtxWindowsUtil.setCursor(java.awt.Frame.DEFAULT_CURSOR,topFrame);              
      		    return false;
      	    } 
      	}
      	else
        
        {
            
            String[] nodes = null;
	            
            // Cluster hosts gather the nodes to check. Operation 2 uses the servers of the host's
            // named server groups, operation 0 uses the servers of the group named Free, and any
            // other value uses the configured node names.
            if (m_host.getServerGroupOperation() == 2)  {
                 HAUtils haUtils = HAUtils.getInstance();       					
                    ArrayList<String> alServer = new ArrayList<String>();
                    String[] spNames = m_host.getCommonAttributes().
                               getOPSAttributes().getServerGroupNames();
                               
                    for(String selectedspName: spNames) {                           
                    
                        // A server group that fails to load is traced and skipped, so its servers
                        // are missing from the node list.
                        try {                      
                            ServerGroup selectedSG = haUtils.getServerGroup(selectedspName);
                            List<Server> assignedNode = selectedSG.servers();                         
                            for(Server server: assignedNode) {                    	
                   	             alServer.add(server.getUserAssignedName());
                            }
                         
                        } catch (ServerGroupException e) {                 
                            Trace.out(e.getMessage());
                            Trace.out(e);
                        } catch (ServerException e) {
                            Trace.out(e.getMessage());   		
                            Trace.out(e);
                        } catch(NotExistsException e) {                
                            Trace.out(e.getMessage());	
                            Trace.out(e);	
                        }                    	
                								
                   }                                
                  // Convert arraylist to array                
                   nodes = alServer.toArray(new String[alServer.size()]);              	
               }   else if(m_host.getServerGroupOperation() == 0)        
               {  
                   // Collect the servers of the free server pool
        
                 HAUtils haUtils = HAUtils.getInstance();                      
                
                 ArrayList<String> alServer = new ArrayList<String>();                 
                 try {                        
                     ServerGroup freeSP = haUtils.getServerGroup("Free");                        
                     List<Server> frservers = freeSP.servers(); 
                         for(Server server: frservers) {                    	
                   	             alServer.add(server.getUserAssignedName());
                     }
               
                 } catch (ServerGroupException e) {
                      Trace.out(e.getMessage());
                      Trace.out(e);
                   } catch (ServerException e) {
                      Trace.out(e.getMessage());                          
                      Trace.out(e);
                   } catch(NotExistsException e) {   
                      Trace.out(e.getMessage());	
                      Trace.out(e);	
                   }             
                  nodes = alServer.toArray(new String[alServer.size()]); 
               } 
               else         
               {
                    nodes = m_host.getCommonAttributes().getOPSAttributes().getNodeNames();
               }
              
               Trace.out("nodeList size " + nodes.length);	   
           	   long memTarget = param.getValueInMB();
               Trace.out("Specified Memory " + memTarget);
               // MemoryCalculator.checkUnifiedMemoryAvailableOPS decides across the gathered
               // nodes, and a false result stops validation.
               boolean ret = MemoryCalculator.checkUnifiedMemoryAvailableOPS(nodes, memTarget, m_host); 
	           if (!ret)
	           {
                   Trace.out("Memory target check failed ");                   
                   VtxWindowsUtil.setCursor(java.awt.Frame.DEFAULT_CURSOR,topFrame);   
	               return false;
	           }
	        }
	    
    }

      
    boolean retVal = m_host.getVerifier().validateInitParam();
    VtxWindowsUtil.setCursor(java.awt.Frame.DEFAULT_CURSOR,topFrame);
    
    // After success, the custom spinners are reloaded from the parameters so they show the
    // validated values, and the validation flag is cleared. The spinner and text handlers set it
    // again on the next edit.
    if (retVal)
    {
      ResourceBundle rbundle = UIResource.getUIResource().getResource();

      if (m_customChkbox.getState())
      {
        if (m_autoMemChoice.getSelectedItem().equals(rbundle.getString("AUTOMATIC_SHARED_MEMORY_MANAGEMENT")))
        {
          updateSGA();
          updatePGA();
        } else
        {
          updateBufferCache();
          updateSharedPool();
          updateJavaPool();
          updateLargePool();
          updatePGA();
        }

        setTotalMemoryLabel();
      }

      // retVal is true here, so this clears the flag.
      m_host.getVerifier().setValidateInitParam(!retVal);
    }
    return retVal;
  }

  /**
   * Slider whose accessible context gives assistive tools the slider role, a horizontal state and
   * the model value.
   */
  class SelectedMemorySlider extends Slider
  {

    protected AccessibleContext createAccessibleContext()
    {
      return new AccessibleSelectedMemorySlider();
    }

    private class AccessibleSelectedMemorySlider extends AccessibleLWComponent
        implements AccessibleValue, PropertyChangeListener
    {
      public AccessibleSelectedMemorySlider()
      {
        super(SelectedMemorySlider.this);
        // Registers on the model present when the context is created, to keep the description
        // current.
        SelectedMemorySlider.this.getModel().addPropertyChangeListener(this);

      }

      public AccessibleStateSet getAccessibleStateSet()
      {
        AccessibleStateSet states = super.getAccessibleStateSet();
        states.add(AccessibleState.HORIZONTAL);
        return states;
      }

      public AccessibleRole getAccessibleRole()
      {
        return AccessibleRole.SLIDER;
      }

      public AccessibleValue getAccessibleValue()
      {
        return this;
      }

      /**
       * Reads from the page's m_memorySlider model.
       */
      public Number getCurrentAccessibleValue()
      {
        Trace.out("Text value is "
            + m_memorySlider.getModel().getValue());
        return m_memorySlider.getModel().getValue();
      }

      /**
       * Setting a value moves the model, which fires the page's propertyChange and updates the
       * parameters. It returns false only when no model is set.
       */
      public boolean setCurrentAccessibleValue(Number n)
      {

        BoundedRangeModel model = SelectedMemorySlider.this.getModel();
        if (model == null)
        {
          return false;
        }
        model.setValue(n.intValue());

        return true;
      }

      /**
       * No minimum or maximum is reported here or below.
       */
      public Number getMinimumAccessibleValue()
      {
        return null;
      }

      public Number getMaximumAccessibleValue()
      {
        return null;
      }

      /**
       * Sets the description to the percent of the model maximum followed by the MB value. For
       * example, 3240 of 8192 gives round(39.55) = 40, so the text is "40%  3240".
       */
      public void propertyChange(PropertyChangeEvent evt)
      {
        if (evt.getPropertyName().equals("value"))
        {

          Integer selectedMem = (Integer) evt.getNewValue();
          Trace.out("new value=" + evt.getNewValue());
          int nMemPercent = (int) Math.round((selectedMem.intValue() * 100.0)
              / m_memorySlider.getModel().getMaximum());
          String description = nMemPercent + "%" + "  " + selectedMem;
          setAccessibleDescription(description);

        }

      }

      /**
       * Returns only the percent part, computed fresh from the model, not the text set in
       * propertyChange.
       */
      public String getAccessibleDescription()
      {

        int selectedMem = m_memorySlider.getModel().getValue();
        int nMemPercent = (int) Math.round((selectedMem * 100.0)
            / m_memorySlider.getModel().getMaximum());
        String description = nMemPercent + "%" + "  ";
        Trace.out("Percentage is " + description);
        return description;

      }

    }
  }
}
