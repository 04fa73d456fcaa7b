// Replacement for an outside library class, written from its callers in this tree.
package oracle.ewt.wizard;

import java.awt.BorderLayout;
import java.awt.Component;
import java.awt.Image;

import oracle.ewt.EwtComponent;

/**
 * One page of a wizard: the component it shows (by default an empty panel to fill), its image
 * and label, its help topic, and whether it takes part in the wizard (a page that is not
 * visible is skipped by Back and Next). A page is not itself a component; getParent gives the
 * wizard it is in. The wizard calls validate() before it leaves the page forward (Next,
 * Finish); a page that answers false is not left.
 */
public class WizardPage
{
    private Component m_content;
    private Image m_image;
    private String m_label;
    private String m_helpTopic;
    private boolean m_visible = true;
    private Component m_initialFocus;
    private Wizard m_wizard;

    public WizardPage()
    {
        this(null);
    }

    public WizardPage(Component content)
    {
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
        if (m_wizard != null)
            m_wizard.pageContentChanged(this, old);
    }

    public Image getImage()
    {
        return m_image;
    }

    public void setImage(Image image)
    {
        m_image = image;
        if (m_wizard != null)
            m_wizard.pageChanged(this);
    }

    public String getLabel()
    {
        return m_label;
    }

    public void setLabel(String label)
    {
        m_label = label;
        if (m_wizard != null)
            m_wizard.pageChanged(this);
    }

    public String getHelpTopic()
    {
        return m_helpTopic;
    }

    public void setHelpTopic(String topic)
    {
        m_helpTopic = topic;
    }

    /** The component that gets the keyboard focus when the page is shown. */
    public void setInitialFocus(Component c)
    {
        m_initialFocus = c;
    }

    public Component getInitialFocus()
    {
        return m_initialFocus;
    }

    public boolean isVisible()
    {
        return m_visible;
    }

    /** Takes the page into the wizard's sequence (true) or out of it (false). */
    public void setVisible(boolean visible)
    {
        if (m_visible == visible)
            return;
        m_visible = visible;
        if (m_wizard != null)
            m_wizard.pageVisibilityChanged(this);
    }

    /** Whether the page takes part in the wizard's sequence (Back and Next stop on it). */
    public boolean isEnabled()
    {
        return isVisible();
    }

    /** Whether the page's input is complete and right; the wizard stays on the page if not. */
    public boolean validate()
    {
        return true;
    }

    /** The wizard the page is in, or null. */
    public Wizard getParent()
    {
        return m_wizard;
    }

    public Wizard getWizard()
    {
        return m_wizard;
    }

    void setWizard(Wizard wizard)
    {
        m_wizard = wizard;
    }
}
