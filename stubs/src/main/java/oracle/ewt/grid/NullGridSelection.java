// Replacement for an outside library class, written from its callers in this tree.
package oracle.ewt.grid;

/** Selection in which nothing is ever selected (clicks only move the focus cell). */
public class NullGridSelection extends GridSelection
{
    private static final NullGridSelection s_selection = new NullGridSelection();

    public NullGridSelection()
    {
    }

    public static GridSelection getGridSelection()
    {
        return s_selection;
    }

    public boolean isCellSelected(int column, int row)
    {
        return false;
    }

    public boolean isRowSelected(int row)
    {
        return false;
    }

    public int[] getSelectedRows()
    {
        return new int[0];
    }

    public void setCellSelected(int column, int row, boolean selected)
    {
    }

    public void setRowSelected(int row, boolean selected)
    {
    }

    public void deselectAll()
    {
    }
}
