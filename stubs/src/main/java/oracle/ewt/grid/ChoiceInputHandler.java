// Replacement for an outside library class, written from its callers in this tree.
package oracle.ewt.grid;

import java.awt.Component;
import java.util.Collection;

import oracle.ewt.lwAWT.LWChoice;

/** Edits a cell by choosing one of a list of items. */
public class ChoiceInputHandler extends CellInputHandler
{
    private final LWChoice m_choice;

    public ChoiceInputHandler()
    {
        this(new LWChoice());
    }

    protected ChoiceInputHandler(LWChoice choice)
    {
        m_choice = choice;
    }

    public LWChoice getLWChoice()
    {
        return m_choice;
    }

    public void setItems(Object[] items)
    {
        m_choice.removeAllItems();
        if (items != null)
            for (Object o : items)
                m_choice.addItem(o);
    }

    public void setItems(Collection<?> items)
    {
        setItems(items == null ? null : items.toArray());
    }

    public Component getEditControl(Grid grid, int column, int row)
    {
        return m_choice;
    }

    protected void startEdit(Grid grid, int column, int row, Object value)
    {
        if (value != null)
            m_choice.select(value.toString());
    }

    protected Object getEditValue(Grid grid, int column, int row, Object oldValue)
    {
        Object o = m_choice.getSelectedObject();
        return o != null ? o : oldValue;
    }
}
