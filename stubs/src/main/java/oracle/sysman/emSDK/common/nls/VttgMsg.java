// Replacement for an outside library resource, written from its callers in this tree.
package oracle.sysman.emSDK.common.nls;

import java.util.ListResourceBundle;

/** Names of the folders in the storage tree. */
public class VttgMsg extends ListResourceBundle
{
    protected Object[][] getContents()
    {
        return new Object[][] {
            {"3022", "Tablespaces"},
            {"3023", "Datafiles"},
            {"3024", "Rollback Segments"},
            {"3025", "Redo Log Groups"},
        };
    }
}
