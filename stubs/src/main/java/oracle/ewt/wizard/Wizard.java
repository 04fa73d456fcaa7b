// Replacement for an outside library class, written from its callers in this tree.
package oracle.ewt.wizard;

import java.awt.BorderLayout;
import java.awt.CardLayout;
import java.awt.Component;
import java.awt.FlowLayout;
import java.awt.Font;
import java.awt.Image;
import java.awt.event.KeyEvent;
import java.util.ArrayList;
import java.util.IdentityHashMap;
import java.util.List;
import java.util.Map;
import javax.swing.BorderFactory;
import javax.swing.JButton;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JSeparator;

import oracle.ewt.help.HelpProvider;
import oracle.ewt.imageCanvas.ImageCanvas;
import oracle.ewt.lwAWT.LWComponent;

/**
 * Wizard: shows its pages one at a time (the page's image on the left, its label above its
 * content) with Cancel, Help, Back, Next and Finish buttons. Back and Next move to the previous
 * or next visible page; Next and Finish first ask the page to validate(). Listeners hear every
 * page change, Finish and Cancel, and may cancel each beforehand. With "must finish" set the
 * Finish button is only enabled on the last visible page.
 */
public class Wizard extends LWComponent
{
    private final List<WizardPage> m_pages = new ArrayList<>();
    private final Map<WizardPage, String> m_cardNames = new IdentityHashMap<>();
    private final List<WizardListener> m_listeners = new ArrayList<>();
    private final CardLayout m_cards = new CardLayout();
    private final JPanel m_pageArea = new JPanel(m_cards);
    private final JLabel m_title = new JLabel();
    private final ImageCanvas m_image = new ImageCanvas();
    private final JButton m_back = new JButton("Back");
    private final JButton m_next = new JButton("Next");
    private final JButton m_finish = new JButton("Finish");
    private final JButton m_cancel = new JButton("Cancel");
    private final JButton m_help = new JButton("Help");
    private WizardPage m_selected;
    private boolean m_mustFinish;
    private HelpProvider m_helpProvider;
    private int m_cardCount;

    public Wizard()
    {
        super(new BorderLayout());
        JPanel empty = new JPanel();
        m_pageArea.add(empty, "");
        m_title.setFont(m_title.getFont().deriveFont(Font.BOLD, m_title.getFont().getSize2D() + 2f));
        m_title.setBorder(BorderFactory.createEmptyBorder(4, 0, 8, 0));

        JPanel center = new JPanel(new BorderLayout());
        center.setBorder(BorderFactory.createEmptyBorder(10, 10, 10, 10));
        center.add(m_title, BorderLayout.NORTH);
        center.add(m_pageArea, BorderLayout.CENTER);

        m_image.setBorder(BorderFactory.createEmptyBorder(10, 10, 10, 0));
        m_image.setVisible(false);

        m_back.setMnemonic(KeyEvent.VK_B);
        m_next.setMnemonic(KeyEvent.VK_N);
        m_finish.setMnemonic(KeyEvent.VK_F);
        m_cancel.setMnemonic(KeyEvent.VK_C);
        m_help.setMnemonic(KeyEvent.VK_H);
        m_back.addActionListener(e -> previous());
        m_next.addActionListener(e -> next());
        m_finish.addActionListener(e -> finish());
        m_cancel.addActionListener(e -> cancel());
        m_help.addActionListener(e -> showHelp());
        m_help.setVisible(false);

        JPanel left = new JPanel(new FlowLayout(FlowLayout.LEADING, 5, 8));
        left.add(m_cancel);
        left.add(m_help);
        JPanel right = new JPanel(new FlowLayout(FlowLayout.TRAILING, 5, 8));
        right.add(m_back);
        right.add(m_next);
        right.add(m_finish);
        JPanel buttons = new JPanel(new BorderLayout());
        buttons.add(new JSeparator(), BorderLayout.NORTH);
        buttons.add(left, BorderLayout.WEST);
        buttons.add(right, BorderLayout.EAST);

        add(m_image, BorderLayout.WEST);
        add(center, BorderLayout.CENTER);
        add(buttons, BorderLayout.SOUTH);
        updateButtons();
    }

