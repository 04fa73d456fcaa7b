package oracle.sysman.assistants.dbca.backend.vbo.vbog;

import oracle.sysman.assistants.util.attributes.StorageAttributes;
import oracle.sysman.emSDK.common.nls.MessageBundle;
import oracle.sysman.vbo.VboAttributesObject;

/**
 * Table of storage objects of one kind: one row per attributes object stored under the class key
 * in the storage attributes, columns as the subclass defines them (header texts are message ids
 * of the "Vta" bundle).
 */
public abstract class BaseProxyDS
{
    /**
     * Shared by every table, created on the first header request.
     */
    private static MessageBundle s_msgBundle;

    /** The rows: the attributes objects of the storage objects. */
    protected Object[] m_attributes = new Object[0];

    private String m_vboClassKey;

    public BaseProxyDS(StorageAttributes allStorages, String vboClassKey)
    {
        m_vboClassKey = vboClassKey;
        populate(allStorages, vboClassKey);
    }

    /** Reloads the rows from the storage attributes. */
    public void populate(StorageAttributes allStorages, String vboClassKey)
    {
        m_vboClassKey = vboClassKey;
        // A missing storage attributes object or list gives zero rows; m_attributes is never null.
        VboAttributesObject[] list = allStorages == null ? null : allStorages.getAttributeList(vboClassKey);
        m_attributes = list == null ? new Object[0] : list;
    }

    public String getVboClassKey()
    {
        return m_vboClassKey;
    }

    /** Message ids of the column headers, in column order. */
    protected abstract String[] getHeaderIds();

    /** Loads the images the rows show. */
    protected abstract void createImageArray();

    public abstract Object getData(int columnIndex, int rowIndex);

    public int getColumnCount()
    {
        // One column per header id, so getHeaderIds and getData must agree on the column order.
        return getHeaderIds().length;
    }

    public int getRowCount()
    {
        return m_attributes.length;
    }

    /** The attributes object shown in a row. */
    public Object getRowObject(int rowIndex)
    {
        // rowIndex must be from 0 to getRowCount() - 1.
        return m_attributes[rowIndex];
    }

    public String getColumnHeader(int columnIndex)
    {
        if (s_msgBundle == null)
            s_msgBundle = new MessageBundle("Vta");
        return s_msgBundle.getMessage(getHeaderIds()[columnIndex], false);
    }
}
