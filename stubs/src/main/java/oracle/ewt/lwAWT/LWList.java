// Replacement for an outside library class, written from its callers in this tree.
package oracle.ewt.lwAWT;

import java.awt.BorderLayout;
import java.awt.Component;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.awt.ItemSelectable;
import java.util.ArrayList;
import java.util.List;
import javax.swing.DefaultListModel;
import javax.swing.JList;
import javax.swing.JScrollPane;
import javax.swing.ListSelectionModel;
import javax.swing.event.ListSelectionEvent;

/**
 * Light-weight scrolling list of strings (single or multiple selection). Item listeners hear of
 * each row the user selects or deselects (item = row index); a double click is an action.
 */
public class LWList extends LWComponent implements ItemSelectable
{
    private final DefaultListModel<String> m_model = new DefaultListModel<>();
    private final JList<String> m_list = new JList<>(m_model);
    private final JScrollPane m_scroll = new JScrollPane(m_list);
    private final List<ItemListener> m_itemListeners = new ArrayList<>();
    private final List<ActionListener> m_actionListeners = new ArrayList<>();
    private boolean[] m_lastSel = new boolean[0];
    private int m_quiet;

    public LWList()
    {
        this(4, false);
    }

    public LWList(int rows)
    {
        this(rows, false);
    }

    public LWList(int rows, boolean multipleMode)
    {
        super(new BorderLayout());
        m_list.setVisibleRowCount(rows > 0 ? rows : 4);
        setMultipleMode(multipleMode);
        super.addImpl(m_scroll, BorderLayout.CENTER, -1);
        m_list.addListSelectionListener(this::selectionChanged);
        m_list.addMouseListener(new MouseAdapter()
        {
            public void mouseClicked(MouseEvent e)
            {
                if (e.getClickCount() == 2 && isEnabled())
                {
                    int i = m_list.locationToIndex(e.getPoint());
                    if (i >= 0)
                        fireAction(m_model.get(i));
                }
            }
        });
    }

    public JList<String> getList()
    {
        return m_list;
    }

    private void selectionChanged(ListSelectionEvent e)
    {
        if (e.getValueIsAdjusting())
            return;
        boolean[] now = new boolean[m_model.size()];
        for (int i = 0; i < now.length; i++)
            now[i] = m_list.isSelectedIndex(i);
        boolean[] before = m_lastSel;
        m_lastSel = now;
        if (m_quiet > 0)
            return;
        for (int i = 0; i < now.length; i++)
        {
            boolean was = i < before.length && before[i];
            if (was != now[i])
                fireItem(i, now[i]);
        }
    }

    private void fireItem(int index, boolean selected)
    {
        ItemEvent ev = new ItemEvent(this, ItemEvent.ITEM_STATE_CHANGED, Integer.valueOf(index),
                                     selected ? ItemEvent.SELECTED : ItemEvent.DESELECTED);
        for (ItemListener l : new ArrayList<>(m_itemListeners))
            l.itemStateChanged(ev);
    }

    private void fireAction(String item)
    {
        ActionEvent ev = new ActionEvent(this, ActionEvent.ACTION_PERFORMED, item);
        for (ActionListener l : new ArrayList<>(m_actionListeners))
            l.actionPerformed(ev);
    }

    private void quietly(Runnable r)
    {
        m_quiet++;
        try
        {
            r.run();
        }
        finally
        {
            m_quiet--;
        }
        boolean[] now = new boolean[m_model.size()];
        for (int i = 0; i < now.length; i++)
            now[i] = m_list.isSelectedIndex(i);
        m_lastSel = now;
    }

    public void addItemListener(ItemListener l)
    {
        if (l != null)
            m_itemListeners.add(l);
    }

    public void removeItemListener(ItemListener l)
    {
        m_itemListeners.remove(l);
    }

    public void addActionListener(ActionListener l)
    {
        if (l != null)
            m_actionListeners.add(l);
    }

    public void removeActionListener(ActionListener l)
    {
        m_actionListeners.remove(l);
    }

    public Object[] getSelectedObjects()
    {
        return getSelectedItems();
    }

    public void add(String item)
    {
        quietly(() -> m_model.addElement(item));
    }

    public void addItem(String item)
    {
        add(item);
    }

    public void add(String item, int index)
    {
        quietly(() -> {
            if (index < 0 || index >= m_model.size())
                m_model.addElement(item);
            else
                m_model.add(index, item);
        });
    }

    public void addItem(String item, int index)
    {
        add(item, index);
    }

    public void replaceItem(String item, int index)
    {
        quietly(() -> m_model.set(index, item));
    }

    public String getItem(int index)
    {
        return m_model.get(index);
    }

    public String[] getItems()
    {
        String[] a = new String[m_model.size()];
        m_model.copyInto(a);
        return a;
    }

    public int getItemCount()
    {
        return m_model.size();
    }

    public int getRows()
    {
        return m_list.getVisibleRowCount();
    }

    public void remove(String item)
    {
        int i = m_model.indexOf(item);
        if (i < 0)
            throw new IllegalArgumentException("item " + item + " not found in list");
        remove(i);
    }

    /** Removes the item at an index (not a child component). */
    public void remove(int index)
    {
        quietly(() -> m_model.remove(index));
    }

    public void delItem(int index)
    {
        remove(index);
    }

    public void remove(Component c)
    {
        Component[] kids = getComponents();
        for (int i = 0; i < kids.length; i++)
            if (kids[i] == c)
                super.remove(i);
    }

    /** Removes all items. */
    public void removeAll()
    {
        quietly(() -> m_model.removeAllElements());
    }

    public void setMultipleMode(boolean multiple)
    {
        m_list.setSelectionMode(multiple ? ListSelectionModel.MULTIPLE_INTERVAL_SELECTION
                                         : ListSelectionModel.SINGLE_SELECTION);
    }

    public boolean isMultipleMode()
    {
        return m_list.getSelectionMode() != ListSelectionModel.SINGLE_SELECTION;
    }

    public void select(int index)
    {
        if (index < 0 || index >= m_model.size())
            return;
        quietly(() -> {
            if (isMultipleMode())
                m_list.addSelectionInterval(index, index);
            else
                m_list.setSelectedIndex(index);
        });
        m_list.ensureIndexIsVisible(index);
    }

    public void deselect(int index)
    {
        if (index >= 0 && index < m_model.size())
            quietly(() -> m_list.removeSelectionInterval(index, index));
    }

    public void deselectAll()
    {
        quietly(() -> m_list.clearSelection());
    }

    public boolean isIndexSelected(int index)
    {
        return m_list.isSelectedIndex(index);
    }

    public int getSelectedIndex()
    {
        int[] s = m_list.getSelectedIndices();
        return s.length == 1 ? s[0] : -1;
    }

    public int[] getSelectedIndexes()
    {
        return m_list.getSelectedIndices();
    }

    public String getSelectedItem()
    {
        int i = getSelectedIndex();
        return i < 0 ? null : m_model.get(i);
    }

    public String[] getSelectedItems()
    {
        return m_list.getSelectedValuesList().toArray(new String[0]);
    }

    public void makeVisible(int index)
    {
        m_list.ensureIndexIsVisible(index);
    }

    public void setEnabled(boolean enabled)
    {
        super.setEnabled(enabled);
        m_list.setEnabled(enabled);
        m_scroll.setEnabled(enabled);
    }

    public void setFont(java.awt.Font f)
    {
        super.setFont(f);
        if (m_list != null)
            m_list.setFont(f);
    }
}
