package oracle.sysman.assistants.dbca.ui;

import java.awt.Cursor;
import java.awt.Dimension;
import java.awt.Frame;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Image;
import java.awt.Insets;
import java.awt.Toolkit;
import java.io.File;
import java.io.IOException;
import java.io.PrintWriter;
import java.io.StringWriter;
import java.text.MessageFormat;
import java.util.Enumeration;
import java.util.HashMap;
import java.util.Locale;
import java.util.ResourceBundle;
import java.util.Vector;

import oracle.bali.share.nls.ArrayAvailableLocaleMapper;
import oracle.bali.share.nls.LocaleMapper;
import oracle.ewt.graphics.ImageUtils;
import oracle.ewt.help.HelpProvider;
import oracle.ewt.imageCanvas.ImageCanvas;
import oracle.ewt.lwAWT.BufferedDialog;
import oracle.ewt.lwAWT.LWLabel;
import oracle.ewt.util.LocaleUtils;
import oracle.ewt.util.WindowUtils;
import oracle.help.Help;
import oracle.help.library.helpset.HelpSet;
import oracle.ops.mgmt.trace.Trace;
import oracle.sysman.assistants.dbca.Dbca;
import oracle.sysman.assistants.dbca.backend.BackendResource;
import oracle.sysman.assistants.dbca.backend.CommandLineArguments;
import oracle.sysman.assistants.dbca.backend.Host;
import oracle.sysman.assistants.dbca.backend.Template;
import oracle.sysman.assistants.dbca.backend.template.TemplateStyle;
import oracle.sysman.assistants.util.Layout;
import oracle.sysman.assistants.util.MessageHandler;
import oracle.sysman.assistants.util.OHJClassLoaderUtils;
import oracle.sysman.assistants.util.OsUtilsBase;
import oracle.sysman.assistants.util.SplashScreen;
import oracle.sysman.assistants.util.UIMessageHandler;
import oracle.sysman.assistants.util.UtilResource;
import oracle.sysman.assistants.util.attributes.CommonAttributes;
import oracle.sysman.assistants.util.attributes.CommonOPSAttributes;
import oracle.sysman.assistants.util.attributes.DBParameter;
import oracle.sysman.assistants.util.step.ProgressDialog;
import oracle.sysman.emSDK.client.guiComponent.alert.AppAlert;
import oracle.sysman.vtx.VtxWindowsUtil;
import oracle.xml.parser.v2.XMLDocument;
import oracle.xml.parser.v2.XMLParseException;
import oracle.xml.parser.v2.XSLException;

import org.w3c.dom.DocumentFragment;
import org.w3c.dom.Element;
import org.xml.sax.SAXException;

/**
 * Host class to drive graphical user interface.
 * @see Dbca
 */
public class UIHost extends Host
{
  protected Frame m_topFrame;
  protected MessageHandler m_messageHandler;
  private String m_sSteps[];
  private int m_nTotalSize;
  private int m_nCurrentStep = 0;
  private int m_nCurrentSize = 0;
  private LWLabel m_currentStep;
  private LWLabel m_currentStatus;
  private DBCAWizard m_wizard;
  private BufferedDialog m_cancelMesgDlg;
  private Help m_help;
  private final int WIZARD_WIDTH  = 600;
  private final int WIZARD_HEIGHT = 400;
  private boolean m_customUI      = false;
   private ResourceBundle utilResource = ResourceBundle.getBundle("oracle.sysman.assistants.util.MessageList");

  /**
   * Help and UI text are only looked up for these locales; any other default locale falls back to
   * Locale.US.
   */
  private LocaleMapper SUPPORTED_LOCALES = new ArrayAvailableLocaleMapper(
                                        new Locale[]{
                                        new Locale("pt","br"),
                                        new Locale("zh", "cn"),
                                        new Locale("zh", "tw"),
                                        new Locale("ko"),
                                        new Locale("ja"),
                                        new Locale("it"),
                                        new Locale("de"),
                                        new Locale("fr"),
                                        new Locale("es")},
                                       Locale.US);

  /**
                       Constructor for UIHost
                       */
  public UIHost(String oracleHome, CommandLineArguments cmdArgs)
  {
    super(oracleHome,cmdArgs);

    // The locale mapper is installed before the wizard is built so that every component created
    // afterwards resolves its locale through it.
    LocaleUtils.setLocaleMapper(SUPPORTED_LOCALES);

    if (cmdArgs.isCustomCreate())
    {
      m_customUI = true;
    }

     // In progress-only mode no wizard, frame or message handler is made here, so m_wizard,
     // m_topFrame and m_messageHandler stay null; initialize, performOperation and the completion
     // paths dereference m_wizard and must not run in that mode.
     if (!cmdArgs.isProgressOnly())
     {
       m_wizard = new DBCAWizard(this);

       m_topFrame = m_wizard.getFrame();

       ResourceBundle rbundle =
           BackendResource.getBackendResource().getMessageResource();

       m_messageHandler = new UIMessageHandler(m_topFrame,
           rbundle.getString("DBCA_MESSAGE_TITLE"));
     }
  }

