// Replacement for an outside library class, written from its callers in this tree.
package oracle.sysman.emSDK.client.guiComponent.util;

import oracle.sysman.assistants.util.IceBrowserComponentExt;

/** HTML viewer in a panel (see IceBrowserComponentExt, which does the work). */
public class IceBrowserComponent extends IceBrowserComponentExt
{
    public IceBrowserComponent(String viewportName)
    {
        super(viewportName);
    }
}
