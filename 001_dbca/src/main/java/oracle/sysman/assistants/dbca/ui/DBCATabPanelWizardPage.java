package oracle.sysman.assistants.dbca.ui;

import oracle.ewt.lwAWT.LWComponent;
import oracle.ewt.tabPanel.TabPanelEvent;
import oracle.ewt.tabPanel.TabPanelListener;
import oracle.sysman.assistants.util.tabPanel.TabPanelObject;
import oracle.sysman.assistants.util.tabPanel.TabPanelPageExt;

/**
 * A wizard page whose content is a tab panel; validation, init flags and activation are passed on
 * to the tab panel once it is set.
 */
public abstract class DBCATabPanelWizardPage extends DBCAWizardPageExt implements TabPanelListener
{

  private TabPanelObject m_tabPanel;

  /**
   * Sets the tab panel, listens for tab selection changes and takes the
   * help topic of the currently selected tab page.
   */
  public void setTabPanel(TabPanelObject tabPanel)
  {
    m_tabPanel = tabPanel;
    m_tabPanel.addTabPanelListener(this);

    // Takes the help topic of the tab selected at this moment; later tab changes update it in
    // tabPanelSelectionChanged.
    TabPanelPageExt page = (TabPanelPageExt)m_tabPanel.getSelectedpage();
    setHelpTopic(((LWComponent)page.getContent()).getHelpTopic());
  }

  /**
   * Validates the data on the currently selected tab page
   * 
   * @return boolean - is data valid?
   */
  public boolean validate()
  {
    // Before setTabPanel is called there is nothing to check, so the page counts as valid.
    if (m_tabPanel != null)
      return (m_tabPanel.validate());
    else
      return true;

  }

  /**
   * Sets the initNeeded flag on the current page and all pages in the
   * tabpanel
   */
  public void setInitNeeded()
  {
    // Marks this page first, then every page in the tab panel, so all tabs are rebuilt on the next
    // visit.
    super.setInitNeeded();
    if (m_tabPanel != null)
      m_tabPanel.setInitNeeded();
  }

  /**
   * Called by the system when the wizard page is about to gain focus.
   */
  public void onSetActive()
  {
    super.onSetActive();
    if (m_tabPanel != null)
      m_tabPanel.onSetActive();
  }

  // implements TabPanelListener:  called when the user selects a different
  // tab panel page
  public void tabPanelSelectionChanged(TabPanelEvent event)
  {
    // Keeps the wizard's help topic in line with the tab the user now has selected.
    TabPanelPageExt page = (TabPanelPageExt)event.getPage();
    setHelpTopic(((LWComponent)page.getContent()).getHelpTopic());
  }

  public void tabPanelSelectionChanging(TabPanelEvent event) {}
}