  public void initialize()
  {

    ResourceBundle rbundle =
        BackendResource.getBackendResource().getMessageResource();
    // The alert title is set before the splash screen and option loading so any alert raised
    // during start-up already carries the product title.
    AppAlert.setAppAlertTitle(rbundle.getString("DBCA_MESSAGE_TITLE"));
    Dimension screenDim = Toolkit.getDefaultToolkit().getScreenSize();

    SplashScreen splash = new SplashScreen(m_topFrame,
       "images/splash.gif", "images/oracleLogo.gif",
       rbundle.getString("DBCA_PRODUCT_TITLE"),
       rbundle.getString("DBCA_INITIALIZE_MESSAGE"),
       MessageFormat.format(rbundle.getString("DBCA_COPYRIGHT"),
       COPYRIGHT_VALUES));

    // Option discovery for the Oracle home is the slow part of start-up, which is why it runs
    // while the splash screen is up.
    m_commonAttr.getOracleHomeObject().initOptions();

    initializeHelp();
    // Help must be initialized first; m_help is only assigned inside initializeHelp.
    m_wizard.setHelpProvider(m_help);
  }

  /**
   * Sets up the help system and registers the DBCA help book, if found.
   */
  public void initializeHelp()
  {
    try
    {
      // If the browser class cannot be loaded for any reason, the catch below falls back to the
      // default Help constructor, so m_help is never left null.
      Class htmlBrowserClass = OHJClassLoaderUtils.loadIceBrowserClass();
      m_help = new Help(htmlBrowserClass);
     }
     catch(Exception e)
     {
       m_help = new Help();
     }
     // A null help set (no help jar found or parse failure) leaves the Help object with no book
     // rather than failing start-up.
     HelpSet helpSet = createHelpSet();
     if (helpSet != null)
     {
       m_help.addBook(helpSet);
       m_help.setDefaultBook(helpSet);
     }
 }

  /**
   * Generate the variants for the helpset resources for the default locale
   * @return Enumeration of String (which has the same format as the file name
   * append for helpset jar file for the seq of locales
   */
  public static Enumeration genResourceVariants()
  {
    ///call the below proc with the default locale
    return genResourceVariants(null);
  }

  /**
   * Generate the variants for the helpset resources
   * @param myLoc Locale - if not given, only return the def locale
   * @return Enumeration of String suffixes, ending with the empty suffix
   */
  public static Enumeration genResourceVariants(Locale myLoc)
  {
    // The suffixes run from most to least specific. For example, Locale("ja","JP") with a default
    // of en_US yields "_ja_JP_", "_ja_JP", "_ja", "_en_US_", "_en_US", "_en", "".
    Vector<String> varVect = new Vector<String>();
    if (myLoc != null)
    {
      String lang = myLoc.getLanguage();
      String country = myLoc.getCountry();
      String variant = myLoc.getVariant();
      // When the locale has no variant this still adds a suffix with a trailing underscore, such
      // as "_ja_JP_"; it just never matches a file.
      varVect.addElement("_" + lang + "_" + country + "_" + variant);
      varVect.addElement("_" + lang + "_" + country);
      varVect.addElement("_" + lang);
    }

    Locale defLocale = Locale.getDefault();
    // The default locale is added only when it differs from the given one, so the same suffixes
    // are not listed twice.
    if (myLoc == null ||  myLoc != null && !myLoc.equals(defLocale))
    {
      String lang = defLocale.getLanguage();
      String country = defLocale.getCountry();
      String variant = defLocale.getVariant();
      varVect.addElement("_" + lang + "_" + country + "_" + variant);
      varVect.addElement("_" + lang + "_" + country);
      varVect.addElement("_" + lang);
    }

    // The empty suffix always comes last, so callers end by trying the unlocalized name.
    varVect.addElement("");
    return varVect.elements();
  }

  /**
   * Find the locale-dependent part of the help jar file name.
   * The help jar files are expected to be named dbca<helpLocale>.jar,
   * for example dbcahelp_ja.jar for Japanese.
   *
   * @param helpSetFileDir directory holding the helpset jar files
   * @return "help" followed by the first locale variant whose jar file
   * exists, or "help" if none of them exists
   */
  private static String getHelpLocale(String helpSetFileDir)
  {
    // try each variant in sequence and return the first that exists
    Enumeration vars = genResourceVariants();
    // The first variant whose jar exists wins, so a more specific locale jar takes precedence over
    // a broader one.
    while (vars.hasMoreElements())
    {
      // For the default locale ja_JP this builds "help_ja_JP_", then "help_ja_JP", then "help_ja",
      // and so on.
      String helpLocale = "help" + (String) vars.nextElement();
      String helpJarFile = helpSetFileDir + CommonAttributes.FILE_SEPARATOR + "dbca" + helpLocale + ".jar";
      try
      {
        File helpFile = new File(helpJarFile);
        if (!helpFile.exists())
          continue;
        return helpLocale;
      }
      catch (Exception e)
      {
      }
    }
    // This is reached only when no candidate jar exists, not even the unlocalized dbcahelp.jar.
    return "help";
  }

