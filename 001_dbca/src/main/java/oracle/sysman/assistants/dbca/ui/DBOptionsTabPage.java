package oracle.sysman.assistants.dbca.ui;

import java.awt.BorderLayout;
import java.awt.FlowLayout;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;
import java.io.File;
import java.text.Collator;
import java.text.MessageFormat;
import java.util.ResourceBundle;
import java.util.Vector;

import oracle.bali.share.sort.Sort;
import oracle.bali.share.sort.StringComparator;
import oracle.ewt.EwtComponent;
import oracle.ewt.button.PushButton;
import oracle.ewt.lwAWT.BufferedDialog;
import oracle.ewt.lwAWT.BufferedFrame;
import oracle.ewt.lwAWT.LWCheckbox;
import oracle.ewt.lwAWT.LWChoice;
import oracle.ewt.lwAWT.LWComponent;
import oracle.ewt.lwAWT.LWLabel;
import oracle.ewt.textWrapper.WordWrapper;
import oracle.ewt.util.WindowUtils;
import oracle.ewt.wizard.Wizard;
import oracle.ops.mgmt.trace.Trace;
import oracle.sysman.assistants.dbca.backend.BackendResource;
import oracle.sysman.assistants.dbca.backend.DBOptionAttributes;
import oracle.sysman.assistants.dbca.backend.Host;
import oracle.sysman.assistants.dbca.backend.StepManager;
import oracle.sysman.assistants.dbca.ui.vto.DBCAVtoPropertySheet;
import oracle.sysman.assistants.dbca.ui.vto.vtog.DBCAVtogTablespace;
import oracle.sysman.assistants.util.BufferedDialogExt;
import oracle.sysman.assistants.util.ConstrainedMultiLineLabel;
import oracle.sysman.assistants.util.HTMLDBConfigPanel;
import oracle.sysman.assistants.util.LWButtonExt;
import oracle.sysman.assistants.util.Layout;
import oracle.sysman.assistants.util.OsUtils;
import oracle.sysman.assistants.util.OsUtilsBase;
import oracle.sysman.assistants.util.UtilResource;
import oracle.sysman.assistants.util.XDBConfigPanel;
import oracle.sysman.assistants.util.asm.ASMUtils;
import oracle.sysman.assistants.util.attributes.CommonAttributes;
import oracle.sysman.assistants.util.step.StepID;
import oracle.sysman.assistants.util.step.dboption.DatabaseOption;
import oracle.sysman.assistants.util.tabPanel.TabPanelPageExt;
import oracle.sysman.emSDK.client.guiComponent.commandAdapter.ButtonKeyListener;
import oracle.sysman.emSDK.client.guiComponent.commandAdapter.MnemonicUtils;
import oracle.sysman.vbo.vbog.VbogDatafileAttributes;
import oracle.sysman.vbo.vbog.VbogTablespace;
import oracle.sysman.vbo.vbog.VbogTablespaceAttributes;
import oracle.sysman.vdb.VdbIDLSession;
import oracle.sysman.vto.VtoAdminObjectEvent;
import oracle.sysman.vto.VtoAdminObjectListener;
import oracle.sysman.vto.VtoCreationFailureException;
import oracle.sysman.vto.VtoObject;

/**
 * This panel prompts the user to select database options. Some of the options might be
 * pre-selected and disabled depending on their feasibility and configuration
 */
public class DBOptionsTabPage extends TabPanelPageExt implements ActionListener
{

  /**
   * User selectable oracle database options
   */
  private DatabaseOption m_normalOptions[];
  /**
   * Advanced oracle database options
   */
  private DatabaseOption m_standardOptions[];

  private Host m_host;

  // -- Components that make up this panel
  private LWButtonExt m_advConfigButton;

  private SelectionHelper m_selHelper;
  private LWChoice m_tableSpaceChoices[];
  private Wizard m_wizard;

  public DBOptionsTabPage(Host host)
  {
    ResourceBundle rbundle = UIResource.getUIResource().getResource();

    setLabel(rbundle.getString("DB_OPTION_TAB_TITLE"));
    m_host = host;
  }

  public DBOptionsTabPage(Host host, Wizard wizardObj)
  {
    ResourceBundle rbundle = UIResource.getUIResource().getResource();
    setLabel(rbundle.getString("DB_OPTION_TAB_TITLE"));
    m_host = host;
    m_wizard = wizardObj;
  }

