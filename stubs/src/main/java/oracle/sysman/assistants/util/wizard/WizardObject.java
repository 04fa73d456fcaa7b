// Replacement for an outside library class, written from its callers in this tree.
package oracle.sysman.assistants.util.wizard;

import java.awt.Dimension;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.swing.WindowConstants;

import oracle.ewt.help.HelpProvider;
import oracle.ewt.lwAWT.BufferedFrame;

/**
 * The program side of a wizard: it makes the pages (getPageAt for each index below getNumPages),
 * registers them by name with put(), answers Finish and Cancel, and owns the frame that shows
 * the wizard. launch() adds the pages and shows the first one that can be reached.
 */
public abstract class WizardObject
{
    private final BufferedFrame m_frame;
    private final WizardExt m_wizard;
    private final Map<String, WizardPageExt> m_named = new HashMap<>();

    protected WizardObject()
    {
        m_frame = new BufferedFrame();
        m_wizard = new WizardExt(this);
        m_frame.getContentPane().add(m_wizard);
        m_frame.setDefaultCloseOperation(WindowConstants.DO_NOTHING_ON_CLOSE);
        m_frame.addWindowListener(new WindowAdapter()
        {
            public void windowClosing(WindowEvent e)
            {
                m_wizard.cancel();
            }
        });
    }

    // ------------------------------------------------ supplied by the program

    public abstract String getDisplayName();

    public abstract int getNumPages();

    public abstract WizardPageExt getPageAt(int index);

    /** Runs the wizard's work after Finish; true closes the wizard. */
    public abstract boolean execute();

    /** Releases what the wizard holds when it ends. */
    public abstract void cleanup();

    /** Called on Finish; true goes on to execute(). */
    public boolean onFinish()
    {
        return true;
    }

    /** Called on Cancel; true ends the wizard. */
    public boolean onCancel()
    {
        return true;
    }

    /** Size of the page area. */
    public Dimension getPreferredPageSize()
    {
        return new Dimension(600, 400);
    }

    // ------------------------------------------------------------ services

    public BufferedFrame getFrame()
    {
        return m_frame;
    }

    public WizardExt getWizard()
    {
        return m_wizard;
    }

    /** Registers a page under a name (a later page of the same name replaces it). */
    public void put(String name, WizardPageExt page)
    {
        m_named.put(name, page);
    }

    public WizardPageExt get(String name)
    {
        return m_named.get(name);
    }

    /** Makes every page index below getNumPages() and adds it to the wizard. */
    public void addPages()
    {
        int count = getNumPages();
        for (int i = 0; i < count; i++)
        {
            WizardPageExt page = getPageAt(i);
            if (page != null)
                m_wizard.addPage(page);
        }
    }

    public void enablePages(String[] names)
    {
        m_wizard.enablePages(names);
    }

    public void disablePages(String[] names)
    {
        m_wizard.disablePages(names);
    }

    public void gotoPage(WizardPageExt page, boolean validate)
    {
        m_wizard.gotoPage(page, validate);
    }

    public void setHelpProvider(HelpProvider provider)
    {
        m_wizard.setHelpProvider(provider);
    }

    /**
     * Adds the pages, shows the first page that can be reached and sizes the frame for the
     * preferred page size; the caller shows the frame.
     */
    public void launch()
    {
        m_frame.setTitle(getDisplayName());
        if (m_wizard.getPageCount() == 0)
            addPages();
        // pages left out before the first one shown (as a custom run's welcome and operations
        // pages) are still set up, since a page may pick the pages that follow it; the pages
        // left out stay left out, though setting one up enables them (as the cluster welcome page)
        int first = 0;
        while (first < m_wizard.getPageCount() && !m_wizard.getPageAt(first).isVisible())
            first++;
        List<WizardPageExt> leftOut = new ArrayList<WizardPageExt>();
        for (int i = 0; i < first; i++)
            leftOut.add((WizardPageExt)m_wizard.getPageAt(i));
        for (WizardPageExt p : leftOut)
            p.activate();
        for (WizardPageExt p : leftOut)
            p.setPageEnabled(false);
        // the frame may already be displayable (a splash screen it owns), so the wizard's own
        // first selection on addNotify may have come before the pages
        for (int i = 0; m_wizard.getSelectedPage() == null && i < m_wizard.getPageCount(); i++)
            if (m_wizard.getPageAt(i).isVisible())
                m_wizard.setSelectedPage(m_wizard.getPageAt(i));
        Dimension page = getPreferredPageSize();
        m_frame.pack();
        Dimension packed = m_frame.getSize();
        m_frame.setSize(Math.max(packed.width, page.width + 60),
                        Math.max(packed.height, page.height + 110));
        m_frame.setLocationRelativeTo(null);
    }

    /** The wizard ended (finished or cancelled): close the window and clean up. */
    void end()
    {
        m_frame.setVisible(false);
        m_frame.dispose();
        cleanup();
    }
}