  public HelpSet createHelpSet()
  {
    ///getting the Oracle Home
        String helpDir   = getCommonAttributes().getOracleHome() +
                  CommonAttributes.FILE_SEPARATOR + "assistants" +
                  CommonAttributes.FILE_SEPARATOR + "dbca" +
                  CommonAttributes.FILE_SEPARATOR + "doc";
      // helpLocale names both the jar file and the resource directory used to locate the help book
      // below.
      String helpLocale = getHelpLocale(helpDir);
      HelpSet helpSet = null;
      String helpJarFile = helpDir + CommonAttributes.FILE_SEPARATOR + "dbca" + helpLocale + ".jar";
      try
      {
        File helpFile = new File(helpJarFile);
        // When the jar for the returned helpLocale does not exist, helpSet stays null and the
        // caller skips adding a help book.
        if (helpFile.exists())
          helpSet = new HelpSet(Dbca.class, CommonAttributes.FILE_SEPARATOR + helpLocale +
                             CommonAttributes.FILE_SEPARATOR + HelpID.getHelpBookName());
      }
      catch (Exception e)
      {
        // Any failure to build the help set is traced and yields null, so the wizard runs without
        // help.
        Trace.out("HelpSetParseException" + e);
      }
      return helpSet;
   }

  /**
   Process DBCA actions
   */
  protected void performOperation()
  {

    // The wizard is launched before the frame is shown so its first page is in place when the
    // window appears.
    m_wizard.launch();
    m_topFrame.setVisible(true);
  }

  /**
   Clean up resources
   */
  public void cleanup()
  {
    super.cleanup();
  }

  /**
   Sets the toplevel frame
   @param fr , component using this to get messages etc
   */
  public void setTopLevelFrame(Frame fr)
  {
    m_topFrame = fr;
  }

  /**
   @returns toplevel frame
   */
  public Frame getTopLevelFrame()
  {
    return m_topFrame;
  }

  /**
   Return the help provider
   @returns the default help provider
   */
  public HelpProvider getHelpProvider()
  {
    return m_help;
  }

  /**
   Suspend further processing across all steps
   */
  public void suspendExecution()
  {
    super.suspendExecution();
  }

  /**
   Cancel further processing across all steps
   */
  public void cancelExecution()
  {
    ResourceBundle rbundle =
        BackendResource.getBackendResource().getMessageResource();

    // The dialog is modal to the top frame; it is laid out and sized here, but this method never
    // makes it visible.
    m_cancelMesgDlg = new BufferedDialog(m_topFrame,
        rbundle.getString("DBCA_ERROR_MESSAGE_TITLE"), true);

    GridBagLayout gbl = new GridBagLayout();
    GridBagConstraints gbc = new GridBagConstraints();
    m_cancelMesgDlg.setLayout(gbl);

    ImageCanvas imageCanvas = new ImageCanvas(m_cancelMesgDlg.getUIDefaults().
                                              getImage("Alert.warningImage"));

    // The warning icon goes in column 0 and the message in column 2, both in row 10; the label's
    // remaining-width setting lets it fill the rest of the row.
    Layout.AddComponent(imageCanvas, m_cancelMesgDlg, gbl, gbc, 0, 10, -1, -1,
                        1, 1, 1.0, 0.0, new Insets(10, 10, 0, 0));
    LWLabel label = new LWLabel(rbundle.getString("CANCEL_MSG"));

    Layout.AddComponent(label, m_cancelMesgDlg, gbl, gbc, 2, 10, -1, -1, 0, 1,
                        1.0, 1.0, new Insets(10, 10, 10, 0));

    m_cancelMesgDlg.setSize(400,100);

    // This centers the main frame, not the cancel dialog.
    WindowUtils.centerWindow(m_topFrame);

    super.cancelExecution();

  }

  /**
   Resume further processing across all steps
   */
  public void resumeExecution()
  {
    super.resumeExecution();
  }

  /**
   Execute only the progress dialog if all the backend parameters are set
   @returns true if all the steps executed successfully else false
   */
  public boolean doProgressOnly()
  {
    Image image = ImageUtils.getImageResource(this.getClass(),
                                   "/oracle/sysman/assistants/util/images/billboards.gif");

    // load the billboard image into memory
    ImageUtils.loadImage(image);
    ProgressDialog progressDlg;

    // When mode bit 8192 is set (the same bit that marks database deletion in the summary), the
    // dialog is created with its last argument false; all other operations pass true.
    if (isModeSet(8192))
    {
      progressDlg = new ProgressDialog(this, m_topFrame, image, false);
    }
    else
    {
      progressDlg = new ProgressDialog(this, m_topFrame, image, true);
    }

    progressDlg.setTitle(BackendResource.getBackendResource().getMessageResource().getString(
        "DBCA_MESSAGE_TITLE"));

    // Swapping the parent. In case of Progress only, parent
    // must be ProgressDialog's parent frame != null but if is not Progress
    // only, it should be DBCA main window.
    Frame oldFrame = getTopLevelFrame();
    // The progress dialog's parent becomes the top-level frame while the steps run, so any message
    // raised during execution is owned by the visible window.
    Frame newFrame = (Frame)progressDlg.getParent();
    setTopLevelFrame(newFrame);

    // progress only: set the dialog icon and route messages to the new frame
    if (getCommandLineArguments().isProgressOnly())
    {
      Image icon = ImageUtils.getImageResource(this.getClass(),
            "images/progress_dialog_icon.gif");
      // Without a wizard there is no main window icon, so the progress frame gets its own.
      newFrame.setIconImage(icon);
      ((UIMessageHandler)m_messageHandler).setTopLevelFrame(newFrame);
    }

    // run the steps with the progress dialog
    boolean bJobSatus = executeSteps(progressDlg);

    // Hiding, disposing and restoring the old frame happen on every return path, so later dialogs
    // go back to the wizard window.
    progressDlg.setVisible(false);

    progressDlg.dispose();
    setTopLevelFrame(oldFrame);
    return bJobSatus;
  }

