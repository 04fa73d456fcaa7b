// Replacement for an outside library class, written from its callers in this tree.
package oracle.sysman.assistants.util.step;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Component;
import java.awt.EventQueue;
import java.awt.FlowLayout;
import java.awt.Font;
import java.awt.Frame;
import java.awt.GridLayout;
import java.awt.Image;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;

import javax.swing.BorderFactory;
import javax.swing.DefaultListCellRenderer;
import javax.swing.DefaultListModel;
import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JList;
import javax.swing.JPanel;
import javax.swing.JProgressBar;
import javax.swing.JScrollPane;
import javax.swing.WindowConstants;

import oracle.ops.mgmt.trace.Trace;

/**
 * Progress window of a run of steps: the operation, the list of steps with the one running
 * marked, and the percentage done. With a completion message it shows that message at the end
 * and stays up until the user closes it; when cancelling is allowed a Stop button asks to end
 * the run and interrupts the thread that runs the steps.
 */
public class ProgressDialog extends JDialog implements StepProgressor
{
    private static final int PENDING = 0, RUNNING = 1, DONE = 2, FAILED = 3;

    private final StepContext m_context;
    private final String m_completionMessage;
    private final boolean m_cancelable;
    private final JLabel m_operation = new JLabel(" ");
    private final JLabel m_message = new JLabel(" ");
    private final JProgressBar m_bar = new JProgressBar(0, 100);
    private final DefaultListModel<String> m_stepModel = new DefaultListModel<>();
    private int[] m_stepState = new int[0];
    private int m_currentStep = -1;
    private int m_total;
    private int m_done;
    private boolean m_finished;
    private Thread m_runner;
    private final JButton m_stopButton = new JButton("Stop");
    private final JButton m_closeButton = new JButton("OK");

    public ProgressDialog(StepContext context, Frame parent, Image image, boolean cancelable)
    {
        this(context, parent, image, null, cancelable);
    }

    public ProgressDialog(StepContext context, Frame parent, Image image,
                          String completionMessage, boolean cancelable)
    {
        super(parent != null ? parent : new Frame(), false);
        m_context = context;
        m_completionMessage = completionMessage;
        m_cancelable = cancelable;
        setDefaultCloseOperation(WindowConstants.DO_NOTHING_ON_CLOSE);
        addWindowListener(new WindowAdapter()
        {
            public void windowClosing(WindowEvent e)
            {
                if (m_finished)
                    close();
                else if (m_cancelable)
                    stop();
            }
        });

        JPanel content = new JPanel(new BorderLayout(10, 10));
        content.setBorder(BorderFactory.createEmptyBorder(10, 10, 10, 10));
        if (image != null)
            content.add(new JLabel(new ImageIcon(image)), BorderLayout.WEST);

        JPanel center = new JPanel(new BorderLayout(5, 5));
        JPanel top = new JPanel(new GridLayout(0, 1, 0, 3));
        m_operation.setFont(m_operation.getFont().deriveFont(Font.BOLD));
        top.add(m_operation);
        top.add(m_message);
        m_bar.setStringPainted(true);
        top.add(m_bar);
        center.add(top, BorderLayout.NORTH);
        JList<String> steps = new JList<>(m_stepModel);
        steps.setCellRenderer(new StepRenderer());
        steps.setFocusable(false);
        steps.setVisibleRowCount(10);
        center.add(new JScrollPane(steps), BorderLayout.CENTER);
        content.add(center, BorderLayout.CENTER);

        JPanel buttons = new JPanel(new FlowLayout(FlowLayout.RIGHT));
        m_stopButton.addActionListener(e -> stop());
        m_closeButton.addActionListener(e -> close());
        m_closeButton.setEnabled(false);
        if (m_cancelable)
            buttons.add(m_stopButton);
        if (m_completionMessage != null)
            buttons.add(m_closeButton);
        content.add(buttons, BorderLayout.SOUTH);
        setContentPane(content);
        setSize(640, 420);
        setLocationRelativeTo(parent);
    }

