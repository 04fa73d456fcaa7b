// Replacement for an outside library class, written from its callers in this tree.
package oracle.sysman.assistants.util;

import java.awt.EventQueue;
import java.lang.reflect.InvocationTargetException;

import oracle.ops.mgmt.trace.Trace;

/**
 * A message to show through a message handler from work running behind a WaitDialog; as a
 * Runnable it can be handed to the event thread. The answer is kept for getResultValue().
 */
public class WaitDialogAlertHelper implements Runnable
{
    private final MessageHandler m_handler;
    private final String m_message;
    private final int m_type;
    private final int m_buttons;
    private final int m_default;
    private final boolean m_question;
    private int m_result = -1;

    public WaitDialogAlertHelper(MessageHandler handler, String message)
    {
        this(handler, message, -1, 1, 0, false);
    }

    public WaitDialogAlertHelper(MessageHandler handler, String message, int type)
    {
        this(handler, message, type, 1, 0, false);
    }

    public WaitDialogAlertHelper(MessageHandler handler, String message, int type, int buttons,
                                 int defaultAnswer)
    {
        this(handler, message, type, buttons, defaultAnswer, true);
    }

    private WaitDialogAlertHelper(MessageHandler handler, String message, int type, int buttons,
                                  int defaultAnswer, boolean question)
    {
        m_handler = handler;
        m_message = message;
        m_type = type;
        m_buttons = buttons;
        m_default = defaultAnswer;
        m_question = question;
    }

    public void run()
    {
        if (m_question)
            m_result = m_handler.showMessage(m_message, m_type, m_buttons, m_default);
        else if (m_type < 0)
            m_handler.showMessage(m_message);
        else
            m_handler.showMessage(m_message, m_type);
    }

    /** Answer code of the last showing, or -1 before it has been shown. */
    public int getResultValue()
    {
        return m_result;
    }

    /** Shows the message on the event thread and waits for it to be answered. */
    public static void displayMessage(WaitDialogAlertHelper helper)
    {
        displayMessage(helper, 1);
    }

    /**
     * Shows the message on the event thread: with wait 0 the call returns at once, otherwise it
     * waits for the answer.
     */
    public static void displayMessage(WaitDialogAlertHelper helper, int wait)
    {
        if (!(helper.m_handler instanceof UIMessageHandler) || EventQueue.isDispatchThread())
        {
            helper.run();
            return;
        }
        if (wait == 0)
        {
            EventQueue.invokeLater(helper);
            return;
        }
        try
        {
            EventQueue.invokeAndWait(helper);
        }
        catch (InterruptedException | InvocationTargetException e)
        {
            Trace.out(e);
        }
    }
}
