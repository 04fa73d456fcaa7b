/*
 * Presents a wizard page where the user either keeps the database files where they are or moves
 * them, and when moving, picks a file system or ASM as the destination. onCreatePage builds two
 * radio groups: an outer keep/move pair, and an inner file-system/ASM pair that itemStateChanged
 * enables only while move is chosen. initializePage loads the saved choice from the clone
 * attributes, forcing move for XE and keep for an ASM source database. doNext runs doProcessing
 * behind a wait dialog to write the choice back, and may then ask for ASM credentials. validate
 * marks later pages for reinitialization after a change, and enables or disables the database-area
 * pages from the stored move flag.
 */
package oracle.sysman.assistants.dbma.ui;

import java.awt.Cursor;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Image;
import java.awt.Insets;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;
import java.util.ResourceBundle;

import oracle.ewt.EwtComponent;
import oracle.ewt.graphics.ImageUtils;
import oracle.ewt.lwAWT.LWCheckbox;
import oracle.ewt.lwAWT.LWCheckboxGroup;
import oracle.ewt.lwAWT.LWLabel;
import oracle.ewt.textWrapper.WordWrapper;
import oracle.ops.mgmt.trace.Trace;
import oracle.sysman.assistants.dbma.backend.CloneAttributes;
import oracle.sysman.assistants.util.ConstrainedMultiLineLabel;
import oracle.sysman.assistants.util.Layout;
import oracle.sysman.assistants.util.WaitDialog;
import oracle.sysman.assistants.util.WaitDialogProcess;
import oracle.sysman.assistants.util.asm.ASMAttributes;
import oracle.sysman.assistants.dbca.ui.osm.ASMCredentialsDialog;
import oracle.sysman.assistants.util.wizard.WizardExt;
import oracle.sysman.assistants.util.wizard.WizardPageExt;
import oracle.sysman.vtx.VtxWindowsUtil;

/**
 * This is the "Move Database Files" page of the DBMA wizard.
 * It lets the user keep the database files where they are or move them
 * to a file system or to Automatic Storage Management.
 */
public class MoveDatabaseFilesPage extends DBMAWizardPageExt implements ItemListener, WaitDialogProcess
{
  /**
   * Loaded once per page instance from a resource next to this class.
   */
  private final Image IMAGE = ImageUtils.getImageResource(getClass(), "images/database_area.gif");
  private LWCheckbox m_noMoveChkBox = null;
  private LWCheckbox m_moveChkBox = null;
  private LWCheckbox m_fsChkBox = null;
  private LWCheckbox m_asmChkBox = null;
  /**
   * Outcome of doProcessing, which doNext returns; it is false only when ASM is chosen but the
   * validator reports the ASM instance as not validated.
   */
  private boolean m_goNextPage = true;
  /**
   * Set by any radio-button change and cleared by initializePage and validate; while true,
   * validate forces every later page to reinitialize.
   */
  private boolean m_bModified = false;


  public MoveDatabaseFilesPage()
  {
    super();
    setImage(IMAGE);
    ResourceBundle rbundle = UIResource.getUIResource().getResource();
    setLabel(rbundle.getString("MOVE_DATABASE_FILES_TITLE"));
  }


