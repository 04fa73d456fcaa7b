// Replacement for an outside library resource, written from its callers in this tree.
package oracle.sysman.emSDK.common.nls;

import java.util.ListResourceBundle;

/** Messages of the storage objects. */
public class VboMsg extends ListResourceBundle
{
    protected Object[][] getContents()
    {
        return new Object[][] {
            {"1501", "The attributes of {0} are not initialized."},
            {"1502", "A name is required."},
            {"1503", "The size of {0} must not be negative."},
            {"1504", "{0} is not an undo tablespace."},
            {"1505", "{0} could not be read from the database: {1}"},
            {"1506", "{0} was not found in the database."},
            {"1508", "The datafile object could not be created."},
            {"1510", "Remove {0}?"},
        };
    }
}
