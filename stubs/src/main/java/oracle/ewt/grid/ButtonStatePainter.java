// Helper of the replacement grid painters in this package (CheckPainter, RadioPainter); not itself a library class.
package oracle.ewt.grid;

import java.awt.Component;
import java.awt.Dimension;
import java.awt.Graphics;
import javax.swing.AbstractButton;
import javax.swing.CellRendererPane;

import oracle.ewt.painter.Painter;

/** Paints a yes/no (Boolean) value as a check box or radio button of the look and feel. */
abstract class ButtonStatePainter implements Painter
{
    private final CellRendererPane m_pane = new CellRendererPane();

    protected abstract AbstractButton getButton();

    public Dimension getPreferredSize(Component c, Object data)
    {
        return getButton().getPreferredSize();
    }

    public void paint(Graphics g, Component c, Object data, int x, int y, int width, int height)
    {
        AbstractButton b = getButton();
        b.setSelected(Boolean.TRUE.equals(data));
        b.setEnabled(c == null || c.isEnabled());
        b.setOpaque(false);
        b.setText(null);
        Dimension d = b.getPreferredSize();
        int w = Math.min(width, d.width), h = Math.min(height, d.height);
        int bx = x + (width - w) / 2, by = y + (height - h) / 2;
        m_pane.paintComponent(g, b, null, bx, by, w, h);
    }
}
