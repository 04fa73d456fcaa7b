// Replacement for an outside library class, written from its callers in this tree.
package oracle.ewt.grid;

import java.awt.Component;

import oracle.ewt.lwAWT.lwText.LWTextField;

/** Edits a cell as text in a text field. */
public class TextFieldInputHandler extends CellInputHandler
{
    private static TextFieldInputHandler s_shared;

    private final LWTextField m_field;

    public TextFieldInputHandler()
    {
        this(new LWTextField());
    }

    protected TextFieldInputHandler(LWTextField field)
    {
        m_field = field;
        m_field.setBorder(javax.swing.BorderFactory.createEmptyBorder(0, 2, 0, 2));
    }

    /** A new handler with its own text field. */
    public static TextFieldInputHandler createTextFieldInputHandler()
    {
        return new TextFieldInputHandler();
    }

    /** The handler shared by the grids that need no settings of their own. */
    public static synchronized TextFieldInputHandler getCellInputHandler()
    {
        if (s_shared == null)
            s_shared = new TextFieldInputHandler();
        return s_shared;
    }

    public LWTextField getLWTextField()
    {
        return m_field;
    }

    public Component getEditControl(Grid grid, int column, int row)
    {
        return m_field;
    }

    protected void startEdit(Grid grid, int column, int row, Object value)
    {
        m_field.setText(value == null ? "" : value.toString());
    }

    protected Object getEditValue(Grid grid, int column, int row, Object oldValue)
    {
        return m_field.getText();
    }
}
