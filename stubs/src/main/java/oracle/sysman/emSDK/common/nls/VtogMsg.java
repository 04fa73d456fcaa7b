// Replacement for an outside library resource, written from its callers in this tree.
package oracle.sysman.emSDK.common.nls;

import java.util.ListResourceBundle;

/** Texts of the storage object pages. */
public class VtogMsg extends ListResourceBundle
{
    protected Object[][] getContents()
    {
        return new Object[][] {
            {"3002", "Bytes"},
            {"3003", "K Bytes"},
            {"3004", "M Bytes"},
            {"3033", "Name"},
            {"3080", "File Directory"},
            {"3088", "Control Files:"},
        };
    }
}
