// Replacement for an outside library class, written from its callers in this tree.
package oracle.sysman.emSDK.client.guiComponent.commandAdapter;

import java.awt.Component;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;
import javax.swing.AbstractButton;

/** Presses a button when a given key is pressed (e.g. Escape for the Cancel button of a dialog). */
public class ButtonKeyListener extends KeyAdapter
{
    private final int m_keyCode;
    private final Component m_button;

    public ButtonKeyListener(int keyCode, Component button)
    {
        m_keyCode = keyCode;
        m_button = button;
    }

    public void keyPressed(KeyEvent e)
    {
        if (e.getKeyCode() != m_keyCode || m_button == null || !m_button.isEnabled())
            return;
        e.consume();
        if (m_button instanceof AbstractButton)
        {
            ((AbstractButton)m_button).doClick();
            return;
        }
        ActionEvent ae = new ActionEvent(m_button, ActionEvent.ACTION_PERFORMED, "");
        for (ActionListener l : m_button.getListeners(ActionListener.class))
            l.actionPerformed(ae);
    }
}
