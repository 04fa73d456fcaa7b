/*
 * Builds and runs a wizard tab where the user picks the database character set, the national
 * character set, the NLS language and the NLS territory, writing each choice back to the
 * InitParamAttributes obtained from the Host. The constructor only stores the host and the
 * variables button. onCreatePage must run before initializePage: it builds the widgets and,
 * through loadInitialData, fills the choice data sources that initializePage selects from. Every
 * widget registers this page as its ItemListener, so itemStateChanged routes each event by source
 * to a handler that updates the attributes. The three character-set radio buttons share one
 * LWCheckboxGroup, and the selected one decides the value onCharSetChoiceChanged stores.
 */
package oracle.sysman.assistants.dbca.ui;

import java.awt.Frame;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;
import java.text.MessageFormat;
import java.util.Locale;
import java.util.ResourceBundle;

import oracle.ewt.EwtComponent;
import oracle.ewt.UIManager;
import oracle.ewt.lwAWT.LWButton;
import oracle.ewt.lwAWT.LWCheckbox;
import oracle.ewt.lwAWT.LWCheckboxGroup;
import oracle.ewt.lwAWT.LWChoice;
import oracle.ewt.lwAWT.LWContainer;
import oracle.ewt.lwAWT.LWLabel;
import oracle.ewt.textWrapper.WordWrapper;
import oracle.i18n.util.OraDisplayLocaleInfo;
import oracle.sysman.assistants.dbca.backend.CommandLineArguments;
import oracle.sysman.assistants.dbca.backend.DBOptionAttributes;
import oracle.sysman.assistants.dbca.backend.Host;
import oracle.sysman.assistants.util.ConstrainedMultiLineLabel;
import oracle.sysman.assistants.util.IdDescriptionDataSource;
import oracle.sysman.assistants.util.LAFUtils;
import oracle.sysman.assistants.util.Layout;
import oracle.sysman.assistants.util.attributes.DBParameter;
import oracle.sysman.assistants.util.attributes.InitParamAttributes;
import oracle.sysman.assistants.util.step.StepID;
import oracle.sysman.assistants.util.tabPanel.TabPanelPageExt;
import oracle.sysman.assistants.util.wizard.DescriptiveLWCheckbox;

/**
 * Page for Character set selection
 */
