package oracle.sysman.assistants.dbma.ui;

import java.awt.Frame;
import java.awt.Toolkit;
import java.io.File;
import java.io.IOException;
import java.lang.reflect.InvocationTargetException;
import java.text.MessageFormat;
import java.util.Enumeration;
import java.util.Locale;
import java.util.ResourceBundle;
import java.util.Vector;

import javax.swing.SwingUtilities;

import oracle.ewt.graphics.ImageUtils;
import oracle.ewt.help.HelpProvider;
import oracle.ewt.lwAWT.BufferedFrame;
import oracle.help.Help;
import oracle.help.common.util.Canonicalizer;
import oracle.help.library.helpset.HelpSet;
import oracle.ops.mgmt.has.UtilException;
import oracle.ops.mgmt.trace.Trace;
import oracle.sysman.assistants.dbma.Dbma;
import oracle.sysman.assistants.dbma.backend.BackendResource;
import oracle.sysman.assistants.dbma.backend.CmdLineArgs;
import oracle.sysman.assistants.dbma.backend.CompManager;
import oracle.sysman.assistants.util.BufferedDialogExt;
import oracle.sysman.assistants.util.ClusterUtils;
import oracle.sysman.assistants.dbca.ui.FileLocatorDialog;
import oracle.sysman.assistants.util.MessageHandler;
import oracle.sysman.assistants.util.OHJClassLoaderUtils;
import oracle.sysman.assistants.util.Oratab;
import oracle.sysman.assistants.util.SplashScreen;
import oracle.sysman.assistants.util.UIMessageHandler;
import oracle.sysman.assistants.util.attributes.CommonAttributes;
import oracle.sysman.assistants.util.step.ProgressDialog;

/**
 * Component manager for the graphical user interface of DBMA.
 */
public class UICompManager extends CompManager
{

  private DBMAWizard m_wizard;
  private Help m_help;

  /**
   * Name of the help directory
   */
  private final String HELP_DIR = "help";

  /**
   * This object is used to wait until the wizard completes. Before the wizard
   * is launched, the thread which launches the wizard waits on this lock. When
   * the wizard completes, the UICompManager notifies all threads that are
   * waiting on this lock
   */
  private static final Object WIZARD_WAIT_LOCK = new Object();

  /**
   * Boolean variable indicating whether the wizard is done or not
   */
  private boolean             m_bWizardDone;

  /** top level frame */
  Frame                       m_topFrame;
  /** message handler */
  UIMessageHandler            m_messageHandler;

  /**
   * Creates the wizard and the message handler.
   * @param oracleHome The Oracle home path
   * @param cmdArgs The command line arguments
   */
  public UICompManager(String oracleHome, CmdLineArgs cmdArgs)
  {
    // The wizard must exist before m_topFrame is read from it, and the message handler needs that
    // frame as its parent.
    super(oracleHome, cmdArgs);
    m_wizard = new DBMAWizard(this);
    m_topFrame = m_wizard.getFrame();
    ResourceBundle rUIBundle = UIResource.getUIResource().getResource();

    m_messageHandler = new UIMessageHandler(m_topFrame, rUIBundle
        .getString("DBMA_TITLE"));
  }

  /**
   * Initialize the command manager.
   * @return status  initialized or not
   */
  public boolean initialize()
  {
    // NLS Bundles
    ResourceBundle rmsgBundle = BackendResource.getBackendResource()
        .getMessageResource();
    // The splash screen appears only when there are no command-line arguments. The screen size
    // call's result is discarded.
    if (m_cmdArgs.getLength() == 0)
    {
      Toolkit.getDefaultToolkit().getScreenSize();

      m_screen = new SplashScreen(m_topFrame, "images/splash.gif",
                                  "images/oracleLogo.gif", rmsgBundle
                                      .getString("DBMA_PRODUCT_TITLE"), rmsgBundle
                                      .getString("DBMA_INITIALIZE_MESSAGE"),
                                  MessageFormat.format(rmsgBundle
                                      .getString("DBMA_COPYRIGHT"), COPYRIGHT_VALUES));
    }
    // If base initialization fails, help and the behavior-changes doc location are never set up.
    if (!super.initialize())
    {
      return false;
    }

    // Initialization of help
    initializeHelp();
    m_wizard.setHelpProvider(m_help);

    // Set the pre Upgrade file name to be used further to append the
    // default behavior changes.
    setDefaultBehaviorChangesDocLocation(generateDefaultBehaviorChangesDocLocation());

    return true;
  }