  // gets invoked for the first time when the page is constructed
  protected void onCreatePage()
  {
    ResourceBundle rbundle = UIResource.getUIResource().getResource();

    EwtComponent contentPanel = ((EwtComponent) getContent());

    setHelpTopic("db_options");

    StepManager stepMgr = m_host.getStepManager();

    DatabaseOption[] allOptions = (DatabaseOption[]) stepMgr.getAllOptions();
    
    Vector<DatabaseOption> normalOptionsList   = new Vector<DatabaseOption>();
    Vector<DatabaseOption> stdOptionsList = new Vector<DatabaseOption>();

    // Options with their own dedicated UI are left out; the rest split into main-page options and
    // standard ones shown in the advanced dialog.
    for (int i = 0; i < allOptions.length; i++)
    {
     if (!allOptions[i].hasDedicatedUI())
      {
        if (allOptions[i].isStandardOption())
        { 
          stdOptionsList.addElement(allOptions[i]);
        } 
        else
        {
          normalOptionsList.addElement(allOptions[i]);
        }
       } 
    }

    //allocate the array
    m_normalOptions = new DatabaseOption[normalOptionsList.size()];
    m_standardOptions = new DatabaseOption[stdOptionsList.size()];
    
    //copy now
    for ( int i = 0; i<m_normalOptions.length; i++)
    {
      m_normalOptions[i] = normalOptionsList.elementAt(i);
    }
    for ( int i = 0; i<m_standardOptions.length ; i++)
    {
      m_standardOptions[i] = stdOptionsList.elementAt(i);
    }
    
    LWCheckbox optionCheckBoxes[] = new LWCheckbox[m_normalOptions.length];

    LWButtonExt customizeButtons[] = new LWButtonExt[m_normalOptions.length];

    m_tableSpaceChoices = new LWChoice[m_normalOptions.length];
    m_selHelper = new SelectionHelper(m_host, m_normalOptions, optionCheckBoxes, customizeButtons, m_tableSpaceChoices);

    m_selHelper.setWizard(m_wizard);

    //
    // contentPanel contains:
    // description label, option checkboxes, tablespace choices, customize buttons
    //
    GridBagLayout gbl = new GridBagLayout();
    GridBagConstraints gbc = new GridBagConstraints();

    contentPanel.setLayout(gbl);

    ConstrainedMultiLineLabel oracleOptionsLabel = new ConstrainedMultiLineLabel(
                                                                                 WordWrapper.getTextWrapper(),
                                                                                 rbundle.getString("DB_OPTION_TAB_DESC") + " "
                                                                                         + rbundle.getString("DATABASE_CONTENT_NOTE"));

    Layout.AddComponent(oracleOptionsLabel, contentPanel, gbl, gbc, GridBagConstraints.HORIZONTAL, GridBagConstraints.NORTHWEST, -1, -1, 0, 1,
                        1.0, 0.0, new Insets(5, 10, 0, 0));

    // Windows gets a smaller top gap between option rows than other platforms.
    Insets parent = new Insets(OsUtilsBase.isWindows() ? 7 : 10, 20, 0, 0);
    for (int i = 0; i < m_normalOptions.length; i++)
    {
      optionCheckBoxes[i] = new LWCheckbox(m_normalOptions[i].getName());
      optionCheckBoxes[i].addItemListener(m_selHelper);

      Layout.AddComponent(optionCheckBoxes[i], contentPanel, gbl, gbc, GridBagConstraints.NONE, GridBagConstraints.NORTHWEST, -1, -1, 1, 1,
                          0.0, 0.0, parent);

      m_tableSpaceChoices[i] = new LWChoice();
      m_tableSpaceChoices[i].addItemListener(m_selHelper);

      if (m_normalOptions[i].isCustomizable(m_host))
      {
        customizeButtons[i] = new LWButtonExt(rbundle.getString("CUSTOMIZE_OPTION"));
        customizeButtons[i].setLeftmost(true);
        customizeButtons[i].setRightmost(true);
        customizeButtons[i].addActionListener(m_selHelper);

        Layout.AddComponent(m_tableSpaceChoices[i], contentPanel, gbl, gbc, GridBagConstraints.NONE, GridBagConstraints.NORTHWEST, -1, -1, 1,
                            1, 0.0, 0.0, parent);

        Layout.AddComponent(customizeButtons[i], contentPanel, gbl, gbc, GridBagConstraints.NONE, GridBagConstraints.NORTHWEST, -1, -1, 0, 1,
                            0.0, 0.0, parent);
      }
      else
      {
        Layout.AddComponent(m_tableSpaceChoices[i], contentPanel, gbl, gbc, GridBagConstraints.NONE, GridBagConstraints.NORTHWEST, -1, -1, 0,
                            1, 0.0, 0.0, parent);
      }
    }

    // add the extra label
    Layout.AddComponent(new LWLabel(""), contentPanel, gbl, gbc, GridBagConstraints.HORIZONTAL, GridBagConstraints.NORTHWEST, -1, -1, 0, 1, 0.0,
                        1.0, new Insets(5, 20, 0, 0));

    //add Advanced config button
    if (m_standardOptions.length > 0)
    {
      m_advConfigButton = new LWButtonExt(rbundle.getString("ADDTNL_DB_CONFIG_BTN"));
      m_advConfigButton.setLeftmost(true);
      m_advConfigButton.setRightmost(true);
      m_advConfigButton.addActionListener(this);

      Layout.AddComponent(m_advConfigButton, contentPanel, gbl, gbc, GridBagConstraints.NONE, GridBagConstraints.EAST, -1, -1, 0, 1,
                          0.0, 1.0, new Insets(5, 20, 0, 0));
    }
  }

  /**
   * initializePage Initializes this page. Gets invoked everytime it becomes the current page in
   * the tab control
   */
  protected void initializePage()
  {
    m_selHelper.initialize();

    m_selHelper.loadTableSpaces(m_normalOptions);
  }

  public void actionPerformed(ActionEvent event)
  {

    if (event.getSource() == m_advConfigButton)
    {
      AdvConfigurationDialog dlg = new AdvConfigurationDialog(m_host, m_standardOptions);

      // The dialog is modal, so this runs only after it closes; the re-initialize picks up options
      // the dialog deselected or disabled before the tablespace lists are rebuilt.
      dlg.showDialogExt();
      m_selHelper.initialize();

      // Refresh, because some options might have been deselected
      initializePage();
    }
  }

