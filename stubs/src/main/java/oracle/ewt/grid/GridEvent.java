// Replacement for an outside library class, written from its callers in this tree.
package oracle.ewt.grid;

import java.util.EventObject;

import oracle.ewt.event.Cancelable;

/**
 * Something that happens to a grid cell, row or column. The events of an action about to
 * happen (ROW_SELECTING, ROW_DESELECTING, CELL_EDITING, FOCUS_CELL_CHANGING, COLUMN_RESIZING)
 * may be canceled by a listener; for those that can be stopped the action is then not done.
 */
public class GridEvent extends EventObject implements Cancelable
{
    public static final int ROW_SELECTING = 1;
    public static final int ROW_SELECTED = 2;
    public static final int ROW_DESELECTING = 3;
    public static final int ROW_DESELECTED = 4;
    public static final int CELL_EDITING = 5;
    public static final int CELL_EDITED = 6;
    public static final int FOCUS_CELL_CHANGING = 7;
    public static final int FOCUS_CELL_CHANGED = 8;
    public static final int COLUMN_RESIZING = 9;
    public static final int COLUMN_RESIZED = 10;
    public static final int ROW_RESIZING = 11;
    public static final int ROW_RESIZED = 12;

    private final int m_id;
    private final int m_column;
    private final int m_row;
    private boolean m_canceled;

    public GridEvent(Object source, int id, int column, int row)
    {
        super(source);
        m_id = id;
        m_column = column;
        m_row = row;
    }

    public int getID()
    {
        return m_id;
    }

    public int getColumn()
    {
        return m_column;
    }

    public int getRow()
    {
        return m_row;
    }

    public void cancel()
    {
        m_canceled = true;
    }

    public boolean isCanceled()
    {
        return m_canceled;
    }
}
