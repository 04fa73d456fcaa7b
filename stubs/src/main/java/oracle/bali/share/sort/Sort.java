// Replacement for an outside library class, written from its callers in this tree.
package oracle.bali.share.sort;

/** In-place sorting. */
public class Sort
{
    /** Sorts the first count elements of the array in place with quicksort. */
    public static void qSort(Object[] array, int count, Comparator comparator)
    {
        if (array != null && count > 1) qSort(array, 0, Math.min(count, array.length) - 1, comparator);
    }

    private static void qSort(Object[] a, int lo, int hi, Comparator c)
    {
        while (lo < hi)
        {
            Object pivot = a[(lo + hi) >>> 1];
            int i = lo, j = hi;
            while (i <= j)
            {
                while (c.compare(a[i], pivot) < 0) i++;
                while (c.compare(a[j], pivot) > 0) j--;
                if (i <= j)
                {
                    Object t = a[i]; a[i] = a[j]; a[j] = t;
                    i++; j--;
                }
            }
            // recurse into the smaller part, loop on the larger
            if (j - lo < hi - i) { qSort(a, lo, j, c); lo = i; }
            else { qSort(a, i, hi, c); hi = j; }
        }
    }
}