  /**
   * Validates this panel. In mode 256 it checks the block size when DV is being selected and
   * prompts for the passwords of the users required by the selected options
   */
  public boolean validate()
  {
    boolean rc = true;

    // the checks below are only done in mode 256
    if (!m_host.isModeSet(256))
    {
      return rc; // true
    }

    DBOptionAttributes dbOptionAtr = m_host.getDBOptionAttributes();

    // check the block size while selecting the DV option.
    // this check is not done while configuring
    if (dbOptionAtr.isCfgOptionSelected(StepID.DV) == false && dbOptionAtr.isOptionSelected(StepID.DV)
        && m_host.getInitParamAttributes().getDefaultBlockSize() == 2048)
    {

      ResourceBundle msgBundle = BackendResource.getBackendResource().getMessageResource();
      m_host.getMessageHandler().showMessage(msgBundle.getString("DV_BLOCK_SIZE_CHECK"), 1);
      rc = false;
    }
    else
    {
      // Check all required users and display the password
      // dialog if necessary before moving to the next panel
      Vector<String> users = new Vector<String>();
      CommonAttributes comnAtr = m_host.getCommonAttributes();
      StepID selOptions[] = dbOptionAtr.getSelectedOptionIds();
      for (int i = 0; i < selOptions.length; i++)
      {
        // Configured options are skipped; only users without a stored password are collected, each
        // name once.
        if (dbOptionAtr.isCfgOptionSelected(selOptions[i]) == false)
        {
          String reqdUsers[] = m_host.getStepManager().getOption(selOptions[i]).getReqdUsernames();
          for (int j = 0; j < reqdUsers.length; j++)
          {
            if (!users.contains(reqdUsers[j]) && comnAtr.getPassword(reqdUsers[j]) == null)
              users.addElement(reqdUsers[j]);
          }
        }
      }
      if (users.size() > 0)
      {
        String usersList[] = new String[users.size()];
        for (int i = 0; i < usersList.length; i++)
        {
          usersList[i] = users.elementAt(i);
        }

        RequiredUsersPasswordDlg dlg = new RequiredUsersPasswordDlg(m_host, usersList);
        dlg.setVisible(true);
        dlg.dispose();

        // Cancelling the password dialog keeps the user on this page.
        if (dlg.isCancelled())
        {
          rc = false;
        }
      }
    }
    return rc;
  }

  // helper class to contain the selection events and implement the
  // corresponding actions
  class SelectionHelper implements ItemListener, ActionListener, VtoAdminObjectListener
  {

    private DatabaseOption m_options[];
    private LWCheckbox m_helperOptionCheckBoxes[];
    private LWButtonExt m_customButtons[];
    private LWChoice m_tbsChoices[];
    private Host m_host;

    private boolean m_bTbsLoaded;
    private Wizard m_wizard;

    public SelectionHelper(
                           Host host,
                           DatabaseOption options[],
                           LWCheckbox optionCheckBoxes[],
                           LWButtonExt customizeButtons[],
                           LWChoice tbsChoices[])
    {

      super();
      m_options = options;
      m_helperOptionCheckBoxes = optionCheckBoxes;
      m_host = host;
      m_customButtons = customizeButtons;
      m_tbsChoices = tbsChoices;
    }

    /**
     * Initialize method to enable and disable the various options based on their feasibility
     */
    void initialize()
    {
      DBOptionAttributes dbOptionAtr = m_host.getDBOptionAttributes();
      UtilResource.getUtilResource().getStringResource();
      CommonAttributes comnAtr = m_host.getCommonAttributes();
      StepManager stepMgr = m_host.getStepManager();
      DatabaseOption option = null;

      boolean bFeasible, bSelected, bDependentFeasible, bDependentSelected, enableFlag = true, stateFlag = true;

      for (int i = 0; i < m_options.length; i++)
      {
        // - feasible is the oracle home
        // - dependentfeasible are the options that are dependent on
        // currently selected option
        // - selected is the checkbox state of the option
        // - dependentselected is the dependent options state
        option = m_options[i];
        bFeasible = option.feasible(comnAtr.getOracleHomeObject());
        bDependentFeasible = stepMgr.areDependentsFeasible(option.getID());
        bSelected = dbOptionAtr.isOptionSelected(option.getID());
        bDependentSelected = stepMgr.areDependentsSelected(option.getID(), dbOptionAtr);

        if (bFeasible && bDependentFeasible && bDependentSelected)
        {
          m_helperOptionCheckBoxes[i].setEnabled(true);
          m_tbsChoices[i].setEnabled(true);
          enableFlag = true;
        }
        else
        {
          m_helperOptionCheckBoxes[i].setEnabled(false);
          m_tbsChoices[i].setEnabled(false);
          enableFlag = false;

          // ensure that it's unselected
          // earlier customization is lost
          dbOptionAtr.setOptionSelected(false, option.getID());
        }

        // The state is set only when the checkbox was enabled just above, so an infeasible option
        // never shows as checked even if its attribute was selected.
        if (bSelected && bDependentSelected && m_helperOptionCheckBoxes[i].isEnabled())
        {
          m_helperOptionCheckBoxes[i].setState(true);
          stateFlag = true;

          // In mode 256 options already configured in the database stay checked but cannot be
          // changed or customized.
          if (m_host.isModeSet(256) && dbOptionAtr.isCfgOptionSelected(option.getID()))
          {
            m_helperOptionCheckBoxes[i].setEnabled(false);
            m_tbsChoices[i].setEnabled(false);
            if (m_customButtons[i] != null)
            {
              m_customButtons[i].setEnabled(false);
            }
          }
        }
        else
        {
          m_helperOptionCheckBoxes[i].setState(false);
          m_tbsChoices[i].setEnabled(false);

          if (m_customButtons[i] != null)
          {
            m_customButtons[i].setEnabled(false);
          }
          stateFlag = false;
        }

        // these options always use the SYSTEM or SYSAUX tablespace
        String optionName = option.getID().toString();
        // The option id string is trimmed before comparing, so an id with surrounding blanks still
        // gets the fixed tablespace list; loadTableSpaces compares untrimmed and skips these same
        // ids.
        if(optionName.trim().equals("JSERVER") || optionName.trim().equals("OMS"))
        {
          m_tbsChoices[i].removeAll();
          m_tbsChoices[i].add("SYSTEM");
        }
        else if(optionName.trim().equals("EM_REPOSITORY"))
        {        
          m_tbsChoices[i].removeAll();
          m_tbsChoices[i].add("SYSAUX");
        }
        
      }
      
      // Tablespace lists are filled once per helper on the first initialize; later refreshes go
      // through explicit loadTableSpaces calls.
      if (!m_bTbsLoaded)
      {
        loadTableSpaces(m_options);
      }
    }

