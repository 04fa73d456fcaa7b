// Replacement for an outside library class, written from its callers in this tree.
package oracle.ewt.lwAWT.lwText.displayFilter;

/** Display filter that shows every character of a text as one echo character. */
public class CharEchoFilter
{
    private final char m_echo;

    public CharEchoFilter(char echo)
    {
        m_echo = echo;
    }

    public char getEchoChar()
    {
        return m_echo;
    }

    public String filter(String text)
    {
        if (text == null)
            return null;
        char[] c = new char[text.length()];
        java.util.Arrays.fill(c, m_echo);
        return new String(c);
    }
}
