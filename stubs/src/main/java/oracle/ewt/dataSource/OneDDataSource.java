// Replacement for an outside library class, written from its callers in this tree.
package oracle.ewt.dataSource;

/** A list of values (for example the labels of a table's columns or rows). */
public interface OneDDataSource
{
    int getItemCount();

    Object getData(int index);

    void setData(int index, Object data);
}
