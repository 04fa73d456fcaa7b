// Replacement for an outside library class, written from its callers in this tree.
package oracle.sysman.vtaGallery.detailPanel;

import java.awt.BorderLayout;
import java.awt.Component;
import java.awt.Image;
import javax.swing.BorderFactory;
import javax.swing.ImageIcon;

import oracle.ewt.EwtContainer;
import oracle.ewt.lwAWT.LWLabel;

/**
 * The right-hand side of a navigator: a title line (image and title) over the detail view of
 * what is selected (e.g. a property sheet or a table).
 */
public class VTADetailPanel extends EwtContainer
{
    private final LWLabel m_title = new LWLabel();
    private Component m_content;

    public VTADetailPanel()
    {
        super(new BorderLayout());
        m_title.setBorder(BorderFactory.createEmptyBorder(4, 4, 4, 4));
        add(m_title, BorderLayout.NORTH);
    }

    public void setImage(Image image)
    {
        m_title.setIcon(image == null ? null : new ImageIcon(image));
    }

    public void setTitle(String title)
    {
        m_title.setText(title);
    }

    public String getTitle()
    {
        return m_title.getText();
    }

    /** Shows the given detail view in place of the previous one (null: none). */
    public void setContent(Component content)
    {
        if (m_content != null)
            remove(m_content);
        m_content = content;
        if (content != null)
            add(content, BorderLayout.CENTER);
        revalidate();
        repaint();
    }

    public Component getContent()
    {
        return m_content;
    }
}
