// Replacement for an outside library class, written from its callers in this tree.
package oracle.sysman.assistants.util;

import java.awt.BorderLayout;
import java.awt.Cursor;
import java.awt.EventQueue;
import java.awt.Frame;

import javax.swing.BorderFactory;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JProgressBar;
import javax.swing.WindowConstants;

import oracle.ops.mgmt.trace.Trace;

/**
 * Modal "please wait" window: waitForProcessing() runs the process's doProcessing() on a worker
 * thread while the window shows the message, and returns once the work has finished.
 */
public class WaitDialog extends JDialog
{
    private final WaitDialogProcess m_process;
    private final JLabel m_label;

    public WaitDialog(Frame parent, String title, String message, WaitDialogProcess process)
    {
        super(parent, title, true);
        m_process = process;
        setDefaultCloseOperation(WindowConstants.DO_NOTHING_ON_CLOSE);
        m_label = new JLabel(message);
        m_label.setBorder(BorderFactory.createEmptyBorder(15, 15, 10, 15));
        JProgressBar bar = new JProgressBar();
        bar.setIndeterminate(true);
        bar.setBorder(BorderFactory.createEmptyBorder(0, 15, 15, 15));
        getContentPane().add(m_label, BorderLayout.CENTER);
        getContentPane().add(bar, BorderLayout.SOUTH);
        setCursor(Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR));
        pack();
        setLocationRelativeTo(parent);
    }

    public void setMessage(String message)
    {
        Runnable r = () -> {
            m_label.setText(message);
            pack();
        };
        if (EventQueue.isDispatchThread())
            r.run();
        else
            EventQueue.invokeLater(r);
    }

    public String getMessage()
    {
        return m_label.getText();
    }

    /** Runs the work behind the modal window and returns when it is done. */
    public void waitForProcessing()
    {
        Thread worker = new Thread(() -> {
            try
            {
                m_process.doProcessing();
            }
            catch (RuntimeException e)
            {
                Trace.out(e);
            }
            finally
            {
                EventQueue.invokeLater(() -> {
                    setVisible(false);
                    dispose();
                });
            }
        }, "WaitDialog");
        worker.start();
        // Shows the modal window; it returns once the worker has hidden it.
        if (worker.isAlive())
            setVisible(true);
        try
        {
            worker.join();
        }
        catch (InterruptedException e)
        {
            Thread.currentThread().interrupt();
        }
    }
}
