/*
 * Supplies the tabs for the database options page: getNumPages decides how many tabs there are,
 * and getPageAt builds a new page object for each index. When host mode 128 is set, getNumPages
 * also records whether only the custom script tab applies, and getPageAt reads that flag, so
 * getNumPages has to run before getPageAt.
 */
package oracle.sysman.assistants.dbca.ui;

import oracle.ewt.wizard.Wizard;
import oracle.sysman.assistants.dbca.backend.Host;
import oracle.sysman.assistants.util.attributes.CommonAttributes;
import oracle.sysman.assistants.util.step.StepID;
import oracle.sysman.assistants.util.tabPanel.TabPanelObject;
import oracle.sysman.assistants.util.tabPanel.TabPanelPageExt;

/**
 * This class serves as the TabPanelWorker object for the Tab Panel on the
 * Database Options wizard page.
 * This is supposed to be internal class for Database Option Page(DatabaseOptionPage.java).
 */
public class DatabaseOptionTabPanel extends TabPanelObject
{
  private Host m_host;
  private boolean m_isCfg;
  private boolean m_bOnlyCustomScriptTabPage;
  private Wizard  m_wizard;
    
  /**
   * Constructor.
   */
  protected DatabaseOptionTabPanel(Host host, boolean isCfg)
  {
    m_host = host;
    m_isCfg = isCfg;
  }
    
  public void setWizard(Wizard wizard)
  {
    m_wizard = wizard;
  }
    
  public Wizard getWizard()
  {
    return m_wizard;
  }
    
  public int getNumPages()
  {
    // In configuration use there is always one tab. Without mode 128 there are two. With mode 128
    // there are two only when the sample schema option is transportable for the Oracle home and
    // the template is an install template; otherwise there is one.
    if (!m_isCfg)
    {
      if (!m_host.isModeSet(128))
      {
        return 2;
      }
      else
      {
        CommonAttributes comnAtr = m_host.getCommonAttributes(); 
        if (m_host.getStepManager().getOption(StepID.SAMPLE_SCHEMA).isTransportable(comnAtr.getOracleHome()) && 
            m_host.getTemplateManager().isInstallTemplate())
        {
          m_bOnlyCustomScriptTabPage = false;
          return 2;
        }
        else
        {
          m_bOnlyCustomScriptTabPage = true;
          return 1;
        }
      }
    }
    else
    {
      return 1;
    }
  }
    
  public TabPanelPageExt getPageAt(int index)
  {
    switch (index)
    {
      case 0:
        if (!m_host.isModeSet(128))
        {
          return new DBOptionsTabPage(m_host, m_wizard);
        }
        else
        { 
          if(m_bOnlyCustomScriptTabPage)
          {
            return new CustomScriptTabPage(m_host);
          }
          else
          {
            return new PluggableTablespacesTabPage(m_host);
          }
        }
      case 1:
        return new CustomScriptTabPage(m_host);
    }
        
    // Any index other than 0 or 1 yields null.
    return null;
  }
}
