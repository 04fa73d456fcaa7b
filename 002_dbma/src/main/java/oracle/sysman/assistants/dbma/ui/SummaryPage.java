package oracle.sysman.assistants.dbma.ui;

import java.awt.Component;
import java.awt.Container;
import java.awt.Frame;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.text.MessageFormat;
import java.util.ResourceBundle;

import oracle.ewt.EwtComponent;
import oracle.ewt.EwtContainer;
import oracle.ewt.UIManager;
import oracle.ewt.graphics.ImageUtils;
import oracle.ewt.imageCanvas.ImageCanvas;
import oracle.ewt.lwAWT.LWLabel;
import oracle.ewt.lwAWT.LWScrollbar;
import oracle.ewt.textWrapper.WordWrapper;
import oracle.sysman.assistants.dbma.backend.CmdLineArgs;
import oracle.sysman.assistants.dbma.backend.CompManager;
import oracle.sysman.assistants.util.ConstrainedMultiLineLabel;
import oracle.sysman.assistants.util.IceBrowserComponentExt;
import oracle.sysman.assistants.util.LAFUtils;
import oracle.sysman.assistants.util.Layout;
import oracle.sysman.assistants.util.OsUtilsBase;

/**
 * SummaryPage displays information about the pre-upgrade analysis that was
 * performed. A message is provided describing the results as well as actions
 * that should be taken, such as backing up the database, if the user decides to
 * continue.
 *
 */
public class SummaryPage extends DBMAWizardPageExt implements Runnable
{
  // Browser used to display the HTML text describing the results
  private IceBrowserComponentExt m_iceBrowser;

  // Panel holding the pre-upgrade summary message
  private EwtComponent           m_documentPanel;

  // Name passed to the browser component
  public static final String     ODMA_VIEWPORT = "ODMA_VIEWPORT";

  // Message label shown while the results are being collected
  private LWLabel                m_loadingLabel;

  /**
   * constructor for the SummaryPage
   */
  public SummaryPage()
  {
    super();

    ResourceBundle rbundle = UIResource.getUIResource().getResource();

    // Set the title on the wizard page's tab
    setLabel(rbundle.getString("SUMMARY_PAGE_TITLE"));
  }

