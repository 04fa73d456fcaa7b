// Replacement for an outside library class, written from its callers in this tree.
package oracle.ewt.tabPanel;

import java.awt.BorderLayout;
import java.awt.Component;
import java.awt.Image;

import oracle.ewt.EwtComponent;

/**
 * One page of a tab panel: the label (and image) of its tab and the component it shows. A page
 * is not itself a component; its content is (by default an empty panel to fill).
 */
public class TabPanelPage
{
    private Component m_content;
    private String m_label;
    private Image m_image;
    private boolean m_enabled = true;
    private String m_helpTopic;
    private TabPanel m_tabPanel;

    public TabPanelPage()
    {
        this(null, null);
    }

    public TabPanelPage(String label)
    {
        this(label, null);
    }

    public TabPanelPage(String label, Component content)
    {
        m_label = label;
        m_content = content != null ? content : new EwtComponent(new BorderLayout());
    }

    public Component getContent()
    {
        return m_content;
    }

    public void setContent(Component content)
    {
        Component old = m_content;
        m_content = content;
        if (m_helpTopic != null && content instanceof oracle.ewt.lwAWT.LWComponent
            && ((oracle.ewt.lwAWT.LWComponent)content).getHelpTopic() == null)
            ((oracle.ewt.lwAWT.LWComponent)content).setHelpTopic(m_helpTopic);
        if (m_tabPanel != null)
            m_tabPanel.pageChanged(this, old);
    }

    public String getLabel()
    {
        return m_label;
    }

    public void setLabel(String label)
    {
        m_label = label;
        if (m_tabPanel != null)
            m_tabPanel.pageChanged(this, m_content);
    }

    public Image getImage()
    {
        return m_image;
    }

    public void setImage(Image image)
    {
        m_image = image;
        if (m_tabPanel != null)
            m_tabPanel.pageChanged(this, m_content);
    }

    /** The help topic of the page, kept on its content when that is a light-weight component. */
    public void setHelpTopic(String topic)
    {
        m_helpTopic = topic;
        if (m_content instanceof oracle.ewt.lwAWT.LWComponent)
            ((oracle.ewt.lwAWT.LWComponent)m_content).setHelpTopic(topic);
    }

    public String getHelpTopic()
    {
        if (m_content instanceof oracle.ewt.lwAWT.LWComponent)
            return ((oracle.ewt.lwAWT.LWComponent)m_content).getHelpTopic();
        return m_helpTopic;
    }

    public boolean isEnabled()
    {
        return m_enabled;
    }

    public void setEnabled(boolean enabled)
    {
        m_enabled = enabled;
        if (m_tabPanel != null)
            m_tabPanel.pageChanged(this, m_content);
    }

    /** The tab panel the page is in, or null. */
    public TabPanel getTabPanel()
    {
        return m_tabPanel;
    }

    void setTabPanel(TabPanel panel)
    {
        m_tabPanel = panel;
    }
}