  /**
   * Retrieve the top level frame.
   * @return the top level frame
   */
  public Frame getTopLevelFrame()
  {
    return m_topFrame;
  }

  /**
   * Get the message handler
   * @returns the message handler registered with the component manager
   */
  public MessageHandler getMessageHandler()
  {
    return m_messageHandler;
  }

  /**
   * Do the actual work. It launches the DBMA wizard and waits until
   * the wizard has completed.
   */
  protected void performOperation()
  {
    // Launch the wizard, show the frame. The code waits until the wizard has
    // completed before returning.
    m_wizard.launch();
    m_topFrame.setVisible(true);
    // The flag is cleared after the wizard is launched but before waiting. cleanup() sets it and
    // then notifies WIZARD_WAIT_LOCK.
    m_bWizardDone = false;

    synchronized (WIZARD_WAIT_LOCK)
    {
      try
      {
        // The loop guards against spurious wakeups. An interrupt ends the wait early without the
        // flag being set.
        while (!m_bWizardDone)
        {
          WIZARD_WAIT_LOCK.wait();
        }
      }
      catch (InterruptedException e)
      {
        // Nothing to do
      }
    }
  }

  /**
   * Display the dialog for entering environment variables
   */
  protected boolean handleParamWithEnvVariables(Vector paramsWithVars)
  {
    try
    {
      ParamsWithEnvVarsDialog dlg = new ParamsWithEnvVarsDialog(this,
          getTopLevelFrame(), getHelpProvider(), "param_with_env_dialog",
          paramsWithVars);

      // setVisible(true) on this dialog blocks until it closes, so isCanceled() reflects the
      // user's choice. Any exception counts as a refusal.
      dlg.setVisible(true);
      dlg.dispose();

      if (!dlg.isCanceled())
      {
        return true;
      }
      else
      {
        return false;
      }
    }
    catch (Exception e)
    {
      return false;
    }
  }

