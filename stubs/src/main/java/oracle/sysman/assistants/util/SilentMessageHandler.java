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
 * The exit status records the worst message: 1 after an error, 2 after a warning.
 */
public class SilentMessageHandler implements MessageHandler
{
    private final String m_logFile;
    private int m_exitStatus = 0;

    public SilentMessageHandler(String logFile)
    {
        m_logFile = logFile;
    }

    public String getLogFile()
    {
        return m_logFile;
    }

    public int showMessage(String message)
    {
        return showMessage(message, INFORMATION, OK_BUTTON, OK);
    }

    public int showMessage(String message, int type)
    {
        return showMessage(message, type, OK_BUTTON, OK);
    }

    public int showMessage(String message, String title, int type)
    {
        return showMessage(title == null ? message : title + ": " + message, type, OK_BUTTON, OK);
    }

    public synchronized int showMessage(String message, int type, int buttons, int defaultButton)
    {
        if (type == ERROR)
            m_exitStatus = 1;
        else if (type == WARNING && m_exitStatus == 0)
            m_exitStatus = 2;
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
