// Replacement for an outside library class, written from its callers in this tree.
package oracle.ewt.grid;

import java.awt.Component;
import java.awt.event.KeyEvent;
import java.awt.event.MouseEvent;
import java.util.EventObject;

/** Turns a yes/no (Boolean) cell over on a click or on the space bar. */
public class BooleanInputHandler extends CellInputHandler
{
    private static final BooleanInputHandler s_shared = new BooleanInputHandler();

    public BooleanInputHandler()
    {
    }

    public static BooleanInputHandler getCellInputHandler()
    {
        return s_shared;
    }

    public Component getEditControl(Grid grid, int column, int row)
    {
        return null;
    }

    protected void startEdit(Grid grid, int column, int row, Object value)
    {
    }

    protected Object getEditValue(Grid grid, int column, int row, Object oldValue)
    {
        return Boolean.valueOf(!Boolean.TRUE.equals(oldValue));
    }

    protected boolean isEditStart(EventObject e)
    {
        if (e instanceof MouseEvent)
            return ((MouseEvent)e).getID() == MouseEvent.MOUSE_PRESSED && ((MouseEvent)e).getButton() == MouseEvent.BUTTON1;
        if (e instanceof KeyEvent)
            return ((KeyEvent)e).getKeyChar() == ' ' || ((KeyEvent)e).getKeyCode() == KeyEvent.VK_SPACE;
        return true;
    }
}