  protected void onCreatePage()
  {
    ResourceBundle rbundle = UIResource.getUIResource().getResource();
    // The cast assumes the interactive area supplied by the base page is an EwtComponent.
    EwtComponent contentPanel = (EwtComponent) getInteractiveArea();
    GridBagLayout gbl = new GridBagLayout();
    GridBagConstraints gbc = new GridBagConstraints();
    ConstrainedMultiLineLabel moveFileDestDesc = null;
    LWCheckboxGroup cbg = null;
    ConstrainedMultiLineLabel moveDesc = null;
    LWCheckboxGroup mbg = null;
    ConstrainedMultiLineLabel fsDesc = null;
    ConstrainedMultiLineLabel asmDesc = null;
    setHelpTopic("move_database_files");

    contentPanel.setLayout(gbl);

    // Page description

    moveFileDestDesc = new ConstrainedMultiLineLabel(WordWrapper.getTextWrapper(),
                                                                         rbundle.getString("MOVE_DATABASE_FILES_DESC"));
    Layout.AddComponent(moveFileDestDesc,
                                   contentPanel,
                                   gbl,
                                   gbc,
                                   0,
                                   GridBagConstraints.WEST,
                                   -1,
                                   -1,
                                   0,
                                   1,
                                   0.0,
                                   0.0,
                                   new Insets(0, 0, 0, 0));

    // Radio btn: do not move files

    cbg = new LWCheckboxGroup();
    // Keep and move share cbg, so they act as mutually exclusive radio buttons; both start
    // unselected and initializePage picks the real state.
    m_noMoveChkBox = new LWCheckbox(rbundle.getString("NO_REMAP_OPTION"), cbg, false);
    m_noMoveChkBox.addItemListener(this);
    Layout.AddComponent(m_noMoveChkBox,
                                   contentPanel,
                                   gbl,
                                   gbc,
                                   0,
                                   GridBagConstraints.NORTHWEST,
                                   -1,
                                   -1,
                                   0,
                                   1,
                                   0.0,
                                   0.0,
                                   new Insets(10, 0, 0, 0));

    // Radio btn: move files
    m_moveChkBox = new LWCheckbox(rbundle.getString("MOVE_OPTION"), cbg, false);
    m_moveChkBox.addItemListener(this);
    Layout.AddComponent(m_moveChkBox,
                                   contentPanel,
                                   gbl,
                                   gbc,
                                   0,
                                   GridBagConstraints.NORTHWEST,
                                   -1,
                                   -1,
                                   0,
                                   1,
                                   0.0,
                                   0.0,
                                   new Insets(10, 0, 0, 0));

    moveDesc = new ConstrainedMultiLineLabel(WordWrapper.getTextWrapper(),
                                                                  rbundle.getString("MOVE_OPTION_INSTRUCTION"));
    Layout.AddComponent(moveDesc,
                                   contentPanel,
                                   gbl,
                                   gbc,
                                   2,
                                   GridBagConstraints.NORTHWEST,
                                   -1,
                                   -1,
                                   0,
                                   1,
                                   0.0,
                                   0.0,
                                   new Insets(10, 20, 0, 0));

    // Radio btn: file system
    mbg = new LWCheckboxGroup();
    // File system and ASM use their own group, mbg, so this choice is held independently of the
    // keep/move choice and survives switching back to keep.
    m_fsChkBox = new LWCheckbox(rbundle.getString("FILE_SYSTEM"), mbg, false);
    m_fsChkBox.addItemListener(this);
    Layout.AddComponent(m_fsChkBox,
                                   contentPanel,
                                   gbl,
                                   gbc,
                                   0,
                                   GridBagConstraints.NORTHWEST,
                                   -1,
                                   -1,
                                   0,
                                   1,
                                   0.0,
                                   0.0,
                                   new Insets(10, 20, 0, 0));

    fsDesc = new ConstrainedMultiLineLabel(WordWrapper.getTextWrapper(), rbundle.getString("FILE_SYSTEM_DESC"));
    // The left inset of 40, against 20 for the radio button above it, indents each description
    // under its button.
    Layout.AddComponent(fsDesc,
                                   contentPanel,
                                   gbl,
                                   gbc,
                                   2,
                                   GridBagConstraints.NORTHWEST,
                                   -1,
                                   -1,
                                   0,
                                   1,
                                   0.0,
                                   0.0,
                                   new Insets(0, 40, 0, 0));

    // Radio btn: Automatic Storage Management (ASM)
    m_asmChkBox = new LWCheckbox(rbundle.getString("AUTOMATIC_STORAGE_MANAGEMENT"), mbg, false);
    m_asmChkBox.addItemListener(this);
    Layout.AddComponent(m_asmChkBox,
                                   contentPanel,
                                   gbl,
                                   gbc,
                                   0,
                                   GridBagConstraints.NORTHWEST,
                                   -1,
                                   -1,
                                   0,
                                   1,
                                   0.0,
                                   0.0,
                                   new Insets(10, 20, 0, 0));

    asmDesc = new ConstrainedMultiLineLabel(WordWrapper.getTextWrapper(),
                                                                 rbundle.getString("AUTOMATIC_STORAGE_MANAGEMENT_DESC"));
    Layout.AddComponent(asmDesc,
                                   contentPanel,
                                   gbl,
                                   gbc,
                                   2,
                                   GridBagConstraints.NORTHWEST,
                                   -1,
                                   -1,
                                   0,
                                   1,
                                   0.0,
                                   0.0,
                                   new Insets(0, 40, 0, 0));

    // Filler label - pushes components to the top of the container
    Layout.AddComponent(new LWLabel(""), contentPanel, gbl, gbc, 1, GridBagConstraints.NORTHWEST, -1, -1, 0, 1, 1.0, 1.0,
                        new Insets(0, 0, 0, 0));
  }


