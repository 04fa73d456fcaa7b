// Replacement for an outside library class, written from its callers in this tree.
package oracle.ewt.tabPanel;

import java.awt.BorderLayout;
import java.awt.Component;
import java.util.ArrayList;
import java.util.List;
import javax.swing.DefaultSingleSelectionModel;
import javax.swing.ImageIcon;
import javax.swing.JTabbedPane;

import oracle.ewt.lwAWT.LWComponent;

/**
 * Panel of pages with a tab for each; clicking a tab shows its page. Listeners hear each change
 * before it happens (and may cancel it) and after.
 */
public class TabPanel extends LWComponent
{
    private final List<TabPanelPage> m_pages = new ArrayList<>();
    private final List<TabPanelListener> m_listeners = new ArrayList<>();
    private final JTabbedPane m_tabs = new JTabbedPane();

    public TabPanel()
    {
        super(new BorderLayout());
        m_tabs.setModel(new VetoModel());
        add(m_tabs, BorderLayout.CENTER);
    }

    public void addPage(TabPanelPage page)
    {
        insertPage(page, m_pages.size());
    }

    public void insertPage(TabPanelPage page, int index)
    {
        if (page.getTabPanel() != null)
            page.getTabPanel().removePage(page);
        index = Math.max(0, Math.min(index, m_pages.size()));
        m_pages.add(index, page);
        page.setTabPanel(this);
        boolean first = m_pages.size() == 1;
        m_quiet++;
        try
        {
            m_tabs.insertTab(page.getLabel(), icon(page), page.getContent(), null, index);
            m_tabs.setEnabledAt(index, page.isEnabled());
        }
        finally
        {
            m_quiet--;
        }
        if (first)
            fire(TabPanelEvent.SELECTION_CHANGED, page, null);
    }

    public void removePage(TabPanelPage page)
    {
        int i = m_pages.indexOf(page);
        if (i < 0)
            return;
        TabPanelPage before = getSelectedPage();
        m_pages.remove(i);
        page.setTabPanel(null);
        m_quiet++;
        try
        {
            m_tabs.removeTabAt(i);
        }
        finally
        {
            m_quiet--;
        }
        TabPanelPage now = getSelectedPage();
        if (now != before)
            fire(TabPanelEvent.SELECTION_CHANGED, now, before);
    }

    public void removeAllPages()
    {
        while (!m_pages.isEmpty())
            removePage(m_pages.get(m_pages.size() - 1));
    }

    public int getPageCount()
    {
        return m_pages.size();
    }

    public TabPanelPage getPageAt(int index)
    {
        return index >= 0 && index < m_pages.size() ? m_pages.get(index) : null;
    }

    public int getPageIndex(TabPanelPage page)
    {
        return m_pages.indexOf(page);
    }

    public TabPanelPage getSelectedPage()
    {
        return getPageAt(m_tabs.getSelectedIndex());
    }

    public int getSelectedIndex()
    {
        return m_tabs.getSelectedIndex();
    }

    /** Shows a page (asking the listeners first); false when one of them canceled. */
    public boolean setSelectedPage(TabPanelPage page)
    {
        int i = m_pages.indexOf(page);
        if (i < 0)
            return false;
        m_tabs.setSelectedIndex(i);
        return m_tabs.getSelectedIndex() == i;
    }

    public void setSelectedIndex(int index)
    {
        if (index >= 0 && index < m_pages.size())
            m_tabs.setSelectedIndex(index);
    }

    public void addTabPanelListener(TabPanelListener l)
    {
        if (l != null)
            m_listeners.add(l);
    }

    public void removeTabPanelListener(TabPanelListener l)
    {
        m_listeners.remove(l);
    }

    public void setEnabled(boolean enabled)
    {
        super.setEnabled(enabled);
        m_tabs.setEnabled(enabled);
    }

    void pageChanged(TabPanelPage page, Component oldContent)
    {
        int i = m_pages.indexOf(page);
        if (i < 0)
            return;
        m_quiet++;
        try
        {
            if (oldContent != page.getContent())
                m_tabs.setComponentAt(i, page.getContent());
            m_tabs.setTitleAt(i, page.getLabel());
            m_tabs.setIconAt(i, icon(page));
            m_tabs.setEnabledAt(i, page.isEnabled());
        }
        finally
        {
            m_quiet--;
        }
    }

    private static ImageIcon icon(TabPanelPage page)
    {
        return page.getImage() == null ? null : new ImageIcon(page.getImage());
    }

    private int m_quiet;

    private boolean fire(int id, TabPanelPage page, TabPanelPage previous)
    {
        TabPanelEvent e = new TabPanelEvent(this, id, page, previous);
        for (TabPanelListener l : new ArrayList<>(m_listeners))
        {
            if (id == TabPanelEvent.SELECTION_CHANGING)
                l.tabPanelSelectionChanging(e);
            else
                l.tabPanelSelectionChanged(e);
        }
        return !e.isCanceled();
    }

    /** Selection model that asks the listeners before the selected tab changes. */
    private class VetoModel extends DefaultSingleSelectionModel
    {
        public void setSelectedIndex(int index)
        {
            int old = getSelectedIndex();
            if (index == old)
                return;
            if (m_quiet > 0)
            {
                super.setSelectedIndex(index);
                return;
            }
            TabPanelPage from = getPageAt(old), to = getPageAt(index);
            if (!fire(TabPanelEvent.SELECTION_CHANGING, to, from))
                return;
            super.setSelectedIndex(index);
            fire(TabPanelEvent.SELECTION_CHANGED, to, from);
        }
    }
}
