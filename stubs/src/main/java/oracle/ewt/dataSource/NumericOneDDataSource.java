// Replacement for an outside library class, written from its callers in this tree.
package oracle.ewt.dataSource;

/** Row labels that are the row numbers, counting from 1. */
public class NumericOneDDataSource extends NullOneDDataSource
{
    public NumericOneDDataSource()
    {
        super();
    }

    public NumericOneDDataSource(int count)
    {
        super(count);
    }

    public Object getData(int index)
    {
        return Integer.valueOf(index + 1);
    }
}