  /**
   * Later steps override earlier ones. For example, an XE database that is also an ASM source
   * first gets move selected and keep disabled, then the ASM-source branch selects keep and
   * disables move, leaving both buttons disabled with keep selected.
   */
  protected void initializePage()
  {
    CloneAttributes cloneAttr = getUICompManager().getCloneAttributes();
    // Read before any button changes; it decides the file-system/ASM selection at the end, even
    // while that pair is disabled.
    boolean useASM = cloneAttr.m_databaseAttr.getUseASM();

    // No Move option is the default; for XE only the Move option is available.
    m_noMoveChkBox.setState(true);
    // Enabling keep again is needed because initializePage can run more than once, for example
    // after doPrevious calls setInitNeeded.
    m_noMoveChkBox.setEnabled(true);

    if(cloneAttr.isXE())
    {
      m_noMoveChkBox.setState(false);
      m_noMoveChkBox.setEnabled(false);
      m_moveChkBox.setState(true);
    }
    else
    {
      // For a non-XE database the previously stored move flag is restored, so the page reflects
      // what doProcessing saved on an earlier pass.
      boolean moveFiles = cloneAttr.getMoveDatabaseFiles();
      m_noMoveChkBox.setState(!moveFiles);
      m_moveChkBox.setState(moveFiles);
    }

    if (cloneAttr.isASMSrcDB())
    {
      m_noMoveChkBox.setState(true);
      m_moveChkBox.setState(false);
      m_moveChkBox.setEnabled(false);
    }

    // This will disable the "Use File System" and "Use Automatic Storage Management"
    // radio buttons if appropriate.
    enableDisableMoveFilesPanel(m_moveChkBox.getState());

    // Select file system or ASM based on the database attributes
    m_fsChkBox.setState(useASM == false);
    m_asmChkBox.setState(useASM);
    // Clearing the flag after the buttons are set up means only the user's later changes count as
    // modifications for validate.
    m_bModified = false;
  }


  /**
   * Returns false to keep the wizard on this page, either when doProcessing rejects an unvalidated
   * ASM instance or when the credentials dialog is cancelled.
   */
  public boolean doNext()
  {
    ResourceBundle rbundle = UIResource.getUIResource().getResource();
    // Reset before processing so an earlier false result cannot carry over.
    m_goNextPage = true;

    // validation wait message
    String waitMessage = "\n\n" + rbundle.getString("VALIDATION_MSG");

    // show wait dialog
    WaitDialog m_wdlg = new WaitDialog(getUICompManager().m_topFrame, rbundle.getString("ORACLE_ALERT_TITLE"), waitMessage, this);
    m_wdlg.waitForProcessing();

    // Only ask for ASM credentials if the database is not a cluster database, ASM is used,
    // ASM credentials are still needed, and the old EM configuration is present
    if (!getUICompManager().isOPS() && getUICompManager().getCloneDatabaseAttributes().getUseASM() && getUICompManager().getCloneAttributes().getNeedASMCredentials() && getUICompManager().getCommonAttributes().isOldEMConfigured())
    {
      // The surrounding condition reads the useASM value that doProcessing just stored, so the
      // prompt can only appear when move with ASM is selected. It still appears when m_goNextPage
      // is already false, and in that case the page stays put even after credentials are entered.
      ResourceBundle ubundle = UIResource.getUIResource().getResource();
      ASMAttributes asmAttr = new ASMAttributes(getUICompManager());

      String dialogDesc = ubundle.getString("OLD_EM_DESC") + "\n" + ubundle.getString("OSM_PASSWORD_DESC");

      ASMCredentialsDialog creds = new ASMCredentialsDialog(getUICompManager(), asmAttr, dialogDesc);

      VtxWindowsUtil.setCursor(Cursor.DEFAULT_CURSOR, getUICompManager().getTopLevelFrame());
      creds.show();

      // On cancel, no password is stored and NeedASMCredentials stays true, so the dialog comes up
      // again on the next Next.
      if (creds.isCancelled())
      {
        // User cancelled, so don't save their password and return false to stay on page
        return false;
      }
      else
      {
        Trace.out("asm password set");
        getUICompManager().getCommonAttributes().setASMSNMPPassword(creds.getPassword());
        // Clearing the flag stops the credentials dialog from reappearing on later Next presses.
        getUICompManager().getCloneAttributes().setNeedASMCredentials(false);
      }
    }

    return m_goNextPage;
  }


