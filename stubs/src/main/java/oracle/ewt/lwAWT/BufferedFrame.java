// Replacement for an outside library class, written from its callers in this tree.
package oracle.ewt.lwAWT;

import javax.swing.JFrame;

import oracle.ewt.UIDefaults;

/** Top-level frame of the toolkit (a Swing frame; add and setLayout go to its content pane). */
public class BufferedFrame extends JFrame
{
    public BufferedFrame()
    {
        super();
    }

    public BufferedFrame(String title)
    {
        super(title);
    }

    public UIDefaults getUIDefaults()
    {
        return UIDefaults.getUIDefaults();
    }
}
