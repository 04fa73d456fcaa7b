/*
 * Presents the recompile page: a checkbox choosing whether utlrp runs, a list choosing the degree
 * of parallelism, and a checkbox to disable archive log mode. initializePage fills the list from
 * the CPU count and hides the parallel panel below two CPUs. It also hides the archive log panel
 * when the mode is unknown or NOARCHIVELOG. doNext writes the choices to the Database object and
 * the UI manager. When the next wizard page is disabled, it runs a space check through
 * doProcessing inside a wait dialog, and that result decides whether the wizard advances.
 * itemStateChanged keeps the CPU list enabled only while utlrp is checked.
 */
package oracle.sysman.assistants.dbma.ui;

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
import oracle.ewt.lwAWT.LWLabel;
import oracle.ewt.lwAWT.LWList;
import oracle.ewt.textWrapper.WordWrapper;
import oracle.ops.mgmt.trace.Trace;
import oracle.sysman.assistants.dbma.backend.Database;
import oracle.sysman.assistants.util.ConstrainedMultiLineLabel;
import oracle.sysman.assistants.util.Layout;
import oracle.sysman.assistants.util.WaitDialog;
import oracle.sysman.assistants.util.WaitDialogProcess;

/**
 * This is the "Recompile Invalid Objects" (aka "invalid objects" aka "paralell recompile") page
 * of the DBMA wizard.
 */
public class ParallelRecompilePage extends DBMAWizardPageExt implements ItemListener, WaitDialogProcess
{
  private final Image IMAGE = ImageUtils.getImageResource(getClass(), "images/recompile_invalid_objects.gif");
  private LWCheckbox m_runUtlrp = null;
  private LWCheckbox m_disableArchiveLogMode = null;
  private EwtComponent m_parallelRecompilePanel = null;
  private EwtComponent m_archiveLogPanel = null;
  /**
   * The CPU count most recently read from the UI manager, replaced by "1" when the manager returns
   * null.
   */
  private String m_cpuCount = null;
  /**
   * The count cached on the first initializePage. Later visits build the list from it, so the list
   * length stays tied to that first count even if the manager's count changes afterwards, for
   * example when doNext stores the selected degree through setCpuCount.
   */
  private String m_cpuCountDefault = null;
  private String m_archiveLogMode = null;
  private LWList m_cpuListField = null;
  /**
   * Result of the space check in doProcessing, returned by doNext; it stays true when no check
   * runs.
   */
  private boolean m_hasSpace = true;
  private WaitDialog m_wdlg = null;


  public ParallelRecompilePage()
  {
    super();
    setImage(IMAGE);
    ResourceBundle rbundle = UIResource.getUIResource().getResource();
    setLabel(rbundle.getString("PARALLEL_RECOMPILE_TITLE"));
  }


