// Replacement for an outside library class, written from its callers in this tree.
package oracle.ewt.table;

import oracle.ewt.grid.GridEvent;

/** Something that happens to a cell, row or column of a spread table (ids as in GridEvent). */
public class TableEvent extends GridEvent
{
    public TableEvent(SpreadTable source, int id, int column, int row)
    {
        super(source, id, column, row);
    }

    public SpreadTable getTable()
    {
        return (SpreadTable)getSource();
    }
}
