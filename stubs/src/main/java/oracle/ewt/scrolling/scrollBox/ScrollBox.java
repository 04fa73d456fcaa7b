// Replacement for an outside library class, written from its callers in this tree.
package oracle.ewt.scrolling.scrollBox;

import java.awt.Component;
import javax.swing.JScrollPane;
import javax.swing.ScrollPaneConstants;

/**
 * Scrolling box around one component. Display policies: 0 = scroll bar as needed, 1 = always,
 * 2 = never. Adding a component makes it the scrolled content.
 */
public class ScrollBox extends JScrollPane
{
    public static final int SCROLLBAR_AS_NEEDED = 0;
    public static final int SCROLLBAR_ALWAYS = 1;
    public static final int SCROLLBAR_NEVER = 2;

    public ScrollBox()
    {
        super();
    }

    public ScrollBox(Component content)
    {
        super(content);
    }

    public ScrollBox(Component content, int hPolicy, int vPolicy)
    {
        super(content);
        setHDisplayPolicy(hPolicy);
        setVDisplayPolicy(vPolicy);
    }

    public void setHDisplayPolicy(int policy)
    {
        setHorizontalScrollBarPolicy(policy == SCROLLBAR_ALWAYS ? HORIZONTAL_SCROLLBAR_ALWAYS
                                     : policy == SCROLLBAR_NEVER ? HORIZONTAL_SCROLLBAR_NEVER
                                     : HORIZONTAL_SCROLLBAR_AS_NEEDED);
    }

    public int getHDisplayPolicy()
    {
        int p = getHorizontalScrollBarPolicy();
        return p == HORIZONTAL_SCROLLBAR_ALWAYS ? SCROLLBAR_ALWAYS
             : p == HORIZONTAL_SCROLLBAR_NEVER ? SCROLLBAR_NEVER : SCROLLBAR_AS_NEEDED;
    }

    public void setVDisplayPolicy(int policy)
    {
        setVerticalScrollBarPolicy(policy == SCROLLBAR_ALWAYS ? VERTICAL_SCROLLBAR_ALWAYS
                                   : policy == SCROLLBAR_NEVER ? VERTICAL_SCROLLBAR_NEVER
                                   : VERTICAL_SCROLLBAR_AS_NEEDED);
    }

    public int getVDisplayPolicy()
    {
        int p = getVerticalScrollBarPolicy();
        return p == VERTICAL_SCROLLBAR_ALWAYS ? SCROLLBAR_ALWAYS
             : p == VERTICAL_SCROLLBAR_NEVER ? SCROLLBAR_NEVER : SCROLLBAR_AS_NEEDED;
    }

    /** The scrolled content. */
    public Component getContent()
    {
        return getViewport().getView();
    }

    public void setContent(Component content)
    {
        setViewportView(content);
    }

    /** The scroll box's own parts go where Swing puts them; any other component becomes the content. */
    protected void addImpl(Component comp, Object constraints, int index)
    {
        if (isOwnPart(constraints))
            super.addImpl(comp, constraints, index);
        else
            setContent(comp);
    }

    private static boolean isOwnPart(Object constraints)
    {
        if (!(constraints instanceof String))
            return false;
        String s = (String)constraints;
        return s.equals(ScrollPaneConstants.VIEWPORT) || s.equals(ScrollPaneConstants.VERTICAL_SCROLLBAR)
            || s.equals(ScrollPaneConstants.HORIZONTAL_SCROLLBAR) || s.equals(ScrollPaneConstants.ROW_HEADER)
            || s.equals(ScrollPaneConstants.COLUMN_HEADER) || s.equals(ScrollPaneConstants.LOWER_LEFT_CORNER)
            || s.equals(ScrollPaneConstants.LOWER_RIGHT_CORNER) || s.equals(ScrollPaneConstants.UPPER_LEFT_CORNER)
            || s.equals(ScrollPaneConstants.UPPER_RIGHT_CORNER) || s.equals(ScrollPaneConstants.LOWER_LEADING_CORNER)
            || s.equals(ScrollPaneConstants.LOWER_TRAILING_CORNER) || s.equals(ScrollPaneConstants.UPPER_LEADING_CORNER)
            || s.equals(ScrollPaneConstants.UPPER_TRAILING_CORNER);
    }
}