  public void onCreatePage()
  {
    ResourceBundle rbundle = UIResource.getUIResource().getResource();
    EwtComponent contentPanel = (EwtComponent) getInteractiveArea();
    setHelpTopic("recompile_invalid_objects");

    GridBagLayout gbl = new GridBagLayout();
    GridBagConstraints gbc = new GridBagConstraints();

    contentPanel.setLayout(gbl);

    ConstrainedMultiLineLabel pageDesc = new ConstrainedMultiLineLabel(WordWrapper.getTextWrapper(), rbundle
        .getString("RECOMPILE_PARA"));
    Layout.AddComponent(pageDesc,
                                   contentPanel,
                                   gbl,
                                   gbc,
                                   1,
                                   GridBagConstraints.NORTHWEST,
                                   -1,
                                   -1,
                                   0,
                                   1,
                                   1.0,
                                   0.0,
                                   new Insets(0, 0, 0, 0));

    // Run utlrp checkbox
    m_runUtlrp = new LWCheckbox(rbundle.getString("RUN_UTLRP"), true);
    m_runUtlrp.addItemListener(this);
    Layout.AddComponent(m_runUtlrp,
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
                                   new Insets(5, 10, 0, 0));

    // A sub-panel under "Parallel run utlrp"
    m_parallelRecompilePanel = new EwtComponent();
    // Grouping the description, label and CPU list in one sub-panel lets initializePage hide all
    // three with a single setVisible call.
    m_parallelRecompilePanel.setLayout(gbl);

    ConstrainedMultiLineLabel parallelRecompileDesc = new ConstrainedMultiLineLabel(WordWrapper.getTextWrapper(),
                                                                                                              rbundle
                                                                                                                  .getString("PARALLEL_RECOMPILE_PARA"));
    Layout.AddComponent(parallelRecompileDesc,
                                   m_parallelRecompilePanel,
                                   gbl,
                                   gbc,
                                   1,
                                   GridBagConstraints.NORTHWEST,
                                   -1,
                                   -1,
                                   0,
                                   1,
                                   1.0,
                                   0.0,
                                   new Insets(10, 0, 0, 0));


    LWLabel cpuCountLabel = new LWLabel(rbundle.getString("CPU"));
    Layout.AddComponent(cpuCountLabel,
                                   m_parallelRecompilePanel,
                                   gbl,
                                   gbc,
                                   0,
                                   GridBagConstraints.NORTHWEST,
                                   -1,
                                   -1,
                                   1,
                                   1,
                                   0.0,
                                   0.0,
                                   new Insets(5, 0, 0, 0));

    m_cpuListField = new LWList();
    // Single selection so getSelectedItem in doNext yields exactly one degree of parallelism.
    m_cpuListField.setMultipleMode(false);
    m_cpuListField.addItemListener(this);
    cpuCountLabel.setLabelFor(m_cpuListField);
    Layout.AddComponent(m_cpuListField,
                                   m_parallelRecompilePanel,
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
                                   new Insets(5, 10, 0, 0));

    Layout.AddComponent(m_parallelRecompilePanel,
                                   contentPanel,
                                   gbl,
                                   gbc,
                                   1,
                                   GridBagConstraints.NORTHWEST,
                                   -1,
                                   -1,
                                   0,
                                   1,
                                   0.0,
                                   0.0,
                                   new Insets(10, 0, 0, 0));

    // Grouped so initializePage can hide the description and checkbox together when archive
    // logging is not in effect.
    m_archiveLogPanel = new EwtComponent();
    m_archiveLogPanel.setLayout(gbl);

    ConstrainedMultiLineLabel archiveLogDesc = new ConstrainedMultiLineLabel(WordWrapper.getTextWrapper(), rbundle
        .getString("DISABLE_ARCHIVE_LOG_MODE_DESC"));
    Layout.AddComponent(archiveLogDesc,
                                   m_archiveLogPanel,
                                   gbl,
                                   gbc,
                                   1,
                                   GridBagConstraints.NORTHWEST,
                                   -1,
                                   -1,
                                   0,
                                   1,
                                   1.0,
                                   0.0,
                                   new Insets(10, 0, 0, 0));

    // Disable archivelog mode checkbox
    m_disableArchiveLogMode = new LWCheckbox(rbundle.getString("DISABLE_ARCHIVE_LOG_MODE"), false);
    // Starts unchecked, and initializePage never resets it, so the user's choice persists across
    // visits to the page.
    m_disableArchiveLogMode.addItemListener(this);
    Layout.AddComponent(m_disableArchiveLogMode,
                                   m_archiveLogPanel,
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
                                   new Insets(5, 10, 0, 0));

    Layout.AddComponent(m_archiveLogPanel,
                                   contentPanel,
                                   gbl,
                                   gbc,
                                   1,
                                   GridBagConstraints.NORTHWEST,
                                   -1,
                                   -1,
                                   0,
                                   1,
                                   0.0,
                                   0.0,
                                   new Insets(10, 0, 0, 0));

    // Filler label - pushes components to the top of the container
    Layout.AddComponent(new LWLabel(), contentPanel, gbl, gbc, 1, GridBagConstraints.NORTHWEST, -1,
                        -1, 0, 1, 0.0, 1.0, new Insets(0, 0, 0, 0));
  }


