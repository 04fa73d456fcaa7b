// Replacement for an outside library class, written from its callers in this tree.
package oracle.sysman.assistants.util;

import java.awt.BorderLayout;
import java.awt.FlowLayout;
import java.awt.Frame;

import javax.swing.BorderFactory;
import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTextArea;

/**
 * Modal question with a scrollable text between a header and a footer line, answered Yes (4) or
 * No (5).
 */
public class ScrollableTextDialog extends JDialog
{
    public static final int YES = 4;
    public static final int NO = 5;

    private final JTextArea m_text;
    private int m_returnValue = NO;

    public ScrollableTextDialog(Frame parent, String header, String title, String text,
                                String footer)
    {
        this(parent, header, title, text, footer, 5);
    }

    /** rows: the number of text lines that the text area shows at once (at most 10). */
    public ScrollableTextDialog(Frame parent, String header, String title, String text,
                                String footer, int rows)
    {
        super(parent, title, true);
        JPanel content = new JPanel(new BorderLayout(5, 5));
        content.setBorder(BorderFactory.createEmptyBorder(10, 10, 10, 10));
        content.add(new JLabel(header), BorderLayout.NORTH);
        m_text = new JTextArea(text, Math.max(1, Math.min(rows, 10)), 40);
        m_text.setEditable(false);
        m_text.setLineWrap(true);
        m_text.setWrapStyleWord(true);
        content.add(new JScrollPane(m_text), BorderLayout.CENTER);
        JPanel south = new JPanel(new BorderLayout());
        south.add(new JLabel(footer), BorderLayout.NORTH);
        JPanel buttons = new JPanel(new FlowLayout(FlowLayout.RIGHT));
        JButton yes = new JButton("Yes");
        JButton no = new JButton("No");
        yes.addActionListener(e -> close(YES));
        no.addActionListener(e -> close(NO));
        buttons.add(yes);
        buttons.add(no);
        south.add(buttons, BorderLayout.SOUTH);
        content.add(south, BorderLayout.SOUTH);
        setContentPane(content);
        getRootPane().setDefaultButton(no);
        pack();
    }

    private void close(int value)
    {
        m_returnValue = value;
        setVisible(false);
    }

    /** Shows the dialog centred over its parent and returns once it is answered. */
    public void showDialog()
    {
        m_returnValue = NO;
        setLocationRelativeTo(getParent());
        setVisible(true);
    }

    public int getDialogReturnValue()
    {
        return m_returnValue;
    }
}
