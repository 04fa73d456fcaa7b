// Replacement for an outside library class, written from its callers in this tree.
package oracle.sysman.vbo.vbog;

import oracle.sysman.vbo.VboObject;

/** Narrows a storage object reference to the control file interface. */
public final class VbogControlfileHelper
{
    private VbogControlfileHelper()
    {
    }

    public static VbogControlfile narrow(VboObject obj)
    {
        if (obj == null || obj instanceof VbogControlfile)
            return (VbogControlfile) obj;
        throw new IllegalArgumentException(obj.getClass().getName() + " is not a control file object");
    }
}