public class InitParamsCharSetTabPage
      extends TabPanelPageExt
      implements ItemListener
{
   /**
    * Source of the InitParamAttributes read and written by every handler; each method fetches them
    * again through the host rather than keeping a copy.
    */
   private Host m_host;

   /**
    * Supplied by the caller; this page only hides it when it becomes active.
    */
   private LWButton m_variablesButton;

   /**
    * Database character set list, enabled only while the list radio is chosen; its rows come from
    * m_charSetDS, which is replaced whenever the recommended filter is toggled.
    */
   private LWChoice m_charSetChoice;

   private LWChoice m_nationalCharSetChoice;

   private LWChoice m_nlsLangChoice;

   private LWChoice m_nlsTerritoryChoice;

   /**
    * The three radios share m_charSetGroup, so at most one is selected at a time.
    */
   private LWCheckbox m_UTFRadio;

   private LWCheckbox m_defaultRadio;

   private LWCheckbox m_charSetListRadio;

   /**
    * Created checked, so the character set list first holds only the recommended sets.
    */
   private LWCheckbox m_recommendedCheck;

   private LWCheckboxGroup m_charSetGroup;

   /**
    * Each data source maps a choice's selected index back to an id, so it must stay the one set on
    * its choice.
    */
   private IdDescriptionDataSource m_languageDS;

   private IdDescriptionDataSource m_territoryDS;

   /**
    * Reassigned on every call to loadCharacterSets, unlike the other data sources, which are set
    * once in loadInitialData.
    */
   private IdDescriptionDataSource m_charSetDS;

   private IdDescriptionDataSource m_nationalCharSetDS;

   /**
    * Group box holding the radios, the list and the filter checkbox; created in onCreatePage.
    */
   private LWContainer m_charSetPanel = null;

   /** The default NLS_LANG */
   public static final String DEFAULT_NLS_LANG = "AMERICAN";

   /** The default NLS_TERRITORY */
   public static final String DEFAULT_NLS_TERRITORY = "AMERICA";

   /**
    * Constructor for InitParamsCharSetTabPage.
    * 
    * @param host
    *            The host that does all the heavy lifting for this page
    * @param variablesButton
    *            The variables button, hidden while this page is active
    */
   public InitParamsCharSetTabPage(Host host, LWButton variablesButton)
   {
      super();

      // All user-visible text on the page comes from this bundle by key.
      ResourceBundle rbundle = UIResource.getUIResource().getResource();

      setLabel(rbundle.getString("CHAR_SET_TITLE"));

      m_host = host;

      // Kept so onSetActive can hide it.
      m_variablesButton = variablesButton;
   }

   /**
    * Creates the components contained within the page.
    */
   protected void onCreatePage()
   {
      // Used here only for the default character set shown in the note under the default radio.
      InitParamAttributes initParamAttrib = m_host.getInitParamAttributes();
      ResourceBundle rbundle = UIResource.getUIResource().getResource();

      EwtComponent contentPanel = (EwtComponent) getContent();
      // One GridBagLayout instance serves both the content panel and m_charSetPanel; GridBagLayout
      // records constraints per component, so each container's children stay separate.
      GridBagLayout gbl = new GridBagLayout();
      GridBagConstraints gbc = new GridBagConstraints();

      setHelpTopic("dbcacharacter_sets"); // set the help topic for the page

      contentPanel.setLayout(gbl);

      // create group box for character set panel

      m_charSetPanel = new LWContainer();
      m_charSetPanel.setLayout(gbl);

      // add group box with radiobuttons and charset panel

      m_charSetPanel.setBorderPainter(UIManager.createGroupBoxPainter(rbundle.getString("DATABASE_CHAR_SET")));

      // Makes the three radios mutually exclusive.
      m_charSetGroup = new LWCheckboxGroup();

      // Configure the line break properties for the default radio

      String[] values = new String[1];
      // One-element argument array for MessageFormat, reused below for the Unicode text.
      values[0] = initParamAttrib.getDefaultCharset();

      ConstrainedMultiLineLabel charSetLabel1 = new ConstrainedMultiLineLabel(WordWrapper.getTextWrapper(),
            MessageFormat.format(rbundle.getString("DEFAULT_CHAR_SET_NOTE"), (Object[]) values));

      // Created unselected; no radio is chosen until initializePage picks one from the current
      // parameters.
      m_defaultRadio = new DescriptiveLWCheckbox(rbundle.getString("USE_DEFAULT_CHAR_SET"), m_charSetGroup,
            charSetLabel1, false);

      Layout.AddComponent(m_defaultRadio, m_charSetPanel, gbl, gbc, 0, GridBagConstraints.WEST,
            -1, -1, 0, 1, 0.0, 0.0, new Insets(5, 10, 0, 0));
      m_defaultRadio.addItemListener(this);

      charSetLabel1.setPreferredAspectRatio(9);

      Layout.AddComponent(charSetLabel1, m_charSetPanel, gbl, gbc, 1, GridBagConstraints.WEST,
            -1, -1, 0, 1, 1.0, 0.0, new Insets(5, 25, 0, 0));

      // Panel added to configure the line break properties for the UTF8 radio

      values[0] = "AL32UTF8";

      // Wraps the Unicode radio and its note so that together they fill a single cell of
      // m_charSetPanel.
      EwtComponent bindingPanel = new EwtComponent();
      GridBagLayout gbl1 = new GridBagLayout();
      GridBagConstraints gbc1 = new GridBagConstraints();

      bindingPanel.setLayout(gbl1);

      ConstrainedMultiLineLabel charSetLabel2 = new ConstrainedMultiLineLabel(WordWrapper.getTextWrapper(),
            MessageFormat.format(rbundle.getString("UNICODE_CHAR_SET_NOTE"), (Object[]) values));

      // The radio caption is formatted with the same AL32UTF8 argument as its note.
      m_UTFRadio = new DescriptiveLWCheckbox(MessageFormat.format(rbundle.getString("USE_UNICODE_CHAR_SET"),
            (Object[]) values), m_charSetGroup, charSetLabel2, false);

      Layout.AddComponent(m_UTFRadio, bindingPanel, gbl1, gbc1, 0, GridBagConstraints.WEST, -1, -1, 0,
            1, 0.0, 0.0, new Insets(10, 10, 0, 0));
      m_UTFRadio.addItemListener(this);

      charSetLabel2.setPreferredAspectRatio(9);

      Layout.AddComponent(charSetLabel2, bindingPanel, gbl1, gbc1, 2, GridBagConstraints.WEST,
            -1, -1, 0, 1, 1.0, 0.0, new Insets(5, 25, 0, 0));

      // Setting the line break enabled binding panel

      Layout.AddComponent(bindingPanel, m_charSetPanel, gbl, gbc, 2, GridBagConstraints.WEST, -1, -1,
            0, 1, 0.0, 0.0, new Insets(0, 0, 0, 0));

      // m_charSetListRadio

      m_charSetListRadio = new LWCheckbox(rbundle.getString("CHAR_SET_LIST"), m_charSetGroup, false);
      Layout.AddComponent(m_charSetListRadio, m_charSetPanel, gbl, gbc, 0, GridBagConstraints.WEST,
            -1, -1, 0, 1, 0.0, 0.0, new Insets(10, 10, 0, 0));
      m_charSetListRadio.addItemListener(this);

      // Character set label

      LWLabel charSetLabel = new LWLabel(rbundle.getString("CHARCTER_SET"));
      Layout.AddComponent(charSetLabel, m_charSetPanel, gbl, gbc, 0, GridBagConstraints.WEST, -1, -1,
            1, 1, 0.0, 0.0, new Insets(5, 25, 0, 0));

      // Character set choice

      m_charSetChoice = new LWChoice();
      // Stays disabled until the list radio is selected; itemStateChanged and
      // onCharSetChoiceChanged toggle it.
      m_charSetChoice.setEnabled(false);
      m_charSetChoice.addItemListener(this);

      Layout.AddComponent(m_charSetChoice, m_charSetPanel, gbl, gbc, 2, GridBagConstraints.NORTHWEST,
            -1, -1, 0, 1, 0.0, 0.0, new Insets(5, 20, 0, 0));

      // Dummy label was added for the proper formatting

      Layout.AddComponent(new LWLabel(""), m_charSetPanel, gbl, gbc, 0, GridBagConstraints.WEST,
            -1, -1, 1, 1, 0.0, 0.0, new Insets(5, 25, 0, 0));

      // Recommended checkbox

      m_recommendedCheck = new LWCheckbox(rbundle.getString("SHOW_RECOMMENDED_CHARSET_ONLY"), true);
      // Enabled and disabled together with the character set list.
      m_recommendedCheck.setEnabled(false);
      m_recommendedCheck.addItemListener(this);

      Layout.AddComponent(m_recommendedCheck, m_charSetPanel, gbl, gbc, 2, GridBagConstraints.NORTHEAST,
            -1, -1, 0, 1, 0.0, 0.0, new Insets(5, 20, 0, 0));

      // Character set group box

      Layout.AddComponent(
            m_charSetPanel,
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
            new Insets(0, 0, 0, 0)
            );

      // National character set label

      LWLabel nationalCharSetLabel = new LWLabel(rbundle.getString("NATIONAL_CHARCTER_SET"));
      Layout.AddComponent(nationalCharSetLabel, contentPanel, gbl, gbc, 0, GridBagConstraints.WEST,
            -1, -1, 1, 1, 0.0, 0.0, new Insets(10, 10, 0, 0));

      // National character set choice

      m_nationalCharSetChoice = new LWChoice();
      LAFUtils.setComponentTreeColorScheme(m_nationalCharSetChoice);
      nationalCharSetLabel.setLabelFor(m_nationalCharSetChoice);
      // Each new selection stores the national character set through onNCharSetChoiceChanged.
      m_nationalCharSetChoice.addItemListener(this);

      Layout.AddComponent(m_nationalCharSetChoice, contentPanel, gbl, gbc, 2, GridBagConstraints.NORTHWEST,
            -1, -1, 0, 1, 0.0, 0.0, new Insets(10, 20, 0, 0));

      // NLS_Language label

      LWLabel nlsLangLabel = new LWLabel(rbundle.getString("NLS_LANGUAGE_LABEL"));
      Layout.AddComponent(nlsLangLabel, contentPanel, gbl, gbc, 0, GridBagConstraints.WEST, -1, -1, 1,
            1, 0.0, 0.0, new Insets(10, 10, 0, 0));

      // NLS_Language choice

      m_nlsLangChoice = new LWChoice();
      LAFUtils.setComponentTreeColorScheme(m_nlsLangChoice);
      nlsLangLabel.setLabelFor(m_nlsLangChoice);
      // Each selection rewrites nls_language through onNlsLangChoiceChanged.
      m_nlsLangChoice.addItemListener(this);

      Layout.AddComponent(m_nlsLangChoice, contentPanel, gbl, gbc, 2, GridBagConstraints.NORTHWEST,
            -1, -1, 0, 1, 0.0, 0.0, new Insets(10, 20, 0, 0));

      // NLS_Territory label

      LWLabel nlsTerritoryLabel = new LWLabel(rbundle.getString("NLS_TERRITORY_LABEL"));
      Layout.AddComponent(nlsTerritoryLabel, contentPanel, gbl, gbc, 0, GridBagConstraints.WEST,
            -1, -1, 1, 1, 0.0, 0.0, new Insets(10, 10, 0, 0));

      // NLS_Territory choice

      m_nlsTerritoryChoice = new LWChoice();
      LAFUtils.setComponentTreeColorScheme(m_nlsTerritoryChoice);
      nlsTerritoryLabel.setLabelFor(m_nlsTerritoryChoice);
      // Each selection rewrites nls_territory through onNlsTerritoryChoiceChanged.
      m_nlsTerritoryChoice.addItemListener(this);

      Layout.AddComponent(m_nlsTerritoryChoice, contentPanel, gbl, gbc, 2, GridBagConstraints.NORTHWEST,
            -1, -1, 0, 1, 0.0, 0.0, new Insets(10, 20, 0, 0));

      // Dummy label

      Layout.AddComponent(new LWLabel(""), contentPanel, gbl, gbc, 1, GridBagConstraints.CENTER,
            -1, -1, 0, 1, 1.0, 1.0, new Insets(0, 0, 0, 0));

      // Must follow widget creation, since it calls setDataSource on the choices built above.
      loadInitialData();
   }

   /**
    * Loads the initial data into the choice list
    */
   private void loadInitialData()
   {
      InitParamAttributes initParamAttrib = m_host.getInitParamAttributes();

      // Loading the recommended character sets

      loadCharacterSets(true);

      // Load National Character Set

      String[] nationalCharSet = initParamAttrib.getNationalCharacterSetList();
      // Language and territory arrays go to IdDescriptionDataSource unchanged; only the character
      // sets get display strings built here.
      String[][] nlsLang = initParamAttrib.getAllLanguage();
      String[][] nlsTerritory = initParamAttrib.getAllTerritory();

      // Row 0 holds ids and row 1 display strings; for example, AL32UTF8 becomes "AL32UTF8 - "
      // followed by the name OraDisplayLocaleInfo returns. initializePage and itemStateChanged
      // rebuild this exact string to select items, so the format must stay in step.
      String[][] displayNationalCharSet = new String[2][nationalCharSet.length];
      // Display names are localized for the JVM default locale.
      OraDisplayLocaleInfo od = OraDisplayLocaleInfo.getInstance(java.util.Locale.getDefault());
      for (int i = 0; i < nationalCharSet.length; i++) {
         displayNationalCharSet[0][i] = nationalCharSet[i];
         displayNationalCharSet[1][i] = nationalCharSet[i] + " - " + od.getDisplayCharacterSet(nationalCharSet[i]);
      }

      m_nationalCharSetDS = new IdDescriptionDataSource(displayNationalCharSet);
      m_languageDS = new IdDescriptionDataSource(nlsLang);
      m_territoryDS = new IdDescriptionDataSource(nlsTerritory);

      m_nationalCharSetChoice.setDataSource(m_nationalCharSetDS);
      m_nlsLangChoice.setDataSource(m_languageDS);
      m_nlsTerritoryChoice.setDataSource(m_territoryDS);
   }

   /**
    * Loads the character sets
    * 
    * @param bRecommended
    *            Boolean value to state whether to load the recommended
    *            character set or all the character sets
    */
   private void loadCharacterSets(boolean bRecommended)
   {
      InitParamAttributes initParamAttrib = m_host.getInitParamAttributes();
      OraDisplayLocaleInfo od = OraDisplayLocaleInfo.getInstance(java.util.Locale.getDefault());
      // Load Character Set
      String[] charSet = null;
      // true loads the recommended list, false the full list.
      if (bRecommended) {
         charSet = initParamAttrib.getRecommendedCharacterSetList();
      }
      else {
         charSet = initParamAttrib.getCharacterSetList();
      }

      // Same two-row id/description shape as the national character sets.
      String[][] displayCharSet = new String[2][charSet.length];
      for (int i = 0; i < charSet.length; i++) {
         displayCharSet[0][i] = charSet[i];
         displayCharSet[1][i] = charSet[i] + " - " + od.getDisplayCharacterSet(charSet[i]);
      }

      // Replacing the data source loses the old index-to-id mapping, so callers that need the
      // previous selection must read its id before calling.
      m_charSetDS = new IdDescriptionDataSource(displayCharSet);
      m_charSetChoice.setDataSource(m_charSetDS);
   }

   /**
    * Initializes the selections from the current parameter values
    */
   protected void initializePage()
   {
      InitParamAttributes initParamAttrib = m_host.getInitParamAttributes();
      String defCharSet = initParamAttrib.getDefaultCharset();
      String curCharSet = initParamAttrib.getCharacterSet();
      String curNationalCharSet = initParamAttrib.getNationalCharacterSet();
      OraDisplayLocaleInfo od = OraDisplayLocaleInfo.getInstance(java.util.Locale.getDefault());

      // Preselects AL32UTF8 in the list, so it shows that entry whenever the list radio is not the
      // one chosen below.
      m_charSetChoice.select("AL32UTF8" + " - " + od.getDisplayCharacterSet("AL32UTF8"));

      // Setting the national character choice

      m_nationalCharSetChoice
            .select(curNationalCharSet + " - " + od.getDisplayCharacterSet(curNationalCharSet));

      // Set the certain character set selection (default representative,
      // unicode representative or others)

      if (curCharSet.equals(defCharSet)) {
         // The default radio wins whenever the current set equals the default, even if that
         // default is AL32UTF8.
         m_charSetGroup.setSelectedCheckbox(m_defaultRadio);
      }
      else if (curCharSet.equals("AL32UTF8")) {
         m_charSetGroup.setSelectedCheckbox(m_UTFRadio);
      }
      else {
         // select the character set used - this could be the recommended or all

         boolean isRecommended = false;
         // Scans every entry; a match only sets the flag, so the loop runs to the end either way.
         String[] recommendedCharSet = initParamAttrib.getRecommendedCharacterSetList();
         for (int i = 0; i < recommendedCharSet.length; i++) {
            if (recommendedCharSet[i].equals(curCharSet)) {
               isRecommended = true;
            }
         }
         // A set outside the recommended list needs the full list loaded and the filter unchecked
         // so the choice can display it.
         if (!isRecommended) {
            loadCharacterSets(false);
            m_recommendedCheck.setState(false);
         }
         m_charSetChoice.select(curCharSet + " - " + od.getDisplayCharacterSet(curCharSet));
         // The list radio is chosen for any set that is neither the default nor AL32UTF8, and its
         // list and filter are enabled to match.
         m_charSetGroup.setSelectedCheckbox(m_charSetListRadio);
         m_charSetChoice.setEnabled(true);
         m_recommendedCheck.setEnabled(true);
      }

      // Setting NLS_Language values

      String defaultLanguage = "";
      // A parameter already marked as included keeps its stored value; otherwise the attribute's
      // default language is shown.
      if (initParamAttrib.getDBParameter("nls_language").isInclude()) {
         defaultLanguage = initParamAttrib.getDBParameter("nls_language").getStringValue();
      }
      else {
         defaultLanguage = initParamAttrib.getDefaultNationalLanguage();
      }
      // Selection is by localized language name, so the choice's descriptions must match what
      // OraDisplayLocaleInfo returns.
      m_nlsLangChoice.select(od.getDisplayLanguage(defaultLanguage));
      // Only set the parameter value if not the default
      DBParameter param = initParamAttrib.getDBParameter("nls_language");
      // Only a language other than AMERICAN is written back, with true as the second argument;
      // AMERICAN leaves the parameter as it was.
      if (!DEFAULT_NLS_LANG.equals(defaultLanguage)) {
         param.setValue(defaultLanguage, true);
      }
      // Setting NLS_Territory values

      String defaultTerritory = "";
      // Same rule as the language: an included parameter keeps its value, otherwise the default
      // territory is used.
      if (initParamAttrib.getDBParameter("nls_territory").isInclude()) {
         defaultTerritory = initParamAttrib.getDBParameter("nls_territory").getStringValue();
      }
      else {
         defaultTerritory = initParamAttrib.getDefaultNationalTerritory();
      }
      // Selected by localized territory name, which must match the choice's descriptions.
      m_nlsTerritoryChoice.select(od.getDisplayTerritory(defaultTerritory));

      // Only set the parameter value if not the default
      param = initParamAttrib.getDBParameter("nls_territory");

      // AMERICA leaves nls_territory unchanged; any other territory is written with true.
      if (!DEFAULT_NLS_TERRITORY.equals(defaultTerritory)) {
         param.setValue(defaultTerritory, true);
      }
   }

   /**
    * Invoked when the page is made active.
    */
   protected void onSetActive()
   {
      super.onSetActive();

      // Nothing in this class shows the button again.
      m_variablesButton.setVisible(false);
   }

   /**
    * @see java.awt.event.ItemListener#itemStateChanged(ItemEvent)
    */
   public void itemStateChanged(ItemEvent event)
   {
      // Dispatches on the event source. The radio branches act only when their own state is true,
      // so an event for a radio turning off does not rewrite the character set.
      if (event.getSource() == m_recommendedCheck) {
         // Reloading swaps in a new data source; the previous selection is restored when present
         // and the character set parameter is rewritten from the displayed selection.
         String selectedId = m_charSetDS.getId(m_charSetChoice.getSelectedIndex());
         loadCharacterSets(m_recommendedCheck.getState());
         OraDisplayLocaleInfo od = OraDisplayLocaleInfo.getInstance(java.util.Locale.getDefault());
         m_charSetChoice.select(selectedId + " - " + od.getDisplayCharacterSet(selectedId));
         // Stores the id at whatever index the choice reports as selected after the reload.
         onCharSetChoiceChanged();
      }
      else if (event.getSource() == m_charSetListRadio) {
         // Selecting the list radio enables the list and filter and stores the list's current id;
         // leaving it disables both.
         if (m_charSetListRadio.getState()) {
            m_charSetChoice.setEnabled(true);
            m_recommendedCheck.setEnabled(true);
            onCharSetChoiceChanged(); // For setting up the character set
            // parameter
         }
         else {
            m_charSetChoice.setEnabled(false);
            m_recommendedCheck.setEnabled(false);
         }
      }
      else if (event.getSource() == m_UTFRadio) {
         // The fixed AL32UTF8 value is stored only when this radio becomes selected.
         if (m_UTFRadio.getState()) {
            onCharSetChoiceChanged(); // For setting up the character set
            // parameter
         }
      }
      else if (event.getSource() == m_defaultRadio) {
         // The default character set is stored only when this radio becomes selected.
         if (m_defaultRadio.getState()) {
            onCharSetChoiceChanged(); // For setting up the character set
            // parameter
         }
      }
      else if (event.getSource() == m_nationalCharSetChoice) {
         // The remaining sources each have a dedicated handler that maps the selection back to an
         // id.
         onNCharSetChoiceChanged();
      }
      else if (event.getSource() == m_charSetChoice) {
         onCharSetChoiceChanged();
      }
      else if (event.getSource() == m_nlsLangChoice) {
         onNlsLangChoiceChanged();
      }
      else if (event.getSource() == m_nlsTerritoryChoice) {
         onNlsTerritoryChoiceChanged();
      }
   }

   /**
    * Called when the language dropdown has been changed. Use it to set the
    * nls_language parameter
    */
   private void onNlsLangChoiceChanged()
   {
      DBParameter langParam = m_host.getInitParamAttributes().getDBParameter("nls_language");
      // Maps the selected index back to its id through m_languageDS.
      String language = m_languageDS.getId(m_nlsLangChoice.getSelectedIndex());
      // The second argument is false exactly when the chosen language is AMERICAN, matching the
      // rule initializePage applies.
      langParam.setValue(language, !DEFAULT_NLS_LANG.equals(language));
   }

   /**
    * Called when the territory dropdown has been changed. Use it to set the
    * nls_territory parameter
    */
   private void onNlsTerritoryChoiceChanged()
   {
      DBParameter territoryParam = m_host.getInitParamAttributes().getDBParameter("nls_territory");
      String territory = m_territoryDS.getId(m_nlsTerritoryChoice.getSelectedIndex());
      // The second argument is false exactly when the chosen territory is AMERICA.
      territoryParam.setValue(territory, !DEFAULT_NLS_TERRITORY.equals(territory));
   }

   /**
    * Use it to set the character set parameter
    */
   private void onCharSetChoiceChanged()
   {
      InitParamAttributes initParamAttrib = m_host.getInitParamAttributes();

      // The radio state decides the stored value: the default set, the fixed AL32UTF8, or the
      // list's selected id. The list is disabled for the first two and enabled for the third.
      if (m_defaultRadio.getState()) {
         m_charSetChoice.setEnabled(false);
         initParamAttrib.setCharacterSet(initParamAttrib.getDefaultCharset());
      }
      else if (m_UTFRadio.getState()) {
         m_charSetChoice.setEnabled(false);
         initParamAttrib.setCharacterSet("AL32UTF8");
      }
      else {
         m_charSetChoice.setEnabled(true);
         // The id comes from the current m_charSetDS, so this must see the same data source the
         // choice displays.
         initParamAttrib.setCharacterSet(m_charSetDS.getId(m_charSetChoice.getSelectedIndex()));
      }
   }

   /**
    * Use it to set the national character set parameter
    */
   private void onNCharSetChoiceChanged()
   {
      InitParamAttributes initParamAttrib = m_host.getInitParamAttributes();
      // The national set is stored from the list directly, with no radio involved.
      initParamAttrib.setNationalCharacterSet(m_nationalCharSetDS.getId(m_nationalCharSetChoice.getSelectedIndex()));
   }

   // Main method used for testing the InitParamsCharSetTabPage

   public static void main(String args[])
   {
      // Stand-alone harness that shows the page in a plain AWT Frame.
      java.awt.Frame fr = new java.awt.Frame();
      CommandLineArguments cmdArgs = new CommandLineArguments(args);

      // Takes the first command-line argument as the host's first constructor argument, along with
      // the parsed arguments.
      Host host = new InteractiveHost(args[0], cmdArgs);
      InitParamsCharSetTabPage page = new InitParamsCharSetTabPage(host, new LWButton("Variables..."));

      // Deselect the spatial option
      DBOptionAttributes comnAtr = host.getDBOptionAttributes();
      host.getStepManager();
      // Turns off the spatial option before the page is built.
      comnAtr.setOptionSelected(false, StepID.SPATIAL);

      // Create the UI
      page.onCreatePage();

      // The call order matches the wizard: build the widgets, add the content, initialize the
      // selections, then show the frame.
      fr.add(page.getContent());
      fr.setSize(600, 400);

      // Start the page load
      page.initializePage();

      // Shows the page only after initializePage has set its selections.
      fr.setVisible(true);
   }
}
