// Replacement for an outside library class, written from its callers in this tree.
package oracle.sysman.assistants.util;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Font;
import java.awt.Frame;
import java.awt.GraphicsEnvironment;
import java.awt.GridLayout;
import java.awt.event.ComponentAdapter;
import java.awt.event.ComponentEvent;
import java.net.URL;

import javax.swing.BorderFactory;
import javax.swing.ImageIcon;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JWindow;
import javax.swing.Timer;

/**
 * Start-up window with the product image, logo, title, a start-up message and the copyright
 * line. It is shown at once and closes itself when the owner frame appears, or after a minute.
 * Image paths are resources relative to this class.
 */
public class SplashScreen extends JWindow
{
    private static final int MAX_SHOW_MILLIS = 60000;

    public SplashScreen(Frame owner, String splashImage, String logoImage, String title,
                        String message, String copyright)
    {
        super(owner);
        JPanel panel = new JPanel(new BorderLayout(10, 10));
        panel.setBackground(Color.white);
        panel.setBorder(BorderFactory.createCompoundBorder(
            BorderFactory.createLineBorder(Color.darkGray),
            BorderFactory.createEmptyBorder(15, 15, 15, 15)));
        JLabel image = new JLabel(icon(splashImage));
        panel.add(image, BorderLayout.WEST);
        JPanel text = new JPanel(new GridLayout(0, 1, 0, 5));
        text.setOpaque(false);
        JLabel titleLabel = new JLabel(title, icon(logoImage), JLabel.LEFT);
        titleLabel.setFont(titleLabel.getFont().deriveFont(Font.BOLD, 18f));
        text.add(titleLabel);
        text.add(new JLabel(message));
        JLabel copyLabel = new JLabel(copyright);
        copyLabel.setFont(copyLabel.getFont().deriveFont(10f));
        text.add(copyLabel);
        panel.add(text, BorderLayout.CENTER);
        getContentPane().add(panel);
        pack();
        setLocationRelativeTo(null);
        if (GraphicsEnvironment.isHeadless())
            return;
        if (owner != null)
        {
            owner.addComponentListener(new ComponentAdapter()
            {
                public void componentShown(ComponentEvent e)
                {
                    close();
                }
            });
        }
        Timer timer = new Timer(MAX_SHOW_MILLIS, e -> close());
        timer.setRepeats(false);
        timer.start();
        setVisible(true);
    }

    private ImageIcon icon(String path)
    {
        URL url = path == null ? null : SplashScreen.class.getResource(path);
        return url == null ? null : new ImageIcon(url);
    }

    private void close()
    {
        setVisible(false);
        dispose();
    }
}
