// Replacement for an outside library class, written from its callers in this tree.
package oracle.bali.share.sort;

import java.text.Collator;

/** Orders strings (their toString()) by a collator. */
public class StringComparator implements Comparator
{
    private final Collator m_collator;

    public StringComparator(Collator collator) { m_collator = collator; }

    public int compare(Object o1, Object o2)
    {
        return m_collator.compare(String.valueOf(o1), String.valueOf(o2));
    }
}
