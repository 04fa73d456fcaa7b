// Replacement for an outside library class, written from its callers in this tree.
package oracle.sysman.assistants.util;

import java.awt.Frame;
import java.awt.EventQueue;
import java.lang.reflect.InvocationTargetException;

import javax.swing.JOptionPane;

import oracle.ops.mgmt.trace.Trace;

/**
 * Message handler of the graphical modes: each message is a modal dialog over the top-level
 * frame; questions return the code of the button the user pressed.
 * Message types: 0 information, 1 warning, 2 and 3 error.
 * Answers: 0 OK, 1 cancel, 2 ignore, 3 abort, 4 yes, 5 no, 6 retry, 7 skip, 8 continue.
 * Button sets: 0 OK/cancel, 1 OK, 2 abort/ignore, 3 yes/no, 4 retry/abort, 5 retry/ignore,
 * 6 ignore/abort/skip, 7 retry/continue, 8 continue/abort, 11 skip/abort,
 * 12 abort/retry/ignore.
 */
public class UIMessageHandler implements MessageHandler
{
    static final int[][] BUTTON_SETS = {
        {0, 1}, {0}, {3, 2}, {4, 5}, {6, 3}, {6, 2}, {2, 3, 7}, {6, 8}, {8, 3}, {0}, {0},
        {7, 3}, {3, 6, 2}};
    static final String[] ANSWER_TEXTS = {
        "OK", "Cancel", "Ignore", "Abort", "Yes", "No", "Retry", "Skip", "Continue"};

    private Frame m_topFrame;
    private final String m_title;
    private int m_exitStatus = 0;

    public UIMessageHandler(Frame topFrame, String title)
    {
        m_topFrame = topFrame;
        m_title = title;
    }

    public void setTopLevelFrame(Frame frame)
    {
        m_topFrame = frame;
    }

    public Frame getTopLevelFrame()
    {
        return m_topFrame;
    }

    /** Highest severity shown so far: 0 none or information, 1 warning, 2 error. */
    public int getExitStatus()
    {
        return m_exitStatus;
    }

    public void showMessage(String message)
    {
        showMessage(message, null, 0);
    }

    public void showMessage(String message, int type)
    {
        showMessage(message, null, type);
    }

    public void showMessage(String message, String title, int type)
    {
        showMessage(message, title, type, 1, 0);
    }

    /** Shows a question with the given button set and returns the answer code chosen. */
    public int showMessage(String message, int type, int buttons, int defaultAnswer)
    {
        return showMessage(message, null, type, buttons, defaultAnswer);
    }

    private int showMessage(String message, String title, int type, int buttons,
                            int defaultAnswer)
    {
        Trace.out("UIMessageHandler: " + message);
        m_exitStatus = Math.max(m_exitStatus, type >= 2 ? 2 : type == 1 ? 1 : 0);
        int[] answers = buttons >= 0 && buttons < BUTTON_SETS.length ? BUTTON_SETS[buttons]
                                                                     : BUTTON_SETS[1];
        String[] labels = new String[answers.length];
        String initial = null;
        for (int i = 0; i < answers.length; i++)
        {
            labels[i] = label(answers[i]);
            if (answers[i] == defaultAnswer)
                initial = labels[i];
        }
        if (initial == null)
            initial = labels[0];
        int optType = type == 0 ? JOptionPane.INFORMATION_MESSAGE
                      : type == 1 ? JOptionPane.WARNING_MESSAGE : JOptionPane.ERROR_MESSAGE;
        String dlgTitle = title != null ? title : m_title;
        String init = initial;
        int[] chosen = new int[1];
        Runnable show = () -> chosen[0] = JOptionPane.showOptionDialog(
            m_topFrame, message, dlgTitle, JOptionPane.DEFAULT_OPTION, optType, null, labels, init);
        if (EventQueue.isDispatchThread())
            show.run();
        else
        {
            try
            {
                EventQueue.invokeAndWait(show);
            }
            catch (InterruptedException | InvocationTargetException e)
            {
                Trace.out(e);
                chosen[0] = -1;
            }
        }
        // Closing the dialog without a button counts as the default answer.
        int answer = chosen[0] >= 0 && chosen[0] < answers.length ? answers[chosen[0]]
                                                                   : defaultAnswer;
        Trace.out("UIMessageHandler: answer " + answer);
        return answer;
    }

    private static String label(int answer)
    {
        return ANSWER_TEXTS[answer];
    }
}
