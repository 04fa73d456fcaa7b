/*
 * Wizard page where the user picks the operation to perform; the database-upgrade checkbox is
 * created as the selected member of the group. Each choice is turned into comp-manager modes and
 * into enabling or disabling the wizard's page sets, through setOperation, which both the item
 * listener and onSetActive call. validate runs a wait-dialog step for the ASM choice. For the
 * database choice it checks the local HA stack through HAUtils, unless the command line skips HA
 * registration, and may ask the user whether to continue.
 */
package oracle.sysman.assistants.dbma.ui;

import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Image;
import java.awt.Insets;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;
import java.util.ResourceBundle;

import oracle.cluster.install.InstallException;
import oracle.ewt.EwtComponent;
import oracle.ewt.graphics.ImageUtils;
import oracle.ewt.lwAWT.LWCheckbox;
import oracle.ewt.lwAWT.LWCheckboxGroup;
import oracle.ewt.lwAWT.LWLabel;
import oracle.ewt.textWrapper.WordWrapper;
import oracle.ops.mgmt.trace.Trace;
import oracle.sysman.assistants.dbma.backend.BackendResource;
import oracle.sysman.assistants.util.ConstrainedMultiLineLabel;
import oracle.sysman.assistants.util.Layout;
import oracle.sysman.assistants.util.WaitDialog;
import oracle.sysman.assistants.util.WaitDialogProcess;
import oracle.sysman.assistants.util.hasi.HAUtils;
import oracle.sysman.vtx.VtxWindowsUtil;

/**
 * The OperationsPage to run different operations of DBMA
 */
