// Replacement for an outside library class, written from its callers in this tree.
package oracle.ewt.lwAWT;

import java.awt.Dialog;
import java.awt.Frame;
import java.awt.Window;
import javax.swing.JDialog;

import oracle.ewt.UIDefaults;
import oracle.ewt.help.HelpProvider;

/** Top-level dialog of the toolkit (a Swing dialog; add and setLayout go to its content pane). */
public class BufferedDialog extends JDialog
{
    private HelpProvider m_helpProvider;
    private String m_helpTopic;

    public BufferedDialog()
    {
        this((Frame)null, null, false);
    }

    public BufferedDialog(Frame parent)
    {
        this(parent, null, false);
    }

    public BufferedDialog(Frame parent, boolean modal)
    {
        this(parent, null, modal);
    }

    public BufferedDialog(Frame parent, String title)
    {
        this(parent, title, false);
    }

    public BufferedDialog(Frame parent, String title, boolean modal)
    {
        super(parent, title, modal);
    }

    public BufferedDialog(Dialog parent)
    {
        this(parent, null, false);
    }

    public BufferedDialog(Dialog parent, boolean modal)
    {
        this(parent, null, modal);
    }

    public BufferedDialog(Dialog parent, String title)
    {
        this(parent, title, false);
    }

    public BufferedDialog(Dialog parent, String title, boolean modal)
    {
        super(parent, title, modal);
    }

    public BufferedDialog(Window parent, String title, boolean modal)
    {
        super(parent, title, modal ? ModalityType.APPLICATION_MODAL : ModalityType.MODELESS);
    }

    public UIDefaults getUIDefaults()
    {
        return UIDefaults.getUIDefaults();
    }

    public void setHelpProvider(HelpProvider provider)
    {
        m_helpProvider = provider;
    }

    public HelpProvider getHelpProvider()
    {
        return m_helpProvider;
    }

    public void setHelpTopic(String topic)
    {
        m_helpTopic = topic;
    }

    public String getHelpTopic()
    {
        return m_helpTopic;
    }

    /** Shows the dialog's help topic with its help provider (if it has one). */
    public void showHelp()
    {
        if (m_helpProvider != null)
            m_helpProvider.showTopic(m_helpTopic);
    }
}