  /**
   Override of showCompletionMessage to display an iteractive dialog to the
   user explaining that the database configuration was completed
   */
  public void showCompletionMessage()
  {
    int currentMode = getCurrentMode();

    // Only modes 128 and 1 use the interactive completion dialog; every other mode goes through
    // the flag-driven branches below.
    if (currentMode == 128 || currentMode == 1) {

      Frame oldFrame = getTopLevelFrame();

      // initialise the dialog and set the top level frame
      CompletionDialog complDlg = new CompletionDialog(this);
      // The top frame is swapped to the dialog's parent for the duration of the modal dialog so
      // any message it raises is parented correctly, then restored.
      setTopLevelFrame( (Frame) complDlg.getParent());

      // having *NO* as the default focus button is taken care of by the
      // focus traversal policy implemented as a CompletionDialogFocusPolicy class
      complDlg.setFocusTraversalPolicy(complDlg.new
                                       CompletionDialogFocusPolicy());

      // setVisible blocks until the dialog closes, because the frame restore and cleanup below
      // must run only afterwards.
      complDlg.setVisible(true);

      setTopLevelFrame(oldFrame);

      // Clean up
      m_wizard.cleanup();
    }
    else
    {
      // Template creation
      if (isModeSet(4))
      {
        // Template creation combined with script generation or with modes 128 or 1 shows the plain
        // message; only a standalone template creation offers to continue.
        if (isModeSet(2) || isModeSet(128) ||
            isModeSet(1))
          // Show complete message
          super.showCompletionMessage();
        else // Show the Modified Completion Message
          showModifiedCompletionMessage();

        // Cleanup - turn flag off.
        setMode(4, false);
      }
      // If Scripts need to be generated
      else
      if (isModeSet(2))
      {
        // Script generation combined with modes 128 or 1 shows the plain message; a standalone
        // script generation offers to continue.
        if (isModeSet(128) || isModeSet(1))
          super.showCompletionMessage();
        else
          showModifiedCompletionMessage();

        // Cleanup - turn flag off.
        setMode(2, false);
      }
      else // Show the Modified Completion Message
        showModifiedCompletionMessage();
    }
  }

  /**
   This method invokes the Completion Message in context of an existing
   database operation!
   */
  private void showModifiedCompletionMessage()
  {
    // Report to the use with the completion message, that the operation
    // succeeded!
    ResourceBundle msgBundle = BackendResource.getBackendResource().
        getMessageResource();

    // The caller branches on the returned value; 4 means the user chose to continue with another
    // operation.
    int result = m_messageHandler.showMessage(getCompletionMessage() + " " +
                                              msgBundle.
                                              getString("CONTINUE_MESSAGE"),
                                              0,
                                              3,
                                              4);

    // On continue, the host state is reset before the wizard restarts, so the new session does not
    // reuse the previous operation's settings; otherwise the wizard is torn down.
    if (result == 4)
    {
      // Reinitialize the DBCA and restart the wizard
      reinitialize();
      m_wizard.restartWizard();
    }
    else
    {
      // Clean up!
      m_wizard.cleanup();
    }
  }