    public void setWizard(Wizard wizard)
    {
      m_wizard = wizard;
    }

    /**
     * Method to load the tabelspace names for the configured datatbase options
     *
     * @param options -
     *          the list of options for which the tablespaces have to the displayed
     */

    protected void loadTableSpaces(DatabaseOption[] options)
    {
      ResourceBundle rbundle = UIResource.getUIResource().getResource();
      DBOptionAttributes dbOptionAtr = m_host.getDBOptionAttributes();

      //get all the tbs known to the storage attributes
      String[] tablespaceNames = m_host.getStorageAtributes().getNames("oracle.sysman.assistants.dbca.backend.vbo.vbog.DBCAVbogTablespace");
      if (m_host.isModeSet(256))
      {
        //also list the tbs of the configured options, sorted

        String optionTablespaceNames[] = dbOptionAtr.getTablespaceNames();

        int x;
        // Merged list holds the storage tablespaces followed by the configured option tablespaces,
        // e.g. 3 plus 2 names give 5 slots, then sorted with the locale collator.
        String[] mergedTablespaceNames = new String[tablespaceNames.length + optionTablespaceNames.length];

        for (x = 0; x < tablespaceNames.length; x++)
        {
          mergedTablespaceNames[x] = tablespaceNames[x];
        }

        for (x = tablespaceNames.length; x < mergedTablespaceNames.length; x++)
        {
          mergedTablespaceNames[x] = optionTablespaceNames[x - tablespaceNames.length];
        }

        tablespaceNames = null;
        tablespaceNames = new String[mergedTablespaceNames.length];
        tablespaceNames = mergedTablespaceNames;

        Sort.qSort(tablespaceNames, tablespaceNames.length, new StringComparator(Collator.getInstance()));
      }

      /*
       * get temp and undo tablespace name. These tablespace should not be listed for
       * options
       */
      String TEMP = m_host.getStorageAtributes().getATempTablespace();
      String UNDO = m_host.getInitParamAttributes().getUndoTablespace();
      Trace.out("DB has temp tbs:=" + TEMP + " undo tbs:=" + UNDO);

      for (int i = 0; i < options.length; i++)
      {

        String currentTableSpace = null;

        // these options keep their fixed SYSTEM or SYSAUX tablespace
        if (options[i].getID().toString().equals("JSERVER") || options[i].getID().toString().equals("OMS")
            || options[i].getID().toString().equals("EM_REPOSITORY"))
        {
          continue;
        }
        currentTableSpace = m_host.getStorageAtributes().getOptionTablespaceName(options[i].getID());

        // An option without its own tablespace defaults to SYSAUX, which is selected below if
        // present in the list.
        if (currentTableSpace == null)
        {
          // no option tablespace name is set, default to SYSAUX
          currentTableSpace = "SYSAUX";
        }

        m_tbsChoices[i].removeAll();

        for (int j = 0; j < tablespaceNames.length; j++)
        {
          // skip the temp and undo tablespaces
          if (tablespaceNames[j].trim().equalsIgnoreCase(TEMP) || tablespaceNames[j].trim().equalsIgnoreCase(UNDO))
            continue;

          m_tbsChoices[i].add(tablespaceNames[j]);
        }

        // The create-new entry is always last, after the sorted or stored names; itemStateChanged
        // recognizes it by this same resource string.
        m_tbsChoices[i].add(rbundle.getString("CREATE_NEW_TABLESPACE")); // to create new
                                                                         // tablespace
        m_tbsChoices[i].select(currentTableSpace);

        //set the tablespace name in backend for those options
        //which are already configured.
        if (dbOptionAtr.isCfgOptionSelected(options[i].getID()))
          m_host.getStorageAtributes().setOptionTablespace(options[i].getID(), currentTableSpace);
      }//outer for

      m_bTbsLoaded = true;
    }