  /**
   * Called when the page is first created, constructs the layout of the page
   */
  public void onCreatePage()
  {
    ResourceBundle rbundle = UIResource.getUIResource().getResource();
    EwtComponent contentPanel = (EwtComponent) getInteractiveArea();

    setHelpTopic("starting_the_migration_or_upgrade_process");

    // Use GridBagLayout for the page
    GridBagLayout gbl = new GridBagLayout();
    GridBagConstraints gbc = new GridBagConstraints();
    contentPanel.setLayout(gbl);

    EwtComponent notePanel = new EwtComponent();
    notePanel.setLayout(new java.awt.BorderLayout(10, 10));

    // Add an icon that displays an "information" sign
    java.awt.Image infoGif = ImageUtils.getImageResource(this.getClass(),
        "/oracle/sysman/assistants/util/images/info.gif");
    ImageCanvas imageCanvas = new ImageCanvas(infoGif);
    notePanel.add(imageCanvas, "West");

    String timeNote = null;
    String[] upgradeTime = getUICompManager().getUpgradeTime();
    if (upgradeTime != null)
    {
      // upgradeTime[1] is read as the maximum upgrade time in whole minutes. A non-numeric value
      // throws NumberFormatException and aborts page creation.
      int maxUpgradeTime = Integer.parseInt(upgradeTime[1]);
      int[] roundedUpgradeTime = roundOfftoThirtyMinutes(maxUpgradeTime);
      Object[] msgs = new String[2];
      msgs[0] = Integer.toString(roundedUpgradeTime[0]);
      // A zero minutes part means the time rounded up to a whole hour, so the hours-only message
      // is used and msgs[1] stays null.
      if (roundedUpgradeTime[1] == 0)
      {
        timeNote = MessageFormat.format(rbundle
            .getString("SUMMARY_NOTE_UPGRADE_IN_HOURS"), msgs);
      }
      else
      {
        msgs[1] = Integer.toString(roundedUpgradeTime[1]);
        timeNote = MessageFormat.format(rbundle
            .getString("SUMMARY_NOTE_UPGRADE_IN_HOURS_AND_MINUTES"), msgs);
      }

    }
    else
    {
      // With no estimate, a single space is appended so the note ends cleanly and never reads
      // "null".
      timeNote = " ";
    }

    // The content of the message differs depending on whether or not ASM is
    // being used. If ASM is being used, recommend that the user backs up the
    // database (and possibly ASM).
    String upgradeNote = rbundle.getString("SUMMARY_NOTE");
    // Mode bit 1 off selects the ASM-only note and skips the database checks. With it on, the
    // general note is kept unless the database uses ASM.
    if (!getUICompManager().isModeSet(1))
    {
      // Prepare the message which suggest to back up your ASM instance
      upgradeNote = rbundle.getString("ASM_SUMMARY_NOTE");
    }
    else if (getUICompManager().getDatabase().isDBUsesASM())
    {
      // Prepare the message which suggest to back up your database as well as
      // ASM
      if (getUICompManager().isModeSet(2))
      {
        // Mode bit 2 swaps in the combined database-plus-ASM note. The ASM backup recommendation
        // below is appended in either case.
        upgradeNote = rbundle.getString("SUMMARY_DB_PLUS_ASM_NOTE");
      }
      upgradeNote += rbundle.getString("RECOMMEND_DB_USES_ASM_TAKE_BKUP");
    }

    upgradeNote += timeNote;
    ConstrainedMultiLineLabel migNote = new ConstrainedMultiLineLabel(
        WordWrapper.getTextWrapper(), upgradeNote);
    notePanel.add(migNote, "Center");
    Layout.AddComponent(notePanel, contentPanel, gbl, gbc, 1, 18, -1, -1, 0, 1, 0.0,
        0.0, new Insets(0, 5, 0, 5));

    m_iceBrowser = new IceBrowserComponentExt(ODMA_VIEWPORT);
    m_documentPanel = new EwtComponent();
    m_documentPanel.setLayout(new java.awt.BorderLayout());
    // The loading label is built here but shown only when the page becomes active, while the
    // results are still being prepared.
    m_loadingLabel = new LWLabel(rbundle.getString("MIG_SUMM_LOAD_MSG"),
                                 3);
    m_documentPanel.setBorderPainter(UIManager.createGroupBoxPainter(""));
    Layout.AddComponent(m_documentPanel, contentPanel, gbl, gbc, 1, 18, -1, -1, 0, 1,
        1.0, 1.0, new Insets(0, 5, 0, 5));
  }

  /**
   * Prepare the page to be displayed
   *
   */
  protected void initializePage()
  {
  }

