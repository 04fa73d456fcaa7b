// Replacement for an outside library class, written from its callers in this tree.
package oracle.sysman.assistants.util;

import java.awt.Frame;
import java.awt.event.ActionEvent;
import java.awt.event.KeyEvent;

import javax.swing.AbstractAction;
import javax.swing.JComponent;
import javax.swing.KeyStroke;

import oracle.ewt.help.HelpProvider;
import oracle.ewt.lwAWT.BufferedDialog;
import oracle.ops.mgmt.trace.Trace;

/**
 * Dialog of the assistants: it has a help topic that showHelp() opens through the help
 * provider, F1 does the same, and showDialogExt() shows it and returns once it is closed.
 */
public class BufferedDialogExt extends BufferedDialog
{
    private String m_helpTopic;

    public BufferedDialogExt(Frame parent, boolean modal)
    {
        super(parent, modal);
        getRootPane().getInputMap(JComponent.WHEN_IN_FOCUSED_WINDOW)
            .put(KeyStroke.getKeyStroke(KeyEvent.VK_F1, 0), "showHelp");
        getRootPane().getActionMap().put("showHelp", new AbstractAction()
        {
            public void actionPerformed(ActionEvent e)
            {
                showHelp();
            }
        });
    }

    public void setHelpTopic(String topic)
    {
        m_helpTopic = topic;
    }

    public String getHelpTopic()
    {
        return m_helpTopic;
    }

    /** Opens the dialog's help topic, when there is a help provider and a topic. */
    public void showHelp()
    {
        HelpProvider provider = getHelpProvider();
        if (provider != null && m_helpTopic != null)
            provider.showTopic(m_helpTopic);
        else
            Trace.out("BufferedDialogExt: no help for topic " + m_helpTopic);
    }

    /** Shows the dialog modally, centred over its parent, and returns when it is closed. */
    public void showDialogExt()
    {
        setModal(true);
        if (getWidth() == 0 || getHeight() == 0)
            pack();
        setLocationRelativeTo(getParent());
        setVisible(true);
    }
}
