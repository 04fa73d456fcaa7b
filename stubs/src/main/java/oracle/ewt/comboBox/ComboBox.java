// Replacement for an outside library class, written from its callers in this tree.
package oracle.ewt.comboBox;

import java.awt.Component;

import oracle.ewt.lwAWT.LWChoice;

/** Choice whose entry may also be typed in when it is editable. */
public class ComboBox extends LWChoice
{
    public ComboBox()
    {
        super();
    }

    /** Replaces all items. */
    public void setItems(Object[] items)
    {
        removeAllItems();
        if (items != null)
            for (Object o : items)
                addItem(o);
    }

    /** The chosen item, or the text typed in when the box is editable. */
    public String getSelectedItem()
    {
        if (isEditable())
        {
            Component ed = getEditor().getEditorComponent();
            if (ed instanceof javax.swing.text.JTextComponent)
                return ((javax.swing.text.JTextComponent)ed).getText();
        }
        return super.getSelectedItem();
    }

    public String getText()
    {
        return getSelectedItem();
    }
}
