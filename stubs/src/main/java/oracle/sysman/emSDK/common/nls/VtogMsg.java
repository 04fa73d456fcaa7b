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
            {"3100", "OK"},
            {"3101", "Cancel"},
            {"3102", "Help"},
            {"3103", "General"},
            {"3104", "Datafiles:"},
            {"3105", "Add..."},
            {"3106", "Edit..."},
            {"3107", "Remove"},
            {"3108", "Type:"},
            {"3109", "Permanent"},
            {"3110", "Temporary"},
            {"3111", "Undo"},
            {"3112", "Status:"},
            {"3113", "Online"},
            {"3114", "Offline"},
            {"3115", "Edit Datafile"},
            {"3116", "Add Datafile"},
            {"3117", "Enter the name of the datafile."},
            {"3118", "File Name"},
            {"3119", "Size"},
            {"3120", "Unit"},
            {"3121", "Auto Extend"},
            {"3122", "Yes"},
            {"3123", "No"},
            {"3124", "Storage"},
            {"3125", "Locally managed"},
            {"3126", "Dictionary managed"},
            {"3127", "Extent Management:"},
            {"3128", "Automatic allocation"},
            {"3129", "Uniform allocation:"},
            {"3130", "Initial size:"},
            {"3131", "Next size:"},
            {"3132", "Minimum number of extents:"},
            {"3133", "Maximum number of extents:"},
            {"3134", "Unlimited"},
            {"3135", "Increase size by (%):"},
            {"3136", "Automatic segment space management"},
            {"3137", "Generate redo (logging)"},
            {"3138", "Reuse existing file"},
            {"3139", "File size:"},
            {"3140", "Disk Group"},
            {"3141", "Template"},
            {"3142", "Tablespace:"},
            {"3143", "Automatically extend the datafile when full (AUTOEXTEND)"},
            {"3144", "Increment:"},
            {"3145", "Maximum size:"},
            {"3146", "Value:"},
            {"3147", "Public"},
            {"3148", "Optimal size:"},
            {"3149", "Alias"},
            {"3150", "Group #:"},
            {"3151", "Thread #:"},
            {"3152", "Redo log members:"},
            {"3153", "Status"},
        };
    }
}