  protected void initializePage()
  {
    // Trace: a count of "4" fills the list with "1" to "4" and selects index 2, which is "3", one
    // less than the count. A count of "2" selects "1", and a count of "1" hides the parallel panel
    // and leaves the list empty.
    int cpu = 0;

    // Set the run utlrp checkbox
    m_runUtlrp.setState(getUICompManager().runUtlrp());

    // Select the right number of cpu
    m_cpuCount = getUICompManager().getCpuCount();
    m_archiveLogMode = getUICompManager().getArchiveLogMode();

    // Emptied on every initialization so that repeat visits do not append a second set of numbers.
    m_cpuListField.removeAll();

    if (m_cpuCount == null)
    {
      m_cpuCount = "1";
    }

    if (m_cpuCountDefault != null)
    {
      // A non-numeric count makes Integer.parseInt throw NumberFormatException here or in the
      // branch below.
      cpu = Integer.parseInt(m_cpuCountDefault);
    }
    else
    {
      cpu = Integer.parseInt(m_cpuCount);
      m_cpuCountDefault = m_cpuCount;
    }

    if (cpu < 2)
    {
      m_parallelRecompilePanel.setVisible(false);
    }
    else
    {
      for (int i = 1; i < cpu + 1; i++)
      {
        m_cpuListField.addItem(Integer.toString(i));
      }

      // Selecting the second-to-last item needs at least two entries, which the cpu < 2 check
      // above guarantees.
      m_cpuListField.select(m_cpuListField.getItemCount() - 2);
    }

    // If archivelog mode is off or unknown then hide the archivelog panel
    if ((null == m_archiveLogMode) || (m_archiveLogMode.equalsIgnoreCase("NOARCHIVELOG")))
    {
      m_archiveLogPanel.setVisible(false);
    }
  }


  /**
   * Returns false only when a space check runs and the UI manager's validate reports a failure.
   */
  public boolean doNext()
  {
    ResourceBundle rbundle = UIResource.getUIResource().getResource();
    Database database = getUICompManager().getDatabase();

    // Pass the run utlrp checkbox state to the db object
    database.setStateUltrp(m_runUtlrp.getState());
    // Tell uicompmanager the checkbox state for disable archive log
    getUICompManager().disableArchiveLogMode(m_disableArchiveLogMode.getState());

    // The degree is read from the list only when utlrp is on and the parallel panel is visible;
    // otherwise a degree of "1" is stored.
    if (m_runUtlrp.getState() == true && m_parallelRecompilePanel.isVisible())
    {
      getUICompManager().setCpuCount(m_cpuListField.getSelectedItem());
    }
    else
    {
      getUICompManager().setCpuCount("1");
    }

    Trace.out("Degre of parallelism Selected:=" + getUICompManager().getCpuCount());

    // Reset first so that when the check below is skipped, the wizard advances.
    m_hasSpace = true;

    // The space check runs only when the next wizard page is disabled; getPageAt(current + 1)
    // assumes this page is not the last one.
    if (getWizard().getPageAt(getWizard().getCurrentPageIndex() + 1).isEnabled() == false)
    {
      // validation wait message
      String waitMessage = "\n\n" + rbundle.getString("DB_SPACE_INFO_MSG");

      // show wait dialog
      m_wdlg = new WaitDialog(getUICompManager().m_topFrame, rbundle.getString("ORACLE_ALERT_TITLE"), waitMessage, this);
      m_wdlg.waitForProcessing();
    }

    return m_hasSpace;
  }


  public void doProcessing()
  {
    // Runs from the wait dialog; the UI manager's validate result becomes the value doNext
    // returns.
    m_hasSpace = getUICompManager().validate();
    Trace.out("Space check returned " + m_hasSpace);
  }

  public void itemStateChanged(ItemEvent e)
  {
    Object source = e.getSource();

    // Events from the CPU list and the archive log checkbox also reach this listener but are
    // ignored.
    if (source == m_runUtlrp)
    {
      if (m_runUtlrp.getState() == true)
      {
        m_cpuListField.setEnabled(true);
      }
      else
      {
        m_cpuListField.setEnabled(false);
      }
    }
  }
}
