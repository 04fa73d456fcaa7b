/*
 * Supplies the two tabs of the shared server dialog, creating each page when the tab panel asks
 * for index 0 or 1 and keeping it so reinitialize can refresh whichever pages exist. Both pages
 * get the same MtsAttributes object, so an edit in either tab shows up in the object the dialog
 * holds. In the general tab, initializePage copies the attributes into the controls while a
 * loading flag is set. The listeners then copy each later user change back into the matching
 * attribute field.
 */
package oracle.sysman.assistants.dbca.ui;

import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;
import java.awt.event.TextEvent;
import java.awt.event.TextListener;
import java.util.ResourceBundle;

import oracle.ewt.EwtComponent;
import oracle.ewt.lwAWT.LWCheckbox;
import oracle.ewt.lwAWT.LWLabel;
import oracle.sysman.assistants.util.Layout;
import oracle.sysman.assistants.util.SpinnerEditBox;
import oracle.sysman.assistants.util.tabPanel.TabPanelObject;
import oracle.sysman.assistants.util.tabPanel.TabPanelPageExt;

/**
 * Tabs of the shared server configuration dialog: the general tab (maximum dispatchers, shared
 * servers, maximum shared servers) and the dispatcher tab (MtsAdvConfigTabPage). Both pages edit
 * the same MtsAttributes; the dialog saves them on OK.
 */
public class MtsConfigurationTabPanel extends TabPanelObject
{
  /**
   * Shared with both pages rather than copied; the tabs write their edits straight into it.
   */
  private MtsAttributes m_mtsAttributes;

  /**
   * Null until getPageAt has built the page, which is why reinitialize checks each page for null.
   */
  private MtsBasicConfigTabPage m_basicPage;

  private MtsAdvConfigTabPage m_advPage;

  public MtsConfigurationTabPanel(MtsAttributes mtsAttributes)
  {
    m_mtsAttributes = mtsAttributes;
  }

  public int getNumPages()
  {
    // Must agree with the cases in getPageAt; any other index gets null there.
    return 2;
  }

  public TabPanelPageExt getPageAt(int index)
  {
    switch (index)
    {
      case 0:
        // Each call builds a new page and replaces the one kept, so reinitialize reaches only the
        // page built most recently for each index.
        m_basicPage = new MtsBasicConfigTabPage(m_mtsAttributes);
        return m_basicPage;
      case 1:
        m_advPage = new MtsAdvConfigTabPage(m_mtsAttributes);
        return m_advPage;
    }
    return null;
  }

  /** Shows the values of the attributes again (after they were reloaded). */
  public void reinitialize()
  {
    if (m_basicPage != null)
      m_basicPage.reinitialize();
    if (m_advPage != null)
      m_advPage.reinitialize();
  }

  /**
   * The general tab: each value has an override checkbox (whether the parameter goes into the
   * parameter file) and a spinner. Changes go into the attributes at once.
   */
  static class MtsBasicConfigTabPage extends TabPanelPageExt implements ItemListener, TextListener
  {
    private MtsAttributes  m_attrs;
    private LWCheckbox     m_maxDispatchersChkBox;
    private SpinnerEditBox m_maxDispatchersSpinBox;
    private LWCheckbox     m_serversChkBox;
    private SpinnerEditBox m_serversSpinBox;
    private LWCheckbox     m_maxServersChkBox;
    private SpinnerEditBox m_maxServersSpinBox;
    /**
     * True while initializePage is setting the controls; both listeners return early then, so the
     * programmatic updates are not written back into the attributes.
     */
    private boolean        m_loading;

    MtsBasicConfigTabPage(MtsAttributes mtsAttributes)
    {
      m_attrs = mtsAttributes;
      setLabel(UIResource.getUIResource().getResource().getString("MTS_BASIC_CONF_TAB_TITLE"));
    }

    protected void onCreatePage()
    {
      ResourceBundle rbundle = UIResource.getUIResource().getResource();
      EwtComponent contentPanel = (EwtComponent) getContent();
      GridBagLayout gbl = new GridBagLayout();
      GridBagConstraints gbc = new GridBagConstraints();
      setHelpTopic(HelpID.MTS_GENERAL);
      contentPanel.setLayout(gbl);

      m_maxDispatchersChkBox = new LWCheckbox(rbundle.getString("OVERRIDE_DEFAULT_LABEL"), false);
      // Maximum dispatchers and maximum shared servers accept 1 to 65536, while shared servers
      // start at 0.
      m_maxDispatchersSpinBox = new SpinnerEditBox(1, 65536);
      addRow(contentPanel, gbl, gbc, rbundle.getString("MAX_DISPATCHERS_LABEL"),
             m_maxDispatchersChkBox, m_maxDispatchersSpinBox);

      m_serversChkBox = new LWCheckbox(rbundle.getString("OVERRIDE_DEFAULT_LABEL"), false);
      m_serversSpinBox = new SpinnerEditBox(0, 65536);
      addRow(contentPanel, gbl, gbc, rbundle.getString("NUM_SERVER_PROCESSES_LABEL"),
             m_serversChkBox, m_serversSpinBox);

      m_maxServersChkBox = new LWCheckbox(rbundle.getString("OVERRIDE_DEFAULT_LABEL"), false);
      m_maxServersSpinBox = new SpinnerEditBox(1, 65536);
      addRow(contentPanel, gbl, gbc, rbundle.getString("MAX_NUM_SERVER_PROCESSES_LABEL"),
             m_maxServersChkBox, m_maxServersSpinBox);

      Layout.AddComponent(new LWLabel(""), contentPanel, gbl, gbc, GridBagConstraints.BOTH,
                          GridBagConstraints.NORTHWEST, -1, -1, 0, 1, 1.0, 1.0, new Insets(0, 0, 0, 0));
    }

