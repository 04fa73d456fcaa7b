// Replacement for an outside library class, written from its callers in this tree.
package oracle.ewt.lwAWT.lwText;

import java.awt.event.TextListener;
import javax.swing.JPasswordField;

import oracle.ewt.lwAWT.lwText.displayFilter.CharEchoFilter;

/**
 * Light-weight single-line text field: AWT-style text listeners, a maximum number of
 * characters, and an optional display filter that shows each character as an echo character.
 * (Built on the Swing password field with no echo character unless a filter is set.)
 */
public class LWTextField extends JPasswordField
{
    private TextListenerSupport m_text;
    private CharEchoFilter m_filter;

    public LWTextField()
    {
        this(null, 0);
    }

    public LWTextField(String text)
    {
        this(text, 0);
    }

    public LWTextField(int columns)
    {
        this(null, columns);
    }

    public LWTextField(String text, int columns)
    {
        super(null, text, columns);
        setEchoChar((char)0);
        putClientProperty("JPasswordField.cutCopyAllowed", Boolean.TRUE);
        enableInputMethods(true);
        m_text = new TextListenerSupport(this);
    }

    public void setDisplayStringFilter(CharEchoFilter filter)
    {
        m_filter = filter;
        setEchoChar(filter == null ? (char)0 : filter.getEchoChar());
        putClientProperty("JPasswordField.cutCopyAllowed", filter == null ? Boolean.TRUE : null);
        enableInputMethods(filter == null);
    }

    public CharEchoFilter getDisplayStringFilter()
    {
        return m_filter;
    }

    @SuppressWarnings("deprecation")
    public String getText()
    {
        return super.getText();
    }

    public void setText(String text)
    {
        if (m_text == null)
        {
            super.setText(text);
            return;
        }
        m_text.setText(() -> super.setText(text), getText());
    }

    public void addTextListener(TextListener l)
    {
        m_text.add(l);
    }

    public void removeTextListener(TextListener l)
    {
        m_text.remove(l);
    }

    public TextListener[] getTextListeners()
    {
        return m_text.getListeners();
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
