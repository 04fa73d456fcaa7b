/*
 * Runs the wizard page where the user chooses between creating a template (from an existing
 * template, from a database, or from a database with its data) and deleting one. onCreatePage()
 * lays out two radio groups: create versus delete, and the three creation sources under create.
 * initializePage() enables options according to how many databases and templates exist, then picks
 * a default source. itemStateChanged() and arrangeCreateTemplatePages() keep the wizard's enabled
 * page sets and the host mode matching the selection. The pairs used are mode 32 with the
 * from-template pages, 16 with the from-database pages, 8 with the clone pages and 64 with the
 * delete pages.
 */
package oracle.sysman.assistants.dbca.ui;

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
import oracle.ewt.textWrapper.WordWrapper;
import oracle.ops.mgmt.cluster.ClusterException;
import oracle.ops.mgmt.trace.Trace;
import oracle.sysman.assistants.dbca.backend.Host;
import oracle.sysman.assistants.util.ConstrainedMultiLineLabel;
import oracle.sysman.assistants.util.Layout;
import oracle.sysman.assistants.util.OsUtilsBase;
import oracle.sysman.assistants.util.wizard.DescriptiveLWCheckbox;

/**
 * This is the UI for the DB Config page specifying template management operations.
 * <p/>
 */
public class TemplateMgmtPage extends DBCAWizardPageExt implements ItemListener
{
  /**
   * Page image, loaded through this object's class and passed to setImage() in the constructor.
   */
  private final Image IMAGE = ImageUtils.getImageResource(getClass(), "images/template_management.gif");

  /**
   * Wizard configuration radio buttons
   */
  private LWCheckbox  m_createTemplateRadio;
  /**
   * Groups the three creation sources so that only one is selected at a time, separate from the
   * create/delete group.
   */
  private LWCheckboxGroup  m_createTemplateGroup;

  /**
   * The creation-source radios and the labels that describe them. The labels are enabled and
   * disabled together with their radios.
   */
  private LWCheckbox  m_fromTemplateRadio;
  private LWCheckbox  m_fromDatabaseRadio;
  private ConstrainedMultiLineLabel   m_fromDatabaseLabel;
  private LWCheckbox  m_fromDatabaseWithDataRadio;
  private ConstrainedMultiLineLabel   m_fromDatabaseWithDataLabel;
  private LWCheckbox  m_deleteTemplateRadio;

  /**
   * Constructor.
   */
  public TemplateMgmtPage()
  {
    super();

    ResourceBundle rbundle = UIResource.getUIResource().getResource();
    // Title and image are set at construction; the components themselves are built later in
    // onCreatePage().
    setLabel(rbundle.getString("TEMPLATE_MGMT_PAGE_TITLE"));
    setImage(IMAGE);
  }