  /**
   * Do the actual work, with progress dialog
   * @returns boolean true if processing happened without errors, false
   * otherwise.
   */
  public boolean doProgressOnly()
  {
    ResourceBundle msgRbundle = BackendResource.getBackendResource()
        .getMessageResource();
    ResourceBundle strBundle = UIResource.getUIResource().getResource();
    CommonAttributes commAttr = getCommonAttributes();
    ProgressDialog progressDlg = new ProgressDialog(this, getTopLevelFrame(),
        ImageUtils.getImageResource(this.getClass(),
                                    "/oracle/sysman/assistants/util/images/billboards.gif"),
        msgRbundle.getString("MIGRATION_COMPLETION_MESSAGE"), true);

    progressDlg.setTitle(strBundle.getString("DBMA_TITLE")
        + strBundle.getString("PROGRESS_SUBTITLE"));

    // Set up
    Frame oldFrame = getTopLevelFrame();
    // While the progress dialog is up, its parent frame serves as the top-level frame. The
    // previous frame is restored after the dialog is disposed.
    setTopLevelFrame((Frame) progressDlg.getParent());

    boolean bJobStatus = true;
    // if this an OPS cluster install, we need to impersonate Oracle user
    if (commAttr.isOPS())
    {
      try
      {
        Trace.out("Changing to Oracle user");
        ClusterUtils clusterUtils = getClusterUtils();
        String oracleHome = commAttr.getOracleHome();
        commAttr.getDBName();
        String localSid = commAttr.getSID();

        Trace.out("oracleHome = " + oracleHome);
        // In an OPS cluster, the steps run as the Oracle user for this home and SID. Failure shows
        // an error and returns before any steps run.
        clusterUtils.becomeOracleUser(oracleHome, localSid);
        Trace.out("Successfully changed to Oracle user");
      }
      catch (UtilException e)
      {
        Trace.out("Error in becoming Oracle User");
        m_messageHandler.showMessage(e.getMessage(), 2);
        return false;
      }
    }

    // Do the setup for Upgrade steps
    if (!(bJobStatus = setUpForOperation()))
    {
      return false;
    }

    // Execute the steps, showing their progress in the dialog
    bJobStatus = executeSteps(progressDlg);
    Trace.out("*****Status of step execution:=" + bJobStatus);
    if (bJobStatus)
    {
      // Update the exit status
      setExitStatus(0);
      // Wait until the progress dialog is closed
            synchronized (this)
            {
              try
              {
                // The progress dialog is polled once a second until the user closes it, and only
                // after a successful run.
                while (progressDlg.isVisible())
                {
                  wait(1000L);
                }
              }
              catch (Exception e)
              {
              }
            }
    }
    else
    {// Once again, update exit status
      // On failure the progress dialog is disposed at once, with no wait for the user.
      setExitStatus(1);
    }

    // Dispose the prgress dialog
    progressDlg.dispose();
    setTopLevelFrame(oldFrame);

    // Process the results
    if (bJobStatus)
    {
      // Bring up the Results Dialog.
      ResultsDialog resultsDlg = new ResultsDialog(this);
      oldFrame = getTopLevelFrame();
      // oldFrame is re-read here, so the frame restored after the results dialog is the one
      // restored just above.
      setTopLevelFrame((Frame) progressDlg.getParent());
      resultsDlg.setVisible(true);
    }

    // Dispose off everything
    m_wizard.getFrame().setVisible(false);
    m_wizard.getFrame().dispose();
    setTopLevelFrame(oldFrame);
    m_wizard.cleanup();

    return bJobStatus;
  }

  /**
    * Finds the helpLocale as part of help jar name
    * for the first match found among helpset jar files for
    * variants enumerated in genResourceVariants. If no helpset matching these
    * are found, generic help jar is searched manifested by helpLocale="".
    *
    * @param  helpSetFileDir  Directory where all jars are present
    * @return helpLocale      The variant
    */
   private static String getHelpLocale(String helpSetFileDir)
   {
    Enumeration vars = genResourceVariants();
    String helpLocale;
    String helpJarFile;
    File helpFile;

    while (vars.hasMoreElements())
    {
      // Candidates are tried from most to least specific locale suffix, so the first jar found
      // wins. For example, with en_US: helpen_US_, then helpen_US, helpen, then help.
      helpLocale = "help" + (String)vars.nextElement();
      helpJarFile = helpSetFileDir + CommonAttributes.FILE_SEPARATOR +
                    "dbma" + helpLocale +
                    ".jar";

      try
      {
        helpFile = new File(helpJarFile);

        if (helpFile.exists())
        {
          return helpLocale;
        }
      }
      catch (Exception e)
      {
        // Nothing to do
      }
    }

    // The final empty suffix already yields "help", so this return is reached only if every
    // candidate lookup threw.
    return "help"; // default
   }


  /**
   * Use this method to set the top level frame through the CompManager
   * This is mostly useful when we need to execute something as another user
   * In this case, we may re-launch dbma with the user privileges and keep the top level
   * frame in sync with the one in original thread
   * @param fr Frame
   */
  public void setTopLevelFrame(Frame fr)
  {
    m_topFrame = fr;
  }

  /**
   * Initialize the help system
   */
  public void initializeHelp()
  {
    // Try and load the ICE browser using the classloader for the OHJ.
    try
    {
      // If the browser class cannot be loaded through the OHJ class loader, the default Help
      // constructor is used instead.
      Class htmlBrowserClass = OHJClassLoaderUtils.loadIceBrowserClass();
      m_help = new Help(htmlBrowserClass);
    }
    catch (Exception e)
    {
      // Fallback: use the default help browser.
      m_help = new Help();
    }

    HelpSet helpSet = null;
    helpSet = createHelpSet();

    // With no help set found, m_help holds no book but is still set as the wizard's help provider.
    if (helpSet != null)
    {
      m_help.addBook(helpSet);
      m_help.setDefaultBook(helpSet);
    }
  }