  /**
   * Called by a thread, creates the pre-upgrade analysis results and shows
   * the HTML text describing them.
   */
  public void run()
  {
    CompManager compMgr = getUICompManager();
    // This may take a while, which is why run() is started on its own thread from onSetActive().
    compMgr.createPreUpgradeResults();
    m_iceBrowser.htmlClear();

    String htmlStr = compMgr.getSummaryText(0);
    String localeVariant = OsUtilsBase.getLocaleVariantUpperCase();

    // For UTF locale variants a charset meta tag is prepended so the browser decodes the summary
    // HTML as UTF-8.
    if (localeVariant.startsWith("UTF"))
    {
      m_iceBrowser.htmlAppend("<meta http-equiv=\"Content-Type\" " +
                              "content=\"text/html; charset=UTF-8\"/> " +
                              htmlStr);
    }
    else
    {
      m_iceBrowser.htmlAppend(htmlStr);
    }
    
    // Removing everything drops the loading label added in onSetActive() before the browser panel
    // goes in.
    m_documentPanel.removeAll();
    m_documentPanel.add("Center", m_iceBrowser.getICEBrowserPanel());
    
    // Only scrollbars three container levels below the document panel get the look-and-feel
    // colors. The middle level is cast to Container without a check.
    if (LAFUtils.isLookAndFeelEnabled())
    {
      Component components[] = m_documentPanel.getComponents();
      
      for (int i = 0; i < components.length; i++)
      {
        if (components[i] instanceof EwtContainer)
        {
          Component componentsEwt[] = ((EwtContainer) components[i]).getComponents();
          
          for (int j = 0; j < componentsEwt.length; j++)
          {
            Component componentsIce[] = ((Container) componentsEwt[j]).getComponents();
            
            for (int k = 0; k < componentsIce.length; k++)
            {
              if (componentsIce[k] instanceof LWScrollbar)
              {
                LAFUtils.setComponentTreeColorScheme(componentsIce[k]);
              }
            }
          }
        }
      }
    }

    // The page, then the wizard, are revalidated and repainted so the swapped-in browser panel is
    // laid out and drawn.
    validate();
    getWizard().validate();
    getWizard().repaint();
  }

  /**
   * Called when the focus changes to the the page. It starts the thread which
   * shows the HTML text describing the pre-upgrade analysis results.
   */
  protected void onSetActive()
  {
    // The loading label fills the panel until run() replaces it, and it is laid out before the
    // worker thread starts.
    m_documentPanel.add("Center", m_loadingLabel);
    validate();
    getWizard().validate();
    getWizard().repaint();

    // A new thread starts on every activation, and each one recomputes the results and rebuilds
    // the panel.
    Thread th = new Thread(this);
    th.start();
  }

  /**
   * The time taken for upgrade is calculated to the nearest 30 minues.
   * The output array contains first hours({index 0}) and then minutes({index 1}).
   * For e.g. if the upgradeTime given is 80 minutes,
   * then this case the rounded out time will 1 hour and 30 minutes.
   * For calculating this we divide time by 60 to get to total hours.
   * Surplus minutes calculated leaving the above division of 60 is if bigger than 30,
   * 1 more hour is added. Else 30 minutes is just added.
   * @param maxUpgradeTime: time in minutes to upgrade
   */
  private int[] roundOfftoThirtyMinutes(int maxUpgradeTime)
  {
    int[] timeTaken = new int[2];

    int hour = maxUpgradeTime / 60;
    int minutes = maxUpgradeTime % 60;
    // Leftover minutes above 30 round up to the next whole hour. Anything from 0 to 30 becomes
    // half past. For example, 80 gives 1 h 30 min, 100 gives 2 h 0 min, and 120 gives 2 h 30 min.
    if (minutes > 30)
    {
      hour = hour + 1;
      minutes = 0;
    }
    else
    {
      minutes = 30;
    }
    timeTaken[0] = hour;
    timeTaken[1] = minutes;
    return timeTaken;
  }

  /**
   * Stand alone test case for this page.
   */
  public static void main(String[] args)
  {
    // This Windows path is only used to build the stand-alone test harness.
    String oracleHome = "C:\\oracle\\product\\10.1.0\\db_1\\";

    CmdLineArgs cArgs = new CmdLineArgs(new String[0]);
    CompManager comp = new UICompManager(oracleHome, cArgs);
    comp.getInitParamAttributes().setSPFile("/home/dbuser/ship10i/rac/dbs/spfile{SID}.ora");

    Frame fr = new Frame();
    SummaryPage spPage = new SummaryPage();
    // The order mirrors the wizard's own lifecycle. Layout is built first, then the page is
    // initialized and activated.
    spPage.onCreatePage();
    fr.add(spPage.getContent());
    fr.pack();
    fr.setSize(fr.getPreferredSize());
    spPage.initializePage();
    spPage.onSetActive();
    fr.show();
  }
}
