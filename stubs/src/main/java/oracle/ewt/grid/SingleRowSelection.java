// Replacement for an outside library class, written from its callers in this tree.
package oracle.ewt.grid;

/** At most one whole row selected; a click on any cell selects its row. */
public class SingleRowSelection extends SingleSelection
{
    public SingleRowSelection()
    {
    }

    public void setCellSelected(int column, int row, boolean selected)
    {
        setRowSelected(row, selected);
    }
}