  /**
   * Create the UI for this page.
   */
  protected void onCreatePage()
  {
    ResourceBundle  rbundle = UIResource.getUIResource().getResource();
    // Assumes the wizard's interactive area is an EwtComponent; the cast fails otherwise.
    EwtComponent   contentPanel = (EwtComponent)getInteractiveArea();
    GridBagLayout gbl = new GridBagLayout();
    GridBagConstraints gbc = new GridBagConstraints();
    
    setHelpTopic("template_mgmt");


    contentPanel.setLayout(gbl);

    //
    // Create the configuration type selection components
    //
    // Description label
    ConstrainedMultiLineLabel operationsLabel = new ConstrainedMultiLineLabel(WordWrapper.getTextWrapper(),
                                                                              rbundle.getString("TEMPLATE_MGMT_PAGE_DESC"));
    Layout.AddComponent(operationsLabel,
                        contentPanel,
                        gbl,
                        gbc,
                        2,
                        GridBagConstraints.NORTHWEST,
                        -1,
                        -1,
                        GridBagConstraints.NONE,
                        1,
                        1.0,
                        0.0,
                        new Insets(0, 0, 0, 0));

    //
    // Create a checkbox group
    //
    LWCheckboxGroup templateOperationGroup = new LWCheckboxGroup();

    // Create a 'CreateTemplate' operation radio button
    m_createTemplateRadio = new LWCheckbox(rbundle.getString("CREATE_TEMPLATE"), templateOperationGroup, true);
    // Create starts selected, and initializePage() selects it again each time the page is
    // initialised.
    Layout.AddComponent(m_createTemplateRadio,
                        contentPanel,
                        gbl,
                        gbc,
                        2,
                        GridBagConstraints.NORTHWEST,
                        -1,
                        -1,
                        GridBagConstraints.NONE,
                        1,
                        1.0,
                        0.0,
                        new Insets(10, 10, 0, 0));
    m_createTemplateRadio.addItemListener(this);

    // Kept as a field so itemStateChanged() can ask which source is currently selected.
    m_createTemplateGroup = new LWCheckboxGroup();
    
    // add 'from template' radio
    m_fromTemplateRadio = new LWCheckbox(rbundle.getString("FROM_TEMPLATE"), m_createTemplateGroup, true);
    // Starts selected here, but initializePage() may switch the selection to from-database.
    Layout.AddComponent(m_fromTemplateRadio, contentPanel,
                        gbl, gbc,
                        2,
                        GridBagConstraints.NORTHWEST,
                        -1,
                        -1,
                        GridBagConstraints.NONE,
                        1,
                        1.0,
                        0.0,
                        new Insets(5, 30, 0, 0));
    m_fromTemplateRadio.addItemListener(this);

    // Built before its radio because the DescriptiveLWCheckbox constructor takes the label.
    m_fromDatabaseLabel = new ConstrainedMultiLineLabel(WordWrapper.getTextWrapper(),
                                                                               rbundle.getString("FROM_DB_DESC"));
    // Add 'from database' radio
    m_fromDatabaseRadio = new DescriptiveLWCheckbox(rbundle.getString("FROM_DB"), m_createTemplateGroup,
                                                    m_fromDatabaseLabel, false);
    Layout.AddComponent(m_fromDatabaseRadio, contentPanel,
                        gbl, gbc,
                        2,
                        GridBagConstraints.NORTHWEST,
                        -1,
                        -1,
                        GridBagConstraints.NONE,
                        1,
                        1.0,
                        0.0,
                        new Insets(5, 30, 0, 0));
    m_fromDatabaseRadio.addItemListener(this);

    // The description is indented 40 pixels, 10 more than its radio at 30, so it sits under the
    // radio's text.
    Layout.AddComponent(m_fromDatabaseLabel, contentPanel,
                        gbl,
                        gbc,
                        2,
                        GridBagConstraints.NORTHWEST,
                        -1,
                        -1,
                        GridBagConstraints.NONE,
                        1,
                        1.0,
                        0.0,
                        new Insets(0, 40, 0, 0));

    //
    // Create the panel for the clone option
    //
    EwtComponent bindingPanel = new EwtComponent();
    // Separate inner grid for the clone radio and its description, which is then added to the page
    // as one unit.
    GridBagLayout gbl1 = new GridBagLayout();
    GridBagConstraints gbc1 = new GridBagConstraints();
    
    bindingPanel.setLayout(gbl1);

    m_fromDatabaseWithDataLabel = new ConstrainedMultiLineLabel(WordWrapper.getTextWrapper(),
                                                                               rbundle.getString("FOR_CLONE_TEMPLATE_DESC"));

    // Create the for clone radio button
    m_fromDatabaseWithDataRadio = new DescriptiveLWCheckbox(rbundle.getString("FOR_CLONE_TEMPLATE"), m_createTemplateGroup,
                                               m_fromDatabaseWithDataLabel, false);
    // The clone radio is in the same source group as the other two, so selecting it deselects
    // them.
    Layout.AddComponent(m_fromDatabaseWithDataRadio, bindingPanel,
                        gbl1, gbc1,
                        2,
                        GridBagConstraints.NORTHWEST,
                        -1,
                        -1,
                        GridBagConstraints.NONE,
                        1,
                        1.0,
                        0.0,
                        new Insets(5, 30, 0, 0));
    m_fromDatabaseWithDataRadio.addItemListener(this);

    Layout.AddComponent( m_fromDatabaseWithDataLabel, bindingPanel,
                        gbl1, gbc1,
                        2,
                        GridBagConstraints.NORTHWEST,
                        -1,
                        -1,
                        GridBagConstraints.NONE,
                        1,
                        1.0,
                        0.0,
                        new Insets(0, 40, 0, 0));

    // Add binding panel
    Layout.AddComponent(bindingPanel,
                        contentPanel,
                        gbl,
                        gbc,
                        2,
                        GridBagConstraints.NORTHWEST,
                        -1,
                        -1,
                        GridBagConstraints.NONE,
                        1,
                        1.0,
                        0.0,
                        new Insets(0, 0, 0, 0));

    //
    // Create Delete Template UI
    //
    bindingPanel = new EwtComponent();
    gbl1 = new GridBagLayout();
    gbc1 = new GridBagConstraints();
    
    bindingPanel.setLayout(gbl1);

    // In the create/delete group, so selecting delete deselects create.
    m_deleteTemplateRadio = new LWCheckbox(rbundle.getString("DELETE_TEMPLATE"), templateOperationGroup, false);
    Layout.AddComponent(m_deleteTemplateRadio,
                        bindingPanel,
                        gbl1,
                        gbc1,
                        2,
                        GridBagConstraints.NORTHWEST,
                        -1,
                        -1,
                        GridBagConstraints.NONE,
                        1,
                        1.0,
                        1.0,
                        new Insets(10, 10, 0, 0));
    
    Layout.AddComponent(bindingPanel,
                        contentPanel,
                        gbl,
                        gbc,
                        0,
                        GridBagConstraints.NORTHWEST,
                        -1,
                        -1,
                        GridBagConstraints.NONE,
                        1,
                        1.0,
                        1.0,
                        new Insets(0, 0, 0, 0));
    
    //
    // Add event listeners
    //

    // delete template option
    m_deleteTemplateRadio.addItemListener(this);
  }

