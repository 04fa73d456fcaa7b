// Replacement for an outside library class, written from its callers in this tree.
package oracle.ewt.lwAWT.lwText;

import java.awt.event.TextListener;
import javax.swing.JTextArea;

/** Light-weight multi-line text area with AWT-style text listeners and a character limit. */
public class LWTextArea extends JTextArea
{
    private TextListenerSupport m_text;
    private oracle.ewt.textWrapper.TextWrapper m_wrapper;

    public LWTextArea()
    {
        this(null, 0, 0);
    }

    public LWTextArea(String text)
    {
        this(text, 0, 0);
    }

    public LWTextArea(int rows, int columns)
    {
        this(null, rows, columns);
    }

    public LWTextArea(String text, int rows, int columns)
    {
        super(text, rows, columns);
        m_text = new TextListenerSupport(this);
    }

    public void setText(String text)
    {
        if (m_text == null)
        {
            super.setText(text);
            return;
        }
        m_text.setText(() -> super.setText(text), getText());
        setCaretPosition(0);
    }

    /** Wraps long lines with the given wrapper (between words for a WordWrapper); null: no wrapping. */
    public void setTextWrapper(oracle.ewt.textWrapper.TextWrapper wrapper)
    {
        m_wrapper = wrapper;
        setLineWrap(wrapper != null);
        setWrapStyleWord(wrapper instanceof oracle.ewt.textWrapper.WordWrapper);
    }

    public oracle.ewt.textWrapper.TextWrapper getTextWrapper()
    {
        return m_wrapper;
    }

    public void addTextListener(TextListener l)
    {
        m_text.add(l);
    }

    public void removeTextListener(TextListener l)
    {
        m_text.remove(l);
    }

    public void setMaximumChars(int max)
    {
        m_text.setMaximumChars(max);
    }

    public int getMaximumChars()
    {
        return m_text.getMaximumChars();
    }
}
