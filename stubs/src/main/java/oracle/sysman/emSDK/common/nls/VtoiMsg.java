// Replacement for an outside library resource, written from its callers in this tree.
package oracle.sysman.emSDK.common.nls;

import java.util.ListResourceBundle;

/** Texts of the instance (initialization parameter) pages. */
public class VtoiMsg extends ListResourceBundle
{
    protected Object[][] getContents()
    {
        return new Object[][] {
            {"3042", "Archive Log Destination"},
            {"3156", "Archive log settings can be changed only while the database is mounted."},
            {"3183", "The archive log mode of the database is set when it is created. "},
            {"3184", "In archive log mode, filled redo log files are copied to the archive log destinations "},
            {"3185", "before they are reused."},
            {"3186", "Archive Log Mode"},
            {"3187", "Log Archive Filename Format"},
            {"3188", "Automatic Archival"},
            {"3189", "Archive Log Destination(s):"},
        };
    }
}
