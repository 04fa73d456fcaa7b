// Replacement for an outside library class, written from its callers in this tree.
package oracle.ewt.grid;

import java.awt.Component;
import java.awt.event.KeyEvent;
import java.awt.event.MouseEvent;
import java.util.EventObject;

/**
 * How the user changes the value of a grid cell: either with an edit control shown over the
 * cell (getEditControl returns it), or directly on a click or key (getEditControl returns null
 * and getEditValue gives the new value).
 */
public abstract class CellInputHandler
{
    protected CellInputHandler()
    {
    }

    /** The control that edits a cell, or null when the value is changed without one. */
    public abstract Component getEditControl(Grid grid, int column, int row);

    /** Puts the cell's current value into the edit control. */
    protected abstract void startEdit(Grid grid, int column, int row, Object value);

    /** The value an edit of the cell ends with (oldValue is the value before the edit). */
    protected abstract Object getEditValue(Grid grid, int column, int row, Object oldValue);

    /** Whether an event starts an edit: a left click, a typed character, or a call from code. */
    protected boolean isEditStart(EventObject e)
    {
        if (e instanceof MouseEvent)
            return ((MouseEvent)e).getButton() == MouseEvent.BUTTON1 || ((MouseEvent)e).getButton() == MouseEvent.NOBUTTON;
        if (e instanceof KeyEvent)
        {
            KeyEvent k = (KeyEvent)e;
            return k.getKeyChar() != KeyEvent.CHAR_UNDEFINED && !Character.isISOControl(k.getKeyChar())
                && (k.getModifiersEx() & (KeyEvent.CTRL_DOWN_MASK | KeyEvent.ALT_DOWN_MASK | KeyEvent.META_DOWN_MASK)) == 0;
        }
        return true;
    }
}
