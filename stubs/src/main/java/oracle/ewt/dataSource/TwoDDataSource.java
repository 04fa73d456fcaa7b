// Replacement for an outside library class, written from its callers in this tree.
package oracle.ewt.dataSource;

/** A table of values, addressed by column and row; tells its listeners of changes. */
public interface TwoDDataSource
{
    int getColumnCount();

    int getRowCount();

    Object getData(int column, int row);

    void setData(int column, int row, Object data);

    void addDataSourceListener(TwoDDataSourceListener l);

    void removeDataSourceListener(TwoDDataSourceListener l);
}
