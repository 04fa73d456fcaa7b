// Replacement for an outside library class, written from its callers in this tree.
package oracle.sysman.vto;

import oracle.sysman.emSDK.client.appContainer.ImageLoader;

/**
 * Property sheet of a sub-object (e.g. a datafile of a tablespace being edited). OK does not
 * write the sub-object to a data source: its parent takes it over (VtoPSParent).
 */
public class VtoSubObjectPropertySheet extends VtoDBPropertySheet
{
    private final VtoPSParent m_parent;

    public VtoSubObjectPropertySheet(ImageLoader imgLoader, VtoPSParent parent)
    {
        super(imgLoader);
        m_parent = parent;
    }

    public void onOK()
    {
        if (m_parent == null || m_parent.subObjectApplied(this, getObject()))
        {
            resetModified();
            closeDialog();
        }
    }
}
