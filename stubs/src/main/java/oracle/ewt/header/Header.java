// Replacement for an outside library class, written from its callers in this tree.
package oracle.ewt.header;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import javax.swing.table.JTableHeader;
import javax.swing.table.TableColumnModel;

/**
 * Row of column labels over a grid. The user may resize columns by dragging their edges; mouse
 * actions on a label go to the item input handler with the label's data column.
 */
public class Header extends JTableHeader
{
    private HeaderItemInputHandler m_handler;
    private boolean m_resizing;
    private Runnable m_resizeDone;

    public Header()
    {
        this(null);
    }

    public Header(TableColumnModel columns)
    {
        super(columns);
        setReorderingAllowed(false);
        MouseAdapter m = new MouseAdapter()
        {
            public void mouseClicked(MouseEvent e)
            {
                if (m_handler != null)
                    m_handler.mouseClicked(e, Header.this, itemAt(e));
            }

            public void mousePressed(MouseEvent e)
            {
                if (m_handler != null)
                    m_handler.mousePressed(e, Header.this, itemAt(e));
            }

            public void mouseReleased(MouseEvent e)
            {
                if (m_handler != null)
                    m_handler.mouseReleased(e, Header.this, itemAt(e));
                if (m_resizing)
                {
                    m_resizing = false;
                    if (m_resizeDone != null)
                        m_resizeDone.run();
                }
            }

            public void mouseDragged(MouseEvent e)
            {
                if (getResizingColumn() != null)
                    m_resizing = true;
                if (m_handler != null)
                    m_handler.mouseDragged(e, Header.this, itemAt(e));
            }

            public void mouseMoved(MouseEvent e)
            {
                if (m_handler != null)
                    m_handler.mouseMoved(e, Header.this, itemAt(e));
            }

            public void mouseEntered(MouseEvent e)
            {
                if (m_handler != null)
                    m_handler.mouseEntered(e, Header.this, itemAt(e));
            }

            public void mouseExited(MouseEvent e)
            {
                if (m_handler != null)
                    m_handler.mouseExited(e, Header.this, itemAt(e));
            }
        };
        addMouseListener(m);
        addMouseMotionListener(m);
    }

    /** The data column of the label under the mouse, or -1. */
    private int itemAt(MouseEvent e)
    {
        int view = columnAtPoint(e.getPoint());
        if (view < 0)
            return -1;
        return getColumnModel().getColumn(view).getModelIndex();
    }

    public void setItemInputHandler(HeaderItemInputHandler handler)
    {
        m_handler = handler;
    }

    public HeaderItemInputHandler getItemInputHandler()
    {
        return m_handler;
    }

    /** Run when the user ends dragging a column edge (used by the grid to report a resize). */
    public void setResizeDoneAction(Runnable r)
    {
        m_resizeDone = r;
    }

    /** Whether the user is dragging a column edge. */
    public boolean isUserResizing()
    {
        return m_resizing || getResizingColumn() != null;
    }
}