    // ------------------------------------------------------------------ pages

    public void addPage(WizardPage page)
    {
        insertPage(page, m_pages.size());
    }

    public void insertPage(WizardPage page, int index)
    {
        if (page.getWizard() != null)
            page.getWizard().removePage(page);
        index = Math.max(0, Math.min(index, m_pages.size()));
        m_pages.add(index, page);
        page.setWizard(this);
        String name = "page" + (++m_cardCount);
        m_cardNames.put(page, name);
        m_pageArea.add(page.getContent(), name);
        updateButtons();
    }

    public void removePage(WizardPage page)
    {
        int i = m_pages.indexOf(page);
        if (i < 0)
            return;
        if (page == m_selected)
        {
            WizardPage other = neighbour(i, true);
            if (other == null)
                other = neighbour(i, false);
            select(other, false);
        }
        m_pages.remove(i);
        page.setWizard(null);
        m_cardNames.remove(page);
        m_pageArea.remove(page.getContent());
        updateButtons();
    }

    public int getPageCount()
    {
        return m_pages.size();
    }

    public WizardPage getPageAt(int index)
    {
        return index >= 0 && index < m_pages.size() ? m_pages.get(index) : null;
    }

    public int getPageIndex(WizardPage page)
    {
        return m_pages.indexOf(page);
    }

    public WizardPage getSelectedPage()
    {
        return m_selected;
    }

    public int getSelectedIndex()
    {
        return m_pages.indexOf(m_selected);
    }

    /** Shows a page (no validation); false when a listener canceled the change. */
    public boolean setSelectedPage(WizardPage page)
    {
        if (page != null && !m_pages.contains(page))
            return false;
        return select(page, true);
    }

    private boolean select(WizardPage page, boolean ask)
    {
        if (page == m_selected)
            return true;
        WizardPage old = m_selected;
        if (ask && !fire(WizardEvent.SELECTION_CHANGING, page, old))
            return false;
        m_selected = page;
        showSelected();
        fire(WizardEvent.SELECTION_CHANGED, page, old);
        return true;
    }

    private void showSelected()
    {
        WizardPage p = m_selected;
        m_cards.show(m_pageArea, p == null ? "" : m_cardNames.get(p));
        m_title.setText(p == null || p.getLabel() == null ? "" : p.getLabel());
        Image img = p == null ? null : p.getImage();
        m_image.setImage(img);
        m_image.setVisible(img != null);
        updateButtons();
        revalidate();
        repaint();
        if (p != null && p.getInitialFocus() != null)
        {
            Component f = p.getInitialFocus();
            javax.swing.SwingUtilities.invokeLater(() -> {
                if (m_selected == p && f.isShowing())
                    f.requestFocusInWindow();
            });
        }
    }

    /** The nearest visible page after (or before) an index, or null. */
    private WizardPage neighbour(int index, boolean forward)
    {
        for (int i = forward ? index + 1 : index - 1; i >= 0 && i < m_pages.size(); i += forward ? 1 : -1)
            if (m_pages.get(i).isVisible())
                return m_pages.get(i);
        return null;
    }

    private WizardPage firstVisible()
    {
        return neighbour(-1, true);
    }

    // ------------------------------------------------------------------ navigation

    /** Goes to the next visible page if the current page validates. */
    public boolean next()
    {
        WizardPage to = m_selected == null ? firstVisible() : neighbour(m_pages.indexOf(m_selected), true);
        if (to == null)
            return false;
        if (m_selected != null && !m_selected.validate())
            return false;
        return select(to, true);
    }

