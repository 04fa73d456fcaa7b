package oracle.sysman.assistants.dbma.ui;

import java.awt.BorderLayout;
import java.awt.Cursor;
import java.awt.FlowLayout;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.WindowEvent;
import java.io.BufferedReader;
import java.io.File;
import java.io.FileReader;
import java.io.IOException;
import java.net.URL;
import java.text.MessageFormat;
import java.util.ResourceBundle;

import javax.swing.SwingUtilities;

import oracle.ewt.EwtComponent;
import oracle.ewt.UIManager;
import oracle.ewt.button.PushButton;
import oracle.ewt.lwAWT.BufferedDialog;
import oracle.ewt.lwAWT.LWButton;
import oracle.ewt.lwAWT.LWComponent;
import oracle.ewt.lwAWT.LWLabel;
import oracle.ewt.painter.SeparatorBorderPainter;
import oracle.ewt.textWrapper.WordWrapper;
import oracle.ewt.thread.Task;
import oracle.ewt.thread.TaskEvent;
import oracle.ewt.thread.TaskScheduler;
import oracle.ewt.util.WindowUtils;
import oracle.ops.mgmt.trace.Trace;
import oracle.sysman.assistants.dbma.backend.BackendResource;
import oracle.sysman.assistants.dbma.backend.CmdLineArgs;
import oracle.sysman.assistants.dbma.backend.DBMAStepID;
import oracle.sysman.assistants.dbma.backend.Database;
import oracle.sysman.assistants.dbma.backend.LogFileMgr;
import oracle.sysman.assistants.util.BufferedDialogExt;
import oracle.sysman.assistants.util.ConstrainedMultiLineLabel;
import oracle.sysman.assistants.util.IceBrowserComponentExt;
import oracle.sysman.assistants.util.Layout;
import oracle.sysman.assistants.util.PasswordChangeDialog;
import oracle.sysman.assistants.util.WaitDialog;
import oracle.sysman.assistants.util.WaitDialogAlertHelper;
import oracle.sysman.assistants.util.WaitDialogProcess;
import oracle.sysman.assistants.util.sqlEngine.SQLFatalErrorException;
import oracle.sysman.assistants.util.step.BasicStep;
import oracle.sysman.assistants.util.step.StepExecutionException;
import oracle.sysman.assistants.util.step.StepFactory;
import oracle.sysman.emSDK.client.guiComponent.commandAdapter.ButtonKeyListener;
import oracle.sysman.emSDK.client.guiComponent.commandAdapter.MnemonicUtils;

/**
 * This is the class with UI elements  on the page which
 * displays summary of migration of the database. The summary
 * is in HTML format. Also it provides buttons to restore the
 * database and to configure passwords for users of different
 * accounts.
 *
 */
