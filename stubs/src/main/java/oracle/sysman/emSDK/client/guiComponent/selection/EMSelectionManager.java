// Replacement for an outside library class, written from its callers in this tree.
package oracle.sysman.emSDK.client.guiComponent.selection;

import java.util.ArrayList;
import java.util.List;
import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;

/**
 * Keeps what is selected in a view (e.g. the items of a tree) so that other parts of the
 * application can read it, and tells its listeners when it changes.
 */
public class EMSelectionManager
{
    private Object[] m_selection = new Object[0];
    private final List<ChangeListener> m_listeners = new ArrayList<>();

    public EMSelectionManager()
    {
    }

    public Object[] getSelection()
    {
        return m_selection.clone();
    }

    /** The first selected object, or null. */
    public Object getSelectedObject()
    {
        return m_selection.length == 0 ? null : m_selection[0];
    }

    public void setSelection(Object[] selection)
    {
        m_selection = selection == null ? new Object[0] : selection.clone();
        ChangeEvent e = new ChangeEvent(this);
        for (ChangeListener l : new ArrayList<>(m_listeners))
            l.stateChanged(e);
    }

    public void addChangeListener(ChangeListener l)
    {
        if (l != null)
            m_listeners.add(l);
    }

    public void removeChangeListener(ChangeListener l)
    {
        m_listeners.remove(l);
    }
}