    /** Goes back to the previous visible page. */
    public boolean previous()
    {
        if (m_selected == null)
            return false;
        WizardPage to = neighbour(m_pages.indexOf(m_selected), false);
        return to != null && select(to, true);
    }

    /** Finishes the wizard if the current page validates and no listener cancels. */
    public boolean finish()
    {
        if (m_selected != null && !m_selected.validate())
            return false;
        if (!fire(WizardEvent.FINISHING, m_selected, null))
            return false;
        fire(WizardEvent.FINISHED, m_selected, null);
        return true;
    }

    /** Cancels the wizard unless a listener refuses. */
    public boolean cancel()
    {
        if (!fire(WizardEvent.CANCELING, m_selected, null))
            return false;
        fire(WizardEvent.CANCELED, m_selected, null);
        return true;
    }

    public void setMustFinish(boolean mustFinish)
    {
        m_mustFinish = mustFinish;
        updateButtons();
    }

    public boolean getMustFinish()
    {
        return m_mustFinish;
    }

    public void setHelpProvider(HelpProvider provider)
    {
        m_helpProvider = provider;
        m_help.setVisible(provider != null);
    }

    public HelpProvider getHelpProvider()
    {
        return m_helpProvider;
    }

    private void showHelp()
    {
        if (m_helpProvider != null)
            m_helpProvider.showTopic(m_selected == null ? null : m_selected.getHelpTopic());
    }

    /** Enables Back, Next and Finish as the current page's place in the sequence allows. */
    public void updateButtons()
    {
        int i = m_pages.indexOf(m_selected);
        boolean hasNext = m_selected == null ? firstVisible() != null : neighbour(i, true) != null;
        boolean hasPrev = m_selected != null && neighbour(i, false) != null;
        m_back.setEnabled(hasPrev);
        m_next.setEnabled(hasNext);
        m_finish.setEnabled(m_selected != null && (!m_mustFinish || !hasNext));
        if (getRootPane() != null)
            getRootPane().setDefaultButton(hasNext ? m_next : m_finish);
    }

    public void addNotify()
    {
        super.addNotify();
        if (m_selected == null && firstVisible() != null)
            select(firstVisible(), true);
        else
            updateButtons();
    }

    // ------------------------------------------------------------------ page changes

    void pageChanged(WizardPage page)
    {
        if (page == m_selected)
            showSelected();
    }

    void pageContentChanged(WizardPage page, Component old)
    {
        String name = m_cardNames.get(page);
        if (name == null)
            return;
        if (old != null)
            m_pageArea.remove(old);
        m_pageArea.add(page.getContent(), name);
        if (page == m_selected)
            showSelected();
    }

    void pageVisibilityChanged(WizardPage page)
    {
        if (page == m_selected && !page.isVisible())
        {
            int i = m_pages.indexOf(page);
            WizardPage other = neighbour(i, true);
            if (other == null)
                other = neighbour(i, false);
            select(other, false);
        }
        else
            updateButtons();
    }

    // ------------------------------------------------------------------ listeners

    public void addWizardListener(WizardListener l)
    {
        if (l != null)
            m_listeners.add(l);
    }

    public void removeWizardListener(WizardListener l)
    {
        m_listeners.remove(l);
    }

    private boolean fire(int id, WizardPage page, WizardPage previous)
    {
        WizardEvent e = new WizardEvent(this, id, page, previous);
        for (WizardListener l : new ArrayList<>(m_listeners))
        {
            switch (id)
            {
                case WizardEvent.SELECTION_CHANGING: l.wizardSelectionChanging(e); break;
                case WizardEvent.SELECTION_CHANGED: l.wizardSelectionChanged(e); break;
                case WizardEvent.FINISHING: l.wizardFinishing(e); break;
                case WizardEvent.FINISHED: l.wizardFinished(e); break;
                case WizardEvent.CANCELING: l.wizardCanceling(e); break;
                default: l.wizardCanceled(e); break;
            }
        }
        return !e.isCanceled();
    }
}
