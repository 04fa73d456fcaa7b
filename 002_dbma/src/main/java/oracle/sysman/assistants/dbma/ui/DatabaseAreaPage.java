/*
 * Wizard page where the user puts the upgraded database's files either under one area, optionally
 * as Oracle-managed files (always so for ASM), or where a mapping file says. onCreatePage builds
 * the controls; initializePage loads what CloneAttributes already holds, or defaults, into them;
 * enableControls lets the two exclusive options switch their rows on and off. doNext shows a
 * WaitDialog that calls doProcessing, which writes the choice back into CloneAttributes and sets
 * m_goNextPage from the validator.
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

import javax.swing.JFileChooser;

import oracle.ewt.EwtComponent;
import oracle.ewt.graphics.ImageUtils;
import oracle.ewt.lwAWT.LWCheckbox;
import oracle.ewt.lwAWT.LWCheckboxGroup;
import oracle.ewt.lwAWT.LWLabel;
import oracle.ewt.lwAWT.lwText.LWTextField;
import oracle.ewt.textWrapper.WordWrapper;
import oracle.ops.mgmt.trace.Trace;
import oracle.sysman.assistants.dbma.backend.CloneAttributes;
import oracle.sysman.assistants.dbma.backend.CompManager;
import oracle.sysman.assistants.util.ConstrainedMultiLineLabel;
import oracle.sysman.assistants.util.LWButtonExt;
import oracle.sysman.assistants.util.Layout;
import oracle.sysman.assistants.util.WaitDialog;
import oracle.sysman.assistants.util.WaitDialogProcess;

/**
 * The "Database File Locations" page, shown when the database files are moved: one common
 * location for all files (optionally as Oracle-managed files), or a mapping file that names the
 * new place of each file. A sample mapping file is generated in the log folder.
 */
