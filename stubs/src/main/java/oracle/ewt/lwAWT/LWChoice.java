// Replacement for an outside library class, written from its callers in this tree.
package oracle.ewt.lwAWT;

import java.awt.event.ItemEvent;
import javax.swing.JComboBox;
import javax.swing.plaf.ComboBoxUI;

/**
 * Light-weight drop-down choice. As with the AWT choice, item listeners hear of a selection the
 * user makes (SELECTED only); filling the list or select(...) from code is not reported.
 */
public class LWChoice extends JComboBox<Object>
{
    private int m_quiet;
    private oracle.ewt.dataSource.OneDDataSource m_dataSource;
    private boolean m_inSetUI;

    public LWChoice()
    {
        super();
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
    }

    /** Shows the items of a data source (replacing the current items). */
    public void setDataSource(oracle.ewt.dataSource.OneDDataSource ds)
    {
        m_dataSource = ds;
        removeAllItems();
        if (ds != null)
            for (int i = 0; i < ds.getItemCount(); i++)
                addItem(ds.getData(i));
    }

    public oracle.ewt.dataSource.OneDDataSource getDataSource()
    {
        return m_dataSource;
    }

    public void setUI(ComboBoxUI ui)
    {
        m_inSetUI = true;
        try
        {
            super.setUI(ui);
        }
        finally
        {
            m_inSetUI = false;
        }
    }

    public void addItem(Object item)
    {
        quietly(() -> super.addItem(item));
    }

    public void add(String item)
    {
        addItem(item);
    }

    public void insert(String item, int index)
    {
        quietly(() -> super.insertItemAt(item, Math.min(index, getItemCount())));
    }

    public void insertItemAt(Object item, int index)
    {
        quietly(() -> super.insertItemAt(item, index));
    }

    public String getItem(int index)
    {
        Object o = getItemAt(index);
        return o == null ? null : o.toString();
    }

    public String getSelectedItem()
    {
        Object o = super.getSelectedItem();
        return o == null ? null : o.toString();
    }

    public Object getSelectedObject()
    {
        return super.getSelectedItem();
    }

    public void select(int index)
    {
        if (index >= 0 && index < getItemCount())
            quietly(() -> setSelectedIndex(index));
    }

    public void select(String item)
    {
        for (int i = 0; i < getItemCount(); i++)
        {
            Object o = getItemAt(i);
            if (o != null && o.toString().equals(item))
            {
                select(i);
                return;
            }
        }
    }

    public void remove(String item)
    {
        for (int i = 0; i < getItemCount(); i++)
        {
            Object o = getItemAt(i);
            if (o != null && o.toString().equals(item))
            {
                remove(i);
                return;
            }
        }
    }

    public void removeItem(Object item)
    {
        quietly(() -> super.removeItem(item));
    }

    public void removeItemAt(int index)
    {
        quietly(() -> super.removeItemAt(index));
    }

    public void remove(int index)
    {
        if (m_inSetUI)
            super.remove(index);
        else
            removeItemAt(index);
    }

    public void remove(java.awt.Component c)
    {
        java.awt.Component[] kids = getComponents();
        for (int i = 0; i < kids.length; i++)
            if (kids[i] == c)
                super.remove(i);
    }

    public void removeAll()
    {
        if (m_inSetUI)
            super.removeAll();
        else
            removeAllItems();
    }

    public void removeAllItems()
    {
        quietly(() -> super.removeAllItems());
    }

    protected void fireItemStateChanged(ItemEvent e)
    {
        if (m_quiet > 0 || e.getStateChange() != ItemEvent.SELECTED)
            return;
        super.fireItemStateChanged(e);
    }
}
