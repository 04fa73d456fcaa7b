// Replacement for an outside library class, written from its callers in this tree.
package oracle.ewt.lwAWT.lwText;

import oracle.ewt.lwAWT.lwText.displayFilter.CharEchoFilter;

/** Text field that shows '*' for every character typed. */
public class LWPasswordField extends LWTextField
{
    public LWPasswordField()
    {
        this(null, 0);
    }

    public LWPasswordField(int columns)
    {
        this(null, columns);
    }

    public LWPasswordField(String text)
    {
        this(text, 0);
    }

    public LWPasswordField(String text, int columns)
    {
        super(text, columns);
        setDisplayStringFilter(new CharEchoFilter('*'));
    }
}