  /**
   * Marking the page as needing initialization makes initializePage reload the stored choices when
   * the user comes back.
   */
  public boolean doPrevious()
  {
    setInitNeeded();
    return true;
  }


  private void enableDisableNoMovePanel(boolean enable)
  {
    m_noMoveChkBox.setEnabled(enable);
  }


  /**
   * Only the inner file-system/ASM pair is toggled; their selection states are left as they are.
   */
  private void enableDisableMoveFilesPanel(boolean enable)
  {
    m_fsChkBox.setEnabled(enable);
    m_asmChkBox.setEnabled(enable);
  }


  /**
   * Every radio change marks the page as modified. Keep and move also switch the inner pair off or
   * on to match.
   */
  public void itemStateChanged(ItemEvent event)
  {
    if (event.getSource() == m_noMoveChkBox)
    {
      // Disable the "Use File System" and "Use Automatic Storage Management"
      // radio buttons
      enableDisableMoveFilesPanel(false);
      m_bModified = true;
    }
    else if (event.getSource() == m_moveChkBox)
    {
      enableDisableMoveFilesPanel(true);
      m_bModified = true;
    }
    else if (event.getSource() == m_fsChkBox)
    {
      m_bModified = true;
    }
    else if (event.getSource() == m_asmChkBox)
    {
      m_bModified = true;
    }
  }


  /**
   * Maps the buttons to clone attributes. Keep sets move=false and useASM=false; move with ASM
   * sets move=true and useASM=true, and blocks Next if the ASM instance is not validated; move
   * with file system sets move=true and useASM=false. If neither outer button is selected, nothing
   * is written.
   */
  public void doProcessing()
  {
    // valadation performed for ASM Only
    m_goNextPage = true;

    if (m_noMoveChkBox.getState() == true)
    {
      getUICompManager().getCloneAttributes().setMoveDatabaseFiles(false);
      getUICompManager().getCloneAttributes().m_databaseAttr.setUseASM(false);
    }
    else if (m_moveChkBox.getState() == true)
    {
      getUICompManager().getCloneAttributes().setMoveDatabaseFiles(true);

      if (m_asmChkBox.getState() == true)
      {
        getUICompManager().getCloneAttributes().m_databaseAttr.setUseASM(true);

        if (getUICompManager().getValidator().isASMInstanceValidated() == false)
        {
          m_goNextPage = false;
        }
      }
      else
      {
        getUICompManager().getCloneAttributes().m_databaseAttr.setUseASM(false);
      }
    }
  }


  @Override
  public boolean validate()
  {
    // Unlike doNext, this always returns true; it only adjusts the state of the other pages.
    WizardExt wizard = getWizard();
    int pageCnt = wizard.getPageCount();

    // If the file options were changed, mark all following pages
    // as needing initialization
    if (m_bModified == true)
    {
      // Starts just after the current page. With the current index at 3 and 8 pages, pages 4
      // through 7 are marked.
      for (int i = wizard.getCurrentPageIndex() + 1; i < pageCnt; i++)
      {
        ((WizardPageExt) (Object) wizard.getPageAt(i)).setInitNeeded();
      }
      // Cleared so that calling validate again without a new change does not reset the later pages
      // a second time.
      m_bModified = false;
    }

    // Uses the move flag stored in the clone attributes rather than the checkbox state, so the
    // database-area pages follow what doProcessing last saved.
    if (getUICompManager().getCloneAttributes().getMoveDatabaseFiles())
    {
      wizard.enablePages(DBMAWizard.DATABASE_AREA_PAGES);
    }
    else
    {
      wizard.disablePages(DBMAWizard.DATABASE_AREA_PAGES);
    }

    return true;
  }

}
