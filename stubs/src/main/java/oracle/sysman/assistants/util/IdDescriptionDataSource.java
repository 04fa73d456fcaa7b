// Replacement for an outside library class, written from its callers in this tree.
package oracle.sysman.assistants.util;

import oracle.ewt.dataSource.OneDDataSource;

/**
 * List of items that each have an id and a text to show: row 0 of the array holds the ids, row 1
 * the texts. The list shows the texts; getId gives the id of an item.
 */
public class IdDescriptionDataSource implements OneDDataSource
{
    private final String[][] m_items;

    public IdDescriptionDataSource(String[][] idsAndDescriptions)
    {
        m_items = idsAndDescriptions;
    }

    public int getItemCount()
    {
        return m_items == null || m_items.length == 0 ? 0 : m_items[0].length;
    }

    /** The id of the item at index, or null outside the list. */
    public String getId(int index)
    {
        return index >= 0 && index < getItemCount() ? m_items[0][index] : null;
    }

    /** The text shown for the item at index (its id when there is no text). */
    public Object getData(int index)
    {
        if (index < 0 || index >= getItemCount())
            return null;
        return m_items.length > 1 && m_items[1][index] != null ? m_items[1][index]
                                                               : m_items[0][index];
    }

    public void setData(int index, Object data)
    {
        if (index >= 0 && index < getItemCount() && m_items.length > 1)
            m_items[1][index] = data == null ? null : data.toString();
    }

}