public class UpgradeOperationsPage extends DBMAWizardPageExt
    implements ItemListener, WaitDialogProcess
{
  private final Image IMAGE = ImageUtils.getImageResource(this.getClass(), "images/welcome.gif");

  private LWCheckbox m_upgradeDBRadio;
  private LWCheckbox m_upgradeASMRadio;
  private LWCheckboxGroup operationsGroup;
  /**
   * Starts true and is returned when validate's ASM branch finishes or when the HA check throws
   * InstallException.
   */
  private boolean m_goNextPage = true;

  /**
   * Default Constuctor
   */
  public UpgradeOperationsPage()
  {
    ResourceBundle rbundle = UIResource.getUIResource().getResource();
    setLabel(rbundle.getString("UPG_OPERATIONS_PAGE_TITLE"));
    setImage(IMAGE);
  }

  /**
   * The Create Page - sets the pre-defined layout adding the user choices
   */
  protected void onCreatePage()
  {
    ResourceBundle rbundle = UIResource.getUIResource().getResource();
    EwtComponent contentPanel = (EwtComponent) this.getInteractiveArea();

    setHelpTopic("selecting_db_asm_operation");

    GridBagLayout gbl = new GridBagLayout();
    GridBagConstraints gbc = new GridBagConstraints();
    contentPanel.setLayout(gbl);

    ConstrainedMultiLineLabel operationsLabel = null;
    ConstrainedMultiLineLabel fileSystemDesc;

    //Select Operation to perform
    operationsLabel =
        new ConstrainedMultiLineLabel(WordWrapper.getTextWrapper(),
                                      rbundle.getString("UPG_OPERATIONS_PAGE_DESC"));
    Layout.AddComponent(operationsLabel, contentPanel, gbl, gbc,
                        GridBagConstraints.HORIZONTAL, GridBagConstraints.NORTHWEST, GridBagConstraints.RELATIVE,
                        GridBagConstraints.RELATIVE, 0, 1, 1.0, 0.0,
                        new Insets(0, 0, 0, 0));

    operationsGroup = new LWCheckboxGroup();
    /* Database Upgrade */
    m_upgradeDBRadio = new LWCheckbox(rbundle.getString("DB_UPG_OPERATION"),
                                      operationsGroup, true);
    m_upgradeDBRadio.addItemListener(this);
    Layout.AddComponent(m_upgradeDBRadio, contentPanel, gbl, gbc,
                        GridBagConstraints.NONE, GridBagConstraints.NORTHWEST,
                        GridBagConstraints.RELATIVE, GridBagConstraints.RELATIVE, 0, 1, 0.0, 0.0,
                        new Insets(10, 0, 0, 0));
    fileSystemDesc = new ConstrainedMultiLineLabel(WordWrapper.getTextWrapper(),
                                                   rbundle.getString("DB_UPG_OPERATION_DESC"));
    Layout.AddComponent(fileSystemDesc, contentPanel, gbl, gbc
                        , GridBagConstraints.HORIZONTAL, GridBagConstraints.NORTHWEST,
                        GridBagConstraints.RELATIVE, GridBagConstraints.RELATIVE, 0, 1, 0.0, 0.0,
                        new Insets(0, 20, 0, 0));

    // Filler taking up the remaining space
    Layout.AddComponent(new LWLabel(""), contentPanel, gbl, gbc
                        , GridBagConstraints.BOTH, GridBagConstraints.NORTHWEST, -1, -1, 0, 1, 1.0,
                        1.0,
                        new Insets(0, 0, 0, 0));
  }

  /**
   * Initialize the page. Sets the default mode to database upgrade in the UI Comp manager.
   */
  protected void initializePage()
  {
    // Default Database Upgrade
    synchronized (this)
    {
      // Selects the database option directly and applies the same modes that setOperation uses for
      // that option: mode 1, plus mode 4 when the dummy-upgrade argument is set.
      m_upgradeDBRadio.setState(true);
      Trace.out("Set default mode to Database Upgrade");
      getUICompManager().setModes(1);

      if (getUICompManager().getCmdLineArgs().m_bDummyUpgrade)
      {
        getUICompManager().setMode(4, true);
      }

    }

    reinitialize();
  }

  /**
   * Check if HAS is installed, configured and running
   */
  @Override
  public boolean validate()
  {
    // The ASM branch runs only when that checkbox exists and is checked, and its result comes from
    // doProcessing through m_goNextPage.
    if (m_upgradeASMRadio != null && m_upgradeASMRadio.getState())
    {
      Trace.out("Validation for ASM Upgrade Mode... ");
      
      ResourceBundle rbundle = UIResource.getUIResource().getResource();
      
      String waitMessage = "\n\n" + rbundle.getString("ASM_INFO_MSG");
      WaitDialog wdlg = 
        new WaitDialog(getUICompManager().m_topFrame, rbundle.getString("ORACLE_ALERT_TITLE"), waitMessage, this);
      wdlg.waitForProcessing();
      
    }
    else
    {
      m_goNextPage = true;
      boolean breturnValue = true;
      // When HA registration is skipped on the command line, no HA check happens and m_goNextPage,
      // just set to true, is returned.
      if(!getUICompManager().getCmdLineArgs().skipHARegistration())
      {
        try
        {
          HAUtils haUtils = HAUtils.getInstance();
          Trace.out("isCRS : " + haUtils.isLocalOnly());
          // The HA status is examined only for a local-only stack; in other cases the method
          // resets the cursor and returns true.
          if (haUtils.isLocalOnly())
          {
            Trace.out("isHASInstalled : " + haUtils.isHASInstalled());
            Trace.out("isHASConfigured : " + haUtils.isHASConfigured());
            Trace.out("isHASRunning : " + haUtils.isHASRunning());
            
            // A configured but stopped HA stack triggers a prompt. A reply of 5 makes validate
            // return false, and any other reply lets the wizard continue.
            if((haUtils.isHASConfigured()) && (!haUtils.isHASRunning()))
            {
              int result = getUICompManager().getMessageHandler().showMessage(
                BackendResource.getBackendResource().getMessageResource().getString("DBMA_HA_NOT_RUNNING"),
                1,
                3,
                5);
              
              if (result == 5)
              {
                breturnValue = false;
              }
            }
          }        
              
          // Only the non-exception path resets the cursor here. On InstallException the error is
          // shown and control falls through to return m_goNextPage, which is true at that point,
          // so the user may still proceed.
          VtxWindowsUtil.setCursor(0, getUICompManager().getTopLevelFrame());
          return breturnValue;
        }
        catch (InstallException e)
        {
          Trace.out("Exception while using HASI API " + e);
          getUICompManager().getMessageHandler().showMessage(e.getMessage(), 
                                                             1);
          // The user is still allowed to proceed
        }
      }
    }
      
    return m_goNextPage;
  }

  /**
   * Do the processing needed.
   */
  public void doProcessing()
  {
    // Always ends with m_goNextPage true, so once the wait dialog is done, validate's ASM branch
    // returns true.
    m_goNextPage = false;
    
    m_goNextPage = true;

  }

  /**
   * The OperationsPage's ItemStateChanged Listener call
   * @param e ItemEvent object notifying the listener of the change of choice
   * by the user
   */
  public void itemStateChanged(ItemEvent e)
  {
    Object source = e.getSource();

    setOperation(source);
  }

  /**
   * Sets the mode based on the source
   * @param source - input
   */
  private void setOperation(Object source)
  {
    if (source == m_upgradeDBRadio)
    {
      if (m_upgradeDBRadio.getState())
      {
        getUICompManager().setModes(1);

        if (getUICompManager().getCmdLineArgs().m_bDummyUpgrade)
        {
          getUICompManager().setMode(4, true);
        }

        getWizard().enablePages(DBMAWizard.DB_UPGRADE_PAGES);
      }
      else
      {
        getWizard().disablePages(DBMAWizard.DB_UPGRADE_PAGES);
      }
    }
    else if (source == m_upgradeASMRadio)
    {
      if (m_upgradeASMRadio.getState())
      {
        getUICompManager().setModes(2);
        getWizard().disablePages(DBMAWizard.DB_UPGRADE_PAGES);
        getWizard().disablePages(DBMAWizard.RAC_PAGES);
      }
      else
      {
        getWizard().enablePages(DBMAWizard.DB_UPGRADE_PAGES);
      }
    }

  }

  /**
   * Not implemented
   */
  public void reinitialize()
  {

  }

  /**
   * The OnSetActive method to handle Wizard's next and back buttons
   */
  @Override
  public void onSetActive()
  {
    super.onSetActive();

    // If the selected option is disabled, select database upgrade instead
    LWCheckbox prevChk= operationsGroup.getSelectedCheckbox();
    // When the selected option has been disabled but the database option is still enabled, the
    // database option is selected. setOperation then runs first for the old box, so its
    // deselection branch applies, and then for the database box, so its page state wins. If the
    // disabled box is the database box itself, nothing changes.
    if (! prevChk.isEnabled() && m_upgradeDBRadio.isEnabled())
    {
      m_upgradeDBRadio.setState(true);
      setOperation(prevChk);
      setOperation(m_upgradeDBRadio);
    }

  }

}
