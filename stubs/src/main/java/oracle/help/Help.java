// Stand-in: the help system of the host (replacement of an outside library class, written from its callers in this tree).
package oracle.help;

import java.awt.BorderLayout;
import java.awt.GraphicsEnvironment;
import java.util.ArrayList;
import java.util.List;
import javax.swing.JButton;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.SwingUtilities;
import javax.swing.WindowConstants;
import oracle.ewt.help.HelpProvider;
import oracle.help.library.helpset.HelpSet;
import oracle.ops.mgmt.trace.Trace;

/** The help system: holds the books and shows a topic in a window that names it. */
public class Help implements HelpProvider
{
    private final Class m_browserClass;
    private final List<HelpSet> m_books = new ArrayList<>();
    private HelpSet m_default;
    private JFrame m_frame;
    private JLabel m_topicLabel, m_bookLabel;

    public Help() { this(null); }

    /** The browser class is where the real system would render pages; the stand-in only names it. */
    public Help(Class htmlBrowserClass) { m_browserClass = htmlBrowserClass; }

    public void addBook(HelpSet book) { if (book != null && !m_books.contains(book)) m_books.add(book); }

    public void setDefaultBook(HelpSet book) { addBook(book); m_default = book; }

    public HelpSet getDefaultBook() { return m_default; }

    /** Shows the topic of the default book. */
    public void showTopic(String topicId) { showTopic(m_default, topicId); }

    /** Opens (or brings to front) the help window naming the topic and its book. */
    public void showTopic(HelpSet book, String topicId)
    {
        Trace.out("Help: topic " + topicId + " of book " + book);
        if (GraphicsEnvironment.isHeadless()) return;
        SwingUtilities.invokeLater(() -> {
            if (m_frame == null)
            {
                m_frame = new JFrame("Help");
                m_frame.setDefaultCloseOperation(WindowConstants.HIDE_ON_CLOSE);
                JPanel p = new JPanel(new BorderLayout(8, 8));
                m_topicLabel = new JLabel();
                m_bookLabel = new JLabel();
                JButton close = new JButton("Close");
                close.addActionListener(e -> m_frame.setVisible(false));
                p.add(m_topicLabel, BorderLayout.NORTH);
                p.add(m_bookLabel, BorderLayout.CENTER);
                p.add(close, BorderLayout.SOUTH);
                p.setBorder(javax.swing.BorderFactory.createEmptyBorder(12, 12, 12, 12));
                m_frame.getContentPane().add(p);
            }
            // The window gives only the topic id and the book's path, where the library's help
            // system shows the topic's own pages.
            m_topicLabel.setText("Help topic: " + topicId);
            m_bookLabel.setText(book == null ? "No help book is installed."
                                             : "Help book: " + book.getPath()
                                               + (book.getURL() == null ? " (not installed)" : ""));
            m_frame.pack();
            m_frame.setVisible(true);
            m_frame.toFront();
        });
    }

    public String toString() { return "Help" + (m_browserClass == null ? "" : " (" + m_browserClass.getName() + ")"); }
}