    /**
     * ItemListener Listens for changes to the Oracle database features that need selection. It
     * enables or disables the list of other database features that depend on this option and
     * handles the tablespace choices
     *
     * @param e -
     *          Item event
     *
     */
    public void itemStateChanged(ItemEvent e)
    {
      // Only checkbox label strings and choice items arrive here; anything else is ignored.
      Object obj = e.getItem();
      // ignore events without a string item
      if (!(obj instanceof String))
        return;
      String item = (String) obj;
      // enable/disable the checkboxes based on whether it is selected or not
      for (int i = 0; i < m_helperOptionCheckBoxes.length; i++)
      {
        // Options are matched by label, so two options with the same name would both be handled.
        if (m_helperOptionCheckBoxes[i].getLabel().equals(item))
        {
          DatabaseOption option = m_options[i];

          boolean dependeeEnabled = true; // dependee enabled initially
          StepID selectedOptionId = (StepID) option.getID();
          // Selecting DV also forces the wizard to finish, and the selection is stored before the
          // generic handling below.
          if (selectedOptionId.equals(StepID.DV))
          {
            m_host.getDBOptionAttributes().setOptionSelected(m_helperOptionCheckBoxes[i].getState(), StepID.DV);
            m_wizard.setMustFinish(m_helperOptionCheckBoxes[i].getState());
          }
          if (m_helperOptionCheckBoxes[i].getState()) // if checkbox selected
          {
            dependeeEnabled = true;
            if (m_customButtons[i] != null)
            {
              m_customButtons[i].setEnabled(true); // enable the customize button
            }
            m_tbsChoices[i].setEnabled(true);
          }
          else
          // checkbox de-selected
          {
            dependeeEnabled = false; // disable the dependee options
            // show message if XDB is being deselected
            if (selectedOptionId.equals(StepID.XDB_PROTOCOLS))
            {
              ResourceBundle msgBundle = BackendResource.getBackendResource().getMessageResource();
              // A reply of 5 to the XDB removal question keeps the dependee options enabled even
              // though XDB itself is unchecked.
              if (m_host.getMessageHandler().showMessage(msgBundle.getString("REMOVE_XDB_SELECTION"), 1,
                                                         3, 5) == 5)
              {
                dependeeEnabled = true;
              }
            }
          }

          // enable or disable the dependto and dependee options
          setDependees(option, dependeeEnabled);

        }
      }

      // Re-evaluates every option after dependees changed, before the tablespace choice handling
      // runs.
      initialize();

      // listen to any change on choice box control
      java.awt.event.ItemEvent ie = e;
      String tableSpaceSelected = null;//init
      for(int i=0;i<m_tbsChoices.length;i++)
      {


        //look for the selected changed choice object
        if(e.getSource()!= m_tbsChoices[i] || ie.getStateChange()!= ItemEvent.SELECTED)
          continue;

        // Get the selected tablespace
        ResourceBundle rbundle = UIResource.getUIResource().getResource();
        tableSpaceSelected = m_tbsChoices[i].getSelectedItem();
        String previousTablespace = m_host.getStorageAtributes().getOptionTablespaceName(
            m_options[i].getID());

        // ask for confirmation in case the selected tablespace is SYSTEM
        if (tableSpaceSelected.equals("SYSTEM"))
        {
          ResourceBundle msgBundle = BackendResource.getBackendResource().getMessageResource();
          // A reply of 5 to the SYSTEM warning restores the previous tablespace, or SYSAUX when
          // none was set.
          if (m_host.getMessageHandler().showMessage(msgBundle.getString("SELECT_SYSTEM_TABLESPACE"),
              1, 3, 5)
              == 5)
          {
            tableSpaceSelected = previousTablespace;  //user chose no, so restore the previous one


            // no previous tablespace, fall back to SYSAUX
            if (previousTablespace == null)
            {
              tableSpaceSelected = "SYSAUX";
            }
          }
        }
        // To create the new tablespace
        else if (tableSpaceSelected.equals(rbundle.getString("CREATE_NEW_TABLESPACE")))
        {
          // Get the previous tablespace names list from the backend
          String[] m_oldTbsNames = m_host.getStorageAtributes().getNames("oracle.sysman.assistants.dbca.backend.vbo.vbog.DBCAVbogTablespace");

          // Create new tablepace in VDB session
          createTableSpaceDialog();

          // Compare previous tablespace name with current one
          tableSpaceSelected = loadChoiceList(m_oldTbsNames);
          Trace.out("New tbs created:=" + tableSpaceSelected);
          // Add this new table space in the selection tablespace list
          loadTableSpaces(m_options);
        }

        // Remove the reference to previous tablespece
        if (m_host.isModeSet(256) && tableSpaceSelected != null)
        {
          if (!tableSpaceSelected.equals(previousTablespace))
          {

            // removing the tablespace here from storage attributes
            m_host.getStorageAtributes().removeTablespace(previousTablespace);
            // reloading the list of tables paces so that the deleted tablespace gets purged from the Choice List in GUI
            loadTableSpaces(m_options);
          }
        }

        // Select item
        m_tbsChoices[i].select(tableSpaceSelected);

        // A null selection, e.g. a cancelled create dialog, leaves the option's stored tablespace
        // unchanged.
        if (tableSpaceSelected != null)
        {
          DatabaseOption option = m_options[i];

          Trace.out("Set the tablespace:"+ tableSpaceSelected+ " for the option:="+ option.getID());
          m_host.getStorageAtributes().setOptionTablespace(option.getID(), tableSpaceSelected);
        }
        break;
      }

    }

