// Replacement for an outside library class, written from its callers in this tree.
package oracle.sysman.assistants.util.step;

import java.util.Enumeration;
import java.util.Hashtable;
import java.util.Vector;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import oracle.ops.mgmt.trace.Trace;
import oracle.sysman.assistants.util.MessageHandler;
import oracle.sysman.assistants.util.sqlEngine.SQLErrorHandler;

/**
 * The error handler that steps give their SQL session: errors whose codes are all ignorable are
 * skipped, a fatal code ends the statement, anything else is left to the error listener (the
 * running step).
 */
public class StepErrorHandler implements SQLErrorHandler
{
    private static final Pattern ERROR_CODE = Pattern.compile("\\b([A-Z]{2,3}-\\d{4,5})\\b");

    private final Hashtable m_ignorable = new Hashtable();
    private final Hashtable m_fatal = new Hashtable();
    private ErrorListener m_listener;
    private boolean m_anyErrorIgnorable;
    private final MessageHandler m_messageHandler;

    public StepErrorHandler()
    {
        this(null);
    }

    /** The message handler asks the user about errors that no listener decides. */
    public StepErrorHandler(MessageHandler messageHandler)
    {
        m_messageHandler = messageHandler;
    }

    public void setErrorListener(ErrorListener listener)
    {
        m_listener = listener;
    }

    public ErrorListener getErrorListener()
    {
        return m_listener;
    }

    public void clearErrors()
    {
        m_ignorable.clear();
        m_fatal.clear();
        m_anyErrorIgnorable = false;
    }

    public void setIgnorableErrors(Vector errors)
    {
        m_ignorable.clear();
        addAll(m_ignorable, errors);
    }

    public void setFatalErrors(Vector errors)
    {
        m_fatal.clear();
        addAll(m_fatal, errors);
    }

    public void addIgnorableError(String error)
    {
        if (error != null && error.trim().length() > 0)
            m_ignorable.put(error.trim(), error.trim());
    }

    public void removeIgnorableError(String error)
    {
        if (error != null)
            m_ignorable.remove(error.trim());
    }

    public void removeIgnorableErrors(Vector errors)
    {
        if (errors != null)
            for (int i = 0; i < errors.size(); i++)
                removeIgnorableError((String) errors.elementAt(i));
    }

    public void addFatalError(String error)
    {
        if (error != null && error.trim().length() > 0)
            m_fatal.put(error.trim(), error.trim());
    }

    public boolean isAnyErrorIgnorable()
    {
        return m_anyErrorIgnorable;
    }

    public void setAnyErrorIgnorable(boolean any)
    {
        m_anyErrorIgnorable = any;
    }

    public Hashtable getIgnorableErrors()
    {
        return m_ignorable;
    }

    public Hashtable getFatalErrors()
    {
        return m_fatal;
    }

    public boolean handleError(String error)
    {
        return handleError(new String[] { error });
    }

    public boolean handleError(String[] errorLines)
    {
        Vector codes = getErrorCodes(errorLines);
        for (Enumeration e = codes.elements(); e.hasMoreElements();)
        {
            if (m_fatal.containsKey(e.nextElement()))
            {
                Trace.out("StepErrorHandler: fatal error " + errorLines[0]);
                if (m_listener != null)
                    m_listener.handleFatalError(errorLines);
                return false;
            }
        }
        boolean ignorable = !codes.isEmpty();
        for (Enumeration e = codes.elements(); ignorable && e.hasMoreElements();)
            ignorable = m_ignorable.containsKey(e.nextElement());
        ignorable |= m_anyErrorIgnorable;
        if (ignorable)
        {
            if (m_listener != null)
                m_listener.gotError();
            return true;
        }
        if (m_listener != null)
        {
            if (m_listener.handleNonIgnorableError(errorLines))
                return true;
            m_listener.handleFatalError(errorLines);
            return false;
        }
        return m_messageHandler != null
               && m_messageHandler.showMessage(String.join("\n", errorLines), MessageHandler.WARNING,
                                               MessageHandler.IGNORE_ABORT_SKIP, MessageHandler.ABORT)
                  == MessageHandler.IGNORE;
    }

    public void handleSubStep(boolean skippedStatus)
    {
        if (m_listener != null)
            m_listener.handleSubStep(skippedStatus);
    }

    /** The error codes (ORA-nnnnn, PLS-nnnnn, SP2-nnnn, ...) named in the given lines. */
    public static Vector getErrorCodes(String[] lines)
    {
        Vector codes = new Vector();
        for (int i = 0; lines != null && i < lines.length; i++)
        {
            if (lines[i] == null)
                continue;
            Matcher m = ERROR_CODE.matcher(lines[i]);
            while (m.find())
                if (!codes.contains(m.group(1)))
                    codes.addElement(m.group(1));
        }
        return codes;
    }

    private static void addAll(Hashtable table, Vector errors)
    {
        for (int i = 0; errors != null && i < errors.size(); i++)
        {
            Object o = errors.elementAt(i);
            if (o != null && o.toString().trim().length() > 0)
                table.put(o.toString().trim(), o.toString().trim());
        }
    }
}
