// Replacement for an outside library resource, written from its callers in this tree.
package oracle.sysman.emSDK.common.nls;

import java.util.ListResourceBundle;

/** The icons of the storage tables: id to what the icon shows. */
public class VtaImg extends ListResourceBundle
{
    protected Object[][] getContents()
    {
        return new Object[][] {
            {"2204", "datafile"},
            {"2207", "tablespace online"},
            {"2208", "tablespace offline"},
            {"2209", "rollback segment offline"},
            {"2210", "rollback segment online"},
        };
    }
}