    private static void ui(Runnable r)
    {
        if (EventQueue.isDispatchThread())
            r.run();
        else
            EventQueue.invokeLater(r);
    }

    public void setOperationName(String name)
    {
        ui(() -> m_operation.setText(name == null ? " " : name));
    }

    public void setOperationMessage(String message)
    {
        ui(() -> m_message.setText(message == null ? " " : message));
    }

    public void setSteps(String[] steps)
    {
        String[] copy = steps == null ? new String[0] : steps.clone();
        ui(() -> {
            m_stepModel.clear();
            for (String s : copy)
                m_stepModel.addElement(s);
            m_stepState = new int[copy.length];
            m_currentStep = -1;
        });
    }

    public void setTotal(int total)
    {
        m_total = total;
        m_done = 0;
        ui(() -> m_bar.setValue(0));
    }

    /** Ends the step shown as running (failed when error is set) and marks the next one running. */
    public void progressToNextStep(boolean error)
    {
        ui(() -> {
            if (m_currentStep >= 0 && m_currentStep < m_stepState.length)
                m_stepState[m_currentStep] = error ? FAILED : DONE;
            m_currentStep++;
            if (m_currentStep < m_stepState.length)
            {
                m_stepState[m_currentStep] = RUNNING;
                m_message.setText(m_stepModel.get(m_currentStep));
            }
            repaint();
        });
    }

    public void startProgressor()
    {
        m_runner = Thread.currentThread();
        m_finished = false;
        ui(() -> {
            m_stopButton.setEnabled(true);
            setVisible(true);
        });
    }

    public void progress(int progressUnit)
    {
        m_done += progressUnit;
        if (m_total <= 0)
            return;
        int percent = (int)Math.max(0, Math.min(100, (long)m_done * 100 / m_total));
        ui(() -> {
            if (percent > m_bar.getValue())
                m_bar.setValue(percent);
        });
    }

    public void endProgressor()
    {
        ui(() -> {
            if (m_currentStep >= 0 && m_currentStep < m_stepState.length
                && m_stepState[m_currentStep] == RUNNING)
                m_stepState[m_currentStep] = DONE;
            m_bar.setValue(100);
            repaint();
        });
        setProgressDone(true);
    }

    public void setProgressDone(boolean done)
    {
        m_finished = done;
        ui(() -> {
            m_stopButton.setEnabled(!done);
            if (done && m_completionMessage != null)
            {
                m_message.setText(m_completionMessage);
                m_closeButton.setEnabled(true);
                getRootPane().setDefaultButton(m_closeButton);
            }
        });
    }

    /** Asks to end the run; on yes the thread running the steps is interrupted. */
    private void stop()
    {
        if (m_finished || m_runner == null)
            return;
        int answer = m_context.getMessageHandler().showMessage(
            "Do you want to stop the operation in progress?", 1, 3, 5);
        if (answer == 4 && !m_finished)
        {
            Trace.out("ProgressDialog: the user stopped the operation");
            m_stopButton.setEnabled(false);
            m_message.setText("Stopping...");
            m_runner.interrupt();
        }
    }

    private void close()
    {
        setVisible(false);
    }

    private class StepRenderer extends DefaultListCellRenderer
    {
        public Component getListCellRendererComponent(JList<?> list, Object value, int index,
                                                      boolean selected, boolean focus)
        {
            super.getListCellRendererComponent(list, value, index, false, false);
            int state = index < m_stepState.length ? m_stepState[index] : PENDING;
            String mark = state == DONE ? "\u2713 " : state == FAILED ? "\u2717 "
                          : state == RUNNING ? "\u25b6 " : "   ";
            setText(mark + value);
            setFont(getFont().deriveFont(state == RUNNING ? Font.BOLD : Font.PLAIN));
            if (state == FAILED)
                setForeground(Color.red.darker());
            else if (state == PENDING)
                setForeground(Color.gray);
            return this;
        }
    }
}
