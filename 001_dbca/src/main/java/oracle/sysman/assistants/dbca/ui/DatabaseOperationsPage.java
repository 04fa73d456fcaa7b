/*
 * Lets the user pick one of four operations (create, configure, delete or template management)
 * from checkboxes sharing one group, then switches the wizard's enabled page sets and the host's
 * mode to match. onCreatePage builds the layout once. initializePage disables every operation's
 * page set, preselects an operation from the host's modes and applies it. reinitialize then
 * enables or disables the checkboxes according to the SIDs found under the Oracle home and the
 * templates available. Each selection change goes through setOperation, which applies the choice,
 * marks later pages for re-initialization and resets shared host state; validate records HA status
 * and, for create, decides whether HA registration is required.
 */
package oracle.sysman.assistants.dbca.ui;

import java.awt.BorderLayout;
import java.awt.Cursor;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Image;
import java.awt.Insets;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;
import java.text.MessageFormat;
import java.util.ResourceBundle;

import oracle.cluster.install.InstallException;
import oracle.ewt.EwtComponent;
import oracle.ewt.graphics.ImageUtils;
import oracle.ewt.imageCanvas.ImageCanvas;
import oracle.ewt.lwAWT.LWCheckbox;
import oracle.ewt.lwAWT.LWCheckboxGroup;
import oracle.ewt.lwAWT.LWLabel;
import oracle.ewt.textWrapper.WordWrapper;
import oracle.ops.mgmt.trace.Trace;
import oracle.sysman.assistants.dbca.backend.BackendResource;
import oracle.sysman.assistants.dbca.backend.Host;
import oracle.sysman.assistants.util.ConstrainedMultiLineLabel;
import oracle.sysman.assistants.util.Layout;
import oracle.sysman.assistants.util.OsUtils;
import oracle.sysman.assistants.util.OsUtilsBase;
import oracle.sysman.assistants.util.UtilResource;
import oracle.sysman.assistants.util.hasi.HAUtils;
import oracle.sysman.assistants.util.wizard.WizardExt;
import oracle.sysman.assistants.util.wizard.WizardPageExt;
import oracle.sysman.vtx.VtxWindowsUtil;

/**
 * This is the operations page.
 */

