// Replacement for an outside library class, written from its callers in this tree.
package oracle.ewt.lwAWT.lwText;

import javax.swing.text.AbstractDocument;
import javax.swing.text.AttributeSet;
import javax.swing.text.BadLocationException;
import javax.swing.text.DocumentFilter;

/** Text field that takes a whole number only (digits, and a leading minus when signed). */
public class NumberTextField extends LWTextField
{
    private boolean m_signed;

    public NumberTextField()
    {
        this(0);
    }

    public NumberTextField(int columns)
    {
        super(null, columns);
        final DocumentFilter limit = ((AbstractDocument)getDocument()).getDocumentFilter();
        ((AbstractDocument)getDocument()).setDocumentFilter(new DocumentFilter()
        {
            public void insertString(FilterBypass fb, int off, String s, AttributeSet a)
                throws BadLocationException
            {
                replace(fb, off, 0, s, a);
            }

            public void replace(FilterBypass fb, int off, int len, String s, AttributeSet a)
                throws BadLocationException
            {
                StringBuilder b = new StringBuilder();
                if (s != null)
                    for (int i = 0; i < s.length(); i++)
                    {
                        char c = s.charAt(i);
                        if (Character.isDigit(c) || (c == '-' && m_signed && off == 0 && i == 0))
                            b.append(c);
                    }
                if (limit != null)
                    limit.replace(fb, off, len, b.toString(), a);
                else
                    super.replace(fb, off, len, b.toString(), a);
            }
        });
    }

    public void setSigned(boolean signed)
    {
        m_signed = signed;
    }

    public boolean isSigned()
    {
        return m_signed;
    }

    /** The number shown, or null when the field is empty or holds no number. */
    public Number getNumber()
    {
        String t = getText().trim();
        if (t.isEmpty() || t.equals("-"))
            return null;
        try
        {
            return Long.valueOf(t);
        }
        catch (NumberFormatException e)
        {
            return null;
        }
    }

    public void setNumber(Number n)
    {
        setText(n == null ? "" : String.valueOf(n.longValue()));
    }

    public long getLongValue()
    {
        Number n = getNumber();
        return n == null ? 0 : n.longValue();
    }
}
