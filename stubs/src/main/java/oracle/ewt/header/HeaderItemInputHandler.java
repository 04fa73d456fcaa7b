// Replacement for an outside library class, written from its callers in this tree.
package oracle.ewt.header;

import java.awt.event.MouseEvent;

/** Hears the mouse on the items (column labels) of a header; itemIndex is the data column. */
public interface HeaderItemInputHandler
{
    void mouseClicked(MouseEvent e, Header header, int itemIndex);

    void mousePressed(MouseEvent e, Header header, int itemIndex);

    void mouseReleased(MouseEvent e, Header header, int itemIndex);

    void mouseDragged(MouseEvent e, Header header, int itemIndex);

    void mouseMoved(MouseEvent e, Header header, int itemIndex);

    void mouseEntered(MouseEvent e, Header header, int itemIndex);

    void mouseExited(MouseEvent e, Header header, int itemIndex);
}