    /**
     * Registers this page as the listener of both the checkbox and the spinner, so all three rows
     * report through the same two handlers, which tell them apart by event source.
     */
    private void addRow(EwtComponent panel, GridBagLayout gbl, GridBagConstraints gbc, String text,
                        LWCheckbox chkBox, SpinnerEditBox spinBox)
    {
      LWLabel label = new LWLabel(text);
      Layout.AddComponent(label, panel, gbl, gbc, GridBagConstraints.NONE, GridBagConstraints.NORTHWEST,
                          -1, -1, 0, 1, 0.0, 0.0, new Insets(10, 10, 0, 0));
      chkBox.addItemListener(this);
      Layout.AddComponent(chkBox, panel, gbl, gbc, GridBagConstraints.NONE, GridBagConstraints.NORTHWEST,
                          -1, -1, 1, 1, 0.0, 0.0, new Insets(0, 30, 0, 0));
      label.setLabelFor(spinBox.getEditBox());
      // Keeps the edit box unsigned.
      spinBox.getEditBox().setSigned(false);
      spinBox.addTextListener(this);
      Layout.AddComponent(spinBox, panel, gbl, gbc, GridBagConstraints.NONE, GridBagConstraints.NORTHWEST,
                          -1, -1, 0, 1, 0.0, 0.0, new Insets(0, 10, 0, 60));
    }

    protected void initializePage()
    {
      // Set before the three rows are filled and cleared after, so events fired by setState or
      // setCurrent are ignored.
      m_loading = true;
      set(m_maxDispatchersChkBox, m_maxDispatchersSpinBox, m_attrs.m_inclMaxDispatchers, m_attrs.m_maxDispatchers);
      set(m_serversChkBox, m_serversSpinBox, m_attrs.m_inclServers, m_attrs.m_servers);
      set(m_maxServersChkBox, m_maxServersSpinBox, m_attrs.m_inclMaxServers, m_attrs.m_maxServers);
      m_loading = false;
    }

    /**
     * The spinner always shows the stored value but is enabled only when the override is on; for
     * example, include false with value 5 shows 5 disabled.
     */
    private static void set(LWCheckbox chkBox, SpinnerEditBox spinBox, boolean include, int value)
    {
      chkBox.setState(include);
      spinBox.setCurrent(value);
      spinBox.setEnabled(include);
    }

    /**
     * Runs the same loading path as the first display, so values reloaded into the shared
     * attributes replace what the controls show.
     */
    public void reinitialize()
    {
      initializePage();
    }

    public void itemStateChanged(ItemEvent e)
    {
      if (m_loading)
        return;
      if (e.getSource() == m_maxDispatchersChkBox)
      {
        // Reads the checkbox's own state rather than the event, stores it, then enables or
        // disables the row's spinner to match.
        m_attrs.m_inclMaxDispatchers = m_maxDispatchersChkBox.getState();
        m_maxDispatchersSpinBox.setEnabled(m_attrs.m_inclMaxDispatchers);
      }
      else if (e.getSource() == m_serversChkBox)
      {
        m_attrs.m_inclServers = m_serversChkBox.getState();
        m_serversSpinBox.setEnabled(m_attrs.m_inclServers);
      }
      else if (e.getSource() == m_maxServersChkBox)
      {
        m_attrs.m_inclMaxServers = m_maxServersChkBox.getState();
        m_maxServersSpinBox.setEnabled(m_attrs.m_inclMaxServers);
      }
    }

    /** Typing and spinning both change the edit box's text, so this hears both. */
    public void textValueChanged(TextEvent e)
    {
      if (m_loading)
        return;
      // Compares against the edit box inside each spinner because that is the source of the text
      // events. The value is stored on every change, while the user is still typing.
      if (e.getSource() == m_maxDispatchersSpinBox.getEditBox())
        m_attrs.m_maxDispatchers = m_maxDispatchersSpinBox.getCurrent();
      else if (e.getSource() == m_serversSpinBox.getEditBox())
        m_attrs.m_servers = m_serversSpinBox.getCurrent();
      else if (e.getSource() == m_maxServersSpinBox.getEditBox())
        m_attrs.m_maxServers = m_maxServersSpinBox.getCurrent();
    }
  }
}
