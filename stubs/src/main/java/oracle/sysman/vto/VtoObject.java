// Replacement for an outside library class, written from its callers in this tree.
package oracle.sysman.vto;

import java.util.ArrayList;
import java.util.List;

import oracle.sysman.vbo.VboDBServerTemp;
import oracle.sysman.vbo.VboDataSourceUpdateException;
import oracle.sysman.vbo.VboInsufficientInitException;
import oracle.sysman.vbo.VboObject;
import oracle.sysman.vbo.VboValidateException;
import oracle.sysman.vdb.VdbCORBASession;

/**
 * The client (view) side of an admin object: it holds the backend object (VboObject), gives the
 * property pages that show and edit it, writes it to its data source and tells its listeners.
 * The backend object is made through the object server by the class name getVboClassName()
 * gives (a subclass for another backend class overrides it; it is called from the constructor,
 * so it must not use the subclass's fields).
 */
public abstract class VtoObject
{
    private VboObject m_backend;
    private boolean m_creating;
    private boolean m_dbcaMode;
    private final List<VtoAdminObjectListener> m_listeners = new ArrayList<>();

    /** A new object, to be created in the data source. */
    protected VtoObject(VdbCORBASession session, VboDBServerTemp server) throws VtoCreationFailureException
    {
        try
        {
            m_backend = server.getSessObjectForCreate(getVboClassName(), session);
        }
        catch (Exception e)
        {
            throw new VtoCreationFailureException(String.valueOf(e.getMessage()), e);
        }
        if (m_backend == null)
            throw new VtoCreationFailureException(getVboClassName());
        m_creating = true;
    }

    /** The existing object of the given name in the data source. */
    protected VtoObject(String name, VdbCORBASession session, int initFlags, VboDBServerTemp server)
        throws VtoCreationFailureException
    {
        try
        {
            m_backend = server.getExistingSessObject(getVboClassName(), session, name, initFlags);
        }
        catch (Exception e)
        {
            throw new VtoCreationFailureException(String.valueOf(e.getMessage()), e);
        }
        if (m_backend == null)
            throw new VtoCreationFailureException(getVboClassName() + " " + name);
    }

    /** An object around a backend object that is already made (e.g. a sub-object of another). */
    protected VtoObject(VboObject backend)
    {
        m_backend = backend;
    }

    /** The class name the object server makes the backend object from. */
    protected abstract String getVboClassName();

    /** The type of the object, e.g. "oracle_sysman_tablespace". */
    public abstract String getType();

    /** The pages of the object's property sheet, in order. */
    public abstract VtoPropertyPage[] createPages();

    public VboObject getBackendObj()
    {
        return m_backend;
    }

    public String getName()
    {
        return m_backend.getName();
    }

    /** Whether the object is still to be created in its data source. */
    public boolean isCreating()
    {
        return m_creating;
    }

    public void setCreating(boolean creating)
    {
        m_creating = creating;
    }

    public void setDBCAMode(boolean dbcaMode)
    {
        m_dbcaMode = dbcaMode;
    }

    public boolean isDBCAMode()
    {
        return m_dbcaMode;
    }

    public String getRemoveWarning()
    {
        return m_backend.getRemoveWarning();
    }

    public void addVtoAdminObjectListener(VtoAdminObjectListener l)
    {
        if (l != null && !m_listeners.contains(l))
            m_listeners.add(l);
    }

    /** Validates the backend object and writes it to its data source, then tells the listeners. */
    public void updateDataSource()
        throws VboValidateException, VboDataSourceUpdateException, VboInsufficientInitException
    {
        m_backend.update();
        boolean created = m_creating;
        m_creating = false;
        fire(created ? VtoAdminObjectEvent.OBJECT_CREATED : VtoAdminObjectEvent.OBJECT_MODIFIED);
    }

    /** Removes the backend object from its data source, then tells the listeners. */
    public void removeFromDataSource() throws VboDataSourceUpdateException
    {
        m_backend.remove();
        fire(VtoAdminObjectEvent.OBJECT_REMOVED);
    }

    protected void fire(int id)
    {
        VtoAdminObjectEvent e = new VtoAdminObjectEvent(this, id);
        for (VtoAdminObjectListener l : new ArrayList<>(m_listeners))
        {
            if (id == VtoAdminObjectEvent.OBJECT_CREATED)
                l.objectCreated(e);
            else if (id == VtoAdminObjectEvent.OBJECT_MODIFIED)
                l.objectModified(e);
            else
                l.objectRemoved(e);
        }
    }
}