  /**
   * Enables the clone option only if at least one database is found, and enables from-template and
   * delete only if the template manager holds at least one template. Callers that enable
   * everything first rely on this to turn off options that have nothing to act on.
   */
  private void checkEnableCreateOptions()
  {
    // create from cloned template
    String[] sids;
    Host host = getHost();
   
    // On a cluster the databases come from the cluster utilities; otherwise the SIDs are
    // enumerated from the Oracle home.
    if (host.isOPS())
    {
      try
      {
        // Return currently discovered databases
        sids = host.getClusterUtils().getDatabases(host.getCommonAttributes().getOracleHome());
      }
      catch (ClusterException ce)
      {
        // A cluster lookup failure is traced and counted as zero databases, which disables the
        // clone option.
        Trace.out(ce);
        sids = new String[0];
      }
    } 
    else
    {
      sids = OsUtilsBase.getOsUtils().enumerateSIDs(host.getCommonAttributes().getOracleHome());
    }

    // If no databases are found then disable the clone option
    if(sids.length == 0)
    {
      m_fromDatabaseWithDataRadio.setEnabled(false);
      m_fromDatabaseWithDataLabel.setEnabled(false);
    }
    else
    {
      m_fromDatabaseWithDataRadio.setEnabled(true);
      m_fromDatabaseWithDataLabel.setEnabled(true);
    }
    
    // create from template
    if (host.getTemplateManager().getTemplates().size() == 0)
    {
      // With no templates, there is nothing to build from or delete, so both radios are disabled.
      m_fromTemplateRadio.setEnabled(false);
      m_deleteTemplateRadio.setEnabled(false);
    }
    else
    {
       m_fromTemplateRadio.setEnabled(true);
       m_deleteTemplateRadio.setEnabled(true);
    }

  }

  /**
   * Resets the page to create-template with the clone and delete page sets disabled. It then picks
   * a source. For example, with no templates, from-template is disabled by
   * checkEnableCreateOptions(), so the else branch sets mode 16, selects from-database and enables
   * its pages.
   */
  protected void initializePage()
  {
    // Initialize page

    checkEnableCreateOptions();

    // select 'create-template' option
    m_createTemplateRadio.setState(true);
    
    // create 'from-database' option
    m_fromDatabaseRadio.setEnabled(true);
    m_fromDatabaseLabel.setEnabled(true);
    
    // clean up
    getWizard().disablePages(DBCAWizard.CLONE_DB_TEMPLATE_PAGES);
    // Clears the page sets left from a previous choice before one creation path is enabled below.
    getWizard().disablePages(DBCAWizard.TEMPLATE_DELETE_PAGES);
       
    // create under  'create-template' option; a custom run keeps the command line's 'from-database'
    if (m_fromTemplateRadio.isEnabled() && !getHost().isModeSet(16))
    {
      // Chosen only when templates exist and mode 16 is not already set; otherwise the else branch
      // applies.
      getHost().setModes(32);
      m_fromTemplateRadio.setState(true);
      getWizard().disablePages(DBCAWizard.FROM_DB_TEMPLATE_PAGES);
      getWizard().enablePages(DBCAWizard.FROM_TEMPLATE_PAGES);
   }
    else
    {
      getHost().setModes(16);
      m_fromDatabaseRadio.setState(true);
      getWizard().disablePages(DBCAWizard.FROM_TEMPLATE_PAGES);
      getWizard().enablePages(DBCAWizard.FROM_DB_TEMPLATE_PAGES);
    }
 
  }

