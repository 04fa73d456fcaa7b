// Replacement for an outside library class, written from its callers in this tree.
package oracle.sysman.assistants.util;

import java.awt.Desktop;
import java.awt.GraphicsEnvironment;
import java.net.URI;

import javax.swing.JOptionPane;
import javax.swing.JTextField;

import oracle.ops.mgmt.trace.Trace;

/** Opens a document in the system's web browser. */
public class BrowserControl
{
    public BrowserControl()
    {
    }

    /** Opens the URL (or file path) in the default browser; false when that is not possible. */
    public static boolean displayURL(String url)
    {
        if (url == null || url.length() == 0)
            return false;
        URI uri;
        try
        {
            uri = url.matches("^[a-zA-Z][a-zA-Z0-9+.-]*:.*") ? new URI(url)
                                                           : new java.io.File(url).toURI();
        }
        catch (Exception e)
        {
            Trace.out(e);
            return false;
        }
        try
        {
            if (!GraphicsEnvironment.isHeadless() && Desktop.isDesktopSupported()
                && Desktop.getDesktop().isSupported(Desktop.Action.BROWSE))
            {
                Desktop.getDesktop().browse(uri);
                return true;
            }
        }
        catch (Exception e)
        {
            Trace.out(e);
        }
        try
        {
            Process p = new ProcessBuilder("xdg-open", uri.toString()).redirectErrorStream(true)
                            .start();
            p.getOutputStream().close();
            return true;
        }
        catch (Exception e)
        {
            Trace.out(e);
            return false;
        }
    }

    /** Tells the user which document to open, when no browser could be started. */
    public void displayDialog(String url)
    {
        Trace.out("Open this document in a web browser: " + url);
        if (GraphicsEnvironment.isHeadless())
            return;
        JTextField field = new JTextField(url);
        field.setEditable(false);
        JOptionPane.showMessageDialog(null, new Object[] {
            "No web browser could be started. Open this document in a web browser:", field},
            "Browser", JOptionPane.INFORMATION_MESSAGE);
    }
}