  /**
   Construct the operations to be performed for summary
   @returns array of operations to be performed
   */
  public String[] getSummaryOperations()
  {
    ResourceBundle rbundle =
        BackendResource.getBackendResource().getStringResource();
    Vector<String> summaryTexts = new Vector<String>();
    String values[];
    String msg;

    // Each operation adds its own line, so combined modes produce several summary lines in this
    // fixed order.
    if (isDBCreationMode())
    {
      values = new String[1];
      values[0] = m_commonAttr.getDBUniqueName();
      if (!isOPS())
      {
        summaryTexts.addElement(MessageFormat.format(rbundle.
                                getString("DB_CREATION"), values));
      }
      else
      {
        summaryTexts.addElement(MessageFormat.format(rbundle.
                                getString("DB_CREATION_OPS"), values));
      }
    }
    // template creation
    if (isModeSet(4) || isModeSet(32))
    {
      values = new String[1];
      values[0] = getTemplateName();
      summaryTexts.addElement(MessageFormat.format(rbundle.getString(
          "TEMPLATE_CREATION"), values));

    }
    // template for clone
    if (isModeSet(8))
    {
      values = new String[3];

      // The extension is stripped for display. For example, "clone.dbc" shows as "clone", and a
      // name without a dot is shown unchanged.
      int indx =  getTemplateName().lastIndexOf(".");
      if (indx != -1)
      {
        values[0] = getTemplateName().substring(0,indx);
      }
      else
      {
        values[0] = getTemplateName();
      }
      values[1] = m_cloneAttr.m_sourceDB_SID;
      // The jar path is a plain concatenation, so m_jarFileLocation must already end with a
      // separator.
      values[2] = m_cloneAttr.m_jarFileLocation + m_cloneAttr.m_jarFileName;

      summaryTexts.addElement(MessageFormat.format(rbundle.
                                          getString("TEMPLATE_FOR_CLONE"),
                                          values));

      String values1[];
      values1 = new String[1];
      values1[0] = m_cloneAttr.m_sourceDB_SID;

      summaryTexts.addElement(MessageFormat.format(rbundle.
                                          getString("TEMPLATE_FOR_CLONE_SHUTDOWN_INFO"),
                                          values1));

    }
    // template from an existing database
    if (isModeSet(16))
    {
      values = new String[2];

      int indx =  getTemplateName().lastIndexOf(".");
      if (indx != -1)
      {
        values[0] = getTemplateName().substring(0,indx);
      }
      else
      {
        values[0] = getTemplateName();
      }
      values[1] = m_cloneAttr.m_sourceDB_SID;

      summaryTexts.addElement(MessageFormat.format(rbundle.
                                          getString("TEMPLATE_FROM_DB_CREATION"),
                                          values));
    }


    // script creation
    if (isModeSet(2))
    {
      values = new String[1];
      values[0] = getScriptsDestination();
      if (isOPS())
      {
        summaryTexts.addElement(MessageFormat.format(rbundle.
                                getString("SCRIPT_CREATION_OPS"),
                                values));
      }
      else
      {
        summaryTexts.addElement(MessageFormat.format(rbundle.
                                getString("SCRIPT_CREATION"),
                                values));
      }

    }

    // database deletion
    if (isModeSet(8192))
    {
      if (!isOPS())
      {
        values = new String[1];
        values[0] = m_commonAttr.getDBUniqueName();
        summaryTexts.addElement(MessageFormat.format(rbundle.
                                getString("DB_DELETION"),
                                values));
      }
      else
      {
        values = new String[3];

        values[0] = getCommonAttributes().getDBUniqueName();

        String[] instanceNames = getCommonAttributes().getOPSAttributes().getInstanceNames();
        values[1] = getList(instanceNames,",");
        String[] nodeNames = getCommonAttributes().getOPSAttributes().getNodeNames();
        values[2] = getList(nodeNames,",");

        // The message wording is chosen by whether the joined instance list holds a comma. For
        // example, "orcl1,orcl2" picks the multi-instance text and "orcl1" the single-instance
        // one.
        if (values[1].indexOf(",") > 0)
        {
          // more than one instance
          msg = rbundle.getString("OPS_DB_DELETION");
        }
        else
        {
          // just one instance
          msg = rbundle.getString("SINGLE_INSTANCE_OPS_DB_DELETION");
        }

        summaryTexts.addElement(MessageFormat.format(
                                msg,
                                values));

      }
    }

    // database configuration
    if (isModeSet(256))
    {
      values = new String[1];
      values[0] = m_commonAttr.getDBUniqueName();

      if (getInitParamAttributes().getNumOfConfigureDBParams()>0)
      {
        summaryTexts.addElement(MessageFormat.format(rbundle.
          getString("DB_CONFIGURE_MEMORY_UPDATE"),
          values));
      }

      // Registration is offered when selected but not yet registered; when it is selected and
      // already registered, the same selection means unregistering.
      if (isDSRegistrationSelected() && ! isDSRegistered())
      {
        summaryTexts.addElement(MessageFormat.format(rbundle.
          getString("DB_CONFIGURE_REG"),
          values));
      }
      else if (isDSRegistrationSelected() && isDSRegistered())
      {
        summaryTexts.addElement(MessageFormat.format(rbundle.
          getString("DB_CONFIGURE_UNREG"),
          values));
      }

      // add summary text for DBOptions
      if (getDBOptionAttributes().isModified() ||
          getInitParamAttributes().getOldMTSStatus() != getInitParamAttributes().isMTSConfigured() ||
          summaryTexts.size() == 0)
      {
        summaryTexts.addElement(MessageFormat.format(rbundle.
          getString("DB_CONFIGURE"),
          values));
      }
    }

    // template deletion
    if (isModeSet(64))
    {
      values = new String[1];
      values[0] = getTemplateManager().getCurrentTemplate().getName();
      summaryTexts.addElement(MessageFormat.format(rbundle.
                                                   getString(
          "DELETE_TEMPLATE"),
          values));
    }

    // instance addition
    if (isModeSet(4096))
    {
      values = new String[2];
      values[0] = m_commonAttr.getOPSAttributes().getModifiedInstanceName();
      values[1] = m_commonAttr.getOPSAttributes().getModifiedNodeName();
      summaryTexts.addElement(MessageFormat.format(
          rbundle.getString("INSTANCE_ADDITION"),
          values));
    }

    // instance deletion
    if (isModeSet(2048))
    {
      values = new String[2];
      values[0] = m_commonAttr.getOPSAttributes().getModifiedInstanceName();
      values[1] = m_commonAttr.getOPSAttributes().getModifiedNodeName();
      summaryTexts.addElement(MessageFormat.format(
          rbundle.getString("INSTANCE_DELETION"),
          values));
    }

    // service management
    if (isModeSet(32768))
    {
      values = new String[1];
      values[0] = m_commonAttr.getDBUniqueName();
      summaryTexts.addElement(MessageFormat.format(UtilResource.getUtilResource().
                                                   getMessageResource().
                                                   getString("SVC_MGMT_SUMMARY"),
                                                   values));
    }

    String summaryArray[] = new String[summaryTexts.size()];

    // The summary is copied element by element into an array of exactly the collected size; when
    // no mode matched, an empty array is returned.
    for (int i = 0 ; i < summaryArray.length ; i++)
    {
      summaryArray[i] = summaryTexts.elementAt(i);
    }
    return summaryArray;
  }

