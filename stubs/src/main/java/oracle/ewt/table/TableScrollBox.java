// Replacement for an outside library class, written from its callers in this tree.
package oracle.ewt.table;

import java.awt.Component;

import oracle.ewt.scrolling.scrollBox.ScrollBox;

/**
 * Scroll box for a spread table: the grid scrolls while the column header (and row header)
 * stay at the edges.
 */
public class TableScrollBox extends ScrollBox
{
    public TableScrollBox()
    {
        super();
    }

    public TableScrollBox(SpreadTable table)
    {
        super();
        setContent(table);
    }

    public TableScrollBox(SpreadTable table, int hPolicy, int vPolicy)
    {
        this(table);
        setHDisplayPolicy(hPolicy);
        setVDisplayPolicy(vPolicy);
    }

    public void setContent(Component content)
    {
        super.setContent(content);
        if (content instanceof SpreadTable)
            ((SpreadTable)content).moveHeadersOut(this);
    }

    public SpreadTable getSpreadTable()
    {
        Component c = getContent();
        return c instanceof SpreadTable ? (SpreadTable)c : null;
    }
}
