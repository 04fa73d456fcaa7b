// Replacement for an outside library class, written from its callers in this tree.
package oracle.sysman.vxx.vxxt;

import oracle.ops.mgmt.trace.Trace;

/** Trace output of the storage object pages; goes to the program's trace. */
public class VxxtTRACE
{
    public static void out(String message)
    {
        Trace.out(message);
    }
}