  /**
   * Determine whether summary is available in html format
   * @return true if the summary is available in html format
   */
  public boolean hasHtmlSummary()
  {
    // summary is supplied in xml only when template is to be created to a file
    // or during creation of database or during template deletion
    if (!isDBCreationMode() &&
        !isModeSet(4) &&
        !isModeSet(32) &&
        !isModeSet(2) &&
        !isModeSet(64) &&
        !isModeSet(4096))
    {
      return false;
    }
    else
    {
      return true;
    }
  }

  /**
   * Retrieve html-formatted summary
   * @param displayMode - Use 1 for template display if not summarizing
   * a running configuration process.
   *
   * @return summary in html format
   */
  public String getHtmlSummary(int displayMode)
  {
    if (isDBCreationMode() ||
        isModeSet(4) ||
        isModeSet(32) ||
        isModeSet(2) ||
        isModeSet(64) ||
        isModeSet(4096))
    {
      XMLDocument dbsummary, htmlsummary;
      // create dbCreationSummary to be transformed for its presentation

      try
      {
        // For cluster instance addition or deletion, the clone flag of the current template is
        // cleared before the document is built, which changes how it is transformed below.
        if ( isOPS() &&
            (isModeSet(4096) || isModeSet(2048))
           )
        {
          Template tmplt = getTemplateManager().getCurrentTemplate();
          if (tmplt != null)
            tmplt.setClone(false);
        }

        if (displayMode == 1)
        {
          Trace.out("UIHost:getHtmlSummary: running createTemplateDocument for SHOW_TEMPLATE condition");
          dbsummary = getTemplateManager().createTemplateDocument();
        }
        else
        {
          Trace.out("UIHost:getHtmlSummary: running createTemplateDocument NOT for SHOW_TEMPLATE condition");
          dbsummary = getTemplateManager().createTemplateDocument(this);
          Trace.out("UIHost:getHtmlSummary: after running createTemplateDocument NOT for SHOW_TEMPLATE condition");
        }

        // create htmlsummary by running a transformation on
        // dbCreationSummary

        htmlsummary = new XMLDocument();
        Element root = htmlsummary.createElement("html");

        // The below section is applied to indicate the encoding type while displaying UTF-8 encoded data
        StringBuffer encodeData = new StringBuffer();

        Element meta = htmlsummary.createElement("meta");
        // if the locale is UTF-8, then use the content type as UTF-8
        String localeVariant = OsUtilsBase.getLocaleVariantUpperCase();

        // The charset is declared only for UTF locales. For other locales the meta element carries
        // just a content type and no http-equiv attribute.
        if (localeVariant.startsWith("UTF"))
        {
          // charset=utf-8
          meta.setAttribute("http-equiv", "Content-Type");
          meta.setAttribute("content", "text/html; charset=UTF-8");
        }
        else
        {
          meta.setAttribute("content", "text/html");
        }

        root.appendChild(meta);

        DocumentFragment xmlDoc;
        // For clusters the transform also receives the template's clone flag, which the earlier
        // step cleared for instance addition or deletion.
        if (isOPS() && !isModeSet(4096))
        {
          xmlDoc = TemplateStyle.getTransformDocument(dbsummary,
            getTemplateManager().getCurrentTemplate().isClone(), this);
        }
        else
        {
          xmlDoc = TemplateStyle.getTransformDocument(dbsummary,this);
        }

        if (displayMode != 1 &&
            (isDBCreationMode() || isModeSet(2)))
        {
          // In a running create or script operation, the first transformed child is replaced by
          // the configuration section built from the current settings.
          xmlDoc.removeChild(xmlDoc.getFirstChild());

          // remove the currently available info and
          // build a new configuration element
          getDBConfElement(htmlsummary,root);
        }

         // The configuration rows are appended to root before the transformed fragment, so they
         // come first in the HTML.
         htmlsummary.appendChild(root);
         root.appendChild(xmlDoc);

        // return the string format of the transformed document
        Trace.out("UIHost->getHtmlSummary: start printing of transformed document");
        StringWriter strWriter = new StringWriter();
        PrintWriter writer = new PrintWriter(strWriter);
        htmlsummary.print(writer);

        return strWriter.toString();
      }
      catch (SecurityException e)
      {
        // Every listed failure only prints a stack trace and falls through to return null; callers
        // must handle a null summary.
        e.printStackTrace();
      }
      catch (XMLParseException e)
      {
        e.printStackTrace();
      }
      catch (SAXException e)
      {
        e.printStackTrace();
      }
      catch (IOException e)
      {
        e.printStackTrace();
      }
      catch (XSLException e)
      {
        e.printStackTrace();
      }
    }
    return null;
  }

