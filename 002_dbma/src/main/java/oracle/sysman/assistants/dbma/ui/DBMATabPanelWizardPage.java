/*
 * Hands the page's work to a TabPanelObject. setTabPanel registers the page as a listener and
 * copies the help topic of the selected tab. validate, setInitNeeded and onSetActive pass through
 * to the panel once it is set, and each tab change updates the help topic.
 */
package oracle.sysman.assistants.dbma.ui;

import oracle.ewt.lwAWT.LWComponent;
import oracle.ewt.tabPanel.TabPanelEvent;
import oracle.ewt.tabPanel.TabPanelListener;
import oracle.sysman.assistants.util.tabPanel.TabPanelObject;
import oracle.sysman.assistants.util.tabPanel.TabPanelPageExt;

public abstract class DBMATabPanelWizardPage extends DBMAWizardPageExt implements
                                                                       TabPanelListener

{
  /**
   * Null until setTabPanel is called. Each forwarding method checks for null, and validate returns
   * true when the panel is absent.
   */
  private TabPanelObject m_tabPanel;

  public void setTabPanel(TabPanelObject tabPanel)
  {
    m_tabPanel = tabPanel;
    m_tabPanel.addTabPanelListener(this);
    // The selected page's content must be an LWComponent, or this cast throws.
    TabPanelPageExt page = (TabPanelPageExt) (Object) m_tabPanel.getSelectedpage();
    setHelpTopic(((LWComponent) page.getContent()).getHelpTopic());
  }

  public boolean validate()
  {
    if (m_tabPanel != null)
      return m_tabPanel.validate();
    else return true;
  }

  public void setInitNeeded()
  {
    super.setInitNeeded();

    if (m_tabPanel != null)
      m_tabPanel.setInitNeeded();
  }

  public void onSetActive()
  {
    super.setInitNeeded();

    if (m_tabPanel != null)
      m_tabPanel.onSetActive();
  }

  public void tabPanelSelectionChanged(TabPanelEvent event)
  {
    TabPanelPageExt page = (TabPanelPageExt) (Object) event.getPage();
    setHelpTopic(((LWComponent) page.getContent()).getHelpTopic());
  }

  public void tabPanelSelectionChanging(TabPanelEvent event)
  {
  }
}
