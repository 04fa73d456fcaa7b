package oracle.sysman.assistants.dbca.ui;

import java.awt.BorderLayout;
import java.awt.FlowLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.KeyEvent;
import java.util.ResourceBundle;

import oracle.ewt.button.PushButton;
import oracle.ewt.lwAWT.BufferedDialog;
import oracle.ewt.lwAWT.LWComponent;
import oracle.ewt.tabPanel.TabPanelEvent;
import oracle.ewt.tabPanel.TabPanelListener;
import oracle.ewt.util.WindowUtils;
import oracle.sysman.assistants.dbca.backend.Host;
import oracle.sysman.assistants.util.BufferedDialogExt;
import oracle.sysman.assistants.util.LWButtonExt;
import oracle.sysman.assistants.util.SpinnerEditBox;
import oracle.sysman.assistants.util.tabPanel.TabPanelPageExt;
import oracle.sysman.emSDK.client.guiComponent.commandAdapter.ButtonKeyListener;
import oracle.sysman.emSDK.client.guiComponent.commandAdapter.MnemonicUtils;

/**
 * The MTS/Shared Server Configuration Dialog box.
 */
public class MtsConfigurationDialog extends BufferedDialogExt implements ActionListener, TabPanelListener
{
  /** MTS/Shared Server attributes. */
  private MtsAttributes m_mtsAttributes;

  /** Tab panel object.  */
  private MtsConfigurationTabPanel m_tabPanelObject;

  /** Three LWButtonExt objects at the bottom. */
  private LWButtonExt m_okButton, m_cancelButton, m_helpButton;

  /** Init.ora shared server field. */
  private SpinnerEditBox m_sharedServerSpinEdit;

  /** Constructor which creates its own MtsAttributes and SpinnerEditBox.  */
  public MtsConfigurationDialog(Host host)
  {
    // The spinner created here is not shown in this dialog, so the value written to it on OK is
    // discarded.
    this(host, new MtsAttributes(host), new SpinnerEditBox(1, 65536));
  }

  /** Constructor. Load the values from the arguments. */
  public MtsConfigurationDialog(Host host, MtsAttributes mtsAttributes,
                                SpinnerEditBox sharedServerSpinEdit)
  {
    // The host must be a UIHost, or this cast throws.
    super(((UIHost)host).getTopLevelFrame(), true);

    m_mtsAttributes = mtsAttributes;

    m_sharedServerSpinEdit = sharedServerSpinEdit;

    ResourceBundle rbundle = UIResource.getUIResource().getResource();
    setTitle(rbundle.getString("SHARED_SERVER_DLG_TITLE"));

    setLayout(new BorderLayout());

    // Create and add the tab panel
    m_tabPanelObject = new MtsConfigurationTabPanel(m_mtsAttributes);

    // The tab panel is built from the same attributes object that OK saves, so edits made in the
    // tabs go straight into it.
    LWComponent tabPanel = m_tabPanelObject.createTabPanel();
    add(tabPanel, "Center");

    // Create the button panel with the three buttons.
    LWComponent buttonsPanel = new LWComponent();
    FlowLayout flowLayout = new FlowLayout(FlowLayout.CENTER);
    buttonsPanel.setLayout(flowLayout);

    m_okButton = new LWButtonExt(rbundle.getString("OK_BUTTON"));
    // OK is the leftmost button and Cancel the rightmost; Help is standalone, with both edges set.
    m_okButton.setLeftmost(true);
    m_okButton.addActionListener(this);
    buttonsPanel.add(m_okButton);

    m_cancelButton = new LWButtonExt(rbundle.getString("CANCEL_BUTTON"));
    m_cancelButton.setRightmost(true);
    m_cancelButton.addActionListener(this);
    buttonsPanel.add(m_cancelButton);

    m_helpButton = new LWButtonExt(rbundle.getString("HELP_BUTTON"));
    m_helpButton.addActionListener(this);
    m_helpButton.setLeftmost(true);
    m_helpButton.setRightmost(true);
    buttonsPanel.add(m_helpButton);

    add(buttonsPanel, "South");

    // Set the size of the whole dialog box.
    setSize(400, 450);
    // The window is centred after setSize, because centring uses the window's current size.
    WindowUtils.centerWindow(this, getParent());

    m_tabPanelObject.addTabPanelListener(this);

    // Set the help provider and help topic.
    TabPanelPageExt page = (TabPanelPageExt)(Object)m_tabPanelObject.getSelectedpage();

    setHelpProvider(((UIHost)host).getHelpProvider());
    // The help topic starts at the initially selected page and is updated whenever the tab
    // selection changes.
    setHelpTopic(((LWComponent)page.getContent()).getHelpTopic());

    //set up escape button to close dialog
    addEscapeListener(this, m_cancelButton);

    //add code to activate hot keys associated with mnemonics
    MnemonicUtils.processMnemonic(this);
  } // End of constructor

  // Lets the Escape key trigger the given button.
  protected void addEscapeListener(BufferedDialog dialog, PushButton b)
  {
    if (dialog != null && b != null)
    {
      // Escape triggers the Cancel button, which hides the dialog without saving.
      dialog.addKeyListener(new ButtonKeyListener(KeyEvent.VK_ESCAPE, b));
    }
  }

  /** Refresh all the values in the dialog box.  */
  public void refresh()
  {
    // This reloads from the host, discarding any edits made since the last save.
    m_mtsAttributes.load();
    m_tabPanelObject.reinitialize();
  }

  /** Implements the ActionListener interface.   */
  public void actionPerformed(ActionEvent event)
  {
    // Save runs before the spinner is updated, so the spinner shows the value that was saved.
    if (event.getSource() == m_okButton)
    {
      // save all attributes to the init.ora.
      m_mtsAttributes.save();

      // Set the shared server edit box.
      m_sharedServerSpinEdit.setCurrent(m_mtsAttributes.m_servers);

      // The dialog is only hidden, so it and its attributes can be shown again.
      setVisible(false);
    }
    else if (event.getSource() == m_cancelButton)
    {
      setVisible(false);
    }
    else if (event.getSource() == m_helpButton)
    {
      showHelp();
    }
  } // End of actionPerformed()

  /** Implements of the TabPanelListener interface.  */
  public void tabPanelSelectionChanged(TabPanelEvent event)
  {
    // Get the help topic based on the selected page.
    TabPanelPageExt page = (TabPanelPageExt)(Object)event.getPage();
    setHelpTopic(((LWComponent)page.getContent()).getHelpTopic());
  }

  /**
   * Tab changes are never vetoed.
   */
  public void tabPanelSelectionChanging(TabPanelEvent event)
  {
  }

}