public class ResultsDialog extends BufferedDialogExt implements
    ActionListener, Runnable, WaitDialogProcess
{
  public static final String ODMA_VIEWPORT = "ODMA_VIEWPORT";

  // UI components of this page.
  // These are buttons
  private LWButton             m_configButton;
  private LWButton             m_restoreButton;
  private LWButton             m_exitButton;
  private LWButton             m_helpButton;
  private int                  HEIGHT = 600;
  private final int            WIDTH  = 660;

  private IceBrowserComponentExt m_iceBrowser;
  private EwtComponent         m_documentPanel;
  // Dialog manager for the UMA.
  private UICompManager        m_compMgr;

  // Whether the restore step has already been done
  private boolean              m_restoreDone = false;

  /**
   * Constructor to create an instance of this class.
   * @param ddlgManager Database dialog manager. It provides
   *                    interface to data in this dialog.
   */
  public ResultsDialog( UICompManager ddlgManager )
  {
    // Modal dialog owned by the manager's top-level frame.
    super(ddlgManager.getTopLevelFrame(), true);
    m_compMgr = ddlgManager;
    ResourceBundle rbundle = UIResource.getUIResource().getResource();

    // Set the page's help provider and set the help TOC entry.
    setHelpProvider(m_compMgr.getHelpProvider());
    setHelpTopic("checking_the_migration_or_upgrade_results");

    setTitle(rbundle.getString("RESULT_PAGE_TITLE"));
    // Load the summary into the browser on a separate thread.
    Thread th = new Thread( this );
    
    // Build the dialog's components.
    onCreate();
    // The loader thread starts only after onCreate so that m_documentPanel already exists when
    // run() swaps its placeholder label for the browser panel.
    th.start();
    initializePage();
    setSize(WIDTH, HEIGHT);
    WindowUtils.centerWindow(this);
    // Escape is routed to the Exit button, so it takes the same path as a click, including the
    // final step in the mode-1 branch.
    addEscapeListener(this, m_exitButton);

    // This call will scan through these components, and pick up any mnemonics in the
    // text and map them to the components
    MnemonicUtils.processMnemonic(this);
  }

  /**
   * Create the dialog with all the UI components and layouts.
   */
  public void onCreate()
  {
    ResourceBundle rbundle = UIResource.getUIResource().getResource();

    EwtComponent panel = new EwtComponent();

    GridBagLayout gbl = new GridBagLayout();
    GridBagConstraints gbc = new GridBagConstraints();
    panel.setLayout(gbl);

    // Migration Component's.
    // Migration summary info and Migration Summary Text Area.
    EwtComponent mpanel = new EwtComponent();
    GridBagLayout mgl = new GridBagLayout();
    GridBagConstraints mgc = new GridBagConstraints();
    mpanel.setLayout(mgl);

    // Display summary of migration.
    m_documentPanel = new EwtComponent();
    m_documentPanel.setLayout(new BorderLayout());
    m_documentPanel.add("Center", new LWLabel(rbundle.getString("MIG_SUMM_LOAD_MSG"), 3));
    Layout.AddComponent(
        m_documentPanel
      , mpanel
      , mgl
      , mgc
      , GridBagConstraints.BOTH
      , GridBagConstraints.NORTHWEST
      , -1
      , -1
      , 0
      , 1
      , 1.0
      , 1.0
      , new Insets(0,0,0,0));
    mpanel.setBorderPainter(UIManager.createGroupBoxPainter(""));
    Layout.AddComponent(
        mpanel
      , panel
      , gbl
      , gbc
      , GridBagConstraints.BOTH
      , GridBagConstraints.NORTHWEST
      , -1
      , -1
      , 0
      , 1
      , 1.0
      , 1.0
      , new Insets(5,5,5,5));

    // The password and restore groups are built only in mode 1; otherwise m_configButton and
    // m_restoreButton stay null and only Exit and Help appear.
    if (m_compMgr.isModeSet(1))
    {
      // Config panel component's.
      // Configure password label and Configure button.
      EwtComponent configPanel = new EwtComponent();
      GridBagLayout cgl = new GridBagLayout();
      GridBagConstraints cgc = new GridBagConstraints();
      configPanel.setLayout(cgl);

      // Create a multiline label for configuring password.
      ConstrainedMultiLineLabel configPsswdDesc = new ConstrainedMultiLineLabel(
          WordWrapper.getTextWrapper()
        , rbundle.getString("USER_ACCONT_CONFIG"));
      
      Layout.AddComponent(
          configPsswdDesc
        , configPanel
        , cgl
        , cgc
        , GridBagConstraints.HORIZONTAL
        , GridBagConstraints.NORTHWEST
        , -1
        , -1
        , 0
        , 1
        , 1.0
        , 0.0
        , new Insets(0,5,0,0));

      m_configButton = new LWButton(rbundle.getString("CONFIG_PSSWD_BTN"));
      m_configButton.addActionListener(this);
      
      Layout.AddComponent(
          m_configButton
        , configPanel
        , cgl
        , cgc
        , 0
        , GridBagConstraints.NORTHWEST
        , -1
        , -1
        , 0
        , 1
        , 0.0
        , 0.0
        , new Insets(0,5,0,0));

      configPanel.setBorderPainter(
        UIManager.createGroupBoxPainter(rbundle.getString("CONFIG_PASSWD_GROUP")));
      Layout.AddComponent(
          configPanel
        , panel
        , gbl
        , gbc
        , GridBagConstraints.HORIZONTAL
        , GridBagConstraints.NORTHWEST
        , -1
        , -1
        , 0
        , 1
        , 1.0
        , 0.0
        , new Insets(0,5,0,5));

      // Restore Components
      String restoreDescString = null;
      String restoreButtonLabel = null;
      
      restoreDescString = rbundle.getString("DB_RESTORE_SETTINGS_ONLY");
      restoreButtonLabel = rbundle.getString("RESTORE_SETTINGS_BTN");
      
      Database database = m_compMgr.getDatabase();
      // With no database or no backup location, the dialog offers a settings-only restore; a
      // backup location switches both texts to the database restore and puts the restore file name
      // into the description.
      if (database != null && database.getBackupLocation() != null)
      {
        /* With a backup location, the restore string would be 
         * "Restore Database" and not "Restore Settings"
         */
        
        Object [] scriptName = new String [1];
        scriptName[0] = database.getRestoreFile();
        restoreDescString =
          MessageFormat.format(rbundle.getString("DB_RESTORE_DATABASE"), scriptName);
        restoreButtonLabel   = rbundle.getString("RESTORE_DB_BTN");
      }
      
      // The restore button is created and wired even when its panel is not shown below.
      m_restoreButton   = new LWButton(restoreButtonLabel);
      m_restoreButton.addActionListener(this);
      // The restore group is left out for an in-place upgrade or when the database uses ASM.
      if(! (m_compMgr.isInplaceUpgrade() || (database != null && database.isDBUsesASM()))){
          EwtComponent restorePanel = new EwtComponent();
          GridBagLayout rgl = new GridBagLayout();
          GridBagConstraints rgc = new GridBagConstraints();
          restorePanel.setLayout(rgl);

          // Create a multiline label describing the restore.
          ConstrainedMultiLineLabel restoreDesc = 
            new ConstrainedMultiLineLabel( WordWrapper.getTextWrapper(), restoreDescString);
      
          Layout.AddComponent(
              restoreDesc
            , restorePanel
            , rgl
            , rgc
            , GridBagConstraints.HORIZONTAL
            , GridBagConstraints.NORTHWEST
            , -1
            , -1
            , 0
            , 1
            , 1.0
            , 0.0
            , new Insets(0,5,0,0));
          
          Layout.AddComponent(
              m_restoreButton
            , restorePanel
            , rgl
            , rgc
            , 0
            , GridBagConstraints.NORTHWEST
            , -1
            , -1
            , 0
            , 1
            , 0.0
            , 0.0
            , new Insets(0,5,0,0));
          
          restorePanel.setBorderPainter(
            UIManager.createGroupBoxPainter( restoreButtonLabel));
          Layout.AddComponent(
              restorePanel
            , panel
            , gbl
            , gbc
            , GridBagConstraints.HORIZONTAL
            , GridBagConstraints.NORTHWEST
            , -1
            , -1
            , 0
            , 1
            , 1.0
            , 0.0
            , new Insets(5,5,0,5));
      }
    }

    // Create the ( Exit / Help ) button panel.
    m_exitButton     = new LWButton(rbundle.getString("EXIT_BUTTON"));
    ResourceBundle utilResource = ResourceBundle.getBundle("oracle.sysman.assistants.util.StringList");
    m_helpButton     = new LWButton(utilResource.getString("HELP_BUTTON"));

    LWComponent buttonPanel = new LWComponent();
    buttonPanel.setLayout(new FlowLayout(FlowLayout.CENTER));

    // Separator painter draws a line between the content panel and the button row below it.
    panel.setBorderPainter(new SeparatorBorderPainter(5, false, 1));
    m_exitButton.setRightmost(true);
    m_exitButton.setLeftmost(true);
    m_helpButton.setLeftmost(true);
    m_helpButton.setRightmost(true);

    m_exitButton.addActionListener(this);
    m_helpButton.addActionListener(this);
    buttonPanel.add(m_exitButton);
    buttonPanel.add(m_helpButton);
    setLayout(new BorderLayout());
    add(panel, "Center");
    add(buttonPanel, "South");
  }

  /**
   * This method is called to initialize page from the data in the
   * managed database. The derived classes may override this method.
   */
  protected void initializePage()
  {
  }
  
  /**
   * Runs on the thread started in the constructor. It loads the summary file into the browser and
   * then replaces the loading label with the browser panel.
   */
  public void run()
  {
    
    LogFileMgr summaryLog = LogFileMgr.getLogFileMgr();

    URL url = null;
    try
    {
      // If the path cannot be turned into a URL, url stays null and is still passed to the browser
      // component.
      url = new File(summaryLog.getSummaryFile()).toURL();
    }
    catch (Exception e)
    {
      Trace.out(" exception while creating URL " + url);
    }

    m_iceBrowser = new IceBrowserComponentExt(ODMA_VIEWPORT, url);
    
    StringBuffer buffer = new StringBuffer();
    try
    {
      String read    = null;
      BufferedReader in = new BufferedReader(
          new FileReader(summaryLog.getSummaryFile()));
      
      // readLine strips line terminators, so the lines are joined with no separator. For example,
      // the lines "<p>a" and "</p>" become "<p>a</p>".
      while ((read = in.readLine()) != null)
        buffer.append(read);
      
      in.close();
    }
    catch (IOException e)
    {
      // On a read failure the browser still gets whatever was read so far, which may be empty.
      Trace.out(" problem with reading html:" + e);
    }
    m_iceBrowser.htmlAppend(buffer.toString());
    
    m_documentPanel.removeAll();
    m_documentPanel.add("Center",m_iceBrowser.getICEBrowserPanel());
    validate();
    repaint();    
  }
  
  /**
   * This method handles the button events in this page.
   * @param e ActionEvent that occurred
   */
  public void actionPerformed(ActionEvent e)
  {
    Object source = e.getSource();
    final String url =m_compMgr.getDefaultBehaviorChangesDocLocation();
    
    if( source == m_exitButton)
    {
      // Outside mode 1 nothing needs finishing, so Exit only hides the dialog.
      if( !m_compMgr.isModeSet(1))
      {
        setVisible(false);
      }
      else
      {
        if (m_compMgr.getDatabase().isDBon10g())
        {
          Trace.out("Please View Document:="+url);
          final Object [] values = new String[] {
           url
          };
          ResourceBundle strBundle =
            BackendResource.getBackendResource().getStringResource();
          Trace.traceToStdOut(MessageFormat.format(strBundle.getString("VIEW_10G_DOC"), values));
        }
        // The final step runs as a scheduled task so the event thread is not held for its whole
        // duration.
        TaskScheduler _scheduler = new TaskScheduler();
        _scheduler.schedule(new Task()
        {
          public void runTask(TaskEvent taskEvent)
          {
            // if in upgrade mode,
            setCursor(new Cursor(Cursor.WAIT_CURSOR));
            // disable the buttons,
            m_restoreButton.setEnabled(false);
            m_configButton.setEnabled(false);
            m_helpButton.setEnabled(false);
            m_exitButton.setEnabled(false);
            
            try
            {                  
              // After a successful restore the final step is skipped; m_restoreDone is set only by
              // doProcessing.
              if(!m_restoreDone){
                // Call FinalStep to auto-restart database.
                BasicStep finalStep = StepFactory.getBasicStep(DBMAStepID.FINAL_STEP);
                finalStep.callStep(finalStep, m_compMgr, 10);
                  
                Trace.out("Final Step Done..");
                
              }
            }
            catch (Exception exp)
            {
              // A failed final step is logged and shown; the finally block still re-enables the
              // buttons, disposes the browser and hides the dialog.
              Trace.out("Final Step failed: " + exp);
              m_compMgr.getMessageHandler().showMessage(exp.getMessage());
              return;
            }
            finally
            {
              // The finally block runs on success, on failure and on the early return, so the
              // buttons never stay disabled.
              m_restoreButton.setEnabled(true);
              m_configButton.setEnabled(true);
              m_helpButton.setEnabled(true);
              m_exitButton.setEnabled(true);       
              setCursor(new Cursor(Cursor.DEFAULT_CURSOR));
              if (m_iceBrowser != null)
              {
                m_iceBrowser.dispose();
              } 
              setVisible(false);
            }
          }
        }, 0);
        // Nothing ever notifies waitMonitor, so this waits the full 5000 ms unless the thread is
        // interrupted. The dialog is then hidden whether or not the task has finished.
        if (m_compMgr.isModeSet(1))
        {
          try
          {
            Object waitMonitor = new Object();
            
            synchronized (waitMonitor)
            {
              Trace.out("Sleep for 5 secs, let FinalStep complete..");
              waitMonitor.wait(5000);
            }
          }
          catch (InterruptedException e1)
          {
          }
        }
       
        // The task's finally block also calls setVisible(false), so whichever runs second has no
        // further effect.
        setVisible(false);
      }
    }
    else if ( source == m_helpButton )
    {
      // bring up generic help topic
      showHelp();
    }
    else if ( source == m_configButton )
    {
      // The password dialog runs inside a scheduled task, and the buttons are disabled until it
      // closes.
      TaskScheduler _scheduler = new TaskScheduler();  
      _scheduler.schedule(new Task()
      {
        public void runTask(TaskEvent taskEvent)
        {
          setCursor(new Cursor(Cursor.WAIT_CURSOR));
          // disable the buttons,
          m_restoreButton.setEnabled(false);
          m_configButton.setEnabled(false);
          m_helpButton.setEnabled(false);
          m_exitButton.setEnabled(false);     
          try
          {                  
            PasswordChangeDialog dlg = new PasswordChangeDialog(
                m_compMgr
              , m_compMgr.getTopLevelFrame()
              , m_compMgr.getHelpProvider()
              , "password_change_dialog");
            dlg.setVisible( true );
            // The dialog is disposed as soon as setVisible(true) returns, since it is modal.
            dlg.dispose();
          } 
          catch (SQLFatalErrorException exp)
          {
            m_compMgr.getMessageHandler().showMessage(exp.getMessage());
          }
          catch (InterruptedException exp)
          {
            m_compMgr.getMessageHandler().showMessage(exp.getMessage());
          } 
          finally
          {
            // Button needs to be enabled always in both success and failure
            m_restoreButton.setEnabled(true);
            m_configButton.setEnabled(true);
            m_helpButton.setEnabled(true);
            m_exitButton.setEnabled(true);  
            setCursor(new Cursor(Cursor.DEFAULT_CURSOR));
          }
        }
      }, 0);
    }
    else if ( source == m_restoreButton)
    {
      // Bring up the message dialog alerting the user that
      // database is going to be shutdown and restored.
      Trace.out("Restore Database Button Pressed");
      // Bring up yes/no dialog.
      ResourceBundle rbundle = UIResource.getUIResource().getResource();
      ResourceBundle sbundle = BackendResource.getBackendResource().getStringResource();
      
      Database database = m_compMgr.getDatabase();
      
      String restoreConfirm = null;
      String restoreDoneMsg = null;
      
      ResourceBundle msgbundle = BackendResource.getBackendResource().getMessageResource();

      // If database is null or there is no backup location, only the settings are restored.
      if (database != null && database.getBackupLocation() != null)
      {
          restoreConfirm = sbundle.getString("RESTORE_CONFIRMATION_DATABASE");
          restoreDoneMsg = msgbundle.getString("RESTORE_DB_DONE_MSG");
      }
      else
      {
          restoreConfirm = sbundle.getString("RESTORE_CONFIRMATION_SETTINGS_ONLY");
          restoreDoneMsg = msgbundle.getString("RESTORE_SETTINGS_DONE_MSG");
      }

      // The restore runs only when showMessage returns 4 for this confirmation.
      if (m_compMgr.getMessageHandler().showMessage
                   (restoreConfirm, 1, 3, 5) == 4)
      {
        // Call restore database step.
        m_compMgr.setRestore(true);
        // Passing this as the WaitDialogProcess makes doProcessing the work done behind the wait
        // dialog.
        WaitDialog wdlg = new WaitDialog(m_compMgr.getTopLevelFrame(),
                                         rbundle.getString("ORACLE_ALERT_TITLE"),
                                         rbundle.getString("RESTORE_DB_INFO_MSG"),
                                         this
                                        );
        wdlg.waitForProcessing();
        if (!m_restoreDone)
        {
          return;
        }
        // Bring a message indicating restore was successful.
        Trace.traceToStdOut(restoreDoneMsg);
        // This message is shown after waitForProcessing returns; a failure from doProcessing is
        // reported separately through invokeLater.
        m_compMgr.getMessageHandler().showMessage(restoreDoneMsg,null,1);
        if (m_iceBrowser != null)
        {
          m_iceBrowser.dispose();
        }
        setVisible(false);
      }
      else
      {
        Trace.traceToStdOut(rbundle.getString("CANCEL"));
      }
    }
  }

  /**
   * WindowClosing closes the dialog on close window, and does not close
   * the program.
   */
  public void windowClosing( WindowEvent evt )
  {
    // Closing the window only hides and disposes this dialog; nothing here ends the program.
    setVisible(false);
    dispose();
  }

  /**
   * This method adds the default escape key action listener to the dialog to
   * automatically generate a click event for the button.
   *
   * @param    dialog
   * @param    button
   */
  protected void addEscapeListener( BufferedDialog   dialog,
                                  PushButton  button)
  {
    if ((dialog != null) && (button != null))
    {
      // Key code 27 is Escape, so Escape triggers the given button.
      dialog.addKeyListener(new ButtonKeyListener(27, button));
    }
  } //addEscapeListener

  /**
   * This method performs actual processing behind a wait dialog
   */
  public void doProcessing()
  {
    try
    {
      // The restore step runs inside the wait dialog's processing.
      BasicStep restoreStep =
        StepFactory.getBasicStep(DBMAStepID.RESTORE_DATABASE_STEP);
      restoreStep.callStep(restoreStep, m_compMgr, 10);
      // Set only after callStep returns normally; an exception leaves it false, so Exit will still
      // run the final step.
      m_restoreDone = true;
    }
    catch (StepExecutionException exp)
    {
      // Errors are shown through invokeLater so the alert is raised on the Swing event thread
      // instead of the processing thread.
      SwingUtilities.invokeLater(new WaitDialogAlertHelper(
                                    m_compMgr.getMessageHandler(), exp.getMessage()));
    }
    catch (InterruptedException exp)
    {
      SwingUtilities.invokeLater(new WaitDialogAlertHelper(
                                    m_compMgr.getMessageHandler(), exp.getMessage()));
    }
  }

  /**
   * Main function.
   */
  public static void main(String arg[])
  {
    CmdLineArgs cmdArgs = new CmdLineArgs(arg);
    // ORACLE_HOME is read from a system property; the manager is initialized before the dialog
    // reads any data from it.
    UICompManager context = new UICompManager(System.getProperty("ORACLE_HOME"),cmdArgs);
    context.initialize();
    ResultsDialog resultsDlg = new ResultsDialog(context);
    resultsDlg.setVisible(true);
  }
}