public class DatabaseAreaPage extends DBMAWizardPageExt
  implements ItemListener, ActionListener, WaitDialogProcess
{
  private final Image IMAGE = ImageUtils.getImageResource(getClass(), "images/database_area.gif");

  private LWCheckbox m_commonChkBox;
  private LWCheckbox m_mapChkBox;
  private LWCheckbox m_omfChkBox;
  private LWTextField m_areaEdit;
  private LWTextField m_mapEdit;
  private LWButtonExt m_areaBrowse;
  private LWButtonExt m_mapBrowse;
  /**
   * Written by doProcessing and read by doNext once the wait dialog returns.
   */
  private boolean m_goNextPage = true;

  public DatabaseAreaPage()
  {
    super();
    setImage(IMAGE);
    ResourceBundle rbundle = UIResource.getUIResource().getResource();
    setLabel(rbundle.getString("DATABASE_AREA_TITLE"));
  }

  protected void onCreatePage()
  {
    ResourceBundle rbundle = UIResource.getUIResource().getResource();
    EwtComponent contentPanel = (EwtComponent) getInteractiveArea();
    GridBagLayout gbl = new GridBagLayout();
    GridBagConstraints gbc = new GridBagConstraints();
    contentPanel.setLayout(gbl);
    setHelpTopic(HelpID.DATABASE_AREA_PAGE);

    // Grouping the common and map checkboxes makes them exclusive, so the common box's state alone
    // decides which row enableControls switches on.
    LWCheckboxGroup group = new LWCheckboxGroup();

    m_commonChkBox = new LWCheckbox(rbundle.getString("DATABASE_AREA_OPTION"), group, true);
    m_commonChkBox.addItemListener(this);
    Layout.AddComponent(m_commonChkBox, contentPanel, gbl, gbc, 0, GridBagConstraints.NORTHWEST,
                        -1, -1, 0, 1, 0.0, 0.0, new Insets(0, 0, 0, 0));

    LWLabel areaLabel = new LWLabel(rbundle.getString("DATABASE_AREA"));
    Layout.AddComponent(areaLabel, contentPanel, gbl, gbc, 0, GridBagConstraints.NORTHWEST,
                        -1, -1, 1, 1, 0.0, 0.0, new Insets(10, 20, 0, 0));
    m_areaEdit = new LWTextField();
    areaLabel.setLabelFor(m_areaEdit);
    Layout.AddComponent(m_areaEdit, contentPanel, gbl, gbc, 2, GridBagConstraints.NORTHWEST,
                        -1, -1, 1, 1, 1.0, 0.0, new Insets(10, 10, 0, 0));
    m_areaBrowse = new LWButtonExt(rbundle.getString("BROWSE_BTN"));
    m_areaBrowse.addActionListener(this);
    Layout.AddComponent(m_areaBrowse, contentPanel, gbl, gbc, 0, GridBagConstraints.NORTHWEST,
                        -1, -1, 0, 1, 0.0, 0.0, new Insets(10, 10, 0, 0));

    // Kept out of the group: OMF is a separate switch that only matters for the common location.
    m_omfChkBox = new LWCheckbox(rbundle.getString("USE_OMF"), false);
    Layout.AddComponent(m_omfChkBox, contentPanel, gbl, gbc, 0, GridBagConstraints.NORTHWEST,
                        -1, -1, 0, 1, 0.0, 0.0, new Insets(5, 20, 0, 0));

    m_mapChkBox = new LWCheckbox(rbundle.getString("MAP_FILE_OPTION"), group, false);
    m_mapChkBox.addItemListener(this);
    Layout.AddComponent(m_mapChkBox, contentPanel, gbl, gbc, 0, GridBagConstraints.NORTHWEST,
                        -1, -1, 0, 1, 0.0, 0.0, new Insets(15, 0, 0, 0));

    ConstrainedMultiLineLabel mapDesc = new ConstrainedMultiLineLabel(WordWrapper.getTextWrapper(),
        rbundle.getString("DATABASE_AREA_DESC"));
    Layout.AddComponent(mapDesc, contentPanel, gbl, gbc, 0, GridBagConstraints.NORTHWEST,
                        -1, -1, 0, 1, 0.0, 0.0, new Insets(5, 20, 0, 0));

    LWLabel mapLabel = new LWLabel(rbundle.getString("MAP_FILE_LOCATION"));
    Layout.AddComponent(mapLabel, contentPanel, gbl, gbc, 0, GridBagConstraints.NORTHWEST,
                        -1, -1, 1, 1, 0.0, 0.0, new Insets(10, 20, 0, 0));
    m_mapEdit = new LWTextField();
    mapLabel.setLabelFor(m_mapEdit);
    Layout.AddComponent(m_mapEdit, contentPanel, gbl, gbc, 2, GridBagConstraints.NORTHWEST,
                        -1, -1, 1, 1, 1.0, 0.0, new Insets(10, 10, 0, 0));
    m_mapBrowse = new LWButtonExt(rbundle.getString("BROWSE_BTN"));
    m_mapBrowse.addActionListener(this);
    Layout.AddComponent(m_mapBrowse, contentPanel, gbl, gbc, 0, GridBagConstraints.NORTHWEST,
                        -1, -1, 0, 1, 0.0, 0.0, new Insets(10, 10, 0, 0));

    // Filler label - pushes the components to the top
    Layout.AddComponent(new LWLabel(""), contentPanel, gbl, gbc, 1, GridBagConstraints.NORTHWEST,
                        -1, -1, 0, 1, 1.0, 1.0, new Insets(0, 0, 0, 0));
  }

  /** Shows the locations chosen so far, or defaults, and writes the sample mapping file. */
  protected void initializePage()
  {
    // Used without a null check, so the page must sit in a WizardExt whose wizard object is a
    // DBMAWizard.
    UICompManager mgr = getUICompManager();
    CloneAttributes cloneAttr = mgr.getCloneAttributes();
    boolean useASM = cloneAttr.m_databaseAttr.getUseASM();

    String common = cloneAttr.getCommonFileLocation();
    String omf = cloneAttr.getOMFFileLocation();
    String map = cloneAttr.getMapFileLocation();
    // Generated only while the cached path is null, so coming back to the page does not write it
    // again; if generation throws, the error is only traced, the field stays null and the next
    // initialization tries once more.
    if (cloneAttr.m_generatedMapfile == null)
    {
      try
      {
        cloneAttr.m_generatedMapfile = cloneAttr.generateMapfile(mgr);
      }
      catch (Exception e)
      {
        Trace.out(e);
      }
    }

    // The map option is chosen only when a map location is already stored; with map empty and an
    // OMF location "/u01" stored, the common option is on, OMF is ticked and the area shows
    // "/u01".
    boolean bMap = map != null && map.length() > 0;
    m_mapChkBox.setState(bMap);
    m_commonChkBox.setState(!bMap);
    // ASM ticks OMF and disables the box, matching doProcessing, which stores an ASM area as the
    // OMF location whatever the box says.
    m_omfChkBox.setState(omf != null && omf.length() > 0 || useASM);
    m_omfChkBox.setEnabled(!useASM);
    // Area text order: stored OMF location, then stored common location, then defaultArea.
    if (omf != null && omf.length() > 0)
      m_areaEdit.setText(omf);
    else if (common != null && common.length() > 0)
      m_areaEdit.setText(common);
    else
      m_areaEdit.setText(defaultArea(mgr, useASM));
    // With no stored map, the field offers the generated sample's path, or stays empty if
    // generation failed.
    m_mapEdit.setText(bMap ? map : (cloneAttr.m_generatedMapfile != null ? cloneAttr.m_generatedMapfile : ""));
    m_mapChkBox.setEnabled(!useASM);
    enableControls();
  }

  /** {Oracle base}/oradata, or the disk group +DATA for ASM. */
  private static String defaultArea(UICompManager mgr, boolean useASM)
  {
    if (useASM)
      return "+DATA";
    // Falls back from the manager's Oracle base to the common attributes' base, then to the new
    // Oracle home; with base "/u01/app" and FILE_SEPARATOR "/" the result is "/u01/app/oradata".
    String base = mgr.getOracleBase();
    if (base == null || base.length() == 0)
      base = mgr.getCommonAttributes().getOracleBase();
    if (base == null || base.length() == 0)
      base = mgr.getNewOracleHome();
    return base + CompManager.FILE_SEPARATOR + "oradata";
  }

  private void enableControls()
  {
    boolean common = m_commonChkBox.getState();
    m_areaEdit.setEnabled(common);
    m_areaBrowse.setEnabled(common);
    // Repeats the ASM rule from initializePage, since this method runs again on every option
    // change.
    m_omfChkBox.setEnabled(common && !getUICompManager().getCloneAttributes().m_databaseAttr.getUseASM());
    m_mapEdit.setEnabled(!common);
    m_mapBrowse.setEnabled(!common);
  }

  public void itemStateChanged(ItemEvent e)
  {
    // Only the two grouped boxes have this listener; OMF changes no other control.
    enableControls();
  }

  public void actionPerformed(ActionEvent e)
  {
    // One handler serves both Browse buttons: the area button picks a directory, the map button a
    // file under its own title.
    boolean dir = e.getSource() == m_areaBrowse;
    LWTextField field = dir ? m_areaEdit : m_mapEdit;
    JFileChooser chooser = new JFileChooser();
    if (dir)
      chooser.setFileSelectionMode(JFileChooser.DIRECTORIES_ONLY);
    else
      chooser.setDialogTitle(UIResource.getUIResource().getResource().getString("MAP_FILE_BROWSE_TITLE"));
    String cur = field.getText();
    // The chooser opens at the typed path when there is one.
    if (cur != null && cur.trim().length() > 0)
      chooser.setSelectedFile(new File(cur.trim()));
    // Cancelling leaves the field as it was.
    if (chooser.showOpenDialog(getUICompManager().getTopLevelFrame()) == JFileChooser.APPROVE_OPTION)
      field.setText(chooser.getSelectedFile().getPath());
  }

  /** Stores the choice and validates it (locations, disk space) under a wait dialog. */
  public boolean doNext()
  {
    ResourceBundle rbundle = UIResource.getUIResource().getResource();
    // Reset before each attempt, because an earlier failed validation left it false.
    m_goNextPage = true;
    WaitDialog wdlg = new WaitDialog(getUICompManager().m_topFrame,
                                     rbundle.getString("ORACLE_ALERT_TITLE"),
                                     "\n\n" + rbundle.getString("VALIDATION_MSG"), this);
    // Returns only after doProcessing has finished, so the value returned below is the one it set.
    wdlg.waitForProcessing();
    return m_goNextPage;
  }

  public void doProcessing()
  {
    UICompManager mgr = getUICompManager();
    CloneAttributes cloneAttr = mgr.getCloneAttributes();
    // Null text counts as empty; both values are trimmed before being stored.
    String area = m_areaEdit.getText() == null ? "" : m_areaEdit.getText().trim();
    String map = m_mapEdit.getText() == null ? "" : m_mapEdit.getText().trim();
    // Exactly one location stays set: map for the map option; OMF when the box is ticked or the
    // database uses ASM; common otherwise. The other two are set to null so later steps see a
    // single choice.
    if (m_commonChkBox.getState())
    {
      cloneAttr.setMapFileLocation(null);
      if (m_omfChkBox.getState() || cloneAttr.m_databaseAttr.getUseASM())
      {
        cloneAttr.setCommonFileLocation(null);
        cloneAttr.setOMFFileLocation(area);
      }
      else
      {
        cloneAttr.setOMFFileLocation(null);
        cloneAttr.setCommonFileLocation(area);
      }
    }
    else
    {
      cloneAttr.setCommonFileLocation(null);
      cloneAttr.setOMFFileLocation(null);
      cloneAttr.setMapFileLocation(map);
    }
    // Both checks read the values just stored; with &&, disk space is not checked when the
    // locations fail.
    m_goNextPage = mgr.getValidator().isDatabaseFileLocationsValidated()
                   && mgr.getValidator().isDiskSpaceValidated();
  }

  public boolean doPrevious()
  {
    // Marks the page through setInitNeeded before going back, and never blocks the move.
    setInitNeeded();
    return true;
  }
}