    /*
     * Returns the first tablespace name that is not in the given list of old names
     */
    private String loadChoiceList(String[] m_oldTbsNames)
    {
      Trace.out("DBOptionsTabPage->loadChoiceList()");
      String tbs_justCreated = null;

      // Get the new tablespace names list
      String tablespaceNames[] = m_host.getStorageAtributes().getNames("oracle.sysman.assistants.dbca.backend.vbo.vbog.DBCAVbogTablespace");

      // Find out the newly added tablwspace into the tbsChoice
      for (int i = 0; i < tablespaceNames.length; i++)
      {
        int j = 0;

        while ((j < m_oldTbsNames.length) && (!tablespaceNames[i].equalsIgnoreCase(m_oldTbsNames[j])))
        {
          ++j;
        }

        // Got the new tablespace object
        if (j == m_oldTbsNames.length)
        {
          tbs_justCreated = tablespaceNames[i];
          break;
        }
      }

      return tbs_justCreated;
    }

    /**
     * Displays the create tablespace dialog
     */
    private void createTableSpaceDialog()
    {
      try
      {
        Trace.out("DBOptionsTabPage->createTableSpaceDialog()");

        ResourceBundle rbundle = UIResource.getUIResource().getResource();
        // Create a VDB session
        VdbIDLSession session = new VdbIDLSession();

        // Create an App component to host the vdb session
        StorageAppComponent m_appComponent = new StorageAppComponent(m_host, this);

        // Create a DBCAVtogTablespace object
        VtoObject obj = (VtoObject) (new DBCAVtogTablespace(session,
                                                            m_appComponent.getObjectServer()));
        // Creation failures are raised as VtoCreationFailureException and swallowed below, so the
        // page simply keeps its current state.
        if (obj == null)
        {
          return;
        }
        obj.setDBCAMode(true);

        // OSM/OMF Mode
        VbogTablespace backendObj = (VbogTablespace) obj.getBackendObj();
        // Storage type 1 marks ASM storage here; the tablespace and its datafiles are then placed
        // in the current disk group.
        backendObj.setOSMMode(m_host.getStorageType() == 1);
        backendObj.setOMFMode(m_host.getInitParamAttributes().isOMFMode());

        // Set listener for the object
        obj.addVtoAdminObjectListener(this);
        DBCAVtoPropertySheet page = new DBCAVtoPropertySheet(m_appComponent, m_host);

        BufferedFrame bframe = (BufferedFrame) ((UIHost) m_host).getTopLevelFrame();
        // Create a property sheet, which will display info about the tablespace
        // created
        page
            .createModal(obj, bframe, rbundle
                                          .getString("CREATE_TABLESPCE_DLG_TITLE"));
      }
      catch (VtoCreationFailureException e)
      {}
    }

    public void objectRemoved(VtoAdminObjectEvent _event)
    {}

    public void objectModified(VtoAdminObjectEvent _event)
    {
    }

    public void objectCreated(VtoAdminObjectEvent _event)
    {}

