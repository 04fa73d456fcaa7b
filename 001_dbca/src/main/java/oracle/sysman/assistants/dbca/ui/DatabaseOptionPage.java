package oracle.sysman.assistants.dbca.ui;

import java.awt.BorderLayout;
import java.awt.Image;
import java.util.ResourceBundle;

import oracle.ewt.EwtComponent;
import oracle.ewt.graphics.ImageUtils;
import oracle.ewt.lwAWT.LWComponent;
import oracle.ops.mgmt.trace.Trace;
import oracle.sysman.assistants.dbca.backend.BackendResource;
import oracle.sysman.assistants.dbca.backend.DBOptionAttributes;
import oracle.sysman.assistants.dbca.backend.Host;
import oracle.sysman.assistants.util.step.StepID;
import oracle.sysman.assistants.util.wizard.WizardPageExt;

/**
 * This is the "Database Options" page.
 */

public class DatabaseOptionPage extends DBCATabPanelWizardPage
{
  /**
   * the image for the page
   */
  private final Image IMAGE = 
    ImageUtils.getImageResource(this.getClass(), 
                              "images/database_options.gif");

  private DatabaseOptionTabPanel tabPanelObject;
  private boolean m_isCfg;
  private boolean m_isClone;
  // the part of the page that contains the tab panel
  private LWComponent m_tabPanel;
  
  /**
   * constructor
   */
  public DatabaseOptionPage(boolean isCfg)
  {
    ResourceBundle rbundle = UIResource.getUIResource()
                                                    .getResource();
    setLabel(rbundle.getString("DB_OPTION_PAGE_TITLE"));
    setImage(IMAGE);
    // When true, the tab panel shows a single tab; see DatabaseOptionTabPanel.getNumPages.
    m_isCfg = isCfg;
  }
  
  public DatabaseOptionPage()
  {
    this(false);
  }

  /**
   * Call-back method invoked by the framework to allow the page the
   * chance to create its GUI components.
   */
  protected void onCreatePage()
  {

    EwtComponent panel = (EwtComponent) getInteractiveArea();

    // Now let's create the contents of the page. First we set the
    // layout of the page.
    panel.setLayout(new BorderLayout());

    tabPanelObject =
      new DatabaseOptionTabPanel(getHost(), m_isCfg);

    tabPanelObject.setWizard(getWizard());
  }

  /**
   * Initialize method, this is called before the page is about to be
   * made visible.
   */
  protected void initializePage()
  {
    EwtComponent panel = (EwtComponent)getInteractiveArea();

    // re-add to recreate TabPanelWorker objects
    // so that the tab page infos are re-applied
    if (m_tabPanel != null)
    {
      panel.remove(m_tabPanel);
    }
    // Add the new tab panel to the page on the content panel
    m_tabPanel = tabPanelObject.createTabPanel();
    setTabPanel(tabPanelObject);
    panel.add(m_tabPanel, BorderLayout.CENTER);
    panel.validate();
  }

  /**
   * Enables or disables the credential and Data Vault pages according
   * to the selected options.
   * @return false if the user cancels, true otherwise
   */
  public boolean doNext()
  {
    Host host = getHost();
    boolean bCredNeeded = false;
    final DBOptionAttributes dbOptionAtr = 
      host.getDBOptionAttributes();
    final ResourceBundle rbundle = 
      BackendResource.getBackendResource().getMessageResource();
    // Choosing local EM configuration without the EM repository option needs confirmation; on the
    // refusing answer (5) the page stays, otherwise EM configuration is turned off.
    if (host.getCommonAttributes().isEMConfigSelected()
        && !host.getCommonAttributes().isEMCentralMode()
        && !dbOptionAtr.isOptionSelected(StepID.EM_REPOSITORY))
    {
      int result = host.getMessageHandler().showMessage(
          rbundle.getString("DISABLE_EM_QUESTION")
              + " "
              + rbundle.getString("DISABLE_EM_QUESTION2"),
          1, 3, 5);
      if (result == 5)
      {
        return false;
      }
      host.getCommonAttributes().setEMConfigSelected(false);
    }

    // In configure mode (256), credentials are needed when EM configuration is selected, or when a
    // newly selected option, not yet configured, creates user names.
    if (host.isModeSet(256))
    {
      if (!host.getCommonAttributes().isEMConfigSelected())
      {
        final StepID[] selOptions = dbOptionAtr.getSelectedOptionIds();

        for (int i = 0; i < selOptions.length; i++)
        {
          if (!dbOptionAtr.isCfgOptionSelected(selOptions[i])
              && (host.getStepManager().getOption(selOptions[i])
                  .getCreatedUsernames().length > 0))
          {
            bCredNeeded = true;
            break;
          }
        }
      }
      else
      {
        bCredNeeded = true;
      }
    }

    if (bCredNeeded)
    {
      getWizard().enablePages(DBCAWizard.CFG_CRED_PAGES);
      // The credential pages change which pages follow, so every later page is flagged to
      // initialize again.
      int pageCnt = getWizard().getPageCount();
      // need to re-init the following pages since the page content has been changed
      for (int i = getWizard().getCurrentPageIndex() + 1; i < pageCnt; i++)
      {
        ((WizardPageExt)getWizard().getPageAt(i)).setInitNeeded();
      }
    }
    else
    {
      getWizard().disablePages(DBCAWizard.CFG_CRED_PAGES);
    }

    boolean bEnableDVPage = false;
    if(host.isDBCreationMode())
    {
      // In create mode the Data Vault page is skipped when the current template is a clone.
      boolean bSeed = host.getTemplateManager().getCurrentTemplate().isClone();
      if(host.getDBOptionAttributes().isOptionSelected(StepID.DV) && !bSeed)
       bEnableDVPage = true;
    }
    // In configure mode the Data Vault page appears only when DV is newly selected, not when it is
    // already configured.
    if(host.isModeSet(256) &&
        host.getDBOptionAttributes().isOptionSelected(StepID.DV) &&  !dbOptionAtr.isCfgOptionSelected(StepID.DV))
    {
      bEnableDVPage = true;
    }
    if(bEnableDVPage)
       getWizard().enablePages(DBCAWizard.DATAVAULT_PAGE);
    else
       getWizard().disablePages(DBCAWizard.DATAVAULT_PAGE);

    Trace.out("processRawConfigFile=" + host.getVerifier().processRawConfigFile());
     

    return true;
  }

  /**
   * Validates the page using the tab panel validation.
   * @return boolean
   */
  public boolean validate()
  {
    return super.validate();
  }
}
