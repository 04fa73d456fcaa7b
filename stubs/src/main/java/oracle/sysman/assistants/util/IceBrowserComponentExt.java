// Replacement for an outside library class, written from its callers in this tree.
package oracle.sysman.assistants.util;

import java.awt.Component;
import java.awt.Desktop;
import java.net.URL;

import javax.swing.JEditorPane;
import javax.swing.JScrollPane;
import javax.swing.event.HyperlinkEvent;
import javax.swing.text.html.HTMLDocument;


/**
 * HTML viewer: a read-only HTML pane in a scroll pane. Text is appended piece by piece and shown
 * as one document; relative links resolve against the base URL given.
 */
public class IceBrowserComponentExt
{
    private final String m_viewport;
    private final StringBuilder m_html = new StringBuilder();
    private JEditorPane m_pane;
    private JScrollPane m_panel;
    private URL m_base;

    public IceBrowserComponentExt(String viewportName)
    {
        this(viewportName, null);
    }

    public IceBrowserComponentExt(String viewportName, URL baseUrl)
    {
        m_viewport = viewportName;
        m_pane = new JEditorPane();
        m_pane.setContentType("text/html");
        m_pane.setEditable(false);
        m_pane.setName(viewportName);
        m_base = baseUrl;
        m_pane.addHyperlinkListener(e -> {
            if (e.getEventType() == HyperlinkEvent.EventType.ACTIVATED && e.getURL() != null)
                BrowserControl.displayURL(e.getURL().toString());
        });
        m_panel = new JScrollPane(m_pane);
    }

    public String getViewportName()
    {
        return m_viewport;
    }

    public Component getICEBrowserPanel()
    {
        return m_panel;
    }

    public void htmlAppend(String html)
    {
        if (html != null)
            m_html.append(html);
        show();
    }

    public void htmlClear()
    {
        m_html.setLength(0);
        show();
    }

    private void show()
    {
        if (m_pane == null)
            return;
        m_pane.setText(m_html.toString());
        if (m_base != null && m_pane.getDocument() instanceof HTMLDocument)
            ((HTMLDocument)m_pane.getDocument()).setBase(m_base);
        m_pane.setCaretPosition(0);
    }

    public void dispose()
    {
        if (m_panel != null && m_panel.getParent() != null)
            m_panel.getParent().remove(m_panel);
        m_html.setLength(0);
        m_pane = null;
        m_panel = null;
    }
}
