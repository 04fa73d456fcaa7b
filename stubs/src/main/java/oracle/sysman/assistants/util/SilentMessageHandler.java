// Replacement for an outside library class, written from its callers in this tree.
package oracle.sysman.assistants.util;

import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStreamWriter;
import java.io.PrintWriter;
import java.nio.charset.StandardCharsets;

/**
 * The message handler of silent runs: each message is appended to the log file (or printed on
 * standard output when there is none), and every question is answered with its default button.
 * The exit status records the worst message: 1 after a warning, 2 after an error.
 */
public class SilentMessageHandler implements MessageHandler
{
    private final String m_logFile;
    private int m_exitStatus = 0;

    public SilentMessageHandler(String logFile)
    {
        m_logFile = logFile;
    }

    public void showMessage(String message)
    {
        showMessage(message, INFORMATION, OK_BUTTON, OK);
    }

    public void showMessage(String message, int type)
    {
        showMessage(message, type, OK_BUTTON, OK);
    }

    public void showMessage(String message, String title, int type)
    {
        showMessage(title == null ? message : title + ": " + message, type, OK_BUTTON, OK);
    }

    public synchronized int showMessage(String message, int type, int buttons, int defaultButton)
    {
        m_exitStatus = Math.max(m_exitStatus, type >= ERROR ? 2 : type == WARNING ? 1 : 0);
        write(message == null ? "" : message);
        return defaultButton;
    }

    public synchronized int getExitStatus()
    {
        return m_exitStatus;
    }

    private void write(String message)
    {
        if (m_logFile == null)
        {
            System.out.println(message);
            System.out.flush();
            return;
        }
        try (PrintWriter w = new PrintWriter(new OutputStreamWriter(
                 new FileOutputStream(m_logFile, true), StandardCharsets.UTF_8)))
        {
            w.println(message);
        }
        catch (IOException e)
        {
            System.out.println(message);
        }
    }
}
