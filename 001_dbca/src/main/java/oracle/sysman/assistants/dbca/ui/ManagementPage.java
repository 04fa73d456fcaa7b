/*
 * Wizard page that shows the management option tabs inside its interactive area. onCreatePage sets
 * a border layout and builds the tab panel object from the host. Each initializePage then rebuilds
 * the tab panel and swaps it in. doNext checks the first tab for edits and marks later wizard
 * pages for re-initialization.
 */
package oracle.sysman.assistants.dbca.ui;

import java.awt.BorderLayout;
import java.awt.Image;
import java.util.ResourceBundle;

import oracle.ewt.EwtComponent;
import oracle.ewt.graphics.ImageUtils;
import oracle.ewt.lwAWT.LWComponent;
import oracle.ewt.tabPanel.TabPanel;
import oracle.ewt.tabPanel.TabPanelPage;
import oracle.sysman.assistants.util.wizard.WizardPageExt;

public class ManagementPage extends DBCATabPanelWizardPage
{
	private final Image IMAGE = ImageUtils.getImageResource(getClass(), "images/database_options.gif");

	private ManagementOptionTabPanel tabPanelObject;

	private LWComponent m_tabPanel;

	public ManagementPage()
	{
		ResourceBundle rbundle = UIResource.getUIResource().getResource();
		setLabel(rbundle.getString("MANAGEMENT_OPTIONS_TITLE"));
		setImage(IMAGE);
	}

	protected void onCreatePage()
	{
		EwtComponent panel = (EwtComponent)getInteractiveArea();
		panel.setLayout(new BorderLayout());

		tabPanelObject = new ManagementOptionTabPanel(getHost());
		
	}

	protected void initializePage()
	{
		EwtComponent panel = (EwtComponent)getInteractiveArea();

		// Removing the old tab panel keeps repeated initializations from stacking panels in the
		// center.
		if (m_tabPanel != null)
		{
			panel.remove(m_tabPanel);
		}

		// This needs tabPanelObject, which onCreatePage sets, so page creation must come first.
		m_tabPanel = tabPanelObject.createTabPanel();
		setTabPanel(tabPanelObject);

		panel.add(m_tabPanel, BorderLayout.CENTER);
		panel.validate();
	}

	public boolean doNext() {
		int pageCnt = getWizard().getPageCount();
		// When the management options were modified,
		// mark all following pages as needing init.
		// The management options tab is checked for changes whichever tab is shown; changes on the
		// other tab don't mark later pages.
		TabPanelPage page = ((TabPanel)m_tabPanel).getPageAt(0);
		if( page instanceof ManagementOptionsPage){
			ManagementOptionsPage mgmtOptsPage = (ManagementOptionsPage)page;
			if( mgmtOptsPage.isModified()){
				// For example, at index 3 of 6 pages, pages 4 and 5 get marked.
				for( int i = getWizard().getCurrentPageIndex() + 1; i < pageCnt; ++i)
					((WizardPageExt)getWizard().getPageAt( i)).setInitNeeded();
				
			}
		}
		// Navigation is never blocked here.
		return true;
	}
        
    public boolean validate(){
        return super.validate();
    }
}
