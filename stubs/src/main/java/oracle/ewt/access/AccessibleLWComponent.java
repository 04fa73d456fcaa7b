// Replacement for an outside library class, written from its callers in this tree.
package oracle.ewt.access;

import java.awt.Color;
import java.awt.Component;
import java.awt.Cursor;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.FontMetrics;
import java.awt.IllegalComponentStateException;
import java.awt.Point;
import java.awt.Rectangle;
import java.awt.event.FocusListener;
import java.util.Locale;
import javax.accessibility.Accessible;
import javax.accessibility.AccessibleComponent;
import javax.accessibility.AccessibleContext;
import javax.accessibility.AccessibleRole;
import javax.accessibility.AccessibleState;
import javax.accessibility.AccessibleStateSet;

/**
 * Accessible context of a light-weight component: name, role, states, parent and children and
 * the component's geometry, all read from the component.
 */
public class AccessibleLWComponent extends AccessibleContext implements AccessibleComponent
{
    private final Component m_comp;

    public AccessibleLWComponent(Component comp)
    {
        m_comp = comp;
    }

    protected Component getComponent()
    {
        return m_comp;
    }

    public String getAccessibleName()
    {
        if (accessibleName != null)
            return accessibleName;
        return m_comp.getName();
    }

    public AccessibleRole getAccessibleRole()
    {
        return AccessibleRole.PANEL;
    }

    public AccessibleStateSet getAccessibleStateSet()
    {
        AccessibleStateSet s = new AccessibleStateSet();
        if (m_comp.isEnabled())
            s.add(AccessibleState.ENABLED);
        if (m_comp.isFocusable())
            s.add(AccessibleState.FOCUSABLE);
        if (m_comp.isVisible())
            s.add(AccessibleState.VISIBLE);
        if (m_comp.isShowing())
            s.add(AccessibleState.SHOWING);
        if (m_comp.hasFocus())
            s.add(AccessibleState.FOCUSED);
        if (m_comp.isOpaque())
            s.add(AccessibleState.OPAQUE);
        return s;
    }

    public Accessible getAccessibleParent()
    {
        if (accessibleParent != null)
            return accessibleParent;
        Component p = m_comp.getParent();
        return p instanceof Accessible ? (Accessible)p : null;
    }

    public int getAccessibleIndexInParent()
    {
        java.awt.Container p = m_comp.getParent();
        if (p == null)
            return -1;
        int idx = 0;
        for (Component c : p.getComponents())
        {
            if (c == m_comp)
                return idx;
            if (c instanceof Accessible)
                idx++;
        }
        return -1;
    }

    public int getAccessibleChildrenCount()
    {
        if (!(m_comp instanceof java.awt.Container))
            return 0;
        int n = 0;
        for (Component c : ((java.awt.Container)m_comp).getComponents())
            if (c instanceof Accessible)
                n++;
        return n;
    }

    public Accessible getAccessibleChild(int i)
    {
        if (!(m_comp instanceof java.awt.Container))
            return null;
        for (Component c : ((java.awt.Container)m_comp).getComponents())
            if (c instanceof Accessible && i-- == 0)
                return (Accessible)c;
        return null;
    }

    public Locale getLocale() throws IllegalComponentStateException
    {
        return m_comp.getLocale();
    }

    public AccessibleComponent getAccessibleComponent()
    {
        return this;
    }

    public Color getBackground() { return m_comp.getBackground(); }
    public void setBackground(Color c) { m_comp.setBackground(c); }
    public Color getForeground() { return m_comp.getForeground(); }
    public void setForeground(Color c) { m_comp.setForeground(c); }
    public Cursor getCursor() { return m_comp.getCursor(); }
    public void setCursor(Cursor cursor) { m_comp.setCursor(cursor); }
    public Font getFont() { return m_comp.getFont(); }
    public void setFont(Font f) { m_comp.setFont(f); }
    public FontMetrics getFontMetrics(Font f) { return m_comp.getFontMetrics(f); }
    public boolean isEnabled() { return m_comp.isEnabled(); }
    public void setEnabled(boolean b) { m_comp.setEnabled(b); }
    public boolean isVisible() { return m_comp.isVisible(); }
    public void setVisible(boolean b) { m_comp.setVisible(b); }
    public boolean isShowing() { return m_comp.isShowing(); }
    public boolean contains(Point p) { return m_comp.contains(p); }
    public Point getLocationOnScreen() { return m_comp.isShowing() ? m_comp.getLocationOnScreen() : null; }
    public Point getLocation() { return m_comp.getLocation(); }
    public void setLocation(Point p) { m_comp.setLocation(p); }
    public Rectangle getBounds() { return m_comp.getBounds(); }
    public void setBounds(Rectangle r) { m_comp.setBounds(r); }
    public Dimension getSize() { return m_comp.getSize(); }
    public void setSize(Dimension d) { m_comp.setSize(d); }
    public boolean isFocusTraversable() { return m_comp.isFocusable(); }
    public void requestFocus() { m_comp.requestFocus(); }
    public void addFocusListener(FocusListener l) { m_comp.addFocusListener(l); }
    public void removeFocusListener(FocusListener l) { m_comp.removeFocusListener(l); }

    public Accessible getAccessibleAt(Point p)
    {
        if (!(m_comp instanceof java.awt.Container))
            return null;
        Component c = ((java.awt.Container)m_comp).getComponentAt(p);
        return c != m_comp && c instanceof Accessible ? (Accessible)c : null;
    }
}