    /**
     * Method setDependees
     *
     * Enable or disable a specified option and it's dependee options
     *
     * @param option
     * @param enable
     */
    private void setDependees(DatabaseOption option, boolean enable)
    {
      StepID[] dependeeIDs = option.getDependees();
      DatabaseOption dependee = null;
      m_host.getCommonAttributes();
      DBOptionAttributes dbOptionAtr = m_host.getDBOptionAttributes();

      /*
       * create or delete the tablespace associated to the option being selected or unselected
       */

      String tbsName = m_host.getStorageAtributes().getOptionTablespaceName(option.getID());
      // Only options with their own default tablespace are touched; SYSAUX and SYSTEM are never
      // created or removed here.
      if ((option.needsTablespace()) && (option.getDefaultTablespaceName() != null)
          && (!"SYSAUX".equalsIgnoreCase(tbsName))
          && (!"SYSTEM".equalsIgnoreCase(tbsName)))
      {
        if (enable)
        {
          //if tbs is not already set(i.e. its not already selected by user
          // atleast 1ce)
          if (m_host.getStorageAtributes().getOptionTablespaceName(option.getID()) == null)
          {
            VbogTablespaceAttributes tbsAttr = option.createDefaultTablespace();
            tbsAttr.OMFMode = m_host.getInitParamAttributes().isOMFMode();
            if (m_host.getStorageType() == 1)
            {
              tbsAttr.OSMMode = true;
            }
            m_host.getStorageAtributes().setOptionTablespace(option.getID(), tbsAttr);
            for (int j = 0; j < tbsAttr.datafilesList.size(); j++)
            {
              VbogDatafileAttributes dfAttr = (VbogDatafileAttributes) tbsAttr.datafilesList.elementAt(j);
              dfAttr.OMFMode = m_host.getInitParamAttributes().isOMFMode();

              if (m_host.getStorageType() == 1)
              {
                dfAttr.OSMMode = true;
                dfAttr.diskgroup = ASMUtils.getASMUtils().getCurrentDiskGroupName();
              }
              else
              {
                // If we don't set the OSMMode, we are in FS/CFS mode
                //if user has entered the default datafile location path then use
                //that, else use what ever dfAttr.name() returns.
                String datafileDir = m_host.getCommonAttributes().getSysAuxTablespaceLoc();
                // With a SYSAUX location given, each datafile keeps its file name but moves to
                // that directory, e.g. a/b/x.dbf becomes loc/x.dbf.
                if (datafileDir != null)
                {
                  File name = new File(dfAttr.name);
                  dfAttr.name = datafileDir + OsUtils.FILE_SEPARATOR + name.getName();
                }
              }

              m_host.getStorageAtributes().addDatafile(dfAttr);
            }

            loadTableSpaces(m_options);
          }
        }
        else
        { // displaying alert in case of unselected option while deleting a
          // tablespace
          if (dbOptionAtr.isOptionSelected(option.getID())
              && m_host.getStorageAtributes().getOptionTablespaceName(option.getID()) != null)
          {
            ResourceBundle msgBundle = BackendResource.getBackendResource().getMessageResource();
            String values[] = new String[2];
            values[0] = option.getName();
            values[1] = m_host.getStorageAtributes().getOptionTablespaceName(option.getID());

            // Only a reply of 4 removes the option tablespace; any other reply keeps it while the
            // option is still deselected.
            if (m_host.getMessageHandler().showMessage(
                                                       MessageFormat.format(msgBundle.getString("REMOVE_OPTION_TABLESPACE"), (Object[]) values),
                                                       1, 3, 5) == 4)
            {
              m_host.getStorageAtributes().removeOptionTablespace(option.getID());
              loadTableSpaces(m_options);
            }
          }
        }
      }

      // The selection is stored before init params are created so createInitParams sees the new
      // state.
      dbOptionAtr.setOptionSelected(enable, option.getID());

      // set the tablespace and other init params for the option
      option.createInitParams(enable, m_host);
      // Recursively enable and disable the dependent options.
      for (int t = 0; t < dependeeIDs.length; t++)
      {
        for (int m = 0; m < m_options.length; m++)
        {
          dependee = m_options[m];
          // Ids are compared by reference, which relies on StepID values being shared instances.
          if (dependee.getID() == dependeeIDs[t])
          {
            m_helperOptionCheckBoxes[m].setEnabled(enable);
            //if disabling, just ensure that the check box is not selected
            // for enabling, if initially selected(i.e. customized) then no
            //problem in selecting back again only if it cud be selected earlier
            dbOptionAtr.setOptionSelected(m_helperOptionCheckBoxes[m].getState(), dependee
                .getID());
            // Disabling always cascades to dependees; enabling cascades only to dependees whose
            // checkbox is still checked.
            if (enable == false || (enable && m_helperOptionCheckBoxes[m].getState())) setDependees(dependee, enable);
            break;
          }// if
        } // for m
      }
    }

    /**
     * ActionListener: Listens for custom button actions on oracle database options
     *
     * @param event
     */
    public void actionPerformed(ActionEvent event)
    {
      for (int i = 0; i < m_customButtons.length; i++)
      {
        // Options that are not customizable have null buttons, so the null check keeps them from
        // matching a null source.
        if (m_customButtons[i] != null && m_customButtons[i] == event.getSource())
        {
          // initial contents are retrieved from the option
          LWComponent customContent = m_options[i].getCustomContent(m_host);
          CustomizeDialog customDialog = new CustomizeDialog(customContent, m_host, m_options[i]
              .getName());

          customDialog.showDialogExt();
          customDialog.dispose();
        }
      }
    }

  }

  class AdvConfigurationDialog extends BufferedDialogExt implements ActionListener
  {
    private LWButtonExt m_okButton;
    private LWButtonExt m_helpButton;
    private DatabaseOption m_options[];
    private SelectionHelper m_selHelper;
    private Host m_host;
    private LWChoice m_tbSpaceChoices[];

    /**
     * Constructor to initialize the AdvconfigurationDialog and intialize it.
     *
     * @param host
     *          Object holding the UIHost object
     * @param options
     *          Object holding the DatabaseOption
     *
     */
    public AdvConfigurationDialog(Host host, DatabaseOption options[])
    {
      // Modal dialog; showDialogExt blocks the caller until OK or Escape hides it.
      super(((UIHost) host).getTopLevelFrame(), // parent
      true); // modal

      m_options = options;
      m_host = host;

      ResourceBundle rbundle = UIResource.getUIResource().getResource();
      setTitle(rbundle.getString("ADDTNL_DB_CONFIG_DLG_TITLE"));
      // Builds the controls and helper first, since initialize and the Escape listener need them.
      onCreatePage();
      setHelpProvider(((UIHost) host).getHelpProvider());
      m_selHelper.initialize();
      // Escape acts like OK, hiding the dialog.
      addEscapeListener(this, m_okButton);
      MnemonicUtils.processMnemonic(this);

    }

    protected void addEscapeListener(BufferedDialog bufDialog, PushButton button)
    {
      if (bufDialog != null && button != null)
      {
        ButtonKeyListener listener = new ButtonKeyListener(java.awt.event.KeyEvent.VK_ESCAPE, button);
        bufDialog.addKeyListener(listener);
      }
    }