public class DatabaseOperationsPage extends DBCAWizardPageExt implements
        ItemListener
{
  // page image
  private final Image IMAGE = 
    ImageUtils.getImageResource(this.getClass(), 
                              "images/operations.gif");

  /**
   * The four operation checkboxes all belong to operationsGroup, whose selected checkbox
   * onSetActive reads; each one reports its changes to itemStateChanged.
   */
  private LWCheckbox m_createRadio;
  private LWCheckbox m_configureRadio;
  private LWCheckbox m_deleteRadio;
  private LWCheckbox m_templateMgmtRadio;
  private LWCheckboxGroup operationsGroup;
  /**
   * Tip text shown to the right of the info icon in the note panel.
   */
  private ConstrainedMultiLineLabel m_tip;

  public DatabaseOperationsPage()
  {
    ResourceBundle rbundle = UIResource.getUIResource().getResource();
    setLabel(rbundle.getString("DB_OPERATIONS_PAGE_TITLE"));
    setImage(IMAGE);
  }

  protected void onCreatePage()
  {
    EwtComponent contentPanel;
    ResourceBundle rbundle = UIResource.getUIResource().getResource();

    // Get the content panel object and set the layout manager.
    contentPanel = (EwtComponent) getInteractiveArea();
    setHelpTopic("db_operations");
    // now AddComponent to grids
    GridBagLayout gbl = new GridBagLayout();
    GridBagConstraints gbc = new GridBagConstraints();
    contentPanel.setLayout(gbl);

    // operations label
    ConstrainedMultiLineLabel operationsLabel = 
      new ConstrainedMultiLineLabel(WordWrapper.getTextWrapper(), 
                                 rbundle.getString("DB_OPERATIONS_PAGE_DESC"));
    Layout.AddComponent(operationsLabel, contentPanel, gbl, gbc, 
                     GridBagConstraints.HORIZONTAL, GridBagConstraints.NORTHWEST, 
                     -1, -1, 0, 1, 1.0D, 0.0D, new Insets(0, 0, 0, 0));

    // The radio buttons legend
    operationsGroup = new LWCheckboxGroup();

    // create database operation selection box
    m_createRadio = new LWCheckbox(rbundle
                                            .getString("DB_CREATE_OPERATION"),
                                          operationsGroup, false);
    Layout.AddComponent(m_createRadio, contentPanel, gbl, gbc, 
                     GridBagConstraints.HORIZONTAL, GridBagConstraints.NORTHWEST, 
                     -1, -1, 0, 1, 0.0D, 0.0D, new Insets(10, 20, 0, 0));
    // Each operation checkbox registers this page as its listener, so checking or unchecking any
    // of them ends up in setOperation.
    m_createRadio.addItemListener(this);

    // configure database operation selection box
    m_configureRadio = new LWCheckbox(rbundle
                                               .getString("DB_CONFIGURE_OPERATION"),
                                             operationsGroup, false);
    Layout.AddComponent(m_configureRadio, contentPanel, gbl, gbc, 
                   GridBagConstraints.HORIZONTAL, GridBagConstraints.NORTHWEST, 
                   -1, -1, 0, 1, 0.0D, 0.0D, new Insets(10, 20, 0, 0));
    m_configureRadio.addItemListener(this);

    // delete database operation
    m_deleteRadio = new LWCheckbox(rbundle
                                            .getString("DB_DELETE_OPERATION"),
                                          operationsGroup, false);
    Layout.AddComponent(m_deleteRadio, contentPanel, gbl, gbc, 
                     GridBagConstraints.HORIZONTAL, GridBagConstraints.NORTHWEST, 
                     -1, -1, 0, 1, 0.0D, 0.0D, new Insets(10, 20, 0, 0));
    m_deleteRadio.addItemListener(this);

    // manage templates
    m_templateMgmtRadio = new LWCheckbox(rbundle
                                            .getString("DB_TEMPLATE_MGMT_OPERATION"),
                                          operationsGroup, false);
    Layout.AddComponent(m_templateMgmtRadio, contentPanel, gbl, gbc, 
                     GridBagConstraints.HORIZONTAL, GridBagConstraints.NORTHWEST, 
                     -1, -1, 0, 1, 0.0D, 0.0D, new Insets(10, 20, 0, 0));
    m_templateMgmtRadio.addItemListener(this);

    // info tip panel: icon on the left, tip text in the center
    EwtComponent notePanel = new EwtComponent();
    // The BorderLayout's horizontal gap of 10 separates the icon in WEST from the tip text in
    // CENTER.
    notePanel.setLayout(new BorderLayout(10,0));
    
    // add this tip panel to page
    final String INFO_GIF = 
      "/oracle/sysman/assistants/util/images/info.gif";
    Image infoGif = 
      ImageUtils.getImageResource(this.getClass(), INFO_GIF);
       
    ImageCanvas imageCanvas = new ImageCanvas(infoGif);
   
    notePanel.add(imageCanvas, BorderLayout.WEST);
    
    m_tip = 
      new ConstrainedMultiLineLabel(WordWrapper.getTextWrapper(), 
                                 rbundle.getString("ASM_OP_USING_USMCA"));
   
    notePanel.add(m_tip, BorderLayout.CENTER);
    
    Layout.AddComponent(notePanel, contentPanel, gbl, gbc, 
                     GridBagConstraints.HORIZONTAL, GridBagConstraints.WEST, 
                     -1, -1, 0, 1, 0.0D, 0.0D, new Insets(40, 0, 0, 0));

    LWLabel tempLabel = new LWLabel("");
    // The empty label uses fill value 1 (GridBagConstraints.BOTH) and weights of 1.0 in both
    // directions, so it takes up the spare space and the rows above stay packed toward the top.
    Layout.AddComponent(tempLabel, contentPanel, gbl, gbc, 1, 
                   GridBagConstraints.NORTHWEST, -1, -1, 0, 1, 1.0D, 1.0D, 
                   new Insets(0, 0, 0, 0));
  }

  /**
   * Inits the page and selects the create operation by default.
   */
  protected void initializePage()
  {
    // Disabling the page sets and choosing the selection both happen while this page's monitor is
    // held; reinitialize runs after the monitor is released.
    synchronized (this)
    {
      UIHost host = (UIHost)getHost();

      // Every operation's page set is disabled first, so that only the set applied below ends up
      // enabled.
      getWizard().disablePages(DBCAWizard.START_OPS_PAGE);
      getWizard().disablePages(DBCAWizard.INSTANCE_MGMT_PAGES);
      getWizard().disablePages(DBCAWizard.DELETE_PAGES);
      getWizard().disablePages(DBCAWizard.TEMPLATE_MGMT_PAGES);
      getWizard().disablePages(DBCAWizard.CONFIG_PAGES);

      // select default: create, or in a custom run the operation given on the command line
      LWCheckbox operation = host.isModeSet(256) ? m_configureRadio : host.isModeSet(8192) ?
        m_deleteRadio : host.isModeSet(8 | 16) ? m_templateMgmtRadio : m_createRadio;
      operation.setState(true);
      // For any choice other than create, setOperation(m_createRadio) runs while create is
      // unchecked and disables CREATE_PAGES; setOperation(operation) then enables the chosen set.
      // Example: with mode 8192 set, delete is checked, CREATE_PAGES are disabled, DELETE_PAGES
      // are enabled and the mode is set to 8192 again.
      if (operation != m_createRadio)
      {
        // as when the user picks it: the create pages are left, the operation's pages taken
        setOperation(m_createRadio);
        setOperation(operation);
      }
      else
      {
      // The create path sets mode 1 and enables the create pages directly, without calling
      // setOperation, so later pages are not marked for re-initialization and host state is not
      // reset here.
      host.setModes(1);
      getWizard().enableDisablePages(DBCAWizard.CREATE_PAGES, 
                               DBCAWizard.NON_DEFAULT_CREATE_PAGES);
      }
    }
    // re-init the box to disable/enable fields correctly
    reinitialize();
  }

  /**
  * Validate the page
  * 
  * @return true/false
  */
  public boolean validate()
  {
    Host host = getHost();

    try
    {
      HAUtils haUtils  = HAUtils.getInstance();  
      
      // Because && binds tighter than ||, the HA flag is set when the setup is not local-only, or
      // when HAS is both configured and running. This method only ever sets the flag to true.
      if(!haUtils.isLocalOnly() || 
         haUtils.isHASConfigured() && haUtils.isHASRunning()
        )
      {
        host.setIsHARunning(true);
      }
    }
    catch(InstallException e)
    {
      // A failure in the HA check is traced and validation carries on.
      Trace.out(e.getMessage());
    }
    
    // Only the create operation needs further checks; every other operation falls through to
    // return true.
    if (m_createRadio.getState())
    {
      host = getHost();
      boolean breturnValue = true;
      boolean b_haRegReq = true;

      try
      {
        VtxWindowsUtil.setCursor(Cursor.WAIT_CURSOR, 
            ((UIHost) host).getTopLevelFrame());

        HAUtils haUtils = HAUtils.getInstance();

        // Three cases decide b_haRegReq. On a cluster, registration is required unless the host's
        // CRS version check fails. When HAS is configured, it is required only if HAS is running
        // and its version is accepted. Otherwise it is not required.
        if(haUtils.isCluster())
        {
          Trace.out("isCluster true");
          if (!host.checkCRSVersion())
          {
            Trace.out("Setting isHA as false");
            b_haRegReq = false;
          }

        }
        else if (haUtils.isHASConfigured())
        {
          boolean isVersionOK;

          if (!haUtils.isHASRunning())
          {
            Trace.out("isHASRunning : false");
            b_haRegReq = false;
            
            // The user is asked whether to continue. A result of 5 keeps the wizard on this page;
            // any other result proceeds without HA registration.
            int result = host.getMessageHandler().showMessage(
                BackendResource.getBackendResource().getMessageResource()
                                                  .getString("HA_NOT_RUNNING"),
                1, 
                3, 
                5);

            if (result == 5)
              breturnValue = false;
          }
          else if ((isVersionOK = haUtils.checkCRSVersion()) == false)
          {
            Trace.out("isHASRunning : false");
            b_haRegReq = false;

            // If the version lookup fails, crsVersion stays null, and MessageFormat prints it as
            // "null" in the message.
            String crsVersion = null;

            try
            {
              crsVersion = haUtils.getGridInfrastructureVersion();
            }
            catch (InstallException e)
            {
              Trace.out("Error retrieving CRS active version " 
                  + e.getMessage());
            }

            // The arguments fill the message's placeholders in order: the grid infrastructure
            // version first, then the Oracle home's version.
            String[] args = 
            { crsVersion, 
              host.getCommonAttributes().getOracleHomeObject().getVersion() 
            };

            int result = host.getMessageHandler().showMessage(
                java.text.MessageFormat.format(
                    UtilResource.getUtilResource().getMessageResource().getString(
                        "INVALID_GI_ACTIVE_VERSION"
                        ),
                     (Object[])args
                     ) + " " +
                BackendResource.getBackendResource().getMessageResource()
                                                    .getString("HA_NOT_CURRENT_VERSION") +
                "\n\n" +           
                UtilResource.getUtilResource().getMessageResource().getString(
                    "CONTINUE_CONFIRM") 
                    , 
                1,
                3, 
                5);

            if (result == 5)
            {
              breturnValue = false;
            }

          }

        }
        else
          b_haRegReq = false;

        Trace.out("isHARegistrationRequired : " + b_haRegReq);
        host.setHARegistrationRequired(b_haRegReq);
        // This return is inside the try block, so the finally block still restores the cursor.
        return breturnValue;
      }
      catch (InstallException e)
      {
        Trace.out("InstallException " + e.getMessage());
        // After an InstallException, registration is marked as not required and the method falls
        // through to return true.
        host.setHARegistrationRequired(false);
      }
      finally
      {
        // The default cursor is restored on every exit from the create branch, including the
        // return and the exception path.
        VtxWindowsUtil.setCursor(Cursor.DEFAULT_CURSOR, 
            ((UIHost) host).getTopLevelFrame());
      }
    }
    return true;
  }

  /** ItemListener interface implementation */
  public void itemStateChanged(ItemEvent e)
  {
    Object source = e.getSource();
    // The event arrives both for the box being unchecked and for the box being checked, so one
    // switch produces two setOperation calls.
    setOperation(source);
  }


  /**
   * Applies one checkbox's current state. When checked, it enables that operation's page set;
   * create, configure and delete also set the host mode to 1, 256 or 8192, and template management
   * sets none. When unchecked, it disables the set. Every call, even one with an unmatched source,
   * then sets must-finish, marks later pages for re-initialization and clears the DS registration
   * flags, the common attributes and the loaded template.
   */
  private void setOperation(Object source)
  {
    if (source == m_createRadio)
    {
      if(m_createRadio.getState())
      {
        Host host = getHost();
        host.setModes(1);
        getWizard().disablePages(DBCAWizard.START_OPS_PAGE);
        getWizard().disablePages(DBCAWizard.INSTANCE_MGMT_PAGES);

        getWizard().enableDisablePages(DBCAWizard.CREATE_PAGES, 
                                 DBCAWizard.NON_DEFAULT_CREATE_PAGES);
      }
      else
      {
        getWizard().disablePages(DBCAWizard.CREATE_PAGES);
      }
    }
    else if (source == m_configureRadio)
    {
      if(m_configureRadio.getState())
      {
        getHost().setModes(256);
        getWizard().enableDisablePages(DBCAWizard.CONFIG_PAGES, 
                                 DBCAWizard.NON_DEFAULT_CONFIG_PAGES);
      }
      else
      {
        getWizard().disablePages(DBCAWizard.CONFIG_PAGES);
      }
    }
    else if (source == m_deleteRadio)
    {
      if (m_deleteRadio.getState())
      {
        getHost().setModes(8192);
        getWizard().enablePages(DBCAWizard.DELETE_PAGES);
      }
      else
      {
        getWizard().disablePages(DBCAWizard.DELETE_PAGES);
      }
    }
    else if (source == m_templateMgmtRadio)
    {
      if (m_templateMgmtRadio.getState())
      {
        getWizard().enablePages(DBCAWizard.TEMPLATE_MGMT_PAGES);
      }
      else
      {
        getWizard().disablePages(DBCAWizard.TEMPLATE_MGMT_PAGES);
      }
    }
    getWizard().setMustFinish(true);

    // re-init all pages
    WizardExt wizard = getWizard();
    int pageCount = wizard.getPageCount();
    // The loop starts after the current page, so this page and the pages before it keep their
    // state.
    for (int i = wizard.getCurrentPageIndex() + 1; i < pageCount; i++)
    {
      ((WizardPageExt)wizard.getPageAt(i)).setInitNeeded();
    }
    // reset the running setting
    Host host = getHost();
    host.setDSRegistered(false);
    host.setDSRegistration(false);
    host.getCommonAttributes().initialize();
    host.getTemplateManager().clearLoadedTemplate();
  }

  /**
   *  method to enable/disable fields
   */

  public void reinitialize()
  {
    // HA counts as present when CRS or HAS is running. If the check throws, isHA stays false and
    // the SIDs come from the OS utilities instead.
    HAUtils haUtils = HAUtils.getInstance();
    boolean isHA = false;

    try
    {
      if (haUtils.isCRSRunning() || haUtils.isHASRunning())
      {
        isHA = true;
      }
    }
    catch (Exception e)
    {
      Trace.out(e.getMessage());
    }

    final String[] sids;
    
    if (isHA)
    {
      Trace.out("HA Environment true");
      sids = 
          haUtils.getSIDatabases(
              getHost().getCommonAttributes().getOracleHome());
    }
    else
    {
      OsUtils util = OsUtilsBase.getOsUtils();
      sids = util.enumerateSIDs(getHost().getCommonAttributes().getOracleHome());
    }

    // With no SIDs, configure and delete are disabled; otherwise they are enabled again, so an
    // earlier disable does not persist across calls.
    if (sids.length == 0)
    {
      m_configureRadio.setEnabled(false);
      m_deleteRadio.setEnabled(false);
    }
    else
    {
      m_configureRadio.setEnabled(true);
      m_deleteRadio.setEnabled(true);
    }
    // disable the select RadioButton if there are no template 
    // files in the default location
    if (getHost().getTemplateManager().getTemplates().size() == 0)
    {
      // With no templates, create is disabled and a warning naming the default template location
      // is shown; otherwise create is enabled again.
      m_createRadio.setEnabled(false);
      ResourceBundle rbundle = UIResource.getUIResource()
                                                      .getResource();

      final String[] args = new String[1];
      args[0] = getHost().getTemplateManager()
                                        .getDefaultTemplateLocation();
      getHost().getMessageHandler().showMessage(
          MessageFormat.format(rbundle
                                          .getString("NO_TEMPLATES_WARNING"), 
                                            (Object[])args), 
                                              0);
    }
    else
    {
      m_createRadio.setEnabled(true);
    }
  }


  public void onSetActive()
  {
    super.onSetActive();
    LWCheckbox prevChk = 
      operationsGroup.getSelectedCheckbox();

    // If reinitialize has disabled the selected box, the first enabled box in the order create,
    // configure, delete is selected, with template management as the fallback. The old box's pages
    // are then dropped and the new box's pages are applied. Example: configure was selected, no
    // SIDs were found and templates exist, so create is checked, CONFIG_PAGES are disabled and the
    // create pages are enabled.
    if (!prevChk.isEnabled())
    {
      if (m_createRadio.isEnabled())
      {
        m_createRadio.setState(true);
        setOperation(prevChk);
        setOperation(m_createRadio);
      }
      else if (m_configureRadio.isEnabled())
      {
        m_configureRadio.setState(true);
        setOperation(prevChk);
        setOperation(m_configureRadio);
      }
      else if (m_deleteRadio.isEnabled())
      {
        m_deleteRadio.setState(true);
        setOperation(prevChk);
        setOperation(m_deleteRadio);
      }
      else
      {
        m_templateMgmtRadio.setState(true);
        setOperation(prevChk);
        setOperation(m_templateMgmtRadio);
      }
    }
  }
}
