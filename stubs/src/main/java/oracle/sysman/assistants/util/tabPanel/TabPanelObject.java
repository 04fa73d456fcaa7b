// Replacement for an outside library class, written from its callers in this tree.
package oracle.sysman.assistants.util.tabPanel;

import java.util.ArrayList;
import java.util.List;

import oracle.ewt.lwAWT.LWComponent;
import oracle.ewt.tabPanel.TabPanel;
import oracle.ewt.tabPanel.TabPanelEvent;
import oracle.ewt.tabPanel.TabPanelListener;
import oracle.ewt.tabPanel.TabPanelPage;

/**
 * The program side of a tab panel: a subclass gives the number of pages and makes each page;
 * createTabPanel() builds the tab panel with them. Showing a page initializes it when due;
 * validate() checks every page that holds settings and shows the first one that fails.
 */
public abstract class TabPanelObject
{
    private TabPanel m_tabPanel;
    private final List<TabPanelPageExt> m_pages = new ArrayList<>();
    private final List<TabPanelListener> m_listeners = new ArrayList<>();

    public abstract int getNumPages();

    public abstract TabPanelPageExt getPageAt(int index);

    /** Makes the pages, builds their controls and puts them in a new tab panel. */
    public LWComponent createTabPanel()
    {
        m_tabPanel = new TabPanel();
        m_pages.clear();
        int count = getNumPages();
        for (int i = 0; i < count; i++)
        {
            TabPanelPageExt page = getPageAt(i);
            if (page == null)
                continue;
            m_pages.add(page);
            page.setOwner(this);
            page.create();
            if (page.isVisible())
                m_tabPanel.addPage(page);
        }
        m_tabPanel.addTabPanelListener(new TabPanelListener()
        {
            public void tabPanelSelectionChanging(TabPanelEvent event)
            {
            }

            public void tabPanelSelectionChanged(TabPanelEvent event)
            {
                if (event.getPage() instanceof TabPanelPageExt)
                    ((TabPanelPageExt)event.getPage()).activate();
            }
        });
        for (TabPanelListener l : m_listeners)
            m_tabPanel.addTabPanelListener(l);
        return m_tabPanel;
    }

    public void addTabPanelListener(TabPanelListener listener)
    {
        m_listeners.add(listener);
        if (m_tabPanel != null)
            m_tabPanel.addTabPanelListener(listener);
    }

    public TabPanelPage getSelectedpage()
    {
        return m_tabPanel == null ? null : m_tabPanel.getSelectedPage();
    }

    /** Called when the wizard page that holds the tab panel is shown. */
    public void onSetActive()
    {
        TabPanelPage page = getSelectedpage();
        if (page instanceof TabPanelPageExt)
            ((TabPanelPageExt)page).activate();
    }

    /** Makes every page initialize again the next time it is shown. */
    public void setInitNeeded()
    {
        for (TabPanelPageExt page : m_pages)
            page.setInitNeeded();
    }

    /**
     * Checks every page in the tab panel that holds settings, the page shown first; the first
     * page that fails is shown and false returned.
     */
    public boolean validate()
    {
        if (m_tabPanel == null)
            return true;
        TabPanelPage selected = getSelectedpage();
        if (selected instanceof TabPanelPageExt && ((TabPanelPageExt)selected).isInitialized()
            && !((TabPanelPageExt)selected).validate())
            return false;
        for (int i = 0; i < m_tabPanel.getPageCount(); i++)
        {
            TabPanelPage page = m_tabPanel.getPageAt(i);
            if (page == selected || !(page instanceof TabPanelPageExt))
                continue;
            TabPanelPageExt ext = (TabPanelPageExt)page;
            if (ext.isInitialized() && !ext.validate())
            {
                m_tabPanel.setSelectedPage(ext);
                return false;
            }
        }
        return true;
    }

    /** Puts a page's tab back at its place, or takes it out. */
    void pageVisibilityChanged(TabPanelPageExt page)
    {
        if (m_tabPanel == null || !m_pages.contains(page))
            return;
        boolean shown = m_tabPanel.getPageIndex(page) >= 0;
        if (page.isVisible() && !shown)
        {
            int index = 0;
            for (TabPanelPageExt p : m_pages)
            {
                if (p == page)
                    break;
                if (m_tabPanel.getPageIndex(p) >= 0)
                    index++;
            }
            m_tabPanel.insertPage(page, index);
        }
        else if (!page.isVisible() && shown)
        {
            m_tabPanel.removePage(page);
        }
    }
}