    /**
     * Initializes this page
     *
     */
    private void onCreatePage()
    {
      ResourceBundle rbundle = UIResource.getUIResource().getResource();

      setHelpTopic("standard_db_features");

      LWCheckbox optionCheckBoxes[] = new LWCheckbox[m_options.length];

      LWButtonExt customizeButtons[] = new LWButtonExt[m_options.length];

      m_tbSpaceChoices = new LWChoice[m_options.length];
      m_selHelper = new SelectionHelper(m_host, m_options, optionCheckBoxes, customizeButtons, m_tbSpaceChoices);

      setLayout(new BorderLayout());
      GridBagLayout gbl = new GridBagLayout();
      GridBagConstraints gbc = new GridBagConstraints();

      LWComponent contentPanel = new LWComponent();
      contentPanel.setLayout(gbl);

      ConstrainedMultiLineLabel oracleOptionsLabel = new ConstrainedMultiLineLabel(
                                                                                   WordWrapper.getTextWrapper(),
                                                                                   rbundle.getString("ADDTNL_DB_CONFIG_DLG_DESC"));

      Layout.AddComponent(oracleOptionsLabel, contentPanel, gbl, gbc, GridBagConstraints.HORIZONTAL, GridBagConstraints.NORTHWEST, -1, -1, 0, 1,
                          1.0, 0.0, new Insets(10, 10, 5, 0));

      Insets parent = new Insets(10, 20, 0, 0);
      for (int i = 0; i < m_options.length; i++)
      {
        new LWComponent();
        optionCheckBoxes[i] = new LWCheckbox(m_options[i].getName());
        optionCheckBoxes[i].addItemListener(m_selHelper);

        Layout.AddComponent(optionCheckBoxes[i], contentPanel, gbl, gbc, GridBagConstraints.NONE, GridBagConstraints.NORTHWEST, -1, -1, 1, 1,
                            0.0, 0.0, parent);

        m_tbSpaceChoices[i] = new LWChoice();
        m_tbSpaceChoices[i].addItemListener(m_selHelper);
        if (m_options[i].isCustomizable(m_host))
        {
          customizeButtons[i] = new LWButtonExt(rbundle.getString("CUSTOMIZE_OPTION"));
          customizeButtons[i].setLeftmost(true);
          customizeButtons[i].setRightmost(true);
          customizeButtons[i].addActionListener(m_selHelper);
          Layout.AddComponent(m_tbSpaceChoices[i], contentPanel, gbl, gbc, GridBagConstraints.NONE, GridBagConstraints.NORTHWEST, -1, -1, 1,
                              1, 0.0, 0.0, parent);
          Layout.AddComponent(customizeButtons[i], contentPanel, gbl, gbc, GridBagConstraints.NONE, GridBagConstraints.NORTHWEST, -1, -1, 0,
                              1, 0.0, 0.0, parent);
        }
        else
        {
          Layout.AddComponent(m_tbSpaceChoices[i], contentPanel, gbl, gbc, GridBagConstraints.NONE, GridBagConstraints.NORTHWEST, -1, -1, 0,
                              1, 0.0, 0.0, parent);
        }

      }

      // proper layout for buttons
      LWComponent buttonsPanel = new LWComponent();
      buttonsPanel.setLayout(new FlowLayout(FlowLayout.CENTER));

      // OK Button
      m_okButton = new LWButtonExt(rbundle.getString("OK_BUTTON"));
      m_okButton.setDefault(true);

      m_okButton.setLeftmost(true);
      m_okButton.addActionListener(this);
      buttonsPanel.add(m_okButton);

      // Help button
      m_helpButton = new LWButtonExt(rbundle.getString("HELP_BUTTON"));
      m_helpButton.addActionListener(this);

      // set the last button as right most
      m_helpButton.setRightmost(true);
      buttonsPanel.add(m_helpButton);

      // add the button panel
      Layout.AddComponent(buttonsPanel, contentPanel, gbl, gbc, GridBagConstraints.NONE, GridBagConstraints.NORTH, -1, -1, 0, 1,
                          0.0, 1.0, new Insets(10, 20, 0, 0));

      add(contentPanel);
      setSize(525, 300);
      WindowUtils.centerWindow(this, getParent());

    }

    public void actionPerformed(ActionEvent event)
    {
      if (event.getSource() == m_okButton)
      {
        setVisible(false);
      }
      else if (event.getSource() == m_helpButton)
      {
        showHelp();
      }
    }
  } /* end of class AdvConfigurationDialog */

  class CustomizeDialog extends BufferedDialogExt
  {

    CustomizeDialog(LWComponent content, Host host, String optionName)
    {
      super(((UIHost) host).getTopLevelFrame(), true);
      setLayout(new BorderLayout());
      add(content, BorderLayout.NORTH);

      ResourceBundle rbundle = UIResource.getUIResource().getResource();
      String msgs[] = new String[1];
      msgs[0] = optionName;
      String title = MessageFormat.format(rbundle.getString("CUSTOMIZE_DIALOG_TITLE"), (Object[]) msgs);
      setTitle(title);
      setHelpProvider(((UIHost) host).getHelpProvider());

      // open the customize dialog help topic
      if (content instanceof XDBConfigPanel)
      {
        setHelpTopic("xdb_protocols");
      }
      else if (content instanceof HTMLDBConfigPanel)
      {
        setHelpTopic("htmldb_customize");
      }
      else
      {
        // Any other custom content falls back to the label security help topic.
        setHelpTopic("dbca_customize_ols");
      }
      // Packed to the custom content's size, unlike the fixed-size advanced dialog.
      pack();
      WindowUtils.centerWindow(this, getParent());
    }

  } /* end of class CustomizeDialog */

} /* end of class DBOptionsTabPage */
