// Replacement for an outside library resource, written from its callers in this tree.
package oracle.sysman.emSDK.common.nls;

import java.util.ListResourceBundle;

/** Column headers of the storage folders' tables. */
public class VtaMsg extends ListResourceBundle
{
    protected Object[][] getContents()
    {
        return new Object[][] {
            {"5000", "Datafile Name"},
            {"5001", "Tablespace"},
            {"5003", "Size"},
            {"5010", "Group"},
            {"5014", "Size"},
            {"5020", "Rollback Segment Name"},
            {"5021", "Tablespace"},
            {"5030", "Tablespace Name"},
            {"5032", "Size"},
            {"5034", "Type"},
            {"5035", "Extent Management"},
            {"5400", "Status"},
        };
    }
}