  // Builds the database configuration summary section
  private void getDBConfElement(XMLDocument htmlsummary,Element root)
  {
    // get the DB configuration

    ResourceBundle rbundle =
           BackendResource.getBackendResource().getMessageResource();

    ResourceBundle uirbundle =
                UIResource.getUIResource().getResource();

    String textValue = uirbundle.getString("CREATE_DATABASE") + " - " +
                   uirbundle.getString("SUMMARY_TITLE_ON_PAGE");

    Element text = TemplateStyle.getHeaderElement(htmlsummary,textValue,2,"CENTER");
    root.appendChild(text);

    textValue = uirbundle.getString("DB_CONF_SUMMARY");
    text = TemplateStyle.getHeaderElement(htmlsummary,textValue,3,"LEFT");
    root.appendChild(text);

    Element nvTable = htmlsummary.createElement("table");
    nvTable.setAttribute("border", "0");

    // Labels are rendered in a colored font and values in the plain font of the same face and
    // size.
    HashMap keyattrr = new HashMap();
    keyattrr.put("COLOR","#336699");
    keyattrr.put("Face","ARIAL");
    keyattrr.put("Size","2");

    HashMap valattrr = new HashMap();
    valattrr.put("Face","ARIAL");
    valattrr.put("Size","2");

    // global dbname
    appendRow(rbundle.getString("GDB_INFO"),
               m_commonAttr.getGlobalDBUniqueName(),
              keyattrr,valattrr,htmlsummary,nvTable);

    CommonOPSAttributes opsAttr = m_commonAttr.getOPSAttributes();

    String confType = null;
    if (isOPS())
    {
      confType = uirbundle.getString("CLUSTER");

      // Set Centric Type , Admin ManagedType
      String racType = getIsDBCentric() ? uirbundle.getString("DB_CENTRIC_DATABASE"):
                       uirbundle.getString("SERVICE_CENTRIC_DATABASE");

      // The cluster type text is the centric-type label followed directly by the cluster label,
      // with no separator added here.
      confType =  racType+ confType;
    }
    else
    {
      if (isHARegistrationRequired())
      {
        confType = uirbundle.getString("RESTART_ENABLED") + uirbundle.getString("SINGLE_INSTANCE");
      }
      else
      {
        confType = uirbundle.getString("SINGLE_INSTANCE");
      }
    }
    appendRow(uirbundle.getString("DB_CONF_TYPE"),confType,keyattrr,valattrr,htmlsummary,nvTable);

    if (isOPS())
    {
      if (getIsDBCentric())
      {
        String nodeList = "";
        for (String node: opsAttr.getNodeNames())
        {
          // This builds a comma-separated list with no leading comma. For example, nodes n1 and n2
          // give "n1,n2".
          nodeList = nodeList.length() == 0?node:nodeList+","+node;
        }
        appendRow(uirbundle.getString("NODE_LIST"),nodeList,keyattrr,valattrr,htmlsummary,nvTable);

        String instList = "";
        for(String inst :opsAttr.getInstanceNames())
        {
          instList = instList.length() == 0?inst:instList+","+inst;
        }
        appendRow(uirbundle.getString("SID_LIST"),instList,keyattrr,valattrr,htmlsummary,nvTable);

      }
      else
      {
        // server pool
        String ServerpoolText = null;
        String []srvgNames = opsAttr.getServerGroupNames();
        String srvGrpName = "";

        // if server grp operation is select an existing pool,display name will be spool name
        if (getServerGroupOperation() == 2)
        {
          ServerpoolText = uirbundle.getString("SERVER_POOL_NAME");
          for (String sg : srvgNames)
          {
            srvGrpName  = srvGrpName.length() == 0 ?sg:srvGrpName+","+sg;
          }
          appendRow(ServerpoolText,srvGrpName,keyattrr,valattrr,htmlsummary,nvTable);
        }
        else
        {
        // new server pool
        ServerpoolText = uirbundle.getString("CREATE_SP");
        srvGrpName = srvgNames[0];
        appendRow(ServerpoolText,srvGrpName,keyattrr,valattrr,htmlsummary,nvTable);

        //for cardinality
        int cardinality = getCommonAttributes().getOPSAttributes().getCardinality();
        appendRow(uirbundle.getString("CARDINALITY"),Integer.toString(cardinality),keyattrr,valattrr,htmlsummary,nvTable);
        }
      }
    }
    else
    {
      String sid = getCommonAttributes().getSID();
      appendRow(uirbundle.getString("SID_LABEL"),sid,keyattrr,valattrr,htmlsummary,nvTable);
    }

    boolean bmgmtOption = getCommonAttributes().isEMConfigSelected();
    String mfmgOptVal = uirbundle.getString("NONE");

    if(bmgmtOption)
    {
      mfmgOptVal = getCommonAttributes().isEMCentralMode()?
                   uirbundle.getString("GRID_CONTROL"):
                   uirbundle.getString("DB_CONTROL");
    }

    appendRow(uirbundle.getString("MGMT_OPTION_TYPE"),mfmgOptVal,keyattrr,valattrr,htmlsummary,nvTable);

    String storageType = null;
    ResourceBundle utilbundle = UtilResource.getUtilResource().getStringResource();
    if(getStorageType() == 1)
    {
      storageType = uirbundle.getString("ORACLE_STORAGE_MANAGER");
    }
    else
    {
      storageType = isOPS()?utilbundle.getString("CLUSTER_FILE_SYSTEM"):
                            uirbundle.getString("FILE_SYSTEM");
    }

    appendRow(uirbundle.getString("STORAGE_TYPE"),storageType,keyattrr,valattrr,htmlsummary,nvTable);

    // checking value for memory target
    String autoMent = null;
    DBParameter memTargetparam = getInitParamAttributes().getDBParameter("memory_target");
    DBParameter sgaParam = getInitParamAttributes().getDBParameter("sga_target");

    // Memory management is reported by precedence: memory_target first, then sga_target, otherwise
    // manual. Both parameters must exist, because they are dereferenced without a null check.
    if(memTargetparam.isInclude())
    {
      autoMent = uirbundle.getString("AUTOMATIC_MEMORY_MANAGEMENT");
    }
    else if( sgaParam.isInclude())
    {
      autoMent = uirbundle.getString("AUTOMATIC_SHARED_MEMORY_MANAGEMENT");
    }
    else
    {
      autoMent = uirbundle.getString("MANUAL_SHARED_MEMORY_MANAGEMENT");
    }

    appendRow(uirbundle.getString("MEM_CONF_TYPE"),autoMent,keyattrr,valattrr,htmlsummary,nvTable);

    // The table is attached to root only after all rows are added, and the detail header follows
    // it.
    root.appendChild(nvTable);
    textValue = uirbundle.getString("DB_CONF_DETAIL");
    text = TemplateStyle.getHeaderElement(htmlsummary,textValue,3,"LEFT");
    root.appendChild(text);

  }