  private static String getHelpFile(String helpSetFileDir, String bookName)
  {
    Enumeration vars = genResourceVariants();
    String helpFile;
    File hhcFile;
    
    while (vars.hasMoreElements())
    {
      // Suffixes are tried in order, for example DefaultBehaviorChanges_en_US.html before
      // DefaultBehaviorChanges.html. The suffix-less name is also the fallback.
      helpFile = helpSetFileDir + CompManager.FILE_SEPARATOR + bookName +
                 (String)vars.nextElement() + ".html";

      try
      {
        hhcFile = new File(helpFile);

        if (hhcFile.exists())
        {
          return helpFile;
        }
      }
      catch (Exception e)
      {
        // Nothing to do
      }
    }

    return helpSetFileDir + CompManager.FILE_SEPARATOR + bookName +
           ".html"; // default
  }

  public HelpSet createHelpSet()
  {
    HelpSet helpSet = null;
    String helpDir = getCommonAttributes().getOracleHome() +
                     CommonAttributes.FILE_SEPARATOR +
                     "assistants" +
                     CommonAttributes.FILE_SEPARATOR +
                     "dbua" +
                     CommonAttributes.FILE_SEPARATOR +
                     "doc";
                   
    // The chosen locale names both the jar checked here and the folder the help book is loaded
    // from, relative to Dbma.class.
    String helpLocale = getHelpLocale(helpDir);
    String helpJarFile = helpDir + CommonAttributes.FILE_SEPARATOR + 
                         "dbma" + helpLocale + 
                         ".jar";
    File helpFile;
    
    try
    {
      helpFile = new File(helpJarFile);

      if (helpFile.exists())
      {
        helpSet = new HelpSet(Dbma.class, 
                              CommonAttributes.FILE_SEPARATOR +
                              helpLocale + CommonAttributes.FILE_SEPARATOR +
                              HelpID.getHelpBookName());
      }
    }
    catch (Exception e)
    {
      Trace.out("HelpSetParseException" + e);
    }
    return helpSet;
  }

  public HelpProvider getHelpProvider()
  {
    return m_help;
  }

  /**
   * Retrieves the resource extensions for the current locale.
   * @return Enumeration of suffixes: first _xx_XX_XXXX, then _xx_XX, then _xx, then &quot;&quot;.
   */
  public static Enumeration genResourceVariants()
  {
    return genResourceVariants((Locale) null);
  }

  /**
   * Retrieves the resource extensions for the given locale and the default locale.
   * @param myLoc The locale to use.  If <code>null</code> only the default locale will be taken.
   * @return Enumeration of suffixes: first _xx_XX_XXXX, then _xx_XX, then _xx, then &quot;&quot;.
   */
  public static Enumeration genResourceVariants(Locale myLoc)
  {
    Vector varVect = new Vector();
    
    if(null != myLoc)
    {
      String lang = myLoc.getLanguage();
      String country = myLoc.getCountry();
      String variant = myLoc.getVariant();
      
      // When the variant is empty this still yields a trailing "_", for example "_en_US_".
      varVect.addElement( "_" + lang + "_" + country + "_" + variant );
      varVect.addElement( "_" + lang + "_" + country );
      varVect.addElement( "_" + lang );
    }

    Locale defLocale = Locale.getDefault();
    
    // Default-locale suffixes are added after the given locale's, and skipped when they would only
    // repeat them. The empty suffix always comes last.
    if(myLoc == null || (myLoc != null && !myLoc.equals(defLocale)))
    {
      String lang = defLocale.getLanguage();
      String country = defLocale.getCountry();
      String variant = defLocale.getVariant();
      
      varVect.addElement( "_" + lang + "_" + country + "_" + variant );
      varVect.addElement( "_" + lang + "_" + country );
      varVect.addElement( "_" + lang );
    }
    
    varVect.addElement( "" );
    return varVect.elements();
  }

