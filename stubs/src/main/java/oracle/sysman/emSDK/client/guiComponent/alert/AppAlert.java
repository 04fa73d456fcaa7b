// Replacement for an outside library class, written from its callers in this tree.
package oracle.sysman.emSDK.client.guiComponent.alert;

import java.awt.Component;
import javax.swing.JOptionPane;

/** Alert boxes of the application, all under the title the application sets. */
public class AppAlert
{
    private static String s_title = "";

    public static void setAppAlertTitle(String title)
    {
        s_title = title == null ? "" : title;
    }

    public static String getAppAlertTitle()
    {
        return s_title;
    }

    /** Shows an error alert over the given component (may be null). */
    public static void showError(Component parent, String message)
    {
        JOptionPane.showMessageDialog(parent, message, s_title, JOptionPane.ERROR_MESSAGE);
    }
}
