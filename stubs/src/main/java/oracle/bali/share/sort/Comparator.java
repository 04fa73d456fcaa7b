// Replacement for an outside library class, written from its callers in this tree.
package oracle.bali.share.sort;

/** Orders two objects: negative, zero or positive as the first sorts before, with or after the second. */
public interface Comparator
{
    int compare(Object o1, Object o2);
}
