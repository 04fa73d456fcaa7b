// Replacement for an outside library class, written from its callers in this tree.
package oracle.ewt.grid;

/** Address of a grid cell: its (data source) column and row. */
public class Cell
{
    public int column;
    public int row;

    public Cell(int column, int row)
    {
        this.column = column;
        this.row = row;
    }

    public boolean equals(Object o)
    {
        return o instanceof Cell && ((Cell)o).column == column && ((Cell)o).row == row;
    }

    public int hashCode()
    {
        return column * 31 + row;
    }

    public String toString()
    {
        return "Cell[column=" + column + ",row=" + row + "]";
    }
}
