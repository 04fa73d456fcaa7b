// Replacement for an outside library class, written from its callers in this tree.
package oracle.sysman.vto;

import java.util.EventObject;

/** An admin object (the source, a VtoObject) was created, modified or removed. */
public class VtoAdminObjectEvent extends EventObject
{
    public static final int OBJECT_CREATED = 1;
    public static final int OBJECT_MODIFIED = 2;
    public static final int OBJECT_REMOVED = 3;

    private final int m_id;

    public VtoAdminObjectEvent(Object source, int id)
    {
        super(source);
        m_id = id;
    }

    public int getID()
    {
        return m_id;
    }
}
