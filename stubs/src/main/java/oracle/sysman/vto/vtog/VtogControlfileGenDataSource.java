// Replacement for an outside library class, written from its callers in this tree.
package oracle.sysman.vto.vtog;

import oracle.ewt.dataSource.NullOneDDataSource;
import oracle.sysman.assistants.util.SpreadTableDataSource;
import oracle.sysman.vbo.vbog.VbogControlfileImagesList;
import oracle.sysman.vbo.vbog.VbogControlfilePackage.VbogControlfileImage;

/**
 * The control file images as table rows: number, file name, folder, and for images in ASM the
 * disk group, template and alias (the alias is the image's name). Cells that are set change
 * the images themselves. The items (one-dimensional data) are the column labels.
 */
public class VtogControlfileGenDataSource extends SpreadTableDataSource
{
    public static final int INDEX = 0, NAME = 1, FILEPATH = 2, DISKGROUP = 3, TEMPLATE = 4, ALIAS = 5;

    private String[] m_headers;
    private VbogControlfileImagesList m_images = new VbogControlfileImagesList();

    public VtogControlfileGenDataSource()
    {
        super(new NullOneDDataSource(0));
    }

    protected void createHeaderArray()
    {
        m_headers = new String[] {"#", VtogAttributes.msg("3118"), VtogAttributes.msg("3080"),
            VtogAttributes.msg("3140"), VtogAttributes.msg("3141"), VtogAttributes.msg("3149")};
    }

    /** Shows the given images (the list is kept, not copied). */
    public void populate(VbogControlfileImagesList images)
    {
        m_images = images == null ? new VbogControlfileImagesList() : images;
        getRowDataSource().setItemCount(m_images.size());
        invalidateRows();
    }

    public VbogControlfileImagesList getImages()
    {
        return m_images;
    }

    public int getColumnCount()
    {
        return m_headers.length;
    }

    public int getRowCount()
    {
        return m_images.size();
    }

    public Object getData(int column, int row)
    {
        VbogControlfileImage image = m_images.imageAtIndex(row);
        switch (column)
        {
            case INDEX: return String.valueOf(row + 1);
            case NAME: return image.name;
            case FILEPATH: return image.filepath;
            case DISKGROUP: return image.diskgroup;
            case TEMPLATE: return image.template;
            default: return image.name;
        }
    }

    public void setData(int column, int row, Object data)
    {
        VbogControlfileImage image = m_images.imageAtIndex(row);
        String value = data == null ? "" : data.toString().trim();
        switch (column)
        {
            case NAME: case ALIAS: image.name = value; break;
            case FILEPATH: image.filepath = value; break;
            case DISKGROUP: image.diskgroup = value; break;
            case TEMPLATE: image.template = value; break;
            default: return;
        }
        invalidateCell(column, row);
    }

    public int getItemCount()
    {
        return m_headers.length;
    }

    public Object getData(int index)
    {
        return m_headers[index];
    }

    public void setData(int index, Object data)
    {
        m_headers[index] = String.valueOf(data);
    }
}