  /**
   * Cleans up and releases the thread waiting for the wizard to complete
   */
  public void cleanup()
  {
    super.cleanup();

    // The flag is set before taking the lock. The waiter rechecks it under the lock, so a notify
    // sent before the wait starts is not lost.
    m_bWizardDone = true;
    synchronized (WIZARD_WAIT_LOCK)
    {
      WIZARD_WAIT_LOCK.notifyAll();
    }
  }

  /**
   * Generates the location of the doc file for default behavior changes.
   * @return String containing the default behavior changes doc file location.
   */
  public String generateDefaultBehaviorChangesDocLocation()
  {
    String defaulDocFileName = getHelpFile(getNewOracleHome()
        + CompManager.FILE_SEPARATOR + DBUA_DOC_DIR,
        "DefaultBehaviorChanges");

    File defaultDocFile = new File(defaulDocFileName);
    try
    {
      // If canonicalization fails, the uncanonicalized path is kept and only its separators are
      // normalized.
      defaulDocFileName = defaultDocFile.getCanonicalPath();
    }
    catch (IOException ioe)
    {
      // Ignore this - use the file name as it is
    }
    defaulDocFileName = Canonicalizer.fixSeparators(defaulDocFileName);
    Trace.out("getDefaultDocFileName:=" + defaulDocFileName);

    return defaulDocFileName;
  }

  /**
   * @return DBMAWizard object controlling the GUI flow
   */
  DBMAWizard getWizardObject()
  {
    return m_wizard;
  }

  /**
   * Queries the user for a custom pfile name
   */
  protected String getInitfileName()
  {
    Trace.out("Getting the custom pfile name from the user");

    // First get the dialog object
    ResourceBundle strBundle = UIResource.getUIResource().getResource();

    String title = strBundle.getString("INITFILE_DIALOG_TITLE");

    Object[] args = new String[3];
    args[0] = getCommonAttributes().getSID();
    args[1] = getCommonAttributes().getOracleHome();
    args[2] = Oratab.ORATAB_FILE;

    String desc = MessageFormat.format(strBundle
        .getString("ENTER_PFILE_DESC"), args);
    String inputLabel = strBundle.getString("ENTER_PFILE_NAME");
    FileLocatorDialog addDialog = new FileLocatorDialog(this, title, desc,
        inputLabel);

    // Use the swing thread to bring up this dialog.
    Trace.out("Invoking a thread to take the user input");
    UserInputDialog inputDialog = new UserInputDialog(addDialog);
    try
    {
      // Use a new frame as the message handler's top level frame while the
      // dialog is shown
      Frame oldFrame = m_messageHandler.getTopLevelFrame();
      // A fresh frame temporarily parents any messages raised while the dialog is shown. The old
      // frame is not restored if invokeAndWait throws.
      m_messageHandler.setTopLevelFrame(new BufferedFrame());
      // invokeAndWait blocks this thread until the dialog's show() returns on the event thread.
      // This must not be called from the event thread itself.
      SwingUtilities.invokeAndWait(inputDialog);
      m_messageHandler.setTopLevelFrame(oldFrame);
    }
    catch (InterruptedException e)
    {
      Trace.out("Wait Dialog thread is interrupted");
      Trace.out(e);
    }
    catch (InvocationTargetException e)
    {
      Trace.out("Wait Dialog thread has invocation problem");
      Trace.out(e);
    }

    // Whatever the dialog holds is returned, even after an interrupt or invocation failure.
    return addDialog.getFilename();
  }

  /**
   * Shows a dialog which takes user input on the Swing thread
   */
  class UserInputDialog implements Runnable
  {
    // Dialog which needs to be shown
    BufferedDialogExt dialog = null;

    /**
     * Constructor
     *
     * @param dialog The dialog which takes user input
     */
    public UserInputDialog(BufferedDialogExt dialog)
    {
      this.dialog = dialog;
    }

    /**
     * Implement run for the Runnable interface to show the dialog
     */
    public void run()
    {
      Trace.out("Showing user input dialog");
      dialog.show();
    }
  }

}
