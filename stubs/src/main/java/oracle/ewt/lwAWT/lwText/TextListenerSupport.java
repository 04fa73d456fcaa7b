// Helper of the replacement text components in this package (LWTextField, LWTextArea); not itself a library class.
package oracle.ewt.lwAWT.lwText;

import java.awt.EventQueue;
import java.awt.event.TextEvent;
import java.awt.event.TextListener;
import java.util.ArrayList;
import java.util.List;
import javax.swing.event.DocumentEvent;
import javax.swing.event.DocumentListener;
import javax.swing.text.AbstractDocument;
import javax.swing.text.AttributeSet;
import javax.swing.text.BadLocationException;
import javax.swing.text.Document;
import javax.swing.text.DocumentFilter;
import javax.swing.text.JTextComponent;

/**
 * Gives a Swing text component the AWT text events (one TEXT_VALUE_CHANGED per change, also for
 * setText, delivered through the event queue) and an optional limit on the number of characters.
 */
class TextListenerSupport implements DocumentListener
{
    private final JTextComponent m_owner;
    private final List<TextListener> m_listeners = new ArrayList<>();
    private int m_quiet;
    private int m_maxChars;
    private Document m_doc;

    TextListenerSupport(JTextComponent owner)
    {
        m_owner = owner;
        attach(owner.getDocument());
        owner.addPropertyChangeListener("document", e -> attach(m_owner.getDocument()));
    }

    private void attach(Document doc)
    {
        if (m_doc != null)
            m_doc.removeDocumentListener(this);
        m_doc = doc;
        if (doc == null)
            return;
        doc.addDocumentListener(this);
        if (doc instanceof AbstractDocument)
        {
            ((AbstractDocument)doc).setDocumentFilter(new DocumentFilter()
            {
                public void insertString(FilterBypass fb, int off, String s, AttributeSet a)
                    throws BadLocationException
                {
                    replace(fb, off, 0, s, a);
                }

                public void replace(FilterBypass fb, int off, int len, String s, AttributeSet a)
                    throws BadLocationException
                {
                    if (s != null && m_maxChars > 0)
                    {
                        int room = m_maxChars - (fb.getDocument().getLength() - len);
                        if (room <= 0)
                            s = "";
                        else if (s.length() > room)
                            s = s.substring(0, room);
                    }
                    super.replace(fb, off, len, s, a);
                }
            });
        }
    }

    void setMaximumChars(int max)
    {
        m_maxChars = max;
    }

    int getMaximumChars()
    {
        return m_maxChars;
    }

    void add(TextListener l)
    {
        if (l != null)
            m_listeners.add(l);
    }

    void remove(TextListener l)
    {
        m_listeners.remove(l);
    }

    TextListener[] getListeners()
    {
        return m_listeners.toArray(new TextListener[0]);
    }

    /** Sets the whole text as one change, telling the listeners once. */
    void setText(Runnable setter, String oldText)
    {
        m_quiet++;
        try
        {
            setter.run();
        }
        finally
        {
            m_quiet--;
        }
        String now = m_owner.getText();
        if (oldText == null ? now != null && !now.isEmpty() : !oldText.equals(now))
            fire();
    }

    /**
     * As with AWT text fields, the event goes through the event queue: the listeners hear of a
     * change after the code that made it (e.g. a setText followed by more settings) has run.
     */
    void fire()
    {
        if (m_listeners.isEmpty())
            return;
        TextEvent ev = new TextEvent(m_owner, TextEvent.TEXT_VALUE_CHANGED);
        EventQueue.invokeLater(() -> {
            for (TextListener l : new ArrayList<>(m_listeners))
                l.textValueChanged(ev);
        });
    }

    public void insertUpdate(DocumentEvent e)
    {
        if (m_quiet == 0)
            fire();
    }

    public void removeUpdate(DocumentEvent e)
    {
        if (m_quiet == 0)
            fire();
    }

    public void changedUpdate(DocumentEvent e)
    {
    }
}
