// Replacement for an outside library class, written from its callers in this tree.
package oracle.sysman.assistants.util.wizard;

import java.awt.Cursor;

import oracle.ewt.wizard.Wizard;
import oracle.ewt.wizard.WizardEvent;
import oracle.ewt.wizard.WizardListener;
import oracle.ewt.wizard.WizardPage;

/**
 * The wizard of the assistants: pages can be enabled and disabled by the names the wizard
 * object registered them under (Back and Next skip disabled and hidden pages). Next runs the
 * page's doNext() and validate(), Back its doPrevious(); Finish and Cancel are answered by the
 * wizard object. "Must finish" starts set: Finish is offered on the last page until a page
 * allows finishing earlier.
 */
public class WizardExt extends Wizard
{
    private final WizardObject m_wizardObject;
    private boolean m_busy;

    public WizardExt(WizardObject wizardObject)
    {
        m_wizardObject = wizardObject;
        setMustFinish(true);
        addWizardListener(new WizardListener()
        {
            public void wizardSelectionChanging(WizardEvent e)
            {
            }

            public void wizardSelectionChanged(WizardEvent e)
            {
                if (e.getPage() instanceof WizardPageExt)
                    activate((WizardPageExt)e.getPage());
            }

            public void wizardFinishing(WizardEvent e)
            {
            }

            public void wizardFinished(WizardEvent e)
            {
            }

            public void wizardCanceling(WizardEvent e)
            {
            }

            public void wizardCanceled(WizardEvent e)
            {
            }
        });
    }

    public WizardObject getWizardObject()
    {
        return m_wizardObject;
    }

    public int getCurrentPageIndex()
    {
        return getSelectedIndex();
    }

    public void enablePages(String[] names)
    {
        setPagesEnabled(names, true);
    }

    public void disablePages(String[] names)
    {
        setPagesEnabled(names, false);
    }

    /** Enables the first group of pages, then disables the second. */
    public void enableDisablePages(String[] enable, String[] disable)
    {
        setPagesEnabled(enable, true);
        setPagesEnabled(disable, false);
    }

    private void setPagesEnabled(String[] names, boolean enabled)
    {
        if (names == null)
            return;
        for (String name : names)
        {
            WizardPageExt page = name == null ? null : m_wizardObject.get(name);
            if (page != null)
                page.setPageEnabled(enabled);
        }
        updateButtons();
        updateTitle();
    }

    private void activate(WizardPageExt page)
    {
        Cursor old = getCursor();
        setCursor(Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR));
        try
        {
            page.activate();
        }
        finally
        {
            setCursor(old);
        }
        updateButtons();
        updateTitle();
    }

    private WizardPage neighbour(int index, int step)
    {
        for (int i = index + step; i >= 0 && i < getPageCount(); i += step)
            if (getPageAt(i).isVisible())
                return getPageAt(i);
        return null;
    }

    /**
     * Makes the given page the current one. Going back runs doPrevious() on the pages left;
     * going forward with validate set runs doNext() and validate() on the pages passed and stops
     * at the first that refuses.
     */
    public void gotoPage(WizardPage target, boolean validate)
    {
        int to = getPageIndex(target);
        if (to < 0)
            return;
        int from = getSelectedIndex();
        if (from >= 0 && to < from)
        {
            for (int i = from; i > to; i--)
                if (getPageAt(i).isVisible() && getPageAt(i) instanceof WizardPageExt)
                    ((WizardPageExt)getPageAt(i)).doPrevious();
        }
        else if (from >= 0 && to > from && validate)
        {
            for (int i = from; i < to; i++)
            {
                WizardPage p = getPageAt(i);
                if (p.isVisible() && !(leaveForward(p)))
                {
                    setSelectedPage(p);
                    return;
                }
            }
        }
        setSelectedPage(target);
    }

    private static boolean leaveForward(WizardPage page)
    {
        if (page instanceof WizardPageExt && !((WizardPageExt)page).doNext())
            return false;
        return page.validate();
    }

    /** Goes on to the next page that can be reached, when the current page lets it go. */
    public boolean next()
    {
        WizardPage current = getSelectedPage();
        if (m_busy || current == null)
            return false;
        m_busy = true;
        try
        {
            if (!leaveForward(current))
                return false;
            // the page may have enabled or disabled the pages after it
            WizardPage to = neighbour(getPageIndex(current), +1);
            return to != null && setSelectedPage(to);
        }
        finally
        {
            m_busy = false;
            updateButtons();
        }
    }

    /** Goes back to the previous page that can be reached, when the current page lets it go. */
    public boolean previous()
    {
        WizardPage current = getSelectedPage();
        if (m_busy || current == null)
            return false;
        if (current instanceof WizardPageExt && !((WizardPageExt)current).doPrevious())
            return false;
        WizardPage to = neighbour(getPageIndex(current), -1);
        return to != null && setSelectedPage(to);
    }

    /** Leaves the current page forward and hands Finish to the wizard object. */
    public boolean finish()
    {
        WizardPage current = getSelectedPage();
        if (m_busy || current == null)
            return false;
        m_busy = true;
        try
        {
            if (!leaveForward(current))
                return false;
            if (m_wizardObject.onFinish() && m_wizardObject.execute())
            {
                m_wizardObject.end();
                return true;
            }
            return false;
        }
        finally
        {
            m_busy = false;
            updateButtons();
        }
    }

    /** Hands Cancel to the wizard object, which may end the wizard. */
    public boolean cancel()
    {
        if (!m_wizardObject.onCancel())
            return false;
        m_wizardObject.end();
        return true;
    }

    /** Puts the step number and the page label in the frame title. */
    private void updateTitle()
    {
        if (m_wizardObject.getFrame() == null)
            return;
        String name = m_wizardObject.getDisplayName();
        StringBuilder title = new StringBuilder(name == null ? "" : name);
        WizardPage current = getSelectedPage();
        if (current instanceof WizardPageExt && ((WizardPageExt)current).countsAsStep())
        {
            int step = 0, steps = 0;
            for (int i = 0; i < getPageCount(); i++)
            {
                WizardPage p = getPageAt(i);
                if (!p.isVisible() || !(p instanceof WizardPageExt)
                    || !((WizardPageExt)p).countsAsStep())
                    continue;
                steps++;
                if (i <= getSelectedIndex())
                    step = steps;
            }
            title.append(" - Step ").append(step).append(" of ").append(steps);
        }
        m_wizardObject.getFrame().setTitle(title.toString());
    }
}