  private void appendRow(String name,
                         String value,
                         HashMap attr,HashMap valAtr,
                         XMLDocument htmlsummary,Element root)
  {
    Element eltext = TemplateStyle.getText(
    htmlsummary, name, attr, true, false);

    Element elvalue = TemplateStyle.getText(
    htmlsummary, value, valAtr, false, false);

    Element nvRow  = htmlsummary.createElement("tr");
    Element nameCell  = htmlsummary.createElement("td");

    // Labels are right-aligned so they line up against their values in the two-column table.
    nameCell.setAttribute("align","right");

    Element valCell  = htmlsummary.createElement("td");

    nameCell.appendChild(eltext);
    valCell.appendChild(elvalue);

     nvRow.appendChild(nameCell);
     nvRow.appendChild(valCell);

     root.appendChild(nvRow);
  }

  /**
   Show the summary of options selected to the user
   @param mode 1 if called from Template selection, 0 otherwise
   @returns true if the user selects "Ok" button else false
   */
  private boolean showDetails(int mode)
  {

    // The top frame is swapped to the dialog's parent while the modal summary is up and restored
    // afterwards, whichever dialog type is used.
    Frame oldFrame = getTopLevelFrame();

    if (isOPS())
    {
      // The wait cursor covers the time needed to build the dialog, which may build the summary
      // content.
      VtxWindowsUtil.setCursor(Cursor.WAIT_CURSOR, getTopLevelFrame());
      OPSSummaryDialog m_opsSummaryDlg = new OPSSummaryDialog(this,mode);
      //reset the frame and show the dialog
      setTopLevelFrame((Frame)m_opsSummaryDlg.getParent());
      VtxWindowsUtil.setCursor(Cursor.DEFAULT_CURSOR, getTopLevelFrame());

      m_opsSummaryDlg.setVisible(true);
      setTopLevelFrame(oldFrame);
      return m_opsSummaryDlg.getStatus();

    }

    VtxWindowsUtil.setCursor(Cursor.WAIT_CURSOR, getTopLevelFrame());

    SummaryDialog summaryDlg = new SummaryDialog(this,mode);

    setTopLevelFrame((Frame)summaryDlg.getParent());

    VtxWindowsUtil.setCursor(Cursor.DEFAULT_CURSOR, getTopLevelFrame());

    summaryDlg.setVisible(true);
    setTopLevelFrame(oldFrame);
    return summaryDlg.getStatus();

  }

  /**
   This method will display the Summary dialog for the selected operations
  */
  public boolean showSummary()
  {
    return showDetails(0);
  }

  /**
   This method will display the Summary dialog with the template details
   */
  public void showTemplateDetails()
  {
     showDetails(1);
  }

  /**
   Returns if the UI is custom create or not
   @return true if custom create
   */
  public boolean isCustomUI()
  {
    return m_customUI;
  }

  /**
   Convert the individual elements to a single string
   */
  private String getList(String []elements, String separator)
  {
    boolean bFirst = true;
    // For an empty array this returns null, not an empty string. For example, {"a","b"} with ","
    // gives "a,b".
    String elementList = null;
    for(int i = 0;i < elements.length;i++)
    {
      if(bFirst)
      {
        // The first element must not be null, because the String copy constructor rejects null.
        elementList = new String(elements[i]);
        bFirst = false;

      }
      else
      {
        elementList = elementList +separator+elements[i];
      }
    }
    return elementList;
  }

  public MessageHandler getMessageHandler()
  {
    return m_messageHandler;
  }

  /** This is to check for whether password dialog in wizard has to be shown
   * @return boolean
   */
  public boolean showPasswordDialog()
  {
     return m_cmdArgs.showPasswordDialog();
  }

}