  public void itemStateChanged(ItemEvent e)
  {
    Object source = e.getSource();
    Host host = getHost();
    
    // Re-enables every source when create is selected, and lets checkEnableCreateOptions() turn
    // off the ones without data. The page sets are then arranged for whichever source is currently
    // selected in the group.
    if(source == m_createTemplateRadio)
    {
        // User select 'create-template' option
     if(m_createTemplateRadio.getState())
     {
          m_fromTemplateRadio.setEnabled(true);
          m_fromDatabaseRadio.setEnabled(true);
          m_fromDatabaseLabel.setEnabled(true);
          m_fromDatabaseWithDataRadio.setEnabled(true);
          m_fromDatabaseWithDataLabel.setEnabled(true);
      }
      checkEnableCreateOptions();
      arrangeCreateTemplatePages(m_createTemplateGroup.getSelectedCheckbox());
    }

    // This is a separate if, so an event from the create radio still reaches the else-if below,
    // but it matches none of the three sources there.
    if(source == m_deleteTemplateRadio)
    {
      // User select 'delete-template' option
      if(m_deleteTemplateRadio.getState())
      {
           // Delete disables every creation source without calling checkEnableCreateOptions(), so
           // they stay off until create is selected again.
           m_fromTemplateRadio.setEnabled(false);
           m_fromDatabaseRadio.setEnabled(false);
           m_fromDatabaseLabel.setEnabled(false);
           m_fromDatabaseWithDataRadio.setEnabled(false);
           m_fromDatabaseWithDataLabel.setEnabled(false);
           getWizard().enablePages(DBCAWizard.TEMPLATE_DELETE_PAGES);
           // Only delete's own selection enables the delete pages and sets mode 64; deselecting it
           // just disables those pages.
           host.setModes(64);
      }
      else
      {
          getWizard().disablePages(DBCAWizard.TEMPLATE_DELETE_PAGES);
       }  
    } 
    else if((source == m_fromTemplateRadio) || (source == m_fromDatabaseRadio) ||
         (source == m_fromDatabaseWithDataRadio)) 
    {
      // Each source radio fires its own event, and the target method checks that radio's state to
      // decide whether to enable or disable its page set.
      arrangeCreateTemplatePages(source);
    }
      
  }
  
  /**
   * Enables the page set and sets the host mode for the given source, but only when both create
   * and that source are selected. With create unselected, all three creation page sets are
   * disabled and the method returns early.
   */
  private void arrangeCreateTemplatePages(Object source)
  {
      if (!m_createTemplateRadio.getState())
      {
          getWizard().disablePages(DBCAWizard.FROM_TEMPLATE_PAGES);
          getWizard().disablePages(DBCAWizard.FROM_DB_TEMPLATE_PAGES);
          getWizard().disablePages(DBCAWizard.CLONE_DB_TEMPLATE_PAGES);
          return;
      }
      Host host = getHost();
      if (source == m_fromTemplateRadio)
      {
          // A deselection event for this radio falls to the else branch and disables its pages, so
          // a switch between sources leaves only the new source's set enabled.
          if (m_createTemplateRadio.getState() && m_fromTemplateRadio.getState())
          {
              getWizard().enablePages(DBCAWizard.FROM_TEMPLATE_PAGES);
              host.setModes(32);
          }
          else
              getWizard().disablePages(DBCAWizard.FROM_TEMPLATE_PAGES);
      }
      else if (source == m_fromDatabaseRadio)
      {
          if (m_createTemplateRadio.getState() && m_fromDatabaseRadio.getState())
          {
              getWizard().enablePages(DBCAWizard.FROM_DB_TEMPLATE_PAGES);
              host.setModes(16);
          }
          else
              getWizard().disablePages(DBCAWizard.FROM_DB_TEMPLATE_PAGES);
      }
      else if (source == m_fromDatabaseWithDataRadio)
      {
          if (m_createTemplateRadio.getState() && m_fromDatabaseWithDataRadio.getState())
          {
              getWizard().enablePages(DBCAWizard.CLONE_DB_TEMPLATE_PAGES);
              host.setModes(8);
          }
          else
              getWizard().disablePages(DBCAWizard.CLONE_DB_TEMPLATE_PAGES);
      }
  }

}
